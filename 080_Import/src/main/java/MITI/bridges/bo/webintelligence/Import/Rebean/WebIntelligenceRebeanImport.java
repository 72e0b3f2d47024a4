/*
 * Builds a MIRStoreModel from one Web Intelligence document, fetched through the main bridge's
 * report engine and repository queries. importDocument(String,String) looks up the document by
 * numeric ID and opens it. It then fills the model in a fixed order: universe store connections,
 * data sources with their classes and objects, data providers with their queries and SQL, the
 * dictionary's report expressions, merged-dimension lineage, and last the tree of report items.
 * The stages share fields: objects maps native IDs to features, dataProviders maps provider names
 * to data sets, and wi2mir and mir2wi link report expressions to the features made for them. Later
 * stages resolve lineage only through what earlier stages recorded in these maps.
 */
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
import com.businessobjects.rebean.wi.Alerters;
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
import com.businessobjects.rebean.wi.FilterConditionContainer;
import com.businessobjects.rebean.wi.FilterConditionNode;
import com.businessobjects.rebean.wi.FilterConditionObject;
import com.businessobjects.rebean.wi.FilterContainer;
import com.businessobjects.rebean.wi.FilterObject;
import com.businessobjects.rebean.wi.Filterable;
import com.businessobjects.rebean.wi.Form;
import com.businessobjects.rebean.wi.FormulaExpression;
import com.businessobjects.rebean.wi.FreeCell;
import com.businessobjects.rebean.wi.Graph;
import com.businessobjects.rebean.wi.HZoneType;
import com.businessobjects.rebean.wi.Link;
import com.businessobjects.rebean.wi.ObjectQualification;
import com.businessobjects.rebean.wi.ObjectType;
import com.businessobjects.rebean.wi.PageHeaderFooter;
import com.businessobjects.rebean.wi.Query;
import com.businessobjects.rebean.wi.QueryContainer;
import com.businessobjects.rebean.wi.QueryNode;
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
import com.businessobjects.rebean.wi.SQLContainer;
import com.businessobjects.rebean.wi.SQLDataProvider;
import com.businessobjects.rebean.wi.SQLNode;
import com.businessobjects.rebean.wi.SQLSelectStatement;
import com.businessobjects.rebean.wi.Scope;
import com.businessobjects.rebean.wi.SectionContainer;
import com.businessobjects.rebean.wi.ServerException;
import com.businessobjects.rebean.wi.SimpleTable;
import com.businessobjects.rebean.wi.Table;
import com.businessobjects.rebean.wi.TableAxis;
import com.businessobjects.rebean.wi.TableCell;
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

/**
 * Each instance carries its import state in fields, and the main bridge passed to the constructor
 * supplies the report engine, the repository queries and the metadata origin.
 */
public class WebIntelligenceRebeanImport
{
	private MIRBoWebIntelligenceImport mainBridge = null;
	/**
	 * Comma-separated select list of repository properties, joined into the query text as is.
	 */
	private final static String			COMMON_PROPERTIES = "SI_ID, "+
														"SI_NAME, "+
														"SI_PARENTID, " +
														"SI_DESCRIPTION, " +
														"SI_UPDATE_TS, " +
														"SI_CREATION_TIME, " +
														"SI_KIND, " + 
														"SI_CUID";
				
	/**
	 * Select list for universe lookups, used only by queryUniverseByID: the common properties plus
	 * the universe's connection and core/derived links.
	 */
	private final static String			UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", " +
														"SI_DATACONNECTION, " +
														"SI_COREUNIVERSE, " +
														"SI_DERIVEDUNIVERSE";

	/**
	 * Kind value placed in quotes in the universe query's where clause.
	 */
	private final static String			BOKIND_UNIVERSE		= "Universe";
	/**
	 * Created in importDocument(IInfoObject) before any data type is imported; importDataType
	 * reads it.
	 */
	private MIRDataTypeConverter		dataTypeConverter;
	/**
	 * Stays null until importDocument(IInfoObject) creates it; getBaseType, importDataType,
	 * setDataProviderCustomSQL and the store connection helpers all add to it, so they must run
	 * after that point.
	 */
	private MIRStoreModel				model = null;
	/**
	 * One MIRBaseType per logical name, so every "boolean" condition shares a single type instead
	 * of adding a new one to the model each time.
	 */
	private HashMap<String,MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
	/**
	 * Native ID to feature, filled by data source objects, data source filters and new report
	 * attributes; findObject reads it to link query columns and condition operands to their
	 * sources.
	 */
	private HashMap<String,MIRFeature> objects = new HashMap<String,MIRFeature>();
	/**
	 * Provider data sets keyed by provider name; DPExpression resolution in importReportExpression
	 * looks them up by the same name, and a later provider with an equal name replaces the earlier
	 * entry.
	 */
	private HashMap<String,MIRDataSet> dataProviders = new HashMap<String,MIRDataSet>();
	/**
	 * Reverse of wi2mir for new report attributes; processTraceability uses it to get back the
	 * Link behind each merged-dimension feature.
	 */
	private HashMap<MIRReportAttribute,ReportExpression> mir2wi = new HashMap<MIRReportAttribute,ReportExpression>();
	/**
	 * Expression-to-feature cache that keeps each report expression to at most one feature; it is
	 * keyed by the expression object, so lookups go through ReportExpression's equals and
	 * hashCode.
	 */
	private HashMap<ReportExpression,MIRFeature> wi2mir = new HashMap<ReportExpression,MIRFeature>();
	/**
	 * Class-qualified name ("Class.column") of each provider column, recorded when the column is
	 * created; getDataProviderColumn falls back to it when a lookup by feature name fails.
	 */
	private HashMap<MIRDataAttribute,String> dataProviderColumnsQualifiedNames = new HashMap<MIRDataAttribute, String>();
	/**
	 * The single report built for the document; pages attach to it, and it owns the filters and
	 * the report data sets.
	 */
	private MIRReport						report = null;
	/**
	 * Set whenever a formula is seen; the same data set is fetched again by name through
	 * getReportDataSet.
	 */
	private MIRReportDataSet				formulasDataSet;
	/**
	 * Non-null only after a Link expression was imported; processTraceability does nothing while
	 * it is null.
	 */
	private MIRReportDataSet				mergedDimensionsDataSet;
	/**
	 * Set by openDocument; importDocument(IInfoObject) reads properties, providers, dictionary and
	 * structure from it.
	 */
	private DocumentInstance				cdzDocument = null;
	
	public WebIntelligenceRebeanImport(MIRBoWebIntelligenceImport mainBridge)
	{
		this.mainBridge = mainBridge;
	}

	/**
	 * Delegates to the main bridge; importDocument(String,String) calls initReportEngine first so
	 * the engine is ready.
	 */
	private final ReportEngine getReportEngine()
	{
		return  mainBridge.getReportEngine() ;
	}	
	
	
	public void shutdown()
	{
		
	}
	
	/**
	 * Null when the object carries no property bag, otherwise the value of the named property.
	 */
	private Object getProperty(IInfoObject object, Object name)
	{
		IProperties properties = object.properties();
		if ( properties != null )
			return getProperty( properties, name);
		else
			return null;
	}
	
	/**
	 * The name is an Object because getValues looks values up by Integer index as well as by
	 * string name; a missing property yields null.
	 */
	private Object getProperty(IProperties	properties, Object name)
	{
		IProperty property = properties.getProperty(name);
		if ( property == null )
			return null;
		else
			return property.getValue();
	}
	
	/**
	 * Reads a repository multi-value property bag as a list: SI_TOTAL gives the count and values
	 * sit under Integer keys 1 to SI_TOTAL. Example: SI_TOTAL 2 gives the values at keys 1 and 2
	 * in that order; a null bag gives an empty list.
	 */
	private List<Object> getValues(IProperties properties)
	{
		List<Object> result = new ArrayList<Object>();

		if ( properties != null )
		{
			Integer	numOfValues = (Integer) getProperty(properties,"SI_TOTAL");
			Integer	index = 1;
			
			// One-based and inclusive, matching how the bag numbers its entries.
			while(index <= numOfValues)
			{
				result.add(getProperty(properties, index));
				index++;
			}			
		}
		
		return result;
	}
	
