package MITI.bridges.oracle.odi12.Import.subset;

/**
 * Imports the packages (its "Packages" folder) of a project folder and its sub-folders.
 */
public class ProjectPackagesFolderSubset extends ProjectFolderSubset {

	public ProjectPackagesFolderSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, false, true);
	}
}
