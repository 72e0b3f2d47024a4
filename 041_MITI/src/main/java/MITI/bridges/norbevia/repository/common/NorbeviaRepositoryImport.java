package MITI.bridges.norbevia.repository.common;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.norbevia.repository.common.properties.DBConnectionInfo;
import MITI.bridges.norbevia.repository.common.properties.DynamicSourceInfo;
import MITI.bridges.norbevia.repository.common.properties.FMModelProperties;
import MITI.bridges.norbevia.repository.common.properties.ModelProperties;
import MITI.bridges.norbevia.repository.common.properties.ReportProperties;
import MITI.bridges.norbevia.repository.common.properties.TransformerProperties;
import MITI.bridges.norbevia.repository.common.tasks.NorbeviaDownloadTask;
import MITI.bridges.norbevia.repository.common.tasks.NorbeviaFmMIMBTask;
import MITI.bridges.norbevia.repository.common.tasks.NorbeviaMIMBTask;
import MITI.bridges.norbevia.repository.common.tasks.NorbeviaReportMIMBTask;
import MITI.bridges.norbevia.repository.common.tasks.NorbeviaTransformerMIMBTask;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRNorbeviaPowerPlayTransformer.MBI_TRSFR;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.server.services.common.mir.StitchingRule;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class NorbeviaRepositoryImport extends JavaBridge implements Browse, ModelTest {

	private static final String CONTENT_PATH_NAME = "content";
	private static final String PUBLIC_FOLDERS = "Public Folders";
	private static final String OBJECT_TYPE_REPOSITORY = "Repository";
	private static final String OBJECT_TYPE_MODEL = "Model";
	private static final String OBJECT_TYPE_FOLDER = "Folder";
	private static final String OBJECT_TYPE_PACKAGE = "Package";
	private static final String OBJECT_TYPE_ACCOUNT = "User Account";
	private static final String OBJECT_TYPE_CONNECTION = "Connection";

	private static final String PROP_SSL_TRUST_STORE = "javax.net.ssl.trustStore";
	private static final String NORBEVIA_SSL_TRUST_STORE = "norbevia";
	private static final String PROP_SSL_TRUST_STORE_PASSWORD = "javax.net.ssl.trustStorePassword";
	private static final String NORBEVIA_TRUST_STORE_PASSWORD = "norbevia";

	private String dispatcherURL = "";
	private String desiredServerVersion = null;
	
	/**
	 * Search paths of the objects whose XMI was processed.
	 */
	private HashSet<String> importedNorbeviaModels = new HashSet<String>();

	private int modelCount = 0;
	private int reportCount = 0;
	private int importedModelCount = 0;
	private int importedReportCount = 0;

	/**
	 * Properties read back from the imported XMIs. Keyed by search path, or by CM data source for
	 * Transformer models.
	 */
	private Map<String, ModelProperties> modelProperties = new HashMap<String, ModelProperties>();
	private HashMap<String, MIRStoreContent> dynamicContents = new HashMap<String, MIRStoreContent>();
	/**
	 * Raw search path to directory content for models, reports and connections. Connections use
	 * their synthetic ":/dataSource[...]" path.
	 */
	private HashMap<String, MIRStoreContent> modelContents = new HashMap<String, MIRStoreContent>();
	/**
	 * Keyed by connection name.
	 */
	private HashMap<String, MIRStoreContent> connections = new HashMap<String, MIRStoreContent>();
	private HashMap<String, MIRStoreContent> pcConnections = new HashMap<String, MIRStoreContent>();
	/**
	 * Store technology per content. Feeds the connection list passed to report imports.
	 */
	private HashMap<MIRContent, ConnectionTechnology> connectionTypes = new HashMap<MIRContent, ConnectionTechnology>();
	/**
	 * Contents selected for import. stripEmptyObjects keeps these even without an XMI, unless they
	 * failed.
	 */
	private HashSet<MIRContent> subsettedModelContents = new HashSet<MIRContent>();
	/**
	 * Search paths of objects whose import failed.
	 */
	HashSet<String> failedModels = new HashSet<String>();
	private HashMap<String, MIRFolder> folders = new HashMap<String, MIRFolder>();
	private HashSet<Object> accounts = new HashSet<Object>();
	private HashMap<String, Object> modelsByPath = new HashMap<String, Object>();
	private HashMap<String, Object> contactsByPath = new HashMap<String, Object>();
	private MIRDirectoryStructureModel directoryStructure = null;
	private MIRFolder powerCubeContentFolder = null;
	private static final String POWERCUBE_FOLDER_NAME = "PowerPlay Transformer Models";
	private static final String POWERCUBE_FOLDER_DESCRIPTION = "Folder that contains the imported Transformer models";

	private String repositorySubset;
	private String repositoryBrowseMode;
	private String logonNamespace;
	private String logonUsername;
	private String logonPassword;
	private String folderRepresentation;
	private String importDependentObjects;
	private boolean incrementalImport;
	private boolean personalFolders;
	private String transformerBridgeId = "NorbeviaPowerPlayTransformer";
	private int workerThreads = 0;


	private String transformerImportConfigFile = null;
	private TransformerImportConfiguration transformerConfiguration = null;
	/**
	 * Search paths of FM models without data packages. These are deleted in stripEmptyObjects.
	 */
	private HashSet<String> shellModels = new HashSet<String>();

	private static final short[] FLAGS_MODEL_CONNECTION = new short[] { 2, 216 };
	private static final short [] FLAGS_REPORT_PROPERTIES = new short[] { 2, 216 };
	private static final short [] FLAGS_FM_MODEL_PROPERTIES = new short[] { 2, 216, 69, 70, 71, 9, 140 };


	private MIRMixManager xmiManager = null;

	private long mimbExecutionTime = 0;
	private long xmlDownloadTime = 0;

	MIMBCache cache = null;
	private NorbeviaDriverPool driverPool = null;
	protected boolean loginMsg = true;

	// Norbevia vendor codes found at the beginning of connection strings
	private static final String NORBEVIA_IBM_REDBRICK = "RB";
	private static final String NORBEVIA_MS_SQLSERVER = "SS";
	private static final String NORBEVIA_NCR_TERADATA = "TD";
	private static final String NORBEVIA_ODBC = "OD";
	private static final String NORBEVIA_PROGRESS_OPENEDGE = "PG";
	private static final String NORBEVIA_ORACLE = "OR";
	private static final String NORBEVIA_INFORMIX = "IF";
	private static final String NORBEVIA_IBM_DB2 = "D2";
	private static final String NORBEVIA_OLEDB = "OL";
	private static final String NORBEVIA_SAP_BW = "BW";
	private static final String NORBEVIA_POWERCUBE = "PC";
	private static final String NORBEVIA_IBM_DB2_OLAP = "DO";
	private static final String NORBEVIA_MS_ODBO = "MO";
	private static final String NORBEVIA_MS_AS_2005 = "YK";
	private static final String NORBEVIA_XML = "XML";
	private static final String NORBEVIA_IBM_DB2_CUBING_SERVICE = "XI";
	private static final String NORBEVIA_PLANNING_CONTRIBUTOR = "CR";
	private static final String NORBEVIA_COMPOSITE = "CS";
	private static final String NORBEVIA_TM1 = "TM";

	/**
	 * @return whether models are imported
	 */
	protected abstract boolean doImportModels();

	/**
	 * @return whether reports are imported
	 */
	protected abstract boolean doImportReports();

	static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	int getWorkerThreads() {
		return workerThreads;
	}

	public String getDispatcherURL() {
		return dispatcherURL;
	}

	public String getDesiredServerVersion() {
		return desiredServerVersion;
	}



	/**
	 * Parses and returns the given search path into an ordered list.
	 * 
	 * @param searchPath
	 *            search path value
	 * @return path separated into array
	 */
	public static List<String> parsePath(String searchPath) {
		// Splits on '/' outside quotes. Quoted text is taken verbatim without its quotes and
		// replaces anything collected before the quote in that element; characters after the
		// closing quote up to the next '/' are dropped. For example,
		// "/content/folder[@name='A/B']" gives ["content", "A/B"]. Leading or repeated '/' produce
		// no empty elements. An unclosed quote swallows the rest of the string, slashes included.
		List<String> result = new ArrayList<String>();
		String name = null;
		boolean separator = false;
		// the char that is opening the quote
		char quote = 0;

		for (int index = 0; index < searchPath.length(); ++index) {
			char ch = searchPath.charAt(index);
			// check beginning of quote
			if (ch == '\'' || ch == '\"') {
				if (quote == 0) {
					// open quoting
					quote = ch;
					name = "";
					continue;
				}
			}
			// check end of quoting
			if (ch == quote && quote != 0) {
				quote = 0;
				separator = true;
				continue;
			}
			// collect name/separator
			if (ch == '/' && quote == 0) {
				if (name != null) {
					result.add(name);
					name = null;
					separator = false;
				}
			} else {
				if (name == null) {
					name = "";
				}
				if (!separator) {
					name = name + ch;
				}
			}
		}
		if (name != null) {
			result.add(name);

		}
		return result;
	}

	/**
	 * Return the full path of the package containing the object identified by
	 * the given search path.
	 */
	private String getPackagePath(String searchPath) {
		// Returns the prefix up to the '/' that follows the last "package[...]" element. For
		// example, "/content/package[@name='Sales']/model[@name='m1']" gives
		// "/content/package[@name='Sales']". Returns null when the path has no package element or
		// ends with it.
		int count = 0;
		char quote = 0;
		String name = null;
		boolean lastPackage = false;
		int index = -1;

		// count the package elements in the path
		records: while (true) {
			if ((index = searchPath.indexOf("package[@name=", index+1)) < 0) {
				break records;
			}
			count++;
		}

		int last = -1;
		// The element name is collected between slashes, and a '[' outside quotes closes it. Only
		// a name of exactly "package" counts down toward the last package.
		outer: for (index = 0; index < searchPath.length(); index++) {
			char c = searchPath.charAt(index);

			if ((c == '\'' || c == '\"') && quote == 0) {
				quote = c;
			}
			else if (c == quote && quote != 0) {
				quote = 0;
			}
			else if (c == '/' && quote == 0) {
				if (lastPackage) {
					last = index;
					break outer;
				}
				name = null;
			}
			else if (c == '[' && quote == 0) {
				if ("package".equals(name)) {
					--count;

					if (count == 0) {
						lastPackage = true;
					}
				}
			}
			else {
				if (name == null) {
					name = "";
				}
				name = name + c;
			}
		}

		return last == -1? null: searchPath.substring(0, last);
	}

	/**
	 * Connect to the Norbevia server.
	 * 
	 * @return the Norbevia connection
	 */
	protected abstract NorbeviaDriver norbeviaConnect(String dispatcherURL, String namespaceTag, String username, String password, boolean isTestCase) throws MIRException;

	/**
	 * Retrieve the folder corresponding the given search path.
	 * 
	 * @param searchPath search path to the folder
	 * 
	 * @return the corresponding folder, or null if none is found
	 */
	private MIRFolder getFolderByPath(String searchPath) {
		return folders.get(searchPath);
	}	


	/**
	 * Retrieve the folder corresponding the given search path, creating the
	 * missing folders on the way.
	 * 
	 * @param searchPath search path to the folder
	 * 
	 * @return the corresponding folder
	 */
	private MIRFolder getFolderByPath(String searchPath, MIRDate creationTime, MIRDate lastModificationTime, boolean skipLast) throws MIRException {
		// Walks the parsed path from the root and creates missing folders with the given times.
		// skipLast leaves out the final element, used when the path names the object itself rather
		// than a folder.
		MIRFolder folder = null;

		List<String> parsedPath = parsePath(searchPath);
		int parentFolderCount = skipLast?1:0;

		for(int i = 0; i < parsedPath.size()-parentFolderCount; i++) {
			String folderName = parsedPath.get(i);
			//we must interchange the 'content' folder name with 'Public Folders'
			if ((i == 0) && folderName.equals(CONTENT_PATH_NAME)) {
				folderName = PUBLIC_FOLDERS;
			}
			//create the new folder
			MIRFolder child = null;
			if(folder != null) {
				MIRFolderContent childContent = folder.getFolderContent(folderName);
				// The name is held by a non-folder content, so the folder is looked up under the
				// name with "/1" appended.
				if(childContent instanceof MIRContent) {
					childContent = folder.getFolderContent(folderName + "/1");
				}
				if(childContent instanceof MIRFolder) {
					child = (MIRFolder)childContent;
				}
			}
			else {
				// The root level is looked up in the directory structure itself, since there is no
				// parent folder yet.
				child = (MIRFolder)directoryStructure.getFolderContent(folderName);
			}

			if(child == null) {
				child = new MIRFolder();
				child.setName(folderName);
				child.setCreationTime(creationTime);
				child.setLastModificationTime(lastModificationTime);

				if(folder != null) {
					folder.addFolderContentUniqueName(child);
				}
				else {
					directoryStructure.addFolderContentUniqueName(child);
				}
				// Every folder created in this call is stored under the same full searchPath key,
				// so the entry ends up pointing at the deepest folder created.
				folders.put(searchPath, child);

				// Only the root "content" folder gets a native id and type here. Other folders get
				// them from the callers.
				if(i == 0 && parsedPath.get(i).equals(CONTENT_PATH_NAME)) {
					setFolderNativeId(child, '/' + CONTENT_PATH_NAME);
					child.setNativeType(OBJECT_TYPE_FOLDER);
				}
			}
			folder = child;
		}
		return folder;
	}

	/**
	 * Retrieve the content corresponding the given search path.
	 * 
	 * @param searchPath search path to the content folder
	 * 
	 * @return the corresponding content, or null if none is found
	 */
	private MIRStoreContent getDirectoryContentByPath(String searchPath, String name, MIRDate creationTime, MIRDate lastModificationTime, boolean skipLast, boolean isConnection) throws MIRException {
		// Connections are kept in the structure's connection list, not in a folder, so no folder
		// chain is built for them.
		MIRFolder folder = null;
		Iterator contentIterator = null;

		if (isConnection) {
			contentIterator = directoryStructure.getConnectionStoreContentIterator();
		} else {
			folder = getFolderByPath(searchPath, creationTime, lastModificationTime, skipLast);
			if (folder == null) return null;
			contentIterator = folder.getFolderContentIterator();
		}
		// Existing contents are matched by escaped native id. The same escaping must be used
		// wherever native ids are set, or duplicates are created.
		String nativeId = EscapedStringTokenizer.escapeChar(searchPath);

		MIRFolderContent content = null;
		//check if the content is already existing
		while (contentIterator.hasNext()) {
			MIRFolderContent mirfC = (MIRFolderContent)contentIterator.next();
			if (mirfC.getNativeId().equals(nativeId)) {
				content = mirfC;
				break;
			}
			content = null;
		}

		if(content == null) {
			content = new MIRStoreContent();
			content.setName(name);
			content.setNativeId(nativeId);
			content.setCreationTime(creationTime);
			content.setLastModificationTime(lastModificationTime);
			if (isConnection)
				directoryStructure.addConnectionStoreContentUniqueName((MIRStoreContent) content);
			else if (folder != null) folder.addFolderContentUniqueName(content);
			// Only newly created contents are registered, keyed by the raw search path. Later
			// lookups in modelContents depend on this key.
			modelContents.put(searchPath, (MIRStoreContent) content);
		}

		return (MIRStoreContent) content;
	}	

	/**
	 * Convert string with paths from form 'path1;path2;...;pathn' to ArrayList. 
	 * Method is for internal use.
	 * 
	 * @param pathsString
	 *            list of paths as a string
	 * @return string list
	 */
	private List<String> convertPathsStringToList(String pathsString) {
		// Stops at the first null or empty token, so any paths after an empty one are ignored.
		ArrayList<String> result = new ArrayList<String>();
		EscapedStringTokenizer path = new EscapedStringTokenizer(pathsString);
		String token;

		while (true) {
			token = path.getNextToken();
			if  (token == null || token.length() == 0)
				break;
			else {
				result.add(token);
			}
		}

		return result;
	}

	/**
	 * Get the Norbevia objects corresponding to the given repository paths.
	 * When a query for a "//*" path fails, the first level is queried instead
	 * and each of the returned objects is searched in depth separately.
	 * 
	 * @param driver			Norbevia connection layer
	 * 
	 * @param searchPaths		list of search paths
	 * 
	 * @param stopOnError		whether to return an empty list when any search path has no result
	 */
	private ArrayList<Object> fetchNorbeviaObjects(NorbeviaDriver driver, List<String> searchPaths, boolean stopOnError) throws MIRException {
		// Results of all paths are concatenated in order. Duplicates across paths are not removed.
		ArrayList<Object> resultNorbeviaObjects = new ArrayList<Object>();
		boolean resultEmpty = false;

		//we need to query each path
		for (String searchPath : searchPaths) {
			//try to query the Norbevia server
			int objectCount = 0;
			try {
				Object[] cogObjs = driver.queryObjects(searchPath);
				if (cogObjs != null) {   
					objectCount = cogObjs.length;
					resultNorbeviaObjects.addAll(Arrays.asList(cogObjs));
				}
			} catch (RemoteException e) {
				printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_QUERY_FAILED, e);

				if (searchPath.endsWith("//*")) {
					MBI_COGNR.WRN_FETCHING_ALL_LEVELS_FAILED.log(searchPath);

					String onlyFirstLevelPath = searchPath.substring(0, searchPath.length() - 2) + "*";

					Object[] onlyFirstLevelCogs = null;
					try {
						onlyFirstLevelCogs = driver.queryObjects(onlyFirstLevelPath);
						if (onlyFirstLevelCogs != null) {
							objectCount += onlyFirstLevelCogs.length;
							//update the results and search deeper for each of the returned object
							int j = 0;
							for (j = 0; j < onlyFirstLevelCogs.length; j++) {
								resultNorbeviaObjects.add(onlyFirstLevelCogs[j]);
								String objSearchPath = driver.getObjectSearchPath(onlyFirstLevelCogs[j]);
								if ((objSearchPath != null) && (objSearchPath.length() > 0)) {
									// Inner searches never use stopOnError. An empty subtree does
									// not clear the results of its siblings.
									objSearchPath += "//*";  //we search deeper									
									List searchPathList= new ArrayList();
									searchPathList.add(objSearchPath);
									//recursive call for deeper level
									resultNorbeviaObjects.addAll(fetchNorbeviaObjects(driver, searchPathList, false));
								}
							}
						}
					} catch (RemoteException exc) {
						printNorbeviaError(driver.getExceptionMessage(exc), MBI_COGNR.ERR_QUERY_FAILED, exc);
					}
				}
			}

			//the search path had no result
			if (objectCount == 0) {
				MBI_COGNR.MSG_NO_OBJECTS_IN_SEARCH_PATH.log(searchPath);
				resultEmpty = true;
			}

		}

		//if any of the searches gave no result and we stop on errors, the whole list becomes empty
		if (resultEmpty && stopOnError) {
			// With stopOnError, a single path with no objects empties the whole result. test()
			// relies on this to report failure.
			resultNorbeviaObjects.clear();
		}

		return resultNorbeviaObjects;
	}

	/**
	 * Generate a stitching rule between the specified objects.
	 * 
	 * @param supplierStoreContent	supplier (master) side of the connection
	 * 
	 * @param clientContent		client side of the connection
	 * 
	 * @param linkId			name of the connection
	 * 
	 * @return the bridge-friendly connection
	 */
	private MIRConnection generateStitchingRule(MIRStoreContent supplierStoreContent, MIRContent clientContent, String linkId)
	throws MIRException {
		MIRConnection connection = new MIRConnection();
		connection.setName(linkId);
		connection.setUsage((byte) 0);
		connection.addClientContent(clientContent);
		connection.addSupplierStoreContent(supplierStoreContent);
		return connection;
	}

	/**
	 * Wraps a connection with no model in a bridge-friendly format so it is
	 * imported in the repository.
	 * 
	 * @param norbeviaModel
	 *            content that represents the connection
	 * 
	 * @param storeType
	 *            store type of the connection model, ignored when not positive
	 * 
	 * @throws MIRException
	 */
	private void generateConnectionModel(MIRContent norbeviaModel, byte storeType) throws MIRException {
		// Wraps the connection in a temporary store model only long enough to save it. The content
		// keeps the saved partial XMI, not the in-memory model.
		MIRStoreModel connectionModel = new MIRStoreModel();
		connectionModel.setName(norbeviaModel.getName());
		if (storeType > 0) {
			connectionModel.setStoreType(storeType);
		}

		MIRMetadataOrigin metadataOrigin = new MIRMetadataOrigin();
		metadataOrigin.setFrom(norbeviaModel.getRootModel().getMetadataOrigin());
		metadataOrigin.setProfileId(ProfileIds.NORBEVIA_BI_REPORTING__CONNECTION);
		connectionModel.addMetadataOrigin(metadataOrigin);

		MIRDataTypeLib.setDataStore(connectionModel, (ConnectionTechnology) connectionTypes.get(norbeviaModel));
		norbeviaModel.addModel(connectionModel);
		// Must run before recursiveDelete, which discards the model just saved.
		xmiManager.savePartialModel(norbeviaModel);
		connectionModel.recursiveDelete();
	}

	/**
	 * Set the folder content native id. Is not set when only models or reports
	 * are imported.
	 * 
	 * @param member
	 *            folder that requires the native id
	 * 
	 * @param dsSearchPath
	 *            the search path to the mode within the content
	 */
	private void setFolderNativeId(MIRFolderContent member, String dsSearchPath) {
		// Native ids are only set when both models and reports are imported.
		if(doImportModels() && doImportReports()) {
			member.setNativeId(EscapedStringTokenizer.escapeChar(dsSearchPath + '/' + '/' + '*'));
		}
	}

	/**
	 * Return the bridge code to import the specified Norbevia model into MIR.
	 * 
	 * @param cmModel	Norbevia model to import
	 * 
	 * @return a bridge code 
	 */
	protected abstract String getReportBridgeId(Object cmModel);

	/**
	 * Return the bridge code to use to import the FM model into the MIR.
	 * 
	 * @return a bridge code 
	 */
	protected abstract String getModelBridgeId();



	/**
	 * Retrieve the Norbevia object that corresponds to the supplied search path
	 * using the map of already queried models as a "cache".
	 * @param driver Norbevia connection layer
	 * @param searchPath search path of objects that we're looking for
	 * @return Norbevia object or null
	 */
	private Object getModelBySearchPath(NorbeviaDriver driver, String searchPath) {
		// The cache is keyed by search path, and lookups that return nothing are not stored. A
		// missing object is queried again on every call.
		Object modelByPath = modelsByPath.get(searchPath);
		if(modelByPath == null) {
			// not queried yet
			modelByPath = querySingleObjectBySearchPath(driver, searchPath);
			if(modelByPath != null) {
				String cmSearchPath = driver.getObjectSearchPath(modelByPath);
				// Stored under both the canonical path and the query path, so a later "[last()]"
				// query for the same package hits the cache.
				modelsByPath.put(cmSearchPath, modelByPath);
				// put also the query path
				modelsByPath.put(searchPath, modelByPath);
			}
		}

		return modelByPath;
	}

	/**
	 * Retrieve the Norbevia object that corresponds to the supplied search path.
	 * @param driver Norbevia connection layer
	 * @param searchPath search path of object that we're looking for
	 * @return Norbevia object or null
	 */
	private Object querySingleObjectBySearchPath(NorbeviaDriver driver, String searchPath) {
		Object modelByPath = null;
		Object[] modelsObjs = null;
		try {
			modelsObjs = driver.queryObjects(searchPath);
		} catch (RemoteException e) {
			printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_QUERY_FAILED, e);
		}
		// Only an unambiguous match is accepted. Zero or several results, or a failed query, give
		// null.
		if(modelsObjs != null && modelsObjs.length == 1) {
			modelByPath = modelsObjs[0];
		}

		return modelByPath;
	}

	/**
	 * Produces a full search path of a model object. If the provided search
	 * path already points to a model within a package, returns it as is.
	 * Otherwise returns the path to the last model in the package.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param searchPath
	 *            path to a package or a model within a package
	 * 
	 * @return a full search path to the model within the package, or null
	 */
	private String getPackage2ModelPath(NorbeviaDriver driver, String searchPath) {
		// check if we received search path to a model or a package
		if(searchPath.contains("]/model")) {					
			return searchPath;
		}

		// retrieve the last model in package
		Object lastModelObj = getModelBySearchPath(driver, searchPath + "/model[last()]");
		// Without an explicit model element, the package's last model is used.
		if(lastModelObj != null) {
			return driver.getObjectSearchPath(lastModelObj);
		}

		return null;
	}


	/**
	 * Returns a object that represents a model that corresponds to a report. If
	 * the report directly points to a model, that model is returned. Otherwise
	 * the last model of the package referenced by the report is returned. If
	 * neither of these models is available, null is returned.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param report
	 *            Norbevia report object
	 * 
	 * @param printWarning
	 *            whether to produce a warning that no model was found
	 * 
	 * @return a Norbevia model corresponding to the report
	 */
	private Object getReportModelReference(NorbeviaDriver driver, Object report, boolean printWarning) {
		Object reportModelObj = null;	
		String reportSearchPath = driver.getObjectSearchPath(report);
		// try to load queried path as model
		String cmPath = driver.getReportModelReference(report);
		// A direct model reference wins. The package's last model is only the fallback, and using
		// it is logged.
		if(cmPath == null) {
			// try retrieving using package path
			String packagePath = driver.getReportPackageReference(report);
			if(packagePath != null) {
				cmPath = packagePath + "/model[last()]";
				reportModelObj = getModelBySearchPath(driver, cmPath);
				if(reportModelObj != null) {
					String modelSearchPath = driver.getObjectSearchPath(reportModelObj);
					MBI_COGNR.MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF.log(reportSearchPath, modelSearchPath);
				}
			}
		}
		else {
			reportModelObj = getModelBySearchPath(driver, cmPath);
		}
		// The warning is only for a report with neither reference. A reference that does not
		// resolve gives null silently.
		if(cmPath == null && printWarning) {
			MBI_COGNR.WRN_REPORT_DOESNT_HAVE_MODEL_REF.log(reportSearchPath);
		}

		return reportModelObj;
	}

	/**
	 * Fetch models referred by the search paths. Dependent models are
	 * identified along the way if dependentObjectsMap is provided.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param searchPaths
	 *            collection of search paths that will be queried to retrieve
	 *            models or reports
	 * 
	 * @param resultObjects
	 *            list that will serve as output collection for provided models
	 *            and reports
	 * 
	 * @param dependentObjectsMap
	 *            report properties are needed to identify dependent objects.
	 *            This map provides a content search path to report search path
	 *            map, where dependent content may be one of models or reports.
	 *            No dependent search is done when this map is null.
	 * 
	 * @param dependentObjects
	 *            when this set is passed non-null, it collects the search
	 *            paths of the dependent objects.
	 * 
	 * @param excludedObjects
	 *            list of search paths of models that are to be ignored
	 * 
	 * @throws IOException 
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * 
	 */
	private void fetchModels(NorbeviaDriver driver, BridgeOptions options, List<String> searchPaths, List<Object> resultObjects, Map<String, List<String>> dependentObjectsMap,
			Set<String> dependentObjects, Set<String> excludedObjects) throws MIRException, RemoteException, IOException, ParserConfigurationException, SAXException {
		// Used only for log and error messages. For example, two paths "a" and "b" log as "a;...".
		String shortSearchPath = null;
		MIRContent norbeviaContent = null;
		if(searchPaths.size() > 0) {
			shortSearchPath = searchPaths.iterator().next();
			if(searchPaths.size() > 1) {
				shortSearchPath += ";...";
			}
		}
		// Paths seen in any round. This stops shortcuts that point at each other from being
		// fetched forever.
		HashSet<String> processedSearchPaths = new HashSet<String>();
		ArrayList<String> pendingSearchPaths = new ArrayList<String>();
		pendingSearchPaths.addAll(searchPaths);

		MBI_COGNR.MSG_FETCHING_MODELS.log(shortSearchPath);

		long execTime = getCurrentTime();
		boolean firstFetch = true;

		// Each round fetches the shortcut targets found in the previous one, until no new targets
		// remain.
		while(pendingSearchPaths.size() > 0) {
			//get Norbevia objects
			ArrayList<Object> fetchedObjects = fetchNorbeviaObjects(driver, pendingSearchPaths, false);
			// Only an empty first round is an error. An empty later round just means the shortcut
			// targets were not found.
			if (fetchedObjects.size() == 0) {
				if(firstFetch) {
					// the requested search paths have no objects
					throw new MIRException(MBI_COGNR.ERR_NO_OBJECTS_IN_SEARCH_PATH.getMessage(shortSearchPath));
				}
			}
			pendingSearchPaths.clear();
			Set<String> nextSearchPaths = new HashSet<String>();
			for (Object currentObject : fetchedObjects) {
				String objectSearchPath = driver.getObjectSearchPath(currentObject);
				if (objectSearchPath == null) {
					continue;
				}

				//check if this object is model or report
				if (driver.isModel(currentObject) && doImportModels()) {
					resultObjects.add(currentObject);
					modelCount++;
					modelsByPath.put(objectSearchPath, currentObject);
					// check if a new dependent report is to be added
					if(dependentObjects != null && dependentObjectsMap != null) {
						List<String> depObjects = dependentObjectsMap.get(objectSearchPath);
						// In ALL mode a model pulls in its dependent reports. Exclusion as an
						// older version is only checked when no dependents were added, so such a
						// model is kept.
						if(depObjects != null 
								&& depObjects.size() > 0 
								&& importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL.getId())) {
							dependentObjects.addAll(depObjects);
						}
						else if(excludedObjects != null && excludedObjects.contains(objectSearchPath)) {
							// Nulling the path also keeps the excluded model out of
							// processedSearchPaths below.
							objectSearchPath = null;
							resultObjects.remove(currentObject);
							modelCount--;
						}
					}

					if(objectSearchPath != null) {
						MIRStoreContent norbeviaModel = (MIRStoreContent) modelContents.get(objectSearchPath);
						if(directoryStructure != null && norbeviaModel == null) {
							// cache the model content into directory structure
							String name = driver.getObjectDefaultName(currentObject);
							String description = driver.getObjectDescription(currentObject);

							MIRDate creationTime = getCreationTime(driver, currentObject);
							MIRDate lastModificationTime = getModificationTime(driver, currentObject);

							String packagePath = getPackagePath(objectSearchPath);
							MIRFolder packageFolder = packagePath == null ?
									null : getFolderByPath(packagePath, creationTime, lastModificationTime, false);
							if(packageFolder != null) {
								packageFolder.setNativeType(OBJECT_TYPE_PACKAGE);
								setFolderNativeId(packageFolder, packagePath);
								packageFolder.setDescription(description);
							}

							MBI_COGNR.MSG_FOUND_OBJECT.log(name, objectSearchPath);

							// Naming rule: a model called "model" or named like its package takes
							// the package name; otherwise the name is "<package> <model>", e.g.
							// "Sales v2".
							String contentName = name;
							if(packageFolder != null) {
								if(name.equals("model")) {
									contentName = packageFolder.getName();
								}
								else if(name.equals(packageFolder.getName())) {
									contentName = packageFolder.getName();
								}
								else {
									contentName = packageFolder.getName() + " " + name;
								}
							}
							norbeviaContent = getDirectoryContentByPath(objectSearchPath, contentName, creationTime, lastModificationTime, true, false);
							norbeviaContent.setNativeType(OBJECT_TYPE_MODEL);
							norbeviaContent.setNativeId(EscapedStringTokenizer.escapeChar(objectSearchPath));
							norbeviaContent.setDescription(description);
							norbeviaContent.setAuthor(getOwnershipData(driver, currentObject));
						}
					}
				}
				else if(driver.isReport(currentObject) && doImportReports()) {
					resultObjects.add(currentObject);
					reportCount++;
					// In ALL and PACKAGES modes a report pulls in the model it is based on.
					if(dependentObjects != null && 
							(importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL.getId())
									|| importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES.getId()))) {
						// add the dependent model search path to the next set of
						// search paths
						Object modelObj = getReportModelReference(driver, currentObject, true);
						if(modelObj != null) {
							String depModelSearchPath = driver.getObjectSearchPath(modelObj);
							dependentObjects.add(depModelSearchPath);
						}
					}

					// cache the report object into directory structure
					MIRStoreContent reportContent = (MIRStoreContent) modelContents.get(objectSearchPath);
					if(directoryStructure != null && reportContent == null) {
						String name = driver.getObjectDefaultName(currentObject);
						String description = driver.getObjectDescription(currentObject);
						MIRDate creationTime = getCreationTime(driver, currentObject);
						MIRDate lastModificationTime = getModificationTime(driver, currentObject);
						MBI_COGNR.MSG_FOUND_OBJECT.log(name, objectSearchPath);
						reportContent = getDirectoryContentByPath(objectSearchPath, name, creationTime, lastModificationTime, true, false);
						reportContent.setNativeType(currentObject.getClass().getSimpleName());
						reportContent.setNativeId(EscapedStringTokenizer.escapeChar(objectSearchPath));
						reportContent.setDescription(description);
						reportContent.setAuthor(getOwnershipData(driver, currentObject));

						// Optionally, associate the report with a model
						if(dependentObjectsMap != null) {
							// for every referred model remember the reports that refer to it
							Object modelObj = getReportModelReference(driver, currentObject, false);
							if(modelObj != null) {
								String modelSearchPath = driver.getObjectSearchPath(modelObj);
								List<String> depObjects = dependentObjectsMap.get(modelSearchPath);
								if(depObjects == null) {
									depObjects = new ArrayList<String>();
									dependentObjectsMap.put(modelSearchPath, depObjects);
								}

								depObjects.add(objectSearchPath);
							}
						}
					}
				}
				else if (driver.isShortcut(currentObject)) {
					// fetch shortcut referred model/report
					String srSearchPath = driver.getShortcutTarget(currentObject);
					// Targets are only queued here. Anything fetched in the same round is removed
					// from the queue below.
					if(!processedSearchPaths.contains(srSearchPath)) {
						nextSearchPaths.add(srSearchPath);
					}
				}
				else {
					MBI_COGNR.MSG_OBJECT_IGNORED.log(currentObject.getClass().getSimpleName(), objectSearchPath);
				}

				if(objectSearchPath != null) {
					processedSearchPaths.add(objectSearchPath);
					nextSearchPaths.remove(objectSearchPath);
				}
			}

			// schedule imported shortcuts for processing
			pendingSearchPaths.addAll(nextSearchPaths);
			firstFetch = false;
		}
		MBI_COGNR.MSG_FETCHING_COMPLETED.log(formatTime(getCurrentTime() - execTime));

		// remove dependent objects for which we already identified models
		if(dependentObjects != null) {
			// Dependencies already fetched in this call are dropped, so the caller does not fetch
			// them again.
			for(String modelPath : processedSearchPaths) {
				dependentObjects.remove(modelPath);
			}
		}
	}


	private MIRStoreContent findDynamicStoreContent(DynamicSourceInfo dynamicSource) throws ParserConfigurationException, SAXException, IOException, MIRException {		
		// The key must match the one used by createDynamicStoreContent: the Transformer model file
		// path for PowerCubes, else the CM data source. A PowerCube with no configured model file
		// finds nothing.
		String norbeviaDataSource = null;
		if (dynamicSource.isPowerCube()) {
			File model = getTransformerImportConfiguration().getTransformerModelFile(dynamicSource);
			if(model != null) {
				norbeviaDataSource = model.getAbsolutePath();
			}
		}
		else {
			norbeviaDataSource = dynamicSource.getCmDataSource();
		}

		return (MIRStoreContent) dynamicContents.get(norbeviaDataSource);

	}

	private MIRStoreContent createDynamicStoreContent(DynamicSourceInfo dynamicSource) throws ParserConfigurationException, SAXException, IOException, MIRException {		
		// create the content folder for metadata objects
		if(powerCubeContentFolder == null) {
			// All Transformer and dynamic-source contents share one folder, created on first use.
			powerCubeContentFolder = new MIRFolder();
			powerCubeContentFolder.setName(POWERCUBE_FOLDER_NAME);
			powerCubeContentFolder.setDescription(POWERCUBE_FOLDER_DESCRIPTION);
			directoryStructure.addFolderContentUniqueName(powerCubeContentFolder);
		}

		File transformerModelFile = getTransformerImportConfiguration().getTransformerModelFile(dynamicSource);

		MIRStoreContent contextModel = new MIRStoreContent();
		MIRDate createDate = null;
		String fileNameNoExt = "";
		String nativeType = null;
		String absoluteFilePath = null;

		// With no model file, the CM data source name serves as both name and lookup key.
		if (transformerModelFile != null) {
			createDate = new MIRDate(transformerModelFile.lastModified());
			fileNameNoExt = getFileNameNoExt(transformerModelFile);
			nativeType = MBI_TRSFR.MODEL_NATIVE_TYPE.getText();
			absoluteFilePath = transformerModelFile.getAbsolutePath();
		}
		else {
			createDate = MIRDate.getCurrentDate();
			fileNameNoExt = dynamicSource.getCmDataSource();
			nativeType = "Dynamic Source";
			absoluteFilePath = dynamicSource.getCmDataSource();
		}

		contextModel.setName(fileNameNoExt);
		contextModel.setLastModificationTime(createDate);		
		contextModel.setNativeType(nativeType);

		// Must use the same key that findDynamicStoreContent computes.
		dynamicContents.put(absoluteFilePath, contextModel);
		powerCubeContentFolder.addFolderContentUniqueName(contextModel);

		return contextModel;
	}

	private String getFileNameNoExt(File transformerModelFile) {
		String fileNameNoExt = "";
		if(transformerModelFile != null) {
			String fileName = transformerModelFile.getName();
			if(fileName != null && !fileName.isEmpty()) {
				int extIndex = fileName.lastIndexOf(".");
				// Only the last extension is cut. For example, "a.b.mdl" gives "a.b", and a name
				// without a dot is kept whole.
				fileNameNoExt = extIndex >= 0 ? fileName.substring(0, extIndex) : fileName;
			}
			else {
				fileNameNoExt = "Transformer Model";
			}
		}
		else {
			fileNameNoExt = "<No Name>";
		}
		return fileNameNoExt;
	}

	/**
	 * Retrieve the configuration object for imports of IBM Norbevia PowerPlay
	 * Transformer models. The configuration is created on first request and can
	 * be reused subsequently.
	 * 
	 * @return import configuration for the current repository import; it is
	 *         empty when no valid configuration file is available
	 */
	private TransformerImportConfiguration getTransformerImportConfiguration() throws ParserConfigurationException, SAXException, IOException, MIRException {
		// Built once per import. A missing or unreadable file is only logged, and the resulting
		// empty configuration is kept for the rest of the run.
		if(transformerConfiguration == null) {
			transformerConfiguration = new TransformerImportConfiguration();
			if(transformerImportConfigFile != null && !transformerImportConfigFile.isEmpty()) {
				File importConfigFile = new File(transformerImportConfigFile);
				if(importConfigFile.canRead()) {
					transformerConfiguration.parseConfiguration(importConfigFile);
				}
				else {
					MBI_COGNR.ERR_INVALID_TRANSFORMER_CONFIG.log(transformerImportConfigFile);
				}
			}
			else {
				MBI_COGNR.ERR_MISSING_TRANSFORMER_CONFIG.log();
			}
		}
		return transformerConfiguration;
	}

	/**
	 * Imports a PowerPlay Transformer model associated to the dynamic source.
	 * This is only done if the source is a PowerCube.
	 * 
	 * @param dynamicSource
	 *            if null or not a PowerCube this parameter is ignored
	 * 
	 * @return the content of the imported model, or null
	 * 
	 * @throws IOException
	 * @throws SAXException 
	 * @throws ParserConfigurationException 
	 * 
	 */
	private MIRStoreContent importTransformerModel(DynamicSourceInfo dynamicSource) throws IOException, ParserConfigurationException, SAXException, MIRException {
		if(dynamicSource == null || !dynamicSource.isPowerCube()) {
			return null;
		}
		String norbeviaDataSource = dynamicSource.getCmDataSource();
		// A cube shared by several models is imported only once. Later calls get the existing
		// content.
		MIRStoreContent storeContent = findDynamicStoreContent(dynamicSource);
		if (storeContent != null) return storeContent;


		File transformerModelFile = getTransformerImportConfiguration().getTransformerModelFile(dynamicSource);

		String absoluteFilePath = new String();
		if (transformerModelFile != null) {
			absoluteFilePath = transformerModelFile.getAbsolutePath();
		}
		else {
			MBI_COGNR.WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE.log(norbeviaDataSource);
			return null;
		}

		if(!transformerModelFile.canRead()) {
			MBI_COGNR.WRN_INVALID_TRANSFORMER_MODEL.log(absoluteFilePath);
			return null;
		}



		storeContent = createDynamicStoreContent(dynamicSource);
		// Marked as selected so stripEmptyObjects and the stitching steps treat it as imported.
		subsettedModelContents.add(storeContent);

		// create import task
		File xmiFile = xmiManager.getFile(storeContent);
		MIMBTask importTask = new NorbeviaTransformerMIMBTask(transformerModelFile, transformerBridgeId, transformerImportConfigFile, xmiFile);
		if(!importTask.call()) {
			return null;
		}
		TransformerProperties transformerProperties = readTransformerProperties(xmiFile);
		// Properties are keyed by the CM data source, not by the file path used for the content
		// lookup.
		modelProperties.put(norbeviaDataSource, transformerProperties);

		return storeContent;
	}

	private String getCacheIdentifier(NorbeviaDriver driver, Object norbeviaObject) {
		// The store ID is preferred as the cache key. The search path is only the fallback when no
		// store ID is available.
		String norbeviaObjectIdentifier = driver.getStoreID(norbeviaObject);
		if(norbeviaObjectIdentifier == null || norbeviaObjectIdentifier.length() == 0) {
			norbeviaObjectIdentifier = driver.getObjectSearchPath(norbeviaObject);
		}
		return norbeviaObjectIdentifier;
	}

	/**
	 * Retrieve and return XML specification for the Norbevia object.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param norbeviaObject
	 *            the Norbevia object for which the specification is sought
	 * 
	 * @throws MIRException
	 */
	private File getXmlSpecification(NorbeviaDriver driver, Object norbeviaObject) throws MIRException {
		String objectSearchPath = driver.getObjectSearchPath(norbeviaObject);
		String norbeviaIdentifier = getCacheIdentifier(driver, norbeviaObject);
		MIRDate lastModified = getModificationTime(driver, norbeviaObject);
		MIMBCacheResourceFile nativeFile = null;
		File xmlSpecification = null;

		try {
			// Cached per identifier and modification time, so a changed object is downloaded
			// again.
			nativeFile = cache.getNativeFile(norbeviaIdentifier, lastModified, "xml");
		} catch (IOException e) {
			MBI_COGNR.ERR_CANNOT_GET_SPECIFICATION.log(e, objectSearchPath);
			return null;
		}

		// Only models and reports are downloaded. For other objects, or a failed query, null is
		// returned.
		if(!nativeFile.isWritten()) {
			if(driver.isModel(norbeviaObject) || driver.isReport(norbeviaObject)) {
				// query norbevia object specification
				MBI_COGNR.MSG_FETCHING_MODELS.log(objectSearchPath);
				boolean queryResult = false;

				// download XML
				try {
					queryResult = driver.queryObjectSpecification(objectSearchPath, nativeFile.getFile(), driver.isModel(norbeviaObject));
					if(!queryResult) {
						// null result
						MBI_COGNR.ERR_QUERY_FAILED.log();
					}
				}
				catch (Exception e) {
					printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_QUERY_FAILED, e);
				}

				if(queryResult) {
					long execTime = driver.getLastQueryExecutionTime();
					MBI_COGNR.MSG_FETCHING_COMPLETED.log(formatTime(execTime));

					try {
						// mark XML as downloaded
						xmlSpecification = nativeFile.setWritten();
					} catch (IOException e) {
						throw new MIRException(e);
					}
				}
				else {
					MBI_COGNR.ERR_CANNOT_GET_SPECIFICATION.log(objectSearchPath);
				}
			}
		}
		else {
			xmlSpecification = nativeFile.getFile();
		}

		return xmlSpecification;
	}

	/**
	 * Invoke MIMB to import a Report Studio model.
	 * 
	 * @param reportSearchPath
	 *            search path to the report
	 * 
	 * @param cmModelVersion
	 *            bridge code used for the import
	 * 
	 * @param xmlSpecification
	 *            XML specification of the report
	 * 
	 * @param outputFile
	 *            MIR XMI file to be imported
	 * 
	 * @return true when the import was successful
	 */
	private boolean importRSModel(String reportSearchPath, String cmModelVersion, File xmlSpecification, MIMBCacheResourceFile outputFile) {
		MBI_COGNR.MSG_IMPORTING_USING_OTHER_BRIDGE.log(cmModelVersion);


		// The list covers only the connections known at the time of this call.
		String connections = serializeConnectionsList();
		MIMBTask importTask = new NorbeviaReportMIMBTask(reportSearchPath, cmModelVersion, connections, xmlSpecification, outputFile);
		return importTask.call();
	}


	/**
	 * Import the FM model through the corresponding MIMB bridge.
	 * 
	 * @param modelSearchPath
	 *            search path to the model
	 * 
	 * @param cmModelVersion
	 *            bridge code used for the import
	 * 
	 * @param xmlSpecification
	 *            input XML containing the model specification
	 * 
	 * @param outputFile
	 *            MIR XMI file to be imported
	 * 
	 * @return true when the import was successful
	 */
	private boolean importFMModel(BridgeOptions options, String modelSearchPath, String cmModelVersion, File xmlSpecification, MIMBCacheResourceFile outputFile) {
		MBI_COGNR.MSG_IMPORTING_USING_OTHER_BRIDGE.log(cmModelVersion);

		MIMBTask importTask = new NorbeviaFmMIMBTask(modelSearchPath, 
				cmModelVersion, 
				folderRepresentation, 
				options,
				xmlSpecification,
				outputFile);
		return importTask.call();
	}

	/**
	 * Read report properties from sparsely load MIR XMI file.
	 * 
	 * @param reportFile
	 *            input XMI file
	 * 
	 * @param modelSearchPath
	 *            search path to the referenced model
	 * 
	 * @return ModelProperties object for the report. Read connections are
	 *         collected in this object.
	 * 
	 * @throws MIRException
	 */
	private ReportProperties readReportProperties(File reportFile, String modelSearchPath) throws MIRException {
		if(reportFile == null) {
			return null;
		}
		// Only the parts selected by FLAGS_REPORT_PROPERTIES are loaded. The model is dropped once
		// the properties are read.
		MIRStoreModel reportModel = (MIRStoreModel) MIRMIXImport.sparseLoad(reportFile, MIRLogger.getLogger(), FLAGS_REPORT_PROPERTIES);
		ReportProperties modelProps = new ReportProperties(reportModel, modelSearchPath);

		reportModel = null;
		return modelProps;
	}

	/**
	 * Read FM model properties from sparsely load MIR XMI file.
	 * 
	 * @param modelFile
	 *            input XMI file
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @return ModelProperties object for FM model. Read connections and
	 *         dynamic sources are collected in this object.
	 * 
	 * @throws MIRException
	 */
	private FMModelProperties readFmModelProperties(File modelFile, NorbeviaDriver driver) throws MIRException {
		if(modelFile == null) {
			return null;
		}
		MIRStoreModel powerPlayModel = (MIRStoreModel) MIRMIXImport.sparseLoad(modelFile, MIRLogger.getLogger(), FLAGS_FM_MODEL_PROPERTIES);
		String personalDatabaseModel = null;
		// The referenced model is resolved to its canonical search path. It stays null when the
		// lookup fails.
		MIRPropertyValue propertyValue = powerPlayModel.getPropertyValue("personalDataBaseModel");
		if(propertyValue != null) {
			String refModel = propertyValue.getValue();
			Object referredModel = getModelBySearchPath(driver, refModel);
			if(referredModel != null) {
				personalDatabaseModel = driver.getObjectSearchPath(referredModel);
			}
		}
		FMModelProperties modelProps = new FMModelProperties(powerPlayModel, personalDatabaseModel);
		powerPlayModel = null;
		return modelProps;
	}

	/**
	 * Read PowerPlay Transformer model properties from sparsely load MIR XMI
	 * file

	 * @param modelFile
	 *            input XMI file
	 * 
	 * @return ModelProperties object for PowerPlay Transformer model.
	 * 
	 * @throws MIRException
	 */
	private TransformerProperties readTransformerProperties(File modelFile) throws MIRException {
		if(modelFile == null) {
			return null;
		}
		MIRStoreModel transformerModel = (MIRStoreModel) MIRMIXImport.sparseLoad(modelFile, MIRLogger.getLogger(), FLAGS_MODEL_CONNECTION);
		TransformerProperties transformerProps = new TransformerProperties(transformerModel);
		transformerModel = null;
		return transformerProps;
	}

	/**
	 * Transform the collection of the imported connections into a list that
	 * will be serialized and delivered to the report bridge.
	 * 
	 * @return serialized connection list that includes names and store
	 *         technologies
	 */
	private String serializeConnectionsList() {
		StringBuffer connectionsList = new StringBuffer();
		for(Map.Entry<MIRContent, ConnectionTechnology> connection : connectionTypes.entrySet()) {
			if(connectionsList.length() > 0) {
				connectionsList.append(';');
			}
			// Entries are name;type pairs, each escaped, also joined by ';'. For example,
			// "A;ORACLE;B;ODBC". Order follows the HashMap and is not stable.
			connectionsList.append(EscapedStringTokenizer.escapeChar(connection.getKey().getName())).append(';').append(EscapedStringTokenizer.escapeChar(connection.getValue().getDataStoreType()));
		}
		return connectionsList.toString();
	}

	/**
	 * Split the connectionString into substrings and save the substrings into the denoted category of the results array. 
	 * 
	 * @param connectionString				the connection string
	 * @param startIndex					the start index in the connection string
	 * @param categoryIdx					the current index in the result array, into which the substring should be save into
	 * @param result						result array that stores the substrings between the delimeters
	 * @param specifiedDelimeterString		the delimiter to use for each category
	 */
	private void splitConnectionString(String connectionString, int startIndex, int categoryIdx, String [] result, String specifiedDelimeterString) {
		// Recursive splitter. Each call fills result[categoryIdx] with the text from startIndex up
		// to the next occurrence of the delimiter at that same position in
		// specifiedDelimeterString, then continues after it with the next category. For example,
		// "OR;LOCAL;ora@ASYNC" with ";;;" gives {"OR", "LOCAL", "ora@ASYNC"}. Recursion stops at
		// the end of the string or once every category has been visited.
		if((startIndex < 0) || (startIndex == connectionString.length() || specifiedDelimeterString.length() == categoryIdx)) {
			// no more parts in connection string to be split 
			return;
		}
		int index0 = startIndex;

		char c = specifiedDelimeterString.charAt(categoryIdx);
		while(true) {
			char current = connectionString.charAt(startIndex);
			if(current == '\'' || current == '\"') {
				// take the quoted value and continue after the opening quote
				startIndex++;
				result[categoryIdx] = connectionString.substring(startIndex, connectionString.indexOf(current, startIndex));
				continue;
			}
			if(current != c) {
				startIndex = connectionString.indexOf(c, startIndex+1);
				if(startIndex >= 0) {
					continue;
				}
			}
			break;
		}
		// No further delimiter was found, so the rest of the string from index0 is stored as this
		// category and recursion ends.
		if(startIndex < 0) {
			if(index0 < connectionString.length()-1) {
				result[categoryIdx] = connectionString.substring(index0);
			}
		}
		else {
			result[categoryIdx] = connectionString.substring(index0, startIndex);
			// Skip the delimiter itself; the next category starts right after it.
			splitConnectionString(connectionString, startIndex+1, categoryIdx+1, result, specifiedDelimeterString);
		}
	}

	/**
	 * Return specified delimeter string. 
	 * 
	 * @param connectionString				the connection string
	 * @param c								delimeter character
	 * 
	 */
	private String delimString(String connectionString, char c) {
		// Returns c repeated once more than it occurs in the string. For example, "a;b;c" with ';'
		// gives ";;;". The length sizes the split result array, and each char is the delimiter for
		// that slot.
		StringBuilder delimeters = new StringBuilder(20);
		int startIndex = -1;
		do {
			delimeters.append(c);
			startIndex = connectionString.indexOf(c, startIndex+1);
		} while(startIndex >= 0);

		return delimeters.toString();
	}

	/**
	 * A class that groups all connection information that we expect to see in a
	 * single connection attribute string.
	 * 
	 */
	public static class ConnectionTechnology extends MIRDataStoreVersion {
		/**
		 * Vendor code as found at the start of connection strings.
		 */
		String norbeviaCode;
		/**
		 * 1 parses as ODBC, 2 as Oracle SQL*Net, 3 as Informix, 0 means no further parsing.
		 */
		int parseAs;
		/**
		 * Name of the name=value property that carries the server name; empty when none.
		 */
		String serverNameProp;

		ConnectionTechnology(String norbeviaCode, String storeType, 
				int majorVersion, int minorVersion, int releaseVersion,
				int parseAs, String serverProp) {
			super(storeType, majorVersion, minorVersion, releaseVersion);
			this.norbeviaCode = norbeviaCode;
			this.parseAs = parseAs;
			this.serverNameProp = serverProp;
		}
	}

	/**
	 * Also listed in the table below, so "OD" and the fallback in createStitchings share this
	 * instance.
	 */
	private static ConnectionTechnology defaultConnectionTechnology = new ConnectionTechnology(NORBEVIA_ODBC, "ODBC", 2, 0, 0, 1, "DSN"); 
	private static ConnectionTechnology [] connectionTechnologies = {
		new ConnectionTechnology(NORBEVIA_ORACLE, "ORACLE", 10, 0, 0, 2, ""),
		new ConnectionTechnology(NORBEVIA_INFORMIX, "INFORMIX", 9, 2, 0, 3, ""),
		new ConnectionTechnology(NORBEVIA_IBM_DB2, "DB2/UDB", 8, 0, 0, 1, "DSN"),
		new ConnectionTechnology(NORBEVIA_MS_SQLSERVER, "MICROSOFT SQL SERVER", 10, 0, 0, 1, "DSN"),
		new ConnectionTechnology(NORBEVIA_OLEDB, "OLEDB", 1, 0, 0, 1, "Data_Source"),
		defaultConnectionTechnology,
		new ConnectionTechnology(NORBEVIA_NCR_TERADATA, "TERADATA", 14, 0, 0, 1, "DSN"),
		new ConnectionTechnology(NORBEVIA_IBM_REDBRICK, "RED BRICK", 5, 0, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_PROGRESS_OPENEDGE, "PROGRESS", 7, 0, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_SAP_BW, "SAP_BW", 1, 0, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_POWERCUBE, "IBM NORBEVIA TRANSFORMER.DATA CLASS", 10, 1, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_IBM_DB2_OLAP, "ORACLE HYPERION ESSBASE", 1, 0, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_MS_ODBO, "MICROSOFT SSAS API", 1, 0, 0, 0, ""),  
		new ConnectionTechnology(NORBEVIA_MS_AS_2005, "MICROSOFT SSAS API", 1, 0, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_XML, "XML ODBC", 1, 0, 0, 0, ""), 
		new ConnectionTechnology(NORBEVIA_IBM_DB2_CUBING_SERVICE, "DB2/UDB", 8, 0, 0, 0, ""),			
		new ConnectionTechnology(NORBEVIA_PLANNING_CONTRIBUTOR, "IBM NORBEVIA TRANSFORMER.DATA CLASS", 10, 1, 0, 0, ""),
		new ConnectionTechnology(NORBEVIA_COMPOSITE, "ODBC", 2, 0, 0, 1, "DSN"),
		new ConnectionTechnology(NORBEVIA_TM1, "ODBC", 2, 0, 0, 0, "")
	};

	private ConnectionTechnology findConnectionTechnology(String norbeviaCode) {
		for(int class_idx = 0; class_idx < connectionTechnologies.length; class_idx++) {
			if(connectionTechnologies[class_idx].norbeviaCode.equals(norbeviaCode)) {
				return connectionTechnologies[class_idx];
			}
		}
		// Never returns null: an unknown code gets a technology whose store type is the code
		// itself.
		ConnectionTechnology result = new ConnectionTechnology(norbeviaCode, norbeviaCode, 1, 0, 0, 0, "");//must not be null
		return result;
	}

	/**
	 * Add connection properties retrieved from Norbevia to the description field of the
	 * content. The description of the Norbevia object is followed by the server
	 * information and the properties parsed from the connection string.
	 * 
	 * @param content
	 *            the content that represents the connection
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
     * @param norbeviaObj
     *            the object from which the connection string is taken
	 */
	private void updateConnectionInfo(MIRContent content, NorbeviaDriver driver, Object norbeviaObj) {
		// Returns without touching the description or the technology map when the connection
		// string is missing or empty.
		String connLine = driver.getConnectionString(norbeviaObj);
		String descnLine = driver.getObjectDescription(norbeviaObj);

		if(descnLine == null) {
			descnLine = "";
		}
		if (connLine == null || connLine.length() == 0)
			return;

		final String prefSep = "\n";
		StringBuilder results = new StringBuilder(80);

		/*
		 * Additional spacing separates the connection properties section
		 * from the original description.
		 */
		if(descnLine.length() > 0) {
			// The aim is exactly one blank line between the original description and the appended
			// connection properties. "\n\n" and "\n\r\n" already count as a blank line, so nothing
			// is added for them. A description without a trailing newline gets two. An empty
			// description gets none.
			if(descnLine.endsWith(prefSep)) {
				if(! (descnLine.endsWith(prefSep + prefSep) || descnLine.endsWith(prefSep + "\r" + prefSep))) {
					results.append(prefSep);
				}
			}
			else {
				results.append(prefSep).append(prefSep);
			}
		}

		// One slot per ';'-separated part. For example, "OR;LOCAL;ora" yields three params.
		final String delimeters = delimString(connLine, ';');
		StringBuilder props = new StringBuilder(200);
		String[] params = new String[delimeters.length()];
		splitConnectionString(connLine, 0, 0, params, delimeters);
		// The placeholder has an empty store type, so the vendor-specific branch below does
		// nothing until a vendor code has been seen.
		ConnectionTechnology connectionTech = new ConnectionTechnology("", "", 1, 0, 0, 0, "");
		//loop over the params of the connection string (e.g. Data Source, User Id..
		for(int i = 0; i < params.length; i++) {
			String param = params[i];

			if(param == null || param.length() == 0) {
				// filter the null and empty parameters;
				continue;
			}
			// The '=' must come before any '@' to count as name=value. A value such as
			// "ora@COLSEQ=x" therefore goes to the vendor-specific parsing instead.
			int atIndex = param.indexOf('@');
			int equalIndex = param.indexOf('=');
			//two general possible formats exist for the connectionString: par1=val1;par2=val2 / or: vendorCode;value;...
			if(equalIndex > 0 && equalIndex < param.length()-1 && 
					(atIndex < 0 || equalIndex < atIndex)) {
				// parse the first format

				String parName = param.substring(0, equalIndex).replace(' ', '_');
				// The value keeps its leading '='. This is why props get parName + parValue with
				// no '=' added, and why length < 2 means an empty value. The "=%s" value is
				// treated as an unfilled placeholder and dropped.
				String parValue = param.substring(equalIndex);

				// filter out some of the empty or unimportant properties
				if(parName == null || parName.length() == 0 
						|| parValue == null || parValue.length() < 2 || parValue.equals("=%s")) {
					continue;
				}

				props.append(parName).append(parValue).append(prefSep);
				if(parName.equals(connectionTech.serverNameProp)) {
					// save the server
					int serverValueIdx = connectionTech.serverNameProp.length();
					// Cut from param, not parName. The underscore replacement keeps the length, so
					// the cut still lands on the '='. For example, "Data Source=srv" with prop
					// "Data_Source" gives "MIRServerName=srv".
					String serverName = param.substring(serverValueIdx);
					results.append("MIRServerName")
					.append(serverName).append(prefSep);
				}
			}
			else if ((param.length() == 2 || param.length() == 3) && i <= 2) {// the vendor code is expected at the beginning
				// A bare 2- or 3-char part among the first three params is the vendor code, e.g.
				// "OR" selects the ORACLE entry. Unknown codes still get a technology named after
				// the code.
				final String vendorCode = param.toUpperCase();
				// Later params are parsed according to this technology's parseAs and
				// serverNameProp, so the vendor code must come before them.
				connectionTech = findConnectionTechnology(vendorCode);
				// save the server technology
				results.append("ServerTechnology").append('=').append(connectionTech.getDataStoreType()).append(prefSep);
				updateConnectionInfo(content, connectionTech);
			}
			else if (connectionTech.getDataStoreType().length() > 0) {
				//parse the second Norbevia specific format          	

				char firstChar = param.charAt(0);
				// connection string contains some other parameters
				if (connectionTech.parseAs == 1 && firstChar != '@') { 
					//parse as Odbc
					int atValueIdx = param.indexOf('@');
					if (atValueIdx >= 0) {
						param = param.substring(0, atValueIdx);
					}
					props.append("OdbcConnectString=").append(param).append(prefSep);
				}
				else if (connectionTech.parseAs == 2) {
					//parse as Sql net (ORACLE)..

					String serverName = param;
					// at parameter may contain additional parameters
					int colSeqValueIdx = serverName.indexOf("@COLSEQ=");
					if (colSeqValueIdx >= 0) {
						serverName = param.substring(0, colSeqValueIdx);
					}

					// The slot count comes from the '@' count of the whole connection line, not of
					// this param.
					String delim = delimString(connLine, '@');
					String [] atParam = new String[delim.length()];
					splitConnectionString(param, 0, 0, atParam, delim);

					// With three or more slots the third '@' part is taken as the server,
					// otherwise the last. Anything after a '/' is then cut off.
					if (atParam.length >= 3) {
						serverName = atParam[2];
					} else if (atParam.length > 0) {
						serverName = atParam[atParam.length-1];
					}

					final char dividor = '/';
					int slashIdx;
					if (serverName != null && serverName.length() > 0
							&& 0 <= (slashIdx = serverName.indexOf(dividor))) {
						serverName = serverName.substring(0, slashIdx);
					}

					if (serverName != null && serverName.length() > 0) {
						props.append("SqlNet=").append(serverName).append(prefSep);
						results.append("MIRServerName")
						.append('=').append(serverName).append(prefSep);
					}
				}
				else if (connectionTech.parseAs == 3) {
					// parse as informix

					/*
					 * The parameter is structured in a logical format:
					 * 
					 * dbName@dbHost:dbServer@... |additional params|
					 */
					String delims = "@:@|";
					// Informix layout "dbName@dbHost:dbServer@...". For example,
					// "stores@h1:ifx1@x" gives dbName "stores", dbHost "h1" and dbServer "ifx1".
					int ifxParamCount = 4;
					String [] ifxParam = new String[ifxParamCount];
					splitConnectionString(param, 0, 0, ifxParam, delims);
					String dbName = ifxParam[0];
					String dbHost = ifxParam[1];
					String dbServer = ifxParam[2];
					// When the server part runs into the "|..." extra parameters, only the text
					// before the pipe is kept.
					int pipeValueIdx = dbServer.indexOf('|');
					if (pipeValueIdx > 0) {
						dbServer = dbServer.substring(0, pipeValueIdx);
					}

					results.append("MIRServerName").append('=').append(dbServer).append(prefSep);
					props.append("DbName=").append(dbName).append(prefSep);
					props.append("DbHost=").append(dbHost).append(prefSep);
					props.append("DbServer=").append(dbServer).append(prefSep);
				}            	
			}
		}

		// Final description order: original description, then ServerTechnology/MIRServerName
		// lines, then the parsed properties, one per line.
		int dscLen = descnLine.length();
		StringBuilder concat = new StringBuilder(dscLen + results.length() + props.length());
		concat.append(descnLine).append(results).append(props);
		content.setDescription(concat.toString());
	}

	/**
	 * Update connection info using data retrieved from CM connection object.
	 * 
	 * @param content
	 * 
	 * @param dbConnectionInfo
	 */
	private void updateConnectionInfo(MIRContent content, DBConnectionInfo dbConnectionInfo) {
		MIRDataStoreVersion descriptionTag = dbConnectionInfo.getDataStoreVersion();        
		// Only store type and version matter here. No vendor code or parse mode is set.
		updateConnectionInfo(content, new ConnectionTechnology("", descriptionTag.getDataStoreType(),
				descriptionTag.getMajorVersion(), descriptionTag.getMinorVersion(),
				descriptionTag.getReleaseVersion(), 0, ""));
	}

	/**
	 * Remember the connection technology of the content.
	 * 
	 * @param contentModel
	 * 
	 * @param connectionTech
	 */
	private void updateConnectionInfo(MIRContent contentModel, ConnectionTechnology connectionTech) {
		// Last call wins. This map feeds serializeConnectionsList and generateConnectionModel.
		connectionTypes.put(contentModel, connectionTech);
	}


	/**
	 * Retrieve owner and contact info from Norbevia.
	 * 
	 * @param norbeviaObject
	 *            object to be analyzed
	 * 
	 * @return ownership data formatted for the author of the MIR content.
	 */
	private String getOwnershipData(NorbeviaDriver driver, Object norbeviaObject) {
		String owner = getOwner(driver, norbeviaObject);
		String contact = getContact(driver, norbeviaObject);
		String email = driver.getContactEmail(norbeviaObject);

		// Author text has three lines: owner, contact and contact email.
		String result = "owner=" + owner;
		result += "\ncontact=" + contact;
		result += "\ncontact email=" + email;
		return result;
	}

	/**
	 * Fetch and record the entire repository structure objects. We record
	 * relationships between objects in this single routine because we can
	 * retrieve the metadata in one query.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @throws RemoteException
	 * 
	 * @throws MIRException
	 */
	private void fetchRepositoryStructure(NorbeviaDriver driver, List<String> searchPaths, HashMap<String, List<String>> dependentObjectsMap) throws MIRException, RemoteException {
		MBI_COGNR.MSG_FETCHING_REPOSITORY_STRUCTURE.log();

		int totalPackagesFound = 0;
		int totalReportsFound = 0;
		boolean foundCMObjects = false;

		// foreach search path
		for(String searchPath : searchPaths) {
			List<String> queryPaths = new ArrayList<String>();
			queryPaths.add(searchPath);
			// Each path is queried on its own. An empty path is skipped, and only an empty result
			// for all paths is an error.
			ArrayList<Object> cmObjs = fetchNorbeviaObjects(driver, queryPaths, false);
			queryPaths.clear();
			queryPaths = null;
			ArrayList<Object> shortcuts = new ArrayList<Object>();

			long execTime = driver.getLastQueryExecutionTime();
			MBI_COGNR.MSG_FETCHING_COMPLETED.log(formatTime(execTime));

			if(cmObjs.size() == 0) {
				// not a fatal problem, just do nothing
				continue;
			}
			foundCMObjects = true;

			// for every fetched CM object
			int i = 0;
			for(; i < cmObjs.size(); i++) {
				Object cmObject = cmObjs.get(i);

				String name = driver.getObjectDefaultName(cmObject);
				String cmSearchPath = driver.getObjectSearchPath(cmObject);
				MIRDate creationTime = getCreationTime(driver, cmObject);
				MIRDate lastModificationTime = getModificationTime(driver, cmObject);

				if(driver.isModel(cmObject)) {
					modelsByPath.put(cmSearchPath, cmObject);

					// retrieve package (folder) path
					String packagePath = getPackagePath(cmSearchPath);
					if(packagePath == null) {
						MBI_COGNR.WRN_NO_PACKAGE_FOR_MODEL.log(cmSearchPath);
					} else {
						MBI_COGNR.MSG_FOUND_PACKAGE.log(packagePath);
						totalPackagesFound++;
					}

					// get the package folder if exists
					MIRFolder packageFolder = packagePath == null ? null : getFolderByPath(packagePath, creationTime, lastModificationTime, false);
					if(packageFolder != null) {
						packageFolder.setNativeType(OBJECT_TYPE_PACKAGE);
						setFolderNativeId(packageFolder, packagePath);
						packageFolder.setDescription(driver.getObjectDescription(cmObject));
					}

					// create the model
					if(doImportModels()) {
						MBI_COGNR.MSG_FOUND_OBJECT.log(name, cmSearchPath);

						String contentName = name;
						if(packageFolder != null) {
							if(name.equals("model")) {
								contentName = packageFolder.getName();
							} else if (name.equals(packageFolder.getName())) {
								contentName = packageFolder.getName();
							} else {
								contentName = packageFolder.getName() + " " + name;
							}
						}

						// skipLast is true because the last element is the model itself, not a
						// folder.
						MIRContent norbeviaModel = getDirectoryContentByPath(cmSearchPath, contentName, creationTime, lastModificationTime, true, false);
						norbeviaModel.setNativeType(OBJECT_TYPE_MODEL);
						norbeviaModel.setNativeId(EscapedStringTokenizer.escapeChar(cmSearchPath));
						norbeviaModel.setDescription(driver.getObjectDescription(cmObject));
						norbeviaModel.setAuthor(getOwnershipData(driver, cmObject));
					}
				} else if(driver.isReport(cmObject)) {
					totalReportsFound++;

					if(doImportReports()) {
						// add the report to directory structure
						MBI_COGNR.MSG_FOUND_OBJECT.log(name, cmSearchPath);

						MIRContent reportContent = getDirectoryContentByPath(cmSearchPath, name, creationTime, lastModificationTime, true, false);
						reportContent.setNativeType(cmObjs.get(i).getClass().getSimpleName());
						reportContent.setNativeId(EscapedStringTokenizer.escapeChar(cmSearchPath));
						reportContent.setDescription(driver.getObjectDescription(cmObject));
						reportContent.setAuthor(getOwnershipData(driver, cmObject));
					}

					// optionally associate report with model
					if(dependentObjectsMap != null) {
						Object reportModelReference = getReportModelReference(driver, cmObject, false);
						if(reportModelReference != null) {
							String modelSearchPath = driver.getObjectSearchPath(reportModelReference);
							List<String> depObjects = dependentObjectsMap.get(modelSearchPath);
							if(depObjects == null) {
								depObjects = new ArrayList<String>();
								dependentObjectsMap.put(modelSearchPath, depObjects);
							}

							depObjects.add(cmSearchPath);
						}
					}
				} else if(driver.isFolder(cmObject)) {
					// cache the folder object into directory structure
					MBI_COGNR.MSG_FOUND_FOLDER.log(cmSearchPath);
					// Folder native ids are only set when both models and reports are imported.
					MIRFolder folder = getFolderByPath(cmSearchPath, creationTime, lastModificationTime, false);
					if(driver.isPackage(cmObject)) {
						folder.setNativeType(OBJECT_TYPE_PACKAGE);
					} else if(driver.isAccount(cmObject)) {
						folder.setNativeType(OBJECT_TYPE_ACCOUNT);
						accounts.add(cmObject);
					} else {
						folder.setNativeType(OBJECT_TYPE_FOLDER);
					}
					setFolderNativeId(folder, cmSearchPath);
					folder.setDescription(driver.getObjectDescription(cmObject));
					folder.setAuthor(getOwnershipData(driver, cmObject));
				}
				else if(driver.isShortcut(cmObject)) {
					MBI_COGNR.MSG_FOUND_SHORTCUT.log(cmSearchPath);
					shortcuts.add(cmObject);
				}
				else if (driver.isConnection(cmObject)) {
					MBI_COGNR.MSG_FOUND_CONNECTION.log(cmSearchPath);
					MIRContent connection = createConnection(name, creationTime, lastModificationTime);
					updateConnectionInfo(connection, driver, cmObject);
					connection.setAuthor(getOwnershipData(driver, cmObject));
				}
			} // for


			// link the shortcuts to their parent folders
			for(i = 0; i < shortcuts.size(); i++) {
				Object cmObject = shortcuts.get(i);
				String cmSearchPath = driver.getObjectSearchPath(cmObject);
				// The shortcut's parent folder path is its own path without the trailing
				// "/shortcut[@name=...]" element.
				String refPath = cmSearchPath;
				int idx = cmSearchPath.lastIndexOf("/shortcut[@name=");
				if(idx != -1) {
					// strip the shortcut element reference
					refPath = cmSearchPath.substring(0, idx);
				}

				String cmShortcutRef = driver.getShortcutTarget(cmObject);
				MIRFolder refFolder = getFolderByPath(refPath);
				MIRContent refContent = modelContents.get(cmShortcutRef);
				// Links only when both the parent folder and the target content were already
				// built. The target must come from this or an earlier query path.
				if(refFolder != null && refContent != null && !refFolder.containsReferencedFolderContent(refContent)) {
					refFolder.addReferencedFolderContent(refContent);
				}
			}
		} // for

		MBI_COGNR.MSG_REPOSITORY_STRUCTURE_STATISTICS.log(totalPackagesFound, totalReportsFound);

		if(!foundCMObjects) {
			throw new MIRException(MBI_COGNR.ERR_NO_OBJECTS_FOUND.getMessage());
		}
	}

	/**
	 * Create a new connection object that can be used to generate stitching
	 * rules.
	 * 
	 * @param name
	 *            connection name
	 * 
	 * @return the connection content
	 * @throws MIRException
	 */
	private MIRStoreContent createConnection(String name, MIRDate creationTime, MIRDate lastModificationTime) throws MIRException {
		// Connections get a synthetic search path from their name. The same name always maps to
		// the same content.
		MIRStoreContent connection = getDirectoryContentByPath(":/dataSource['" + name + "']"
				, name , creationTime, lastModificationTime, false, true);
		connection.setNativeType(OBJECT_TYPE_CONNECTION);
		// Keyed by name, so connections with the same name share one entry.
		connections.put(name, connection);
		return connection;
	}

	/**
	 * Get the object creation time.
	 * 
	 * @param cmObject
	 *            object to be analyzed
	 * 
	 * @return date of creation
	 */
	private MIRDate getCreationTime(NorbeviaDriver driver, Object cmObject) {
		Calendar cal = driver.getCreationTime(cmObject);
		// Without a server time a default MIRDate is used.
		if(cal != null) {
			return(new MIRDate(cal));
		}
		else {
			return(new MIRDate());
		}
	}

	/**
	 * Get the object owner.
	 * 
	 * @param cmObject
	 *            object to be analyzed
	 * 
	 * @return owner
	 */
	private String getOwner(NorbeviaDriver driver, Object cmObject) {
		String objectSearchPath = driver.getOwner(cmObject);
		Object o = null;
		// Owners and contacts share one cache keyed by search path.
		if(objectSearchPath != null && objectSearchPath.length() > 0) {
			o = contactsByPath.get(objectSearchPath);
			if(o == null) {
				o = querySingleObjectBySearchPath(driver, objectSearchPath);
				contactsByPath.put(objectSearchPath, o);
			}
		}
		String result;
		// Preference order: resolved object name, then the raw search path, then "".
		if(o != null) {
			result = driver.getObjectDefaultName(o);
		}
		else {
			if(objectSearchPath != null && objectSearchPath.length() > 0) {
				result = objectSearchPath;	
			}
			else {
				result = "";
			}
		}
		return(result);
	}

	/**
	 * Get the object contact person.
	 * 
	 * @param cmObject
	 *            object to be analyzed
	 * 
	 * @return contact person
	 */
	private String getContact(NorbeviaDriver driver, Object cmObject) {
		String objectSearchPath = driver.getContact(cmObject);
		Object o = null;
		if(objectSearchPath != null && objectSearchPath.length() > 0) {
			o = contactsByPath.get(objectSearchPath);
			if(o == null) {
				o = querySingleObjectBySearchPath(driver, objectSearchPath);
				contactsByPath.put(objectSearchPath, o);
			}
		}
		String result;
		if(o != null) {
			result = driver.getObjectDefaultName(o);
		}
		else {
			if(objectSearchPath != null && objectSearchPath.length() > 0) {
				result = objectSearchPath;	
			}
			else {
				result = "";
			}
		}
		return(result);
	}

	/**
	 * Get the last object modification time.
	 * 
	 * @param cmObject
	 *            object to be analyzed
	 * 
	 * @return date of last modification
	 */
	private MIRDate getModificationTime(NorbeviaDriver driver, Object cmObject) {
		Calendar cal = driver.getModificationTime(cmObject);
		if(cal != null) {
			return(new MIRDate(cal));
		}
		else {
			return(new MIRDate());
		}
	}

	/**
	 * Rename Norbevia user account folders to match the names of the actual users
	 * and groups to which they refer. Without a logon user only the anonymous
	 * account folder is renamed.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 */
	private void renameAccountFolders(NorbeviaDriver driver) {
		// With a logon user all account folders are renamed. Without one only the anonymous
		// account folder is.
		boolean hideAnonymous = true;
		if(logonUsername != null && logonUsername.length() > 0) {
			hideAnonymous = false;
		}

		Iterator<Object> i = accounts.iterator();
		while(i.hasNext()) {
			Object account = i.next();
			String accountModelPath = driver.getObjectSearchPath(account);
			String accountName = driver.getObjectDefaultName(account);
			MIRFolder accountFolder = (MIRFolder) folders.get(accountModelPath);

			if(hideAnonymous && accountModelPath.equals("CAMID(\"::Anonymous\")")) {
				renameAccountFolder(accountFolder, accountName);
			} else if(!hideAnonymous) {
				renameAccountFolder(accountFolder, accountName);
			}
		}
	}

	/**
	 * Rename a single Norbevia user account folder.
	 * 
	 * @param accountFolder
	 *            Norbevia user folder object that will be renamed
	 * 
	 * @param accountName
	 *            name of this object in IBM Norbevia
	 */
	private void renameAccountFolder(MIRFolder accountFolder, String accountName) {
		MBI_COGNR.DBG_RENAMING_ACCOUNT_FOLDER.log(accountFolder.getName(), accountName);
		// '/' is passed along as the separator for making the name unique.
		accountFolder.setUniqueName(accountName, '/');
	}

	/**
	 * Remove from directory structure all stored content those doesn't have an
	 * entry in the temporary directory (to which the MIR XMIs are saved). This
	 * takes care of removing stitching rules as well.
	 * @throws MIRException throws
	 */
	private void stripEmptyObjects() throws MIRException {
		// the XMIs saved to temporary directory already
		Set<MIRStoreContent> dirContents = (Set<MIRStoreContent>) (Set) MIRBridgeLib.getDirectoryStoreContents(directoryStructure);
		// Contents without an XMI are deleted unless they were selected for import and did not
		// fail. Shell models are deleted even when their XMI exists.
		for(MIRStoreContent content : dirContents) {
			File contentFile = xmiManager.getFile(content);
			if(!contentFile.exists()) {
				if(subsettedModelContents.contains(content)) {
					// remove the failed imports
					if(failedModels.contains(content.getNativeId())) {
						content.delete();
					}
				}
				else {
					content.delete();
				}
			} else if (shellModels.contains(content.getNativeId())) {
				// An FM model without data packages is removed even though it was imported.
				MBI_COGNR.MSG_DELETING_SHELL_MODEL.log(content.getNativeId());
				content.delete();
			}			
		}

		// delete orphan data source connections
		TreeSet<MIRStoreContent> dsConnectionSet = new TreeSet<MIRStoreContent>();
		// A copy is iterated because delete changes the structure's own set.
		dsConnectionSet.addAll((SortedSet<MIRStoreContent>) (SortedSet) directoryStructure.getConnectionStoreContents());
		for(MIRStoreContent dsConnection : dsConnectionSet) {
			// Connections not used as a supplier by any stitching rule are dropped.
			if(dsConnection.getSupplierOfConnectionCount() == 0) {
				dsConnection.delete();
			}
		}
		// remove any empty folder content
		MIRBridgeLib.stripUnusedFolders(directoryStructure);
	}

	/**
	 * Initialize the temporary XMI file container and cache storage of the
	 * downloaded XML files.
	 * 
	 * @throws MIRException
	 */
	private void initializeCache() throws MIRException {
		// Without incremental import the XMI cache is reset. The setter is static, so the reset is
		// not limited to this instance.
		if(!incrementalImport) {
			MIMBCache.setResetXmiCache(true);
		}

		// prepare cache instance
		StringBuilder cacheKey = new StringBuilder();
		// The key holds URL, namespace, user and folder representation, so a change in any of them
		// uses a separate cache.
		cacheKey.append(MBI_COGNR.BP_DISPATCHER_URL.getParameterId()).append('=').append(dispatcherURL);
		cacheKey.append(';').append(MBI_COGNR.BP_LOGIN_NAMESPACE.getParameterId()).append('=').append(logonNamespace);
		cacheKey.append(';').append(MBI_COGNR.BP_LOGIN_USER.getParameterId()).append('=').append(logonUsername);
		cacheKey.append(';').append(MBI_COGNR.BP_FOLDER_REPRESENTATION.getParameterId()).append('=').append(folderRepresentation);
		try {
			cache = new MIMBCache("NorbeviaRepositoryImport", cacheKey.toString(), 5, 1);
		} catch (IOException e) {
			throw new MIRException(e);
		}
	}

	private void decodeOptions(BridgeOptions params) throws MIRException {
		// general Norbevia parameters
		// version enum: 10.1, 8.4, 8.3, 8.1, ReportNet 1.1
		int prmVersion = params.getEnumValue(MBI_COGNR.BP_VERSION);
		// Enum index to server version: 0 is 10.1, 1 is 8.4, 2 is 8.3, 3 is 8.1, 4 is 1.1. The
		// Transformer config file is only read for 10.1, 8.4 and 8.3.
		if(prmVersion == 0) {
			desiredServerVersion = "10.1";			
			transformerImportConfigFile = params.getValue(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE, false);
		}
		else if(prmVersion == 1) {
			desiredServerVersion = "8.4";
			transformerImportConfigFile = params.getValue(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE, false);
		}
		else if(prmVersion == 2) {
			desiredServerVersion = "8.3";
			transformerImportConfigFile = params.getValue(MBI_COGNR.BP_TRANSFORMER_CONFIG_FILE, false);
		}
		else if(prmVersion == 3) {
			desiredServerVersion = "8.1";
		}
		else if(prmVersion == 4) {
			desiredServerVersion = "1.1";
		}
		else {
			throw new IllegalArgumentException();
		}

		dispatcherURL = params.getValue(MBI_COGNR.BP_DISPATCHER_URL, true);
		repositoryBrowseMode = params.getValue(MBI_COGNR.BP_CONTENT_BROWSING_MODE, false);

		// collect import subset parameters
		repositorySubset = params.getValue(MBI_COGNR.BP_REPOSITORY_SUBSET, false);
		logonNamespace = params.getValue(MBI_COGNR.BP_LOGIN_NAMESPACE, false);
		logonUsername = params.getValue(MBI_COGNR.BP_LOGIN_USER, false);
		logonPassword = params.getValue(MBI_COGNR.BP_LOGIN_PASSWORD, false);
		importDependentObjects = params.getValue(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS);
		personalFolders = params.getBooleanValue(MBI_COGNR.BP_PERSONAL_FOLDERS);
		folderRepresentation = params.getValue(MBI_COGNR.BP_FOLDER_REPRESENTATION, false);
		incrementalImport = params.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT);
		workerThreads =  MIRThreadPoolManager.computeWorkerThreadsCount(params.getValue(BLIB.BP_WORKER_THREADS, false), false);

		boolean isSSL = false;
		// A malformed dispatcher URL stops the import before any connection is made.
		try {
			URL url = new URL(dispatcherURL);
			isSSL = "https".equalsIgnoreCase(url.getProtocol());
		} catch (MalformedURLException e) {
			throw new MIRException(MBI_COGNR.ERR_MALFORMED_URL.getMessage());
		}

		// The trust store is looked up under mimb.home/jre/lib/security. A missing one is only a
		// warning.
		if(isSSL) {
			String mimbHome = System.getProperty("mimb.home");
			StringBuilder sbSSLTrustStore = new StringBuilder();
			sbSSLTrustStore.append(mimbHome);
			sbSSLTrustStore.append(File.separator).append("jre").append(File.separator).append("lib");
			sbSSLTrustStore.append(File.separator).append("security").append(File.separator).append(NORBEVIA_SSL_TRUST_STORE);

			// provide the file with SSL certificates to the system if found
			File sslCertStore = new File(sbSSLTrustStore.toString());
			String sslCertStorePath = sslCertStore.getAbsolutePath();
			if(!sslCertStore.canRead()) {
				MBI_COGNR.WRN_NO_SSL_STORE.log(sslCertStorePath);
			} else {
				String msg = String.format("Found Norbevia SSL certificate store: '%s'", sslCertStorePath);
				BLIB.DBG_DEBUG.log(msg);
				// These are JVM-wide system properties, so every later SSL connection in the
				// process uses this store.
				System.setProperty(PROP_SSL_TRUST_STORE, sslCertStore.getAbsolutePath());
				System.setProperty(PROP_SSL_TRUST_STORE_PASSWORD, NORBEVIA_TRUST_STORE_PASSWORD);
			}
		}
	}

	/**
	 * Import a single Norbevia object to a MIR XMI file. Can be called
	 * repeatedly.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param norbeviaObject
	 *            Norbevia object to import
	 * 
	 * @param options
	 *            bridge options
	 * 
	 * @return the imported model, or null when the import failed
	 * @throws MIRException
	 */
	private MIRStoreModel importSingleNorbeviaObject(NorbeviaDriver driver, Object norbeviaObject, BridgeOptions options) throws MIRException {
		// Single-object path used by the one-model run(): reuses a cached XMI or downloads and
		// imports the object, then loads it.
		MIRStoreModel result = null;
		String objectSearchPath = driver.getObjectSearchPath(norbeviaObject);
		boolean isReport = driver.isReport(norbeviaObject);
		String bridgeId;

		//get the norbevia specific cache id.
		String cacheIdentifer = getCacheIdentifier(driver, norbeviaObject);
		MIMBCacheResourceFile outputFile;
		try {
			// A changed modification time makes a new XMI entry, so a stale import is never
			// reused.
			outputFile = cache.getXmiFile(cacheIdentifer, getModificationTime(driver, norbeviaObject));
		} catch (IOException e) {
			if(isReport) {
				MBI_COGNR.ERR_NO_REPORT_FOUND.log(e, objectSearchPath);
			}
			else {
				MBI_COGNR.ERR_NO_MODEL_FOUND.log(e, objectSearchPath);
			}
			return null;
		}

		File outputXmiFile = null; 
		if(!outputFile.isWritten()) {
			// get Norbevia XML specification
			long nStart = System.currentTimeMillis();
			File nativeFile = getXmlSpecification(driver, norbeviaObject);
			if(nativeFile == null) {
				String msg = String.format("Unavailable XML specification for '%s'", objectSearchPath);
				BLIB.DBG_DEBUG.log(msg);
				return null;
			}
			// Timings are overwritten here, not added up as in the concurrent path.
			xmlDownloadTime = System.currentTimeMillis() - nStart;

			outputXmiFile = outputFile.getFile();
			boolean importResult = false;
			nStart = getCurrentTime();
			if(isReport) {
				// import report file
				bridgeId = getReportBridgeId(norbeviaObject);
				importResult = importRSModel(objectSearchPath, bridgeId, nativeFile, outputFile);
			}
			else {
				// import FM model and save to XMI
				bridgeId = getModelBridgeId();
				importResult = importFMModel(options, objectSearchPath, bridgeId, nativeFile, outputFile);

			}
			mimbExecutionTime = getCurrentTime() - nStart;
			if(importResult) {
				outputXmiFile = outputFile.getFile();
			}
			else {
				outputXmiFile = null;
			}
		}
		else {
			outputXmiFile = outputFile.getFile();
		}

		// import XMI into MIR model
		if(outputXmiFile != null && outputXmiFile.exists()) {
			// Loaded from a cached or a freshly written file. Null is returned when neither
			// exists.
			result = (MIRStoreModel) MIRMIXImport.load(outputXmiFile, MIRLogger.getLogger());
			MBI_COGNR.MSG_IMPORT_COMPLETED.log();
			outputFile = null;
		}
		else if(isReport) {
			MBI_COGNR.ERR_NO_REPORT_FOUND.log(objectSearchPath);
		}
		else {
			MBI_COGNR.ERR_NO_MODEL_FOUND.log(objectSearchPath);
		}

		return result;
	}

	/**
	 * Browse, select objects from the repository using the search path, and
	 * import their metadata. Imports the first model found in the repository
	 * subset, or the first report if no model could be imported. If nothing
	 * is imported it returns null.
	 * 
	 * @param options
	 *            list of parameters to the Reporting bridges
	 * 
	 * @return the first model that has been imported or null; the model should be
	 *         disposed by the caller!
	 * 
	 * @throws MIRException
	 */
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// Options must be decoded before the cache key is built.
		decodeOptions(options);
		initializeCache();

		NorbeviaDriver driver = null;
		try {
			//Identification
			MBI_COGNR.MSG_CONNECTING.log();
			driver = norbeviaConnect(dispatcherURL, logonNamespace, logonUsername, logonPassword, false);

			//Processing
			MIRStoreModel result = null;

			// Models are tried first. Reports are only used when no model could be imported.
			List<String> searchPaths = convertPathsStringToList(repositorySubset);
			// fetch search path model if found
			ArrayList<Object> includeObjects = new ArrayList<Object>();
			fetchModels(driver, options, searchPaths, includeObjects, null, null, null);

			if(doImportModels()) {
				for(Object object : includeObjects) {
					String searchPath = driver.getObjectSearchPath(object);
					if(searchPath == null) {
						// continue - we can't reference these objects anyway
						continue;
					}

					if(driver.isModel(object)) {
						MBI_COGNR.MSG_IMPORTING_MODEL.log(searchPath);
						result = importSingleNorbeviaObject(driver, object, options);
					}
					if(result != null) {
						break;
					}
				}
			}
			if(result == null && doImportReports()) {
				for(Object object : includeObjects) {
					String searchPath = driver.getObjectSearchPath(object);
					if(searchPath == null) {
						// continue - we can't reference these objects anyway
						continue;
					}

					if(driver.isReport(object)) {
						MBI_COGNR.MSG_IMPORTING_REPORT.log(searchPath);
						result = importSingleNorbeviaObject(driver, object, options);
					}
					if(result != null) {
						break;
					}
				}
			}
			if(cache != null) {
				cache.garbageCollectOldFiles();
			}
			if(result == null) {
				MBI_COGNR.ERR_NO_MODEL_FOUND.log(repositorySubset);
			}

			return result;
		} catch (MIRException e) {
			// Rethrown as is so the Throwable branch does not wrap it again.
			throw e;
		} catch (RemoteException e) {			
			if(driver != null) {
				printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_GENERAL_COMMUNICATION_EXCEPTION, e);
			}
			throw new MIRException(e.getMessage(), e);
		} catch (Throwable t) {
			throw new MIRException(MBI_COGNR.ERR_GENERAL_EXCEPTION.getMessage(t.toString()), t);
		} finally {
			// Logoff errors are ignored so they do not replace the result or the original
			// exception.
			try {
				//close Norbevia session on exit
				if(driver != null) {
					driver.logoff();
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Prints the state of memory.
	 */
	private void displayMemoryStatus()
	{
		Runtime runTime = Runtime.getRuntime();
		// Values in whole megabytes, truncated. For example, 1,610,612,736 bytes give 1536.
		long maxMem = runTime.maxMemory() / (1024*1024);
		long allocatedMem = runTime.totalMemory() / (1024*1024);
		long unallocatedMem = runTime.freeMemory() / (1024*1024);
		
		MBI_COGNR.DBG_MEMORY_STATUS.log((int) allocatedMem, (int) maxMem, (int) unallocatedMem);
	}
	/**
	 * A container for aggregating metadata related to Norbevia objects and
	 * their cached XML and XMI resources.
	 * 
	 */
	private class NorbeviaObjectUtil {
		/**
		 * Filled in stages: identity and nativeResource by downloadXmlSpecifications, then
		 * xmiResource and mimbTask by importNorbeviaObjects.
		 */
		String cacheIdentifier = null;
		String objectSearchPath = null;
		MIRDate lastModification = null;
		boolean isReport = false;

		Object norbeviaObject = null;
		MIRContent modelContent = null;
		/**
		 * Stays null when the XMI was cached or no XML was available. processImportedObjects
		 * checks this.
		 */
		MIMBTask mimbTask = null;
		MIMBCacheResourceFile nativeResource = null;
		MIMBCacheResourceFile xmiResource = null;
		
		File getXmlSpecificationFile() {
			return nativeResource == null ? null : nativeResource.getFile();
		}

		File getXmiFile() {
			return xmiResource == null ? null : xmiResource.getFile();
		}
	}


	/**
	 * This method downloads XMLs that reflect a given set of Norbevia objects.
	 * Each Norbevia object has a corresponding cache resource and is a subject to
	 * a download task when its XML is not cached yet. The download tasks are
	 * executed concurrently.
	 * 
	 * @param driver
	 *            Norbevia session layer
	 * 
	 * @param norbeviaObjects
	 *            list of Norbevia objects for which an XML specification should be
	 *            downloaded
	 * 
	 * @return list of Norbevia object utility container objects, which contain
	 *         the corresponding properties.
	 * 
	 * @throws IOException
	 * @throws MIRException
	 */
	private List<NorbeviaObjectUtil> downloadXmlSpecifications(NorbeviaDriver driver, List<Object> norbeviaObjects) throws IOException, MIRException {
		//List of objects that hold the information of the model/report specification
		List<NorbeviaObjectUtil> norbeviaResources = new ArrayList<NorbeviaObjectUtil>();

		List taskList = new ArrayList();

		for (Object norbeviaObject : norbeviaObjects) {
			boolean isReport = driver.isReport(norbeviaObject) && doImportReports();
			boolean isModel = driver.isModel(norbeviaObject) && doImportModels();

			if(isReport || isModel) {
				String cacheIdentifer = getCacheIdentifier(driver, norbeviaObject);
				MIRDate lastModified = getModificationTime(driver, norbeviaObject);
				String objectSearchPath =	driver.getObjectSearchPath(norbeviaObject);

				// The content must already have been created by fetchRepositoryStructure or
				// fetchModels. Otherwise the object is skipped.
				MIRContent directoryContent = (MIRContent)modelContents.get(objectSearchPath);
				if (directoryContent == null) {
					MBI_COGNR.ERR_CONTENT_NOT_FOUND.log(objectSearchPath);
					continue;
				}
				// The native type becomes the driver's class name, replacing the "Model" type set
				// earlier.
				directoryContent.setNativeType(norbeviaObject.getClass().getSimpleName());
				//remember the imported contents so stripEmptyObjects() keeps them
				subsettedModelContents.add(directoryContent);  

				NorbeviaObjectUtil norbeviaResource = new NorbeviaObjectUtil();	               
				norbeviaResource.norbeviaObject = norbeviaObject;
				norbeviaResource.objectSearchPath = objectSearchPath;
				norbeviaResource.isReport = isReport;
				norbeviaResource.cacheIdentifier = cacheIdentifer;
				norbeviaResource.lastModification = lastModified;
				norbeviaResource.modelContent = directoryContent;
				norbeviaResources.add(norbeviaResource);


				// The cache entry is taken for every object, so importNorbeviaObjects can read
				// nativeResource even when no download runs.
				MIMBCacheResourceFile nativeResource = cache.getNativeFile(cacheIdentifer, lastModified, "xml");	
				norbeviaResource.nativeResource =	nativeResource;

				if(!nativeResource.isWritten()) {
					//only collect tasks for downloading objects that are not yet downloaded
					taskList.add(new NorbeviaDownloadTask(norbeviaObject, nativeResource, driverPool));
				}
			}
		}

		if (!taskList.isEmpty()) {
			//concurrently execute the download tasks
			MIRThreadPoolManager poolManager = new MIRThreadPoolManager(workerThreads, MIRLogger.getLogger());
			poolManager.setThreadNamePrefix("download");
			long nStart = getCurrentTime();
			poolManager.invokeTasks(taskList);
			long downloadTime = getCurrentTime() - nStart;
			xmlDownloadTime += downloadTime;
			taskList.clear();
			taskList = null;
		}
		else {
			String msg = String.format("%d objects to import: XML download task queue is empty", norbeviaObjects.size());
			BLIB.DBG_DEBUG.log(msg);
		}
		//Release the connections of the driver pool
		driverPool.reclaimDrivers();
		
		// A failure to get a driver after reclaiming is ignored. importNorbeviaMetadata asks the
		// pool again right after.
		try {	
			driverPool.getDriver();
		}catch (MIRException e) {
			// ignored
		}

		return norbeviaResources;
	}

	/**
	 * This method imports Norbevia metadata (reports, models) through MIMB tasks
	 * that are executed concurrently. Only objects that are not yet cached as
	 * XMI are imported.
	 * 
	 * @param norbeviaResources
	 *            importing Norbevia objects and some meta data about them
	 * 
	 * @throws MIRException
	 * @throws IOException
	 */
	private void importNorbeviaObjects(List<NorbeviaObjectUtil> norbeviaResources, BridgeOptions params) throws IOException, MIRException {
		String modelBridgeId = getModelBridgeId();
		//collect list of tasks for importing norbevia models/reports
		List importTaskList = new ArrayList();
		for (NorbeviaObjectUtil norbeviaResource : norbeviaResources) {
			Object norbeviaModel = norbeviaResource.norbeviaObject;
			String objectSearchPath = norbeviaResource.objectSearchPath;

			//get the cached XMI file, respectively create an empty one
			norbeviaResource.xmiResource = cache.getXmiFile(norbeviaResource.cacheIdentifier, norbeviaResource.lastModification);

			// Rebuilt for each object, so reports get the connections known at this point.
			String cacheSpecification = serializeConnectionsList();

			// xmiResource is set for every resource, including skipped ones.
			// processImportedObjects reads it without a null check.
			if(!norbeviaResource.xmiResource.isWritten()) {
				//import only the items that were not yet imported previously
				File nativeFile = norbeviaResource.getXmlSpecificationFile();

				// A missing, empty or unreadable XML gets no task. The object is then recorded as
				// failed in processImportedObjects.
				if(nativeFile == null || nativeFile.length() <= 0 || !nativeFile.canRead()) {
					// the XML specification could not be obtained
					MBI_COGNR.WRN_NO_XML_SPECIFICATION.log(norbeviaModel.getClass().getSimpleName(), objectSearchPath);
					continue;
				}

				NorbeviaMIMBTask importTask = null;
				if (norbeviaResource.isReport) {
					String bridgeId = getReportBridgeId(norbeviaModel);
					importTask = new NorbeviaReportMIMBTask(objectSearchPath, bridgeId, cacheSpecification, nativeFile, norbeviaResource.xmiResource);							
				} else {				
					importTask = new NorbeviaFmMIMBTask(objectSearchPath, modelBridgeId, folderRepresentation, params, nativeFile, norbeviaResource.xmiResource);
				}
				norbeviaResource.mimbTask = importTask;
				importTaskList.add(importTask);
			}
		}

		//concurrently execute the import tasks
		if (!importTaskList.isEmpty()) {
			long nStart = getCurrentTime();
			MIRThreadPoolManager poolManager = new MIRThreadPoolManager(workerThreads, MIRLogger.getLogger());
			poolManager.setThreadNamePrefix("mimb");
			poolManager.invokeTasks(importTaskList);
			long importTime = getCurrentTime() - nStart;
			mimbExecutionTime += importTime;
			importTaskList.clear();
			importTaskList = null;
		}
		else {
			String msg = String.format("%d objects to import: MIMB task queue was empty", norbeviaResources.size());
			BLIB.DBG_DEBUG.log(msg);
		}
	}

	/**
	 * Process and extract meta-data from the imported Norbevia objects.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param importedNorbeviaObjectResources
	 *            Norbevia objects with meta data and corresponding XMIs imported
	 * 
	 * @param dynamicSourceList
	 *            the list that will accumulate dynamic connections found in
	 *            models, it may be null
	 * 
	 * @return the models referenced by the imported models
	 * 
	 * @throws MIRException
	 * @throws IOException
	 */
	private List<Object> processImportedObjects(NorbeviaDriver driver, List<NorbeviaObjectUtil> importedNorbeviaObjectResources, List<DynamicSourceInfo> dynamicSourceList) throws MIRException, IOException {
		List<Object> referredModels = new ArrayList<Object>();

		for (NorbeviaObjectUtil norbeviaResource : importedNorbeviaObjectResources) {
			Object norbeviaModel = norbeviaResource.norbeviaObject;
			boolean isReport = norbeviaResource.isReport;
			String objectSearchPath = norbeviaResource.objectSearchPath;

			// A failed task and a missing XMI both mark the object failed, so stripEmptyObjects
			// deletes its content.
			if(norbeviaResource.mimbTask != null && !norbeviaResource.mimbTask.isSuccessful()) {
				String msg = String.format("MIMB task did not finish successfully for '%s'", objectSearchPath);
				BLIB.DBG_DEBUG.log(msg);
				failedModels.add(objectSearchPath);
				continue;
			}

			if(!norbeviaResource.xmiResource.isWritten()) {
				String msg = String.format("Imported MIR XMI is not available for '%s'", objectSearchPath);
				BLIB.DBG_DEBUG.log(msg);
				failedModels.add(objectSearchPath);
				continue;
			}

			File xmiOut = norbeviaResource.getXmiFile();

			//copy the cached XMI into the repository
			norbeviaResource.modelContent.setModelKey(MIRBridgeLib.getLastModificationTime(xmiOut));
			// The model key is set from the cached XMI's time before the copy into the manager's
			// file.
			File repFile = xmiManager.getFile(norbeviaResource.modelContent);
			// A copy failure aborts the whole import, unlike other per-object failures.
			if(!MIRBridgeLib.copyFile(xmiOut, repFile)) {
				failedModels.add(objectSearchPath);
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(xmiOut.getAbsolutePath(), repFile.getAbsolutePath()));
			}

			xmiOut = repFile;

			// read back properties and references from the imported xmi
			ModelProperties modelProperties = null;
			if(isReport) {
				// read report-model relationship
				Object modelObj = getReportModelReference(driver, norbeviaModel, false);
				String modelSearchPath = null;
				if(modelObj != null) {
					modelSearchPath = driver.getObjectSearchPath(modelObj);
				}
				modelProperties = readReportProperties(xmiOut, modelSearchPath);

				importedReportCount++;
			}
			else {
				// collect OLAP dynamic sources from models for import of
				// association with PowerCube data
				FMModelProperties fmModelProperties = readFmModelProperties(xmiOut, driver);
				modelProperties = fmModelProperties;
				importedModelCount++;

				// Recorded so stripEmptyObjects removes the model later.
				if (!fmModelProperties.hasDataPackages()) {
					shellModels.add(objectSearchPath);
				}

				if(fmModelProperties.hasDynamicSources() && dynamicSourceList != null) {
					dynamicSourceList.addAll(fmModelProperties.getDynamicSources());
				}

				// The referenced model is returned for the next round even when it is already
				// imported.
				if(fmModelProperties.hasReferencedModel()) {
					//collect the referenced models, which might not be imported yet
					String referencedModelPath = fmModelProperties.getReferencedModelPath();
					Object refdModel = getModelBySearchPath(driver, referencedModelPath);
					if(refdModel != null) {
						referredModels.add(refdModel);					
					}
				}
			}

			// Properties are stored by search path. createStitchings and findContentForNamespace
			// look them up this way.
			importedNorbeviaModels.add(norbeviaResource.objectSearchPath);
			this.modelProperties.put(objectSearchPath, modelProperties);
		}

		return referredModels;
	}

	/**
	 * Handle recursive Norbevia metadata imports: the models referenced by the
	 * imported models are imported in turn and added to the list.
	 * 
	 * @param driver
	 *            Norbevia connection layer
	 * 
	 * @param norbeviaModels
	 *            list of Norbevia objects that are to be imported
	 * 
	 * @param dynamicSources
	 *            collection to store the found dynamic sources
	 * 
	 * @throws IOException
	 * @throws MIRException
	 */
	private void importNorbeviaMetadata(NorbeviaDriver driver, BridgeOptions params, List<Object> norbeviaModels, List<DynamicSourceInfo> dynamicSources) throws IOException, MIRException {
		// Rounds continue until no referenced models are returned. Each round downloads, imports
		// and then processes.
		List<Object> cmModels = norbeviaModels;

		while(!cmModels.isEmpty()) {
			//download specifications
			List<NorbeviaObjectUtil> currentNorbeviaResources = downloadXmlSpecifications(driver, cmModels);
			// Processing uses a driver taken from the pool after the downloads.
			driver = driverPool.getDriver();
			//create the import tasks for the models/reports and run them
			importNorbeviaObjects(currentNorbeviaResources, params);
			//process the results of the imports and collect the referenced models for the next iteration
			List<Object> referredModels = processImportedObjects(driver, currentNorbeviaResources, dynamicSources);

			// The caller's list grows with the referenced models, so the stitching step also
			// visits them.
			norbeviaModels.addAll(referredModels);
			cmModels = referredModels;
		}
	}

	/**
	 * Import and parse a Norbevia repository. Relationships between objects are
	 * represented by stitching information and report connections (which remain
	 * in report model objects).
	 * 
	 * @param params
	 *            list of parameters to the Reporting bridges
	 * 
	 * @param manager
	 *            the manager that may be used to load/partially load models
	 * 
	 * @return MIRContent object representing the repository
	 * 
	 * @throws MIRException
	 */
	public MIRDirectoryStructureModel run(BridgeOptions params, MIRMixManager manager) throws MIRException {
		decodeOptions(params);
		this.xmiManager = manager;
		initializeCache();

		if(doImportModels() && !doImportReports()) {
			MBI_COGNR.MSG_IMPORTING_MODELS_ONLY.log();
		}
		if(!doImportModels() && doImportReports()) {
			MBI_COGNR.MSG_IMPORTING_REPORTS_ONLY.log();
		}

		//Identification
		MBI_COGNR.MSG_CONNECTING.log();
		// The pool is built before the try, so the finally block can always close its sessions.
		this.driverPool = new NorbeviaDriverPool(this, dispatcherURL, logonNamespace, logonUsername, logonPassword);

		boolean valid = driverPool.isValid();
		if(!valid) {
			//exit immediately if the connection cannot be properly established
			throw new MIRException(MBI_COGNR.ERR_GENERAL_COMMUNICATION_EXCEPTION.getMessage());
		}

		MBI_COGNR.MSG_WORKER_THREADS.log(workerThreads);
		NorbeviaDriver driver = null;
		
		try {
			driver = this.driverPool.getDriver();
			// create the bridge directory structure
			URL url = new URL(dispatcherURL);

			//Step 1 - inits
			directoryStructure = new MIRDirectoryStructureModel();
			// The repository is named after the dispatcher host.
			directoryStructure.setName(url.getHost());
			directoryStructure.setNativeType(OBJECT_TYPE_REPOSITORY);
			directoryStructure.setImportDate(MIRDate.getCurrentDate());
			directoryStructure.setType((byte) 1);
			directoryStructure.addMetadataOrigin(generateMetadataOrigin());
			directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.NORBEVIA_BI_REPORTING__REPOSITORY);

			ArrayList<Object> includeObjects = new ArrayList<Object>();
			ArrayList<DynamicSourceInfo> dynamicSources = new ArrayList<DynamicSourceInfo>();
			HashMap<String, List<String>> dependentObjectsMap = null;
			HashSet<String> dependentObjects = null;
			// The map and set exist only when dependents are requested. Null turns off the
			// dependency tracking in fetchModels.
			if(!importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE.getId())) {
				dependentObjectsMap = new HashMap<String, List<String>>();
				dependentObjects = new HashSet<String>();
			}
			List<String> searchPaths = convertPathsStringToList(repositorySubset);
			displayMemoryStatus();
			long millis = System.currentTimeMillis();

			//Step 2
			// create queries for all models and reports
			List<String> repQueryPaths = new ArrayList<String>();
			if(this.personalFolders) {
				repQueryPaths.add("//account");
			}
			repQueryPaths.add("//folder");

			// In ALL mode every model and report is listed, so the report-to-model map covers the
			// whole repository. Otherwise only the requested paths are queried.
			if(this.importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL.getId())) {
				if(this.doImportModels()) {
					repQueryPaths.add("//model");
				}
				if(this.doImportReports()) {
					repQueryPaths.add("//report");
					repQueryPaths.add("//query");
				}
			} else {
				repQueryPaths.addAll(searchPaths);
			}

			// Shortcuts are queried last, so their targets already exist when they are linked.
			repQueryPaths.add("//dataSourceConnection");
			repQueryPaths.add("//shortcut");

			//Step 3 fetch the repository structure: folders, models, reports, connections and shortcuts
			fetchRepositoryStructure(driver, repQueryPaths, dependentObjectsMap);
			displayMemoryStatus();

			// process folder content to find older versions of models and exclude them
			Set<String> excludedModels = new HashSet<String>();
			// Older versions are found only after the full structure has been built.
			for(Iterator j = directoryStructure.getFolderContentIterator(); j.hasNext();) {
				MIRFolderContent content = (MIRFolderContent) j.next();

				// 157: folder type
				if(content.isInstanceOf((short) 157)) {
					findOldModelVersions((MIRFolder) content, excludedModels);
				}
			}
			displayMemoryStatus();

			// A path requested explicitly is never excluded as an older version.
			excludedModels.removeAll(searchPaths);
			//Step 4 fetch the models for each provided search path
			fetchModels(driver, params, searchPaths, includeObjects, dependentObjectsMap, dependentObjects, excludedModels);
			displayMemoryStatus();

			//Step 4b - fetch the dependent objects found so far
			if(dependentObjects != null && dependentObjects.size() > 0) {
				// Dependents are fetched without tracking, so the chain stops after one level.
				MBI_COGNR.MSG_FETCHING_DEPENDENT_OBJECTS.log();
				ArrayList<String> dependentObjectsPaths = new ArrayList<String>();
				dependentObjectsPaths.addAll(dependentObjects);

				fetchModels(driver, params, dependentObjectsPaths, includeObjects, null, null, null);
			}
			displayMemoryStatus();
			MBI_COGNR.MSG_IMPORTING_MODELS_AND_REPORTS.log(modelCount, reportCount);

			//Step 5 import the models and reports
			importNorbeviaMetadata(driver, params, includeObjects, dynamicSources);

			//Step 5b
			//import the PowerCube Transformer models and collect the packages and reports they refer to
			Set<String> powerCubesReferences = new HashSet<String>();
						
			// Only cubes whose Transformer model imported get their packages and reports followed.
			for(DynamicSourceInfo dynSource : dynamicSources) {
				if(dynSource.isPowerCube() && importTransformerModel(dynSource) != null) {
					importedModelCount++;

					TransformerProperties transformerProperties = (TransformerProperties) modelProperties.get(dynSource.getCmDataSource());
					if(transformerProperties == null) {
						continue;
					}
					Map<String, String> packageConns = transformerProperties.getPackageConnections();
					if(packageConns != null) {
						for(String packageName : packageConns.values()) {
							String packagePath = getPackage2ModelPath(driver, packageName);
							if(packagePath == null) {
								continue;
							}

							//check if it's already processed
							MIRStoreContent norbeviaModel = (MIRStoreContent) modelContents.get(packagePath);
							// Only packages and reports not yet in the structure are fetched
							// again.
							if(norbeviaModel == null) {
								powerCubesReferences.add(packagePath);
							}
						}
					}
					Map<String, String> reportConns = transformerProperties.getReportConnections();
					if(reportConns != null) {
						for(String reportPath : reportConns.values()) {
							// check if it's already processed
							MIRStoreContent norbeviaModel = (MIRStoreContent) modelContents.get(reportPath);
							if(norbeviaModel == null) {
								powerCubesReferences.add(reportPath);
							}
						}
					}
				}
			}

			// trigger another import if other models were found in the just imported models -> use them as input to the standard import routine
			if(!powerCubesReferences.isEmpty()) {
				ArrayList<String> c = new ArrayList<String>();
				c.addAll(powerCubesReferences);

				// Dependents of the newly found objects are only collected when dependents are
				// requested.
				HashSet<String> d = null;
				if(!importDependentObjects.equals(MBI_COGNR.BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE.getId())) {
					d = new HashSet<String>();
				}
				// Models or reports found in the Transformer models go through the normal fetch,
				// with the same exclusions.
				fetchModels(driver, params, c, includeObjects, dependentObjectsMap, d, excludedModels);

				if(d != null && d.size() > 0) {
					MBI_COGNR.MSG_FETCHING_DEPENDENT_OBJECTS.log();

					ArrayList<String> e = new ArrayList<String>();
					e.addAll(d);

					fetchModels(driver, params, e, includeObjects, null, null, null);
				}

				// this will import additional models
				importNorbeviaMetadata(driver, params, includeObjects, null);
			}
			
			//Step 6 create the stitchings of the Transformer models
			for(DynamicSourceInfo dynSource : dynamicSources) {
				// Stitching needs both the cube's content and its Transformer properties.
				if(dynSource.isPowerCube()) {
					MIRStoreContent transfModel = findDynamicStoreContent(dynSource);
					String norbeviaDataSource = dynSource.getCmDataSource();

					// retrieve the data connection
					TransformerProperties transformerProperties = (TransformerProperties) modelProperties.get(norbeviaDataSource);
					if(transformerProperties == null) {
						continue;
					}

					// create stitching with Transformer's data sources
					if(transfModel != null && transfModel.getClientOfConnections().isEmpty()) {
						// Only Transformer models without stitchings are processed, so a cube
						// shared by several models is linked once.
						final String suffix = " - ";

						//save the real connections
						Map<String, DBConnectionInfo> dbConnections = transformerProperties.getRelationalConnections();						

						if(dbConnections != null) {
							for(Map.Entry<String, DBConnectionInfo> storeContentEntry : dbConnections.entrySet()) {
								final String connName = storeContentEntry.getKey();
								final DBConnectionInfo connInfo = storeContentEntry.getValue();

								// Connection names are prefixed with the data source. For example,
								// "cube" and "conn" give "cube - conn".
								final String conName = norbeviaDataSource + suffix + connName;
								MIRStoreContent connObj = (MIRStoreContent) pcConnections.get(conName);

								if(connObj == null) {
									// create the data store object
									MIRDate sharedDate = MIRDate.getCurrentDate();
									MIRStoreContent storeContent = new MIRStoreContent();
									storeContent.setName(conName);
									storeContent.setNativeType(OBJECT_TYPE_CONNECTION);
									storeContent.setLastModificationTime(sharedDate);
									directoryStructure.addConnectionStoreContentUniqueName(storeContent);
									connObj = storeContent;
									pcConnections.put(connName, connObj);
								}
								// The connection model is generated once, on first selection.
								if(!subsettedModelContents.contains(connObj)) {
									subsettedModelContents.add(connObj);
									generateConnectionModel(connObj, connInfo.getStoreType());
								}
								if(subsettedModelContents.contains(connObj)) {
									MIRConnection connection = generateStitchingRule((MIRStoreContent)connObj, transfModel, connName);
									connection.setMatchingRule((short) 0);
								}
							}
						}

						//save the packages and model from Norbevia
						Map<String, String> packageConns = transformerProperties.getPackageConnections();
						if(packageConns != null) {

							for(Map.Entry<String, String> storeContentEntry : packageConns.entrySet()) {
								String connName = storeContentEntry.getKey();
								String packageName = storeContentEntry.getValue();

								MIRStoreContent norbeviaModel = null;
								// Package names are resolved to their last model, as in Step 5b.
								String packagePath = getPackage2ModelPath(driver, packageName);
								if(packagePath == null) {
									continue;
								}

									norbeviaModel = (MIRStoreContent) modelContents.get(packagePath);
									if(norbeviaModel != null) {
										if(!subsettedModelContents.contains(norbeviaModel)) {
											subsettedModelContents.add(norbeviaModel);
										}
										MIRConnection connection = generateStitchingRule(norbeviaModel, transfModel, connName);
										connection.setMatchingRule((short) 6);
									}
								
								

							}

						}

						//save the reports towards transformer
						Map<String, String> reportConns = transformerProperties.getReportConnections();
						if(reportConns != null) {
							for(Map.Entry<String, String> reportEntry : reportConns.entrySet()) {
								String connName = reportEntry.getKey();
								String reportPath = reportEntry.getValue();
								if(reportPath == null) {									
									continue;									
								}

								MIRStoreContent norbeviaModel = (MIRStoreContent)modelContents.get(reportPath);
								if(norbeviaModel != null) {
									if(!subsettedModelContents.contains(norbeviaModel)) {
										subsettedModelContents.add(norbeviaModel);
									}
									MIRConnection connection = generateStitchingRule(norbeviaModel, transfModel, connName);
									connection.setMatchingRule((short) 6);
								}
							}
						}
					}
				}
			}

			//Step 7 Create the stitchings of the imported models and reports
			MBI_COGNR.MSG_CREATING_STITCHINGS.log();
			// Runs after all imports, so modelProperties and the connection list are complete.
			createStitchings(driver, includeObjects);

			MBI_COGNR.MSG_IMPORT_STATISTICS.log(importedModelCount, importedReportCount, 0, failedModels.size());
			renameAccountFolders(driver);
			stripEmptyObjects();

			// Used as the base for the percentages. For example, 30,000 ms of MIMB time in 120,000
			// ms total logs 25.
			millis = getCurrentTime() - millis;
			MBI_COGNR.TOTAL_EXECUTION_TIME.log(formatTime(millis));
			MBI_COGNR.MIMB_EXECUTION_TIME.log(formatTime(mimbExecutionTime), (int) (mimbExecutionTime * 100 / millis));
			MBI_COGNR.XML_DOWNLOAD_TIME.log(formatTime(xmlDownloadTime), (int) (xmlDownloadTime * 100 / millis));

			if(cache != null) {
				cache.garbageCollectOldFiles();
			}
			// Runs after stripEmptyObjects, on the final structure.
			new MIRBiSummarizer(MIRLogger.getLogger()).run(directoryStructure, this.xmiManager);
			return directoryStructure;
		} catch (RemoteException e) {
			if(driver != null) {
				printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_GENERAL_COMMUNICATION_EXCEPTION, e);
			}
			throw new MIRException(e.getMessage(), e);
		} catch (IOException e) {
			throw new MIRException(MBI_COGNR.ERR_GENERAL_EXCEPTION.getMessage(e.toString()), e);
		} catch (ParserConfigurationException e) {
			// parser error
			throw new MIRException(MBI_COGNR.ERR_GENERAL_EXCEPTION.getMessage(e.toString()), e);
		} catch (SAXException e) {
			// parser error
			throw new MIRException(MBI_COGNR.ERR_GENERAL_EXCEPTION.getMessage(e.toString()), e);
		}
		finally {
			//close all the connections on exit
			this.driverPool.closeAllSessions();
		}
	}

	/**
	 * Creates the stitching rules for all encountered elements (from the included list).
	 * @param driver Norbevia connection layer
	 * @param norbeviaObjects included objects
	 * @throws MIRException 
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 */
	private void createStitchings(NorbeviaDriver driver, ArrayList<Object> norbeviaObjects) throws MIRException, ParserConfigurationException, SAXException, IOException {
		for(Object norbeviaObject : norbeviaObjects) {
			String searchPath = driver.getObjectSearchPath(norbeviaObject);
			if(searchPath == null) {
				// continue - we can't reference this models anyway
				continue;
			}

			createStitchings(driver, norbeviaObject, searchPath);
		}
	}

	/**
	 * Creates stitching rules specific to a single model or report.
	 * @param driver Norbevia connection layer
	 * @param norbeviaObj Norbevia object
	 * @param norbeviaObjectPath path to the Norbevia object in the repository
	 * @throws MIRException 
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 */
	private void createStitchings(NorbeviaDriver driver, Object norbeviaObj, String norbeviaObjectPath) throws MIRException, ParserConfigurationException, SAXException, IOException {
		MIRContent norbeviaModel = (MIRContent) modelContents.get(norbeviaObjectPath);
		// A content that already has stitchings is skipped. This also ends the recursion into
		// referenced models.
		if(norbeviaModel == null || norbeviaModel.getClientOfConnectionCount() > 0) {
			return;
		}

		// Only contents selected for import get stitchings.
		if(!subsettedModelContents.contains(norbeviaModel)) {
			return;
		}

		ModelProperties modelProperties = this.modelProperties.get(norbeviaObjectPath);
		if(modelProperties == null) {
			MBI_COGNR.WRN_NO_MODEL_PROPERTIES.log(norbeviaObjectPath);
			return;
		}

		//retrieve the data connection
		if(modelProperties.hasRelationalConnections()) {
			Map<String, DBConnectionInfo> dbConnections = modelProperties.getRelationalConnections();
			for(Map.Entry<String, DBConnectionInfo> connectionInfo : dbConnections.entrySet()) {
				DBConnectionInfo dbConnInfo = connectionInfo.getValue();
				String objConnectionName = dbConnInfo.getConnection();
				// Matched by connection name against the connections built from the repository
				// structure.
				MIRStoreContent objConn = connections.get(objConnectionName);

				// A missing connection is created with the data store from the model, or with ODBC
				// as the fallback.
				if(objConn == null) {
					// the connection is not found - create a new one
					MBI_COGNR.ERR_CONNECTION_NOT_FOUND.log(objConnectionName);

					// store content representing a connection
					MIRDate connectionTime = new MIRDate(Calendar.getInstance());
					objConn = createConnection(objConnectionName, new MIRDate(), connectionTime);

					// set the bridge-friendly storage information
					if(dbConnInfo.isValidDataStore()) {
						updateConnectionInfo(objConn, dbConnInfo);
					}
					else {
						// if no system type is associated to this connection, use default value
						updateConnectionInfo(objConn, defaultConnectionTechnology);
						String msg = "No system type for connection '" + objConnectionName + "'. Using default.";
						BLIB.DBG_DEBUG.log(msg);
					}
				}

				// The connection model is generated only once, when the connection is first
				// selected.
				if(!subsettedModelContents.contains(objConn)) {
					subsettedModelContents.add(objConn);
					// create a model that contains the connection information
					generateConnectionModel(objConn, (byte) 0);
				}
				if(subsettedModelContents.contains(objConn)) {
					MIRConnection conn = generateStitchingRule((MIRStoreContent)objConn, norbeviaModel, connectionInfo.getKey());
					conn.setMatchingRule((short) 1);
				}
			}
		}

		// analyze reports
		if(modelProperties.isReport()) {
			createReportStitchings(modelProperties, norbeviaModel);
		}
		else if(modelProperties.hasReferencedModel()) {
			// The referenced model is stitched in turn, even when it is not in the included list.
			String refModelSearchPath = modelProperties.getReferencedModelPath();
			Object refModel = getModelBySearchPath(driver, refModelSearchPath);
			if(refModel != null) {
				createStitchings(driver, refModel, refModelSearchPath);
			}
		}
	}

	/**
	 * For the specified namespace, find content that depends on the OLAP source
	 * - either the model itself or any model that it refers to.
	 * 
	 * @param namespace
	 *            namespace of the OLAP source
	 * 
	 * @param modelSearchPath
	 *            search path to the model that contains the namespace
	 * 
	 * @param modelProperties
	 *            properties of the model specified by the search path
	 * 
	 * @return content entry depends on the namespace
	 */
	private MIRStoreContent findContentForNamespace(String namespace, String modelSearchPath, FMModelProperties modelProperties) {
		MIRStoreContent resultContent = null;

		// check if current model has OLAP source defined that is represented by
		// the given namespace
		if(modelProperties.hasOlapSchema(namespace)) {
			// The model declaring the OLAP schema wins. Otherwise the reference chain is followed
			// until one does, or null.
			resultContent = (MIRStoreContent) modelContents.get(modelSearchPath);
		} else {
			if(modelProperties.hasReferencedModel()) {
				// search the referenced model properties
				String refModelSearchPath = modelProperties.getReferencedModelPath();
				FMModelProperties refModelProperties = (FMModelProperties) this.modelProperties.get(refModelSearchPath);
				// check if OLAP source is referenced by parent
				if(refModelProperties != null) {
					resultContent = findContentForNamespace(namespace, refModelSearchPath, refModelProperties);
				}
			}
		}
		return resultContent;
	}

	/**
	 * Create stitch rules for report. The report should be based on a FM model
	 * and may have a number of logical connections that map:
	 * 
	 * report (source) to FM model elsewhere in content (target)
	 * 
	 * @param modelProperties
	 *            properties of the report
	 * 
	 * @param model
	 *            content of the report
	 * 
	 * @return true on success
	 * @throws MIRException 
	 */
	private boolean createReportStitchings(ModelProperties modelProperties, MIRContent model) throws MIRException, ParserConfigurationException, SAXException, IOException {
		// The model is linked through its referenced FM model. Without that model's properties no
		// stitchings are made.
		ReportProperties reportProperties = (ReportProperties) modelProperties;
		String modelSearchPath = reportProperties.getReferencedModelPath();
		FMModelProperties refModelProperties = modelSearchPath == null ? null : (FMModelProperties) this.modelProperties.get(modelSearchPath);
		if(refModelProperties == null) {
			// no model properties found
			return false;
		}

		for(Iterator j = reportProperties.getLogicalConnectionsIterator(); j.hasNext();) {
			String reportConnection = (String) j.next();
			//retrieve the FM namespace used by this connection
			String fmNamespace = reportProperties.getFmNamespaceForConnection(reportConnection);
			DynamicSourceInfo dynamicSource = refModelProperties.getDynamicSource(fmNamespace);

			// A namespace backed by a dynamic source is linked to that source's content, not to
			// the FM model.
			if(dynamicSource != null) {
				MIRStoreContent dynSourceObject = findDynamicStoreContent(dynamicSource);
				if (dynSourceObject != null) {
					MIRConnection conn = generateStitchingRule(dynSourceObject, model, reportConnection);
					conn.setMatchingRule((short) 6);
					// PowerCube links carry parameters naming the native id processor and the
					// namespace.
					if(dynamicSource.isPowerCube()) {
						StitchingRule rule = new StitchingRule();
						rule._addParameter("CLIENT_NATIVE_ID_PROCESSOR",
								"NorbeviaPowerPlayNativeIdProcessor");
						rule._addParameter("dynamicNamespace", fmNamespace);
						conn.setRules(rule.serialize());
					}
				}
			} else {
				// Otherwise the link goes to whichever model in the reference chain declares the
				// namespace.
				MIRStoreContent cmModel = findContentForNamespace(fmNamespace, modelSearchPath, refModelProperties);

				if(cmModel != null) {
					// data source found within the referenced model
					if(!subsettedModelContents.contains(cmModel)) {
						subsettedModelContents.add(cmModel);
					}
					MIRConnection conn = generateStitchingRule(cmModel, model, reportConnection);
					conn.setMatchingRule((short) 6);
				}
			}
		}

		return true;
	}

	/**
	 * Given a time in milliseconds format it as a string in format
	 * H:M:S.MMM (hours:minutes:seconds.milliseconds).
	 * 
	 * @param time
	 *            time to convert
	 * 
	 * @return string representation of the time
	 */
	private String formatTime(long time ) {
		// Fields are not zero-padded. For example, 3,723,456 ms gives "1:2:3.456".
		int milliseconds = (int)time % 1000;
		int seconds = (int)(time / 1000) % 60;
		int minutes = (int)(time / (60*1000)) % 60;
		int hours = (int)(time / (60*60*1000));    	
		return (hours + ":" + minutes + ":" + seconds + "." + milliseconds);
	}

	/**
	 * Collects the native ids of the models of each folder, recursively, except
	 * the last one in sorted order, which is kept.
	 * 
	 * @param folder
	 *            Norbevia repository folder content
	 * 
	 * @param results
	 *            accumulator for paths to the models that should be ignored
	 */
	private void findOldModelVersions(MIRFolder folder, Set<String> results) {
		// Keeps only the model with the greatest native id in string order in each folder. All
		// others are reported as older versions.
		TreeSet<String> names = new TreeSet<String>();

		for(Iterator j = folder.getFolderContentIterator(); j.hasNext();) {
			MIRFolderContent content = (MIRFolderContent) j.next();

			if(OBJECT_TYPE_MODEL.equals(content.getNativeType())) {
				names.add(content.getNativeId());
			}
		}
		for(String name : names) {
			if(name.equals(names.last())) break;
			results.add(name);
		}
		for(Iterator j = folder.getFolderContentIterator(); j.hasNext();) {
			MIRFolderContent content = (MIRFolderContent) j.next();
			// 157: folder type
			if(content.isInstanceOf((short) 157)) {
				findOldModelVersions((MIRFolder) content, results);
			}
		}
	}

	/**
	 * Print Norbevia error: the message is logged with the given resource code
	 * and prepended to the stack trace of the exception.
	 * 
	 * @param errorMessage
	 *            most important part of the message
	 * 
	 * @param resourceCode
	 *            code that corresponds to this category of problems
	 * 
	 * @param exception
	 *            exception that was caught
	 */
	protected void printNorbeviaError(String errorMessage, MBI_COGNR.MessageInstance resourceCode, Exception exception) {
		LogEvent bridgeError = resourceCode.generateLogEvent(exception);
		// The driver's message goes before the stack trace.
		bridgeError.setStackTrace(errorMessage + '\n' + bridgeError.getStackTrace());
		MIRLogger logger = MIRLogger.getLogger();
		logger.log(bridgeError); 
	}

	/**
	 * Browse the repository and return the directory structure. No models or
	 * reports are imported.
	 * 
	 * @param modelSearchPath
	 *            the search path to the object in the content folder
	 * 
	 * @param params
	 *            list of parameters to the Reporting bridges
	 * 
	 * @return directory structure model with all files from repository
	 * 
	 * @throws MIRException
	 */
	public MIRDirectoryStructureModel browse(String modelSearchPath, BridgeOptions params) throws MIRException {
		// Browsing builds only the structure. The cache is not initialised and nothing is
		// imported.
		decodeOptions(params);
		if(doImportModels() && !doImportReports()) {
			MBI_COGNR.MSG_IMPORTING_MODELS_ONLY.log();
		}
		if(!doImportModels() && doImportReports()) {
			MBI_COGNR.MSG_IMPORTING_REPORTS_ONLY.log();
		}

		NorbeviaDriver driver = null;
		try {
			//Identification
			MBI_COGNR.MSG_CONNECTING.log();
			driver = norbeviaConnect(dispatcherURL, logonNamespace, logonUsername, logonPassword, false);
			//Construction
			URL url = new URL(dispatcherURL);
			// create the bridge directory structure
			directoryStructure = new MIRDirectoryStructureModel();
			directoryStructure.setName(url.getHost());
			directoryStructure.setNativeType(OBJECT_TYPE_REPOSITORY);
			directoryStructure.setImportDate(MIRDate.getCurrentDate());
			directoryStructure.addMetadataOrigin(generateMetadataOrigin());
			directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.NORBEVIA_BI_REPORTING__REPOSITORY);

			// create queries for folders, models, connections and shortcuts
			List<String> queryPaths = new ArrayList<String>();
			if(this.personalFolders) {
				queryPaths.add("//account");
			}
			queryPaths.add("//folder");

			// The browse mode picks the object kind to list: connections, packages, or models and
			// reports as enabled.
			if(this.repositoryBrowseMode.equals(MBI_COGNR.BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS.getId())) {
				queryPaths.add("//dataSourceConnection");
			}
			else if(this.repositoryBrowseMode.equals(MBI_COGNR.BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES.getId())) {
				queryPaths.add("//model");
			}
			else {
				if(this.doImportModels()) {
					queryPaths.add("//model");
				}
				if(this.doImportReports()) {
					queryPaths.add("//report");
					queryPaths.add("//query");
				}
			}
			queryPaths.add("//shortcut");

			// fetch repository structure and model/report entries
			fetchRepositoryStructure(driver, queryPaths, null);

			renameAccountFolders(driver);
			// remove empty folders
			MIRBridgeLib.stripUnusedFolders(directoryStructure);
			// clear the native ids of the connections
			for(Iterator j = directoryStructure.getConnectionStoreContents().iterator(); j.hasNext(); ) {
				// Connection native ids are cleared in the returned structure.
				MIRStoreContent connection = (MIRStoreContent) j.next();
				connection.setNativeId("");
			}
			return directoryStructure;		
		} catch (RemoteException e) {			
			if(driver != null) {
				printNorbeviaError(driver.getExceptionMessage(e), MBI_COGNR.ERR_GENERAL_COMMUNICATION_EXCEPTION, e);
			}
			throw new MIRException(e.getMessage(), e);
		} catch (MalformedURLException e) {
			throw new MIRException(MBI_COGNR.ERR_GENERAL_EXCEPTION.getMessage(e.toString()), e);
		} finally {
			try {
				if(driver != null) {
					driver.logoff();
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}


	public boolean test(BridgeOptions params) throws MIRException {
		decodeOptions(params);
		//Identification
		MBI_COGNR.MSG_CONNECTING.log();
		NorbeviaDriver driver = norbeviaConnect(dispatcherURL, logonNamespace, logonUsername, logonPassword, true);
		// With the default subset, a successful connection is the whole test.
		if(repositorySubset.equals(MBI_COGNR.BP_REPOSITORY_SUBSET_DEFAULT.getText())) {
			try {
				//close Norbevia session on exit
				if(driver != null) {
					driver.logoff();
				}
			} catch (Exception e) {
				// ignore
			}
			return true;
		}
		List<String> searchPaths = convertPathsStringToList(repositorySubset);

		ArrayList<String> currentPackagePaths = new ArrayList<String>();

		//exclude the "//*" paths
		for (String packagePath : searchPaths) {
			if (!packagePath.equals("//*")) {
				currentPackagePaths.add(packagePath);
			}
		}

		//an empty result of any search path is a failure
		try {
			if (currentPackagePaths.size() <= 0) {
				return true;
			}
			// stopOnError makes an empty result for any path fail the test.
			ArrayList<Object> objects = fetchNorbeviaObjects(driver, currentPackagePaths, true);
			return (objects != null && objects.size() != 0);
		} finally {
			try {
				//close Norbevia session on exit
				if(driver != null) {
					driver.logoff();
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}		

}
