/*
 * Imports a Crystal report into a MIR store model. The document is opened in one of two ways:
 * through an unmanaged report application server when a file path is given, or through an
 * enterprise session when a document ID is given. The import then walks the report's database,
 * data definition, subreports and layout. run and test read the bridge options, configure the Java
 * SDK environment and pick the login path, and importModel drives one import. Shared maps carry
 * state between phases: tables by alias, connections, per-report fields and columns, and formula
 * text per feature, which joins and the final expression parsing read back.
 */
package MITI.bridges.bo.crystalreport.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOption;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPrompt;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportAxis;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.log.MIRLogger;

import com.crystaldecisions.proxy.remoteagent.ClientSDKOptions;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.CePropertyID;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.managedreports.IReportAppFactory;
import com.crystaldecisions.sdk.occa.report.application.DataDefController;
import com.crystaldecisions.sdk.occa.report.application.DatabaseController;
import com.crystaldecisions.sdk.occa.report.application.FilterController;
import com.crystaldecisions.sdk.occa.report.application.ISubreportClientDocument;
import com.crystaldecisions.sdk.occa.report.application.ReportAppSession;
import com.crystaldecisions.sdk.occa.report.application.ReportClientDocument;
import com.crystaldecisions.sdk.occa.report.application.ReportDefController;
import com.crystaldecisions.sdk.occa.report.application.SubreportController;
import com.crystaldecisions.sdk.occa.report.data.ConnectionInfoKind;
import com.crystaldecisions.sdk.occa.report.data.Database;
import com.crystaldecisions.sdk.occa.report.data.FieldKind;
import com.crystaldecisions.sdk.occa.report.data.FieldValueType;
import com.crystaldecisions.sdk.occa.report.data.Fields;
import com.crystaldecisions.sdk.occa.report.data.FilterItems;
import com.crystaldecisions.sdk.occa.report.data.FormulaSyntax;
import com.crystaldecisions.sdk.occa.report.data.Groups;
import com.crystaldecisions.sdk.occa.report.data.ICommandTable;
import com.crystaldecisions.sdk.occa.report.data.IConnectionInfo;
import com.crystaldecisions.sdk.occa.report.data.IDBField;
import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IDatabase;
import com.crystaldecisions.sdk.occa.report.data.IField;
import com.crystaldecisions.sdk.occa.report.data.IFilter;
import com.crystaldecisions.sdk.occa.report.data.IFormulaField;
import com.crystaldecisions.sdk.occa.report.data.IParameterField;
import com.crystaldecisions.sdk.occa.report.data.IProcedure;
import com.crystaldecisions.sdk.occa.report.data.ITable;
import com.crystaldecisions.sdk.occa.report.data.ITableLink;
import com.crystaldecisions.sdk.occa.report.data.ParameterFieldType;
import com.crystaldecisions.sdk.occa.report.data.TableJoinType;
import com.crystaldecisions.sdk.occa.report.data.TableLinks;
import com.crystaldecisions.sdk.occa.report.data.Tables;
import com.crystaldecisions.sdk.occa.report.data.Values;
import com.crystaldecisions.sdk.occa.report.definition.AreaSectionKind;
import com.crystaldecisions.sdk.occa.report.definition.Areas;
import com.crystaldecisions.sdk.occa.report.definition.IArea;
import com.crystaldecisions.sdk.occa.report.definition.IBlobFieldObject;
import com.crystaldecisions.sdk.occa.report.definition.IChartDefinition;
import com.crystaldecisions.sdk.occa.report.definition.IChartObject;
import com.crystaldecisions.sdk.occa.report.definition.IConditionFormula;
import com.crystaldecisions.sdk.occa.report.definition.IFieldHeadingObject;
import com.crystaldecisions.sdk.occa.report.definition.IFieldObject;
import com.crystaldecisions.sdk.occa.report.definition.IObjectFormat;
import com.crystaldecisions.sdk.occa.report.definition.IReportDefinition;
import com.crystaldecisions.sdk.occa.report.definition.IReportObject;
import com.crystaldecisions.sdk.occa.report.definition.ISection;
import com.crystaldecisions.sdk.occa.report.definition.ISubreportObject;
import com.crystaldecisions.sdk.occa.report.definition.ITextObject;
import com.crystaldecisions.sdk.occa.report.definition.ObjectFormatConditionFormulaType;
import com.crystaldecisions.sdk.occa.report.definition.ObjectFormatConditionFormulas;
import com.crystaldecisions.sdk.occa.report.definition.ReportDefinition;
import com.crystaldecisions.sdk.occa.report.definition.ReportObjects;
import com.crystaldecisions.sdk.occa.report.definition.Sections;
import com.crystaldecisions.sdk.occa.report.document.IReportDocument;
import com.crystaldecisions.sdk.occa.report.document.ISummaryInfo;
import com.crystaldecisions.sdk.occa.report.document.ReportDocument;
import com.crystaldecisions.sdk.occa.report.lib.IStrings;
import com.crystaldecisions.sdk.occa.report.lib.PropertyBag;
import com.crystaldecisions.sdk.occa.report.lib.ReportObjectKind;
import com.crystaldecisions.sdk.occa.report.lib.ReportSDKException;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.server.IServer;
import com.crystaldecisions.sdk.plugin.desktop.server.ServerState;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;
import com.crystaldecisions.sdk.properties.internal.PropertyIDs;
import com.crystaldecisions.xml.serialization.IXMLSerializable;
import com.crystaldecisions.xml.serialization.SaveOption;
import com.crystaldecisions.xml.serialization.XMLSerializationContext;
import com.crystaldecisions.xml.serialization.XMLWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * One instance holds session, document and model state in fields. Both import (run) and the
 * connectivity check (test) use that state, and nothing in this class clears the maps between
 * calls.
 */
public class MIRBoCrystalReportImport extends JavaBridge implements ModelImport, ModelTest {
	/**
	 * These group names double as report data set names and, through the NATIVE_TYPE_ aliases
	 * below, as their native types. parseReportFields compares a data set's native type with
	 * SQL_EXPRESSION_FIELDS, which only matches because the two are the same string.
	 */
	private static final String DATABASE_FIELDS = "Database Fields";
	private static final String FORMULA_FIELDS = "Formula Fields";
	private static final String SQL_EXPRESSION_FIELDS = "SQL Expression Fields";
	private static final String GROUP_NAME_FIELDS = "Group Name Fields";
	private static final String PARAMETER_FIELDS = "Parameter Fields";
	private static final String RUNNING_TOTAL_FIELDS = "Running Total Fields";
	private static final String SPECIAL_FIELDS = "Special Fields";
	private static final String SUMMARY_FIELDS = "Summary Fields"; 

	/**
	 * Native type labels stamped on the model, classifiers and packages created during the import.
	 */
	private static final String NATIVE_TYPE_CRYSTAL_REPORT = "Crystal Report";
	private static final String NATIVE_TYPE_CLASS = "Class";
	private static final String NATIVE_TYPE_UNIVERSE = "Universe";
	private static final String NATIVE_TYPE_DATABASE_FIELDS = DATABASE_FIELDS;
	private static final String NATIVE_TYPE_FORMULA_FIELDS = FORMULA_FIELDS;
	private static final String NATIVE_TYPE_SQL_EXPRESSION_FIELDS = SQL_EXPRESSION_FIELDS;
	private static final String NATIVE_TYPE_GROUP_NAME_FIELDS = GROUP_NAME_FIELDS;
	private static final String NATIVE_TYPE_PARAMETER_FIELDS = PARAMETER_FIELDS;
	private static final String NATIVE_TYPE_RUNNING_TOTAL_FIELDS = RUNNING_TOTAL_FIELDS;
	private static final String NATIVE_TYPE_SPECIAL_FIELDS = SPECIAL_FIELDS;
	private static final String NATIVE_TYPE_SUMMARY_FIELDS = SUMMARY_FIELDS;
	private static final String NATIVE_TYPE_SQL_QUERY = "SQL Query";
	private static final String NATIVE_TYPE_PROCEDURE_QUERY = "Procedure Query";
	private static final String NATIVE_TYPE_UNIVERSE_QUERY = "Universe Query";
	private static final String NATIVE_TYPE_TABLE = "Table";
	private static final String NATIVE_TYPE_ALIAS_TABLE = "Alias Table";
	private static final String NATIVE_TYPE_OLAP_DIMENSION = "Olap Dimension";
	private static final String NATIVE_TYPE_XML_QUERY = "XML Query";

	
	/**
	 * Enterprise session state is set by initBoeSession and cleared by logout. boEnterpriseVersion
	 * is assigned only after a logon whose password has not expired, and is read for the login
	 * status message.
	 */
	private IEnterpriseSession					enterpriseSession				= null;
	private Integer                             boEnterpriseVersion;
	private IInfoStore							iStore							= null;
	private IUserInfo							userInfo						= null;
	private MIRLogger							log								= MIRLogger.getLogger();
	/**
	 * reportAppSession is set by initUnmanagedRASServer and supplies the server for file-path
	 * imports. document holds whichever report is currently open, so that logout can close it.
	 */
	private ReportAppSession					reportAppSession				= null;
	/**
	 * Open flags passed unchanged to both document-opening paths.
	 */
	private int									openDocumentOptions             = 34078720;
	private ReportClientDocument				document						= null;

	/**
	 * Created per model by initializeModel. importDatatype depends on it, so no column or field
	 * can be imported before a model exists.
	 */
	private MIRDataTypeConverter					dataTypeConverter				= null;
	private MIRStoreModel						model							= null;
	/**
	 * Base types cached by logical name, so each one is added to the model only once.
	 */
	private HashMap<String, MIRBaseType>        baseTypes                       = new HashMap<String, MIRBaseType>();
	/**
	 * Report classifiers keyed by table alias, filled by importTable and read by importJoin. The
	 * map spans the main report and all subreports, so a later table with the same alias replaces
	 * the earlier entry.
	 */
	private HashMap<String, MIRClassifier>		tables							= new HashMap<String, MIRClassifier>();
	/**
	 * Keeps the SDK connection info behind each imported store connection, so importConnection can
	 * match a new table's connection against connections already created.
	 */
	private HashMap<MIRStoreConnection, IConnectionInfo>   
	                                            connectionsHashtable            = new HashMap<MIRStoreConnection, IConnectionInfo>();
	/**
	 * Per report, the report attributes keyed by formula form; this is the cache that stops a
	 * field from being imported twice.
	 */
	private HashMap<MIRReport, HashMap<String, MIRReportAttribute>>   
	                                            report2fieldsHastable           = new HashMap<MIRReport, HashMap<String, MIRReportAttribute>>();
	/**
	 * Per report, the column features keyed by their formula form, filled by importColumns.
	 */
	private HashMap<MIRReport, HashMap<String, MIRFeature>>   
	                                            report2columnsHastable          = new HashMap<MIRReport, HashMap<String, MIRFeature>>();
	/**
	 * Loaded universe models keyed by universe UID. Only successful loads are cached, so a missing
	 * file is retried on every lookup.
	 */
	private HashMap<String, MIRStoreModel>      universeXmiModelHashtable       = new HashMap<String, MIRStoreModel>();
	/**
	 * Lets the string form of importReportAttribute resolve a formula form to an SDK field of the
	 * report it belongs to.
	 */
	private HashMap<MIRReport, DataDefController>   
												report2DataDefController        = new HashMap<MIRReport, DataDefController>();
	/**
	 * Subreports by name, so a subreport object in the main layout can reference that subreport's
	 * page.
	 */
	private HashMap<String, MIRReport>          reportsByNameHashtable          = new HashMap<String, MIRReport>();
	/**
	 * Formula form per feature. importJoin reads the entries for column features to build the join
	 * condition text.
	 */
	private HashMap<MIRFeature, String>         formulaHashtable                = new HashMap<MIRFeature, String>();

	/**
	 * Connection behind each query classifier. parseReportFields reads it to choose the SQL
	 * expression dialect.
	 */
	private HashMap<MIRClassifier, MIRStoreConnection>
	                                            queryConnectionMap              = new HashMap<MIRClassifier, MIRStoreConnection>(); 

	/**
	 * Universe directory option and its File, both set by run. findUniverseXmiModel reads cached
	 * universe models from this directory.
	 */
	private String                              bo_Universes                    = "";
	private File								bo_UniversesDirectory;
	/**
	 * When true, the import writes debug dumps and prints console output at several steps.
	 */
	private boolean                             debug                           = false;
	
	/**
	 * Values used in repository queries and in matching connection attributes.
	 */
	private static final String                 BOKIND_CRYSTAL                  = "CrystalReport";
	private static final String                 BOKIND_SERVER                   = "Server";
	private static final String                 BOKIND_UNIVERSE                 = "Universe";
	private static final String					DB_TYPE_UNIVERSE				= "Universes";
	private static final String					DB_TYPE_OLAP					= "Olap";
	private static final String					DB_TYPE_XML_V115				= "XML";
	private static final String					DB_TYPE_XML_V120				= "XML and Web Services";

