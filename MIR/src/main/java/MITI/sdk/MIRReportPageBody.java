/*
 * Report item subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportPageBody extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportPageBody.class, 128, MIRReportItem.META);
}
