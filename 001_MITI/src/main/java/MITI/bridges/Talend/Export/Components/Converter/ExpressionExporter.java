package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Export.Components.ExportRules;
import MITI.sdk.MIRTransformationDataSet;

/**
 * Exports an expression transformation as a tMap. The columns of an expression that aligns the
 * schema of a writer (ExportRules) keep the order of their positions.
 */
public class ExpressionExporter extends Generic2tMapExporter {

	@Override
	protected void addOutput(MIRTransformationDataSet output) {
		createMetadataFromDataSet(output, output.getName(), ExportRules.isExportPositionally(transformationToExport));
		addOutputTable(output);
	}
}
