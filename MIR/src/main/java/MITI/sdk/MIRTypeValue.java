/*
 * A model object holding one string value, with a link to the model object it belongs to.
 */
package MITI.sdk;

public class MIRTypeValue extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRTypeValue.class, 74, MIRModelObject.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(109, "Value", "");
	static final MIRMetaLink L_MODEL_OBJECT = META.link(166, "ModelObject", 59, false, 2, "TypeValue");

	public MIRTypeValue() {
	}

	/**
	 * Copies source's attribute values but not its links; a MIRDate is copied anew, other values
	 * are shared.
	 */
	public MIRTypeValue(MIRTypeValue source) {
		setFrom(source);
	}

	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
}
