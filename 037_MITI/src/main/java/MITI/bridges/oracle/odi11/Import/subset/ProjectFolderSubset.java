/*
 * Imports the interfaces and/or the packages in a project folder and in all its subfolders, as
 * chosen by two flags. process resolves the folder and calls loadIds, which recurses depth-first.
 * Each item is processed at once as an executable runtime subset, with this folder subset as its
 * caller.
 */
package MITI.bridges.oracle.odi11.Import.subset;

import MITI.MIRException;

import java.util.Collection;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.OdiPackage;

public class ProjectFolderSubset extends AbstractSubset {

	/**
	 * When false, interfaces in the folder tree are not imported; isPackagesImport does the same
	 * for packages.
	 */
	protected boolean isInterfacesImport = false;
	protected boolean isPackagesImport = false;
	
	public ProjectFolderSubset(RepositorySubset repository, Long id, Long contextId, AbstractSubset caller, boolean isInterfacesImport, boolean isPackagesImport) {
		super(repository, id, contextId, caller);
		this.isInterfacesImport = isInterfacesImport;
		this.isPackagesImport = isPackagesImport;
	}
	
    @Override
	public void process() throws MIRException {
		OdiFolder odiFolder = getEntityManager().findById(OdiFolder.class, id);
		// An unknown folder id is reported as an error string, and nothing is imported.
		if (odiFolder==null) {
			repository.registerError(
					String.format("Content %s_%d (%s with internal ID %d) is not available.",
							"PF", id, "Project Folder", id));
			return;
		}
		loadIds(odiFolder);
	}
	
	/**
	 * Subfolders are handled before the folder's own content. A null subfolder collection is skipped
	 * and this folder's interfaces and packages are still imported.
	 */
	protected void loadIds(OdiFolder baseFolder) throws MIRException {
		
		if (baseFolder == null) {
			return;
		}
		
		Collection<OdiFolder> folders = baseFolder.getSubFolders();

		if (folders != null) {
			for (OdiFolder oiFolder : folders) {
				loadIds(oiFolder);
			}
		}
		
		if (isInterfacesImport) {
			Collection<OdiInterface> interfaces = baseFolder.getInterfaces();			
			for (OdiInterface i : interfaces) {
				// Each interface is processed immediately, so its ids are recorded before the next
				// interface is touched.
				new InterfaceSubset(repository, i, contextId, this, true).setExecutable().process();
			}
		}
		
		if (isPackagesImport) {
			Collection<OdiPackage> packages = baseFolder.getPackages();
			for (OdiPackage pack : packages) {
				new PackageSubset(repository, pack, contextId, this, true).setExecutable().process();
			}
		}		
	}
}
