/*
 * Feature tied to a source query table; the last argument SourceOfQueryLookup names the matching
 * link on MIRQueryTable.
 */
package MITI.sdk;

public class MIRQueryLookup extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRQueryLookup.class, 335, MIRFeature.META);
	static final MIRMetaLink L_SOURCE_QUERY_TABLE = META.link(395, "SourceQueryTable", 243, false, 0, "SourceOfQueryLookup");

	public boolean addSourceQueryTable(MIRQueryTable value) { return _addLink(L_SOURCE_QUERY_TABLE, value); }
}
