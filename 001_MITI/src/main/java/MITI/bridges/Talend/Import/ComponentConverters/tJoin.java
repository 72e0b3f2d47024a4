/*
 * Converts a tJoin node into a join transformation with a main (left) input, a lookup (right)
 * input, a FLOW output and, when a reject target is enabled, an error output. internalConvert
 * finds the two inputs from the node's incoming connections, then builds classifier and feature
 * maps into each output. Lookup columns are mapped before main columns, and a feature that already
 * has a feature map is never given a second one, so lookup mappings win over same-named main
 * columns. The join condition is added last, after the output's classifier map has been created.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ElementValueTypeImpl;

/**
 * Component converter for tJoin component
 */
public class tJoin extends AbstractComponentConverter {
    /** Create and initialize MIRTransformation object and add mapping between it and raw item
     * @param component raw component object
     * @return MIRTransformation object
     */
    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper component){
        return new MIRJoinTransformation();
    }

    /**
     * Fill transformation with properties and objects
     * @param t MIRTransformation object
     * @param component raw component object
     * @param model MIR model
     */
    @Override
    protected void internalConvert(MIRTransformation t, NodeTypeWrapper component, MIRDiModel model){
        MIRJoinTransformation join = (MIRJoinTransformation)t;
        MetadataTypeWrapper leftM=null;
        MetadataTypeWrapper rightM=null;
        // get connections to node
        List<ConnectionTypeWrapper> conL = component.getProcess().getConnections(null, null, component.getId());
        for( int i=0;i<conL.size();i++){
            // Line style 0 marks the main input and 8 the lookup input; if several connections
            // share a style, the last one in the list is used.
            if( conL.get(i).getLineStyle()==0 ){
                leftM = conL.get(i).getSourceNode().getOutputMetadataType(conL.get(i).getConnectorName(), conL.get(i).getMetaname());
            }
            if( conL.get(i).getLineStyle()==8 ){
                rightM = conL.get(i).getSourceNode().getOutputMetadataType(conL.get(i).getConnectorName(), conL.get(i).getMetaname());
            }
        }
        // The joined output schema is the node's own FLOW metadata, not derived from the inputs.
        MetadataTypeWrapper m = component.getOutputMetadataType("FLOW");
        // Left (main) and right (lookup) inputs
        MIRTransformationDataSet left=(MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), leftM, component);
        MIRTransformationDataSet right=(MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), rightM, component);
        // Output
        MIRTransformationDataSet output = (MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), m, component);
        // convertToDataSet may return null, so each dataset is attached only when it was built;
        // the helpers below accept null datasets.
        if( null!=left ){
            join.addLeftTransformationDataSet(left);
        }
        if( null!=right ){
            join.addRightTransformationDataSet(right);
        }
        if( null!=output ){
            join.addOutputTransformationDataSet(output);
        }
        // get reject data
        NodeTypeWrapper reject = component.getTargetNode("REJECT");
        // A REJECT output is built only when a target is connected on that connector and it is
        // enabled; it gets the same lookup and main mappings as the normal output.
        if( null!=reject && reject.isEnabled()  ){
            m = component.getOutputMetadataType("REJECT");
            MIRTransformationDataSet rejectOutput = (MIRTransformationDataSet)convertToDataSet(model, false, new MIRTransformationDataSet(), m, component);
            if( null!=rejectOutput ){
                join.addErrorTransformationDataSet(rejectOutput);
            }
            processLookupColumns(join, component, right,rejectOutput);
            connectMainToOutput(join, left, rejectOutput);

        }
        // Process LOOKUP_COLS activation
        processLookupColumns(join, component, right,output);

        // add links from main data to output 
        connectMainToOutput(join, left, output);
        
        // Must run after connectMainToOutput, which guarantees the output has a classifier map to
        // receive the condition's feature map.
        processJoinCondition(component, output, left, right);
    }

    private void processJoinCondition(NodeTypeWrapper component,
			MIRTransformationDataSet output, MIRTransformationDataSet left,
			MIRTransformationDataSet right) {
    	// Stays empty if either input is missing or no key pairs match, yet the condition feature
    	// is still added to the output.
    	String joinConditionComment = new String();
    	// get data
    	List parL = component.getParameterValues("JOIN_KEY");
    	// lookup table and field
    	if( left!=null && right!=null ){
	    	// JOIN_KEY values come as consecutive (main column, lookup column) pairs; a trailing
	    	// unpaired value is ignored by the integer division.
	    	for( int i=0;i<(parL.size()/2);i++ ){
	    		Object o1 = parL.get(i*2);
	    		Object o2 = parL.get(i*2+1);
	        	if( ( o1 instanceof ElementValueTypeImpl) && (o2 instanceof ElementValueTypeImpl )){
	        		ElementValueTypeImpl val1 = (ElementValueTypeImpl) o1;
	        		ElementValueTypeImpl val2 = (ElementValueTypeImpl) o2;
	        		// For example, left "main", right "lookup" and pairs (id, cust_id), (day, day)
	        		// give "main.id=lookup.cust_id AND main.day=lookup.day".
	        		joinConditionComment += (joinConditionComment.isEmpty()?"":" AND ")+left.getName()+"."+val1.getValue()+"="+right.getName()+"."+val2.getValue();
	        	}
	    	}
    	}
    	// The condition is modeled as a synthetic feature whose feature map carries the condition
    	// text as its operation.
    	MIRCondition cond = new MIRCondition();
    	cond.setName("JOIN CONDITION");
    	MIRFeatureMap fm = new MIRFeatureMap();
        fm.addDestinationFeature(cond);
        fm.setOperation(joinConditionComment);
        
        if( output!= null ){
	    	output.addFeatureUniqueName(cond);
	    	output.getDestinationOfClassifierMap().addFeatureMap(fm);
        }
	}
    
    /**
     * Add mapping for used columns from lookup table
     * @param join join transformation
     * @param component raw component object
     * @param lookup lookup dataset
     * @param destination destination dataset
     */
    private void processLookupColumns(MIRJoinTransformation join, NodeTypeWrapper component, MIRTransformationDataSet lookup, MIRTransformationDataSet destination){
        //Note: LOOKUP_COLS is active only if USE_LOOKUP_COLS==true
        if( component.isParameterExists("USE_LOOKUP_COLS") && component.getParameterAsBool("USE_LOOKUP_COLS")){
            // parameters are available. make sure MIRClassifierMap object exists and create if not
            Map<String, String> map = new HashMap<String, String>();
            // LOOKUP_COLS values come in pairs where the first is the output column name and the
            // second the lookup column name.
            List paramsL = component.getParameterValues("LOOKUP_COLS");
            for( int i=0;i<paramsL.size();i+=2 ){
                String destN = ((ElementValueType)paramsL.get(i)).getValue();
                String sourceN = ((ElementValueType)paramsL.get(i+1)).getValue();
                // Pairs with an empty name are skipped, and for a repeated output column the first
                // pair is kept.
                if( !sourceN.isEmpty() &&!destN.isEmpty() && !map.containsKey(destN) ){
                    map.put(destN, sourceN);
                }
            }
            if( destination!=null ){
            	MIRClassifierMap cm1 = destination.getDestinationOfClassifierMap(); 
            	// Reuses the output's existing classifier map so that lookup and main sources
            	// share one map per destination; a new one is named after the join and registered
            	// with it.
            	if( cm1 == null )
            	{
            		cm1 = new MIRClassifierMap();
                    cm1.setName(join.getName());
                    cm1.addDestinationClassifier(destination);
                    join.addClassifierMap(cm1);
            	}
            	// Without a lookup dataset the classifier map is still created, so later steps can
            	// attach to it.
            	if( lookup!=null ){
                    cm1.addSourceClassifier(lookup);
                    // iterate features and create links
                    Set<Map.Entry<String, String>> es = map.entrySet();
                    for( Map.Entry<String, String> e:es ){
                        // get source feature from lookup table
                        MIRFeature sf = lookup.getFeature(e.getValue());
                        // get destination feature from destination
                        MIRFeature df = destination.getFeature(e.getKey());
                        if( sf!=null && df!=null ){
                            // Skipping features that already have a map means the first mapping
                            // for a column wins; a second call for the same destination adds no
                            // duplicate links.
                            if( df.getDestinationOfFeatureMap()==null ){// its better to avoid multiple conditions
                                MIRFeatureMap fm1 = new MIRFeatureMap();
                                fm1.addSourceFeature(sf);
                                fm1.addDestinationFeature(df);
                                cm1.addFeatureMap(fm1);
                            }
                        }
                    }
                }
            }
        }
    
    }

    /**
     * Add mapping between main dataset and output dataset
     * @param join join transformation object
     * @param main main dataset
     * @param output output dataset
     */
	private void connectMainToOutput(MIRJoinTransformation join, MIRTransformationDataSet main, MIRTransformationDataSet output){
        // Nothing to map into; a missing main dataset is handled below.
        if( output == null )
            return;
    	// May already exist from processLookupColumns, in which case main becomes an additional
    	// source of the same map.
    	MIRClassifierMap cm1 = output.getDestinationOfClassifierMap(); 
    	if( cm1 == null )
    	{
    		cm1 = new MIRClassifierMap();
            cm1.setName(join.getName());
            cm1.addDestinationClassifier(output);
            join.addClassifierMap(cm1);
    	}
    	if( main!=null ){
    		cm1.addSourceClassifier(main);
            Iterator<MIRFeature> feat = main.getFeatureIterator();
            while( feat.hasNext() ){
                MIRFeature sf = feat.next();
                MIRFeature df = output.getFeature(sf.getName());
                // Columns are matched by identical name; output columns with no namesake in main,
                // or already mapped from the lookup, are left alone.
                if( df!=null && df.getDestinationOfFeatureMap()==null ){
                    MIRFeatureMap fm1 = new MIRFeatureMap();
                    fm1.addDestinationFeature(df);
                    fm1.addSourceFeature(sf);
                    cm1.addFeatureMap(fm1);
                }
            }
        }
    }
}
