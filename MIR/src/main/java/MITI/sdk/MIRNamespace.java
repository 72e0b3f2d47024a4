/*
 * Abstract namespace: it owns namespace elements through the many-valued AGGREGATION end
 * L_NAMESPACE_ELEMENT, whose opposite is MIRNamespaceElement.L_NAMESPACE, and every method
 * forwards to the generic link calls.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRNamespace extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRNamespace.class, 64, MIRModelElement.META);
	/**
	 * Destination 60 is MIRNamespaceElement's number; the opposite name Namespace must equal that
	 * class's link name for getOpposite to resolve it.
	 */
	static final MIRMetaLink L_NAMESPACE_ELEMENT = META.link(17, "NamespaceElement", 60, true, 3, "Namespace");

	public boolean addNamespaceElement(MIRNamespaceElement value) { return _addLink(L_NAMESPACE_ELEMENT, value); }
	public boolean addNamespaceElementUniqueName(MIRNamespaceElement value) { return _addLinkUniqueName(L_NAMESPACE_ELEMENT, value, '_'); }
	public boolean addNamespaceElementUniqueName(MIRNamespaceElement value, char separator) { return _addLinkUniqueName(L_NAMESPACE_ELEMENT, value, separator); }
	public boolean removeNamespaceElement(MIRNamespaceElement value) { return _removeLink(L_NAMESPACE_ELEMENT, value); }
	public SortedSet<MIRNamespaceElement> getNamespaceElements() { return this.<MIRNamespaceElement>_getLinks(L_NAMESPACE_ELEMENT); }
	public <T extends MIRModelObject> Iterator<T> getNamespaceElementIterator() { return this.<T>_getLinkIterator(L_NAMESPACE_ELEMENT); }
	public int getNamespaceElementCount() { return _getLinkCount(L_NAMESPACE_ELEMENT); }
	public boolean containsNamespaceElement(MIRNamespaceElement value) { return _containsLink(L_NAMESPACE_ELEMENT, value); }
	/**
	 * Searches only the owned elements; a package's imported elements are searched by
	 * getImportedNamespaceElement.
	 */
	public MIRNamespaceElement getNamespaceElement(String name) { return (MIRNamespaceElement) _findLink(L_NAMESPACE_ELEMENT, name); }
}
