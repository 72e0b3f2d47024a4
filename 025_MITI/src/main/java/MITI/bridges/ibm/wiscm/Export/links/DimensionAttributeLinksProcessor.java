/*
 * For a dimension attribute, runs the inherited feature-map scan, and recreateLinks records each
 * supported source as a new OLAPMemberSource of the target OLAPMember. The filter expression
 * passed to recreateLinks is ignored here.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLBI.OLAPMember;
import ASCLModel.ASCLBI.OLAPMemberSource;
import ASCLModel.DataField;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceFeatureMapScanner;
import MITI.sdk.MIRDimensionAttribute;

public class DimensionAttributeLinksProcessor extends SourceFeatureMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static DimensionAttributeLinksProcessor instance = null;
    
    public static DimensionAttributeLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DimensionAttributeLinksProcessor();
        }
        
        return instance;
    }
    
    /**
     * The target is always cast to OLAPMember. Sources other than a DataField or an OLAPMember
     * return false before anything is created, and accepted sources give their name to the new
     * member source.
     */
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
            String filterExpr) {
        OLAPMember target = (OLAPMember) targetObject;

        if (!(sourceObject instanceof DataField) && !(sourceObject instanceof OLAPMember)) {
            return false;
        }

        OLAPMemberSource newSource = util.getBiFactory().createOLAPMemberSource();
        util.assignId(newSource);
        newSource.setOf_OLAPMember(target);
        newSource.setName(sourceObject.getName());
            
        if (sourceObject instanceof DataField) {
            newSource.setIsa_DataField((DataField) sourceObject);
        } else if (sourceObject instanceof OLAPMember) {
            newSource.setIsa_OLAPMember((OLAPMember) sourceObject);
        } else {
            return false;
        }

        return true;
    }           
    
    public void postProcessLinks(MIRDimensionAttribute mirDimAttr) {
        scanSourceFeatureMaps(mirDimAttr);
    }
}
