package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.JobletNodeWrapper;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRTransformation;

/**
 * Exports an input or output connection data set of a mapplet as an INPUT or OUTPUT node of the
 * joblet, with the data set's schema.
 */
public class JobletNodeExporter extends AbstractComponentExporter {

	public JobletNodeExporter(boolean input) {
		super(new JobletNodeWrapper(input));
	}

	@Override
	protected void internalConvert(MIRConnectionDataSet dataSet) {
		createMetadataFromDataSet(dataSet);
	}

	/**
	 * A joblet node stands for a data set, never for a transformation.
	 */
	@Override
	protected void internalConvert(MIRTransformation transformation) {
	}
}
