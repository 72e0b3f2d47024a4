/*
 * Registers code 207, a data package subtype, with no members beyond those of MIRDataPackage.
 */
package MITI.sdk;

public class MIRFileDirectory extends MIRDataPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRFileDirectory.class, 207, MIRDataPackage.META);
}
