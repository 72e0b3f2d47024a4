package MITI.bridges.oracle.odi11.Import.subset;

/**
 * Imports the packages of a project folder and its sub-folders (its "Packages" folder).
 */
public class ProjectPackagesFolderSubset extends ProjectFolderSubset {

	public ProjectPackagesFolderSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
		super(repository, id, contextId, caller, false, true);
	}
}
