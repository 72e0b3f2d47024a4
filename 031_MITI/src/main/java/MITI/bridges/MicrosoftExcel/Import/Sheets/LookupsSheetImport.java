/*
 * Reads the sheet as the joins import does, repeating blank map, table and description cells from
 * the row above, and turns each row into a lookup in the type-4 design's SQL query. createModel
 * gets or makes a lookup for each lookup table, named "Lookup_" plus the table, in the first
 * output data set. It then appends the row's column pair to the condition of the lookup's feature
 * map. A table that containsJoin reports as joined is refused as a lookup table.
 */
package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryLookup;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Imports the lookups of the mapping designs: each row looks up a source table of its design
 * (one that is not joined) from another source table, with a pair of columns that add
 * "lookup.column = source.column" to the lookup's condition.
 */
public class LookupsSheetImport extends GeneralSheetImport {

	private int emptyRowsCount = 0;
	private LinkedHashMap<String, String> currentRowOfValues = null;
	private LinkedHashMap<String, String> previousRowOfValues = null;

	public LookupsSheetImport(Workbook workbook, Sheet sheet) throws Exception {
		super(workbook, sheet, 2);
	}

	@Override
	public void importSheet() throws Exception {
		while (true) {
			setNextCurrentRow();
			// Only 10000 blank rows one after another end the sheet; a shorter gap is skipped.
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
		// Rows are ignored unless the multi-model is of type 4, the type the design is looked up
		// by.
		if (mappingModelName == null || mappingModelName.isEmpty() || getMultiModelType() != 4)
			return;
		MIRDiModel mappingDesign = (MIRDiModel) getModel(mappingModelName, (short) 4);
		if (mappingDesign == null)
			return;
		MIRSqlQuery sqlQuery = getSqlQuery(mappingDesign, false);
		if (sqlQuery == null || sqlQuery.getOutputTransformationDataSetCount() == 0)
			return;
		String lookupName = checkTableName(getRowValue(values, "Lookup_Table"));
		MIRQueryTable lookupTable = (MIRQueryTable) sqlQuery.getInputTransformationDataSet(lookupName);
		if (lookupTable == null) {
			MBI_EXCL.ERR_LOOKUP_SKIPPED.log(getCurrentRow() + 1);
			return;
		}
		// A table already in a join cannot be looked up; the row is logged and skipped.
		if (containsJoin(lookupTable)) {
			MBI_EXCL.ERR_LOOKUP_ISAJOIN.log(String.valueOf(getCurrentRow() + 1), lookupName);
			return;
		}
		MIRQueryTable output = (MIRQueryTable) sqlQuery.getOutputTransformationDataSetIterator().next();
		// One lookup per lookup table, whatever the source: rows that look up L from S and from T
		// add to the same lookup.
		MIRFeature feature = output.getFeature("Lookup_" + lookupName);
		MIRQueryLookup lookup;
		if (feature instanceof MIRQueryLookup) {
			lookup = (MIRQueryLookup) feature;
		} else {
			lookup = new MIRQueryLookup();
			lookup.setName("Lookup_" + lookupName);
			// The description, type and source table are set only when the lookup is made, so
			// descriptions in later rows are dropped.
			lookup.setDescription(getRowValue(values, "Lookup_Description"));
			lookup.setPosition((short) (Common.getLastPositionOfFeature(output) + 1));
			lookup.addType(getDataType("CHAR", mappingDesign));
			lookup.addSourceQueryTable(lookupTable);
			output.addFeature(lookup);
		}

		String sourceName = checkTableName(getRowValue(values, "Src_Table"));
		MIRQueryTable sourceTable = (MIRQueryTable) sqlQuery.getInputTransformationDataSet(sourceName);
		String lookupColumn = getRowValue(values, "Lookup_Column");
		String sourceColumn = getRowValue(values, "Src_Column");
		// The lookup is kept even when the row names no source table or column pair; such a row
		// adds no condition and logs nothing.
		if (sourceTable == null || lookupColumn.isEmpty() || sourceColumn.isEmpty())
			return;
		MIRFeature lookupFeature = lookupTable.getFeature(lookupColumn);
		MIRFeature sourceFeature = sourceTable.getFeature(sourceColumn);
		if (lookupFeature == null || sourceFeature == null) {
			MBI_EXCL.ERR_LOOKUP_SKIPPED.log(getCurrentRow() + 1);
			return;
		}
		MIRFeatureMap featureMap = getDestinationOfFeatureMapOfMappingDesign(lookup, mappingDesign, true);
		// The first row that adds a condition gives the feature map its native id.
		if (featureMap.getNativeId().isEmpty())
			featureMap.setNativeId(getRowAddress());
		String condition = lookupName + "." + lookupColumn + " = " + sourceName + "." + sourceColumn;
		// Example: L.id = S.id, then L.code = S.code, give "L.id = S.id\n AND L.code = S.code".
		featureMap.setOperation(featureMap.getOperation().isEmpty() ? condition : featureMap.getOperation() + "\n AND " + condition);
		addSourceFeature(featureMap, lookupFeature);
		addSourceFeature(featureMap, sourceFeature);
	}

	private static class PropertyDefinition {
		String captionName;
		boolean isRepeating;

		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}
	}

	/**
	 * The column pair does not repeat; a row filling only it reuses map, tables and description
	 * from the row above when those come first in the headline.
	 */
	private static PropertyDefinition[] propertyDefinitions = {
			new PropertyDefinition("Map_Name", true),
			new PropertyDefinition("Lookup_Table", true),
			new PropertyDefinition("Src_Table", true),
			new PropertyDefinition("Lookup_Description", true),
			new PropertyDefinition("Lookup_Column", false),
			new PropertyDefinition("Src_Column", false)
	};

	/**
	 * The first caption the key starts with decides; keys matching none do not repeat.
	 */
	private boolean isRepeatingValue(String key) {
		for (int i = 0; i < propertyDefinitions.length; i++)
			if (key.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i].isRepeating;
		return false;
	}

	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet())
			if (getCellValueAsString(getCurrentRow(), entry.getValue()) != null)
				return true;
		return false;
	}

	@Override
	protected void readRow() {
		// Shifting before reading lets blanks in the new row repeat the row just read.
		previousRowOfValues = currentRowOfValues;
		boolean isRowEmpty = true;
		currentRowOfValues = new LinkedHashMap<>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String propertyName = entry.getKey();
			String propertyValue = getCellValueAsString(getCurrentRow(), entry.getValue());
			// A blank repeats only in a repeating column and only while every cell before it in
			// this row was blank; after a filled cell, blanks stay "".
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
		// Captions are registered in the order of propertyDefinitions.
		for (int i = 0; i < propertyDefinitions.length; i++)
			addColumnToHeadline(propertyDefinitions[i].captionName);
	}
}
