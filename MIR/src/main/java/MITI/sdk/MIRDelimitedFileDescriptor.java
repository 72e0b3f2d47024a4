/*
 * A flat-file descriptor for delimited files. It holds the delimiter and the escape character as
 * strings defaulting to "", and a PreserveDelimiters flag defaulting to false. A copy constructor
 * passes an existing descriptor to setFrom.
 */
package MITI.sdk;

public class MIRDelimitedFileDescriptor extends MIRFlatFileDescriptor {
	static final MIRMetaClass META = new MIRMetaClass(MIRDelimitedFileDescriptor.class, 325, MIRFlatFileDescriptor.META);
	static final MIRMetaAttribute A_DELIMITER = META.attribute(155, "Delimiter", "");
	static final MIRMetaAttribute A_ESCAPE_CHARACTER = META.attribute(156, "EscapeCharacter", "");
	/**
	 * getPreserveDelimiters unboxes a Boolean, which matches the false default and the boxed value
	 * setPreserveDelimiters stores.
	 */
	static final MIRMetaAttribute A_PRESERVE_DELIMITERS = META.attribute(157, "PreserveDelimiters", false);

	public MIRDelimitedFileDescriptor() {
	}

	public MIRDelimitedFileDescriptor(MIRDelimitedFileDescriptor source) {
		setFrom(source);
	}

	public String getDelimiter() { return (String) _getAttribute(A_DELIMITER); }
	public void setDelimiter(String value) { _setAttribute(A_DELIMITER, value); }
	public String getEscapeCharacter() { return (String) _getAttribute(A_ESCAPE_CHARACTER); }
	public void setEscapeCharacter(String value) { _setAttribute(A_ESCAPE_CHARACTER, value); }
	public boolean getPreserveDelimiters() { return (Boolean) _getAttribute(A_PRESERVE_DELIMITERS); }
	public void setPreserveDelimiters(boolean value) { _setAttribute(A_PRESERVE_DELIMITERS, value); }
}
