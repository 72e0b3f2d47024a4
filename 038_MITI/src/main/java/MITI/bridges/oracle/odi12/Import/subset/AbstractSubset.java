package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import oracle.odi.core.persistence.IOdiEntityManager;
import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.exception.MappingException;

/**
 * A subset of the ODI 12c repository: an object to import (by internal and global id), in a context,
 * with the subset that calls it (the callers form the execution line back to the entry of the
 * content that selected it).
 */
public abstract class AbstractSubset implements ISubsetProcessor {
	protected RepositorySubset repository;
	protected Long id;
	protected String globalId;
	protected Long contextId;
	protected String contextGlobalId;
	protected AbstractSubset caller;

	public AbstractSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		this.repository = repository;
		this.id = id;
		this.globalId = globalId;
		this.contextId = contextId;
		this.contextGlobalId = contextGlobalId;
		this.caller = caller;
	}

	@Override
	public abstract void process() throws MIRException, AdapterException, MappingException;

	protected IOdiEntityManager getEntityManager() {
		return repository.getEntityManager();
	}

	public String getContextGlobalId() {
		return contextGlobalId;
	}

	/** Whether an object of the kind and id of subSubset is already in the execution line of startSubset. */
	protected static boolean isUsedInExecutionLine(AbstractSubset startSubset, AbstractSubset subSubset) {
		for (AbstractSubset p = startSubset; p != null; p = p.caller) {
			if (p.id.equals(subSubset.id) && p.getClass().equals(subSubset.getClass())) {
				BridgeUtils.debugMsg("Found circular references to object " + subSubset.getClass().getSimpleName() + " (" + subSubset.id + ")");
				return true;
			}
		}
		return false;
	}

	/** The object of the subset's id, else null once registered as not available. */
	protected <T> T find(Class<T> entityType, String prefix, String type) {
		T entity = getEntityManager().findById(entityType, id);
		if (entity == null) {
			registerNotAvailable(prefix, type);
		}
		return entity;
	}

	/** "Content PR_1 (Project with internal ID 1) is not available." */
	protected void registerNotAvailable(String prefix, String type) {
		repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", prefix, id, type, id));
	}
}
