/*
 * Registers a custom transformation as a MIRTransformation subtype with no members.
 */
package MITI.sdk;

public class MIRCustomTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRCustomTransformation.class, 221, MIRTransformation.META);
}
