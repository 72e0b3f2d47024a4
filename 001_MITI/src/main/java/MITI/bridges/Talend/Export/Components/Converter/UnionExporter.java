package MITI.bridges.Talend.Export.Components.Converter;

import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Exports a union as a tUnite, whose schema is that of the union's output.
 */
public class UnionExporter extends AbstractComponentExporter {

	public UnionExporter() {
		super("tUnite");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();
		if (output != null)
			createMetadataFromDataSet(output);
	}
}
