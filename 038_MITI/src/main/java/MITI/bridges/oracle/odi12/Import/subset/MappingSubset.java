/*
 * Imports one mapping. It looks up the container by id and registers it and its project with the
 * repository. It then walks the container's components, recording the model and the location in
 * the context of each bound data store, and imports each reusable mapping the mapping calls. A
 * subclass overrides only findContainer and register to run the same walk over another kind of
 * container. The context is resolved once by global id and passed down the whole component walk.
 * When the subset is executable, the start-execution event is raised after the walk.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;
import MITI.bridges.oracle.odi12.Import.OdiMappingWrapper;

import java.util.List;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.IMapComponent;
import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.component.DatastoreComponent;
import oracle.odi.domain.mapping.component.Dataset;
import oracle.odi.domain.mapping.component.ReusableMappingComponent;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.model.OdiDataStore;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiContextualSchemaMapping;

/**
 * Imports a mapping: the data stores its components are bound to (where their logical schemas are
 * in the context) and the reusable mappings it calls.
 */
public class MappingSubset extends AbstractExecutableSubset {

	public MappingSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller,
			boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, isRuntimeItem);
	}

	protected MapRootContainer findContainer() {
		return getEntityManager().findById(Mapping.class, id);
	}

	protected void register(MapRootContainer container) {
		repository.addMappingId(this, id, globalId, contextId, contextGlobalId);
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		// Checked first, so when it holds neither the container lookup nor any registration runs.
		if (isUsedInExecutionLine(caller, this)) {
			return;
		}
		MapRootContainer container = findContainer();
		// A missing container is reported through registerNotAvailable. The walk is skipped and no
		// execution event is raised.
		if (container == null) {
			registerNotAvailable("IN", "Mapping");
			return;
		}
		BridgeUtils.debugMsg("Importing Mapping '" + container.getName() + "'");
		// Registration comes before the component walk, so the repository already knows this
		// mapping when nested reusable mappings are imported with this subset as their caller.
		register(container);
		if (container.getProject() != null) {
			repository.addProjectId(container.getProject().getProjectId());
		}
		// The context may be null. Each bound store's model is then still recorded, but no data
		// store location is.
		OdiContext context = getEntityManager().findByGlobalId(OdiContext.class, contextGlobalId);
		processComponents(container, container.getComponents(), context);
		if (isExecutable) {
			repository.runTransformationStartExecutionEvent(new OdiMappingWrapper(container, AbstractEntityProcessor.idGenerator), contextGlobalId);
		}
	}

	/**
	 * Walks the components recursively. A Dataset contributes its own child components. A bound
	 * DatastoreComponent contributes its model and, when one can be resolved, its location. A
	 * ReusableMappingComponent with a mapping raises an event and then imports that reusable
	 * mapping as a non-runtime item. Unbound data store components and all other component types
	 * are ignored.
	 */
	private void processComponents(MapRootContainer container, List<IMapComponent> components, OdiContext context)
			throws MIRException, AdapterException, MappingException {
		for (IMapComponent component : components) {
			if (component instanceof Dataset) {
				processComponents(container, ((Dataset) component).getComponents(), context);
			} else if (component instanceof DatastoreComponent && component.isBound()) {
				OdiDataStore dataStore = ((DatastoreComponent) component).getBoundDataStore();
				// The location is null when there is no context or the store's model has no
				// logical schema. In that case the model is still added, but the data store entry
				// is replaced by a debug message.
				OdiContextualSchemaMapping location = context != null && dataStore.getModel().getLogicalSchema() != null
						? dataStore.getModel().getLogicalSchema().getContextualSchemaMapping(context) : null;
				repository.addModelId(dataStore.getModel(), dataStore.getModel().getModelId().longValue());
				if (location != null) {
					repository.addDatastoreId(globalId, context, location, dataStore, component.getName());
				} else {
					BridgeUtils.debugMsg("The data store " + dataStore.getName() + " of " + component.getQualifiedName() + " has no location in the context");
				}
			} else if (component instanceof ReusableMappingComponent && ((ReusableMappingComponent) component).getMapping() != null) {
				ReusableMapping reusable = ((ReusableMappingComponent) component).getMapping();
				// The event is raised before the nested import, so the call is recorded even when
				// the nested subset then returns early.
				repository.runMappingExecuteReusableMappingEvent(container, (ReusableMappingComponent) component, reusable, contextGlobalId);
				new ReusableMappingSubset(repository, reusable.getReusableMappingId().longValue(), reusable.getGlobalId(), contextId, contextGlobalId,
						this, false).process();
			}
		}
	}
}
