/*
 * Builds the selection of repository objects to import from a content parameter and then collects
 * what that selection reaches. The constructor turns each prefixed id in the parameter into a
 * subset processor, and process() runs those processors in order before scanning foreign keys.
 * Through the add*, register* and addFkeyId methods it gathers model, datastore, mapping, package,
 * scenario and load plan ids, each with the runtime context it was reached in. It also forwards
 * execution events to an optional subscriber. Calls go in this order: construct, optionally set a
 * subscriber, call process(), then read the getters.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi.subset.ForeignKey;
import MITI.bridges.oracle.odi11.Import.ModelProcessor;
import MITI.bridges.oracle.odi12.Import.OdiMappingWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.adapter.topology.IContext;
import oracle.odi.domain.adapter.topology.ILocation;
import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.component.ReusableMappingComponent;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiReference;
import oracle.odi.domain.model.ReferenceColumn;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.Step;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlanStep;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.OdiScenarioFolder;
import oracle.odi.domain.topology.OdiLogicalSchema;

/**
 * This class handles the content settings and performs validation.
 */
public class RepositorySubset extends AbstractSubset {
    /**
     * Pairs an item's numeric and global id with the numeric and global id of the context it was
     * reached under. A list of these lets one item be recorded once per context.
     */
    public class RuntimeContextData {
        private Long itemId;
        private Long runtimeContextId;
        private String globalId;
        private String runtimeContextGlobalId;

        /**
         * The argument order (item id, item global id, context id, context global id) differs from
         * the field order, so callers must pass the item pair first.
         */
        public RuntimeContextData(Long itemId, String globalId, Long runtimeContextId,  String runtimeContextGlobalId) {
            this.itemId = itemId;
            this.runtimeContextId = runtimeContextId;
            this.globalId = globalId;
            this.runtimeContextGlobalId = runtimeContextGlobalId;
        }
        public Long getItemId(){
            return itemId;
        }
        public Long getContextId()
        {
            return runtimeContextId;
        }
        public String getGlobalId(){
            return  globalId;
        }
        public String getContextGlobalId(){
            return runtimeContextGlobalId;
        }
    }

    /**
     * The class is used to contain the id of a model and its datastore, which can be used like a key.
     */
    public class DataStoreId {
        private long modelId;
        private long dataStoreId;

        /**
         * Copies the model id and datastore id out of the store at construction, so the key no
         * longer depends on the store object.
         */
        public DataStoreId(OdiDataStore store) {
            modelId = store.getModel().getModelId().longValue();
            dataStoreId = store.getDataStoreId().longValue();

        }

        public long getModelId() {
            return modelId;
        }

        public long getDataStoreId() {
            return dataStoreId;
        }
    }

    /**
     * Holds one parsed content entry: its numeric id and its type prefix, which parseIds uses to
     * choose the subset type.
     */
    private class Identifier // for the content parameter
    {
        private Long number;
        private String prefix;

        public Identifier(Long number, String prefix) {
            this.number = number;
            this.prefix = prefix;
        }
    }
    /**
     * Project, model and datastore ids are kept in sets, so registering the same id twice has no
     * effect.
     */
    private HashSet<Long> projects = new HashSet<>();
    private HashSet<Long> models = new HashSet<>();
    private HashSet<Long> datastores = new HashSet<>();
    private HashSet<ForeignKey> fkeys = new HashSet<>();
    /**
     * Mappings, packages, scenarios and load plans are lists rather than sets, because one item
     * may be recorded once for each context; registerItemWithContext prevents exact repeats.
     */
    private List<RuntimeContextData> mappings = new ArrayList<>();
    private HashSet<Long> reusableMappings = new HashSet<>();
    private List<RuntimeContextData> packages = new ArrayList<>();
    private List<RuntimeContextData> scenarios = new ArrayList<>();
    private List<RuntimeContextData> loadPlans = new ArrayList<>();

