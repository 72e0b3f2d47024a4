/*
 * Connects to an ODI 12 repository and either imports its content into a directory structure
 * model, lists its contexts and content for browsing, or checks that it can be queried. Each entry
 * point first calls init, which stores the options and registers the shared id generator, types
 * mapper and directory processor; createOdiInstance then opens the connection from those options
 * and rebuilds the repository id. The import path validates the default context and builds and
 * processes a repository subset. It keys a cache on connection settings and that id, runs the
 * low-memory processor, then saves each store model and the directory structure through the mix
 * manager. The browse builders each fill a fresh directory processor with folders for mappings and
 * packages, models, load plans and scenarios, or contexts. Much state is static, so values left by
 * the latest call are what later calls and other classes see.
 */
package MITI.bridges.oracle.odi12.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.LoadPlanRuntimeActivityHelper;
import MITI.bridges.oracle.odi12.Common.SystemTypesMapper;
import MITI.bridges.oracle.odi12.Import.cache.DirectoryCacheManager;
import MITI.bridges.oracle.odi12.Import.subset.RepositorySubset;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator.MBI_ODI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRQueryUnion;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.IOdiEntity;
import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.adapter.topology.IDataType;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiMasterRepositoryInfo;
import oracle.odi.domain.topology.OdiTechnology;
import oracle.odi.domain.topology.finder.IOdiMasterRepositoryInfoFinder;

/**
 * ODI import to MIR bridge
 */
public class MIROracleDataIntegratorImport extends JavaBridge implements MultiModelImport, Browse, ModelTest {

    public static final int MaxLogErrors = 3;

    /**
     * Static handles filled by run: the output manager that receives saved models, the bridge
     * object itself, and the cache. Being static, they hold the values of the most recent run and
     * can be reached from other classes without being passed along.
     */
    public static MIRMixManager mixManager = null;
    public static MIROracleDataIntegratorImport bridgeInstance = null;
    public static MIMBCache cache = null;

    /**
     * Repository signature string rebuilt by each createOdiInstance call; run folds it into the
     * cache key, so caches built against different master or work repositories do not share a key.
     */
    public static String repositiryUniqueId = null;

    /**
     * Set only by init; createOdiInstance and browse read connection and mode values from it, so
     * init has to run before either of them.
     */
    private static BridgeOptions importOptions = null;
    
    public static ODI12DateTimeProcessor defaultTimeProcessor = new ODI12DateTimeProcessor();
    
    /**
     * Creates Oracle Data Integrator instance
     * @return ODI Instance
     */
    public static OdiInstance createOdiInstance() throws MIRException{
    	  // Repository connection information
        OdiInstance odiInstance = BridgeUtils.getOdiInstance(
        	importOptions.getValue(MBI_ODI.BP_URL_JDBC, true), 
        	importOptions.getValue(MBI_ODI.BP_DRIVER_CLASS, true), 
        	importOptions.getValue(MBI_ODI.BP_USER_MASTER, false), 
        	importOptions.getValue(MBI_ODI.BP_PASSWORD_MASTER, false), 
        	importOptions.getValue(MBI_ODI.BP_WORK_REPOSITORY, false),
        	importOptions.getValue(MBI_ODI.BP_SUPERVISOR_NAME, false),
        	importOptions.getValue(MBI_ODI.BP_SUPERVISOR_PASSWORD, false));
        
        // BridgeUtils.getOdiInstance can hand back null instead of throwing; this turns that into
        // a bridge error before any repository property is read below.
        if (odiInstance == null) throw new MIRException( "Can't connect to ODI repository." );
        
        // The id is rebuilt on every connection, so it always matches the repository just
        // reached. The value has the form "[mrn:M][mtc:T][mrs:S]+[wrn:W][wtc:T][wid:1][url:U]".
        String masterCredentials = String.format("[mrn:%s][mtc:%s][mrs:%s]",odiInstance.getMasterRepository().getName(),odiInstance.getMasterRepository().getTechnologyCode(),odiInstance.getMasterRepository().getRepositorySignature());
        // The work part embeds the work repository short id as a decimal and the JDBC URL from the
        // master repository database info. Two work repositories under one master therefore give
        // different ids.
        String workCredentials = String.format("[wrn:%s][wtc:%s][wid:%d][url:%s]",odiInstance.getWorkRepository().getName(),odiInstance.getWorkRepository().getTechnologyCode(),odiInstance.getWorkRepository().getShortId(),odiInstance.getConfig().getMasterRepositoryDbInfo().getJdbcUrl());
        repositiryUniqueId = masterCredentials+"+"+workCredentials;
        
        // Callers do not close this object directly; the connecting methods in this class release
        // it with BridgeUtils.closeOdiInstance in a finally block.
        return odiInstance;
    }

