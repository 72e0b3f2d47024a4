/*
 * Imports the content of an enterprise reporting repository, reached through an SDK session, into
 * a MIRDirectoryStructureModel. run, browse and test decode the bridge options and log in.
 * Browsing turns folders, categories, object packages, dashboards, universes, connections and
 * documents into MIRFolder and MIRStoreContent objects, indexed in shared maps by id, CUID, native
 * id and name. In import mode the selected objects, widened by the dependency options, are
 * converted to cached XMI files by MIMB tasks, copied into the MIX store and stitched to universes
 * and connections through MIRConnection objects. Unselected or failed store contents are then
 * deleted, and run logs out whether it ends normally or by an exception after login.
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

/**
 * The fields hold the state of one pass: browsing fills the lookup maps, selection fills the
 * selected sets, and import fills the resource maps, the success counters and failedModels. run
 * does not clear these collections before it starts, so a second run on the same instance starts
 * from the previous contents. The host calls run to import, browse for a browse-only tree and test
 * for a login and selection check.
 */
public class MIRBoRepositoryImport extends JavaBridge implements Browse, MultiModelImport, ModelTest
{
	// Extra data kept for a MIRFolderContent: its path and whether a special character appears in it

	private class ObjectUserData
	{
		/**
		 * Slash-separated path. For folders it is set once by computeFolderPath and ends with '/',
		 * e.g. "Sales/Europe/"; for universes browseUniverse stores the designer path, e.g.
		 * "/Sales/Europe/Orders", which prepareMIMBTask passes as the task URI. Empty means not
		 * yet computed.
		 */
		public String path;
		
		/**
		 * Set by browseFolder when the folder name contains '/' or when the parent already carries
		 * the flag, so it marks every folder below such a name; browseFolder is the only method
		 * that reads it.
		 */
		public boolean hasSpecialCharacter;

		public ObjectUserData()
		{
			path = "";
			hasSpecialCharacter = false;
		}
	}

	// ----- Environment

	private IEnterpriseSession enterpriseSession = null; // Used for the login
	private IInfoStore iStore = null;
	private IUserInfo userInfo = null;
	private Integer boEnterpriseVersion;

	// ----- Browsing

	private MIRDirectoryStructureModel directoryStructure = null;
	private MIRFolder rootUniverseFolder = null;
	private MIRFolder rootConnectionFolder = null;
	/**
	 * Side data per folder or store content, created on demand by getObjectUserData; the keys are
	 * the model objects themselves.
	 */
	private HashMap<MIRFolderContent, ObjectUserData> ObjectUserDatas = new HashMap<MIRFolderContent, ObjectUserData>();
	/**
	 * Native id string to browsed object, shared by folders, categories, object packages,
	 * dashboards, universes and documents; a later put with the same id replaces the earlier
	 * object. lookupObjectByNativeId resolves each selection entry here.
	 */
	private HashMap<String, MIRFolderContent> objectsByNativeId = new HashMap<String, MIRFolderContent>();
	/**
	 * Every document and universe found while browsing; when the selection list is empty
	 * importMetadata selects all of them, and availableDocuments is also a candidate set for
	 * dependency expansion.
	 */
	private Collection<MIRStoreContent> availableDocuments = new HashSet<MIRStoreContent>();
	private Collection<MIRStoreContent> availableUniverses = new HashSet<MIRStoreContent>();
	/**
	 * Universe ids, CUIDs or names already reported as not found, so complainUniverseNotFound logs
	 * each reference at most once per instance.
	 */
	private Collection<String> unknownUniverses = new HashSet<String>();
	/**
	 * SDK object behind each browsed universe and document; findUniverseDependency reads universe
	 * CUIDs from it and importDocuments hands it to the download task.
	 */
	private HashMap<MIRStoreContent, IInfoObject> iInfoObjectByModelVersion = new HashMap<MIRStoreContent, IInfoObject>();
	/**
	 * Universes referenced by each document, resolved during browsing only in import mode; read by
	 * dependency expansion and by findUniverseDependency.
	 */
	private HashMap<MIRStoreContent, Collection<MIRStoreContent>> documentToUniverseDependencies = new HashMap<MIRStoreContent, Collection<MIRStoreContent>>();
	/**
	 * Universes, documents and connections whose import or save failed; prepareStitching skips
	 * them and importMetadata deletes them at the end.
	 */
	private HashSet<MIRStoreContent> failedModels = new HashSet<MIRStoreContent>();
	/**
	 * SDK integer id to folder-like object: folders, categories, object packages, dashboards and
	 * the fixed roots. The deferred browse loops rely on a parent being present here before its
	 * child is built.
	 */
	private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();
	private HashMap<Integer, MIRStoreContent> documentsById = new HashMap<Integer, MIRStoreContent>();
	/**
	 * CUID to document; dashboards resolve their DOCID attributes here.
	 */
	private HashMap<String, MIRStoreContent> documentsByUId = new HashMap<String, MIRStoreContent>();
	private HashMap<Integer, MIRStoreContent> universesById = new HashMap<Integer, MIRStoreContent>();
	private HashMap<String, MIRStoreContent> universesByUId = new HashMap<String, MIRStoreContent>();
	/**
	 * Universe title to all universes with that title; a set because titles can repeat, which
	 * lookupUniverseByName reports.
	 */
	private HashMap<String, Collection<MIRStoreContent>> universesByName = new HashMap<String, Collection<MIRStoreContent>>();
	/**
	 * Connection title to its store content; prepareStitchingsToConnections matches the connection
	 * name of each store connection against these keys, and a later connection with the same title
	 * replaces the earlier one.
	 */
	private HashMap<String, MIRStoreContent> connections = new HashMap<String, MIRStoreContent>();
	/**
	 * Database mapping chosen for each connection in browseConnection and consumed by
	 * generateConnectionModel.
	 */
	private HashMap<MIRStoreContent, DatabaseMapping> connectionTypes = new HashMap<MIRStoreContent, DatabaseMapping>();

	// ----- Options

	private String loginServer = "";
	private String loginUser = "";
	private String loginPassword = "";
	private String loginAuthentication = "";
	/**
	 * Raw selection option; parseSelectionList splits it into selectionList, and the NO_UNIVERSE
	 * message quotes it when nothing imports.
	 */
	private String bo_RepositorySubset = "";
	private String bo_RepositoryBrowsing = ""; // used in browse mode
	/**
	 * decodeOptions sets this to false only when the incremental option equals the boolean false
	 * id; any other value keeps incremental import, and false makes initializeCache reset the XMI
	 * cache.
	 */
	private boolean bo_incrementalImport = true;
	private boolean bo_importDependentObjects = false;
	private boolean bo_importStandaloneDocuments = false;
	private HashSet<String> selectionList = new HashSet<String>(); // elements are a native iInfoStore ID
	/**
	 * Everything selected, including the ancestor and referencing folders that selectObject adds;
	 * importUniverses and importDocuments iterate it, and store contents missing from it are
	 * deleted at the end.
	 */
	private Collection<MIRFolderContent> selectedObjects = new HashSet<MIRFolderContent>();
	private Collection<MIRStoreContent> selectedDocuments = new HashSet<MIRStoreContent>();
	private Collection<MIRStoreContent> selectedUniverses = new HashSet<MIRStoreContent>();
	/**
	 * Objects found during dependency expansion and stitching: universes, documents and
	 * connections. importMetadata selects and clears it twice, after the expansion and after the
	 * imports, when it holds what stitching added.
	 */
	private Collection<MIRFolderContent> extraObjects = new HashSet<MIRFolderContent>();

	// ----- MIMB

	private HashMap<MIRStoreContent, MIMBCacheResourceFile> xmiResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();
	private HashMap<MIRStoreContent, MIMBCacheResourceFile> nativeResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();
	/**
	 * True when run was called with the subset-browse command: only the tree is built, connections
	 * get no native id, no universe dependencies are resolved and nothing is imported.
	 */
	private boolean browseOnly = false;
	private BoUtil util = null;
	private String bo_version = null;
	private String bo_classRepresentation = null;
	private String bo_javaApiPath = null;
	private Integer bo_crystalCorbaPort = null;
	private String bo_webiLocale = null;
	/**
	 * Pool size from decodeOptions, used both for native downloads and for the parallel document
	 * tasks.
	 */
	private int bo_worker_threads = 0;
	private MIRLogger logger = MIRLogger.getLogger();
	private MIRMixManager xmiManager = null;
	/**
	 * Working directory from the universe directory option, created by run in import mode;
	 * importUniverse drops a copy of each universe XMI there and its path is passed to every MIMB
	 * task.
	 */
	private String universeDirectoryPath = null;
	private File universeDirectory = null;
	/**
	 * Counts of selected universes and documents, set just before the imports and used only in log
	 * messages.
	 */
	private Integer estimateUniverseCount = new Integer(0);
	private Integer estimateDocumentCount = new Integer(0);
	private long mimbExecutionTime = 0; // in msec
	/**
	 * Incremented for each universe imported from importUniverses and for each document whose XMI
	 * loads after conversion; when both stay 0 importMetadata throws.
	 */
	private Integer universeSuccessCount = 0;
	private Integer documentSuccessCount = 0;
	private MIMBCache cache = null;

	private ObjectUserData getObjectUserData(MIRFolderContent object)
	{
		// Creates and registers an empty ObjectUserData on first access, so callers can assign the
		// path or the flag without a null check.
		ObjectUserData objectUserData = (ObjectUserData) ObjectUserDatas.get(object);
		if (objectUserData == null)
		{
			objectUserData = new ObjectUserData();
			ObjectUserDatas.put(object, objectUserData);
		}
		return objectUserData;
	}

	// ----- Login / Logout

