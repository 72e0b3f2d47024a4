/*
 * Generalization relationship (code 16) with Complete and Exclusive flags registered as false, and
 * links to its subtype roles, supertype roles and discriminator attributes. Subtype and supertype
 * roles both target GeneralizationRole (code 155) and are told apart only by which link holds
 * them. Each role link is read through an iterator and a count.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRGeneralization extends MIRRelationship {
	static final MIRMetaClass META = new MIRMetaClass(MIRGeneralization.class, 16, MIRRelationship.META);
	static final MIRMetaAttribute A_COMPLETE = META.attribute(52, "Complete", false);
	static final MIRMetaAttribute A_EXCLUSIVE = META.attribute(53, "Exclusive", false);
	/**
	 * Its return link is SubtypeOfGeneralization, while the supertype link below returns as
	 * SupertypeOfGeneralization.
	 */
	static final MIRMetaLink L_SUBTYPE_GENERALIZATION_ROLE = META.link(105, "SubtypeGeneralizationRole", 155, true, 3, "SubtypeOfGeneralization");
	static final MIRMetaLink L_SUPERTYPE_GENERALIZATION_ROLE = META.link(106, "SupertypeGeneralizationRole", 155, true, 3, "SupertypeOfGeneralization");
	/**
	 * Discriminators target code 14, Attribute in the table, and are read as a sorted set or a
	 * count.
	 */
	static final MIRMetaLink L_DISCRIMINATOR_ATTRIBUTE = META.link(107, "DiscriminatorAttribute", 14, true, 0, "DiscriminatorOfGeneralization");

	public boolean getComplete() { return (Boolean) _getAttribute(A_COMPLETE); }
	public void setComplete(boolean value) { _setAttribute(A_COMPLETE, value); }
	public boolean getExclusive() { return (Boolean) _getAttribute(A_EXCLUSIVE); }
	public void setExclusive(boolean value) { _setAttribute(A_EXCLUSIVE, value); }
	/**
	 * T is chosen by the caller without a check, so asking for a narrower role type than the
	 * stored one fails with ClassCastException when an element is read.
	 */
	public <T extends MIRGeneralizationRole> Iterator<T> getSubtypeGeneralizationRoleIterator() { return this.<T>_getLinkIterator(L_SUBTYPE_GENERALIZATION_ROLE); }
	public int getSubtypeGeneralizationRoleCount() { return _getLinkCount(L_SUBTYPE_GENERALIZATION_ROLE); }
	public <T extends MIRGeneralizationRole> Iterator<T> getSupertypeGeneralizationRoleIterator() { return this.<T>_getLinkIterator(L_SUPERTYPE_GENERALIZATION_ROLE); }
	public int getSupertypeGeneralizationRoleCount() { return _getLinkCount(L_SUPERTYPE_GENERALIZATION_ROLE); }
	public boolean addDiscriminatorAttribute(MIRAttribute value) { return _addLink(L_DISCRIMINATOR_ATTRIBUTE, value); }
	public SortedSet<MIRAttribute> getDiscriminatorAttributes() { return this.<MIRAttribute>_getLinks(L_DISCRIMINATOR_ATTRIBUTE); }
	public int getDiscriminatorAttributeCount() { return _getLinkCount(L_DISCRIMINATOR_ATTRIBUTE); }
}
