/*
 * Links the relationship ends of one association once its logical objects exist. For each role it
 * finds the end made of that role, sets the end's entity from the role's class and adds the
 * logical attributes of the role's foreign key to the end's used attributes. Roles, classes and
 * attributes that have no logical object are skipped without a warning.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Entity;
import ASCLModel.ASCLLogicalModel.RelationshipEnd;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;

import java.util.Iterator;

/**
 * The ends of a relationship (made of the roles of an association) belong to the entities of the
 * roles' classes and use the attributes of the roles' foreign keys.
 */
public class AssociationLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    /**
     * Lazily created singleton: the first getInstance call builds it and every later call returns
     * the same object.
     */
    private static AssociationLinksProcessor instance = null;

    public static AssociationLinksProcessor getInstance() {
        if (instance == null) {
            instance = new AssociationLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRAssociation mirAssociation) {
        for (MIRAssociationRole role : mirAssociation.getAssociationRoles()) {
            // The cast expects any logical object made of a role to be a RelationshipEnd, and any
            // other type throws ClassCastException.
            RelationshipEnd end = (RelationshipEnd) util.getLogicalMdsObject(role);
            if (end == null) {
                continue;
            }
            Entity entity = (Entity) util.getLogicalMdsObject(role.getAssociatedClass());
            if (entity != null) {
                end.setOf_Entity(entity);
            }
            // A role without a foreign key gets only its entity link.
            if (role.getForeignKey() != null) {
                for (Iterator<MIRAttribute> it = role.getForeignKey().getAttributeIterator(); it.hasNext();) {
                    Attribute attribute = (Attribute) util.getLogicalMdsObject(it.next());
                    if (attribute != null) {
                        // Attributes are added as they are found, with no check for ones that are
                        // already present.
                        end.getUses_Attribute().add(attribute);
                    }
                }
            }
        }
    }
}
