package MITI.sdk;

public class MIRReportList extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportList.class, 125, MIRReportItem.META);
}
