/*
 * Converts a Hive create-table node into a connected transformation that owns a connection data
 * set for the table. That data set is placed in the Hive connection's schema package, which is
 * created when missing. For an external table stored as TEXTFILE, it also adds a file data set in
 * the file connection's package and maps it onto the table data set column by column, matching
 * names. It then attaches an empty delimited file descriptor. Both data sets are built from the
 * same FLOW output metadata.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.CreateHiveTableFileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

import java.util.SortedSet;

public class tHiveCreateTable extends AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper node) {
        return new MIRGenericConnectedTransformation();
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {
        MIRGenericConnectedTransformation genTrans = (MIRGenericConnectedTransformation) mirTransformation;
        String tableName = "";
        MetadataTypeWrapper metadataType = null;
        metadataType = node.getOutputMetadataType("FLOW");
        // The unwrapped table name is lowercased, e.g. "Customers" becomes "customers", which is
        // the name given to the data set below.
        tableName = unwrapValue(node.getParameterValue("TABLE")).toLowerCase();
        tHiveConnection connection = new tHiveConnection(this);
        // The store connection is looked up in the model by the name of the connection's store
        // content; it is not created here.
        MIRStoreConnection mirConnection = model.getStoreConnection(connection.getStoreContent(model).getName());

        MIRConnectionPackage connectionPackage = mirConnection.getConnectionPackage(connection.getSchema());
        // Reuses a package already named after the schema, so several tables of one schema end up
        // in the same package.
        if (connectionPackage == null) {
            connectionPackage = new MIRConnectionPackage();
            connectionPackage.setName(connection.getSchema());
            mirConnection.addConnectionPackage(connectionPackage);
        }

        MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet) this.convertToDataSet(model, true, new MIRConnectionDataSet(), metadataType, node);
        connectionDataSet.setName(tableName);
        connectionPackage.addClassifier(connectionDataSet);
        genTrans.addConnectionDataSet(connectionDataSet);

        // All three conditions are needed: the parameter must exist, equal exactly "TEXTFILE", and
        // CREATE_EXTERNAL must be true. Other cases get only the table data set.
        if (node.isParameterExists("STORAGE_FORMAT") && node.getParameterValue("STORAGE_FORMAT").equals("TEXTFILE") && node.getParameterAsBool("CREATE_EXTERNAL")) {
            CreateHiveTableFileConnection fileConnection = new CreateHiveTableFileConnection(this);
            MIRStoreConnection mirConnectionFile = model.getStoreConnection(fileConnection.getStoreContent(model).getName());

            // Found through GenericFileReader's helper; as with the Hive schema, a missing package
            // is created and attached to the file connection.
            MIRConnectionPackage connectionPackageFile = GenericFileReader.getPackage(mirConnectionFile, fileConnection.getPackageName());
            if (connectionPackageFile == null) {
                connectionPackageFile = new MIRConnectionPackage();
                connectionPackageFile.setName(fileConnection.getPackageName());
                mirConnectionFile.addConnectionPackage(connectionPackageFile);
            }

            MIRConnectionDataSet connectionDataSetFile = (MIRConnectionDataSet) this.convertToDataSet(model, true, new MIRConnectionDataSet(), metadataType, node);
            connectionDataSetFile.setName(fileConnection.getDataSetName());
            genTrans.addConnectionDataSet(connectionDataSetFile);
            connectionPackageFile.addClassifier(connectionDataSetFile);

            MIRClassifierMap varMap = new MIRClassifierMap();
            genTrans.addClassifierMap(varMap);

            // Direction runs from the file data set to the table data set.
            varMap.addSourceClassifier(connectionDataSetFile);
            varMap.addDestinationClassifier(connectionDataSet);

            // Only file columns whose name matches a table column get a feature map; unmatched
            // names are skipped without a message.
            for (MIRFeature feature : (SortedSet<MIRFeature>) (SortedSet) connectionDataSetFile.getFeatures()) {
                MIRFeature destFeature = connectionDataSet.getFeature(feature.getName());
                if (destFeature != null) {
                    MIRFeatureMap map = new MIRFeatureMap();
                    map.addDestinationFeature(destFeature);
                    map.addSourceFeature(feature);
                    varMap.addFeatureMap(map);
                }
            }

            // The descriptor keeps its default settings; no delimiter or header is read from the
            // node.
            MIRDelimitedFileDescriptor fileDescriptor = new MIRDelimitedFileDescriptor();
            genTrans.addFlatFileDescriptor(fileDescriptor);
        }
    }

}
