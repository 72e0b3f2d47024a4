/*
 * Exports a MIR store model as an information design tool data foundation (.dfx) and relational
 * business layer (.blx), checks the bridge options, and browses the repository's universe folders.
 * run decodes options and logs on, then a ContentCollector traversal sorts tables, joins and
 * dimensions into list fields. The connection file's DBMS picks the expression dialect. Tables and
 * their keys are built before joins, because exportJoin and the join-aware IDTExpressionConverter
 * read the two table maps that exportTable fills. The business layer is then built against the
 * saved .dfx path, and cleanup always runs in a finally block. browse needs a CMS session and
 * builds a MIRDirectoryStructureModel of folders and DSL universes.
 */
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
import MITI.sdk.MIRAttribute;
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
import com.sap.sl.sdk.authoring.businesslayer.ProjectionFunction;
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
import com.sap.sl.sdk.authoring.datafoundation.DataFoundationService;
import com.sap.sl.sdk.authoring.datafoundation.DatabaseTable;
import com.sap.sl.sdk.authoring.datafoundation.MonoSourceDataFoundation;
import com.sap.sl.sdk.authoring.datafoundation.OuterType;
import com.sap.sl.sdk.authoring.datafoundation.PrimaryKey;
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

/**  SAP BusinessObjects Information Design Tool export bridge.
 */
public class MIRBoInformationDesignToolExport extends JavaBridge implements ModelExport, ModelTest, Browse {
   // Bridge options.
   private       String            bo_loginServer             = "";
   /**
    * Set by decodeOptions; login only opens a CMS session when both user and server are non-null
    * and non-empty, otherwise the bridge works with the local SDK services alone.
    */
   private       String            bo_loginUser               = "";
   private       String            bo_loginPassword           = "";
   private       String            bo_loginAuthentication     = "";
   /**
    * Target directory for the .dfx and .blx files; run and test throw a MIRException when it does
    * not exist.
    */
   private       File              bo_outputDirectory;
   /**
    * Loaded by openConnection; its absolute path is also passed as the connection name when the
    * data foundation is created.
    */
   private       File              bo_connectionFile;
   /**
    * Passed as the catalog part to createDatabaseTable for every exported table, ahead of the
    * schema and table physical names.
    */
   private       String            bo_catalogQualifier        = "";

   /**
    * When false, every exported join gets OUTER_NONE whatever the MIR join type is.
    */
   private       boolean           bo_allowOuterJoin = false;

   // Execution environment.
   private       File              tempDir                    = null;
   /**
    * Built and returned only by browse.
    */
   private       MIRDirectoryStructureModel directoryStructure  = null;
   /**
    * Fallback parent for universes whose CMS parent folder was not reached while browsing folders.
    */
   private       MIRFolder         rootUniverseFolder         = null;
   /**
    * Set at the start of run; exportBusinessLayer uses its description and notes.
    */
   private       MIRStoreModel     model                      = null;
   /**
    * Maps CMS folder ids to the MIR folders created for them; browseUniverseFolders treats a
    * present key as already created and looks up parents by id.
    */
   private       HashMap<Integer,MIRFolder> folders                    = new HashMap<Integer,MIRFolder>();

   // SAP BO SDK
   private       SlContext         sdkContext;

   /**
    * Stays null when no user or server is given; iStore, userInfo and the CMS resource service are
    * then never set.
    */
   private       IEnterpriseSession enterpriseSession         = null;
   private       IInfoStore        iStore                     = null;
   private       IUserInfo         userInfo                   = null;
   private       String            boEnterpriseVersion        = "";

   /**
    * Set only when a CMS session exists; cleanup closes the data foundation and business layer
    * only through this service.
    */
   private       CmsResourceService       cmsResourceService         = null;
   private       LocalResourceService     localResourceService       = null;
   private       DataFoundationFactory    dataFoundationFactory      = null;
   private       BusinessLayerFactory     businessLayerFactory       = null;
   private       ConnectionService        connectionService          = null;
   private       DataFoundationService    dataFoundationService      = null;

   /**
    * Keep the results of run so that cleanup can close them and then reset them.
    */
   private       BusinessLayer     businessLayer              = null;
   private       DataFoundation    dataFoundation             = null;

   /**
    * When set and the file exists, cleanup deletes every file in its parent directory and then
    * that directory.
    */
   private       File              localUniverseBlx           = null;


   /**
    * Created in run once the connection's DBMS is known; exportJoin and exportBusinessObjectCommon
    * both rely on it, so it must exist before either export step.
    */
   private       IDTExpressionConverter expressionConverter = null;
   /**
    * Maps MIR feature types to the store data type names that exportBusinessObjectCommon looks up
    * with DataType.getByName.
    */
   private       MIRDataTypeConverter   objectDataTypeConverter = null;

   /**
    * Filled together by exportTable for each created table. exportJoin uses the reverse map to
    * turn the tables the SDK parsed from join SQL back into MIR classifiers, and getTableFullName
    * uses the direct map.
    */
   private       HashMap<Table,MIRClassifier> reverseTableMap = new HashMap<Table,MIRClassifier>();
   private       HashMap<MIRClassifier,Table> directTableMap = new HashMap<MIRClassifier,Table>();

   private static final String    NATIVE_TYPE_UNIVERSE_FOLDER    = "Universe Folder";

   /**
    * Filled by ContentCollector during run: tables feed the data foundation, dimensions feed the
    * business layer, and joins is a set, so a join reached twice is exported once.
    */
   private         List<MIRClassifier> tables                     = new ArrayList<MIRClassifier>();
   private         List<MIRClassifier> derivedtables              = new ArrayList<MIRClassifier>();
   private         List<MIRDimension>  dimensions = new ArrayList<MIRDimension>();
   private         HashSet<MIRJoin>    joins                      = new HashSet<MIRJoin>();

   /**
    * Traversal callback that sorts each visited object into the collection fields by its element
    * type; only pre_process does work.
    */
   private class ContentCollector implements MIR_Object.MIRTraversalOperation {

      public ContentCollector() {
         super();
      }

      /**
       * Returning true for every object lets the depth traversal reach all nested objects.
       */
      public boolean traverse(MIRObject object) {
         return true;
      }

      public void pre_process(MIRObject object, boolean isLinkage) {
         // Element types 13 and 25 go straight to tables, 87 is split three ways below, 92 goes to
         // joins, and every other type is ignored.
         switch(object.getElementType()) {
            case 13:
            case 25: {
               tables.add((MIRClassifier)object);
               break;
            }
            case 87: {
					// Both checks need dimension type 3 and a destination classifier map, and
					// differ only in whether the map's operation is empty. An empty operation
					// sends the dimension to tables, a non-empty one to derivedtables, and
					// everything else, including a type-3 dimension with no map, to dimensions.
					if (isTableWithDerivedColumns((MIRDimension)object)) 							// derived table
						tables.add((MIRClassifier)object);
					else if (isDerivedTable((MIRDimension)object)) 
						derivedtables.add((MIRDimension)object);
					else
						dimensions.add((MIRDimension)object);
               break;
            }
            case 92: {
               joins.add((MIRJoin)object);
               break;
            }
         }
      }//pre_process

      public void post_process(MIRObject object) {
      }
   }//ContentCollector

