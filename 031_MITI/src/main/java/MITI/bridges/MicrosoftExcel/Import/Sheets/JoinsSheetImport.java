/*
 * Reads the sheet row by row, fills each row's blanks from the row above through readRow, and
 * hands the values to createModel. createModel finds the type-4 design's SQL query and its two
 * input tables, gets or makes their join through getJoin, and appends the row's column pair to the
 * condition of the join's feature map. getJoin moves the query's top join to the newest join that
 * extends it. automaticallyToBuildJoins uses the same getJoin to chain the source tables of
 * designs that got no join from the sheet.
 */
package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Imports the joins of the mapping designs' source tables: each row joins a left and a right
 * source table of its design (Join_Type "Inner", "Left Outer", "Right Outer" or "Full Outer"),
 * with a pair of columns that add "left.column = right.column" to the join's condition. A join of
 * a table already joined is joined to the joins made before it, so the design's top join holds
 * them all.
 */
public class JoinsSheetImport extends GeneralSheetImport {

	/**
	 * Counts the non-importable rows in a row; importSheet resets it on each importable row and
	 * stops when it reaches 10000.
	 */
	private int emptyRowsCount = 0;
	private LinkedHashMap<String, String> currentRowOfValues = null;
	/**
	 * The row read before the current one; readRow takes repeated values from it.
	 */
	private LinkedHashMap<String, String> previousRowOfValues = null;

	/** The join types, by value. */
	private static final String[] JOIN_TYPES = { "Inner", "Left Outer", "Right Outer", "Full Outer" };

	public JoinsSheetImport(Workbook workbook, Sheet sheet) throws Exception {
		super(workbook, sheet, 2);
	}

	@Override
	public void importSheet() throws Exception {
		while (true) {
			setNextCurrentRow();
			// A gap of blank rows shorter than 10000 does not end the sheet, so rows below it
			// still import.
			if (!isImportableRow()) {
				emptyRowsCount++;
				if (emptyRowsCount == 10000)
					break;
				continue;
			}
			emptyRowsCount = 0;
			readRow();
			createModel(currentRowOfValues);
		}
	}

	@Override
	protected void createModel(LinkedHashMap<String, String> values) throws Exception {
		String mappingModelName = values.get("Map_Name");
		if (mappingModelName == null || mappingModelName.isEmpty() || getMultiModelType() != 4)
			return;
		MIRDiModel mappingDesign = (MIRDiModel) getModel(mappingModelName, (short) 4);
		if (mappingDesign == null)
			return;
		MIRSqlQuery sqlQuery = getSqlQuery(mappingDesign, false);
		// getJoin puts the join in the first output data set, so a query without one gets no
		// joins.
		if (sqlQuery == null || sqlQuery.getOutputTransformationDataSetCount() == 0)
			return;
		String leftName = checkTableName(getRowValue(values, "Left_Table"));
		String rightName = checkTableName(getRowValue(values, "Right_Table"));
		MIRQueryTable left = (MIRQueryTable) sqlQuery.getInputTransformationDataSet(leftName);
		MIRQueryTable right = (MIRQueryTable) sqlQuery.getInputTransformationDataSet(rightName);
		if (left == null || right == null) {
			MBI_EXCL.ERR_JOIN_SKIPPED.log(getCurrentRow() + 1);
			return;
		}
		if (left == right) {
			MBI_EXCL.ERR_JOINS_NOSELF.log(getRowAddress(), leftName);
			return;
		}
		String typeName = getRowValue(values, "Join_Type");
		byte type = 0;
		for (byte i = 0; i < JOIN_TYPES.length; i++)
			if (JOIN_TYPES[i].equalsIgnoreCase(typeName))
				type = i;
		// Example: "Cross" matches nothing, so type stays 0; since "Inner" differs from "Cross",
		// the unrecognized type is logged and the join is made as Inner. An empty Join_Type gives
		// Inner without a message.
		if (!typeName.isEmpty() && !JOIN_TYPES[type].equalsIgnoreCase(typeName))
			MBI_EXCL.ERR_UNRECOGNIZED_JOIN_TYPE.log(typeName, JOIN_TYPES[0]);
		// A join found by name keeps its type, and its description once set; later rows of that
		// join change neither.
		MIRQueryJoin join = getJoin(sqlQuery, left, right, type, mappingDesign);
		if (join.getDescription().isEmpty())
			join.setDescription(getRowValue(values, "Join_Description"));

		String leftColumn = getRowValue(values, "Left_Column");
		String rightColumn = getRowValue(values, "Right_Column");
		// A row without columns still makes the join, with no condition.
		if (leftColumn.isEmpty() && rightColumn.isEmpty())
			return;
		if (leftColumn.isEmpty() || rightColumn.isEmpty()) {
			MBI_EXCL.WRN_CANT_JOIN_ONE_COLUMN.log(getRowAddress());
			return;
		}
		MIRFeature leftFeature = left.getFeature(leftColumn);
		MIRFeature rightFeature = right.getFeature(rightColumn);
		if (leftFeature == null || rightFeature == null) {
			MBI_EXCL.ERR_JOIN_SKIPPED.log(getCurrentRow() + 1);
			return;
		}
		MIRFeatureMap featureMap = getDestinationOfFeatureMapOfMappingDesign(join, mappingDesign, true);
		// The first row that adds a condition gives the feature map its native id, the row's
		// address.
		if (featureMap.getNativeId().isEmpty())
			featureMap.setNativeId(getRowAddress());
		String condition = leftName + "." + leftColumn + " = " + rightName + "." + rightColumn;
		// Conditions add up row by row: A.id = B.id, then A.code = B.code, give "A.id = B.id\n AND
		// A.code = B.code".
		featureMap.setOperation(featureMap.getOperation().isEmpty() ? condition : featureMap.getOperation() + "\n AND " + condition);
		addSourceFeature(featureMap, leftFeature);
		addSourceFeature(featureMap, rightFeature);
	}

