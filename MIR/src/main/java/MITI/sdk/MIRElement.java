/*
 * Element metaclass with id 0, the target of the links declared with target 0 in MIRElementMap and
 * MIRElementNamePart. It carries native id, native type, description, author and creation time,
 * plus property values, element map ends, a defining connection element and reverse references
 * from name parts and nodes. Most methods forward to inherited helpers. getPropertyValue instead
 * scans the property values and matches each one's property type name.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRElement extends MIRObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRElement.class, 0, MIRObject.META);
	static final MIRMetaAttribute A_NATIVE_ID = META.attribute(1, "NativeId", "");
	static final MIRMetaAttribute A_NATIVE_TYPE = META.attribute(2, "NativeType", "");
	static final MIRMetaAttribute A_DESCRIPTION = META.attribute(3, "Description", "");
	static final MIRMetaAttribute A_AUTHOR = META.attribute(4, "Author", "");
	static final MIRMetaAttribute A_CREATION_TIME = META.attribute(5, "CreationTime", null);
	static final MIRMetaLink L_PROPERTY_VALUE = META.link(1, "PropertyValue", 71, true, 3, "Element");
	static final MIRMetaLink L_CLIENT_OF_ELEMENT_MAP = META.link(2, "ClientOfElementMap", 197, true, 3, "ClientElement");
	static final MIRMetaLink L_DEFINED_BY_CONNECTION_ELEMENT = META.link(3, "DefinedByConnectionElement", 210, false, 0, "DefinedElement");
	static final MIRMetaLink L_REFERENCED_BY_ELEMENT_NAME_PART = META.link(4, "ReferencedByElementNamePart", 110, true, 0, "ReferencedElement");
	static final MIRMetaLink L_SUPPLIER_OF_ELEMENT_MAP = META.link(5, "SupplierOfElementMap", 197, true, 0, "SupplierElement");
	static final MIRMetaLink L_REFERENCED_BY_OPERATION_NODE = META.link(6, "ReferencedByOperationNode", 114, true, 0, "ReferencedElement");
	static final MIRMetaLink L_REFERENCED_BY_ELEMENT_NODE = META.link(7, "ReferencedByElementNode", 111, true, 0, "Element");

	public String getNativeId() { return (String) _getAttribute(A_NATIVE_ID); }
	public void setNativeId(String value) { _setAttribute(A_NATIVE_ID, value); }
	public String getNativeType() { return (String) _getAttribute(A_NATIVE_TYPE); }
	public void setNativeType(String value) { _setAttribute(A_NATIVE_TYPE, value); }
	public String getDescription() { return (String) _getAttribute(A_DESCRIPTION); }
	public void setDescription(String value) { _setAttribute(A_DESCRIPTION, value); }
	public String getAuthor() { return (String) _getAttribute(A_AUTHOR); }
	public void setAuthor(String value) { _setAttribute(A_AUTHOR, value); }
	public MIRDate getCreationTime() { return (MIRDate) _getAttribute(A_CREATION_TIME); }
	public void setCreationTime(MIRDate value) { _setAttribute(A_CREATION_TIME, value); }
	public boolean addPropertyValue(MIRPropertyValue value) { return _addLink(L_PROPERTY_VALUE, value); }
	public SortedSet<MIRPropertyValue> getPropertyValues() { return this.<MIRPropertyValue>_getLinks(L_PROPERTY_VALUE); }
	public <T extends MIRPropertyValue> Iterator<T> getPropertyValueIterator() { return this.<T>_getLinkIterator(L_PROPERTY_VALUE); }
	/** The value of the property type of that name (property values have no name of their own). */
	public MIRPropertyValue getPropertyValue(String name) {
		// Walks the property values in the set's own order and returns the first match, so with
		// two equal names the earlier one wins. It returns null when the set is empty or nothing
		// matches.
		for (MIRPropertyValue v : getPropertyValues()) {
			MIRPropertyType t = v.getPropertyType();
			// Uses the linked property type's name when there is one; a value with no type falls
			// back to its own getName().
			String n = t == null ? v.getName() : t.getName();
			// Case handling follows the global SDK flag. With it off, looking up "owner" finds a
			// value typed "Owner"; with it on, it does not. n must be non-null here, or the
			// comparison throws.
			if (MIRObjectCollections.__getSdkCaseSensitive() ? n.equals(name) : n.equalsIgnoreCase(name)) {
				return v;
			}
		}
		return null;
	}
	public SortedSet<MIRElementMap> getClientOfElementMaps() { return this.<MIRElementMap>_getLinks(L_CLIENT_OF_ELEMENT_MAP); }
	public int getClientOfElementMapCount() { return _getLinkCount(L_CLIENT_OF_ELEMENT_MAP); }
	public MIRConnectionElement getDefinedByConnectionElement() { return (MIRConnectionElement) _getLink(L_DEFINED_BY_CONNECTION_ELEMENT); }
	/**
	 * Clears the defining connection element with the all-links helper; that link is flagged
	 * false.
	 */
	public boolean removeDefinedByConnectionElement() { return _removeLinks(L_DEFINED_BY_CONNECTION_ELEMENT); }
	public SortedSet<MIRElementNamePart> getReferencedByElementNameParts() { return this.<MIRElementNamePart>_getLinks(L_REFERENCED_BY_ELEMENT_NAME_PART); }
}
