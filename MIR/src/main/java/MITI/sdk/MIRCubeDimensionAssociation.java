/*
 * Joins one cube to one dimension. Both ends are single links, and the cube end pairs with
 * MIRCube's CubeDimensionAssociation set, so a cube reaches each dimension through a separate
 * association object.
 */
package MITI.sdk;

public class MIRCubeDimensionAssociation extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRCubeDimensionAssociation.class, 86, MIRModelObject.META);
	static final MIRMetaLink L_CUBE = META.link(192, "Cube", 85, false, 2, "CubeDimensionAssociation");
	static final MIRMetaLink L_DIMENSION = META.link(193, "Dimension", 87, false, 0, "CubeDimensionAssociation");

	public boolean addCube(MIRCube value) { return _addLink(L_CUBE, value); }
	public MIRDimension getDimension() { return (MIRDimension) _getLink(L_DIMENSION); }
	public boolean addDimension(MIRDimension value) { return _addLink(L_DIMENSION, value); }
}
