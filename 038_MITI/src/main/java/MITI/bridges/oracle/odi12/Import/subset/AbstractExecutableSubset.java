package MITI.bridges.oracle.odi12.Import.subset;

/**
 * A subset of an object that can be executed: a load plan, scenario, package, mapping or reusable
 * mapping. It is executable when the content names it (or a folder of it).
 */
public abstract class AbstractExecutableSubset extends AbstractSubset {
	protected boolean isRuntimeItem = false;
	protected boolean isExecutable = false;

	public AbstractExecutableSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId,
			AbstractSubset caller, boolean isRuntimeItem) {
		super(repository, id, globalId, contextId, contextGlobalId, caller);
		this.isRuntimeItem = isRuntimeItem;
	}

	public AbstractExecutableSubset setExecutable() {
		isExecutable = true;
		return this;
	}
}
