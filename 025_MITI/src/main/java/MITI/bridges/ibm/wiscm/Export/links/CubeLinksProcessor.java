/*
 * Creates the collection sources of one cube. postProcessLinks passes the cube to the inherited
 * classifier map scan, which calls recreateLinks once for each common model object found for each
 * source of each map. recreateLinks adds a new OLAPCollectionSource under the cube's OLAP
 * collection that is named after the source and points to it as a data collection or an OLAP
 * collection. A false result makes the scanner log that the map cannot be exported.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.DataCollection;
import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPCollectionSource;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.bridges.ibm.wiscm.Export.SourceClassifierMapScanner;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRCube;

/**
 * The sources of a cube (the tables and collections its classifier maps read) become collection
 * sources of its OLAP collection.
 */
public class CubeLinksProcessor extends SourceClassifierMapScanner {
    private ExportUtil util = ExportUtil.getInstance();
    private static CubeLinksProcessor instance = null;

    public static CubeLinksProcessor getInstance() {
        if (instance == null) {
            instance = new CubeLinksProcessor();
        }

        return instance;
    }

    protected boolean recreateLinks(MainObject sourceObject, MainObject targetObject, String filterExpr) {
        // If the cube was not exported as an OLAP collection, every source fails here, and the
        // scanner warns once per source.
        if (!(targetObject instanceof OLAPCollection)) {
            return false;
        }
        // For this case two warnings are logged: the unsupported link warning here, then the
        // scanner's warning for the map when false is returned.
        if (!(sourceObject instanceof DataCollection) && !(sourceObject instanceof OLAPCollection)) {
            MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(sourceObject.getName(), sourceObject.getClass().getName(),
                    targetObject.getName(), targetObject.getClass().getName());
            return false;
        }
        // The source is created and given an id only after both type checks, so a refused link
        // creates no object.
        OLAPCollectionSource newSource = util.getBiFactory().createOLAPCollectionSource();
        util.assignId(newSource);
        newSource.setOf_OLAPCollection((OLAPCollection) targetObject);
        newSource.setName(sourceObject.getName());
        if (sourceObject instanceof DataCollection) {
            newSource.setIsa_DataCollection((DataCollection) sourceObject);
        } else if (sourceObject instanceof OLAPCollection) {
            newSource.setIsa_OLAPCollection((OLAPCollection) sourceObject);
        } else {
            MBC_IBMCM.WRN_UNSUPPORTED_LINK.log(sourceObject.getName(), sourceObject.getClass().getName(),
                    targetObject.getName(), targetObject.getClass().getName());
            return false;
        }
        return true;
    }

    public void postProcessLinks(MIRCube mirCube) {
        // The cube is the target, so its destination classifier maps give the sources.
        scanSourceClassifierMaps(mirCube);
    }
}
