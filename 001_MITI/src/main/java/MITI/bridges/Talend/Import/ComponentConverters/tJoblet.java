package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.ConnectionTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.Processor.ETLProcessor2;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRTransformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;

/**
 * Component converter for tJoblet component
 */
public class tJoblet extends AbstractComponentConverter {

	/**
	 * Return name of raised job
	 * @return raised job name
	 */
	public String getRaisedJobName(){
		return _subJobName;
	}
	/** Holds subjob name */
	protected String _subJobName = "";
	
    /** Create and initialize MIRTransformation object and add mapping between it and raw item
     * @param component raw component object
     * @return MIRTransformation object
     */
    @Override
    protected MIRTransformation createMirTransformation(NodeTypeWrapper component){
        return new MIRCallTransformation();
    }

    /**
     * Fill transformation with properties and objects
     * @param t MIRTransformation object
     * @param component raw component object
     * @param model MIR model
     */
    @Override
    protected void internalConvert(MIRTransformation t, NodeTypeWrapper component, MIRDiModel model){
        MIRCallTransformation ct = (MIRCallTransformation)t;
        // find subjob name
        String sn = component.getComponentName();
        // Overwritten on every conversion. getRaisedJobName returns "" until internalConvert has
        // run.
        _subJobName = sn;
        // set node id as component name
        ct.setName(component.getId());
        ct.setNativeType("tJoblet");
        MIRNamedParameterContext pc = new MIRNamedParameterContext();
        // Node id "n1" and component name "J" give the context name "n1.J".
        pc.setName(ct.getName()+"."+sn);
        Set<MIRParameterDefinition> pal = ETLProcessor2.getJobPredefinedParameters(parentJobItem);
        for( MIRParameterDefinition ppd:pal ){
            pc.addParameterDefinition(ppd);
        }
        
        model.addParameterContext(pc);
        // Process all input metadata
        Map<String, String> iRows = getInputRows(component);
        
        if( iRows.size()>0 ){
        	// input columns
        	// manually create input columns, sources
        	for( Map.Entry<String, String> e:iRows.entrySet() ){
        		// Input datasets are built from this component's output metadata for the connector
        		// key.
        		MetadataTypeWrapper m = component.getOutputMetadataType(e.getKey());
                MIRConnectionDataSet ds = (MIRConnectionDataSet)convertToDataSet(model, false, new MIRConnectionDataSet(), m, component);
            	if( ds!=null ){
            		// The FLOW connector's dataset is always renamed INPUT_1.
            		if( e.getKey().equals("FLOW")){
            			ds.setName("INPUT_1");
            		}
            		ConnectionTypeWrapper ct1 = component.getProcess().getConnection(e.getValue());
            		if( ct1!=null ){
            			String ctn = ct1.getConnectorName();
                        MetadataTypeWrapper mtw = null;
            			// find source node
            			NodeTypeWrapper sn1 = ct1.getSourceNode();
            			if( sn1!=null ) {
            				List<MetadataTypeWrapper> oml = sn1.getOutputMetadataList(ctn);
            				// With several metadata on the connector, the one matching the
            				// connection's metaname is used. With exactly one, it is taken. With
            				// none, the dataset gets no comment.
            				if( oml.size()>1 ) {
            					// find metaname
            					mtw = sn1.getOutputMetadataType(ctn, ct1.getMetaname());
            				}
            				else if( oml.size()>0 ){
            					mtw = oml.get(0);
            				}
            			}
            			if( mtw!=null ) {
            				// store dataset id as comment in dataset
            				ds.setComment(getDataSetId(component, mtw));
            			}
            		}
            	    // The dataset is added as an input even when the connection or its source
            	    // metadata is not found.
            	    ct.addInputConnectionDataSet(ds);
            	}
        	}
            // output columns
            List<MetadataTypeWrapper> outputL = component.getOutputMetadataList();
            for(int i=0;i<outputL.size();i++){
                MetadataTypeWrapper m = outputL.get(i);
                // An output connector already used as an input key is skipped. Each connector
                // becomes either an input or an output, never both.
                if( !iRows.containsKey(m.getConnector()) ) {
                    MIRConnectionDataSet ds = (MIRConnectionDataSet)convertToDataSet(model, false, new MIRConnectionDataSet(), m, component);
                    if( null!=ds ){
                        ct.addOutputConnectionDataSetUniqueName(ds);
                    }
                }
            }
        }
    }

    /**
     * Return input rows (with or without table list of names)
     * @param component raw component object
     * @return table with connector names as keys, and ids of input rows as values
     */
    private Map<String, String> getInputRows(NodeTypeWrapper component){
    	Map<String,String> result = new HashMap<String, String>();
        for( ElementParameterType o:component.getParameters()){
            if( o.getField().compareTo("CONNECTION_LIST")==0 ){
            	// A parameter named "FLOW:CONNECTION" gives the key "FLOW". At least one character
            	// must precede the suffix. A repeated key keeps the last value.
            	if( o.getName().matches(".+:CONNECTION")){
	            	String[] s = o.getName().split(":CONNECTION");
	            	result.put(s[0], o.getValue());
            	}
            }
        }
        // if no input found, try to search for input rows by old method
        if( result.size()==0 ){
        	List<ConnectionTypeWrapper> conL = component.getInputDataConnections();
            // When no connector parameter exists, FLOW maps to the first input connection id, or
            // to the literal "emtpy" if there is none. The result is therefore never empty.
            String s="emtpy";
        	if( conL.size()>0 ){
        		s=conL.get(0).getId();
        	}
        	result.put("FLOW", s);
        }
    	return result;
    }
}
