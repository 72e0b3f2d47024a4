/*
 * Converts a sort component into a MIRSortingTransformation. Input and FLOW output data sets are
 * built from the node metadata and joined by one classifier map, whose feature maps name each
 * output column after the input. Sort order is then read from the flat CRITERIA parameter list and
 * attached as sort items to the matching output attributes, numbered in the order given.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;

import java.util.Iterator;
import java.util.List;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

/**
 * The tSortRow converter.
 */
public class tSortRow extends AbstractComponentConverter {
   @Override
   protected MIRTransformation createMirTransformation(NodeTypeWrapper NodeType) {
      return new MIRSortingTransformation();
   }

   @Override
   protected void internalConvert(MIRTransformation mirObject, NodeTypeWrapper NodeType, MIRDiModel DiModel) {
      MIRSortingTransformation sortTransformation = (MIRSortingTransformation)mirObject;

      MetadataTypeWrapper inputMetadataType = NodeType.getInputMetadata();
      MetadataTypeWrapper outputMetadataType = NodeType.getOutputMetadataType("FLOW");

      MIRTransformationDataSet inputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, false, new MIRTransformationDataSet(), inputMetadataType, NodeType);
      MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet)convertToDataSet(DiModel, false, new MIRTransformationDataSet(), outputMetadataType, NodeType);

      MIRClassifierMap classifierMap = new MIRClassifierMap();
      classifierMap.setName(sortTransformation.getName());

      // Either data set may be null; each is attached only when present, and the map is still
      // registered below.
      if (null != inputDataSet) {
         sortTransformation.addInputTransformationDataSet(inputDataSet);
         classifierMap.addSourceClassifier(inputDataSet);
      }

      if (null != outputDataSet) {
         sortTransformation.addOutputTransformationDataSet(outputDataSet);
         classifierMap.addDestinationClassifier(outputDataSet);
      }

      if ((null != inputDataSet) && (null != outputDataSet)) {
         for (Iterator<MIRTransformationDataAttribute> featureIterator = outputDataSet.getFeatureIterator(); featureIterator.hasNext();) {
            MIRTransformationDataAttribute attribute = featureIterator.next();

            MIRFeatureMap featureMap = new MIRFeatureMap();
            featureMap.addDestinationFeature(attribute);
            // Only this operation text links the columns, with no source feature set; an input
            // named row1 and an output column id give row1.id.
            featureMap.setOperation(inputDataSet.getName() + "." + attribute.getName());

            classifierMap.addFeatureMap(featureMap);
         }
      }
      sortTransformation.addClassifierMap(classifierMap);

      List<ElementValueType> rawSortCriteria = NodeType.getParameterValues("CRITERIA");

      // Sort items hang on output attributes, so without an output data set the criteria are
      // ignored.
      if (null != outputDataSet) {
         int sequence = 0;
         // each criterion spans three values: column, sort type, order
         for (int i=0; i < rawSortCriteria.size() / 3; i++) {
            // Criterion i reads values 3i and 3i+2, so the middle value is never read; leftover
            // values are dropped, and seven values yield two criteria.
            ElementValueType columnToSort = rawSortCriteria.get(i * 3);
            ElementValueType orderElement = rawSortCriteria.get(i * 3 + 2);

            MIRTransformationSortItem sortItem = new MIRTransformationSortItem();
            // Descending unless the value equals asc in any letter case: ASC gives ascending,
            // while DESC or anything else gives descending.
            sortItem.setAscending(false);
            if (orderElement.getValue().toLowerCase().equals("asc")) {
               sortItem.setAscending(true);
            }
            // Positions start at 0 and advance even for a criterion whose item is discarded below.
            sortItem.setPosition(sequence++);

            MIRTransformationDataAttribute sortedOutputAttribute = (MIRTransformationDataAttribute)outputDataSet.getFeature(columnToSort.getValue());
            // If a column is listed twice, it keeps only its first sort item.
            if (null == sortedOutputAttribute.getTransformationSortItem())
               sortedOutputAttribute.addTransformationSortItem(sortItem);
         }
      }
   }
}
