/*
 * Imports a semantic-layer universe into a store model, either from a BI repository by numeric ID
 * or from a local .unx or .blx file; it also lists the repository's universe folders for browsing
 * and checks that a logon works. The entry points run, test and browse each decode the options,
 * check the environment and log in. After that, each calls cleanup before returning or throwing,
 * which closes open resources, deletes extracted files and logs off. An import first maps the
 * business layer, then the data foundation and its connections, and finally parses the stored SQL
 * text through the expression parser. Maps filled in early steps are read by later ones, so the
 * order of these steps matters.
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
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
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
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinGroup;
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
import com.sap.sl.sdk.authoring.businesslayer.BusinessFilter;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayerView;
import com.sap.sl.sdk.authoring.businesslayer.BusinessObject;
import com.sap.sl.sdk.authoring.businesslayer.DataType;
import com.sap.sl.sdk.authoring.businesslayer.Dimension;
import com.sap.sl.sdk.authoring.businesslayer.Folder;
import com.sap.sl.sdk.authoring.businesslayer.ItemState;
import com.sap.sl.sdk.authoring.businesslayer.Measure;
import com.sap.sl.sdk.authoring.businesslayer.NativeRelationalFilter;
import com.sap.sl.sdk.authoring.businesslayer.OlapBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBinding;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.RootFolder;
import com.sap.sl.sdk.authoring.cms.CmsResourceService;
import com.sap.sl.sdk.authoring.commons.CustomProperty;
import com.sap.sl.sdk.authoring.commons.Customizable;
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
import com.sap.sl.sdk.authoring.datafoundation.Context;
import com.sap.sl.sdk.authoring.datafoundation.DataFederatorSourceInfo;
import com.sap.sl.sdk.authoring.datafoundation.DataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseColumn;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseTable;
import com.sap.sl.sdk.authoring.datafoundation.DerivedTable;
import com.sap.sl.sdk.authoring.datafoundation.Join;
import com.sap.sl.sdk.authoring.datafoundation.MonoSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.MultiSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.OuterType;
import com.sap.sl.sdk.authoring.datafoundation.PrimaryKey;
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
 * Holds all state for a single import, test or browse as instance fields. cleanup releases
 * sessions and files but never clears the maps and sets, so anything mapped in one run would still
 * be present in a later run on the same instance. The public find and create methods and
 * objectsByQualifiedName are the only members besides the bridge entry points that other classes
 * can reach; the parser gets this instance in its constructor.
 */
public class MIRBoInformationDesignToolImport extends JavaBridge implements ModelImport, ModelTest, Browse {
	/**
	 * bridge options
	 */
	public static final String OptionLoginServer = MBI_BOIDT.BP_REPOSITORY_NAME.getParameterId();
	/**
	 * Option identifiers exposed to callers; decodeOptions reads the same catalog parameters
	 * directly rather than through these strings.
	 */
	public static final String OptionLoginMethod = MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId();
	public static final String OptionLoginUser = MBI_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId();
	public static final String OptionLoginPassword = MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId();

	/**
	 * The universe ID and file options pick the import source; when both are given, run and test
	 * use the ID and ignore the file.
	 */
	public static final String OptionUnxId = MBI_BOIDT.BP_UNX_ID.getParameterId();
	public static final String OptionUnxFile = MBI_BOIDT.BP_FILE.getParameterId();

	/**
	 * Attributes
	 */
	private String				bo_loginServer 			= "";
	/**
	 * Filled by decodeOptions. login checks user and server for non-empty values to decide whether
	 * a file import should also open a repository session.
	 */
	private String				bo_loginUser 			= "";
	private String				bo_loginPassword 		= "";
	/**
	 * Must equal one of the three authentication enum IDs; any other value makes createSession log
	 * an error and return null.
	 */
	private String				bo_loginAuthentication 	= "";

	/**
	 * Null when the option was not supplied; their presence alone decides whether a session is
	 * mandatory and which import path run follows.
	 */
	private BridgeOption		universeIDOption = null;
	private BridgeOption		universeFileOption = null;
	
	/**
	 * Set from the ID option before importing, and used by setMetadataOrigin as the store model's
	 * source; for a file import it keeps its empty default.
	 */
	private String 				bo_unxId 	= ""; 
	private String 				bo_unxFilePath 	= ""; 
	
	/**
	 * Set by setupEnvironment; repository and .unx universes are extracted below it, and cleanup
	 * later deletes the extraction folder.
	 */
	private File				tempDir = null;

	/**
	 * Only browse fills directoryStructure; only the import paths fill model and the two
	 * converters. The converters are created in importUniverse(String) before any column or object
	 * type is converted.
	 */
	private MIRDirectoryStructureModel	directoryStructure = null;	// Directory structure model
	private MIRFolder			rootUniverseFolder = null;
	private MIRStoreModel		model = null;		// model
	private MIRDataTypeConverter columnDataTypeConverter = null;	// column datatype converter
	private MIRDataTypeConverter objectDataTypeConverter = null;	// object datatype converter

	/**
	 * Every business-layer dimension and filter is registered here, and the postprocessing loop
	 * walks these registered elements to parse their expressions.
	 */
	private MIROlapSchema 		olapSchema = null;				// OLAP schema
	/**
	 * Keyed by the repository SI_ID of each folder. The root folder's ID must be inserted before
	 * browseUniverseFolders runs, because parents are resolved through this map.
	 */
	private HashMap<Integer, MIRFolder> 	folders = new HashMap<Integer, MIRFolder>();
	/**
	 * Cache keyed by logical type name, so getBaseType adds each base type to the model only once.
	 */
	private HashMap<String, MIRBaseType>	baseTypes = new HashMap<String, MIRBaseType>();
	/**
	 * Created only by importDataFoundation; createTable, createAliasTable, createViewTable and
	 * importDataFoundationJoin all add elements to it.
	 */
	private MIRDesignPackage				schemaPackage = null;	// schema package
	/**
	 * Created lazily the first time a table is created outside the Schema package; isTableDefined
	 * compares a table's namespace against it.
	 */
	private MIRDesignPackage				theSchemaInferredPackage = null;	// schema/inferred discovered tables

	/**
	 * Information design tool attributes
	 */
	private SlContext 			sdkContext;
	/**
	 * The session, InfoStore and user info stay null in a file import done without repository
	 * credentials, and also when an optional logon fails.
	 */
	private IEnterpriseSession	enterpriseSession = null;	// session object
	private IInfoStore 			iStore = null;				// Bo Repository
	private IUserInfo			userInfo = null;

	private String				boEnterpriseVersion = "";	// BO Enterprises version

	/**
	 * cmsResourceService exists only when a session was opened; localResourceService is obtained
	 * on every successful login.
	 */
	private CmsResourceService	cmsResourceService = null;
	private LocalResourceService localResourceService = null;
	private BusinessLayer 		businessLayer = null;
	private DataFoundation 		dataFoundation = null;
	/**
	 * Recorded by openBusinessLayer; cleanup deletes this file's parent folder only when
	 * unzippedFiles is true.
	 */
	private File				localUniverseBlx = null;	// local universe file, if any
	private boolean				unzippedFiles = false;		// true if content of UNX file is in a temp directory
	private boolean				browsing = false;			// true while browsing, which needs a session

	/**
	 * tablesMap links each SDK table to the classifier that represents it (a class, an alias or a
	 * view dimension) and is read by alias resolution and joins. columnsMap links SDK columns to
	 * physical attributes for primary keys.
	 */
	private HashMap<Table, MIRClassifier>			tablesMap = new HashMap<Table, MIRClassifier>();
	private HashMap<Column, MIRAttribute>			columnsMap = new HashMap<Column, MIRAttribute>();
	/**
	 * joinMap is keyed by the join's SQL expression text, so two joins with identical expressions
	 * end up as one entry, and the later one wins. itemMap links business-layer folders to their
	 * dimensions for diagram views.
	 */
	private HashMap<String, MIRJoin>				joinMap = new HashMap<String, MIRJoin>();
	private HashMap<BlItem, MIRClassifier>			itemMap = new HashMap<BlItem, MIRClassifier>();
	/**
	 * Constructed with this bridge; its context field and database type are set by
	 * importUniverse(String) before each parse call.
	 */
	private ExpressionParser						expressionParser = new ExpressionParser(MIRLogger.getLogger(), this);
	/**
	 * Names already reported by complainObjectNotFound, so each missing name is warned about only
	 * once.
	 */
	private Set<String>								unknownObjects = new HashSet<String>();

	/**
	 * Keys are the backslash-separated folder path plus the object name, built in
	 * importBusinessLayerFolder; a later object with the same path replaces an earlier one.
	 */
	public  HashMap<String, MIRFeature>				objectsByQualifiedName = new HashMap<String, MIRFeature>();
	/**
	 * Registered by createViewTable, createAliasTable and importDataFoundationColumn; findTable
	 * searches the first two, and importUniverse(String) parses derived-table and
	 * calculated-column expressions from them.
	 */
	private Set<MIRDimension> 						derivedTables = new HashSet<MIRDimension>();
	private Set<MIRAliasClassifier>					aliasTables = new HashSet<MIRAliasClassifier>();
	private Set<MIRDimensionAttribute>				calculatedColumns = new HashSet<MIRDimensionAttribute>();
	
	/*--------------------------------------------------------------------------------------------------
	 * Information design tool
	 *-------------------------------------------------------------------------------------------------*/
	/**
	 *The natives for the objects, folders and connections
	 */
	private static final String NATIVE_TYPE_UNIVERSE_FOLDER 	= "Universe Folder";
	/**
	 * Native type strings stamped on the elements created for repository folders, physical tables,
	 * alias tables and derived tables.
	 */
	private static final String NATIVE_TYPE_TABLE 	 			= "Table";
	private static final String NATIVE_TYPE_ALIAS_TABLE 		= "Alias Table";
	private static final String NATIVE_TYPE_DERIVED_TABLE 		= "Derived Table";
	
	/**
	 * Column lists for InfoStore queries. FOLDER_PROPERTIES adds SI_PATH to the common set, while
	 * UNIVERSE_PROPERTIES adds the data connection and the core and derived universe properties.
	 */
	private static final String COMMON_PROPERTIES 	= "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	private static final String FOLDER_PROPERTIES 	= "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_PATH";
	private static final String UNIVERSE_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID, SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";
	
	/**
	 * SI_KIND values compared inside the WHERE clauses built by the query helpers.
	 */
	public static final String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";
	public static final String BOKIND_FOLDER = "Folder";

	
	/*--------------------------------------------------------------------------------------------------
	 * Logon to BO Enterprise
	 *-------------------------------------------------------------------------------------------------*/
	/**
	 * Create session object
	 */
	private IEnterpriseSession createSession() {
		// Returns a logged-on session or null; it never throws, and login decides whether a null
		// result is fatal.
		IEnterpriseSession	session = null;

		String authentication = "";
		
		// Translates the option's enum ID into the SDK's authentication name; an unknown value
		// stops here, and no logon is attempted.
		if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
			authentication = "secEnterprise";
		else if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
			authentication = "secLDAP";
		else if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
			authentication = "secWinAD";
		else {
			MBI_BOIDT.ERR_WRONG_AUTH_METHOD.log(bo_loginAuthentication);
			return null;
		}
		
		// A logon exception is logged and session stays null, which then also triggers the generic
		// failed-login message naming the user and server.
		try {
			// Get session object
			session = CrystalEnterprise.getSessionMgr().logon(bo_loginUser, bo_loginPassword, bo_loginServer, authentication);
		}
		catch (SDKException e) {
			MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
		}
		
		if (session == null)
			MBI_BOIDT.ERR_LOGIN_FAILED.log(bo_loginUser, bo_loginServer);
		
		return session;
	}
	
