/*
 * Resolves a model id into the repository subset. It records the model, then every data store
 * under its global sub-model and under all its nested sub-models. A model that cannot be found is
 * registered as an error instead.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiSubModel;

import java.util.List;

/**
 * Imports a model with all its data stores (those of its sub-models included).
 */
public class ModelSubset extends AbstractSubset {

	public ModelSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
		super(repository, id, contextId, caller);
	}

	@Override
	public void process() {
		BridgeUtils.debugMsg("Importing Model Id '" + id + "'");
		OdiModel model = getEntityManager().findById(OdiModel.class, id);
		if (model == null) {
			repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", "MD", id, "Model", id));
			return;
		}
		repository.addModelId(model, id);
		// The global sub-model's data stores come first, then the sub-models, walked depth-first
		// so that stores at every nesting level are reached.
		addDataStores(model.getGlobalSubModel().getDataStores());
		addSubModels(model.getSubModels());
	}

	private void addSubModels(List<OdiSubModel> subModels) {
		for (OdiSubModel subModel : subModels) {
			addDataStores(subModel.getDataStores());
			addSubModels(subModel.getSubModels());
		}
	}

	private void addDataStores(List<OdiDataStore> dataStores) {
		for (OdiDataStore dataStore : dataStores) {
			repository.addDatastoreId(dataStore);
		}
	}
}
