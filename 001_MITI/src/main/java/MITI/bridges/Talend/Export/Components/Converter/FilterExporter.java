/*
 * Exports a filtering transformation as a tFilterRow node. The operation of the condition feature
 * in the first output data set is converted into the advanced-condition parameter. Three metadata
 * blocks are built from that same data set: the default one, REJECT with an extra errorMessage
 * column, and FILTER. FilterConditionConverter rewrites "<>" and "=" into Java operators and
 * prefixes column references with "input_row.".
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.ColumnTypeWrapper;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ElementValueType;

public class FilterExporter extends AbstractComponentExporter {
	public FilterExporter() {
		super("tFilterRow");
	}

	@Override
	protected void internalConvert(MIRTransformation element) {
		MIRFilteringTransformation filterTransformation = (MIRFilteringTransformation) element;

		MIRClassifierMap columnMap = filterTransformation.getInputTransformationDataSet().getDestinationOfClassifierMap();
		if (columnMap != null && columnMap.getSourceClassifiers().size() > 0) {
		}

		// The CONDITIONS table is left empty; a condition, when present, goes into ADVANCED_COND
		// below instead.
		nodeType.setParameter("TABLE", "CONDITIONS", "");

		MIRTransformationDataSet outDataSet = (MIRTransformationDataSet) filterTransformation.getOutputTransformationDataSets().first();
		MIRFeatureMap filterCondition = getConditionFeatureMap(outDataSet);
		// USE_ADVANCED is set only when a condition map exists and its operation is non-empty.
		if(filterCondition!= null && !filterCondition.getOperation().isEmpty()) 
		{
			String expr = convertExpression(filterCondition);
			nodeType.setParameter("MEMO_JAVA", "ADVANCED_COND", expr);
			nodeType.setParameter("CHECK", "USE_ADVANCED", "true");
		}
		
		outDataSet = (MIRTransformationDataSet) filterTransformation.getOutputTransformationDataSets().first();
		createMetadataFromDataSet(outDataSet);

		// Only the REJECT metadata gets this extra nullable errorMessage column, a String of
		// length 255.
		ColumnTypeWrapper colWrapper = createMetadataFromDataSet(outDataSet, "REJECT", "REJECT").createColumn();
		colWrapper.setName("errorMessage");
		colWrapper.setType("id_String");	    	        
		colWrapper.setKey(false);
		colWrapper.setNullable(true);
		colWrapper.setLength(255);

		createMetadataFromDataSet(outDataSet, "FILTER", "FILTER");
	}

	/**
	 * Returns the feature map of the first feature with the condition element type. It returns
	 * null when no such feature exists or that feature has no map.
	 */
	private MIRFeatureMap getConditionFeatureMap(MIRTransformationDataSet outDataSet) {
		MIRFeatureMap filterCondition = null;
		for(MIRFeature f : (SortedSet<MIRFeature>) (SortedSet) outDataSet.getFeatures()) 
		{
		   // element type code of the filtering condition feature
		   if(f.getElementType() == 84) 
		   {
			   return f.getDestinationOfFeatureMap();
		   }
		}
		
		return filterCondition;
	}
	
	public static class FilterConditionConverter extends ConditionConverter
	{
		public  FilterConditionConverter(EList<ElementValueType> elementParameters) {
			super(elementParameters);
		}
		
		@Override
		protected String foundOperator(String firstOperand, String operator, String secondOperand) {
			String convertOperator;
			if (operator.compareTo("<>") == 0)  {
				convertOperator = "!=";
			} else if (operator.compareTo("=") == 0) {
				convertOperator = "==";
			} else {
				convertOperator = operator;
			}
			return convertOperator;
		}
		
		@Override
		protected String getElementName(MIRElement element) {   
			short elementType = element.getElementType();
			
			// column elements are read from the input row
			if (elementType == 255) {
				// A column named "amount" becomes "input_row.amount"; any other element keeps its
				// bare name.
				return "input_row." + element.getName();
			} else {
				return element.getName();
			}
		}
	}
}
