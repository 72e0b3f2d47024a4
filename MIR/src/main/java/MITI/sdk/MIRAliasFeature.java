/*
 * Alias feature with its own metaclass; it adds no members to MIRFeature.
 */
package MITI.sdk;

public class MIRAliasFeature extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRAliasFeature.class, 102, MIRFeature.META);
}
