package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.bridges.oracle.odi.subset.ForeignKey;
import MITI.bridges.oracle.odi11.Common.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.InterfaceProcessor;
import MITI.bridges.oracle.odi11.Import.ModelProcessor;
import MITI.bridges.oracle.odi11.Import.OdiInterfaceWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiReference;
import oracle.odi.domain.model.ReferenceColumn;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.topology.OdiLogicalSchema;

/**
 * Handle data about objects to import from the repository.
 */
public class RepositorySubset extends AbstractSubset {

    IExecutableCreatedEvent eventSubscriber = null;

    /**
     * Handle the id of an item to import with the id of its context.
     */
    public class RuntimeContextData {

        private Long itemId;
        private Long runtimeContextId;

        /**
         * Default constructor
         *
         * @param itemId id of item to import.
         * @param runtimeContextResquestId id of the context.
         */
        public RuntimeContextData(Long itemId, Long runtimeContextResquestId) {
            this.itemId = itemId;
            this.runtimeContextId = runtimeContextResquestId;
        }

        /**
         * @return the id of item.
         */
        public Long getItemId() {
            return itemId;
        }

        /**
         * @return the id of context.
         */
        public Long getContextId() {
            return runtimeContextId;
        }
    }

    /**
     * Handle the id of DataStore to import from the repository.
     */
    public class DataStoreId {

        private long modelId;
        private long dataStoreId;

        /**
         * Default constructor
         *
         * @param dataStore
         */
        public DataStoreId(OdiDataStore dataStore) {
            this.modelId = dataStore.getModel().getModelId().longValue();
            this.dataStoreId = dataStore.getDataStoreId().longValue();
        }

        /**
         * @return the model id.
         */
        public long getModelId() {
            return modelId;
        }

        /**
         * @return the datastore id.
         */
        public long getDataStoreId() {
            return dataStoreId;
        }
    }

    /**
     * The parsed form of one content id: its type prefix and its numeric id.
     */
    private class Identifier {

        private Long number;
        private String prefix;

        public Identifier(Long number, String prefix) {
            this.number = number;
            this.prefix = prefix;
        }
    }

    private HashSet<Long> projects = new HashSet<>();

    // Models to process. 
    private HashSet<Long> models = new HashSet<>();

    // DataStores to import (Mirror instance only)
    private HashSet<Long> datastores = new HashSet<>();

    // Fkeys to import (Mirror instance only)
    private HashSet<ForeignKey> fkeys = new HashSet<>();

    // Interface ids that must be imported
    private HashSet<InterfaceSubset> interfaceInstances = new HashSet<>();
    private List<RuntimeContextData> interfaces = new ArrayList<>();
    private HashSet<Long> interfacesTemp = new HashSet<>();

    // Package ids that must be imported
    private HashSet<PackageSubset> packageInstances = new HashSet<>();
    private List<RuntimeContextData> packages = new ArrayList<>();

    // Scenario ids that must be imported
    private List<RuntimeContextData> scenarios = new ArrayList<>();

    // Load Plan ids that must be imported
    private List<RuntimeContextData> loadPlans = new ArrayList<>();
    private List<LoadPlanSubset> loadPlanInstances = new ArrayList<>();
    private List<ScenarioSubset> scenarioInstances = new ArrayList<>();

    // Load plan / Scenario /  Packages / Interface executed via a runtime context.
    private HashSet<Long> runtimeLoadPlans = new HashSet<>();
    private HashSet<Long> runtimeScenarios = new HashSet<>();
    private HashSet<Long> runtimePackages = new HashSet<>();
    private HashSet<Long> runtimeInterfaces = new HashSet<>();

    // List of subset processor : they will process the content id.
    private final ArrayList<ISubsetProcessor> processors = new ArrayList<>();

    // Entity manager
    private final IOdiEntityManager entityManager;

    // List of logical scheme used by ids content.
    List<OdiLogicalSchema> usedLogicalSchemes = new ArrayList<>();

    // List of error that happen during the analysis of the ids content
    private List<String> errors = new ArrayList<>();

