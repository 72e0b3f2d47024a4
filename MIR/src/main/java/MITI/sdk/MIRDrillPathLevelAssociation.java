/*
 * The association end of a drill path: single links back to the owning drill path and to the drill
 * path it tops, mirroring MIRDrillPath's two links.
 */
package MITI.sdk;

public class MIRDrillPathLevelAssociation extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRDrillPathLevelAssociation.class, 109, MIRModelObject.META);
	static final MIRMetaLink L_DRILL_PATH = META.link(242, "DrillPath", 108, false, 2, "DrillPathLevelAssociation");
	static final MIRMetaLink L_TOP_OF_DRILL_PATH = META.link(243, "TopOfDrillPath", 108, false, 0, "TopDrillPathLevelAssociation");

	public MIRDrillPath getTopOfDrillPath() { return (MIRDrillPath) _getLink(L_TOP_OF_DRILL_PATH); }
	public MIRDrillPath getDrillPath() { return (MIRDrillPath) _getLink(L_DRILL_PATH); }
}
