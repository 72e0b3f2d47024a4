/*
 * A classifier that one connected transformation reads or writes, and that a DiModel or a call
 * transformation can reference as input, output or variable. It can also sit on the left or right
 * of join relationships, each side being a set link. A package is attached through the inherited
 * data-package path.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRConnectionDataSet extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectionDataSet.class, 254, MIRClassifier.META);
	/**
	 * The DiModel links are single-valued, and each pairs with its own reverse name on the DiModel
	 * side: InputConnectionDataSet, OutputConnectionDataSet and VariableConnectionDataSet.
	 */
	static final MIRMetaLink L_INPUT_OF_DI_MODEL = META.link(330, "InputOfDiModel", 258, false, 0, "InputConnectionDataSet");
	static final MIRMetaLink L_OUTPUT_OF_DI_MODEL = META.link(331, "OutputOfDiModel", 258, false, 0, "OutputConnectionDataSet");
	static final MIRMetaLink L_VARIABLE_OF_DI_MODEL = META.link(332, "VariableOfDiModel", 258, false, 0, "VariableConnectionDataSet");
	static final MIRMetaLink L_CONNECTED_TRANSFORMATION = META.link(333, "ConnectedTransformation", 220, false, 2, "ConnectionDataSet");
	static final MIRMetaLink L_INPUT_OF_CALL_TRANSFORMATION = META.link(334, "InputOfCallTransformation", 257, false, 0, "InputConnectionDataSet");
	static final MIRMetaLink L_OUTPUT_OF_CALL_TRANSFORMATION = META.link(335, "OutputOfCallTransformation", 257, false, 0, "OutputConnectionDataSet");
	static final MIRMetaLink L_LEFT_OF_JOIN_RELATIONSHIP = META.link(336, "LeftOfJoinRelationship", 346, true, 3, "LeftConnectionDataSet");
	static final MIRMetaLink L_RIGHT_OF_JOIN_RELATIONSHIP = META.link(337, "RightOfJoinRelationship", 346, true, 0, "RightConnectionDataSet");

	public MIRConnectedTransformation getConnectedTransformation() { return (MIRConnectedTransformation) _getLink(L_CONNECTED_TRANSFORMATION); }
	public SortedSet<MIRJoinRelationship> getLeftOfJoinRelationships() { return this.<MIRJoinRelationship>_getLinks(L_LEFT_OF_JOIN_RELATIONSHIP); }
	/**
	 * This has no link of its own. A MIRConnectionPackage is a MIRDataPackage, so the call
	 * forwards to the inherited addDataPackage.
	 */
	public boolean addConnectionPackage(MIRConnectionPackage value) { return addDataPackage(value); }
}
