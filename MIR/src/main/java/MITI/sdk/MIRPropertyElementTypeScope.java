/*
 * Groups property types under a short Scope value and links back to a model and a repository. The
 * property types sit behind one link that callers can read four ways: as a sorted set, as an
 * iterator, as a count, or as a list in position order.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class MIRPropertyElementTypeScope extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRPropertyElementTypeScope.class, 69, MIRModelObject.META);
	/**
	 * The (short) literal matches the (Short) cast in getScope; keep the two the same type.
	 */
	static final MIRMetaAttribute A_SCOPE = META.attribute(103, "Scope", (short) 0);
	static final MIRMetaLink L_MODEL = META.link(159, "Model", 218, false, 2, "PropertyElementTypeScope");
	static final MIRMetaLink L_PROPERTY_TYPE = META.link(160, "PropertyType", 70, true, 3, "PropertyElementTypeScope");
	static final MIRMetaLink L_REPOSITORY = META.link(161, "Repository", 156, false, 2, "PropertyElementTypeScope");

	public short getScope() { return (Short) _getAttribute(A_SCOPE); }
	public void setScope(short value) { _setAttribute(A_SCOPE, value); }
	public SortedSet<MIRPropertyType> getPropertyTypes() { return this.<MIRPropertyType>_getLinks(L_PROPERTY_TYPE); }
	/**
	 * The caller picks T, and nothing here checks that the linked objects really are of that
	 * subtype.
	 */
	public <T extends MIRPropertyType> Iterator<T> getPropertyTypeIterator() { return this.<T>_getLinkIterator(L_PROPERTY_TYPE); }
	public int getPropertyTypeCount() { return _getLinkCount(L_PROPERTY_TYPE); }
	/**
	 * Returns the same links as getPropertyTypes, but as a List in position order instead of a
	 * SortedSet.
	 */
	public List<MIRPropertyType> getPropertyTypeByPosition() { return this.<MIRPropertyType>_getLinksByPosition(L_PROPERTY_TYPE); }
}
