/*
 * Adds start, end and increment values to a connected transformation, each kept as a String
 * attribute behind the shared attribute storage.
 */
package MITI.sdk;

public class MIRSequenceGeneratorTransformation extends MIRConnectedTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRSequenceGeneratorTransformation.class, 252, MIRConnectedTransformation.META);
	/**
	 * The three descriptors are registered on this class's metaclass, so the values live in the
	 * base-class attribute store and not in Java fields of this class.
	 */
	static final MIRMetaAttribute A_START_VALUE = META.attribute(173, "StartValue", "");
	static final MIRMetaAttribute A_END_VALUE = META.attribute(175, "EndValue", "");
	static final MIRMetaAttribute A_INCREMENT = META.attribute(176, "Increment", "");

	/**
	 * Casts whatever is stored for StartValue to String, so a value of another type would throw
	 * ClassCastException here.
	 */
	public String getStartValue() { return (String) _getAttribute(A_START_VALUE); }
	public void setStartValue(String value) { _setAttribute(A_START_VALUE, value); }
	public void setEndValue(String value) { _setAttribute(A_END_VALUE, value); }
	/**
	 * Same cast as getStartValue, applied to the Increment attribute.
	 */
	public String getIncrement() { return (String) _getAttribute(A_INCREMENT); }
	public void setIncrement(String value) { _setAttribute(A_INCREMENT, value); }
}
