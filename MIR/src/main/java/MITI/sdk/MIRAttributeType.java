package MITI.sdk;

/**
 * Repository attribute types: one number per attribute of a metaclass.
 */
public final class MIRAttributeType {

	/*
	 * The attributes of the repository's own objects (folders, contents, versions), which scripts
	 * of the script shell name, e.g. setAttribute(MIRAttributeType.ELEMENT__DESCRIPTION, ...).
	 */
	public static final short ELEMENT__NATIVE_ID = 1;
	public static final short ELEMENT__NATIVE_TYPE = 2;
	public static final short ELEMENT__DESCRIPTION = 3;
	public static final short ELEMENT__AUTHOR = 4;
	public static final short ELEMENT__CREATION_TIME = 5;
	public static final short FOLDER_CONTENT__LAST_MODIFICATION_TIME = 144;
	public static final short CONTENT__MODEL_KEY = 145;
	public static final short CONTENT__OBJECT_ID = 146;
	public static final short OBJECT__NAME = 174;
	public static final short VERSION__ARCHIVED = 448;

	private MIRAttributeType() {
	}

	/** The constant name "CLASS__NAME" of the type, e.g. "OBJECT__NAME" for 174, or the number. */
	public static String toCppString(short type) {
		MIRMetaAttribute m = MIRMetaAttribute.getByAttributeType(type);
		return m == null ? String.valueOf(type)
				: MIRElementType.toCppName(m.getMetaClass().getName()) + "__" + MIRElementType.toCppName(m.getName());
	}
}
