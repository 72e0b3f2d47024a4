/*
 * A classifier for a cube. Its dimension associations are held in a set link, paired with
 * MIRCubeDimensionAssociation's Cube link, and are read through a typed iterator.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRCube extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRCube.class, 85, MIRClassifier.META);
	static final MIRMetaLink L_CUBE_DIMENSION_ASSOCIATION = META.link(191, "CubeDimensionAssociation", 86, true, 3, "Cube");

	public <T extends MIRCubeDimensionAssociation> Iterator<T> getCubeDimensionAssociationIterator() { return this.<T>_getLinkIterator(L_CUBE_DIMENSION_ASSOCIATION); }
}
