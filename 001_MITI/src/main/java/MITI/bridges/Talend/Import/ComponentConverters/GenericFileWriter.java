/*
 * Mirrors GenericFileReader for writing. The first input metadata of the node becomes the writer's
 * input data set and also, converted a second time, a connection data set in a package path under
 * the store connection. Each input column is mapped to the connection column of the same name. An
 * optional flat file descriptor is taken from the subclass. When the node has no input metadata,
 * nothing is built at all, not even the connection name.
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
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.List;
import java.util.SortedSet;

public abstract class GenericFileWriter extends AbstractComponentConverter
{
    @Override
    protected MIRTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRWriterTransformation();
    }
    
    @SuppressWarnings("UnusedParameters")
    protected abstract FileConnection getConnectionProperties(final AbstractComponentConverter converter, final NodeTypeWrapper node);
    protected abstract MIRFlatFileDescriptor collectFlatFileDescriptor(NodeTypeWrapper node);

    @SuppressWarnings("unchecked")
    @Override
    protected void internalConvert(final MIRTransformation transformation, final NodeTypeWrapper node, final MIRDiModel model)
    {
        // Fetched before the metadata check, so it is requested even when nothing else is built.
        final FileConnection connectionProperties = getConnectionProperties(this, node);

        final MIRWriterTransformation writerTransformation = (MIRWriterTransformation)transformation;

        final MetadataTypeWrapper outputTab = getMetadata(node);

        // Without input metadata, the whole conversion is skipped and the transformation stays
        // empty.
        if (outputTab != null)
        {
            final MIRTransformationDataSet dataset = (MIRTransformationDataSet)this.convertToDataSet(model, true, new MIRTransformationDataSet(), outputTab, node);

            writerTransformation.addInputTransformationDataSet(dataset);
            
            final MIRFlatFileDescriptor flatFileDescriptor = collectFlatFileDescriptor(node);

            if (flatFileDescriptor != null)
            {
                writerTransformation.addFlatFileDescriptor(flatFileDescriptor);
            }

            final MIRStoreContent storeContent = connectionProperties.getStoreContent(model);
            
            writerTransformation.setConnectionName(storeContent.getName());

            final MIRStoreConnection storeConnection = model.getStoreConnection(storeContent.getName());

            final MIRClassifierMap classifierMap = new MIRClassifierMap();

            // Reuses the reader's path resolution, so "!"-separated package paths behave the same
            // for both directions.
            final MIRConnectionPackage mircp = GenericFileReader.getPackage(storeConnection, connectionProperties.getPackageName());
            
            final String dataSetName = connectionProperties.getDataSetName();

            // Built from the same metadata as the input set, which makes the name lookup below
            // match column for column.
            final MIRConnectionDataSet connectionDataSet = (MIRConnectionDataSet)this.convertToDataSet(model,true,new MIRConnectionDataSet(), outputTab, node);

            connectionDataSet.setName(dataSetName);
            // The direction is reversed from the reader: the transformation data set is the source
            // and the file's connection set is the destination.
            classifierMap.addSourceClassifier(dataset);
            writerTransformation.addConnectionDataSet(connectionDataSet);
            mircp.addClassifier(connectionDataSet);
            classifierMap.addDestinationClassifier(connectionDataSet);
            writerTransformation.addClassifierMap(classifierMap);

            // Walks the destination features and looks up the same name in the input set.
            // Unmatched names get no feature map.
            for(final MIRFeature feature : (SortedSet<MIRFeature>)(SortedSet)connectionDataSet.getFeatures())
            {
                final MIRFeature sourceFeature = dataset.getFeature(feature.getName());

                if (sourceFeature != null)
                {
                    final MIRFeatureMap featureMap = new MIRFeatureMap();

                    featureMap.addSourceFeature(sourceFeature);
                    featureMap.addDestinationFeature(feature);

                    classifierMap.addFeatureMap(featureMap);
                }
            }
        }
    }

    /**
     * Only the first input metadata is used and any others are ignored. Returns null when the node
     * has no inputs.
     */
    private MetadataTypeWrapper getMetadata(final NodeTypeWrapper node)
    {
        final List inputMetadataList = node.getInputMetadataList();

        if (inputMetadataList.size() > 0)
        {
            return (MetadataTypeWrapper)inputMetadataList.get(0);
        }

        return null;
    }
}
