/*
 * Fills the subject area made of one diagram with the entities made of the model elements the
 * diagram shows. Elements that do not map to an Entity are skipped, and a diagram that did not
 * become a SubjectArea is left alone.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.SubjectArea;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRModelElement;

/**
 * The subject area made of a diagram includes the entities of the classes the diagram shows.
 */
public class DiagramLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static DiagramLinksProcessor instance = null;

    public static DiagramLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DiagramLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRDiagram mirDiagram) {
        LogicalObject area = util.getLogicalMdsObject(mirDiagram);
        if (!(area instanceof SubjectArea)) {
            return;
        }
        // Every shown element is looked up, but only those whose logical object is an Entity pass
        // the test below.
        for (MIRModelElement element : mirDiagram.getModelElements()) {
            LogicalObject entity = util.getLogicalMdsObject(element);
            // The contains check stops duplicates, so an element shown twice, or an entity already
            // in the area, is added only once.
            if (entity instanceof Entity && !((SubjectArea) area).getIncludes_Entity().contains(entity)) {
                ((SubjectArea) area).getIncludes_Entity().add(entity);
            }
        }
    }
}
