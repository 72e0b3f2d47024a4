/*
 * Report block subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportChart extends MIRReportBlock {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportChart.class, 121, MIRReportBlock.META);
}
