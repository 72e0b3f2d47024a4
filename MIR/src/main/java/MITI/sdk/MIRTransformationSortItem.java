/*
 * A sort item of a transformation: an ascending flag plus a link to the data attribute it sorts
 * on.
 */
package MITI.sdk;

public class MIRTransformationSortItem extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRTransformationSortItem.class, 263, MIRModelObject.META);
	static final MIRMetaAttribute A_ASCENDING = META.attribute(181, "Ascending", false);
	static final MIRMetaLink L_TRANSFORMATION_DATA_ATTRIBUTE = META.link(359, "TransformationDataAttribute", 255, false, 2, "TransformationSortItem");

	/**
	 * False until set, since the registered default is false.
	 */
	public boolean getAscending() { return (Boolean) _getAttribute(A_ASCENDING); }
	public void setAscending(boolean value) { _setAttribute(A_ASCENDING, value); }
	public boolean addTransformationDataAttribute(MIRTransformationDataAttribute value) { return _addLink(L_TRANSFORMATION_DATA_ATTRIBUTE, value); }
}
