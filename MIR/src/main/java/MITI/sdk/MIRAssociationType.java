package MITI.sdk;

/**
 * Repository association types: one number per link end of a metaclass.
 */
public final class MIRAssociationType {

	private MIRAssociationType() {
	}

	/** The constant name "CLASS__NAME" of the type, e.g. "OBJECT__NAME" for 174, or the number. */
	public static String toCppString(short type) {
		MIRMetaLink m = MIRMetaLink.getByAssociationType(type);
		return m == null ? String.valueOf(type)
				: MIRElementType.toCppName(m.getMetaClass().getName()) + "__" + MIRElementType.toCppName(m.getName());
	}
}
