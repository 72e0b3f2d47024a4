/*
 * Imports a worksheet of constraint rows into business rules of store models. importSheet walks
 * the sheet row by row: readRow turns the cells of the headline columns into a caption-to-value
 * map, and a blank Model_Name can take the previous row's value. createModel then finds or creates
 * the named model, and createConstraint adds one MIRBusinessRule to it. Rows whose headline cells
 * all read as null count toward a run of 10000, after which the import stops. The column map comes
 * from readHeadline, which adds the captions listed in propertyDefinitions.
 */
package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRStoreModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ConstraintsSheetImport extends GeneralSheetImport {
	//number of consecutive empty rows in a sheet
	private int emptyRowsCount = 0;
	//currently processed model
	private MIRStoreModel currentModel = null;
	//contents of a current row 
	private LinkedHashMap<String, String> currentRowOfValues = null;
	//contents of a previous processed row. Used to get values of merged cells.
	private LinkedHashMap<String, String> previousRowOfValues = null;

	public ConstraintsSheetImport(Workbook workbook, Sheet sheet)
			throws Exception {
		super(workbook, sheet, 2);

	}

	@Override
	public void importSheet() throws Exception {

		// The counter restarts at every importable row, so blank rows scattered among the data are
		// skipped; only an unbroken run of 10000 ends the loop.
		do {
			setNextCurrentRow();
			if (!isImportableRow()) {
				emptyRowsCount++;
				if (10000 == emptyRowsCount)
					break;
				else
					continue;
			}
			emptyRowsCount = 0;
			readRow();
			createModel(currentRowOfValues);
		} while (true);
	}

	//create a model
	@Override
	protected void createModel(LinkedHashMap<String, String> currentValues)
			throws Exception {
		String name = currentValues.get("Model_Name");
		// A null name means the row map has no Model_Name entry, for example when that column is
		// missing from the headline; an empty string still goes on to createModel.
		if (name == null)
			return;

		currentModel = (MIRStoreModel)createModel(name, (short) 1);
		// When createModel yields no model, no constraint is created for this row.
		if (currentModel == null)
			return;

		createConstraint(currentValues);
	}

	//create a constraint
	private void createConstraint(LinkedHashMap<String, String> currentValues) {
		String constraintName = getRowValue(currentValues, "Constraint_Name");
		// Names are unique per model: a later row with the same constraint name only logs a
		// warning with the first rule's native id, so the first definition wins.
		MIRBusinessRule rule = currentModel.getBusinessRule(constraintName);
		if (rule != null) {
			MBI_EXCL.WRN_CNSTRNT_DEFINED.log(getCellAddress("Model_Name"),
					constraintName,
					rule.getNativeId());
			return;
		}

		String constraintDefault = getRowValue(currentValues,
				"Constraint_Default");
		String constraintMin = getRowValue(currentValues, "Constraint_Min");
		String constraintMax = getRowValue(currentValues, "Constraint_Max");
		String constraintEnumeration = getRowValue(currentValues,
				"Constraint_Enumeration");
		String constraintFormulaLogical = getRowValue(currentValues,
				"Constraint_Formula_Logical");
		String constraintFormulaPhysical = getRowValue(currentValues,
				"Constraint_Formula_Physical");
		String constraintDescription = getRowValue(currentValues,
				"Constraint_Description");

		// Each filled group of columns counts once and sets the type, and exactly one group may be
		// filled. For example, Min "0" with Max "" counts one, gives type 0 and bounds "0" and "".
		// Default "5" plus Formula_Logical "x>0" counts two, so the rule is dropped.
		int constraintType = 2;
		MIRBusinessRule businessRule = new MIRBusinessRule();
		int propertyCount = 0;
		if (!constraintDefault.isEmpty()) {
			propertyCount++;
			constraintType = 2;
			businessRule.setValue(constraintDefault);
		}
		if (!constraintMin.isEmpty() || !constraintMax.isEmpty()) {
			propertyCount++;
			constraintType = 0;
			businessRule.setLowerBound(constraintMin);
			businessRule.setUpperBound(constraintMax);
		}
		// The enumeration column counts only when it reads true in any letter case; it sets the
		// type but stores no value.
		if (!constraintEnumeration.isEmpty()
				&& constraintEnumeration.toLowerCase().equals(
						"TRUE".toLowerCase())) {
			propertyCount++;
			constraintType = 1;
		}
		if (!constraintFormulaLogical.isEmpty()) {
			propertyCount++;
			constraintType = 4;
			businessRule.setValue(constraintFormulaLogical);
		}
		if (!constraintFormulaPhysical.isEmpty()) {
			propertyCount++;
			constraintType = 3;
			businessRule.setValue(constraintFormulaPhysical);

		}
		//If none or more than one are set, skip the constraint 
		if (1 != propertyCount) {
			// The rule was built but is never added to the model, so it is deleted before
			// returning.
			businessRule.delete();
			MBI_EXCL.ERR_CNSTRNT_NOTONE.log(getCellAddress("Model_Name"), propertyCount,constraintName);
			return;
		}

		businessRule.setName(constraintName);
		businessRule.setType((byte) constraintType);
		businessRule.setDescription(constraintDescription);
		// The native id is the address of the Model_Name cell, the same value that duplicate
		// warnings report.
		businessRule.setNativeId(getCellAddress("Model_Name"));
		createUDP(currentValues, currentModel, businessRule,
				"Constraint_UDP_");
		currentModel.addBusinessRule(businessRule);
	}

	/**
	 * Pairs a column caption or caption prefix with whether a blank cell under it inherits the
	 * previous row's value.
	 */
	private static class PropertyDefinition {
		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}

		String captionName;
		boolean isRepeating;
	};

	//all the properties and headlines 
	private static PropertyDefinition[] propertyDefinitions = {
			new PropertyDefinition("Model_Name",true),
			new PropertyDefinition("Constraint_Name", false),
			new PropertyDefinition("Constraint_Type", false),
			new PropertyDefinition("Constraint_Default", false),
			new PropertyDefinition("Constraint_Min", false),
			new PropertyDefinition("Constraint_Max", false),
			new PropertyDefinition("Constraint_Enumeration", false),
			new PropertyDefinition("Constraint_Formula_Logical", false),
			new PropertyDefinition("Constraint_Formula_Physical", false),
			new PropertyDefinition("Constraint_Description", false),
			new PropertyDefinition("Constraint_UDP_", false) };

	//get property definition from a header 
	private PropertyDefinition getPropertyDefinition(String caption) {
		// Matching is by prefix and stops at the first entry in array order, so a numbered caption
		// such as Constraint_UDP_4 resolves to the Constraint_UDP_ entry; an unmatched caption
		// yields null.
		for (int i = 0; i < propertyDefinitions.length; i++) {
			if (caption.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i];
		}
		return null;
	}

	//check if a property repeats its value from the previous row (merged cells)
	private boolean isRepeatingValue(String caption) {
		PropertyDefinition propertyDefinition = getPropertyDefinition(caption);
		if (propertyDefinition != null && propertyDefinition.isRepeating)
			return true;

		return false;
	}

	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			int currentRow = getCurrentRow();
			int cellIndex = entry.getValue();
			// A cell that reads as an empty string still makes the row importable; only null
			// values in every headline column mark it as empty.
			if (getCellValueAsString(currentRow, cellIndex) != null)
				return true;
		}
		return false;
	}

	//reads a row from a sheet
	@Override
	protected void readRow() {
		// The old map must be saved before the new one replaces it, because blank repeating cells
		// copy from it.
		previousRowOfValues = currentRowOfValues;
		boolean isRowCellsEmpty = true;
		currentRowOfValues = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String caption = entry.getKey();
			int cellIndex = entry.getValue();
			int currentRow = getCurrentRow();
			String value = getCellValueAsString(currentRow, cellIndex);
			// A blank repeating cell copies the previous row's value only while every cell visited
			// before it in this row was blank; after any non-empty cell, later blank cells become
			// "". For example, if row A has Model_Name "Sales" and row B leaves it blank with
			// Constraint_Name "C2", row B's constraint goes to Sales.
			if (value != null && !value.isEmpty())
				isRowCellsEmpty = false;
			else if (isRowCellsEmpty && previousRowOfValues != null
					&& isRepeatingValue(caption))
				value = previousRowOfValues.get(caption);
			else
				value = "";
			currentRowOfValues.put(caption, value);
		}

	}

	//get headers from a sheet
	@Override
	protected void readHeadline() {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			String caption = propertyDefinitions[i].captionName;
			// UDP columns are numbered: Constraint_UDP_1, _2 and so on are added until
			// addColumnToHeadline returns false, so a gap in the numbering hides every column
			// after it.
			if (caption.equals("Constraint_UDP_")) {
				int udpIndex = 1;
				while (addColumnToHeadline(caption + udpIndex++))
					;
			} else
				addColumnToHeadline(caption);
		}
	}
}
