package MITI.bridges.bo.InformationDesignTool.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.converter.MIRExpressionConverter;
import MITI.expression.util.Util;
import MITI.messages.MIRBoInformationDesignToolCommon.MBE_BOIDT;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.config.MimbConfiguration;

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
import com.sap.sl.sdk.authoring.businesslayer.Binding;
import com.sap.sl.sdk.authoring.businesslayer.BlItem;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.BusinessLayerFactory;
import com.sap.sl.sdk.authoring.businesslayer.BusinessObject;
import com.sap.sl.sdk.authoring.businesslayer.DataType;
import com.sap.sl.sdk.authoring.businesslayer.Dimension;
import com.sap.sl.sdk.authoring.businesslayer.Folder;
import com.sap.sl.sdk.authoring.businesslayer.ItemState;
import com.sap.sl.sdk.authoring.businesslayer.Measure;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBinding;
import com.sap.sl.sdk.authoring.businesslayer.RelationalBusinessLayer;
import com.sap.sl.sdk.authoring.businesslayer.RootFolder;
import com.sap.sl.sdk.authoring.cms.CmsResourceService;
import com.sap.sl.sdk.authoring.commons.SlResource;
import com.sap.sl.sdk.authoring.connection.Connection;
import com.sap.sl.sdk.authoring.connection.ConnectionParameter;
import com.sap.sl.sdk.authoring.connection.ConnectionService;
import com.sap.sl.sdk.authoring.connection.DatabaseConnection;
import com.sap.sl.sdk.authoring.datafoundation.Cardinality;
import com.sap.sl.sdk.authoring.datafoundation.Column;
import com.sap.sl.sdk.authoring.datafoundation.DataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.DataFoundationFactory;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseTable;
import com.sap.sl.sdk.authoring.datafoundation.MonoSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.OuterType;
import com.sap.sl.sdk.authoring.datafoundation.SQLJoin;
import com.sap.sl.sdk.authoring.datafoundation.Table;
import com.sap.sl.sdk.authoring.local.LocalResourceService;
import com.sap.sl.sdk.framework.IStatus;
import com.sap.sl.sdk.framework.SlContext;
import com.sap.sl.sdk.framework.SlException;
import com.sap.sl.sdk.framework.cms.CmsSessionService;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Information Design Tool model Export
 */
