/*
 * A namespace that, besides owning elements, imports elements owned elsewhere through the
 * many-valued association L_IMPORTED_NAMESPACE_ELEMENT, paired with
 * MIRNamespaceElement.L_IMPORTED_BY_PACKAGE.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public abstract class MIRPackage extends MIRNamespace {
	static final MIRMetaClass META = new MIRMetaClass(MIRPackage.class, 65, MIRNamespace.META);
	/**
	 * Kind 0, not AGGREGATION, so the package only references an imported element, and the
	 * element's owner stays its namespace.
	 */
	static final MIRMetaLink L_IMPORTED_NAMESPACE_ELEMENT = META.link(18, "ImportedNamespaceElement", 60, true, 0, "ImportedByPackage");

	public boolean addImportedNamespaceElement(MIRNamespaceElement value) { return _addLink(L_IMPORTED_NAMESPACE_ELEMENT, value); }
	public boolean addImportedNamespaceElementUniqueName(MIRNamespaceElement value) { return _addLinkUniqueName(L_IMPORTED_NAMESPACE_ELEMENT, value, '_'); }
	public boolean removeImportedNamespaceElement(MIRNamespaceElement value) { return _removeLink(L_IMPORTED_NAMESPACE_ELEMENT, value); }
	public SortedSet<MIRNamespaceElement> getImportedNamespaceElements() { return this.<MIRNamespaceElement>_getLinks(L_IMPORTED_NAMESPACE_ELEMENT); }
	public <T extends MIRNamespaceElement> Iterator<T> getImportedNamespaceElementIterator() { return this.<T>_getLinkIterator(L_IMPORTED_NAMESPACE_ELEMENT); }
	public int getImportedNamespaceElementCount() { return _getLinkCount(L_IMPORTED_NAMESPACE_ELEMENT); }
	public boolean containsImportedNamespaceElement(MIRNamespaceElement value) { return _containsLink(L_IMPORTED_NAMESPACE_ELEMENT, value); }
	public MIRNamespaceElement getImportedNamespaceElement(String name) { return (MIRNamespaceElement) _findLink(L_IMPORTED_NAMESPACE_ELEMENT, name); }
	/** The namespace elements, then the imported ones. */
	public Iterator<MIRNamespaceElement> getAllNamespaceElementIterator() {
		// Copies the owned elements into a new ArrayList, so the returned iterator walks a
		// snapshot: later link changes do not reach it, and its remove() alters only the copy.
		List<MIRNamespaceElement> all = new ArrayList<MIRNamespaceElement>(getNamespaceElements());
		// List.addAll keeps duplicates, so an element that this package both owns and imports
		// appears twice, with the owned occurrence first.
		all.addAll(getImportedNamespaceElements());
		return all.iterator();
	}
}
