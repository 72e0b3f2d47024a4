/*
 * An argument of an operation: a byte Kind, a DefaultValue string, a single Type link and a link
 * back to its Operation.
 */
package MITI.sdk;

public class MIRArgument extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRArgument.class, 24, MIRModelElement.META);
	static final MIRMetaAttribute A_KIND = META.attribute(63, "Kind", (byte) 0);
	static final MIRMetaAttribute A_DEFAULT_VALUE = META.attribute(64, "DefaultValue", "");
	static final MIRMetaLink L_TYPE = META.link(131, "Type", 3, false, 0, "Argument");
	static final MIRMetaLink L_OPERATION = META.link(132, "Operation", 23, false, 2, "Argument");

	public byte getKind() { return (Byte) _getAttribute(A_KIND); }
	public void setKind(byte value) { _setAttribute(A_KIND, value); }
	/**
	 * DefaultValue can only be written through this class; no getter is declared for it.
	 */
	public void setDefaultValue(String value) { _setAttribute(A_DEFAULT_VALUE, value); }
	public MIRType getType() { return (MIRType) _getLink(L_TYPE); }
	public boolean addType(MIRType value) { return _addLink(L_TYPE, value); }
	/**
	 * Removes the Type link. No setter exists for the type, so changing it means calling this and
	 * then addType.
	 */
	public boolean removeType() { return _removeLinks(L_TYPE); }
}
