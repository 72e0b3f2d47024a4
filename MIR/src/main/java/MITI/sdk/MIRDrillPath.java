/*
 * A drill path links to its level associations as a set and to one top association. Only the set
 * is read here, as an iterator whose element type the caller chooses.
 */
package MITI.sdk;

import java.util.Iterator;

public class MIRDrillPath extends MIRModelElement {
	static final MIRMetaClass META = new MIRMetaClass(MIRDrillPath.class, 108, MIRModelElement.META);
	static final MIRMetaLink L_DRILL_PATH_LEVEL_ASSOCIATION = META.link(240, "DrillPathLevelAssociation", 109, true, 3, "DrillPath");
	static final MIRMetaLink L_TOP_DRILL_PATH_LEVEL_ASSOCIATION = META.link(241, "TopDrillPathLevelAssociation", 109, false, 0, "TopOfDrillPath");

	public <T extends MIRDrillPathLevelAssociation> Iterator<T> getDrillPathLevelAssociationIterator() { return this.<T>_getLinkIterator(L_DRILL_PATH_LEVEL_ASSOCIATION); }
}
