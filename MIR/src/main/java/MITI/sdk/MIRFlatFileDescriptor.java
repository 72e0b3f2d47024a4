/*
 * Abstract base (code 211) for flat file layouts. It holds separator, skip, null-string, trimming,
 * code page and date format settings as attributes registered with "", 0 or false. Each descriptor
 * links to one classifier (code 75) and one connected transformation (code 220). The table lists
 * codes 325 and 326, the delimited and fixed-width descriptors, as its children.
 */
package MITI.sdk;

public abstract class MIRFlatFileDescriptor extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRFlatFileDescriptor.class, 211, MIRModelObject.META);
	static final MIRMetaAttribute A_DECIMAL_SEPARATOR = META.attribute(148, "DecimalSeparator", "");
	/**
	 * An int registered with 0; getFirstRowsToSkip casts it as Integer.
	 */
	static final MIRMetaAttribute A_FIRST_ROWS_TO_SKIP = META.attribute(149, "FirstRowsToSkip", 0);
	static final MIRMetaAttribute A_NULL_CHARACTER_STRING = META.attribute(150, "NullCharacterString", "");
	/**
	 * Registered with false, the Boolean that getTrimSpaces casts to.
	 */
	static final MIRMetaAttribute A_TRIM_SPACES = META.attribute(151, "TrimSpaces", false);
	static final MIRMetaAttribute A_CODE_PAGE = META.attribute(152, "CodePage", "");
	static final MIRMetaAttribute A_DATE_FORMAT = META.attribute(153, "DateFormat", "");
	static final MIRMetaAttribute A_THOUSANDS_SEPARATOR = META.attribute(154, "ThousandsSeparator", "");
	/**
	 * Both links name "FlatFileDescriptor" as their return link on the classifier and the
	 * transformation.
	 */
	static final MIRMetaLink L_CLASSIFIER = META.link(301, "Classifier", 75, false, 2, "FlatFileDescriptor");
	static final MIRMetaLink L_CONNECTED_TRANSFORMATION = META.link(302, "ConnectedTransformation", 220, false, 2, "FlatFileDescriptor");

	public String getDecimalSeparator() { return (String) _getAttribute(A_DECIMAL_SEPARATOR); }
	public void setDecimalSeparator(String value) { _setAttribute(A_DECIMAL_SEPARATOR, value); }
	public int getFirstRowsToSkip() { return (Integer) _getAttribute(A_FIRST_ROWS_TO_SKIP); }
	public void setFirstRowsToSkip(int value) { _setAttribute(A_FIRST_ROWS_TO_SKIP, value); }
	public String getNullCharacterString() { return (String) _getAttribute(A_NULL_CHARACTER_STRING); }
	public void setNullCharacterString(String value) { _setAttribute(A_NULL_CHARACTER_STRING, value); }
	public boolean getTrimSpaces() { return (Boolean) _getAttribute(A_TRIM_SPACES); }
	public void setTrimSpaces(boolean value) { _setAttribute(A_TRIM_SPACES, value); }
	public String getCodePage() { return (String) _getAttribute(A_CODE_PAGE); }
	public void setCodePage(String value) { _setAttribute(A_CODE_PAGE, value); }
	public String getDateFormat() { return (String) _getAttribute(A_DATE_FORMAT); }
	public void setDateFormat(String value) { _setAttribute(A_DATE_FORMAT, value); }
	public void setThousandsSeparator(String value) { _setAttribute(A_THOUSANDS_SEPARATOR, value); }
}
