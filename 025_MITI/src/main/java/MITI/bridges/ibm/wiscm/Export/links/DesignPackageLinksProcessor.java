/*
 * Fills the subject area made of one design package with the entities made of the elements in that
 * package. Elements that have no logical object, or whose object is not an Entity, are skipped,
 * and the whole call does nothing if the package did not become a SubjectArea.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.ASCLLogicalModel.SubjectArea;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRNamespaceElement;

import java.util.Iterator;

/**
 * The subject area made of a design package includes the entities of the classes in the package.
 */
public class DesignPackageLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static DesignPackageLinksProcessor instance = null;

    public static DesignPackageLinksProcessor getInstance() {
        if (instance == null) {
            instance = new DesignPackageLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRDesignPackage mirPackage) {
        LogicalObject area = util.getLogicalMdsObject(mirPackage);
        // instanceof also rejects null, so a package that has no logical object returns here.
        if (!(area instanceof SubjectArea)) {
            return;
        }
        for (Iterator<MIRNamespaceElement> it = mirPackage.getNamespaceElementIterator(); it.hasNext();) {
            LogicalObject entity = util.getLogicalMdsObject(it.next());
            // The contains check keeps each entity in the area once, so an entity that is already
            // included, for example one added earlier, is not added again.
            if (entity instanceof Entity && !((SubjectArea) area).getIncludes_Entity().contains(entity)) {
                ((SubjectArea) area).getIncludes_Entity().add(entity);
            }
        }
    }
}
