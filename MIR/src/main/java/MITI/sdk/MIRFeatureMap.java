/*
 * Feature map (code 78) relating source and control features to one destination feature, with an
 * operation string and an expression, inside a classifier map. Sources and controls are
 * multi-valued, with add, remove, set, iterator, count and contains calls, and sources can also be
 * looked up by name. The destination, expression and classifier map are single links with get, add
 * and remove. Each feature link names its counterpart on MIRFeature.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRFeatureMap extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRFeatureMap.class, 78, MIRModelObject.META);
	static final MIRMetaAttribute A_OPERATION = META.attribute(110, "Operation", "");
	/**
	 * Code 112 is Expression, whose FeatureMap link names this one back.
	 */
	static final MIRMetaLink L_EXPRESSION = META.link(167, "Expression", 112, false, 3, "FeatureMap");
	static final MIRMetaLink L_SOURCE_FEATURE = META.link(168, "SourceFeature", 77, true, 0, "SourceOfFeatureMap");
	static final MIRMetaLink L_CONTROL_FEATURE = META.link(169, "ControlFeature", 77, true, 0, "ControlOfFeatureMap");
	static final MIRMetaLink L_DESTINATION_FEATURE = META.link(170, "DestinationFeature", 77, false, 0, "DestinationOfFeatureMap");
	/**
	 * Code 81 is ClassifierMap in the table, and the reverse name is FeatureMap.
	 */
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(171, "ClassifierMap", 81, false, 2, "FeatureMap");

	public String getOperation() { return (String) _getAttribute(A_OPERATION); }
	public void setOperation(String value) { _setAttribute(A_OPERATION, value); }
	public MIRExpression getExpression() { return (MIRExpression) _getLink(L_EXPRESSION); }
	public boolean addExpression(MIRExpression value) { return _addLink(L_EXPRESSION, value); }
	public boolean removeExpression() { return _removeLinks(L_EXPRESSION); }
	public boolean addSourceFeature(MIRFeature value) { return _addLink(L_SOURCE_FEATURE, value); }
	public boolean removeSourceFeature(MIRFeature value) { return _removeLink(L_SOURCE_FEATURE, value); }
	public SortedSet<MIRFeature> getSourceFeatures() { return this.<MIRFeature>_getLinks(L_SOURCE_FEATURE); }
	/**
	 * T is picked by the caller and not checked, so a T narrower than the stored features makes
	 * the caller's own reads throw ClassCastException.
	 */
	public <T extends MIRFeature> Iterator<T> getSourceFeatureIterator() { return this.<T>_getLinkIterator(L_SOURCE_FEATURE); }
	public int getSourceFeatureCount() { return _getLinkCount(L_SOURCE_FEATURE); }
	public boolean containsSourceFeature(MIRFeature value) { return _containsLink(L_SOURCE_FEATURE, value); }
	/**
	 * Looks a source feature up by name among the source links only, not the control links.
	 */
	public MIRFeature getSourceFeature(String name) { return (MIRFeature) _findLink(L_SOURCE_FEATURE, name); }
	public boolean addControlFeature(MIRFeature value) { return _addLink(L_CONTROL_FEATURE, value); }
	public boolean removeControlFeature(MIRFeature value) { return _removeLink(L_CONTROL_FEATURE, value); }
	public SortedSet<MIRFeature> getControlFeatures() { return this.<MIRFeature>_getLinks(L_CONTROL_FEATURE); }
	public <T extends MIRFeature> Iterator<T> getControlFeatureIterator() { return this.<T>_getLinkIterator(L_CONTROL_FEATURE); }
	public int getControlFeatureCount() { return _getLinkCount(L_CONTROL_FEATURE); }
	public boolean containsControlFeature(MIRFeature value) { return _containsLink(L_CONTROL_FEATURE, value); }
	public MIRFeature getDestinationFeature() { return (MIRFeature) _getLink(L_DESTINATION_FEATURE); }
	public boolean addDestinationFeature(MIRFeature value) { return _addLink(L_DESTINATION_FEATURE, value); }
	/**
	 * Clears the destination link through _removeLinks without naming the feature.
	 */
	public boolean removeDestinationFeature() { return _removeLinks(L_DESTINATION_FEATURE); }
	public MIRClassifierMap getClassifierMap() { return (MIRClassifierMap) _getLink(L_CLASSIFIER_MAP); }
	public boolean addClassifierMap(MIRClassifierMap value) { return _addLink(L_CLASSIFIER_MAP, value); }
	public boolean removeClassifierMap() { return _removeLinks(L_CLASSIFIER_MAP); }
}
