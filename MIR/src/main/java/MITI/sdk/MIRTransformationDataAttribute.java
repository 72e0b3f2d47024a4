/*
 * A structural feature that can be tied to a transformation sort item, whose
 * MIRTransformationSortItem class holds the link back under the name TransformationDataAttribute.
 */
package MITI.sdk;

public class MIRTransformationDataAttribute extends MIRStructuralFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRTransformationDataAttribute.class, 255, MIRStructuralFeature.META);
	static final MIRMetaLink L_TRANSFORMATION_SORT_ITEM = META.link(338, "TransformationSortItem", 263, false, 3, "TransformationDataAttribute");

	public MIRTransformationSortItem getTransformationSortItem() { return (MIRTransformationSortItem) _getLink(L_TRANSFORMATION_SORT_ITEM); }
	/**
	 * Links both ends, or returns false for null, for an existing link, or for a single end
	 * already taken.
	 */
	public boolean addTransformationSortItem(MIRTransformationSortItem value) { return _addLink(L_TRANSFORMATION_SORT_ITEM, value); }
}
