/*
 * Declares an abstract structural feature under MIRFeature, adding only its own metaclass.
 */
package MITI.sdk;

public abstract class MIRStructuralFeature extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRStructuralFeature.class, 99, MIRFeature.META);
}
