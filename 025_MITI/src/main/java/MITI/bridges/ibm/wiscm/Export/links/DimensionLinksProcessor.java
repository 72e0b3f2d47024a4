/*
 * Links an exported dimension, held as an OLAPCollection, to its sources and joins.
 * postProcessLinks first runs the inherited classifier-map scan, for which recreateLinks is the
 * hook. It then adds the exported OLAPJoin of each of the dimension's joins to the collection's
 * used joins.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPCollectionSource;
import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.ASCLBI.OLAPJoin;
import ASCLModel.Alias;
import ASCLModel.DataCollection;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRJoin;

import java.util.Iterator;

public class DimensionLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static DimensionLinksProcessor instance = null;
    
    public static DimensionLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DimensionLinksProcessor();
        }
        
        return instance;
    }
    
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
            String filterExpr) {
        OLAPCollection target = (OLAPCollection) targetObject;
        // A filter is linked from its own side, by adding the collection to the filter's users,
        // and no source object is made for it.
        if (sourceObject instanceof OLAPFilter) {
            ((OLAPFilter) sourceObject).getUsedBy_OLAPCollection().add(target);
        }
        else {
            // The source object is created, linked to the target and named after the unresolved
            // source before the alias chain is followed. When the chain ends in null or in an
            // unsupported type, the call returns false, and the new source still exists with that
            // link and that name.
            OLAPCollectionSource newSource = util.getBiFactory().createOLAPCollectionSource();
            util.assignId(newSource);
            newSource.setOf_OLAPCollection(target);
            newSource.setName(sourceObject.getName());
                
            // follow the alias chain down to the aliased object
            if (sourceObject instanceof Alias) {
                while (sourceObject != null && sourceObject instanceof Alias) {
                    sourceObject = ((Alias) sourceObject).getOf_MainObject();
                }
            }
            
            if (sourceObject == null) {
                return false;
            }
            
            if (sourceObject instanceof DataCollection) {
                newSource.setIsa_DataCollection((DataCollection) sourceObject);                
            } else if (sourceObject instanceof OLAPCollection) {
                newSource.setIsa_OLAPCollection((OLAPCollection) sourceObject);
            } else {
                // Here the warning names the new source object first and then the resolved object.
                MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(newSource.getName(), newSource.getClass().getName(), 
                        sourceObject.getName(), sourceObject.getClass().getName());
                return false;
            }
        }

        return true;
    }           

    public void postProcessLinks(MIRDimension mirDimension) {
        scanSourceClassifierMaps(mirDimension);

        // link OLAPJoins to OLAPCollection
        OLAPCollection mdsDimingCollection = (OLAPCollection) util.getMdsObject(mirDimension);
        Iterator<MIRJoin> dimJoinsIt = mirDimension.getJoinIterator();
        while (dimJoinsIt.hasNext()) {
            MIRJoin mirJoin = (MIRJoin) dimJoinsIt.next();
            OLAPJoin mdsJoin = (OLAPJoin) util.getMdsObject(mirJoin);
            // Joins with no exported counterpart are skipped.
            if (mdsJoin != null) {
                mdsDimingCollection.getUses_OLAPJoin().add(mdsJoin);
            }
        }
    }
}
