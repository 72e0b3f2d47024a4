/*
 * Runs the Talend import bridge: test checks that a folder looks like a Talend project, browse
 * returns the repository's directory structure, and run imports jobs into the directory structure
 * held by DirectoryProcessor. browse and run both parse options into the static _options and set
 * the Talend version from the install directory. Both then check the project folder, register the
 * EMF packages and type converter, attach a metadata origin, and hand off to TalendModelLoaderEx.
 * run can also clean and compress the project to a zip folder, saves the collected models through
 * the mix manager, and can post-process the design tree with context and global-variable finders.
 */
package MITI.bridges.Talend.Import;

import MITI.MIRException;
import MITI.bridges.Talend.Common.MIRTalendStatistic;
import MITI.bridges.Talend.Common.Wrappers.CwmResourceFactoryWrapper;
import MITI.bridges.Talend.Export.Utils.TalendVersion;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DatabaseMap;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.bridges.Talend.Import.SecureDataCleaner.SecurDataCleaner;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.talend.core.model.metadata.builder.connection.impl.ConnectionPackageImpl;
import org.talend.core.model.properties.impl.PropertiesPackageImpl;
import org.talend.designer.dbmap.model.emf.dbmap.impl.DbmapPackageImpl;
import org.talend.designer.mapper.model.emf.mapper.impl.MapperPackageImpl;

/**
 * Bridge Talend Java Import API
 */
			
public class MIRTalendImport extends JavaBridge implements MultiModelImport,ModelTest,Browse
{
	/**
	 * Static and replaced on every initAPI call; null until browse or run has called initAPI.
	 */
	public static CwmResourceFactoryWrapper fileFactory = null;	
	/**
	 * Static and shared; test, browse and run each replace it with newly parsed options.
	 */
	public static ImportOptions _options;

	/**
	 * Must run before the loader reads any Talend items: it registers the connection, properties,
	 * mapper and dbmap EMF packages and builds a new resource factory each time.
	 */
	private void initAPI() throws MIRException 
	{
		initTypeConverter();
		ConnectionPackageImpl.init();
		PropertiesPackageImpl.init();
		MapperPackageImpl.init();
		DbmapPackageImpl.init();
		fileFactory = new CwmResourceFactoryWrapper();
	}
	
	/**
	 * Run browse method
	 */
	public MIRDirectoryStructureModel browse(final String specificationName,
			BridgeOptions options)
			throws MIRException {
		_options = new ImportOptions(options);
		TalendVersion.setTalendVersion(_options.getInstallDir().toString());
		// Fails with WRONG_TALEND_PROJECT_FOLDER before any API setup when the folder has none of
		// the expected subfolders.
		if(!isTalendProjectFolder(_options.getProjectFolder()))
			throw new MIRException(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER
					.toString());
		initAPI();
		// The origin is added before loading and then tagged with the Talend repository profile.
		DirectoryProcessor.getDirectoryStructure().addMetadataOrigin(
				generateMetadataOrigin());
		DirectoryProcessor.getDirectoryStructure().getMetadataOrigin()
				.setProfileId(ProfileIds.TALEND__REPOSITORY);
		TalendModelLoaderEx loader = new TalendModelLoaderEx(_options);
		return loader.browse();
	}
	
