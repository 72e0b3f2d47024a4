/*
 * Puts the hierarchy member made of a hierarchy level association into the OLAP hierarchy made of
 * its hierarchy, and also makes it the top of that hierarchy when the association is the top one.
 * A missing or wrongly typed member, hierarchy or association hierarchy makes the call do nothing.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPHierarchyMember;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRHierarchyLevelAssociation;

/**
 * A level of a hierarchy is a member of the OLAP hierarchy made of it, its top when the
 * association is the top of the hierarchy.
 */
public class HierarchyLevelAssociationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static HierarchyLevelAssociationLinksProcessor instance = null;

    public static HierarchyLevelAssociationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new HierarchyLevelAssociationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRHierarchyLevelAssociation mirAssociation) {
        MainObject member = util.getMdsObject(mirAssociation);
        // instanceof also rejects a null member, and the hierarchy is checked for null before it
        // is looked up.
        if (!(member instanceof OLAPHierarchyMember) || mirAssociation.getHierarchy() == null) {
            return;
        }
        MainObject hierarchy = util.getMdsObject(mirAssociation.getHierarchy());
        // Unlike the drill path processor, this sets the hierarchy even when the member already
        // has one.
        if (hierarchy instanceof OLAPHierarchy) {
            ((OLAPHierarchyMember) member).setOf_OLAPHierarchy((OLAPHierarchy) hierarchy);
            // The top link is set only when the association reports a top of hierarchy, and then
            // it always points to the same hierarchy as the membership link.
            if (mirAssociation.getTopOfHierarchy() != null) {
                ((OLAPHierarchyMember) member).setIsTopOf_OLAPHierarchy((OLAPHierarchy) hierarchy);
            }
        }
    }
}
