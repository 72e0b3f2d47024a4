/*
 * Imports the workbooks and published data sources of a server repository into a directory
 * structure model, and also serves browsing of the repository and a login test. A run reads the
 * options, sets up the XMI cache and an optional zipped debug package, logs in, and indexes data
 * sources and workbooks from the server listings. It then narrows them by the repository-object
 * subset, creates store contents, pairs them with cached XMI files and expires cached items tied
 * to objects that must be refreshed. Finally it downloads and imports the rest in thread pools,
 * links connections and prunes the tree. The indexes, the object-to-store-content map, the
 * dependency graph and the static directoryStructure are filled in that order, and later steps
 * read what earlier ones built.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.BiBridgeLib.MIRBiSummarizer;
import MITI.MIRException;
import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.Tableau.Objects.TableauDataSource;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.config.MimbConfiguration;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The bridge has three entry points: run imports models, browse lists workbooks and data sources
 * as a tree of selectable ids, and test only checks the login. The cache mode chosen at run time
 * decides whether listings and files come from the server, come from the server and are also saved
 * for a debug package, or are read back from such a package.
 */
public class MIRTableauServerImport extends JavaBridge implements Browse, MultiModelImport, ModelTest
{
	private MIRLogger logger = MIRLogger.getLogger();

	/**
	 * applyProtocol prepends this when the configured server has no scheme.
	 */
	private final static String _defaultProtocol = "http://";
	/**
	 * Both login paths are appended straight to the server URL. The two listing paths below also
	 * get the user's site prefix in between.
	 */
	private final static String urlAuthentication = "/manual/auth.xml";
	private final static String urlLogin = "/manual/auth/login.xml";
	private final static String urlWorkbooks = "/workbooks?format=xml&all=true&intent=open&language=en";
	private final static String urlDataSources = "/manual/published/datasources.xml";
	
	/**
	 * The subset parameter and the browse tree identify items with these prefixes, and the
	 * matching get…OriginalId methods strip them again. For example, workbook repository URL
	 * "Sales" becomes "wb_Sales".
	 */
	private String _groupIdPrefix = "fld_";
	private String _workbookIdPrefix = "wb_";
	private String _datasourceIdPrefix = "ds_";
	
	/**
	 * Holds a unique per-run folder for downloads, the unpacked debug package and its meta folder;
	 * run deletes it in a finally block.
	 */
	private File _temporaryDirectory;

	/**
	 * Filled from the authentication response and handed to every download task. In read mode no
	 * login happens, so it stays null.
	 */
	private String product_version;

	private String modelName = "Tableau"; // used in browse
	
	/* Tableau Server connection parameters */
	private String _bpServer;
	private String _bpSite;
	private String _bpUserName;
	private String _bpPassword;
	private String _bpGroup;
	/**
	 * Changes during a run: read mode replaces it from the package, expandGroups adds the
	 * workbooks of selected groups, and initiDataConnections adds the data sources those workbooks
	 * use.
	 */
	private Set<String> _bpSubset;
	/**
	 * Copy of the subset as given in the options, taken before any expansion. A data source
	 * missing from it was pulled in only by a workbook and counts as implicit.
	 */
	private Set<String> _bpOriginalSubset;
	private boolean _bpIncrementalImport;
	/**
	 * Pool size for the download and import tasks, worked out from the worker-threads option.
	 */
	private int _bWorkerThreads;
	/**
	 * Path of the zipped debug package, taken from a "dp=<path>" miscellaneous option; null when
	 * not given.
	 */
	private String _bpCache;
	/**
	 * Set by a miscellaneous option starting with "ds". When true, data sources pulled in only by
	 * workbooks stay in the result.
	 */
	private boolean _bpKeepDataSources;
	
	/**
	 * Stays null until initializeTableauCache runs. browse and test never call it, so their
	 * listing queries see a mode other than Read and go to the server.
	 */
	private TableauServerCacheMode tableauCacheMode;
	
	/**
	 * Built only for https servers; getConnection installs its socket factory on each https
	 * connection.
	 */
	private SSLContext _context;

	/**
	 * Holds the session cookies. Login stores them, and the listing requests and download tasks
	 * send them back, so a login must come before any live request.
	 */
	private CookieManager _cManager = new CookieManager();

	private final static String codepage = "UTF-8";
	private final String datasourcesFolderName = "Data Sources";

	/* server content shadowing */
	private final Map<String, TableauBrowseDatasource> _datasourceIndex 	= new HashMap<String, TableauBrowseDatasource>();
	/**
	 * Workbooks keyed by repository URL. expandGroups cuts this down to the selected subset, and
	 * every later workbook step iterates over what remains.
	 */
	private final Map<String, TableauBrowseWorkbook> _workbookIndex 	    = new HashMap<String, TableauBrowseWorkbook>();
	
	/**
	 * Links each server object to the store content created for it. The key classes do not
	 * override equals, so lookups match by object identity and need the same instances.
	 */
	Map<TableauServerObject, MIRStoreContent> _tableauObjectToMirObjectIndex = new HashMap<TableauServerObject, MIRStoreContent>();
	/**
	 * Built in initiDataConnections from the data source names each workbook references.
	 */
	TableauObjectDependencies dependencies;
	
	/**
	 * User: immutable contains server's user name and id
	 *
	 */
	static class TableauUser
	{
		private final String _name;
		private final String _id;
		private final String _site_prefix;
		
		public TableauUser(String username, String id, String site)
		{
			super();
			this._name = username;
			this._id = id;
			// A null site becomes empty so that URL concatenation and the isEmpty checks on the
			// prefix keep working. Read mode builds a user with all fields empty.
			this._site_prefix = site != null ? site : "";
		}
		
		String getName()
		{
			return this._name;
		}
		
		String getId()
		{
			return this._id;
		}

		String getSitePrefix()
		{
			return this._site_prefix;
		}

	}
	
	/**
	 * Workbook: all properties are immutable except for the list of datasources.
	 *
	 */
	static class TableauBrowseWorkbook extends TableauServerObject
	{
		private final String _id;
		private final String _name;
		private final String _size;
		private final String _path; 
		private final String _ownerId;
		private final String _ownerName;
		private final String _projectId;
		private final String _projectName;
		
		/**
		 * Sorted map keyed by each data source's repository URL; adding a data source with the
		 * same key replaces the earlier one.
		 */
		private final Map<String, TableauBrowseDatasource> _datasources;
		
		final List<TableauBrowseDataConnection> connections;
		
		public TableauBrowseWorkbook(String id, String name, String size, String path, String ownerId, String ownerName, String projectId, String projectName, String url, String updated)
		{
			super(updated);
			this._id = id;
			this._name = name;
			this._size = size;
			this._path = path;
			this._ownerId = ownerId;
			this._ownerName = ownerName;
			this._projectId = projectId;
			this._projectName = projectName;
			this.repositoryUrl = url;
			this._datasources = new TreeMap<String, TableauBrowseDatasource>();
			this.connections = new ArrayList<TableauBrowseDataConnection>();
		}

		String getId()
		{
			return this._id;
		}
		
		String getName()
		{
			return this._name;
		}
		
		String getSize()
		{
			return this._size;
		}
		
		String getPath()
		{
			// Falls back to "/workbooks" when the listing gave no path. With path null and URL
			// "Sales", the store content native id becomes "/workbooks/Sales".
			return this._path != null ? this._path : "/workbooks";
		}
		
		String getOwnerId()
		{
			return this._ownerId;
		}
		
		public String getOwnerName()
		{
			return this._ownerName;
		}
		
		String getProjectId()
		{
			return this._projectId;
		}
		
		String getProjectName()
		{
			return this._projectName;
		}
		
		TableauBrowseDatasource getDatasource(String url)
		{
			// The map is a TreeMap with natural ordering, which throws on a null key, so null is
			// answered here.
			if (url == null)
				return null;
			
			return this._datasources.get(url);
		}
		
		void addDatasources(TableauBrowseDatasource datasource)
		{
			this._datasources.put(datasource.getKey(), datasource);
		}

		@Override
		String getKey()
		{
			// Workbooks are identified by repository URL, which is also the key of the workbook
			// index.
			return this.repositoryUrl;
		}
	}
	
	/**
	 * One folder of the browse tree: the grouping key, the display name and the native type
	 * supplied by the key handler, plus the workbooks that share the key.
	 */
	private static class TableauWorkbookGroup
	{
		public String id;
		public String name;
		public String type;
		public Collection<TableauBrowseWorkbook> workbooks;
		
		public TableauWorkbookGroup()
		{
			workbooks = new ArrayList<TableauBrowseWorkbook>();
		}
	}

	/**
	 * Data source: contains connection points created from datasources.xml
	 *
	 */
	static class TableauBrowseDatasource extends TableauServerObject
	{
		/**
		 * Listings with no path get this one. initDatasourceIndex puts the site prefix in front of
		 * it for users on a named site.
		 */
		private static final String DEFAULT_PATH = "/datasources";
		
		private TableauDataSourceConnection _connection;

