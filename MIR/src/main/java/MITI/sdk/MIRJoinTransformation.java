/*
 * Describes a join step between two transformation data sets, with a byte join type and separate
 * left and right input links.
 */
package MITI.sdk;

public class MIRJoinTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRJoinTransformation.class, 240, MIRTransformation.META);
	static final MIRMetaAttribute A_TYPE = META.attribute(170, "Type", (byte) 0);
	static final MIRMetaLink L_LEFT_TRANSFORMATION_DATA_SET = META.link(320, "LeftTransformationDataSet", 256, false, 0, "LeftOfJoinTransformation");
	static final MIRMetaLink L_RIGHT_TRANSFORMATION_DATA_SET = META.link(321, "RightTransformationDataSet", 256, false, 0, "RightOfJoinTransformation");

	public byte getType() { return (Byte) _getAttribute(A_TYPE); }
	public void setType(byte value) { _setAttribute(A_TYPE, value); }
	public MIRTransformationDataSet getLeftTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_LEFT_TRANSFORMATION_DATA_SET); }
	/**
	 * First registers the data set as a general input through the inherited
	 * addInputTransformationDataSet, then links it as the left input. The result returned reflects
	 * only the left link; the input call's result is discarded. The right side works the same way.
	 */
	public boolean addLeftTransformationDataSet(MIRTransformationDataSet value) { addInputTransformationDataSet(value); return _addLink(L_LEFT_TRANSFORMATION_DATA_SET, value); }
	public MIRTransformationDataSet getRightTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_RIGHT_TRANSFORMATION_DATA_SET); }
	public boolean addRightTransformationDataSet(MIRTransformationDataSet value) { addInputTransformationDataSet(value); return _addLink(L_RIGHT_TRANSFORMATION_DATA_SET, value); }
}
