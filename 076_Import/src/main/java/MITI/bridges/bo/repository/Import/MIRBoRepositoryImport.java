/*
 * Builds a directory-structure model of a reporting repository by logging on through the
 * enterprise SDK session and browsing its folders, categories, connections, universes, documents,
 * object packages and dashboards into MIRFolder and MIRStoreContent objects. Each browsed item is
 * registered in id-, CUID- or name-keyed maps, and later steps use these maps to resolve
 * references between objects. In import mode it then selects a subset and produces or reuses
 * cached XMI files for universes and documents through MIMB tasks. It loads those files and links
 * each document to its universes and connections with MIRConnection stitchings. The public run,
 * browse and test methods all decode the options first; run and browse then share the private run,
 * which logs in, checks the server version, builds the model and logs out on every exit path.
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
import com.businessobjects.sdk.plugin.desktop.webi.IWebi;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.exception.SDKRuntimeException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.infostore.IProcessingInfo;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.plugin.desktop.folder.IFolder;
import com.crystaldecisions.sdk.plugin.desktop.objectpackage.IObjectPackage;
import com.crystaldecisions.sdk.plugin.desktop.report.IReport;
import com.crystaldecisions.sdk.properties.IProperties;
import com.crystaldecisions.sdk.properties.IProperty;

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
 * Bridge with three entry points: import builds full models, browse lists what exists without
 * generating models, and test checks login, server version and the selection ids; all state is
 * kept in instance fields filled during a call.
 */
