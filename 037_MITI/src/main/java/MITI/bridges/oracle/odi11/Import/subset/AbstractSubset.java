/*
 * Base for subsets that each import one repository object, identified by an id and a context id
 * and linked through caller to the subset that started it. The repository field is static, so
 * every subset reads the one most recently passed to any constructor. getEntityManager goes
 * through that field, and the caller links let isUsedInExecutionLine spot an object that appears
 * again in its own call chain.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import oracle.odi.core.persistence.IOdiEntityManager;

public abstract class AbstractSubset implements ISubsetProcessor {
	protected static RepositorySubset repository = null;
	protected Long contextId=null;
	protected AbstractSubset caller = null;
	protected Long id = null;

	public AbstractSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
        this.repository = repository;
        this.id = id;
        this.contextId = contextId;
        this.caller = caller;
    }

	@Override
	public abstract void process() throws MIRException;

	protected IOdiEntityManager getEntityManager() {
        return repository.getEntityManager();
    }



	/**
	 * Walks from startSubset up the caller chain. A match needs both the same id and the same
	 * concrete class, so an InterfaceSubset and a LoadPlanSubset that share id 7 do not match.
	 */
	static protected boolean isUsedInExecutionLine(AbstractSubset startSubset, AbstractSubset subSubset) {
		AbstractSubset p = startSubset;
		while (p != null) {
			if (p.id.equals(subSubset.id) && p.getClass().equals(subSubset.getClass())) {
				BridgeUtils.debugMsg("Found circular references from object " + subSubset.caller.getClass().getSimpleName() + " (" + subSubset.caller.id + ") to object " + subSubset.getClass().getSimpleName() + " (" + subSubset.id + ")");
				return true;
		    }
			p = p.caller;
		}
		return false;
	}

	public AbstractSubset getCaller() {
		return caller;
	}

	public Long getContextId() {
		return contextId;
	}

}
