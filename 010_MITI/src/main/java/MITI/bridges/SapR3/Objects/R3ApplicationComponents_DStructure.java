/*
 * Builds the browse tree of SAP application components as folders. Each folder is named by the
 * component's id, carries its text as description and is indexed by its native id. It is then
 * placed either at the model root or under a parent folder.
 */
package MITI.bridges.SapR3.Objects;

import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Directory-structure form (browse and test): application components become folders.
 */
public class R3ApplicationComponents_DStructure extends R3ApplicationComponents<MIRFolder>
{
	@Override
	protected MIRFolder createComponent(R3ApplicationComponents<MIRFolder>.ApplicationComponent pR3ApplicationComponent)
	{
		MIRFolder cmp = new MIRFolder();
		cmp.setName(pR3ApplicationComponent.ps_posid);
		cmp.setDescription(pR3ApplicationComponent.name);
		cmp.setNativeType("ApplicationComponent");
		// This string is also the index key passed to addObject, so a lookup by the same
		// R3ObjectId finds the folder.
		cmp.setNativeId(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.ApplicationComponent, pR3ApplicationComponent.ref_object).toString());
		return cmp;
	}

	/**
	 * This form keeps no indexes of its own beyond the base index, so there is nothing to release.
	 */
	@Override
	protected void cleanIndexes_internal()
	{
	}

	/**
	 * Native ids already placed in the tree; both addAppComponent overloads share this set.
	 */
	private Set<String> _importedIds = new HashSet<String>();

	/**
	 * Root components are added without checking the set, but they are recorded, so a later
	 * placement under a parent skips them.
	 */
	@Override
	protected void addAppComponent(MIRModel pModel, MIRFolder pComponent)
	{
		((MIRDirectoryStructureModel) pModel).addFolderContentUniqueName(pComponent);
		addObject(pComponent.getNativeId(), pComponent);
		_importedIds.add(pComponent.getNativeId());
	}

	@Override
	protected void addAppComponent(MIRFolder pParent, MIRFolder pComponent)
	{
		// A component reached from several parents is placed under the first one only.
		if (_importedIds.add(pComponent.getNativeId()))
		{
			pParent.addFolderContentUniqueName(pComponent);
			addObject(pComponent.getNativeId(), pComponent);
		}
	}
}
