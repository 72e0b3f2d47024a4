/*
 * Report item with a byte Role attribute that this class can only set.
 */
package MITI.sdk;

public class MIRReportAxis extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportAxis.class, 135, MIRReportItem.META);
	static final MIRMetaAttribute A_ROLE = META.attribute(137, "Role", (byte) 0);

	public void setRole(byte value) { _setAttribute(A_ROLE, value); }
}
