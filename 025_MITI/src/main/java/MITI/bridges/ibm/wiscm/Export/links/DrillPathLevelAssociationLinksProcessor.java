/*
 * Puts the hierarchy member made of a drill path level association into the OLAP hierarchy made of
 * its drill path. Nothing changes when the member or the hierarchy is missing or has another type.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPHierarchyMember;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRDrillPathLevelAssociation;

/**
 * A level of a drill path is a member of the hierarchy made of the drill path.
 */
public class DrillPathLevelAssociationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static DrillPathLevelAssociationLinksProcessor instance = null;

    public static DrillPathLevelAssociationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DrillPathLevelAssociationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRDrillPathLevelAssociation mirAssociation) {
        MainObject member = util.getMdsObject(mirAssociation);
        // The drill path is checked for null before the lookup, and instanceof also rejects a
        // missing member.
        if (member instanceof OLAPHierarchyMember && mirAssociation.getDrillPath() != null) {
            MainObject hierarchy = util.getMdsObject(mirAssociation.getDrillPath());
            // A member that already belongs to a hierarchy keeps it, so the first hierarchy set
            // for a member wins and this call does not overwrite it.
            if (hierarchy instanceof OLAPHierarchy && ((OLAPHierarchyMember) member).getOf_OLAPHierarchy() == null) {
                ((OLAPHierarchyMember) member).setOf_OLAPHierarchy((OLAPHierarchy) hierarchy);
            }
        }
    }
}
