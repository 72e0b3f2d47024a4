package MITI.sdk;

public class MIRParameterDefinition extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRParameterDefinition.class, 304, MIRModelObject.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(186, "Value", "");
	static final MIRMetaLink L_DI_MODEL = META.link(372, "DiModel", 258, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_EMBEDDED_CALL_STEP = META.link(373, "EmbeddedCallStep", 313, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_CALL_TRANSFORMATION = META.link(374, "CallTransformation", 257, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_PARAMETER_CONTEXT = META.link(375, "ParameterContext", 303, false, 2, "ParameterDefinition");

	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
}
