/*
 * Converts a Hive load node into a connected transformation whose single classifier map targets
 * the named table. The map carries an "INSERT INTO <table> <query>" operation built from QUERY.
 * When the table already exists as a classifier in the Hive schema package, a new connection data
 * set copying its name, native id and features becomes the map's destination. Otherwise the map
 * has no destination.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.tHiveConnection;
import MITI.bridges.Talend.Import.Processor.TalendHelper;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

import java.util.SortedSet;

public class tHiveLoad extends  AbstractComponentConverter {
    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper node) {
        return new MIRGenericConnectedTransformation();
    }

    /**
     * Copies a feature with clone() and then sets the physical name, type and position again from
     * the source; the type is only added when the source has one.
     */
    public static MIRFeature clone(MIRFeature feature) {
        MIRFeature newFeature;
        newFeature = (MIRFeature)feature.clone();
        newFeature.setPhysicalName(feature.getPhysicalName());
        if (feature.getType() != null)
            newFeature.addType(feature.getType());
        newFeature.setPosition(feature.getPosition());
        return newFeature;
    }

    @Override
    protected void internalConvert(MIRTransformation mirTransformation, NodeTypeWrapper node, MIRDiModel model) {

        MIRConnectedTransformation genTrans = (MIRConnectedTransformation) mirTransformation;

        IConnectionProperties connectionPropetries = new tHiveConnection(this);
        String connectionName = connectionPropetries.getStoreContent(model).getName();

        genTrans.setConnectionName(connectionName);

        String tableName = unwrapValue(node.getParameterValue("TABLE")).toLowerCase();
        MIRClassifierMap map = new MIRClassifierMap();

        // Resolved by the same store-content name as connectionName above. Nothing is created
        // here, so a missing schema package or table classifier leaves the map without a
        // destination.
        MIRStoreConnection mirConnection = model.getStoreConnection(connectionPropetries.getStoreContent(model).getName());

        MIRConnectionPackage mirPackage = mirConnection.getConnectionPackage(connectionPropetries.getSchema());
        if (mirPackage != null) {
            MIRClassifier mirClassifier = mirPackage.getClassifier(tableName);
            if (mirClassifier != null) {
                MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
                connectionDataSet.setName(mirClassifier.getName());
                connectionDataSet.setNativeId(mirClassifier.getNativeId());
                map.addDestinationClassifier(connectionDataSet);
                genTrans.addConnectionDataSet(connectionDataSet);
                // The new data set is added to the same package that holds the classifier it
                // copies.
                mirPackage.addClassifier(connectionDataSet);
                for (MIRFeature mirFeature : (SortedSet<MIRFeature>) (SortedSet) mirClassifier.getFeatures())
                {
                    // Features whose element type is 84 are left out of the copy.
                    if(mirFeature.getElementType()==84)
                        continue;
                    connectionDataSet.addFeature(MITI.bridges.Talend.Import.ComponentConverters.tHiveLoad.clone(mirFeature));
                }
            }
        }


        String query = TalendHelper.replaceRNPlaceHolder(unwrapValue(TalendHelper.replaceRN(node.getParameterValue("QUERY").trim())));
        // When the helpers leave the text unchanged, TABLE "Sales" and QUERY "SELECT * FROM src"
        // give "insert into sales select * from src". The whole operation is lowercased, literals
        // in the query included.
        String operation = "INSERT INTO " + tableName + " " + query;
        map.setOperation(operation.toLowerCase());
        genTrans.addClassifierMap(map);
    }
}
