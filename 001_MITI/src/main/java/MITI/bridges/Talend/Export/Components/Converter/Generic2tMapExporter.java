package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Common.Wrappers.InputTableWrapper;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import org.talend.designer.mapper.model.emf.mapper.MapperTableEntry;

/**
 * Exports a transformation as a tMap: an input table per input data set (the first is the main
 * flow, the flows into the others are lookups), a variable table per variable data set, and per
 * output data set its metadata and an output table whose expressions are those of its feature
 * maps.
 */
public class Generic2tMapExporter extends AbstractComponentExporter {

	public Generic2tMapExporter() {
		super("tMap");
	}

	@Override
	protected void internalConvert(MIRTransformation transformation) {
		for (MIRTransformationDataSet input : transformation.getInputTransformationDataSets())
			addInputTable(input);
		if (transformation.getInputTransformationDataSetCount() > 0)
			setMainInputTable(transformation.getInputTransformationDataSets().first());
		for (MIRTransformationDataSet variables : transformation.getVariableTransformationDataSets())
			addVarTable(variables);
		for (MIRTransformationDataSet output : transformation.getOutputTransformationDataSets())
			addOutput(output);
	}

	/**
	 * The input whose flow is the main flow of the tMap; a connection into another input gets the
	 * line style of a lookup.
	 */
	protected void setMainInputTable(MIRTransformationDataSet input) {
		nodeType.setParameter("TECHNICAL", "mainInputTable", input.getName());
	}

	protected void addOutput(MIRTransformationDataSet output) {
		createMetadataFromDataSet(output, output.getName());
		addOutputTable(output);
	}

	/**
	 * Sets the join keys of a lookup table from a condition of equalities joined by AND (or &&):
	 * in "row1.country == row2.code" (or "=") the side that names a column of the lookup becomes
	 * the expression of that column ("row1.country" for code). A name without data set is looked
	 * for in the lookup, and the other side is qualified by the main input.
	 *
	 * @return the number of keys set
	 */
	protected int setLookupKeys(InputTableWrapper lookup, String mainInput, String condition) {
		int keys = 0;
		if (condition == null)
			return keys;
		for (String equality : condition.split("(?i)\\s+AND\\s+|&&")) {
			String[] sides = equality.split("==|(?<![<>!=])=(?!=)");
			if (sides.length != 2)
				continue;
			for (int i = 0; i < 2; i++) {
				String column = column(lookup.getName(), sides[i].trim());
				MapperTableEntry entry = column == null ? null : lookup.getColumn(column);
				if (entry != null) {
					String other = sides[1 - i].trim();
					entry.setExpression(other.contains(".") || mainInput == null ? other : mainInput + "." + other);
					keys++;
					break;
				}
			}
		}
		return keys;
	}

	/**
	 * The column of the table that a side names ("row2.code" or "code" give code), or null.
	 */
	private static String column(String table, String side) {
		if (side.startsWith(table + "."))
			return side.substring(table.length() + 1);
		return side.matches("\\w+") ? side : null;
	}

	/**
	 * The feature map of the condition (element type 84) of the given name in the data set, or
	 * null.
	 */
	protected static String getCondition(MIRTransformationDataSet dataSet, String name) {
		if (dataSet == null)
			return null;
		MIRFeature condition = dataSet.getFeature(name);
		if (condition == null || condition.getElementType() != 84 || condition.getDestinationOfFeatureMap() == null)
			return null;
		return condition.getDestinationOfFeatureMap().getOperation();
	}
}