	/**
	 * Login
	 * @return true if success
	 */
	private boolean login() {
		// A new SDK context is created on each call; cleanup closes it, so login must come before
		// any resource is loaded.
		sdkContext = SlContext.create();
		
		// Create session object if needed
		if ((universeIDOption != null) || browsing) {
			// A session is mandatory when importing by ID or browsing, so a failed logon returns
			// false. In file mode a logon is tried only with non-empty user and server, and its
			// failure is tolerated.
			enterpriseSession = createSession();
			if (enterpriseSession == null)
				return false;
		} else if ((universeFileOption != null) && 
				   (bo_loginUser != null) && (bo_loginUser.length() > 0) &&
				   (bo_loginServer != null) && (bo_loginServer.length() > 0)) {
			
			// If this optional logon fails, login still returns true; cmsResourceService then
			// stays null, and connection shortcuts cannot be resolved later.
			enterpriseSession = createSession();
		}

		// Get InfoStore and user info
		if (enterpriseSession != null) {
			// The session is bound to the SDK context before the CMS resource service is fetched,
			// so CMS calls run under this logon.
			try {
				userInfo = (IUserInfo)enterpriseSession.getUserInfo();
				iStore = (IInfoStore)enterpriseSession.getService("InfoStore");
				
	            // Get session service objects
				((CmsSessionService)sdkContext.getService(CmsSessionService.class)).setSession(enterpriseSession);
	            cmsResourceService = ((CmsResourceService)sdkContext.getService(CmsResourceService.class));
				
				// Check password expiry
				if (userInfo.getPasswordExpiry() == 0) {
					// A password expiry value of 0 is treated as expired; login returns false and
					// leaves the session open for cleanup to log off.
					MBI_BOIDT.ERR_EXPIRED_PASSWORD.log();
					return false;
				}
				
				// Get Version
				boEnterpriseVersion = enterpriseSession.getEnterpriseVersionEx().toString();
			}
			catch (SDKException e) {
				MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
				return false;
			}

			MBI_BOIDT.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer, boEnterpriseVersion);
		}

        // Fetched in every mode, because business layers, data foundations and connection files
        // are always opened through the local service, even after a repository retrieve.
        localResourceService = ((LocalResourceService)sdkContext.getService(LocalResourceService.class));
		
