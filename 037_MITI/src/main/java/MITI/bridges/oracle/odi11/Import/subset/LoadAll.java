/*
 * Fills the RepositorySubset with every load plan, scenario, package, interface, model and
 * datastore in the repository, for a full import instead of a partial one. process calls the
 * loaders in a fixed order. The datastore loader must run after the model loader because it keeps
 * only datastores whose model id is already in repository.getModels(). Each loader opens its own
 * entity manager, and every id it registers carries a null caller and the default context id.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;

import oracle.odi.core.OdiInstance;
import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;
import oracle.odi.domain.runtime.loadplan.OdiLoadPlan;
import oracle.odi.domain.runtime.scenario.OdiScenario;

public class LoadAll implements ISubsetProcessor {

    /**
     * Source of the entity managers; each loader calls createEntityManager afresh.
     */
    private final OdiInstance odiInstance;
	private final RepositorySubset repository;
    /**
     * Context attached to every load plan, scenario, package and interface id registered here.
     */
    private Long defaultContextId;

    public LoadAll(RepositorySubset repository, OdiInstance odiInstance, Long contextId) {
        this.odiInstance = odiInstance;
		this.repository = repository;
        this.defaultContextId = contextId;
    }
	
	@Override
	public void process() {
		loadAllLoadPlans();
		loadAllScenarios();
		loadAllPackagesId();
		loadAllInterfacesId();
		loadAllModelsId();
		loadAllDataStoreId();
	}

	public void loadAllLoadPlans() {
        IOdiEntityManager lOdiEM = odiInstance.createEntityManager();
        // A null entity manager turns the loader into a no-op instead of an error.
        if (lOdiEM != null) {
            Collection<OdiLoadPlan> loadPlans = lOdiEM.findAll(OdiLoadPlan.class);
            BridgeUtils.debugMsg("Loaded " + loadPlans.size() + " Load Plans");

            for (OdiLoadPlan lp : loadPlans) {
                repository.addLoadPlanId(null,lp.getLoadPlanId().longValue(),defaultContextId);
            }
        }
	}

	public void loadAllScenarios() {
        IOdiEntityManager lOdiEM = odiInstance.createEntityManager();
        if (lOdiEM != null) {
            Collection<OdiScenario> scenarios = lOdiEM.findAll(OdiScenario.class);
            BridgeUtils.debugMsg("Loaded " + scenarios.size() + " Scenarios");

            for (OdiScenario scenario : scenarios) {
                repository.addScenarioId(null,scenario.getScenarioId().longValue(),defaultContextId);

            }
        }
	}
	
	private void loadAllModelsId() {
        IOdiEntityManager lOdiEM = odiInstance.createEntityManager();
        if (lOdiEM != null) {
            Collection<OdiModel> models = lOdiEM.findAll(OdiModel.class);
            BridgeUtils.debugMsg("Loaded " + models.size() + " Models");

            for (OdiModel model : models) {
				repository.addModelId(model, model.getModelId().longValue());
			}
        }
	}
	
	private void loadAllDataStoreId() {
		// Reads the model set that loadAllModelsId has just filled; a datastore whose model was
		// not recorded by then is skipped.
		HashSet<Long> idModels = repository.getModels();
		IOdiEntityManager lOdiEM = odiInstance.createEntityManager();

		Collection<OdiDataStore> odiDataStores = lOdiEM.findAll(OdiDataStore.class);
		for (OdiDataStore odiDataStore : odiDataStores) {
			// Example: with models 3 and 8 recorded, a datastore in model 5 is not added.
			if (idModels.contains(odiDataStore.getModel().getModelId())) {
				repository.addDatastoreId(odiDataStore);
			}
		}
		
	}

	private void loadAllPackagesId() {
        IOdiEntityManager lOdiEM = odiInstance.createEntityManager();
        if (lOdiEM != null) {
            Collection<OdiPackage> packages = lOdiEM.findAll(OdiPackage.class);
            BridgeUtils.debugMsg("Loaded " + packages.size() + " Packages");

            for (OdiPackage aPackage : packages) {
                repository.addPackageId(null, aPackage.getPackageId().longValue(), defaultContextId);
            }
        }
	}

	private void loadAllInterfacesId() {
        IOdiEntityManager lOdiEM = odiInstance.createEntityManager();
        if (lOdiEM != null) {
            Collection<OdiInterface> interfaces = lOdiEM.findAll(OdiInterface.class);
            BridgeUtils.debugMsg("Loaded " + interfaces.size() + " Interfaces");

            for (OdiInterface i : interfaces) {
				// Only the internal id is passed on; checkTempInterface reloads the interface
				// through the transactional entity manager.
				checkTempInterface(i.getInternalId());
			}
        }
	}

	/**
	 * An interface with no target datastore is not registered at all. One with a temporary target
	 * is recorded both as a temp interface and as an ordinary interface id; any other is recorded
	 * only as an interface id.
	 */
	private void checkTempInterface(Serializable iid) {
		OdiInterface oi = odiInstance.getTransactionalEntityManager().findById(OdiInterface.class, iid);
		OdiInterface.TargetDataStore tds  = MITI.bridges.oracle.odi11.Common.BridgeUtils.getTargetDataStore(oi);
		if (tds!=null) {
			if (tds.isTemporaryDataStore()) {
				repository.addInterfaceTempId(oi, oi.getInterfaceId().longValue());
			}
			repository.addInterfaceId(null, oi.getInterfaceId().longValue(), defaultContextId);
		}
	}
}
