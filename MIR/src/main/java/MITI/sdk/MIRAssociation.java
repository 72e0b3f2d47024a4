/*
 * An association between classes: an Aggregation flag and a many-valued set of association roles.
 * Its AssociationRole link pairs with MIRAssociationRole's Association link, which names
 * AssociationRole as its opposite end.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRAssociation extends MIRRelationship {
	static final MIRMetaClass META = new MIRMetaClass(MIRAssociation.class, 17, MIRRelationship.META);
	static final MIRMetaAttribute A_AGGREGATION = META.attribute(54, "Aggregation", false);
	static final MIRMetaLink L_ASSOCIATION_ROLE = META.link(108, "AssociationRole", 18, true, 3, "Association");

	public boolean getAggregation() { return (Boolean) _getAttribute(A_AGGREGATION); }
	public void setAggregation(boolean value) { _setAttribute(A_AGGREGATION, value); }
	public boolean addAssociationRole(MIRAssociationRole value) { return _addLink(L_ASSOCIATION_ROLE, value); }
	public SortedSet<MIRAssociationRole> getAssociationRoles() { return this.<MIRAssociationRole>_getLinks(L_ASSOCIATION_ROLE); }
	/**
	 * The caller picks T, and the roles are not checked against it here.
	 */
	public <T extends MIRAssociationRole> Iterator<T> getAssociationRoleIterator() { return this.<T>_getLinkIterator(L_ASSOCIATION_ROLE); }
	public int getAssociationRoleCount() { return _getLinkCount(L_ASSOCIATION_ROLE); }
}
