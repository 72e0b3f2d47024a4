package MITI.sdk;

/**
 * Factory of metamodel objects by element type.
 */
public final class MIRAllClasses {

	private MIRAllClasses() {
	}

	/** A new object of the element type, or null when the type has no concrete SDK class. */
	public static MIRObject createMIRObject(short type) {
		MIRMetaClass mc = MIRMetaClass.getByElementType(type);
		return mc == null || mc.isAbstract() ? null : mc.newInstance();
	}
}
