/*
 * Filtering transformation (code 237) that can link one transformation data set (code 256) as its
 * default output; the data set names that link DefaultOutputOfFilteringTransformation in return.
 */
package MITI.sdk;

public class MIRFilteringTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRFilteringTransformation.class, 237, MIRTransformation.META);
	static final MIRMetaLink L_DEFAULT_OUTPUT_TRANSFORMATION_DATA_SET = META.link(319, "DefaultOutputTransformationDataSet", 256, false, 0, "DefaultOutputOfFilteringTransformation");

	public boolean addDefaultOutputTransformationDataSet(MIRTransformationDataSet value) { return _addLink(L_DEFAULT_OUTPUT_TRANSFORMATION_DATA_SET, value); }
}