    /**
     * Keeps every registered load plan and scenario subset object, including repeats;
     * getScenarioContext and getScenarios read the scenario list.
     */
    private List<LoadPlanSubset> loadPlanInstances = new ArrayList<>();
    private List<ScenarioSubset> scenarioInstances = new ArrayList<>();
    /**
     * Items recorded as executed through registerRuntimeItem. Load plans and scenarios are keyed
     * by global id; the other three are keyed by numeric id.
     */
    private HashSet<String> runtimeLoadPlans = new HashSet<>();
    private HashSet<String> runtimeScenarios = new HashSet<>();
    private HashSet<Long> runtimePackages = new HashSet<>();
    private HashSet<Long> runtimeMappings = new HashSet<>();
    private HashSet<Long> runtimeReusableMappings = new HashSet<>();

    /**
     * Filled only by parseIds and run by process(); an empty list with no errors means the whole
     * repository is imported.
     */
    private final ArrayList<ISubsetProcessor> processors = new ArrayList<>();
    /**
     * Created once in the constructor and returned by getEntityManager for every lookup made here.
     */
    private final IOdiEntityManager entityManager;
    /**
     * Appended to by addModelId without a duplicate check, so a schema shared by several models
     * appears several times.
     */
    List<OdiLogicalSchema> usedLogicalSchemes = new ArrayList<>();
    /**
     * Parse and model problems collect here instead of being thrown; a non-empty list also makes
     * isImportAllRepository return false.
     */
    private List<String> errors = new ArrayList<>();

    /**
     * Acts as the root subset: it passes no parent and id -1 to the superclass and points
     * repository at itself, so shared code reaches this instance. The entity manager must exist
     * before parseIds runs, because every id lookup goes through it. A null content leaves the
     * processors empty, which means import everything.
     */
    public RepositorySubset(OdiInstance odiInstance, String contentParameter, Long contextId, String contextGlobalId){
        super(null, -1l, null, contextId, contextGlobalId, null);
        repository = this;
        entityManager =  odiInstance.createEntityManager();
        if (contentParameter != null) {
            parseIds(contentParameter);
        }
    }

