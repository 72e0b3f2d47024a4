/*
 * Describes a connection to a store as a system package: a matching-rule number, a connection
 * string, connection packages, classifiers and elements, and links to mapping models, DiModels and
 * a model. Connection packages have the fullest access: plain add, add through _addLinkUniqueName
 * with '_', remove one, sorted set, iterator, count and lookup by name. Classifiers and elements
 * are added, listed, counted, and classifiers can also be found by name. Version and store-type
 * attributes are inherited from MIRSystemPackage.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRStoreConnection extends MIRSystemPackage {
	static final MIRMetaClass META = new MIRMetaClass(MIRStoreConnection.class, 216, MIRSystemPackage.META);
	/**
	 * Declared with a (short) 0 literal, matching the short parameter of setMatchingRule; no
	 * getter is defined here.
	 */
	static final MIRMetaAttribute A_MATCHING_RULE = META.attribute(165, "MatchingRule", (short) 0);
	static final MIRMetaAttribute A_CONNECTION = META.attribute(166, "Connection", "");
	static final MIRMetaLink L_CONNECTION_PACKAGE = META.link(308, "ConnectionPackage", 215, true, 3, "StoreConnection");
	static final MIRMetaLink L_CONNECTION_CLASSIFIER = META.link(309, "ConnectionClassifier", 214, true, 3, "StoreConnection");
	static final MIRMetaLink L_CONNECTION_ELEMENT = META.link(310, "ConnectionElement", 210, true, 3, "StoreConnection");
	/**
	 * Source and destination mapping-model links target the same class, 80, and differ only in
	 * name and reverse name, SourceStoreConnection versus DestinationStoreConnection.
	 */
	static final MIRMetaLink L_SOURCE_OF_MAPPING_MODEL = META.link(311, "SourceOfMappingModel", 80, false, 0, "SourceStoreConnection");
	static final MIRMetaLink L_DESTINATION_OF_MAPPING_MODEL = META.link(312, "DestinationOfMappingModel", 80, false, 0, "DestinationStoreConnection");
	static final MIRMetaLink L_MODEL = META.link(313, "Model", 218, false, 2, "StoreConnection");
	/**
	 * These two DiModel links have no accessors in this class.
	 */
	static final MIRMetaLink L_SOURCE_OF_DI_MODEL = META.link(314, "SourceOfDiModel", 258, true, 0, "SourceStoreConnection");
	static final MIRMetaLink L_DESTINATION_OF_DI_MODEL = META.link(315, "DestinationOfDiModel", 258, true, 0, "DestinationStoreConnection");

	public MIRStoreConnection() {
	}

	/**
	 * Builds a connection from an existing one by handing source to setFrom.
	 */
	public MIRStoreConnection(MIRStoreConnection source) {
		setFrom(source);
	}

	public void setMatchingRule(short value) { _setAttribute(A_MATCHING_RULE, value); }
	/**
	 * Casts the Connection attribute to String, so a value of another type would throw
	 * ClassCastException.
	 */
	public String getConnection() { return (String) _getAttribute(A_CONNECTION); }
	public void setConnection(String value) { _setAttribute(A_CONNECTION, value); }
	public boolean addConnectionPackage(MIRConnectionPackage value) { return _addLink(L_CONNECTION_PACKAGE, value); }
	/**
	 * Same link as addConnectionPackage, but the add goes through _addLinkUniqueName with '_'
	 * passed as its last argument.
	 */
	public boolean addConnectionPackageUniqueName(MIRConnectionPackage value) { return _addLinkUniqueName(L_CONNECTION_PACKAGE, value, '_'); }
	/**
	 * Removes the one package given, unlike removeModel below, which takes no argument.
	 */
	public boolean removeConnectionPackage(MIRConnectionPackage value) { return _removeLink(L_CONNECTION_PACKAGE, value); }
	public SortedSet<MIRConnectionPackage> getConnectionPackages() { return this.<MIRConnectionPackage>_getLinks(L_CONNECTION_PACKAGE); }
	/**
	 * T is chosen by the caller and not checked here; because of erasure, a T narrower than the
	 * stored packages fails with ClassCastException only when an element is used.
	 */
	public <T extends MIRConnectionPackage> Iterator<T> getConnectionPackageIterator() { return this.<T>_getLinkIterator(L_CONNECTION_PACKAGE); }
	public int getConnectionPackageCount() { return _getLinkCount(L_CONNECTION_PACKAGE); }
	/**
	 * Looks a package up by name through _findLink and casts the result to MIRConnectionPackage.
	 */
	public MIRConnectionPackage getConnectionPackage(String name) { return (MIRConnectionPackage) _findLink(L_CONNECTION_PACKAGE, name); }
	public boolean addConnectionClassifier(MIRConnectionClassifier value) { return _addLink(L_CONNECTION_CLASSIFIER, value); }
	public SortedSet<MIRConnectionClassifier> getConnectionClassifiers() { return this.<MIRConnectionClassifier>_getLinks(L_CONNECTION_CLASSIFIER); }
	public int getConnectionClassifierCount() { return _getLinkCount(L_CONNECTION_CLASSIFIER); }
	/**
	 * Name lookup for classifiers works the same way as for packages, through _findLink and a
	 * cast.
	 */
	public MIRConnectionClassifier getConnectionClassifier(String name) { return (MIRConnectionClassifier) _findLink(L_CONNECTION_CLASSIFIER, name); }
	public boolean addConnectionElement(MIRConnectionElement value) { return _addLink(L_CONNECTION_ELEMENT, value); }
	public SortedSet<MIRConnectionElement> getConnectionElements() { return this.<MIRConnectionElement>_getLinks(L_CONNECTION_ELEMENT); }
	public int getConnectionElementCount() { return _getLinkCount(L_CONNECTION_ELEMENT); }
	/**
	 * Casts what _getLink holds for the source mapping-model link; the destination getter below
	 * does the same for its own link.
	 */
	public MIRMappingModel getSourceOfMappingModel() { return (MIRMappingModel) _getLink(L_SOURCE_OF_MAPPING_MODEL); }
	public boolean addSourceOfMappingModel(MIRMappingModel value) { return _addLink(L_SOURCE_OF_MAPPING_MODEL, value); }
	public MIRMappingModel getDestinationOfMappingModel() { return (MIRMappingModel) _getLink(L_DESTINATION_OF_MAPPING_MODEL); }
	public boolean addDestinationOfMappingModel(MIRMappingModel value) { return _addLink(L_DESTINATION_OF_MAPPING_MODEL, value); }
	public boolean addModel(MIRModel value) { return _addLink(L_MODEL, value); }
	/**
	 * Clears the Model link as a whole through _removeLinks; this class has no getter for it.
	 */
	public boolean removeModel() { return _removeLinks(L_MODEL); }
}