public class MIRBoInformationDesignToolExport extends JavaBridge implements
		ModelExport, ModelTest, Browse {

	/**
	 * Sorts every object met in the depth traversal into tables, derivedtables, dimensions and
	 * joins. traverse always returns true, so no subtree is skipped.
	 */
	private class ContentCollector implements MIR_Object.MIRTraversalOperation {
		public boolean traverse(MIRObject object) {
			return true;
		}

		public void pre_process(MIRObject object, boolean post) {
			switch (object.getElementType()) {
			case 13:
			case 25:
				tables.add((MIRClassifier) object);
				break;
			case 87:
				// The derived-columns check must come first. Both checks need type 3 and a
				// classifier map and differ only in whether the operation is empty, so they are
				// mutually exclusive. Every other type-87 object becomes a dimension.
				if (isTableWithDerivedColumns((MIRDimension) object)) {
					tables.add((MIRClassifier) object);
				} else if (isDerivedTable((MIRDimension) object)) {
					derivedtables.add((MIRDimension) object);
				} else {
					dimensions.add((MIRDimension) object);
				}
				break;

			// joins is a set, so a join met twice is exported once, in no fixed order.
			case 92:
				joins.add((MIRJoin) object);
				break;
			}
		}

		public void post_process(MIRObject object) {
		}
	}

	// Parameters
	private String bo_loginServer = "", // BO server (standard SDK)
			bo_loginUser = "", // BO user name (standard SDK)
			bo_loginPassword = "", // BO password (standard SDK)
			bo_loginAuthentication = ""; // BO authentication mode (standard
											// SDK)
	private File bo_outputDirectory; // output files directory
	private File bo_connectionFile; // connection file
	private String bo_catalogQualifier = "";
	private boolean bo_allowOuterJoin = false;

	private File tempDir = null;
	// Model to be filled by the browser
	private MIRDirectoryStructureModel directoryStructure = null;
	/**
	 * Fallback container for universes whose parent folder was not browsed.
	 */
	private MIRFolder rootUniverseFolder = null;

	// Export BO objects from this model
	private MIRStoreModel model = null;

	// Association between IDs and the corresponding Folders
	private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();

	// Information Design Tool specific
	private SlContext sdkContext;
	private IEnterpriseSession enterpriseSession = null;
	private IInfoStore iStore = null; // Repository object
	private IUserInfo userInfo = null;
	private String boEnterpriseVersion = "";
	private CmsResourceService cmsResourceService = null;
	private LocalResourceService localResourceService = null;
	private DataFoundationFactory dataFoundationFactory = null;
	private BusinessLayerFactory businessLayerFactory = null;
	private ConnectionService connectionService = null;

	/*
	 * local temporary resources (removed at the end of the export)
	 */
	private BusinessLayer businessLayer = null;
	private DataFoundation dataFoundation = null;
	private File localUniverseBlx = null;

	/**
	 * Created in run; its join field is set only while a join is converted.
	 */
	private IDTExpressionConverter expressionConverter = null;
	// converter for object data types
	private MIRDataTypeConverter objectDataTypeConverter = null;

	/*
	 * automatically gathered list of objects to be exported
	 */
	// Dictionary for finding the original MIRClassifier of a given Table (BOIDT)
	private HashMap<Table, MIRClassifier> reverseTableMap = new HashMap<Table, MIRClassifier>();
	// Dictionary for finding the Table (BOIDT) exported from a given MIRClassifier
	private HashMap<MIRClassifier, Table> directTableMap = new HashMap<MIRClassifier, Table>();

	private static final String NATIVE_TYPE_UNIVERSE_FOLDER = "Universe Folder";

	/**
	 * Filled by ContentCollector in traversal order; the export loops walk them in that order.
	 */
	private List<MIRClassifier> tables = new ArrayList<MIRClassifier>();
	private List<MIRClassifier> derivedtables = new ArrayList<MIRClassifier>();
	private List<MIRDimension> dimensions = new ArrayList<MIRDimension>();
	private HashSet<MIRJoin> joins = new HashSet<MIRJoin>();

	// BO ready-made queries:
	private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	private static final String FOLDER_PROPERTIES = COMMON_PROPERTIES + ", SI_PATH";
	private static final String UNIVERSE_PROPERTIES = COMMON_PROPERTIES
		+ ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";

	// Object kinds:
	public static final String BOKIND_DSL_UNIVERSE =  "DSL.MetaDataFile";
	public static final String BOKIND_FOLDER = "Folder";

	/**
	 * Logs on to the BO repository.
	 * 
	 * @return the enterprise session, or null if the logon failed
	 */
	private IEnterpriseSession createSession() {
		IEnterpriseSession enterpriseSession = null;
		String biarLicenseKey = "";
		String authType;
		// Normalize authentication
		if (bo_loginAuthentication
				.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE
						.getId())) {
			authType = "secEnterprise";
		} else if (bo_loginAuthentication
				.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP
						.getId())) {
			authType = "secLDAP";
		} else if (bo_loginAuthentication
				.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD
						.getId())) {
			authType = "secWinAD";
		} else {
			// An unknown authentication mode is logged and no logon is attempted.
			MBE_BOIDT.ERR_WRONG_AUTH_METHOD.log(bo_loginAuthentication);
			return null;
		}
		try {
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(
					bo_loginUser, bo_loginPassword, bo_loginServer, authType);
		} catch (SDKException e) {
			MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
		}
		// Reached after a logon exception too, so a failed logon logs both the error and the
		// failure message.
		if (enterpriseSession == null) {
			MBE_BOIDT.ERR_LOGIN_FAILED.log(bo_loginUser, bo_loginServer);
		}
		return enterpriseSession;
	}

	/**
	 * Login to the BO repository, and initialize the environment that is
	 * maintained until cleanup() is called.
	 */
	private boolean login() {
		// Get the SDK context
		sdkContext = SlContext.create();
		// Create session
		if (bo_loginUser != null && bo_loginUser.length() > 0
				&& bo_loginServer != null && bo_loginServer.length() > 0) {
			// Logon is attempted only with a non-empty user and server. Otherwise the session
			// stays null, login still returns true, and only the local services below are set up.
			enterpriseSession = createSession();
		}
		//
		if (enterpriseSession != null) {
			try {
				userInfo = enterpriseSession.getUserInfo();
				iStore = (IInfoStore) enterpriseSession
						.getService("InfoStore");
				((CmsSessionService) sdkContext
						.getService(CmsSessionService.class))
						.setSession(enterpriseSession);
				// The session is handed to the SDK context before the CMS resource service is
				// requested. Per the note below, that service needs a logged-in context.
				cmsResourceService = sdkContext
						.getService(CmsResourceService.class);
				// A password expiry of 0 is treated as expired, and login fails before the version
				// is read.
				if (userInfo.getPasswordExpiry() == 0) {
					MBE_BOIDT.ERR_EXPIRED_PASSWORD.log();
					return false;
				}
				boEnterpriseVersion = enterpriseSession
						.getEnterpriseVersionEx().toString();
			} catch (SDKException e) {
				MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
				return false;
			}
			MBE_BOIDT.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer,
					boEnterpriseVersion);
		}
		// CmsResourceService can be initialized only if logged in
		// LocalResourceService can be initialized also without BO session
		localResourceService = sdkContext
				.getService(LocalResourceService.class);
		dataFoundationFactory = sdkContext
				.getService(DataFoundationFactory.class);
		businessLayerFactory = sdkContext
				.getService(BusinessLayerFactory.class);
		connectionService = sdkContext
				.getService(ConnectionService.class);

		return true;
	}

	/**
	 * Reinitializes the environment
	 */
	private void cleanup() {
		// Opened resources are closed through the CMS service only when one exists. Fields are
		// nulled either way, so cleanup can run more than once.
		if (dataFoundation != null) {
			if (cmsResourceService != null) {
				cmsResourceService.close(dataFoundation);
			}
			dataFoundation = null;
		}
		if (businessLayer != null) {
			if (cmsResourceService != null) {
				cmsResourceService.close(businessLayer);
			}
			businessLayer = null;
		}
		// The blx field is replaced by its parent directory. The files directly inside it are
		// deleted, then the directory itself.
		if (localUniverseBlx != null && localUniverseBlx.exists()) {
			localUniverseBlx = localUniverseBlx.getParentFile();
			// Delete all files in the directory
			File[] files = localUniverseBlx.listFiles();
			for (File f : files) {
				f.delete();
			}
			localUniverseBlx.delete();
			localUniverseBlx = null;
		}
		
		// Logoff and context close come after the resources are closed, because closing goes
		// through a service of that context.
		if (enterpriseSession != null) {
			enterpriseSession.logoff();
			enterpriseSession = null;
		}

		if (sdkContext != null) {
			sdkContext.close();
			sdkContext = null;
		}
	}

	// Noise reduction on the SDK
	private Object getProperty(IInfoObject object, Object key) {
		// Both overloads return null when the properties or the key are absent, so callers must
		// check before casting.
		IProperties properties = object.properties();
		if (properties != null) {
			return getProperty(properties, key);
		}
		return null;
	}

	private Object getProperty(IProperties properties, Object key) {
		IProperty p = properties.getProperty(key);
		if (p == null) {
			return null;
		} else {
			return p.getValue();
		}
	}

	// Converts SDK specific list type to java List type
	private List<IInfoObject> toList(IInfoObjects infoObjects) {
		List<IInfoObject> list = new ArrayList<IInfoObject>();
		// A null result gives an empty list.
		if (infoObjects != null) {
			Iterator<IInfoObject> infoObjectsIterator = infoObjects.iterator();
			while (infoObjectsIterator.hasNext()) {
				IInfoObject io = infoObjectsIterator.next();
				list.add(io);
			}
		}
		return list;
	}

	/**
	 * Runs a query
	 * 
	 * @param query
	 *            BOQL query
	 * @return query result
	 */
	private List<IInfoObject> rawQuery(String query) {
		IInfoObjects infoObjects = null;
		try {
			infoObjects = iStore.query(query);
		} catch (SDKException e) {
			MBE_BOIDT.ERR_QUERY_FAILED.log(e, query, e.toString());
			// A failed query returns null after logging, while a query with no results returns an
			// empty list.
			return null;
		}
		List<IInfoObject> list = toList(infoObjects);
		return list;
	}

	/**
	 * Runs a BOQL query
	 * 
	 * @param fields
	 *            list of fields following the SELECT keyword
	 * @param table
	 *            table name following the FROM keyword
	 * @param condition
	 *            condition following the WHERE keyword
	 * @return query result
	 */
	private List<IInfoObject> rawQuery(String fields, String table,
			String condition) {
		// Example: ("SI_ID", "CI_APPOBJECTS", "SI_KIND='Folder'") builds "SELECT SI_ID FROM
		// CI_APPOBJECTS WHERE SI_KIND='Folder'". A null or empty condition omits WHERE.
		String query = "SELECT " + fields + " FROM " + table;
		if (condition != null && condition.length() > 0) {
			query += " WHERE " + condition;
		}
		return rawQuery(query);
	}

	/**
	 * Runs a BOQL query and returns the first object of the result, or 'null'
	 * if the query failed or the result is empty.
	 * 
	 * @param fields
	 *            list of fields following the SELECT keyword
	 * @param table
	 *            table name following the FROM keyword
	 * @param condition
	 *            condition following the WHERE keyword
	 * @return query result
	 */
	private IInfoObject querySingleObject(String fields, String table,
			String condition) {
		List<IInfoObject> result = rawQuery(fields, table, condition);
		if (result != null && result.size() > 0) {
			return result.get(0);
		}
		return null;
	}

	/**
	 * Queries all the universes with their relevant fields.
	 * 
	 * @return list of universes
	 */
	private List<IInfoObject> queryAllDslUniverses() {
		return rawQuery(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='"
				+ BOKIND_DSL_UNIVERSE + "'");
	}

	/**
	 * Queries all the Folder objects from CMS
	 * 
	 * @return list of Folder objects
	 */
	private List<IInfoObject> queryAllApplicationFolders() {
		return rawQuery(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='"
				+ BOKIND_FOLDER + "'");
	}

	/**
	 * Returns the root "Universes" folder
	 * 
	 * @return IInfoObject of the root universe folder if found, else `null`
	 */
	private IInfoObject queryRootUniverseFolder() {

		// parent object id of the "Universes" folder
		Integer tenantsObjectId = new Integer(95);

		// Only the first folder named 'Universes' under parent id 95 is used; null if none
		// matches.
		return querySingleObject(FOLDER_PROPERTIES, "CI_APPOBJECTS",
				"SI_PARENTID='" + tenantsObjectId.toString() + "' AND SI_KIND='"
				+ BOKIND_FOLDER + "' AND SI_NAME='Universes'");

	}

	/**
	 * Recursively checks whether a given object is derived from one of the root
	 * objects (or roots).
	 * 
	 * @param object
	 *            the current object
	 * @param objectsHashMap
	 *            all objects in a dictionary by id: {key, value} = {object ID,
	 *            object}
	 * @param rootIds
	 *            Ids of root objects
	 * @return true if this object is a descendant (or value) of a root object.
	 */
	private boolean isDerivedFromRootObject(IInfoObject object,
			HashMap<Integer, IInfoObject> objectsHashMap, HashSet<Integer> rootIds) {
		// An object matches when it is a root or a direct child of one. Otherwise the parent chain
		// is followed through the map and stops at the first parent outside the queried set.
		// Example: root 10, folder 20 under 10, folder 30 under 20 gives true for 30 via 20.
		if (rootIds.contains(object.getID()) || rootIds.contains(object.getParentID())) {
			return true;
		}

		IInfoObject parent = objectsHashMap.get(object.getParentID());
		if (parent != null) {
			return isDerivedFromRootObject(parent, objectsHashMap, rootIds);
		}

		return false;
	}

	/**
	 * Returns a list of objects rooted by the given object types.
	 * 
	 * @param infoObjects
	 *            List of objects to filter
	 * @param rootIds
	 *            Object IDs of valid roots
	 * 
	 * @return List of objects that are within one of the given root nodes
	 */
	private HashSet<IInfoObject> filterInfoObjectsByRoots(
			List<IInfoObject> infoObjects, HashSet<Integer> rootIds) {

		// The id map is built before filtering so a parent is found whatever its position in the
		// list.
		HashMap<Integer, IInfoObject> objectsHashMap = new HashMap<Integer, IInfoObject>();
		for (IInfoObject infoObj : infoObjects)
			objectsHashMap.put(infoObj.getID(), infoObj);

		HashSet<IInfoObject> result = new HashSet<IInfoObject>();
		for (IInfoObject infoObj : infoObjects)
			if (isDerivedFromRootObject(infoObj, objectsHashMap, rootIds))
				result.add(infoObj);

		return result;
	}

	/**
	 * Browses the folders derived from the given root folder IDs.
	 * 
	 * @param rootFolderIds
	 *            List of folder IDs under which the browsing must be limited.
	 */
	private void browseUniverseFolders(HashSet<Integer> rootFolderIds) {

		List<IInfoObject> allFolders = queryAllApplicationFolders();
		if (allFolders == null) {
			return;
		}
		HashSet<IInfoObject> interestingFolders = filterInfoObjectsByRoots(
				allFolders, rootFolderIds);

		// Repeats passes until every selected folder has been created. A folder whose parent is
		// not yet registered is retried on the next pass. The loop ends because each selected
		// folder's parent chain reaches a root already in folders. Example: with A under the root
		// and B under A, if B comes first, pass one creates A and pass two creates B.
		boolean retrieveMoreFolders;
		do {
			retrieveMoreFolders = false;
			for (IInfoObject infoObj : interestingFolders) {
				// Folders already registered, including the root put in by browse, are skipped, so
				// no folder is created twice.
				if (folders.get(infoObj.getID()) != null) {
					continue;
				}
				// Check for the folder's container
				MIRFolder container = folders.get(infoObj.getParentID());
				if (container == null) {
					// Maybe this one is defined later on
					retrieveMoreFolders = true;
				} else {
					browseFolder((IFolder) infoObj, container);
				}
			}
		} while (retrieveMoreFolders); // Exit when all the folders have been
									   // retrieved

	}

	/**
	 * Adds a file or folder to a folder. The duplicate name check is performed.
	 * 
	 * @param parent
	 *            parent folder
	 * @param item
	 *            item to insert
	 */
	private void addDirectoryContent(MIRFolder parent, MIRStoreContent item) {
		parent.addFolderContentUniqueName(item);
	}

	private MIRFolder browseFolder(IFolder folder, MIRFolder parent) {
		Integer boId = new Integer(folder.getID());
		BLIB.DBG_DEBUG.log("Browsing folder " + boId.toString() + " '"
				+ folder.getTitle() + "'");
		MIRFolder md;
		// Create the folder model object
		md = new MIRFolder();
		md.setName(folder.getTitle());
		md.setDescription(folder.getDescription());
		md.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

		// The folder is registered by id before later passes look up children by parent id.
		// addFolderContentUniqueName applies the duplicate-name check.
		folders.put(boId, md);

		parent.addFolderContentUniqueName(md);
		return md;
	}

	private void browseUniverse(IInfoObject universe) {
		String comment;
		Integer boId;
		int parentId;
		MIRFolder destFolder;
		String cuid = null;
		String name;
		Date updateTime;
		Date creationTime;

		name = universe.getTitle();
		comment = universe.getDescription();

		boId = new Integer(universe.getID());

		parentId = universe.getParentID();
		destFolder = folders.get(new Integer(parentId));
		// A universe whose parent folder was not browsed is placed in the root "Universes" folder.
		if (destFolder == null) {
			destFolder = rootUniverseFolder;
		}
		try {
			// A CUID lookup failure is ignored, and the debug line then shows null.
			cuid = universe.getCUID();
		} catch (SDKException sdkException) {
		}
		BLIB.DBG_DEBUG.log("Browsing universe " + boId.toString() + " " + cuid
				+ " '" + name + "'");

		// Create the store content model object
		MIRStoreContent md = new MIRStoreContent();
		md.setName(name);
		md.setDescription(comment);
		md.setNativeId(boId.toString());
		// Set native type
		md.setNativeType("Universe (information design tool)");
		addDirectoryContent(destFolder, md);

		// Set last modification time
		creationTime = (Date) getProperty(universe, "SI_CREATION_TIME");
		updateTime = (Date) getProperty(universe, "SI_UPDATE_TS");
		// The modification time falls back from update time to creation time to the current date.
		if (updateTime != null) {
			md.setLastModificationTime(new MIRDate(updateTime));
		} else if (creationTime != null) {
			md.setLastModificationTime(new MIRDate(creationTime));
		} else {
			md.setLastModificationTime(MIRDate.getCurrentDate());
		}

	}

	// /////////////////////////////////////////////////////////////
	// Export Information Design Tool model
	// /////////////////////////////////////////////////////////////

	/**
	 * Decodes the standard options handed by the framework
	 * 
	 * @param options
	 *            object that contains the options to be used during the export
	 * @throws MIRException
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		bo_outputDirectory = new File(options.getValue(
				MBE_BOIDT.BP_DIRECTORY, true));
		bo_connectionFile = new File(options.getValue(
				MBE_BOIDT.BP_CONNECTION_FILE, true));
		bo_catalogQualifier = options
				.getValue(
						MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER,
						false);
		bo_allowOuterJoin = options
				.getBooleanValue(MBE_BOIDT.BP_DATA_MODEL_OUTER_JOINS);

		bo_loginServer = options.getValue(
				MBE_BOIDT.BP_REPOSITORY_NAME, false);
		bo_loginAuthentication = options.getValue(
				MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);
		bo_loginUser = options.getValue(MBE_BOIDT.BP_REPOSITORY_USER_NAME,
				false);
		bo_loginPassword = options.getValue(
				MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
	}

	@SuppressWarnings("restriction")
	private void setupEnvironment() throws MIRException {
		// Check if temporary directory exists
		String tempDirectory = MimbConfiguration.getTempPath();
		// The temp directory must already exist.
		tempDir = new File(tempDirectory);
		if (!tempDir.exists()) {
			throw new MIRException(
					BLIB.WRN_FILE_NOT_FOUND.getMessage(tempDirectory));
		}
		// Check if JVM is 64bit
		boolean is64Bit = false;
		// A 64-bit JVM, detected by "64" anywhere in the architecture name, only logs a warning.
		String architecture = ManagementFactory.getOperatingSystemMXBean()
				.getArch();
		if (architecture != null) {
			is64Bit = (architecture.indexOf("64") >= 0); // 'amd'64, 'x'64,
														 // 'i686'_64, etc.
		}
		if (is64Bit) {
			MBE_BOIDT.WRN_64BIT_JVM_DETECTED.log();
		}
		// Check connectivity directory (where connection server is installed)
		String connectivityDirectory = System
				.getProperty("businessobjects.connectivity.directory");
		// An unset connectivity directory only warns, but a set path that does not exist aborts.
		if (connectivityDirectory == null || connectivityDirectory.length() == 0) {
			MBE_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();
		} else if (!new File(connectivityDirectory).exists()) {
			throw new MIRException(
					BLIB.WRN_FILE_NOT_FOUND.getMessage(connectivityDirectory));
		}
	}

	/*
	 * Mark one or more objects of model with a MetadataOrigin with information
	 * to be remembered for future reference.
	 */
	private void setMetadataOrigin(MIRModel model) {
		MIRMetadataOrigin orig = generateMetadataOrigin();
		orig.setFormatName("UNX");
		orig.setFormatVersion("14.0");
		// Source and profile are set only for directory structure models; the format name and
		// version are always set.
		if (model instanceof MIRDirectoryStructureModel) {
			orig.setSource(bo_loginServer);
			orig.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		}
		model.addMetadataOrigin(orig);
	}

	private boolean isDerivedTable(MIRDimension table) {

		MIRClassifierMap classifierMap = MIRBridgeLib
				.getDestinationOfClassifierMap(table, false);
		// getType() 3 with a non-empty classifier-map operation marks a derived table.
		if (table.getType() == 3
				&& classifierMap != null
				&& classifierMap.getOperation().length() > 0) {
			return true;
		}
		return false;
	}

	private boolean isTableWithDerivedColumns(MIRDimension table) {

		MIRClassifierMap classifierMap = MIRBridgeLib
				.getDestinationOfClassifierMap(table, false);
		// getType() 3 with an empty operation marks a table with derived columns.
		if (table.getType() == 3
				&& classifierMap != null
				&& classifierMap.getOperation().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false if the table can't be exported. A class can not be exported
	 * if its design level is 1 or if its persistent flag is not set.
	 * 
	 * @param table
	 *            table to be checked
	 * @return true if it is exportable
	 */
	private boolean isExportableTable(MIRClassifier table) {
		// Element type 13 also needs a design level other than 1 and the persistent flag. Type 25
		// always passes. Type 87 passes only as a table with derived columns, so derived tables
		// and plain dimensions never reach exportTable.
		if (table.getElementType() == 13) {
			if (((MIRClass) table).getDesignLevel() == 1) {
				return false;
			} else if (!((MIRClass) table).getCppPersistent()) {
				return false;
			} else {
				return true;
			}
		} else if (table.getElementType() == 25) {
			return true;
		} else if (table.getElementType() == 87
				&& isTableWithDerivedColumns((MIRDimension) table)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false if the column can't be exported. A column can not be
	 * exported:
	 * <ul>
	 * <li>if its table can not be exported</li>
	 * <li>if it is a dimensional feature whose owner is not a derived table
	 * or a table with derived columns</li>
	 * </ul>
	 * 
	 * @param column
	 *            MIRColumn/ other MIRFeature in MIRTable/another in MIRClass
	 * @return true if it is exportable
	 */
	private boolean isExportableColumn(MIRFeature column) {
		// A column is exportable only if its owner is exportable.
		MIRClassifier ownerClassifier = column.getClassifier();
		if (!isExportableTable(ownerClassifier)) {
			return false;
		}
		short columnType = column.getElementType();
		short ownerClassifierType = ownerClassifier.getElementType();

		// Analyze attributes and columns
		if (columnType == 14
				|| columnType == 26) {
			return true;
		} else if (columnType == 102) {
			return true;
		} else if (columnType == 84) {
			// Element type 84 is always excluded.
			return false;
		}
		// Analyze dimension attributes and measures of derived tables
		else if ((columnType == 97 || columnType == 88)
				&& ownerClassifierType == 87
				&& (isDerivedTable((MIRDimension) ownerClassifier) || isTableWithDerivedColumns((MIRDimension) ownerClassifier))) {

			return true;
		}

		else {
			return false;
		}
	}

	/*
	 * Creates a DatabaseTable for the given table and sets the descriptions of
	 * its columns.
	 * 
	 * @param dataPackage the package of the table
	 * 
	 * @param table the table to export
	 * 
	 * @param dataFoundation the data foundation to create the table in
	 * 
	 * @return the exported DatabaseTable or null if it could not be created
	 */
	private DatabaseTable exportTable(MIRDataPackage dataPackage,
			MIRClassifier table, MonoSourceDataFoundation dataFoundation) {
		DatabaseTable exportedTable = null;
		String databaseOwner = MIRBridgeLib.getPhysicalName(dataPackage);
		String databaseTable = MIRBridgeLib.getPhysicalName(table);
		try {
			// Any exception from table creation is logged as a warning, and null is returned.
			exportedTable = dataFoundationFactory.createDatabaseTable(
					bo_catalogQualifier, databaseOwner, databaseTable,
					dataFoundation);
		} catch (Exception e) {
			String tableName = MIRBridgeLib.getQualifiedName(table);
			MBE_BOIDT.WRN_CANNOT_EXPORT_TABLE.log(e, tableName, e.toString());
		}
		// The table is entered in both maps only when it was created, so joins over a failed table
		// find no source classifier.
		if (exportedTable != null) {
			exportedTable.setDescription(getDescription(table));
			reverseTableMap.put(exportedTable, table);
			directTableMap.put(table, exportedTable);
			// add columns (common for both JoinClass and Class)
			Iterator<MIRFeature> itrCol = table.getFeatureIterator();
			// Columns are not created here; the SDK table already has them, and only their
			// descriptions are set.
			while (itrCol.hasNext()) {
				MIRFeature curColumn = itrCol.next();
				exportColumn(exportedTable, curColumn);
			}

			MIRCandidateKey primKey = null;
			if (table.getElementType() == 13) {
				primKey = ((MIRClass) table).getPrimaryCandidateKey();
			}
			if (primKey != null && primKey.getAttributeCount() > 0) {
			}
		}

		return exportedTable;
	}

	/**
	 * @param dbTable
	 *            the destInfo database table
	 * @param colName
	 *            colName of the column
	 * @return the located column, null on not found
	 */
	private Column getColumnByName(DatabaseTable dbTable, String colName) {
		// Column names are compared ignoring case, and the first match wins.
		for (Column entry : (List<Column>) (List) dbTable.getColumns()) {
			if (entry.getName().compareToIgnoreCase(colName) == 0) {
				return entry;
			}
		}
		return null;
	}

	private void exportColumn(DatabaseTable dbTable, MIRFeature column) {
		if (!isExportableColumn(column)) {
			return;
		}

		String tableName = MIRBridgeLib.getQualifiedName(column.getClassifier());
		String colName = MIRBridgeLib.getPhysicalName(column);
		Column entry = getColumnByName(dbTable, colName);

		// A column missing from the SDK table is logged as a warning and skipped.
		if (entry != null) {
			entry.setDescription(getDescription(column));
		} else {
			MBE_BOIDT.WRN_CANNOT_EXPORT_COLUMN.log(colName, tableName);
		}
	}

	/**
	 * Checks whether the classifier is a relational object. A relational object
	 * can be:
	 * <ul>
	 * <li>a relational classifier (physical table, or derived TABLE), or</li>
	 * <li>an aliasclassifier of a relational classifier, or</li>
	 * </ul>
	 * 
	 * @param classifier
	 *            The classifier to check
	 * @return true if classifier is relational be any criterion
	 */
	private boolean isRelationalClassifier(MIRClassifier classifier) {

		// Directly relational classifiers
		if (classifier.getElementType() == 13
				|| classifier.getElementType() == 25) {
			return true;
		}
		if (classifier.getElementType() == 87) {
			return (((MIRDimension) classifier).getType() == 3);
		}
		// Aliases
		if (classifier.getElementType() == 101) {
			// Aliases are resolved recursively through their source. A missing source gives false.
			MIRClassifier sourceClassifier = MIRBridgeLib
					.getSourceOfAliasClassifier((MIRAliasClassifier) classifier);
			return sourceClassifier != null
					&& isRelationalClassifier(sourceClassifier);
		}
		return false;
	}

	/**
	 * Checks whether the classifier contains a dimensional object. A
	 * dimensional object can be:
	 * <ul>
	 * <li>a dimensional classifier (dimension), or</li>
	 * <li>an dimensional alias-classifier </li>
	 * </ul>
	 * 
	 * @param classifier
	 *            The classifier to check
	 * @return true if classifier is dimensional be any criterion
	 */
	private boolean isDimensionalClassifier(MIRClassifier classifier) {
		// Dimensions
		if (classifier.getElementType() == 87) {
			return (((MIRDimension) classifier).getType() != 3);
		}
		// Aliases
		if (classifier.getElementType() == 101) {
			MIRClassifier sourceClassifier = MIRBridgeLib
					.getSourceOfAliasClassifier((MIRAliasClassifier) classifier);
			return sourceClassifier != null
					&& isDimensionalClassifier(sourceClassifier);
		}
		return false;
	}

	/**
	 * Checks whether the feature is a relational feature. A relational feature
	 * can be:
	 * <ul>
	 * <li>a relational feature (attribute or column), or</li>
	 * <li>an aliasfeature of a relational feature, or</li>
	 * </ul>
	 * 
	 * @param feature
	 *            The feature to check
	 * @return true if the feature can be considered as relational
	 */
	private boolean isRelationalFeature(MIRFeature feature) {
		// Null gives false, which is how a feature without a direct source fails the
		// dimensional-join check.
		if (feature == null) {
			return false;
		}
		if (feature.getElementType() == 14
				|| feature.getElementType() == 26) {
			return true;
		}
		// Aliases
		if (feature.getElementType() == 102) {
			MIRFeature sourceFeature = MIRBridgeLib
					.getSourceOfAliasFeature((MIRAliasFeature) feature);
			return sourceFeature != null && isRelationalFeature(sourceFeature);
		}
		return false;
	}

	/**
	 * Searches for a direct (identity) feature map
	 * 
	 * @param destinationFeature
	 *            the feature which is defined by a feature map
	 * @return a source feature of a simple feature map, or null if no such map
	 *         exists
	 */
	private MIRFeature getDirectSourceFeature(MIRFeature destinationFeature) {
		MIRFeatureMap fmap = destinationFeature.getDestinationOfFeatureMap();
		return getDirectSourceFeature(fmap);
	}

	/**
	 * Searches for a direct (identity) feature map
	 * 
	 * @param featureMap
	 *            the feature map which is to be checked
	 * @return a single source feature of a simple feature map, or null if not
	 *         simple
	 */
	private MIRFeature getDirectSourceFeature(MIRFeatureMap featureMap) {
		// A source is returned only for a simple-expression map, and then only its first source
		// feature.
		if (featureMap == null || !Util.isSimpleExpression(featureMap)) {
			return null;
		}
		return featureMap.getSourceFeatureIterator().next();
	}

	/**
	 * Checks whether the join is a relational join
	 * 
	 * @param join
	 *            The join to check
	 * @return True if the join can be exported as a relational join
	 */
	private boolean isRelationalJoin(MIRJoin join) {
		// Both a left and a right role are required.
		MIRJoinRole role1 = MIRBridgeLib.getLeftJoinRole(join);
		MIRJoinRole role2 = MIRBridgeLib.getRightJoinRole(join);
		// Check for two roles
		if (role1 == null || role2 == null) {
			return false;
		}

		// Check for relational classifiers of the roles
		MIRClassifier classifier1 = role1.getClassifier();
		MIRClassifier classifier2 = role2.getClassifier();
		if (!isRelationalClassifier(classifier1)
				|| !isRelationalClassifier(classifier2)) {
			return false;
		}
		return true;
	}

	/**
	 * Checks whether the join is a dimensional join
	 * 
	 * @param join
	 *            The join to check
	 * @return True if the join can be exported as a dimensional join
	 */
	private boolean isDimensionalJoin(MIRJoin join) {
		MIRJoinRole role1 = MIRBridgeLib.getLeftJoinRole(join);
		MIRJoinRole role2 = MIRBridgeLib.getRightJoinRole(join);
		// Check for two roles
		if (role1 == null || role2 == null) {
			return false;
		}

		// Check for dimensional classifiers of the roles
		MIRClassifier classifier1 = role1.getClassifier();
		MIRClassifier classifier2 = role2.getClassifier();
		if (!isDimensionalClassifier(classifier1)
				|| !isDimensionalClassifier(classifier2)) {
			return false;
		}
		return true;
	}

	/**
	 * Analyzes the join and returns whether it can be exported
	 * 
	 * @param join
	 *            the join to be analyzed
	 * @return true if this is an exportable join
	 */
	private boolean isExportableJoin(MIRJoin join) {
		// Check for descriptive expression
		Iterator<MIRFeature> iter = join.getFeatureIterator();
		// Only the first feature of the join is examined, and it is cast to MIRCondition. The join
		// also needs a classifier map, a feature map and a non-empty operation.
		MIRCondition attr = (MIRCondition) (iter.hasNext() ? iter.next() : null);
		if (attr == null) {
			return false;
		}
		// Check if it is possible to calculate the classifier map
		MIRClassifierMap classifierMap = MIRBridgeLib
				.getDestinationOfClassifierMap(join, false);
		if (classifierMap == null) {
			return false;
		}
		// Check if it is possible to calculate the feature map
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(attr,
				false);
		if (featureMap == null) {
			return false;
		}
		// Check for expression
		String expr = featureMap.getOperation();
		if (expr == null || expr.length() == 0) {
			return false;
		}

		// Classify the join

		// Analyze relational joins
		if (isRelationalJoin(join)) {
			// A join whose two roles are mixed, one relational and one dimensional, fits neither
			// test and is rejected.
			return true;
		}
		// Analyze report joins
		if (isDimensionalJoin(join)) {
			// Check that all source features are directly mapped from
			// relational features
			Iterator<MIRFeature> itrFeature = featureMap
					.getSourceFeatureIterator();
			// Every source feature of the condition must map directly to a relational feature,
			// because the converter writes that source column in its place.
			while (itrFeature.hasNext()) {
				MIRFeature leaf = itrFeature.next();
				MIRFeature predecessor = getDirectSourceFeature(leaf);
				if (!isRelationalFeature(predecessor)) {
					return false;
				}
			}
			return true;
		}

		// by default, return false
		return false;
	}

	/**
	 * Checks whether the given @a classifierA is @a classifierB or is
	 * calculated from it through its classifier map.
	 * 
	 * @param classifierA
	 *            the classifier to be back-traced
	 * @param classifierB
	 *            classifier to be found
	 * @return true if classifierA is classifierB or sources from it
	 */
	private boolean sourcesFrom(MIRClassifier classifierA,
			MIRClassifier classifierB) {
		// Null on either side gives false; identical classifiers give true without consulting a
		// classifier map.
		if (classifierA == null || classifierB == null) {
			return false;
		}
		if (classifierA == classifierB) {
			return true;
		}
		MIRClassifierMap classifierMap = MIRBridgeLib
				.getDestinationOfClassifierMap(classifierA, true);
		return classifierMap.containsSourceClassifier(classifierB);
	}

	/**
	 * Converts a join to BO format
	 * 
	 * @param join
	 *            MIR join to be converted
	 * @param dataFoundation
	 *            related data foundation
	 * @return join converted to BO format
	 */
	private SQLJoin exportJoin(MIRJoin join, MonoSourceDataFoundation dataFoundation) {
		// The checks below repeat those of isExportableJoin to obtain the condition, its feature
		// map and the roles.
		if (!isExportableJoin(join)) {
			return null;
		}
		// Check for descriptive expression
		Iterator<MIRFeature> iter = join.getFeatureIterator();
		MIRCondition attr = (MIRCondition) (iter.hasNext() ? iter.next() : null);
		if (attr == null) {
			return null;
		}
		// Check if it is possible to calculate the classifier map
		MIRClassifierMap classifierMap = MIRBridgeLib
				.getDestinationOfClassifierMap(join, false);
		if (classifierMap == null) {
			return null;
		}
		// Check if it is possible to calculate the feature map
		MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(attr,
				false);
		if (featureMap == null) {
			return null;
		}
		// Check for expression
		String expr = featureMap.getOperation();
		if (expr == null || expr.length() == 0) {
			return null;
		}

		// Get join roles
		MIRJoinRole role1 = MIRBridgeLib.getLeftJoinRole(join);
		MIRJoinRole role2 = MIRBridgeLib.getRightJoinRole(join);
		// Check for two roles
		if (role1 == null || role2 == null) {
			return null;
		}

		// Form the expression
		expressionConverter.setJoin(join);
		String expression = expressionConverter.convertExpression(featureMap);
		expressionConverter.setJoin(null);

		/*
		 * Create the SqlJoin (with no outer property at the beginning)
		 */

		SQLJoin sqlJoin = null;
		try {
			// Any exception from the SDK is logged as a warning, and the join is skipped.
			sqlJoin = dataFoundationFactory.createSqlJoin(expression,
					dataFoundation);
		} catch (Exception e) {
			MBE_BOIDT.WRN_CANNOT_EXPORT_JOIN.log(e, expr, e.toString());
			return null;
		}
		Table table1 = sqlJoin.getLeftTable();
		Table table2 = sqlJoin.getRightTable();
		// When either table cannot be resolved from the expression, the created join is removed
		// from the data foundation again.
		if (table1 == null || table2 == null) {
			dataFoundation.getJoins().remove(sqlJoin);
			return null;
		}

		// Check for join "rotation"
		MIRClassifier tableObj1 = reverseTableMap.get(table1);
		MIRClassifier tableObj2 = reverseTableMap.get(table2);
		boolean rotated = false;
		if (tableObj1 != tableObj2 && sourcesFrom(role2.getClassifier(), tableObj1) && sourcesFrom(role1.getClassifier(), tableObj2)) {
			rotated = true;

		}

		// Set outer join (join types: 0 none, 1 full, 2 left, 3 right)
		if (bo_allowOuterJoin) {
			// Only types 0 to 3 set an outer type; other values leave the SDK default. Example:
			// type 2 gives OUTER_RIGHT unrotated and OUTER_LEFT rotated.
			if (join.getType() == 1) {
				sqlJoin.setOuterType(OuterType.OUTER_FULL);
			} else if (join.getType() == 0) {
				sqlJoin.setOuterType(OuterType.OUTER_NONE);
			} else if (join.getType() == 2) {
				sqlJoin.setOuterType(rotated ? OuterType.OUTER_LEFT
						: OuterType.OUTER_RIGHT);
			} else if (join.getType() == 3) {
				sqlJoin.setOuterType(rotated ? OuterType.OUTER_RIGHT
						: OuterType.OUTER_LEFT);
			}
		} else {
			sqlJoin.setOuterType(OuterType.OUTER_NONE);
		}

		// Set cardinality
		boolean multiLeft = MIRBridgeLib.isMany(role1);
		boolean multiRight = MIRBridgeLib.isMany(role2);
		if (multiLeft && multiRight) {
			sqlJoin.setCardinality(Cardinality.CN_N);
		} else if (multiLeft && !multiRight) {
			sqlJoin.setCardinality(rotated ? Cardinality.C1_N
					: Cardinality.CN_1);
		} else if (!multiLeft && multiRight) {
			sqlJoin.setCardinality(rotated ? Cardinality.CN_1
					: Cardinality.C1_N);
		} else {
			sqlJoin.setCardinality(Cardinality.C1_1);
		}
		return sqlJoin;
	}

	private String getTableFullName(MIRClassifier t) {
		return MIRBridgeLib.getQualifiedName(t);
	}

	private String getColumnFullName(MIRFeature col) {
		StringBuilder name = new StringBuilder();
		name.append(getTableFullName(col.getClassifier()));
		name.append(".");
		name.append(MIRBridgeLib.getQuotedPhysicalName(col));

		return name.toString();
	}

	/**
	 * Extends the default expression writer to write column references as
	 * qualified table and column names. Within a dimensional join, dimension
	 * attributes and measures are replaced by their directly mapped source
	 * feature.
	 */
	private class IDTExpressionConverter extends MIRExpressionConverter {
		public IDTExpressionConverter(int direction, int syntax) {
			super(direction, syntax);
		}

		private MIRJoin join = null;

		public void setJoin(MIRJoin join) {
			this.join = join;
		}

		/**
		 * Name resolution depends on the current join. In a relational join, element types 14, 26,
		 * 102 and 88 become table.column. In a dimensional join, 88 and 97 are replaced by the
		 * column of their direct source feature, which relies on isExportableJoin having checked
		 * that such a relational source exists. Without a join, only 14, 26 and 102 are qualified;
		 * everything else falls back to the plain element name.
		 */
		@Override
		protected String getElementName(MIRElement variable) {
			if (join != null) {
				if (isRelationalJoin(join)) {
					if (variable.getElementType() == 14
							|| variable.getElementType() == 26) {
						return getColumnFullName((MIRFeature) (Object) variable);
					} else if (variable.getElementType() == 102) {
						return getColumnFullName((MIRFeature) (Object) variable);
					} else if (variable.getElementType() == 88) {
						return getColumnFullName((MIRFeature) (Object) variable);
					}
				} else if (isDimensionalJoin(join)) {
					if (variable.getElementType() == 88
							|| variable.getElementType() == 97) {
						// Replace any dimensional object by its directly
						// mapped source feature
						MIRFeature column = getDirectSourceFeature((MIRFeature) (Object) variable);
						return getColumnFullName(column);
					} else if (variable.getElementType() == 102) {
						return getColumnFullName((MIRFeature) (Object) variable);
					}
				}
			} else {
				if (variable.getElementType() == 14
						|| variable.getElementType() == 26) {
					return getColumnFullName((MIRFeature) (Object) variable);
				} else if (variable.getElementType() == 102) {
					return getColumnFullName((MIRFeature) (Object) variable);
				}
			}
			return variable.getName();
		}

	}

	/**
	 * Checks whether the export of this package or schema is supported. Actually
	 * is supported:
	 * <ul>
	 * <li>no package</li>
	 * <li>MIRDatabaseSchema</li>
	 * <li>MIRConnectionPackage linked to a store connection of type 0</li>
	 * </ul>
	 * 
	 * @param dataPackage
	 *            the package/schema to check
	 * @return true if the package is supported
	 */
	private boolean isExportableDataPackage(MIRDataPackage dataPackage) {
		// A null package is accepted. A connection package passes only with store type 0, a
		// database schema always passes, and anything else is rejected.
		if (dataPackage == null) {
			return true;
		}
		if ((Object) dataPackage instanceof MIRConnectionPackage) {
			MIRConnectionPackage cpkg = (MIRConnectionPackage) (Object) dataPackage;
			int type = cpkg.getStoreConnection().getStoreType();
			return type == 0;
		}
		if ((Object) dataPackage instanceof MIRDatabaseSchema) {
			return true;
		}
		return false;
	}

	/**
	 * Exports the collected tables and joins of the source model to a new data
	 * foundation and saves it
	 * 
	 * @param name
	 *            data foundation name
	 * @param tempFile
	 *            target file for storage
	 * @param connectionLocation
	 *            path of the connection file
	 * @throws MIRException
	 */
	private DataFoundation exportDataFoundation(String name, File tempFile,
			String connectionLocation) throws MIRException {

		MBE_BOIDT.STS_CREATING_DATAFOUNDATION.log();
		MonoSourceDataFoundation resource = dataFoundationFactory
				.createMonoSourceDataFoundation(name, connectionLocation);

		// TABLES
		MBE_BOIDT.STS_EXPORTING_TABLES.log();
		// Tables must be created before joins. createSqlJoin resolves tables from the expression,
		// and rotation detection reads reverseTableMap, which exportTable fills.
		for (MIRClassifier table : tables) {
			MIRDataPackage dataPackage = table.getDataPackage();
			if (isExportableTable(table) && isExportableDataPackage(dataPackage)) {
				exportTable(dataPackage, table, resource);
			}
		}
		// JOINS
		MBE_BOIDT.STS_EXPORTING_JOINS.log();
		for (MIRJoin join : joins) {
			exportJoin(join, resource);
		}

		// Save the resource
		MBE_BOIDT.STS_SAVING_DATA_FOUNDATION.log(tempFile.getAbsolutePath());
		saveResource(resource, tempFile);

		return resource;

	}

	/**
	 * Stores the resource in a file
	 * 
	 * @param resource
	 *            resource to save
	 * @param tempFile
	 *            target file for storage
	 * @throws MIRException
	 */
	private void saveResource(SlResource resource, File tempFile)
			throws MIRException {
		// Only SlException is wrapped, with the target path; other exceptions propagate unchanged.
		try {
			localResourceService.save(resource, tempFile.getAbsolutePath(),
					true);
		} catch (SlException se) {
			throw new MIRException(MBE_BOIDT.ERR_CANNOT_SAVE_RESOURCE.getMessage(
					tempFile.getAbsolutePath(), se.getMessage()), se);
		}
	}

	/**
	 * Outputs the status of a low-level API call in debug.
	 * 
	 * @param methodName
	 *            API name
	 * @param status
	 *            returned status
	 */
	private void displayStatus(String methodName, IStatus status) {
		// Null statuses are ignored. Children are logged depth-first, at debug level only.
		if (status == null) {
			return;
		}
		BLIB.DBG_DEBUG.log("Method " + methodName + " returned status:");
		displayStatus(status);
	}

	/**
	 * Outputs the status (recursively with its children) of a low-level API
	 * call in debug.
	 * 
	 * @param status
	 */
	private void displayStatus(IStatus status) {
		if (status == null) {
			return;
		}
		BLIB.DBG_DEBUG.log("severity: " + status.getSeverity().toString()
				+ " code: " + status.getCode() + " message: "
				+ status.getMessage());
		if (status.hasChildren()) {
			IStatus[] children = status.getChildren();
			if (children != null) {
				for (IStatus child : children) {
					displayStatus(child);
				}
			}
		}
	}

	/**
	 * Combines the description and the notes of a model object, one per line
	 */
	private String getDescription(MIRModelObject modelObject) {
		// Example: description "Sales" with notes "a" and "" gives "Sales\na\n". Empty parts are
		// skipped, every kept part ends in a newline, and no content gives "".
		StringBuffer ret = new StringBuffer();

		if (!modelObject.getDescription().isEmpty()) {
			ret.append(modelObject.getDescription());
			ret.append("\n");
		}

		List<MIRNote> notes = (List<MIRNote>) (List) modelObject.getNoteByPosition();

		for (MIRNote o : notes) {
			if (!o.getValue().isEmpty()) {
				ret.append(o.getValue());
				ret.append("\n");
			}
		}

		return ret.toString();
	}

	private BusinessLayer exportBusinessLayer(String name, File tempFile, String connectionLocation) throws MIRException {

		MBE_BOIDT.STS_CREATING_BUSINESSLAYER.log();
		// Only the plain dimensions collected by ContentCollector become folders, each directly
		// under the root folder.
		RelationalBusinessLayer resource = businessLayerFactory
				.createRelationalBusinessLayer(name, connectionLocation);
		resource.setDescription(getDescription(model));
		// Create Business Layer and folder
		RootFolder businessRootFolder = resource.getRootFolder();

		for (MIRDimension topic : dimensions) {
			exportDimension(businessRootFolder, topic);
		}

		MBE_BOIDT.STS_SAVING_BUSINESS_LAYER.log(tempFile.getAbsolutePath());
		saveResource(resource, tempFile);
		return resource;

	}

	private void exportDimension(Folder parentFolder, MIRDimension topic)
			throws MIRException {
		// Each dimension becomes a folder named after it, with hidden state taken from getHide.
		Folder folder = (Folder) businessLayerFactory.createBlItem(
				Folder.class, topic.getName(), parentFolder);
		exportBusinessItemCommon(folder, topic, topic.getHide());
		// Features are taken in position order. Type 97 becomes a measure and 88 a dimension
		// object; other types are ignored.
		for (MIRFeature feature : (List<MIRFeature>) (List) topic.getFeatureByPosition()) {
			if (feature.getElementType() == 97) {
				exportMeasure(folder, (MIRMeasure) feature);
			} else if (feature.getElementType() == 88) {
				exportDimensionAttribute(folder,
						(MIRDimensionAttribute) feature);
			} else if (feature.getElementType() == 84) {
			}
		}
	}

	private void exportBusinessItemCommon(BlItem bo, MIRModelObject object,
			boolean isHidden) throws MIRException {
		bo.setDescription(getDescription(object));
		if (isHidden) {
			bo.setState(ItemState.HIDDEN);
		} else {
			bo.setState(ItemState.ACTIVE);
		}
	}

	private void exportBusinessObjectCommon(BusinessObject bo,
			MIRFeature feature, boolean isHidden) throws MIRException {
		exportBusinessItemCommon(bo, feature, isHidden);
		// Set DataType
		bo.setDataType(DataType.getByName(objectDataTypeConverter
				.getExportType(feature.getType()).getStoreDatatype()));
		// Set Select
		MIRFeatureMap fmap = MIRBridgeLib.getDestinationOfFeatureMap(feature,
				false);
		// Without a feature map no select is set. The converter's join is null here, so the
		// join-free naming applies.
		if (fmap != null) {
			String select = expressionConverter.convertExpression(fmap);
			String selectExp = select;
			if (feature.getElementType() == 97) {
				MIRMeasure by = (MIRMeasure) feature;
				// Wrap the select in the measure's default aggregation
				byte defaultAggregation = by.getDefaultAggregation();
				// Aggregation 0 gives sum, 1 avg, 2 count, 3 min, 4 max and 6 VARIANCE; any other
				// value leaves the select unwrapped. Example: "T.C" with 0 gives "sum(T.C)".
				if (defaultAggregation == 1) {
					selectExp = "avg(" + select + ")";
				} else if (defaultAggregation == 2) {
					selectExp = "count(" + select + ")";
				} else if (defaultAggregation == 4) {
					selectExp = "max(" + select + ")";
				} else if (defaultAggregation == 3) {
					selectExp = "min(" + select + ")";
				} else if (defaultAggregation == 0) {
					selectExp = "sum(" + select + ")";
				} else if (defaultAggregation == 6) {
					selectExp = "VARIANCE(" + select + ")";
				}
			}
			// The select is written only into a relational binding.
			Binding binding = bo.getBinding();
			if (binding != null && binding instanceof RelationalBinding) {
				RelationalBinding rb = (RelationalBinding) binding;
				rb.setSelect(selectExp);
			}
		}
	}

	private void exportMeasure(Folder parentFolder, MIRMeasure measure)
			throws MIRException {
		BusinessObject blMeasure = (Measure) businessLayerFactory
				.createBlItem(Measure.class, measure.getName(), parentFolder);
		exportBusinessObjectCommon(blMeasure, measure, measure.getHide());
	}

	private void exportDimensionAttribute(Folder parentFolder,
			MIRDimensionAttribute attribute) throws MIRException {
		BusinessObject blDimension = (Dimension) businessLayerFactory
				.createBlItem(Dimension.class, attribute.getName(),
						parentFolder);
		exportBusinessObjectCommon(blDimension, attribute,
				attribute.getHide());
	}

	private Connection openConnection(File connectionFile) throws MIRException {
		MBE_BOIDT.STS_OPENING_CONNECTION.log();
		Connection connection = null;
		// A missing file only logs a warning; the load below then decides.
		if (!connectionFile.exists()) {
			BLIB.WRN_FILE_NOT_FOUND.log(connectionFile.getAbsolutePath());
		}
		SlResource slResource;
		try {
			slResource = localResourceService
					.load(connectionFile.getAbsolutePath());
		} catch (SlException slException) {
			throw new MIRException(
					MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION
							.getMessage(slException.toString()));
		} catch (Exception exception) {
			throw new MIRException(
					MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION
							.getMessage(exception.toString()));
		}
		// A loaded resource that is not a Connection is rejected with an empty detail text.
		if (slResource != null && (slResource instanceof Connection)) {
			connection = (Connection) slResource;
		} else {
			throw new MIRException(
					MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION
							.getMessage(""));
		}
		return connection;
	}

	private String getConnectionParameter(Connection connection,
			String parameterName) {
		// Only database connections are searched, by exact, case-sensitive name. Null is returned
		// when the parameter is absent.
		if (connection instanceof DatabaseConnection) {
			List<ConnectionParameter> parameters = ((DatabaseConnection) connection)
					.getParameters();
			if (parameters != null) {
				for (ConnectionParameter parameter : parameters) {
					String name = parameter.getName();
					// The PASSWORD parameter is skipped, so its value is never returned even when
					// requested.
					if (name.equals("PASSWORD")) {
						continue;
					}
					String value = parameter.getValue();
					if (name.equals(parameterName)) {
						return value;
					}
				}
			}
		}
		return null;
	}

	private DatabaseMapping findTargetDatabase(String boTypeName) {
		// The DBMS name is matched ignoring case, the first match wins, and null means unknown.
		for (DatabaseMapping mapping : DatabaseMapping.targetDatabaseArray) {
			if (mapping.boType.compareToIgnoreCase(boTypeName) == 0) {
				return mapping;
			}
		}
		return null;
	}

	// /////////////////////////////////////////////////////////////
	// Main call of Export Model driven function
	// /////////////////////////////////////////////////////////////
	/**
	 * Main export function
	 * 
	 * @param model
	 *            the model to be exported
	 * @param options
	 *            model options
	 * @param manager
	 *            load manager to be used for storing the model
	 */
	public void run(MIRStoreModel model, BridgeOptions options,
			MIRMixManager manager) throws MIRException {
		// Save the options values
		decodeOptions(options);
		// The environment check runs before login, and a missing temp directory aborts before any
		// logon. If login fails, nothing is exported and no exception is raised.
		setupEnvironment();

		this.model = model;
		try {
		if (login()) {
			if (bo_outputDirectory.exists() == false) {
				throw new MIRException(
						MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY
								.getMessage(bo_outputDirectory
										.getAbsolutePath()));
			}
			// Prepare data foundation name
			String fileFragment = model.getName();
			// A ".unx" suffix is cut at its last case-insensitive occurrence. "Sales.UNX" becomes
			// "Sales" and "a.unx.bak" becomes "a"; a name without it is used unchanged.
			int dotPos = fileFragment.toLowerCase().lastIndexOf(".unx");
			if (dotPos != -1) {
				fileFragment = fileFragment.substring(0, dotPos);
			}
			// Collect the objects to be exported
			ContentCollector collector = new ContentCollector();
			// Traversal errors are ignored, so whatever was collected before the error is still
			// exported.
			try {
				this.model.depthTraversal(collector);
			} catch (MIRException e) {
			}
			// Initialize the converter for objects
			MIRDataStoreVersion objectTypesVersion = new MIRDataStoreVersion(
					"BO INFORMATION DESIGN TOOL.OBJECT TYPES",
					14, 0, 0);
			this.objectDataTypeConverter = new MIRDataTypeConverter(
					objectTypesVersion, "BO INFORMATION DESIGN TOOL");

			// Opened before the converter so its DBMS parameter can choose the expression syntax.
			Connection connection = openConnection(bo_connectionFile);
			String dbms = getConnectionParameter(connection, "DBMS");
			String network = getConnectionParameter(connection, "NETWORK_LAYER");

			
			DatabaseMapping mapping = null;
			if (dbms != null) {
				mapping = findTargetDatabase(dbms);
			}
			
			int syntaxType;
			// An unknown or absent DBMS logs a warning and falls back to syntax 0.
			if (null != mapping) {
				MBE_BOIDT.STS_DETECTED_CONNECTION_DBMS.log(dbms, network);
				syntaxType = mapping.exprLangType;
				
			} else {
				MBE_BOIDT.WRN_UNKNOWN_CONNECTION_DBMS.log(dbms);
				syntaxType = 0;
			}

			// The test result is only logged at debug level; the export continues whatever it
			// reports.
			displayStatus("TestConnection",connectionService.testConnection(connection, true));
			localResourceService.close(connection);
	
			
			// Created once the syntax is known and before any expression is converted; shared by
			// join and select conversion.
			expressionConverter = new IDTExpressionConverter(
					3, (short)syntaxType) ;
			// The data foundation is saved before the business layer, which names the saved .dfx
			// by absolute path as its connection location. Example: model "Sales.unx" writes
			// Sales.dfx and Sales.blx into the output directory.
			File dfxFile = new File(bo_outputDirectory, fileFragment + ".dfx");
			dataFoundation = exportDataFoundation(fileFragment, dfxFile, bo_connectionFile
					.getAbsolutePath());
			businessLayer = exportBusinessLayer(fileFragment, new File(bo_outputDirectory,
					fileFragment + ".blx"), dfxFile.getAbsolutePath());
		}
		} finally {
			cleanup();
		}
	}

	// /////////////////////////////////////////////////////////////
	// Other Model Test and Browse functions
	// /////////////////////////////////////////////////////////////

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions
	 * )
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		// Save the options values
		decodeOptions(options);
		setupEnvironment();

		// A failed login cleans up and returns false; the output directory is checked only after a
		// successful login.
		if (login() == false) {
			cleanup();
			return false;
		} else {
			// Check if output directory exists
			if (bo_outputDirectory.exists() == false) {
				cleanup();
				throw new MIRException(
						MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY
								.getMessage(bo_outputDirectory
										.getAbsolutePath()));
			}
			boolean ok = enterpriseSession != null || bo_loginUser.length() == 0
					|| bo_loginServer.length() == 0;
			cleanup();
			return ok;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * MITI.bridges.javabridge.Browse#browse(java.lang.String,MITI.bridges.javabridge
	 * .BridgeOptions)
	 */
	public MIRDirectoryStructureModel browse(String source, BridgeOptions options)
			throws MIRException {
		// Save the options values
		decodeOptions(options);
		setupEnvironment();
		// On login failure the current directoryStructure field is returned, which is null unless
		// an earlier browse filled it.
		if (login() == false) {
			cleanup();
			return directoryStructure;
		}
		if (enterpriseSession == null) {
			cleanup();
			throw new MIRException(MBE_BOIDT.ERR_LOGIN_FAILED.getMessage(
					bo_loginUser, bo_loginServer));
		}
		// Get the root "Universes" folder and browse the universes inside
		IInfoObject rootInfoObject = queryRootUniverseFolder();
		if (rootInfoObject == null) {
			cleanup();
			throw new MIRException(
					MBE_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER
							.getMessage());
		}
		Integer rootFolderId = rootInfoObject.getID();
		// Create the empty directory structure model
		directoryStructure = new MIRDirectoryStructureModel();
		// The first character of the cluster name is dropped. Example: "@abc" becomes "abc".
		directoryStructure.setName(enterpriseSession.getClusterName()
				.substring(1));
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.setType((byte) 1);
		// Mark with metadata origin
		setMetadataOrigin(directoryStructure);
		// Create "Universes" folder
		rootUniverseFolder = new MIRFolder();
		rootUniverseFolder.setName("Universes");
		rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
		directoryStructure.addFolderContent(rootUniverseFolder);
		// The root is registered under its id before folders are browsed, so folders directly
		// under it find their container.
		folders.put(rootFolderId, rootUniverseFolder);
		// Browse the folders
		HashSet<Integer> rootFolderList = new HashSet<Integer>();
		rootFolderList.add(rootFolderId);
		browseUniverseFolders(rootFolderList);

		// Browse DSL Universes
		List<IInfoObject> dslUniverses = queryAllDslUniverses();
		// Universes must be placed before unused folders are stripped below, or folders holding
		// only universes would be removed.
		if (dslUniverses != null) {
			for (IInfoObject u : dslUniverses) {
				browseUniverse(u);
			}
		}
		// Remove all the unmentioned folders
		MIRBridgeLib.stripUnusedFolders(directoryStructure);

		cleanup();
		return directoryStructure;
	}

}
