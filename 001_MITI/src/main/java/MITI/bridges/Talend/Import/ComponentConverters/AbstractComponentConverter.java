/*
 * Converts one Talend job component into a MIR transformation, and maps Talend column metadata
 * into MIR data sets. Convert stores the context name, parent job item, node and project structure
 * in fields. It then asks the subclass for a transformation through createMirTransformation, fills
 * in its common properties, registers it in the model and hands over to the subclass's
 * internalConvert. getNode, getContext and unwrapValue read the fields that Convert sets, so they
 * give meaningful results only after Convert has run. The static convertToDataSetStatic overloads
 * share mapColumn, which builds features for transformation data sets, connection data sets and
 * query tables.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.MIRTalendStatistic;
import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.MetadataTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.ContextProcessor;
import MITI.bridges.Talend.Import.Processor.DataSetOriginInfo;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.TypeImporter;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRType;
import MITI.sdk.MIRWriterTransformation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ColumnType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

public abstract class AbstractComponentConverter {

	/**
	 * Node and project structure of the component being converted; both stay null until Convert
	 * assigns them.
	 */
	private NodeTypeWrapper _node = null;
	private ProjectStructure _projStructure = null;
	
	public NodeTypeWrapper getNode(){
		return _node;
	}
	
	public ProjectStructure GetProjectStructure(){
		return _projStructure;
	}
	
	protected abstract MIRTransformation createMirTransformation(NodeTypeWrapper node);
	
	public enum eTransformationType{
		Writer,
		Reader,
		Transformation,
		Generic
	}
	
	/**
	 * Builds a transformation through the subclass factory and classifies it by its runtime class;
	 * a null result fails every instanceof test and is reported as Transformation.
	 */
	public eTransformationType getTransformationType(NodeTypeWrapper node){
		
		MIRTransformation transf = createMirTransformation(node);
		if(transf instanceof MIRReaderTransformation){
			return eTransformationType.Reader;
		}
		else if(transf instanceof MIRWriterTransformation){		
			return eTransformationType.Writer;
		}
		else if (transf instanceof MIRGenericTransformation){
			return eTransformationType.Generic;
		}
		else {
			return eTransformationType.Transformation;
		}
	}
	
	
	protected abstract void internalConvert(MIRTransformation transf, NodeTypeWrapper node, MIRDiModel model);
	
	/**
	 * A disabled node still gets a transformation created and returned, but it is not named,
	 * registered or passed to internalConvert. For an enabled node, internalConvert runs even when
	 * the factory returned null, so subclasses can receive a null transformation.
	 */
	public MIRTransformation Convert(ProjectStructure.ProjectItem item, JobComponent jobComponent, MIRDiModel model,
					String context, ProjectStructure projStructure) {
		imvContext = context;
		parentJobItem = item;
		
		_node = jobComponent.getNode();
		_projStructure = projStructure;
		
		MIRTransformation transformation = createMirTransformation(_node);
		if (_node.isEnabled()) {
		  MBI_TALEND.DBG_IMPORTING_COMPONENT.log(_node.getComponentName(), _node.getId());
		  
		  if(transformation != null)
			  mapToMirTransformation(jobComponent, transformation, model);
		  
		  internalConvert(transformation, _node, model);
		}

		return transformation;
	}

	/**
	 * Project item of the job that owns the component; Convert sets it for subclasses to use.
	 */
	protected ProjectStructure.ProjectItem parentJobItem = null;
	
	private void mapToMirTransformation(JobComponent jobComponent, MIRTransformation transformation, MIRDiModel model) {
		
		// The job component's label wins; the node label is used only when the component has none.
		transformation.setName( jobComponent.getLabel()==null?_node.getLabel():jobComponent.getLabel());
        transformation.setNativeId(jobComponent.getNativeId());
        
        if(_node.isParameterExists("COMMENT")){
        	transformation.setDescription(_node.getParameterValue("COMMENT"));
        }
        
        String nativeType = jobComponent.getNativeType();
        // Both Greenplum GPLoad component types are recorded with the native type
        // tGreenplumOutput.
        if (nativeType.equals("tGreenplumGPLoad") || nativeType.equals("tGEGreenplumGPLoad")) {
        	nativeType = "tGreenplumOutput";
        }
        transformation.setNativeType(nativeType);
         
        // Counts one converted component in the shared statistics, keyed by the model and the
        // node's component name, and then adds the transformation to the model through
        // addTransformationUniqueName.
        MIRTalendStatistic.getInstance().incCounter(model.getPath(false), model.getName(), model.getNativeType(), model.getElementType(), _node.getComponentName(), 
        		transformation.getElementType(), _node.getComponentName(), "", 1);
        model.addTransformationUniqueName(transformation);
		
	}

	protected static final String trimQuotes(String value) {
		    return trim(value, "\"");
	}
	  
	/**
	 * Removes at most one leading and one trailing occurrence of subString, and null becomes the
	 * empty string. For abc wrapped in double quotes the result is abc. A lone double quote
	 * becomes the empty string, because stripping the leading quote consumes it before the
	 * trailing check.
	 */
	private static String trim(String value, String subString) {
		    if (value == null) {
		      value = "";
		    }
		    if (value.startsWith(subString)) {
		      value = value.substring(subString.length());
		    }
		    if (value.endsWith(subString)) {
		      value = value.substring(0, value.length() - subString.length());
		    }
		return value;
		
	}

	  /**
	   * Context name passed to Convert, used when resolving context entries in parameter values.
	   */
	  private String imvContext;
	  public String getContext() {
	    return this.imvContext;
	  }
	  
	  /**
	   * Resolves context entries in value for the current node and context, and discards the list
	   * of parameters found.
	   */
	  public final String unwrapValue(String value) {
		  return unwrapValue(value, new ArrayList<String>());
	  }
	  
	  protected final String unwrapValue(String value, List<String> paramList)
	  {
		return ContextProcessor.parseContextEntriesEx(_node, value, this.getContext(), paramList);
	  }

	public static String replaceVars(String expression, ContextTypeImpl context) {
		return ContextProcessor.parseContextEntries(expression, context);
	}
	
	public MIRClassifier convertToDataSet(MIRDiModel model, boolean usePhysicalName,  MIRClassifier dataSet, MetadataTypeWrapper metadataType, NodeTypeWrapper node) {
		
		return convertToDataSetStatic(model, usePhysicalName, dataSet, metadataType, node);
	}
	
	public static String getDataSetId(NodeTypeWrapper node, MetadataTypeWrapper metadataType){
		 
		 // The identifier is the string form of a DataSetOriginInfo built from the node and
		 // metadata; convertToDataSetStatic stores it as the data set comment.
		 DataSetOriginInfo info = new DataSetOriginInfo(node, metadataType);
		 return info.toString();
	    
	}
	
	/**
	 * A null dataSet is returned as null. Without metadata the data set is only named No name and
	 * gets no columns.
	 */
	public static MIRClassifier convertToDataSetStatic(MIRDiModel model, boolean usePhysicalName,  MIRClassifier dataSet, MetadataTypeWrapper metadataType, NodeTypeWrapper node) {
		if(dataSet != null){
			
			if (metadataType != null){
				dataSet.setName(metadataType.getName());
				
				dataSet.setNativeType(metadataType.getConnector());
				dataSet.setComment(getDataSetId(node, metadataType));
				//convert Columns
				
				EList<org.talend.designer.core.model.utils.emf.talendfile.ColumnType> columnTypes =
					  metadataType.getMetadataType().getColumn();
				// The loop index is the column position, so a column that is not a ColumnTypeImpl
				// is skipped but still uses up its position.
				for (int i = 0; i < columnTypes.size(); i++) {
					Object obj = columnTypes.get(i);
					if (obj instanceof org.talend.designer.core.model.utils.emf.talendfile.impl.ColumnTypeImpl) {
						org.talend.designer.core.model.utils.emf.talendfile.impl.ColumnTypeImpl columnType = 
							(org.talend.designer.core.model.utils.emf.talendfile.impl.ColumnTypeImpl)obj;
						
						mapColumn(columnType, dataSet, model, usePhysicalName, i);
					}
				}
			}
			else{
				dataSet.setName("No name");
			}
		}
		return dataSet;
	}

	/**
	 * The data set's class decides the feature class. A data set matching none of the three
	 * checked classes gets no feature, and the column is dropped. Positions are stored as short.
	 */
	private static void mapColumn (ColumnType columnType, MIRClassifier dataset, MIRDiModel model, boolean usePhysicalName, int position ) {
		MIRFeature feature = null;
		MIRType mirType =  TypeImporter.importType(MIRTalendImport.mirTypeConverter, model, columnType.getType(),
		          columnType.getLength(), 
		          columnType.getPrecision(), columnType.getPattern());
		
		if (dataset instanceof MIRTransformationDataSet) {
			feature = new MIRTransformationDataAttribute();
		} 
		 if (dataset instanceof MIRConnectionDataSet) {
			feature = new MIRConnectionDataAttribute();
			// Connection data attributes are shifted by one, so a column at index 0 gets position
			// 1.
			position++;
		}

		if (dataset instanceof MIRQueryTable) {
			feature = new MIRQueryColumn();
		} 
		
		if (feature!=null) {

			feature.setName(columnType.getName());
			feature.setPhysicalName ( columnType.getOriginalDbColumnName());
			feature.addType(mirType);
			feature.setComment(columnType.getComment());
			feature.setPosition((short)position);
			
			// The physical name is the original database column name, or the column name when that
			// is empty. When usePhysicalName is false, the column name is used in every case: a
			// column CUST_ID whose original name is cust_id keeps cust_id only when
			// usePhysicalName is true.
			if (feature.getPhysicalName().isEmpty()) {
				feature.setPhysicalName(columnType.getName());
			}
			
			if (!usePhysicalName)
			{
				feature.setPhysicalName(columnType.getName());
			}
			
			dataset.addFeatureUniqueName(feature);
			
		}
	}	
	
	/**
	 * Maps a plain column list in order, counting positions from 0; through mapColumn's shift,
	 * connection data sets number them from 1. A null data set is returned as null with nothing
	 * mapped.
	 */
	public static MIRClassifier convertToDataSetStatic(MIRDiModel model, boolean usePhysicalName,  List<ColumnTypeWrapper> columns, MIRClassifier dataSet ) {
		if(dataSet != null){
			
			int position = 0;
			for (ColumnTypeWrapper columnType : columns) {
				mapColumn (columnType.getColumnType(), dataSet, model, usePhysicalName, position);
				position++;
			}
			
		}
		return dataSet;
	}

}
