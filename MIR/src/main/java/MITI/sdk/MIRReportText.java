/*
 * Report item holding a text Value string, which this class can set but not read.
 */
package MITI.sdk;

public class MIRReportText extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportText.class, 133, MIRReportItem.META);
	static final MIRMetaAttribute A_VALUE = META.attribute(136, "Value", "");

	public void setValue(String value) { _setAttribute(A_VALUE, value); }
}
