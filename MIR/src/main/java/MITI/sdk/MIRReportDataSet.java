package MITI.sdk;

public class MIRReportDataSet extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportDataSet.class, 122, MIRClassifier.META);
	static final MIRMetaLink L_REPORT = META.link(268, "Report", 119, false, 0, "ReportDataSet");

	public boolean addReport(MIRReport value) { return _addLink(L_REPORT, value); }
}
