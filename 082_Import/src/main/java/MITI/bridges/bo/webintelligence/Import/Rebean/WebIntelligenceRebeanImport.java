package MITI.bridges.bo.webintelligence.Import.Rebean;

import MITI.MIRException;
import MITI.bridges.bo.webintelligence.Import.MIRBoWebIntelligenceImport;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.JavaBridge;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import com.businessobjects.rebean.wi.AdvancedCondition;
import com.businessobjects.rebean.wi.BlockAxis;
import com.businessobjects.rebean.wi.BlockType;
import com.businessobjects.rebean.wi.Cell;
import com.businessobjects.rebean.wi.CellMatrix;
import com.businessobjects.rebean.wi.CommunicationException;
import com.businessobjects.rebean.wi.ConditionContainer;
import com.businessobjects.rebean.wi.ConditionObject;
import com.businessobjects.rebean.wi.CrossTable;
import com.businessobjects.rebean.wi.DPExpression;
import com.businessobjects.rebean.wi.DataProvider;
import com.businessobjects.rebean.wi.DataProviders;
import com.businessobjects.rebean.wi.DataSource;
import com.businessobjects.rebean.wi.DataSourceObject;
import com.businessobjects.rebean.wi.DataSourceObjects;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.FilterConditionNode;
import com.businessobjects.rebean.wi.FilterContainer;
import com.businessobjects.rebean.wi.FilterObject;
import com.businessobjects.rebean.wi.Filterable;
import com.businessobjects.rebean.wi.Form;
import com.businessobjects.rebean.wi.FormulaExpression;
import com.businessobjects.rebean.wi.FreeCell;
import com.businessobjects.rebean.wi.Graph;
import com.businessobjects.rebean.wi.HZoneType;
import com.businessobjects.rebean.wi.ObjectQualification;
import com.businessobjects.rebean.wi.ObjectType;
import com.businessobjects.rebean.wi.PageHeaderFooter;
import com.businessobjects.rebean.wi.Query;
import com.businessobjects.rebean.wi.ReportBlock;
import com.businessobjects.rebean.wi.ReportBody;
import com.businessobjects.rebean.wi.ReportCell;
import com.businessobjects.rebean.wi.ReportContainer;
import com.businessobjects.rebean.wi.ReportDictionary;
import com.businessobjects.rebean.wi.ReportElement;
import com.businessobjects.rebean.wi.ReportElementContainer;
import com.businessobjects.rebean.wi.ReportEngine;
import com.businessobjects.rebean.wi.ReportExpression;
import com.businessobjects.rebean.wi.ReportStructure;
import com.businessobjects.rebean.wi.Representation;
import com.businessobjects.rebean.wi.Scope;
import com.businessobjects.rebean.wi.SectionContainer;
import com.businessobjects.rebean.wi.ServerException;
import com.businessobjects.rebean.wi.SimpleTable;
import com.businessobjects.rebean.wi.Table;
import com.businessobjects.rebean.wi.TableAxis;
import com.businessobjects.rebean.wi.TableFormBase;
import com.businessobjects.rebean.wi.TableType;
import com.businessobjects.rebean.wi.VZoneType;
import com.businessobjects.rebean.wi.VariableExpression;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class WebIntelligenceRebeanImport
{

	private MIRBoWebIntelligenceImport mainBridge = null;


	/**
	 * The numbered notes give each column's position in the select list. UNIVERSE_PROPERTIES
	 * continues from 8, so adding a column here shifts every universe index after it.
	 */
	private static final String COMMON_PROPERTIES =  
					/* 0 */ "SI_ID, " +
					/* 1 */ "SI_NAME, " +
					/* 2 */ "SI_PARENTID, " +
					/* 3 */ "SI_DESCRIPTION, " +
					/* 4 */ "SI_UPDATE_TS, " +
					/* 5 */ "SI_CREATION_TIME, " +
					/* 6 */ "SI_KIND, " +
					/* 7 */ "SI_CUID";
	private static final String UNIVERSE_PROPERTIES =
					COMMON_PROPERTIES + ", " +
					/* 8 */ "SI_DATACONNECTION, "+
					/* 9 */ "SI_COREUNIVERSE, "+
					/* 10 */ "SI_DERIVEDUNIVERSE";
	private static final String BOKIND_UNIVERSE = "Universe";

	private MIRDataTypeConverter dataTypeConverter;
	
	/**
	 * Set by importDocument. getBaseType, importDataType and the data source import all write into
	 * it, so none of them may run before that.
	 */
	private MIRStoreModel model = null;
	private HashMap<String, MIRBaseType> baseTypes = new HashMap<>();
	/**
	 * Maps a data source object ID, a filter ID or an expression ID to its feature. Universe and
	 * data source import fill it, and query columns and conditions read it later.
	 */
	private HashMap<String, MIRFeature> objects = new HashMap<>();
	/**
	 * Keyed by data provider name, so two providers with the same name leave only the last data
	 * set here.
	 */
	private HashMap<String, MIRDataSet> dataProviders = new HashMap<>();
	/**
	 * mir2wi and wi2mir link each created report attribute to its expression in both directions.
	 * wi2mir also caches, so an expression reached from the dictionary, an axis, a cell or a
	 * filter yields one feature.
	 */
	private HashMap<MIRReportAttribute, ReportExpression> mir2wi = new HashMap<>();
	private HashMap<ReportExpression, MIRFeature> wi2mir = new HashMap<>();
	/**
	 * Only columns first created by importDataProviderQueryColumn get an entry. The value is
	 * "Class.Name", which getDataProviderColumn uses as a fallback lookup key.
	 */
	private HashMap<MIRDataAttribute, String> dataProviderColumnsQualifiedNames =
			new HashMap<>();

	private MIRReport report = null;
	private MIRReportDataSet formulasDataSet;

	private DocumentInstance cdzDocument = null;

	public WebIntelligenceRebeanImport(MIRBoWebIntelligenceImport mainBridge)
	{
		this.mainBridge = mainBridge;
	}

	private final ReportEngine getReportEngine() {
		return mainBridge.getReportEngine();
	}

	public void shutdown() {
	}

	private Object getProperty(IInfoObject object, Object propertyName)
	{
		Object value = null;
		IProperties properties = object.properties();
		if (properties != null)
		{
			value = getProperty(properties, propertyName);
		}
		return value;
	}

	private Object getProperty(IProperties properties, Object propertyName)
	{
		IProperty property = properties.getProperty(propertyName);
		if (property == null)
		{	return null;
		}
		return property.getValue();
	}

	/**
	 * Return list of values of an IProperties property
	 * @param properties - IProperties object
	 */
	private List<Object> getValues(IProperties properties)
	{
		List<Object> result = new ArrayList<Object>();
		// A null properties object gives an empty list, so a document with no SI_UNIVERSE entry
		// imports no universes up front.
		if(properties!=null)
		{
			// Values are stored under Integer keys 1 to SI_TOTAL. With SI_TOTAL 3, properties 1, 2
			// and 3 are read in that order.
			Integer total = (Integer)getProperty(properties, "SI_TOTAL");
			for(Integer i=1; i<=total; i++)
			{
				result.add(getProperty(properties, i));
			}
		}
		return result;
	}

	private IInfoObject queryUniverseByID(Integer universeID)
	{
		String select = UNIVERSE_PROPERTIES;
		String from = "CI_APPOBJECTS";
		// universeID is an Integer, so only digits go into the clause, for example SI_ID=42 AND
		// SI_KIND='Universe'.
		String where = "SI_ID=" + universeID.toString() +
				" AND SI_KIND='" + BOKIND_UNIVERSE +  "'";

		return mainBridge.querySingleObject(select, from, where);
	}

	/**
	 * Import a BO Data Provider
	 * @param dataProvider the BO data provider
	 * @param superDesignPackage the package containing the data provider package
	 */
	private void importDataProvider(DataProvider dataProvider, MIRDesignPackage superDesignPackage)
	{
		String name = dataProvider.getName();
		String id = dataProvider.getID();
		MBI_BOWEB.STS_IMPORTING_DATAPROVIDER.log(name);

		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(name);
		designPackage.addNamespace(superDesignPackage);

		MIRDataSet dP = new MIRDataSet();
		dP.setName(name);
		dP.setDesignLevel((byte) 1);
		dP.setNativeType("Data Provider");
		dP.setNativeId(id);
		designPackage.addNamespaceElement(dP);
		// Registered before the query is read, so a failure below still leaves the data set for
		// DPExpression lookups.
		this.dataProviders.put(name, dP);

		try
		{
			// SQL and duplicate-row settings fail on their own. An error here is logged and the
			// query columns below are still imported.
			Query query = dataProvider.getQuery();

			String sql = getNonNullString(query.getSQL());
			MIRBoWebIntelligenceImport.setDataProviderSQL(model, dP, sql);
			
			MIRBoWebIntelligenceImport.setDataProviderAllowDuplicateRows(model, dP, query.getDuplicatedRows());
		}
		catch (ServerException e)
		{
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
		}
		catch (Throwable t)
		{
			MBI_BOWEB.EXCEPTION.log(t, t.getMessage());
		}		

		//Import Data Provider Queries
		MIRDesignPackage childDesignPackage = new MIRDesignPackage();
		childDesignPackage.setName("Queries");
		childDesignPackage.addNamespace(designPackage);

		try
		{
			// getQuery is called again so that a failure in the block above does not stop the
			// column import.
			importDataProviderQuery(dataProvider.getQuery(), childDesignPackage, dP);
		}
		catch (ServerException e)
		{
			MBI_BOWEB.EXCEPTION.log(e, e.getMessage());
		}
		catch (Throwable t)
		{
			MBI_BOWEB.EXCEPTION.log(t, t.getMessage());
		}
	}

	private boolean checkDuplicateName(List<DataSourceObject> dataSourceObjects, String name)
	{
		// The list holds the object being checked, so one match is itself. Only a count above 1
		// means another object shares the name.
		int k=0;
		for (DataSourceObject dsObject : dataSourceObjects)
		{
			if (dsObject.getName().equals(name))
			{
				k++;
			}
		}
		return k > 1;
	}

	/**
	 * Returns the feature of the classifier
	 * whose position characteristic is equal to position value
	 * @param classifier the classifier
	 * @param position position value
	 * @return the feature in the classifier whose position characteristic is position
	 */
	private MIRFeature getFeatureByPosition(MIRClassifier classifier,
			short position)
	{
		// Returns the first feature with that position, or null when none matches.
		Iterator<MIRFeature> iterator = classifier.getFeatureIterator();
		while(iterator.hasNext())
		{
			MIRFeature feature = iterator.next();
			if(feature.getPosition()==position)
			{
				return feature;
			}
		}
		return(null);
	}

	/**
	 * Import BO query
	 *
	 * @param query The BO query
	 * @param superDesignPackage The package receiving the query data set
	 * @param dataSet The data provider data set
	 */
	private void importDataProviderQuery(Query query, MIRDesignPackage superDesignPackage, MIRDataSet dataSet)
	{
		String name = query.toString();
		MIRDataSet transientDataSet = new MIRDataSet();
		transientDataSet.setName(name);
		transientDataSet.setDesignLevel((byte) 1);
		transientDataSet.setNativeType("Query"); // A Transient Data Set whose native type is "Query"
		superDesignPackage.addNamespaceElement(transientDataSet);

		//Import Query Columns
		List<DataSourceObject> queryColumns = new ArrayList<>();
		
 		// Result objects come first and scope objects follow, with no break in the numbering. The
 		// list index becomes the column position in both the query data set and the provider data
 		// set.
 		int resultCount = query.getResultObjectCount();
		for (int i = 0; i < resultCount; i++)
		{
			queryColumns.add(query.getResultObject(i));
		}
 
		Scope scope = query.getScope();
		if (scope != null)
		{
			int scopeCount = scope.getScopeObjectCount();
			for (int i = 0; i < scopeCount; i++)
			{
				queryColumns.add(scope.getScopeObject(i));
			}
		}
 
		for (int i = 0; i < queryColumns.size(); i++)
		{
			importDataProviderQueryColumn(dataSet, transientDataSet, i, queryColumns.get(i), queryColumns);
		}

		//Import the query condition
		if (query.hasCondition())
		{			
			//The condition is transformed into a transient column of the transient data set
			ConditionContainer conditionContainer = query.getCondition();
			
			MIRCondition condition = new MIRCondition();
			condition.setName("Condition");
			transientDataSet.addFeature(condition);
			// The position is the feature count after adding. With three columns at positions 0 to
			// 2, the condition gets 4.
			condition.setPosition( (short) transientDataSet.getFeatureCount() );
			condition.addType( getBaseType("boolean") );  // Very simple type

			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
			String formula = conditionContainer.toString();
			featureMap.setOperation(formula);

			importFeaturesOfFilterConditionNode(conditionContainer, featureMap);
		}
	}

	/**
	 * Helper method used by the query column import
	 * @param parentDataSet the parent data set where the column
	 * can be added, if it does not exist yet
	 * @param dataSet the data set where to add the feature map
	 * @param dsObject the DataSourceObject to import
	 * @param dsObjects the set of DSO list of the same query (used to check duplicate names)
	 * @param i the column index
	 */
	private void importDataProviderQueryColumn(
			MIRDataSet parentDataSet,
			MIRDataSet dataSet,
			int i,
			DataSourceObject dsObject,
			List<DataSourceObject> dsObjects)
	{
		ObjectQualification objectQualification = dsObject.getQualification();
		String dsId = dsObject.getID();
		String dsName = dsObject.getName();

		// Resolves only if the universe or data source import already registered this ID.
		// Otherwise the column gets no source feature and the "undefined" type.
		MIRFeature dataSourceObject = (MIRFeature) findObject(dsId);
		
		//The qualified column name also contains the column class name.
		//This information is needed to handle the case where different classes
		//contain attributes with the same name (but that are different attributes) 
		String columnName = dsName;
		String columnQualifiedName = dsName;

		if (dataSourceObject != null)
		{
			columnQualifiedName = dataSourceObject.getClassifier().getName() + "." + dsName;
			// The class-qualified name replaces the plain name only when another column in this
			// query has the same name. For example, Year from two classes becomes Calendar.Year
			// and Fiscal.Year.
			if (checkDuplicateName(dsObjects, dsName))
			{	columnName = columnQualifiedName;
			}
		}

		//add the column to the transient data source
		MIRDataAttribute transientColumn = new MIRDataAttribute();
		transientColumn.setName(columnName);
		transientColumn.setPosition( (short) i);
		// Unique-name add, so clashing names inside the query data set are still kept.
		dataSet.addFeatureUniqueName(transientColumn);
		
		if (objectQualification.equals(ObjectQualification.MEASURE))
		{
			transientColumn.setUsage((byte) 1);
			transientColumn.setNativeType("Measure");
		}
		else if (objectQualification.equals(ObjectQualification.DIMENSION))
		{
			transientColumn.setNativeType("Dimension");
		}
		else if (objectQualification.equals(ObjectQualification.DETAIL))
		{
			transientColumn.setNativeType("Detail");
		}

		//setting the formula: in this case the formula is null or empty
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(transientColumn, true);

		MIRType dataType = null;
		if (dataSourceObject != null)
		{
			MIRBridgeLib.addSourceFeature(featureMap, dataSourceObject);
			dataType = dataSourceObject.getType();
		}
		else
		{
			dataType = getBaseType("undefined");  // Just in case
		}

		transientColumn.addType(dataType);
		
		//Create the column in the real data provider
		MIRDataAttribute column = (MIRDataAttribute) getFeatureByPosition(parentDataSet, (short) i);
		if (column == null)
		{
			column = new MIRDataAttribute(transientColumn);
			column.setNativeType( transientColumn.getNativeType() );
			parentDataSet.addFeature(column);
			column.setPosition( (short) i);
			column.addType(dataType);
			dataProviderColumnsQualifiedNames.put(column, columnQualifiedName);
		}
		MIRFeatureMap columnFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(column, true);
		// Every query column becomes a source of the provider column at the same position.
		MIRBridgeLib.addSourceFeature(columnFeatureMap, transientColumn);  // The real column is extracted from the transient column
	}

	/**
	 * Import BO Universe Link
	 * @param universe BO Universe row
	 */
	private MIRConnectionPackage importStoreConnectionUniverse(IInfoObject universe)
	{
		MIRConnectionPackage connectionPackage = null;

		if (universe != null)
		{
			String universeName = universe.getTitle();
			String cuid = null;
			try {
				// A failure reading the CUID is ignored. A null or empty CUID then means no store
				// connection is created for this universe.
				cuid = universe.getCUID();
			} catch (SDKException e) {}

			if (cuid != null && cuid.length() > 0)
			{	connectionPackage = importStoreConnectionUniverse(universeName, cuid);
			}
		}

		return connectionPackage;
	}

	/**
	 * Import a Store Connection Universe
	 *
	 * @param universeName The BO universe name
	 * @param cuid The BO universe cuid (used as native ID)
	 */
	private MIRConnectionPackage importStoreConnectionUniverse(String universeName, String cuid)
	{
		MIRStoreConnection storeConnection = null;

		//Store Connection retrieval
		//by Native ID because the universe CUID is set as the native ID
		Iterator<MIRStoreConnection> iterator = model.getStoreConnectionIterator();
		while(iterator.hasNext())
		{
			//retrieve a Store Connection
			MIRStoreConnection sc = iterator.next();
			//set the store connection depending on the native ID
			if(sc.getNativeId().equals(cuid))
			{
				storeConnection = sc;
				break;
			}
		}
		
		//if the store connection was not found, create it
		if(storeConnection==null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(universeName);
			storeConnection.setNativeType("Universe");
			storeConnection.setNativeId(cuid);
			storeConnection.setStoreType((byte) 1);
			model.addStoreConnection(storeConnection);
		}

		//Connection Package retrieval
		MIRConnectionPackage connectionPackage = null;
		// Only the first connection package is ever used. A new one is made only when the
		// connection has none.
		if (storeConnection.getConnectionPackageCount() > 0)
		{
			//retrieve the store connection package
			connectionPackage = (MIRConnectionPackage) storeConnection.getConnectionPackageIterator().next();
		}
		else
		{
			//create a new connection package
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setNativeType("Universe");
			storeConnection.addConnectionPackage(connectionPackage);
		}

		return connectionPackage;
	}

	/**
	 * Import a single data source, either universe or SQL data source
	 * @param dataSource the DataSource object to import
	 */
	private void importDataSource(DataSource dataSource)
	{
		String name = dataSource.getName();  // Universe name if the domain is a BO Universe
		String objectID = dataSource.getID();  // May contain the universe CUID
		String universeCUID = "";
		String repositoryID = dataSource.getDomainID();  // -1 for a SQL data source

		if (objectID != null && objectID.length() > 0)
		{	String universCUIDParamName = "UnivCUID=";
			
			// Takes the text after "UnivCUID=" up to the next ";" or to the end. For
			// "A=1;UnivCUID=XYZ;B=2" the result is "XYZ". With no key, universeCUID stays "".
			int uCUIDPos   = objectID.indexOf(universCUIDParamName);
			if (uCUIDPos != -1) {
				// Has a Universe CUID
				int uCUIDEndPos = objectID.indexOf(";", uCUIDPos);
				if (uCUIDEndPos != -1)
				{	universeCUID = objectID.substring(uCUIDPos + universCUIDParamName.length(), uCUIDEndPos);
				}
				else
				{	universeCUID = objectID.substring(uCUIDPos + universCUIDParamName.length());
				}
			}
		}
		
		//CHECK IF THE BACKEND ID IS -1 THAN IT IS A SQL DATA SOURCE
		if(repositoryID.equals("-1"))
		{
			//--------------------------------------------------------------
			// IMPORT A DATA SOURCE CLASS (a SQL datasource) AS A FLAT FILE 
			//--------------------------------------------------------------

			//Create a Store Connection
			MIRStoreConnection storeConnection = new MIRStoreConnection();
			storeConnection.setName(name);
			storeConnection.setNativeType("Data Source");
			storeConnection.setStoreType((byte) 2);
			model.addStoreConnection(storeConnection);
			
			//Create a Connection Package
			MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
			storeConnection.addConnectionPackage(connectionPackage);
			
		    DataSourceObjects classes = dataSource.getClasses();
			if(classes!=null)
			{
				//Import the classes
				for(int i=0; i<classes.getChildCount(); i++)
				{
					DataSourceObject class_ = classes.getChildAt(i);
					importDataSourceClass(class_, connectionPackage);
				}
			}
		}
		else 
		{
			//---------------------------------------------------------------------
			// IMPORT A DATA SOURCE CLASS (a universe, i.e. the semantic layer of an SQL datasource) 
			//---------------------------------------------------------------------
		 
			//OTHERWISE IT IS A BO UNIVERSE
			MBI_BOWEB.STS_IMPORTING_UNIVERSE.log(name);
			//Create a Store Connection and a Connection Package
			MIRConnectionPackage connectionPackage = importStoreConnectionUniverse(name, universeCUID);
			
		    DataSourceObjects classes = dataSource.getClasses();
			if (classes != null)
			{	for (int i=0; i < classes.getChildCount(); i++)
				{
					DataSourceObject class_ = (DataSourceObject) classes.getChildAt(i);
					importDataSourceClass(class_, connectionPackage);
				}
			}
		}
	}

	/**
	 * Import data source objects (classes).
	 * @param class_ the class object
	 * @param connectionPackage the connection package to which the class
	 * should be added
	 */
	private void importDataSourceClass(DataSourceObject class_, MIRConnectionPackage connectionPackage)
	{
		String id = class_.getID();
		String name = class_.getName();
		String desc = class_.getDescription();
		
		try
		{
			if (class_.hasLOV())
			{
			}
		}
		catch (ServerException e)
		{}
		
		//Check if the class to import already exists
		MIRClassifier classifier = (MIRClassifier) connectionPackage.getNamespaceElement(name);
		
		//Create a new Dimension
		if(classifier == null)
		{
			//If the store connection is a universe
			if(connectionPackage.getStoreConnection().getStoreType()==1)
			{
				MIRDimension dimension = new MIRDimension();
				dimension.setDesignLevel((byte) 1);
				dimension.setUserDefined(true);
				dimension.setNativeType("Class");
				classifier = dimension;
			}
			//If the store connection is a sql datasource
			else if(connectionPackage.getStoreConnection().getStoreType()==2)
			{
				MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
				flatTextFile.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
				classifier = flatTextFile;
			}
			//This cannot happen in other cases
			assert (classifier != null);
			//Set the name
			classifier.setName(name);
			//set the native id
			classifier.setNativeId(id);
			//set the description
			classifier.setDescription(desc);
			//add the classifier to the package
			connectionPackage.addNamespaceElement(classifier);
		}

		//Import dimensions and sub-classes
		for(int i=0; i < class_.getChildCount(); i++)
		{
			DataSourceObject element = (DataSourceObject) class_.getChildAt(i);
			ObjectQualification qualication = element.getQualification();
			// Sub-classes are added to the same connection package beside this classifier, not
			// inside it. They are kept or deleted on their own.
			if (qualication == ObjectQualification.CLASS)
			{
				importDataSourceClass(element, connectionPackage);
			}
			else if (qualication == ObjectQualification.DIMENSION
					|| qualication == ObjectQualification.MEASURE)
			{
				// Details are not imported at this level. importDataSourceObject reaches them
				// through their dimension.
				importDataSourceObject(element, classifier, null);
			}
			else if (qualication == ObjectQualification.PRE_CONDITION)
			{
				// Filters go into the package, not into this classifier, so they do not count
				// toward the feature count checked below.
				importDataSourceFilter(element, name, connectionPackage);
			}
		}

		// Runs after the children, so a class whose only content is sub-classes or filters is
		// still removed. Those sub-classes and filters remain in the package.
		if ( classifier.getFeatureCount() == 0 )  // Delete classes or folders that do not contain features (recursively as well)
		{
			classifier.removeNamespace();
			classifier.recursiveDelete();
		}
	}
	
	/**
	 * Import data source object of type filter.
	 * @param object the data source filter object
	 * @param parentClass the data source class name containing the filter object
	 * @param connectionPackage the connection package to which the filter
	 * should be added
	 */
	private void importDataSourceFilter(DataSourceObject object, String parentClass, MIRConnectionPackage connectionPackage)
	{
		String id = object.getID();
		String name = object.getName();
		String desc = object.getDescription();
		String physicalName = parentClass + "\\" + name;
		
		MIRFilter filter = null;
		MIRCondition feature = null;
		
		//Check if the filter was already imported
		MIRNamespaceElement nsElement = connectionPackage.getNamespaceElement(name);
		if (!(nsElement instanceof MIRFilter) || !physicalName.equals(((MIRFilter) nsElement).getPhysicalName()))
		{	nsElement = null;
		}
		// On reuse, the condition is taken to be the first feature of the existing filter.
		if(nsElement==null)
		{
			//Create the filter
			filter = new MIRFilter();
			filter.setName(name);
			filter.setDesignLevel((byte) 1);
			filter.setNativeId(id);
			filter.setPhysicalName(physicalName);
			connectionPackage.addNamespaceElement(filter);
			//add the condition to the filter
			feature = new MIRCondition();
			feature.setName(name);
			filter.addFeature(feature);
			filter.setDescription(desc);
			feature.addType( getBaseType("boolean") );
		}
		else
		{
			filter = (MIRFilter)nsElement;
			feature = (MIRCondition) filter.getFeatureIterator().next();
		}
		
		//Add the filter to the filter list
		objects.put(id, feature);
	}

	private String getNonNullString(String value)
	{
		return value == null ? "" : value;
	}

	/**
	 * Looks up the document with the specified objectId
	 *
	 * @param objectId The Id of the document to find in the repository
	 * @return InfoObject relative to report, null if not found
	 */
	private IInfoObject lookupReportByID(String objectId)
	{
		int id = -1;
		try
		{
			// Parsing to int means only a number reaches the query text below. A non-numeric ID is
			// logged and returns null.
			id = Integer.parseInt(objectId);
		}
		catch(NumberFormatException e)
		{
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(objectId);
			return null;
		}
	
		String select = "SI_ID, SI_NAME, SI_UNIVERSE, SI_PROCESSINFO ";
		String from = "CI_INFOOBJECTS";
		String where =
				"SI_ID=" + id +
				" And SI_KIND='" + "Webi" +
				"' And SI_INSTANCE=0 ";
		IInfoObject reportObject =
				mainBridge.querySingleObject(select, from, where);
		if (reportObject == null)
		{
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(objectId);
			return null;
		}
		else return reportObject;
	}

	private boolean openDocument(IInfoObject reportObject, String documentPassword)
	{
 		if (documentPassword != null && documentPassword.length() > 0) {}
 		
		Integer docId = reportObject.getID();
		
		try
		{	cdzDocument = getReportEngine().openDocument(docId);
 			return true;
		}
		catch (CommunicationException e)
		{
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(e, docId.toString(), e.getMessage());
		}
		catch (ServerException e)
		{
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(e, docId.toString(), e.getMessage());
		}
		return false;
	}

	/**
	 * Import the document with the given Id into a model
	 * @param docId The document Id
	 * @param documentPassword The document password
	 * @return the imported model, null if the document could not be imported
	 */
	public MIRStoreModel importDocument(String docId, String documentPassword) throws MIRException
	{
		// Any failure on the way (engine, lookup, open) skips the import and returns whatever
		// model currently holds.
		if (mainBridge.initReportEngine(false))
		{
			IInfoObject report = lookupReportByID(docId);
			if (report != null && openDocument(report, documentPassword))
			{
				importDocument(report);
			}
		}

		return model;
	}

	private void importDocument(IInfoObject reportObject) throws MIRException
	{
		//Get the document name
		Properties properties = cdzDocument.getProperties();
		
		String name = getNonNullString(properties.getProperty("name"));
		String desc = getNonNullString(properties.getProperty("description"));
		String title = getNonNullString(properties.getProperty("title"));
		String version = getNonNullString(properties.getProperty("reporterversion"));
		String keywords = getNonNullString(properties.getProperty("keywords"));
		String author = getNonNullString(properties.getProperty("createdby"));

		MBI_BOWEB.STS_OPEN_DOC_SUCCESS.log(name);
		
		//Create a model container
		model = new MIRStoreModel();
		model.setName(name);
		model.setDescription(desc);
		model.setNativeType("WebIntelligence Document");
		model.setStoreType((byte) 4);
		
		MIRMetadataOrigin origin;
		
		if (mainBridge != null)
			origin = mainBridge.generateMetadataOrigin();
		else
			origin = JavaBridge.generateMetadataOrigin(MIRBoWebIntelligenceImport.class);
		model.addMetadataOrigin(origin);
		
		MIRUdpLib.setPropertyValue( MIRUdpLib.fetchPropertyType(model, (short) 218, "Title"   , (byte) 0, "ALL", "", "SQL_VARCHAR", true), title, model);
		MIRUdpLib.setPropertyValue( MIRUdpLib.fetchPropertyType(model, (short) 218, "Version" , (byte) 0, "ALL", "", "SQL_VARCHAR", true), version, model);
		MIRUdpLib.setPropertyValue( MIRUdpLib.fetchPropertyType(model, (short) 218, "Keywords", (byte) 0, "ALL", "", "SQL_VARCHAR", true), keywords, model);
		//Set author properties
		model.setAuthor(author);
		
		//Create an independent namespace for all the report definition (reports and variables)
 		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName("Reports and Document Variables");
		designPackage.setUserDefined(false);
		model.addDesignPackage(designPackage);
		
		//Set properties for the main report
		report = new MIRReport();
		report.setName(name);
		report.setNativeType("WebIntelligence Document");
		designPackage.addNamespaceElement(report);

		// Converter for BO->MIR types
		MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion("BO WEB INTELLIGENCE", 11, 0, 0);
		// Must be set before importDictionary, because importReportExpression converts types
		// through it.
		dataTypeConverter = new MIRDataTypeConverter(dataStoreVersion, "BO WEB INTELLIGENCE");
		
		//get the universes used by the report
		IProperties list = (IProperties) getProperty(reportObject, "SI_UNIVERSE");
		List<Object> universeIDList = getValues(list);

		//Import the universes that are used by the report
		for (Object universeID_ : universeIDList)
		{
			if (universeID_ instanceof Integer)
			{
				Integer universeID = (Integer)universeID_;
				IInfoObject universe = queryUniverseByID(universeID);
				importStoreConnectionUniverse(universe);
			}
		}

		ArrayList<DataSource> dataSourceList = new ArrayList<>();

		//Import the data sources used by the data providers, each only once
		DataProviders dataProviders = cdzDocument.getDataProviders(); 
		int totdp = dataProviders.getCount();
		for (int dpIndex = 0; dpIndex < totdp; dpIndex++)
		{
			DataProvider dataProvider = dataProviders.getItem(dpIndex); 
			DataSource usedSource = dataProvider.getDataSource();
			// Relies on DataSource equality, so providers sharing a source import it only once.
			if(dataSourceList.contains(usedSource))
			{	continue;
			}
				
			dataSourceList.add(usedSource);

			try
			{//Import a single source
				importDataSource(usedSource);
			}
			catch (ServerException e)
			{	MBI_BOWEB.ERR_ERROR_IMPORTING_UNIVERSE.log(usedSource.getName(), dataProvider.getName(), e.getMessage());
			}
		}

		dataSourceList.clear();

		//Create an independent namespace for all the data provider objects
 		MIRDesignPackage dataProviderPackage = new MIRDesignPackage();
		dataProviderPackage.setName("Data Providers");
		dataProviderPackage.setUserDefined(true);
		dataProviderPackage.setDesignLevel((byte) 1);
		model.addDesignPackage(dataProviderPackage);

		//Import data providers
		for (int dpIndex = 0; dpIndex < totdp; dpIndex++)
		{
			DataProvider dataProvider = dataProviders.getItem(dpIndex);
			importDataProvider(dataProvider, dataProviderPackage);
		}

		//Import the document dictionary
		ReportDictionary dictionary = cdzDocument.getDictionary();
		// Runs after the data providers, since DPExpression entries are resolved through the
		// dataProviders map filled above.
		importDictionary(dictionary);
		
		//Process the traceability information
		processTraceability();
 		
		ReportStructure structure = cdzDocument.getStructure();
		// Last step. Cells and axes find the dictionary expressions already in wi2mir and reuse
		// their features.
		importReportElement(structure, null);
	}

	/**
	 * Import a document dictionary.
	 * @param dictionary the document dictionary to import
	 */
	private void importDictionary(ReportDictionary dictionary)
	{
		// Imports every dictionary entry up front, even ones no report element uses.
		for(int i=0; i<dictionary.getChildCount(); i++)
		{
			ReportExpression expression = (ReportExpression)dictionary.getChildAt(i);
			importReportExpression(expression);
		}
	}
	
	private MIRDataAttribute getDataProviderColumn(MIRDataSet dataProvider, String columnName)
	{
		// First a plain-name lookup, then a search by the "Class.Name" recorded at column
		// creation. A match in the search returns at once, and only a full miss is logged.
		MIRDataAttribute column = (MIRDataAttribute) dataProvider.getFeature(columnName);
		if(column==null)
		{
			Iterator<MIRFeature> iterator = dataProvider.getFeatures().iterator();
			while(iterator.hasNext())
			{
				MIRDataAttribute dataProviderColumn = (MIRDataAttribute) iterator.next();
				String qualifiedName = dataProviderColumnsQualifiedNames.get(dataProviderColumn);
				if (columnName.equals(qualifiedName))
				{	return dataProviderColumn;
				}
			}
		}
		if (column == null)
			MBI_BOWEB.DATA_PROVIDER_COLUMN_NOT_FOUND.log(columnName, dataProvider.getName());
		return column;
	}
	
	/**
	 * Import report expressions (variables, formulas and data provider objects)
	 * @param expression an expression to import
	 */
	private MIRFeature importReportExpression(ReportExpression expression)
	{
		String id = getNonNullString(expression.getID());
		String name = expression.getName();
		ObjectType type = expression.getType();
		ObjectQualification qualification = expression.getQualification();
		
		// Cached results return before any new feature is created, so repeated calls on one
		// expression are cheap and give the same feature.
		MIRFeature feature = wi2mir.get(expression);
		if(feature!=null)
		{	return feature;
		}

		String formula = null;
		
		if (expression instanceof FormulaExpression)
		{	formula = expression.toString();
			formulasDataSet = getReportDataSet("Formulas");
			formulasDataSet.setNativeType("Formulas");
			
			// Formulas are matched by their formula text as a feature name. Two expressions with
			// the same text share one feature.
			feature = (MIRFeature) formulasDataSet.getFeature(formula);
			if (feature != null)
			{	wi2mir.put(expression, feature);
				return feature;
			}
		}
		else if (expression instanceof DPExpression)
		{	//Get the data provider
			DataProvider dp = ((DPExpression)expression).getDP();
			String dataSourceName = dp.getName();
			// Looked up by provider name in the map filled by importDataProvider.
			MIRDataSet dataProvider = dataProviders.get(dataSourceName);
			//Get the data provider column
			MIRDataAttribute column = getDataProviderColumn(dataProvider, name);
			// A missing column is not cached, so later calls look it up again and log again.
			if(column!=null)
			{	wi2mir.put(expression, column);
			}
			// Data provider objects are never wrapped in a report attribute. The provider column
			// itself is returned.
			return column;
		}
		
		//Create a formula/variable/object as an attribute of a report data set
		MIRReportAttribute attribute = new MIRReportAttribute();
		
		//Set the name
		attribute.setName(name);

		//Set the data type (PRECISION, LENGTH, SCALE and format are managed together)
		MIRType dataType = importDataType(type);
		//Set the data type
		attribute.addType(dataType);
		// The ID may be "" when the expression has none, and each such expression overwrites the
		// last.
		objects.put(id, attribute);
		
		//Associate the expression with the MIRReporAttribute
		MIRReportDataSet dataSet = null;
		String formulaOperation = "";
		
		mir2wi.put(attribute, expression);
		wi2mir.put(expression, attribute);
		
		//If the expression is a measure or a dimension
		if (qualification.equals(ObjectQualification.MEASURE))
		{
			// A measure counts as one only when its type is numeric. Any other measure is marked
			// "Detail".
			if (type != null &&
					type.equals(ObjectType.NUMERIC)) {
				attribute.setUsage((byte) 1);
				attribute.setNativeType("Measure");
			}
			else
			{
				attribute.setNativeType("Detail");
			}
		}
		else if (qualification.equals(ObjectQualification.DIMENSION))
		{
			attribute.setNativeType("Dimension");
		}
		else if (qualification.equals(ObjectQualification.DETAIL))
		{
			attribute.setNativeType("Detail");
		}
		
		
		//if the expression is a formula, attach it to the formulas data set
		if (expression instanceof FormulaExpression)
		{
			dataSet = formulasDataSet = getReportDataSet("Formulas");
			dataSet.setNativeType("Formulas");
			
			formulaOperation = expression.toString();
			//Manages the case of Literal (a value that is directly written without any formula")
			if(formulaOperation.charAt(0)!='=')
			{
				formulaOperation = '"' + formulaOperation + '"';
			}
		}
		//If the expression is a variable, attach it to the variables data set
		else if (expression instanceof VariableExpression)
		{
			FormulaExpression varFormula = ((VariableExpression)expression).getFormula();
			if (varFormula != null)
			{	formulaOperation = varFormula.toString();
			}
			
			//Attach the variable to the variables data set
			dataSet = getReportDataSet("Variables");
			dataSet.setNativeType("Variables");
		}
		
		// Expressions that are neither formulas nor variables stay outside any report data set but
		// still get an empty operation below.
		if (dataSet != null)
		{	dataSet.addFeatureUniqueName(attribute);
		}

		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(attribute, true);
		featureMap.setOperation(formulaOperation);

		return attribute;
	}

	/**
	 * Process all the report traceability information (currently does nothing).
	 */
	private void processTraceability()
	{ }

	/**
	 * Import report elements.
	 * @param element report element to import
	 * @param parent parent report item of current report item
	 */
	private void importReportElement(ReportElement element, MIRReportItem parent)
	{
		//Check the type of the report item that have to be created
		MIRReportItem reportItem = null;
		
		//Containers
		if(element instanceof ReportElementContainer)
		{
			//The root of the structure does not correspond to any kind of element
			if(element instanceof ReportStructure)
			{
				//Do nothing
			}
			//Report
			else if(element instanceof ReportContainer)
			{
				ReportContainer repContainer = (ReportContainer)element;
				String repName = repContainer.getName();
				MBI_BOWEB.STS_IMPORTING_REPORT.log(repName);
				reportItem = new MIRReportPage();
				reportItem.setName(repName);
				//Import filters
				importFilterable(repContainer, reportItem);
			}
			//Page body
			else if(element instanceof ReportBody)
			{
				reportItem = new MIRReportPageBody();
				reportItem.setName("Page Body");
			}
			//Page header and footer
			else if(element instanceof PageHeaderFooter)
			{
				if(((PageHeaderFooter)element).isHeader())
				{
					reportItem = new MIRReportPageHeader();
					reportItem.setName("Page Header");
				}
				else
				{
					reportItem = new MIRReportPageFooter();
					reportItem.setName("Page Footer");
				}
			}
			//Section
			else if(element instanceof SectionContainer)
			{
				SectionContainer sectionContainer = (SectionContainer) element;
				//Create a report list to represent the section
				MIRReportItem list = new MIRReportList();
				list.setName(sectionContainer.toString());
				//The section section is set into the horizontal axis of the new list
				BlockAxis horizontalAxis = sectionContainer.getAxis();
				importBlockAxis(horizontalAxis, list, (byte) 1, "Horizontal Axis");
				//Import filters
				importFilterable(sectionContainer, list);
				//Add the list to the parent and change the parent to be the list itself
				parent.addChildReportItem(list);
				list.setPosition( (short)parent.getChildReportItemCount() );
				// From here on, parent is the list, so the axis created next and the section's
				// children nest under it.
				parent = list;
				//The vertical map of the list must be created in any case;
				//its content will be defined in the children reporting items
				reportItem = new MIRReportAxis();
				reportItem.setName("Vertical Axis");
				((MIRReportAxis)reportItem).setRole((byte) 2);
			}
		}
		//Blocks
		else if(element instanceof ReportBlock)
		{
			ReportBlock block = (ReportBlock) element;
			
			//Name;
			String name = block.getName();
			
			//Representation
			Representation representation = block.getRepresentation();
			// Used only by the simple table branch to choose which axis holds the column names.
			BlockType type = representation.getType();
			
			//Chart
			if(representation instanceof Graph)
			{
				reportItem = new MIRReportChart();
				reportItem.setName(name);
				//The chart have three axis
				//Import the horizontal
				BlockAxis horizontalAxis = block.getAxis(TableAxis.HORIZONTAL);
				importBlockAxis(horizontalAxis, reportItem, (byte) 1, "Horizontal Axis");
				//Import the vertical
				BlockAxis verticalAxis = block.getAxis(TableAxis.VERTICAL);
				importBlockAxis(verticalAxis, reportItem, (byte) 2, "Vertical Axis");
				//Import the content
				BlockAxis contentAxis = block.getAxis(TableAxis.CONTENT);
				importBlockAxis(contentAxis, reportItem, (byte) 3, "Content Axis");
				//Import filters
				importFilterable(block, reportItem);
			}
			//Tables
			else if(representation instanceof TableFormBase)
			{
				//FORM
				if(representation instanceof Form)
				{
					Form form = (Form) representation;
					//Create an apposite MIRReportList
					reportItem = new MIRReportList();
					reportItem.setName(name);
					//The vertical axis is the list one
					BlockAxis blockAxis = block.getAxis(TableAxis.VERTICAL);
					importBlockAxis(blockAxis, reportItem, (byte) 2, "Vertical Axis");
					//Import the list cells
					CellMatrix cellMatrix = form.getCells();
					importCellMatrix(cellMatrix, reportItem);
					//Import filters
					importFilterable(block, reportItem);
				}
				//TABLE
				else if(representation instanceof Table)
				{
					//CROSS TABLE
					if(representation instanceof CrossTable)
					{
						CrossTable crossTable = (CrossTable) representation;
			
						//USE AS REPRESENTATION A REPORT MATRIX
						reportItem = new MIRReportMatrix();
						reportItem.setName(name);
						
						//Import the horizontal axis
						BlockAxis blockAxis = block.getAxis(TableAxis.HORIZONTAL);
						importBlockAxis(blockAxis, reportItem, (byte) 1, "Horizontal Axis");
						//Import the vertical axis 
						blockAxis = block.getAxis(TableAxis.VERTICAL);
						importBlockAxis(blockAxis, reportItem, (byte) 2, "Vertical Axis");
						//Import the content axis
						blockAxis = block.getAxis(TableAxis.CONTENT);
						importBlockAxis(blockAxis, reportItem, (byte) 3, "Content Axis");
						
						//Import the cell matrix
						//Top
						CellMatrix cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.LEFT);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.BODY);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, reportItem);
						//Body
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.LEFT);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.BODY);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, reportItem);
						//Bottom
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.LEFT);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.BODY);
						importCellMatrix(cellMatrix, reportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, reportItem);
						
						//Import filters
						importFilterable(block, reportItem);						
					}
					//SIMPLE TABLE
					else if(representation instanceof SimpleTable)
					{
						SimpleTable simpleTable = (SimpleTable) representation;
						reportItem = new MIRReportTable();
						reportItem.setName(name);
						//Get the table orientation
						if(type.equals(TableType.VTABLE))
						{
							//Horizontal axis contains the columns names
							BlockAxis blockAxis = block.getAxis(TableAxis.HORIZONTAL);
							importBlockAxis(blockAxis, reportItem, (byte) 1, "Horizontal Axis");
						}
						else if(type.equals(TableType.HTABLE))
						{
							//Vertical axis contains the columns names
							BlockAxis blockAxis = block.getAxis(TableAxis.VERTICAL);
							importBlockAxis(blockAxis, reportItem, (byte) 2, "Vertical Axis");
						}
						//Import the cells of the header
						importCellMatrix(
								simpleTable.getHeader(null),
								reportItem);
						//Import the cells of the body
						importCellMatrix(
								simpleTable.getBody(),
								reportItem);
						//Import the cells of the footer
						importCellMatrix(
								simpleTable.getFooter(null),
								reportItem);
						//Import filters
						importFilterable(block, reportItem);
					}
				}
			}
		}
		// Cells
		else if (element instanceof Cell)
		{
			Cell cell = (Cell) element;
			if (cell instanceof FreeCell)
			{
				FreeCell freeCell = (FreeCell) cell;
				String text = freeCell.getValue();
				reportItem = new MIRReportText();
				reportItem.setName("Cell");
				((MIRReportText)reportItem).setValue(text);
			}
			else if (cell instanceof ReportCell)
			{
				ReportCell reportCell = (ReportCell)cell;
				ReportExpression expression = reportCell.getExpr();
				// A report cell with no expression creates no item. Its children then attach to
				// the current parent.
				if(expression!=null)
				{
					//Create a new field
					MIRFeature feature = importReportExpression(expression);
					if (feature != null)
					{
						reportItem = createReportField(feature);

						//Import filters
						importFilterable(reportCell, reportItem);
					}
				}

				ReportExpression nestedExpr = ((ReportCell) element).getNestedExpr();
				if(nestedExpr!=null)
				{
  				}
			}
		}
		
		//Add the new reporting item to the parent container and update the parent
		if (reportItem != null)
		{
			//Add the current report item to the parent
			if (parent != null)
			{	parent.addChildReportItem(reportItem);
				// Positions are 1-based: the count after adding is the new item's position.
				reportItem.setPosition( (short) parent.getChildReportItemCount() );
			}
			else
			{	report.addReportItem(reportItem);
				reportItem.setPosition( (short) report.getReportItemCount() );
			}
		}
		else  // The current reporting item does not have references against children items
		{
			// Elements that make no item, such as the structure root or unknown kinds, pass the
			// parent through. With a null parent, their children attach at report level.
			reportItem = parent;  // Its children, if any, reference it
		}

		//Import sub-reporting items
		int reportElementsCount = element.getReportElementCount();
		for (int i = 0; i < reportElementsCount; i++)
		{
			ReportElement subElement = element.getReportElement(i);
			importReportElement(subElement, reportItem);
		}
	}

	/**
	 * @param source container which contains filter
	 * @param target report item that will be the result of the import
	 */
	private void importFilterable(Filterable source, MIRReportItem target)
	{
		// Each filterable element with a filter gets its own MIRFilter on the report. That filter
		// has a single condition holding the whole filter text, with the referenced features as
		// its sources.
		if (source.hasFilter())
		{
			FilterContainer filterContainer = source.getFilter();
 			
 			//Create a filter container
			MIRFilter filter = new MIRFilter();
			filter.setName(target.getName() + " filter");
			report.addClassifier(filter);
			//Create a single logical feature, that contains all the expressions taken into consideration in the filter
			MIRCondition logicalExpression = new MIRCondition();
			logicalExpression.setName(filter.getName());
			filter.addFeature(logicalExpression);
			logicalExpression.setPosition( (short) filter.getFeatureCount() );
			logicalExpression.addType( getBaseType("boolean") );
			
			//Import the filter expression in the feature map
			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(logicalExpression, true);
			String formula = filterContainer.toString();
			featureMap.setOperation(formula);

			importFeaturesOfFilterConditionNode(filterContainer, featureMap);
			
			//Add the logical expression to the filter
			target.addCondition(logicalExpression);
		}
	}
	
	/**
	 * Create a field attached to a feature
	 *
	 * @param feature The feature the field refers to
	 * @return the report field
	 */
	private MIRReportField createReportField(MIRFeature feature)
	{
		//Create a report field
		MIRReportField field = new MIRReportField();

		//Set the name like in designer
		String fieldName = feature.getName();
		// Strips the wrappers so a field shows the bare object name. "=NameOf([Revenue])" and
		// "=[Revenue]" both become Revenue. The 9 and 2 are the lengths of "=NameOf([" and "=[".
		if( fieldName.startsWith("=NameOf([") )
		{
			if( fieldName.endsWith("])") )
			{
				String trimmedFieldName = fieldName.substring(9, fieldName.length() - 2);
				// Keeps the full text when the inside still has brackets. For example "=[A]+[B]"
				// stays as it is, since it refers to more than one object.
				if( !(
						trimmedFieldName.contains("[") ||
						trimmedFieldName.contains("]")
						) )
				{	fieldName = trimmedFieldName;
				}
			}
		}
		else if( fieldName.startsWith("=[") )
		{
			if( fieldName.endsWith("]") )
			{
				String trimmedFieldName = fieldName.substring(2, fieldName.length() - 1);
				if( !(
						trimmedFieldName.contains("[") ||
						trimmedFieldName.contains("]")
						) )
				{	fieldName = trimmedFieldName;
				}
			}
		}

		field.setName(fieldName);

		field.addFeature(feature);
		
		return field;
	}
	
	/**
	 * Imports a BLockAxis
	 * @param axis the axis to import
	 * @param parent parent report item of current report item
	 */
	private void importBlockAxis(BlockAxis axis, MIRReportItem parent, byte role, String name)
	{
		MIRReportAxis reportAxis = new MIRReportAxis();
		// The axis is added before its fields, so its position reflects the parent's children at
		// that point.
		parent.addChildReportItem(reportAxis);
		reportAxis.setName(name);
		reportAxis.setRole(role);
		reportAxis.setPosition( (short) parent.getChildReportItemCount() );
		int count = axis.getCount();
		for(int i=0; i<count; i++)
		{
			ReportExpression axisExpression = axis.getExpr(i);
			MIRFeature feature = importReportExpression(axisExpression);
			// Expressions that resolve to nothing, such as a data provider column that was not
			// found, are skipped.
			if (feature != null)
			{
				MIRReportField axisField = createReportField(feature);
				reportAxis.addChildReportItem(axisField);
				axisField.setPosition( (short) reportAxis.getChildReportItemCount() );
			}
		}
	}

	/**
	 * Imports a cell matrix list
	 * @param matrix matrix to import
	 * @param parent parent report item
	 */
	private void importCellMatrix(CellMatrix matrix, MIRReportItem parent)
	{
		// Walks column by column. getCell takes the row first, then the column.
		for(int x = 0; x < matrix.getColumnCount(); x++)
		{
			for(int y=0; y < matrix.getRowCount(); y++)
			{
				Cell cell = matrix.getCell(y, x);
				ReportExpression axisExpression = cell.getExpr();
				//If the cell is not empty
				if (axisExpression != null)
				{
					//The report item to be added is a field
					MIRFeature feature = importReportExpression(axisExpression);
					MIRReportField field = null;
					//Look if a similar report field has already been added to the report item
					Iterator<MIRReportItem> iterator = parent.getChildReportItemIterator();
					while(iterator.hasNext())
					{
						MIRReportItem existingItem = iterator.next();
						// The element type is checked before the cast. Fields are matched by
						// feature identity, not by name.
						if(existingItem.getElementType()==123
								&& ((MIRReportField)existingItem).getFeature()==feature)
						{
							field = (MIRReportField) existingItem;
							break;
						}
					}
					//Create a new field associated to the MIRFeature, only if no similar items exist
					if(field==null && feature!=null)
					{
						field = createReportField(feature);
						parent.addChildReportItem(field);
						field.setPosition( (short) parent.getChildReportItemCount() );
					}
				}
			}
		}
	}

	/**
	 * 
	 * This method sets the dataprovider property telling whether it was a custom SQL query
	 * @param isCustomSQL boolean value
	 */
	private void setDataProviderCustomSQL(MIRDataSet dataprovider,
			boolean isCustomSQL)
	{
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model,
				dataprovider.getElementType(), "Custom SQL", dataprovider.getDesignLevel(), "USER", "", "SQL_VARCHAR", true),
				isCustomSQL ? "Yes" : "No", dataprovider);
	}

	/************************************* Type mapping methods **************************************/
    private MIRBaseType getBaseType(String baseTypeName)
    {
		// One base type per name per model. Needs model to be set already.
		MIRBaseType baseType = baseTypes.get(baseTypeName);
		if(baseType==null)
		{
			baseType = new MIRBaseType();
			baseType.setName(baseTypeName);
			baseType.setDataType( MIRBaseTypeList.getDataTypeName(baseTypeName) );
			baseType.setPhysicalName( MIRBaseTypeList.getDataTypeName(baseTypeName) );
			model.addType(baseType);
			baseTypes.put(baseTypeName, baseType);
		}
		return baseType;
    }
    
	private MIRType importDataType(ObjectType boDataType)
	{
		MIRType dw7DataType;
		
		// A null type is passed to the converter as "". Otherwise the numeric value of the
		// ObjectType is passed as text.
		String stringValue = boDataType == null ? "" : Integer.toString(boDataType.value());
		
		MIRDerivedType currentDerivedType = dataTypeConverter.getImportType(stringValue, 0, 0, "");
		// Converted types are shared by name. Only the first use of a name creates and registers
		// the derived type.
		MIRType existingDataType = model.getType(currentDerivedType.getName());
		if(existingDataType!=null)
		{
			dw7DataType = existingDataType;
		}
		else
		{
			// Create a new type
			MIRBaseType abstractType = getBaseType( MIRBaseTypeList.getLogicalName( currentDerivedType.getDataType() ) );
			currentDerivedType.setUserDefined(false);
			model.addType(currentDerivedType);
			currentDerivedType.addDerivedFromConcreteType(abstractType);
			// The native logical type must be read before it is cleared on the next line.
			currentDerivedType.setNativeDataType( currentDerivedType.getNativeLogicalDataType() );
			currentDerivedType.setNativeLogicalDataType("");
			dw7DataType = currentDerivedType;
		}

		return dw7DataType;
	}

	/**
	 * Import data source objects (dimensions, measures and details).
	 * @param object a data source object
	 * @param parent the classifier to which the object
	 * should be added
	 * @param dimensionAttribute the dimension attribute a detail describes, or null
	 */
	private void importDataSourceObject(
			DataSourceObject object,
			MIRClassifier parent,
			MIRDimensionAttribute dimensionAttribute)
	{
		//Get DSE data
		String id = object.getID();
		String name = object.getName();
		String desc = object.getDescription();
		//Define the object qualification of the new model object
		ObjectQualification qualification = object.getQualification();
		ObjectType type = object.getType();
		
		// Looked up by name in the parent, so an object already there is reused. It is still
		// registered below under this object's ID.
		MIRFeature feature = (MIRFeature)parent.getFeature(name);
		if(feature==null)
		{
			//Create the object depending on the parent object type
			//In case of dimension
			if(parent instanceof MIRDimension)
			{
				//A dimension attribute
				if(qualification==ObjectQualification.DIMENSION)
				{
					feature = new MIRDimensionAttribute();
					feature.setNativeType("Dimension");
				}
				//A descriptive dimension attribute
				else if(qualification==ObjectQualification.DETAIL)
				{
					feature = new MIRDimensionAttribute();
					feature.setNativeType("Detail");
					if(dimensionAttribute!=null)
					{
						dimensionAttribute.addDescriptiveDimensionAttribute((MIRDimensionAttribute) feature);
					}
				}
				//A measure
				else
				{
					feature = new MIRMeasure();
					feature.setNativeType("Measure");
				}
			}
			//In case of flat-file
			else
			{
				feature = new MIRAttribute();
			}
			
			//Set its name
			feature.setName(name);
			feature.setDescription(desc);
			feature.setNativeId(id);
			//Create also the apposite data type
			feature.addType( importDataType(type) );
			//Add the feature to the parent
			parent.addFeature(feature);
			//Set the position
			feature.setPosition( (short) parent.getFeatureCount() );
		}
		//Add the new object to the dataSourceObjectList
		objects.put(id, feature);
		
		//Import sub-objects
		for(int i=0; i < object.getChildCount(); i++)
		{
			DataSourceObject element = (DataSourceObject) object.getChildAt(i);
			if(element.getQualification()==ObjectQualification.DETAIL)
			{
				// Only detail children are followed. They are added to the same parent classifier,
				// and the current feature is passed on as the attribute they describe.
				importDataSourceObject(element, parent,
						feature instanceof MIRDimensionAttribute ? (MIRDimensionAttribute) feature : null);
			}
		}
	}

	/**
	 * Finds an already imported object
	 * by using the given identifier.
	 * @param id the identifier of the object to find
	 * @return the MIRObject object if found or null otherwise
	 */
	private MIRObject findObject(String id)
	{
		//Try to retrieve the object from the existing objects
		MIRFeature object = objects.get(id);
		// Returns null after a debug log. Callers pass that null straight on as a source feature.
		if(object==null)
		{
			//If the object is not found log it
			BLIB.DBG_DEBUG.log("Object not found: " + id );
		}
		return object;
	}
	
	private void importFeaturesOfFilterConditionNode(FilterConditionNode filterConditionNode,
			MIRFeatureMap featureMap)
	{
		// Recursively adds the features referenced by the node and its children as sources
 		if (filterConditionNode instanceof AdvancedCondition)
		{	AdvancedCondition advancedCondition = (AdvancedCondition) filterConditionNode;
			for (int i = 0; i < advancedCondition.getDimensionCount(); i++)
			{
				MIRFeature dimensionFeature = (MIRFeature)findObject( advancedCondition.getDimension(i).getID() );
				MIRBridgeLib.addSourceFeature(featureMap, dimensionFeature);
			}
		}
		else if (filterConditionNode instanceof ConditionObject)
		{	ConditionObject conditionObject = (ConditionObject) filterConditionNode;
			DataSourceObject dataSourceObject = conditionObject.getDataSourceObject();
			MIRBridgeLib.addSourceFeature( featureMap, (MIRFeature)findObject( dataSourceObject.getID() ) );
		}
		else if (filterConditionNode instanceof FilterObject)
		{	ReportExpression expr = ( (FilterObject) filterConditionNode ).getExpr();
			if(expr != null)
			{	MIRFeature filterObject = importReportExpression(expr);
				MIRBridgeLib.addSourceFeature(featureMap, filterObject);
			}
		}
		
		// Children are visited after the node itself, depth first, so every referenced feature of
		// the tree becomes a source of the same feature map.
		for (int i = 0; i < filterConditionNode.getChildCount(); i++)
		{
			FilterConditionNode childNode = (FilterConditionNode) filterConditionNode.getChildAt(i);
			importFeaturesOfFilterConditionNode(childNode, featureMap);
		}
	}

	/**
	 * Returns the report data set with the given name,
	 * creating it if it does not exist yet.
	 * @param name the name of the data set to search
	 * which might already have been created by other report
	 * fields or variables
	 * @return the MIRReportDataSet instance
	 */
	private MIRReportDataSet getReportDataSet(String name)
	{
		//Search existing data sets
		MIRReportDataSet reportDataSet = null;
		// Linear search over the report's classifiers. Only those with element type 122 are
		// compared by name and cast.
		Iterator<MIRClassifier> iterator = report.getClassifierIterator();
		while(iterator.hasNext())
		{
			MIRClassifier current = iterator.next();
			if (current.getElementType() == 122)
			{
				if(current.getName().equals(name))
				{	reportDataSet = (MIRReportDataSet)current;
					break;
				}
			}
		}
		//If no data set was found
		if(reportDataSet==null)
		{
			//Create a new data set
			reportDataSet = new MIRReportDataSet();
			reportDataSet.setName(name);
			// A new data set is attached to the report here, so a later call with the same name
			// finds it.
			reportDataSet.addReport(report);
		}
		return reportDataSet;
	}
	
}
