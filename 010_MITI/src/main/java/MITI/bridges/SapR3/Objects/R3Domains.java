/*
 * Turns domain rows into derived types in their selected package. Each is derived from the
 * imported base data type and registered under a Domain id built the same way R3DataElements
 * builds it when looking a domain up. Each domain then becomes the current item, so the value rows
 * that follow, read through initDomainValues and ordered by domain name, add either a range or
 * fixed values to it.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;

import java.util.HashMap;
import java.util.Map;

public class R3Domains extends R3OrderedObjectContainer<MIRDerivedType>
{


    /**
     * One fixed-value row: domain name, low and high value, position and text.
     */
    private class DomainValue
    {
       public  String domname;
       public  String domvalue_l;
       public  String domvalue_h;
       public  String valpos;
       public  String ddtext;
    };


    Map<String, MIRDerivedType> nativeTypes = new HashMap<String, MIRDerivedType>();

    public R3Domains()
    {
        super(R3ObjectManager.R3ObjectType.Domain);
    }
    
    public void initDomains(String[] fields, MIRStoreModel pModel, MirUtil pMirUtil)
    {
        // Field 4 is not read; field 5 names the package.
        String   obj_name = tryGetValue(fields, 0);
        String   datatype = tryGetValue(fields, 1);
        String   leng = tryGetValue(fields, 2);
        String   decimals = tryGetValue(fields, 3);
        String   parent_component = tryGetValue(fields, 5);
        String   ddtext = tryGetValue(fields, 6);

        R3DesignPackage  pkg = (R3DesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, parent_component ));
        if (pkg == null || !pkg.getIsSelected())
            return;

        int length = 0;
        int scale = 0;

        // Empty text means 0; non-numeric text makes Integer.valueOf throw.
        if (leng.length() > 0) length = Integer.valueOf(leng);
        if (decimals.length() > 0) scale = Integer.valueOf(decimals);

        // The base type is imported with length and scale 0; the domain carries its own length and
        // scale instead.
        MIRDerivedType  derivedType = (MIRDerivedType)pMirUtil.importDatatype(pModel, datatype, 0, 0, null);


        MIRDerivedType  derivedDomain = new MIRDerivedType();

        derivedDomain.setNativeType("Domain");
        derivedDomain.setName(obj_name);
        derivedDomain.setPhysicalName(obj_name);
        derivedDomain.setDescription(ddtext);
        derivedDomain.setLength(length);
        derivedDomain.setScale(scale);
        derivedDomain.setUserDefined(true);
        derivedDomain.setNativeDataType(derivedType.getNativeDataType());
        derivedDomain.setDataType(derivedType.getDataType());
        R3ObjectManager.R3ObjectId objId = new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Domain, obj_name);
        derivedDomain.setNativeId(objId.toString());

        pkg.addNamespaceElementUniqueName(derivedDomain);

        derivedType.addDerivedType(derivedDomain);

        addObject(objId.toString(), derivedDomain);

        // Becomes the current item so that matching value rows attach to this domain.
        setCurrentItem(derivedDomain, obj_name);
    }

    public boolean initDomainValues(String[] fields, MIRStoreModel pModel, MirUtil pMirUtil)
    {
        if (fields == null)
            return true;

        DomainValue dval = new DomainValue();

        dval.domname = tryGetValue(fields, 0);
        dval.domvalue_l = tryGetValue(fields, 1);
        dval.domvalue_h = tryGetValue(fields, 2);
        dval.valpos = tryGetValue(fields, 3);
        dval.ddtext = tryGetValue(fields, 4);

        // A negative comparison returns false and a positive one returns true with no change; only
        // rows for the current domain are applied.
        if ( compareWithCurrentItem(dval.domname) < 0 )
            return false;

        if ( compareWithCurrentItem(dval.domname) > 0 )
            return true;


        // A low and a high value give a range, otherwise it is a single fixed value
        if ( dval.domvalue_l != null && dval.domvalue_l.length() > 0 &&
             dval.domvalue_h != null && dval.domvalue_h.length() > 0 )
        {
        	// A later range row for the same domain overwrites these bounds.
        	getCurrentItem().item.setUpperBound(dval.domvalue_h);
        	getCurrentItem().item.setLowerBound(dval.domvalue_l);
        }
        else
        {
            // Example: low "A" with an empty high gives a value "A" named by its text; an empty
            // low with high "9" gives a value " ".
            MIRTypeValue tval = new MIRTypeValue();
            tval.setName(dval.ddtext);
            tval.setDescription(dval.ddtext);
            // The position must fit a short, or Short.valueOf throws.
            if (dval.valpos.length() > 0)
                tval.setPosition(Short.valueOf(dval.valpos));

            if (dval.domvalue_l == null || dval.domvalue_l.length() == 0)
                dval.domvalue_l = " ";

            tval.setValue(dval.domvalue_l);

            getCurrentItem().item.addTypeValueUniqueName(tval);
        }

        return true;
    }

    @Override
    protected String getItemId(String[] fields)
    {
        // Field 0, the domain name, identifies a row.
        return tryGetValue(fields, 0);
    }

    @Override
    protected R3RepositoryStructure getRootTable()
    {
        return R3RepositoryStructure.Domain;
    }

    @Override
    public void finish()
    {
        nativeTypes.clear();
        nativeTypes = null;
    }
}