		private final String _name;
		private final String _id;
		private String _path;
		private final String _project;
		TableauDataSource index;

		/**
		 * Leaves URL and id null, so getKey returns null and getId returns null.
		 */
		public TableauBrowseDatasource(String name)
		{
			this(null, null, name, null, null, null);
		}
		
		public TableauBrowseDatasource(String url, String id, String name, String updated, String path, String project)
		{
		    super(updated);
			this._id = id;
			this._name = name;
			this.repositoryUrl = url;
			this._path = path;
			this._project = project;
		}
		
		String getPath()
		{
			return this._path != null ? this._path : DEFAULT_PATH;
		}
		
		void setPath(String path)
		{
			this._path = path;
		}
		
		String getName()
		{
			return this._name;
		}
		
		String getProject()
		{
			return this._project;
		}
		
		String getId()
		{
			// Falls back to the repository URL when the listing gave no id. getDatasourceId builds
			// the "ds_" subset id from this value, so the subset and the filter must agree on it.
			return this._id != null ? this._id : this.repositoryUrl;
		}
		
		public void setConnection(TableauDataSourceConnection connection)
		{
			this._connection = connection;
		}
		
		public TableauDataSourceConnection getConnection()
		{
			return this._connection;
		}

		@Override
		String getKey()
		{
			return this.repositoryUrl;
		}
	}
	
	static class TableauBrowseDataConnection
	{
		public String name;
		public String physicalName;
		
		public TableauBrowseDataConnection(String name, String physName)
		{
			this.name = name;
			this.physicalName = physName;
		}
	}
	
	/**
	 * Only the WORKBOOK constant is used in this class, as the native type of workbook entries.
	 */
	static class TableauBrowseConnection 
	{
		public static final String WORKBOOK = "Workbook";

		final String dsName;
		final String ownerId;
		final String ownerType;
		
		TableauBrowseConnection(String dsName, String ownerId, String ownerType)
		{
			super();
			this.dsName = dsName;
			this.ownerId = ownerId;
			this.ownerType = ownerType;
		}
	}
	
	/**
	 * Lifecycle of a server object. The status starts as null. setXmiFile gives XMI_Cached, expire
	 * turns that into Expired, and setFile gives Downloaded. Imported is checked after the import
	 * tasks run, and Corrupted marks a workbook whose file could not be parsed.
	 */
	static enum TableauServerObjectStatus
	{
		Undefined,
		XMI_Cached,
		Expired,
		Downloaded,
		Imported,
		Corrupted
	}
	
	/**
	 * Files kept in the meta folder of a debug package. validateTableauCache requires all five,
	 * and the list and query methods read and write them by these names.
	 */
	enum CacheFiles
	{
		Import ("import.txt"),
		Datasources	("datasources.xml"),
		Workbooks ("workbooks.xml"),
		TdsIndex ("tdsindex.txt"),
		TwbIndex ("twbindex.txt");
		
		String name;
		
		CacheFiles(String name)
		{
			this.name = name;
		}
	}
	
	enum TableauServerCacheMode
	{
		Read,
		Write,
		NotSet
	}
	
	/**
	 * State shared by workbooks and data sources: the downloaded file, the paired XMI cache file,
	 * the status and the repository URL used as key.
	 */
	static abstract class TableauServerObject
	{
		String file;
		MIMBCacheResourceFile xmiFile;
		TableauServerObjectStatus status;
		String repositoryUrl;
		final String updatedAt;
		
		TableauServerObject(String updatedAt)
		{
			this.updatedAt = updatedAt;
		}
		
		/**
		 * Marks the object Downloaded whatever its earlier status, so a downloaded file always
		 * wins over a cached XMI.
		 */
		void setFile(String file)
		{
			this.file = file;
			this.status = TableauServerObjectStatus.Downloaded;
		}
		
		/**
		 * Becomes XMI_Cached only when the cache file was already written and the object was not
		 * expired before. An expiry that happened first therefore survives the pairing.
		 */
		void setXmiFile(MIMBCacheResourceFile xmiFile)
		{
			this.xmiFile = xmiFile;
			if (xmiFile.isWritten() && this.status != TableauServerObjectStatus.Expired)
			this.status = TableauServerObjectStatus.XMI_Cached;
		}
		
		/**
		 * Only a cached object is demoted; objects that will be downloaded or were never paired
		 * keep their status.
		 */
		void expire()
		{
			if (this.status == TableauServerObjectStatus.XMI_Cached)
				this.status = TableauServerObjectStatus.Expired;
		}
		
		abstract String getKey();
	}
	
	private MIMBCache cache = null;
	
	/**
	 * The set gets the store contents of data sources that were added only because a workbook uses
	 * them.
	 */
	public MIRTableauServerImport()
	{
		super();
		implicitDatasources = new HashSet<MIRStoreContent>();
	}
	
	
	private static final Integer    CacheParameterVersion 		= 7;
	private static final Integer    CacheParameterVersionModel 	= 0;
	
	public MIRMixManager mixManager;
	
    Set<MIRStoreContent> implicitDatasources;

	/**
	 * Runs the whole import. The temporary directory is always removed, even on failure. Pruning
	 * and summarizing happen only after a successful import.
	 */
	@Override
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
	{
		// initialize connection parameters and cache dir
		processOptions(options);
		
		// create cache
		initializeCache();
		
		// A UUID without dashes makes the folder name unique per run, so concurrent runs do not
		// share downloads.
		String tempPath = MimbConfiguration.getTempPath() + File.separator + "tableau_" + UUID.randomUUID().toString().replace("-", "");
		_temporaryDirectory = new File(tempPath);
		try
		{
		// Making and then removing a probe child with mkdirs also creates the temporary directory
		// itself. The cache setup below needs it to exist, because it unzips into it or creates
		// the meta folder with a plain mkdir.
		checkDirectory(_temporaryDirectory);
		initializeTableauCache();
		
		this.mixManager = mixManager;

		// create the directory structure model
		initDirectoryStructure(this._bpServer);
		
		// get user name 
		TableauUser user;
		
		// A read-mode run takes everything from the package, so it needs no login. The empty user
		// also gives an empty site prefix.
		if (tableauCacheMode != TableauServerCacheMode.Read)
		{
			MBI_TABLEAU.STS_SERVER_LOGIN.log();
			user = this.tableauServerLogin();
		}
		else 
			user = new TableauUser("", "", "");
			
		// read datasource structure from server
		this.initDatasourceIndex(user);
		
		// read workbook structure from the server
		this.initWorkbookIndex(user);
		
		// expand groups into workbooks
		this.expandGroups();
		
		int numberOfImportedModels = 0;
		try
		{	
			// fake import of workbooks into store contents		
			importWorkbookStoreContents(this._workbookIndex.values());
			
			// pair workbooks with cached XMI files
			checkCache(this._workbookIndex.values());
			
			// Needs the cache pairing done just above: cached workbooks report their data sources
			// from the XMI, the others are downloaded and parsed. The data source ids it adds to
			// the subset are what the filter below keeps.
			this.initiDataConnections(user);
			
			// fake import of Datasources into store contents
			Collection<TableauBrowseDatasource> selectedDatasourceStructures = this.applyDatasourceFilter(this._datasourceIndex.values(), _bpSubset);
			
			// The selection holds the data sources named in the subset plus those added for
			// workbooks; those missing from the original subset are recorded as implicit.
			importDatasourceStoreContents(selectedDatasourceStructures);
			
			// pair datasources with cached XMI files
			checkCache(selectedDatasourceStructures);
			
			/*
			 * expire cached objects that depend on objects which are not cached
			 */	
			processDataConnections(selectedDatasourceStructures, _workbookIndex);
			// Expiry runs in both directions. For every object not served from cache, the related
			// objects that the dependency graph returns from the other index are demoted from
			// XMI_Cached to Expired, so they are downloaded and imported again.
			processDataConnections(this._workbookIndex.values(), _datasourceIndex);
			
			
			// download datasources
			this.downloadDatasources(selectedDatasourceStructures, user);
			
			// download workbooks
			this.downloadWorkbooks(this._workbookIndex.values(), user);
			
			// import datasources into store models
			importStoreModels(selectedDatasourceStructures);
			// Counts selected objects, including those later removed because they were neither
			// imported nor cached.
			numberOfImportedModels += selectedDatasourceStructures.size();
			
			// import workbooks into store models
			importStoreModels(this._workbookIndex.values());
			numberOfImportedModels += this._workbookIndex.size();
		}
        catch (IOException e)
        {
            // An IOException from a download, a cache copy or an import is logged and ends the
            // run with an error.
            MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
            throw new MIRException(e.getMessage(), e);
        }
		
		
		// The count is the number of selected objects, not of successful imports. An
		// IOException in the steps above ends the run before this check.
		if (numberOfImportedModels == 0)
			throw new MIRException("There are no Tableau items to import. Please update 'Repository Objects' parameter.");
		
		
		// The package is zipped before the finally block deletes the temporary directory it is
		// built from.
		if (tableauCacheMode == TableauServerCacheMode.Write)
			zipDebugPackage(_temporaryDirectory, _bpCache);
		}
		finally
		{
		deleteDirectory(_temporaryDirectory); 	
		}
		
		// Implicit data sources have served their purpose once the workbooks are imported, so they
		// are removed unless the "ds" option asked to keep them.
		if (!_bpKeepDataSources)
		{
				stripImplicitDatasources();
		}
		
		MIRBridgeLib.stripUnusedFolders(directoryStructure);
		
		new MIRBiSummarizer(logger).run(directoryStructure, mixManager);
		
		return directoryStructure;
	}


