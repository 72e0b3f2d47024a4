package MITI.bridges.Tableau.Import.file;

import MITI.MIRException;
import MITI.bridges.Tableau.Objects.TableauDataSource;
import MITI.bridges.Tableau.Objects.TableauDataSourceClassifier;
import MITI.bridges.Tableau.Objects.TableauDataSourceColumn;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection.TableauExpression;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection.TableauJoinRelation;
import MITI.bridges.Tableau.Objects.TableauDataSourceRelationship;
import MITI.bridges.Tableau.Objects.TableauDataSourceTable;
import MITI.bridges.Tableau.Objects.TableauDataSourceView;
import MITI.bridges.Tableau.Objects.TableauDataStoreTypes;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;
import MITI.bridges.Tableau.Objects.TableauSharedView;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.Tableau.Objects.TableauView;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetColumn;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetFilter;
import MITI.bridges.Tableau.Objects.TableauView.TableauWorksheetUnionFilter;
import MITI.bridges.Tableau.Objects.TableauWorkbook;
import MITI.bridges.Tableau.Objects.TableauWorkbookDashboard;
import MITI.bridges.Tableau.Objects.TableauWorkbookDatasourceReader;
import MITI.bridges.Tableau.Objects.TableauWorkbookWorksheet;
import MITI.bridges.Tableau.Objects.TableauWorkbooksSaxHandler;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.bridgelib.parsers.DimensionalParser;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionClassifier;
import MITI.sdk.MIRConnectionFeature;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDimensionType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.MIR_Object;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class MIRTableauImport extends JavaBridge implements ModelImport, ModelTest {

	static final String CALCULATIONS = "Calculations";
	static final String PARAMETERS = "Parameters";
	private static final String DATA_SOURCE_CONTAINER_NAME = "Data Source";
	private static final String PUBLISHED_DATA_SOURCE_CONTAINER_NAME = "Published Data Source";
	private static final String REPORT_CONTAINER_NAME = "Report";

	/**
	 * Defines elements used for tableau objects recognition and relationship between 
	 * tableau type and MIR type.
	 */
	public enum TableauInputType {
		/** Non-recognized type */
		UNDEFINED("", ""),
		/** Tableau workbook */
		Workbook(".twb", "Workbook"),
		/** Tableau workbook package */
		WorkbookPackage(".twbx", "Workbook"),
		/** Tableau datasource */
		Datasource(".tds", "Datasource"),
		/** Tableau datasource package */
		DatasourcePackage(".tdsx", "Datasource Package");

		private final String _extension;
		private final String _name;
		private static Map<String, TableauInputType> extensionsIndex = new HashMap<String, TableauInputType>();
		static {
			// The index is filled once per class load from all constants.
			for (TableauInputType type : TableauInputType.class.getEnumConstants()){
				extensionsIndex.put(type.getExtension(), type);
			}
		}

		private TableauInputType(String extension, String name) {
			this._extension = extension;
			this._name = name;
		}

		/**
		 * @return File extension of TableauInputType object
		 */
		public String getExtension() {
			return this._extension;
		};

		/**
		 * @return Name (MIR type) of TableauInputType object.
		 */
		public String getName() {
			return this._name;
		}

		/**
		 * Simplified version of method that returns - for given file extension - associated TableauInputType
		 * If file extension is not found UNDEFINED object is retured.
		 * @param extension file extension for which the object is to be found.
		 * @return TableauInputType associated with supplied file extension.
		 */
		public static TableauInputType getTypeByFileExtension(String extension){
			// Unknown extensions map to UNDEFINED rather than null.
			TableauInputType type = extensionsIndex.get(extension);
			if (type == null) type = TableauInputType.UNDEFINED;
			return type;
		}
	}


	/**
	 * This class is used to store single Tableau calculation and corresponding parts of SQL
	 * expression. This object is used mainly for storing join expressions as MIRTableauImport.createJoin()
	 * method creates corresponding MIRJoin objects from these phrases.
	 */
	static class TableauJoinExpressionPhrase{
		/**
		 * Holds one comparison of a Tableau join. Note that the constructor's first argument lands
		 * in rightOperand.
		 */
		public final MIRFeature rightOperand;
		public final MIRFeature leftOperand;
		public final String expressionOperator;
		/**
		 * Basic constructor of this class object.
		 * @param rightOperand right side of join expression
		 * @param leftOperand left side of join expression
		 * @param expressionOperator operator used in join expression
		 */
		public TableauJoinExpressionPhrase(MIRFeature rightOperand, MIRFeature leftOperand, String expressionOperator) {
			super();
			this.rightOperand = rightOperand;
			this.leftOperand = leftOperand;
			this.expressionOperator = expressionOperator;
		}

		/**
		 * Static method used for joining operation creation.<br>
		 * @param leftOperand left side of join expression.
		 * @param rightOperand right side of join expression
		 * @param expressionOperator operator used in join expression
		 * @return String that contains left(table + column), operator, right(table + column)
		 */
		public static String getStrJoinOperation(MIRFeature leftOperand, MIRFeature rightOperand, String expressionOperator){
			// Builds text such as Orders.Id = Items.OrderId, using physical names where set and
			// names otherwise. An operand without a classifier gets no prefix, and a null operand
			// yields an empty string.
			if (leftOperand == null || rightOperand == null) return "";
			MIRClassifier rightNamespace = leftOperand.getClassifier();
			String leftPrefix = rightNamespace==null ? "" : getPhysicalNameOrName(rightNamespace) + ".";
			MIRClassifier leftNamespace = rightOperand.getClassifier();
			String rightPrefix = leftNamespace==null ? "" : getPhysicalNameOrName(rightOperand.getClassifier()) + ".";
			expressionOperator = " " + expressionOperator + " ";
			return leftPrefix + getPhysicalNameOrName(leftOperand) + expressionOperator + rightPrefix + getPhysicalNameOrName(rightOperand);
		}

		@Override
		public String toString(){
			// The arguments are swapped because the fields hold the operands in reverse. This
			// prints them in the order of the Tableau expression.
			return getStrJoinOperation(rightOperand, leftOperand, expressionOperator);
		}
	}

	/**
	 * Encapsulates search for particular classifier type in subtree and 
	 * stores the found objects of this type. Uses Preorder traversal scheme,
	 * subtrees of found objects are not searched.
	 */
	static class ClassifierSearcher implements MIR_Object.MIRTraversalOperation {
		private final short _elementType;
		private List<MIRClassifier> _result = new ArrayList<MIRClassifier>();
		public ClassifierSearcher(short elementType) {
			this._elementType = elementType;
		}

		/* 
		 * If object's element type matches searched classifier type
		 * adds this object into _result list
		 * @return false so no further search through subtree is performed
		 */
		@Override
		public boolean traverse(MIRObject object) throws MIRException {
			// Matching objects are collected and their subtrees skipped by returning false. Other
			// objects are descended into.
			if (object.isInstanceOf(_elementType)) {
				MIRClassifier clf = (MIRClassifier)object;
				_result.add(clf);
				return false;
			}
			return true;
		}
		public void pre_process(MIRObject reference, boolean isFollowOwnedRelationships) throws MIRException{
		}
		public void post_process(MIRObject reference) throws MIRException {
		}
		public List<MIRClassifier> getResult() {
			return this._result;
		}

	}
	
	/******************************************************************************
	 * MODULE VARIABLES                                                         *
	 ******************************************************************************/
	
	private Map<String, MIRDerivedType> dTypes = new HashMap<String, MIRDerivedType>();
	private Map<TableauDataStoreTypes, MIRDataTypeConverter> mirTypeConverters = new HashMap<TableauDataStoreTypes, MIRDataTypeConverter>();
	private TableauInputType _currentInputType;
	
	/** Name of data source file */
	private String bo_dataSourceFileName;

	/** Index of all physical tables, by datasource name and table physical name */
	Map<String, Map<String, MIRClassifier>> physicalTablesIndex = new HashMap<String, Map<String, MIRClassifier>>();
	/** Index of all dimensional columns (features of dimensions) by datasource name and column physical name */
	Map<String, Map<String, MIRFeature>> dimensionalColumnsIndex = new HashMap<String, Map<String, MIRFeature>>();
	/** Index of all dimensional ambiguous columns (features of dimension) by datasource name and column physical/external name */
	Map<String, Map<String, MIRFeature>> ambiguousColumnsIndex = new HashMap<String, Map<String, MIRFeature>>();

	/******************************************************************************
	 * MODULE METHODS                                                           *
	 ******************************************************************************/
	
	@Override
	public MIRStoreModel run(BridgeOptions bo) throws MIRException {
		decodeOptions(bo);
		_currentInputType = getTableauInputType(bo_dataSourceFileName);
		TableauWorkbook workbook = parse();
		return importWorkbook(workbook);
	}

	/**
	 * Decodes options and tests if the type of the input file is supported.
	 *
	 * @return true if the input file type is supported, false otherwise
	 * @throws MIRException if the options cannot be decoded
	 */
	@Override
	public boolean test(BridgeOptions bo) throws MIRException {
		decodeOptions(bo);
		_currentInputType = getTableauInputType(bo_dataSourceFileName);
		File fileToParse = new File(bo_dataSourceFileName);
		// Files without a supported extension are logged and rejected without being opened.
		if ((_currentInputType != TableauInputType.DatasourcePackage) && (_currentInputType != TableauInputType.WorkbookPackage) && (_currentInputType != TableauInputType.Datasource) && (_currentInputType != TableauInputType.Workbook)) {
			MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.log(fileToParse.getName());
			return false;
		}
		return true;
	}


	public TableauWorkbook parse(String bo_dataSourceFileName) throws MIRException {
		// Sets the file and input type the same way run() does, so later importWorkbook calls see
		// this file's type.
		this.bo_dataSourceFileName = bo_dataSourceFileName;
		this._currentInputType = getTableauInputType(this.bo_dataSourceFileName);
		return parse();
	}


	public MIRStoreModel importWorkbook(TableauWorkbook workbook) throws MIRException {
		MIRStoreModel model = createModel();

		// Order matters. Physical import fills physicalTablesIndex and part of
		// dimensionalColumnsIndex, dimensional import reads and completes them, and report import
		// resolves worksheet columns through dimensionalColumnsIndex and ambiguousColumnsIndex.
		importPhysicalObjects(model, workbook);
		importDimensionalObjects(model, workbook);
		// Only workbook inputs have worksheets and dashboards to import.
		if ((_currentInputType == TableauInputType.Workbook) || (_currentInputType == TableauInputType.WorkbookPackage))
			importLogicalObjects(model, workbook);

		postProcessModel(model);

		return model;
	}

	/**
	 * Parses the given input file and returns all published datasources from that file
	 * as list of results (parsed datasource xmls).
	 * 
	 * @param inputFile path to the workbook or datasource file
	 * @return List of parsed datasources
	 * @throws MIRException
	 */
	public static List<String> parsePublishedDatasources(String inputFile) throws MIRException {
		// initialization
		List<String> result = null;
		TableauInputType tiType = getTableauInputType(inputFile);
		File fileToParse = new File(inputFile);
		MBI_TABLEAU.DBG_PROCESSING_FILE.log(fileToParse.getName());
		if ((tiType == TableauInputType.DatasourcePackage) || (tiType == TableauInputType.WorkbookPackage)){
			TableauWorkbookDatasourceReader workbookDatasourceReader = new TableauWorkbookDatasourceReader();
			unpackAndParseTableuaWorkbookFromPackage(fileToParse, workbookDatasourceReader);
			result = workbookDatasourceReader.getResults();
		} else if ((tiType == TableauInputType.Datasource) || (tiType == TableauInputType.Workbook)){
			TableauWorkbookDatasourceReader workbookDatasourceReader = new TableauWorkbookDatasourceReader();
			parseXmlWorkbook(fileToParse, workbookDatasourceReader);
			result = workbookDatasourceReader.getResults();
		} else {
			throw new MIRException(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getMessage(fileToParse.getName()));
		}

		return result;
	}
	
	/********* INTERNAL METHODS **************************************/
	
	private TableauWorkbook parse() throws MIRException {
		TableauWorkbook result = null;
		File fileToParse = new File(bo_dataSourceFileName);
		MBI_TABLEAU.STS_PARSING_FILE.log(fileToParse.getName());
		if ((_currentInputType == TableauInputType.DatasourcePackage) || (_currentInputType == TableauInputType.WorkbookPackage)){
			TableauWorkbooksSaxHandler tableauWorkbookHandler = new TableauWorkbooksSaxHandler();
			unpackAndParseTableuaWorkbookFromPackage(fileToParse, tableauWorkbookHandler);
			result = tableauWorkbookHandler.getResults();
		} else if ((_currentInputType == TableauInputType.Datasource) || (_currentInputType == TableauInputType.Workbook)){
			TableauWorkbooksSaxHandler tableauWorkbookHandler = new TableauWorkbooksSaxHandler();
			parseXmlWorkbook(fileToParse, tableauWorkbookHandler);
			result = tableauWorkbookHandler.getResults();
		} else {
			throw new MIRException(MBI_TABLEAU.ERR_UNSUPPORTED_FILE_TYPE.getMessage(fileToParse.getName()));
		}
		return result;
	}

	/**
	 * Creates (initialize) new Tableau model store object with basic setup in it.
	 * @return instance of MIRStoreModel
	 */
	private MIRStoreModel createModel() {
		// initialize
		String modelName = TableauUtil.getFileName(bo_dataSourceFileName);
		MIRStoreModel mirStoreModel = new MIRStoreModel();
		MIRMetadataOrigin mirMetaOrigin = generateMetadataOrigin();
		mirMetaOrigin.setEncoding("UTF-8");
		mirStoreModel.addMetadataOrigin(mirMetaOrigin);
		mirStoreModel.setName(modelName);

		// Setup basic attributes depending on type od input file and overrides
		// default metadata model origin setting based on model type
		mirStoreModel.setSystemType("TABLEAU");
		// Datasource inputs get store type 1, native type "Data Source" and the datasource
		// profile. Everything else gets store type 4 and the workbook profile. Store type 1 is
		// what later code tests for datasource models.
		mirStoreModel.setNativeType(_currentInputType.getName());
		if ((_currentInputType ==  TableauInputType.Datasource) || (_currentInputType == TableauInputType.DatasourcePackage)){
			mirStoreModel.setStoreType((byte) 1);
			mirStoreModel.setNativeType(DATA_SOURCE_CONTAINER_NAME);
			mirMetaOrigin.setProfileId(ProfileIds.TABLEAU__DATASOURCE);
		} else {
			mirStoreModel.setStoreType((byte) 4);
			mirMetaOrigin.setProfileId(ProfileIds.TABLEAU__WORKBOOK);
		}
		return mirStoreModel;
	}

	/**
	 * This method finishes model by executing several operations to have whole model in valid state<br>
	 * Currently performed actions are:
	 * <ol>
	 * 	<li>factorization of types is performed</li>
	 * 	<li>parameter dimensions are parsed</li>
	 * 	<li>calculations are parsed; for datasources empty dimensions are deleted, for workbooks
	 *  unused calculation columns and empty classifiers are deleted.</li>
	 *  <li>Empty datasource design packages are deleted.</li>
	 *  <li>If package is connection package and it is empty, the package is deleted.</li>
	 *  <li>Empty connection stores are deleted.</li>
	 * </ol>
	 * @param handledModel MIRStoreModel that is to be finished.
	 * @throws MIRException
	 */
	private void postProcessModel(MIRStoreModel handledModel) throws MIRException {
		// factorize types after model import
		MIRTypeLib.factorizeTypes(handledModel);
		// stage 1: parse dimensions
		processDimensions(handledModel);
		// stage 2: process calculations
		MIRDesignPackage parametersPackage = handledModel.getDesignPackage(PARAMETERS);
		// Only workbooks have reports, so unused calculations are removed only there. Datasource
		// models keep every calculation and drop only featureless dimensions.
		if((_currentInputType == TableauInputType.Workbook) || (_currentInputType == TableauInputType.WorkbookPackage)){
			// Collects the classifiers to clean up. Filters are parsed before the cleanup so that
			// features referenced only from filter formulas are already linked by feature maps
			// when isFeatureInReport walks them.
			Collection<MIRClassifier> processedClassifiers = new ArrayList<MIRClassifier>();
			@SuppressWarnings("unchecked") //rough iterator does note return native type
			Iterator<MIRDesignPackage> it = handledModel.getDesignPackages().iterator();
			// parse calculations
			while (it.hasNext()){
				MIRDesignPackage designPackage = (MIRDesignPackage)it.next();
				if (!isDatasourcePackage(designPackage)) {
					continue;
				}
				processCalculations(designPackage, parametersPackage, handledModel);
				for (MIRNamespaceElement nmsElement : designPackage.getNamespaceElements()){
					// select only dimensions
					if (nmsElement.getElementType() != 87) continue;
					processedClassifiers.add((MIRClassifier)nmsElement);
				}
			}
			
			// stage 3: process filters
			processFilters(handledModel);
			
			// stage 4: perform cleanup
			cleanupClassifiers(processedClassifiers);
			// Must run after cleanupClassifiers. Deleting unused features can leave a type 0
			// dimension without any measure, and such a dimension is switched to type 2 here.
			recomputeDimensionalTypes(processedClassifiers);

			// stage 5: cleanup connection classifiers
			processedClassifiers.clear();
			// Connection classifiers, and elements of types 87 and 13 inside connection packages,
			// go through the same unused-feature cleanup.
			for (@SuppressWarnings("unchecked") Iterator<MIRStoreConnection> iter = handledModel.getStoreConnections().iterator(); iter.hasNext();) {
				MIRStoreConnection storeConnection = iter.next();
				@SuppressWarnings("unchecked") Iterator<MIRConnectionClassifier> iter2 = storeConnection.getConnectionClassifiers().iterator();
				while (iter2.hasNext()) {
					processedClassifiers.add((MIRClassifier)iter2.next());
				}
				@SuppressWarnings("unchecked") Iterator<MIRConnectionPackage> iter3 = storeConnection.getConnectionPackages().iterator();
				while (iter3.hasNext()) {
					MIRConnectionPackage connectionPackage = iter3.next();
					for (MIRNamespaceElement nmsElement : connectionPackage.getNamespaceElements()){
						if ((nmsElement.getElementType() != 87) &&
								(nmsElement.getElementType() != 13)) continue;
						processedClassifiers.add((MIRClassifier)nmsElement);
					}
					
				}
			}
			cleanupClassifiers(processedClassifiers);
		} else {
			// Datasource models: calculations of every data package are parsed, then dimensions
			// left without features are deleted.
			Collection<? extends MIRPackage> dataPackages = handledModel.getDataPackages();
			// parse calculations
			for (MIRPackage dataPackage : dataPackages){
				processCalculations(dataPackage, parametersPackage, handledModel);
			}
			// remove dimensions without any features
			for (MIRPackage dataPackage : dataPackages){
				// Elements are collected first and deleted afterwards so the namespace is not
				// changed while it is being iterated.
				Set<MIRNamespaceElement> emptyDimensions = new TreeSet<MIRNamespaceElement>();
				for (MIRNamespaceElement nmsElement : dataPackage.getNamespaceElements()){
					if (nmsElement.getElementType() == 87 && ((MIRClassifier)nmsElement).getFeatureCount() == 0) {
						emptyDimensions.add(nmsElement);
					}
				}
				for (MIRNamespaceElement nmsElement : emptyDimensions){
					nmsElement.delete();
				}
			}
		}
		
		// stage 7: remove design packages without any classifiers (except for reports)
		cleanupDesignPackages(handledModel);
		
		// now remove empty connection packages
		Collection<MIRStoreConnection> connectionStores = handledModel.getStoreConnections();
		// Connection packages left empty after the cleanups are removed from their store
		// connection and then deleted.
		Collection<MIRConnectionPackage> connPackagesToDelete = new ArrayList<MIRConnectionPackage>();
		// Runs after cleanupDesignPackages and before cleanupConnectionStores, because removing
		// packages here can leave a store connection empty.
		for(Iterator<MIRStoreConnection> iterConnStores = connectionStores.iterator(); iterConnStores.hasNext();){
			Collection<MIRConnectionPackage> connPackages = ((MIRStoreConnection)iterConnStores.next()).getConnectionPackages();
			for(Iterator<MIRConnectionPackage> iterConnPacks = connPackages.iterator(); iterConnPacks.hasNext();){
				// get one connection package and get all its namespace elements
				MIRConnectionPackage connPackage = iterConnPacks.next();
				if (connPackage == null) continue;
				int connPackageItemCount = connPackage.getNamespaceElementCount();
				if (connPackageItemCount == 0){
					// no namespaces in this namespace - adding this namespace to list of
					// namespaces that are to be deleted
					connPackagesToDelete.add(connPackage);
				}
			}
		}
		for (MIRConnectionPackage connPack : connPackagesToDelete){
			connPack.removeStoreConnection();
			connPack.delete();
		}
		
		// stage 9: remove connection store objects without any connection classifiers and connection packages
		cleanupConnectionStores(handledModel);
	}


	/**
	 * For each normal dimension from <code>classifiers</code> this method
	 * changes dimension type from NORMAL to ATTRIBUTE in case it doesn't contain any measures.
	 * @param classifiers
	 */
	private void recomputeDimensionalTypes(Collection<MIRClassifier> classifiers) {
    	// Only type 0 dimensions that have features are checked. Those without any element of type
    	// 97 become type 2 and get the matching native type.
    	for (MIRClassifier classifier : classifiers){
    		if (!(classifier instanceof MIRDimension)) continue;
    		if (((MIRDimension)classifier).getType() != 0) continue;
    		if (classifier.getFeatureCount() == 0) continue;
    		
    		SortedSet<MIRFeature> features = classifier.getFeatures();
    		boolean isEmptyDimension = true;
    		for (MIRFeature feature : features){
    			// measure found
    			if (feature.getElementType() == 97) {
    				isEmptyDimension = false;
    				break;
    			}
    		}
    		if (isEmptyDimension){
    			((MIRDimension)classifier).setType((byte) 2);
    			((MIRDimension)classifier).setNativeType(MIRDimensionType.toString((byte) 2));
    		}
    	}
	}

	/**
	 * This method parses the formulas of the calculation fields of the given package.
	 * @param designPkg package containing the calculations
	 * @param parametersPkg package with parameters, may be null
	 * @param mirStoreModel handled model
	 */
	private void processCalculations(MIRPackage designPkg, //
			MIRPackage parametersPkg, MIRStoreModel mirStoreModel) throws MIRException {
		MIRNamespaceElement calculationsElement = (MIRNamespaceElement) designPkg.getNamespaceElement(CALCULATIONS);
		
    	if (calculationsElement == null) return;
		MIRClassifier calculationsContainer = (MIRClassifier)calculationsElement;
		Parser sqlParser = new Parser(MIRLogger.getLogger(), mirStoreModel);
		sqlParser.setDataSource(designPkg);
		// add parameters if any
		if (parametersPkg != null) {
			sqlParser.addDataSource(parametersPkg);
		}
		for (MIRFeature feature : calculationsContainer.getFeatures()) {
			sqlParser.parse(feature.getDestinationOfFeatureMap());
    		sqlParser.complete();
		}
	}

	/**
	 * This method parses the formulas of report filters which have no source features yet.
	 * @param mirStoreModel handled model
	 */
	private void processFilters(MIRStoreModel mirStoreModel) throws MIRException {
    	MIRDesignPackage reportPackage = (MIRDesignPackage)mirStoreModel.getDesignPackage(REPORT_CONTAINER_NAME);
    	if (reportPackage == null) return;
		Parser sqlParser = new Parser(MIRLogger.getLogger(), mirStoreModel);
    	if ( mirStoreModel.getDesignPackages().size() > 0 ) {
    		@SuppressWarnings("unchecked") //rough iterator returns object
			Iterator<MIRDesignPackage> it = mirStoreModel.getDesignPackages().iterator();
    		while (it.hasNext()){
    			MIRDesignPackage designPackage = it.next();
    			if (!isDatasourcePackage(designPackage))continue;
    			sqlParser.addDataSource(designPackage);
    		}
    	}
    	for (MIRNamespaceElement nsElement : reportPackage.getNamespaceElements()){
    		// select only reports
    		if (nsElement.getElementType() != 119) continue;
    		MIRReport report = (MIRReport)nsElement;
    		for (MIRClassifier classifier : report.getClassifiers()){
    			// select only filters
    			if (classifier.getElementType() != 89) continue;
        		for (MIRFeature feature : classifier.getFeatures()) {
                	MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
                	if (featureMap == null || featureMap.getSourceFeatureCount() != 0) continue;
        			sqlParser.parse(featureMap);
            		sqlParser.complete();
        		}
    		}
    	}
	}

	private boolean isDatasourcePackage(MIRDesignPackage designPackage) {
		return designPackage.getNativeType().equals(DATA_SOURCE_CONTAINER_NAME) ||
				designPackage.getNativeType().equals(PUBLISHED_DATA_SOURCE_CONTAINER_NAME);
	}

	/**
	 * Deletes every feature that isFeatureInReport rejects, together with the feature map whose
	 * destination it is. Classifiers left with no features are deleted afterwards. Deletion
	 * happens after iteration so the feature sets are not modified while being walked.
	 */
	private void cleanupClassifiers(Collection<MIRClassifier> processedClassifiers) {
		Collection<MIRClassifier> classifiersToRemove = new ArrayList<MIRClassifier>();
		for (MIRClassifier classifier : processedClassifiers){
    		// Delete all unused calculation fields
			Collection<MIRObject> fieldsToRemove = new ArrayList<MIRObject>();
			for (MIRFeature feature : classifier.getFeatures()) {
				if (isFeatureInReport(feature)) continue;
				fieldsToRemove.add(feature);
				MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
				if (featureMap == null) continue;
				feature.removeDestinationOfFeatureMap(featureMap);
				fieldsToRemove.add(featureMap);
        	}
        	// remove unused fields
			for (MIRObject mirObject : fieldsToRemove)
				mirObject.delete();
			// remember empty classifiers for deletion
			if (classifier.getFeatureCount() ==0){
				classifiersToRemove.add(classifier);
			}
    	}
    	// remove empty classifiers
		for (MIRObject mirObject : classifiersToRemove)
			mirObject.delete();
	}


	private void cleanupDesignPackages(MIRStoreModel mirStoreModel) {
		Collection<MIRDesignPackage> designPackages = mirStoreModel.getDesignPackages();
		Collection<MIRDesignPackage> packageToRemove= new ArrayList<MIRDesignPackage>();
		for (MIRDesignPackage designPackage : designPackages){
    		if (!isDatasourcePackage(designPackage)) continue;
    		if (designPackage.getNamespaceElementCount() != 0) continue;
    		packageToRemove.add(designPackage);
    	}
		for (MIRObject mirObject : packageToRemove)
			mirObject.delete();
	}


	private void cleanupConnectionStores(MIRStoreModel mirStoreModel) {
		Collection<MIRStoreConnection> storeConnections = mirStoreModel.getStoreConnections();
		Collection<MIRStoreConnection> storesToRemove = new ArrayList<MIRStoreConnection>();
		for (MIRStoreConnection storeConnection : storeConnections){
			int connClassifiers = storeConnection.getConnectionClassifierCount();
			int connPackages = storeConnection.getConnectionPackageCount();
			if (connClassifiers + connPackages == 0){
				storesToRemove.add(storeConnection);
			}
		}
		for (MIRObject mirObject : storesToRemove)
			mirObject.delete();
	}

	/**
	 * The method checks whether feature is used in report by matching source features
	 * returning true if has report field or not false otherwise
	 * @param feature
	 * @return
	 */
	private boolean isFeatureInReport(MIRFeature feature) {
		// A feature counts as used if it has a report field, is of element type 84, or feeds,
		// through a source or control feature map, some feature that is itself used. The check is
		// recursive along those maps.
		if (feature == null) return false;
		if (feature.getReportFieldCount() != 0 || feature.getElementType() == 84) return true;
		
		for (MIRFeatureMap sourceOfFeatureMap : (SortedSet<MIRFeatureMap>) feature.getSourceOfFeatureMaps()) {
			MIRFeature destFeature = sourceOfFeatureMap.getDestinationFeature();
			if (isFeatureInReport(destFeature)) return true;
		}
		Collection<MIRFeatureMap> controlOfFeatureMaps = feature.getControlOfFeatureMaps();
		for (MIRFeatureMap controlOfFeatureMap : controlOfFeatureMaps) {
			MIRFeature destFeature = controlOfFeatureMap.getDestinationFeature();
			if (isFeatureInReport(destFeature)) return true;
		}
		return false;
	}


	private void processDimensions(MIRStoreModel mirStoreModel) throws MIRException {
		Set<MIRDimension> dimensions;
    	ObjectCollector collector = new ObjectCollector(
    			new short[] { 87 });
    	mirStoreModel.depthTraversal(collector);
	    dimensions = collector.getObjects();
	    if (dimensions.size() > 0) MBI_TABLEAU.DBG_PARSING_DIMENSIONS.log(mirStoreModel.getName());
	    MIRDesignPackage parameters = mirStoreModel.getDesignPackage(PARAMETERS);
		Pattern parameterPattern = Pattern.compile("<\\[" + PARAMETERS + "\\]\\.\\[([^\\]]*)\\]>");
    	for (MIRDimension dimension : dimensions){
			boolean okToPostProcess = true;
    		// Only dimensions built from Tableau views are given type 3 in importPhysicalObjects,
    		// and only those carry SQL to parse here.
    		if (dimension.getType() == 3) {
    			int asize = 16;
    			int bsize = 0;
    			MIRClassifierMap cmap = dimension.getDestinationOfClassifierMap();
    			// Parameter references are rewritten into a quoted two-part name before
    			// DimensionalParser sees the SQL, with the Parameters package passed in alongside.
    			// Example: <[Parameters].[Top N]> becomes "Parameters"."Top N".
    			cmap.setOperation(parameterPattern.matcher(cmap.getOperation()).replaceAll("\"" + PARAMETERS
    					+ "\".\"$1\""));
    			// The result decides whether native ids are assigned below.
    			okToPostProcess = DimensionalParser.processDimension(MIRLogger.getLogger(), mirStoreModel, dimension, asize, bsize, parameters);
				// The view dimension was imported into the connection's default package during
				// physical import. That import is dropped once the SQL has been parsed.
				dimension.removeImportedByPackages();
    		}
    		// Native ids are only assigned for datasource models, and only when dimension parsing
    		// did not report failure. Example: package physical name sales and feature Region give
    		// [sales].[Region].
    		if (_currentInputType == TableauInputType.Workbook || _currentInputType == TableauInputType.WorkbookPackage || !okToPostProcess) continue;
    		for (MIRFeature feature : dimension.getFeatures()){
    			feature.setNativeId("[" + MIRBridgeLib.getPhysicalName(dimension.getDataPackage()) + "].["
    					+ MIRBridgeLib.getPhysicalName(feature) + "]");
    		}
    	}
	} // END: void processDimensions(...)

	public static TableauInputType getTableauInputType(String fileName){
		// The extension runs from the last dot, so "a.b.twbx" gives ".twbx". Lookup is exact and
		// case-sensitive: ".TWB" is not recognised, and a name without a dot is UNDEFINED.
		int propsX = fileName.lastIndexOf('.');
		if (propsX == -1) return TableauInputType.UNDEFINED;
		return TableauInputType.getTypeByFileExtension(fileName.substring(propsX));
	}

	/**
	 * Decodes bridge options got from parameter and loads bridge options
	 * @param bo BridgeOptions
	 * @throws MIRException
	 */
	private void decodeOptions(BridgeOptions bo) throws MIRException {
		// getting path of the input file
		bo_dataSourceFileName = bo.getValue(MBI_TABLEAU.BP_DATA_PATH, false);

	}

	/******************* PARSING METHODS  **********************************/

	/**
	 * Parses the given workbook or datasource file with the given handler.
	 * @param resourceInputStream file to parse
	 * @param handler
	 * @throws MIRException
	 */
	private static <T> void parseXmlWorkbook(File resourceInputStream, TableauServerHandlerBase<T> handler) throws MIRException {
		FileInputStream fis = null;
		try {
			// The stream is closed on every path, and a close failure is reported as MIRException.
			fis = new FileInputStream(resourceInputStream);
			parseXmlWorkbook(fis, handler);
		} catch (FileNotFoundException e) {
			throw new MIRException(e);
		}
		finally{
			try{
				if(fis!=null)
					fis.close();
			}
			catch (IOException ioe) {
				throw new MIRException(ioe);
			}
		}
	}

	private static <T> void parseXmlWorkbook(InputStream input, TableauServerHandlerBase<T> handler) throws MIRException {
		// Parse and save to model
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// external entities and DTDs are not needed for workbook files
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			SAXErrorHandler errHndlr = new SAXErrorHandler(MIRLogger.getLogger());
			parser.getXMLReader().setErrorHandler(errHndlr);
			parser.parse(input, handler);
		} catch (IOException e) {
			throw new MIRException(e);
		} catch (ParserConfigurationException e) {
			throw new MIRException(e);
		} catch (SAXException e) {
			// A MIRException raised inside the handler is unwrapped so callers receive it
			// unchanged.
			if (e.getException() instanceof MIRException){
				throw (MIRException)e.getException();
			}
			throw new MIRException(e);
		}
	}

	/********************** IMPORT METHODS ***************************/

	/**
	 * this method import physical objects -create connection, classifiers and columns
	 * @param handledModel
	 * @param workbook
	 * @throws MIRException
	 */
	private void importPhysicalObjects(MIRStoreModel handledModel,
			TableauWorkbook workbook) throws MIRException {
		// Persist all entities found in previous run
		Collection<TableauDataSource> datasources = workbook.getDatasources();
		MIRDataTypeConverter converter = getTypeConverter(TableauDataStoreTypes.Tableau);
		for (TableauDataSource datasource : datasources) {
			TableauDataSourceConnection tableauConn = datasource.getConnection();
			if (tableauConn == null) {
				// datasources without connection have no physical objects
				continue;
			}
			// this index is (in this cycle iteration) used to store all physical tables related to this datasource
			// so that final datasource handler can track its real physical table dependencies
			Map<String, MIRClassifier> physicalTablesIndexPerDS = new HashMap<String, MIRClassifier>();
			// Registered before any table is processed; importDimensionalObjects reads this
			// per-datasource map by datasource name.
			physicalTablesIndex.put(datasource.getName(), physicalTablesIndexPerDS);
			TableauDataStoreTypes tdsType = TableauDataStoreTypes.getValueFromTableauId(tableauConn.getConnectionClass());
			// Tableau Server connections are handled as proxies only for workbook inputs.
			// Datasource inputs always use the file or relational processor.
			boolean useProxyConnectionHandling = false;
			// Tableau Server connections of workbooks are handled as proxy connections
			if ((_currentInputType == TableauInputType.Workbook || _currentInputType == TableauInputType.WorkbookPackage) && 
					(tdsType == TableauDataStoreTypes.TableauServer)){
				useProxyConnectionHandling = true;
			}
			ConnectionProcessor connProc;
			if (useProxyConnectionHandling){
				connProc = new ConnectionProcessor.ProxyConnectionProcessor(handledModel, datasource, converter);
			} else if (isExcel(tdsType)){
				connProc = new ConnectionProcessor.FileConnectionProcessor(handledModel, datasource, converter);
			} else {
				connProc = new ConnectionProcessor.RelationalConnectionProcessor(handledModel, datasource, converter);
			}
			MIRStoreConnection mirConn = connProc.getOrCreateConnection();
			
			// datasource prefix is added further in order to be able to distinguish among features of several
			// different classifiers from two different datasources that are representing the same
			// single logical entity
			String dsPackName = TableauUtil.putIntoSquareBrackets(datasource.getPhysicalName());
			
			// iterate over all tableau tables for given datasource and create corresponding objects
			for (TableauDataSourceTable tdsTable : datasource.getTables()) {
				// Each table is filled twice: first with its own columns, then with the
				// datasource's ambiguous columns. Columns already present by physical name are
				// skipped in both passes.
				MIRClassifier classifier = connProc.getOrCreateClassifier(tdsTable);
				// ------- Create physical columns of newly created classifier -------
				importPhysicalColumns(handledModel, converter,
						useProxyConnectionHandling, dsPackName, classifier,
						tdsTable.getColumnsIterator());
				// ambiguous columns are added to the classifier as well
				List<MIRFeature> newFeatures = importPhysicalColumns(handledModel, converter,
						useProxyConnectionHandling, dsPackName, classifier,
						datasource.getAmbiguousColumns().iterator());
				// The lineage option is set only on ambiguous columns that were actually added to
				// this table.
				for (MIRFeature feature : newFeatures){
					feature.setLineageOption(1);
				}
				// if create table doesn't have any columns - it can't be used for any dimension in the end
				// it is senseless to save it
				if (classifier.getFeatureCount() == 0) continue;
				// register top-level classifiers with the connection
				if ((classifier.getNamespace() == null) && (mirConn.getConnectionClassifier(classifier.getName()) == null)){
					// Only classifiers without a namespace are registered directly with the
					// connection. A name already registered is not added again.
					mirConn.addConnectionClassifier((MIRConnectionClassifier)classifier);
				}
				// Tables left without features are not indexed, so no dimension later takes them
				// as a source.
				physicalTablesIndexPerDS.put(tdsTable.getName(), classifier);
			}

			// Create dimensional objects that were derived directly from physical objects
			// Create dimensions in different packages, than the package, where columns are imported from
			Map<String, MIRFeature> dimFeatures = dimensionalColumnsIndex.get(datasource.getName());
			if (dimFeatures == null) {
				dimFeatures = new HashMap<String, MIRFeature>();
				dimensionalColumnsIndex.put(datasource.getName(), dimFeatures);
			}
			for (TableauDataSourceView view : datasource.getViews()) {
				MIRPackage dPack = getDatasourcePackage(handledModel, datasource);
				
				// create dimension object with same name as the name of classifier
				MIRDimension dimension = new MIRDimension();
				dimension.setName(view.getName());
				dimension.setPhysicalName(view.getName());
				// Type 3 marks view dimensions for SQL parsing in processDimensions.
				setType(dimension, (byte) 3);				
				dPack.addNamespaceElementUniqueName(dimension);
				MIRClassifierMap cmap = getClassifierMap(dimension);
				cmap.setOperation(view.getSql());
				// ---------- Deal with dimension columns ------------------
				for (TableauDataSourceColumn column : view.getColumns()){
					MIRFeature dimFeature = importDimensionColumn(handledModel, dimension,
							column, null, converter);
					// The key is taken before the physical name is overwritten below.
					// importDimensionColumn only sets a physical name when the caption differs
					// from the Tableau column name, so the key is always that Tableau column name.
					// This is the name getSourceFeature looks up. Moving this line after the
					// override would key the feature by the column's physical name.
					dimFeatures.put(getPhysicalNameOrName(dimFeature), dimFeature);
					if ((column.getPhysicalName() != null) &&
							 (!column.getPhysicalName().equals(dimFeature.getName()))){
						dimFeature.setPhysicalName(column.getPhysicalName());
					}
				}
				
				// Import the dimension into the default package of the connection
				MIRPackage defPack = connProc.getDefaultPackage();
				// The dimension stays owned by the datasource package and is only imported into
				// the connection's default package.
				defPack.addImportedNamespaceElementUniqueName(dimension);
			}
		
		}

	} // END: void importPhysicalObjects();

	/**
	 * Checks if passed type is one of MicrosoftExcel types.
	 * 
	 * @param dataStoreType
	 *            Data store type to check
	 * @return true if data store type is one of MicrosoftExcel types, false
	 *         otherwise.
	 */
	private boolean isExcel(TableauDataStoreTypes dataStoreType) {
		return dataStoreType == TableauDataStoreTypes.MicrosoftExcel || dataStoreType == TableauDataStoreTypes.MicrosoftExcelDirect;
	}

	private List<MIRFeature> importPhysicalColumns(MIRStoreModel handledModel,
			MIRDataTypeConverter converter,
			boolean useProxyConnectionHandling, String pkgName,
			MIRClassifier classifier, Iterator<TableauDataSourceColumn> tdsColIterator) {
		List<MIRFeature> newFeatures = new ArrayList<MIRFeature>();
		while (tdsColIterator.hasNext()) {
			TableauDataSourceColumn tdsCol = tdsColIterator.next();
			// Skips columns whose physical name already exists in the classifier. This keeps the
			// ambiguous-column pass from duplicating table columns.
			MIRFeature storedFeature = classifier.getFeature(tdsCol.getPhysicalName());
			// column already exists, skip addition
			if (storedFeature != null) {
				continue;
			}

			MIRFeature mirFeature = null;
			// proxy connections use connection features identified by external id
			if (useProxyConnectionHandling) {
				mirFeature = new MIRConnectionFeature();
				String externalId = tdsCol.getName();
				if (externalId == null || externalId.isEmpty()){
					externalId = tdsCol.getCaption();
				}
				// The external id is the bracketed datasource physical name, then a dot, then the
				// bracketed column name. The caption is used when the column has no name.
				externalId = pkgName + "." + TableauUtil.putIntoSquareBrackets(externalId);
				((MIRConnectionFeature)mirFeature).setExternalId(externalId);
			} else {
				// create MIRAttribute
				mirFeature = new MIRAttribute();
			}

			mirFeature.setName(tdsCol.getPhysicalName());

			// Add column type info
			String nativeType = tdsCol.getDatatype();
			MIRType mirType = importDatatype(handledModel, nativeType, 0, 0, converter);
			// When the converter cannot map the native type, the native type text is kept as the
			// feature's comment.
			if (mirType.getDataType().equals("undefined") && nativeType != null && nativeType.length() > 0) {
				mirFeature.setComment(nativeType);
			}
			mirFeature.addType(mirType);
			// Without a positive position from Tableau, the feature goes after the existing ones.
			// Example: with 3 features it gets position 4.
			if (tdsCol.getPosition() > 0) {
				mirFeature.setPosition(tdsCol.getPosition());
			} else {
				mirFeature.setPosition((short)(classifier.getFeatureCount()+1));
			}
			// newFeatures holds only features actually added to the classifier.
			if (!classifier.containsFeature(mirFeature)) {
				classifier.addFeature(mirFeature);
				newFeatures.add(mirFeature);
			}
		}
		return newFeatures;
	}


	private void importDimensionalObjects(MIRStoreModel handledModel, TableauWorkbook workbook) throws MIRException {
		Collection<TableauDataSource> datasources = workbook.getDatasources();

		MIRDesignPackage joinPackage = null;
		// Store type 1 is set by createModel for datasource inputs. Only those models collect
		// joins in a separate Joins package, and it is added only if it ends up non-empty.
		if (handledModel.getStoreType() == 1){
			String joinPackageName = "Joins";
			// update the model with joins
			joinPackage = new MIRDesignPackage();
			joinPackage.setName(joinPackageName);
			joinPackage.setNativeType("Joins");
		}
		// Maps each datasource name to its package name for the relationship join names below.
		Map<String, String> datasourcesNames = new HashMap<String, String>(datasources.size());
		MIRDataTypeConverter converter = getTypeConverter(TableauDataStoreTypes.Tableau);
		for (TableauDataSource datasource : datasources) {
			// related physical classifiers are only those that are from same datasource
			Map<String, MIRClassifier> physicalTables = physicalTablesIndex.get(datasource.getName());
			Map<String, MIRFeature> dimensionalColumns = dimensionalColumnsIndex.get(datasource.getName());
			if (dimensionalColumns == null){
				dimensionalColumns = new HashMap<String, MIRFeature>();
				dimensionalColumnsIndex.put(datasource.getName(), dimensionalColumns);
			}
			Map<String, MIRFeature> ambCols = ambiguousColumnsIndex.get(datasource.getName());
			if (ambCols == null){
				ambCols = new HashMap<String, MIRFeature>();
				ambiguousColumnsIndex.put(datasource.getName(), ambCols);
			}

			Map<String, MIRClassifier> dmCreatedPerDS = new HashMap<String, MIRClassifier>();
			TableauDataSourceConnection tableauConn = datasource.getConnection();
			List<TableauDataSourceClassifier> classifiers = new ArrayList<TableauDataSourceClassifier>(datasource.getTables());
			MIRPackage dPack = getDatasourcePackage(handledModel,datasource);
			datasourcesNames.put(datasource.getName(), dPack.getName());

			for (TableauDataSourceClassifier classifier : classifiers) {
				MIRDimension dimension = null;
				dimension = new MIRDimension();
				dimension.setName(classifier.getName());
				dPack.addNamespaceElementUniqueName(dimension);
				MIRClassifierMap cmap = getClassifierMap(dimension);
				Set<MIRClassifier> varCShouldSources = new TreeSet<MIRClassifier>();
				// Dimensions and physical tables share the Tableau table name as key. A table
				// without features was never indexed, and its dimension gets no source.
				MIRClassifier phsTab = physicalTables.get(classifier.getName());
				if (phsTab != null) {
					cmap.addSourceClassifier(phsTab);
					varCShouldSources.add(phsTab);
				}
				List<MIRFeature> storedColumns = new ArrayList<MIRFeature>();
				byte dimType = importDimensionColumns(handledModel, dimension, classifier.getColumnsIterator(), varCShouldSources, converter, tableauConn.getRelation(), storedColumns, datasource.getPhysicalName());
				for (MIRFeature storedColumn : storedColumns){
					dimensionalColumns.put(getPhysicalNameOrName(storedColumn), storedColumn);
				}
				setType(dimension, dimType);
		
				// Keyed by the dimension's name after it was added to the package. Join operands
				// are resolved against these keys.
				dmCreatedPerDS.put(dimension.getName(), dimension);
			}
			if (datasource.getAmbiguousColumns().size() > 0) {
				MIRDimension dimension = null;
				dimension = new MIRDimension();
				// The dimension for ambiguous columns is named by caption, then id, then
				// datasource name, whichever is first non-empty.
				dimension.setName(datasource.getCaption());
				if (dimension.getName() == null || (dimension.getName().isEmpty())){
					dimension.setName(datasource.getId());
				}
				if (dimension.getName() == null || (dimension.getName().isEmpty())){
					dimension.setName(datasource.getName());
				}
				dPack.addNamespaceElementUniqueName(dimension);
				TreeSet<MIRClassifier> varCShouldSources = new TreeSet<MIRClassifier>();
				MIRClassifierMap cmap = getClassifierMap(dimension);
				// The ambiguous dimension is sourced from every physical table of the datasource,
				// each added once.
				for (MIRClassifier phsTab : physicalTables.values()){
					if (phsTab != null) {
						if (!cmap.containsSourceClassifier(phsTab)){
							cmap.addSourceClassifier(phsTab);
							varCShouldSources.add(phsTab);
						}
					}
				}
				Iterator<TableauDataSourceColumn> columns = datasource.getAmbiguousColumns()
						.iterator();
				List<MIRFeature> storedColumns = new ArrayList<MIRFeature>();
				byte dimType = importDimensionColumns(handledModel, dimension, columns, varCShouldSources, converter, tableauConn.getRelation(), storedColumns, datasource.getPhysicalName());
				for (MIRFeature storedColumn : storedColumns){
					// add ambiguous column to the index
					ambCols.put(getPhysicalNameOrName(storedColumn),  storedColumn);
					// add ambiguous column also to general column index
					dimensionalColumns.put(getPhysicalNameOrName(storedColumn), storedColumn);
				}
				setType(dimension, dimType);
			}

			// There should be added special classifier for calculation columns
			// all calculations from given datasource are added here
			Set<TableauDataSourceColumn> calculationColumns = datasource.getCalculationColumns();
			if (calculationColumns.size() > 0){
				MIRDimension calculations = new MIRDimension();
				// In the Parameters package the calculations dimension takes the package name and
				// Parameters native type; elsewhere it is named Calculations.
				if (dPack.getName().equals(PARAMETERS)) {
					calculations.setName(dPack.getName());
					calculations.setNativeType(PARAMETERS);
				} else {
					calculations.setName(CALCULATIONS);
				}
				List<MIRFeature> storedColumns = new ArrayList<MIRFeature>();
				byte dimType = importDimensionColumns(handledModel, calculations, calculationColumns.iterator(), null, converter, null, storedColumns, datasource.getPhysicalName());
				for (MIRFeature storedColumn : storedColumns){
					dimensionalColumns.put(getPhysicalNameOrName(storedColumn), storedColumn);
				}
				setType(calculations, dimType);
				
				// Add calculations dimension to namespace
				if (calculations.getFeatureCount() > 0) {
					// Added to the package only when at least one column was imported, otherwise
					// it is dropped.
					dPack.addNamespaceElement(calculations);
				}
			}
			
			// Process table joins between the dimensions created for this datasource
			if (tableauConn != null){
				// Joins are read only when the datasource has both a connection and a root
				// relation.
				TableauJoinRelation rootRelation = tableauConn.getRelation();
				if (rootRelation != null){
					importJoin(dmCreatedPerDS, rootRelation, datasource, joinPackage);
				}
			}
		}
		if (joinPackage != null && joinPackage.getNamespaceElementCount() > 0) {
			handledModel.addDesignPackage(joinPackage);
		}
		// add relationships from <relationships> tag
		List<TableauDataSourceRelationship> relationships = workbook.getDatasourceConnections();

		// Create source to target mapping
		MIRDesignPackage relationshipsPackage = new MIRDesignPackage();
		for (TableauDataSourceRelationship relationship : relationships) {
			Map<String, MIRFeature> sourceColumns = dimensionalColumnsIndex.get(relationship.getSourceDS());
			Map<String, MIRFeature> destinationColumns = dimensionalColumnsIndex.get(relationship.getTargetDS());
			// check if both datasources exists
			if ((sourceColumns == null) || (destinationColumns == null))
				continue;
			List<TableauDataSourceRelationship.TableauColumnsPair> columnPairs = relationship
					.getColumns();
			// The package is named only once a relationship with both datasources indexed is
			// found. It is added to the model only if at least one join was created.
			relationshipsPackage.setName("Relationships");
			relationshipsPackage.setNativeType("Relationships");
			for (TableauDataSourceRelationship.TableauColumnsPair columnPair : columnPairs) {
				MIRFeature sourceFeature = null;
				
				String featureName = TableauDataSourceRelationship.getColumnName(columnPair.sourceColumn);
				// Both columns are looked up in the column index of their own datasource. Pairs
				// with an unresolved side are skipped.
				sourceFeature = sourceColumns.get(featureName);
				MIRFeature destinationFeature = null;
				featureName = TableauDataSourceRelationship.getColumnName(columnPair.destinationColumn);
				destinationFeature = destinationColumns.get(featureName);

				if ((sourceFeature == null) || (destinationFeature == null))
					continue;

				// Example: datasources whose packages are Sales and Targets, joined on Region,
				// give FK_Sales-Targets (Region;Region).
				String dbgName = "FK_" + datasourcesNames.get(relationship.getSourceDS()) + //
						"-" + datasourcesNames.get(relationship.getTargetDS()) + //
						" (" + TableauDataSourceRelationship.getColumnName(columnPair.sourceColumn) + //
						";" + TableauDataSourceRelationship.getColumnName(columnPair.destinationColumn) + ")";
				// create join and set type to regular
				MIRJoin mirJoin = createJoin(sourceFeature, destinationFeature, "=",
						relationshipsPackage, null, dbgName, (byte)0);
				if (mirJoin != null) mirJoin.setNativeType("Relationship");
			} // end for columns loop
		} // end for relationships loop
		if (relationshipsPackage.getNamespaceElementCount() > 0) {
			handledModel.addDesignPackage(relationshipsPackage);
		}
	} // END: void importDimensionalObjects(...)

	private void setType(MIRDimension dimension, byte type) {
		dimension.setType(type);
		// A native type set beforehand, such as Parameters, is kept.
		if (dimension.getNativeType().isEmpty()){
			dimension.setNativeType(MIRDimensionType.toString(type));
		}
	}

	/**
	 * Tries the best to find package name.
	 * First preference has schema name (if exists), then caption, name and id.
	 * @param ds data source
	 * @param classifier View, tableau:table tag or other kind of classifier
	 * @return name of the best designated package for given classifier 
	 */
	static String getPackageName(TableauDataSource ds, TableauDataSourceClassifier classifier){
		// Determine container package for this dimension
		// container is determined by schema of original table
		String containerName = null;
		// Only tables carry a schema. This class always passes null, so the caption, name and id
		// order applies. Empty strings count as missing.
		if (classifier instanceof TableauDataSourceTable){
			containerName = ((TableauDataSourceTable)classifier).getSchema();
		}

		// If containerName is null (or empty string), use caption
		if (containerName == null || containerName.length() == 0) {
			containerName = ds.getCaption();
		}
		// Try the same with name and id attributes
		if (containerName == null || containerName.length() == 0) {
			containerName = ds.getName();
		}
		if (containerName == null || containerName.length() == 0) {
			containerName = ds.getId();
		}
		return containerName;
	}

	private void importLogicalObjects(MIRStoreModel handledModel, TableauWorkbook workbook) throws MIRException {
		List<TableauWorkbookWorksheet> worksheets = workbook.getWorksheets();
		if (worksheets.size() == 0) return;
		MIRDesignPackage dPack = new MIRDesignPackage();
		dPack.setName(REPORT_CONTAINER_NAME);
		handledModel.addDesignPackageUniqueName(dPack);

		MIRReport report = new MIRReport();
		report.setName(handledModel.getName());
		dPack.addNamespaceElement(report);

		Map<String, MIRReportPage> reportPagesByName = new HashMap<String, MIRReportPage>();
		// One counter for the whole report, never reset between worksheets, so every page, axis,
		// field and condition gets a distinct position. Example: the first page gets 0 and its
		// Columns axis gets 1, with the first column field at 2.
		short pagePosition = 0;
		for (TableauWorkbookWorksheet worksheet : worksheets) {
			MIRReportPage reportPage = new MIRReportPage();
			reportPage.setName(worksheet.getName());
			// The page comment is a single space when the workbook path is unknown. Otherwise it
			// is the worksheet id, but only when the worksheet's path equals the workbook path; a
			// mismatch is logged and no comment is set.
			if (workbook.getFullPath() == null){
				// no workbook path is known, the comment is set to space
				reportPage.setComment(" ");
			} else {
				if ((worksheet.getId() != null) && (worksheet.getId().length() > 0)){
					if (workbook.getFullPath().equals(worksheet.getPath())){
						reportPage.setComment(worksheet.getId());
					} else {
						BLIB.DBG_DEBUG.log(String.format("Worksheet '%s' (id '%s') contains a path '%s' that doesn't correspond to the current workbook '%s'", //
								worksheet.getName(), worksheet.getId(), worksheet.getPath(), workbook.getFullPath())	);
					}
				}
			}
			reportPage.setNativeType("Worksheet");
			reportPage.setPosition(pagePosition);
			pagePosition++;
			report.addReportItem(reportPage);
			reportPagesByName.put(worksheet.getName(), reportPage);
			// add Columns axis
			MIRReportAxis colAxis = new MIRReportAxis();
			colAxis.setName("Columns");
			colAxis.setRole((byte) 2);
			// The axis consumes a position even when it ends up empty and is not added.
			colAxis.setPosition(pagePosition);
			pagePosition++;
			for (TableauWorksheetColumn wsCol : worksheet.getCols()) {
				MIRReportField reportField = importReportField(wsCol, report,
						colAxis, pagePosition, "Column", worksheet, workbook, null);
				// Continues after the last field placed. A null result means nothing was added and
				// the counter is kept.
				if(reportField!=null) pagePosition = (short)(reportField.getPosition()+1);
			}
			// Axes are attached to the page only when they received at least one field.
			if (colAxis.getChildReportItemCount() > 0){
				reportPage.addChildReportItem(colAxis);
			}
			// add Row axis
			MIRReportAxis rowAxis = new MIRReportAxis();
			rowAxis.setName("Rows");
			rowAxis.setRole((byte) 1);
			rowAxis.setPosition(pagePosition);
			pagePosition++;
			for (TableauWorksheetColumn wsCol : worksheet.getRows()) {
				MIRReportField reportField = importReportField(wsCol, report,
						rowAxis, pagePosition, "Row", worksheet, workbook, null);
				if(reportField!=null)pagePosition = (short) (reportField.getPosition()+1);
			}
			if (rowAxis.getChildReportItemCount() > 0){
				reportPage.addChildReportItem(rowAxis);
			}
			// add Mark axis
			MIRReportAxis markAxis = new MIRReportAxis();
			markAxis.setName("Marks");
			markAxis.setRole((byte) 3);
			markAxis.setPosition(pagePosition);
			pagePosition++;
			for (TableauWorksheetColumn wsCol : worksheet.getMarks()) {
				MIRReportField reportField = importReportField(wsCol, report,
						markAxis, pagePosition, "Mark", worksheet, workbook, null);
				if(reportField!=null)pagePosition = (short)(reportField.getPosition()+1);
			}
			if (markAxis.getChildReportItemCount() > 0){
				reportPage.addChildReportItem(markAxis);
			}
			// add reference to pages, if any
			for (TableauWorksheetColumn wsCol : worksheet.getPages()) {
				MIRReportField reportField = importReportField(wsCol, report,
						reportPage, pagePosition, "Page", worksheet, workbook, null);
				if(reportField!=null)pagePosition = (short)(reportField.getPosition()+1);
			}
			// add filters or slices, if any
			for (TableauWorksheetFilter tableauWorksheetFilter : getFilters(worksheet, workbook.getSharedViews())) {
				MIRFilter filter = new MIRFilter();
				if(tableauWorksheetFilter.getParent() instanceof TableauSharedView) {
					filter.setNativeType("Shared Filter");
				}
				else{
					filter.setNativeType("Filter");
				}
				MIRCondition condition = new MIRCondition();
				reportPage.addCondition(condition);
				// When the filter column resolves, the condition is named after that feature and
				// linked to it. Otherwise it keeps the filter's own name and no source;
				// processFilters later parses those unresolved formulas.
				MIRFeature phsField = getSourceFeature(tableauWorksheetFilter, report);
				if (phsField != null) {
					condition.setName(phsField.getName());
					filter.addFeatureUniqueName(condition);
					MIRFeatureMap featureMap = getFeatureMap(condition);
					featureMap.setOperation(tableauWorksheetFilter.getFormula());
					addSourceFeature(featureMap, phsField);
					condition.setDescription(phsField.getDescription());
				} else {
					condition.setName(tableauWorksheetFilter.getName());
					filter.addFeatureUniqueName(condition);
					MIRFeatureMap featureMap = getFeatureMap(condition);
					featureMap.setOperation(tableauWorksheetFilter.getFormula());
				}
				condition.setPosition(pagePosition++);
				setAggregation(tableauWorksheetFilter, condition);
				String filterName = "filter " + worksheet.getName() + "__" + condition.getName();
				filter.setName(filterName);
				filter.setPhysicalName(condition.getName());
				// Makes the name unique within the report. Example: a second "filter
				// Sheet1__Region" becomes "filter Sheet1__Region_1", and a third becomes "_2".
				int x = 0;
				while (report.getClassifier(filter.getName()) != null){
					filter.setName(filterName + "_" + ++x);
				}
				report.addClassifier(filter);
			}
		}
		
		// Add information about dashboards
		for (TableauWorkbookDashboard dashboard : workbook.getDashboards()){
			MIRReportPage reportPage = new MIRReportPage();
			reportPage.setName(dashboard.getName());
			if ((workbook.getFullPath() != null) && (dashboard.getId() != null) && (dashboard.getId().length() > 0)){
				if (workbook.getFullPath().equals(dashboard.getPath())){
					reportPage.setComment(dashboard.getId());
				} else {
					BLIB.DBG_DEBUG.log(String.format("Dashboard '%s' (id '%s') contains a path '%s' that doesn't correspond to the current workbook '%s'", //
						dashboard.getName(), dashboard.getId(), dashboard.getPath(), workbook.getFullPath())	);
				}
			}
			// Dashboard positions continue after the last worksheet item.
			reportPage.setPosition(pagePosition);
			pagePosition++;
			reportPage.setNativeType("Dashboard");
			report.addReportItem(reportPage);
			for (String worksheetName : dashboard.getWorksheets()){
				MIRReportPage wsreportPage = reportPagesByName.get(worksheetName);
				// Worksheet names that match no imported worksheet are skipped.
				if (wsreportPage != null) {
					reportPage.addReferencedReportItem(wsreportPage);
				}
			}
		}
	
	} // END: void importLogicalObjects(...)

	private MIRReportField importReportField(TableauWorksheetColumn wsColumn, MIRReport report, MIRReportItem container,
			short position, String nativeType, TableauWorkbookWorksheet parent, TableauWorkbook wb, String multiValueAlias
		) {
		// At first, special case for multiple values
		if (wsColumn.getName().equals("Multiple Values")){
			// special measure which leads to report each measure as a separate one, get alias from tableau column
			String dsName = wsColumn.getDatasourceName();//
			// Aliases come from the ":Measure Names" column of the first datasource whose name
			// matches.
			Map<String, String> aliases = null;
			for (TableauDataSource ds : wb.getDatasources()){
				if (dsName.equals(ds.getName())){
					TableauDataSourceColumn measureNames = ds.getColumn(":Measure Names");
					if (measureNames != null){
						aliases = measureNames.getAliases();
					}
					break;
				}
			}
			MIRReportField genericMultipleMeasureField = null;
			// Multiple Values is expanded into one field per column of the sheet's measure-names
			// filter. Without that filter nothing is added and null is returned.
			TableauWorksheetUnionFilter measNamesFilter = parent.getMeasureNamesfilter();
			// it might be that measureNamesfilter is null, e.g. in case there is a map without Measure names column but with one measure only
			if (measNamesFilter == null) return null;
			Collection<TableauWorksheetColumn> mnFilterCols = measNamesFilter.getColumns();
			for (TableauWorksheetColumn filterColumn : mnFilterCols) {
				String alias = null;
				// Example: datasource ds1 and instance name [x] give the alias key [ds1].[x].
				String colK = "[" + filterColumn.getDatasourceName() + "]."+filterColumn.getInstanceName();
				if (aliases != null){
					alias = aliases.get(colK) ;
				}
				MIRReportField measureField = importReportField(filterColumn, report, container,
						position, nativeType, parent, wb, alias);
				if (measureField != null) {
					// remember the last added field and continue after its position
					genericMultipleMeasureField = measureField;
					// Each expanded field is placed after the previous one.
					position = (short)(measureField.getPosition() + 1);
				}
			}
			// Returns the last field added, so the caller continues after it; null if none was
			// added.
			return genericMultipleMeasureField;
		}

		// Do not create report fields for measure names 
		if (wsColumn.getName().equals(":Measure Names")) {
			// Measure names are only used through the Multiple Values expansion above and never
			// become fields themselves.
			return null;
		}

		MIRFeature phsField = getSourceFeature(wsColumn, report);
		if (phsField != null) {
			MIRReportField reportField = new MIRReportField();
			reportField.setPosition(position);
			// The name is chosen in order: the alias from the Multiple Values expansion, then the
			// derivation prefix plus the feature name, then the feature name alone.
			String reportFieldName = multiValueAlias;
			if (reportFieldName == null){
				String derivationPrefix = wsColumn.getDerivationPrefix();
				if (derivationPrefix != null && (!derivationPrefix.isEmpty())) {
					reportFieldName = derivationPrefix + phsField.getName();
				} else {
					reportFieldName = phsField.getName();
				}				
			}
	
			MIRReportItem existingItem = container.getChildReportItem(reportFieldName);
			// A field with the same name and the same feature in the same container is logged as a
			// duplicate and not added. null is returned so the caller does not advance the
			// position.
			if ((existingItem instanceof MIRReportField) && (phsField.equals(((MIRReportField)existingItem).getFeature()))){
				// there already 'is' same report field inside same container (axis, page) - treat it as duplicate and do not add
				MBI_TABLEAU.DBG_DUPLICATE_REPORTITEM.log(report.getName(),
						parent.getName(), reportFieldName);
			} else {

				reportField.setName(reportFieldName);
				reportField.setDescription(phsField.getDescription());
				reportField.addFeature(phsField);
				position = (short) (position + 1);
				container.addChildReportItem(reportField);
				reportField.setNativeType(nativeType);
				setAggregation(wsColumn, reportField);
				return reportField;
			}
		}

		return null;
	}

	private List<TableauView.TableauWorksheetFilter> getFilters(TableauWorkbookWorksheet parent, List<TableauSharedView> sharedViews) {
		Map<String, List<TableauWorksheetFilter>> filtersById = new HashMap<String, List<TableauWorksheetFilter>>();
		for (TableauSharedView tableauSharedView : sharedViews){
			// sets of datasource dependencies should have one or more elements in common, otherwise, the shared view is ignored
			Set<String> sharedViewDependencies = new TreeSet<String>(parent.getDatasourceDependencies());
			sharedViewDependencies.retainAll(tableauSharedView.getDatasourceDependencies());
			if (sharedViewDependencies.isEmpty()){
				continue;
			}
			for (TableauWorksheetFilter filter : tableauSharedView.getFilters()){
				// Filters of kind "hide" never become conditions.
				if ("hide".equals(filter.getKind())){
					continue;
				}
				List<TableauWorksheetFilter> filters = filtersById.get(filter.getId());
				if (filters == null){
					filters = new ArrayList<TableauWorksheetFilter>();
					filtersById.put(filter.getId(), filters);
				}
				filters.add(filter);
			}
		}
		// add the filters specified locally at the sheet
		for (TableauWorksheetFilter filter : parent.getFilters()){
			if ("hide".equals(filter.getKind())){
				continue;
			}
			List<TableauWorksheetFilter> filters = filtersById.get(filter.getId());
			if (filters == null){
				filters = new ArrayList<TableauWorksheetFilter>();
				filtersById.put(filter.getId(), filters);
			}
			filters.add(filter);
		}
		// only filters referenced by the sheet's slices are returned
		List<TableauWorksheetFilter> result = new ArrayList<TableauWorksheetFilter>();
		// Only filters whose id appears in the sheet's slices are returned, in slice order, with
		// shared-view filters before local ones for the same id. A slice id listed twice adds its
		// filters twice.
		for (String slice : parent.getSlices()){
			List<TableauWorksheetFilter> filters = filtersById.get(slice);
			if (filters != null){
				result.addAll(filters);
			}
		}
		return result;
	}

	private MIRFeature getAmbiguousReportAttribute(MIRReport report, String dsName, String featureNameOrExtId) {
		Map<String, MIRFeature> ambCols = ambiguousColumnsIndex.get(dsName);
		if (ambCols == null) {
			return null;
		} else {
			return ambCols.get(featureNameOrExtId);
		}
	}

	/**
	 * Stores the aggregation (derivation) of the worksheet column, if any other than "None",
	 * as comment of the given report field or condition.
	 * @param wsColumn
	 * @param portion
	 */
	private void setAggregation(TableauWorksheetColumn wsColumn, MIRModelObject portion
			) {
		String agg = wsColumn.getDerivation();
		if (agg != null && (!agg.equals("None"))) {
			portion.setComment(agg);
		}
	}

	private MIRFeature getSourceFeature(TableauWorksheetColumn wsColumn, MIRReport report) {
		MIRFeature phsField = null;
		Map<String, MIRFeature> dimColumns = dimensionalColumnsIndex.get(wsColumn.getDatasourceName());
		// Worksheet column names are bracketed, while the index is keyed by the bare Tableau
		// column name.
		String dimFullName = TableauUtil.removeSquareBrackets(wsColumn.getName());
		if (dimColumns != null) {
			phsField = dimColumns.get(dimFullName);
		}
	
		// Falls back to the ambiguous-column index of the same datasource.
		if (phsField == null) {
			phsField = getAmbiguousReportAttribute(report, wsColumn.getDatasourceName(), dimFullName);
		}
		return phsField;
	}

	/**
	 * This method returns the container for the objects of the given tableau datasource:
	 * an OLAP schema for datasource models, a design package otherwise.
	 * @param handledModel
	 * @param datasource
	 * @return
	 */
	private MIRPackage getDatasourcePackage(MIRStoreModel handledModel, TableauDataSource datasource) {
		// Datasource models, which have store type 1, get an OLAP schema; workbook models get a
		// design package.
		if (handledModel.getStoreType() == 1){
			return getDatasourceOlapPackage(handledModel, datasource);
		} else {
			return getDatasourceReportPackage(handledModel, datasource);
		}	
	}

	private MIRPackage getDatasourceReportPackage(MIRStoreModel handledModel, TableauDataSource datasource) {
		// set attributes and features of source
		String packName = getPackageName(datasource, null);
		TableauDataSourceConnection connection = datasource.getConnection();
		// Design packages are found by name. Datasources resolving to the same package name share
		// one package.
		MIRDesignPackage dPack = handledModel.getDesignPackage(packName);
		if (dPack == null) {
			dPack = new MIRDesignPackage();
			dPack.setName(packName);
			dPack.setUserDefined(true);
			dPack.setPhysicalName(datasource.getPhysicalName());
			// The description holds the extract flag as "true" or "false", and the comment holds
			// the connection text.
			dPack.setDescription(datasource.isUseExtract() ? "true" : "false");
			if (connection != null) {
				dPack.setComment(connection.toString());
			}
			if (packName.equals(PARAMETERS)){
				dPack.setNativeType(PARAMETERS);
			} else {
				dPack.setNativeType(datasource.isPublished() ? PUBLISHED_DATA_SOURCE_CONTAINER_NAME : DATA_SOURCE_CONTAINER_NAME);
			}
			handledModel.addDesignPackage(dPack);
		}
		return dPack;
	}
	
	private MIRPackage getDatasourceOlapPackage(MIRStoreModel handledModel, TableauDataSource datasource) {
		// set attributes and features of source
		String packName = getPackageName(datasource, null);
		TableauDataSourceConnection connection = datasource.getConnection();
		// OLAP schemas are found by the datasource's physical name, not by the package name used
		// when creating one.
		MIRDataPackage dPack = handledModel.getDataPackage(datasource.getPhysicalName());
		if (dPack == null) {
			dPack = new MIROlapSchema();
			dPack.setName(packName);
			dPack.setPhysicalName(datasource.getPhysicalName());
			dPack.setDescription(datasource.isUseExtract() ? "true" : "false");
			if (connection != null) {
				dPack.setComment(connection.toString());
			}
			dPack.setNativeType(DATA_SOURCE_CONTAINER_NAME);
			handledModel.addDataPackage(dPack);
		}
		return dPack;
	}

	/**
	 * Import list of columns
	 * @param handledModel
	 * @param dimension
	 * @param columns
	 * @param classifiers
	 * @param converter
	 * @param tableauJoinRelation
	 * @param storedColumns receives the imported columns
	 * @param nameInDataSource
	 * @return Type of imported dimension: NORMAL if at least one measure is
	 * found, ATTRIBUTE otherwise
	 */
	private byte importDimensionColumns(MIRStoreModel handledModel,
			MIRDimension dimension, Iterator<TableauDataSourceColumn> columns,
			Set<MIRClassifier> classifiers, MIRDataTypeConverter converter, TableauJoinRelation tableauJoinRelation, List<MIRFeature> storedColumns, String nameInDataSource) {

		// The dimension starts as type 2 and becomes 0 once any column has the Measure role. A
		// column with an undefined role is still imported as a MIRMeasure but does not change the
		// type.
		byte dimensionType = (byte) 2;
		while (columns.hasNext()) {
			TableauDataSourceColumn tdsColumn = columns.next();
			// Measure found
			if(TableauDataSourceColumn.ColumnRole.getValue(tdsColumn.getRole()) == TableauDataSourceColumn.ColumnRole.Measure)
				dimensionType = (byte) 0;
			MIRFeature dimensionColumn = importDimensionColumn(handledModel,
					dimension, tdsColumn, classifiers, converter);
			storedColumns.add(dimensionColumn);
		}
		return dimensionType;
	}

	private MIRFeature importDimensionColumn(MIRStoreModel model, MIRDimension dimension,
			TableauDataSourceColumn tdsColumn, Set<MIRClassifier> classifiers, MIRDataTypeConverter converter) {
		MIRStructuralFeature dimenionColumn;
		// Setup getter and setter with aggregation - in case this is measure
		// else create MIRDimensionAttribute
		TableauDataSourceColumn.ColumnRole role = TableauDataSourceColumn.ColumnRole
				.getValue(tdsColumn.getRole());
		// Undefined roles are imported as measures, the same as the Measure role.
		if (role == TableauDataSourceColumn.ColumnRole.Measure
				|| role == TableauDataSourceColumn.ColumnRole.UNDEFINED) {
			dimenionColumn = new MIRMeasure();
			((MIRMeasure) dimenionColumn).setDefaultAggregation((byte) 7);
		} else {
			// TableauDataSourceColumn.ColumnRole.Dimension
			dimenionColumn = new MIRDimensionAttribute();
		}

		// The caption is preferred as the name, with the Tableau name as fallback. The physical
		// name is set only when the two differ.
		String columnName = tdsColumn.getCaption();
		if (columnName == null || columnName.isEmpty()) {
			columnName = tdsColumn.getName();
		}
		// Define name of column
		dimenionColumn.setName(columnName);
		if (!dimenionColumn.getName().equals(tdsColumn.getName())) {
			dimenionColumn.setPhysicalName(tdsColumn.getName());
		}

		dimenionColumn.setDescription(tdsColumn.getDescription());
		dimenionColumn.setNativeType(tdsColumn.getColumnType().getName());

		// Add column type info
		String nativeType = tdsColumn.getDatatype();
		MIRType mirType = importDatatype(model, nativeType, 0, 0, converter);
		dimenionColumn.addType(mirType);
		if (mirType.getDataType().equals("undefined") && nativeType != null && nativeType.length() > 0) {
			dimenionColumn.setComment(nativeType);
		}
		dimension.addFeatureUniqueName(dimenionColumn);
		
		String calcFieldFormula = tdsColumn.getCalculationFormula();
		// The formula is only stored here. processCalculations and processFilters parse it after
		// the whole model has been built.
		if (calcFieldFormula != null && calcFieldFormula.length() > 0) {
			MIRFeatureMap fm = getFeatureMap(dimenionColumn);
			fm.setOperation(calcFieldFormula);
		}
		if (classifiers != null && classifiers.size() > 0) {
			for (MIRClassifier classifier : classifiers) {
				// Each source classifier must offer a column with the Tableau column's physical
				// name. A missing one is created as a MIRDataAttribute copying the dimension
				// column's name, physical name, comment and type, and is then linked as a source.
				MIRFeature classifierfeature = classifier.getFeature(tdsColumn.getPhysicalName());
				if (classifierfeature == null) {
					classifierfeature = new MIRDataAttribute();
					classifierfeature.setName(dimenionColumn.getName());
					classifierfeature.setPhysicalName(dimenionColumn.getPhysicalName());
					classifierfeature.setComment(dimenionColumn.getComment());
					classifierfeature.addType(dimenionColumn.getType());
					classifier.addFeature(classifierfeature);
				}

				if (classifierfeature != null) {
					MIRFeatureMap featureMap = getFeatureMap(dimenionColumn);
					addSourceFeature(featureMap, classifierfeature);
				}
			}
		}

		return dimenionColumn;
	}

	/**
	 * The map holds dimensions keyed by table name. The feature is first searched through the
	 * physical source classifiers of the dimension's classifier map: the physical column of that
	 * name is found, and then the feature of this dimension it maps to. Only if that fails is the
	 * dimension searched by physical name.
	 */
	private MIRFeature getFeatureByFullName(String fullName, Map<String, MIRClassifier> physicalTables) {
		String clfName = getDimensionNameByFeatureFullName(fullName);
		String featureName = getFeatureNameByFullName(fullName);
		// try to get clf by name
		MIRClassifier clf = physicalTables.get(clfName);
		if (clf != null) {
			// try to search for dimension
			MIRClassifierMap clMap = clf.getDestinationOfClassifierMap();
			if (clMap != null) {
				SortedSet<MIRClassifier> classifiers = clMap.getSourceClassifiers();
				for (MIRClassifier physClf : classifiers) {
					MIRFeature mirFeature = physClf.getFeature(featureName);
					if (mirFeature != null) {
						SortedSet<MIRFeatureMap> maps = mirFeature.getSourceOfFeatureMaps();
						for (MIRFeatureMap featureMap : maps) {
							MIRFeature feature = featureMap.getDestinationFeature();
							if (feature != null && feature.getClassifier() == clf) {
								return feature;
							}
						}
					}
				}
			}
		}
		return TableauUtil.getFeatureByPhysicalName(clf, featureName);
	}

	private String getDimensionNameByFeatureFullName(String fullName) {
		// Example: [Orders].[Customer ID] splits into "[Orders" and "Customer ID]", giving Orders.
		// A name without "].[" gives null, and parts after the second are ignored.
		String[] arrStr = fullName.split("\\]\\.\\[");
		// first part is the classifier name
		if (arrStr.length > 1) {
			return TableauUtil.removeSquareBrackets(arrStr[0]);
		}
		return null;
	}

	private String getFeatureNameByFullName(String fullName) {
		// Same split as above, so [Orders].[Customer ID] gives Customer ID. A name without "].["
		// gives an empty string.
		String[] arrStr = fullName.split("\\]\\.\\[");
		// second part is the feature name
		if (arrStr.length > 1) {
			return TableauUtil.removeSquareBrackets(arrStr[1]);
		}
		return "";
	}

	private MIRFeatureMap getFeatureMap(MIRFeature feature) {
		MIRFeatureMap result = null;
		if (feature != null) {
			result = MIRBridgeLib.getDestinationOfFeatureMap(feature,
					true);
		}
		return result;
	}

	private MIRClassifierMap getClassifierMap(MIRClassifier dimension) {
		MIRClassifierMap result = null;
		if (dimension != null) {
			result = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
		}
		return result;
	}

	/**
	 * This method adds source feature to the given feature map.
	 * 
	 * @param featureMap
	 *            destination feature map
	 * @param sourceFeature
	 *            source feature to be added
	 */
	private void addSourceFeature(MIRFeatureMap featureMap, MIRFeature sourceFeature) {
		MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
	}

	private void importJoin(Map<String, MIRClassifier> dimensions, TableauJoinRelation uppestExpression,
			TableauDataSource datasource, MIRNamespace joinPackage) {
		if (uppestExpression == null) {
			return;
		}
		// Depth 2 is a single comparison, and depth 3 is a root operator over several comparisons.
		// Any other depth is logged and the relation is dropped together with all of its
		// subrelations.
		if (uppestExpression.getExpressionsDepth() < 2 || uppestExpression.getExpressionsDepth() > 3) {
			// Possible join types are unknown, do not continue
			MBI_TABLEAU.WRN_UNKNOWN_JOIN_TYPE.log(uppestExpression.getRootExpression().toString());
			return;
		}
		byte joinType = uppestExpression.getJoinType();
		LinkedList<TableauJoinExpressionPhrase> joinPhrases = new LinkedList<TableauJoinExpressionPhrase>();
		TableauExpression rootExpr = uppestExpression.getRootExpression();
		String rootOperator = null; // used in case top-level expression is ANDed
		if (uppestExpression.getExpressionsDepth() == 2) {
			TableauJoinExpressionPhrase phrase = getJoinExpressionPhrase(
					rootExpr, dimensions);
			if (phrase != null) {
				joinPhrases.add(phrase);
			}
		} else if (uppestExpression.getExpressionsDepth() == 3) {
			rootOperator = rootExpr.getOperation();
			@SuppressWarnings("unchecked") //rough iterator returns object
			Collection<TableauExpression> expList = rootExpr.getSubExpressions();
			for (TableauExpression joinExpression : expList) {
				TableauJoinExpressionPhrase phrase = getJoinExpressionPhrase(
						joinExpression, dimensions);
				if (phrase != null) {
					joinPhrases.add(phrase);
				}
			}
		}
		// Every phrase of one relation shares this name. initNewTableJoin therefore returns the
		// same MIRJoin for each phrase, and createJoin appends them into one operation. Because
		// the fields are reversed, the expression [Orders].[Id] = [Items].[OrderId] yields
		// FK_[Items].[OrderId]-[Orders].[Id];, while the join's physical name keeps expression
		// order.
		StringBuilder dbgName = new StringBuilder("FK_");
		for (TableauJoinExpressionPhrase joinPhrase : joinPhrases) {
			dbgName.append(String.format("%s-%s;",
					getFeatureFullName(joinPhrase.leftOperand),
					getFeatureFullName(joinPhrase.rightOperand)));
		}
		for (TableauJoinExpressionPhrase joinPhrase : joinPhrases) {
			// Without a join package, which only happens for workbook models, the join goes into
			// the namespace of the classifier holding the phrase's rightOperand. Once set, that
			// namespace is used for the remaining phrases and passed on to every subrelation.
			if (joinPackage == null && joinPhrase.rightOperand != null) {
				MIRClassifier namespace = joinPhrase.rightOperand.getClassifier();
				joinPackage = namespace.getNamespace();
			}
			// Passing the rightOperand field first restores expression order. createJoin's
			// leftOperand is therefore the feature named by the expression's first operand.
			MIRJoin mirJoin = createJoin(joinPhrase.rightOperand,
					joinPhrase.leftOperand, joinPhrase.expressionOperator,
					joinPackage, rootOperator, dbgName.toString(), joinType);
			if (mirJoin != null) mirJoin.setNativeType("Join");
		}
		// If tableau join has also subrelations they are being processed in this cycle
		for (TableauDataSourceConnection.TableauJoinRelation subRelation : uppestExpression.getSubRelations()){
			importJoin(dimensions, subRelation, datasource, joinPackage);
		}
	}

	private TableauJoinExpressionPhrase getJoinExpressionPhrase(TableauExpression expression, Map<String, MIRClassifier> physicalTables) {
		@SuppressWarnings("unchecked")//rough iterator returns object
		Iterator<TableauExpression> expIter = expression.getSubExpressions().iterator();

		// Expects at least two sub-expressions, the two sides of the comparison. Only the first
		// two are read, and fewer make next() throw NoSuchElementException.
		String lOperation = expIter.next().getOperation();
		String rOperation = expIter.next().getOperation();
		// Both sides must name a dimension created for this datasource, otherwise the phrase is
		// dropped. An operand without the [table].[column] form gives a null table name.
		if (!(physicalTables.containsKey(getDimensionNameByFeatureFullName(lOperation)) &&
		physicalTables.containsKey(getDimensionNameByFeatureFullName(rOperation)))){
			// expression refers to a table that is not known
			return null;
		}
		
		MIRFeature leftOperand = getFeatureByFullName(lOperation, physicalTables);
		MIRFeature rightOperand = getFeatureByFullName(rOperation, physicalTables);
		if ((leftOperand == null) || (rightOperand == null)){
			// expressions that cannot be resolved to feature
			return null;
		}

		// The expression's first operand goes into the rightOperand field and its second operand
		// into leftOperand. importJoin and toString swap them back, so createJoin and the join
		// text keep the order of the Tableau expression. Changing only one of these three places
		// reverses the emitted join.
		TableauJoinExpressionPhrase phrase = new TableauJoinExpressionPhrase(leftOperand, rightOperand,
				expression.getOperation());

		return phrase;
	}

	private MIRJoin createJoin(MIRFeature leftOperand, MIRFeature rightOperand,
			String joinOperator, MIRNamespace joinPackage, String expressionOperator, String dbgName, byte joinType) {
		if (leftOperand == null || rightOperand == null) {
			// Join is not complete, skip
			return null;
		}

		if (dbgName == null || dbgName.length() == 0) {
			dbgName = String.format("FK_%s-%s;", getFeatureFullName(leftOperand),
					getFeatureFullName(rightOperand));
		}
		MIRClassifier leftClassifier = leftOperand.getClassifier();
		MIRClassifier rightClassifier = rightOperand.getClassifier();
		// Only the very same feature is rejected. Two different features of one classifier still
		// form a join.
		if (leftOperand == rightOperand) {
			// an attribute cannot be join source to itself
			MBI_TABLEAU.DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF.log(dbgName, leftClassifier.getPhysicalName(), leftOperand.getPhysicalName());
			return null;
		}
		String leftCardinality = "1..*";
		String rightCardinality = "1..*";

		MIRJoin mirJoin = initNewTableJoin(joinPackage, dbgName, String.format("%s-%s;", getFeatureFullName(leftOperand), getFeatureFullName(rightOperand)), joinType);
		// Roles are keyed by src_ or dst_ plus the classifier's physical name. A join reused for
		// further phrases between the same tables keeps one role per side.
		String srcName = "src_" + leftClassifier.getPhysicalName();
		MIRJoinRole leftRole = mirJoin.getJoinRole(srcName);
		if (leftRole == null) {
			leftRole = new MIRJoinRole();
			leftRole.setName(srcName);
			leftRole.setLeft(true);
			leftRole.setMultiplicity(leftCardinality);
			leftRole.addJoin(mirJoin);
			leftRole.addClassifier(leftClassifier);
		}
		String dstName = "dst_" + rightClassifier.getPhysicalName();
		if (rightClassifier != null
				&& mirJoin.getJoinRole(dstName) == null) {
			MIRJoinRole rightRole = new MIRJoinRole();
			rightRole.setLeft(false);
			rightRole.setName(dstName);
			rightRole.setMultiplicity(rightCardinality);
			rightRole.addJoin(mirJoin);
			rightRole.addClassifier(rightClassifier);
		}

		MIRClassifierMap cMap = mirJoin.getClassifierMap();
		// initNewTableJoin names the join's feature map after joinName, which is dbgName here.
		// This lookup finds that map whether the join was just created or reused.
		MIRFeatureMap featureMap = cMap.getFeatureMap(dbgName);
		MIRBridgeLib.addSourceClassifier(cMap, leftClassifier);
		MIRBridgeLib.addSourceClassifier(cMap, rightClassifier);
		if (leftOperand != null) {
			if (!featureMap.containsSourceFeature(leftOperand)) {
				featureMap.addSourceFeature(leftOperand);
			} else {
				MBI_TABLEAU.DBG_CANNOT_ADD_TWICE.log(leftOperand.getName(), dbgName);
			}
		}
		if (rightOperand != null){
			if (!featureMap.containsSourceFeature(rightOperand)) {
				featureMap.addSourceFeature(rightOperand);
			} else {
				MBI_TABLEAU.DBG_CANNOT_ADD_TWICE.log(rightOperand.getName(), dbgName);
			}
		}
		String joinOp = "";
		// Each further phrase for the same join is appended to the existing text. The relation's
		// root operator joins them, or AND when there is none. Example: a first call stores
		// Orders.Id = Items.OrderId, and a second call with OR stores Orders.Id = Items.OrderId OR
		// Orders.Region = Items.Region.
		if (featureMap.getOperation().length() > 0){
			if (expressionOperator == null) {
				expressionOperator = "AND";
			}
			joinOp = " " + expressionOperator + " ";
		}
		joinOp = featureMap.getOperation() + joinOp
				+ TableauJoinExpressionPhrase
						.getStrJoinOperation(leftOperand, rightOperand, joinOperator);
		featureMap.setOperation(joinOp);
		// The classifier map always carries the same combined text as the feature map.
		cMap.setOperation(joinOp);
		return mirJoin;
	}

	/**
	 * This method creates new join if it is not already created in the given namespace. It
	 * creates appropriate MIRClassifierMap, sources are added later on.
	 * 
	 * @param joinPackage
	 *            Namespace where the join should be created
	 * @param joinName
	 *            Join name
	 * @param joinPhysicalName
	 *            Join physical name
	 * @param joinType
	 *            Join type
	 * @return Reference to the join
	 */
	private MIRJoin initNewTableJoin(MIRNamespace joinPackage, String joinName, String joinPhysicalName, byte joinType) {
		// An existing element with this name is reused and must be a MIRJoin. Repeated calls for
		// one relation therefore build a single join.
		MIRJoin mirJoin = (MIRJoin) joinPackage.getNamespaceElement(joinName);
		if (mirJoin != null) {
			return mirJoin;
		}
		mirJoin = new MIRJoin();
		mirJoin.setName(joinName);
		mirJoin.setPhysicalName(joinPhysicalName);
		mirJoin.setType(joinType);
		mirJoin.setUserDefined(true);
		joinPackage.addNamespaceElement(mirJoin);

		// A new join gets one condition feature and one feature map, both named after the join.
		// createJoin later adds the sources and the operation text to them.
		MIRCondition condition = new MIRCondition();
		condition.setName(mirJoin.getName());
		mirJoin.addFeature(condition);
		MIRClassifierMap cMap = mirJoin.getDestinationOfClassifierMap();
		if (cMap == null) {
			cMap = new MIRClassifierMap();
			cMap.addDestinationClassifier(mirJoin);
			cMap.addClassifier(mirJoin);
		}
		MIRFeatureMap fMap = new MIRFeatureMap();
		fMap.setName(joinName);
		fMap.addClassifierMap(cMap);
		fMap.addDestinationFeature(condition);
		fMap.setPosition((short) cMap.getFeatureMapCount());
		return mirJoin;
	}

	/**
	 * This method generates full feature name in format [classifier_name].[feature_name].
	 * @param feature Feature which full name is to be retumed
	 * @return
	 */
	private String getFeatureFullName(MIRFeature feature) {
		if (feature == null) {
			return "";
		} else {
			return String.format("[%s].[%s]",
					TableauUtil.getName(feature.getClassifier()),
					TableauUtil.getName(feature));
		}
	}



	/******************* INTERNAL METHODS **********************************/

	private static <T> void unpackAndParseTableuaWorkbookFromPackage(File file,
			TableauServerHandlerBase<T> handler) throws MIRException {
		ZipFile zippedWb = null;
		try {
			zippedWb = new ZipFile(file);
		
			// only the first datasource or workbook entry in the package is parsed
			Enumeration<? extends ZipEntry> entries = zippedWb.entries();
			// Only the first entry ending in .tds or .twb, in the order the archive lists them, is
			// parsed. Other entries are ignored.
			while (entries.hasMoreElements()){
				ZipEntry entry = (ZipEntry)entries.nextElement();
				if (entry.getName().endsWith(TableauInputType.Datasource.getExtension()) || entry.getName().endsWith(TableauInputType.Workbook.getExtension())){
					InputStream inputStream = null;
					try {
						inputStream = zippedWb.getInputStream(entry);
						parseXmlWorkbook(inputStream, handler);
					} finally {
						if(inputStream!=null)
							inputStream.close();
					}
					break;
				}
			}
	
		} catch (ZipException e) {
			throw new MIRException(e);
		} catch (IOException e) {
			throw new MIRException(e);
		} finally {
			try {
				if (zippedWb != null) {
					zippedWb.close();
				}
			} catch (IOException e) {
				throw new MIRException(e);
			}
		}
	}
	
	/**
	 * This method returns String representation of given model object. If physical name is set then physical
	 * name is returned. Otherwise the name is returned instead.<br>
	 * @param modObj model object, the string representation of which should be returned
	 * @return physical name if it is not empty, name otherwise
	 */
	private static String getPhysicalNameOrName(MIRModelObject modObj){
		// An empty physical name falls back to the name.
		return (modObj.getPhysicalName().isEmpty() ? modObj.getName() : modObj.getPhysicalName());
	}


	/******************* JAVA BRIDGE STANDARD METHOD **********************************/


	public static void main(String[] args) {
		MIRTableauImport bridge = new MIRTableauImport();
		BridgeOptions bo = new BridgeOptions();
		try {
			// Runs with empty options, so the input path comes from whatever BridgeOptions
			// supplies by default.
			bridge.run(bo);
		} catch (MIRException e) {
			MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
		}
	}

	private MIRDerivedType importDatatype(MIRModel model, String name,
			int length, int scale, MIRDataTypeConverter converter) {
		// The cache key joins native type name, length and scale, for example string_0_0. Every
		// call in this class passes 0 and 0, so one MIRDerivedType is shared per native type name
		// for the life of this bridge instance.
		String key = String.format("%s_%d_%d", name, length, scale);
		MIRDerivedType result = dTypes.get(key);
		if (result != null) {
			return result;
		}
		result = converter.getImportType(name, length, scale, name);
		result.setUserDefined(false);
		model.addType(result);
		// Create base type, if it doesn't exist
		MIRBaseType baseType = getBaseType(model, MIRBaseTypeList.getLogicalName(result.getDataType()));
		result.addDerivedFromConcreteType(baseType);

		dTypes.put(key, result);
		return result;
	}

	private MIRBaseType getBaseType(MIRModel model, String name) {
		MIRBaseType result = null;
		// All model types are scanned, and if several base types share the name, the last one
		// found is used. A new base type is created only when none matches.
		for (Iterator<MIRType> it = model.getTypeIterator(); it.hasNext();) {
			MIRType type = it.next();
			if (type instanceof MIRBaseType && type.getName().equals(name)) {
				result = (MIRBaseType) type;
			}
		}
		if (result == null) {
			result = new MIRBaseType();
			result.setName(name);
			result.setDataType(MIRBaseTypeList.getDataTypeName(name));
			result.setPhysicalName(MIRBaseTypeList.getDataTypeName(name));
			model.addType(result);
		}
		return result;
	}


	/**
	 * Creates or reads converter from map cache.
	 * 
	 * @param nativeDatastorType
	 *            Tableau connection type for which we create or read the
	 *            converter.
	 * @return Type converter for given tableau type.
	 * 
	 * @throws MIRException
	 *             if there is a problem creating the converter.
	 */
	private MIRDataTypeConverter getTypeConverter(TableauDataStoreTypes nativeDatastorType)
			throws MIRException {
		// If there is already a converter, read it from cache.
		MIRDataTypeConverter converter = mirTypeConverters.get(nativeDatastorType);
		// One converter is cached per store type for the life of this bridge instance.
		if (converter == null) {
			// It does not exist yet, create a new object.
			converter = new MIRDataTypeConverter(nativeDatastorType.getMirDataStoreVersion(), 
					nativeDatastorType.getMirDataStoreId());
			mirTypeConverters.put(nativeDatastorType, converter);
		}
		return converter;
	}
	

}