	/**
	 * Maps the authentication mode option to the SDK security plugin name, logs on and fetches the
	 * info store. It returns false for an unknown mode, a null session, an expired password
	 * (expiry of 0) or an SDK error. A session obtained before the expiry check stays in
	 * enterpriseSession, so logout still logs it off.
	 */
	private boolean initBoeSession(
			String repositoryName,
			String userName,
			String password,
			String authMode) {

		String safLibName = "";
		
		if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
			safLibName = "secEnterprise";
		else if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
			safLibName = "secLDAP";
		else if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
			safLibName = "secWinAD";
		else {
			MBI_BOCRST.ERR_WRONG_AUTH_METHOD.log(authMode);
			return false;
		}
		
		try {
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(userName, password, repositoryName, safLibName);
			if (enterpriseSession == null) {
				return false;
			}
			userInfo = enterpriseSession.getUserInfo();
			iStore = (IInfoStore) enterpriseSession.getService("InfoStore");
			if (userInfo.getPasswordExpiry() == 0L) {
				MBI_BOCRST.ERR_EXPIRED_PASSWORD.log();
				return (false);
			}
			// Recorded only when the method is about to return true; callers print the version
			// right after.
			boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());
		} catch (SDKException exc) {
			MBI_BOCRST.ERR_LOGIN_ERROR.log(exc.toString());
			return false;
		}
		return true;
	}

	/**
	 * Builds a standalone report application session for the named server. The steps must run in
	 * this order: create the document service, set the server, initialize the session. Any
	 * reflection or SDK failure is logged and returns false, and the later steps are skipped.
	 */
	private boolean initUnmanagedRASServer(String serverName) {
		reportAppSession = new ReportAppSession();
		
		try {
			reportAppSession.createService("com.crystaldecisions.sdk.occa.report.application.ReportClientDocument");
		} catch (InstantiationException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		} catch (IllegalAccessException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		} catch (ReportSDKException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		} catch (ClassNotFoundException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		}

		try
		{
			reportAppSession.setReportAppServer(serverName);
		} catch (ReportSDKException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		}
		
		try
		{
			reportAppSession.initialize();
		} catch (ReportSDKException exc) {
			MBI_BOCRST.EXCEPTION.log(exc, exc.getMessage());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Closes the open document and drops the info store, user info and report session, then logs
	 * off the enterprise session. A close error is ignored so that logoff still runs. Each step
	 * checks for null, so a second call, as importModel makes, does nothing.
	 */
	private boolean logout() {
		if (document != null) {
			try {
				document.close();
			} catch (ReportSDKException exc) {
			}
			document = null;
		}
		
		iStore = null;
		userInfo = null;
		if (reportAppSession != null)
		{
			reportAppSession = null;
		}

		if (enterpriseSession != null)
		{
			enterpriseSession.logoff();
			enterpriseSession = null;
		}
		
		return true;
	}
	
    private void importDocument (String documentId) throws MIRException {

   		document = new ReportClientDocument();
		try {
			document.setReportAppServer (reportAppSession.getReportAppServer());
		} catch (ReportSDKException exc) {
			throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(exc.getMessage()), exc);
		}
		try {
			document.open("rassdk://" + documentId, openDocumentOptions);
		} catch (ReportSDKException exc) {
			throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(exc.getMessage()), exc);
		}
		importDocument(document);
    }
    
    private void checkServers()
    /**
     * This method checks the Crystal report application servers linked to the repository
     * and logs their availability.
     */
    {
    	// Property names used to build the info store query for server objects. The log column
    	// list adds the current disabled state and the command line to the base columns.
    	String SI_KIND                    = "SI_KIND"; 
    	String SI_SERVER_KIND             = "SI_SERVER_KIND";
    	String SI_NAME                    = "SI_NAME";
    	String SI_FRIENDLY_NAME           = "SI_FRIENDLY_NAME";
    	String SI_SERVER_NAME             = "SI_SERVER_NAME";
    	String SI_COMMUNICATION_PROTOCOL  = "SI_COMMUNICATION_PROTOCOL";
    	String SI_SERVER_IS_ALIVE         = "SI_SERVER_IS_ALIVE";
    	String SI_DISABLED                = "SI_DISABLED";
    	String SI_CURRENT_DISABLED_STATE  = "SI_CURRENT_DISABLED_STATE";
    	String SI_CURRENT_COMMAND_LINE    = "SI_CURRENT_COMMAND_LINE";
    	String columns = 
    			SI_SERVER_KIND + ", " +
    			SI_NAME        + ", " +
    			SI_FRIENDLY_NAME + ", " +
    			SI_SERVER_NAME + ", " +
    			SI_DISABLED    + ", " +
    			SI_COMMUNICATION_PROTOCOL + ", " +
    			SI_SERVER_IS_ALIVE;
    	
    	String columnsLog = columns + ", " +
    			SI_CURRENT_DISABLED_STATE  + ", " +
    			SI_CURRENT_COMMAND_LINE;
    	
    	
    	String query = "SELECT " +
    			columnsLog + " FROM " +
    			"CI_SYSTEMOBJECTS ";
    	
    	String queryServers  = query + 
    			"WHERE " + SI_KIND + "='" + BOKIND_SERVER   + "'";
    	// Narrows the query to report application servers, giving a filter of the form WHERE
    	// SI_KIND='Server' AND SI_SERVER_KIND='rptappserver'.
    	String queryCrystal  = queryServers + 
    			" AND " + SI_SERVER_KIND + "='rptappserver'";

    	// A failed query is only logged at debug level, and the import then continues without
    	// checking servers.
    	IInfoObjects objects = null;
		try {
			objects = (IInfoObjects) iStore.query(queryCrystal);
		} catch (SDKException exc) {
			BLIB.DBG_DEBUG.log("Could not retrieve servers information");
		}
    	
    	if (objects != null) {
    		Iterator iterator = objects.iterator();
    		while (iterator.hasNext())
    		{
        		IServer server = (IServer)iterator.next();
        		// checkServer logs any problem itself, and the loop moves on to the next server
        		// either way.
        		checkServer(server);
    		}
    	}
    }
    
    private boolean checkServer(IServer server)
    /**
     * This method checks individual server's status
     * and logs basic information about the server.
     */
    {
    	boolean reportErrorInServerStatus = false;
    	try 
    	{
    		String serverKind = server.getServerKind();
    		String name = server.getName();
    		String friendlyName = server.getFriendlyName();
    		String serverName = server.getServerName();
    		int communicationProtocol = server.getCommunicationProtocol();
    		boolean isAlive = server.isAlive();
    		boolean isDisabled = server.isDisabled();
    		boolean currentDisabledState = server.getCurrentDisabledState();
    		ServerState state = server.getState();
    		String currentCommandLine = server.getCurrentCommandLine();
    		
    		String statusString =
    		  "alive="        + isAlive
    		+ ";disabled="    + isDisabled
    		+ ";currentDisabled=" + currentDisabledState
    		+ ";state="       + state
    		;
    		
    		String logString = 
    		"Found server: "
    		+ "Kind="         + serverKind
    		+ ";name="        + name
    		+ ";friendlyName="+ friendlyName
    		+ ";serverName="  + serverName
    		+ ";"
    		+ statusString
    		;
    		
    		// Protocol codes 1 and 2 are logged as DEFAULT and SSL; any other code is logged as
    		// '?'.
    		switch (communicationProtocol) {
    		case 1: logString += ";protocol=DEFAULT"; break; 
    		case 2: logString += ";protocol=SSL"    ; break;
    		default: logString += ";protocol=?"; break;
    		}
    		logString +=";" + "commandLine=" + currentCommandLine;
    		
    		BLIB.DBG_DEBUG.log(logString);
    		
    		// A server counts as failing if it is not alive, is currently disabled, or is in any
    		// state other than RUNNING. An SDK exception also counts as failing, but it produces
    		// only a debug message and not the user-facing one.
    		reportErrorInServerStatus = 
    				 !isAlive ||  currentDisabledState || !state.equals(ServerState.RUNNING);
    		if (reportErrorInServerStatus) 
    		{
    			MBI_BOCRST.SERVER_NOT_RUNNING.log(name, statusString);
    		}
    	} catch (SDKException sdke) {
    		BLIB.DBG_DEBUG.log(sdke.toString());
    		reportErrorInServerStatus = true;
    	}
    	return reportErrorInServerStatus;
    }

    /**
     * Resolves a numeric document ID to the report's info object, asking only for the properties
     * that importDocument(IInfoObject) reads, and only for objects with SI_INSTANCE=0. A
     * non-numeric ID, a query error or an empty result logs an invalid-ID error and returns null.
     * When several rows come back, the first one is used.
     */
    private IInfoObject lookupReportByID (String documentId)
    {
		int id = -1;
		try {
			id = Integer.parseInt(documentId);
		} catch (NumberFormatException exc) {
			MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
			return null;
		}

		String query = "Select SI_ID"
			+ ", SI_NAME"
			+ ", SI_PROCESSINFO "
			+ ", SI_REPORT_ENGINE_TYPE"
			+ ", SI_CRVERSION"
			+ " From CI_INFOOBJECTS"
			+ " Where SI_ID=" + id
			+ " And SI_KIND='" + BOKIND_CRYSTAL + "'"
			+ " And SI_INSTANCE=0 " 
			;
		IInfoObjects objects = null;
		try {
			objects = (IInfoObjects) iStore.query(query);
		} catch (SDKException exc) {
			MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
			return null;
		}
		if (objects == null || objects.isEmpty()) {
			MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
			return null;
		}
		return (IInfoObject)objects.get(0);
    }
    
    /**
     * Logs processing details (overridden logons and report version), then opens the document
     * through the enterprise report factory and imports it. Only an engine type of 1, or a missing
     * one, is opened. For any other value nothing is imported and the method still returns true,
     * leaving the model unset. Factory and open failures are logged and return false.
     */
    private boolean importDocument(IInfoObject reportObject) throws MIRException {
    	String title = reportObject.getTitle();
    	MBI_BOCRST.STS_FOUND_DOCUMENT.log(title);
    	
    	boolean debug = false;
    	IProperties properties = null;
    	IProperties properties1 = null;

    	IProperty property = null;

    	// Logon overrides come from the processing info. SI_LOGON_INFO holds SI_NUM_LOGONS entries
    	// named SI_LOGON1, SI_LOGON2 and so on. An entry whose SI_USE_ORIGINALDS is false means
    	// the report, or the named subreport, uses a custom server and database; this is only
    	// logged.
    	properties = reportObject.getProcessingInfo().properties();
    	if (debug) listProperties (properties, "");
    	properties1 = (IProperties)getProperty(properties, "SI_LOGON_INFO");
    	if (properties1 != null) {
    		if (debug) listProperties (properties1, "");
    		Integer nofLogons = (Integer)getProperty(properties1, "SI_NUM_LOGONS");
    		for (Integer LogoutIdx = 1; LogoutIdx <= nofLogons.intValue(); LogoutIdx++) {
    			properties = (IProperties)getProperty(properties1, "SI_LOGON" + LogoutIdx);
    			String subreportName = (String)getProperty(properties, "SI_SUBREPORTNAME");
    			Boolean bUseOriginal = (Boolean)getProperty(properties, "SI_USE_ORIGINALDS");
    			if (bUseOriginal != null && bUseOriginal == false) {
    				String customServer = (String)getProperty(properties, "SI_CUSTOM_SERVER");
    				String customDb = (String)getProperty(properties, "SI_CUSTOM_DB");
    				if (subreportName != null && !subreportName.isEmpty()) {
    		    		BLIB.DBG_DEBUG.log (
    		    				"The subreport '"
    		    				+ subreportName
    		    				+ "' uses overridden connection with server '"
    		    				+ customServer
    		    				+ "' and database '"
    		    				+ customDb
    		    				+ "'");
    				} else {
    		    		BLIB.DBG_DEBUG.log (
    		    				"The report uses overridden connection with server '"
    		    				+ customServer
    		    				+ "' and database '"
    		    				+ customDb
    		    				+ "'");
    				}
    			}
    		}
    	}

    	// Version properties are read from the object itself, not from its processing info. For
    	// example, major 14, minor 1 and letter 'a' are logged as 14.1a.
    	properties = reportObject.properties();
    	if (debug) listProperties (properties, "");
    	properties1 = (IProperties)getProperty(properties, "SI_CRVERSION");
    	if (properties1 != null) {
    		Integer major = (Integer)getProperty(properties1, "SI_MAJOR");
    		Integer minor = (Integer)getProperty(properties1, "SI_MINOR");
    		String letter = (String)getProperty(properties1, "SI_LETTER");
    		
    		BLIB.DBG_DEBUG.log ("Detected report version " + major + "." + minor + letter);
    	}

    	property = properties.getProperty ("SI_REPORT_ENGINE_TYPE");
    	Integer engineType = (Integer)((property != null)?property.getValue():null); 
    	if (engineType == null || engineType.equals(1)) { // The only RAS version is supported
    		IReportAppFactory reportAppFactory;

    		try {
    			reportAppFactory = (IReportAppFactory)enterpriseSession.getService("RASReportFactory");
    		} catch (SDKException exc) {
    			MBI_BOCRST.ERR_INIT_REPORT_ENGINE.log(exc, exc.toString());
    			return false;
    		}
    		
    		MBI_BOCRST.STS_OPENING_DOCUMENT.log(title);

    		try {
    			document = reportAppFactory.openDocument(reportObject, openDocumentOptions, Locale.getDefault());
    		} catch (SDKException exc) {
    			MBI_BOCRST.ERR_OPEN_DOCUMENT.log(exc, exc.toString());
    			return false;
    		}
    		
    		MBI_BOCRST.STS_OPEN_DOC_SUCCESS.log(title);
    		
    		// The opened document stays in the document field so that logout can close it.
    		importDocument(document);    		
    	}
    	
    	return true;
    }
    
    /**
     * Reverse-maps a property ID to a readable name for debug listings. It tries the CePropertyID
     * table first and the internal PropertyIDs table second, prefixing the result with the table
     * name, as in CePropertyID.<name>. Returns null when neither table knows the ID.
     */
    private String getPropertyName(IProperty property) {
    	String name = null;
    	name = CePropertyID.idToName(property.getID());
    	if (name != null) name = "CePropertyID." + name;
    	if (name == null) {
    		name = PropertyIDs.idToName(property.getID());
    		if (name != null) name = "PropertyIDs." + name;
    	}
    	return name;
    }

    @SuppressWarnings("unused")
	private Object getProperty(IProperties properties, Object key) {
    	IProperty property = null;
    	Object obj;
    	property = properties.getProperty(key);
    	if (property == null) return null;
    	obj = property.getValue();
    	return obj;
    }
    
    @SuppressWarnings("rawtypes")
	private void listProperties(IProperties properties, String indent) {
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
          listProperty((IProperty)((Map.Entry)it.next()).getValue(), indent);
        }
      }

      private void listProperty(IProperty property, String indent) {
    	String name;
    	Object id;
    	Object value;
    	
    	id = property.getID();
    	value = property.getValue();
    	
    	name = getPropertyName(property);
    	System.out.println(indent + id
    						+ "=" + name
    						+ "=" + value.toString());
    	if (value instanceof IProperties) listProperties((IProperties)value, indent + "    ");
      }
    
	/**
	 * Copies the summary info onto the model. Title, subject and keywords become string
	 * user-defined properties fetched or created on the model, while author and comments go into
	 * the model's own fields.
	 */
	private void importSummaryInfo(ISummaryInfo summaryInfo) {
		String title = summaryInfo.getTitle();
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Title",(byte) 0, "ALL", "", "SQL_VARCHAR", true), title, model);
		String subject = summaryInfo.getSubject();
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Subject",(byte) 0, "ALL", "", "SQL_VARCHAR", true), subject, model);
		String author = summaryInfo.getAuthor();
		model.setAuthor(author);
		String keywords = summaryInfo.getKeywords();
		MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Keywords",(byte) 0, "ALL", "", "SQL_VARCHAR", true), keywords, model);
		String comments = summaryInfo.getComments();
		model.setComment(comments);
	}

	/**
	 * Replaces the model field with a new store model for this report and tags it with the Crystal
	 * report profile origin. It also builds the data type converter for the BO CRYSTAL REPORTS
	 * type set at version 12.0.0. It must run before any step that adds types.
	 */
	private void initializeModel(String name) throws MIRException {
		model = new MIRStoreModel();
        model.setName(name);
        model.setNativeType(NATIVE_TYPE_CRYSTAL_REPORT);
		model.setStoreType((byte) 4);

		MIRMetadataOrigin mmo = generateMetadataOrigin();
		mmo.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT);
		model.addMetadataOrigin(mmo); 
		
		MIRDataStoreVersion mdsv = new MIRDataStoreVersion( "BO CRYSTAL REPORTS",
															12,
															0,
															0);
		dataTypeConverter = new MIRDataTypeConverter(mdsv, "BO CRYSTAL REPORTS");
	}

	/**
	 * Creates a report folder and a report, then registers empty field and column maps for that
	 * report. Every later lookup dereferences those maps, so each report must pass through here
	 * first. With no parent package, the folder is named Report and added to the model; for a
	 * subreport, it is named after the subreport and nested in the parent's folder.
	 */
	private MIRReport initializeReport(String reportName, MIRDesignPackage dp) {
        MIRDesignPackage      mirdp             = new MIRDesignPackage();
        if (dp == null) {
        	mirdp.setName("Report");
        	mirdp.setNativeType("Report Folder");
        	mirdp.setUserDefined(false);
        	model.addDesignPackage(mirdp);
        } else {
        	mirdp.setName(reportName);
        	mirdp.setNativeType("Report Folder");
        	mirdp.setUserDefined(false);
        	dp.addNamespaceElement(mirdp);
        }
        
        MIRReport             mirr              = new MIRReport();
        mirr.setName(reportName);
        mirr.setNativeType(NATIVE_TYPE_CRYSTAL_REPORT);
        mirdp.addNamespaceElement(mirr);

        HashMap<String, MIRReportAttribute>
			reportAttributesHashtable = new HashMap<String, MIRReportAttribute>();
        report2fieldsHastable.put(mirr, reportAttributesHashtable);

        HashMap<String, MIRFeature>
			reportColumnsHashtable = new HashMap<String, MIRFeature>();
        report2columnsHastable.put(mirr, reportColumnsHashtable);
        return mirr;
	}
	
	/**
	 * Imports an opened document in a fixed order: model and summary, report, tables and joins,
	 * fields and filters, subreports, layout, then expression parsing. Subreports come before the
	 * layout because subreport objects in the layout find them by name in reportsByNameHashtable.
	 * Controller errors are ignored, so a part that cannot be read is skipped, and the display
	 * name falls back to an empty string.
	 */
	private void importDocument(ReportClientDocument document) throws MIRException {
		String reportName = "";
		try {
			reportName = document.displayName();
		} catch (ReportSDKException exc1) { /* ignore */ }

		if (debug) serialize(document, reportName + "ReportClientDocument");
		
		initializeModel(reportName);
		
		IReportDocument reportDocument = null;
		try {
			reportDocument = document.getReportDocument();
			if (debug) serialize((ReportDocument)reportDocument, reportName + "ReportDocument");
		} catch (ReportSDKException exc) {
			//ignore
		}
		
		ISummaryInfo summaryInfo = null;
		if (reportDocument != null) summaryInfo = reportDocument.getSummaryInfo();
		if (summaryInfo != null) importSummaryInfo(summaryInfo);
		
		MBI_BOCRST.STS_IMPORTING_REPORT.log(reportName);
		MIRReport mirr = initializeReport(reportName, null);
		MIRDesignPackage dp = (MIRDesignPackage) mirr.getNamespace();
		
		DatabaseController databaseController = null; 
		try {
			databaseController = document.getDatabaseController();
		} catch (ReportSDKException exc) { /* ignore */ }
		// Tables must be imported before fields and joins, because joins find their classifiers by
		// alias and read the formula text recorded for each column.
		if (databaseController != null) importDatabase(databaseController.getDatabase(), mirr);
		
		DataDefController dataDefController = null;
		try {
			dataDefController = document.getDataDefController();
		} catch (ReportSDKException exc) { /* ignore */ }
		if (dataDefController != null) {
			// Registered before the fields are imported, so later formula-form lookups for this
			// report can reach its data definition.
			report2DataDefController.put(mirr, dataDefController);
			importReportFields(dataDefController.getDataDefinition(), mirr);
			if (debug) {
				IFilter recordFilter = dataDefController.getDataDefinition().getRecordFilter();
				if (recordFilter != null) {
					FilterItems items = recordFilter.getFilterItems();
					for (int i = 0; i < items.size(); i++) {
						String text = items.getFilterItem(i).computeText();
						System.out.println(text);
					}
				}
			}
			// Each of the four filter kinds becomes a named filter only when its formula text is
			// non-empty.
			importFilters(dataDefController.getGroupFilterController(), mirr, "Group Filter");
			importFilters(dataDefController.getRecordFilterController(), mirr, "Record Filter");
			importFilters(dataDefController.getSavedDataFilterController(), mirr, "Saved Data Filter");
			importFilters(dataDefController.getViewTimeFilterController(), mirr, "View Time Filter");
		}
		
		SubreportController subreportController = null;
		try {
			subreportController = document.getSubreportController();
		} catch (ReportSDKException exc) { /* ignore */ }
		if (subreportController != null) {
			IStrings reportNames = null;
			try {
				reportNames = subreportController.getSubreportNames();
			} catch (ReportSDKException exc) { /* ignore */ }
			if (reportNames != null) {
				for (int i = 0; i < reportNames.size(); i++) {
					String subReportName = reportNames.getString(i);
					ISubreportClientDocument subreport = null;
					try {
						subreport = subreportController.getSubreport(subReportName);
					} catch (ReportSDKException exc) { /* ignore */ }
					if (subreport != null) importSubReport(subreport, subReportName, dp);
				}
			}
		}
		
		ReportDefController reportDefController = null;
		try {
			reportDefController = document.getReportDefController();
		} catch (ReportSDKException exc) { /* ignore */ }
		if (reportDefController != null) {
			importReportLayout(reportDefController.getReportDefinition(), mirr);
		}
		
		// Runs last, once all data sets, joins and filters exist, so that every feature map is
		// parsed.
		parseReportFields(mirr);
	}

	/**
	 * Imports the formula, parameter, result and summary fields, then each group's condition
	 * field. A field already imported under the same formula form comes back from the cache, so
	 * overlaps between these lists add nothing.
	 */
	private void importReportFields(IDataDefinition dataDefinition, MIRReport mirr) {
		importReportAttributes(dataDefinition.getFormulaFields(), mirr);
		importReportAttributes(dataDefinition.getParameterFields(), mirr);
		importReportAttributes(dataDefinition.getResultFields(), mirr);
		importReportAttributes(dataDefinition.getSummaryFields(), mirr);
		Groups groups = dataDefinition.getGroups();
		for (int i = 0; groups != null && i < groups.size(); i++) {
			importReportAttribute(groups.getGroup(i).getConditionField(), mirr);
		} 
	}
	
	/**
	 * Follows the same steps as the main import, but on the subreport's own controllers, which are
	 * read here without catching SDK errors. The result goes into a report nested under the main
	 * report's folder. The report is registered by name before anything else, so the main layout
	 * can link to it.
	 */
	private void importSubReport(ISubreportClientDocument subreport, String name, MIRDesignPackage dp) throws MIRException {
		MBI_BOCRST.STS_IMPORTING_SUBREPORT.log(name);
		
		MIRReport mirr = initializeReport(name, dp);
		reportsByNameHashtable.put(name, mirr);

		DatabaseController databaseController = subreport.getDatabaseController(); 
		if (databaseController != null) importDatabase(databaseController.getDatabase(), mirr);
		
		DataDefController dataDefController = subreport.getDataDefController();
		if (dataDefController != null) {
			report2DataDefController.put(mirr, dataDefController);
			importReportFields(dataDefController.getDataDefinition(), mirr);
			importFilters(dataDefController.getGroupFilterController(), mirr, "Group Filter");
			importFilters(dataDefController.getRecordFilterController(), mirr, "Record Filter");
			importFilters(dataDefController.getSavedDataFilterController(), mirr, "Saved Data Filter");
			importFilters(dataDefController.getViewTimeFilterController(), mirr, "View Time Filter");
		}

		ReportDefController reportDefController = subreport.getReportDefController();
		if (reportDefController != null) {
			importReportLayout(reportDefController.getReportDefinition(), mirr);
		}
		
		parseReportFields(mirr);
	}
	
    /**
     * Builds one page per report definition. The page is positioned by the report's item count
     * after it is added, so the first page gets 1. A body follows at position 1, and every area is
     * then imported into the page and body.
     */
    private void importReportLayout(IReportDefinition reportDefinition, MIRReport mirr) {
        MIRReportPage mirrp = new MIRReportPage();
        mirrp.setName(mirr.getName());
        mirr.addReportItem(mirrp);
        mirrp.setPosition((short)mirr.getReportItemCount());
        
        MIRReportPageBody mirrpb = new MIRReportPageBody();
        mirrp.addChildReportItem(mirrpb);
        mirrpb.setName("Body");
        mirrpb.setPosition((short)1);
        
        if (debug) {
        	serialize((ReportDefinition)reportDefinition, mirr.getName() + "ReportDefinition");
        }

        Areas areas = reportDefinition.getAreas();
        for (int i = 0; i < areas.size(); i++) {
        	IArea area = areas.getArea(i);
        	importReportArea(area, mirrp, mirrpb, mirr);
        }
    }
	
	/**
	 * Imports every table into the report's folder, then every table link as a join. The order
	 * matters: importJoin finds both ends by alias in the tables map and skips links whose tables
	 * were not imported.
	 */
	private void importDatabase(IDatabase database, MIRReport mirr) {

		MIRDesignPackage mirdp = (MIRDesignPackage)mirr.getNamespace();
		
		Tables tables = database.getTables();
		if (database instanceof Database) {
			Database dbobj = (Database)database;
			if (debug) serialize(dbobj, mirdp.getName() + "Database");
		}
		for (int i = 0; i < tables.size(); i++) {
			ITable table = tables.getTable(i);
			importTable(table, mirdp, mirr);
		}
		
		TableLinks tableLinks = database.getTableLinks();
		for (int i = 0; i < tableLinks.size(); i++) {
			ITableLink tableLink = tableLinks.getTableLink(i);
			importJoin(tableLink, mirdp);
		}
	}

	/**
	 * Debug helper that writes an SDK object's XML serialization to a file named after fileName,
	 * skipping repeated identical objects. Any throwable is printed and swallowed, so a dump never
	 * stops the import.
	 */
	private void serialize (IXMLSerializable obj, String fileName) {
		try {
			String file = "F:\\Temp\\" + fileName + ".xml";
			
			FileOutputStream fout = new FileOutputStream (new File(file));
			SaveOption         optionsGiven = new SaveOption();
			optionsGiven.setSkipWritingIdenticalObject( true );  
			XMLWriter		   writer = new XMLWriter(fout, optionsGiven);
			XMLSerializationContext ctx = new XMLSerializationContext();
			writer.writeStartDocument();
			obj.save(writer, ctx);
			writer.writeEndDocument();
			writer.flush();
		} catch (Throwable th) {
			th.printStackTrace();
		}
		
	}

	
	
	/**
	 * Returns the universe InfoID from the logon properties, but only for a CRQE connection whose
	 * QE_DatabaseType is Universes. Every other connection yields an empty string, which callers
	 * treat as meaning no universe.
	 */
	private String getUniverseUID(IConnectionInfo connectionInfo) {
        ConnectionInfoKind connectionInfoKind = (ConnectionInfoKind) connectionInfo.getKind();
        PropertyBag        attributes         = (PropertyBag) connectionInfo.getAttributes();
        String             databaseType       = getProperty(attributes, "QE_DatabaseType");
		String             uid                = "";
		PropertyBag        logonProperties    = (PropertyBag) attributes.get("QE_LogonProperties");
		
		if (connectionInfoKind == ConnectionInfoKind.CRQE
		&&  databaseType.equals(DB_TYPE_UNIVERSE) && logonProperties != null)
			uid = getProperty(logonProperties, "InfoID");
		
		return uid;
	}
	
	/**
	 * Reads a string attribute and turns a missing one into an empty string, so callers can
	 * compare and lower-case the value without null checks.
	 */
	private String getProperty (PropertyBag attributes, String name) {
		String propertyValue = attributes.getStringValue(name);
		if (propertyValue == null) return "";
		
		return propertyValue;
	}
	
	/**
	 * Finds or creates the store connection for a table's connection info. An existing connection
	 * matches when the SDK reports the infos as matching, or when both carry the same non-empty
	 * universe UID. A new connection gets a store type from the connection kind and database type,
	 * a system type from the database DLL, all attributes as properties, and a name; it is then
	 * recorded in connectionsHashtable. Returns null when a universe UID is not found in the
	 * repository, or when a Universes connection has no loadable universe model.
	 */
	private MIRStoreConnection importConnection(IConnectionInfo connectionInfo) {
		MIRStoreConnection mirsc = null;
        ConnectionInfoKind connectionInfoKind = (ConnectionInfoKind) connectionInfo.getKind();
        PropertyBag        attributes         = (PropertyBag) connectionInfo.getAttributes();
        String             databaseName       = getProperty(attributes, "QE_DatabaseName");
        String             databaseType       = getProperty(attributes, "QE_DatabaseType");
        String             serverDesc         = getProperty(attributes, "QE_ServerDescription");
        String             serverName         = getProperty(attributes, "Server Name");
        // Lower-cased so the DLL and provider comparisons below ignore case; for example,
        // CRDB_Oracle.DLL still selects ORACLE.
        String             databaseDLLName    = getProperty(attributes, "Database DLL").toLowerCase();
        String             providerName       = "";
		PropertyBag        logonProperties    = (PropertyBag) attributes.get("QE_LogonProperties");
		if (logonProperties != null) {
			providerName = getProperty(logonProperties, "Provider").toLowerCase();
		}
		
		String             universeUID        = getUniverseUID(connectionInfo);
		

		// Lookup for already imported connection
		for (Iterator<MIRStoreConnection> it = model.getStoreConnectionIterator(); it.hasNext(); ) {
			MIRStoreConnection connection = (MIRStoreConnection ) it.next();
			IConnectionInfo candidateConnectionInfo = connectionsHashtable.get(connection);
			String candidateUid = getUniverseUID(candidateConnectionInfo);
			
			if (connectionInfo.isMatch(candidateConnectionInfo, true)
			||  (   universeUID != null
				 && universeUID.length() > 0
				 && universeUID.compareTo(candidateUid) == 0)) {
				mirsc = connection;
				break;
			}
		}
		
		// If not already imported, then import a new one
		if (mirsc == null) {
			String             storeDescription   = null;

			// For a universe connection, the repository title becomes the connection's name. The
			// cached universe model must also load; if it does not, a Universes-type connection is
			// dropped.
			if (universeUID != null && universeUID.length() > 0) {
				IInfoObject iObj = lookupUniverseByID (universeUID);
				if (iObj == null) {
					MBI_BOCRST.WRN_ERROR_IMPORTING_UNIVERSE.log(universeUID);
					return null;
				}
				storeDescription = iObj.getTitle(); 
				if (storeDescription != null)
				MBI_BOCRST.STS_IMPORTING_UNIVERSE.log(storeDescription);
				MIRStoreModel universeModel = findUniverseXmiModel(universeUID);
				if (universeModel == null && databaseType.equals(DB_TYPE_UNIVERSE)) return null;				
			}
			
			mirsc = new MIRStoreConnection();
			
			// OLAP, whether by kind or by database type, is checked first, so an OLAP database
			// type wins over the CRQE cases below. Universe connections get store type 1 and keep
			// the UID as their native ID; a Universes connection without a UID keeps the default
			// store type.
			if (connectionInfoKind == ConnectionInfoKind.OLAP
		    ||  databaseType.equals(DB_TYPE_OLAP)) {
				mirsc.setStoreType((byte) 1);			
			} else if (connectionInfoKind == ConnectionInfoKind.CRQE
			   	   && (   databaseType.equals(DB_TYPE_XML_V115)
				       || databaseType.equals(DB_TYPE_XML_V120))) {
				mirsc.setStoreType((byte) 0);
			} else if (connectionInfoKind == ConnectionInfoKind.CRQE
				   && databaseType.equals(DB_TYPE_UNIVERSE)) {
				if (universeUID != null && universeUID.length() > 0) {
					mirsc.setStoreType((byte) 1);
					mirsc.setNativeId(universeUID);
					mirsc.setNativeType(NATIVE_TYPE_UNIVERSE);
				}
			} else if (   connectionInfoKind == ConnectionInfoKind.CRQE
					   || connectionInfoKind == ConnectionInfoKind.DBFile
					   || connectionInfoKind == ConnectionInfoKind.metaData
					   || connectionInfoKind == ConnectionInfoKind.SQL
					   || connectionInfoKind == ConnectionInfoKind.query
					   || connectionInfoKind == ConnectionInfoKind.unknown) {
				mirsc.setStoreType((byte) 0);
			}
			
			// Attributes are copied before the system type is chosen; nested bags are flattened
			// into dotted property names.
			importConnectionUDPs(attributes, mirsc, "");
			
			// ADO, ADO.NET and DAO drivers are resolved by provider prefix: provider 'SQLOLEDB.1'
			// becomes MICROSOFT SQL SERVER, and 'MSDAORA.1' becomes ORACLE. Business views and
			// unlisted DLLs leave the system type unset.
			String storeSystemType = null;
			if (databaseDLLName.equals("crdb_oracle.dll"))
			    storeSystemType = "ORACLE";
			else if (databaseDLLName.equals("crdb_db2.dll"))
				storeSystemType = "DB2/UDB";
			
			else if (databaseDLLName.equals("crdb_ado.dll")
				|| databaseDLLName.equals("crdb_adoplus.dll")
				|| databaseDLLName.equals("crdb_dao.dll")) {
				if (providerName.startsWith("ibm"))
					storeSystemType = "DB2/UDB";
				else if (providerName.startsWith("msdaora"))
					storeSystemType = "ORACLE";
				else if (providerName.startsWith("sqloledb"))
					storeSystemType = "MICROSOFT SQL SERVER";
				else
					storeSystemType = "MICROSOFT SQL SERVER";  // Fallback for unknown providers
			}
			else if (databaseDLLName.equals("crdb_xml.dll"))
				storeSystemType = "XML ODBC";
			else if (databaseDLLName.equals("crdb_odbc.dll"))
				storeSystemType = "ODBC";
			else if (databaseDLLName.equals("crdb_businessview.dll")) {
				storeSystemType = null;
			}

			if (storeSystemType != null)
				mirsc.setSystemType(storeSystemType);
						
			// The name is chosen in this order: universe title, universe UID, database name,
			// server description, server name. If all of these are empty, no name is set. The
			// connection string is set to the server description in every case.
			if (storeDescription != null && storeDescription.length() > 0)
				mirsc.setName(storeDescription);
			else if (universeUID != null && universeUID.length() > 0)
				mirsc.setName(universeUID);
			else if (databaseName != null && databaseName.length() > 0)
				mirsc.setName(databaseName);
			else if (serverDesc != null && serverDesc.length() > 0)
				mirsc.setName(serverDesc);
			else if (serverName != null && serverName.length() > 0)
				mirsc.setName(serverName);
			mirsc.setConnection(serverDesc);
			model.addStoreConnectionUniqueName(mirsc);
			// Recording the info here is what lets the lookup loop above match later tables to
			// this connection.
			connectionsHashtable.put(mirsc, connectionInfo);
		}
		return mirsc;
	}
	
	/**
	 * Copies each connection attribute into a string property of the connection, in the Crystal
	 * scope. A nested bag recurses with the bag's key as the prefix, so key Provider inside bag
	 * QE_LogonProperties becomes QE_LogonProperties.Provider. Only one level of prefix survives,
	 * because the recursion passes the bag key alone. The property type is fetched even for an
	 * empty value, but a value is set only when it is non-empty.
	 */
	private void importConnectionUDPs(PropertyBag attributes, MIRStoreConnection mirsc, String prefix) {
		IStrings keys = attributes.getPropertyIDs();
		for (int key = 0; key < keys.size(); key++) {
			String propName = keys.getString(key);
			if (propName == null || propName.length() <= 0) continue;
			Object obj = attributes.get(propName);
			if (obj instanceof PropertyBag) importConnectionUDPs ((PropertyBag)obj, mirsc, propName);
			else {
				String propValue = attributes.getStringValue(propName);
				if (!(prefix.isEmpty())) propName = prefix + "." + propName;
				MIRPropertyType mirpt = MIRUdpLib.fetchPropertyType (   model,
																		mirsc.getElementType(),
				 														propName,
				 														(byte)0,
				 														"Crystal",
				 														"",
				 														"SQL_VARCHAR",
				 														true);
				if (propValue != null && propValue.length() > 0) {
					 MIRUdpLib.setPropertyValue (mirpt, propValue, mirsc);
				}
			}
		}
	}

	/**
	 * Returns the universe model for a UID, either from the in-memory cache or from <universe
	 * directory>/<uid>.xml. A missing, unreadable or unloadable file, or a loaded object that is
	 * not a model, yields null and is logged; load errors are swallowed. A null UID returns null.
	 */
	private MIRStoreModel findUniverseXmiModel (String universeUid) {

		MIRStoreModel mirsm = null;
		MIRObject ob = null;
		
		if (universeUid != null) {	
			mirsm = (MIRStoreModel)universeXmiModelHashtable.get(universeUid);
			if (mirsm == null) {
				File xmiFile = new File(bo_UniversesDirectory, universeUid + ".xml");
				BLIB.DBG_DEBUG.log("Using cached universe xmi on disk: " + xmiFile.getAbsolutePath()); 
				if (xmiFile.exists() && xmiFile.canRead()) {
					try {
						ob = MIRMIXImport.load(xmiFile, log);
					} catch (MIRException exc) {
					}
				}
				if (ob != null && ob instanceof MIRModel) { 
					mirsm = (MIRStoreModel)ob;
					universeXmiModelHashtable.put(universeUid, mirsm);
				} else {
					BLIB.DBG_DEBUG.log("Could not load model: " + xmiFile.getAbsolutePath());
				}
			}
		}
		
		return mirsm;
	}
	
	/**
	 * Collects every element of type 87 (cast to a dimension) imported into any data package of
	 * the universe model that has a feature named exactly objectName. It is used when a column
	 * name carries no class, so the same object name in two classes yields both classes.
	 */
	private Collection<MIRDimension> findUniverseClassByObjectName(MIRStoreModel model, String objectName) {
		Set<MIRDimension> classes = new HashSet<MIRDimension>();
		for (Iterator<MIRDataPackage> it = model.getDataPackageIterator(); it.hasNext(); ) {
			MIRDataPackage dp = it.next();
			for (Iterator<MIRNamespaceElement> ite = dp.getImportedNamespaceElementIterator(); ite.hasNext(); ) {
				MIRNamespaceElement nse = ite.next();
				if (nse.getElementType() != 87) continue;
				MIRDimension cls = (MIRDimension)nse;
				boolean found = false;
				for (Iterator<MIRFeature> itr = cls.getFeatureIterator(); itr.hasNext();) {
					MIRFeature feature = itr.next();
					if (feature.getName().compareTo(objectName) == 0) {
						found = true;
						break;					
					}
				}
				if (found == true) classes.add(cls);
			}
		}		
		return classes;		
	}

	/**
	 * Same scan as above, but it matches the dimension's own name, and several packages can
	 * contribute dimensions with that name.
	 */
	private Collection<MIRDimension> findUniverseClass(MIRStoreModel model, String className) {
		Set<MIRDimension> classes = new HashSet<MIRDimension>();
		for (Iterator<MIRDataPackage> it = model.getDataPackageIterator(); it.hasNext(); ) {
			MIRDataPackage dp = it.next();
			for (Iterator<MIRNamespaceElement> ite = dp.getImportedNamespaceElementIterator(); ite.hasNext(); ) {
				MIRNamespaceElement nse = ite.next();
				if (nse.getElementType() != 87) continue;
				MIRDimension cls = (MIRDimension)nse;
				if (cls.getName().equals(className)) classes.add(cls);
			}
		}		
		return classes;
	}

	/**
	 * Looks up a universe among the application objects by CUID and returns the first match.
	 * Returns null when there is no info store, when the ID contains a quote, on a query error, or
	 * when nothing is found.
	 */
	private IInfoObject lookupUniverseByID (String universeUID) {
		
		if (iStore == null) return null;
		
		// A quote inside the id would break out of the query literal
		if (universeUID != null && universeUID.indexOf('\'') != -1) return null;
		
		String query = "SELECT SI_ID, SI_NAME, SI_CUID, SI_DESCRIPTION"
                     + " FROM CI_APPOBJECTS"
                     + " WHERE SI_KIND='" + BOKIND_UNIVERSE + "'"
                     + " AND SI_CUID='" + universeUID + "'";
		IInfoObjects objects = null;
		try {
			objects = (IInfoObjects)iStore.query(query);
		} catch (SDKException exc) /* ignore */ {
		}
		if (objects != null && !objects.isEmpty()) return (IInfoObject)objects.get(0);
		else return null;
	}
	
	/**
	 * queryConnectionMap is read directly by parseReportFields; the public getter returns null for
	 * any classifier that was never registered.
	 */
	private void setQueryToConnectionReference(MIRClassifier query, MIRStoreConnection connection) {
		queryConnectionMap.put(query, connection);
	}
	
	public MIRStoreConnection getQueryToConnectionReference(MIRClassifier query) {
		return (MIRStoreConnection)queryConnectionMap.get(query);
	}

    /**
     * Turns one report table into a classifier in the report folder (or, for OLAP, in the
     * connection's default package) and links that classifier to its source. The connection's
     * store type chooses the path. Type 0, which importConnection sets for XML and the other
     * non-universe kinds, takes the relational path. Type 1 covers universes and OLAP, and also
     * applies when no connection could be imported. A table that fits no branch is dropped before
     * its columns are read.
     */
    private void importTable(ITable table, MIRDesignPackage mirdp, MIRReport report) {
		String     tableName             = table.getName();
		String     alias                 = table.getAlias();
		String     description           = table.getDescription(); 
		String     qualifiedName         = table.getQualifiedName();
		String     schemaName            = "";
		
		// The schema is the second-to-last part of the qualified name: DB.dbo.ORDERS gives dbo,
		// dbo.ORDERS gives dbo, and a plain ORDERS gives an empty schema.
		int indexOfFirstDot = qualifiedName.indexOf('.');
    	if (indexOfFirstDot != -1) {
    		String sub1 = qualifiedName.substring(0, indexOfFirstDot);
    		String sub2 = qualifiedName.substring(indexOfFirstDot+1, qualifiedName.length());
    		if (sub2.indexOf('.') != -1) {
    			schemaName = sub2.substring(0, sub2.indexOf('.'));
    		} else {
    			schemaName = sub1;
    		}
    	}
		
		MIRClassifier         tbl                   = null;
		MIRClassifier         mircTarget 			= null;
		MIRStoreModel			dimensionUniverseModel = null;
		MIRConnectionPackage		mircp = null;

		IConnectionInfo connectionInfo = table.getConnectionInfo();
		MIRStoreConnection mirsc = importConnection(connectionInfo);
		
		short storeType = 1;
		if (mirsc != null) {
			storeType = mirsc.getStoreType();
			mircp = getSchema(mirsc, "");
		}

		
		// Command tables become SQL query dimensions whose classifier map holds the SQL text.
		// Procedures become query dimensions mapped to an XML table or to a stored procedure's
		// result set. Any other table becomes an alias classifier mapped to the physical table
		// under the parsed schema.
		if (storeType == 0) {
			
	        Fields fields = null;

			if (table instanceof ICommandTable) {
				String sql = ((ICommandTable)table).getCommandText();
				
				tbl = new MIRDimension();
				tbl.setName(alias);
				tbl.setDescription(description);
				tbl.setNativeType(NATIVE_TYPE_SQL_QUERY);
				tables.put(alias, tbl);
				mirdp.addNamespaceElement(tbl);

				// Registered so parseReportFields parses this SQL with the dialect of this
				// connection.
				setQueryToConnectionReference(tbl, mirsc);
				MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(tbl, true);
				mircm.setOperation(sql);
				
			} else if (table instanceof IProcedure) {
				// XML procedures are hidden behind an ODBC connection interface
				// and are represented as queries 
				if (mirsc.getSystemType().equals("XML ODBC")) {
					fields = ((IProcedure)table).getParameters();
					
					for(int i = 0; i < fields.size(); i++) {
					}
					
					tbl = new MIRDimension();
					tbl.setName(alias);
					tbl.setDescription(description);
					tbl.setNativeType(NATIVE_TYPE_XML_QUERY);
					tables.put(alias, tbl);
					mirdp.addNamespaceElement(tbl);

					// The XML source table is created in the connection's default (unnamed) schema
					// package.
					mircTarget = createTable(mirsc, "", tableName);
					MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(tbl, true);
					MIRBridgeLib.addSourceClassifier(mircm, mircTarget);
				} else {
					fields = ((IProcedure)table).getParameters();
					
					for(int i = 0; i < fields.size(); i++) {
					}
					
					tbl = new MIRDimension();
					tbl.setName(alias);
					tbl.setDescription(description);
					tbl.setNativeType(NATIVE_TYPE_PROCEDURE_QUERY);
					tables.put(alias, tbl);
					mirdp.addNamespaceElement(tbl);

					setQueryToConnectionReference(tbl, mirsc);
				
					mircTarget = createProcedure (mirsc, "", tableName);
					MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(tbl, true);
					MIRBridgeLib.addSourceClassifier(mircm, mircTarget);
				}
			} else {
				tbl = new MIRAliasClassifier();
				tbl.setName(alias);
				tbl.setDescription(description);
				tbl.setNativeType(NATIVE_TYPE_ALIAS_TABLE);
				tables.put(alias, tbl);
				mirdp.addNamespaceElement(tbl);
				MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(tbl, true);
		        mircTarget = createTable (mirsc, schemaName, tableName);
				MIRBridgeLib.addSourceClassifier(mircm, mircTarget);
			}

		} else if (storeType == 1) {
			// A universe command table is kept even without a connection, in which case only the
			// error is logged. The universe model found here is what lets importColumns map the
			// query's columns to universe objects.
			if (table instanceof ICommandTable) {
				String sql = ((ICommandTable)table).getCommandText();
				
				tbl = new MIRDimension();
				tbl.setName(alias);
				tbl.setDescription(description);
				tbl.setNativeType(NATIVE_TYPE_UNIVERSE_QUERY);
				tables.put(alias, tbl);
				mirdp.addNamespaceElement(tbl);

				if (mirsc != null) {
					setQueryToConnectionReference(tbl, mirsc);
					// A connection whose native ID is a universe UID needs a cached universe
					// model; a failed load is reported against the query alias and the report
					// name.
					if (mirsc.getNativeId().length() > 0) {
						dimensionUniverseModel = findUniverseXmiModel(mirsc.getNativeId());
						if (dimensionUniverseModel == null) {
							MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(mirsc.getNativeId(), alias, report.getName());
						}
					}
				} else {
					String universeId = getUniverseUID(connectionInfo);
					MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(universeId, alias, report.getName());
				}
				MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(tbl, true);
				mircm.setOperation(sql);
			} else  if (mircp != null) {
				tbl = new MIRDimension();
				tbl.setName(alias);
				tbl.setDescription(description);
				tbl.setNativeType(NATIVE_TYPE_OLAP_DIMENSION);
				tables.put(alias, tbl);
				mircp.addNamespaceElement(tbl);
			}
		}
		
		if (tbl == null) return;
		importColumns(table, tbl, mircTarget, report, mircp, dimensionUniverseModel);
    }

	/**
	 * Finds a store connection by exact name, or creates and adds one. Unlike importConnection, it
	 * creates a bare connection and records no connection info for it.
	 */
	private MIRStoreConnection getDatabaseCatalog(String storeDescription) {
		MIRStoreConnection mirscCatalog = null; 
		
		for (MIRStoreConnection mirsc : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections()) {
			if (mirsc.getName().equals(storeDescription)) {
				mirscCatalog = mirsc;
				break;
			}
		}
		
		if (mirscCatalog == null) {
			mirscCatalog = new MIRStoreConnection();
			mirscCatalog.setName(storeDescription);
			model.addStoreConnection(mirscCatalog);
		}
		
		return mirscCatalog;
	}
	
	/**
	 * An empty description files the table under a connection named UNKNOWN.
	 */
	public MIRClass createTable (String storeDescription, String schemaName, String tableName) {
		MIRStoreConnection mirscCatalog = null; 

		if(!storeDescription.isEmpty())
			mirscCatalog = getDatabaseCatalog(storeDescription);
		else
			mirscCatalog = getDatabaseCatalog("UNKNOWN");
		
		return createTable (mirscCatalog, schemaName, tableName);
	}

	/**
	 * Returns the existing element of that name in the schema package when its element type is 13,
	 * the type this method casts to MIRClass. Otherwise it creates a persistent class marked with
	 * the Table native type.
	 */
	public MIRClass createTable (MIRStoreConnection mirsc, String schemaName, String tableName) {
		MIRConnectionPackage mircp;
		MIRNamespaceElement   mirnse;
		MIRClass      mirs = null;
		mircp = getSchema(mirsc, schemaName);
	
		mirnse = mircp.getNamespaceElement(tableName);
		if (mirnse != null && mirnse.getElementType() == 13)
			return (MIRClass)mirnse;
	
		mirs = new MIRClass();
		mirs.setName(tableName);
		mirs.setCppPersistent(true);
		mirs.setCppClassType((byte)0);
		mirs.setNativeType(NATIVE_TYPE_TABLE);
	
		mircp.addNamespaceElementUniqueName(mirs);
		
		return mirs;
	}
	
	/**
	 * Reuses a stored procedure of that name (element type 67) by returning its result data set.
	 * Otherwise it creates the procedure and a result data set, both named after tableName, so
	 * columns attach to the data set.
	 */
	public MIRDataSet createProcedure (MIRStoreConnection mirsc, String schemaName, String tableName) {
		MIRConnectionPackage mircp;
		MIRNamespaceElement   mirnse;
		MIRStoredProcedure mirsp = null;
		mircp = getSchema(mirsc, schemaName);
	
		mirnse = mircp.getNamespaceElement(tableName);
		if (mirnse != null && mirnse.getElementType() == 67)
			return ((MIRStoredProcedure)mirnse).getResultDataSet();
	
		mirsp = new MIRStoredProcedure();
		mirsp.setName(tableName);
		
		mircp.addNamespaceElementUniqueName(mirsp);
		
		MIRDataSet mirds = new MIRDataSet();
		mirds.setName(tableName);
		mirsp.addResultDataSet(mirds);
		
		return mirds;
	}

	/**
	 * Returns the class's feature of that name, or appends a new optional attribute with the
	 * undefined base type, positioned at the current feature count. The cast assumes any existing
	 * feature with that name is an attribute.
	 */
	public MIRAttribute createColumn (MIRClass mirc, String columnName) {
		MIRAttribute mira = (MIRAttribute) mirc.getFeature(columnName);	
		if (mira == null) {
			mira = new MIRAttribute();
			mira.setName(columnName);
			mira.setPosition((short)mirc.getFeatureCount());
			mira.setOptional(true);
			mira.addType(getBaseType("undefined"));
			mirc.addFeature(mira);
		}
		
		return mira;
	}

	/**
	 * For each data field of the table, adds a feature to the report classifier. The feature's
	 * kind follows the classifier's element type: 13 gives an attribute, 87 a dimension attribute,
	 * 106 a data attribute and 101 an alias feature. Each feature is registered under its formula
	 * form for joins and column lookups. It is mirrored onto the physical destination when one
	 * exists and linked to it by a feature map, and universe-backed queries also map it to proxy
	 * universe objects.
	 */
	private void importColumns(ITable table, MIRClassifier mircSource,
			                   MIRClassifier mircDestination, MIRReport report,
			                   MIRConnectionPackage mircp, MIRStoreModel dimensionUniverseModel) {
		
		MIRClassifierMap      mircm = null;
		if (mircSource.getDestinationOfClassifierMap() != null)
			mircm = mircSource.getDestinationOfClassifierMap();

		HashMap<String, MIRFeature>
					reportColumnsHashtable = report2columnsHastable.get(report);

		Fields			columns	= table.getDataFields();
		
		for (int i = 0; i < columns.size(); i++) {
			IDBField idbf = (IDBField)columns.getField(i);
			String description = idbf.getDescription();
			String expression = idbf.getFormulaForm();
			int length = idbf.getLength();
			String name = idbf.getName();
			FieldValueType type = idbf.getType();
			MIRFeature featureDestination = null;

			if (mircSource.getElementType() == 13) {
				featureDestination = new MIRAttribute();
			} else if (mircSource.getElementType() == 87) {
				featureDestination = new MIRDimensionAttribute();
			} else if (mircSource.getElementType() == 106) {
				featureDestination = new MIRDataAttribute();
			} else if (mircSource.getElementType() == 101) {
				featureDestination = new MIRAliasFeature();
			}
			assert(featureDestination != null);
			
			featureDestination.setName(name);
			
			featureDestination.setPhysicalName(name);
			formulaHashtable.put(featureDestination, expression);
				    		
			// Position is read before the feature is added, so the first column gets 0.
			featureDestination.setPosition((short)mircSource.getFeatureCount());
			mircSource.addFeature(featureDestination);
			featureDestination.setDescription(description);
			if (featureDestination instanceof MIRStructuralFeature) {
				((MIRStructuralFeature)featureDestination).setOptional(true);
			}
			
			MIRType mirt = importDatatype(type, length);
			featureDestination.addType(mirt);
            
    		reportColumnsHashtable.put(expression, featureDestination);
			
			MIRFeature ardmfm = null;
			// The physical feature is reused by name. A new one is an attribute for a table or a
			// data attribute for a procedure result set, and it takes the report column's type.
			if (mircDestination != null) {
				ardmfm = mircDestination.getFeature(name);
				if (ardmfm == null) {
					if (mircDestination instanceof MIRClass) {
						ardmfm = new MIRAttribute(); 
					} else if (mircDestination instanceof MIRDataSet) {
						ardmfm = new MIRDataAttribute(); 
					}
					ardmfm.setName(name);
					ardmfm.setPosition((short)mircDestination.getFeatureCount());

					if (ardmfm instanceof MIRStructuralFeature) {
						((MIRStructuralFeature)ardmfm).setOptional(true);
					}
					
					ardmfm.addType(mirt);
					mircDestination.addFeature(ardmfm);
				}
			}
			
			// A feature map is added only when the report classifier has a classifier map. Its
			// position is the map count after adding, so the first feature map gets 1.
			if (mircm != null && ardmfm != null) {
				MIRFeatureMap mirfm = new MIRFeatureMap();
				mircm.addFeatureMap(mirfm);
				mirfm.setPosition((short)mircm.getFeatureMapCount());
				
				mirfm.addDestinationFeature(featureDestination);
				MIRBridgeLib.addSourceFeature(mirfm, ardmfm);
			}

			// A backslash in the column name separates universe class from object, so
			// Customer\City searches class Customer for object City. Without a backslash, every
			// class that has an object of that name is a candidate.
			if (dimensionUniverseModel != null) {
				Collection<MIRDimension> objectClasses = null;

				String dotNotatedPath = null; 
				int indexOfBackslash = name.indexOf("\\"); 
				if (indexOfBackslash == -1) {
					// No class name info is available inside column name 
					dotNotatedPath = name;
					objectClasses = findUniverseClassByObjectName(dimensionUniverseModel, name);
				} else {
					String className = name.substring(0, indexOfBackslash);
					dotNotatedPath = name.substring(indexOfBackslash + 1);
					objectClasses = findUniverseClass(dimensionUniverseModel, className);
				}
	    		if (debug) {
	    			System.out.println("Field " + expression + " depends on ");
	    			for (Iterator<MIRDimension> it = objectClasses.iterator(); it.hasNext();) {
	    				MIRDimension objCls = it.next();
	    				System.out.println(mircp.getName() + "->" + objCls.getName() + "->" + dotNotatedPath);
	    			}
	    		}
	    		assert(mircm != null);
				MIRFeatureMap mirfm = new MIRFeatureMap();
				mircm.addFeatureMap(mirfm);
				mirfm.setPosition((short)mircm.getFeatureMapCount());
				
				mirfm.addDestinationFeature(featureDestination);
				// Each matching class yields a proxy feature, and that feature's class is added as
				// a source of the query's classifier map. Classes that lack the object add
				// nothing.
				for (Iterator<MIRDimension> it = objectClasses.iterator(); it.hasNext();) {
					MIRDimension objectClassX = null;
					objectClassX = it.next();
					MIRFeature feature = null;
					feature = createProxyFeature (mircp, objectClassX, dotNotatedPath, mirt);
					if (feature != null) {
						MIRBridgeLib.addSourceClassifier(mircm, feature.getClassifier());
						MIRBridgeLib.addSourceFeature(mirfm, feature);
					}
				}
				
			}
		}
	}
	
	/**
	 * Mirrors a universe object under the design package path Universes, then <connection name>,
	 * then <class name>, creating each level once and reusing it by name after that. The proxy
	 * class is also imported by the connection's package. The feature is copied only when the
	 * original class has it and its element type is 97 or 88. Type 97 creates a measure and sets
	 * the class type to 0, type 88 creates a dimension attribute, and anything else returns null.
	 */
	private MIRFeature createProxyFeature(MIRConnectionPackage mircp, MIRDimension cls, String featureName, MIRType mirType) {
		MIRDesignPackage dp = model.getDesignPackage("Universes");
		if (dp == null) {
			dp = new MIRDesignPackage();
			dp.setName("Universes");
			dp.setUserDefined(false);
			dp.addStoreModel(model);
		}
		MIRDesignPackage dpUni = (MIRDesignPackage)dp.getNamespaceElement(mircp.getStoreConnection().getName());
		if (dpUni == null) {
			dpUni = new MIRDesignPackage();
			dpUni.setName((mircp.getStoreConnection().getName()));
			dpUni.setUserDefined(false);
			dpUni.setNativeType(NATIVE_TYPE_UNIVERSE);
			dpUni.addNamespace(dp);
		} 
		MIRDimension mirc = (MIRDimension)dpUni.getNamespaceElement(cls.getName());
		if (mirc == null) {
			mirc = new MIRDimension();
			mirc.setName(cls.getName());
			mirc.setNativeType(NATIVE_TYPE_CLASS);
			mirc.addNamespace(dpUni);
			mirc.addImportedByPackage(mircp);
		} 
		
		MIRFeature mirf = (MIRFeature)mirc.getFeature(featureName);
		if (mirf == null) {
			MIRFeature origMirf = (MIRFeature)cls.getFeature(featureName);
			if (origMirf == null) return null;
			if (origMirf.getElementType() == 97) {
				mirf = new MIRMeasure();
				mirc.setType((byte)0);
			} else if (origMirf.getElementType() == 88) {
				mirf = new MIRDimensionAttribute();				
			}
			if (mirf == null) return null;
			mirf.setName(featureName);
			mirf.setNativeType(origMirf.getNativeType());
			mirf.addClassifier(mirc);
			mirf.addType(mirType);
		}
		
		return mirf;
	}

	/**
	 * Converts an SDK field type into a derived type, passing the enum's numeric value as a
	 * decimal string for the native code, together with the length. The type is added to the model
	 * and derived from the cached base type for its logical data type. The native logical name is
	 * then moved into the native data type and cleared.
	 */
	private MIRType importDatatype(FieldValueType type, int length) {
		String             nativeTypeCode;
		MIRDerivedType       mirdt;
		
		nativeTypeCode = Integer.toString(type.value());
		mirdt = (MIRDerivedType)dataTypeConverter.getImportType(nativeTypeCode, length, 0, "");
    	mirdt.setUserDefined(false);
        model.addType(mirdt);
        mirdt.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName( mirdt.getDataType())));
        mirdt.setNativeDataType (mirdt.getNativeLogicalDataType());
        mirdt.setNativeLogicalDataType("");

		return mirdt;
	}

	/**
	 * Returns the cached base type for a logical name, creating it and adding it to the model on
	 * first use.
	 */
	private MIRBaseType getBaseType(String dataType) {
		MIRBaseType baseType;
		
        baseType = baseTypes.get(dataType);
        if (baseType == null) {
            baseType = new MIRBaseType();
            baseType.setName(dataType);
            baseType.setDataType(MIRBaseTypeList.getDataTypeName(dataType));
            baseType.setPhysicalName( MIRBaseTypeList.getDataTypeName(dataType) );
            model.addType(baseType);
            baseTypes.put(dataType, baseType);
        }
        
        return baseType;
	}
	
	/**
	 * Turns a table link into a join between the two alias classifiers already in the tables map,
	 * skipping links whose ends are missing. The SDK join type chooses the join kind, the
	 * comparison operator and each side's multiplicity. For example, leftOuterJoin gives kind 2,
	 * operator =, 0..* on the source side and 1..* on the target side. Unlisted types fall back to
	 * the same values as equalJoin.
	 */
	private void importJoin(ITableLink tableLink, MIRDesignPackage mirdp) {
		TableJoinType tableJoinType = tableLink.getJoinType();

		IStrings				sourceFieldNames		= tableLink.getSourceFieldNames();
		IStrings				targetFieldNames		= tableLink.getTargetFieldNames();
		String               sourceTableName         = tableLink.getSourceTableAlias();
		String               targetTableName         = tableLink.getTargetTableAlias();

		MIRClassifier classifierSource = tables.get(sourceTableName);
		MIRClassifier classifierTarget = tables.get(targetTableName);
		
		if (classifierSource == null) return;
		if (classifierTarget == null) return;
		
		int joinKind;
		String joinConditionOperator;
		String sourceCardinalities;
		String targeCardinalities;
		if (tableJoinType == TableJoinType.advance) {
			joinKind = 0;
			joinConditionOperator = "=";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.equalJoin) {
			joinKind = 0;
			joinConditionOperator = "=";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.greaterOrEqualJoin) {
			joinKind = 0;
			joinConditionOperator = ">=";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.greaterThanJoin) {
			joinKind = 0;
			joinConditionOperator = ">";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.leftOuterJoin) {
			joinKind = 2;
			joinConditionOperator = "=";
			sourceCardinalities = "0..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.lessOrEqualJoin) {
			joinKind = 0;
			joinConditionOperator = "<=";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.lessThanJoin) {
			joinKind = 0;
			joinConditionOperator = "<";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.notEqualJoin) {
			joinKind = 0;
			joinConditionOperator = "<>";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		} else if (tableJoinType == TableJoinType.outerJoin) {
    		joinKind = 1;
			joinConditionOperator = "=";
			sourceCardinalities = "0..*";
			targeCardinalities = "0..*";
		} else if (tableJoinType == TableJoinType.rightOuterJoin) {
    		joinKind = 3;
			joinConditionOperator = "=";
			sourceCardinalities = "1..*";
			targeCardinalities = "0..*";
		} else {
			// Unknown type 
			joinKind = 0;
			joinConditionOperator = "=";
			sourceCardinalities = "1..*";
			targeCardinalities = "1..*";
		}
			
		MIRJoin				mirj;
		mirj = new MIRJoin();
        // The join is named source-target by alias, as in ORDERS-CUSTOMERS, and the condition
        // takes the same name.
        mirj.setName(sourceTableName + "-" + targetTableName);
        mirj.setType((byte)joinKind);
        mirj.setUserDefined(true);
        mirj.addNamespace(mirdp);
        
		MIRJoinRole mirjr1 = new MIRJoinRole();
		mirjr1.setLeft(true);
		mirjr1.setMultiplicity(sourceCardinalities);
		mirjr1.addJoin(mirj);
		mirjr1.addClassifier(classifierSource);
		
		MIRJoinRole mirjr2 = new MIRJoinRole();
		mirjr2.setLeft(false);
		mirjr2.setMultiplicity(targeCardinalities);
		mirjr2.addJoin(mirj);
		mirjr2.addClassifier(classifierTarget);

		MIRCondition joinCondition = new MIRCondition();
		joinCondition.setName(mirj.getName());
		joinCondition.addClassifier(mirj);

		MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(mirj, true);
		MIRBridgeLib.addSourceClassifier(mircm, classifierSource);
		MIRBridgeLib.addSourceClassifier(mircm, classifierTarget);

		// Field pairs are taken by index up to the length of the shorter list. Pairs with an
		// unknown column are skipped, and the rest are joined with AND. For source fields A, B,
		// target fields C, D and operator >=, the operation reads fA>=fC AND fB>=fD, where each f
		// is the formula form stored by importColumns.
		MIRFeatureMap mirfm = MIRBridgeLib.getDestinationOfFeatureMap(joinCondition, true);
		MIRFeature mirf1;
		MIRFeature mirf2;
		String operation = "";
		String arg1;
		String arg2;
		for (int ik = 0; ik < sourceFieldNames.size() && ik < targetFieldNames.size(); ik++) {
			arg1 = sourceFieldNames.getString(ik);
			arg2 = targetFieldNames.getString(ik);
			mirf1 = classifierSource.getFeature(arg1);
			mirf2 = classifierTarget.getFeature(arg2);
			if (mirf1 == null || mirf2 == null) continue;
			if (operation.length() > 0) operation += " AND ";  
			operation += formulaHashtable.get(mirf1) + joinConditionOperator + formulaHashtable.get(mirf2);
			
			MIRBridgeLib.addSourceFeature(mirfm, mirf1);
			MIRBridgeLib.addSourceFeature(mirfm, mirf2);
		}
		mirfm.setOperation(operation);
	}

	/**
	 * Creates the layout item for an area. Report header and footer become page header and footer
	 * directly under the page, at positions 0 and 2, on either side of the body at 1. Every other
	 * kind becomes a rectangle in the body, positioned at the body's child count before adding,
	 * except wholeReport, which gets 0. Each section of the area is then imported.
	 */
	private void importReportArea(IArea area, MIRReportPage mrirp, MIRReportPageBody mrirb, MIRReport report) {
		AreaSectionKind kind = area.getKind();
		String name = area.getName();
		MIRReportItem mrir = null;
		MIRReportItem mrir2 = null;
		int position = 0;
		
		if (kind == AreaSectionKind.detail) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("detail");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.groupFooter) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("groupFooter");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.groupHeader) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("groupHeader");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.invalid) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("invalid");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.pageFooter) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("pageFooter");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.pageHeader) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("pageHeader");
			position = mrirb.getChildReportItemCount();
			mrir2 = mrirb;
		} else if (kind == AreaSectionKind.reportFooter) {
			mrir = new MIRReportPageFooter();
			mrir.setNativeType ("reportFooter");
			position = 2;
			mrir2 = mrirp;
		} else if (kind == AreaSectionKind.reportHeader) {
			mrir = new MIRReportPageHeader();
			mrir.setNativeType ("reportHeader");
			position = 0;
			mrir2 = mrirp;
		} else if (kind == AreaSectionKind.wholeReport) {
			mrir = new MIRReportRectangle();
			mrir.setNativeType ("wholeReport");
			position = 0;
			mrir2 = mrirb;
		}

		assert(mrir != null);
		assert(mrir2 != null);
		
		mrir.setName   (name);
		mrir2.addChildReportItem(mrir);
		mrir.setPosition ((short)position);
		
		Sections sections = area.getSections();
		for (int i = 0; i < sections.size(); i++) {
			ISection section = sections.getSection(i);
			importSection(section, mrir, report);
		}
	}
	
	/**
	 * Wraps a section in a rectangle named and typed after it under the area item. The rectangle
	 * is positioned by the parent's child count after adding, so the first section gets 1. The
	 * section's report objects are then imported into it.
	 */
	private void importSection(ISection section, MIRReportItem mrir, MIRReport report) {
		MIRReportItem mrir2 = null;
		String name = section.getName();
		AreaSectionKind kind = section.getKind();
		if (kind == AreaSectionKind.detail) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("detail");
		} else if (kind == AreaSectionKind.groupFooter) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("groupFooter");
		} else if (kind == AreaSectionKind.groupHeader) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("groupHeader");
		} else if (kind == AreaSectionKind.invalid) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("invalid");
		} else if (kind == AreaSectionKind.pageFooter) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("pageFooter");
		} else if (kind == AreaSectionKind.pageHeader) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("pageHeader");
		} else if (kind == AreaSectionKind.reportFooter) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("reportFooter");
		} else if (kind == AreaSectionKind.reportHeader) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("reportHeader");
		} else if (kind == AreaSectionKind.wholeReport) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("wholeReport");
		}
		
		assert(mrir2 != null);
		
		mrir2.setName(name);
		mrir2.addParentReportItem(mrir);
		mrir2.setPosition ((short)mrir.getChildReportItemCount());

		ReportObjects reportObjects = section.getReportObjects();
		for (int i = 0; i < reportObjects.size(); i++) {
			IReportObject reportObject = reportObjects.getReportObject(i);
			importReportObject(reportObject, mrir2, report);
		}
	}
	
	/**
	 * Links a layout field to a report attribute only when an attribute was found and the field
	 * has no feature yet, so the first link wins.
	 */
	private void connectReportField (MIRReportField mrif, MIRReportAttribute mria) {
		if (mria != null && mrif.getFeature() == null) {
			mrif.addFeature(mria);
		}
	}
	
	/**
	 * Maps a layout object to a report item by kind and, where the object shows data, links it to
	 * the report attribute for its data source. Lines and invalid objects create nothing. Every
	 * created item is named, attached under the section and positioned by child count after
	 * adding. Its description gets the format's tool tip and its comment gets the hyperlink.
	 */
	private void importReportObject(IReportObject reportObject, MIRReportItem mrir, MIRReport report) {
		MIRReportItem mrir2 = null;
		String name = reportObject.getName();
		ReportObjectKind kind = reportObject.getKind();
		if (kind == ReportObjectKind.blobField) {
			IBlobFieldObject ibo = (IBlobFieldObject)reportObject;
			mrir2 = new MIRReportField();
			mrir2.setNativeType ("blob field");
			MIRReportAttribute mria = importReportAttribute(ibo.getDataSourceName(), report);
			connectReportField((MIRReportField)mrir2, mria);
		} else if (kind == ReportObjectKind.box) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("box");
		} else if (kind == ReportObjectKind.chart) {
			IChartObject chartObject = (IChartObject)reportObject;
			mrir2 = new MIRReportChart();
			mrir2.setNativeType ("chart");			
			IChartDefinition chartDefinition = chartObject.getChartDefinition();
			
			// Chart condition fields and data fields each get an axis only when they are
			// non-empty: role 1 named Conditions and role 2 named Data. Each field becomes a
			// report field named after its attribute and positioned 1, 2 and so on within the
			// axis.
			Fields conditionFields = chartDefinition.getConditionFields();
			if (conditionFields != null && conditionFields.size() > 0) {
				MIRReportAxis mrira = new MIRReportAxis();
				mrira.setName("Conditions");
				mrira.setRole ((byte)1);
				mrir2.addChildReportItem(mrira);
				mrira.setPosition((short)mrir2.getChildReportItemCount());

				for (int i = 0; i < conditionFields.size(); i++) {
					IField objField = conditionFields.getField(i);
					MIRReportField mrirf = new MIRReportField();
					mrira.addChildReportItem(mrirf);
					mrirf.setPosition	((short)mrira.getChildReportItemCount());
					MIRReportAttribute mria = importReportAttribute(objField, report);
					connectReportField(mrirf, mria);
					if (mria != null) mrirf.setName(mria.getName());
				}
			}
			
			Fields dataFields = chartDefinition.getDataFields();
			if (dataFields != null && dataFields.size() > 0) {
				MIRReportAxis mrira = new MIRReportAxis();
				mrira.setName("Data");
				mrira.setRole ((byte)2);
				mrir2.addChildReportItem(mrira);
				mrira.setPosition((short)mrir2.getChildReportItemCount());

				for (int i = 0; i < dataFields.size(); i++) {
					IField objField = dataFields.getField(i);
					MIRReportField mrirf = new MIRReportField();
					mrira.addChildReportItem(mrirf);
					mrirf.setPosition	((short)mrira.getChildReportItemCount());
					MIRReportAttribute mria = importReportAttribute(objField, report);
					connectReportField(mrirf, mria);
					if (mria != null) mrirf.setName(mria.getName());
				}
			}
		} else if (kind == ReportObjectKind.crosstab) {
			mrir2 = new MIRReportMatrix();
			mrir2.setNativeType ("crosstab");
		} else if (kind == ReportObjectKind.field) {
			IFieldObject ifo = (IFieldObject)reportObject;
			// A data source that resolves to an attribute gives a report field. Anything that
			// resolves to nothing is kept as literal text holding the data source name.
			String dataSourceName = ifo.getDataSourceName();
			MIRReportAttribute mria = importReportAttribute(dataSourceName, report);
			if (mria != null) {
				mrir2 = new MIRReportField();
				connectReportField((MIRReportField)mrir2, mria);
			} else {
				mrir2 = new MIRReportText();
				((MIRReportText)mrir2).setValue(dataSourceName);
			}
			mrir2.setNativeType ("field");
		} else if (kind == ReportObjectKind.fieldHeading) {
			IFieldHeadingObject iobj = (IFieldHeadingObject)reportObject;
			mrir2 = new MIRReportText();
			mrir2.setNativeType ("field heading");
			String text = iobj.getFieldObjectName();
			((MIRReportText)mrir2).setValue(text);
		} else if (kind == ReportObjectKind.invalid) {
		} else if (kind == ReportObjectKind.line) {
		} else if (kind == ReportObjectKind.map) {
			mrir2 = new MIRReportChart();
			mrir2.setNativeType ("map");
		} else if (kind == ReportObjectKind.olapGrid) {
			mrir2 = new MIRReportChart();
			mrir2.setNativeType ("olap grid");
		} else if (kind == ReportObjectKind.picture) {
			mrir2 = new MIRReportRectangle();
			mrir2.setNativeType ("picture");
		} else if (kind == ReportObjectKind.subreport) {
			ISubreportObject subreportObject = (ISubreportObject)reportObject;
			mrir2 = new MIRReportText();
			mrir2.setNativeType ("subreport");
			String text = subreportObject.getSubreportName();
			((MIRReportText)mrir2).setValue(text);
			// The lookup works because importDocument imports subreports before the layout. The
			// reference points to the subreport's first report item, which is its page.
			MIRReport subReport = (MIRReport)reportsByNameHashtable.get(text);
			if (subReport != null) {
				Iterator iter = subReport.getReportItemIterator();
				MIRReportPage reportPage = null;
				// The subreport may have no report page
				if (iter.hasNext()) reportPage = (MIRReportPage)iter.next();
				if (reportPage != null)
				mrir2.addReferencedReportItem(reportPage);
			}
		} else if (kind == ReportObjectKind.text) {
			ITextObject textObject = (ITextObject)reportObject;
			String text = textObject.getText();
			mrir2 = new MIRReportText();
			mrir2.setNativeType ("text");
			((MIRReportText)mrir2).setValue(text);
		}
		
		if (mrir2 != null) {
			mrir2.setName(name);
			// A report field with no name takes the name of its linked attribute.
			if (mrir2 instanceof MIRReportField && (name == null || name.isEmpty())) {
				mrir2.setName(((MIRReportField)mrir2).getFeature().getName());
			}
			mrir2.addParentReportItem(mrir);

			mrir2.setPosition((short)mrir.getChildReportItemCount());
			
			IObjectFormat format = reportObject.getFormat();
			if (format != null) {
				mrir2.setDescription(getReportObjectToolTip(format));
				mrir2.setComment(getReportObjectHyperlink(format));
			}
		}
	}

	/**
	 * Returns the static tool tip with the text of the tool tip condition formula appended
	 * directly, with no separator.
	 */
	private String getReportObjectToolTip(IObjectFormat format) {
		String toolTip = format.getToolTipText();
		ObjectFormatConditionFormulas conditionFormulas = format.getConditionFormulas();
		if (conditionFormulas != null) {
			IConditionFormula conditionFormula = conditionFormulas.getFormula(ObjectFormatConditionFormulaType.toolTipText);
			if (conditionFormula != null) {
				String condition = conditionFormula.getText();
				if (condition != null) {
					toolTip += condition;
				}
			}
		}
		return toolTip;
	}
	
	/**
	 * Builds the hyperlink the same way, from the static hyperlink text and its condition formula.
	 */
	private String getReportObjectHyperlink(IObjectFormat format) {
		String hyperlink = format.getHyperlinkText();
		ObjectFormatConditionFormulas conditionFormulas = format.getConditionFormulas();
		if (conditionFormulas != null) {
			IConditionFormula conditionFormula = conditionFormulas.getFormula(ObjectFormatConditionFormulaType.hyperlink);
			if (conditionFormula != null) {
				String condition = conditionFormula.getText();
				if (condition != null) {
					hyperlink += condition;
				}
			}
		}
		return hyperlink;
	}
	
	/**
	 * Public lookups into the per-report maps. The report must have been registered by
	 * initializeReport, because the outer map lookup is dereferenced without a check.
	 */
	public MIRReportAttribute lookupFieldByFormulaForm (String fieldName, MIRReport report) {
	 	return (report2fieldsHastable.get(report)).get(fieldName);
	}

	public MIRFeature lookupColumnByFormulaForm (String columnExpression, MIRReport report) {
	 	return (report2columnsHastable.get(report)).get(columnExpression);
	}

	/**
	 * Resolves a formula form used in the layout. It tries the cached attribute first, then the
	 * SDK field found by formula form through the report's data definition controller, then a
	 * guess from the text itself. Returns null when none of these yields an attribute.
	 */
	private MIRReportAttribute importReportAttribute(String fieldName, MIRReport report) {
		MIRReportAttribute mria = (report2fieldsHastable.get(report)).get(fieldName);
		if (mria == null) {
			DataDefController dataDefController = report2DataDefController.get(report);
			IField field = null;
			if (dataDefController != null) field = dataDefController.findFieldByFormulaForm(fieldName);
			if (field != null) {
				mria = importReportAttribute(field, report);
			} else {
				mria = importReportAttributeByFormulaForm(fieldName, report);
			}
		}
		return mria;
	}
	
	private void importReportAttributes(Fields fields, MIRReport report) {
		for (int i = 0; i < fields.size(); i++) {
			IField field = fields.getField(i);
			importReportAttribute(field, report);
		}
	}

	/**
	 * Creates the report attribute for an SDK field, groups it into a per-kind report data set,
	 * and records it under its formula form so each field is imported once per report. The feature
	 * map carries the field's expression: the formula text for formula fields, the browse field's
	 * formula form (or an empty string) for parameters, and the formula form itself for the other
	 * kinds. Fields of unlisted kinds, and formula fields with any other syntax, get no data set
	 * and return null.
	 */
	private MIRReportAttribute importReportAttribute(IField field, MIRReport report) {
		String formulaName = field.getFormulaForm();
		
		HashMap<String, MIRReportAttribute> reportAttributesHashtable = report2fieldsHastable.get(report);
		MIRReportAttribute mria = reportAttributesHashtable.get(formulaName);
		if (mria != null) return mria;
		
		MIRClassifier destinationMirc = null;
		FieldKind objectType = field.getKind();
		String expression = "";
		String name = field.getName();
		
		MIRPrompt prompt = null;
		MIRPromptAnswer answer = null;
		String nativeType;
		if (objectType == FieldKind.DBField) {
			destinationMirc = getReportDataSet(report, DATABASE_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_DATABASE_FIELDS);
			nativeType = "dbField";
			expression = field.getFormulaForm();
		} else if (objectType == FieldKind.formulaField) {
			IFormulaField formulaField = (IFormulaField)field;
			FormulaSyntax formulaFieldSyntax = formulaField.getSyntax();
			nativeType = "formulaField";
			if (formulaFieldSyntax == FormulaSyntax.basic) {
				destinationMirc = getReportDataSet(report, FORMULA_FIELDS);
				destinationMirc.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
				nativeType = "formulaField";
			} else if (formulaFieldSyntax == FormulaSyntax.crystal) {
				destinationMirc = getReportDataSet(report, FORMULA_FIELDS);
				destinationMirc.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
				nativeType = "formulaField";
			} else if (formulaFieldSyntax == FormulaSyntax.SQL) {
				destinationMirc = getReportDataSet(report, SQL_EXPRESSION_FIELDS);
				destinationMirc.setNativeType(NATIVE_TYPE_SQL_EXPRESSION_FIELDS);
				nativeType = "SQLExpressionField";
			}
			expression = formulaField.getText();
		} else if (objectType == FieldKind.groupNameField) {
			destinationMirc = getReportDataSet(report, GROUP_NAME_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);
			nativeType = "groupNameField";
			expression = formulaName;
		} else if (objectType == FieldKind.parameterField) {
			destinationMirc = getReportDataSet(report, PARAMETER_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_PARAMETER_FIELDS);
			nativeType = "parameterField";
			// A parameter becomes a prompt with an answer of the same name. The multi-value and
			// null-allowed settings and the first default value are copied, and the answer later
			// becomes a source of the feature map.
			answer = getReportPrompt(report, name);
			prompt = (MIRPrompt) answer.getClassifier();
			IParameterField parameterField = (IParameterField)field;
			
			ParameterFieldType parameterType = parameterField.getParameterType();
			IField browseField = parameterField.getBrowseField();
			if (browseField != null) expression = browseField.getFormulaForm(); 
			boolean allowMultiValue = parameterField.getAllowMultiValue();
			boolean allowNullValue = parameterField.getAllowNullValue();
			Values defaultValues = parameterField.getDefaultValues();
			if (defaultValues != null && defaultValues.size() > 0)
				answer.setInitialValue(defaultValues.getValue(0).computeText());

			prompt.setMultipleSelection(allowMultiValue);
			prompt.setNativeType(parameterType.toString());
			answer.setOptional(allowNullValue);
		
		} else if (objectType == FieldKind.runningTotalField) {
			destinationMirc = getReportDataSet(report, RUNNING_TOTAL_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);
			nativeType = "runningTotalField";
			expression = formulaName;
		} else if (objectType == FieldKind.specialField) {
			destinationMirc = getReportDataSet(report, SPECIAL_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);
			nativeType = "specialField";
			expression = formulaName;
		} else if (objectType == FieldKind.summaryField) {
			destinationMirc = getReportDataSet(report, SUMMARY_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_SUMMARY_FIELDS);
			nativeType = "summaryField";
			expression = formulaName;
		} else {
			nativeType = "";
		}
		
		if (destinationMirc == null) return null;

		// An unnamed field takes its native type as its name; an unnamed special field, for
		// example, is named specialField.
		if (name == null || name.length() == 0) name = nativeType; 
		mria = new MIRReportAttribute();
		mria.setName(name);
		mria.setDescription(field.getDescription());
		// Only non-database fields get a formula entry here.
		if (objectType != FieldKind.DBField) formulaHashtable.put(mria, formulaName);
		mria.setNativeType  (nativeType);
		mria.setOptional(true);
    	// Features get 0-based positions, while feature maps get the count after adding.
    	mria.setPosition((short)destinationMirc.getFeatureCount());

		destinationMirc.addFeatureUniqueName(mria);
		reportAttributesHashtable.put(formulaName, mria);
		
		// The data set's classifier map is present because getReportDataSet creates one together
		// with each data set.
		MIRClassifierMap mircm = destinationMirc.getDestinationOfClassifierMap();
		MIRFeatureMap mirfm = new MIRFeatureMap();
		mircm.addFeatureMap(mirfm);
		mirfm.addDestinationFeature(mria);
		mirfm.setOperation(expression);
    	mirfm.setPosition((short)mircm.getFeatureMapCount());
    	
		int length = field.getLength();
		MIRType mirt = importDatatype(field.getType(), length);
		mria.addType(mirt);
		
		if (prompt != null && answer != null) {
			prompt.setQuestion(field.getDescription());

			answer.addType(mirt);
			MIRBridgeLib.addSourceClassifier(mircm, prompt);
			MIRBridgeLib.addSourceFeature(mirfm, answer);
		}
		
		return mria;
	}
	
	/**
	 * Guesses a field's kind from its formula form alone. {#Total} becomes running total Total,
	 * and GroupName ({Orders.Region}) becomes group name Orders.Region, with the first 12 and last
	 * 2 characters cut. Text not starting with a brace, such as PageNumber, becomes a special
	 * field. Any other braced text is logged as unsupported and returns null.
	 */
	private MIRReportAttribute importReportAttributeByFormulaForm(String fieldName, MIRReport report){

		HashMap<String, MIRReportAttribute> reportAttributesHashtable = report2fieldsHastable.get(report);
		MIRReportAttribute mria = reportAttributesHashtable.get(fieldName);
		
		if (mria != null) return mria;
		
		MIRClassifier destinationMirc = null;
		String nativeType = "";
		String name = "";
		
		if(fieldName.startsWith("{#")) {
			destinationMirc = getReportDataSet(report, RUNNING_TOTAL_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);
			nativeType = "runningTotalField";
			name = fieldName.substring(2, fieldName.length()-1);
		} else if (fieldName.startsWith("GroupName (")) {
			destinationMirc = getReportDataSet(report, GROUP_NAME_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);
			nativeType = "groupNameField";
			name = fieldName.substring(12, fieldName.length()-2);
		} else if (!fieldName.startsWith("{")) {
			destinationMirc = getReportDataSet(report, SPECIAL_FIELDS);
			destinationMirc.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);
			nativeType = "specialField";
			name = fieldName;
		} else {
			BLIB.DBG_DEBUG.log("Unsupported formula type: " + fieldName);  
		}		
				
		if (destinationMirc == null) return null;
		mria = new MIRReportAttribute();
		mria.setName(name);
		formulaHashtable.put(mria, fieldName);
		mria.setNativeType  (nativeType);
		mria.setOptional(true);
    	mria.setPosition((short)destinationMirc.getFeatureCount());

		destinationMirc.addFeatureUniqueName(mria);
		reportAttributesHashtable.put(fieldName, mria);
		
		MIRClassifierMap mircm = destinationMirc.getDestinationOfClassifierMap();
		MIRFeatureMap mirfm = new MIRFeatureMap();
		mircm.addFeatureMap(mirfm);
		mirfm.addDestinationFeature(mria);
		mirfm.setOperation(fieldName);
    	mirfm.setPosition((short)mircm.getFeatureMapCount());
    	
		// Attributes found from text alone get the unknown field type with a length of 0.
		int length = 0;
		FieldValueType type = FieldValueType.unknownField;
		MIRType mirt = importDatatype(type, length);
		mria.addType(mirt);
		
		return mria;
	}
	
	/**
	 * Finds the report's data set by name among classifiers of element type 122. Otherwise it
	 * creates one attached to the report, with a classifier map that has the data set as both
	 * destination and owner; importReportAttribute relies on that map.
	 */
	private MIRReportDataSet getReportDataSet(MIRReport report, String name) {
		for (Iterator<MIRClassifier> it = report.getClassifierIterator(); it.hasNext(); ) {
			MIRClassifier mirc = (MIRClassifier)it.next();
			if (mirc.getElementType() == 122 && mirc.getName().equals(name)) {
				return (MIRReportDataSet)mirc;
			}
		}
		MIRReportDataSet mirds = new MIRReportDataSet();
		mirds.setName(name);
		mirds.addReport(report);
		MIRClassifierMap mircm = new MIRClassifierMap();
		mircm.addDestinationClassifier(mirds);
		mircm.addClassifier(mirds);
		return mirds;
	}
    
    /**
     * Finds the report's prompt with that name (element type 148; the last match wins) and returns
     * its answer feature of the same name. Otherwise it creates the prompt and answer and adds the
     * prompt to the report.
     */
    public MIRPromptAnswer getReportPrompt(MIRReport report, String name) {
		MIRPrompt prompt = null;
		MIRPromptAnswer ansr = null;
		for (Iterator<MIRClassifier> it = report.getClassifierIterator(); it.hasNext(); ) {
			MIRClassifier mirc = (MIRClassifier)it.next();
			if (mirc.getElementType() == 148 && mirc.getName().equals(name)) {
				prompt = (MIRPrompt)mirc;
			}
		}
		if (prompt == null) {
			prompt = new MIRPrompt();
			prompt.setName(name);
			ansr = new MIRPromptAnswer();
			ansr.setName(name);
			prompt.addFeature (ansr);
			report.addClassifier(prompt);
		} else {
			ansr = (MIRPromptAnswer)prompt.getFeature(name);
		}
		
		return ansr;
	}

	/**
	 * Finds or creates the connection package with that name; importTable uses the empty name as a
	 * connection's default package.
	 */
	private MIRConnectionPackage getSchema(MIRStoreConnection connection, String schemaName) {
		MIRConnectionPackage mircp;
		
		mircp = connection.getConnectionPackage(schemaName);
		if(mircp == null){
			mircp = new MIRConnectionPackage();
			mircp.setName(schemaName);
			connection.addConnectionPackage(mircp);
		}
		return mircp;
	}

	/**
	 * When the controller has formula text, creates a filter with one condition, both named after
	 * the filter kind. The formula goes into a feature map on a classifier map that points from
	 * the filter to itself, where parseReportFields later picks it up.
	 */
	private void importFilters(FilterController filterController, MIRReport report, String filterName) {
		String formulaText = filterController.getFormulaText();
		if (formulaText != null && formulaText.length() > 0) {
			MIRFilter mirf = new MIRFilter();
			mirf.setName(filterName);
			mirf.setNativeType(filterName);
			MIRCondition mirc = new MIRCondition();
			mirc.setName(filterName);
			mirf.addFeature(mirc);
			
			report.addClassifier(mirf);
			
			MIRClassifierMap mircm = new MIRClassifierMap();
			mircm.addClassifier(mirf);
			mircm.addDestinationClassifier(mirf);
			MIRFeatureMap mirfm = new MIRFeatureMap();
			mirfm.addClassifierMap(mircm);
			mirfm.addDestinationFeature(mirc);
			mirfm.setOperation(formulaText);
		}
	}
	
	/**
	 * Hands every collected expression to a parser. The SQL parser takes query dimensions and SQL
	 * expression fields; the Crystal-syntax parser takes joins, the other field data sets and
	 * filters. Query dimensions are parsed with their connection's dialect from
	 * queryConnectionMap, or 0 when there is no connection. SQL expression fields are parsed with
	 * no connection, and universe queries are skipped.
	 */
	private void parseReportFields(MIRReport report) throws MIRException {

		MBI_BOCRST.RAS_I_PARSING_EXPRESSIONS.log();
		CrystalExpressionParser parser = null;
		parser = new CrystalExpressionParser(log, this, report);
		SQLExpressionParser sqlParser = null;
		sqlParser = new SQLExpressionParser(log, this, report);

		MIRStoreConnection mirsc = null;
		int databaseType = 0; 
		
		// Only elements of this report's own folder are scanned, so a subreport's tables are
		// parsed with the subreport.
		for (MIRNamespaceElement nse : (SortedSet<MIRNamespaceElement>) (SortedSet) report.getNamespace().getNamespaceElements()) {
			if (nse instanceof MIRDimension) {
				MIRDimension dimension = (MIRDimension)nse;
				if (dimension.getNativeType().equals(NATIVE_TYPE_UNIVERSE_QUERY)) continue;
				MIRClassifierMap mircm = MIRBridgeLib.getDestinationOfClassifierMap(dimension, true);
				mirsc = queryConnectionMap.get(dimension);
				// Reset for each dimension, so a dimension without a connection does not inherit
				// the previous dialect.
				databaseType = 0;
				if (mirsc != null) {
					databaseType = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(mirsc).getDataStoreType());
				}
				sqlParser.setDatabaseType(databaseType);
				sqlParser.setConnection(mirsc);
				sqlParser.parse(mircm);
			} else if (nse instanceof MIRJoin) {
				MIRJoin join = (MIRJoin)nse;
				for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) join.getFeatures()) {
					MIRFeatureMap mirfm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					parser.parse(mirfm);
				}
			}
		}

		for (MIRClassifier classifier : (SortedSet<MIRClassifier>) (SortedSet) report.getClassifiers()) {
			if (classifier instanceof MIRReportDataSet) {
				MIRReportDataSet reportDataSet = (MIRReportDataSet)classifier;
				boolean sqlExpression = reportDataSet.getNativeType().equals(SQL_EXPRESSION_FIELDS);
				for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) reportDataSet.getFeatures()) {
					MIRFeatureMap mirfm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					if (sqlExpression) {
						// Cleared because the dimension loop above may have left the last query's
						// connection set.
						sqlParser.setConnection(null);
						sqlParser.parse(mirfm);
					} else {
						parser.parse(mirfm);
					}
				}
			} else if (classifier instanceof MIRFilter) {
				MIRFilter filter = (MIRFilter)classifier;
				for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) filter.getFeatures()) {
					MIRFeatureMap mirfm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
					parser.parse(mirfm);
				}
			}
		}
	}
	
	/**
	 * Chooses the login path. A non-empty file path opens the file through the unmanaged server
	 * named by repositoryName, logged as user Guest. Otherwise a non-empty document ID logs on to
	 * the repository, checks servers and imports the report. Exceptions propagate after logout.
	 * With neither option, or after a failed login, nothing is imported and the current model
	 * field is returned; types are factorized on any non-null model.
	 */
	private MIRStoreModel importModel(String repositoryName,
			String userName,
			String password,
			String authMode,
			String documentId,
			String pathToFile
			) throws MIRException, Exception {
		
		if (pathToFile != null && pathToFile.length() > 0) {
			String userName2 = "Guest";
			if (initUnmanagedRASServer(repositoryName)) {
				MBI_BOCRST.STS_LOGIN_SUCCESS.log(userName2, repositoryName);
				try {
					importDocument(pathToFile);
				} catch (Exception exc) { 
					throw exc;
				} finally {
					logout();
				}
			} else {
				MBI_BOCRST.ERR_LOGIN_FAILED.log(userName2, repositoryName);
			}				
		} else if (documentId != null && documentId.length() > 0) {
			if (initBoeSession(repositoryName, userName, password, authMode)) {
				MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(userName, repositoryName, boEnterpriseVersion.toString());
				checkServers();
				IInfoObject ii = lookupReportByID(documentId);
				try {
					if (ii != null) {
						importDocument(ii);
					}
				} catch (Exception exc) { 
					throw exc;
				} finally {
					logout();
				}
			} else {
				MBI_BOCRST.ERR_LOGIN_FAILED.log(userName, repositoryName);
			}
		}

		// This logout covers paths that never logged in or whose login failed; after the finally
		// blocks have run, it does nothing.
		logout();
		MBI_BOCRST.RAS_I_POST_PROCESSING.log();
		if (model != null) MIRTypeLib.factorizeTypes(model);
		return model;
	}
	
	/**
	 * Points the report SDK at the Java API configuration directory through the ras.config system
	 * property before reading the client SDK options. It logs the CORBA timeout when the options
	 * loaded, and sets the IIOP port only when one is given. These system properties are
	 * process-wide, so they outlive this import.
	 */
	private void configureEnvironment(String javaApiPath, String corbaPort) {

		System.setProperty( "ras.config", javaApiPath);
		
		File clientSDKOptionsFile = new File(javaApiPath, "clientSDKOptions.xml");
		MBI_BOCRST.DBG_LOADING_CLIENT_SDK_OPTIONS.log(clientSDKOptionsFile.getAbsolutePath());
		ClientSDKOptions.readClientSDKOptions();
		if (ClientSDKOptions.m_Initialized) {
			Integer to = ClientSDKOptions.m_CORBARequestTimeout;
			MBI_BOCRST.DBG_TIMEOUT.log(to.toString());
		}
		
		if (corbaPort != null && corbaPort.length() > 0)
			System.setProperty("ooc.iiop.port", corbaPort);
	}
	
	/**
	 * Entry point for import. A bad universe directory is only logged; universe mapping then fails
	 * per connection while the rest still imports. Every throwable is logged and, like a null
	 * model, ends in the generic import error.
	 */
	public MIRStoreModel run (BridgeOptions	bridgeOptions) throws MIRException
	{
		String repositoryName              = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_NAME,false);
		String authMode                    = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE,false);
		String userName                    = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME,false);
		String password                    = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD,false);
		String documentId                  = bridgeOptions.getValue(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID,false);
		String pathToFile                  = bridgeOptions.getValue(MBI_BOCRST.BP_FILE,false);
		           // Stored in fields because findUniverseXmiModel reads them during the import.
		           bo_Universes            = bridgeOptions.getValue(MBI_BOCRST.BP_UNIVERSE_DIRECTORY,false);
		           bo_UniversesDirectory   = new File(bo_Universes);

		// First of all, check universe path set
		if (bo_Universes.isEmpty() || !bo_UniversesDirectory.exists() || !bo_UniversesDirectory.isDirectory()) {
			MBI_BOCRST.ERR_UNIVERSE_DIRECTORY_NOT_FOUND.log(bo_Universes);
		}
		
		// Set Java API environments
		configureEnvironment(bridgeOptions.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true),
				bridgeOptions.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false));

		// Then we may import the report document
		try {
			model = importModel(repositoryName, userName, password, authMode, documentId, pathToFile);
		} catch (Throwable exc) {
			String message = exc.getMessage();
			if (message == null || message.length() == 0) message = exc.toString();
			MBI_BOCRST.EXCEPTION.log(exc, message);
			model = null;
		}

		if (model == null)  throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		return model;
	}
	
	/**
	 * Checks connectivity without importing anything. If the file option is present, the unmanaged
	 * server path is taken; otherwise the document ID option selects an enterprise logon, where a
	 * non-empty ID must also resolve to a report. Options are tested for presence, not value, so
	 * an empty file option still takes the file path.
	 */
	public boolean test (BridgeOptions bridgeOptions) throws MIRException
	{
		String repositoryName = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_NAME, true);
		String authMode       = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false);
		String userName       = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME, false);
		String password       = bridgeOptions.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false);
		BridgeOption documentIdObj = bridgeOptions.getOption(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID);
		BridgeOption pathToFileObj = bridgeOptions.getOption(MBI_BOCRST.BP_FILE);
		boolean active; 
		String documentId = null;

		// Set Java API environments
		configureEnvironment(bridgeOptions.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true),
				bridgeOptions.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false));
		
		
		if (pathToFileObj != null) {
			String userName2 = "Guest";
			if (initUnmanagedRASServer(repositoryName)) {
				active = true;
				MBI_BOCRST.STS_LOGIN_SUCCESS.log(userName2, repositoryName);
			} else {
				active = false;
				MBI_BOCRST.ERR_LOGIN_FAILED.log(userName2, repositoryName);
			}
		} else if (documentIdObj != null) {
			if (initBoeSession(repositoryName, userName, password, authMode)) {
				active = true;
				MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(userName, repositoryName, boEnterpriseVersion.toString());
				checkServers();
				documentId = documentIdObj.getValue();
				if (documentId != null && documentId.length() > 0) {
					// An empty ID passes with only a successful logon.
					if (lookupReportByID(documentId) != null) {
					} else {
						active = false;
					}
				}
				
			} else {
				active = false;
				MBI_BOCRST.ERR_LOGIN_FAILED.log(userName, repositoryName);
			}
		} else {
			active = false;
		}
		
		logout();
		return active;
	}

}
