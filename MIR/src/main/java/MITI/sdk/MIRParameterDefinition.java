/*
 * A named parameter holding a string value; it has four single container ends (kind 2), toward a
 * DiModel, an embedded call step, a call transformation and a parameter context, each naming
 * ParameterDefinition as the opposite end.
 */
package MITI.sdk;

public class MIRParameterDefinition extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRParameterDefinition.class, 304, MIRModelObject.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(188, "Value", "");
	static final MIRMetaLink L_DI_MODEL = META.link(368, "DiModel", 258, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_EMBEDDED_CALL_STEP = META.link(369, "EmbeddedCallStep", 313, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_CALL_TRANSFORMATION = META.link(370, "CallTransformation", 257, false, 2, "ParameterDefinition");
	static final MIRMetaLink L_PARAMETER_CONTEXT = META.link(371, "ParameterContext", 303, false, 2, "ParameterDefinition");

	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
}
