package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellReference;

/**
 * abstract class, that implements general methods for import of Designs
 */
public abstract class GeneralSheetImport {

	/** MS Excel workbook */
	protected final Workbook workBook;
	/** MS Excel worksheet */
	protected final Sheet sheet;
	/** String: workbook name of the column, Integer: column*/
	protected LinkedHashMap<String,Integer> headline;

	/** row index of caption */
	private final int captionRow;
	/** row index of current row */
	private int currentRow;

	/** HashMap models: key: model type, value: model list */
	private static HashMap<Short, ArrayList<MIRModel>> models = new HashMap<Short, ArrayList<MIRModel>>(4);
	
	/** HashMap parentDomainNames: domain name, parent domain name*/
	private static HashMap<String,String> parentDomainNames = new HashMap<String,String>(3);
	
	/** HashMap mappingModelSourceTables: MIRDiModel, List of MIRQueryTable */
	private static HashMap<MIRDiModel,ArrayList<MIRQueryTable>> mappingModelSourceTables = new HashMap<MIRDiModel,ArrayList<MIRQueryTable>>(3);
	
	/**
	 * Static, so it is shared by every sheet import in the process. Entries are keyed by model
	 * object, and nothing in this class removes them.
	 */
	private static HashMap<MIRModelObject, ObjectUserData> objectUserDatas = new HashMap<MIRModelObject, ObjectUserData>();
	private static HashMap<String,MIRDataTypeConverter> dataTypeConverters = new HashMap<String,MIRDataTypeConverter>();
	private static MIRDataTypeConverter odbcDataTypeConverter;
	protected static MIRDataTypeConverter mirDataTypeConverter;
	
    /**
     * A private constructor means instances come only from getObjectUserData, so there is at most
     * one per model object.
     */
    protected class ObjectUserData extends MIRObjectUserData {
    	private ObjectUserData() {}
    }

	/**
	 * Creates the entry on first access, so callers never get null.
	 */
	protected ObjectUserData getObjectUserData(MIRModelObject mirModelObject) {
		ObjectUserData tmpUserData = objectUserDatas.get(mirModelObject);
		if (tmpUserData == null) {
			tmpUserData = new ObjectUserData();
			objectUserDatas.put(mirModelObject, tmpUserData);
		}
		return tmpUserData;
	}

	/**
	 * GeneralSheetImport reads from a worksheet that contains designs of one type
	 * 
	 * @param pWorkBook
	 * @param pSheet    worksheet
	 * @param captionRow index of the row, that contains the captions. This is
	 *                  normally 0 but it could be greate than 0 too.
	 * @throws Exception 
	 */
	public GeneralSheetImport(Workbook pWorkBook, Sheet pSheet, int captionRow) throws Exception {
		this.workBook = pWorkBook;
		this.sheet = pSheet;
		this.headline = new LinkedHashMap<String,Integer>(10);
		this.captionRow = captionRow;
		// The row cursor starts on the caption row. setNextCurrentRow must be called once before
		// the first data row is reached.
		this.currentRow = captionRow;
		// Converters and models are set up before readHeadline, because readHeadline is a subclass
		// override called from this constructor; it runs before the subclass's own field
		// initializers, so it can only rely on state set here.
		initTypeConverter(); // instantiate static objects, if they are not initialized
		initModels();
		readHeadline();
	}

	/** 
	 * returns a cell of current sheet that is at row and column
	 * @param row
	 * @param column
	 * @return Cell
	 */
	protected Cell getCell(int row, int column) {
		// Negative indices and undefined rows both return null rather than throwing.
		if (row < 0 || column < 0) {
			return null;
		}
		Row rowObj = this.sheet.getRow(row);
		if (rowObj == null) {
			return null;
		}
		return rowObj.getCell(column);
	}

	/**
	 * returns the value of the current sheet at row and column as string
	 * @param row
	 * @param column
	 * @return string
	 */
	protected String getCellValueAsString(int row, int column) {
		Cell cell = getCell(row, column);
		return Common.getCellValueAsString(cell);
	}

