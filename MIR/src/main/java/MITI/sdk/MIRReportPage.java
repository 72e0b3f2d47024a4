/*
 * Report item subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportPage extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportPage.class, 127, MIRReportItem.META);
}
