/*
 * Abstract base (code 77) for the features of a classifier. It stores an initial value and an
 * optional flag, and links the feature to the feature maps that use it as source, control or
 * destination, to report fields, to its type and to its owning classifier. Each feature-map link
 * names the matching link on MIRFeatureMap, so the two classes describe the same relation from
 * both ends.
 */
package MITI.sdk;

import java.util.SortedSet;

public abstract class MIRFeature extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRFeature.class, 77, MIRModelElement.META);
	static final MIRMetaAttribute A_INITIAL_VALUE = META.attribute(49, "InitialValue", "");
	/**
	 * The false literal makes the registered value a Boolean, the type getOptional casts to.
	 */
	static final MIRMetaAttribute A_OPTIONAL = META.attribute(50, "Optional", false);
	/**
	 * Source, control and destination are three separate links to code 78; their return names
	 * SourceFeature, ControlFeature and DestinationFeature match MIRFeatureMap's links.
	 */
	static final MIRMetaLink L_SOURCE_OF_FEATURE_MAP = META.link(93, "SourceOfFeatureMap", 78, true, 0, "SourceFeature");
	static final MIRMetaLink L_CONTROL_OF_FEATURE_MAP = META.link(94, "ControlOfFeatureMap", 78, true, 0, "ControlFeature");
	static final MIRMetaLink L_DESTINATION_OF_FEATURE_MAP = META.link(95, "DestinationOfFeatureMap", 78, true, 0, "DestinationFeature");
	static final MIRMetaLink L_REPORT_FIELD = META.link(96, "ReportField", 123, true, 0, "Feature");
	static final MIRMetaLink L_TYPE = META.link(97, "Type", 3, false, 0, "Feature");
	static final MIRMetaLink L_CLASSIFIER = META.link(98, "Classifier", 75, false, 2, "Feature");
	static final MIRMetaLink L_SOURCE_OF_SQL_VIEW_ATTRIBUTE = META.link(99, "SourceOfSQLViewAttribute", 26, true, 0, "SourceFeature");

	public String getInitialValue() { return (String) _getAttribute(A_INITIAL_VALUE); }
	public void setInitialValue(String value) { _setAttribute(A_INITIAL_VALUE, value); }
	public boolean getOptional() { return (Boolean) _getAttribute(A_OPTIONAL); }
	public void setOptional(boolean value) { _setAttribute(A_OPTIONAL, value); }
	public SortedSet<MIRFeatureMap> getSourceOfFeatureMaps() { return this.<MIRFeatureMap>_getLinks(L_SOURCE_OF_FEATURE_MAP); }
	public int getSourceOfFeatureMapCount() { return _getLinkCount(L_SOURCE_OF_FEATURE_MAP); }
	public SortedSet<MIRFeatureMap> getControlOfFeatureMaps() { return this.<MIRFeatureMap>_getLinks(L_CONTROL_OF_FEATURE_MAP); }
	public int getControlOfFeatureMapCount() { return _getLinkCount(L_CONTROL_OF_FEATURE_MAP); }
	/**
	 * Reads the destination link as one map; getDestinationOfFeatureMaps reads the same link as a
	 * sorted set.
	 */
	public MIRFeatureMap getDestinationOfFeatureMap() { return (MIRFeatureMap) _getLink(L_DESTINATION_OF_FEATURE_MAP); }
	/**
	 * Removes just the given map, while removeDestinationOfFeatureMaps clears the whole link.
	 */
	public boolean removeDestinationOfFeatureMap(MIRFeatureMap value) { return _removeLink(L_DESTINATION_OF_FEATURE_MAP, value); }
	public boolean removeDestinationOfFeatureMaps() { return _removeLinks(L_DESTINATION_OF_FEATURE_MAP); }
	public SortedSet<MIRFeatureMap> getDestinationOfFeatureMaps() { return this.<MIRFeatureMap>_getLinks(L_DESTINATION_OF_FEATURE_MAP); }
	public int getDestinationOfFeatureMapCount() { return _getLinkCount(L_DESTINATION_OF_FEATURE_MAP); }
	public int getReportFieldCount() { return _getLinkCount(L_REPORT_FIELD); }
	public MIRType getType() { return (MIRType) _getLink(L_TYPE); }
	public boolean addType(MIRType value) { return _addLink(L_TYPE, value); }
	public boolean removeType() { return _removeLinks(L_TYPE); }
	public MIRClassifier getClassifier() { return (MIRClassifier) _getLink(L_CLASSIFIER); }
	public boolean addClassifier(MIRClassifier value) { return _addLink(L_CLASSIFIER, value); }
	public boolean removeClassifier() { return _removeLinks(L_CLASSIFIER); }
}
