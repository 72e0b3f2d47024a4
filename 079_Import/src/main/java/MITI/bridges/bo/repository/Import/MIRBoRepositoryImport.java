/*
 * Builds a directory-structure model of a report repository server and, unless only browsing,
 * converts the chosen universes and documents to XMI and links them to each other and to
 * connections. run drives the work: decodeOptions, cache and temporary-directory setup for
 * imports, logon and version check, then importMetadata, which browses the repository, resolves
 * the selection, imports universes before documents and finally deletes unselected or failed
 * contents. Browsing fills the lookup maps (folders, objectsByNativeId,
 * universesById/ByUId/ByName, documentsById/ByUId, connections) that selection, dependency
 * resolution and stitching read later, so browsing has to finish first. Universe conversions run
 * one at a time through importUniverse, while document downloads and conversions go through
 * MIRThreadPoolManager pools. Everything is kept in instance fields that are filled during a run.
 */
package MITI.bridges.bo.repository.Import;

import MITI.MIRException;
import MITI.bridges.bo.analytic.Import.AnalyticXmlUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBoDesigner.MBI_BODSR;
import MITI.messages.MIRBoRepositoryCommon.MBI_BOREP;
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import com.businessobjects.sdk.plugin.desktop.category.ICategory;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClient;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClientDataProvider;
import com.businessobjects.sdk.plugin.desktop.fullclient.IFullClientDataProviders;
import com.businessobjects.sdk.plugin.desktop.universe.IUniverse;
import com.businessobjects.sdk.plugin.desktop.universe.IUniverseReference;
import com.businessobjects.sdk.plugin.desktop.webi.IWebi;
import com.businessobjects.sdk.plugin.desktop.webi.IWebiDocDataProvider;
import com.businessobjects.sdk.plugin.desktop.webi.IWebiDocDataProviders;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.exception.SDKRuntimeException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.folder.IFolder;
import com.crystaldecisions.sdk.plugin.desktop.objectpackage.IObjectPackage;
import com.crystaldecisions.sdk.plugin.desktop.report.IReport;
import com.crystaldecisions.sdk.properties.IProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MIRBoRepositoryImport extends JavaBridge implements Browse, MultiModelImport, ModelTest {

	/**
	 * Opened by login and closed by logout; these are the only two methods that assign it, and it
	 * is null outside a logged-on period.
	 */
	private IEnterpriseSession enterpriseSession = null;

	/**
	 * InfoStore service taken from the session; BoUtil is built on it after login and performs
	 * every repository query.
	 */
	private IInfoStore iStore = null;

	private IUserInfo userInfo = null;

	/**
	 * Enterprise version number reported by the session; checkVersion rejects values below 1400
	 * and prepareStitching compares it with 1410.
	 */
	private Integer boEnterpriseVersion;

	/**
	 * Root of the result; created by browseRepositoryStructure, and run throws ERR_IMPORT_ERROR
	 * when it is still null at the end, for example after a failed logon.
	 */
	private MIRDirectoryStructureModel directoryStructure = null;

	/**
	 * Parent used for universes whose parent id is not found in folders; its own path stays empty,
	 * so designer paths of its children start right at their folder names.
	 */
	private MIRFolder rootUniverseFolder = null;

	private MIRFolder rootConnectionFolder = null;

	/**
	 * Side data for model objects (computed folder path and the '/' flag), kept in a map rather
	 * than on the model objects; entries are created on demand by getObjectUserData.
	 */
	private HashMap<MIRFolderContent,ObjectUserData> ObjectUserDatas = new HashMap<MIRFolderContent,ObjectUserData>();
	/**
	 * Folders, categories, packages, dashboards, universes and documents keyed by their numeric
	 * repository id as a string; selection-list entries are resolved here, and connections are not
	 * added, so a connection id in the subset is reported as not found.
	 */
	private HashMap<String, MIRFolderContent> objectsByNativeId = new HashMap<String, MIRFolderContent>();

	/**
	 * Every document and universe created while browsing; importMetadata selects all of them when
	 * the subset option is empty.
	 */
	private Collection<MIRStoreContent> availableDocuments = new HashSet<MIRStoreContent>();
	private Collection<MIRStoreContent> availableUniverses = new HashSet<MIRStoreContent>();

	/**
	 * Universe keys (id, CUID or name) already reported as missing, so each missing universe is
	 * logged once however many documents refer to it.
	 */
	private Collection<String> unknownUniverses = new HashSet<String>();

	/**
	 * Maps model content back to the repository object it was built from; download tasks need the
	 * object, and findUniverseDependency reads the CUID from it.
	 */
	private HashMap<MIRStoreContent, IInfoObject> iInfoObjectByModelVersion = new HashMap<MIRStoreContent, IInfoObject>();

	/**
	 * Universes each document references, resolved while browsing; filled only outside browse
	 * mode, and read for the dependent and standalone options and for stitching.
	 */
	private HashMap<MIRStoreContent, Collection<MIRStoreContent>> documentToUniverseDependencies = new HashMap<MIRStoreContent, Collection<MIRStoreContent>>();
	/**
	 * Contents whose conversion, load or save failed; prepareStitching skips them and
	 * importMetadata deletes them from the structure.
	 */
	private HashSet<MIRStoreContent> failedModels = new HashSet<MIRStoreContent>();

	/**
	 * Every folder-like model object keyed by integer id, including the hand-made roots; browse
	 * loops use it both to find a parent and to tell that an object is already done.
	 */
	private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();

	/**
	 * Documents by numeric id, used to resolve category contents.
	 */
	private HashMap<Integer, MIRStoreContent> documentsById = new HashMap<Integer, MIRStoreContent>();
	/**
	 * Documents by CUID, used to resolve dashboard references.
	 */
	private HashMap<String, MIRStoreContent> documentsByUId = new HashMap<String, MIRStoreContent>();

	private HashMap<Integer, MIRStoreContent> universesById = new HashMap<Integer, MIRStoreContent>();
	private HashMap<String, MIRStoreContent> universesByUId = new HashMap<String, MIRStoreContent>();
	/**
	 * Universe titles can repeat across folders, so each name maps to a set; lookupUniverseByName
	 * warns when it has to choose.
	 */
	private HashMap<String, Collection<MIRStoreContent>> universesByName = new HashMap<String, Collection<MIRStoreContent>>();

	/**
	 * Connections keyed by title only, so a second connection with the same title replaces the
	 * first; stitching finds connections by this name.
	 */
	private HashMap<String, MIRStoreContent> connections = new HashMap<String, MIRStoreContent>();
	/**
	 * Database mapping chosen for each connection while browsing, used when its model is
	 * generated.
	 */
	private HashMap<MIRStoreContent, DatabaseMapping> connectionTypes = new HashMap<MIRStoreContent, DatabaseMapping>();

	private String loginServer = "";
	private String loginUser = "";
	private String loginPassword = "";
	private String loginAuthentication = "";
	/**
	 * Raw subset option: a list of native ids separated by ';' that parseSelectionList splits into
	 * selectionList.
	 */
	private String bo_RepositorySubset = "";
	private String bo_RepositoryBrowsing = "";
	/**
	 * When false, initializeCache asks MIMBCache to reset its XMI cache so every model is
	 * converted again.
	 */
	private boolean bo_incrementalImport = true;
	/**
	 * Adds universes used by selected documents and documents built on selected universes.
	 */
	private boolean bo_importDependentObjects = false;
	/**
	 * Adds documents that reference no universe at all.
	 */
	private boolean bo_importStandaloneDocuments = false;
	private HashSet<String> selectionList = new HashSet<String>();
	/**
	 * Everything chosen for the result, including the ancestor and referencing folders pulled in
	 * by selectObject; store contents outside this set are deleted at the end of importMetadata.
	 */
	private Collection<MIRFolderContent> selectedObjects = new HashSet<MIRFolderContent>();
	private Collection<MIRStoreContent> selectedDocuments = new HashSet<MIRStoreContent>();
	private Collection<MIRStoreContent> selectedUniverses = new HashSet<MIRStoreContent>();
	/**
	 * Staging set for objects to add to the selection; during import it also records universes and
	 * connections already handled, which stops them being converted or generated twice.
	 */
	private Collection<MIRFolderContent> extraObjects = new HashSet<MIRFolderContent>();

	/**
	 * Per-content cache entries, so MIMBCache is asked for each content's XMI file at most once
	 * per run.
	 */
	private HashMap<MIRStoreContent, MIMBCacheResourceFile> xmiResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();
	/**
	 * Per-content cache entries for downloaded native files, filled only for contents that need a
	 * download.
	 */
	private HashMap<MIRStoreContent, MIMBCacheResourceFile> nativeResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();

	/**
	 * Set by run; in browse mode nothing is imported, connections get no native id and document
	 * dependencies are not computed.
	 */
	private boolean browseOnly = false;

	/**
	 * Query helper created after a successful, version-checked login; it also accumulates
	 * totalQueryTime used in the timing report.
	 */
	private BoUtil util = null;

	private String bo_version = null;

	private String bo_classRepresentation = null;

	private String bo_javaApiPath = null;

	private Integer bo_crystalCorbaPort = null;

	private String bo_webiLocale = null;

	/**
	 * Pool size from the worker-threads option, used for downloads and for conversions that may
	 * run in parallel.
	 */
	private int bo_worker_threads = 0;

	private MIRLogger logger = MIRLogger.getLogger();

	/**
	 * Supplied by the caller of run and null in browse mode; it gives the target file for each
	 * imported model and saves generated connection models.
	 */
	private MIRMixManager xmiManager = null;

	private String universeDirectoryPath = null;

	/**
	 * Temporary directory created by run; converted universes are copied here under their native
	 * id and the path is passed to every conversion task.
	 */
	private File universeDirectory = null;

	private Integer estimateUniverseCount = new Integer(0);

	private Integer estimateDocumentCount = new Integer(0);

	/**
	 * Read when the timing report is logged at the end of importMetadata.
	 */
	private long mimbExecutionTime = 0;

	/**
	 * If this and documentSuccessCount are both zero after import, importMetadata throws
	 * NO_UNIVERSE.
	 */
	private Integer universeSuccessCount = 0;

	private Integer documentSuccessCount = 0;

	/**
	 * Conversion cache keyed by a seed built in initializeCache; created only in import mode.
	 */
	private MIMBCache cache = null;

	//-----------------------------------------------------------------------------------------------------------------
	
	private class ObjectUserData {
		
		/**
		 * For folders the path ends with '/', for example "Finance/Europe/"; for universes it is
		 * the full designer path such as "/Finance/Orders".
		 */
		public String path = "";
		public boolean hasSpecialCharacter = false;

	}
	
	//-----------------------------------------------------------------------------------------------------------------
	
	private ObjectUserData getObjectUserData(MIRFolderContent folderContent) {
		
		// Creates the record the first time a content is looked up, so callers never receive null
		// and can write fields straight away.
		ObjectUserData folderUserData = this.ObjectUserDatas.get(folderContent);
		if (folderUserData == null) {
			folderUserData = new ObjectUserData();
			this.ObjectUserDatas.put(folderContent, folderUserData);
		}
		return folderUserData;
		
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean login(String server, String user, String password, String auth) {

		String emptyString = "";
		String authentication;
		if (auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
			authentication = "secEnterprise";
		} else if (auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
			authentication = "secLDAP";
		} else if (auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
			authentication = "secWinAD";
		} else {
			MBI_BOREP.ERR_WRONG_AUTH_METHOD.log(logger, auth);
			return false;
		}

		try {
			// Logon failures arrive as SDKException and are turned into a false result in the
			// catch below.
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(user, password, server, authentication);
			if (enterpriseSession == null) {
				return false;
			}
			userInfo = enterpriseSession.getUserInfo();
			iStore = (IInfoStore)enterpriseSession.getService("InfoStore");

			// An expiry value of exactly zero is treated as an expired password, and the login is
			// refused even though the session is already open.
			long expTime = userInfo.getPasswordExpiry();
			if (expTime == 0) {
				// password has expired
				MBI_BOREP.ERR_EXPIRED_PASSWORD.log(logger);
				return false;
			}

			// Stored for checkVersion and for the success and conflict messages logged by run and
			// test.
			boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());

			String clusterversion = enterpriseSession.getClusterInformation().getProductVersion();
			BLIB.DBG_DEBUG.log(logger, "Cluster version: "+clusterversion);

		} catch (SDKException e) {
			// Callers only see false; they then log ERR_LOGIN_FAILED with the user and server.
			MBI_BOREP.ERR_LOGIN_ERROR.log(logger, e.toString());
			return false;
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void checkSystemInfoProperties() {
		try {
			// Debug output only; both runtime and checked SDK failures are ignored so they cannot
			// stop the run.
			IProperties properties = enterpriseSession.getSystemInfoProperties();
			BLIB.DBG_DEBUG.log(logger, "SystemInfoProperties: "+properties.toString());
		} catch (SDKRuntimeException e) {
		} catch (SDKException e) {
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean logout() {
		// Clears the InfoStore and user references before logging off, and can be called again
		// without effect, which run relies on because it logs out both in the try block and in
		// finally.
		iStore = null;
		userInfo = null;
		if (enterpriseSession != null) {
			enterpriseSession.logoff();
			enterpriseSession = null;
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean isDerivedFromRootObject(IInfoObject object, HashMap<Integer, IInfoObject> objectById, HashSet<Integer> roots) {

		// True when the object is a root or sits directly under one; otherwise the parent chain is
		// followed through objectById. Example with roots {23}: folder 100 with parent 50, and 50
		// with parent 23, yields true on the second step.
		if (roots.contains(new Integer(object.getID())) || roots.contains(new Integer(object.getParentID()))) {
			return true;
		}
		// A parent that is absent from the queried list ends the walk with false, so objects
		// reachable only through folders outside the list are dropped.
		IInfoObject parentObject = objectById.get(new Integer(object.getParentID()));
		if (parentObject != null) {
			return isDerivedFromRootObject(parentObject, objectById, roots);
		}

		return false;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> objects, HashSet<Integer> roots) {

		// Indexes the list by id first so that every parent-chain walk is a map lookup instead of
		// a list scan.
		HashMap<Integer, IInfoObject> objectById = new HashMap<Integer, IInfoObject>();

		for (IInfoObject object : objects) {
			objectById.put(new Integer(object.getID()), object);
		}

		//Select the objects below a root
		HashSet<IInfoObject> subset = new HashSet<IInfoObject>();

		for (IInfoObject object : objects) {
			if (isDerivedFromRootObject(object, objectById, roots)) {
				subset.add(object);
			}
		}
		return subset;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseUniverseFolders(HashSet<Integer> rootFolders) {
		// Keeps only application folders under the given roots, then registers them parents-first.
		List<IInfoObject> folders = util.queryAllApplicationFolders();
		HashSet<IInfoObject> roots = filterInfoObjectsByRoots(folders, rootFolders);
		boolean needsRepeating;
		do {
			needsRepeating = false;
			Iterator k;
			// Each pass registers folders whose parent is already in this.folders and defers the
			// others; a folder listed before its parent is done on a later pass, which relies on
			// every kept folder's parent chain reaching a folder already registered.
			for (k = roots.iterator(); k.hasNext(); ) {
				IInfoObject object = (IInfoObject)k.next();
				// A folder already registered (a root or one handled on an earlier pass) is
				// skipped, so repeated passes never create duplicates.
				MIRFolder parentFolder = this.folders.get(object.getID());
				if (parentFolder != null) {
					continue;
				}
				parentFolder = this.folders.get(object.getParentID());
				if (parentFolder == null) {
					needsRepeating = true;
					continue;
				}
				browseFolder((IFolder)object, parentFolder);
			}
		} while (needsRepeating);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseFavoriteFolders(HashSet<Integer> rootFolders) {
		// Same parents-first loop as browseUniverseFolders, applied to favorite folders;
		// browseFolder gives them the "Favorite Folder" type from their kind.
		List<IInfoObject> folders = util.queryAllFavoriteFolders();
		HashSet<IInfoObject> roots = filterInfoObjectsByRoots(folders, rootFolders);
		boolean needsRepeating;
		do {
			needsRepeating = false;
			Iterator k;
			for (k = roots.iterator(); k.hasNext(); ) {
				IInfoObject object = (IInfoObject)k.next();
				MIRFolder parentFolder = this.folders.get(object.getID());
				if (parentFolder != null) {
					continue;
				}
				parentFolder = this.folders.get(object.getParentID());
				if (parentFolder == null) {
					needsRepeating = true;
					continue;
				}
				browseFolder((IFolder)object, parentFolder);
			}
		} while (needsRepeating);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseEnterpriseFolders(HashSet<Integer> rootFolders) {
		// Same parents-first loop applied to enterprise folders; the first-level folders are
		// registered beforehand by browseDocuments, so their children can be attached on the first
		// pass.
		List<IInfoObject> folders = util.queryAllEnterpriseFolders();
		HashSet<IInfoObject> roots = filterInfoObjectsByRoots(folders, rootFolders);
		boolean needsRepeating;
		do {
			needsRepeating = false;
			Iterator k;
			for (k = roots.iterator(); k.hasNext(); ) {
				IInfoObject object = (IInfoObject)k.next();
				MIRFolder parentFolder = this.folders.get(object.getID());
				if (parentFolder != null) {
					continue;
				}
				parentFolder = this.folders.get(object.getParentID());
				if (parentFolder == null) {
					needsRepeating = true;
					continue;
				}
				browseFolder((IFolder)object, parentFolder);
			}
		} while (needsRepeating);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRDate convertBODate(Date javaDate) {
		// Goes through a Calendar in the default time zone because MIRDate is built from a
		// Calendar.
		Calendar modelCal = Calendar.getInstance();
		modelCal.setTime(javaDate);
		MIRDate modelMIRDate = new MIRDate(modelCal);
		return modelMIRDate;
	}

	
	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRFolder browseFolder(IFolder folder, MIRFolder parentFolder) {

		// Registers the folder under its numeric id and as a native-id string, so both integer
		// lookups and selection-list lookups find it.
		Integer id = new Integer(folder.getID());

		String kind = "";
		try {
			// If the kind cannot be read it stays empty and the folder falls to the plain "Folder"
			// type unless its parent forces another.
			kind = folder.getKind();
		} catch(SDKException e) {}
		BLIB.DBG_DEBUG.log(logger, "Browsing folder "+id.toString()+" '"+folder.getTitle()+"'");
		MIRFolder modelFolder = new MIRFolder();
		modelFolder.setName(folder.getTitle());
		modelFolder.setDescription(folder.getDescription());
		modelFolder.setNativeId(id.toString());

		// Universe and connection folders pass their type on to their subfolders
		if (parentFolder.getNativeType().equals("Universe Folder")) {
			modelFolder.setNativeType("Universe Folder");
		} else if (parentFolder.getNativeType().equals("Connection Folder")) {
			modelFolder.setNativeType("Connection Folder");
		} else if (kind.equals("FavoritesFolder")) {
			modelFolder.setNativeType("Favorite Folder");
		} else {
			modelFolder.setNativeType("Folder");
		}

		folders.put(id, modelFolder);
		objectsByNativeId.put(id.toString(), modelFolder);

		addChildFolder(parentFolder, modelFolder);

		// The '/' flag is inherited, so every descendant of a folder whose name contains '/' is
		// also flagged.
		if ((this.getObjectUserData(parentFolder).hasSpecialCharacter)) {
			this.getObjectUserData(modelFolder).hasSpecialCharacter = true;
		}

		if ((modelFolder.getName().indexOf("/")) != -1) {
			this.getObjectUserData(modelFolder).hasSpecialCharacter = true;
		}

		// Runs after the folder is attached because computeFolderPath reads the parent through
		// getFolder to prefix its path.
		computeFolderPath(modelFolder);

		String path = this.getFolderPath(folder);
		String path2 = "" + path;

		return modelFolder;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private DatabaseMapping findTargetDatabase(String sapDatabaseName) {

		// Case-insensitive linear search of targetDatabaseArray by boType; the first match wins,
		// and no match logs a warning and returns null.
		DatabaseMapping databaseEntry;
		for (int i = 0; i < DatabaseMapping.targetDatabaseArray.length; i++) {
			databaseEntry = DatabaseMapping.targetDatabaseArray[i];
			if (databaseEntry.boType.compareToIgnoreCase(sapDatabaseName) == 0) {
				return(databaseEntry);
			}
		}
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(sapDatabaseName);
		return(null);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private DatabaseMapping findNetworkLayer(String sapDatabaseName) {

		// Same search over networkLayerArray; it is also used for the ODBC fallback when nothing
		// else identifies a connection.
		DatabaseMapping databaseEntry;
		for (int i = 0; i < DatabaseMapping.networkLayerArray.length; i++) {
			databaseEntry = DatabaseMapping.networkLayerArray[i];
			if (databaseEntry.boType.compareToIgnoreCase(sapDatabaseName) == 0) {
				return(databaseEntry);
			}
		}
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(sapDatabaseName);
		return(null);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private String getConnectionParameter(String preferences, String prefId) {
		// Any parse failure returns null, which callers treat like an empty value and move to the
		// next source of the connection type.
		Document doc = null;
		try {
				doc = MIRBridgeLib.parseXmlString(preferences, logger);
		} catch (ParserConfigurationException e) {
			MIRSDK.XML_PARSER_INIT.log(logger, e, e.getMessage());
			return null;
		} catch (SAXException e) {
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
			return null;
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
			return null;
		}
		if (doc != null) {

			Element docEl = doc.getDocumentElement();

			if (docEl != null) {
				Element prop;
				// Property elements with Name and Value children are searched first; the first
				// whose Name equals prefId returns its Value.
				List<Element> props = XmlUtil.getChildElements(docEl, "Property");
				if (props != null) {
					for (int i = 0; i < props.size(); i++) {
						prop = props.get(i);
						Element name = XmlUtil.getFirstElement(prop, "Name");
						Element value = XmlUtil.getFirstElement(prop, "Value");
						String nameStr = XmlUtil.getElementValue(name);
						String valueStr = XmlUtil.getElementValue(value);
						if (nameStr.equals(prefId))
							return valueStr;
					}
				}
				// Then Parameter elements whose ID attribute matches, for example <Parameter
				// ID="DBMS">abc</Parameter> gives "abc" for prefId "DBMS".
				props = XmlUtil.getChildElements(docEl, "Parameter");
				if (props != null) {
					for (int i = 0; i < props.size(); i++) {
						prop = props.get(i);
						String nameStr = prop.getAttribute("ID");
						String valueStr = XmlUtil.getElementValue(prop);
						if (nameStr.equals(prefId))
							return valueStr;
					}
				}
			}
		}
		return null;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean isEmpty(String s) {
		return (s == null || s.isEmpty());
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseConnection(IInfoObject object) {

		IInfoObject persistedobj = null;
		String desc = object.getDescription();
		String name = object.getTitle();
		Integer id = new Integer(object.getID());

		BLIB.DBG_DEBUG.log(logger, "Browsing connection '" + name + "'");
		DatabaseMapping connectionType = null;

		String properties = null;
		String metadatapropname = null;
		String connectionpropname = null;
		String networklayername = null;

		// The connection type is taken from whichever source is present, preferring a database
		// name over a network layer name in every branch.
		IProperties metadata = (IProperties)util.getProperty(object, "SI_METADATA_PROPERTIES");
		if (metadata != null) {
			properties = (String)util.getProperty(metadata, "SI_METADATA_BVCONN_ATTRIBUTES");
			if (!isEmpty(properties)) {
				// Within the metadata attributes, RdmsName is tried before NetworkLayer.
				metadatapropname = getConnectionParameter(properties, "RdmsName");
				networklayername = getConnectionParameter(properties, "NetworkLayer");
				if (!isEmpty(metadatapropname))
					connectionType = findTargetDatabase(metadatapropname);
				else if (!isEmpty(networklayername))
					connectionType = findNetworkLayer(networklayername);
			}
		} else {
			// BO XI
			networklayername = (String)util.getProperty(object, "SI_CONNECTION_NETWORKLAYER");
			// Without metadata properties, the connection's own database and network layer
			// properties are tried, and the client parameters XML (DBMS, then NETWORKLAYER) is
			// read only when both are empty.
			connectionpropname = (String)util.getProperty(object, "SI_CONNECTION_DATABASE");
			properties = (String)util.getProperty(object, "SI_CONNECTION_CLIENTPARAMS");
			if (!isEmpty(connectionpropname))
				connectionType = findTargetDatabase(connectionpropname);
			else if (!isEmpty(networklayername))
				connectionType = findNetworkLayer(networklayername);
			else if (!isEmpty(properties)) {
				metadatapropname = getConnectionParameter(properties, "DBMS");
				networklayername = getConnectionParameter(properties, "NETWORKLAYER");

				if (!isEmpty(metadatapropname))
					connectionType = findTargetDatabase(metadatapropname);
				else if (!isEmpty(networklayername))
					connectionType = findNetworkLayer(networklayername);
			}
		}

		// When nothing matched, the ODBC network layer mapping is used so every connection has a
		// type for generateConnectionModel.
		if (connectionType == null) {
			MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log("");
			connectionType = findNetworkLayer("ODBC");
		}

		MIRStoreContent ModelStoreContent = new MIRStoreContent();
		// Browse results carry no native id for connections; only imports set it.
		if (!this.browseOnly) {
			 ModelStoreContent.setNativeId(id.toString());
		}
		ModelStoreContent.setName(name);
		ModelStoreContent.setDescription(desc);
		ModelStoreContent.setNativeType("Connection");
		// Keyed by title, which is the name archive connections carry when
		// prepareStitchingsToConnections looks them up.
		connections.put(name, ModelStoreContent);
		connectionTypes.put(ModelStoreContent, connectionType);

		// Update time is preferred, then creation time, then the current date; the result becomes
		// part of the cache key in getXmiResource, so a changed update time forces a new
		// conversion.
		Date creationtime = (Date)util.getProperty(object, "SI_CREATION_TIME");
		Date updatetime = (Date)util.getProperty(object, "SI_UPDATE_TS");
		if (updatetime != null) {
			MIRDate modelMIRDate = convertBODate(updatetime);
			ModelStoreContent.setLastModificationTime((MIRDate)modelMIRDate);
		} else if (creationtime != null) {
			MIRDate modelMIRDate = convertBODate(creationtime);
			ModelStoreContent.setLastModificationTime((MIRDate)modelMIRDate);
		} else {
			ModelStoreContent.setLastModificationTime(MIRDate.getCurrentDate());
		}

		// Find the folder containing the connection
		MIRFolder modelFolder = (MIRFolder)folders.get(new Integer(object.getParentID()));
		if (modelFolder != null) {
			modelFolder.addReferencedFolderContent(ModelStoreContent);
		}
		directoryStructure.addConnectionStoreContentUniqueName(ModelStoreContent);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseConnectionFolder(IInfoObject folderobj) {
		// Registers every connection the utility query returns for this folder.
		Integer folderid = new Integer(folderobj.getID());
		List<IInfoObject> connections = util.queryConnectionsInFolder(folderid.intValue());
		for (IInfoObject connection : connections) {
			browseConnection(connection);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private HashSet<IInfoObject> browseConnectionFolders(HashSet<Integer> rootFolders) {
		// Same parents-first loop as browseUniverseFolders, but it returns the kept folders so
		// browseConnections can list the connections inside each.
		List<IInfoObject> folders = util.queryAllApplicationFolders();
		HashSet<IInfoObject> roots = filterInfoObjectsByRoots(folders, rootFolders);
		boolean needsRepeating;
		do {
			needsRepeating = false;
			Iterator k;
			for (k = roots.iterator(); k.hasNext(); ) {
				IInfoObject object = (IInfoObject)k.next();
				MIRFolder parentFolder = this.folders.get(object.getID());
				if (parentFolder != null) {
					continue;
				}
				parentFolder = this.folders.get(object.getParentID());
				if (parentFolder == null) {
					needsRepeating = true;
					continue;
				}
				browseFolder((IFolder)object, parentFolder);
			}
		} while (needsRepeating);
		return roots;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseConnections() {
		IInfoObject rootconnectionfolder = null;
		BLIB.DBG_DEBUG.log(logger, "****Browsing root connection folder");
		// Unlike the universe and enterprise roots, a missing connection root is logged and
		// browsing simply continues without connections.
		rootconnectionfolder = util.queryRootConnectionFolder();

		if (rootconnectionfolder == null) {
			// No connection folder found
			MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER.log(logger);
			return;
		}

		Integer folderid = rootconnectionfolder.getID();
		BLIB.DBG_DEBUG.log(logger, "****Browsing connection folders");
		rootConnectionFolder = new MIRFolder();
		rootConnectionFolder.setName("Connections");
		rootConnectionFolder.setNativeType("Connection Folder");
		directoryStructure.addFolderContent(rootConnectionFolder);
		rootConnectionFolder.setNativeId(folderid.toString());
		// The root is registered under its real repository id, so its subfolders find it as a
		// parent.
		folders.put(folderid, rootConnectionFolder);
		objectsByNativeId.put(folderid.toString(), rootConnectionFolder);

		HashSet<Integer> rootFolders = new HashSet<Integer>();
		rootFolders.add(folderid);

		HashSet<IInfoObject> roots = browseConnectionFolders(rootFolders);

		BLIB.DBG_DEBUG.log(logger, "Browsing connections");
		// Connections are queried folder by folder, and only for folders kept by the root filter.
		for (IInfoObject connectionFolderObj : roots) {
			browseConnectionFolder(connectionFolderObj);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseObjectPackages() {
		List<IInfoObject> objectPackages = util.queryAllObjectPackages();
		// Each result is cast to IObjectPackage, so the utility query must return only packages.
		for (IInfoObject objectPackage : objectPackages) {
			browseObjectPackage((IObjectPackage)objectPackage);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseObjectPackage(IObjectPackage objectPackage) {
		// Packages are modelled as folders so documents stored inside them find a parent in
		// lookupFolderByID; browseDocuments calls this before browsing documents.
		Integer id = new Integer(objectPackage.getID());

		BLIB.DBG_DEBUG.log(logger, "Browsing object package "+id.toString()+" '"+objectPackage.getTitle()+"'");
		MIRFolder ModelFolder = new MIRFolder();
		ModelFolder.setName(objectPackage.getTitle());
		ModelFolder.setDescription(objectPackage.getDescription());
		ModelFolder.setNativeId(id.toString());
		ModelFolder.setNativeType("Object Package");
		folders.put(id, ModelFolder);
		objectsByNativeId.put(id.toString(), ModelFolder);
		int packageParentId = objectPackage.getParentID();
		// A package whose parent is unknown is logged and stays registered but unattached, so
		// stripUnusedFolders can drop it later.
		MIRFolder ModelFolder2 = lookupFolderByID(new Integer(packageParentId), true);
		if (ModelFolder2 != null) {
			addChildFolder(ModelFolder2, ModelFolder);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseDashboards() {
		// Called by browseDocuments after all documents are browsed, because dashboard references
		// are resolved through documentsByUId.
		List<IInfoObject> dashboards = util.queryAllDashboards();
		for (IInfoObject dashboard : dashboards) {
			browseDashboard(dashboard);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseDashboard(IInfoObject dashboard) {

		Integer id = new Integer(dashboard.getID());
		// SI_DATA holds the dashboard XML; without it the dashboard is still created as an empty
		// folder.
		String xmlContent = (String)util.getProperty(dashboard, "SI_DATA");
		BLIB.DBG_DEBUG.log(logger, "Browsing dashboard "+id.toString()+" '"+dashboard.getTitle()+"'");
		MIRFolder ModelFolder = new MIRFolder();
		ModelFolder.setName(dashboard.getTitle());
		ModelFolder.setDescription(dashboard.getDescription());
		ModelFolder.setNativeId(id.toString());
		ModelFolder.setNativeType("Dashboard");
		folders.put(id, ModelFolder);
		objectsByNativeId.put(id.toString(), ModelFolder);
		int packageParentId = dashboard.getParentID();
		MIRFolder ModelFolder2 = lookupFolderByID(new Integer(packageParentId), true);
		if (ModelFolder2 != null) {
			addChildFolder(ModelFolder2, ModelFolder);
		}
		if (xmlContent != null) {
			importDashboardXml(ModelFolder, xmlContent);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void importDashboardXml(MIRFolder folder, String xmlContent) {
		Document doc = null;
		try {
				doc = MIRBridgeLib.parseXmlString(xmlContent, logger);
				Element docEl = doc.getDocumentElement();
				// getElementsByTagName searches all descendants, so DOCUMENT elements nested at
				// any depth are found.
				NodeList docNodes = docEl.getElementsByTagName("DOCUMENT");
				if (docNodes != null && docNodes.getLength()>0) {
					// Document references
					for(int i=0 ; i<docNodes.getLength();i++) {
						Element docElement = (Element)docNodes.item(i);
						String uuid = docElement.getAttribute("DOCID");
						// Documents are matched by CUID; unknown CUIDs, such as documents that
						// were skipped during browsing, are ignored.
						MIRStoreContent document = this.documentsByUId.get(uuid);
						if (document != null)
							addReferencedContent(folder, document);
					}
				}
				// VIEWER elements carry the same DOCID attribute and become references too;
				// addReferencedContent avoids a second reference when both point to one document.
				NodeList viewNodes = docEl.getElementsByTagName("VIEWER");
				if (viewNodes != null && viewNodes.getLength()>0) {
					// Viewer references
					for(int i=0 ; i<viewNodes.getLength();i++) {
						Element viewElement = (Element)viewNodes.item(i);
						String uuid = viewElement.getAttribute("DOCID");
						MIRStoreContent document = this.documentsByUId.get(uuid);
						if (document != null)
							addReferencedContent(folder, document);
					}
				}
		} catch (SAXException e) {
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
		} catch (ParserConfigurationException e) {
			MIRSDK.XML_PARSER_INIT.log(logger, e, e.getMessage());
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void addChildFolder(MIRFolder parentFolder, MIRFolder folder) {
		// Containment, as opposed to the references made by addReferencedContent; a child folder
		// has exactly one containing parent.
		parentFolder.addFolderContentUniqueName(folder);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void addDirectoryContent(MIRFolder folder, MIRStoreContent StoreContent) {
		// Makes the folder the owner of the content; categories and dashboards only reference
		// contents.
		folder.addFolderContentUniqueName(StoreContent);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void addReferencedContent(MIRFolder folder, MIRStoreContent StoreContent) {
		// Null folders, null contents and existing references are ignored, so callers can pass
		// lookup results unchecked.
		if (folder != null && StoreContent != null && !folder.containsReferencedFolderContent(StoreContent))
			folder.addReferencedFolderContent(StoreContent);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseCategories(HashSet<Integer> rootFolders, String nativeType, List<IInfoObject> categoryObjects) {
		// Same parents-first loop as browseUniverseFolders, over a category list supplied by the
		// caller, which browseDocuments reuses later for category contents.
		HashSet<IInfoObject> roots = filterInfoObjectsByRoots(categoryObjects, rootFolders);
		boolean needsRepeating;
		do {
			needsRepeating = false;
			Iterator k;
			for (k = roots.iterator(); k.hasNext(); ) {
				IInfoObject object = (IInfoObject)k.next();
				MIRFolder parentFolder = this.folders.get(object.getID());
				if (parentFolder != null) {
					continue;
				}
				parentFolder = this.folders.get(object.getParentID());
				if (parentFolder == null) {
					needsRepeating = true;
					continue;
				}
				browseCategory((ICategory)object, nativeType, parentFolder);
			}
		} while (needsRepeating);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRFolder browseCategory(ICategory category, String nativeType, MIRFolder parentFolder) {
		Integer id = new Integer(category.getID());
		BLIB.DBG_DEBUG.log(logger, "Browsing category "+id.toString()+" '"+category.getTitle()+"'");
		MIRFolder ModelFolder = new MIRFolder();
		ModelFolder.setName(category.getTitle());
		ModelFolder.setDescription(category.getDescription());
		ModelFolder.setNativeId(id.toString());
		// Only "PersonalCategory" gets the personal type; any other value passed in is modelled as
		// a corporate "Category".
		if (nativeType.equals("PersonalCategory")) {
			ModelFolder.setNativeType("Personal Category");
		} else {
			ModelFolder.setNativeType("Category");
		}
		folders.put(id, ModelFolder);
		objectsByNativeId.put(id.toString(), ModelFolder);
		// A null parent leaves the category registered but unattached.
		if (parentFolder != null) {
			addChildFolder(parentFolder, ModelFolder);
		}
		return ModelFolder;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseDocuments() throws MIRException {

		BLIB.DBG_DEBUG.log(logger, "****Browsing personal categories");
		// Roots are built by hand with fixed ids 47, 45, 23 and 18, registered in folders so their
		// children's parent ids resolve; the order below matters because documents need their
		// folders and categories, and dashboards and category contents need the documents.
		MIRFolder personalFolder = new MIRFolder();
		Integer catId = new Integer(47);
		personalFolder.setName("Personal Categories");
		personalFolder.setNativeType("Personal Category");
		personalFolder.setNativeId(catId.toString());
		directoryStructure.addFolderContent(personalFolder);
		objectsByNativeId.put(catId.toString(), personalFolder);
		folders.put(catId, personalFolder);
		HashSet<Integer> rootFolders = new HashSet<Integer>();
		rootFolders.add(catId);
		// The category lists are kept in local variables to be walked again at the end for
		// category membership.
		List<IInfoObject> personalCategories = util.queryAllCategories("PersonalCategory");
		browseCategories(rootFolders, "PersonalCategory", personalCategories);

		BLIB.DBG_DEBUG.log(logger, "****Browsing corporate categories");
		MIRFolder corporateFolder = new MIRFolder();
		catId = new Integer(45);
		corporateFolder.setName("Corporate Categories");
		corporateFolder.setNativeType("Category");
		corporateFolder.setNativeId(catId.toString());
		directoryStructure.addFolderContent(corporateFolder);
		objectsByNativeId.put(catId.toString(), corporateFolder);
		folders.put(catId, corporateFolder);
		rootFolders = new HashSet<Integer>();
		rootFolders.add(catId);
		List<IInfoObject> corporateCategories = util.queryAllCategories("Category");
		browseCategories(rootFolders, "Category", corporateCategories);

		BLIB.DBG_DEBUG.log(logger, "****Browsing root enterprise folder");
		MIRFolder rootEnterpriseFolder = new MIRFolder();
		Integer enterpriseFolderId = new Integer(23);
		rootEnterpriseFolder.setName("Public Folders");
		rootEnterpriseFolder.setNativeId(enterpriseFolderId.toString());
		rootEnterpriseFolder.setNativeType("Folder");
		directoryStructure.addFolderContent(rootEnterpriseFolder);
		objectsByNativeId.put(enterpriseFolderId.toString(), rootEnterpriseFolder);
		folders.put(enterpriseFolderId, rootEnterpriseFolder);

		rootFolders = new HashSet<Integer>();
		rootFolders.add(enterpriseFolderId);

		List<IInfoObject> enterpriseFolders = null;
		// The root enterprise folder is only checked for existence; its absence stops the browse
		// with an exception, while a missing favorites root is only logged.
		IInfoObject enterpriseFolder = util.queryRootEnterpriseFolder();
		if (enterpriseFolder == null) {
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER.getMessage());
		}
		BLIB.DBG_DEBUG.log(logger, "****Browsing enterprise folders");
		// First-level folders are attached to the hand-made root directly and their ids become
		// extra roots, so deeper folders below them pass the root filter.
		enterpriseFolders = util.queryAllFirstLevelEnterpriseFolders();
		for (IInfoObject eFolder : enterpriseFolders) {
			browseFolder((IFolder)eFolder, rootEnterpriseFolder);
			rootFolders.add(eFolder.getID());
		}
		browseEnterpriseFolders(rootFolders);

		BLIB.DBG_DEBUG.log(logger, "****Browsing root favorite folder");
		MIRFolder rootFavoriteFolder = new MIRFolder();
		Integer favoriteFolderId = new Integer(18);
		rootFavoriteFolder.setName("Favorite Folders");
		rootFavoriteFolder.setNativeType("Favorite Folder");
		rootFavoriteFolder.setNativeId(favoriteFolderId.toString());
		directoryStructure.addFolderContent(rootFavoriteFolder);
		objectsByNativeId.put(favoriteFolderId.toString(), rootFavoriteFolder);
		folders.put(favoriteFolderId, rootFavoriteFolder);
		rootFolders = new HashSet<Integer>();
		rootFolders.add(favoriteFolderId);

		IInfoObject favoriteFolder = util.queryRootFavoriteFolder();
		if (favoriteFolder == null) {
			// No favorites folder found
			MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER.log(logger);
		} else {
			BLIB.DBG_DEBUG.log(logger, "****Browsing favorite folders");
			browseFavoriteFolders(rootFolders);
		}

		BLIB.DBG_DEBUG.log(logger, "****Browsing object packages");
		// Packages are browsed before documents so documents inside packages find their parent.
		browseObjectPackages();

		BLIB.DBG_DEBUG.log(logger, "****Browsing documents");

		BLIB.DBG_DEBUG.log(logger, "Browsing Deski documents");
		// Deski, Crystal, Webi and Analytic documents go through the same browseDocument, which
		// branches on the kind.
		List<IInfoObject> deskiDocuments = util.queryAllDeskiDocuments();
		for (IInfoObject deskiDocument : deskiDocuments) {
			browseDocument(deskiDocument);
		}

		BLIB.DBG_DEBUG.log(logger, "Browsing Crystal documents");
		List<IInfoObject> crystalDocuments = util.queryAllCrystalDocuments();
		for (IInfoObject crystalDocument : crystalDocuments) {
			browseDocument(crystalDocument);
		}

		BLIB.DBG_DEBUG.log(logger, "Browsing Webi documents");
		List<IInfoObject> webiDocuments = util.queryAllWebiDocuments();
		for (IInfoObject webiDocument : webiDocuments) {
			browseDocument(webiDocument);
		}

		BLIB.DBG_DEBUG.log(logger, "Browsing Analytic documents");
		List<IInfoObject> analyticDocuments = util.queryAllAnalyticDocuments();
		for (IInfoObject analyticDocument : analyticDocuments) {
			browseDocument(analyticDocument);
		}

		BLIB.DBG_DEBUG.log(logger, "****Browsing dashboards");
		browseDashboards();
		
		BLIB.DBG_DEBUG.log(logger, "****Browsing content of personal categories");
		// Category membership is applied last, when documentsById holds every browsed document.
		for (IInfoObject category : personalCategories) {
			browseCategoryContent((ICategory)category);
		}

		BLIB.DBG_DEBUG.log(logger, "****Browsing content of corporate categories");
		for (IInfoObject category : corporateCategories) {
			browseCategoryContent((ICategory)category);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private String getFolderPath(IInfoObject parent) {
		String FilePath = "";

		// Builds a slash-separated path from the SI_PATH property bag, from the highest folder
		// index down to 1, then appends the object's title. Example: SI_NUM_FOLDERS 2,
		// SI_FOLDER_NAME2 "A", SI_FOLDER_NAME1 "B", title "C" gives "A/B/C".
		IProperties path = (IProperties)parent.properties().getProperty("SI_PATH").getValue();

		StringBuffer pathStrBuf = new StringBuffer(1000);
		String pathStrEntry;

		int nbFolder = ((Integer)path.getProperty("SI_NUM_FOLDERS").getValue()).intValue();
		for (; nbFolder > 0; nbFolder--) {
			pathStrEntry = (String)path.getProperty("SI_FOLDER_NAME" + nbFolder).getValue();
			pathStrBuf.append(pathStrEntry);
			pathStrBuf.append('/');
		}

		pathStrBuf.append(parent.getTitle());

		return pathStrBuf.toString();
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private Collection<Object> getDocumentUniverseReferences(IInfoObject document) {

		String nativeType = null;
		// The set mixes whatever each helper adds; lookupUniverseReferences uses Integer entries
		// as ids and String entries as CUIDs and ignores anything else.
		HashSet<Object> dependencies = new HashSet<Object>();

		try {
			// Kinds other than these four yield an empty set; an SDK failure is logged and returns
			// what was collected so far.
			nativeType = document.getKind();
			if (nativeType.equals("Webi")) {
				getDocumentUniverseReferencesWebi((IWebi)document, dependencies);
			} else if (nativeType.equals("CrystalReport")) {
				getDocumentUniverseReferencesCrystal((IReport)document, dependencies);
			} else if (nativeType.equals("FullClient")) {
				getDocumentUniverseReferencesDeski((IFullClient)document, dependencies);
			} else if (nativeType.equals("Analytic")) {
				getDocumentUniverseReferencesAnalytic(document, dependencies);
			}
		} catch (SDKException e) {
			util.debugExc(e);
		}
		return dependencies;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void getDocumentUniverseReferencesAnalytic(IInfoObject document, Collection<Object> dependencies) {

		// An analytic document names at most one universe, read from its XML when the XML parses
		// and is universe based.
		String contentStr = (String)util.getProperty(document, "SI_DATA");
		if (contentStr != null) {
			AnalyticXmlUtil AnalyticXmlUtil = new AnalyticXmlUtil(contentStr, logger);
			if (AnalyticXmlUtil.parseXmlDocument() && AnalyticXmlUtil.isUniverseBased()) {
				Element universeQueryElement = AnalyticXmlUtil.getUniverseQueryNode();
				if (universeQueryElement != null) {
					Object universeDependency = AnalyticXmlUtil.getUniverseId(universeQueryElement);
					dependencies.add(universeDependency);
				}
			}
		}

	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void getDocumentUniverseReferencesWebi(IWebi webi, Collection<Object> dependencies) throws SDKException {

		// Webi documents are cast to IUniverseReference and contribute every referenced universe.
		IUniverseReference universeRefs = (IUniverseReference)webi;
		Collection ref_universes = universeRefs.getReferencedUniverses();
		dependencies.addAll(ref_universes);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void getDocumentUniverseReferencesCrystal(IReport crystal, Collection<Object> dependencies) throws SDKException {

		// Crystal reports contribute both the values of SI_DSL_UNIVERSE and the classic referenced
		// universes, so references of either universe kind are collected.
		IProperties props = (IProperties)util.getProperty(crystal, "SI_DSL_UNIVERSE");
		util.getPropertyValues(props, dependencies);

		IUniverseReference universeRefs;
		universeRefs = (IUniverseReference)crystal;
		Collection ref_universes = universeRefs.getReferencedUniverses();
		dependencies.addAll(ref_universes);

	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void getDocumentUniverseReferencesDeski(IFullClient deski, Collection<Object> dependencies) throws SDKException {
		// Deski documents contribute their referenced universes through the same interface.
		IUniverseReference universeRefs = (IUniverseReference)deski;
		Collection ref_universes = universeRefs.getReferencedUniverses();
		dependencies.addAll(ref_universes);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	// Logs the data providers of the document
	private void checkDataProviders(IWebi webi)  {

		IWebiDocDataProviders docdataproviders = null;
		
		try {
			docdataproviders = webi.getDocumentDataProviders();
		} catch(java.lang.Throwable e) {
			BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: " + e.toString());
		}

		if (docdataproviders != null) {

			for (int dpi = 0; dpi < docdataproviders.count(); dpi++) {
				IWebiDocDataProvider docdataprovider = docdataproviders.item(dpi);
				String name = docdataprovider.getName();
				String type = docdataprovider.getID();
				String sourcetype = docdataprovider.getDataSourceName();
				String sourcename = docdataprovider.getDataSourceID();

				BLIB.DBG_DEBUG.log(logger, "Found data provider: " + name + " " + type + " " + sourcetype + " " + sourcename);
			}

		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	// Logs the data providers of the document
	private void checkDataProviders(IFullClient deski)  {
		
		try {
		IFullClientDataProviders deskidataproviders = null;
		
		try {
			deskidataproviders = deski.getFullClientDataProviders();
		} catch(java.lang.Throwable e) {
			BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: " + e.toString());
		}

		if (deskidataproviders != null) {

			for (int dpi = 0; dpi < deskidataproviders.size(); dpi++) {

				IFullClientDataProvider deskidataprovider = (IFullClientDataProvider)deskidataproviders.get(dpi);
				String name = deskidataprovider.getName();
				String type = deskidataprovider.getType();
				String sourcetype = deskidataprovider.getSourceName();
				String sourcename = deskidataprovider.getSourceID();

				BLIB.DBG_DEBUG.log(logger, "Found data provider: " + name + " " + type + " " + sourcetype + " " + sourcename);
			}
		}
		} catch (SDKException e) {
			util.debugExc(e);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseDocument(IInfoObject document) {

		String contentStr = "";

		String name = document.getTitle();
		String desc = document.getDescription();
		Integer id = new Integer(document.getID());
		String modelKeyValue = "";

		String owner = (String)util.getProperty(document, "SI_OWNER");
		Date creationtime = (Date)util.getProperty(document, "SI_CREATION_TIME");
		Date updatetime = (Date)util.getProperty(document, "SI_UPDATE_TS");

		String nativeType = null;
		String cuid = null;
		// Without kind and CUID the document cannot be typed or indexed, so it is skipped after a
		// debug log.
		try {
			nativeType = document.getKind();
			cuid = document.getCUID();
		} catch(SDKException e) {
			util.debugExc(e);
			return;
		}

		Boolean isInstance = document.isInstance();
		int parentId = document.getParentID();
		// complain is false, so documents whose parent folder was not browsed are dropped
		// silently.
		MIRFolder parentFolder = lookupFolderByID(new Integer(parentId), false);
		if (parentFolder == null) {
			return;
		}

		BLIB.DBG_DEBUG.log(logger, "Browsing "+nativeType+" document "+id.toString()+" : '"+name+"' isInstance="+isInstance.toString());

		String nativeid = "";
		String modelType = "";

		// Every kind uses the numeric id as native id; only the model type differs, and an unknown
		// kind keeps an empty type.
		if (nativeType.equals("Webi")) {
			modelType = "WebIntelligence Document";
			nativeid = id.toString();
		} else if (nativeType.equals("CrystalReport")) {
			modelType = "Crystal Report";
			nativeid = id.toString();
		} else if (nativeType.equals("FullClient")) {
			modelType = "Document";
			if (this.browseOnly) {
				nativeid = id.toString();
			} else {
				nativeid = id.toString();
			}
		} else if (nativeType.equals("Analytic")) {
			modelType = "Analytic";
			nativeid = id.toString();
		}

		// Deski documents in favorite folders are skipped
		if (nativeType.equals("FullClient") && parentFolder.getNativeType().equals("Favorite Folder")) {
			return;
		}

		// Analytic documents with no universe reference are skipped, so they never appear in the
		// structure or the selection.
		if (nativeType.equals("Analytic")) {
			Collection analyticReferences = this.getDocumentUniverseReferences(document);
			if (analyticReferences.isEmpty())
				return;
		}

		MIRStoreContent ModelStoreContent = new MIRStoreContent();
		ModelStoreContent.setName(name);
		ModelStoreContent.setDescription(desc);

		// The document is attached before its native id and type are set; the later setters only
		// change fields of the same object.
		addDirectoryContent(parentFolder, ModelStoreContent);

		ModelStoreContent.setNativeId(nativeid);
		ModelStoreContent.setNativeType(modelType);

		if (updatetime != null) {
			MIRDate modelMIRDate = convertBODate(updatetime);
			ModelStoreContent.setLastModificationTime((MIRDate)modelMIRDate);
		} else if (creationtime != null) {
			MIRDate modelMIRDate = convertBODate(creationtime);
			ModelStoreContent.setLastModificationTime((MIRDate)modelMIRDate);
		} else {
			ModelStoreContent.setLastModificationTime(MIRDate.getCurrentDate());
		}

		ModelStoreContent.setAuthor(owner);

		// Registered under numeric id for categories, CUID for dashboards and native-id string for
		// the selection list.
		documentsById.put(id, ModelStoreContent);
		documentsByUId.put(cuid, ModelStoreContent);
		objectsByNativeId.put(id.toString(), ModelStoreContent);
		iInfoObjectByModelVersion.put(ModelStoreContent, document);
		availableDocuments.add(ModelStoreContent);

		// Universes are browsed before documents in import mode, so references can be resolved to
		// universe contents here; unresolved ones are logged once by complainUniverseNotFound and
		// left out.
		if (!this.browseOnly) {
			Collection dependencies = this.getDocumentUniverseReferences(document);
			BLIB.DBG_DEBUG.log(logger, "The document "+id.toString()+" depends on universes: "+dependencies.toString());
			Collection ref_universes = lookupUniverseReferences(dependencies);
			documentToUniverseDependencies.put(ModelStoreContent, ref_universes);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRFolderContent lookupObjectByNativeId(String nativeId) {
		// A missing id is logged and returns null, which importMetadata skips.
		MIRFolderContent nativeObject = (MIRFolderContent)objectsByNativeId.get(nativeId);
		if (nativeObject == null) {
			MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nativeId);
		}
		return nativeObject;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRFolder lookupFolderByID(Integer id, boolean complain) {
		// complain decides whether a missing id is logged; documents pass false, while universes
		// and packages pass true.
		MIRFolder folder = (MIRFolder)folders.get(id);
		if (folder == null && complain) {
			MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id.toString());
		}
		return folder;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRStoreContent lookupUniverseByID(Integer id) {
		// Missing ids are reported through complainUniverseNotFound, so repeated misses log once.
		MIRStoreContent universe = universesById.get(id);
		if (universe == null) {
			complainUniverseNotFound(id.toString());
		}
		return universe;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRStoreContent lookupUniverseByUID(String uid, boolean complain) {
		// complain is false when findUniverseDependency tries the CUID before falling back to a
		// name lookup.
		MIRStoreContent universe = universesByUId.get(uid);
		if (universe == null && complain) {
			complainUniverseNotFound(uid);
		}
		return universe;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRStoreContent lookupUniverseByName(String name) {
		Collection<MIRStoreContent> universes = universesByName.get(name);
		MIRStoreContent universe = null;
		if (universes == null || universes.isEmpty()) {
			complainUniverseNotFound(name);
		} else {
			// With several universes of one name, the first element of a HashSet is taken, so
			// which one is used is not defined; a warning is logged.
			universe = (MIRStoreContent)universes.iterator().next();
			if (universes.size() > 1) {
				MBI_BOREP.MANY_UNIVERSES_WITH_NAME.log(logger, name);
			}
		}
		return universe;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void complainUniverseNotFound(String id) {
		// Logs the first miss for a key and records it, so later misses for the same key stay
		// silent.
		if (!unknownUniverses.contains(id)) {
			MBI_BOREP.BOREPO_I_UNIVERSE_NOT_FOUND.log(logger, id);
			unknownUniverses.add(id);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private Collection<MIRStoreContent> lookupUniverseReferences(Collection<Object> dependencies) {
		// A HashSet removes duplicates, for example a universe listed both by id and by CUID.
		Collection<MIRStoreContent> listOfDependencies = new HashSet<MIRStoreContent>();
		for (Object dep : dependencies) {
			MIRStoreContent modelUniverse = null;
			// Only Integer and String entries are resolved; other values and unresolved keys are
			// dropped.
			if (dep instanceof Integer) {
				modelUniverse = lookupUniverseByID((Integer)dep);
			} else if (dep instanceof String) {
				modelUniverse = lookupUniverseByUID((String)dep, true);
			}

			if (modelUniverse != null) {
				listOfDependencies.add(modelUniverse);
			}
		}
		return listOfDependencies;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseUniverses() throws MIRException {

		BLIB.DBG_DEBUG.log(logger, "****Browsing root universe folder");
		IInfoObject rootUniverseFolderObj = null;
		// A missing universe root stops the browse, because universes are needed for every import.
		rootUniverseFolderObj = util.queryRootUniverseFolder();
		if (rootUniverseFolderObj == null) {
			// No universe folders found
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
		}
		Integer folderid = rootUniverseFolderObj.getID();

		BLIB.DBG_DEBUG.log(logger, "****Browsing universe folders");
		rootUniverseFolder = new MIRFolder();
		rootUniverseFolder.setName("Universe Folders");
		rootUniverseFolder.setNativeType("Universe Folder");
		directoryStructure.addFolderContent(rootUniverseFolder);
		rootUniverseFolder.setNativeId(folderid.toString());
		folders.put(folderid, rootUniverseFolder);
		objectsByNativeId.put(folderid.toString(), rootUniverseFolder);

		HashSet<Integer> rootFolders = new HashSet<Integer>();
		rootFolders.add(folderid);

		browseUniverseFolders(rootFolders);

		// Browse the universes

		BLIB.DBG_DEBUG.log(logger, "****Browsing universes");
		List<IInfoObject> universes = util.queryAllUniverses();
		// All universes are browsed first so that the dependency pass below can look up any core
		// universe by id.
		for (IInfoObject universe : universes) {
			browseUniverse((IUniverse)universe);
		}

		// Create Universe dependencies
		for (IInfoObject universe : universes) {
			browseUniverseDependencies((IUniverse)universe);
		}

		// The version option is compared as a String with compareTo, so the ordering is character
		// by character on the option ids.
		if (bo_version.compareTo(MBI_BOREP.BP_VERSION_ENUM_14_1.getId()) >= 0) {
			// Browse Information Design Tool universes
			List<IInfoObject> dslUniverses = util.queryAllDslUniverses();
			for (IInfoObject dslUniverse : dslUniverses) {
				browseUniverseIDT(dslUniverse);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseUniverseIDT(IInfoObject universe) {

		String name = universe.getTitle();
		String desc = universe.getDescription();
		Integer id = new Integer(universe.getID());

		int parentId = universe.getParentID();
		// Universes whose parent folder is unknown fall back to the root universe folder instead
		// of being dropped.
		MIRFolder parentFolder = lookupFolderByID(new Integer(parentId), true);
		if (parentFolder == null) {
			parentFolder = rootUniverseFolder;
		}

		String cuid = null;
		try {
			cuid = universe.getCUID();
		} catch(SDKException e) {}
		BLIB.DBG_DEBUG.log(logger, "Browsing DSL universe "+id.toString()+" "+cuid+" '"+name+"'");

		MIRStoreContent modelUniverse = new MIRStoreContent();
		modelUniverse.setName(name);
		modelUniverse.setDescription(desc);

		// The designer path is stored as side data; prepareMIMBTask uses it as native id only for
		// the classic "Universe" type.
		String path = computeDesignerPath(parentFolder, name);
		getObjectUserData(modelUniverse).path = path;

		modelUniverse.setNativeId(id.toString());
		modelUniverse.setNativeType("Universe (information design tool)");

		addDirectoryContent(parentFolder, modelUniverse);

		Date creationtime = (Date)util.getProperty(universe, "SI_CREATION_TIME");
		Date updatetime = (Date)util.getProperty(universe, "SI_UPDATE_TS");
		if (updatetime != null) {
			MIRDate modelMIRDate = convertBODate(updatetime);
			modelUniverse.setLastModificationTime((MIRDate)modelMIRDate);
		} else if (creationtime != null) {
			MIRDate modelMIRDate = convertBODate(creationtime);
			modelUniverse.setLastModificationTime((MIRDate)modelMIRDate);
		} else {
			modelUniverse.setLastModificationTime(MIRDate.getCurrentDate());
		}

		universesById.put(id, modelUniverse);
		universesByUId.put(cuid, modelUniverse);
		// Appends to the set for an existing name or starts a new one.
		if (universesByName.containsKey(name)) {
			Collection<MIRStoreContent> v = universesByName.get(name);
			v.add(modelUniverse);
		}
		else {
			Collection<MIRStoreContent> v = new HashSet<MIRStoreContent>();
			v.add(modelUniverse);
			universesByName.put(name, v);
		}
		availableUniverses.add(modelUniverse);
		objectsByNativeId.put(id.toString(), modelUniverse);
		iInfoObjectByModelVersion.put(modelUniverse, universe);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseUniverse(IUniverse universe) {

		String name = universe.getTitle();
		String desc = universe.getDescription();
		Integer id = new Integer(universe.getID());

		int parentId = universe.getParentID();
		MIRFolder parentFolder = lookupFolderByID(new Integer(parentId), true);
		if (parentFolder == null) {
			parentFolder = rootUniverseFolder;
		}

		String cuid = null;
		try {
			cuid = universe.getCUID();
		} catch(SDKException e) {}
		BLIB.DBG_DEBUG.log(logger, "Browsing universe "+id.toString()+" "+cuid+" '"+name+"'");

		MIRStoreContent modelUniverse = new MIRStoreContent();
		modelUniverse.setName(name);
		modelUniverse.setDescription(desc);

		// Example: a universe "Orders" in folder path "Finance/" gets "/Finance/Orders"; directly
		// under the root it gets "/Orders".
		String path = computeDesignerPath(parentFolder, name);
		getObjectUserData(modelUniverse).path = path;

		modelUniverse.setNativeId(id.toString());
		// The native type separates classic universes from information design tool universes in
		// isUniverse and prepareMIMBTask.
		modelUniverse.setNativeType("Universe");

		addDirectoryContent(parentFolder, modelUniverse);

		Date creationtime = (Date)util.getProperty(universe, "SI_CREATION_TIME");
		Date updatetime = (Date)util.getProperty(universe, "SI_UPDATE_TS");
		if (updatetime != null) {
			MIRDate modelMIRDate = convertBODate(updatetime);
			modelUniverse.setLastModificationTime((MIRDate)modelMIRDate);
		} else if (creationtime != null) {
			MIRDate modelMIRDate = convertBODate(creationtime);
			modelUniverse.setLastModificationTime((MIRDate)modelMIRDate);
		} else {
			modelUniverse.setLastModificationTime(MIRDate.getCurrentDate());
		}

		universesById.put(id, modelUniverse);
		universesByUId.put(cuid, modelUniverse);
		if (universesByName.containsKey(name)) {
			Collection<MIRStoreContent> v = universesByName.get(name);
			v.add(modelUniverse);
		}
		else {
			Collection<MIRStoreContent> v = new HashSet<MIRStoreContent>();
			v.add(modelUniverse);
			universesByName.put(name, v);
		}
		availableUniverses.add(modelUniverse);
		objectsByNativeId.put(id.toString(), modelUniverse);
		iInfoObjectByModelVersion.put(modelUniverse, universe);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseUniverseDependencies(IUniverse universe) {

		String name = universe.getTitle();
		// Every universe was registered by browseUniverse before this pass, so the lookup by id is
		// expected to succeed.
		MIRStoreContent modelUniverse = universesById.get(universe.getID());

		Set coreUniversesId = null;
		try {
			coreUniversesId = universe.getCoreUniverses();
		} catch(SDKException e) {
			BLIB.DBG_DEBUG.log(logger, "Could not retrieve '" + name + "' core universes "+e.toString());
		}
		// Only logs; a warning is written when the derived universe was last modified before one
		// of its core universes, and core ids that are not registered are ignored.
		if (coreUniversesId != null && !coreUniversesId.isEmpty()) {
			BLIB.DBG_DEBUG.log(logger, "Universe '"+name+"' depends on: ");
			for (Iterator i = coreUniversesId.iterator(); i.hasNext();) {
				Integer coreUniverseId = (Integer)i.next();
				MIRStoreContent coreUniverse = universesById.get(coreUniverseId);
				if (coreUniverse != null) {
					String coreName = coreUniverse.getName();
					BLIB.DBG_DEBUG.log(logger, "core universe: "+coreUniverseId+" '"+coreName+"'");
					if (modelUniverse.getLastModificationTime().compareTo(coreUniverse.getLastModificationTime()) < 0) {
						MBI_BOREP.DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE.log(logger, name, coreName);
					}
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseCategoryContent(ICategory category) {
		// A category that was not browsed, such as one outside the roots, is logged and skipped.
		MIRFolder parentFolder = lookupFolderByID(new Integer(category.getID()), true);
		if (parentFolder == null) {
			return;
		}
		Set documents_id = null;
		try {
			documents_id = category.getDocuments();
		} catch(SDKException e) {
			return;
		}
		if (documents_id != null) {
			// Category members become references of the category folder; ids not in documentsById
			// are ignored.
			for (Iterator i = documents_id.iterator(); i.hasNext();) {
				Integer id = (Integer)i.next();
				MIRStoreContent document = documentsById.get(id);
				if (document != null) {
					addReferencedContent(parentFolder, document);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void browseRepositoryStructure() throws MIRException {

		directoryStructure = new MIRDirectoryStructureModel();
		String name = enterpriseSession.getClusterName();
		// The first character of the cluster name is dropped, for example "xName" becomes "Name".
		name = name.substring(1);
		directoryStructure.setName(name);
		directoryStructure.setNativeType("Repository");
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.setType((byte)1);
		// The origin marks the whole structure with the repository profile.
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		directoryStructure.addMetadataOrigin(origin);

		MBI_BOREP.BOREPO_I_BROWSING.log(logger);

		// Browse mode loads only what the browsing option asks for: connections, universes, or
		// universes with documents by default.
		if (this.browseOnly) {
			if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS.getId())) {
				browseConnections();
			} else if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES.getId())) {
				browseUniverses();
			} else {
				browseUniverses();
				browseDocuments();
			}
		} else {
			// Imports browse universes, then connections, then documents, since document browsing
			// resolves universe references and stitching needs connections.
			browseUniverses();
			browseConnections();
			browseDocuments();
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void importMetadata() throws IOException, MIRException {

		long startTime = System.currentTimeMillis();

		browseRepositoryStructure();

		// Select the roots
		if (!this.browseOnly) {

			// An empty subset selects every universe and document non-recursively; selectObject
			// still pulls in their folders.
			if (selectionList.isEmpty()) {
				selectObjects(availableUniverses, false);
				selectObjects(availableDocuments, false);
			} else {
				// Each listed id is selected recursively, so a folder id brings its whole subtree
				// and its referenced contents.
				for (String id : selectionList) {
					MIRFolderContent o = this.lookupObjectByNativeId(id);
					if (o != null) {
						selectObject(o, true);
					}
				}
				Collection documentsWithUniversesToAdd = null;
				// && binds before ||, so every browsed document is scanned when universes were
				// selected with the dependent option on, or when standalone documents are wanted;
				// otherwise only the selected documents are scanned.
				if ((selectedUniverses.size() > 0) && bo_importDependentObjects || bo_importStandaloneDocuments) {
					documentsWithUniversesToAdd = availableDocuments;
				} else {
					documentsWithUniversesToAdd = selectedDocuments;
				}

				if (bo_importStandaloneDocuments || bo_importDependentObjects) {
					for (MIRStoreContent abstractModelDocument : (Collection<MIRStoreContent>)documentsWithUniversesToAdd) {
						Collection dependencies = (Collection)this.documentToUniverseDependencies.get(abstractModelDocument);
						// A document without universe references is added only for the standalone
						// option.
						if (dependencies == null || dependencies.isEmpty()) {
							if (bo_importStandaloneDocuments) {
								extraObjects.add(abstractModelDocument);
							}
						} else if (bo_importDependentObjects) {
							// With the dependent option, a selected document brings its universes,
							// and an unselected document comes in when any of its universes is
							// selected. Example: universe U is selected and document D uses U, so
							// D is added.
							if (selectedObjects.contains(abstractModelDocument)) {
								extraObjects.addAll(dependencies);
							} else {
								for (MIRStoreContent dependency : (Collection<MIRStoreContent>)dependencies) {
									if (selectedObjects.contains(dependency)) {
										extraObjects.add(abstractModelDocument);
									}
								}
							}
						}
					}
				}
				// Extras are selected only after the scan so that the scan never sees its own
				// additions, then the set is cleared for reuse during import.
				selectObjects(extraObjects, false);
				extraObjects.clear();
			}

			this.estimateUniverseCount = new Integer(this.selectedUniverses.size());
			this.estimateDocumentCount = new Integer(this.selectedDocuments.size());

			MBI_BOREP.BOREPO_I_IMPORTING_UNIVERSES.log(logger, this.estimateUniverseCount.toString());

			// Universes are converted first so that documents find them already selected or
			// imported when stitching.
			importUniverses();

			importDocuments();

			// Select the connections and dependent universes added while importing
			selectObjects(extraObjects, false);
			extraObjects.clear();

			// The run fails only when neither a universe nor a document was imported.
			if (universeSuccessCount.intValue() == 0 && documentSuccessCount.intValue() == 0) {
				throw new MIRException(MBI_BOREP.NO_UNIVERSE.getMessage(bo_RepositorySubset));
			}

			//Remove the objects that were not selected or failed
			Collection objectsToBeRemoved = new HashSet();
			// Any store content that is unselected or failed is deleted; empty folders are left
			// for stripUnusedFolders.
			for (MIRStoreContent ModelStoreContent : (Collection<MIRStoreContent>)MIRBridgeLib.getDirectoryStoreContents(directoryStructure)) {
				if (selectedObjects.contains(ModelStoreContent) && !failedModels.contains(ModelStoreContent)) {
					continue;
				}
				objectsToBeRemoved.add(ModelStoreContent);
			}
			for (Object objectToBeRemoved : objectsToBeRemoved) {
				((MIRStoreContent)objectToBeRemoved).delete();
			}
		}

		//Remove unused references
		MIRBridgeLib.stripUnusedFolders(directoryStructure);

		long endTime = System.currentTimeMillis();
		long totalTime = endTime - startTime;
		MBI_BOREP.TOTAL_EXECUTION_TIME.log(logger, formatTime(totalTime));
		// Shares are whole percentages of the total, for example 2500 ms of queries in 10000 ms
		// gives 25.
		MBI_BOREP.QUERY_EXECUTION_TIME.log(logger, formatTime(util.totalQueryTime), (int)(util.totalQueryTime * 100 / totalTime));
		MBI_BOREP.MIMB_EXECUTION_TIME.log(logger, formatTime(mimbExecutionTime), (int)(mimbExecutionTime * 100 / totalTime));
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private String formatTime(long timeInMilli) {
		// Fields are not zero padded; for example 3723004 ms gives "1:2:3.4".
		int msecs = (int)timeInMilli % 1000;
		int secs = (int)(timeInMilli / 1000) % 60;
		int mins = (int)(timeInMilli / (60*1000)) % 60;
		int hours = (int)(timeInMilli / (60*60*1000));
		String timeString = hours + ":" + mins + ":" + secs + "." + msecs;
		return timeString;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void selectObjects(Collection<?> objects, boolean recursive) {

		for (Object object : objects) {
			// Elements that are not MIRFolderContent are ignored, which lets raw collections of
			// dependencies be passed in.
			if (object instanceof MIRFolderContent) {
				selectObject((MIRFolderContent)object, recursive);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void selectObject(MIRFolderContent object, boolean recursive) {
		// Objects are added with no visited check, so selecting a folder also walks its ancestors
		// every time.
		selectedObjects.add(object);

		// 157: folder element type
		if (object.getElementType() == 157) {
			MIRFolder folder = (MIRFolder)object;

			// The parent is selected non-recursively, which climbs to the root without pulling in
			// siblings.
			if (folder.getFolder() != null) {
				selectObject(folder.getFolder(), false);
			}

			if (recursive) {
				//children objects
				for (Iterator i = folder.getFolderContentIterator(); i.hasNext();) {
					MIRFolderContent subFolder = (MIRFolderContent)i.next();
					selectObject(subFolder, false);
				}
				//linked objects
				for (Iterator i = folder.getReferencedFolderContentIterator(); i.hasNext();) {
					MIRFolderContent subFolder = (MIRFolderContent)i.next();
					selectObject(subFolder, false);
				}
				//children folders
				for (Iterator i = folder.getFolderContentIterator(); i.hasNext();) {
					MIRFolderContent subFolder = (MIRFolderContent)i.next();
					selectObject(subFolder, true);
				}
			}
		} else if (MIR_Object.isInstanceOf(object.getElementType(), (short)159)) {
			// For contents passing the element-type check, the containing folder and every
			// referencing folder, such as categories and dashboards, are selected so the content
			// stays reachable after stripping.
			MIRStoreContent StoreContent = (MIRStoreContent)object;
			if (StoreContent.getFolder() != null) {
				selectObject(StoreContent.getFolder(), false);
			}
			// Select the folders referencing the content
			for (Iterator i = StoreContent.getReferencedByFolderIterator(); i.hasNext();) {
				MIRFolderContent subFolderContent = (MIRFolderContent)i.next();
				selectObject(subFolderContent, false);
			}
			// Classification by native type feeds the estimate counts logged before import.
			if (isUniverse(StoreContent))
				selectedUniverses.add(StoreContent);
			else if (isDocument(StoreContent))
				selectedDocuments.add(StoreContent);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private static boolean isDocument(MIRStoreContent storeContent) {
		String nativeType = storeContent.getNativeType();
		if (!(nativeType.equals("WebIntelligence Document") ||
				nativeType.equals("Crystal Report") ||
				nativeType.equals("Document") ||
				nativeType.equals("Analytic"))) {
			return false;
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private static boolean isUniverse(MIRStoreContent storeContent) {
		String nativeType = storeContent.getNativeType();
		if (!(nativeType.equals("Universe") ||
				nativeType.equals("Universe (information design tool)"))) {
			return false;
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private String computeFolderPath(MIRFolder folder) {
		ObjectUserData folderUserData = this.getObjectUserData(folder);
		// Computed once per folder and kept; the parent's stored path is the prefix. Example:
		// folder "Europe" under a folder whose path is "Finance/" gets "Finance/Europe/".
		if (folderUserData.path.length() == 0) {
			MIRFolder parentFolder = folder.getFolder();
			if (parentFolder != null) {
				folderUserData.path = this.getObjectUserData(parentFolder).path;
			}
			folderUserData.path += folder.getName() + "/";
		}
		return folderUserData.path;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private String computeDesignerPath(MIRFolder folder, String objectName) {

		String path;
		// Objects in a folder with an empty path, such as the root universe folder, get only a
		// leading slash before their name.
		if (folder != null && this.getObjectUserData(folder).path.length() != 0) {
			path = "/" + this.getObjectUserData(folder).path;
		} else {
			path = "/";
		}
		path += objectName;
		return path;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean isSupported(IInfoObject object) {

		try {

			// Used by test to check selection ids; these kinds are always accepted, and
			// "DSL.MetaDataFile" only from version option 14.1 on.
			String nativeType = object.getKind();
			if (nativeType.equals("Universe") ||
					nativeType.equals("Webi") ||
					nativeType.equals("CrystalReport") ||
					nativeType.equals("Folder") ||
					nativeType.equals("FavoritesFolder") ||
					nativeType.equals("ObjectPackage") ||
					nativeType.equals("AFDashboardPage") ||
					nativeType.equals("Category") ||
					nativeType.equals("PersonalCategory") ||
				    nativeType.equals("Analytic")
				    ) {
				return true;
			}
			if (bo_version.compareTo(MBI_BOREP.BP_VERSION_ENUM_14_1.getId()) >= 0) {
				// Information Design Tool universes
				if (nativeType.equals("DSL.MetaDataFile")) {
					return true;
				}
			}
			if (nativeType.equals("FullClient")) {
				// Deski document
				return true;
			}
		} catch(SDKException e) {
			util.debugExc(e);
		}
		return false;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void importUniverses() throws IOException, MIRException {

		int failed = 0;

		for (MIRFolderContent object : selectedObjects) {

			// Only contents passing the element-type check are cast and considered; folders in the
			// selection are skipped.
			if (!object.isInstanceOf((short)159)) {
				continue;
			}

			MIRStoreContent universe = (MIRStoreContent)object;

			// Import universe 
			if (isUniverse(universe)) {
				// Each universe is converted synchronously; failures are counted and recorded in
				// failedModels so they are removed later.
				if (importUniverse(universe)) {
					this.universeSuccessCount = new Integer(this.universeSuccessCount.intValue() + 1);
				} else {
					failed++;
					failedModels.add(universe);
				}
			}
		}

		MBI_BOREP.UNIVERSE_STATISTICS.log(logger, new Integer(universeSuccessCount.intValue()).toString(), new Integer(failed).toString());
		// Logged only; importMetadata decides whether the run fails, after documents are counted
		// too.
		if (this.universeSuccessCount.intValue() == 0) {
			MBI_BOREP.BOREPO_I_NO_UNIVERSE.log(logger, bo_RepositorySubset);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIMBCacheResourceFile getXmiResource(MIRStoreContent ModelStoreContent) throws IOException {
		MIMBCacheResourceFile xmiResource = (MIMBCacheResourceFile)xmiResources.get(ModelStoreContent);
		if (xmiResource == null) {
			String nativeId = ModelStoreContent.getNativeId();
			// The cache entry depends on native id and modification time, so an unchanged object
			// reuses a previously converted XMI file.
			xmiResource = cache.getXmiFile(nativeId, ModelStoreContent.getLastModificationTime());
			xmiResources.put(ModelStoreContent, xmiResource);
		}
		return xmiResource;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIMBCacheResourceFile getNativeResource(MIRStoreContent ModelStoreContent) throws IOException {
		MIMBCacheResourceFile nativeResource = (MIMBCacheResourceFile)nativeResources.get(ModelStoreContent);
		if (nativeResource == null) {
			String extension = "";
			// Deski documents use extension "rep", analytic ones "xml", and other types an empty
			// extension.
			if (ModelStoreContent.getNativeType().equals("Document")) {
				extension = "rep";
				if (false)extension = "ret";
				} else if (ModelStoreContent.getNativeType().equals("Analytic")) {
					extension = "xml";
				}
			String nativeId = ModelStoreContent.getNativeId();
			nativeResource = cache.getNativeFile(nativeId, ModelStoreContent.getLastModificationTime(), extension);
			nativeResources.put(ModelStoreContent, nativeResource);
		}
		return nativeResource;
	}
	//-----------------------------------------------------------------------------------------------------------------
	private class BoDocumentUtil {
		
		public MIRStoreContent content;
		public MIMBTask mimbTask;
		public MIMBCacheResourceFile nativeResource;
		public MIMBCacheResourceFile xmiResource;
		public DownloadTask nativeDownloadTask;
		
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	
	private void importDocuments() throws IOException, MIRException {

		MBI_BOREP.RETRIEVING_FILES.log(logger);
		Collection<BoDocumentUtil> documentUtils = new ArrayList<BoDocumentUtil>();
		Collection<DownloadTask> nativeTasks = new ArrayList<DownloadTask>();
		// First phase: collect every selected document and queue downloads for Deski and Analytic
		// files not already in the cache.
		for (MIRFolderContent object : selectedObjects) {

			if (!object.isInstanceOf((short)159)) {
				continue;
			}

			MIRStoreContent document = (MIRStoreContent)object;

			// Retrieve the files
			if (isDocument(document)) {
				
				// This local shadows the BoUtil field of the same name inside the loop.
				BoDocumentUtil util = new BoDocumentUtil();
				util.content = document;
				documentUtils.add(util);
				
				String nativeType = document.getNativeType();
				if (!(nativeType.equals("Document")
						|| nativeType.equals("Analytic"))) {
					continue;
				}

				MIMBCacheResourceFile nativeResource = getNativeResource(document);
				util.nativeResource = nativeResource;
				if (!nativeResource.isWritten()) {
					IInfoObject versionObj = (IInfoObject)iInfoObjectByModelVersion.get(document);
					util.nativeDownloadTask = new BoDownloadTask(nativeResource, versionObj, document);
					nativeTasks.add(util.nativeDownloadTask);
				}	
			}			
		}
		// All downloads are handed to the pool before conversion tasks are prepared, because
		// preparation checks whether each native file was written.
		new MIRThreadPoolManager(bo_worker_threads, logger).invokeTasks(nativeTasks);
		nativeTasks = null;
		
		MBI_BOREP.BOREPO_I_IMPORTING_DOCUMENTS.log(logger, this.estimateDocumentCount.toString());

		Collection<MIMBTask> parallelMimbTasks = new ArrayList<MIMBTask>();
		Collection<MIMBTask> serialMimbTasks = new ArrayList<MIMBTask>();	
		for (BoDocumentUtil util: documentUtils) {
			String nativeType = util.content.getNativeType();
			util.xmiResource = getXmiResource(util.content);
			File nativeFile = null;
			if ((util.nativeResource != null) && (util.nativeResource.isWritten())) {
				nativeFile = util.nativeResource.getFile();
			}
			// A conversion task is built only when no cached XMI exists; a Deski document whose
			// download did not produce a file gets no task and is later counted as failed.
			if (!util.xmiResource.isWritten()) {
				if (nativeType.equals("Document")) {
					if (nativeFile != null) {
						util.mimbTask = prepareMIMBTask(util.content, util.xmiResource, nativeFile);
					}
				} else {
					util.mimbTask = prepareMIMBTask(util.content, util.xmiResource, null);
				}
			}

			if (util.mimbTask != null) {
				// Webi, Crystal and Analytic conversions go to the parallel pool, and Deski
				// conversions to a single-thread pool.
				if (nativeType.equals("WebIntelligence Document")) {
					parallelMimbTasks.add(util.mimbTask);
				} else if (nativeType.equals("Crystal Report")) {
					parallelMimbTasks.add(util.mimbTask);
				} else if (nativeType.equals("Document")) {
					serialMimbTasks.add(util.mimbTask);
				} else if (nativeType.equals("Analytic")) {
					parallelMimbTasks.add(util.mimbTask);
				}

			}
		}
		MIRThreadPoolManager serialExecutor = new MIRThreadPoolManager(1, logger);
		MIRThreadPoolManager parallelExecutor = new MIRThreadPoolManager(bo_worker_threads, logger);
		serialExecutor.invokeTasks(serialMimbTasks);
		parallelExecutor.invokeTasks(parallelMimbTasks);

		Integer failed = 0;
		for (BoDocumentUtil util: documentUtils) {
			MIRStoreContent document = util.content;
			String nativeType = document.getNativeType();
			String nativeId = (String)document.getNativeId();
			// A document fails when its task reports failure or when no XMI file was written.
			if (((util.mimbTask != null) && (!util.mimbTask.isSuccessful())) || (!util.xmiResource.isWritten())) {
				failed = new Integer(failed.intValue() + 1);
				failedModels.add(document);
			} else {
				File xmiResourceFile = util.xmiResource.getFile();
				// The model key is the XMI file's modification time.
				document.setModelKey(MIRBridgeLib.getLastModificationTime(xmiResourceFile));
				File xmiFile = (File)xmiManager.getFile(document);
				if (MIRBridgeLib.copyFile(xmiResourceFile, xmiFile)) {

					MIRStoreModel archiveModel = null;
					try {
						// Only part of the XMI is loaded, enough to read its store connections for
						// stitching.
						archiveModel = (MIRStoreModel)MIRMIXImport.sparseLoad(xmiResourceFile, logger, new short[] { 2, 216 });
					} catch (MIRException exception) {

						if (nativeType.equals("WebIntelligence Document")) {
							MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, document.getName(), nativeId);
						} else if (nativeType.equals("Crystal Report")) {
							MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, document.getName(), nativeId);
						} else if (nativeType.equals("Document")) {
							MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, document.getName(), nativeId);
						} else if (nativeType.equals("Analytic")) {
							MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, document.getName(), nativeId);
						}
						failed = new Integer(failed.intValue() + 1);
						failedModels.add(document);
						archiveModel = null;
						continue;
					}
					this.documentSuccessCount = new Integer(this.documentSuccessCount.intValue() + 1);

					// Stitching may import extra universes and generate connection models, adding
					// them to extraObjects.
					prepareStitchingsToUniverses(document, archiveModel);

					//Handle linked connections without universes
					prepareStitchingsToConnections(document, archiveModel);
				} else {
					// A copy failure aborts the whole import with an IOException instead of
					// failing one document.
					throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiResourceFile.getAbsolutePath(), xmiFile.getAbsolutePath()));
				}
			}
		}
		MBI_BOREP.DOCUMENT_STATISTICS.log(logger, this.documentSuccessCount.toString(), failed.toString());
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIMBTask prepareMIMBTask(MIRStoreContent storeContent, MIMBCacheResourceFile xmiResource, File nativeFile) throws IOException {
		String nativeId = (String)storeContent.getNativeId();
		// Classic universes are addressed by their designer path, for example "/Finance/Orders",
		// instead of their numeric id.
		if (storeContent.getNativeType().equals("Universe")) {
			nativeId = this.getObjectUserData(storeContent).path;
		}
		// Login credentials and the universe directory are passed to each task, so each conversion
		// works with the same server and folder.
		return new BoMIMBTask(storeContent, nativeFile, xmiResource, nativeId, bo_version, loginServer, directoryStructure.getName(),
				loginAuthentication, loginUser, loginPassword, bo_javaApiPath, bo_classRepresentation, universeDirectory.getAbsolutePath(), bo_crystalCorbaPort, bo_webiLocale);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean importUniverse(MIRStoreContent universe) throws IOException, MIRException {

		MIMBCacheResourceFile universeXmiResource = getXmiResource(universe);

		// The conversion runs in the calling thread, and a success marks the cache entry as
		// written so later runs and later documents reuse it.
		if (!universeXmiResource.isWritten()) {
			// Use a temporary XMI file
			MIMBTask mimbTask = prepareMIMBTask(universe, universeXmiResource, null);
			boolean mimbSuccess = mimbTask.call();
			if (mimbSuccess) {
				universeXmiResource.setWritten();
			} else {
				return false;
			}
		}

		File universeXmiResourceFile = universeXmiResource.getFile();
		// The model key is set from the XMI file's modification time, as for documents.
		universe.setModelKey(MIRBridgeLib.getLastModificationTime(universeXmiResourceFile));
		
		File xmiFile = (File)xmiManager.getFile(universe);
		if (MIRBridgeLib.copyFile(universeXmiResourceFile, xmiFile)) {
			MIRStoreModel archiveModel = null;
			try {
				archiveModel = (MIRStoreModel)MIRMIXImport.sparseLoad(universeXmiResourceFile, logger, new short[] { 2, 216 });
			} catch (MIRException mixException) {
				MBI_BOREP.EXCEPTION.log(logger, mixException.toString());
				return false;
			}
			if (isUniverse(universe)) {
				// The universe XMI is also copied into the temporary universe directory under its
				// native id, and the copy is deleted when the JVM exits.
				File universeFile = new File(universeDirectory, archiveModel.getNativeId()+".xml");
				if (MIRBridgeLib.copyFile(universeXmiResourceFile, universeFile)) {
					universeFile.deleteOnExit();
				} else {
					throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(universeXmiResourceFile.getAbsolutePath(), universeFile.getAbsolutePath()));
				}
				//Update links to connections
				prepareStitchingsToConnections(universe, archiveModel);
			}
		} else {
			throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(universeXmiResourceFile.getAbsolutePath(), xmiFile.getAbsolutePath()));
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void prepareStitchingsToUniverses(MIRStoreContent modelDocument, MIRStoreModel archiveModel) throws IOException, MIRException {

		// Store type 1 with native type "Universe" marks a universe link; links named "UNKNOWN"
		// are skipped.
		for (Iterator j = archiveModel.getStoreConnectionIterator(); j.hasNext();) {
			MIRStoreConnection archiveConnection = (MIRStoreConnection)j.next();

			// If the link is towards a Universe
			if (archiveConnection.getStoreType() == 1 && archiveConnection.getNativeType().equals("Universe")) {
				if (archiveConnection.getName().equals("UNKNOWN")) {
					continue;
				}
				MIRStoreContent universeDependency = findUniverseDependency(modelDocument, archiveConnection);
				if (universeDependency == null) {
					MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, archiveModel.getName(), modelDocument.getNativeId(), archiveConnection.getName());
					continue;
				}
				// A universe not yet selected or already handled is imported here only with the
				// dependent option; adding it to extraObjects first stops another document from
				// importing it again.
				if (!(selectedObjects.contains(universeDependency) || extraObjects.contains(universeDependency))) {
					if (bo_importDependentObjects) {
						// Import the universe the document depends on although it was not selected
						extraObjects.add(universeDependency);
						if (importUniverse(universeDependency)) {
							prepareStitching(modelDocument, archiveConnection, universeDependency);
						} else {
							// A failed dependent universe is recorded so importMetadata deletes
							// it; the document stays but gets no link.
							failedModels.add(universeDependency);
						}
					} else {
						MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, archiveModel.getName(), modelDocument.getNativeId(), archiveConnection.getName());
					}
				} else {
					prepareStitching(modelDocument, archiveConnection, universeDependency);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void prepareStitchingsToConnections(MIRStoreContent content, MIRStoreModel archiveModel) throws MIRException {

		for (Iterator i = archiveModel.getStoreConnectionIterator(); i.hasNext();) {
			MIRStoreConnection archiveConnection = (MIRStoreConnection)i.next();
			// If connection link, add the references to the connections in the repository
			// if it has not been done already
			if (archiveConnection.getStoreType() == 0) {
				// Connections are matched by title only, through the connections map filled while
				// browsing.
				String connectionName = archiveConnection.getConnection();
				MIRStoreContent connectionModelContent = (MIRStoreContent)connections.get(connectionName);
				if (connectionModelContent != null) {
					// extraObjects marks connections whose model has already been generated, so
					// each connection model is built once per import.
					if (!extraObjects.contains(connectionModelContent)) {
						extraObjects.add(connectionModelContent);
						DatabaseMapping connectionType = (DatabaseMapping)connectionTypes.get(connectionModelContent);
						generateConnectionModel(connectionModelContent, connectionType);
					}
					// The link is created for every content that uses the connection, including
					// contents handled earlier.
					prepareStitching(content, archiveConnection, connectionModelContent);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRStoreContent findUniverseDependency(MIRStoreContent abstractModelDocument, MIRStoreConnection archiveConnection) {

		MIRStoreContent universeDependency = null;
		// The archive link's native id, when present, is compared with the CUIDs of the document's
		// browsed dependencies; otherwise the link's physical name is compared with dependency
		// names.
		String physicalName = MIRBridgeLib.getPhysicalName(archiveConnection);
		String id = archiveConnection.getNativeId();
		Collection<MIRStoreContent> dependencies = (Collection)documentToUniverseDependencies.get(abstractModelDocument);
		if (dependencies != null && !dependencies.isEmpty()) {
			for (MIRStoreContent dependency : (Collection<MIRStoreContent>)dependencies) {
				if (id != null && id.length() > 0) {
					IInfoObject versionObj = (IInfoObject)iInfoObjectByModelVersion.get(dependency);
					String cuid = null;
					try {
						cuid = versionObj.getCUID();
					} catch(SDKException e) {}
					if (cuid != null && cuid.equals(id)) {
						universeDependency = dependency;
						break;
					}
				} else if (dependency.getName().equals(physicalName)) {
					universeDependency = dependency;
					break;
				}
			}
		}
		// Falls back to a global lookup, by CUID without a log and then by name, which may log a
		// missing or ambiguous universe.
		if (universeDependency == null) {
			if (id != null && id.length() > 0) {
				universeDependency = lookupUniverseByUID(id, false);
			}
			if (universeDependency == null) {
				universeDependency = lookupUniverseByName(physicalName);
			}
		}
		return universeDependency;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void prepareStitching(MIRStoreContent modelDocument, MIRStoreConnection archiveConnection, MIRStoreContent modelDependency) throws MIRException {
		// Links touching a failed content are not created, because failed contents are deleted at
		// the end.
		if (failedModels.contains(modelDocument) || failedModels.contains(modelDependency)) {
			return;
		}
		String name = MIRBridgeLib.getPhysicalName(archiveConnection);
		MIRConnection modelConnection = new MIRConnection();
		modelConnection.setName(name);
		// The new connection is attached by these add calls, with the dependency as supplier and
		// the document as client.
		modelConnection.setUsage((byte)0);
		modelConnection.addSupplierStoreContent(modelDependency);
		modelConnection.addClientContent(modelDocument);

		// WebIntelligence documents from BO Enterprise 14.1 on use an exact matching rule for universe names
		if ("WebIntelligence Document".equals(modelDocument.getNativeType())) {
			// Enterprise versions from 1410 on set matching rule 6 on Webi links; other document
			// types keep the default rule.
			if (boEnterpriseVersion.intValue() >= 1410) {
				short usedMatchingRule = 6;
				modelConnection.setMatchingRule(usedMatchingRule);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void generateConnectionModel(MIRStoreContent connection, DatabaseMapping connectionType) {

		MIRStoreModel model = new MIRStoreModel();
		model.setName(connection.getName());
		// Store type 0 marks a connection model, the same value prepareStitchingsToConnections
		// tests on archive links.
		model.setStoreType((byte)0);

		MIRDataTypeLib.setDataStore(model, connectionType);

		connection.addModel(model);

		// Add metadataorigin for connection
		MIRMetadataOrigin origin1 = connection.getRootModel().getMetadataOrigin();

		if (origin1 != null) {
			MIRMetadataOrigin origin2 = new MIRMetadataOrigin();
			origin2.setFrom(origin1);
			origin2.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CONNECTION);
			model.addMetadataOrigin(origin2);
		}

		try {
			// A failed save marks the connection failed, so prepareStitching skips it and
			// importMetadata deletes it.
			xmiManager.savePartialModel(connection);
		} catch (MIRException exception) {
			MBI_BOREP.EXCEPTION.log(logger, exception.toString());
			failedModels.add(connection);
		}

		// The in-memory model is deleted after saving whether or not the save worked.
		model.recursiveDelete();
	}

	//-----------------------------------------------------------------------------------------------------------------

	private void initializeCache() throws MIRException {
		// With incremental import off, the XMI cache is reset before the cache object is created.
		if (!bo_incrementalImport)
			MIMBCache.setResetXmiCache(true);
		// The seed joins version, server and class representation with ';', so changing any of
		// them uses separate cache entries.
		String seed = bo_version + ";" + loginServer;
		seed += ";" + bo_classRepresentation;
		try {
			this.cache = new MIMBCache("BoRepository11Import", seed, 4, 0);
		} catch (IOException e) {
			throw new MIRException(e);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void parseSelectionList() {

		String next = "";
		// Splits on ';' or the NUL character, trims each part and drops empty parts. Example: "
		// 12; ;34" gives {"12", "34"}.
		for (int i = 0; i < bo_RepositorySubset.length(); i++) {
			char c = bo_RepositorySubset.charAt(i);
			if (c == ';' || c == 0) {
				if (next.trim().length() > 0) {
					selectionList.add(next.trim());
				}
				next = "";
			} else {
				next += c;
			}
		}
		if (next.trim().length() > 0) {
			selectionList.add(next.trim());
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private void decodeOptions(BridgeOptions bridgeOptions) throws MIRException {
		loginServer = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY11_NAME);
		loginAuthentication = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE);
		loginUser = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY11_USER_NAME);
		loginPassword = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD);
		bo_RepositoryBrowsing = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE);
		bo_RepositorySubset = bridgeOptions.getValue(MBI_BOREP.BP_REPOSITORY_SUBSET11);
		bo_importDependentObjects = bridgeOptions.getBooleanValue(MBI_BOREP.BP_ADD_DEPENDENT_OBJECTS);
		// Standalone documents are wanted only when the specific-objects option equals the
		// universe-independent-documents id.
		bo_importStandaloneDocuments = bridgeOptions.getValue(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS).equals(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS.getId());
		bo_version = bridgeOptions.getValue(MBI_BOREP.BP_VERSION11);
		bo_classRepresentation = bridgeOptions.getValue(MBI_BODSR.BP_CLASS_REPRESENTATION);
		universeDirectoryPath = bridgeOptions.getValue(MBI_BOREP.BP_UNIVERSE_DIRECTORY);
		bo_javaApiPath = bridgeOptions.getValue(MBI_BOREP.BP_JAVA_API_PATH);
		if (bridgeOptions.hasValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)) {
			bo_crystalCorbaPort = bridgeOptions.getIntValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT);
			// A port given as 0 is rejected with INVALID_PORT_NUMBER.
			if (bo_crystalCorbaPort.intValue() == 0) {
				throw new MIRException(MBI_BOREP.INVALID_PORT_NUMBER.getMessage(bridgeOptions.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)));
			}
		}
		bo_webiLocale = bridgeOptions.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE);
		// Incremental import stays on unless the option equals the false id exactly.
		bo_incrementalImport = !bridgeOptions.getValue(BLIB.BP_INCREMENTAL_IMPORT).equals(MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());
		bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount(bridgeOptions.getValue(BLIB.BP_WORKER_THREADS), true);

		// Anything from the first '@' on is cut from the server name, for example "srv@abc"
		// becomes "srv".
		if (loginServer.indexOf('@') != -1) {
			loginServer = loginServer.substring(0, loginServer.indexOf('@'));
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private MIRDirectoryStructureModel run(String browseType, BridgeOptions bridgeOptions, MIRMixManager xmiManager) throws MIRException {
		decodeOptions(bridgeOptions);

		try {
			// Browsing is chosen only when browseType equals the subset parameter id; any other
			// value, including "", runs an import and prepares the cache and the temporary
			// universe directory.
			if (browseType != null && browseType.equals(MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId())) {
				this.browseOnly = true;
			} else {
				parseSelectionList();
				this.browseOnly = false;
				initializeCache();
				this.xmiManager = xmiManager;
				BLIB.DBG_DEBUG.log(logger, "Using temporary directory: "+universeDirectoryPath);
				universeDirectory = new File(universeDirectoryPath);
				universeDirectory.mkdir();
			}

			// A failed logon is only logged; directoryStructure then stays null and the check
			// after the try block throws ERR_IMPORT_ERROR.
			if (!login(loginServer, loginUser, loginPassword, loginAuthentication)) {
				MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
			} else {
				MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());
				// A server below the supported version ends the run with SERVER_VERSION_CONFLICT.
				if (!checkVersion()) {
					logout();
					throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
				} else {
					checkSystemInfoProperties();
					util = new BoUtil(iStore, logger);
					importMetadata();
				}
			}
			logout();
			// Old cache files are cleaned only after a finished run, and only when a cache was
			// created.
			if (cache != null) {
				cache.garbageCollectOldFiles();
			}
		} catch (MIRException exception) {
			// MIRException passes through unchanged, while any other Throwable is logged and
			// wrapped.
			throw exception;
		} catch (Throwable exception) {
			int level = logger.getLevel();
			// The log level is lowered for one message so the stack trace is written, then
			// restored.
			logger.setLocalLevel(MessageLiteral.DEBUG);
			MBI_BOREP.EXCEPTION.log(logger, exception, exception.toString());
			logger.setLocalLevel(level);
			throw new MIRException(MBI_BOREP.EXCEPTION.getMessage(exception.toString()));
		} finally {
			logout();
		}
		if (directoryStructure == null) {
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		return directoryStructure;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager xmiManager) throws MIRException {
		// An empty browse type makes run import instead of browse.
		return run("", bridgeOptions, xmiManager);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	public MIRDirectoryStructureModel browse(String browseType, BridgeOptions bridgeOptions) throws MIRException {
		// No XMI manager is passed, so only the browse path of run is meant to be used here.
		return run(browseType, bridgeOptions, null);
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	private boolean checkVersion() {
		// Example: 1410 is accepted and 1300 is rejected.
		if (!(boEnterpriseVersion.intValue() >= 1400))
		{
			// version not supported
			return false;
		}
		return true;
	}

	//-----------------------------------------------------------------------------------------------------------------
	
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		decodeOptions(bridgeOptions);

		// Checks logon, version and, when a subset is given, that each listed id names a supported
		// repository object; with no subset, a successful logon alone makes the result true.
		boolean res = login(loginServer, loginUser, loginPassword, loginAuthentication);
		if (!res) {
			MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
		} else {
			MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());
			if (!checkVersion()) {
				logout();
				throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
			} else {
				checkSystemInfoProperties();
				parseSelectionList();
				if (selectionList.isEmpty()) {
					// full repository import, just return true
				} else {
					util = new BoUtil(iStore, logger);
					// Every id is checked even after a failure, so all bad entries are logged in
					// one test.
					for (String id : selectionList) {
						try {
							Integer iId = Integer.parseInt(id);
							// The id is looked up as an info object first and then as an
							// application object.
							IInfoObject object = util.queryInfoObjectById(iId.intValue());
							if (object == null) {
								object = util.queryAppObjectById(iId.intValue());
							}
							if (object == null) {
								MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
								res = false;
							} else {
								if (!isSupported(object)) {
									MBI_BOREP.OBJECT_NOT_SUPPORTED.log(logger, id);
									res = false;
								}
							}
						} catch (NumberFormatException exception) {
							MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
							res = false;
						}
					}
				}
			}
		}
		logout();
		return res;
	}

}
