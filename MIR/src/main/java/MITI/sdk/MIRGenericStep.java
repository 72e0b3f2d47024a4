/*
 * Registers an activity-step subtype with element type 301 and no attributes or links of its own.
 */
package MITI.sdk;

public class MIRGenericStep extends MIRActivityStep {
	static final MIRMetaClass META = new MIRMetaClass(MIRGenericStep.class, 301, MIRActivityStep.META);
}
