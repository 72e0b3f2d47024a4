/*
 * Describes a lookup step with a control input and a data input, both of which are transformation
 * data sets.
 */
package MITI.sdk;

public class MIRLookupTransformation extends MIRConnectedTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRLookupTransformation.class, 241, MIRConnectedTransformation.META);
	static final MIRMetaLink L_CONTROL_TRANSFORMATION_DATA_SET = META.link(322, "ControlTransformationDataSet", 256, false, 0, "ControlOfLookupTransformation");
	static final MIRMetaLink L_DATA_TRANSFORMATION_DATA_SET = META.link(323, "DataTransformationDataSet", 256, false, 0, "DataOfLookupTransformation");

	public MIRTransformationDataSet getControlTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_CONTROL_TRANSFORMATION_DATA_SET); }
	/**
	 * As with the join inputs, each add first registers the data set as a general input through
	 * addInputTransformationDataSet and ignores that call's result. It then returns only whether
	 * the control link was added. The data side works the same way.
	 */
	public boolean addControlTransformationDataSet(MIRTransformationDataSet value) { addInputTransformationDataSet(value); return _addLink(L_CONTROL_TRANSFORMATION_DATA_SET, value); }
	public MIRTransformationDataSet getDataTransformationDataSet() { return (MIRTransformationDataSet) _getLink(L_DATA_TRANSFORMATION_DATA_SET); }
	public boolean addDataTransformationDataSet(MIRTransformationDataSet value) { addInputTransformationDataSet(value); return _addLink(L_DATA_TRANSFORMATION_DATA_SET, value); }
}
