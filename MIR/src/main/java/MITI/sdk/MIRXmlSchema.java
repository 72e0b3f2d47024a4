/*
 * A data package kind declaring nothing beyond its own metaclass registration.
 */
package MITI.sdk;

public class MIRXmlSchema extends MIRDataPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRXmlSchema.class, 208, MIRDataPackage.META);
}
