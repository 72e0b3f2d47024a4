/*
 * Accessors for a dimension attribute: Hide and Sort attributes, a self-referencing
 * descriptive/described link between dimension attributes, and level attribute links that can be
 * added, removed, listed and tested.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public class MIRDimensionAttribute extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRDimensionAttribute.class, 88, MIRStructuralFeature.META);
	static final MIRMetaAttribute A_HIDE = META.attribute(116, "Hide", false);
	static final MIRMetaAttribute A_SORT = META.attribute(117, "Sort", (byte) 0);
	/**
	 * Both this link and L_DESCRIBED_DIMENSION_ATTRIBUTE target this class (88) and name each
	 * other as reverse. The descriptive side is flagged true and iterated; the described side is
	 * flagged false.
	 */
	static final MIRMetaLink L_DESCRIPTIVE_DIMENSION_ATTRIBUTE = META.link(199, "DescriptiveDimensionAttribute", 88, true, 0, "DescribedDimensionAttribute");
	static final MIRMetaLink L_LEVEL_ATTRIBUTE = META.link(200, "LevelAttribute", 95, true, 0, "DimensionAttribute");
	static final MIRMetaLink L_DESCRIBED_DIMENSION_ATTRIBUTE = META.link(201, "DescribedDimensionAttribute", 88, false, 0, "DescriptiveDimensionAttribute");

	public boolean getHide() { return (Boolean) _getAttribute(A_HIDE); }
	public void setHide(boolean value) { _setAttribute(A_HIDE, value); }
	/**
	 * Getter only; the Byte cast matches the (byte) 0 registered for A_SORT.
	 */
	public byte getSort() { return (Byte) _getAttribute(A_SORT); }
	public boolean addDescriptiveDimensionAttribute(MIRDimensionAttribute value) { return _addLink(L_DESCRIPTIVE_DIMENSION_ATTRIBUTE, value); }
	public <T extends MIRDimensionAttribute> Iterator<T> getDescriptiveDimensionAttributeIterator() { return this.<T>_getLinkIterator(L_DESCRIPTIVE_DIMENSION_ATTRIBUTE); }
	public boolean addLevelAttribute(MIRLevelAttribute value) { return _addLink(L_LEVEL_ATTRIBUTE, value); }
	public boolean removeLevelAttribute(MIRLevelAttribute value) { return _removeLink(L_LEVEL_ATTRIBUTE, value); }
	public SortedSet<MIRLevelAttribute> getLevelAttributes() { return this.<MIRLevelAttribute>_getLinks(L_LEVEL_ATTRIBUTE); }
	public boolean containsLevelAttribute(MIRLevelAttribute value) { return _containsLink(L_LEVEL_ATTRIBUTE, value); }
}
