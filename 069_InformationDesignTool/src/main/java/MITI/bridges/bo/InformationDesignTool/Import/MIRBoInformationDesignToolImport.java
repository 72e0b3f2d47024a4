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

public class MIRBoInformationDesignToolImport extends JavaBridge implements ModelImport, ModelTest, Browse
{
	// Constants
	public static final String OptionLoginServer = MBI_BOIDT.BP_REPOSITORY_NAME.getParameterId();
	public static final String OptionLoginMethod = MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE.getParameterId();
	public static final String OptionLoginUser = MBI_BOIDT.BP_REPOSITORY_USER_NAME.getParameterId();
	public static final String OptionLoginPassword = MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD.getParameterId();
	public static final String OptionUnxId = MBI_BOIDT.BP_UNX_ID.getParameterId();
	public static final String OptionUnxFile = MBI_BOIDT.BP_FILE.getParameterId();

	// Main options
	private String bo_loginServer = "";
	private String bo_loginUser = "";
	private String bo_loginPassword = "";
	private String bo_loginAuthentication = "";
	private BridgeOption universeIDOption = null;
	private BridgeOption universeFileOption = null;
	private String bo_unxId = "";
	private String bo_unxFilePath = "";

	private File tempDir = null;

	private MIRDirectoryStructureModel directoryStructure = null;
	private MIRFolder rootUniverseFolder = null;
	private MIRStoreModel model = null;

	private MIRDataTypeConverter columnDataTypeConverter = null;
	private MIRDataTypeConverter objectDataTypeConverter = null;

	private MIROlapSchema olapSchema = null;

	private HashMap<Integer, MIRFolder> folders = new HashMap<Integer, MIRFolder>();

	private HashMap<String, MIRBaseType> baseTypes = new HashMap<String, MIRBaseType>();

	/** The schema package in which universe tables and joins are created. */
	private MIRDesignPackage schemaPackage = null;
	/** The design package in which inferred tables are created. */
	private MIRDesignPackage theSchemaInferredPackage = null;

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
	private boolean unzippedFiles = false;
	private boolean browsing = false;

	/** Index relating Data Foundation tables to MIR classes. */
	private HashMap<Table, MIRClassifier> tablesMap = new HashMap<Table, MIRClassifier>();

	/** Index relating Data Foundation columns to MIR attributes. */
	private HashMap<Column, MIRAttribute> columnsMap = new HashMap<Column, MIRAttribute>();

	/**
	 * `joinMap' keeps already created joins (index is the expression).
	 */
	private HashMap<String, MIRJoin> joinMap = new HashMap<String, MIRJoin>();

	/** Index relating Business Layer folders to MIR classifiers. */
	private HashMap<BlItem, MIRClassifier> itemMap = new HashMap<BlItem, MIRClassifier>();

	private ExpressionParser expressionParser = new ExpressionParser(MIRLogger.getLogger(), this);

	private Set<String> unknownObjects = new HashSet<String>();

	public HashMap<String, MIRFeature> objectsByQualifiedName = new HashMap<String,MIRFeature>();

	private Set<MIRDimension> derivedTables = new HashSet<MIRDimension>();
	private Set<MIRAliasClassifier> aliasTables = new HashSet<MIRAliasClassifier>();
	private Set<MIRDimensionAttribute> calculatedColumns = new HashSet<MIRDimensionAttribute>();

	private static final String NATIVE_TYPE_UNIVERSE_FOLDER                 = "Universe Folder";
	private static final String NATIVE_TYPE_TABLE                           = "Table";
	private static final String NATIVE_TYPE_ALIAS_TABLE                     = "Alias Table";
	private static final String NATIVE_TYPE_DERIVED_TABLE                   = "Derived Table";

	private static final String COMMON_PROPERTIES                            =  "SI_ID, SI_NAME, SI_PARENTID, SI_DESCRIPTION, SI_UPDATE_TS, SI_CREATION_TIME, SI_KIND, SI_CUID";
	private static final String FOLDER_PROPERTIES                           =  COMMON_PROPERTIES + ", SI_PATH";
	private static final String UNIVERSE_PROPERTIES                         =  COMMON_PROPERTIES + ", SI_DATACONNECTION, SI_COREUNIVERSE, SI_DERIVEDUNIVERSE";

	public static final String BOKIND_DSL_UNIVERSE                          = "DSL.MetaDataFile";
	public static final String BOKIND_FOLDER                                = "Folder";

	// ------------------------------------------------------------------------
	// Methods
	// ------------------------------------------------------------------------

