package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class EnumerationsSheetImport extends GeneralSheetImport {

    private int emptyRowsCount = 0;
    private MIRStoreModel currentModel = null;
    private LinkedHashMap<String, String> currentRowOfValues = null;
    private LinkedHashMap<String, String> previousRowOfValues = null;

    public EnumerationsSheetImport(Workbook workbook, Sheet sheet) throws Exception {
        super(workbook, sheet, 2);
    }

    /**
     * Imports the sheet rows until too many consecutive empty rows are found
     *
     * @throws Exception since this is a generic exception
     */
    @Override
    public void importSheet() throws Exception {
        // loop thought import file rows
        while (true) {
            setNextCurrentRow();
            // skip empty rows
            if (!isImportableRow()) {
                // The import ends after 10000 consecutive non-importable rows, and any importable
                // row resets the count.
                emptyRowsCount++;
                // check for exit
                if (emptyRowsCount == 10000)
                    break;
                continue;
            }
            // if row is readable, reset empty row counter
            emptyRowsCount = 0;
            // read row values into an associative array
            readRow();
            // import the row into its model
            createModel(currentRowOfValues);
        }
    }

    /**
     * Gets the store model of the row and imports the row's enumeration
     *
     * @param values - map of property value pairs
     * @throws Exception since this is a generic exception
     */
    @Override
    protected void createModel(LinkedHashMap<String, String> values)
            throws Exception {
        // get Model name
        String modelName = values.get("Model_Name");
        if (modelName == null)
            return;
        // get model
        currentModel = (MIRStoreModel) createModel(modelName,
                (short) 1);
        if (currentModel == null)
            return;

        // create constraint
        createConstraint(values);
    }

    /**
     * Looks up the constraint in the MIRStoreModel business rules and imports the
     * enumeration into it;
     * Logs 'ERR_ENUM_CON_NOTFOUND' if the constraint is not found in the model
     *
     * @param values - map of property value pairs
     */
    private void createConstraint(LinkedHashMap<String, String> values) {
        String constraintName = getRowValue(values, "Constraint_Name");
        String enumerationName = getRowValue(values, "Enumeration_Name");
        String enumerationBusinessName = getRowValue(values,
                "Enumeration_Business_Name");

        // check first if the constraint exists in the model
        MIRBusinessRule businessRule = currentModel
                .getBusinessRule(constraintName);
        // A missing constraint skips only this row, and the import goes on.
        if (businessRule == null) {
            // log error
            MBI_EXCL.ERR_ENUM_CON_NOTFOUND.log(getCellAddress("Enumeration_Name"),
                    constraintName, enumerationName, enumerationBusinessName);
            // return to continue with the import
            return;
        }

        createEnumeration(values, businessRule);
    }

    private void createEnumeration(LinkedHashMap<String, String> values,
                                   MIRBusinessRule businessRule) {
        String enumerationName = getRowValue(values, "Enumeration_Name");
        String enumerationBusinessName = getRowValue(values, "Enumeration_Business_Name");
        String enumerationDescription = getRowValue(values, "Enumeration_Description");

        // do not import the enumeration that doesn't have Enumeration_Name
        if (enumerationName.isEmpty())
            return;

        // check if enumeration exists
        MIRTypeValue typeValue = businessRule
                .getTypeValue(enumerationBusinessName);
        // An existing value with the same business name is never changed. An equal value only logs
        // a warning, a different one logs a conflict, and in neither case are UDPs applied.
        if (typeValue != null) {
            // for existing enumerations check name and value
            if (enumerationName.equals(typeValue.getValue()))
                MBI_EXCL.WRN_RULE_ENUM_VAL_SAMENAME.log(
                        getCellAddress("Enumeration_Name"),
                        enumerationBusinessName, enumerationName);
            else {
                MBI_EXCL.ERR_RULE_ENUM_VAL_CONFLICT.log(
                        getCellAddress("Enumeration_Name"),
                        enumerationBusinessName, enumerationName,
                        typeValue.getValue());
            }
        } else {
            // create enumeration
            MIRTypeValue newTypeValue = new MIRTypeValue();
            // The business name is the key that getTypeValue looks up, and Enumeration_Name
            // becomes the stored value.
            newTypeValue.setName(enumerationBusinessName);
            newTypeValue.setValue(enumerationName);
            newTypeValue.setDescription(enumerationDescription);
            // UDP columns are applied only to newly created values.
            businessRule.addTypeValue(newTypeValue);

            // add model udp to enumeration value
            createUDP(values, currentModel, newTypeValue, "Enumeration_UDP_");
        }
    }

    // list and structure of properties to be checked at the headline reading
    private static class PropertyDefinition {
        String captionName;
        boolean isRepeating;

        PropertyDefinition(String captionName, boolean isRepeating) {
            this.captionName = captionName;
            this.isRepeating = isRepeating;
        }
    }

    /**
     * Repeating columns may be left blank to reuse the value from the row above.
     */
    private static PropertyDefinition[] propertyDefinitions = {
            new PropertyDefinition("Model_Name", true),
            new PropertyDefinition("Constraint_Name", true),
            new PropertyDefinition("Enumeration_Name", false),
            new PropertyDefinition("Enumeration_Business_Name", false),
            new PropertyDefinition("Enumeration_Description", false),
            new PropertyDefinition("Enumeration_UDP_", false)};

    // checks if the key match with propertyDefinition.captionName
    private PropertyDefinition getPropertyDefinition(String key) {
        for (int i = 0; i < propertyDefinitions.length; i++) {
            // This is a prefix match, so numbered keys such as Enumeration_UDP_2 resolve to the
            // Enumeration_UDP_ definition, and the first matching entry wins.
            if (key.startsWith(propertyDefinitions[i].captionName))
                return propertyDefinitions[i];
        }
        return null;
    }

    private boolean isRepeatingValue(String key) {
        PropertyDefinition pDef = getPropertyDefinition(key);
        if (pDef != null && pDef.isRepeating) return true;
        return false;
    }


    /**
     * Checks if any mapped cell of the current row has a value
     *
     * @return boolean true if at least one mapped cell is not null, false otherwise
     */
    protected boolean isImportableRow() {
        // loop thought dictionary
        for (Map.Entry<String, Integer> entry : headline.entrySet()) {
            // get cell column
            int nCellCol = entry.getValue();
            // check if the cell has a value
            if (getCellValueAsString(getCurrentRow(), nCellCol) != null) {
                // Only null cells count as empty here. A row of empty strings is still importable
                // and resets the counter, although readRow treats its cells as blank.
                return true;
            }
        }

        return false;
    }

    /**
     * Reads row and stores it into a dictionary
     */
    @Override
    protected void readRow() {
        // The previous row is the last row passed to readRow, so rows skipped as not importable do
        // not break the carry-forward.
        previousRowOfValues = currentRowOfValues;
        boolean isRowEmpty = true;
        // create dictionary
        currentRowOfValues = new LinkedHashMap<>();
        // loop through the properties
        for (Map.Entry<String, Integer> entry : headline.entrySet()) {
            String propertyName = entry.getKey();
            // get row value
            int nCellCol = entry.getValue();
            String propertyValue = getCellValueAsString(getCurrentRow(), nCellCol);
            // check if value is empty
            if (propertyValue == null || propertyValue.isEmpty()) {
                // A blank cell inherits the value from the last imported row only if its column is
                // repeating and no non-empty cell of this row has come before it in headline
                // iteration order. Otherwise it becomes "". For example, a row that fills only
                // Enumeration_Name takes Model_Name and Constraint_Name from the row above. A row
                // that fills Model_Name but not Constraint_Name gets Constraint_Name "" when
                // Model_Name is iterated first.
                if (isRowEmpty && previousRowOfValues != null && isRepeatingValue(propertyName)) {
                    propertyValue = previousRowOfValues.get(propertyName);
                } else {
                    propertyValue = "";
                }
            } else {
                isRowEmpty = false;
            }
            // set key-value
            currentRowOfValues.put(propertyName, propertyValue);
        }
    }

    /**
     * Reads headline and stores it into a dictionary
     */
    @Override
    protected void readHeadline() {

        for (int i = 0; i < propertyDefinitions.length; i++) {
            String caption = propertyDefinitions[i].captionName;
            if (caption.equals("Enumeration_UDP_")) {
                int count = 1;
                while (addColumnToHeadline(caption + count++)) ;
            } else {
                addColumnToHeadline(caption);
            }
        }
    }
}
