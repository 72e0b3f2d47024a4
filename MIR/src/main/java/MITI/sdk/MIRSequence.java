/*
 * Declares a sequence as a kind of MIRDerivedType, with its metaclass chained to
 * MIRDerivedType.META.
 */
package MITI.sdk;

public class MIRSequence extends MIRDerivedType {
	static final MIRMetaClass META = new MIRMetaClass(MIRSequence.class, 153, MIRDerivedType.META);
}
