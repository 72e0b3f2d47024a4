/*
 * Abstract base of classes and other classifiers. It holds features and operations as many-valued
 * sets, has single links to a classifier map and a flat file descriptor, and takes part in
 * classifier maps as source, control or destination. Features can be read as a sorted set, an
 * iterator, a count, a lookup by name or a list by position. They can be added as they are or
 * under a unique name. getConnectionPackage narrows the data package to a connection package.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRClassifier extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRClassifier.class, 75, MIRModelElement.META);
	/**
	 * DimensionalRole is named through MIRDimensionalRoleType.NAMES; MIRClass adds a separate
	 * DimensionalType.
	 */
	static final MIRMetaAttribute A_DIMENSIONAL_ROLE = META.attribute(44, "DimensionalRole", (byte) 0, MIRDimensionalRoleType.NAMES);
	static final MIRMetaLink L_FEATURE = META.link(71, "Feature", 77, true, 3, "Classifier");
	static final MIRMetaLink L_CLASSIFIER_MAP = META.link(72, "ClassifierMap", 81, false, 3, "Classifier");
	/**
	 * Source, control and destination are separate many-valued sets, so one classifier can feed,
	 * control and receive classifier maps at the same time.
	 */
	static final MIRMetaLink L_SOURCE_OF_CLASSIFIER_MAP = META.link(73, "SourceOfClassifierMap", 81, true, 0, "SourceClassifier");
	static final MIRMetaLink L_CONTROL_OF_CLASSIFIER_MAP = META.link(74, "ControlOfClassifierMap", 81, true, 0, "ControlClassifier");
	static final MIRMetaLink L_DESTINATION_OF_CLASSIFIER_MAP = META.link(75, "DestinationOfClassifierMap", 81, true, 0, "DestinationClassifier");
	static final MIRMetaLink L_FLAT_FILE_DESCRIPTOR = META.link(76, "FlatFileDescriptor", 211, false, 3, "Classifier");
	/**
	 * Operations are many-valued and use the same link kind as features. MIRArgument's Operation
	 * link points back at the same element type.
	 */
	static final MIRMetaLink L_OPERATION = META.link(77, "Operation", 23, true, 3, "Classifier");
	/**
	 * The SQL view association and join role links are declared without accessors in this class.
	 */
	static final MIRMetaLink L_SOURCE_OF_SQL_VIEW_ASSOCIATION = META.link(78, "SourceOfSQLViewAssociation", 27, true, 0, "SourceClassifier");
	static final MIRMetaLink L_REPORT = META.link(79, "Report", 119, false, 2, "Classifier");
	static final MIRMetaLink L_JOIN_ROLE = META.link(80, "JoinRole", 93, true, 0, "Classifier");

	public byte getDimensionalRole() { return (Byte) _getAttribute(A_DIMENSIONAL_ROLE); }
	public void setDimensionalRole(byte value) { _setAttribute(A_DIMENSIONAL_ROLE, value); }
	public boolean addFeature(MIRFeature value) { return _addLink(L_FEATURE, value); }
	/**
	 * The one-argument form uses '_' as the separator; the two-argument form lets the caller
	 * choose it.
	 */
	public boolean addFeatureUniqueName(MIRFeature value) { return _addLinkUniqueName(L_FEATURE, value, '_'); }
	public boolean addFeatureUniqueName(MIRFeature value, char separator) { return _addLinkUniqueName(L_FEATURE, value, separator); }
	public SortedSet<MIRFeature> getFeatures() { return this.<MIRFeature>_getLinks(L_FEATURE); }
	public <T extends MIRFeature> Iterator<T> getFeatureIterator() { return this.<T>_getLinkIterator(L_FEATURE); }
	public int getFeatureCount() { return _getLinkCount(L_FEATURE); }
	public boolean containsFeature(MIRFeature value) { return _containsLink(L_FEATURE, value); }
	public MIRFeature getFeature(String name) { return (MIRFeature) _findLink(L_FEATURE, name); }
	/**
	 * Returns a List ordered by position, unlike getFeatures, whose SortedSet keeps the set's own
	 * ordering.
	 */
	public List<MIRFeature> getFeatureByPosition() { return this.<MIRFeature>_getLinksByPosition(L_FEATURE); }
	public MIRClassifierMap getClassifierMap() { return (MIRClassifierMap) _getLink(L_CLASSIFIER_MAP); }
	public boolean addClassifierMap(MIRClassifierMap value) { return _addLink(L_CLASSIFIER_MAP, value); }
	public SortedSet<MIRClassifierMap> getSourceOfClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_SOURCE_OF_CLASSIFIER_MAP); }
	public int getSourceOfClassifierMapCount() { return _getLinkCount(L_SOURCE_OF_CLASSIFIER_MAP); }
	public MIRClassifierMap getSourceOfClassifierMap(String name) { return (MIRClassifierMap) _findLink(L_SOURCE_OF_CLASSIFIER_MAP, name); }
	public SortedSet<MIRClassifierMap> getControlOfClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_CONTROL_OF_CLASSIFIER_MAP); }
	public int getControlOfClassifierMapCount() { return _getLinkCount(L_CONTROL_OF_CLASSIFIER_MAP); }
	/**
	 * Returns one map through _getLink even though the destination link is many-valued;
	 * getDestinationOfClassifierMaps returns the whole set.
	 */
	public MIRClassifierMap getDestinationOfClassifierMap() { return (MIRClassifierMap) _getLink(L_DESTINATION_OF_CLASSIFIER_MAP); }
	public boolean removeDestinationOfClassifierMaps() { return _removeLinks(L_DESTINATION_OF_CLASSIFIER_MAP); }
	public SortedSet<MIRClassifierMap> getDestinationOfClassifierMaps() { return this.<MIRClassifierMap>_getLinks(L_DESTINATION_OF_CLASSIFIER_MAP); }
	public int getDestinationOfClassifierMapCount() { return _getLinkCount(L_DESTINATION_OF_CLASSIFIER_MAP); }
	public MIRFlatFileDescriptor getFlatFileDescriptor() { return (MIRFlatFileDescriptor) _getLink(L_FLAT_FILE_DESCRIPTOR); }
	public boolean addFlatFileDescriptor(MIRFlatFileDescriptor value) { return _addLink(L_FLAT_FILE_DESCRIPTOR, value); }
	public boolean addOperation(MIROperation value) { return _addLink(L_OPERATION, value); }
	public SortedSet<MIROperation> getOperations() { return this.<MIROperation>_getLinks(L_OPERATION); }
	public <T extends MIROperation> Iterator<T> getOperationIterator() { return this.<T>_getLinkIterator(L_OPERATION); }
	public int getOperationCount() { return _getLinkCount(L_OPERATION); }
	public MIROperation getOperation(String name) { return (MIROperation) _findLink(L_OPERATION, name); }
	public MIRReport getReport() { return (MIRReport) _getLink(L_REPORT); }
	/**
	 * Returns null when the data package is of another kind and also when there is none, because
	 * instanceof is false for null.
	 */
	public MIRConnectionPackage getConnectionPackage() {
		MIRDataPackage p = getDataPackage();
		return p instanceof MIRConnectionPackage ? (MIRConnectionPackage) p : null;
	}
}