    /**
     * Turns the content parameter into processors. An id whose object is not found is skipped
     * silently, except for packages, which throw; malformed ids and unknown prefixes are recorded
     * as errors.
     */
    private void parseIds(String content) {
        String parsedContent = content;
        // remove bracketed parts, innermost first, until none is left
        String bracketsPattern = "\\([^\\()]*\\)";
        Pattern pattern = Pattern.compile(bracketsPattern);
        // The first matcher runs on the raw content, and each later pass re-matches the shortened
        // text until nothing matches. For example, "PR1(a(b))" becomes "PR1(a)", then "PR1".
        for (Matcher matcher = pattern.matcher(content); matcher.find(); matcher = pattern.matcher(parsedContent))
            parsedContent = matcher.replaceAll("");

        BridgeUtils.debugMsg("Parsed 'Content' parameter is '" + parsedContent + "'");

        // Ids may be separated by semicolons or commas; empty pieces from ",," or a trailing
        // separator are skipped below.
        String[] ids = parsedContent.split("[;,]");

        for (String id : ids) {
            if(BridgeUtils.isNullOrEmpty(id)) {
                continue;
            }
            // A null result covers a missing prefix, a missing number or a number that is not a
            // long. Such an entry is recorded as an error and parsing goes on with the next id.
            Identifier identifier = parseId(id);
            if(identifier == null || identifier.prefix == null) {
                registerError("Bad Id format '" + id + "'");
                continue;
            }
            // Prefixes are matched with startsWith and compared case-sensitively, so any longer
            // prefix beginning with "LP" is also treated as a load plan.
            if(identifier.prefix.startsWith("LP")) {
                // load plan
                OdiLoadPlan loadPlan = (OdiLoadPlan) getEntityManager().findById(OdiLoadPlan.class, identifier.number);
                if(loadPlan != null) {
                    String globalId = loadPlan.getGlobalId();
                    // The load plan, scenario, mapping, reusable mapping and package subsets are
                    // marked with setExecutable; the folder, project and model subsets are not.
                    processors.add(new LoadPlanSubset(this, identifier.number, globalId, contextId, contextGlobalId, null, true).setExecutable());
                }
            } else if(identifier.prefix.startsWith("SC")) {
                // scenario
                OdiScenario scenario = (OdiScenario) getEntityManager().findById(OdiScenario.class, identifier.number);
                if(scenario != null) {
                    String globalId = scenario.getGlobalId();
                    processors.add(new ScenarioSubset(this, null, null, identifier.number, globalId, contextId, contextGlobalId, null, true).setExecutable());
                }
            } else if(identifier.prefix.startsWith("SF")) {
                // scenario folder
                OdiScenarioFolder scenarioFolder = (OdiScenarioFolder) getEntityManager().findById(OdiScenarioFolder.class, identifier.number);
                if(scenarioFolder != null) {
                    String globalId = scenarioFolder.getGlobalId();
                    processors.add(new ScenarioFolderSubset(this, identifier.number, globalId, contextId, contextGlobalId, null));
                }
            } else if(identifier.prefix.startsWith("PR")){
                // project
                OdiProject odiProject = (OdiProject) getEntityManager().findById(OdiProject.class, identifier.number);
                if(odiProject != null) {
                    String globalId = odiProject.getGlobalId();
                    processors.add(new ProjectSubset(this, identifier.number, globalId, contextId, contextGlobalId, null));
                }
            } else if(identifier.prefix.startsWith("PF")){
                // project folder
                OdiFolder odiFolder = (OdiFolder) getEntityManager().findById(OdiFolder.class, identifier.number);
                if(odiFolder != null) {
                    String globalId = odiFolder.getGlobalId();
                    processors.add(new ProjectFolderSubset(this, identifier.number, globalId, contextId, contextGlobalId, null, true, true));
                }
            } else if(identifier.prefix.startsWith("IN")){
                // interface/mapping
                Mapping mapping = (Mapping) getEntityManager().findById(Mapping.class, identifier.number);
                if(mapping != null) {
                    String globalId = mapping.getGlobalId();
                    processors.add(new MappingSubset(this, identifier.number, globalId, contextId, contextGlobalId, null, true).setExecutable());
                }
            } else if(identifier.prefix.startsWith("RM")) {
                // reusable mapping
                ReusableMapping mapping = (ReusableMapping) getEntityManager().findById(ReusableMapping.class, identifier.number);
                if(mapping != null) {
                    String globalId = mapping.getGlobalId();
                    processors.add(new ReusableMappingSubset(this, identifier.number, globalId, contextId, contextGlobalId, null, true).setExecutable());
                }
            } else if (identifier.prefix.startsWith("PG")) {
                // Unlike the other types, a package id that is not found aborts construction with
                // an IllegalStateException instead of being skipped.
                OdiPackage reusablePackage = (OdiPackage) getEntityManager().findById(OdiPackage.class, identifier.number);
                if(reusablePackage == null) {
                    throw new IllegalStateException("The Package with Id " + identifier.number + " is not found in the repository");
                }
                String globalId = reusablePackage.getGlobalId();
                processors.add(new PackageSubset(this, identifier.number, globalId, contextId, contextGlobalId, null, true).setExecutable());
            }  else if(identifier.prefix.startsWith("MD")){
                // model
                OdiModel odiModel = (OdiModel) getEntityManager().findById(OdiModel.class, identifier.number);
                if(odiModel != null) {
                    String globalId = odiModel.getGlobalId();

                    processors.add(new ModelSubset(this, identifier.number, globalId, contextId, contextGlobalId, null));
                }
            } else if(identifier.prefix.startsWith("Mappings")) {
                OdiFolder odiFolder = (OdiFolder) getEntityManager().findById(OdiFolder.class, identifier.number);
                if(odiFolder != null) {
                    String globalId = odiFolder.getGlobalId();
                    processors.add(new ProjectInterfacesFolderSubset(this, identifier.number, globalId, contextId, contextGlobalId, null));
                }
            } else if(identifier.prefix.startsWith("Packages")) {
                OdiFolder odiFolder = (OdiFolder) getEntityManager().findById(OdiFolder.class, identifier.number);
                if(odiFolder != null) {
                    String globalId = odiFolder.getGlobalId();
                    processors.add(new ProjectPackagesFolderSubset(this, identifier.number, globalId, contextId, contextGlobalId, null));
                }
            } else {
                // The prefix matched none of the branches above, so the id is recorded as an error
                // rather than thrown.
                registerError("Invalid content id, " + id + " (unknown type prefix).");
            }
        }

    }