	/**
	 * Deletes the store contents recorded by importDatasourceStoreContents for data sources that
	 * were not in the original subset.
	 */
	private void stripImplicitDatasources()
	{
			for (MIRStoreContent content : implicitDatasources)
			{
				content.delete(); 
			}
	}


	/**
	 * Extracts the files of the package into the temporary directory. Entries whose canonical path
	 * would land outside it, such as "../x", are skipped. I/O errors are only printed, and the
	 * missing meta files are then reported by validateTableauCache.
	 */
	private void unzipDebugPackage(File toDir, String fromFile)
	{
		byte[] buffer = new byte[1024];
		
		try {			
			try (ZipInputStream zis = new ZipInputStream(new FileInputStream(fromFile)))
			{
				ZipEntry ze;
				while ((ze = zis.getNextEntry()) != null) 
				{
					if (!ze.isDirectory()){
						File newFile = new File(toDir, ze.getName());
						if (!isInsideDirectory(toDir, newFile))
							continue;
						// Entries such as "meta/import.txt" need their parent folders made first.
						new File(newFile.getParent()).mkdirs();
						
						try (FileOutputStream fos = new FileOutputStream(newFile))
						{
							int len;
							// On a ZipInputStream, read returns only the data of the current entry
							// and signals the end of that entry, so this loop copies one file.
							while ((len = zis.read(buffer)) > 0) 
							{
								fos.write(buffer, 0, len);
							}
						}
					}
				}
			}
				
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
	}
	
	/**
	 * Canonical paths resolve ".." and links before the check. Path.startsWith compares whole name
	 * elements, so "/tmp/ab" does not count as inside "/tmp/a".
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException
	{
		return file.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath());
	}
	
	private void zipDebugPackage(File fromDir, String toFileName)
	{
		File toFile = new File(toFileName);
		
		// An existing package is never overwritten; TableauUtil.getFileUniqueName chooses another
		// name in the same folder.
		if (toFile.exists())
			toFile = TableauUtil.getFileUniqueName(toFile.getParentFile(), toFile.getName());
		else
			toFile.getParentFile().mkdirs();
		
		try (FileOutputStream fos = new FileOutputStream(toFile))
		{
			try (ZipOutputStream zipOut = new ZipOutputStream(fos)) 
			{
				// Top-level items start with no parent path, so entry names are relative to the
				// temporary directory, such as "meta/import.txt". unzipDebugPackage restores the
				// same layout.
				for (File item : fromDir.listFiles())
				{
					addToZipArchive(zipOut, item, null);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Walks directories recursively but writes entries only for files, so an empty folder leaves
	 * nothing in the archive. With parent "meta" and file "import.txt", the entry name is
	 * "meta/import.txt".
	 */
	private void addToZipArchive(ZipOutputStream zipOut, File fileToZip, String parentPath) throws IOException 
	{
		if (fileToZip == null || !fileToZip.exists()) 
			return;

		String zipEntryName = fileToZip.getName();

		if (parentPath != null && !parentPath.isEmpty())
			zipEntryName = parentPath + "/" + fileToZip.getName();
	
		if (fileToZip.isDirectory()) {
			
			for (File child : fileToZip.listFiles()) 
			{
				addToZipArchive(zipOut, child, zipEntryName);
			}
		} 
		else {
			byte[] buffer = new byte[1024];
			try (FileInputStream fis = new FileInputStream(fileToZip)) 
			{
				zipOut.putNextEntry(new ZipEntry(zipEntryName));
		
				int length;
				while ((length = fis.read(buffer)) > 0) {
					zipOut.write(buffer, 0, length);
				}
			
				zipOut.closeEntry();
			}
		}
	}

	private void initializeTableauCache() throws MIRException 
	{
		if (this._bpCache != null && !this._bpCache.isEmpty())
		{
			// Reading a package also requires the system property mimb.debug.tableau to be "true".
			// Without it, an existing package path only leads to write mode and a new, uniquely
			// named package.
			final boolean debugTableau = Boolean.valueOf(System.getProperty("mimb.debug.tableau"));
			
			if (new File(_bpCache).exists() && debugTableau)
			{
				MBI_TABLEAU.STS_IMPORT_FROM_CACHE.log();
				this.tableauCacheMode = TableauServerCacheMode.Read; 
				unzipDebugPackage(this._temporaryDirectory, this._bpCache); // extract zip to temp directory
				validateTableauCache();
				
				String subsetFile = "";	
				// The first line of import.txt holds the subset the package was made with, joined
				// by ";". An empty file gives a null line, which clears the subset.
				try (BufferedReader fileReader = new BufferedReader(new FileReader(getTableauCacheMetaFolder() + File.separator + CacheFiles.Import.name))) 
				{	
					subsetFile = fileReader.readLine();
					
				} catch (IOException e) {
					
					throw new MIRException(e.getMessage(), e);
				}

				if ((!_bpSubset.isEmpty()) ||
				    (subsetFile != null && !subsetFile.isEmpty()))
					MBI_TABLEAU.STS_OVERRIDE_REPO_OBJECTS.log(subsetFile == null ? "" : subsetFile);
					
				// The package's subset replaces the one from the options; _bpOriginalSubset is
				// left as the options gave it.
				_bpSubset.clear();
				
				if (subsetFile != null && subsetFile.length() > 0)
				{
					List<String>subsetElements = Arrays.asList(subsetFile.split(";"));
					_bpSubset.addAll(subsetElements);
				}
			}
			else 
			{
				this.tableauCacheMode = TableauServerCacheMode.Write;
				
				File cacheDirectory = new File(getTableauCacheMetaFolder());
				
				// The temporary directory is new for each run, so the meta folder and import.txt
				// are written on every write-mode run.
				if (!cacheDirectory.exists())
				{
					cacheDirectory.mkdir();

					try (BufferedWriter fileWriter = new BufferedWriter(new FileWriter(cacheDirectory.getAbsolutePath() + File.separator + CacheFiles.Import.name)))
					{		
						// Joins the subset with ";", for example {"wb_A", "ds_B"} gives
						// "wb_A;ds_B" in the set's iteration order. An empty subset leaves the
						// file empty.
						if (_bpSubset != null && !_bpSubset.isEmpty())
						{
							Iterator<String> iterator = _bpSubset.iterator();
							fileWriter.write(iterator.next());
							
							while(iterator.hasNext())
							{
								fileWriter.write(";");
								fileWriter.write(iterator.next());
							}
						}	
					
					} catch (IOException e) {

						throw new MIRException(e.getMessage(), e);
					}
				}
			}
		}	
		else
			this.tableauCacheMode = TableauServerCacheMode.NotSet;
	}

	/**
	 * A package that lacks any of the five meta files is rejected before anything is read from it.
	 */
	private void validateTableauCache() throws MIRException 
	{
		String cacheFolder = getTableauCacheMetaFolder();
		 
		for (CacheFiles cacheFile : CacheFiles.values())
		{
			if (!Files.exists(Paths.get(cacheFolder, cacheFile.name)))
				throw new MIRException(MBI_TABLEAU.ERR_CACHE_CORRUPTED.getMessage());
		}
	}

	private String getTableauCacheMetaFolder()
	{
		return this._temporaryDirectory + File.separator + "meta";
	}

	/**
	 * For each target not XMI_Cached, expires whatever the dependency graph returns for it from
	 * the source map. Objects already downloaded or expired are not touched by expire.
	 */
	private <T1 extends TableauServerObject, T2 extends TableauServerObject> void processDataConnections(Collection<T1> target, Map<String, T2> source)
	{
		for (TableauServerObject targetItem : target)
		{
			if (targetItem.status != TableauServerObjectStatus.XMI_Cached)
			{
				List<? extends TableauServerObject> deps = this.dependencies.get(targetItem, source);
				
				if (deps != null)
				{
					for (TableauServerObject depItem : deps)
					{
						depItem.expire();
						
						MBI_TABLEAU.DBG_EXPIRE.log(depItem.repositoryUrl, depItem.getClass().getSimpleName());
					}
				}
			}
		}
	}

	
	/**
	 * Builds the workbook-to-data-source graph and extends the subset with every data source used
	 * by a selected workbook. It downloads workbooks first, because uncached ones must be parsed
	 * to learn their data sources.
	 */
	private void initiDataConnections(TableauUser user) throws MIRException, IOException
	{
		this.dependencies = new TableauObjectDependencies(null);

		// Skips XMI-cached workbooks except in write mode. The downloaded files are reused later,
		// since downloadWorkbooks skips objects that already have a file.
		this.downloadWorkbooks(this._workbookIndex.values(), user);
	
		for (TableauBrowseWorkbook workbook : this._workbookIndex.values())
		{
			List<String> datasources = null;
			
			if (workbook.status == TableauServerObjectStatus.XMI_Cached)
			{
				// The description of a cached workbook model is read as a ";"-separated list of
				// data source keys.
				MIRStoreModel model = (MIRStoreModel)MIRMIXImport.sparseLoad(workbook.xmiFile.getFile(), MIRLogger.getLogger(), new short[] {2});

				if (model != null && model.getDescription().length() > 0)
				{
					datasources = Arrays.asList(model.getDescription().split(";"));
				}
			}
			else if (workbook.status == TableauServerObjectStatus.Downloaded)
			{
				try 
				{
					datasources = MIRTableauImport.parsePublishedDatasources(workbook.file);	
				}
				catch (MIRException e) 
				{
					MBI_TABLEAU.ERR_PARSE_WORKBOOK.log(workbook.getName());
					// A Corrupted workbook is neither Imported nor XMI_Cached, so
					// importStoreModels later deletes its store content.
					workbook.status = TableauServerObjectStatus.Corrupted;
				}
			}
			
			if (datasources != null)
			{
				for (String dsName : datasources)
				{
					// The names found in workbooks are looked up directly in the index keyed by
					// repository URL; names that match nothing are logged and skipped.
					TableauBrowseDatasource dsItem = this._datasourceIndex.get(dsName);
					
					if (dsItem != null)
						this.dependencies.addDependency(workbook, dsItem);	
					else 
					    MBI_TABLEAU.WRN_CANNOT_FIND_DATASOURCE.log(dsName, workbook.getName());
				}
			}
		}
		
		// fill in subset
		for (TableauBrowseWorkbook workbook : this._workbookIndex.values())
		{
			// Adding "ds_" ids here is what makes applyDatasourceFilter keep these data sources,
			// even when the user selected only workbooks.
			List<? extends TableauServerObject> deps = this.dependencies.get(workbook, _datasourceIndex);
			
			if (deps != null)
			{
				for (TableauServerObject depItem : deps)
				{
					this._bpSubset.add(getDatasourceId((TableauBrowseDatasource)depItem));
					workbook.addDatasources((TableauBrowseDatasource)depItem); // add data sources to workbook
				}
			}
		}
	}
	
	/**
	 * Lists the server content as folders for selection without importing anything. Workbook
	 * groups come first, followed by one folder holding every published data source.
	 */
	public MIRDirectoryStructureModel browse(String nativeId, BridgeOptions options) throws MIRException
	{	
		processOptions(options);
		
		// connect to the server and get the list of workbook names then group them
		TableauUser user =  tableauServerLogin();

		Collection<TableauBrowseWorkbook> workbooks = tableauServerQueryWorkbooks(user);

		Collection<TableauWorkbookGroup> groups = applyGrouping(workbooks, user);

		// iterate through groups by workbooks and subsets
		MIRDirectoryStructureModel result = new MIRDirectoryStructureModel();
		result.setName(modelName);
		result.setImportDate(MIRDate.getCurrentDate());
		result.addMetadataOrigin(generateMetadataOrigin());
		result.getMetadataOrigin().setProfileId(ProfileIds.TABLEAU__TABLEAU_BROWSE);
		
		for (TableauWorkbookGroup group : groups)
		{
			MIRFolder folder = null;

			// The "all" grouping returns null keys and names, so its workbooks are added at the
			// root instead of into a folder.
			if (group.name != null && !group.name.isEmpty() && group.id != null && !group.id.isEmpty())
			{
				folder = importfolder(group.name, getGroupId(group));
				
				if (group.type != null)
					folder.setNativeType(group.type);
				
				result.addFolderContent(folder);
			}
			
			for (TableauBrowseWorkbook wb : group.workbooks)
			{
				MIRFolderContent store = importfolderContent(wb.getName(), getWorkbookId(wb));
				store.setNativeType(TableauBrowseConnection.WORKBOOK);
				
				if (folder != null)
					folder.addFolderContentUniqueName(store);
				else
					result.addFolderContentUniqueName(store);
			}
		}

		// get the list of published data sources
		Collection<TableauBrowseDatasource> datasources = tableauServerQueryDatasources(user);
		Set<String> duplicateDatasources = getDuplicates(datasources);
		
		MIRFolder folder = importfolder(datasourcesFolderName, "");
		result.addFolderContent(folder);
		
		for (TableauBrowseDatasource ds : datasources)
		{
			MIRFolderContent store;
			// Names that occur more than once get the project in parentheses, for example
			// "Sales(Finance)". addFolderContentUniqueName handles any clash that remains.
			if (duplicateDatasources.contains(ds.getName()))
			{
				store = importfolderContent(ds.getName() + "(" + ds.getProject() + ")", getDatasourceId(ds));
			}
			else
			{
				store = importfolderContent(ds.getName(), getDatasourceId(ds));
			}
			
			store.setNativeType("Data Source");
			folder.addFolderContentUniqueName(store);
		}
		
		return result;
	}
	
	/**
	 * Network and key errors surface as exceptions from the login. A login that returns no user,
	 * as when the site is not found, gives false.
	 */
	public boolean test(BridgeOptions options) throws MIRException
	{
		processOptions(options);
		
		// if a user can get logged in and no exception is thrown return true
		TableauUser user =  tableauServerLogin();
		
		return user == null ? false : true;
	}
	
	/**
	 * Returns each name seen more than once; for names [A, B, A] the result is {A}.
	 */
	private Set<String> getDuplicates(Collection<TableauBrowseDatasource> datasources)
	{
		Set<String> duplicateDatasources = new HashSet<String>();
		Set<String> uniques = new HashSet<String>();
		
		for (TableauBrowseDatasource ds : datasources)
		{
		    if(!uniques.add(ds.getName()))
		    	duplicateDatasources.add(ds.getName());
		}
		
		return duplicateDatasources;
	}


	private void initializeCache() throws MIRException
	{
		// A non-incremental import sets the reset flags before the cache is opened, so earlier XMI
		// and native files are not reused.
		if (!_bpIncrementalImport)
		{
			MIMBCache.setResetXmiCache(true);
			MIMBCache.setResetNativeCache(true);
		}
		
		// The cache is keyed by server URL and user name joined with ";", so each user on each
		// server has a separate cache.
		String uniqueConnectionId = this._bpServer + ";" + this._bpUserName;

		try 
		{
			cache = new MIMBCache("TableauServerImport", uniqueConnectionId, CacheParameterVersion, CacheParameterVersionModel);
		} 
		catch (IOException e) {
			throw new MIRException(e);
		}
		
	}


	private void initDatasourceIndex(TableauUser user) throws MIRException
	{
		MBI_TABLEAU.STS_SERVER_READDATASOURCES.log();
		
		Collection<TableauBrowseDatasource> collection = tableauServerQueryDatasources(user);
		
		MBI_TABLEAU.DBG_SERVER_DATASOURCES_READ.log(String.valueOf(collection.size()));
		
		for (TableauBrowseDatasource item : collection)
		{
			// Only listings that kept the default path are rewritten. With site prefix P,
			// "/datasources" becomes P + "/datasources".
			if (!user.getSitePrefix().isEmpty())
			{
				if ( TableauBrowseDatasource.DEFAULT_PATH.equals(item.getPath()) )
					item.setPath(user.getSitePrefix() + TableauBrowseDatasource.DEFAULT_PATH);
			}
			
			// Listings with the same repository URL overwrite each other; the last one wins.
			this._datasourceIndex.put(item.repositoryUrl, item);
		}
	}
	
	private void initWorkbookIndex(TableauUser user) throws MIRException
	{		
		MBI_TABLEAU.STS_SERVER_READWORKBOOKS.log();
		
		Collection<TableauBrowseWorkbook> collection = tableauServerQueryWorkbooks(user);
		
		MBI_TABLEAU.DBG_SERVER_WORKBOOKS_READ.log(String.valueOf(collection.size()));
		
		for (TableauBrowseWorkbook item : collection)
		{
			this._workbookIndex.put(item.repositoryUrl, item);
		}
	}
	
	/**
	 * Narrows the workbook index to the subset. An empty or missing subset keeps every workbook.
	 */
	private void expandGroups()
	{
		if (_bpSubset == null || _bpSubset.size() == 0)
			return;
		
		Collection<String> workbookKeys = new HashSet<String>(); 
		iKeyableObject<TableauBrowseWorkbook, String> keyHandler = this.getKeyHandler();
		
		// A group id "fld_K" adds every workbook whose key under the current grouping equals K.
		// For example, with project grouping and subset {"fld_42"}, a workbook in project 42 adds
		// its "wb_" id.
		for (String subsetId : _bpSubset)
		{
			String groupOriginalId = getGroupOriginalId(subsetId);
			
			if (groupOriginalId != null)
			{
				for (TableauBrowseWorkbook workbook : this._workbookIndex.values())
				{
					if (groupOriginalId.equals(keyHandler.getKey(workbook)))
						workbookKeys.add(getWorkbookId(workbook));
				}
			}
		}
		
		_bpSubset.addAll(workbookKeys);
		
		Set<String> keys = new HashSet<String>();
		
		for (String item : _bpSubset)
		{
			String originalWbId = getWorkbookOriginalId(item);
			
			if (originalWbId != null)
				keys.add(originalWbId);
		}

		// Keeps only workbooks named by a "wb_" id. A subset that holds only "ds_" ids therefore
		// empties the workbook index.
		_workbookIndex.keySet().retainAll(keys);
		
		if (_workbookIndex.size() < keys.size())
		{
			for (String key : keys)
			{
				if (!_workbookIndex.containsKey(key))
				{
					MBI_TABLEAU.WRN_CANNOT_FIND_WORKBOOK.log(key);
				}
			}	
		}

	}
	
	/**
	 * Returns the input unchanged for an empty subset. Otherwise it keeps, for each "ds_" id, the
	 * first data source whose getId matches, in the subset's iteration order. Ids of other kinds
	 * are ignored.
	 */
	private Collection<TableauBrowseDatasource> applyDatasourceFilter(Collection<TableauBrowseDatasource> collection, Set<String> names)
	{
		Collection<TableauBrowseDatasource> result = new ArrayList<TableauBrowseDatasource>();
		
		if (names == null || names.size() == 0)
			return collection;
		
		for (String subsetId : names)
		{
			String originalId = getDatasourceOriginalId(subsetId);
			
			if (originalId == null)
				continue;
			
			for (TableauBrowseDatasource item : collection)
			{
				if (originalId.equals(item.getId()))
				{
					result.add(item);
					break;
				}
			}
		}
		
		return result;
	}
	
	private void importDatasourceStoreContents(Collection<TableauBrowseDatasource> source) {
		
		// With nothing selected, no data source folder is created.
		if (source.size() == 0)
			return;
		
		MIRFolderContent targetFolder = directoryStructure.getFolderContent(datasourcesFolderName);
		
		if (targetFolder == null || !(targetFolder instanceof MIRFolder))
			targetFolder = createDataSourceFolder();
		
		MBI_TABLEAU.STS_SERVER_DATASOURCES_DETECTED.log(String.valueOf(source.size()));
	  
		for (TableauBrowseDatasource dsItem : source) 
		{	
			MIRStoreContent storeContent = new MIRStoreContent();
			storeContent.setNativeId(dsItem.repositoryUrl);
			storeContent.setName(dsItem.repositoryUrl);
			// The updated-at text is parsed as the modification time. If it cannot be read, the
			// current time is used, and the cache lookup then keys on that time.
			storeContent.setLastModificationTime(new MIRDate(dsItem.updatedAt));
			
			if (storeContent.getLastModificationTime().isNull())
			{
				MBI_TABLEAU.DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE.log(dsItem.updatedAt, dsItem.getName());
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());
			}
			
			storeContent.setNativeType("Data Source");
			((MIRFolder) targetFolder).addFolderContent(storeContent);
			this._tableauObjectToMirObjectIndex.put(dsItem, storeContent);
			
			// The check uses the "ds_" id, which is how data sources appear in the subset option.
			if (!_bpOriginalSubset.contains(getDatasourceId(dsItem))) // implicit datasources means they should be removed at the cleanup down the road
				implicitDatasources.add(storeContent);
		}
	}

