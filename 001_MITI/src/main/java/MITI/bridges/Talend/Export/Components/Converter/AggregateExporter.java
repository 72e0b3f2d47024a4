/*
 * Exports an aggregation transformation as a tAggregateRow node. Each input becomes a mapper input
 * table, and each output data set gets schema metadata and an output table. Group-by pairs come
 * from the source features of the map that feeds the output's GROUP BY CONDITION feature. Each
 * output attribute fed by other sources through an aggregate expression becomes an OPERATIONS row.
 * Without that group-by feature, no group-by or operation rows are written.
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.expression.functions.MIRFunctionMapping;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRStatementNode;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;

import java.util.HashMap;
import java.util.SortedSet;

public class AggregateExporter extends AbstractComponentExporter {

	public AggregateExporter() {
		super("tAggregateRow");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		// process all input and output connectors

		MIRAggregationTransformation aggregateTransformation = (MIRAggregationTransformation) transformation;

		// create input metadata(s) and attach them to input(s)

		@SuppressWarnings("unchecked")
		SortedSet<MIRTransformationDataSet> inputDataSets = aggregateTransformation.getInputTransformationDataSets();

		for (MIRTransformationDataSet inDataSet : inputDataSets)
			addInputTable(inDataSet);

		// keep an aux map for naming purposes only
		HashMap<MIRTransformationDataSet, String> mapRefNames = new HashMap<MIRTransformationDataSet, String>();

		@SuppressWarnings("unchecked")
		SortedSet<MIRTransformationDataSet> namedDataSets = aggregateTransformation.getInputTransformationDataSets();

		for (MIRTransformationDataSet dataSet : namedDataSets)
			mapRefNames.put(dataSet, dataSet.getName());

		// construct output tables & metadata

		@SuppressWarnings("unchecked")
		SortedSet<MIRTransformationDataSet> output = aggregateTransformation.getOutputTransformationDataSets();

		for (MIRTransformationDataSet outputDataSet : output) {
			createMetadataFromDataSet(outputDataSet);
			addOutputTable(outputDataSet);
		}
		
		//
		// extract Group By information
		//
		
		SortedSet<MIRFeature> gbSet = null;
		// Group-by and operations are read from the single output data set returned here, not from
		// the loop over all outputs above.
		MIRTransformationDataSet resultDataSet = aggregateTransformation.getOutputTransformationDataSet();
		
		MIRFeature groupByFeature = resultDataSet.getFeature("GROUP BY CONDITION");
		
		if (groupByFeature != null)
		{
			MIRFeatureMap fmContainingGBInfo = groupByFeature.getDestinationOfFeatureMap();
			if (fmContainingGBInfo != null) 
				gbSet = fmContainingGBInfo.getSourceFeatures();
		}
		
		if (gbSet != null) 
		{
			@SuppressWarnings("unchecked")
			SortedSet<MIRFeature> features = resultDataSet.getFeatures();
			
			// For each non-condition output feature, every source of its incoming map that is a
			// group-by feature gives a GROUPBYS pair of source name and output name; for example,
			// out.region fed by a grouped in.region yields (region, region).
			for (MIRFeature f : features)
			{
				if (f instanceof MIRCondition) {
					continue;
				}
				
				MIRFeatureMap fm = f.getDestinationOfFeatureMap();
				if (fm != null) {
					@SuppressWarnings("unchecked")
					SortedSet<MIRFeature> srcFeatures = fm.getSourceFeatures();
					for (MIRFeature srcF : srcFeatures) {
						if (gbSet.contains(srcF)) {
							nodeType.setParameterTable("GROUPBYS", "INPUT_COLUMN", srcF.getName());
							nodeType.setParameterTable("GROUPBYS", "OUTPUT_COLUMN", f.getName());
						}
					} 
				}
			
			}
			
		}
		
		//
		// and aggregate functions
		
		@SuppressWarnings("unchecked")
		SortedSet<MIRFeature> features = aggregateTransformation.getOutputTransformationDataSet().getFeatures();

		for (MIRFeature f : features) {
			if (f instanceof MIRTransformationDataAttribute) {
				MIRFeatureMap fm = f.getDestinationOfFeatureMap();
				
				// Attributes without a map or with an empty operation are skipped, and so is every
				// attribute when no group-by set was found.
				if (fm == null || fm.getOperation().isEmpty() || gbSet == null)
					continue;
				
				@SuppressWarnings("unchecked")
				SortedSet<MIRFeature> srcFeats = fm.getSourceFeatures();
				
				// Each non-grouped source gives its own OPERATIONS row with the same function and
				// output column, so an aggregate over two such sources yields two rows.
				for (MIRFeature srcF : srcFeats) {
					if (!gbSet.contains(srcF)) {
						String callFn = getAggregationFunctionName(fm);
						if (callFn != null) {
							nodeType.setParameterTable("OPERATIONS", "OUTPUT_COLUMN", f.getName());
							nodeType.setParameterTable("OPERATIONS", "FUNCTION", callFn);
							nodeType.setParameterTable("OPERATIONS", "INPUT_COLUMN", srcF.getName());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Fixes the second argument of the aggregation test to 1 so callers pass only the root name.
	 */
	private static class TalendFunctionsMapping extends MIRFunctionMapping {
		public TalendFunctionsMapping(int posMajor, int posMinor) {
			super(posMajor, posMinor);
		}
		public boolean isAggregationFunction(String root) {
			return super.isAggregationFunction(root, 1);	
		}
	}
	
	private static TalendFunctionsMapping functionsMapping = new TalendFunctionsMapping(0, 0);
	
	/**
	 * Looks only at the first expression node of the first statement of the map's expression. The
	 * node name is returned lower-cased when the mapping treats it as an aggregation function.
	 * Otherwise null is returned, and the caller writes no operation row.
	 */
	private static String getAggregationFunctionName(MIRFeatureMap fm) {
		String retFunctionName = null;
		MIRExpression expr = fm.getExpression();
		if (expr != null)
		{
			MIRStatementNode statement = (MIRStatementNode) expr.getStatementNodes().first();
			if (statement != null)
			{
				MIRExpressionNode node = (MIRExpressionNode) statement.getExpressionNodes().first();
				if (node != null)
				{
					String fnName = node.getName();
					if (functionsMapping.isAggregationFunction(fnName))
					{
						retFunctionName = fnName.toLowerCase();
					}
				}
			}
		}
		
		return retFunctionName;
	}
}