	private IEnterpriseSession createSession()
	{
		// Maps the authentication option to the SDK's authentication name. Returns null, after
		// logging, for an unknown mode or a failed logon.
		IEnterpriseSession tempSession = null;

		String authentication = "";

		if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE.getId()))
			authentication = "secEnterprise";
		else if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP.getId()))
			authentication = "secLDAP";
		else if (bo_loginAuthentication.equals(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD.getId()))
			authentication = "secWinAD";
		else
		{
			MBI_BOIDT.ERR_WRONG_AUTH_METHOD.log(bo_loginAuthentication);
			return null;
		}

		try
		{
			tempSession = CrystalEnterprise.getSessionMgr().logon(bo_loginUser, bo_loginPassword, bo_loginServer, authentication);
		}
		catch (SDKException e)
		{
			MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
		}

		if (tempSession == null) MBI_BOIDT.ERR_LOGIN_FAILED.log(bo_loginUser, bo_loginServer);

		return tempSession;
	}

	/**
	 * Creates the SDK context first, so that cleanup can always close it. A universe ID or a browse
	 * requires a repository session. A file import opens one only when both user and server are
	 * given. Without a session cmsResourceService stays null, and connection shortcuts cannot be
	 * resolved.
	 */
	private boolean login()
	{
		sdkContext = SlContext.create();

		if (universeIDOption != null || browsing)
		{
			enterpriseSession = createSession();
			if (enterpriseSession == null) return false;
		}
		else if ( universeFileOption != null && bo_loginUser != null && bo_loginUser.length() > 0 && bo_loginServer != null && bo_loginServer.length() > 0 )
		{
			enterpriseSession = createSession();
		}

		if (enterpriseSession != null)
		{
			try
			{
				userInfo = enterpriseSession.getUserInfo();
				iStore = (IInfoStore)enterpriseSession.getService("InfoStore");

				CmsSessionService cmsSessionService = (CmsSessionService) sdkContext.getService(CmsSessionService.class);
				cmsSessionService.setSession(enterpriseSession);

				cmsResourceService = (CmsResourceService)sdkContext.getService(CmsResourceService.class);

				// A password expiry of zero is treated as expired and fails the login.
				if (userInfo.getPasswordExpiry() == 0)
				{
					MBI_BOIDT.ERR_EXPIRED_PASSWORD.log();
					return false;
				}

				boEnterpriseVersion = enterpriseSession.getEnterpriseVersionEx().toString();
			}
			catch (SDKException e)
			{
				MBI_BOIDT.ERR_LOGIN_ERROR.log(e.toString());
				return false;
			}

			MBI_BOIDT.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer, boEnterpriseVersion);
		}

		// Fetched on every successful path, because universes taken from the repository are also
		// loaded from local files.
		localResourceService = (LocalResourceService)sdkContext.getService(LocalResourceService.class);

		return true;
	}

	/**
	 * Safe to call more than once, since every field is nulled after use. Layers are closed before
	 * logoff because they came through the CMS session.
	 */
	private void cleanup()
	{
		if (dataFoundation != null)
		{
			if (cmsResourceService != null) cmsResourceService.close(dataFoundation);
			
			dataFoundation = null;
		}

		if (businessLayer != null)
		{
			if (cmsResourceService != null) cmsResourceService.close(businessLayer);
			
			businessLayer = null;
		}

		if (localUniverseBlx != null)
		{
			// Only a .unx file or a repository universe sets unzippedFiles, so a .blx the user points
			// at is never deleted. Only the files directly in the folder are removed before the
			// folder itself.
			if ( localUniverseBlx.exists() && unzippedFiles )
			{
				localUniverseBlx = localUniverseBlx.getParentFile();

				File[] files = localUniverseBlx.listFiles();
				for (File file : files) file.delete();

				localUniverseBlx.delete();
				localUniverseBlx = null;
			}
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

	private Object getProperty(IInfoObject object, Object key)
	{
		IProperties properties = object.properties();

		if (properties != null) return getProperty(properties, key);

		return null;
	}

	private Object getProperty(IProperties properties, Object key)
	{
		IProperty property = properties.getProperty(key);
		if (property == null) return null;
		return property.getValue();
	}

	private List<IInfoObject> toList(IInfoObjects objects)
	{
		List<IInfoObject> results = new ArrayList<IInfoObject>();

		if (objects != null)
		{
			for (final Iterator iter = objects.iterator(); iter.hasNext();)
			{
				final IInfoObject obj = (IInfoObject) iter.next();
				results.add(obj);
			}
		}

		return results;
	}

	/**
	 * Returns null when the query fails and an empty list when nothing matches.
	 */
	private List<IInfoObject> rawQuery (String query)
	{
		IInfoObjects objects = null;

		try
		{
			objects = iStore.query(query);
		}
		catch (SDKException e)
		{
			MBI_BOIDT.ERR_QUERY_FAILED.log( e, query, e.toString());
			return null;
		}

		return toList (objects);
	}

	/**
	 * The WHERE clause is omitted when null or empty.
	 */
	private List<IInfoObject> rawQuery (String selectClause, String selectFrom, String whereClause)
	{
		String query = "SELECT " + selectClause + " FROM " + selectFrom;
		if (whereClause != null && whereClause.length() > 0) query += " WHERE " + whereClause;

		return rawQuery (query);
	}

	/**
	 * Returns the first match only. Returns null when there is none or the query failed.
	 */
	private IInfoObject querySingleObject (String selectClause, String selectFrom, String whereClause)
	{
		List<IInfoObject> objects = rawQuery(selectClause, selectFrom, whereClause);
		
		if (objects != null && objects.size() > 0) return objects.get(0);
		else return null;
	}

	private List<IInfoObject> queryAllDslUniverses()
	{
		return rawQuery(
			UNIVERSE_PROPERTIES,
			"CI_APPOBJECTS", 
			"SI_KIND='" + BOKIND_DSL_UNIVERSE + "' And SI_SPECIFIC_KIND='DSL.Universe'"
			);
	}

	private List<IInfoObject> queryAllApplicationFolders()
	{
		return rawQuery (
			FOLDER_PROPERTIES,
			"CI_APPOBJECTS",
			"SI_KIND='" + BOKIND_FOLDER + "'"
			);
	}

	/**
	 * The root universe folder is selected by a fixed parent ID and CUID, not by name.
	 */
	private IInfoObject queryRootUniverseFolder()
	{
		return querySingleObject(
			FOLDER_PROPERTIES,
			"CI_APPOBJECTS",
			"SI_PARENTID='" + (new Integer(95).toString()) + "' AND SI_KIND='" + BOKIND_FOLDER + "'" + " AND " + "SI_CUID='AWcPjwbDdBxPoXPBOUCsKkk'"
			);
	}

	private IInfoObject queryUniverseByID (Integer universeIntegerID)
	{
		String universeId = universeIntegerID.toString();
		
		return querySingleObject (
			UNIVERSE_PROPERTIES, 
			"CI_APPOBJECTS", 
			"SI_ID=" + universeId + " And SI_KIND='" + BOKIND_DSL_UNIVERSE + "'" + " And SI_SPECIFIC_KIND='DSL.Universe'"
			);
	}

	/**
	 * A non-numeric ID is logged and gives null, which callers report as universe not found.
	 */
	private IInfoObject queryUniverseByID (String universeId)
	{
		int universeIntId = -1;
		try {
			universeIntId = Integer.parseInt(universeId);
		} catch (NumberFormatException nfe) {
			MBI_BOIDT.ERR_INVALID_UNX_ID.log(universeId);
			return null;
		}
		return queryUniverseByID(Integer.valueOf(universeIntId));
	}

	/**
	 * True when the object is a root or a direct child of one. Otherwise the parent chain is
	 * walked through the queried objects. The walk stops with false at a parent outside the map.
	 */
	private boolean isDerivedFromRootObject(IInfoObject parentObject, HashMap<Integer, IInfoObject> objectsHashMap, HashSet<Integer> rootObjects)
	{
		if ( rootObjects.contains(parentObject.getID()) || rootObjects.contains(parentObject.getParentID()) ) return true;

		IInfoObject parent = objectsHashMap.get( Integer.valueOf(parentObject.getParentID()) );
		if (parent != null) return isDerivedFromRootObject(parent, objectsHashMap, rootObjects);

		return false;
	}

	private HashSet<IInfoObject> filterInfoObjectsByRoots (List<IInfoObject> objects, HashSet<Integer> rootObjects)
	{
		HashMap<Integer, IInfoObject> objectsHashMap = new HashMap<Integer, IInfoObject>();

		// Indexed by ID first, so the ancestry walk can find parents in the same result set.
		for (IInfoObject object : objects) objectsHashMap.put(object.getID(), object);

		HashSet<IInfoObject> filteredObjects = new HashSet<IInfoObject>();

		for (IInfoObject object : objects)
		{
			if ( isDerivedFromRootObject(object, objectsHashMap, rootObjects) ) filteredObjects.add(object);
		}

		return filteredObjects;
	}

	/**
	 * The folder query returns folders in no parent-first order, so passes repeat until every
	 * folder's parent exists. Each filtered folder's ancestry reaches a root through folders in
	 * the same set, so every pass that sets retry also creates at least one folder, and the loop
	 * ends.
	 */
	private void browseUniverseFolders(HashSet<Integer> rootObjects)
	{
		List<IInfoObject> universeFolders = queryAllApplicationFolders();
		if (universeFolders == null) return;

		HashSet<IInfoObject> filteredFolders = filterInfoObjectsByRoots(universeFolders, rootObjects);

		boolean retry = false;

		do
		{
			retry = false;

			for (IInfoObject folder : filteredFolders)
			{
				// Folders created in an earlier pass are skipped, so repeated passes never create
				// a folder twice.
				if ( folders.get(folder.getID()) != null ) continue;

				MIRFolder parentFolder = folders.get(folder.getParentID());

				if (parentFolder == null)
				{
					retry = true;
					continue;
				}

				browseFolder((IFolder)folder, parentFolder);
			}
		}
		while (retry);
	}

	private void addDirectoryContent (MIRFolder folder, MIRStoreContent storeContent)
	{
		folder.addFolderContentUniqueName (storeContent);
	}

	/**
	 * Registered by ID before returning, so child folders in later passes can find their parent.
	 */
	private MIRFolder browseFolder (IFolder iFolder, MIRFolder parentFolder)
	{
		Integer folderID = new Integer(iFolder.getID());

		BLIB.DBG_DEBUG.log("Browsing folder " + folderID.toString() + " '" + iFolder.getTitle() + "'");

		MIRFolder folder = new MIRFolder();

		folder.setName(iFolder.getTitle());
		folder.setDescription(iFolder.getDescription());
		folder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

		folders.put(folderID, folder);

		parentFolder.addFolderContentUniqueName(folder);

		return folder;
	}

	/**
	 * A universe whose parent folder was not browsed goes under the root folder. The modification
	 * time is preferred, then the creation time, then the current date.
	 */
	private void browseUniverse(IInfoObject iUniverse)
	{
		String title = iUniverse.getTitle();
		String description = iUniverse.getDescription();
		Integer iUniverseID = new Integer(iUniverse.getID());
		int parentID = iUniverse.getParentID();

		MIRFolder parentFolder = folders.get( new Integer(parentID) );
		if (parentFolder == null) parentFolder = rootUniverseFolder;

		String guid = null;
		try { guid = iUniverse.getCUID(); } catch(SDKException sdke) {}

		BLIB.DBG_DEBUG.log("Browsing universe " + iUniverseID.toString() + " " + guid + " '" + title + "'");

		MIRStoreContent universe = new MIRStoreContent();

		universe.setName(title);
		universe.setDescription(description);
		universe.setNativeId(iUniverseID.toString());
		universe.setNativeType("Universe (information design tool)");

		addDirectoryContent(parentFolder, universe);

		Date timestampCreation = (Date)getProperty(iUniverse, "SI_CREATION_TIME");
		Date timestampModification = (Date)getProperty(iUniverse, "SI_UPDATE_TS");

		if (timestampModification != null) universe.setLastModificationTime(new MIRDate(timestampModification));
		else if (timestampCreation != null) universe.setLastModificationTime(new MIRDate(timestampCreation));
		else universe.setLastModificationTime(MIRDate.getCurrentDate());
	}

	/**
	 * Every failure is wrapped in a MIRException. Returns the path of the retrieved .blx file.
	 */
	private String retrieveUniverse (String universePath, String rootPath) throws MIRException
	{
		MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(universePath);

		String blxFilePath = null;

		try
		{
			blxFilePath = cmsResourceService.retrieveUniverse(universePath, rootPath, true);
		}
		catch (SlException sle)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(sle.toString()), sle);
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
		}

		return blxFilePath;
	}

	private String retrieveUniverseFile (File universeFile, String rootPath) throws MIRException
	{
		MBI_BOIDT.STS_RETRIEVING_UNIVERSE.log(universeFile.getPath());

		String blxFilePath = "";

		try
		{
			blxFilePath = localResourceService.retrieve(universeFile.getPath(), rootPath);
		}
		catch (SlException sle)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(sle.toString()), sle);
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_RETRIEVE_UNIVERSE.getMessage(e.toString()), e);
		}

		return blxFilePath;
	}

	/**
	 * Imports a repository universe. The folder tree is built first because the universe's
	 * repository path is rebuilt from its parent folder chain. For example, universe Sales in
	 * folder Finance directly under the root gives "/Universes/Finance/Sales".
	 */
	private void importUniverse (DSLUniverse iUniverse) throws MIRException
	{
		IInfoObject iFolder = queryRootUniverseFolder();
		if (iFolder == null) throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());

		Integer rootID = iFolder.getID();

		rootUniverseFolder = new MIRFolder();

		rootUniverseFolder.setName("Universes");
		rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

		folders.put(rootID, rootUniverseFolder);

		HashSet<Integer> rootObjects = new HashSet<Integer>();
		rootObjects.add(rootID);
		browseUniverseFolders(rootObjects);

		// Compute universe location path using its parent folder location
		String universeTitle = iUniverse.getTitle();

		Integer folderID = iUniverse.getParentID();
		MIRFolder folder = folders.get(folderID);
		while (folder != null)
		{
			universeTitle = folder.getName() + "/" + universeTitle;
			folder = folder.getFolder();
		}

		String universePath = "/" + universeTitle;

		model = new MIRStoreModel();

		model.setName(iUniverse.getTitle());
		model.setDescription(iUniverse.getDescription());
		model.setStoreType((byte) 1);
		try { model.setNativeId(iUniverse.getCUID()); } catch(SDKException sdke) {}
		model.setNativeType("Universe");

		setMetadataOrigin(model);

		// The universe is written under the temp directory and then loaded from there as a local
		// .blx file.
		unzippedFiles = true;
		String blxFilePath = retrieveUniverse( universePath, tempDir.getAbsolutePath() );

		importUniverse(blxFilePath);
	}

	/**
	 * The extension is matched case-insensitively. A .unx file is unpacked into the temp directory
	 * and marked for deletion at cleanup. A .blx file is loaded in place.
	 */
	private void importUniverse (File universeFile) throws MIRException
	{
		if ( ! universeFile.exists() ) throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(universeFile.getPath()));

		model = new MIRStoreModel();
		model.setName(universeFile.getName());
		model.setStoreType((byte) 1);
		model.setNativeType("Universe");

		setMetadataOrigin(model);

		String zipFileName = universeFile.getName().toLowerCase();

		String blxFilePath;

		if (zipFileName.endsWith(".unx"))
		{
			unzippedFiles = true;
			blxFilePath = retrieveUniverseFile (universeFile, tempDir.getAbsolutePath());
			importUniverse(blxFilePath);
		}
		else if (zipFileName.endsWith(".blx"))
		{
			unzippedFiles = false;
			importUniverse(universeFile.getAbsolutePath());
		}
		else if (zipFileName.endsWith(".dfx"))
		{

		}
	}

	/**
	 * Order matters here. The business layer is imported first. The connections follow, so the
	 * data foundation tables attach to an existing store connection and the parser gets a database
	 * type. Expressions are parsed only after everything is imported, because they refer to
	 * objects and tables created by both layers.
	 */
	private void importUniverse (String universeFile) throws MIRException
	{
		businessLayer = openBusinessLayer(universeFile);

		olapSchema = new MIROlapSchema();

		olapSchema.setNativeType("Universe");

		model.addDataPackage(olapSchema);

		MIRDataStoreVersion subsystem;
		MIRDataStoreVersion objectVersion;

		subsystem = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.COLUMN TYPES", 14, 0, 0);
		objectVersion = new MIRDataStoreVersion("BO INFORMATION DESIGN TOOL.OBJECT TYPES", 14, 0, 0);

		columnDataTypeConverter = new MIRDataTypeConverter(subsystem, "BO INFORMATION DESIGN TOOL");
		objectDataTypeConverter = new MIRDataTypeConverter(objectVersion, "BO INFORMATION DESIGN TOOL");

		MIRDataTypeLib.setDataStore (model, objectVersion);

		MBI_BOIDT.STS_IMPORTING_BUSINESSLAYER.log();

		importBusinessLayer(businessLayer);

		if (businessLayer instanceof RelationalBusinessLayer)
		{
			dataFoundation = openDataFoundation( ((RelationalBusinessLayer)businessLayer).getDataFoundationPath() );

			if (dataFoundation instanceof MonoSourceDataFoundation)
			{
				Connection connection = openConnection( ((MonoSourceDataFoundation)dataFoundation).getConnectionPath() );

				if (connection != null)
				{
					MIRStoreConnection storeConnection = importConnection(connection);

					String databaseName = storeConnection.getSystemType();

					expressionParser.setDatabaseType( MIRExpressionAnalyzer.getExpressionDatabaseType(databaseName) );
				}
			}
			else if (dataFoundation instanceof MultiSourceDataFoundation)
			{
				// Each source connection overwrites the parser's database type, so the last source
				// opened is the one the parser keeps.
				List<DataFederatorSourceInfo> sourceInfos = ((MultiSourceDataFoundation)dataFoundation).getSourceInfos();
				for (DataFederatorSourceInfo sourceInfo : sourceInfos)
				{
					Connection connection = openConnection( sourceInfo.getConnectionPath() );
					if (connection != null)
					{
						MIRStoreConnection storeConnection = importConnection(connection);

						String databaseName = storeConnection.getSystemType();

						expressionParser.setDatabaseType( MIRExpressionAnalyzer.getExpressionDatabaseType(databaseName) );
					}
				}
			}

			MBI_BOIDT.STS_IMPORTING_DATAFOUNDATION.log();

			importDataFoundation(dataFoundation);
		}
		else if (businessLayer instanceof OlapBusinessLayer)
		{
			Connection connection = openConnection( ((OlapBusinessLayer)businessLayer).getConnectionPath() );
			if (connection != null) importConnection(connection);
		}

		MBI_BOIDT.STS_PARSING_EXPRESSIONS.log();

		// Only dimensions and filters registered in the OLAP schema reach this pass, which is why
		// createDimension and importBusinessLayerFilter add them there as well as to their
		// package.
		for (MIRNamespaceElement namespaceElement : olapSchema.getImportedNamespaceElements())
		{
			// 87: dimension, 89: filter
			if (namespaceElement.getElementType() == 87)
			{
				for (MIRFeature feature : ((MIRDimension)namespaceElement).getFeatures())
				{
					MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
					expressionParser.context = 0;
					expressionParser.parse(featureMap);
				}
			}
			else if (namespaceElement.getElementType() == 89)
			{
				for (MIRFeature feature : ((MIRFilter)namespaceElement).getFeatures())
				{
					MIRFeatureMap featureMap = feature.getDestinationOfFeatureMap();
					expressionParser.context = 0;
					expressionParser.parse(featureMap);
				}
			}
		}

		for (MIRDimension dt : derivedTables)
		{
			expressionParser.context = 1;
			MIRClassifierMap lineageMap = dt.getDestinationOfClassifierMap();
			expressionParser.parse(lineageMap);
		}

		for (MIRDimensionAttribute da : calculatedColumns)
		{
			MIRFeatureMap lineageMap = da.getDestinationOfFeatureMap();
			if ( ! lineageMap.getOperation().isEmpty() )
			{
				expressionParser.context = 0;
				expressionParser.parse(lineageMap);
			}
		}

		for (MIRJoin join : joinMap.values())
		{
			for (MIRFeature condition : join.getFeatures())
			{
				MIRFeatureMap lineageMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
				expressionParser.context = 0;
				expressionParser.parse(lineageMap);
			}
		}

		// Runs last, once every derived and base type has been added to the model.
		MIRTypeLib.factorizeTypes(model);
	}

	/**
	 * Sets localUniverseBlx before loading, so cleanup can find the unpacked folder even when
	 * loading fails. Throws when the file is missing, cannot be loaded, or is not a business
	 * layer.
	 */
	private BusinessLayer openBusinessLayer (String filePath) throws MIRException
	{
		MBI_BOIDT.STS_OPENING_BUSINESSLAYER.log();

		BusinessLayer businessLayer = null;

		localUniverseBlx = new File(filePath);
		if ( ! localUniverseBlx.exists() ) throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(filePath));

		try
		{
			SlResource resource = localResourceService.load(filePath);

			if (resource != null && resource instanceof BusinessLayer) businessLayer = (BusinessLayer)resource;
		}
		catch (SlException sle)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(sle.toString()), sle);
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(e.toString()), e);
		}

		if (businessLayer == null) throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_BUSINESSLAYER.getMessage(""));

		return businessLayer;
	}

	private DataFoundation openDataFoundation (String filePath) throws MIRException
	{
		MBI_BOIDT.STS_OPENING_DATAFOUNDATION.log();

		DataFoundation dataFoundation = null;

		File dataFoundationFile = new File(filePath);
		if ( ! dataFoundationFile.exists() ) throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(filePath));

		try
		{
			SlResource resource = localResourceService.load(filePath);

			if (resource != null && resource instanceof DataFoundation) dataFoundation = (DataFoundation)resource;
		}
		catch (SlException sle)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(sle.toString()), sle);
		}
		catch (Exception e)
		{
			throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(e.toString()), e);
		}

		if (dataFoundation == null) throw new MIRException(MBI_BOIDT.ERR_COULD_NOT_OPEN_DATAFOUNDATION.getMessage(""));

		return dataFoundation;
	}

	/**
	 * Unlike the business layer and data foundation, a connection failure is only logged and gives
	 * null, and the import goes on. A missing file only warns before the load is tried.
	 */
	private Connection openConnection (String filePath)
	{
		MBI_BOIDT.STS_OPENING_CONNECTION.log();

		Connection connection = null;

		File connectionFile = new File(filePath);
		if ( ! connectionFile.exists() ) BLIB.WRN_FILE_NOT_FOUND.log(filePath);

		try
		{
			SlResource resource = localResourceService.load(filePath);

			if (resource != null && resource instanceof Connection) connection = (Connection)resource;
		}
		catch (SlException sle)
		{
			MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(sle, sle.toString());
			return null;
		}
		catch (Exception e)
		{
			MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log(e, e.toString());
			return null;
		}

		if (connection == null)
		{
			MBI_BOIDT.ERR_COULD_NOT_OPEN_CONNECTION.log("");
			return null;
		}

		return connection;
	}

	/**
	 * Returns the first mapping whose boType equals the name ignoring case. Otherwise logs a
	 * warning and returns null.
	 */
	private DatabaseMapping findTargetDatabase (String boDataBaseName)
	{
		for (DatabaseMapping targetdatabase : DatabaseMapping.targetDatabaseArray)
		{
			if ( targetdatabase.boType.compareToIgnoreCase(boDataBaseName) == 0 ) return targetdatabase;
		}

		MBI_BOIDT.WRN_CONNECTION_TYPE_UNKNOWN.log(boDataBaseName);

		return null;
	}

	/**
	 * The store connection is added to the model before its details are resolved, so it exists
	 * even when a shortcut cannot be resolved.
	 */
	private MIRStoreConnection importConnection(Connection connection)
	{
		String name = connection.getName();
		String description = connection.getDescription();

		MBI_BOIDT.STS_IMPORTING_CONNECTION.log(name);
		MIRStoreConnection storeConnection = new MIRStoreConnection();

		storeConnection.setName(name);
		storeConnection.setDescription(description);
		storeConnection.setConnection(name);

		model.addStoreConnectionUniqueName(storeConnection);

		if (connection instanceof ConnectionShortcut)
		{
			ConnectionShortcut shortcut = (ConnectionShortcut)connection;

			importConnectionShortcut( shortcut, storeConnection );
		}
		else if ( connection instanceof DatabaseConnection)
		{
			DatabaseConnection databaseConnection = (DatabaseConnection)connection;

			importConnectionDatabase( databaseConnection, storeConnection );
		}

		if ( isEmpty( storeConnection.getSystemType() ) ) MBI_BOIDT.CANNOT_RETRIEVE_CONNECTION_TYPE.log();

		return storeConnection;
	}

	/**
	 * Resolving a shortcut needs a CMS session. The store type is still set from the shortcut's
	 * class when resolution fails.
	 */
	private void importConnectionShortcut (ConnectionShortcut shortcut, MIRStoreConnection storeConnection)
	{
		String path = shortcut.getPath();

		MBI_BOIDT.STS_RESOLVING_CONNECTION_SHORTCUT.log(path);

		if (cmsResourceService != null)
		{
			DatabaseConnection databaseConnection = null;

			try
			{
				databaseConnection = cmsResourceService.loadConnection(path);
				if (databaseConnection == null) MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(path, "");
				else importConnectionDatabase( databaseConnection, storeConnection );
			}
			catch (SlException sle)
			{
				MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(sle, path, sle.getMessage());
			}
			catch (NestedException ne)
			{
				MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT.log(ne, path, ne.getMessage());
			}
		}
		else
		{
			MBI_BOIDT.WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS.log(path);
		}

		// Store type 0: relational, 1: OLAP
		if (shortcut instanceof DataFederatorConnectionShortcut) storeConnection.setStoreType((byte) 0);
		else if (shortcut instanceof OlapConnectionShortcut) storeConnection.setStoreType((byte) 1);
		else if (shortcut instanceof RelationalConnectionShortcut) storeConnection.setStoreType((byte) 0);
	}

	private boolean isEmpty (String string)
	{
		return ( string == null || string.length() == 0 );
	}

	/**
	 * The PASSWORD parameter is never returned. The first parameter with the key wins, and the
	 * result is null when the key is absent.
	 */
	private String getConnectionParameter (DatabaseConnection databaseConnection, String key)
	{
		List<ConnectionParameter> connectionParameters = databaseConnection.getParameters();
		if (connectionParameters != null)
		{
			for (ConnectionParameter connectionParameter : connectionParameters)
			{
				String name = connectionParameter.getName();
				if (name.equals("PASSWORD")) continue;
				String value = connectionParameter.getValue();
				if (name.equals(key) ) return value;
			}
		}

		return null;
	}

	private void importConnectionDatabase (DatabaseConnection databaseConnection, MIRStoreConnection storeConnection)
	{
		String dbms = getConnectionParameter(databaseConnection, "DBMS");
		String dataSource = getConnectionParameter(databaseConnection, "DATASOURCE");
		String database = getConnectionParameter(databaseConnection, "DATABASE");

		if ( ! isEmpty(dbms) )
		{
			// The data store is set only when the DBMS name matches a known mapping, compared
			// case-insensitively.
			DatabaseMapping targetDatabase = findTargetDatabase(dbms);
			if (targetDatabase != null) MIRDataTypeLib.setDataStore (storeConnection, targetDatabase);
		}

		if ( ! isEmpty(database) ) storeConnection.setPhysicalName(database);

		if ( ! isEmpty(dataSource) )
		{
			MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 216, "DataSource", (byte) 0, "BI", "", "SQL_VARCHAR", true, "" );
			MIRUdpLib.setPropertyValue(propertyType, dataSource, storeConnection);
		}

		if (databaseConnection instanceof DataFederatorConnection)
		{
			storeConnection.setStoreType((byte) 0);
		}
		else if (databaseConnection instanceof OlapConnection)
		{
			storeConnection.setStoreType((byte) 1);
		}
		else if (databaseConnection instanceof RelationalConnection)
		{
			storeConnection.setStoreType((byte) 0);
		}
	}

	/**
	 * Folders are imported before views, because views look their folders up in itemMap.
	 */
	private void importBusinessLayer (BusinessLayer businessLayer)
	{
		String name = businessLayer.getName();
		String description = businessLayer.getDescription();
		RootFolder rootFolder = businessLayer.getRootFolder();

		MIRDesignPackage package_ = new MIRDesignPackage();

		package_.setName(name);
		package_.setDescription(description);
		package_.setNativeType("Business Layer");

		package_.setUserDefined(true);

		model.addDesignPackage(package_);

		importBusinessLayerFolder(rootFolder, package_, "");

		List<BusinessLayerView> businessLayerViews = businessLayer.getBusinessLayerViews();
		if (businessLayerViews != null)
		{
			for (BusinessLayerView businessLayerView : businessLayerViews)
			{
				importBusinessLayerView(businessLayerView, package_);
			}
		}
	}

	/**
	 * Only folders that became dimensions appear in a view's diagram. Other items are ignored.
	 */
	private void importBusinessLayerView (BusinessLayerView businessLayerView, MIRDesignPackage package_)
	{
		String name = businessLayerView.getName();
		String description = businessLayerView.getDescription();

		MIRClassDiagram diagram = new MIRClassDiagram ();

		diagram.setName(name);
		diagram.setDescription(description);

		package_.addDiagram(diagram);

		List<BlItem> objects = businessLayerView.getObjects();
		if (objects != null)
			for (BlItem item : objects)
			{
				if (item instanceof Folder)
				{
					MIRClassifier classifier = itemMap.get(item);
					if (classifier != null) diagram.addModelElement(classifier);
				}
			}
	}

	private MIRDesignPackage createPackage (Folder iFolder, MIRDesignPackage parent)
	{
		String name = iFolder.getName();
		String description = iFolder.getDescription();
		ItemState itemState = iFolder.getState();

		MIRDesignPackage designPackage = new MIRDesignPackage();

		designPackage.setName(name);
		designPackage.setDescription(description);
		designPackage.setUserDefined(true);
		designPackage.setNativeType("Class");

		if ( itemState.equals(ItemState.HIDDEN) ) ;

		parent.addNamespaceElementUniqueName(designPackage);

		return designPackage;
	}

	/**
	 * The root folder takes the business layer's name and description.
	 */
	private MIRDimension createDimension (Folder iFolder, MIRDesignPackage parent)
	{
		String name = iFolder.getName();
		String description = iFolder.getDescription();
		String identifier = iFolder.getIdentifier();
		ItemState itemState = iFolder.getState();

		if ( iFolder instanceof RootFolder )
		{
			name = ((RootFolder)iFolder).getBusinessLayer().getName();
			description = ((RootFolder)iFolder).getBusinessLayer().getDescription();
			// Objects in the root folder are not put in a separate package
		}

		MIRDimension dimension = new MIRDimension ();

		dimension.setName(name);
		dimension.setDescription(description);

		dimension.setUserDefined(true);

		dimension.setNativeId(identifier);
		dimension.setNativeType("Class");
		dimension.setHide( itemState.equals(ItemState.HIDDEN) );

		parent.addNamespaceElementUniqueName(dimension);
		olapSchema.addImportedNamespaceElementUniqueName(dimension);

		return dimension;
	}

	private boolean containsBusinessObjects (Folder iFolder)
	{
		List<BlItem> container = iFolder.getChildren();

		if (container != null)
		{
			for (BlItem item : container)
			{
				if (item instanceof BusinessObject) return true;
			}
		}

		return false;
	}

	private boolean containsSubFolders (Folder iFolder)
	{
		List<BlItem> container = iFolder.getChildren();

		if (container != null)
		{
			for (BlItem item : container)
			{
				if (item instanceof Folder) return true;
			}
		}

		return false;
	}

	/**
	 * A package is created only for a non-root folder that has subfolders. A dimension is created
	 * only for a folder with direct business objects, so dimension is null only when no child
	 * object needs it. Paths use a backslash after each folder, e.g. Revenue in Sales inside
	 * Customer is keyed "Customer\Sales\Revenue".
	 */
	private void importBusinessLayerFolder (Folder iFolder, MIRDesignPackage parentPackage, String parentPackagePath)
	{
		MIRDesignPackage package_ = null;
		MIRDimension dimension = null;

		if (containsSubFolders(iFolder) && ! (iFolder instanceof RootFolder) ) package_ = createPackage(iFolder, parentPackage);
		else package_ = parentPackage;

		if (containsBusinessObjects(iFolder))
		{
			dimension = createDimension(iFolder, package_);
			itemMap.put(iFolder, dimension);
		}

		String packagePath;

		if ( (iFolder instanceof RootFolder) ) packagePath = "";
		else if ( parentPackagePath.isEmpty() ) packagePath = iFolder.getName () + "\\";
		else packagePath = parentPackagePath + iFolder.getName() + "\\";

		List<BlItem> container = iFolder.getChildren();

		if (container != null)
		{
			for (BlItem item : container)
			{
				importBusinessLayerItem(item, iFolder, package_, dimension, packagePath);
			}
		}
	}

	/**
	 * Returns null for objects that are neither dimension, attribute nor measure, and those are
	 * not registered. A binding that is not relational leaves the select and where texts empty. A
	 * detail nested under a dimension is attached to it as a descriptive attribute.
	 */
	private MIRStructuralFeature importBusinessLayerObject( BusinessObject object, MIRDimension dimension, MIRStructuralFeature parentObject, String packagePath)
	{
		String name = object.getName();
		String description = object.getDescription();
		String identifier = object.getIdentifier();
		ItemState itemState = object.getState();
		Binding binding = object.getBinding();

		String lineage = "";
		String where = "";

		if (binding instanceof RelationalBinding)
		{
			RelationalBinding relationalBinding = (RelationalBinding)binding;

			lineage = relationalBinding.getSelect();
			where = relationalBinding.getWhere();

		}

		DataType iDataType = object.getDataType();
		MIRType type = null;
		
		if (iDataType == null) type = getBaseType("undefined");
		else type = importBusinessLayerDatatype(iDataType);
		
		MIRFeature feature = null;

		if ( object instanceof Dimension || object instanceof Attribute )
		{
			MIRDimensionAttribute dimensionAttribute = new MIRDimensionAttribute ();

			if (object instanceof Dimension) dimensionAttribute.setNativeType("Dimension");
			else
			{
				dimensionAttribute.setNativeType("Detail");
				if ( parentObject != null && parentObject instanceof MIRDimensionAttribute )  ((MIRDimensionAttribute)parentObject).addDescriptiveDimensionAttribute(dimensionAttribute);
			}

			dimensionAttribute.setOptional(true);
			dimensionAttribute.setHide (itemState.equals(ItemState.HIDDEN));

			feature = dimensionAttribute;
		}
		else if (object instanceof Measure)
		{
			MIRMeasure measure = new MIRMeasure ();

			measure.setOptional(false);
			measure.setNativeType("Measure");
			measure.setHide( itemState.equals(ItemState.HIDDEN) );

			feature = measure;
			// By default measures are numeric, not undefined
			type = getBaseType("numeric");
		}

		if (feature != null)
		{
			feature.setName(name);
			feature.setDescription(description);
			feature.setNativeId(identifier);

			// Added before its position is read, so the position equals the feature count
			// including this one.
			dimension.addFeatureUniqueName(feature);

			feature.setPosition( (short)dimension.getFeatureCount() );

			((MIRStructuralFeature)feature).addType(type);

			// The parser resolves object references through this key, the package path plus the
			// object name.
			objectsByQualifiedName.put(packagePath + name, feature);

			MIRFeatureMap lineageMap = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
			lineageMap.setOperation(lineage);

			// The where clause is stored only when non-empty.
			if ( ! where.isEmpty() )
			{
				MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 78, "WhereClause", (byte) 0, "BI", "", "SQL_VARCHAR", true);
				MIRUdpLib.setPropertyValue(propertyType, where, lineageMap);
			}
		}

		return (MIRStructuralFeature)feature;
	}

	/**
	 * Only one level of children inside a business object container is imported. Those children
	 * get the container's feature as their parent.
	 */
	private void importBusinessLayerItem (BlItem item, Folder iFolder, MIRDesignPackage package_, MIRDimension dimension, String packagePath)
	{
		if (item instanceof Folder)
		{
			importBusinessLayerFolder((Folder)item, package_, packagePath);
		}
		else if (item instanceof BusinessObject)
		{
			MIRStructuralFeature object = importBusinessLayerObject( (BusinessObject)item, dimension, null, packagePath );

			if (item instanceof BlContainer)
			{
				List<BlItem> container = ((BlContainer)item).getChildren();
				if (container != null)
				{
					for (BlItem entry : container)
					{
						if (entry instanceof BusinessObject) importBusinessLayerObject( (BusinessObject)entry, dimension, object, packagePath);
					}
				}
			}
		}
		else if (item instanceof NativeRelationalFilter)
		{
			importBusinessLayerFilter( (NativeRelationalFilter)item, iFolder, package_ );
		}
	}

	/**
	 * The physical name is the folder name and the filter name joined by a backslash, e.g.
	 * "Sales\Current Year". The condition is optional unless the filter is mandatory.
	 */
	private void importBusinessLayerFilter (NativeRelationalFilter iFilter, Folder iFolder, MIRDesignPackage package_)
	{
		String name = iFilter.getName();
		String description = iFilter.getDescription();
		String identifier = iFilter.getIdentifier();
		boolean isMandatory = iFilter.isMandatory();
		RelationalBinding binding = iFilter.getBinding();
		ItemState itemState = iFilter.getState();

		MIRFilter filter = new MIRFilter();

		filter.setName(name);

		String libraryName = iFolder.getName() + "\\" + name;

		filter.setPhysicalName(libraryName);
		filter.setDescription(description);
		filter.setNativeId(identifier);
		filter.setHide( itemState.equals(ItemState.HIDDEN) );

		package_.addNamespaceElementUniqueName(filter);
		olapSchema.addImportedNamespaceElementUniqueName(filter);

		MIRCondition condition = new MIRCondition ();

		condition.setName(name);
		condition.setOptional (! isMandatory);

		filter.addFeature(condition);

		String lineage = binding.getWhere();

		MIRFeatureMap lineageMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);
		lineageMap.setOperation (lineage);
	}

	/**
	 * Tables come first, then joins, then contexts. Joins look up their end tables in tablesMap,
	 * and contexts look up their joins in joinMap by expression.
	 */
	private void importDataFoundation(DataFoundation dataFoundation)
	{
		String dataFoundationDescription = dataFoundation.getDescription();

		schemaPackage = new MIRDesignPackage();

		schemaPackage.setName("Schema");
		schemaPackage.setDescription(dataFoundationDescription);
		schemaPackage.setUserDefined(false);
		schemaPackage.setNativeType("Data Foundation");

		model.addDesignPackageUniqueName(schemaPackage);

		List<Table> tables = dataFoundation.getTables();
		if (tables != null)
		{
			// First pass imports all tables.
			for (Table table : tables)
			{
				importDataFoundationTable(table);
			}

			// Second pass on tables to handle alias tables
			for (Table table : tables)
			{
				if (table instanceof AliasTable)
				{
					AliasTable aliasTable = (AliasTable)table;

					// We handle lineages
					Table aliasedTable = aliasTable.getAliasedTable();

					MIRAliasClassifier aliasClassifier = (MIRAliasClassifier)tablesMap.get(aliasTable);
					MIRClassifier aliasedClassifier = tablesMap.get(aliasedTable);

					if ( aliasClassifier != null && aliasedClassifier != null )
					{
						// We connect this alias table to its aliased one
						MIRBridgeLib.addSourceClassifier(
								MIRBridgeLib.getDestinationOfClassifierMap(aliasClassifier, true),
								aliasedClassifier
								);

						for (Iterator<MIRFeature> iter = aliasClassifier.getFeatureIterator(); iter.hasNext();)
						{
							MIRAliasFeature aliasFeature = (MIRAliasFeature)iter.next();

							MIRFeature aliasedFeature = aliasedClassifier.getFeature( aliasFeature.getName() );

							if (aliasedFeature != null)
							{
								MIRBridgeLib.addSourceFeature(
										MIRBridgeLib.getDestinationOfFeatureMap(aliasFeature, true),
										aliasedFeature
										);
							}
						}
					}
				}
			}
		}

		List<Join> joins = dataFoundation.getJoins();
		if (joins != null)
		{
			for (Join join : joins)
				importDataFoundationJoin(join);
		}

		List<Context> contexts = dataFoundation.getContexts();
		if ( contexts != null && ( ! contexts.isEmpty() ) )
		{
			MIRDesignPackage package_ = new MIRDesignPackage();

			package_.setName("Contexts");
			package_.setUserDefined(false);
			// The Contexts package is created only when there is at least one context.
			model.addDesignPackage(package_);

			for (Context context : contexts)
				importDataFoundationContext(context, package_);
		}
	}

	/**
	 * Only SQL joins can be matched, and they are found by expression text. A context lists each
	 * MIRJoin at most once.
	 */
	private void importDataFoundationContext (Context iContext, MIRDesignPackage package_)
	{
		String name = iContext.getName();
		String description = iContext.getDescription();
		String identifier = iContext.getIdentifier();

		List<Join> joins = iContext.getIncludedJoins();

		if( joins != null )
		{
			MIRJoinGroup iContextMIR = new MIRJoinGroup();

			iContextMIR.setName(name);
			iContextMIR.setDescription(description);
			iContextMIR.setNativeId(identifier);

			package_.addNamespaceElementUniqueName(iContextMIR);

			for (Join join : joins)
			{
				MIRJoin joinMIR = null;

				if (join instanceof SQLJoin)
				{
					String joinExpression = ((SQLJoin)join).getExpression();
					joinMIR = joinMap.get(joinExpression);
				}

				// Sanity checks, shouldn't be necessary
				if (joinMIR != null && ! iContextMIR.containsJoin(joinMIR) )
				{
					iContextMIR.addJoin(joinMIR);
				}
			}
		}
	}

	/**
	 * A join is skipped when either end table was not imported. A left outer 1:N join gives the
	 * left role (0, 1) and the right role (1, N). An unknown cardinality is treated as N:N.
	 */
	private void importDataFoundationJoin(Join join)
	{
		if (join instanceof SQLJoin)
		{
			SQLJoin sqlJoin = (SQLJoin)join;

			Cardinality cardinality = sqlJoin.getCardinality();
			String expression = sqlJoin.getExpression();
			Table iLeftTable = sqlJoin.getLeftTable();
			Table iRightTable = sqlJoin.getRightTable();
			OuterType outerType = sqlJoin.getOuterType();
			boolean isShortcut = sqlJoin.isShortcut();

			MIRClassifier leftClassifier = tablesMap.get(iLeftTable);
			MIRClassifier rightClassifier = tablesMap.get(iRightTable);

			if (leftClassifier == null || rightClassifier == null) return;

			MIRJoin join_ = new MIRJoin();

			schemaPackage.addNamespaceElementUniqueName(join_);

			MIRJoinRole leftJoinRole = new MIRJoinRole();
			MIRJoinRole rightJoinRole = new MIRJoinRole();

			join_.addJoinRole(leftJoinRole);
			join_.addJoinRole(rightJoinRole);

			leftJoinRole.setLeft(true);
			rightJoinRole.setLeft(false);

			leftJoinRole.addClassifier(leftClassifier);
			rightJoinRole.addClassifier(rightClassifier);

			MIRCondition condition = new MIRCondition ();

			condition.setName("Condition");
			join_.addFeature(condition);

			MIRClassifierMap lineageMap = MIRBridgeLib.getDestinationOfClassifierMap(join_, true);
			MIRFeatureMap conditionLineageMap = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);

			MIRBridgeLib.addSourceClassifier (lineageMap, leftClassifier);
			MIRBridgeLib.addSourceClassifier (lineageMap, rightClassifier);

			conditionLineageMap.setOperation(expression);

			MIRPropertyType propertyType = MIRUdpLib.fetchPropertyType(model, (short) 92, "IsShortcut", (byte) 0, "BI", "", "SQL_BOOLEAN", true);

			if (isShortcut) MIRUdpLib.setPropertyValue(propertyType, "Yes", join_);
			else MIRUdpLib.setPropertyValue(propertyType, "No", join_);

			int roleMin = 1, roleMax = MIRBridgeLib.CARD_N, oppositeRoleMin = 1, oppositeRoleMax = MIRBridgeLib.CARD_N;
			int type = 0;

			if (outerType.equals(OuterType.OUTER_FULL))
			{
				roleMin = oppositeRoleMin = 0;
				type = 1;
			}
			else if (outerType.equals(OuterType.OUTER_LEFT))
			{
				roleMin = 0;
				oppositeRoleMin = 1;
				type = 2;
			}
			else if (outerType.equals(OuterType.OUTER_RIGHT))
			{
				roleMin = 1;
				oppositeRoleMin = 0;
				type = 3;
			}
			else if (outerType.equals(OuterType.OUTER_NONE))
			{
				roleMin = oppositeRoleMin = 1;
				type = 0;
			}

			join_.setType ((byte) type);

			if (cardinality.equals(Cardinality.C1_1))
			{
				oppositeRoleMax = 1;
				roleMax = 1;
			}
			else if (cardinality.equals(Cardinality.C1_N))
			{
				roleMax = 1;
				oppositeRoleMax = MIRBridgeLib.CARD_N;
			}
			else if (cardinality.equals(Cardinality.CN_1))
			{
				roleMax = MIRBridgeLib.CARD_N;
				oppositeRoleMax = 1;
			}
			else if (cardinality.equals(Cardinality.CN_N))
			{
				roleMax = MIRBridgeLib.CARD_N;
				oppositeRoleMax = MIRBridgeLib.CARD_N;
			}
			else if (cardinality.equals(Cardinality.CUNKNOWN))
			{
				roleMax = MIRBridgeLib.CARD_N;
				oppositeRoleMax = MIRBridgeLib.CARD_N;
			}

			leftJoinRole.setMultiplicity(MIRBridgeLib.buildMultiplicity(roleMin, roleMax));
			rightJoinRole.setMultiplicity(MIRBridgeLib.buildMultiplicity(oppositeRoleMin, oppositeRoleMax));

			// Joins are keyed by expression text, so a later join with the same text replaces the
			// earlier one in the map. Only the later one is parsed and linked to contexts.
			joinMap.put(expression, join_);
		}
	}

	/**
	 * Alias tables never count as having calculated columns.
	 */
	private boolean containsCalculatedColumns (Table table)
	{
		if (table instanceof AliasTable) return false;

		List<Column> columns = table.getColumns();
		if (columns != null)
		{
			for (Column column : columns)
				if (column instanceof CalculatedColumn) return true;
		}

		return false;
	}

	/**
	 * Matches on the physical name ignoring case, and returns the first match.
	 */
	private MIRClassifier findClassifierByName (Iterator<? extends MIRNamespaceElement> search, String tableName)
	{
		while ( search.hasNext() )
		{
			MIRNamespaceElement table = search.next();
			if ( table instanceof MIRClassifier && tableName.equalsIgnoreCase( MIRBridgeLib.getPhysicalName(table) ) )
			{
				return (MIRClassifier)table;
			}
		}

		return null;
	}

	/**
	 * Called by the expression parser. A name with no database and no schema is looked up first
	 * among derived tables, then among alias tables, so these win over a physical table of the
	 * same name.
	 */
	public MIRClassifier findTable (String database, String schema, String tableName)
	{
		MIRClassifier result = null;

		if (database.isEmpty() && schema.isEmpty())
		{
			result = findClassifierByName(derivedTables.iterator(), tableName);
			if (result == null) result = findClassifierByName(aliasTables.iterator(), tableName);
		}

		if (result == null)
		{
			Iterator<? extends MIRNamespaceElement> search = getSchema( schema, getConnection(database) ).getAllNamespaceElementIterator();
			result = findClassifierByName(search, tableName);
		}

		return result;
	}

	/**
	 * Only tables in the Discovered Tables package count as undefined.
	 */
	public boolean isTableDefined (MIRClass table)
	{
		if (theSchemaInferredPackage != null && theSchemaInferredPackage == table.getNamespace()) return false;

		return true;
	}

	public MIRClass createTable (String database, String schema, String tableName)
	{
		return createTable( getSchema( schema, getConnection(database) ), tableName, false );
	}

	/**
	 * Reuses a class of the same name in the schema, matched case-insensitively. Any other kind of
	 * classifier with that name does not count. Tables the data foundation declares go into the
	 * schema package. Tables that are only referenced go into a Discovered Tables package, created
	 * on first use. Both kinds are also imported into the connection schema.
	 */
	private MIRClass createTable (MIRConnectionPackage schema, String tableName, boolean isTableDefined)
	{
		Iterator<? extends MIRNamespaceElement> search = schema.getAllNamespaceElementIterator();

		MIRClassifier classifier = findClassifierByName( search, tableName );
		MIRClass table = null;

		// 13: class
		if (classifier != null && classifier.getElementType() == 13 ) table = (MIRClass)classifier;
		if (table == null)
		{
			table = new MIRClass();

			table.setName(tableName);
			table.setNativeType(NATIVE_TYPE_TABLE);

			table.setCppClassType ((byte)0);
			table.setCppPersistent (true);
			table.setDesignLevel ((byte)0);

			// schemaPackage is set by importDataFoundation, so this runs only after the data
			// foundation import has started.
			if (isTableDefined) schemaPackage.addNamespaceElementUniqueName(table);
			else
			{
				if (theSchemaInferredPackage == null)
				{
					theSchemaInferredPackage = new MIRDesignPackage();
					theSchemaInferredPackage.setName("Discovered Tables");
					theSchemaInferredPackage.setNativeType("Discovered Tables");
					theSchemaInferredPackage.setUserDefined(false);
					schemaPackage.addNamespaceElement(theSchemaInferredPackage);
				}
				theSchemaInferredPackage.addNamespaceElementUniqueName(table);
			}

			schema.addImportedNamespaceElementUniqueName(table);
		}

		return table;
	}

	private MIRAliasClassifier createAliasTable (String name)
	{
		MIRAliasClassifier table = new MIRAliasClassifier();

		table.setName(name);
		table.setNativeType(NATIVE_TYPE_ALIAS_TABLE);

		aliasTables.add(table);

		schemaPackage.addNamespaceElementUniqueName(table);

		return table;
	}

	/**
	 * Derived tables and tables with calculated columns are kept in derivedTables, for findTable
	 * and for parsing their expressions.
	 */
	private MIRDimension createViewTable (String name)
	{
		MIRDimension table = new MIRDimension();

		table.setName(name);

		table.setType ((byte) 3);

		table.setNativeType(NATIVE_TYPE_DERIVED_TABLE);

		derivedTables.add(table);

		schemaPackage.addNamespaceElementUniqueName(table);

		return table;
	}

	/**
	 * A database table with calculated columns becomes a view dimension whose lineage points at
	 * its physical table. That physical table goes to the Discovered Tables package. Other
	 * database tables become plain classes. Table kinds other than database, alias or derived are
	 * not imported, and are not put in tablesMap.
	 */
	private void importDataFoundationTable(Table table)
	{
		String name = table.getName();
		String description = table.getDescription();

		boolean containsCalculations = containsCalculatedColumns (table);

		List<Column> columns = table.getColumns();

		String database = "";
		String schema = "";

		MIRClassifier classifier = null;

		// physical table of a database table
		MIRClass physicalClassifier = null;

		if (table instanceof DatabaseTable)
		{
			DatabaseTable databaseTable = (DatabaseTable)table;

			schema = databaseTable.getOwner();
			database = databaseTable.getQualifier();

			if (schema == null) schema = "";
			if (database == null) database = "";

			// Tables are attached to the model's store connection. The connections must already be
			// imported, which importUniverse ensures.
			MIRStoreConnection connection = getConnection(database);
			if (connection != null)
			{
				MIRConnectionPackage connectionPackage = getSchema(schema, connection);

				if ( ! containsCalculations)
				{
					physicalClassifier = createTable( connectionPackage, name, true );
					classifier = physicalClassifier;
				}
				else
				{
					physicalClassifier = createTable( connectionPackage, name, false );
					classifier = createViewTable(name);

					MIRBridgeLib.addSourceClassifier(
							MIRBridgeLib.getDestinationOfClassifierMap(classifier, true),
							physicalClassifier
							);
				}
			}
		}
		else if (table instanceof AliasTable)
		{
			classifier = createAliasTable(name);
		}
		else if (table instanceof DerivedTable)
		{
			DerivedTable derivedTable = (DerivedTable)table;

			String expression = derivedTable.getExpression();
			classifier = createViewTable(name);

			MIRClassifierMap classifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);
			classifierMap.setOperation (expression);
		}

		if (classifier == null) return;

		classifier.setDescription(description);

		tablesMap.put(table, classifier);

		if (columns != null)
		{
			// An alias with no columns of its own takes the aliased table's columns.
			if ( columns.isEmpty() && table instanceof AliasTable )	columns = ((AliasTable)table).getAliasedTable().getColumns();

			// Column positions start at 1.
			short columnPosition = 1;
			for (Column column : columns) importDataFoundationColumn(column, classifier, columnPosition++);
		}

		// Primary keys
		if(table instanceof DatabaseTable && physicalClassifier != null)
		{
			DatabaseTable databaseTable = (DatabaseTable)table;
			PrimaryKey key = databaseTable.getPrimaryKey();
			if (key != null)
			{
				List<Column> keyColumns = key.getColumns();

				if (!keyColumns.isEmpty())
				{
					MIRCandidateKey keyMIR = new MIRCandidateKey();

					keyMIR.setUniqueKey(true);

					physicalClassifier.addKey(keyMIR);
					physicalClassifier.addPrimaryCandidateKey(keyMIR);

					for (Column keyColumn : keyColumns)
					{
						MIRAttribute attributeMIR = columnsMap.get(keyColumn);
						if (attributeMIR != null && ! keyMIR.containsAttribute(attributeMIR) )
						{
							keyMIR.addAttribute(attributeMIR);
						}
					}
				}
			}
		}
	}

	/**
	 * Get-or-create by name within the connection.
	 */
	public static MIRConnectionPackage getSchema (String name, MIRStoreConnection parent)
	{
		MIRConnectionPackage schema = parent.getConnectionPackage(name);

		if (schema == null)
		{
			schema = new MIRConnectionPackage();

			schema.setName(name);

			parent.addConnectionPackage(schema);
		}

		return schema;
	}

	private MIRStoreConnection getConnection(String key)
	{
		MIRStoreConnection store = null;

		Iterator<MIRStoreConnection> iter = model.getStoreConnectionIterator();
		if (iter.hasNext()) store = iter.next();

		if (store == null)
		{
			store = new MIRStoreConnection ();

			store.setName(key);
			store.setPhysicalName(key);

			model.addStoreConnectionUniqueName(store);
		}

		return store;
	}

	public MIRFeature findColumn(MIRClassifier table, String columnName)
	{
		for ( MIRFeature column : table.getFeatures() )
			if ( columnName.equalsIgnoreCase( MIRBridgeLib.getPhysicalName(column) ) ) return column;

		return null;
	}

	/**
	 * Called by the expression parser. Columns it creates get the undefined base type.
	 */
	public MIRAttribute createColumn (MIRClass table, String columnName)
	{
		return createColumn( table, columnName, getBaseType("undefined") );
	}

	/**
	 * Get-or-create. An existing column keeps its type, and the given type is used only for a new
	 * column.
	 */
	private MIRAttribute createColumn (MIRClass table, String columnName, MIRType type)
	{
		MIRAttribute column = (MIRAttribute)findColumn(table, columnName);

		if (column == null)
		{
			column = new MIRAttribute();

			column.setName(columnName);
			column.setOptional(true);

			table.addFeatureUniqueName(column);

			column.addType(type);
		}

		return column;
	}

	/**
	 * For a view dimension, database columns are mirrored onto the first source classifier, which
	 * is the physical table, and mapped to it one to one. columnsMap then points at the physical
	 * column. Calculated columns are only collected here, and their expressions are handled in the
	 * parsing pass.
	 */
	private void importDataFoundationColumn (Column column, MIRClassifier classifier, short position)
	{
		String name = column.getName();

		String description = column.getDescription();
		int symbol = 1;

		boolean nullable = column.isNullable();

		MIRType type = importDataFoundationDatatype(column.getDataType());

		MIRFeature feature = null;

		if (classifier instanceof MIRClass)
		{
			feature = createColumn((MIRClass)classifier, name, type);
			((MIRAttribute)feature).setOptional (nullable);

			columnsMap.put(column, (MIRAttribute)feature);
		}
		else if (classifier instanceof MIRAliasClassifier)
		{
			MIRAliasFeature aliasFeature = new MIRAliasFeature();

			aliasFeature.setName(name);

			aliasFeature.addType(type);

			classifier.addFeatureUniqueName (aliasFeature);

			feature = aliasFeature;
		}
		else if (classifier instanceof MIRDimension)
		{
			MIRDimensionAttribute attr = new MIRDimensionAttribute();
			attr.setName(name);
			attr.setOptional(nullable);
			attr.addType(type);

			classifier.addFeatureUniqueName(attr);
			
			feature = attr;

			MIRClassifierMap destinationOfClassifierMap = MIRBridgeLib.getDestinationOfClassifierMap(classifier, true);
			MIRFeatureMap destinationOfFeatureMap = MIRBridgeLib.getDestinationOfFeatureMap(attr, true);

			MIRClassifier sourceClassifier = destinationOfClassifierMap.getSourceClassifierIterator().hasNext() ? destinationOfClassifierMap.getSourceClassifierIterator().next() : null;

			if (column instanceof DatabaseColumn)
			{
				if (sourceClassifier != null && sourceClassifier instanceof MIRClass)
				{
					MIRAttribute sourceFeature = createColumn( (MIRClass)sourceClassifier, name, type );
					sourceFeature.setOptional (nullable);
					sourceFeature.setPosition (position);

					MIRBridgeLib.addSourceFeature( destinationOfFeatureMap, sourceFeature );

					columnsMap.put(column, sourceFeature);
				}
			}
			else if (column instanceof CalculatedColumn)
			{
				// Its expression is parsed later.
				destinationOfFeatureMap.setOperation( ((CalculatedColumn)column).getExpression() );
				this.calculatedColumns.add(attr);
			}
		}

		if (feature == null) return;

		feature.setDescription(description);
		feature.setPosition(position);
	}

	/**
	 * Each call adds a new derived type to the model. The converter leaves the native name in the
	 * logical field, so it is moved to the native data type.
	 */
	private MIRType importDataFoundationDatatype(SQLDataType dataType)
	{
		MIRDerivedType type;

		String boTypeName = dataType.getName();

		type = columnDataTypeConverter.getImportType (boTypeName, 0, 0, "");
		MIRBaseType baseType = getBaseType( MIRBaseTypeList.getLogicalName(type.getDataType()) );

		type.setUserDefined(false);

		this.model.addType(type);

		type.addDerivedFromConcreteType(baseType);

		//the native type (aka double, varchar(10) etc) has not been filled.
		type.setNativeDataType( type.getNativeLogicalDataType() );
		type.setNativeLogicalDataType("");

		return type;
	}

	private MIRType importBusinessLayerDatatype(DataType boType)
	{
		MIRDerivedType type;

		String boTypeName = boType.getName();

		type = objectDataTypeConverter.getImportType (boTypeName, 0, 0, "");
		MIRBaseType baseType = getBaseType( MIRBaseTypeList.getLogicalName(type.getDataType()) );

		type.setUserDefined(false);

		this.model.addType(type);

		type.addDerivedFromConcreteType(baseType);

		//the native type (aka double, varchar(10) etc) has not been filled.
		type.setNativeDataType( type.getNativeLogicalDataType() );
		type.setNativeLogicalDataType("");

		return type;
	}

	/**
	 * Warns only once for each name.
	 */
	public void complainObjectNotFound (String name)
	{
		if ( ! unknownObjects.contains(name) )
		{
			unknownObjects.add(name);
			MBI_BOIDT.WRN_OBJECT_NOT_FOUND.log(name);
		}
	}

	/**
	 * One base type per logical name, created on first request and cached.
	 */
	private MIRBaseType getBaseType (String logicalType)
	{
		MIRBaseType result = baseTypes.get(logicalType);

		if (result == null)
		{
			result = new MIRBaseType ();

			result.setName(logicalType);
			result.setDataType( MIRBaseTypeList.getDataTypeName(logicalType) );
			result.setPhysicalName( MIRBaseTypeList.getDataTypeName(logicalType) );
			// We don't set length or precision

			model.addType(result);

			baseTypes.put(logicalType, result);
		}

		return result;
	}

	private void decodeOptions (BridgeOptions bridgeOptions) throws MIRException
	{
		universeIDOption = bridgeOptions.getOption(MBI_BOIDT.BP_UNX_ID);
		universeFileOption = bridgeOptions.getOption(MBI_BOIDT.BP_FILE);

		bo_loginServer = bridgeOptions.getValue(MBI_BOIDT.BP_REPOSITORY_NAME, (universeIDOption != null) );

		bo_loginAuthentication = bridgeOptions.getValue(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false);

		bo_loginUser = bridgeOptions.getValue(MBI_BOIDT.BP_REPOSITORY_USER_NAME, (universeIDOption != null) );
		bo_loginPassword = bridgeOptions.getValue(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD, false);
	}

	/**
	 * The temp directory must exist. An empty connectivity setting only warns, but a setting that
	 * names a missing directory fails.
	 */
	private void setupEnvironment() throws MIRException
	{
		String tempPath = MimbConfiguration.getTempPath();

		tempDir = new File(tempPath);
		if ( ! tempDir.exists() ) throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(tempPath));

		boolean is64BitsJVM = false;
		String jvmArch = ManagementFactory.getOperatingSystemMXBean().getArch();
		// Any architecture string containing 64 counts, e.g. "amd64".
		if (jvmArch != null) is64BitsJVM = jvmArch.indexOf("64") >= 0;

		if (is64BitsJVM ) MBI_BOIDT.WRN_64BIT_JVM_DETECTED.log();
 
		String connectivityDirectory = System.getProperty("businessobjects.connectivity.directory");
		if (connectivityDirectory == null || connectivityDirectory.length() == 0) MBI_BOIDT.WRN_WRONG_CONNECTIONSERVER_CONFIGURATION.log();

		if (connectivityDirectory != null && connectivityDirectory.length() > 0)
		{
			File connectivityDirectoryFile = new File(connectivityDirectory);
			if ( ! connectivityDirectoryFile.exists() ) throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(connectivityDirectory));
		}
	}

	/**
	 * The source is the repository server for browse and the universe ID for a universe import.
	 */
	private void setMetadataOrigin(MIRModel model)
	{
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
		metadataOrigin.setFormatName("UNX");
		metadataOrigin.setFormatVersion("14.0");
		if (model instanceof MIRDirectoryStructureModel)
		{
			metadataOrigin.setSource(bo_loginServer);
			metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__REPOSITORY);
		}
		else if (model instanceof MIRStoreModel)
		{
			metadataOrigin.setSource(bo_unxId);
			metadataOrigin.setProfileId(ProfileIds.SAP_BUSINESSOBJECTS__UNIVERSE);
		}
		model.addMetadataOrigin(metadataOrigin);
	}

	// ------------------------------------------------------------------------
	// Bridge API
	// ------------------------------------------------------------------------

	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException
	{
		decodeOptions(bridgeOptions);
		setupEnvironment();
		
		if ( login() )
		{
			if (universeIDOption != null)
			{
				bo_unxId = universeIDOption.getValue();

				IInfoObject iUniverse = queryUniverseByID(bo_unxId);
				if (iUniverse == null)
				{
					cleanup();
					throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
				}

				DSLUniverse dslUniverse = (DSLUniverse)iUniverse;

				MBI_BOIDT.FOUND_UNIVERSE.log(dslUniverse.getTitle(), bo_unxId);

				try
				{
					importUniverse(dslUniverse);
				}
				catch (MIRException me)
				{
					cleanup();
					throw me;
				}
				catch (RuntimeException re)
				{
					cleanup();
					throw re;
				}
			}

			else if (universeFileOption != null)
			{
				bo_unxFilePath = universeFileOption.getValue();

				File universeFile = new File(bo_unxFilePath);

				try
				{
					importUniverse(universeFile);
				}
				catch (MIRException me)
				{
					cleanup();
					throw me;
				}
				catch (RuntimeException re)
				{
					cleanup();
					throw re;
				}
			}

			else cleanup();
		}

		if (model == null)
		{
			cleanup();
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}

		cleanup();

		return model;
	}

	@Override
