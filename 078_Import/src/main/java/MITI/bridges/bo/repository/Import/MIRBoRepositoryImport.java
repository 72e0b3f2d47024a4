/*
 * Imports the metadata of a BusinessObjects Enterprise repository into a MIR directory structure
 * model, or only browses the repository to show its tree. The run methods decode options, log on
 * through the enterprise SDK and check the server version. Browsing then builds universes,
 * connections and documents as MIRFolder and MIRStoreContent objects, indexed in shared maps by
 * repository ID, CUID and name. In import mode selectObject expands the user's selection,
 * universes are converted one by one, and documents are downloaded and converted on thread pools
 * backed by a disk cache of XMI files. Each loaded model is stitched to its universes and
 * connections, and unselected or failed contents are then deleted from the tree. All state lives
 * in instance fields that browsing fills and the import phase reads, so browsing must come before
 * any selection or conversion.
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
import com.businessobjects.sdk.plugin.desktop.universe.IUniverse;
import com.businessobjects.sdk.plugin.desktop.webi.IWebi;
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

	//Enterprise info
	private IEnterpriseSession enterpriseSession = null;
	/**
	 * Catalog service taken from the session at login; BoUtil is built on it after the version
	 * check, and logout sets it back to null.
	 */
	private IInfoStore iStore = null;
	/**
	 * Read at login only to check password expiry; an expiry of zero makes login fail.
	 */
	private IUserInfo userInfo = null;
	/**
	 * Set only when logon succeeds, and callers read it only in their success branch;
	 * prepareStitching also compares it with 1410 to choose a matching rule.
	 */
	private Integer boEnterpriseVersion; //a number like 1103

	/**
	 * Result tree, created fresh by browseRepositoryStructure; run returns it, and throws a
	 * generic import error when login failed before it was created.
	 */
	private MIRDirectoryStructureModel directoryStructure = null;

	//A universe folder and a connection folder must be conceptually present before
	//we start browsing anything.
	private MIRFolder rootUniverseFolder = null;
	/**
	 * Registered under the repository's root connection folder ID so that subfolders whose parent
	 * has that ID find it in folders; its native type makes browseFolder give every descendant
	 * folder the connection folder type.
	 */
	private MIRFolder rootConnectionFolder = null;

	// Additional information about objects, accessed by object itself.
	private class ObjectUserData {

		/**
		 * Designer path for universes (set in browseUniverse) or slash-terminated folder path for
		 * folders (set in computeFolderPath); an empty value means not yet computed.
		 */
		public String path = "";
		/**
		 * Set when the folder's name contains a slash or its parent already has the flag, so it
		 * spreads down the tree because folders are built parent first.
		 */
		public boolean hasSpecialCharacter = false;

		public ObjectUserData() {}
	}

	//auxiliary data
	private HashMap<MIRFolderContent, ObjectUserData> ObjectUserDatas = new HashMap<MIRFolderContent, ObjectUserData>();

	/**
	 * Creates the record on first access, so a read never returns null and a new object starts
	 * with an empty path and a false flag.
	 */
	private ObjectUserData getObjectUserData(MIRFolderContent obj) {
		ObjectUserData result = ObjectUserDatas.get(obj);
		if (result == null) {
			result = new ObjectUserData();
			ObjectUserDatas.put(obj, result);
		}
		return result;
	}

	/**
	 * Every browsed folder, category, package, dashboard, universe and document is indexed here by
	 * its repository ID as a string; importMetadata resolves the user's selection IDs through this
	 * map, and a later put with the same ID replaces the earlier object.
	 */
	private HashMap<String, MIRFolderContent> objectsByNativeId = new HashMap<String, MIRFolderContent>();

	// Sets of available documents and universes.
	// Warning: these hold content IDs, not folder IDs
	private Collection<MIRStoreContent> availableDocuments = new HashSet<MIRStoreContent>();
	/**
	 * Filled by browseUniverse; when no selection list is given, importMetadata selects all of
	 * them.
	 */
	private Collection<MIRStoreContent> availableUniverses = new HashSet<MIRStoreContent>();
	/**
	 * Names, IDs or CUIDs already reported as missing, so complainUniverseNotFound logs each one
	 * once per run.
	 */
	private Collection<String> unknownUniverses = new HashSet<String>();
	/**
	 * Maps each browsed document or universe to its repository object; findUniverseDependency
	 * reads universe CUIDs from it and importDocuments hands the object to the download task.
	 */
	private HashMap<MIRStoreContent, IInfoObject> iInfoObjectByModelVersion = new HashMap<MIRStoreContent, IInfoObject>();
	// Lists of dependency between documents and universes;
	// only used when the option bo_importDependentObjects is enabled.
	private HashMap<MIRStoreContent, Collection<MIRStoreContent>> documentToUniverseDependencies
	= new HashMap<MIRStoreContent, Collection<MIRStoreContent>>();

	// Lists all the modules (documents and universes) which failed the import process either when
	// importing content or in the following steps.
	private HashSet<MIRStoreContent> failedModels = new HashSet<MIRStoreContent>();
	/**
	 * Utility hashtable for access by ID.
	 */
	private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();
	/**
	 * Keyed by repository ID; browseCategoryContent resolves category members through it.
	 */
	private HashMap<Integer, MIRStoreContent> documentsById = new HashMap<Integer, MIRStoreContent>();
	/**
	 * Keyed by CUID; dashboard XML refers to documents by this value.
	 */
	private HashMap<String, MIRStoreContent> documentsByUId = new HashMap<String, MIRStoreContent>();
	/**
	 * Keyed by repository ID; Integer universe references of documents and core-universe links
	 * resolve here.
	 */
	private HashMap<Integer, MIRStoreContent> universesById = new HashMap<Integer, MIRStoreContent>();
	/**
	 * Keyed by CUID; String universe references and CUID matches during stitching resolve here.
	 */
	private HashMap<String, MIRStoreContent> universesByUId = new HashMap<String, MIRStoreContent>();
	// multimap of universes: can multiple universes be associated with a name
	private HashMap<String, Collection<MIRStoreContent>> universesByName = new HashMap<String, Collection<MIRStoreContent>>();
	/**
	 * Keyed by connection title; prepareStitchingsToConnections matches a store connection's
	 * connection name against these keys, and when two connections share a title only the last one
	 * browsed remains.
	 */
	private HashMap<String, MIRStoreContent> connections = new HashMap<String, MIRStoreContent>();
	/**
	 * Database type resolved in browseConnection, with the ODBC network-layer entry as fallback,
	 * and passed to generateConnectionModel to describe the stub data store.
	 */
	private HashMap<MIRStoreContent, DatabaseMapping> connectionTypes = new HashMap<MIRStoreContent, DatabaseMapping>();

	// Bridge options
	private String loginServer = "";
	/**
	 * Logon options filled by decodeOptions; prepareMIMBTask also passes them to every conversion
	 * task it builds.
	 */
	private String loginUser = "";
	private String loginPassword = "";
	private String loginAuthentication = "";
	/**
	 * Raw semicolon-separated selection option; parseSelectionList splits it into selectionList,
	 * and it also appears in the no-universe messages.
	 */
	private String bo_RepositorySubset = "";
	/**
	 * Browse-mode option; in browse mode it chooses connections only, universes only, or universes
	 * followed by documents.
	 */
	private String bo_RepositoryBrowsing = "";
	/**
	 * When false, initializeCache tells the cache to reset its XMI files.
	 */
	private boolean bo_incrementalImport = true;
	/**
	 * When true, documents that use a selected universe are added, and universes used by an
	 * imported document are added and imported during stitching.
	 */
	private boolean bo_importDependentObjects = false; //Import universe dependent document
	/**
	 * When true, documents with no universe dependency are added to a subset import.
	 */
	private boolean bo_importStandaloneDocuments = false; //Import universe independent document
	//Import list
	private HashSet<String> selectionList = new HashSet<String>();
	//Selected objects for import
	private Collection<MIRFolderContent> selectedObjects = new HashSet<MIRFolderContent>();
	//! Selected documents for import
	private Collection<MIRStoreContent> selectedDocuments = new HashSet<MIRStoreContent>();
	//! Selected universes for import
	private Collection<MIRStoreContent> selectedUniverses = new HashSet<MIRStoreContent>();
	//! Universes that have been automatically selected because they are related to imported document.
	private Collection<MIRFolderContent> extraObjects = new HashSet<MIRFolderContent>();
	// Correspondence between imported documents and universes,
	// and their XMI temporary files.
	private HashMap<MIRStoreContent, MIMBCacheResourceFile> xmiResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();
	/**
	 * Native-file cache entries per document, memoized by getNativeResource for the types that
	 * need a download.
	 */
	private HashMap<MIRStoreContent, MIMBCacheResourceFile> nativeResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();

	//Indicates if this is a browsing operation.
	private boolean browseOnly = false;

	//ConverterUtil objet
	private BoUtil util = null;

	/**
	 * Server version option; it is part of the cache key, is passed to conversion tasks and
	 * appears in the version-conflict message.
	 */
	private String bo_version = null;
	private String bo_classRepresentation = null;
	private String bo_javaApiPath = null;
	/**
	 * Stays null when the option is absent; decodeOptions rejects a value of zero.
	 */
	private Integer bo_crystalCorbaPort = null;
	private String bo_webiLocale = null;
	// number of worker threads to use
	private int bo_worker_threads = 0;

	private MIRLogger logger = MIRLogger.getLogger();

	// manager for importing XMI
	private MIRMixManager xmiManager = null;
	// Path to the subfolder of temporary directory where temporary
	// universe files are stored. This path should be used
	// in universe import task.
	private String universeDirectoryPath = null;
	// File object pointing exactly to universeDirectoryPath.
	private File universeDirectory = null;
	/**
	 * Counts of selected universes and documents taken before conversion and used only in progress
	 * messages.
	 */
	private Integer estimateUniverseCount = new Integer(0);
	private Integer estimateDocumentCount = new Integer(0);
	/**
	 * Reported as a share of the total elapsed time at the end of importMetadata.
	 */
	private long mimbExecutionTime = 0;

	/**
	 * Successful conversions; when both stay zero, importMetadata throws because nothing was
	 * imported.
	 */
	private Integer universeSuccessCount = 0;
	private Integer documentSuccessCount = 0;

	/**
	 * Created only in import mode by initializeCache; run garbage-collects old cache files only
	 * when it exists.
	 */
	private MIMBCache cache = null;

	/**
	 * Maps the authentication option to an SDK authentication name, logs on, and fills the
	 * session, user info, catalog service and server version. An unknown mode, a null session, a
	 * zero password expiry or an SDK exception returns false, and each case except the null
	 * session is logged; callers then skip browsing.
	 */
	private boolean login(String loginServer, String loginUser, String bo_passwd, String bo_auth) {

		String bo_authType = "";
		if (bo_auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
			bo_authType = "secEnterprise";
		} else if (bo_auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
			bo_authType = "secLDAP";
		} else if (bo_auth.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
			bo_authType = "secWinAD";
		} else {
			MBI_BOREP.ERR_WRONG_AUTH_METHOD.log(logger, bo_auth);
			return false;
		}

		try {
			// The server name has already lost any part after '@' in decodeOptions.
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(loginUser, bo_passwd, loginServer, bo_authType);
			if (enterpriseSession == null) {
				return false;
			}
			userInfo = enterpriseSession.getUserInfo();
			iStore = (IInfoStore) enterpriseSession.getService("InfoStore");
			long passwdExpiry = userInfo.getPasswordExpiry();
			// A zero expiry counts as an expired password; the session stays assigned here, and
			// the logout in run or test closes it.
			if (passwdExpiry == 0) {
				MBI_BOREP.ERR_EXPIRED_PASSWORD.log(logger);
				return false;
			}
			boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());
		} catch (SDKException se) {
			MBI_BOREP.ERR_LOGIN_ERROR.log(logger, se.toString());
			return false;
		}
		return true;
	}

	/**
	 * Only logs the system properties at debug level; SDK errors are caught here, so this step
	 * does not stop an import.
	 */
	private void checkSystemInfoProperties() {
		try {
			IProperties bo_properties = enterpriseSession.getSystemInfoProperties();
			BLIB.DBG_DEBUG.log(logger, "SystemInfoProperties: " + bo_properties.toString());
		} catch (SDKRuntimeException e) {
		} catch (SDKException se) {
		}
	}

	/**
	 * Logout from BO Enterprise.
	 * This method releases all the Enterprise resources.
	 */
	private boolean logout() {
		// The session is nulled after logoff, so a second call, like the one in run's finally
		// block after its explicit logout, does nothing more.
		iStore = null;
		userInfo = null;
		if (enterpriseSession != null) {
			enterpriseSession.logoff();
			enterpriseSession = null;
		}
		return true;
	}

	/**
	 * Utility functions
	 */
	private boolean isDerivedFromRootObject(IInfoObject inf, HashMap<Integer, IInfoObject> known,
			HashSet<Integer> rootsIDs) {
		// Walks up the parent chain through the known map: true as soon as the object or its
		// parent is a root ID, false once a parent is not among the known objects. E.g. roots
		// {10}, known 20 (parent 10) and 30 (parent 20): 30 fails the first test, recurses to 20,
		// whose parent 10 is a root, so the result is true.
		if (rootsIDs.contains(inf.getID()) || rootsIDs.contains(inf.getParentID())) {
			return true;
		}
		IInfoObject parent = known.get(inf.getParentID());
		if (parent == null) {
			return false;
		}
		return isDerivedFromRootObject(parent, known, rootsIDs);
	}

	/**
	 * Keeps only the objects whose ancestry, traced within this same list, reaches one of the root
	 * IDs, so folders of other trees returned by the query are dropped before browsing.
	 */
	private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> allFolders,
			HashSet<Integer> rootsIDs) {
		// Indexing by ID first lets the ancestry walk jump from any object to its parent
		// regardless of list order.
		HashMap<Integer, IInfoObject> folderMap = new HashMap<Integer, IInfoObject>();
		// Create folder map
		for (IInfoObject folder : allFolders) {
			folderMap.put(folder.getID(), folder);
		}
		// Filter out folders which are not derived from the root folder ID
		HashSet<IInfoObject> filteredFolders = new HashSet<IInfoObject>();
		for (IInfoObject folder : allFolders) {
			if (isDerivedFromRootObject(folder, folderMap, rootsIDs)) {
				filteredFolders.add(folder);
			}
		}
		return filteredFolders;
	}

	/**
	 * Builds universe subfolders under the already registered root universe folder, parents before
	 * children.
	 */
	private void browseUniverseFolders(HashSet<Integer> rootsIDs) {
		// Get folders
		HashSet<IInfoObject> filteredFolders = filterInfoObjectsByRoots(util.queryAllApplicationFolders(), rootsIDs);
		// Browse, first level by first level
		boolean remaining = false;
		// Repeats passes over the unordered set: a folder is built only once its parent is in
		// folders, and another pass runs while any folder had to wait. Each pass builds at least
		// the next level below the folders already present, so deeper trees take more passes.
		do {
			remaining = false;
			for (IInfoObject f : filteredFolders) {
				// Do not re-browse an already-processed folder
				if (folders.get(f.getID()) != null) {
					continue;
				}
				// Don't process a folder if its parent is not yet processed
				MIRFolder parentMirFolder = folders.get(f.getParentID());
				if (parentMirFolder == null) {
					remaining = true;
					continue;
				}
				// The parent is available therefore process this folder
				browseFolder((IFolder) f, parentMirFolder);
			}
		} while (remaining);
	}

	/**
	 * Same level-by-level pass as browseUniverseFolders, over favorite folders; the parent of each
	 * top-level favorite folder must already be in folders.
	 */
	private void browseFavoriteFolders(HashSet<Integer> rootsIDs) {
		// Get folders
		HashSet<IInfoObject> filteredFolders = filterInfoObjectsByRoots(util.queryAllFavoriteFolders(), rootsIDs);
		// Browse, first level by first level
		boolean remaining = false;
		do {
			remaining = false;
			for (IInfoObject f : filteredFolders) {
				// Do not re-browse an already-processed folder
				if (folders.get(f.getID()) != null) {
					continue;
				}
				// Don't process a folder if its parent is not yet processed
				MIRFolder parentMirFolder = folders.get(f.getParentID());
				if (parentMirFolder == null) {
					remaining = true;
					continue;
				}
				// The parent is available therefore process this folder
				browseFolder((IFolder) f, parentMirFolder);
			}
		} while (remaining);
	}

	/**
	 * Same pass over enterprise folders; browseDocuments builds the first level itself and adds
	 * those IDs to the roots, so this loop builds everything below them.
	 */
	private void browseEnterpriseFolders(HashSet<Integer> rootsIDs) {
		// Get folders
		HashSet<IInfoObject> filteredFolders = filterInfoObjectsByRoots(util.queryAllEnterpriseFolders(), rootsIDs);
		// Browse, first level by first level
		boolean remaining = false;
		do {
			remaining = false;
			for (IInfoObject f : filteredFolders) {
				// Do not re-browse an already-processed folder
				if (folders.get(f.getID()) != null) {
					continue;
				}
				// Don't process a folder if its parent is not yet processed
				MIRFolder parentMirFolder = folders.get(f.getParentID());
				if (parentMirFolder == null) {
					remaining = true;
					continue;
				}
				// The parent is available therefore process this folder
				browseFolder((IFolder) f, parentMirFolder);
			}
		} while (remaining);
	}

	/**
	 * Converts an SDK timestamp through a Calendar in the default time zone into the MIR date
	 * type.
	 */
	private MIRDate convertBODate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return new MIRDate(calendar);
	}

	private MIRFolder browseFolder(IFolder f, MIRFolder mirParentFolder) {
		// Creates the MIR folder, registers it by ID in folders and objectsByNativeId, attaches it
		// to the given parent and computes its path; the parent must already carry its native type
		// and path, because both are inherited from it.
		Integer id = new Integer(f.getID());
		String kind = "";
		try {
			kind = f.getKind();
		} catch (SDKException e) {
		}
		BLIB.DBG_DEBUG.log(logger, "Browsing folder " + id.toString() + " '" + f.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(f.getTitle());
		mirFolder.setDescription(f.getDescription());
		mirFolder.setNativeId(id.toString());
		// The parent's type wins first: any folder under a universe or connection folder tree
		// keeps that type whatever its own kind; otherwise the SDK kind chooses between favorite
		// and plain folder, and a kind that could not be read counts as a plain folder.
		if (mirParentFolder.getNativeType().equals("Universe Folder")) {
			mirFolder.setNativeType("Universe Folder");
		} else if (mirParentFolder.getNativeType().equals("Connection Folder")) {
			mirFolder.setNativeType("Connection Folder");
		} else if (kind.equals("FavoritesFolder")) {
			mirFolder.setNativeType("Favorite Folder");
		} else {
			mirFolder.setNativeType("Folder");
		}

		folders.put(id, mirFolder);
		objectsByNativeId.put(id.toString(), mirFolder);

		// The path below is built from the folder's parent, so the folder is attached first.
		addChildFolder(mirParentFolder, mirFolder);

		// Inheriting the flag marks every descendant of a slash-named folder, because parents are
		// always built before their children.
		if (getObjectUserData(mirParentFolder).hasSpecialCharacter) {
			getObjectUserData(mirFolder).hasSpecialCharacter = true;
		}
		if (mirFolder.getName().indexOf("/") != -1) {
			getObjectUserData(mirFolder).hasSpecialCharacter = true;
		}

		// E.g. parent path 'Sales/' and name 'East' give 'Sales/East/'; a parent with no computed
		// path, such as a root folder, gives just 'East/'.
		computeFolderPath(mirFolder);
		String boPath = getFolderPath(f);

		return mirFolder;
	}

	/**
	 * Linear, case-insensitive search of the target database table by BO type name; an unmatched
	 * name is logged and returns null, which browseConnection turns into the ODBC fallback.
	 */
	private DatabaseMapping findTargetDatabase(String databaseType) {
		DatabaseMapping[] databases = DatabaseMapping.targetDatabaseArray;
		int count = databases.length;
		for (int x = 0; x < count; x++) {
			DatabaseMapping mapping = databases[x];
			if (mapping.boType.compareToIgnoreCase(databaseType) == 0) {
				return mapping;
			}
		}
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(databaseType);
		return null;
	}

	/**
	 * Same search over the network-layer table; browseConnection also calls it with 'ODBC' as the
	 * last fallback.
	 */
	private DatabaseMapping findNetworkLayer(String networkLayer) {
		DatabaseMapping[] networkLayers = DatabaseMapping.networkLayerArray;
		int count = networkLayers.length;
		for (int x = 0; x < count; x++) {
			DatabaseMapping mapping = networkLayers[x];
			if (mapping.boType.compareToIgnoreCase(networkLayer) == 0) {
				return mapping;
			}
		}
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(networkLayer);
		return null;
	}

	/**
	 * Parses the connection XML and returns the text of the named parameter, or null when parsing
	 * fails or no entry matches. Two layouts are accepted: Property elements with Name and Value
	 * children, checked first, and Parameter elements whose ID attribute holds the name and whose
	 * text is the value.
	 */
	private String getConnectionParameter(String clientParams, String param) {
		Document doc = null;
		try {
			doc = MIRBridgeLib.parseXmlString(clientParams, logger);
		} catch (ParserConfigurationException pce) {
			MIRSDK.XML_PARSER_INIT.log(logger, (Throwable) pce, pce.getMessage());
			return null;
		} catch (SAXException sx) {
			BLIB.DBG_DEBUG.log(logger, (Throwable) sx, sx.getMessage());
			return null;
		} catch (IOException ioe) {
			BLIB.DBG_DEBUG.log(logger, (Throwable) ioe, ioe.getMessage());
			return null;
		}
		if (doc != null) {
			Element elemDoc = doc.getDocumentElement();
			if (elemDoc != null) {

				//For newer connections
				List<Element> properties = XmlUtil.getChildElements(elemDoc, "Property");
				if (properties != null) {
					for (Element property : properties) {
						Element name = XmlUtil.getFirstElement(property, "Name");
						Element value = XmlUtil.getFirstElement(property, "Value");
						String nameText = XmlUtil.getElementValue(name);
						String valueText = XmlUtil.getElementValue(value);
						// Matching is exact and case-sensitive, and the first match wins.
						if (nameText.equals(param)) {
							return valueText;
						}
					}
				}

				//For older connections
				List<Element> parameters = XmlUtil.getChildElements(elemDoc, "Parameter");
				if (parameters != null) {
					for (Element parameter : parameters) {
						String id = parameter.getAttribute("ID");
						String valueText = XmlUtil.getElementValue(parameter);
						if (id.equals(param)) {
							return valueText;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Treats null and zero-length alike, so a property missing from the repository and one set to
	 * an empty string both move the type search on to the next source.
	 */
	private boolean isEmpty(String string) {
		return string == null || string.isEmpty();
	}

	/**
	 * Builds a connection store content, resolves its database type, and registers it by title in
	 * connections and as a reference of its parent folder.
	 */
	private void browseConnection(IInfoObject c) {
		String title = c.getDescription();
		String description = c.getTitle();
		Integer id = new Integer(c.getID());
		BLIB.DBG_DEBUG.log(logger, "Browsing connection '" + description + "'");

		DatabaseMapping type = null;
		String connector = null;
		String server = null;
		String host = null;
		String clientParams = null;

		// Newer connections carry an attribute XML in their metadata properties, read for the
		// RDBMS name and then the network layer. Older ones expose separate properties, tried in
		// the order database, network layer, then DBMS and NETWORKLAYER inside the client
		// parameters. The first non-empty source decides which table is searched; a failed lookup
		// is not retried with later sources and ends in the ODBC fallback.
		IProperties imd = (IProperties) util.getProperty(c, "SI_METADATA_PROPERTIES");
		if (imd != null) {
			String attributes = (String) util.getProperty(imd, "SI_METADATA_BVCONN_ATTRIBUTES");
			if (!isEmpty(attributes)) {
				connector = getConnectionParameter(attributes, "RdmsName");
				host = getConnectionParameter(attributes, "NetworkLayer");
				if (!isEmpty(connector)) {
					type = findTargetDatabase(connector);
				} else if (!isEmpty(host)) {
					type = findNetworkLayer(host);
				}
			}
		} else {
			host = (String) util.getProperty(c, "SI_CONNECTION_NETWORKLAYER");
			server = (String) util.getProperty(c, "SI_CONNECTION_DATABASE");
			clientParams = (String) util.getProperty(c, "SI_CONNECTION_CLIENTPARAMS");

			if (!isEmpty(server)) {
				type = findTargetDatabase(server);
			} else if (!isEmpty(host)) {
				type = findNetworkLayer(host);
			} else if (!isEmpty(clientParams)) {
				String dbms = getConnectionParameter(clientParams, "DBMS");
				String networkLayer = getConnectionParameter(clientParams, "NETWORKLAYER");
				if (!isEmpty(dbms)) {
					type = findTargetDatabase(dbms);
				} else if (!isEmpty(networkLayer)) {
					type = findNetworkLayer(networkLayer);
				}
			}
		}

		// Fall back to ODBC when the connection type is unknown
		if (type == null) {
			MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log("");
			type = findNetworkLayer("ODBC");
		}

		MIRStoreContent sc = new MIRStoreContent();
		// In browse mode connections get no native ID.
		if (!browseOnly) {
			sc.setNativeId(id.toString());
		}
		// The repository title becomes the name and the key in connections.
		sc.setName(description);
		sc.setDescription(title);
		sc.setNativeType("Connection");

		connections.put(description, sc);
		connectionTypes.put(sc, type);

		// The same timestamp fallback as for documents and universes: the update time, else the
		// creation time, else the current date.
		Date createdTime = (Date) util.getProperty(c, "SI_CREATION_TIME");
		Date modificationTime = (Date) util.getProperty(c, "SI_UPDATE_TS");
		if (modificationTime != null) {
			sc.setLastModificationTime(convertBODate(modificationTime));
		} else if (createdTime != null) {
			sc.setLastModificationTime(convertBODate(createdTime));
		} else {
			sc.setLastModificationTime(MIRDate.getCurrentDate());
		}

		// The connection becomes a referenced content of its folder, not a contained one, and it
		// is attached to no folder when its folder was not built; it is still passed to the
		// directory structure below.
		MIRFolder parent = (MIRFolder) folders.get(c.getParentID());
		if (parent != null) {
			parent.addReferencedFolderContent(sc);
		}
		directoryStructure.addConnectionStoreContentUniqueName(sc);
	}

	/**
	 * Queries and browses the connections whose parent is this folder.
	 */
	private void browseConnectionFolder(IInfoObject f) {
		// Browse connections contained in this folder.
		List<IInfoObject> infos = util.queryConnectionsInFolder(f.getID());
		for (IInfoObject i : infos) {
			browseConnection(i);
		}
	}

	/**
	 * Same level-by-level pass as the other folder browsers, but it returns the filtered folders
	 * so browseConnections can scan each of them for connections. If the query returns the root
	 * folder, the root passes the filter because its own ID is a root, so it is skipped as already
	 * built but still returned.
	 */
	private HashSet<IInfoObject> browseConnectionFolders(HashSet<Integer> rootsIDs) {
		// Get folders
		HashSet<IInfoObject> filteredFolders = filterInfoObjectsByRoots(util.queryAllApplicationFolders(),
				rootsIDs);
		// Browse, first level by first level
		boolean remaining = false;
		do {
			remaining = false;
			for (IInfoObject f : filteredFolders) {
				// Do not re-browse an already-processed folder
				if (folders.get(f.getID()) != null) {
					continue;
				}
				// Don't process a folder if its parent is not yet processed
				MIRFolder parentMirFolder = folders.get(f.getParentID());
				if (parentMirFolder == null) {
					remaining = true;
					continue;
				}
				// The parent is available therefore process this folder
				browseFolder((IFolder) f, parentMirFolder);
			}
		} while (remaining);

		return filteredFolders;
	}

	/**
	 * Registers the root connection folder, builds its subfolder tree, then browses the
	 * connections of every folder that passed the filter; a missing root is only logged and leaves
	 * no connections for later stitching.
	 */
	private void browseConnections() {
		BLIB.DBG_DEBUG.log(logger, "****Browsing root connection folder");
		IInfoObject rootConnectionFolder = null;
		rootConnectionFolder = util.queryRootConnectionFolder();
		if (rootConnectionFolder == null) {
			MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER.log(logger);
			return;
		}

		Integer rootID = rootConnectionFolder.getID();
		/**
		 * Connection folders
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing connection folders");
		this.rootConnectionFolder = new MIRFolder();
		this.rootConnectionFolder.setName("Connections");
		this.rootConnectionFolder.setNativeType("Connection Folder");
		directoryStructure.addFolderContent(this.rootConnectionFolder);
		this.rootConnectionFolder.setNativeId(rootID.toString());
		folders.put(rootID, this.rootConnectionFolder);
		objectsByNativeId.put(rootID.toString(), this.rootConnectionFolder);

		HashSet<Integer> rootFoldersIDs = new HashSet<Integer>();
		rootFoldersIDs.add(rootID);
		// This local set hides the folders field and holds SDK objects, not MIR folders.
		HashSet<IInfoObject> folders = browseConnectionFolders(rootFoldersIDs);

		/**
		 * Connections
		 */
		BLIB.DBG_DEBUG.log(logger, "Browsing connections");
		for (IInfoObject f : folders) {
			browseConnectionFolder(f);
		}
	}

	// browseObjectPackages
	private void browseObjectPackages() {
		List<IInfoObject> packages = util.queryAllObjectPackages();
		for (IInfoObject p : packages) {
			browseObjectPackage((IObjectPackage) p);
		}
	}

	/**
	 * Builds an object package as a MIR folder; its parent lookup logs a warning when it fails,
	 * and the package is then still indexed by ID but attached nowhere.
	 */
	private void browseObjectPackage(IObjectPackage op) {
		int id = op.getID();
		BLIB.DBG_DEBUG.log(logger, "Browsing object package " + Integer.toString(id) + " '" + op.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(op.getTitle());
		mirFolder.setDescription(op.getDescription());
		mirFolder.setNativeId(Integer.toString(id));
		mirFolder.setNativeType("Object Package");

		folders.put(new Integer(id), mirFolder);
		objectsByNativeId.put(Integer.toString(id), mirFolder);

		int parent_id = op.getParentID();
		MIRFolder parent = lookupFolderByID(new Integer(parent_id), true);
		if (parent != null) {
			addChildFolder(parent, mirFolder);
		}
	}

	// browseDashboards
	// SI_DATA field is assumed to be a valid XML document
	private void browseDashboards() {
		List<IInfoObject> dashboards = util.queryAllDashboards();
		for (IInfoObject d : dashboards) {
			browseDashboard(d);
		}
	}

	/**
	 * Builds a dashboard as a MIR folder, in the same way as an object package, then links the
	 * documents named in its SI_DATA XML.
	 */
	private void browseDashboard(IInfoObject db) {
		int id = db.getID();
		String xmlDoc = (String) util.getProperty(db, "SI_DATA");
		BLIB.DBG_DEBUG.log(logger, "Browsing dashboard " + Integer.toString(id) + " '" + db.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(db.getTitle());
		mirFolder.setDescription(db.getDescription());
		mirFolder.setNativeId(Integer.toString(id));
		mirFolder.setNativeType("Dashboard");

		folders.put(new Integer(id), mirFolder);
		objectsByNativeId.put(Integer.toString(id), mirFolder);

		int parent_id = db.getParentID();
		MIRFolder parent = lookupFolderByID(new Integer(parent_id), true);
		if (parent != null) {
			addChildFolder(parent, mirFolder);
		}

		// The XML is resolved through documentsByUId, which is why browseDocuments calls
		// browseDashboards only after all document queries.
		if (xmlDoc != null) {
			importDashboardXml(mirFolder, xmlDoc);
		}
	}

	// Links the documents referenced by the dashboard XML to the dashboard folder
	private void importDashboardXml(MIRFolder mirFolder, String xmlDoc) {
		try {
			Document doc = MIRBridgeLib.parseXmlString(xmlDoc, logger);
			Element elemDoc = doc.getDocumentElement();

			// DOCUMENT and VIEWER elements at any depth both name a document by CUID in DOCID; a
			// missing attribute gives an empty string that matches no document.
			NodeList lst = elemDoc.getElementsByTagName("DOCUMENT");
			if (lst != null && lst.getLength() > 0) {
				for (int x = 0; x < lst.getLength(); x++) {
					Element elemDocument = (Element) lst.item(x);
					String docUID = elemDocument.getAttribute("DOCID");
					MIRStoreContent document = documentsByUId.get(docUID);
					// If the reference is an orphan then do not link with the folder
					if (document != null) {
						addReferencedContent(mirFolder, document);
					}
				}
			}

			lst = elemDoc.getElementsByTagName("VIEWER");
			if (lst != null && lst.getLength() > 0) {
				for (int x = 0; x < lst.getLength(); x++) {
					Element elemViewer = (Element) lst.item(x);
					String docUID = elemViewer.getAttribute("DOCID");
					MIRStoreContent document = documentsByUId.get(docUID);
					// If the reference is an orphan then do not link with the folder
					if (document != null) {
						addReferencedContent(mirFolder, document);
					}
				}
			}
		} catch (SAXException sx) {
			// A parse failure is logged and leaves the dashboard folder without document links;
			// browsing continues.
			BLIB.DBG_DEBUG.log(logger, (Throwable) sx, sx.getMessage());
		} catch (IOException ioe) {
			BLIB.DBG_DEBUG.log(logger, (Throwable) ioe, ioe.getMessage());
		} catch (ParserConfigurationException pce) {
			MIRSDK.XML_PARSER_INIT.log(logger, (Throwable) pce, pce.getMessage());
		}
	}

	private void addChildFolder(MIRFolder mirParentFolder, MIRFolder mirFolder) {
		mirParentFolder.addFolderContentUniqueName(mirFolder);
	}

	private void addDirectoryContent(MIRFolder mirFolder, MIRStoreContent document) {
		mirFolder.addFolderContentUniqueName(document);
	}

	/**
	 * References let one document appear in categories and dashboards besides its own folder; null
	 * arguments are ignored, and a content already referenced is not added twice.
	 */
	private void addReferencedContent(MIRFolder mirFolder, MIRStoreContent document) {
		if (mirFolder != null && document != null) {
			if (!mirFolder.containsReferencedFolderContent(document)) {
				mirFolder.addReferencedFolderContent(document);
			}
		}
	}

	/**
	 * Same level-by-level pass as the folder browsers, over categories, with catType deciding the
	 * native type of every category built.
	 */
	private void browseCategories(HashSet<Integer> rootsIDs, String catType, List<IInfoObject> allCategories) {
		// Filter out categories which are not derived from the root category ID
		HashSet<IInfoObject> filteredCategories = filterInfoObjectsByRoots(allCategories, rootsIDs);
		// Browse, first level by first level
		boolean remaining = false;
		do {
			remaining = false;
			for (IInfoObject c : filteredCategories) {
				// Do not re-browse an already-processed category
				if (folders.get(c.getID()) != null) {
					continue;
				}
				// Don't process a category if its parent is not yet processed
				MIRFolder parentMirFolder = folders.get(c.getParentID());
				if (parentMirFolder == null) {
					remaining = true;
					continue;
				}
				// The parent is available therefore process this folder
				browseCategory((ICategory) c, catType, parentMirFolder);
			}
		} while (remaining);
	}

	private MIRFolder browseCategory(ICategory c, String catType, MIRFolder parent) {
		int id = c.getID();
		BLIB.DBG_DEBUG.log(logger, "Browsing category " + Integer.toString(id) + " '" + c.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(c.getTitle());
		mirFolder.setDescription(c.getDescription());
		mirFolder.setNativeId(Integer.toString(id));
		// Only the string 'PersonalCategory' produces personal categories; any other type string
		// produces plain categories.
		if (catType.equals("PersonalCategory")) {
			mirFolder.setNativeType("Personal Category");
		} else {
			mirFolder.setNativeType("Category");
		}

		folders.put(new Integer(id), mirFolder);
		objectsByNativeId.put(Integer.toString(id), mirFolder);

		if (parent != null) {
			addChildFolder(parent, mirFolder);
		}

		return mirFolder;
	}

	/**
	 * Builds the document side of the tree in a fixed order: personal and corporate category
	 * trees, public folders, favorite folders and object packages, then Crystal, Webi and Analytic
	 * documents, dashboards and finally category membership. Folders must exist before documents
	 * look up their parents, and documents must exist before dashboards and categories reference
	 * them.
	 */
	private void browseDocuments() throws MIRException {
		/**
		 * Personal Categories
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing personal categories");
		MIRFolder rootPersonalCategory = new MIRFolder();
		// Fixed native root ID for personal categories, registered in folders before
		// browseCategories runs, so top-level categories whose parent has this ID find their
		// parent.
		Integer categoryID = new Integer(47);
		rootPersonalCategory.setName("Personal Categories");
		rootPersonalCategory.setNativeType("Personal Category");
		rootPersonalCategory.setNativeId(categoryID.toString());
		directoryStructure.addFolderContent(rootPersonalCategory);
		objectsByNativeId.put(categoryID.toString(), rootPersonalCategory);
		folders.put(new Integer(categoryID), rootPersonalCategory);

		HashSet<Integer> rootFoldersIDs = new HashSet<Integer>();
		rootFoldersIDs.add(categoryID);
		List<IInfoObject> personalCategories = util.queryAllCategories("PersonalCategory");
		browseCategories(rootFoldersIDs, "PersonalCategory", personalCategories);

		/**
		 * Corporate Categories
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing corporate categories");
		MIRFolder rootCorporateCategory = new MIRFolder();
		// The corporate root is registered the same way under its own fixed ID before its
		// categories are browsed.
		categoryID = new Integer(45);
		rootCorporateCategory.setName("Corporate Categories");
		rootCorporateCategory.setNativeType("Category");
		rootCorporateCategory.setNativeId(categoryID.toString());
		directoryStructure.addFolderContent(rootCorporateCategory);
		objectsByNativeId.put(categoryID.toString(), rootCorporateCategory);
		folders.put(new Integer(categoryID), rootCorporateCategory);

		rootFoldersIDs = new HashSet<Integer>();
		rootFoldersIDs.add(categoryID);
		List<IInfoObject> allCategories = util.queryAllCategories("Category");
		browseCategories(rootFoldersIDs, "Category", allCategories);

		/**
		 * Public Folders
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing root enterprise folder");
		MIRFolder rootPublicFolder = new MIRFolder();
		// Public folder root; the first-level enterprise folders are attached to it directly below
		// instead of through a parent lookup.
		categoryID = new Integer(23);
		rootPublicFolder.setName("Public Folders");
		rootPublicFolder.setNativeId(categoryID.toString());
		rootPublicFolder.setNativeType("Folder");
		directoryStructure.addFolderContent(rootPublicFolder);
		objectsByNativeId.put(categoryID.toString(), rootPublicFolder);
		folders.put(new Integer(categoryID), rootPublicFolder);

		rootFoldersIDs = new HashSet<Integer>();
		rootFoldersIDs.add(categoryID);

		// Without the root enterprise folder the document side fails with an exception, after the
		// category trees have already been built.
		IInfoObject rootPublicFolderObject = util.queryRootEnterpriseFolder();
		if (rootPublicFolderObject != null) {
			/** **
			 * Enterprise folders (Public Folders)
			 * *
			 */
			BLIB.DBG_DEBUG.log(logger, "****Browsing enterprise folders");

			List<IInfoObject> allSubfolders = util.queryAllFirstLevelEnterpriseFolders();
			// Each first-level folder is built under the public root and its ID becomes a root, so
			// browseEnterpriseFolders keeps its descendants and finds it as their parent.
			for (IInfoObject obj : allSubfolders) {
				browseFolder((IFolder) obj, rootPublicFolder);
				rootFoldersIDs.add(obj.getID());
			}

			browseEnterpriseFolders(rootFoldersIDs);

			/**
			 * Favorites folders
			 */
			BLIB.DBG_DEBUG.log(logger, "****Browsing root favorite folder");
			MIRFolder rootFavoritesFolder = new MIRFolder();
			// The favorites root is registered even when the repository's root favorite folder
			// cannot be found; then only a log entry is written and no favorite subfolders are
			// built.
			categoryID = new Integer(18);
			rootFavoritesFolder.setName("Favorite Folders");
			rootFavoritesFolder.setNativeType("Favorite Folder");
			rootFavoritesFolder.setNativeId(categoryID.toString());
			directoryStructure.addFolderContent(rootFavoritesFolder);
			objectsByNativeId.put(categoryID.toString(), rootFavoritesFolder);
			folders.put(new Integer(categoryID), rootFavoritesFolder);

			rootFoldersIDs = new HashSet<Integer>();
			rootFoldersIDs.add(categoryID);

			IInfoObject r = util.queryRootFavoriteFolder();
			if (r == null) {
				MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER.log(logger);
			} else {
				BLIB.DBG_DEBUG.log(logger, "****Browsing favorite folders");
				browseFavoriteFolders(rootFoldersIDs);
			}
			BLIB.DBG_DEBUG.log(logger, "****Browsing object packages");
			// Packages look up their parents in folders, so they are browsed after every folder
			// tree.
			browseObjectPackages();

			/**
			 * Documents
			 */
			BLIB.DBG_DEBUG.log(logger, "****Browsing documents");
			BLIB.DBG_DEBUG.log(logger, "Browsing Crystal documents");
			// browseDocument skips, without a warning, documents whose parent folder was not
			// built.
			List<IInfoObject> documents = util.queryAllCrystalDocuments();
			for (IInfoObject d : documents) {
				browseDocument(d);
			}

			BLIB.DBG_DEBUG.log(logger, "Browsing Webi documents");
			documents = util.queryAllWebiDocuments();
			for (IInfoObject d : documents) {
				browseDocument(d);
			}

			BLIB.DBG_DEBUG.log(logger, "Browsing Analytic documents");
			documents = util.queryAllAnalyticDocuments();
			for (IInfoObject d : documents) {
				browseDocument(d);
			}

			/**
			 * Dashboards
			 */
			BLIB.DBG_DEBUG.log(logger, "****Browsing dashboards");
			browseDashboards();

			/**
			 * Category content
			 */
			BLIB.DBG_DEBUG.log(logger, "****Browsing content of personal categories");
			// Membership is resolved last because it reads documentsById, which the document loops
			// above fill.
			for (IInfoObject obj : personalCategories) {
				browseCategoryContent((ICategory) obj);
			}

			BLIB.DBG_DEBUG.log(logger, "****Browsing content of corporate categories");
			for (IInfoObject obj : allCategories) {
				browseCategoryContent((ICategory) obj);
			}
		} else {
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER.getMessage());
		}
	}

	/**
	 * Joins the SI_PATH folder names from the highest numbered entry down to 1, then appends the
	 * object's title. E.g. SI_NUM_FOLDERS 2, SI_FOLDER_NAME2 'A', SI_FOLDER_NAME1 'B' and title
	 * 'X' give 'A/B/X'; with no folders the result is just the title.
	 */
	private String getFolderPath(IInfoObject doc) {
		String path = "";
		IProperties pathProperties = (IProperties) doc.properties().getProperty("SI_PATH").getValue();
		int nbFolders = (Integer) pathProperties.getProperty("SI_NUM_FOLDERS").getValue();
		StringBuffer buffer = new StringBuffer(1000);
		while (nbFolders > 0) {
			String folderName = (String) pathProperties.getProperty("SI_FOLDER_NAME" + nbFolders).getValue();
			buffer.append(folderName);
			buffer.append('/');
			nbFolders--;
		}
		buffer.append(doc.getTitle());
		path = buffer.toString();
		return path;
	}

	// returns the universe references (IDs or CUIDs) of a document
	private Collection<Object> getDocumentUniverseReferences(IInfoObject document) {
		// Collects a document's universe references by kind: Webi references come from the SDK
		// universe list, Analytic ones from the query XML, and Crystal reports add none. The set
		// holds whatever types these sources give, while lookupUniverseReferences resolves only
		// Integer IDs and String CUIDs; an SDK error returns what was gathered so far.
		HashSet<Object> result = new HashSet<Object>();

		String kind = "";
		try {
			kind = document.getKind();
			if (kind.equals("Webi")) {
				getDocumentUniverseReferencesWebi((IWebi) document, result);
			} else if (kind.equals("CrystalReport")) {
				getDocumentUniverseReferencesCrystal((IReport) document, result);
			} else if (kind.equals("Analytic")) {
				getDocumentUniverseReferencesAnalytic(document, result);
			}
		} catch (SDKException e) {
			util.debugExc(e);
		}
		return result;
	}

	private void getDocumentUniverseReferencesWebi(IWebi document, Collection<Object> references) throws SDKException {
		references.addAll(document.getUniverses());
	}

	private void getDocumentUniverseReferencesCrystal(IReport document, Collection<Object> references) throws SDKException {
	}

	/**
	 * Only a universe-based Analytic document with a universe query node contributes, as a single
	 * universe ID string; browseDocument drops Analytic documents whose set ends up empty.
	 */
	private void getDocumentUniverseReferencesAnalytic(IInfoObject document, Collection<Object> references) {
		String queryXML = (String) util.getProperty(document, "SI_DATA");
		if (queryXML != null) {
			AnalyticXmlUtil axu = new AnalyticXmlUtil(queryXML, logger);
			if (axu.parseXmlDocument() && axu.isUniverseBased()) {
				Element query = axu.getUniverseQueryNode();
				if (query != null) {
					String id = axu.getUniverseId(query);
					references.add(id);
				}
			}
		}
	}

	/**
	 * browseDocument creates a hierarchy of objects describing document metadata.
	 *
	 * @param document the repository document
	 */
	private void browseDocument(IInfoObject document) {
		String title = document.getTitle();
		String description = document.getDescription();
		Integer id = new Integer(document.getID());
		String nativeId = "";
		String owner = (String) util.getProperty(document, "SI_OWNER");
		Date creationTime = (Date) util.getProperty(document, "SI_CREATION_TIME");
		Date modificationTime = (Date) util.getProperty(document, "SI_UPDATE_TS");
		String kind = "";
		String cuid = "";
		// Kind and CUID are both required; if either cannot be read, the document is skipped with
		// only a debug trace.
		try {
			kind = document.getKind();
			cuid = document.getCUID();
		} catch (SDKException se) {
			util.debugExc(se);
			return;
		}
		Boolean isInstance = document.isInstance();

		int parent_id = document.getParentID();
		// The lookup does not warn, so documents in folders outside the browsed trees are skipped
		// silently.
		MIRFolder mirParent = lookupFolderByID(new Integer(parent_id), false);
		if (mirParent == null) {
			return;
		}
		BLIB.DBG_DEBUG.log(logger, "Browsing " + kind + " document " + id.toString() + " : '"
				+ title
				+ "' isInstance=" + isInstance.toString());

		// Kinds other than Webi, CrystalReport and Analytic keep an empty native type and ID, and
		// isDocument then does not recognise them.
		String nativeType = "";
		if (kind.equals("Webi")) {
			nativeType = "WebIntelligence Document";
			nativeId = id.toString();
		} else if (kind.equals("CrystalReport")) {
			nativeType = "Crystal Report";
			nativeId = id.toString();
		} else if (kind.equals("Analytic")) {
			nativeType = "Analytic";
			nativeId = id.toString();
		}

		// Discard Analytic documents which are not based on a universe
		if (kind.equals("Analytic")) {
			// In import mode Analytic references are resolved twice: here only to test for
			// emptiness, and below to fill the dependency map.
			Collection<Object> references = getDocumentUniverseReferences(document);
			if (references.isEmpty()) {
				return;
			}
		}

		MIRStoreContent sc = new MIRStoreContent();
		sc.setName(title);
		sc.setDescription(description);
		addDirectoryContent(mirParent, sc);

		sc.setNativeId(nativeId);
		sc.setNativeType(nativeType);

		// The modification time prefers the update timestamp, then the creation time, then the
		// current date; getXmiResource and getNativeResource pass it with the native ID to the
		// cache lookups.
		if (modificationTime != null) {
			sc.setLastModificationTime(convertBODate(modificationTime));
		} else if (creationTime != null) {
			sc.setLastModificationTime(convertBODate(creationTime));
		} else {
			sc.setLastModificationTime(MIRDate.getCurrentDate());
		}
		sc.setAuthor(owner);

		// The document goes into every index and into availableDocuments; a later object with the
		// same ID or CUID replaces the earlier entry.
		documentsById.put(id, sc);
		documentsByUId.put(cuid, sc);
		objectsByNativeId.put(id.toString(), sc);
		iInfoObjectByModelVersion.put(sc, document);
		availableDocuments.add(sc);

		// browse document universe dependency
		if (!browseOnly) { //ignore document dependency info if browsing only
			// The dependency map is filled only in import mode; references to universes that were
			// not browsed are left out, and each is logged once.
			Collection<Object> references = getDocumentUniverseReferences(document);
			BLIB.DBG_DEBUG.log(logger, "The document " + id.toString() + " depends on universes: " + references.toString());
			Collection<MIRStoreContent> dependencies = lookupUniverseReferences(references);
			this.documentToUniverseDependencies.put(sc, dependencies);
		}
	}

	/**
	 * Look up MIR object by native ID.
	 *
	 * @param nativeId object native ID.
	 */
	private MIRFolderContent lookupObjectByNativeId(String nativeId) {
		// Unknown IDs log a warning and return null; importMetadata then skips that selection.
		MIRFolderContent content = (MIRFolderContent) this.objectsByNativeId.get(nativeId);
		// object not found
		if (content == null) {
			MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nativeId);
		}
		return content;
	}

	/**
	 * Look up folder by ID.
	 *
	 * @param id folder ID
	 * @param error if false do not log a warning if the folder is not found
	 */
	private MIRFolder lookupFolderByID(Integer id, boolean error) {
		// The flag only controls logging: browseDocument passes false, while the package,
		// dashboard, universe and category lookups pass true.
		MIRFolder mirFolder = folders.get(id);
		if (mirFolder == null && error) {
			MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id.toString());
		}
		return mirFolder;
	}

	/**
	 * Misses are reported through complainUniverseNotFound, once per ID.
	 */
	private MIRStoreContent lookupUniverseByID(Integer id) {
		MIRStoreContent mirUniverse = (MIRStoreContent) this.universesById.get(id);
		if (mirUniverse == null) {
			complainUniverseNotFound(id.toString());
		}
		return mirUniverse;
	}

	/**
	 * findUniverseDependency passes false for its CUID attempt because it then falls back to a
	 * name lookup that does log.
	 */
	private MIRStoreContent lookupUniverseByUID(String uid, boolean error) {
		MIRStoreContent mirUniverse = (MIRStoreContent) this.universesByUId.get(uid);
		if (mirUniverse == null && error) {
			complainUniverseNotFound(uid);
		}
		return mirUniverse;
	}

	/**
	 * Names are not unique: when several universes share a name, whichever one the HashSet yields
	 * first is returned and a warning names the clash. E.g. two universes titled 'Sales' in
	 * different folders both land in one set, and the one chosen follows that set's iteration
	 * order.
	 */
	private MIRStoreContent lookupUniverseByName(String name) {
		Collection<MIRStoreContent> universes = (Collection<MIRStoreContent>) this.universesByName.get(name);
		if (universes == null || universes.isEmpty()) {
			complainUniverseNotFound(name);
			return null;
		}
		// return one of the universes with this name
		MIRStoreContent result = (MIRStoreContent) universes.iterator().next();
		if (universes.size() > 1) {
			MBI_BOREP.MANY_UNIVERSES_WITH_NAME.log(logger, name);
		}
		return result;
	}

	private void complainUniverseNotFound(String nameOrID) {
		if (!this.unknownUniverses.contains(nameOrID)) {
			MBI_BOREP.BOREPO_I_UNIVERSE_NOT_FOUND.log(logger, nameOrID);
			this.unknownUniverses.add(nameOrID);
		}
	}

	// looks up the universes by IDs and CUIDs and returns the found universe contents;
	// unknown references are skipped.
	private Collection<MIRStoreContent> lookupUniverseReferences(Collection<Object> references) {

		// Integer elements are treated as repository IDs and String elements as CUIDs; elements of
		// other types and unresolved references are left out of the result.
		Collection<MIRStoreContent> result = new HashSet<MIRStoreContent>();

		for (Object o : references) {
			MIRStoreContent sc = null;
			// Check whether the element is a universe ID or a universe CUID
			if (o instanceof Integer) {
				sc = lookupUniverseByID((Integer) o);
			} else if (o instanceof String) {
				sc = lookupUniverseByUID((String) o, true);
			}
			if (sc != null) {
				result.add(sc);
			}
		}
		return result;
	}

	/**
	 * browseUniverses creates a hierarchy of objects describing universe metadata.
	 */
	private void browseUniverses() throws MIRException {
		/**
		 * Root Universe Folder
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing root universe folder");

		// The root universe folder is required; without it the browse fails with an exception
		// before anything is built on the universe side.
		IInfoObject rootUniverseFolder = null;
		rootUniverseFolder = util.queryRootUniverseFolder();
		if (rootUniverseFolder == null) {
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
		}
		Integer rootID = rootUniverseFolder.getID();

		/**
		 * Universe folders
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing universe folders");
		// Registered under the real root ID so first-level universe folders find their parent, and
		// typed so every descendant folder inherits the universe folder type.
		this.rootUniverseFolder = new MIRFolder();
		this.rootUniverseFolder.setName("Universe Folders");
		this.rootUniverseFolder.setNativeType("Universe Folder");
		directoryStructure.addFolderContent(this.rootUniverseFolder);
		this.rootUniverseFolder.setNativeId(rootID.toString());
		folders.put(rootID, this.rootUniverseFolder);
		objectsByNativeId.put(rootID.toString(), this.rootUniverseFolder);

		HashSet<Integer> rootFoldersIDs = new HashSet<Integer>();
		rootFoldersIDs.add(rootID);
		browseUniverseFolders(rootFoldersIDs);

		/**
		 * Universes
		 */
		BLIB.DBG_DEBUG.log(logger, "****Browsing universes");
		// Universes are built in one loop and dependencies checked in a second, because a core
		// universe may come later in the query result than a universe derived from it.
		List<IInfoObject> universes = util.queryAllUniverses();
		for (IInfoObject u : universes) {
			browseUniverse((IUniverse) u);
		}

		/**
		 * Universe Dependencies
		 */
		// all universes are now loaded and can be checked for dependencies
		for (IInfoObject u : universes) {
			browseUniverseDependencies((IUniverse) u);
		}
	}

	/**
	 * Builds a universe store content in its folder, falling back to the root universe folder when
	 * the parent folder was not built, and registers it by ID, CUID, name and native ID. Its
	 * designer path, e.g. '/Sales/Orders' for universe 'Orders' in folder path 'Sales/', is kept
	 * in ObjectUserData for prepareMIMBTask.
	 */
	private void browseUniverse(IUniverse u) {
		String title = u.getTitle();
		String description = u.getDescription();
		Integer id = new Integer(u.getID());
		int parent_id = u.getParentID();
		MIRFolder mirParent = lookupFolderByID(new Integer(parent_id), true);
		if (mirParent == null) {
			mirParent = this.rootUniverseFolder;
		}
		// The CUID stays null when it cannot be read, and the universe is then indexed under a
		// null key in universesByUId.
		String cuid = null;
		try {
			cuid = u.getCUID();
		} catch (SDKException se) {}
		BLIB.DBG_DEBUG.log(logger, "Browsing universe " + id.toString() + " " + cuid + " '"
				+ title + "'");

		MIRStoreContent sc = new MIRStoreContent();
		sc.setName(title);
		sc.setDescription(description);
		String path = computeDesignerPath(mirParent, title);
		getObjectUserData(sc).path = path;
		sc.setNativeId(id.toString());
		sc.setNativeType("Universe");
		addDirectoryContent(mirParent, sc);

		Date creationTime = (Date) util.getProperty(u, "SI_CREATION_TIME");
		Date modificationTime = (Date) util.getProperty(u, "SI_UPDATE_TS");
		if (modificationTime != null) {
			sc.setLastModificationTime(convertBODate(modificationTime));
		} else if (creationTime != null) {
			sc.setLastModificationTime(convertBODate(creationTime));
		} else {
			sc.setLastModificationTime(MIRDate.getCurrentDate());
		}

		universesById.put(id, sc);
		universesByUId.put(cuid, sc);
		// universesByName is a multimap: a title's set is created on first use, and later
		// universes with the same title join it.
		if (universesByName.containsKey(title)) {
			universesByName.get(title).add(sc);
		} else {
			Collection<MIRStoreContent> siblings = new HashSet<MIRStoreContent>();
			siblings.add(sc);
			universesByName.put(title, siblings);
		}
		availableUniverses.add(sc);
		objectsByNativeId.put(id.toString(), sc);
		iInfoObjectByModelVersion.put(sc, u);
	}

	/**
	 * Only logs: for each core universe that was browsed, it warns when the derived universe's
	 * last modification time is earlier than the core's; unknown core IDs and SDK errors are
	 * skipped.
	 */
	private void browseUniverseDependencies(IUniverse u) {
		String childTitle = u.getTitle();
		Integer childID = u.getID();
		// Present for every universe of the list, since browseUniverses built them all before this
		// check.
		MIRStoreContent childUniverseStoreContent = universesById.get(childID);
		Set<Integer> coreUniverses = null;

		try {
			coreUniverses = u.getCoreUniverses();
		} catch (SDKException be) {
			BLIB.DBG_DEBUG.log(logger, "Could not retrieve '" + childTitle + "' core universes " + be.toString());
		}

		if (coreUniverses != null && !coreUniverses.isEmpty()) {

			BLIB.DBG_DEBUG.log(logger, "Universe '" + childTitle + "' depends on: ");
			for (Integer parentID : coreUniverses) {
				MIRStoreContent parentUniverseStoreContent = universesById.get(parentID);
				if (parentUniverseStoreContent != null) {
					String parentTitle = parentUniverseStoreContent.getName();
					BLIB.DBG_DEBUG.log(logger, "core universe: " + parentID + " '" + parentTitle + "'");

					MIRDate childDate = childUniverseStoreContent.getLastModificationTime();
					MIRDate parentDate = parentUniverseStoreContent.getLastModificationTime();
					if (childDate.compareTo(parentDate) < 0) {
						MBI_BOREP.DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE.log(logger, childTitle, parentTitle);
					}
				}
			}
		}
	}

	/**
	 * Links each browsed document listed in the category to the category folder as a reference;
	 * documents that were not browsed and SDK errors are ignored.
	 */
	private void browseCategoryContent(ICategory cat) {
		int id = cat.getID();
		MIRFolder mirFolder = lookupFolderByID(new Integer(id), true);
		if (mirFolder == null) {
			return;
		}

		Set<Integer> set = null;
		try {
			set = cat.getDocuments();
		} catch (SDKException be) {
			return;
		}
		if (set != null) {
			for (Integer i : set) {
				MIRStoreContent sc = documentsById.get(i);
				if (sc != null) {
					addReferencedContent(mirFolder, sc);
				}
			}
		}
	}

	/**
	 * Creates the root model and builds the tree. Browse mode builds only what the browsing option
	 * asks for, while import mode builds universes, connections and documents in that order,
	 * because browseDocument resolves universe references that must already be indexed.
	 */
	private void browseRepositoryStructure() throws MIRException {
		directoryStructure = new MIRDirectoryStructureModel();
		// The model name is the cluster name without its first character.
		directoryStructure.setName(enterpriseSession.getClusterName().substring(1));
		directoryStructure.setNativeType("Repository");
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.setType((byte) 1);

		MIRMetadataOrigin metadataOrigin = this.generateMetadataOrigin();
		metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		directoryStructure.addMetadataOrigin(metadataOrigin);

		MBI_BOREP.BOREPO_I_BROWSING.log(logger);
		if (browseOnly) {
			if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS.getId())) {
				browseConnections();
			} else if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES.getId())) {
				browseUniverses();
			} else {
				browseUniverses();
				browseDocuments();
			}
		} else {
			browseUniverses();
			browseConnections();
			browseDocuments();
		}
	}

	//bridge options
	private void importMetadata() throws IOException, MIRException {
		// Runs the import after browsing: expands the selection, converts universes then
		// documents, selects objects added while stitching, fails when nothing converted, removes
		// store contents that are unselected or failed, strips unused folders and logs timings.
		long start = System.currentTimeMillis();

		browseRepositoryStructure();

		if (!browseOnly) {
			// With no selection, everything browsed is selected without forcing child folders,
			// including documents that use no universe.
			if (this.selectionList.isEmpty()) {
				//Even universe independent documents are selected.
				selectObjects(this.availableUniverses, false);
				selectObjects(this.availableDocuments, false);
			} else { //Otherwise, we create a list of selected objects

				for (String selection : this.selectionList) {
					MIRFolderContent sourceFolderContent = lookupObjectByNativeId(selection);
					if (sourceFolderContent != null) {
						// Each listed object is selected with forced child selection, so choosing
						// a folder selects every universe and document below it.
						selectObject(sourceFolderContent, true);
					}
				}

				//do not select unattached documents if universes are found and dependent objects are mandatory
				Collection<MIRStoreContent> documents = null;
				// Candidate documents for the dependency pass: all browsed documents when
				// standalone documents are wanted, or when universes were selected and dependents
				// are wanted; otherwise only the selected documents. E.g. selecting only a
				// universe folder with dependent import on makes every document that uses one of
				// its universes a candidate.
				if (((selectedUniverses.size() > 0) && this.bo_importDependentObjects)
						|| this.bo_importStandaloneDocuments) {
					documents = availableDocuments;
				} else {
					documents = selectedDocuments;
				}

				//Now, check if dependent objects have to be imported
				if (this.bo_importStandaloneDocuments || this.bo_importDependentObjects) {
					// Per candidate: a document with no universe is added only for standalone
					// import; a selected document adds all its universes; an unselected document
					// is added when any of its universes is selected. Additions go to extraObjects
					// and are selected afterwards, so selectedObjects does not change while these
					// rules read it.
					for (MIRStoreContent document : documents) {
						Collection<MIRStoreContent> universes = documentToUniverseDependencies.get(document);
						if (universes == null || universes.isEmpty()) { //Universe independent document
							if (this.bo_importStandaloneDocuments) {
								this.extraObjects.add(document);
							}
						} else if (this.bo_importDependentObjects) { //The document has some dependent universes
							//We check if the document is already selected. In this case,
							//add all the dependent universes.
							if (this.selectedObjects.contains(document)) {
								this.extraObjects.addAll(universes);
							} else //Otherwise, we check if we need to add this document.
							{
								for (MIRStoreContent u : universes) {
									if (this.selectedObjects.contains(u)) {
										this.extraObjects.add(document);
									}
								}
							}
						}
					}
				}
				// Clearing afterwards lets extraObjects collect a fresh set during stitching,
				// where membership in it prevents importing a universe or generating a connection
				// model twice.
				selectObjects(this.extraObjects, false);
				this.extraObjects.clear();
			}

			//import the universes
			this.estimateUniverseCount = this.selectedUniverses.size();
			this.estimateDocumentCount = this.selectedDocuments.size();
			MBI_BOREP.BOREPO_I_IMPORTING_UNIVERSES.log(logger, estimateUniverseCount.toString());
			// Universes go first: documents are stitched to them during importDocuments, and
			// prepareStitching skips universes already in failedModels.
			importUniverses();
			//import the documents
			importDocuments();

			//select the objects added while stitching
			selectObjects(this.extraObjects, false);
			// The universes imported and connections generated during stitching were selected just
			// above, so the cleanup below keeps them.
			this.extraObjects.clear();

			// Both counters at zero means nothing converted, which fails the whole import with the
			// subset in the message.
			if ((universeSuccessCount == 0) && (documentSuccessCount == 0)) {
				throw new MIRException(MBI_BOREP.NO_UNIVERSE.getMessage(bo_RepositorySubset));
			}

			// Deleting in a separate loop keeps the deletions out of the iteration over the
			// directory contents.
			Collection<MIRStoreContent> unattachedContent = new HashSet<MIRStoreContent>();
			for (MIRStoreContent content : (Set<MIRStoreContent>) (Set<?>) MIRBridgeLib.getDirectoryStoreContents(directoryStructure)) {
				if (!this.selectedObjects.contains(content) || this.failedModels.contains(content)) //not in the import set: remove from repository tree
				{
					unattachedContent.add(content);
				}
			}
			for (MIRStoreContent content : unattachedContent) {
				content.delete();
			}
		}

		//Clean the directory structure
		MIRBridgeLib.stripUnusedFolders(directoryStructure);
		// The percentages below divide by this total elapsed time in milliseconds.
		long stop = System.currentTimeMillis();
		long executionTime = stop - start;

		MBI_BOREP.TOTAL_EXECUTION_TIME.log(logger, formatTime(executionTime));
		MBI_BOREP.QUERY_EXECUTION_TIME.log(logger, formatTime(util.totalQueryTime),
				(int) (util.totalQueryTime * 100 / executionTime));
		MBI_BOREP.MIMB_EXECUTION_TIME.log(logger, formatTime(mimbExecutionTime),
				(int) (mimbExecutionTime * 100 / executionTime));
	}

	/**
	 * Formats milliseconds as hours:minutes:seconds.millis without zero padding. E.g. 3723456
	 * gives 1:2:3.456, since 3723456 % 1000 = 456, 3723 s % 60 = 3, 62 min % 60 = 2 and 1 full
	 * hour.
	 */
	private String formatTime(long millis) {
		int ms = (int) millis % 1000;
		int seconds = (int) (millis / 1000) % 60;
		int minutes = (int) (millis / 60000) % 60;
		int hours = (int) (millis / 3600000);
		return hours + ":" + minutes + ":" + seconds + "." + ms;
	}

	/**
	 * Scan a collection and recursively select all its objects.
	 *
	 * @param collection collection of objects to select
	 * @param forceChildFolderSelection if true all child folders are selected regardless of subset
	 */
	private void selectObjects(Collection<?> collection, boolean forceChildFolderSelection) {
		// Elements that are not MIRFolderContent are ignored.
		for (Object obj : collection) {
			if (obj instanceof MIRFolderContent) {
				selectObject((MIRFolderContent) obj, forceChildFolderSelection);
			}
		}
	}

	/**
	 * Exclude all folder_contents not converted and not referenced by objects in the selection
	 *
	 * @param content
	 * @param forceChildFolderSelection: if true, all child folders are selected regardless of subset
	 */
	private void selectObject(MIRFolderContent content, boolean forceChildFolderSelection) {
		//Add the content to the list and also its parents
		this.selectedObjects.add(content);

		// Every selection also selects the whole ancestor folder chain, up to a folder whose
		// parent is null; selecting an object again leaves the sets as they were.
		switch (content.getElementType()) {
		case 157: {
			MIRFolder folder = (MIRFolder) content;
			MIRFolder parentFolder = folder.getFolder();
			if (parentFolder != null) {
				this.selectObject(parentFolder, false);
			}

			// In this branch the content is handled as a folder: forced selection selects every
			// contained and referenced item, then recurses into the contained items with forcing
			// kept, so the whole subtree is selected.
			if (forceChildFolderSelection) {
				//We select all Universe folders contained in the current one:
				Iterator<MIRFolderContent> childContentIterator = folder.getFolderContentIterator();
				while (childContentIterator.hasNext()) {
					this.selectObject(childContentIterator.next(), false);
				}

				//We must also select the referenced folders, as documents and universes can be contained here
				Iterator<MIRFolderContent> childReferenceIterator = folder.getReferencedFolderContentIterator();
				while (childReferenceIterator.hasNext()) {
					this.selectObject(childReferenceIterator.next(), false);
				}

				//Then we can recurse the select
				Iterator<MIRFolderContent> childIterator = folder.getFolderContentIterator();
				while (childIterator.hasNext()) {
					this.selectObject(childIterator.next(), true);
				}
			}
			break;
		}
		default:
			// Store contents select their containing folder chain and every folder referencing
			// them, such as categories and dashboards, then are sorted by native type into the
			// universe or document set read by importUniverses and importDocuments.
			if (MIR_Object.isInstanceOf(content.getElementType(), (short) 159)) {
				MIRStoreContent document = (MIRStoreContent) content;
				if (document.getFolder() != null) {
					// find the position of this document/universe in the model: select
					// folder path containing the object.
					this.selectObject(document.getFolder(), false);
				}

				// add all referenced folders to the selected objects
				Iterator<MIRFolderContent> referenceIter = document.getReferencedByFolderIterator();
				while (referenceIter.hasNext()) {
					this.selectObject(referenceIter.next(), false);
				}

				if (isUniverse(document)) {
					this.selectedUniverses.add(document);
				} else if (isDocument(document)) {
					this.selectedDocuments.add(document);
				}
			}
		}
	}

	/**
	 * Native types that the import phase treats as documents; content of any other type is neither
	 * downloaded nor converted as a document.
	 */
	private static boolean isDocument(MIRStoreContent mirDocument) {
		String nativeType = mirDocument.getNativeType();
		if (nativeType.equals("WebIntelligence Document")
				|| nativeType.equals("Crystal Report")
				|| nativeType.equals("Document")
				|| nativeType.equals("Analytic")) {
			return true;
		}
		return false;
	}

	private static boolean isUniverse(MIRStoreContent universe) {
		String nativeType = universe.getNativeType();
		if (nativeType.equals("Universe") || nativeType.equals("Universe (information design tool)")) {
			return true;
		}
		return false;
	}

	/**
	 * Computed once per folder and kept in ObjectUserData; an empty path means it has not been
	 * computed yet.
	 */
	private String computeFolderPath(MIRFolder folder) {
		ObjectUserData ud = getObjectUserData(folder);
		if (ud.path.length() == 0) {
			MIRFolder parent = folder.getFolder();
			if (parent != null) {
				ud.path = getObjectUserData(parent).path;
			}
			ud.path += folder.getName() + "/";
		}
		return ud.path;
	}

	/**
	 * E.g. folder path 'Sales/East/' and universe 'Orders' give '/Sales/East/Orders'; a null
	 * folder, or one with an empty path such as the root universe folder, gives '/Orders'.
	 */
	private String computeDesignerPath(MIRFolder folder, String universeName) {
		String directory;
		if (folder == null || getObjectUserData(folder).path.length() == 0) {
			directory = "/";
		} else {
			directory = "/" + getObjectUserData(folder).path;
		}
		return directory + universeName;
	}

	/**
	 * Return true if the object may be processed.
	 */
	private boolean isSupported(IInfoObject object) {
		// Used only by test to reject selection IDs of kinds the import cannot handle; an SDK
		// error counts as unsupported.
		try {
			String kind = object.getKind();
			if (kind.equals("Universe")
					|| kind.equals("Webi")
					|| kind.equals("CrystalReport")
					|| kind.equals("Folder")
					|| kind.equals("FavoritesFolder")
					|| kind.equals("ObjectPackage")
					|| kind.equals("AFDashboardPage")
					|| kind.equals("Category")
					|| kind.equals("PersonalCategory")
					|| kind.equals("Analytic")) {
				return true;
			}
		} catch (SDKException e) {
			util.debugExc(e);
			return false;
		}
		return false;
	}

	// importUniverses() loops on all models to be imported
	// and imports those that are universes.
	// Invalid universes will be skipped completely.
	private void importUniverses() throws IOException, MIRException {
		// Converts each selected universe in turn on the calling thread; failures go into
		// failedModels, so stitching skips them and the final cleanup removes them.
		int universeFailureCount = 0;
		for (MIRFolderContent c : this.selectedObjects) {
			if (!c.isInstanceOf((short) 159)) {
				continue;
			}
			MIRStoreContent content = (MIRStoreContent) c;
			if (!isUniverse(content)) {
				continue;
			}
			if (importUniverse(content)) {
				universeSuccessCount++;
			} else {
				universeFailureCount++;
				this.failedModels.add(content);
			}
		}

		MBI_BOREP.UNIVERSE_STATISTICS.log(logger, universeSuccessCount.toString(), (new Integer(universeFailureCount)).toString());
		if (universeSuccessCount == 0) {
			MBI_BOREP.BOREPO_I_NO_UNIVERSE.log(logger, this.bo_RepositorySubset);
		}
	}

	/**
	 * Memoized per content for the run; the cache entry is looked up by native ID and last
	 * modification time, and its isWritten flag tells whether a converted file already exists.
	 */
	private MIMBCacheResourceFile getXmiResource(MIRStoreContent content) throws IOException {
		MIMBCacheResourceFile result = (MIMBCacheResourceFile) xmiResources.get(content);
		if (result == null) {
			result = cache.getXmiFile(content.getNativeId(), content.getLastModificationTime());
			xmiResources.put(content, result);
		}
		return result;
	}

	/**
	 * Memoized like getXmiResource; the file type passed to the cache depends on the native type,
	 * and types other than Document and Analytic get an empty one.
	 */
	private MIMBCacheResourceFile getNativeResource(MIRStoreContent content) throws IOException {
		MIMBCacheResourceFile result = (MIMBCacheResourceFile) nativeResources.get(content);
		if (result == null) {
			String docType = "";
			if (content.getNativeType().equals("Document")) {
				docType = (false ? "ret" : "rep");
			} else if (content.getNativeType().equals("Analytic")) {
				docType = "xml";
			}
			result = cache.getNativeFile(content.getNativeId(), content.getLastModificationTime(), docType);
			nativeResources.put(content, result);
		}
		return result;
	}

	/**
	 * Carries one document through the three phases of importDocuments: download, conversion task
	 * and loading of the result.
	 */
	private class BoDocumentUtil {

		public MIRStoreContent content;
		public MIMBTask mimbTask;
		public MIMBCacheResourceFile nativeResource;
		public MIMBCacheResourceFile xmiResource;
		public DownloadTask nativeDownloadTask;

		public BoDocumentUtil() {
		}
	}

	/**
	 * Phase one collects the selected documents and schedules a download for each Document or
	 * Analytic whose native file is not cached, running the downloads on the worker pool. Phase
	 * two builds a conversion task only when the XMI is not cached. Phase three checks each
	 * result, copies the XMI into the XMI manager, loads it and stitches it.
	 */
	private void importDocuments() throws IOException, MIRException {
		MBI_BOREP.RETRIEVING_FILES.log(logger);
		Collection<BoDocumentUtil> documentsUtil = new ArrayList<BoDocumentUtil>();
		Collection<DownloadTask> documentDownloadTasks = new ArrayList<DownloadTask>();

		for (MIRFolderContent c : this.selectedObjects) {
			if (!c.isInstanceOf((short) 159)) {
				continue;
			}
			MIRStoreContent content = (MIRStoreContent) c;
			if (!isDocument(content)) {
				continue;
			}

			// Collect the document for import
			BoDocumentUtil documentUtil = new BoDocumentUtil();
			documentUtil.content = content;
			documentsUtil.add(documentUtil);

			String nativeType = content.getNativeType();
			if (nativeType.equals("Document") || nativeType.equals("Analytic")) {
				MIMBCacheResourceFile nativeResource = getNativeResource(content);
				documentUtil.nativeResource = nativeResource;
				// Prepare download of the native document if it does not exist in the cache
				if (!nativeResource.isWritten()) {
					IInfoObject i = iInfoObjectByModelVersion.get(content);
					documentUtil.nativeDownloadTask = new BoDownloadTask(nativeResource, i, content);
					documentDownloadTasks.add(documentUtil.nativeDownloadTask);
				}
			}
		}
		// All downloads run before any conversion task is built, because phase two checks which
		// native files ended up written.
		new MIRThreadPoolManager(bo_worker_threads, logger).invokeTasks(documentDownloadTasks);

		MBI_BOREP.BOREPO_I_IMPORTING_DOCUMENTS.log(logger, estimateDocumentCount.toString());

		// Prepare tasks.
		Collection<MIMBTask> reporterMimbTasks = new ArrayList<MIMBTask>();
		Collection<MIMBTask> remainingMimbTasks = new ArrayList<MIMBTask>();
		for (BoDocumentUtil documentUtil : documentsUtil) {
			String nativeType = documentUtil.content.getNativeType();

			documentUtil.xmiResource = getXmiResource(documentUtil.content);
			File nativeFile = null;
			if (documentUtil.nativeResource != null && documentUtil.nativeResource.isWritten()) {
				nativeFile = documentUtil.nativeResource.getFile();
			}

			// A cached XMI skips conversion and leaves mimbTask null, which phase three accepts as
			// long as the XMI is written; a Document without a downloaded native file also gets no
			// task.
			if (!documentUtil.xmiResource.isWritten()) {
				if (nativeType.equals("Document")) {
					// A Document needs its downloaded native file
					if (nativeFile != null) {
						documentUtil.mimbTask = prepareMIMBTask(documentUtil.content, documentUtil.xmiResource,
								nativeFile);
					}
				} else {
					documentUtil.mimbTask = prepareMIMBTask(documentUtil.content, documentUtil.xmiResource,
							null);
				}
			}
			if (documentUtil.mimbTask != null) {
				if (nativeType.equals("WebIntelligence Document")) {
					remainingMimbTasks.add(documentUtil.mimbTask);
				} else if (nativeType.equals("Crystal Report")) {
					remainingMimbTasks.add(documentUtil.mimbTask);
				} else if (nativeType.equals("Document")) {
					reporterMimbTasks.add(documentUtil.mimbTask);
				} else if (nativeType.equals("Analytic")) {
					remainingMimbTasks.add(documentUtil.mimbTask);
				}
			}
		}

		// Document tasks run one at a time, the other tasks run on the worker threads.
		MIRThreadPoolManager reporterThreadPool = new MIRThreadPoolManager(1, logger);
		MIRThreadPoolManager remainingThreadPool = new MIRThreadPoolManager(bo_worker_threads, logger);
		reporterThreadPool.invokeTasks(reporterMimbTasks);
		remainingThreadPool.invokeTasks(remainingMimbTasks);

		Integer documentFailureCount = 0;
		for (BoDocumentUtil documentUtil : documentsUtil) {
			MIRStoreContent content = documentUtil.content;
			String nativeType = documentUtil.content.getNativeType();
			String nativeId = content.getNativeId();

			// A document fails when its task ran and failed, or when no XMI exists, which also
			// covers a Document whose download failed.
			if ((documentUtil.mimbTask != null && !documentUtil.mimbTask.isSuccessful())
					|| !documentUtil.xmiResource.isWritten()) {
				documentFailureCount++;
				this.failedModels.add(content);
				continue;
			}

			File xmiFile = documentUtil.xmiResource.getFile();
			// The model key is the XMI file's modification time, set before the copy and the load.
			content.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));

			MIRStoreModel document = null;
			File manageXmiFile = this.xmiManager.getFile(content);
			// A copy failure throws and ends the whole import, unlike a load failure, which only
			// marks this document as failed.
			if (!MIRBridgeLib.copyFile(xmiFile, manageXmiFile)) {
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), manageXmiFile.getAbsolutePath()));
			}
			try {
				document = (MIRStoreModel) (Object) MIRMIXImport.sparseLoad(xmiFile, logger,
						new short[]{2, 216});
			} catch (MIRException e) {
				if (nativeType.equals("WebIntelligence Document")) {
					MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, content.getName(), nativeId);
				} else if (nativeType.equals("Crystal Report")) {
					MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, content.getName(), nativeId);
				} else if (nativeType.equals("Document")) {
					MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, content.getName(), nativeId);
				} else if (nativeType.equals("Analytic")) {
					MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, content.getName(), nativeId);
				}
				documentFailureCount++;
				this.failedModels.add(content);
				continue;
			}
			documentSuccessCount++;
			// Stitching to universes may import extra universes on this thread; connections are
			// stitched next.
			prepareStitchingsToUniverses(content, document);
			prepareStitchingsToConnections(content, document);
		}

		MBI_BOREP.DOCUMENT_STATISTICS.log(logger, documentSuccessCount.toString(),
				documentFailureCount.toString());
	}

	/**
	 * Builds a conversion task carrying the logon, version and path options; universes pass their
	 * designer path instead of the repository ID, e.g. '/Sales/Orders' rather than '4711'.
	 */
	private MIMBTask prepareMIMBTask(MIRStoreContent content, MIMBCacheResourceFile xmiResource,
			File nativeResource) throws IOException {
		String nativeId = content.getNativeId();
		if (content.getNativeType().equals("Universe")) {
			nativeId = getObjectUserData(content).path;
		}
		MIMBTask task = new BoMIMBTask(content, nativeResource, xmiResource, nativeId, bo_version, loginServer,
				directoryStructure.getName(),
				loginAuthentication, loginUser, loginPassword,
				bo_javaApiPath, bo_classRepresentation, universeDirectory.getAbsolutePath(),
				bo_crystalCorbaPort, bo_webiLocale);
		return task;
	}

	/**
	 * Converts one universe synchronously when its XMI is not cached, marking the cache entry
	 * written on success, then copies the XMI to the manager's file, loads it, copies it into the
	 * universe directory and stitches it to its connections. Returns false when the task or the
	 * load fails; copy failures throw IOException.
	 */
	private boolean importUniverse(MIRStoreContent content) throws IOException, MIRException {
		MIMBCacheResourceFile xmiResource = getXmiResource(content);
		if (!xmiResource.isWritten()) {
			MIMBTask task = prepareMIMBTask(content, xmiResource, null);
			if (!task.call()) {
				return false;
			}
			xmiResource.setWritten();
		}

		// prepare the transfer to MIR
		File xmiFile = xmiResource.getFile();
		content.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));
		MIRStoreModel universe = null;
		File manageXmiFile = this.xmiManager.getFile(content);
		if (!MIRBridgeLib.copyFile(xmiFile, manageXmiFile)) {
			throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), manageXmiFile.getAbsolutePath()));
		}
		try {
			//Run "sparse load" from MIXManager
			universe = (MIRStoreModel) (Object) MIRMIXImport.sparseLoad(xmiFile, logger,
					new short[]{2, 216});
		} catch (MIRException e) {
			MBI_BOREP.EXCEPTION.log(logger, e.toString());
			return false;
		}

		if (isUniverse(content)) {
			//Copy the XMI into the universe directory used by the import tasks
			File udasXmiFile = new File(universeDirectory, universe.getNativeId() + ".xml");
			if (!MIRBridgeLib.copyFile(xmiFile, udasXmiFile)) {
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), udasXmiFile.getAbsolutePath()));
			}
			udasXmiFile.deleteOnExit();

			// make sure related connections are included as well
			// they will be removed later if not needed.
			prepareStitchingsToConnections(content, universe);
		}

		return true;
	}

	// processes all model connections
	private void prepareStitchingsToUniverses(MIRStoreContent sc, MIRStoreModel document) throws IOException, MIRException {

		// Only store connections with store type 1, native type Universe and a name other than
		// 'UNKNOWN' are stitched, each resolved to a universe store content by
		// findUniverseDependency.
		Iterator<MIRStoreConnection> iter = document.getStoreConnectionIterator();
		while (iter.hasNext()) {
			MIRStoreConnection storeConnection = iter.next();
			if (storeConnection.getStoreType() != 1) {
				continue;
			}
			String nativeType = storeConnection.getNativeType();
			if (!nativeType.equals("Universe")) {
				continue;
			}
			String unvName = storeConnection.getName();
			if (unvName.equals("UNKNOWN")) {
				continue;
			}

			MIRStoreContent mimiUniverse = findUniverseDependency(sc, storeConnection);
			if (mimiUniverse == null) {
				MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, document.getName(), sc.getNativeId(), storeConnection.getName());
				continue;
			}

			// A resolved universe that is neither selected nor already pulled in is imported now
			// when dependent objects are wanted; otherwise the stitch is reported as failed.
			// Adding it to extraObjects before importing keeps a later document from importing it
			// again, even when the import failed.
			if (!this.selectedObjects.contains(mimiUniverse)
					&& !this.extraObjects.contains(mimiUniverse)) //import the universe if dependent objects are imported
			{
				if (this.bo_importDependentObjects) {
					this.extraObjects.add(mimiUniverse);
					if (!importUniverse(mimiUniverse)) {
						this.failedModels.add(mimiUniverse);
						continue;
					}
					prepareStitching(sc, storeConnection, mimiUniverse);
				} else {
					MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, document.getName(), sc.getNativeId(), storeConnection.getName());
				}
			} else {
				prepareStitching(sc, storeConnection, mimiUniverse);
			}
		}

	}

	// processes all model connections
	// for BO universes create stub UDAS models
	private void prepareStitchingsToConnections(MIRStoreContent sc, MIRStoreModel document) throws MIRException {
		// Each store connection with store type 0 is matched by its connection name against the
		// browsed connection titles; the first time a connection is seen it is queued in
		// extraObjects and its stub model generated, and every match is stitched.
		Iterator<MIRStoreConnection> iter = document.getStoreConnectionIterator();
		while (iter.hasNext()) {
			MIRStoreConnection storeConnection = iter.next();
			// skip if connection is for the UDAS store not datastore
			if (storeConnection.getStoreType() != 0) {
				continue;
			}

			String connectionName = storeConnection.getConnection();
			MIRStoreContent connection = (MIRStoreContent) connections.get(connectionName);
			if (connection != null) {
				if (!this.extraObjects.contains(connection)) {
					extraObjects.add(connection);
					generateConnectionModel(connection, connectionTypes.get(connection));
				}
				prepareStitching(sc, storeConnection, connection);
			}
		}
	}

	// findUniverseDependency finds the dependent universe that matches
	// the universe connection in the document model.
	private MIRStoreContent findUniverseDependency(MIRStoreContent sc,
			MIRStoreConnection storeConnection) {

		// find the universe, either by name or by CUID
		MIRStoreContent mimiUniverse = null;
		// First searches the document's own universe dependencies, by CUID when the store
		// connection has a native ID, otherwise by physical name; failing that, it searches all
		// universes by CUID without logging, then by name with logging. E.g. a connection with no
		// native ID and name 'Sales' takes the first dependency named 'Sales', or else any browsed
		// universe named 'Sales'.
		String name = MIRBridgeLib.getPhysicalName(storeConnection);
		String uid = storeConnection.getNativeId();
		Collection<MIRStoreContent> universes = documentToUniverseDependencies.get(sc);
		if (universes != null && !universes.isEmpty()) {
			for (MIRStoreContent content : universes) {
				// use the first universe with a matching CUID
				if (uid != null && uid.length() > 0) {
					IInfoObject iUniverse = iInfoObjectByModelVersion.get(content);
					String cuid = null;
					try {
						cuid = iUniverse.getCUID();
					} catch (SDKException e) {}
					// An unreadable CUID leaves cuid null, so that universe simply does not match.
					if (cuid != null && cuid.equals(uid)) {
						mimiUniverse = content;
						break;
					}
				} else {
					// use the first universe with the correct name
					if (content.getName().equals(name)) {
						mimiUniverse = content;
						break;
					}
				}
			}
		}

		// if connection was not found resolve universe through model
		if (mimiUniverse == null) {
			// lookup universe by CUID
			if (uid != null && uid.length() > 0) {
				mimiUniverse = lookupUniverseByUID(uid, false);
			}

			// if universe cannot be found by CUID then use the first with the connection name.
			if (mimiUniverse == null) {
				// use the first universe with the correct name
				mimiUniverse = lookupUniverseByName(name);
			}
		}
		return mimiUniverse;
	}

	private void prepareStitching(MIRStoreContent sc,
			MIRStoreConnection storeConnection,
			MIRStoreContent dependentContent)
			throws MIRException {

		// No connection is built when either end has already failed.
		if (this.failedModels.contains(sc) || this.failedModels.contains(dependentContent)) {
			return;
		}

		String connectionName = MIRBridgeLib.getPhysicalName(storeConnection);

		// The connection links the document or universe as client to the dependent universe or
		// connection as supplier, and is named after the store connection's physical name.
		MIRConnection connection = new MIRConnection();
		connection.setName(connectionName);
		connection.setUsage((byte) 0);
		connection.addSupplierStoreContent(dependentContent);
		connection.addClientContent(sc);

		// Webi documents from server version 1410 on use a specific matching rule
		if ("WebIntelligence Document".equals(sc.getNativeType())
				&& this.boEnterpriseVersion.intValue() >= 1410) {
			connection.setMatchingRule((short) 6);
		}
	}

	/**
	 * Creates a stub store model for a browsed connection, describes its data store from the
	 * resolved database type, copies the root model's metadata origin with the connection profile,
	 * saves it through the XMI manager and then deletes the in-memory model. A save failure marks
	 * the connection failed, so prepareStitching skips it and the cleanup removes it.
	 */
	private void generateConnectionModel(MIRStoreContent connection, DatabaseMapping type) {

		MIRStoreModel model = new MIRStoreModel();
		model.setName(connection.getName());
		model.setStoreType((byte) 0);

		MIRDataTypeLib.setDataStore(model, type);
		connection.addModel(model);

		MIRMetadataOrigin rm = connection.getRootModel().getMetadataOrigin();
		if (rm != null) {
			MIRMetadataOrigin metadataOrigin = new MIRMetadataOrigin();
			metadataOrigin.setFrom(rm);
			metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CONNECTION);
			model.addMetadataOrigin(metadataOrigin);
		}

		try {
			this.xmiManager.savePartialModel(connection);
		} catch (MIRException e) {
			MBI_BOREP.EXCEPTION.log(logger, e.toString());
			this.failedModels.add(connection);
		}

		// Deleted once saved; nothing else in this class keeps a reference to the model.
		model.recursiveDelete();
	}

	/**
	 * Initializing the disk cache.
	 *
	 * @throws MIRException
	 */
	private void initializeCache() throws MIRException {
		// With incremental import off, the cache is told to reset its XMI files.
		if (!bo_incrementalImport) {
			MIMBCache.setResetXmiCache(true);
		}
		//cache key: BO version ; server ; class representation
		String cacheKey = bo_version;
		// E.g. version 'v', server 'host' and class representation 'rep' give the key
		// 'v;host;rep'.
		cacheKey += ";" + loginServer;
		cacheKey += ";" + bo_classRepresentation;
		try {
			cache = new MIMBCache("BoRepository11Import", cacheKey, 4, 0);
		} catch (IOException e) {
			throw new MIRException(e);
		}
	}

	/**
	 * Splits the subset option on semicolons and NUL characters, trims each piece and drops empty
	 * ones; e.g. ' 12; 34;;56 ' yields {'12', '34', '56'}. The list is a set, so duplicates
	 * collapse, and an empty option leaves it empty, which importMetadata treats as select
	 * everything.
	 */
	private void parseSelectionList() {

		String buffer = "";
		for (int x = 0; x < this.bo_RepositorySubset.length(); x++) {
			char ch = this.bo_RepositorySubset.charAt(x);
			if (ch != ';'//Semicolon acts as a separator
					&& ch != '\0')
			{
				buffer += ch;
			} else {
				if (buffer.trim().length() > 0) {
					this.selectionList.add(buffer.trim());
				}
				buffer = "";
			}
		}
		if (buffer.trim().length() > 0) {
			this.selectionList.add(buffer.trim());
		}
	}

	/**
	 * Copies the bridge options into fields; it runs before login because login and run read the
	 * decoded server, user, password and mode.
	 */
	private void decodeOptions(BridgeOptions options) throws MIRException {
		//Login info
		this.loginServer = options.getValue(MBI_BOREP.BP_REPOSITORY11_NAME);
		this.loginAuthentication = options.getValue(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE);
		this.loginUser = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_NAME);
		this.loginPassword = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD);

		//Repository import options
		this.bo_RepositoryBrowsing = options.getValue(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE);
		this.bo_RepositorySubset = options.getValue(MBI_BOREP.BP_REPOSITORY_SUBSET11);
		this.bo_importDependentObjects = options.getBooleanValue(MBI_BOREP.BP_ADD_DEPENDENT_OBJECTS);
		// Standalone documents are wanted only when the specific-objects option equals the
		// universe-independent-documents choice.
		this.bo_importStandaloneDocuments
				= options.getValue(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS).equals(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS.getId());

		//Infos for java bridge calls
		this.bo_version = options.getValue(MBI_BOREP.BP_VERSION11);
		this.bo_classRepresentation = options.getValue(MBI_BODSR.BP_CLASS_REPRESENTATION);
		this.universeDirectoryPath = options.getValue(MBI_BOREP.BP_UNIVERSE_DIRECTORY);
		this.bo_javaApiPath = options.getValue(MBI_BOREP.BP_JAVA_API_PATH);

		if (options.hasValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)) {
			this.bo_crystalCorbaPort = options.getIntValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT);
			// A port given as zero is rejected, with the raw option value in the message.
			if (this.bo_crystalCorbaPort == 0) {
				throw new MIRException(MBI_BOREP.INVALID_PORT_NUMBER.getMessage(options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)));
			}
		}

		this.bo_webiLocale = options.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE);
		// Incremental import stays on unless the option is exactly the false value.
		this.bo_incrementalImport = !options.getValue(BLIB.BP_INCREMENTAL_IMPORT).equals(MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());
		// get the number of worker threads
		bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount(options.getValue(BLIB.BP_WORKER_THREADS), true);
		//Normalize the server name
		if (this.loginServer.indexOf('@') != -1) {
			// Everything from the first '@' is dropped, e.g. 'host@cluster' becomes 'host'.
			this.loginServer = this.loginServer.substring(0, this.loginServer.indexOf('@'));
		}
	}

	/**
	 * Shared by import and browse: browse mode is chosen when browsingMode equals the subset
	 * parameter ID, and only import mode parses the selection, opens the cache, keeps the XMI
	 * manager and creates the universe directory. A failed login is only logged and leaves
	 * directoryStructure null, which ends in the generic import error below.
	 */
	private MIRDirectoryStructureModel run(String browsingMode, BridgeOptions options,
			MIRMixManager xmiManager) throws MIRException {
		decodeOptions(options);
		try {
			if (browsingMode != null && browsingMode.equals(MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId())) {
				this.browseOnly = true;
			} else {
				//Create the list of specific objects to import
				parseSelectionList();
				//Import mode: otherwise
				this.browseOnly = false;
				// initialize cache
				initializeCache();

				// initialize XMI temporary repository
				this.xmiManager = xmiManager;

				//Creates and initializes the temporary directory for java bridge unv files
				BLIB.DBG_DEBUG.log(logger, "Using temporary directory: " + universeDirectoryPath);
				universeDirectory = new File(universeDirectoryPath);
				// The result of mkdir is not checked, so an existing directory is reused.
				universeDirectory.mkdir();
			}

			if (!login(loginServer, loginUser, loginPassword, loginAuthentication)) {
				MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
			} else {
				MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());
				// A server outside the accepted range logs off and fails the run, with both
				// versions in the message.
				if (!checkVersion()) {
					logout();
					throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
				} else {
					checkSystemInfoProperties();
					// BoUtil needs the catalog service, so it is built only after a successful
					// login.
					util = new BoUtil(iStore, logger);
					importMetadata();
				}
			}
			logout();
			if (cache != null) {
				// Old cache files are garbage-collected only when the run reaches this point
				// without an exception.
				cache.garbageCollectOldFiles();
			}
		} catch (MIRException e) {
			// MIRExceptions pass through unchanged; any other Throwable is logged with its stack
			// at a temporarily lowered logger level and wrapped.
			throw e;
		} catch (Throwable t) {
			//Code to display Java exceptions in debug mode only
			int level = logger.getLevel();
			logger.setLocalLevel(MessageLiteral.DEBUG);
			MBI_BOREP.EXCEPTION.log(logger, t, t.toString());
			logger.setLocalLevel(level); //Set the local to its previous state
			throw new MIRException(MBI_BOREP.EXCEPTION.getMessage(t.toString()));
		} finally {
			// logout can be repeated, so this runs even after the explicit logout above.
			logout();
		}

		if (this.directoryStructure == null) {
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}
		return this.directoryStructure;
	}

	/**
	 * Import entry point; the given XMI manager receives a copy of each converted XMI and the
	 * generated connection models.
	 */
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager) throws MIRException {
		return run("", options, xmiManager);
	}

	//Bridge interface method
	public MIRDirectoryStructureModel browse(String browsingMode, BridgeOptions options) throws MIRException {
		// Browse entry point; no XMI manager is passed because browse mode converts no models.
		return run(browsingMode, options, null);
	}

	/**
	 * E.g. a server reporting 1103 passes, while 1150 or 1099 fails.
	 */
	private boolean checkVersion() {
		// accept server versions from 1100 up to, but excluding, 1150
		return this.boEnterpriseVersion.intValue() >= 1100 && this.boEnterpriseVersion.intValue() < 1150;
	}

	//Bridge interface method
	public boolean test(BridgeOptions options) throws MIRException {

		// Checks the options without importing: login, version, then each selection ID must parse
		// as an integer, exist as an info object or else as an application object, and have a
		// supported kind. Every ID is checked and logged even after one fails, and the result is
		// false if any check failed.
		boolean result = true;

		//Decode options
		decodeOptions(options);

		result = login(loginServer, loginUser, loginPassword, loginAuthentication);
		if (!result) {
			MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
		} else {
			MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());

			//Check version number
			if (!checkVersion()) {
				logout();
				// A version conflict throws instead of returning false.
				throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
			}

			checkSystemInfoProperties();

			//Check selected resources
			//Create the list of specific objects to import
			parseSelectionList();
			if (!selectionList.isEmpty()) {
				util = new BoUtil(iStore, logger);
				for (String id : selectionList) {
					try {
						int objId = Integer.parseInt(id);
						//Test if it's a valid id
						IInfoObject obj = util.queryInfoObjectById(objId);
						if (obj == null) //Test for object packages
						{
							obj = util.queryAppObjectById(objId);
						}

						if (obj == null) //It's not a valid id
						{
							MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
							result = false;
							continue;
						}

						//Test if it's a supported type
						if (!isSupported(obj)) {
							MBI_BOREP.OBJECT_NOT_SUPPORTED.log(logger, id);
							result = false;
						}
					} catch (NumberFormatException e) {
						MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
						result = false;
					}
				}
			}
		}
		// Reached whether or not login succeeded; logout does nothing when there is no session.
		logout();
		return result;
	}
}