    /**
     * Default constructor.
     *
     * @param odiInstance
     * @param ids
     * @param runtimeContextResquestId
     */
    public RepositorySubset(OdiInstance odiInstance, String ids, Long runtimeContextResquestId) {
        // Parent object
        super(null, -1l, runtimeContextResquestId, null);

        // Initialize the global repository variable
        AbstractSubset.repository = this;

        // Initialize the entity manger
        this.entityManager = odiInstance.createEntityManager();

        // Handle ids
        if (ids != null) {

            // Import all models of the repository
            if (ids.equals("ALL")) {
                processors.add(new LoadAll(this, odiInstance, runtimeContextResquestId));
            } else {
                // Process each content id
                parseIds(ids);
            }
        }
    }

    /**
     * Process the input content id.
     *
     * @param idsString
     */
    private void parseIds(String idsString) {

        // Get each content id to process
        String idsSplit[] = idsString.split("[;,]");
        for (String idString : idsSplit) {

            if (idString != null) {
                // Get the identifier object that hold the decomposition of the content id.
                // Warning case : content id can be correct for LoadPlan folder / Scenario Folder / Project Folder / Project folder  / Interfaces folder / Objects folder.
                //                In this case, the prefix is SF-- then the import will consider it as Scenario Folder, but the full id may be SF-PC-PD-...
                Identifier identifier = parseId(idString);

                // A null identifier means the text could not be split into a prefix and a number,
                // or the number did not parse. Each such entry records an error and parsing
                // continues with the next entry.
                if (identifier != null && identifier.prefix != null) {

                    // Prefixes are matched with startsWith in this order, and the first match
                    // wins. Reordering the branches can change which subset an id produces.
                    if (identifier.prefix.startsWith("LP")) {
                        processors.add(new LoadPlanSubset(this, identifier.number, contextId, null, true).setExecutable());
                    } else if (identifier.prefix.startsWith("SC")) {
                        processors.add(new ScenarioSubset(this, null, identifier.number, contextId, null, true).setExecutable());
                    } else if (identifier.prefix.startsWith("SF")) {
                        processors.add(new ScenarioFolderSubset(this, identifier.number, contextId, null));
                    } else if (identifier.prefix.startsWith("PR")) {
                        processors.add(new ProjectSubset(this, identifier.number, contextId, null));
                    } else if (identifier.prefix.startsWith("PF")) {
                        processors.add(new ProjectFolderSubset(this, identifier.number, contextId, null, true, true));
                    } else if (identifier.prefix.startsWith("IN")) {
                        processors.add(new InterfaceSubset(this, identifier.number, contextId, null, true).setExecutable());
                    } else if (identifier.prefix.startsWith("PG")) {
                        processors.add(new PackageSubset(this, identifier.number, contextId, null, true).setExecutable());
                    } else if (identifier.prefix.startsWith("MD")) {
                        processors.add(new ModelSubset(this, identifier.number, contextId, null));
                    } else if (identifier.prefix.startsWith(AbstractEntityProcessor.idGenerator.getProjectTransformationFolderPrefix())) {
                        processors.add(new ProjectInterfacesFolderSubset(this, identifier.number, contextId, null));
                    } else if (identifier.prefix.startsWith("Packages")) {
                        processors.add(new ProjectPackagesFolderSubset(this, identifier.number, contextId, null));
                    } else {
                        // Unknown prefixes are not fatal. They add an error and the remaining ids
                        // are still processed.
                        registerError("Invalid content id, " + idString + " (unknown type prefix).");
                    }

                } else {
                    registerError("Bad Id format \'" + idString + "\'");
                }
            }
        }
    }