	/**
	 * Creates one store content per workbook under a folder named after its project. The folder is
	 * looked up by name and created on first use.
	 */
	private void importWorkbookStoreContents(Collection<TableauBrowseWorkbook> source)
	{
		MBI_TABLEAU.STS_SERVER_WORKBOOKS_DETECTED.log(String.valueOf(source.size()));
		
		for (TableauBrowseWorkbook wbItem : source)
		{
			MIRFolderContent targetFolder = directoryStructure.getFolderContent(wbItem.getProjectName());

			if (targetFolder == null || !(targetFolder instanceof MIRFolder))
				targetFolder = createProjectFolder(wbItem.getProjectName(), wbItem.getProjectId());
			
			MIRStoreContent storeContent = new MIRStoreContent();
			// The native id is the workbook path plus its repository URL. It is also the key for
			// the XMI cache lookup in checkCache.
			storeContent.setNativeId(wbItem.getPath() + "/" + wbItem.repositoryUrl);
			storeContent.setName(wbItem.getName());
			storeContent.setLastModificationTime(new MIRDate(wbItem.updatedAt));
			
			if (storeContent.getLastModificationTime().isNull())
			{
				MBI_TABLEAU.DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE.log(wbItem.updatedAt, wbItem.getName());
				storeContent.setLastModificationTime(MIRDate.getCurrentDate());
			}
			
			storeContent.setNativeType(TableauBrowseConnection.WORKBOOK);
			((MIRFolder) targetFolder).addFolderContent(storeContent);	
			this._tableauObjectToMirObjectIndex.put(wbItem, storeContent);
		}
	}
	
	
	/*
	 * Pairs store contents with cache files
	 */
	private <T extends TableauServerObject> void checkCache(Collection<T> source) throws MIRException
	{
		for (TableauServerObject sourceItem : source)
		{
			MIRStoreContent storeContent = this._tableauObjectToMirObjectIndex.get(sourceItem);
			
			if (storeContent == null)
				continue;
			
			try 
			{
				sourceItem.setXmiFile(this.cache.getXmiFile(storeContent.getNativeId(), storeContent.getLastModificationTime()));
		    } 
            catch (IOException e)
            {
            	throw new MIRException(e);
            }
		}
	}
	
