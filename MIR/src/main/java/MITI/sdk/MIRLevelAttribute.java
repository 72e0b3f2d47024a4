/*
 * Adds to a feature a level key, a dimension attribute and a default-of-level link; only the
 * dimension attribute can be set here.
 */
package MITI.sdk;

public class MIRLevelAttribute extends MIRFeature {
	static final MIRMetaClass META = new MIRMetaClass(MIRLevelAttribute.class, 95, MIRFeature.META);
	/**
	 * Pairs with MIRKey's many-valued LevelAttribute end, so one key can hold many level
	 * attributes.
	 */
	static final MIRMetaLink L_LEVEL_KEY = META.link(223, "LevelKey", 20, false, 0, "LevelAttribute");
	static final MIRMetaLink L_DIMENSION_ATTRIBUTE = META.link(224, "DimensionAttribute", 88, false, 0, "LevelAttribute");
	static final MIRMetaLink L_DEFAULT_OF_LEVEL = META.link(225, "DefaultOfLevel", 94, false, 0, "DefaultLevelAttribute");

	public MIRKey getLevelKey() { return (MIRKey) _getLink(L_LEVEL_KEY); }
	public MIRDimensionAttribute getDimensionAttribute() { return (MIRDimensionAttribute) _getLink(L_DIMENSION_ATTRIBUTE); }
	public boolean addDimensionAttribute(MIRDimensionAttribute value) { return _addLink(L_DIMENSION_ATTRIBUTE, value); }
}
