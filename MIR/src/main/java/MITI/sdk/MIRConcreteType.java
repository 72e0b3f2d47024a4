/*
 * Abstract base for concrete types. It tracks the derived types built on it and compares itself
 * with another concrete type in isSimilar.
 */
package MITI.sdk;

import java.util.Iterator;

public abstract class MIRConcreteType extends MIRType {
	static final MIRMetaClass META = new MIRMetaClass(MIRConcreteType.class, 50, MIRType.META);
	/**
	 * Paired by reverse name with MIRDerivedType's DerivedFromConcreteType link, which names
	 * DerivedType back.
	 */
	static final MIRMetaLink L_DERIVED_TYPE = META.link(58, "DerivedType", 5, true, 0, "DerivedFromConcreteType");

	public boolean addDerivedType(MIRDerivedType value) { return _addLink(L_DERIVED_TYPE, value); }
	public boolean removeDerivedType(MIRDerivedType value) { return _removeLink(L_DERIVED_TYPE, value); }
	public <T extends MIRDerivedType> Iterator<T> getDerivedTypeIterator() { return this.<T>_getLinkIterator(L_DERIVED_TYPE); }
	public int getDerivedTypeCount() { return _getLinkCount(L_DERIVED_TYPE); }
	public boolean containsDerivedType(MIRDerivedType value) { return _containsLink(L_DERIVED_TYPE, value); }
	/** Same data type, length and scale. */
	public boolean isSimilar(MIRConcreteType t) {
		// The && chain stops at the first mismatch. For example, two types with the same data type
		// and scale 2 but lengths 10 and 12 give false at the length check. The data type is
		// compared with equals called on this object's value, and length and scale are compared
		// with ==.
		return getDataType().equals(t.getDataType()) && getLength() == t.getLength() && getScale() == t.getScale();
	}
}
