/*
 * Connects to an Oracle Data Integrator 11 repository using JDBC and login values from the bridge
 * options, and turns its content into a directory structure model. The import in run creates an id
 * generator and a directory processor and registers them through init. It then loads optional
 * JavaScript text for the substitution parser, resolves the requested load plan subset under a
 * named default context, and has a low-memory processor fill the tree. Afterwards it saves every
 * collected store model through the mix manager and detaches embeddings that have no supplier.
 * Browse builds flat listings of contexts, models, load plans with scenarios, or project
 * interfaces with packages; test only opens a connection and queries projects. All of these read
 * the static importOptions, so init must run before createOdiInstance, and each entry point closes
 * the ODI instance in a finally block.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Common.SystemTypesMapper;
import MITI.bridges.oracle.odi11.Import.subset.RepositorySubset;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.topology.OdiContext;

/**
 * The ODI MultiModel import module executes the following: - gathers Oracle ODI repository and project structures - creates
 * MITI models to represent Oracle ODI repository model and related sub models it also supports Browse and Test extensions.
 * 
 */
public class MIROracleDataIntegratorImport extends JavaBridge implements MultiModelImport, Browse, ModelTest
{
    public final static int MaxLogErrors = 3;

    /** Static mixManager instance */
    public static MIRMixManager mixManager;
    /**
     * Assigned to the running bridge at the start of run; browse and test leave it as it was.
     */
    public static MIROracleDataIntegratorImport bridgeInstance = null;
    /**
     * Created in run only after the subset checks pass, keyed on repositiryUniqueId, so it stays
     * null during browse, test and any failed subset step.
     */
    public static MIMBCache cache = null;
    /**
     * Rewritten by every createOdiInstance call from the master and work repository descriptors of
     * that connection.
     */
    public static String repositiryUniqueId = null;

    // Main import options
    private static BridgeOptions importOptions;
    /**
     * Shared by all bridge instances and created once at class load.
     */
    public static ODI11DateTimeProcessor timeProcessor = new ODI11DateTimeProcessor();

    /**
     * Replaced by run with a Model-mode generator and by browse with a Display-mode one; init
     * hands the current value to AbstractEntityProcessor, so it must be assigned before init is
     * called.
     */
    private OdiIdGenerator idGenerator = null;

    /**
     * Reads every connection value from the static importOptions, so init must have stored the
     * options first. On success it also refreshes repositiryUniqueId as a side effect.
     */
    public static OdiInstance createOdiInstance() throws MIRException
    {
        OdiInstance odiInstance = BridgeUtils.getOdiInstance(importOptions.getValue(MBI_ODI.BP_URL_JDBC, true), importOptions
                .getValue(MBI_ODI.BP_DRIVER_CLASS, true), importOptions.getValue(MBI_ODI.BP_USER_MASTER, false), importOptions
                .getValue(MBI_ODI.BP_PASSWORD_MASTER, false), importOptions.getValue(MBI_ODI.BP_WORK_REPOSITORY, false),
                importOptions.getValue(MBI_ODI.BP_SUPERVISOR_NAME, false), importOptions.getValue(
                        MBI_ODI.BP_SUPERVISOR_PASSWORD, false));

        // BridgeUtils.getOdiInstance signals a failed connection by returning null, and here that
        // becomes an exception rather than a null result.
        if (odiInstance == null)
        {
            throw new MIRException("Can't connect to " + "ODI repository.");
        }
        // The repository key is rebuilt on every connection, so it always matches the repository
        // just reached.
        String masterRepositoryInfo = String.format("[mrn:%s][mtc:%s][mrs:%s]", odiInstance.getMasterRepository().getName(),
                odiInstance.getMasterRepository().getTechnologyCode(), odiInstance.getMasterRepository()
                        .getRepositorySignature());
        // The %d conversion needs getShortId to return an integral type. For a work repository
        // named WORKREP with short id 1 the part reads "[wrn:WORKREP][wtc:" + technology code +
        // "][wid:1][url:" + master JDBC URL + "]".
        String workRepositoryInfo = String.format("[wrn:%s][wtc:%s][wid:%d][url:%s]", odiInstance.getWorkRepository()
                .getName(), odiInstance.getWorkRepository().getTechnologyCode(), odiInstance.getWorkRepository()
                .getShortId(), odiInstance.getConfig().getMasterRepositoryDbInfo().getJdbcUrl());
        // Joining both parts with "+" means two work repositories under one master repository
        // still produce different keys, and so different cache entries in run.
        MIROracleDataIntegratorImport.repositiryUniqueId = masterRepositoryInfo + "+" + workRepositoryInfo;
        return odiInstance;
    }

