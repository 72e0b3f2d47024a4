/*
 * Parameter context with its own metaclass; it adds no members to MIRParameterContext.
 */
package MITI.sdk;

public class MIRAnyParameterContext extends MIRParameterContext {
	static final MIRMetaClass META = new MIRMetaClass(MIRAnyParameterContext.class, 298, MIRParameterContext.META);
}
