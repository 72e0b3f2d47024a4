package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.bridges.Talend.Common.Wrappers.OutputTableWrapper;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Exports a SQL query (a tMap as the Talend import reads it) as a tMap: an input table per query
 * table, the right table of a join being a lookup keyed by the join's condition (inner for join
 * type 0); an output table per output data set with columns, filtered by its filters and by those
 * of the select table (the data set that only holds joins and filters); the variable tables.
 */
public class SqlQueryExporter extends Generic2tMapExporter {

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		String mainInput = null;
		List<InputTableWrapper> lookups = new ArrayList<InputTableWrapper>();
		List<MIRQueryJoin> joins = new ArrayList<MIRQueryJoin>();
		for (MIRTransformationDataSet input : transformation.getInputTransformationDataSets()) {
			InputTableWrapper table = addInputTable(input);
			MIRQueryJoin join = input instanceof MIRQueryTable ? ((MIRQueryTable) input).getRightOfQueryJoin() : null;
			if (join != null) {
				lookups.add(table);
				joins.add(join);
			} else if (mainInput == null) {
				mainInput = input.getName();
				setMainInputTable(input);
			}
		}
		for (int i = 0; i < lookups.size(); i++) {
			MIRQueryJoin join = joins.get(i);
			lookups.get(i).getInputTable().setInnerJoin(join.getJoinType() == 0);
			String condition = join.getDestinationOfFeatureMap() == null ? null : join.getDestinationOfFeatureMap().getOperation();
			if (setLookupKeys(lookups.get(i), mainInput, condition) == 0)
				logWarn("Check the join condition of the lookup " + lookups.get(i).getName());
		}

		for (MIRTransformationDataSet variables : transformation.getVariableTransformationDataSets())
			addVarTable(variables);

		String selectFilter = "";
		for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets())
			if (!hasColumns(output))
				selectFilter = and(selectFilter, getFilters(output));
		for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets()) {
			if (!hasColumns(output))
				continue;
			createMetadataFromDataSet(output, output.getName());
			OutputTableWrapper table = addOutputTable(output);
			table.setExpressionFilter(and(selectFilter, getFilters(output)));
		}
	}

	private boolean hasColumns(MIRTransformationDataSet dataSet) {
		for (MIRFeature feature : dataSet.getFeatures())
			if (isDataField(feature))
				return true;
		return false;
	}

	/**
	 * The conditions of the filters (element type 333) of the data set, joined by &&.
	 */
	private String getFilters(MIRTransformationDataSet dataSet) {
		String filters = "";
		for (MIRFeature feature : dataSet.getFeatures())
			if (feature.getElementType() == 333 && feature.getDestinationOfFeatureMap() != null)
				filters = and(filters, convertExpression(feature.getDestinationOfFeatureMap()));
		return filters;
	}

	private static String and(String left, String right) {
		if (left.isEmpty())
			return right;
		if (right.isEmpty())
			return left;
		return "(" + left + ") && (" + right + ")";
	}
}
