/*
 * Activity step (code 313) that owns parameter definitions (code 304) through one link, which the
 * definition side names "EmbeddedCallStep"; definitions are added and then found by name via
 * _findLink.
 */
package MITI.sdk;

public class MIREmbeddedCallStep extends MIRActivityStep {
	static final MIRMetaClass META = new MIRMetaClass(MIREmbeddedCallStep.class, 313, MIRActivityStep.META);
	static final MIRMetaLink L_PARAMETER_DEFINITION = META.link(378, "ParameterDefinition", 304, true, 3, "EmbeddedCallStep");

	public boolean addParameterDefinition(MIRParameterDefinition value) { return _addLink(L_PARAMETER_DEFINITION, value); }
	public MIRParameterDefinition getParameterDefinition(String name) { return (MIRParameterDefinition) _findLink(L_PARAMETER_DEFINITION, name); }
}
