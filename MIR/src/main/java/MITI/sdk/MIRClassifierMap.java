/*
 * Describes a mapping that ties classifiers together in separate roles: many source and control
 * classifiers, one destination classifier and one plain classifier, with feature maps, one
 * expression, a database operation, a DiModel and a transformation attached. Every accessor is a
 * one-line call into the inherited attribute or link helpers, keyed by a static MIRMetaAttribute
 * or MIRMetaLink registered on META. Each link names its opposite end as its last argument, and
 * the class on the other side declares the same association under that name.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRClassifierMap extends MIRModelObject {
	/**
	 * META has to be created before the attribute and link fields, because static fields
	 * initialise in source order and each of them calls META. Its parent argument is
	 * MIRModelObject.META, which matches the extends clause.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRClassifierMap.class, 81, MIRModelObject.META);
	/**
	 * The Operation text attribute defaults to "" and is read back with a String cast in
	 * getOperation.
	 */
	static final MIRMetaAttribute A_OPERATION = META.attribute(113, "Operation", "");
	/**
	 * Links passed true, such as this one and the source classifier link, are read back as sets
	 * with counts and name lookup. Links passed false are read through _getLink as one object.
	 */
	static final MIRMetaLink L_FEATURE_MAP = META.link(180, "FeatureMap", 78, true, 3, "ClassifierMap");
	static final MIRMetaLink L_EXPRESSION = META.link(181, "Expression", 112, false, 3, "ClassifierMap");
	static final MIRMetaLink L_DATABASE_OPERATION = META.link(182, "DatabaseOperation", 23, false, 2, "ClassifierMap");
	static final MIRMetaLink L_CLASSIFIER = META.link(183, "Classifier", 75, false, 2, "ClassifierMap");
	/**
	 * Its reverse name, SourceOfClassifierMap, differs from the plain ClassifierMap used by the
	 * Classifier link, so the two associations stay apart on the classifier's side.
	 */
	static final MIRMetaLink L_SOURCE_CLASSIFIER = META.link(184, "SourceClassifier", 75, true, 0, "SourceOfClassifierMap");
	static final MIRMetaLink L_CONTROL_CLASSIFIER = META.link(185, "ControlClassifier", 75, true, 0, "ControlOfClassifierMap");
	static final MIRMetaLink L_DESTINATION_CLASSIFIER = META.link(186, "DestinationClassifier", 75, false, 0, "DestinationOfClassifierMap");
	static final MIRMetaLink L_DI_MODEL = META.link(187, "DiModel", 258, false, 2, "ClassifierMap");
	static final MIRMetaLink L_TRANSFORMATION = META.link(188, "Transformation", 79, false, 2, "ClassifierMap");

	public String getOperation() { return (String) _getAttribute(A_OPERATION); }
	public void setOperation(String value) { _setAttribute(A_OPERATION, value); }
	public boolean addFeatureMap(MIRFeatureMap value) { return _addLink(L_FEATURE_MAP, value); }
	public boolean removeFeatureMaps() { return _removeLinks(L_FEATURE_MAP); }
	public SortedSet<MIRFeatureMap> getFeatureMaps() { return this.<MIRFeatureMap>_getLinks(L_FEATURE_MAP); }
	public int getFeatureMapCount() { return _getLinkCount(L_FEATURE_MAP); }
	public boolean containsFeatureMap(MIRFeatureMap value) { return _containsLink(L_FEATURE_MAP, value); }
	/**
	 * Looks up one member of the feature-map link by name through _findLink.
	 */
	public MIRFeatureMap getFeatureMap(String name) { return (MIRFeatureMap) _findLink(L_FEATURE_MAP, name); }
	public MIRExpression getExpression() { return (MIRExpression) _getLink(L_EXPRESSION); }
	public boolean addExpression(MIRExpression value) { return _addLink(L_EXPRESSION, value); }
	public boolean removeExpression() { return _removeLinks(L_EXPRESSION); }
	public MIROperation getDatabaseOperation() { return (MIROperation) _getLink(L_DATABASE_OPERATION); }
	public boolean addDatabaseOperation(MIROperation value) { return _addLink(L_DATABASE_OPERATION, value); }
	public boolean addClassifier(MIRClassifier value) { return _addLink(L_CLASSIFIER, value); }
	public boolean removeClassifier() { return _removeLinks(L_CLASSIFIER); }
	public boolean addSourceClassifier(MIRClassifier value) { return _addLink(L_SOURCE_CLASSIFIER, value); }
	/**
	 * Sources are a set, so this drops one given member, while removeSourceClassifiers() clears
	 * them all.
	 */
	public boolean removeSourceClassifier(MIRClassifier value) { return _removeLink(L_SOURCE_CLASSIFIER, value); }
	public boolean removeSourceClassifiers() { return _removeLinks(L_SOURCE_CLASSIFIER); }
	public SortedSet<MIRClassifier> getSourceClassifiers() { return this.<MIRClassifier>_getLinks(L_SOURCE_CLASSIFIER); }
	/**
	 * T is picked by the caller and is not checked here. A T narrower than the stored classifiers
	 * shows up as a ClassCastException where the caller reads an element.
	 */
	public <T extends MIRClassifier> Iterator<T> getSourceClassifierIterator() { return this.<T>_getLinkIterator(L_SOURCE_CLASSIFIER); }
	public int getSourceClassifierCount() { return _getLinkCount(L_SOURCE_CLASSIFIER); }
	public boolean containsSourceClassifier(MIRClassifier value) { return _containsLink(L_SOURCE_CLASSIFIER, value); }
	public MIRClassifier getSourceClassifier(String name) { return (MIRClassifier) _findLink(L_SOURCE_CLASSIFIER, name); }
	public boolean addControlClassifier(MIRClassifier value) { return _addLink(L_CONTROL_CLASSIFIER, value); }
	public boolean removeControlClassifier(MIRClassifier value) { return _removeLink(L_CONTROL_CLASSIFIER, value); }
	public boolean containsControlClassifier(MIRClassifier value) { return _containsLink(L_CONTROL_CLASSIFIER, value); }
	/**
	 * The destination is single-valued: it is read here and cleared by
	 * removeDestinationClassifier(), which takes no argument and goes through _removeLinks like
	 * the other single links.
	 */
	public MIRClassifier getDestinationClassifier() { return (MIRClassifier) _getLink(L_DESTINATION_CLASSIFIER); }
	public boolean addDestinationClassifier(MIRClassifier value) { return _addLink(L_DESTINATION_CLASSIFIER, value); }
	public boolean removeDestinationClassifier() { return _removeLinks(L_DESTINATION_CLASSIFIER); }
	public boolean addDiModel(MIRDiModel value) { return _addLink(L_DI_MODEL, value); }
	public boolean removeDiModel() { return _removeLinks(L_DI_MODEL); }
	public MIRTransformation getTransformation() { return (MIRTransformation) _getLink(L_TRANSFORMATION); }
	public boolean addTransformation(MIRTransformation value) { return _addLink(L_TRANSFORMATION, value); }
}
