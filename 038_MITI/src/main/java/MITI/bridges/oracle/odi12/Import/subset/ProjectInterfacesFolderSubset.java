package MITI.bridges.oracle.odi12.Import.subset;

/**
 * Imports the mappings (its "Mappings" folder) of a project folder and its sub-folders.
 */
public class ProjectInterfacesFolderSubset extends ProjectFolderSubset {

	public ProjectInterfacesFolderSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		super(repository, id, globalId, contextId, contextGlobalId, caller, true, false);
	}
}