    /**
     * Splits the trimmed id into prefix and number text with AbstractIdGenerator and returns null
     * if either part is missing. The number must parse as a long; "12x", for example, gives null.
     */
    private Identifier parseId(String id) {
        Identifier identifier = null;
        String idString = id.trim();

        String prefix = AbstractIdGenerator.getPrefix(idString);
        String strIdNumber = AbstractIdGenerator.getId(idString);

        if(prefix == null || strIdNumber == null) {
            return null;
        }

        // Only this comparison ignores case, so "mp" and "MP" both become mapping ids, while the
        // branches in parseIds match case-sensitively.
        if(prefix.equalsIgnoreCase("MP")) {
            // "MP" is handled as the mapping prefix "IN"
            prefix = "IN";
        }

        try {
            Long idNumber = Long.valueOf(strIdNumber);
            identifier = new Identifier(idNumber, prefix);
        } catch (java.lang.NumberFormatException e) {
            return null;
        }

        return identifier;
    }

    /**
     * Runs the processors in the order their ids appeared in the content. The foreign key scan
     * must come afterwards, because it keeps only references inside models already present in
     * models.
     */
    @Override
    public void process() throws MIRException, AdapterException, MappingException {
        for (ISubsetProcessor processor: processors) {
            processor.process();
        }
        loadReferencesId();
    }

    @Override
    protected IOdiEntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * A content made only of bad ids leaves no processors but some errors, so it gives false and
     * does not widen into a full import.
     */
    public boolean isImportAllRepository() {
        return processors == null || (processors.size() == 0 && errors.size() == 0);
    }

    /**
     * Retrieve the set errors that occurred in registerError()
     * @return    The string of the comma separated list of errors
     */
    public String getErrorsText() {
        // Strips the brackets from List.toString. For example, errors "a" and "b" give "a, b";
        // brackets inside a message are stripped as well.
        return this.errors.toString().replace("[", "").replace("]", "");
    }

    public List<String> getErrors() {
        return this.errors;
    }
    /**
     * Registers an error.
     */
    public void registerError(String error) {
        this.errors.add(error);
    }

    /**
     * Checks load plans, scenarios, mappings, packages, models and reusable mappings only;
     * datastores, projects and foreign keys are not considered.
     */
    public boolean isEmpty() {
        return loadPlans.size() == 0 && scenarios.size() == 0 && mappings.size() == 0 &&   packages.size() == 0 && models.size() == 0 && reusableMappings.size() == 0;
    }

    /**
     * The model id is recorded even when its logical schema is missing. In that case only an error
     * message is added, and that error also makes isImportAllRepository return false.
     */
    public void addModelId(OdiModel model, Long modelId) {
        models.add(modelId);
        if (model.getLogicalSchema() != null){
            usedLogicalSchemes.add(model.getLogicalSchema());
        }
        else{ // a Model without a logical schema is reported as an error
            errors.add("The logical schema is not defined for Model " + model.getName());
        }
    }

    public HashSet<Long> getModels(){

        return models;
    }

    /**
     * One entry per addDatastoreId call, repeats included. getUsedContexts and getMappingModelKey
     * read these entries.
     */
    private ArrayList<MappingConnection> connections = new ArrayList<>();
    /**
     * Records the datastore id for isUsedDatastore and a connection that ties the interface key
     * and connection key to the location and the store's model and name.
     */
    public void addDatastoreId(String interfaceKey, IContext context, ILocation location, OdiDataStore store, String connectionKey) {
        datastores.add(store.getDataStoreId().longValue());
        connections.add(new MappingConnection(interfaceKey, connectionKey, location, store.getModel(), store.getName()));
    }

