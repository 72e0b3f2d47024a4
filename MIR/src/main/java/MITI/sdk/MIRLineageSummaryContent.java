/*
 * Registers a content subtype with element type 343 and no attributes or links of its own.
 */
package MITI.sdk;

public class MIRLineageSummaryContent extends MIRContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRLineageSummaryContent.class, 343, MIRContent.META);
}
