/*
 * Converts an aggregation node into an aggregation transformation. The input data set comes from
 * the input metadata and the output data set from the FLOW metadata, and one classifier map named
 * after the transformation links them. processGroupBy maps each group-by output column to its
 * input column and adds a GROUP BY condition feature to the output. It returns the group column
 * names so that processOperations can skip operations aimed at them. Both helpers find the
 * classifier map by the transformation's name, so that map must be named and added before they
 * run.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class tAggregateRow extends AbstractComponentConverter {

  @Override
  protected MIRTransformation createMirTransformation(NodeTypeWrapper nodeTypeWrapper) {
    return new MIRAggregationTransformation();
  }

  @Override
  protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper nodeTypeWrapper, MIRDiModel diModel) {
    MIRAggregationTransformation mirAggregationTransformation = (MIRAggregationTransformation) mirTransformation;
    MetadataTypeWrapper metadataTypeInput = nodeTypeWrapper.getInputMetadata();
    MIRTransformationDataSet ds1 = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(),
        metadataTypeInput, nodeTypeWrapper);
    MetadataTypeWrapper metadataTypeFlow = nodeTypeWrapper.getOutputMetadataType("FLOW");
    MIRTransformationDataSet ds2 = (MIRTransformationDataSet) convertToDataSet(diModel, false, new MIRTransformationDataSet(),
        metadataTypeFlow, nodeTypeWrapper);
    MIRClassifierMap cm = new MIRClassifierMap();
    // Naming the map after the transformation is what lets the helpers fetch it again with
    // getClassifierMap.
    cm.setName(mirAggregationTransformation.getName());
    if (ds1 != null) {
      mirAggregationTransformation.addInputTransformationDataSet(ds1);
      cm.addSourceClassifier(ds1);
    }
    if (ds2 != null) {
      mirAggregationTransformation.addOutputTransformationDataSet(ds2);
      cm.addDestinationClassifier(ds2);
    }
    mirAggregationTransformation.addClassifierMap(cm);
    List<String> groups = processGroupBy(nodeTypeWrapper, mirAggregationTransformation);
    processOperations(nodeTypeWrapper, mirAggregationTransformation, groups);
  }

  private List<String> processGroupBy(NodeTypeWrapper nodeTypeWrapper, MIRAggregationTransformation mirAggregationTransformation) {
    MIRClassifierMap cm = mirAggregationTransformation.getClassifierMap(mirAggregationTransformation.getName());
    MIRTransformationDataSet ds1 = mirAggregationTransformation.getInputTransformationDataSet();
    MIRTransformationDataSet ds2 = mirAggregationTransformation.getOutputTransformationDataSet();
    List<String> groups = new ArrayList<String>();
    List<ElementValueType> listValues = nodeTypeWrapper.getParameterValues("GROUPBYS");
    String value = "";
    // GROUPBYS is a flat list of pairs: output column at the even index, input column at the odd
    // index, and an unpaired last element is ignored. Group names are recorded even when a data
    // set is missing.
    for (int i = 0; i < listValues.size() / 2; i++) {
      ElementValueType key1 = listValues.get(i * 2);
      ElementValueType key2 = listValues.get(i * 2 + 1);
      groups.add(key1.getValue());
      if (ds1 == null || ds2 == null) {
        continue;
      }
      MIRFeature feature1 = ds2.getFeature(key1.getValue());
      MIRFeature feature2 = ds1.getFeature(key2.getValue());
      if (feature1 != null) {
        MIRFeatureMap fm = new MIRFeatureMap();
        fm.addDestinationFeature(feature1);
        if (feature2 != null) {
          fm.addSourceFeature(feature2);
        }
        cm.addFeatureMap(fm);
      }
      if (!value.isEmpty()) {
        value += ", ";
      }
      // With input data set "row1" and pairs (a,x) and (b,y), value becomes "[row1].[x],
      // [row1].[y]", and the operation becomes "SELECT * GROUP BY [row1].[x], [row1].[y]".
      value += "[" + ds1.getName() + "].[" + key2.getValue() + "]";
    }
    MIRCondition condition = new MIRCondition();
    condition.setName("GROUP BY CONDITION");
    MIRFeatureMap fm2 = new MIRFeatureMap();
    fm2.addDestinationFeature(condition);
    // The condition is added to the output data set only when at least one group pair was
    // processed; otherwise a warning is logged and the condition is discarded.
    if (value.isEmpty()) {
      MBI_TALEND.WARN_AGGREGATE_EMPTY_GROUP_BY.log(mirAggregationTransformation.getName());
    } else {
      String condDesc = "SELECT * GROUP BY " + value;
      MBI_TALEND.DBG.log(condDesc);
      fm2.setOperation(condDesc);
      ds2.addFeatureUniqueName(condition);
      MIRClassifierMap cm2 = ds2.getDestinationOfClassifierMap();
      cm2.addFeatureMap(fm2);
    }
    return groups;
  }

  private void processOperations(NodeTypeWrapper nodeTypeWrapper, MIRAggregationTransformation mirAggregationTransformation, List<String> groups) {
    MIRClassifierMap cm = mirAggregationTransformation.getClassifierMap(mirAggregationTransformation.getName());
    MIRTransformationDataSet ds1 = mirAggregationTransformation.getInputTransformationDataSet();
    MIRTransformationDataSet ds2 = mirAggregationTransformation.getOutputTransformationDataSet();
    List<ElementValueType> listValues = nodeTypeWrapper.getParameterValues("OPERATIONS");
    // OPERATIONS is read in groups of four (output column, function, input column, and a fourth
    // element not used here). For example, (total, sum, amount, …) with input "row1" gives the
    // operation "sum(row1.amount)".
    for (int i = 0; i < listValues.size() / 4; i++) {
      ElementValueType flowOperation = listValues.get(i * 4);
      ElementValueType operation = listValues.get(i * 4 + 1);
      ElementValueType inputOperation = listValues.get(i * 4 + 2);
      MIRFeature feature1 = ds2.getFeature(flowOperation.getValue());
      // An operation whose target is also a group-by column is reported and given no feature map.
      if (groups.contains(flowOperation.getValue())) {
        MBI_TALEND.WARN_AGGREGATE_OPERATION_ON_GROUP_BY.log(flowOperation.getValue(), mirAggregationTransformation.getName());
      } else  if (feature1 != null) {
        MIRFeatureMap fm = new MIRFeatureMap();
        fm.addDestinationFeature(feature1);
        fm.setOperation(operation.getValue() + "(" + ds1.getName() + "." + inputOperation.getValue() + ")");
        cm.addFeatureMap(fm);
      }
    }
  }
}
