/*
 * Converts an HDFS file-read node into a reader transformation. The FLOW output metadata becomes
 * the output data set, and an enabled REJECT link adds an error data set. A delimited file
 * descriptor and the connection name are also attached. A single classifier map records the
 * name-node address joined to the file path as its operation and points at the output data set.
 * The connection properties are built first because the connection name is later read from them.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSStandartConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class tHDFSInput extends GenericDatabaseReader {

    /* -----------------
       Fields
       ----------------- */
    HDFSStandartConnection hdfsStandartConnection;


    /* -----------------
       Handlers
       ----------------- */
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {
        // Must run before setConnectionName below, which reads the store content from
        // _connectionProperties.
        _connectionProperties = getConnectionProperties(this);
        MIRReaderTransformation genTrans = (MIRReaderTransformation) mirTransformation;

        MetadataTypeWrapper outMetadataNode = node.getOutputMetadataType("FLOW");
        MIRTransformationDataSet outputDataSet =(MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), outMetadataNode, node);
        if (outputDataSet != null)
            genTrans.addOutputTransformationDataSet(outputDataSet);

        // The error data set is only built when a REJECT target exists and is enabled; a missing
        // or disabled reject link leaves the transformation without one.
        NodeTypeWrapper rejectNode = node.getTargetNode("REJECT");
        if (rejectNode != null && rejectNode.isEnabled()) {
            MetadataTypeWrapper rejectMetadataNode = node.getOutputMetadataType("REJECT");
            MIRTransformationDataSet errorDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, true, new MIRTransformationDataSet(), rejectMetadataNode, node);
            if (errorDataSet != null)
                genTrans.addErrorTransformationDataSet(errorDataSet);
        }

        genTrans.addFlatFileDescriptor(CollectDelimitedFileDescriptor(node));
        genTrans.setConnectionName(_connectionProperties.getStoreContent(model).getName());

        MIRClassifierMap map = new MIRClassifierMap();
        String nameNodeStr = "", nameNode = "";
        // The name node comes from the node's own FS_DEFAULT_NAME parameter when present,
        // otherwise from the process-level NAMENODE parameter.
        if (node.isParameterExists("FS_DEFAULT_NAME")) {
            // Every slash becomes two backslash characters before unwrapValue runs, so the later
            // single-backslash replace only touches slashes that unwrapValue's result itself
            // contains.
            nameNodeStr = node.getParameterValue("FS_DEFAULT_NAME").replace("/", "\\\\");
            nameNode = unwrapValue(nameNodeStr).replace("/", "\\");
        } else {
            nameNodeStr = node.getProcess().getParameterValue("NAMENODE").replace("/", "\\\\");
            nameNode = unwrapValue(nameNodeStr).replace("/", "\\");
        }
        String connectedPart;
        String filename = node.getParameterValue("FILENAME");
        filename = filename.replace("/", "\\\\");
        connectedPart = unwrapValue(filename).replace("/", "\\");
        // The operation is a plain concatenation of name node and path part, with no separator
        // inserted between them.
        map.setOperation(nameNode +  connectedPart);

        // Without an output data set the map is still added to the transformation, just with no
        // destination classifier.
        if (outputDataSet != null)
            map.addDestinationClassifier(outputDataSet);
        genTrans.addClassifierMap(map);
    }

    /* -----------------
       Collectors
       ----------------- */
    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(NodeTypeWrapper node) {
        MIRDelimitedFileDescriptor descr = new MIRDelimitedFileDescriptor();
        descr.setDelimiter(node.getParameterValue("FIELDSEPARATOR"));
        // The decimal separator is only copied when ADVANCED_SEPARATOR is on; otherwise the
        // descriptor keeps its default.
        if (node.getParameterAsBool("ADVANCED_SEPARATOR")) {
            descr.setDecimalSeparator(node.getParameterValue("DECIMAL_SEPARATOR"));
        }
        // HEADER wins when present and its integer value is the skip count. Failing that, the mere
        // presence of INCLUDEHEADER, whatever its value, skips one row. With neither, no skip is
        // set.
        if (node.isParameterExists("HEADER"))
            descr.setFirstRowsToSkip(node.getParameterAsInt("HEADER"));
        else if(node.isParameterExists("INCLUDEHEADER"))
            descr.setFirstRowsToSkip(1);
        return descr;
    }

    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        // Created with the FILENAME parameter name; each call builds a new connection and replaces
        // the stored field.
        hdfsStandartConnection = new HDFSStandartConnection(componentConverter, "FILENAME");
        return hdfsStandartConnection;
    }
}