	private boolean login(String server, String user, String password, String authentication)
	{
		// Maps the authentication option to the SDK security plug-in name and opens the session.
		// Returns false, after logging, for an unknown mode, a null session, an SDKException or an
		// expired password. boEnterpriseVersion is set only on the true path, and callers read it
		// only after a true result; on the expired-password path the session stays open until
		// logout.
		String authType = "";
		
		if (authentication.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
			authType = "secEnterprise";
		else
		if (authentication.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
			authType = "secLDAP";
		else
		if (authentication.equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
			authType = "secWinAD";
		else
		{
			MBI_BOREP.ERR_WRONG_AUTH_METHOD.log(logger, authentication);
			return false;
		}

		try {
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(user, password, server, authType);
			if (enterpriseSession == null)
				return false;

			userInfo = enterpriseSession.getUserInfo();
			iStore = (IInfoStore) enterpriseSession.getService("InfoStore");
			// A password expiry of 0 is treated as expired; iStore and userInfo are already
			// assigned at this point, but the caller still gets false.
			if (userInfo.getPasswordExpiry() == 0)
			{
				// IF password expired THEN
				MBI_BOREP.ERR_EXPIRED_PASSWORD.log(logger);
				return false;
			}

			boEnterpriseVersion = enterpriseSession.getEnterpriseVersion();
		} catch (SDKException e) {
			MBI_BOREP.ERR_LOGIN_ERROR.log(logger, e.toString());
			return false;
		}
		return true;
	}

	private void checkSystemInfoProperties()
	{
		try {
			// Only writes the system info to the debug log; both SDK exception types are ignored
			// so this diagnostic cannot stop an import.
			IProperties systemInfo = enterpriseSession.getSystemInfoProperties();
			BLIB.DBG_DEBUG.log(logger, "SystemInfoProperties: " + systemInfo.toString());
		} catch (SDKRuntimeException e1) {
		} catch (SDKException sde) {
		}
	}

	private boolean logout()
	{
		// Clears the store and user info first; the null check lets run and test call this again
		// after an earlier logout without a second logoff.
		iStore = null;
		userInfo = null;

		if (enterpriseSession != null)
		{
			enterpriseSession.logoff();
			enterpriseSession = null;
		}

		return true;
	} // end logout

	// ----- Browsing Folders

	private boolean isDerivedFromRootObject(IInfoObject obj, HashMap<Integer, IInfoObject> iInfoObjects,
		HashSet<Integer> subsetRootIDs)
	{
		// Walks up the parent chain through the map: true as soon as the object or its parent id
		// is a root, false when a parent is not among the queried objects. Example with roots
		// {23}: folder 100 has parent 90 and 90 has parent 23; neither 100 nor 90 is a root, so 90
		// is looked up, and its parent 23 is a root, so 100 is kept.
		if (subsetRootIDs.contains(obj.getID()) || subsetRootIDs.contains(obj.getParentID()))
			return true;
		else
		{
			IInfoObject parent = (IInfoObject) iInfoObjects.get(obj.getParentID());
			if (parent == null)
				return false;
			else
				return isDerivedFromRootObject(parent, iInfoObjects, subsetRootIDs);
		}
	}

	private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> iInfoObjects, HashSet<Integer> subsetRootIDs)
	{
		// Create a map with all InfoObjects
		
		HashMap<Integer, IInfoObject> infoObjects = new HashMap<Integer, IInfoObject>();
		// The id map lets isDerivedFromRootObject climb parents without further queries; only
		// objects returned by the same query can serve as ancestors.
		for (IInfoObject iInfoObject : iInfoObjects)
			infoObjects.put(iInfoObject.getID(), iInfoObject);

		// filter all InfoObjects that are not below the roots
		
		HashSet<IInfoObject> desiredObjects = new HashSet<IInfoObject>();
		for (IInfoObject ii : iInfoObjects)
			if (isDerivedFromRootObject(ii, infoObjects, subsetRootIDs))
				desiredObjects.add(ii);
		return desiredObjects;
	}

	private void browseUniverseFolders(HashSet<Integer> rootFolderIDs)
	{
		// Folders come back in query order, so a child can be met before its parent. Each pass
		// builds the folders whose parent is already in this.folders and defers the rest. Example:
		// [C under B, B under the root]; pass one defers C and builds B, pass two builds C with
		// nothing deferred, and the loop ends. The favorite, enterprise, connection and category
		// loops follow the same scheme.
		HashSet<IInfoObject> folders = filterInfoObjectsByRoots(util.queryAllApplicationFolders(), rootFolderIDs);
		
		// Browse recursively

		boolean deferredBrowsing;
		do {
			deferredBrowsing = false;
			for (IInfoObject io : folders)
				// Folder already put in the list
				if (this.folders.get(io.getID()) != null)
					continue;
				else {

					// Parent folder not yet build
					MIRFolder parent = (MIRFolder) this.folders.get(io.getParentID());
					if (parent == null) {

						// Defer this folder and iterate again
						deferredBrowsing = true;
						continue;
					}

					// Parent folder is known, process this folder
					browseFolder((IFolder) io, parent);
				}
		} while (deferredBrowsing);

	} // end browseUniverseFolders

	private void browseFavoriteFolders(HashSet<Integer> rootFolderIDs)
	{
		// Same deferred passes as browseUniverseFolders, over the favorite folders below the
		// supplied roots.
		HashSet<IInfoObject> folders = filterInfoObjectsByRoots(util.queryAllFavoriteFolders(), rootFolderIDs);
		
		// Browse recursively

		boolean deferredBrowsing;
		do {
			deferredBrowsing = false;
			for (IInfoObject io : folders)
				// Folder already put in the list
				if (this.folders.get(io.getID()) != null)
					continue;
				else {

					// Parent folder not yet build
					MIRFolder parent = (MIRFolder) this.folders.get(io.getParentID());
					if (parent == null) {

						// Defer this folder and iterate again
						deferredBrowsing = true;
						continue;
					}

					// Parent folder is known, process this folder
					browseFolder((IFolder) io, parent);
				}
		} while (deferredBrowsing);
		
	} // end browseFavoriteFolders

	private void browseEnterpriseFolders(HashSet<Integer> rootFolderIDs)
	{
		// Same deferred passes over enterprise folders; the roots include the first-level folders
		// that browseDocuments has already built.
		HashSet<IInfoObject> folders = filterInfoObjectsByRoots(util.queryAllEnterpriseFolders(), rootFolderIDs);
		
		// Browse recursively

		boolean deferredBrowsing;
		do {
			deferredBrowsing = false;
			for (IInfoObject io : folders)
				// Folder already put in the list
				if (this.folders.get(io.getID()) != null)
					continue;
				else {

					// Parent folder not yet build
					MIRFolder parent = (MIRFolder) this.folders.get(io.getParentID());
					if (parent == null) {

						// Defer this folder and iterate again
						deferredBrowsing = true;
						continue;
					}

					// Parent folder is known, process this folder
					browseFolder((IFolder) io, parent);
				}
		} while (deferredBrowsing);
		
	} // end browseEnterpriseFolders

	// ----- Browsing Folders & Documents

	private MIRDate convertBODate(Date date)
	{
		// Wraps the SDK Date in a Calendar in the default time zone, the form MIRDate is built
		// from.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return new MIRDate(c);
	}

	private MIRFolder browseFolder(IFolder folder, MIRFolder parentFolder)
	{
		// Builds one MIRFolder, registers it in folders and objectsByNativeId and attaches it to
		// the parent. If getKind fails the kind stays empty, which gives the plain "Folder" type
		// unless the parent's type decides otherwise.
		Integer folderId = new Integer(folder.getID());
		String folderKind = "";

		try {
			folderKind = folder.getKind();
		} catch (SDKException e1) {
		}

		BLIB.DBG_DEBUG.log(logger, "Browsing folder " + folderId.toString() + " '" + folder.getTitle() + "'");

		// Create and initialize a folder
		
		MIRFolder newFolder = new MIRFolder();

		newFolder.setName(folder.getTitle());
		newFolder.setDescription(folder.getDescription());
		newFolder.setNativeId(folderId.toString());

		// Type inheritance: a child of a "Universe Folder" or "Connection Folder" takes the
		// parent's type whatever its kind; otherwise kind "FavoritesFolder" gives "Favorite
		// Folder" and anything else "Folder".
		if (parentFolder.getNativeType().equals("Universe Folder"))
			newFolder.setNativeType("Universe Folder");
		else
			if (parentFolder.getNativeType().equals("Connection Folder"))
				newFolder.setNativeType("Connection Folder");
			else
				if (folderKind.equals("FavoritesFolder"))
					newFolder.setNativeType("Favorite Folder");
				else
					newFolder.setNativeType("Folder");

		// Registering here is what marks the folder as built for the deferred passes and lets its
		// children find it as their parent.
		folders.put(folderId, newFolder);
		objectsByNativeId.put(folderId.toString(), newFolder); // Force to reference the folder using the same key

		// Update the structure

		addChildFolder(parentFolder, newFolder);
		// The flag is copied from the parent before the own name is checked, so it spreads down
		// the whole subtree.
		if (getObjectUserData(parentFolder).hasSpecialCharacter)
			getObjectUserData(newFolder).hasSpecialCharacter = true;
		if (newFolder.getName().indexOf("/") != -1)
			getObjectUserData(newFolder).hasSpecialCharacter = true;
		
		// computeFolderPath runs after addChildFolder and prefixes the parent's path when
		// getFolder returns one; because parents are built first their path is already set.
		// Example: a root has path "", Sales below it gets "Sales/", Europe below Sales
		// "Sales/Europe/".
		computeFolderPath(newFolder);

		String folderPath = getFolderPath(folder);
		String folderLabel = folderPath + "";

		return newFolder;
	} // end browseFolder

	/**
	 * find the database defintion for a connection type
	 * 
	 * @param type
	 *            Type of database
	 * @return database mapping information to be used for the imported database and stitching
	 */
	private DatabaseMapping findTargetDatabase(String type)
	{
		// Case-insensitive comparison against each mapping's boType; the first match in the array
		// wins, and no match logs a warning and returns null.
		for (DatabaseMapping mapping : DatabaseMapping.targetDatabaseArray)
			if (mapping.boType.compareToIgnoreCase(type) == 0)
				return mapping;

		// Unknown connection
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(type);
		return null;
	}

	/**
	 * find the default connection to be used for a given network layer
	 * 
	 * @param type
	 *            Type of connection
	 * @return database mapping information to be used for the imported database and stitching
	 */
	private DatabaseMapping findNetworkLayer(String type)
	{
		// Same lookup over the network-layer array; browseConnection also calls it with "ODBC" for
		// its fallback mapping.
		for (DatabaseMapping mapping : DatabaseMapping.networkLayerArray)
			if (mapping.boType.compareToIgnoreCase(type) == 0)
				return mapping;

		// Unknown connection
		MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(type);
		return null;
	}

	/**
	 * return a single parameter value for the supplied parameter name
	 * 
	 * @param connection
	 *            A full connection description for a BO connection as an XML
	 * @param name
	 *            Parameter name
	 * @return Parameter value or null if not found
	 */
	private String getConnectionParameter(String connection, String name)
	{
		// Parses the XML on every call, so browseConnection parses the same text twice for two
		// names. Property children with Name and Value elements are searched first, then Parameter
		// children keyed by their ID attribute; the first exact, case-sensitive match wins.
		// Example: for <C><Parameter ID="DBMS">abc</Parameter></C> and name "DBMS" the first loop
		// finds nothing and the second returns "abc". Parse errors are logged and give null.
		Element ret = null;

		Document doc = null;
		try {
			doc = MIRBridgeLib.parseXmlString(connection, logger);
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

		if (doc == null)
			return null;
		Element root = doc.getDocumentElement();
		if (root == null)
			return null;

		// <Property>
		List<Element> lst = XmlUtil.getChildElements(root, "Property");
		if (lst != null)
			for (Element el : lst)
			{
				// <Name>, <Value>
				Element elN = XmlUtil.getFirstElement(el, "Name");
				Element elV = XmlUtil.getFirstElement(el, "Value");

				String key = XmlUtil.getElementValue(elN);
				String value = XmlUtil.getElementValue(elV);

				if (key.equals(name))
					return value;
			}

		// <Parameter ID="PROVIDER">
		lst = XmlUtil.getChildElements(root, "Parameter");
		if (lst != null)
			for (Element el : lst)
			{
				String key = el.getAttribute("ID");
				String value = XmlUtil.getElementValue(el);

				if (key.equals(name))
					return value;
			}

		return null;
	}

	private boolean isEmpty(String s)
	{
		return (s == null || s.isEmpty());
	}

	private void browseConnection(IInfoObject connection)
	{
		// The local name holds the SDK description and description holds the title, so the store
		// content is named and keyed by the title and described by the description.
		String name = connection.getDescription();
		String description = connection.getTitle(); 
		Integer id = new Integer(connection.getID());
		BLIB.DBG_DEBUG.log(logger, "Browsing connection '" + description + "'"); 

		DatabaseMapping mapping = null;

		String networkLayer = null;
		String database = null;
		String clientParams = null;
		
		// Find details to match with the supported databases
		
		IProperties ip = (IProperties) util.getProperty(connection, "SI_METADATA_PROPERTIES");
		// Mapping resolution order. With SI_METADATA_PROPERTIES present, the XML in
		// SI_METADATA_BVCONN_ATTRIBUTES is read and RdmsName wins over NetworkLayer. Otherwise the
		// direct properties are tried as database, then network layer, then the DBMS and
		// NETWORKLAYER parameters of the client-parameter XML. Example: empty database and network
		// layer plus client parameters with DBMS "abc" give findTargetDatabase("abc").
		if (ip != null) {
			String attributes = (String) util.getProperty(ip, "SI_METADATA_BVCONN_ATTRIBUTES");
			if (!isEmpty(attributes)) {
				String rdms = getConnectionParameter(attributes, "RdmsName");
				String nl = getConnectionParameter(attributes, "NetworkLayer");

				if (!isEmpty(rdms))
					mapping = findTargetDatabase(rdms);
				else
					if (!isEmpty(nl))
						mapping = findNetworkLayer(nl);
			}
			
		} else {
			networkLayer = (String) util.getProperty(connection, "SI_CONNECTION_NETWORKLAYER");
			database = (String) util.getProperty(connection, "SI_CONNECTION_DATABASE");
			clientParams = (String) util.getProperty(connection, "SI_CONNECTION_CLIENTPARAMS");

			if (!isEmpty(database))
				mapping = findTargetDatabase(database);
			else
				if (!isEmpty(networkLayer))
					mapping = findNetworkLayer(networkLayer);
				else
					if (!isEmpty(clientParams)) {
						String rdms = getConnectionParameter(clientParams, "DBMS");
						String nl = getConnectionParameter(clientParams, "NETWORKLAYER");

						if (!isEmpty(rdms))
							mapping = findTargetDatabase(rdms);
						else
							if (!isEmpty(nl))
								mapping = findNetworkLayer(nl);
					}
		}
		
		// Every unresolved case, including a failed lookup above, ends with the ODBC network-layer
		// lookup, so connectionTypes gets an entry for every browsed connection.
		if (mapping == null) {
			
			// Unknown connection, fall back to ODBC

			MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log("");
			mapping = findNetworkLayer("ODBC");			
		}
		
		// Create a model (connection)
		
		MIRStoreContent storeContent = new MIRStoreContent();
		// The native id is left unset in browse mode.
		if (!browseOnly)
			storeContent.setNativeId(id.toString());
		storeContent.setName(description);
		storeContent.setDescription(name);
		storeContent.setNativeType("Connection");
		// Both maps are needed later: connections for matching store connections by name during
		// stitching, connectionTypes for generateConnectionModel.
		connections.put(description, storeContent);
		connectionTypes.put(storeContent, mapping);

		// Record connection properties
		
		Date creationDate = (Date) util.getProperty(connection, "SI_CREATION_TIME");
		Date lastModificationDate = (Date) util.getProperty(connection, "SI_UPDATE_TS");

		// Timestamp fallback shared with documents and universes: update time, else creation time,
		// else the current date. It is what getXmiResource and getNativeResource pass to the
		// cache.
		if (lastModificationDate != null)
			storeContent.setLastModificationTime(convertBODate(lastModificationDate));
		else
			if (creationDate != null)
				storeContent.setLastModificationTime(convertBODate(creationDate));
			else
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());

		// Add model to parent folder and directory structure
		
		MIRFolder parentFolder = (MIRFolder) folders.get(connection.getParentID());
		// A connection whose parent folder was not browsed is still added to the directory
		// structure, only without a referencing folder.
		if (parentFolder != null)
			parentFolder.addReferencedFolderContent(storeContent);
		directoryStructure.addConnectionStoreContentUniqueName(storeContent);
		
	} // end browseConnection

	private void browseConnectionFolder(IInfoObject folder)
	{
		// Queries the connections stored directly in one folder; browseConnections calls it for
		// every folder returned by browseConnectionFolders.
		int folderId = folder.getID();
		for (IInfoObject connection : util.queryConnectionsInFolder(folderId))
			browseConnection(connection);
	}

	private HashSet<IInfoObject> browseConnectionFolders(HashSet<Integer> rootFolderIDs)
	{
		// Same deferred passes as the universe folders, starting from the connection root; the
		// filtered set is returned so that browseConnections can list the connections of each
		// folder.
		HashSet<IInfoObject> folders = filterInfoObjectsByRoots(util.queryAllApplicationFolders(), rootFolderIDs);
		
		// Browse recursively

		boolean deferredBrowsing;
		do {
			deferredBrowsing = false;
			for (IInfoObject io : folders)
				// Folder already put in the list
				if (this.folders.get(io.getID()) != null)
					continue;
				else {

					// Parent folder not yet build
					MIRFolder parent = (MIRFolder) this.folders.get(io.getParentID());
					if (parent == null) {

						// Defer this folder and iterate again
						deferredBrowsing = true;
						continue;
					}

					// Parent folder is known, process this folder
					browseFolder((IFolder) io, parent);
				}
		} while (deferredBrowsing);
		
		return folders;
	} // end browseConnectionFolders

	private void browseConnections()
	{
		// Root Connection Folder

		BLIB.DBG_DEBUG.log(logger, "****Browsing root connection folder");

		// A missing connection root is logged and browsing goes on without connections, whereas a
		// missing universe or enterprise root throws.
		IInfoObject iConnectionRoot = util.queryRootConnectionFolder();
		if (iConnectionRoot == null)
		{
			MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER.log(logger);
			return;
		}
		Integer connRootId = new Integer(iConnectionRoot.getID());

		BLIB.DBG_DEBUG.log(logger, "****Browsing connection folders");

		// The root is registered in folders before browseConnectionFolders so its direct children
		// find their parent on the first pass.
		rootConnectionFolder = new MIRFolder();
		rootConnectionFolder.setName("Connections");
		rootConnectionFolder.setNativeType("Connection Folder");
		directoryStructure.addFolderContent(rootConnectionFolder);
		rootConnectionFolder.setNativeId(connRootId.toString());
		folders.put(connRootId, rootConnectionFolder);
		objectsByNativeId.put(connRootId.toString(), rootConnectionFolder); // Force to reference the folder using the same key

		HashSet<Integer> roots = new HashSet<Integer>();
		roots.add(connRootId);
		HashSet<IInfoObject> connectionFolders = browseConnectionFolders(roots);

		// ----- Connections

		BLIB.DBG_DEBUG.log(logger, "Browsing connections");

		for (IInfoObject connectionFolder : connectionFolders)
			browseConnectionFolder(connectionFolder);
		
	} // end browseConnections

	// ----- ObjectPackages

	private void browseObjectPackages()
	{
		// Called by browseDocuments after the enterprise and favorite folders are built, because
		// each package needs its parent folder.
		List<IInfoObject> objectPackages = util.queryAllObjectPackages();

		for (IInfoObject ii : objectPackages)
		{
			IObjectPackage objectPackage = (IObjectPackage) ii;
			browseObjectPackage(objectPackage);
		}
	}

	private void browseObjectPackage(IObjectPackage objectPackage)
	{
		// Object packages become folders of type "Object Package"; a package whose parent is
		// unknown is still registered, so documents inside it can find it, but it is not attached
		// and the lookup logs the missing id.
		Integer id = new Integer(objectPackage.getID());
		BLIB.DBG_DEBUG.log(logger, "Browsing object package " + id.toString() + " '" + objectPackage.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(objectPackage.getTitle());
		mirFolder.setDescription(objectPackage.getDescription());
		mirFolder.setNativeId(id.toString());
		mirFolder.setNativeType("Object Package");
		folders.put(id, mirFolder);
		objectsByNativeId.put(id.toString(), mirFolder); // Force to reference the folder using the same key

		int parentId = objectPackage.getParentID();
		Integer parentIdOb = new Integer(parentId);

		MIRFolder parentFolder = lookupFolderByID(parentIdOb, true);
		if (parentFolder != null)
			addChildFolder(parentFolder, mirFolder);
	}

	// ----- Dashboards

	private void browseDashboards()
	{
		// Called after all documents are browsed, since dashboard definitions refer to documents
		// by CUID.
		List<IInfoObject> dashboards = util.queryAllDashboards();
		for (int i = 0; i < dashboards.size(); i++)
		{
			IInfoObject dashboard = (IInfoObject) dashboards.get(i);
			browseDashboard(dashboard);
		}
	}

	private void browseDashboard(IInfoObject dashboard)
	{
		// Dashboards become folders of type "Dashboard"; the SI_DATA definition, when present,
		// adds the documents it uses as referenced content.
		Integer id = new Integer(dashboard.getID());
		String definition = (String) util.getProperty(dashboard, "SI_DATA");
		BLIB.DBG_DEBUG.log(logger, "Browsing dashboard " + id.toString() + " '" + dashboard.getTitle() + "'");

		MIRFolder mirFolder = new MIRFolder();
		mirFolder.setName(dashboard.getTitle());
		mirFolder.setDescription(dashboard.getDescription());
		mirFolder.setNativeId(id.toString());
		mirFolder.setNativeType("Dashboard");
		folders.put(id, mirFolder);
		objectsByNativeId.put(id.toString(), mirFolder); // Force to reference the folder using the same key

		int parentId = dashboard.getParentID();
		Integer parentIdOb = new Integer(parentId);
		MIRFolder parentFolder = lookupFolderByID(parentIdOb, true);

		if (parentFolder != null)
			addChildFolder(parentFolder, mirFolder);

		if (definition != null)
			importDashboardXml(mirFolder, definition);
	}

	private void importDashboardXml(MIRFolder folder, String xml)
	{
		// Collects DOCUMENT and VIEWER elements at any depth and resolves their DOCID attribute
		// through documentsByUId; unknown ids are ignored, and addReferencedContent prevents a
		// duplicate when both elements name the same document. Parse errors are logged and leave
		// the dashboard without references.
		try {
			Document doc = MIRBridgeLib.parseXmlString(xml, logger);
			Element root = doc.getDocumentElement();

			// ----- find dependencies to models
			
			MIRStoreContent dependentDocuments;
			String id;
			
			NodeList documents = root.getElementsByTagName("DOCUMENT");
			if (documents != null && documents.getLength() > 0)
				for (int i = 0; i < documents.getLength(); i++)
				{
					Element document = (Element) documents.item(i);
					id = document.getAttribute("DOCID");
					dependentDocuments = documentsByUId.get(id);
					if (dependentDocuments != null)
						addReferencedContent(folder, dependentDocuments);
				}
			
			NodeList viewers = root.getElementsByTagName("VIEWER");
			if (viewers != null && viewers.getLength() > 0)
				for (int i = 0; i < viewers.getLength(); i++)
				{
					Element viewer = (Element) viewers.item(i);
					id = viewer.getAttribute("DOCID");
					dependentDocuments = documentsByUId.get(id);
					if (dependentDocuments != null)
						addReferencedContent(folder, dependentDocuments);
				}

		} catch (SAXException e1) {
			BLIB.DBG_DEBUG.log(logger, e1, e1.getMessage());
		} catch (IOException e1) {
			BLIB.DBG_DEBUG.log(logger, e1, e1.getMessage());
		} catch (ParserConfigurationException e1) {
			MIRSDK.XML_PARSER_INIT.log(logger, e1, e1.getMessage());
		}

	} // end importDashboardXml

	// ----- Folders & Directory Structure

	private void addChildFolder(MIRFolder parentFolder, MIRFolder childFolder)
	{
		parentFolder.addFolderContentUniqueName(childFolder);
	}

	private void addDirectoryContent(MIRFolder parentFolder, MIRStoreContent childContent)
	{
		parentFolder.addFolderContentUniqueName(childContent);
	}

	private void addReferencedContent(MIRFolder parentFolder, MIRStoreContent childContent)
	{
		// Referenced content differs from contained content: the document keeps its own folder,
		// and selectObject later also selects every folder that references it. Null arguments and
		// duplicates are ignored.
		if (parentFolder != null && childContent != null)
			if (!parentFolder.containsReferencedFolderContent(childContent))
				parentFolder.addReferencedFolderContent(childContent);
	}

	// ----- Categories

	private void browseCategories(HashSet<Integer> rootFolderIDs, String categoryType, List<IInfoObject> categories)
	{
		// Categories use the same deferred passes as folders; categoryType decides the native type
		// of each built category.
		HashSet<IInfoObject> folders = filterInfoObjectsByRoots(categories, rootFolderIDs);
		
		// Browse recursively

		boolean deferredBrowsing;
		do {
			deferredBrowsing = false;
			for (IInfoObject io : folders)
				// Folder already put in the list
				if (this.folders.get(io.getID()) != null)
					continue;
				else {

					// Parent folder not yet build
					MIRFolder parent = (MIRFolder) this.folders.get(io.getParentID());
					if (parent == null) {

						// Defer this category and iterate again
						deferredBrowsing = true;
						continue;
					}

					// Parent folder is known, process this category
					browseCategory((ICategory) io, categoryType, parent);
				}
		} while (deferredBrowsing);
		
	} // end browseCategories

	private MIRFolder browseCategory(ICategory category, String categoryType, MIRFolder parentFolder)
	{
		Integer categoryId = new Integer(category.getID());
		BLIB.DBG_DEBUG.log(logger, "Browsing category " + categoryId.toString() + " '" + category.getTitle() + "'");

		// Create and initialize a category
		
		MIRFolder newCategory = new MIRFolder();

		newCategory.setName(category.getTitle());
		newCategory.setDescription(category.getDescription());
		newCategory.setNativeId(categoryId.toString());

		// "PersonalCategory" maps to "Personal Category", every other type to "Category".
		if (categoryType.equals("PersonalCategory"))
			newCategory.setNativeType("Personal Category");
		else
			newCategory.setNativeType("Category");

		folders.put(categoryId, newCategory);
		objectsByNativeId.put(categoryId.toString(), newCategory); // Force to reference the category using the same key

		// Update the structure

		if (parentFolder != null)
			addChildFolder(parentFolder, newCategory);

		return newCategory;
	} // end browseCategory

	// ----- Documents / Models / Containers

	private void browseDocuments() throws MIRException
	{
		// Personal Categories

		BLIB.DBG_DEBUG.log(logger, "****Browsing personal categories");

		// Builds four fixed roots with preset native ids before querying their children, then
		// browses in an order where each step depends on the earlier ones: categories and folders,
		// object packages, documents, dashboards, and finally category content.
		MIRFolder categoryFolder = new MIRFolder();
		Integer folderId = new Integer(47);

		categoryFolder.setName("Personal Categories");
		categoryFolder.setNativeType("Personal Category");
		categoryFolder.setNativeId(folderId.toString());

		directoryStructure.addFolderContent(categoryFolder);

		objectsByNativeId.put(folderId.toString(), categoryFolder); // Force to reference this root folder using the same key
		folders.put(folderId, categoryFolder);

		HashSet<Integer> roots = new HashSet<Integer>();
		roots.add(folderId);
		List<IInfoObject> personalCategories = util.queryAllCategories("PersonalCategory");
		browseCategories(roots, "PersonalCategory", personalCategories);

		// Corporate Categories

		BLIB.DBG_DEBUG.log(logger, "****Browsing corporate categories");

		categoryFolder = new MIRFolder();
		folderId = new Integer(45);

		categoryFolder.setName("Corporate Categories");
		categoryFolder.setNativeType("Category");
		categoryFolder.setNativeId(folderId.toString());

		directoryStructure.addFolderContent(categoryFolder);

		objectsByNativeId.put(folderId.toString(), categoryFolder); // Force to reference this root folder using the same key
		folders.put(folderId, categoryFolder);

		roots = new HashSet<Integer>();
		roots.add(folderId);
		List<IInfoObject> corporateCategories = util.queryAllCategories("Category");
		browseCategories(roots, "Category", corporateCategories);

		// Enterprise Folders

		BLIB.DBG_DEBUG.log(logger, "****Browsing root enterprise folder");

		MIRFolder enterpriseFolder = new MIRFolder();
		folderId = new Integer(23);

		enterpriseFolder.setName("Public Folders");
		enterpriseFolder.setNativeId(folderId.toString());
		enterpriseFolder.setNativeType("Folder");

		directoryStructure.addFolderContent(enterpriseFolder);

		objectsByNativeId.put(folderId.toString(), enterpriseFolder); // Force to reference this root folder using the same key
		folders.put(folderId, enterpriseFolder);

		roots = new HashSet<Integer>();
		roots.add(folderId);

		// A missing root enterprise folder throws, while a missing favorite root below is only
		// logged.
		IInfoObject rootEnterpriseFolder = util.queryRootEnterpriseFolder();
		if (rootEnterpriseFolder != null)
		{
			BLIB.DBG_DEBUG.log(logger, "****Browsing enterprise folders");

			// Explore root folders
			List<IInfoObject> rootEnterpriseFolders = util.queryAllFirstLevelEnterpriseFolders();
			// First-level enterprise folders are attached directly to "Public Folders" and added
			// as extra roots, so browseEnterpriseFolders builds everything below them.
			for (IInfoObject rootFolder : rootEnterpriseFolders)
			{
				browseFolder((IFolder) rootFolder, enterpriseFolder);

				// Explore below them
				roots.add(rootFolder.getID());
			}
			browseEnterpriseFolders(roots);
		}
		else
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER.getMessage());

		// Favorite Folders

		BLIB.DBG_DEBUG.log(logger, "****Browsing root favorite folder");

		MIRFolder favoriteFolder = new MIRFolder();
		folderId = new Integer(18);

		favoriteFolder.setName("Favorite Folders");
		favoriteFolder.setNativeType("Favorite Folder");
		favoriteFolder.setNativeId(folderId.toString());

		directoryStructure.addFolderContent(favoriteFolder);

		objectsByNativeId.put(folderId.toString(), favoriteFolder); // Force to reference this root folder using the same key
		folders.put(folderId, favoriteFolder);

		roots = new HashSet<Integer>();
		roots.add(folderId);
		if (util.queryRootFavoriteFolder() != null)
		{
			BLIB.DBG_DEBUG.log(logger, "****Browsing favorite folders");
			browseFavoriteFolders(roots);
		}
		else
			MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER.log(logger);

		// Object Packages

		BLIB.DBG_DEBUG.log(logger, "****Browsing object packages");
		browseObjectPackages();

		// ----- Documents

		BLIB.DBG_DEBUG.log(logger, "****Browsing documents");

		BLIB.DBG_DEBUG.log(logger, "Browsing Deski documents");
		// Documents of each kind go through browseDocument, which needs the folders, categories
		// and object packages built above for its parent lookup.
		List<IInfoObject> deskiDocuments = util.queryAllDeskiDocuments();
		for (IInfoObject doc : deskiDocuments)
			browseDocument(doc);

		BLIB.DBG_DEBUG.log(logger, "Browsing Crystal documents");
		List<IInfoObject> crystalDocuments = util.queryAllCrystalDocuments();
		for (IInfoObject doc : crystalDocuments)
			browseDocument(doc);

		BLIB.DBG_DEBUG.log(logger, "Browsing Webi documents");
		List<IInfoObject> webiDocuments = util.queryAllWebiDocuments();
		for (IInfoObject doc : webiDocuments)
			browseDocument(doc);

		BLIB.DBG_DEBUG.log(logger, "Browsing Analytic documents");
		List<IInfoObject> analyticDocuments = util.queryAllAnalyticDocuments();
		for (IInfoObject doc : analyticDocuments)
			browseDocument(doc);

		// Dashboards

		BLIB.DBG_DEBUG.log(logger, "****Browsing dashboards");
		browseDashboards();

		// ----- Folder content (categories)

		BLIB.DBG_DEBUG.log(logger, "****Browsing content of personal categories");
		// Category content comes last because browseCategoryContent resolves document ids through
		// documentsById, which the document loops above filled.
		for (IInfoObject category : personalCategories)
			browseCategoryContent((ICategory) category);

		BLIB.DBG_DEBUG.log(logger, "****Browsing content of corporate categories");
		for (IInfoObject category : corporateCategories)
			browseCategoryContent((ICategory) category);
		
	} // end browseDocuments

	private String getFolderPath(IInfoObject iInfoObject)
	{
	    // Builds the path from the SI_PATH property bag, from level SI_NUM_FOLDERS down to 1, each
	    // name followed by '/', and ends with the title. Example: depth 2, SI_FOLDER_NAME2 "Root",
	    // SI_FOLDER_NAME1 "Sales", title "Q1" give "Root/Sales/Q1".
	    String path = "";

	    // Identify the parent name property
	    IProperties folderProps = (IProperties) iInfoObject.properties().getProperty("SI_PATH").getValue();

	    // level index is 1..SI_NUM_FOLDERS
	    int depth = (Integer) folderProps.getProperty("SI_NUM_FOLDERS").getValue();

	    StringBuffer folderPath = new StringBuffer(1000);
	    for (int i = depth; i > 0; i--)
	    {
	        String folderName = (String) folderProps.getProperty("SI_FOLDER_NAME" + i).getValue();
	        folderPath.append(folderName);
	        folderPath.append('/');
	    }
	    folderPath.append(iInfoObject.getTitle());
	    path = folderPath.toString();
	    return path;
	}

	// ----- Documents / Models / Containers / Dependencies

	/**
	 * Return all universes used by a document. Each universe is introduced in the list by either a String (UID) or by an Integer (ID)
	 * 
	 * @param document
	 *            A BO document
	 * @return A collection of universes
	 */
	private Collection<Object> getDocumentUniverseReferences(IInfoObject document)
	{
		// Dispatches on the SDK kind; other kinds give an empty set. An SDKException from getKind
		// or from a kind handler is logged through debugExc, and whatever was collected so far is
		// returned. lookupUniverseReferences turns the Integer and String entries into store
		// contents.
		HashSet<Object> universes = new HashSet<Object>();

		try {
			String objectKind = document.getKind();

			if (objectKind.equals("Webi"))
				getDocumentUniverseReferencesWebi((IWebi) document, universes);
			else if (objectKind.equals("CrystalReport"))
				getDocumentUniverseReferencesCrystal((IReport) document, universes);
			else if (objectKind.equals("FullClient"))
				getDocumentUniverseReferencesDeski((IFullClient) document, universes);
			else if (objectKind.equals("Analytic"))
				getDocumentUniverseReferencesAnalytic(document, universes);

		} catch (SDKException e1) {
			util.debugExc(e1);
		}

		return universes;
	}

	private void getDocumentUniverseReferencesWebi(IWebi document, Collection<Object> universes) throws SDKException
	{
		// The Webi, CrystalReport and FullClient handlers are identical casts to
		// IUniverseReference that add the referenced universes as returned.
		universes.addAll(((IUniverseReference) document).getReferencedUniverses());
	}

	private void getDocumentUniverseReferencesCrystal(IReport document, Collection<Object> universes) throws SDKException
	{
		universes.addAll(((IUniverseReference) document).getReferencedUniverses());
	}

	private void getDocumentUniverseReferencesDeski(IFullClient document, Collection<Object> universes) throws SDKException
	{
		universes.addAll(((IUniverseReference) document).getReferencedUniverses());
	}

	private void getDocumentUniverseReferencesAnalytic(IInfoObject document, Collection<Object> universes)
	{
		// Adds at most one reference, the id of the universe query node, and only when the SI_DATA
		// definition parses and is universe based; browseDocument drops Analytic documents for
		// which this yields nothing.
		String definition = (String) util.getProperty(document, "SI_DATA");
		if (definition != null)
		{
			AnalyticXmlUtil ana = new AnalyticXmlUtil(definition, logger);
			
			if (ana.parseXmlDocument())
				if (ana.isUniverseBased())
				{
					Element uniqueUniverse = ana.getUniverseQueryNode();
					if (uniqueUniverse != null)
						universes.add(ana.getUniverseId(uniqueUniverse));
				}
		}
	}

	private void checkDataProviders(IWebi document)
	{
		// Debug logging only: any Throwable from fetching the providers is logged and treated as
		// no providers.
		IWebiDocDataProviders providers = null;
		try
		{
			providers = document.getDocumentDataProviders();
		}
		catch (Throwable caughtException)
		{
			BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: " + caughtException.toString());
		}
		if (providers != null)
		{
			for (int i = 0; i < providers.count(); i ++)
			{
				IWebiDocDataProvider provider = providers.item(i);
				String dpname = provider.getName();
				String dpid = provider.getID();
				String dsname = provider.getDataSourceName();
				String dsid = provider.getDataSourceID();
				BLIB.DBG_DEBUG.log(logger, "Found data provider: " + dpname + " " + dpid + " " + dsname + " " + dsid);
			}
		}
	}

	private void checkDataProviders(IFullClient document)
	{
		// The inner catch covers fetching the list; SDKExceptions from reading a provider reach
		// the outer catch and end the loop.
		try
		{
			IFullClientDataProviders providers = null;
			try
			{
				providers = document.getFullClientDataProviders();
			}
			catch (Throwable caughtException)
			{
				BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: " + caughtException.toString());
			}
			if (providers != null)
			{
				for (int i = 0; i < providers.size(); i ++)
				{
					IFullClientDataProvider provider = (IFullClientDataProvider) providers.get(i);
					String dpname = provider.getName();
					String dptype = provider.getType();
					String dsname = provider.getSourceName();
					String dsid = provider.getSourceID();
					BLIB.DBG_DEBUG.log(logger, "Found data provider: " + dpname + " " + dptype + " " + dsname + " " + dsid);
				}
			}
		}
		catch (SDKException e1)
		{
			util.debugExc(e1);
		}
	}

	private void browseDocument(IInfoObject document)
	{
		// Registers one document as a MIRStoreContent under its parent folder. It returns early,
		// registering nothing, when getKind or getCUID fails, when the parent id is not in
		// folders, for FullClient documents in a favorite folder, and for Analytic documents with
		// no universe reference. Unknown kinds keep an empty native type and id, so isDocument
		// never selects them for import.
		String name = document.getTitle();
		String description = document.getDescription();
		Integer id = new Integer(document.getID());
		String owner = (String) util.getProperty(document, "SI_OWNER");
		Date creationDate = (Date) util.getProperty(document, "SI_CREATION_TIME");
		Date lastModificationDate = (Date) util.getProperty(document, "SI_UPDATE_TS");

		String objectKind;
		String cuid;
		try {
			objectKind = document.getKind();
			cuid = document.getCUID();
		} catch (SDKException e1) {
			util.debugExc(e1);
			return;
		}

		Boolean isInstance = document.isInstance();
		int parentId = document.getParentID();
		// Passing false suppresses the not-found message, so documents outside the browsed folders
		// are skipped silently.
		MIRFolder parentFolder = lookupFolderByID(new Integer(parentId), false);
		if (parentFolder == null)
			return;

		BLIB.DBG_DEBUG.log(logger, "Browsing " + objectKind + " document " + id.toString() + " : '" + name + "' isInstance=" + isInstance.toString());

		String nativeType = "";
		String nativeId = "";
		if (objectKind.equals("Webi"))
		{
			nativeType = "WebIntelligence Document";
			nativeId = id.toString();
		}
		else if (objectKind.equals("CrystalReport"))
		{
			nativeType = "Crystal Report";
			nativeId = id.toString();
		}
		else if (objectKind.equals("FullClient"))
		{
			nativeType = "Document";
			if (browseOnly)
				nativeId = id.toString();
			else
				nativeId = id.toString();
		}
		else if (objectKind.equals("Analytic"))
		{
			nativeType = "Analytic";
			nativeId = id.toString();
		}

		// Deski documents in favorite folders are skipped
		if (objectKind.equals("FullClient") && parentFolder.getNativeType().equals("Favorite Folder"))
			return;

		// Analytic documents not based on a universe are skipped
		if (objectKind.equals("Analytic") && getDocumentUniverseReferences(document).isEmpty())
			return;

		MIRStoreContent storeContent = new MIRStoreContent();
		storeContent.setName(name);
		storeContent.setDescription(description);
		addDirectoryContent(parentFolder, storeContent);
		storeContent.setNativeId(nativeId);
		storeContent.setNativeType(nativeType);

		if (lastModificationDate != null)
			storeContent.setLastModificationTime(convertBODate(lastModificationDate));
		else
			if (creationDate != null)
				storeContent.setLastModificationTime(convertBODate(creationDate));
			else
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());

		storeContent.setAuthor(owner);

		// The document is registered under its integer id, its CUID and its native id string;
		// iInfoObjectByModelVersion keeps the SDK object for the download task.
		documentsById.put(id, storeContent);
		documentsByUId.put(cuid, storeContent);
		objectsByNativeId.put(id.toString(), storeContent);
		iInfoObjectByModelVersion.put(storeContent, document);
		availableDocuments.add(storeContent);

		// Universe references are resolved only when importing; browseUniverses has run before
		// browseDocuments in that mode, so the universe maps are already filled.
		if (!browseOnly)
		{
			Collection<Object> universeReferences = getDocumentUniverseReferences(document);
			BLIB.DBG_DEBUG.log(logger, "The document " + id.toString() + " depends on universes: " + universeReferences.toString());
			Collection<MIRStoreContent> universes = lookupUniverseReferences(universeReferences);
			documentToUniverseDependencies.put(storeContent, universes);
		}
	}

	// ----- Predecessors

	/**
	 * Select the documents and universes to import, including their predecessors when requested, then import them
	 * 
	 * @throws IOException 
	 * @throws MIRException 
	 */
	private void importMetadata() throws IOException, MIRException
	{
		// Browses the repository, then in import mode selects, imports, stitches and prunes; in
		// browse mode it only strips folders and logs the timings.
		long mainTs = System.currentTimeMillis();
		browseRepositoryStructure();

		// ----- Determine the documents and universes to import
		
		if (!browseOnly)
		{
			// An empty selection list selects every universe and document without descendants;
			// otherwise each entry is resolved by native id and selected with descendants, so a
			// folder entry selects its whole subtree.
			if (selectionList.isEmpty())
			{
				selectObjects(availableUniverses, false);
				selectObjects(availableDocuments, false);
			}
			else
			{
				// ----- Select documents and universes
				
				for (String nativeId : selectionList)
				{
					// document or universe
					
					MIRFolderContent documentOrFolder = lookupObjectByNativeId(nativeId);
					if (documentOrFolder != null)
						selectObject(documentOrFolder, true);
				}

				// Select items that are used to complete selected documents

				Collection<MIRStoreContent> documentsWithPredecessors = null;
				// && binds tighter than ||: all available documents are candidates when standalone
				// documents are requested, or when at least one universe is selected and dependent
				// objects are requested; otherwise only the selected documents are.
				if (selectedUniverses.size() > 0 && bo_importDependentObjects ||
					bo_importStandaloneDocuments)
					documentsWithPredecessors = availableDocuments;
				else
					documentsWithPredecessors = selectedDocuments;

				if (bo_importStandaloneDocuments || bo_importDependentObjects)
					for (MIRStoreContent document : documentsWithPredecessors)
					{
						// Determine the used universes
	
						Collection<MIRStoreContent> documentUniverses = documentToUniverseDependencies.get(document);
	
						// Per candidate: with dependent objects on, a document using universes
						// adds them when it is selected, or adds itself when any of its universes
						// is selected; a document using no universe is added only with standalone
						// documents on. Example: dependent objects on, only universe U selected, D
						// uses U: D is not selected but U is, so D joins extraObjects.
						if (documentUniverses != null && !documentUniverses.isEmpty())
						{
							// The document uses at least one universe
							
							if (bo_importDependentObjects)
								// Add universes used by the previously selected documents that use at least one universe
								if (selectedObjects.contains(document))
									// This document is indeed imported
									extraObjects.addAll(documentUniverses);
								else
									for (MIRStoreContent universe : documentUniverses)
										if (selectedObjects.contains(universe))
										{
											// This universe is imported so the predecessor document must be imported
											extraObjects.add(document);
										}
						}
						else
							// The document does not use any universes
							if (bo_importStandaloneDocuments)
								// Add all predecessor documents that use no universe
								extraObjects.add(document);
					}

				// Now add (select) extra objects
				selectObjects(extraObjects, false);
				// Cleared so that after the imports extraObjects holds only what stitching added.
				extraObjects.clear();
			}

			// ----- Now selectedDocuments and selectedUniverses lists contain documents and universes to import
			
			estimateUniverseCount = new Integer(selectedUniverses.size());
			estimateDocumentCount = new Integer(selectedDocuments.size());
			MBI_BOREP.BOREPO_I_IMPORTING_UNIVERSES.log(logger, estimateUniverseCount.toString());

			// Universes go first: importDocuments stitches to universes and checks whether each
			// one is already selected or imported.
			importUniverses();
			importDocuments();

			// Add consequential objects
			selectObjects(extraObjects, false);
			// Selects the universes and connections that stitching added, so they survive the
			// stale-content pass below.
			extraObjects.clear();

			// A run where no universe and no document succeeded fails as a whole, even if
			// connections were built.
			if (universeSuccessCount.intValue() == 0 && documentSuccessCount.intValue() == 0)
				throw new MIRException(MBI_BOREP.NO_UNIVERSE.getMessage(bo_RepositorySubset));

			// ----- Delete stale models and objects
			
			Collection<MIRStoreContent> staleContent = new HashSet<MIRStoreContent>(); 
			// Every store content of the directory structure that is not in selectedObjects, or
			// that is in failedModels, is collected first; the deletion happens in a second loop
			// once the scan is complete.
			Set<MIRStoreContent> oldDocumentModels = (Set<MIRStoreContent>) (Set) MIRBridgeLib.getDirectoryStoreContents(directoryStructure); 
			
			// not selected or failed contents are deleted
			
			for (MIRStoreContent oldDocumentModel : oldDocumentModels)
				if (!selectedObjects.contains(oldDocumentModel) || 
					failedModels.contains(oldDocumentModel))
					staleContent.add(oldDocumentModel);
			for (MIRStoreContent e : staleContent)
				e.delete(); 
		}
		
		MIRBridgeLib.stripUnusedFolders(directoryStructure);

		long end = System.currentTimeMillis() - mainTs;
		MBI_BOREP.TOTAL_EXECUTION_TIME.log(logger, formatTime(end));

		// Shares are integer percentages of the total time: 1500 ms of queries in a 6000 ms run
		// log 25.
		MBI_BOREP.QUERY_EXECUTION_TIME.log(logger, formatTime(util.totalQueryTime) , (int) (util.totalQueryTime * 100 / end));

		MBI_BOREP.MIMB_EXECUTION_TIME.log(logger, formatTime(mimbExecutionTime) , (int) (mimbExecutionTime * 100 / end));
	}

	/**
	 * Format an execution time into h:m:s.mmm
	 * 
	 * @param time
	 *            In millisecond
	 * @return Formatted duration
	 */
	private String formatTime(long time)
	{
		// Example: 3723004 ms gives 1 hour, 2 minutes, 3 seconds and 4 ms, formatted "1:2:3.4"
		// without zero padding.
		int msec, secs, mins, hours;
		
		msec = (int) time % 1000;
		secs = (int) (time / 1000) % 60;
		mins = (int) (time / 60000) % 60;
		hours = (int) (time / 3600000);
		
		return hours + ":" + mins + ":" + secs + "." + msec;
	}

	private void selectObjects(Collection<?> collection, boolean selectDescendants)
	{
		// Entries that are not MIRFolderContent are skipped, which lets the method take a
		// collection of any element type.
		for (Object o : collection)
			if (o instanceof MIRFolderContent)
				selectObject((MIRFolderContent) o, selectDescendants);
	}

	private void selectObject(MIRFolderContent document, boolean selectDescendants)
	{
		// Adds the object, then walks upward so every selected object keeps its ancestor folders.
		// There is no check for an already selected object, so shared ancestors are visited again,
		// but each upward walk ends at the top folder.
		selectedObjects.add(document);

		// 157 is the folder element type
		if (document.getElementType() == 157)
		{
			// Select folder

			MIRFolder folder = (MIRFolder) document;
			MIRFolder parentFolder = folder.getFolder();
			if (parentFolder != null)
				selectObject(parentFolder, false);

			// With descendants, direct children and referenced contents are selected first without
			// descendants, then each direct child is visited again with descendants. Referenced
			// contents, such as the documents of a category, are thus selected but not expanded.
			if (selectDescendants)
			{
				// Select children

				Iterator it;

				it = folder.getFolderContentIterator();
				while (it.hasNext())
				{
					MIRFolderContent childContent = (MIRFolderContent) it.next();
					selectObject(childContent, false);
				}

				it = folder.getReferencedFolderContentIterator();
				while (it.hasNext())
				{
					MIRFolderContent childContent = (MIRFolderContent) it.next();
					selectObject(childContent, false);
				}

				// Select descendants recursively

				it = folder.getFolderContentIterator();
				while (it.hasNext())
				{
					MIRFolderContent childContent = (MIRFolderContent) it.next();
					selectObject(childContent, true);
				}
			}

		}
		// 159 is the store content element type
		else if (MIR_Object.isInstanceOf(document.getElementType(), (short) 159))
		{
			// Select storeContent with its parent folders

			MIRStoreContent storeContent = (MIRStoreContent) document;

			// A store content selects its own folder and every folder that references it, then
			// lands in selectedUniverses or selectedDocuments; a connection, being neither, is
			// only in selectedObjects.
			MIRFolder assignedFolder = storeContent.getFolder();
			if (assignedFolder != null)
				selectObject(assignedFolder, false);

			// Select folders which reference the document

			Iterator it = storeContent.getReferencedByFolderIterator();
			while (it.hasNext())
			{
				MIRFolderContent referencingFolder = (MIRFolderContent) it.next();
				selectObject(referencingFolder, false);
			}

			// Also build separate lists of selected universes and documents
			
			if (isUniverse(storeContent))
				selectedUniverses.add(storeContent);
			else
				if (isDocument(storeContent))
					selectedDocuments.add(storeContent);
		}
	}

	private static boolean isDocument(MIRStoreContent container)
	{
		// These native type strings must stay equal to those set in browseDocument; unknown kinds,
		// whose type is empty, are not documents.
		String type = container.getNativeType();
		if (type.equals("WebIntelligence Document") || type.equals("Crystal Report") || type.equals("Document") || type.equals("Analytic"))
			return true;
		else
			return false;
	}

	private static boolean isUniverse(MIRStoreContent container)
	{
		// Matches the type set by browseUniverse and decides what importUniverses converts.
		String type = container.getNativeType();
		if (type.equals("Universe") || type.equals("Universe (information design tool)"))
			return true;
		else
			return false;
	}

	// ----- Names

	/**
	 * Compute designer path of a folder including trailing slash
	 * 
	 * @param folder
	 *            A folder for which to compute the path
	 * @return The Designer-like path with trailing slash
	 */
	private String computeFolderPath(MIRFolder folder)
	{
		ObjectUserData objectUserData = getObjectUserData(folder);
		
		// The path is computed only while empty, so each folder keeps its first result and later
		// calls just read it.
		if (objectUserData.path.length() == 0)
		{
			MIRFolder parentFolder = folder.getFolder();
			if (parentFolder != null)
				objectUserData.path = getObjectUserData(parentFolder).path;
			objectUserData.path += folder.getName() + "/";
		}

		return objectUserData.path;
	}

	/**
	 * Compute designer path of a document
	 * 
	 * @param folder
	 *            The folder containing the document
	 * @param name
	 *            The document name
	 * @return The Designer-like path starting with '/'
	 */
	private String computeDesignerPath(MIRFolder folder, String name)
	{
		// Example: folder path "Sales/Europe/" and name "Orders" give "/Sales/Europe/Orders"; a
		// null folder or one with an empty path, such as a root, gives "/Orders".
		String path;
		if (folder != null && getObjectUserData(folder).path.length() != 0)
			path = "/" + getObjectUserData(folder).path;
		else
			path = "/";

		return path + name;
	}

	// ----- Models

	private boolean isSupported(IInfoObject object)
	{
		// Used by test to accept selection entries; an SDKException from getKind makes the object
		// unsupported.
		String objectKind;
		try {
			objectKind = object.getKind();

			if (objectKind.equals("Universe") ||
				objectKind.equals("Webi") ||
				objectKind.equals("CrystalReport") ||
				objectKind.equals("Folder") ||
				objectKind.equals("FavoritesFolder") ||
				objectKind.equals("ObjectPackage") ||
				objectKind.equals("AFDashboardPage") || //dashboard
				objectKind.equals("Category") ||
				objectKind.equals("PersonalCategory") ||
				objectKind.equals("Analytic"))
				return true;
			else
				if (objectKind.equals("FullClient"))
					return true;

		} catch (SDKException e1) {
			util.debugExc(e1);
		}

		return false;
	}

	private void importUniverses() throws IOException, MIRException
	{
		// ----- Import universes
		
		int universeErrorCount = 0;
		// Only store contents of universe type are converted here; successes raise the shared
		// counter, failures go to failedModels so they are pruned later.
		for (MIRFolderContent object : selectedObjects)
		{
			if (!object.isInstanceOf((short) 159))
				continue;
			
			MIRStoreContent storeContent = (MIRStoreContent) object;

			if (isUniverse(storeContent)) {
				
				if  (importUniverse(storeContent))
					universeSuccessCount ++;
				else {
					universeErrorCount ++;
					failedModels.add(storeContent);
				}
				
			}		
		}
		
		MBI_BOREP.UNIVERSE_STATISTICS.log(logger, new Integer(universeSuccessCount.intValue()).toString(), new Integer(universeErrorCount).toString());
		if (universeSuccessCount.intValue() == 0)
			MBI_BOREP.BOREPO_I_NO_UNIVERSE.log(logger, bo_RepositorySubset);
	}

	// ----- Management of MIMB files

	private MIMBCacheResourceFile getXmiResource(MIRStoreContent storeContent) throws IOException
	{
		// The cache is asked for the XMI file once per store content, by native id and last
		// modification time; importUniverse and importDocuments reuse the result.
		MIMBCacheResourceFile resource = xmiResources.get(storeContent);
		if (resource == null)
		{
			resource = cache.getXmiFile(storeContent.getNativeId(), storeContent.getLastModificationTime());
			xmiResources.put(storeContent, resource);
		}
		return resource;
	}

	private MIMBCacheResourceFile getNativeResource(MIRStoreContent storeContent) throws IOException
	{
		MIMBCacheResourceFile resource = nativeResources.get(storeContent);
		if (resource == null)
		{
			String extension = "";

			String nativeContentType = storeContent.getNativeType();
			// "Document" contents get the "rep" extension and "Analytic" contents "xml"; other
			// types get an empty extension.
			if (nativeContentType.equals("Document"))
			{
				// Determine native format

				boolean ret = false;
				if (ret)
					extension = "ret";
				else
					extension = "rep";
			}
			else
				if (nativeContentType.equals("Analytic"))
					extension = "xml";

			resource = cache.getNativeFile(storeContent.getNativeId(), storeContent.getLastModificationTime(), extension);
			nativeResources.put(storeContent, resource);
		}
		
		return resource;
	}

	// ----- Documents management

	private class BoDocumentUtil
	{
		/**
		 * Carries one document through the download, conversion and result-checking phases of
		 * importDocuments.
		 */
		public MIRStoreContent content;
		public MIMBTask mimbTask;
		public MIMBCacheResourceFile xwcdRResource; // native file
		public MIMBCacheResourceFile xwcRResource; // xmi file
		public DownloadTask nativeTask; // download task of native documents
	}
	
	/**
	 * Download the native files that are needed, then run the import tasks of the selected documents:
	 * Deski documents sequentially, the other documents in parallel
	 * 
	 * @throws IOException
	 *             Error saving native resource
	 * @throws MIRException 
	 */
	private void importDocuments() throws IOException, MIRException
	{
		// Three phases: queue and run downloads of missing native files, prepare and run MIMB
		// tasks for documents whose XMI file is not yet written, then check each result, copy the
		// XMI into the MIX store and stitch the document.
		MBI_BOREP.RETRIEVING_FILES.log(logger);

		Collection<BoDocumentUtil> documentViews = new ArrayList<BoDocumentUtil>();
		Collection<DownloadTask> nativeTasks  = new ArrayList<DownloadTask>();
		for (MIRFolderContent object : selectedObjects)
		{
			if (!object.isInstanceOf((short) 159))
				continue;

			MIRStoreContent storeContent = (MIRStoreContent) object;
			
			if (isDocument(storeContent)) {

				BoDocumentUtil view = new BoDocumentUtil();
				view.content = storeContent;
				documentViews.add(view);

				String nativeContentType = storeContent.getNativeType();
				// Only "Document" and "Analytic" contents get a native file; the other document
				// types are converted without one.
				if (nativeContentType.equals("Document") || nativeContentType.equals("Analytic"))
				{
					MIMBCacheResourceFile nativeResource = getNativeResource(storeContent);

					view.xwcdRResource = nativeResource;

					// Prepare the downloader task if the file has not been written yet
			
					if (!nativeResource.isWritten())
					{
						// A download is queued only when the cache does not hold the native file
						// yet, so a cached file avoids the repository access.
						IInfoObject iInfoObject = (IInfoObject) iInfoObjectByModelVersion.get(storeContent);
						view.nativeTask = new BoDownloadTask(nativeResource, iInfoObject, storeContent);
						nativeTasks.add(view.nativeTask);
					}
				}
			}
		}

		// Download all files from the BO repository

		new MIRThreadPoolManager(bo_worker_threads, logger).invokeTasks(nativeTasks);
		// The task list is dropped once the downloads are done; their results are read back
		// through each view's resource.
		nativeTasks = null; // release memory

		// ----- Perform tasks

		MBI_BOREP.BOREPO_I_IMPORTING_DOCUMENTS.log(logger, estimateDocumentCount.toString());

		Collection<MIMBTask> xwcdTasks = new ArrayList<MIMBTask>();
		Collection<MIMBTask> otherDocumentTasks = new ArrayList<MIMBTask>();

		// Prepare the import of documents

		for (BoDocumentUtil view : documentViews)
		{
			String nativeContentType = view.content.getNativeType();

			// Calculate the XMI file name

			view.xwcRResource = getXmiResource(view.content);

			File nativeFile = null;

			if (view.xwcdRResource != null)
			{
				if (view.xwcdRResource.isWritten())
					nativeFile = view.xwcdRResource.getFile();
			}

			// A conversion task is prepared only when the XMI file is missing. A "Document"
			// without a downloaded native file gets no task, and since its XMI stays unwritten the
			// result check counts it as failed.
			if (!view.xwcRResource.isWritten())
			{
				if (nativeContentType.equals("Document"))
				{
					if (nativeFile != null) // the native file may not have been downloaded
						view.mimbTask = prepareMIMBTask(view.content, view.xwcRResource, nativeFile);
				}
				else
					view.mimbTask = prepareMIMBTask(view.content, view.xwcRResource, null);
			}

			// Order is important !
			
			if (view.mimbTask != null)
			{
				if (nativeContentType.equals("WebIntelligence Document"))
					otherDocumentTasks .add(view.mimbTask);
				else if (nativeContentType.equals("Crystal Report"))
					otherDocumentTasks.add(view.mimbTask);
				else if (nativeContentType.equals("Document"))
					xwcdTasks.add(view.mimbTask);
				else if (nativeContentType.equals("Analytic"))
					otherDocumentTasks.add(view.mimbTask);
			}
		}

		// Perform Deski tasks sequentially, the other ones in parallel
		MIRThreadPoolManager sequentialManager = new MIRThreadPoolManager(1, logger);
		// "Document" tasks run on a single-thread pool, one after another; the other types share a
		// pool sized by bo_worker_threads.
		MIRThreadPoolManager parallelManager = new MIRThreadPoolManager(bo_worker_threads, logger);
		sequentialManager.invokeTasks(xwcdTasks);
		parallelManager.invokeTasks(otherDocumentTasks);

		Integer errorCount = new Integer(0);

		for (BoDocumentUtil view : documentViews)
		{
			MIRStoreContent document = view.content;
			String nativeContentType = document.getNativeType();
			String nativePlainId = document.getNativeId();

			// && binds tighter than ||: a document fails when its task ran and did not succeed, or
			// when its XMI file is not written. A document with no task but a cached XMI file
			// passes.
			if (view.mimbTask != null && !view.mimbTask.isSuccessful() || !view.xwcRResource.isWritten())
			{
				errorCount ++;
				failedModels.add(document);
				continue;
			}

			// ----- Copy the XMI file in the cache
			
			File xmiFile = view.xwcRResource.getFile();
			
			// The model key is the XMI file's modification time, set before the file is copied
			// into the MIX store.
			document.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));
			File destFile = xmiManager.getFile(document);
			if (!MIRBridgeLib.copyFile(xmiFile, destFile))
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), destFile.getAbsolutePath()));

			// ----- Prepare assignment of universes, connections
			
			MIRStoreModel di = null;
			try {
				// Loads the XMI file with the element-type filter {2, 216}; a load failure is
				// logged with the message for the document's native type and counted as a failed
				// document.
				Object m = MIRMIXImport.sparseLoad(xmiFile, logger, new short[] { 2, 216 });
				di = (MIRStoreModel) m;
				
			} catch (MIRException e) {
				if (nativeContentType.equals("WebIntelligence Document"))
					MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, document.getName(), nativePlainId);
				else
					if (nativeContentType.equals("Crystal Report"))
						MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, document.getName(), nativePlainId);
					else 
						if (nativeContentType.equals("Document"))
							MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, document.getName(), nativePlainId);
						else
							if (nativeContentType.equals("Analytic"))
								MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, document.getName(), nativePlainId);
				
				errorCount ++;
				failedModels.add(document);
				
				continue;
			}

			documentSuccessCount ++;

			// ----- Prepare assignments of universes, connections
			
			prepareStitchingsToUniverses(document, di);
			// Universes are stitched before connections; stitching to universes may import a
			// missing universe when dependent objects are requested.
			prepareStitchingsToConnections(document, di);
			
		} // for views

		MBI_BOREP.DOCUMENT_STATISTICS.log(logger, documentSuccessCount.toString(), errorCount.toString());
		
	} // end importDocuments

	// ----- MIMB

	/**
	 * Set all required parameters in a MIMB task
	 * 
	 * @param document
	 *            A document to import
	 * @param output
	 *            Resource where the XMI file is saved
	 * @param pasFile
	 *            Native file or null if none
	 * @return A new task
	 */
	private MIMBTask prepareMIMBTask(MIRStoreContent document, MIMBCacheResourceFile output, File pasFile) throws IOException
	{
		String uri = document.getNativeId();
		// Universes are addressed by the designer path stored by browseUniverse, e.g.
		// "/Sales/Europe/Orders", every other content by its native id. universeDirectory is set
		// by run only in import mode, which is where this is called.
		if (document.getNativeType().equals("Universe"))
			uri = getObjectUserData(document).path;

		MIMBTask task = new BoMIMBTask(
			document,
			pasFile,
			output,
			uri,
			// options
			bo_version,
			loginServer,
			directoryStructure.getName(),
			loginAuthentication,
			loginUser,
			loginPassword,
			bo_javaApiPath,
			bo_classRepresentation,
			universeDirectory.getAbsolutePath(),
			bo_crystalCorbaPort,
			bo_webiLocale);
		return task;
	}

	/**
	 * Import the supplied universe
	 * 
	 * @param storeContent
	 *        Universe to import
	 * @return true if the universe has been imported or just restored from cache, else the universe failed to be imported
	 * @throws IOException
	 * @throws MIRException 
	 */
	private boolean importUniverse(MIRStoreContent storeContent) throws IOException, MIRException
	{
		// Converts the universe synchronously unless its XMI file is cached, then copies it into
		// the MIX store and loads it. Returns false when the task or the load fails; a failed copy
		// throws IOException. Also called from prepareStitchingsToUniverses for universes that
		// were not selected.
		MIMBTask task;

		MIMBCacheResourceFile output = getXmiResource(storeContent);
		if (!output.isWritten())
		{
			task = prepareMIMBTask(storeContent, output, null);
			if (!task.call())
				// import error, earlier messages have logged exception details
				return false;
			// Marking the resource written lets a later call for the same universe reuse the file
			// instead of converting again.
			output.setWritten();
		}

		File file = output.getFile();
		
		storeContent.setModelKey(MIRBridgeLib.getLastModificationTime(file));
		
		// cache core input
		
		File destFile = xmiManager.getFile(storeContent);
		if (!MIRBridgeLib.copyFile(file, destFile))
			throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), destFile.getAbsolutePath()));
			
		Object m = null;
		try {
			m = MIRMIXImport.sparseLoad(file, logger, new short[] { 2, 216 });
			
		} catch (MIRException e) {
			// Log caught exception
			MBI_BOREP.EXCEPTION.log(logger, e.toString());
			return false;
		}

		if (isUniverse(storeContent))
		{
			// for later connection stitching

			File exportedFile = new File(universeDirectory, ((MIRStoreModel) m).getNativeId() + ".xml");
			// The copy is named after the loaded model's native id plus ".xml" in
			// universeDirectory and is deleted when the JVM exits.
			if (!MIRBridgeLib.copyFile(file, exportedFile))
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(),
					exportedFile.getAbsolutePath()));
			exportedFile.deleteOnExit();
				
			// calculate connecting stitchings

			MIRStoreModel model = (MIRStoreModel) m;
			// A universe's XMI can use connections; stitching them here also generates each
			// connection's model the first time it is met.
			prepareStitchingsToConnections(storeContent, model);
		}

		return true;
	}

	// ----- Utilities

	private void prepareStitchingsToUniverses(MIRStoreContent document, MIRStoreModel model) throws IOException, MIRException
	{
		Iterator storeConnections = model.getStoreConnectionIterator();

		while (storeConnections.hasNext())
		{
			MIRStoreConnection storeConnection = (MIRStoreConnection) storeConnections.next();

			// Only store connections of store type 1 whose native type is "Universe" reach the
			// universe lookup, as opposed to store type 0 handled by
			// prepareStitchingsToConnections.
			if (storeConnection.getStoreType() != 1)
				continue;
			if (!storeConnection.getNativeType().equals("Universe"))
				continue;

			// Skip unknown universes

			if (storeConnection.getName().equals("UNKNOWN"))
				continue;
	
			// Find a matching universe from the known universes

			MIRStoreContent universeContent = findUniverseDependency(document, storeConnection);
			
			// Three outcomes: no universe found logs a failed stitching; a universe already
			// selected or already in extraObjects is stitched directly; otherwise, with dependent
			// objects on, it is added to extraObjects before importUniverse, so later documents
			// find it there, and it is stitched on success or marked failed.
			if (universeContent == null)
			{
				// Log couldn't stitch connection

				MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, model.getName(), document.getNativeId(), storeConnection.getName());

			} else {
				
				// Remember to import this universe if not already done
				
				if (!selectedObjects.contains(universeContent) &&
					!extraObjects.contains(universeContent))
					if (bo_importDependentObjects)
					{
						// Then must be imported now
						
						extraObjects.add(universeContent);
						
						if  (importUniverse(universeContent))
							prepareStitching(document, storeConnection, universeContent);
						else
							failedModels.add(universeContent);
					}
					else 
						// Log couldn't stitch connection
						MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, model.getName(), document.getNativeId(), storeConnection.getName());
				else
					prepareStitching(document, storeConnection, universeContent);
			}
		}
	}

	private void prepareStitchingsToConnections(MIRStoreContent document, MIRStoreModel model) throws MIRException
	{
		// Stitch the document to each known connection it uses, generating the connection model the first time
		
		MIRStoreContent connectionContainer;
		String connName;
		Iterator storeConnections = model.getStoreConnectionIterator();

		while (storeConnections.hasNext())
		{
			MIRStoreConnection storeConnection = (MIRStoreConnection) storeConnections.next();

			// Store type 0 connections are matched by their connection name against the browsed
			// connection titles; names not found are ignored.
			if (storeConnection.getStoreType() != 0)
				continue;
						
			connName = storeConnection.getConnection();
			connectionContainer = (MIRStoreContent) connections.get(connName);
			if (connectionContainer != null) 
			{
				// The first document or universe that uses a connection adds it to extraObjects
				// and generates its model; later users only stitch, since extraObjects is not
				// cleared while the imports run.
				if (!extraObjects.contains(connectionContainer))
				{
					extraObjects.add(connectionContainer);
					generateConnectionModel(connectionContainer, connectionTypes.get(connectionContainer));
				}
				prepareStitching(document, storeConnection, connectionContainer);
			}
		}
	}
	
	/**
	 * Find a corresponding universe used by a document. The universes used by the document are searched first, by CUID
	 * when the connection has a native id, else by name; then all known universes are searched
	 * 
	 * @param document
	 *            A document
	 * @param supplierConnection
	 *            A store connection for that document
	 * @return A universe or null if not found
	 */
	private MIRStoreContent findUniverseDependency(MIRStoreContent document, MIRStoreConnection supplierConnection)
	{
		MIRStoreContent returnedUniverse = null;

		// The physical name is the fallback key, and the native id, when non-empty, the preferred
		// one.
		String cleanedSupplierName = MIRBridgeLib.getPhysicalName(supplierConnection);
		String connNativeId = supplierConnection.getNativeId(); // UUID or CUID
		
		// Retrieve universes only used by the current document
		
		Collection<MIRStoreContent> universes = (Collection<MIRStoreContent>) documentToUniverseDependencies.get(document);
		
		// Within the document's own universes the candidates are compared by CUID when the
		// connection has a native id, else by name; a CUID that cannot be read counts as no match.
		if (universes != null && !universes.isEmpty())
		{
			for (MIRStoreContent candidateUniverse : universes)
			{
				// Search using the CUID if possible
				
				if (connNativeId != null && connNativeId.length() > 0)
				{
					IInfoObject candiateIInfoObject = (IInfoObject) iInfoObjectByModelVersion.get(candidateUniverse);
					String candiateCUID = null;
					try {
						candiateCUID = candiateIInfoObject.getCUID();				
					} catch (SDKException e) {
					}
					if (candiateCUID != null && candiateCUID.equals(connNativeId))
					{
						returnedUniverse = candidateUniverse;
						break;
					}

				} else {
					
					// No more choice but resolving using the name
					
					if (candidateUniverse.getName().equals(cleanedSupplierName))
					{
						returnedUniverse = candidateUniverse;
						break;
					}
				}
			}
		}
		
		// Global fallback: a CUID lookup without a not-found message, then a name lookup, which
		// logs an unknown name once and warns when several universes share it. Example: a native
		// id matching none of the document's universes still falls back to the name.
		if (returnedUniverse == null)
		{
			if (connNativeId != null && connNativeId.length() > 0)
				returnedUniverse = lookupUniverseByUID(connNativeId, false);

			if (returnedUniverse == null)
				returnedUniverse = lookupUniverseByName(cleanedSupplierName);
		}

		return returnedUniverse;

	} // end findUniverseDependency

	private void prepareStitching(MIRStoreContent documentContainer, MIRStoreConnection storeConnection, MIRStoreContent supplierContainer) throws MIRException
	{
		// Nothing is stitched when either side failed, so no MIRConnection points at a model that
		// importMetadata deletes.
		if (failedModels.contains(documentContainer) || 
			failedModels.contains(supplierContainer))
			return;

		// The MIRConnection is linked to both store contents through addSupplierStoreContent and
		// addClientContent; this method keeps no reference to it.
		String cleanedSupplierName = MIRBridgeLib.getPhysicalName(storeConnection);
		MIRConnection c = new MIRConnection();
		c.setName(cleanedSupplierName);
		c.setUsage((byte) 0);
		
		c.addSupplierStoreContent(supplierContainer);
		c.addClientContent(documentContainer);
		
		if ("WebIntelligence Document".equals(documentContainer.getNativeType()))
		{
			// Matching rule 6 is set only for WebIntelligence documents on an enterprise version
			// of 1410 or above.
			if (boEnterpriseVersion.intValue() >= 1410)
			{
				c.setMatchingRule((short) 6);		
			}
		}
	}

	// ----- 'Cubes' connections
	
	/**
	 * Define a <b>relational</b> store model for a connection, using the BO native database mapping
	 * 
	 * @param storeConnection
	 *            A BO import container to a connection
	 * @param mapping
	 *            database mapping for the expected datastore
	 */
	private void generateConnectionModel(MIRStoreContent storeConnection, DatabaseMapping mapping)
	{
		// Builds a store model of store type 0 named like the connection, with data store settings
		// from the mapping, adds it to the connection content and saves it as a partial model;
		// recursiveDelete then removes the in-memory model. A failed save marks the connection
		// failed, so stitching to it is skipped and it is pruned.
		MIRStoreModel storeConnectionDesc = new MIRStoreModel();
		storeConnectionDesc.setName(storeConnection.getName());
		storeConnectionDesc.setStoreType((byte) 0);

		MIRDataTypeLib.setDataStore(storeConnectionDesc, mapping);

		storeConnection.addModel(storeConnectionDesc);

		// The metadata origin is derived from the root model's origin when one exists and tagged
		// with the connection profile.
		MIRMetadataOrigin target = storeConnection.getRootModel().getMetadataOrigin();
		if (target != null)
		{
			MIRMetadataOrigin element = new MIRMetadataOrigin();
			element.setFrom(target);
			element.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CONNECTION);
			storeConnectionDesc.addMetadataOrigin(element);
		}
		
		// dump definition 
		
		try {
			xmiManager.savePartialModel(storeConnection);
		} catch (MIRException e) {
			MBI_BOREP.EXCEPTION.log(logger, e.toString());
			failedModels.add(storeConnection);
		}
		
		storeConnectionDesc.recursiveDelete(); 
	}
	
	// ----- Cache
	
	private void initializeCache() throws MIRException
	{
		// Never re-use a cache
		
		if (!bo_incrementalImport)
			MIMBCache.setResetXmiCache(true);
	
		// The cache key values join version, server and class representation with ';', e.g.
		// "v;srv;cls"; a null option is concatenated as "null".
		String values = bo_version;
		values += ";" + loginServer;
		values += ";" + bo_classRepresentation;
		
		try {
			cache = new MIMBCache("BoRepository11Import", values, 4, 0);
			
		} catch (IOException e) {
			throw new MIRException(e);
		}
	
	}
	
	// ----- Options

	private void parseSelectionList()
	{
		String raw = "";

		// Items are split at ';' or the NUL character and trimmed, blank items are dropped and the
		// set removes duplicates. Example: " 101; ;202;101" gives {"101", "202"}. Items are added
		// to the existing set, which is not cleared here.
		for (int i = 0; i < bo_RepositorySubset.length(); i ++)
		{
			char chr = bo_RepositorySubset.charAt(i);

			if (chr != ';' && chr != 0)
				raw += chr;
			else
			{
				// Add current item

				if (raw.trim().length() > 0)
					selectionList.add(raw.trim());
				raw = "";
			}
		}

		// Adds the last item, which has no trailing separator.
		if (raw.trim().length() > 0)
			selectionList.add(raw.trim());
	}

	// ============================================================

	private void decodeOptions(BridgeOptions options) throws MIRException
	{
		// ----- Connection
		
		loginServer = options.getValue(MBI_BOREP.BP_REPOSITORY11_NAME);
		// Copies every option into fields; run and test both call this before login. The login
		// server is cut at the first '@', e.g. "srv@x" becomes "srv".
		loginAuthentication = options.getValue(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE);
		loginUser = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_NAME);
		loginPassword = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD);

		bo_RepositoryBrowsing = options.getValue(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE);
		
		bo_RepositorySubset = options.getValue(MBI_BOREP.BP_REPOSITORY_SUBSET11);
		
		// ----- Scope

		bo_importDependentObjects = options.getBooleanValue(MBI_BOREP.BP_ADD_DEPENDENT_OBJECTS);

		// Standalone documents are imported only when the specific-objects option equals the
		// universe-independent-documents id.
		bo_importStandaloneDocuments = options.getValue(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS).equals(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS.getId());

		// ----- MIMB

		bo_version = options.getValue(MBI_BOREP.BP_VERSION11);
		
		bo_classRepresentation = options.getValue(MBI_BODSR.BP_CLASS_REPRESENTATION);
		universeDirectoryPath = options.getValue(MBI_BOREP.BP_UNIVERSE_DIRECTORY);
		bo_javaApiPath = options.getValue(MBI_BOREP.BP_JAVA_API_PATH);

		if (options.hasValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT))
		{
			bo_crystalCorbaPort = options.getIntValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT);
			// A port of 0 is rejected; when the option is absent the port stays null and is passed
			// to the tasks as is.
			if (bo_crystalCorbaPort.intValue() == 0)
				throw new MIRException(MBI_BOREP.INVALID_PORT_NUMBER.getMessage(options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)));
		}
		
		bo_webiLocale = options.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE);

		// ----- Cache

		bo_incrementalImport = !options.getValue(BLIB.BP_INCREMENTAL_IMPORT).equals(MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());

		// ----- Performance

		bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount(options.getValue(BLIB.BP_WORKER_THREADS), true);

		// Strip anything from '@' on in the server name
		
		if (loginServer.indexOf('@') != -1)
			loginServer = loginServer.substring(0, loginServer.indexOf('@'));
	}
	
	private MIRDirectoryStructureModel run(String command, BridgeOptions options, MIRMixManager xmiManager) throws MIRException
	{		
		// decodeOptions runs before the try, so an option error propagates without logout; no
		// session exists at that point.
		decodeOptions(options);
		
		try {
			// The subset-browse command switches to browse mode, which skips selection parsing,
			// the cache, the MIX manager and the universe directory; any other command, including
			// "" from the public run, imports.
			if (command != null && command.equals(MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId()))
				browseOnly = true;
			else
			{
				parseSelectionList();

				browseOnly = false;
				initializeCache();
				this.xmiManager = xmiManager;
				
				BLIB.DBG_DEBUG.log(logger,"Using temporary directory: " + universeDirectoryPath);
				universeDirectory = new File(universeDirectoryPath);
				universeDirectory.mkdir();
			}
	
			// A failed login is only logged: importMetadata does not run, directoryStructure stays
			// null, and the check after the try throws the generic import error.
			if (!login(loginServer, loginUser, loginPassword, loginAuthentication))
				MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
			else
			{
				MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());
	
				// Versions outside checkVersion's range end the run with a conflict error after
				// logging out.
				if (!checkVersion())
				{
					logout();
					throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
				}
				checkSystemInfoProperties();
	
				// BoUtil needs the info store obtained by login, so it is created only after a
				// successful login.
				util = new BoUtil(iStore, logger);
				importMetadata();
			}
				
			// The cache drops old files only after a run that reached this point without
			// exception.
			logout();
			if (cache != null)
				cache.garbageCollectOldFiles();
			
		} catch (MIRException e) {
			
			// Message sent from previous logging
			
			logout();
			throw e;
			
		} catch (Throwable e) {
			
			// Log full exception details when available
			
			logout();
			// The full exception, with its stack, is logged at DEBUG level by switching the logger
			// level for that one message; the thrown MIRException carries only the text.
			int lvl = logger.getLevel();
			logger.setLocalLevel(MessageLiteral.DEBUG);
			MBI_BOREP.EXCEPTION.log(logger, e, e.toString());
			logger.setLocalLevel(lvl); // restore
			
			// Message without stack report
			
			throw new MIRException(MBI_BOREP.EXCEPTION.getMessage(e.toString()));
		}
		
		// Nothing browsed
		
		if (directoryStructure == null)
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		
		return directoryStructure;
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager) throws MIRException
	{
		// Public import entry: the empty command selects import mode.
		return run("", options, xmiManager);
	}

	public MIRDirectoryStructureModel browse(String command, BridgeOptions options) throws MIRException
	{
		// Public browse entry with no MIX manager; only the subset-browse command gives browse
		// mode, any other command runs an import with a null manager.
		return run(command, options, null);
	}
	
	/**
	 * @return true if the server version is supported
	 */
	private boolean checkVersion()
	{
		// Accepts versions from 1200 up to, but not including, 1400; it unboxes
		// boEnterpriseVersion, so it is called only after a successful login.
		return boEnterpriseVersion >= 12_00 && boEnterpriseVersion < 14_00;
	}
	

	public boolean test(BridgeOptions options) throws MIRException
	{
		// Read essential options
		
		decodeOptions(options);

		// Checks the login, the server version and each selection entry; every problem is logged
		// and turns the result false, but the loop goes on so all entries are reported.
		boolean r = login(loginServer, loginUser, loginPassword, loginAuthentication);

		if (!r)
		{
			MBI_BOREP.ERR_LOGIN_FAILED.log(logger, loginUser, loginServer);
		}
		else
		{
			MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, loginUser, loginServer, boEnterpriseVersion.toString());
			
			if (!checkVersion())
			{
				logout();
				throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(boEnterpriseVersion.toString(), bo_version));
			}
			checkSystemInfoProperties();

			parseSelectionList();

			if (!selectionList.isEmpty())
			{
				util = new BoUtil(iStore, logger);
				for (String id : selectionList)
				{
					
					try {
						// Entries must be integers; a non-numeric entry is reported as not found.
						int i = Integer.parseInt(id);
						IInfoObject ii = util.queryInfoObjectById(i);
						
						// Check that the object is known
						
						if (ii == null) {
							// An object missing from the info store query is tried again through
							// the application object query.
							ii = util.queryAppObjectById(i);
						}
						if (ii == null)
						{
							MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
							r = false;
							continue;
						}
						
						// Check the object is supported
						
						if (!isSupported(ii))
						{
							MBI_BOREP.OBJECT_NOT_SUPPORTED.log(logger, id);
							r = false;
						}

					} catch (NumberFormatException e) {
						MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id);
						r = false;
					}
				}
			}
		}
		
		// Logs out on both outcomes; only the version-conflict path logs out earlier and throws
		// instead.
		logout();
		return r;
	}
	
	// ----- Lookups, complaints
	
	private MIRFolderContent lookupObjectByNativeId(String nid)
	{
		// Logs each unresolved native id and returns null; importMetadata then skips that
		// selection entry.
		MIRFolderContent ob = objectsByNativeId.get(nid);
		
		if (ob == null)
			MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nid);
		
		return ob;
	}
	
	private MIRFolder lookupFolderByID(Integer id, boolean logErrorMessage)
	{
		MIRFolder ob = folders.get(id);
		
		if (ob == null)
			if (logErrorMessage)
				MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id.toString());
		
		return ob;
	}
	
	private MIRStoreContent lookupUniverseByID(Integer id)
	{
		// Lookup by integer id always reports a miss, through the once-only complaint.
		MIRStoreContent ob = universesById.get(id); 		
		if (ob == null)
			complainUniverseNotFound(id.toString());

		return ob;
	}
	
	private MIRStoreContent lookupUniverseByUID(String id, boolean logErrorMessage)
	{
		// By-CUID lookup; findUniverseDependency passes false to stay silent because it falls back
		// to the name.
		MIRStoreContent ob = universesByUId.get(id);	   		
		if (ob == null)
			if (logErrorMessage)
				complainUniverseNotFound(id);
		
		return ob;
	}
	
	/**
	 * Find a universe by name. If several universes have that name, the first one is returned and a message is logged
	 * 
	 * @param name
	 *            Universe name
	 * @return The universe
	 */
	private MIRStoreContent lookupUniverseByName(String name)
	{
		Collection<MIRStoreContent> namesakes = universesByName.get(name);
		
		if (namesakes == null || namesakes.isEmpty())
		{
			complainUniverseNotFound(name);
			return null;
		}
		
		// universesByName holds HashSets, whose iteration order is not defined, so with namesakes
		// the returned universe is not fixed by the name alone; the duplicate warning below tells
		// the user.
		MIRStoreContent ob = namesakes.iterator().next();
		
		if (namesakes.size() > 1)
			MBI_BOREP.MANY_UNIVERSES_WITH_NAME.log(logger, name);
		
		return ob;
	}

	/**
	 * Print message as needed
	 * 
	 * @param uniRef
	 *            Universe name
	 */
	private void complainUniverseNotFound(String uniRef)
	{
		// log each universe once

		if (!unknownUniverses.contains(uniRef))
		{
			// Ids, CUIDs and names share one set, so the same string is reported only once
			// whichever lookup produced it.
			MBI_BOREP.BOREPO_I_UNIVERSE_NOT_FOUND.log(logger, uniRef);
			unknownUniverses.add(uniRef);
		}
	}
	
	// ----- Getters
	
	private Collection<MIRStoreContent> lookupUniverseReferences(Collection<Object> universeReferences)
	{
		MIRStoreContent uni;
		// Integer references are looked up by id and String references by CUID; other types are
		// ignored, and unresolved references are dropped after one complaint.
		Collection<MIRStoreContent> universes = new HashSet<MIRStoreContent>();
		
		for (Object ref : universeReferences)
		{
			uni = null;
			
			if (ref instanceof Integer)
				uni = lookupUniverseByID((Integer) ref);
			else
				if (ref instanceof String)
					uni = lookupUniverseByUID((String) ref, true);

			if (uni != null)
				universes.add(uni);
		}
		
		return universes;
	}

	private void browseUniverses() throws MIRException
	{
		// Root Universe Folder
		
		BLIB.DBG_DEBUG.log(logger, "****Browsing root universe folder");

		// Unlike the connection root, a missing universe root stops browsing with an exception.
		IInfoObject iUniverseRoot = util.queryRootUniverseFolder();
		if (iUniverseRoot == null)
			throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());

		Integer universeRootId = new Integer(iUniverseRoot.getID());
		
		// ----- Universe folders

		BLIB.DBG_DEBUG.log(logger, "****Browsing universe folders");

		// The root is never given a path, so first-level folders get paths like "Sales/" and
		// universes directly under the root get "/Orders".
		rootUniverseFolder = new MIRFolder();
		rootUniverseFolder.setName("Universe Folders");
		rootUniverseFolder.setNativeType("Universe Folder");
		directoryStructure.addFolderContent(rootUniverseFolder);
		rootUniverseFolder.setNativeId(universeRootId.toString());
		folders.put(universeRootId, rootUniverseFolder);
		objectsByNativeId.put(universeRootId.toString(), rootUniverseFolder);

		// Explore children

		HashSet<Integer> roots = new HashSet<Integer>();
		roots.add(universeRootId);
		browseUniverseFolders(roots);

		// ----- Universes

		BLIB.DBG_DEBUG.log(logger, "****Browsing universes");

		// All universes are browsed before any dependency check, because
		// browseUniverseDependencies resolves core universes through universesById.
		List<IInfoObject> universes = util.queryAllUniverses();
		for (IInfoObject io : universes)
			browseUniverse((IUniverse) io);

		// ----- Universe dependencies
		
		for (IInfoObject io : universes)
			browseUniverseDependencies((IUniverse) io);
	}

	private void browseUniverse(IUniverse universe)
	{
		String name = universe.getTitle();
		String description = universe.getDescription();
		Integer id = new Integer(universe.getID());
		int parentId = universe.getParentID();
		Integer parentIdOb = new Integer(parentId);
		
		// An unknown parent is logged and the universe is placed under the universe root instead.
		MIRFolder parentFolder = lookupFolderByID(parentIdOb, true);
		if (parentFolder == null)
			// Should not happen
			parentFolder = rootUniverseFolder;
		
		String cuid = null;
		try {
			// If the CUID cannot be read it stays null and the universe is stored under a null key
			// in universesByUId.
			cuid = universe.getCUID();				
		} catch (SDKException e) {
		}
		BLIB.DBG_DEBUG.log(logger, "Browsing universe " + id.toString() + " " + cuid + " '" + name + "'");

		MIRStoreContent storeContent = new MIRStoreContent();
		storeContent.setName(name);
		storeContent.setDescription(description);

		// Compute the designer path before adding the content to the directory structure
		
		String path = computeDesignerPath(parentFolder, name);
		// This path becomes the conversion URI in prepareMIMBTask.
		getObjectUserData(storeContent).path = path;
		
		storeContent.setNativeId(id.toString());
		storeContent.setNativeType("Universe");
		addDirectoryContent(parentFolder, storeContent);

		Date creationDate = (Date) util.getProperty(universe, "SI_CREATION_TIME");
		Date lastModificationDate = (Date) util.getProperty(universe, "SI_UPDATE_TS");

		if (lastModificationDate != null)
			storeContent.setLastModificationTime(convertBODate(lastModificationDate));
		else
			if (creationDate != null)
				storeContent.setLastModificationTime(convertBODate(creationDate));
			else
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());

		// Registered by id, CUID, name and native id and in availableUniverses, so every lookup
		// path and the select-all case can find it.
		universesById.put(id, storeContent);
		universesByUId.put(cuid, storeContent);
		
		if (universesByName.containsKey(name))
			universesByName.get(name).add(storeContent);
		else
		{
			Collection<MIRStoreContent> s = new HashSet<MIRStoreContent>();
			s.add(storeContent);
			universesByName.put(name, s);
		}
		
		availableUniverses.add(storeContent);
		objectsByNativeId.put(id.toString(), storeContent); // Force to reference the universe using the same key
		iInfoObjectByModelVersion.put(storeContent, universe);
	}

	private void browseUniverseDependencies(IUniverse leaf)
	{
		String name = leaf.getTitle(); 

		// Compares the derived universe with each known core universe; unknown core ids are
		// ignored. Example: when the derived universe was last changed before its core, compareTo
		// is negative and a warning says the derived universe is older than its core.
		MIRStoreContent leafDocument = (MIRStoreContent) universesById.get(leaf.getID());
		
		Set coreUniverses = null;
		try {
			coreUniverses = leaf.getCoreUniverses();
			
		} catch (SDKException e1) {
			BLIB.DBG_DEBUG.log(logger, "Could not retrieve '" + name + "' core universes " + e1.toString());
		}
		
		if (coreUniverses == null || coreUniverses.isEmpty())
		{
			// Not a derived universe
		}
		else
		{
			BLIB.DBG_DEBUG.log(logger, "Universe '" + name + "' depends on: ");
			for (Object o : coreUniverses)
			{
				Integer iD = (Integer) o;
				MIRStoreContent container = (MIRStoreContent) universesById.get(iD);
				if (container != null)
				{
					String cname = container.getName();
					BLIB.DBG_DEBUG.log(logger, "core universe: " + iD + " '" + cname  + "'");

					if (leafDocument.getLastModificationTime().compareTo(container.getLastModificationTime()) < 0)
						MBI_BOREP.DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE.log(logger, name, cname);
				}
			}
		}
	}
	
	private void browseCategoryContent(ICategory category)
	{
		// Adds each browsed document of the category as referenced content; unknown ids are
		// skipped and an SDKException leaves the category without references.
		int categoryId = category.getID();
		MIRFolder mirFolder = lookupFolderByID(new Integer(categoryId), true);
		if (mirFolder == null)
			return;
		
		Object value = null;
		Set documents = null;
		
		try
		{
			documents = category.getDocuments();
		}
		catch (SDKException e)
		{
			return;
		}
		
		if (documents != null)
		{
			for (Object o : documents)
			{
				Integer documentId = (Integer) o;
				MIRStoreContent storeContent = (MIRStoreContent) documentsById.get(documentId);
	
				if (storeContent != null)
				{
					addReferencedContent(mirFolder, storeContent);
				}
			}
		}
	}
	
	// ----- Repository structure
	
	/**
	 * Browse the repository structure
	 */
	private void browseRepositoryStructure() throws MIRException
	{
		// create empty sub - models and folders

		directoryStructure = new MIRDirectoryStructureModel();
		// Creates a fresh directory structure on each call, replacing any earlier one, then
		// browses what the mode requires.
		directoryStructure.setName(enterpriseSession.getClusterName().substring(1)); // skip the leading character of the cluster name
		directoryStructure.setNativeType("Repository");
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.setType((byte) 1);
		
		MIRMetadataOrigin origin = generateMetadataOrigin();
		origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		directoryStructure.addMetadataOrigin(origin);

		MBI_BOREP.BOREPO_I_BROWSING.log(logger);

		// select roots
		
		if (browseOnly)
		{
			// Browse mode follows the browsing option: connections only, universes only, or
			// universes plus documents without connections.
			if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS.getId()))
				// Connections
				browseConnections();
			else
				if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES.getId()))
					// Universes
					browseUniverses();
				else
				{
					// Both
					browseUniverses();
					browseDocuments();
				}
		}
		else
		{
			// Import mode browses everything; universes come first because browseDocument resolves
			// document-to-universe references through the universe maps.
			browseUniverses();
			browseConnections();
			browseDocuments();
		}
	}
	
}
