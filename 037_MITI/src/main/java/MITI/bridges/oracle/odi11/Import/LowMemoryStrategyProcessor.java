/*
 * Imports a selected subset of an ODI 11 repository into a directory structure of MIR contents. It
 * handles one object kind at a time and saves each content's model to disk, then unloads it, as
 * soon as it is built. run() fixes the order: topology, contexts, model folders, models,
 * parameters, interfaces, packages, scenarios and load plans, then pruning of empty folders and
 * post-processing. Each per-object loop pairs a CacheManager lookup with a refreshCache call.
 * Executable events from the RepositorySubset are turned into parent/child executions on the
 * contextEvaluator. Shared maps of executable ids and of physical schemas per logical schema and
 * context serve the other processors.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.EtlBridgeLib.parameterProcessor.MIRPredefinedParameterFinder;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.oracle.odi.Import.AbstractMetadataImporter;
import MITI.bridges.oracle.odi.Import.ExecutableContentProcessor;
import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.Import.ProgressNotifier;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi.subset.ForeignKey;
import MITI.bridges.oracle.odi11.Import.subset.IExecutableCreatedEvent;
import MITI.bridges.oracle.odi11.Import.subset.RepositorySubset;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiGlobalSubModel;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.model.OdiSubModel;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.OdiUserFunction;
import oracle.odi.domain.project.OdiUserFunctionImpl;
import oracle.odi.domain.project.OdiUserProcedure;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.project.finder.IOdiUserFunctionFinder;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractOdiEntity;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiPhysicalSchema;

/**
 * Drives the import and serves as the callback target for two roles: progress ticks arrive through
 * updateLog and executable discovery arrives through the IExecutableCreatedEvent methods. The
 * per-kind counters below are both incremented by the import loops and read by updateLog.
 */
