/*
 * Converts a union component into a MIRUnionTransformation. Every input metadata becomes a source
 * data set added under a unique name, and the FLOW output becomes the destination of a single
 * classifier map. For each output column, a feature map gathers the column of the same name from
 * every input that has one.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The tUnite converter.
 */
public class tUnite extends AbstractComponentConverter {

   @Override
   protected MIRTransformation createMirTransformation(NodeTypeWrapper wrapper) {
      return new MIRUnionTransformation();
   }

   @Override
   protected void internalConvert(MIRTransformation mirObject, NodeTypeWrapper wrapper, MIRDiModel DiModel) {
      MIRUnionTransformation unionTransformation = (MIRUnionTransformation)mirObject;

      MIRClassifierMap classifierMap = new MIRClassifierMap();
      classifierMap.setName(unionTransformation.getName());

      List<MetadataTypeWrapper> inputMetadataTypes = wrapper.getInputMetadataList();
      // Inputs are collected in list order, and this list is reused below to look up source
      // columns.
      List<MIRTransformationDataSet> inputTransformationDataSets = new ArrayList<MIRTransformationDataSet>();
      for (int i = 0; i < inputMetadataTypes.size(); i++) {
         MetadataTypeWrapper metadataType = inputMetadataTypes.get(i);
         MIRTransformationDataSet sourceDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, false, new MIRTransformationDataSet(), metadataType, wrapper);
         // An input whose conversion returns null is left out of both the map and the lookup list.
         if (null != sourceDataSet) {
            //Source DataSets are added with unique names
            unionTransformation.addInputTransformationDataSetUniqueName(sourceDataSet);
            classifierMap.addSourceClassifier(sourceDataSet);
            inputTransformationDataSets.add(sourceDataSet);
         }
      }

      MetadataTypeWrapper outputMetadataType = wrapper.getOutputMetadataType("FLOW");
      MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, false, new MIRTransformationDataSet(), outputMetadataType, wrapper);
      // Without an output data set no feature maps are made, yet the classifier map, which then
      // holds only sources, is still added below.
      if (null != outputDataSet) {
         unionTransformation.addOutputTransformationDataSet(outputDataSet);
         classifierMap.addDestinationClassifier(outputDataSet);
         //Create Feature Maps
         for (Iterator<MIRTransformationDataAttribute> featureIterator = outputDataSet.getFeatureIterator(); featureIterator.hasNext();) {
            MIRTransformationDataAttribute attribute = featureIterator.next();

            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(attribute);

            for (int i = 0; i < inputTransformationDataSets.size(); i++) {
               MIRTransformationDataSet sourceDataSet = inputTransformationDataSets.get(i);
               // Matching is by column name: with inputs A(id, name) and B(id), output column name
               // gets one source and id gets two.
               MIRFeature sourceAttribute = sourceDataSet.getFeature(attribute.getName());
               if (null != sourceAttribute) {
                  featureMap.addSourceFeature(sourceAttribute);
               }
            }

            // Added even when no input has the column, which leaves a map with a destination only.
            classifierMap.addFeatureMap(featureMap);
         }
      }
      unionTransformation.addClassifierMap(classifierMap);
   }
}
