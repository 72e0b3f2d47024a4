/*
 * Converts an HDFS file-write node into a writer transformation. Each incoming metadata becomes an
 * input data set, and a delimited file descriptor and the connection name are attached. The target
 * path is FOLDER, or FILENAME when FOLDER is absent, prefixed by the name node from
 * FS_DEFAULT_NAME or the process NAMENODE. A classifier map carrying that path as its operation is
 * only added when the path part is non-empty. Otherwise a warning is logged and the transformation
 * gets no map.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSStandartConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;

public class tHDFSOutput extends GenericDatabaseWriter {

    /* -----------------
       Fields
       ----------------- */
    HDFSStandartConnection hdfsStandartConnection;


    /* -----------------
       Handlers
       ----------------- */
    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {
        // Set first so the connection name lookup further down has properties to read from.
        _connectionProperties = getConnectionProperties(this);

        MIRWriterTransformation genTrans = (MIRWriterTransformation) mirTransformation;

        List<MetadataTypeWrapper> inputsMetadata = node.getInputMetadataList();
        // Every input metadata produces its own input data set; null conversion results are
        // skipped rather than added.
        for (int i = 0; i < inputsMetadata.size(); ++i) {
            MetadataTypeWrapper inMetadataNode = inputsMetadata.get(i);
            MIRTransformationDataSet outputDataSet = (MIRTransformationDataSet) this.convertToDataSet(model, false, new MIRTransformationDataSet(), inMetadataNode, node);
            if (outputDataSet != null)
                genTrans.addInputTransformationDataSet(outputDataSet);
        }

        genTrans.addFlatFileDescriptor(CollectDelimitedFileDescriptor(node));
        genTrans.setConnectionName(_connectionProperties.getStoreContent(model).getName());

        MIRClassifierMap map = new MIRClassifierMap();
        String nameNodeStr = "", nameNode = "";
        if (node.isParameterExists("FS_DEFAULT_NAME")) {
            nameNodeStr = node.getParameterValue("FS_DEFAULT_NAME").replace("/", "\\\\");
            // The slash replace before unwrapValue leaves no slashes, so this second replace only
            // affects slashes introduced by unwrapValue's result.
            nameNode = unwrapValue(nameNodeStr).replace("/", "\\");
        } else {
            nameNodeStr = node.getProcess().getParameterValue("NAMENODE").replace("/", "\\\\");
            nameNode = unwrapValue(nameNodeStr).replace("/", "\\");
        }
        String connectedPart = "";
        String filename = node.getParameterValue("FOLDER");
        // FILENAME is the fallback only when FOLDER returns null, not when it returns an empty
        // string.
        if (filename == null)
            filename = node.getParameterValue("FILENAME");
        filename = filename.replace("/", "\\\\");
        connectedPart = unwrapValue(filename).replace("/", "\\");
        // Only the path part is checked, so a configured name node alone never produces a
        // classifier map.
        if (!connectedPart.isEmpty()) {
            map.setOperation(nameNode + connectedPart);
            // The source is read back from the transformation after the loop above has added the
            // input data sets.
            map.addSourceClassifier(genTrans.getInputTransformationDataSet());
            genTrans.addClassifierMap(map);
        } else {
            MBI_TALEND.WARN_FILE_NAME_IS_EMPTY.log(node.getLabel(), node.getComponentName());
        }
    }

    /* -----------------
       Collectors
       ----------------- */
    private MIRDelimitedFileDescriptor CollectDelimitedFileDescriptor(NodeTypeWrapper node) {
        // Unlike the reader, no header rows are configured here; only the field delimiter and,
        // with ADVANCED_SEPARATOR, the decimal separator.
        MIRDelimitedFileDescriptor descr = new MIRDelimitedFileDescriptor();
        descr.setDelimiter(node.getParameterValue("FIELDSEPARATOR"));
        if (node.getParameterAsBool("ADVANCED_SEPARATOR")) {
            descr.setDecimalSeparator(node.getParameterValue("DECIMAL_SEPARATOR"));
        }
        return descr;
    }

    @Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter componentConverter) {
        // Built with the FOLDER parameter name; each call replaces the stored field.
        hdfsStandartConnection = new HDFSStandartConnection(componentConverter, "FOLDER");
        return hdfsStandartConnection;
    }


}
