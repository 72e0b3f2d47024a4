/*
 * Report block subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportList extends MIRReportBlock {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportList.class, 125, MIRReportBlock.META);
}
