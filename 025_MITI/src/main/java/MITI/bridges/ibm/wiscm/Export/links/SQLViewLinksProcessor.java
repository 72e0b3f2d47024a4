/*
 * Records the lineage of an exported SQL view. postProcessLinks first scans the view's source
 * classifier maps with the inherited scanner, then scans each column's source feature maps with a
 * new ViewColumnMapProcessor. Each scanner gets its links from its own recreateLinks override. A
 * pair of data collections gives a derived-from link between collections. A pair of fields gives a
 * field link, plus the map's expression when it has one.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.bridges.ibm.wiscm.Export.SourceFeatureMapScanner;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRSQLViewEntity;

import java.util.Iterator;

/**
 * The lineage of a view: the collections its classifier maps read, and for each of its columns the
 * fields its feature maps read.
 */
public class SQLViewLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static SQLViewLinksProcessor instance = null;

    public static SQLViewLinksProcessor getInstance() {
        if (instance == null) {
            instance = new SQLViewLinksProcessor();
        }

        return instance;
    }

    /**
     * Returns true only for two data collections. The contains check stops repeated scans from
     * adding a source twice.
     */
    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr) {
        if (sourceObject instanceof DataCollection && targetObject instanceof DataCollection) {
            if (!((DataCollection) targetObject).getDerivedFrom_DataCollection().contains(sourceObject)) {
                ((DataCollection) targetObject).getDerivedFrom_DataCollection().add(sourceObject);
            }
            return true;
        }
        return false;
    }

    public void postProcessLinks(MIRSQLViewEntity mirView) {
        scanSourceClassifierMaps(mirView);
        for (Iterator<MIRFeature> it = mirView.getFeatureIterator(); it.hasNext();) {
            // Each column gets its own scanner instance.
            new ViewColumnMapProcessor().scanSourceFeatureMaps(it.next());
        }
    }

    private class ViewColumnMapProcessor extends SourceFeatureMapScanner {
        // A view column derives from the fields its map reads; the map operation is its expression.
        protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr) {
            // A mixed or non-field pair returns false and links nothing.
            if (!(sourceObject instanceof DataField) || !(targetObject instanceof DataField)) {
                return false;
            }
            DataField target = (DataField) targetObject;
            if (!target.getDerivedFrom_DataField().contains(sourceObject)) {
                target.getDerivedFrom_DataField().add(sourceObject);
            }
            // A null or empty expression keeps the current one; when several maps carry
            // expressions, the last one scanned wins.
            if (filterExpr != null && filterExpr.length() > 0) {
                target.setDerivationExpression(filterExpr);
            }
            return true;
        }
    }
}
