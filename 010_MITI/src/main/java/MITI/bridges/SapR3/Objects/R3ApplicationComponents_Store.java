/*
 * Supplies the design-package hooks for application component import. Each component becomes a
 * package whose native id is built from its ref_object; top-level ones are added to the store
 * model and nested ones under their parent. _importedIds ties the two add paths so a nested
 * component is placed once, and selection comes from the filter or from a selected parent.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MIRSapR3Import;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;

import java.util.HashSet;
import java.util.Set;

public class R3ApplicationComponents_Store extends R3ApplicationComponents<R3DesignPackage>
{
    @Override
    protected R3DesignPackage createComponent(R3ApplicationComponents<R3DesignPackage>.ApplicationComponent pR3ApplicationComponent)
    {
        // The position id becomes the name, ref_object the physical name and native id, and the
        // text name the description.
        R3DesignPackage  cmp = new R3DesignPackage();
        cmp.setName(pR3ApplicationComponent.ps_posid);
        cmp.setPhysicalName(pR3ApplicationComponent.ref_object);
        cmp.setDescription(pR3ApplicationComponent.name);
        cmp.setNativeType("ApplicationComponent");
        cmp.setNativeId(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.ApplicationComponent, pR3ApplicationComponent.ref_object).toString());
        return cmp;
    }

    @Override
    protected void cleanIndexes_internal()
    {
    }

    private String getApplicationComponentId(R3DesignPackage pComponent)
    {
        return pComponent.getNativeId();
    }

    /**
     * Native ids already placed; both add methods share this set.
     */
    private Set<String> _importedIds = new HashSet<String>();
    
    @Override
    protected void addAppComponent(MIRModel pModel, R3DesignPackage pComponent)
    {
        ((MIRStoreModel)pModel).addDesignPackage(pComponent);
        addObject(getApplicationComponentId(pComponent), pComponent);
        _importedIds.add(getApplicationComponentId(pComponent));
        
        setIsSelectedProperty(pComponent, null);
    }

    @Override
    protected void addAppComponent(R3DesignPackage pParent, R3DesignPackage pComponent)
    {
        // Only the first parent that reaches a component gets it; later paths to the same id,
        // including one already added to the model, do nothing.
        if (_importedIds.add(getApplicationComponentId(pComponent)))
        {
            pParent.addNamespaceElementUniqueName(pComponent);
            addObject(getApplicationComponentId(pComponent), pComponent);
            
            setIsSelectedProperty(pComponent, pParent);
        }
    }

    public void setIsSelectedProperty(R3DesignPackage pComponent, R3DesignPackage parentComponent)
    {
        // A package is selected when its parent is selected, when no filter is set, or when the
        // filter lists its id; this method never clears a selection.
        if ((parentComponent != null && parentComponent.getIsSelected()) 
                || MIRSapR3Import.R3BridgeHelper.parameterMetadataFilter == null 
                || MIRSapR3Import.R3BridgeHelper.parameterMetadataFilter.contains(getApplicationComponentId(pComponent)))
        {
            pComponent.setIsSelected(true);
        }
    }
}
