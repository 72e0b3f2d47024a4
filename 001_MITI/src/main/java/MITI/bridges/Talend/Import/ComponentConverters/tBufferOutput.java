/*
 * Converts a buffer-output component into a generic transformation. The input data set comes from
 * the node's input metadata, the output data set comes from its single FLOW output metadata, and
 * the two are mapped onto each other. When exactly one FLOW output exists, the model is also given
 * one shared transformation named tBufferOutput_proxy. The first buffer output converted in a
 * model creates that proxy and feeds it. Later ones find it by name and add nothing to it.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tBufferOutput extends AbstractComponentConverter {

	@Override
	protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper nodeType, MIRDiModel model) {
		MIRGenericTransformation mirTransformation = (MIRGenericTransformation)transformation;

		MetadataTypeWrapper inputMetadata = nodeType.getInputMetadata();
		// Built and attached before the output metadata is checked, so the input data set is
		// present even when no usable output is found.
		MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, nodeType);
		mirTransformation.addInputTransformationDataSet(inputDataSet);

		List<MetadataTypeWrapper> outputMetadataList = nodeType.getOutputMetadataList("FLOW");
		MetadataTypeWrapper outputMetadata = null;
		// Exactly one FLOW output is accepted. With none or with several, outputMetadata stays
		// null, a debug line is logged, and the warning in the else branch below is logged as
		// well.
		if(outputMetadataList != null && outputMetadataList.size() == 1) {
			outputMetadata = outputMetadataList.get(0);
		} else if (outputMetadataList != null && outputMetadataList.size() > 1) {
			BLIB.DBG_DEBUG.log("Multiple output for tBufferOutput component(" + transformation.getName() + ") in job '" + model.getName() + "'");
		} else {
			BLIB.DBG_DEBUG.log("There is no output metadata for tBufferOutput component(" + transformation.getName() + ") in job '" + model.getName() + "'");
		}
		if(outputMetadata != null) {

			MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadata, nodeType);
			mirTransformation.addOutputTransformationDataSet(outputDataSet);
			// Maps the input data set to the output data set inside this transformation.
			mirTransformation.addClassifierMap(TalendHelper.connectInputOutputDatasets(inputDataSet, outputDataSet));

			//if proxy exists we do not need create second
			MIRTransformation proxy_transformation = (MIRTransformation) TalendHelper.searchMirObject(model, (short) 79, 3, "tBufferOutput_proxy");
			if(proxy_transformation == null) {
				// Only reached by the first buffer output with a single FLOW output in this model,
				// so only its output data set is wired into the proxy.
				createProxyBufferOutput(nodeType, model, mirTransformation, inputMetadata, outputDataSet, outputMetadata);
			}

		} else {
			MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(transformation.getName(), model.getName());
		}
	}

	/**
	 * Builds the proxy from fresh data sets converted from the same input and output metadata as
	 * the component, and maps proxy input to proxy output. It then adds a model-level map from the
	 * component's output data set to the proxy input, which places the proxy downstream of the
	 * buffer output. The proxy is added to the model only after all of its data sets and maps are
	 * in place.
	 */
	private void createProxyBufferOutput(NodeTypeWrapper nodeType, MIRDiModel model, MIRGenericTransformation mirTransformation, MetadataTypeWrapper inputMetadata,
			MIRTransformationDataSet outputDataSet, MetadataTypeWrapper outputMetadata) {
		MIRGenericTransformation proxy_tbufferOutput = new MIRGenericTransformation();
		proxy_tbufferOutput.setName("tBufferOutput_proxy");
		proxy_tbufferOutput.setNativeId("tBufferOutput_proxy");

		MIRTransformationDataSet proxy_inputDataSet = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), inputMetadata, nodeType);
		proxy_tbufferOutput.addInputTransformationDataSet(proxy_inputDataSet);
		MIRTransformationDataSet proxy_outputDataSet = (MIRTransformationDataSet)convertToDataSet(model, true, new MIRTransformationDataSet(), outputMetadata, nodeType);
		proxy_tbufferOutput.addOutputTransformationDataSet(proxy_outputDataSet);
		//cut down description for proxy
		proxy_outputDataSet.setComment("");
		proxy_tbufferOutput.addClassifierMap(TalendHelper.connectInputOutputDatasets(proxy_inputDataSet, proxy_outputDataSet));
		// Added to the model rather than to a transformation because it links data sets owned by
		// two different transformations.
		model.addClassifierMap(TalendHelper.connectInputOutputDatasets(outputDataSet, proxy_inputDataSet));
		model.addTransformation(proxy_tbufferOutput);
	}

	@Override
	protected MIRTransformation createMirTransformation(NodeTypeWrapper node) {
		return new MIRGenericTransformation();
	}
}
