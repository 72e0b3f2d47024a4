/*
 * Imports one report document through the Rebean report engine into a MIRStoreModel. It looks the
 * document up by numeric ID, opens it without refreshing, and then builds the model in a fixed
 * order: universe connections from the document's repository properties, then each distinct data
 * source's classes, objects and filters, then one data set per data provider with its queries,
 * then the dictionary expressions and merged-dimension lineage, and finally the page, section,
 * block and cell tree. Shared maps link these stages: objects maps native IDs to imported
 * features, dataProviders maps provider names to data sets, and wi2mir/mir2wi tie report
 * expressions to their features so each expression is built once. None of these maps is ever
 * cleared, so state from one importDocument call carries into the next on the same instance.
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
import com.businessobjects.rebean.wi.MultilingualOptions;
import com.businessobjects.rebean.wi.ObjectQualification;
import com.businessobjects.rebean.wi.ObjectType;
import com.businessobjects.rebean.wi.OpenDocumentParameters;
import com.businessobjects.rebean.wi.PageHeaderFooter;
import com.businessobjects.rebean.wi.PersonalDataProvider;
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


public class WebIntelligenceRebeanImport {

	/**
	 * Owning bridge; it supplies the report engine, the repository queries and the metadata origin
	 * used below.
	 */
	private MIRBoWebIntelligenceImport mainBridge = null;

	/**
	 * Repository columns requested in every universe lookup; the two lists below append the
	 * columns that are specific to each universe kind.
	 */
	final private static String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	final private static String UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";
	final private static String DSL_UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", SI_SL_UNIVERSE_TO_CONNECTIONS, SI_OWNER";

	/**
	 * SI_KIND values placed in the WHERE clauses of the two universe queries, so an ID only
	 * matches an object of the expected kind.
	 */
	final private static String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";
	final private static String BOKIND_UNIVERSE = "Universe";

	/**
	 * Created in importDocument before any data source is imported, because importDataType, which
	 * is reached from data source objects and report expressions, converts every native type
	 * through it.
	 */
	private MIRDataTypeConverter dataTypeConverter;

	private MIRStoreModel model = null;

	/**
	 * Base types cached by name, so getBaseType adds each one to the model exactly once.
	 */
	private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
	/**
	 * Imported features keyed by native ID. Data source objects, universe filters and report
	 * expressions fill it, and findObject reads it when query columns and filter conditions look
	 * up their source features.
	 */
	private HashMap<String, MIRFeature> objects = new HashMap<String, MIRFeature>();
	/**
	 * Data provider data sets keyed by provider name, read when a DPExpression is resolved to a
	 * column; a later provider with the same name replaces the earlier entry.
	 */
	private HashMap<String, MIRDataSet> dataProviders = new HashMap<String, MIRDataSet>();

	/**
	 * Reverse link from each created report attribute to its expression; processTraceability uses
	 * it to get back the Link behind each merged dimension.
	 */
	private HashMap<MIRReportAttribute, ReportExpression> mir2wi = new HashMap<MIRReportAttribute, ReportExpression>();
	/**
	 * Expressions already imported, mapped to their features, so repeated references from the
	 * dictionary, axes, cells and filters all return the same feature.
	 */
	private HashMap<ReportExpression, MIRFeature> wi2mir = new HashMap<ReportExpression, MIRFeature>();

	/**
	 * Class-qualified name ("Class.Object") of each data provider column, which
	 * getDataProviderColumn consults when a plain name lookup misses.
	 */
	private HashMap<MIRDataAttribute, String> dataProviderColumnsQualifiedNames = new HashMap<MIRDataAttribute, String>();

	/**
	 * Report created by importDocument; top-level report items, report filters and report data
	 * sets are all attached to it.
	 */
	private MIRReport report = null;
	/**
	 * Filled through getReportDataSet; mergedDimensionsDataSet stays null when no Link expression
	 * was imported, which turns processTraceability into a no-op.
	 */
	private MIRReportDataSet formulasDataSet, mergedDimensionsDataSet;

	/**
	 * Document opened by openDocument; the private importDocument reads it, so it must be set
	 * first.
	 */
	private DocumentInstance cdzDocument = null;

	public WebIntelligenceRebeanImport(MIRBoWebIntelligenceImport mainBridge) {
		this.mainBridge = mainBridge;
	}

	private final ReportEngine getReportEngine() {
		return this.mainBridge.getReportEngine();
	}

	/**
	 * Holds nothing of its own to release, so the method does nothing.
	 */
	public void shutdown() {
	}

	/**
	 * Returns null when the info object has no property bag or the key is absent, so callers must
	 * accept null.
	 */
	private Object getProperty(IInfoObject object, Object key) {
		IProperties properties = (IProperties) object.properties();
		if (properties != null)
			return getProperty(properties, key);
		return null;
	}

	/**
	 * Get the value of an IProperty object
	 */
	private Object getProperty(IProperties properties, Object key) {
		IProperty property = properties.getProperty(key);
		// A missing property gives null rather than an exception.
		if (property == null)
			return null;
		return property.getValue();
	}

	/**
	 * Get the values of a IProperties object (the property value depends on the IProperty type)
	 */
	private List<Object> getValues(IProperties properties) {
		// A null property bag gives an empty list, which lets importDocument loop over absent
		// universe lists without a check.
		List<Object> result = new ArrayList<Object>();
		if (properties != null) {
			// Indexed bags keep their count under SI_TOTAL and their entries under Integer keys
			// starting at 1; with SI_TOTAL 2 the result is [value(1), value(2)].
			Integer total = (Integer) getProperty(properties, "SI_TOTAL");
			for (Integer i = 1; i <= total; i++)
				result.add(getProperty(properties, i));
		}
		return result;
	}

	///
	/// Business Objects universe resolution utility methods
	///

	/**
	 * Retrieve all the needed properties for a 'Universe' given its ID
	 */
	private IInfoObject queryUniverseByID(Integer universeID) {
		// Looks up a single application object by ID, restricted to the classic universe kind; the
		// result goes straight to importStoreConnectionUniverse, which skips null.
		String selectList = UNIVERSE_PROPERTIES;
		String fromList = "CI_APPOBJECTS";
		String queryWhere = "SI_ID=" + universeID.toString() + " AND SI_KIND='" + BOKIND_UNIVERSE + "'";
		return this.mainBridge.querySingleObject(selectList, fromList, queryWhere);
	}

	/**
	 * Retrieve all the needed properties for a 'DSL Universe' given its ID
	 */
	private IInfoObject queryDslUniverseByID(Integer universeID) {
		// Same lookup as queryUniverseByID, but restricted to the DSL universe kind and asking for
		// the DSL-specific columns.
		String selectList = DSL_UNIVERSE_PROPERTIES;
		String fromList = "CI_APPOBJECTS";
		String queryWhere = "SI_ID=" + universeID.toString() + " AND SI_KIND='" + BOKIND_DSL_UNIVERSE + "'";
		return this.mainBridge.querySingleObject(selectList, fromList, queryWhere);
	}

	/**
	 * Each provider gets its own design package holding one data set. Every query of the provider
	 * gets its own data set under a nested "Queries" package, and each query column feeds the
	 * provider column at the same position.
	 */
	private void importDataProvider(DataProvider dataProvider, MIRDesignPackage designPackage) {
		String dataProviderName = dataProvider.getName();
		String dataProviderID = dataProvider.getID();

		MBI_BOWEB.STS_IMPORTING_DATAPROVIDER.log(dataProviderName);

		MIRDesignPackage dataProviderPackage = new MIRDesignPackage();
		dataProviderPackage.setName(dataProviderName);
		dataProviderPackage.addNamespace(designPackage);

		MIRDataSet mirDataSet = new MIRDataSet();
		mirDataSet.setName(dataProviderName);
		mirDataSet.setDesignLevel((byte) 1);

		mirDataSet.setNativeType("Data Provider");
		mirDataSet.setNativeId(dataProviderID);

		dataProviderPackage.addNamespaceElement(mirDataSet);

		// Registered before the queries are read, so a DPExpression met later in
		// importReportExpression finds this data set by provider name.
		this.dataProviders.put(dataProviderName, mirDataSet);
		// A failure while reading SQL properties is logged, and the import still goes on to the
		// queries below.
		try {
			// SQL properties are read only from SQLDataProvider instances that are not
			// PersonalDataProvider; other providers go straight to their queries.
			if ((dataProvider instanceof PersonalDataProvider) == false) {
				if (dataProvider instanceof SQLDataProvider) {
					SQLDataProvider jdbcDataProvider = (SQLDataProvider) dataProvider;

					setDataProviderCustomSQL(mirDataSet, jdbcDataProvider.isCustomSQL());
					MIRBoWebIntelligenceImport.setDataProviderAllowDuplicateRows(model, mirDataSet, jdbcDataProvider.getDuplicatedRows());
					SQLContainer sqlContainer = jdbcDataProvider.getSQLContainer();
					if (sqlContainer != null) {
						// The SQL tree is flattened into one string before it is stored on the
						// data set.
						String sql = importSQLContainer(sqlContainer);
						MIRBoWebIntelligenceImport.setDataProviderSQL(model, mirDataSet, sql);
					}

				}
			}
		} catch (ServerException serverException) {
			MBI_BOWEB.EXCEPTION.log(serverException, serverException.getMessage());
		} catch (Throwable t) {
			MBI_BOWEB.EXCEPTION.log(t, t.getMessage());
		}

		MIRDesignPackage queriesDesignPackage = new MIRDesignPackage();
		queriesDesignPackage.setName("Queries");
		queriesDesignPackage.addNamespace(dataProviderPackage);

		// check if the DataProvider object has combined queries
		try {
			// Combined queries are walked recursively, and every leaf query lands in the same
			// Queries package and feeds the same provider data set.
			if (dataProvider.hasCombinedQueries() == true) {
				QueryContainer qc = dataProvider.getCombinedQueries();
				importDataProviderQueryContainer(qc, queriesDesignPackage, mirDataSet);
			} else {
				Query q = dataProvider.getQuery();
				importDataProviderQuery(q, queriesDesignPackage, mirDataSet);
			}
		} catch (ServerException serverException) {
			MBI_BOWEB.EXCEPTION.log(serverException, serverException.getMessage());
		} catch (Throwable t) {
			MBI_BOWEB.EXCEPTION.log(t, t.getMessage());
		}
	}

	/**
	 * Joins the children with the container's operator and puts nested containers in parentheses;
	 * operator UNION with children [S1, container(INTERSECT, [S2, S3])] gives "S1 UNION (S2
	 * INTERSECT S3)". A container with no children gives "".
	 */
	private String importSQLContainer(SQLContainer sqlContainer) {

		String operation = sqlContainer.getOperator();
		String statement = "";

		int childCount = sqlContainer.getChildCount();
		for (int childIndex = 0; childIndex < childCount; childIndex++) {
			SQLNode child = (SQLNode) sqlContainer.getChildAt(childIndex);

			// The operator is written only between siblings, never before the first one.
			if (statement.length() != 0)
				statement += " " + operation + " ";

			if (child instanceof SQLContainer) {
				// The recursion adds the parentheses, which keep the grouping of nested set
				// operations.
				statement += "(" + importSQLContainer((SQLContainer) child) + ")";
			} else if (child instanceof SQLSelectStatement) {
				statement += importSQLSelectStatement((SQLSelectStatement) child);
			}
		}
		return statement;

	}

	/**
	 * The select statement's SQL text is used as is.
	 */
	private String importSQLSelectStatement(SQLSelectStatement selectStatement) {
		return selectStatement.getSQL();
	}

	/**
	 * Flattens a tree of combined queries: leaf queries are imported and nested containers are
	 * descended, and any other node type is skipped.
	 */
	private void importDataProviderQueryContainer(QueryContainer qc, MIRDesignPackage designPackage, MIRDataSet dataProviderDataSet) {
		int childCount = qc.getChildCount();
		for (int childIndex = 0; childIndex < childCount; childIndex++) {
			QueryNode queryNode = (QueryNode) qc.getChildAt(childIndex);
			if (queryNode instanceof Query) {
				importDataProviderQuery((Query) queryNode, designPackage, dataProviderDataSet);
			} else if (queryNode instanceof QueryContainer) {
				importDataProviderQueryContainer((QueryContainer) queryNode, designPackage, dataProviderDataSet);
			}
		}
	}

	/**
	 * The list holds the object itself, so a single match is normal and a duplicate needs at least
	 * two; two result objects both named "Name" give a count of 2 and return true.
	 */
	private boolean checkDuplicateName(List<DataSourceObject> children, String objectName) {
		boolean isDuplicate = false;
		int duplicates = 0;
		for (DataSourceObject child : children) {
			if (child.getName().equals(objectName))
				duplicates++;
		}

		if (duplicates > 1)
			isDuplicate = true;
		return isDuplicate;
	}

	/**
	 * Linear search by position; null means no column exists yet at that position, and the caller
	 * then creates one.
	 */
	private MIRFeature getFeatureByPosition(MIRClassifier target, short position) {
		for (Iterator<MIRFeature> it = target.getFeatureIterator(); it.hasNext();) {
			MIRFeature feature = it.next();
			if (feature.getPosition() == position)
				return feature;
		}
		return null;
	}

	/**
	 * Builds one data set per query. Result objects come first and scope objects after them, so a
	 * column's position is its index in that combined order, and that index chooses the provider
	 * column it feeds.
	 */
	private void importDataProviderQuery(Query query, MIRDesignPackage designPackage, MIRDataSet dataProviderDataSet) {
		// The query's string form is used as its name.
		String queryName = query.toString();

		MIRDataSet mirDataSet = new MIRDataSet();
		mirDataSet.setName(queryName);
		mirDataSet.setDesignLevel((byte) 1);
		mirDataSet.setNativeType("Query");
		designPackage.addNamespaceElement(mirDataSet);

		List<DataSourceObject> infoObjects = new ArrayList<DataSourceObject>();

		int resultObjectCount = query.getResultObjectCount();
		for (int resultObjectIndex = 0; resultObjectIndex < resultObjectCount; resultObjectIndex++) {
			DataSourceObject resultObject = query.getResultObject(resultObjectIndex);
			infoObjects.add(resultObject);
		}

		Scope scope = query.getScope();
		if (scope != null) {
			int scopeObjectCount = scope.getScopeObjectCount();
			for (int scopeObjectIndex = 0; scopeObjectIndex < scopeObjectCount; scopeObjectIndex++) {
				DataSourceObject scopeObject = scope.getScopeObject(scopeObjectIndex);
				infoObjects.add(scopeObject);
			}
		}

		// Positions start at 0 here, while the query condition added below gets a position from
		// the feature count.
		for (int objectIndex = 0; objectIndex < infoObjects.size(); objectIndex++) {
			DataSourceObject infoObject = infoObjects.get(objectIndex);
			int position = objectIndex;
			importDataProviderQueryColumn(dataProviderDataSet, mirDataSet, position, infoObject, infoObjects);
		}

		// A query condition becomes a boolean condition feature whose operation is the condition
		// text; the objects it refers to are added as sources of that operation.
		if (query.hasCondition() == true) {
			ConditionContainer queryCondition = query.getCondition();

			MIRCondition mirCondition = new MIRCondition();
			mirCondition.setName("Condition");
			mirDataSet.addFeature(mirCondition);
			// The position is read after addFeature, so it equals the new feature count: with 3
			// columns the condition gets 4.
			mirCondition.setPosition((short) mirDataSet.getFeatureCount());
			mirCondition.addType(getBaseType("boolean"));

			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirCondition, true);
			featureMap.setOperation(queryCondition.toString());

			importFeaturesOfFilterConditionNode(queryCondition, featureMap);
		}
	}

	/**
	 * Creates one query column and links it to the universe object it reads from and to the
	 * provider column at the same position.
	 */
	private void importDataProviderQueryColumn(MIRDataSet dataProviderDataSet, MIRDataSet mirDataSet, int columnIndex, DataSourceObject infoObject,
			List<DataSourceObject> infoObjects) {
		ObjectQualification objectQualification = infoObject.getQualification();

		String sourceObjectID = infoObject.getID();
		String objectName = infoObject.getName();
		String fullQualifiedName = objectName;
		String uniqueObjectName = objectName;

		// Features registered by importDataSource are found by the object's native ID; null means
		// the object was not imported, and the column then stays unqualified and untyped.
		MIRFeature sourceFeature = (MIRFeature) findObject(sourceObjectID);
		if (sourceFeature != null) {
			fullQualifiedName = sourceFeature.getClassifier().getName() + "." + objectName;

			// Only names that repeat within this query get the class prefix; two "Name" objects
			// from classes Customer and Product become "Customer.Name" and "Product.Name".
			if (checkDuplicateName(infoObjects, objectName) == true) {
				uniqueObjectName = fullQualifiedName;
			}
		}

		MIRDataAttribute mirDataAttribute = new MIRDataAttribute();
		mirDataAttribute.setName(uniqueObjectName);
		mirDataAttribute.setPosition((short) columnIndex);

		// addFeatureUniqueName is used because names can still clash after qualification.
		mirDataSet.addFeatureUniqueName(mirDataAttribute);

		if (objectQualification.equals(ObjectQualification.MEASURE)) {
			mirDataAttribute.setUsage((byte) 1);
			mirDataAttribute.setNativeType("Measure");
		} else if (objectQualification.equals(ObjectQualification.DIMENSION)) {
			mirDataAttribute.setNativeType("Dimension");
		} else if (objectQualification.equals(ObjectQualification.DETAIL)) {
			mirDataAttribute.setNativeType("Detail");
		}

		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirDataAttribute, true);

		MIRType mirType = null;
		// The column takes the source object's type, or the "undefined" base type when no source
		// feature was found.
		if (sourceFeature != null) {

			MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
			mirType = sourceFeature.getType();
		} else {
			mirType = getBaseType("undefined");
		}

		mirDataAttribute.addType(mirType);

		// The first query that reaches a position creates the provider column there; later
		// queries, such as the other parts of a combined query, add their column as another source
		// of that same provider column.
		MIRDataAttribute dataProviderAttribute = (MIRDataAttribute) getFeatureByPosition(dataProviderDataSet, (short) columnIndex);
		if (dataProviderAttribute == null) {
			// Constructed from the query column; its native type, position and type are then set
			// explicitly.
			dataProviderAttribute = new MIRDataAttribute(mirDataAttribute);
			dataProviderAttribute.setNativeType(mirDataAttribute.getNativeType());

			dataProviderDataSet.addFeature(dataProviderAttribute);
			dataProviderAttribute.setPosition((short) columnIndex);
			dataProviderAttribute.addType(mirType);

			// The qualified name is kept so report expressions can find this column by
			// "Class.Object" as well as by its own name.
			this.dataProviderColumnsQualifiedNames.put(dataProviderAttribute, fullQualifiedName);
		}

		// Each query column at this position is added as a source of the provider column.
		MIRFeatureMap dataSetFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(dataProviderAttribute, true);
		MIRBridgeLib.addSourceFeature(dataSetFeatureMap, mirDataAttribute);
	}

	//
	// Data Source Universe
	//
	private MIRConnectionPackage importStoreConnectionUniverse(IInfoObject universeObject) {
		// Returns null when the info object is null or has no usable CUID, and no connection is
		// created in that case.
		MIRConnectionPackage mirConnectionPackage = null;
		if (universeObject != null) {
			String universeName = universeObject.getTitle();
			String universeNativeId = null;
			try {
				// A failure to read the CUID leaves universeNativeId null, and the length check
				// below then skips the universe.
				universeNativeId = universeObject.getCUID();
			} catch (SDKException sdke) {
			}

			// The CUID becomes the connection's native ID, which importDataSource later matches
			// through the UnivCUID part of the data source ID.
			if ((universeNativeId != null) && (universeNativeId.length() > 0))
				mirConnectionPackage = importStoreConnectionUniverse(universeName, universeNativeId);
		}
		return mirConnectionPackage;
	}

	private MIRConnectionPackage importStoreConnectionUniverse(String connectionName, String nativeId) {
		MIRStoreConnection mirStoreConnection = null;
		MIRConnectionPackage mirConnectionPackage = null;
		// Linear search for an existing connection with the same native ID, so a universe listed
		// more than once, or first met through the repository properties, keeps one connection.
		Iterator<MIRStoreConnection> it = this.model.getStoreConnectionIterator();

		while (it.hasNext()) {
			MIRStoreConnection aux = (MIRStoreConnection) it.next();
			if (aux.getNativeId().equals(nativeId) == true) {
				mirStoreConnection = aux;
				break;
			}
		}

		// New universe connections use store type 1, which importDataSourceClass checks to build
		// dimensions.
		if (mirStoreConnection == null) {
			mirStoreConnection = new MIRStoreConnection();

			mirStoreConnection.setName(connectionName);
			mirStoreConnection.setNativeType("Universe");
			mirStoreConnection.setNativeId(nativeId);
			mirStoreConnection.setStoreType((byte) 1);

			this.model.addStoreConnection(mirStoreConnection);
		}

		// The first connection package is reused, so all classes of a universe share one package.
		if (mirStoreConnection.getConnectionPackageCount() > 0)
			mirConnectionPackage = (MIRConnectionPackage) mirStoreConnection.getConnectionPackageIterator().next();
		else {
			mirConnectionPackage = new MIRConnectionPackage();
			mirConnectionPackage.setNativeType("Universe");
			mirStoreConnection.addConnectionPackage(mirConnectionPackage);
		}
		return mirConnectionPackage;
	}

	private void importDataSource(DataSource dataSource) {

		// Imports one data source's classes into a connection package. A domain ID of "-1" makes a
		// new store type 2 connection for this data source on each call; any other ID reuses or
		// creates the universe connection keyed by the CUID taken from the native ID.
		String universeName = dataSource.getName();
		String nativeId = dataSource.getID();
		String domainID = dataSource.getDomainID();
		String guid = "";

		// Takes the text after "UnivCUID=" up to the next ";", or to the end if there is none;
		// "X;UnivCUID=abc;Y" gives "abc" and "X;UnivCUID=abc" also gives "abc". Without the marker
		// guid stays "".
		if ((nativeId != null) && (nativeId.length() > 0)) {
			String boId = "UnivCUID=";
			int offset = nativeId.indexOf(boId);
			if (offset != -1) {
				int offsetEnd = nativeId.indexOf(";", offset);
				if (offsetEnd != -1) {
					guid = nativeId.substring(offset + boId.length(), offsetEnd);
				} else {
					guid = nativeId.substring(offset + boId.length());
				}
			}
		}

		// The store type chosen here decides in importDataSourceClass whether classes become
		// dimensions or flat text files.
		if (domainID.equals("-1")) {
			MIRStoreConnection mirConnect = new MIRStoreConnection();
			mirConnect.setName(universeName);
			mirConnect.setNativeType("Data Source");
			mirConnect.setStoreType((byte) 2);
			this.model.addStoreConnection(mirConnect);
			MIRConnectionPackage mirConnectPackage = new MIRConnectionPackage();
			mirConnect.addConnectionPackage(mirConnectPackage);
			DataSourceObjects myclasses = dataSource.getClasses();
			if (myclasses != null) {
				for (int i = 0; i < myclasses.getChildCount(); i++) {
					DataSourceObject child = (DataSourceObject) myclasses.getChildAt(i);
					this.importDataSourceClass(child, mirConnectPackage);
				}
			}
		} else {

			MBI_BOWEB.STS_IMPORTING_UNIVERSE.log(universeName);

			// Usually finds the connection already created from the document's universe
			// properties, because the CUID extracted above matches its native ID.
			MIRConnectionPackage mirConnectPackage = importStoreConnectionUniverse(universeName, guid);

			DataSourceObjects myclasses = dataSource.getClasses();
			if (myclasses != null) {
				for (int i = 0; i < myclasses.getChildCount(); i++) {
					DataSourceObject child = (DataSourceObject) myclasses.getChildAt(i);
					this.importDataSourceClass(child, mirConnectPackage);
				}
			}

		}
	}

	/**
	 * Imports one class and walks its children. Subclasses recurse, dimensions and measures are
	 * imported with their details, and pre-conditions become filters; a class with no features at
	 * the end is removed.
	 */
	private void importDataSourceClass(DataSourceObject child, MIRConnectionPackage mirConnectPackage) {
		String nativeId = child.getID();
		String name = child.getName();
		String description = child.getDescription();

		try {
			child.hasLOV();
		} catch (ServerException e) {
			// NO LOV
		}

		// A class that already has this name in the package is reused, so a class shared by two
		// data sources that map to the same connection is merged.
		MIRClassifier mirClass = (MIRClassifier) mirConnectPackage.getNamespaceElement(name);
		if (mirClass == null) {
			// Store type 1 (universe connections) gives a MIRDimension, and store type 2
			// (standalone data sources) gives a flat text file with a delimited descriptor.
			if (mirConnectPackage.getStoreConnection().getStoreType() == 1) {
				MIRDimension mirDim = new MIRDimension();
				mirDim.setDesignLevel((byte) 1);
				mirDim.setUserDefined(true);
				mirDim.setNativeType("Class");
				mirClass = mirDim;
			} else if (mirConnectPackage.getStoreConnection().getStoreType() == 2) {
				MIRFlatTextFile mirText = new MIRFlatTextFile();
				MIRDelimitedFileDescriptor flatDesc = new MIRDelimitedFileDescriptor();
				mirText.addFlatFileDescriptor(flatDesc);
				mirClass = mirText;
			}
			// Any other store type leaves mirClass null, which this assertion reports when
			// assertions are enabled.
			assert mirClass != null;

			mirClass.setName(name);
			mirClass.setNativeId(nativeId);
			mirClass.setDescription(description);
			mirConnectPackage.addNamespaceElement(mirClass);
		}

		// now any children are either dimensions, detail, conditions or other classes
		for (int i = 0; i < child.getChildCount(); i++) {
			DataSourceObject nextChild = (DataSourceObject) child.getChildAt(i);
			ObjectQualification qualification = nextChild.getQualification();
			// Details are not dispatched here: importDataSourceObject reaches them as children of
			// their dimension.
			if (qualification == ObjectQualification.CLASS) {
				this.importDataSourceClass(nextChild, mirConnectPackage);
			} else if (qualification == ObjectQualification.DIMENSION || qualification == ObjectQualification.MEASURE) {
				// drill from here down. Attach the dimension to the class
				this.importDataSourceObject(nextChild, mirClass, null);
			} else if (qualification == ObjectQualification.PRE_CONDITION) {
				this.importDataSourceFilter(nextChild, name, mirConnectPackage);
			}
		}

		// drop classes that ended up without any feature
		if (mirClass.getFeatureCount() == 0) {
			mirClass.removeNamespace();
			mirClass.recursiveDelete();
		}
	}

	/**
	 * Turns a universe pre-condition into a filter holding a single boolean condition, and
	 * registers that condition by native ID so query conditions can name it as a source.
	 */
	private void importDataSourceFilter(DataSourceObject child, String className, MIRConnectionPackage mirConnectPackage) {

		String nativeId = child.getID();
		String name = child.getName();
		String description = child.getDescription();
		// The class name and object name are joined with a backslash; class "Customer" and filter
		// "Active" give "Customer\Active", which separates same-named filters of different
		// classes.
		String physicalName = className + "\\" + name;

		MIRFilter mirFilter = null;
		MIRCondition mirCondition = null;
		MIRNamespaceElement namespaceElement = mirConnectPackage.getNamespaceElement(name);
		// A package element is reused only if it is a filter with the same physical name; any
		// other element with this name leads to a new filter.
		if (!(namespaceElement instanceof MIRFilter) || !physicalName.equals(((MIRFilter) namespaceElement).getPhysicalName()))
			namespaceElement = null;
		if (namespaceElement == null) {
			mirFilter = new MIRFilter();
			mirFilter.setName(name);
			mirFilter.setDesignLevel((byte) 1);
			mirFilter.setNativeId(nativeId);
			mirFilter.setPhysicalName(physicalName);
			mirConnectPackage.addNamespaceElement(mirFilter);

			mirCondition = new MIRCondition();
			mirCondition.setName(name);
			mirFilter.addFeature(mirCondition);
			mirFilter.setDescription(description);

			mirCondition.addType(getBaseType("boolean"));
		} else
			mirCondition = (MIRCondition) ((MIRFilter) namespaceElement).getFeatureIterator().next();

		// Registered for new and reused filters alike, so every native ID that points to this
		// filter resolves to its condition.
		this.objects.put(nativeId, mirCondition);

	}

	/**
	 * Return a string without any null reference
	 */
	private String getNonNullString(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Returns the repository object for a document ID, or null after logging when the ID is not an
	 * integer or no matching document is found.
	 */
	private IInfoObject lookupReportByID(String nativeId) {
		int reportID = -1;

		try {
			// The ID must be numeric because it is put into the query without quotes.
			reportID = Integer.parseInt(nativeId);
		} catch (NumberFormatException e) {
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(nativeId);
			return null;
		}

		// The universe lists are requested here because importDocument reads SI_UNIVERSE and
		// SI_DSL_UNIVERSE from this object; SI_INSTANCE=0 selects the document itself.
		String selectList = "SI_ID, SI_NAME, SI_UNIVERSE, SI_PROCESSINFO " + ", SI_DSL_UNIVERSE ";
		String table = "CI_INFOOBJECTS";
		String whereClause = "SI_ID=" + reportID + " And SI_KIND='Webi' And SI_INSTANCE=0 ";

		IInfoObject boReportObject = this.mainBridge.querySingleObject(selectList, table, whereClause);

		if (boReportObject == null) {
			MBI_BOWEB.ERR_INVALID_DOCUMENT_ID.log(nativeId);
			return null;
		}
		return boReportObject;
	}

	/**
	 * Open the Web Intelligence document CDZ object
	 */
	private boolean openDocument(IInfoObject boReportObject, String locale) {

		if ((locale != null) && (locale.length() > 0)) {
		}

		// retrieve the document ID
		Integer docID = (Integer) boReportObject.getID();

		// open the CDZ file

		try {
			// Opens the document by its repository ID; communication and server errors are logged
			// and give false, and any other exception propagates.
			OpenDocumentParameters openDocumentParameters = new OpenDocumentParameters();
			openDocumentParameters.setIgnoreRefreshOnOpen(true); // avoid document refresh
			MultilingualOptions multilingualOptions = openDocumentParameters.getMultilingualOptions();
			// A non-empty locale turns multilingual support on for that locale; otherwise it is
			// turned off.
			if ((locale != null) && (locale.length() > 0))
				multilingualOptions.enableMultilingual(locale);
			else
				multilingualOptions.disableMultilingual();
			// The opened document is kept in a field, because the private importDocument reads it
			// instead of taking it as a parameter.
			this.cdzDocument = this.getReportEngine().openDocument(docID, openDocumentParameters);
		} catch (CommunicationException ce) {
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(ce, docID.toString(), ce.getMessage());
			return false;
		} catch (ServerException se) {
			MBI_BOWEB.ERR_OPEN_DOCUMENT.log(se, docID.toString(), se.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Import the document with the given ID and locale
	 * 
	 * @param nativeId
	 * @param locale
	 * 
	 * @return
	 * @throws MIRException
	 */
	public MIRStoreModel importDocument(String nativeId, String locale) throws MIRException {

		// Does nothing unless the bridge reports the report engine ready.
		if (this.mainBridge.initReportEngine(false)) {

			IInfoObject boReportObject = lookupReportByID(nativeId);

			// The short-circuit means openDocument runs only when the lookup found the document.
			if ((boReportObject != null) && openDocument(boReportObject, locale))
				importDocument(boReportObject);
		}
		// this.model is assigned only in the private importDocument, so when any earlier step
		// fails the caller gets what the field held before, which is null on a new instance.
		return this.model;
	}

	/**
	 * Internal use - Import the opened document
	 */
	private void importDocument(IInfoObject boReportObject) throws MIRException {

		// Builds the model from the opened document. The order matters: the type converter exists
		// before types are imported, data sources fill objects before queries look them up, and
		// providers are registered before dictionary expressions resolve to their columns.
		Properties docProperties = this.cdzDocument.getProperties();

		// collect some properties of the document
		String name = getNonNullString(docProperties.getProperty("name"));
		// Absent properties become "" through getNonNullString, so the model never receives null
		// values for these fields.
		String description = getNonNullString(docProperties.getProperty("description"));
		String title = getNonNullString(docProperties.getProperty("title"));
		String version = getNonNullString(docProperties.getProperty("reporterversion"));
		String keywords = getNonNullString(docProperties.getProperty("keywords"));
		String author = getNonNullString(docProperties.getProperty("createdby"));

		MBI_BOWEB.STS_OPEN_DOC_SUCCESS.log(name);

		// create store model
		this.model = new MIRStoreModel();
		this.model.setName(name);
		this.model.setDescription(description);
		this.model.setNativeType("WebIntelligence Document");
		this.model.setStoreType((byte) 4);

		MIRMetadataOrigin origin;

		// The metadata origin comes from the bridge when one is set, and otherwise from JavaBridge
		// for the bridge class.
		if (this.mainBridge != null) {
			origin = this.mainBridge.generateMetadataOrigin();
		} else {
			origin = JavaBridge.generateMetadataOrigin(MIRBoWebIntelligenceImport.class);
		}

		this.model.addMetadataOrigin(origin);

		// Parameters shared by the three document-level UDPs created below.
		byte initialsLength = 0;
		String initialSeparator = "ALL";
		String defVal = "";
		String dataType = "SQL_VARCHAR";

		// create UDPs
		short storeClassID = (short) 218;
		// Both scopes use the same class ID, so Title, Version and Keywords are defined against
		// the same element class.
		short storeModelClassID = (short) 218;

		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(this.model, storeModelClassID, "Title", initialsLength, initialSeparator, defVal, dataType, true), title, this.model);
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(this.model, storeClassID, "Version", initialsLength, initialSeparator, defVal, dataType, true), version, this.model);
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(this.model, storeClassID, "Keywords", initialsLength, initialSeparator, defVal, dataType, true), keywords, this.model);

		this.model.setAuthor(author);

		// create Design Packages
		MIRDesignPackage reportsDesignPackage = new MIRDesignPackage();
		reportsDesignPackage.setName("Reports and Document Variables");
		reportsDesignPackage.setUserDefined(false);
		this.model.addDesignPackage(reportsDesignPackage);

		this.report = new MIRReport();
		this.report.setName(name);
		this.report.setNativeType("WebIntelligence Document");
		reportsDesignPackage.addNamespaceElement(this.report);

		// data type converter for Web Intelligence types
		MIRDataStoreVersion docVersion = new MIRDataStoreVersion("BO WEB INTELLIGENCE", 12, 0, 0);

		// Needed before importDataSource, whose objects call importDataType.
		this.dataTypeConverter = new MIRDataTypeConverter(docVersion, "BO WEB INTELLIGENCE");

		// Import universes
		Integer universeDocumentId = null;
		Integer dslUniverseDocumentId = null;

		// Pre-creates a connection for each universe listed on the document; entries that are not
		// Integer IDs are skipped.
		List<Object> universeIds = getValues((IProperties) getProperty(boReportObject, "SI_UNIVERSE"));
		for (Object universeId : universeIds) {
			if (universeId instanceof Integer) {
				universeDocumentId = (Integer) universeId;
				IInfoObject universeObject = queryUniverseByID(universeDocumentId);
				importStoreConnectionUniverse(universeObject);
			}
		}

		// DSL universes are handled like classic ones, through the DSL-specific repository query.
		List<Object> dslIds = getValues((IProperties) getProperty(boReportObject, "SI_DSL_UNIVERSE"));
		for (Object dslId : dslIds) {
			if (dslId instanceof Integer) {
				dslUniverseDocumentId = (Integer) dslId;
				IInfoObject dslUniverseObject = queryDslUniverseByID(dslUniverseDocumentId);
				importStoreConnectionUniverse(dslUniverseObject);
			}
		}

		// Several providers can share a data source; this list, compared with equals, makes sure
		// each one is imported once.
		List<DataSource> importedDataSources = new ArrayList<DataSource>();

		// import data providers results meta-data
		DataProviders dataProviders = this.cdzDocument.getDataProviders();
		int dpCount = dataProviders.getCount();
		for (int dpIndex = 0; dpIndex < dpCount; dpIndex++) {
			DataProvider dataProvider = dataProviders.getItem(dpIndex);
			DataSource dataSource = dataProvider.getDataSource();
			if (importedDataSources.contains(dataSource) == false) {
				importedDataSources.add(dataSource);
				try {
					importDataSource(dataSource);
				} catch (ServerException serverException) {
					// A server error on one data source is logged with the provider's name, and
					// the loop goes on to the next provider.
					MBI_BOWEB.ERR_ERROR_IMPORTING_UNIVERSE.log(dataSource.getName(), dataProvider.getName(), serverException.getMessage());
				}
			}
		}
		importedDataSources.clear();

		// create data providers
		MIRDesignPackage dataProvidersDesignPackage = new MIRDesignPackage();
		dataProvidersDesignPackage.setName("Data Providers");
		dataProvidersDesignPackage.setUserDefined(true);
		dataProvidersDesignPackage.setDesignLevel((byte) 1);
		this.model.addDesignPackage(dataProvidersDesignPackage);

		// Runs after every data source is imported, so query columns find their source objects in
		// objects.
		for (int dpIndex = 0; dpIndex < dpCount; dpIndex++) {
			DataProvider dataProvider = dataProviders.getItem(dpIndex);

			importDataProvider(dataProvider, dataProvidersDesignPackage);
		}

		ReportDictionary dictionary = this.cdzDocument.getDictionary();
		// The dictionary is imported before the report tree, so most cells and axes find their
		// expressions already cached in wi2mir.
		importDictionary(dictionary);
		// Must follow importDictionary, because it walks the merged dimensions that the dictionary
		// created.
		processTraceability();

		ReportStructure reportStructure = this.cdzDocument.getStructure();
		// A null parent makes top-level items attach directly to the report.
		importReportElement(reportStructure, null);
	}

	/**
	 * Imports every dictionary expression up front; importReportExpression caches each result, so
	 * later references reuse it.
	 */
	private void importDictionary(ReportDictionary dictionary) {
		int expressionsCount = dictionary.getChildCount();

		for (int expressionIndex = 0; expressionIndex < expressionsCount; expressionIndex++) {
			ReportExpression reportExpression = dictionary.getChildAt(expressionIndex);
			importReportExpression(reportExpression);
		}
	}

	/**
	 * Finds a provider column by plain name first and then by class-qualified name; a miss is
	 * logged and null is returned.
	 */
	private MIRDataAttribute getDataProviderColumn(MIRDataSet dataProvider, String objectName) {
		MIRDataAttribute mirDataAttribute = (MIRDataAttribute) dataProvider.getFeature(objectName);

		if (mirDataAttribute == null) {
			// The fallback matches names such as "Customer.Name" recorded for columns whose plain
			// name was ambiguous.
			for (Iterator<MIRFeature> it = dataProvider.getFeatures().iterator(); it.hasNext();) {
				MIRDataAttribute aux = (MIRDataAttribute) it.next();
				if (objectName.equals(this.dataProviderColumnsQualifiedNames.get(aux))) {
					mirDataAttribute = aux;
					break;
				}
			}
		}

		if (mirDataAttribute == null) {
			MBI_BOWEB.DATA_PROVIDER_COLUMN_NOT_FOUND.log(objectName, dataProvider.getName());
		}

		return mirDataAttribute;
	}

	/**
	 * Returns the feature for an expression, creating it at most once. Provider expressions
	 * resolve to their provider column; other expressions become report attributes placed in the
	 * "Formulas", "Variables" or "Merged Dimensions" data set, with the formula text as their
	 * operation.
	 */
	private MIRFeature importReportExpression(ReportExpression reportExpression) {
		String nativeId = getNonNullString(reportExpression.getID());
		String exprName = reportExpression.getName();
		ObjectType objectType = reportExpression.getType();
		ObjectQualification objectQualification = reportExpression.getQualification();
		MIRFeatureMap featureMap;

		// check if it is already imported
		MIRFeature mirExprFeature = this.wi2mir.get(reportExpression);
		if (mirExprFeature != null)
			return mirExprFeature;

		// A formula whose text already names a feature in the Formulas data set reuses that
		// feature instead of making a new attribute.
		if (reportExpression instanceof FormulaExpression) {
			String formula = reportExpression.toString();
			this.formulasDataSet = getReportDataSet("Formulas");
			this.formulasDataSet.setNativeType(this.formulasDataSet.getName());
			mirExprFeature = this.formulasDataSet.getFeature(formula);
			if (mirExprFeature != null) {
				this.wi2mir.put(reportExpression, mirExprFeature);
				return mirExprFeature;
			}
		} else if (reportExpression instanceof DPExpression) {
			// Provider expressions get no report attribute of their own; they resolve to the
			// provider column, and a miss returns null without caching, so the lookup runs again
			// on the next reference.
			String dataProviderName = ((DPExpression) reportExpression).getDP().getName();
			MIRDataSet dataProvider = this.dataProviders.get(dataProviderName);
			MIRDataAttribute mirDataAttribute = getDataProviderColumn(dataProvider, exprName);
			if (mirDataAttribute != null)
				this.wi2mir.put(reportExpression, mirDataAttribute);
			return mirDataAttribute;
		}

		MIRReportAttribute mirReportAttribute = new MIRReportAttribute();
		mirReportAttribute.setName(exprName);
		mirReportAttribute.addType(importDataType(objectType));

		// Keyed by the expression ID, or by "" when the ID is null.
		this.objects.put(nativeId, mirReportAttribute);

		MIRReportDataSet dimensionDataSet = null;
		String destOperation = "";

		// Both directions are recorded before classification, so a recursive reference back to
		// this expression finds it in wi2mir.
		this.mir2wi.put(mirReportAttribute, reportExpression);
		this.wi2mir.put(reportExpression, mirReportAttribute);

		// A measure counts as a measure (usage 1) only when its type is numeric; a non-numeric
		// measure is labeled "Detail" instead.
		if (objectQualification.equals(ObjectQualification.MEASURE)) {
			if ((objectType != null) && (objectType.equals(ObjectType.NUMERIC))) {
				mirReportAttribute.setUsage((byte) 1);
				mirReportAttribute.setNativeType("Measure");
			} else {
				mirReportAttribute.setNativeType("Detail");
			}
		} else if (objectQualification.equals(ObjectQualification.DIMENSION)) {
			mirReportAttribute.setNativeType("Dimension");
		} else if (objectQualification.equals(ObjectQualification.DETAIL)) {
			mirReportAttribute.setNativeType("Detail");
		}

		// place the attribute in its report data set and compute its operation
		if (reportExpression instanceof FormulaExpression) {
			dimensionDataSet = this.formulasDataSet = getReportDataSet("Formulas");
			dimensionDataSet.setNativeType(this.formulasDataSet.getName());

			destOperation = reportExpression.toString();
			// Text that does not start with "=" is quoted as a constant; Total becomes "Total" in
			// quotes, while "=Sum([Sales])" is kept as it is.
			if (destOperation.charAt(0) != '=') {
				destOperation = "\"" + destOperation + "\"";
			}

		} else if (reportExpression instanceof VariableExpression) {
			FormulaExpression dstForm = ((VariableExpression) reportExpression).getFormula();
			// A variable without a formula keeps the empty operation.
			if (dstForm != null)
				destOperation = dstForm.toString();

			dimensionDataSet = getReportDataSet("Variables");
			dimensionDataSet.setNativeType(dimensionDataSet.getName());

		} else if (reportExpression instanceof Link) {
			// Merged dimensions are collected in their own data set; their linked expressions are traced later.
			dimensionDataSet = this.mergedDimensionsDataSet = getReportDataSet("Merged Dimensions");
			dimensionDataSet.setNativeType(dimensionDataSet.getName());
		}

		// Expressions of other kinds are not placed in any report data set but still get a feature
		// map.
		if (dimensionDataSet != null)
			dimensionDataSet.addFeatureUniqueName(mirReportAttribute);

		// The feature map's operation holds the formula or variable text; merged dimensions get
		// their sources in processTraceability.
		featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirReportAttribute, true);
		featureMap.setOperation(destOperation);

		return mirReportAttribute;
	}

	/**
	 * Gives each merged dimension its lineage: every expression joined by its Link is imported, or
	 * taken from the cache, and added as a source, so a merge of two provider columns points to
	 * both.
	 */
	private void processTraceability() {
		if (this.mergedDimensionsDataSet != null) {
			Iterator<MIRFeature> it = this.mergedDimensionsDataSet.getFeatureIterator();
			while (it.hasNext()) {
				MIRFeature mirDimension = (MIRFeature) it.next();
				MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirDimension, true);
				Link reportLink = (Link) this.mir2wi.get(mirDimension);
				// The cast holds because only Link expressions are placed in the Merged Dimensions
				// data set.
				for (int linkExprIndex = 0; linkExprIndex < reportLink.getExpressionCount(); linkExprIndex++) {
					ReportExpression linkExpr = reportLink.getExpression(linkExprIndex);
					MIRFeature sourceFeature = importReportExpression(linkExpr);
					MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
				}
			}
		}
	}

	/**
	 * Walks the report tree depth-first. Each element becomes at most one report item under
	 * parentReportItem or the report; elements with no item pass their children through to the
	 * current parent, and children are visited in their element order.
	 */
	private void importReportElement(ReportElement reportElement, MIRReportItem parentReportItem) {
		MIRReportItem target = null;

		if (reportElement instanceof ReportElementContainer) {
			if (reportElement instanceof ReportStructure) {
				// the document structure itself maps to no report item
			} else if (reportElement instanceof ReportContainer) {
				ReportContainer reportContainer = (ReportContainer) reportElement;

				// a report tab represents a page
				String reportName = reportContainer.getName();

				// Report filters are attached to the page created for this tab.
				MBI_BOWEB.STS_IMPORTING_REPORT.log(reportName);

				target = new MIRReportPage();
				target.setName(reportName);
				importFilterable(reportContainer, target);
			} else if (reportElement instanceof ReportBody) {
				target = new MIRReportPageBody();
				target.setName("Page Body");
			} else if (reportElement instanceof PageHeaderFooter) {
				PageHeaderFooter headerFooter = (PageHeaderFooter) reportElement;
				if (headerFooter.isHeader()) {
					target = new MIRReportPageHeader();
					target.setName("Page Header");
				} else {
					target = new MIRReportPageFooter();
					target.setName("Page Footer");
				}
			} else if (reportElement instanceof SectionContainer) {
				// A section becomes a list placed under the current parent, with the section's own
				// axis as its horizontal axis; the section's children then go under a vertical
				// axis (role 2) created inside that list. The parent is dereferenced here, so a
				// section must be reached below some report item.
				SectionContainer sectionContainer = (SectionContainer) reportElement;

				MIRReportItem reportList = new MIRReportList();
				reportList.setName(sectionContainer.toString());

				importBlockAxis(sectionContainer.getAxis(), reportList, (byte) 1, "Horizontal Axis");

				importFilterable(sectionContainer, reportList);

				parentReportItem.addChildReportItem(reportList);
				reportList.setPosition((short) parentReportItem.getChildReportItemCount());

				// Re-pointing the parent makes the vertical axis below a child of the list rather
				// than of the page.
				parentReportItem = reportList;

				target = new MIRReportAxis();
				target.setName("Vertical Axis");
				((MIRReportAxis) target).setRole((byte) 2);
			}
		} else if (reportElement instanceof ReportBlock) {
			ReportBlock reportBlock = (ReportBlock) reportElement;
			String blockName = reportBlock.getName();
			Representation representation = reportBlock.getRepresentation();
			BlockType blockType = representation.getType();

			// Charts get all three axes, paired with roles 1, 2 and 3 in the calls below.
			if (representation instanceof Graph) {
				target = new MIRReportChart();
				target.setName(blockName);

				importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), target, (byte) 1, "Horizontal Axis");
				importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), target, (byte) 2, "Vertical Axis");
				importBlockAxis(reportBlock.getAxis(TableAxis.CONTENT), target, (byte) 3, "Content Axis");
				importFilterable(reportBlock, target);
			} else if (representation instanceof TableFormBase) {
				// Forms only have a vertical axis; their cells add fields directly to the list.
				if (representation instanceof Form) {
					Form form = (Form) representation;

					target = new MIRReportList();
					target.setName(blockName);

					importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), target, (byte) 2, "Vertical Axis");

					importCellMatrix(form.getCells(), target);
					importFilterable(reportBlock, target);
				} else if (representation instanceof Table) {
					// A cross table is read as nine cell matrices, each vertical zone (TOP, BODY,
					// BOTTOM) with each horizontal zone (LEFT, BODY, RIGHT); importCellMatrix
					// merges fields for the same feature, so an object shown in several zones
					// yields one field.
					if (representation instanceof CrossTable) {
						CrossTable crossTable = (CrossTable) representation;

						target = new MIRReportMatrix();
						target.setName(blockName);

						importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), target, (byte) 1, "Horizontal Axis");
						importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), target, (byte) 2, "Vertical Axis");
						importBlockAxis(reportBlock.getAxis(TableAxis.CONTENT), target, (byte) 3, "Content Axis");

						importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.LEFT), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.BODY), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.TOP, HZoneType.RIGHT), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.LEFT), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.BODY), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BODY, HZoneType.RIGHT), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.LEFT), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.BODY), target);
						importCellMatrix(crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.RIGHT), target);
						importFilterable(reportBlock, target);
					} else if (representation instanceof SimpleTable) {
						SimpleTable simpleTable = (SimpleTable) representation;

						target = new MIRReportTable();
						target.setName(blockName);

						// A vertical table gets a horizontal axis and a horizontal table gets a
						// vertical axis; any other simple table type gets no axis.
						if (blockType.equals(TableType.VTABLE)) {
							importBlockAxis(reportBlock.getAxis(TableAxis.HORIZONTAL), target, (byte) 1, "Horizontal Axis");
						} else if (blockType.equals(TableType.HTABLE)) {
							importBlockAxis(reportBlock.getAxis(TableAxis.VERTICAL), target, (byte) 2, "Vertical Axis");
						}

						// Header, body and footer are all read into the same table item.
						importCellMatrix(simpleTable.getHeader(null), target);
						importCellMatrix(simpleTable.getBody(), target);
						importCellMatrix(simpleTable.getFooter(null), target);
						importFilterable(reportBlock, target);
					}
				}
			}
		} else if (reportElement instanceof Cell) {
			Cell wiCell = (Cell) reportElement;

			if (wiCell instanceof FreeCell) {
				FreeCell mirWIFreeCell = (FreeCell) wiCell;
				String dstFormula = mirWIFreeCell.getValue();

				// A free cell becomes a text item holding its value.
				target = new MIRReportText();
				target.setName("Cell");
				((MIRReportText) target).setValue(dstFormula);

				importAlerters(wiCell.getAlerters(), target);
			} else if (wiCell instanceof ReportCell) {
				ReportCell reportCell = (ReportCell) wiCell;

				// A report cell becomes a field only when its expression resolves; otherwise
				// target stays null and the cell's children attach to the current parent.
				ReportExpression reportExpression = reportCell.getExpr();
				if (reportExpression != null) {
					MIRFeature sourceObject = importReportExpression(reportExpression);
					if (sourceObject != null) {
						target = createReportField(sourceObject);

						importAlerters(wiCell.getAlerters(), target);
						importFilterable(reportCell, target);
					}
				}
				ReportExpression nestedReportExpression = ((ReportCell) reportElement).getNestedExpr();
				if (nestedReportExpression != null) {
				}
			}
		}

		// Positions are set after each add, so they count from 1 within the parent. Without a
		// target, such as for the document structure, the current parent is passed on unchanged.
		if (target != null) {
			if (parentReportItem != null) {
				parentReportItem.addChildReportItem(target);
				target.setPosition((short) parentReportItem.getChildReportItemCount());
			} else {
				this.report.addReportItem(target);
				target.setPosition((short) this.report.getReportItemCount());
			}
		} else
			target = parentReportItem;

		// Children are imported after their parent item exists, so they can attach to it.
		int childCount = reportElement.getReportElementCount();
		for (int childIndex = 0; childIndex < childCount; childIndex++) {
			ReportElement child = reportElement.getReportElement(childIndex);
			importReportElement(child, target);
		}
	}

	private void importAlerters(Alerters wiAlerters, MIRReportItem target) {
		int alertersCount = wiAlerters.getCount();

		for (int alerterIndex = 0; alerterIndex < alertersCount; alerterIndex++) {
			// alerters are not mapped to the model
		}

	}

	/**
	 * A filtered element gets a filter classifier on the report with one boolean condition; the
	 * filter text is its operation, the objects it refers to are its sources, and the condition is
	 * attached to the report item.
	 */
	private void importFilterable(Filterable wiFilterable, MIRReportItem target) {
		if (wiFilterable.hasFilter()) {
			FilterContainer filterContainer = wiFilterable.getFilter();

			MIRFilter mirFilter = new MIRFilter();
			// Named after the item, so a block "Sales" gets the filter "Sales filter".
			mirFilter.setName(target.getName() + " filter"); //$NON-NLS-1$
			this.report.addClassifier(mirFilter);

			MIRCondition mirCondition = new MIRCondition();
			mirCondition.setName(mirFilter.getName());
			mirFilter.addFeature(mirCondition);
			// Read after addFeature, so the single condition gets position 1.
			mirCondition.setPosition((short) mirFilter.getFeatureCount());
			mirCondition.addType(getBaseType("boolean"));

			MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirCondition, true);
			featureMap.setOperation(filterContainer.toString());

			importFeaturesOfFilterConditionNode(filterContainer, featureMap);

			target.addCondition(mirCondition);
		}
	}

	/**
	 * Creates a field pointing at the feature, with a short name for simple references:
	 * "=NameOf([Year])" becomes "Year" and "=[Sales]" becomes "Sales", while "=[A]+[B]" keeps its
	 * full name because brackets remain inside.
	 */
	private MIRReportField createReportField(MIRFeature sourceObject) {
		MIRReportField reportField = new MIRReportField();

		String actualName = sourceObject.getName();
		if (actualName.startsWith("=NameOf([") && actualName.endsWith("])")) {
			int actualNameStart = 9; // "=NameOf([".length();
			int actualNameEnd = actualName.length() - 2;
			String simplifiedName = actualName.substring(actualNameStart, actualNameEnd);
			// The shortened name is kept only if no bracket remains, so compound formulas keep
			// their full text.
			if ((simplifiedName.contains("[") == false) && (simplifiedName.contains("]") == false))
				actualName = simplifiedName;

		} else if (actualName.startsWith("=[") && actualName.endsWith("]")) {
			int actualNameStart = 2; // "=[".length();
			int actualNameEnd = actualName.length() - 1;
			String simplifiedName = actualName.substring(actualNameStart, actualNameEnd);
			if ((simplifiedName.contains("[") == false) && (simplifiedName.contains("]") == false))
				actualName = simplifiedName;
		}

		reportField.setName(actualName);
		reportField.addFeature(sourceObject);

		return reportField;
	}

	/**
	 * Adds an axis item with the given role and name, even when the axis is empty, and adds a
	 * field for each axis expression that resolves to a feature.
	 */
	private void importBlockAxis(BlockAxis wiAxis, MIRReportItem target, byte role, String axisDefaultName) {
		MIRReportAxis mirReportAxis = new MIRReportAxis();
		target.addChildReportItem(mirReportAxis);
		mirReportAxis.setName(axisDefaultName);
		mirReportAxis.setRole(role);
		// Read after the axis is added, so the axis takes the next 1-based position under the
		// target.
		mirReportAxis.setPosition((short) target.getChildReportItemCount());

		int axisColumnsCount = wiAxis.getCount();
		for (int columnIndex = 0; columnIndex < axisColumnsCount; columnIndex++) {
			ReportExpression reportExpression = wiAxis.getExpr(columnIndex);
			MIRFeature mirSourceFeature = importReportExpression(reportExpression);

			// Unresolved expressions, such as provider expressions whose column was not found, are
			// skipped without a field.
			if (mirSourceFeature != null) {
				MIRReportField fieldForDimension = createReportField(mirSourceFeature);
				mirReportAxis.addChildReportItem(fieldForDimension);
				fieldForDimension.setPosition((short) mirReportAxis.getChildReportItemCount());
			}
		}
	}

	/**
	 * Scans the cells column by column, then row by row, and adds at most one field per feature
	 * directly under the target, reusing a field already present there; cells without an
	 * expression, or whose expression does not resolve, are skipped.
	 */
	private void importCellMatrix(CellMatrix wiCellMatrix, MIRReportItem target) {
		for (int columnIndex = 0; columnIndex < wiCellMatrix.getColumnCount(); columnIndex++) {
			for (int rowIndex = 0; rowIndex < wiCellMatrix.getRowCount(); rowIndex++) {
				TableCell wiCell = wiCellMatrix.getCell(rowIndex, columnIndex);

				ReportExpression dstExpr = wiCell.getExpr();
				if (dstExpr != null) {
					MIRFeature sourceObject = importReportExpression(dstExpr);
					if (sourceObject == null)
						continue;
					MIRReportField fieldForObject = null;

					for (Iterator<MIRReportItem> it = target.getChildReportItemIterator(); it.hasNext();) {
						MIRReportItem elem = (MIRReportItem) it.next();
						// Element type 123 is the type this code casts to MIRReportField; only
						// fields directly under the target are compared, not those under its axes.
						if (elem.getElementType() == 123) {
							if (((MIRReportField) elem).getFeature() == sourceObject) {
								fieldForObject = (MIRReportField) elem;
								break;
							}
						}
					}

					if (fieldForObject == null) {
						fieldForObject = createReportField(sourceObject);
						target.addChildReportItem(fieldForObject);
						fieldForObject.setPosition((short) target.getChildReportItemCount());
					}
					importAlerters(wiCell.getAlerters(), fieldForObject);
				}
			}
		}
	}

	/**
	 * Set the "Custom SQL" data provider UDP
	 * 
	 * @param mirSQLDataProvider
	 * @param value
	 */
	private void setDataProviderCustomSQL(MIRDataSet mirSQLDataProvider, boolean value) {
		// Stores the flag as the text "Yes" or "No" in the "Custom SQL" UDP, defined for the data
		// set's element type and design level.
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(this.model, mirSQLDataProvider.getElementType(), "Custom SQL", mirSQLDataProvider.getDesignLevel(), "USER", "", "SQL_VARCHAR", true), value ? "Yes" : "No", mirSQLDataProvider);
	}

	/**
	 * Returns the cached base type, or creates one named baseTypeName, adds it to the model once
	 * and caches it.
	 */
	private MIRBaseType getBaseType(String baseTypeName) {
		MIRBaseType baseType = this.baseTypes.get(baseTypeName);

		if (baseType == null) {
			baseType = new MIRBaseType();
			baseType.setName(baseTypeName);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(baseTypeName));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(baseTypeName));
			this.model.addType(baseType);
			this.baseTypes.put(baseTypeName, baseType);
		}
		return baseType;

	}

	/**
	 * Converts a report object type into a model type. The native name is the type's numeric value
	 * as text, or "" for null; a model type with the converted name is reused, otherwise the
	 * derived type is added and tied to its logical base type.
	 */
	private MIRType importDataType(ObjectType objectType) {
		String nativeDataTypeName;

		if (objectType == null)
			nativeDataTypeName = "";
		else
			nativeDataTypeName = Integer.toString(objectType.value());

		MIRDerivedType derivedType = this.dataTypeConverter.getImportType(nativeDataTypeName, 0, 0, "");
		// Reuse by name keeps one type per converted data type, however many objects share it.
		MIRType mirDataType = this.model.getType(derivedType.getName());
		if (mirDataType != null)
			return mirDataType;

		// The logical base type comes through getBaseType, so it is also created only once.
		MIRBaseType logicalType = getBaseType(MIRBaseTypeList.getLogicalName(derivedType.getDataType()));

		derivedType.setUserDefined(false);
		this.model.addType(derivedType);
		derivedType.addDerivedFromConcreteType(logicalType);
		// The native logical data type is moved into the native data type field and then cleared.
		derivedType.setNativeDataType(derivedType.getNativeLogicalDataType());
		derivedType.setNativeLogicalDataType("");
		mirDataType = derivedType;
		return mirDataType;
	}

	/**
	 * Imports a dimension or measure and then its details. In a MIRDimension class, dimensions and
	 * details become dimension attributes and any other object becomes a measure; other
	 * classifiers get plain attributes. Details of a dimension attribute are linked to it as
	 * descriptive attributes.
	 */
	private void importDataSourceObject(DataSourceObject dsObject, MIRClassifier mirClass, MIRDimensionAttribute parentObject) {
		String nativeId = dsObject.getID();
		String name = dsObject.getName();
		String description = dsObject.getDescription();
		ObjectQualification objectQualification = dsObject.getQualification();
		ObjectType objectType = dsObject.getType();

		// A feature with the same name in the class is reused instead of duplicated.
		MIRFeature mirFeature = mirClass.getFeature(name);
		if (mirFeature == null) {

			if (mirClass instanceof MIRDimension)
				if (objectQualification == ObjectQualification.DIMENSION) {
					mirFeature = new MIRDimensionAttribute();
					mirFeature.setNativeType("Dimension");
				} else if (objectQualification == ObjectQualification.DETAIL) {
					mirFeature = new MIRDimensionAttribute();
					mirFeature.setNativeType("Detail");
					if (parentObject != null)
						parentObject.addDescriptiveDimensionAttribute((MIRDimensionAttribute) mirFeature);
				} else {
					mirFeature = new MIRMeasure();
					mirFeature.setNativeType("Measure");
				}
			else
				mirFeature = new MIRAttribute();

			mirFeature.setName(name);
			mirFeature.setDescription(description);
			mirFeature.setNativeId(nativeId);
			mirFeature.addType(importDataType(objectType));
			mirClass.addFeature(mirFeature);
			// The position is set after the add, so features count from 1 in their class.
			mirFeature.setPosition((short) mirClass.getFeatureCount());
		}
		// Registered even for reused features, so a second native ID with the same name resolves
		// to the existing feature.
		this.objects.put(nativeId, mirFeature);

		// recursively call for children
		for (int i = 0; i < dsObject.getChildCount(); i++) {
			DataSourceObject child = (DataSourceObject) dsObject.getChildAt(i);
			// Only detail children are descended; the current feature is passed as their parent
			// only when it is a dimension attribute.
			if (child.getQualification() == ObjectQualification.DETAIL)
				this.importDataSourceObject(child, mirClass, (mirFeature instanceof MIRDimensionAttribute) ? (MIRDimensionAttribute) mirFeature : null);
		}
	}

	/**
	 * Find an imported object by id
	 */
	private MIRObject findObject(String nativeId) {
		// Returns null for unknown IDs after a debug log; callers pass the result on as a source
		// feature.
		MIRFeature result = this.objects.get(nativeId);

		if (result == null) {
			String errMsg = "Object not found: " + nativeId;
			BLIB.DBG_DEBUG.log(errMsg);
		}
		return result;
	}

	/**
	 * Collects the features a filter or query condition refers to as sources of the given map.
	 * Advanced conditions add each filter object found by ID, condition objects add their data
	 * source object, and filter objects import their report expression; every node's children are
	 * then visited recursively, whatever its kind.
	 */
	private void importFeaturesOfFilterConditionNode(FilterConditionNode filterCondition, MIRFeatureMap mirFilterMap) {

		if (filterCondition instanceof AdvancedCondition) {
			AdvancedCondition condition = (AdvancedCondition) filterCondition;
			for (int filterObjectIndex = 0; filterObjectIndex < condition.getFilterObjectCount(); filterObjectIndex++) {
				FilterObject filterObject = condition.getFilterObject(filterObjectIndex);
				// Filter objects inside an advanced condition are looked up by ID in objects
				// rather than imported as expressions.
				String objectId = filterObject.getID();
				MIRFeature objectFeature = (MIRFeature) findObject(objectId);
				MIRBridgeLib.addSourceFeature(mirFilterMap, objectFeature);
			}
		} else if (filterCondition instanceof ConditionObject) {
			ConditionObject condition = (ConditionObject) filterCondition;
			DataSourceObject dataSourceObject = condition.getDataSourceObject();
			String objectId = dataSourceObject.getID();
			MIRFeature objectFeature = (MIRFeature) findObject(objectId);
			MIRBridgeLib.addSourceFeature(mirFilterMap, objectFeature);
		} else if (filterCondition instanceof FilterObject) {
			FilterObject filterObject = (FilterObject) filterCondition;
			ReportExpression reportExpression = filterObject.getExpr();
			if (reportExpression != null) {
				// Report filters point at report expressions, which go through the same cache as
				// cells and axes.
				MIRFeature objectFeature = importReportExpression(reportExpression);
				MIRBridgeLib.addSourceFeature(mirFilterMap, objectFeature);
			}
		} else if (filterCondition instanceof FilterContainer) {
		} else if (filterCondition instanceof ConditionContainer) {
		} else if (filterCondition instanceof FilterConditionContainer) {
		}

		if (filterCondition instanceof FilterConditionObject) {
		}

		// Children are visited for every node kind, including containers, which add nothing
		// themselves.
		int filterChildCount = filterCondition.getChildCount();
		for (int childIndex = 0; childIndex < filterChildCount; childIndex++) {
			FilterConditionNode filterChild = (FilterConditionNode) filterCondition.getChildAt(childIndex);

			importFeaturesOfFilterConditionNode(filterChild, mirFilterMap);
		}
	}

	/**
	 * Finds a report data set by name among the report's classifiers, or creates one and attaches
	 * it to the report, so each name such as "Formulas", "Variables" or "Merged Dimensions" maps
	 * to one data set.
	 */
	@SuppressWarnings("unchecked")
	private MIRReportDataSet getReportDataSet(String className) {
		MIRReportDataSet target = null;
		for (Iterator<MIRClassifier> it = this.report.getClassifierIterator(); it.hasNext();) {
			MIRClassifier elem = it.next();
			// Element type 122 is the type this code casts to MIRReportDataSet; other classifiers
			// with the same name, such as filters, are ignored.
			if (elem.getElementType() == 122)
				if (elem.getName().equals(className)) {
					target = (MIRReportDataSet) elem;
					break;
				}
		}

		if (target == null) {
			target = new MIRReportDataSet();
			target.setName(className);
			// Attaching the new data set to the report makes the search above find it on the next
			// call.
			target.addReport(this.report);
		}
		return target;
	}
}
