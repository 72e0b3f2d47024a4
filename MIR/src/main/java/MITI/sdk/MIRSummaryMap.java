/*
 * Ties a summary map to connection data attributes: one destination and collections of source,
 * control and data-control attributes. It also keeps an operation string, an aggregated flag, an
 * external content id and a decorations string as attributes. Each collection can be added to,
 * listed, counted and tested for membership, while only source and control offer typed iterators.
 * The destination is the only link here with a remove method, and it takes no argument.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRSummaryMap extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRSummaryMap.class, 262, MIRModelObject.META);
	static final MIRMetaAttribute A_OPERATION = META.attribute(177, "Operation", "");
	/**
	 * Declared with a false literal and written through setAggregated; no getter is defined in
	 * this class.
	 */
	static final MIRMetaAttribute A_AGGREGATED = META.attribute(178, "Aggregated", false);
	static final MIRMetaAttribute A_EXTERNAL_CONTENT_ID = META.attribute(179, "ExternalContentId", "");
	static final MIRMetaAttribute A_DECORATIONS = META.attribute(180, "Decorations", "");
	/**
	 * All four links target 261; their names and reverse names, DestinationOfSummaryMap,
	 * SourceOfSummaryMap, ControlOfSummaryMap and DataControlOfSummaryMap, are what keep the roles
	 * apart.
	 */
	static final MIRMetaLink L_DESTINATION_CONNECTION_DATA_ATTRIBUTE = META.link(355, "DestinationConnectionDataAttribute", 261, false, 2, "DestinationOfSummaryMap");
	static final MIRMetaLink L_SOURCE_CONNECTION_DATA_ATTRIBUTE = META.link(356, "SourceConnectionDataAttribute", 261, true, 0, "SourceOfSummaryMap");
	static final MIRMetaLink L_CONTROL_CONNECTION_DATA_ATTRIBUTE = META.link(357, "ControlConnectionDataAttribute", 261, true, 0, "ControlOfSummaryMap");
	static final MIRMetaLink L_DATA_CONTROL_CONNECTION_DATA_ATTRIBUTE = META.link(358, "DataControlConnectionDataAttribute", 261, true, 0, "DataControlOfSummaryMap");

	public MIRSummaryMap() {
	}

	/**
	 * Builds a summary map from an existing one by handing source to setFrom.
	 */
	public MIRSummaryMap(MIRSummaryMap source) {
		setFrom(source);
	}

	/**
	 * Casts the Operation attribute to String; the other String getters below do the same for
	 * their attributes.
	 */
	public String getOperation() { return (String) _getAttribute(A_OPERATION); }
	public void setOperation(String value) { _setAttribute(A_OPERATION, value); }
	public void setAggregated(boolean value) { _setAttribute(A_AGGREGATED, value); }
	public String getExternalContentId() { return (String) _getAttribute(A_EXTERNAL_CONTENT_ID); }
	public void setExternalContentId(String value) { _setAttribute(A_EXTERNAL_CONTENT_ID, value); }
	public String getDecorations() { return (String) _getAttribute(A_DECORATIONS); }
	public void setDecorations(String value) { _setAttribute(A_DECORATIONS, value); }
	/**
	 * Casts what _getLink holds for the destination link to MIRConnectionDataAttribute.
	 */
	public MIRConnectionDataAttribute getDestinationConnectionDataAttribute() { return (MIRConnectionDataAttribute) _getLink(L_DESTINATION_CONNECTION_DATA_ATTRIBUTE); }
	public boolean addDestinationConnectionDataAttribute(MIRConnectionDataAttribute value) { return _addLink(L_DESTINATION_CONNECTION_DATA_ATTRIBUTE, value); }
	/**
	 * Clears the destination link as a whole through _removeLinks and passes on its boolean.
	 */
	public boolean removeDestinationConnectionDataAttribute() { return _removeLinks(L_DESTINATION_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Adds one source attribute; the result comes from _addLink unchanged.
	 */
	public boolean addSourceConnectionDataAttribute(MIRConnectionDataAttribute value) { return _addLink(L_SOURCE_CONNECTION_DATA_ATTRIBUTE, value); }
	/** Raw, so that it iterates as MIRConnectionDataAttribute or as MIRFeature. */
	@SuppressWarnings("rawtypes")
	public SortedSet getSourceConnectionDataAttributes() { return this.<MIRConnectionDataAttribute>_getLinks(L_SOURCE_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Unlike the raw set getter above, this iterator is typed by the caller; T is unchecked, so a
	 * too-narrow T fails only when an element is used.
	 */
	public <T extends MIRConnectionDataAttribute> Iterator<T> getSourceConnectionDataAttributeIterator() { return this.<T>_getLinkIterator(L_SOURCE_CONNECTION_DATA_ATTRIBUTE); }
	public int getSourceConnectionDataAttributeCount() { return _getLinkCount(L_SOURCE_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Membership test through _containsLink on the same descriptor the source add uses.
	 */
	public boolean containsSourceConnectionDataAttribute(MIRConnectionDataAttribute value) { return _containsLink(L_SOURCE_CONNECTION_DATA_ATTRIBUTE, value); }
	public boolean addControlConnectionDataAttribute(MIRConnectionDataAttribute value) { return _addLink(L_CONTROL_CONNECTION_DATA_ATTRIBUTE, value); }
	/**
	 * Typed set of control attributes, in contrast to the raw source set.
	 */
	public SortedSet<MIRConnectionDataAttribute> getControlConnectionDataAttributes() { return this.<MIRConnectionDataAttribute>_getLinks(L_CONTROL_CONNECTION_DATA_ATTRIBUTE); }
	public <T extends MIRConnectionDataAttribute> Iterator<T> getControlConnectionDataAttributeIterator() { return this.<T>_getLinkIterator(L_CONTROL_CONNECTION_DATA_ATTRIBUTE); }
	public int getControlConnectionDataAttributeCount() { return _getLinkCount(L_CONTROL_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Same membership test as for sources, applied to the control link.
	 */
	public boolean containsControlConnectionDataAttribute(MIRConnectionDataAttribute value) { return _containsLink(L_CONTROL_CONNECTION_DATA_ATTRIBUTE, value); }
	public boolean addDataControlConnectionDataAttribute(MIRConnectionDataAttribute value) { return _addLink(L_DATA_CONTROL_CONNECTION_DATA_ATTRIBUTE, value); }
	public SortedSet<MIRConnectionDataAttribute> getDataControlConnectionDataAttributes() { return this.<MIRConnectionDataAttribute>_getLinks(L_DATA_CONTROL_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Data-control attributes have a count but no iterator in this class.
	 */
	public int getDataControlConnectionDataAttributeCount() { return _getLinkCount(L_DATA_CONTROL_CONNECTION_DATA_ATTRIBUTE); }
	/**
	 * Membership test on the data-control link through _containsLink.
	 */
	public boolean containsDataControlConnectionDataAttribute(MIRConnectionDataAttribute value) { return _containsLink(L_DATA_CONTROL_CONNECTION_DATA_ATTRIBUTE, value); }
}
