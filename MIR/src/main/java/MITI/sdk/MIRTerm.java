/*
 * Adds a byte type, an abbreviation and documentation text to a model element, all with setters
 * and no getters in this class.
 */
package MITI.sdk;

public class MIRTerm extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRTerm.class, 268, MIRModelElement.META);
	/**
	 * Declared with a (byte) 0 literal, matching the byte parameter of setType.
	 */
	static final MIRMetaAttribute A_TYPE = META.attribute(183, "Type", (byte) 0);
	static final MIRMetaAttribute A_ABBREVIATION = META.attribute(184, "Abbreviation", "");
	static final MIRMetaAttribute A_DOCUMENTATION = META.attribute(185, "Documentation", "");

	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public void setAbbreviation(String value) { _setAttribute(A_ABBREVIATION, value); }
	public void setDocumentation(String value) { _setAttribute(A_DOCUMENTATION, value); }
}
