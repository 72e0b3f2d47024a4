/*
 * Imports a project. It registers the project id and then imports each of the project's folders
 * through ProjectFolderSubset with both mappings and packages enabled. Each folder subset recurses
 * into its own sub-folders, and every mapping and package it finds is imported as an executable
 * runtime item.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiProject;

/**
 * Imports the mappings and packages of all the folders of a project, each executed on its own.
 */
public class ProjectSubset extends AbstractSubset {

	public ProjectSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller) {
		super(repository, id, globalId, contextId, contextGlobalId, caller);
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		OdiProject project = find(OdiProject.class, "PR", "Project");
		if (project == null) {
			return;
		}
		// The project id is registered even when the project has no folders.
		repository.addProjectId(project.getProjectId());
		for (OdiFolder folder : project.getFolders()) {
			new ProjectFolderSubset(repository, folder.getFolderId().longValue(), folder.getGlobalId(), contextId, contextGlobalId, this, true, true)
					.process();
		}
	}
}
