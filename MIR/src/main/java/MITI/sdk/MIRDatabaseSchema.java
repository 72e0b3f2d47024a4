/*
 * Registers a database schema as a MIRDataPackage subtype with no members.
 */
package MITI.sdk;

public class MIRDatabaseSchema extends MIRDataPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRDatabaseSchema.class, 72, MIRDataPackage.META);
}
