/*
 * Imports a Crystal Reports document into a MIRStoreModel. The document comes either from a report
 * file, through an unmanaged report application server session, or from an enterprise repository,
 * looked up by numeric document id. run reads the bridge options, configures the client SDK and
 * calls importModel. importModel logs on, opens the document, builds the model, logs out and
 * passes the model to MIRTypeLib.factorizeTypes. The document import walks the database tables and
 * links, the report fields and filters, each subreport and the page layout, and then parses the
 * collected expressions. The instance holds the sessions, the model being built and several lookup
 * maps keyed by table alias, formula form and report; earlier steps fill them and later steps read
 * them, so the step order matters.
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
 * run builds the model and test only checks that the server, and the document when one is given,
 * can be reached. Both configure the SDK environment first, and both paths end in logout.
 */
public class MIRBoCrystalReportImport extends JavaBridge implements ModelImport, ModelTest {

    /**
     * Names of the report data sets that group report attributes by field kind. The NATIVE_TYPE_
     * constants below reuse these strings, and every getReportDataSet call pairs a name with its
     * matching native type, so a data set's name and native type always agree.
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
     * Native type labels written on the model and the main report, on universe connections and
     * their proxy packages, and on the proxy classes built for universe objects.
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

    /**
     * Native types for the report-side classifiers that importTable creates. SQL Query is used for
     * command tables, Procedure Query and XML Query for procedures, Alias Table for plain tables,
     * and Universe Query and Olap Dimension for tables whose connection has store type 1; Table
     * marks the physical classes made by createTable.
     */
    private static final String NATIVE_TYPE_SQL_QUERY = "SQL Query";

    private static final String NATIVE_TYPE_PROCEDURE_QUERY = "Procedure Query";

    private static final String NATIVE_TYPE_UNIVERSE_QUERY = "Universe Query";

    private static final String NATIVE_TYPE_TABLE = "Table";

    private static final String NATIVE_TYPE_ALIAS_TABLE = "Alias Table";

    private static final String NATIVE_TYPE_OLAP_DIMENSION = "Olap Dimension";

    private static final String NATIVE_TYPE_XML_QUERY = "XML Query";

    /**
     * Enterprise session, repository service and signed-on user, set by initBoeSession and cleared
     * by logout. They stay null in the file path, which uses only reportAppSession, so repository
     * lookups such as lookupUniverseByID find nothing there.
     */
    private IEnterpriseSession enterpriseSession;
    private Integer boEnterpriseVersion;
    private IInfoStore iStore;
    private IUserInfo userInfo;
    private MIRLogger log;
    /**
     * Unmanaged report application session, set only by initUnmanagedRASServer.
     * importDocument(String) reads its server name, so that method must run after a successful
     * initialisation.
     */
    private ReportAppSession reportAppSession;
    /**
     * The same option flags are passed to the file open and to the repository open, so both paths
     * open documents alike.
     */
    private int openDocumentOptions;
    /**
     * The document currently open; logout closes it and resets the field.
     */
    private ReportClientDocument document;
    /**
     * Converter built by initializeModel. importDatatype needs it, so the model must be
     * initialised before any column or field is imported.
     */
    private MIRDataTypeConverter dataTypeConverter;
    private MIRStoreModel model;
    /**
     * Base types cached by name, so getBaseType adds each base type to the model at most once.
     */
    private HashMap<String, MIRBaseType> baseTypes;
    /**
     * Report classifiers keyed by table alias. importTable fills the map and importJoin reads it
     * to resolve both ends of a link. The map spans the main report and all subreports, so a later
     * table with the same alias replaces the earlier entry.
     */
    private HashMap<String, MIRClassifier> tables;
    /**
     * Connection info for each MIRStoreConnection created by importConnection, so that later
     * tables can be matched to a connection that already exists.
     */
    private HashMap<MIRStoreConnection, IConnectionInfo> connectionsHashtable;
    /**
     * Per report, the report attributes keyed by formula form. initializeReport creates the empty
     * inner map. Each attribute import checks it first, so a formula form yields one attribute per
     * report.
     */
    private HashMap<MIRReport, HashMap<String, MIRReportAttribute>> report2fieldsHastable;
    /**
     * Per report, the imported table columns keyed by formula form, filled by importColumns and
     * read back by lookupColumnByFormulaForm.
     */
    private HashMap<MIRReport, HashMap<String, MIRFeature>> report2columnsHastable;
    /**
     * Universe models loaded from disk, keyed by universe id. Only successful loads are stored.
     */
    private HashMap<String, MIRStoreModel> universeXmiModelHashtable;
    /**
     * Data definition controller per report, so a formula form first seen in the layout can still
     * be resolved to its SDK field.
     */
    private HashMap<MIRReport, DataDefController> report2DataDefController;
    /**
     * Subreports by name, filled before the main layout is imported so that subreport objects can
     * reference the subreport's page.
     */
    private HashMap<String, MIRReport> reportsByNameHashtable;
    /**
     * Formula form of each column and of each report attribute that is not a database field.
     * importJoin builds its join text from the column entries.
     */
    private HashMap<MIRFeature, String> formulaHashtable;
    /**
     * Connection behind each query classifier. parseReportFields reads it to set the SQL parser's
     * database type and connection for that query.
     */
    private HashMap<MIRClassifier, MIRStoreConnection> queryConnectionMap;

    /**
     * The universe directory option and the directory it names; findUniverseXmiModel reads cached
     * universe files from it.
     */
    private String bo_Universes;
    private File bo_UniversesDirectory;

    /**
     * When true, SDK objects are written as XML through serialize and extra details are printed to
     * standard output.
     */
    private boolean debug;

    /**
     * Repository object kinds used in the CMS queries.
     */
    private static final String BOKIND_CRYSTAL = "CrystalReport";
    private static final String BOKIND_SERVER = "Server";
    private static final String BOKIND_UNIVERSE = "Universe";

    /**
     * Database type strings compared with the QE_DatabaseType connection attribute. XML has two
     * spellings, and importConnection treats both alike.
     */
    private static final String DB_TYPE_UNIVERSES = "Universes";
    private static final String DB_TYPE_OLAP = "Olap";
    private static final String DB_TYPE_XML_V115 = "XML";
    private static final String DB_TYPE_XML_V120 = "XML and Web Services";

    /**
     * Starts with no sessions and empty lookup maps. The universe directory stays blank until run
     * reads its option.
     */
    public MIRBoCrystalReportImport() {
        super();

        enterpriseSession = null;

        iStore = null;
        userInfo = null;
        log = MIRLogger.getLogger();
        reportAppSession = null;
        openDocumentOptions = 0x02080000;
        document = null;

        model = null;

        baseTypes = new HashMap<>();
        tables = new HashMap<>();
        connectionsHashtable = new HashMap<>();
        report2fieldsHastable = new HashMap<>();
        report2columnsHastable = new HashMap<>();
        universeXmiModelHashtable = new HashMap<>();
        report2DataDefController = new HashMap<>();
        reportsByNameHashtable = new HashMap<>();
        formulaHashtable = new HashMap<>();
        queryConnectionMap = new HashMap<>();

        bo_Universes = "";

        debug = false;
    }

