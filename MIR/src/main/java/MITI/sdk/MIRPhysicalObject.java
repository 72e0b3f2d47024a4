/*
 * A physical object inside a physical target: a byte ObjectType attribute, a container end to
 * MIRPhysicalTarget (number 53) and a many-valued association to classes.
 */
package MITI.sdk;

public class MIRPhysicalObject extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRPhysicalObject.class, 54, MIRModelElement.META);
	static final MIRMetaAttribute A_OBJECT_TYPE = META.attribute(80, "ObjectType", (byte) 0);
	static final MIRMetaLink L_ASSOCIATED_CLASS = META.link(151, "AssociatedClass", 13, true, 0, "AssociatedPhysicalObject");
	static final MIRMetaLink L_PHYSICAL_TARGET = META.link(152, "PhysicalTarget", 53, false, 2, "PhysicalObject");

	public void setObjectType(byte value) { _setAttribute(A_OBJECT_TYPE, value); }
}
