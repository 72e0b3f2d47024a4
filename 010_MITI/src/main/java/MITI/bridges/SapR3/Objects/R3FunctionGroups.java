/*
 * Builds function-group elements from repository rows and attaches their imported tables, views
 * and documentation lines to them. initFunctionGroups creates a group under its selected package
 * and makes it the current item. The table, view and document handlers then apply only rows whose
 * key has the same position in the order index as that current item. They return false when a row
 * belongs after the current item or when no group is current, and true otherwise. The order index
 * from initOrderIndex must contain each group name before initFunctionGroups handles it.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRStoreModel;

public class R3FunctionGroups extends R3OrderedObjectContainer<R3DesignPackage> 
{
	/**
	 * The table and view handlers act only on rows whose first column begins with this prefix;
	 * they cut the prefix off to get the group name that is compared with the current item.
	 */
	public static final String mainFuncPrefix = "SAPL";
	public R3FunctionGroups() 
	{
		super(R3ObjectType.FunctionGroup);
	}

	/**
	 * The first column is the key used both to build the order index and to match later rows
	 * against the current group.
	 */
	@Override
	protected String getItemId(String[] values) 
	{
        return tryGetValue(values, 0);
	}

	@Override
	protected R3RepositoryStructure getRootTable() 
	{
		return R3RepositoryStructure.FunctionGroup;
	}
	
    public void initFunctionGroups (String[] values)
    {
        // Columns 0 to 2 hold the group name, the name of its package and its description.
        String name = tryGetValue(values, 0);
        String devClass = tryGetValue(values, 1);
        String text = tryGetValue(values, 2);
		MIRElement pkg_ = R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.Package, devClass));
		R3DesignPackage pkg = (R3DesignPackage)pkg_;
		// A group whose package is not registered or not selected is skipped, and the previous
		// current item stays in place.
		if (pkg == null || !pkg.getIsSelected())
			return;
		
		R3DesignPackage fgroup = new R3DesignPackage();
		fgroup.setName(name);
		fgroup.setPhysicalName (name);
		fgroup.setDescription (text);
		fgroup.setNativeType(R3ObjectType.FunctionGroup.getNativeType());
		// The native id is the type id, an underscore and the name, which is the same string
		// R3ObjectManager.getObject builds when other code looks the group up.
		fgroup.setNativeId(new R3ObjectId(R3ObjectType.FunctionGroup, name).toString());

		// Making the group current lets the following table, view and document rows attach to it;
		// the name must already be in the order index.
		setCurrentItem(fgroup, name);
		this.addObject(fgroup.getNativeId(), fgroup);

        pkg.addNamespaceElementUniqueName (fgroup);
    }
    
    public boolean initFunctionGroupTables(String[] values, MirUtil mirUtils, MIRStoreModel storeModel)
    {
    	if (values == null)
    		return true;

            String funcId = tryGetValue(values, 0);
            String referenceTableId = tryGetValue(values, 1);

            // Rows without the prefix are accepted and otherwise ignored.
            boolean isImportParameters = funcId.startsWith(mainFuncPrefix);
            
			if (isImportParameters){
				
				// Example: with an order index of A=0, B=1 and C=2 and B current, a key stripped
				// to C compares as -1 and returns false, one stripped to A compares as 1 and is
				// skipped, and B compares as 0 and the table is imported.
				funcId = funcId.substring(mainFuncPrefix.length());
				if (compareWithCurrentItem (funcId) < 0)
					return false;
				if (compareWithCurrentItem (funcId) > 0)
					return true;
				
				MIRElement ref = R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.Table, referenceTableId));
				// Unknown table ids are ignored; the cast expects the Table container to hold
				// classifiers.
				if (ref != null)
					getCurrentItem().item.addImportedNamespaceElementUniqueName((MIRClassifier) ref);
			}
			return true;
    }
    
    public boolean initFunctionGroupViews(String[] values, MirUtil mirUtils, MIRStoreModel storeModel)
    {
    	if (values == null)
    		return true;

            String viewId = tryGetValue(values, 0);
            String referenceViewId = tryGetValue(values, 1);

            boolean isImportParameters = viewId.startsWith(mainFuncPrefix);
            
			if (isImportParameters)
			{
				
				// This uses the same matching as initFunctionGroupTables, but the reference is
				// looked up in the View container.
				viewId = viewId.substring(mainFuncPrefix.length());
				if (compareWithCurrentItem (viewId) < 0)
					return false;
				if (compareWithCurrentItem (viewId) > 0)
					return true;
				
				MIRElement ref = R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.View, referenceViewId));
				if (ref != null)
					getCurrentItem().item.addImportedNamespaceElementUniqueName((MIRClassifier)ref);
			}
			return true;
    }

    public boolean initDocumentLine(String[] values)
    {
    	if (values == null)
    		return true;
    			
        String id = tryGetValue(values, 0);
        String txt = tryGetValue(values, 3);

		// Document rows carry the plain group name in column 0 and the text in column 3, so no
		// prefix is stripped here.
		if (compareWithCurrentItem (id) < 0)
			return false;
		if (compareWithCurrentItem (id) > 0)
			return true;
		
		R3DesignPackage fgroup = getCurrentItem().item;
		// strip the escape character at the beginning and at the end of the line
		if(txt.length() > 2 && txt.startsWith("&") && txt.endsWith("&")){
			// Example: "&abc&" becomes "abc", while "&&" has length 2 and is kept as it is.
			txt = txt.substring(1,txt.length() - 1);
		}
		

		String docLines = fgroup.getComment();
		// Each matching row appends one line followed by a newline, so the comment grows in row
		// order.
		fgroup.setComment(String.format("%s%s\n", docLines, txt));
		
		return true;
    	
    }
}