    /**
     * Writes the count and then one line per id, in HashSet iteration order rather than sorted.
     * For ids {5, 7} and log "Project" it writes "Loaded 2 Project Ids" followed by ". . . 5" and
     * ". . . 7" in whichever order the set yields them. An empty set writes only the count line.
     */
    void debugIdentifiers(HashSet<BigDecimal> identifiersSet, String log)
    {
        BridgeUtils.debugMsg("Loaded " + identifiersSet.size() + " " + log + " Ids");
        for (BigDecimal i : identifiersSet)
        {
            BridgeUtils.debugMsg(". . . " + i);
        }
    }

    /**
     * Same output as debugIdentifiers, for sets of Long model ids.
     */
    void debugModelIdentifiers(HashSet<Long> identifiersSet, String log)
    {
        BridgeUtils.debugMsg("Loaded " + identifiersSet.size() + " " + log + " Ids");
        for (Long i : identifiersSet)
        {
            BridgeUtils.debugMsg(". . . " + i);
        }
    }

    /**
     * Sets up the shared types mapper, id generator and directory processor and stores the import options.
     * 
     * @param options
     *        The bridge options
     * @param processor
     */
    private void init(BridgeOptions options, DirectoryProcessor processor)
    {
        // Registers process-wide singletons, so a later call replaces the mapper and processors
        // left by an earlier run, browse or test.
        AbstractSystemTypesMapper.createInstance(new SystemTypesMapper());
        // Passes the idGenerator field as it is now; browse and test pass a null processor on the
        // next line.
        MITI.bridges.oracle.odi.common.AbstractEntityProcessor.createIdGenerator(idGenerator);
        MITI.bridges.oracle.odi.common.AbstractEntityProcessor.createDirectoryProcessor(processor);
        // Stored last, but still before any caller reaches createOdiInstance, which depends on
        // these values.
        MIROracleDataIntegratorImport.importOptions = options;
    }

