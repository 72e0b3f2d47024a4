package MITI.sdk;

public class MIRReportMatrix extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportMatrix.class, 126, MIRReportItem.META);
}
