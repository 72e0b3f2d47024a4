/*
 * Declares a sorting transformation as a plain MIRTransformation subclass with its own metaclass.
 */
package MITI.sdk;

public class MIRSortingTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRSortingTransformation.class, 253, MIRTransformation.META);
}