	/**
	 * The join of the two tables (made when missing, in the output table): its left side is the
	 * top join when the left table is already joined, else the left table.
	 */
	private static MIRQueryJoin getJoin(MIRSqlQuery sqlQuery, MIRQueryTable left, MIRQueryTable right, byte type, MIRDiModel mappingDesign)
			throws Exception {
		MIRQueryTable output = (MIRQueryTable) sqlQuery.getOutputTransformationDataSetIterator().next();
		// The name follows left-right order, so a row with the tables swapped makes a second join.
		String name = "Join_" + left.getName() + "_" + right.getName();
		MIRFeature feature = output.getFeature(name);
		if (feature instanceof MIRQueryJoin)
			return (MIRQueryJoin) feature;
		MIRQueryJoin join = new MIRQueryJoin();
		join.setName(name);
		join.setJoinType(type);
		join.setPosition((short) (Common.getLastPositionOfFeature(output) + 1));
		join.addType(getDataType("CHAR", mappingDesign));
		output.addFeature(join);
		MIRQueryJoin top = sqlQuery.getTopQueryJoin();
		// Example: rows A-B then B-C. The first finds no top, so Join_A_B, with A on its left,
		// becomes the top. The second, when containsJoin(B) holds, puts Join_A_B on its left and C
		// on its right, and replaces it as top. When a top exists but the left table is not
		// joined, the new join takes the left table and the top is unchanged.
		boolean joinsTop = top != null && containsJoin(left);
		if (joinsTop)
			join.addLeftQueryJoin(top);
		else
			join.addLeftQueryTable(left);
		join.addRightQueryTable(right);
		if (joinsTop)
			sqlQuery.removeTopQueryJoin();
		if (joinsTop || top == null)
			sqlQuery.addTopQueryJoin(join);
		return join;
	}

	/**
	 * Joins the source tables of each mapping design that has several and no join yet, in their
	 * order, with inner joins without condition.
	 */
	public static void automaticallyToBuildJoins() throws Exception {
		for (MIRModel model : getModels((short) 4)) {
			MIRDiModel mappingDesign = (MIRDiModel) model;
			MIRSqlQuery sqlQuery = getSqlQuery(mappingDesign, false);
			ArrayList<MIRQueryTable> sources = getSourceTables(mappingDesign);
			// A query that already has a top join, as after sheet rows for that design, is left as
			// it is.
			if (sqlQuery == null || sqlQuery.getTopQueryJoin() != null || sqlQuery.getOutputTransformationDataSetCount() == 0 || sources == null
					|| sources.size() < 2)
				continue;
			// Pairs neighbours: sources S1, S2, S3 give Join_S1_S2 and then Join_S2_S3, both inner
			// and without condition.
			for (int i = 1; i < sources.size(); i++)
				getJoin(sqlQuery, sources.get(i - 1), sources.get(i), (byte) 0, mappingDesign);
		}
	}

	/**
	 * A sheet column: its caption and whether an empty cell takes the previous row's value.
	 */
	private static class PropertyDefinition {
		String captionName;
		boolean isRepeating;

		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}
	}

	private static PropertyDefinition[] propertyDefinitions = {
			new PropertyDefinition("Map_Name", true),
			new PropertyDefinition("Join_Type", true),
			new PropertyDefinition("Left_Table", true),
			new PropertyDefinition("Right_Table", true),
			new PropertyDefinition("Join_Description", true),
			new PropertyDefinition("Left_Column", false),
			new PropertyDefinition("Right_Column", false)
	};

	/**
	 * The first caption the key starts with decides; a key matching none does not repeat.
	 */
	private boolean isRepeatingValue(String key) {
		for (int i = 0; i < propertyDefinitions.length; i++)
			if (key.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i].isRepeating;
		return false;
	}

	/**
	 * A row counts when any headline cell gives a non-null value.
	 */
	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet())
			if (getCellValueAsString(getCurrentRow(), entry.getValue()) != null)
				return true;
		return false;
	}

	@Override
	protected void readRow() {
		previousRowOfValues = currentRowOfValues;
		boolean isRowEmpty = true;
		currentRowOfValues = new LinkedHashMap<>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String propertyName = entry.getKey();
			String propertyValue = getCellValueAsString(getCurrentRow(), entry.getValue());
			// A blank repeats only in a repeating column and only while every cell visited before
			// it in this row was blank. With the headline in definition order, a row filling only
			// the column pair repeats map, type, tables and description, adding its pair to the
			// same join.
			if (propertyValue == null || propertyValue.isEmpty()) {
				if (isRowEmpty && previousRowOfValues != null && isRepeatingValue(propertyName))
					propertyValue = previousRowOfValues.get(propertyName);
				else
					propertyValue = "";
			} else {
				isRowEmpty = false;
			}
			currentRowOfValues.put(propertyName, propertyValue);
		}
	}

	@Override
	protected void readHeadline() {
		for (int i = 0; i < propertyDefinitions.length; i++)
			addColumnToHeadline(propertyDefinitions[i].captionName);
	}
}