    /**
     * Prints the given identifiers to the debug log
     * @param aIdentifiers
     * @param aTitle
     */
    void debugIdentifiers(HashSet<BigDecimal> aIdentifiers, String aTitle)
    {
        // Header line gives the count and title first, e.g. five ids titled "Mapping" print
        // "Loaded 5 Mapping Ids", followed by one indented line per id.
        BridgeUtils.debugMsg("Loaded " + aIdentifiers.size() +  " " + aTitle + " Ids");
        for (BigDecimal aI: aIdentifiers)
        {
            BridgeUtils.debugMsg(". . . " + aI);
        }
    }

    /**
     * Prints the given model identifiers to the debug log
     * @param aModelIdentifiers
     * @param aTitle
     */
    void debugModelIdentifiers(HashSet<Long> aModelIdentifiers, String aTitle)
    {
        BridgeUtils.debugMsg("Loaded " + aModelIdentifiers.size() +  " " + aTitle + " Ids");
        // Same output format as debugIdentifiers, but for Long model ids.
        for (Long aI: aModelIdentifiers)
        {
            BridgeUtils.debugMsg(". . . " + aI);
        }
    }

    /// Mapping between internal repository version numbers and release names
    static HashMap<String, String> repositoryVersion;

    static {
        // Keys are internal master repository version strings as returned by getVersion; values
        // are the release names that run logs once connected.
        repositoryVersion = new HashMap<String, String>();

        repositoryVersion.put("05.01.02.07", "12c (12.1.3.0.1)");
        repositoryVersion.put("05.01.02.02", "12c (12.1.3)");
        repositoryVersion.put("05.01.01.16", "12c (12.1.2)");
        repositoryVersion.put("04.03.04.02", "11g Release 1 (11.1.1.7.0)");
        repositoryVersion.put("04.03.04.02", "11g Release 1 (11.1.1.6.0)");
    }

    /**
     * Global shared identifier generator
     */
    public static OdiIdGenerator idGenerator = null;
    
    /**
     * Converter targeting the generic SQL data store version, built anew in each run by
     * initDataTypeConverter and shared statically.
     */
    public static MIRDataTypeConverter genericSqlTypeConverter = null;
    /**
     * Technology whose data types are the generic SQL target for convertToGenericSQL; it keeps its
     * previous value when the lookup in initDataTypeConverter finds nothing.
     */
    private static OdiTechnology genericSqlTechnology = null;

