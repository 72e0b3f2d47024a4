/*
 * Registers a transformation subtype with element type 239 and no attributes or links of its own.
 */
package MITI.sdk;

public class MIRGenericTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRGenericTransformation.class, 239, MIRTransformation.META);
}