	private void downloadDatasources(Collection<TableauBrowseDatasource> source, TableauUser user) throws IOException, MIRException
	{
		// Cached data sources are not downloaded. In write mode the index file records which file
		// belongs to which data source, so read mode can match them again.
		if (tableauCacheMode != TableauServerCacheMode.Read)
		{
			Collection<TableauDatasourceDownloadTask> tasks = new ArrayList<TableauDatasourceDownloadTask>();
			
			for (TableauBrowseDatasource dsItem : source) 
			{
				if (dsItem.status == TableauServerObjectStatus.XMI_Cached)
					continue;
				
				tasks.add(new TableauDatasourceDownloadTask(this._temporaryDirectory, dsItem, this._cManager, this._bpServer, this._context, product_version));
			}
			
			new MIRThreadPoolManager(this._bWorkerThreads, logger).invokeTasks(tasks);
			
			 if (tableauCacheMode == TableauServerCacheMode.Write)
				writeIndex(source, CacheFiles.TdsIndex.name);
		}
		else 
		{
			readIndex(source, CacheFiles.TdsIndex.name);
		}
	}

	private void downloadWorkbooks(Collection<TableauBrowseWorkbook> source, TableauUser user) throws MIRException, IOException
	{
		if (this.tableauCacheMode != TableauServerCacheMode.Read)
		{
			/*
			 * Download workbooks and write out the twb index
			 */
			Collection<TableauWorkbookDownloadTask> tasks = new ArrayList<TableauWorkbookDownloadTask>();
			
			for (TableauBrowseWorkbook wbItem : source)
			{
				// Objects that already have a file, such as workbooks downloaded for dependency
				// parsing, are not downloaded again.
				if (wbItem.file == null || wbItem.file.isEmpty())
				{
					// In write mode cached workbooks are downloaded too, so the debug package
					// contains every workbook file.
					if (this.tableauCacheMode != TableauServerCacheMode.Write)
					{
						if (wbItem.status == TableauServerObjectStatus.XMI_Cached)
							continue;
					}
					
					tasks.add(new TableauWorkbookDownloadTask(this._temporaryDirectory, wbItem, this._cManager, this._bpServer, this._context, product_version));
				}
			}
			
			// Returning here skips writing the index. If an earlier call already wrote it,
			// writeIndex would not replace it anyway.
			if (tasks.isEmpty())
				return;
			
			new MIRThreadPoolManager(this._bWorkerThreads, logger).invokeTasks(tasks);
			
			if (this.tableauCacheMode == TableauServerCacheMode.Write)
				writeIndex(source, CacheFiles.TwbIndex.name);
		}
		else 
		{
			readIndex(source, CacheFiles.TwbIndex.name);
		}
	}
	