    public boolean isUsedDatastore(OdiDataStore store) {
        // Matches on datastore id alone; the model id is not part of the test.
        return datastores.contains(store.getDataStoreId().longValue());
    }

    public void addFkeyId(ForeignKey fKey) {
        fkeys.add(fKey);
    }

    public HashSet<ForeignKey> getFkeys(){
        return fkeys;
    }

    /**
     * Adds the mapping for this context unless the same item id and context id are already
     * recorded.
     */
    public void addMappingId(MappingSubset mappingSubset, Long itemId, String globalId, Long contextId,  String contextGlobalId) {
        registerItemWithContext(mappings, itemId, globalId, contextId,  contextGlobalId);
    }

    public Set<Long> getMappings(){
        // A mapping recorded under several contexts is returned once, because the ids are
        // collected into a set.
        return getItemsId(mappings);
    }

    public void addReusableMappingId(ReusableMapping value, Long itemId) {
        // Reusable mappings are stored by id only, with no context, unlike ordinary mappings.
        reusableMappings.add(itemId);
    }

    public HashSet<Long> getReusableMappings(){
        return reusableMappings;
    }

    public void addPackageId(PackageSubset packageSubset, Long itemId, String globalId, Long contextId, String contextGlobalId) {
        registerItemWithContext(packages, itemId, globalId, contextId,  contextGlobalId);
    }

    public Set<Long> getPackages(){
        return getItemsId(packages);
    }
    public Set<String> getPackagesGlobalId(){
        // Returns the package global ids as a set, so repeats across contexts collapse.
        return getItemsGlobalId(packages);
    }

    private Set<String> getItemsGlobalId(List<RuntimeContextData> globalIds) {
        Set<String> items = new HashSet<>();
        for(RuntimeContextData globalData: globalIds){
            items.add(globalData.getGlobalId());
        }
        return items;
    }

    private Set<Long> getItemsId(List<RuntimeContextData> ids){
        Set<Long> items = new HashSet<>();
        for(RuntimeContextData id: ids){
            items.add(id.getItemId());
        }
        return items;
    }

    /**
     * Lists the context of every registered mapping, repeats kept, followed by this root's own
     * context id. For example, mappings under contexts 5, 5 and 7 with root context 1 give [5, 5,
     * 7, 1].
     */
    public List<Long> getModelsContexts() {
        List<Long> modelsContexts = new ArrayList<>();
        for(RuntimeContextData mappingData: mappings){
            modelsContexts.add(mappingData.getContextId());
        }

        modelsContexts.add(contextId);
        return modelsContexts;
    }

    /**
     * The argument is compared with each entry's item global id, not its context id. The result is
     * the context ids of every registration of that item, in registration order.
     */
    private List<Long> getContexts(List<RuntimeContextData> runtimeContextData, String itemContextId){
        List<Long> contexts = new ArrayList<>();
        for(RuntimeContextData data: runtimeContextData){
            if(data.getGlobalId().equals(itemContextId)) {
                contexts.add(data.getContextId());
            }
        }
        return contexts;
    }

    public List<Long> getScenarioContexts(String id){
        return getContexts(scenarios, id);
    }

    /**
     * The argument is matched against load plan global ids by getContexts, whatever its name says.
     */
    public List<Long> getLoadPlanContexts(String contextId){
        return getContexts(loadPlans, contextId);
    }

    /**
     * Linear scan: an entry counts as present when both item id and context id are equal. Global
     * ids are not compared, so the first registration's global ids are kept.
     */
    private void registerItemWithContext(List<RuntimeContextData> itemsWithContexts, Long itemId, String globalId, Long contextId, String contextGlobalId) {
        boolean itemExists = false;
        for(RuntimeContextData data: itemsWithContexts){
            if(data.getItemId().equals(itemId) && data.getContextId().equals(contextId)) {
                itemExists = true;
                break;
            }
        }
        if(!itemExists) {
            itemsWithContexts.add(new RuntimeContextData(itemId, globalId, contextId,  contextGlobalId));
        }
    }

