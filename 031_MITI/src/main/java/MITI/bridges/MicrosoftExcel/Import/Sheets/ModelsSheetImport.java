package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimensionalRoleType;
import MITI.sdk.MIRDimensionalType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.MIRXmlSchema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ModelsSheetImport extends GeneralSheetImport {

	private int emptyRowsCount = 0;			// number of consecutive non-processed rows

	private MIRStoreModel currentModel = null;
	/**
	 * Used only for entities created under a schema of element type 207. It keeps the last file
	 * flavour read and does not reset when a later model has another type.
	 */
	private String currentFileType = "FILE positional";

	private MIRDataTypeConverter dataTypeConverter;

	private LinkedHashMap<String,String> currentRowOfValues = null;
	private LinkedHashMap<String,String> previousRowOfValues = null;

	static final String STR_DIAGRAM = "(diagram)";

	public ModelsSheetImport(Workbook wrkBook, Sheet sheet) throws Exception {
		super(wrkBook, sheet, 2);
	}

	@Override
	public void importSheet() throws Exception {

		// is there a Model_Name column?
		if (headline.get("Model_Name") == null)
			// no, we won't import models
			return;

		while(true) {

			setNextCurrentRow();

			if (!isImportableRow()) {
		        ++emptyRowsCount;

		        // Domain post-processing runs only on this path. Any exception thrown while
		        // reading rows ends the import without it.
		        if (emptyRowsCount == 10000) {
		        	// Time to stop: We have ignored too many consecutive rows.
		        	// After the end of our data the rows may still exist, but they
		        	// are all empty. Therefore we count the number of fully empty rows.
		            postProcessDomains();
		        	return;
		        }

			} else {
				// The counter counts consecutive rows only, so a single importable row restarts
				// the 10000-row window.
				emptyRowsCount = 0;

				readRow();
				createModel(currentRowOfValues);
			}

		}
	}

	@Override
	protected void createModel(LinkedHashMap<String,String> currentRow) throws Exception {

		String modelName = currentRow.get("Model_Name");
		if (modelName == null || modelName.isEmpty())
			return;

        MIRStoreModel model = (MIRStoreModel) createModel(modelName, (short) 1);
		if (model == null)
			return;

		// Compares by identity. The model type, data store and domain pre-processing are applied
		// each time rows switch to a different model, not only the first time a model is seen.
		if (currentModel != model) {
	        // a new one is being processed
	        currentModel = model;

	        String systemType = getRowValue(currentRow, "Model_Type");
			// Both file flavours share the "FILE" converter. The flavour is kept in
			// currentFileType and later decides which flat file descriptor a new entity gets.
			if (systemType.equals("FILE positional") || systemType.equals("FILE delimited")) {
				currentFileType = systemType;
				systemType = "FILE";
			}

			dataTypeConverter = getDataTypeConverter(systemType);

			MIRDataStoreVersion dataStore = dataTypeConverter.getTargetDataStore();
			if (dataStore == null || !dataStore.isValid()) {
				MBI_EXCL.ERR_UNK_SYSTEMTYPE.log(getCurrentRow() + 1, modelName, systemType);
				return;
			}

			if (isFile(dataStore)) {
				currentModel.setNativeType("File");
				currentModel.setStoreType((byte) 2);
			} else
			if (systemType.equals("_logical_")) {
				currentModel.setNativeType("LogicalModel");
				currentModel.setStoreType((byte) 3);
				currentModel.setDesignLevel((byte) 1);
			} else {
				currentModel.setNativeType("PhysicalModel");
				currentModel.setStoreType((byte) 0);
			}

			// assign the data store to the model
			MIRDataTypeLib.setDataStore(currentModel, dataStore);

			preProcessDomains(currentModel);
		}

		createSchema(currentRow);
	}

	private void createSchema(LinkedHashMap<String,String> currentRow) throws Exception {

		MIRDataPackage schema = null;

		String schName = getRowValue(currentRow, "Schema_Name");

		String originalSchName = schName;
		// "_no_name_" yields an unnamed schema, but unlike an empty Schema_Name it still lets the
		// entity go into the schema directly.
		if (originalSchName.equals("_no_name_"))
			schName = "";

		schema = currentModel.getDataPackage(schName);
		if (schema == null) {
			if (currentModel.getStoreType() == 0)
				schema = new MIRDatabaseSchema();
			else if (currentModel.getSystemType().indexOf("XML") > -1)
				schema = new MIRXmlSchema();
			else
				schema = new MIRFileDirectory();
			schema.setName(schName);
			schema.setPhysicalName(schName);
			currentModel.addDataPackage(schema);
		}

		// With no first package level, or an empty schema name, the entity goes through
		// createPackages and lands in a package.
		if (getRowValue(currentRow, getFirstCaption("Package_Level_")).isEmpty() && !originalSchName.isEmpty())
			// put the entity into the schema directly
			createEntity(currentRow, schema, true);
		else
			// put the entity into a subject area
			createPackages(currentRow, schema);
	}

	private void createPackages(LinkedHashMap<String,String> currentRow, MIRDataPackage schema) throws Exception {
		MIRDesignPackage logicalSchema = null;

		// The first Package_Level_ column is the root package held by the model. Later levels
		// nest, each under the one before.
		String firstCaption = getFirstCaption("Package_Level_");
		String rootName = getRowValue(currentRow, firstCaption);
		// With no root name, the root package is named after the model's physical name.
		if (rootName.isEmpty())
			logicalSchema = getRootPackage(MIRBridgeLib.getPhysicalName(currentModel), currentModel);
		else {
			logicalSchema = currentModel.getDesignPackage(rootName);
			if (logicalSchema == null) {
				logicalSchema = createPackage(rootName);
				currentModel.addDesignPackage(logicalSchema);
			}

			for (Map.Entry<String,String> entry : currentRow.entrySet()) {
				String key = entry.getKey();
				if (key.startsWith("Package_Level_") && !key.equals(firstCaption)) {
					String value = entry.getValue();
					// Empty levels are skipped rather than ending the chain. Levels 1 "A", 2 "", 3
					// "C" give A/C.
					if (value.isEmpty())
						// not more subject areas
						continue;
					logicalSchema = getPackage(value, logicalSchema);
				}
			}
		}

		// Here the entity is added to the schema as an imported element and owned by the deepest
		// package.
		MIRClassifier entity = createEntity(currentRow, schema, false);
		if (!logicalSchema.containsNamespaceElement(entity))
			logicalSchema.addNamespaceElementUniqueName(entity);

		createSubjAreas(currentRow, logicalSchema, entity);
	}

	private MIRDesignPackage getRootPackage(String rootName, MIRStoreModel model) {
		MIRDesignPackage logicalSchema;
		logicalSchema = model.getDesignPackage(rootName);
		if (logicalSchema == null) {
			logicalSchema = createPackage(rootName);
			model.addDesignPackageUniqueName(logicalSchema);
		}
		return logicalSchema;
	}

	private MIRDesignPackage getPackage(String name, MIRDesignPackage schema) {
		MIRDesignPackage subjArea;
		MIRNamespaceElement ne = schema.getNamespaceElement(name);
		// A same-named element that is not of type 9 is not reused. A new package is added with
		// the unique-name variant instead.
		if (ne == null || ne.getElementType() != 9) {
			subjArea = createPackage(name);
			schema.addNamespaceElementUniqueName(subjArea);
		} else
			subjArea = (MIRDesignPackage) ne;
		return subjArea;
	}

	private MIRDesignPackage createPackage(String name) {
		MIRDesignPackage logicalSchema;
		logicalSchema = new MIRDesignPackage();
		logicalSchema.setName(name);
		logicalSchema.setPhysicalName(name);
		// Packages named "Logical View" or "<Logical View>" are marked as not user defined.
		logicalSchema.setUserDefined(!name.equals("Logical View") && !name.equals("<Logical View>"));
		return logicalSchema;
	}

	private MIRClassifier createEntity(LinkedHashMap<String,String> currentRow, MIRDataPackage schema, boolean addDirectly) throws Exception {
		MIRClassifier namespaceElement = null;

		String name = getRowValue(currentRow, "Entity_Business_Name");
		String physicalName = getRowValue(currentRow, "Entity_Name");
		String desc = getRowValue(currentRow, "Entity_Description");
		String comment = getRowValue(currentRow, "Entity_Comment");

		// The physical name decides the match when present. Only without it is the business name
		// compared.
		namespaceElement = findClassifier(schema, name, physicalName);
		if (namespaceElement == null) {
			String sqViewStatement = getRowValue(currentRow, "Entity_View_SQL");

			// look for design_level for relational columns
			String designLevel = getRowValue(currentRow, "Entity_Design_Level");
			byte design_level = computesDesignLevel(designLevel);

			if (!sqViewStatement.isEmpty()) {
				namespaceElement = new MIRSQLViewEntity();
				// This placeholder text yields a view entity with no statement or view type set.
				if (!sqViewStatement.equals("SQL View statement is not defined.")) {
					((MIRSQLViewEntity) namespaceElement).setViewStatement(sqViewStatement);
					((MIRSQLViewEntity) namespaceElement).setViewType((byte) 0);
				}
			} else if (schema.getElementType() == 207) {
				namespaceElement = new MIRFlatTextFile();

				// create a descriptor for the new flat file
				if (currentFileType.equals("FILE positional"))
					((MIRFlatTextFile) namespaceElement).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
				else
					((MIRFlatTextFile) namespaceElement).addFlatFileDescriptor(new MIRDelimitedFileDescriptor());

			} else {
				namespaceElement = new MIRClass();
				((MIRClass) namespaceElement).setCppClassType((byte) 0);
				// Design level 1 marks the class non-persistent. Every other value makes it
				// persistent.
				if (design_level == 1)
					((MIRClass) namespaceElement).setCppPersistent(false);
				else
					((MIRClass) namespaceElement).setCppPersistent(true);
			}

			namespaceElement.setName(name);
			namespaceElement.setPhysicalName(physicalName);
			namespaceElement.setDescription(desc);
			namespaceElement.setComment(comment);
			namespaceElement.setDesignLevel(design_level);

			createUDP(currentRow, currentModel, namespaceElement, "Entity_UDP_");

			setDimensionalProperties(currentRow, namespaceElement);

			addSchema(schema, namespaceElement, addDirectly);

		} else {
			// Comparing with the previous row keeps a carried-down text from being appended again
			// on every row. Rows "A", "B", "B" give "A B", not "A B B".
			if (!desc.isEmpty() && previousRowOfValues != null && !desc.equals(previousRowOfValues.get("Entity_Description")))
				namespaceElement.setDescription(namespaceElement.getDescription() + " " + desc);
			if (!comment.isEmpty() && previousRowOfValues != null && !comment.equals(previousRowOfValues.get("Entity_Comment")))
				namespaceElement.setComment(namespaceElement.getComment() + " " + comment);
		}

		// Runs for new and existing entities alike, so each row can add one attribute to the
		// entity.
		createFeature(currentRow, namespaceElement);

		return namespaceElement;
	}

	private void setDimensionalProperties(LinkedHashMap<String,String> currentRow, MIRClassifier namespaceElement) {
		// set "Dimensional Role Type" property
		String dimensionalRoleTypeAsStr = getRowValue(currentRow, "Entity_Dimensional_Role").trim();
		if (!dimensionalRoleTypeAsStr.isEmpty()) {
			byte dimensionalRoleType = MIRDimensionalRoleType.parseString(dimensionalRoleTypeAsStr);
			if (dimensionalRoleType != -1) {
				if (namespaceElement instanceof MIRClass) {
					((MIRClass) namespaceElement).setDimensionalRole(dimensionalRoleType);
				} else
				if (namespaceElement instanceof MIRSQLViewEntity) {
					((MIRSQLViewEntity) namespaceElement).setDimensionalRole(dimensionalRoleType);
				}
			} else {
				// The error lists roles 0 through 5 as the supported values.
				String supportedRoles = MIRDimensionalRoleType.toString((byte) 0);
				for (byte type = 1; type <= 5; type++) {
					supportedRoles += ", " + MIRDimensionalRoleType.toString(type);
				}

				MBI_EXCL.ERR_BAD_DIMENSIONAL_ROLE_TYPE.log(
						getCellAddress("Entity_Dimensional_Role"),
						MIRBridgeLib.getPhysicalName(namespaceElement),
						dimensionalRoleTypeAsStr,
						supportedRoles);
			}
		}

		// set "Dimensional Type" property
		String dimensionalTypeTypeAsStr = getRowValue(currentRow, "Entity_Dimensional_Type").trim();
		if (!dimensionalTypeTypeAsStr.isEmpty()) {
			byte dimensionalTypeType = MIRDimensionalType.parseString(dimensionalTypeTypeAsStr);
			if (dimensionalTypeType != -1) {
				if (namespaceElement instanceof MIRClass)
					((MIRClass) namespaceElement).setDimensionalType(dimensionalTypeType);
			} else {
				// The error lists types 0 through 3. Elements that are not MIRClass ignore a valid
				// dimensional type.
				String supportedTypes = MIRDimensionalType.toString((byte) 0);
				for (byte type = 1; type <= 3; type++) {
					supportedTypes += ", " + MIRDimensionalType.toString(type);
				}
				MBI_EXCL.ERR_BAD_DIMENSIONAL_TYPE.log(
						getCellAddress("Entity_Dimensional_Type"),
						MIRBridgeLib.getPhysicalName(namespaceElement),
						dimensionalTypeTypeAsStr,
						supportedTypes,
						MIRDimensionalType.toString((byte) 0));
			}
		}
	}

	private void createSubjAreas(LinkedHashMap<String,String> currentRow, MIRDesignPackage logicalSchema, MIRClassifier namespaceElement) {

		String subjAreas = getRowValue(currentRow, "Subject_Area_All_no_filter");
		// Comma-separated tokens. Trimming happens before the diagram marker is removed, so "Sales
		// (diagram)" yields a diagram named "Sales " with a trailing space.
		StringTokenizer tokenizer = new StringTokenizer(subjAreas, ",");
		while (tokenizer.hasMoreTokens()) {
			MIRDesignPackage classifierSubjectArea = null;
			String s = tokenizer.nextToken().trim();
			if (isDiagram(s)) {
				MIRClassDiagram diagram = getDiagram(logicalSchema, s);

				if (!diagram.containsModelElement(namespaceElement))
					diagram.addModelElement(namespaceElement);

				continue;
			}

			MIRNamespaceElement ne = logicalSchema.getNamespaceElement(s);
			if (ne == null) {
				classifierSubjectArea = createPackage(s);
				logicalSchema.addNamespaceElement(classifierSubjectArea);
			} else
			if (ne.getElementType() == 9)
				classifierSubjectArea = (MIRDesignPackage) ne;

			if (classifierSubjectArea != null && !classifierSubjectArea.containsImportedNamespaceElement(namespaceElement))
				// add as importedNamespaceElement
				classifierSubjectArea.addImportedNamespaceElement(namespaceElement);
		}
	}

	/**
	 * This function checks if a object listed in the column Subject_Area_All_no_filter
	 * must be a diagram, i.e. contains the '(diagram)' string.
	 *
	 * @param s the string to check
	 * @return true if it's truly a diagram
	 */
	private boolean isDiagram(String s) {
		// Subject_Area_All_no_filter can also be a diagram
		// if name contains string '(diagram)'
		if (s.indexOf(STR_DIAGRAM) > -1)
			// it is a diagram
			return true;

		return false;
	}

	/**
	 * This function gets a class diagram with the specified name; if not
	 * found a new class diagram will be created with that name and added
	 * to the package.
	 *
	 * @param logicalSchema the package that contains the eventual diagram
	 * @param s             the name of the diagram to find
	 * @return the class diagram
	 */
	private MIRClassDiagram getDiagram(MIRDesignPackage logicalSchema, String s) {
		String diagramName = s.replace(STR_DIAGRAM, "");
		MIRClassDiagram diagram = (MIRClassDiagram) logicalSchema.getDiagram(diagramName);
		if (diagram == null) {
			diagram = new MIRClassDiagram();
			diagram.setName(diagramName);

			// add diagram to package as a non default diagram
			logicalSchema.addDiagram(diagram);

			// if diagram is the main one, set that as default of the package
			if (diagram.getName().equals("<Main Subject Area>"))
				diagram.addDefaultOfDesignPackage(logicalSchema);
		}
		return diagram;
	}

	private void createFeature(LinkedHashMap<String, String> currentRow, MIRClassifier namespaceElement) throws Exception {

		String name = getRowValue(currentRow, "Attribute_Business_Name");
		String physicalName = getRowValue(currentRow, "Attribute_Name");
		// The business name falls back to the physical name. A row with neither adds no attribute
		// and no data type.
		if (name.isEmpty())
			name = physicalName;

		if (name.isEmpty())
			return;

		MIRFeature feature = (MIRFeature) namespaceElement.getFeature(name);
		if (feature == null) {
			String desc = getRowValue(currentRow, "Attribute_Description");
			String comment = getRowValue(currentRow, "Attribute_Comment");
			String position_in_str = getRowValue(currentRow, "Attribute_Position");
			String isOptional_in_str = getRowValue(currentRow, "Attribute_Is_Optional");
			String initialValue = getRowValue(currentRow, "Attribute_Initial_Value");

			// look for design_level for relational columns
			String designLevel = getRowValue(currentRow, "Attribute_Design_Level");
			byte design_level = computesDesignLevel(designLevel);

			ArrayList<String> arrayConstraintCaptions = getCaptionsArray("Constraint_");
			MIRStructuralFeature newFeature;
			// Only classifier types 13 and 209 get attributes, and type 25 gets view attributes.
			// Any other classifier gets no feature and no data type from this row.
			if (namespaceElement.isInstanceOf((short) 13) || namespaceElement.isInstanceOf((short) 209)) {
				newFeature = new MIRAttribute();
			} else if (namespaceElement.isInstanceOf((short) 25)) {
				newFeature = new MIRSQLViewAttribute();
			} else {
				return;
			}

			newFeature.setName(name);
			newFeature.setPhysicalName(physicalName);
			newFeature.setDescription(desc);
			newFeature.setComment(comment);
			newFeature.setInitialValue(initialValue);
			newFeature.setDesignLevel(design_level);

			// position
			short new_position = (short) (namespaceElement.getFeatureCount() + 1);
			if (!position_in_str.isEmpty())
				try {
					new_position = (short) Short.parseShort(position_in_str);
				}
				catch (NumberFormatException e) {
				}
			newFeature.setPosition(new_position);

			// optional
			boolean isOptional = true;
			if (!isOptional_in_str.isEmpty())
				isOptional = convertStringToBoolean(isOptional_in_str, isOptional);
			newFeature.setOptional(isOptional);

			namespaceElement.addFeature(newFeature);

			createUDP(currentRow, currentModel, newFeature, "Attribute_UDP_");

			if (arrayConstraintCaptions.size() > 0)
				associateConstraint(currentModel, null, newFeature, currentRow, arrayConstraintCaptions);

			if (newFeature.isInstanceOf((short) 14)) {

				assert(namespaceElement.isInstanceOf((short) 13) || namespaceElement.isInstanceOf((short) 209));

				MIRAttribute attribute = (MIRAttribute) newFeature;
				boolean non_key_columns = namespaceElement.isInstanceOf((short) 13);

				String primary_key = getRowValue(currentRow, "Primary_Key");
				if (!primary_key.isEmpty()) {
					// Only type 13 classifiers hold keys. For the others the warning also clears
					// non_key_columns, which skips the inversion key and index loops.
					if (!namespaceElement.isInstanceOf((short) 13)) {
						MBI_EXCL.WRN_FILE_CANT_KEY.log(getCellAddress("Attribute_Business_Name"));
						non_key_columns = false;
					} else {
						MIRCandidateKey candidateKey = createKey((MIRClass) namespaceElement, "Primary_Key", primary_key);
						if (candidateKey != null)
							candidateKey.addAttribute(attribute);
					}
				}

				ArrayList<String> arrayAlternateKeyCaptions = getCaptionsArray("Alternate_Key_");
				for (int i = 0; i < arrayAlternateKeyCaptions.size(); ++i) {
					String currCaption = (String) arrayAlternateKeyCaptions.get(i);
					String value = getRowValue(currentRow, currCaption);
					if (!value.isEmpty()) {
						if (!namespaceElement.isInstanceOf((short) 13)) {
							MBI_EXCL.WRN_FILE_CANT_KEY.log(getCellAddress("Attribute_Business_Name"));
							non_key_columns = false;
							// One warning per row is enough. The remaining alternate key columns
							// are not examined.
							break;
						} else {
							MIRCandidateKey candidateKey = createKey((MIRClass) namespaceElement, currCaption, value);
							if (candidateKey != null)
								candidateKey.addAttribute(attribute);
						}
					}
				}

				ArrayList<String> arrayInversionKeyCaptions = getCaptionsArray("Inversion_Key_");
				for (int i = 0; non_key_columns && i < arrayInversionKeyCaptions.size(); ++i) {
					String currCaption = (String) arrayInversionKeyCaptions.get(i);
					String value = getRowValue(currentRow, currCaption);
					if (!value.isEmpty()) {
						// ATTENZIONE: diff tra alternate e inversion

						MIRCandidateKey candidateKey = createKey((MIRClass) namespaceElement, currCaption, value);
						if (candidateKey != null)
							candidateKey.addAttribute(attribute);
					}
				}

				ArrayList<String> arrayIndexCaptions = getCaptionsArray("Index_");
				for (int i = 0; non_key_columns && i < arrayIndexCaptions.size(); ++i) {
					String currCaption = (String) arrayIndexCaptions.get(i);
					String value = getRowValue(currentRow, currCaption).trim();
					if (!value.isEmpty()) {

						IndexProperties indexProps = new IndexProperties();
						if (splitIndexName(currCaption, value, indexProps)) {

							MIRIndex index = createIndex((MIRClass) namespaceElement, currCaption, indexProps.indexName);

							if (index != null) {
								MIRIndexMember index_member = new MIRIndexMember();
								index_member.addAttribute(attribute);
								index_member.setPosition(indexProps.indexPosition);
								index_member.setSortOrder(indexProps.indexSortOrder);
								try {
									index.addIndexMember(index_member);
								} catch (Exception e) {
									// Row and column are reported 1-based. The member is deleted
									// so a rejected member is not left behind.
									MBI_EXCL.ERR_INDEX_CANT_ADD_MEM.log(
											getCurrentRow() + 1,
											i + 1,
											indexProps.indexName,
											MIRBridgeLib.getPhysicalName((MIRObject) newFeature),
											indexProps.indexPosition);
									index_member.delete();
								}
							}
						}
					}
				}
			} // if (newFeature is an attribute)
			feature = newFeature;
		}
		// Reached for existing features too, but a data type is attached only when the feature has
		// none.
		createDataType(currentRow, feature);
	}

	private String setDataTypeName(String baseDataTypeName, String length, String scale) {
		// Builds a synthetic name, for example "VARCHAR", "20", "" gives "VARCHAR__20_".
		return  baseDataTypeName + "__" + length + "_" + scale;
	}

	private void createDataType(LinkedHashMap<String, String> currentRow, MIRFeature feature) {

		String dataTypeName = getRowValue(currentRow, "Data_Type_Business_Name");
		String dataTypePhysicalName = getRowValue(currentRow, "Data_Type_Name");
		String baseDataTypeName = getRowValue(currentRow, "Data_Type");
		String nativeDataTypeName = getRowValue(currentRow, "Data_Type_Native_Name");
		String nativeLogicalDataTypeName = getRowValue(currentRow, "Data_Type_Native_Business_Name");
		String len = getRowValue(currentRow, "Data_Type_Length");
		String scale = getRowValue(currentRow, "Data_Type_Scale");

		// A type 26 feature with every data type cell blank, and length and scale blank or "0",
		// gets no type at all.
		if (feature.isInstanceOf((short) 26) &&
				dataTypeName.isEmpty() &&
				dataTypePhysicalName.isEmpty() &&
				baseDataTypeName.isEmpty() &&
				nativeDataTypeName.isEmpty() &&
				nativeLogicalDataTypeName.isEmpty() &&
				(len.isEmpty() || len.equals("0")) &&
				(scale.isEmpty() || scale.equals("0")))
			return;

		if (dataTypeName.isEmpty())
			dataTypeName = dataTypePhysicalName;

		if (dataTypeName.isEmpty() && !baseDataTypeName.isEmpty() )
			dataTypeName = setDataTypeName(baseDataTypeName, len, scale);

		// The native name is the last fallback. If it is blank too, the name is "___" plus any
		// length and scale.
		if (dataTypeName.isEmpty())
			dataTypeName = setDataTypeName(nativeDataTypeName, len, scale);

		if (feature.getType() == null) {

			MIRDerivedType dt = (MIRDerivedType) Common.getType(currentModel, dataTypeName, dataTypePhysicalName, (short) 5);
			if (dt == null) {
				dt = new MIRDerivedType();
				dt.setName(dataTypeName);
				dt.setPhysicalName(dataTypePhysicalName);

				String convertedDataType = convertDataTypeName(dataTypeConverter, baseDataTypeName);
				dt.setDataType(convertedDataType);
				dt.setNativeType(convertedDataType);

				if (!nativeDataTypeName.isEmpty())
					dt.setNativeDataType(nativeDataTypeName);
				else
					dt.setNativeDataType(convertedDataType);

				try {
					// "max" means unbounded only for SQL_VARCHAR, stored as -1. Other unparseable
					// lengths and scales leave the type's own values.
					if (len.equals("max") && convertedDataType.equals("SQL_VARCHAR")) {
						dt.setLength(-1);
					} else {
						dt.setLength(Integer.parseInt(len));
					}
				} catch (NumberFormatException e) {
				}

				try {
					dt.setScale(Integer.parseInt(scale));
				} catch (NumberFormatException f) {
				}
				dt.setNativeLogicalDataType(nativeLogicalDataTypeName);

				// derive from the base type when no parent type is set
				if (dt.getDerivedFromConcreteType() == null) {
					// Types without a parent are tied to the base type of their converted data
					// type right away. postProcessDomains still links parents found later.
					dt.addDerivedFromConcreteType(getBaseType(currentModel, MIRBaseTypeList.getLogicalName(convertedDataType)));
				}

				currentModel.addType(dt);
			}
			feature.addType(dt);
		}
	}

	/**
	 * Sort order 0 means none, 1 ascending, 2 descending. Position stays 0 when the value gives
	 * none.
	 */
	private class IndexProperties
	{
		protected String indexName = null;
		protected short  indexPosition = 0;
		protected byte   indexSortOrder = 0;
	}

	/**
	 * This function searches for an index in a class matching the provided
	 * index name.
	 * 
	 * If an index with this name is found, it is returned; otherwise
	 * a new index is created with this name and added to the class.
	 * 
	 * If an index is found with the same name but a different scope (the
	 * scope is the name of the Excel sheet column where the index was
	 * defined) then a null is returned.
	 * 
	 * @param indexScope the name of the Excel column where the index was defined
	 * @param indexName the index name (without position and sort order)
	 */
	private MIRIndex createIndex(MIRClass namespaceElement, String indexScope, String indexName) {
		Iterator<MIRIndex> it = namespaceElement.getIndexIterator();
		while (it.hasNext()) {
			MIRIndex anIndex = it.next();
			String physName = MIRBridgeLib.getPhysicalName(anIndex);

			// Scope is the column caption. The first index met with this scope decides: the same
			// name is reused, a different name returns null. So each column yields at most one
			// index per class.
			if (getObjectUserData(anIndex).scope.equals(indexScope)) {
				// same scope, if name too, we have found it, otherwise it's another index but we cannot be sure that it does not exist
				if (physName.equals(indexName))
					return anIndex;
				return null;
			}

			// different scope, if same name, we cannot use it
			if (physName.equals(indexName))
				return null;
			// otherwise we can continue searching
		}

		MIRIndex index = new MIRIndex();
		getObjectUserData(index).scope = indexScope;
		index.setName(indexName);
		namespaceElement.addIndex(index);

		return index;
	}

	/**
	 * This function analyzes a columnn value containing an index name
	 * to get the index components.
	 * 
	 * The index name in Excel columns can contain also its position and
	 * sort order; this function returns the index name stripping off
	 * such info contained in the value if any.
	 * 
	 * @param indexScope the scope (column) defining the index, used to log errors
	 * @param value      the column value
	 * @param indexProps         the parameters where index properties are returned
	 * 
	 * @return true if these properties have been successfully extracted
	 * 
	 * @throws Exception only in case of unexpected errors
	 */
	private boolean splitIndexName(String indexScope, String value, IndexProperties indexProps) throws Exception {
		String s = value.trim();
		int idx = s.length();
		boolean positionPresent = false;
		// Walks back over trailing blanks and ')' characters. Any ')' marks a position as present.
		while (--idx >= 0) {
			char ch = s.charAt(idx);
			if (ch == ' ')
				continue;
			if (ch != ')')
				break;
			// we have something like (n)
			//                          ^ idx@
			positionPresent = true;
		}

		// here idx is the index of the last character that is neither
		// a blank nor a closing parenthesis

		String s1 = s.substring(0, idx + 1);
		// The suffix test ignores case. "IX1 (2 Desc)" gives s1 "IX1 (2 Desc" with sort order 2.
		if (s1.toLowerCase().endsWith("Asc".toLowerCase())) {
			idx -= "Asc".length();
			indexProps.indexSortOrder = 1;
		} else if (s1.toLowerCase().endsWith("Desc".toLowerCase())) {
			idx -= "Desc".length();
			indexProps.indexSortOrder = 2;
		}

		// here, if order present, idx is the last valid character before order

		if (indexProps.indexSortOrder != 0) {
			// Skips the blanks or commas before the sort order. In the example, idx ends on the
			// '2'.
			while (idx > -1) {
				char ch = s1.charAt(idx);
				if (ch == ' ' || ch == ',')
					--idx;
				else
					break;
			}
		}

		if (s1.indexOf("(", 0) > -1 && positionPresent) {

			int i = idx;
			while (i >= 0) {
				char ch = s1.charAt(i);
				if (ch < '0' || '9' < ch)
					break;
				else
					i--;
			}

			// Parentheses without digits, such as "col (A)", are logged and the value is dropped.
			if (i == idx) {
				// no digits
				// like col (A) or col (Asc)
				MBI_EXCL.ERR_INDEX_NUMASC_BAD.log(getCellAddress("Attribute_Business_Name"), indexScope, s1);
				return false;
			}
			try {
				// In the example this parses "2". An overflowing number leaves position 0.
				indexProps.indexPosition = Short.parseShort(s1.substring(i+1, idx+1));
			} catch (NumberFormatException ne) {
			}

			// Steps back over the separators and '('. In the example the name becomes "IX1".
			while (i > -1) {
				char ch = s1.charAt(i);
				if (ch == ' ' || ch == ',' || ch == '(')
					--i;
				else
					break;
			}
			// i = -1 -> entire name is (position) and no name
			if (i < 0) {
				// A value that is only a position, such as "(3)", gives an unnamed index at
				// position 3.
				indexProps.indexName = "";
				return true;
			}
			// the name precedes the (position)
			else
				indexProps.indexName = s1.substring(0, i + 1);

			return true;
		}
		indexProps.indexName = s1;
		return true;
	}

	/**
	 * This function searches a key in a class matching the provided
	 * key name.
	 * 
	 * If a key with this name is found, it is returned; otherwise
	 * a new key is created with this name and added to the class.
	 * 
	 * If a key is found with the same name but a different scope (the
	 * scope is the name of the Excel sheet column where the key was
	 * defined) then a null is returned.
	 * 
	 * @param keyScope  the name of the Excel column where the key was defined
	 * @param keyName the key name
	 */
	private MIRCandidateKey createKey(MIRClass namespaceElement, String keyScope, String keyName) {
		Iterator<MIRKey> it = namespaceElement.getKeyIterator();
		while (it.hasNext()) {

			MIRKey aKey = it.next();
			// here can be also foreign keys
			if (!(aKey instanceof MIRCandidateKey))
				continue;

			MIRCandidateKey aCandKey = (MIRCandidateKey) aKey;

			String scope = getObjectUserData(aCandKey).scope;
			String physName = MIRBridgeLib.getPhysicalName(aCandKey);
			// Unlike index names, key names match ignoring case.
			boolean sameName = physName.equalsIgnoreCase(keyName);

			// Same rule as createIndex. The first candidate key from this column decides, so each
			// column yields at most one key per class.
			if (scope.equals(keyScope)) {
				// same scope, if name too, we have found it, otherwise it's another key but we cannot be sure that it does not exist
				if (sameName)
					return aCandKey;
				return null;
			}

			// different scope, if same name, we cannot use it
			if (sameName)
				// same name but different scope -> a new key is not created
				return null;
			// otherwise we can continue searching
		}
		MIRCandidateKey aKey = new MIRCandidateKey();

		getObjectUserData(aKey).scope = keyScope;
		boolean unique = false;
		// Primary and alternate keys are unique. Inversion keys are not.
		if (keyScope.equals("Primary_Key")
				|| keyScope.startsWith("Alternate_Key_"))
			unique = true;
		aKey.setUniqueKey(unique);

		aKey.setName(keyName);
		// A primary key is registered as the primary candidate key and is also added as an
		// ordinary key.
		if (keyScope.equals("Primary_Key"))
			namespaceElement.addPrimaryCandidateKey(aKey);
		namespaceElement.addKey(aKey);
		return aKey;
	}

	/**
	 * This function attach a classifier directly under a schema or
	 * under an imported schema. Adding the eventual logical package will
	 * be done separately.
	 *
	 * @param schema
	 * @param namespaceElement
	 * @param addDirectly true to add it as a namespace element, false as an imported one
	 */
	private void addSchema(MIRDataPackage schema, MIRNamespaceElement namespaceElement, boolean addDirectly) {

		if (namespaceElement == null || schema == null)
			return;

		try {
			if (addDirectly)
				schema.addNamespaceElement(namespaceElement);
			else
				schema.addImportedNamespaceElement(namespaceElement);

		} catch (Exception e) {
			// schema could already contain an entity with same name
			// or logical package if physical and logical schemas in same model have it in common
			String name = MIRBridgeLib.getPhysicalName(namespaceElement);
			String schemaName = MIRBridgeLib.getPhysicalName(schema);
			MBI_EXCL.WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA.log(name, schemaName);
		}
	}

	/**
	 * This function searches for a classifier in a schema by either the
	 * business name or the physical name.
	 * 
	 * @param schema the main schema
	 * @param bname the business name
	 * @param pname the physical name
	 * 
	 * @return the classifier object or null
	 */
	private MIRClassifier findClassifier(MIRDataPackage schema, String bname, String pname) {

		// Imported elements are searched before owned ones, so an imported match wins.
		MIRClassifier c = findClassifier(schema.getImportedNamespaceElementIterator(), bname, pname);
		if (c == null)
			c = findClassifier(schema.getNamespaceElementIterator(), bname, pname);
		return c;
	}

	/**
	 * This function searches for a classifier in a collection by either the
	 * business name or the physical name.
	 * 
	 * @param neIter an iterator on a collection of NamespaceElement objects
	 * @param bname the business name
	 * @param pname the physical name
	 * 
	 * @return the classifier object or null
	 */
	private MIRClassifier findClassifier(Iterator<MIRNamespaceElement> neIter, String bname, String pname) {

		while (neIter.hasNext()) {
			MIRNamespaceElement ne = neIter.next();
			// Only type 75 elements are considered classifiers.
			if (!ne.isInstanceOf((short) 75))
				continue;

			MIRClassifier c = (MIRClassifier)ne;

			if (pname.isEmpty()) {
				if (c.getName().equals(bname))
					return c;
			} else {
				if (MIRBridgeLib.getPhysicalName(c).equals(pname))
					return c;
			}
		}
		return null;
	}

	 /**
	 * This function performs a pre-processing of the domains already present
	 * in the model.
	 *
	 * It converts the data type of each derived type with the current data type
	 * converter and resets a length of <code>-1</code> to <code>0</code> for
	 * types other than <code>SQL_VARCHAR</code>.
	 *
	 * @param model the model that is being created
	 */
	private void preProcessDomains(MIRStoreModel model) {

		Iterator<MIRType> it = model.getTypeIterator();
		while (it.hasNext()) {
			MIRType aType = it.next();
			// Only element type 5 domains are converted. Existing domains are rewritten with the
			// converter of the model now being read.
			if (aType.getElementType() != 5)
				continue;

			MIRDerivedType derivedType = (MIRDerivedType)aType;

			String typeName = derivedType.getDataType();
			typeName = convertDataTypeName(dataTypeConverter, typeName);
			derivedType.setDataType(typeName);
			derivedType.setNativeType(typeName);

			// -1 means "max" only for SQL_VARCHAR. Elsewhere it is reset to 0.
			if (derivedType.getLength() == -1 && !typeName.equals("SQL_VARCHAR")) {
				derivedType.setLength(0);
			}
		}
	}

	/**
	 * This function performs a post-processing of domains after all rows
	 * of the sheet have been read.
	 * 
	 * There is no specific order on how domains are put in cells, so a derived
	 * domain may be defined before its parent domain.
	 * 
	 * This function links each domain to its parent domain, then connects the
	 * domains without a parent to the corresponding base type.
	 */
	private void postProcessDomains() {

		// manage custom domains
		for (MIRModel model : GeneralSheetImport.getModels((short) 1)) {

			// Only models of element type 2 are processed.
			if (model.getElementType() != 2)
				continue;

			MIRStoreModel storeModel = (MIRStoreModel) model;

			ArrayList<MIRDerivedType> types = new ArrayList<MIRDerivedType>(10);

			Iterator<MIRType> it = storeModel.getTypeIterator();
			while (it.hasNext()) {
				MIRType aType = it.next();
				if (aType.getElementType() != 5)
					continue;

				MIRDerivedType derivedType = (MIRDerivedType)aType;
				types.add(derivedType);

				// The parent is looked up by "model name.domain physical name". A blank result
				// leaves the domain for the base type pass below.
				String parentTag = getParentDomainName(storeModel.getName() + "." + derivedType.getPhysicalName());

				if (parentTag == null || parentTag.isEmpty())
					continue;

				MIRDerivedType useType = (MIRDerivedType) Common.getType(storeModel, "", parentTag, (short) 5);

				// A domain naming itself as parent is not linked to itself.
				if (useType == null || useType == derivedType)
					continue;

				derivedType.addDerivedFromConcreteType(useType);
			}

			// here we have all types but some are not linked to base types

			for (int i = 0; i < types.size(); ++i) {
				MIRDerivedType aType = types.get(i);
				if (aType.getDerivedFromConcreteType() == null) {
					aType.addDerivedFromConcreteType(getBaseType(storeModel, MIRBaseTypeList.getLogicalName(aType.getDataType())));
				}
			}
		}
	}

	//////////////////////////
	// Get values from cell //
	//////////////////////////

	/**
	 * This class maps a Model group property caption to the corresponding Excel column
	 * caption.
	 *
	 * In case of multiple columns, the real caption of the column is followed by a
	 * number.
	 *
	 * The isRepeating flag tells whether the value of this group property is brought
	 * down from the previous row.
	 */
	private static class PropertyDefinition {
		String captionName;
		boolean isRepeating;

		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}
	}

	/**
	 * This is the list of model group properties.
	 */
	private static PropertyDefinition[] propertyDefinitions = {
		// repeating stuff
		new PropertyDefinition("Model_Name", true),
		new PropertyDefinition("Model_Type", true),
		new PropertyDefinition("Package_Level_", true),
		new PropertyDefinition("Schema_Name", true),
		new PropertyDefinition("Entity_Name", true),
		new PropertyDefinition("Subject_Area_All_no_filter", true),
		new PropertyDefinition("Entity_Design_Level", true),
		new PropertyDefinition("Entity_View_SQL", true),
		new PropertyDefinition("Entity_Business_Name", true),
		new PropertyDefinition("Entity_Description", true),
		new PropertyDefinition("Entity_Comment", true),
		new PropertyDefinition("Entity_Dimensional_Role", true),
		new PropertyDefinition("Entity_Dimensional_Type", true),
		new PropertyDefinition("Entity_UDP_", true),

		// non-repeating stuff
		new PropertyDefinition("Attribute_Name", false),
		new PropertyDefinition("Attribute_Business_Name", false),
		new PropertyDefinition("Attribute_Description", false),
		new PropertyDefinition("Attribute_Comment", false),
		new PropertyDefinition("Attribute_Position", false),
		new PropertyDefinition("Attribute_UDP_", false),
		new PropertyDefinition("Primary_Key", false),
		new PropertyDefinition("Alternate_Key_", false),
		new PropertyDefinition("Inversion_Key_", false),
		new PropertyDefinition("Index_", false),
		new PropertyDefinition("Attribute_Is_Optional", false),
		new PropertyDefinition("Attribute_Initial_Value", false),
		new PropertyDefinition("Attribute_Design_Level", false),
		new PropertyDefinition("Constraint_", false),
		new PropertyDefinition("Data_Type_Name", false),
		new PropertyDefinition("Data_Type_Business_Name", false),
		new PropertyDefinition("Data_Type", false),
		new PropertyDefinition("Data_Type_Native_Name", false),
		new PropertyDefinition("Data_Type_Native_Business_Name", false),
		new PropertyDefinition("Data_Type_Length", false),
		new PropertyDefinition("Data_Type_Scale", false)
	};

	/**
	 * This function returns the corresponding group property definition for
	 * the given column caption.
	 * 
	 * For multiple column captions such as Package_Level_ the column name
	 * will be something like Package_Level_1, therefore the comparison
	 * must be done using startsWith().
	 * 
	 * @param captionName the column caption
	 * 
	 * @return the definition, else null
	 */
	private PropertyDefinition getPropertyDefinition(String captionName) {
		for (int i = 0; i < propertyDefinitions.length; ++i)
			if (captionName.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i];
		return null;
	}

	/**
	 * This function checks if values from a column repeat on rows, bringing them down
	 * if the current row has no value for that column.
	 * 
	 * It just return the isRepeating field in the PropertyDefinition.
	 * 
	 * Note that only column names that are group properties are checked. Any column
	 * containing annotations for the current classifier does not see its column name
	 * in the group properties, therefore if the current row has no value for that
	 * annotation column the value is empty string.
	 * 
	 * @param captionName the column caption
	 * 
	 * @return true if the column is repeating
	 */
	private boolean isRepeatingValue(String captionName) {
		PropertyDefinition pDef = getPropertyDefinition(captionName);
		if (pDef != null && pDef.isRepeating)
			return true;
		return false;
	}

	/**
	 * This function checks if in the current row there is something, anywhere.
	 * 
	 * @return true if the current row has some content
	 */
	protected boolean isImportableRow() {

		Iterator<Map.Entry<String,Integer>> it = headline.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String,Integer> entry = it.next();

			int columnNum = entry.getValue();

			String cellValue = getCellValueAsString(getCurrentRow(), columnNum);
			// Only a null cell counts as absent here. A cell whose text is empty still makes the
			// row importable, and so resets the stop counter in importSheet.
			if (cellValue != null)
				return true;
		}
		return false;
	}

	/////////////////////////////////////////
	// The following methods manage header //
	/////////////////////////////////////////

	@Override
	protected void readHeadline() {

		// These captions appear only with numeric suffixes, such as Index_1.
		final String[] multiOccurrencesFields = {
				"Package_Level_",
				"Entity_UDP_",
				"Attribute_UDP_",
				"Alternate_Key_",
				"Inversion_Key_",
				"Index_",
				"Constraint_" };

		for (int i = 0; i < propertyDefinitions.length; ++i) {

			String name = propertyDefinitions[i].captionName;

			// Names can be with a numeric suffix.
			// In that case we must continuously check for columns that yield hits.
			if (Arrays.asList(multiOccurrencesFields).contains(name)) {

				int suffix = 1;

				// Suffixes are probed 1, 2, 3 and so on. The first missing one ends the search, so
				// Index_3 is ignored when Index_2 is absent.
				while (true) {

					String multiName = name + suffix++;

					if (!addColumnToHeadline(multiName))
						break;
				}
			// Single names as-is, no suffix.
			} else {
				addColumnToHeadline(name);
			}
		}
	}

	@Override
	protected void readRow() {

		// The previous row already holds carried-down values, so one model or entity value keeps
		// flowing through any number of following rows.
		previousRowOfValues = currentRowOfValues;
		boolean fullEmptiness = true;
		currentRowOfValues = new LinkedHashMap<String,String>();

		Iterator<Map.Entry<String,Integer>> it = headline.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String,Integer> entry = it.next();

			String columnName = entry.getKey();
			int columnNum = entry.getValue();

			String cellValue = getCellValueAsString(getCurrentRow(), columnNum);
			if (cellValue == null || cellValue.isEmpty()) {
				// Values carry down from the previous row only while every cell met so far in this
				// row has been empty, and only for columns flagged as repeating. Once a cell holds
				// a value, later empty cells become "" even when repeating. If columns are met in
				// propertyDefinitions order, a row that fills only Attribute_Name inherits model,
				// schema and entity. A row that fills Entity_Name inherits Model_Name through
				// Schema_Name but gets empty Entity_Business_Name and Entity_Description.
				if (!fullEmptiness || previousRowOfValues == null || !isRepeatingValue(columnName)) {
					cellValue = "";
				} else {
					cellValue = previousRowOfValues.get(columnName);
				}
			} else
				fullEmptiness = false;
			currentRowOfValues.put(columnName, cellValue);
		}
	}
}
