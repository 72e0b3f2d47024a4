/*
 * Records a join between two connection data sets: a byte type, a condition text and a contexts
 * text, plus a left and a right data-set link. Both ends target element type 254 but pair with
 * different opposites, LeftOfJoinRelationship and RightOfJoinRelationship. This lets a data set
 * tell which side of the join it sits on.
 */
package MITI.sdk;

public class MIRJoinRelationship extends MIRModelObject {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoinRelationship.class, 346, MIRModelObject.META);
	static final MIRMetaAttribute A_TYPE = META.attribute(194, "Type", (byte) 0);
	/**
	 * Condition and Contexts default to empty strings, so both read back as String; Type defaults
	 * to byte 0.
	 */
	static final MIRMetaAttribute A_CONDITION = META.attribute(195, "Condition", "");
	static final MIRMetaAttribute A_CONTEXTS = META.attribute(196, "Contexts", "");
	static final MIRMetaLink L_LEFT_CONNECTION_DATA_SET = META.link(408, "LeftConnectionDataSet", 254, false, 2, "LeftOfJoinRelationship");
	static final MIRMetaLink L_RIGHT_CONNECTION_DATA_SET = META.link(409, "RightConnectionDataSet", 254, false, 0, "RightOfJoinRelationship");

	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public String getCondition() { return (String) _getAttribute(A_CONDITION); }
	public void setCondition(String value) { _setAttribute(A_CONDITION, value); }
	public String getContexts() { return (String) _getAttribute(A_CONTEXTS); }
	public void setContexts(String value) { _setAttribute(A_CONTEXTS, value); }
	public MIRConnectionDataSet getLeftConnectionDataSet() { return (MIRConnectionDataSet) _getLink(L_LEFT_CONNECTION_DATA_SET); }
	public boolean addLeftConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_LEFT_CONNECTION_DATA_SET, value); }
	public MIRConnectionDataSet getRightConnectionDataSet() { return (MIRConnectionDataSet) _getLink(L_RIGHT_CONNECTION_DATA_SET); }
	public boolean addRightConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_RIGHT_CONNECTION_DATA_SET, value); }
}
