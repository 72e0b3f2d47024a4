/*
 * Attaches the subtypes made of the subtype roles of one generalization to the Generalization made
 * of it. Roles whose logical object is not a Subtype are skipped, and nothing happens if the
 * generalization has no Generalization object.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLLogicalModel.Generalization;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.Subtype;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;

import java.util.Iterator;

/**
 * The subtypes (made of the subtype roles of a generalization) belong to the generalization.
 */
public class GeneralizationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static GeneralizationLinksProcessor instance = null;

    public static GeneralizationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new GeneralizationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRGeneralization mirGeneralization) {
        LogicalObject generalization = util.getLogicalMdsObject(mirGeneralization);
        // instanceof is false for null as well, so a generalization with no logical object returns
        // here.
        if (!(generalization instanceof Generalization)) {
            return;
        }
        // Only the subtype roles are visited, so the generalization's other roles get no link from
        // this call.
        for (Iterator<MIRGeneralizationRole> it = mirGeneralization.getSubtypeGeneralizationRoleIterator(); it.hasNext();) {
            LogicalObject subtype = util.getLogicalMdsObject(it.next());
            // Each matching subtype gets this generalization, which replaces any generalization it
            // had before.
            if (subtype instanceof Subtype) {
                ((Subtype) subtype).setOf_Generalization((Generalization) generalization);
            }
        }
    }
}
