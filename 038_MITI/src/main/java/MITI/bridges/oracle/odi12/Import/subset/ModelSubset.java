/*
 * Imports a model. It registers the model id and resolves the model's logical schema to a location
 * in the context. Only when that location exists does it register each data store of the global
 * sub-model and of all nested sub-models, all with the same context and location. Sub-models are
 * walked depth-first, each one's own data stores before its children.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiSubModel;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiContextualSchemaMapping;

import java.util.List;

/**
 * Imports a model with all its data stores, where its logical schema is in the context.
 */
public class ModelSubset extends AbstractSubset {

	public ModelSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		super(repository, id, globalId, contextId, contextGlobalId, caller);
	}

	@Override
	public void process() {
		OdiModel model = find(OdiModel.class, "MD", "Model");
		if (model == null) {
			return;
		}
		repository.addModelId(model, id);
		OdiContext context = getEntityManager().findByGlobalId(OdiContext.class, contextGlobalId);
		// The location is null when the context global id finds nothing or the model has no
		// logical schema. The model then stays registered, but none of its data stores are.
		OdiContextualSchemaMapping location = context != null && model.getLogicalSchema() != null ? model.getLogicalSchema().getContextualSchemaMapping(context) : null;
		if (location != null) {
			addDataStores(model.getGlobalSubModel().getDataStores(), context, location);
			addSubModels(model.getSubModels(), context, location);
		}
	}

	private void addSubModels(List<OdiSubModel> subModels, OdiContext context, OdiContextualSchemaMapping location) {
		for (OdiSubModel subModel : subModels) {
			addDataStores(subModel.getDataStores(), context, location);
			addSubModels(subModel.getSubModels(), context, location);
		}
	}

	private void addDataStores(List<OdiDataStore> dataStores, OdiContext context, OdiContextualSchemaMapping location) {
		for (OdiDataStore dataStore : dataStores) {
			// Here globalId is the model's own id, where MappingSubset passes the mapping's id,
			// and the data store's own name stands where MappingSubset passes the component name.
			repository.addDatastoreId(globalId, context, location, dataStore, dataStore.getName());
		}
	}
}