	/**
	 * run import() method
	 */
	public MIRDirectoryStructureModel run(final BridgeOptions options,
			MIRMixManager manager) throws MIRException 
	{
		try
		{
			_options = new ImportOptions(options);
			TalendVersion.setTalendVersion(_options.getInstallDir().toString());
			
			File projFolder = _options.getProjectFolder();
			String destination = _options.getZipDestination();
			// Compression is optional: with no destination nothing happens; with an existing
			// destination folder the project is cleaned and compressed into it; a missing folder
			// is skipped.
			if (destination!=null)
			{
				File destFolder = new File(destination);
				if (destFolder.exists())
					SecurDataCleaner.cleanAndCompress(projFolder, destFolder);
				else
				{
					if (MBI_TALEND.WARN_FOLDER_NOT_FOUND.equals(destination))
					{
						//TODO: print warning message
					}
				}
			}
			// Here validation comes after the compression step, so a folder that then fails
			// validation has already been compressed.
			if(!isTalendProjectFolder(_options.getProjectFolder()))
				throw new MIRException(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.toString());
			initAPI();
			DirectoryProcessor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());
			DirectoryProcessor.getDirectoryStructure().getMetadataOrigin().setProfileId(ProfileIds.TALEND__REPOSITORY);
			TalendModelLoaderEx loader = new TalendModelLoaderEx(_options);
			// Any loader failure is wrapped in MIRException; on success the statistics CSV becomes
			// the origin's description.
			try
			{
				loader.importModel();
				DirectoryProcessor.getDirectoryStructure().getMetadataOrigin().setDescription(MIRTalendStatistic.getInstance().printCsv());
			}
			catch (Exception e)
			{
				throw new MIRException(e);
			}
			// Saves the partial models and fills in modification times before the optional
			// post-processing step.
			saveDirectoryStructure(manager);
			
			MIRDirectoryStructureModel model = DirectoryProcessor.getDirectoryStructure();
			
			//Take other variables from options
			String misc = options.getValue(MBI_TALEND.BP_MISCELLANEOUS,false);
			TalendContextParameterFinder ctxFind = new TalendContextParameterFinder();
			TalendGlobalVariableFinder	 jobNameFinder = new TalendGlobalVariableFinder("jobName");
			TalendGlobalVariableFinder	 jobVersionFinder = new TalendGlobalVariableFinder("jobVersion");
			TalendGlobalVariableFinder	 projectNameFinder = new TalendGlobalVariableFinder("projectName");
			// Finders for context parameters and for the jobName, jobVersion and projectName
			// global variables, given to the post-processor as one list.
			ArrayList finders = new ArrayList();
			finders.add(ctxFind);
			finders.add(jobNameFinder);
			finders.add(jobVersionFinder);
			finders.add(projectNameFinder);
			if (_options.usePostProcessor())
			{
				// Receives the model's comment before it is cleared below, along with the
				// project's routines.
				TalendDesignTreeProcessor treeProcess = 
						new TalendDesignTreeProcessor(MIRLogger.getLogger(), manager, finders, 12, 
					model, model.getComment(), misc, TalendHelper.getRoutines(_options.getProjectFolder()));
				treeProcess.execute();
				treeProcess.logParseErrorEntries();
			}
			// Cleared whether or not post-processing ran.
			model.setComment("");
		}
		catch (Exception ex)
		{ 
			// Logs the full stack trace as a fatal bridge error and rethrows the same exception,
			// so callers still see the failure.
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			MBI_TALEND.FATAL_BRIDGE_ERROR.log(sw.toString());
			throw ex;
		}
		return DirectoryProcessor.getDirectoryStructure();	
	}

	/**
	 * Returns true on the first direct child directory named process, process_mr, metadata,
	 * joblets or process_storm; a plain file with such a name does not count. listFiles gives null
	 * for a path that is not a readable directory, which yields false.
	 */
	private boolean isTalendProjectFolder(File file) 
	{
		File[] files = file.listFiles();
		if (files == null)
			return false;
		
		for (File child : files)
		{
			if(	child.isDirectory() &&
				(child.getName().equals("process") 
				|| child.getName().equals("process_mr")
				||	child.getName().equals("metadata")
				|| child.getName().equals("joblets")
				|| child.getName().equals("process_mr")
				|| child.getName().equals("process_storm"))
				) 
			{
				
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Save directory structure
	 * @param manager
	 * @throws MIRException
	 */
	private void saveDirectoryStructure(MIRMixManager manager) throws MIRException 
	{
		// Collects the models whose class ids are listed and saves each one's content as a partial
		// model.
		ObjectCollector modelCollector = new ObjectCollector(new short[] {2, 258});
		
		for (Object obj : modelCollector.collect(DirectoryProcessor.getDirectoryStructure()))
		{
			MIRModel model = (MIRModel)obj;
			manager.savePartialModel(model.getContent());
		}
		// The structure's modification time defaults to now only if unset; each content lacking
		// its own time then inherits it.
		if (DirectoryProcessor.getDirectoryStructure().getModificationTime().isNull())
			DirectoryProcessor.getDirectoryStructure().setModificationTime(MIRDate.getCurrentDate());
		
		ObjectCollector contentCollector = new ObjectCollector(new short[] {159});
		DirectoryProcessor.getDirectoryStructure().depthTraversal(contentCollector);
		MIRContent content;
		for (Object obj : contentCollector.getObjects())
		{
			content = (MIRContent)obj;
			
			if (content.getLastModificationTime().isNull())
				content.setLastModificationTime(DirectoryProcessor.getDirectoryStructure().getModificationTime());
			// Release Content's model if it has been created by partial loading
			content.removeModel();
		}			
	}
	
	/**
	 * Shared by the createMetadataOrigin overloads: builds an origin for this bridge class,
	 * attaches it to the model and names it after the model.
	 */
	private static MIRMetadataOrigin createMetadataOriginGeneric(MIRModel model)
	{
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin(MIRTalendImport.class);
		model.addMetadataOrigin(metadataOrigin);
		
	    // Set metadata origin  name.
		metadataOrigin.setName(model.getName());
		return metadataOrigin;
	}
	
	/**
	 * commID becomes the profile id on the new origin.
	 */
	public static void createMetadataOrigin(MIRDiModel model, int commID) {
		createMetadataOriginGeneric(model).setProfileId(commID);
	}
	
	public static void createMetadataOrigin(MIRDirectoryStructureModel model) {
		MIRMetadataOrigin metadataOrigin = createMetadataOriginGeneric(model);
		metadataOrigin.setProfileId(ProfileIds.TALEND__REPOSITORY);
		// Uses the statistics CSV as it stands at the moment of the call.
		metadataOrigin.setDescription(MIRTalendStatistic.getInstance().printCsv());
	}
	
	
	public static void createMetadataOrigin(MIRStoreModel model)
	{
		createMetadataOriginGeneric(model);
	}
	public static void createMetadataOrigin(MIRDiModel model)
	{
		createMetadataOriginGeneric(model);
	}
	/* (non-Javadoc)
	 * @see MITI.bridges.javabridge.ModelTest#test(MITI.bridges.javabridge.BridgeOptions)
	 * Check if selected folder is a valid project folder
	 */
	public boolean test(BridgeOptions options) throws MIRException {
		// Only the folder check is made, with no API setup; an invalid folder throws, so false is
		// never returned.
		_options = new ImportOptions(options);
		if(!isTalendProjectFolder(_options.getProjectFolder()))
			throw new MIRException(MBI_TALEND.WRONG_TALEND_PROJECT_FOLDER.toString());
		return true;
	}
	
	/**
	 * Get/set type converter 
	 */
	public static MIRDataTypeConverter mirTypeConverter = null;
	/**
	 * Built once for data store "TALEND" 4.2.0 and reused after that; it is public static so other
	 * code can read it once initAPI has run.
	 */
	private static MIRDataTypeConverter initTypeConverter() throws MIRException {
		// Deliver Type Converter
		if (mirTypeConverter == null) {
			MIRDataStoreVersion dataStoreVersion = new MIRDataStoreVersion("TALEND",4,2,0);
			mirTypeConverter = new MIRDataTypeConverter(dataStoreVersion,"TALEND");
		}
		return mirTypeConverter;
	}	
	
	/**
	 * Traversal operation that gathers visited objects of one class id that meet an attribute
	 * test. imvMirObjects holds all matches in visit order and imvMirObject holds the first. An
	 * undefined attribute id matches every object. Name is compared case-sensitively; physical
	 * name, native id and comment are compared ignoring case, and only on objects that pass the
	 * extra isInstanceOf check. Unknown ids match nothing.
	 */
	public static class ObjectSearcher implements MIR_Object.MIRTraversalOperation 
	{
		public static final int smcAttrIdUndef			= 0;  
		public static final int smcAttrIdName			= 1;
		public static final int smcAttrIdPhysicalName	= 2;
		public static final int smcAttrIdNativeId		= 3;
		public static final int smcAttrIdComment		= 4;
		
		protected short imvMirClassId;
		protected int	imvAttrId;
		protected String imvAttrVal;
		public	MIRObject imvMirObject;
		public  ArrayList<MIRObject>	imvMirObjects = new ArrayList();
		
		public ObjectSearcher(short pMirClassId, int pAttrId, String pAttrVal){
			imvMirClassId	= pMirClassId;
			imvAttrId	= pAttrId;
			imvAttrVal	= pAttrVal;
		}

		/**
		 * Returns true for every object, matched or not.
		 */
		public boolean traverse(MIRObject pMirO) throws MIRException 
		{
			if(pMirO.isInstanceOf(imvMirClassId)){
				switch (imvAttrId) {
				case smcAttrIdUndef:
					//unconditional add into sets
					imvMirObjects.add(pMirO);
					if(imvMirObject == null)
						imvMirObject = pMirO;
					break;
				case smcAttrIdName:
					// The only case-sensitive comparison; "Orders" will not match "ORDERS" here.
					if(((MIRObject)pMirO).getName().compareTo(imvAttrVal) == 0){
						imvMirObjects.add(pMirO);
						if(imvMirObject == null)	imvMirObject = pMirO;
					}
					break;
				case smcAttrIdPhysicalName:
					if(pMirO.isInstanceOf((short)59))
						if(((MIRModelObject)pMirO).getPhysicalName().compareToIgnoreCase(imvAttrVal) == 0){
							imvMirObjects.add(pMirO);
							if(imvMirObject == null)	imvMirObject = pMirO;
						}
					break;
				case smcAttrIdNativeId: 
					if(pMirO.isInstanceOf((short)0))
						if(((MIRElement)pMirO).getNativeId().compareToIgnoreCase(imvAttrVal) == 0){
							imvMirObjects.add(pMirO);
							if(imvMirObject == null)	imvMirObject = pMirO;
						}
					break;
				case smcAttrIdComment: 
					if(pMirO.isInstanceOf((short)59))
						if(((MIRModelObject)pMirO).getComment().compareToIgnoreCase(imvAttrVal) == 0){
							imvMirObjects.add(pMirO);
							if(imvMirObject == null)	imvMirObject = pMirO;
						}
					break;
				default:
					break;
				}
			}
			return true;
		}

		public void pre_process(MIRObject pMirO1, boolean pYN)
				throws MIRException {
			return;
		}

		public void post_process(MIRObject pMirO) throws MIRException {
			return;
		}

	}
	
	/**
	 * Same steps as createMetadataOriginGeneric but public and returning the origin; no profile id
	 * is set.
	 */
	public static MIRMetadataOrigin createMetadataOrigin(MIRModel model)
	{
		MIRMetadataOrigin metadataOrigin = generateMetadataOrigin(MIRTalendImport.class);
		model.addMetadataOrigin(metadataOrigin);
		// Set Metadata Origin Name
		metadataOrigin.setName(model.getName());
		
		return metadataOrigin;
	}

	/**
	 * Linear, case-sensitive search that stops at the array end or at the first entry with a null
	 * id; no match returns entry 0. Example: "Oracle" does not equal "ORACLE", so the ODBC entry
	 * comes back.
	 */
	public static DatabaseMap convertOBIDatabaseToMIR(String talendDbmsId){
		for(int i = 0; i < TalendDatabaseToMIRArray.length && TalendDatabaseToMIRArray[i].talendDbmsId != null ; i++){
			if(TalendDatabaseToMIRArray[i].talendDbmsId.equals(talendDbmsId))
				return TalendDatabaseToMIRArray[i];
		}
		//default return the odbc id
		return TalendDatabaseToMIRArray[0];
	}
	
	/**
	 * Entry 0 must stay the ODBC mapping, since convertOBIDatabaseToMIR returns it as the
	 * fallback.
	 */
	public static DatabaseMap[] TalendDatabaseToMIRArray = {
		new DatabaseMap("ODBC", 		(byte)2, 	(byte)0, 	(byte)0, "MSODBC", 		(byte)0, "ODBC 2.0"), 
		new DatabaseMap("ACCESS", 		(byte)8, 	(byte)0, 	(byte)0, "access_id", 	(byte)0, "Access 97"),
		new DatabaseMap("AS/400", 		(byte)4, 	(byte)0, 	(byte)0, "as400_id", 	(byte)0, "AS/400 4"),
		new DatabaseMap("DB2/UDB", 		(byte)9, 	(byte)5, 	(byte)0, "ibmdb2_id", 	(byte)0, "DB2/UDB 9"),
		new DatabaseMap("INFORMIX", 	(byte)9, 	(byte)0, 	(byte)0, "informix_id", (byte)0, "INFORMIX 9.x"),
		new DatabaseMap("MYSQL", 		(byte)5, 	(byte)0, 	(byte)0, "mysql_id", 	(byte)0, "MySQL 5"),
		new DatabaseMap("NETEZZA", 		(byte)6,	(byte)0, 	(byte)0, "netezza_id", 	(byte)0, "PostgreSQL 7"),
		new DatabaseMap("POSTGRESQL", 	(byte)9, 	(byte)0, 	(byte)0, "postgres_id", (byte)0, "PostgreSQL 7"),
		new DatabaseMap("TALEND.GREENPLUM", (byte)4, (byte)0, 	(byte)0, "greenplum_id", (byte)0, "PostgreSQL 7"),
		new DatabaseMap("ORACLE", 		(byte)11, 	(byte)0, 	(byte)0, "oracle_id", 	(byte)0, "ORACLE 11.x"),
		new DatabaseMap("SYBASE SQL SERVER", (byte)15, (byte)0, (byte)0, "sybase_id", 	(byte)0, "SYBASE AS Enterprise 15.0"),
		new DatabaseMap("MICROSOFT SQL SERVER", (byte)10, (byte)0, (byte)0, "id_MSSQL", (byte)0, "SQL Server 2008"),
		new DatabaseMap("TERADATA", 	(byte)13,	(byte)0, 	(byte)0, "teradata_id", (byte)0, "Teradata 13")
	};
	
}
