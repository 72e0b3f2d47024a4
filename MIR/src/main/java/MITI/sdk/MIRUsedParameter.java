/*
 * A parameter value with links to a DiModel and to the connected transformations that use it; here
 * the value can only be read.
 */
package MITI.sdk;

public class MIRUsedParameter extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRUsedParameter.class, 264, MIRModelObject.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(182, "Value", "");
	static final MIRMetaLink L_DI_MODEL = META.link(360, "DiModel", 258, false, 2, "UsedParameter");
	static final MIRMetaLink L_USED_BY_CONNECTED_TRANSFORMATION = META.link(361, "UsedByConnectedTransformation", 220, true, 0, "UsesUsedParameter");

	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public boolean removeDiModel() { return _removeLinks(L_DI_MODEL); }
}
