package MITI.sdk;

/**
 * Repository attribute types: one number per attribute of a metaclass.
 */
public final class MIRAttributeType {

	private MIRAttributeType() {
	}

	/** The constant name "CLASS__NAME" of the type, e.g. "OBJECT__NAME" for 174, or the number. */
	public static String toCppString(short type) {
		MIRMetaAttribute m = MIRMetaAttribute.getByAttributeType(type);
		return m == null ? String.valueOf(type)
				: MIRElementType.toCppName(m.getMetaClass().getName()) + "__" + MIRElementType.toCppName(m.getName());
	}
}
