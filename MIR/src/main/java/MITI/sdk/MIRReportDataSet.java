package MITI.sdk;

public class MIRReportDataSet extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportDataSet.class, 122, MIRClassifier.META);

	/** A report data set is a classifier of its report. */
	public boolean addReport(MIRReport value) { return _addLink(MIRClassifier.L_REPORT, value); }
}
