/*
 * Converts a generic row component into a MIRGenericConnectedTransformation bound to the
 * connection that ConverterFactory.gettRowConnection resolves. An enabled REJECT target adds an
 * error data set. When input metadata exists, two data sets are built from it, one as input and
 * one as output, and a classifier map joins them. The QUERY parameter is recorded as the operation
 * of a further classifier map that has no classifiers.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * The tGenericRow converter.
 */
public class tGenericRow extends AbstractComponentConverter {

   @Override
   protected MIRTransformation createMirTransformation(NodeTypeWrapper nodeType) {
      return new MIRGenericConnectedTransformation();
   }

   @Override
   protected void internalConvert(MIRTransformation mirObject, NodeTypeWrapper nodeType, MIRDiModel DiModel) {
      MIRConnectedTransformation transformation = (MIRConnectedTransformation)mirObject;

      // The connection name is taken from the store content that gettRowConnection resolves for
      // this converter within DiModel.
      transformation.setConnectionName(ConverterFactory.gettRowConnection(this).getStoreContent(DiModel).getName());

      NodeTypeWrapper errorRejects = nodeType.getTargetNode("REJECT", -1);
      // Both checks are needed, because the reject data set is built only when a REJECT target
      // exists and is enabled.
      if (null != errorRejects && errorRejects.isEnabled()) {
         MetadataTypeWrapper outputMetadataType = nodeType.getOutputMetadataType("REJECT");

         MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, true, new MIRTransformationDataSet(), outputMetadataType, nodeType);
         // A null result from convertToDataSet is skipped rather than added as an error data set.
         if (null != outputDataSet) {
            mirObject.addErrorTransformationDataSet(outputDataSet);
         }
      }

      // True for objects made by createMirTransformation above; any other type gets only the
      // connection name and reject handling.
      if (mirObject instanceof MIRGenericConnectedTransformation) {
         //Input and output data sets are both built from the input metadata
         MetadataTypeWrapper inputMetadataType = nodeType.getInputMetadata();
         if (null != inputMetadataType) {
            MIRClassifierMap classifierMap = new MIRClassifierMap();
            // Input and output are two distinct data sets with the same attributes, since both
            // come from inputMetadataType; no feature maps link their columns.
            MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, true, new MIRTransformationDataSet(), inputMetadataType, nodeType);
            ((MIRGenericConnectedTransformation)(mirObject)).addInputTransformationDataSet(inputDataSet);
            classifierMap.addSourceClassifier(inputDataSet);

            MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, true, new MIRTransformationDataSet(), inputMetadataType, nodeType);
            classifierMap.addDestinationClassifier(outputDataSet);
            ((MIRGenericConnectedTransformation)(mirObject)).addOutputTransformationDataSet(outputDataSet);

            transformation.addClassifierMap(classifierMap);
         } else {
            nodeType.getOutputMetadataType("FLOW");
         }

         // The steps run in this order: trim, replaceRN, unwrapValue, then replaceRNPlaceHolder,
         // so unwrapping sees the text after replaceRN.
         String query = TalendHelper.replaceRNPlaceHolder(unwrapValue(TalendHelper.replaceRN(nodeType.getParameterValue("QUERY").trim())));
         // This map carries only the query as its operation, kept apart from the data set map
         // above.
         MIRClassifierMap queryClassifier = new MIRClassifierMap();
         queryClassifier.setOperation(query);
         transformation.addClassifierMap(queryClassifier);
      }
   }
}
