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

public class MIRBoInformationDesignToolExport
  extends JavaBridge
  implements ModelExport, ModelTest, Browse
{
  //======================================================================
  // Inner class to collect content
  //======================================================================

  private class ContentCollector implements MIR_Object.MIRTraversalOperation
  {
    /**
     * Every object is visited so that all tables, dimensions and joins in the model are collected.
     */
    @Override
    public boolean traverse(MIRObject object)
    { return true; }

    @Override
    public void pre_process(MIRObject _object, boolean inSubDmrGroup)
    {
      // Objects are sorted by element type into the lists that drive export; other types are
      // ignored.
      switch(_object.getElementType())
      {
        case 13:
        case 25:
        {
          tables.add((MIRClassifier) _object);
          break;
        }
        case 87: // Dimension.
        {
          MIRDimension dimension = (MIRDimension) _object;
          // Both tests require dimension type 3 and differ only in whether the classifier map
          // operation is empty, so at most one of them holds. Dimensions matching neither are the
          // only ones exported to the business layer.
          if (isTableWithDerivedColumns(dimension))
            tables.add(dimension);
          else if (isDerivedTable(dimension))
            derivedtables.add(dimension);
          else
            dimensions.add((MIRDimension) _object);
          break;
        }
        case 92: // Join.
          joins.add((MIRJoin) _object);
          break;
      }
    }

    /** Empty implementation of MIRTraversalOperation interface. */

    @Override
    public void post_process(MIRObject o) {}
  }

  //======================================================================
  // Connection to BusinessObjects.
  //======================================================================

  private String bo_loginServer         = "";
  private String bo_loginUser           = "";
  private String bo_loginPassword       = "";
  private String bo_loginAuthentication = "";

  /** Output directory where result files must be written. */
  private File bo_outputDirectory;

  /** BusinessObjects IDT connection file.*/
  private File bo_connectionFile;

  /** Database-specific catalog qualifier for tables. */
  private String bo_catalogQualifier = "";

  /**
   * <code>true</code> if outer joins should be exported.
   */
  private boolean bo_allowOuterJoin = false;

  /** Directory for temporary files. */
  private File tempDir = null;

  // Model data structures filled by browse.

  private MIRDirectoryStructureModel directoryStructure = null;

  private MIRFolder rootUniverseFolder = null;

  // Model being exported.

  private MIRStoreModel model = null;

  /**
   * Browsed folders keyed by repository id; used to attach children and universes to their parent.
   */
  private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();

  // BusinessObjects client SDK objects.

  /** SDK context. */
  private SlContext sdkContext;

  /** Current session (login). */
  private IEnterpriseSession enterpriseSession = null;

  /** IInfoStore is root object for querying BusinessObjects repository objects. */
  private IInfoStore iStore = null;

  /** Information of the current user. */
  private IUserInfo userInfo = null;

  /** BusinessObjects enterprise version. */
  private String boEnterpriseVersion = "";

  private CmsResourceService cmsResourceService = null;

  private LocalResourceService              localResourceService = null;
  private DataFoundationFactory             dataFoundationFactory = null;
  private BusinessLayerFactory              businessLayerFactory = null;
  private ConnectionService                 connectionService = null;
  private DataFoundationService             dataFoundationService = null;

  /** The temporary resources used for storing the exported document. */
  private BusinessLayer businessLayer = null;
  private DataFoundation dataFoundation = null;

  /** Path to temporary local universe (.blx). */
  private File localUniverseBlx = null;

  /** Convert MIR expressions to IDT expression strings. */
  private IDTExpressionConverter expressionConverter = null;

  /** Conversion between BO and MIR datatypes. */
  private MIRDataTypeConverter objectDataTypeConverter = null;

  //======================================================================
  // Content exported to a single data foundation
  //======================================================================

  /** Association between exported tables and objects. */
  private HashMap<Table, MIRClassifier> reverseTableMap = new HashMap<Table, MIRClassifier>();

  /** Association between exported objects and tables. */
  private HashMap<MIRClassifier, Table> directTableMap = new HashMap<MIRClassifier, Table>();

  private static final String NATIVE_TYPE_UNIVERSE_FOLDER = "Universe Folder";

  /** Store here the list of all tables that must be included in the export. */
  private List<MIRClassifier> tables = new ArrayList<MIRClassifier>();

  /** Store here the list of all derived tables that must be included in the export. */
  private List<MIRClassifier> derivedtables = new ArrayList<MIRClassifier>();

  /** Store here the list of all dimensions that must be included in the export. */
  private List<MIRDimension> dimensions = new ArrayList<MIRDimension>();

  /** Store here the list of all joins that must be included in the export. */
  private HashSet<MIRJoin> joins = new HashSet<MIRJoin>();

  //======================================================================
  // BusinessObjects constants.
  //======================================================================

  private static final String COMMON_PROPERTIES =
    "SI_ID, " +
    "SI_NAME, " +
    "SI_PARENTID, " +
    "SI_DESCRIPTION, " +
    "SI_UPDATE_TS, " +
    "SI_CREATION_TIME, " +
    "SI_KIND, " +
    "SI_CUID";

  private static final String FOLDER_PROPERTIES =
    COMMON_PROPERTIES + ", " +
    "SI_PATH";

  private static final String UNIVERSE_PROPERTIES =
    COMMON_PROPERTIES + ", " +
    "SI_DATACONNECTION, " +
    "SI_COREUNIVERSE, " +
    "SI_DERIVEDUNIVERSE";

  /** Filtering for .unx in the repository. */
  public static final String BOKIND_DSL_UNIVERSE = "DSL.MetaDataFile";

  /** Folders contain at least folders and universes. */
  public static final String BOKIND_FOLDER = "Folder";

  //======================================================================
  // Login and authentication
  //======================================================================

  /**
   * Creates an enterprise session using the configured authentication mode.
   *
   * @return
   *    The new session.
   *    <code>null</code> if the authentication mode is unknown or the login failed.
   */

  private IEnterpriseSession createSession()
  {
    IEnterpriseSession session = null;

    String authMode = "";
    // Only the three known authentication ids are mapped. Any other value is logged and returns
    // null without attempting a logon.
    if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
      authMode = "secEnterprise";
    else if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
      authMode = "secLDAP";
    else if (bo_loginAuthentication.equals(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
      authMode = "secWinAD";
    else
    {
      MBE_BOIDT.ERR_WRONG_AUTH_METHOD.log(bo_loginAuthentication);
      return null;
    }

    try
    {
      session = CrystalEnterprise.getSessionMgr().logon(
        bo_loginUser, bo_loginPassword, bo_loginServer, authMode);
    }
    catch (SDKException e)
    { MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString()); }

    // A logon that throws or returns null both end here with a null session; after an exception,
    // both the error and the failure are logged.
    if (session == null)
      MBE_BOIDT.ERR_LOGIN_FAILED.log(bo_loginUser, bo_loginServer);

    return session;
  }

  /**
   * Login to a BusinessObject server.
   */

  private boolean login()
  {
    sdkContext = SlContext.create();

    // Create the session.
    if (bo_loginUser != null && bo_loginUser.length() > 0 &&
        bo_loginServer != null && bo_loginServer.length() > 0)
    {
      enterpriseSession = createSession();
    }

    if (enterpriseSession != null)
    {
      try
      {
        userInfo = enterpriseSession.getUserInfo();
        iStore = (IInfoStore)enterpriseSession.getService("InfoStore");

        // Retrieve services.

        ((CmsSessionService)sdkContext.getService(CmsSessionService.class)).setSession(enterpriseSession);
        cmsResourceService = (CmsResourceService) sdkContext.getService(CmsResourceService.class);

        // A password expiry of zero is treated as an expired password and aborts login.
        if (userInfo.getPasswordExpiry() == 0)
        {
          MBE_BOIDT.ERR_EXPIRED_PASSWORD.log();
          return false;
        }

        boEnterpriseVersion = enterpriseSession.getEnterpriseVersionEx().toString();
      }
      catch (SDKException e)
      {
        MBE_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
        return false;
      }

      MBE_BOIDT.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer, boEnterpriseVersion);
    }

    // The enterpriseSession object is not required for local .dfx and .blx.

    localResourceService = (LocalResourceService) sdkContext.getService(LocalResourceService.class);
    dataFoundationFactory = (DataFoundationFactory) sdkContext.getService(DataFoundationFactory.class);
    businessLayerFactory = (BusinessLayerFactory) sdkContext.getService(BusinessLayerFactory.class);

    dataFoundationService = (DataFoundationService) sdkContext.getService(DataFoundationService.class);
    connectionService = (ConnectionService) sdkContext.getService(ConnectionService.class);

    return true;
  }

  /**
   * Leaves the current session.
   */

  private void cleanup()
  {
    // Just in case still in memory.

    if (dataFoundation != null)
    {
      // Open resources are closed through the CMS service before logoff and before the SDK context
      // is closed.
      if (cmsResourceService != null)
        cmsResourceService.close(dataFoundation);
      dataFoundation = null;
    }

    if (businessLayer != null)
    {
      if (cmsResourceService != null)
        cmsResourceService.close(businessLayer);
      businessLayer = null;
    }

    // Delete the directory where the temporary universe was unpacked.

    if (localUniverseBlx != null && localUniverseBlx.exists())
    {
      // The path is replaced by its parent directory. The files directly inside it are deleted
      // before the directory itself, since File.delete does not remove a non-empty directory.
      localUniverseBlx = localUniverseBlx.getParentFile();

      for (File file : localUniverseBlx.listFiles())
        file.delete();
      localUniverseBlx.delete();

      localUniverseBlx = null;
    }

    if (enterpriseSession != null)
    {
      enterpriseSession.logoff();
      enterpriseSession = null;
    }

    if (sdkContext != null)
    {
      sdkContext.close();
      sdkContext = null;
    }
  }

  //======================================================================
  // BusinessObjects functions
  //
  // The import functions for BusinessOjects are wrapping several queries
  // to the BO repository.
  //======================================================================

  /**
   * Navigate in a property set and returns one value. Null is returned if the
   * requested property is not found.
   *
   * @param object
   *   InfoObject whose properties are navigated.
   * @param name
   *   Requested property name.
   */

  private Object getProperty(IInfoObject object, Object name)
  {
    IProperties properties = object.properties();
    if (properties != null)
      return getProperty(properties, name);
    else
      return null;
  }

  private Object getProperty(IProperties properties, Object name)
  {
    IProperty property = properties.getProperty(name);

    if (property == null)
      return null;

    return property.getValue();
  }

  /**
   * Converts a InfoObject enumerator into a List<IInfoObject>.
   */

  private List<IInfoObject> toList(IInfoObjects objects)
  {
    List<IInfoObject> result = new ArrayList<IInfoObject>();
    // A null enumerator gives an empty list. rawQuery returns null only when the query itself
    // fails.
    if (objects != null)
    {
      IInfoObject object;
      for (Iterator iterator = objects.iterator(); iterator.hasNext(); )
      {
        object = (IInfoObject) iterator.next();
        result.add(object);
      }
    }
    return result;
  }

  /**
   * Generic query on the BusinessObject repository.
   * A query string must be prepared by the calling part.
   * Result diagnostic is managed here.
   *
   * @param query
   *   SQL query : "SELECT COMMON_PROPERTIES FROM CI_APPOBJECTS WHERE SI_KIND='document'".
   * @return
   *   Query result as a list. <code>null</code> if the query failed.
   */

  private List<IInfoObject> rawQuery(String query)
  {
    IInfoObjects objects = null;
    try
    { objects = iStore.query(query); }
    catch(SDKException e)
    { MBE_BOIDT.ERR_QUERY_FAILED.log(e, query, e.toString()); return null; }

    return toList(objects);
  }

  /**
   * Query on the BusinessObject repository.
   * See rawQuery.
   *
   * @param properties
   *   List of properties to query. Use static lists UNIVERSE_PROPERTIES,
   *   FOLDER_PROPERTIES or COMMON_PROPERTIES.
   * @param queryTable
   *   "CI_APPOBJECTS" or "CI_INFOOBJECTS".
   * @param condition
   *   Condition without WHERE as prefix.
   * @return
   *   Query result as a list. <code>null</code> if the query failed.
   */

  private List<IInfoObject> rawQuery(String properties, String queryTable, String condition)
  {
    String query = "SELECT " + properties + " FROM " + queryTable;
    // An empty or null condition queries the whole table.
    if (condition != null && condition.length() > 0)
      query += " WHERE " + condition;

    return rawQuery(query);
  }

  /**
   * Query on the BusinessObject repository. Expects a single queried object.
   *
   * This function will return the first only if many.
   */

  private IInfoObject querySingleObject(String properties, String queryTable, String condition)
  {
    List<IInfoObject> objects;
    objects = rawQuery(properties, queryTable, condition);

    // When several objects match, the first returned is used; no match or a failed query gives
    // null.
    if (objects != null && objects.size() > 0)
      return objects.get(0);
    else
      return null;
  }

  /**
   * Return all .unx universes in BO app repository.
   */

  private List<IInfoObject> queryAllDslUniverses()
  {
    return rawQuery
      (UNIVERSE_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_DSL_UNIVERSE + "'");
  }

  /**
   * Return all application folders in BO app repository.
   */

  private List<IInfoObject> queryAllApplicationFolders()
  {
    return rawQuery(FOLDER_PROPERTIES, "CI_APPOBJECTS", "SI_KIND='" + BOKIND_FOLDER + "'");
  }

  /**
   * Return the main folder for universes in the BO repository.
   */

  private IInfoObject queryRootUniverseFolder()
  {
    Integer id = new Integer(95);

    return querySingleObject
      (FOLDER_PROPERTIES, "CI_APPOBJECTS",
        "SI_PARENTID" + "='" + id.toString() +  "'" +
        " AND SI_KIND='" + BOKIND_FOLDER + "'" +
        " AND SI_NAME='Universes'");
  }

  /**
   * Determine whether an InfoObject belongs to a set of folders, by
   * navigating up the folder hierarchy.
   *
   * @param rootIds Identifiers of folders to scan.
   */

  private boolean isDerivedFromRootObject(IInfoObject object,
    HashMap<Integer, IInfoObject> infoObjects,
    HashSet<Integer> rootIds)
  {
    // A match is either the object itself or its direct parent being a root. Otherwise the check
    // climbs through parents known in the fetched set, and a chain that leaves that set returns
    // false.
    if (rootIds.contains(object.getID()) || rootIds.contains(object.getParentID()))
      return true;

    // Check if the parent item is known.

    IInfoObject parent = infoObjects.get(object.getParentID());

    if (parent != null)
      return isDerivedFromRootObject(parent, infoObjects, rootIds);
    else
      return false;
  }

  /**
   * Filter an IInfoObject list based on folder hierarchy.
   *
   * @param rootIds Identifiers of folders to scan.
   */

  private HashSet<IInfoObject> filterInfoObjectsByRoots(List<IInfoObject> _infoObjects, HashSet<Integer> rootIds)
  {
    HashMap<Integer, IInfoObject> infoObjects = new HashMap<Integer, IInfoObject>();
    for (IInfoObject object : _infoObjects)
      infoObjects.put(object.getID(), object);

    HashSet<IInfoObject> objects = new HashSet<IInfoObject>();

    for (IInfoObject object : _infoObjects)
      if (isDerivedFromRootObject(object, infoObjects, rootIds))
        objects.add(object);

    return objects;
  }

  /**
   * Import Universe Folders hierarchy.
   *
   * @param rootIds Identifiers of folders to scan.
   */

  private void browseUniverseFolders(HashSet<Integer> rootIds)
  {
    HashSet<IInfoObject> objects;
    List<IInfoObject> allFolders = queryAllApplicationFolders();
    if (allFolders == null)
      return;
    objects = filterInfoObjectsByRoots(allFolders, rootIds);

    // Iterate while all folders were not attached to import folders.
    // Browsing order does not matter.

    boolean completed = false;

    // Folders may arrive before their parent. Each pass attaches every folder whose parent is
    // already registered and repeats while any folder was skipped. For example, a child listed
    // before its parent is attached on the second pass.
    while (!completed)
    {
      completed = true;

      for (IInfoObject object : objects)
      {
        // Ignore already browsed object.

        if (folders.get(object.getID()) != null)
          continue;

        // Parent folder not available yet, ignore on this pass.

        MIRFolder parent = folders.get(object.getParentID());

        if (parent == null)
        {
          completed = false;
          continue;
        }

        // browseFolder registers the new folder in the folders map, so its children can attach
        // later in the same pass.
        browseFolder((IFolder) object, parent);
      }
    }
  }

  /**
   * Add a content to a folder.
   */

  private void addDirectoryContent(MIRFolder folder, MIRStoreContent content)
  {
    folder.addFolderContentUniqueName(content);
  }

  /**
   * Create a MIRFolder from an object in the BO repository and attach it
   * to a parent folder (previously imported).
   */

  private MIRFolder browseFolder(IFolder boFolder, MIRFolder folder)
  {
    Integer id = new Integer(boFolder.getID());
    BLIB.DBG_DEBUG.log("Browsing folder " + id.toString() + " '" + boFolder.getTitle() + "'");

    MIRFolder subFolder = new MIRFolder();
    subFolder.setName(boFolder.getTitle());
    subFolder.setDescription(boFolder.getDescription());

    subFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

    // Attach the new folder to current open browsing context.

    folders.put(id, subFolder);
    folder.addFolderContentUniqueName(subFolder);

    return subFolder;
  }

  /**
   * Create a MIRStoreContent from an object in the BO repository to
   * propagate important properties as next export target.
   */

  private void browseUniverse(IInfoObject infoObject)
  {
    String  name = infoObject.getTitle();
    String  description = infoObject.getDescription();
    Integer id = new Integer(infoObject.getID());

    int parentId = infoObject.getParentID();
    MIRFolder folder = folders.get(new Integer(parentId));

    // Universes whose parent folder was not browsed are attached to the root universe folder.
    if (folder == null)
      folder = rootUniverseFolder;

    String cuid = null;
    try
    { cuid = ((IInfoObject) infoObject).getCUID(); }
    catch(SDKException e)
    { cuid = null; }

    BLIB.DBG_DEBUG.log("Browsing universe " + id.toString() + " " + cuid + " '" + name + "'");

    MIRStoreContent content = new MIRStoreContent();
    content.setName(name);
    content.setDescription(description);
    content.setNativeId(id.toString());
    content.setNativeType("Universe (information design tool)");

    addDirectoryContent(folder, content);

    // Check for last modification date.

    Date creationTime = (Date) getProperty(infoObject, "SI_CREATION_TIME");
    Date updateTime = (Date) getProperty(infoObject, "SI_UPDATE_TS"); // Modification time.

    // The modification time prefers the update timestamp, then the creation time, then the current
    // date.
    if (updateTime != null)
      content.setLastModificationTime(new MIRDate(updateTime));
    else if (creationTime != null)
      content.setLastModificationTime(new MIRDate(creationTime));
    else
      content.setLastModificationTime(MIRDate.getCurrentDate());
  }

  //======================================================================
  // Service functions.
  //======================================================================

  /**
   * Extracts configuration options for running the bridge.
   */

  private void decodeOptions(BridgeOptions options) throws MIRException
  {
    // Output directory and connection file are required options; the rest may be empty.
    bo_outputDirectory = new File(options.getValue(MBE_BOIDT.BP_DIRECTORY, true));
    bo_connectionFile = new File(options.getValue(MBE_BOIDT.BP_CONNECTION_FILE, true));
    bo_catalogQualifier = options.getValue(MBE_BOIDT.BP_DATABASE_CATALOG_QUALIFIER, false);

    bo_allowOuterJoin = options.getBooleanValue(MBE_BOIDT.BP_DATA_MODEL_OUTER_JOINS);

    bo_loginServer = options.getValue(MBE_BOIDT.BP_REPOSITORY_NAME, false);
    bo_loginAuthentication = options.getValue(MBE_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);
    bo_loginUser = options.getValue(MBE_BOIDT.BP_REPOSITORY_USER_NAME, false);
    bo_loginPassword = options.getValue(MBE_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
  }

  /**
   * Verifies the environment.
   */

  private void setupEnvironment() throws MIRException
  {
    // Find out the temp directory.

    String tempPath = MimbConfiguration.getTempPath();
    tempDir = new File(tempPath);

    // The temporary directory must already exist; it is not created.
    if (!tempDir.exists())
      throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(tempPath));

    // Check for 64-bit JVM.

    boolean is64bit = false;
    // Detection looks for "64" in the architecture name, such as "amd64". It only logs a warning
    // and does not stop the bridge.
    String sArch = ManagementFactory.getOperatingSystemMXBean().getArch();
    if (sArch != null)
      is64bit = sArch.indexOf("64") >= 0;
    if (is64bit)
      MBE_BOIDT.WRN_64BIT_JVM_DETECTED.log();

    // Check the Connectivity variable.

    String connectionServiceDir = System.getProperty("businessobjects.connectivity.directory");

    // An unset connectivity directory only warns, but one set to a path that does not exist stops
    // the bridge.
    if (connectionServiceDir == null || connectionServiceDir.length() == 0)
      MBE_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();
    else if (!(new File(connectionServiceDir)).exists())
      throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(connectionServiceDir));
  }

  /**
   * Generates the corresponding MIR format metadata origin description.
   *
   * @param model
   *   Model representing the BO repository. A new metadata origin
   *   entry will be added to this model.
   */

  private void setMetadataOrigin(MIRModel model)
  {
    MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
    metadataOrigin.setFormatName("UNX");

    metadataOrigin.setFormatVersion("14.0");

    // Source and profile are set only for the repository browse model.
    if (model instanceof MIRDirectoryStructureModel)
    {
      metadataOrigin.setSource(bo_loginServer);
      metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
    }

    model.addMetadataOrigin(metadataOrigin);
  }

  //======================================================================
  // Methods to export a data foundation to Business Objects
  //======================================================================

  /**
   * Derived tables are imported with a classifier map (mapping between
   * classifiers) that has an operation.
   * Return true if the dimension is a derived table.
   */

  private boolean isDerivedTable(MIRDimension classifier)
  {
    MIRClassifierMap classifierMap;
    classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, false);

    if (classifier.getType() == 3
        && classifierMap != null && classifierMap.getOperation().length() > 0)
      return true;

    return false;
  }

  /**
   * A table with derived columns is like a derived table but there is no
   * operation in the classifier map.
   */

  private boolean isTableWithDerivedColumns(MIRDimension classifier)
  {
    MIRClassifierMap classifierMap;
    classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, false);

    if (classifier.getType() == 3
        && classifierMap != null && classifierMap.getOperation().length() == 0)
      return true;

    return false;
  }

  /**
   * Return true whether a classifier is exported as a table object in
   * the DFX.
   */

  private boolean isExportableTable(MIRClassifier classifier)
  {
    if (classifier.getElementType() == 13)
    {
      // Classes at design level 1 and non-persistent classes are never exported as tables.
      if (classifier.getDesignLevel() == 1)
        return false;

      // Only persistent classes are exported.

      if (!((MIRClass)classifier).getCppPersistent())
        return false;

      return true;
    }

    if (classifier.getElementType() == 25) return true;

    return (classifier.getElementType() == 87
        && isTableWithDerivedColumns ((MIRDimension) classifier)
      );
  }

  /**
   * Return true if the feature is an exported column in the DFX.
   */

  private boolean isExportableColumn(MIRFeature feature)
  {
    MIRClassifier classifier = feature.getClassifier();

    if (!isExportableTable(classifier))
      return false;

    short featureType = feature.getElementType();
    short classifierType = classifier.getElementType();

    // Standard features are columns.

    if (featureType == 14
        || featureType == 26)
      return true;

    // Alias features are columns.

    if (featureType == 102)
      return true;

    // Type 84 features are never columns, even on exportable tables.
    if (featureType == 84)
      return false;

    // Dimension attributes and measures are columns of derived tables
    // or tables with derived columns.

    if (featureType == 88
        || featureType == 97)
      return (classifierType == 87
          && (isDerivedTable((MIRDimension) classifier)
            || isTableWithDerivedColumns((MIRDimension) classifier)
          ));

    // Other types of features are ignored.

    return false;
  }

  /**
   * Write a DatabaseTable object to the DFX.
   *
   * @param dataPackage
   *    Data package owning the table (data layer). Optional <code>null</code>.
   * @param classifier
   *    Table to export. Cannot be <code>null</code>.
   * @return
   *    BO database table created in the .dfx. <code>null</code> if the
   *    table could not be created.
   */

  private DatabaseTable exportTable(MIRDataPackage dataPackage,
    MIRClassifier classifier,
    MonoSourceDataFoundation dataFoundation)
  {
    // Find out the schema and table names.

    String schemaName = MIRBridgeLib.getPhysicalName(dataPackage);
    String tableName = MIRBridgeLib.getPhysicalName(classifier);

    DatabaseTable table = null;

    try
    {
      table = dataFoundationFactory.createDatabaseTable(
        bo_catalogQualifier, schemaName, tableName, dataFoundation);
    }
    catch (Exception e)
    {
      String tableFullName = MIRBridgeLib.getQualifiedName(classifier);
      MBE_BOIDT.WRN_CANNOT_EXPORT_TABLE.log(e, tableFullName, e.toString());
    }

    if (table == null) return null;

    // OK, the table was exported. Proceed with columns.
    // Keep the association between the table and the MIR classifier.

    table.setDescription(getDescription(classifier));
    // Both maps are read later by exportJoin and getTableFullName. A table that failed to be
    // created is absent, so expressions that refer to it fall back to the MIR qualified name.
    reverseTableMap.put(table, classifier);
    directTableMap.put(classifier, table);

    // Browse columns.

    Iterator featureIterator = classifier.getFeatureIterator();
    while (featureIterator.hasNext())
      exportColumn(table, (MIRFeature) featureIterator.next());

    // Handle primary key creation.

    MIRCandidateKey primaryKey = null;
    // Only element type 13 classifiers supply a primary key; other exportable tables get none.
    if (classifier.getElementType() == 13)
      primaryKey = ((MIRClass)classifier).getPrimaryCandidateKey();

    if (primaryKey != null && primaryKey.getAttributeCount() > 0)
    {
      PrimaryKey resourceKey = table.getPrimaryKey();
      List columns = null;

      if (resourceKey == null)
        resourceKey = dataFoundationFactory.createPrimaryKey(table);
      columns = resourceKey.getColumns();

      Iterator keyIterator = primaryKey.getAttributeIterator();
      while (keyIterator.hasNext())
      {
        Column column = getColumnByName(table,
          MIRBridgeLib.getPhysicalName((MIRAttribute) keyIterator.next()));

        // Key attributes are matched by name without regard to case. A column already in the key
        // is not added twice, and if the table already had a primary key the columns are appended
        // to it.
        if (column != null && !columns.contains(column))
          columns.add(column);
      }
    }

    return table;
  }

  private Column getColumnByName(DatabaseTable table, String name)
  {
    // Name matching ignores case and the first matching column wins. For example, "CUST_ID"
    // matches a column named "cust_id".
    List<Column> columns = (List<Column>) (List) table.getColumns();
    for (Column column : columns)
      if (column.getName().compareToIgnoreCase(name) == 0)
        return column;
    return null;
  }

  /**
   * Update the description of a column of a DFX table.
   *
   * @param table
   *    BO database table acting as column owner. Cannot be <code>null</code>.
   * @param feature
   *    MIR feature matching a column in the table. Cannot be
   *    <code>null</code>.
   */

  private void exportColumn(DatabaseTable table, MIRFeature feature)
  {
    if (!isExportableColumn(feature))
      return;

    // Find out the column name.

    String tableFullName = MIRBridgeLib.getQualifiedName(feature.getClassifier());
    String columnName = MIRBridgeLib.getPhysicalName(feature);
    // This never creates a column. It only sets the description of a column already present in the
    // table created by the factory, and a name not found there is logged as a warning.
    Column column = getColumnByName(table, columnName);

    if (column != null)
      column.setDescription(getDescription(feature));
    else
      MBE_BOIDT.WRN_CANNOT_EXPORT_COLUMN.log(columnName, tableFullName);
  }

  /**
   * Return true if the classifier is a table-like classifier, directly or
   * through an alias.
   */

  private boolean isRelationalClassifier(MIRClassifier classifier)
  {
    // Aliases are followed recursively to their source; an alias without a source is not
    // relational.
    if (classifier.getElementType() == 13)
      return true;
    if (classifier.getElementType() == 25)
      return true;
    if (classifier.getElementType() == 87)
      return ((MIRDimension) classifier).getType() == 3;
    if (classifier.getElementType() == 101)
    {
      MIRClassifier sourceClassifier;
      sourceClassifier = MIRBridgeLib.getSourceOfAliasClassifier((MIRAliasClassifier) classifier);
      return sourceClassifier != null && isRelationalClassifier(sourceClassifier);
    }
    return false;
  }

  private boolean isDimensionalClassifier(MIRClassifier classifier)
  {
    // A dimension counts as dimensional only when its type is not 3. The relational test uses the
    // opposite condition, so a dimension is never both.
    if (classifier.getElementType() == 87)
      return ((MIRDimension) classifier).getType() != 3;
    if (classifier.getElementType() == 101)
    {
      MIRClassifier sourceClassifier;
      sourceClassifier = MIRBridgeLib.getSourceOfAliasClassifier((MIRAliasClassifier) classifier);
      return sourceClassifier != null && isDimensionalClassifier(sourceClassifier);
    }
    return false;
  }

  private boolean isRelationalFeature(MIRFeature feature)
  {
    // Handles the null returned by getDirectSourceFeature for non-simple mappings, which makes the
    // enclosing dimensional join non-exportable.
    if (feature == null)
      return false;

    if (feature.getElementType() == 14
        || feature.getElementType() == 26)
      return true;

    if (feature.getElementType() == 102)
    {
      MIRFeature sourceFeature;
      sourceFeature = MIRBridgeLib.getSourceOfAliasFeature((MIRAliasFeature) feature);
      return sourceFeature != null && isRelationalFeature(sourceFeature);
    }

    return false;
  }

  /**
   * Get the feature source of a simple mapping.
   *
   * @param feature
   *    Feature whose map mapping source is requested. Cannot be
   *    <code>null</code>.
   */

  private MIRFeature getDirectSourceFeature(MIRFeature feature)
  {
    return getDirectSourceFeature(feature.getDestinationOfFeatureMap());
  }

  /**
   * Get the feature source of a simple mapping.
   *
   * @param map Map whose source is requested.
   */

  private MIRFeature getDirectSourceFeature(MIRFeatureMap map)
  {
    // Only a simple expression yields a source, its first source feature; any other map, or a null
    // map, gives null.
    if (map != null && Util.isSimpleExpression(map))
      return (MIRFeature) map.getSourceFeatureIterator().next();
    return null;
  }

  private boolean isRelationalJoin(MIRJoin join)
  {
    MIRJoinRole leftRole = MIRBridgeLib.getLeftJoinRole(join);
    MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);

    if (leftRole == null || rightRole == null)
      return false;

    MIRClassifier leftClassifier = leftRole.getClassifier();
    MIRClassifier rightClassifier = rightRole.getClassifier();

    // Both roles must be relational. Mixed joins are neither relational nor dimensional and are
    // skipped by isExportableJoin.
    if (isRelationalClassifier(leftClassifier) && isRelationalClassifier(rightClassifier))
      return true;

    return false;
  }

  private boolean isDimensionalJoin(MIRJoin join)
  {
    MIRJoinRole leftRole = MIRBridgeLib.getLeftJoinRole(join);
    MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);

    if (leftRole == null || rightRole == null)
      return false;

    MIRClassifier leftClassifier = leftRole.getClassifier();
    MIRClassifier rightClassifier = rightRole.getClassifier();

    if (isDimensionalClassifier(leftClassifier) && isDimensionalClassifier(rightClassifier))
      return true;

    return false;
  }

  /**
   * Return true whether a join is a candidate to export to DFX.
   */

  private boolean isExportableJoin(MIRJoin join)
  {
    // Check join condition.

    Iterator iterator = join.getFeatureIterator();
    // The join's first feature is taken as its condition; a join without features is not exported.
    MIRCondition condition = (MIRCondition) (iterator.hasNext()?(MIRFeature) iterator.next():null);

    if (condition == null)
      return false;

    // Check for generated joins.

    MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, false);
    // Only joins that are the destination of a classifier map, and whose condition has a non-empty
    // mapped operation, are candidates.
    if (classifierMap == null)
      return false;

    // Check for valid mapping.

    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, false);
    if (featureMap == null)
      return false;

    String operation = featureMap.getOperation();
    if (operation == null || operation.length() == 0)
      return false;

    // Proceed to export only based on table or column join (not object).

    if (isRelationalJoin(join))
      return true;

    if (isDimensionalJoin(join))
    {
      // All sources must map directly to relational features.

      Iterator sourceIterator = featureMap.getSourceFeatureIterator();
      // A dimensional join is exported only if every source of its condition maps directly to a
      // relational column, so it can be rewritten against tables.
      while (sourceIterator.hasNext())
        if (!isRelationalFeature(getDirectSourceFeature((MIRFeature)
            sourceIterator.next())))
          return false;

      return true;
    }

    return false;
  }

  /**
   * Return true if the classifier is the reference classifier or its
   * classifier map contains the reference classifier as a source.
   */

  private boolean sourcesFrom(MIRClassifier classifier, MIRClassifier referenceClassifier)
  {
    // A null on either side never matches; identity counts as sourcing.
    if (classifier == null || referenceClassifier == null)
      return false;

    if (classifier == referenceClassifier)
      return true;

    MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);

    return map.containsSourceClassifier(referenceClassifier);
  }

  /**
   * Write a Join object to the DFX.
   *
   * @param join
   *    MIR join. Cannot be <code>null</code>.
   * @return
   *   Join created from the MIR object. <code>null</code> on error,
   */

  private SQLJoin exportJoin(MIRJoin join, MonoSourceDataFoundation dataFoundation)
  {
    // Check join condition.

    if (!isExportableJoin(join))
      return null;

    Iterator iterator = join.getFeatureIterator();
    MIRCondition condition = (MIRCondition) (iterator.hasNext()?(MIRFeature) iterator.next():null);

    if (condition == null)
      return null;

    // Check for generated joins.

    MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(join, false);
    if (classifierMap == null)
      return null;

    // Check for valid mapping.

    MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, false);
    if (featureMap == null)
      return null;

    String operation = featureMap.getOperation();
    if (operation == null || operation.length() == 0)
      return null;

    MIRJoinRole leftRole = MIRBridgeLib.getLeftJoinRole(join);
    MIRJoinRole rightRole = MIRBridgeLib.getRightJoinRole(join);

    if (leftRole == null || rightRole == null)
      return null;

    // Map features from joins to features from tables.

    expressionConverter.setJoin(join);
    String expression = expressionConverter.convertExpression(featureMap);
    expressionConverter.setJoin(null);

    SQLJoin dfjoin = null;
    try
    { dfjoin = dataFoundationFactory.createSqlJoin(expression, dataFoundation); }
    catch (Exception e)
    { MBE_BOIDT.WRN_CANNOT_EXPORT_JOIN.log(e, operation, e.toString()); return null; }

    // Find out the most relevant cardinality and outertype.

    Table leftTable = dfjoin.getLeftTable();
    Table rightTable = dfjoin.getRightTable();

    if (leftTable == null || rightTable == null)
    {
      // createSqlJoin has already attached the join to the data foundation, so a join with an
      // unresolved side must be removed explicitly, otherwise it would be saved.
      dataFoundation.getJoins().remove(dfjoin);
      return null;
    }

    // The join sides are reversed when each join role classifier sources
    // from the table found on the opposite side of the created join.

    MIRClassifier leftClassifier = (MIRClassifier) reverseTableMap.get(leftTable);
    MIRClassifier rightClassifier = (MIRClassifier) reverseTableMap.get(rightTable);
    boolean reverse = false;

    // The SDK picks its own left and right tables when it parses the join expression. If each MIR
    // role classifier sources from the table on the opposite side, the sides are swapped, so the
    // outer type and cardinality below are mirrored. A self join, where both tables map to the
    // same classifier, is never reversed.
    if (leftClassifier != rightClassifier)
      if (sourcesFrom(rightRole.getClassifier(), leftClassifier)
          && sourcesFrom(leftRole.getClassifier(), rightClassifier))
        reverse = true;

    // Outerjoin ?
    // Pay attention to reverse tables.

    if (bo_allowOuterJoin)
      if (join.getType() == 1)
        dfjoin.setOuterType(OuterType.OUTER_FULL);
      else if (join.getType() == 0)
        dfjoin.setOuterType(OuterType.OUTER_NONE);
      else if (join.getType() == 2)
        dfjoin.setOuterType(reverse?OuterType.OUTER_LEFT:OuterType.OUTER_RIGHT);
      else if (join.getType() == 3)
        dfjoin.setOuterType(reverse?OuterType.OUTER_RIGHT:OuterType.OUTER_LEFT);
      else {}
    else
      dfjoin.setOuterType(OuterType.OUTER_NONE);

    // Cardinality ?
    // Pay attention to reverse tables.

    boolean leftIsMany = MIRBridgeLib.isMany(leftRole);
    boolean rightIsMany = MIRBridgeLib.isMany(rightRole);

    // Cardinality follows the MIR roles and is mirrored when reversed. For example, a many left
    // role and a single right role give CN_1, or C1_N when reversed. Two many roles always give
    // CN_N and two single roles always give C1_1.
    if (leftIsMany && rightIsMany)
      dfjoin.setCardinality(Cardinality.CN_N);
    else if (leftIsMany && !rightIsMany)
      dfjoin.setCardinality(reverse?Cardinality.C1_N:Cardinality.CN_1);
    else if (!leftIsMany && rightIsMany)
      dfjoin.setCardinality(reverse?Cardinality.CN_1:Cardinality.C1_N);
    else
      dfjoin.setCardinality(Cardinality.C1_1);

    return dfjoin;
  }

  /**
   * Get the full qualified name to use in a expression to refer to a table.
   */

  private String getTableFullName(MIRClassifier classifier)
  {
    // Classifiers not exported as tables fall back to their MIR qualified name.
    Table table = (Table) directTableMap.get(classifier);

    if (table != null)
      return dataFoundationService.getTableFullName(table);
    else
      return MIRBridgeLib.getQualifiedName(classifier);
  }

  /**
   * Get the full qualified name to use in a expression to refer to a column.
   */

  private String getColumnFullName(MIRFeature feature)
  {
    StringBuilder name = new StringBuilder();

    // The column name is quoted in case it contains spaces.

    name.append(getTableFullName(feature.getClassifier()));
    name.append(".");
    // The quoted physical name keeps column names containing spaces valid in expressions.
    name.append(MIRBridgeLib.getQuotedPhysicalName(feature));

    return name.toString();
  }

  /**
   * Expression converter used for generating expressions for
   * DataFoundation references.
   * <br>
   * An specific expression converter is required in order to make the
   * transcoding from the table namespace to the relational data layer
   * in the case of relational joins.
   */

  private class IDTExpressionConverter extends MIRExpressionConverter
  {
    public IDTExpressionConverter(int action, int language)
    { super(action, language); }

    /**
     * Join being converted; null outside exportJoin, which switches naming to direct columns.
     */
    private MIRJoin join = null;

    public void setJoin(MIRJoin join)
    { this.join = join; }

    @Override
    protected String getElementName(MIRElement element)
    {
      if (join != null)
      {
        if (isRelationalJoin(join))
        {
          if (element.getElementType() == 14
              || element.getElementType() == 26)
            return getColumnFullName((MIRFeature) element);
          else if (element.getElementType() == 102)
            return getColumnFullName((MIRFeature) element);
          else if (element.getElementType() == 88)
            return getColumnFullName((MIRFeature) element);
        }
        else if (isDimensionalJoin(join))
        {
          // Dimensional joins require mapping from dimension feature back to
          // table.

          if (element.getElementType() == 88
              || element.getElementType() == 97)
          {
            // isExportableJoin already required every source of a dimensional join condition to
            // map directly to a relational feature, so this feature is expected to be non-null
            // here.
            MIRFeature feature = getDirectSourceFeature((MIRFeature) element);
            return getColumnFullName(feature);
          }
          else if (element.getElementType() == 102)
            return getColumnFullName((MIRFeature) element);
        }
      }
      else
      {
        // Write the SQL name of direct columns.

        if (element.getElementType() == 14
            || element.getElementType() == 26)
          return getColumnFullName((MIRFeature) element);
        else if (element.getElementType() == 102)
          return getColumnFullName((MIRFeature) element);
      }

      // Elements of any other type, and all elements while a join is set that is neither
      // relational nor dimensional, keep their plain MIR name.
      return element.getName();
    }
  }

  //======================================================================
  // Methods to export objects at BusinessLayer level
  //======================================================================

  /**
   * Return true whether the data package is a candidate to create a
   * resource in the export document (.dfx).
   *
   * @param dataPackage
   *    Data package to check for export.
   *    <code>null</code> is accepted given data layer is optional.
   */

  private boolean isExportableDataPackage(MIRDataPackage dataPackage)
  {
    if (dataPackage == null)
      return true;

    // A null package is accepted. Connection packages qualify only with store type 0 and database
    // schemas always qualify, while any other package excludes the table.
    if ((Object) dataPackage instanceof MIRConnectionPackage)
    {
      // Only connections of store type 0 are exported.

      MIRConnectionPackage connectionPackage;
      connectionPackage = (MIRConnectionPackage) (Object) dataPackage;

      return connectionPackage.getStoreConnection().getStoreType()
                == 0;
    }

    if ((Object) dataPackage instanceof MIRDatabaseSchema)
      return true;

    return false;
  }

  /**
   * Create a DataFoundation object in the DFX.
   * The bridge handles only a single data foundation currently.
   *
   * @param dataFoundationName
   *    Data foundation name (used as document name). Cannot be
   *    <code>null</code>.
   * @param dataFoundationFile
   *    Output filename where to save the document. Cannot be <code>null</code>.
   * @param connectionFileUrl
   *    Connection URL for the resource.
   * @return
   *    Resource created.
   */

  private DataFoundation exportDataFoundation(
      String dataFoundationName, File dataFoundationFile, String connectionFileUrl)
      throws MIRException
  {
    MBE_BOIDT.STS_CREATING_DATAFOUNDATION.log();

    MonoSourceDataFoundation dataFoundation;
    dataFoundation = dataFoundationFactory.createMonoSourceDataFoundation(
        dataFoundationName, connectionFileUrl);

    // Export tables.

    MBE_BOIDT.STS_EXPORTING_TABLES.log();
    // Tables must be exported before joins. exportJoin resolves the created join's sides through
    // reverseTableMap, and column names in join expressions come from directTableMap; both maps
    // are filled only by exportTable.
    for (MIRClassifier classifier : tables)
    {
      MIRDataPackage dataPackage = classifier.getDataPackage();

      if (!isExportableTable(classifier) || !isExportableDataPackage(dataPackage))
        continue;

      exportTable(dataPackage, classifier, dataFoundation);
    }

    // Export joins.

    MBE_BOIDT.STS_EXPORTING_JOINS.log();
    for (MIRJoin join : joins)
      exportJoin(join, dataFoundation);

    MBE_BOIDT.STS_SAVING_DATA_FOUNDATION.log(dataFoundationFile.getAbsolutePath());
    saveResource(dataFoundation, dataFoundationFile);

    return dataFoundation;
  }

  /**
   * Save a resource object for DFX or other file types.
   *
   * @param resource
   *    Resource to save to file. Cannot be <code>null</code>.
   * @param file
   *    File where the resource must be exported. Cannot be <code>null</code>.
   */

  private void saveResource(SlResource resource, File file) throws MIRException
  {
    try
    {
      IStatus status;
      status = localResourceService.save(resource, file.getAbsolutePath(), true);
      displayStatus("Save", status);
    }
    catch (SlException e)
    {
      // Save failures are rethrown with the file path, and the SDK exception is kept as the cause.
      throw new MIRException(MBE_BOIDT.ERR_CANNOT_SAVE_RESOURCE
        .getMessage(file.getAbsolutePath(), e.getMessage()), e);
    }
  }

  /**
   * Used for logging a resource IStatus.
   */

  private void displayStatus(String methodCallName, IStatus status)
  {
    if (status != null)
    {
      BLIB.DBG_DEBUG.log("Method " + methodCallName + " returned status:");
      displayStatus(status);
    }
  }

  private void displayStatus(IStatus status)
  {
    if (status != null)
    {
      BLIB.DBG_DEBUG.log
        ("severity: " + status.getSeverity().toString() +
          " code: " + status.getCode() +
          " message: " + status.getMessage());

      if (status.hasChildren())
      {
        // Child statuses are logged recursively, so nested failures from a save or a connection
        // test are shown.
        IStatus[] childs = status.getChildren();
        if (childs != null)
        {
          for (IStatus child : childs)
            displayStatus(child);
        }
      }
    }
  }

  /**
   * Return the description, where the description and the notes are concatenated.
   *
   * @param modelObject
   *    Model object whose descriptions must be concatenated.
   *    Cannot be <code>null</code>.
   * @return
   *   Concatenated description, each part followed by a new line.
   */

  private String getDescription(MIRModelObject modelObject)
  {
    StringBuffer description = new StringBuffer();

    // Each non-empty part is followed by a newline. For example, a description "A" with notes "B"
    // and "" gives "A\nB\n"; with nothing to add the result is empty.
    if (!modelObject.getDescription().isEmpty())
      description.append(modelObject.getDescription()).append("\n");

    for(MIRNote note: (List<MIRNote>) (List) modelObject.getNoteByPosition())
      if (!note.getValue().isEmpty())
        description.append(note.getValue()).append("\n");

    return description.toString();
  }

  /**
   * Create a BusinessLayer object in the BLX.
   * The bridge handles only a single business layer currently.
   *
   * @param businessLayerName
   *    Business layer name (used as document name). Cannot be
   *    <code>null</code>.
   * @param businessLayerFile
   *    Output filename where to save the document. Cannot be <code>null</code>.
   * @param dataFoundationFileUrl
   *    Data foundation URL to reference from this business layer.
   * @return
   *    Resource created.
   */

  private BusinessLayer exportBusinessLayer(
      String businessLayerName, File businessLayerFile, String dataFoundationFileUrl)
      throws MIRException
  {
    MBE_BOIDT.STS_CREATING_BUSINESSLAYER.log();

    RelationalBusinessLayer businessLayer;
    businessLayer = businessLayerFactory.createRelationalBusinessLayer(
      businessLayerName, dataFoundationFileUrl);

    businessLayer.setDescription(getDescription(this.model));

    // For each dimension, create a business folder.

    RootFolder rootFolder = businessLayer.getRootFolder();

    for (MIRDimension classifier : dimensions)
      exportDimension(rootFolder, classifier);

    MBE_BOIDT.STS_SAVING_BUSINESS_LAYER.log(businessLayerFile.getAbsolutePath());
    saveResource(businessLayer, businessLayerFile);

    return businessLayer;
  }

  /**
   * Create a folder in a previously created relational business layer
   * for a dimension, with its measures and dimension attributes.
   *
   * @param parent
   *    Parent BLX folder. Cannot be <code>null</code>.
   * @param classifier
   *    Origin MIR dimension to export. Cannot be <code>null</code>.
   */

  private void exportDimension(Folder parent, MIRDimension classifier) throws MIRException
  {
    Folder folder = (Folder) businessLayerFactory.createBlItem(
      Folder.class, classifier.getName(), parent);
    exportBusinessItemCommon(folder, classifier, classifier.getHide());

    // Features are visited in position order. Type 97 becomes a measure and type 88 a dimension,
    // and all others are skipped.
    for (MIRFeature feature : (List<MIRFeature>) (List) classifier.getFeatureByPosition())
      if (feature.getElementType() == 97)
        exportMeasure(folder, (MIRMeasure) feature);
      else if (feature.getElementType() == 88)
        exportDimensionAttribute(folder, (MIRDimensionAttribute) feature);
      else if (feature.getElementType() == 84)
      {
        // Ignored.
      }
  }

  private void exportBusinessItemCommon(BlItem blItem, MIRModelObject modelObject, boolean hide)
    throws MIRException
  {
    blItem.setDescription(getDescription(modelObject));

    // Hidden MIR objects become HIDDEN items; all others are ACTIVE.
    if (hide)
      blItem.setState(ItemState.HIDDEN);
    else
      blItem.setState(ItemState.ACTIVE);

    blItem.getCustomProperties();
  }

  private void exportBusinessObjectCommon(BusinessObject blItem, MIRFeature dimensionFeature, boolean hide)
    throws MIRException
  {
    exportBusinessItemCommon(blItem, dimensionFeature, hide);

    // The business object datatype is the store datatype name that the converter gives for the
    // feature's MIR type.
    blItem.setDataType(DataType.getByName(objectDataTypeConverter
      .getExportType(dimensionFeature.getType()).getStoreDatatype()));

    // Update the binding.

    MIRFeatureMap featureMap;
    featureMap = MIRBridgeLib.getDestinationOfFeatureMap(dimensionFeature, false);

    if (featureMap != null)
    {
      String expression;
      expression = expressionConverter.convertExpression(featureMap);
      String select = expression;

      if (dimensionFeature.getElementType() == 97)
      {
        // This is an aggregation. Find out the operator to use and
        // decorate the [select] part of the binding.

        byte aggregation = ((MIRMeasure) dimensionFeature).getDefaultAggregation();
        // Codes 0 to 4 and 6 wrap the expression in an aggregate; any other code leaves the select
        // as the bare expression.
        if (aggregation == 0)
          select = "sum(" + expression + ")";
        else if (aggregation == 1)
          select = "avg(" + expression + ")";
        else if (aggregation == 2)
          select = "count(" + expression + ")";
        else if (aggregation == 3)
          select = "min(" + expression + ")";
        else if (aggregation == 4)
          select = "max(" + expression + ")";
        else if (aggregation == 6)
          select = "VARIANCE(" + expression + ")";
      }

      Binding binding;
      binding = blItem.getBinding();

      // Only a relational binding receives the select; other binding kinds keep their default.
      if (binding != null && binding instanceof RelationalBinding)
        ((RelationalBinding) binding).setSelect(select);
    }
  }

  private void exportMeasure(Folder folder, MIRMeasure dimensionFeature) throws MIRException
  {
    Measure measure = (Measure) businessLayerFactory.createBlItem(
      Measure.class, dimensionFeature.getName(), folder);
    exportBusinessObjectCommon(measure, dimensionFeature, dimensionFeature.getHide());

    ProjectionFunction aggregation = null;
    // Codes 0 to 4 match the aggregates used in the select. Any other code, including 6 which is
    // wrapped in VARIANCE in the select, gives NONE.
    switch (((MIRMeasure) dimensionFeature).getDefaultAggregation())
    {
      case 0:
        aggregation = ProjectionFunction.SUM;
        break;
      case 1:
        aggregation = ProjectionFunction.AVERAGE;
        break;
      case 2:
        aggregation = ProjectionFunction.COUNT;
        break;
      case 3:
        aggregation = ProjectionFunction.MIN;
        break;
      case 4:
        aggregation = ProjectionFunction.MAX;
        break;
      default:
        aggregation = ProjectionFunction.NONE;
        break;
    }

    measure.setProjectionFunction(aggregation);
  }

  private void exportDimensionAttribute(Folder folder, MIRDimensionAttribute dimensionFeature)
    throws MIRException
  {
    Dimension dimensionAttribute = (Dimension) businessLayerFactory.createBlItem(
      Dimension.class, dimensionFeature.getName(), folder);
    exportBusinessObjectCommon(dimensionAttribute, dimensionFeature, dimensionFeature.getHide());
  }

  //======================================================================
  // Connection specific functions.
  //======================================================================

  /**
   * Open a BO connection file.
   *
   * @param connectionFile
   *    Connection file (.cnx or .cnxz).
   * @return
   *   IDT Connection object.
   */

  private Connection openConnection(File connectionFile) throws MIRException
  {
    MBE_BOIDT.STS_OPENING_CONNECTION.log();

    SlResource resource = null;

    // A missing file is only warned about here; the load below then fails and raises the error.
    if (!connectionFile.exists())
      BLIB.WRN_FILE_NOT_FOUND.log(connectionFile.getAbsolutePath());

    try
    { resource = localResourceService.load(connectionFile.getAbsolutePath()); }
    catch(SlException e)
    { throw new MIRException
      (MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(e.toString())); }
    catch(Exception e)
    { throw new MIRException
      (MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(e.toString())); }

    // A file that loads as anything but a connection is rejected.
    if (resource == null || !(resource instanceof Connection))
      throw new MIRException
        (MBE_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.getMessage(""));

    return (Connection) resource;
  }

  /**
   * Get a connection string parameter from a connection.
   * The password parameter is never returned.
   *
   * @param connection
   *   BO connection object.
   * @param name Name of the parameter.
   */

  private String getConnectionParameter(Connection connection, String name)
  {
    // Only database connections carry parameters; any other connection gives null.
    if (connection instanceof DatabaseConnection)
    {
      // <name>PASSWORD</name>
      // <name>USER</name>
      // <name>HOST</name>
      // <name>DATABASE</name>
      // <name>PORT</name>
      // <name>DBMS</name>
      // <name>NETWORK_LAYER</name>

      List parameters = ((DatabaseConnection) connection).getParameters();
      if (parameters != null)
      {
        Iterator iterator = parameters.iterator();
        while (iterator.hasNext())
        {
          ConnectionParameter parameter = (ConnectionParameter) iterator.next();
          String parameterName = parameter.getName();
          // PASSWORD is skipped before the name comparison, so asking for "PASSWORD" always
          // returns null.
          if (parameterName.equals("PASSWORD")) continue;

          String parameterValue = parameter.getValue();

          if (parameterName.equals(name))
            return parameterValue;
        }
      }
    }

    return null;
  }

  /**
   * Get the mapping for a given database type.
   *
   * @param databaseType
   *   Database type name.
   * @return
   *   DatabaseMapping object for this specific type.
   *   <code>null</code> if not found.
   */

  private DatabaseMapping findTargetDatabase(String databaseType)
  {
    // The DBMS name is matched without regard to case and the first match wins.
    for (DatabaseMapping o : DatabaseMapping.targetDatabaseArray)
      if (o.boType.compareToIgnoreCase(databaseType) == 0)
        return o;
    return null;
  }

  //======================================================================
  // Bridge operation methods
  //======================================================================

  /**
   * Generate the BusinessObject IDT data foundation and business layer.
   *
   * @param model
   *    MIR model to export.
   * @param options
   *    Bridge option to apply for exporting the resources.
   * @param mixManager
   *    Not used.
   * @throws MIRException
   */

  @Override
  public void run(MIRStoreModel model, BridgeOptions options,
    MIRMixManager mixManager) throws MIRException
  {
    // Initialize.

    decodeOptions(options);
    setupEnvironment();
    this.model = model;

    // login returns false only when a session was opened but reading its user data failed or the
    // password has expired. A missing user or server, or a failed logon, still returns true with
    // the local services available.
    if (!login()) { cleanup(); return; }

    try
    {

    // The output directory must already exist; it is never created.
    if (!bo_outputDirectory.exists())
      throw new MIRException
        (MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY.getMessage(bo_outputDirectory.getAbsolutePath()));

    String dfxName = model.getName();
    // The last ".unx" is found without regard to case, and it and everything after it are cut. For
    // example, "Sales.UNX" gives "Sales" and "a.unx.b" gives "a".
    int point = dfxName.toLowerCase().lastIndexOf(".unx");
    if (point != -1) dfxName = dfxName.substring(0, point);

    ContentCollector collector = new ContentCollector();
    // Traversal errors are ignored, so export proceeds with whatever tables, dimensions and joins
    // were collected before the failure.
    try { this.model.depthTraversal(collector); } catch(MIRException e) { }

    // Selected type mapping.

    MIRDataStoreVersion boContainer = new MIRDataStoreVersion
      ("BO INFORMATION DESIGN TOOL.OBJECT TYPES",
        14, 0, 0);
    objectDataTypeConverter = new MIRDataTypeConverter(boContainer, "BO INFORMATION DESIGN TOOL");

    // Find the target DBMS type for resolving the expressions.

    Connection connection = openConnection(bo_connectionFile);

    String targetDatabase =
      getConnectionParameter(connection, "DBMS");
    String targetNetworkLayer =
      getConnectionParameter(connection, "NETWORK_LAYER");

    DatabaseMapping mapping = null;

    if (targetDatabase != null)
      mapping = findTargetDatabase(targetDatabase);

    // Language 0 is used when the connection has no DBMS parameter or its DBMS is not in the
    // mapping table.
    int languageId = 0;

    if (mapping != null)
    {
      MBE_BOIDT.STS_DETECTED_CONNECTION_DBMS.log(targetDatabase, targetNetworkLayer);
      languageId = mapping.exprLangType;
    }
    else
      MBE_BOIDT.WRN_UNKNOWN_CONNECTION_DBMS.log(targetDatabase);

    IStatus status;
    status = connectionService.testConnection(connection, true);
    displayStatus("TestConnection", status);
    localResourceService.close(connection);

    // The expression language comes from the connection DBMS detected above.
    expressionConverter = new IDTExpressionConverter(3, (short) languageId);

    // Write result .dfx and .blx files.

    File dataFoundationFile = new File(bo_outputDirectory, dfxName + ".dfx");
    // The data foundation is saved first because the business layer references the .dfx file by
    // its absolute path.
    exportDataFoundation(dfxName, dataFoundationFile, bo_connectionFile.getAbsolutePath());

    File businessLayerFile = new File(bo_outputDirectory, dfxName + ".blx");
    exportBusinessLayer(dfxName, businessLayerFile, dataFoundationFile.getAbsolutePath());
    }
    finally
    {
      cleanup();
    }
  }

  /**
   * Try to log on BO with the current configuration
   * without touching the repository.
   */

  @Override
  public boolean test(BridgeOptions options) throws MIRException
  {
    decodeOptions(options);
    setupEnvironment();
    if (!login()) { cleanup(); return false; }

    boolean ok = enterpriseSession != null || bo_loginUser.length() == 0 || bo_loginServer.length() == 0;

    if (!bo_outputDirectory.exists())
    {
      cleanup();
      throw new MIRException
        (MBE_BOIDT.ERR_NO_OUTPUT_DIRECTORY.getMessage(bo_outputDirectory.getAbsolutePath()));
    }

    cleanup();

    return ok;
  }

  /**
   * Browse the universe folders and universes of the BO repository.
   */

  @Override
  public MIRDirectoryStructureModel browse(String name, BridgeOptions options)
    throws MIRException
  {
    decodeOptions(options);
    setupEnvironment();
    if (!login()) { cleanup(); return directoryStructure; }

    if (enterpriseSession == null)
    {
      cleanup();
      throw new MIRException
        (MBE_BOIDT.ERR_LOGIN_FAILED.getMessage(bo_loginUser, bo_loginServer));
    }

    IInfoObject rootUniverseObject = queryRootUniverseFolder();

    if (rootUniverseObject == null)
    {
      cleanup();
      throw new MIRException
        (MBE_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
    }

    Integer rootUniverseId = ((IInfoObject) rootUniverseObject).getID();

    // Create a new folder to attach all remaining folders and
    // universes to.

    directoryStructure = new MIRDirectoryStructureModel();
    // The first character of the cluster name is dropped to form the model name.
    directoryStructure.setName(enterpriseSession.getClusterName().substring(1));
    directoryStructure.setImportDate(MIRDate.getCurrentDate());
    directoryStructure.setType((byte) 1);

    setMetadataOrigin(directoryStructure);

    rootUniverseFolder = new MIRFolder();
    rootUniverseFolder.setName("Universes");
    rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

    directoryStructure.addFolderContent(rootUniverseFolder);
    // Registering the root id lets first-level folders find their parent on the first pass of
    // browseUniverseFolders.
    folders.put(rootUniverseId, rootUniverseFolder);

    HashSet<Integer> rootIds = new HashSet<Integer>();
    rootIds.add(rootUniverseId);

    // Now, find out the sub-folders and attach to rootUniverseFolder.

    browseUniverseFolders(rootIds);

    // Universes are browsed after all folders so they can be attached to their parent folder.
    // Those whose parent was not browsed fall back to the root universe folder.
    List<IInfoObject> universes = queryAllDslUniverses();
    if (universes != null)
      for (IInfoObject universe : universes)
        browseUniverse(universe);

    // Unused folders are removed only after all universes are attached, so folders holding
    // universes are kept.
    MIRBridgeLib.stripUnusedFolders(directoryStructure);
    cleanup();

    return directoryStructure;
  }
}
