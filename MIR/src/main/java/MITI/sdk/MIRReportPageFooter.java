/*
 * Report item subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportPageFooter extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportPageFooter.class, 129, MIRReportItem.META);
}