public boolean test(BridgeOptions bridgeOptions) throws MIRException
{
		decodeOptions(bridgeOptions);
		setupEnvironment();

		boolean result = true;
		
		if (! login()) result = false;
		else
		{
			if (universeIDOption != null)
			{
				bo_unxId = universeIDOption.getValue();

				// Skipped when the universe ID is empty
				if (bo_unxId!=null && !bo_unxId.isEmpty())
				{
									IInfoObject rootObject = queryRootUniverseFolder();

									if (rootObject == null)
									{
										cleanup();
										throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
									}

									IInfoObject iUniverse = queryUniverseByID(bo_unxId);
									if (iUniverse == null)
									{
										cleanup();
										throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxId));
									}

									DSLUniverse dslUniverse = (DSLUniverse)iUniverse;

									MBI_BOIDT.FOUND_UNIVERSE.log(dslUniverse.getTitle(), bo_unxId);
				}
				
			}

			else if (universeFileOption != null)
			{
				bo_unxFilePath = universeFileOption.getValue();

				File universeFile = new File(bo_unxFilePath);
				if ( ! universeFile.exists() )
				{
					cleanup();
					throw new MIRException(MBI_BOIDT.COULD_NOT_FIND_UNIVERSE.getMessage(bo_unxFilePath));
				}
			}
		}

		cleanup();

		return result;
	}

	@Override
	public MIRDirectoryStructureModel browse(String filter, BridgeOptions bridgeOptions) throws MIRException
	{
		decodeOptions(bridgeOptions);
		setupEnvironment();
		
		browsing = true;
		if ( login() )
		{
			IInfoObject rootObject = queryRootUniverseFolder();
			if (rootObject == null)
			{
				cleanup();
				throw new MIRException(MBI_BOIDT.COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.getMessage());
			}

			Integer rootObjectID = rootObject.getID();

			directoryStructure = new MIRDirectoryStructureModel();

			directoryStructure.setName(enterpriseSession.getClusterName().substring(1));
			directoryStructure.setImportDate(MIRDate.getCurrentDate());

			directoryStructure.setType((byte) 1);

			setMetadataOrigin(directoryStructure);

			rootUniverseFolder = new MIRFolder();

			rootUniverseFolder.setName("Universes");
			rootUniverseFolder.setNativeType(NATIVE_TYPE_UNIVERSE_FOLDER);

			directoryStructure.addFolderContent(rootUniverseFolder);

			folders.put(rootObjectID, rootUniverseFolder);

			HashSet<Integer> rootObjects = new HashSet<Integer>();
			rootObjects.add(rootObjectID);
			browseUniverseFolders(rootObjects);

			List<IInfoObject> universeObjects = queryAllDslUniverses();
			if (universeObjects != null)
				for (IInfoObject universe : universeObjects) browseUniverse(universe);

			// Runs after the universes are added, so folders holding universes are kept.
			MIRBridgeLib.stripUnusedFolders(directoryStructure);
		}

		cleanup();

		return directoryStructure;
	}
}
