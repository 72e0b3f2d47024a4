/*
 * Report block subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportTable extends MIRReportBlock {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportTable.class, 132, MIRReportBlock.META);
}
