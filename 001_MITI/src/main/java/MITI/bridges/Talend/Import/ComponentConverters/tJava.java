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
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

/**
 * Component converter for tJava component
 */
public class tJava extends AbstractComponentConverter {
    /** Create and initialize MIRTransformation object and add mapping between it and raw item
     * @param component raw component object
     * @return MIRTransformation object
     */
    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper component){
        return new MIRGenericTransformation();
    }

    /**
     * Fill transformation with properties and objects
     * @param t MIRTransformation object
     * @param component raw component object
     * @param model MIR model
     */
    @Override
    protected void internalConvert(MIRTransformation t, NodeTypeWrapper component, MIRDiModel model){
        // store java code as description
        t.setDescription(component.getParameterValue("CODE"));
        // The cast holds because createMirTransformation always returns a MIRGenericTransformation
        // for this converter.
        MIRGenericTransformation srcTransformation = (MIRGenericTransformation)t;
        LoaderLog.getInstance().LogComponent(component.getComponentName());
        // create output datasets and output features
        List<MetadataTypeWrapper> output = component.getOutputMetadataList();
        for(int i=0;i<output.size();i++){
            MetadataTypeWrapper m = output.get(i);
            // A null dataset is skipped, so it is neither added nor mapped.
            MIRTransformationDataSet ds = (MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), m, component);
            if( null!=ds ) {
                srcTransformation.addOutputTransformationDataSetUniqueName(ds);
            }
        }
        // create input datasets
        List<MetadataTypeWrapper> input = component.getInputMetadataList();
        List<MIRTransformationDataSet> inDatasets = new ArrayList<MIRTransformationDataSet>();
        for(int i=0;i<input.size();i++){
            MetadataTypeWrapper m = input.get(i);
            MIRTransformationDataSet ds = (MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), m, component);
            if( null!=ds ){
                srcTransformation.addInputTransformationDataSetUniqueName(ds);
                inDatasets.add(ds);
            }
        }

        // create dependencies between input and output datasets
        if( srcTransformation.getInputTransformationDataSetCount()>0 ){
            // This is reached only when at least one input dataset was added. Outputs of a
            // component with no inputs get no classifier maps.
            SortedSet<MIRTransformationDataSet> outDatasets = srcTransformation.getOutputTransformationDataSets();
            for( MIRTransformationDataSet ds:outDatasets ){
                MIRClassifierMap map = new MIRClassifierMap();
                // There is one classifier map per output dataset, named after the transformation.
                map.setName(srcTransformation.getName());
                map.addDestinationClassifier(ds);
                for( MIRTransformationDataSet sds:srcTransformation.getInputTransformationDataSets() ){
                    map.addSourceClassifier(sds);
                }
               
                // each output feature depends on all input features
                for( MIRFeature df:ds.getFeatures() ){
                	// Every output feature gets one feature map whose sources are all features of
                	// all inputs. For example, inputs with 3 and 4 features and an output with 5
                	// features give 5 maps of 7 sources each.
                	MIRFeatureMap fm = new MIRFeatureMap();
                	fm.addDestinationFeature(df);
                	for( MIRTransformationDataSet sds:srcTransformation.getInputTransformationDataSets() ){
                		for( MIRFeature fs: sds.getFeatures()){
                			fm.addSourceFeature(fs);
                		}
                	}
                	map.addFeatureMap(fm);
                }
                srcTransformation.addClassifierMap(map);
            }
        }
    }

}
