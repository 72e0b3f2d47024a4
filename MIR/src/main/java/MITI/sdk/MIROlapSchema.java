package MITI.sdk;

public class MIROlapSchema extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIROlapSchema.class, 140, MIRPackage.META);
}
