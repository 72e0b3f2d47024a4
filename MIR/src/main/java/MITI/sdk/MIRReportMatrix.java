/*
 * Report block subtype with no members beyond its metaclass.
 */
package MITI.sdk;

public class MIRReportMatrix extends MIRReportBlock {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportMatrix.class, 126, MIRReportBlock.META);
}