    /**
     * Logs on to the enterprise repository and fills enterpriseSession, userInfo, iStore and
     * boEnterpriseVersion. It returns false without throwing on an unknown authentication mode, a
     * null session, a password expiry of zero or any SDK error, and logs the reason in each case
     * except the null session.
     */
    private boolean initBoeSession(String cmsName, String userName, String password, String authMode) {
        String authType = "";

        // Maps the option's authentication mode id to the SDK authentication type string. Any
        // other id is rejected before a logon is attempted.
        if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
            authType = "secEnterprise";
        else if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
            authType = "secLDAP";
        else if (authMode.equals(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
            authType = "secWinAD";
        else {
            MBI_BOCRST.ERR_WRONG_AUTH_METHOD.log(authMode);
            return false;
        }

        try {
            // The CMS name given as repository option is the server the session manager logs on
            // to.
            enterpriseSession = CrystalEnterprise.getSessionMgr().logon(userName, password, cmsName, authType);
            if (enterpriseSession == null)
                return false;

            userInfo = enterpriseSession.getUserInfo();
            // The InfoStore service is what later repository queries in checkServers,
            // lookupReportByID and lookupUniverseByID go through.
            iStore = (IInfoStore) enterpriseSession.getService("InfoStore");

            // A password expiry of 0 is reported as an expired password and ends the setup with
            // false. The session already exists at that point and is ended by the caller's later
            // logout.
            if (userInfo.getPasswordExpiry() == 0) {
                MBI_BOCRST.ERR_EXPIRED_PASSWORD.log();
                return false;
            }

            // The version is kept only for the login success message in importModel and test.
            boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());

        } catch (SDKException e) {
            MBI_BOCRST.ERR_LOGIN_ERROR.log(e.toString());
            return false;
        }

        return true;
    }

    /**
     * Creates and initialises a report application session against the named server, for opening
     * report files without a repository logon. The three steps must succeed in order: create the
     * client document service, set the server, initialise. Any exception is logged and turns into
     * false.
     */
    private boolean initUnmanagedRASServer(String appServer) {
        reportAppSession = new ReportAppSession();

        try {
            reportAppSession.createService("com.crystaldecisions.sdk.occa.report.application.ReportClientDocument");
        } catch (InstantiationException e1) {
            MBI_BOCRST.EXCEPTION.log(e1, e1.getMessage());
            return false;
        } catch (IllegalAccessException e1) {
            MBI_BOCRST.EXCEPTION.log(e1, e1.getMessage());
            return false;
        } catch (ReportSDKException e1) {
            MBI_BOCRST.EXCEPTION.log(e1, e1.getMessage());
            return false;
        } catch (ClassNotFoundException e1) {
            MBI_BOCRST.EXCEPTION.log(e1, e1.getMessage());
            return false;
        }

        // The server must be set before initialize, since initialize is the last step and each
        // failure stops the sequence.
        try {
            reportAppSession.setReportAppServer(appServer);
        } catch (ReportSDKException e) {
            MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        }

        try {
            reportAppSession.initialize();
        } catch (ReportSDKException e) {
            MBI_BOCRST.EXCEPTION.log(e, e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Closes the open document while ignoring close errors, drops the session references and logs
     * off the enterprise session. Each field is either null-checked or just reset, so a second
     * call only reassigns nulls; importModel calls logout in finally and once more afterwards.
     */
    private boolean logout() {
        if (document != null) {
            try {
                document.close();
            } catch (ReportSDKException ignored) {
            }
            document = null;
        }
        iStore = null;
        userInfo = null;
        if (reportAppSession != null) {
            reportAppSession = null;
        }

        if (enterpriseSession != null) {
            enterpriseSession.logoff();
            enterpriseSession = null;
        }

        return true;
    }

    private void importDocument(String documentName) throws MIRException {

        document = new ReportClientDocument();
        try {
            document.setReportAppServer(reportAppSession.getReportAppServer());
        } catch (ReportSDKException e) {
            throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(e.getMessage()), e);
        }

        try {
            document.open("rassdk://" + documentName, openDocumentOptions);
        } catch (ReportSDKException e) {
            throw new MIRException(MBI_BOCRST.EXCEPTION.getMessage(e.getMessage()), e);
        }

        // The file path and the repository path both end in importDocument(ReportClientDocument),
        // where the model is built.
        importDocument(document);
    }

    /**
     * Logs each report application server registered in the repository, as a diagnostic. A failing
     * query is only debug logged and the import goes on.
     */
    private void checkServers() {
        String columns = "SI_SERVER_KIND, SI_NAME, SI_FRIENDLY_NAME, SI_SERVER_NAME, SI_DISABLED";
        columns += ", SI_COMMUNICATION_PROTOCOL, SI_SERVER_IS_ALIVE";
        String selectQuery = "SELECT " + columns + " FROM CI_SYSTEMOBJECTS ";
        String serverQuery = selectQuery + "WHERE SI_KIND='" + BOKIND_SERVER + "'";
        // Only servers of kind rptappserver are listed, because those are the servers that open
        // report documents here.
        String query = serverQuery + " AND SI_SERVER_KIND='rptappserver'";

        IInfoObjects servers = null;

        try {
            servers = (IInfoObjects) iStore.query(query);
        } catch (SDKException e) {
            BLIB.DBG_DEBUG.log("Could not retrieve servers information");
        }
        if (servers != null) {
            // checkServer's result is not used here; server problems only reach the log.
            for (Iterator iterator = servers.iterator(); iterator.hasNext(); ) {
                IServer server = (IServer) iterator.next();
                checkServer(server);
            }
        }
    }

    /**
     * Logs one server's kind, names, status and protocol, and warns when the server is not alive
     * or is disabled. Returns true when the server is not running or its details could not be
     * read.
     */
    private boolean checkServer(IServer server) {
        boolean notRunning = false;

        try {
            String serverKind = (String) server.getServerKind();
            String name = (String) server.getName();
            String friendlyName = (String) server.getFriendlyName();
            String serverName = (String) server.getServerName();
            int communicationProtocol = (int) server.getCommunicationProtocol();
            boolean alive = (boolean) server.isAlive();
            boolean disabled = (boolean) server.isDisabled();

            String kindInfo = "Found server: Kind=" + serverKind;
            String nameInfo = kindInfo + ";name=" + name + ";friendlyName=" + friendlyName + ";serverName=" + serverName;
            String statusInfo = "alive=" + alive + ";disabled=" + disabled;
            String info = nameInfo + ";" + statusInfo;

            String message;
            // Protocol code 1 is labelled DEFAULT and 2 SSL in the message; any other code prints
            // a question mark.
            if (communicationProtocol == 0x01) {
                message = info + ";protocol=DEFAULT";
            } else if (communicationProtocol == 0x02) {
                message = info + ";protocol=SSL";
            } else {
                message = info + ";protocol=?";
            }

            BLIB.DBG_DEBUG.log(message);

            if (alive == false || disabled == true)
                notRunning = true;

            if (notRunning) {
                MBI_BOCRST.SERVER_NOT_RUNNING.log(name, statusInfo);
            }
        } catch (SDKException e) {
            BLIB.DBG_DEBUG.log(e.toString());
            notRunning = true;
        }

        return notRunning;
    }

    /**
     * Finds a Crystal report object, not an instance, by its numeric repository id. The text must
     * parse as an int, which also keeps anything but a number out of the query. A parse failure, a
     * query error or no match each log ERR_INVALID_DOCUMENT_ID and return null; with several
     * matches the first one is returned.
     */
    private IInfoObject lookupReportByID(String idText) {
        int i = -1;
        int id;

        try {
            id = Integer.parseInt(idText);
        } catch (java.lang.NumberFormatException e) {
            MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(idText);
            return null;
        }

        String query = "";
        query += "Select SI_ID, SI_NAME, SI_PROCESSINFO , SI_REPORT_ENGINE_TYPE, SI_CRVERSION From CI_INFOOBJECTS";
        // For id 42 the clause reads Where SI_ID=42 And SI_KIND='CrystalReport' And SI_INSTANCE=0,
        // which matches the report object itself and not its scheduled instances.
        query += " Where SI_ID=" + id + " And " + "SI_KIND='" + BOKIND_CRYSTAL + "' And " + "SI_INSTANCE=0 ";
        IInfoObjects objects = null;
        try {
            objects = (IInfoObjects) iStore.query(query);
        } catch (SDKException e) {
            MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(idText);
            return null;
        }
        if (objects != null && objects.isEmpty() == false) {
            return (IInfoObject) objects.get(0);
        }

        MBI_BOCRST.ERR_INVALID_DOCUMENT_ID.log(idText);
        return null;
    }

    /**
     * Opens a repository report through the RAS report factory and imports it. Logon overrides in
     * the processing info are only logged. Returns false when the factory or the open fails. When
     * the engine type property exists and is not 1, nothing is opened and true is returned; the
     * model then stays null, so run ends with an import error.
     */
    private boolean importDocument(IInfoObject object) throws MIRException {

        String title = (String) object.getTitle();

        MBI_BOCRST.STS_FOUND_DOCUMENT.log(title);

        // The property dumps to standard output below run only when verbose is set to true here.
        boolean verbose = false;
        IProperties properties = object.getProcessingInfo().properties();
        if (verbose)
            listProperties(properties, "");

        IProperties logonInfo = (IProperties) getProperty(properties, "SI_LOGON_INFO");

        if (logonInfo != null) {
            if (verbose)
                listProperties(logonInfo, "");

            // Logon entries are numbered from 1, so with SI_NUM_LOGONS equal to 2 the loop reads
            // SI_LOGON1 and SI_LOGON2. An entry whose SI_USE_ORIGINALDS is false carries a custom
            // server and database. These are logged for the subreport named in the entry or, when
            // that name is empty, for the main report.
            Integer numLogons = (Integer) getProperty(logonInfo, "SI_NUM_LOGONS");

            Integer logonIndex = 1;
            while (logonIndex <= numLogons) {
                IProperties logon = ((IProperties) getProperty(logonInfo, "SI_LOGON" + logonIndex));
                String subreportName = (String) getProperty(logon, "SI_SUBREPORTNAME");
                Boolean useOriginalDs = (Boolean) getProperty(logon, "SI_USE_ORIGINALDS");
                if (useOriginalDs != null && !useOriginalDs.booleanValue()) {
                    String customServer = (String) getProperty(logon, "SI_CUSTOM_SERVER");
                    String customDb = (String) getProperty(logon, "SI_CUSTOM_DB");
                    if (subreportName != null && subreportName.isEmpty() == false) {
                        String message = "The subreport '" + subreportName + "' ";
                        message += "uses overridden connection with server '" + customServer + "' and database '"
                                + customDb + "'";
                        BLIB.DBG_DEBUG.log(message);
                    } else {
                        String message = "The report uses overridden connection ";
                        message += "with server '" + customServer + "' and database '" + customDb + "'";
                        BLIB.DBG_DEBUG.log(message);
                    }
                }
                logonIndex++;
            }
        }

        IProperties reportProperties = object.properties();
        if (verbose)
            listProperties(reportProperties, "");

        // The report version is logged as major.minor followed by the letter; major 11, minor 5
        // and letter a give 11.5a.
        IProperties crVersion = (IProperties) getProperty(reportProperties, "SI_CRVERSION");
        if (crVersion != null) {
            Integer major = (Integer) getProperty(crVersion, "SI_MAJOR");
            Integer minor = (Integer) getProperty(crVersion, "SI_MINOR");
            String letter = (String) getProperty(crVersion, "SI_LETTER");
            BLIB.DBG_DEBUG.log("Detected report version " + major + "." + minor + letter);
        }

        IProperty engineTypeProperty = reportProperties.getProperty("SI_REPORT_ENGINE_TYPE");
        Integer engineType = (Integer) (engineTypeProperty != null ? engineTypeProperty.getValue() : null);
        // A missing engine type is treated like 1; only these reports are opened through the RAS
        // report factory.
        if (engineType == null || engineType.equals(1)) {
            IReportAppFactory reportAppFactory;
            try {
                reportAppFactory = (IReportAppFactory) enterpriseSession.getService("RASReportFactory");
            } catch (SDKException e) {
                MBI_BOCRST.ERR_INIT_REPORT_ENGINE.log(e, e.toString());
                return false;
            }

            MBI_BOCRST.STS_OPENING_DOCUMENT.log(title);
            try {
                // The opened document is kept in the document field, so logout can close it even
                // when the import below throws.
                document = reportAppFactory.openDocument(object, openDocumentOptions, Locale.getDefault());
            } catch (SDKException e) {
                MBI_BOCRST.ERR_OPEN_DOCUMENT.log(e, e.toString());
                return false;
            }
            MBI_BOCRST.STS_OPEN_DOC_SUCCESS.log(title);

            importDocument(document);
        }

        return true;
    }

    /**
     * Returns a readable name for a property id in the debug dump. It tries CePropertyID first and
     * PropertyIDs second, prefixes the name with the class that knew the id, and returns null when
     * neither does.
     */
    private String getPropertyName(IProperty property) {
        String name = CePropertyID.idToName(property.getID());
        if (name != null)
            name = "CePropertyID." + name;
        if (name == null) {
            name = PropertyIDs.idToName(property.getID());
            if (name != null)
                name = "PropertyIDs." + name;
        }

        return name;
    }

    /**
     * Returns the value of a repository property, or null when the key is absent, so callers can
     * test for nested property sets before descending into them.
     */
    private Object getProperty(IProperties properties, Object key) {
        IProperty property = (IProperty) properties.getProperty(key);
        if (property == null)
            return null;

        return property.getValue();
    }

    /**
     * Prints each property of a set to standard output, one line each. listProperty recurses into
     * nested sets with four more spaces of indentation.
     */
    private void listProperties(IProperties properties, String indent) {

        @SuppressWarnings("unchecked")
        Set<Map.Entry<Object, IProperty>> s = (Set<Map.Entry<Object, IProperty>>) (Set) properties.entrySet();

        for (Map.Entry<Object, IProperty> m : s) {
            IProperty property = (IProperty) m.getValue();
            listProperty(property, indent);
        }
    }

    private void listProperty(IProperty property, String indent) {
        Integer id = (Integer) property.getID();
        Object value = property.getValue();

        System.out.println(indent + id + "=" + getPropertyName(property) + "=" + value.toString());

        if (value instanceof IProperties) {
            listProperties((IProperties) value, indent + "    ");
        }

    }

    /**
     * Copies the document summary into the model. Title, subject and keywords become user-defined
     * string properties fetched through MIRUdpLib for element type 218, while author and comments
     * use the model's own fields. The model must already exist, which importDocument ensures by
     * calling initializeModel first.
     */
    private void importSummaryInfo(ISummaryInfo info) {

        String title = (String) info.getTitle();
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Title",
                (byte) 0, "ALL", "", "SQL_VARCHAR", true), title, model);

        String subject = (String) info.getSubject();
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Subject",
                (byte) 0, "ALL", "", "SQL_VARCHAR", true), subject, model);

        String author = (String) info.getAuthor();
        model.setAuthor(author);

