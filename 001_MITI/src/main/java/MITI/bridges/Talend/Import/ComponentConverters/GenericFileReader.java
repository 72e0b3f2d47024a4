/*
 * Base for flat-file read converters. It builds a reader transformation whose output data set
 * comes from the node's FLOW metadata. A second copy of the same columns becomes a connection data
 * set, placed in a package path under the store connection. Each connection column is then mapped
 * to the output column of the same name. An error data set for an enabled REJECT target and a flat
 * file descriptor from the subclass are optional. getPackage, shared with GenericFileWriter,
 * resolves a "!"-separated package path and creates missing levels.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

public abstract class GenericFileReader extends AbstractComponentConverter
{
    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRReaderTransformation();
    }

    /**
     * Subclasses give the file connection, which supplies the store content, package path and data
     * set name.
     */
    @SuppressWarnings("UnusedParameters")
    protected abstract FileConnection getConnectionProperties(final AbstractComponentConverter converter, final NodeTypeWrapper node);
    /**
     * May return null, in which case no descriptor is attached.
     */
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node);

    @Override
    protected void internalConvert(final MIRTransformation transformation, final NodeTypeWrapper node, final MIRDiModel model)
    {

        // Fetched fresh for each conversion and kept local, unlike the database converters' field.
        final FileConnection connectionProperties = getConnectionProperties(this,node);
        final MIRReaderTransformation readerTransformation = (MIRReaderTransformation)transformation;
        final MetadataTypeWrapper outputTab = node.getOutputMetadataType("FLOW");

        final MIRTransformationDataSet dataset = (MIRTransformationDataSet)this.convertToDataSet(model,true,new MIRTransformationDataSet(), outputTab, node);

        readerTransformation.addOutputTransformationDataSet(dataset);

        final NodeTypeWrapper targetNode = node.getTargetNode("REJECT");

        // The error data set exists only when a REJECT target is present and enabled.
        if (targetNode != null && targetNode.isEnabled())
        {
            final MetadataTypeWrapper outputMetaDataTypeWrapper = node.getOutputMetadataType("REJECT");

            final MIRTransformationDataSet rejectDataSet = (MIRTransformationDataSet)this.convertToDataSet(model,true,new MIRTransformationDataSet(), outputMetaDataTypeWrapper, node);

            if (rejectDataSet != null)
            {
                readerTransformation.addErrorTransformationDataSet(rejectDataSet);
            }
        }

        final MIRFlatFileDescriptor flatFileDescriptor = collectFlatFileDescriptor(node);

        if (flatFileDescriptor != null)
        {
            readerTransformation.addFlatFileDescriptor(flatFileDescriptor);
        }

        final MIRStoreContent storeContent = connectionProperties.getStoreContent(model);

        readerTransformation.setConnectionName(storeContent.getName());

        // The store connection is looked up by the store content's name, and getPackage
        // dereferences it.
        final MIRStoreConnection storeConnection = model.getStoreConnection(storeContent.getName());

        final MIRClassifierMap classifierMap = new MIRClassifierMap();

        final MIRConnectionPackage mircp = getPackage(storeConnection, connectionProperties.getPackageName());

        final String dataSetName = connectionProperties.getDataSetName();

        // The same FLOW metadata is converted again into a connection data set, so both sets carry
        // the same column names. The set is then renamed to the connection's data set name.
        final MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet)this.convertToDataSet(model,true,new MIRConnectionDataSet(), outputTab, node);

        connectionDataSet.setName(dataSetName);
        classifierMap.addSourceClassifier(connectionDataSet);
        readerTransformation.addConnectionDataSet(connectionDataSet);
        // The connection data set is registered both on the transformation and in the resolved
        // package.
        mircp.addClassifier(connectionDataSet);

        classifierMap.addDestinationClassifier(dataset);
        readerTransformation.addClassifierMap(classifierMap);

        // The raw SortedSet cast lets the features be iterated as MIRFeature. An output feature
        // with no same-named connection feature gets no feature map.
        for(final MIRFeature feature : (SortedSet<MIRFeature>)(SortedSet)dataset.getFeatures())
        {
            final MIRFeature sourceFeature = connectionDataSet.getFeature(feature.getName());
           
            
            if (sourceFeature != null)
            {
                final MIRFeatureMap featureMap = new MIRFeatureMap();
                
                featureMap.addSourceFeature(sourceFeature);
                featureMap.addDestinationFeature(feature);

                classifierMap.addFeatureMap(featureMap);
            }
        }
    }

    /**
     * Splits the path on "!" and skips empty segments, so "a!b" and "!a!!b" both resolve to
     * package b nested in a. The first segment reuses or creates a top-level package of the store
     * connection. Each later segment reuses or creates a namespace element under the previous one.
     * A path with no segments, such as "" or "!!", falls back to an unnamed top-level package,
     * which is fetched or created without setName. A null name throws NullPointerException.
     */
    public static MIRConnectionPackage getPackage(MIRStoreConnection si, String name)
    {
        final String[] nameArray = name.split("!");
        MIRConnectionPackage pk = null;

        for(String localName : nameArray)
        {
            if (localName.isEmpty())
                continue;

            if (pk == null)
            {
                pk = si.getConnectionPackage(localName);

                if (pk == null)
                {
                    pk = new MIRConnectionPackage();
                    pk.setName(localName);
                    si.addConnectionPackage(pk);
                }
            }
            else
            {
                final MIRConnectionPackage finalPk = pk;
                // The cast assumes any namespace element found under that name is a connection
                // package.
                MIRConnectionPackage newPk = (MIRConnectionPackage)pk.getNamespaceElement(localName);

                if (newPk == null)
                {
                    newPk = new MIRConnectionPackage();
                    newPk.setName(localName);
                    finalPk.addNamespaceElement(newPk);
                }

                pk = newPk;
            }
        }

        if (pk == null)
        {
            pk = si.getConnectionPackage("");

            if (pk == null)
            {
                pk = new MIRConnectionPackage();
                si.addConnectionPackage(pk);
            }
        }
        
        return pk;
    }


}