	/**
	 * Reads the index written by writeIndex and gives each object that is neither cached nor
	 * downloaded the file that was unpacked for it. Entries whose file is missing are ignored.
	 */
	private <T extends TableauServerObject> void readIndex(Collection<T> source, String indexFile) throws FileNotFoundException, IOException 
	{
		FileReader fileReader = new FileReader(getTableauCacheMetaFolder() + File.separator + indexFile);
		
		Map<String, String> index = new HashMap<String, String>();

		try (BufferedReader br = new BufferedReader(fileReader))
		{ 
			String line;
			
            while ((line = br.readLine()) != null) {
				
				// Each line has the form "[url],[file]". Splitting on "],[" and trimming the outer
				// brackets turns "[Sales],[Sales.twb]" into the pair Sales to Sales.twb. A line
				// with any other number of parts is skipped.
				String items[] = line.split("\\],\\[");
				
				if (items.length == 2)
					index.put(items[0].substring(1, items[0].length()), items[1].substring(0, items[1].length() - 1));
            }
		} 
		
		for (TableauServerObject item : source)
		{
			if (item.status == TableauServerObjectStatus.XMI_Cached || item.status == TableauServerObjectStatus.Downloaded)
				continue;
			
			String localFile = index.get(item.repositoryUrl);
			String path = this._temporaryDirectory.getAbsolutePath();
			
			if (localFile != null && Files.exists(Paths.get(path, localFile)))
				item.setFile(_temporaryDirectory + File.separator + localFile);
		}
	}
	
	private <T extends TableauServerObject> void writeIndex(Collection<T> source, String indexFile) throws IOException, MIRException 
	{	
		File file = new File(getTableauCacheMetaFolder() + File.separator + indexFile);

		// An index that already exists is left as it is, so the first call for a kind fixes its
		// contents.
		if (file.exists())
			return;
		
		FileWriter fileWriter = new FileWriter(file);
		
		try (BufferedWriter bw = new BufferedWriter(fileWriter))
		{
			for (TableauServerObject item : source)
			{
				if (item.status != TableauServerObjectStatus.Downloaded)
					continue;
				
				// The stored name is that of the file TableauUtil.unpackFile returns for the
				// download, which is what readIndex later looks for in the temporary directory.
				String fileName = TableauUtil.unpackFile(_temporaryDirectory, new File(item.file)).getName();

				StringBuilder sb = new StringBuilder();
				sb.append("[" + item.repositoryUrl + "]");
				sb.append(",");
				sb.append("[" + fileName + "]");
				sb.append("\r\n");
				
				bw.write(sb.toString());
			}
		}
	}
	
    /**
     * Imports downloaded objects in parallel, then brings each store model in line with the cache.
     * Objects that end up neither imported nor cached lose their store content.
     */
    private <T extends TableauServerObject>	void importStoreModels(Collection<T> source) throws MIRException, IOException 
    {	
		/*
		 * import all downloaded objects in parallel
		 */
		Collection<TableauImportTask> tasks = new ArrayList<TableauImportTask>();
		
		for (TableauServerObject sourceItem : source)
		{
			MIRStoreContent storeContent = this._tableauObjectToMirObjectIndex.get(sourceItem);
			
			if (sourceItem.status == TableauServerObjectStatus.Downloaded)
				tasks.add(new TableauImportTask(storeContent, sourceItem, this.mixManager.getFile(storeContent), logger));
		}
		
		new MIRThreadPoolManager(this._bWorkerThreads, logger).invokeTasks(tasks);

		// sync imported models with the cache and delete objects that have neither
		for (TableauServerObject sourceItem : source)
		{
			MIRStoreContent storeContent = this._tableauObjectToMirObjectIndex.get(sourceItem);
			File targetFile = this.mixManager.getFile(storeContent);
			
			MIMBCacheResourceFile xmiFile = sourceItem.xmiFile;

			// A new import is copied into the cache and marked written, so a later incremental run
			// can pair it.
			if (sourceItem.status == TableauServerObjectStatus.Imported)
			{
				File cacheFile = xmiFile.getFile();
		
				if (!MIRBridgeLib.copyFile(targetFile, cacheFile))
					throw new IOException( BLIB.DBG_ERROR_COPYING_FILE.getMessage(targetFile.getAbsolutePath(), cacheFile.getAbsolutePath()) );
				
				xmiFile.setWritten();
			}
			else if (sourceItem.status == TableauServerObjectStatus.XMI_Cached)
			{
				// A cached object gets its XMI copied to the path the mix manager expects for the
				// store content.
				File cacheFile = xmiFile.getFile();
				
				if (!MIRBridgeLib.copyFile(cacheFile, targetFile))
					throw new IOException( BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), targetFile.getAbsolutePath()));
			}
			else 
			{
				// This covers Expired, Corrupted and failed downloads or imports. Their store
				// contents are removed from the tree and from the map.
				storeContent.delete();
				this._tableauObjectToMirObjectIndex.remove(sourceItem);	
				continue;
			}

			MIRStoreModel sourceItemModel = null;
			
			try 
			{
				// Loads the model only to read its store connections, then deletes it once the
				// connections are linked.
				sourceItemModel = (MIRStoreModel)MIRMIXImport.sparseLoad(targetFile, MIRLogger.getLogger(), null);
			} 
			catch (MIRException e) 
			{
				MBI_TABLEAU.ERR_ERROR_IMPORTING_MODEL.log(storeContent.getName(), e.toString());
				storeContent.delete();
				this._tableauObjectToMirObjectIndex.remove(sourceItem);
				continue;
			}
			