		return true;
	}

	/*--------------------------------------------------------------------------------------------------
	 * cleanup
	 *-------------------------------------------------------------------------------------------------*/
	/**
	 * Cleanup
	 */
	private void cleanup() {
		// Close DataFoundation
		if (dataFoundation != null) {
			// Resources are closed before the session is logged off and the context closed,
			// because both services come from that context. The fields are cleared either way, so
			// a second cleanup call skips them.
			if (cmsResourceService != null)
				cmsResourceService.close(dataFoundation);
			dataFoundation = null;
		}
		
		// Close BusinessLayer
		if (businessLayer != null) {
			if (cmsResourceService != null)
				cmsResourceService.close(businessLayer);
			businessLayer = null;
		}
		
		// Remove the temporary directory holding the unzipped universe files
		if (localUniverseBlx != null) {
			// Deletion happens only for extracted universes (repository and .unx imports); a .blx
			// opened in place keeps its folder. Only the files directly inside are deleted before
			// the folder itself, and File.delete does not remove a non-empty directory.
			if (localUniverseBlx.exists() && unzippedFiles) {
				File	boTempDir =  localUniverseBlx.getParentFile();
				File[] 	files = boTempDir.listFiles();
				
				for (File f: files)
					f.delete();
				boTempDir.delete();
				localUniverseBlx = null;
			}
		}

		// Close session
		if (enterpriseSession != null) {
			// The session and context are nulled after closing, which lets run call cleanup more
			// than once on the same path.
			enterpriseSession.logoff();
			enterpriseSession = null;
		}
		
		// Close sdk context
		if (sdkContext != null) {
			sdkContext.close();
			sdkContext = null;
		}
	}

	/*--------------------------------------------------------------------------------------------------
	 * Utils
	 *-------------------------------------------------------------------------------------------------*/
	/**
	 * get property value
	 * @param object		InfoObject to read
	 * @param propertyId	Property ID
	 * @return property value, null if not found
	 */
	private Object getProperty(IInfoObject object, Object propertyId) {
		// Null means the object has no property set or lacks the property; callers cast the value,
		// for example to Date for the timestamps.
		IProperties 	properties = object.properties();
		
		if (properties != null)
			return getProperty(properties, propertyId);
		else
			return null;
	}

	/**
	 * Returns the property's value, or null when the ID is not present in the set.
	 */
	private Object getProperty(IProperties properties, Object propertyId) {
		IProperty 		property = properties.getProperty(propertyId);
		if (property == null) return null;
		return property.getValue();
	}
	
	/**
	 * Copies the untyped SDK collection into a typed list; a null collection gives an empty list
	 * rather than null.
	 */
	private List<IInfoObject> toList(IInfoObjects ao) {
		List<IInfoObject>			aol = new ArrayList<IInfoObject>();

		if (ao != null)
			for (Iterator i = ao.iterator(); i.hasNext(); ) {
				IInfoObject	o = (IInfoObject)i.next();
				aol.add(o);
			}

		return aol;
	}

	/**
	 * Run a select query against the InfoStore
	 * @param query the query string
	 * @return list of objects, null on error
	 */
	private List<IInfoObject> rawQuery(String query) {
		// A failed query is logged with its text, and the method returns null; callers can tell
		// failure (null) from no match (empty list).
		IInfoObjects ao = null;
		List<IInfoObject>			aol = null;

		try {
			ao = iStore.query(query);
		}
		catch (SDKException e) {
			MBI_BOIDT.ERR_QUERY_FAILED.log(e, query, e.toString());
			return null;
		}

		return toList(ao);
	}

	/**
	 * Builds the statement by concatenation; for example, fields "SI_ID", table "CI_APPOBJECTS"
	 * and where "SI_KIND='Folder'" give "SELECT SI_ID FROM CI_APPOBJECTS WHERE SI_KIND='Folder'".
	 * A null or empty where leaves out the WHERE clause.
	 */
	private List<IInfoObject> rawQuery(String fields, String table, String where) {
		String query = "SELECT " + fields + " FROM " + table;
		if ((where != null) && (where.length() > 0))
			query += " WHERE " + where;
		
		return rawQuery(query);
	}
	
	/**
	 * Returns only the first result; a failed query and an empty result both give null, and any
	 * further matches are ignored.
	 */
	private IInfoObject querySingleObject(String fields, String table, String where) {
		List<IInfoObject> objs = rawQuery(fields, table, where);
		
		if ((objs != null) && (objs.size() > 0))
			return objs.get(0);
		else
			return null;
	}
	
	/*--------------------------------------------------------------------------------------------------
	 * Queries
	 *-------------------------------------------------------------------------------------------------*/
	private List<IInfoObject> queryAllDslUniverses() {
		// Restricts by both SI_KIND and SI_SPECIFIC_KIND, so only universe metadata files are
		// listed.
		return rawQuery(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", 
				"SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'");
	}

	/**
	 * Returns every folder in the application objects table; browseUniverseFolders then keeps only
	 * those under the universe root.
	 */
	private List<IInfoObject> queryAllApplicationFolders() {
		return rawQuery(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_FOLDER + "'");
	}

	
	/**
	 * The root universe folder is matched by a fixed parent ID, the folder kind and a fixed CUID
	 * together; all three must match for a result.
	 */
	private IInfoObject queryRootUniverseFolder() {
		Integer id = new Integer(95);
			
		return querySingleObject(FOLDER_PROPERTIES, "CI_APPOBJECTS", 
				"SI_PARENTID='" + id.toString() + "' AND SI_KIND='" + BOKIND_FOLDER + "' AND SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'");
	}

	/**
	 * The numeric ID is inserted unquoted, and the same kind filters as queryAllDslUniverses
	 * apply.
	 */
	private IInfoObject queryUniverseByID(Integer id) {
		return querySingleObject(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", 
				"SI_ID=" + id.toString() + " And SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'");
	}		

	/**
	 * A non-numeric ID such as "12x" fails parseInt, logs an invalid-ID error and returns null,
	 * which run and test then report as a universe not found.
	 */
	private IInfoObject queryUniverseByID(String uid) {
		int id=-1;
		
		try {
			id = Integer.parseInt(uid);
		} catch (NumberFormatException nfe) {
			MBI_BOIDT.ERR_INVALID_UNX_ID.log(uid);
			return null;
		}
		return queryUniverseByID(new Integer(id));
	}
	
	/**
	 * Recursively walks parent IDs through allFolders. For example, with root 10, folder 20 under
	 * 10 and folder 30 under 20: 30 is not a root and neither is its parent 20, so the call
	 * repeats on 20, whose parent 10 is a root, giving true. The walk stops with false when a
	 * parent is missing from the map.
	 */
	private boolean isDerivedFromRootObject(IInfoObject object, HashMap<Integer, IInfoObject> allFolders, HashSet<Integer> allRoots) {
		if ((allRoots.contains(object.getID())) || (allRoots.contains(object.getParentID())))
			return true;
		
		IInfoObject		parent = allFolders.get(object.getParentID());
		
		if (parent != null) 
			return isDerivedFromRootObject(parent, allFolders, allRoots);
		else
			return false;
	}
	
	/**
	 * Indexes all objects by ID first, so the ancestor walk can climb through any folder in the
	 * list. The result is a HashSet with no order, so parents may come after their children.
	 */
	private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> allObjects, HashSet<Integer> allRoots) {
		HashMap<Integer, IInfoObject> allObjectsByID = new HashMap<Integer, IInfoObject>();
		
		for (IInfoObject ao : allObjects)
			allObjectsByID.put(ao.getID(), ao);
		
		HashSet<IInfoObject> 	filteredObjects = new HashSet<IInfoObject>();
		
		for (IInfoObject ao	: allObjects) {
			if (isDerivedFromRootObject(ao, allObjectsByID, allRoots))
				filteredObjects.add(ao);
		}
		
		return filteredObjects;
	}
	
	/*--------------------------------------------------------------------------------------------------
	 * Browsing
	 *-------------------------------------------------------------------------------------------------*/
	private void browseUniverseFolders(HashSet<Integer> rootIds) {
		// Does repeated passes over the filtered folders. Each pass creates folders whose parent
		// is already mapped, and any skipped folder forces another pass. For example, a child
		// listed before its parent is skipped in pass one, created in pass two, and pass three
		// skips nothing. Filtering ensures every kept folder's chain reaches a mapped folder, so
		// the loop ends.
		List<IInfoObject>		folders_list = queryAllApplicationFolders();
		HashSet<IInfoObject> 	folders;
		boolean				repeat;

		if (folders_list == null)
			return;

		folders = filterInfoObjectsByRoots(folders_list, rootIds);
			
		do {
			repeat = false;
			for (IInfoObject ao : folders) {
				if (this.folders.get(ao.getID()) != null)
					// Already processed
					continue;
				
				MIRFolder	parent= this.folders.get(ao.getParentID());
				
				if (parent != null)
					browseFolder((IFolder)ao, parent);
				else
					// We could not process the folder since no parent has yet been
					// found; go for next iteration
					repeat = true;
			}
		} while (repeat);
	}

	/**
	 * Adds with a unique name, so a sibling whose name clashes does not replace an existing entry.
	 */
	private void addDirectoryContent(MIRFolder directory, MIRStoreContent content) {
		directory.addFolderContentUniqueName(content);
	}
	
	/**
	 * Registers the new folder under its SI_ID before returning, so later passes and
	 * browseUniverse can find it as a parent.
	 */
	private MIRFolder browseFolder(IFolder folder, MIRFolder parentFolder) {
		Integer id= new Integer(folder.getID());
		
		BLIB.DBG_DEBUG.log("Browsing folder " + id.toString() + " '" + folder.getTitle() + "'");
		
		MIRFolder		mfolder = new MIRFolder();
		mfolder.setName(folder.getTitle());
		mfolder.setDescription(folder.getDescription());
		mfolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
		
		folders.put(id, mfolder);
		
		parentFolder.addFolderContentUniqueName(mfolder);
		
		return mfolder;
	}

	/**
	 * A universe whose parent folder was not mapped (it lies outside the universe root) is placed
	 * directly under the root folder.
	 */
	private void browseUniverse(IInfoObject ao) {
		String	name = ao.getTitle();
		String	description  = ao.getDescription();
		Integer	id = new Integer(ao.getID());
		int		parent = ao.getParentID();

		MIRFolder mirfolder = this.folders.get(new Integer(parent));
		
		if (mirfolder == null)
			mirfolder = rootUniverseFolder;

		// The CUID appears only in the debug log, so a failure to read it is ignored.
		String	cuid = null;
		try {
			cuid = ao.getCUID();
		}
		catch (SDKException e) {
		}
		
		BLIB.DBG_DEBUG.log("Browsing universe " + id.toString() + " " + cuid + " '" + name + "'");
		
		MIRStoreContent	content = new MIRStoreContent();
		
		content.setName(name);
		content.setDescription(description);
		content.setNativeId(id.toString());
		content.setNativeType("Universe (information design tool)");
		
		this.addDirectoryContent(mirfolder, content);

		Date 				creation_ts = (Date)getProperty(ao, "SI_CREATION_TIME");
		Date 				update_ts = (Date)getProperty(ao, "SI_UPDATE_TS");

		// The modification time falls back from the update timestamp to the creation time and then
		// to the current date.
		if (update_ts != null)
			content.setLastModificationTime(new MIRDate(update_ts));
		else if (creation_ts != null)
			content.setLastModificationTime(new MIRDate(creation_ts));
		else
			content.setLastModificationTime(MIRDate.getCurrentDate());
	}

	/*---------------------------------------------------------------------------------------------------
	 * Import universe
	 *-------------------------------------------------------------------------------------------------*/

	/**
	 * Retrieve a universe by path
	 * @param physicalPath	physical path of the universe
	 * @param targetDir		directory to retrieve the universe into
	 * @return		temp file where the universe has been retrieved
	 * @throws		MIRException on error
	 */
    private String retrieveUniverse(String physicalPath, String targetDir)
            throws MIRException {
    	
    	// Retrieves the universe by its repository path into targetDir and returns the path of the
    	// retrieved file; every failure is wrapped in a MIRException that keeps the cause.
    	String	ret = null;
    	
    	MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(physicalPath);

        try {
            ret = cmsResourceService.retrieveUniverse(physicalPath, targetDir, true);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        }                    

        return ret;
    }

    /**
     * Local counterpart for a .unx file, using the local resource service; the returned path is
     * then opened as a business layer.
     */
    private String retrieveUniverseFile(File file, String targetDir) throws MIRException {
    	String	ret = "";
    	
    	MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(file.getPath());

        try {
        	ret = localResourceService.retrieve(file.getPath(), targetDir);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
        }                    

        return ret;
    }

	/**
	 * Import a universe (top-level function)
	 * @param ao the universe object
	 * @throws MIRException 
	 */
	private void importUniverse(DSLUniverse ao) throws MIRException {
		// The folder tree is rebuilt here only to compute the universe's repository path for
		// retrieval, so a missing root folder is fatal.
		IInfoObject root = queryRootUniverseFolder();

		if (root == null)
			throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());

		Integer rootId = root.getID();
		
		// Create universe package representing the root folder
		rootUniverseFolder = new MIRFolder();
		rootUniverseFolder.setName("Universes");
		rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

		folders.put(rootId, rootUniverseFolder);

		HashSet<Integer> roots = new HashSet<Integer>();
		roots.add(rootId);
		
		// Must run after the root is placed in folders, because folder parents are resolved
		// through that map.
		browseUniverseFolders(roots);
		
		// Prepends folder names up the getFolder chain. If getFolder returns each folder's
		// container, a universe Sales in folder Finance gives "/Universes/Finance/Sales"; when the
		// parent folder is not mapped, the result is just "/Sales".
		String	universeName= ao.getTitle();

		Integer parentId = ao.getParentID();
		MIRFolder parent = folders.get(parentId); 
		
		while (parent != null) {
			universeName = parent.getName() + "/" + universeName;
			parent = parent.getFolder();
		}
		
		universeName = "/" + universeName;

		// The model is created before retrieval because setMetadataOrigin and the later import
		// steps attach everything to it.
		model = new MIRStoreModel();
		model.setName(ao.getTitle());
		model.setDescription(ao.getDescription());
		model.setStoreType((byte)1);
		
		try {
			model.setNativeId(ao.getCUID());
		}
		catch (SDKException e) {
		}
		
		model.setNativeType("Universe");
		
		// Uses bo_unxId, which run sets before calling this method.
		setMetadataOrigin(model);

		// Retrieve and import universe file
		unzippedFiles = true;
		// unzippedFiles was set just before this call, so once openBusinessLayer records the
		// extracted file, cleanup removes its folder even if a later step fails.
		String	unxFile = retrieveUniverse(universeName, tempDir.getAbsolutePath());
		
		importUniverse(unxFile);
	}

	/**
	 * Import a universe by file name
	 * @param file the file object or .blx, .unx or .dfx
	 * @throws MIRException 
	 */
	private void importUniverse(File file) throws MIRException {
		// A missing file is fatal before any model is created, so run then rethrows after cleanup.
		if (!file.exists())
			throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(file.getPath()));
		
		model = new MIRStoreModel();
		model.setName(file.getName());
		model.setStoreType((byte)1);
		model.setNativeType("Universe");
		
		setMetadataOrigin(model);
		
		// Dispatches on the lower-cased extension, so ".UNX" and ".unx" are treated alike.
		String lfile = file.getName().toLowerCase();
		
		if (lfile.endsWith(".unx")) {
			// A .unx is an archive that is extracted into the temp directory first; the extracted
			// business layer path is then imported.
			unzippedFiles = true;
			importUniverse(retrieveUniverseFile(file, tempDir.getAbsolutePath()));
			
		} else if (lfile.endsWith(".blx")) {
			// A .blx is opened in place, and unzippedFiles is false, so cleanup leaves the user's
			// folder untouched.
			unzippedFiles = false;
			importUniverse(file.getAbsolutePath());
			
		} else if (lfile.endsWith(".dfx")) {
		}
	}

	/**
	 * The order is fixed: open the business layer, create the OLAP schema and converters, import
	 * the business layer, then the data foundation and connections, then parse expressions.
	 * Parsing must come last because expressions refer to tables, columns and objects created by
	 * the earlier steps.
	 */
	@SuppressWarnings("unchecked")
	private void importUniverse(String file) throws MIRException {
		// Open universe file
		businessLayer = openBusinessLayer(file);
		
		// Must exist before importBusinessLayer, because createDimension and the filter importers
		// register their elements on it.
		olapSchema = new MIROlapSchema();
		olapSchema.setNativeType("Universe");
		model.addDataPackage(olapSchema);
		
		// Column types and business-object types are converted with separate converters, one per
		// data-store version; the model's own data store is set to the object-types version.
		MIRDataStoreVersion colDataStoreVersion = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.COLUMN TYPES", 14, 0, 0);
		MIRDataStoreVersion objDataStoreVersion = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.OBJECT TYPES", 14, 0, 0);
		
		columnDataTypeConverter = new MIRDataTypeConverter(colDataStoreVersion, "BO INFORMATION DESIGN TOOL");
		objectDataTypeConverter = new MIRDataTypeConverter(objDataStoreVersion, "BO INFORMATION DESIGN TOOL");

		// Set data store type
		MIRDataTypeLib.setDataStore(model, objDataStoreVersion);
		
		// Import business layer
		MBI_BOIDT.STS_IMPORTING_BUSINESSLAYER.log();
		importBusinessLayer(businessLayer);

		// Only a relational layer has a data foundation; its path comes from the business layer.
		if (businessLayer instanceof RelationalBusinessLayer) {
			// Open the data foundation
			dataFoundation = openDataFoundation(((RelationalBusinessLayer)businessLayer).getDataFoundationPath());
			
			// Open the connection(s) to support parsing
			if (dataFoundation instanceof MonoSourceDataFoundation) {
				// A connection that cannot be opened is skipped, and the parser then keeps its
				// default database type.
				Connection 		connection = openConnection(((MonoSourceDataFoundation)dataFoundation).getConnectionPath());
				MIRStoreConnection	sconnection;
				
				if (connection != null) {
					sconnection = importConnection(connection);
					String dbs = sconnection.getSystemType();
					expressionParser.setDatabaseType(MIRExpressionAnalyzer.getExpressionDatabaseType(dbs));
				}
			} else if (dataFoundation instanceof MultiSourceDataFoundation) {
				// Each source connection is imported, and the parser's database type is
				// overwritten each time, so the last source that opens decides it.
				List<DataFederatorSourceInfo>		sources = (List<DataFederatorSourceInfo>)(List)((MultiSourceDataFoundation)dataFoundation).getSourceInfos();
				Connection 		connection;
				MIRStoreConnection	sconnection;

				for (DataFederatorSourceInfo i : sources) {
					connection = openConnection(i.getConnectionPath());
					if (connection != null) {
						sconnection = importConnection(connection);
						String dbs = sconnection.getSystemType();
						expressionParser.setDatabaseType(MIRExpressionAnalyzer.getExpressionDatabaseType(dbs));
					}
				}
			}
	
			MBI_BOIDT.STS_IMPORTING_DATAFOUNDATION.log();
			importDataFoundation(dataFoundation);

		} else if (businessLayer instanceof OlapBusinessLayer) {
			// An OLAP layer imports only its connection; schemaPackage stays null and no table is
			// created.
			Connection 		connection = openConnection(((OlapBusinessLayer)businessLayer).getConnectionPath());
			
			if (connection != null)
				importConnection(connection);
		}
		
		// Postprocess features, measures, filters
		MBI_BOIDT.STS_PARSING_EXPRESSIONS.log();
		// The parser's context field is reset before every parse: 1 only for derived-table
		// classifier maps, 0 for all feature maps.
		for (MIRNamespaceElement me : (SortedSet<MIRNamespaceElement>)(SortedSet)olapSchema.getImportedNamespaceElements()) {
			// 87: dimension, 89: filter
			if (me.getElementType() == 87) {
				for (MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)((MIRDimension)me).getFeatures()) {
					MIRFeatureMap fm = f.getDestinationOfFeatureMap();
					expressionParser.context = 0;

					expressionParser.parse(fm);
				}
				
			} else if (me.getElementType() == 89) {
				for (MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)((MIRFilter)me).getFeatures()) {
					MIRFeatureMap fm = f.getDestinationOfFeatureMap();
					expressionParser.context = 0;

					expressionParser.parse(fm);
				}
			}
		}
		
		// Postprocess derivedTables
		for (MIRDimension t : derivedTables) {
			// The classifier map's operation holds the derived table's SQL, stored by
			// importDataFoundationTable.
			MIRClassifierMap	cm = t.getDestinationOfClassifierMap();
			expressionParser.context = 1;

			expressionParser.parse(cm);
		}
		
		// Postprocess calculatedColumns
		for (MIRDimensionAttribute f : calculatedColumns) {
			// Calculated columns whose stored expression is empty are not parsed.
			MIRFeatureMap	fm = f.getDestinationOfFeatureMap();
			
			if (!fm.getOperation().isEmpty()) {
				expressionParser.context = 0;
				expressionParser.parse(fm);
			}
		}
		
		// Postprocess joins
		for (MIRJoin mj : joinMap.values()) {
			// Each join holds a single Condition feature whose operation is the join expression
			// stored by importDataFoundationJoin.
			for (MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)mj.getFeatures()) {
				MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(f, true);
				expressionParser.context = 0;
				expressionParser.parse(fm);
			}
		}
		
		// Runs once after all derived types have been added to the model by the datatype
		// importers.
		MIRTypeLib.factorizeTypes(model);
	}

	private BusinessLayer openBusinessLayer(String filePath) throws MIRException {
		MBI_BOIDT.STS_OPENING_BUSINESSLAYER.log();

		BusinessLayer	bl = null;

        // Recorded before the existence check, so cleanup can find the extraction folder even when
        // loading fails.
        localUniverseBlx = new File(filePath);

        if (!localUniverseBlx.exists())
        	throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(filePath));
        
        SlResource		resource;
        
        try {
            resource = localResourceService.load(filePath);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(e.toString()), e);
        }
		
        // A resource of any other kind also ends the import, with an empty detail message.
        if ((resource != null) && (resource instanceof BusinessLayer))
        	bl = (BusinessLayer)resource;
        else
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(""));
        
		return bl;
	}

	/**
	 * Open data foundation (either a .dfx or a .blx file)
	 * @param filePath
	 * @return DataFoundation
	 * @throws MIRException
	 */
	private DataFoundation openDataFoundation(String filePath) throws MIRException {
		// Same pattern as openBusinessLayer, but the file is not recorded for cleanup.
		MBI_BOIDT.STS_OPENING_DATAFOUNDATION.log();

		DataFoundation	df = null;

        File localUniverseDfx = new File(filePath);

        if (!localUniverseDfx.exists())
        	throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(filePath));

        SlResource		resource;
        
        try {
            resource = localResourceService.load(filePath);
        } catch (SlException e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(e.toString()), e);
        } catch (Exception e) {
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(e.toString()), e);
        }
		
        if ((resource != null) && (resource instanceof DataFoundation))
        	df = (DataFoundation)resource;
        else
            throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(""));
        
		return df;
	}

	
	/**
	 * Load a connection by file name
	 * @param filePath	File path to the .cnx file
	 * @return Connection object, null on error
	 */
	private Connection openConnection(String filePath) {
		// Unlike the other openers, failure is not fatal: a missing file only logs a warning and
		// loading is still attempted, and any load failure or wrong resource kind returns null so
		// callers skip that connection.
		MBI_BOIDT.STS_OPENING_CONNECTION.log();

		Connection	conx = null;

		File localConx = new File(filePath);

        if (!localConx.exists())
        	BLIB.WRN_FILE_NOT_FOUND.log(filePath);

        SlResource		resource;
        
        try {
            resource = localResourceService.load(filePath);
        } catch (SlException e) {
        	MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(e, e.toString());
        	return null;
        } catch (Exception e) {
        	MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(e, e.toString());
        	return null;
        }

        if ((resource != null) && (resource instanceof Connection))
        	conx = (Connection)resource;
        else {
        	MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log("");
        	return null;
        }
        
		return conx;
	}
	
	/**
	 * find database mapping by name
	 * @param boType BO connection type
	 * @return DatabaseMapping corresponding to boType, null if not found
	 */
	private DatabaseMapping findTargetDatabase(String boType) {
		// A linear scan comparing boType case-insensitively, so a DBMS value that differs from an
		// entry only in case still matches; no match logs a warning and returns null.
		for (DatabaseMapping dm : DatabaseMapping.targetDatabaseArray)
			if (dm.boType.compareToIgnoreCase(boType) == 0)
				return dm;
		
		MBI_BOIDT.WRN_CONNECTION_TYPE_UNKNOWN.log(boType);
		return null;
	}
	
	/**
	 * import a connection
	 * @param connx the connection
	 */
	private MIRStoreConnection importConnection(Connection connx) {
		// The connection name is used as both its name and its connection string. The result is
		// never null, but its system type can be empty, which is then only warned about.
		String	name = connx.getName();
		String	description = connx.getDescription();
		
		MBI_BOIDT.STS_IMPORTING_CONNECTION.log(name);
		
		MIRStoreConnection	mstre = new MIRStoreConnection();

		mstre.setName(name);
		mstre.setDescription(description);
		mstre.setConnection(name);
		
		model.addStoreConnectionUniqueName(mstre);

		if (connx instanceof ConnectionShortcut)
			importConnectionShortcut((ConnectionShortcut)connx, mstre);
		else if (connx instanceof DatabaseConnection)
			importConnectionDatabase((DatabaseConnection)connx, mstre);

		if (isEmpty(mstre.getSystemType()))
			MBI_BOIDT.CANNOT_RETRIEVE_CONNECTION_TYPE.log();
		
		return mstre;
	}

	/**
	 * A shortcut is resolved through the CMS service, which exists only with a session; any
	 * failure just logs a warning. The store type set afterwards from the shortcut's class
	 * replaces whatever the resolved connection set.
	 */
	private void importConnectionShortcut(ConnectionShortcut connx, MIRStoreConnection mstre) {
		String		bopath = connx.getPath();
		
        MBI_BOIDT.STS_RESOLVING_CONNECTION_SHORTCUT.log(bopath);

		if (cmsResourceService != null) {
			DatabaseConnection dbc = null;

			try {
				dbc = (DatabaseConnection)cmsResourceService.loadConnection(bopath);
				
				if (dbc == null)
					MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(bopath, "");
				else
					importConnectionDatabase((DatabaseConnection)dbc, mstre);
				
			} catch (SlException e) {
				MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(e, bopath, e.getMessage());
			} catch (NestedException e) {
				MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(e, bopath, e.getMessage());
			}
		} else
			MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS.log(bopath);
	
		if (connx instanceof DataFederatorConnectionShortcut)
			mstre.setStoreType((byte)0);
		else if (connx instanceof OlapConnectionShortcut)
			mstre.setStoreType((byte)1);
		else if (connx instanceof RelationalConnectionShortcut)
			mstre.setStoreType((byte)0);
	}
	
	/**
	 * Treats null and zero-length strings as empty.
	 */
	private boolean isEmpty(String s) {
		return ((s == null) || (s.length() == 0));
	}
	
	/**
	 * Get connection parameter
	 * @param connx	the connection
	 * @param param the parameter name
	 * @return the parameter value, null if not found
	 */
	private String getConnectionParameter(DatabaseConnection connx, String param) {
		// Returns the value of the first parameter whose name matches exactly, case included. A
		// parameter named PASSWORD is never returned, so asking for it gives null, as does a null
		// parameter list.
		@SuppressWarnings("unchecked")
		List<ConnectionParameter> cparams = connx.getParameters();
		String	cparam;
		
		if (cparams == null)
			return null;
		
		for (ConnectionParameter cparam1 : cparams) {
			cparam = cparam1.getName();
			
			// Skip password
			if (cparam.equals("PASSWORD"))
				continue;
			
			String value = cparam1.getValue();
			
			if (cparam.equals(param))
				return value;
		}
			
		return null;
	}
	
	private void importConnectionDatabase(DatabaseConnection connx, MIRStoreConnection mstre) {
		// Each parameter is optional: DBMS selects the data-store mapping, DATABASE becomes the
		// physical name, and DATASOURCE becomes a user-defined property.
		String 	dbms = getConnectionParameter(connx, "DBMS");
		String 	dsource = getConnectionParameter(connx, "DATASOURCE");
		String 	database = getConnectionParameter(connx, "DATABASE");

		if (!isEmpty(dbms)) {
			DatabaseMapping dm = findTargetDatabase(dbms);
			
			if (dm != null)
				MIRDataTypeLib.setDataStore(mstre, dm);
		}
		
		if (!isEmpty(database))
			mstre.setPhysicalName(database);
		
		if (!isEmpty(dsource)) {
			// Add datasource property
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)216, "DataSource", (byte)0, "BI", "", "SQL_VARCHAR", true, ""), dsource, mstre);
		}

		// The store type follows the concrete connection class; a class matching none of the three
		// leaves it unchanged.
		if (connx instanceof DataFederatorConnection)
			mstre.setStoreType((byte)0);
		else if (connx instanceof OlapConnection)
			mstre.setStoreType((byte)1);
		else if (connx instanceof RelationalConnection)
			mstre.setStoreType((byte)0);
	}
	
	/**
	 * import a business layer
	 * @param bl the business layer object
	 */
	private void importBusinessLayer(BusinessLayer bl) {
		// The root folder is imported with an empty path, so top-level folder names start each
		// qualified name.
		String		blName= bl.getName();
		String		description = bl.getDescription();
		RootFolder	rootFolder = bl.getRootFolder();
		
		MIRDesignPackage	rootPackage = new MIRDesignPackage();
		
		rootPackage.setName(blName);
		rootPackage.setDescription(description);
		rootPackage.setNativeType("Business Layer");
		rootPackage.setUserDefined(true);
		model.addDesignPackage(rootPackage);
		
		importCustomProperties(bl, rootPackage);

		importBusinessLayerFolder(rootFolder, rootPackage, "");

		@SuppressWarnings("unchecked")
		List<BusinessLayerView>	blviews = bl.getBusinessLayerViews();
		// Views are imported after all folders, because they look up dimensions in itemMap, which
		// the folder import fills.
		if (blviews != null)
			for (BusinessLayerView blview : blviews)
				importBusinessLayerView(blview, rootPackage);

	}
	
	/**
	 * Import a business layer view
	 * @param blview the BusinessLayerView object
	 * @param parentPackage parent package
	 */
	private void importBusinessLayerView(BusinessLayerView blview, MIRDesignPackage parentPackage) {
		// Only folders that became dimensions (those holding business objects) appear on the
		// diagram; other view items are ignored.
		String diagramName= blview.getName();
		String description = blview.getDescription();
		
		MIRClassDiagram		diagram = new MIRClassDiagram();
		
		diagram.setName(diagramName);
		diagram.setDescription(description);
		parentPackage.addDiagram(diagram);

		@SuppressWarnings("unchecked")
		List<BlItem>	items = blview.getObjects();
		
		if (items != null) {
			MIRClassifier mirc;
			
			for (BlItem item : items) {
				if (item instanceof Folder) {
					mirc = this.itemMap.get(item);
					if (mirc != null)
						diagram.addModelElement(mirc);
				}
			}
		}
	}

	/**
	 * Creates a package for a folder that has subfolders, added under its parent with a unique
	 * name and carrying the folder's custom properties.
	 */
	private MIRDesignPackage createPackage(Folder folder, MIRDesignPackage parentPackage) {
		String 			name = folder.getName();
		String			description = folder.getDescription();
		ItemState		state = folder.getState();

		MIRDesignPackage	pack = new MIRDesignPackage();

		pack.setName(name);
		pack.setDescription(description);
		pack.setUserDefined(true);
		pack.setNativeType("Class");
		
		if (state.equals(ItemState.HIDDEN))
			;
		
		parentPackage.addNamespaceElementUniqueName(pack);

		// import custom properties
		importCustomProperties(folder, pack);
		
		return pack;
	}
	
	/**
	 * For the root folder, the dimension takes the business layer's name and description instead
	 * of the folder's own.
	 */
	private MIRDimension createDimension(Folder folder, MIRDesignPackage packageToUse) {
		String 			name = folder.getName();
		String			description = folder.getDescription();
		String 			identifier = folder.getIdentifier();
		ItemState		state = folder.getState();
		
		if (folder instanceof RootFolder) {
			name = ((RootFolder)folder).getBusinessLayer().getName();
			description = ((RootFolder)folder).getBusinessLayer().getDescription();
		}
		
		MIRDimension dim = new MIRDimension();
		
		dim.setName(name);
		dim.setDescription(description);
		dim.setUserDefined(true);
		dim.setNativeId(identifier);
		dim.setNativeType("Class");
		dim.setHide(state.equals(ItemState.HIDDEN));
		
		packageToUse.addNamespaceElementUniqueName(dim);
		
		olapSchema.addImportedNamespaceElementUniqueName(dim);

		// import custom properties
		importCustomProperties(folder, dim);
		
		return dim;
	}
	
	/**
	 * Checks direct children only; nested folders are not searched.
	 */
	@SuppressWarnings("unchecked")
	private boolean containsBusinessObjects(Folder folder) {
		List<BlItem>	items = folder.getChildren();
		
		if (items != null)
			for (BlItem item : items)
				if (item instanceof BusinessObject)
					return true;
		return false;
	}
	
	/**
	 * Also checks direct children only.
	 */
	@SuppressWarnings("unchecked")
	private boolean containsSubFolders(Folder folder) {
		List<BlItem>	items = folder.getChildren();
		
		if (items != null)
			for (BlItem item : items)
				if (item instanceof Folder)
					return true;
		return false;
	}
	
	/**
	 * Import a business layer folder
	 * @param folder			The Folder object
	 * @param parentPackage 	The MIRDesignPackage of the parent folder
	 * @param folderPath 		BL folder path to the contained object
	 */
	private void importBusinessLayerFolder(Folder folder, MIRDesignPackage parentPackage, String folderPath) {
		// A non-root folder with subfolders gets its own package, and any folder with business
		// objects gets a dimension in the package chosen. For example, a Sales folder holding both
		// subfolders and objects yields a package Sales containing a dimension Sales. A folder
		// without objects gets no dimension, but it then has no business-object children that
		// would need one.
		MIRDimension				dimension= null;
		MIRDesignPackage			packageToUse = null;
		
		if (this.containsSubFolders(folder) && !(folder instanceof RootFolder))
			packageToUse = createPackage(folder, parentPackage);
		else
			packageToUse = parentPackage;
		
		if (this.containsBusinessObjects(folder)) {
			dimension = createDimension(folder, packageToUse);
			this.itemMap.put(folder, dimension);
		}
		
		// Builds the path prefix passed to children. The root adds nothing; a top-level folder
		// Sales gives "Sales\", and its subfolder Customer gives "Sales\Customer\", so an object
		// Name there is registered as "Sales\Customer\Name".
		String	qualifiedName;
		
		if (folder instanceof RootFolder)
			qualifiedName = "";
		else {
			if (folderPath.isEmpty())
				qualifiedName = folder.getName() + '\\';
			else
				qualifiedName = folderPath + folder.getName() + '\\';
		}
		@SuppressWarnings("unchecked")
		List<BlItem>		items = folder.getChildren();
		if (items != null)
			for (BlItem item : items)
				importBusinessLayerItem(item, folder, packageToUse, dimension, qualifiedName);
	}

	/**
	 * Import custom properties for an ModelElement
	 * @param customizable	Customizable object to use
	 * @param element the ModelElement object
	 */
	@SuppressWarnings("unchecked")
	private void importCustomProperties(Customizable customizable, MIRElement element) {
		// Each custom key becomes a user-defined varchar property looked up by the element's type
		// and key, with its value set on the element.
		List<CustomProperty> customProperties = (List<CustomProperty>)(List)customizable.getCustomProperties();
		for (CustomProperty customProperty : customProperties) {
			String key = customProperty.getKey();
			String value = customProperty.getValue();
			 
			MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, element.getElementType(), key, (byte)0, "USER", "", "SQL_VARCHAR", true, ""), value, element);
		}
	}
	
	/**
	 * Import a business layer object (business object/dimension/measure)
	 * @param object					BusinessObject to be imported
	 * @param parentDimension			Parent dimension node
	 * @param parentStructuralFeature 	the parent structural feature
	 * @param folderPath 				BL folder path to the containing object
	 * @return the created structural feature (may be null)
	 */
	private MIRStructuralFeature importBusinessLayerObject(
			BusinessObject object, MIRDimension parentDimension,
			MIRStructuralFeature parentStructuralFeature,
			String folderPath) {

		// Only relational bindings supply select and where text; other bindings leave both empty,
		// so the feature map gets an empty operation.
		String 				name = object.getName();
		String				description = object.getDescription();
		String 				identifier = object.getIdentifier();
		ItemState			state = object.getState();
		Binding				binding = object.getBinding();
		
		// Get select and where clause if we are dealing with a relational DB
		String				select = "";
		String				where = "";
		
		if (binding instanceof RelationalBinding) {
			RelationalBinding	rbinding = (RelationalBinding)binding;
			
			select = rbinding.getSelect();
			where = rbinding.getWhere();
		}

		DataType dataType = object.getDataType();
		MIRType type;
		
		// An object with no data type gets the "undefined" base type; measures are always changed
		// to "numeric" further down.
		if (dataType == null)
			type = getBaseType("undefined");	// Some BL objects do not have any defined data type
		else
			type = importBusinessLayerDatatype(dataType);

		MIRStructuralFeature created = null;
		
		// Dimensions and attributes both become dimension attributes; an attribute is also linked
		// as descriptive of its parent feature when that is a dimension attribute.
		if ((object instanceof Dimension) || (object instanceof Attribute)) {
			MIRDimensionAttribute feature = new MIRDimensionAttribute();
			
			if (object instanceof Dimension)
				feature.setNativeType("Dimension");
			else {
				feature.setNativeType("Detail");
				
				if (parentStructuralFeature != null)
					if (parentStructuralFeature instanceof MIRDimensionAttribute)
						((MIRDimensionAttribute)parentStructuralFeature).addDescriptiveDimensionAttribute(feature);
			}
			
			feature.setOptional(true);
			feature.setHide(state.equals(ItemState.HIDDEN));

			created = feature;
			
		} else if (object instanceof Measure) {
	    	MIRMeasure measure = new MIRMeasure();

	    	measure.setOptional(false);
	    	measure.setNativeType("Measure");
	    	measure.setHide(state.equals(ItemState.HIDDEN));

	    	created = measure;
	    	type = getBaseType("numeric");
		}

		// Other business-object kinds create nothing, and null is returned.
		if (created != null) {
			// Assign properties
			created.setName(name);
			created.setDescription(description);
			created.setNativeId(identifier);

			parentDimension.addFeatureUniqueName(created);
			// The position is the feature count after adding, so positions start at 1; for
			// example, the third feature added gets 3.
			created.setPosition((short)parentDimension.getFeatureCount());

			// Assign data type
			created.addType(type);
			
			// Registered for name lookups under the folder path plus name.
			objectsByQualifiedName.put(folderPath + name, created);

			MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(created, true);
			
			// The select text is stored as the feature map's operation, which the postprocessing
			// loop later parses.
			fm.setOperation(select);
			
			// The where clause is stored as a property on the feature map only when it is
			// non-empty.
			if (!where.isEmpty()) {
				// add where clause property
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)78, "WhereClause", (byte)0, "BI", "", "SQL_VARCHAR", true), where, fm);
			}
			
			// Import custom properties
			importCustomProperties(object, created);
		}
		
		return (MIRStructuralFeature) created;
	}
	
	/**
	 * Import a business layer item (folder, business object or filter)
	 * @param item				BL item
	 * @param parentFolder		Containing folder
	 * @param parentPackage		Parent package
	 * @param parentDimension	Parent dimension node
	 * @param folderPath		Containing folder path
	 */
	private void importBusinessLayerItem(BlItem item, Folder parentFolder, MIRDesignPackage parentPackage, MIRDimension parentDimension, String folderPath) {
		// Folders recurse with the path already extended; business objects and filters use the
		// current package and dimension.
		if (item instanceof Folder)
			importBusinessLayerFolder((Folder)item, parentPackage, folderPath);
		else if (item instanceof BusinessObject) {
			MIRStructuralFeature	feature = importBusinessLayerObject((BusinessObject)item, parentDimension, null, folderPath);
			
			// Children of a container object are imported once, one level deep, into the same
			// dimension and path, with the container's feature passed as their parent.
			if (item instanceof BlContainer) {
				@SuppressWarnings("unchecked")
				List<BlItem>	childItems = ((BlContainer)item).getChildren();
				
				if (childItems != null) {
					for (BlItem item2 : childItems) {
						if (item2 instanceof BusinessObject)
							importBusinessLayerObject((BusinessObject) item2, parentDimension, feature, folderPath);
					}
				}
			}
		}
		else if (item instanceof NativeRelationalFilter)
			importBusinessLayerFilter((NativeRelationalFilter)item, parentFolder, parentPackage);
		else if (item instanceof BusinessFilter)
			importBusinessLayerFilter((BusinessFilter)item, parentFolder, parentPackage);
}
	
	/**
	 * Creates a filter with one condition whose operation holds the filter's WHERE text; this is
	 * parsed in the filter loop of importUniverse(String).
	 */
	private void importBusinessLayerFilter(NativeRelationalFilter rfilter, Folder parentFolder, MIRDesignPackage parentPackage) {
		String name 		= rfilter.getName();
		String description	= rfilter.getDescription();
		String identifier	= rfilter.getIdentifier();
		boolean mandatory	= rfilter.isMandatory();
		RelationalBinding relationalBinding = rfilter.getBinding();
		ItemState state 	= rfilter.getState();
		
		MIRFilter	filter = new MIRFilter();
		
		filter.setName(name);
		// The physical name uses only the immediate folder name; for example, folder Sales and
		// filter Current Year give "Sales\Current Year".
		filter.setPhysicalName(parentFolder.getName() + '\\' + name);
		filter.setDescription(description);
		filter.setNativeId(identifier);
		filter.setHide(state.equals(ItemState.HIDDEN));

		parentPackage.addNamespaceElementUniqueName(filter);
		olapSchema.addImportedNamespaceElementUniqueName(filter);
		importCustomProperties(rfilter, filter);

		// Create feature
		MIRCondition	condition = new MIRCondition();
		
		condition.setName(name);
		// A filter that is not mandatory yields an optional condition.
		condition.setOptional(!mandatory);
		filter.addFeature(condition);
		
		String where = relationalBinding.getWhere();
		
		MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
		fm.setOperation(where);
	}
	
	/**
	 * Builds the same filter and condition as the native variant; no binding is read here.
	 */
	private void importBusinessLayerFilter(BusinessFilter bfilter, Folder parentFolder, MIRDesignPackage parentPackage) {
		String name 		= bfilter.getName();
		String description	= bfilter.getDescription();
		String identifier	= bfilter.getIdentifier();
		boolean mandatory	= bfilter.isMandatory();
		ItemState state 	= bfilter.getState();
		
		MIRFilter	filter = new MIRFilter();
		
		filter.setName(name);
		filter.setPhysicalName(parentFolder.getName() + '\\' + name);
		filter.setDescription(description);
		filter.setNativeId(identifier);
		filter.setHide(state.equals(ItemState.HIDDEN));
		
		parentPackage.addNamespaceElementUniqueName(filter);
		olapSchema.addImportedNamespaceElementUniqueName(filter);

		importCustomProperties(bfilter, filter);
		
		// Create feature
		MIRCondition	condition = new MIRCondition();
		
		condition.setName(name);
		condition.setOptional(!mandatory);
		filter.addFeature(condition);
	}
	
	/**
	 * import data foundation object into schema
	 * @param dataFoundation the dataFoundation
	 */
	private void importDataFoundation(DataFoundation dataFoundation) {
		// The Schema package must exist before any table, alias, view or join is created, because
		// all of them are added to it.
		String description = dataFoundation.getDescription();
		schemaPackage = new MIRDesignPackage();
		schemaPackage.setName("Schema");
		schemaPackage.setDescription(description);
		schemaPackage.setUserDefined(false);
		schemaPackage.setNativeType("Data Foundation");
		model.addDesignPackageUniqueName(schemaPackage);

		importCustomProperties(dataFoundation, schemaPackage);
		
		@SuppressWarnings("unchecked")
		List<Table>				tables = dataFoundation.getTables();
		
		if (tables != null) {
			// All tables are imported before aliases are resolved, because an alias may come
			// before its aliased table in the list.
			for (Table t : tables)
				importDataFoundationTable(t);
			
			// Resolve alias tables
			for (Table t : tables) {
				// The cast holds because importDataFoundationTable creates alias classifiers for
				// AliasTable entries.
				if (t instanceof AliasTable) {
					AliasTable			at = (AliasTable)t;
					Table				aliasedTable = at.getAliasedTable();
					
					MIRAliasClassifier	aliasTable = (MIRAliasClassifier)tablesMap.get(at);
					MIRClassifier 		mAliasedTable = tablesMap.get(aliasedTable);
					
					// An alias whose own table or aliased table was not imported is skipped.
					if ((aliasTable == null) || (mAliasedTable == null))
						continue;

					// The aliased classifier may be a class or a view dimension; alias features
					// are then matched to its features by name, and names with no match are
					// skipped.
					MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(aliasTable, true), mAliasedTable);
					
					// Map the alias table features onto the aliased table features
					Iterator			mi = aliasTable.getFeatureIterator();
					String	featureName;
					MIRAliasFeature		aliasFeature;
					
					while (mi.hasNext()) {
						aliasFeature = (MIRAliasFeature) mi.next();
						featureName = aliasFeature.getName();
						MIRFeature	realFeature = mAliasedTable.getFeature(featureName);
						
						if (realFeature != null)
							MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(aliasFeature, true), realFeature);
					}
				}
			}
		}
		
		// Joins come after tables because they look up both ends in tablesMap.
		@SuppressWarnings("unchecked")
		List<Join> 		joins = dataFoundation.getJoins();
		
		if (joins != null)
			for (Join join : joins)
				importDataFoundationJoin(join);
		
		@SuppressWarnings("unchecked")
		List<Context>	contexts = dataFoundation.getContexts();
		
		// Contexts come after joins because they find joins in joinMap by expression.
		if ((contexts != null) && (!contexts.isEmpty())) {
			// If we have at least one context, create a package to put joins groups in 
			MIRDesignPackage	contextPackage = new MIRDesignPackage();
			
			contextPackage.setName("Contexts");
			contextPackage.setUserDefined(false);
			model.addDesignPackage(contextPackage);
			
			for (Context c : contexts)
				importDataFoundationContext(c, contextPackage);
		}
	}

	/**
	 * import data foundation join context
	 * @param context the Context
	 * @param parentPackage the parent MIR Package
	 */
	@SuppressWarnings("unchecked")
	private void importDataFoundationContext(Context context, MIRDesignPackage parentPackage) {
		// A context becomes a join group filled by looking up each included SQL join by expression
		// text; joins that were not imported, non-SQL joins and repeats are skipped.
		String 		contextName = context.getName();
		String 		description = context.getDescription();
		String 		identifier = context.getIdentifier();
		List<Join> 	includedJoins = context.getIncludedJoins();
		
		if (includedJoins != null) {
			MIRJoinGroup	joinGroup = new MIRJoinGroup();
			joinGroup.setName(contextName);
			joinGroup.setDescription(description);
			joinGroup.setNativeId(identifier);
			parentPackage.addNamespaceElementUniqueName(joinGroup);
			
			for (Join join : includedJoins) {
				String			expression;
				MIRJoin			mJoin = null;
				
				if (join instanceof SQLJoin) {
					expression = ((SQLJoin)join).getExpression();
					mJoin = joinMap.get(expression);
				}
				
				if ((mJoin != null) && (!joinGroup.containsJoin(mJoin)))
					joinGroup.addJoin(mJoin);
			}
		}
	}

	/**
	 * import data foundation join
	 * @param join 			the Join
	 */
	private void importDataFoundationJoin(Join join) {
		// Only SQL joins are imported; a join is skipped when either end is missing from
		// tablesMap.
		if (join instanceof SQLJoin) {
			SQLJoin			sqlJoin = (SQLJoin)join;
			
			Cardinality		cardinality = sqlJoin.getCardinality();
			String expression = sqlJoin.getExpression();
			Table leftTable	= sqlJoin.getLeftTable();
			Table rightTable = sqlJoin.getRightTable();
			OuterType outerType = sqlJoin.getOuterType();
			boolean shortcut = sqlJoin.isShortcut();
			
			MIRClassifier leftClassifier = tablesMap.get(leftTable);
			MIRClassifier rightClassifier = tablesMap.get(rightTable);
			
			if ((leftClassifier == null) || (rightClassifier == null))
				return;
			
			MIRJoin mjoin = new MIRJoin();
			
			schemaPackage.addNamespaceElementUniqueName(mjoin);
			
			MIRJoinRole leftJoinRole = new MIRJoinRole();
			MIRJoinRole rightJoinRole = new MIRJoinRole();
			
			mjoin.addJoinRole(leftJoinRole);
			mjoin.addJoinRole(rightJoinRole);
	
			leftJoinRole.setLeft(true);
			rightJoinRole.setLeft(false);
			leftJoinRole.addClassifier(leftClassifier);
			rightJoinRole.addClassifier(rightClassifier);
			
			MIRCondition		condition = new MIRCondition();
			condition.setName("Condition");
			mjoin.addFeature(condition);
	
			// Both tables become sources of the join's classifier map, and the join expression
			// becomes the condition's operation.
			MIRClassifierMap	classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(mjoin, true);
			MIRFeatureMap		featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
			
			MIRBridgeLib.addSourceClassifier(classifierMap, leftClassifier);
			MIRBridgeLib.addSourceClassifier(classifierMap, rightClassifier);
			
			featureMap.setOperation(expression);

			// Add is_shortcut property
			MIRPropertyType	isShortcutProperty = MIRUdpLib.fetchPropertyType(model, (short)92, "IsShortcut", (byte)0, "BI", "", "SQL_BOOLEAN", true);

			if (shortcut)
				MIRUdpLib.setPropertyValue(isShortcutProperty, "Yes", mjoin);
			else
				MIRUdpLib.setPropertyValue(isShortcutProperty, "No", mjoin);
			
			// Set type and multiplicity
			int					joinType, maxLeft, maxRight, minLeft, minRight;
			
			// The defaults describe an inner join with a minimum of 1 on each side and N on both
			// ends; the outer type and cardinality then adjust them.
			joinType = 0;
			minLeft = 1;
			minRight = 1;
			
			maxLeft = maxRight = MIRBridgeLib.CARD_N;
			
			// The outer type sets the join type and the minimums. For example, a left outer C1_N
			// join gives type 2, the left role 0..1 and the right role 1..N.
			if (outerType.equals(OuterType.OUTER_FULL)) {
				joinType = 1;
				minLeft = 0;
				minRight = 0;
			} else if (outerType.equals(OuterType.OUTER_LEFT)) {
				joinType = 2;
				minLeft = 0;
			} else if (outerType.equals(OuterType.OUTER_RIGHT)) {
				joinType = 3;
				minRight = 0;
			} else if (outerType.equals(OuterType.OUTER_NONE)) {
				joinType = 0;
			}
		
			mjoin.setType((byte)joinType);
			
			// The cardinality sets only the maximums; CUNKNOWN and CN_N both leave N on each side.
			if (cardinality.equals(Cardinality.C1_1)) {
				maxLeft =maxRight  = 1;
			} else if (cardinality.equals(Cardinality.C1_N)) {
				maxLeft = 1;
				maxRight = MIRBridgeLib.CARD_N;
			} else if (cardinality.equals(Cardinality.CN_1)) {
				maxLeft = MIRBridgeLib.CARD_N;
				maxRight = 1;
			} else if (cardinality.equals(Cardinality.CN_N)) {
				maxLeft = maxRight = MIRBridgeLib.CARD_N;
			} else if (cardinality.equals(Cardinality.CUNKNOWN)) {
				maxLeft = maxRight = MIRBridgeLib.CARD_N;
			}
			
			leftJoinRole.setMultiplicity(MIRBridgeLib.buildMultiplicity(minLeft, maxLeft));
			rightJoinRole.setMultiplicity(MIRBridgeLib.buildMultiplicity(minRight, maxRight));
			
			// Stored under the expression text so that contexts can find it.
			joinMap.put(expression, mjoin);
		}
	}
	
	/**
	 * find whether a table contains calculated columns
	 * @param table the Table
	 * @return true if table contains calculated columns
	 */
	@SuppressWarnings("unchecked")
	private boolean containsCalculatedColumns(Table table) {
		// An AliasTable cannot contain calculated column
		if (table instanceof AliasTable)
			return false;
		
		// True as soon as one calculated column is found; such tables are split into a physical
		// table plus a view.
		List<Column>			columns = table.getColumns();
		if (columns != null) {
			for (Column c : columns)
				if (c instanceof CalculatedColumn)
					return true;
		}
		
		return false;
	}

	/**
	 * find a classifier by physical name
	 * @param it iterator over the elements to search
	 * @param name the table name
	 * @return found table or null
	 */
	private MIRClassifier findClassifierByName(Iterator<? extends MIRNamespaceElement> it, String name) {
		// Compares physical names case-insensitively and returns the first classifier found; other
		// element kinds are passed over.
		MIRNamespaceElement element;

		while (it.hasNext()) {
			element = it.next();
			
			if (element instanceof MIRClassifier)
				if (name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(element)))
					return (MIRClassifier)element;
		}
		
		return null;
	}
	
	/**
	 * With empty connection and level, derived tables are searched first, then alias tables, then
	 * the schema; otherwise only the schema is searched. getSchema creates the schema package when
	 * it is missing, so a lookup can add an empty package.
	 */
	public MIRClassifier findTable(String connection, String level, String name) {
		MIRClassifier	table = null;
		
		if (connection.isEmpty() && level.isEmpty()) {
			// First search derived tables
			table = findClassifierByName(derivedTables.iterator(), name);
			
			// Search for alias tables
			if (table == null)
				table = findClassifierByName(aliasTables.iterator(), name);
		}
		
		if (table == null) {
			MIRConnectionPackage	schema = getSchema(level, getConnection(connection));
			
			table = findClassifierByName(schema.getAllNamespaceElementIterator(), name);
		}
		
		return table;
	}

	/**
	 * False only for tables placed in the Discovered Tables package, that is, tables created
	 * outside the Schema package.
	 */
	public boolean isTableDefined(MIRClass table) {
		if ((theSchemaInferredPackage != null) && (theSchemaInferredPackage == table.getNamespace()))
			return false;
		else
			return true;
	}

	/**
	 * Always creates outside the Schema package, so tables it adds count as not defined for
	 * isTableDefined.
	 */
	public MIRClass createTable(String connection, String level, String name) {
		MIRConnectionPackage	schema = getSchema(level, getConnection(connection));
		
		return createTable(schema, name, false);
	}

	/**
	 * Create a table in a schema
	 * @param schema the schema
	 * @param name the table name
	 * @param addToSchema false if table shall be added to the inferred tables package
	 * @return the existing or created table
	 */
	private MIRClass createTable(MIRConnectionPackage schema, String name, boolean addToSchema) {
		// An existing class with the same physical name (ignoring case) is returned as is; a
		// classifier of another element type with that name does not block creating a new class.
		MIRClassifier	table = findClassifierByName(schema.getAllNamespaceElementIterator(), name);
		
		// 13: class element type
		if ((table != null) && (table.getElementType() == 13))
			return (MIRClass)table;
		
		// Create table if not found
		MIRClass	newTable = new MIRClass();
		newTable.setName(name);
		newTable.setNativeType(NATIVE_TYPE_TABLE);
		newTable.setCppClassType((byte)0);
		newTable.setCppPersistent(true);
		newTable.setDesignLevel((byte)0);
		if (addToSchema)
			schemaPackage.addNamespaceElementUniqueName(newTable);
		else {
			// Create inferred tables package
			if (theSchemaInferredPackage == null) {
				theSchemaInferredPackage = new MIRDesignPackage();
				theSchemaInferredPackage.setName("Discovered Tables");
				theSchemaInferredPackage.setNativeType("Discovered Tables");
				theSchemaInferredPackage.setUserDefined(false);
				schemaPackage.addNamespaceElement(theSchemaInferredPackage);
			}
			theSchemaInferredPackage.addNamespaceElementUniqueName(newTable);
		}
		// Whichever package owns the table, it is also imported into the connection package, so
		// later schema searches find it.
		schema.addImportedNamespaceElementUniqueName(newTable);
					
		return newTable;
	}

	/**
	 * Create an alias table
	 * @param aliasName
	 * @return MIRAliasClassifier representing the alias table
	 */
	private MIRAliasClassifier createAliasTable(String aliasName) {
		// Registered in aliasTables so findTable can search aliases.
		MIRAliasClassifier	aliasTable = new MIRAliasClassifier();

		aliasTable.setName(aliasName);
		aliasTable.setNativeType(NATIVE_TYPE_ALIAS_TABLE);
		aliasTables.add(aliasTable);
		schemaPackage.addNamespaceElementUniqueName(aliasTable);

		return aliasTable;
	}

	/**
	 * Create a derived table
	 * @param viewName
	 * @return MIRDimension representing the derived table
	 */
	private MIRDimension createViewTable(String viewName) {
		// Registered in derivedTables, which findTable searches first and the postprocessing loop
		// parses.
		MIRDimension	view = new MIRDimension();

		view.setName(viewName);
		view.setType((byte)3);
		view.setNativeType(NATIVE_TYPE_DERIVED_TABLE);
		derivedTables.add(view);
		schemaPackage.addNamespaceElementUniqueName(view);

		return view;
	}
	
	/**
	 * import data foundation table
	 * @param table 		BO table according to SDK
	 */
	private void importDataFoundationTable(Table table) {
		// Database tables without calculated columns become one class in Schema. With calculated
		// columns, a physical class goes to Discovered Tables and a view dimension sourced from it
		// becomes the working table, so tablesMap, joins and aliases point to the view.
		String name = table.getName();
		String description = table.getDescription();
		boolean containsCalculated = containsCalculatedColumns(table);
		
		// Get all columns
		@SuppressWarnings("unchecked")
		List<Column> columns = table.getColumns();
		
		MIRClassifier	workingTable = null;
		MIRClass		inputTable = null;
		String			qualifier = "";
		String			owner = "";
		MIRStoreConnection	mscox;
		MIRConnectionPackage		schema;
		
		// Process tables
		if (table instanceof DatabaseTable) {
			DatabaseTable databaseTable 	= (DatabaseTable) table;
			String		owner1 				= databaseTable.getOwner();
			String		qualifier1			= databaseTable.getQualifier();
			
			// A null owner or qualifier becomes empty, so lookups by schema level and connection
			// always get a string.
			if (owner1 == null)
				owner1 = "";
			if (qualifier1 == null)
				qualifier1 = "";
			
			// Returns the model's first connection; a new one named after the qualifier is created
			// only when the model has none.
			mscox = getConnection(qualifier1);
			
			if (mscox != null) {
				schema = getSchema(owner1, mscox);
				
				if (!containsCalculated) {
					inputTable = createTable(schema, name, true);
					workingTable = inputTable;
				} else {
					// create both tables
					inputTable = createTable(schema, name, false);
					workingTable = createViewTable(name);
					MIRBridgeLib.addSourceClassifier(MIRBridgeLib.getDestinationOfClassifierMap(workingTable, true), inputTable);
				}
			}
		} else if (table instanceof AliasTable) {
			workingTable = createAliasTable(name);
		} else if (table instanceof DerivedTable) {
			String expression = ((DerivedTable)table).getExpression();
			
			workingTable = createViewTable(name);

			// Store table expression; it will be analyzed later to build up all necessary mappings
			MIRBridgeLib.getDestinationOfClassifierMap(workingTable, true).setOperation(expression);
		}
		
		// Table kinds other than the three handled produce nothing, and their columns are not
		// imported.
		if (workingTable == null)
			return;
		
		workingTable.setDescription(description);
		tablesMap.put(table, workingTable);

		if (columns != null) {
			// An alias with an empty column list borrows its aliased table's columns, so the alias
			// still gets features to map.
			if (columns.isEmpty() && (table instanceof AliasTable))
				// If the table does not contain any columns, it is possible we
				// may find columns in the associated aliasedTable
				columns = ((AliasTable)table).getAliasedTable().getColumns();

			// Column positions start at 1 and follow list order.
			short position = 1;
			for (Column column : columns)
				 importDataFoundationColumn(column, workingTable, position++);
		}
		
		// If we have an input table, add information about primary key to it
		if ((table instanceof DatabaseTable) && (inputTable != null)) {
			// Must run after the columns, because key columns are resolved through columnsMap;
			// unresolved columns and repeats are skipped.
			PrimaryKey 				primaryKeyObject = ((DatabaseTable)table).getPrimaryKey();
			if (primaryKeyObject != null) {
				@SuppressWarnings("unchecked")
				List<Column>		pkcolumns = primaryKeyObject.getColumns();
				
				// An empty key list adds no candidate key; otherwise the key is marked unique and
				// made the primary candidate key.
				if (!pkcolumns.isEmpty()) {
					MIRCandidateKey		pk = new MIRCandidateKey();
					
					pk.setUniqueKey(true);
					inputTable.addKey(pk);
					inputTable.addPrimaryCandidateKey(pk);
					
					for (Column column : pkcolumns) {
						MIRAttribute			element = columnsMap.get(column);
						
						if ((element != null) && !pk.containsAttribute(element))
							pk.addAttribute(element);
					}
				}
			}
		}
	}

	/**
	 * Gets the connection package named by level, creating and attaching it when missing.
	 */
	public static MIRConnectionPackage getSchema(String level, MIRStoreConnection connection) {
		MIRConnectionPackage	schema = connection.getConnectionPackage(level);
		
		if (schema == null) {
			schema = new MIRConnectionPackage();
			schema.setName(level);
			
			connection.addConnectionPackage(schema);
		}
		
		return schema;
	}

	private MIRStoreConnection getConnection(String qualifier) {
		// Only the first connection of the model is used
		MIRStoreConnection		connection = null;
		
		Iterator c = model.getStoreConnectionIterator();
		if (c.hasNext())
			connection = (MIRStoreConnection) c.next();
		
		if (connection == null) {
			connection = new MIRStoreConnection();
			connection.setName(qualifier);
			connection.setPhysicalName(qualifier);
			
			model.addStoreConnectionUniqueName(connection);
		}
		
		return connection;
	}
	
	/**
	 * Find a column in a table
	 * @param table the table
	 * @param name the column name
	 * @return the MIRFeature, null if not found
	 */
	public MIRFeature findColumn(MIRClassifier table, String name) {
		// Compares physical names ignoring case and returns the first match, or null.
		@SuppressWarnings("unchecked")
		SortedSet<MIRFeature>	features = (SortedSet<MIRFeature>)(SortedSet)table.getFeatures();
		
		for (MIRFeature sf : features)
			if (name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(sf)))
				return sf;
		
		return null;
	}

	/**
	 * Parser-facing variant that gives a new column the "undefined" base type.
	 */
	public MIRAttribute createColumn(MIRClass table, String name) {
		return createColumn(table, name, getBaseType("undefined"));
	}

	/**
	 * Create a column in a schema
	 * @param table the MIRClass
	 * @param name the column name
	 * @param type the MIRType of the column
	 * @return the existing or created structural feature
	 */
	private MIRAttribute createColumn(MIRClass table, String name, MIRType type) {
		// lookup physical field name
		MIRAttribute sf = (MIRAttribute)findColumn(table, name);
		
		// An existing column is returned unchanged, so the type argument applies only to new
		// columns.
		if (sf == null) {
			sf = new MIRAttribute();
			sf.setName(name);
			sf.setOptional(true);
			
			table.addFeatureUniqueName(sf);

			sf.addType(type);
		}
			
		return sf;
	}
	
	/**
	 * import data foundation column
	 * @param column the BO column object
	 * @param table the MIR classifier of the table
	 * @param position the column position
	 */
	private void importDataFoundationColumn(Column column, MIRClassifier table, short position) {
		// Classes get a physical attribute recorded in columnsMap. Alias classifiers get an alias
		// feature. View dimensions get a dimension attribute, plus a physical source column when
		// the view has a class source; for these, columnsMap points to the source column, so
		// primary keys resolve to physical attributes.
		String name 	= column.getName();
		String description = column.getDescription();
		int aggregation = 1;

		boolean isNullable = column.isNullable();
		MIRType type = importDataFoundationDatatype(column.getDataType());
		
		MIRFeature feature = null;

		if (table instanceof MIRClass) {
			feature = createColumn((MIRClass)table, name, type);
			((MIRAttribute)feature).setOptional(isNullable);
			columnsMap.put(column, (MIRAttribute)feature);

		} else if (table instanceof MIRAliasClassifier) {
			MIRAliasFeature afeature = new MIRAliasFeature();
			afeature.setName(name);
			afeature.addType(type);
			table.addFeatureUniqueName(afeature);
			feature = afeature;

		} else if (table instanceof MIRDimension) {
			MIRDimensionAttribute dfeature = new MIRDimensionAttribute();
			dfeature.setName(name);
			dfeature.setOptional(isNullable);
			dfeature.addType(type);
			table.addFeatureUniqueName(dfeature);
			feature = dfeature;

			// For a derived table, the classifier map has no source yet, so database columns get
			// no source mapping here.
			MIRClassifierMap cmap = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
			MIRFeatureMap fmap = MIRBridgeLib.getDestinationOfFeatureMap(dfeature, true);
			// Derived tables have no source classifier
			Iterator sourceIterator = cmap.getSourceClassifierIterator();
			MIRClassifier sourceCl = sourceIterator.hasNext() ? (MIRClassifier) sourceIterator.next() : null;
			
			// The source column is created, or reused, in the physical class with the same name,
			// type, nullability and position.
			if (column instanceof DatabaseColumn) {
				if ((sourceCl != null) && (sourceCl instanceof MIRClass)) {
					MIRAttribute		sourceFeature;
					
					sourceFeature = createColumn((MIRClass)sourceCl, name, type);
					sourceFeature.setOptional(isNullable);
					sourceFeature.setPosition(position);

					MIRBridgeLib.addSourceFeature(fmap, sourceFeature);
					
					// Add to column map
					columnsMap.put(column, sourceFeature);
				}
			} else if (column instanceof CalculatedColumn) {
				// Calculated columns keep their expression as the operation and are queued for
				// parsing after the data foundation.
				calculatedColumns.add((MIRDimensionAttribute) dfeature);
				fmap.setOperation(((CalculatedColumn)column).getExpression());
			}
		}
		
		// Description and position are applied the same way for every table kind handled above.
		if (feature == null)
			return;
		
		feature.setDescription(description);

		feature.setPosition(position);
	}
	
	/**
	 * Import a data foundation datatype
	 * @param boDatatype
	 * @return the imported type
	 */
	private MIRType importDataFoundationDatatype(SQLDataType boDatatype) {
		// The converter maps the SDK type name to a derived type, which is then tied to the cached
		// base type for its logical name. Its native logical type is moved to native data type and
		// cleared. Each call adds a new derived type to the model.
		String 	sdkName = boDatatype.getName();
		MIRDerivedType	dtd = columnDataTypeConverter.getImportType(sdkName, 0, 0, "");
		MIRBaseType mirBaseDatatype = getBaseType(MIRBaseTypeList.getLogicalName(dtd.getDataType()));
		
		dtd.setUserDefined(false);
		model.addType(dtd);
		dtd.addDerivedFromConcreteType(mirBaseDatatype);
		
		dtd.setNativeDataType(dtd.getNativeLogicalDataType());
		dtd.setNativeLogicalDataType("");
		
		return dtd;
	}
	
	/**
	 * Import a business layer datatype
	 * @param boDatatype
	 * @return the imported type
	 */
	private MIRType importBusinessLayerDatatype(DataType boDatatype) {
		// Same steps as the column converter, but uses the business-object type mapping.
		String 	sdkName = boDatatype.getName();
		MIRDerivedType	dtd = objectDataTypeConverter.getImportType(sdkName, 0, 0, "");
		MIRBaseType mirBaseDatatype = getBaseType(MIRBaseTypeList.getLogicalName(dtd.getDataType()));
		
		dtd.setUserDefined(false);
		model.addType(dtd);
		dtd.addDerivedFromConcreteType(mirBaseDatatype);
		
		dtd.setNativeDataType(dtd.getNativeLogicalDataType());
		dtd.setNativeLogicalDataType("");
		
		return dtd;
	}
	
	/**
	 * Call back function for the parser: report an unknown object once
	 * @param name
	 */
	public void complainObjectNotFound(String name) {
		// The parser calls this for names it cannot resolve; the check is case-sensitive, so names
		// differing only in case are each reported.
		if (!unknownObjects.contains(name)) {
			unknownObjects.add(name);
			MBI_BOIDT.WRN_OBJECT_NOT_FOUND.log(name);
		}
	}

	/**
	 * Creates the base type once per name, with its data type and physical name both taken from
	 * the base type list, and adds it to the model.
	 */
	private MIRBaseType getBaseType(String dataTypeName) {
		MIRBaseType		t = baseTypes.get(dataTypeName);
		
		if (t == null) {
			t = new MIRBaseType();
			
			t.setName(dataTypeName);
			t.setDataType(MIRBaseTypeList.getDataTypeName(dataTypeName));
			t.setPhysicalName(MIRBaseTypeList.getDataTypeName(dataTypeName));
			model.addType(t);
			baseTypes.put(dataTypeName, t);
		}
		
		return t;
	}

	/**
	 * decode options
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		// The second argument for server and user is true only when a universe ID is given;
		// authentication and password are always read with false.
		universeIDOption = options.getOption(MBI_BOIDT.BP_UNX_ID);
		universeFileOption = options.getOption(MBI_BOIDT.BP_FILE);

		bo_loginServer = options.getValue(MBI_BOIDT.BP_REPOSITORY_NAME, universeIDOption != null);
		bo_loginAuthentication = options.getValue(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);
		bo_loginUser = options.getValue(MBI_BOIDT.BP_REPOSITORY_USER_NAME, universeIDOption != null);
		bo_loginPassword = options.getValue(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
	}
	
	/**
	 * Setup environment
	 */
	private void setupEnvironment() throws MIRException {
		// The temp directory must exist, or every mode stops before login.
		String tmpDir = MimbConfiguration.getTempPath();

		tempDir = new File(tmpDir);
		
		if (!tempDir.exists())
	    	throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(tmpDir));

		// check for 64 bit JVM
		boolean is64bit = false;
		// An architecture string containing "64", such as "amd64", only logs a warning.
		String arch = ManagementFactory.getOperatingSystemMXBean().getArch();
		if (arch != null)
			is64bit = arch.indexOf("64") >= 0; 

		if (is64bit) 
			MBI_BOIDT.WRN_64BIT_JVM_DETECTED.log();

		// check for sap connectivity components folder
		String bussObjConDir = System.getProperty("businessobjects.connectivity.directory");
		// An unset connectivity directory property only warns; one that is set but points to a
		// missing path stops the run.
		if ((bussObjConDir == null) || (bussObjConDir.length() == 0))
			MBI_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();

		else if (!new File(bussObjConDir).exists())
        	throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(bussObjConDir));
	}
	
	/**
	 * set metadata origin for current model
	 */
	private void setMetadataOrigin(MIRModel model) {
	    // A directory model records the server as its source; a store model records the universe
	    // ID, which is empty for a file import.
	    MIRMetadataOrigin origin = generateMetadataOrigin();
	    
	    origin.setFormatName("UNX");
	    origin.setFormatVersion("14.0");
	    
	    if (model instanceof MIRDirectoryStructureModel) {
		    origin.setSource(bo_loginServer);
		    origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
	    } else if (model instanceof MIRStoreModel) {
		    origin.setSource(bo_unxId);
		    origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
	    }
	    
	    model.addMetadataOrigin(origin);
	}

	/*---------------------------------------------------------------------------------------------------
	 * External calls
	 *-------------------------------------------------------------------------------------------------*/

	/**
	 * Call back function for ModelImport. Import a universe
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// A failed login leaves model null, which is reported as an import error after cleanup.
		IInfoObject		ao;

		decodeOptions(options);

		setupEnvironment();

		if (login()) {
			// The ID path takes precedence over the file path; with neither option, nothing is
			// imported and the null model is reported.
			if (universeIDOption != null) {
				bo_unxId = universeIDOption.getValue();
				
				ao = this.queryUniverseByID(bo_unxId);
				if (ao == null) {
					cleanup();
					throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
				}
				
				// The query limits results to universe files, and the cast relies on the SDK
				// returning that class for them.
				DSLUniverse bunv = (DSLUniverse)ao;
				
				MBI_BOIDT.FOUND_UNIVERSE.log(bunv.getTitle(), bo_unxId);
				
				try {
					importUniverse(bunv);
				}
				catch (MIRException | RuntimeException mie) {
					cleanup();
					throw mie;
				}
			} else if (universeFileOption != null) {
				bo_unxFilePath = universeFileOption.getValue();
				File		f = new File(bo_unxFilePath);
				try {
					importUniverse(f);
				}
				catch (MIRException | RuntimeException mie) {
					cleanup();
					throw mie;
				}
			} else
				cleanup();
		}
		
		// cleanup may already have run on this path; the fields it clears make a second call
		// harmless.
		if (model == null) {
			cleanup();
	    	throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
	    
	    cleanup();

		return model;
	}

	/**
	 * Call back function for ModelTest. Check if we can connect to the underlying system.
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		// A failed login returns false; otherwise, success stays true and any lookup failure
		// throws after cleanup.
		boolean	success = true;

		decodeOptions(options);
		setupEnvironment();

		if (!login())
			success = false;
		else {
			if (universeIDOption != null) {
				bo_unxId = universeIDOption.getValue();
				
				// With an empty ID only the login is checked; a given ID needs both the root
				// folder and the universe to be found.
				if ((bo_unxId != null) && (!bo_unxId.isEmpty())) {
					if (queryRootUniverseFolder() == null) {
						cleanup();
						throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
					}
					
					IInfoObject ao = this.queryUniverseByID(bo_unxId);

					if (ao == null) {
						cleanup();
						throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
					}
					
					DSLUniverse bunv = (DSLUniverse)ao;
					
					MBI_BOIDT.FOUND_UNIVERSE.log(bunv.getTitle(), bo_unxId);
				}
			} else if (universeFileOption != null) {
				// For a file, only its existence is checked; it is not opened.
				bo_unxFilePath = universeFileOption.getValue();
				File		f = new File(bo_unxFilePath);
				
				if (!f.exists()) {
					cleanup();
					throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxFilePath));
				}
			}
		}
		
	    cleanup();

		return success;
	}
	
	/**
	 * Browse repository
	 * @param directiory	directory to list content from
	 * @param options		the bridge options
	 * @return a MIRDirectoryStructureModel with the universe folders and universes.
	 * @throws MIRException 
	 */
	public MIRDirectoryStructureModel browse(String directiory, BridgeOptions options) throws MIRException {
		List<IInfoObject>	universes;

		decodeOptions(options);
		setupEnvironment();

		// Set before login, so a repository session is mandatory even without a universe ID.
		browsing = true;
		if (login()) {
			// If login fails, this branch is skipped and browse returns null, since
			// directoryStructure was never created.
			IInfoObject root = this.queryRootUniverseFolder();
	
			if (root == null) {
				cleanup();
				throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
			}
			
			Integer rootId = root.getID();
	
			directoryStructure = new MIRDirectoryStructureModel();
	
			directoryStructure.setName(enterpriseSession.getClusterName().substring(1));	// Get cluster name and remove heading '/' character
			directoryStructure.setImportDate(MIRDate.getCurrentDate());
			directoryStructure.setType((byte)1);
	
	
			setMetadataOrigin(directoryStructure);
			
			// Create universe package representing the root folder
			rootUniverseFolder = new MIRFolder();
			rootUniverseFolder.setName("Universes");
			rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
			
			// Unlike the import path, the root folder is attached to the directory model itself.
			directoryStructure.addFolderContent(rootUniverseFolder);
			
			folders.put(rootId, rootUniverseFolder);
	
			HashSet<Integer> roots = new HashSet<Integer>();
			roots.add(rootId);
			
			// Folders must be mapped before universes are added, because browseUniverse finds each
			// universe's parent in folders.
			browseUniverseFolders(roots);
			
			universes = queryAllDslUniverses();
			
			if (universes != null)
				for (IInfoObject ao : universes)
					browseUniverse(ao);
			
			// Runs after every universe is placed, so folders left without content can be pruned.
			MIRBridgeLib.stripUnusedFolders(directoryStructure);
		}
		
	    cleanup();
		
		return directoryStructure;
	}

};
