/*
 * Registers code 320 under MIRTransformation's metaclass and adds no members.
 */
package MITI.sdk;

public class MIREmbeddedCallTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIREmbeddedCallTransformation.class, 320, MIRTransformation.META);
}
