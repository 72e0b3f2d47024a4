/*
 * Converts a slowly-changing-dimension writer node into a writer transformation. internalConvert
 * keeps only the columns that the node's SCD parameters name (gathered by getInputColumns through
 * getColumnNames). From them it builds an input data set and a connection data set, links the two
 * with a classifier map, and turns an enabled REJECT output into an error data set. Once both data
 * sets exist, setColumnsDescription and its helpers label each column with the parameter that
 * names it. They also fill a second classifier map with feature maps for L3 pairs and for an
 * input-driven start date.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Export.Utils.BridgeUtils;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public abstract class GenericSCD extends GenericDatabaseWriter {

  @Override
  protected void internalConvert(MIRTransformation transformation, NodeTypeWrapper nodeTypeWrapper, MIRDiModel diModel) {
    // Assigned first because the store name is read from it after the FLOW branch, and that code
    // runs even when FLOW metadata is missing.
    _connectionProperties = getConnectionProperties(this);
    MIRWriterTransformation mirTransformation = (MIRWriterTransformation) transformation;
    MIRTransformationDataSet transformationDS = null;
    MIRConnectionDataSet connectionDS = null;
    // Without FLOW output metadata no data set is built and only a warning is logged, but the
    // connection name and connection package are still set below.
    MetadataTypeWrapper outputMetadataTypeFlow = nodeTypeWrapper.getOutputMetadataType("FLOW");
    if (outputMetadataTypeFlow != null) {
      // Both data sets are built from this one filtered list, so the transformation input and the
      // written table carry the same features.
      List<ColumnTypeWrapper> inputColumns = getInputColumns(nodeTypeWrapper);
      transformationDS = (MIRTransformationDataSet) AbstractComponentConverter.convertToDataSetStatic(diModel, true, inputColumns,
          new MIRTransformationDataSet());
      // ClassifierMap later
      if (transformationDS != null) {
        transformationDS.setName("FLOW");
        mirTransformation.addInputTransformationDataSet(transformationDS);
        MetadataTypeWrapper outputMetadata = nodeTypeWrapper.getInputMetadata();
        if (outputMetadata != null) {
          transformationDS.setComment(getDataSetId(nodeTypeWrapper, outputMetadata)); // restore full name
        }
      }
      // what to write
      connectionDS = (MIRConnectionDataSet) AbstractComponentConverter.convertToDataSetStatic(diModel, true, inputColumns,
          new MIRConnectionDataSet());
      // ClassifierMap later
      if (connectionDS != null) {
        mirTransformation.addConnectionDataSet(connectionDS);
        // The name is the unwrapped TABLE parameter; when the parameter is absent or unwraps to an
        // empty string, "No_name" is used, so the connection data set never gets an empty name.
        String rawTableValue = nodeTypeWrapper.getParameterValue("TABLE");
        String name;
        if (rawTableValue != null && !unwrapValue(rawTableValue).isEmpty()) {
          name = unwrapValue(rawTableValue);
        } else {
          name = "No_name";
        }
        connectionDS.setName(name);
      }
    } else {
      MBI_TALEND.WARN_COULD_NOT_FIND_INPUT_METADATA.log(nodeTypeWrapper.getLabel() + " (" + nodeTypeWrapper.getId() + ")");
    }
    // The store name serves both as the transformation's connection name and as the key for
    // finding the store connection in the model; the new connection package is added there and
    // later attached to the connection data set.
    String connectionId = _connectionProperties.getStoreContent(diModel).getName();
    mirTransformation.setConnectionName(connectionId);
    MIRStoreConnection storeConnection = diModel.getStoreConnection(connectionId);
    MIRConnectionPackage mircp = new MIRConnectionPackage();
    storeConnection.addConnectionPackageUniqueName(mircp);
    // Reject output becomes the error data set
    NodeTypeWrapper rejectOutput = nodeTypeWrapper.getTargetNode("REJECT", -1);
    // The reject data set is built only when a REJECT target exists and is enabled; a null result
    // from convertToDataSet is dropped rather than added.
    if (rejectOutput != null && rejectOutput.isEnabled()) {
      MetadataTypeWrapper rejectOutputMetadata = nodeTypeWrapper.getOutputMetadataType("REJECT");
      MIRTransformationDataSet rejectDS = (MIRTransformationDataSet) convertToDataSet(diModel, true, new MIRTransformationDataSet(),
          rejectOutputMetadata, nodeTypeWrapper);
      if (rejectDS != null) {
        mirTransformation.addErrorTransformationDataSet(rejectDS);
      }
    }
    // Associate inputs/ouputs
    if (transformationDS != null && connectionDS != null) {
      // This map links the input data set to the connection data set, while cm2 below has the
      // input data set as its only destination classifier and collects the feature maps made by
      // the L3 and start-date handling.
      MIRClassifierMap cm = TalendHelper.connectInputOutputDatasets(transformationDS, connectionDS);
      connectionDS.addConnectionPackage(mircp);
      // One more ClassifierMap for mapping
      mirTransformation.addClassifierMap(cm);
      MIRClassifierMap cm2 = new MIRClassifierMap();
      diModel.addClassifierMap(cm2);
      cm2.addDestinationClassifier(transformationDS);
      // Populate descriptions from Talend
      setColumnsDescription(nodeTypeWrapper, transformationDS, cm2);
    }
  }

  /**
   * The result follows the order of the FLOW columns, not the order of the parameters, and a name
   * listed twice still yields that column once. For example, with FLOW columns [id, name, city],
   * SOURCE_KEYS=[id] and L1_FIELDS=[city], the result is [id, city]. The caller only reaches here
   * when FLOW metadata exists.
   */
  private List<ColumnTypeWrapper> getInputColumns(NodeTypeWrapper nodeTypeWrapper) {
    List<ColumnTypeWrapper> columns = new LinkedList<ColumnTypeWrapper>();
    List<String> columnsName = new LinkedList<String>();
    columnsName.addAll(this.getColumnNames(nodeTypeWrapper, "L0_FIELDS"));
    columnsName.addAll(this.getColumnNames(nodeTypeWrapper, "L1_FIELDS"));
    // L3_FIELDS is a list of input/flow pairs, and getColumnNames adds both members of each pair,
    // so both columns are kept.
    columnsName.addAll(this.getColumnNames(nodeTypeWrapper, "L2_FIELDS"));
    columnsName.addAll(this.getColumnNames(nodeTypeWrapper, "L3_FIELDS"));
    columnsName.addAll(this.getColumnNames(nodeTypeWrapper, "SOURCE_KEYS"));
    if (nodeTypeWrapper.isParameterExists("SURROGATE_KEY")) {
      String surrogateKeyName = nodeTypeWrapper.getParameterValue("SURROGATE_KEY");
      if (!BridgeUtils.isNullOrEmpty(surrogateKeyName)) {
        columnsName.add(surrogateKeyName);
      }
    }
    if (nodeTypeWrapper.isParameterExists("L2_STARTDATE_FIELD")) {
      String l2_startDateField = nodeTypeWrapper.getParameterValue("L2_STARTDATE_FIELD");
      if (!BridgeUtils.isNullOrEmpty(l2_startDateField)) {
        columnsName.add(l2_startDateField);
      }
    }

    if (nodeTypeWrapper.isParameterExists("L2_ENDDATE_FIELD")) {
      String l2_endDateField = nodeTypeWrapper.getParameterValue("L2_ENDDATE_FIELD");
      if (!BridgeUtils.isNullOrEmpty(l2_endDateField)) {
        columnsName.add(l2_endDateField);
      }
    }

    // The active and version columns count only when their USE_ flag is true; the date and
    // surrogate-key columns count whenever their parameter holds a non-empty value.
    if (nodeTypeWrapper.getParameterAsBool("USE_L2_ACTIVE")){
      if (nodeTypeWrapper.isParameterExists("L2_ACTIVE_FIELD")) {
        String l2_activeField = nodeTypeWrapper.getParameterValue("L2_ACTIVE_FIELD");
        if (!BridgeUtils.isNullOrEmpty(l2_activeField)) {
          columnsName.add(l2_activeField);
        }
      }
    }

    if (nodeTypeWrapper.getParameterAsBool("USE_L2_VERSION")){
      if (nodeTypeWrapper.isParameterExists("L2_VERSION_FIELD")) {
        String l2_versionField = nodeTypeWrapper.getParameterValue("L2_VERSION_FIELD");
        if (!BridgeUtils.isNullOrEmpty(l2_versionField)) {
          columnsName.add(l2_versionField);
        }
      }
    }

    MetadataTypeWrapper metadataFlow = nodeTypeWrapper.getOutputMetadataType("FLOW");
    for (ColumnTypeWrapper column : metadataFlow.getColumns()) {
      if (columnsName.contains(column.getName())) {
        columns.add(column);
      }
    }
    return columns;
  }

  /**
   * Returns an empty list when the parameter is missing or has no element values; every element's
   * value is added whatever its element ref.
   */
  private List<String> getColumnNames(NodeTypeWrapper nodeTypeWrapper, String parameterName) {
    List<String> names = new LinkedList<String>();
    if (!nodeTypeWrapper.isParameterExists(parameterName)) {
      return names;
    }
    EList<ElementValueType> listElementValue = nodeTypeWrapper.getParameterEValues(parameterName);
    if (listElementValue != null) {
      for (ElementValueType elementValue : listElementValue) {
        names.add(elementValue.getValue());
      }
    }
    return names;
  }

  /**
   * Each call overwrites the description of a column it names, so the last call wins. A column
   * listed in both L1_FIELDS and SOURCE_KEYS ends up described as "SOURCE_KEYS", and SOURCE_KEYS
   * also overrides the L3 descriptions written just before it.
   */
  private void setColumnsDescription(NodeTypeWrapper nodeTypeWrapper, MIRTransformationDataSet transformationDS, MIRClassifierMap cm) {
    setColumnsDescription(nodeTypeWrapper, transformationDS, "L0_FIELDS");
    setColumnsDescription(nodeTypeWrapper, transformationDS, "L1_FIELDS");
    setColumnsDescription(nodeTypeWrapper, transformationDS, "L2_FIELDS");
    setColumnsDescriptionL3(nodeTypeWrapper, transformationDS, cm);
    setColumnsDescription(nodeTypeWrapper, transformationDS, "SOURCE_KEYS");
    setColumnDescription(nodeTypeWrapper, transformationDS, "SURROGATE_KEY");
    setColumnDescription(nodeTypeWrapper, transformationDS, "L2_STARTDATE_FIELD");
    processStartDateField(nodeTypeWrapper, transformationDS, cm);
    setColumnDescription(nodeTypeWrapper, transformationDS, "L2_ENDDATE_FIELD");
    setColumnDescription(nodeTypeWrapper, transformationDS, "L2_ACTIVE_FIELD");
    setColumnDescription(nodeTypeWrapper, transformationDS, "L2_VERSION_FIELD");
  }

  /**
   * Adds a feature map only when L2_STARTDATE_VALUE equals "INPUT_FIELD", both
   * L2_STARTDATE_INPUT_FIELD and L2_STARTDATE_FIELD exist, and the start-date column is a feature
   * of the data set. The map's operation is the name of the input field, and it has no source
   * feature.
   */
  private void processStartDateField(NodeTypeWrapper nodeTypeWrapper, MIRTransformationDataSet transformationDS, MIRClassifierMap cm) {
    if (!nodeTypeWrapper.isParameterExists("L2_STARTDATE_VALUE") ||
        !nodeTypeWrapper.getParameterValue("L2_STARTDATE_VALUE").equals("INPUT_FIELD")) {
      return;
    }
    if (!nodeTypeWrapper.isParameterExists("L2_STARTDATE_INPUT_FIELD")) {
      return;
    }
    String propagatedValue = nodeTypeWrapper.getParameterValue("L2_STARTDATE_INPUT_FIELD");
    if (!nodeTypeWrapper.isParameterExists("L2_STARTDATE_FIELD")) {
      return;
    }
    MIRFeature feature = transformationDS.getFeature(nodeTypeWrapper.getParameterValue("L2_STARTDATE_FIELD"));
    if (feature != null) {
      MIRFeatureMap fm = new MIRFeatureMap();
      cm.addFeatureMap(fm);
      fm.addDestinationFeature(feature);
      fm.setOperation(propagatedValue);
    }
  }

  /**
   * Every column listed in the named list parameter gets that parameter name as its description;
   * for instance, each column in L1_FIELDS becomes "L1_FIELDS".
   */
  private void setColumnsDescription(NodeTypeWrapper nodeTypeWrapper, MIRTransformationDataSet transformationDS, String columns) {
    if (transformationDS == null) {
      return;
    }
    if (!nodeTypeWrapper.isParameterExists(columns)) {
      return;
    }
    EList<ElementValueType> listElementValue = nodeTypeWrapper.getParameterEValues(columns);
    if (listElementValue != null) {
      for (ElementValueType elementValue : listElementValue) {
        setColumnDescription(transformationDS, elementValue.getValue(), columns);
      }
    }
  }

  private void setColumnsDescriptionL3(NodeTypeWrapper nodeTypeWrapper, MIRTransformationDataSet transformationDS, MIRClassifierMap cm) {
    String columns = "L3_FIELDS";
    if (transformationDS == null) {
      return;
    }
    if (!nodeTypeWrapper.isParameterExists(columns)) {
      return;
    }
    EList<ElementValueType> listElementValue = nodeTypeWrapper.getParameterEValues(columns);
    if (listElementValue != null) {
      // Elements are read as consecutive pairs: the even index holds the input column and the odd
      // index holds the flow column. For a pair (addr with ref R1, prev_addr with ref R2), the
      // descriptions become "R1 of addr, L3_FIELDS" and "R2 of addr, L3_FIELDS".
      for (int i = 0; i < listElementValue.size(); i += 2) {
        ElementValueType elementValueInput = listElementValue.get(i);
        ElementValueType elementValueFlow = listElementValue.get(i + 1);
        String inputCol = elementValueInput.getValue();
        String inputColRef = elementValueInput.getElementRef();
        String flowCol = elementValueFlow.getValue();
        String flowColRef = elementValueFlow.getElementRef();
        setColumnDescription(transformationDS, inputCol, inputColRef + " of " + inputCol + ", " + columns);
        setColumnDescription(transformationDS, flowCol, flowColRef + " of " + inputCol + ", " + columns);
        // ClassifierMap
        MIRFeature feature = transformationDS.getFeature(flowCol);
        if (feature != null) {
          MIRFeatureMap fm = new MIRFeatureMap();
          cm.addFeatureMap(fm);
          fm.addDestinationFeature(feature);
          fm.setOperation(inputCol);
        }
      }
    }
  }

  /**
   * Handles a single-valued parameter: its value is the column name, and the parameter name
   * becomes that column's description.
   */
  private void setColumnDescription(NodeTypeWrapper nodeTypeWrapper, MIRTransformationDataSet transformationDS, String column) {
    if (!nodeTypeWrapper.isParameterExists(column)) {
      return;
    }
    String value = nodeTypeWrapper.getParameterValue(column);
    setColumnDescription(transformationDS, value, column);
  }

  /**
   * A null or empty name, or a name that is not a feature of the data set, leaves the data set
   * unchanged.
   */
  private void setColumnDescription(MIRTransformationDataSet transformationDs, String columnName, String column) {
    if (BridgeUtils.isNullOrEmpty(columnName)) {
      return;
    }
    MIRFeature feature = transformationDs.getFeature(columnName);
    if (feature != null) {
      feature.setDescription(column);
    }
  }

}
