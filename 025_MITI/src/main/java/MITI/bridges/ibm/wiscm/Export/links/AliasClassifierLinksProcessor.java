/*
 * Links an exported alias to the object it stands for, then lets the alias's features reuse the
 * exported objects of their mapped sources. postProcessLinks first runs the inherited
 * classifier-map scan, for which recreateLinks is this class's hook, and then walks the alias
 * features. Both steps read and write the MIR-to-exported-object registry held by the shared
 * ExportUtil instance.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.Alias;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;

import java.util.Iterator;

public class AliasClassifierLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AliasClassifierLinksProcessor instance = null;
    
    public static AliasClassifierLinksProcessor getInstance() {
        if (instance == null) {
            instance = new AliasClassifierLinksProcessor();
        }
        
        return instance;
    } 

    /**
     * Only one base is ever set: the first non-filter source fills an empty base and returns true.
     * An OLAPFilter source returns true but leaves the base empty, so a later source can still
     * become the base. Once the base is set, every further source is logged as unsupported and
     * returns false.
     */
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
            String filterExpr) {
        Alias target = (Alias) targetObject;
        if (target.getOf_MainObject() == null) {
            // filters are accepted but not linked as the alias base
            if (!(sourceObject instanceof OLAPFilter)) {
                target.setOf_MainObject(sourceObject);
            }
        }
        else {
            MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(target.getName(), target.getClass().getName(), 
                    sourceObject.getName(), sourceObject.getClass().getName());
            return false;
        }        

        return true;
    }

    public void postProcessLinks(MIRAliasClassifier aliasClassifier) {
        scanSourceClassifierMaps(aliasClassifier);

        Iterator<MIRFeature> aliasFeaturesIt = aliasClassifier.getFeatureIterator();
        while (aliasFeaturesIt.hasNext()) {
            MIRFeature mirFeature = (MIRFeature) aliasFeaturesIt.next();
            // Each feature that is the destination of a feature map takes the first source
            // feature's exported object as its own. Features with no map, an empty map, or an
            // unexported source are left without one.
            MIRFeatureMap mirSOEOTMap = mirFeature.getDestinationOfFeatureMap();                    
            if (mirSOEOTMap != null && mirSOEOTMap.getSourceFeatureCount() > 0) {
                MIRFeature mirSourceSOEOT = (MIRFeature) mirSOEOTMap.getSourceFeatureIterator().next();
                MainObject mdsObj = util.getMdsObject(mirSourceSOEOT);
                if (mdsObj != null) {
                    util.putMdsObject(mirFeature, mdsObj);
                }
            }            
        }                    
    }
}
