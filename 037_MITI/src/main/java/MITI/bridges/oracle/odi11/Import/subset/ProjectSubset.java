/*
 * Resolves a project id by recording the project and handing each of its folders to a folder
 * subset. A project that cannot be found is registered as an error.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;
import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiProject;

/**
 * Imports the interfaces and packages of all the folders of a project, each executed on its own.
 */
public class ProjectSubset extends AbstractSubset {

	public ProjectSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller) {
		super(repository, id, contextId, caller);
	}

	@Override
	public void process() throws MIRException {
		BridgeUtils.debugMsg("Importing Project Id '" + id + "'");
		OdiProject project = getEntityManager().findById(OdiProject.class, id);
		if (project == null) {
			repository.registerError(String.format("Content %s_%d (%s with internal ID %d) is not available.", "PR", id, "Project", id));
			return;
		}
		repository.addProjectId(project.getProjectId());
		for (OdiFolder folder : project.getFolders()) {
			// Both flags are true here, unlike the interfaces-only and packages-only folder
			// subsets, so the folder's interfaces and packages are both taken.
			new ProjectFolderSubset(repository, folder.getFolderId().longValue(), contextId, this, true, true).process();
		}
	}
}
