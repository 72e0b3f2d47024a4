/*
 * Converts a node into a generic transformation that maps its inputs to its outputs. Each output
 * and each input metadata entry of the node becomes a transformation data set registered on the
 * transformation; entries that convert to null are dropped. When at least one input set exists,
 * one classifier map is built per output set, with every input set as source. For each output
 * attribute, a feature map links it to the same-named features of the inputs. The mapping phase
 * reads back through the transformation's own iterators, so every data set must be added before it
 * runs.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.LoaderLog;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GenericComponent extends AbstractComponentConverter
{
    /**
     * Supplies the transformation type that internalConvert casts to.
     */
    @Override
    protected MIRGenericTransformation createMirTransformation(final NodeTypeWrapper node)
    {
        return new MIRGenericTransformation();
    }
    
    @Override
    protected void internalConvert(final MIRTransformation mirTransformation, final NodeTypeWrapper node, MIRDiModel model)
    {
        // The cast throws ClassCastException if the transformation is not a
        // MIRGenericTransformation.
        final MIRGenericTransformation pollingTransformation = (MIRGenericTransformation)mirTransformation;
        
        LoaderLog.getInstance().LogComponent(node.getComponentName());
                
        final List outputMetaDataList = node.getOutputMetadataList();
        
        for(int i = 0; i < outputMetaDataList.size(); i++)
        {
            final MetadataTypeWrapper mdtw = (MetadataTypeWrapper)outputMetaDataList.get(i);
            
            final MIRTransformationDataSet mrtds = (MIRTransformationDataSet)this.convertToDataSet(model, false, new MIRTransformationDataSet(), mdtw, node);
            
            // A metadata entry that yields no data set is skipped and takes no part in the mapping
            // below.
            if (mrtds != null)
            {
                pollingTransformation.addOutputTransformationDataSetUniqueName(mrtds);
            }
        }
        
        final List inputMetaDataList = node.getInputMetadataList();
        final List<MIRTransformationDataSet> mitiList = new ArrayList<>();
                
        for(int i = 0; i < inputMetaDataList.size(); i++)
        {
            final MetadataTypeWrapper mdtw = (MetadataTypeWrapper)inputMetaDataList.get(i);
            
            final MIRTransformationDataSet mrtds = (MIRTransformationDataSet)this.convertToDataSet(model, false, new MIRTransformationDataSet(), mdtw, node);

            if (mrtds != null)
            {
                pollingTransformation.addInputTransformationDataSetUniqueName(mrtds);
                
                mitiList.add(mrtds);
            }
        }
        
        // Mapping needs at least one input set. A node with only outputs gets its output sets but
        // no classifier maps.
        if (pollingTransformation.getInputTransformationDataSetCount() > 0)
        {
            final Iterator outputTransformationDataSetIterator = pollingTransformation.getOutputTransformationDataSetIterator();
            
            while(outputTransformationDataSetIterator.hasNext())
            {
                final MIRTransformationDataSet dst = (MIRTransformationDataSet)outputTransformationDataSetIterator.next();
                
                // Create classifier map
                final MIRClassifierMap classifierMap = new MIRClassifierMap();
                // Every classifier map takes the transformation's name, so with several outputs
                // the maps share one name.
                classifierMap.setName(pollingTransformation.getName());
                classifierMap.addDestinationClassifier(dst);
                // A fresh iterator for each output makes every input a source of every output map.
                // For example, 2 inputs and 3 outputs give 3 classifier maps with 2 sources each.
                final Iterator inputTransformationDataSetIterator = pollingTransformation.getInputTransformationDataSetIterator();
                
                while(inputTransformationDataSetIterator.hasNext())
                {
                    classifierMap.addSourceClassifier((MIRTransformationDataSet)inputTransformationDataSetIterator.next());
                }
                
                // One feature map is created for each destination attribute, even when no input
                // has a matching name. Such a map has a destination and no source.
                final Iterator featureIterator = dst.getFeatureIterator();
                
                while(featureIterator.hasNext())
                {
                    final MIRTransformationDataAttribute tda = (MIRTransformationDataAttribute)featureIterator.next();
                    final MIRFeatureMap featureMap = new MIRFeatureMap();
                    featureMap.addDestinationFeature(tda);
                    
                    final Iterator inputSets = pollingTransformation.getInputTransformationDataSetIterator();
                    
                    while(inputSets.hasNext())
                    {
                        final MIRTransformationDataSet mds = (MIRTransformationDataSet)inputSets.next();

                        // Matching is by attribute name alone. If inputs A and B both carry "id",
                        // the output's "id" map gets both as sources.
                        final MIRFeature sourceFeature = mds.getFeature(tda.getName());

                        if (sourceFeature != null)
                        {
                            featureMap.addSourceFeature(sourceFeature);
                        }
                       
                    }
                    
                    // Feature maps are attached before the classifier map is added to the
                    // transformation below.
                    classifierMap.addFeatureMap(featureMap);
                }
                
                pollingTransformation.addClassifierMap(classifierMap);
            }
        }
    }
}