	/**
	 * Fetches a universe by numeric ID with the universe select list; ID 42 gives the where clause
	 * "SI_ID=42 AND SI_KIND='Universe'". The result is whatever querySingleObject returns.
	 */
	private IInfoObject queryUniverseByID(Integer ID)
	{
		String selectList = UNIVERSE_PROPERTIES;
		String fromClause = "CI_APPOBJECTS"; 
		String whereClause = "SI_ID="+ID.toString()+" AND SI_KIND='"+BOKIND_UNIVERSE+"'" ;
		return mainBridge.querySingleObject(selectList, fromClause, whereClause);
	}

	/**
	 * Creates a package named after the provider under the parent, holding one data set for the
	 * provider, and registers that data set by name. For SQL providers it records the custom-SQL
	 * flag, the duplicate-rows setting and the flattened SQL text. Its queries then go into a
	 * "Queries" sub-package. Failures in the SQL stage and in the query stage are logged and
	 * swallowed separately, so a provider whose SQL cannot be read still gets its queries
	 * imported.
	 */
	private void importDataProvider(DataProvider dataProvider, MIRDesignPackage parentPackage)
	{
		String		name = dataProvider.getName();
		String		id = dataProvider.getID();
		MIRDataSet	dp;
		
		MBI_BOWEB.STS_IMPORTING_DATAPROVIDER.log(name);
		
		MIRDesignPackage dpPackage = new MIRDesignPackage(); // DataProvider package
		dpPackage.setName(name);
		dpPackage.addNamespace(parentPackage);
		
		dp = new MIRDataSet(); 
		dp.setName(name);
		dp.setDesignLevel((byte) 1);
		dp.setNativeType("Data Provider");
		dp.setNativeId(id);
		dpPackage.addNamespaceElement(dp);
		
		// Registered before any column exists; importDataProviderQueryColumn later adds columns to
		// this same data set, and DPExpression lookups find it by this name.
		dataProviders.put(name, dp);
		
		try
		{
			// Only SQL providers carry SQL text and flags; other providers get just the data set
			// and their queries.
			if ( dataProvider instanceof SQLDataProvider )
			{
				SQLDataProvider sqlDataProvider = (SQLDataProvider) dataProvider;
				
				setDataProviderCustomSQL(dp, sqlDataProvider.isCustomSQL());
				MIRBoWebIntelligenceImport.setDataProviderAllowDuplicateRows(model, dp, sqlDataProvider.getDuplicatedRows());

				SQLContainer	sqlContainer = sqlDataProvider.getSQLContainer();
				
				if ( sqlContainer != null )
				{
					String sql = importSQLContainer(sqlContainer);
					MIRBoWebIntelligenceImport.setDataProviderSQL(model, dp, sql);
				}
			}
		}
		catch (ServerException ex)
		{
			// Logged and swallowed so that query import below still runs.
			MBI_BOWEB.EXCEPTION.log(ex, ex.getMessage());
		}
		catch (Throwable ex)
		{
			MBI_BOWEB.EXCEPTION.log(ex, ex.getMessage());
		}
		
		// Created even when the SQL stage failed, so every provider gets a Queries package.
		MIRDesignPackage dpQueriesPackage = new MIRDesignPackage(); // Queries package
		dpQueriesPackage.setName("Queries");
		dpQueriesPackage.addNamespace(dpPackage);
		
		// import queries
		try
		{
			// Combined queries form a tree of queries; each leaf becomes its own data set in the
			// same Queries package, and all of them feed the same provider data set.
			if ( dataProvider.hasCombinedQueries() )
				importDataProviderQueryContainer(dataProvider.getCombinedQueries(), dpQueriesPackage, dp);
			else
				importDataProviderQuery(dataProvider.getQuery(), dpQueriesPackage, dp);
		}
		catch (ServerException ex)
		{
			MBI_BOWEB.EXCEPTION.log(ex, ex.getMessage());
		}
		catch (Throwable ex)
		{
			MBI_BOWEB.EXCEPTION.log(ex, ex.getMessage());
		}	
	}
	
	/**
	 * Flattens a tree of SQL nodes into one string: children are joined with the container's
	 * operator, and nested containers are wrapped in parentheses. Example: operator UNION with
	 * children "A" and a sub-container (MINUS, "B", "C") gives "A UNION (B MINUS C)". An empty
	 * container gives "".
	 */
	private String importSQLContainer(SQLContainer	sqlContainer)
	{
		String	operator = sqlContainer.getOperator();
		String	sql = "";

		
		for ( int i=0; i<sqlContainer.getChildCount(); i++)
		{
			SQLNode	child = (SQLNode) sqlContainer.getChildAt(i);
			
			// The operator goes only between pieces, so the first child has no leading operator.
			if ( sql.length() != 0 )
				sql += " " + operator + " ";
			
			if ( child instanceof SQLContainer )
				sql += "(" + importSQLContainer((SQLContainer) child) +")";
			else
				if ( child instanceof SQLSelectStatement )
					sql += importSQLSelectStatement((SQLSelectStatement) child);			
		}
		
		return sql;
	}
	
	/**
	 * Passes the statement's generated SQL through unchanged.
	 */
	private String importSQLSelectStatement(SQLSelectStatement statement)
	{
		String value = statement.getSQL();
		return value;		
	}
	
	/**
	 * Depth-first, in child order; nesting is not kept, because every leaf query lands in the same
	 * package and maps onto the same provider data set.
	 */
	private void importDataProviderQueryContainer(QueryContainer queryContainer, MIRDesignPackage parentPackage, MIRDataSet dataProvider)
	{
		for ( int i=0; i<queryContainer.getChildCount(); i++)
		{
			QueryNode child = (QueryNode) queryContainer.getChildAt(i);
			
			if ( child instanceof Query )
				importDataProviderQuery((Query) child, parentPackage, dataProvider);
			else
				if ( child instanceof QueryContainer )
					importDataProviderQueryContainer((QueryContainer) child, parentPackage, dataProvider);
		}
	}
	
	/**
	 * True only when the name occurs at least twice in the list; a single occurrence gives false,
	 * so only clashing names get class-qualified.
	 */
	private boolean checkDuplicateName(List<DataSourceObject> columns, String name)
	{
		int count = 0;
		
		for ( DataSourceObject column : columns )
		{
			if ( column.getName().equals(name) )
				count++;
		}
		
		return count > 1;
	}
	
	/**
	 * Linear scan returning the first feature at the given position, or null; used to pair a query
	 * column with the provider column at the same index.
	 */
	private MIRFeature getFeatureByPosition(MIRClassifier classifier, short position)
	{
		Iterator<MIRFeature> features = classifier.getFeatureIterator();
		
		while( features.hasNext() )
		{
			MIRFeature feature = features.next();
			
			if ( feature.getPosition() == position )
				return feature;
		}
		
		return null;
	}
	