    /**
     * Get the prefix and the number of the id text holded in the content id.
     *
     * @param idTxt
     * @return the identifier, or null if the id text can't be parsed.
     */
    private Identifier parseId(String idTxt) {

        Identifier identifier = null;
        // Surrounding blanks are trimmed, so "SC_12 ; PR_3" yields two valid entries.
        String trimmedIdTxt = idTxt.trim();

        String prefixid = AbstractIdGenerator.getPrefix(trimmedIdTxt);
        String cid = AbstractIdGenerator.getId(trimmedIdTxt);

        if (prefixid != null && cid != null) {
            try {
                // A non-numeric id, or one outside the long range, throws NumberFormatException.
                // It is swallowed here and reported by the caller as a bad id format.
                Long id = Long.valueOf(cid);
                identifier = new Identifier(id, prefixid);
            } catch (NumberFormatException ex) {
            }
        }
        return identifier;
    }

    /**
     * Process the import. The content id is already split from the original
     * string.
     *
     * @throws MIRException
     */
    @Override
    public void process() throws MIRException {

        // Import each ids (only if the id is correctly parsed)
        for (ISubsetProcessor subsetProcessor : processors) {
            // Processors run in the order their ids appeared in the input. They fill the models,
            // interfaces, packages, scenarios and load plans registered on this object.
            subsetProcessor.process();
        }

        // Handle dependencies
        loadReferencesId();
    }

    /**
     * @return the entity manager instance.
     */
    @Override
    protected IOdiEntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * @return true if no content id has to be processed and no error happened.
     */
    public boolean isImportAllRepository() {
        // True only when no id produced a processor and no parse error was recorded, that is for
        // null ids. "ALL" adds a processor and so yields false.
        return processors == null || (processors.size() == 0 && errors.size() == 0);
    }

    /**
     * @return the error message with the list of error that happened during the
     * parsing of the content id.
     */
    public String getErrorsText() {
        // The list's toString gives "[a, b]", which becomes "a, b". Any brackets inside a message
        // are removed as well.
        return errors.toString().replace("[", "").replace("]", "");
    }

    /**
     * @return the list of errors.
     */
    public List<String> getErrors() {
        return errors;
    }

    /**
     * Register error.
     *
     * @param error
     */
    public void registerError(String error) {
        this.errors.add(error);
    }

    /**
     * @return true if repository content to import is empty.
     */
    public boolean isEmpty() {
        // Datastores, foreign keys, projects and temporary interfaces are not counted here.
        return loadPlans.size() == 0 && scenarios.size() == 0 && interfaces.size() == 0 && packages.size() == 0 && models.size() == 0;
    }

    /**
     * Add a model to process.
     *
     * @param odiModel
     * @param id
     */
    public void addModelId(OdiModel odiModel, Long id) {
        // The model id is kept even when its logical schema is missing. In that case only an error
        // is added, and nothing goes to usedLogicalSchemes.
        models.add(id);

        if (odiModel.getLogicalSchema() != null) {
            // This is a list, so a model added twice contributes its schema twice.
            usedLogicalSchemes.add(odiModel.getLogicalSchema());
        } else {
            errors.add("The logical schema is not defined for Model " + odiModel.getName());
        }
    }

    /**
     * @return the list of model to import.
     */
    public HashSet<Long> getModels() {
        return models;
    }

    /**
     * Add a Datastore to process.
     *
     * @param dataStore
     */
    public void addDatastoreId(OdiDataStore dataStore) {
        datastores.add(dataStore.getDataStoreId().longValue());
    }

    /**
     * @return true if the datastore is used in the import for the current mirror
     * models.
     */
    public boolean isUsedDatastore(OdiDataStore dataStore) {
        return datastores.contains(dataStore.getDataStoreId().longValue());
    }

    /**
     * Add an Fkey to process.
     *
     * @param fkey
     */
    public void addFkeyId(ForeignKey fkey) {
        fkeys.add(fkey);
    }

    /**
     * @return the list of fkey to process.
     */
    public HashSet<ForeignKey> getFkeys() {
        return fkeys;
    }

