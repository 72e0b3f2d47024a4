/*
 * Creates a design package for each transaction row whose owning package is registered and
 * selected, registers it, and makes it the current item of this ordered container. Later program
 * and parameter rows are matched to that current transaction by name. The program, function group
 * or class package they point to is added to the transaction as an imported namespace element.
 * initTransactions must therefore run for a transaction before its program and parameter rows
 * arrive.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

public class R3Transactions extends R3OrderedObjectContainer<R3DesignPackage>
{
    public R3Transactions()
    {
        super(R3ObjectManager.R3ObjectType.Transaction);
    }

    
    @Override
    protected String getItemId(String[] splittedString)
    {
        // The item id is column 0, the transaction name, which is also the column the program and
        // parameter rows carry.
        return tryGetValue(splittedString, 0);
    }

    @Override
    protected R3RepositoryStructure getRootTable()
    {
        return R3RepositoryStructure.Transaction;
    }

    public  void initTransactions(String[] splittedString)
    {
        String name= tryGetValue(splittedString, 0);
        String pname= tryGetValue(splittedString, 1);
        String text= tryGetValue(splittedString, 2);
        R3DesignPackage mirdp=(R3DesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, pname));
        // An unknown or unselected owning package drops the transaction and leaves the current
        // item unchanged.
        if (mirdp==null|| !mirdp.getIsSelected()){
            return;
        }
        R3DesignPackage rdp= new R3DesignPackage();
        rdp.setName(name);
        rdp.setPhysicalName(name);
        rdp.setDescription(text);
        rdp.setNativeType(R3ObjectManager.R3ObjectType.Transaction.getNativeType());
        // The native id combines the Transaction type with the name and is also the key passed to
        // addObject below.
        rdp.setNativeId(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Transaction, name).toString());   
        setCurrentItem(rdp, name);
        addObject(rdp.getNativeId(), rdp);
        mirdp.addNamespaceElementUniqueName(rdp);      
    }    


    public boolean initTransactionPrograms(String[] splittedString, MirUtil util, MIRStoreModel mirstore) {
        if (splittedString==null) return true;
        String name= tryGetValue(splittedString, 0);
        String aProgram= tryGetValue(splittedString, 1);       
        
        // A negative comparison returns false without using the row, and a positive one returns
        // true and skips it; only a row naming the current transaction is linked.
        if(compareWithCurrentItem(name)<0)
                return false;
        if (compareWithCurrentItem(name)>0)
            return true;             

        MIRDesignPackage mirdp=(MIRDesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Program, aProgram));

        // function group main programs are named "SAPL" + function group name
        if (mirdp==null && aProgram.startsWith("SAPL")){
            // Example: a program "SAPLXYZ" that is not registered as a program is looked up as
            // function group "XYZ".
            mirdp=(MIRDesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(
                    R3ObjectManager.R3ObjectType.FunctionGroup, aProgram.substring("SAPL".length())));
        }
        if (mirdp!=null)
          getCurrentItem().item.addImportedNamespaceElementUniqueName(mirdp);
        return true;
    }


    public boolean initTransactionParameters(String[] splittedString, MirUtil util, MIRStoreModel mirstore) {
        String classpattern="\\CLASS=";
        if (splittedString==null) return true;
        String name= tryGetValue(splittedString, 0);
        String parameter= tryGetValue(splittedString, 1);

        if(compareWithCurrentItem(name)<0)
                return false;
        if (compareWithCurrentItem(name)>0)
            return true;

        MIRDesignPackage mirdp=null;
        // Example: "A\CLASS=ZCL_X\METH=Y" leaves "ZCL_X\METH=Y" after the pattern, and the cut at
        // the next backslash gives "ZCL_X"; with no later backslash the whole remainder is used.
        int i=parameter.indexOf(classpattern);
        if (i>=0){      
            String aClass=parameter.substring(i+classpattern.length());             
            i=aClass.indexOf("\\");
            if (i>0)
                aClass=aClass.substring(0, i);

            mirdp=(MIRDesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Class, aClass));
        }	
        if (mirdp!=null)
            getCurrentItem().item.addImportedNamespaceElementUniqueName(mirdp);
        return true;
    }

    
}
