/*
 * A physical target that contains physical objects through an AGGREGATION end paired with
 * MIRPhysicalObject.L_PHYSICAL_TARGET; it has a byte TargetType and sits in a store model.
 */
package MITI.sdk;

public class MIRPhysicalTarget extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRPhysicalTarget.class, 53, MIRModelElement.META);
	static final MIRMetaAttribute A_TARGET_TYPE = META.attribute(79, "TargetType", (byte) 0);
	static final MIRMetaLink L_PHYSICAL_OBJECT = META.link(149, "PhysicalObject", 54, true, 3, "PhysicalTarget");
	static final MIRMetaLink L_STORE_MODEL = META.link(150, "StoreModel", 2, false, 2, "PhysicalTarget");

	public void setTargetType(byte value) { _setAttribute(A_TARGET_TYPE, value); }
	public boolean addPhysicalObject(MIRPhysicalObject value) { return _addLink(L_PHYSICAL_OBJECT, value); }
}