public class LowMemoryStrategyProcessor extends AbstractMetadataImporter implements
        ProgressNotifier.IProgressNotifier, IExecutableCreatedEvent {

    /**
     * Supplies the ids of every model, interface, package, scenario, load plan, context and
     * logical schema to import, and decides which datastores count as used.
     */
    private RepositorySubset rs;
    private DirectoryProcessor dp;
    /**
     * Static, so the static is*Source helpers can reach the repository without an instance;
     * getOdiInstance creates it lazily and the constructor assigns it.
     */
    private static OdiInstance odiInstance;
    /**
     * Keyed by AbstractEntityProcessor.buildUniqueId of the entity, the same id scheme the cache
     * uses; filled by registerExecutableId and read by getExecutableDesignContent.
     */
    private HashMap<String, MIRDiDesignContent> executableItems = new HashMap<String, MIRDiDesignContent>();
    /**
     * Both the source content and the scenario content map to the same object type, so a lookup
     * from either side gives the kind that produced the scenario.
     */
    private HashMap<MIRDiDesignContent, OdiObjectType> scenarioSourceInfo = new HashMap<MIRDiDesignContent, OdiObjectType>();
    /**
     * True only when the incremental import option is the text "true" in any letter case; any
     * other value, including absent, leaves every CacheManager inert.
     */
    private boolean useCache = false;

    /**
     * Creates the load plan, scenario, package and mapping contents that the execution events
     * register with the contextEvaluator.
     */
    ExecutableContentProcessor cp = null;

    /**
     * One instance per object kind, whose objectName prefixes every resource id, for example
     * "Model-" followed by the entity's unique id. The last isObjectInCache call leaves resource,
     * cacheFile and isInCache set, and refreshCache acts on that state, so the two calls must be
     * made in pairs for the same object. When caching is off the lookup returns false without
     * touching these fields.
     */
    class CacheManager {
        boolean useCachedResults = false;
        MIMBCacheResourceFile resource = null;
        File cacheFile = null;
        boolean isInCache = false;
        String objectName;

        public CacheManager(String objectName, boolean useCachedResults) {
            this.objectName = objectName;
            this.useCachedResults = useCachedResults;
        }

        /**
         * Writes the content's model out and releases it from memory. Null content saves nothing:
         * only a resource that the last lookup found already written is marked again, and an
         * IOException there becomes a MIRException.
         */
        public void refreshCache(MIRContent content) throws MIRException {
            if (content == null) {
                try {
                    if (resource != null && isInCache) {
                        resource.setWritten();
                    }
                } catch (IOException e) {
                    throw new MIRException("Cache can't process null content: " + e.getMessage());
                }
                return;
            }

            // Cache hit: the stored file is copied over the file the mix manager keeps for this
            // content, and the model key is taken from the copy's modification time. No model is
            // saved or unloaded on this path.
            if (isInCache) {
                File file = MIROracleDataIntegratorImport.mixManager.getFile(content);
                if (!MIRBridgeLib.copyFile(cacheFile, file)) {
                    throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), file.getAbsolutePath()));
                }
                content.setModelKey(MIRBridgeLib.getLastModificationTime(file));
            } else {
                // Cache miss with caching on: the save happens only after a lookup has set
                // cacheFile. The model is written by the mix manager, its key is stamped, the file
                // is copied into the cache slot, and only then is the slot marked written.
                if (useCachedResults) {
                    if (cacheFile != null) {
                        File file = MIROracleDataIntegratorImport.mixManager.saveModel(content);
                        BridgeUtils.debugMsg("Saved Model '" + content.getModel().getName() + "' to cache");

                        content.setModelKey(MIRBridgeLib.getLastModificationTime(file));
                        // The copy comes before setWritten, so a failed copy throws and the slot
                        // is never flagged as written.
                        if (!FileUtil.copy(file, cacheFile)) {
                            throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), cacheFile.getAbsolutePath()));
                        }
                        try {
                            resource.setWritten();
                        } catch (IOException e) {
                            throw new MIRException("Cache saving error: " + e.getMessage());
                        }
                        // Unloading after the save keeps only the content and its model key in
                        // memory; the model itself is read back from the saved file when needed.
                        AbstractDirectoryProcessor.unloadModel(content.getModel());
                    }
                } else {
                    // Without caching the model is saved and unloaded at once, and the key is the
                    // saved file's modification time.
                    content.setModelKey(MIRBridgeLib.getLastModificationTime(MIROracleDataIntegratorImport.mixManager.saveModel(content)));
                    BridgeUtils.debugMsg("Saved Model '" + content.getModel().getName() + "'");
                    AbstractDirectoryProcessor.unloadModel(content.getModel());
                }

            }
        }

        /**
         * Looks the entity up under the id objectName-uniqueId and its last date as the version.
         * It returns whether a finished file already exists for that pair. An IOException from the
         * cache becomes a MIRException.
         */
        public boolean isObjectInCache(AbstractOdiEntity content) throws MIRException {
            if (!useCachedResults) {
                return false;
            }

            final AbstractOdiEntity odiObject = content;
            MIRDate modificationTime = getLastDate(odiObject);
            String resourceId = getResourceId(odiObject);
            try {
                resource = MIROracleDataIntegratorImport.cache.getXmiFile(resourceId, modificationTime);
                cacheFile = resource.getFile();
                isInCache = resource.isWritten();
            } catch (IOException e) {
                throw new MIRException("Cache initialization error: " + e);
            }

            return isInCache;
        }

        /**
         * Same lookup for an existing MIR content, keyed by the content's name and its last
         * modification time instead of an ODI entity.
         */
        public boolean isObjectInCache(MIRContent content) throws MIRException {
            if (!useCachedResults) {
                return false;
            }

            MIRDate modificationTime = content.getLastModificationTime();
            String resourceId = getResourceId(content);
            try {
                resource = MIROracleDataIntegratorImport.cache.getXmiFile(resourceId, modificationTime);
                cacheFile = resource.getFile();
                isInCache = resource.isWritten();
            } catch (IOException e) {
                throw new MIRException("Cache initialization error: " + e);
            }

            return isInCache;
        }

        /**
         * For objectName "Model" and a content named "Sales" the id is "Model-Sales".
         */
        private String getResourceId(MIRContent content) {
            return objectName + "-" + content.getName();
        }

        /**
         * Wraps the entity's ODI last date so it can be passed as the cache version.
         */
        private MIRDate getLastDate(AbstractOdiEntity content) {
            Date odiDate = content.getLastDate();
            return new MIRDate(odiDate);
        }

        /**
         * Uses the same unique id that registerExecutableId uses, prefixed by the object kind.
         */
        private String getResourceId(AbstractOdiEntity content) {
            return objectName + "-" + AbstractEntityProcessor.buildUniqueId(content);
        }
    }

    /**
     * Subscribes to executable events first, so events raised by the subset while later steps run
     * reach this object. It then sets the shared ODI instance, reads the incremental import option
     * and builds the content processor with the shared id generator.
     */
    public LowMemoryStrategyProcessor(RepositorySubset rs, DirectoryProcessor dp, BridgeOptions options) throws MIRException {
        super();
        this.rs = rs;
        this.dp = dp;

        rs.subscribeToExecutableCreatedEvent(this);

        odiInstance = getOdiInstance();
        // The literal is the receiver of equalsIgnoreCase, so a missing option value simply yields
        // false.
        useCache = "true".equalsIgnoreCase(options.getValue(BLIB.BP_INCREMENTAL_IMPORT, false));

        cp = new ExecutableContentProcessor(dp, MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator);
    }

    /**
     * Creates the shared instance on first use and returns the same one on every later call.
     */
    public static OdiInstance getOdiInstance() throws MIRException {

        if (odiInstance == null) {
            odiInstance = MIROracleDataIntegratorImport.createOdiInstance();
        }

        return odiInstance;
    }

    /**
     * Maps the key "contextId_logicalSchemaName" to the physical schema name; filled by
     * importContexts and read through getPhysicalSchema.
     */
    private HashMap<String, String> physicalSchemes = new HashMap<String, String>();
    /**
     * Counts context and logical schema pairs for which ODI resolves no physical schema.
     */
    private int wrongContextMappingsCount;
    /**
     * Context contents created by importContexts; they are handed to the post-processor so it can
     * resolve context-dependent values.
     */
    List<MIRFolderContent> contexts = new ArrayList<MIRFolderContent>();

    /**
     * Runs the whole import in a fixed order. Contexts come before models and mappings because
     * importContexts registers the physical schemas that getPhysicalSchema returns. Parameters
     * come before interfaces, whose attachParametersModel looks up a project parameter content in
     * dp.
     */
    public void run() throws MIRException {
        // The default context id is built from the subset's context id with the "CX" prefix.
        contextEvaluator.setDefaultContext(MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator
                .buildIdWithPrefix("CX", rs.getContextId()));

        importPhysicalArchitecture();
        importLogicalArchitecture();

        MBI_ODI.MSG_IMPORTING_CONTEXTS.log();
        importContexts();
        if (wrongContextMappingsCount > 0) {
        }

        MBI_ODI.MSG_IMPORTING_MODELS_FOLDERS.log();
        importModelsFolders();
        MBI_ODI.MSG_IMPORTING_MODELS.log();
        importModelsById();

        importParameters();
        MBI_ODI.MSG_IMPORTING_INTERFACES.log();
        importInterfacesById();

        MBI_ODI.MSG_IMPORTING_PACKAGES.log();
        importPackagesById();

        MBI_ODI.MSG_IMPORTING_SCENARIOS.log();
        importScenarios();

        MBI_ODI.MSG_IMPORTING_LOADPLANS.log();
        importLoadPlans();

        // Pruning happens before post-processing, so the post-processor walks only folders that
        // still hold or reference something.
        removeEmptyDirectoryItems();

        postProcess();
    }

    /**
     * Debug aid: collects the objects matching the type code given to ObjectCollector and prints
     * each path without its bracketed parts. For example "/A[Folder]/B[Model]" prints as "/A/B".
     * With extract set, each model is loaded and unloaded again; a failure prints its stack trace
     * and the loop continues.
     */
    void testContents(boolean extract) throws MIRException {
        System.err.println("********* START:testContents *********");
        ObjectCollector oc = new ObjectCollector(new short[]{159});
        oc.collect(dp.getDirectoryStructure());
        for (MIRContent item : (Set<MIRContent>) (Set) oc.getObjects()) {
            String path = item.getPath();
            System.err.println(path.replaceAll("\\[[^\\[]*\\]", ""));
            if (extract) {
                try {
                    AbstractDirectoryProcessor.unloadModel(MIROracleDataIntegratorImport.mixManager.loadModel(item));
                } catch (MIRException ex) {
                    ex.printStackTrace();
                }
            }
        }
        System.err.println("********* STOP:testContents *********");
    }

    /**
     * Resolves parameters in the saved models with three finders. One finds the predefined
     * SESSSTARTTIME. The other two use "#" and ":" as markers, each with its own set of ending
     * characters. A post-processor failure is logged and swallowed, so the date and key fill-in
     * below still runs.
     */
    private void postProcess() throws MIRException {
        List parameterFinders = new ArrayList();
        MIRPredefinedParameterFinder finder = new MIRPredefinedParameterFinder(false);
        finder.addParameter("SESSSTARTTIME");
        parameterFinders.add(finder);
        parameterFinders.add(new ODI11ParameterFinder(this, "#", "", "#+-*/| "));
        parameterFinders.add(new ODI11ParameterFinder(this, ":", "", ":+-*/| "));
        ODI11PostProcessor postProcessor = new ODI11PostProcessor(MIRLogger.getLogger(),
                MIROracleDataIntegratorImport.mixManager, parameterFinders,
                15, dp.getDirectoryStructure(), contexts, contextEvaluator);
        try {
            postProcessor.execute();
        } catch (MIRException e) {
            BLIB.DBG_DEBUG.log("ETL post-processor failed.");
            e.printStackTrace();
        }

        // quick pass for contents with missing dates or model keys
        ObjectCollector oc = new ObjectCollector(new short[]{159});
        oc.collect(getDirectoryProcessor().getDirectoryStructure());
        // One timestamp is taken for the whole pass, so every filled-in date and key gets the same
        // value.
        MIRDate now = MIRDate.getCurrentDate();
        for (MIRContent content : (Set<MIRContent>) (Set) oc.getObjects()) {
            if (content.getLastModificationTime() == null) {
                content.setLastModificationTime(now);
            }
            if (content.getCreationTime() == null) {
                content.setCreationTime(now);
            }
            // A missing or empty model key gets the string form of that timestamp, so every
            // content ends the pass with a non-empty key.
            if (BridgeUtils.isNullOrEmpty(content.getModelKey())) {
                content.setModelKey(now.toString());
            }
        }
    }

    /**
     * Walks every project in the repository and keeps those whose id is in the subset. Each kept
     * project gets its own "variable" CacheManager. On a cache hit the content comes from the
     * variables processor. On a miss, variables and then sequences are imported.
     */
    @SuppressWarnings("rawtypes")
    private void importParameters() throws MIRException {

        IOdiEntityManager tem = odiInstance.createEntityManager();
        if (tem != null) {
            Collection projects = tem.findAll(OdiProject.class);
            Collection projectsIds = rs.getProjects();

            for (Iterator iter = projects.iterator(); iter.hasNext(); ) {
                OdiProject op = (OdiProject) iter.next();
                // The id is unboxed to a long and boxed again, so the lookup compares Long values
                // against the subset's project ids.
                if (projectsIds.contains(op.getProjectId().longValue())) {
                    VariablesProcessor vp = new VariablesProcessor(this, op);
                    SequencesProcessor sp = new SequencesProcessor(this, op);
                    CacheManager cacheManager = new CacheManager("variable", useCache);
                    MIRContent parameterContent = null;
                    try {
                        if (cacheManager.isObjectInCache(op)) {
                            parameterContent = vp.getContent(op);
                        } else {
                            parameterContent = vp.importParameters(tem);
                            parameterContent=sp.importParameters(tem);
                        }
                    } finally {
                        // In finally, so a failed import still completes the cache pairing; with
                        // null content only an already written resource is re-marked.
                        cacheManager.refreshCache(parameterContent);
                    }
                }
            }
        }


    }

    /**
     * Repeats removeEmptyFolders, because deleting a folder can leave its parent empty. The loop
     * ends when a pass removes nothing. It also stops on the twelfth pass whose count equals the
     * previous pass's count, since tempi only grows on such passes. For example, passes removing
     * 3, 1 and then 0 folders stop after the third.
     */
    void removeEmptyDirectoryItems() throws MIRException {

        int emptyi = 0;
        int tempi = 0;
        do {
            int emptyCount = removeEmptyFolders(dp.getDirectoryStructure());

            if (emptyi == emptyCount && tempi++ > 10) {
                break;
            }
            emptyi = emptyCount;
        } while (emptyi > 0);
    }

    /**
     * Deletes folders outside the topology branch when no element map, folder content, referenced
     * folder content or referencing folder points at them. It returns how many were deleted. A
     * folder that becomes empty only through this pass's deletions is caught by the next pass.
     */
    int removeEmptyFolders(MIRDirectoryStructureModel dr) throws MIRException {
        ObjectCollector oc = new ObjectCollector(new short[]{157});
        dr.depthTraversal(oc);

        List<MIRFolder> listToRemove = new ArrayList<MIRFolder>();
        for (MIRFolder item : (Set<MIRFolder>) (Set) oc.getObjects()) {
            String path = item.getPath();
            // topology folders are always kept
            if (!path.contains("/Topology[Folder]/")) {
                // folder shouldn't be referenced by anything
                int cnt = item.getClientOfElementMapCount();

                // folder should be empty
                cnt += item.getFolderContentCount();
                cnt += item.getReferencedFolderContentCount();
                cnt += item.getReferencedByFolderCount();
                if (cnt == 0) {
                    listToRemove.add(item);
                }
            }
        }
        // Deletion runs after the scan, so the collected set is not changed while it is being
        // iterated.
        for (MIRFolder folderToRemove : listToRemove) {
            folderToRemove.delete();
        }

        return listToRemove.size();
    }

    /**
     * Registers each logical schema the subset uses under its technology, with a technology id of
     * "L" plus the technology id. For example, technology id 7 gives "L7".
     */
    private void importLogicalArchitecture() throws MIRException {
        IOdiEntityManager tme = odiInstance.createEntityManager();
        if (tme != null) {
            List lschemes = rs.getUsedLogicalSchemes();
            for (Iterator i = lschemes.iterator(); i.hasNext(); ) {
                OdiLogicalSchema ls = (OdiLogicalSchema) i.next();
                dp.importLogicalSchema(ls.getTechnology().getName(),
                        "L" + ls.getTechnology().getTechnologyId().toString(),
                        ls.getName(), null);
            }
        }
    }

    /**
     * For each used context, every used logical schema is resolved to the physical schema bound in
     * that context. A missing binding is logged and counted. Otherwise a context content is
     * created, added to contexts and recorded in physicalSchemes. For example, context 3 and
     * logical schema "SRC" give the key "3_SRC".
     */
    @SuppressWarnings("rawtypes")
    private void importContexts() throws MIRException {

        HashSet contextsIds = rs.getUsedContexts();
        IOdiEntityManager tme = odiInstance.createEntityManager();
        if (tme != null) {

            List lschemes = rs.getUsedLogicalSchemes();
            Collection ctxs = tme.findAll(OdiContext.class);
            BridgeUtils.debugMsg("Loaded " + ctxs.size() + " Contexts");
            for (Iterator i = ctxs.iterator(); i.hasNext(); ) {
                OdiContext ctx = (OdiContext) i.next();
                if (contextsIds.contains(ctx.getContextId().longValue())) {


                    for (Iterator<OdiLogicalSchema> iter = lschemes.iterator(); iter.hasNext(); ) {
                        OdiLogicalSchema lcs = iter.next();
                        OdiPhysicalSchema ps = lcs.getPhysicalSchema(ctx);

                        if (ps == null) {
                            MBI_ODI.ERR_BAD_LOGICAL_SCHEMA_MAPPING.log(lcs.getName(),
                                    ctx.getName());
                            wrongContextMappingsCount++;
                        } else {

                            MIRFolderContent contextContent = dp.importContext(AbstractEntityProcessor.buildUniqueId(ctx),
                                    ctx.getName(),
                                    lcs.getTechnology().getName(),
                                    lcs.getName(),
                                    ps.getName());

                            registerPhysicalSchema(lcs.getName(), ctx.getContextId().longValue(), ps.getName());
                            contexts.add(contextContent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the physical schema behind each used logical schema in each used context, with a
     * technology id of "P" plus the technology's internal id. The same physical schema can reach
     * dp once for each pair that resolves to it.
     */
    private void importPhysicalArchitecture() {

        IOdiEntityManager tme = null;
        tme = odiInstance.getTransactionalEntityManager();

        List lschemes = rs.getUsedLogicalSchemes();
        HashSet contextsIds = rs.getUsedContexts();
        for (Iterator<OdiContext> i = tme.findAll(OdiContext.class).iterator(); i.hasNext(); ) {
            OdiContext ctx = i.next();
            if(contextsIds.contains(ctx.getContextId().longValue())) {

                for (Iterator<OdiLogicalSchema> iter = lschemes.iterator(); iter.hasNext(); ) {
                    OdiLogicalSchema lcs = iter.next();
                    OdiPhysicalSchema ps = lcs.getPhysicalSchema(ctx);
                    if (ps != null) {
                        String url = null;
                        String schemaName = null;

                        // For technologies without schema support the physical schema's own name
                        // serves as the schema name; otherwise its schema name is used, with
                        // "undefined" when it has none.
                        if (!ps.getDataServer().getTechnology().isSchemaSupported()) {
                            schemaName = ps.getName();
                        } else {
                            schemaName = ps.getSchemaName();
                            if (schemaName == null) {
                                schemaName = "undefined";
                            }
                        }

                        dp.importPhysicalSchema(ps.getDataServer().getTechnology().getName(),
                                "P" + ps.getDataServer().getTechnology().getInternalId().toString(),
                                ps.getName(),
                                ps.getInternalId().toString(),
                                schemaName);
                    }
                }
            }
        }
    }

    /**
     * Writes debug lines only and builds no contents. Project functions print as
     * project.group.name with the default implementation in brackets, using "Undefined" when there
     * is no project. Global functions print without a project. Procedures list each option name
     * followed by a comma, for example "A,B,".
     */
    private void importUserFunctions() {
        BridgeUtils.debugMsg("Processing User Functions ...");

        OdiUserFunction uf;
        OdiUserProcedure uproc;

        IOdiEntityManager tem = odiInstance.createEntityManager();
        if (tem != null) {
            Collection uprocs = tem.findAll(OdiUserProcedure.class);
            Collection uflist = tem.findAll(OdiUserFunction.class);
            @SuppressWarnings("rawtypes")
            Collection uflistGlobal =
                    ((IOdiUserFunctionFinder) tem.getFinder(IOdiUserFunctionFinder.class)).findAllGlobals();

            for (Iterator i = uflist.iterator(); i.hasNext(); ) {
                uf = (OdiUserFunction) i.next();
                String folderName = "Undefined";
                OdiProject project = uf.getProject();
                if (project != null) {
                    folderName = project.getName();
                }

                String implementation = "[]";

                OdiUserFunctionImpl ufImpl = uf.getDefaultImplementation();
                if (ufImpl != null) {
                    implementation =
                            "[" + ufImpl.getImplementationExpression().getAsString() + "]";
                }

                BridgeUtils.debugMsg("FUNCTION " + folderName + "." + uf.getGroupName() + "." + uf.getName() +
                        " " + implementation + " / " + uf.getFunctionString());
            }

            for (Iterator i = uflistGlobal.iterator(); i.hasNext(); ) {
                uf = (OdiUserFunction) i.next();

                String implementation = "[]";

                OdiUserFunctionImpl ufImpl = uf.getDefaultImplementation();
                if (ufImpl != null) {
                    implementation =
                            "[" + ufImpl.getImplementationExpression().getAsString() + "]";
                }

                BridgeUtils.debugMsg("Global FUNCTION " + uf.getGroupName() + "." + uf.getName() +
                        " " + implementation + " / " + uf.getFunctionString());
            }

            for (Iterator i = uprocs.iterator(); i.hasNext(); ) {
                uproc = (OdiUserProcedure) i.next();
                String opts = "";

                Collection optList = uproc.getOptionNames();
                for (Iterator iter = optList.iterator(); iter.hasNext(); ) {
                    String optName = (String) iter.next();
                    opts = opts + optName + ",";
                }

                BridgeUtils.debugMsg("PROCEDURE " + uproc.getFolder().getProject().getName() + "." +
                        uproc.getName() + " " + opts);
            }
        }
    }

    /**
     * Load plans imported so far; updateLog reports it.
     */
    int loadPlansCount = 0;

    /**
     * Imports every load plan id in the subset and counts each non-null content. The progress
     * notifier uses this object as its context, so load plan progress appears through updateLog.
     */
    private void importLoadPlans() throws MIRException {
        LoadPlanProcessor lpp = new LoadPlanProcessor(this);
        IOdiEntityManager tem = odiInstance.getTransactionalEntityManager();

        ProgressNotifier pn =
                new ProgressNotifier(OdiObjectType.OdiLoadPlan.getInt(), 60);
        pn.setNotificationContext(this);
        pn.start();

        CacheManager cacheManager =
                new CacheManager("LoadPlan", useCache);
        Set loadPlans = rs.getLoadPlans();
        for (Iterator i = loadPlans.iterator(); i.hasNext(); ) {
            Long odiObjectId = (Long) i.next();

            OdiLoadPlan ldpl = tem.findById(OdiLoadPlan.class, odiObjectId);
            MIRContent content = null;
            // The lookup runs even though both branches import, because it sets the cache manager
            // state that refreshCache below relies on.
            if (cacheManager.isObjectInCache(ldpl)) {
                content = lpp.importLoadPlan(tem, ldpl);
            } else {
                content = lpp.importLoadPlan(tem, ldpl);
            }

            // A null content is neither cached nor counted.
            if (content != null) {
                cacheManager.refreshCache(content);
                loadPlansCount++;
            }
        }

        pn.stop();
    }

    /**
     * Scenarios imported so far; updateLog reports it.
     */
    int scenariosCount = 0;

    /**
     * Builds each scenario's content and then asks the contextEvaluator which design the scenario
     * executes. The executions were registered earlier by the event callbacks. The scenario model
     * is built from both, even when the resolved design is null. A null scenario content throws
     * IllegalStateException, which ends the whole import.
     */
    private void importScenarios() throws MIRException {
        ScenarioProcessor sp = new ScenarioProcessor(this);

        IOdiEntityManager tem = odiInstance.getTransactionalEntityManager();
        ProgressNotifier pn =
                new ProgressNotifier(OdiObjectType.OdiScenario.getInt(), 60);
        pn.setNotificationContext(this);
        pn.start();

        CacheManager cacheManager =
                new CacheManager("Scenario", useCache);

        Set scenarios = rs.getScenarios();
        for (Iterator i = scenarios.iterator(); i.hasNext(); ) {
            Long odiObjectId = (Long) i.next();

            OdiScenario scenario = tem.findById(OdiScenario.class, odiObjectId);
            MIRContent content = null;

            if (cacheManager.isObjectInCache(scenario)) {
                content = sp.getContent(scenario);
            } else {
                content = sp.getContent(scenario);
            }

            final MIRDiDesignContent parentContent;
            if (content != null) {
                parentContent = (MIRDiDesignContent) content;
                MIRDiDesignContent resolvedContent = contextEvaluator.getScenarioExecutedDesign(parentContent);
                // An unresolved source is printed to standard error as folder/name, with an empty
                // folder part when the scenario has no folder.
                if(resolvedContent==null){
                    System.err.println("BAD source?  Scenario: "+
                            (scenario.getScenarioFolder()!=null?scenario.getScenarioFolder().getName():"")
                            +"/"+scenario.getName());
                }
                sp.createScenarioModel(scenario, parentContent, resolvedContent);
                cacheManager.refreshCache(parentContent);
                scenariosCount++;
            } else {
                throw new IllegalStateException();
            }
        }

        pn.stop();
    }

    /**
     * Packages imported so far; updateLog reports it.
     */
    int packagesCount = 0;

    /**
     * Cache hit reuses the package's existing content, a miss imports the package; only non-null
     * contents are cached and counted.
     */
    private void importPackagesById() throws MIRException {
        PackagesProcessor pp = new PackagesProcessor(this);

        IOdiEntityManager tem = odiInstance.getTransactionalEntityManager();
        ProgressNotifier pn =
                new ProgressNotifier(OdiObjectType.OdiPackage.getInt(), 60);
        pn.setNotificationContext(this);
        pn.start();

        CacheManager cacheManager =
                new CacheManager("Package", useCache);

        Set packagesIds = rs.getPackages();
        for (Iterator i = packagesIds.iterator(); i.hasNext(); ) {
            Long packageId = (Long) i.next();

            OdiPackage pkg = tem.findById(OdiPackage.class, packageId);
            MIRContent content = null;
            if (cacheManager.isObjectInCache(pkg)) {
                content = pp.getContent(pkg);
            } else {
                content = pp.importPackage(pkg);
            }

            if(content!=null) {
                cacheManager.refreshCache(content);
                packagesCount++;
            }
        }

        pn.stop();
    }

    /**
     * Interfaces imported so far; updateLog reports it.
     */
    long interfacesCnt = 0;

    /**
     * Imports the subset's interface ids one by one; each call to importInterface opens its own
     * entity manager and CacheManager.
     */
    private void importInterfacesById() throws MIRException {
        ProgressNotifier pn =
                new ProgressNotifier(OdiObjectType.OdiInterface.getInt(), 300);
        pn.setNotificationContext(this);
        pn.start();

        Set runtimeInterfaces = rs.getRuntimeInterfaces();
        Set interfacesIds = rs.getInterfaces();
        for (Iterator i = interfacesIds.iterator(); i.hasNext(); ) {
            Long interfaceId = (Long) i.next();
            importInterface(odiInstance, interfaceId, runtimeInterfaces);
        }

        pn.stop();
    }

    /**
     * Loads one interface by id and throws IllegalStateException if it is not found. The content
     * is taken from the cache or imported. The project's parameter content is attached before
     * refreshCache saves and unloads the model.
     */
    void importInterface(OdiInstance odiInstance, Long interfaceId,
                         Set<Long> runtimeInterfaces) throws MIRException {

        CacheManager cacheManager =
                new CacheManager("Interface", useCache);
        IOdiEntityManager tem = odiInstance.createEntityManager();
        if (tem != null) {
            OdiInterface intf = tem.findById(OdiInterface.class, interfaceId);
            if (intf == null) {
                throw new IllegalStateException("NULL interface");
            }
            InterfaceProcessor ip = new InterfaceProcessor(this);
            MIRContent content;
            if (cacheManager.isObjectInCache(intf)) {
                content = ip.getContent(intf);
            } else {
                content = ip.importInterface(intf);
            }

            if (content != null) {
                attachParametersModel(intf, (MIRDiDesignContent) content);
                cacheManager.refreshCache(content);
                interfacesCnt++;
            }
        }
    }

    /**
     * Finds the parameter content through the interface's folder and project; if dp has none for
     * that project, nothing is attached.
     */
    private void attachParametersModel(OdiInterface interf, MIRDiDesignContent parentContent) {
        MIRDiDesignContent child = dp.getProjectParameterContent(interf.getFolder().getProject());
        if (child != null) {
            parentContent.addParameterDiDesignContent(child);
        }
    }

    /**
     * Temporary targets imported so far; updateLog reports it.
     */
    int tempTargetCount = 0;

    /**
     * Builds the store model for an interface used as a temporary target. On a miss the content
     * starts as the processor's content and is replaced by the new model's content when
     * importTempTarget returns one. Any exception is written to the debug log and swallowed. The
     * finally block still pairs the cache lookup with refreshCache.
     */
    void importInterfaceTemporary(OdiInstance odiInstance, HashSet<MIRStoreModel> tempModels,
                                  Long interfaceId) throws MIRException {

        CacheManager cacheManager = new CacheManager("InterfaceTemp", useCache);
        IOdiEntityManager tem = odiInstance.createEntityManager();
        if (tem != null) {

            OdiInterface intf = tem.findById(OdiInterface.class, interfaceId);

            InterfaceTempModelProcessor ip = new InterfaceTempModelProcessor(this);
            MIRContent content = null;
            try {
                if (cacheManager.isObjectInCache(intf)) {
                    content = ip.getContent(intf);
                } else {
                    content = ip.getContent(intf);
                    MIRStoreModel newModel = ip.importTempTarget(intf);
                    if (newModel != null) {
                        content = newModel.getContent();
                    }
                }

                if (content != null) {
                    tempTargetCount++;
                }
            } catch (Exception e) {
                BridgeUtils.debugMsg(e.getMessage());
                BridgeUtils.debugMsg(e.getStackTrace().toString());
                // Each stack frame is logged as file:line so the failing place can be found in the
                // debug output.
                for (StackTraceElement t : e.getStackTrace()) {
                    BridgeUtils.debugMsg(t.getFileName() + ":" + t.getLineNumber());
                }
            } finally {
                cacheManager.refreshCache(content);
            }
        }
    }

    /**
     * Imports all model folders in one call. A null entity manager is logged and thrown as a
     * MIRException, which ends the import.
     */
    private void importModelsFolders() throws MIRException {
        IOdiEntityManager tem = odiInstance.createEntityManager();
        if (!(tem == null)) {
            Collection modelFolders = tem.findAll(OdiModelFolder.class);
            dp.importModelsFolders(modelFolders);

            BridgeUtils.debugMsg("Imported " + modelFolders.size() + " Model Folders");
            // Clearing the collection drops the references to the loaded folders once dp has them.
            modelFolders.clear();
            modelFolders = null;
        } else {
            MBI_ODI.ERR_BAD_ODIMANAGER.log();
            throw new MIRException(MBI_ODI.ERR_BAD_ODIMANAGER.getMessage());
        }
    }

    int modelsCount = 0;
    int datastoresCount = 0;

    /**
     * Resets both counters and then imports each model id in the subset. On a miss the model is
     * created, then its nested submodels are loaded recursively. Next come the global submodel's
     * datastores, under a null submodel name, and finally the model's foreign keys. The finally
     * block counts the model and refreshes the cache even when a step throws.
     */
    private void importModelsById() throws MIRException {
        modelsCount = 0;
        datastoresCount = 0;

        ProgressNotifier pn = new ProgressNotifier(OdiObjectType.OdiModel.getInt(), 60);
        pn.setNotificationContext(this);
        pn.start();

        ModelProcessor mp = new ModelProcessor(this);

        CacheManager cacheManager = new CacheManager("Model", useCache);

        Set models = rs.getModels();
        for (Iterator i = models.iterator(); i.hasNext(); ) {
            Long modelId = (Long) i.next();

            // A fresh entity manager is created for every model.
            OdiModel model = odiInstance.createEntityManager().findById(OdiModel.class, modelId);

            MIRContent content = null;
            try {
                if (cacheManager.isObjectInCache(model)) {
                    content = mp.getContent(model);
                } else {
                    content = mp.createModel(model);

                    if (content != null) {
                        Collection subModels = model.getSubModels();
                        loadModelSubModels(mp, (MIRStoreModel) content.getModel(), model, subModels);

                        OdiGlobalSubModel odiGlobalSubModel = model.getGlobalSubModel();
                        if (odiGlobalSubModel != null) {
                            loadSubModelDatastores(mp, (MIRStoreModel) content.getModel(),
                                    model, null, odiGlobalSubModel.getDataStores());
                        }
                        importForeignKeys(odiInstance, model, (MIRStoreModel) content.getModel(), mp);
                    }

                }
            } finally {
                if (content != null) {
                    modelsCount++;
                }
                cacheManager.refreshCache(content);
            }
        }

        pn.stop();
    }

    /**
     * Depth first: a submodel's nested submodels are loaded before its own datastores. All of them
     * go into the single MIR model of the top-level ODI model.
     */
    @SuppressWarnings("rawtypes")
    private void loadModelSubModels(ModelProcessor mp, MIRStoreModel mirModel, OdiModel odiModel,
                                    Collection<OdiSubModel> subModels)
            throws MIRException {
        for (Iterator<OdiSubModel> iter = subModels.iterator(); iter.hasNext(); ) {
            OdiSubModel subModel = iter.next();

            Collection subModelSubModels = subModel.getSubModels();
            if (subModelSubModels != null) {
                loadModelSubModels(mp, mirModel, odiModel, subModelSubModels);
            }
            loadSubModelDatastores(mp, mirModel, odiModel, subModel.getName(),
                    subModel.getDataStores());
        }
    }

    /**
     * Only datastores that the subset marks as used are imported and counted.
     */
    private void loadSubModelDatastores(ModelProcessor mp, MIRStoreModel mirModel, OdiModel odiModel,
                                        String subModelName,
                                        Collection<OdiDataStore> datastores) throws MIRException {
        for (OdiDataStore ds : datastores) {
            if (rs.isUsedDatastore(ds)) {
                mp.importModelDataStore(mirModel, odiModel, subModelName, ds);
                datastoresCount++;
            }
        }
    }

    /**
     * Scans every foreign key in the subset and keeps those belonging to this model, compared as
     * primitive longs. A key is imported only when both its referencing and its referenced
     * datastore are used, so no link points to a datastore that was left out.
     */
    private void importForeignKeys(OdiInstance odiInstance, OdiModel odiModel,
                                   MIRStoreModel mirModel, ModelProcessor mp) {
        for (Iterator<ForeignKey> iter = rs.getFkeys().iterator(); iter.hasNext(); ) {
            ForeignKey fk = iter.next();
            if (fk.getModelId() == odiModel.getModelId().longValue()) {
                IOdiEntityManager tem = odiInstance.createEntityManager();
                if (tem != null) {
                    OdiDataStore fkDs = tem.findById(OdiDataStore.class, fk.getFKDataStoreId());
                    OdiDataStore pkDs = tem.findById(OdiDataStore.class, fk.getPKDataStoreId());
                    if (rs.isUsedDatastore(fkDs) && rs.isUsedDatastore(pkDs)) {
                        mp.importForeignKey(fk.getName(), fkDs, pkDs, mirModel, fk.getRefs());
                    }
                }
            }
        }
    }

    /**
     * Prints the counter for the given object type and prints nothing while that counter is zero.
     * For models, "Importing" is used while no model has finished yet. For example, 12 datastores
     * and 0 models give "Importing 12 Data Store[-s] ".
     */
    public void updateLog(int objectType) {

        if (objectType == OdiObjectType.OdiInterface.getInt()) {
            if (interfacesCnt > 0) {
                BridgeUtils.statusMsg("Imported " + interfacesCnt + " Interfaces");
            }
        } else if (objectType == OdiObjectType.OdiPackage.getInt()) {
            if (packagesCount > 0) {
                BridgeUtils.statusMsg("Imported " + packagesCount + " Packages");
            }
        } else if (objectType == OdiObjectType.OdiScenario.getInt()) {
            if (scenariosCount > 0) {
                BridgeUtils.statusMsg("Imported " + scenariosCount + " Scenarios");
            }
        } else if (objectType == OdiObjectType.OdiLoadPlan.getInt()) {
            if (loadPlansCount > 0) {
                BridgeUtils.statusMsg("Imported " + loadPlansCount + " LoadPlans");
            }


        } else if (objectType == OdiObjectType.OdiModel.getInt()) {
            if (datastoresCount > 0) {
                if (modelsCount > 0) {
                    BridgeUtils.statusMsg("Imported " + datastoresCount + " Data Store[-s] from " + modelsCount + " Model[-s]");
                } else {
                    BridgeUtils.statusMsg("Importing " + datastoresCount + " Data Store[-s] ");
                }
            }
        } else if (objectType == OdiObjectType.InterfaceTempTarget.getInt()) {
            if (tempTargetCount > 0) {
                BridgeUtils.statusMsg("Imported " + tempTargetCount + " temporary targets");
            }
        }
    }

    /**
     * Returns null when no content was registered under the id.
     */
    public MIRDiDesignContent getExecutableDesignContent(String executableId) {
        return executableItems.get(executableId);
    }

    /**
     * Keys the content by the entity's unique id; registering the same entity again replaces the
     * earlier content.
     */
    @Override
    public void registerExecutableId(AbstractRepositoryEntity e, MIRDiDesignContent content) {
        executableItems.put(AbstractEntityProcessor.buildUniqueId((AbstractOdiEntity) e), content);
    }

    /**
     * Both contents are stored with the same type, so either one can be used to look up how the
     * scenario was produced.
     */
    public void registerScenarioSourceInfo(MIRDiDesignContent content,
                                           MIRDiDesignContent scenarioContent, OdiObjectType type) {
        scenarioSourceInfo.put(scenarioContent, type);
        scenarioSourceInfo.put(content, type);
    }

    public DirectoryProcessor getDirectoryProcessor() {
        return dp;
    }

    /**
     * Asks ODI for the scenarios generated from the variable and checks whether the given scenario
     * is one of them; returns false when no entity manager is available.
     */
    public static boolean isVariableSource(Long scenarioId, Long variableId) throws MIRException {

        IOdiEntityManager tem = getOdiInstance().createEntityManager();
        if (tem != null) {
            Collection scenarios =
                    ((IOdiScenarioFinder) tem.getFinder(OdiScenario.class)).findBySourceVariable(variableId);
            return isScenarioSource(scenarios, scenarioId, variableId);
        }
        return false;
    }

    /**
     * Same check for scenarios generated from a user procedure.
     */
    public static boolean isProcedureSource(Long scenarioId, Long procedureId) throws MIRException {

        IOdiEntityManager tem = getOdiInstance().createEntityManager();
        if (tem != null) {
            Collection scenarios =
                    ((IOdiScenarioFinder) tem.getFinder(OdiScenario.class)).findBySourceUserProcedure(procedureId);
            return isScenarioSource(scenarios, scenarioId, procedureId);
        }
        return false;
    }

    /**
     * Same check for scenarios generated from an interface.
     */
    public static boolean isInterfaceSource(Long scenarioId, Long interfaceId) throws MIRException {

        IOdiEntityManager tem = getOdiInstance().createEntityManager();
        if (tem != null) {
            Collection scenarios = ((IOdiScenarioFinder) tem.getFinder(OdiScenario.class)).findBySourceInterface(interfaceId);
            return isScenarioSource(scenarios, scenarioId, interfaceId);
        }
        return false;
    }

    /**
     * Same check for scenarios generated from a package.
     */
    public static boolean isPackageSource(Long scenarioId, Long packageId) throws MIRException {

        IOdiEntityManager tem = getOdiInstance().createEntityManager();
        if (tem != null) {
            Collection scenarios = ((IOdiScenarioFinder) tem.getFinder(OdiScenario.class)).findBySourcePackage(packageId);
            return isScenarioSource(scenarios, scenarioId, packageId);
        }
        return false;
    }

    /**
     * Boxes each scenario id and compares it with equals, so a null scenarioId never matches. For
     * example, scenario id 42 matches Long 42.
     */
    public static boolean isScenarioSource(Collection<OdiScenario> scenarios, Long scenarioId, Long variableId) throws MIRException {

        for (Iterator<OdiScenario> i = scenarios.iterator(); i.hasNext(); ) {
            OdiScenario scenario = i.next();
            if (Long.valueOf(scenario.getScenarioId().longValue()).equals(scenarioId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For context 3 and logical schema "SRC" the key is "3_SRC"; a null context id gives
     * "null_SRC".
     */
    private String buildLogicaSchemaContextHash(String lcsName, Long contextId) {
        return (contextId + "_" + lcsName);
    }

    @Override
    public void registerPhysicalSchema(String lcsName, Long contextId, String pshName) {
        physicalSchemes.put(buildLogicaSchemaContextHash(lcsName, contextId), pshName);
    }

    /**
     * Returns null for a pair that importContexts never registered.
     */
    @Override
    public String getPhysicalSchema(String lcsName, Long contextId) {
        return physicalSchemes.get(buildLogicaSchemaContextHash(lcsName, contextId));
    }

    /**
     * Loads the content's model and returns the last SQL query among its transformations, since
     * each later match overwrites the earlier one. It returns null when the content is null, the
     * model does not load, or the model has no SQL query; a load error prints its stack trace.
     */
    public MIRSqlQuery getSourceTemporaryInterfaceModel(MIRDiDesignContent content) {
        MIRSqlQuery source = null;
        if (content != null) {
            try {
                MIRDiModel model = (MIRDiModel) MIROracleDataIntegratorImport.mixManager.loadModel(content);
                if (model != null) {
                    Iterator<MIRTransformation> modelIterator = (model.getTransformations().iterator());
                    while (modelIterator.hasNext()) {
                        MIRTransformation tFormation = modelIterator.next();
                        if (tFormation instanceof MIRSqlQuery) {
                            source = (MIRSqlQuery) tFormation;
                        }
                    }
                } else {
                    BridgeUtils.debugMsg("Can't load Model");
                }
            } catch (MIRException e) {
                e.printStackTrace();
            }
        } else {
            BridgeUtils.debugMsg("Can't find content");
        }
        return source;
    }

    /**
     * Loads the content's model through the mix manager and casts it to a data integration model.
     */
    public MIRDiModel loadModel(MIRDiDesignContent content) throws MIRException {
        return (MIRDiModel) MIROracleDataIntegratorImport.mixManager.loadModel(content);
    }

    /**
     * Saves the content's model through the mix manager.
     */
    public void saveModel(MIRDiDesignContent content) throws MIRException {
        MIROracleDataIntegratorImport.mixManager.saveModel(content);
    }

    /**
     * Registers the scenario as executed by the load plan step, with the step id as text.
     */
    @Override
    public void onLoadPlanExecuteScenarioEvent(OdiLoadPlan odiLoadPlan, OdiLoadPlanStep odiLStep,
                                               OdiScenario odiScenario, String sourceId) {
        MIRDiDesignContent parentContent = cp.createLoadPlanContent(odiLoadPlan);
        MIRDiDesignContent childContent = cp.createScenarioContent(odiScenario);
        contextEvaluator.registerNewExecution(parentContent, String.valueOf(odiLStep.getStepId()), childContent, sourceId);
    }

    /**
     * Registers the package as executed by the scenario, without a step id.
     */
    @Override
    public void onScenarioExecutePackageEvent(OdiScenario odiScenario, OdiPackage odiPkg, String sourceId) {
        MIRDiDesignContent parentContent = cp.createScenarioContent(odiScenario);
        MIRDiDesignContent childContent = cp.createPackageContent(odiPkg);

        contextEvaluator.registerNewExecution(parentContent, childContent, sourceId);
    }

    /**
     * Registers the mapping as executed by the scenario, without a step id.
     */
    @Override
    public void onScenarioExecuteMappingEvent(OdiScenario odiScenario,
                                              ITransformation tForm, String sourceId) {
        MIRDiDesignContent parentContent = cp.createScenarioContent(odiScenario);
        MIRDiDesignContent childContent = cp.createMappingContent(tForm);

        contextEvaluator.registerNewExecution(parentContent, childContent, sourceId);
    }

    /**
     * Registers the mapping as executed by the package step, with the step id as text.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onPackageExecuteMappingEvent(OdiPackage odiPkg,
                                             Step odiPkgStep, ITransformation tForm, String sourceId) {
        MIRDiDesignContent parentContent = cp.createPackageContent(odiPkg);
        MIRDiDesignContent childContent = cp.createMappingContent(tForm);
        contextEvaluator.registerNewExecution(parentContent, String.valueOf(odiPkgStep.getStepId()), childContent, sourceId);
    }

    /**
     * Registers the scenario as executed by the package step, with the step id as text.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onPackageExecuteScenarioEvent(OdiPackage odiPkg,
                                              Step odiPkgStep, OdiScenario odiScenario, String sourceId) {
        MIRDiDesignContent parentContent = cp.createPackageContent(odiPkg);
        MIRDiDesignContent childContent = cp.createScenarioContent(odiScenario);

        contextEvaluator.registerNewExecution(parentContent, String.valueOf(odiPkgStep.getStepId()), childContent, sourceId);
    }

    /**
     * Registers the load plan as executed by the package step, with the step id as text.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onPackageExecuteLoadPlanEvent(OdiPackage odiPkg, Step odiPkgStep,
                                              OdiLoadPlan odiLplan, String sourceId) {
        MIRDiDesignContent parentContent = cp.createPackageContent(odiPkg);
        MIRDiDesignContent childContent = cp.createLoadPlanContent(odiLplan);

        contextEvaluator.registerNewExecution(parentContent, String.valueOf(odiPkgStep.getStepId()), childContent, sourceId);
    }

    /**
     * Marks the load plan content executable and registers it as a starting execution with no
     * parent.
     */
    @Override
    public void onLoadPlanStartExecutionEvent(OdiLoadPlan odiLoadPlan, String sourceId) {
        BLIB.DBG_DEBUG.log("Resolved executable load plan " + odiLoadPlan.getName());
        MIRDiDesignContent content = cp.createLoadPlanContent(odiLoadPlan);
        content.setExecutable(true);

        contextEvaluator.registerNewExecution(content, sourceId);
    }

    /**
     * Marks the scenario content executable and registers it as a starting execution with no
     * parent.
     */
    @Override
    public void onScenarioStartExecutionEvent(OdiScenario odiScenario, String sourceId) {
        BLIB.DBG_DEBUG.log("Resolved executable scenario " + odiScenario.getName());
        MIRDiDesignContent content = cp.createScenarioContent(odiScenario);
        content.setExecutable(true);

        contextEvaluator.registerNewExecution(content, sourceId);
    }

    /**
     * Marks the package content executable and registers it as a starting execution with no
     * parent.
     */
    @Override
    public void onPackageStartExecutionEvent(OdiPackage odiPkg, String sourceId) {
        BLIB.DBG_DEBUG.log("Resolved executable package " + odiPkg.getName());
        MIRDiDesignContent content = cp.createPackageContent(odiPkg);
        content.setExecutable(true);

        contextEvaluator.registerNewExecution(content, sourceId);
    }

    /**
     * Marks the mapping content executable and registers it as a starting execution with no
     * parent.
     */
    @Override
    public void onTransformationStartExecutionEvent(ITransformation mapping, String sourceId) {
        BLIB.DBG_DEBUG.log("Resolved executable Interface " + mapping.getName());
        MIRDiDesignContent content = cp.createMappingContent(mapping);
        content.setExecutable(true);

        contextEvaluator.registerNewExecution(content, sourceId);
    }

    /**
     * Wraps the temporary source interface as a mapping and tags its content with the
     * "OdiInterfaceTempTarget" native type. It registers the content as an execution whose source
     * id is "CX_" plus the context code, for example "CX_5" for code 5.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void onCreatedTemporaryInterfaceSourceEvent(OdiInterface intf,
                                                       OdiInterface sourceTempIntf, Long contextCode) {

        MIRDiDesignContent content =
                cp.createMappingContent(new OdiInterfaceWrapper(sourceTempIntf,
                        MITI.bridges.oracle.odi.common.AbstractEntityProcessor.idGenerator));
        content.setNativeType("OdiInterfaceTempTarget");

        contextEvaluator.registerNewExecution(content,
                "CX_" + contextCode.toString());
    }
}
