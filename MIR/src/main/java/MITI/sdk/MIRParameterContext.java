/*
 * A tree of parameter contexts: each context contains child contexts and parameter definitions
 * through AGGREGATION ends, and has container ends to a parent context and to a DiModel
 * (destination 258).
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRParameterContext extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRParameterContext.class, 303, MIRModelObject.META);
	/**
	 * A self-link on number 303 whose opposite is L_PARENT_PARAMETER_CONTEXT below; the two names
	 * must match for getOpposite to pair them.
	 */
	static final MIRMetaLink L_CHILD_PARAMETER_CONTEXT = META.link(364, "ChildParameterContext", 303, true, 3, "ParentParameterContext");
	static final MIRMetaLink L_PARAMETER_DEFINITION = META.link(365, "ParameterDefinition", 304, true, 3, "ParameterContext");
	static final MIRMetaLink L_DI_MODEL = META.link(366, "DiModel", 258, false, 2, "ParameterContext");
	static final MIRMetaLink L_PARENT_PARAMETER_CONTEXT = META.link(367, "ParentParameterContext", 303, false, 2, "ChildParameterContext");

	public boolean addChildParameterContext(MIRParameterContext value) { return _addLink(L_CHILD_PARAMETER_CONTEXT, value); }
	public <T extends MIRParameterContext> Iterator<T> getChildParameterContextIterator() { return this.<T>_getLinkIterator(L_CHILD_PARAMETER_CONTEXT); }
	public MIRParameterContext getChildParameterContext(String name) { return (MIRParameterContext) _findLink(L_CHILD_PARAMETER_CONTEXT, name); }
	public boolean addParameterDefinition(MIRParameterDefinition value) { return _addLink(L_PARAMETER_DEFINITION, value); }
	public boolean removeParameterDefinition(MIRParameterDefinition value) { return _removeLink(L_PARAMETER_DEFINITION, value); }
	public int getParameterDefinitionCount() { return _getLinkCount(L_PARAMETER_DEFINITION); }
	/**
	 * Searches this context's L_PARAMETER_DEFINITION link; a lookup through enclosing contexts
	 * would have to walk L_PARENT_PARAMETER_CONTEXT, which has no accessor here.
	 */
	public MIRParameterDefinition getParameterDefinition(String name) { return (MIRParameterDefinition) _findLink(L_PARAMETER_DEFINITION, name); }
}
