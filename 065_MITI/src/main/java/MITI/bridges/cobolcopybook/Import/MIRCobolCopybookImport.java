package MITI.bridges.cobolcopybook.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.mimb.MIRSetup;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.Exec;
import MITI.util.config.MimbConfiguration;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the copybook parser in a separate JVM and reads its XML. From it, builds a model with a
 * physical package of flat files and a logical package of classes.
 */
public class MIRCobolCopybookImport extends JavaBridge implements ModelImport, ModelTest {

	private static final String UNDEFINED = "<undefined>";
	private static final String PACKAGE_NAME_LOGICAL = "Logical objects package";
	private static final String PACKAGE_NAME_PHYSICAL = "Physical objects package";
	private static final String SUB_RECORDS_PACKAGE_SUFFIX = " subrecords";
	private static final String COBOL_FILLER = "FILLER";
	private static final String DEFAULT_DIAGRAM_NAME = "Default diagram";
	private static final String BRIDGE_FORMAT_NAME = "COBOL Copybook";

	private MIRStoreModel model;
	private String encoding;
	private boolean isDebugMode;
	private boolean expandOccurs;
	private boolean fillers;
	private MIRSetup setup;
	private MIRLogger logger;

	/**
	 * Always succeeds without checking any option.
	 */
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		return true;
	}

	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		String copybookFilename = bridgeOptions.getValue(MBI_CBCB.BP_FILE, true);
		encoding = bridgeOptions.getValue(MBI_CBCB.BP_ENCODING, false);
		isDebugMode = bridgeOptions.getBooleanValue(MBI_CBCB.BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE);
		String startColumn = bridgeOptions.getValue(MBI_CBCB.BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER, true);
		String endColumn = bridgeOptions.getValue(MBI_CBCB.BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER, true);
		expandOccurs = bridgeOptions.getBooleanValue(MBI_CBCB.BP_EXPAND_MULTIPLY_OCCURING_RECORDS);
		fillers = bridgeOptions.getBooleanValue(MBI_CBCB.BP_IMPORT_FILLERS);

		File tempDir = MIRBridgeLib.makeTempDir(new File(MimbConfiguration.getTempPath()), "Cobol2Xml");
		File xmlFile = MIRBridgeLib.makeTempFile(tempDir, "CBL", ".xml");
		// The file is deleted so that it can only exist afterwards if the parser wrote it; the
		// check after the parser run depends on this.
		xmlFile.delete();
		logger = MIRLogger.getLogger();
		setup = MIRSetup.load(new File(MimbConfiguration.getInstallationPath()), logger);
		File copybookFile = new File(copybookFilename);
		// Parser output is kept in memory and shown only if parsing fails.
		ByteArrayOutputStream logStream = new ByteArrayOutputStream();
		PrintStream log = new PrintStream(logStream);
		int exitCode = runCobolParser(copybookFile, xmlFile, log, tempDir, startColumn, endColumn);
		// A zero exit code alone is not enough. The wrapper can return normally after a failure,
		// so a missing or empty XML file also counts as failure.
		if (exitCode == 0 && xmlFile.isFile() && xmlFile.length() != 0) {
			MIRDOM domParser = new MIRDOM();
			try {
				MIRDOMElement root = domParser.parseFile(xmlFile, MIRLogger.getLogger());
				MBI_CBCB.MSG_PROCESSING_MODEL.log();

				// build model structure
				model = new MIRStoreModel();
				model.setStoreType((byte) 2);
				model.setSystemMajorVersion(1);
				model.setSystemType("FILE");
				// The model must be created first, because processModel adds its packages to it.
				processModel(root);

				// set metadata origin object
				String source = copybookFilename;
				MIRMetadataOrigin origin = generateMetadataOrigin();
				model.addMetadataOrigin(origin);
				origin.setFormatName(BRIDGE_FORMAT_NAME);
				origin.setSource(source);
				origin.setEncoding(encoding);
				origin.setProfileId(ProfileIds.COBOL_COPYBOOK__COBOL);

				// just in case model does not have a name, set it to copybook
				// filename without its extension
				if (model.getName().isEmpty()) {
					String modelName = copybookFile.getName();
					// Only the last extension is removed. For example, "CUST.REC.cpy" gives
					// "CUST.REC", and a name without a dot is kept whole.
					int idx = modelName.lastIndexOf(".");
					if (idx >= 0)
						modelName = modelName.substring(0, idx);
					model.setName(modelName);
				}

				// factorize types
				MIRTypeLib.factorizeTypes(model);

				MBI_CBCB.MSG_PROCESSING_MODEL_COMPLETED.log(model.getName());
				MIRBridgeLib.setModelModificationTime(model, new File[] {copybookFile});
			} finally {
				// delete temporary file
				xmlFile.delete();
				// File.delete removes a directory only if it is empty, so the XML file is deleted
				// first.
				tempDir.delete();
			}
		} else {
			// flush messages from log stream
			String logText = "";
			try {
				logText = logStream.toString(FileUtil.UTF8.name());
			} catch (UnsupportedEncodingException e) {
				MBI_CBCB.EX_CANNOT_DECODE_PARSER_MESSAGE.log(e, FileUtil.UTF8.name());
			}
			MBI_CBCB.MSG_COBOL_PARSER_LOG.log();
			if (logText != null) {
				// An empty log still yields one empty line, since splitting "" returns a single
				// element.
				String lines[] = logText.split("\n");
				if (lines != null && lines.length > 0) {
					for (String line : lines)
						MBI_CBCB.MSG_LOG_LINE.log(line);
				}
			}
			// delete temporary file and directory
			xmlFile.delete();
			tempDir.delete();

			// Thrown only after the parser log has been written out, so the reason stays visible.
			throw new MIRException(MBI_CBCB.ERR_FAILED_TO_PARSE_COPYBOOK.getMessage());
		}
		return model;
	}

	/**
	 * Runs the Cb2Xml2 parser in another JVM through
	 * {@link MITI.bridges.cobolcopybook.Cb2XmlWrapper#main(String[])}, which
	 * writes the parsed copybook into {@code xmlFile}.
	 * 
	 * @param copybook
	 *            the copybook to parse
	 * @param xmlFile
	 *            the XML output file
	 * @param log
	 *            receives the standard output and error of the spawned process
	 * @param workingDir
	 *            working directory of the spawned process
	 * @param startColumn
	 *            first column of the copybook to parse
	 * @param endColumn
	 *            last column of the copybook to parse
	 * @return the exit code of the spawned process
	 */
	private int runCobolParser(File copybook, File xmlFile, PrintStream log, File workingDir, String startColumn,
			String endColumn) {
		// get executable command
		String javaExecutableFilepath = setup.getJavaExecutable();

		// prepare classpath
		File javaPath = new File(MimbConfiguration.getJavaPath());
		ClassPath classPath = new ClassPath();
		boolean classpathValid = true;
		// The &= operator does not short-circuit, so every jar is appended even after one is
		// missing. Missing jars are only logged, and the process is still spawned.
		classpathValid &= classPath.appendRelativeFilePath(javaPath, "MIRUtil.jar", logger, true);
		classpathValid &= classPath.appendRelativeFilePath(javaPath, "CobolCopybook.jar", logger, true);
		classpathValid &= classPath.appendRelativeFilePath(javaPath, "CobolCopybook/cb2xml.jar", logger, true);
		if (!classpathValid)
			BLIB.SOME_JARS_NOT_FOUND.log(logger);

		// prepare command line arguments
		List<String> cmdArgs = new ArrayList<String>();
		cmdArgs.add(javaExecutableFilepath);
		cmdArgs.add("-classpath");
		cmdArgs.add(classPath.toString());
		// The order must match the indices read by Cb2XmlWrapper.main: copybook, output, encoding,
		// verbose, start and end column. No log-file argument is passed, so the child's output
		// reaches log.
		cmdArgs.add("MITI.bridges.cobolcopybook.Cb2XmlWrapper");
		cmdArgs.add(copybook.getPath()); // copybook's path
		cmdArgs.add(xmlFile.getPath()); // out file path
		cmdArgs.add(encoding);
		cmdArgs.add(isDebugMode ? "1" : "0");
		cmdArgs.add(startColumn);
		cmdArgs.add(endColumn);

		String[] commandLine = new String[cmdArgs.size()];
		commandLine = cmdArgs.toArray(commandLine);

		// spawn a new JVM running the parser wrapper
		Map env = null;
		int exitCode = 0;
		try {
			exitCode = Exec.exec(commandLine, env, workingDir, log, log, FileUtil.UTF8);
		} catch (IOException e) {
			// A failed spawn maps to a nonzero code, so run reports it as a parse failure.
			exitCode = 1;
			BLIB.ERR_FAILED_TO_SPAWN_PROCESS.log(logger, e, javaExecutableFilepath, Integer.toString(exitCode),
					e.getMessage());
		}

		return exitCode;
	}


	private void processModel(MIRDOMElement node) throws MIRException {
		// Any other root element means the parser output cannot be used.
		if (!node.getTagName().equals(CobolXml.E_COPYBOOK))
			throw new MIRException(MBI_CBCB.EX_CORRUPTED_PARSER_OUTPUT.getMessage());

		String copybookFile = node.getAttribute(CobolXml.A_COPYBOOK_FILENAME);
		// An empty filename becomes "<undefined>", which names both the directory and the logical
		// class.
		if (copybookFile.isEmpty())
			copybookFile = UNDEFINED;
		
		// create physical package
		MIRDesignPackage physicalPackage = new MIRDesignPackage();
		physicalPackage.setName(PACKAGE_NAME_PHYSICAL);
		physicalPackage.setDesignLevel((byte) 2);
		model.addDesignPackage(physicalPackage);

		MIRFileDirectory directory = new MIRFileDirectory();
		directory.setName(copybookFile);
		directory.setPhysicalName(copybookFile);
		directory.setDesignLevel((byte) 2);
		model.addDataPackage(directory);

		// create logical package
		MIRDesignPackage logicalPackage = new MIRDesignPackage();
		logicalPackage.setName(PACKAGE_NAME_LOGICAL);
		logicalPackage.setDesignLevel((byte) 1);
		model.addDesignPackage(logicalPackage);

		MIRClass logicalClass = new MIRClass();
		logicalClass.setName(copybookFile);
		logicalClass.setPhysicalName(copybookFile);
		logicalClass.setDesignLevel((byte) 1);
		logicalPackage.addNamespaceElement(logicalClass);

		MIRClassDiagram diagram = new MIRClassDiagram();
		diagram.setName(DEFAULT_DIAGRAM_NAME);
		diagram.addModelElement(logicalClass);
		logicalPackage.addDiagram(diagram);
		logicalPackage.addDefaultDiagram(diagram);

		// A null classifier makes each top-level item its own flat file, starting at position 0.
		processItems(node, "", null, directory, logicalClass, diagram, 0);
	}

	private MIRBaseType getBaseType(String name) {
		MIRType type = MIRTypeLib.getType(model, name, (short) 4);
		// Each base type name is created and added to the model only once.
		if (type == null) {
			type = MIRTypeLib.createBaseType(name);
			model.addType(type);
		}

		return (MIRBaseType) type;
	}

	/**
	 * For example, ("SQL_NUMERIC", 7, 2) gives "SQL_NUMERIC_7_2", and ("SQL_CHAR", 10, 0) gives
	 * "SQL_CHAR_10". A length of 0 drops the scale too, giving just the name.
	 */
	private String computeName(String name, int length, int scale) {
		StringBuilder sb = new StringBuilder(name);
		if (length != 0) {
			sb.append("_").append(length);
			if (scale != 0) {
				sb.append("_").append(scale);
			}
		}

		return sb.toString();
	}

	private MIRType getDatatype(MIRDOMElement node) {
		// The total number of digits the item occupies in a COBOL record.
		int displayLength = 0;
		try {
			// A missing or non-numeric length stays 0.
			displayLength = Integer.parseInt(node.getAttribute(CobolXml.A_ITEM_DISPLAY_LENGTH));
		} catch (NumberFormatException e) {
		}

		// The COBOL picture clause, as a string.
		String pic = node.getAttribute(CobolXml.A_ITEM_PICTURE);

		// Indicates whether the item is numeric.
		// COBOL decimal data items are numeric
		// but alphanumeric (X) and edited "N" data items are not.
		boolean numeric = node.getAttribute(CobolXml.A_ITEM_NUMERIC).equals(CobolXml.BOOLEAN_TRUE);

		// The number of digits to the right of the decimal point.
		// This attribute is only relevant if COBOL pic property is numeric
		// If this is not specified, then 0 will be the scale.
		int scale = 0;
		try {
			scale = Integer.parseInt(node.getAttribute(CobolXml.A_ITEM_SCALE));
		} catch (NumberFormatException e) {
		}

		// build datatype
		if (!pic.isEmpty()) {
			MIRDerivedType type = new MIRDerivedType();
			type.setName(pic);

			// numeric items map to SQL_NUMERIC, all others to SQL_CHAR
			String dataType, nativeDataType;
			if (numeric) {
				dataType = "SQL_NUMERIC";
				nativeDataType = "number";
			} else {
				dataType = "SQL_CHAR";
				nativeDataType = "char";
			}

			type.setDataType(dataType);
			type.setLength(displayLength);
			type.setScale(scale);
			// The native type is the picture itself; "number" or "char" only names the base type
			// it derives from.
			type.setNativeDataType(pic);
			type.setUserDefined(false);
			type.setPhysicalName(computeName(type.getDataType(), displayLength, scale));
			model.addType(type);
			type.addDerivedFromConcreteType(getBaseType(nativeDataType));

			// add conditions
			int noConditions = node.getElementCount(CobolXml.E_CONDITION);
			for (int iCondition = 0; iCondition < noConditions; ++iCondition) {
				MIRDOMElement tmpCondition = node.getElement(CobolXml.E_CONDITION, iCondition);
				assert (tmpCondition != null);
				String tmpConditionName = tmpCondition.getAttribute(CobolXml.A_CONDITION_NAME);

				// there might be multiple condition values
				int noConditionValues = tmpCondition.getElementCount(CobolXml.E_CONDITION);
				for (int iValue = 0; iValue < noConditionValues; ++iValue) {
					MIRDOMElement tmpValue = tmpCondition.getElement(CobolXml.E_CONDITION, iValue);
					assert (tmpValue != null);
					String tmpValueLiteral = tmpValue.getAttribute(CobolXml.A_CONDITION_VALUE);
					// Empty values are skipped.
					if (!tmpValueLiteral.isEmpty()) {
						MIRTypeValue tmpTypeValue = new MIRTypeValue();
						tmpTypeValue.setName(tmpConditionName);
						tmpTypeValue.setValue(tmpValueLiteral);
						type.addTypeValueUniqueName(tmpTypeValue);
					}
				}
			}

			return type;
		}

		return getBaseType("undefined");
	}


	private MIRFlatTextFile getPhysicalTable(String name, MIRFileDirectory folder) {
		// A top-level record whose name already exists in the folder reuses that flat file. The
		// cast throws if the existing element is not a flat file.
		MIRFlatTextFile flatFile = (MIRFlatTextFile) folder.getNamespaceElement(name);
		if (flatFile == null) {
			flatFile = new MIRFlatTextFile();
			flatFile.setDesignLevel((byte) 2);
			flatFile.setName(name);
			flatFile.setPhysicalName(name);

			MIRFixedWidthFileDescriptor fileDescriptor = new MIRFixedWidthFileDescriptor();
			flatFile.addFlatFileDescriptor(fileDescriptor);
			MIRDesignPackage physicalPackage = model.getDesignPackage(PACKAGE_NAME_PHYSICAL);
			assert physicalPackage != null;
			// The flat file is owned by the physical package and only imported into the folder.
			physicalPackage.addNamespaceElement(flatFile);
			folder.addImportedNamespaceElement(flatFile);
		}

		return flatFile;
	}

	/**
	 * Processes {@code <item/>} section of a given COBOL record.
	 * <ul>
	 * <li>Based on {@link CobolXml#A_ITEM_DISPLAY_LENGTH} attribute value elements' positions gets updated (updated {@code position} value gets returned)</li>
	 * <li>{@link CobolXml#A_ITEM_OCCURS} attribute allows to process items multiple times</li>
	 * <li>item could denote a set of attributes - {@link CobolXml#A_ITEM_NAME} attribute value gets
	 * combined with parent's naming</li>
	 * <li>record could have a set of {@code <condition />} tags that denote enumeration types</li>
	 * </ul>
	 *
	 * @param node
	 *            (element whose {@code <item />} children are processed)
	 * @param prefix
	 *            (string appended to all attribute names in current sets)
	 * @param classifier
	 *            (the physical flat file the items belong to, or null for top level records)
	 * @param directory
	 *            (the directory holding the physical flat files)
	 * @param logicalRecord
	 *            (the logical class the items belong to, may be null)
	 * @param diagram
	 *            (the diagram the logical classes are added to)
	 * @param position
	 *            (integer, specifies the position of current record a part of COBOL file)
	 * @return the position after the processed items
	 */
	private int processItems(MIRDOMElement node, String prefix, MIRClassifier classifier, MIRFileDirectory directory,
			MIRClass logicalRecord, MIRDiagram diagram, int position) {
		int noItems = node.getElementCount(CobolXml.E_ITEM);
		for (int i = 0; i < noItems; i++) {
			MIRDOMElement item = node.getElement(CobolXml.E_ITEM, i);
			assert item != null;
			String itemName = item.getAttribute(CobolXml.A_ITEM_NAME);

			// element's display length
			String displayLength = item.getAttribute(CobolXml.A_ITEM_DISPLAY_LENGTH);
			int length = 0;
			try {
				length = Integer.parseInt(displayLength);
			} catch (NumberFormatException e) {}

			// if classifier is not null, this means we already
			// processed topmost tag of COBOL record
			MIRClassifier parent = classifier;
			if (parent == null) {
				parent = getPhysicalTable(itemName, directory);
				// Every top-level record starts counting positions from 0.
				position = 0;
			}

			// get occurs substitution int data
			int occursExpandCount = 0;
			String occursSubstitution = item.getAttribute(CobolXml.A_ITEM_OCCURS);
			// OCCURS is parsed only when expansion is enabled. A non-numeric value gives 0, which
			// means a single pass.
			if (expandOccurs) {
				try {
					occursExpandCount = Integer.parseInt(occursSubstitution);
				} catch (NumberFormatException e) {

				}
			}

			// build OCCURS clause for current element
			String companyClause = "";
			// For example, occurs-min 1, occurs 10, depending-on CNT and depending-on-of REC give
			// "OCCURS 1 TO 10 DEPENDING ON CNT OF REC". The clause only ends up as the comment of
			// a group's logical class.
			if (!occursSubstitution.isEmpty()) {
				String occursMin = item.getAttribute(CobolXml.A_ITEM_OCCURS_MIN);
				String dependingOn = item.getAttribute(CobolXml.A_ITEM_DEPENDING_ON);
				String dependingOnOf = item.getAttribute(CobolXml.A_ITEM_DEPENDING_ON_OF);
				String occursClause = "OCCURS ";
				if (!occursMin.isEmpty())
					occursClause += occursMin + " TO ";
				occursClause += occursSubstitution;
				if (!dependingOn.isEmpty())
					occursClause += " DEPENDING ON " + dependingOn;
				if (!dependingOnOf.isEmpty())
					occursClause += " OF " + dependingOnOf;

				companyClause = occursClause;
			}

			// process an element once, or once per occurrence when
			// occurrences are expanded
			for (int j = 1; j == 1 || j <= occursExpandCount; j++) {
				// if item is indexed, append the index to the name
				String suffix = "";
				String name = "";
				// For example, AMT with occurs 3 gives AMT_1, AMT_2 and AMT_3. With inherited
				// prefix "_2" it gives AMT_2_1 and so on, because the suffix becomes the
				// children's prefix.
				if (occursExpandCount > 0 && j > 0) {
					String index = new Integer(j).toString();
					if (prefix.isEmpty())
						suffix += "_" + index;
					else
						suffix = prefix + "_" + index;
					name = itemName + suffix;
				} else
					if (prefix.isEmpty())
						name = itemName;
					else {
						suffix = prefix;
						name = itemName + suffix;
					}

				// if current item is a set of items
				// create a class for it, and then
				// recur to process item's subelements
				if (item.getElementCount(CobolXml.E_ITEM) > 0) {
					MIRClass logicalItem = null;
					// The logical model gets a group only once, whatever the expansion. A null
					// logicalRecord leaves the whole subtree without logical objects.
					if (j < 2 && logicalRecord != null) {
						logicalItem = new MIRClass();
						logicalItem.setName(itemName);
						logicalItem.setDesignLevel((byte) 1);
						logicalItem.setComment(companyClause);
						// add a class to a given diagram
						diagram.addModelElement(logicalItem);
						// if appropriate logical subrecords' package is missing, add it
						MIRDesignPackage designPackage = (MIRDesignPackage) logicalRecord.getNamespace();
						assert designPackage != null;
						// For example, "CUST subrecords" for a class named CUST. It is created
						// once and reused by later groups.
						String subpackageName = logicalRecord.getName() + SUB_RECORDS_PACKAGE_SUFFIX;
						MIRDesignPackage subrecordsPackage =
								(MIRDesignPackage) designPackage.getNamespaceElement(subpackageName);
						if (subrecordsPackage == null) {
							subrecordsPackage = new MIRDesignPackage();
							subrecordsPackage.setName(subpackageName);
							subrecordsPackage.setDesignLevel((byte) 1);
							designPackage.addNamespaceElement(subrecordsPackage);
						}
						// put a logical subrecord into subrecords subpackage
						subrecordsPackage.addNamespaceElementUniqueName(logicalItem, '/');

						// generate association between original logicalRecord class and
						// current item's one
						MIRAssociation association = new MIRAssociation();
						designPackage.addNamespaceElement(association);
						MIRAssociationRole source = new MIRAssociationRole();
						MIRAssociationRole destination = new MIRAssociationRole();
						source.addAssociatedClass(logicalRecord);
						destination.addAssociatedClass(logicalItem);
						association.addAssociationRole(source);
						association.addAssociationRole(destination);
						source.setSource(true);
						destination.setSource(false);
						source.setMultiplicity("1");
						// The occurs count sets the multiplicity even without expansion; a
						// non-numeric count gives buildMultiplicity(0, 0). Without OCCURS the
						// destination multiplicity is left unset.
						if (!occursSubstitution.isEmpty()) {
							int occurs = 0;
							try {
								occurs = Integer.parseInt(occursSubstitution);
							} catch (NumberFormatException e) {}
							destination.setMultiplicity(MIRBridgeLib.buildMultiplicity(occurs, occurs));
						}
					}
					// Position is threaded through the recursion, so children follow the preceding
					// siblings. Each expanded occurrence repeats the children at new positions.
					position = processItems(item, suffix, parent, directory, logicalItem, diagram, position);
				} else {
					// fillers might be not imported
					if (!itemName.equals(COBOL_FILLER) || fillers) {
						// determine the datatype
						MIRType dataType = getDatatype(item);
						assert dataType != null;
						// instantiate physical attribute
						MIRAttribute attribute = new MIRAttribute();
						attribute.setName(name);
						attribute.setPhysicalName(name);
						// Positions above 32767 do not fit the short cast and wrap to negative
						// values.
						attribute.setPosition((short) position);
						attribute.setDesignLevel((byte) 2);
						attribute.addType(dataType);
						// When a clash is reported, the attribute's name may have been changed, so
						// the physical name is copied to keep both equal.
						if (parent.addFeatureUniqueName(attribute, '/')) {
							attribute.setPhysicalName(attribute.getName());
							MBI_CBCB.WRN_DUPLICATE_ATTRIBUTE_NAME.log(name);
						}

						// instantiate logical attribute
						if (j < 2 && logicalRecord != null) {
							MIRAttribute logicalAttribute = new MIRAttribute();
							logicalAttribute.setName(itemName);
							logicalAttribute.setDesignLevel((byte) 1);
							logicalAttribute.setPosition((short) position);
							logicalAttribute.addType(dataType);
							if (logicalRecord.addFeatureUniqueName(logicalAttribute, '/'))
								MBI_CBCB.WRN_DUPLICATE_ATTRIBUTE_NAME.log(itemName);
						}
					}
					// move forward, past a FILLER too
					position += length;
				}
			}

		}

		return position;
	}

}
