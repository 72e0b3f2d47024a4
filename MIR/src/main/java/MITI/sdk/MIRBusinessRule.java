/*
 * A business rule with a byte Type and three strings, LowerBound, UpperBound and Value. It links
 * to many model objects and to one store model. The ModelObject link names AssociatedBusinessRule
 * as its opposite end.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRBusinessRule extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRBusinessRule.class, 100, MIRModelElement.META);
	static final MIRMetaAttribute A_LOWER_BOUND = META.attribute(125, "LowerBound", "");
	/**
	 * Type is a bare byte with no name table, so its codes have no names in this class.
	 */
	static final MIRMetaAttribute A_TYPE = META.attribute(126, "Type", (byte) 0);
	static final MIRMetaAttribute A_UPPER_BOUND = META.attribute(127, "UpperBound", "");
	static final MIRMetaAttribute A_VALUE = META.attribute(128, "Value", "");
	static final MIRMetaLink L_MODEL_OBJECT = META.link(227, "ModelObject", 59, true, 0, "AssociatedBusinessRule");
	static final MIRMetaLink L_STORE_MODEL = META.link(228, "StoreModel", 2, false, 2, "BusinessRule");

	public String getLowerBound() { return (String) _getAttribute(A_LOWER_BOUND); }
	public void setLowerBound(String value) { _setAttribute(A_LOWER_BOUND, value); }
	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public String getUpperBound() { return (String) _getAttribute(A_UPPER_BOUND); }
	public void setUpperBound(String value) { _setAttribute(A_UPPER_BOUND, value); }
	public String getValue() { return (String) _getAttribute(A_VALUE); }
	public void setValue(String value) { _setAttribute(A_VALUE, value); }
	/**
	 * ModelObject can only be read; this class declares no add method for it.
	 */
	public SortedSet<MIRModelObject> getModelObjects() { return this.<MIRModelObject>_getLinks(L_MODEL_OBJECT); }
	public <T extends MIRModelObject> Iterator<T> getModelObjectIterator() { return this.<T>_getLinkIterator(L_MODEL_OBJECT); }
}
