/*
 * Registers code 236 as a transformation under MIRTransformation's metaclass, with no members of
 * its own.
 */
package MITI.sdk;

public class MIRExpressionTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRExpressionTransformation.class, 236, MIRTransformation.META);
}
