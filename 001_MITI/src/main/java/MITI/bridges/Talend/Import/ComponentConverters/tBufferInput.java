/*
 * Converts a buffer-reading node into a generic transformation. Its input and output data sets are
 * both built from the node's single FLOW output metadata and linked by a classifier map. When
 * there are no FLOW outputs, or more than one, a debug message is logged first, then a warning,
 * and no data sets are created.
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

public class tBufferInput extends AbstractComponentConverter {

  @Override
  protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper nodeTypeWrapper, MIRDiModel diModel) {
    MIRGenericTransformation mirGenericTransformation = (MIRGenericTransformation) mirTransformation;
    List<MetadataTypeWrapper> outputsMetadata = nodeTypeWrapper.getOutputMetadataList("FLOW");
    MetadataTypeWrapper metadata = null;
    // Only exactly one FLOW output is used; several outputs are treated the same as none.
    if (outputsMetadata != null && outputsMetadata.size() == 1) {
      metadata = outputsMetadata.get(0);
    } else if (outputsMetadata != null && outputsMetadata.size() > 1) {
      BLIB.DBG_DEBUG.log("Multiple output for tBufferInput component(" + mirGenericTransformation.getName() + ") in job '" + diModel.getName() + "'");
    }  else {
      BLIB.DBG_DEBUG.log("There is no output metadata for tBufferInput component(" + mirGenericTransformation.getName() + ") in job '" + diModel.getName() + "'");
    }
    if (metadata != null) {
      // Input and output share the same metadata
      MIRTransformationDataSet ds1 = (MIRTransformationDataSet) convertToDataSet(diModel, true, new MIRTransformationDataSet(), metadata, nodeTypeWrapper);
      mirGenericTransformation.addInputTransformationDataSet(ds1);
      // Only the input data set's comment is cleared; the output keeps the comment that
      // convertToDataSet gave it.
      ds1.setComment(""); // get rid of full name artifact
      MIRTransformationDataSet ds2 = (MIRTransformationDataSet) convertToDataSet(diModel, true, new MIRTransformationDataSet(), metadata, nodeTypeWrapper);
      mirGenericTransformation.addOutputTransformationDataSet(ds2);
      // The map returned here links the input data set to the output one and must be added to the
      // transformation to belong to it.
      MIRClassifierMap classifierMap = TalendHelper.connectInputOutputDatasets(ds1, ds2);
      mirGenericTransformation.addClassifierMap(classifierMap);
    } else  {
      MBI_TALEND.WARN_COULD_NOT_FIND_OUTPUT_METADATA.log(mirGenericTransformation.getName(), diModel.getName());
    }
  }

  @Override
  protected MIRTransformation createMirTransformation(NodeTypeWrapper nodeTypeWrapper) {
    return new MIRGenericTransformation();
  }
}
