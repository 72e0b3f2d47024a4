/*
 * Converts a hash-output node into a generic transformation. Its input data set comes from the
 * node's input metadata and its output data set from the single FLOW output metadata, linked by a
 * TalendHelper classifier map. When LINK_WITH is "true" with a non-empty LIST, the list becomes
 * the map's operation. Otherwise a separate proxy transformation is added to the model, fed from
 * this transformation's input data set through a model-level classifier map. The input data set is
 * added before the output metadata is checked, so it exists even when the output is missing and a
 * warning is logged.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.List;

public class tHashOutput extends AbstractComponentConverter {
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {
        MIRGenericTransformation genTrans = (MIRGenericTransformation) mirTransformation;

        MetadataTypeWrapper inMetadataNode = node.getInputMetadata();
        // Built and added unconditionally; the main map and the proxy link both refer back to this
        // same object.
        MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), inMetadataNode, node);
        genTrans.addInputTransformationDataSet(inputDataSet);

        List<MetadataTypeWrapper> outputMetadataNodeList = node.getOutputMetadataList("FLOW");

        MetadataTypeWrapper outMetadataNode = null;
        MIRTransformationDataSet outputDataSet = null;
        // Exactly one FLOW entry is required. With several, outMetadataNode stays null and the
        // final warning is logged after the debug message.
        if (outputMetadataNodeList != null && outputMetadataNodeList.size() == 1) {
            outMetadataNode = outputMetadataNodeList.get(0);
        } else if (outputMetadataNodeList != null && outputMetadataNodeList.size() > 1) {
            BLIB.DBG_DEBUG.log("Multiple output for tHashOutput component" + "(" + mirTransformation.getName() + ")" + " in job '" + model.getName() + "'");
        } else {
            BLIB.DBG_DEBUG.log("There is no output metadata for tHashOutput component" + "(" + mirTransformation.getName() + ")" + " in job '" + model.getName() + "'");
        }

        if (outMetadataNode != null) {
            outputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), outMetadataNode, node);
            genTrans.addOutputTransformationDataSet(outputDataSet);

            MIRClassifierMap map = TalendHelper.connectInputOutputDatasets(inputDataSet, outputDataSet);
            genTrans.addClassifierMap(map);

            String linkWith = node.getParameterValue("LINK_WITH");
            String list = node.getParameterValue("LIST");
            if (linkWith.equals("true") && !list.isEmpty()) {
                map.setOperation(list);
            } else {
                // Any other LINK_WITH value, or an empty LIST, leads to the proxy instead of an
                // operation on the map.
                createProxyHashOutput(node, model, genTrans, inMetadataNode, inputDataSet, outMetadataNode);
            }
        } else {
            MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(mirTransformation.getName(), model.getName());
        }


    }

    /**
     * Builds a second transformation named after this one with a "_proxy" suffix, for example
     * "tHashOutput_1_proxy", which is also used as its native id. It gets fresh input and output
     * data sets from the same metadata, joined by its own map. A map added directly to the model
     * connects the main input data set to the proxy input. The proxy output is a new object,
     * distinct from the main transformation's output data set.
     */
    private void createProxyHashOutput(NodeTypeWrapper node, MIRDiModel model, MIRGenericTransformation genTrans, MetadataTypeWrapper inMetadataNode, MIRTransformationDataSet inputDataSet, MetadataTypeWrapper outMetadataNode) {
        MIRTransformationDataSet outputDataSet;
        MIRGenericTransformation proxyTran = new MIRGenericTransformation();
        proxyTran.setName(genTrans.getName() + "_proxy");
        proxyTran.setNativeId(genTrans.getName() + "_proxy");
        MIRTransformationDataSet proxyInputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), inMetadataNode, node);
        proxyTran.addInputTransformationDataSet(proxyInputDataSet);
        outputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), outMetadataNode, node);
        proxyTran.addOutputTransformationDataSet(outputDataSet);
        outputDataSet.setComment("");
        MIRClassifierMap proxyMap = TalendHelper.connectInputOutputDatasets(proxyInputDataSet, outputDataSet);
        proxyTran.addClassifierMap(proxyMap);
        MIRClassifierMap map = TalendHelper.connectInputOutputDatasets(inputDataSet, proxyInputDataSet);
        // Registered on the model rather than on either transformation, since it links a data set
        // of each.
        model.addClassifierMap(map);
        model.addTransformation(proxyTran);
    }

    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper node) {
        return new MIRGenericTransformation();
    }

}