public class MIRBoRepositoryImport extends JavaBridge implements Browse,
      MultiModelImport, ModelTest {

   /**
    * Session, InfoStore and user info are set by login and reset to null by logout; every SDK
    * query made through util depends on iStore being set here first.
    */
   private IEnterpriseSession enterpriseSession = null;
   private IInfoStore iStore = null;
   private IUserInfo userInfo = null;
   /**
    * Enterprise version number read at login; checkVersion accepts it only in the 1150–1199 range,
    * and prepareStitching compares it against 1410 for Web Intelligence documents.
    */
   private Integer boEnterpriseVersion;

   /**
    * Root of the result, created by browseRepositoryStructure; the private run throws
    * ERR_IMPORT_ERROR when it is still null, which is what happens after a failed login.
    */
   private MIRDirectoryStructureModel directoryStructure = null;

   /**
    * Fallback parent for universes whose SDK parent folder was not browsed, so every universe ends
    * up attached somewhere in the tree.
    */
   private MIRFolder rootUniverseFolder = null; // Universe Folders
   private MIRFolder rootConnectionFolder = null; // Connection Folders

   /**
    * Side data attached lazily to folders and store contents; getObjectUserData creates the entry
    * on first access, so lookups here never return null.
    */
   private HashMap<MIRFolderContent, ObjectUserData> ObjectUserDatas = new HashMap<MIRFolderContent, ObjectUserData>();
   /**
    * Native id string to browsed object, used to resolve the user's selection ids; filled for
    * folders, categories, packages, dashboards, documents and universes, but not for individual
    * connections.
    */
   private HashMap<String, MIRFolderContent> objectsByNativeId = new HashMap<String, MIRFolderContent>();
   /**
    * Every document and universe found while browsing; they become the selection when no ids are
    * given, and the source set when dependent or standalone objects are added.
    */
   private Collection<MIRStoreContent> availableDocuments = new HashSet<MIRStoreContent>();
   private Collection<MIRStoreContent> availableUniverses = new HashSet<MIRStoreContent>();
   /**
    * Universe keys (id, CUID or name) already reported as missing, so each missing key produces
    * one log message however many documents refer to it.
    */
   private Collection<String> unknownUniverses = new HashSet<String>();
   /**
    * Maps a browsed document or universe back to its SDK object, needed later to download native
    * files and to read candidate CUIDs in findUniverseDependency.
    */
   private HashMap<MIRStoreContent, IInfoObject> iInfoObjectByModelVersion = new HashMap<MIRStoreContent, IInfoObject>();
   /**
    * Universes each document refers to, filled by browseDocument only in import mode; drives both
    * the dependent/standalone selection and the candidate search when stitching.
    */
   private HashMap<MIRStoreContent, Collection<MIRStoreContent>> documentToUniverseDependencies = new HashMap<MIRStoreContent, Collection<MIRStoreContent>>();
   /**
    * Models whose import failed; importMetadata deletes them from the result and prepareStitching
    * refuses to link anything that is in this set.
    */
   private HashSet<MIRStoreContent> failedModels = new HashSet<MIRStoreContent>();
   /**
    * SDK integer id to folder-like object, including the fixed root ids, categories, packages and
    * dashboards; documents, universes and connections find their parent through this map.
    */
   private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();
   /**
    * Documents keyed by SDK id for category contents and by CUID for dashboard DOCID references.
    */
   private HashMap<Integer, MIRStoreContent> documentsById = new HashMap<Integer, MIRStoreContent>();
   private HashMap<String, MIRStoreContent> documentsByUId = new HashMap<String, MIRStoreContent>();
   /**
    * Universes keyed by SDK id for Integer references and core universes, and by CUID for String
    * references and stitching matches.
    */
   private HashMap<Integer, MIRStoreContent> universesById = new HashMap<Integer, MIRStoreContent>();
   private HashMap<String, MIRStoreContent> universesByUId = new HashMap<String, MIRStoreContent>();
   /**
    * Universes grouped by title, because titles can repeat; lookupUniverseByName takes one element
    * of the group and logs when there are several.
    */
   private HashMap<String, Collection<MIRStoreContent>> universesByName = new HashMap<String, Collection<MIRStoreContent>>();
   /**
    * Connections keyed by title, matching the connection name found in a document model; a later
    * connection with the same title replaces the earlier entry.
    */
   private HashMap<String, MIRStoreContent> connections = new HashMap<String, MIRStoreContent>();
   /**
    * Database mapping found for each connection while browsing, passed to generateConnectionModel
    * when a document first uses that connection.
    */
   private HashMap<MIRStoreContent, DatabaseMapping> connectionTypes = new HashMap<MIRStoreContent, DatabaseMapping>();

   private String loginServer = "";
   private String loginUser = "";
   private String loginPassword = "";
   private String loginAuthentication = "";
   /**
    * Raw selection text from the options; parseSelectionList splits it into selectionList, and it
    * is also quoted in the no-universe messages.
    */
   private String bo_RepositorySubset = "";
   /**
    * Browsing mode option id: connections only, universes only, or (any other value) universes and
    * documents.
    */
   private String bo_RepositoryBrowsing = "";
   /**
    * Stays true unless the incremental option equals the boolean false id; when false,
    * initializeCache asks the cache to reset its XMI files.
    */
   private boolean bo_incrementalImport = true;
   /**
    * When set, selecting a universe pulls in the documents that use it, selecting a document pulls
    * in its universes, and universes met while stitching are imported on demand.
    */
   private boolean bo_importDependentObjects = false;
   /**
    * When set, documents with no universe dependencies are added to the selection.
    */
   private boolean bo_importStandaloneDocuments = false;

   /**
    * Native ids parsed from the subset option; empty means import the whole repository.
    */
   private HashSet<String> selectionList = new HashSet<String>();
   /**
    * Everything kept in the result, including ancestor folders and folders that reference a
    * selected item; contents outside this set are deleted at the end of the import.
    */
   private Collection<MIRFolderContent> selectedObjects = new HashSet<MIRFolderContent>();
   /**
    * Selected documents and universes, sorted by native type in selectObject; their sizes become
    * the estimated counts that are logged.
    */
   private Collection<MIRStoreContent> selectedDocuments = new HashSet<MIRStoreContent>();
   private Collection<MIRStoreContent> selectedUniverses = new HashSet<MIRStoreContent>();
   /**
    * Staging set: it holds dependent and standalone additions before they are selected, then
    * during document import it records universes and connections already pulled in so each is
    * processed once.
    */
   private Collection<MIRFolderContent> extraObjects = new HashSet<MIRFolderContent>();
   /**
    * Per-object memo of cache resource files, so the same content always maps to the same cache
    * entry during one import.
    */
   private HashMap<MIRStoreContent, MIMBCacheResourceFile> xmiResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();
   private HashMap<MIRStoreContent, MIMBCacheResourceFile> nativeResources = new HashMap<MIRStoreContent, MIMBCacheResourceFile>();

   /**
    * True in browse mode: no cache, no native ids on connections, no dependency tracking and no
    * model generation.
    */
   private boolean browseOnly = false;
   /**
    * Query helper built after login from the InfoStore; also accumulates totalQueryTime for the
    * timing report.
    */
   private BoUtil util = null;

   private String bo_version = null;
   private String bo_classRepresentation = null;
   private String bo_javaApiPath = null;
   private Integer bo_crystalCorbaPort = null;
   private String bo_webiLocale = null;
   /**
    * Pool size for downloads and parallel MIMB tasks, computed from the worker threads option.
    */
   private int bo_worker_threads = 0;

   private MIRLogger logger = MIRLogger.getLogger();
   private MIRMixManager xmiManager = null;
   /**
    * Local directory where each imported universe XMI is copied; its path is handed to every MIMB
    * task, and the copies are marked for deletion on exit.
    */
   private String universeDirectoryPath = null;
   private File universeDirectory = null;

   /**
    * Counts of selected universes and documents, logged before import; the success counters below
    * decide whether the import failed as a whole.
    */
   private Integer estimateUniverseCount = new Integer(0);
   private Integer estimateDocumentCount = new Integer(0);
   private long mimbExecutionTime = 0L;
   private Integer universeSuccessCount = 0;
   private Integer documentSuccessCount = 0;

   /**
    * XMI and native file cache, created only in import mode; it stays null while browsing, which
    * is why run checks it before garbage collection.
    */
   private MIMBCache cache = null;

   /**
    * Per-object data that has no place on the model objects themselves.
    */
   private class ObjectUserData {
      /**
       * For folders, the slash-terminated chain of folder names below a root, e.g. "Sales/EMEA/";
       * for universes, the designer path such as "/Sales/EMEA/Orders".
       */
      public String path = "";
      /**
       * Set when the folder name or any ancestor name contains '/', because '/' is also the
       * separator in the paths built here.
       */
      public boolean hasSpecialCharacter = false;

      public ObjectUserData() {
      }
   }

   private ObjectUserData getObjectUserData(MIRFolderContent folderContent) {
      ObjectUserData oUserData = ObjectUserDatas.get(folderContent);
      if (oUserData == null) {
         oUserData = new ObjectUserData();
         ObjectUserDatas.put(folderContent, oUserData);
      }
      return oUserData;
   }

   // ------------------------------------------------------------------
   // Login
   // ------------------------------------------------------------------
   private boolean login(String name, String user, String password,
         String authentication) {
      // Maps the authentication option id to the SDK authentication type and opens a session;
      // returns false on an unknown mode, a null session, an expired password or an SDKException,
      // logging the reason each time.
      String authType = "";

      // Access to the authentication in Bo 11
      // "secEnterprise" Enterprise
      // "secLDAP" LDAP
      // "secWinAD" Windows Active Directory

      if (authentication
            .equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE
                  .getId())) {
         authType = "secEnterprise";
      } else if (authentication
            .equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP
                  .getId())) {
         authType = "secLDAP";
      } else if (authentication
            .equals(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD
                  .getId())) {
         authType = "secWinAD";
      } else {
         MBI_BOREP.ERR_WRONG_AUTH_METHOD.log(logger, authentication);
         return false;
      }

      try {
         // The repository name is passed as the cluster argument of the session manager logon.
         enterpriseSession = CrystalEnterprise.getSessionMgr().logon(user,
               password, name, authType);
         if (enterpriseSession == null)
            return false;

         userInfo = enterpriseSession.getUserInfo();
         // The InfoStore service backs every later query made through BoUtil.
         iStore = (IInfoStore) enterpriseSession
               .getService("InfoStore");

         // A password expiry of zero is treated as expired; the session stays set, and the callers
         // close it because both run and test call logout after a failed login.
         if (userInfo.getPasswordExpiry() == 0) {
            MBI_BOREP.ERR_EXPIRED_PASSWORD.log(logger);
            return false;
         }

         // Version is read only after all checks pass, so it is null whenever login returned
         // false.
         boEnterpriseVersion = new Integer(enterpriseSession.getEnterpriseVersion());

         return true;
      } catch (SDKException e) {
         MBI_BOREP.ERR_LOGIN_ERROR.log(logger, e.toString());
         return false;
      }
   }

   /**
    * Writes the system info properties to the debug log; SDK errors are ignored because the method
    * only produces a debug line and nothing reads its result.
    */
   private void checkSystemInfoProperties() {
      try {
         IProperties properties = enterpriseSession.getSystemInfoProperties();
         BLIB.DBG_DEBUG.log(logger, "SystemInfoProperties: " + properties.toString());
      } catch (SDKRuntimeException e) {
      } catch (SDKException e) {
      }
   }

   /**
    * Can be called repeatedly: after the first call the session is null, so later calls only clear
    * the fields; always returns true.
    */
   private boolean logout() {
      iStore = null;
      userInfo = null;
      if (enterpriseSession != null) {
         enterpriseSession.logoff();
         enterpriseSession = null;
      }
      return true;
   }

   /**
    * Walks up the parent chain inside coll and returns true once the object or its direct parent
    * is a root id. Example with roots {23}: folder 100 with parent 90, and 90 with parent 23,
    * gives true on the second step; a chain that leaves coll before reaching a root gives false.
    */
   private boolean isDerivedFromRootObject(
         IInfoObject object, HashMap<Integer, IInfoObject> coll, HashSet<Integer> allRootIds) {
      if ((allRootIds.contains(object.getID()))
            || (allRootIds.contains(object
                  .getParentID())))
         return true;

      IInfoObject parentObject = coll.get(object.getParentID());
      if (parentObject != null)
         return isDerivedFromRootObject(parentObject, coll,
               allRootIds);

      return false;
   }

   /**
    * Indexes the query results by id first so the parent walk can find ancestors among the same
    * results, then keeps only objects descending from a root; the result is a HashSet, so its
    * order is unspecified.
    */
   private HashSet<IInfoObject> filterInfoObjectsByRoots(
         List<IInfoObject> initialColl, HashSet<Integer> allRootIds) {
      HashMap<Integer, IInfoObject> coll = new HashMap<Integer, IInfoObject>();

      IInfoObject object;

      for (Iterator<IInfoObject> iter = initialColl.iterator(); iter.hasNext();) {
         object = iter.next();
         coll.put(object.getID(), object);
      }

      HashSet<IInfoObject> finalSet = new HashSet<IInfoObject>();

      for (Iterator<IInfoObject> iter = initialColl.iterator(); iter.hasNext();) {
         object = iter.next();
         if (isDerivedFromRootObject(object, coll, allRootIds))
            finalSet.add(object);
      }
      return finalSet;
   }

   /**
    * Creates folders in repeated passes because a child can come before its parent in the
    * unordered set. Example: child C visited before its parent P, so pass one skips C and creates
    * P, and pass two creates C and ends. The filter keeps only folders whose chain reaches a root
    * already in folders.
    */
   private void browseUniverseFolders(
         HashSet<Integer> universeFolderRootIds) {

      HashSet<IInfoObject> universeFolders = filterInfoObjectsByRoots(
               util.queryAllApplicationFolders(), universeFolderRootIds);
      IInfoObject folderObject;
      boolean parentNotFound;
      MIRFolder parentFolder;
      do {
         parentNotFound = false;
         for (Iterator<IInfoObject> iter = universeFolders.iterator(); iter.hasNext();) {
            folderObject = iter.next();
            if (folders.get(folderObject.getID()) == null) {
               parentFolder = (MIRFolder) folders.get(folderObject.getParentID());
               if (parentFolder == null) {
                  parentNotFound = true;
                  continue;
               }
               browseFolder((IFolder)folderObject, parentFolder);
            }
         }
      } while (parentNotFound);
   }

   /**
    * Same pass-until-complete pattern as browseUniverseFolders, applied to favorite folders below
    * the given roots.
    */
   private void browseFavoriteFolders(
         HashSet<Integer> favoriteFolderRootIds) {

      HashSet<IInfoObject> favoriteFolders = filterInfoObjectsByRoots(
               util.queryAllFavoriteFolders(), favoriteFolderRootIds);
      IInfoObject folderObject;
      boolean parentNotFound;
      MIRFolder parentFolder;
      do {
         parentNotFound = false;
         for (Iterator<IInfoObject> iter = favoriteFolders.iterator(); iter.hasNext();) {
            folderObject = iter.next();
            if (folders.get(folderObject.getID()) == null) {
               parentFolder = (MIRFolder) folders.get(folderObject.getParentID());
               if (parentFolder == null) {
                  parentNotFound = true;
                  continue;
               }
               browseFolder((IFolder)folderObject, parentFolder);
            }
         }
      } while (parentNotFound);
   }

   /**
    * Same pass-until-complete pattern for enterprise folders; the roots include the first-level
    * folders already created by browseDocuments.
    */
   private void browseEnterpriseFolders(
         HashSet<Integer> enterpriseFolderRootIds) {

      HashSet<IInfoObject> enterpriseFolders = filterInfoObjectsByRoots(
               util.queryAllEnterpriseFolders(), enterpriseFolderRootIds);
      IInfoObject folderObject;
      boolean parentNotFound;
      MIRFolder parentFolder;
      do {
         parentNotFound = false;
         for (Iterator<IInfoObject> iter = enterpriseFolders.iterator(); iter.hasNext();) {
            folderObject = iter.next();
            if (folders.get(folderObject.getID()) == null) {
               parentFolder = (MIRFolder) folders.get(folderObject.getParentID());
               if (parentFolder == null) {
                  parentNotFound = true;
                  continue;
               }
               browseFolder((IFolder)folderObject, parentFolder);
            }
         }
      } while (parentNotFound);
   }

   /**
    * Converts through a Calendar in the default time zone, since MIRDate is built from a Calendar.
    */
   private MIRDate convertBODate(Date boDate) {
      Calendar boDateCalendar = Calendar.getInstance();
      boDateCalendar.setTime(boDate);
      MIRDate date = new MIRDate(boDateCalendar);
      return date;
   }

   /**
    * Creates the model folder for an SDK folder, registers it by id and native id, attaches it
    * under parentFolder and computes its path; the parent must already exist in the model.
    */
   private MIRFolder browseFolder(IFolder folder,
         MIRFolder parentFolder) {
      // The SDK id becomes both the folders key and the native id string.
      Integer folderId = new Integer(folder.getID());
      String title;
      String type;
      String kind = "";

      // If the kind cannot be read it stays "", so the folder is typed from its parent or falls
      // through to "Folder".
      try {
         kind = folder.getKind();
      } catch (SDKException e) {
      }

      BLIB.DBG_DEBUG.log(logger, "Browsing folder " + folderId.toString() + " '"
            + folder.getTitle() + "'");

      title = folder.getTitle();

      MIRFolder newFolder = new MIRFolder();

      newFolder.setName(title);
      newFolder.setDescription(folder.getDescription());
      newFolder.setNativeId(folderId.toString());
      // The parent's type wins over the folder's own kind: every descendant of "Universe Folders"
      // is a "Universe Folder" and every descendant of "Connections" is a "Connection Folder";
      // only outside those trees does the FavoritesFolder kind apply.
      if (parentFolder.getNativeType().equals(
            "Universe Folder")) {
         type = "Universe Folder";
         newFolder.setNativeType(type);
      } else if (parentFolder.getNativeType().equals(
            "Connection Folder")) {
         type = "Connection Folder";
         newFolder.setNativeType(type);
      } else if (kind.equals("FavoritesFolder")) {
         type = "Favorite Folder";
         newFolder.setNativeType(type);
      } else {
         type = "Folder";
         newFolder.setNativeType(type);
      }

      // Registering before returning lets later passes of the browse loops see this folder as an
      // existing parent.
      folders.put(folderId, newFolder);
      objectsByNativeId.put(folderId.toString(), newFolder);

      // The child must be linked to its parent before the path is computed, because
      // computeFolderPath reads folder.getFolder() to prefix the parent's path.
      addChildFolder(parentFolder, newFolder);

      // The flag is copied from the parent at creation, so once a name containing '/' appears,
      // every folder created below it is flagged too.
      ObjectUserData data = (ObjectUserData) getObjectUserData(parentFolder);
      if (data.hasSpecialCharacter)
         getObjectUserData(newFolder).hasSpecialCharacter = true;
      if (newFolder.getName().indexOf("/") != -1) {
         getObjectUserData(newFolder).hasSpecialCharacter = true;
      }

      // Compute the path of the folder
      computeFolderPath(newFolder);
      String folderPath = getFolderPath(folder);
      String completePath = folderPath + "";

      return newFolder;
   }

   private DatabaseMapping findTargetDatabase(String targetDatabaseName) {
      // Search in array of target databases
      for (int index = 0; index < DatabaseMapping.targetDatabaseArray.length; ++index) {
         DatabaseMapping mapping = DatabaseMapping.targetDatabaseArray[index];
         if (mapping.boType.compareToIgnoreCase(targetDatabaseName) == 0) {
            return mapping;
         }
      }
      MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(targetDatabaseName);
      return null;
   }

   private DatabaseMapping findNetworkLayer(String networkLayerName) {
      // Search in array of network layers
      for (int index = 0; index < DatabaseMapping.networkLayerArray.length; ++index) {
         DatabaseMapping mapping = DatabaseMapping.networkLayerArray[index];
         if (mapping.boType.compareToIgnoreCase(networkLayerName) == 0) {
            return mapping;
         }
      }
      MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log(networkLayerName);
      return null;
   }

   /**
    * Parses connection XML and returns the value of the first entry named parameterName, or null
    * on parse failure or when nothing matches. It checks
    * <Property><Name>…</Name><Value>…</Value></Property> children first, then <Parameter
    * ID="…">value</Parameter> children. Example: <Parameter ID="DBMS">X</Parameter> yields "X" for
    * "DBMS".
    */
   private String getConnectionParameter(String xmlString, String parameterName) {
      Document document = null;
      // Each exception type is logged and answered with null, so a bad XML string reads the same
      // as a missing parameter.
      try {
          document = MIRBridgeLib.parseXmlString(xmlString, logger);
      }
      catch (ParserConfigurationException e) {
          MIRSDK.XML_PARSER_INIT.log(logger, e, e.getMessage());
          return null;
      }
      catch (SAXException e) {
          BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
          return null;
      }
      catch (IOException e) {
          BLIB.DBG_DEBUG.log(logger, e, e.getMessage());
          return null;
      }
      if (document != null)
      {
         Element root = document.getDocumentElement();
         if (root != null) {
            // Only direct children of the root element are searched.
            List<Element> elements = XmlUtil.getChildElements(root, "Property");
            if (elements != null) {
               Iterator<Element> iterator = elements.iterator();
               while (iterator.hasNext())
               {
                  Element element = iterator.next();

                  Element name  = XmlUtil.getFirstElement(element, "Name");
                  Element value = XmlUtil.getFirstElement(element, "Value");

                  String nameText = XmlUtil.getElementValue(name);
                  String valueText = XmlUtil.getElementValue(value);
                  if (nameText.equals(parameterName))
                     return valueText;
               }
            }
            // The Parameter form is searched only when no Property entry matched.
            elements = XmlUtil.getChildElements(root, "Parameter");
            if (elements != null) {
               Iterator<Element> iterator = elements.iterator();
               while (iterator.hasNext())
               {
                  Element element = iterator.next();

                  // Parameter names come from the ID attribute, and the value is the element's own
                  // text.
                  String nameText = element.getAttribute("ID");
                  String valueText = XmlUtil.getElementValue(element);
                  if (nameText.equals(parameterName))
                     return valueText;
               }
            }
         }
      }
      return null;
   }

   /**
    * Treats null and "" alike, so absent SDK properties and empty values take the same fallback
    * path.
    */
   private boolean isEmpty(String str) {
      return (str == null || str.isEmpty());
   }

   /**
    * Creates the store content for one connection and works out its database mapping from
    * whichever property layout the SDK object carries; the content is registered by title and
    * attached to its folder as a reference.
    */
   private void browseConnection(IInfoObject connection) {
      String title;
      String description;
      String type;
      Integer connectionId;

      description = connection.getDescription();
      title = connection.getTitle();
      connectionId = new Integer(connection.getID());

      BLIB.DBG_DEBUG.log(logger, "Browsing connection '" + title + "'");

      // Lookup order: RDBMS name before network layer, and when the metadata property is absent
      // the database type, then the network layer, then the DBMS and NETWORKLAYER values inside
      // the client parameters XML.
      DatabaseMapping mapping = null;
      String dbType = null;
      String networkLayer = null;
      String rdmsName = null;
      String bvConnAttributes = null;

      // SI_METADATA_PROPERTIES present means the connection attributes are stored as XML under
      // SI_METADATA_BVCONN_ATTRIBUTES.
      IProperties properties = (IProperties)util.getProperty(connection, "SI_METADATA_PROPERTIES");
      if (properties != null) {
         bvConnAttributes = (String)util.getProperty(properties, "SI_METADATA_BVCONN_ATTRIBUTES");

         if (!isEmpty(bvConnAttributes)) {
            rdmsName = getConnectionParameter(bvConnAttributes, "RdmsName");
            networkLayer = getConnectionParameter(bvConnAttributes, "NetworkLayer");

            if (!isEmpty(rdmsName))
               mapping = findTargetDatabase(rdmsName);
            else if (!isEmpty(networkLayer))
               mapping = findNetworkLayer(networkLayer);
         }
      } else {
         // Without the metadata property the connection is described by separate SI_CONNECTION_*
         // properties.
         networkLayer = (String)util.getProperty(connection, "SI_CONNECTION_NETWORKLAYER");
         dbType = (String)util.getProperty(connection, "SI_CONNECTION_DATABASE");
         String clientParams = (String)util.getProperty(connection, "SI_CONNECTION_CLIENTPARAMS");

         if (!isEmpty(dbType))
            mapping = findTargetDatabase(dbType);
         else if (!isEmpty(networkLayer))
            mapping = findNetworkLayer(networkLayer);
         else if (!isEmpty(clientParams)) {
            // Check the client parameters
            dbType = getConnectionParameter(clientParams, "DBMS");
            // Client parameters use upper-case names, unlike the RdmsName and NetworkLayer names
            // in the attribute XML.
            networkLayer = getConnectionParameter(clientParams, "NETWORKLAYER");

            if (!isEmpty(dbType))
               mapping = findTargetDatabase(dbType);
            else if (!isEmpty(networkLayer))
               mapping = findNetworkLayer(networkLayer);
         }
      }

      // No usable type was found, or a name matched no table entry: a warning is logged and the
      // ODBC network-layer mapping is used.
      if (mapping == null) {
         MBI_BOREP.WRN_CONNECTION_TYPE_UNKNOWN.log("");
         mapping = findNetworkLayer("ODBC");
      }

      MIRStoreContent newContent = new MIRStoreContent();

      // The native id is only set when importing
      if (!browseOnly)
         newContent.setNativeId(connectionId.toString());

      newContent.setName(title);
      newContent.setDescription(description);
      type = "Connection";
      newContent.setNativeType(type);

      // Keyed by title because prepareStitchingsToConnections looks connections up by the
      // connection name stored in a document model.
      connections.put(title, newContent);
      connectionTypes.put(newContent, mapping);

      // The timestamp rule used here and for documents and universes: update time, else creation
      // time, else the current date.
      Date creationDate = (Date) util.getProperty(connection, "SI_CREATION_TIME");
      Date modificationDate = (Date) util.getProperty(connection, "SI_UPDATE_TS");

      if (modificationDate != null)
         newContent.setLastModificationTime(convertBODate(modificationDate));
      else if (creationDate != null)
         newContent.setLastModificationTime(convertBODate(creationDate));
      else
         newContent.setLastModificationTime(MIRDate.getCurrentDate());


      // The connection is only referenced by its folder; ownership goes to the directory structure
      // below, so a missing parent folder just leaves it out of the folder tree.
      MIRFolder parentFolder = (MIRFolder) folders.get(connection.getParentID());
      if (parentFolder != null)
         parentFolder.addReferencedFolderContent(newContent);

      // Connections are owned at the top level of the structure, with unique names.
      directoryStructure.addConnectionStoreContentUniqueName(newContent);
   }

   /**
    * Browses each connection returned by the folder query, in query order.
    */
   private void browseConnectionFolder(
         IInfoObject connectionFolder) {

      List<IInfoObject> connections = util.queryConnectionsInFolder(connectionFolder.getID());

      for (Iterator<IInfoObject> iter = connections.iterator(); iter.hasNext();) {
         browseConnection((IInfoObject)iter.next());
      }
   }

   /**
    * Builds the connection folder tree below the given roots and returns the kept SDK folders so
    * their connections can be queried.
    */
   private HashSet<IInfoObject> browseConnectionFolders(
         HashSet<Integer> connectionFolderRootIds) {

      HashSet<IInfoObject> connectionFolders = filterInfoObjectsByRoots(
               util.queryAllApplicationFolders(), connectionFolderRootIds);

      IInfoObject folderObject;
      boolean parentNotFound;
      MIRFolder parentFolder;
      do {
         parentNotFound = false;
         for (Iterator<IInfoObject> iter = connectionFolders.iterator(); iter.hasNext();) {
            folderObject = iter.next();
            if (folders.get(folderObject.getID()) == null) {
               parentFolder = (MIRFolder) folders.get(folderObject.getParentID());
               if (parentFolder == null) {
                  parentNotFound = true;
                  continue;
               }
               browseFolder((IFolder)folderObject, parentFolder);
            }
         }
      } while (parentNotFound);

      return connectionFolders;
   }

   /**
    * Creates the "Connections" root under the SDK root folder id, builds its subfolders and then
    * browses the connections of every kept folder; a missing root is logged and connections are
    * skipped, leaving rootConnectionFolder null.
    */
   private void browseConnections() {
      HashSet<Integer> connectionRootIds = new HashSet<Integer>();

      // Get the Root Connection Folder
      BLIB.DBG_DEBUG.log(logger, "****Browsing root connection folder");
      IInfoObject rootConnectionFolder = util.queryRootConnectionFolder();

      if (rootConnectionFolder == null) {
         MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER.log(logger);
         return;
      }

      Integer rootConnectionFolderId = rootConnectionFolder.getID();

      // Browse the connection folders
      BLIB.DBG_DEBUG.log(logger, "****Browsing connection folders");
      this.rootConnectionFolder = new MIRFolder();
      this.rootConnectionFolder.setName("Connections");
      this.rootConnectionFolder.setNativeType("Connection Folder");
      directoryStructure.addFolderContent(this.rootConnectionFolder);
      this.rootConnectionFolder.setNativeId(rootConnectionFolderId.toString());
      // Registering the root under its SDK id lets first-level folders find it as their parent.
      folders.put(rootConnectionFolderId, this.rootConnectionFolder);
      objectsByNativeId.put(rootConnectionFolderId.toString(), this.rootConnectionFolder);
      connectionRootIds.add(rootConnectionFolderId);
      HashSet<IInfoObject> connectionFolders = browseConnectionFolders(connectionRootIds);

      // Browse the connections
      BLIB.DBG_DEBUG.log(logger, "Browsing connections");
      for (Iterator<IInfoObject> folderIter = connectionFolders.iterator(); folderIter.hasNext();) {
         browseConnectionFolder(folderIter.next());
      }

   }

   /**
    * Each object package becomes a folder-like node; enterprise folders must already exist so
    * packages can find their parents.
    */
   private void browseObjectPackages() {
      for (Iterator<IInfoObject> opIter = util.queryAllObjectPackages().iterator(); opIter.hasNext();) {
         browseObjectPackage((IObjectPackage)opIter.next());
      }
   }

   /**
    * Models an object package as a folder of native type "Object Package"; it is registered even
    * when its parent is missing, in which case it stays unattached and only a lookup message is
    * logged.
    */
   private void browseObjectPackage(IObjectPackage objectPackage) {
      Integer packageId = new Integer(objectPackage.getID());

      BLIB.DBG_DEBUG.log(logger, "Browsing object package " + packageId.toString() + " '"
            + objectPackage.getTitle() + "'");

      MIRFolder packageFolder = new MIRFolder();

      packageFolder.setName(objectPackage.getTitle());
      packageFolder.setDescription(objectPackage.getDescription());
      packageFolder.setNativeId(packageId.toString());
      packageFolder.setNativeType("Object Package");

      // Registering in folders lets documents stored inside a package find it as their parent
      // folder.
      folders.put(packageId, packageFolder);
      objectsByNativeId.put(packageId.toString(), packageFolder);

      Integer parentFolderId = objectPackage.getParentID();
      MIRFolder parentFolder = lookupFolderByID(parentFolderId, true);
      if (parentFolder != null)
         addChildFolder(parentFolder, packageFolder);
   }

   /**
    * Called after all documents are browsed, because dashboard contents are resolved through
    * documentsByUId.
    */
   private void browseDashboards() {
      List<IInfoObject> dashboards = util.queryAllDashboards();

      for (Iterator<IInfoObject> iter = dashboards.iterator(); iter.hasNext();)
         browseDashboard(iter.next());
   }

   /**
    * Models a dashboard as a folder and, when its SI_DATA XML is present, records the documents it
    * shows as referenced contents.
    */
   private void browseDashboard(IInfoObject dashboard) {
      Integer dashboardId = new Integer(dashboard.getID());

      String dashboardXml = (String)util.getProperty(dashboard, "SI_DATA");

      BLIB.DBG_DEBUG.log(logger, "Browsing dashboard " + dashboardId.toString() + " '"
            + dashboard.getTitle() + "'");

      MIRFolder dashboardFolder = new MIRFolder();

      dashboardFolder.setName(dashboard.getTitle());
      dashboardFolder.setDescription(dashboard.getDescription());
      dashboardFolder.setNativeId(dashboardId.toString());
      dashboardFolder.setNativeType("Dashboard");

      folders.put(dashboardId, dashboardFolder);
      objectsByNativeId.put(dashboardId.toString(), dashboardFolder);

      Integer parentFolderId = dashboard.getParentID();
      MIRFolder parentFolder = lookupFolderByID(parentFolderId, true);
      if (parentFolder != null)
         addChildFolder(parentFolder, dashboardFolder);

      if (dashboardXml != null) {
         importDashboardXml(dashboardFolder, dashboardXml);
      }
   }

   /**
    * Scans all DOCUMENT and VIEWER elements at any depth and treats each DOCID attribute as a
    * document CUID; CUIDs of documents not browsed are ignored, and parse errors are only logged.
    */
   private void importDashboardXml(
         MIRFolder dashboardFolder, String dashboardXml) {

      try {
         Element root = MIRBridgeLib.parseXmlString(dashboardXml, logger).getDocumentElement();
         NodeList children = root.getElementsByTagName("DOCUMENT");
         MIRStoreContent reference;
         if ((children != null) && (children.getLength() > 0)) {
            for (int index = 0; index < children.getLength(); ++index) {
               Element element  = (Element)children.item(index);

               String cuid = element.getAttribute("DOCID");
               reference = documentsByUId.get(cuid);
               if (reference != null) {
                  addReferencedContent(dashboardFolder, reference);
               }
            }
         }
         children = root.getElementsByTagName("VIEWER");
         if ((children != null) && (children.getLength() > 0)) {
            for (int index = 0; index < children.getLength(); ++index) {
               Element element  = (Element)children.item(index);

               String cuid = element.getAttribute("DOCID");
               reference = documentsByUId.get(cuid);
               if (reference != null) {
                  addReferencedContent(dashboardFolder, reference);
               }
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

   /**
    * Both add helpers use the unique-name variant, so siblings sharing a name are kept apart by
    * the model.
    */
   private void addChildFolder(MIRFolder parentFolder, MIRFolder child) {
      parentFolder.addFolderContentUniqueName(child);
   }

   private void addDirectoryContent(MIRFolder parentFolder, MIRStoreContent child) {
      parentFolder.addFolderContentUniqueName(child);
   }


   /**
    * Ignores nulls and skips duplicates, so a dashboard naming the same document in a DOCUMENT and
    * a VIEWER element records it once.
    */
   private void addReferencedContent(MIRFolder referencedByFolder, MIRStoreContent referencedContent) {
      if ((referencedByFolder != null) && (referencedContent != null)) {
         if (!referencedByFolder.containsReferencedFolderContent(referencedContent))
            referencedByFolder.addReferencedFolderContent(referencedContent);
      }
   }

   /**
    * Same pass-until-complete pattern as the folder browsers, applied to the given category list
    * below the given roots.
    */
   private void browseCategories(
         HashSet<Integer> categoryRootIds, String categoryKind, List<IInfoObject> categories) {

      HashSet<IInfoObject> childCategories = filterInfoObjectsByRoots(categories, categoryRootIds);
      IInfoObject childObject;
      boolean parentNotFound;
      MIRFolder parentFolder;
      do {
         parentNotFound = false;
         for (Iterator<IInfoObject> iter = childCategories.iterator(); iter.hasNext();) {
            childObject = iter.next();
            if (folders.get(childObject.getID()) == null) {
               parentFolder = (MIRFolder) folders.get(childObject.getParentID());
               if (parentFolder == null) {
                  parentNotFound = true;
                  continue;
               }
               browseCategory((ICategory) childObject, categoryKind, parentFolder);
            }
         }
      } while (parentNotFound);
   }

   /**
    * Creates and registers a category folder; the "PersonalCategory" kind gives "Personal
    * Category", any other kind gives "Category".
    */
   private MIRFolder browseCategory(ICategory category,
         String categoryKind, MIRFolder parentFolder) {
      Integer categoryId = new Integer(category.getID());
      String type;

      BLIB.DBG_DEBUG.log(logger, "Browsing category "
            + categoryId.toString() + " '" + category.getTitle() + "'");

      MIRFolder newFolder = new MIRFolder();

      newFolder.setName(category.getTitle());
      newFolder.setDescription(category.getDescription());
      newFolder.setNativeId(categoryId.toString());
      if (categoryKind.equals("PersonalCategory")) {
         type = "Personal Category";
      } else {
         type = "Category";
      }

      newFolder.setNativeType(type);

      folders.put(categoryId, newFolder);
      objectsByNativeId.put(categoryId.toString(), newFolder);

      if (parentFolder != null)
         addChildFolder(parentFolder, newFolder);

      return newFolder;
   }

   /**
    * Builds the category, enterprise, favorite and package folders before any document, because
    * browseDocument drops documents whose parent is not yet in folders. Dashboards follow the
    * documents so their CUID references resolve, and category contents come last because they link
    * documents by id.
    */
   private void browseDocuments() throws MIRException {
      // Browse the personal categories first
      BLIB.DBG_DEBUG.log(logger, "****Browsing personal categories");
      MIRFolder personalCategoryFolder = new MIRFolder();
      // The fixed id 47 serves as both native id and folders key of this root, and personal
      // categories are kept only when their parent chain reaches it.
      Integer personalCategoryFolderId = new Integer(47);
      personalCategoryFolder.setName("Personal Categories");
      personalCategoryFolder.setNativeType("Personal Category");
      personalCategoryFolder.setNativeId(personalCategoryFolderId.toString());
      directoryStructure.addFolderContent(personalCategoryFolder);
      objectsByNativeId.put(personalCategoryFolderId.toString(), personalCategoryFolder);
      folders.put(personalCategoryFolderId, personalCategoryFolder);
      HashSet<Integer> personalCategoryRootIds = new HashSet<Integer>();
      personalCategoryRootIds.add(personalCategoryFolderId);
      // The same list is reused at the end to link category contents.
      List<IInfoObject> personalCategories = util.queryAllCategories("PersonalCategory");
      browseCategories(personalCategoryRootIds, "PersonalCategory", personalCategories);

      // Browse the corporate categories
      BLIB.DBG_DEBUG.log(logger, "****Browsing corporate categories");

      MIRFolder corporateCategoryFolder = new MIRFolder();
      // The fixed id 45 plays the same role for corporate categories.
      Integer corporateCategoryFolderId = new Integer(45);
      corporateCategoryFolder.setName("Corporate Categories");
      corporateCategoryFolder.setNativeType("Category");
      corporateCategoryFolder.setNativeId(corporateCategoryFolderId.toString());
      directoryStructure.addFolderContent(corporateCategoryFolder);
      objectsByNativeId.put(corporateCategoryFolderId.toString(), corporateCategoryFolder);
      folders.put(corporateCategoryFolderId, corporateCategoryFolder);
      HashSet<Integer> corporateCategoryRootIds = new HashSet<Integer>();
      corporateCategoryRootIds.add(corporateCategoryFolderId);
      List<IInfoObject> corporateCategories = util.queryAllCategories("Category");
      browseCategories(corporateCategoryRootIds, "Category", corporateCategories);

      // Browse the enterprise folders
      BLIB.DBG_DEBUG.log(logger, "****Browsing root enterprise folder");
      // Synthetic "Public Folders" root under the fixed id 23; if the SDK root enterprise folder
      // query returns null, this method throws MIRException, while a missing favorite root is only
      // logged.
      MIRFolder rootEnterpriseFolder = new MIRFolder();
      Integer rootEnterpriseFolderId = new Integer(23);
      rootEnterpriseFolder.setName("Public Folders");
      rootEnterpriseFolder.setNativeId(rootEnterpriseFolderId.toString());
      rootEnterpriseFolder.setNativeType("Folder");
      directoryStructure.addFolderContent(rootEnterpriseFolder);
      objectsByNativeId.put(rootEnterpriseFolderId.toString(), rootEnterpriseFolder);
      folders.put(rootEnterpriseFolderId, rootEnterpriseFolder);
      HashSet<Integer> enterpriseFolderRootIds = new HashSet<Integer>();
      enterpriseFolderRootIds.add(rootEnterpriseFolderId);

      // Browse the enterprise folders in the root enterprise folder
      if (util.queryRootEnterpriseFolder() != null) {
         BLIB.DBG_DEBUG.log(logger, "****Browsing enterprise folders");
         // First-level folders are created directly under the synthetic root, and their ids are
         // added as extra roots so deeper folders pass the filter.
         List<IInfoObject> firstLevelFolders = util.queryAllFirstLevelEnterpriseFolders();
         for (Iterator<IInfoObject> iter = firstLevelFolders.iterator(); iter.hasNext();){
            IInfoObject enterpriseFolderRoot = (IInfoObject) iter.next();
            browseFolder((IFolder)enterpriseFolderRoot, rootEnterpriseFolder);
            enterpriseFolderRootIds.add(enterpriseFolderRoot.getID());
         }
         // Builds the deeper enterprise folders; first-level ones are already in folders and are
         // skipped by the loop.
         browseEnterpriseFolders(enterpriseFolderRootIds);

         // Browse the favorite folders
         BLIB.DBG_DEBUG.log(logger, "****Browsing root favorite folder");
         MIRFolder rootFavoriteFolder = new MIRFolder();
         // The fixed id 18 plays the root role for favorite folders.
         Integer rootFavoriteFolderId = new Integer(18);
         rootFavoriteFolder.setName("Favorite Folders");
         rootFavoriteFolder.setNativeType("Favorite Folder");
         rootFavoriteFolder.setNativeId(rootFavoriteFolderId.toString());
         directoryStructure.addFolderContent(rootFavoriteFolder);
         objectsByNativeId.put(rootFavoriteFolderId.toString(), rootFavoriteFolder);
         folders.put(rootFavoriteFolderId, rootFavoriteFolder);
         HashSet<Integer> favoriteFolderRootIds = new HashSet<Integer>();
         favoriteFolderRootIds.add(rootFavoriteFolderId);
         if (util.queryRootFavoriteFolder() != null) {
            BLIB.DBG_DEBUG.log(logger, "****Browsing favorite folders");
            browseFavoriteFolders(favoriteFolderRootIds);
         }
         else
            MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER.log(logger);
      }
      else
         throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER.getMessage());
      // Packages are browsed after enterprise folders so they can attach to them, and before
      // documents so documents inside packages find a parent.
      BLIB.DBG_DEBUG.log(logger, "****Browsing object packages");
      browseObjectPackages();

      BLIB.DBG_DEBUG.log(logger, "****Browsing documents");
      BLIB.DBG_DEBUG.log(logger, "Browsing Deski documents");
      // The four document kinds are queried separately; browseDocument decides per document
      // whether it is kept.
      List<IInfoObject> deskiDocuments = util.queryAllDeskiDocuments();
      for (Iterator<IInfoObject> iter = deskiDocuments.iterator(); iter.hasNext();){
         browseDocument(iter.next());
      }
      BLIB.DBG_DEBUG.log(logger, "Browsing Crystal documents");
      List<IInfoObject> crystalDocuments = util.queryAllCrystalDocuments();
      for (Iterator<IInfoObject> iter = crystalDocuments.iterator(); iter.hasNext();){
         browseDocument(iter.next());
      }
      BLIB.DBG_DEBUG.log(logger, "Browsing Webi documents");
      List<IInfoObject> webiDocuments = util.queryAllWebiDocuments();
      for (Iterator<IInfoObject> iter = webiDocuments.iterator(); iter.hasNext();){
         browseDocument(iter.next());
      }
      BLIB.DBG_DEBUG.log(logger, "Browsing Analytic documents");
      List<IInfoObject> analyticDocuments = util.queryAllAnalyticDocuments();
      for (Iterator<IInfoObject> iter = analyticDocuments.iterator(); iter.hasNext();){
        browseDocument(iter.next());
      }
      // Dashboards need documentsByUId, which is complete only at this point.
      BLIB.DBG_DEBUG.log(logger, "****Browsing dashboards");
      browseDashboards();

      BLIB.DBG_DEBUG.log(logger, "****Browsing content of personal categories");
      // Category membership is recorded as references, after every document exists in
      // documentsById.
      for (Iterator<IInfoObject> iter = personalCategories.iterator(); iter.hasNext();){
         browseCategoryContent((ICategory)iter.next());
      }
      BLIB.DBG_DEBUG.log(logger, "****Browsing content of corporate categories");
      for (Iterator<IInfoObject> iter = corporateCategories.iterator(); iter.hasNext();){
         browseCategoryContent((ICategory)iter.next());
      }
   }

   /**
    * Builds "ancestor/…/title" from the SI_PATH bag, appending SI_FOLDER_NAME<n> from n =
    * SI_NUM_FOLDERS down to 1. Example: SI_NUM_FOLDERS=2, SI_FOLDER_NAME2="Sales",
    * SI_FOLDER_NAME1="EMEA" and title "Q1" give "Sales/EMEA/Q1".
    */
   private String getFolderPath(IInfoObject folder) {
      IProperties properties;
      String pathStr = "";

      IProperty prop = folder.properties().getProperty("SI_PATH");
      properties = (IProperties) prop.getValue();
      // Reconstruct the path of the folder
      StringBuffer buffer = new StringBuffer(1000);
      Integer numFolders = (Integer) properties.getProperty("SI_NUM_FOLDERS")
            .getValue();
      for (int i = numFolders.intValue(); i > 0; i--) {
         buffer.append((String) properties.getProperty("SI_FOLDER_NAME" + i)
               .getValue());
         buffer.append('/');
      }
      buffer.append(folder.getTitle());
      pathStr = buffer.toString();
      return pathStr;
   }

   /**
    * Collects a document's universe references by kind; elements may be Integer ids or String
    * CUIDs, which lookupUniverseReferences handles separately. Unknown kinds give an empty set,
    * and an SDKException is logged and leaves whatever was already collected.
    */
   private Collection<Object> getDocumentUniverseReferences(IInfoObject documentReference) {
      HashSet<Object> universeReferences = new HashSet<Object>();

      String documentType = null;
      try {
         documentType = documentReference.getKind();

         if (documentType.equals("Webi"))
            getDocumentUniverseReferencesWebi((IWebi)documentReference, universeReferences);
         else if (documentType.equals("CrystalReport"))
            getDocumentUniverseReferencesCrystal((IReport)documentReference, universeReferences);
         else if (documentType.equals("FullClient"))
            getDocumentUniverseReferencesDeski((IFullClient)documentReference, universeReferences);
         else if (documentType.equals("Analytic")) {
            getDocumentUniverseReferencesAnalytic(documentReference, universeReferences);
         }
      } catch (SDKException e) {
         util.debugExc(e);
      }

      return universeReferences;
   }

   private void getDocumentUniverseReferencesWebi(IWebi document, Collection<Object> universeReferences) throws SDKException {
      universeReferences.addAll(document.getUniverses());
   }

   /**
    * Crystal reports list their universes in the SI_UNIVERSE_INFO bag of the processing info; a
    * missing processing info adds nothing.
    */
   private void getDocumentUniverseReferencesCrystal(IReport report, Collection<Object> universeReferences) throws SDKException {
      IProcessingInfo processingInfo = report.getProcessingInfo();
      if (processingInfo != null) {
         IProperties properties = processingInfo.properties();
         IProperties universeInfoProperties = (IProperties)util.getProperty(properties, "SI_UNIVERSE_INFO");
         util.getPropertyValues(universeInfoProperties, universeReferences);
      }
   }

   private void getDocumentUniverseReferencesDeski(IFullClient deski, Collection<Object> universeReferences) throws SDKException {
      universeReferences.addAll(deski.getUniverses());
   }

   /**
    * Adds one universe id only when SI_DATA parses, is universe based and has a universe query
    * node; otherwise nothing is added.
    */
   private void getDocumentUniverseReferencesAnalytic(IInfoObject analyticDocument, Collection<Object> universeReferences) {
      String dataXml = (String)util.getProperty(analyticDocument, "SI_DATA");
      if (dataXml != null) {
         AnalyticXmlUtil xmlUtil = new AnalyticXmlUtil(dataXml, logger);
         if (xmlUtil.parseXmlDocument()) {
            if (xmlUtil.isUniverseBased()) {
               Element query = xmlUtil.getUniverseQueryNode();
               if (query != null) {
                  universeReferences.add(xmlUtil.getUniverseId(query));
               }
            }
         }
      }
   }

   /**
    * Logs name, type, source name and source id of each data provider; any Throwable from fetching
    * the provider list leaves it null, so nothing is logged.
    */
   private void checkDataProviders(IFullClient deski) {
      try {
         IFullClientDataProviders providers = null;
         try {
            providers = deski.getFullClientDataProviders();
         } catch (Throwable exc) {
            BLIB.DBG_DEBUG.log(logger, "Debug: caughtException: " + exc.toString());
         }
         if (providers != null) {
            for (int index = 0; index < providers.size(); ++index) {
               IFullClientDataProvider provider = (IFullClientDataProvider)providers.get(index);
               {
                  String name = provider.getName();
                  String type = provider.getType();
                  String sourceName = provider.getSourceName();
                  String sourceID = provider.getSourceID();

                  BLIB.DBG_DEBUG.log(logger, "Found data provider: " + name + " " + type + " " + sourceName + " " + sourceID);
               }
            }
         }
      } catch (SDKException e) {
         util.debugExc(e);
      }
   }

   /**
    * Turns one SDK document into a store content and registers it. It returns without creating
    * anything when kind or CUID cannot be read, when the parent folder is not browsed, when a
    * desktop document sits in a favorite folder, or when an Analytic document has no universe
    * references.
    */
   private void browseDocument(IInfoObject document) {
      String type;
      String title;
      String description;
      String path;
      Integer documentId;
      String nativeId;
      String owner;
      String cuid;
      Date modificationDate;
      Date creationDate;
      Boolean isInstance;
      String kind; // Deski, Crystal, Webi,...
      int parentFolderId;

      path = "";
      type = "";
      documentId = new Integer(document.getID());
      nativeId = "";
      owner = (String) util.getProperty(document, "SI_OWNER");
      creationDate = (Date) util.getProperty(document, "SI_CREATION_TIME");
      modificationDate = (Date) util.getProperty(document, "SI_UPDATE_TS");

      // Kind and CUID are required: the kind selects the type and the CUID keys documentsByUId.
      try {
         kind = document.getKind();
         cuid = document.getCUID();
      } catch (SDKException e) {
         util.debugExc(e);
         return;
      }

      isInstance = document.isInstance();

      parentFolderId = document.getParentID();

      // No message is logged here, so documents outside the browsed folders are skipped silently.
      MIRFolder parentFolder = lookupFolderByID(new Integer(parentFolderId), false);

      if (parentFolder == null)
         return;

      BLIB.DBG_DEBUG.log(logger, "Browsing " + kind + " document " + documentId.toString() + " : '"
                + document.getTitle() + "' isInstance=" + isInstance.toString());
      // Only these four kinds get a type and native id; any other kind keeps "" for both, and
      // isDocument later rejects the empty type.
      if (kind.equals("Webi")) {
         type = "WebIntelligence Document";
         nativeId = documentId.toString();
      } else if (kind.equals("CrystalReport")) {
         type = "Crystal Report";
         nativeId = documentId.toString();
      } else if (kind.equals("FullClient")) {
         type = "Document";
         if (browseOnly)
            nativeId = documentId.toString();
         else
            nativeId = documentId.toString();
      } else if (kind.equals("Analytic")) {
         type = "Analytic";
         nativeId = documentId.toString();
      }

      // Desktop documents found under favorite folders are not kept.
      if (kind.equals("FullClient")) {
         if (parentFolder.getNativeType().equals("Favorite Folder"))
            return;
      }

      // Analytic documents are kept only when they are universe based; this check runs in browse
      // mode as well.
      if (kind.equals("Analytic") && (getDocumentUniverseReferences(document).isEmpty()))
         return;

      title = document.getTitle();
      description = document.getDescription();

      MIRStoreContent newContent = new MIRStoreContent();

      newContent.setName(title);
      newContent.setDescription(description);

      addDirectoryContent(parentFolder, newContent);

      newContent.setNativeId(nativeId);
      newContent.setNativeType(type);

      // The timestamp also keys the cache entries used for this document's XMI and native files.
      if (modificationDate != null)
         newContent.setLastModificationTime(convertBODate(modificationDate));
      else if (creationDate != null)
         newContent.setLastModificationTime(convertBODate(creationDate));
      else
         newContent.setLastModificationTime(MIRDate.getCurrentDate());

      newContent.setAuthor(owner);

      // Registered by id for categories, by CUID for dashboards and by native id for the selection
      // list.
      documentsById.put(documentId, newContent);
      documentsByUId.put(cuid, newContent);
      objectsByNativeId.put(documentId.toString(), newContent);

      // Keeps the SDK object for the download task and for the CUID comparison during stitching.
      iInfoObjectByModelVersion.put(newContent, document);
      availableDocuments.add(newContent);

      // Record the universes this document depends on
      if (!browseOnly) {
         // References resolve through the universe maps, which is why universes are browsed before
         // documents.
         Collection<Object> universeReferences = getDocumentUniverseReferences(document);
         BLIB.DBG_DEBUG.log(logger, "The document " + documentId.toString() + " depends on universes: " + universeReferences.toString());
         Collection<MIRStoreContent> universeList = lookupUniverseReferences(universeReferences);

         // Unresolved references are dropped, so a document whose universes are all unknown has an
         // empty list and counts as standalone.
         documentToUniverseDependencies.put(newContent, universeList);
      }
   }

   /**
    * Logs OBJECT_NOT_FOUND for ids that were never browsed and returns null for them.
    */
   private MIRFolderContent lookupObjectByNativeId(String nativeId) {
      MIRFolderContent content = objectsByNativeId.get(nativeId);
      if (content == null)
         MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nativeId);
      return content;
   }

   /**
    * The flag only controls logging; this lookup never throws.
    */
   private MIRFolder lookupFolderByID(Integer id, boolean raiseException) {
      MIRFolder folder = (MIRFolder)folders.get(id);
      if ((folder == null) && raiseException) {
         MBI_BOREP.OBJECT_NOT_FOUND.log(logger, id.toString());
      }
      return folder;
   }

   private MIRStoreContent lookupUniverseByID(Integer id) {
      MIRStoreContent universe = (MIRStoreContent)universesById.get(id);
      if (universe == null)
         complainUniverseNotFound(id.toString());
      return universe;
   }

   /**
    * Pass complain=false for fallback lookups where a miss is followed by another attempt.
    */
   private MIRStoreContent lookupUniverseByUID(String uid, boolean complain) {
      MIRStoreContent universe = (MIRStoreContent)universesByUId.get(uid);
      if ((universe == null) && complain)
         complainUniverseNotFound(uid);
      return universe;
   }

   /**
    * When several universes share the name, the first element of the HashSet is returned, so which
    * one wins is unspecified; MANY_UNIVERSES_WITH_NAME is logged.
    */
   private MIRStoreContent lookupUniverseByName(String name) {
      Collection<MIRStoreContent> universeList = (Collection<MIRStoreContent>)universesByName.get(name);
      if ((universeList == null) || (universeList.isEmpty())) {
         complainUniverseNotFound(name);
         return null;
      }

      MIRStoreContent universe = universeList.iterator().next();
      boolean multiple = (universeList.size() > 1);

      if (multiple)
         MBI_BOREP.MANY_UNIVERSES_WITH_NAME.log(logger, name);

      return universe;
   }

   /**
    * Logs each missing key once per import.
    */
   private void complainUniverseNotFound(String key) {
      if (!unknownUniverses.contains(key)) {
         MBI_BOREP.BOREPO_I_UNIVERSE_NOT_FOUND.log(logger, key);
         unknownUniverses.add(key);
      }
   }

   /**
    * Resolves Integer references by id and String references by CUID, ignoring any other type;
    * misses are logged once per key and left out of the result.
    */
   private Collection<MIRStoreContent> lookupUniverseReferences(Collection<Object> universeReferences) {
      Collection<MIRStoreContent> universes = new HashSet<MIRStoreContent>();

      // Lookup universes from universeReferences
      // Issue a warning when a universe is not found

      for (Iterator<Object> iter = universeReferences.iterator(); iter.hasNext();) {
         MIRStoreContent universe = null;
         Object universeReference = iter.next();
         if (universeReference instanceof Integer) {
            universe = lookupUniverseByID((Integer)universeReference);
         } else if (universeReference instanceof String) {
            universe = lookupUniverseByUID((String)universeReference, true);
         }
         if (universe != null)
            universes.add(universe);
      }
      return universes;
   }

   /**
    * Creates the "Universe Folders" root under the SDK root id, builds its folders, then browses
    * universes in two passes; a missing root is fatal here, unlike the connection root.
    */
   private void browseUniverses() throws MIRException {
      HashSet<Integer> rootUniverseIds = new HashSet<Integer>();

      // Get the Root Universe Folder
      BLIB.DBG_DEBUG.log(logger, "****Browsing root universe folder");
      IInfoObject rootUniverseFolderObject = util.queryRootUniverseFolder();

      if (rootUniverseFolderObject == null) {
         throw new MIRException(MBI_BOREP.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
      }

      Integer rootUniverseFolderId = rootUniverseFolderObject.getID();

      // Browse the universe folders
      BLIB.DBG_DEBUG.log(logger, "****Browsing universe folders");
      rootUniverseFolder = new MIRFolder();

      rootUniverseFolder.setName("Universe Folders");
      rootUniverseFolder.setNativeType("Universe Folder");
      directoryStructure.addFolderContent(rootUniverseFolder);
      rootUniverseFolder.setNativeId(rootUniverseFolderId.toString());
      folders.put(rootUniverseFolderId, rootUniverseFolder);
      objectsByNativeId.put(rootUniverseFolderId.toString(), rootUniverseFolder);
      rootUniverseIds.add(rootUniverseFolderId);

      // Folders must exist before universes so each universe can find its parent.
      browseUniverseFolders(rootUniverseIds);

      // Browse the universes
      BLIB.DBG_DEBUG.log(logger, "****Browsing universes");
      List<IInfoObject> universes = util.queryAllUniverses();
      IInfoObject universe;

      // Every universe is registered before dependencies are checked, because the second pass
      // looks core universes up in universesById.
      for (Iterator<IInfoObject> iter = universes.iterator(); iter.hasNext();) {
         universe = iter.next();
         browseUniverse((IUniverse)universe);
      }

      // Store the dependencies between universes
      for (Iterator<IInfoObject> iter = universes.iterator(); iter.hasNext();) {
         universe = iter.next();
         browseUniverseDependencies((IUniverse)universe);
      }
   }

   /**
    * Creates and registers a universe store content under its folder and records its designer
    * path, which prepareMIMBTask sends instead of the native id.
    */
   private void browseUniverse(IUniverse universe) {
      String title;
      String description;
      String type;
      Integer universeId;
      String cuid;
      MIRFolder parentFolder;

      title = universe.getTitle();
      description = universe.getDescription();
      universeId = new Integer(universe.getID());
      // A parent missing from folders is logged, and the universe falls back to the root universe
      // folder.
      parentFolder = lookupFolderByID(new Integer(universe.getParentID()), true);

      if (parentFolder == null)
         parentFolder = rootUniverseFolder;

      cuid = null;
      try {
         // On SDKException the CUID stays null and the universe is registered under that key.
         cuid = universe.getCUID();
      } catch (SDKException e) {
      }

      BLIB.DBG_DEBUG.log(logger, "Browsing universe " + universeId.toString() + " " + cuid + " '" + title + "'");

      MIRStoreContent newContent = new MIRStoreContent();

      newContent.setName(title);
      newContent.setDescription(description);
      // Example: parent path "Sales/EMEA/" and title "Orders" give "/Sales/EMEA/Orders"; a
      // universe directly under the root, whose path is "", gives "/Orders".
      String universePath = computeDesignerPath(parentFolder, title);
      getObjectUserData(newContent).path = universePath;
      newContent.setNativeId(universeId.toString());
      type = "Universe";
      newContent.setNativeType(type);

      addDirectoryContent(parentFolder, newContent);

      Date creationDate = (Date) util.getProperty(universe, "SI_CREATION_TIME");
      Date modificationDate = (Date) util.getProperty(universe, "SI_UPDATE_TS");

      if (modificationDate != null)
         newContent.setLastModificationTime(convertBODate(modificationDate));
      else if (creationDate != null)
         newContent.setLastModificationTime(convertBODate(creationDate));
      else
         newContent.setLastModificationTime(MIRDate.getCurrentDate());

      universesById.put(universeId, newContent);
      universesByUId.put(cuid, newContent);

      // Titles are grouped because the same title can occur in different folders.
      if (universesByName.containsKey(title)) {
         Collection<MIRStoreContent> universeList = (Collection<MIRStoreContent>)universesByName.get(title);
         universeList.add(newContent);
      }
      else {
         Collection<MIRStoreContent> universeList = new HashSet<MIRStoreContent>();
         universeList.add(newContent);
         universesByName.put(title, universeList);
      }

      availableUniverses.add(newContent);
      objectsByNativeId.put(universeId.toString(), newContent);
      iInfoObjectByModelVersion.put(newContent, universe);
   }

   /**
    * Only reports: logs each core universe and warns when the derived universe's timestamp is
    * earlier than its core's; core ids not browsed are skipped.
    */
   private void browseUniverseDependencies(IUniverse universe) {
      String universeTitle = universe.getTitle();

      MIRStoreContent universeStoreContent = universesById.get(universe.getID());

      Set<Integer> coreUniverses = null;
      try {
         coreUniverses = universe.getCoreUniverses();
      } catch (SDKException e) {
         BLIB.DBG_DEBUG.log(logger, "Could not retrieve '" + universeTitle + "' core universes " + e.toString());
      }

      if ((coreUniverses != null) && (!coreUniverses.isEmpty())) {
         BLIB.DBG_DEBUG.log(logger, "Universe '" + universeTitle + "' depends on: ");

         for (Iterator<Integer> diter = coreUniverses.iterator(); diter.hasNext();) {
            Integer coreUniverseInt = diter.next();
            MIRStoreContent coreUniverse = universesById.get(coreUniverseInt);
            if (coreUniverse != null) {
               String coreUniverseTitle = coreUniverse.getName();
               BLIB.DBG_DEBUG.log(logger, "core universe: " + coreUniverseInt + " '" + coreUniverseTitle + "'");
               MIRDate modelDate = universeStoreContent.getLastModificationTime();
               MIRDate coreDate = coreUniverse.getLastModificationTime();
               // compareTo below zero means the derived universe was modified before its core
               // universe.
               if (modelDate.compareTo(coreDate) < 0) {
                  MBI_BOREP.DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE.log(logger, universeTitle, coreUniverseTitle);
               }
            }
         }
      }
   }

   /**
    * Adds each document listed by the category as a referenced content of the category folder; ids
    * of documents that were not kept are ignored, and SDK errors leave the category empty.
    */
   private void browseCategoryContent(ICategory category) {
      Integer categoryId = new Integer(category.getID());
      MIRFolder categoryFolder = lookupFolderByID(categoryId, true);
      if (categoryFolder == null)
         return;

      Set<Integer> documents = null;
      try {
         documents = category.getDocuments();
      } catch (SDKException e) {
         return;
      }

      if (documents != null) {
         for (Iterator<Integer> diter = documents.iterator(); diter.hasNext();) {
            Integer documentInt = diter.next();
            MIRStoreContent document = documentsById.get(documentInt);
            if (document != null)
               addReferencedContent(categoryFolder, document);
         }
      }
   }

   /**
    * Creates the repository root and browses what the mode requires; import always browses
    * universes, connections and documents in that order.
    */
   private void browseRepositoryStructure() throws MIRException {
      // This is the root of the repository metadata
      this.directoryStructure = new MIRDirectoryStructureModel();
      // The name is the cluster name without its first character; an empty cluster name makes
      // substring throw, and run turns that into a MIRException.
      this.directoryStructure.setName(enterpriseSession.getClusterName().substring(1));
      this.directoryStructure.setNativeType("Repository");
      this.directoryStructure.setImportDate(MIRDate.getCurrentDate());
      this.directoryStructure.setType((byte)1);

      MIRMetadataOrigin origin = generateMetadataOrigin();
      origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
      this.directoryStructure.addMetadataOrigin(origin);

      MBI_BOREP.BOREPO_I_BROWSING.log(logger);

      // Browse mode honours the browsing option; any value other than connections or universes
      // browses universes and documents.
      if (browseOnly) {
         if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS.getId()))
            browseConnections(); // only connections
         else if (bo_RepositoryBrowsing.equals(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES.getId()))
            browseUniverses(); // only universes
         else {
            browseUniverses(); // universes and documents
            browseDocuments();
         }
      }
      else {
         // Universes are browsed first, then connections, then documents.
         browseUniverses();
         // Universes are browsed first because browseDocument resolves universe references through
         // the universe maps built by browseUniverses.
         browseConnections();
         browseDocuments();
      }
   }

   /**
    * Browses the repository and, when importing, selects objects, imports universes and then
    * documents, and prunes the result. Both modes strip unused folders and log timings at the end.
    */
   private void importMetadata() throws IOException, MIRException {
      long startTime = System.currentTimeMillis();

      browseRepositoryStructure();

      // Validate the selected universes and documents
      if (!this.browseOnly) {
         // An empty selection list selects every browsed universe and document, without folder
         // expansion.
         if (this.selectionList.isEmpty()) { //import entire repo
            selectObjects(availableUniverses, false);
            selectObjects(availableDocuments, false);
         } else { //import selected documents / universes

            // Ids select with reference=true, so a selected folder brings its whole subtree;
            // unknown ids are logged and skipped.
            for (String nativeId : selectionList) {
               MIRFolderContent selectedContent = lookupObjectByNativeId(nativeId);
               if (selectedContent != null)
                  selectObject(selectedContent, true);
            }

            // Add white-listed or detect orphaned documents
            Collection<MIRStoreContent> documents; // documents that will be used as starting point
            // The scan starts from all documents when standalone documents are wanted, or when
            // universes are selected and dependents are wanted; otherwise only from selected
            // documents.
            if ((((this.selectedUniverses.size() > 0) && (this.bo_importDependentObjects))) || (this.bo_importStandaloneDocuments))
               documents = this.availableDocuments;
            else
               documents = this.selectedDocuments;

            // Example with dependents on: a selected document D using universe U adds U, and a
            // selected universe U adds every document that uses it; with standalone on, documents
            // without universes are added.
            if (this.bo_importStandaloneDocuments || this.bo_importDependentObjects) {
               Collection<MIRStoreContent> dependentUniverses;
               for (Iterator<MIRStoreContent> iter = documents.iterator(); iter.hasNext();) {
                  MIRStoreContent document = iter.next();
                  dependentUniverses = (Collection<MIRStoreContent>)this.documentToUniverseDependencies.get(document);
                  // Documents without resolved universes count as standalone.
                  if ((dependentUniverses == null) || (dependentUniverses.isEmpty())) {
                     if (this.bo_importStandaloneDocuments)
                        this.extraObjects.add(document);
                  } else if (this.bo_importDependentObjects) {
                     // A selected document pulls in all of its universes.
                     if (this.selectedObjects.contains(document))
                        this.extraObjects.addAll(dependentUniverses);
                     else {
                        // An unselected document is added when any of its universes is selected;
                        // the set ignores repeated adds.
                        for (Iterator<MIRStoreContent> iter2 = dependentUniverses.iterator(); iter2.hasNext();) {
                           MIRStoreContent universe = iter2.next();
                           if (this.selectedObjects.contains(universe))
                              this.extraObjects.add(document);
                        }
                     }
                  }
               }
            }

            // Extras are selected without expansion; the set is then emptied so document import
            // can reuse it to track objects pulled in on demand.
            selectObjects(this.extraObjects, false);

            this.extraObjects.clear();
         }

         // Import the selected universes and documents
         this.estimateUniverseCount = new Integer(this.selectedUniverses.size());
         this.estimateDocumentCount = new Integer(this.selectedDocuments.size());

         // Universes are imported before documents: stitching checks failedModels and imports
         // missing dependent universes only when they are not already selected.
         MBI_BOREP.BOREPO_I_IMPORTING_UNIVERSES.log(logger, this.estimateUniverseCount.toString());

         // Import the selected universes
         importUniverses();

         // Import the selected documents
         importDocuments();

         // Add extra objects
         selectObjects(this.extraObjects, false);

         // importDocuments put on-demand universes and generated connections in extraObjects; they
         // were selected just above so the pruning below keeps them, and the set is then emptied.
         this.extraObjects.clear();

         // With no universe and no document imported the whole import fails, quoting the selection
         // text.
         if ((universeSuccessCount == 0) && (documentSuccessCount == 0))
            throw new MIRException(MBI_BOREP.NO_UNIVERSE.getMessage(bo_RepositorySubset));

         // Clean up the directory structure by removing the unimported or not selected objects
         Collection<MIRFolderContent> toBeDeleted = new HashSet<MIRFolderContent>();
         // Deletes every store content that is not selected or whose import failed; deletion is
         // done in a second loop so the collection being iterated is not changed.
         for (Iterator<MIRFolderContent> iter = MIRBridgeLib.getDirectoryStoreContents(this.directoryStructure).iterator(); iter.hasNext();) {
            MIRFolderContent content = iter.next();
            if (!this.selectedObjects.contains(content) || this.failedModels.contains(content))
               toBeDeleted.add(content);
         }
         for (Iterator<MIRFolderContent> iter = toBeDeleted.iterator(); iter.hasNext();) {
            MIRFolderContent content = iter.next();
            content.delete();
         }
      }

      // Remove the unused folders
      MIRBridgeLib.stripUnusedFolders(this.directoryStructure);

      long endTime = System.currentTimeMillis();
      long totalTime = endTime - startTime;
      MBI_BOREP.TOTAL_EXECUTION_TIME.log(logger, formatTime(totalTime));
      // Shares of total time are integer percentages, e.g. 2500 ms of query time in a 10000 ms run
      // gives 25.
      MBI_BOREP.QUERY_EXECUTION_TIME.log(logger, formatTime(util.totalQueryTime), (int)(util.totalQueryTime * 100 / totalTime));
      MBI_BOREP.MIMB_EXECUTION_TIME.log(logger, formatTime(mimbExecutionTime), (int)(mimbExecutionTime * 100 / totalTime));
   }

   /**
    * Formats milliseconds as hours:minutes:seconds.millis without zero padding; example 3723004 ms
    * gives "1:2:3.4".
    */
   private String formatTime(long time) {
      int ms = (int)time % 1000;
      int sec = (int) (time / 1000) % 60;
      int minute = (int) (time / (1000 * 60)) % 60;
      int hour = (int) (time / (1000 * 60 * 60));

      StringBuffer buffer = new StringBuffer();
      buffer.append(hour);
      buffer.append(":");
      buffer.append(minute);
      buffer.append(":");
      buffer.append(sec);
      buffer.append(".");
      buffer.append(ms);
      return buffer.toString();
   }

   /**
    * Items that are not MIRFolderContent are ignored.
    */
   private void selectObjects(Collection<?> collection, boolean reference) {
      for (Iterator<?> iter = collection.iterator(); iter.hasNext();) {
         Object object = iter.next();
         if (object instanceof MIRFolderContent)
            selectObject((MIRFolderContent)object, reference);
      }
   }

   /**
    * Adds content and everything needed to place it in the tree. For a folder this means its
    * ancestors, and with reference=true all direct and referenced contents, then each direct child
    * with reference=true again, covering the whole subtree. For store content it means its folder
    * chain and the folders that reference it.
    */
   private void selectObject(MIRFolderContent folderContent, boolean reference) {
      this.selectedObjects.add(folderContent);
      // Element type 157 is a folder (see the inline comment) and is checked first.
      if (folderContent.getElementType() == 157) { // folder
         MIRFolder folder = (MIRFolder)folderContent;
         MIRFolder parentFolder = folder.getFolder();
         if (parentFolder != null)
            selectObject(parentFolder, false);
         // Referenced contents are selected without expansion, while owned children are
         // re-selected with reference=true so the recursion walks the subtree.
         if (reference) {
            for (Iterator<MIRFolderContent> iter = folder.getFolderContentIterator(); iter.hasNext();) {
               MIRFolderContent content = iter.next();
               selectObject(content, false);
            }
            for (Iterator<MIRFolderContent> iter = folder.getReferencedFolderContentIterator(); iter.hasNext();) {
               MIRFolderContent content = iter.next();
               selectObject(content, false);
            }
            Iterator<MIRFolderContent> iter = folder.getFolderContentIterator();
            while (iter.hasNext()) {
               MIRFolderContent content = iter.next();
               selectObject(content, true);
            }
         }
      }
      else if (MIR_Object.isInstanceOf(folderContent.getElementType(), (short)159)) { // store content
         // The content's own folder and its ancestors are selected so the content keeps a path in
         // the result.
         MIRStoreContent storeContent = (MIRStoreContent)folderContent;
         if (storeContent.getFolder() != null)
            selectObject(storeContent.getFolder(), false);
         // Folders that reference this content, such as categories, dashboards and connection
         // folders, are kept as well.
         for (Iterator<MIRFolderContent> iter = storeContent.getReferencedByFolderIterator(); iter.hasNext();) {
            MIRFolderContent content = iter.next();
            selectObject(content, false);
         }
         // Sorting uses the native type; contents of other types, such as connections, are only
         // added to selectedObjects.
         if (isUniverse(storeContent))
            this.selectedUniverses.add(storeContent);
         else if (isDocument(storeContent))
            this.selectedDocuments.add(storeContent);
      }
   }

   /**
    * True for the four document types; the negated conjunction equals "type is one of them", e.g.
    * "Crystal Report" gives true and "Universe" gives false.
    */
   private static boolean isDocument(MIRStoreContent storeContent) {
      String type = (String)storeContent.getNativeType();
      return !(
            (!type.equals("WebIntelligence Document"))
            && (!type.equals("Crystal Report"))
            && (!type.equals("Document"))
            && (!type.equals("Analytic"))
         );
   }

   /**
    * True for "Universe" and "Universe (information design tool)"; browseUniverse only assigns the
    * first.
    */
   private static boolean isUniverse(MIRStoreContent storeContent) {
      String type = (String)storeContent.getNativeType();
      return !(
            (!type.equals("Universe"))
            && (!type.equals("Universe (information design tool)"))
         );
   }

   /**
    * Memoized: the path is built once from the parent's path plus this name and "/", which relies
    * on parents being created first. Roots never get a path, so a folder directly under a root
    * gets "Name/" and its child "Name/Child/".
    */
   private String computeFolderPath(MIRFolder folder) {
      ObjectUserData data = (ObjectUserData) getObjectUserData(folder);
      if (data.path.length() == 0) {
         MIRFolder parentFolder = folder.getFolder();
         if (parentFolder != null) {
            data.path = ((ObjectUserData) getObjectUserData(parentFolder)).path;
         }
         data.path += folder.getName() + "/";
      }
      return (data.path);
   }

   /**
    * Prefixes the folder path with "/" and appends the name; a null folder or empty path gives
    * "/name".
    */
   private String computeDesignerPath(MIRFolder folder, String name) {
      String path = "";

      if ((folder != null) && (getObjectUserData(folder).path.length() != 0)) {
         path = "/" + getObjectUserData(folder).path;
      } else {
         path = "/";
      }
      path += name;

      return path;
   }

   /**
    * Kinds accepted by test for selection ids; an unreadable kind counts as unsupported.
    */
   private boolean isSupported(IInfoObject object) {
      String kind;

      try {
         kind = object.getKind();

         if ( (kind.equals("Universe"))
               || (kind.equals("Webi"))
               || (kind.equals("CrystalReport"))
               || (kind.equals("Folder"))
               || (kind.equals("FavoritesFolder"))
               || (kind.equals("ObjectPackage"))
               || (kind.equals("AFDashboardPage"))
               || (kind.equals("Category"))
               || (kind.equals("PersonalCategory"))
               || (kind.equals("Analytic")) )
            return true;
         else if (kind.equals("FullClient"))
            return true;

      } catch (SDKException e) {
         util.debugExc(e);
         return false;
      }

      return false;
   }

   /**
    * Imports each selected universe and updates the counts; universes imported later while
    * stitching documents are not counted here, and failures are kept in failedModels for pruning.
    */
   private void importUniverses() throws IOException, MIRException {
      int failedUniverses = 0;
      for (Iterator<MIRFolderContent> iter = this.selectedObjects.iterator(); iter.hasNext();) {
         MIRFolderContent content = iter.next();
         if (content.isInstanceOf((short)159)) {
            MIRStoreContent universe = (MIRStoreContent)content;
            if (isUniverse(universe)) {
               if (importUniverse(universe))
                  this.universeSuccessCount++;
               else {
                  failedUniverses++;
                  this.failedModels.add(universe);
               }
            }
         }
      }
      MBI_BOREP.UNIVERSE_STATISTICS.log(logger,
            new Integer(universeSuccessCount).toString(),
            new Integer(failedUniverses).toString());

      if (universeSuccessCount == 0) {
         MBI_BOREP.BOREPO_I_NO_UNIVERSE.log(logger, bo_RepositorySubset);
      }
   }

   /**
    * Memoized cache entry for the content's XMI, looked up by native id and last modification
    * time.
    */
   private MIMBCacheResourceFile getXmiResource(MIRStoreContent content) throws IOException {
      MIMBCacheResourceFile xmiResource = (MIMBCacheResourceFile)this.xmiResources.get(content);
      if (xmiResource == null) {
         xmiResource = cache.getXmiFile(content.getNativeId(), content.getLastModificationTime());
         this.xmiResources.put(content, xmiResource);
      }
      return xmiResource;
   }

   /**
    * Memoized cache entry for a downloaded native file: "Document" uses extension "rep",
    * "Analytic" uses "xml", any other type an empty extension.
    */
   private MIMBCacheResourceFile getNativeResource(MIRStoreContent content) throws IOException {
      MIMBCacheResourceFile nativeResource = (MIMBCacheResourceFile)this.nativeResources.get(content);
      if (nativeResource == null) {
         String documentExtension = "";
         if (content.getNativeType().equals("Document"))
            documentExtension = false ? "ret" : "rep";
         else if (content.getNativeType().equals("Analytic"))
            documentExtension = "xml";
         nativeResource = cache.getNativeFile(content.getNativeId(), content.getLastModificationTime(), documentExtension);
         this.nativeResources.put(content, nativeResource);
      }
      return nativeResource;
   }

   /**
    * Working record for one document across the download, MIMB and loading phases of
    * importDocuments.
    */
   private class BoDocumentUtil {
      public MIRStoreContent content;
      public MIMBTask mimbTask;
      public MIMBCacheResourceFile xmiResource;
      public MIMBCacheResourceFile nativeResource;
      public DownloadTask nativeDownloadTask;
      public BoDocumentUtil() {
      }
   }

   /**
    * Runs in phases: build records and queue native downloads, run downloads on the pool, prepare
    * MIMB tasks for documents without a cached XMI, run them, then verify, copy, load and stitch
    * each document. Every phase works from the records built in the first loop.
    */
   private void importDocuments() throws IOException, MIRException {
      // The documents are imported indirectly using MIMB. Native files of
      // Desktop Intelligence and Analytic documents are downloaded first.

      MBI_BOREP.RETRIEVING_FILES.log(logger);

      Integer failedDocuments = 0;

      Collection<BoDocumentUtil> documentUtils = new ArrayList<BoDocumentUtil>();
      Collection<DownloadTask> downloadTasks = new ArrayList<DownloadTask>();

      MIRStoreContent document;
      BoDocumentUtil documentUtil;
      for (Iterator<MIRFolderContent> iter = this.selectedObjects.iterator(); iter.hasNext();) {
         MIRFolderContent content = iter.next();
         // Type 159 is store content; folders in the selection are skipped.
         if (!content.isInstanceOf((short)159))
            continue;
         document = (MIRStoreContent)content;

         if (isDocument(document)) {
            documentUtil = new BoDocumentUtil();
            documentUtil.content = document;
            documentUtils.add(documentUtil);

            String type = document.getNativeType();

            if ((type.equals("Document")) || (type.equals("Analytic"))) {
               // Only desktop and Analytic documents need a native file; the other types are
               // generated without one.
               documentUtil.nativeResource = getNativeResource(document);
               // Schedule only the downloads that need to take place
               if (!documentUtil.nativeResource.isWritten()) {
                  // Downloads are queued only when the cached native file is not written, so
                  // cached files are reused.
                  IInfoObject modelVersion = (IInfoObject)this.iInfoObjectByModelVersion.get(document);
                  documentUtil.nativeDownloadTask = new BoDownloadTask(documentUtil.nativeResource, modelVersion, document);
                  downloadTasks.add(documentUtil.nativeDownloadTask);
               }
            }
         }
      }

      // Schedule all the download tasks
      MIRThreadPoolManager dlThreadPool = new MIRThreadPoolManager(bo_worker_threads, logger);
      // A native file still unwritten at the next loop leaves a desktop document without a MIMB
      // task, and it is then counted as failed.
      dlThreadPool.invokeTasks(downloadTasks);

      MBI_BOREP.BOREPO_I_IMPORTING_DOCUMENTS.log(logger, this.estimateDocumentCount.toString());

      Collection<MIMBTask> tasksReporters = new ArrayList<MIMBTask>();
      Collection<MIMBTask> tasksOthers = new ArrayList<MIMBTask>();
      // Every record gets its XMI entry here, including documents whose XMI is already cached.
      for (Iterator<BoDocumentUtil> iter = documentUtils.iterator(); iter.hasNext();) {
         documentUtil = iter.next();
         String type = documentUtil.content.getNativeType();

         documentUtil.xmiResource = getXmiResource(documentUtil.content);

         File nativeFile = null;
         if ((documentUtil.nativeResource != null) && (documentUtil.nativeResource.isWritten()))
            nativeFile = documentUtil.nativeResource.getFile();

         // A cached XMI means no task; such a document passes the failure check only through
         // xmiResource.isWritten.
         if (!documentUtil.xmiResource.isWritten()) {
            if (type.equals("Document")) {
               // Without its native file a desktop document gets no task, its XMI stays unwritten
               // and it fails below.
               if (nativeFile != null)
                  documentUtil.mimbTask = prepareMIMBTask(documentUtil.content, documentUtil.xmiResource, nativeFile);
            } else {
               documentUtil.mimbTask = prepareMIMBTask(documentUtil.content, documentUtil.xmiResource, null);
            }
         }
         if (documentUtil.mimbTask != null) {
            // Reporter tasks are executed one at a time,
            // while the other tasks are processed with multiple threads.
            if (type.equals("WebIntelligence Document"))
               tasksOthers.add(documentUtil.mimbTask);
            else if (type.equals("Crystal Report"))
               tasksOthers.add(documentUtil.mimbTask);
            else if (type.equals("Document"))
               tasksReporters.add(documentUtil.mimbTask);
            else if (type.equals("Analytic"))
               tasksOthers.add(documentUtil.mimbTask);
         }
      }

      // Desktop document tasks run on a single thread, the others on the shared pool size.
      MIRThreadPoolManager oneThreadPool = new MIRThreadPoolManager(1, logger);
      MIRThreadPoolManager serverThreadPool = new MIRThreadPoolManager(bo_worker_threads, logger);
      oneThreadPool.invokeTasks(tasksReporters);
      serverThreadPool.invokeTasks(tasksOthers);

      for (Iterator<BoDocumentUtil> iter = documentUtils.iterator(); iter.hasNext();) {
         documentUtil = iter.next();
         document = documentUtil.content;

         String type = document.getNativeType();
         String id = document.getNativeId();

         // Failure means a task ran and reported failure, or no XMI exists, e.g. a desktop
         // document whose download failed.
         if (((documentUtil.mimbTask != null) && (!documentUtil.mimbTask.isSuccessful())) || (!documentUtil.xmiResource.isWritten())) {
            failedDocuments++;
            this.failedModels.add(document);
            continue;
         }

         // copy the xmi file into the xmi cache directory

         File xmiFile = documentUtil.xmiResource.getFile();

         // Establish the model key value from the XMI file's last modification time
         // instead of relying on the native object's last modification time.
         document.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));

         // A failed copy into the XMI manager location aborts the whole import with an
         // IOException, which run turns into a MIRException.
         File cachedFile = this.xmiManager.getFile(document);
         if (!MIRBridgeLib.copyFile(xmiFile, cachedFile))
            throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), cachedFile.getAbsolutePath()));

         MIRStoreModel model = null;
         try {
            // The loaded model supplies the store connections used for stitching; a load failure
            // is logged per document type and counted as failed.
            model = (MIRStoreModel) MIRMIXImport.sparseLoad(xmiFile, logger, new short[]{2, 216});
         } catch (MIRException e) {
            if (type.equals("WebIntelligence Document"))
               MBI_BOREP.BOREPO_I_WEBI_IMPORT_ERROR.log(logger, document.getName(), id);
            else if (type.equals("Crystal Report"))
               MBI_BOREP.BOREPO_I_CRYSTAL_IMPORT_ERROR.log(logger, document.getName(), id);
            else if (type.equals("Document"))
               MBI_BOREP.BOREPO_I_REPORTER_IMPORT_ERROR.log(logger, document.getName(), id);
            else if (type.equals("Analytic"))
               MBI_BOREP.BOREPO_I_ANALYTIC_IMPORT_ERROR.log(logger, document.getName(), id);

            failedDocuments++;
            this.failedModels.add(document);
            continue;
         }

         this.documentSuccessCount++;

         // Universe stitching may import missing universes first; connection stitching may
         // generate connection models.
         prepareStitchingsToUniverses(document, model);
         prepareStitchingsToConnections(document, model);
      }
      MBI_BOREP.DOCUMENT_STATISTICS.log(this.logger, this.documentSuccessCount.toString(), failedDocuments.toString());

   }

   /**
    * Builds the MIMB task with the login, version and directory options; for "Universe" content
    * the designer path replaces the native id as the object identifier.
    */
   private MIMBTask prepareMIMBTask(MIRStoreContent document, MIMBCacheResourceFile xmiResource, File nativeFile) throws IOException {
      String id = document.getNativeId();
      String type = document.getNativeType();
      if (type.equals("Universe"))
         id = getObjectUserData(document).path;
      return new BoMIMBTask(document, nativeFile, xmiResource, id, bo_version, loginServer, directoryStructure.getName(),
            loginAuthentication, loginUser, loginPassword, bo_javaApiPath, bo_classRepresentation,
            universeDirectory.getAbsolutePath(), bo_crystalCorbaPort, bo_webiLocale);
   }

   /**
    * Produces, caches, copies and loads one universe model. Returns false when the MIMB task or
    * the model load fails, and throws IOException when a file copy fails.
    */
   private boolean importUniverse(MIRStoreContent universe) throws IOException, MIRException {
      // Check if the universe file is already cached
      MIMBCacheResourceFile xmiResource = getXmiResource(universe);

      // Generate the XMI file if needed
      if (!xmiResource.isWritten()) {
         MIMBTask mimbTask = prepareMIMBTask(universe, xmiResource, null);
         if (!mimbTask.call())
            return false;
      // Marks the cache entry so a later call, such as an on-demand import from stitching, reuses
      // the file.
      xmiResource.setWritten();
      }

      // copy the xmi file into the xmi cache directory

      File xmiFile = xmiResource.getFile();

      // Establish the model key value from the XMI file's last modification time
      // instead of relying on the native object's last modification time.
      universe.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));

      File cachedFile = xmiManager.getFile(universe);
      if (!MIRBridgeLib.copyFile(xmiFile, cachedFile))
         throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), cachedFile.getAbsolutePath()));

      MIRStoreModel model = null;
      try {
         model = (MIRStoreModel) MIRMIXImport.sparseLoad(xmiFile, logger, new short[]{2, 216});
      } catch (MIRException e) {
         MBI_BOREP.EXCEPTION.log(logger, e.toString());
         return false;
      }

      if (isUniverse(universe)) { // Always true
         // copy the xmi file into the local universe directory
         File universeFile = new File(universeDirectory, model.getNativeId() + ".xml");
         // The copy is named after the model's native id in the universe directory and deleted
         // when the JVM exits.
         if (!MIRBridgeLib.copyFile(xmiFile, universeFile))
            throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiFile.getAbsolutePath(), universeFile.getAbsolutePath()));
         universeFile.deleteOnExit();

         prepareStitchingsToConnections(universe, model);
      }
      return true;
   }

   /**
    * Links a document to each universe its model refers to, skipping store connections named
    * "UNKNOWN"; unresolved universes are logged, and unselected ones are imported on demand only
    * when dependent objects are enabled.
    */
   private void prepareStitchingsToUniverses(MIRStoreContent document, MIRStoreModel model) throws IOException, MIRException {
      // Prepare stitchings between the document and the universes
      // Import missing dependent universes if needed

      MIRStoreConnection storeConnection;
      for (Iterator<MIRStoreConnection> iter = model.getStoreConnectionIterator();iter.hasNext();) {
         storeConnection = (MIRStoreConnection)iter.next();

         // Store type 1 marks universe-side store connections here; connection-side ones (type 0)
         // are handled by prepareStitchingsToConnections.
         if (storeConnection.getStoreType() == 1) {
            if ((storeConnection.getNativeType().equals("Universe")) && (!storeConnection.getName().equals("UNKNOWN"))) {
               // Find the dependent universe referenced by the storeConnection object.
               MIRStoreContent universe = findUniverseDependency(document, storeConnection);

               // If the universe is neither selected nor already added, import it while importing the document
               if (universe == null) {
                  MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, model.getName(), document.getNativeId(), storeConnection.getName());
                  continue;
               }
               // A universe neither selected nor already pulled in must be imported before it can
               // be stitched.
               if ((!this.selectedObjects.contains(universe)) && (!this.extraObjects.contains(universe))) {
                  // Adding to extraObjects before importing means a second document using the same
                  // universe takes the stitching branch; prepareStitching then skips it if the
                  // import failed.
                  if (this.bo_importDependentObjects) {
                     // Import the missing universe
                     this.extraObjects.add(universe);
                     // A failed import goes to failedModels, so the pruning in importMetadata
                     // removes it even though extraObjects later selects it.
                     if (importUniverse(universe))
                        prepareStitching(document, storeConnection, universe);
                     else
                        this.failedModels.add(universe);
                  }
                  else
                     MBI_BOREP.BOREPO_I_STITCHING_FAILED.log(logger, model.getName(), document.getNativeId(), storeConnection.getName());
               }
               else
                  prepareStitching(document, storeConnection, universe);
            }
         }
      }
   }

   /**
    * Links a document to the repository connections named in its model; the first use of a
    * connection generates and saves its model and adds it to extraObjects, and names with no
    * browsed connection are skipped without a message.
    */
   private void prepareStitchingsToConnections(MIRStoreContent document, MIRStoreModel model) throws MIRException {
      // Prepare stitchings between the document and the connections
      // Generate the corresponding connection models if needed
      MIRStoreConnection storeConnection;
      MIRStoreContent connection;
      String connectionName;
      for (Iterator<MIRStoreConnection> iter = model.getStoreConnectionIterator();iter.hasNext();) {
         storeConnection = (MIRStoreConnection)iter.next();
         if (storeConnection.getStoreType() == 0) {
            connectionName = storeConnection.getConnection();
            connection = (MIRStoreContent)connections.get(connectionName);
            if (connection != null) {
               // extraObjects works as the "already generated" marker, so each connection model is
               // saved once per import.
               if (!this.extraObjects.contains(connection)) {
                  this.extraObjects.add(connection);
                  generateConnectionModel(connection, (DatabaseMapping)connectionTypes.get(connection));
               }
               // If generating the model failed, the connection is in failedModels and this
               // stitching returns early.
               prepareStitching(document, storeConnection, connection);
            }
         }
      }
   }

   /**
    * Searches the document's recorded universes first, matching by CUID when the store connection
    * has a native id and by physical name otherwise. It then falls back to a global lookup by CUID
    * without a message, and finally by name, which logs a miss or several matches.
    */
   private MIRStoreContent findUniverseDependency(MIRStoreContent document, MIRStoreConnection storeConnection) {
      // search the universe in the list of candidates the document depends on
      // Return null if the universe has not been found

      MIRStoreContent universe = null;
      String universeName = MIRBridgeLib.getPhysicalName(storeConnection);
      String id = (String)storeConnection.getNativeId();

      Collection<MIRStoreContent> possibleCandidates = (Collection<MIRStoreContent>)documentToUniverseDependencies.get(document);
      if ((possibleCandidates != null) && (!possibleCandidates.isEmpty())) {
         for (Iterator<MIRStoreContent> iter = possibleCandidates.iterator(); iter.hasNext();) {
            MIRStoreContent candidate = iter.next();
            // A non-empty native id is compared with each candidate's CUID; a candidate whose CUID
            // cannot be read does not match.
            if ((id != null) && (id.length() > 0)) {
               IInfoObject infoObject = (IInfoObject)this.iInfoObjectByModelVersion.get(candidate);
               String candidateUId = null;
               try {
                  candidateUId = infoObject.getCUID();
               } catch (SDKException e) {
               }
               if ((candidateUId != null) && (candidateUId.equals(id))) {
                  universe = candidate;
                  break;
               }
            }
            else {
               if (((MIRStoreContent)candidate).getName().equals(universeName)) {
                  universe = candidate;
                  break;
               }
            }
         }
      }
      // Example: a CUID that no candidate matches is tried in universesByUId, and only if that
      // also fails is the physical name tried in universesByName.
      if (universe == null) {
         if ((id != null) && (id.length() > 0))
            universe = lookupUniverseByUID(id, false);
         if (universe == null)
            universe  = lookupUniverseByName(universeName);
      }
      return universe;
   }

   /**
    * Creates a MIRConnection with the referenced content as supplier and the document as client,
    * named after the store connection's physical name; nothing is linked when either side is in
    * failedModels.
    */
   private void prepareStitching(MIRStoreContent document, MIRStoreConnection storeConnection, MIRStoreContent referencedContent) throws MIRException {
      if ((this.failedModels.contains(document)) || (this.failedModels.contains(referencedContent)))
         return;
      String connectionName = MIRBridgeLib.getPhysicalName(storeConnection);
      MIRConnection connection = new MIRConnection();
      connection.setName(connectionName);
      connection.setUsage((byte)0);
      connection.addSupplierStoreContent(referencedContent);
      connection.addClientContent(document);
      // Web Intelligence documents on servers reporting version 1410 or above get matching rule 6;
      // every other case keeps the default rule.
      if (("WebIntelligence Document".equals(document.getNativeType())) &&
            (this.boEnterpriseVersion.intValue() >= 1410)) {
         connection.setMatchingRule((short)6);
      }
   }

   /**
    * Builds a store model from the database mapping, gives it a metadata origin derived from the
    * connection's root model, and saves it through the XMI manager. The in-memory model is then
    * deleted whether or not saving succeeded, and a save failure marks the connection as failed.
    */
   private void generateConnectionModel(MIRStoreContent connection, DatabaseMapping mapping) {
      MIRStoreModel connectionModel = new MIRStoreModel();
      connectionModel.setName(connection.getName());
      connectionModel.setStoreType((byte)0);
      MIRDataTypeLib.setDataStore(connectionModel, mapping);
      connection.addModel(connectionModel);
      // No origin is added when the root model has none.
      MIRMetadataOrigin from = connection.getRootModel().getMetadataOrigin();
      if (from != null) {
         MIRMetadataOrigin origin = new MIRMetadataOrigin();
         origin.setFrom(from);
         origin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__CONNECTION);
         connectionModel.addMetadataOrigin(origin);
      }
      try {
         this.xmiManager.savePartialModel(connection);
      } catch (MIRException e) {
         MBI_BOREP.EXCEPTION.log(logger, e.toString());
         this.failedModels.add(connection);
      }
      connectionModel.recursiveDelete();
   }

   private void initializeCache() throws MIRException {
      // With incremental import off, the XMI cache is reset before the cache object is created.
      if (!this.bo_incrementalImport) {
         MIMBCache.setResetXmiCache(true);
      }
      // Example context "v;host;rep" from version, server and class representation, so the cache
      // keeps results for different servers or options apart.
      String cacheContext = this.bo_version + ";" + this.loginServer;
      cacheContext += ";" + this.bo_classRepresentation;
      try {
         this.cache = new MIMBCache("BoRepository11Import", cacheContext, 4, 0);
      }
      catch (IOException e) {
         throw new MIRException(e);
      }
   }

   /**
    * Splits the subset text on ';' and NUL characters, trimming each id and dropping empty ones;
    * example "12; 34;;56" gives {"12","34","56"}. Ids are added to the existing set.
    */
   private void parseSelectionList() {
      // Separators are semicolons (';') and NUL characters.

      HashSet<String> selectionList = this.selectionList;

      String currentId = "";
      char currentChar;

      for (int index = 0; index < this.bo_RepositorySubset.length(); ++index) {
         currentChar = this.bo_RepositorySubset.charAt(index);
         if ((currentChar != ';') && (currentChar != 0))
            currentId += currentChar;
         else {
            if (currentId.trim().length() > 0)
               selectionList.add(currentId.trim());
            currentId = "";
         }
      }
      // The last id has no trailing separator, so it is flushed after the loop.
      if (currentId.trim().length() > 0) {
         selectionList.add(currentId.trim());
      }
   }

   /**
    * Copies all option values into fields. A port of 0 is rejected with a MIRException, and
    * everything from the first '@' on is cut off the server name, e.g. "srv@x" becomes "srv".
    */
   private void decodeOptions(BridgeOptions options) throws MIRException {
      // BO 11 repository and user options
      this.loginServer = options.getValue(MBI_BOREP.BP_REPOSITORY11_NAME);
      this.loginAuthentication = options.getValue(MBI_BOREP.BP_REPOSITORY_AUTHENTICATION_MODE);
      this.loginUser = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_NAME);
      this.loginPassword = options.getValue(MBI_BOREP.BP_REPOSITORY11_USER_PASSWORD);

      this.bo_RepositoryBrowsing = options.getValue(MBI_BOREP.BP_REPOSITORY_BROWSING_MODE);

      this.bo_RepositorySubset = options.getValue(MBI_BOREP.BP_REPOSITORY_SUBSET11);
      this.bo_importDependentObjects = options.getBooleanValue(MBI_BOREP.BP_ADD_DEPENDENT_OBJECTS);
      // Standalone documents are enabled only when the specific-objects option equals the
      // universe-independent-documents value.
      this.bo_importStandaloneDocuments = options.getValue(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS).equals(MBI_BOREP.BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS.getId());

      // BO 11 specific import options
      this.bo_version = options.getValue(MBI_BOREP.BP_VERSION11);
      this.bo_classRepresentation = options.getValue(MBI_BODSR.BP_CLASS_REPRESENTATION);
      this.universeDirectoryPath = options.getValue(MBI_BOREP.BP_UNIVERSE_DIRECTORY);
      this.bo_javaApiPath = options.getValue(MBI_BOREP.BP_JAVA_API_PATH);
      // The port is read only when the option is given; otherwise it stays null in the MIMB task
      // arguments.
      if (options.hasValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)) {
         this.bo_crystalCorbaPort = options.getIntValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT);
         if (this.bo_crystalCorbaPort.intValue() == 0)
            throw new MIRException(MBI_BOREP.INVALID_PORT_NUMBER.getMessage(options.getValue(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT)));
      }
      this.bo_webiLocale = options.getValue(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE);

      // Only the exact boolean false id turns incremental import off; any other value keeps it on.
      this.bo_incrementalImport = !options.getValue(BLIB.BP_INCREMENTAL_IMPORT).equals(MBCM.BOOLEAN_ENUM_VALUE_FALSE.getId());

      String wtr = options.getValue(BLIB.BP_WORKER_THREADS);
      this.bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount(wtr, true);

      // Extract the hostname from the bo_datasource property if needed
      if (this.loginServer.indexOf((int)'@') != -1)
         this.loginServer = this.loginServer.substring(0, this.loginServer.indexOf((int)'@'));
   }

   /**
    * Works as browse when type equals the subset parameter id and as import otherwise. Login
    * failure is only logged, so the null structure is reported at the end; a version conflict or
    * any other error logs out and throws MIRException.
    */
   private MIRDirectoryStructureModel run(String type, BridgeOptions options, MIRMixManager xmiManager) throws MIRException {
      decodeOptions(options);

      try {

         // Initialize the cache
         if ((type != null) && (type.equals(MBI_BOREP.BP_REPOSITORY_SUBSET11.getParameterId()))) {
            // Browse mode skips selection parsing, the cache and the universe directory.
            this.browseOnly = true;
         }
         else {
            parseSelectionList();

            this.browseOnly = false;
            // The cache and XMI manager must be ready before importMetadata, which reads and
            // writes cached XMI files.
            initializeCache();
            this.xmiManager = xmiManager;

            BLIB.DBG_DEBUG.log(logger, "Using temporary directory: " + this.universeDirectoryPath);
            this.universeDirectory = new File(universeDirectoryPath);
            // The mkdir result is not checked, so an existing directory is reused.
            this.universeDirectory.mkdir();
         }

         boolean success = login(this.loginServer, this.loginUser, this.loginPassword, this.loginAuthentication);

         if (!success) {
            MBI_BOREP.ERR_LOGIN_FAILED.log(logger, this.loginUser, this.loginServer);
         }
         else
         {
            MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, this.loginUser, this.loginServer, this.boEnterpriseVersion.toString());

            // Logging out before throwing leaves no session open; the MIRException handler below
            // then calls logout again, which only resets fields.
            if (!checkVersion()) {
               logout();
               throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(this.boEnterpriseVersion.toString(), this.bo_version));
            }

            checkSystemInfoProperties();

            // BoUtil needs the InfoStore that login has just set.
            util = new BoUtil(iStore, logger);

            importMetadata();
         }
         // --------------------
         // Log out
         // --------------------
         logout();

         // Garbage collection runs only in import mode, because cache stays null while browsing.
         if (cache != null)
            cache.garbageCollectOldFiles();

      } catch (MIRException e) {
         // Logout runs on every error path as well.
         logout();
         throw e;
      } catch (Throwable e) {
         logout();
         // The level is lowered to DEBUG around this one message and then restored.
         int level = logger.getLevel();
         logger.setLocalLevel(MessageLiteral.DEBUG);
         MBI_BOREP.EXCEPTION.log(logger, e, e.toString());
         logger.setLocalLevel(level);
         throw new MIRException(MBI_BOREP.EXCEPTION.getMessage(e.toString()));
      }

      // Null here means login failed, since importMetadata always creates the structure.
      if (this.directoryStructure == null)
         throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());

      return this.directoryStructure;
   }

   /**
    * Imports BO 11.x repository metadata into a MIM model.
    *
    * @param options a map containing the parameter options
    * @param xmiManager gateway to the existing XMI files
    * @return the model representing the imported repository metadata
    * @throws MIRException
    */
   public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager) throws MIRException {
      // This is the real import
      return run("", options, xmiManager);
   }

   /**
    * Browses BO 11.x repository metadata
    *
    * This method does not generate the complete models. It browses the repository to
    * find the available connections, documents and universes.
    * @param options a map containing the parameter options
    * @return a model containing the objects present in the repository.
    * @throws MIRException
    */
   public MIRDirectoryStructureModel browse(String type, BridgeOptions options) throws MIRException {
      // This is browsing
      return run(type, options, null);
   }

   /**
    * Example: 1160 is accepted, 1200 is rejected.
    */
   private boolean checkVersion() {
      // Accept repository versions from 11.5 (1150) up to, but excluding, 12 (1200).
      return ((this.boEnterpriseVersion.intValue() >= 1150) && (this.boEnterpriseVersion.intValue() < 1200));
   }

   /**
    * Checks login, server version and each selection id. An id must parse as an integer, be found
    * as an info object or application object, and be of a supported kind; each failure is logged
    * and makes the result false, but the remaining ids are still checked. The session is closed
    * before returning or throwing.
    */
   public boolean test(BridgeOptions options) throws MIRException {
      decodeOptions(options);

      boolean success = login(this.loginServer, this.loginUser, this.loginPassword, this.loginAuthentication);

      if (!success) {
         MBI_BOREP.ERR_LOGIN_FAILED.log(logger, this.loginUser, this.loginServer);
      }
      else
      {
         MBI_BOREP.STS_LOGIN_SUCCESS.log(logger, this.loginUser, this.loginServer, this.boEnterpriseVersion.toString());

         if (!checkVersion()) {
            logout();
            throw new MIRException(MBI_BOREP.SERVER_VERSION_CONFLICT.getMessage(this.boEnterpriseVersion.toString(), this.bo_version));
         }

         checkSystemInfoProperties();

         // Only the selection ids are checked here; no repository browsing takes place.
         parseSelectionList();
         if (!this.selectionList.isEmpty()) {
            util = new BoUtil(iStore, logger);

            for (String nativeId : selectionList) {
               try
               {
                  // Non-numeric ids reach the NumberFormatException handler and are reported as
                  // not found.
                  int boId = Integer.parseInt(nativeId);
                  IInfoObject object = util.queryInfoObjectById(boId);
                  // The application object query is tried when the info object query finds
                  // nothing.
                  if (object == null)
                     object = util.queryAppObjectById(boId);
                  if (object == null) {
                     MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nativeId);
                     success = false;
                  }
                  else {
                     if (!isSupported(object)) {
                        MBI_BOREP.OBJECT_NOT_SUPPORTED.log(logger, nativeId);
                        success = false;
                     }
                  }
               }
               catch (NumberFormatException exc)
               {
                  MBI_BOREP.OBJECT_NOT_FOUND.log(logger, nativeId);
                  success = false;
               }
            }
         }
      }

      // --------------------
      // Log out
      // --------------------
      logout();
      return success;
   }
}
