/*
 * Rebuilds source links for exported report data sets and their items. For a plain data set,
 * postProcessLinks scans the classifier maps: recreateLinks turns each one into an OLAPFilter use
 * or a new ReportDataSetSource. It then scans each feature's maps with the inner processor, which
 * creates ReportDataItemSource objects, and finally gives the set its ReportDef if it has none.
 * The report data set variant runs only the first two steps, and it skips features that have no
 * exported object.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPFilter;
import ASCLModel.ASCLBI.OLAPMember;
import ASCLModel.ASCLBI.ReportDataItem;
import ASCLModel.ASCLBI.ReportDataItemSource;
import ASCLModel.ASCLBI.ReportDataSet;
import ASCLModel.ASCLBI.ReportDataSetSource;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.Alias;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.bridges.ibm.wiscm.Export.SourceFeatureMapScanner;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;

import java.util.Iterator;

public class DataSetLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static DataSetLinksProcessor instance = null;
    
    public static DataSetLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DataSetLinksProcessor();
        }
        
        return instance;
    }
    
    /**
     * Any non-empty filter expression replaces the target's query expression before the source
     * type is checked. It is therefore stored even when this call later returns false, and a later
     * mapping with an expression overwrites it.
     */
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
            String filterExpr) {
        ReportDataSet target = (ReportDataSet) targetObject;
        if (filterExpr != null && filterExpr.length() > 0) {
            target.setQueryExpression(filterExpr);
        }
        
        // follow the alias chain down to the aliased object
        if (sourceObject instanceof Alias) {
            // Alias chains are unwrapped fully. For example, alias A of alias B of DataCollection
            // C resolves to C, while a chain whose last alias has no base resolves to null and
            // returns false before any link is made.
            while (sourceObject != null && sourceObject instanceof Alias) {
                sourceObject = ((Alias) sourceObject).getOf_MainObject();
            }
        }

        if (sourceObject == null) {
            return false;
        }
        
        // Filters are linked directly onto the data set, and no source object is created for them.
        if (sourceObject instanceof OLAPFilter) {
            target.getUses_OLAPFilter().add((OLAPFilter) sourceObject);
            return true;
        }
        
        if (sourceObject instanceof DataCollection || 
            sourceObject instanceof OLAPCollection || 
            sourceObject instanceof ReportDataSet) {
            // The new source gets an id, a link back to the target data set, and the name of the
            // resolved object rather than the alias.
            ReportDataSetSource newSource = util.getBiFactory().createReportDataSetSource();
            util.assignId(newSource);
            newSource.setOf_ReportDataSet(target);
            newSource.setName(sourceObject.getName());
            
            if (sourceObject instanceof DataCollection) {
                newSource.setIsa_DataCollection((DataCollection) sourceObject);
            } else if (sourceObject instanceof OLAPCollection) {
                newSource.setIsa_OLAPCollection((OLAPCollection) sourceObject);
            } else if (sourceObject instanceof ReportDataSet) {
                newSource.setIsa_ReportDataSet((ReportDataSet) sourceObject);
            } else {
                return false;
            }
        }
        else {
            // The unsupported-link warning names the source before the target.
            MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(sourceObject.getName(), sourceObject.getClass().getName(), 
                    targetObject.getName(), targetObject.getClass().getName());
            return false;
        }        

        return true;
    }   
    
    public void postProcessLinks(MIRDataSet mirDataSet) {
        scanSourceClassifierMaps(mirDataSet);

        Iterator<MIRFeature> dataSetFeaturesIt = mirDataSet.getFeatureIterator();
        while (dataSetFeaturesIt.hasNext()) {
            MIRFeature mirFeature = (MIRFeature) dataSetFeaturesIt.next();
            (new ReportDataItemMapProcessor()).scanSourceFeatureMaps(mirFeature);
        }  
        
        // try assigning report to the dataset
        MainObject mdsObj = util.getMdsObject(mirDataSet);
        if (mdsObj != null && mdsObj instanceof ReportDataSet) {
            ReportDataSet ds = (ReportDataSet) mdsObj;
            // An existing ReportDef is kept. Otherwise the report is traced from the MIR data set
            // and used only when both the trace and its exported object are found, and that
            // exported object is cast to ReportDef.
            if (ds.getOf_ReportDef() == null) {
                MIRReport mirReport = ExportUtil.traceToReport(mirDataSet);
                if (mirReport != null) {
                    ReportDef mdsReport = (ReportDef) util.getMdsObject(mirReport);
                    if (mdsReport != null) {
                        ds.setOf_ReportDef(mdsReport);
                    }
                }                    
            }            
        }
        
    }
    
    public void postProcessLinks(MIRReportDataSet mirDataSet) {
        scanSourceClassifierMaps(mirDataSet);

        Iterator<MIRFeature> dataSetFeaturesIt = mirDataSet.getFeatureIterator();
        while (dataSetFeaturesIt.hasNext()) {
            MIRFeature mirFeature = (MIRFeature) dataSetFeaturesIt.next();
            // Features with no exported counterpart are skipped, because there is no target object
            // to link to.
            if (util.getMdsObject(mirFeature) != null) {
                (new ReportDataItemMapProcessor()).scanSourceFeatureMaps(mirFeature);
            }
        }
    }
    
    @ExportMap(@ClassMap(mirClass = MIRFeatureMap.class,
            toolClass = ReportDataItemSource.class, attrs = { @AttrMap(mirName = "name", toolName = "name", 
                    description = "using name of the source object") }))
    private class ReportDataItemMapProcessor extends SourceFeatureMapScanner {
        // The value expression is overwritten before the type check, just as the outer query
        // expression is. Only DataField, OLAPMember and ReportDataItem sources produce a
        // ReportDataItemSource, which is named after the source and linked to the target item. Any
        // other source type returns false without creating one.
        protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, 
                String filterExpr) {
            ReportDataItem target = (ReportDataItem) targetObject;
            if (filterExpr != null && filterExpr.length() > 0) {
                target.setValueExpression(filterExpr);
            }

            if (!(sourceObject instanceof DataField || sourceObject instanceof OLAPMember
                    || sourceObject instanceof ReportDataItem)) {
                return false;
            }

            ReportDataItemSource newSource = util.getBiFactory().createReportDataItemSource();
            util.assignId(newSource);
            newSource.setOf_ReportDataItem(target);
            newSource.setName(sourceObject.getName());
            
            if (sourceObject instanceof DataField) {
                newSource.setIsa_DataField((DataField) sourceObject);
            } else if (sourceObject instanceof OLAPMember) {
                newSource.setIsa_OLAPMember((OLAPMember) sourceObject);
            } else if (sourceObject instanceof ReportDataItem) {
                newSource.setIsa_ReportDataItem((ReportDataItem) sourceObject);
            } else {
                return false;
            }

            return true;
        }           
    }
}
