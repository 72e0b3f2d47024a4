/*
 * Imports a universe built with the information design tool into a MIR store model, and also
 * implements the bridge's connection test and repository browsing. run, test and browse each
 * decode the options, check the environment and call login before their own work, and each ends by
 * calling cleanup, which closes the SDK resources, logs off and removes unpacked temporary files.
 * An import opens the universe's business layer, either retrieved from the repository by numeric
 * ID or read from a local .unx or .blx file. Its folders and business objects become design
 * packages, dimensions and features; for a relational layer the connections and the data
 * foundation's tables, columns and joins follow. Maps and sets held in fields link SDK objects to
 * the MIR elements made from them, so the final expression-parsing passes and the public lookup
 * methods can resolve names against the model, while browsing instead rebuilds the repository's
 * universe folder tree and adds each universe the query returns.
 */
package MITI.bridges.bo.InformationDesignTool.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOption;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRBoInformationDesignToolCommon.MBI_BOIDT;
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
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.util.config.MimbConfiguration;
import MITI.util.log.MIRLogger;

import com.businessobjects.mds.sdk.plugin.desktop.SLMetaDataInfoObject.internal.DSLUniverse;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.folder.IFolder;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;
import com.sap.sl.sdk.authoring.businesslayer.Attribute;
import com.sap.sl.sdk.authoring.businesslayer.Binding;
import com.sap.sl.sdk.authoring.businesslayer.BlContainer;
import com.sap.sl.sdk.authoring.businesslayer.BlItem;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.BusinessObject;
import com.sap.sl.sdk.authoring.businesslayer.DataType;
import com.sap.sl.sdk.authoring.businesslayer.Dimension;
import com.sap.sl.sdk.authoring.businesslayer.Folder;
import com.sap.sl.sdk.authoring.businesslayer.ItemState;
import com.sap.sl.sdk.authoring.businesslayer.Measure;
import com.sap.sl.sdk.authoring.businesslayer.OlapBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBinding;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.RootFolder;
import com.sap.sl.sdk.authoring.cms.CmsResourceService;
import com.sap.sl.sdk.authoring.commons.SlResource;
import com.sap.sl.sdk.authoring.connection.Connection;
import com.sap.sl.sdk.authoring.connection.ConnectionParameter;
import com.sap.sl.sdk.authoring.connection.ConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.DataFederatorConnection;
import com.sap.sl.sdk.authoring.connection.DataFederatorConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.DatabaseConnection;
import com.sap.sl.sdk.authoring.connection.OlapConnection;
import com.sap.sl.sdk.authoring.connection.OlapConnectionShortcut;
import com.sap.sl.sdk.authoring.connection.RelationalConnection;
import com.sap.sl.sdk.authoring.connection.RelationalConnectionShortcut;
import com.sap.sl.sdk.authoring.datafoundation.AliasTable;
import com.sap.sl.sdk.authoring.datafoundation.CalculatedColumn;
import com.sap.sl.sdk.authoring.datafoundation.Cardinality;
import com.sap.sl.sdk.authoring.datafoundation.Column;
import com.sap.sl.sdk.authoring.datafoundation.DataFederatorSourceInfo;
import com.sap.sl.sdk.authoring.datafoundation.DataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseColumn;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseTable;
import com.sap.sl.sdk.authoring.datafoundation.DerivedTable;
import com.sap.sl.sdk.authoring.datafoundation.Join;
import com.sap.sl.sdk.authoring.datafoundation.MonoSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.MultiSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.OuterType;
import com.sap.sl.sdk.authoring.datafoundation.SQLDataType;
import com.sap.sl.sdk.authoring.datafoundation.SQLJoin;
import com.sap.sl.sdk.authoring.datafoundation.Table;
import com.sap.sl.sdk.authoring.local.LocalResourceService;
import com.sap.sl.sdk.framework.SlContext;
import com.sap.sl.sdk.framework.SlException;
import com.sap.sl.sdk.framework.cms.CmsSessionService;
import com.sap.tools.commons.exception.NestedException;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * One instance carries state through a single run, test or browse call: option values, the SDK
 * session and services, and the lookup maps are fields filled step by step. cleanup releases SDK
 * resources but does not clear the maps and sets, so a second call on the same instance would
 * still see entries from the first.
 */
public class MIRBoInformationDesignToolImport extends JavaBridge implements ModelImport, ModelTest, Browse {
    /**
     * Parameter IDs of the bridge options, exposed as public constants; decodeOptions reads the
     * same parameters through the MBI_BOIDT entries directly.
     */
    public static final String OptionLoginServer = MBI_BOIDT.BP_REPOSITORY_NAME.getParameterId();
    public static final String OptionLoginMethod = MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId();
    public static final String OptionLoginUser = MBI_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId();
    public static final String OptionLoginPassword = MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId();
    public static final String OptionUnxId = MBI_BOIDT.BP_UNX_ID.getParameterId();
    public static final String OptionUnxFile = MBI_BOIDT.BP_FILE.getParameterId();

    private String bo_loginServer = "";
    private String bo_loginUser = "";
    private String bo_loginPassword = "";
    private String bo_loginAuthentication = "";
    /**
     * Null when the option is absent; whether the universe ID option is present decides between
     * repository import and file import in run, test and login.
     */
    private BridgeOption universeIDOption = null;
    private BridgeOption universeFileOption = null;
    private String bo_unxId = "";
    private String bo_unxFilePath = "";
    /**
     * Temp area from the configuration, which setupEnvironment requires to exist; repository
     * universes and .unx files are unpacked into it.
     */
    private File tempDir = null;
    private MIRDirectoryStructureModel directoryStructure = null;
    /**
     * Root of the folder tree built from the repository; browseUniverse falls back to it for a
     * universe whose parent folder was not placed.
     */
    private MIRFolder rootUniverseFolder = null;
    private MIRStoreModel model = null;
    private MIRDataTypeConverter columnDataTypeConverter = null;
    private MIRDataTypeConverter objectDataTypeConverter = null;
    private MIROlapSchema olapSchema = null;
    /**
     * Repository object ID to the MIRFolder made for it; the root entry is put in first, and
     * browseUniverseFolders places a folder only once its parent ID is in this map.
     */
    private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();
    /**
     * Cache for getBaseType keyed by logical type name, so each name yields one MIRBaseType in the
     * model.
     */
    private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();
    private MIRDesignPackage schemaPackage = null;
    private MIRDesignPackage theSchemaInferredPackage = null;

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // API for Business Objects
    // -----------------------------------------------------------------------------------------------------------------------------------------
    private SlContext sdkContext;
    private IEnterpriseSession enterpriseSession = null;
    private IInfoStore iStore = null;
    private IUserInfo userInfo = null;
    private String boEnterpriseVersion = "";
    private CmsResourceService cmsResourceService = null;
    private LocalResourceService localResourceService = null;
    private BusinessLayer businessLayer = null;
    private DataFoundation dataFoundation = null;
    private File localUniverseBlx = null;
    /**
     * True only when the universe was unpacked into the temp directory, by repository retrieval or
     * from a .unx file; cleanup deletes unpacked files only when it is true.
     */
    private boolean unzippedFiles = false;
    /**
     * Set by browse so that login opens a session from the user and server options even though no
     * universe ID option is given.
     */
    private boolean browsing = false;
    /**
     * Data foundation table to the classifier made for it, which is a class, an alias classifier
     * or a derived-table dimension; read by the alias pass and by importDataFoundationJoin to find
     * the join ends.
     */
    private HashMap<Table, MIRClassifier> tablesMap = new HashMap<Table, MIRClassifier>();
    /**
     * Data foundation column to its physical MIRAttribute; for a table shown as a derived-table
     * dimension, the attribute of the underlying class is stored, not the dimension attribute.
     */
    private HashMap<Column, MIRAttribute> columnsMap = new HashMap<Column, MIRAttribute>();
    /**
     * Joins keyed by their SQL expression text; a second join with the same text replaces the
     * first entry, and the final parse pass visits only the map's values.
     */
    private HashMap<String, MIRJoin> joinMap = new HashMap<String, MIRJoin>();
    /**
     * Business layer folder to the dimension created for it; filled only for folders that directly
     * hold business objects.
     */
    private HashMap<BlItem, MIRClassifier> itemMap = new HashMap<BlItem, MIRClassifier>();
    /**
     * Parser for select, derived-table and join expressions, constructed with this bridge
     * instance; importUniverse sets its database type and its context field before each parse.
     */
    private ExpressionParser expressionParser = new ExpressionParser(MIRLogger.getLogger(), this);
    /**
     * Names already reported by complainObjectNotFound, so each distinct name is logged once.
     */
    private Set<String> unknownObjects = new HashSet<String>();

    /**
     * Business layer features keyed by folder path plus object name, for example
     * Sales\Region\Country; objects directly in the root folder are keyed by their name alone.
     */
    public HashMap<String, MIRFeature> objectsByQualifiedName = new HashMap<String, MIRFeature>();

    /**
     * Dimensions made by createViewTable, both for derived tables and for database tables holding
     * calculated columns; findTable searches them first and the final pass parses their classifier
     * maps.
     */
    private Set<MIRDimension> derivedTables = new HashSet<MIRDimension>();
    /**
     * Alias classifiers made by createAliasTable; findTable searches them after the derived-table
     * dimensions.
     */
    private Set<MIRAliasClassifier> aliasTables = new HashSet<MIRAliasClassifier>();
    /**
     * Dimension attributes created for calculated columns; the final pass parses them when their
     * operation text is not empty.
     */
    private Set<MIRDimensionAttribute> calculatedColumns = new HashSet<MIRDimensionAttribute>();

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------------------------------------------------------------------------
    private static final String NATIVE_TYPE_UNIVERSE_FOLDER = "Universe Folder";
    private static final String NATIVE_TYPE_TABLE = "Table";
    private static final String NATIVE_TYPE_ALIAS_TABLE = "Alias Table";
    private static final String NATIVE_TYPE_DERIVED_TABLE = "Derived Table";

    /**
     * Repository properties selected by every query here; FOLDER_PROPERTIES adds SI_PATH and
     * UNIVERSE_PROPERTIES adds the three universe-specific properties.
     */
    private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";

    private static final String FOLDER_PROPERTIES = COMMON_PROPERTIES + ", SI_PATH";

    private static final String UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";

