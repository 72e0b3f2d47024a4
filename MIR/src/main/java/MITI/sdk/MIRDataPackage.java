/*
 * A package that holds classifiers in a set link, with add, remove, count and name lookup, and
 * points to a single store model. The classifier link's reverse name is DataPackage, so each
 * classifier sees the package under that name.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRDataPackage extends MIRPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRDataPackage.class, 141, MIRPackage.META);
	static final MIRMetaLink L_CLASSIFIER = META.link(48, "Classifier", 75, true, 3, "DataPackage");
	static final MIRMetaLink L_STORE_MODEL = META.link(49, "StoreModel", 2, false, 2, "DataPackage");

	public boolean addClassifier(MIRClassifier value) { return _addLink(L_CLASSIFIER, value); }
	public boolean removeClassifier(MIRClassifier value) { return _removeLink(L_CLASSIFIER, value); }
	public SortedSet<MIRClassifier> getClassifiers() { return this.<MIRClassifier>_getLinks(L_CLASSIFIER); }
	public int getClassifierCount() { return _getLinkCount(L_CLASSIFIER); }
	public MIRClassifier getClassifier(String name) { return (MIRClassifier) _findLink(L_CLASSIFIER, name); }
}