			createConnections(storeContent, sourceItemModel);
			sourceItemModel.delete();
			// The model key is the modification time of the written file.
			storeContent.setModelKey(MIRBridgeLib.getLastModificationTime(targetFile)); // set cache key
		}
    }
	
	private void processOptions(BridgeOptions options) throws MIRException
	{
		// initialize connection parameters
		this._bpServer = options.getValue(MBI_TABLEAU.BP_SERVER, true);
		this._bpServer = applyProtocol(this._bpServer);
		this._bpSite = options.getValue(MBI_TABLEAU.BP_SITE);
		this._bpUserName = options.getValue(MBI_TABLEAU.BP_USERNAME, false);
		this._bpPassword = options.getValue(MBI_TABLEAU.BP_PASSWORD, false);
		this._bpGroup = options.getValue(MBI_TABLEAU.BP_GROUP, false);
		this._bpIncrementalImport = MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId().equals(options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false));
		
		String bpWorkerThreads = options.getValue(BLIB.BP_WORKER_THREADS, false);
		this._bWorkerThreads = MIRThreadPoolManager.computeWorkerThreadsCount(bpWorkerThreads, true);
		
		String bpServerMisc = options.getValue(MBI_TABLEAU.BP_SERVER_MISCELLANEOUS, false);
		
		if (bpServerMisc != null && !bpServerMisc.isEmpty())
		{
			// Only "dp=<path>" sets the package path. "dp=a=b" splits into three parts and matches
			// neither branch, and any value whose first part is "ds" turns on keeping data
			// sources.
			String[] bpServerMiscItems = bpServerMisc.split("=");
			
			if (bpServerMiscItems.length == 2 && bpServerMiscItems[0].equals("dp")) 
			{
				this._bpCache = bpServerMiscItems[1]; // data package cache (for debugging purposes)
			}
			else if (bpServerMiscItems[0].equals("ds"))
			{
				this._bpKeepDataSources = true;
			}
		}
		
		String configParameter = options.getValue(MBI_TABLEAU.BP_SERVER_SUBSET, false);
		
		this._bpSubset = new HashSet<String>();
		
		if (configParameter != null && configParameter.length() > 0)
		{
			// The subset option is a ";"-separated id list, for example
			// "wb_Sales;fld_42;ds_Orders".
			List<String>subsetElements = Arrays.asList(configParameter.split(";"));
			this._bpSubset.addAll(subsetElements);
		}
		
		this._bpOriginalSubset = new HashSet<String>(_bpSubset);
		
		try 
		{
			// Only the protocol of the server URL is checked; a malformed URL fails the options
			// with a MIRException.
			URL url = new URL(this._bpServer);
			
			if ("https".equalsIgnoreCase(url.getProtocol()))
				this._context = SSLManager.buildContext(_bpServer);
		}
		catch (Exception e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}
	
	private String applyProtocol(String server) 
	{
		return server.contains("://") ? server : _defaultProtocol + server;
	}
	
	/**
	 * Static, so every instance shares the current tree. Each run replaces it in
	 * initDirectoryStructure, and the helpers below add to whichever tree is current.
	 */
	private static MIRDirectoryStructureModel directoryStructure = null;
	
	private void initDirectoryStructure(String name) 
	{
		directoryStructure = this.initModel(new MIRDirectoryStructureModel());
		directoryStructure.setName(name);
		directoryStructure.setNativeType("Repository");
		directoryStructure.setType((byte) 1);
		directoryStructure.getMetadataOrigin().setProfileId(ProfileIds.TABLEAU__TABLEAUDIRECTORY);
	}
	
	private <T extends MIRModel> T initModel(T model)
	{
		model.addMetadataOrigin(generateMetadataOrigin());
		return model;
	}
	
	private MIRFolder importfolder(String name, String nativeId)
	{
		MIRFolder folder = new MIRFolder();
			
		// A null id leaves the native id unset; the data source folder passes "" instead.
		if (nativeId != null)
			folder.setNativeId(nativeId);
		
		folder.setName(name);
		
		return folder;
	}
	
	private MIRStoreContent importfolderContent(String name, String nativeId)
	{
		MIRStoreContent mirStore = new MIRStoreContent();
		
		if (nativeId != null)
			mirStore.setNativeId(nativeId);
		
		mirStore.setName(name);
		mirStore.setLastModificationTime(MIRDate.getCurrentDate());
		
		return mirStore;
	}
	
	/**
	 * Groups workbooks by the key handler's key. Under "My" grouping, workbooks owned by other
	 * users are dropped. Under the "all" grouping every key is null, and the HashMap accepts that,
	 * so all workbooks end up in one unnamed group.
	 */
	private Collection<TableauWorkbookGroup> applyGrouping(Collection<TableauBrowseWorkbook> source, TableauUser user)
	{
		iKeyableObject<TableauBrowseWorkbook, String> keyHandler = getKeyHandler();
		
		boolean isMyGroup = _bpGroup.equals(MBI_TABLEAU.BP_GROUP_ENUM_MY.getId());
		
		Map<String, TableauWorkbookGroup> groups = new HashMap<String, TableauWorkbookGroup>();
		
		for (TableauBrowseWorkbook workbook : source)
		{
			if (isMyGroup && !user.getId().equals(workbook.getOwnerId()))
				continue;
			
			String key = keyHandler.getKey(workbook);
			
			TableauWorkbookGroup group = groups.get(key);
			
			if (group == null)
			{
				group = new TableauWorkbookGroup();
				group.id = key;
				group.name = keyHandler.getName(workbook);
				group.type = keyHandler.getNativeType();
				
				groups.put(key, group);
			}
			
			group.workbooks.add(workbook);
		}
		
		return groups.values();
	}
	
	private String getWorkbookId(TableauBrowseWorkbook workbook)
	{
		return this._workbookIdPrefix + workbook.repositoryUrl;
	}
	
	/**
	 * Returns null for ids of other kinds, which lets the callers skip them; "wb_Sales" gives
	 * "Sales".
	 */
	private String getWorkbookOriginalId(String itemId)
	{
		if (!itemId.startsWith(_workbookIdPrefix))
			return null;
		
		return itemId.substring(_workbookIdPrefix.length()); 
	}
	
	private String getDatasourceId(TableauBrowseDatasource datasource)
	{
		return this._datasourceIdPrefix + datasource.getId();
	}
	
	private String getDatasourceOriginalId(String itemId)
	{
		if (!itemId.startsWith(_datasourceIdPrefix))
			return null;
	
		return itemId.substring(_datasourceIdPrefix.length()); 
	}
	
	private String getGroupId(TableauWorkbookGroup group)
	{
		return this._groupIdPrefix + group.id;
	}
	
	private String getGroupOriginalId(String itemId)
	{
		if (!itemId.startsWith(_groupIdPrefix))
			return null;
	
		return itemId.substring(_groupIdPrefix.length()); 
	}
	
	/**
	 * Chooses how workbooks are grouped, based on the group option: by owner for "My", by project
	 * for "Project", and with null keys otherwise. expandGroups uses the same choice, so folder
	 * ids from browsing match at import time.
	 */
	private iKeyableObject<TableauBrowseWorkbook, String> getKeyHandler()
	{
		iKeyableObject<TableauBrowseWorkbook, String> keyHandler;
		
		if (_bpGroup.equals(MBI_TABLEAU.BP_GROUP_ENUM_MY.getId()))
		{
			keyHandler = new iKeyableObject<TableauBrowseWorkbook, String>()
			{
				@Override
				public String getKey(TableauBrowseWorkbook obj)
				{
					return obj.getOwnerId();
				}

				@Override
				public String getName(TableauBrowseWorkbook obj)
				{
					return obj.getOwnerName();
				}
				
				@Override
				public String getNativeType()
				{
					return "Publisher"; // TODO: external resource
				}
			};
		}
		else if (_bpGroup.equals(MBI_TABLEAU.BP_GROUP_ENUM_PROJECT.getId()))
		{
			keyHandler = new iKeyableObject<TableauBrowseWorkbook, String>()
			{
				@Override
				public String getKey(TableauBrowseWorkbook obj)
				{
					return obj.getProjectId();
				}

				@Override
				public String getName(TableauBrowseWorkbook obj)
				{
					return obj.getProjectName();
				}
				
				@Override
				public String getNativeType()
				{
					return "Project"; // TODO: external resource
				}
			};
		}
		else
		{
			keyHandler = new iKeyableObject<TableauBrowseWorkbook, String>()
			{

				@Override
				public String getKey(TableauBrowseWorkbook obj)
				{
					return null;
				}

				@Override
				public String getName(TableauBrowseWorkbook obj)
				{
					return null;
				}
				
				@Override
				public String getNativeType()
				{
					return null;
				}

			};
		}
		
		return keyHandler;
	}
	
	/**
	 * Logs in with a two-step exchange: fetch a public key, an authenticity token and the server
	 * version, then POST the user name, the token, the RSA-encrypted password in hex and the site
	 * as a form. Cookies from both steps are kept. Returns null when the response names no user.
	 */
	private TableauUser tableauServerLogin() throws MIRException
	{
		try 
		{
			//Creates authentication url
			URL authenticationUrl = new URL(_bpServer +  urlAuthentication);
			HttpURLConnection connection = this.getConnection(authenticationUrl);
			
			connection.connect();
			_cManager.storeCookies(connection);
			
			//Reads response to authentication
			AuthenticateResponseHandler authentication = new AuthenticateResponseHandler();
			
			parseXmlResponse(connection.getInputStream(), authentication);

			java.security.spec.RSAPublicKeySpec publicKeySpec = authentication.getResults();
		    String authToken = authentication.getToken();
		    
		    product_version = authentication.version;
			
			//Builds the RSA public key from the XML response
            java.security.KeyFactory factory;
            factory = java.security.KeyFactory.getInstance("RSA");
            java.security.PublicKey pub = factory.generatePublic(publicKeySpec);

            //Encrypt using RSA
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, pub);
            //encode password   
            byte[] encryptedData = cipher.doFinal(_bpPassword.getBytes());

            //Connect to login url
            URL loginUrl = new URL(_bpServer + urlLogin);
            HttpURLConnection loginuRLConnection = this.getConnection(loginUrl);
            _cManager.setCookies(loginuRLConnection);
            loginuRLConnection.setRequestMethod("POST");
            loginuRLConnection.setDoInput(true);
            loginuRLConnection.setDoOutput(true); 
            
            Map<String, String>postParameters = new HashMap<String, String>();
            
            postParameters.put("username", _bpUserName);
            postParameters.put("authenticity_token", authToken);
            postParameters.put("crypted", encodeHexString(encryptedData));
            postParameters.put("target_site", _bpSite);
            
            String postData = encodeParameters(postParameters);
            
            // URL encoding leaves only ASCII characters, so the byte count matches what writeBytes
            // sends, one byte per character.
            loginuRLConnection.setRequestProperty("Content-Length", Integer.toString(postData.getBytes().length));
            loginuRLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
            
            DataOutputStream wr = new DataOutputStream(loginuRLConnection.getOutputStream());
            wr.writeBytes(postData);
            wr.flush();
            wr.close();
            
            loginuRLConnection.connect();        
            _cManager.storeCookies(loginuRLConnection);

            //get user id from response
            LoginResponseHandler loginResponseHandler = new LoginResponseHandler();
            parseXmlResponse(loginuRLConnection.getInputStream(), loginResponseHandler);
            
            // A failed site match that comes with a list of sites logs the site names the server
            // offered.
            if (loginResponseHandler.getResults() == null && loginResponseHandler.getSites().size() > 0)
            {
                StringBuilder sb = new StringBuilder();
                
                for (String site : loginResponseHandler.getSites())
                {
                	if (sb.length() > 0)
                		sb.append(", ");
                	
                	sb.append("'" + site + "'");
                }
        
                MBI_TABLEAU.ERR_SITE.log(sb.toString());
            }         
            
            return loginResponseHandler.getResults();
		} 
		catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException | InvalidKeyException 
		        | IllegalBlockSizeException | BadPaddingException exception) 
		{
            throw new MIRException(exception.getMessage(), exception);
		}
	}
	
	/**
	 * Writes two lowercase hex digits per byte; for a negative byte Formatter uses its unsigned
	 * value, so {0x0f, (byte)0xa0} gives "0fa0".
	 */
	private String encodeHexString(byte[] src)
	{
		Formatter formatter = null;
		
		try
		{
	        formatter = new Formatter();
	        for (byte b : src)
	        {
	    		formatter.format("%02x", b);
	        }
        
	        return formatter.toString();
		}
		finally
		{
			if (formatter != null)
				formatter.close();
		}
	}
	
	private HttpURLConnection getConnection(URL url) throws IOException
	{
		HttpURLConnection authenticationURLConnection = (HttpURLConnection)url.openConnection();
		
		// Plain http connections, and https connections when no context was built, keep the JVM's
		// default socket factory.
		if (this._context != null && authenticationURLConnection instanceof HttpsURLConnection)
			((HttpsURLConnection)authenticationURLConnection).setSSLSocketFactory(this._context.getSocketFactory());
		
		return authenticationURLConnection;
	}
	
  	private Collection<TableauBrowseWorkbook> tableauServerQueryWorkbooks(TableauUser user) throws MIRException
  	{
  		return queryTableauServer(user, urlWorkbooks, CacheFiles.Workbooks.name, new WorkbooksResponseHandler());
  	}
  	
	private Collection<TableauBrowseDatasource> tableauServerQueryDatasources(TableauUser user) throws MIRException
	{	
		return queryTableauServer(user, urlDataSources, CacheFiles.Datasources.name, new DataSourceResponseHandler());
	}
	
	/**
	 * Returns the objects the handler parses from a listing. In read mode the listing comes from
	 * the package's meta file. Otherwise it comes from the server under the user's site prefix,
	 * and in write mode it is also saved to that meta file and parsed from there.
	 */
	private <T extends TableauServerObject> Collection<T> queryTableauServer(TableauUser user, String url, String fileName, TableauServerHandlerBase<Collection<T>> handler) throws MIRException
	{
		Collection<T> result = new ArrayList<T>();
		
		InputStream inputStream = null;
	
		try 
		{
			if (this.tableauCacheMode == TableauServerCacheMode.Read)
			{
				File cacheFile = new File(getTableauCacheMetaFolder() + File.separator + fileName);
				
				// A missing listing file stops the read-mode import.
				if (cacheFile == null || !cacheFile.exists())
	    			throw new MIRException("Tableau cache is corrupted and cannot be used to source metadata from. Please clean it up and restart the import.");
				
				inputStream = new FileInputStream(cacheFile);
			}
			else
			{
				// Creates the request url
				URL sourcesUrl = new URL(_bpServer + user.getSitePrefix() + url);
				HttpURLConnection sourcesURLConnection = this.getConnection(sourcesUrl);
				
				_cManager.setCookies(sourcesURLConnection);
				sourcesURLConnection.connect();
				inputStream = sourcesURLConnection.getInputStream();
				
				if (tableauCacheMode == TableauServerCacheMode.Write)
				{

					File _responseFile = new File(getTableauCacheMetaFolder() + File.separator + fileName); 
					TableauUtil.persistResponse(sourcesURLConnection, _responseFile);
					inputStream = new FileInputStream(_responseFile);
				}
			}
			
	        // Parsing reads the whole stream, and the finally block closes whichever stream was
	        // parsed.
	        parseXmlResponse(inputStream, handler);
		
	        result = handler.getResults();
		} 
		catch (IOException e) 
		{
			throw new MIRException(e.getMessage(), e);
		}
		finally
		{
			if (inputStream != null)
			{
				try {
					inputStream.close();
				} catch (IOException e) {
					MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
				}
			}
		}
		
		return result;
	}

	/**
	 * Adds a project folder at the root of the current tree; later workbooks of the same project
	 * find it by name.
	 */
	private MIRFolderContent createProjectFolder(String name, String id)
	{
		MIRFolder result = new MIRFolder();
		
		result.setName(name);
		result.setNativeType("Project");
		
		directoryStructure.addFolderContent(result);
		
		return result;
	}
	
	private MIRFolderContent createDataSourceFolder()
	{
		MIRFolder folder = new MIRFolder();
		
		folder.setName(datasourcesFolderName);
		folder.setNativeType("");
		
		directoryStructure.addFolderContent(folder);
		
		return folder;
	}

	/**
	 * Links the store content to a shared connection store content for each named connection of
	 * its model. File connections, connections with an excluded system type and unnamed ones are
	 * skipped. Each connection name is added once per store content, and the shared store content
	 * with its partial model is created and saved only the first time the name appears.
	 */
	private void createConnections(MIRStoreContent storeContent, MIRStoreModel model) throws MIRException
	{
		for (MIRStoreConnection sourceConnection : (SortedSet<MIRStoreConnection>) (SortedSet) model.getStoreConnections())
        {
            if ("FILE".equals(sourceConnection.getNativeType()) || sourceConnection.getSystemType().equals("TABLEAU"))
            	continue;
            
            String connectionName = sourceConnection.getConnection();
            
            if (connectionName == null || connectionName.length() <= 0)
            	continue;
            
            if (storeContent.getClientOfConnection(connectionName) == null)
            {
	            MIRConnection targetPeer = new MIRConnection();
	            targetPeer.setName(connectionName);
	            
	        	storeContent.addClientOfConnection(targetPeer);
	        	
	        	// Connections with the same name are merged across all workbooks and data sources
	        	// into one store content in the tree.
	        	MIRStoreContent otherTargetStore = directoryStructure.getConnectionStoreContent(connectionName);
	
	        	if (otherTargetStore == null)
	        	{
	        		otherTargetStore = new MIRStoreContent();
	        		otherTargetStore.setLastModificationTime(MIRDate.getCurrentDate());
	        		otherTargetStore.setName(connectionName);
	        		otherTargetStore.setNativeType("Connection");
	        		
	        		directoryStructure.addConnectionStoreContent(otherTargetStore);
	        		
	        		MIRStoreModel cn_model = new MIRStoreModel();
	        		
	        		MIRMetadataOrigin md = this.generateMetadataOrigin();
	        		md.setEncoding(codepage);
	        		
	        		cn_model.addMetadataOrigin(md);
	        		md.setProfileId(ProfileIds.TABLEAU__CONNECTION);
	        		cn_model.setName(connectionName);
	        		cn_model.setSystemType(sourceConnection.getSystemType());
	        		cn_model.setStoreType(sourceConnection.getStoreType());
	        		
	        		otherTargetStore.addModel(cn_model);
	        		
					mixManager.savePartialModel(otherTargetStore);
	        	}
	        	
	        	otherTargetStore.addSupplierOfConnection(targetPeer);
            }
        }
	}
	
	/**
	 * Supplies the grouping key, display name and folder native type for a workbook under the
	 * chosen grouping.
	 */
	private interface iKeyableObject<T,K>
	{
		K getKey(T obj);
		K getName(T obj);
		String getNativeType();
	}
	
	
	private void parseXmlResponse(InputStream xmlResponse, DefaultHandler handler) throws MIRException
	{
		try 
		{		
			//Parses the response without resolving external entities
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External general and parameter entities and external DTDs are switched off, so
			// parsing a response never fetches other resources.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			
			SAXErrorHandler err = new SAXErrorHandler(MIRLogger.getLogger());
			parser.getXMLReader().setErrorHandler(err);
			
			parser.parse(xmlResponse, handler);
		} 
		catch (IOException e) 
		{
			throw new MIRException(e);
		} 
		catch (ParserConfigurationException e) 
		{
			throw new MIRException(e);
		} 
		catch (SAXException e)
		{
			// Handlers may throw a MIRException wrapped in a SAXException; unwrapping keeps its
			// original message and type for the caller.
			if (e.getException() instanceof MIRException)
				throw (MIRException)e.getException();
			
			throw new MIRException(e);
		}
	}
	
	/**
	 * Builds "key=value" pairs with URL-encoded values, joined with "&" in the map's iteration
	 * order; for example username "a b" gives "username=a+b".
	 */
	private static String encodeParameters(Map<String, String> params) 
	{
        StringBuilder postData = new StringBuilder();
        
        for (Map.Entry<String, String> param : params.entrySet()) 
        {
            String pair = null;
            try 
            {
            	pair = param.getKey() + "=" + URLEncoder.encode(param.getValue(), codepage);
			} 
            catch (UnsupportedEncodingException e) 
            {
				MBI_TABLEAU.ERR_GENERIC_ERROR.log(e, e.toString());
			}
            
            if (postData.length() > 0) 
            {
                postData.append("&");
            }
            
            postData.append(pair);
        }
        
        return postData.toString();
    }
	
	/**
	 * Returns true only when the probe folder could be made and removed again. When the probe
	 * already exists it returns false without creating anything.
	 */
	private static boolean checkDirectory(File dir)
	{
	    boolean result = false;
	    
	    File testDir = new File(dir, "$$__");
	    
	    if(testDir.exists())
	    {
	    	return result;
	    }
	    
	    if(testDir.mkdirs()){
	        result = testDir.delete();
	    }
	    
	    return result;
	}
	
	/**
	 * Deletes files and subfolders depth first, then the folder itself. The result is that last
	 * delete, so a missing path gives false.
	 */
	private static boolean deleteDirectory(File path) 
	{
	    if( path.exists() ) {
	      File[] files = path.listFiles();
	      if (null != files) 
	      {
	    	  for(int i = 0; i < files.length; i++) 
	    	  {
	    		  if(files[i].isDirectory()) 
	    			  deleteDirectory(files[i]);
	    		  else 
	    			  files[i].delete();
	    	  }
	      }
	    }
	    
	    return (path.delete());
	}
}
