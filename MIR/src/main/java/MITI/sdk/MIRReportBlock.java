/*
 * Report item subtype with no members of its own; chart, list, matrix and table extend it.
 */
package MITI.sdk;

public class MIRReportBlock extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportBlock.class, 136, MIRReportItem.META);
}