	/**
	 * The query becomes a data set whose columns are the result objects followed by the scope
	 * objects, numbered from 0 in that combined order. With 3 result objects and 2 scope objects,
	 * the scope columns get positions 3 and 4. A query condition adds a boolean MIRCondition
	 * feature after the columns; its feature map holds the condition text and the features the
	 * condition refers to.
	 */
	private void importDataProviderQuery(Query query, MIRDesignPackage parentPackage, MIRDataSet dataProvider)
	{
		String	name = query.toString();
		MIRDataSet	queryDS = new MIRDataSet();
		
		queryDS.setName(name);
		queryDS.setDesignLevel((byte) 1);
		queryDS.setNativeType("Query");
		parentPackage.addNamespaceElement(queryDS);
		
		List<DataSourceObject>	queryColumns = new ArrayList<DataSourceObject>();
		
		int	resultObjectCount = query.getResultObjectCount();
		
		for ( int i=0; i<resultObjectCount; i++)
			queryColumns.add(query.getResultObject(i));
		
		Scope	scope = query.getScope(); // indicates the level of aggregation
		
		if ( scope != null )
		{
			int	scopeObjectCount = scope.getScopeObjectCount();
			
			for ( int i=0; i<scopeObjectCount; i++)
				queryColumns.add(scope.getScopeObject(i));
		}
		
		// The whole list goes along with each column so that duplicate names are detected across
		// this query's result and scope objects together.
		for ( int i=0; i<queryColumns.size(); i++ )
			importDataProviderQueryColumn(dataProvider, queryDS, i,
					queryColumns.get(i), queryColumns);
		
		// import predicate
		if ( query.hasCondition() )
		{
			ConditionContainer	conditionContainer = query.getCondition();
			MIRCondition condition = new MIRCondition();
			
			// contains a FeatureMap that allows me to show the predicate string 
			condition.setName("Condition");
			queryDS.addFeature(condition);
			// The position is set after adding, so it equals the new feature count: with columns
			// at 0 to 4, the condition becomes feature 6 at position 6.
			condition.setPosition((short) queryDS.getFeatureCount());
			condition.addType(getBaseType("boolean"));
			
			// The feature map whose destination is the condition; its operation keeps the readable
			// predicate text.
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);			
			fm.setOperation(conditionContainer.toString());
						
			// Walks the condition tree and adds each referenced feature as a source of this map.
			importFeaturesOfFilterConditionNode(conditionContainer, fm);
			
		}
	}
	
	/**
	 * Creates one query column and links it to its data source feature and to the provider column
	 * at the same position. Example: two result objects named "Name" from classes Customer and
	 * Product both resolve to features and clash, so they become "Customer.Name" and
	 * "Product.Name"; a lone "Revenue" keeps its short name. A column whose ID maps to no feature
	 * keeps its plain name and gets the "undefined" base type.
	 */
	private void importDataProviderQueryColumn(MIRDataSet dataProvider, MIRDataSet queryDS, 
			int position, DataSourceObject queryColumn, List<DataSourceObject> queryColumns)
	{
		ObjectQualification 	queryColumnQualification = queryColumn.getQualification();
		String		nativeId = queryColumn.getID();
		String		name = queryColumn.getName();
		String		qualifiedName;
		String		uniqueName;
		MIRDataAttribute queryColumnMIR;
		MIRType		queryColumnType;
		MIRClassifier	coreClassifier = null;
		
		// The objects map is filled during data source import, so data sources must be imported
		// before providers, as importDocument does.
		MIRFeature	columnSD = (MIRFeature) findObject(nativeId);
		
		if ( columnSD != null ) // the data provider column is mapped to a feature
		{
			coreClassifier = columnSD.getClassifier();
			
			qualifiedName = coreClassifier.getName()+"."+name; 

			if ( checkDuplicateName(queryColumns, name) )
				uniqueName = qualifiedName;
			else
				uniqueName = name;
		}
		else
			uniqueName = qualifiedName = name;  // the data provider column has no feature
		
		queryColumnMIR = new MIRDataAttribute();
		queryColumnMIR.setName(uniqueName);
		queryColumnMIR.setPosition((short) position);
		
		queryDS.addFeatureUniqueName(queryColumnMIR);
		
		// Measures get usage 1 and native type "Measure"; dimensions and details only get their
		// native type; any other qualification leaves the native type unset.
		if ( queryColumnQualification.equals(ObjectQualification.MEASURE ) )
		{
			queryColumnMIR.setUsage((byte) 1);
			queryColumnMIR.setNativeType("Measure");
		}
		else 
			if ( queryColumnQualification.equals(ObjectQualification.DIMENSION ) )
				queryColumnMIR.setNativeType("Dimension");
		else 
			if ( queryColumnQualification.equals(ObjectQualification.DETAIL ) )
				queryColumnMIR.setNativeType("Detail");


		// Lineage: the data source feature becomes a source of the query column, which also takes
		// that feature's type.
		MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(queryColumnMIR, true);
		
		if ( columnSD != null )
		{
			MIRBridgeLib.addSourceFeature(fm, columnSD);
			queryColumnType = columnSD.getType(); // same type of the feature of the core classifier
		}
		else
			queryColumnType = getBaseType("undefined");
		
		queryColumnMIR.addType(queryColumnType);
		
		// add or update the data provider column
		MIRDataAttribute	dpColumn = (MIRDataAttribute) getFeatureByPosition(dataProvider, (short) position);

		// Provider columns are shared by position across the provider's queries. The first query
		// to reach a position creates the provider column as a copy of its own column; later
		// queries at that position only add their column as another source. Example: a combined
		// query of two 3-column queries gives 3 provider columns, each with two sources.
		if ( dpColumn == null )
		{
			dpColumn = new MIRDataAttribute(queryColumnMIR);
			dpColumn.setNativeType(queryColumnMIR.getNativeType());
			dataProvider.addFeature(dpColumn);
			dpColumn.setPosition((short) position);
			dpColumn.addType(queryColumnType);
			
			// Only newly created provider columns record a qualified name, so the first query at a
			// position decides it.
			dataProviderColumnsQualifiedNames.put(dpColumn, qualifiedName);
		}
		
		// Every query column, new or not, becomes a source of the provider column at its position.
		MIRFeatureMap fmDp = MIRBridgeLib.getDestinationOfFeatureMap(dpColumn, true);
		MIRBridgeLib.addSourceFeature(fmDp, queryColumnMIR);
	}
	
	/**
	 * Returns null when the universe is null or its CUID is missing or empty; an SDKException
	 * while reading the CUID counts as missing.
	 */
	private MIRConnectionPackage importStoreConnectionUniverse(IInfoObject universe)
	{
		MIRConnectionPackage result = null;
		
		if ( universe != null )
		{		
			String name = universe.getTitle();
			String universeCuid = null;
			
			try
			{
				universeCuid =	universe.getCUID();
			}
			catch (SDKException ex)
			{
			}
			
			if ( universeCuid != null && universeCuid.length() > 0 )
				result = importStoreConnectionUniverse(name, universeCuid);
		}
		
		return result;
	}
	
	/**
	 * Looks for an existing store connection whose native ID equals the CUID and creates one with
	 * store type 1 when none matches. It then returns that connection's first connection package,
	 * creating one when there is none. A universe reached both through the document's universe
	 * list and through a data source therefore shares one connection and one package.
	 */
	private MIRConnectionPackage importStoreConnectionUniverse(String name, String universeCuid)
	{
		MIRStoreConnection	unvConnection = null;
		Iterator<MIRStoreConnection> unvs = model.getStoreConnectionIterator();
		
		while( unvs.hasNext() )
		{
			MIRStoreConnection unv = unvs.next();
			
			if ( unv.getNativeId().equals(universeCuid) )
			{
				unvConnection = unv;
				break;
			}
		}

		if ( unvConnection == null )
		{
			unvConnection = new MIRStoreConnection();
			unvConnection.setName(name);
			unvConnection.setNativeType("Universe");
			unvConnection.setNativeId(universeCuid);
			unvConnection.setStoreType((byte) 1);
			model.addStoreConnection(unvConnection);
		}

		MIRConnectionPackage unvPackage = null;
	
		if ( unvConnection.getConnectionPackageCount() > 0 )
			unvPackage = (MIRConnectionPackage) unvConnection.getConnectionPackageIterator().next(); // one universe, one connection package
		else
		{
			unvPackage = new MIRConnectionPackage();
			unvPackage.setNativeType("Universe");
			unvConnection.addConnectionPackage(unvPackage);
		}
		
		return unvPackage;
	}
	
	/**
	 * Reads the universe CUID from the data source ID as the text after "UnivCUID=" up to the next
	 * ";" or the end of the ID. Example: "X;UnivCUID=abc;Y" and "UnivCUID=abc" both give "abc". A
	 * domain ID of "-1" marks a local source, which becomes a new store connection of type 2; any
	 * other domain ID goes through the universe connection lookup.
	 */
	private void importDataSource(DataSource dataSource)
	{
		 String	name = dataSource.getName();
		 String	id = dataSource.getID();
		 String	domainID = dataSource.getDomainID(); // -1 if not exposed in the domain
		 String universeCuid = "";
		 		
		if ( id != null && id.length() > 0 )
		{
			String token = "UnivCUID=";
			int start = id.indexOf(token);
			
			if ( start != -1 )
			{
				int end = id.indexOf(";", start);
				
				if ( end != -1 )
					universeCuid = id.substring(start+token.length(), end);
				else
					universeCuid = id.substring(start+token.length());
			}
		}
		
		if ( 	domainID.equals("-1") )
		{
			// Local Data Source not exposed to domain => Flat File
			
			MIRStoreConnection	localDS = new MIRStoreConnection();
						
			localDS.setName(name);
			localDS.setNativeType("Data Source");
			localDS.setStoreType((byte) 2);
			
			// Local sources are not looked up by ID, so each call adds a separate store
			// connection.
			model.addStoreConnection(localDS);

			MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
			localDS.addConnectionPackage(connectionPackage);
			
			DataSourceObjects	rootObjects = dataSource.getClasses();
			
			if ( rootObjects != null )
			{
				for ( int i=0; i<rootObjects.getChildCount(); i++)
				{
					DataSourceObject o = (DataSourceObject) rootObjects.getChildAt(i);
					importDataSourceClass(o, connectionPackage);
				}
			}
			

		}
		else
		{
			// DataSource exposed to domain => Universe
		
			MBI_BOWEB.STS_IMPORTING_UNIVERSE.log(name);
			
			// Reuses or creates the universe connection for this CUID so that classes from several
			// data sources on one universe merge into one package.
			MIRConnectionPackage unvPackage = importStoreConnectionUniverse(name, universeCuid);

			DataSourceObjects	rootObjects = dataSource.getClasses();
			
			if ( rootObjects != null )
			{
				for ( int i=0; i<rootObjects.getChildCount(); i++)
				{
					DataSourceObject o = (DataSourceObject) rootObjects.getChildAt(i);
					importDataSourceClass(o, unvPackage);
				}
			}
		}
	}
	
	/**
	 * Reuses a classifier of the same name in the package, or else creates one based on the store
	 * type: a MIRDimension for type 1, or a MIRFlatTextFile with a delimited descriptor for type
	 * 2. Subclasses are imported into the same package rather than nested. Dimensions and measures
	 * become features, and pre-conditions become filters. Detail children of a class are not read
	 * here; they are imported only under their dimension by importDataSourceObject.
	 */
	private void importDataSourceClass(DataSourceObject class_, MIRConnectionPackage connectionPackage)
	{
		String	id = class_.getID();
		String	name = class_.getName();
		String	description = class_.getDescription();
		
		try
		{
			boolean b = class_.hasLOV();
		}
		catch (ServerException e)
		{
		}
		
		
		
		// A lookup by name merges a class met again through another data source on the same
		// universe.
		MIRClassifier classifier = (MIRClassifier) connectionPackage.getNamespaceElement(name);
		
		if ( classifier == null )
		{
			if ( connectionPackage.getStoreConnection().getStoreType() == 1 )
			{
				MIRDimension dim = new MIRDimension();
				dim.setDesignLevel((byte) 1);
				dim.setUserDefined(true);
				dim.setNativeType("Class");
				classifier = dim;
			}
			else
				if ( connectionPackage.getStoreConnection().getStoreType() == 2 )
				{
					MIRFlatTextFile t = new MIRFlatTextFile();
					t.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
					classifier = t;
				}
			
			assert( classifier != null);
			
			classifier.setName(name);
			classifier.setNativeId(id);
			classifier.setDescription(description);
			connectionPackage.addNamespaceElement(classifier);
		}
		
		for ( int i=0; i<class_.getChildCount(); i++ )
		{
			DataSourceObject child = (DataSourceObject) class_.getChildAt(i);
			ObjectQualification qualification = child.getQualification();
			
			// Subclasses go into the package, not into this classifier, so they never count toward
			// its features.
			if ( qualification == ObjectQualification.CLASS )
				importDataSourceClass(child, connectionPackage);
			else
				if ( qualification == ObjectQualification.DIMENSION || qualification == ObjectQualification.MEASURE )
				importDataSourceObject(child, classifier, null);
			else
				if ( qualification == ObjectQualification.PRE_CONDITION )
					importDataSourceFilter(child, name, connectionPackage);
		}
		
		// This also drops a class whose children were only subclasses or filters, since neither
		// adds features to it.
		if ( classifier.getFeatureCount() == 0 )
		{
			// drop classes without objects
			classifier.removeNamespace();
			classifier.recursiveDelete();
		}
	}
	
	/**
	 * Filters are classifiers in the package, but two classes can hold filters with the same name,
	 * so the physical name "Class\Filter" tells them apart. Example: filter "This Year" in class
	 * Sales gets path "Sales\This Year". A same-named element is reused only when it is a
	 * MIRFilter with exactly that path. The filter's single boolean condition is registered under
	 * the filter's ID so query conditions can name it as a source.
	 */
	private void importDataSourceFilter(DataSourceObject dataSourceFilter, String className, MIRConnectionPackage connectionPackage)
	{
		String	id = dataSourceFilter.getID();
		String	name = dataSourceFilter.getName();
		String	description = dataSourceFilter.getDescription();
		MIRFilter myFilter = null;
		MIRCondition myCondition = null;
		String path = className+"\\"+name; // MIRFilter is a MIRClassifier => must have unique name!

		MIRNamespaceElement found = connectionPackage.getNamespaceElement(name);
		if ( !( found instanceof MIRFilter ) || !path.equals(((MIRFilter) found).getPhysicalName()) )
			found = null;
		
		if ( found == null )
		{
			myFilter = new MIRFilter();
			myFilter.setName(name);
			myFilter.setDesignLevel((byte) 1);
			myFilter.setNativeId(id);
			myFilter.setPhysicalName(path);
			connectionPackage.addNamespaceElement(myFilter);
			
			myCondition = new MIRCondition();
			myCondition.setName(name);
			myFilter.addFeature(myCondition);
			myFilter.setDescription(description);
			myCondition.addType( getBaseType("boolean") );
		}
		else
		{
			// A reused filter's first feature is the condition created in the branch above.
			myCondition = (MIRCondition) ((MIRFilter) found).getFeatureIterator().next();
		}
		
		// Registered on both paths, so the ID resolves whether the filter was new or reused.
		objects.put(id, myCondition);
	}

	private String getNonNullString(String s)
	{
		return (s == null) ? "" : s;
	}
	
	/**
	 * The ID must parse as an int; otherwise the error is logged and null returned. Example:
	 * "1234" gives the where clause "SI_ID=1234 And SI_KIND='Webi' And SI_INSTANCE=0 ", which
	 * limits the query to the document itself rather than its instances. No match logs the same
	 * error and returns null.
	 */
	private IInfoObject lookupReportByID(String idStr)
	{
		int id = -1;
		
		try
		{
			id = Integer.parseInt(idStr);
		}
		catch (NumberFormatException e)
		{	
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(idStr);

			return null;
		}
		
		String selectList =	"SI_ID, " +
						    "SI_NAME, " +
						    "SI_UNIVERSE, " + 
						    "SI_PROCESSINFO " ;

		String fromClause = "CI_INFOOBJECTS"; 
		String whereClause =	"SI_ID=" + id + " And SI_KIND='"+ "Webi" +
								"' And SI_INSTANCE=0 ";
		
		IInfoObject reportIObj = mainBridge.querySingleObject(selectList, fromClause, whereClause);

		if( reportIObj == null )
		{
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(idStr);
			return null;
		}
		
		return reportIObj;
	}

	private boolean openDocument(IInfoObject reportIObj, String prompts)
	{
		if ( prompts != null && prompts.length() > 0 )
		{
			
		}
		
		// The repository ID is passed to the report engine to open the document, which is kept in
		// cdzDocument on success.
		Integer reportID = (Integer)reportIObj.getID();
		
		try
		{	
			cdzDocument = getReportEngine().openDocument(reportID);
			return true;
		}
		catch(CommunicationException e)
		{
			// Communication and server failures are logged with the ID and end in false, so
			// importDocument(String,String) skips the import.
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(e, reportID.toString(), e.getMessage());
		}
		catch(ServerException e)
		{
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(e, reportID.toString(), e.getMessage());
		}
		
		return false;
	}
	
	/**
	 * Returns the model field: it stays as it was, null on a new instance, when the engine fails
	 * to start, the ID is invalid or the document will not open. MIRException from the import
	 * stage passes to the caller.
	 */
	public MIRStoreModel	importDocument(String documentIdentifier, String prompts) throws MIRException
	{
		boolean	initReportEngine = mainBridge.initReportEngine(false);
		
		if ( initReportEngine)
		{
			IInfoObject	reportInfoObjectFound = lookupReportByID(documentIdentifier);
			
			if ( reportInfoObjectFound != null )
				if ( openDocument(reportInfoObjectFound, prompts) )
					importDocument(reportInfoObjectFound);
		}
		
		return model;
	}
	
	private void importDocument(IInfoObject reportIObj) throws MIRException
	{
		// Missing document properties become "" through getNonNullString, so the model and
		// properties below never receive null.
		Properties prop =  cdzDocument.getProperties();
		String title = getNonNullString(prop.getProperty("name"));
		
		String description = getNonNullString(prop.getProperty("description"));
		String docTitle = getNonNullString(prop.getProperty("title"));
		String version = getNonNullString(prop.getProperty("reporterversion"));
		String keywords = getNonNullString(prop.getProperty("keywords"));
		String created_by = getNonNullString(prop.getProperty("createdby"));
	
		MBI_BOWEB.STS_OPEN_DOC_SUCCESS.log(title);
		
		// The model is created here, so every helper that adds to it must run after this line.
		model = new MIRStoreModel();
		model.setName(title);
		model.setDescription(description);
		model.setNativeType("WebIntelligence Document");
		model.setStoreType((byte) 4);
	
		MIRMetadataOrigin origin = null;
		
		// Without a main bridge, the origin is generated directly for the import bridge class.
		if ( mainBridge != null )
			origin = mainBridge.generateMetadataOrigin();
		else
			origin = JavaBridge.generateMetadataOrigin(MIRBoWebIntelligenceImport.class);
		
		model.addMetadataOrigin(origin);
			
		// title
		MIRUdpLib.setPropertyValue(
			MIRUdpLib.fetchPropertyType(model, (short) 218, "Title", (byte) 0, "ALL", "", "SQL_VARCHAR", true), docTitle, model);
		// version
		MIRUdpLib.setPropertyValue(
			MIRUdpLib.fetchPropertyType(model, (short) 218, "Version", (byte) 0, "ALL", "", "SQL_VARCHAR", true), version, model);
		// keywords
		MIRUdpLib.setPropertyValue(
			MIRUdpLib.fetchPropertyType(model, (short) 218, "Keywords", (byte) 0, "ALL", "", "SQL_VARCHAR", true), keywords, model);
		// 	author
		model.setAuthor(created_by);

		// Add report package
		MIRDesignPackage	reportPackage = new MIRDesignPackage();
		// A fixed-name package holds the single report item for the document.
		reportPackage.setName("Reports and Document Variables");
		reportPackage.setUserDefined(false);
		model.addDesignPackage(reportPackage);
		
		// Create report representing the report document we are elaborating
		report = new MIRReport();
		// The report takes the document name; every page, filter and report data set hangs from
		// it.
		report.setName(title);
		report.setNativeType("WebIntelligence Document");
		reportPackage.addNamespaceElement(report);
		
		// The converter is fixed to one data store version; importDataType sends every object type
		// through it.
		MIRDataStoreVersion version2 = new MIRDataStoreVersion("BO WEB INTELLIGENCE", 11, 5, 0);
		dataTypeConverter = new MIRDataTypeConverter(version2, "BO WEB INTELLIGENCE"); 

	
		// Import universes
		IProperties	universesProperties = (IProperties) getProperty(reportIObj, "SI_UNIVERSE");
		// Universe IDs come from the document's SI_UNIVERSE multi-value property; entries that are
		// not Integers are skipped below.
		List<Object> universesIDs = getValues(universesProperties) ;
		
		for( Object id : universesIDs )
		{
			IInfoObject	universeObject = null;
			
			if ( id instanceof Integer )
				universeObject = queryUniverseByID((Integer) id);
			
			if ( universeObject != null )
			{
				// Pre-creating connections lets importDataSource find them by CUID and fill them
				// instead of adding new ones.
				importStoreConnectionUniverse(universeObject); // this creates the Store Connection Universe
			}
		}
		
		// Import Data Source (No multidatasource)
		ArrayList<DataSource>	importedDataSources = new ArrayList<DataSource>();
		// This local name shadows the dataProviders field, which importDataProvider fills later.
		DataProviders			dataProviders = cdzDocument.getDataProviders();
		int 					numOfDataProviders = dataProviders.getCount();
		
		for( int i=0; i<numOfDataProviders; i++)
		{
			DataProvider	dataProvider = dataProviders.getItem(i);
			DataSource		dataSource = dataProvider.getDataSource();
			
			// A data source shared by several providers is imported once, compared with equals.
			if ( !importedDataSources.contains(dataSource) )
			{
				importedDataSources.add(dataSource);
				try
				{
					importDataSource(dataSource);
				}
				catch(ServerException e )
				{
					// The error is logged with the source and provider names and the loop goes on
					// with the next provider.
					MBI_BOWEB.ERR_ERROR_IMPORTING_UNIVERSE.log(dataSource.getName(), dataProvider.getName(), e.getMessage());
				}
			}
		}
	
		importedDataSources.clear();
				
		// Create package of Data Providers. Import them.
		MIRDesignPackage dpPackage = new MIRDesignPackage();
		dpPackage.setName("Data Providers");
		dpPackage.setUserDefined(true);
		dpPackage.setDesignLevel((byte) 1);
		model.addDesignPackage(dpPackage);
		
		// Providers come after data sources because their columns resolve lineage through the
		// objects map those sources filled.
		for ( int i=0; i<numOfDataProviders; i++)
			importDataProvider(dataProviders.getItem(i), dpPackage);
		
		ReportDictionary	dictionary = cdzDocument.getDictionary();
		
		// The dictionary is imported before report elements so cells and axes hit the wi2mir
		// cache, and before processTraceability because merged dimensions are created here.
		importDictionary(dictionary);
		
		// post import of traceability
		processTraceability();
		
		// Import report elements
		ReportElement documentStructure = cdzDocument.getStructure();
		
		// A null container makes top-level items attach directly to the report.
		importReportElement(documentStructure, null);
	}
	
	/**
	 * Every dictionary child is imported as a report expression, in child order.
	 */
	private void importDictionary(ReportDictionary dictionary)
	{
		for ( int i=0; i<dictionary.getChildCount(); i++ )
		{
			ReportExpression	expr = (ReportExpression) dictionary.getChildAt(i);
			
			importReportExpression(expr);
		}
	}
	
	/**
	 * Looks up a provider column first by feature name, then by the qualified name recorded at
	 * creation. Example: a column named "Revenue" whose qualified name is "Sales.Revenue" is found
	 * by the second pass when asked for "Sales.Revenue". No match logs the column and provider and
	 * returns null.
	 */
	private MIRDataAttribute getDataProviderColumn(MIRDataSet dataProvider, String columnName)
	{
		MIRDataAttribute	column = (MIRDataAttribute) dataProvider.getFeature(columnName);
		
		if ( column == null )
		{
			Iterator< MIRFeature > features = dataProvider.getFeatures().iterator();
			
			while ( features.hasNext())
			{
				MIRDataAttribute	dpColumn = (MIRDataAttribute) features.next();
				String				qualifiedName = dataProviderColumnsQualifiedNames.get(dpColumn);
				
				if ( columnName.equals(qualifiedName) )
				{
					column = dpColumn;
					break;
				}
			}
		}
		
		if ( column == null )
			MBI_BOWEB.DATA_PROVIDER_COLUMN_NOT_FOUND.log(columnName, dataProvider.getName());
		
		return column;
	}
	
	/**
	 * Returns the cached feature when the expression was seen before. A DPExpression resolves to
	 * an existing provider column and is cached only when found. A formula reuses a Formulas
	 * feature whose name equals the formula text. Anything else becomes a new MIRReportAttribute,
	 * registered in objects, wi2mir and mir2wi, put in the Formulas, Variables or Merged
	 * Dimensions data set by its kind, and given a feature map whose operation is its formula
	 * text.
	 */
	private MIRFeature importReportExpression(ReportExpression expr)
	{
		String		id = getNonNullString(expr.getID());
		String		exprName = expr.getName();
		ObjectType	type = expr.getType();
		ObjectQualification qualification = expr.getQualification();
		MIRFeature	exprSD = wi2mir.get(expr);
		
		// Check if the input expression has already been analyzed drop it
		if ( exprSD != null )
			return exprSD;
		
		if ( expr instanceof FormulaExpression )
		{
			// check if the input formalexpression has already been analyzed
			String				formula = (expr.toString());
			formulasDataSet = getReportDataSet("Formulas");
			formulasDataSet.setNativeType("Formulas");
			MIRFeature	f = (MIRFeature) formulasDataSet.getFeature(formula);
			
			if ( f != null )
			{
				wi2mir.put(expr, f);
				return f;
			}
		}
		else
			if ( expr instanceof DPExpression )
			{
				DPExpression	dpExpr = (DPExpression) expr;
				DataProvider	dp = dpExpr.getDP();
				String 			dpName = dp.getName();
				MIRDataSet		dataProvider = dataProviders.get(dpName);
				MIRDataAttribute	columnSD = getDataProviderColumn(dataProvider, exprName);
				
				if ( columnSD != null )
					wi2mir.put(expr, columnSD);
				
				return columnSD;
			}
		
		exprSD = new MIRReportAttribute();
		exprSD.setName(exprName);
		exprSD.addType(importDataType(type));
		
		objects.put(id, exprSD);

		MIRReportDataSet	dataSDPackaged = null;
		
		String					operation = "";
		
		// Both maps are filled before any later step, so a repeat request for this expression
		// returns this same feature.
		mir2wi.put((MIRReportAttribute) exprSD, expr);
		wi2mir.put(expr, exprSD);
		
		// Numeric measures get usage 1 and "Measure"; a measure of any other type is labelled
		// "Detail".
		if ( qualification.equals(ObjectQualification.MEASURE ) )
		{
			if ( type != null && type.equals(ObjectType.NUMERIC) )
			{
				((MIRReportAttribute) exprSD).setUsage((byte) 1);
				exprSD.setNativeType("Measure");
			}
			else
				exprSD.setNativeType("Detail");
		}
		else
			if ( qualification.equals(ObjectQualification.DIMENSION ) )
				exprSD.setNativeType("Dimension");	
		else
			if ( qualification.equals(ObjectQualification.DETAIL ) )
				exprSD.setNativeType("Detail");

		if ( expr instanceof FormulaExpression )
		{
			dataSDPackaged = formulasDataSet = getReportDataSet("Formulas");
			dataSDPackaged.setNativeType("Formulas");
			operation = expr.toString();
			
			// Text not starting with "=" is wrapped in double quotes: "Total" becomes "\"Total\"",
			// while "=Sum([Revenue])" stays as it is.
			if ( operation.charAt(0) != '=' )
				operation = '"'+operation+ '"';
		}
		else
			if ( expr instanceof VariableExpression )
			{
				// A variable's operation is its formula text, or "" when it has no formula.
				FormulaExpression	vExpr = ((VariableExpression) expr).getFormula();
				
				if ( vExpr != null )
					operation = vExpr.toString();
				
				dataSDPackaged = getReportDataSet("Variables");
				dataSDPackaged.setNativeType("Variables");
			}
			else
				if ( expr instanceof Link )
				{
					// Keeping this data set lets processTraceability find the merged dimensions
					// afterwards.
					dataSDPackaged = mergedDimensionsDataSet = getReportDataSet("Merged Dimensions");
					dataSDPackaged.setNativeType("Merged Dimensions"); 
				}

		if ( dataSDPackaged != null )
			dataSDPackaged.addFeatureUniqueName(exprSD);
		
		// Every new attribute gets a feature map; kinds other than formulas and variables keep the
		// "" operation.
		MIRFeatureMap 	fm = MIRBridgeLib.getDestinationOfFeatureMap(exprSD, true);
		fm.setOperation(operation);
		
		return exprSD;
	}
	
	/**
	 * For each merged-dimension feature, gets its Link back through mir2wi and adds the feature of
	 * every linked expression as a source, importing expressions not seen yet. Example: a link
	 * merging a Country column from two providers gets both provider columns as sources. It runs
	 * after the dictionary so every link already has its feature.
	 */
	private void processTraceability()
	{
		if ( mergedDimensionsDataSet != null )
		{
			Iterator<MIRFeature> features = mergedDimensionsDataSet.getFeatureIterator();
			
			while ( features.hasNext() )
			{
				MIRFeature	columnSD = features.next();
				MIRFeatureMap	featureMap = MIRBridgeLib.getDestinationOfFeatureMap(columnSD, true);
				Link	link = (Link) mir2wi.get(columnSD);
				
				for (int i=0; i<link.getExpressionCount(); i++)
				{
					ReportExpression	expr = link.getExpression(i);
					MIRFeature	sourceColumnSD = importReportExpression(expr);
					
					MIRBridgeLib.addSourceFeature(featureMap, sourceColumnSD);
				}
			}
		}
	}
	
	/**
	 * Recursively maps the document structure onto report items. Each element kind yields an item
	 * that attaches to the current container, or to the report at the top, and the element's
	 * children are imported into that item. Elements yielding no item, such as the structure root
	 * or a cell without a resolved feature, pass the current container on, so their children
	 * attach one level up.
	 */
	private void importReportElement(ReportElement reportElement, MIRReportItem currentSDContainer)
	{
		MIRReportItem 	sdContainer = null;
		
		if ( reportElement instanceof ReportElementContainer )
		{
			// The structure root makes no item; its children attach directly to the report.
			if ( reportElement instanceof ReportStructure )
			{
			}
			else
				if ( reportElement instanceof ReportContainer )
				{
					// Each report tab becomes a page, with its filter attached when it has one.
					ReportContainer	reportContainer = (ReportContainer) reportElement;
					String			name = reportContainer.getName();
					
					MBI_BOWEB.STS_IMPORTING_REPORT.log(name);
					sdContainer = new MIRReportPage();
					sdContainer.setName(name);
					importFilterable(reportContainer, sdContainer);
				} 
				else
					if ( reportElement instanceof ReportBody )
					{
						sdContainer = new MIRReportPageBody();
						sdContainer.setName("Page Body");
					}
					else
						if ( reportElement instanceof PageHeaderFooter )
						{
							PageHeaderFooter	pageHeaderFooter = (PageHeaderFooter) reportElement;
							
							if ( pageHeaderFooter.isHeader() )
							{
								sdContainer = new MIRReportPageHeader();
								sdContainer.setName("Page Header");
							}
							else
							{
								sdContainer = new MIRReportPageFooter();
								sdContainer.setName("Page Footer");
							}
						}
						else
							if ( reportElement instanceof SectionContainer )
							{
								// A section becomes a list with a horizontal axis and filters,
								// attached at once to the current container. A vertical axis then
								// becomes this element's item, so the section's children land
								// inside that axis under the list. This branch dereferences the
								// current container, so a section needs an enclosing item such as
								// a page body.
								SectionContainer	sectionContainer = (SectionContainer) reportElement;
								
								sdContainer = new MIRReportList();
								sdContainer.setName(sectionContainer.toString());
								
								importBlockAxis(sectionContainer.getAxis(), sdContainer, (byte) 1, "Horizontal Axis");
								importFilterable(sectionContainer, sdContainer);
								
								currentSDContainer.addChildReportItem(sdContainer);
								// Positions count from 1: the item's position is the child count
								// just after adding it.
								sdContainer.setPosition((short) currentSDContainer.getChildReportItemCount());
								currentSDContainer = sdContainer;
								
								// Add vertical axis to serve as container of the content.
								sdContainer = new MIRReportAxis();
								sdContainer.setName("Vertical Axis");
								((MIRReportAxis) sdContainer).setRole((byte) 2);
							}
		}
		else
			if ( reportElement instanceof ReportBlock )
			{
				ReportBlock	reportBlock = (ReportBlock) reportElement;
				String	title = reportBlock.getName();
				// The representation picks the item type: a graph becomes a chart with horizontal,
				// vertical and content axes (roles 1, 2 and 3), a form becomes a list, a crosstab
				// a matrix, and a simple table a table.
				Representation	SDnted = reportBlock.getRepresentation();
				BlockType type = SDnted.getType();
				
				if ( SDnted instanceof Graph )
				{
					sdContainer = new MIRReportChart();
					sdContainer.setName(title);
					
					importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), sdContainer, (byte) 1, "Horizontal Axis");
					importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), sdContainer, (byte) 2, "Vertical Axis");
					importBlockAxis(reportBlock.getAxis(TableAxis.CONTENT), sdContainer, (byte) 3, "Content Axis");					
					importFilterable(reportBlock, sdContainer);
				}
				else
					if ( SDnted instanceof TableFormBase )
					{
						if ( SDnted instanceof Form )
						{
							Form	form = (Form) SDnted;
							
							sdContainer = new MIRReportList();
							sdContainer.setName(title);
							importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), sdContainer, (byte) 2, "Vertical Axis");
							importCellMatrix(form.getCells(), sdContainer);
							importFilterable(reportBlock, sdContainer);
						}
						else
							if ( SDnted instanceof Table )
							{
								// All nine zones are read in top, body, bottom order, each left to
								// right, into one matrix item; importCellMatrix reuses fields by
								// feature, so an expression shown in several zones yields one
								// field.
								if ( SDnted instanceof CrossTable )
								{
									CrossTable	crossTable = (CrossTable) SDnted;
							
									sdContainer = new MIRReportMatrix();
									sdContainer.setName(title);
									importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), sdContainer, (byte) 1, "Horizontal Axis");
									importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), sdContainer, (byte) 2, "Vertical Axis");
									importBlockAxis(reportBlock.getAxis(TableAxis.CONTENT), sdContainer, (byte) 3, "Content Axis");
									
									// Global Content
									importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.LEFT), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.BODY), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.RIGHT), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.LEFT), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.BODY), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.RIGHT), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.LEFT), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.BODY), sdContainer);
									importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.RIGHT), sdContainer);
								}
								else
									if ( SDnted instanceof SimpleTable )
									{
										SimpleTable st = (SimpleTable) SDnted;
										
										sdContainer = new MIRReportTable();
										sdContainer.setName(title);

										// A vertical table gets a horizontal axis and a horizontal
										// table a vertical axis; other table types get no axis.
										if ( type.equals(TableType.VTABLE) )
											importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), sdContainer, (byte) 1, "Horizontal Axis");
										else
											if ( type.equals(TableType.HTABLE) )
												importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), sdContainer, (byte) 2, "Vertical Axis");

										// Header
										importCellMatrix(st.getHeader(null), sdContainer);
										// Body
										importCellMatrix(st.getBody(), sdContainer);
										// Footer
										importCellMatrix(st.getFooter(null), sdContainer);
										importFilterable(reportBlock, sdContainer);
									}
							}
				}
			}
			else
				if ( reportElement instanceof Cell )
				{
					Cell cell = (Cell) reportElement;
					
					if ( cell instanceof FreeCell )
					{
						FreeCell	freeCell = (FreeCell) cell;
						String	value = freeCell.getValue();
						
						// A free cell becomes a text item holding its literal value.
						sdContainer = new MIRReportText();
						sdContainer.setName("Cell");
						((MIRReportText) sdContainer).setValue(value);
						
						importAlerters(cell.getAlerters(), sdContainer);
					}
					else
						if ( cell instanceof ReportCell )
						{
							ReportCell	reportCell = (ReportCell) cell;
							ReportExpression	expr = reportCell.getExpr();
							
							// A cell with no expression, or whose expression resolves to no
							// feature, creates no item, so its children attach to the current
							// container.
							MIRFeature	exprFeature = ( expr != null ) ? importReportExpression(expr) : null;
							
							if ( exprFeature != null )
							{
								sdContainer = createReportField(exprFeature);
								importAlerters(cell.getAlerters(), sdContainer);
								importFilterable(reportCell, sdContainer);
							}
							
							expr = ((ReportCell) reportElement).getNestedExpr();
							
							if ( expr != null )
							;
						}	
				}
		
		// Positions count from 1 under either parent, since each is the child count just after
		// adding.
		if ( sdContainer != null )
		{
			if ( currentSDContainer != null )
			{
				currentSDContainer.addChildReportItem(sdContainer);
				sdContainer.setPosition((short) currentSDContainer.getChildReportItemCount());
			}
			else
			{
				report.addReportItem(sdContainer);
				sdContainer.setPosition((short) report.getReportItemCount());
			}
		}
		else
			sdContainer = currentSDContainer;
		
		// Children are imported in order with the new item, or the passed-through container, as
		// their parent.
		for( int i=0; i<reportElement.getReportElementCount(); i++ )
		{
			ReportElement element = reportElement.getReportElement(i);
			importReportElement(element, sdContainer);
		}
	}
	
	private void importAlerters(Alerters alerters, MIRReportItem sdContainer)
	{
		for ( int i=0; i<alerters.getCount(); i++)
		{
		}
	}
	
	/**
	 * When the element has a filter, creates a MIRFilter named after the item plus " filter" on
	 * the report; a page "Sales" gets "Sales filter". Its boolean condition's feature map holds
	 * the filter text and the features the filter refers to, and the condition is attached to the
	 * item.
	 */
	private void importFilterable(Filterable filterable, MIRReportItem sdContainer)
	{
		if ( filterable.hasFilter() )
		{
			FilterContainer	filterContainer = filterable.getFilter();
			MIRFilter	filter = new MIRFilter();
			
			filter.setName(sdContainer.getName() + " filter");
			report.addClassifier(filter); // report has model access
			MIRCondition condition = new MIRCondition();
			condition.setName(filter.getName());
			filter.addFeature(condition);
			condition.setPosition((short) filter.getFeatureCount());
			condition.addType(getBaseType("boolean"));
			
			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);			
			fm.setOperation(filterContainer.toString());
						
			importFeaturesOfFilterConditionNode(filterContainer, fm);

			sdContainer.addCondition(condition);
		}
	}
	
	/**
	 * Unwraps a plain reference name: "=NameOf([Customer])" gives "Customer" and "=[Revenue]"
	 * gives "Revenue". A compound such as "=[A]+[B]" leaves "A]+[B" inside the wrapper, which
	 * holds brackets, so the name stays as it is. The field points at the given feature.
	 */
	private MIRReportField createReportField(MIRFeature element)
	{
		MIRReportField	field = new MIRReportField();
		String name = element.getName();
		
		// external references might use some trick to show cuid. If so, get only the reference to be able to perform an automatic mirroring
		String NmaeOfStart = "=NameOf([";
				
		if( name.startsWith(NmaeOfStart) && name.endsWith("])") )
		{
			String substring = name.substring(NmaeOfStart.length(), name.length()-2);
			
			if ( !substring.contains("[") && !substring.contains("]"))
				name = substring;
		}
		else
		{
			String ExpressionOfStart = "=[";
			
			if( name.startsWith(ExpressionOfStart) && name.endsWith("]") )
			{
				String substring = name.substring(ExpressionOfStart.length(), name.length()-1);
				
				if ( !substring.contains("[") && !substring.contains("]"))
					name = substring;
			}
		}
		
		field.setName(name);
		field.addFeature(element);
		
		return field;
	}
	
	/**
	 * Adds an axis with the given name and role as the next child, then one field per axis
	 * expression that resolves to a feature; expressions with no feature are skipped.
	 */
	private void importBlockAxis(BlockAxis axisGen, MIRReportItem sdContainer, byte sdAxisOrientation, String name)
	{
		MIRReportAxis sdAxis = new MIRReportAxis();
		
		sdContainer.addChildReportItem(sdAxis);
		sdAxis.setName(name);
		sdAxis.setRole(sdAxisOrientation);
		sdAxis.setPosition((short) sdContainer.getChildReportItemCount());
		
		for (int i=0; i<axisGen.getCount(); i++ )
		{
			ReportExpression	expr = axisGen.getExpr(i);
			MIRFeature	feature = importReportExpression(expr);
			
			if ( feature != null )
			{
				MIRReportField	field = createReportField(feature);
				sdAxis.addChildReportItem(field);
				field.setPosition((short) sdAxis.getChildReportItemCount());
			}
		}
	}
	
	/**
	 * Scans the matrix column by column. For each cell with an expression, it reuses a child of
	 * element type 123 that already points at the same feature, and otherwise appends a new field.
	 * Cells without an expression, and expressions that resolve to no feature, add nothing.
	 */
	private void importCellMatrix(CellMatrix matrix, MIRReportItem sdContainer)
	{
		for ( int c=0; c<matrix.getColumnCount(); c++)
		{
			for ( int r=0; r<matrix.getRowCount(); r++ )
			{
				TableCell	cell = matrix.getCell(r, c);
				ReportExpression	expr = cell.getExpr();
				
				if ( expr != null )
				{
					MIRFeature	feature = importReportExpression(expr);
					MIRReportField field = null;
					Iterator<MIRReportItem> items = sdContainer.getChildReportItemIterator();
					
					//check if there already is a field for this feature
					while( items.hasNext() )
					{
						MIRReportItem child = items.next();
						
						if( child.getElementType() == 123 && ((MIRReportField)child).getFeature() == feature )
						{
							field = (MIRReportField) child;
							break;
						}
					}
					
					// A null feature, such as a provider column not found, creates no field, so
					// the field stays null here.
					if( field == null && feature != null )
					{
						field = createReportField(feature);
						sdContainer.addChildReportItem(field);
						field.setPosition((short) sdContainer.getChildReportItemCount());
					}
					
					importAlerters(cell.getAlerters(), field);			
				}
			}
		}
	}
	
	/**
	 * Stores "Yes" or "No" as the user property "Custom SQL" on the provider data set, with a
	 * property type fetched for the data set's element type and design level.
	 */
	private void setDataProviderCustomSQL(MIRDataSet dP, boolean customSQL)
	{
		String value = "No";
		
		if ( customSQL )
			value = "Yes";
		
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, dP.getElementType(), "Custom SQL", dP.getDesignLevel(), "USER", "", "SQL_VARCHAR", true), value, dP);
	}
	
	/**
	 * Creates the base type on first use, with data type and physical name from the base type
	 * list, adds it to the model, and caches it by logical name.
	 */
	private MIRBaseType getBaseType(String logicalType)
	{
		MIRBaseType baseType = baseTypes.get(logicalType);
		
		if ( baseType == null )
		{
			baseType = new MIRBaseType();
			baseType.setName(logicalType);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(logicalType));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(logicalType));
			model.addType(baseType);
			baseTypes.put(logicalType, baseType);
		}
		
		return baseType;
	}
	
	/**
	 * Sends the object type's numeric value as a decimal string, or "" for a null type, through
	 * the converter. A model type with the converter's name is reused. Otherwise the new derived
	 * type is added, based on the base type for its data type; its native logical data type
	 * becomes its native data type and the logical one is cleared.
	 */
	private MIRType importDataType(ObjectType type)  
	{
		String	stringRepresentation;
		
		if ( type == null )
			stringRepresentation = "";
		else
			stringRepresentation = Integer.toString(type.value());
		
		MIRDerivedType	dt = dataTypeConverter.getImportType(stringRepresentation, 0, 0, "");
		MIRType		existingType = model.getType(dt.getName());
		
		if ( existingType != null )
			return existingType;
		else
		{
			MIRBaseType		baseType = getBaseType(MIRBaseTypeList.getLogicalName(dt.getDataType()));
			dt.setUserDefined(false);
			model.addType(dt);
			dt.addDerivedFromConcreteType(baseType);
			// Discard the concept of Data Source data type
			dt.setNativeDataType(dt.getNativeLogicalDataType());
			dt.setNativeLogicalDataType("");
			
			return dt;
		}
	}
	
	/**
	 * Reuses a feature with the same name in the classifier. Inside a MIRDimension, dimensions
	 * become dimension attributes, details become dimension attributes linked as descriptive of
	 * their parent attribute, and anything else becomes a measure. Other classifiers get plain
	 * attributes. Example: dimension "Customer" with detail "Phone" makes Phone descriptive of
	 * Customer. Only detail children are followed.
	 */
	private void importDataSourceObject(DataSourceObject o, MIRClassifier classifier, MIRDimensionAttribute	mainDimensionAttribute)
	{
		String	id = o.getID();
		String	name = o.getName();
		String	description = o.getDescription();
		ObjectQualification objectQualification = o.getQualification();
		ObjectType type = o.getType();
		
		MIRFeature	feature = classifier.getFeature(name);
		
		if ( feature == null )
		{
			if ( classifier instanceof MIRDimension )
			{
				if ( objectQualification == ObjectQualification.DIMENSION )
				{
					feature = new MIRDimensionAttribute();						
					feature.setNativeType("Dimension");
				}
				else
					if ( objectQualification == ObjectQualification.DETAIL )
					{
						feature = new MIRDimensionAttribute();
						feature.setNativeType("Detail");
						
						if( mainDimensionAttribute != null )
							mainDimensionAttribute.addDescriptiveDimensionAttribute((MIRDimensionAttribute)feature);
					}
				else
				{
					feature = new MIRMeasure();
					feature.setNativeType("Measure");
				}
			}
			else
				feature = new MIRAttribute();

			feature.setName(name);
			feature.setDescription(description);
			feature.setNativeId(id);
			feature.addType(importDataType(type));
			classifier.addFeature(feature);
			// Positions count from 1, since each is the feature count just after adding.
			feature.setPosition((short) classifier.getFeatureCount());
		}

		// Registered even when reused, so every object ID resolves to the one feature.
		objects.put(id, feature);
		
		for ( int i=0; i<o.getChildCount(); i++ )
		{
			DataSourceObject	child = (DataSourceObject) o.getChildAt(i);
			ObjectQualification	qual = child.getQualification();
			
			if ( qual == ObjectQualification.DETAIL ) 
				importDataSourceObject(child, classifier, ( feature instanceof MIRDimensionAttribute ) ? (MIRDimensionAttribute) feature : null);
		}
	}

	/**
	 * Logs a debug line for an unknown ID and returns null.
	 */
	private MIRObject findObject(String boId)
	{
		MIRFeature	feature = objects.get(boId);
		
		if ( feature == null )
		{
			BLIB.DBG_DEBUG.log("Object not found: " + boId);
		}
		
		return feature;
	}
	
	/**
	 * Adds sources to the map according to the node kind: each filter object of an advanced
	 * condition by ID, the data source object of a condition object, or the report expression of a
	 * filter object. Container kinds add nothing themselves. Every node's children are then
	 * walked, so a nested AND/OR tree contributes all its leaves.
	 */
	private void importFeaturesOfFilterConditionNode(FilterConditionNode	node, MIRFeatureMap fm )
	{
		MIRFeature	feature;

		if ( node instanceof AdvancedCondition )
		{
			AdvancedCondition	condition = (AdvancedCondition) node;
			
			for ( int i=0; i<condition.getFilterObjectCount(); i++ )
			{
				feature = (MIRFeature) findObject(condition.getFilterObject(i).getID());
				MIRBridgeLib.addSourceFeature(fm, feature);
			}
		}
		else
			if ( node instanceof ConditionObject )
			{
				ConditionObject	cObject = (ConditionObject) node;
				DataSourceObject dSObject = cObject.getDataSourceObject();
				
				feature = (MIRFeature) findObject(dSObject.getID());
				MIRBridgeLib.addSourceFeature(fm, feature);
			}
			else
				if ( node instanceof FilterObject )
				{
					FilterObject	filterObject = (FilterObject) node;
					ReportExpression	 expr = filterObject.getExpr();
					
					if ( expr != null )
					{
						feature = importReportExpression(expr);
						MIRBridgeLib.addSourceFeature(fm, feature);
					}
				}
				else
					if ( node instanceof FilterContainer )
					;
				else
					if ( node instanceof ConditionContainer )
					;
				else
					if ( node instanceof FilterConditionContainer )
					;
				else
					if ( node instanceof FilterConditionObject )
					;
		
		for ( int i=0; i<node.getChildCount(); i++ )
			importFeaturesOfFilterConditionNode((FilterConditionNode) node.getChildAt(i), fm);	
	}
	
	/**
	 * Finds a report classifier with element type 122 and the given name, or creates a data set
	 * with that name and links it to the report. Callers set the native type on each call, so it
	 * holds for new and found data sets alike.
	 */
	private MIRReportDataSet getReportDataSet(String packageName)
	{
		MIRReportDataSet	dataSet = null;
		Iterator<MIRClassifier>	it = report.getClassifierIterator();
		
		while( it.hasNext() )
		{
			MIRClassifier	classifier = it.next();
			
			if ( classifier.getElementType() == 122 )
			{
				if ( classifier.getName().equals(packageName) )
				{
					dataSet = (MIRReportDataSet) classifier;
					break;
				}
			}
		}
		
		
		if ( dataSet == null )
		{
			dataSet = new MIRReportDataSet();
			dataSet.setName(packageName);
			dataSet.addReport(report);
		}
		
		return dataSet;
	}
}
