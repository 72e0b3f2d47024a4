/*
 * Links an exported hierarchy association to the exported objects of its MIR association's parent
 * and child levels. Each object is looked up through the shared ExportUtil. Nothing happens unless
 * the association was exported as an OLAPHierarchyAssociation. Each end is set only when its
 * level's exported object is an OLAPLevel.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPHierarchyAssociation;
import ASCLModel.ASCLBI.OLAPLevel;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRLevelAssociation;

/**
 * A level association relates its parent level to its child level.
 */
public class LevelAssociationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static LevelAssociationLinksProcessor instance = null;

    /**
     * Created on the first call and reused after that.
     */
    public static LevelAssociationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new LevelAssociationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRLevelAssociation mirAssociation) {
        MainObject association = util.getMdsObject(mirAssociation);
        // instanceof is also false when no exported object comes back, so a missing association is
        // skipped.
        if (!(association instanceof OLAPHierarchyAssociation)) {
            return;
        }
        // A missing level skips the lookup; its end stays as it was.
        MainObject parent = mirAssociation.getParentLevel() == null ? null : util.getMdsObject(mirAssociation.getParentLevel());
        MainObject child = mirAssociation.getChildLevel() == null ? null : util.getMdsObject(mirAssociation.getChildLevel());
        if (parent instanceof OLAPLevel) {
            ((OLAPHierarchyAssociation) association).setParent_OLAPLevel((OLAPLevel) parent);
        }
        if (child instanceof OLAPLevel) {
            ((OLAPHierarchyAssociation) association).setChild_OLAPLevel((OLAPLevel) child);
        }
    }
}