	/**
	 * adds a column with the caption cellContent to the hash map headline, if it
	 * is unique via the workbooks name
	 * @param cellContent
	 * @return boolean true if cellContent is in the workbook otherwise false
	 */
	protected boolean addColumnToHeadline(String cellContent) {
		for (int nameIndex = 0; nameIndex < workBook.getNumberOfNames(); nameIndex++) {
			Name name = workBook.getNameAt(nameIndex);
			if (name.getSheetIndex() == -1) {
				continue; // the name has workbook scope
			}
			// compute the name area
			String nameRef1 = name.getRefersToFormula();
			String sheetName = this.sheet.getSheetName();
			String nameName = name.getNameName();
			if (!name.getSheetName().equals(sheetName)) {
				continue;
			}
			// This is a prefix match, so the caption "Name" also accepts defined names such as
			// "Name2". The first matching name in workbook order wins, and it is stored under its
			// own full name rather than under cellContent.
			if (!nameName.startsWith(cellContent)) {
				continue;
			}
			// a reference without row numbers like sheet1!$C:$C gets row 1 on both ends: sheet1!$C$1:$C$1
			StringTokenizer strToken = new StringTokenizer(nameRef1, "$");
			// Splitting on "$" tells whole-column references from cell ranges. "sheet1!$C:$C"
			// yields 3 tokens ("sheet1!", "C:", "C"), while "sheet1!$C$1:$C$3" yields 5. Only the
			// 3-token form is rewritten, giving "sheet1!$C$1:$C$1".
			if (strToken.countTokens() == 3) {
				int colonPos = nameRef1.indexOf(":"); 
				nameRef1 = nameRef1.substring(0, colonPos)+"$1"+nameRef1.substring(colonPos)+"$1";
			}
			// example of a contiguous range is C$1:$C$3
			if (AreaReference.isContiguous(nameRef1)) {
				AreaReference areaRef = new AreaReference(nameRef1);
				CellReference[] cellRef = areaRef.getAllReferencedCells();
				if (cellRef.length == 0) continue; 
				Sheet refSheet = this.workBook.getSheet(cellRef[0].getSheetName());
				if (this.sheet != refSheet) continue; // the name belongs to another sheet
				short refColumn = cellRef[0].getCol(); // column of the first cell
				String sheetCaption = name.getNameName();
				// Only the column of the first referenced cell is kept. The row part of the range
				// is ignored.
				headline.put(sheetCaption, (int) refColumn);
				return true;
			}
		}
		return false;
	}

	
	/**
	 * @param designRow HashMap<String,String> row of the design: String --> caption; String -- > value<br>
	 * @param caption  String
	 * @return String: value of the given caption in key 
	 */
	protected String getRowValue(LinkedHashMap<String,String> designRow, String caption) {
		// Missing rows, captions or values all come back as "". Present values are trimmed.
		if ((designRow == null) || (caption == null)) return "";		
		String value = designRow.get(caption);
		return (value == null) ? "" : value.trim();		
	}

	/**
	 * @param keyStartsWith
	 * @return ArrayList<String> of all captions, that starts with keyStartsWith
	 */
	protected ArrayList<String> getCaptionsArray(String keyStartsWith) {
		// headline is a LinkedHashMap, so captions come back in the order they were registered.
		ArrayList<String> result = new ArrayList<String>(3);
        Set<Entry<String,Integer>> set = headline.entrySet();
	    for (Entry<String,Integer> entry : set) {
	    	String key = entry.getKey();
	        if (key.startsWith(keyStartsWith)) result.add(key);
	    }
		return result;
	}

	/**
	 * @param keyStartsWith
	 * @return First caption, that starts with keyStartsWith
	 */
	protected String getFirstCaption(String keyStartsWith) {
        Set<Entry<String,Integer>> set = headline.entrySet();
	    for (Entry<String,Integer> entry : set) {
	    	String key = entry.getKey();
	        if (key.startsWith(keyStartsWith)) return key; 
	    }
		return null;
	}	

	/**
	 * @param caption
	 * @return String : Cell address of caption in the current row 
	 */
	protected String getCellAddress(String caption) {
		// The caption must be in headline. Otherwise unboxing the null column number throws a
		// NullPointerException.
		int columnNr = headline.get(caption);
		Cell cell = Common.createCell(this.sheet, getCurrentRow(), columnNr); // if there is no Cell at the location, then one will be created 
	    if (cell == null) return "";
		return Common.getCellAddress(cell);
	}
	
	/**
	 * @return String : Row address (like "Sheet6!3")
	 */
	protected String getRowAddress() {
		String sheetName = this.sheet.getSheetName();
		int rowNum = getCurrentRow();
		// For example, row index 2 on "Sheet6" gives "Sheet6!3".
		return sheetName+"!"+(rowNum+1); // The row counting in excel is 1-based
	}

	/**
	 * increases the value of private attribute this.currentRow
	 */
	protected void setNextCurrentRow() {
		this.currentRow += 1;
	}

	/**
	 * @return currentRow
	 */
	protected int getCurrentRow() {
		return this.currentRow;
	}

