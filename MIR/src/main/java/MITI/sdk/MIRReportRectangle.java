/*
 * Report item subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportRectangle extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportRectangle.class, 131, MIRReportItem.META);
}
