package MITI.bridges.oracle.biee.Import;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SimpleTimer;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.DownloadTask;
import MITI.bridges.concurrent.MIMBTask;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.concurrent.Task;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROracleBIEE10.MBI_OBIEE;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bi.soa.proxy.ItemInfo;
import oracle.bi.soa.proxy.ItemInfoType;
import oracle.bi.soa.proxy.NameValuePair;
import oracle.bi.soa.proxy.SASubjectArea;
import oracle.bi.soa.proxy.SATable;

import org.apache.axis.AxisFault;

public class MIROracleBIEEImport extends JavaBridge implements Browse, MultiModelImport, ModelTest
{
	private static final int MIR_CACHE_VERSION = 7;
	private static final int NATIVE_CACHE_VERSION = 0;
	
	private String bo_loginServer = null;
	private String bo_loginUser = null;
	private String bo_loginPassword = null;
	private String bo_rpdFilePath = null;
	private String bo_variablesFilePath = null;
	private String bo_subset = null;
	private String bo_optimizeForLargeModels = null;
	private String bo_misc = null;
	private boolean bo_incrementalImport = true;
	private int bo_worker_threads = 0;
	
	private static final String NATIVE_TYPE_DASHBOARD = "Dashboard";
	private static final String CATALOG_ROOT = "Reports";
	private static final String RPD_CONTENT_NAME = "BI Repository";

	private MIRDirectoryStructureModel directoryStructure = null;
	private MIRFolder rootFolder = null;
	
	private HashSet<String> selectionList = new HashSet<String>();
	private Collection<MIRFolderContent> selectedObjects = new HashSet<MIRFolderContent>();
	private HashMap<MIRFolderContent, ItemInfo> itemInfos = new HashMap<MIRFolderContent, ItemInfo>();
	private HashMap<String, MIRFolderContent> objectsByNativeId = new HashMap<String, MIRFolderContent>();
	
	private MIRMixManager xmiManager = null;
	private MIRStoreContent rpdContent = null;
	private boolean browseOnly = false;
	
	private HashSet<String> rpdSubjectAreas = new HashSet<String>();
	private HashSet<String> soapSubjectAreas = new HashSet<String>();
	private HashSet<String> emptySubjectAreas = new HashSet<String>();
	/**
	 * This guards against cycles between dashboard pages referring to each other.
	 */
	private HashSet<MIRFolderContent> processedPages = new HashSet<MIRFolderContent>();
	private File rpdFile = null;
	private MIMBCache cache = null;
	private ArrayList<ItemInfo> shortcuts = new ArrayList<ItemInfo>();
	/**
	 * Contents whose report conversion failed are deleted from the directory at the end of a full
	 * import.
	 */
	private HashSet<MIRContent> failedModels = new HashSet<MIRContent>();
	private ObieeSessionPool sessionPool;
	private ObieeSession mainSession;
	
	/**
	 * We need at least one content in a folder before we can insert a sub-folder.
	 * Hence we add a fake content (and remove it at the end of the import)
	 */
	private static final String FAKE_CONTENT = "__$#@hidden$#@fake@!&^%___";
	private ArrayList<MIRStoreContent> fakeContents = new ArrayList<MIRStoreContent>();
	private long totalImportTime = 0;
	private long browseTime = 0;
	private long downloadTime = 0;
	private long mimbTime = 0;
	
	private void addFakeContent(MIRFolder folder) 
	{
		MIRStoreContent content = new MIRStoreContent();
		content.setName(FAKE_CONTENT);
		content.setNativeType(FAKE_CONTENT);
		content.setLastModificationTime(MIRDate.getCurrentDate());
		fakeContents.add(content);
		folder.addFolderContentUniqueName(content);
	}
	
	private void deleteFakeContents() 
	{
		// Fake contents are deleted but stay in the list.
		for (MIRStoreContent content: fakeContents) {
			content.delete();
		}
	}

	// MIR type filter used to sparse load the store connections of a model
	private static short[] FILTER_STORE_CONNECTION = 
	{ 
		2, 216 
	};

	/**
	 * When https is used to login to the OBIEE server, it is necessary
	 * to add a certificate trust store; otherwise, an exception is thrown
	 * and we cannot login to the server.
	 */
	private static final String PROP_SSL_TRUST_STORE = "javax.net.ssl.trustStore";
	private static final String OBIEE_SSL_TRUST_STORE = "obiee";
	private static final String PROP_SSL_TRUST_STORE_PASSWORD = "javax.net.ssl.trustStorePassword";
	private static final String OBIEE_TRUST_STORE_PASSWORD = OBIEE_SSL_TRUST_STORE + OBIEE_SSL_TRUST_STORE;

	/**
	 * If an OBIEE certificate store is found, we set the appropriate system
	 * properties and save the previous settings so that we can restore them
	 * afterwards.
	 */
	private String oldSSLStore = null;
	private String oldSSLPassword = null;
	private boolean sslStoreSet = false;

	/**
	 * These are the signatures of the different types of objects we must support.
	 */
	private static final String SIGNATURE_QUERY_ITEM = "queryitem1";
	private static final String SIGNATURE_KPI_ITEM = "kpi1";
	private static final String SIGNATURE_DASHBOARD = "dashboarditem1";
	private static final String SIGNATURE_DASHBOARD_PAGE = "dashboardpageitem1";

