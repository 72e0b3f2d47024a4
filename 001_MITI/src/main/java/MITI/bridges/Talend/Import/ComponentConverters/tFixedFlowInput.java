/*
 * Turns a fixed-flow input node into a reader transformation that has only an output dataset,
 * built from the node's FLOW schema; no input dataset or store connection is created.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tFixedFlowInput extends AbstractComponentConverter
{

	@Override
	protected MIRTransformation createMirTransformation(NodeTypeWrapper node)
	{
		return new MIRReaderTransformation();
	}

	@Override
	protected void internalConvert(MIRTransformation _transformation , NodeTypeWrapper node , MIRDiModel model)
	{

		MIRReaderTransformation tr = (MIRReaderTransformation) _transformation;

		MetadataTypeWrapper mwt = node.getOutputMetadataType("FLOW");
		final MIRTransformationDataSet trDataSet = (MIRTransformationDataSet) convertToDataSet(model, true, new MIRTransformationDataSet(), mwt, node);
		// When convertToDataSet returns null, the transformation is left without any output
		// dataset.
		if (trDataSet != null)
		{
			tr.addOutputTransformationDataSet(trDataSet);
		}
	}

}