    /**
     * Add all objects that must be imported. One object can be imported for
     * many context (one or many from Load Plans / Scenario).
     *
     * @param interfaceSubset
     * @param interfaceId
     * @param runtimeContextResquestId
     *
     */
    public void addInterfaceId(InterfaceSubset interfaceSubset, Long interfaceId, Long runtimeContextResquestId) {
        registerItemWithContext(interfaces, interfaceId, runtimeContextResquestId);
        // The id list is deduplicated per (interface, context) pair, while the instance set keeps
        // every subset object passed in.
        interfaceInstances.add(interfaceSubset);
    }

    /**
     * @return all object id to import. The same object can be used many times
     * for many contexts.
     */
    public Set<Long> getInterfaces() {
        return getItemsId(interfaces);
    }

    /**
     * For one object ID, the Context id (one or many).
     */
    public List<Long> getInterfacesContexts(Long interfaceId) {
        return getContexts(interfaces, interfaceId);
    }

    /**
     * Add a temporary interface to import and register its target logical schema.
     */
    public void addInterfaceTempId(OdiInterface interfaceTemp, Long interfaceId) {

        OdiInterface.TargetDataStore targetDS = BridgeUtils.getTargetDataStore(interfaceTemp);
        // The id is recorded before the schema check, so it stays registered even when the schema
        // is missing.
        this.interfacesTemp.add(interfaceId);

        OdiLogicalSchema logicalSchema = InterfaceProcessor.getTargetLogicalSchema(targetDS);

        if (logicalSchema != null) {
            usedLogicalSchemes.add(logicalSchema);
        } else {
            errors.add("The target logical schema is not defined for Interface " + interfaceTemp.getName());
        }
    }

    /**
     * @return the list of imported temporary interface.
     */
    public HashSet<Long> getInterfacesTemp() {
        return interfacesTemp;
    }

    /**
     * Add all objects that must be imported. One object can be imported for
     * many context (one or many from Load Plans / Scenario).
     *
     * @param packageSubset
     * @param packageId
     * @param runtimeContextResquestId
     */
    public void addPackageId(PackageSubset packageSubset, Long packageId, Long runtimeContextResquestId) {
        registerItemWithContext(packages, packageId, runtimeContextResquestId);
        packageInstances.add(packageSubset);
    }

    /**
     * @return all object id to import. The same object can be used many times
     * for many contexts.
     */
    public Set<Long> getPackages() {
        return getItemsId(packages);
    }

    /**
     * For one object ID, the Context id (one or many).
     */
    public List<Long> getPackagesContexts(Long packageId) {
        return getContexts(packages, packageId);
    }

    //
    // Get the list of Model / Interface / Packages / Load Plan / Scenario requested to import
    // One item can be imported for many context (one or many from Load Plans / Scenario)
    private Set<Long> getItemsId(List<RuntimeContextData> runtimeContextRequestList) {

        // Collecting into a set collapses an item registered for several contexts into one id.
        Set<Long> ids = new HashSet<>();
        for (RuntimeContextData runtimeContextResquestData : runtimeContextRequestList) {
            ids.add(runtimeContextResquestData.getItemId());
        }
        return ids;
    }

    /**
     * For one object ID, the Context id (one or many).
     *
     * @param runtimeContextRequestList
     * @param itemId
     * @return the context ids of the item.
     */
    private List<Long> getContexts(List<RuntimeContextData> runtimeContextRequestList, Long itemId) {

        // The contexts come back in registration order. Each context appears at most once per
        // item, because registerItemWithContext rejects repeats.
        List<Long> itemContexts = new ArrayList<>();
        for (RuntimeContextData runtimeContextResquestData : runtimeContextRequestList) {
            if (runtimeContextResquestData.getItemId().equals(itemId)) {
                itemContexts.add(runtimeContextResquestData.getContextId());
            }
        }
        return itemContexts;
    }

    /**
     * The results are accumulated into the caller's set, so contexts shared by several lists
     * appear once.
     */
    private void initUsedContexts(List<RuntimeContextData> runtimeContextRequestList, HashSet<Long> contexts) {
        for (RuntimeContextData runtimeContextResquestData : runtimeContextRequestList) {
            contexts.add(runtimeContextResquestData.getContextId());
        }
    }

