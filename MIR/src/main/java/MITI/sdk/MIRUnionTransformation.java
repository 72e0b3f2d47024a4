/*
 * A transformation kind adding nothing beyond its own metaclass registration.
 */
package MITI.sdk;

public class MIRUnionTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRUnionTransformation.class, 259, MIRTransformation.META);
}
