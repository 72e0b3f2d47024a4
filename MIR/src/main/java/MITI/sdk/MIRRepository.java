/*
 * Element that gathers property element type scopes, which can be added or iterated; the link
 * pairs by name with MIRPropertyElementTypeScope.L_REPOSITORY.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRRepository extends MIRElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRRepository.class, 156, MIRElement.META);
	static final MIRMetaLink L_PROPERTY_ELEMENT_TYPE_SCOPE = META.link(298, "PropertyElementTypeScope", 69, true, 3, "Repository");

	public boolean addPropertyElementTypeScope(MIRPropertyElementTypeScope value) { return _addLink(L_PROPERTY_ELEMENT_TYPE_SCOPE, value); }
	public <T extends MIRPropertyElementTypeScope> Iterator<T> getPropertyElementTypeScopeIterator() { return this.<T>_getLinkIterator(L_PROPERTY_ELEMENT_TYPE_SCOPE); }
}
