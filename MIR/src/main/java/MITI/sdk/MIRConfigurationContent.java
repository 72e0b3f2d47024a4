/*
 * Registers configuration content as a kind of MIRContent with no members.
 */
package MITI.sdk;

public class MIRConfigurationContent extends MIRContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRConfigurationContent.class, 168, MIRContent.META);
}
