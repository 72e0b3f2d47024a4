/*
 * Feature subtype whose only member is its own metaclass registration.
 */
package MITI.sdk;

public class MIRPromptAnswer extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRPromptAnswer.class, 149, MIRFeature.META);
}
