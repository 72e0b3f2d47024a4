/*
 * Abstract base of models: it adds a modification time and five link ends, and each accessor
 * forwards to the generic _addLink, _getLinks, _findLink and related calls with the matching
 * MIRMetaLink constant. Type, MetadataOrigin, PropertyElementTypeScope and StoreConnection are
 * AGGREGATION ends, so the model contains those objects, while Content is the single AGGREGATED
 * end pointing to the model's own container.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRModel extends MIRSystemPackage {
	/**
	 * Element type 218 is the destination that MIRMetadataOrigin.L_MODEL points back to.
	 */
	static final MIRMetaClass META = new MIRMetaClass(MIRModel.class, 218, MIRSystemPackage.META);
	/**
	 * The only attribute in this class declared with a null default; getModificationTime casts the
	 * value without a null check.
	 */
	static final MIRMetaAttribute A_MODIFICATION_TIME = META.attribute(21, "ModificationTime", null);
	static final MIRMetaLink L_TYPE = META.link(19, "Type", 3, true, 3, "Model");
	/**
	 * Kind 2 with many set to false: the Content end holds a single object, and that object is the
	 * model's container; removeContent detaches it through _removeLinks.
	 */
	static final MIRMetaLink L_CONTENT = META.link(20, "Content", 159, false, 2, "Model");
	/**
	 * Single AGGREGATION end paired with MIRMetadataOrigin.L_MODEL; the opposite name Model must
	 * equal that link's name, since MIRMetaLink.getOpposite resolves it by name on the destination
	 * class.
	 */
	static final MIRMetaLink L_METADATA_ORIGIN = META.link(21, "MetadataOrigin", 348, false, 3, "Model");
	static final MIRMetaLink L_PROPERTY_ELEMENT_TYPE_SCOPE = META.link(22, "PropertyElementTypeScope", 69, true, 3, "Model");
	static final MIRMetaLink L_STORE_CONNECTION = META.link(23, "StoreConnection", 216, true, 3, "Model");

	public MIRDate getModificationTime() { return (MIRDate) _getAttribute(A_MODIFICATION_TIME); }
	public void setModificationTime(MIRDate value) { _setAttribute(A_MODIFICATION_TIME, value); }
	public boolean addType(MIRType value) { return _addLink(L_TYPE, value); }
	public boolean removeType(MIRType value) { return _removeLink(L_TYPE, value); }
	public SortedSet<MIRType> getTypes() { return this.<MIRType>_getLinks(L_TYPE); }
	public <T extends MIRType> Iterator<T> getTypeIterator() { return this.<T>_getLinkIterator(L_TYPE); }
	public MIRType getType(String name) { return (MIRType) _findLink(L_TYPE, name); }
	public MIRContent getContent() { return (MIRContent) _getLink(L_CONTENT); }
	public boolean removeContent() { return _removeLinks(L_CONTENT); }
	public MIRMetadataOrigin getMetadataOrigin() { return (MIRMetadataOrigin) _getLink(L_METADATA_ORIGIN); }
	public boolean addMetadataOrigin(MIRMetadataOrigin value) { return _addLink(L_METADATA_ORIGIN, value); }
	public boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope value) { return _addLink(L_PROPERTY_ELEMENT_TYPE_SCOPE, value); }
	public SortedSet<MIRPropertyElementTypeScope> getPropertyElementTypeScopes() { return this.<MIRPropertyElementTypeScope>_getLinks(L_PROPERTY_ELEMENT_TYPE_SCOPE); }
	public <T extends MIRPropertyElementTypeScope> Iterator<T> getPropertyElementTypeScopeIterator() { return this.<T>_getLinkIterator(L_PROPERTY_ELEMENT_TYPE_SCOPE); }
	public boolean addStoreConnection(MIRStoreConnection value) { return _addLink(L_STORE_CONNECTION, value); }
	/**
	 * The one-argument overload above passes '_' as the separator; this one lets the caller choose
	 * the character that _addLinkUniqueName uses when it makes the name unique.
	 */
	public boolean addStoreConnectionUniqueName(MIRStoreConnection value) { return _addLinkUniqueName(L_STORE_CONNECTION, value, '_'); }
	public boolean addStoreConnectionUniqueName(MIRStoreConnection value, char separator) { return _addLinkUniqueName(L_STORE_CONNECTION, value, separator); }
	public SortedSet<MIRStoreConnection> getStoreConnections() { return this.<MIRStoreConnection>_getLinks(L_STORE_CONNECTION); }
	public <T extends MIRStoreConnection> Iterator<T> getStoreConnectionIterator() { return this.<T>_getLinkIterator(L_STORE_CONNECTION); }
	public int getStoreConnectionCount() { return _getLinkCount(L_STORE_CONNECTION); }
	public MIRStoreConnection getStoreConnection(String name) { return (MIRStoreConnection) _findLink(L_STORE_CONNECTION, name); }
}