    /**
     * The context registration is deduplicated, but the subset object is appended every time and
     * is visible to getScenarioContext and getScenarios.
     */
    public void addScenarioId(ScenarioSubset scenarioSubset, Long itemId, String globalId, Long contextId,  String contextGlobalId) {
        registerItemWithContext(scenarios, itemId, globalId, contextId,  contextGlobalId);
        scenarioInstances.add(scenarioSubset);
    }

    /**
     * Retrieves the context if the scenario is executed under a step.
     * @param packageId    The step global id
     * @param scenarioId   The scenario global id
     * @return The context global id.
     */
    public String getScenarioContext(String packageId, String scenarioId) {
        // Subsets are searched in registration order, and the first one whose scenario global id
        // and step global id both match wins.
        for(ScenarioSubset scenarioSubset: scenarioInstances) {
            // The scenario may have no package
            if(scenarioSubset.getStepGlobalId() == null) {
                continue;
            }
            if(scenarioSubset.globalId.equals(scenarioId) && scenarioSubset.getStepGlobalId().equals(packageId)) {
                return scenarioSubset.getContextGlobalId();
            }
        }
        // not found
        return null;
    }
    /**
     * Maps each scenario global id to its executed object's global id. A later subset with the
     * same scenario global id overwrites an earlier one.
     */
    public HashMap<String, String> getScenarios(){
        HashMap<String, String>  items = new HashMap<>();
        for(ScenarioSubset scenarioSubset: scenarioInstances){
            items.put(scenarioSubset.getScenarioGlobalId(), scenarioSubset.getExecutedObjectGlobalId());
        }
        return items;
    }

    /**
     * As with scenarios, the context registration is deduplicated while the subset object is
     * always appended.
     */
    public void addLoadPlanId(LoadPlanSubset loadPlansSubset, Long itemId, String globalId, Long contextId,  String contextGlobalId) {
        registerItemWithContext(loadPlans, itemId, globalId, contextId,  contextGlobalId);
        loadPlanInstances.add(loadPlansSubset);
    }

    public Set<Long> getLoadPlans(){
        return getItemsId(loadPlans);
    }

    private void initUsedContexts(List<RuntimeContextData> runtimeContextData, HashSet<String> usedContexts){
        for(RuntimeContextData data: runtimeContextData){
            usedContexts.add(data.getContextGlobalId());
        }
    }

    /**
     * The union of the contexts of all datastore connections and the context global ids of load
     * plans, scenarios, packages and mappings; the set removes repeats.
     */
    public HashSet<String> getUsedContexts() {
        HashSet<String> usedContexts = new HashSet<>();
        for(MappingConnection connection: connections){
            usedContexts.add(connection.getContext());
        }

        initUsedContexts(loadPlans, usedContexts);
        initUsedContexts(scenarios, usedContexts);
        initUsedContexts(packages, usedContexts);
        initUsedContexts(mappings, usedContexts);

        return usedContexts;
    }


    /**
     * Gathers the connection keys of the connections that match the interface and context. The
     * TreeMap sorts them by their integer connection datastore value and they are joined in
     * ascending order; for example, (2,"B") and (1,"A") give "AB". Two connections with the same
     * integer keep only the later key, and no match gives null.
     */
    public String getMappingModelKey(String interfaceId, String context) {
        String key = null;
        Map<Integer, String> connectorInstances = new TreeMap<>();
        for(MappingConnection connection : connections) {
            if(connection.equalsMappingInContext(interfaceId, context)) {
                connectorInstances.put(connection.getConnectionDatastore(), connection.getConnectionKey());
            }
        }

        for(Map.Entry<Integer, String> connector: connectorInstances.entrySet()) {
            key = (key == null) ? connector.getValue() : key + connector.getValue();
        }

        return key;
    }

