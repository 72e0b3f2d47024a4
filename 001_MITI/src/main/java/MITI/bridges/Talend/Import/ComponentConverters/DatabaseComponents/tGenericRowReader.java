/*
 * Converts a row-reading component into a MIRReaderTransformation on the tRow connection found
 * through ConverterFactory. The QUERY text becomes the operation of one classifier map whose
 * destination is the FLOW output data set. An enabled REJECT target adds an error data set,
 * following the same pattern as tGenericRow.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.ConverterFactory;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

/**
 * The tGenericRowReader converter.
 */
public class tGenericRowReader extends AbstractComponentConverter {

   @Override
   protected MIRTransformation createMirTransformation(NodeTypeWrapper nodeType) {
      return new MIRReaderTransformation();
   }

   @Override
   protected void internalConvert(MIRTransformation mirObject, NodeTypeWrapper nodeType, MIRDiModel DiModel) {
      MIRReaderTransformation transformation = (MIRReaderTransformation)mirObject;

      transformation.setConnectionName(ConverterFactory.gettRowConnection(this).getStoreContent(DiModel).getName());

      NodeTypeWrapper errorRejects = nodeType.getTargetNode("REJECT", -1);
      // The reject data set is built only for an existing, enabled REJECT target, and it is
      // skipped if conversion yields null.
      if (null != errorRejects && errorRejects.isEnabled()) {
         MetadataTypeWrapper outputMetadataType = nodeType.getOutputMetadataType("REJECT");

         MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, true, new MIRTransformationDataSet(), outputMetadataType, nodeType);
         if (null != outputDataSet) {
            mirObject.addErrorTransformationDataSet(outputDataSet);
         }
      }

      MIRClassifierMap queryClassifierMap = new MIRClassifierMap();
      // Each CR and LF becomes a space before unwrapValue, so a query with CR LF between SELECT a
      // and FROM t turns into SELECT a, two spaces, FROM t.
      queryClassifierMap.setOperation(unwrapValue(nodeType.getParameterValue("QUERY").replace("\n", " ").replace("\r", " ")));

      MetadataTypeWrapper outputMetadataType = nodeType.getOutputMetadataType("FLOW");
      MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, false, new MIRTransformationDataSet(), outputMetadataType, nodeType);
      // If the FLOW data set cannot be built, the query map is still added below, with no
      // destination.
      if(null!= outputDataSet){
         transformation.addOutputTransformationDataSet(outputDataSet);
         queryClassifierMap.addDestinationClassifier(outputDataSet);
      }

      transformation.addClassifierMap(queryClassifierMap);
   }
}
