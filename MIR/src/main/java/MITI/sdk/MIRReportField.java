/*
 * Report item bound to a feature: addFeature attaches the feature and getFeature reads it back,
 * cast to MIRFeature.
 */
package MITI.sdk;

public class MIRReportField extends MIRReportItem {
	static final MIRMetaClass META = new MIRMetaClass(MIRReportField.class, 123, MIRReportItem.META);
	static final MIRMetaLink L_FEATURE = META.link(269, "Feature", 77, true, 0, "ReportField");

	public MIRFeature getFeature() { return (MIRFeature) _getLink(L_FEATURE); }
	public boolean addFeature(MIRFeature value) { return _addLink(L_FEATURE, value); }
}
