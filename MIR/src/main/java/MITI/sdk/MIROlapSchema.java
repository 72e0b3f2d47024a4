/*
 * A data package type, meta class number 140, adding no attributes or links.
 */
package MITI.sdk;

public class MIROlapSchema extends MIRDataPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIROlapSchema.class, 140, MIRDataPackage.META);
}
