/*
 * Declares a condition as a feature, with a ReportItem link registered on META.
 */
package MITI.sdk;

public class MIRCondition extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRCondition.class, 84, MIRFeature.META);
	static final MIRMetaLink L_REPORT_ITEM = META.link(190, "ReportItem", 124, true, 0, "Condition");
}
