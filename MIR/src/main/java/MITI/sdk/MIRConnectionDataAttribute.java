/*
 * A structural feature that summary maps use in four roles: destination, source, control and data
 * control. Each role is a separate set-valued link, and its reverse name gives the matching role
 * on the summary-map side, such as SourceConnectionDataAttribute.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRConnectionDataAttribute extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionDataAttribute.class, 261, MIRStructuralFeature.META);
	static final MIRMetaLink L_DESTINATION_OF_SUMMARY_MAP = META.link(351, "DestinationOfSummaryMap", 262, true, 3, "DestinationConnectionDataAttribute");
	static final MIRMetaLink L_SOURCE_OF_SUMMARY_MAP = META.link(352, "SourceOfSummaryMap", 262, true, 0, "SourceConnectionDataAttribute");
	static final MIRMetaLink L_CONTROL_OF_SUMMARY_MAP = META.link(353, "ControlOfSummaryMap", 262, true, 0, "ControlConnectionDataAttribute");
	static final MIRMetaLink L_DATA_CONTROL_OF_SUMMARY_MAP = META.link(354, "DataControlOfSummaryMap", 262, true, 0, "DataControlConnectionDataAttribute");

	/**
	 * The destination role is exposed as a set and a typed iterator. The source and control roles
	 * are exposed only as counts.
	 */
	public SortedSet<MIRSummaryMap> getDestinationOfSummaryMaps() { return this.<MIRSummaryMap>_getLinks(L_DESTINATION_OF_SUMMARY_MAP); }
	public <T extends MIRSummaryMap> Iterator<T> getDestinationOfSummaryMapIterator() { return this.<T>_getLinkIterator(L_DESTINATION_OF_SUMMARY_MAP); }
	public int getDestinationOfSummaryMapCount() { return _getLinkCount(L_DESTINATION_OF_SUMMARY_MAP); }
	public int getSourceOfSummaryMapCount() { return _getLinkCount(L_SOURCE_OF_SUMMARY_MAP); }
	public int getControlOfSummaryMapCount() { return _getLinkCount(L_CONTROL_OF_SUMMARY_MAP); }
}
