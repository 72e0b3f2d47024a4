package MITI.sdk;

public class MIRReportChart extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportChart.class, 121, MIRReportItem.META);
}
