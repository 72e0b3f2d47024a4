/*
 * Converts a hash-input node into a generic transformation that passes rows straight through. The
 * single FLOW output metadata is converted twice, once as the input data set and once as the
 * output data set, and TalendHelper links the two with a classifier map. When LINK_WITH is "true"
 * and LIST is non-empty, that list becomes the map's operation. Zero or several FLOW metadata
 * entries build no data sets and only lead to log messages.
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

public class tHashInput extends AbstractComponentConverter {
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {
        MIRGenericTransformation genTrans = (MIRGenericTransformation) mirTransformation;

        List<MetadataTypeWrapper> outputMetadataNodeList = node.getOutputMetadataList("FLOW");

        MetadataTypeWrapper outMetadataNode = null;
        MIRTransformationDataSet outputDataSet = null;
        // Only exactly one FLOW entry is used. With several, the debug message is logged and
        // outMetadataNode stays null, so the warning below also fires.
        if (outputMetadataNodeList != null && outputMetadataNodeList.size() == 1) {
            outMetadataNode = outputMetadataNodeList.get(0);
        } else if (outputMetadataNodeList != null && outputMetadataNodeList.size() > 1) {
            BLIB.DBG_DEBUG.log("Multiple output for tHashInput component" + "(" + mirTransformation.getName() + ")" + " in job '" + model.getName() + "'");
        } else {
            BLIB.DBG_DEBUG.log("There is no output metadata for tHashInput component" + "(" + mirTransformation.getName() + ")" + " in job '" + model.getName() + "'");
        }

        if (outMetadataNode != null) {
            MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), outMetadataNode, node);
            genTrans.addInputTransformationDataSet(inputDataSet);
            // The input copy's comment is cleared; the output copy keeps whatever convertToDataSet
            // set on it.
            inputDataSet.setComment("");

            outputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), outMetadataNode, node);
            genTrans.addOutputTransformationDataSet(outputDataSet);

            MIRClassifierMap map = TalendHelper.connectInputOutputDatasets(inputDataSet, outputDataSet);
            genTrans.addClassifierMap(map);

            String linkWith = node.getParameterValue("LINK_WITH");
            String list = node.getParameterValue("LIST");
            // Exact, case-sensitive match: values such as "TRUE" leave the map without an
            // operation.
            if (linkWith.equals("true") && !list.isEmpty()) {
                map.setOperation(list);
            }

        } else {
            MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(mirTransformation.getName(), model.getName());
        }


    }


    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper node) {
        // internalConvert casts this object back to MIRGenericTransformation, so the two must stay
        // in step.
        return new MIRGenericTransformation();
    }

}
