package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds the folder tree of development packages. Packages whose parent folder is not registered
 * yet are parked by parent name and linked later.
 */
public class R3Packages_DStructure extends R3Packages<MIRFolder>
{
	
	// keep track of packages that weren't processed
	protected Map<String, Set<MirPackage>> initialPackagesToImportIndex = new HashMap<String, Set<MirPackage>>();
	
	@Override
	protected void initPackage_internal(R3Package curPackage, MIRModel s) throws MIRException 
	{
		// create the package
		MIRFolder mirPkg = createFolder(curPackage);
		boolean hasComponent = false; //track if component is present
		// if the package has a component that is already in the tree, put the folder under the component's folder
		if (curPackage.component.length() != 0) 
		{
			MIRFolder objComp = (MIRFolder) R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.ApplicationComponent, curPackage.component));
			if(objComp != null){
				
				// The component folder owns the package folder. The parent package then only gets
				// a reference, so the folder has a single owner.
				objComp.addFolderContentUniqueName(mirPkg);
				hasComponent = true;
				
				String currentPackage = new R3ObjectId(R3ObjectType.Package, curPackage.devclass).toString();
				// Registered as "DEVC_<devclass>" so that child packages and function groups can
				// look it up.
				this.addObject(currentPackage, mirPkg);
							
			}
		}

		// if its parent folder exists, then add it to the parent folder,
		// otherwise keep track of it, to add it later
		String parentFolderId = new R3ObjectId(R3ObjectType.Package, curPackage.parentcl).toString();
		// Only packages already registered are found here, so a child read before its parent is
		// parked.
		MIRFolder folder = getObject(parentFolderId);
		if (folder != null)
		{
			if(hasComponent)
			{
				folder.addReferencedFolderContent(mirPkg);
			}else{
				folder.addFolderContentUniqueName(mirPkg);
				String currentPackage = new R3ObjectId(R3ObjectType.Package, curPackage.devclass).toString();
				this.addObject(currentPackage, mirPkg);
			}
		}
		else
		{
			// Keyed by the raw parent class name, not the full "DEVC_" id.
			Set<MirPackage> childPackages = initialPackagesToImportIndex.get(curPackage.parentcl);
			if (childPackages == null)
			{
				childPackages = new HashSet<MirPackage>();
				initialPackagesToImportIndex.put(curPackage.parentcl, childPackages);
			}

			// MirPackage does not override equals, so every parked entry stays distinct in the
			// set.
			childPackages.add(new MirPackage(mirPkg, hasComponent));
		}
		
	}
	
	private MIRFolder createFolder(R3Package curPackage)
	{
		MIRFolder mirPkg = new MIRFolder();
		mirPkg.setName(curPackage.devclass);
		mirPkg.setNativeId(new R3ObjectId(R3ObjectType.Package, curPackage.devclass).toString());
		mirPkg.setDescription(curPackage.ctext);
		mirPkg.setNativeType("Package");
		return mirPkg;
	}
	
	/**
	 * Processes the sub packages. If more elements have been added, it makes recursive calls.
	 * These recursive calls will stop if the parentFolders map is empty, or if no more children are found.
	 * @param parentFolders Map containing the parents and their associated packages to add.
	 * @param childFolders Map containing the parents that have been added from one level up.
	 * @return true if any sub packages have been found. False otherwise.
	 */
	private boolean processSubPackages(Map<String, Set<MirPackage>> parentFolders, Map<String, MIRFolder> childFolders)
	{
		// if we don't have any subfolders to process, stop here
		if (parentFolders == null || parentFolders.size() == 0)
			return false;

		boolean foundChildren = false;
		
		// nextParentFolders will hold the parents for which no corresponding
		// MIRFolder exists
		Map<String, Set<MirPackage>> nextParentFolders = new HashMap<String, Set<MirPackage>>();
		Map<String, MIRFolder> currentParent = new HashMap<String, MIRFolder>();
		for (Map.Entry<String, Set<MirPackage>> parentEntry : parentFolders.entrySet())
		{
			MIRFolder folder = null;
			if (childFolders != null)
				folder = childFolders.get(parentEntry.getKey());
			
			// if the folder exists then add the package's content, otherwise
			// keep track of those packages for later processing
			if (folder != null)
			{
				foundChildren = true;
				
				for (MirPackage pkg : parentEntry.getValue())
				{
					// add the package tree to the parent
					if(pkg.isReference)
						folder.addReferencedFolderContent(pkg.mFolder);
					else
						folder.addFolderContentUniqueName(pkg.mFolder);
					// Keyed by folder name, which is the devclass, so it matches the parent keys
					// of the next level down.
					currentParent.put(pkg.mFolder.getName(), pkg.mFolder);
				}
			}
			else
			{
				nextParentFolders.put(parentEntry.getKey(), parentEntry.getValue());
			}
		}
		
		if (foundChildren)
		{
			// Recurses only when this level attached something. Packages whose parent never
			// appears remain unattached.
			processSubPackages(nextParentFolders, currentParent);
		}
		parentFolders.clear();
		parentFolders = null;
		return foundChildren;
		
	}
	@Override
	public boolean processSubPackages(MIRModel to) throws MIRException
	{
		Map<String, MIRFolder> registeredParents = new HashMap<String, MIRFolder>();
		for (String parentName : initialPackagesToImportIndex.keySet())
		{
			MIRFolder parent = getObject(new R3ObjectId(R3ObjectType.Package, parentName).toString());
			if (parent != null)
				registeredParents.put(parentName, parent);
		}
		return processSubPackages(initialPackagesToImportIndex, registeredParents);
		
	}
	@Override
	public void finish() 
	{
		initialPackagesToImportIndex.clear();
		initialPackagesToImportIndex= null;
		
	}
	/**
	 * Stores a MIRFolder along with the reference type of its package
	 *
	 */
	private static class MirPackage
	{
		public final boolean isReference;
		public final MIRFolder mFolder;
		public MirPackage(MIRFolder folder, boolean isReference)
		{
			super();
			this.mFolder = folder;
			this.isReference = isReference;
		}
	}
}
