package MITI.bridges.Talend.Export.Components.Converter;

import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Exports a Java transformation as a tJavaRow: the schema of its output, and code that sets each
 * output column, from the expression of its feature map or else from the input column it is
 * mapped from. The code of the transformation itself is left to the user.
 */
public class JavaTransformationExporter extends AbstractComponentExporter {

	public JavaTransformationExporter() {
		super("tJavaRow");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		MIRTransformationDataSet output = transformation.getOutputTransformationDataSet();
		if (output == null)
			return;
		createMetadataFromDataSet(output);
		StringBuilder code = new StringBuilder("// " + transformation.getNativeType() + " " + transformation.getName() + "\n");
		for (MIRFeature feature : output.getFeatureByPosition()) {
			if (!isDataField(feature))
				continue;
			MIRFeatureMap map = feature.getDestinationOfFeatureMap();
			if (map == null)
				continue;
			if (map.getOperation() != null && !map.getOperation().isEmpty())
				code.append("output_row.").append(feature.getName()).append(" = ").append(convertExpression(map)).append(";\n");
			else if (map.getSourceFeatureCount() > 0)
				code.append("output_row.").append(feature.getName()).append(" = input_row.").append(map.getSourceFeatures().first().getName()).append(";\n");
		}
		nodeType.setParameter("MEMO_JAVA", "CODE", code.toString());
		logWarn("Check the code of the Java transformation " + transformation.getName());
	}
}