	/**
	 * @param value
	 * @param defaultValue
	 * @return boolean - defaultValue, if the string value doesn't contain a boolean value.
	 */
	public static boolean convertStringToBoolean(String value, boolean defaultValue) {
		// value must not be null. Only true/yes and false/no are recognised, ignoring case.
		// Anything else, including "", returns defaultValue.
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("Yes")) {
			return true;
		} else if (value.equalsIgnoreCase("false") || value.equalsIgnoreCase("No")) {
			return false;
		} else {
			return defaultValue;
		}
	}

	/**
	 * creates static objects, if they are not initialized
	 * @throws Exception 
	 */
	private static void initTypeConverter() throws Exception {
		// An empty map is the "not yet initialised" flag. The "_logical_" entry added below makes
		// later calls skip this block, and odbcDataTypeConverter is set in the same pass.
		if (dataTypeConverters.size() == 0) {
			// to convert Datatypes inside a store model from MIR Format
			MIRDataStoreVersion releaseDataStore = new MIRDataStoreVersion("MIR", 9999, 0, 0);
			MIRDataStoreVersion mappedDatastoreVersion = MIRDataTypeConverter.findClosestImportVersion(releaseDataStore, null);
			mirDataTypeConverter = new MIRDataTypeConverter(mappedDatastoreVersion);
			dataTypeConverters.put("_logical_", mirDataTypeConverter);
			// to convert other then MIR datastores like ODBC 
			releaseDataStore = new MIRDataStoreVersion("ODBC", 9999, 0, 0);
			mappedDatastoreVersion = MIRDataTypeConverter.findClosestImportVersion(releaseDataStore, null);
			odbcDataTypeConverter = new MIRDataTypeConverter(mappedDatastoreVersion);
		}
	}
	
	/**
	 * inits the models
	 * @throws Exception 
	 */
	private static void initModels() throws Exception {
		// Keys 1 to 4 are the only model types. createModel builds a MIRStoreModel for type 1 and
		// a MIRDiModel for types 2, 3 and 4. getModels returns null for any other key.
		if (models.size() == 0) { // initialize
			models.put((short) 1, new ArrayList<MIRModel>(3));
			models.put((short) 2, new ArrayList<MIRModel>());
			models.put((short) 3, new ArrayList<MIRModel>());
			models.put((short) 4, new ArrayList<MIRModel>());
		}
	}
	
	/**
	 * Get the data type converter, which changes the names of the data types if necessary.
	 * It is needed, because in a constellation with differnet data sources the data types of the concrete datastore versions has to be converted to the standard names
	 * 
	 * @param dataStoreInForce where the data types come from
	 * @return MIRDataTypeConverter
	 * @throws Exception 
	 */ 
	protected static MIRDataTypeConverter getDataTypeConverter(String dataStoreInForce) throws Exception {
		// Results are cached per data store name, including unknown names mapped to the ODBC
		// converter, so each name is resolved only once.
		MIRDataTypeConverter dataTypeConverter = dataTypeConverters.get(dataStoreInForce);
		if (dataTypeConverter != null) return dataTypeConverter;
		MIRDataStoreVersion dataStoreVersion = MIRDataTypeLib.getMappedDataStoreVersion(dataStoreInForce);
		if (!dataStoreVersion.isValid()) dataStoreVersion = new MIRDataStoreVersion(dataStoreInForce, 9999, 0, 0);
		MIRDataStoreVersion datastoreVersion = MIRDataTypeConverter.findClosestImportVersion(dataStoreVersion, null);
		if (( datastoreVersion == null) || !datastoreVersion.isValid()) {
			dataTypeConverter = odbcDataTypeConverter; // all unknown data stores are handled in this way like ODBC ones 
			dataTypeConverters.put(dataStoreInForce, dataTypeConverter);
			return dataTypeConverter;
		} else {
			dataTypeConverter = new MIRDataTypeConverter(datastoreVersion);
			dataTypeConverters.put(dataStoreInForce, dataTypeConverter);
			return dataTypeConverter;
		}
	}

	/**
	 * If data type name is not defined in the data type converter, takes it from SQL
	 * @param dataTypeConverter used data type converter
	 * @param dataType
	 * @return corresponding logical datatype name, if datatype is undefined, then "undefined"
	 */
	protected static String convertDataTypeName(MIRDataTypeConverter dataTypeConverter, String dataType) {
		// dataType must not be null. An empty string short-circuits to "undefined".
		if (dataType.isEmpty()) return "undefined";
		String logicalDataType = dataTypeConverter.getImportTypeName(dataType); // nativ2logical
		// Fallback chain: the given converter first, then the MIR converter, then the MIR
		// converter with an "SQL_" form. For example, "varchar" is retried as "SQL_VARCHAR".
		if (MIRDataTypeConverter.isUndefined(logicalDataType)) {
			if (dataTypeConverter != mirDataTypeConverter) {
				// If data type name is not defined, then use the name from search in the MIR list of data type names
				logicalDataType = mirDataTypeConverter.getImportTypeName(dataType);
			}
			if (MIRDataTypeConverter.isUndefined(logicalDataType)) {
				dataType = "SQL_" + dataType.toUpperCase();
				logicalDataType = mirDataTypeConverter.getImportTypeName(dataType);
			}
		}
		if (logicalDataType == null) logicalDataType = "undefined";
		return logicalDataType;
	}	
	
	//************** Model Methods **********************//

	/**
	 * sublasses of GeneralSheetImport, who add data to their own type of model or before the actual creation, if this model
	 * does not exist
	 *
	 * @param designRow
	 */
	protected abstract void createModel(LinkedHashMap<String,String> designRow) throws Exception;
	
	/**
	 * @param modelType
	 * @return ArrayList<MIRModel> all existing models of modelType 
	 */
	public static ArrayList<MIRModel> getModels(short modelType) {
		// Returns the list held in the static map, not a copy, so changes by the caller change the
		// registry.
		return models.get(modelType);
	}			

	/**
	 * @param model  MIRModel to be checked
	 * @param modelType
	 * @return boolean - Flag, whether this model was removed
	 */
	public static boolean removeModel(MIRModel model, short modelType) {
		ArrayList<MIRModel> modelList = models.get(modelType);
		if ((modelList != null) && (modelList.contains(model))) {
			return modelList.remove(model);
		} else return false;
	}

	/**
	 * @param modelName contains the modelName possible related with schemaName
	 * @param modelType type
	 * @return MIRModel - Requested model
	 */
	public static MIRModel getModel(String modelName, short modelType) {
		ArrayList<MIRModel> modelList = models.get(modelType);
		if (modelList == null) return null;
		MIRModel model = null;
		// Types 1 and 4 are matched by physical name. Types 2 and 3 ignore the name and return the
		// model only when exactly one exists; with zero or several they return null.
		if ((modelType == 1) || (modelType == 4)) {
			Iterator<MIRModel> modelIterator = modelList.iterator(); 
			while (modelIterator.hasNext()) {
				model =  modelIterator.next();
                if (model.getPhysicalName().equals(modelName)) {
                	return model;
                }
            }            
         } else if (((modelType == 2) || (modelType == 3)) && (modelList.size() == 1)) {
        	 model = modelList.get(0);
        	 return model;
         }
		 return null;			
	}
	
	/**
	 * Creates new model of modelType and modelName if model don't exist
	 * @param modelName logical and physical model name
	 * @param modelType
	 * @return created MIRModel
	 */
	protected static MIRModel createModel(String modelName, short modelType) {
		// For types 2 and 3 the single existing model is returned whatever its name, so this
		// method never registers a second model of those types.
		MIRModel model = getModel(modelName, modelType); 
		if (model != null) return model;
		// Any type other than 1 to 4 creates nothing and returns null.
		if (modelType == 1) {
			model = new MIRStoreModel();
			model.setName(modelName);
			model.setPhysicalName(modelName);
			models.get(modelType).add(model);
		} else if ((modelType == 2) || (modelType == 4) || (modelType == 3)) {
			model = new MIRDiModel();
			model.setName(modelName);
			model.setPhysicalName(modelName);
			models.get(modelType).add(model);
		}
		return model;
	}

	/**
	 * @return multi model type
	 */
	public static short getMultiModelType() {
		// Type 2 takes precedence over type 4, and type 1 is the fallback. Type 3 is never
		// returned. Requires initModels to have run, or get() yields null.
		int mmType;
		if (models.get((short) 2).size() > 0) {
			mmType = 2;
		} else if (models.get((short) 4).size() > 0) {
			mmType = 4;
		} else {
			mmType = 1;
		}
		return (short) mmType;
	}


	//****************** DataPackage Methods *****************//

	/**
	 * adds an entry to parentDomainNames
	 * @param domainName
	 * @param parentDomainName
	 * @return boolean - Flag, whether added successfully
	 */
	protected static boolean addParentDomainName(String domainName, String parentDomainName) {
		// The first parent registered for a domain wins, and later calls return false. If a null
		// parent was stored, the lookup still sees null and a later call overwrites it.
		if (getParentDomainName(domainName) != null) return false;
		parentDomainNames.put(domainName, parentDomainName);
		return true;
	}

	/**
	 * @param domainName
	 * @return String - Parent domain name for a given domain name
	 */
	protected static String getParentDomainName(String domainName) {
		String parentDomainName = parentDomainNames.get(domainName);
		return parentDomainName;
	}


	//****************** MultiModel Methods ******************//

	/**
	 * adds a MIRQueryTable to mappingModelSourceTables
	 * @param diModel
	 * @param newSourceTable
	 */
	protected static void addSourceTable(MIRDiModel diModel, MIRQueryTable newSourceTable) {
		ArrayList<MIRQueryTable> sourceTableList = mappingModelSourceTables.get(diModel);
		if (sourceTableList == null) {
			sourceTableList = new ArrayList<MIRQueryTable>();
			mappingModelSourceTables.put(diModel, sourceTableList);
		}
		sourceTableList.add(newSourceTable);
	}
 
	/**
	 * @param diModel
	 * @return ArrayList<MIRQueryTable>
	 */
	protected static ArrayList<MIRQueryTable> getSourceTables(MIRDiModel diModel) {
		ArrayList<MIRQueryTable>  sourceTableList = mappingModelSourceTables.get(diModel); 
		return sourceTableList;
	}
	
	/**
	 * @param mirDataStoreVersionn version of the data store in force
	 * @return returns true, if it's a file
	 */
	protected static boolean isFile(MIRDataStoreVersion mirDataStoreVersionn) {
		if (mirDataStoreVersionn == null) return false;
		String dataStoreInForceName = mirDataStoreVersionn.getDataStoreType();
		if (dataStoreInForceName.equals("FILE") || dataStoreInForceName.equals("W3C XML DTD") || 
				dataStoreInForceName.equals("W3C XML XSD")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * computes the design level: 1 logical, 2 physical, 0 invalid
	 * @param value
	 * @return level
	 */
	protected byte computesDesignLevel(String value) {
		// Examples: "Logical_Final" gives 1, "physical" gives 2, and "Logical/Physical" gives 0.
		// "Yes" and "No" match only with that exact case, so "yes" gives 0.
		if (value.isEmpty()) return 0;
		String valueUCase = value.toUpperCase();
		int logicalPos  = valueUCase.indexOf("Logical".toUpperCase()); // contains logical and logical_final
		boolean containsLogical = (logicalPos > -1) ? true : false; 
		int physicalPos = valueUCase.indexOf("Physical".toUpperCase());
		boolean containsPhysical = (physicalPos > -1) ? true : false;
		if (!containsLogical && !containsPhysical){
			if (value.equals("Yes")) {
				containsLogical = true;
			} else if (value.equals("No")) {
				return 0;
			}
		}
		// if it contains logical and physical then it belongs to a multi model and will be treated on different place
		// it will be removed from the import for this one model
		if (containsLogical && containsPhysical) {
			return 0;
		} else if (containsLogical) {
			return 1;
		} else if (containsPhysical) {
			return 2;
		} else {
			return 0;
		}
	}
	
	/**
	 * @param designRow
	 * @param mirStoreModel containing package
	 * @param keyStartsWith caption prefix of the package columns
	 * @return MIRDesignPackage - Most detailed package for the design row
	 */
	protected MIRDesignPackage getDesignPackage(LinkedHashMap<String,String> designRow, MIRStoreModel mirStoreModel, String keyStartsWith) {
		// The first package column names a top-level package. The later columns are read in row
		// order, and each one descends into a nested package when it resolves to one. Values that
		// do not resolve are skipped, and the walk continues from the current package. Returns
		// null when the first value is empty or unknown.
		MIRDesignPackage mirDesignPackage = null;
		String firstCaption = getFirstCaption(keyStartsWith);
		String packageName = getRowValue(designRow, firstCaption); // just get the first entry
		if (!packageName.isEmpty()) {
			mirDesignPackage = mirStoreModel.getDesignPackage(packageName);
			if (mirDesignPackage != null) {
				MIRDesignPackage tmp_mirDesignPackage = mirDesignPackage;
				Set<Entry<String,String>> set = designRow.entrySet();
				for (Entry<String,String> entry : set) {
					String key = entry.getKey();
					if (key.startsWith(keyStartsWith) && !key.equals(firstCaption)) {
						String value = entry.getValue();
						if (value.isEmpty()) continue;
						MIRNamespaceElement namespaceElement = tmp_mirDesignPackage.getNamespaceElement(value);
						// 9: design package element type
						if ((namespaceElement != null) && (namespaceElement.getElementType() == 9)) {
							tmp_mirDesignPackage = (MIRDesignPackage) namespaceElement ;
							continue;
						}
					}
				}
				mirDesignPackage = tmp_mirDesignPackage;
			}
		}
		return mirDesignPackage;
	}
	
	
	/**
	 * associates BusinessRule to Type and/or Feature
	 * @param mirStoreModel
	 * @param mirType
	 * @param mirFeature
	 * @param designRow
	 * @param constraintCaptions
	 */
	protected void associateConstraint(MIRStoreModel mirStoreModel, MIRType mirType, MIRFeature mirFeature, LinkedHashMap<String,String> designRow, ArrayList<String> constraintCaptions) {
		// When both a type and a feature are given, only the type gets the rule.
		if ((mirType == null) && (mirFeature == null)) return;
		for (int i = 0; i < constraintCaptions.size(); i++) {
			String caption = constraintCaptions.get(i);
			String constraintName = getRowValue(designRow, caption);
			if (constraintName.isEmpty()) continue;
			MIRBusinessRule mirbusinessRule = null;
			if (mirType != null) {
				mirbusinessRule = mirType.getAssociatedBusinessRule(constraintName);
			} else if (mirFeature != null) {
				mirbusinessRule = mirFeature.getAssociatedBusinessRule(constraintName);
			}
			if (mirbusinessRule == null) {
				mirbusinessRule = mirStoreModel.getBusinessRule(constraintName);
				if (mirbusinessRule != null) {
					if (mirType != null) {
						mirType.addAssociatedBusinessRule(mirbusinessRule);
					} else if (mirFeature != null) {
						mirFeature.addAssociatedBusinessRule(mirbusinessRule);
					}
				} else {
					// if mirbusinessRule not found, then log Error
					MBI_EXCL.ERR_CNSTRNT_N_NOTFOUND.log(getCellAddress(caption), i+1, constraintName);
				}
			}
		}
		
		
	}

	/**
	 * creates UserDefinedProperty with value == cellContent and name == captionName
	 * @param designRow
	 * @param mirModel
	 * @param mirElement
	 * @param keyStartsWith
	 */
	protected void createUDP(LinkedHashMap<String,String> designRow, MIRModel mirModel, MIRElement mirElement, String keyStartsWith) {
		MIRPropertyType mirPropertType = null;
        Set<Entry<String,String>> set = designRow.entrySet();
	    for (Entry<String,String> entry : set) {
	    	String key = entry.getKey();
	    	if (!key.startsWith(keyStartsWith)) continue; // if not udp column, then continue
			// The property name comes from the caption cell's text, not from the column key. Line
			// breaks are removed from both the name and the value.
			String headlineValue = Common.getCellValue(this.sheet, captionRow, headline.get(key)).trim().replace("\n","");
			String propertyName  = headlineValue;
			String propertyValue = entry.getValue().trim().replace("\n","");
			if ((propertyName.isEmpty()) || (propertyValue.isEmpty())) continue;
			mirPropertType = MIRUdpLib.fetchPropertyType(mirModel, mirElement.getElementType(), propertyName, (byte) 1, "USER", "", "SQL_VARCHAR", true);
			// get the position of this property type in property type scope
			short position = (short) mirPropertType.getPosition();
			// Position 0 marks a newly created property type. Its position is taken from the key's
			// numeric suffix, for example prefix "UDP" and key "UDP3" give 3. A non-numeric or
			// zero suffix falls back to the current count of property types in the scope.
			if (position == 0) {
				// if it is 0, then it is a new inserted property type object  
				position = 0; 
				try {
					position = Short.parseShort(key.substring(keyStartsWith.length(), key.length()));
				} catch (NumberFormatException e1) {
					position = 0;
				}
				if (position == 0) {
					position = (short) (mirPropertType.getPropertyElementTypeScope().getPropertyTypeCount());
				}
				mirPropertType.setPosition(position); 
			}
			// An existing value is kept, so the first row that sets a property on an element wins.
			if (MIRUdpLib.getPropertyValue(mirPropertType, mirElement) == null) MIRUdpLib.setPropertyValue(mirPropertType, propertyValue, mirElement);
		}
	}
	
	public abstract void importSheet()  throws Exception; 
	
	/**
	 * import data for all Designs of the sheet
	 */
	protected abstract void readRow();
	
	/**
	 * reads the headline of the design, called by the constructor
	 */
	protected abstract void readHeadline(); 

	//*************************** Domain **********************//

	/** 
	 * copies the datatype and all associated derived types into the domain
	 * @param destinationModel
	 * @param sourceType
	 * @return MIRType - copied MIRType
	 */
	protected static MIRType copyDatatypeInModel(MIRModel destinationModel, MIRType sourceType) {
		// If the destination already holds a matching type, that type is reused instead of copied.
		MIRType copiedType = Common.getType(destinationModel, sourceType.getName(), sourceType.getPhysicalName(), sourceType.getElementType());
		if (copiedType != null) return copiedType;
		if (sourceType instanceof MIRDerivedType) {
			MIRDerivedType sourceDerivedType = (MIRDerivedType) sourceType;
			MIRDerivedType copiedDerivedType = (MIRDerivedType) sourceDerivedType.clone();
			MIRConcreteType derivedFromType = sourceDerivedType.getDerivedFromConcreteType();
			// The derived-from chain is copied first by recursion, ending at a base type that
			// getBaseType finds or creates.
			copiedDerivedType.addDerivedFromConcreteType((MIRConcreteType) copyDatatypeInModel(destinationModel, derivedFromType));
			destinationModel.addType(copiedDerivedType);
			return copiedDerivedType;
		} else if (sourceType instanceof MIRBaseType ) {
			return getBaseType(destinationModel, ((MIRBaseType) sourceType).getName());
		}
		return null;
	}
	
	//******************* Multi Model Methods **********************//

	/**
	 * adds a MIRFeature to a MIRFeatureMap
	 * @param featureMap
	 * @param sourceFeature
	 */
	protected void addSourceFeature(MIRFeatureMap featureMap, MIRFeature sourceFeature) {
		// Adding a source feature also registers its classifier on the owning classifier map.
		// Features already present are skipped.
		if ((featureMap != null) && (sourceFeature != null) && !featureMap.containsSourceFeature(sourceFeature)) {
			featureMap.addSourceFeature(sourceFeature);
			addSourceClassifier(featureMap.getClassifierMap(), sourceFeature.getClassifier());
		}
	}

	/**
	 * adds a MIRClassifier to a MIRClassifierMap
	 * @param classifierMap
	 * @param sourceClassifier
	 */
	protected void addSourceClassifier(MIRClassifierMap classifierMap, MIRClassifier sourceClassifier) {
		if ((classifierMap != null) && (sourceClassifier != null) && !classifierMap.containsSourceClassifier(sourceClassifier)) {
			classifierMap.addSourceClassifier(sourceClassifier);
		}
	}

	/**
	 * returns the feature map whose destination is targetFeature, creates it if missing and allowed
	 * @param targetFeature
	 * @param mappingModel       
	 * @param createMissingObject
	 * @return FeatureMap
	 */
	protected static MIRFeatureMap getDestinationOfFeatureMapOfMappingDesign(MIRFeature targetFeature, MIRDiModel mappingModel, boolean createMissingObject) {
		// An existing feature map is returned as is, without checking which mapping model it
		// belongs to.
		MIRFeatureMap featureMap = targetFeature.getDestinationOfFeatureMap();
		if (featureMap != null) return featureMap;
		if (!createMissingObject) return null;
		featureMap = new MIRFeatureMap();
		featureMap.addDestinationFeature(targetFeature);
		MIRClassifier targetClass = targetFeature.getClassifier();
		MIRClassifierMap classifierMap = getDestinationOfClassifierMapMapOfMappingDesign(targetClass, mappingModel, createMissingObject);
		featureMap.addClassifierMap(classifierMap);
		return featureMap;
	}

	/**
	 * returns the first classifier map of the mapping model's sql query, creates it if missing and allowed
	 * @param targetClassifier
	 * @param mappingModel
	 * @param createMissingObject
	 * @return ClassifierMap
	 */
	private static MIRClassifierMap getDestinationOfClassifierMapMapOfMappingDesign(MIRClassifier targetClassifier, MIRDiModel mappingModel, boolean createMissingObject) {
		// Only called after createMissingObject was found true, so getSqlQuery creates the query
		// when it is missing and sqlQuery is not null here.
		MIRSqlQuery sqlQuery = getSqlQuery(mappingModel, createMissingObject);
		MIRClassifierMap classifierMap = null;
		// The first existing classifier map is reused for any target. targetClassifier is only
		// applied when a new map is created.
		if (sqlQuery.getClassifierMapCount() > 0 ) {
			Iterator<MIRClassifierMap> classifierMapIt = sqlQuery.getClassifierMapIterator();
			classifierMap = classifierMapIt.next();
		}
		if ((classifierMap == null) && createMissingObject) {
			classifierMap = new MIRClassifierMap();
			classifierMap.addDestinationClassifier(targetClassifier);
			sqlQuery.addClassifierMap(classifierMap);
		}
		return classifierMap;
	}

	/**
	 * @param mappingModel
	 * @param createMissingObject
	 * @return SqlQuery
	 */
	protected static MIRSqlQuery getSqlQuery(MIRDiModel mappingModel, boolean createMissingObject) {
		MIRSqlQuery sqlQuery = mappingModel.getSqlQuery();
		if ((sqlQuery == null) && createMissingObject) {
			sqlQuery = new MIRSqlQuery();
			sqlQuery.setName("QueryTransformation");
			mappingModel.addTransformation(sqlQuery);
		}
		return sqlQuery;
	}
	
	/**
	 * adds an out query table to a sql query
	 * @param sqlQuery
	 * @param newOutputQueryTable
	 */
	protected static void addOutputQueryTableToSqlQuery(MIRSqlQuery sqlQuery, MIRQueryTable newOutputQueryTable) {
		// A table is added only while the query has no output yet, so later calls never add a
		// second output.
		if ((sqlQuery.getOutputTransformationDataSetCount() == 0) && (newOutputQueryTable != null)) {
			if (!sqlQuery.containsOutputTransformationDataSet(newOutputQueryTable)) {
				sqlQuery.addOutputTransformationDataSet(newOutputQueryTable);
			}
		}
	}
	
	/**
	 * upadtes sqlQuery.inputTransformationDataSets
	 * @param sqlQuery
	 * @param newInputQueryTable
	 */
	protected static void addInputQueryTableToSqlQuery(MIRSqlQuery sqlQuery, MIRQueryTable newInputQueryTable) {
		if ((newInputQueryTable != null) && (!sqlQuery.containsInputTransformationDataSet(newInputQueryTable))) {
			sqlQuery.addInputTransformationDataSet(newInputQueryTable);
		}
	}

	/** 
	 * returns true, if this query table contains a join
	 * @param queryTable
	 */
	protected static boolean containsJoin(MIRQueryTable queryTable) {
		if (queryTable.getLeftOfQueryJoin() != null ||  queryTable.getRightOfQueryJoin() != null) return true;
		else {	
			Iterator<MIRFeature> featureIterator = queryTable.getFeatureIterator();
			while (featureIterator.hasNext()) {
				MIRFeature feature =  featureIterator.next();
				// 334: query join element type
				if ( feature.getElementType() == 334) return true;
			}
		}
		return false;
	}

	/**
	 * returns a base type defined by name
	 * @param model
	 * @param name name of the basetype
	 * @return MIRBaseType
	 */
	protected static MIRBaseType getBaseType(MIRModel model, String name) {
		// Element type 4 is looked up with an empty physical name. A new base type gets its data
		// type and physical name from MIRBaseTypeList.
		MIRBaseType baseType = (MIRBaseType) Common.getType(model, name, "", (short) 4);
		if ( baseType == null) {
			baseType = new MIRBaseType();
			baseType.setName(name);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(name));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(name));
			model.addType(baseType);
		}		
		return baseType;
	}
	
	/** 
	 * returns a MIRDerivedType defiened by dataType
	 * @param dataType
	 * @param mappingModelBuffer
	 * @return MIRType
	 * @throws Exception 
	 */
	protected static MIRType getDataType(String dataType, MIRDiModel mappingModelBuffer) throws Exception {
	    // check that model has data type with name == dataType
	   	MIRType mirType = Common.getType(mappingModelBuffer, dataType, "", (short) 5);
		if (mirType != null) {
			return mirType;
		}

		// Second lookup: a derived type (element type 5) whose physical name matches dataType,
		// ignoring case.
		Iterator<MIRType> typeIterator = mappingModelBuffer.getTypeIterator(); 
		MIRType searchedType = null; 
		while (typeIterator.hasNext()) {
			MIRType currentType = typeIterator.next();
			if (currentType.getElementType() != 5 ) continue;
			if (currentType.getPhysicalName().equalsIgnoreCase(dataType)) {
				searchedType = currentType;
				break;
			} 
		}
		if (searchedType != null) {
			mirType = copyDatatypeInModel(mappingModelBuffer, searchedType);
		}
		if (mirType == null) {
			MIRDerivedType derivedType = new MIRDerivedType();
			derivedType.setName(dataType);
			derivedType.setNativeDataType(dataType);
			// The converter is chosen by the model's native type, so the same dataType can map to
			// different logical names in different models.
			String mirDataTypeName = convertDataTypeName(getDataTypeConverter(mappingModelBuffer.getNativeType()), dataType);
			derivedType.setPhysicalName(mirDataTypeName);
			derivedType.setDataType(mirDataTypeName);
			MIRConcreteType derivedFrom = derivedType.getDerivedFromConcreteType();
			if (derivedFrom == null) {
				MIRBaseType fromBasetype = getBaseType(mappingModelBuffer,MIRBaseTypeList.getLogicalName(mirDataTypeName));
				derivedType.addDerivedFromConcreteType(fromBasetype);
			}
			mappingModelBuffer.addType(derivedType);
			mirType = derivedType;
		}
		return mirType;
	}

	/**
	 * if the schema name is "_no_name_" or "_no_schema_" then return ""
	 * else return the schemaName
	 * @param schemaName
	 * @return schemaname
	 */
	protected String checkSchemaName(String schemaName) {
		// Only these exact, case-sensitive markers are blanked.
		if (schemaName.equals("_no_name_") || schemaName.equals("_no_schema_")) {
			return "";
		}
		return schemaName;
	}

	/**
	 * cuts the table name at the first ":"
	 * @param pfeatureName
	 * @return pfeatureName
	 */
	protected String checkTableName(String pfeatureName) {
		// For example, "ORDERS:1" becomes "ORDERS". A name without ":" is returned unchanged.
		int pos = pfeatureName.indexOf(":");
		if (pos != -1) {
			return pfeatureName.substring(0, pos);			
		}
		return pfeatureName;	
	}

}
