package MITI.bridges.oracle.odi11.Import.subset;

/**
 * Imports the interfaces of a project folder and its sub-folders (its "Interfaces" folder).
 */
public class ProjectInterfacesFolderSubset extends ProjectFolderSubset {

	public ProjectInterfacesFolderSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
		super(repository, id, contextId, caller, true, false);
	}
}