    /**
     * Imports the ODI repository content into a directory structure model
     * 
     * @return MIR
     * @throws MIRException 
     */        
    public MIRDirectoryStructureModel run(BridgeOptions aImportOptions, MIRMixManager aMixManager) throws MIRException {

        MBI_ODI.MSG_ODI_REPOSITORY_CONNECTION.log();

        // The bridge and the output manager are published through the statics before any processor
        // is created, so code reaching them that way sees this run.
        bridgeInstance = this;
        mixManager = aMixManager;

        try {
            // Model mode here, while browse uses Display mode; init passes this generator to
            // AbstractEntityProcessor, so it has to be assigned before init is called.
            idGenerator = new OdiIdGenerator(AbstractIdGenerator.GeneratorMode.Model);

            DirectoryProcessor directoryProcessor = new DirectoryProcessor(idGenerator);
            // init also stores the options that createOdiInstance reads, so it must come before
            // the connection.
            init(aImportOptions, directoryProcessor);

            OdiInstance odiInstance = createOdiInstance();
            
            if (odiInstance == null) throw new IllegalStateException();

            IOdiEntityManager modelFinder = odiInstance.createEntityManager();

            IOdiMasterRepositoryInfoFinder masterRepositoryFinder = (IOdiMasterRepositoryInfoFinder)modelFinder.getFinder(OdiMasterRepositoryInfo.class);
            OdiMasterRepositoryInfo masterRepositoryInfo = masterRepositoryFinder.find();

            if (masterRepositoryInfo != null) {
                if (repositoryVersion.get(masterRepositoryInfo.getVersion()) != null)
                    MBI_ODI.MSG_ODI_REPOSITORY_CONNECTED.log(repositoryVersion.get(masterRepositoryInfo.getVersion()));
                else
                    BLIB.DBG_DEBUG.log("Undefined ODI version name for internal version '" + masterRepositoryInfo.getVersion() + "'");
            } else {
                BridgeUtils.debugMsg("Can't get the Repository version");
                MBI_ODI.MSG_ODI_REPOSITORY_CONNECTED.log("");
            }

            // Runs after connecting because the converter setup queries the repository through
            // this entity manager.
            initDataTypeConverter(modelFinder);

            MBI_ODI.MSG_IMPORTING_DIRECTORY_STRUCTURE.log();            
            
            MIRDirectoryStructureModel directoryStructureModel = directoryProcessor.getDirectoryStructure();
            
            directoryStructureModel.addMetadataOrigin(generateMetadataOrigin());

            // The load plans option holds the content specification handed to RepositorySubset; a
            // null or empty value makes createSubset fail.
            String importMode =  aImportOptions.getValue(MBI_ODI.BP_LOAD_PLANS, false);
            String defaultContext = aImportOptions.getValue(MBI_ODI.BP_DEFAULT_CONTEXT, true);

            String url = aImportOptions.getValue(MBI_ODI.BP_URL_JDBC);
            String workRepositoryName = aImportOptions.getValue(MBI_ODI.BP_WORK_REPOSITORY);
            // Any value other than a case-insensitive "true", including an absent option, means a
            // full import.
            boolean incrementalImport = "true".equalsIgnoreCase(aImportOptions.getValue(BLIB.BP_INCREMENTAL_IMPORT,false));
            
            // createSubset connects a second time, which resets repositiryUniqueId, and throws if
            // the default context name is not in the repository.
            RepositorySubset subset = createSubset(importMode, defaultContext);
            
            // The processor is built on the subset before initSubset processes it, and is only run
            // after the cache has been prepared below.
            LowMemoryStrategyProcessor lowMemoryProcessor = new LowMemoryStrategyProcessor(subset, directoryProcessor, incrementalImport);
            
            initSubset(subset);

            // initSubset throws only when nothing valid was found; this check is stricter and
            // aborts on any recorded error, after writing each one to the debug log.
            if (subset.getErrors().size() > 0) {
            	for (String error : subset.getErrors()) BridgeUtils.debugMsg("Subset processing error: "+error);            			
                    throw new MIRException(subset.getErrorsText());
            }
            
            // Example: mode "M" with context "GLOBAL" gives "M-GLOBAL".
            String cacheIdentifier = importMode+"-"+defaultContext;

            // The cache key joins the JDBC URL, the work repository name, the mode-context pair
            // and the repository id from the latest connection, e.g. "url:WORK:M-GLOBAL" followed
            // by the id string. A change in any of these selects a different cache.
            cache = new MIMBCache("OracleDataIntegrator", url + ":" + workRepositoryName + ":" + cacheIdentifier + repositiryUniqueId, 6, 0);
            
            // String.hashCode can be negative, so the id may look like "directory-123456"; the
            // same mode and context always give the same id from one run to the next.
            String directoryStructureModelResourceId = "directory"+cacheIdentifier.hashCode();
            
            DirectoryCacheManager.setDirectoryStructureModelResourceId(directoryStructureModel, directoryStructureModelResourceId);

            // The cached structure is loaded before the processor runs so an incremental import
            // can use it; full imports skip this step.
            if (incrementalImport) DirectoryCacheManager.initCachedDirectoryStructureModel(cache);
            
            lowMemoryProcessor.run();
            
            // The resource id is also kept in the model comment.
            directoryStructureModel.setComment(directoryStructureModelResourceId);
            
            ObjectCollector models = new ObjectCollector(new short[]{2});
            
            // Each collected store model is saved through the mix manager on its own before the
            // directory structure itself is saved.
            for (MIRStoreModel model : (Set<MIRStoreModel>)models.collect(directoryStructureModel)) {
                BridgeUtils.debugMsg("### Saved StoreModel '"+model.getName()+"' ("+model.getPath()+")");
                mixManager.saveModel(model.getContent());
            }

            ObjectCollector emptyLinks = new ObjectCollector(new short[]{312});
            
            // Embeddings that have a client design but no supplier are detached from their client,
            // so the saved structure keeps no one-sided links; embeddings with no client are left
            // as they are.
            for (MIRDiEmbedding link : (Set<MIRDiEmbedding>)emptyLinks.collect(directoryStructureModel)) {
            	if (link.getClientDiDesignContent() != null && link.getSupplierDiDesignContent() == null) {
            		link.getClientDiDesignContent().removeClientOfDiEmbedding(link);
            	}
            }
            
            ObjectCollector namelessObjects = new ObjectCollector(new short[]{295, 278, 278, 278, 283, 283});
            
            // Contents with a null or empty model key are only reported on standard error; they
            // stay in the model and the import continues.
            for (MIRContent object : (Set<MIRContent>)namelessObjects.collect(directoryStructureModel)) {
            	if (BridgeUtils.isNullOrEmpty(object.getModelKey())) {
            		System.err.println("The Content '"+object.getPath()+"' has wrong ModelKey ");
            	}
            }
            
            // Models are detached before the structure is saved and before it is written to the
            // cache, so both calls see it after detaching.
            MITI.bridges.oracle.odi12.Common.BridgeUtils.detachModels(directoryStructureModel);
            
            mixManager.saveDirectoryStructure(directoryStructureModel);
            
            // The cache helper receives the incremental flag along with the finished model.
            DirectoryCacheManager.saveDirectoryStructureModelToCache(incrementalImport, directoryStructureModel);
            
            BridgeUtils.closeAuthentication();

            BridgeUtils.debugMsg("Finished importing ODI repository");
                        
            // The profile id is set on the returned model after the save and cache calls.
            directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);

            return directoryStructureModel;

        } catch (IOException e) {
        	// IO failures from the steps above come back wrapped in MIRException; other exceptions
        	// pass through unchanged.
        	throw new MIRException(e);
        } finally {
            // Runs on success and on every exception, releasing the connection opened by
            // createOdiInstance.
            BridgeUtils.closeOdiInstance();
        }
    }

    
    private void initDataTypeConverter(IOdiEntityManager manager) throws MIRException {
        // A new converter is built on each call, replacing the one left by any earlier run.
        genericSqlTypeConverter = new MIRDataTypeConverter(
                new MIRDataStoreVersion("ORACLE_DATA_INTEGRATOR_API.GENERIC_SQL", 0, 0, 0),
                "ORACLE_DATA_INTEGRATOR_API"
        );
        
        // One fixed technology is looked up by its global id; if it is absent the static field
        // keeps its earlier value.
        IOdiEntity obj = manager.findByGlobalId(OdiTechnology.class, "115686d1-a77b-3df6-8dcf-f81fded88dee");
        if (obj != null) genericSqlTechnology = (OdiTechnology)obj;
    }

    /**
     * Needs genericSqlTechnology to have been set by initDataTypeConverter. A null input or a type
     * with no conversion to that technology yields its ANYDATA type; any other input yields the
     * converted type.
     */
    public static IDataType convertToGenericSQL(IDataType aDataType){
        IDataType result = genericSqlTechnology.getDataType("ANYDATA");
        if (aDataType != null){
            result = aDataType.getConvertedDataType(genericSqlTechnology);
            // A conversion that returns null falls back to ANYDATA, the same result as a null
            // input.
            if (result == null)
                result = genericSqlTechnology.getDataType("ANYDATA");
        }

        return result;
    }

    /**
     * Validates the default context and the content specification, then builds the subset on a
     * fresh connection.
     */
    private RepositorySubset createSubset(String aImportMode, String aDefaultContext) throws MIRException
    {
        // Calls createOdiInstance again, which rebuilds the repository id.
        OdiInstance odiInstance = createOdiInstance();
        IOdiEntityManager manager = odiInstance.createEntityManager();

        if (manager != null) {
            ContextIdentifier contextIdentifier = verifyContext(manager, aDefaultContext);
            if (contextIdentifier == null) 
            	throw new MIRException("Wrong default Context name");

            // A null or empty import mode is rejected before any subset is built.
            if (aImportMode != null && !aImportMode.isEmpty()) {
                return new RepositorySubset(odiInstance, aImportMode, contextIdentifier.longId, contextIdentifier.globalId);
            } else {
            	throw new MIRException("Empty Identifiers list");
            }
        } else {
        	throw new MIRException("Can't create IOdiEntityManager");
        }
    }
    
    private RepositorySubset initSubset(RepositorySubset aSubset) throws MIRException {
        try {
            // Adapter and mapping failures are printed and swallowed, so the subset is still
            // checked below with whatever process() collected before the failure.
            aSubset.process();
        } catch (AdapterException e) {
            e.printStackTrace();
        } catch (MappingException e) {
            e.printStackTrace();
        }

        // Each error is logged as an undefined object id; errors do not stop the import here.
        for (String error : aSubset.getErrors())
            MBI_ODI.UNDEFINED_OBJECT_ID.log(error);

        // Only a subset with no valid objects ends the import at this point, with a message
        // pointing to the Content parameter.
        if (aSubset.isEmpty()) {
        	throw new MIRException("There are no valid objects to import. Please specify them using the Content parameter.");
        }

        return aSubset;
    }
    
    /**
     * Pairs the numeric context id with its global id; createSubset passes both to
     * RepositorySubset.
     */
    class ContextIdentifier {
    	public long longId;
    	public String globalId;
    	
    	public ContextIdentifier(long aLongId, String aGlobalId) {
    		longId = aLongId;
    		globalId = aGlobalId;
    	}
    }

    private ContextIdentifier verifyContext(IOdiEntityManager manager, String aDefaultContext) throws MIRException {
        Long defaultContextId = null;
        ContextIdentifier contextIdentifier = null;

        // Reads every context in the repository and scans them in order.
        Collection allOdiContexts  = manager.findAll(OdiContext.class);
        for (Object odiContextObject : allOdiContexts) {
            OdiContext odiContext = (OdiContext)odiContextObject;
            // The match is exact and case-sensitive and the first context with the name wins, e.g.
            // "global" does not match a context named "GLOBAL". A null name never matches, so the
            // exception below is raised.
            if (odiContext.getName().equals(aDefaultContext)) {
            	contextIdentifier = new ContextIdentifier(odiContext.getContextId().longValue(),odiContext.getGlobalId());
                defaultContextId = odiContext.getContextId().longValue();                
                break;
            }
        }
        
        // defaultContextId and contextIdentifier are set together, so null here means no context
        // matched.
        if (defaultContextId == null) {
    		throw new MIRException("Default Context with name '"+aDefaultContext+"' was not found in the repository.");
        }
        
        return contextIdentifier;    	
    }

    /**
     * Fixed version numbers, 11 and 1, reported by this bridge.
     */
    public static int getMajorVersion() {
        return 11;
    }

    public static int getMinorVersion() {
        return 1;
    }

    /**
     * Browse method
     * Builds the list of contexts, or the content folders for the selected browse mode
     *
     * @param aFolder
     * @param aImportOptions
     * @return
     * @throws MIRException
     */
    public MIRDirectoryStructureModel browse(String aFolder, BridgeOptions aImportOptions) throws MIRException {
        // Display-mode generator, assigned before init for the same reason as in run.
        idGenerator = new OdiIdGenerator(AbstractIdGenerator.GeneratorMode.Display);

        // No directory processor is registered while browsing; each builder below creates its own.
        init(aImportOptions,null);

        MIRDirectoryStructureModel directoryStructureModel = null;

        // aFolder picks the list: "Context" gives the contexts, "Content" defers to the browse
        // mode option, and any other value returns null.
        if (aFolder.equals("Context")) {
            directoryStructureModel = buildContextsList();
        }
        else if (aFolder.equals("Content")) {
            // Only the three mode strings below are handled; for any other value no builder runs
            // and null is returned.
            String browseMode =  importOptions.getValue(MBI_ODI.BP_BROWSE_MODE,false);

            if (browseMode.equals("BP_BROWSE_MODE_DATAMODELING")) {
                directoryStructureModel = buildModelFolders();
            }
            else if (browseMode.equals("BP_BROWSE_MODE_OBIA"))
            {
                directoryStructureModel = buildLoadPlanFolders();
            }
            else if (browseMode.equals("BP_BROWSE_MODE_ODI"))
            {
                directoryStructureModel = buildProjectFolders();
            }
        }
        
        return directoryStructureModel;
    }

    private MIRDirectoryStructureModel buildProjectFolders() throws MIRException  {
        try {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager manager = odiInstance.createEntityManager();

            if (manager != null) {
                DirectoryProcessor directoryProcessor = new DirectoryProcessor(idGenerator);
                directoryProcessor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

                MIRFolder projectsFolder = directoryProcessor.getProjectsFolder();

                // Mappings
                Collection mappings  = manager.findAll(Mapping.class);
                // Each mapping is placed under a "Mappings" branch below its ODI folder path;
                // packages use the same path with a "Packages" branch.
                for (Object mappingObject : mappings) {
                    Mapping mapping = (Mapping)mappingObject;
                    MIRFolder parentFolder = directoryProcessor.buildFoldersPathFromODIFolder(projectsFolder, (OdiFolder)mapping.getFolder(), "PF", "Mappings");
                    String name = mapping.getName();

                    // If the parent folder already holds content with this name, the later mapping
                    // is skipped, so only the first of same-named mappings in a folder is listed.
                    MIRDiDesignContent folderContent = (MIRDiDesignContent)parentFolder.getFolderContent(name);

                    if (folderContent == null) {
                        MIRDiDesignContent designContent = new MIRDiDesignContent();

                        designContent.setName(name);
                        // Mappings are keyed with the "IN" prefix and packages with "PG" through
                        // the shared generator.
                        designContent.setNativeId(idGenerator.buildUniqueId("IN", mapping));
                        designContent.setNativeType(mapping.getClass().getSimpleName());

                        parentFolder.addFolderContentUniqueName(designContent);

                        BridgeUtils.debugMsg("Added Mapping " + designContent.getName() + " (" + designContent.getNativeType() + ") with Id '" + designContent.getNativeId() + "' to " +  parentFolder.getName() + " (" + parentFolder.getNativeType() + ")");
                    }
                }

                // Packages
                Collection packages  = manager.findAll(OdiPackage.class);
                for (Object packageObject : packages) {
                    OdiPackage odiPackage = (OdiPackage)packageObject;
                    MIRFolder parentFolder = directoryProcessor.buildFoldersPathFromODIFolder(projectsFolder, odiPackage.getParentFolder(), "PF", "Packages");
                    String name = odiPackage.getName();

                    // Same-name check as for mappings, applied within the package's own parent
                    // folder.
                    MIRDiDesignContent folderContent = (MIRDiDesignContent)parentFolder.getFolderContent(name);

                    if (folderContent == null) {
                        MIRDiDesignContent designContent = new MIRDiDesignContent();

                        designContent.setName(name);
                        designContent.setNativeId(idGenerator.buildUniqueId("PG",odiPackage));
                        designContent.setNativeType(odiPackage.getClass().getSimpleName());

                        parentFolder.addFolderContentUniqueName(designContent);

                        BridgeUtils.debugMsg("Added Package " + designContent.getName() + " to " +  parentFolder.getName());
                    }
                }

                // Runs after both loops, so the cleanup considers folders that received neither
                // mappings nor packages.
                directoryProcessor.removeEmptyFolders();

                MIRDirectoryStructureModel directoryStructureModel = directoryProcessor.getDirectoryStructure();
                directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE_PROJECTS);

                // The counts are the totals fetched from the repository, including any skipped
                // because of a duplicate name.
                BridgeUtils.debugMsg("Created " + mappings.size() + " interfaces and " + packages.size() + " packages");
                return directoryStructureModel;
            }
        }finally {
            BridgeUtils.closeOdiInstance();
        }

        // Reached only when no entity manager was created.
        return null;
    }

    private MIRDirectoryStructureModel buildModelFolders() throws MIRException {
        try {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager manager = odiInstance.createEntityManager();

            if (manager != null) {
                DirectoryProcessor directoryProcessor = new DirectoryProcessor(idGenerator);
                directoryProcessor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

                MIRFolder modelsFolder = directoryProcessor.getModelsFolder();

                Collection models  = manager.findAll(OdiModel.class);

                for (Object modelObject : models) {
                    OdiModel odiModel = (OdiModel)modelObject;
                    // Models follow their parent model folder path below the models root.
                    MIRFolder parentFolder = directoryProcessor.buildFoldersPathFromODIFolder(modelsFolder, odiModel.getParentModelFolder(), "MF");
                    String name = odiModel.getName();

                    // As in the project list, a second model with a name already in the folder is
                    // skipped.
                    MIRStoreContent folderContent = (MIRStoreContent)parentFolder.getFolderContent(name);

                    if (folderContent == null) {
                        MIRStoreContent storeContent = new MIRStoreContent();

                        storeContent.setName(name);
                        storeContent.setNativeId(idGenerator.buildUniqueId("MD", odiModel));
                        storeContent.setNativeType(odiModel.getClass().getSimpleName());

                        parentFolder.addFolderContentUniqueName(storeContent);

                        BridgeUtils.debugMsg("Added Model " + storeContent.getName() + " to " +  parentFolder.getName());
                    }
                }

                directoryProcessor.removeEmptyFolders();

                MIRDirectoryStructureModel directoryStructureModel = directoryProcessor.getDirectoryStructure();
                // Uses the same profile id as a full import.
                directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);

                BridgeUtils.debugMsg("Created " + models.size() + " Models");

                return directoryStructureModel;
            }
        }finally {
            BridgeUtils.closeOdiInstance();
        }

        return null;
    }

    private MIRDirectoryStructureModel buildLoadPlanFolders() throws MIRException {
        try {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager manager = odiInstance.createEntityManager();

            if (manager != null) {
                DirectoryProcessor directoryProcessor = new DirectoryProcessor(idGenerator);
                directoryProcessor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

                MIRFolder rootFolder = directoryProcessor.getScenariosFolder();

                Collection loadPlans  = manager.findAll(OdiLoadPlan.class);

                for (Object loadPlanObject : loadPlans) {
                    OdiLoadPlan loadPlan = (OdiLoadPlan)loadPlanObject;
                    // Load plans and scenarios share one folder tree under the scenarios root.
                    MIRFolder parentFolder = directoryProcessor.buildFoldersPathFromODIFolder(rootFolder, loadPlan.getScenarioFolder(), "SF");

                    // No name check here, unlike the project and model lists; every load plan and
                    // scenario is added through addFolderContentUniqueName.
                    MIRDiDesignContent designContent = new MIRDiDesignContent();

                    designContent.setName(loadPlan.getName());
                    designContent.setNativeId(idGenerator.buildUniqueId("LP",loadPlan));
                    designContent.setNativeType(loadPlan.getClass().getSimpleName());

                    parentFolder.addFolderContentUniqueName(designContent);

                    BridgeUtils.debugMsg("Added LoadPlan " + designContent.getName() + " to " +  parentFolder.getName());
                }


                Collection scenarios  = manager.findAll(OdiScenario.class);
                for (Object scenarioObject : scenarios) {
                    OdiScenario scenario = (OdiScenario)scenarioObject;
                    MIRFolder parentFolder = directoryProcessor.buildFoldersPathFromODIFolder(rootFolder, scenario.getScenarioFolder(), "SF");
                    // The listed name is built by the helper from both the scenario name and its
                    // version.
                    String scenarioName = LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(scenario.getName(),scenario.getVersion());

                    MIRDiDesignContent designContent = new MIRDiDesignContent();

                    designContent.setName(scenarioName);
                    designContent.setNativeType(scenario.getClass().getSimpleName());
                    designContent.setNativeId(idGenerator.buildUniqueId("SC", scenario));

                    parentFolder.addFolderContentUniqueName(designContent);

                    BridgeUtils.debugMsg("Added Scenario " + designContent.getName() + " to " +  parentFolder.getName());
                }

                directoryProcessor.removeEmptyFolders();

                MIRDirectoryStructureModel directoryStructureModel = directoryProcessor.getDirectoryStructure();
                directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE);

                // Counts are the totals fetched for load plans and scenarios.
                BridgeUtils.debugMsg("Created " + loadPlans.size() + " LoadPlan nodes  and " + scenarios.size() + " Scenarios nodes");
                return directoryStructureModel;
            }
        }finally {
            BridgeUtils.closeOdiInstance();
        }

        return null;
    }   

    /**
     * Builds the list of repository contexts
     *
     * @return
     * @throws MIRException
     */
    private MIRDirectoryStructureModel buildContextsList() throws MIRException {
        try {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager manager = odiInstance.createEntityManager();

            if (manager != null) {
                Collection contexts = manager.findAll(OdiContext.class);

                DirectoryProcessor directoryProcessor = new DirectoryProcessor(idGenerator);
                directoryProcessor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

                MIRFolder rootFolder = directoryProcessor.getContextFolder();

                for (Object contextObject : contexts) {
                    OdiContext context = (OdiContext)contextObject;

                    MIRFolder contextFolder = new MIRFolder();

                    contextFolder.setName(context.getName());

                    // The native id is the context name itself rather than a generated id,
                    // matching how verifyContext looks contexts up by name during import.
                    contextFolder.setNativeId(context.getName());
                    contextFolder.setNativeType(OdiContext.class.getSimpleName());

                    rootFolder.addFolderContentUniqueName(contextFolder);
                }

                MIRDirectoryStructureModel directoryStructureModel = directoryProcessor.getDirectoryStructure();
                directoryStructureModel.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE_CONTEXT);

                return directoryStructureModel;
            }

            // Returned when no entity manager was created; the finally block still closes the
            // connection.
            return null;
        } finally {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Test method
     * @param aImportOptions
     * @return
     * @throws MIRException
     */
    public boolean test(BridgeOptions aImportOptions) throws MIRException
    {        
        // Options are stored before connecting; the id generator is not reassigned here.
        init(aImportOptions, null);

        try {
            OdiInstance odiInstance = createOdiInstance();
            
            IOdiEntityManager manager = odiInstance.createEntityManager();

            if (manager != null) {
                // Fetching all projects checks that the repository can be queried, not just
                // reached; the result is discarded.
                manager.findAll(OdiProject.class);
            }
            
            BridgeUtils.closeAuthentication();
            
            return true;
        } catch (Exception ex) {
        	// Any failure, including a failed connection, becomes a MIRException carrying only the
        	// original message; a successful check always returns true.
        	throw new MIRException(ex.getMessage());
        } finally {
            BridgeUtils.closeOdiInstance();
        }
    }
    
    private void testDesign(MIRDirectoryStructureModel directoryStructureModel) throws MIRException {
    	// Builds a fixed sample design: a union of two sub-queries, left and right, each mapping
    	// its own input table to an output table, with both outputs feeding one final output
    	// table.
    	String objectName = "debug-interface";

    	MIRDiModel diModel;
        diModel = new MIRDiModel();
        diModel.setName(objectName);
        diModel.setCreationTime(new MIRDate(2000L));
        diModel.setModificationTime(new MIRDate(2000L));
        diModel.addMetadataOrigin(generateMetadataOrigin());
        
        MIRStoreConnection originConnection = new MIRStoreConnection();
        originConnection.setName("interface-dataset-connection");
        originConnection.setStoreType((byte) 0);
        // The connection owns the model; the connection package added later holds the three input
        // and output classifiers.
        originConnection.addModel(diModel);
      
        //final interface dataset
        MIRSqlQuery interfaceDataset = new MIRSqlQuery();                
        interfaceDataset.setName("interface-dataset");      
        interfaceDataset.addDiModel(diModel);
        
        //output query table
        MIRQueryColumn queryTableInputColumn = new MIRQueryColumn();                
        queryTableInputColumn.setName("column");
        
        MIRQueryTable outputQueryTable = new MIRQueryTable();                
        outputQueryTable.setName("output-query-table");
        outputQueryTable.addFeature(queryTableInputColumn);
        
        interfaceDataset.addOutputTransformationDataSet(outputQueryTable);

        //left query
        MIRQueryColumn leftQueryInputColumn = new MIRQueryColumn();                
        leftQueryInputColumn.setName("column");
        
        MIRQueryTable leftQueryInputTable = new MIRQueryTable();                
        leftQueryInputTable.setName("input-left-query");
        leftQueryInputTable.addFeature(leftQueryInputColumn);
        
        MIRSqlQuery leftQuery = new MIRSqlQuery();                
        leftQuery.setName("left");             
        leftQuery.addInputTransformationDataSet(leftQueryInputTable);

        MIRQueryColumn leftQueryOutputColumn = new MIRQueryColumn();                
        leftQueryOutputColumn.setName("column");
        
        MIRQueryTable leftQueryOutputTable = new MIRQueryTable();                
        leftQueryOutputTable.setName("output-left-query");
        leftQueryOutputTable.addFeature(leftQueryOutputColumn);
        
        leftQuery.addOutputTransformationDataSet(leftQueryOutputTable);        
        interfaceDataset.addSubSqlQuery(leftQuery);

        MIRClassifierMap leftQueryClassifierMap = new MIRClassifierMap();                
        leftQueryClassifierMap.addSourceClassifier(leftQueryInputTable);
        leftQueryClassifierMap.addDestinationClassifier(leftQueryOutputTable);
        
        leftQuery.addClassifierMap(leftQueryClassifierMap);

        //right query
        MIRQueryColumn rightQueryInputColumn = new MIRQueryColumn();                
        rightQueryInputColumn.setName("column");
        
        MIRQueryTable rightQueryInputTable = new MIRQueryTable();                
        rightQueryInputTable.setName("input-right-query");
        rightQueryInputTable.addFeature(rightQueryInputColumn);
        
        MIRSqlQuery rightQuery = new MIRSqlQuery();                
        rightQuery.setName("right");             
        rightQuery.addInputTransformationDataSet(rightQueryInputTable);

        MIRQueryColumn rightQueryOutputColumn = new MIRQueryColumn();                
        rightQueryOutputColumn.setName("column");
        
        MIRQueryTable rightQueryOutputTable = new MIRQueryTable();                
        rightQueryOutputTable.setName("output-right-query");
        rightQueryOutputTable.addFeature(rightQueryOutputColumn);
        
        rightQuery.addOutputTransformationDataSet(rightQueryOutputTable);        
        interfaceDataset.addSubSqlQuery(rightQuery);

        MIRClassifierMap rightQueryClassifierMap = new MIRClassifierMap();                
        rightQueryClassifierMap.addSourceClassifier(rightQueryInputTable);
        rightQueryClassifierMap.addDestinationClassifier(rightQueryOutputTable);
        
        rightQuery.addClassifierMap(rightQueryClassifierMap);
        
        MIRQueryUnion queryUnion = new MIRQueryUnion();
        
        queryUnion.addLeftSqlQuery(leftQuery);
        queryUnion.addRightSqlQuery(rightQuery);
        queryUnion.setName("QueryUnion");
        
        // The union is added as a feature of the output table alongside its column, and also set
        // as the dataset's top union.
        outputQueryTable.addFeature(queryUnion);
        
        interfaceDataset.addTopQueryUnion(queryUnion);
        
        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
        connectionPackage.setName("connection-package");
        
        originConnection.addConnectionPackage(connectionPackage);        
        
        //left query
        connectionPackage.addClassifier(leftQueryInputTable);
        
        //right query
        connectionPackage.addClassifier(rightQueryInputTable);
        
        //final query
        connectionPackage.addClassifier(outputQueryTable);
        
        // This map routes both sub-query outputs into the final output table at the dataset level.
        MIRClassifierMap preQueryClassifierMap = new MIRClassifierMap();                
        preQueryClassifierMap.setName("mapping-links");
        preQueryClassifierMap.addSourceClassifier(leftQueryOutputTable);
        preQueryClassifierMap.addSourceClassifier(rightQueryOutputTable);
        preQueryClassifierMap.addDestinationClassifier(outputQueryTable);
        
        interfaceDataset.addClassifierMap(preQueryClassifierMap);
        
        MIRDiDesignContent independentContent = new MIRDiDesignContent();
        independentContent.setName(objectName);
        independentContent.addModel(diModel);
        directoryStructureModel.addFolderContent(independentContent);
                
        // The content is attached to the given directory model and saved at once through the
        // static mixManager, which run must already have set.
        mixManager.saveModel(independentContent);
    }
    

    private void init(BridgeOptions aImportOptions, DirectoryProcessor aDirectoryProcessor) {
    	// Registers the ODI 12 system types mapper as the shared instance.
    	AbstractSystemTypesMapper.createInstance(new SystemTypesMapper());
        // Hands over whatever idGenerator currently holds, so callers assign it first, as run and
        // browse do.
        AbstractEntityProcessor.createIdGenerator(idGenerator);
        // The processor is null when called from browse or test.
        AbstractEntityProcessor.createDirectoryProcessor(aDirectoryProcessor);
        
        importOptions = aImportOptions;
    }
    
}