    /**
     * Get the list of context used to import Models : the contexts of the
     * interfaces and the repository context.
     *
     * @return the context ids.
     */
    public List<Long> getModelsContexts() {

        // Each interface registration adds its context, so the list may repeat a context. The
        // repository's own context is always appended last, even when no interface is registered.
        List<Long> contexts = new ArrayList<>();
        for (RuntimeContextData runtimeContextResquestData : interfaces) {
            contexts.add(runtimeContextResquestData.getContextId());
        }
        contexts.add(this.contextId);
        return contexts;
    }

    private void registerItemWithContext(List<RuntimeContextData> runtimeContextRequestList, Long itemId, Long runtimeContextResquestId) {

        // Deduplication is on the (item, context) pair with equals. The same item under another
        // context is a new entry. The scan is linear in the list size.
        boolean inList = false;
        for (RuntimeContextData runtimeContextResquestData : runtimeContextRequestList) {
            if (runtimeContextResquestData.getItemId().equals(itemId) && runtimeContextResquestData.getContextId().equals(runtimeContextResquestId)) {
                inList = true;
                break;
            }
        }
        if (!inList) {
            runtimeContextRequestList.add(new RuntimeContextData(itemId, runtimeContextResquestId));
        }
    }

    /**
     * Register the scenario to import.
     *
     * @param scenarioSubset
     * @param scenarioId
     * @param contextId
     */
    public void addScenarioId(ScenarioSubset scenarioSubset, Long scenarioId, Long contextId) {
        registerItemWithContext(scenarios, scenarioId, contextId);
        scenarioInstances.add(scenarioSubset);
    }

    public Long getScenarioContext(Long stepId, Long scenarioId) {

        for (ScenarioSubset currentSenarioSubSet : scenarioInstances) {
            // Only scenarios created with a load-plan step id are considered. The first matching
            // instance wins, and null is returned when none matches.
            if (currentSenarioSubSet.getStepId() != null && currentSenarioSubSet.id.equals(scenarioId)) {
                if (currentSenarioSubSet.getStepId().equals(stepId)) {
                    return currentSenarioSubSet.getContextId();
                }
            }
        }
        return null;
    }

    /**
     * @return all object id to import (Scenario). It can be the same object for
     * many contexts.
     */
    public Set<Long> getScenarios() {
        return getItemsId(scenarios);
    }

    /**
     * For one object ID, the Context id (one or many).
     */
    public List<Long> getScenarioContexts(Long scenarioId) {
        return getContexts(scenarios, scenarioId);
    }

    /**
     * Register the load-plan to import.
     *
     * @param loadPlanSubset
     * @param loadPlanId
     * @param contextId
     */
    public void addLoadPlanId(LoadPlanSubset loadPlanSubset, Long loadPlanId, Long contextId) {
        registerItemWithContext(loadPlans, loadPlanId, contextId);
        loadPlanInstances.add(loadPlanSubset);
    }

    /**
     * @return all object id to import (Load Plan). It can be the same object
     * for many contexts.
     */
    public Set<Long> getLoadPlans() {
        return getItemsId(loadPlans);
    }

    /**
     * For one object ID, the Context id (one or many).
     *
     * @return the context ids of the load plan.
     */
    public List<Long> getLoadPlanContexts(Long loadPlanId) {
        return getContexts(loadPlans, loadPlanId);
    }

    /**
     * @return list of used contexts.
     */
    public HashSet<Long> getUsedContexts() {
        // This holds the contexts of registered items only. The repository's own context is
        // included only if some item was registered with it.
        HashSet<Long> contexts = new HashSet<>();
        initUsedContexts(loadPlans, contexts);
        initUsedContexts(scenarios, contexts);
        initUsedContexts(packages, contexts);
        initUsedContexts(interfaces, contexts);
        return contexts;
    }

    public void getContextLogicalSchemaDependencies(long loadPlanId, long contextid) {

    }

