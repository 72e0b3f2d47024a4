package MITI.sdk;

public class MIRReportTable extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportTable.class, 132, MIRReportItem.META);
}