   // SAP BO logon session.
   private IEnterpriseSession createSession() {
      IEnterpriseSession session          = null;
      String             authenticationString  = "";

      // Maps the authentication option id to the SDK's authentication name; an unrecognized id
      // logs an error and returns null without attempting a logon.
      if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId())) {
         authenticationString = "secEnterprise";
      } else if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId())) {
         authenticationString = "secLDAP";
      } else if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId())) {
         authenticationString = "secWinAD";
      } else {
         MBE_BOIDT.ERR_WRONG_AUTH_METHOD.log(bo_loginAuthentication);
         return null;
      }

      try {
         // A logon exception is logged and leaves session null, so the login-failed message below
         // is logged as well before null is returned.
         session = CrystalEnterprise.getSessionMgr().logon(bo_loginUser, bo_loginPassword, bo_loginServer, authenticationString);
      } catch(SDKException e) { MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString()); }

      if (session == null) {
         MBE_BOIDT.ERR_LOGIN_FAILED.log(bo_loginUser, bo_loginServer);
      }
      return session;
   }

   // SAP BO logon.
   private boolean login() {

      // A new context per login; it is closed in cleanup even when login returns false.
      sdkContext               = SlContext.create();

      // Without both user and server, no CMS logon is attempted and the method falls through to
      // fetch only the local services, returning true.
      if(bo_loginUser!=null && bo_loginUser.length()>0 &&
         bo_loginServer!=null && bo_loginServer.length()>0) {
         enterpriseSession         = createSession();
         if (enterpriseSession == null) {
            return false;
         }
      }

      if (enterpriseSession != null) {
         // Connected to CMS.
         try {
            userInfo = enterpriseSession.getUserInfo();
            iStore   = (IInfoStore) enterpriseSession.getService("InfoStore");

            // The CMS session has to be attached to the context's session service before the CMS
            // resource service is fetched from the same context.
            CmsSessionService sessionService = (CmsSessionService)sdkContext.getService(CmsSessionService.class);
            sessionService.setSession(enterpriseSession);

            cmsResourceService         = (CmsResourceService) sdkContext.getService(CmsResourceService.class);
            // A password expiry of 0 fails the login; the open session is left for cleanup to log
            // off.
            if (userInfo.getPasswordExpiry() == 0) {
               MBE_BOIDT.ERR_EXPIRED_PASSWORD.log();
               return false;
            }

            // Used only in the success message below.
            boEnterpriseVersion        = enterpriseSession.getEnterpriseVersionEx().toString();
            
         } catch(SDKException e) {
            MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
            return false;
         }
         MBE_BOIDT.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer, boEnterpriseVersion);
      }

      // Fetched in both online and offline mode; run needs them to load the connection file, test
      // it, create the data foundation and business layer, and save both.
      localResourceService       = (LocalResourceService)        sdkContext.getService(LocalResourceService.class);
      dataFoundationFactory      = (DataFoundationFactory)       sdkContext.getService(DataFoundationFactory.class);
      businessLayerFactory       = (BusinessLayerFactory)        sdkContext.getService(BusinessLayerFactory.class);
      dataFoundationService      = (DataFoundationService)       sdkContext.getService(DataFoundationService.class);
      connectionService          = (ConnectionService)           sdkContext.getService(ConnectionService.class);

      return true;

   }

   // SAP BO logoff and cleanup.
   private void cleanup() {

      // Order matters: resources are closed while the CMS session and SDK context are still open,
      // then local files are removed, the session is logged off, and the context is closed last.
      // Each field is nulled, so a second call skips every step.
      if(dataFoundation!=null) {
         if(cmsResourceService!=null) {
            cmsResourceService.close(dataFoundation);
         }
         dataFoundation = null;
      }

      if(businessLayer!=null) {
         if(cmsResourceService!=null) {
            cmsResourceService.close(businessLayer);
         }
         businessLayer = null;
      }

      if(localUniverseBlx!=null && localUniverseBlx.exists()) {
         // The field is replaced by its parent directory, whose files are deleted before the
         // directory itself.
         localUniverseBlx = localUniverseBlx.getParentFile();
         File[] files = localUniverseBlx.listFiles();
         for(File file : files) {
            file.delete();
         }
         localUniverseBlx.delete();
         localUniverseBlx = null;
      }

      if (enterpriseSession != null) {
         enterpriseSession.logoff();
         enterpriseSession = null;
      }

      if(sdkContext!=null) {
         sdkContext.close();
         sdkContext      = null;
      }
   }

   // Utility method. Returns property of an IInfoObject.
   private Object getProperty(IInfoObject object, Object propertyName) {

      // Returns null when the object has no property bag or lacks the named property.
      IProperties properties = object.properties();
      if (properties != null) {
         return getProperty(properties, propertyName);
      }
      return null;
   }

   // Utility method. Returns property from an IProperties.
   private Object getProperty(IProperties properties, Object propertyName) {

      IProperty property = properties.getProperty(propertyName);
      if(property == null) {
         return null;
      }
      return property.getValue();
   }

   // Utility method to convert an result from query to a regular Java collection.
   private List<IInfoObject> toList(IInfoObjects objects) {

      // Never returns null; a null query result gives an empty list.
      List<IInfoObject> list = new ArrayList<IInfoObject>();
      if(objects!=null) {
         for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
            IInfoObject object = (IInfoObject) iterator.next();
            list.add(object);
         }
      }
      return list;
   }

   // Utility method to execute a query.
   private List<IInfoObject> rawQuery(String query) {
      // A failed query is logged and returns null, unlike a query with no rows, which returns an
      // empty list; callers test for null.
      IInfoObjects objects     = null;
      try                            { objects = iStore.query(query); }
      catch(SDKException e) { MBE_BOIDT.ERR_QUERY_FAILED.log(e, query, e.toString());
         return null;
      }
      return toList(objects);
   }

   // Utility method to execute a query.
   private List<IInfoObject> rawQuery(String selectList, String fromClause, String whereClause) {

      String query;
      // Example: ("SI_ID", "CI_APPOBJECTS", "SI_KIND='Folder'") gives "SELECT SI_ID FROM
      // CI_APPOBJECTS WHERE SI_KIND='Folder'"; a null or empty where clause drops the WHERE part.
      query  = "SELECT " + selectList + " FROM " + fromClause;
      if (whereClause != null && whereClause.length() > 0) {
         query += " WHERE " + whereClause;
      }
      return rawQuery(query);
   }

   // Utility method to execute a query.
   private IInfoObject querySingleObject(String selectList, String fromClause, String whereClause) {

      // Returns only the first row, and null both when the query fails and when it finds nothing.
      List<IInfoObject> rows = rawQuery(selectList, fromClause, whereClause);
      if(rows != null && rows.size() > 0) {
         return rows.get(0);
      }
      return null;
   }

   /**
    * Selected by every query here; browseUniverse later reads SI_CREATION_TIME and SI_UPDATE_TS
    * from the universe rows through getProperty.
    */
   private static final String COMMON_PROPERTIES = "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
   private static final String FOLDER_PROPERTIES = COMMON_PROPERTIES + ", SI_PATH";
   private static final String UNIVERSE_PROPERTIES = COMMON_PROPERTIES + ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";

   // Returns all BO DSL universe records.
   public static final String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";
   /**
    * Not restricted to any folder; universes whose parent folder was not browsed are attached to
    * the root universe folder.
    */
   private List<IInfoObject> queryAllDslUniverses() {
      return rawQuery(UNIVERSE_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_DSL_UNIVERSE + "'");
   }

   // Returns all application folder records.
   public static final String BOKIND_FOLDER = "Folder";
   private List<IInfoObject> queryAllApplicationFolders() {
      return rawQuery(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_FOLDER + "'");
   }

   // Returns record for the root universe folder.
   private IInfoObject queryRootUniverseFolder() {

      // Finds a Folder named Universes whose parent id is 95; a null result makes browse throw.
      final Integer rootFolderId = new Integer(95);
      IInfoObject folder = querySingleObject(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_PARENTID='" + rootFolderId.toString() + "'" + " AND SI_KIND='" + BOKIND_FOLDER + "' AND SI_NAME='Universes'");

      return folder;
   }

   /**
    * True when the object's own id or its parent id is in ids. Otherwise the walk moves up to the
    * parent record and returns false once a parent is missing from records. Example with ids {R}:
    * A (parent B) fails, then B (parent R) succeeds, so A is kept.
    */
   private boolean isDerivedFromRootObject(IInfoObject obj, HashMap<Integer,IInfoObject> records, HashSet<Integer> ids) {

      if(!ids.contains(obj.getID()) && !ids.contains(obj.getParentID())) {
         IInfoObject parent = records.get(obj.getParentID());
         if(parent!=null) {
            return isDerivedFromRootObject(parent, records, ids);
         }
         return false;
      }
      return true;
   }
   
   /**
    * Builds the id lookup once, then keeps every record whose ancestry reaches an id in ids; the
    * result is an unordered set.
    */
   private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> records, HashSet<Integer> ids) {

      HashMap<Integer,IInfoObject> map = new HashMap<Integer,IInfoObject>();
      for(IInfoObject rec : records) {
         map.put(rec.getID(), rec);
      }

      HashSet<IInfoObject> filtered = new HashSet<IInfoObject>();
      for(IInfoObject rec : records) {
         if(isDerivedFromRootObject(rec, map, ids)) {
            filtered.add(rec);
         }
      }

      return filtered;
   }

   // Browses BO folders relatively to the root folders.
   private void browseUniverseFolders(HashSet<Integer> rootFolderIds) {

      // Get all folder records.
      List<IInfoObject> folderObjects = queryAllApplicationFolders();
      // A failed folder query leaves only the folders already registered, such as the root.
      if(folderObjects==null) {
         return;
      }

      // Filter folder objects by parent folder ids.
      HashSet<IInfoObject> filteredFolderObjects = filterInfoObjectsByRoots(folderObjects, rootFolderIds);

      // Browsing folder records.
      while(true) {
         // The set is unordered, so a child can come before its parent. Each pass creates folders
         // whose parent already exists, skips ones already created, and asks for another pass if
         // any parent was missing. Example: order C then P gives P in pass one, C in pass two, and
         // pass two sets no repeat. This ends only if every root id already has a folder in
         // folders, as browse arranges.
         boolean repeat = false;
         for(IInfoObject folderObject : filteredFolderObjects) {
            Integer folderId = folderObject.getID();
            MIRFolder current = folders.get(folderId);
            if(current!=null) {
               continue;
            }
            MIRFolder parent = folders.get(folderObject.getParentID());
            if(parent!=null) {
               // browseFolder records the new folder in folders, so its children are found in this
               // pass or the next.
               browseFolder((IFolder)folderObject, parent);
            } else {
               repeat = true;
            }
         }
         if(repeat==false) {
            break;
         }
      }
   }

   private void addDirectoryContent(MIRFolder parent, MIRStoreContent child) {
      parent.addFolderContentUniqueName(child);
   }

   private MIRFolder browseFolder(IFolder folder, MIRFolder parent) {

      // The CMS id keys the folders map, which is how child folders and universes find this folder
      // as their parent.
      Integer id = new Integer(folder.getID());
      BLIB.DBG_DEBUG.log("Browsing folder " + id.toString() + " '" + folder.getTitle() + "'");

      MIRFolder result = new MIRFolder();
      result.setName(folder.getTitle());
      result.setDescription(folder.getDescription());
      result.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
      folders.put(id, result);

      // Links the new folder under its already created parent before returning it.
      parent.addFolderContentUniqueName(result);

      return result;
   }

   // Browses BO DSL universe (IDT).
   private void browseUniverse(IInfoObject record) {

      String  name    = record.getTitle();
      String  desc    = record.getDescription();
      Integer id      = new Integer(record.getID());
      int     parent  = record.getParentID();
      // Universes under folders that were never browsed are placed directly in the root universe
      // folder.
      MIRFolder parentFolder = folders.get(new Integer(parent));
      if(parentFolder==null) {
         parentFolder = rootUniverseFolder;
      }
      String  cuid    = null;
      // The CUID appears only in the debug log; a failure to read it is ignored and leaves null.
      try {
         cuid = record.getCUID();
      } catch(SDKException e) {
      }

      BLIB.DBG_DEBUG.log("Browsing universe " + id.toString() + " " + cuid + " '" + name + "'");

      MIRStoreContent object = new MIRStoreContent();
      object.setName(name);
      object.setDescription(desc);
      object.setNativeId(id.toString());
      object.setNativeType("Universe (information design tool)");

      addDirectoryContent(parentFolder, object);

      Date creationTime = (Date)getProperty(record, "SI_CREATION_TIME");
      Date updateTime   = (Date)getProperty(record, "SI_UPDATE_TS");

      // The modification time prefers the update timestamp, then the creation time, and falls back
      // to the current date when both are missing.
      if(updateTime!=null) {
         object.setLastModificationTime(new MIRDate(updateTime));
      } else if(creationTime!=null) {
         object.setLastModificationTime(new MIRDate(creationTime));
      } else {
         object.setLastModificationTime(MIRDate.getCurrentDate());
      }
   }

   // Sets bridge options.
   private void decodeOptions(BridgeOptions options) throws MIRException {

      // Only copies option values into fields; the output directory is checked in run and test,
      // and the connection file in openConnection.
      bo_outputDirectory               = new File(options.getValue(MBE_BOIDT.BP_DIRECTORY, true));
      bo_connectionFile                = new File(options.getValue(MBE_BOIDT.BP_CONNECTION_FILE, true));
      bo_catalogQualifier              = options.getValue(MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER, false);
      bo_allowOuterJoin                = options.getBooleanValue(MBE_BOIDT.BP_DATA_MODEL_OUTER_JOINS);

      bo_loginServer                   = options.getValue(MBE_BOIDT.BP_REPOSITORY_NAME, false);
      bo_loginAuthentication           = options.getValue(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);
      bo_loginUser                     = options.getValue(MBE_BOIDT.BP_REPOSITORY_USER_NAME, false);
      bo_loginPassword                 = options.getValue(MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
   }

   // Finds out SAP BO connectivity directory, detects JVM architecture.
   private void setupEnvironment() throws MIRException {

      // A missing temp directory stops every entry point with a MIRException before any logon.
      String tempDirPath  = MimbConfiguration.getTempPath();
      tempDir     = new File(tempDirPath);
      if (!tempDir.exists()) {
         throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(tempDirPath));
      }

      // Detect 64-bit JVM and generate a warning.
      boolean check64bit = false;
      // An architecture name containing "64" only produces a warning; execution continues.
      String arch = ManagementFactory.getOperatingSystemMXBean().getArch();
      if(arch!=null) {
         check64bit = arch.indexOf("64")>=0;
      }
      if(check64bit) {
         MBE_BOIDT.WRN_64BIT_JVM_DETECTED.log();
      }

      // Detect connectivity server location.
      String connectivity = System.getProperty("businessobjects.connectivity.directory");
      // An unset property only warns, but any non-null value, including an empty string, must name
      // an existing path or a MIRException is thrown.
      if (connectivity == null || connectivity.length() == 0) {
         MBE_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();
      }
      if (connectivity != null) {
         File directory = new File(connectivity);
         if (!directory.exists()) {
            throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(connectivity));
         }
      }
   }

   // Adds metadataOrigin record to a MIR model.
   private void setMetadataOrigin(MIRModel to) {

      // Every origin records format UNX version 14.0; the source server and repository profile are
      // added only for directory structure models, as built by browse.
      MIRMetadataOrigin metadata = generateMetadataOrigin();
      metadata.setFormatName("UNX");
      metadata.setFormatVersion("14.0");

      if(to instanceof MIRDirectoryStructureModel) {
         metadata.setSource(bo_loginServer);
         metadata.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
      }

      to.addMetadataOrigin(metadata);
   }

   private boolean isDerivedTable(MIRDimension dim) {
      // Derived table: a type-3 dimension whose destination classifier map has a non-empty
      // operation.
      MIRClassifierMap classifier_map = MIRBridgeLib.getDestinationOfClassifierMap(dim, false);
		if (dim.getType() == 3 && classifier_map != null && classifier_map.getOperation().length() > 0) 
			return true;
		else
			return false;
	}

   private boolean isTableWithDerivedColumns(MIRDimension dim) {
      // Counterpart of isDerivedTable: same type and map conditions, but the map's operation is
      // empty; such dimensions are exported as tables.
      MIRClassifierMap classifier_map = MIRBridgeLib.getDestinationOfClassifierMap(dim, false);
		if (dim.getType() == 3 && classifier_map != null && classifier_map.getOperation().length() == 0) 
			return true;
		else
			return false;
	}

   // Determines if a MIR classifier should be exported as a table.
   private boolean isExportableTable(MIRClassifier table) {

      // Type 13 is exported unless its design level is 1 or it is not persistent, type 25 always,
      // type 87 only as a table with derived columns, and any other type never.
      if (table.getElementType() == 13) {

         if(table.getDesignLevel()==1) {
            return false;
         }

         if(!((MIRClass)table).getCppPersistent()) {
            return false;
         }
         return true;

      } else if (table.getElementType() == 25) {

         return true;

		} else if (table.getElementType() == 87) {

			if (isTableWithDerivedColumns((MIRDimension)table)) {			// derived table
				return true;
			} 
			else 
				return false;

      } else {
         return false;
      }
   }

   // Determines if a MIR feature should be exported as a column.
   private boolean isExportableColumn(MIRFeature column) {

      // A column is exported only if its owning classifier is, so every rule below applies inside
      // an exportable table.
      MIRClassifier table = column.getClassifier();
      if(!isExportableTable(table)) {
         return false;
      }

		short column_type = column.getElementType();
		short table_type = table.getElementType();

      // Types 14, 26 and 102 are accepted, 84 is rejected, and 88 or 97 only on a type-87
      // classifier that passes either derived check; other types are rejected.
      if (column_type == 14 ||			// regular columns
			column_type == 26) {

		  return true;

		} else if (column_type == 102) {
			return true;
      } else if (column_type == 84) {
		  return false;
		} else if ((column_type == 88 ||
					   		column_type == 97)
					   		&& table_type == 87) {
			if (isDerivedTable((MIRDimension)table) || 				// derived using operation formula
				isTableWithDerivedColumns((MIRDimension)table)) {
				return true;
			} else {
				return false;
			}
      } else {
         return false;
      }

   }

   // Exports MIR table to IDT.
   private DatabaseTable exportTable(MIRDataPackage schema, MIRClassifier table, MonoSourceDataFoundation dataFoundation) {

      // Schema and table physical names become the table's qualified name in the data foundation,
      // after the catalog qualifier option.
      String schemaName     = MIRBridgeLib.getPhysicalName(schema);
      String tableName      = MIRBridgeLib.getPhysicalName(table);

      DatabaseTable dbTable = null;
      try {
         // A creation failure is logged as a warning and returns null, so the table is absent from
         // the maps and later joins on it may fail to resolve.
         dbTable = dataFoundationFactory.createDatabaseTable(bo_catalogQualifier, schemaName, tableName, dataFoundation);
      } catch(Exception e) {
         String str = MIRBridgeLib.getQualifiedName(table);
         MBE_BOIDT.WRN_CANNOT_EXPORT_TABLE.log(e, str, e.toString());
      }

      if(dbTable!=null) {
         String description = getDescription(table);
         dbTable.setDescription(description);


         // Registered before the columns and joins are handled, so getTableFullName can name this
         // table in join SQL.
         reverseTableMap.put(dbTable, table);
         directTableMap.put(table, dbTable);

         // Every feature is passed on; exportColumn does the filtering and only describes columns
         // the SDK table already has.
         Iterator featureIterator = table.getFeatureIterator();
         while(featureIterator.hasNext()) {
            MIRFeature column = (MIRFeature)featureIterator.next();
            exportColumn(dbTable, column);
         }

         MIRCandidateKey primaryKey = null;

         // Only element type 13 supplies a primary key; other table kinds get none.
         if (table.getElementType() == 13) {
            primaryKey = ((MIRClass) table).getPrimaryCandidateKey();
         }

         if (primaryKey != null && primaryKey.getAttributeCount() > 0) {

            // Reuses the table's existing key or creates one, then adds each key attribute's
            // column, matched by physical name; unmatched attributes are skipped and columns
            // already in the key are not added twice.
            PrimaryKey pk = dbTable.getPrimaryKey();
            if(pk == null) {
               pk = dataFoundationFactory.createPrimaryKey(dbTable);
            }
            List<Column> pkKeys  = pk.getColumns();

            Iterator it = primaryKey.getAttributeIterator();
            while(it.hasNext()) {

               MIRAttribute attr = (MIRAttribute)it.next();
               String  physicalName = MIRBridgeLib.getPhysicalName(attr);
               Column     key          = getColumnByName(dbTable, physicalName);
               if(key!=null) {
                  if(!pkKeys.contains(key)) {
                     pkKeys.add(key);
                  }
               }
            }
         }
      }
      return dbTable;
   }

   private Column getColumnByName(DatabaseTable dbTable, String columnName) {

      List<Column> columns = dbTable.getColumns();

      for(Column column : columns) {
         // Case-insensitive match that returns the first hit; for example "ORDER_ID" matches a
         // column named "order_id". Returns null when nothing matches.
         if(column.getName().compareToIgnoreCase(columnName)==0) {
            return column;
         }
      }

      return null;
   }

   // Exports MIR column to IDT.
   private void exportColumn(DatabaseTable dbTable, MIRFeature column) {

      if(!isExportableColumn(column)) {
         return;
      }

      String qualifiedName = MIRBridgeLib.getQualifiedName(column.getClassifier());
      String physicalName  = MIRBridgeLib.getPhysicalName(column);
      // Columns are not created here; a column missing from the SDK table is only reported as a
      // warning, and an existing one gets its description.
      Column col           = getColumnByName(dbTable, physicalName);

      if(col!=null) {
         col.setDescription(getDescription(column));
      } else {
         MBE_BOIDT.WRN_CANNOT_EXPORT_COLUMN.log(physicalName, qualifiedName);
      }
   }

   // Determines if MIR classifier is a relational table.
   private boolean isRelationalClassifier(MIRClassifier classifier) {

      // Relational means type 13 or 25, a type-87 dimension of type 3, or an alias classifier
      // whose source is itself relational, resolved recursively through alias chains.
      if (classifier.getElementType() == 13 || classifier.getElementType() == 25) {
         return true;
      } else if (classifier.getElementType() == 87) {
         return (((MIRDimension)classifier).getType() == 3);
      } else if (classifier.getElementType() == 101) {
         MIRClassifier table = MIRBridgeLib.getSourceOfAliasClassifier((MIRAliasClassifier)classifier);
         return (table != null && isRelationalClassifier(table));
      } else {
         return false;
      }
   }

   // Determines if MIR classifier is a IDT dimension.
   private boolean isDimensionalClassifier(MIRClassifier classifier) {

      // The opposite split for dimensions: type 87 with any type other than 3, or an alias whose
      // source resolves to such a dimension.
      if (classifier.getElementType() == 87) {
         return (((MIRDimension)classifier).getType() != 3);
      } else if (classifier.getElementType() == 101) {
         MIRClassifier cls = MIRBridgeLib.getSourceOfAliasClassifier((MIRAliasClassifier)classifier);
         return (cls != null && isDimensionalClassifier(cls));
      } else {
         return false;
      }
   }

   // Determines if MIR feature is relational column.
   private boolean isRelationalFeature(MIRFeature feature) {

      // Null-tolerant; types 14 and 26 count as relational, and alias features (102) count only
      // when their source does, checked recursively.
      if(feature==null) {
         return false;
      }

      if (feature.getElementType() == 14 || feature.getElementType() == 26) {
         return true;
      } else if (feature.getElementType() == 102) {
         MIRFeature source = MIRBridgeLib.getSourceOfAliasFeature((MIRAliasFeature)feature);
         return (source != null && isRelationalFeature(source));
      } else {
         return false;
      }
   }

   // Finds a MIR feature that the MIR feature refers to in part's expression.
   private MIRFeature getDirectSourceFeature(MIRFeature feature) {
      // Uses the feature's own destination map, which may be null.
      return getDirectSourceFeature(feature.getDestinationOfFeatureMap());
   }

   private MIRFeature getDirectSourceFeature(MIRFeatureMap featureMap) {

      MIRFeature sourceFeature = null;
      // Only a simple expression yields a source, and then the first source feature is taken; any
      // other map, or none, gives null.
      if (featureMap != null && Util.isSimpleExpression(featureMap)) {
         sourceFeature = (MIRFeature)featureMap.getSourceFeatureIterator().next();
      }
      return sourceFeature;
   }

   // Determines if MIR join is a relational (database to database) join.
   private boolean isRelationalJoin(MIRJoin join) {

      MIRJoinRole leftRole  = MIRBridgeLib.getLeftJoinRole(join);
      MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);

      if (leftRole != null && rightRole != null) {
         MIRClassifier left  = leftRole.getClassifier();
         MIRClassifier right = rightRole.getClassifier();
         if (isRelationalClassifier(left) && isRelationalClassifier(right)) {
            return true;
         }
      }
      return false;
   }

   // Determines if MIR join is a dimensional (dimension to dimension) join.
   private boolean isDimensionalJoin(MIRJoin join) {

      MIRJoinRole leftRole  = MIRBridgeLib.getLeftJoinRole(join);
      MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);

      if (leftRole != null && rightRole != null) {
         MIRClassifier left  = leftRole.getClassifier();
         MIRClassifier right = rightRole.getClassifier();
         if (isDimensionalClassifier(left) && isDimensionalClassifier(right)) {
            return true;
         }
      }
      return false;
   }

   private boolean isExportableJoin(MIRJoin join) {

      // Make sure we have a join condition with a non-empty expression.
      Iterator conditionIterator = join.getFeatureIterator();
      // Only the first feature of the join is taken as its condition; a join without features is
      // not exported.
      MIRCondition condition = (MIRCondition)(conditionIterator.hasNext() ? (MIRCondition)conditionIterator.next() : null);
      if(condition == null) {
         return false;
      }
      MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, false);
      if (classifierMap == null) {
         return false;
      }
      MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, false);
      if (featureMap == null) {
         return false;
      }
      String expression = featureMap.getOperation();
      if (expression == null || expression.length() == 0) {
         return false;
      }

      // A relational join is always exportable.
      if (isRelationalJoin(join)) {
         return true;
      }

      // In case of dimensional join, make sure all parts are relational.
      if (isDimensionalJoin(join)) {
         // Every part of the condition must resolve, through a simple expression, to a relational
         // column; a part with a computed map resolves to null and rejects the join.
         Iterator it = featureMap.getSourceFeatureIterator();
         while (it.hasNext()) {
            MIRFeature part = (MIRFeature)it.next();
            part = getDirectSourceFeature(part);
            if (part == null || !isRelationalFeature(part)) {
               return false;
            }
         }
         return true;
      }
      // Joins that mix relational and dimensional sides, or involve anything else, are not
      // exported.
      return false;
   }

   // Determines if a MIR classifier derived from source MIR classifier.
   private boolean sourcesFrom(MIRClassifier table, MIRClassifier sourceTable) {

      boolean result = false;
      if (table != null && sourceTable != null) {
         // A classifier sources from itself; otherwise the answer comes from whether its
         // destination classifier map lists the candidate as a source.
         if (table == sourceTable) {
            result = true;
         } else {
            MIRClassifierMap dest = MIRBridgeLib.getDestinationOfClassifierMap(table, true);
            result = dest.containsSourceClassifier(sourceTable);
         }
      }
      return result;
   }

   // Exports MIR join to IDT.
   private SQLJoin exportJoin(MIRJoin join, MonoSourceDataFoundation dataFoundation) {

      // Make sure we have a join condition with a non-empty expression.
      if (!isExportableJoin(join)) {
         return null;
      }

      // Repeats the lookups done in isExportableJoin to obtain the condition, maps and expression
      // as locals; each null return mirrors a rejection there.
      Iterator conditionIterator = join.getFeatureIterator();
      MIRCondition condition = (MIRCondition)(conditionIterator.hasNext() ? (MIRFeature)conditionIterator.next() : null);
      if(condition == null) {
         return null;
      }
      MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, false);
      if (classifierMap == null) {
         return null;
      }
      MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, false);
      if (featureMap == null) {
         return null;
      }
      String expression = featureMap.getOperation();
      if (expression == null || expression.length() == 0) {
         return null;
      }

      MIRJoinRole leftRole  = MIRBridgeLib.getLeftJoinRole(join);
      MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);
      if (leftRole == null || rightRole == null) {
         return null;
      }

      // Convert the join condition into an SQL join statement string.
      expressionConverter.setJoin(join);
      String sqlExpression = expressionConverter.convertExpression(featureMap);
      expressionConverter.setJoin(null);

      SQLJoin joinService = null;
      try {
         // The SDK parses the SQL text and adds the join to the data foundation; a parse failure
         // is logged and the join is skipped.
         joinService = dataFoundationFactory.createSqlJoin(sqlExpression, dataFoundation);
      } catch(Exception e) {
         MBE_BOIDT.WRN_CANNOT_EXPORT_JOIN.log(e, expression, e.toString());
         return null;
      }

      Table leftTable  = joinService.getLeftTable();
      Table rightTable = joinService.getRightTable();

      // If the SDK could not resolve both tables, the join it already added is removed from the
      // data foundation again.
      if(leftTable==null || rightTable == null) {
         dataFoundation.getJoins().remove(joinService);
         return null;
      }

      MIRClassifier leftClassifier  = reverseTableMap.get(leftTable);
      MIRClassifier rightClassifier = reverseTableMap.get(rightTable);

      // Reversed means the SDK's left table stands for the MIR right role and its right table for
      // the left role. Example: left role A, right role B, parsed left table B gives
      // sourcesFrom(B,B) and sourcesFrom(A,A), so the join is reversed. Side-specific settings
      // below are then swapped.
      boolean isReversed = false;
      if (leftClassifier != rightClassifier) {
         if (sourcesFrom(rightRole.getClassifier(), leftClassifier) && sourcesFrom(leftRole.getClassifier(), rightClassifier)) {
            isReversed = true;
         }
      }

      // Type 1 maps to full, 0 to none, 2 to right outer and 3 to left outer, with sides swapped
      // when reversed; any other type leaves the outer type unset.
      if(bo_allowOuterJoin) {
         if(join.getType() == 1) {
            joinService.setOuterType(OuterType.OUTER_FULL);
         } else if( join.getType() == 0) {
            joinService.setOuterType(OuterType.OUTER_NONE);
         } else if( join.getType() == 2 ) {
            joinService.setOuterType(isReversed ? OuterType.OUTER_LEFT : OuterType.OUTER_RIGHT);
         } else if( join.getType() == 3) {
            joinService.setOuterType(isReversed ? OuterType.OUTER_RIGHT : OuterType.OUTER_LEFT);
         }
      } else {
         joinService.setOuterType(OuterType.OUTER_NONE);
      }

      // Cardinality follows role multiplicity: many/many gives N-N, one/one gives 1-1, and the
      // mixed cases give N-1 or 1-N, flipped when the join is reversed.
      boolean isLeftMany  = MIRBridgeLib.isMany(leftRole);
      boolean isRightMany = MIRBridgeLib.isMany(rightRole);

      if(isLeftMany && isRightMany) {
         joinService.setCardinality(Cardinality.CN_N);
      } else if(isLeftMany && !isRightMany) {
         joinService.setCardinality(isReversed ? Cardinality.C1_N : Cardinality.CN_1);
      } else if(!isLeftMany && isRightMany) {
         joinService.setCardinality(isReversed ? Cardinality.CN_1 : Cardinality.C1_N);
      } else {
         joinService.setCardinality(Cardinality.C1_1);
      }

      return joinService;
   }

   // Returns table name with qualifiers.
   private String getTableFullName(MIRClassifier classifier) {

      // Exported tables use the data foundation's full name so the join SQL matches what
      // createSqlJoin can resolve; other classifiers fall back to the MIR qualified name.
      Table t = directTableMap.get(classifier);
      if(t!=null) {
         return dataFoundationService.getTableFullName(t);
      }
      return MIRBridgeLib.getQualifiedName(classifier);
   }

   // Returns regular column name (table.column).
   private String getColumnFullName(MIRFeature column) {

      // Example: a table full name T and column C give T followed by "." and the quoted physical
      // name of C.
      StringBuilder sb = new StringBuilder();
      sb.append(getTableFullName(column.getClassifier()));
      sb.append(".");
      sb.append(MIRBridgeLib.getQuotedPhysicalName(column));
      return sb.toString();
   }

   /**
    * Expression converter that turns element references into table-qualified column names,
    * choosing the rules by the join set through setJoin.
    */
   private class IDTExpressionConverter extends MIRExpressionConverter {

      public IDTExpressionConverter(int dialect_class, int dialect_id) {
         super(dialect_class, dialect_id);
      }

      private MIRJoin join      = null;

      public void setJoin(MIRJoin join) {
         this.join      = join;
      }

      protected String getElementName(MIRElement element) {

         // With a relational join, types 14, 26, 102 and 88 are named by their own table. With a
         // dimensional join, 88 and 97 are first resolved to their direct source column, which
         // isExportableJoin ensured exists, and 102 is named directly. Without a join, only 14, 26
         // and 102 are qualified.
         if(join!=null) {
            if (isRelationalJoin(join)) {
               if (element.getElementType() == 14 || element.getElementType() == 26) {
                  return getColumnFullName((MIRFeature)element);
               } else if(element.getElementType() == 102) {
                  return getColumnFullName((MIRFeature)element);
               } else if( element.getElementType() == 88) {
                  return getColumnFullName((MIRFeature)element);
               }
            } else if (isDimensionalJoin(join)) {
               if (element.getElementType() == 88 || element.getElementType() == 97) {
                  MIRFeature part = getDirectSourceFeature((MIRFeature)element);
                  return getColumnFullName(part);
               } else if (element.getElementType() == 102) {
                  return getColumnFullName((MIRFeature)element);
               }
            }
         } else {
            if (element.getElementType() == 14 || element.getElementType() == 26) {
               return getColumnFullName((MIRFeature)element);
            } else if(element.getElementType() == 102) {
               return getColumnFullName((MIRFeature)element);
            }
         }
         // Any element not matched above keeps its plain MIR name.
         return element.getName();
      }
   }

   private boolean isExportableDataPackage(MIRDataPackage schema) {

      // A table with no package is exportable, a connection package only when its store type is 0,
      // a database schema always, and any other package never.
      if(schema==null) {
         return true;
      } else if(schema instanceof MIRConnectionPackage) {
         return ((MIRConnectionPackage)schema).getStoreConnection().getStoreType()==0;
      } else if(schema instanceof MIRDatabaseSchema) {
         return true;
      }

      return false;
   }

   private DataFoundation exportDataFoundation(String modelName, File exportedDataFoundation, String connectionName) throws MIRException {

      MBE_BOIDT.STS_CREATING_DATAFOUNDATION.log();

      // connectionName is the connection file's absolute path, as passed by run.
      MonoSourceDataFoundation rdb_data_foundation = dataFoundationFactory.createMonoSourceDataFoundation(modelName, connectionName);

      MBE_BOIDT.STS_EXPORTING_TABLES.log();
      // Each collected table must pass both the table and package checks before exportTable runs.
      for(MIRClassifier table : tables) {
         MIRDataPackage schema = table.getDataPackage();
         if(!isExportableTable(table)) {
            continue;
         }
         if(!isExportableDataPackage(schema)) {
            continue;
         }
         exportTable(schema, table, rdb_data_foundation);
      }//for each table

      MBE_BOIDT.STS_EXPORTING_JOINS.log();
      // Joins come after all tables because exportJoin and the converter depend on the table maps
      // and full names filled above.
      Iterator<MIRJoin> it = joins.iterator();
      while(it.hasNext()) {
         MIRJoin join = it.next();
         exportJoin(join, rdb_data_foundation);
      }

      MBE_BOIDT.STS_SAVING_DATA_FOUNDATION.log(exportedDataFoundation.getAbsolutePath());
      // Saved before returning, since the business layer is created against this file's path.
      saveResource(rdb_data_foundation, exportedDataFoundation);

      return rdb_data_foundation;
   }//exportDataFoundation

   private void saveResource(SlResource sl_resource, File to) throws MIRException {
      try {
         // Any SlException becomes a MIRException that carries the target path and the SDK
         // message.
         localResourceService.save(sl_resource, to.getAbsolutePath(), true);
      } catch(SlException e) {
         throw new MIRException(MBE_BOIDT.ERR_CANNOT_SAVE_RESOURCE.getMessage(to.getAbsolutePath(), e.getMessage()), e);
      }
   }

   /**
    * Debug output only; a null status logs nothing.
    */
   private void displayStatus(String methodName, IStatus status) {
      if(status!=null) {
         BLIB.DBG_DEBUG.log("Method " + methodName + " returned status:");
         displayStatus(status);
      }
   }

   /**
    * Logs the status, then each child depth-first.
    */
   private void displayStatus(IStatus status) {
      if(status!=null) {
         BLIB.DBG_DEBUG.log("severity: " + status.getSeverity().toString() + " code: " + status.getCode() + " message: " + status.getMessage());
         if(status.hasChildren()) {
            IStatus[] childStatuses = status.getChildren();
            if(childStatuses!=null) {
               for(IStatus childStatus : childStatuses) {
                  displayStatus(childStatus);
               }
            }
         }
      }
   }

   private String getDescription(MIRModelObject elm) {

      // Joins the description and then each note in position order, each non-empty one followed by
      // a newline; example: description "Orders" with notes "a" and "" gives "Orders\na\n". With
      // neither, the result is empty.
      StringBuffer buf = new StringBuffer();

      if(!elm.getDescription().isEmpty()) {
         buf.append(elm.getDescription());
         buf.append("\n");
      }

      for(MIRNote note : (List<MIRNote>)(List)elm.getNoteByPosition()) {
         if(!note.getValue().isEmpty()) {
            buf.append(note.getValue());
            buf.append("\n");
         }
      }

      return buf.toString();
   }

   private BusinessLayer exportBusinessLayer(String modelName, File exportedBusinessLayer, String dataFoundation) throws MIRException {

      MBE_BOIDT.STS_CREATING_BUSINESSLAYER.log();
      // The dataFoundation argument is the saved .dfx path, so exportDataFoundation must have
      // saved it first.
      RelationalBusinessLayer businessLayer = businessLayerFactory.createRelationalBusinessLayer(modelName, dataFoundation);
      businessLayer.setDescription(getDescription(model));

      RootFolder blRootFolder = businessLayer.getRootFolder();
      // Each collected dimension becomes a folder directly under the business layer's root folder.
      for(MIRDimension dimension : dimensions) {
         exportDimension(blRootFolder, dimension);
      }

      MBE_BOIDT.STS_SAVING_BUSINESS_LAYER.log(exportedBusinessLayer.getAbsolutePath());
      saveResource(businessLayer, exportedBusinessLayer);

      return businessLayer;
   }//exportBusinessLayer

   private void exportDimension(Folder parent, MIRDimension e) throws MIRException {

      // The folder takes the dimension's name, description and hidden state.
      Folder  blItemFolder = businessLayerFactory.createBlItem(Folder.class, e.getName(), parent);
      exportBusinessItemCommon(blItemFolder, e, e.getHide());

      // Type 97 features become measures and type 88 dimension objects; type 84 and all other
      // types are skipped.
      for(MIRFeature a : (List<MIRFeature>)(List)e.getFeatureByPosition()) {
         if(a.getElementType()==97) {
            exportMeasure(blItemFolder, (MIRMeasure)a);
         } else if(a.getElementType() == 88) {
            exportDimensionAttribute(blItemFolder, (MIRDimensionAttribute)a);
         } else if(a.getElementType() == 84) {
         }
      }
   }

   private void exportBusinessItemCommon(BlItem blItem, MIRModelObject mirModelObject, boolean hide) throws MIRException {

      blItem.setDescription(getDescription(mirModelObject));

      // The MIR hide flag gives HIDDEN, otherwise ACTIVE.
      if(hide) {
         blItem.setState(ItemState.HIDDEN);
      } else {
         blItem.setState(ItemState.ACTIVE);
      }

      blItem.getCustomProperties();
      // We have no custom properties to set.
   }

   private void exportBusinessObjectCommon(BusinessObject businessObject, MIRFeature mirFeature, boolean hide) throws MIRException {

      exportBusinessItemCommon(businessObject, mirFeature, hide);

      // The MIR type goes through the IDT data type converter to a store type name, which
      // DataType.getByName resolves.
      businessObject.setDataType(DataType.getByName(objectDataTypeConverter.getExportType(mirFeature.getType()).getStoreDatatype()));
      MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(mirFeature, false);
      if(featureMap != null) {
         // Converted with no join set; a feature without a destination map gets no select.
         // Measures are wrapped by default aggregation: 0 sum, 1 avg, 2 count, 3 min, 4 max, 6
         // VARIANCE, any other code left bare. Example: aggregation 1 with "T.C" gives "avg(T.C)".
         String expression = expressionConverter.convertExpression(featureMap);
         String select = expression;
         if(mirFeature.getElementType()==97) {
            byte aggregation = ((MIRMeasure)mirFeature).getDefaultAggregation();
            if(aggregation== 0)         select = "sum(" + expression + ")";
            else if(aggregation== 1)    select = "avg(" + expression + ")";
            else if(aggregation== 2)  select = "count(" + expression + ")";
            else if(aggregation== 3)    select = "min(" + expression + ")";
            else if(aggregation== 4)    select = "max(" + expression + ")";
            else if(aggregation== 6)select = "VARIANCE(" + expression + ")";
         }//if
         Binding binding = businessObject.getBinding();
         // The select is only set when the object's binding is relational.
         if(binding!=null && binding instanceof RelationalBinding) {
            ((RelationalBinding) binding).setSelect(select);
         }
      }
   }

   private void exportMeasure(Folder blItemfolder, MIRMeasure mirItem) throws MIRException {

      Measure  businessItem = businessLayerFactory.createBlItem(Measure.class, mirItem.getName(), blItemfolder);
      exportBusinessObjectCommon(businessItem, mirItem, mirItem.getHide());

      ProjectionFunction projectionFunction = null;
      // Uses the same codes as the SELECT wrapping; code 6 and every other unlisted code fall to
      // NONE.
      switch(mirItem.getDefaultAggregation()) {
         case 0: projectionFunction = ProjectionFunction.SUM; break;
         case 1: projectionFunction= ProjectionFunction.AVERAGE; break;
         case 2: projectionFunction= ProjectionFunction.COUNT; break;
         case 3: projectionFunction= ProjectionFunction.MIN; break;
         case 4: projectionFunction= ProjectionFunction.MAX; break;
         default: projectionFunction = ProjectionFunction.NONE;
      }

      businessItem.setProjectionFunction(projectionFunction);

   }

   private void exportDimensionAttribute(Folder blItemfolder, MIRDimensionAttribute mirItem) throws MIRException {
      Dimension businessItem = businessLayerFactory.createBlItem(Dimension.class, mirItem.getName(), blItemfolder);
      exportBusinessObjectCommon(businessItem, mirItem, mirItem.getHide());
   }

   private Connection openConnection(File from) throws MIRException {

      MBE_BOIDT.STS_OPENING_CONNECTION.log();
      Connection connection = null;

      // A missing file only warns here; the load below then fails and throws.
      if (!from.exists())
         BLIB.WRN_FILE_NOT_FOUND.log(from.getAbsolutePath());

      SlResource sl_resource = null;
      try {
         sl_resource = localResourceService.load(from.getAbsolutePath());
      } catch(SlException e) {
         throw new MIRException(MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(e.toString()));
      } catch(Exception e) {
         throw new MIRException(MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(e.toString()));
      }

      // A resource that is null or not a Connection is rejected with a MIRException.
      if(sl_resource!=null && (sl_resource instanceof Connection) ) {
         connection = (Connection)sl_resource;
      } else {
         throw new MIRException(MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(""));
      }
      return connection;
   }

   private String getConnectionParameter(Connection connection, String parameterName) {
      String result = null;
      // Only database connections are searched; the first parameter with the given name wins,
      // entries named PASSWORD are skipped so that value is never returned, and null means not
      // found.
      if(connection instanceof DatabaseConnection) {
         List<ConnectionParameter> parameters = ((DatabaseConnection) connection).getParameters();
         if(parameters!=null) {
            for(ConnectionParameter parameter : parameters) {
               String key = parameter.getName();
               if(key.equals("PASSWORD")) {
                  continue;
               }
               String value = parameter.getValue();
               if(key.equals(parameterName)) {
                  result = value;
                  break;
               }
            }
         }
      }
      return result;
   }

   private DatabaseMapping findTargetDatabase(String targetDatabase) {
      // Case-insensitive match of the DBMS name against each entry's boType; null when no entry
      // matches.
      for(DatabaseMapping entry : DatabaseMapping.targetDatabaseArray) {
         if(entry.boType.compareToIgnoreCase(targetDatabase)==0) {
            return entry;
         }
      }
      return null;
   }

   public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager map_manager) throws MIRException {

      // Options and environment are checked before the try block, so a failure there skips
      // cleanup.
      decodeOptions(options);
      setupEnvironment();

      this.model = model;

      try {
      // A failed login skips the export and returns normally; the finally block still cleans up.
      if(login()) {

         if (!bo_outputDirectory.exists()) {
            throw new MIRException(MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY.getMessage(bo_outputDirectory.getAbsolutePath()));
         }

         String modelName = model.getName();
         // Drops the last ".unx" and everything after it, ignoring case; "Sales.UNX" gives
         // "Sales".
         int    idx = modelName.toLowerCase().lastIndexOf(".unx");
         if (idx != -1) { modelName = modelName.substring(0, idx); }

         // Collect tables, dimensions and joins from the source model.
         try {
            // Exceptions from the traversal are swallowed; whatever was collected before the
            // failure is still exported.
            ContentCollector collector = new ContentCollector();
            this.model.depthTraversal(collector);
         } catch (MIRException exception) {
         }//try-catch

         // Converter for the information design tool store, version 14.0.0, used for business
         // object data types.
         MIRDataStoreVersion idtStore = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.OBJECT TYPES", 14, 0, 0);
         objectDataTypeConverter = new MIRDataTypeConverter(idtStore, "BO INFORMATION DESIGN TOOL");

         Connection connection = openConnection(bo_connectionFile);
         String     dbms       = getConnectionParameter(connection, "DBMS");
         String     networkLayer       = getConnectionParameter(connection, "NETWORK_LAYER");

         // Stays 0 when the DBMS is missing or unknown, and that value is passed as the
         // converter's dialect id.
         int     language = 0;
         DatabaseMapping database = null;

         if(dbms!=null) {
            database = findTargetDatabase(dbms);
         }

         if(database!=null) {
            MBE_BOIDT.STS_DETECTED_CONNECTION_DBMS.log(dbms, networkLayer);
            language = database.exprLangType;
         } else {
            MBE_BOIDT.WRN_UNKNOWN_CONNECTION_DBMS.log(dbms);
         }

         // The test result is only logged; a failed test does not stop the export. The connection
         // is then closed, since only its file path is used afterwards.
         IStatus status = connectionService.testConnection(connection, true);
         displayStatus("TestConnection", status);
         localResourceService.close(connection);
         // Dialect class 3 together with the DBMS's expression language type.
         expressionConverter = new IDTExpressionConverter(3,(short)language);

         // Outputs are modelName.dfx and modelName.blx in the output directory; the results are
         // kept in fields so cleanup can close them.
         File exportedDataFoundation = new File(bo_outputDirectory, modelName + ".dfx");
         dataFoundation = exportDataFoundation(modelName, exportedDataFoundation, bo_connectionFile.getAbsolutePath());

         File exportedBusinessLayer = new File(bo_outputDirectory, modelName + ".blx");
         businessLayer = exportBusinessLayer(modelName, exportedBusinessLayer, exportedDataFoundation.getAbsolutePath());
      }//endif logged in
      } finally {
      cleanup();
      }

   }

   // Verify if bridge options are valid.
   public boolean test(BridgeOptions options) throws MIRException {
      decodeOptions(options);
      setupEnvironment();

      boolean result = false;
      try {
      // Returns true once login succeeds, even without a CMS session; a missing output directory
      // throws instead of returning false, and cleanup still runs.
      if(login()) {

         result = true;

         if (!bo_outputDirectory.exists()) {
            throw new MIRException(MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY.getMessage(bo_outputDirectory.getAbsolutePath()));
         }
      }

      } finally {
      cleanup();
      }

      return result;
   }

   public MIRDirectoryStructureModel browse(String search, BridgeOptions options) throws MIRException {

      decodeOptions(options);
      setupEnvironment();

      // When login fails, nothing is built and cleanup runs before directoryStructure is returned
      // as it stands.
      if(login()) {

         // Login succeeds offline when user or server is empty, but browsing needs the CMS, so
         // that case fails here.
         if(enterpriseSession==null) {
            cleanup();
            throw new MIRException(MBE_BOIDT.ERR_LOGIN_FAILED.getMessage(bo_loginUser, bo_loginServer));
         }

         IInfoObject rootFolderRecord = queryRootUniverseFolder();
         if(rootFolderRecord==null) {
            cleanup();
            throw new MIRException(MBE_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
         }
         Integer rootFolderId = rootFolderRecord.getID();

         directoryStructure         = new MIRDirectoryStructureModel();
         // The model is named after the cluster name with its first character removed.
         directoryStructure.setName(enterpriseSession.getClusterName().substring(1));
         directoryStructure.setImportDate(MIRDate.getCurrentDate());
         directoryStructure.setType((byte) 1);
         setMetadataOrigin(directoryStructure);

         rootUniverseFolder = new MIRFolder();
         rootUniverseFolder.setName("Universes");
         rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);
         directoryStructure.addFolderContent(rootUniverseFolder);
         // Registered under the CMS id of the Universes folder so browseUniverseFolders finds it
         // as the parent of the first level.
         folders.put(rootFolderId, rootUniverseFolder);

         HashSet<Integer> folderIds = new HashSet<Integer>();
         folderIds.add(rootFolderId);
         // Folders must exist before universes, because browseUniverse attaches each universe to
         // its parent folder by id.
         browseUniverseFolders(folderIds);

         List<IInfoObject> universeRecords = queryAllDslUniverses();
         if(universeRecords!=null) {
            for(IInfoObject universeRecord : universeRecords) {
               browseUniverse(universeRecord);
            }
         }

         // Called last, once every folder and universe is attached.
         MIRBridgeLib.stripUnusedFolders(directoryStructure);
      }

      // Ends the CMS session and closes the SDK context before returning the model.
      cleanup();
      return directoryStructure;
   }
}