    /**
     * Register the Datastores used by the models.
     */
    private void loadDataStoreId() {
        // All datastores of the repository are loaded and then filtered by the registered model
        // ids.
        Collection<OdiDataStore> odiDataStoreCollection = entityManager.findAll(OdiDataStore.class);
        for (OdiDataStore dataStore : odiDataStoreCollection) {
            if (models.contains(dataStore.getModel().getModelId())) {
                addDatastoreId(dataStore);
            }
        }
    }

    /**
     * Register the Datastore Fkeys used by the models.
     */
    private void loadReferencesId() {
        Collection<OdiReference> odiReferenceCollection = entityManager.findAll(OdiReference.class);

        for (OdiReference odiReference : odiReferenceCollection) {

            OdiDataStore primaryDataStore = odiReference.getPrimaryDataStore();
            OdiDataStore foreignDataStore = odiReference.getForeignDataStore();

            // Only references whose primary and foreign datastores belong to the same model object
            // are kept. Cross-model references are skipped.
            if (primaryDataStore != null && foreignDataStore != null && primaryDataStore.getModel() == foreignDataStore.getModel()) {

                long modelId = primaryDataStore.getModel().getModelId().longValue();
                if (models.contains(modelId)) {
                    Collection<ReferenceColumn> odiReferenceColumnCollection = odiReference.getReferenceColumns();

                    // References rejected by validation are skipped without adding an error.
                    if (!ModelProcessor.validateOdiReference(foreignDataStore, primaryDataStore, odiReferenceColumnCollection, odiReference)) {
                        continue;
                    }
                    // Arguments are the reference name, the model id, then the foreign datastore
                    // id and the primary datastore id. Both datastores share that model.
                    ForeignKey fkey = new ForeignKey(odiReference.getName(), foreignDataStore.getModel().getModelId().longValue(),
                            foreignDataStore.getDataStoreId().longValue(), primaryDataStore.getDataStoreId().longValue());

                    // Column pairs are added in the order the reference returns them, foreign
                    // column first.
                    for (ReferenceColumn rcolumn : odiReferenceColumnCollection) {
                        OdiColumn foreighColumn = rcolumn.getForeignKeyColumn();
                        OdiColumn primaryColumn = rcolumn.getPrimaryKeyColumn();

                        fkey.addReference(foreighColumn.getName(), primaryColumn.getName());
                    }
                    addFkeyId(fkey);
                }
            }
        }
    }

    /**
     * Register a load plan executed via a runtime context.
     *
     * @param loadPlanSubset
     */
    public void registerRuntimeItem(LoadPlanSubset loadPlanSubset) {
        // These sets keep ids only, so the same load plan reached several times is stored once.
        this.runtimeLoadPlans.add(loadPlanSubset.id);
    }

    public Set<Long> getRuntimeLoadPlans() {
        return runtimeLoadPlans;
    }

    /**
     * Register a scenario executed via a runtime context.
     *
     * @param scenarioSubset
     */
    public void registerRuntimeItem(ScenarioSubset scenarioSubset) {
        this.runtimeScenarios.add(scenarioSubset.id);
    }

    public Set<Long> getRuntimeScenarios() {
        return runtimeScenarios;
    }

    /**
     * Register a package executed via a runtime context.
     *
     * @param packageSubset
     */
    public void registerRuntimeItem(PackageSubset packageSubset) {
        this.runtimePackages.add(packageSubset.id);
    }

    public Set<Long> getRuntimePackages() {
        return runtimePackages;
    }

    /**
     * Register an interface executed via a runtime context.
     *
     * @param interfaceSubset
     */
    public void registerRuntimeItem(InterfaceSubset interfaceSubset) {
        this.runtimeInterfaces.add(interfaceSubset.id);
    }

    public Set<Long> getRuntimeInterfaces() {
        return runtimeInterfaces;
    }

    /**
     * @return the logical schemas used by the imported content.
     */
    public List<OdiLogicalSchema> getUsedLogicalSchemes() {
        return usedLogicalSchemes;
    }

    public void addProjectId(Number id) {
        projects.add(id.longValue());
    }

    public HashSet<Long> getProjects() {
        return projects;
    }

