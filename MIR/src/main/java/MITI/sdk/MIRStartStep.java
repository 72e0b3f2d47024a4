/*
 * Declares a start step as a kind of MIRActivityStep with its own metaclass.
 */
package MITI.sdk;

public class MIRStartStep extends MIRActivityStep {
	static final MIRMetaClass META = new MIRMetaClass(MIRStartStep.class, 305, MIRActivityStep.META);
}