    /**
     * Scans every reference in the repository and keeps those whose primary and foreign datastores
     * both exist, share the same model object, belong to a model already recorded and pass
     * ModelProcessor's validation. Each kept reference becomes a ForeignKey added through
     * addFkeyId.
     */
    private void loadReferencesId() {
        // The double cast lets the raw collection returned by findAll be used as a typed
        // collection of references.
        Collection<OdiReference> allReferences =  (Collection<OdiReference>) (Collection) entityManager.findAll(OdiReference.class);

        Iterator<OdiReference> i = allReferences.iterator();
        while (i.hasNext()) {
            OdiReference next = i.next();
            OdiDataStore primaryDataStore = next.getPrimaryDataStore();
            OdiDataStore foreignDataStore = next.getForeignDataStore();

            if (primaryDataStore == null || foreignDataStore == null || primaryDataStore.getModel() != foreignDataStore.getModel()) {
                continue;
            }

            long modelId = primaryDataStore.getModel().getModelId().longValue();
            if (!models.contains(modelId)) {
                continue;
            }


            Collection<ReferenceColumn> refColumns = next.getReferenceColumns();
            if(!ModelProcessor.validateOdiReference(foreignDataStore, primaryDataStore, refColumns, next)) {
               continue;
            }

            // The key stores the foreign store's model id and both datastore ids; one model id is
            // enough because both stores were checked to share a model.
            ForeignKey fk = new ForeignKey(next.getName(),
                    foreignDataStore.getModel().getModelId().longValue(),
                    foreignDataStore.getDataStoreId().longValue(),
                    primaryDataStore.getDataStoreId().longValue());


            // Column pairs are added in the order the reference returns them, each as a foreign
            // column name followed by its primary column name.
            Iterator<ReferenceColumn> iterator = refColumns.iterator();
            while(iterator.hasNext()) {

                ReferenceColumn referenceColumn = iterator.next();
                OdiColumn foreignKeyColumn = referenceColumn.getForeignKeyColumn();
                OdiColumn primaryKeyColumn = referenceColumn.getPrimaryKeyColumn();
                fk.addReference(foreignKeyColumn.getName(), primaryKeyColumn.getName());

            }

            addFkeyId(fk);

	}

    }

    /**
     * Load plans and scenarios executed at runtime are recorded by global id; the package and
     * mapping overloads below record numeric ids.
     */
    public void registerRuntimeItem(LoadPlanSubset executedObjectSubset) {
        runtimeLoadPlans.add(executedObjectSubset.globalId);
    }

    public Set<String> getRuntimeLoadPlans() {
        return runtimeLoadPlans;
    }

    public void registerRuntimeItem(ScenarioSubset executedObjectSubset) {
        runtimeScenarios.add(executedObjectSubset.globalId);
    }

    public Set<String> getRuntimeScenarios() {
        return runtimeScenarios;
    }

    public void registerRuntimeItem(PackageSubset executedObjectSubset) {
        runtimePackages.add(executedObjectSubset.id);
    }

    public Set<Long> getRuntimePackages() {
        return runtimePackages;
    }

    public void registerRuntimeItem(MappingSubset executedObjectSubset) {
        runtimeMappings.add(executedObjectSubset.id);
    }

    public Set<Long> getRuntimeMappings() {
        return runtimeMappings;
    }

    public void registerRuntimeItem(ReusableMappingSubset executedObjectSubset) {
        runtimeReusableMappings.add(executedObjectSubset.id);
    }

    public Set<Long> getRuntimeReusableMappings() {
        return runtimeReusableMappings;
    }

    public List<OdiLogicalSchema> getUsedLogicalSchemes() {
        return usedLogicalSchemes;
    }


    /**
     * Accepts any Number and stores its long value, so an Integer and a Long with the same value
     * count as one project.
     */
    public void addProjectId(Number id) {
        projects.add(id.longValue());
    }

    public HashSet<Long> getProjects() {
        return projects;
    }



