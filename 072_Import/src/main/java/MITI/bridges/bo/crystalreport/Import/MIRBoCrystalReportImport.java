/*
 * Imports one Crystal Reports document into a MIRStoreModel describing its connections, tables and
 * queries, joins, report fields, prompts, filters and page layout. The document comes either from
 * a BusinessObjects Enterprise repository, found by numeric id, or from an unmanaged report
 * application server, opened by document reference. run and test first configure the client SDK
 * environment; importModel then logs on, opens the document and walks its database, data
 * definition, subreports and report definition in that order. That walk fills instance maps
 * linking formula forms to model features, and the maps are never cleared. Once a report is built,
 * parseReportFields passes its collected SQL text, join conditions, field formulas and filter
 * formulas to the SQL and Crystal expression parsers.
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
import com.crystaldecisions.sdk.occa.report.definition.ICrossTabObject;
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
import com.crystaldecisions.sdk.occa.report.reportsource.IReportSource;
import com.crystaldecisions.sdk.occa.report.reportsource.IReportSourceFactory2;
import com.crystaldecisions.sdk.occa.report.reportsource.RequestContext;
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

 public class MIRBoCrystalReportImport extends JavaBridge implements ModelImport, ModelTest {
     
     // Report field categories
   private static final String DATABASE_FIELDS = "Database Fields";
   private static final String FORMULA_FIELDS = "Formula Fields";
   private static final String SQL_EXPRESSION_FIELDS = "SQL Expression Fields";
   private static final String GROUP_NAME_FIELDS = "Group Name Fields";
   private static final String PARAMETER_FIELDS = "Parameter Fields";
   private static final String RUNNING_TOTAL_FIELDS = "Running Total Fields";
   private static final String SPECIAL_FIELDS = "Special Fields";
   private static final String SUMMARY_FIELDS = "Summary Fields";
   /**
    * Native type labels written onto the model, queries, tables and universe proxies. The category
    * names above name the report data sets that getReportDataSet finds by name, and these labels
    * become their native types. parseReportFields compares native types with
    * NATIVE_TYPE_SQL_EXPRESSION_FIELDS to choose the SQL parser, and with
    * NATIVE_TYPE_UNIVERSE_QUERY to skip universe queries.
    */
   private static final String NATIVE_TYPE_CRYSTAL_REPORT = "Crystal Report";
   private static final String NATIVE_TYPE_CLASS = "Class";
   private static final String NATIVE_TYPE_UNIVERSE = "Universe";
   private static final String NATIVE_TYPE_DATABASE_FIELDS = "Database Fields";
   private static final String NATIVE_TYPE_FORMULA_FIELDS = "Formula Fields";
   private static final String NATIVE_TYPE_SQL_EXPRESSION_FIELDS = "SQL Expression Fields";
   private static final String NATIVE_TYPE_GROUP_NAME_FIELDS = "Group Name Fields";
   private static final String NATIVE_TYPE_PARAMETER_FIELDS = "Parameter Fields";
   private static final String NATIVE_TYPE_RUNNING_TOTAL_FIELDS = "Running Total Fields";
   private static final String NATIVE_TYPE_SPECIAL_FIELDS = "Special Fields";
   private static final String NATIVE_TYPE_SUMMARY_FIELDS = "Summary Fields";
   private static final String NATIVE_TYPE_SQL_QUERY = "SQL Query";
   private static final String NATIVE_TYPE_PROCEDURE_QUERY = "Procedure Query";
   private static final String NATIVE_TYPE_UNIVERSE_QUERY = "Universe Query";
   private static final String NATIVE_TYPE_TABLE = "Table";
   private static final String NATIVE_TYPE_ALIAS_TABLE = "Alias Table";
   private static final String NATIVE_TYPE_OLAP_DIMENSION = "Olap Dimension";
   private static final String NATIVE_TYPE_XML_QUERY = "XML Query";
    
	// Enterprise session
    private IEnterpriseSession enterpriseSessionRAS = null;
    /**
     * Set only by a successful initBoeSession and read only in the login-success messages of the
     * repository paths, so it stays null in the unmanaged file path.
     */
    private Integer boEnterpriseVersion;
    
    /**
     * Repository query service, set by initBoeSession. It stays null in the unmanaged file path,
     * where lookupUniverseByID then returns null, so importConnection drops any connection that
     * carries a universe id.
     */
    private IInfoStore iStore = null;
    private IUserInfo userInfo = null;
    private MIRLogger log = MIRLogger.getLogger();
    
    /**
     * Created by initUnmanagedRASServer; importDocument(String) reads its server so the new client
     * document talks to the same server. logout only drops the reference.
     */
    private ReportAppSession reportAppSession = null;
    /**
     * Passed unchanged to both ReportClientDocument.open and IReportAppFactory.openDocument, so
     * file and repository imports open documents with the same flags.
     */
    private int openDocumentOptions = 34078720;

    /**
     * The currently open client document, assigned by importDocument(String) and by the report
     * application branch of importDocument(IInfoObject). logout closes and clears it, ignoring
     * close errors.
     */
    private ReportClientDocument document = null;

    /**
     * Built by initializeModel for one fixed data store version, so importDatatype may only run
     * after a model has been initialized.
     */
    private MIRDataTypeConverter dataTypeConverter;

    /**
     * Model under construction: replaced by initializeModel, filled by every helper that adds
     * types, connections or packages, and returned by importModel.
     */
    private MIRStoreModel model = null;
    // Core model content
    private HashMap<String, MIRBaseType> baseTypes = new HashMap<>();
    // Imported tables and queries by alias
    private HashMap<String, MIRClassifier> tables = new HashMap<>();
    // Connection info of each imported store connection
    private HashMap<MIRStoreConnection, IConnectionInfo> connectionsHashtable = new HashMap<>();
    
    /**
     * Report attributes per report, keyed by formula form. initializeReport puts an empty map for
     * each report, and the attribute import and lookup methods read it without a null check, so
     * every report must pass through initializeReport first.
     */
    private HashMap<MIRReport, HashMap<String, MIRReportAttribute>> report2fieldsHastable = new HashMap<>();
    /**
     * Imported table and query columns per report, keyed by the SDK field's formula form.
     * importColumns fills it and lookupColumnByFormulaForm reads it, under the same
     * initializeReport precondition.
     */
    private HashMap<MIRReport, HashMap<String, MIRFeature>> report2columnsHastable = new HashMap<>();
    
    // Universes - cache of models
    private HashMap<String, MIRStoreModel> universeXmiModelHashtable = new HashMap<>();
    /**
     * Controller of each report opened as a client document. importReportAttribute(String) uses it
     * to turn a formula form into an SDK field. Reports imported from an IReportDocument have no
     * entry, so their unseen formula forms go to importReportAttributeByFormulaForm.
     */
    private HashMap<MIRReport, DataDefController> report2DataDefController = new HashMap<>();
    /**
     * Filled by importSubReport before the main report's layout is imported, so importReportObject
     * can make a subreport object reference that subreport's page.
     */
    private HashMap<String, MIRReport> reportsByNameHashtable = new HashMap<>();
    // Temporary map to postprocess expressions
    private HashMap<MIRFeature, String> formulaHashtable = new HashMap<>();
    
    /**
     * Query or procedure classifier mapped to its store connection. parseReportFields reads it to
     * pick the SQL dialect and connection; classifiers without an entry are parsed with vendor id
     * 0 and no connection.
     */
    private HashMap<MIRClassifier, MIRStoreConnection> queryConnectionMap = new HashMap<>();

    // The directory where input universes (exported to XMI) can be found
    private String bo_Universes = "";
    /**
     * Built in run from the universe directory option; findUniverseXmiModel looks for "<universe
     * id>.xml" inside it.
     */
    private File bo_UniversesDirectory;
    
    // Enables debug dumps
    private boolean debug = false;
    
    /// IInfoStore constants
    
    // IInfoObject kind of a Crystal report
    private static final String BOKIND_CRYSTAL = "CrystalReport";

    /**
     * Kind of the system objects that checkServers queries.
     */
    private static final String BOKIND_SERVER = "Server";
    // Universes are stored in CI_APPOBJECTS with
    // kind = Universe or kind = DSL.MetaDataFile

    private static final String BOKIND_UNIVERSE = "Universe";
    private static final String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";

    /**
     * Values compared with a connection's QE_DatabaseType attribute. "Universes" selects the
     * InfoID lookup in getUniverseUID and the universe branch of importConnection, "Olap" gives
     * store type 1, and either XML value on a CRQE connection gives store type 0.
     */
    private static final String DB_TYPE_UNIVERSE = "Universes";
    private static final String DB_TYPE_OLAP = "Olap";
    private static final String DB_TYPE_XML_V115 = "XML";
    private static final String DB_TYPE_XML_V120 = "XML and Web Services";
    
    // Logs on to the BusinessObjects Enterprise system.
    private boolean initBoeSession(String repositoryName, String username, String password, String authenticationMode) {
        String baseAuthentication = "";
        String authenticationType = "";

        // Only the three listed modes are accepted, each mapped to an SDK authentication name: for
        // example the LDAP mode id becomes "secLDAP". Any other value logs ERR_WRONG_AUTH_METHOD
        // and fails before any logon is attempted.
        if (authenticationMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
        	authenticationType = "secEnterprise";
        }
        else if (authenticationMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
        	authenticationType = "secLDAP";
        }
        else if (authenticationMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
        	authenticationType = "secWinAD";
        }
        else {
        	MBI_BOCRST.ERR_WRONG_AUTH_METHOD.log(authenticationMode);
        	return false;
        }

        try {
            // The session is the source of the user info and the InfoStore service fetched next,
            // so a null session stops here with false.
            enterpriseSessionRAS = CrystalEnterprise.getSessionMgr().logon(username, password, repositoryName, authenticationType);
            if (enterpriseSessionRAS == null) {
                return false;
            }
            userInfo = enterpriseSessionRAS.getUserInfo();

            // baseAuthentication is the empty string, so the service requested is exactly
            // "InfoStore".
            iStore = (IInfoStore) enterpriseSessionRAS.getService(baseAuthentication + "InfoStore");
            // Password expired
            if (userInfo.getPasswordExpiry() == 0) {
            	MBI_BOCRST.ERR_EXPIRED_PASSWORD.log();
            	return false;
            }
        	// Read only after the expiry check passes, so a false return from that check leaves
        	// the version unset.
        	boEnterpriseVersion = new Integer(enterpriseSessionRAS.getEnterpriseVersion());
        }

        catch (SDKException ex) {
        	// SDK logon errors are logged with their text and turned into false, so callers never
        	// see the exception and only log ERR_LOGIN_FAILED.
        	MBI_BOCRST.ERR_LOGIN_ERROR.log(ex.toString());
            return false;
        }
        return true;
    }

    // Unmanaged RAS server
    private boolean initUnmanagedRASServer(String repositoryName) {
        
    	// Three steps in a fixed order: create the client document service, name the server, then
    	// initialize. Each failing step logs its exception and returns false without running the
    	// next one.
    	reportAppSession = new ReportAppSession();

        try {
            reportAppSession.createService("com.crystaldecisions.sdk.occa.report.application.ReportClientDocument");
        } 
        catch (InstantiationException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        } catch (IllegalAccessException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        } catch (ReportSDKException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        } catch (ClassNotFoundException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        }

        try {
            reportAppSession.setReportAppServer(repositoryName);
        }
        catch (ReportSDKException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        }
        try {
            reportAppSession.initialize();       
        } 
        catch (ReportSDKException e) {
        	MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Every resource is null-checked before release and nulled afterwards. That lets importModel
     * call it in a finally block and again right after with no further effect, and lets test call
     * it whichever logon path ran.
     */
    private boolean logout() {
        if (document != null) {
            try {
                document.close();
            }
            catch (ReportSDKException e) {}
            document = null;
        }

        iStore = null;
        userInfo = null;

        if (reportAppSession != null) {
        	// No logoff for report application session
        	reportAppSession = null;
        }
        if (enterpriseSessionRAS != null) {
        	enterpriseSessionRAS.logoff();
        	enterpriseSessionRAS = null;
        }

        return true;
    }

    private void importDocument(String documentUid) throws MIRException {
        document = new ReportClientDocument();
        try {
            document.setReportAppServer(reportAppSession.getReportAppServer());
        }
        catch (ReportSDKException e) {
        	throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(e.getMessage()), e);
        }

        try {
            document.open("rassdk://" + documentUid, openDocumentOptions);
        }
        catch (ReportSDKException e) {
        	throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(e.getMessage()), e);
        }
        // Navigate and extract informations from the local document object.
        importDocument(document);
    }

    // Logs the state of the report application servers.
    private void checkServers() {
        // Query string built from the listed columns; only objects of kind Server whose
        // SI_SERVER_KIND is "rptappserver" are returned.
        String columns = "SI_SERVER_KIND, SI_NAME, SI_FRIENDLY_NAME, SI_SERVER_NAME, SI_DISABLED";
        columns += ", SI_COMMUNICATION_PROTOCOL, SI_SERVER_IS_ALIVE";
        columns += ", SI_CURRENT_DISABLED_STATE, SI_CURRENT_COMMAND_LINE";

        String query;
        query = "SELECT " + columns + " FROM CI_SYSTEMOBJECTS ";
        query += "WHERE SI_KIND='" + BOKIND_SERVER + "'";
        query += " AND SI_SERVER_KIND='" + "rptappserver" + "'";        
        
        IInfoObjects infoObjects = null;

        try {
        	// A failed query is only logged at debug level, so the import goes on without a server
        	// check.
        	infoObjects = iStore.query(query);
        }
        catch (SDKException ex) {
        	BLIB.DBG_DEBUG.log("Could not retrieve servers information");
        }
        
        if (infoObjects != null) {
	        for (@SuppressWarnings("rawtypes") Iterator it = infoObjects.iterator(); it.hasNext();) {
	        	IServer serverInfoObject = (IServer) it.next();
	        	checkServer(serverInfoObject);
	        }
        }
    }

    /**
     * Builds one debug line per server. It flags an issue when the server is not alive, is
     * currently disabled, or is in any state but RUNNING, or when an SDK getter throws. Flagged
     * servers are also logged with SERVER_NOT_RUNNING; the method returns the flag.
     */
    private boolean checkServer(IServer serverInfoObject) {
    	boolean detectedIssue = false;

    	try {
	    	String serverKind = serverInfoObject.getServerKind();
	    	String serverName = serverInfoObject.getName();
	    	String serverFriendlyName = serverInfoObject.getFriendlyName();
	    	String serverServerName = serverInfoObject.getServerName();
	    	
	    	int communicationProtocol = serverInfoObject.getCommunicationProtocol(); 
	    	boolean alive = serverInfoObject.isAlive();
	    	boolean disabled = serverInfoObject.isDisabled();

	    	boolean disabled2 = serverInfoObject.getCurrentDisabledState();
	    	ServerState state = serverInfoObject.getState();
		
	    	String cmdLine = serverInfoObject.getCurrentCommandLine();
	
	    	String stateInfo = "Found server: Kind=" + serverKind;
	    	stateInfo += ";name=" + serverName + ";friendlyName=" + serverFriendlyName + ";serverName=" + serverServerName;
	    		
	    	String stateDetails = "alive=" + alive + ";disabled=" + disabled;
	    	stateDetails += ";currentDisabled=" + disabled2 + ";state=" + state;
	    	stateInfo += ";" + stateDetails;
	    		
	    	// Protocol value 1 is logged as DEFAULT, 2 as SSL, and any other value as "?".
	    	if (communicationProtocol == 1) {
	    		// Default
	    		stateInfo += ";protocol=" + "DEFAULT";    		
	    	}
	    	else if (communicationProtocol == 2) {
	    		stateInfo += ";protocol=" + "SSL";
	   		
	    	}
	    	else {
	    		stateInfo += ";protocol=" + "?";
	    	}
	    	stateInfo += ";commandLine=" + cmdLine;
	    		
	    	BLIB.DBG_DEBUG.log(stateInfo);
	    	     	
	    	// The configured disabled flag is only logged; the current disabled state is the one
	    	// that counts toward an issue.
	    	if ( alive == false ||
	    		 disabled2 == true ||
	    		 !state.equals(ServerState.RUNNING)) {
	    		detectedIssue = true;
	    	}
	    	    	
	    	if (detectedIssue) {
	    		MBI_BOCRST.SERVER_NOT_RUNNING.log(serverName, stateDetails);
	    	}
    	}
    	catch (SDKException e) {
        	BLIB.DBG_DEBUG.log(e.toString());
    		detectedIssue = true;
        }    	

    	return detectedIssue;
    }
    
    /**
     * The id is parsed as an int before it is placed in the query, so a non-numeric value logs
     * ERR_INVALID_DOCUMENT_ID and returns null without querying. For example "1234" yields "...
     * Where SI_ID=1234 And SI_KIND='CrystalReport' And SI_INSTANCE=0".
     */
    private IInfoObject lookupReportByID(String documentId) {
       int docId = -1;
       try {
           docId = Integer.parseInt(documentId);
       }
       catch (NumberFormatException ex) {
    	   MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
    	   return null;
       }

       String query = "Select SI_ID, SI_NAME, SI_PROCESSINFO ";
              
       query += ", SI_REPORT_ENGINE_TYPE, SI_CRVERSION";
       query += " From CI_INFOOBJECTS";
       query += " Where SI_ID=" + docId;
       query += " And SI_KIND='" + BOKIND_CRYSTAL + "' And SI_INSTANCE=0 ";

       IInfoObject report = null;
       IInfoObjects objects = null;
       try {
    	   objects = iStore.query(query);
       }
       catch (SDKException e) {
    	   MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
    	   return null;
       }

       // Only the first returned object is used. An empty or failed query logs
       // ERR_INVALID_DOCUMENT_ID and yields null, so importModel then skips the import.
       if (objects != null && !objects.isEmpty()) {
    	   report = (IInfoObject) objects.get(0);
       }
       
       if (report == null) {
    	   MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(documentId);
       }
       
       return report;
   }

   private boolean importDocument(IInfoObject object) throws MIRException {
       boolean result = false;

       String documentName = object.getTitle();
       MBI_BOCRST.STS_FOUND_DOCUMENT.log(documentName);

       // Detect the version of the report
       boolean dumpProperties = false;
       
       IProperties rps = null;
       
       // Processing info carries the logon overrides; dumpProperties is a local switch that prints
       // these property trees to standard output.
       rps = object.getProcessingInfo().properties();

       if (dumpProperties) {
           listProperties(rps, "");
       }
       
       IProperties logonInfoProps = null;
       
       logonInfoProps = (IProperties) getProperty(rps, "SI_LOGON_INFO");
       
       if (logonInfoProps != null) {
           if (dumpProperties) {
               listProperties(logonInfoProps, "");
           }
           Integer numLogons = (Integer) getProperty(logonInfoProps, "SI_NUM_LOGONS");
           
           // Logon entries are numbered from 1 up to and including SI_NUM_LOGONS, so a count of 2
           // reads SI_LOGON1 and SI_LOGON2.
           for (Integer i = 1; i <= numLogons; i++) {
               IProperties logonProps = (IProperties) getProperty(logonInfoProps, "SI_LOGON" + i);
           
               String subreportName = (String) getProperty(logonProps, "SI_SUBREPORTNAME");
               Boolean useOriginalDatabase = (Boolean) getProperty(logonProps, "SI_USE_ORIGINALDS");
               // Only entries explicitly marked as not using the original data source are
               // reported. A missing flag counts as no override, and the override is only logged,
               // not applied to the import.
               if (useOriginalDatabase != null && !useOriginalDatabase) {
                   String server = (String) getProperty(logonProps, "SI_CUSTOM_SERVER");
                   String database = (String) getProperty(logonProps, "SI_CUSTOM_DB");
                   
                   if (subreportName != null && !subreportName.isEmpty()) {
                	   BLIB.DBG_DEBUG.log("The subreport '" + subreportName + "' uses overridden connection with server '" + server + "' and database '" + database + "'");
                   }
                  else {
                	   BLIB.DBG_DEBUG.log("The report uses overridden connection with server '" + server + "' and database '" + database + "'");  

                  }
               }
               
           }
       }
        
       IProperties rps2 = null;
       
       rps2 = object.properties();
       
       if (dumpProperties) {
           listProperties(rps2, "");
       }
       // The version properties are only logged, as major.minor followed by the letter, for
       // example 14.1 plus its letter.
       IProperties crversionProps = (IProperties) getProperty(rps2, "SI_CRVERSION");
       
       if (crversionProps != null) {
           Integer major = (Integer) getProperty(crversionProps, "SI_MAJOR");
           Integer minor = (Integer) getProperty(crversionProps, "SI_MINOR");
           String letter = (String) getProperty(crversionProps, "SI_LETTER");
           
           BLIB.DBG_DEBUG.log("Detected report version " + major + "." + minor + letter);
       }
       
       IProperty reportEngineTypeProperty = rps2.getProperty("SI_REPORT_ENGINE_TYPE");
       // A missing engine type property gives null, which, like the value 1, takes the report
       // application branch below.
       Integer reportEngineType = reportEngineTypeProperty != null ? (Integer) reportEngineTypeProperty.getValue() : null;
       // Report engine types other than 1 are opened through the page server report factory
       boolean useCRYSTAL = reportEngineType != null && !reportEngineType.equals(1);

       // Page server path: the report source factory, report source and IReportDocument are
       // obtained in turn. Each failure is logged and returns false before any model is built.
       if (useCRYSTAL) {
           IReportSourceFactory2 reportSourceFactory;
           
           try {
           	reportSourceFactory = (IReportSourceFactory2) enterpriseSessionRAS.getService("PSReportFactory");
           }
           catch (SDKException e) {
               MBI_BOCRST.ERR_INIT_REPORT_ENGINE.log(e.toString());
               return result;
           }

           MBI_BOCRST.STS_OPENING_DOCUMENT.log(documentName);

           IReportSource reportSource;
           
           try {
           	reportSource = (IReportSource) reportSourceFactory.createReportSource(object, Locale.getDefault());
           }
           catch (ReportSDKException e) {
               MBI_BOCRST.ERR_OPEN_DOCUMENT.log(e.toString());
               return result;
           }
           
           // Once created, get the IReportDocument object.
           IReportDocument reportDocument;
           try {
        	   reportDocument = reportSource.getReportDocument(new RequestContext(), null);
           }
           catch (ReportSDKException e) {
               MBI_BOCRST.ERR_OPEN_DOCUMENT.log(e.toString());
               return result;
           }
           MBI_BOCRST.STS_OPEN_DOC_SUCCESS.log(documentName);
           // No DataDefController is registered on this path, so field lookups by formula form
           // fall back to parsing the form itself.
           importDocument(reportDocument, documentName);
       }
       else {
           // The RAS report engine
           IReportAppFactory reportAppFactory;
           try {
           	// Initialize the report service.
               reportAppFactory = (IReportAppFactory) enterpriseSessionRAS.getService("RASReportFactory");
           }
      	   catch (SDKException e) {
      		   MBI_BOCRST.ERR_INIT_REPORT_ENGINE.log(e, e.toString());
        	   return result;
           }

           MBI_BOCRST.STS_OPENING_DOCUMENT.log(documentName);

           try {
        	   // The opened document goes into the field so logout closes it after the import.
        	   document = reportAppFactory.openDocument(object, openDocumentOptions, Locale.getDefault());
           }
           catch (SDKException e) {
        	   MBI_BOCRST.ERR_OPEN_DOCUMENT.log(e, e.toString());
               return result;
           }

           MBI_BOCRST.STS_OPEN_DOC_SUCCESS.log(documentName);
           importDocument(document);
       }        
       // True only when a document was opened and imported without an exception; every earlier
       // failure was logged and returned false.
       result = true;
       return result;
   }

   /// Property listing
   
   private String getPropertyName(IProperty property) {
       // Tries the CePropertyID table first, then PropertyIDs, and prefixes the name with its
       // table, for example "CePropertyID.<name>". An id unknown to both gives null.
       String propertyName = CePropertyID.idToName(property.getID());
       if (propertyName != null) {
           propertyName = "CePropertyID." + propertyName;
       }
       if (propertyName == null) {
           propertyName = PropertyIDs.idToName(property.getID());
           if (propertyName != null) {
               propertyName = "PropertyIDs." + propertyName;
           }
       }
       
       return propertyName;
   }

    @SuppressWarnings("unused")
	private Object getProperty(IProperties properties, Object propertyId) {
       // A missing property gives null instead of an exception, which the callers above rely on
       // when they test the result for null.
       IProperty property = properties.getProperty(propertyId);
       if (property == null) {
           return null;
       }
       
       Object value = property.getValue();
      
       return value;
   }
     
   /**
    * Prints every property and recurses into nested property sets, adding four spaces of indent
    * per nesting level.
    */
   private void listProperties(IProperties properties, String indent) {
       @SuppressWarnings("rawtypes")
	Set entries = properties.entrySet();
       
       @SuppressWarnings({ "rawtypes", "unchecked" })
	Iterator entryIter = entries.iterator();
       
       while(entryIter.hasNext()) {
           @SuppressWarnings("rawtypes")
		Map.Entry mapEntry = (Map.Entry)entryIter.next();
           IProperty value = (IProperty) mapEntry.getValue();
           
           listProperty(value, indent);
       }
   }

   private void listProperty(IProperty property, String indent) {
           Integer propertyID = property.getID();
           Object value = property.getValue();
           
           System.out.println(indent + propertyID + "=" + getPropertyName(property) + "=" + value.toString());
           
           if (value instanceof IProperties) {
               listProperties((IProperties) value, indent + "    ");
           }
       }
       
   /**
    * Page server path: builds the model, a top-level report (null parent), its tables and joins,
    * fields and layout, then parses. Subreports and filters are not read here.
    */
   private void importDocument(IReportDocument reportDocument, String documentName) throws MIRException {
    	   
       if (debug) {
           serialize((ReportDocument)reportDocument, documentName + "ReportDocument");
       }
       
       initializeModel(documentName);
       
       ISummaryInfo summaryInfo = reportDocument.getSummaryInfo();
       if (summaryInfo != null) {
           importSummaryInfo(summaryInfo);
       }
       MIRReport mirr = initializeReport(documentName, null);
       

       MBI_BOCRST.STS_IMPORTING_REPORT.log(documentName);
           
       // Database first, so columns and table aliases exist when fields and joins refer to them.
       // Fields come before layout so layout objects resolve to existing attributes, and parsing
       // comes last, once every expression has been collected.
       importDatabase(reportDocument.getDatabase(), mirr);
       importReportFields(reportDocument.getDataDefinition(), mirr);
       importReportLayout(reportDocument.getReportDefinition(), mirr);
       
       parseReportFields(mirr);
   }

   private void importDocument(ReportClientDocument reportClientDocument) throws MIRException {
       
       String documentName = "";
       try {
           // A failed display-name call leaves the empty name, which then names the model.
           documentName = reportClientDocument.displayName();        
       }
       catch (ReportSDKException e) {
       }

       if (debug) {
           serialize(reportClientDocument, documentName + "ReportClientDocument");
       }
       
       // The model must exist before the summary info writes its properties onto it.
       initializeModel(documentName);
       
       IReportDocument reportDocument = null;
       
       
       try {
           reportDocument = reportClientDocument.getReportDocument();
           
           if (debug) {
               serialize((ReportDocument)reportDocument, documentName + "ReportDocument");
           }
       }
       catch (ReportSDKException e) {}
       

       ISummaryInfo summaryInfo = null;
       
       if (reportDocument != null) {
           summaryInfo = reportDocument.getSummaryInfo();
       }
       if (summaryInfo != null) {
           importSummaryInfo(summaryInfo);
       }
       
       MBI_BOCRST.STS_IMPORTING_REPORT.log(documentName);

       MIRReport mirr = initializeReport(documentName, null);
       // The design package created by initializeReport; subreports are nested inside it.
       MIRDesignPackage mirdp = (MIRDesignPackage) mirr.getNamespace();

       // Each controller is fetched on its own and its SDK errors are swallowed, so a part the
       // document cannot supply is skipped and the rest is still imported.
       DatabaseController databaseController = null;
       try {
           databaseController = reportClientDocument.getDatabaseController();
       }
       catch (ReportSDKException e) {
       }
       if (databaseController != null) {
           IDatabase database = databaseController.getDatabase();
           importDatabase(database, mirr);
       }
       
       DataDefController dataDefController = null;
       try {
           dataDefController = reportClientDocument.getDataDefController();
       }
       catch (ReportSDKException e) {
       }
       if (dataDefController != null) {           
           // Registered before any field or layout import so importReportAttribute(String) can
           // resolve formula forms through this controller.
           report2DataDefController.put(mirr, dataDefController);
           IDataDefinition dataDefinition = dataDefController.getDataDefinition();
           importReportFields(dataDefinition, mirr);
           
           if (debug) {
               IFilter recordFilter = dataDefController.getDataDefinition().getRecordFilter();
               if (recordFilter != null) {
                   FilterItems filterItems = recordFilter.getFilterItems();
                   for (int i = 0; i < filterItems.size(); i++) {
                       String recordText = filterItems.getFilterItem(i).computeText();
                       
                       System.out.println(recordText);
                   }
               }
           }
           
           // Each of the four filter controllers adds a named filter only when it has non-empty
           // formula text.
           importFilters(dataDefController.getGroupFilterController(), mirr, "Group Filter");
           importFilters(dataDefController.getRecordFilterController(), mirr, "Record Filter");
           importFilters(dataDefController.getSavedDataFilterController(), mirr, "Saved Data Filter");
           importFilters(dataDefController.getViewTimeFilterController(), mirr, "View Time Filter");
       }       

       // Subreports are imported before the main layout so importReportObject finds them in
       // reportsByNameHashtable and can reference their pages.
       SubreportController subreportController = null;
       try {
           subreportController = reportClientDocument.getSubreportController();
       }
       catch (ReportSDKException e) {
       }
       if (subreportController != null) {
           
           IStrings subreportNames = null;
           
           try {
               subreportNames = subreportController.getSubreportNames();
           }
           catch (ReportSDKException e) {
           }
           if (subreportNames != null) {
             for (int i = 0; i < subreportNames.size(); i++) {
                 String subreportName = subreportNames.getString(i);
                 
                 ISubreportClientDocument subreportClientDocument = null;
                 
                 try {
                     subreportClientDocument = subreportController.getSubreport(subreportName);
                 }
                 catch (ReportSDKException e) {
                 }
                 if (subreportClientDocument != null) {
                     importSubReport(subreportClientDocument, subreportName, mirdp);
                 }
             }
           }
       }

       ReportDefController reportDefController = null;
       try {
           reportDefController = reportClientDocument.getReportDefController();
       }
       catch (ReportSDKException e) {
       }
       if (reportDefController != null) {
           importReportLayout(reportDefController.getReportDefinition(), mirr);
       }
       // Runs after the subreports, which have already parsed their own expressions in
       // importSubReport.
       parseReportFields(mirr);
   }

   /**
    * Replaces the model on each call, but the instance maps keep their entries. The store type and
    * native type set here are the mandatory pair, and the converter built at the end serves every
    * later importDatatype call.
    */
   private void initializeModel(String name) throws MIRException {
	   model = new MIRStoreModel();
       model.setName(name);
       
       // Store type and Native type are mandatory
       model.setNativeType(NATIVE_TYPE_CRYSTAL_REPORT);
       model.setStoreType((byte) 4);
       
       MIRMetadataOrigin origin = generateMetadataOrigin();
       origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT);
       model.addMetadataOrigin(origin);
       
       MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion("BO CRYSTAL REPORTS", 14, 0, 0);

       dataTypeConverter = new MIRDataTypeConverter(dataStoreVersion, "BO CRYSTAL REPORTS");
   }

   // Whole report
   private MIRReport initializeReport(String reportName, MIRDesignPackage parentDesignPackage) {
	   MIRDesignPackage mirDesignPackage = new MIRDesignPackage();
	  
       // A top-level report gets a package named "Report" on the model; a subreport gets a package
       // named after itself inside its parent's package.
       if (parentDesignPackage == null) {
    	   mirDesignPackage.setName("Report");
          mirDesignPackage.setNativeType("Report Folder");
          mirDesignPackage.setUserDefined(false);
    	  
          model.addDesignPackage(mirDesignPackage);
       }
       else {
          mirDesignPackage.setName(reportName);
          mirDesignPackage.setNativeType("Report Folder");
          mirDesignPackage.setUserDefined(false);

          parentDesignPackage.addNamespaceElement(mirDesignPackage);
       }

       MIRReport mirr = new MIRReport();
       mirr.setName(reportName);
       mirr.setNativeType("Crystal Report");
       mirDesignPackage.addNamespaceElement(mirr);
       
       // The empty field and column maps are registered here for every report, which the lookup
       // methods rely on.
       HashMap<String, MIRReportAttribute> fieldsHash = new HashMap<>();
       report2fieldsHastable.put(mirr, fieldsHash);

       HashMap<String, MIRFeature> columnsHash = new HashMap<>();
       report2columnsHastable.put(mirr, columnsHash);
       
       return mirr;
   }
   
   /**
    * Title, subject and keywords become model-level user-defined properties, each fetched or
    * created by name; author and comments map onto the model's own author and comment.
    */
   private void importSummaryInfo(ISummaryInfo summaryInfo) {
   	
       String title = summaryInfo.getTitle();
       MIRPropertyType mirPropertyType = MIRUdpLib.fetchPropertyType(model, (short) 218, "Title", (byte) 0, "ALL", "", "SQL_VARCHAR", true);
       MIRUdpLib.setPropertyValue(mirPropertyType, title, model);

       String subject = summaryInfo.getSubject();
       mirPropertyType = MIRUdpLib.fetchPropertyType(model, (short) 218, "Subject", (byte) 0, "ALL", "", "SQL_VARCHAR", true);
       MIRUdpLib.setPropertyValue(mirPropertyType, subject, model);
       
       String author = summaryInfo.getAuthor();
       model.setAuthor(author);  
       
       String keywords = summaryInfo.getKeywords();
       mirPropertyType = MIRUdpLib.fetchPropertyType(model, (short) 218, "Keywords", (byte) 0, "ALL", "", "SQL_VARCHAR", true);
       MIRUdpLib.setPropertyValue(mirPropertyType, keywords, model);
       
       String comments = summaryInfo.getComments();
       model.setComment(comments);
   }

   /**
    * Fields are imported in this order, and duplicates collapse because importReportAttribute
    * returns the attribute already stored under the same formula form. Group condition fields are
    * added last.
    */
   private void importReportFields(IDataDefinition dataDefinition, MIRReport mirr) {
       importReportAttributes(dataDefinition.getFormulaFields(), mirr);
       importReportAttributes(dataDefinition.getParameterFields(), mirr);
       importReportAttributes(dataDefinition.getResultFields(), mirr);
       importReportAttributes(dataDefinition.getSummaryFields(), mirr);
       
       Groups groups = dataDefinition.getGroups();
       for (int i = 0; groups != null && i < groups.size(); i++) {
           IField field = groups.getGroup(i).getConditionField();
           importReportAttribute(field, mirr);
       }
   }

   /**
    * Same steps as the main client document, minus nested subreports. The subreport is registered
    * by name before its parts are imported.
    */
   private void importSubReport(ISubreportClientDocument subreportClientDocument, String subreportName, MIRDesignPackage parentDesignPackage) throws MIRException {
       
       MBI_BOCRST.STS_IMPORTING_SUBREPORT.log(subreportName);

       MIRReport mirr = initializeReport(subreportName, parentDesignPackage);

       reportsByNameHashtable.put(subreportName, mirr);
       
       DatabaseController databaseController = null;
       try {
           databaseController = subreportClientDocument.getDatabaseController();
       }
       catch (ReportSDKException e) {
       }
       if (databaseController != null) {
           IDatabase database = databaseController.getDatabase();
           importDatabase(database, mirr);
       }
       
       DataDefController dataDefController = null;
       try {
           dataDefController = subreportClientDocument.getDataDefController();
       }
       catch (ReportSDKException e) {
       }
       if (dataDefController != null) {
           report2DataDefController.put(mirr, dataDefController);
           IDataDefinition dataDefinition = dataDefController.getDataDefinition();
           importReportFields(dataDefinition, mirr);
           importFilters(dataDefController.getGroupFilterController(), mirr, "Group Filter");
           importFilters(dataDefController.getRecordFilterController(), mirr, "Record Filter");
           importFilters(dataDefController.getSavedDataFilterController(), mirr, "Saved Data Filter");
           importFilters(dataDefController.getViewTimeFilterController(), mirr, "View Time Filter");
       }       
       
       ReportDefController reportDefController = null;
       try {
           reportDefController = subreportClientDocument.getReportDefController();
       }
       catch (ReportSDKException e) {
       }
       if (reportDefController != null) {
           importReportLayout(reportDefController.getReportDefinition(), mirr);
       }
       parseReportFields(mirr);
   }

   private void importReportLayout(IReportDefinition reportDefinition, MIRReport mirr) {
       MIRReportPage mirrp = new MIRReportPage();
       
       mirrp.setName(mirr.getName());
       mirr.addReportItem(mirrp);
       // The position is the report's item count after the page is added, so a report's first page
       // gets position 1.
       mirrp.setPosition((short) mirr.getReportItemCount());
       
       MIRReportPageBody mirPageBody = new MIRReportPageBody();
       mirrp.addChildReportItem(mirPageBody);
       mirPageBody.setName("Body");
       // The body sits at position 1, between the report header at 0 and the report footer at 2
       // placed by importReportArea.
       mirPageBody.setPosition((short) 1);
       
       // Debug snapshot
       if (debug) {
           serialize((ReportDefinition) reportDefinition, mirr.getName() + "ReportDefinition");
       }

       Areas areas = reportDefinition.getAreas();
              
       for (int areaIndex = 0; areaIndex < areas.size(); areaIndex++) {
           IArea area = areas.getArea(areaIndex);          
           importReportArea(area, mirrp, mirPageBody, mirr);
       }
   }

   private void importDatabase(IDatabase database, MIRReport mirr) {
       MIRDesignPackage mirdp = (MIRDesignPackage) mirr.getNamespace();

       // The tables and joins go into the report's own design package, which parseReportFields
       // later scans for queries and joins.
       Tables tables = database.getTables();

       // Debug snapshot of the database
       if (database instanceof Database) {
           Database db = (Database)database;
           if (debug) {
               serialize(db, mirdp.getName() + "Database");
           }
       }
       
       for (int tableIndex = 0; tableIndex < tables.size(); tableIndex++) {
           ITable table = tables.getTable(tableIndex);
           
           importTable(table, mirdp, mirr);
       }
       
       // Links are imported after all tables because importJoin finds both ends by alias in the
       // tables map. A link whose alias is missing yields no join.
       TableLinks tableLinks = database.getTableLinks();
       for (int tableLinkIndex = 0; tableLinkIndex < tableLinks.size(); tableLinkIndex++) {
           ITableLink tableLink = tableLinks.getTableLink(tableLinkIndex);
           
           importJoin(tableLink, mirdp);          
       }
   }
   
   
   // Debug dump of an SDK object to an XML file
   @SuppressWarnings("unused")
   private void serialize(IXMLSerializable serializableObject, String fileName) {
       try {
           // Debug dump into a fixed directory, named after fileName with an ".xml" suffix.
           String fullFileName = "F:\\Temp\\" + fileName + ".xml";
           
           FileOutputStream fileoutputstream = new FileOutputStream(new File(fullFileName));
       
           SaveOption saveoption = new SaveOption();
           saveoption.setSkipWritingIdenticalObject(true);
           
           XMLWriter xmlwriter = new XMLWriter(fileoutputstream, saveoption);
               
           XMLSerializationContext fContext = new XMLSerializationContext();
           xmlwriter.writeStartDocument();
           serializableObject.save(xmlwriter, fContext);
           xmlwriter.writeEndDocument();
           xmlwriter.flush();
       }
       catch (Throwable throwable) {
           // Any Throwable, including a failed file open, is printed and swallowed, so a debug
           // dump cannot stop the import.
           throwable.printStackTrace();
       }
   }
   
   /**
    * Returns the universe id only for a CRQE connection of type "Universes" (logon property
    * InfoID) or a DSL connection whose server type is "DSL" (logon property "Info Object Cuid").
    * Every other connection, or one without logon properties, gives the empty string, never null.
    */
   private String getUniverseUID(IConnectionInfo connectionInfo) {
       
       ConnectionInfoKind connectionInfoKind = connectionInfo.getKind();
       PropertyBag attributes = connectionInfo.getAttributes();
       
       String databaseType = getProperty(attributes, "QE_DatabaseType");
       String dslServerType = getProperty(attributes, "Server Type");
       
       PropertyBag logonProperties = (PropertyBag) attributes.get("QE_LogonProperties");

       String universeAssociateUniqueID = "";
       if (connectionInfoKind == ConnectionInfoKind.CRQE && databaseType.equals(DB_TYPE_UNIVERSE)) {
           if (logonProperties != null) {
               universeAssociateUniqueID = getProperty(logonProperties, "InfoID");
           }
       }
       else if (connectionInfoKind == ConnectionInfoKind.DSL && dslServerType.equals("DSL")) {
           if (logonProperties != null) {
               universeAssociateUniqueID = getProperty(logonProperties, "Info Object Cuid");
           }
       }
       return universeAssociateUniqueID;
   }

   private String getProperty(PropertyBag propertyBag, String propertyName) {
    	// Absent values become the empty string, so callers can compare and lower-case the result
    	// without null checks.
    	String result = propertyBag.getStringValue(propertyName);
    	// Do not return null
    	if (result == null) {
    		result = "";
    	}
    	return result;
    }
	   
    private MIRStoreConnection importConnection(IConnectionInfo connectionInfo) {
        MIRStoreConnection mirStoreConnection = null;

        ConnectionInfoKind connectionInfoKind = connectionInfo.getKind();
        PropertyBag attributes = connectionInfo.getAttributes();

        String connectionName = getProperty(attributes, "QE_DatabaseName");        
        String databaseType = getProperty(attributes, "QE_DatabaseType");
        String sqlServerCaption = getProperty(attributes, "QE_ServerDescription");

        String dslServerType = getProperty(attributes, "Server Type");
        String dslServerName = getProperty(attributes, "Server Name");
        // The DLL name and provider are lower-cased so the comparisons below ignore the case the
        // SDK reports.
        String databaseDLL = getProperty(attributes, "Database DLL").toLowerCase();
        String connectionProvider = "";

        String universeAssociateUniqueID;
        
        PropertyBag logonProperties = (PropertyBag) attributes.get("QE_LogonProperties");
        if (logonProperties != null) {
            connectionProvider = getProperty(logonProperties, "Provider").toLowerCase();
        }

        universeAssociateUniqueID = getUniverseUID(connectionInfo);

        // Reuse an existing connection that matches or refers to the same universe
        for (Iterator<?> i = model.getStoreConnectionIterator(); i.hasNext();) {
            // An existing connection is reused when the SDK says the connection infos match, or
            // when both carry the same non-empty universe id. Each table on the same source
            // therefore lands under one store connection.
            MIRStoreConnection connection = (MIRStoreConnection) i.next();
            IConnectionInfo esistingConnectionInfo = connectionsHashtable.get(connection);
            
            String universeID = getUniverseUID(esistingConnectionInfo);
            
            if (connectionInfo.isMatch(esistingConnectionInfo, true) ||
                (universeAssociateUniqueID != null && universeAssociateUniqueID.length() > 0 && universeAssociateUniqueID.compareTo(universeID) == 0)) {
                mirStoreConnection = connection;
                break;
            }
        }

        if (mirStoreConnection == null) {
            String universeName = null;
        
            // A universe id must resolve in the repository, or the connection is dropped and
            // importTable treats the table as store type 1 without a connection.
            if (universeAssociateUniqueID != null && universeAssociateUniqueID.length() > 0) {
                IInfoObject infoObjectFound = lookupUniverseByID(universeAssociateUniqueID);
                if (infoObjectFound == null) {
                	MBI_BOCRST.WRN_ERROR_IMPORTING_UNIVERSE.log(universeAssociateUniqueID);
                	
                	return null;
                }

                universeName = infoObjectFound.getTitle();
                
                if (universeName != null) {
                	MBI_BOCRST.STS_IMPORTING_UNIVERSE.log(universeName);
                }
                MIRStoreModel universeXmiModel = findUniverseXmiModel(universeAssociateUniqueID);
                // A "Universes" connection also needs the exported model file. A DSL universe
                // without one is still created, with no model links.
                if (universeXmiModel == null && databaseType.equals(DB_TYPE_UNIVERSE)) {
                   return null;
                }
            }          
            
            mirStoreConnection = new MIRStoreConnection();
            
            // Store type and Native type are mandatory
            if (connectionInfoKind == ConnectionInfoKind.OLAP || databaseType.equals(DB_TYPE_OLAP)) {
             	// Store type by connection: OLAP gives 1, CRQE XML gives 0, a universe with an id
             	// gives 1 plus the universe id and native type, and the remaining listed kinds
             	// give 0. A universe without an id keeps whatever store type the new connection
             	// starts with.
             	mirStoreConnection.setStoreType((byte) 1);
            }
            else if (connectionInfoKind == ConnectionInfoKind.CRQE && 
            		 (databaseType.equals(DB_TYPE_XML_V115) || databaseType.equals(DB_TYPE_XML_V120))) {
            	mirStoreConnection.setStoreType((byte) 0);
            }
            else if (connectionInfoKind == ConnectionInfoKind.CRQE && databaseType.equals(DB_TYPE_UNIVERSE)) {
                if (universeAssociateUniqueID != null && universeAssociateUniqueID.length() > 0) {
                	mirStoreConnection.setStoreType((byte) 1);
                	mirStoreConnection.setNativeId(universeAssociateUniqueID);
                	mirStoreConnection.setNativeType(NATIVE_TYPE_UNIVERSE);
                }
            }
            else if (connectionInfoKind == ConnectionInfoKind.DSL && dslServerType.equals("DSL")) {
                if (universeAssociateUniqueID != null && universeAssociateUniqueID.length() > 0) {
                    mirStoreConnection.setStoreType((byte) 1);
                    mirStoreConnection.setNativeId(universeAssociateUniqueID);
                    mirStoreConnection.setNativeType(NATIVE_TYPE_UNIVERSE);
                }
            }
            else if (connectionInfoKind == ConnectionInfoKind.CRQE ||
            	     connectionInfoKind == ConnectionInfoKind.DBFile ||
            		 connectionInfoKind == ConnectionInfoKind.metaData ||
            		 connectionInfoKind == ConnectionInfoKind.SQL ||
            		 connectionInfoKind == ConnectionInfoKind.query ||
            		 connectionInfoKind == ConnectionInfoKind.unknown) {            	
            	mirStoreConnection.setStoreType((byte) 0);
            }
            // Every connection attribute is copied as a user-defined property before the system
            // type is derived.
            importConnectionUDPs(attributes, mirStoreConnection, "");
            
            // Type of connection to the DB 
            if (databaseDLL.equals("crdb_oracle.dll")) {
                // The system type follows the database DLL. The ADO and DAO DLLs look at the
                // provider prefix, so "ibm..." maps to DB2/UDB and "msdaora..." to Oracle, and any
                // other provider maps to Microsoft SQL Server.
                mirStoreConnection.setSystemType("ORACLE");
            }
            else if (databaseDLL.equals("crdb_db2.dll")) {
                mirStoreConnection.setSystemType("DB2/UDB");   
            }
            else if (databaseDLL.equals("crdb_ado.dll") || databaseDLL.equals("crdb_adoplus.dll") || databaseDLL.equals("crdb_dao.dll")) {
                //Examples: MSDAORA, SQLOLEDB
                if (connectionProvider.startsWith("ibm")) {
                    mirStoreConnection.setSystemType("DB2/UDB");
                }
                else if (connectionProvider.startsWith("msdaora")) {
                    mirStoreConnection.setSystemType("ORACLE");
                }
                else if (connectionProvider.startsWith("sqloledb")) {
                    mirStoreConnection.setSystemType("MICROSOFT SQL SERVER");
                }
                else {
                    mirStoreConnection.setSystemType("MICROSOFT SQL SERVER");
                }
            }
            else if (databaseDLL.equals("crdb_xml.dll")) {
                mirStoreConnection.setSystemType("XML ODBC");   
            }
            else if (databaseDLL.equals("crdb_odbc.dll")) {
                mirStoreConnection.setSystemType("ODBC");   
            }
            else if (databaseDLL.equals("crdb_businessview.dll")) {
            }
                        
            // The first non-empty source names the connection: universe title, universe id,
            // database name, server description, then DSL server name.
            if (universeName != null && universeName.length() > 0) {
            	mirStoreConnection.setName(universeName);
            }
            else if (universeAssociateUniqueID != null && universeAssociateUniqueID.length() > 0) {
            	mirStoreConnection.setName(universeAssociateUniqueID);
            }
            else if (connectionName != null && connectionName.length() > 0) {
            	mirStoreConnection.setName(connectionName);
            }
            else if (sqlServerCaption != null && sqlServerCaption.length() > 0) {
            	mirStoreConnection.setName(sqlServerCaption);
            }
            else if (dslServerName != null && dslServerName.length() > 0) {
            	mirStoreConnection.setName(dslServerName);
            }
            // The server description is stored as the connection string even when the name came
            // from elsewhere.
            mirStoreConnection.setConnection(sqlServerCaption);
            
            model.addStoreConnectionUniqueName(mirStoreConnection);
            
            // The SDK connection info is kept so later tables can be matched against this
            // connection in the loop above.
            connectionsHashtable.put(mirStoreConnection, connectionInfo);
        }
        
        return mirStoreConnection;
    }

    /**
     * Flattens an attribute bag into user-defined properties. A nested bag passes its own key as
     * prefix, giving names such as "QE_LogonProperties.Provider". A deeper bag uses only its
     * immediate key, not the full path.
     */
    private void importConnectionUDPs(PropertyBag records, MIRStoreConnection mirStoreConnection, String prefix) {
        IStrings keys = records.getPropertyIDs();

        for (int arrayIndex = 0; arrayIndex < keys.size(); arrayIndex++) {
        	String key = keys.getString(arrayIndex);

        	if (key != null && key.length() > 0) {
	    		Object obj = records.get(key);           
	            
	            if (obj instanceof PropertyBag) {
	        		importConnectionUDPs((PropertyBag)obj, mirStoreConnection, key);
	        	}
	          	else {
	            	String value = records.getStringValue(key);

	            	String propertyName;
	            	if (prefix.isEmpty()) {
	            		propertyName = key;
	            	}
	            	else {
	            		propertyName = prefix + "." + key;
	            	}
            	
	            	// The property type is created even for empty values, but only non-empty
	            	// values are set on the connection.
	            	MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, mirStoreConnection.getElementType(), propertyName, (byte) 0, "Crystal", "", "SQL_VARCHAR", true);
	            	if (value != null && value.length() > 0) {
	            		MIRUdpLib.setPropertyValue(pt, value, mirStoreConnection);
	            	}
	            }
        	}
        }
    }

    /**
     * Models are cached by universe id. A file that is missing or unreadable, fails to load, or
     * holds something other than a model is only logged and is not cached, so the next call tries
     * the disk again.
     */
    private MIRStoreModel findUniverseXmiModel(String universeAssociateUniqueID) {
        MIRStoreModel universeXmiModel = null;
        
        if (universeAssociateUniqueID != null) {
        	// The universe model is searched for in the cache and loaded from disk if not there
        	universeXmiModel = universeXmiModelHashtable.get(universeAssociateUniqueID);
        	if (universeXmiModel == null) {
                File universeXmiFile = new File(bo_UniversesDirectory, universeAssociateUniqueID + ".xml");
                
                BLIB.DBG_DEBUG.log("Using cached universe xmi on disk: " + universeXmiFile.getAbsolutePath());
                
                MIRObject object = null;
                
                if (universeXmiFile.exists() && universeXmiFile.canRead()) {
                	try {
                		// Load model as xml
                		object = MIRMIXImport.load(universeXmiFile, log);
                	}
                    catch (MIRException e) {
                    }              
                }

                if (object != null && object instanceof MIRModel) {
                	universeXmiModel = (MIRStoreModel)object;
                	
                	universeXmiModelHashtable.put(universeAssociateUniqueID, universeXmiModel);
                }                
                else {
                	BLIB.DBG_DEBUG.log("Could not load model: " + universeXmiFile.getAbsolutePath());
                }
        	}      	
        }
        
        return universeXmiModel;
    }

    /**
     * Collects every universe class, in any data package, with an object named exactly objectName
     * (case-sensitive). Several classes may match, and the set keeps each class once.
     */
    private Collection<MIRDimension> findUniverseClassByObjectName(MIRStoreModel universeXmiModel, String objectName) {
        Collection<MIRDimension> mirClasses = new HashSet<>();

        Iterator<?> dataPackageIterator = universeXmiModel.getDataPackageIterator();
        while (dataPackageIterator.hasNext()) {
        	MIRDataPackage mirdp = (MIRDataPackage) dataPackageIterator.next();
        	Iterator<?> ix = mirdp.getImportedNamespaceElementIterator();
        	
        	while (ix.hasNext()) {
        		MIRNamespaceElement namespaceElement = (MIRNamespaceElement) ix.next();
        		// Only imported namespace elements of element type 87 are read, and they are cast
        		// to MIRDimension.
        		if (namespaceElement.getElementType() == 87) {
        			MIRDimension dimension = (MIRDimension) namespaceElement;

    				Iterator<?> iy = dimension.getFeatureIterator();
        			
    				while (iy.hasNext()) {
    					MIRFeature feature = (MIRFeature) iy.next();

        			 	if (feature.getName().compareTo(objectName) == 0) {
	    					mirClasses.add(dimension);
	    					break;
    					}
    				}
        		}
        	}
        }
        
        return mirClasses;
    }
    
    /**
     * Collects the classes of element type 87 whose name equals className, across all data
     * packages of the universe model.
     */
    private Collection<MIRDimension> findUniverseClass(MIRStoreModel universeXmiModel, String className) {
        Collection<MIRDimension> mirClasses = new HashSet<>();

        Iterator<?> dataPackageIterator = universeXmiModel.getDataPackageIterator();
        while (dataPackageIterator.hasNext()) {
        	MIRDataPackage mirdp = (MIRDataPackage) dataPackageIterator.next();
        	Iterator<?> ix = mirdp.getImportedNamespaceElementIterator();
        	
        	while (ix.hasNext()) {
        		MIRNamespaceElement namespaceElement = (MIRNamespaceElement) ix.next();
        		
        		if (namespaceElement.getElementType() == 87) {
        			MIRDimension dimension = (MIRDimension) namespaceElement;

        			if (dimension.getName().equals(className)) {
        				mirClasses.add(dimension);
        			}
        		}
        	}
        }
        
        return mirClasses;
    }
    
    private IInfoObject lookupUniverseByID(String universeAssociateUniqueID) {
       // Without an InfoStore, as in the unmanaged file path, no universe can be looked up.
       if (iStore == null) { 
           return null;
       }

       // Universes are looked up by CUID under either universe kind; query errors are swallowed,
       // and only the first match is returned.
       String universeAssociateUniqueIDQuery = "SELECT SI_ID, SI_NAME, SI_CUID, SI_DESCRIPTION FROM CI_APPOBJECTS WHERE (SI_KIND='" + BOKIND_UNIVERSE + "' OR SI_KIND='" + BOKIND_DSL_UNIVERSE + "')" + " AND SI_CUID='" + universeAssociateUniqueID + "'";

       IInfoObjects universes = null;

       try {
	       universes = iStore.query(universeAssociateUniqueIDQuery);
       }
       catch (SDKException e) {
       }
       
       IInfoObject resultUniverse = null;
       
       if(universes != null && !universes.isEmpty()) {
    	   resultUniverse = (IInfoObject) universes.get(0);
       }

       return resultUniverse;
   }

   /**
    * Recorded for SQL queries and procedure queries, and for universe queries that have a
    * connection.
    */
   private void setQueryToConnectionReference(MIRClassifier mirClassifier, MIRStoreConnection mirStoreConnection) {
	   queryConnectionMap.put(mirClassifier, mirStoreConnection);
   }

   public MIRStoreConnection getQueryToConnectionReference(MIRClassifier mirClassifier) {
	   return queryConnectionMap.get(mirClassifier);
   }
 
   private void importTable(ITable table, MIRDesignPackage mirdp, MIRReport mirr) {

       String tableName = table.getName();
       String tableAlias = table.getAlias();
       String tableDescription = table.getDescription();

       IConnectionInfo connectionInfo = table.getConnectionInfo();
       
       String tableQualifiedName = table.getQualifiedName();

       String tableOwnerName = "";
       
       // Owner from the qualified name: "dbo.ORDERS" gives "dbo", and "DB.dbo.ORDERS" gives "dbo"
       // because a second dot moves the owner to the middle part. A name without dots leaves the
       // owner empty.
       int indexOfDot = tableQualifiedName.indexOf('.');
       if (indexOfDot != -1) {
           tableOwnerName = tableQualifiedName.substring(0, indexOfDot);
           String partialName = tableQualifiedName.substring(indexOfDot + 1, tableQualifiedName.length());

           if (partialName.indexOf('.') != -1) {
               tableOwnerName = partialName.substring(0, partialName.indexOf('.')); 
           }
       }
       MIRStoreConnection mirStoreConnection = importConnection(connectionInfo);

       // A table whose connection could not be imported keeps store type 1 and no connection
       // package, so it falls into the universe branch below.
       short storeType = 1;
       MIRConnectionPackage mirConnectionPackage = null;   
       MIRStoreModel universeXmiModel = null;

       if (mirStoreConnection != null) {
           storeType = mirStoreConnection.getStoreType();

           mirConnectionPackage = getSchema(mirStoreConnection, "");                
       }
       
       MIRNamespaceElement mirTable = null;
       
       // Default value
       MIRClassifier physicalTable = null;

        // Relational or XML store
        if (storeType == 0) {
            // A command table becomes an SQL query dimension, named by its alias, whose classifier
            // map holds the SQL text for parseReportFields. It has no physical table.
            if (table instanceof ICommandTable) {                    
                String commandText = ((ICommandTable)table).getCommandText();   
                
                mirTable = new MIRDimension();
                
                mirTable.setName(tableAlias);
                mirTable.setDescription(tableDescription);
                mirTable.setNativeType(NATIVE_TYPE_SQL_QUERY);
                tables.put(tableAlias, (MIRClassifier) mirTable);

                mirdp.addNamespaceElement(mirTable);
                
                setQueryToConnectionReference((MIRClassifier) mirTable, mirStoreConnection);
                
                MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)mirTable, true);
                classifierMap.setOperation(commandText);
                
            }
            else if (table instanceof IProcedure) {
                // Procedures on an "XML ODBC" connection become XML queries sourced from a table
                // named after the procedure. Other procedures become procedure queries sourced
                // from a stored procedure's result data set.
                if (mirStoreConnection.getSystemType().equals("XML ODBC")) {
                    Fields fields = ((IProcedure)table).getParameters();
                    for (int fi = 0; fi < fields.size(); fi++) {
                    }

                    mirTable = new MIRDimension();
                    
                    mirTable.setName(tableAlias);
                    mirTable.setDescription(tableDescription);
                    mirTable.setNativeType(NATIVE_TYPE_XML_QUERY);
                    tables.put(tableAlias, (MIRClassifier) mirTable);

                    mirdp.addNamespaceElement(mirTable);
                    
                    physicalTable = createTable(mirStoreConnection, "", tableName);
                    
                    MIRClassifierMap dest = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)mirTable, true);
                    MIRBridgeLib.addSourceClassifier(dest, physicalTable);
                }
                else {
                    Fields fields = ((IProcedure)table).getParameters();
                    for (int fi = 0; fi < fields.size(); fi++) {
                    }
                    
                    mirTable = new MIRDimension();
                    mirTable.setName(tableAlias);
                    mirTable.setDescription(tableDescription);
                    mirTable.setNativeType(NATIVE_TYPE_PROCEDURE_QUERY);
                    tables.put(tableAlias, (MIRClassifier) mirTable);

                    mirdp.addNamespaceElement(mirTable);
                    
                    setQueryToConnectionReference((MIRClassifier) mirTable, mirStoreConnection);
                    
                    physicalTable = createProcedure(mirStoreConnection, "", tableName);
                    
                    MIRClassifierMap dest = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)mirTable, true);
                    MIRBridgeLib.addSourceClassifier(dest, physicalTable);
                }
            }
            else {
                // A plain table becomes an alias classifier named by its alias and sourced from
                // the physical table in the owner schema, for example schema "dbo".
                String tsn = table.getName();
                
                mirTable = new MIRAliasClassifier();
                
                mirTable.setName(tableAlias);
                
                mirTable.setDescription(tableDescription);
                mirTable.setNativeType(NATIVE_TYPE_ALIAS_TABLE);
                
                tables.put(tableAlias, (MIRClassifier) mirTable);

                mirdp.addNamespaceElement(mirTable);
                
                MIRClassifierMap dest = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)mirTable, true);

                physicalTable = createTable(mirStoreConnection, tableOwnerName , tsn);
                MIRBridgeLib.addSourceClassifier(dest, physicalTable);
            }
        }
        // Universe or OLAP store
        else if (storeType == 1) {
          // A command on a universe or OLAP connection becomes a universe query. The universe
          // model is loaded only when the connection carries a native id, and a missing model or
          // connection is logged with the alias and report name.
          if (table instanceof ICommandTable) {
              String commandText = ((ICommandTable)table).getCommandText();   
              {
	              mirTable = new MIRDimension();
	              mirTable.setName(tableAlias);
	              mirTable.setDescription(tableDescription);
	              mirTable.setNativeType(NATIVE_TYPE_UNIVERSE_QUERY);
	              tables.put(tableAlias, (MIRClassifier) mirTable);
	              
	              mirdp.addNamespaceElement(mirTable);
	              
	              if (mirStoreConnection != null) {
		              setQueryToConnectionReference((MIRClassifier) mirTable, mirStoreConnection);
		              if (mirStoreConnection.getNativeId().length() > 0) {
		            	  universeXmiModel = findUniverseXmiModel(mirStoreConnection.getNativeId());
		            	  
		            	  if (universeXmiModel == null) {
		            		  MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(mirStoreConnection.getNativeId(), tableAlias, mirr.getName());
		            	  }
		              }
	              }
	              else {
	            	  MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(getUniverseUID(connectionInfo), tableAlias, mirr.getName());
	              }

	              MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier)mirTable, true);
	              
	              classifierMap.setOperation(commandText);
              }
          }
          else {
              // Other universe or OLAP tables become OLAP dimensions inside the connection's
              // default package, not the report package, so parseReportFields does not scan them.
              if (mirConnectionPackage != null) {
                      
                  mirTable = new MIRDimension();
                  mirTable.setName(tableAlias);
                  mirTable.setDescription(tableDescription);
                  mirTable.setNativeType(NATIVE_TYPE_OLAP_DIMENSION);
                  tables.put(tableAlias, (MIRClassifier) mirTable);
                  mirConnectionPackage.addNamespaceElement(mirTable);
              }
          }
        }
        
        // The report-side classifier goes in as the second argument and the physical table, if
        // any, as the third; importColumns returns at once when the second is null.
        importColumns(table, (MIRClassifier)mirTable, physicalTable, mirr, mirConnectionPackage, universeXmiModel);
    }
    
    /**
     * Finds a store connection by exact name, or creates and adds one under that name.
     */
    private MIRStoreConnection getDatabaseCatalog(String name) {
    	MIRStoreConnection dbc = null;

    	for (MIRStoreConnection dbcx: model.getStoreConnections()) {
            if (dbcx.getName().equals(name)) {
                dbc = dbcx;
                break;
            }
        }
        
        if (dbc == null) {
            dbc = new MIRStoreConnection();
            dbc.setName(name);
            model.addStoreConnection(dbc);
        }
        return dbc;
    }

    /**
     * Creates a table in the named catalog, or in the "UNKNOWN" catalog when no name is given.
     */
    public MIRClass createTable(String catalogName, String schemaName, String className) {
        MIRClass mirClass;

        MIRStoreConnection mirStoreConnection;
        
        // An empty catalog name uses a connection named "UNKNOWN".
        if (catalogName.isEmpty() == false) {
            mirStoreConnection = getDatabaseCatalog(catalogName);
        }
        else {
            mirStoreConnection = getDatabaseCatalog("UNKNOWN");
        }
        
        mirClass = createTable(mirStoreConnection, schemaName, className);

        return mirClass;
    }
    
    public MIRClass createTable(MIRStoreConnection mirStoreConnection, String schemaName, String className) {
        MIRClass mirClass = null;
        
        // The schema package is found or created, and an element of that name is reused only when
        // it has element type 13. Otherwise a new class is added through
        // addNamespaceElementUniqueName.
        MIRConnectionPackage connectionPackage = getSchema(mirStoreConnection, schemaName);
        
        MIRNamespaceElement mirNamespace = connectionPackage.getNamespaceElement(className);
        
        if (mirNamespace != null) {
            if (mirNamespace.getElementType() == 13) {
                mirClass = (MIRClass)mirNamespace;
            }
        }
        if (mirClass == null) {
            mirClass = new MIRClass();
            mirClass.setName(className);
            
            mirClass.setCppPersistent(true);
            mirClass.setCppClassType((byte) 0);
            mirClass.setNativeType(NATIVE_TYPE_TABLE);
            
            connectionPackage.addNamespaceElementUniqueName(mirClass);
        }       
        return mirClass;
    }
    
    public MIRDataSet createProcedure(MIRStoreConnection mirStoreConnection, String schemaName, String storedProcedureName) {
        MIRDataSet mirDataSet;
        MIRStoredProcedure mirStoredProcedure;
        
        MIRConnectionPackage connectionPackage = getSchema(mirStoreConnection, schemaName);
        
        MIRNamespaceElement mirNamespace = connectionPackage.getNamespaceElement(storedProcedureName);
        
        // An existing element of element type 67 is reused as a stored procedure and its result
        // data set returned. Otherwise a new procedure and a result data set with the same name
        // are added.
        if (mirNamespace != null && mirNamespace.getElementType() == 67) {
            mirStoredProcedure = (MIRStoredProcedure)mirNamespace;
            mirDataSet = mirStoredProcedure.getResultDataSet();
        }
        else {
            mirStoredProcedure = new MIRStoredProcedure();
            mirStoredProcedure.setName(storedProcedureName);
            
            connectionPackage.addNamespaceElementUniqueName(mirStoredProcedure);
            
            mirDataSet = new MIRDataSet();
            mirDataSet.setName(storedProcedureName);

            mirStoredProcedure.addResultDataSet(mirDataSet);
        }
        return mirDataSet;
    }
            
    /**
     * Finds the column by name or adds an optional one typed with the "undefined" base type.
     */
    public MIRAttribute createColumn(MIRClass mirClass, String columnName) {
        
        MIRAttribute mirColumn = (MIRAttribute) mirClass.getFeature(columnName);
        if (mirColumn == null) {
            mirColumn = new MIRAttribute();
            mirColumn.setName(columnName);
            // Positions are 0-based here: a class that already has 3 features gives the new column
            // position 3.
            mirColumn.setPosition((short) mirClass.getFeatureCount());
            mirColumn.setOptional(true);
            mirColumn.addType(getBaseType("undefined"));
            mirClass.addFeature(mirColumn);
        }
        return mirColumn;
    }

    /**
     * For each SDK data field, adds a feature to the classifier passed as pyhsicalTable, the
     * report-side query or alias table importTable built. It adds a same-named column to the third
     * argument when given, and links the feature to the universe objects it depends on.
     */
    private void importColumns(ITable table, MIRClassifier pyhsicalTable, MIRClassifier virtualTable, MIRReport mirr, MIRConnectionPackage connectionPackage, MIRStoreModel universeXmiModel) {
        MIRClassifierMap cm = null;
        
        if (pyhsicalTable == null) {
            return;
        }
        // The report-side classifier's map, created by importTable for queries and alias tables,
        // collects one feature map per column below.
        if (pyhsicalTable.getDestinationOfClassifierMap() != null) {
            cm = pyhsicalTable.getDestinationOfClassifierMap();
        }

        HashMap<String, MIRFeature> columnsHashtable = report2columnsHastable.get(mirr);

        Fields fields = table.getDataFields();
        
        for (int fi = 0; fi < fields.size(); fi++) {

            IDBField field = (IDBField) fields.getField(fi);
        
            String description = field.getDescription();
            String formulaForm = field.getFormulaForm();

            int fieldLength = field.getLength();
            
            String fieldName = field.getName();
            FieldValueType fieldType = field.getType();            
            String uniqueId = field.getUniqueID();
            
            MIRFeature mirFeature = null;
            
            // Feature class by element type of the receiving classifier: 13, 87, 106 and 101 map
            // to MIRAttribute, MIRDimensionAttribute, MIRDataAttribute and MIRAliasFeature.
            if (pyhsicalTable.getElementType() == 13) {
                mirFeature = new MIRAttribute();
            }
            else if (pyhsicalTable.getElementType() == 87) {
                mirFeature = new MIRDimensionAttribute();
            }
            else if (pyhsicalTable.getElementType() == 106) {
                mirFeature = new MIRDataAttribute();
            }
            else if (pyhsicalTable.getElementType() == 101) {
                mirFeature = new MIRAliasFeature();
            }
            assert mirFeature != null;

            mirFeature.setName(fieldName);

            mirFeature.setPhysicalName(fieldName);
            
            // The formula form is remembered per feature so importJoin can write each join
            // condition in formula-form text.
            formulaHashtable.put(mirFeature, formulaForm);
            // 0-based: the feature's position is the feature count before it is added.
            mirFeature.setPosition((short) pyhsicalTable.getFeatureCount());
            pyhsicalTable.addFeature(mirFeature);
            
            mirFeature.setDescription(description);

            if (mirFeature instanceof MIRStructuralFeature) {
                MIRStructuralFeature fm = (MIRStructuralFeature)mirFeature;
                fm.setOptional(true);
            }

            MIRType mirType = importDatatype(fieldType, fieldLength);
            mirFeature.addType(mirType);

            // mirLogicalFeature is the matching column of the physical table or procedure result
            MIRFeature mirLogicalFeature = null;
            
            // Registered under the formula form for this report; a later field with the same form
            // replaces the entry.
            columnsHashtable.put(formulaForm, mirFeature);
            
            if (virtualTable != null) {
                // Reuses a same-named column on the third argument, or creates one there: an
                // attribute for a class or a data attribute for a data set.
                mirLogicalFeature = (MIRFeature) virtualTable.getFeature(fieldName);
                if (mirLogicalFeature == null) {
                    if (virtualTable instanceof MIRClass) {
                        mirLogicalFeature = new MIRAttribute();
                    }
                    else if (virtualTable instanceof MIRDataSet) {
                        mirLogicalFeature = new MIRDataAttribute();
                    }
                    mirLogicalFeature.setName(fieldName);
                    mirLogicalFeature.setPosition((short) virtualTable.getFeatureCount());
                    if (mirLogicalFeature instanceof MIRStructuralFeature) {
                        MIRStructuralFeature fm = (MIRStructuralFeature)mirLogicalFeature;
                        fm.setOptional(true);
                    }
                    
                    mirLogicalFeature.addType(mirType);
                    virtualTable.addFeature(mirLogicalFeature);
             }
          }
          
          // The feature map sets the report-side feature as destination and the matching column as
          // source; its position is the count after adding, so the first is 1.
          if (cm != null && mirLogicalFeature != null) {
              MIRFeatureMap fb = new MIRFeatureMap();
              cm.addFeatureMap(fb);
              fb.setPosition((short) cm.getFeatureMapCount());
              
              fb.addDestinationFeature(mirFeature);
              MIRBridgeLib.addSourceFeature(fb, mirLogicalFeature);
          }
          
          // Link the column to the universe objects it depends on
          if (universeXmiModel != null) {
        	  
        	  Collection<MIRDimension> facets;
        	  String mirFeatureName;
        	  
        	  // Field names are either "object" or "class\object"
              int separator = fieldName.indexOf("\\");
        	  // Example: "Customer\City" searches class "Customer" for object "City", while "City"
        	  // alone searches every class holding an object named "City".
        	  if (separator == -1) {
        		  mirFeatureName = fieldName;
        		          		  
                  facets = this.findUniverseClassByObjectName(universeXmiModel, fieldName);
                  
	          }
	          else {
	              String universeClassName = fieldName.substring(0, separator);
	              
	              mirFeatureName = fieldName.substring(separator + 1);
	              
	              facets = this.findUniverseClass(universeXmiModel, universeClassName);
	          }

        	  if (debug) {
                  System.out.println("Field " + formulaForm + " depends on ");   
                  for (MIRDimension mirc: facets) {
                	  System.out.println(connectionPackage.getName() + "->" + mirc.getName() + "->" + mirFeatureName);
                  }        	  
        	  }
            

        	  assert cm != null;
        	  // universeXmiModel is only non-null for universe queries, whose classifier map
        	  // importTable has just created, so cm exists here. The feature map is added even
        	  // when no class matches, leaving it with a destination only.
        	  MIRFeatureMap fm = new MIRFeatureMap();
        	  cm.addFeatureMap(fm);
        	  fm.setPosition((short) cm.getFeatureMapCount());

        	  fm.addDestinationFeature(mirFeature);

        	  for (MIRDimension facet: facets) {
        		  // For each matching class a proxy feature is found or made, and both its class
        		  // and the feature become sources of this column's mapping; classes whose object
        		  // cannot be proxied are skipped.
        		  MIRFeature sourceFeature = createProxyFeature(connectionPackage, facet, mirFeatureName, mirType);
 
        		  if (sourceFeature != null) {
        			  // Keep feature's unique id for optional subsequent analysis
        			  sourceFeature.setNativeId(uniqueId);

        			  MIRBridgeLib.addSourceClassifier(cm, sourceFeature.getClassifier());
        			  MIRBridgeLib.addSourceFeature(fm, sourceFeature);       			  
        		  }
        	  }        	  
          }
      }
  }
  
  // Creates, or reuses, the proxy universe class and object a report column depends on
  private MIRFeature createProxyFeature(MIRConnectionPackage connectionPackage, MIRDimension theClass, String featureName, MIRType mirType) {
       MIRFeature mirFeature = null;
       
       // Proxies live under a "Universes" design package on the model. Inside it, one package per
       // universe is named after the connection, holding one class per universe class.
       MIRDesignPackage universes = model.getDesignPackage("Universes");
	   if (universes == null) {
	       universes = new MIRDesignPackage();
	       universes.setName("Universes");
	       universes.setUserDefined(false);
	       universes.addStoreModel(model);
	   }
	   
       MIRDesignPackage universe = (MIRDesignPackage) universes.getNamespaceElement(connectionPackage.getStoreConnection().getName());	  
	   if (universe == null) {
		   universe = new MIRDesignPackage();
	       universe.setName(connectionPackage.getStoreConnection().getName());
	       universe.setUserDefined(false);
	       universe.setNativeType("Universe");
	       universe.addNamespace(universes);
	   }
	   
	   MIRDimension mirClass = (MIRDimension) universe.getNamespaceElement(theClass.getName());	  
	   if (mirClass == null) {
		   mirClass = new MIRDimension();
           mirClass.setName(theClass.getName());
           mirClass.setNativeType("Class");
           mirClass.addNamespace(universe);
           // The connection's default package imports the proxy class, tying the universe query's
           // connection to the classes it reads.
           mirClass.addImportedByPackage(connectionPackage);
       }
	   
	   // An existing proxy feature is returned as is. Otherwise the source object's element type
	   // decides: 97 gives a measure, and marks the proxy class with type 0, while 88 gives a
	   // dimension attribute. Any other type, or a missing object, returns null.
	   mirFeature = mirClass.getFeature(featureName);
	   if (mirFeature == null) {
		   MIRFeature sourceFeature = theClass.getFeature(featureName);
		   if (sourceFeature == null) {
			   return null;
		   }

           if (sourceFeature.getElementType() == 97) {
        	   mirFeature = new MIRMeasure();
           	   mirClass.setType((byte) 0);
           }
           else if (sourceFeature.getElementType() == 88) {
           	   mirFeature = new MIRDimensionAttribute();
            }
           	   
           if (mirFeature == null) {
               return null;
           }
           
           mirFeature.setName(featureName);
           mirFeature.setNativeType(sourceFeature.getNativeType());
           mirFeature.addClassifier(mirClass);
           
           mirFeature.addType(mirType);
        }
       return mirFeature;
   }
       
   private MIRType importDatatype(FieldValueType fieldType, int fieldLength) {
        // The field type's int value goes to the converter as a decimal string, together with the
        // field length.
        String dataTypeNumber = Integer.toString(fieldType.value());

        MIRDerivedType mirDerivedType = dataTypeConverter.getImportType(dataTypeNumber, fieldLength, 0, "");
        mirDerivedType.setUserDefined(false);
        // Each call adds a new derived type to the model, whose types importModel factorizes once
        // the import ends.
        model.addType(mirDerivedType);
        
        MIRBaseType mirBaseType = getBaseType(MIRBaseTypeList.getLogicalName(mirDerivedType.getDataType()));

        mirDerivedType.addDerivedFromConcreteType(mirBaseType);    
        // The converter's native logical type becomes the native data type, and the logical one is
        // then cleared.
        mirDerivedType.setNativeDataType(mirDerivedType.getNativeLogicalDataType());
        mirDerivedType.setNativeLogicalDataType("");
        
        return mirDerivedType;
    }

   /**
    * One base type per logical name, created and added to the model on first use, so repeated
    * names share one object.
    */
   private MIRBaseType getBaseType(String dataBaseTypeName) {
       MIRBaseType mirBaseType = baseTypes.get(dataBaseTypeName);
     
       if (mirBaseType == null) {
           mirBaseType = new MIRBaseType();
           mirBaseType.setName(dataBaseTypeName);
           mirBaseType.setDataType(MIRBaseTypeList.getDataTypeName(dataBaseTypeName));
           mirBaseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(dataBaseTypeName));
           
           model.addType(mirBaseType);
           
           baseTypes.put(dataBaseTypeName, mirBaseType);
       }
       return mirBaseType;
   }

   private void importJoin(ITableLink tableLink, MIRDesignPackage mirdp) {

       TableJoinType joinType = tableLink.getJoinType();
       // Join conditions
       IStrings sourceFields = tableLink.getSourceFieldNames();
       IStrings destinationFields = tableLink.getTargetFieldNames();
       
       String sourceTableAlias = tableLink.getSourceTableAlias();
       String destinationTableAlias = tableLink.getTargetTableAlias();
       
       // Both ends are looked up by alias in the tables map shared by all reports of this
       // document; if either is unknown, no join is created.
       MIRClassifier sourceClassifier = tables.get(sourceTableAlias);
       MIRClassifier destinationClassifier = tables.get(destinationTableAlias);

       if (sourceClassifier != null && destinationClassifier != null) {
          String joinToString = "";
          
           String sourceClassMultiplicity;
           String destinationClassMultiplicity;
           String compareOperator;

           // Join kinds: 0 inner, 1 full outer, 2 left outer, 3 right outer
           int joinKind;
           // Comparison joins stay inner with 1..* on both sides and keep their operator. Left
           // outer makes the source side 0..*, right outer the destination side, full outer both;
           // any unlisted type is treated as an equal join.
           if (joinType == TableJoinType.advance) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "=";
           }
           else if (joinType == TableJoinType.equalJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "=";
           }
           else if (joinType == TableJoinType.greaterOrEqualJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = ">=";
           }
           else if (joinType == TableJoinType.greaterThanJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = ">";
           }
           else if (joinType == TableJoinType.leftOuterJoin) {
               joinKind = 2;
               sourceClassMultiplicity = "0..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "=";
           }
           else if (joinType == TableJoinType.lessOrEqualJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "<=";
           }
           else if (joinType == TableJoinType.lessThanJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "<";
           }
           else if (joinType == TableJoinType.notEqualJoin) {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "<>";
           }
           else if (joinType == TableJoinType.outerJoin) {
               joinKind = 1;
               sourceClassMultiplicity = "0..*";
               destinationClassMultiplicity = "0..*";
               compareOperator = "=";
           }
           else if (joinType == TableJoinType.rightOuterJoin) {
               joinKind = 3;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "0..*";
               compareOperator = "=";
           }
           else {
               joinKind = 0;
               sourceClassMultiplicity = "1..*";
               destinationClassMultiplicity = "1..*";
               compareOperator = "=";
           }

           MIRJoin mirJoin = new MIRJoin();
                   
           // Named after both aliases, for example "ORDERS-ITEMS", and placed in the report's
           // design package, where parseReportFields finds it.
           mirJoin.setName(sourceTableAlias + "-" + destinationTableAlias);
           mirJoin.setType((byte)joinKind);
           mirJoin.setUserDefined(true);
           mirJoin.addNamespace(mirdp);
           
           MIRJoinRole sourceJoinRole = new MIRJoinRole();
           sourceJoinRole.setLeft(true);
           sourceJoinRole.setMultiplicity(sourceClassMultiplicity);
           sourceJoinRole.addJoin(mirJoin);
           sourceJoinRole.addClassifier(sourceClassifier);
           
           MIRJoinRole destinationJoinRole = new MIRJoinRole();
           destinationJoinRole.setLeft(false);
           destinationJoinRole.setMultiplicity(destinationClassMultiplicity);
           destinationJoinRole.addJoin(mirJoin);
           destinationJoinRole.addClassifier(destinationClassifier);

           MIRCondition condition = new MIRCondition();
           condition.setName(mirJoin.getName());
           condition.addClassifier(mirJoin);
           
           // The join's classifier map lists both tables as sources, and the condition's feature
           // map lists each paired column.
           MIRClassifierMap cm = MIRBridgeLib.getDestinationOfClassifierMap(mirJoin, true);
           MIRBridgeLib.addSourceClassifier(cm, sourceClassifier);
           MIRBridgeLib.addSourceClassifier(cm, destinationClassifier);

           MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);

           // Fields are paired by index up to the shorter list, and pairs whose column is missing
           // on either table are skipped.
           for (int fieldIndex = 0; fieldIndex < sourceFields.size() && fieldIndex < destinationFields.size(); fieldIndex++) {
               
               String sourceField = sourceFields.getString(fieldIndex);
               String destinationField = destinationFields.getString(fieldIndex);
               
               MIRFeature sourceFeature = sourceClassifier.getFeature(sourceField);
               MIRFeature destinationFeature = destinationClassifier.getFeature(destinationField);
               if (sourceFeature == null || destinationFeature == null) {
                   continue;
               }
               
               if (joinToString.length() > 0) {
                   joinToString += " AND ";
               }
               
               // Builds text such as "A=B AND C=D" from the stored formula forms, which the
               // Crystal parser reads in parseReportFields.
               joinToString += formulaHashtable.get(sourceFeature) + compareOperator + formulaHashtable.get(destinationFeature);       

               MIRBridgeLib.addSourceFeature(fm, sourceFeature);
               MIRBridgeLib.addSourceFeature(fm, destinationFeature);
            }
            
            fm.setOperation(joinToString);
       }
   }

   /**
    * Maps an area to a report item. Report header and footer become page header and footer under
    * the page at positions 0 and 2, around the body at 1. Other kinds become rectangles under the
    * body, placed by the body's child count before adding, so the first area gets 0.
    */
   private void importReportArea(IArea area, MIRReportPage mirPage, MIRReportPageBody mirrpb, MIRReport mirr) {
       AreaSectionKind areaKind = area.getKind();

       String areaName = area.getName();
       
       MIRReportItem mirReportItem = null;
       MIRReportItem mirParentReportItem = null;
       
       int mirReportItemIndex = 0;
       
       if (areaKind == AreaSectionKind.detail) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("detail");

           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.groupFooter) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("groupFooter");
           
           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.groupHeader) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("groupHeader");

           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.invalid) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("invalid");

           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.pageFooter) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("pageFooter");

           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.pageHeader) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("pageHeader");

           mirReportItemIndex = mirrpb.getChildReportItemCount();
           mirParentReportItem = mirrpb;
       }
       else if (areaKind == AreaSectionKind.reportFooter) {
           mirReportItem = new MIRReportPageFooter();
           mirReportItem.setNativeType("reportFooter");
           mirReportItemIndex = 2;
           mirParentReportItem = mirPage;
       }
       else if (areaKind == AreaSectionKind.reportHeader) {
           mirReportItem = new MIRReportPageHeader();
           mirReportItem.setNativeType("reportHeader");
           mirReportItemIndex = 0;
           mirParentReportItem = mirPage;
       }
       else if (areaKind == AreaSectionKind.wholeReport) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("wholeReport");
           // A whole-report area is always placed at position 0 of the body.
           mirReportItemIndex = 0;
           mirParentReportItem = mirrpb;
       }
       
        assert mirReportItem != null;
        assert mirParentReportItem != null;

       mirReportItem.setName(areaName);
       mirParentReportItem.addChildReportItem(mirReportItem);
       mirReportItem.setPosition((short) mirReportItemIndex);
       
       // Sections are imported in SDK order below their area's item.
       Sections sections = area.getSections();
       for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
           ISection section = sections.getSection(sectionIndex);
           
           importSection(section, mirReportItem, mirr);
       }
   }

   /**
    * Each section becomes a rectangle carrying the section kind as native type. Its position is
    * the parent's child count after it is linked, so the first section gets 1.
    */
   private void importSection(ISection applicationSection, MIRReportItem mirParentReportItem, MIRReport mirr) {
       MIRReportItem mirReportItem = null;

       String sectionName = applicationSection.getName();
       AreaSectionKind kind = applicationSection.getKind();
       
       if (kind == AreaSectionKind.detail) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("detail");
       }
       else if (kind == AreaSectionKind.groupFooter) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("groupFooter");
           
       }
       else if (kind == AreaSectionKind.groupHeader) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("groupHeader");           
       }
       else if (kind == AreaSectionKind.invalid) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("invalid");           
       }
       else if (kind == AreaSectionKind.pageFooter) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("pageFooter");
           
       }
       else if (kind == AreaSectionKind.pageHeader) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("pageHeader");           
       }
       else if (kind == AreaSectionKind.reportFooter) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("reportFooter");
           
       }
       else if (kind == AreaSectionKind.reportHeader) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("reportHeader");           
       }
       else if (kind == AreaSectionKind.wholeReport) {
           mirReportItem = new MIRReportRectangle();
           mirReportItem.setNativeType("wholeReport");           
       }
       
       assert mirReportItem != null;

       mirReportItem.setName(sectionName);
       mirReportItem.addParentReportItem(mirParentReportItem);
       mirReportItem.setPosition((short) mirParentReportItem.getChildReportItemCount());
       
       ReportObjects reportObjects = applicationSection.getReportObjects();
       for (int reportItemIndex = 0; reportItemIndex < reportObjects.size(); reportItemIndex++) {
           IReportObject reportObject = reportObjects.getReportObject(reportItemIndex);
           
           importReportObject(reportObject, mirReportItem, mirr);
       }
   }

    /**
     * A field item keeps the first attribute it is linked to; later calls leave it unchanged.
     */
    private void connectReportField(MIRReportField mirReportField, MIRReportAttribute mirReportAttribute) {
        if (mirReportAttribute != null) {
            // Only connect a field that has no feature yet
            if (mirReportField.getFeature() == null) {
            	mirReportField.addFeature(mirReportAttribute);
            }
        }
    }

    /// 
    /// OBJECTS
    ///
   
    private String getReportObjectToolTip(IObjectFormat objectFormat) {
        // Joins the static tooltip text and the tooltip condition formula into one string, for
        // example "Total" and "{x}" give "Total{x}".
        String textOnTooltip = objectFormat.getToolTipText();

        ObjectFormatConditionFormulas objectFormatConditionFormulas = objectFormat.getConditionFormulas();
        if (objectFormatConditionFormulas != null) {
            IConditionFormula conditionFormula = objectFormatConditionFormulas.getFormula(ObjectFormatConditionFormulaType.toolTipText);
            if (conditionFormula != null) {
                String conditionText = conditionFormula.getText();
                if (conditionText != null) {
                    textOnTooltip = textOnTooltip + conditionText;
                }
            }
        }
        return textOnTooltip;
    }

    /**
     * Joins the static hyperlink text and the hyperlink condition formula the same way; the result
     * becomes the item comment.
     */
    private String getReportObjectHyperlink(IObjectFormat objectFormat) {
        String fieldOperation = objectFormat.getHyperlinkText();

        ObjectFormatConditionFormulas objectFormatConditionFormulas = objectFormat.getConditionFormulas();
        if (objectFormatConditionFormulas != null) {
            IConditionFormula conditionFormula = objectFormatConditionFormulas.getFormula(ObjectFormatConditionFormulaType.hyperlink);
            if (conditionFormula != null) {
                String conditionText = conditionFormula.getText();
                if (conditionText != null) {
                    fieldOperation = fieldOperation + conditionText;
                }
            }
        }
        return fieldOperation;
    }

    /**
     * Builds one report item per supported object kind, linking fields to report attributes.
     * Invalid and line objects produce no item. Every item made is named, attached under its
     * parent and given its tooltip and hyperlink text.
     */
    private void importReportObject(IReportObject reportObject, MIRReportItem mirParentReportItem, MIRReport mirr) {

        MIRReportItem mirReportItem = null;
        String name = reportObject.getName();
        
        ReportObjectKind reportObjectKind = reportObject.getKind();

        if (reportObjectKind == ReportObjectKind.blobField) {

            IBlobFieldObject blobFieldObject = (IBlobFieldObject) reportObject;

            mirReportItem = new MIRReportField();
            mirReportItem.setNativeType("blob field");
            
            String dataSourceName = blobFieldObject.getDataSourceName();
            // A blob field resolves its data source name through the attribute lookup chain,
            // importing the attribute if needed.
            MIRReportAttribute mirAttribute = importReportAttribute(dataSourceName, mirr);
            
            connectReportField((MIRReportField)mirReportItem, mirAttribute);

        }
        else if (reportObjectKind == ReportObjectKind.box) {
            
            mirReportItem = new MIRReportRectangle();
            mirReportItem.setNativeType("box");

        }
        else if (reportObjectKind == ReportObjectKind.chart) {

            IChartObject chartObject = (IChartObject) reportObject;

            mirReportItem = new MIRReportChart();
            mirReportItem.setNativeType("chart");
            
            // Condition and data fields each become an axis, with roles 1 and 2, created only when
            // the list is non-empty. The fields under each axis are named after their attributes.
            IChartDefinition chartDefinition = chartObject.getChartDefinition();
            Fields fields = chartDefinition.getConditionFields();
            if (fields != null && fields.size() > 0) {
                MIRReportAxis mirReportAxis = new MIRReportAxis();
                mirReportAxis.setName("Conditions");
                mirReportAxis.setRole((byte)1);
                mirReportItem.addChildReportItem(mirReportAxis);
                mirReportAxis.setPosition((short) mirReportItem.getChildReportItemCount());
                
                for (int i = 0; i < fields.size(); i++) {
                    IField groupField = fields.getField(i);
                    
                    MIRReportField mirReportField = new MIRReportField();
                    mirReportAxis.addChildReportItem(mirReportField);
                    mirReportField.setPosition((short) mirReportAxis.getChildReportItemCount());

                    MIRReportAttribute mirAttribute = importReportAttribute(groupField, mirr);
                    connectReportField(mirReportField, mirAttribute);
                    
                    if (mirAttribute != null) {
                        mirReportField.setName(mirAttribute.getName());
                    }
                }
            }
            fields = chartDefinition.getDataFields();
            if (fields != null && fields.size() > 0) {
                MIRReportAxis mirReportAxis = new MIRReportAxis();
                mirReportAxis.setName("Data");
                mirReportAxis.setRole((byte)2);
                mirReportItem.addChildReportItem(mirReportAxis);
                mirReportAxis.setPosition((short) mirReportItem.getChildReportItemCount());
                
                for (int i = 0; i < fields.size(); i++) {
                    IField groupField = fields.getField(i);
                    
                    MIRReportField mirReportField = new MIRReportField();
                    mirReportAxis.addChildReportItem(mirReportField);
                    mirReportField.setPosition((short) mirReportAxis.getChildReportItemCount());

                    MIRReportAttribute mirAttribute = importReportAttribute(groupField, mirr);
                    connectReportField(mirReportField, mirAttribute);
                    
                    if (mirAttribute != null) {
                        mirReportField.setName(mirAttribute.getName());
                    }
                }
            }
        }
        else if (reportObjectKind == ReportObjectKind.crosstab) {
            
            mirReportItem = new MIRReportMatrix();
            mirReportItem.setNativeType("crosstab");

            ICrossTabObject crossTabObject = (ICrossTabObject) reportObject;

            if (crossTabObject.getCrossTabDefinition() != null) {
            }
        }
        else if (reportObjectKind == ReportObjectKind.field) {
            IFieldObject fieldObject = (IFieldObject) reportObject;
            
            String dataSourceName = fieldObject.getDataSourceName();
            MIRReportAttribute mirAttribute = importReportAttribute(dataSourceName, mirr);

            // A data source that resolves to an attribute becomes a linked field. Otherwise the
            // item is text carrying the data source name.
            if (mirAttribute != null) {
                mirReportItem = new MIRReportField();
                connectReportField((MIRReportField)mirReportItem, mirAttribute);
            }
            else {
                mirReportItem = new MIRReportText();
                ((MIRReportText)mirReportItem).setValue(dataSourceName);
            }

            mirReportItem.setNativeType("field");
        }
        else if (reportObjectKind == ReportObjectKind.fieldHeading) {
            IFieldHeadingObject fieldHeadingObject = (IFieldHeadingObject) reportObject;

            mirReportItem = new MIRReportText();
            mirReportItem.setNativeType("field heading");

            // A heading keeps the name of the field object it labels as its text value.
            String fieldOperation = fieldHeadingObject.getFieldObjectName();
            
            ((MIRReportText)mirReportItem).setValue(fieldOperation);
        }
        else if (reportObjectKind == ReportObjectKind.invalid) {
        }
        else if (reportObjectKind == ReportObjectKind.line) {
        }
        else if (reportObjectKind == ReportObjectKind.map) {
            mirReportItem = new MIRReportChart();
            mirReportItem.setNativeType("map");
        }
        else if (reportObjectKind == ReportObjectKind.olapGrid) {
            mirReportItem = new MIRReportChart();
            mirReportItem.setNativeType("olap grid");
        }
        else if (reportObjectKind == ReportObjectKind.picture) {
            mirReportItem = new MIRReportRectangle();
            mirReportItem.setNativeType("picture");
        }
        else if (reportObjectKind == ReportObjectKind.subreport) {
            // The subreport's name is the text value; when importSubReport registered that
            // subreport, its first report item, the page made by importReportLayout, is
            // referenced.
            ISubreportObject subreportObject = (ISubreportObject) reportObject;
            mirReportItem = new MIRReportText();
            mirReportItem.setNativeType("subreport");
            
            String subReportName = subreportObject.getSubreportName();
            ((MIRReportText)mirReportItem).setValue(subReportName);
            
            // Reference the first page of the imported subreport
            MIRReport mirReport = reportsByNameHashtable.get(subReportName);
            if (mirReport != null) {
                Iterator<?> mirReportItemIterator = mirReport.getReportItemIterator();
                
                MIRReportPage mirPage = null;
                
                if (mirReportItemIterator.hasNext()) {
                    mirPage = (MIRReportPage) mirReportItemIterator.next();
                }
                
                if (mirPage != null) {
                    mirReportItem.addReferencedReportItem(mirPage);
                }
            }
        }
        else if (reportObjectKind == ReportObjectKind.text) {
            ITextObject textObject = (ITextObject) reportObject;
            
            String textOnReport = textObject.getText();
            
            mirReportItem = new MIRReportText();
            mirReportItem.setNativeType("text");
            
            ((MIRReportText)mirReportItem).setValue(textOnReport);
        }
        
        // Field items with an empty object name take the name of the attribute connected above.
        if (mirReportItem != null) {
            mirReportItem.setName(name);
            if (mirReportItem instanceof MIRReportField && (name == null || name.isEmpty())) {
                // name of field if not set through name
                mirReportItem.setName(((MIRReportField)mirReportItem).getFeature().getName());
            }
            mirReportItem.addParentReportItem(mirParentReportItem);
            // The position is the parent's child count after linking, so positions start at 1.
            mirReportItem.setPosition((short) mirParentReportItem.getChildReportItemCount());
            
            IObjectFormat objectFormat = reportObject.getFormat();
            if (objectFormat != null) {
                String textOnTooltip = getReportObjectToolTip(objectFormat);
                mirReportItem.setDescription(textOnTooltip);
                
                String fieldOperation = getReportObjectHyperlink(objectFormat);
                mirReportItem.setComment(fieldOperation);
            }
        }
   }

    /**
     * Both lookups read the per-report maps made by initializeReport and return null for unknown
     * formula forms.
     */
    public MIRReportAttribute lookupFieldByFormulaForm(String formulaForm, MIRReport mirr) {
        HashMap<String, MIRReportAttribute> fieldsHashtable = report2fieldsHastable.get(mirr);    
        return fieldsHashtable.get(formulaForm);
    }

    public MIRFeature lookupColumnByFormulaForm(String formulaForm, MIRReport mirr) {
        HashMap<String, MIRFeature> columnsHashtable = report2columnsHastable.get(mirr);    
        return columnsHashtable.get(formulaForm);
    }
        
    /**
     * Resolves a formula form in three steps: the report's attribute map, then the SDK field found
     * by the report's DataDefController, then parsing the form itself.
     */
    private MIRReportAttribute importReportAttribute(String formulaForm, MIRReport mirr) {
    	MIRReportAttribute mirReportAttribute = report2fieldsHastable.get(mirr).get(formulaForm);
    	
    	if (mirReportAttribute == null) {
            DataDefController dataDefController = report2DataDefController.get(mirr);
        	
            IField field = null;
            
            if (dataDefController != null) {
                field = dataDefController.findFieldByFormulaForm(formulaForm);
            }
            if (field != null) {
                mirReportAttribute = importReportAttribute(field, mirr);
            }
        	else {
            	mirReportAttribute = importReportAttributeByFormulaForm(formulaForm, mirr);
        	}
    	}
        
    	return mirReportAttribute;
    }

    private void importReportAttributes(Fields fields, MIRReport mirr) {
        for (int i = 0; i < fields.size(); i++) {
            MIRReportAttribute mirReportAttribute;
            
            IField field = fields.getField(i);
            
            mirReportAttribute = importReportAttribute(field, mirr);
        }
    }
    
    /**
     * Creates or reuses the report attribute for an SDK field, keyed by formula form. Its kind
     * picks the report data set and native type. A feature map from the data set's classifier map
     * carries the expression the parsers read later.
     */
    private MIRReportAttribute importReportAttribute(IField field, MIRReport mirr) {
        MIRClassifier mirClassifier = null;

        String formulaForm = field.getFormulaForm();
        
        HashMap<String, MIRReportAttribute> fieldsHashTable = report2fieldsHastable.get(mirr); 

        MIRReportAttribute mirReportAttribute = fieldsHashTable.get(formulaForm); 
        if (mirReportAttribute != null) {
            return mirReportAttribute; 
        }
        
        FieldKind fieldKind = field.getKind();

        String expression = "";

        String fieldName = field.getName();

        MIRPrompt mirPrompt = null;
        MIRPromptAnswer mirPromptAnswer = null;
        
        String operatorType;
        // Database fields keep their formula form as expression; formula fields use the formula
        // text; group name, running total, special and summary fields use the formula form.
        if (fieldKind == FieldKind.DBField) {            
            mirClassifier = getReportDataSet(mirr, DATABASE_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_DATABASE_FIELDS);
            
            operatorType = "dbField";
            expression = field.getFormulaForm();
        }
        else if (fieldKind == FieldKind.formulaField) {
            IFormulaField formulaField = (IFormulaField) field;
            operatorType = "formulaField";
            
            // Basic and Crystal syntax go to the formula data set and SQL syntax to the SQL
            // expression data set. Any other syntax leaves no data set, so the field is not
            // imported.
            if (formulaField.getSyntax() == FormulaSyntax.basic) {
                mirClassifier = getReportDataSet(mirr, FORMULA_FIELDS);
                mirClassifier.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
                operatorType = "formulaField";
            }
            else if (formulaField.getSyntax() == FormulaSyntax.crystal) {
                mirClassifier = getReportDataSet(mirr, FORMULA_FIELDS);
                mirClassifier.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
                operatorType = "formulaField";
            }
            else if (formulaField.getSyntax() == FormulaSyntax.SQL) {
                mirClassifier = getReportDataSet(mirr, SQL_EXPRESSION_FIELDS);
                mirClassifier.setNativeType(NATIVE_TYPE_SQL_EXPRESSION_FIELDS);
                operatorType = "SQLExpressionField";
            }
                      
            expression = formulaField.getText();
        }
        else if (fieldKind == FieldKind.groupNameField) {
            mirClassifier = getReportDataSet(mirr, GROUP_NAME_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);
            operatorType = "groupNameField";

            expression = formulaForm;
        }
        else if (fieldKind == FieldKind.parameterField) {
            mirClassifier = getReportDataSet(mirr, PARAMETER_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_PARAMETER_FIELDS);
            operatorType = "parameterField";

            // A parameter becomes a prompt plus answer, found or created by field name. The
            // answer's initial value is the first default value, and the prompt's native type is
            // the parameter type.
            mirPromptAnswer = getReportPrompt(mirr, fieldName);        
            mirPrompt = (MIRPrompt) mirPromptAnswer.getClassifier();

            IParameterField parameterField = (IParameterField) field;
            
            ParameterFieldType parameterType = parameterField.getParameterType();
            
            // The field that's used to populate the parameter field's default values. If the field does not have a browse field, null is returned.
            IField browseField = parameterField.getBrowseField();
            // With a browse field, its formula form becomes the expression; without one, the
            // expression stays empty.
            if (browseField != null) {
                expression = browseField.getFormulaForm();            
            }
            
            boolean multipleValues = parameterField.getAllowMultiValue();
            boolean nullValueAllowed = parameterField.getAllowNullValue();
            
            Values defaultValues = parameterField.getDefaultValues();
            if (defaultValues != null && defaultValues.size() > 0) {
                mirPromptAnswer.setInitialValue(defaultValues.getValue(0).computeText()); 
            }
            
            mirPrompt.setMultipleSelection(multipleValues);
            mirPrompt.setNativeType(parameterType.toString());
            
            mirPromptAnswer.setOptional(nullValueAllowed);         
        }
        else if (fieldKind == FieldKind.runningTotalField) {
            mirClassifier = getReportDataSet(mirr, RUNNING_TOTAL_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);
            operatorType = "runningTotalField";  
            
            expression = formulaForm;
        }
        else if (fieldKind == FieldKind.specialField) {
            mirClassifier = getReportDataSet(mirr, SPECIAL_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);
            operatorType = "specialField";  

            expression = formulaForm;
        }
        else if (fieldKind == FieldKind.summaryField) {
            mirClassifier = getReportDataSet(mirr, SUMMARY_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_SUMMARY_FIELDS);
            operatorType = "summaryField";   
            
            expression = formulaForm;
        }
        else {
        	operatorType = "";
        }
        
        // Unsupported field kinds, and formula fields of other syntaxes, return null, so callers
        // fall back to text items or skip the field.
        if (mirClassifier == null) {
        	return null;
        }
        
        // A nameless field is named by its kind label, for example "summaryField".
        if (fieldName == null || fieldName.length() == 0) {
            fieldName = operatorType;
        }
        
        mirReportAttribute = new MIRReportAttribute();
        mirReportAttribute.setName(fieldName);
        mirReportAttribute.setDescription(field.getDescription());

        // Database fields are already registered with their columns
        if ((fieldKind != FieldKind.DBField)) {
                formulaHashtable.put(mirReportAttribute, formulaForm);            
        }

        mirReportAttribute.setNativeType(operatorType);
        mirReportAttribute.setOptional(true);
        mirReportAttribute.setPosition((short) mirClassifier.getFeatureCount());
        mirClassifier.addFeatureUniqueName(mirReportAttribute);
        
        fieldsHashTable.put(formulaForm, mirReportAttribute);

        // The data set's classifier map exists because getReportDataSet creates one with every new
        // data set.
        MIRClassifierMap cm = mirClassifier.getDestinationOfClassifierMap();
        
        MIRFeatureMap fm = new MIRFeatureMap();
        cm.addFeatureMap(fm);

        fm.addDestinationFeature(mirReportAttribute);
        fm.setOperation(expression);
        // Set after the map is added, so the first attribute's mapping has position 1.
        fm.setPosition((short) cm.getFeatureMapCount());
        
        int fieldSize = field.getLength();
        MIRType mirType = importDatatype(field.getType(), fieldSize);
        mirReportAttribute.addType(mirType);

        // For parameters, the prompt and its answer become sources of the attribute's mapping and
        // get the field's type and description.
        if (mirPrompt != null && mirPromptAnswer != null) {
            mirPrompt.setQuestion(field.getDescription());

            mirPromptAnswer.addType(mirType);
        
            MIRBridgeLib.addSourceClassifier(cm, mirPrompt);
            MIRBridgeLib.addSourceFeature(fm, mirPromptAnswer);
        }
        
        return mirReportAttribute;
    }

    /**
     * Used when no SDK field is known: the shape of the formula form decides the data set. Forms
     * that start with "{" other than "{#" are only logged and return null.
     */
    private MIRReportAttribute importReportAttributeByFormulaForm(String formulaForm, MIRReport mirr) {
        MIRClassifier mirClassifier = null;

        HashMap<String, MIRReportAttribute> fieldsHashTable = report2fieldsHastable.get(mirr); 
        
        MIRReportAttribute mirReportAttribute = fieldsHashTable.get(formulaForm); 
        if (mirReportAttribute != null) {
            return mirReportAttribute; 
        }
        
        String operatorType = "";
        
        String fieldName = "";

        if (formulaForm.startsWith("{#")) {
            // Running totals: "{#BATCH}" drops the leading two characters and the trailing one,
            // giving the name "BATCH".
            mirClassifier = getReportDataSet(mirr, RUNNING_TOTAL_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);
            operatorType = "runningTotalField";

            // {#BATCH}
            fieldName = formulaForm.substring(2, formulaForm.length() - 1);
        }
        else if (formulaForm.startsWith("GroupName (")) {
            // Group names: "GroupName ({BATCH})" starts the name after the 12-character prefix and
            // drops the closing "})", giving "BATCH".
            mirClassifier = getReportDataSet(mirr, GROUP_NAME_FIELDS);
            mirClassifier.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);
            operatorType = "groupNameField";

            // GroupName ({BATCH})
            fieldName = formulaForm.substring(12, formulaForm.length() - 2);
        }
        else if (formulaForm.startsWith("{")) {
            BLIB.DBG_DEBUG.log("Unsupported formula type: " + formulaForm);
        }
        else {
            // This is a special field
            mirClassifier = getReportDataSet(mirr, SPECIAL_FIELDS);
            // Anything else is a special field named by the whole formula form, for example
            // "PageNumber".
            mirClassifier.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);
            operatorType = "specialField";

            fieldName = formulaForm;
        }

        if (mirClassifier == null) {
            return null;
        }

        mirReportAttribute = new MIRReportAttribute();
        mirReportAttribute.setName(fieldName);
        formulaHashtable.put(mirReportAttribute, formulaForm);   
        mirReportAttribute.setNativeType(operatorType);
        mirReportAttribute.setOptional(true);
        mirReportAttribute.setPosition((short) mirClassifier.getFeatureCount());
        mirClassifier.addFeatureUniqueName(mirReportAttribute);
        
        fieldsHashTable.put(formulaForm, mirReportAttribute);
        
        MIRClassifierMap cm = mirClassifier.getDestinationOfClassifierMap();

        MIRFeatureMap fm = new MIRFeatureMap();
        cm.addFeatureMap(fm);
    
        fm.addDestinationFeature(mirReportAttribute);
        fm.setOperation(formulaForm);
        fm.setPosition((short) cm.getFeatureMapCount());

        // No SDK type is known, so the attribute gets the converter's type for an unknown field
        // with length 0.
        MIRType mirType = importDatatype(FieldValueType.unknownField, 0);
        mirReportAttribute.addType(mirType);

        return mirReportAttribute;
    }

    /**
     * Finds the report's data set by name among classifiers of element type 122, or creates one. A
     * new one gets a classifier map whose destination and classifier are itself, which
     * importReportAttribute uses for its feature maps.
     */
    private MIRReportDataSet getReportDataSet(MIRReport mirr, String dataSetName) {
        MIRReportDataSet mirrds;
        
        Iterator<?> reportClassifiers = mirr.getClassifierIterator();
        while (reportClassifiers.hasNext()) {
            MIRClassifier reportClassifier = (MIRClassifier) reportClassifiers.next();
            
            if (reportClassifier.getElementType() == 122 && reportClassifier.getName().equals(dataSetName)) {
                mirrds = (MIRReportDataSet) reportClassifier;
                return mirrds;
            }
        }
        
        mirrds = new MIRReportDataSet();
        mirrds.setName(dataSetName);
        mirrds.addReport(mirr);

        MIRClassifierMap cm = new MIRClassifierMap();

        cm.addDestinationClassifier(mirrds);
        cm.addClassifier(mirrds);

        return mirrds;
    }

    /**
     * Matches prompts of element type 148 by name, where the last match wins. A new prompt gets
     * one answer with the same name; an existing one returns its answer of that name.
     */
    public MIRPromptAnswer getReportPrompt(MIRReport mirReport, String promptName) {
        MIRPromptAnswer mirPromptAnswer;

        MIRPrompt mirPrompt = null;

        Iterator<?> classIterator = mirReport.getClassifierIterator();
        
        while (classIterator.hasNext()) {
            MIRClassifier mirClassifier = (MIRClassifier) classIterator.next();
            
            if (mirClassifier.getElementType() == 148 && mirClassifier.getName().equals(promptName)) {
                mirPrompt = (MIRPrompt) mirClassifier;
            }
        }
        
        if (mirPrompt == null) {
            mirPrompt = new MIRPrompt();
            mirPrompt.setName(promptName);

            mirPromptAnswer = new MIRPromptAnswer();
            mirPromptAnswer.setName(promptName);
            
            mirPrompt.addFeature(mirPromptAnswer);
            
            mirReport.addClassifier(mirPrompt);
        }
        else {
            mirPromptAnswer = (MIRPromptAnswer) mirPrompt.getFeature(promptName);            
        }
        
        return mirPromptAnswer;
    }
    
    /**
     * Finds the named connection package or adds it; the empty name gives the default package that
     * importTable and createTable use.
     */
    private MIRConnectionPackage getSchema(MIRStoreConnection mirStoreConnection, String name) {
        MIRConnectionPackage mirConnectionPackage = mirStoreConnection.getConnectionPackage(name);
     
        if (mirConnectionPackage == null) {
            // Add schema
            mirConnectionPackage = new MIRConnectionPackage();
            mirConnectionPackage.setName(name);
            mirStoreConnection.addConnectionPackage(mirConnectionPackage);        
        }
                    
        return mirConnectionPackage;
    }    

    /**
     * Only non-empty filter text creates a filter. Each filter holds one condition whose feature
     * map carries the whole formula text for the Crystal parser.
     */
    private void importFilters(FilterController filterController, MIRReport mirReport, String filterName) {
        String filterOperation = filterController.getFormulaText();

        if (filterOperation != null && filterOperation.length() > 0) {
            MIRFilter mirFilter = new MIRFilter();
            mirFilter.setName(filterName);
            mirFilter.setNativeType(filterName);

            MIRCondition mirCondition = new MIRCondition();
            mirCondition.setName(filterName);
            mirFilter.addFeature(mirCondition);

            mirReport.addClassifier(mirFilter);
            
            // The classifier map has the filter as both classifier and destination, mirroring the
            // report data sets.
            MIRClassifierMap cm = new MIRClassifierMap();
            cm.addClassifier(mirFilter);
            // Same object class
            cm.addDestinationClassifier(mirFilter);
            
            MIRFeatureMap fm = new MIRFeatureMap();
            fm.addClassifierMap(cm);
            
            fm.addDestinationFeature(mirCondition);
            
            fm.setOperation(filterOperation);
        }
    }
    
    /**
     * Parses the expressions of queries, joins, report fields and filters.
     */
    private void parseReportFields(MIRReport mirr) throws MIRException {
        // Parses one report's collected expressions. Both parsers are created per call for this
        // report, so subreports parse separately.
        MBI_BOCRST.RAS_I_PARSING_EXPRESSIONS.log();

        CrystalExpressionParser parser = new CrystalExpressionParser(log, this, mirr);
        SQLExpressionParser sqlParser = new SQLExpressionParser(log, this, mirr);

        // Parse queries
        for (MIRNamespaceElement mirNamespaceElement: mirr.getNamespace().getNamespaceElements()) {
        	// Query dimensions except universe queries go to the SQL parser. The vendor id comes
        	// from the query's connection, or 0 when it has none.
        	if (mirNamespaceElement instanceof MIRDimension) {
                MIRDimension mirDimension = (MIRDimension) mirNamespaceElement;
                
                // Skip Universe queries
                if (!mirDimension.getNativeType().equals(NATIVE_TYPE_UNIVERSE_QUERY)) {
	                MIRClassifierMap cm = MIRBridgeLib.getDestinationOfClassifierMap(mirDimension, true);
	                
	                MIRStoreConnection mirStoreConnection = queryConnectionMap.get((MIRClassifier)mirDimension);  
	                
	                int vendorId = 0;
	
	                if (mirStoreConnection != null) {
		                vendorId = MIRExpressionAnalyzer.getExpressionDatabaseType(MIRDataTypeLib.getDataStore(mirStoreConnection).getDataStoreType());
	                }
	                sqlParser.setDatabaseType(vendorId);
	                sqlParser.setConnection(mirStoreConnection);
	                sqlParser.parse(cm);
                }
        	}
            else if (mirNamespaceElement instanceof MIRJoin) {
                MIRJoin mirJoin = (MIRJoin) mirNamespaceElement;
            
                // Each join condition's feature map, holding formula-form text from importJoin,
                // goes to the Crystal parser.
                for (MIRFeature mirFeature: mirJoin.getFeatures()) {
                    MIRFeatureMap ce = MIRBridgeLib.getDestinationOfFeatureMap(mirFeature, true);
                    parser.parse(ce);
                }
            }
        }

        // Parse fields, filters and expressions
        for (MIRClassifier mirClassifier: mirr.getClassifiers()) {
            if (mirClassifier instanceof MIRReportDataSet) {
                MIRReportDataSet mirReportDataSet =(MIRReportDataSet) mirClassifier;
                
                boolean bIsSQLExpression = false;
                // SQL expression fields are parsed as SQL without a connection; every other report
                // data set, and every filter, goes to the Crystal parser.
                if (mirReportDataSet.getNativeType().equals(NATIVE_TYPE_SQL_EXPRESSION_FIELDS)) {
                	bIsSQLExpression = true;
                }
                
                for (MIRFeature mirFeature: mirReportDataSet.getFeatures()) {
                    MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(mirFeature, true);
                    
                    if (bIsSQLExpression) {
                    	sqlParser.setConnection(null);
                        sqlParser.parse(fm);
                    }
                    else {
                    	parser.parse(fm);
                    }
                }
            }
            else if (mirClassifier instanceof MIRFilter) {
                MIRFilter mirFilter = (MIRFilter) mirClassifier;
                
                for (MIRFeature mirFeature: mirFilter.getFeatures()) {
                    MIRFeatureMap ce = MIRBridgeLib.getDestinationOfFeatureMap(mirFeature, true);
                    parser.parse(ce);
                }
            }
        }
   }
    
   /**
    * A non-empty file reference takes the unmanaged path; otherwise a non-empty report id takes
    * the repository path. With neither, nothing is imported and the model field is returned
    * unchanged.
    */
   private MIRStoreModel importModel(String server, String userName, String password, String authenticationMode, String reportId, String reportFile) throws MIRException, Exception {
	   // The unmanaged path has no user name, so "Guest" is only shown in its log messages.
	   String userNameRAS = "Guest";
        
       if (reportFile != null && reportFile.length() > 0) {
            if (initUnmanagedRASServer(server)) {
            	MBI_BOCRST.STS_LOGIN_SUCCESS.log(userNameRAS, server);

            	try {
            		importDocument(reportFile);
            	}
            	catch (Exception e) {
            		throw e;
            	}
            	finally {
            		logout();
            	}
            }
            else {
            	MBI_BOCRST.ERR_LOGIN_FAILED.log(userNameRAS, server);
            }
        }
        else if (reportId != null && reportId.length() > 0) {
            if (initBoeSession(server, userName, password, authenticationMode)) {
            	MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(userName, server, boEnterpriseVersion.toString());

            	// Check state of required services
            	checkServers();
        	 
            	// The server check only logs, so the import goes on even when servers are flagged;
            	// an unknown id skips the import but still logs out.
            	IInfoObject reportObject = lookupReportByID(reportId);
 
            	try {
            		if (reportObject != null) {
                          importDocument(reportObject);
            		}
            	}
            	catch (Exception e) {
            		throw e;
            	}
            	finally {
            		logout();
            	}            	          
            }
            else {
            	MBI_BOCRST.ERR_LOGIN_FAILED.log(userName, server);
            }
        }
        // Runs even after the finally blocks above; logout tolerates repeated calls.
        logout();
        
        MBI_BOCRST.RAS_I_POST_PROCESSING.log();
        
        // Types are factorized only when a model was built.
        if (model != null) {                
        	MIRTypeLib.factorizeTypes(model);            
        }
        return model;   
    }
    
    /**
     * ras.config is set before the client SDK options are read, and the logged file is
     * clientSDKOptions.xml in that folder. The CORBA port property is set only when a port is
     * given.
     */
    private void configureEnvironment(String rasConfigFolder, String corbaPort) {
        System.setProperty("ras.config", rasConfigFolder);
        File propertiesFile = new File(rasConfigFolder, "clientSDKOptions.xml");
        		
        MBI_BOCRST.DBG_LOADING_CLIENT_SDK_OPTIONS.log(propertiesFile.getAbsolutePath());
        
        ClientSDKOptions.readClientSDKOptions();
                
        boolean doShowTimeout = true;
        if (doShowTimeout) {
              Integer corbaTimeout = ClientSDKOptions.m_CORBARequestTimeout;
              MBI_BOCRST.DBG_TIMEOUT.log(corbaTimeout.toString());
        }

        if (corbaPort != null && corbaPort.length() > 0) {
            System.setProperty("ooc.iiop.port", corbaPort);  
        }
    }
   
    /**
     * A missing universe directory is only logged, and universe lookups then find no models. Any
     * Throwable from the import is logged and, like a null model, becomes an import error.
     */
    @Override 
    public MIRStoreModel run(BridgeOptions options) throws MIRException {                    
        String server = options.getValue(MBI_BOCRST.BP_REPOSITORY_NAME, false);
        
	    String authenticationMode = options.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false);
	    
	    String userName = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME, false);
	    String password = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false);

        String reportId = options.getValue(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID, false);
        String reportFile = options.getValue(MBI_BOCRST.BP_FILE, false);
        
        bo_Universes = options.getValue(MBI_BOCRST.BP_UNIVERSE_DIRECTORY, false);
        bo_UniversesDirectory = new File(bo_Universes);
        
        // A missing or empty universe directory is only logged, so the import still runs without
        // universe model links.
        if (bo_Universes.isEmpty() || !bo_UniversesDirectory.exists() || !bo_UniversesDirectory.isDirectory()) {
        	MBI_BOCRST.ERR_UNIVERSE_DIRECTORY_NOT_FOUND.log(bo_Universes);
        }
	    
	    String rasConfigFolder = options.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true);

        String corbaPort = options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false);
        
        configureEnvironment(rasConfigFolder, corbaPort);

        // Any Throwable becomes a logged EXCEPTION with the message, or with toString when the
        // message is empty, and leaves the model null.
        try {
            model = importModel(server, userName, password, authenticationMode, reportId, reportFile);
        }
        catch (Throwable e) {
        	String errorMessage = e.getMessage();
        	if (errorMessage == null || errorMessage.length() == 0) {
        		errorMessage = e.toString();
        	}
        	MBI_BOCRST.EXCEPTION.log(e, errorMessage);
        	model = null;
        }

        // A null model, from an exception or a path that imported nothing, is reported as one
        // generic import error.
        if (model == null) {
        	throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
        }
        return model;             
    }

   @Override
   public boolean test(BridgeOptions options) throws MIRException {
	   // Tests logon only. When the file option is present the unmanaged server is tried;
	   // otherwise, with the report id option present, the repository logon is tried and the
	   // report looked up.
	   String server = options.getValue(MBI_BOCRST.BP_REPOSITORY_NAME, true);
	        
	   String authenticationMode = options.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false);
	    
	   String userName = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME, false);
	   String password = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false);
       	    
       BridgeOption reportIdOption = options.getOption(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID);
       BridgeOption reportFileOption = options.getOption(MBI_BOCRST.BP_FILE);
	    
	   String rasConfigFolder = options.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true);

       String corbaPort = options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false);
	   
	   boolean testResult = true;
       
       configureEnvironment(rasConfigFolder, corbaPort);

       // The file option is checked first, so when both options are present only the unmanaged
       // server is tested.
       if (reportFileOption != null) { 
    	   String userNameRAS = "Guest";
            if (initUnmanagedRASServer(server)) {
            	MBI_BOCRST.STS_LOGIN_SUCCESS.log(userNameRAS, server);
            } else {
            	MBI_BOCRST.ERR_LOGIN_FAILED.log(userNameRAS, server);
            	testResult = false;
            }
        }
       else if (reportIdOption != null) {
           if (initBoeSession(server, userName, password, authenticationMode)) {
        	   MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(userName, server, boEnterpriseVersion.toString());
        	   checkServers();
        	   
        	   String reportId = reportIdOption.getValue();
        	   // An empty report id still passes after a good logon; a given id must be found by
        	   // lookupReportByID.
        	   if (reportId != null && reportId.length() > 0) {
        		   IInfoObject reportObject = lookupReportByID(reportId);
        		   if (reportObject == null) {
        			   testResult = false;
        		   }
        	   }
           }
           else {        	   
      		  MBI_BOCRST.ERR_LOGIN_FAILED.log(userName, server);
      		  testResult = false;
           }
       }
       else {
     	   // With neither option the test fails without any logon.
     	   testResult = false;
       }
       // logout releases whichever session the test opened.
       logout();

       return testResult;
   }
  
} // end of class MIRBoCrystalReportImport
