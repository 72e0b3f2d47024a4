/*
 * Imports a project folder tree. After finding the folder, it walks sub-folders depth-first. Then,
 * as the two flags allow, it imports every mapping and every package of each folder as its own
 * runtime, executable item with this subset as caller. Sub-folders are processed before the
 * folder's own items, and mappings before packages.
 */
package MITI.bridges.oracle.odi12.Import.subset;

import MITI.MIRException;

import oracle.odi.domain.adapter.AdapterException;
import oracle.odi.domain.mapping.Mapping;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiPackage;

/**
 * Imports the mappings and/or packages of a project folder and its sub-folders, each executed on its
 * own.
 */
public class ProjectFolderSubset extends AbstractSubset {
	/**
	 * The two fixed-flag subclasses set these flags to import only mappings or only packages,
	 * while ProjectSubset sets both to true.
	 */
	protected final boolean isMappingsImport;
	protected final boolean isPackagesImport;

	public ProjectFolderSubset(RepositorySubset repository, Long id, String globalId, Long contextId, String contextGlobalId, AbstractSubset caller,
			boolean isMappingsImport, boolean isPackagesImport) {
		super(repository, id, globalId, contextId, contextGlobalId, caller);
		this.isMappingsImport = isMappingsImport;
		this.isPackagesImport = isPackagesImport;
	}

	@Override
	public void process() throws MIRException, AdapterException, MappingException {
		OdiFolder folder = find(OdiFolder.class, "PF", "Project Folder");
		if (folder == null) {
			return;
		}
		loadIds(folder);
	}

	protected void loadIds(OdiFolder folder) throws MIRException, AdapterException, MappingException {
		for (OdiFolder subFolder : folder.getSubFolders()) {
			loadIds(subFolder);
		}
		if (isMappingsImport) {
			for (Mapping mapping : folder.getMappings()) {
				// setExecutable is called before process, so each mapping raises its own
				// start-execution event.
				new MappingSubset(repository, mapping.getMappingId().longValue(), mapping.getGlobalId(), contextId, contextGlobalId, this, true)
						.setExecutable().process();
			}
		}
		if (isPackagesImport) {
			for (OdiPackage odiPackage : folder.getPackages()) {
				new PackageSubset(repository, odiPackage.getPackageId().longValue(), odiPackage.getGlobalId(), contextId, contextGlobalId, this, true)
						.setExecutable().process();
			}
		}
	}
}