    @Override
    public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager mixManager) throws MIRException
    {
        BridgeUtils.debugMsg("START");

        // Stored statically first so the processors that run later can reach the bridge and the
        // mix manager.
        bridgeInstance = this;
        MIROracleDataIntegratorImport.mixManager = mixManager;

        try
        {
            MBI_ODI.MSG_IMPORTING_DIRECTORY_STRUCTURE.log();

            // Model mode is used for a real import; browse uses Display mode instead.
            idGenerator = new OdiIdGenerator(AbstractIdGenerator.GeneratorMode.Model);
            DirectoryProcessor processor = new DirectoryProcessor(idGenerator);

            // Must precede createSubset, because createSubset opens the connection from
            // importOptions.
            init(options, processor);

            MIRDirectoryStructureModel root = processor.getDirectoryStructure();
            // The metadata origin added here is the one whose profile id is set just before
            // returning.
            root.addMetadataOrigin(generateMetadataOrigin());
            // Passes null when no JavaScript file option is given, or when the path names a
            // directory or an unreadable file.
            SubstitutionParser.setSubstitutionAPICode(loadJavaScriptExecutables(options));

            // Opens the connection and, through createOdiInstance, sets repositiryUniqueId, which
            // the cache built below uses as its key.
            RepositorySubset repositorySubset = createSubset();
            // Only constructed here; the processor does its work later, after the subset has been
            // processed and the cache exists.
            LowMemoryStrategyProcessor lowMemoryStrategyProcessor = new LowMemoryStrategyProcessor(repositorySubset, processor,
                    options);
            // initSubset only throws when nothing valid remains, so this check stops the import on
            // any subset error, even when some objects are valid.
            initSubset(repositorySubset);

            if (repositorySubset.getErrors().size() > 0)
            {
                for (String errorMsg : repositorySubset.getErrors())
                {
                    BridgeUtils.debugMsg("Subset processing error: " + errorMsg);
                }
                throw new MIRException(repositorySubset.getErrorsText());
            }

            // Built after the subset checks so a rejected subset never creates a cache entry.
            MIROracleDataIntegratorImport.cache = new MIMBCache("OracleDataIntegrator",
                    MIROracleDataIntegratorImport.repositiryUniqueId, 6, 0);

            // Fills the root tree with the imported content; the collection passes below depend on
            // this having finished.
            lowMemoryStrategyProcessor.run();

            // collect all store models
            @SuppressWarnings("unchecked")
            ObjectCollector oc = new ObjectCollector(new short[]
            { 2 });
            Set<MIRStoreModel> models = (Set<MIRStoreModel>) oc.collect(root);

            for (MIRStoreModel model : models)
            {
                BridgeUtils.debugMsg("### Saved StoreModel '" + model.getPath() + "'");
                // Each store model's content is saved as its own model through the mix manager.
                MIROracleDataIntegratorImport.mixManager.saveModel(model.getContent());
            }

            // collect all embeddings and drop those without a supplier
            @SuppressWarnings("unchecked")
            ObjectCollector embeddOC = new ObjectCollector(new short[]
            { 312 });
            Set<MIRDiEmbedding> embedds = (Set<MIRDiEmbedding>) embeddOC.collect(root);
            for (MIRDiEmbedding embed : embedds)
            {
                // Only embeddings that still have a client but no supplier are detached; an
                // embedding with neither is left as it is.
                if ((embed.getClientDiDesignContent() != null) && (embed.getSupplierDiDesignContent() == null))
                {
                    embed.getClientDiDesignContent().removeClientOfDiEmbedding(embed);
                }
            }

            // Runs only on the success path, while the ODI instance is closed in finally on every
            // path.
            BridgeUtils.closeAuthentication();

            BridgeUtils.debugMsg("Finished importing ODI repository");
            // Sets the profile on the metadata origin attached at the start of run.
            root.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);
            return root;
        }
        catch (IOException e)
        {
            // Only IOException is wrapped; MIRException from the steps above propagates unchanged.
            throw new MIRException(e);
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Throws unless the entity manager exists and the load plans option is non-empty. Either the
     * null entity manager message or "Empty Identifiers list" for a null or empty option is
     * raised. The default context is looked up only when load plans were given.
     */
    private RepositorySubset createSubset() throws MIRException
    {
        OdiInstance odiInstance = createOdiInstance();
        IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();

        if (odiEntityManager != null)
        {
            String contextName = importOptions.getValue(MBI_ODI.BP_DEFAULT_CONTEXT, true);
            String packageString = importOptions.getValue(MBI_ODI.BP_LOAD_PLANS, false);

            if ((packageString != null) && (!packageString.isEmpty()))
            {
                // Fails the whole import if no context carries this exact name.
                Long defaultContextId = verifyContext(odiEntityManager, contextName);
                return new RepositorySubset(odiInstance, packageString, defaultContextId);
            }
        }
        else
        {
            throw new MIRException("Can't create IOdiEntityManager");
        }
        throw new MIRException("Empty Identifiers list");
    }

    /**
     * Processes the subset and logs each error it collected, but throws only when the subset ends
     * up empty. The caller decides whether non-fatal errors should abort.
     */
    private void initSubset(RepositorySubset subset) throws MIRException
    {
        subset.process();

        for (String msg : subset.getErrors())
        {
            MBI_ODI.UNDEFINED_OBJECT_ID.log(msg);
        }

        if (subset.isEmpty())
        {
            throw new MIRException(
                    "There are no valid objects to import. Please specify them using the Content parameter.");
        }
    }

    /**
     * Scans every context and takes the first whose name equals contextName exactly,
     * case-sensitively. With contexts GLOBAL and DEV, "DEV" returns DEV's id, while "dev" or a
     * null name matches nothing and throws.
     */
    private Long verifyContext(IOdiEntityManager odiEntityManager, String contextName) throws MIRException
    {
        Long contextId = null;
        Collection<OdiContext> contexts = odiEntityManager.findAll(OdiContext.class);

        for (OdiContext c : contexts)
        {
            if (c.getName().equals(contextName))
            {
                // longValue converts the repository id to the Long that RepositorySubset expects.
                contextId = c.getContextId().longValue();
                break;
            }
        }
        if (contextId == null)
        {
            throw new MIRException("Default Context with name '" + contextName + "' was not found in the repository.");
        }
        return contextId;
    }

    /**
     * loads the java script file from the java script file path passed through the options
     * 
     * @param options
     * @throws MIRException
     */
    private String loadJavaScriptExecutables(BridgeOptions options) throws MIRException
    {
        // An unset or empty option means no JavaScript is used, and the method returns null
        // instead of failing.
        String javaScriptPath = options.getValue(MBI_ODI.BP_JAVASCRIPT_FILE, false);
        if (BridgeUtils.isNullOrEmpty(javaScriptPath))
        {
            return null;
        }

        File file = new File(javaScriptPath);
        // A missing path throws, but an existing directory or unreadable file quietly returns null
        // further down.
        if (file.exists())
        {
            if (file.isFile() && file.canRead())
            {
                FileReader reader = null;
                BufferedReader bufferedReader = null;

                try
                {
                    // Each line is re-joined with "\n", so "\r\n" endings are normalised and a
                    // final newline is always added. A file holding "a\r\nb" yields "a\nb\n", and
                    // an empty file yields "".
                    StringBuilder stringBuilder = new StringBuilder();
                    // FileReader decodes with the platform default charset.
                    reader = new FileReader(file);
                    bufferedReader = new BufferedReader(reader);

                    String line = bufferedReader.readLine();
                    while (line != null)
                    {
                        stringBuilder.append(line);
                        stringBuilder.append("\n");

                        line = bufferedReader.readLine();
                    }

                    return stringBuilder.toString();
                }
                catch (FileNotFoundException e)
                {
                    throw new MIRException("JavaScript file not found");
                }
                catch (IOException e)
                {
                    throw new MIRException("Can't read JavaScript file");
                }
                finally
                {
                    // Closing the BufferedReader also closes the FileReader it wraps; a failure
                    // while closing is ignored so it cannot hide the returned text or an earlier
                    // exception.
                    if (bufferedReader != null)
                    {
                        try
                        {
                            bufferedReader.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
            return null;
        }
        else
        {
            throw new MIRException("JavaScript file not found");
        }
    }

    /**
     * Together with getMinorVersion this reports release 11.1.
     */
    public static int getMajorVersion()
    {
        return 11;
    }

    public static int getMinorVersion()
    {
        return 1;
    }

    /**
     * Node path "Context" lists contexts. "Content" picks a listing from the browse mode option,
     * and any other path or an unknown mode returns null. init gets a null processor because each
     * builder creates its own.
     */
    @Override
    public MIRDirectoryStructureModel browse(String nodePath, BridgeOptions connectionOptions) throws MIRException
    {
        idGenerator = new OdiIdGenerator(AbstractIdGenerator.GeneratorMode.Display);
        init(connectionOptions, null);
        MIRDirectoryStructureModel nodes = null;
        if (nodePath.equals("Context"))
        {
            nodes = buildContextsList();
        }
        else if (nodePath.equals("Content"))
        {
            String browseMode = importOptions.getValue(MBI_ODI.BP_BROWSE_MODE, false);

            if (browseMode.equals("BP_BROWSE_MODE_DATAMODELING"))
            {
                nodes = buildModelFolders();
            }
            else if (browseMode.equals("BP_BROWSE_MODE_OBIA"))
            {
                nodes = buildLoadPlanFolders();
            }
            else if (browseMode.equals("BP_BROWSE_MODE_ODI"))
            {
                nodes = buildProjectFolders();
            }
        }
        return nodes;
    }

    /**
     * Every interface and package is placed under the folder path built from its ODI folder,
     * tagged "PF" and grouped under "Interfaces" or "Packages". A name that already exists in the
     * target folder is skipped, so only the first same-named object per folder is kept. A null
     * entity manager returns null, but the instance is still closed in finally.
     */
    private MIRDirectoryStructureModel buildProjectFolders() throws MIRException
    {
        try
        {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();
            if (odiEntityManager == null)
            {
                return null;
            }

            DirectoryProcessor processor = new DirectoryProcessor(idGenerator);
            processor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());
            MIRFolder folder = processor.getProjectsFolder();

            Collection<OdiInterface> interfaces = odiEntityManager.findAll(OdiInterface.class);

            for (OdiInterface iface : interfaces)
            {
                MIRFolder target = processor.buildFoldersPathFromODIFolder(folder, iface.getFolder(), "PF",
                        "Interfaces");
                String name = iface.getName();
                MIRDiDesignContent object = (MIRDiDesignContent) target.getFolderContent(name);

                if (object == null)
                {
                    object = new MIRDiDesignContent();
                    object.setName(name);
                    object.setNativeId(AbstractEntityProcessor.buildUniqueId(iface));
                    OdiInterface.TargetDataStore ds = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(iface);
                    // An interface whose target datastore is temporary gets the native type
                    // OdiInterfaceTempTarget; every other one, including one with no target
                    // datastore, gets its class simple name.
                    if ((ds != null) && (ds.isTemporaryDataStore()))
                    {
                        object.setNativeType("OdiInterfaceTempTarget");
                    }
                    else
                    {
                        object.setNativeType(iface.getClass().getSimpleName());
                    }

                    target.addFolderContentUniqueName(object);
                    BridgeUtils.debugMsg("Added Interface " + object.getName() + " (" + iface.getClass().getSimpleName()
                            + ") with Id '" + object.getNativeId() + "' to " + target.getName());
                }
            }

            Collection<OdiPackage> packages = odiEntityManager.findAll(OdiPackage.class);

            for (OdiPackage pkg : packages)
            {
                MIRFolder target = processor.buildFoldersPathFromODIFolder(folder, pkg.getParentFolder(),
                        "PF", "Packages");
                String name = pkg.getName();
                MIRDiDesignContent object = (MIRDiDesignContent) target.getFolderContent(name);

                if (object == null)
                {
                    object = new MIRDiDesignContent();
                    object.setName(name);
                    object.setNativeId(AbstractEntityProcessor.buildUniqueId(pkg));
                    object.setNativeType(pkg.getClass().getSimpleName());

                    target.addFolderContentUniqueName(object);
                    BridgeUtils.debugMsg("Added Package " + object.getName() + " to " + target.getName());
                }
            }

            // Runs after both loops so folders created for paths that received no objects are
            // dropped.
            processor.removeEmptyFolders();
            MIRDirectoryStructureModel root = processor.getDirectoryStructure();
            root.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE_PROJECTS);
            BridgeUtils.debugMsg("Created " + interfaces.size() + " interfaces and " + packages.size() + " packages");
            return root;
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Mirrors the project listing for data models. It uses the "MF" folder tag, skips a model when
     * its name already exists in the target folder, and uses the same organization profile as a
     * full import.
     */
    private MIRDirectoryStructureModel buildModelFolders() throws MIRException
    {
        try
        {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();
            if (odiEntityManager == null)
            {
                return null;
            }

            DirectoryProcessor processor = new DirectoryProcessor(idGenerator);
            processor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

            MIRFolder folder = processor.getModelsFolder();

            Collection<OdiModel> models = odiEntityManager.findAll(OdiModel.class);

            for (OdiModel model : models)
            {
                MIRFolder target = processor.buildFoldersPathFromODIFolder(folder, model.getParentModelFolder(),
                        "MF");
                String name = model.getName();
                MIRStoreContent object = (MIRStoreContent) target.getFolderContent(name);

                if (object == null)
                {
                    object = new MIRStoreContent();
                    object.setName(name);
                    object.setNativeId(AbstractEntityProcessor.buildUniqueId(model));
                    object.setNativeType(model.getClass().getSimpleName());

                    target.addFolderContentUniqueName(object);
                    BridgeUtils.debugMsg("Added Model " + object.getName() + " to " + target.getName());
                }
            }

            processor.removeEmptyFolders();
            MIRDirectoryStructureModel root = processor.getDirectoryStructure();
            root.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_ORGANIZATION);
            BridgeUtils.debugMsg("Created " + models.size() + " Models");
            return root;
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Lists load plans and then scenarios, both under folder paths built from their scenario
     * folders with the "SF" tag. Unlike the project and model listings, it adds an entry for each
     * object without first looking up an existing name.
     */
    private MIRDirectoryStructureModel buildLoadPlanFolders() throws MIRException
    {
        try
        {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();
            if (odiEntityManager == null)
            {
                return null;
            }
            DirectoryProcessor processor = new DirectoryProcessor(idGenerator);
            processor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());

            MIRFolder scenariosFolder = processor.getScenariosFolder();
            MIRFolder target;

            Collection<OdiLoadPlan> loadPlans = odiEntityManager.findAll(OdiLoadPlan.class);

            for (OdiLoadPlan lp : loadPlans)
            {
                target = processor.buildFoldersPathFromODIFolder(scenariosFolder, lp.getScenarioFolder(),
                        "SF");
                MIRDiDesignContent object = new MIRDiDesignContent();

                object.setName(lp.getName());
                object.setNativeId(AbstractEntityProcessor.buildUniqueId(lp));
                object.setNativeType(lp.getClass().getSimpleName());

                target.addFolderContentUniqueName(object);
                BridgeUtils.debugMsg("Added LoadPlan " + object.getName() + " to " + target.getName());
            }

            Collection<OdiScenario> scenarios = odiEntityManager.findAll(OdiScenario.class);

            for (OdiScenario scenario : scenarios)
            {
                target = processor.buildFoldersPathFromODIFolder(scenariosFolder, scenario.getScenarioFolder(),
                        "SF");
                // Scenario names carry their version through the helper, so different versions of
                // one scenario get distinct names.
                String scenarioName = LoadPlanRuntimeActivityHelper.buildScenarioNameWithVersion(scenario.getName(),
                        scenario.getVersion());

                MIRDiDesignContent object = new MIRDiDesignContent();
                object.setName(scenarioName);
                object.setNativeType(scenario.getClass().getSimpleName());
                object.setNativeId(AbstractEntityProcessor.buildUniqueId(scenario));

                target.addFolderContentUniqueName(object);
                BridgeUtils.debugMsg("Added Scenario " + object.getName() + " to " + target.getName());
            }

            processor.removeEmptyFolders();

            MIRDirectoryStructureModel root = processor.getDirectoryStructure();
            root.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE);
            BridgeUtils.debugMsg("Created " + loadPlans.size() + " LoadPlan nodes  and " + scenarios.size()
                    + " Scenarios nodes");
            return root;
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Lists each context as a folder whose native id is the context name, the same value
     * verifyContext later matches against the default context option. A null entity manager
     * returns null.
     */
    private MIRDirectoryStructureModel buildContextsList() throws MIRException
    {
        try
        {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();
            if (odiEntityManager != null)
            {
                Collection<OdiContext> contexts = odiEntityManager.findAll(OdiContext.class);

                DirectoryProcessor processor = new DirectoryProcessor(idGenerator);
                processor.getDirectoryStructure().addMetadataOrigin(generateMetadataOrigin());
                MIRFolder folder = processor.getContextFolder();

                for (OdiContext context : contexts)
                {
                    MIRFolder object = new MIRFolder();
                    object.setName(context.getName());
                    object.setNativeId(context.getName());
                    object.setNativeType(OdiContext.class.getSimpleName());

                    folder.addFolderContentUniqueName(object);
                }

                MIRDirectoryStructureModel root = processor.getDirectoryStructure();
                root.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__REPOSITORY_BROWSE_CONTEXT);
                return root;
            }
            return null;
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }
    }

    /**
     * Reaching the repository and querying all projects counts as success, so the method returns
     * true or throws and never returns false. Any failure becomes a MIRException that keeps only
     * the original message. It uses whatever idGenerator is already set, since it assigns none.
     */
    @Override
    public boolean test(BridgeOptions connectionOptions) throws MIRException
    {
        init(connectionOptions, null);

        try
        {
            OdiInstance odiInstance = createOdiInstance();
            IOdiEntityManager odiEntityManager = odiInstance.createEntityManager();
            if (odiEntityManager != null)
            {
                odiEntityManager.findAll(OdiProject.class);
            }
            BridgeUtils.closeAuthentication();
        }
        catch (Exception e)
        {
            throw new MIRException(e.getMessage());
        }
        finally
        {
            BridgeUtils.closeOdiInstance();
        }

        return true;
    }

    /**
     * Builds a fixed design model in memory. Two sub-queries, left and right, each map an input
     * query table to an output query table, and a union joins them into the output table of an
     * interface-dataset query. The design content is added to root and saved through the static
     * mixManager, so run must already have set it.
     */
    @SuppressWarnings("unused")
    private void testDesign(MIRDirectoryStructureModel root) throws MIRException
    {
        String name = "debug-interface";

        MIRDiModel diModel = new MIRDiModel();
        diModel.setName(name);
        // Both timestamps are fixed at 2000 milliseconds after the epoch, so each build produces
        // identical times.
        diModel.setCreationTime(new MIRDate(2000L));
        diModel.setModificationTime(new MIRDate(2000L));
        diModel.addMetadataOrigin(generateMetadataOrigin());

        MIRStoreConnection interfaceDatasetConnection = new MIRStoreConnection();
        interfaceDatasetConnection.setName("interface-dataset-connection");
        interfaceDatasetConnection.setStoreType((byte) 0);
        interfaceDatasetConnection.addModel(diModel);

        MIRSqlQuery leftSqlQuery = new MIRSqlQuery();
        leftSqlQuery.setName("left");

        MIRQueryColumn leftQueryColumn = new MIRQueryColumn();
        leftQueryColumn.setName("column");
        MIRQueryColumn outputLeftQueryColumn = new MIRQueryColumn();
        outputLeftQueryColumn.setName("column");

        MIRQueryTable leftQueryTable = new MIRQueryTable();
        leftQueryTable.setName("input-left-query");
        leftQueryTable.addFeature(leftQueryColumn);
        leftSqlQuery.addInputTransformationDataSet(leftQueryTable);

        MIRQueryTable outputLeftQueryTable = new MIRQueryTable();
        outputLeftQueryTable.setName("output-left-query");
        outputLeftQueryTable.addFeature(outputLeftQueryColumn);
        leftSqlQuery.addOutputTransformationDataSet(outputLeftQueryTable);

        MIRClassifierMap leftClassifierMap = new MIRClassifierMap();
        leftClassifierMap.addSourceClassifier(leftQueryTable);
        leftClassifierMap.addDestinationClassifier(outputLeftQueryTable);
        leftSqlQuery.addClassifierMap(leftClassifierMap);

        MIRSqlQuery rightSqlQuery = new MIRSqlQuery();
        rightSqlQuery.setName("right");

        MIRQueryColumn rightQueryColumn = new MIRQueryColumn();
        rightQueryColumn.setName("column");
        MIRQueryColumn outputRightQueryColumn = new MIRQueryColumn();
        outputRightQueryColumn.setName("column");

        MIRQueryTable rightQueryTable = new MIRQueryTable();
        rightQueryTable.setName("input-right-query");
        rightQueryTable.addFeature(rightQueryColumn);
        rightSqlQuery.addInputTransformationDataSet(rightQueryTable);

        MIRQueryTable outputRightQueryTable = new MIRQueryTable();
        outputRightQueryTable.setName("output-right-query");
        outputRightQueryTable.addFeature(outputRightQueryColumn);
        rightSqlQuery.addOutputTransformationDataSet(outputRightQueryTable);

        MIRClassifierMap rightClassifierMap = new MIRClassifierMap();
        rightClassifierMap.addSourceClassifier(rightQueryTable);
        rightClassifierMap.addDestinationClassifier(outputRightQueryTable);
        rightSqlQuery.addClassifierMap(rightClassifierMap);

        MIRSqlQuery interfaceDatasetSqlQuery = new MIRSqlQuery();
        interfaceDatasetSqlQuery.setName("interface-dataset");
        interfaceDatasetSqlQuery.addDiModel(diModel);

        MIRQueryColumn outputQueryColumn = new MIRQueryColumn();
        outputQueryColumn.setName("column");

        MIRQueryTable outputQueryTable = new MIRQueryTable();
        outputQueryTable.setName("output-query-table");
        outputQueryTable.addFeature(outputQueryColumn);
        interfaceDatasetSqlQuery.addOutputTransformationDataSet(outputQueryTable);

        interfaceDatasetSqlQuery.addSubSqlQuery(leftSqlQuery);
        interfaceDatasetSqlQuery.addSubSqlQuery(rightSqlQuery);

        MIRQueryUnion queryUnion = new MIRQueryUnion();
        queryUnion.addLeftSqlQuery(leftSqlQuery);
        queryUnion.addRightSqlQuery(rightSqlQuery);
        queryUnion.setName("QueryUnion");
        // The union is added both as a feature of the output table and, below, as the top union of
        // the dataset query.
        outputQueryTable.addFeature(queryUnion);

        interfaceDatasetSqlQuery.addTopQueryUnion(queryUnion);

        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();
        connectionPackage.setName("connection-package");
        interfaceDatasetConnection.addConnectionPackage(connectionPackage);

        connectionPackage.addClassifier(leftQueryTable);
        connectionPackage.addClassifier(rightQueryTable);
        connectionPackage.addClassifier(outputQueryTable);

        MIRClassifierMap classifierMap = new MIRClassifierMap();
        classifierMap.setName("mapping-links");
        classifierMap.addSourceClassifier(outputLeftQueryTable);
        classifierMap.addSourceClassifier(outputRightQueryTable);
        classifierMap.addDestinationClassifier(outputQueryTable);
        // This map links both sub-query outputs to the union output table, the step that joins the
        // two inputs at the mapping level.
        interfaceDatasetSqlQuery.addClassifierMap(classifierMap);

        MIRDiDesignContent designContent = new MIRDiDesignContent();
        designContent.setName(name);
        designContent.addModel(diModel);

        root.addFolderContent(designContent);
        MIROracleDataIntegratorImport.mixManager.saveModel(designContent);
    }
}