    /**
     * Each run* method below checks this first, so without a subscriber every event call does
     * nothing.
     */
    public boolean hasEventSubscriber() {
        return eventSubscriber != null;
    }

    /**
     * The listener object that receives the execution events of load plans, scenarios, packages and mappings.
     */
    IExecutableCreatedEvent eventSubscriber = null;

    /**
     * Final so subclasses cannot change how the subscriber is set; passing null turns event
     * forwarding off.
     */
    public final void setEventSubscriber(IExecutableCreatedEvent executableCreatedEvent) {
        this.eventSubscriber = executableCreatedEvent;
    }


	/**
	 * repository was set to this in the constructor, so the check reads this instance's own
	 * subscriber. The arguments are forwarded unchanged.
	 */
	public void runLoadPlanExecuteSceanrioEvent(OdiLoadPlan loadPlan, OdiLoadPlanStep step, OdiScenario scenario, String loadPlanContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onLoadPlanExecuteScenarioEvent(loadPlan, step, scenario, loadPlanContextId);
		}

	}

	/**
	 * Forwards a scenario-runs-mapping event with the scenario's context id when a subscriber is
	 * set.
	 */
	public void runScenarioExecuteMappingEvent(OdiScenario scenario, OdiMappingWrapper mappingWrapper, String scenarioContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onScenarioExecuteMappingEvent(scenario, mappingWrapper, scenarioContextId);
		}

	}

	public void runScenarioExecutePackageEvent(OdiScenario scenario, OdiPackage odiPackage, String scenarioContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onScenarioExecutePackageEvent(scenario, odiPackage, scenarioContextId);
		}

	}

	/**
	 * Forwards the package, the step and the mapping it runs, with the package context id.
	 */
	public void runPackageExecuteMappingEvent(OdiPackage odiPackage, Step odiStep, OdiMappingWrapper mappingWrapper, String packageContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onPackageExecuteMappingEvent(odiPackage, odiStep, mappingWrapper, packageContextId);
		}

	}

	public void runPackageExecuteLoadPlanEvent(OdiPackage odiPackage, Step odiStep, OdiLoadPlan odiLoadPlan, String packageContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onPackageExecuteLoadPlanEvent(odiPackage, odiStep, odiLoadPlan, packageContextId);
		}
	}

	public void runPackageExecuteScenarioEvent(OdiPackage odiPackage, Step odiStep, OdiScenario odiScenario, String packageContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onPackageExecuteScenarioEvent(odiPackage, odiStep, odiScenario, packageContextId);
		}

	}

	/**
	 * Forwards the mapping container, the reusable mapping component and the reusable mapping it
	 * refers to, with the context id given.
	 */
	public void runMappingExecuteReusableMappingEvent(MapRootContainer odiMapContainer, ReusableMappingComponent rmappingComp, ReusableMapping reusableMapping, String packageContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onMappingExecuteReusableMappingEvent(odiMapContainer, rmappingComp, reusableMapping, packageContextId);
		}
	}

	/**
	 * Signals the start of a load plan run in the given context.
	 */
	public void runLoadPlanStartExecutionEvent(OdiLoadPlan loadPlan, String loadPlanContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onLoadPlanStartExecutionEvent(loadPlan, loadPlanContextId);
		}

	}

	public void runScenarioStartExecutionEvent(OdiScenario scenario, String scenarioContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onScenarioStartExecutionEvent(scenario, scenarioContextId);
		}

	}

	public void runPackageStartExecutionEvent(OdiPackage odiPackage, String packageContextId) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onPackageStartExecutionEvent(odiPackage, packageContextId);
		}

	}

	/**
	 * Passes the transformation and the mapping model key to the subscriber as they are.
	 */
	public void runTransformationStartExecutionEvent(ITransformation mirTransformation,
			String mappingModelKey) {
		if(repository.hasEventSubscriber()) {
			eventSubscriber.onTransformationStartExecutionEvent(mirTransformation, mappingModelKey);
		}

	}



}
