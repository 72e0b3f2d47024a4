package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi11.Import.LowMemoryStrategyProcessor;
import MITI.bridges.oracle.odi11.Import.OdiInterfaceWrapper;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.runtime.scenario.OdiScenario;

/**
 * Process Scenario import.
 */
public class ScenarioSubset extends AbstractExecutableSubset {

    // Scenario ODI object.
    private OdiScenario odiScenario = null;

    // LoadPlan Step id.
    private Long stepId;

    /**
     * Default constructor.
     *
     * @param repositoryImport repository subset.
     * @param stepId load plan step id
     * @param id Import id
     * @param runtimeContextResquestId context id
     * @param master parent object that call the current object.
     * @param isRuntimeObjectLevel true if executed via a runtime context.
     */
    public ScenarioSubset(RepositorySubset repositoryImport, Long stepId, Long id, Long runtimeContextResquestId, AbstractSubset master, boolean isRuntimeObjectLevel) {
        // Built from an id only, so the scenario is looked up lazily in process().
        super(repositoryImport, id, runtimeContextResquestId, master, isRuntimeObjectLevel);
        this.stepId = stepId;
    }

    /**
     * Constructor from an ODI scenario.
     *
     * @param repositoryImport repository subset.
     * @param stepId load plan step id
     * @param odiScenario the scenario
     * @param runtimeContextResquestId context id
     * @param master parent object that call the current object.
     * @param isRuntimeObjectLevel true if executed via a runtime context.
     */
    public ScenarioSubset(RepositorySubset repositoryImport, Long stepId, OdiScenario odiScenario, Long runtimeContextResquestId, AbstractSubset master, boolean isRuntimeObjectLevel) {
        // The id is taken from the scenario itself, and the object is cached so process() skips
        // the lookup.
        super(repositoryImport, odiScenario.getScenarioId().longValue(), runtimeContextResquestId, master, isRuntimeObjectLevel);
        this.odiScenario = odiScenario;
        this.stepId = stepId;
    }

    /**
     * Process the import, unless the scenario is already used in its
     * execution line.
     *
     * @throws MIRException
     */
    @Override
    public void process() throws MIRException {

        // Check if the scenario is not already used in it execution line.
        if (isUsedInExecutionLine(this.caller, this)) {
            return;
        }

        // A runtime scenario is registered before the lookup, so it stays registered even when it
        // turns out missing or invalid.
        if (this.isRuntimeItem) {
            this.repository.registerRuntimeItem(this);
        }

        if (this.odiScenario == null) {
            this.odiScenario = getEntityManager().findById(OdiScenario.class, this.id);
        }

        if (this.odiScenario != null) {

            if (isValid(getEntityManager(), this.odiScenario)) {
                processScenario(this.odiScenario);
            } else {
                MBI_ODI.WARN_SCENARIO_NOTSUPPORTED_SOURCE.log(this.odiScenario.getName() + " (" + this.odiScenario.getVersion() + ")");
            }
        } else {
            // For id 42 this reads "Content SC_42 (Scenario with internal ID 42) is not
            // available."
            this.repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", "SC", this.id, "Scenario", this.id));
        }
    }

    /**
     * Process the scenario import.
     *
     * @param odiScenario root object
     * @throws MIRException
     */
    private void processScenario(OdiScenario odiScenario) throws MIRException {

        Long sourceComponentId = ((Number) odiScenario.getSourceComponentId()).longValue();
        int steps = 0;

        BridgeUtils.debugMsg("Importing Scenario Id \'" + odiScenario.getName() + "\'");

        // Process package or interface called by the scenario
        if (processSourceComponent(sourceComponentId)) {

            // Store the scenario definition.
            this.repository.addScenarioId(this, this.id, this.contextId);

            // The start-execution event fires only for scenarios marked executable. Its id is the
            // context id with the "CX" prefix.
            if (this.isExecutable) {
                this.repository.runScenarioStartExecutionEvent(odiScenario, AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", this.contextId));
            }
        }
    }

    /**
     * Process Interface / Package used by the scenario.
     *
     * @param sourceId
     * @return true if the source was processed.
     * @throws MIRException
     */
    private boolean processSourceComponent(Long sourceId) throws MIRException {

        boolean result = false;
        IOdiEntityManager entityManager = getEntityManager();
        OdiInterface odiInterface = null;

        // First check if the source object is a Package.
        OdiPackage odiPackage = entityManager.findById(OdiPackage.class, sourceId);

        // A package found under the id but not confirmed as the source falls through to the
        // interface lookup with the same id.
        if (odiPackage != null && LowMemoryStrategyProcessor.isPackageSource(this.id, sourceId)) {

            this.repository.runScenarioExecutePackageEvent(this.odiScenario, odiPackage, AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", this.contextId));
            // The event is fired before the child is processed. The child package inherits this
            // scenario's runtime flag.
            new PackageSubset(this.repository, odiPackage, this.contextId, this, this.isRuntimeItem).process();
            result = true;

        } else {

            // Check if the source is an interface.
            odiInterface = entityManager.findById(OdiInterface.class, sourceId);

            if (odiInterface != null) {

                if (LowMemoryStrategyProcessor.isInterfaceSource(this.id, sourceId)) {
                    this.repository.runScenarioExecuteMappingEvent(this.odiScenario, new OdiInterfaceWrapper(odiInterface, AbstractEntityProcessor.idGenerator), AbstractEntityProcessor.idGenerator.buildIdWithPrefix("CX", this.contextId));
                    // The child interface is always created with the runtime flag set to false.
                    new InterfaceSubset(this.repository, odiInterface, this.contextId, this, false).process();
                    result = true;
                }
            }
        }

        // The source object is neither a supported package nor a supported interface.
        if (!result) {
            // Either lookup result may be null here, and it is printed as such.
            MBI_ODI.WARN_SCENARIO_NOTSUPPORTED_SOURCE.log(this.odiScenario.getName() + " " + this.odiScenario.getVersion() + " (Interface:" + odiInterface + " Package:" + odiPackage + ")");
        }
        return result;
    }

    /**
     * @return the load-plan step id (null if the object isn't executed via a
     * load plan step.
     */
    public Long getStepId() {
        return stepId;
    }

    /**
     * This method ensure to reject scenario that isn't referenced on Mapping /
     * Package (we can't generate code for this scenario).
     *
     * @param entityManager
     * @param odiScenario
     * @return true if the scenario source is a supported package or interface.
     * @throws MIRException
     */
    public static boolean isValid(IOdiEntityManager entityManager, OdiScenario odiScenario) throws MIRException {

        // This repeats the lookup order of processSourceComponent, package first and then
        // interface, but imports nothing. Both checks must agree for a valid scenario to be
        // imported.
        long scenarioId = odiScenario.getScenarioId().longValue();
        Long sourceId = ((Number) odiScenario.getSourceComponentId()).longValue();
        boolean result = false;
        OdiPackage odiPackage = null;
        OdiInterface odiInterface = null;

        odiPackage = entityManager.findById(OdiPackage.class, sourceId);

        // Check if the package is related to an existing scenario source
        if (odiPackage != null && LowMemoryStrategyProcessor.isPackageSource(scenarioId, sourceId)) {
            result = true;
        } else {
            // Check if the interface is related to an existing scenario source.
            odiInterface = entityManager.findById(OdiInterface.class, sourceId);

            if (odiInterface != null) {
                if (LowMemoryStrategyProcessor.isInterfaceSource(scenarioId, sourceId)) {
                    result = true;
                }
            }
        }

        return result;
    }
}
