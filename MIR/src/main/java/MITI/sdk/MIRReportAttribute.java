/*
 * Feature used in reports that adds a byte Usage code; this class can set the code but has no
 * getter for it.
 */
package MITI.sdk;

public class MIRReportAttribute extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportAttribute.class, 120, MIRFeature.META);
	static final MIRMetaAttribute A_USAGE = META.attribute(135, "Usage", (byte) 0);

	public void setUsage(byte value) { _setAttribute(A_USAGE, value); }
}
