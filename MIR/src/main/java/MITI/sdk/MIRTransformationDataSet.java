/*
 * A classifier for a data set of transformations, with link ends for each role it can play: input,
 * output, variable or error of a transformation, default output of a filtering one, left or right
 * of a join, control or data of a lookup. Only some roles have add methods here, and none has a
 * getter.
 */
package MITI.sdk;

public class MIRTransformationDataSet extends MIRClassifier {
	static final MIRMetaClass META = new MIRMetaClass(MIRTransformationDataSet.class, 256, MIRClassifier.META);
	static final MIRMetaLink L_INPUT_OF_TRANSFORMATION = META.link(339, "InputOfTransformation", 79, false, 2, "InputTransformationDataSet");
	static final MIRMetaLink L_OUTPUT_OF_TRANSFORMATION = META.link(340, "OutputOfTransformation", 79, false, 2, "OutputTransformationDataSet");
	static final MIRMetaLink L_VARIABLE_OF_TRANSFORMATION = META.link(341, "VariableOfTransformation", 79, false, 2, "VariableTransformationDataSet");
	static final MIRMetaLink L_ERROR_OF_TRANSFORMATION = META.link(342, "ErrorOfTransformation", 79, false, 0, "ErrorTransformationDataSet");
	static final MIRMetaLink L_DEFAULT_OUTPUT_OF_FILTERING_TRANSFORMATION = META.link(343, "DefaultOutputOfFilteringTransformation", 237, false, 0, "DefaultOutputTransformationDataSet");
	static final MIRMetaLink L_LEFT_OF_JOIN_TRANSFORMATION = META.link(344, "LeftOfJoinTransformation", 240, false, 0, "LeftTransformationDataSet");
	static final MIRMetaLink L_RIGHT_OF_JOIN_TRANSFORMATION = META.link(345, "RightOfJoinTransformation", 240, false, 0, "RightTransformationDataSet");
	static final MIRMetaLink L_CONTROL_OF_LOOKUP_TRANSFORMATION = META.link(346, "ControlOfLookupTransformation", 241, false, 0, "ControlTransformationDataSet");
	static final MIRMetaLink L_DATA_OF_LOOKUP_TRANSFORMATION = META.link(347, "DataOfLookupTransformation", 241, false, 0, "DataTransformationDataSet");

	/**
	 * Delegates to the lookup transformation, so that side's own method makes the link and its
	 * result is returned.
	 */
	public boolean addControlOfLookupTransformation(MIRLookupTransformation value) { return value.addControlTransformationDataSet(this); }
	public boolean addDataOfLookupTransformation(MIRLookupTransformation value) { return value.addDataTransformationDataSet(this); }
	/**
	 * Lookup and sequence generator outputs share the general OutputOfTransformation end, so
	 * either lands among the same links as every other output of this data set.
	 */
	public boolean addOutputOfLookupTransformation(MIRLookupTransformation value) { return _addLink(L_OUTPUT_OF_TRANSFORMATION, value); }
	public boolean addOutputOfSequenceGeneratorTransformation(MIRSequenceGeneratorTransformation value) { return _addLink(L_OUTPUT_OF_TRANSFORMATION, value); }
}
