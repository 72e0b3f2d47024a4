/*
 * Links one OLAP filter to the collection it filters. postProcessLinks starts the inherited
 * classifier map scan only for a filter exported as an OLAPFilter, and the scan calls
 * recreateLinks for each common model object of each source. Each call may set the filter
 * expression from the map's operation and sets the filtered collection when the source is an
 * OLAPCollection.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPFilter;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRFilter;

/**
 * A filter filters the collections its classifier maps read; a non-empty operation is its
 * expression.
 */
public class FilterLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static FilterLinksProcessor instance = null;

    public static FilterLinksProcessor getInstance() {
        if (instance == null) {
            instance = new FilterLinksProcessor();
        }

        return instance;
    }

    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr) {
        // The cast is valid because postProcessLinks scans only filters whose common model object
        // is an OLAPFilter.
        OLAPFilter target = (OLAPFilter) targetObject;
        // The expression is set before the source type is checked, so it is kept even when the
        // link is refused. A later map with a non-empty operation replaces it.
        if (filterExpr != null && filterExpr.length() > 0) {
            target.setFilterExpression(filterExpr);
        }
        if (sourceObject instanceof OLAPCollection) {
            // Each accepted source replaces the previous collection, so with several sources the
            // last one scanned is the one kept.
            target.setOf_OLAPCollection((OLAPCollection) sourceObject);
            return true;
        }
        MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(sourceObject.getName(), sourceObject.getClass().getName(),
                targetObject.getName(), targetObject.getClass().getName());
        return false;
    }

    public void postProcessLinks(MIRFilter mirFilter) {
        // A filter exported as another type is not scanned, so its maps produce no warnings.
        if (util.getMdsObject(mirFilter) instanceof OLAPFilter) {
            scanSourceClassifierMaps(mirFilter);
        }
    }
}
