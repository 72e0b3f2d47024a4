/*
 * Sets the collection of one cube dimension after both objects have been exported. The cube
 * dimension made of the association is pointed at the OLAP collection made of the association's
 * dimension, and nothing changes if either object is missing or has another type.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPCubeDimension;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRCubeDimensionAssociation;

/**
 * A cube dimension is the dimension (OLAP collection) its association names.
 */
public class CubeDimensionAssociationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static CubeDimensionAssociationLinksProcessor instance = null;

    public static CubeDimensionAssociationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new CubeDimensionAssociationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRCubeDimensionAssociation mirAssociation) {
        MainObject cubeDimension = util.getMdsObject(mirAssociation);
        // instanceof is false for null as well, so a missing cube dimension ends the call here.
        if (cubeDimension instanceof OLAPCubeDimension && mirAssociation.getDimension() != null) {
            MainObject dimension = util.getMdsObject(mirAssociation.getDimension());
            // A dimension exported as something other than an OLAPCollection leaves the cube
            // dimension unlinked, and no warning is given.
            if (dimension instanceof OLAPCollection) {
                ((OLAPCubeDimension) cubeDimension).setIsa_OLAPCollection((OLAPCollection) dimension);
            }
        }
    }
}
