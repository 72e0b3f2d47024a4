package MITI.bridges.oracle.odi11.Import.subset;

/**
 * A subset of an object that can be executed: a load plan, scenario, package or interface. It is
 * executable when the content names it (or a folder of it), not when it is only run by another one.
 */
public abstract class AbstractExecutableSubset extends AbstractSubset {
	/** Whether the object is executed through a runtime context of its own. */
	protected boolean isRuntimeItem = false;
	protected boolean isExecutable = false;

	public AbstractExecutableSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, id, contextId, caller);
		this.isRuntimeItem = isRuntimeItem;
	}

	/** Marks the object as executed on its own; gives this subset. */
	public AbstractExecutableSubset setExecutable() {
		isExecutable = true;
		return this;
	}
}