        String keywords = (String) info.getKeywords();
        MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 218, "Keywords",
                (byte) 0, "ALL", "", "SQL_VARCHAR", true), keywords, model);

        String comments = (String) info.getComments();
        model.setComment(comments);
    }

    /**
     * Creates the output model and its data type converter. It must run before any table, field or
     * type import, because those imports add types to the model through dataTypeConverter. The
     * model records a metadata origin carrying the Crystal report profile id.
     */
    private void initializeModel(String name) throws MIRException {

        model = new MIRStoreModel();
        model.setName(name);
        model.setNativeType(NATIVE_TYPE_CRYSTAL_REPORT);
        model.setStoreType((byte) 4);

        MIRMetadataOrigin origin = generateMetadataOrigin();
        origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CRYSTALREPORT);
        model.addMetadataOrigin(origin);

        // The converter is built for data store BO CRYSTAL REPORTS version 11.0.0, and
        // importDatatype maps SDK value type codes through it.
        MIRDataStoreVersion version = new MIRDataStoreVersion("BO CRYSTAL REPORTS", 11, 0, 0);
        dataTypeConverter = new MIRDataTypeConverter(version, "BO CRYSTAL REPORTS");
    }

    /**
     * Creates a report inside a new report folder and registers the report's empty attribute and
     * column maps. For the main report, parent is null and the folder is named Report and added to
     * the model. For a subreport, the folder takes the subreport name and sits inside the parent
     * folder. report.getNamespace() is this folder, and the importers put tables, queries and
     * joins into it.
     */
    private MIRReport initializeReport(String name, MIRDesignPackage parent) {

        MIRDesignPackage folder = new MIRDesignPackage();
        if (parent == null) {
            folder.setName("Report");
            folder.setNativeType("Report Folder");
            folder.setUserDefined(false);
            model.addDesignPackage(folder);
        } else {
            folder.setName(name);
            folder.setNativeType("Report Folder");
            folder.setUserDefined(false);
            parent.addNamespaceElement(folder);
        }

        MIRReport report = new MIRReport();
        report.setName(name);
        report.setNativeType(NATIVE_TYPE_CRYSTAL_REPORT);
        folder.addNamespaceElement(report);

        // Later lookups by formula form call get on these inner maps without a null check, so each
        // report must pass through here before any of its fields or columns are imported.
        HashMap<String, MIRReportAttribute> fieldsMap = new HashMap<>();
        report2fieldsHastable.put(report, fieldsMap);

        HashMap<String, MIRFeature> columnsMap = new HashMap<>();
        report2columnsHastable.put(report, columnsMap);

        return report;
    }

    /**
     * Builds the whole model from an open client document in a fixed order: model and summary,
     * report folder, database tables and links, report fields and filters, subreports, layout,
     * then expression parsing. A controller that cannot be obtained is skipped without a message.
     * Subreports come before the layout so that reportsByNameHashtable already holds them when
     * importReportObject meets a subreport object. Parsing comes last because it needs every
     * column, attribute and join.
     */
    private void importDocument(ReportClientDocument document) throws MIRException {

        String name = "";
        try {
            // An unreadable display name leaves the name empty; that empty name still names the
            // model and the main report.
            name = document.displayName();
        } catch (ReportSDKException ignored) {
        }

        if (debug) {
            serialize(document, name + "ReportClientDocument");
        }

        // Initialize the model
        initializeModel(name);

        IReportDocument reportDocument = null;
        try {
            reportDocument = document.getReportDocument();
            if (debug)
                serialize((ReportDocument) reportDocument, name + "ReportDocument");
        } catch (ReportSDKException ignored) {
        }

        ISummaryInfo info = null;
        if (reportDocument != null) {
            info = reportDocument.getSummaryInfo();
        }
        if (info != null) {
            importSummaryInfo(info);
        }

        MBI_BOCRST.STS_IMPORTING_REPORT.log(name);
        MIRReport report = initializeReport(name, null);
        // The folder made by initializeReport becomes the parent of each subreport folder below.
        MIRDesignPackage namespace = (MIRDesignPackage) report.getNamespace();

        DatabaseController databaseController = null;
        try {
            databaseController = document.getDatabaseController();
        } catch (ReportSDKException ignored) {
        }
        if (databaseController != null) {
            // Tables are imported before fields and layout, because the tables map and the column
            // formula forms are filled here.
            importDatabase(databaseController.getDatabase(), report);
        }

        DataDefController dataDefController = null;
        try {
            dataDefController = document.getDataDefController();
        } catch (ReportSDKException ignored) {
        }
        if (dataDefController != null) {
            // Stored so that importReportAttribute(String, MIRReport) can resolve formula forms
            // found later in the layout through this controller.
            report2DataDefController.put(report, dataDefController);

            importReportFields(dataDefController.getDataDefinition(), report);

            if (debug) {
                IFilter recordFilter = dataDefController.getDataDefinition().getRecordFilter();
                if (recordFilter != null) {
                    FilterItems filterItems = recordFilter.getFilterItems();
                    for (int i = 0; i < filterItems.size(); i++) {
                        String filterText = filterItems.getFilterItem(i).computeText();
                        System.out.println(filterText);
                    }
                }
            }

            // Each filter controller adds a filter only when its formula text is non-empty.
            importFilters(dataDefController.getGroupFilterController(), report, "Group Filter");
            importFilters(dataDefController.getRecordFilterController(), report, "Record Filter");
        }

        SubreportController subreportController = null;
        try {
            subreportController = document.getSubreportController();
        } catch (ReportSDKException ignored) {
        }
        if (subreportController != null) {

            IStrings strings = null;
            try {
                strings = subreportController.getSubreportNames();
            } catch (ReportSDKException ignored) {
            }
            if (strings != null) {
                // Each subreport gets its own MIRReport in a folder nested under the main report
                // folder.
                for (int i = 0; i < strings.size(); i++) {
                    String subreportName = (String) strings.getString(i);

                    ISubreportClientDocument subreport = null;
                    try {
                        subreport = subreportController.getSubreport(subreportName);
                    } catch (ReportSDKException ignored) {
                    }
                    if (subreport != null) {
                        importSubReport(subreport, subreportName, namespace);
                    }
                }
            }
        }

        ReportDefController reportDefController = null;
        try {
            reportDefController = document.getReportDefController();
        } catch (ReportSDKException ignored) {
        }
        if (reportDefController != null) {
            importReportLayout(reportDefController.getReportDefinition(), report);
        }

        parseReportFields(report);
    }

    /**
     * Imports the data definition fields in this order: formula, parameter, result, summary, then
     * group condition fields. Each import first checks the report's formula form map, so a field
     * listed in more than one of these gets only one attribute.
     */
    private void importReportFields(IDataDefinition definition, MIRReport report) {

        // Formula Fields
        importReportAttributes(definition.getFormulaFields(), report);

        // Parameter Fields
        importReportAttributes(definition.getParameterFields(), report);

        // Result Fields
        importReportAttributes(definition.getResultFields(), report);

        // Summary Fields
        importReportAttributes(definition.getSummaryFields(), report);

        // Group condition fields
        Groups groups = definition.getGroups();

        // groups may be null; the loop condition tests it before each size call.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            importReportAttribute(groups.getGroup(i).getConditionField(), report);
        }
    }

    /**
     * Imports one subreport the same way as the main report, but without summary info or debug
     * dumps. The name is registered first, so the main report's layout can link its subreport
     * object to this report's page. The subreport's own layout and expression parsing run here,
     * before the caller moves on to the next subreport.
     */
    private void importSubReport(ISubreportClientDocument document, String name, MIRDesignPackage parent)
            throws MIRException {

        MBI_BOCRST.STS_IMPORTING_SUBREPORT.log(name);
        MIRReport report = initializeReport(name, parent);
        reportsByNameHashtable.put(name, report);

        DatabaseController databaseController = null;
        databaseController = document.getDatabaseController();
        if (databaseController != null) {
            importDatabase(databaseController.getDatabase(), report);
        }

        DataDefController dataDefController = null;
        dataDefController = document.getDataDefController();
        if (dataDefController != null) {

            report2DataDefController.put(report, dataDefController);

            importReportFields(dataDefController.getDataDefinition(), report);

            importFilters(dataDefController.getGroupFilterController(), report, "Group Filter");
            importFilters(dataDefController.getRecordFilterController(), report, "Record Filter");
        }

        ReportDefController reportDefController = null;
        reportDefController = document.getReportDefController();
        if (reportDefController != null) {
            importReportLayout(reportDefController.getReportDefinition(), report);
        }

        parseReportFields(report);
    }

    /**
     * Creates one page named after the report, with a body at position 1, and then imports each
     * area. The page position is read after the page is added, so the report's first page gets
     * position 1.
     */
    private void importReportLayout(IReportDefinition definition, MIRReport report) {
        MIRReportPage page = new MIRReportPage();
        page.setName(report.getName());
        report.addReportItem(page);
        page.setPosition((short) report.getReportItemCount());

        MIRReportPageBody body = new MIRReportPageBody();

        page.addChildReportItem(body);
        body.setName("Body");
        body.setPosition((short) 1);

        if (debug)
            serialize((ReportDefinition) definition, report.getName() + "ReportDefinition");

        Areas areas = definition.getAreas();
        for (int i = 0; i < areas.size(); i++)
            importReportArea(areas.getArea(i), page, body, report);
    }

    /**
     * Imports all tables before any table link, because importJoin resolves both ends of a link
     * through the tables map and skips the link when either alias is missing.
     */
    private void importDatabase(IDatabase database, MIRReport report) {

        MIRDesignPackage namespace = (MIRDesignPackage) report.getNamespace();

        Tables tables = database.getTables();

        if (database instanceof Database) {
            Database concreteDatabase = (Database) database;
            if (debug)
                serialize((Database) concreteDatabase, namespace.getName() + "Database");
        }

        for (int i = 0; i < tables.size(); i++) {
            ITable table = (ITable) tables.getTable(i);
            importTable(table, namespace, report);
        }

        TableLinks tableLinks = database.getTableLinks();
        for (int i = 0; i < tableLinks.size(); i++) {
            importJoin(tableLinks.getTableLink(i), namespace);
        }
    }

    /**
     * Debug helper that writes an SDK object as XML, using a SaveOption that skips identical
     * objects. Any failure only prints a stack trace and does not stop the import.
     */
    private void serialize(IXMLSerializable serializable, String fileName) {
        try {
            String path = "F:\\Temp\\" + fileName + ".xml";
            FileOutputStream stream = new FileOutputStream(new File(path));

            SaveOption option = new SaveOption();
            option.setSkipWritingIdenticalObject(true);

            XMLWriter writer = new XMLWriter(stream, option);

            XMLSerializationContext context = new XMLSerializationContext();
            writer.writeStartDocument();
            serializable.save(writer, context);
            writer.writeEndDocument();
            writer.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the universe id stored as InfoID in the logon properties, but only for a CRQE
     * connection whose QE_DatabaseType is Universes; otherwise it returns the empty string.
     * getProperty(PropertyBag, String) turns null into the empty string, so the result is never
     * null.
     */
    private String getUniverseUID(IConnectionInfo info) {
        ConnectionInfoKind kind = info.getKind();
        PropertyBag attributes = info.getAttributes();
        String property = getProperty(attributes, "QE_DatabaseType");
        PropertyBag bag = (PropertyBag) attributes.get("QE_LogonProperties");
        String s = "";
        if (kind == ConnectionInfoKind.CRQE && property.equals(DB_TYPE_UNIVERSES)) {
            if (bag != null)
                s = getProperty(bag, "InfoID");
        }
        return s;
    }

    /**
     * Reads a string attribute and returns the empty string in place of null, so callers can
     * compare and lower-case the value without null checks.
     */
    private String getProperty(PropertyBag bag, String p) {
        String s = (String) bag.getStringValue(p);
        if (s == null)
            return "";
        return s;
    }

    /**
     * Returns the model connection for a table's connection info. It reuses a connection created
     * earlier when the SDK reports a match or the universe ids agree, and otherwise creates,
     * types, names and registers a new one. It returns null for a universe that cannot be found in
     * the repository and for a universe whose cached model file cannot be loaded; importTable
     * handles the null connection.
     */
    private MIRStoreConnection importConnection(IConnectionInfo info) {
        MIRStoreConnection connection = null;
        ConnectionInfoKind kind = info.getKind();

        PropertyBag attributes = (PropertyBag) info.getAttributes();

        String databaseName = getProperty(attributes, "QE_DatabaseName");
        String databaseType = getProperty(attributes, "QE_DatabaseType");
        String serverDescription = getProperty(attributes, "QE_ServerDescription");
        String serverName = getProperty(attributes, "Server Name");
        String databaseDll = getProperty(attributes, "Database DLL");
        // The driver DLL name and the provider are lower-cased so the comparisons below ignore
        // case; both are empty strings when missing.
        databaseDll = databaseDll.toLowerCase();

        String provider = "";
        PropertyBag bag = (PropertyBag) attributes.get("QE_LogonProperties");
        if (bag != null)
            provider = getProperty(bag, "Provider");
        provider = provider.toLowerCase();

        String universeUID = getUniverseUID(info);

        Iterator storeConnectionIterator = model.getStoreConnectionIterator();

        while (storeConnectionIterator.hasNext()) {

            MIRStoreConnection candidate = (MIRStoreConnection) storeConnectionIterator.next();
            IConnectionInfo candidateInfo = (IConnectionInfo) connectionsHashtable.get(candidate);

            String candidateUID = getUniverseUID(candidateInfo);

            // Match connections for DataBases, XML and Universes
            if (info.isMatch(candidateInfo, true) || (universeUID != null && universeUID.length() > 0 && universeUID.compareTo(candidateUID) == 0)) {
                connection = candidate;
                break;
            }
        }

        if (connection == null) { // Connection not found, create one

            String universeTitle = null;

            // Universe handling
            if (universeUID != null && universeUID.length() > 0) {
                // lookupUniverseByID needs the repository service. In the file path, where iStore
                // is null, any universe connection therefore ends here with a warning and null.
                IInfoObject universe = lookupUniverseByID(universeUID);
                if (universe == null) {
                    MBI_BOCRST.WRN_ERROR_IMPORTING_UNIVERSE.log(universeUID);
                    return null;
                }

                universeTitle = (String) universe.getTitle();
                if (universeTitle != null)
                    MBI_BOCRST.STS_IMPORTING_UNIVERSE.log(universeTitle);

                // Without a cached universe model, no connection is created for a Universes
                // database and null is returned.
                if (findUniverseXmiModel(universeUID) == null) {
                    if (databaseType.equals(DB_TYPE_UNIVERSES))
                        return null;
                }
            }

            connection = new MIRStoreConnection();

            // Store type 1 is set for OLAP connections and universes, and 0 for XML and the
            // relational kinds; importTable branches on this value. A Universes connection with an
            // empty id is not given a store type here.
            if (kind == ConnectionInfoKind.OLAP || databaseType.equals(DB_TYPE_OLAP)) {
                connection.setStoreType((byte) 1);
            } else if (kind == ConnectionInfoKind.CRQE && (databaseType.equals(DB_TYPE_XML_V115) || databaseType.equals(DB_TYPE_XML_V120))) {
                connection.setStoreType((byte) 0);
            } else if (kind == ConnectionInfoKind.CRQE && databaseType.equals(DB_TYPE_UNIVERSES)) {
                if (universeUID != null && universeUID.length() > 0) {
                    connection.setStoreType((byte) 1);
                    connection.setNativeId(universeUID);
                    connection.setNativeType(NATIVE_TYPE_UNIVERSE);
                }
            } else if (kind == ConnectionInfoKind.CRQE || kind == ConnectionInfoKind.DBFile
                    || kind == ConnectionInfoKind.metaData || kind == ConnectionInfoKind.SQL
                    || kind == ConnectionInfoKind.query || kind == ConnectionInfoKind.unknown) {
                connection.setStoreType((byte) 0);
            }

            // All connection attributes, nested bags included, are copied as user-defined
            // properties before the system type is set.
            importConnectionUDPs(attributes, connection, "");

            // Get the system type
            if (databaseDll.equals("crdb_oracle.dll")) { // Oracle
                connection.setSystemType("ORACLE");
            } else if (databaseDll.equals("crdb_db2.dll")) { // DB2
                connection.setSystemType("DB2/UDB");
            } else if (databaseDll.equals("crdb_ado.dll") || databaseDll.equals("crdb_adoplus.dll")
                    || databaseDll.equals("crdb_dao.dll")) { // ODBC + OLE DB
                if (provider.startsWith("ibm"))
                    connection.setSystemType("DB2/UDB");
                else if (provider.startsWith("msdaora"))
                    connection.setSystemType("ORACLE");
                else if (provider.startsWith("sqloledb"))
                    connection.setSystemType("MICROSOFT SQL SERVER");
                else {
                    connection.setSystemType("MICROSOFT SQL SERVER");
                }
            } else if (databaseDll.equals("crdb_xml.dll")) { // XML
                connection.setSystemType("XML ODBC");
            } else if (databaseDll.equals("crdb_odbc.dll")) {
                connection.setSystemType("ODBC");
            } else if (databaseDll.equals("crdb_businessview.dll")) { // Business View
            }

            // The name is the first non-empty value among universe title, universe id, database
            // name, server description and server name; if all are empty, no name is set. A
            // connection with database name Sales and server description srv1 is named Sales.
            if (universeTitle != null && universeTitle.length() > 0)
                connection.setName(universeTitle);
            else if (universeUID != null && universeUID.length() > 0)
                connection.setName(universeUID);
            else if (databaseName != null && databaseName.length() > 0)
                connection.setName(databaseName);
            else if (serverDescription != null && serverDescription.length() > 0)
                connection.setName(serverDescription);
            else if (serverName != null && serverName.length() > 0)
                connection.setName(serverName);

            // The server description is stored as the connection string whatever name was chosen
            // above.
            connection.setConnection(serverDescription);

            model.addStoreConnectionUniqueName(connection);

            // Registering the info here is what lets later tables on the same connection find and
            // reuse this connection.
            connectionsHashtable.put(connection, info);
        }

        return connection;
    }

    /**
     * Copies each property of an attribute bag onto the connection as a user-defined string
     * property, recursing into nested bags with the nested key as prefix. For QE_LogonProperties
     * holding Provider, the property is named QE_LogonProperties.Provider. A bag nested two levels
     * down keeps only its immediate parent key, so A holding B holding C gives B.C. The property
     * type is fetched even for an empty value, but only non-empty values are set.
     */
    private void importConnectionUDPs(PropertyBag bag, MIRStoreConnection connection, String prefix) {

        MIRPropertyType type;

        IStrings propertyIDs = (IStrings) bag.getPropertyIDs();
        for (int i = 0; i < propertyIDs.size(); i++) {
            String propertyId = (String) propertyIDs.getString(i);
            // Blank property ids are skipped, because the id becomes the property name.
            if (propertyId == null || propertyId.length() <= 0)
                continue;
            Object value = bag.get(propertyId);

            if (value instanceof PropertyBag) {
                importConnectionUDPs((PropertyBag) value, connection, propertyId);
            } else {
                String stringValue = (String) bag.getStringValue(propertyId);

                // Append the prefix to the property
                String propertyName = (prefix.isEmpty() ? propertyId : prefix + "." + propertyId);

                type = MIRUdpLib.fetchPropertyType(model, connection.getElementType(), propertyName,
                        (byte) 0, "Crystal", "", "SQL_VARCHAR", true);
                if (stringValue != null && stringValue.length() > 0)
                    MIRUdpLib.setPropertyValue(type, stringValue, connection);
            }
        }

    }

    /**
     * Returns the universe model cached for an id, loading it on first use from the file named
     * after the id with .xml in the universe directory. A missing, unreadable or non-model file
     * gives null and is not cached, so the next call tries the file again. The local model shadows
     * the field of the same name.
     */
    private MIRStoreModel findUniverseXmiModel(String universeUID) {

        MIRStoreModel model = null;

        if (universeUID != null) {

            model = universeXmiModelHashtable.get(universeUID);
            if (model == null) {

                File file = new File(bo_UniversesDirectory, universeUID + ".xml");
                // The path is logged before the file is checked, so this line appears even when no
                // file is found.
                BLIB.DBG_DEBUG.log("Using cached universe xmi on disk: " + file.getAbsolutePath());

                MIRObject object = null;
                if (file.exists() && file.canRead()) {
                    try {
                        object = MIRMIXImport.load(file, log);
                    } catch (MIRException ignored) {
                    }
                }

                if (object != null && (object instanceof MIRModel)) {
                    model = (MIRStoreModel) object;
                    universeXmiModelHashtable.put(universeUID, model);
                } else {
                    BLIB.DBG_DEBUG.log("Could not load model: " + file.getAbsolutePath());
                }
            }
        }
        return model;
    }

    /**
     * Collects the dimensions, element type code 87, imported into any data package of a universe
     * model that have a feature named exactly objectName. importColumns uses it for field names
     * with no class part, so several classes can match.
     */
    private Collection<MIRDimension> findUniverseClassByObjectName(MIRStoreModel model, String objectName) {

        Collection<MIRDimension> dimensions = new HashSet<>();

        Iterator it = model.getDataPackageIterator();
        while (it.hasNext()) {
            MIRDataPackage namespace = (MIRDataPackage) it.next();

            Iterator it1 = namespace.getImportedNamespaceElementIterator();
            while (it1.hasNext()) {
                MIRNamespaceElement element = (MIRNamespaceElement) it1.next();

                if (element.getElementType() == 87) {

                    MIRDimension dimension = (MIRDimension) element;
                    Iterator it2 = dimension.getFeatureIterator();
                    while (it2.hasNext()) {
                        MIRFeature feature = (MIRFeature) it2.next();

                        if (feature.getName().compareTo(objectName) == 0) {
                            dimensions.add(dimension);
                            break;
                        }
                    }
                }
            }
        }

        return dimensions;
    }

    /**
     * Collects the imported dimensions of the universe model whose name equals className;
     * importColumns uses it for field names of the form class\object.
     */
    private Collection<MIRDimension> findUniverseClass(MIRStoreModel model, String className) {

        Collection<MIRDimension> dimensions = new HashSet<>();

        Iterator it = model.getDataPackageIterator();
        while (it.hasNext()) {
            MIRDataPackage namespace = (MIRDataPackage) it.next();

            Iterator it1 = namespace.getImportedNamespaceElementIterator();
            while (it1.hasNext()) {
                MIRNamespaceElement element = (MIRNamespaceElement) it1.next();

                if (element.getElementType() == 87) {
                    MIRDimension dimension = (MIRDimension) element;
                    if (dimension.getName().equals(className)) {
                        dimensions.add(dimension);
                    }
                }
            }
        }

        return dimensions;
    }

    /**
     * Finds a universe in the repository by CUID. Returns null when there is no repository
     * session, the query fails or nothing matches. Single quotes in the CUID are doubled, so a'b
     * is sent as SI_CUID='a''b'.
     */
    private IInfoObject lookupUniverseByID(String universeCuid) {
        if (iStore == null) {
            return null;
        }

        // Quote the CUID as a string literal
        String quotedCuid = (universeCuid == null ? null : universeCuid.replace("'", "''"));

        String query = "";
        query += "SELECT SI_ID, SI_NAME, SI_CUID, SI_DESCRIPTION ";
        query += "FROM CI_APPOBJECTS ";
        query += "WHERE SI_KIND='" + BOKIND_UNIVERSE + "' ";
        query += "AND SI_CUID='" + quotedCuid + "'";

        IInfoObjects objects = null;
        try {
            objects = (IInfoObjects) iStore.query(query);
        } catch (SDKException ignored) {
        }

        if (objects != null && objects.isEmpty() == false) {
            return (IInfoObject) objects.get(0);
        }

        return null;
    }

    /**
     * Records which connection a query classifier reads from; parseReportFields reads the record
     * back.
     */
    private void setQueryToConnectionReference(MIRClassifier classifier, MIRStoreConnection connection) {
        queryConnectionMap.put(classifier, connection);
    }

    /**
     * Returns the connection recorded for a query classifier, or null when none was recorded.
     */
    public MIRStoreConnection getQueryToConnectionReference(MIRClassifier classifier) {
        return queryConnectionMap.get(classifier);
    }

    /**
     * Turns one report table into a report-side classifier, links it to a physical table, a
     * procedure or a universe source, and then imports its columns. The schema comes from the
     * qualified name: the middle part when there are two or more dots, the first part with one
     * dot, the empty string with none. So Sales.hr.Orders gives hr, hr.Orders gives hr and Orders
     * gives the empty string.
     */
    private void importTable(ITable table, MIRDesignPackage mirdp, MIRReport report) {

        String name = table.getName();
        String alias = table.getAlias();
        String description = table.getDescription();
        String qualifiedName = table.getQualifiedName();

        String schemaName = "";
        int indexOf = qualifiedName.indexOf('.');
        if (indexOf != -1) {
            String firstPart = qualifiedName.substring(0, indexOf);
            String rest = qualifiedName.substring(indexOf + 1, qualifiedName.length());
            if (rest.indexOf('.') != -1) {
                schemaName = rest.substring(0, rest.indexOf('.'));
            } else {
                schemaName = firstPart;
            }
        }
        IConnectionInfo connectionInfo = table.getConnectionInfo();
        MIRStoreConnection connection = importConnection(connectionInfo);

        // With no connection, the store type stays 1 and mircp stays null, so a command table
        // becomes a universe query with a not-found error and any other table is skipped. Store
        // type 0 is only reached with a connection, and the procedure branch relies on that.
        short storeType = 1;
        MIRConnectionPackage mircp = null;
        MIRStoreModel model = null;
        if (connection != null) {
            storeType = (short) connection.getStoreType();
            mircp = getSchema(connection, "");
        }
        MIRNamespaceElement element = null;
        MIRClassifier classifier = null;
        if (storeType == 0) {
            // A command table becomes a dimension whose classifier map operation holds the command
            // text; parseReportFields later hands that text to the SQL parser.
            if (table instanceof ICommandTable) {
                String commandText = ((ICommandTable) table).getCommandText();
                element = new MIRDimension();
                ((MIRClassifier) element).setName(alias);
                ((MIRClassifier) element).setDescription(description);
                ((MIRClassifier) element).setNativeType(NATIVE_TYPE_SQL_QUERY);
                tables.put(alias, (MIRClassifier) element);
                mirdp.addNamespaceElement(element);

                setQueryToConnectionReference((MIRClassifier) element, connection);

                MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) element, true).setOperation(commandText);
            } else if (table instanceof IProcedure) {
                // A procedure on an XML connection maps to a table named after the procedure in
                // the default schema. Other procedures map to a stored procedure's result data
                // set. Only the non-XML procedure records its connection for parsing.
                if (connection.getSystemType().equals("XML ODBC")) {
                    IProcedure procedure = (IProcedure) table;
                    Fields parameters = procedure.getParameters();
                    for (int k = 0; k < parameters.size(); k++) {
                    }

                    element = new MIRDimension();
                    ((MIRClassifier) element).setName(alias);
                    ((MIRClassifier) element).setDescription(description);
                    ((MIRClassifier) element).setNativeType(NATIVE_TYPE_XML_QUERY);
                    tables.put(alias, (MIRClassifier) element);
                    mirdp.addNamespaceElement(element);
                    classifier = (MIRClassifier) createTable(connection, "", name);

                    MIRBridgeLib.addSourceClassifier(
                            MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) element, true), classifier);
                } else {
                    IProcedure procedure = (IProcedure) table;
                    Fields parameters = procedure.getParameters();
                    for (int k = 0; k < parameters.size(); k++) {
                    }

                    element = new MIRDimension();
                    ((MIRClassifier) element).setName(alias);
                    ((MIRClassifier) element).setDescription(description);
                    ((MIRClassifier) element).setNativeType(NATIVE_TYPE_PROCEDURE_QUERY);
                    tables.put(alias, (MIRClassifier) element);
                    mirdp.addNamespaceElement(element);

                    setQueryToConnectionReference((MIRClassifier) element, connection);

                    classifier = (MIRClassifier) createProcedure(connection, "", name);

                    MIRBridgeLib.addSourceClassifier(
                            MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) element, true), classifier);
                }
            } else {
                // A plain table becomes an alias classifier over a physical table in the derived
                // schema. createTable reuses an existing table of the same name, so several
                // aliases of one table share one source.
                element = new MIRAliasClassifier();
                ((MIRClassifier) element).setName(alias);
                ((MIRClassifier) element).setDescription(description);
                ((MIRClassifier) element).setNativeType(NATIVE_TYPE_ALIAS_TABLE);
                tables.put(alias, (MIRClassifier) element);
                mirdp.addNamespaceElement(element);

                MIRClassifierMap destinationOfClassifierMap = MIRBridgeLib
                        .getDestinationOfClassifierMap((MIRClassifier) element, true);

                classifier = (MIRClassifier) createTable(connection, schemaName, name);
                MIRBridgeLib.addSourceClassifier(destinationOfClassifierMap, classifier);
            }
        } else if (storeType == 1) {
            // A command table on a store type 1 connection is a universe query. When the
            // connection's universe id is known and its cached file loads, the universe model is
            // passed to importColumns to map each column onto universe objects. parseReportFields
            // skips these queries.
            if (table instanceof ICommandTable) {
                String commandText = ((ICommandTable) table).getCommandText();
                element = new MIRDimension();
                ((MIRClassifier) element).setName(alias);
                ((MIRClassifier) element).setDescription(description);
                ((MIRClassifier) element).setNativeType(NATIVE_TYPE_UNIVERSE_QUERY);
                tables.put(alias, (MIRClassifier) element);
                mirdp.addNamespaceElement(element);

                if (connection != null) {
                    setQueryToConnectionReference((MIRClassifier) element, connection);

                    if (connection.getNativeId().length() > 0) {
                        model = findUniverseXmiModel(connection.getNativeId());
                        if (model == null)
                            MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(connection.getNativeId(), alias, report.getName());
                    }
                } else {
                    MBI_BOCRST.ERR_UNIVERSE_NOT_FOUND.log(getUniverseUID(connectionInfo), alias, report.getName());
                }

                MIRBridgeLib.getDestinationOfClassifierMap((MIRClassifier) element, true).setOperation(commandText);
            } else {
                // Other store type 1 tables become OLAP dimensions in the connection's default
                // schema package rather than the report folder, so parseReportFields does not
                // visit them.
                if (mircp != null) {
                    element = new MIRDimension();
                    ((MIRClassifier) element).setName(alias);
                    ((MIRClassifier) element).setDescription(description);
                    ((MIRClassifier) element).setNativeType(NATIVE_TYPE_OLAP_DIMENSION);
                    tables.put(alias, (MIRClassifier) element);
                    mircp.addNamespaceElement(element);
                }
            }
        }

        // classifier is the physical source, a table or a procedure data set, when one was
        // created; it stays null for command tables and OLAP dimensions.
        if (element != null)
            importColumns(table, (MIRClassifier) element, classifier, report, mircp, model);
    }

    /**
     * Returns the model connection with the given name, creating and adding one when none exists.
     * The search scans the model's connections in sorted order.
     */
    private MIRStoreConnection getDatabaseCatalog(String name) {
        MIRStoreConnection connection = null;

        SortedSet<MIRStoreConnection> catalogs = (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections();
        Iterator<MIRStoreConnection> it = catalogs.iterator();
        while (it.hasNext()) {
            MIRStoreConnection candidate = (MIRStoreConnection) it.next();
            if (candidate.getName().equals(name)) {
                connection = candidate;
                break;
            }
        }

        if (connection == null) {
            connection = new MIRStoreConnection();
            connection.setName(name);
            model.addStoreConnection(connection);
        }

        return connection;

    }

    /**
     * Creates or finds a table on a connection found by name, using the connection UNKNOWN when
     * the name is empty.
     */
    public MIRClass createTable(String connectionName, String schemaName, String tableName) {

        MIRStoreConnection connection = null;
        if (!connectionName.isEmpty())
            connection = getDatabaseCatalog(connectionName);
        else
            connection = getDatabaseCatalog("UNKNOWN");

        return createTable(connection, schemaName, tableName);
    }

    /**
     * Returns the table of that name in the schema when it already exists there with element type
     * code 13. Otherwise it builds a persistent MIRClass of native type Table and adds it through
     * addNamespaceElementUniqueName.
     */
    public MIRClass createTable(MIRStoreConnection connection, String schemaName, String tableName) {

        MIRClass mirc;

        MIRConnectionPackage schema = getSchema(connection, schemaName);
        MIRNamespaceElement element = schema.getNamespaceElement(tableName);

        if (element != null && element.getElementType() == 13)
            mirc = (MIRClass) element;
        else {
            mirc = new MIRClass();
            mirc.setName(tableName);
            mirc.setCppPersistent(true);
            mirc.setCppClassType((byte) 0);
            mirc.setNativeType(NATIVE_TYPE_TABLE);
            schema.addNamespaceElementUniqueName(mirc);
        }

        return mirc;
    }

    /**
     * Returns the result data set of the stored procedure of that name. When the schema has no
     * element of type code 67 under that name, it creates a procedure and a data set, both named
     * after the procedure.
     */
    public MIRDataSet createProcedure(MIRStoreConnection connection, String schemaName, String procedureName) {

        MIRConnectionPackage schema = getSchema(connection, schemaName);
        MIRNamespaceElement element = schema.getNamespaceElement(procedureName);

        if (element != null && element.getElementType() == 67)
            return ((MIRStoredProcedure) element).getResultDataSet();
        MIRStoredProcedure procedure = new MIRStoredProcedure();
        procedure.setName(procedureName);

        schema.addNamespaceElementUniqueName(procedure);

        MIRDataSet set = new MIRDataSet();
        set.setName(procedureName);
        procedure.addResultDataSet(set);

        return set;
    }

    /**
     * Returns the class's column of that name, or adds an optional one typed with the undefined
     * base type. A new column takes the feature count from before it is added, so the first gets
     * position 0.
     */
    public MIRAttribute createColumn(MIRClass mirc, String columnName) {

        MIRAttribute feature = (MIRAttribute) mirc.getFeature(columnName);

        if (feature == null) {
            feature = new MIRAttribute();
            feature.setName(columnName);
            feature.setPosition((short) (mirc.getFeatureCount()));
            feature.setOptional(true);
            feature.addType(getBaseType("undefined"));
            mirc.addFeature(feature);
        }

        return feature;
    }

    /**
     * Creates one column per data field on the report-side classifier, records its formula form
     * and gives it a type. The column is then mapped onto a matching feature of the physical
     * source and, for universe queries, onto universe objects through proxy features. The column
     * class follows the classifier's element type code: 13, 87, 106 and 101 give an attribute, a
     * dimension attribute, a data attribute and an alias feature. The model parameter is the
     * universe model, not the output model field.
     */
    private void importColumns(ITable table, MIRClassifier element, MIRClassifier sourceClassifier, MIRReport report,
            MIRConnectionPackage mircp, MIRStoreModel model) {

        MIRClassifierMap destinationMap = null;

        if (element.getDestinationOfClassifierMap() != null)
            destinationMap = element.getDestinationOfClassifierMap();

        HashMap<String, MIRFeature> columnsByFormula = report2columnsHastable.get(report);

        Fields dataFields = table.getDataFields();
        for (int i = 0; i < dataFields.size(); i++) {
            IDBField field = (IDBField) dataFields.getField(i);

            // Basic properties
            String description = field.getDescription();
            String formulaForm = field.getFormulaForm();
            int length = field.getLength();
            String name = field.getName();
            FieldValueType type = field.getType();

            MIRFeature column = null;

            if (element.getElementType() == 13)
                column = new MIRAttribute();
            else if (element.getElementType() == 87)
                column = new MIRDimensionAttribute();
            else if (element.getElementType() == 106)
                column = new MIRDataAttribute();
            else if (element.getElementType() == 101)
                column = new MIRAliasFeature();

            assert (column != null);

            column.setName(name);
            column.setPhysicalName(name);
            // formulaHashtable and columnsByFormula are keyed on the field's formula form, for
            // example {Orders.Amount}; importJoin and lookupColumnByFormulaForm depend on these
            // entries.
            formulaHashtable.put(column, formulaForm);

            // The position is the feature count before adding, so columns are numbered from 0 in
            // field order.
            column.setPosition((short) element.getFeatureCount());
            element.addFeature(column);

            column.setDescription(description);
            if (column instanceof MIRStructuralFeature) {
                ((MIRStructuralFeature) column).setOptional(true);
            }

            // Each column gets its own derived type from importDatatype. A source feature created
            // below shares this same type object.
            MIRType mirType = importDatatype(type, length);
            column.addType(mirType);

            columnsByFormula.put(formulaForm, column);

            MIRFeature sourceFeature = null;
            // The source feature is looked up by column name and created when missing, so the
            // physical table gains the columns the report uses.
            if (sourceClassifier != null) {
                sourceFeature = sourceClassifier.getFeature(name);
                if (sourceFeature == null) {

                    if (sourceClassifier instanceof MIRClass)
                        sourceFeature = new MIRAttribute();
                    else if (sourceClassifier instanceof MIRDataSet)
                        sourceFeature = new MIRDataAttribute();

                    sourceFeature.setName(name);
                    sourceFeature.setPosition((short) sourceClassifier.getFeatureCount());
                    if (sourceFeature instanceof MIRStructuralFeature)
                        ((MIRStructuralFeature) sourceFeature).setOptional(true);
                    sourceFeature.addType(mirType);
                    sourceClassifier.addFeature(sourceFeature);
                }
            }

            // A feature map's position is read after the map is added, so the first map of a
            // classifier map gets 1.
            if (destinationMap != null && sourceFeature != null) {
                MIRFeatureMap featureMap = new MIRFeatureMap();
                destinationMap.addFeatureMap(featureMap);
                featureMap.setPosition((short) destinationMap.getFeatureMapCount());
                featureMap.addDestinationFeature(column);

                MIRBridgeLib.addSourceFeature(featureMap, sourceFeature);
            }

            // For a universe query, the column name is split at the first backslash. Customer\Name
            // looks up classes named Customer and object Name, while a bare Name searches every
            // class for an object of that name. destinationMap exists here because importTable
            // gave universe query classifiers their classifier map.
            if (model != null) { // Universe reference ?
                int indexOf = name.indexOf("\\");
                String objectName;
                Collection<MIRDimension> dimensions;

                if (indexOf == -1) {
                    objectName = name;
                    dimensions = findUniverseClassByObjectName(model, name);
                } else {
                    String className = name.substring(0, indexOf);
                    objectName = name.substring(indexOf + 1);
                    dimensions = findUniverseClass(model, className);
                }

                if (debug) {
                    System.out.println("Field " + formulaForm + " depends on ");
                    for (MIRDimension dimension : dimensions) {
                        System.out.println(mircp.getName() + "->" + dimension.getName() + "->" + objectName);
                    }
                }

                assert (destinationMap != null);
                MIRFeatureMap featureMap = new MIRFeatureMap();
                destinationMap.addFeatureMap(featureMap);
                featureMap.setPosition((short) destinationMap.getFeatureMapCount());
                featureMap.addDestinationFeature(column);

                // Each matched class contributes a proxy feature as a source of the same feature
                // map. A class without that object yields no proxy and is skipped.
                for (MIRDimension dimension : dimensions) {
                    MIRFeature feature = createProxyFeature(mircp, dimension, objectName, mirType);

                    if (feature != null) {
                        MIRBridgeLib.addSourceClassifier(destinationMap, feature.getClassifier());
                        MIRBridgeLib.addSourceFeature(featureMap, feature);
                    }
                }
            }

        }
    }

    /**
     * Builds or reuses a proxy chain in the output model field: the Universes design package, then
     * a package named after the connection, then a class named after the universe dimension, then
     * the feature. The schema package of the connection also imports the proxy class. A new
     * feature copies the native type of the universe feature and takes the column's type.
     */
    private MIRFeature createProxyFeature(MIRConnectionPackage mircp, MIRDimension dimension, String featureName,
            MIRType type) {

        MIRDesignPackage universesPackage = model.getDesignPackage(DB_TYPE_UNIVERSES);
        if (universesPackage == null) {
            universesPackage = new MIRDesignPackage();
            universesPackage.setName(DB_TYPE_UNIVERSES);
            universesPackage.setUserDefined(false);
            universesPackage.addStoreModel(model);
        }

        // Proxy packages are keyed by connection name, so tables on the same universe connection
        // share one package and one set of proxy classes.
        MIRDesignPackage connectionPackage = (MIRDesignPackage) universesPackage
                .getNamespaceElement(mircp.getStoreConnection().getName());
        if (connectionPackage == null) {
            connectionPackage = new MIRDesignPackage();
            connectionPackage.setName(mircp.getStoreConnection().getName());
            connectionPackage.setUserDefined(false);
            connectionPackage.setNativeType(NATIVE_TYPE_UNIVERSE);
            connectionPackage.addNamespace(universesPackage);
        }

        MIRDimension dimensionClass = (MIRDimension) connectionPackage.getNamespaceElement(dimension.getName());

        if (dimensionClass == null) {
            dimensionClass = new MIRDimension();
            dimensionClass.setName(dimension.getName());
            dimensionClass.setNativeType(NATIVE_TYPE_CLASS);
            dimensionClass.addNamespace(connectionPackage);
            dimensionClass.addImportedByPackage(mircp);
        }

        MIRFeature feature = (MIRFeature) dimensionClass.getFeature(featureName);
        if (feature == null) {
            MIRFeature sourceFeature = (MIRFeature) dimension.getFeature(featureName);

            // A measure in the universe becomes a MIRMeasure, and its proxy class is set to type
            // 0. Other source features are expected to have type 88 and become dimension
            // attributes. The source feature is looked up by name, and no proxy is made when it is
            // missing from the universe dimension or has another type.
            if (sourceFeature == null)
                return null;
            if (sourceFeature.getElementType() == 97) {
                feature = new MIRMeasure();
                dimensionClass.setType((byte) 0);
            } else if (sourceFeature.getElementType() == 88)
                feature = new MIRDimensionAttribute();

            if (feature == null)
                return null;

            feature.setName(featureName);
            feature.setNativeType(sourceFeature.getNativeType());
            feature.addClassifier(dimensionClass);
            feature.addType(type);
        }

        return feature;
    }

    /**
     * Converts an SDK value type and a length into a new derived type added to the model. The
     * enum's numeric value, as a string, is the converter's type code. The type derives from the
     * cached base type with the same logical name, and the native logical type is moved into the
     * native data type and then cleared. Each call adds a fresh derived type, and importModel
     * later passes the model to MIRTypeLib.factorizeTypes.
     */
    private MIRType importDatatype(FieldValueType type, int length) {

        String typeCode = Integer.toString(type.value());
        MIRDerivedType derivedType = dataTypeConverter.getImportType(typeCode, length, 0, "");
        derivedType.setUserDefined(false);
        model.addType(derivedType);

        derivedType.addDerivedFromConcreteType(getBaseType(MIRBaseTypeList.getLogicalName(derivedType.getDataType())));
        derivedType.setNativeDataType(derivedType.getNativeLogicalDataType());
        derivedType.setNativeLogicalDataType("");

        return (MIRType) derivedType;
    }

    /**
     * Returns the base type of that name. Only on first request does it create the type, with data
     * type and physical name from MIRBaseTypeList, and add it to the model.
     */
    private MIRBaseType getBaseType(String typeName) {

        MIRBaseType type = (MIRBaseType) baseTypes.get(typeName);

        if (type == null) {
            type = new MIRBaseType();
            type.setName(typeName);
            type.setDataType(MIRBaseTypeList.getDataTypeName(typeName));

            type.setPhysicalName(MIRBaseTypeList.getDataTypeName(typeName));

            model.addType(type);
            baseTypes.put(typeName, type);
        }

        return type;
    }

    /**
     * Creates a join in the report folder between the classifiers of the link's two table aliases.
     * The join's condition has a feature map that lists the joined columns and holds the join
     * text. A link is skipped when either alias was not imported.
     */
    private void importJoin(ITableLink link, MIRDesignPackage mirdp) {
        TableJoinType joinType = link.getJoinType();
        IStrings sourceFieldNames = link.getSourceFieldNames();
        IStrings targetFieldNames = link.getTargetFieldNames();
        String sourceTableAlias = link.getSourceTableAlias();
        String targetTableAlias = link.getTargetTableAlias();

        MIRClassifier sourceClassifier = (MIRClassifier) tables.get(sourceTableAlias);
        MIRClassifier targetClassifier = (MIRClassifier) tables.get(targetTableAlias);

        if (sourceClassifier == null || targetClassifier == null)
            return;
        String multiplicity1;
        String multiplicity2;
        String operator;
        int cardinality;

        // Each join type maps to a cardinality code, a comparison operator and two role
        // multiplicities. For example, leftOuterJoin gives code 2 with the source side 0..* and
        // the target side 1..*; any type not listed is treated like an equal join.
        if (joinType == TableJoinType.advance) {
            cardinality = 0;
            operator = "=";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.equalJoin) {
            cardinality = 0;
            operator = "=";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.greaterOrEqualJoin) {
            cardinality = 0;
            operator = ">=";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.greaterThanJoin) {
            cardinality = 0;
            operator = ">";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.leftOuterJoin) {
            cardinality = 2;
            operator = "=";
            multiplicity1 = "0..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.lessOrEqualJoin) {
            cardinality = 0;
            operator = "<=";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.lessThanJoin) {
            cardinality = 0;
            operator = "<";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.notEqualJoin) {
            cardinality = 0;
            operator = "<>";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        } else if (joinType == TableJoinType.outerJoin) {
            cardinality = 1;
            operator = "=";
            multiplicity1 = "0..*";
            multiplicity2 = "0..*";
        } else if (joinType == TableJoinType.rightOuterJoin) {
            cardinality = 3;
            operator = "=";
            multiplicity1 = "1..*";
            multiplicity2 = "0..*";
        } else {
            cardinality = 0;
            operator = "=";
            multiplicity1 = "1..*";
            multiplicity2 = "1..*";
        }

        MIRJoin join = new MIRJoin();
        // The join is named source-target, for example Orders-Customers, and its condition takes
        // the same name.
        join.setName(sourceTableAlias + "-" + targetTableAlias);
        join.setType((byte) cardinality);
        join.setUserDefined(true);

        join.addNamespace(mirdp);

        MIRJoinRole role1 = new MIRJoinRole();
        role1.setLeft(true);
        role1.setMultiplicity(multiplicity1);
        role1.addJoin(join);
        role1.addClassifier((MIRClassifier) sourceClassifier);

        MIRJoinRole role2 = new MIRJoinRole();
        role2.setLeft(false);
        role2.setMultiplicity(multiplicity2);
        role2.addJoin(join);
        role2.addClassifier((MIRClassifier) targetClassifier);

        MIRCondition condition = new MIRCondition();
        condition.setName(join.getName());
        condition.addClassifier(join);

        // The join's classifier map lists both table classifiers as sources, so the join traces
        // back to the tables it connects.
        MIRClassifierMap destinationOfClassifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, true);
        MIRBridgeLib.addSourceClassifier(destinationOfClassifierMap, sourceClassifier);
        MIRBridgeLib.addSourceClassifier(destinationOfClassifierMap, targetClassifier);

        MIRFeatureMap destinationOfFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);

        // Field names are paired by index up to the shorter list, and a pair is used only when
        // both columns exist. The text is built from the columns' formula forms. With fields
        // CustId and Id and the operator =, it reads {Orders.CustId}={Customers.Id}, and a second
        // pair is appended after AND.
        String joinCondition = "";
        for (int i = 0; i < sourceFieldNames.size() && i < targetFieldNames.size(); i++) {
            String sourceField = sourceFieldNames.getString(i);
            String targetField = targetFieldNames.getString(i);
            MIRFeature sourceFeature = sourceClassifier.getFeature(sourceField);
            MIRFeature targetFeature = targetClassifier.getFeature(targetField);
            if (sourceFeature != null && targetFeature != null) {
                if (joinCondition.length() > 0)
                    joinCondition += " AND ";
                joinCondition += (String) formulaHashtable.get(sourceFeature) + operator
                        + (String) formulaHashtable.get(targetFeature);

                MIRBridgeLib.addSourceFeature(destinationOfFeatureMap, sourceFeature);
                MIRBridgeLib.addSourceFeature(destinationOfFeatureMap, targetFeature);
            }
        }
        destinationOfFeatureMap.setOperation(joinCondition);
    }

    /**
     * Maps a layout area to a report item. Report header and footer become the page header and
     * footer at positions 0 and 2, beside the body at 1; every other kind becomes a rectangle in
     * the body. Body areas take the body's child count before they are added, so the first gets 0,
     * while wholeReport is always given 0.
     */
    private void importReportArea(IArea area, MIRReportPage page, MIRReportPageBody body, MIRReport report) {
        AreaSectionKind kind = area.getKind();
        String name = area.getName();

        MIRReportItem areaItem = null;
        MIRReportItem parent = null;
        int position = 0;

        if (kind == AreaSectionKind.detail) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("detail");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.groupFooter) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("groupFooter");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.groupHeader) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("groupHeader");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.invalid) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("invalid");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.pageFooter) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("pageFooter");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.pageHeader) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("pageHeader");
            position = body.getChildReportItemCount();
            parent = body;
        } else if (kind == AreaSectionKind.reportFooter) {
            areaItem = new MIRReportPageFooter();
            areaItem.setNativeType("reportFooter");
            position = 2;
            parent = page;
        } else if (kind == AreaSectionKind.reportHeader) {
            areaItem = new MIRReportPageHeader();
            areaItem.setNativeType("reportHeader");
            position = 0;
            parent = page;
        } else if (kind == AreaSectionKind.wholeReport) {
            areaItem = new MIRReportRectangle();
            areaItem.setNativeType("wholeReport");
            position = 0;
            parent = body;
        }

        assert (areaItem != null);
        assert (parent != null);

        areaItem.setName(name);
        parent.addChildReportItem(areaItem);
        areaItem.setPosition((short) position);

        // Sections are imported in order under the area item.
        Sections sections = area.getSections();
        for (int i = 0; i < sections.size(); i++) {
            importSection(sections.getSection(i), areaItem, report);
        }
    }

    /**
     * Creates a rectangle item for a section, tagged with the section kind, and imports the
     * section's report objects. The position is read after the item joins its parent, so the first
     * section gets 1.
     */
    private void importSection(ISection section, MIRReportItem item, MIRReport report) {

        MIRReportItem sectionItem = null;
        String name = section.getName();
        AreaSectionKind kind = section.getKind();

        if (kind == AreaSectionKind.detail) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("detail");
        } else if (kind == AreaSectionKind.groupFooter) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("groupFooter");
        } else if (kind == AreaSectionKind.groupHeader) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("groupHeader");
        } else if (kind == AreaSectionKind.invalid) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("invalid");
        } else if (kind == AreaSectionKind.pageFooter) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("pageFooter");
        } else if (kind == AreaSectionKind.pageHeader) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("pageHeader");
        } else if (kind == AreaSectionKind.reportFooter) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("reportFooter");
        } else if (kind == AreaSectionKind.reportHeader) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("reportHeader");
        } else if (kind == AreaSectionKind.wholeReport) {
            sectionItem = new MIRReportRectangle();
            sectionItem.setNativeType("wholeReport");
        }

        assert (sectionItem != null);
        sectionItem.setName(name);

        sectionItem.addParentReportItem(item);
        sectionItem.setPosition((short) item.getChildReportItemCount());
        ReportObjects reportObjects = section.getReportObjects();
        for (int j = 0; j < reportObjects.size(); j++) {
            importReportObject(reportObjects.getReportObject(j), sectionItem, report);
        }
    }

    /**
     * Links a report field to an attribute only when there is one and the field has no feature
     * yet, so the first link made is kept.
     */
    private void connectReportField(MIRReportField field, MIRReportAttribute attribute) {
        if (attribute != null && field.getFeature() == null) {
            field.addFeature(attribute);
        }
    }

    /**
     * Converts one layout object into a report item and links fields to report attributes. Fields,
     * blob fields and chart axes resolve their data source through importReportAttribute, which
     * can create attributes not seen in the data definition. Invalid and line objects, and any
     * kind not listed, produce no item.
     */
    private void importReportObject(IReportObject object, MIRReportItem item, MIRReport report) {

        MIRReportItem objectItem = null;
        String name = object.getName();
        ReportObjectKind kind = object.getKind();

        if (kind == ReportObjectKind.blobField) {
            IBlobFieldObject blobObject = (IBlobFieldObject) object;

            objectItem = new MIRReportField();
            objectItem.setNativeType("blob field");

            MIRReportAttribute attribute = importReportAttribute(blobObject.getDataSourceName(), report);
            connectReportField((MIRReportField) objectItem, attribute);
        } else if (kind == ReportObjectKind.box) {
            objectItem = new MIRReportRectangle();
            objectItem.setNativeType("box");
        } else if (kind == ReportObjectKind.chart) {
            IChartObject chartObject = (IChartObject) object;

            objectItem = new MIRReportChart();
            objectItem.setNativeType("chart");

            IChartDefinition chartDefinition = chartObject.getChartDefinition();

            // Chart condition fields and data fields become two axes: Conditions with role 1 and
            // Data with role 2. Each axis holds one report field per chart field, and a missing or
            // empty field list produces no axis.
            Fields conditionFields = chartDefinition.getConditionFields();
            if (conditionFields != null && conditionFields.size() > 0) {
                MIRReportAxis axis = new MIRReportAxis();
                axis.setName("Conditions");
                axis.setRole((byte) 1);
                objectItem.addChildReportItem(axis);
                axis.setPosition((short) objectItem.getChildReportItemCount());

                for (int i = 0; i < conditionFields.size(); i++) {
                    IField axisField = conditionFields.getField(i);

                    MIRReportField field = new MIRReportField();
                    axis.addChildReportItem(field);
                    field.setPosition((short) axis.getChildReportItemCount());

                    MIRReportAttribute attribute = importReportAttribute(axisField, report);
                    connectReportField((MIRReportField) field, attribute);

                    // Axis fields are named after their attribute, when the chart field resolves to
                    // one.
                    if (attribute != null)
                        field.setName(attribute.getName());
                }
            }

            Fields dataFields = chartDefinition.getDataFields();
            if (dataFields != null && dataFields.size() > 0) {
                MIRReportAxis axis = new MIRReportAxis();
                axis.setName("Data");
                axis.setRole((byte) 2);
                objectItem.addChildReportItem(axis);
                axis.setPosition((short) objectItem.getChildReportItemCount());

                for (int i = 0; i < dataFields.size(); i++) {
                    IField axisField = dataFields.getField(i);

                    MIRReportField field = new MIRReportField();
                    axis.addChildReportItem(field);
                    field.setPosition((short) axis.getChildReportItemCount());

                    MIRReportAttribute attribute = importReportAttribute(axisField, report);
                    connectReportField((MIRReportField) field, attribute);

                    if (attribute != null)
                        field.setName(attribute.getName());
                }
            }
        } else if (kind == ReportObjectKind.crosstab) {
            objectItem = new MIRReportMatrix();
            objectItem.setNativeType("crosstab");
        } else if (kind == ReportObjectKind.field) {
            IFieldObject fieldObject = (IFieldObject) object;
            String dataSourceName = fieldObject.getDataSourceName();

            // A field whose data source does not resolve to an attribute is kept as text holding
            // the data source name.
            MIRReportAttribute attribute = importReportAttribute(dataSourceName, report);
            if (attribute != null) {
                objectItem = new MIRReportField();
                connectReportField((MIRReportField) objectItem, attribute);
            } else {
                objectItem = new MIRReportText();
                ((MIRReportText) objectItem).setValue(dataSourceName);
            }
            objectItem.setNativeType("field");
        } else if (kind == ReportObjectKind.fieldHeading) {
            IFieldHeadingObject headingObject = (IFieldHeadingObject) object;

            objectItem = new MIRReportText();
            objectItem.setNativeType("field heading");
            String fieldObjectName = headingObject.getFieldObjectName();
            ((MIRReportText) objectItem).setValue(fieldObjectName);
        } else if (kind == ReportObjectKind.invalid) {
        } else if (kind == ReportObjectKind.line) {
        } else if (kind == ReportObjectKind.map) {
            objectItem = new MIRReportChart();
            objectItem.setNativeType("map");
        } else if (kind == ReportObjectKind.olapGrid) {
            objectItem = new MIRReportChart();
            objectItem.setNativeType("olap grid");
        } else if (kind == ReportObjectKind.picture) {
            objectItem = new MIRReportRectangle();
            objectItem.setNativeType("picture");
        } else if (kind == ReportObjectKind.subreport) {
            // A subreport object becomes text holding the subreport name. When the subreport was
            // imported earlier, the object also references the subreport's first report item,
            // which is the page created by importReportLayout.
            ISubreportObject subreportObject = (ISubreportObject) object;

            objectItem = new MIRReportText();
            objectItem.setNativeType("subreport");

            String subreportName = subreportObject.getSubreportName();
            ((MIRReportText) objectItem).setValue(subreportName);

            MIRReport subreport = (MIRReport) reportsByNameHashtable.get(subreportName);
            if (subreport != null) {
                Iterator it = subreport.getReportItemIterator();
                MIRReportPage page = null;
                if (it.hasNext()) {
                    page = (MIRReportPage) it.next();
                }
                if (page != null) {
                    objectItem.addReferencedReportItem(page);
                }
            }
        } else if (kind == ReportObjectKind.text) {
            ITextObject textObject = (ITextObject) object;
            String text = (String) textObject.getText();

            objectItem = new MIRReportText();
            objectItem.setNativeType("text");
            ((MIRReportText) objectItem).setValue(text);
        } else {
        }

        if (objectItem != null) {
            objectItem.setName(name);
            // An unnamed report field takes the name of its linked feature.
            if (objectItem instanceof MIRReportField && (name == null || name.isEmpty() == true))
                objectItem.setName(((MIRReportField) objectItem).getFeature().getName());
            objectItem.addParentReportItem(item);
            objectItem.setPosition((short) item.getChildReportItemCount());
            // The tool tip goes to the item description and the hyperlink to its comment.
            IObjectFormat format = object.getFormat();
            if (format != null) {
                objectItem.setDescription(getReportObjectToolTip(format));
                objectItem.setComment(getReportObjectHyperlink(format));
            }
        } else {
            MIRReportItem parentItem = item;
        }
    }

    /**
     * Returns the fixed tool tip text followed by the text of its conditional formula, when one
     * exists.
     */
    private String getReportObjectToolTip(IObjectFormat format) {
        String toolTipText = format.getToolTipText();

        ObjectFormatConditionFormulas conditionFormulas = format.getConditionFormulas();
        if (conditionFormulas != null) {
            IConditionFormula formula = conditionFormulas.getFormula(ObjectFormatConditionFormulaType.toolTipText);
            if (formula != null) {
                String text = formula.getText();
                if (text != null) {
                    toolTipText += text;
                }
            }
        }

        return toolTipText;
    }

    /**
     * Returns the fixed hyperlink text followed by the text of its conditional formula, when one
     * exists.
     */
    private String getReportObjectHyperlink(IObjectFormat format) {
        String hyperlinkText = format.getHyperlinkText();

        ObjectFormatConditionFormulas conditionFormulas = format.getConditionFormulas();
        if (conditionFormulas != null) {
            IConditionFormula formula = conditionFormulas.getFormula(ObjectFormatConditionFormulaType.hyperlink);
            if (formula != null) {
                String text = formula.getText();
                if (text != null) {
                    hyperlinkText += text;
                }
            }
        }

        return hyperlinkText;
    }

    /**
     * Returns the report attribute with that formula form in a report that went through
     * initializeReport, or null when there is none.
     */
    public MIRReportAttribute lookupFieldByFormulaForm(String formulaForm, MIRReport report) {
        HashMap<String, MIRReportAttribute> map = report2fieldsHastable.get(report);

        return map.get(formulaForm);
    }

    /**
     * Returns the imported column with that formula form in a report that went through
     * initializeReport, or null when there is none.
     */
    public MIRFeature lookupColumnByFormulaForm(String formulaForm, MIRReport report) {
        HashMap<String, MIRFeature> map = report2columnsHastable.get(report);

        return map.get(formulaForm);
    }

    /**
     * Resolves a formula form to a report attribute. It checks the report's map first, then the
     * SDK field found through the report's data definition controller, and last a guess from the
     * shape of the formula form. Null means none of the three could place it.
     */
    private MIRReportAttribute importReportAttribute(String formulaForm, MIRReport report) {
        HashMap<String, MIRReportAttribute> map = report2fieldsHastable.get(report);

        // Already somewhere
        MIRReportAttribute attribute = map.get(formulaForm);
        if (attribute != null)
            return attribute;

        // Look in the data definition controller
        DataDefController controller = report2DataDefController.get(report);
        IField field = null;
        if (controller != null)
            field = controller.findFieldByFormulaForm(formulaForm);
        if (field != null) {
            attribute = importReportAttribute(field, report);
        } else {
            attribute = importReportAttributeByFormulaForm(formulaForm, report);
        }
        return attribute;
    }

    private void importReportAttributes(Fields fields, MIRReport report) {

        for (int i = 0; i < fields.size(); i++) {
            importReportAttribute((IField) fields.getField(i), report);
        }
    }

    /**
     * Creates the report attribute for an SDK field, or returns the one already made for its
     * formula form. The field kind picks the report data set and the native type. The expression
     * stored on the feature map is the formula text for formula fields, the browse field's formula
     * form for parameters, and the formula form for database, group name, running total, special
     * and summary fields. Kinds not listed, and formula fields of another syntax, return null.
     */
    private MIRReportAttribute importReportAttribute(IField field, MIRReport report) {

        String formulaForm = field.getFormulaForm();

        HashMap<String, MIRReportAttribute> map = report2fieldsHastable.get(report);

        MIRReportAttribute attribute = map.get(formulaForm);

        if (attribute != null)
            return attribute;

        MIRClassifier classifier = null;
        FieldKind kind = field.getKind();
        MIRPromptAnswer answer = null;
        MIRPrompt prompt = null;
        String expression = "";
        String name = field.getName();
        String nativeType = "";

        if (kind == FieldKind.DBField) {
            classifier = getReportDataSet(report, DATABASE_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_DATABASE_FIELDS);
            nativeType = "dbField";

            expression = field.getFormulaForm();
        } else if (kind == FieldKind.formulaField) {

            IFormulaField formulaField = (IFormulaField) field;
            nativeType = "formulaField";

            // Basic and Crystal syntax formulas share the Formula Fields set; only SQL syntax goes
            // to the SQL Expression Fields set, which parseReportFields parses with the SQL
            // parser.
            if (formulaField.getSyntax() == FormulaSyntax.basic) {
                classifier = getReportDataSet(report, FORMULA_FIELDS);
                classifier.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
                nativeType = "formulaField";
            } else if (formulaField.getSyntax() == FormulaSyntax.crystal) {
                classifier = getReportDataSet(report, FORMULA_FIELDS);
                classifier.setNativeType(NATIVE_TYPE_FORMULA_FIELDS);
                nativeType = "formulaField";
            } else if (formulaField.getSyntax() == FormulaSyntax.SQL) {
                classifier = getReportDataSet(report, SQL_EXPRESSION_FIELDS);
                classifier.setNativeType(NATIVE_TYPE_SQL_EXPRESSION_FIELDS);
                nativeType = "SQLExpressionField";
            }
            expression = ((IFormulaField) field).getText();
        } else if (kind == FieldKind.groupNameField) {
            classifier = getReportDataSet(report, GROUP_NAME_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);
            nativeType = "groupNameField";

            expression = formulaForm;
        } else if (kind == FieldKind.parameterField) {
            classifier = getReportDataSet(report, PARAMETER_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_PARAMETER_FIELDS);
            nativeType = "parameterField";

            // A parameter field also gets a prompt and an answer named after the field. The first
            // default value becomes the answer's initial value, and the prompt and answer are
            // later linked as sources of the attribute's feature map.
            answer = getReportPrompt(report, name);
            prompt = (MIRPrompt) answer.getClassifier();

            IParameterField parameterField = (IParameterField) field;
            ParameterFieldType parameterType = parameterField.getParameterType();
            IField browseField = parameterField.getBrowseField();
            if (browseField != null) {
                expression = browseField.getFormulaForm();
            }
            boolean allowMultiValue = parameterField.getAllowMultiValue();
            boolean allowNullValue = parameterField.getAllowNullValue();
            Values defaultValues = parameterField.getDefaultValues();
            if (defaultValues != null) {
                if (defaultValues.size() > 0) {
                    answer.setInitialValue(defaultValues.getValue(0).computeText());
                }
            }
            prompt.setMultipleSelection(allowMultiValue);
            prompt.setNativeType(parameterType.toString());
            answer.setOptional(allowNullValue);
        } else if (kind == FieldKind.runningTotalField) {
            classifier = getReportDataSet(report, RUNNING_TOTAL_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);
            nativeType = "runningTotalField";

            expression = formulaForm;
        } else if (kind == FieldKind.specialField) {
            classifier = getReportDataSet(report, SPECIAL_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);
            nativeType = "specialField";

            expression = formulaForm;
        } else if (kind == FieldKind.summaryField) {
            classifier = getReportDataSet(report, SUMMARY_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_SUMMARY_FIELDS);
            nativeType = "summaryField";

            expression = formulaForm;
        } else {
        }

        if (classifier == null)
            return null;

        // An unnamed field takes its native type as name, for example specialField.
        if (name == null || name.length() == 0)
            name = nativeType;

        attribute = new MIRReportAttribute();
        attribute.setName(name);

        attribute.setDescription(field.getDescription());

        // Database fields are left out of formulaHashtable; importColumns already entered their
        // columns there.
        if (kind != FieldKind.DBField)
            formulaHashtable.put(attribute, formulaForm);

        attribute.setNativeType(nativeType);
        attribute.setOptional(true);

        // The position is the feature count before adding, so attributes are numbered from 0
        // within each data set.
        attribute.setPosition((short) classifier.getFeatureCount());
        classifier.addFeatureUniqueName(attribute);

        map.put(formulaForm, attribute);

        // getReportDataSet gave every data set a classifier map with the set as destination, so
        // this map exists.
        MIRClassifierMap destinationOfClassifierMap = classifier.getDestinationOfClassifierMap();
        MIRFeatureMap featureMap = new MIRFeatureMap();
        destinationOfClassifierMap.addFeatureMap(featureMap);
        featureMap.addDestinationFeature(attribute);
        featureMap.setOperation(expression);
        featureMap.setPosition((short) destinationOfClassifierMap.getFeatureMapCount());

        int length = field.getLength();
        MIRType type = importDatatype(field.getType(), length);
        attribute.addType(type);

        if (prompt != null && answer != null) {
            prompt.setQuestion(field.getDescription());
            answer.addType(type);
            MIRBridgeLib.addSourceClassifier(destinationOfClassifierMap, prompt);
            MIRBridgeLib.addSourceFeature(featureMap, answer);
        }

        return attribute;
    }

    /**
     * Builds an attribute for a formula form that no SDK field matches, guessing the kind from the
     * text. {#Total} becomes a running total named Total, GroupName ({Orders.Region}) a group name
     * field named Orders.Region, and any text not starting with { a special field named by the
     * whole text. Other {...} forms are logged as unsupported and give null. The type is unknown
     * with length 0.
     */
    private MIRReportAttribute importReportAttributeByFormulaForm(String formulaForm, MIRReport report) {

        HashMap<String, MIRReportAttribute> map = report2fieldsHastable.get(report);

        MIRReportAttribute attribute = map.get(formulaForm);
        if (attribute != null)
            return attribute;

        MIRClassifier classifier = null;
        String nativeType = "";
        String attributeName = "";

        if (formulaForm.startsWith("{#")) {
            classifier = getReportDataSet(report, RUNNING_TOTAL_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_RUNNING_TOTAL_FIELDS);

            nativeType = "runningTotalField";
            // substring(2, length - 1) drops the leading {# and the closing }.
            attributeName = formulaForm.substring(2, formulaForm.length() - 1);
        } else if (formulaForm.startsWith("GroupName (")) {
            classifier = getReportDataSet(report, GROUP_NAME_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_GROUP_NAME_FIELDS);

            nativeType = "groupNameField";
            // substring(12, length - 2) skips the 11 characters of GroupName ( plus the opening {,
            // and drops the closing }).
            attributeName = formulaForm.substring(12, formulaForm.length() - 2);
        } else if (formulaForm.startsWith("{") == false) {
            classifier = getReportDataSet(report, SPECIAL_FIELDS);
            classifier.setNativeType(NATIVE_TYPE_SPECIAL_FIELDS);

            nativeType = "specialField";
            attributeName = formulaForm;
        } else {
            BLIB.DBG_DEBUG.log("Unsupported formula type: " + formulaForm);
        }

        if (classifier == null)
            return null;

        attribute = new MIRReportAttribute();
        attribute.setName(attributeName);

        formulaHashtable.put(attribute, formulaForm);

        attribute.setNativeType(nativeType);
        attribute.setOptional(true);

        attribute.setPosition((short) classifier.getFeatureCount());
        classifier.addFeatureUniqueName(attribute);

        map.put(formulaForm, attribute);

        MIRClassifierMap destinationOfClassifierMap = classifier.getDestinationOfClassifierMap();
        MIRFeatureMap featureMap = new MIRFeatureMap();
        destinationOfClassifierMap.addFeatureMap(featureMap);
        featureMap.addDestinationFeature(attribute);
        featureMap.setOperation(formulaForm);
        featureMap.setPosition((short) destinationOfClassifierMap.getFeatureMapCount());

        int length = 0;
        MIRType type = importDatatype(FieldValueType.unknownField, length);
        attribute.addType(type);

        return attribute;
    }

    /**
     * Returns the report's data set of that name with element type code 122. When none exists, it
     * creates one together with a classifier map that has the new set as both destination and
     * classifier; importReportAttribute hangs each attribute's feature map on it.
     */
    private MIRReportDataSet getReportDataSet(MIRReport report, String name) {

        Iterator it = report.getClassifierIterator();
        while (it.hasNext()) {
            MIRClassifier classifier = (MIRClassifier) it.next();

            if (classifier.getElementType() == 122 && classifier.getName().equals(name))
                return (MIRReportDataSet) classifier;
        }

        MIRReportDataSet set = new MIRReportDataSet();
        set.setName(name);

        set.addReport(report);

        MIRClassifierMap classifierMap = new MIRClassifierMap();
        classifierMap.addDestinationClassifier(set);
        classifierMap.addClassifier(set);

        return set;
    }

    /**
     * Returns the prompt answer named like the parameter. When no prompt of element type code 148
     * has that name on the report, it creates a prompt and an answer of that name; for an existing
     * prompt, it returns the prompt's feature of that name.
     */
    public MIRPromptAnswer getReportPrompt(MIRReport report, String name) {
        Iterator it = report.getClassifierIterator();

        MIRPrompt prompt = null;
        MIRPromptAnswer answer = null;
        while (it.hasNext()) {
            MIRClassifier classifier = (MIRClassifier) it.next();

            if (classifier.getElementType() == 148 && classifier.getName().equals(name))
                prompt = (MIRPrompt) classifier;
        }

        if (prompt == null) {
            prompt = new MIRPrompt();
            prompt.setName(name);

            answer = new MIRPromptAnswer();
            answer.setName(name);

            prompt.addFeature(answer);

            report.addClassifier(prompt);
        } else {
            answer = (MIRPromptAnswer) prompt.getFeature(name);
        }

        return answer;
    }

    /**
     * Returns the connection package named schemaName, creating it when absent. The empty name is
     * the default schema used for procedures, XML tables and OLAP dimensions.
     */
    private MIRConnectionPackage getSchema(MIRStoreConnection connection, String schemaName) {
        MIRConnectionPackage connectionPackage = connection.getConnectionPackage(schemaName);
        if (connectionPackage == null) {
            connectionPackage = new MIRConnectionPackage();
            connectionPackage.setName(schemaName);
            connection.addConnectionPackage(connectionPackage);
        }

        return (MIRConnectionPackage) connectionPackage;
    }

    /**
     * Adds a filter named after the controller role, Group Filter or Record Filter, with one
     * condition whose feature map holds the formula text; parseReportFields later parses it with
     * the Crystal parser. Nothing is added when the text is empty.
     */
    private void importFilters(FilterController controller, MIRReport report, String filterName) {

        String formulaText = controller.getFormulaText();

        if (formulaText != null && formulaText.length() > 0) {
            MIRFilter filter = new MIRFilter();
            filter.setName(filterName);
            filter.setNativeType(filterName);

            MIRCondition condition = new MIRCondition();
            condition.setName(filterName);
            filter.addFeature(condition);

            report.addClassifier(filter);

            MIRClassifierMap classifierMap = new MIRClassifierMap();
            classifierMap.addClassifier(filter);
            classifierMap.addDestinationClassifier(filter);

            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addClassifierMap(classifierMap);
            featureMap.addDestinationFeature(condition);
            featureMap.setOperation(formulaText);
        }
    }

    /**
     * Parses each stored expression of one report once all of its objects exist. Query dimensions
     * in the report folder go to the SQL parser, set to the database type of their recorded
     * connection or to 0 without one; universe queries are skipped. Join conditions go to the
     * Crystal parser. Then SQL expression data sets go to the SQL parser without a connection, and
     * other data sets and filters go to the Crystal parser.
     */
    private void parseReportFields(MIRReport report) throws MIRException {

        MBI_BOCRST.RAS_I_PARSING_EXPRESSIONS.log();

        CrystalExpressionParser crystalParser = new CrystalExpressionParser(log, this, report);
        SQLExpressionParser sqlParser = new SQLExpressionParser(log, this, report);

        // Expression parsing for physical objects
        SortedSet<MIRNamespaceElement> set = (SortedSet<MIRNamespaceElement>) (SortedSet) report.getNamespace()
                .getNamespaceElements();
        // Alias tables and nested subreport folders in the report folder match neither branch;
        // subreports are parsed in importSubReport.
        for (MIRNamespaceElement element : set) {
            if (element instanceof MIRDimension) {
                MIRDimension dimension = (MIRDimension) element;
                if (dimension.getNativeType().equals(NATIVE_TYPE_UNIVERSE_QUERY))
                    continue;

                MIRClassifierMap destinationOfClassifierMap = MIRBridgeLib.getDestinationOfClassifierMap(dimension,
                        true);

                MIRStoreConnection connection = (MIRStoreConnection) queryConnectionMap.get(dimension);
                int databaseType = 0;
                if (connection != null)
                    databaseType = MIRExpressionAnalyzer
                            .getExpressionDatabaseType(MIRDataTypeLib.getDataStore(connection).getDataStoreType());
                sqlParser.setDatabaseType(databaseType);
                sqlParser.setConnection(connection);
                sqlParser.parse(destinationOfClassifierMap);
            } else if ((Object) element instanceof MIRJoin) {
                Iterator it1 = ((MIRJoin) (Object) element).getFeatures().iterator();
                while (it1.hasNext()) {
                    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) it1.next(), true);
                    crystalParser.parse(featureMap);
                }
            }
        }

        // Expression parsing for fields
        SortedSet<MIRClassifier> classifiers = (SortedSet<MIRClassifier>) (SortedSet) report.getClassifiers();
        for (MIRClassifier classifier : classifiers) {
            if (classifier instanceof MIRReportDataSet) {
                MIRReportDataSet set2 = (MIRReportDataSet) classifier;
                // Field type
                boolean isSqlExpression = set2.getNativeType().equals(NATIVE_TYPE_SQL_EXPRESSION_FIELDS);
                Iterator it1 = set2.getFeatures().iterator();
                while (it1.hasNext()) {
                    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) it1.next(), true);
                    if (isSqlExpression) {
                        // The connection is cleared because the previous query dimension may have
                        // left its own connection on the shared SQL parser.
                        sqlParser.setConnection(null);
                        sqlParser.parse(featureMap);
                    } else {
                        crystalParser.parse(featureMap);
                    }
                }
            } else if (classifier instanceof MIRFilter) {
                Iterator it1 = ((MIRFilter) classifier).getFeatures().iterator();
                while (it1.hasNext()) {
                    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap((MIRFeature) it1.next(), true);
                    crystalParser.parse(featureMap);
                }
            }
        }
    }

    /**
     * Runs one import. A non-empty file path takes precedence and is opened through an unmanaged
     * server session; otherwise a report id is opened through an enterprise logon. A failed logon
     * is only logged and leaves model null. logout runs in finally and once more afterwards, and
     * the model goes through MIRTypeLib.factorizeTypes before it is returned.
     */
    private MIRStoreModel importModel(String appServer, String user, String password, String authMode,
            String reportId, String filePath) throws MIRException, Exception {

        if (filePath != null && filePath.length() > 0) {
            // The file path has no user, so the logs name the user Guest.
            String guestUser = "Guest";

            if (initUnmanagedRASServer(appServer)) {
                MBI_BOCRST.STS_LOGIN_SUCCESS.log(guestUser, appServer);
                try {
                    importDocument(filePath);
                } catch (Exception e) {
                    throw e;
                } finally {
                    logout();
                }
            } else {
                MBI_BOCRST.ERR_LOGIN_FAILED.log(guestUser, appServer);
            }
        } else if (reportId != null && reportId.length() > 0) {
            if (initBoeSession(appServer, user, password, authMode)) {
                MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(user, appServer, boEnterpriseVersion.toString());
                // The server status checks only log; the import goes on whatever they find.
                checkServers();
                IInfoObject object = lookupReportByID(reportId);
                try {
                    if (object != null)
                        importDocument(object);
                } catch (Exception e) {
                    throw e;
                } finally {
                    logout();
                }

            } else {
                MBI_BOCRST.ERR_LOGIN_FAILED.log(user, appServer);
            }
        }
        // Also reached when neither a file path nor a report id is given, in which case model
        // stays null.
        logout();

        MBI_BOCRST.RAS_I_POST_PROCESSING.log();
        if (model != null)
            // Factorize types
            MIRTypeLib.factorizeTypes((MIRModel) model);

        return model;
    }

    /**
     * Points the SDK at its configuration folder through the ras.config system property, loads
     * clientSDKOptions and logs the CORBA request timeout when the options were read. It then sets
     * the CORBA port when one is given. run and test call it before creating any session.
     */
    private void configureEnvironment(String apiPath, String corbaPort) {
        System.setProperty("ras.config", apiPath);
        File file = new File(apiPath, "clientSDKOptions.xml");
        MBI_BOCRST.DBG_LOADING_CLIENT_SDK_OPTIONS.log(file.getAbsolutePath());
        ClientSDKOptions.readClientSDKOptions();
        if (ClientSDKOptions.m_Initialized) {
            Integer timeout = ClientSDKOptions.m_CORBARequestTimeout;
            MBI_BOCRST.DBG_TIMEOUT.log(timeout.toString());
        }

        // Force the CORBA port number
        if (corbaPort != null && corbaPort.length() > 0) {
            System.setProperty("ooc.iiop.port", corbaPort);
        }
    }

    /**
     * Bridge import entry point: reads the options, checks the universe directory, configures the
     * SDK and imports. A bad universe directory is only logged, and universe queries then find no
     * cached model. Any throwable from the import is logged and turned into the generic import
     * error, as is a null model.
     */
    public MIRStoreModel run(BridgeOptions options) throws MIRException {

        String repositoryName = options.getValue(MBI_BOCRST.BP_REPOSITORY_NAME, false);
        String authMode = options.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false);
        String userName = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME, false);
        String password = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false);
        String documentId = options.getValue(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID, false);
        String filePath = options.getValue(MBI_BOCRST.BP_FILE, false);

        // The directory option may be blank; findUniverseXmiModel then looks for universe files in
        // a directory named by the empty string.
        bo_Universes = options.getValue(MBI_BOCRST.BP_UNIVERSE_DIRECTORY, false);
        bo_UniversesDirectory = new File(bo_Universes);
        if (bo_Universes.isEmpty() || bo_UniversesDirectory.exists() == false
                || bo_UniversesDirectory.isDirectory() == false) {
            MBI_BOCRST.ERR_UNIVERSE_DIRECTORY_NOT_FOUND.log(bo_Universes);
        }

        configureEnvironment(options.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true),
                options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false));

        try {
            model = importModel(repositoryName, userName, password, authMode, documentId, filePath);
        } catch (Throwable e) {
            String message = e.getMessage();
            if (message == null || message.length() == 0)
                message = e.toString();
            MBI_BOCRST.EXCEPTION.log(e, message);
            model = null;
        }

        if (model == null)
            throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());

        return model;
    }

    /**
     * Checks connectivity without importing. With a file option it only initialises the unmanaged
     * server session. With a document id option it logs on and, when the id is non-empty, requires
     * the report to be found. With neither it fails. logout runs before the result is returned.
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        boolean result;

        String repositoryName = options.getValue(MBI_BOCRST.BP_REPOSITORY_NAME, true);
        String authMode = options.getValue(MBI_BOCRST.BP_REPOSITORY_AUTHENTICATION_MODE, false);
        String userName = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_NAME, false);
        String password = options.getValue(MBI_BOCRST.BP_REPOSITORY_USER_PASSWORD, false);
        // Whether each option object is present, not whether its value is set, chooses the path
        // below.
        BridgeOption boDocumentId = options.getOption(MBI_BOCRST.BP_CRYSTAL_REPORT_DOCUMENT_ID);
        BridgeOption filePath = options.getOption(MBI_BOCRST.BP_FILE);

        configureEnvironment(options.getValue(MBI_BOCRST.BP_JAVA_API_PATH, true),
                options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false));

        if (filePath != null) {
            String guestUser = "Guest";

            if (initUnmanagedRASServer(repositoryName)) {
                MBI_BOCRST.STS_LOGIN_SUCCESS.log(guestUser, repositoryName);
                result = true;
            } else {
                MBI_BOCRST.ERR_LOGIN_FAILED.log(guestUser, repositoryName);
                result = false;
            }
        } else if (boDocumentId != null) {
            if (initBoeSession(repositoryName, userName, password, authMode)) {
                MBI_BOCRST.STS_LOGIN_SUCCESS_VERSION.log(userName, repositoryName, boEnterpriseVersion.toString());
                checkServers();
                String documentId = boDocumentId.getValue();
                if (documentId != null && documentId.length() > 0) {
                    IInfoObject object = lookupReportByID(documentId);
                    result = (object != null);
                } else {
                    result = true;
                }
            } else {
                MBI_BOCRST.ERR_LOGIN_FAILED.log(userName, repositoryName);
                result = false;
            }
        } else {
            result = false;
        }

        logout();

        return result;
    }
}