    public void subscribeToExecutableCreatedEvent(IExecutableCreatedEvent eventSubscriber) {
        // Only one subscriber is held. A later call replaces the previous one.
        this.eventSubscriber = eventSubscriber;
    }

    public boolean hasEventSubscriber() {
        return this.eventSubscriber != null;
    }

    /**
     * Run event link Load Plan to Scenario.
     *
     * @param loadPlan
     * @param step
     * @param scenario
     * @param id
     */
    public void runLoadPlanExecuteSceanrioEvent(OdiLoadPlan loadPlan, OdiLoadPlanStep step, OdiScenario scenario, String id) {
        // This and every run*Event method do nothing when no subscriber is registered. The check
        // reads the static repository, while the call goes to this instance's subscriber.
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onLoadPlanExecuteScenarioEvent(loadPlan, step, scenario, id);
        }
    }

    /**
     * Run event link Scenario to Mapping.
     *
     * @param scenario
     * @param intf
     * @param id
     */
    public void runScenarioExecuteMappingEvent(OdiScenario scenario, OdiInterfaceWrapper intf, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onScenarioExecuteMappingEvent(scenario, intf, id);
        }
    }

    /**
     * Run event link Scenario to Package.
     *
     * @param scenario
     * @param pckg
     * @param id
     */
    public void runScenarioExecutePackageEvent(OdiScenario scenario, OdiPackage pckg, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onScenarioExecutePackageEvent(scenario, pckg, id);
        }
    }

    /**
     * Run event link Package to Interface.
     *
     * @param pckg
     * @param step
     * @param intf
     * @param id
     */
    public void runPackageExecuteMappingEvent(OdiPackage pckg, Step step, OdiInterfaceWrapper intf, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onPackageExecuteMappingEvent(pckg, step, intf, id);
        }
    }

    /**
     * Run event link to Package to Load Plan.
     *
     * @param pckg
     * @param step
     * @param loadPlan
     * @param id
     */
    public void runPackageExecuteLoadPlanEvent(OdiPackage pckg, Step step, OdiLoadPlan loadPlan, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onPackageExecuteLoadPlanEvent(pckg, step, loadPlan, id);
        }
    }

    /**
     * Run event link Package to Scenario.
     *
     * @param pckg
     * @param step
     * @param scenario
     * @param id
     */
    public void runPackageExecuteScenarioEvent(OdiPackage pckg, Step step, OdiScenario scenario, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onPackageExecuteScenarioEvent(pckg, step, scenario, id);
        }
    }

    /**
     * Run event start execution Load Plan.
     *
     * @param loadPlan
     * @param id
     */
    public void runLoadPlanStartExecutionEvent(OdiLoadPlan loadPlan, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onLoadPlanStartExecutionEvent(loadPlan, id);
        }
    }

    /**
     * Run event start execution Scenario.
     *
     * @param scenario
     * @param id
     */
    public void runScenarioStartExecutionEvent(OdiScenario scenario, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onScenarioStartExecutionEvent(scenario, id);
        }
    }

    /**
     * Run event start execution Package.
     *
     * @param op
     * @param id
     */
    public void runPackageStartExecutionEvent(OdiPackage op, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onPackageStartExecutionEvent(op, id);
        }
    }

    /**
     * Run event start execution Mapping.
     *
     * @param transformation
     * @param id
     */
    public void runTransformationStartExecutionEvent(ITransformation transformation, String id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onTransformationStartExecutionEvent(transformation, id);
        }
    }

    /**
     * Run event when a temporary interface bridge is created and associated to
     * a source interface.
     *
     * @param sourceInterface
     * @param tempInterface
     * @param id
     */
    public void runCreatedTemporaryInterfaceSourceEvent(OdiInterface sourceInterface, OdiInterface tempInterface, Long id) {
        if (AbstractSubset.repository.hasEventSubscriber()) {
            eventSubscriber.onCreatedTemporaryInterfaceSourceEvent(sourceInterface, tempInterface, id);
        }
    }
}
