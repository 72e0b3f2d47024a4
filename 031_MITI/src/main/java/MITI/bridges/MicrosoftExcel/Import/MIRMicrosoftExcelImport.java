package MITI.bridges.MicrosoftExcel.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.Import.Sheets.ConstraintsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.DomainsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.EnumerationsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.FiltersSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.GeneralSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.JoinsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.LookupsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.MappingsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.ModelsSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.PackagesSheetImport;
import MITI.bridges.MicrosoftExcel.Import.Sheets.RelationshipsSheetImport;
import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.config.MimbConfiguration;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class MIRMicrosoftExcelImport extends JavaBridge implements MultiModelImport, ModelTest {
	public static MIRMixManager xmiManager = null;
	public static MIRDirectoryStructureModel directoryStructure = null;
	private String filePath;
	public static Workbook workBook = null;
	public static final String SEPARATOR = "/";

	public MIRMicrosoftExcelImport() {
		// This setting is static, so it applies to every user of the SDK collections, not only to
		// this bridge.
		MIRObjectCollections.__setSdkCaseSensitive(false);
	}

	private void decodeOptions(BridgeOptions options) throws MIRException {
		filePath = options.getValue(MBI_EXCL.BP_FILE, true);
	}

	private void postProcessModel(MIRModel model) throws Exception {

		// Logical store models: remove all their data packages
		if (model.getDesignLevel() == 1 && model.getElementType() == 2) {
			MIRStoreModel storeModel = (MIRStoreModel) model;
			// The data packages are gathered into a set first so none is deleted while the model's
			// iterator is still walking them.
			HashSet<MIRDataPackage> dataPackages = new HashSet<MIRDataPackage>();
			Iterator iterDp = storeModel.getDataPackageIterator();
			while (iterDp.hasNext()) {
				dataPackages.add((MIRDataPackage) iterDp.next());
			}
			for (MIRDataPackage dataPackage : dataPackages) {
				dataPackage.delete();
			}
		}

		ObjectCollector collector = new ObjectCollector(new short[]{258, 13, 209, 25, 14, 26});
		model.depthTraversal(collector);

		// Make sure that objects with an empty name are assigned their physical name as name; on the contrary, make
		// sure to reset their physical name if both are the same;
		for (MIRModelObject mo : (Set<MIRModelObject>) (Set) collector.getObjects()) {

			String name = mo.getName();
			String physicalName = mo.getPhysicalName();

			// Example: name "" and physical "CUSTOMER" gives name "CUSTOMER" and an empty physical
			// name. If the classifier is renamed to keep names unique, the physical name
			// "CUSTOMER" is kept. So a physical name survives only when it differs from the name.
			if (name.isEmpty()) {
				// By default the name is assigned with the physical but if the origin is a classifier & if there are
				// multi classifiers with the same but different origin in a package, we need to rename the classifiers
				// to have unique names within that package.
				String className = physicalName;
				if (mo.isInstanceOf((short) 75)) {
					className = getClassifierLogicalUniqueName((MIRClassifier) mo, physicalName); // unique name
				}
				if (className.equals(physicalName)) {
					mo.setPhysicalName("");
				}
				mo.setName(className);
			} else if (name.equals(physicalName)) {
				mo.setPhysicalName("");
			}
		}

		// Make sure that needed instance values get registered
		ArrayList<MIRPropertyType> propertyTypes = new ArrayList<MIRPropertyType>();
		Iterator iterA = model.getPropertyElementTypeScopeIterator();
		while (iterA.hasNext()) {
			Iterator iterB = ((MIRPropertyElementTypeScope) iterA.next()).getPropertyTypeIterator();
			while (iterB.hasNext()) {
				propertyTypes.add((MIRPropertyType) iterB.next());
			}
		}

		for (MIRPropertyType pt : propertyTypes) {
			postProcessPropertyType(pt);
		}
	}

	// Return the unique name for a classifier in a package (based on its name) using a "/" suffix if needed and display
	// a warning message for those.
	private String getClassifierLogicalUniqueName(MIRClassifier classifier, String physicalName) {
		MIRObject parent = classifier.getParent();
		// Empty names, classifiers without a parent, and parents of another element type than 9
		// keep the physical name unchanged.
		if (physicalName.isEmpty() || parent == null || parent.getElementType() != 9) {
			return physicalName;
		}
		MIRDesignPackage _package = (MIRDesignPackage) parent;
		String className = physicalName;
		// Find out a unique name to avoid multi classifiers with the same names.
		int index = 1;
		while (_package.getNamespaceElement(className) != null) {
			className = physicalName + "/" + index++;
		}
		if (!className.equals(physicalName)) {
			String elementType = "";
			if (classifier.getElementType() == 13) {
				elementType = "Class";
			} else if (classifier.getElementType() == 25) {
				elementType = "SQL View Entity";
			} else if (classifier.getElementType() == 209) {
				elementType = "Flat Text File";
			}
			if (!elementType.isEmpty()) {
				// The warning is logged only for the three element types named above.
				MBI_EXCL.WRN_RENAME_OBJECT.log(elementType, physicalName, elementType);
			}
		}

		return className;
	}

	/**
	 * Only models of element type 258 that already have a content get connections, one per store
	 * connection whose name matches a model of type 1.
	 */
	private void buildConnections(ArrayList<MIRModel> models) throws Exception {
		for (MIRModel model : models) {
			if (model.getElementType() != 258) {
				continue;
			}

			MIRDiModel diModel = (MIRDiModel) model;

			MIRContent content = diModel.getContent();
			if (content == null) {
				continue;
			}

			Iterator iter = diModel.getStoreConnectionIterator();
			while (iter.hasNext()) {
				MIRStoreConnection storeConnection = (MIRStoreConnection) iter.next();
				MIRStoreModel storeModel = (MIRStoreModel) GeneralSheetImport.getModel(storeConnection.getName(), (short) 1);
				if (storeModel == null) {
					continue;
				}
				MIRStoreContent storeContent = (MIRStoreContent) storeModel.getContent();

				// Build a new IndirectConnection
				MIRConnection connection = new MIRConnection();
				connection.setName(MIRBridgeLib.getPhysicalName(storeConnection));
				connection.addSupplierStoreContent(storeContent);
				connection.addClientContent(content);

				boolean isSource = false;
				boolean isTarget = false;
				// Matching is by identity against the source and destination lists. A connection
				// found in neither list keeps its usage unset.
				Iterator iter2 = diModel.getSourceStoreConnectionIterator();
				while (iter2.hasNext()) {
					if (storeConnection == iter2.next()) {
						isSource = true;
						break;
					}
				}
				iter2 = diModel.getDestinationStoreConnectionIterator();
				while (iter2.hasNext()) {
					if (storeConnection == iter2.next()) {
						isTarget = true;
						break;
					}
				}

				//set connection usage (2: input/output, 0: input, 1: output)
				if (isSource && isTarget) {
					connection.setUsage((byte) 2);
				} else if (isSource) {
					connection.setUsage((byte) 0);
				} else if (isTarget) {
					connection.setUsage((byte) 1);
				}
			}
		}
	}

	// Tokens recognized in the optional syntax of a property type name
	private static class PropertyTypeSyntax {
		PropertyTypeSyntax(String w, char t, byte l, String s) {
			word = w;
			type = t;
			level = l;
			dataType = s;
		}

		String word;
		char type;
		byte level;
		String dataType;
	}

	/**
	 * The entries are matched by prefix in this order, so "LP" and "PL" must stay before "P" and
	 * "L". The last entry's empty word matches any text and acts as the fallback that stops
	 * parsing.
	 */
	private static PropertyTypeSyntax[] propertyTypeSyntax = {
		new PropertyTypeSyntax("TEXT", 't', (byte) 1, "SQL_LONGVARCHAR"),
		new PropertyTypeSyntax("DATE", 't', (byte) 1, "SQL_DATE"),
		new PropertyTypeSyntax("ENUM", 'e', (byte) 1, "SQL_LONGVARCHAR"),
		new PropertyTypeSyntax("NUM", 't', (byte) 1, "SQL_NUMERIC"),
		new PropertyTypeSyntax("BOOL", 't', (byte) 1, "SQL_BOOLEAN"),
		new PropertyTypeSyntax("LP", 'v', (byte) 0, ""),
		new PropertyTypeSyntax("PL", 'v', (byte) 0, ""),
		new PropertyTypeSyntax("P", 'v', (byte) 2, ""),
		new PropertyTypeSyntax("L", 'v', (byte) 1, ""),
		new PropertyTypeSyntax("", ' ', (byte) 1, "")
	};

	private void postProcessPropertyType(MIRPropertyType propertyType) {

		// parse optional UDM syntax
		final char space = ' ';
		String udm = propertyType.getName();
		// Only the last "(" group is parsed, so a name such as "Cost (EUR) (NUM)" keeps "Cost
		// (EUR)" in its name and uses "NUM" as the syntax.
		int pos = udm.lastIndexOf("(");
		if (pos < 0) {
			if ("undefined".equals(propertyType.getDataType())) {
				// set the default data type
				propertyType.setDataType("SQL_LONGVARCHAR");
			}
			return;
		} else if (pos == 0) {
			MBI_EXCL.ERR_UDP_NO_NAME.log(udm);
			return;
		}
		propertyType.setName(udm.substring(0, pos).trim());

		// remove brackets
		String syntaxString = udm.substring(pos).trim();
		// The first and last characters are dropped as the brackets whatever they are, then the
		// tokens are upper-cased so matching ignores case.
		syntaxString = syntaxString.substring(1, syntaxString.length() - 1).trim();
		syntaxString = syntaxString.toUpperCase();

		PropertyTypeSyntax pt;
		boolean isEnum = false;
		// Example: "Size (text, P)" gives the syntax "TEXT, P". TEXT sets SQL_LONGVARCHAR, the
		// comma is removed, then P sets design level 2 and leaves nothing to parse.
		do {
			pt = null;
			for (int i = 0; i < propertyTypeSyntax.length; i++) {
				pt = propertyTypeSyntax[i];
				if (syntaxString.startsWith(pt.word)) {
					char followingChar = space;
					if (syntaxString.length() != pt.word.length()) {
						followingChar = syntaxString.charAt(pt.word.length());
					}
					// A token counts only when followed by a comma, a space or the end. "TEXTUAL"
					// matches TEXT but sets nothing. The leftover "UAL" then matches only the
					// empty entry and is logged as a bad token.
					if (followingChar == ',' || followingChar <= ' ') {
						if (pt.type == 'v') {
							// set the visibility
							propertyType.setDesignLevel(pt.level);
						} else if (pt.type == 'e') {
							// set the data type and enum field
							propertyType.setDataType(pt.dataType);
							isEnum = true;
						} else if (pt.type == 't') {
							// set the data type
							propertyType.setDataType(pt.dataType);
						}
					}
					break;
				}
			}

			// The empty-word entry matches anything, so the loop always stops with pt set. An
			// exact match, or empty brackets, ends parsing with nothing left over.
			if (pt == null || syntaxString.length() == pt.word.length()) {
				syntaxString = "";
				break;
			}

			if (pt.word.equals("")) {
				// invalid syntax
				break;
			}

			syntaxString = syntaxString.substring(pt.word.length(), syntaxString.length()).trim();
			if (syntaxString.charAt(0) == ',') {
				// remove the separating comma
				syntaxString = syntaxString.substring(1, syntaxString.length()).trim();
			}

		} while (syntaxString != "");

		if (!syntaxString.isEmpty()) {
			// invalid syntax or bad token has been found!
			MBI_EXCL.ERR_UDP_BAD_TOKEN.log(syntaxString, udm);
			return;
		}

		// For enumeration property types, must assign the type values from the existing instance value names.
		if (!isEnum) {
			return;
		}

		// Each distinct instance value becomes one type value, used as both its name and value.
		// Repeated values are skipped by the lookup.
		Iterator iter = propertyType.getInstanciatedPropertyValueIterator();
		while (iter.hasNext()) {
			MIRPropertyValue value = (MIRPropertyValue) iter.next();
			String name = value.getValue();

			if (propertyType.getTypeValue(name) == null) {
				MIRTypeValue typeValue = new MIRTypeValue();
				typeValue.setName(name);
				typeValue.setValue(name);
				propertyType.addTypeValue(typeValue);
			}
		}
	}

	/**
	 * Only the last extension is removed: "model.v2.xlsx" gives "model.v2", a name without a dot
	 * is unchanged, and ".xlsx" gives "".
	 */
	String getFileName(File file) {
		String filename = file.getName();
		int pos = filename.lastIndexOf(".");
		if (pos != -1) {
			filename = filename.substring(0, pos);
		}
		return filename;
	}

	/**
	 * Fails with a message saying whether the path is missing, a directory or unreadable, checked
	 * in that order.
	 */
	private File getFile() throws MIRException {
		File file = new File(filePath);
		if (!file.exists()) {
			throw new MIRException(MBI_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file does not exist."));
		}
		if (file.isDirectory()) {
			throw new MIRException(MBI_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is a directory."));
		}
		if (!file.canRead()) {
			throw new MIRException(MBI_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage(filePath, "The file is not readable."));
		}
		return file;
	}

	private void processOnStoreModels(File file, short multiModelType) throws Exception {
		ArrayList<MIRModel> models = GeneralSheetImport.getModels((short) 1);
		if (multiModelType != 4) {
			for (MIRModel model : models) {
				MIRStoreModel storeModel = (MIRStoreModel) model;
				postProcessModel(storeModel);
				MIRTypeLib.factorizeTypes(storeModel);
				// Associate SQL Views to Tables
				if (Common.areClassifiersBelongToSchemas(storeModel)) {
					SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), storeModel, false, false, false, 0, 0);
				} else {
					//for models without schemas
					SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), storeModel, false, true, false, 0, 0);
				}
				// metadata origin informations (profile ID and metadata format)
				setMetadataOrigin(storeModel, (short) 0);
				MIRBridgeLib.setModelModificationTime(storeModel, new File[]{file});

				// create a store content to contain the store model
				MIRStoreContent storeContent = new MIRStoreContent();
				storeContent.setName(MIRBridgeLib.getPhysicalName(storeModel));
				storeContent.setNativeId(MIRBridgeLib.getPhysicalName(storeModel));
				storeContent.setDescription(storeModel.getDescription());
				storeContent.setNativeType(storeModel.getNativeType());
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());
				// add the new store content to the directory structure and generate a unique name if needed
				if (multiModelType == 2) {
					directoryStructure.addConnectionStoreContentUniqueName(storeContent);
				} else {
					directoryStructure.addFolderContentUniqueName(storeContent);
				}
				// add the store model to the store content
				storeContent.addModel(storeModel);

				// save the new XMI file for the new store content and its before added store model
				xmiManager.saveModel(storeContent);

				// Display a message in the console about the current connection name is processed
				MBI_EXCL.STS_PROCESSING_MODEL_COMPLETED.log(storeModel.getName());
			}
		} else { // If it is a multi store import (this import both store and repository models)
			// The models are copied first because the loop below removes and adds entries in
			// models while iterating.
			List<MIRModel> res = new ArrayList<MIRModel>();
			for (MIRModel model : models) {
				res.add(model);
			}

			for (MIRModel model : res) {
				// In this branch each store model is replaced by a copy. The original is deleted
				// and the copy takes its place in the list. No post-processing or model save
				// happens here.
				MIRStoreModel storeModel = new MIRStoreModel((MIRStoreModel) model);
				// metadata origin information (profile ID and metadata format)
				setMetadataOrigin(storeModel, (short) 0);
				MIRBridgeLib.setModelModificationTime(storeModel, new File[]{file});

				MIRStoreContent storeContent = new MIRStoreContent();
				storeContent.setName(MIRBridgeLib.getPhysicalName(storeModel));
				storeContent.setNativeId(MIRBridgeLib.getPhysicalName(storeModel));
				storeContent.setDescription(storeModel.getDescription());
				storeContent.setNativeType(storeModel.getNativeType());
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());
				directoryStructure.addConnectionStoreContentUniqueName(storeContent);
				storeContent.addModel(storeModel);

				MBI_EXCL.STS_PROCESSING_MODEL_COMPLETED.log(storeModel.getName());

				// Remove the before added store model in the list of models and delete it
				if (models.contains(model)) {
					models.remove(model);
					model.delete();
				}
				models.add(storeModel);
			}
			res.clear();
		}
	}

	private void processOnMappingModels(File file, short multiModelType) throws Exception {
		if (multiModelType == 2) {
			ArrayList<MIRModel> sourceModels = GeneralSheetImport.getModels((short) 2);
			if (sourceModels.size() == 1) { // ONLY if the import file contains one source XMI model (logical)
				MIRDiModel diModel = (MIRDiModel) sourceModels.get(0);
				postProcessModel(diModel);
				MIRTypeLib.factorizeTypes(diModel);
				setMetadataOrigin(diModel, (short) 2);
				MIRBridgeLib.setModelModificationTime(diModel, new File[]{file});
				MIRDiDesignContent diContent = new MIRDiDesignContent();
				diContent.setName(diModel.getName());
				diContent.setLastModificationTime(MIRDate.getCurrentDate());
				diContent.setExecutable(true);
				// getFolderContent creates the folder named after the file on first use and
				// returns the same folder afterwards.
				getFolderContent(getFileName(file)).addFolderContentUniqueName(diContent);
				diContent.addModel(diModel);
				xmiManager.saveModel(diContent);
				buildConnections(sourceModels);
			}

			ArrayList<MIRModel> summaryModels = GeneralSheetImport.getModels((short) 3);
			// This branch relies on the one above having placed the single source model in a
			// content. Its object id becomes the external content id of every summary map.
			if (sourceModels.size() == 1 && summaryModels.size() == 1) {// ONLY if the import file contains one source XMI model (logical) AND one summary model
				MIRDiModel summaryModel = (MIRDiModel) summaryModels.get(0);
				MIRDiModel sourceModel = (MIRDiModel) sourceModels.get(0);
				postProcessModel(summaryModel);
				MIRTypeLib.factorizeTypes(summaryModel);
				ObjectCollector collector = new ObjectCollector(
					new short[]{262}
				);
				summaryModel.depthTraversal(collector);
				Set<MIRSummaryMap> sms = (Set<MIRSummaryMap>) (Set) collector.getObjects();
				for (MIRSummaryMap sm : sms) {
					sm.setExternalContentId(Integer.toString(sourceModel.getContent().getObjectId()));
				}
				setMetadataOrigin(summaryModel, (short) 3);
				MIRBridgeLib.setModelModificationTime(summaryModel, new File[]{file});
				MIRLineageSummaryContent diContent = new MIRLineageSummaryContent();
				diContent.setName("Summary Content");
				diContent.setLastModificationTime(MIRDate.getCurrentDate());
				directoryStructure.addFolderContent(diContent);
				diContent.addModel(summaryModel);
				xmiManager.saveModel(diContent);

				buildConnections(summaryModels);
			}
		} else if (multiModelType == 4) {
			ArrayList<MIRModel> sourceModels = GeneralSheetImport.getModels((short) 4);
			int nbrsh = sourceModels.size();
			if (nbrsh > 0) {
				// The design contents are kept so each one can be loaded again after the design
				// tree processing, stripped and saved once more.
				ArrayList<MIRDiDesignContent> diContents = new ArrayList<MIRDiDesignContent>(nbrsh);
				for (MIRModel model : sourceModels) {
					postProcessModel(model);
					MIRTypeLib.factorizeTypes(model);
					setMetadataOrigin(model, (short) 4);
					MIRBridgeLib.setModelModificationTime(model, new File[]{file});
					MIRDiDesignContent diContent = new MIRDiDesignContent();
					diContent.setName(model.getName());
					diContent.setLastModificationTime(MIRDate.getCurrentDate());
					diContent.setExecutable(true);
					diContents.add(diContent);
					getFolderContent(getFileName(file)).addFolderContentUniqueName(diContent);
					diContent.addModel(model);
					xmiManager.saveModel(diContent);

				}
				buildConnections(sourceModels);
				DesignTreeProcessor dtp = new DesignTreeProcessor(MIRLogger.getLogger(), xmiManager, null, 0, directoryStructure);
				dtp.execute();
				// reload each design content, clean it up and save it again
				for (MIRDiDesignContent diContent : diContents) {
					MIRDiModel diModel = (MIRDiModel) xmiManager.loadModel(diContent);
					// remove all useless elements to avoid displaying them in Design Analyzer
					ObjectCollector collector = new ObjectCollector(
						new short[]{326, 325}
					);
					diModel.depthTraversal(collector);
					// The collected objects are deleted only after the traversal has finished
					// filling the set.
					Set<MIRFlatFileDescriptor> sets = (Set<MIRFlatFileDescriptor>) (Set) collector.getObjects();
					for (MIRFlatFileDescriptor set : sets) {
						set.delete();
						set = null;
					}
					xmiManager.saveModel(diContent);
				}
			}
		}
	}

	private void processOnTransformationTaskModels(File file, short multiModelType) throws Exception {
	}

	// Run the Excel import
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager)
		throws MIRException {
		decodeOptions(options);
		// These static fields are shared by every instance of this class, so each run overwrites
		// what the previous one set.
		MIRMicrosoftExcelImport.xmiManager = xmiManager;
		File file = getFile();

		MBI_EXCL.STS_PROCESSING_MODEL.log();

		try (InputStream is = new FileInputStream(file)) {
			// XSSFWorkbook reads only the OOXML (.xlsx) format; any other content makes it throw,
			// and that is reported through the catch below.
			workBook = new XSSFWorkbook(is);
			// Check the Excel file consistency in order to start the import
			if (isImportableXLSXFile()) {

				// Attribute a name & import date to the directory structure object
				String filename = getFileName(file);
				directoryStructure = new MIRDirectoryStructureModel();
				directoryStructure.setName(filename);
				directoryStructure.setImportDate(MIRDate.getCurrentDate());
				directoryStructure.setNativeType(MBI_EXCL.FORMAT_NAME.toString());
				// metadata origin information (profile ID and metadata format)
				setMetadataOrigin(directoryStructure, (short) 0);

				/**
				 * Start to import ALL stand alone objects (remain packages)
				 * ********************************************************************************
				 **/

				// Import the constraint and domains sheets to fill the master file
				MBI_EXCL.MSG_PROCESSING_SOURCE_PACKAGES.log();
				// Constraints, enumerations and domains are imported before models, relationships
				// and packages. All of these come before the map sheets, which work on the master
				// file built here.
				Sheet[] sheets_constraints = Common.getSheetsArray(workBook, "Constraints_Sheet");
				for (Sheet sh_constraint : sheets_constraints) {
					(new ConstraintsSheetImport(workBook, sh_constraint)).importSheet();
				}

				Sheet[] sheets_enumeration = Common.getSheetsArray(workBook, "Enumerations_Sheet");
				for (Sheet sh_enumeration : sheets_enumeration) {
					(new EnumerationsSheetImport(workBook, sh_enumeration)).importSheet();
				}

				Sheet[] sheets_domains = Common.getSheetsArray(workBook, "Domains_Sheet");
				for (Sheet sh_domains : sheets_domains) {
					(new DomainsSheetImport(workBook, sh_domains)).importSheet();
				}

				// Then model sheets
				Sheet[] sheets_models = Common.getSheetsArray(workBook, "Models_Sheet");
				for (Sheet sh_models : sheets_models) {
					(new ModelsSheetImport(workBook, sh_models)).importSheet();
				}

				// Relationships sheet
				Sheet[] sheets_relationships = Common.getSheetsArray(workBook, "Relationships_Sheet");
				for (Sheet sh_relationships : sheets_relationships) {
					(new RelationshipsSheetImport(workBook, sh_relationships)).importSheet();
				}

				// Packages sheet
				Sheet[] sheets_packages = Common.getSheetsArray(workBook, "Packages_Sheet");
				for (Sheet sh_packages : sheets_packages) {
					(new PackagesSheetImport(workBook, sh_packages)).importSheet();
				}

				/**
				 * *******************************************************************************
				 **/
				/**
				 * Now that we have imported the master file, import map sheets (Mappings, Filters, Joins and Lookups)*
				 * ***************************************************************************
				 **/

				// Start to import the map objects
				MBI_EXCL.MSG_PROCESSING_MAPPING_PACKAGES.log();
				// Mappings sheet
				Sheet[] sheets_mappings = Common.getSheetsArray(workBook, "Mappings_Sheet");
				for (Sheet sh_mapping : sheets_mappings) {
					(new MappingsSheetImport(workBook, sh_mapping)).importSheet();
				}

				// Filters sheet
				Sheet[] sheets_filters = Common.getSheetsArray(workBook, "Filters_Sheet");
				for (Sheet sh_filters : sheets_filters) {
					(new FiltersSheetImport(workBook, sh_filters)).importSheet();
				}

				// Joins sheet
				Sheet[] sheets_joins = Common.getSheetsArray(workBook, "Joins_Sheet");
				for (Sheet sh_joins : sheets_joins) {
					(new JoinsSheetImport(workBook, sh_joins)).importSheet();
				}

				// Lookups
				Sheet[] sheets_lookups = Common.getSheetsArray(workBook, "Lookups_Sheet");
				for (Sheet sh_lookups : sheets_lookups) {
					(new LookupsSheetImport(workBook, sh_lookups)).importSheet();
				}
				// Automatically to build joins if there is no one imported
				JoinsSheetImport.automaticallyToBuildJoins();

				/**
				 * *******************************************************************************
				 **/
				/**
				 * Host (save ) all external objects to its home models *
				 * *******************************************************************************
				 **/

				short typeOfModelEXC = GeneralSheetImport.getMultiModelType();

				//Then call the PostProcessing and save process (XMI) for logical models (Store)
				processOnStoreModels(file, typeOfModelEXC);

				//Then get summary and target model to process them to save them as XMI models
				if (typeOfModelEXC != 1) {
					processOnMappingModels(file, typeOfModelEXC);
					processOnTransformationTaskModels(file, typeOfModelEXC);
				}

				if (typeOfModelEXC == 1) {
					directoryStructure.setType((byte) 2);
				}

				// Remove the reference to the models from all contents before saving the directory structure
				ObjectCollector collector = new ObjectCollector(
					new short[]{159}
				);
				directoryStructure.depthTraversal(collector);
				Set<MIRContent> setc = (Set<MIRContent>) (Set) collector.getObjects();
				for (MIRContent mc : setc) {
					mc.removeModel();
				}
				// Save the directory model (file)
				xmiManager.saveDirectoryStructure(directoryStructure);

				is.close();
			}
		} catch (Throwable throwable) {
			int previousLevel = MIRLogger.getLogger().getLevel();
			MIRLogger.getLogger().setLocalLevel(MessageLiteral.DEBUG);
			MIRSDK.EXCEPTION.log(throwable, throwable.toString());
			MIRLogger.getLogger().setLocalLevel(previousLevel);
			throw new MIRException(MBI_EXCL.EXCEPTION.getMessage(throwable.toString()));
		}
		return directoryStructure;
	}

	// Set the metadata origin information for a model calculated with the file path, the corresponding profil and the metadata format

	private void setMetadataOrigin(MIRModel model, short modelType) {

		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
		model.addMetadataOrigin(metadataOrigin);
		metadataOrigin.setFormatName(MBI_EXCL.FORMAT_NAME.toString());
		metadataOrigin.setSource(filePath);
		metadataOrigin.setEncoding("UTF-8");

		if (model instanceof MIRStoreModel) {
			metadataOrigin.setProfileId(ProfileIds.DATA_MODELING__EXCEL); // common for ANY logical or store models
		} else if (model instanceof MIRDiModel) {
			if (modelType == 3) {
				metadataOrigin.setProfileId(ProfileIds.DATA_MODELING__EXCEL_SUMMARYMODEL);
			} else {
				metadataOrigin.setProfileId(ProfileIds.DATA_MODELING__EXCEL_MAPPING); // common for the other mapping models
			}
		} else if (model instanceof MIRDirectoryStructureModel) {
			metadataOrigin.setProfileId(ProfileIds.DATA_MODELING__EXCEL_REPOSITORY);
		}
	}

	/** Metadata Version Excel Checking *
	 */
	private static class MetadataVersion {
		private final String metadataVersion;

		MetadataVersion(String metadataVersion) {
			this.metadataVersion = metadataVersion;
		}
	}

	private static MetadataVersion[] supportedMetadataVersions = {
		new MetadataVersion("Models-v4.1")
	};

	private static MetadataVersion[] unupportedMetadataVersions = {
		new MetadataVersion("Models-v2.0"),
		new MetadataVersion("Models-v2.1"),
		new MetadataVersion("Models-v2.2"),
		new MetadataVersion("Models-v2.3"),
		new MetadataVersion("Models-v3.0"),
		new MetadataVersion("Models-v3.1"),
		new MetadataVersion("Models-v4.0")
	};

	/*
		Return true if the given version string (case insensitive) is found in the array
	 */
	boolean isMetadataVersionInArray(String metadataVersionIn, MetadataVersion[] metadataVersionArray) {
		for (int i = 0; i < metadataVersionArray.length; i++) {
			if (metadataVersionArray[i].metadataVersion.equalsIgnoreCase(metadataVersionIn)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only at the first sheet whose A1 holds a supported version and which has a
	 * sheet-scoped name starting with "Model_Name". Otherwise one error is logged with this
	 * priority: wrong format, old version, unknown version, no model page.
	 */
	private boolean isImportableXLSXFile() throws Exception {

		boolean green = false;
		String greatest_unsupported_version = "";
		String unexpected_version = "";
		boolean toLogNoMetamodelNoter = false;

		String templatePath = MimbConfiguration.getModelBridgeTemplatePath() + File.separator + "MIRMicrosoftExcel" + File.separator + "Standard-AddIn.xlam";

		// Look for the guard string
		for (int idx_workbook = 0; idx_workbook < workBook.getNumberOfSheets(); idx_workbook++) {
			Sheet theTwigeonSpy = workBook.getSheetAt(idx_workbook);
			Row theMockingJay = theTwigeonSpy.getRow(0);
			if (theMockingJay != null) {
				Cell catNotWaxJustOneCandle = theMockingJay.getCell(0);
				if (catNotWaxJustOneCandle != null) {
					// Is the cell contents string effectively starting with "Models"?
					String metamodelVersionStr = Common.getCellValueAsString(catNotWaxJustOneCandle);
					// The "Models" prefix is case-sensitive even though the version comparison is
					// not, so a cell holding "models-v4.1" is ignored.
					if (metamodelVersionStr != null && metamodelVersionStr.startsWith("Models")) {
						// Check if the sheet has a "Model_Name" defined name
						// If so return true, else continue
						if (isMetadataVersionInArray(metamodelVersionStr, supportedMetadataVersions)) {
							for (int nameIndex = 0; nameIndex < workBook.getNumberOfNames(); nameIndex++) {
								Name name = workBook.getNameAt(nameIndex);
								// A sheet index of -1 marks a name scoped to the whole workbook,
								// and such names are skipped.
								int sheetIndex = name.getSheetIndex();
								if (sheetIndex != -1 && name.getSheetName().equals(theTwigeonSpy.getSheetName())
									&& name.getNameName().startsWith("Model_Name")) {
									return true;
								}
							}
							toLogNoMetamodelNoter = true;
						} else if (isMetadataVersionInArray(metamodelVersionStr, unupportedMetadataVersions)) {
							// When several sheets carry such versions, the value from the last
							// sheet scanned is reported.
							greatest_unsupported_version = metamodelVersionStr;
						} else {
							unexpected_version = metamodelVersionStr;
						}
					}
				}
			}
		}

		// Finally, all Sheets have been checked
		if (toLogNoMetamodelNoter) {
			MBI_EXCL.ERR_WRONG_FORMAT.log();
		} else if (!greatest_unsupported_version.isEmpty()) {
			MBI_EXCL.ERR_OLD_METADATA_VERSION.log(greatest_unsupported_version);
		} else if (!unexpected_version.isEmpty()) {
			// The last entry of supportedMetadataVersions is reported as the expected version, so
			// the newest version must stay last.
			MBI_EXCL.ERR_UNKNOWN_METADATA_VERSION.log(unexpected_version, supportedMetadataVersions[supportedMetadataVersions.length - 1].metadataVersion, templatePath);
		} else {
			MBI_EXCL.ERR_NO_MODEL_PAGE.log(supportedMetadataVersions[supportedMetadataVersions.length - 1].metadataVersion, templatePath);
		}

		return green;
	}

	private MIRFolder getFolderContent(String name) {
		MIRFolder folder = (MIRFolder) directoryStructure.getFolderContent(name);

		if (folder == null) {
			folder = new MIRFolder();
			folder.setName(name);
			directoryStructure.addFolderContent(folder);
		}
		return folder;
	}

	// Test method
	public boolean test(BridgeOptions options) throws MIRException {
		decodeOptions(options);
		getFile();
		return true;
	}

	public static void main(String[] args) {
	}
}