    /**
     * Value of SI_KIND for universe objects; both universe queries also require
     * SI_SPECIFIC_KIND='DSL.Universe'.
     */
    public static final String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";
    public static final String BOKIND_FOLDER = "Folder";
    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Internal methods
    // -----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Login into the Business Objects repository.
     * 
     * @return a valid enterpriseSession or null
     */
    private IEnterpriseSession createSession() {
        // Maps the authentication mode option to the session manager's authentication type string;
        // an unrecognised mode is logged and returns null without any logon attempt.
        IEnterpriseSession session = null;
        String authType = "";

        if (this.bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
            authType = "secEnterprise"; //$NON-NLS-1$
        } else if (this.bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
            authType = "secLDAP"; //$NON-NLS-1$
        } else if (this.bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
            authType = "secWinAD"; //$NON-NLS-1$
        } else {
            MBI_BOIDT.ERR_WRONG_AUTH_METHOD.log(this.bo_loginAuthentication);
            return null;
        }
        try {
            // An SDKException is logged here and falls through with session still null, so the
            // login-failed message below is logged as well.
            session = CrystalEnterprise.getSessionMgr().logon(this.bo_loginUser, this.bo_loginPassword, this.bo_loginServer, authType);

        } catch (SDKException e) {
            MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
        }
        if (session == null) {
            MBI_BOIDT.ERR_LOGIN_FAILED.log(this.bo_loginUser, this.bo_loginServer);
        }
        return session;
    }

    /**
     * Create the SDK context and login into the repository when a universe id or repository credentials are given.
     * 
     * @return false if the login failed
     */
    private boolean login() {

        // The SDK context is created on every call, even when no session follows, because the
        // local resource service fetched at the end comes from it and file imports rely on that
        // service alone.
        this.sdkContext = SlContext.create();

        // a universe id requires a repository session
        if (this.universeIDOption != null) {

            // With a universe ID a failed logon makes login return false; run then builds no model
            // and throws the generic import error.
            this.enterpriseSession = createSession();
            if (this.enterpriseSession == null) {
                return false;
            }
        } else {
            // With a file or when browsing, a session is attempted only when both user and server are non-empty. If
            // it fails, enterpriseSession stays null and the import carries on with local files
            // only.
            if ((universeFileOption != null) || this.browsing) {
                // a local file is parsed later, a session is only opened if credentials are given
                if ((this.bo_loginUser != null) && (!this.bo_loginUser.isEmpty())) {
                    // and we have the credentials to retrieve the file from the CMS
                    if ((this.bo_loginServer != null) && (!this.bo_loginServer.isEmpty())) {

                        this.enterpriseSession = createSession();
                    }
                }
            }
        }
        // Only a live session fills iStore, userInfo and cmsResourceService; without one they stay
        // null, and importConnectionShortcut then logs that a shortcut cannot be resolved without
        // the CMS.
        if (this.enterpriseSession != null) {
            try {
                this.userInfo = this.enterpriseSession.getUserInfo();
                this.iStore = (IInfoStore) this.enterpriseSession.getService("InfoStore"); //$NON-NLS-1$

                // The enterprise session is handed to the SDK's CMS session service before the CMS
                // resource service is fetched from the same context.
                CmsSessionService cmsSessionService = (CmsSessionService) this.sdkContext.getService(CmsSessionService.class);
                cmsSessionService.setSession(this.enterpriseSession);
                this.cmsResourceService = (CmsResourceService) this.sdkContext.getService(CmsResourceService.class);

                // A password expiry of 0 is treated as expired: login returns false, and the
                // session stays open until cleanup logs it off.
                if (this.userInfo.getPasswordExpiry() == 0) {
                    MBI_BOIDT.ERR_EXPIRED_PASSWORD.log();
                    return false;
                }
                this.boEnterpriseVersion = this.enterpriseSession.getEnterpriseVersionEx().toString();
            } catch (SDKException e) {
                MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
                return false;
            }
            MBI_BOIDT.STS_LOGIN_SUCCESS.log(this.bo_loginUser, bo_loginServer, boEnterpriseVersion);
        }
        // login returns true only after this service is set, whether or not a session was opened.
        this.localResourceService = (LocalResourceService) this.sdkContext.getService(LocalResourceService.class);

        return true;
    }

