/*
 * A type that stands for a class. Its AssociatedClass link pairs one-to-one with MIRClass's
 * ClassType link.
 */
package MITI.sdk;

public class MIRClassType extends MIRType {
	static final MIRMetaClass META = new MIRMetaClass(MIRClassType.class, 66, MIRType.META);
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(63, "AssociatedClass", 13, false, 0, "ClassType");

	public MIRClass getAssociatedClass() { return (MIRClass) _getLink(L_ASSOCIATED_CLASS); }
	public boolean addAssociatedClass(MIRClass value) { return _addLink(L_ASSOCIATED_CLASS, value); }
}
