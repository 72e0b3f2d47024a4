/*
 * Turns data element rows into derived types placed in their already imported, selected package,
 * typed from an imported domain or else from the raw data type. Rows arrive ordered by name.
 * initDataElements makes each element the current item, so the documentation rows that follow,
 * read through initDocumentLine, append text lines to its comment while the names match.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

public class R3DataElements extends R3OrderedObjectContainer<R3DataElements.MirDataElement>
{
    /**
     * Item type of this container; it adds no members to MIRDerivedType.
     */
    public static class MirDataElement extends MIRDerivedType
    {
    }

    /**
     * Maps each reference kind to its one-letter code; a direct type entry has an empty code.
     */
    public static enum DataElementReferenceType
    {
       ElementaryType("E"),
       StructuredType("S"),
       TableType("L"),
       DirectTypeEntry(""),
       ReferenceType("R"),
       Domain("D");

        private DataElementReferenceType(String pId)
        {
            _id = pId;
        }

       private String _id;
       public String getId()
       {
           return _id;
       }
    }
    
    public R3DataElements()
    {
        super(R3ObjectManager.R3ObjectType.DataElement);
    }

    public void initDataElements(String[] fields, MIRStoreModel pModel, MirUtil pMirUtil)
    {
        // Field 5 is not read; field 7 names the owning package.
        String   obj_name = tryGetValue(fields, 0);
        String   domname = tryGetValue(fields, 1);
        String   datatype = tryGetValue(fields, 2);
        String   leng = tryGetValue(fields, 3);
        String   decimals = tryGetValue(fields, 4);
        String   ddtext = tryGetValue(fields, 6);
        String   parent_component = tryGetValue(fields, 7);

        R3DesignPackage  pkg = (R3DesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, parent_component ));
        // Rows for packages that were not imported or not selected are dropped.
        if (pkg == null || !pkg.getIsSelected())
            return;

        int length = 0;
        int scale = 0;

        // Empty length or decimals mean 0; other non-numeric text makes Integer.valueOf throw.
        if (leng.length() > 0) length = Integer.valueOf(leng);
        if (decimals.length() > 0) scale = Integer.valueOf(decimals);
        
        MIRDerivedType  derivedType = null;

        // Prefer the domain already imported for this data element
        if (domname.length() > 0)
        {
            MIRType dom = (MIRType) R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Domain, domname ));
            if (dom != null)
            	derivedType = (MIRDerivedType)dom;
        }
        
        // Without a domain, the element is typed from its raw data type using its own length and
        // scale.
        if ( null == derivedType )
            derivedType = pMirUtil.importDatatype(pModel, datatype, length, scale, null);

        MirDataElement derivedType2 = new MirDataElement();

        derivedType2.setNativeType("DataElement");
        derivedType2.setName(obj_name);
        derivedType2.setDescription(ddtext);
        derivedType2.setPhysicalName(obj_name);
        derivedType2.setLength(length);
        derivedType2.setScale(scale);
        derivedType2.setUserDefined(true);
        R3ObjectManager.R3ObjectId objId = new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.DataElement, obj_name);
        derivedType2.setNativeId(objId.toString());

        // The element is added to the package even when no type was found, but only a typed one is
        // linked to its base, made current and registered.
        pkg.addNamespaceElementUniqueName(derivedType2);

        if (derivedType != null)
        {
            derivedType2.setNativeDataType(derivedType.getNativeDataType());
            derivedType2.setDataType(derivedType.getDataType());
            derivedType.addDerivedType(derivedType2);
            
            setCurrentItem(derivedType2, derivedType2.getPhysicalName());

            addObject(objId.toString(), derivedType2);
        }
    }

    public boolean initDocumentLine(String[] pStringFields, MIRStoreModel pModel, MirUtil pMirUtil)
    {
        if (pStringFields == null)
            return true;
        
        String obj_name = tryGetValue(pStringFields, 0);
        String txtline = tryGetValue(pStringFields, 3);

        // A negative comparison returns false and a positive one returns true, both leaving the
        // comment alone; only a row for the current item adds text.
        if (compareWithCurrentItem(obj_name) < 0 )
            return false;

        if (compareWithCurrentItem(obj_name) > 0 )
            return true;

        MirDataElement derivedType = getCurrentItem().item;

        // Example: "&B&" becomes "B", while "&&" is too short and stays as it is.
        if (txtline.length() > 2 && txtline.startsWith("&") && txtline.endsWith("&"))   
            txtline = txtline.substring(1, txtline.length() - 1);

        String   dbuf = derivedType.getComment();
        // Each line is appended with a newline, so comment "A\n" plus line "B" gives "A\nB\n".
        derivedType.setComment(String.format("%s%s\n", dbuf, txtline));

        return true;
    }

    @Override
    protected String getItemId(String[] fields)
    {
        // Field 0, the element name, identifies a row.
        return tryGetValue(fields, 0);
    }

    @Override
    protected R3RepositoryStructure getRootTable()
    {
        return R3RepositoryStructure.DataElement;
    }
}