	/**
	 * Whether a string is empty, that is, null or of zero length.
	 * 
	 * @param text
	 * String to examine
	 * 
	 * @return if the string is empty
	 */
	private static boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}
	
	/**
	 * Retrieves the file extension of a given file name.
	 * 
	 * @param path
	 * The file path whose extension to return
	 * 
	 * @return the file extension or null if not found
	 */
	private static String getFileExtension(String path)
	{
		String extension = null;

		// If we have the string, and we can find the extension, save it
		if (!isEmpty(path)) {
			// The index must be positive, so ".xml" has no extension, "a.b.xml" gives "xml" and
			// "rpd." gives "".
			int lastIndexOf = path.lastIndexOf(".");
			if (lastIndexOf > 0)
				extension = path.substring(lastIndexOf + 1);
		}

		// Return extension
		return extension;
	}
	
	/**
	 * If the server is accessed through https, looks for the OBIEE certificate
	 * store and sets it up as the SSL trust store of the JVM.
	 */
	private void initSsl() 
	{
		boolean isHttps = false;
		
		// Check if we are using HTTPS
		try {
			// A malformed URL is logged at debug level and treated as plain http.
			isHttps = "https".equalsIgnoreCase(new URL(bo_loginServer).getProtocol());
		} 
		catch (MalformedURLException e) {
			// log exception, it may help debugging although this error is unlikely
			BLIB.DBG_DEBUG.log(e, e.getMessage());
		}

		// If we are using HTTPS, then check the certificate store
		if (isHttps) {
			String mimbHome = System.getProperty("mimb.home");
			StringBuilder builder = new StringBuilder()
			.append(mimbHome).append(File.separator)
			.append("jre").append(File.separator).append("lib")
			.append(File.separator).append("security").append(File.separator)
			.append(OBIEE_SSL_TRUST_STORE);
			
			// Try to access the store. If we can, then set it up as the
			// current SSL certificate store for the JVM
			String path = builder.toString();
			File file = new File(path);
			if (!file.canRead()) {
				MBI_OBIEE.WRN_NO_SSL_STORE.log(file.getAbsolutePath());
			}
			else {
				String message = String.format("Found OBIEE SSL certificate store: '%s'", 
						file.getAbsolutePath());
				BLIB.DBG_DEBUG.log(message);
				// System.setProperty returns the previous value, or null when the property was
				// unset, and deinitSsl restores from it.
				oldSSLStore = System.setProperty(PROP_SSL_TRUST_STORE, file.getAbsolutePath());
				oldSSLPassword = System.setProperty(PROP_SSL_TRUST_STORE_PASSWORD, OBIEE_TRUST_STORE_PASSWORD);
				sslStoreSet = true;
			}
		}
	}
	
	/**
	 * Restores the SSL trust store settings saved by initSsl.
	 */
	private void deinitSsl() 
	{
		if (!sslStoreSet)
			return;
		sslStoreSet = false;
		
		if (oldSSLStore != null)
			System.setProperty(PROP_SSL_TRUST_STORE, oldSSLStore);
		else
			System.clearProperty(PROP_SSL_TRUST_STORE);
		
		if (oldSSLPassword != null)
			System.setProperty(PROP_SSL_TRUST_STORE_PASSWORD, oldSSLPassword);
		else
			System.clearProperty(PROP_SSL_TRUST_STORE_PASSWORD);
	}

	/**
	 * Logs in the main session and one worker session per worker thread.
	 * 
	 * @return true if successful, otherwise false
	 */	
	private boolean initializeSessions() 
	{
		MBI_OBIEE.STS_LOGIN_IN_PROGRESS.log(bo_loginUser, bo_loginServer);

		// Login the main session first
		sessionPool = new ObieeSessionPool();
		mainSession = new ObieeSession();
		if (!mainSession.login(bo_loginServer, bo_loginUser, bo_loginPassword))
			return false;

		// Login as many worker sessions as we need to
		for (int i = 0; i < bo_worker_threads; i++) {
			// With zero worker threads the pool stays empty and only the main session is logged
			// in.
			ObieeSession session = new ObieeSession();
			if (!session.login(bo_loginServer, bo_loginUser, bo_loginPassword)) {
				sessionPool.CloseAll();
				mainSession.logout();
				return false;
			}
			sessionPool.addSession(session);
		}
		
		// If we got here, we are happy
		return true;
	}

	/**
	 * Retrieves the description of an object from the list of item properties
	 * in the given item information.
	 * 
	 * @param itemInfo
	 * Object information which contains the properties
	 * 
	 * @return the description or the empty string if not found
	 */
	private String getDescription(ItemInfo itemInfo)
	{
		String description = "";
		NameValuePair[] properties;
		
		// If we have item information, retrieve its item properties
		if (itemInfo != null && (properties = itemInfo.getItemProperties()) != null) {
			// Look for the description
			for (int i = 0; i < properties.length; i++) {
				NameValuePair property = properties[i];
				// If several "Desc" properties exist, the last one wins.
				if (property.getName().equals("Desc")) {
					description = property.getValue();
				}
			}
		}
		
		// Return the description
		return description;
	}

	/**
	 * Creates a child folder from an object provided by the server.
	 * 
	 * @param itemInfo
	 * Object provided by a given folder on the server
	 * @param parent
	 * Parent folder of the folder to create
	 * 
	 * @return the created folder
	 */
	private MIRFolder createChildFolder(ItemInfo itemInfo, MIRFolder parent)
	{
		// Retrieve folder information
		String nativeId = itemInfo.getPath();
		String nativeName = itemInfo.getCaption();
		String nativeDescription = getDescription(itemInfo);
		
		// Create the new folder
		MIRFolder newFolder = new MIRFolder();
		newFolder.setName(nativeName);
		newFolder.setNativeType("Folder");
		newFolder.setNativeId(nativeId);
		newFolder.setDescription(nativeDescription);
		// Each folder is registered both with its item info and by path, so selection, dashboard
		// references and shortcuts can find it.
		parent.addFolderContentUniqueName(newFolder);
		itemInfos.put(newFolder, itemInfo);
		addObjectByNativeId(nativeId, newFolder);
		
		// Return the new folder
		return newFolder;
	}

	/**
	 * Adds a KPI content for the given object to the folder.
	 * 
	 * @param itemInfo
	 * Object provided by the server
	 * @param folder
	 * Parent folder of the content
	 */
	private void browseKPIReport(ItemInfo itemInfo, MIRFolder folder)
	{
		// Generate the content as KPI
		browseReport(itemInfo, folder, "KPI");
	}
		
	private void browseAnswerReport(ItemInfo itemInfo, MIRFolder folder)
	{
		// Generate the root model as answer report
		browseReport(itemInfo, folder, "Answers Report");
	}

	private void browseReport(ItemInfo itemInfo, MIRFolder folder, String nativeType)
	{
		// Retrieve report information
		String nativeId = itemInfo.getPath();
		String nativeName = itemInfo.getCaption();
		String nativeDescription = getDescription(itemInfo);
		Calendar modificationDate = itemInfo.getLastModified();
		Calendar creationDate = itemInfo.getCreated();
		
		// Add the content to the parent object.
		MIRStoreContent content = new MIRStoreContent();
		content.setName(nativeName);
		content.setNativeType(nativeType);
		content.setNativeId(nativeId);
		content.setDescription(nativeDescription);
		content.setLastModificationTime(new MIRDate(modificationDate));
		content.setCreationTime(new MIRDate(creationDate));
		folder.addFolderContentUniqueName(content);
		itemInfos.put(content, itemInfo);
		addObjectByNativeId(nativeId, content);
	}
	
	private void browseDashboardPage(ItemInfo itemInfo, MIRFolder folder)
	{
		// Retrieve page information
		String nativeId = itemInfo.getPath();
		String nativeName = itemInfo.getCaption();
		String nativeDescription = getDescription(itemInfo);
		Calendar modificationDate = itemInfo.getLastModified();
		Calendar creationDate = itemInfo.getCreated();
		
		// Add the page to the parent object.
		MIRFolder content = new MIRFolder();
		content.setName(nativeName);
		content.setNativeType("Dashboard Page");
		content.setNativeId(nativeId);
		content.setDescription(nativeDescription);
		content.setLastModificationTime(new MIRDate(modificationDate));
		content.setCreationTime(new MIRDate(creationDate));
		// The fake content has to be in place because a page is a folder that may receive
		// sub-folders. It is added before the page is attached to its parent.
		addFakeContent(content);
		folder.addFolderContentUniqueName(content);
		itemInfos.put(content, itemInfo);
		addObjectByNativeId(nativeId, content);
	}
	
	/**
	 * Retrieves the child objects for each of the given folders and 
	 * inserts the created objects into them when necessary.
	 * 
	 * @param tasks
	 * Collection of browse tasks for the folders whose children we want to create
	 * 
	 * @return a collection of browse tasks for the sub-folders for further processing
	 */
	private Collection<Task> processBrowseResults(Collection<Task> tasks) 
	{
		ObieeBrowseTask browseTask;
		MIRFolder parentFolder;
		String nativeType;
		ItemInfo[] itemInfo;
		Collection<Task> subFolders = new ArrayList<Task>();
		
		// Loop through each of the requested folders
		for (Task task: tasks) {
			
			// Convert the task to an OBIEE task
			browseTask = (ObieeBrowseTask) task;
			
			// Browsing failed. We already generated a message hopefully
			// identifying the issue for the user; here we are just
			// preventing an exception.
			if (!browseTask.isSuccessful())
				continue;
			
			// Retrieve the folder that was browsed
			parentFolder = browseTask.getFolder();
			
			// Loop through each entity in the folder. Parse the objects
			// to generate sub-folders if necessary. For a sub-folder, 
			// generate the folder and add it to the list for future processing.
			itemInfo = browseTask.getChildItems();
			for (ItemInfo itemInfoEntry: itemInfo) {
				ItemInfoType type = itemInfoEntry.getType();
				String signature = itemInfoEntry.getSignature();
				// Folders are registered now and queued for the next browse round. Links are kept
				// in `shortcuts` until browsing ends, because their targets may not be registered
				// yet.
				if (type == ItemInfoType.Folder) {
					// Create a folder based on the current object, assign a new parent.
					// Then generate a new request to process the folder
					MIRFolder moreFolders = createChildFolder(itemInfoEntry, parentFolder);
					subFolders.add(new ObieeBrowseTask(itemInfoEntry.getPath(), moreFolders, sessionPool));
				}
				else if (type == ItemInfoType.Link) {
					shortcuts.add(itemInfoEntry);
				}
				else if (type == ItemInfoType.Missing) {
					// Ignored
				}
				else if (type == ItemInfoType.NoAccess) {
					// Ignored
				}
				else if (type == ItemInfoType.Object) {

					// If we got a relevant signature, then we generate a content
					// object. We must retrieve the type from the object's signature.
					// Other signatures are ignored.
					if (signature.equals(SIGNATURE_QUERY_ITEM)) {
						browseAnswerReport(itemInfoEntry, parentFolder);
					}
					else if (signature.equals(SIGNATURE_KPI_ITEM)) {
						browseKPIReport(itemInfoEntry, parentFolder);
					}
					else if (signature.equals(SIGNATURE_DASHBOARD)) {
						nativeType = NATIVE_TYPE_DASHBOARD;
						// A dashboard item does not become its own object. Instead it marks the
						// folder holding it as a Dashboard.
						parentFolder.setNativeType(nativeType);
					}
					else if (signature.equals(SIGNATURE_DASHBOARD_PAGE)) {
						browseDashboardPage(itemInfoEntry, parentFolder);
					}
				}
			}
		}
		
		// Return the list of all sub-folders generated
		return subFolders;
	}

	/**
	 * Selecting an object also selects its ancestors, walked upward with children=false. With
	 * children=true a folder's contents are selected recursively, while the contents it references
	 * are selected without their own children. A store content also selects every folder that
	 * references it.
	 */
	private void selectObject(MIRFolderContent content, boolean children) 
	{
		selectedObjects.add(content);
		
		if (content instanceof MIRFolder) {
			MIRFolder folder = (MIRFolder) content;
			MIRFolder parent = folder.getFolder();
			if (parent != null)
				selectObject(parent, false);
			if (children) {
				// Recursively add child objects
				Iterator<MIRFolderContent> fci = folder.getFolderContentIterator();
				while (fci.hasNext()) 
					selectObject(fci.next(), true);
				
				fci = folder.getReferencedFolderContentIterator();
				while (fci.hasNext()) 
					selectObject(fci.next(), false);
			}
		}
		else if (content instanceof MIRStoreContent) {
			MIRStoreContent storeContent = (MIRStoreContent) content;
			selectObject(storeContent.getFolder(), false);
			
			Iterator<MIRFolderContent> fci = storeContent.getReferencedByFolderIterator();
			while (fci.hasNext()) 
				selectObject(fci.next(), false);
		}
	}
	
	private class ObieeReportUtil
	{
		public MIRFolderContent content;
		public MIMBTask mimbTask;
		public MIMBCacheResourceFile nativeResource;
		public MIMBCacheResourceFile xmiResource;
		public DownloadTask nativeDownloadTask;
	}
	/**
	 * This works in two phases: page XML missing from the cache is downloaded in parallel, then
	 * every page is parsed one at a time. It returns the dashboard pages newly referenced by these
	 * pages, or an empty set when nothing here was still unprocessed.
	 */
	private Set<MIRFolderContent> importDashboards(Set<MIRFolderContent> pages) 
		throws IOException
	{
		ObieeReportUtil util;
	    HashSet<MIRFolderContent> referencedPages = new HashSet<MIRFolderContent>();
		Collection<ObieeReportUtil> utils = new ArrayList<ObieeReportUtil>();
		Collection<Task> tasks =  new ArrayList<Task>();
		
		Integer dashboards = 0;
		Integer processed = 0;
		Integer failed = 0;
		Integer unprocessed = 0;
		
		// Loop through all the provided pages
		for (MIRFolderContent content: pages) {
			
			// Retrieve the page's native information
			if (ObieeUtil.isDashboardPage(content) && !processedPages.contains(content)) {
				
				// Add a page to process and allocate space for results. 
				dashboards++;
				util = new ObieeReportUtil();
				util.content = content; 
				utils.add(util);
				
				// Retrieve the page type information
				ItemInfo itemInfo = itemInfos.get(content);
				String nativeId = itemInfo.getPath();
				Calendar modificationDate = itemInfo.getLastModified();

				// Retrieve XML content from the cache or server
				MIMBCacheResourceFile resource = 
					cache.getNativeFile(nativeId, new MIRDate(modificationDate), "xml");
				util.nativeResource = resource;
				// The native cache is keyed by path and modification date, so only new or changed
				// pages are downloaded.
				if (!resource.isWritten()) {
					util.nativeDownloadTask = new ObieeDownloadTask(resource, content, sessionPool);
					tasks.add(util.nativeDownloadTask);
				}
			}
		}
		
		// No dashboards to process
		if (dashboards == 0)
			return referencedPages;

		// Invoke download tasks
		if (!tasks.isEmpty()) {
			MBI_OBIEE.STS_DOWNLOADING_DASHBOARDS.log(dashboards);
			MIRThreadPoolManager threadPool = new MIRThreadPoolManager(bo_worker_threads, MIRLogger.getLogger());
			long downloadStartTime = System.currentTimeMillis();
			threadPool.setThreadNamePrefix("dwnld-dshbrd");
			threadPool.invokeTasks(tasks);
			downloadTime += System.currentTimeMillis() - downloadStartTime;
		}
		// Unbind all worker sessions and free memory, since it's no longer needed
		sessionPool.unbindSessions();
		tasks.clear();
	    
	    // Process all dashboard pages
		MBI_OBIEE.STS_IMPORTING_DASHBOARDS.log(dashboards);
		MIRFolder folder;
		File nativeFile;
		// Each page is added to processedPages after this pass, even when it failed, so it is
		// never parsed again in a later pass.
		for (ObieeReportUtil u: utils) {

			// Process only dashboards
			if (!ObieeUtil.isDashboardPage(u.content))
				continue;
			else if (processedPages.contains(u.content)) {
				unprocessed++;
				continue;
			}
			
			// Retrieve an XML file if that is available
			nativeFile = null;
			if (u.nativeResource != null && u.nativeResource.isWritten())
				nativeFile = u.nativeResource.getFile();
			folder = (MIRFolder)u.content;
			
			// If we have a native file, then we parse the page; otherwise
			// we report that its XML is missing.
			if (nativeFile != null && nativeFile.canRead()) {
				MBI_OBIEE.STS_IMPORTING_DASHBOARD_PAGE.log(folder.getNativeId());
				try { 
					// A page that refers to nothing supported still counts as processed; failures
					// arrive here only as exceptions.
					if (parseDashboardPageXml(folder, nativeFile, referencedPages))
						processed++;					
					else
						failed++;					
				}
				catch (final Exception e) {
					MBI_OBIEE.WARN_PARSING_DASHBOARD_PAGE.log(e, folder.getNativeId());
					failed++;
				}
			}
			else {
				MBI_OBIEE.MSG_NO_DASHBOARD_PAGE_XML.log(folder.getNativeId());
				failed++;
			}
			
			// Mark the page as processed
			processedPages.add(folder);
		}
		
		// Free memory and display summary of processed files
		utils.clear();
		MBI_OBIEE.INFO_IMPORTED_DASHBOARDS.log(processed, failed, unprocessed);
		return referencedPages;
	}
	
	/* Downloads the selected reports, converts them through MIMB tasks
	 * and stitches the imported reports to the RPD.
	 */
	private void importReports() 
		throws MIRException, IOException
	{
		ObieeReportUtil util;
		Collection<ObieeReportUtil> reports = new ArrayList<ObieeReportUtil>();
		Collection<Task> tasks =  new ArrayList<Task>();
		Integer totalFiles = 0;
		Integer processedFiles = 0;
		Integer failedFiles = 0;

		// Build report task list.
		for (MIRFolderContent content: selectedObjects) {
			
			// Only process reports.
			if (!ObieeUtil.isReport(content))
				continue;
			totalFiles++;
			
			// Add a report to process and allocate space for results. 
			util = new ObieeReportUtil();
			util.content = content; 
			reports.add(util);
			
			// Retrieve the report native information
			ItemInfo itemInfo = itemInfos.get(content);
			String nativeId = itemInfo.getPath();
			Calendar modificationDate = itemInfo.getLastModified();

			// Retrieve XML content from the cache or server
			MIMBCacheResourceFile resource = 
				cache.getNativeFile(nativeId, new MIRDate(modificationDate), "xml");
			util.nativeResource = resource;
			if (!resource.isWritten()) {
				util.nativeDownloadTask = new ObieeDownloadTask(resource, content, sessionPool);
				tasks.add(util.nativeDownloadTask);
			}
		}

		// Invoke download tasks
		if (!tasks.isEmpty()) {
			MBI_OBIEE.STS_DOWNLOADING_REPORTS.log(totalFiles);
			MIRThreadPoolManager threadPool = new MIRThreadPoolManager(bo_worker_threads, MIRLogger.getLogger());
			long downloadStartTime = System.currentTimeMillis();
			threadPool.setThreadNamePrefix("dwnld-rpt");
			threadPool.invokeTasks(tasks);
			downloadTime += System.currentTimeMillis() - downloadStartTime;
		}
		// Unbind all worker sessions and free memory, since it's no longer needed
		sessionPool.unbindSessions();
		tasks.clear();
	    
		// Build MIMB task list
		MBI_OBIEE.STS_IMPORTING_REPORTS.log(totalFiles);
		File nativeFile;
		Collection<MIMBTask> mimbTasks = new ArrayList<MIMBTask>();
		for (ObieeReportUtil u: reports) {

			// Consider only reports
			if (!ObieeUtil.isReport(u.content))
				continue;
			
			// Retrieve an XML file if that is available
			nativeFile = null;
			if (u.nativeResource != null && u.nativeResource.isWritten())
				nativeFile = u.nativeResource.getFile();
			
			// Add a task only if the XMI resource is missing and the native file can be read
			String nativeId = u.content.getNativeId();
			// The XMI cache is keyed by path and the content's modification time. A report with a
			// cached XMI is not converted again.
			u.xmiResource = cache.getXmiFile(nativeId, u.content.getLastModificationTime());
			// A conversion task is created only when there is no cached XMI and the downloaded XML
			// can be read.
			if (!u.xmiResource.isWritten() && (nativeFile != null && nativeFile.canRead()))
				u.mimbTask = new ObieeMIMBTask(u.content, nativeFile.getAbsolutePath(), u.xmiResource);
			
			if (u.mimbTask != null)
				mimbTasks.add(u.mimbTask);
		}
		
		// Invoke MIMB tasks
		if (!mimbTasks.isEmpty()) {
			long mimbStartTime = System.currentTimeMillis();
			MIRThreadPoolManager threadPool = new MIRThreadPoolManager(bo_worker_threads, MIRLogger.getLogger());
			threadPool.setThreadNamePrefix("mimb");
			threadPool.invokeTasks(mimbTasks);
			mimbTime += System.currentTimeMillis() - mimbStartTime;
		}
		// Unbind all worker sessions and free memory, since it's no longer needed
		sessionPool.unbindSessions();
		mimbTasks.clear();
		
		// Process results of the MIMB tasks
		for (ObieeReportUtil uu: reports) {

			// Consider only reports
			if (!ObieeUtil.isReport(uu.content))
				continue;
			
			// Place the metadata into the content or handle a temporary content whose job is to act
			// as a placeholder that reports MIMB failed to process or it can't find the XML content
			MIRContent content = (MIRContent)uu.content;
			// A report counts as failed when its task failed or when no XMI exists at all, for
			// example because its XML never downloaded.
			if ((uu.mimbTask != null && !uu.mimbTask.isSuccessful()) || !uu.xmiResource.isWritten()) {
				// Remove the model and leave the placeholder
				content.removeModel();
				// Failed contents are deleted from the directory structure near the end of
				// doActualImport.
				failedModels.add(content);
				failedFiles++;
			}
			else {
				// Move the appropriate XMI file 
				File xmiFile = uu.xmiResource.getFile();
				// The model key comes from the cached XMI's timestamp. The file must be copied
				// into the manager's scratch location before the report is stitched to the RPD,
				// and a failed copy aborts the whole import.
				content.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));
				File scratch = xmiManager.getFile(content);
				if (!MIRBridgeLib.copyFile(xmiFile, scratch))
					throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage
								(xmiFile.getAbsolutePath(), scratch.getAbsolutePath()));
				
				// Stitch the report to the RPD file
				stitchReportToRpd(content, getOlapStoreConnection(xmiFile));
				
				// Processed another file
				processedFiles++;
			}
		}
		
		// Display summary of processed files
		MBI_OBIEE.INFO_IMPORTED_REPORTS.log(processedFiles, failedFiles);
	}

	/**
	 * The page XML is resolved into referenced objects, which are linked to the page. Referenced
	 * reports and folders are selected, and referenced pages that are still unprocessed are added
	 * to `dashboards` for the next pass.
	 */
	private boolean parseDashboardPageXml(MIRFolder page, File xmlFile, Collection<MIRFolderContent> dashboards)
		throws Exception
	{
		Set<String> pages = ObieeUtil.parseDashboardPageXml(xmlFile);
		
		// Nothing to do if we have no result
		if (pages.isEmpty()) {
			String message = String.format("Page '%s' does not refer supported objects.", 
					page.getNativeId());
			BLIB.DBG_DEBUG.log(message);
			return true;
		}

		// Loop through all the referenced paths and store them as referenced folder contents
		for (String pageRef: pages) {
			
			// try to use cached item info of provided path;  if we don't have this cached
			// then we have to go to the server
			MIRFolderContent content = null;
			// The server is asked to resolve the reference to its canonical path. When it returns
			// nothing, the raw reference is used for the lookup.
			ItemInfo itemInfo = mainSession.getItemInfo(pageRef, true);
			String itemPath = itemInfo != null ? itemInfo.getPath() : pageRef;

			// Do negative lookups; if we can't find the item
			// then it doesn't exist.
			if (itemPath != null)
				content = lookupObjectByNativeId(itemPath, false);
			// A reference to an object that was not browsed is logged and skipped.
			if (content == null) {
				MBI_OBIEE.MSG_NO_DASHBOARD_PAGE_REF_CONTENT.log(page.getNativeId(), itemPath);
				continue;
			}

			// A page that refers to itself gets no reference to itself.
			if(page == content) {
				continue;
			}
			
			// Can't add the same content twice
			if (page.containsReferencedFolderContent(content)) {
				String message = String.format("Page '%s' already references '%s'", 
									page.getNativeId(), content.getNativeId());
				BLIB.DBG_DEBUG.log(message);
				continue;
			}
			
			// Add the content
			String message = String.format("Adding referenced %s: '%s'", content.getNativeType(), itemPath);
			BLIB.DBG_DEBUG.log(message);
			// Selecting referenced reports here matters because importReports runs only after
			// every dashboard pass. Without it, a report used by a page but outside the subset
			// would be deleted.
			page.addReferencedFolderContent(content);
			
			// If its a report or folder, then make sure we are selecting the content
			// even if it is not explicitly selected.  This helps us to ensure that
			// we have the necessary metadata needed to stitch the content in place
			if (ObieeUtil.isReport(content) || ObieeUtil.isFolder(content))
				selectObject(content, true);
			
			// Handle nested dashboard pages. We not only add them as referenced objects,
			// but we also process them if they have not been processed so far.
			else if (ObieeUtil.isDashboardPage(content) && !processedPages.contains(content)) {
				// Nested pages are passed back rather than parsed now, so each pass works on one
				// level of references.
				dashboards.add(content);
			}
		}
		
		// Return successfully
		return true;
	}
	
	/*
	 * Retrieves the OLAP store connections from a given XMI file, loading
	 * only the store connection information.
	 */
	private static List<MIRStoreConnection> getOlapStoreConnection(File file)
		throws MIRException
	{
		MIRStoreModel storeModel;
		List<MIRStoreConnection> connections = new ArrayList<MIRStoreConnection>();
		
		// Retrieve relevant store connections
		storeModel = (MIRStoreModel) MIRMIXImport.sparseLoad(file, MIRLogger.getLogger(), FILTER_STORE_CONNECTION);
		for (Iterator<MIRStoreConnection> it = storeModel.getStoreConnectionIterator(); it.hasNext();) {
			MIRStoreConnection connection = (MIRStoreConnection) it.next();
			// Only store connections of type 1 are used to stitch a report to the RPD.
			if (connection.getStoreType() == 1)
				connections.add(connection);
		}
		
		// Return a list of relevant store connections
		return connections;
	}
	
	/**
	 * Makes sure the current RPD model is imported, using the cached XMI
	 * file if available and running an MIMB import otherwise. The subject
	 * area names of the model are collected for comparison with the server.
	 * 
	 * @return true if successful, otherwise false
	 * 
	 * @throws IOException if the XMI file can't be copied
	 * @throws MIRException retrieving the model
	 */
	private boolean importRpdModel() 
		throws IOException, MIRException
	{
		File xmiFile = null;
		String cacheKey = null;
		MIRStoreModel storeModel = null;
		
		// Build the cache key from the rpd and variables files
		MIRDate rpdDate = getRpdDate();
		// The key is the RPD's absolute path, or "rpdPath;variablesPath" when a variables file is
		// given. Its date is the later of the two files' modification times, so changing either
		// file invalidates the cached XMI.
		if (isEmpty(bo_variablesFilePath))
			cacheKey = rpdFile.getAbsolutePath();
		else
			cacheKey = String.format("%s;%s", rpdFile.getAbsolutePath(), bo_variablesFilePath);
		
		// Retrieve cache file used by this version
		MIMBCacheResourceFile resource = null;
		try {
			resource = cache.getXmiFile(cacheKey, rpdDate);
		}
		catch (IOException e) {
			MBI_OBIEE.ERR_RETRIEVING_RPD.log(e, rpdFile.getName());
			return false;
		}
		
		// Check if we have a file cache and we can read from it. 
		// In that case, use it to get the model
		if (resource.isWritten()) {
			xmiFile = resource.getFile();
			MBI_OBIEE.MSG_USING_CACHED_RPD.log(rpdFile.getName());
		}
		// We could not find the file, so we must perform the import
		else {
			// Perform MIMB task, which needs to happen synchronously.
			// This is because the next step in the process requires all
			// of this to have occurred.
			ObieeMIMBTask task = new ObieeMIMBTask(rpdContent, rpdFile.getAbsolutePath(), resource);
			task.setVariablesFile(bo_variablesFilePath);
			task.setOptimizeForLargeModels(bo_optimizeForLargeModels);
			task.setMiscellaneous(bo_misc);
			task.useBufferedLog(false);
			
			// Perform MIMB import
			task.call();
			if (!task.isSuccessful())
				return false;

			// Update from metadata file
			MBI_OBIEE.MSG_NON_CACHED_RPD.log(rpdFile.getName());
			xmiFile = resource.getFile();
		}
		
		// Perform copy of XMI file if we have the appropriate manager
		File scratch = null;
		// The model is loaded from the manager's copy, so the model key and later store-connection
		// resolution both refer to that file.
		if (rpdContent != null && xmiManager != null) {
			scratch = xmiManager.getFile(rpdContent);
			if (!MIRBridgeLib.copyFile(xmiFile, scratch))
				throw new IOException(BLIB.DBG_ERROR_COPYING_FILE.getMessage
							(xmiFile.getAbsolutePath(), scratch.getAbsolutePath()));
			xmiFile = scratch;
		}
			
		// Load the model; if it fails, the import is unsuccessful.
		if (xmiFile != null) {
			try {
				short[] filters = new short[] { 2, 140 };
				storeModel = (MIRStoreModel) MIRMIXImport.sparseLoad(xmiFile, MIRLogger.getLogger(), filters);
			}
			catch (MIRException e) {
				MBI_OBIEE.ERR_ERROR_IMPORTING_MODEL.log(rpdFile.getAbsolutePath(), e.toString());
				return false;
			}
		}
		
		// Import the model and set the key
		if (storeModel == null) {
			MBI_OBIEE.ERR_ERROR_IMPORTING_MODEL.log(rpdFile.getAbsolutePath(), "Model is null or does not exist"); 
			return false;
		}
		// The model key is taken from the file's modification time.
		rpdContent.setModelKey(MIRBridgeLib.getLastModificationTime(xmiFile));
		
		// Retrieve all subject area names to compare to what we had in the SOAP connection
		for(Iterator<MIRDataPackage> dataPackIterator = storeModel.getDataPackageIterator(); dataPackIterator.hasNext();) {

			MIRDataPackage dataPackage = dataPackIterator.next();
			
			if (dataPackage instanceof MIROlapSchema) {
				// Aliases are left out, so only real subject areas are compared with the server
				// list.
				if (!dataPackage.getNativeType().equals("Subject Area Alias")) {
					String name = new String(dataPackage.getName());
					rpdSubjectAreas.add(name);
				}
			}
		}
		
		// Return successfully
		return true;
	}
	
	/**
	 * Stitches a report to the RPD content through each of the report's
	 * OLAP store connections. Variables connections use a different
	 * matching rule than the other connections.
	 * 
	 * @param reportContent
	 * Content of the imported report
	 * @param connections
	 * OLAP store connections of the report
	 * 
	 */
	private void stitchReportToRpd(MIRContent reportContent, List<MIRStoreConnection> connections)
	{
		int matchingRule;
		
		// Stitch each connection to the rpd content
		for (MIRStoreConnection connection: connections) {
			// Connections with native type "Variables" use matching rule 6, and every other
			// connection uses 4.
			if (connection.getNativeType().equals("Variables"))
				matchingRule = 6; 
			else 
				matchingRule = 4;

			generateStitchingRule(rpdContent, reportContent, connection, true, (short)matchingRule);
		}
	}

	/**
	 * Generates a report-to-rpd stitching rule after retrieving appropriate
	 * physical store information.
	 * 
	 * @param supplierContent
	 * RPD content that serves as the supplier of the physical name
	 * @param clientContent
	 * Report content that serves as the client of the physical name
	 * @param connection
	 * Core connection element serving as the source of physical info
	 * @param set
	 * Whether to set the matching rule (set matching rule if set is true)
	 */
	private static void generateStitchingRule(MIRStoreContent supplierContent, 
			MIRContent clientContent, MIRStoreConnection connection, boolean set)
	{
		generateStitchingRule(supplierContent, clientContent, connection, set, (short) 4);
	}	
	
	private static void generateStitchingRule(MIRStoreContent supplierContent, 
			MIRContent clientContent, MIRStoreConnection connection, boolean set, short matchingRule)
	{
		// Retrieve physical name of the connection
		String physicalName = MIRBridgeLib.getPhysicalName(connection);
		
		// Connect the client content to the supplier content
		MIRConnection physicalStore = new MIRConnection();
		physicalStore.setName(physicalName);
		physicalStore.setUsage((byte) 0);
		if (set)
			physicalStore.setMatchingRule(matchingRule);
		physicalStore.addSupplierStoreContent(supplierContent);
		physicalStore.addClientContent(clientContent);
	}
	
	/**
	 * Retrieves the connection store content with the name of the given
	 * store connection. If none exists, one is created along with a
	 * connection model matching the store connection; the model is saved
	 * through the XMI manager and then deleted.
	 * 
	 * @param connection
	 * Store connection
	 * 
	 * @return the connection store content
	 */
	private MIRStoreContent generateConnectionStoreContent(MIRStoreConnection connection) 
		throws MIRException
	{
		// Retrieve the physical name of the connection
		String physicalName = connection.getName();

		// Try to retrieve the store content representing this 
		MIRStoreContent storeContent = directoryStructure.getConnectionStoreContent(physicalName);
		
		// We did not find a corresponding store content, so we will make one
		if (storeContent == null) {

			// Wrap the store content within a temporary store model
			storeContent = new MIRStoreContent();
			storeContent.setName(physicalName);
			storeContent.setNativeType("Connection");
			storeContent.setLastModificationTime(new MIRDate(Calendar.getInstance()));
			// Connection store contents are looked up by physical name, so at most one is created
			// per name and later connections with the same name reuse it.
			directoryStructure.addConnectionStoreContentUniqueName(storeContent);
			
			// Make sure the store model matches the query connection
			MIRStoreModel storeModel = new MIRStoreModel();
			storeModel.setName(physicalName);
			storeModel.setNativeType("Connection");
			storeModel.setStoreType(connection.getStoreType());			
			storeModel.setSystemMajorVersion(connection.getSystemMajorVersion());
			storeModel.setSystemMinorVersion(connection.getSystemMinorVersion());
			storeModel.setSystemReleaseVersion(connection.getSystemReleaseVersion());
			storeModel.setSystemType(connection.getSystemType());

			// Use the same origin as the parent model and set
			// the profile Id to the connection origin
			MIRMetadataOrigin parentOrigin = storeContent.getRootModel().getMetadataOrigin();
			if (parentOrigin != null) {
				MIRMetadataOrigin origin = new MIRMetadataOrigin();
				origin.setFrom(parentOrigin);
				storeModel.addMetadataOrigin(origin);
			}
			storeModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__CONNECTION);

			// Add the store model to the content and store into xmi format
			storeContent.addModel(storeModel);
			// The model is saved through the XMI manager and then deleted, so only the store
			// content stays in memory.
			xmiManager.savePartialModel(storeContent);
			
			// Recursively delete the model now that it has been saved
            storeModel.recursiveDelete();
		}
		
		// We have our store content, now return it
		return storeContent;
	}
	
	/**
	 * Retrieves the store connections of the rpd model and stitches
	 * the rpd to the matching connection store contents.
	 */
	private void resolveRpdStoreConnections() 
		throws MIRException
	{
		// Return if no rpd found 
		if (rpdContent == null)
			return;
		
		// Return if no xmi/xml file representation found. There must be 
		// something wrong during the import.
		File xmiFile = xmiManager.getFile(rpdContent);
		// If the copied RPD file does not exist, no connections are resolved.
		if (xmiFile == null || !xmiFile.exists())
			return;

		// Retrieve relevant store connections
		MIRStoreModel storeModel = (MIRStoreModel) MIRMIXImport.sparseLoad(xmiFile, MIRLogger.getLogger(), FILTER_STORE_CONNECTION);
		
		// Loop through all store connections
		for (Iterator<MIRStoreConnection> i = storeModel.getStoreConnectionIterator(); i.hasNext(); ) {
			
			// Retrieve the current connection and only handle
			// connections of store type 0 or 2
			MIRStoreConnection connection = (MIRStoreConnection) i.next();
			int connectionType = connection.getStoreType();
			// Only connections of store type 0 or 2 get a connection store content. They are
			// stitched without a matching rule.
			if (connectionType == 0 || connectionType == 2) {
				
				// Retrieve or create the connection store content
				MIRStoreContent structContent = generateConnectionStoreContent(connection);
				
				// Generate the appropriate stitching now
				generateStitchingRule(structContent, rpdContent, connection, false);
			}
		}
	}
	
	private void importPresentationMetadata() 
		throws MIRException
	{
		try {
			
			SASubjectArea[] subjectAreas;
			
			subjectAreas = mainSession.metadataService.getSubjectAreas(mainSession.sessionID);
			
			if (subjectAreas != null)
				for (int i = 0; i < subjectAreas.length; i++) {
					importPresentationSubjectArea(subjectAreas[i]);
				}

		} catch (AxisFault af) {
			// AxisFault is a RemoteException, so it has to be caught first; it aborts the import.
			throw new MIRException(MBI_OBIEE.ERR_GENERIC_ERROR.getMessage(af.toString()), af);
		} catch (RemoteException re) {
			// Any other remote error is only logged. The import then continues with no server
			// subject areas, which makes every RPD subject area produce a warning.
			MBI_OBIEE.ERR_GENERIC_ERROR.log(re, re.toString());
		}
	}

	
	private void importPresentationSubjectArea(final SASubjectArea subjectArea) 
	{
		final String fullPath = subjectArea.getName();
		String name = fullPath;
		String displayName = subjectArea.getDisplayName();
		String description = subjectArea.getDescription();

		// Double quotes are removed before the name is compared with the RPD subject area names.
		name = name.replace("\"", "");

		// Remember the subject area to compare it with the rpd subject areas later on
		soapSubjectAreas.add(name);
		SATable[] tables = subjectArea.getTables();
		
		// add table-less subject areas to detect mismatches between soap and rpd later on
		if (tables == null || tables.length == 0) {
			// Subject areas without tables are exempt from the server-versus-RPD mismatch check.
			emptySubjectAreas.add(name);
		}
	}

	private static String getParentPath(final ItemInfo file) 
	{
		String parentPath;
		
		// Return if file is invalid
		if (file == null)
			return null;
		
		// Return null if file path is empty
		String path = file.getPath();
		if (isEmpty(path))
			return null;
		
		// Retrieve parent path. Return the root path if
		// the path has no separator
		int index = path.lastIndexOf('/');
		// The parent path is the text before the last '/', for example "/Shared/Sales/Link" gives
		// "/Shared/Sales". A path with no '/' or only a leading one maps to the root "/".
		if (index <= 0)
			parentPath = "/";
		else
			parentPath = path.substring(0, index);
		
		// All done
		return parentPath;
	}
	
	/**
	 * Retrieves the latest modification date of the rpd and/or variables
	 * file associated with the import job.
	 * 
	 * @return the latest modification date
	 */
	private MIRDate getRpdDate() 
	{
		MIRDate rpdDate;
		
		// Retrieve time of last modification
		if (rpdFile == null)
			rpdFile = new File(bo_rpdFilePath);
		// File.lastModified returns 0 for a missing file, so a missing RPD gets the earliest
		// possible date.
		rpdDate = new MIRDate(rpdFile.lastModified());

		// Retrieve the date of last modification from the variables file
		if (!isEmpty(bo_variablesFilePath)) {
			File variablesFile = new File(bo_variablesFilePath);
			if (variablesFile.exists()) {
				MIRDate variableDate = new MIRDate(variablesFile.lastModified());
				// The later date wins. For example, a variables file edited after the RPD moves
				// the key date forward.
				if (variableDate.compareTo(rpdDate) > 0)
					rpdDate = variableDate;
			}
		}
		
		// Return date of last modification
		return rpdDate;
	}
	
	private void browseRepositoryStructure() 
		throws MIRException
	{
		Collection<Task> tasks;
		Collection<Task> newTasks = null;
		
		// Build the import origin under which the folder structure
		// can reside.  Set its profile to be the web catalog origin which
		// is a directory structure representation of the server.
		directoryStructure = new MIRDirectoryStructureModel();
		directoryStructure.setName(mainSession.serverName);
		directoryStructure.setNativeType("Web Catalog");
		directoryStructure.setImportDate(MIRDate.getCurrentDate());
		directoryStructure.setType((byte) 1);
		directoryStructure.addMetadataOrigin(generateMetadataOrigin());	
		directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_BUSINESS_INTELLIGENCE__WEB_CATALOG);
		
		// Build the parent folder in the path. Once we are done, 
		// we can add the subfolders.
		String parentPath = "/";
		rootFolder = new MIRFolder();
		rootFolder.setName(CATALOG_ROOT);
		rootFolder.setNativeType("Web Catalog");
		rootFolder.setNativeId(parentPath);
		directoryStructure.addFolderContent(rootFolder);
		// The root is registered under "/", which is also the path of the first browse task.
		addObjectByNativeId(parentPath, rootFolder);
		
		// Add repository structure if needed
		if (!browseOnly) {
			// The RPD content is created only for a full import. doActualImport relies on rpdFile
			// and rpdContent having been set here.
			rpdFile = new File(bo_rpdFilePath);
			rpdContent = new MIRStoreContent();
			rpdContent.setName(RPD_CONTENT_NAME);
			rpdContent.setNativeType("RPD");
			rpdContent.setNativeId(rpdFile.getAbsolutePath());
			MIRDate rpdDate = getRpdDate();
			rpdContent.setLastModificationTime(rpdDate);
			directoryStructure.addFolderContent(rpdContent);
		}

		// Build a list of our folders and request
		MBI_OBIEE.STS_IMPORTING_FOLDER_STRUCTURE.log();
		tasks = new ArrayList<Task>();
		tasks.add(new ObieeBrowseTask("/", rootFolder, sessionPool));
				
		// Build the thread manager and perform the requests. Keep
		// going until the entire collection is exhausted, since folders might
		// end up generating new folders.
		MIRThreadPoolManager threadPool = new MIRThreadPoolManager(bo_worker_threads, MIRLogger.getLogger());
		threadPool.setDisplayProgress(false);
		long browseStartTime = System.currentTimeMillis();
		// Each round browses one folder level in parallel and turns the sub-folders found into the
		// next round's tasks. The loop stops once a level yields no folders.
		while (!tasks.isEmpty()) {
			threadPool.invokeTasks(tasks);
			newTasks = processBrowseResults(tasks);
			// newTasks is a separate list, so clearing the finished round does not empty the next
			// one.
			tasks.clear();
			tasks = newTasks; 
		}
		// This time covers only the folder walk; shortcut resolution follows.
		browseTime = System.currentTimeMillis() - browseStartTime;
		
		// Unbind all worker sessions and free memory, since it's no longer needed
		sessionPool.unbindSessions();
		
		// Handle shortcuts, adding them as referenced folder contents
		for (ItemInfo shortcut: shortcuts) {
			
			// Retrieve parent path; if we have an invalid parent path
			// then we can ignore this shortcut
			String shortcutPath = getParentPath(shortcut);
			// Shortcuts are resolved only after the whole catalog has been browsed. One is kept
			// only when its parent is a registered folder and its target is a registered content,
			// not a folder.
			MIRFolderContent content = lookupObjectByNativeId(shortcutPath, true);
			if (!(content instanceof MIRFolder))
				continue;
			
			// Add the referenced content only if the shortcut
			// target is a content
			String targetPath = shortcut.getTargetPath();
			MIRFolderContent referencedContent = lookupObjectByNativeId(targetPath, false);
			if (!(referencedContent instanceof MIRContent))
				continue;
			
			// Can't add a referenced content twice
			MIRFolder folder = (MIRFolder)content;
			if (folder.containsReferencedFolderContent(referencedContent)) {
				String message = String.format("Can't add shortcut '%s': folder '%s' already references object '%s'", 
								shortcut.getCaption(), shortcutPath, targetPath); 
						BLIB.DBG_DEBUG.log(message);
			}
			else
				folder.addReferencedFolderContent(referencedContent);
		}
	}

	private void parseSelectionList() 
	{
		String selection = "";
		
		// Tokenize the subset argument to read the selected object paths
		for (int i=0; i < bo_subset.length(); i++) {
			char c = bo_subset.charAt(i);
			// A ';' or a NUL character ends a path, and surrounding blanks are trimmed. Blank
			// entries are dropped, so "/a; ;/b" selects "/a" and "/b".
			if (c == ';' || c == 0) {
				if (selection.trim().length() > 0)
					selectionList.add(selection.trim());
				selection = "";
			}
			else
				selection += c;
		}
		
		// Add the last selection if we can
		if (selection.trim().length() > 0)
			selectionList.add(selection.trim());
	}

	private void addObjectByNativeId(String nativeId, MIRFolderContent content) 
	{
		// Keys are upper-cased, so lookups ignore case. A later object with the same path replaces
		// the earlier one after a debug message, and a null path is never stored.
		String key = nativeId != null ? nativeId.toUpperCase() : null;
		if (key != null) {
			MIRFolderContent oldContent = objectsByNativeId.get(key);
			if (oldContent != null)	{
				BLIB.DBG_DEBUG.log("Found duplicate InfoObject " + nativeId);
			}
			objectsByNativeId.put(key, content);
		}
	}

	private MIRFolderContent lookupObjectByNativeId(String nativeId, boolean warning) 
	{
		// No null key is ever stored, so a null path always looks up as not found.
		String key = nativeId == null ? null : nativeId.toUpperCase();
		
		// Lookup the provided native id
		MIRFolderContent content = objectsByNativeId.get(key);
		
		// Report error if the content is null and 
		// a warning has been requested
		if (content == null && warning)
			MBI_OBIEE.OBJECT_NOT_FOUND.log(nativeId);
		
		// Return the content
		return content;
	}
	
	private void doActualImport() 
		throws MIRException, IOException 
	{		
		// Import the rpd model first
		MBI_OBIEE.STS_IMPORTING_MODEL.log(rpdFile.getAbsolutePath());
		// When the RPD cannot be imported, its content model is removed and the whole import
		// stops.
		if (!importRpdModel()) {
			rpdContent.removeModel();
			throw new MIRException(MBI_OBIEE.ERR_NO_OBISERVER_IMPORTED.getMessage());
		}
		
		// loop through subject area mismatches between soap and rpd imports
		boolean subjectAreaMismatch = false;
		// A subject area found only in the RPD produces a warning.
		for (Iterator<String> it = rpdSubjectAreas.iterator(); it.hasNext();) {
			String sa = it.next();
			if (!soapSubjectAreas.contains(sa)) {
				MBI_OBIEE.WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER.log(sa);
			}						
		}
		// A non-empty subject area found only on the server is a mismatch and aborts the import
		// after all are listed.
		for (Iterator<String> it = soapSubjectAreas.iterator(); it.hasNext();) {
			String sa = it.next();
			if (!emptySubjectAreas.contains(sa) && !rpdSubjectAreas.contains(sa)) {
				MBI_OBIEE.WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD.log(sa);
				subjectAreaMismatch = true;
			}						
		}
		if (subjectAreaMismatch)
			throw new MIRException(MBI_OBIEE.ERR_RPD_MISMATCH.getMessage());


		// If no subset configured, then we select the root folder which gives us
		// access to all of the objects.
		parseSelectionList();
		// With no subset, everything under the catalog root is selected.
		if (selectionList.isEmpty())
			selectObject(rootFolder, true);
		else {
			// Looks like a subset was configured.  Select each of the
			// objects that can be found, along with their parents.
			for (String objectId: selectionList) {
				// A subset path that cannot be found is logged and skipped.
				MIRFolderContent content = lookupObjectByNativeId(objectId, true);
				if (content != null)
					selectObject(content, true);
			}
		}
			
		// Step-1: Process all dashboard pages.  Referenced dashboard pages are returned by calls to
		// importDashboards.  Gather the initial set from parsing the selected content.
		Set<MIRFolderContent> pages = new HashSet<MIRFolderContent>();
		// Dashboards must be processed before reports, because parsing pages can add more reports
		// to the selection.
		for (MIRFolderContent content: selectedObjects) {
			if (ObieeUtil.isDashboardPage(content))
				pages.add(content);
		}
		Set<MIRFolderContent> referencedPages = null;
		while (pages != null && !pages.isEmpty()) {
			// From the second pass on, `pages` is the very set the previous call returned, so this
			// message is logged once for each extra pass that nested dashboard references cause.
			if (referencedPages == pages)
				MBI_OBIEE.INFO_DASHBOARD_DEPENDENCIES.log();
			referencedPages = importDashboards(pages);

			// Each call to importDashboards returns a new set, so clearing the set just processed
			// never touches the one handed to the next pass. The loop ends when a pass finds no
			// unprocessed page, because processedPages keeps a page from being returned twice.
			pages.clear(); //avoid memory leaks
			pages = referencedPages;
		}
		
		// Import all of the reports
		importReports();
		
		// Remove the store contents that were not selected or whose import failed
		Collection<MIRStoreContent> contents = new HashSet<MIRStoreContent>();
		// Contents to delete are collected first and deleted afterwards, so the directory is not
		// modified while it is being walked. The RPD content is always kept.
		for (MIRStoreContent content: (Collection<MIRStoreContent>) (Collection) MIRBridgeLib.getDirectoryStoreContents(directoryStructure)) {
			if (content == rpdContent)
				continue;
			
			// Remove the content if it is unused or failed
			if (!selectedObjects.contains(content) || failedModels.contains(content))
				contents.add(content);
		}
		for (MIRStoreContent content: contents)
			content.delete();
		
		// Go ahead and resolve rpd store connections
		resolveRpdStoreConnections();
	}

	private MIRDirectoryStructureModel importMetadata() 
		throws MIRException, IOException 
	{
		// Let's do it : Initialize all objects needed to talk with Obiee
		// and logon the main session
		if (!initializeSessions()) {
			throw new MIRException((MBI_OBIEE.ERR_LOGIN_FAILED.getMessage(bo_loginUser, bo_loginServer)));
		} 
		else
			MBI_OBIEE.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer);

		// Show number of worker threads
		if (!browseOnly)
			MBI_OBIEE.MSG_NUM_WORKER_THREADS.log(bo_worker_threads);
				
		// Try to perform MIMB import of reports and RPD unless the user
		// asked to just browse; always release the sessions.
		try {
			// Browse the repository structure and import presentation metadata
			browseRepositoryStructure();
			importPresentationMetadata();
			
			// Sessions are closed and the main session logged out whether or not the import
			// throws.
			if (!browseOnly)
				doActualImport();
		} 
		catch (MIRException mire)
		{
			throw mire;
		} catch (IOException ioe)
		{
			throw ioe;
		} finally {
			sessionPool.CloseAll();
			mainSession.logout();
		}		
		
		// Strip empty folders from the model
		if (rootFolder != null) {
			// Fake contents are removed only after a full import. Removing them before stripping
			// lets pages left without real content be stripped too.
			if(!browseOnly)
				deleteFakeContents();
			MIRBridgeLib.stripUnusedFolders(rootFolder);
			if (!browseOnly)
				new MIRBiSummarizer(MIRLogger.getLogger()).run(directoryStructure, xmiManager);
		}
		
		// Done
		return directoryStructure;
	}
	
	private void decodeOptions(BridgeOptions options) 
		throws MIRException
	{
		bo_loginServer = options.getValue(MBI_OBIEE.BP_SERVER_URL, true);
		bo_loginUser = options.getValue(MBI_OBIEE.BP_LOGIN_USER, true);
		bo_loginPassword = options.getValue(MBI_OBIEE.BP_LOGIN_PASSWORD, false);
		bo_rpdFilePath = options.getValue(MBI_OBI.BP_FILE, false);
		bo_variablesFilePath = options.getValue(MBI_OBI.BP_VARIABLE_VALUES_FILE, false);
		bo_subset = options.getValue(MBI_OBIEE.BP_REPOSITORY_SUBSET, false);
		bo_optimizeForLargeModels = options.getValue(MBI_OBI.BP_OPTIMIZE_FOR_LARGE_MODELS, false);
		bo_misc = options.getValue(MBI_OBI.BP_MISCELLANEOUS, false);
		bo_incrementalImport = options.getBooleanValue(BLIB.BP_INCREMENTAL_IMPORT);
		// The number of worker threads decides both how many worker sessions are logged in and how
		// large each thread pool is.
		bo_worker_threads = MIRThreadPoolManager.computeWorkerThreadsCount
				(options.getValue(BLIB.BP_WORKER_THREADS, false), false);	
	}
	
	/**
	 * Initialization the cache under which to retrieve and store all the
	 * XMI/XML files required by the import. If the incremental import
	 * flag is false, then we reset the cache.
	 * 
	 *  @throws MIRException if the cache can't be created or read  
	 */
	private void initializeCache() 
		throws MIRException
	{
		// The reset flags must be set before the cache is constructed below for a non-incremental
		// import to start from an empty cache.
		if (!bo_incrementalImport) {
			MIMBCache.setResetXmiCache(true);
			MIMBCache.setResetNativeCache(true);
		}
		
		// The server URL is part of the cache key, so each server gets its own cache.
		String cacheKeyFields = MBI_OBIEE.BP_SERVER_URL.getParameterId() + "=" + bo_loginServer;
		try {
			cache = new MIMBCache("OracleBIEEImport", cacheKeyFields, MIR_CACHE_VERSION, NATIVE_CACHE_VERSION);
		}
		catch (IOException e) {
			throw new MIRException(e);
		}
	}

	
	private MIRDirectoryStructureModel run(String importType, BridgeOptions bridgeOptions, MIRMixManager mixManager)
			throws MIRException
	{
		// 	Intercept configured options before processing them as normal
		decodeOptions(bridgeOptions);
	
		// initialize SSL
		initSsl();
		
		// warn on use of XML RPD
		if("xml".equalsIgnoreCase(getFileExtension(bo_rpdFilePath))) {
			MBI_OBIEE.WARN_XML_RPD.log();
		}
		
		MIRDirectoryStructureModel directoryStructure = null;
		
		try {

			// If this is a browse, then we turn on the "browse only" flag. 
			if (importType != null && importType.equals(MBI_OBIEE.BP_REPOSITORY_SUBSET.getParameterId())) {
				browseOnly = true;
				// Browse replaces any configured subset with the root path.
				bo_subset = "/";
			}
			// We are doing a full import, so we use the MIMB metadata manager.
			// We must initialize its cache for the first time.
			else {
				browseOnly = false;
				initializeCache();
				xmiManager = mixManager;
			}
			
			// Try to import the directory structure model which will
			// load in information about the repository as well as
			// attempt to import the RPD and the dashboards and reports
			directoryStructure = importMetadata();
			
			// Remove old cache files
			if (cache != null)
				cache.garbageCollectOldFiles();
		}
		catch(Throwable e) {
			// Any failure, including errors, reaches the caller as a MIRException. The SSL
			// properties are restored either way.
			throw new MIRException(MBI_OBIEE.ERR_GENERIC_ERROR.getMessage( e.toString() ), e);
		}
		finally {
			// Always deinitialize SSL!
			deinitSsl();
		}
		
		if(directoryStructure == null) {
			throw new MIRException(MBCM.ERR_IMPORT_ERROR.getMessage());
		}

		return directoryStructure;				
	}

	/**
	 * Returns an integer number between 0 and 100 representing the percent
	 * of a given elapsed time out of a given total time.
	 * 
	 * @param part
	 * Elapsed time to process a given action (in ms)
	 * @param total
	 * Total time (in ms)
	 */
	private static int getPercent(long part, long total)
	{
		// The division runs in long arithmetic before the cast, so the result is truncated: 1234
		// ms of 5000 ms gives 123400 / 5000 = 24, not 25. A total of 0 throws ArithmeticException.
		return (int) Math.round((double) (100 * part / total));
	}

	@Override
	public MIRDirectoryStructureModel run(BridgeOptions bridgeOptions, MIRMixManager xmiManager)
			throws MIRException
	{
		long startImportTime = System.currentTimeMillis();

		// Call run to import the entire model
		MIRDirectoryStructureModel model = run("",  bridgeOptions, xmiManager);
		
		// Display performance stats
		totalImportTime = System.currentTimeMillis() - startImportTime;
		MBI_OBIEE.MSG_IMPORT_ELAPSED_TIME.log(SimpleTimer.formatElapsedTime(totalImportTime));
		MBI_OBIEE.MSG_BROWSE_TIME.log(SimpleTimer.formatElapsedTime(browseTime), 
				getPercent(browseTime, totalImportTime));
		MBI_OBIEE.MSG_DOWNLOAD_TIME.log(SimpleTimer.formatElapsedTime(downloadTime), 
				getPercent(downloadTime, totalImportTime));
		MBI_OBIEE.MSG_MIMB_TIME.log(SimpleTimer.formatElapsedTime(mimbTime), 
				getPercent(mimbTime, totalImportTime));
		
		// Return the model
		return model;
	}

	/**
	 * `object` becomes the import type, so browse mode depends on it being the subset parameter
	 * id.
	 */
	public MIRDirectoryStructureModel browse(String object, BridgeOptions bridgeOptions)
			throws MIRException
	{
		return run(object, bridgeOptions, null);
	}
	
	/**
	 * Tests connectivity to the OBIEE server and confirms
	 * we have the right credentials to get information.
	 */
	public boolean test(BridgeOptions options) 
			throws MIRException
	{
		boolean okay = true;
		boolean loggedIn = false;
		
		// Initialize configured options
		decodeOptions(options);

		// initialize SSL
		initSsl();

		try {
			// Login the main session
			if (!initializeSessions()) {
				throw new MIRException((MBI_OBIEE.ERR_LOGIN_FAILED.getMessage(bo_loginUser, bo_loginServer)));
			} 
			else
				MBI_OBIEE.STS_LOGIN_SUCCESS.log(bo_loginUser, bo_loginServer);
			loggedIn = true;
			
			// Browse the folder structure
			browseOnly = true;
			// browseOnly is set before browsing, so a test never builds the RPD content.
			browseRepositoryStructure();
			
			// If the testing a subset, check if it could be found
			parseSelectionList();
			// The test fails if any subset path is missing from the catalog; a failed login throws
			// instead.
			for (String objectId: selectionList) {
				MIRFolderContent content = lookupObjectByNativeId(objectId, true);
				if (content == null)
					okay = false;
			}
	
		}
		finally {
			// Release the sessions we were holding
			if (loggedIn) {
				sessionPool.CloseAll();
				mainSession.logout();
			}
			deinitSsl();
		}
	
		return okay;
	}
}