    /**
     * Releases in order the data foundation and business layer through the CMS service when one
     * exists, the unpacked files, the enterprise session, then the SDK context. Released fields
     * are set to null, so the repeated calls on error paths find nothing left to do.
     */
    private void cleanup() {
        if (this.dataFoundation != null) {
            if (this.cmsResourceService != null) {
                this.cmsResourceService.close(this.dataFoundation);
            }
            this.dataFoundation = null;
        }
        if (this.businessLayer != null) {
            if (this.cmsResourceService != null) {
                this.cmsResourceService.close(businessLayer);
            }

            this.businessLayer = null;
        }
        // localUniverseBlx points at the .blx opened by openBusinessLayer; when it was unpacked,
        // its parent directory is taken as the unpack directory and each file in it, then the
        // directory itself, is deleted.
        if ((this.localUniverseBlx != null) && (this.localUniverseBlx.exists())) {
            if (this.unzippedFiles) {
                this.localUniverseBlx = this.localUniverseBlx.getParentFile();
                File[] files = this.localUniverseBlx.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();
                }
                this.localUniverseBlx.delete();
                this.localUniverseBlx = null;
            }
        }
        if (this.enterpriseSession != null) {
            this.enterpriseSession.logoff();
            this.enterpriseSession = null;
        }
        if (this.sdkContext != null) {
            this.sdkContext.close();
            this.sdkContext = null;
        }
    }

    /**
     * Reads one property value from a repository object; null when the object has no properties or
     * the key is absent.
     */
    private Object getProperty(IInfoObject object, Object string) {
        IProperties properties = object.properties();
        if (properties != null) {
            return getProperty(properties, string);
        }
        return null;
    }

    private Object getProperty(IProperties properties, Object key) {
        IProperty property = properties.getProperty(key);

        if (property == null) {
            return null;
        }
        Object object = property.getValue();
        return object;
    }

    /**
     * Copies the SDK collection into a typed list; a null collection gives an empty list.
     */
    private List<IInfoObject> toList(IInfoObjects infoObjects) {
        List<IInfoObject> iInfoObjects = new ArrayList<IInfoObject>();

        if (infoObjects != null) {
            for (Iterator i = infoObjects.iterator(); i.hasNext();) {
                IInfoObject object = (IInfoObject) i.next();

                iInfoObjects.add(object);
            }
        }
        return iInfoObjects;
    }

    /**
     * Returns null when the query throws, after logging the query text, but an empty list when the
     * store returns no collection; callers test for null.
     */
    private List<IInfoObject> rawQuery(String query) {
        IInfoObjects infoObjects = null;
        try {
            infoObjects = this.iStore.query(query);
        } catch (SDKException e) {
            MBI_BOIDT.ERR_QUERY_FAILED.log(e, query, e.toString());
            return null;
        }
        List<IInfoObject> iInfoObjects = toList(infoObjects);
        return iInfoObjects;
    }

    /**
     * Builds the query text; queryAllApplicationFolders, for example, gives SELECT followed by
     * FOLDER_PROPERTIES, FROM CI_APPOBJECTS WHERE SI_KIND='Folder'. A null or empty where clause
     * drops the WHERE part.
     */
    private List<IInfoObject> rawQuery(String selectClause, String fromClause, String whereClause) {
        String query;

        query = "SELECT " + selectClause + " FROM " + fromClause;

        if ((whereClause != null) && (whereClause.length() > 0)) {
            query += " WHERE " + whereClause;
        }
        return rawQuery(query);
    }

    /**
     * First row of the query, or null when the query failed or matched nothing; further rows are
     * ignored.
     */
    private IInfoObject querySingleObject(String selectClause, String fromClause, String whereClause) {
        List<IInfoObject> objects = rawQuery(selectClause, fromClause, whereClause);
        if ((objects != null) && (objects.size() > 0)) {
            IInfoObject object = objects.get(0);

            return object;
        }
        return null;
    }

    private List<IInfoObject> queryAllDslUniverses() {
        return rawQuery(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'");
    }

    private List<IInfoObject> queryAllApplicationFolders() {
        return rawQuery(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_FOLDER + "'");
    }

    /**
     * Finds the universe root folder by a fixed parent ID and a fixed CUID rather than by name;
     * import, test and browse each throw when this returns null.
     */
    private IInfoObject queryRootUniverseFolder() {
        Integer ROOT_UNIVERSE_FOLDER_ID = new Integer(95);
        return querySingleObject(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_PARENTID='" + ROOT_UNIVERSE_FOLDER_ID.toString() + "' AND SI_KIND='" + BOKIND_FOLDER
                + "' AND SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'");
    }

    /**
     * The ID filter is numeric and unquoted, unlike the quoted kind filters.
     */
    private IInfoObject queryUniverseByID(Integer universeID) {

        return querySingleObject(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", "SI_ID=" + universeID.toString() + " And SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'");
    }

    /**
     * Parses the option text as an int; text that is not a number, such as abc, logs the invalid
     * ID and returns null, which run and test turn into the could-not-find error.
     */
    private IInfoObject queryUniverseByID(String bo_unxId) {
        int universeID = -1;
        try {
            universeID = Integer.parseInt(bo_unxId);
        } catch (NumberFormatException e) {
            MBI_BOIDT.ERR_INVALID_UNX_ID.log(bo_unxId);
            return null;
        }
        return queryUniverseByID(universeID);
    }

    /**
     * True when the object is a root, is a direct child of a root, or has an ancestor chain inside
     * objectsByID that reaches such a child; the walk stops with false at the first parent ID
     * missing from the map. For folder 7 with parent 5 whose parent is root 1, the call recurses
     * once from 7 to 5 and returns true.
     */
    private boolean isDerivedFromRootObject(IInfoObject object, HashMap<Integer, IInfoObject> objectsByID, HashSet<Integer> rootObjectIDs) {
        boolean result = false;

        if (rootObjectIDs.contains(object.getID()) || rootObjectIDs.contains(object.getParentID())) {
            result = true;
        } else {
            IInfoObject parent = objectsByID.get(new Integer(object.getParentID()));
            if (parent != null) {
                return isDerivedFromRootObject(parent, objectsByID, rootObjectIDs);
            }
        }

        return result;
    }

    /**
     * Indexes the objects by ID first so the ancestor walk finds parents among the same query
     * result, then keeps only those under one of the roots.
     */
    private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> objects, HashSet<Integer> rootObjectIDs) {
        HashMap<Integer, IInfoObject> objectsByID = new HashMap<Integer, IInfoObject>();
        for (IInfoObject object : objects) {
            objectsByID.put(new Integer(object.getID()), object);
        }
        HashSet<IInfoObject> retained = new HashSet<IInfoObject>();
        for (IInfoObject object : objects) {
            if (isDerivedFromRootObject(object, objectsByID, rootObjectIDs)) {
                retained.add(object);
            }
        }
        return retained;
    }

    private void browseUniverseFolders(HashSet<Integer> rootObjectIDs) {

        List<IInfoObject> allFolders = queryAllApplicationFolders();
        if (allFolders == null) {
            return;
        }
        // Each retained folder's parent is a root already in the folders map or is itself
        // retained, so each pass below can place at least the topmost unplaced folder of every
        // chain.
        HashSet<IInfoObject> folderSet = filterInfoObjectsByRoots(allFolders, rootObjectIDs);

        // Set iteration order is arbitrary, so a child may be met before its parent; such a folder
        // sets again and is retried on the next pass. For root 1, A under 1 and B under A, met as
        // B then A: pass one skips B and places A, pass two places B and sets nothing, so the loop
        // ends.
        boolean again;
        do {
            again = false;
            for (IInfoObject object : folderSet) {
                // if the folder is already present in the save set, do nothing
                if (this.folders.get(new Integer(object.getID())) != null) {
                    continue;
                }

                MIRFolder parentMirFolder = this.folders.get(new Integer(object.getParentID()));
                // if can not find the parent, browse next folder - this one will come up again at the next iteration
                if (parentMirFolder == null) {
                    again = true;
                    continue;
                }

                IFolder folder = (IFolder) object;
                browseFolder(folder, parentMirFolder);
            }
        } while (again);
    }

    private void addDirectoryContent(MIRFolder parentFolder, MIRStoreContent content) {
        parentFolder.addFolderContentUniqueName(content);
    }

    /**
     * Browse a single folder.
     * The folder is cached by ID into the folders structure so its children can find it; the parent folder must already be there.
     */

    private MIRFolder browseFolder(IFolder folder, MIRFolder parentFolder) {
        Integer folderID = new Integer(folder.getID());

        BLIB.DBG_DEBUG.log("Browsing folder " + folderID.toString() + " '" + folder.getTitle() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Add the folder
        MIRFolder mirFolder = new MIRFolder();
        mirFolder.setName(folder.getTitle());
        mirFolder.setDescription(folder.getDescription());
        mirFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

        // cache the folder by ID so any child be able to find this mir folder and attach themselves to it
        this.folders.put(folderID, mirFolder);

        // Add the folder to the MIR parent folder
        parentFolder.addFolderContentUniqueName(mirFolder);

        return mirFolder;
    }

    /**
     * Adds one universe entry to the directory tree built by browse, under the MIRFolder of its
     * parent ID.
     */
    private void browseUniverse(IInfoObject universeObject) {
        String universeName = universeObject.getTitle();
        String universeDescription = universeObject.getDescription();
        Integer universeID = new Integer(universeObject.getID());

        // A universe whose parent folder was not placed by browseUniverseFolders, for example one
        // outside the root universe folder, is attached to the root folder instead.
        int parentFolderID = universeObject.getParentID();

        // get a mir folder for the parent object
        MIRFolder parentFolder = this.folders.get(new Integer(parentFolderID));

        // if we could not find the downstream parent folder then
        if (parentFolder == null) {
            // the universe belongs to the root folder
            parentFolder = this.rootUniverseFolder;
        }

        // The CUID is only logged; the entry's native ID is the numeric repository ID set below,
        // and a failure to read the CUID just logs null.
        String nativeId;
        try {
            nativeId = universeObject.getCUID();
        } catch (SDKException e) {
            nativeId = null;
        }
        BLIB.DBG_DEBUG.log("Browsing universe " + universeID.toString() + " " + nativeId + " '" + universeName + "'");

        // create a directory entry for the universe
        MIRStoreContent universe = new MIRStoreContent();
        universe.setName(universeName);
        universe.setDescription(universeDescription);
        universe.setNativeId(universeID.toString());
        universe.setNativeType("Universe (information design tool)");

        addDirectoryContent(parentFolder, universe);

        // update the modified time with data
        Date createdMIRD = (Date) getProperty(universeObject, "SI_CREATION_TIME");
        // The modification time prefers SI_UPDATE_TS, then SI_CREATION_TIME, and falls back to the
        // current date when neither property is present.
        Date modifiedMIRD = (Date) getProperty(universeObject, "SI_UPDATE_TS");
        if (modifiedMIRD != null) {
            universe.setLastModificationTime(new MIRDate(modifiedMIRD));
        } else if (createdMIRD != null) {
            universe.setLastModificationTime(new MIRDate(createdMIRD));
        } else {
            universe.setLastModificationTime(MIRDate.getCurrentDate());
        }
    }

    /**
     * Retrieves a published universe by its repository path into the destination directory and
     * returns the local path that importUniverse(String) opens as the business layer; any failure,
     * SDK or not, is rethrown as a MIRException.
     */
    private String retrieveUniverse(String universePath, String destinationDirPath) throws MIRException {
        MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(universePath);
        String unxBlx = null;

        try {
            unxBlx = this.cmsResourceService.retrieveUniverse(universePath, destinationDirPath, true);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        }

        return unxBlx;
    }

    /**
     * Same as retrieveUniverse but unpacks a local .unx through the local resource service, which
     * needs no repository session.
     */
    private String retrieveUniverseFile(File universeFile, String destinationDirPath) throws MIRException {
        MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(universeFile.getPath());
        String unxBlx = "";

        try {
            unxBlx = this.localResourceService.retrieve(universeFile.getPath(), destinationDirPath);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        }

        return unxBlx;
    }

    /**
     * Import a universe published in the repository.
     * 
     * @param universeObject
     * @throws MIRException
     */
    private void importUniverse(DSLUniverse universeObject) throws MIRException {
        // The root folder lookup is repeated here so the folder chain can be rebuilt to compute
        // the universe's repository path.
        IInfoObject rootUniverseObject = queryRootUniverseFolder();
        if (rootUniverseObject == null) {
            throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
        }
        Integer rootUniverseObjectID = rootUniverseObject.getID();

        // create the root universe folder that will exist in the create package anyway
        this.rootUniverseFolder = new MIRFolder();
        // The root's MIRFolder is named Universes and stored under the root ID, so it becomes the
        // first segment of the computed path.
        this.rootUniverseFolder.setName("Universes"); //$NON-NLS-1$
        this.rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
        this.folders.put(rootUniverseObjectID, this.rootUniverseFolder);

        // browse all universe folders that are part of the package
        HashSet<Integer> rootObjects = new HashSet<Integer>();
        rootObjects.add(rootUniverseObjectID);
        browseUniverseFolders(rootObjects);

        // compute the full path to this universe
        String universePath = universeObject.getTitle();
        // The path is built by walking up MIRFolder parents: a universe Sales in folder Finance
        // directly under the root gives /Universes/Finance/Sales. The walk ends when getFolder
        // returns null, and a parent ID missing from the folders map leaves just /Sales.
        Integer universeParentID = universeObject.getParentID();
        MIRFolder parentFolder = this.folders.get(universeParentID);
        while (parentFolder != null) {
            universePath = parentFolder.getName() + "/" + universePath; //$NON-NLS-1$
            parentFolder = parentFolder.getFolder();
        }
        universePath = "/" + universePath; //$NON-NLS-1$

        this.model = new MIRStoreModel();
        this.model.setName(universeObject.getTitle());
        this.model.setDescription(universeObject.getDescription());
        this.model.setStoreType((byte) 1);
        try {
            this.model.setNativeId(universeObject.getCUID());
        } catch (SDKException e) {
            // the native id is optional
        }
        this.model.setNativeType("Universe"); //$NON-NLS-1$
        // Records bo_unxId as the source; run assigns it from the option before calling this
        // method.
        setMetadataOrigin(model);

        // import a universe
        this.unzippedFiles = true;
        // The path computed above is retrieved into the temp directory, and the returned local
        // path goes to importUniverse(String).
        String unxBlx = retrieveUniverse(universePath, this.tempDir.getAbsolutePath());
        importUniverse(unxBlx);
    }

    /**
     * Imports from a local file chosen by extension, ignoring case: .unx is unpacked first, .blx
     * is opened in place, and .dfx or any other extension returns with the model created but
     * nothing imported into it.
     */
    private void importUniverse(File universeFile) throws MIRException {

        if (!universeFile.exists()) {
            throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(universeFile.getPath()));
        }

        // Without a repository object the model is named after the file, for example sales.unx,
        // and gets no description or native ID.
        this.model = new MIRStoreModel();
        this.model.setName(universeFile.getName());
        this.model.setStoreType((byte) 1);
        this.model.setNativeType("Universe"); //$NON-NLS-1$
        setMetadataOrigin(this.model);

        // import a universe
        String lowerCaseName = universeFile.getName().toLowerCase();
        // Of local files, only a .unx file is unpacked into the temp directory, and only then is unzippedFiles
        // set. cleanup later deletes the unpacked files, while a .blx the user points to directly
        // is never deleted.
        if (lowerCaseName.endsWith(".unx")) {
            this.unzippedFiles = true;
            String unxBlx = retrieveUniverseFile(universeFile, this.tempDir.getAbsolutePath());
            importUniverse(unxBlx);
        } else if (lowerCaseName.endsWith(".blx")) {
            // A .blx is read where it lies; with the flag false cleanup leaves it and its
            // directory untouched.
            this.unzippedFiles = false;
            String blx = universeFile.getAbsolutePath();
            importUniverse(blx);
        } else if (lowerCaseName.endsWith(".dfx")) {
            // data foundation files are not imported
        }
    }

    private void importUniverse(String blx) throws MIRException {
        // Loading the business layer also records its path in localUniverseBlx for cleanup.
        this.businessLayer = openBusinessLayer(blx);

        // ----------------------------------------------------------------------------------------------------------------------------------------
        // 1- Create the basic schema.
        // ----------------------------------------------------------------------------------------------------------------------------------------
        this.olapSchema = new MIROlapSchema();
        // The OLAP schema collects the dimensions made for business layer folders; the first
        // expression pass walks its imported namespace elements.
        this.olapSchema.setNativeType("Universe");
        this.model.addDataPackage(olapSchema);

        // Two converters share the store name and version: columnTypes converts data foundation
        // SQL types, objectTypes converts business object types, and only the object type store is
        // recorded on the model.
        MIRDataStoreVersion columnTypes = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.COLUMN TYPES", 14, 0, 0);
        MIRDataStoreVersion objectTypes = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.OBJECT TYPES", 14, 0, 0);

        this.columnDataTypeConverter = new MIRDataTypeConverter(columnTypes, "BO INFORMATION DESIGN TOOL");
        this.objectDataTypeConverter = new MIRDataTypeConverter(objectTypes, "BO INFORMATION DESIGN TOOL");

        MIRDataTypeLib.setDataStore(model, objectTypes);

        // first import the business layer
        MBI_BOIDT.STS_IMPORTING_BUSINESSLAYER.log();
        importBusinessLayer(businessLayer);
        // For a relational layer the connections are imported before the tables, because
        // importDataFoundationTable files each database table under getConnection's first store
        // connection; an OLAP layer only imports its connection.
        if (this.businessLayer instanceof RelationalBusinessLayer) {
            String dfxPath = ((RelationalBusinessLayer) this.businessLayer).getDataFoundationPath();
            this.dataFoundation = openDataFoundation(dfxPath);
            // A single-source foundation has one connection; when it opens, its system type
            // selects the database type the expression parser uses.
            if (this.dataFoundation instanceof MonoSourceDataFoundation) {
                String connectionPath = ((MonoSourceDataFoundation) this.dataFoundation).getConnectionPath();
                Connection connection = openConnection(connectionPath);
                if (connection != null) {
                    MIRStoreConnection mirc = importConnection(connection);
                    String dbtype = mirc.getSystemType();
                    expressionParser.setDatabaseType(MIRExpressionAnalyzer.getExpressionDatabaseType(dbtype));
                }
            } else if (this.dataFoundation instanceof MultiSourceDataFoundation) {
                // For a multi-source foundation the parser's database type is set once per
                // connection that opens, so the last such connection decides it.
                List<DataFederatorSourceInfo> sourceInfos = (List<DataFederatorSourceInfo>) (List) ((MultiSourceDataFoundation) this.dataFoundation).getSourceInfos();
                for (DataFederatorSourceInfo sourceInfo : sourceInfos) {
                    String connectionPath = sourceInfo.getConnectionPath();
                    Connection connection = openConnection(connectionPath);
                    if (connection != null) {
                        MIRStoreConnection mirc = importConnection(connection);
                        String dbtype = mirc.getSystemType();
                        expressionParser.setDatabaseType(MIRExpressionAnalyzer.getExpressionDatabaseType(dbtype));
                    }
                }
            }

            MBI_BOIDT.STS_IMPORTING_DATAFOUNDATION.log();
            // Runs after the connections so getConnection finds an imported store connection
            // instead of creating one named after a table qualifier.
            importDataFoundation(dataFoundation);
        } else if (businessLayer instanceof OlapBusinessLayer) {
            // The OLAP connection is imported without setting the parser's database type.
            String connectionPath = ((OlapBusinessLayer) businessLayer).getConnectionPath();
            Connection connection = openConnection(connectionPath);

            if (connection != null) {
                importConnection(connection);
            }
        }

        // ----------------------------------------------------------------------------------------------------------------------------------------
        // Do final passes on all parse expressions and create links where necessary
        // ----------------------------------------------------------------------------------------------------------------------------------------------
        MBI_BOIDT.STS_PARSING_EXPRESSIONS.log();

        // The parse passes run last, once tables, columns, joins and business objects exist in the
        // model. This first pass parses, with context 0, the feature map of each feature of every
        // imported element of type 87, which the code casts to MIRDimension.
        for (MIRNamespaceElement element : (SortedSet<MIRNamespaceElement>) (SortedSet) olapSchema.getImportedNamespaceElements()) {
            // dimensions
            if (element.getElementType() == 87) {
                for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) ((MIRDimension) element).getFeatures()) {
                    MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
                    expressionParser.context = 0;
                    expressionParser.parse(featureMap);
                }
            }
        }

        // Derived-table dimensions are parsed through their classifier maps with context 1; this
        // set also holds the dimensions made for tables with calculated columns.
        for (MIRDimension dimension : derivedTables) {
            MIRClassifierMap classifierMap = dimension.getDestinationOfClassifierMap();
            expressionParser.context = 1;
            expressionParser.parse(classifierMap);
        }
        // Calculated column maps are parsed only when their operation is not empty; dimension
        // attributes that mirror database columns are not in this set.
        for (MIRDimensionAttribute attribute : calculatedColumns) {
            MIRFeatureMap featureMap = attribute.getDestinationOfFeatureMap();
            if (!featureMap.getOperation().isEmpty()) {
                expressionParser.context = 0;
                expressionParser.parse(featureMap);
            }
        }

        // Each join's condition features are parsed with context 0; the map holds at most one join
        // per distinct expression text.
        Iterator iter = joinMap.values().iterator();
        while (iter.hasNext()) {

            MIRJoin join = (MIRJoin) iter.next();
            for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) join.getFeatures()) {

                MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
                expressionParser.context = 0;
                expressionParser.parse(featureMap);
            }
        }
        // Runs after the column, object and base type imports have added all their types to the
        // model.
        MIRTypeLib.factorizeTypes(model);
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Parse the business layer
    // -----------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Open the local universe file.
     * 
     * @param blx
     * @throws MIRException
     */
    private BusinessLayer openBusinessLayer(String blx) throws MIRException {
        MBI_BOIDT.STS_OPENING_BUSINESSLAYER.log();
        SlResource bl = null;
        // localUniverseBlx is set before the existence check and the load, so cleanup can find the
        // unpacked directory even when the load fails.
        this.localUniverseBlx = new File(blx);
        if (!this.localUniverseBlx.exists()) {
            throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(blx));
        }
        try {
            bl = this.localResourceService.load(blx);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(e.toString()), e);
        }
        // A resource that loads but is not a business layer is rejected with the same error and an
        // empty detail.
        if ((bl != null) && (bl instanceof BusinessLayer)) {
            return (BusinessLayer) bl;
        }
        throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(""));
    }

    /**
     * Open the local data foundation.
     * 
     * @param dfx
     * @throws MIRException
     */
    private DataFoundation openDataFoundation(String dfx) throws MIRException {
        // Same steps as openBusinessLayer for the .dfx path named by the relational business
        // layer; this file is not tracked for cleanup.
        MBI_BOIDT.STS_OPENING_DATAFOUNDATION.log();
        SlResource bl = null;
        File localDataFoundation = new File(dfx);
        if (!localDataFoundation.exists()) {
            throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(dfx));
        }
        try {
            bl = this.localResourceService.load(dfx);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(e.toString()), e);
        }
        if ((bl != null) && (bl instanceof DataFoundation)) {
            return (DataFoundation) bl;
        }
        throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(""));
    }

    /**
     * Unlike the business layer and the data foundation, a connection that cannot be loaded is not
     * fatal: failures are logged, null is returned, and callers skip the connection.
     */
    private Connection openConnection(String connectionPath) {
        MBI_BOIDT.STS_OPENING_CONNECTION.log();
        SlResource connection = null;
        File localConnection = new File(connectionPath);
        // A missing file is only warned about; the load is still attempted, and its failure then
        // returns null.
        if (!localConnection.exists()) {
            BLIB.WRN_FILE_NOT_FOUND.log(connectionPath);
        }
        try {
            connection = this.localResourceService.load(connectionPath);
        } catch (SlException e) {
            MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(e, e.toString());
            return null;
        } catch (Exception e) {
            MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(e, e.toString());
            return null;
        }
        if ((connection != null) && (connection instanceof Connection)) {
            return (Connection) connection;
        }
        MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log("");
        return null;
    }

    /**
     * Case-insensitive match of the connection's DBMS text against each known mapping's boType;
     * the first match wins, and no match logs a warning and returns null, leaving the data store
     * version unset.
     */
    private DatabaseMapping findTargetDatabase(String system) {
        DatabaseMapping[] list = DatabaseMapping.targetDatabaseArray;
        for (DatabaseMapping db : list) {
            if (db.boType.compareToIgnoreCase(system) == 0) {
                return db;
            }
        }
        MBI_BOIDT.WRN_CONNECTION_TYPE_UNKNOWN.log(system);
        return null;
    }

    /**
     * The store connection is named and added to the model before the type-specific details, so it
     * exists even when a shortcut cannot be resolved; callers read its system type for the parser.
     */
    private MIRStoreConnection importConnection(Connection connection) {
        String name = connection.getName();
        String description = connection.getDescription();

        MBI_BOIDT.STS_IMPORTING_CONNECTION.log(name);

        MIRStoreConnection mirc = new MIRStoreConnection();
        mirc.setName(name);
        mirc.setDescription(description);
        mirc.setConnection(name);

        model.addStoreConnectionUniqueName(mirc);

        if (connection instanceof ConnectionShortcut) {
            importConnectionShortcut((ConnectionShortcut) connection, mirc);
        } else if (connection instanceof DatabaseConnection) {
            importConnectionDatabase((DatabaseConnection) connection, mirc);
        }

        // An empty system type is only logged; the connection is still returned and used.
        if (isEmpty(mirc.getSystemType())) {
            MBI_BOIDT.CANNOT_RETRIEVE_CONNECTION_TYPE.log();
        }
        return mirc;
    }

    /**
     * Resolves a shortcut to the repository connection it points to and imports that connection's
     * details; this needs the CMS service, so without a session the store connection keeps only
     * its name and description.
     */
    private void importConnectionShortcut(ConnectionShortcut connection, MIRStoreConnection mirc) {
        String cpath = connection.getPath();
        MBI_BOIDT.STS_RESOLVING_CONNECTION_SHORTCUT.log(cpath);
        if (this.cmsResourceService != null) {
            DatabaseConnection shortcut = null;
            try {
                shortcut = this.cmsResourceService.loadConnection(cpath);
                if (shortcut == null) {
                    MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(cpath, ""); //$NON-NLS-1$
                } else {
                    importConnectionDatabase(shortcut, mirc);
                }
            } catch (SlException e) {
                MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(e, cpath, e.getMessage());
            } catch (NestedException e) {
                MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(e, cpath, e.getMessage());
            }
        } else {
            MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS.log(cpath);
        }

        // Runs after resolution, so when the shortcut matches one of these classes its store type
        // overrides the one importConnectionDatabase set from the resolved connection.
        if (connection instanceof DataFederatorConnectionShortcut) {
            mirc.setStoreType((byte) 0);
        } else if (connection instanceof OlapConnectionShortcut) {
            mirc.setStoreType((byte) 1);
        } else if (connection instanceof RelationalConnectionShortcut) {
            mirc.setStoreType((byte) 0);
        }
    }

    private boolean isEmpty(String text) {
        return ((text == null) || (text.length() == 0));
    }

    /**
     * Returns the value of the first parameter whose name equals key exactly, case included, or
     * null when there are no parameters or no match; the PASSWORD parameter is passed over, so
     * asking for it returns null.
     */
    private String getConnectionParameter(DatabaseConnection connection, String key) {
        List<ConnectionParameter> parameters = connection.getParameters();
        if (parameters != null) {
            for (ConnectionParameter param : parameters) {
                String name = param.getName();
                if (name.equals("PASSWORD")) {
                    continue;
                }
                String value = param.getValue();
                if (name.equals(key)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Reads DBMS, DATASOURCE and DATABASE; a missing or empty value leaves its related setting
     * untouched.
     */
    private void importConnectionDatabase(DatabaseConnection connection, MIRStoreConnection mirc) {
        String dbms = getConnectionParameter(connection, "DBMS");
        String dsn = getConnectionParameter(connection, "DATASOURCE");
        String database = getConnectionParameter(connection, "DATABASE");

        // DBMS selects the data store version through findTargetDatabase; an unknown DBMS leaves
        // the connection without one.
        if (!isEmpty(dbms)) {
            // set the correct data store version
            DatabaseMapping dbm = findTargetDatabase(dbms);
            if (dbm != null) {
                MIRDataTypeLib.setDataStore(mirc, dbm);
            }
        }
        // The DATABASE parameter becomes the physical name; without it no physical name is set
        // here.
        if (!isEmpty(database)) {
            mirc.setPhysicalName(database);
        }
        // The data source name is stored as a user-defined DataSource property on the connection.
        if (!isEmpty(dsn)) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short) 216, "DataSource", (byte) 0, "BI",
                    "", "SQL_VARCHAR", true, ""), dsn, mirc);
        }

        if (connection instanceof DataFederatorConnection) {
            mirc.setStoreType((byte) 0);
        } else if (connection instanceof OlapConnection) {
            mirc.setStoreType((byte) 1);
        } else if (connection instanceof RelationalConnection) {
            mirc.setStoreType((byte) 0);
        }
    }

    /**
     * Import a business layer that represents a published universe local file.
     * 
     * @param businessLayer
     */
    private void importBusinessLayer(BusinessLayer businessLayer) {
        // Creates one design package named after the business layer and imports the root folder
        // into it; the root folder's dimension takes the layer's name and description in
        // createDimension.
        String name = businessLayer.getName();
        String description = businessLayer.getDescription();

        RootFolder rootFolder = businessLayer.getRootFolder();

        MIRDesignPackage pack = new MIRDesignPackage();
        pack.setName(name);
        pack.setDescription(description);
        pack.setNativeType("Business Layer");
        pack.setUserDefined(true);

        model.addDesignPackage(pack);

        importBusinessLayerFolder(rootFolder, pack, "");
    }

    /**
     * A folder with sub-folders gets a package of native type Class inside the parent package; its
     * sub-folders and its own dimension go into it.
     */
    private MIRDesignPackage createPackage(Folder folder, MIRDesignPackage pack) {
        String name = folder.getName();
        String description = folder.getDescription();
        ItemState state = folder.getState();

        MIRDesignPackage categoryPackage = new MIRDesignPackage();
        categoryPackage.setName(name);
        categoryPackage.setDescription(description);
        categoryPackage.setUserDefined(true);
        categoryPackage.setNativeType("Class");
        if (state.equals(ItemState.HIDDEN)) {
        }
        pack.addNamespaceElementUniqueName(categoryPackage);

        return categoryPackage;
    }

    /**
     * A folder with direct business objects becomes a dimension added both to the package and to
     * olapSchema's imported elements, the collection walked by the first expression pass; the
     * hidden state maps to the hide flag.
     */
    private MIRDimension createDimension(Folder folder, MIRDesignPackage pack) {
        String name = folder.getName();
        String description = folder.getDescription();
        String id = folder.getIdentifier();
        ItemState state = folder.getState();

        if (folder instanceof RootFolder) {
            name = ((RootFolder) folder).getBusinessLayer().getName();
            description = ((RootFolder) folder).getBusinessLayer().getDescription();
        }

        MIRDimension dimension = new MIRDimension();
        dimension.setName(name);
        dimension.setDescription(description);
        dimension.setUserDefined(true);
        dimension.setNativeId(id);
        dimension.setNativeType("Class");
        dimension.setHide(state.equals(ItemState.HIDDEN));
        pack.addNamespaceElementUniqueName(dimension);
        olapSchema.addImportedNamespaceElementUniqueName(dimension);

        return dimension;
    }

    /**
     * Only direct children are checked; objects nested in sub-folders do not count.
     */
    private boolean containsBusinessObjects(Folder folder) {
        boolean containsObjects = false;
        List<BlItem> items = folder.getChildren();
        if (items != null) {
            for (BlItem item : items) {
                if (item instanceof BusinessObject) {
                    return true;
                }
            }
        }
        return containsObjects;
    }

    /**
     * Only direct children are checked; deeper folders do not count.
     */
    private boolean containsSubFolders(Folder folder) {
        boolean containsFolders = false;
        List<BlItem> items = folder.getChildren();
        if (items != null) {
            for (BlItem item : items) {
                if (item instanceof Folder) {
                    return true;
                }
            }
        }
        return containsFolders;
    }

    /**
     * Recursive: decides the package and dimension for the folder, computes its path, then imports
     * each child item with that path.
     */
    private void importBusinessLayerFolder(Folder folder, MIRDesignPackage pack, String folderPath) {
        // create a design package for this folder if it has sub folders
        MIRDesignPackage categoryPackage = null;
        MIRDesignPackage currentPackage = null;
        MIRDimension dimension = null;
        // The root folder never gets its own package, so its sub-folders go straight into the
        // business layer package; any other folder gets one only when it has sub-folders, so a
        // leaf folder's dimension sits in its parent's package.
        if (containsSubFolders(folder) && !(folder instanceof RootFolder)) {
            categoryPackage = createPackage(folder, pack);
            currentPackage = categoryPackage;
        } else {
            currentPackage = pack;
        }
        // A dimension exists exactly when the folder has direct business objects, so every object
        // this folder passes to importBusinessLayerObject has a dimension to join.
        if (containsBusinessObjects(folder)) {
            dimension = createDimension(folder, currentPackage);
            itemMap.put(folder, dimension);
        }

        String path;
        // Key prefix with a trailing backslash: the root gives an empty path, folder Sales under
        // the root gives Sales\, and Region inside it gives Sales\Region\.
        if (folder instanceof RootFolder) {
            path = "";
        } else if (folderPath.isEmpty()) {
            path = folder.getName() + "\\";
        } else {
            path = folderPath + folder.getName() + "\\";
        }
        List<BlItem> items = folder.getChildren();
        if (items != null) {
            for (BlItem item : items) {
                importBusinessLayerItem(item, folder, currentPackage, dimension, path);
            }
        }
    }

    /**
     * Maps one business object to a feature of the folder's dimension, or returns null without
     * adding anything when the object is not a Dimension, Attribute or Measure.
     */
    private MIRStructuralFeature importBusinessLayerObject(BusinessObject object, MIRDimension dimension, MIRStructuralFeature parentObject, String path) {
        String name = object.getName();
        String description = object.getDescription();
        String id = object.getIdentifier();
        ItemState state = object.getState();

        Binding binding = object.getBinding();
        String operation = "";
        String where = "";
        // Only a relational binding supplies select and where text; any other binding leaves the
        // operation empty.
        if (binding instanceof RelationalBinding) {
            RelationalBinding rb = (RelationalBinding) binding;
            operation = rb.getSelect();
            where = rb.getWhere();
        }

        MIRStructuralFeature feature = null;
        MIRType type = null;
        DataType dt = object.getDataType();
        // A missing data type maps to the undefined base type; otherwise a derived type from the
        // object converter is added to the model.
        if (dt == null) {
            type = getBaseType("undefined");
        } else {
            type = importBusinessLayerDatatype(dt);
        }

        // Dimensions and details become optional dimension attributes and measures become
        // mandatory measures, each with the hide flag taken from the item state.
        if (object instanceof Dimension) {
            MIRDimensionAttribute attribute = new MIRDimensionAttribute();
            attribute.setOptional(true);
            attribute.setNativeType("Dimension");
            attribute.setHide(state.equals(ItemState.HIDDEN));
            feature = attribute;
        } else if (object instanceof Attribute) {
            MIRDimensionAttribute attribute = new MIRDimensionAttribute();
            attribute.setOptional(true);
            attribute.setNativeType("Detail");
            attribute.setHide(state.equals(ItemState.HIDDEN));
            feature = attribute;

            // A detail whose parent object is a dimension attribute is linked to it as
            // descriptive; it is still added to the folder's dimension like any other feature.
            if (parentObject != null) {
                if (parentObject instanceof MIRDimensionAttribute) {
                    ((MIRDimensionAttribute) parentObject).addDescriptiveDimensionAttribute(attribute);
                }
            }
        } else if (object instanceof Measure) {
            MIRMeasure mirObject = new MIRMeasure();
            mirObject.setOptional(false);
            mirObject.setNativeType("Measure");
            mirObject.setHide(state.equals(ItemState.HIDDEN));
            feature = mirObject;

            // Measures get the numeric base type in place of the type computed above; the
            // converted type stays in the model but is not attached to the measure.
            type = getBaseType("numeric");
        }

        if (feature != null) {
            feature.setName(name);
            feature.setDescription(description);
            feature.setNativeId(id);
            dimension.addFeatureUniqueName(feature);
            // Position is the feature count after adding, so positions follow import order, with 1
            // for the dimension's first feature.
            feature.setPosition((short) dimension.getFeatureCount());
            feature.addType(type);
            // Container children are keyed with the same folder path as their parent object, so
            // the parent's name is not part of the key, and a later object with the same path and
            // name replaces the earlier entry.
            objectsByQualifiedName.put(path + name, feature);

            // The select text becomes the operation of the feature's destination map, which the
            // first parse pass reads; a non-empty where clause is stored as a WhereClause property
            // on that map.
            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
            featureMap.setOperation(operation);
            if (!where.isEmpty()) {
                MIRPropertyType whereProperty = MIRUdpLib.fetchPropertyType(model, (short) 78, "WhereClause", (byte) 0, "BI",
                        "", "SQL_VARCHAR", true);
                MIRUdpLib.setPropertyValue(whereProperty, where, featureMap);
            }
        }

        return feature;
    }

    /**
     * Sub-folders recurse with the current folder's path; a business object is imported, and when
     * it is a container its business object children join the same dimension with it as parent.
     */
    private void importBusinessLayerItem(BlItem item, Folder folder, MIRDesignPackage pack, MIRDimension dimension, String folderPath) {
        if (item instanceof Folder) {
            importBusinessLayerFolder((Folder) item, pack, folderPath);
        } else if (item instanceof BusinessObject) {
            BusinessObject object = (BusinessObject) item;
            MIRStructuralFeature feature = importBusinessLayerObject(object, dimension, null, folderPath);
            if (item instanceof BlContainer) {
                List<BlItem> attributes = ((BlContainer) item).getChildren();
                if (attributes != null) {
                    for (BlItem children : attributes) {
                        if (children instanceof BusinessObject) {
                            importBusinessLayerObject((BusinessObject) children, dimension, feature, folderPath);
                        }
                    }
                }
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Parse the database tables and schemas
    // -----------------------------------------------------------------------------------------------------------------------------------------
    private void importDataFoundation(DataFoundation dfx) {
        String description = dfx.getDescription();

        // The Schema package receives the foundation's tables, alias and derived classifiers, and
        // joins.
        this.schemaPackage = new MIRDesignPackage();
        this.schemaPackage.setName("Schema");
        this.schemaPackage.setDescription(description);
        this.schemaPackage.setUserDefined(false);
        this.schemaPackage.setNativeType("Data Foundation");
        this.model.addDesignPackageUniqueName(this.schemaPackage);

        // All tables are imported in one pass before aliases are linked, because an alias may come
        // before the table it aliases in the list.
        List<Table> tables = dfx.getTables();
        if (tables != null) {
            for (Table table : tables) {
                importDataFoundationTable(table);
            }
            // Links each alias classifier to its aliased table's classifier and each alias column
            // to the origin column of the same name; an alias column without a match stays
            // unlinked.
            for (Table table : tables) {
                if (table instanceof AliasTable) {
                    AliasTable alias = (AliasTable) table;
                    Table aliasedTable = alias.getAliasedTable();

                    MIRAliasClassifier concept = (MIRAliasClassifier) this.tablesMap.get(alias);
                    MIRClassifier origin = this.tablesMap.get(aliasedTable);

                    if ((concept != null) && (origin != null)) {
                        MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(concept, true);
                        MIRBridgeLib.addSourceClassifier(map, origin);
                        Iterator conceptColumns = concept.getFeatureIterator();
                        while (conceptColumns.hasNext()) {
                            MIRAliasFeature conceptColumn = (MIRAliasFeature) conceptColumns.next();
                            MIRFeature originColumn = origin.getFeature(conceptColumn.getName());
                            if (originColumn != null) {
                                MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(conceptColumn, true), originColumn);
                            }
                        }
                    }
                }
            }
        }
        // Joins come last because they look up both end tables in tablesMap.
        List<Join> joins = dfx.getJoins();
        if (joins != null) {
            for (Join join : joins) {
                importDataFoundationJoin(join);
            }
        }
    }

    /**
     * Only SQL joins are imported, and a join is skipped when either end table is missing from
     * tablesMap.
     */
    private void importDataFoundationJoin(Join join) {
        if (join instanceof SQLJoin) {
            SQLJoin sqlJoin = (SQLJoin) join;
            Cardinality cardinality = sqlJoin.getCardinality();
            String operation = sqlJoin.getExpression();
            Table leftTable = sqlJoin.getLeftTable();
            Table rightTable = sqlJoin.getRightTable();
            OuterType outerType = sqlJoin.getOuterType();
            boolean isShortcut = sqlJoin.isShortcut();

            MIRClassifier leftClassifier = this.tablesMap.get(leftTable);
            MIRClassifier rightClassifier = this.tablesMap.get(rightTable);

            if ((leftClassifier == null) || (rightClassifier == null)) {
                return;
            }

            // A join becomes a MIRJoin in the Schema package with a left and a right role, each
            // bound to one table, and a single Condition feature whose map holds the SQL
            // expression with both tables as sources.
            MIRJoin link = new MIRJoin();
            this.schemaPackage.addNamespaceElementUniqueName(link);
            MIRJoinRole left = new MIRJoinRole();
            MIRJoinRole right = new MIRJoinRole();
            link.addJoinRole(left);
            link.addJoinRole(right);

            left.setLeft(true);
            right.setLeft(false);

            left.addClassifier(leftClassifier);
            right.addClassifier(rightClassifier);

            MIRCondition condition = new MIRCondition();
            condition.setName("Condition");
            link.addFeature(condition);

            MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(link, true);
            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
            MIRBridgeLib.addSourceClassifier(map, leftClassifier);
            MIRBridgeLib.addSourceClassifier(map, rightClassifier);
            featureMap.setOperation(operation);

            // IsShortcut is stored as a Yes or No user-defined property on the join.
            MIRPropertyType shortcutProperty = MIRUdpLib.fetchPropertyType(model, (short) 92, "IsShortcut", (byte) 0, "BI",
                    "", "SQL_BOOLEAN", true);
            if (isShortcut) {
                MIRUdpLib.setPropertyValue(shortcutProperty, "Yes", link);
            } else {
                MIRUdpLib.setPropertyValue(shortcutProperty, "No", link);
            }

            // Minimums come from the outer type and maximums from the cardinality, defaulting to 1
            // and N. For OUTER_LEFT with C1_N: type 2, left multiplicity 0..1, right multiplicity
            // 1..N.
            int leftMin = 1;
            int leftMax = MIRBridgeLib.CARD_N;
            int rightMin = 1;
            int rightMax = MIRBridgeLib.CARD_N;
            int type = 0;

            if (outerType.equals(OuterType.OUTER_FULL)) {
                type = 1;
                leftMin = 0;
                rightMin = 0;
            } else if (outerType.equals(OuterType.OUTER_LEFT)) {
                type = 2;
                leftMin = 0;
                rightMin = 1;
            } else if (outerType.equals(OuterType.OUTER_RIGHT)) {
                type = 3;
                leftMin = 1;
                rightMin = 0;
            } else if (outerType.equals(OuterType.OUTER_NONE)) {
                type = 0;
                leftMin = 1;
                rightMin = 1;
            }
            link.setType((byte) type);

            if (cardinality.equals(Cardinality.C1_1)) {
                rightMax = 1;
                leftMax = 1;
            } else if (cardinality.equals(Cardinality.C1_N)) {
                leftMax = 1;
                rightMax = MIRBridgeLib.CARD_N;
            } else if (cardinality.equals(Cardinality.CN_1)) {
                leftMax = MIRBridgeLib.CARD_N;
                rightMax = 1;
            } else if (cardinality.equals(Cardinality.CN_N)) {
                rightMax = MIRBridgeLib.CARD_N;
                leftMax = MIRBridgeLib.CARD_N;
            } else if (cardinality.equals(Cardinality.CUNKNOWN)) {
                rightMax = MIRBridgeLib.CARD_N;
                leftMax = MIRBridgeLib.CARD_N;
            }
            left.setMultiplicity(MIRBridgeLib.buildMultiplicity(leftMin, leftMax));
            right.setMultiplicity(MIRBridgeLib.buildMultiplicity(rightMin, rightMax));

            this.joinMap.put(operation, link);
        }
    }

    /**
     * True when any column of a non-alias table is calculated; an alias always gives false, so it
     * never becomes a derived-table dimension here.
     */
    private boolean containsCalculatedColumns(Table table) {
        boolean hasCalculatedColumns = false;
        if (table instanceof AliasTable) {
            // alias tables take their columns from the aliased table
            return false;
        }
        List<Column> columns = table.getColumns();
        if (columns != null) {
            for (Column column : columns) {
                if (column instanceof CalculatedColumn) {
                    hasCalculatedColumns = true;
                    break;
                }
            }
        }
        return hasCalculatedColumns;
    }

    /**
     * Returns the first classifier whose physical name equals name ignoring case; other namespace
     * elements are skipped.
     */
    private MIRClassifier findClassifierByName(Iterator<? extends MIRNamespaceElement> iterator, String name) {
        MIRNamespaceElement element = null;
        while (iterator.hasNext()) {
            element = iterator.next();
            if (element instanceof MIRClassifier) {
                String nativeName = MIRBridgeLib.getPhysicalName(element);
                if (name.equalsIgnoreCase(nativeName)) {
                    return (MIRClassifier) element;
                }
            }
        }
        return null;
    }

    /**
     * Resolves a table reference: with empty database and schema, derived-table dimensions then
     * alias classifiers are searched, and otherwise or on no match the schema package of the
     * connection is searched. getConnection and getSchema create the connection or schema package
     * when missing, so a lookup can add them to the model.
     */
    public MIRClassifier findTable(String database, String schema, String table) {
        MIRClassifier classifier = null;
        // Look for a derived or alias table first
        if (database.isEmpty() && schema.isEmpty()) {
            classifier = findClassifierByName(derivedTables.iterator(), table);
            if (classifier == null) {
                classifier = findClassifierByName(aliasTables.iterator(), table);
            }
        }

        if (classifier == null) {
            MIRConnectionPackage pack = getSchema(schema, getConnection(database));

            classifier = findClassifierByName(pack.getAllNamespaceElementIterator(), table);
        }

        return classifier;
    }

    /**
     * Returns false only for classes in the Discovered Tables package, which holds tables created
     * without being defined in the foundation; with no such package every class gives true.
     */
    public boolean isTableDefined(MIRClass table) {
        boolean defined = true;
        if (this.theSchemaInferredPackage != null) {
            if (this.theSchemaInferredPackage == table.getNamespace()) {
                defined = false;
            }
        }

        return defined;
    }

    /**
     * Creates or reuses a table that is referenced but not defined, so a new class goes into the
     * Discovered Tables package.
     */
    public MIRClass createTable(String database, String schema, String table) {
        MIRConnectionPackage pack = getSchema(schema, getConnection(database));
        MIRClass tableClass = createTable(pack, table, false);
        return tableClass;
    }

    /**
     * Reuses an existing classifier of the schema package with the same physical name only when
     * its element type is 13, which the code then casts to MIRClass; otherwise a new class is
     * made.
     */
    private MIRClass createTable(MIRConnectionPackage pack, String tablename, boolean defined) {
        MIRClassifier classifier = findClassifierByName(pack.getAllNamespaceElementIterator(), tablename);
        MIRClass tableClass = null;
        if (classifier != null) {
            // classes
            if (classifier.getElementType() == 13) {
                tableClass = (MIRClass) classifier;
            }
        }
        if (tableClass == null) {
            tableClass = new MIRClass();
            tableClass.setName(tablename);
            tableClass.setNativeType(NATIVE_TYPE_TABLE);
            tableClass.setCppClassType((byte) 0);
            tableClass.setCppPersistent(true);
            tableClass.setDesignLevel((byte) 0);

            // Defined tables go into the Schema package, the others into Discovered Tables, which
            // is created on first need and nested in Schema.
            if (defined) {
                this.schemaPackage.addNamespaceElementUniqueName(tableClass);
            } else {
                if (theSchemaInferredPackage == null) {
                    theSchemaInferredPackage = new MIRDesignPackage();
                    theSchemaInferredPackage.setName("Discovered Tables");
                    theSchemaInferredPackage.setNativeType("Discovered Tables");
                    theSchemaInferredPackage.setUserDefined(false);
                    this.schemaPackage.addNamespaceElement(theSchemaInferredPackage);
                }
                theSchemaInferredPackage.addNamespaceElementUniqueName(tableClass);
            }
            // Either way the class is also imported into the connection package, where
            // findClassifierByName finds it on the next lookup.
            pack.addImportedNamespaceElementUniqueName(tableClass);
        }
        return tableClass;
    }

    /**
     * Registered in aliasTables so findTable can resolve the alias by name.
     */
    private MIRAliasClassifier createAliasTable(String name) {
        MIRAliasClassifier classifier = new MIRAliasClassifier();
        classifier.setName(name);
        classifier.setNativeType(NATIVE_TYPE_ALIAS_TABLE);
        this.aliasTables.add(classifier);
        this.schemaPackage.addNamespaceElementUniqueName(classifier);
        return classifier;
    }

    /**
     * View dimension of type 3, registered in derivedTables so findTable finds it and the final
     * pass parses its classifier map.
     */
    private MIRDimension createViewTable(String name) {
        MIRDimension classifier = new MIRDimension();
        classifier.setName(name);
        classifier.setType((byte) 3);
        classifier.setNativeType(NATIVE_TYPE_DERIVED_TABLE);
        this.derivedTables.add(classifier);
        this.schemaPackage.addNamespaceElementUniqueName(classifier);
        return classifier;
    }

    /**
     * Makes the classifier for one data foundation table, records it in tablesMap, then imports
     * its columns with positions from 1.
     */
    private void importDataFoundationTable(Table table) {
        String name = table.getName();
        String description = table.getDescription();
        boolean containsCalculatedColumns = containsCalculatedColumns(table);

        MIRClassifier classifier = null;
        MIRClass tableClass = null;
        List<Column> columns = table.getColumns();

        String schema = "";
        String database = "";

        // A database table goes under the schema package named by its owner, in getConnection's
        // connection; a null owner or qualifier becomes an empty string.
        if (table instanceof DatabaseTable) {
            // create the appropriate concept element and create a table
            DatabaseTable databaseTable = (DatabaseTable) table;
            schema = databaseTable.getOwner();
            database = databaseTable.getQualifier();

            if (schema == null) {
                schema = ""; //$NON-NLS-1$
            }
            if (database == null) {
                database = ""; //$NON-NLS-1$
            }

            MIRStoreConnection connection = getConnection(database);
            if (connection != null) {
                MIRConnectionPackage pack = getSchema(schema, connection);
                // Without calculated columns the table is a defined class. With them, the physical
                // table becomes an undefined class in Discovered Tables, and the foundation table
                // is shown as a derived-table dimension whose classifier map has that class as
                // source.
                if (!containsCalculatedColumns) {
                    tableClass = createTable(pack, name, true);
                    classifier = tableClass;
                } else {
                    tableClass = createTable(pack, name, false);
                    classifier = createViewTable(name);
                    MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);
                    MIRBridgeLib.addSourceClassifier(classifierMap, tableClass);
                }
            }
        } else if (table instanceof AliasTable) {
            classifier = createAliasTable(name);
        } else if (table instanceof DerivedTable) {
            // A derived table becomes a view dimension whose classifier map operation is the
            // table's SQL expression; it has no source classifier.
            String select = ((DerivedTable) table).getExpression();
            classifier = createViewTable(name);
            MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);

            classifierMap.setOperation(select);
        }

        // Tables of any other kind get no classifier, so neither their columns nor joins touching
        // them are imported.
        if (classifier == null) {
            return;
        }
        classifier.setDescription(description);
        // Registered before the columns are imported, so every table with a classifier is in
        // tablesMap for the alias and join passes.
        this.tablesMap.put(table, classifier);

        if (columns != null) {
            // An alias with no columns of its own takes the aliased table's columns, so the alias
            // classifier gets features with the same names for the alias pass to link.
            if (columns.isEmpty()) {
                if (table instanceof AliasTable) {
                    Table aliased = ((AliasTable) table).getAliasedTable();
                    columns = aliased.getColumns();
                }
            }
            // Positions start at 1 and rise by one per column.
            short position = 1;
            for (Column column : columns) {
                importDataFoundationColumn(column, classifier, position++);
            }
        }

        if (table instanceof DatabaseTable) {
            if (tableClass != null) {
            }
        }
    }

    /**
     * Finds the connection package with this schema name, adding a new one to the connection when
     * none exists.
     */
    public static MIRConnectionPackage getSchema(String schemaName, MIRStoreConnection connection) {
        MIRConnectionPackage schema = connection.getConnectionPackage(schemaName);
        if (schema == null) {
            schema = new MIRConnectionPackage();
            schema.setName(schemaName);
            connection.addConnectionPackage(schema);
        }
        return schema;
    }

    /**
     * Returns the model's first store connection whatever its name; only when the model has none
     * is one created, named and physically named after the argument.
     */
    private MIRStoreConnection getConnection(String name) {
        MIRStoreConnection connection = null;
        Iterator<MIRStoreConnection> connections = model.getStoreConnectionIterator();
        while (connections.hasNext()) {
            connection = connections.next();
            break; // grab the first only
        }
        if (connection == null) {
            connection = new MIRStoreConnection();
            connection.setName(name);
            connection.setPhysicalName(name);
            model.addStoreConnectionUniqueName(connection);
        }
        return connection;
    }

    /**
     * Case-insensitive match on each feature's physical name; returns the first match or null.
     */
    public MIRFeature findColumn(MIRClassifier classifier, String name) {
        for (MIRFeature col : (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures()) {
            String nativeName = MIRBridgeLib.getPhysicalName(col);
            if (name.equalsIgnoreCase(nativeName)) {
                return col;
            }
        }
        return null;
    }

    /**
     * Public variant that gives a new column the undefined base type.
     */
    public MIRAttribute createColumn(MIRClass table, String name) {
        return createColumn(table, name, getBaseType("undefined"));
    }

    /**
     * An existing column of that name is returned unchanged and keeps its original type; only a
     * new column gets the given type.
     */
    private MIRAttribute createColumn(MIRClass table, String name, MIRType type) {
        MIRAttribute column = (MIRAttribute) findColumn(table, name);
        if (column == null) {
            column = new MIRAttribute();
            column.setName(name);
            column.setOptional(true);
            table.addFeatureUniqueName(column);
            column.addType(type);
        }
        return column;
    }

    /**
     * The column's representation depends on the classifier made for its table: class, alias
     * classifier or derived-table dimension.
     */
    private void importDataFoundationColumn(Column column, MIRClassifier classifier, short position) {
        String name = column.getName();
        String description = column.getDescription();
        boolean optional = true;
        SQLDataType dt = column.getDataType();
        MIRType type = importDataFoundationDatatype(dt);

        MIRFeature feature = null;

        if (classifier instanceof MIRClass) {
            feature = createColumn((MIRClass) classifier, name, type);
            ((MIRAttribute) feature).setOptional(optional);
            // columnsMap records the physical attribute for columns of plain tables.
            this.columnsMap.put(column, (MIRAttribute) feature);
        } else if (classifier instanceof MIRAliasClassifier) {
            MIRAliasFeature concept = new MIRAliasFeature();
            concept.setName(name);
            concept.addType(type);
            classifier.addFeatureUniqueName(concept);
            feature = concept;
        } else if (classifier instanceof MIRDimension) {
            // For a dimension that mirrors a physical table, the attribute's feature map is linked
            // to the same-named column of the source class; a derived table has no source, so its
            // database columns get no link.
            MIRDimensionAttribute concept = new MIRDimensionAttribute();
            concept.setName(name);
            concept.setOptional(optional);
            concept.addType(type);
            classifier.addFeatureUniqueName(concept);

            feature = concept;

            MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);
            MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(concept, true);

            // derived tables have no source table
            Iterator<MIRClassifier> originIterator = classifierMap.getSourceClassifierIterator();
            MIRClassifier originClassifier = originIterator.hasNext() ? originIterator.next() : null;
            // A database column gets a matching column created in the source class at this
            // position, and columnsMap points at that physical column rather than at the dimension
            // attribute.
            if (column instanceof DatabaseColumn) {
                if ((originClassifier != null) && (originClassifier instanceof MIRClass)) {
                    MIRAttribute originColumn = createColumn((MIRClass) originClassifier, name, type);
                    originColumn.setOptional(optional);
                    originColumn.setPosition(position);

                    MIRBridgeLib.addSourceFeature(featureMap, originColumn);
                    this.columnsMap.put(column, originColumn);
                }
            } else if (column instanceof CalculatedColumn) {
                // A calculated column keeps its SQL expression as the map's operation and is
                // queued for the final parse pass.
                featureMap.setOperation(((CalculatedColumn) column).getExpression());
                this.calculatedColumns.add(concept);
            }
        }
        // feature stays null only for a classifier of another kind; then no description or
        // position is set.
        if (feature == null) {
            return;
        }
        feature.setDescription(description);
        feature.setPosition(position);
    }

    /**
     * Converts the SQL type name with length and scale 0 through the column converter, attaches
     * the cached base type for its logical name, and moves the native logical type into the native
     * data type, clearing the logical one; each call adds a new derived type to the model.
     */
    private MIRType importDataFoundationDatatype(SQLDataType boType) {
        String name = boType.getName();
        MIRDerivedType mirType = columnDataTypeConverter.getImportType(name, 0, 0, "");
        MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName(mirType.getDataType()));
        mirType.setUserDefined(false);
        model.addType(mirType);
        mirType.addDerivedFromConcreteType(baseType);
        mirType.setNativeDataType(mirType.getNativeLogicalDataType());
        mirType.setNativeLogicalDataType("");
        return mirType;
    }

    /**
     * Same steps as importDataFoundationDatatype with the business object converter; the derived
     * types added per call are left for factorizeTypes at the end of the import.
     */
    private MIRType importBusinessLayerDatatype(DataType boType) {
        String name = boType.getName();
        MIRDerivedType mirType = objectDataTypeConverter.getImportType(name, 0, 0, "");
        MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName(mirType.getDataType()));
        mirType.setUserDefined(false);
        model.addType(mirType);
        mirType.addDerivedFromConcreteType(baseType);
        mirType.setNativeDataType(mirType.getNativeLogicalDataType());
        mirType.setNativeLogicalDataType("");
        return mirType;
    }

    /**
     * Logs the not-found warning only on the first report of each exact string; repeats are
     * ignored.
     */
    public void complainObjectNotFound(String string) {
        if (!this.unknownObjects.contains(string)) {
            this.unknownObjects.add(string);
            MBI_BOIDT.WRN_OBJECT_NOT_FOUND.log(string);
        }
    }

    /**
     * Creates a base type on the first request for a logical name and adds it to the model, with
     * data type and physical name both from MIRBaseTypeList; later requests reuse it.
     */
    private MIRBaseType getBaseType(String logicalDataType) {
        MIRBaseType baseType = this.baseTypes.get(logicalDataType);
        if (baseType == null) {
            baseType = new MIRBaseType();
            baseType.setName(logicalDataType);
            baseType.setDataType(MIRBaseTypeList.getDataTypeName(logicalDataType));
            baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(logicalDataType));
            this.model.addType(baseType);
            this.baseTypes.put(logicalDataType, baseType);
        }
        return baseType;
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Methods from JavaBridge
    // -----------------------------------------------------------------------------------------------------------------------------------------
    private void decodeOptions(BridgeOptions options) throws MIRException {
        // Presence of an option, not its value, drives the mode: a universe ID option means
        // repository import, a file option means local import.
        this.universeIDOption = options.getOption(MBI_BOIDT.BP_UNX_ID);
        this.universeFileOption = options.getOption(MBI_BOIDT.BP_FILE);

        // The boolean passed for server and user is true only when a universe ID option exists;
        // authentication mode and password always pass false.
        this.bo_loginServer = options.getValue(MBI_BOIDT.BP_REPOSITORY_NAME, this.universeIDOption != null);
        this.bo_loginAuthentication = options.getValue(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);
        this.bo_loginUser = options.getValue(MBI_BOIDT.BP_REPOSITORY_USER_NAME, this.universeIDOption != null);
        this.bo_loginPassword = options.getValue(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
    }

    /**
     * Checks the environment before login: the temp directory must exist, and a configured
     * connection server directory must exist, while an unset one is only warned about.
     */
    private void setupEnvironment() throws MIRException {
        // Get MIMB temp file area
        // set the tmp dir to the Mimb "temp" dir

        String temp = MimbConfiguration.getTempPath();
        this.tempDir = new File(temp);
        if (!this.tempDir.exists()) {

            throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(temp));
        }

        // Test for 64 bits JVM
        boolean is64Bits = false;
        // An architecture string containing 64 only logs a warning; the run continues.
        String arch = ManagementFactory.getOperatingSystemMXBean().getArch();
        if (arch != null) {
            is64Bits = (arch.indexOf("64") >= 0);
        }

        if (is64Bits) {
            MBI_BOIDT.WRN_64BIT_JVM_DETECTED.log();
        }

        // make sure the connection server directory is configured
        String connectivityPath = System.getProperty("businessobjects.connectivity.directory");
        if ((connectivityPath == null) || (connectivityPath.length() == 0)) {
            MBI_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();
        } else if (!new File(connectivityPath).exists()) {
            throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(connectivityPath));
        }
    }

    /**
     * Both model kinds record format UNX 14.0; a directory model takes the login server as source
     * with the repository profile, a store model takes bo_unxId with the universe profile.
     */
    private void setMetadataOrigin(MIRModel model) {
        MIRMetadataOrigin metadata = generateMetadataOrigin();
        metadata.setFormatName("UNX");
        metadata.setFormatVersion("14.0");

        if (model instanceof MIRDirectoryStructureModel) {
            metadata.setSource(this.bo_loginServer);
            metadata.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
        } else if (model instanceof MIRStoreModel) {
            // In a local file import bo_unxId keeps its initial value, since only the universe ID
            // path assigns it.
            metadata.setSource(this.bo_unxId);
            metadata.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
        }

        model.addMetadataOrigin(metadata);
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    // Methods from ModelImport
    // -----------------------------------------------------------------------------------------------------------------------------------------

    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        // decodeOptions and setupEnvironment run before login, so an environment error is thrown
        // before any session exists.
        decodeOptions(options);
        setupEnvironment();

        // When login fails or neither option is given, no model is built and the null check below
        // raises the import error.
        boolean ok = login();
        if (ok) {
            // if a universe id was passed
            if (this.universeIDOption != null) {
                // import the specified universe only
                this.bo_unxId = this.universeIDOption.getValue();

                // An object that is found is cast to DSLUniverse, the SDK type importUniverse
                // reads title, parent ID and CUID from.
                IInfoObject object = queryUniverseByID(bo_unxId);
                if (object == null) {
                    cleanup();
                    throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
                }

                DSLUniverse u = (DSLUniverse) object;
                MBI_BOIDT.FOUND_UNIVERSE.log(u.getTitle(), bo_unxId);

                // A MIRException or runtime exception triggers cleanup before being rethrown, so
                // the session and unpacked files are released on failure.
                try {
                    importUniverse(u);
                } catch (MIRException | RuntimeException e) {
                    cleanup();
                    throw e;
                }
            } else if (this.universeFileOption != null) {
                this.bo_unxFilePath = this.universeFileOption.getValue();
                File u = new File(this.bo_unxFilePath);

                try {
                    importUniverse(u);
                } catch (MIRException | RuntimeException e) {
                    cleanup();
                    throw e;
                }
            } else {
                // With no universe option, resources are released here and the null model check
                // below throws.
                cleanup();
            }
        }
        if (model == null) {
            cleanup();

            throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
        }

        // Success path: cleanup closes the SDK resources once the model is complete.
        cleanup();

        return model;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Methods from ModelTest
    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Test the login and the universe parameters.
     */
    public boolean test(BridgeOptions options) throws MIRException {
        // Unlike run, a failed login makes test return false instead of throwing.
        decodeOptions(options);
        setupEnvironment();
        boolean ok = true;
        boolean loggedIn = login();
        if (!loggedIn) {
            ok = false;
        } else {
            if (this.universeIDOption != null) {
                this.bo_unxId = this.universeIDOption.getValue();
                if ((this.bo_unxId != null) && !(this.bo_unxId.isEmpty())) {
                    // With a non-empty ID both the root universe folder and the universe itself
                    // must be found, and either miss throws after cleanup; an empty ID skips both
                    // lookups.
                    IInfoObject universe = queryRootUniverseFolder();
                    if (universe == null) {
                        cleanup();
                        throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
                    }

                    universe = queryUniverseByID(bo_unxId);
                    if (universe == null) {
                        cleanup();
                        throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
                    }

                    DSLUniverse u = (DSLUniverse) universe;
                    MBI_BOIDT.FOUND_UNIVERSE.log(u.getTitle(), bo_unxId);
                }
            } else if (universeFileOption != null) {
                // A file option only checks that the file exists; the file is not opened.
                this.bo_unxFilePath = this.universeFileOption.getValue();
                File u = new File(this.bo_unxFilePath);
                if (!u.exists()) {
                    cleanup();
                    throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxFilePath));
                }
            }
        }

        // Also reached after a failed login, releasing any SDK context login created.
        cleanup();
        return ok;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Methods from Browse
    // ----------------------------------------------------------------------------------------------------------------

    public MIRDirectoryStructureModel browse(String dummyParameter, BridgeOptions options) throws MIRException {
        // Builds the repository folder tree holding the universes; browsing is set before login so
        // a session is opened from the user and server options.
        decodeOptions(options);
        setupEnvironment();

        this.browsing = true;
        boolean ok = login();

        if (ok) {
            // locate the universe folder
            IInfoObject rootUniverseObject = queryRootUniverseFolder();
            if (rootUniverseObject == null) {
                cleanup();
                throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
            }
            Integer rootUniverseObjectID = rootUniverseObject.getID();

            this.directoryStructure = new MIRDirectoryStructureModel();
            // The structure is named after the session's cluster name without its first character.
            this.directoryStructure.setName(this.enterpriseSession.getClusterName().substring(1));
            this.directoryStructure.setImportDate(MIRDate.getCurrentDate());
            this.directoryStructure.setType((byte) 1);
            setMetadataOrigin(this.directoryStructure);

            // create the root universe folder that will exist in the create package anyway

            this.rootUniverseFolder = new MIRFolder();
            this.rootUniverseFolder.setName("Universes"); // $NON-NLS-1$
            this.rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
            // Here the root folder is added to the directory structure, unlike in importUniverse,
            // and stored under its repository ID so first-level folders can attach to it.
            this.directoryStructure.addFolderContent(this.rootUniverseFolder);
            this.folders.put(rootUniverseObjectID, this.rootUniverseFolder);

            // browse all universe folders that are part of the root universe folder
            HashSet<Integer> rootObjects = new HashSet<Integer>();
            rootObjects.add(rootUniverseObjectID);
            browseUniverseFolders(rootObjects);

            // get all universes as part of the query
            List<IInfoObject> universes = queryAllDslUniverses();

            // Each universe from the query goes under its parent folder, or under the root when
            // that folder was not placed.
            if (universes != null) {
                for (IInfoObject universeObject : universes) {
                    browseUniverse(universeObject);
                }
            }
            // stripUnusedFolders runs once all folders and universes are in place.
            MIRBridgeLib.stripUnusedFolders(this.directoryStructure);
        }
        // Returned even when login failed, in which case the structure is still null.
        cleanup();
        return this.directoryStructure;
    }
}
