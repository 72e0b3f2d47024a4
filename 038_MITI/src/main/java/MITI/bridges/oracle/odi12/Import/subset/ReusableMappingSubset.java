/*
 * Reuses the MappingSubset walk for a reusable mapping by overriding only two steps: the lookup,
 * which searches reusable mappings by id, and the registration, which records the container as a
 * reusable mapping without the context ids.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.ReusableMapping;

/**
 * Imports a reusable mapping as a mapping.
 */
public class ReusableMappingSubset extends MappingSubset {

	public ReusableMappingSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId,
			AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, isRuntimeItem);
	}

	@Override
	protected MapRootContainer findContainer() {
		return getEntityManager().findById(ReusableMapping.class, id);
	}

	@Override
	protected void register(MapRootContainer container) {
		// The cast holds because register is only called after a non-null lookup, and
		// findContainer here only returns ReusableMapping instances.
		repository.addReusableMappingId((ReusableMapping) container, id);
	}
}
