/*
 * A parameter context with one more attribute, ContextElementType, a short that only has a setter
 * here.
 */
package MITI.sdk;

public class MIRNamedParameterContext extends MIRParameterContext {
	static final MIRMetaClass META = new MIRMetaClass(MIRNamedParameterContext.class, 302, MIRParameterContext.META);
	static final MIRMetaAttribute A_CONTEXT_ELEMENT_TYPE = META.attribute(187, "ContextElementType", (short) 0);

	public void setContextElementType(short value) { _setAttribute(A_CONTEXT_ELEMENT_TYPE, value); }
}
