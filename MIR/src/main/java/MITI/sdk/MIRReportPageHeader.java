/*
 * Report item subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportPageHeader extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportPageHeader.class, 130, MIRReportItem.META);
}
