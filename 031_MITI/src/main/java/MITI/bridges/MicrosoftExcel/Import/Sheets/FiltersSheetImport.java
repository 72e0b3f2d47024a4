package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRSqlQuery;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class FiltersSheetImport extends GeneralSheetImport {

    private int emptyRowsCount = 0;
    /**
     * This is kept across rows, and getQueryFilter also uses it to resolve the CHAR data type.
     */
    private MIRDiModel currentMappingModel = null;
    private LinkedHashMap<String, String> currentRowOfValues = null;
    private LinkedHashMap<String, String> previousRowOfValues = null;

    public FiltersSheetImport(Workbook workbook, Sheet sheet) throws Exception {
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
                // The import ends after 10000 consecutive non-importable rows.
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
            // import the row into its mapping design
            createModel(currentRowOfValues);
        }
    }

    /**
     * Gets the mapping design of the row and imports the row's filter
     *
     * @param values - map of property value pairs
     * @throws Exception since this is a generic exception
     */
    @Override
    protected void createModel(LinkedHashMap<String, String> values)
            throws Exception {
        // get the 'Map_Name' property
        String mappingModelName = values.get("Map_Name");
        // Map_Name is repeating, so it is empty here only when it could not be inherited from an
        // earlier row.
        if (mappingModelName == null || mappingModelName.isEmpty())
            return;

        // get the mapping design
        if (getMultiModelType() != 4) return;

        MIRDiModel mappingDesign = (MIRDiModel) getModel(mappingModelName, (short) 4);
        if (mappingDesign == null) return;

        // check if the mapping design is the same as the one at previous rows
        if (currentMappingModel != mappingDesign) {
            // set the current mapping design
            currentMappingModel = mappingDesign;
        }

        processFilter(values);
    }

    private void processFilter(LinkedHashMap<String, String> values) throws Exception {
        String sqlQuerySourceTable = checkTableName(getRowValue(values, "Src_Table"));
        String sqlQuerySourceColumn = getRowValue(values, "Src_Column");
        String sqlQueryFilter = getRowValue(values, "Filter_Condition");
        String filterDescription = getRowValue(values, "Filter_Description");

        MIRSqlQuery mappingSQLQuery = getSqlQuery(currentMappingModel, false);
        if (mappingSQLQuery == null) return;

        // first table (we assume there is just one table in sql query) - containing filter criteria
        MIRQueryTable sqlQueryTable = (MIRQueryTable) mappingSQLQuery.getOutputTransformationDataSetIterator().next();
        if (sqlQueryTable == null) return;

        // get the filter feature
        MIRQueryFilter filterFeature = getQueryFilter(sqlQueryTable);
        // The description is set only while it is empty, so the first row with a description wins.
        // The native ID below is likewise set once, to the address of the first row that reaches
        // it.
        if (filterFeature.getDescription().isEmpty())
            filterFeature.setDescription(filterDescription);

        // normally mapping of filter has only one source
        MIRFeatureMap featureMap = getDestinationOfFeatureMapOfMappingDesign(filterFeature, currentMappingModel, true);
        // set nativeID
        if (featureMap.getNativeId().isEmpty()) featureMap.setNativeId(getRowAddress());

        // get existing operation
        String operation = featureMap.getOperation();

        // Conditions from successive rows of the same filter accumulate. For example, "A = 1"
        // followed by "B = 2" gives "A = 1\n AND B = 2".
        if (!sqlQueryFilter.isEmpty()) {
            if (operation.isEmpty())
                operation = sqlQueryFilter;
            else
                operation += "\n AND " + sqlQueryFilter;
        }

        // A source column is linked only while the map has no condition. Once any row supplies a
        // condition, later rows add no source features.
        if (!operation.isEmpty()) {
            featureMap.setOperation(operation);
        } else {
            // get the source into SQL query
            MIRQueryTable sourceTable = (MIRQueryTable) mappingSQLQuery.getInputTransformationDataSet(sqlQuerySourceTable);
            // This is reached only when no condition exists yet. Without the source table there is
            // nothing to map, so the row is skipped and the import continues.
            if (sourceTable == null) {
                // log exception
                MBI_EXCL.ERR_FILTER_SKIPPED.log(getCurrentRow() + 1);
                // no source in the SQL query and no filter condition: skip the filter
                // and continue with the import
                return;
            }
            // get source feature
            MIRFeature sourceFeature = sourceTable.getFeature(sqlQuerySourceColumn);
            // An unknown source column leaves the map without a source and logs nothing.
            if (sourceFeature != null)
                addSourceFeature(featureMap, sourceFeature);
        }
    }

    private MIRQueryFilter getQueryFilter(MIRQueryTable sqlQueryTable) throws Exception {
        MIRQueryFilter queryFilter = null;

        // find mapping SQL query filter; if it isn't specified create automatically
        Iterator fieldsEnumerator = sqlQueryTable.getFeatureIterator();
        while (fieldsEnumerator.hasNext()) {
            MIRFeature feature = (MIRFeature) fieldsEnumerator.next();
            // element type of a query filter
            if (feature.getElementType() == 333) {
                queryFilter = (MIRQueryFilter) feature;
                break;
            }
        }

        // The created filter is named "Filter", typed CHAR and placed after the last existing
        // feature. Later rows find it by element type and reuse it, so at most one is created per
        // table.
        if (queryFilter == null) {
            queryFilter = new MIRQueryFilter();
            queryFilter.setName("Filter");
            queryFilter.setPosition((short) (Common.getLastPositionOfFeature(sqlQueryTable) + 1));
            queryFilter.addType(getDataType("CHAR", currentMappingModel));
            sqlQueryTable.addFeature(queryFilter);
        }

        return queryFilter;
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
     * Src_Model and Src_Schema are read and carried forward but never used by this class.
     */
    private static PropertyDefinition[] propertyDefinitions = {
            new PropertyDefinition("Map_Name", true),
            new PropertyDefinition("Src_Model", true),
            new PropertyDefinition("Src_Schema", true),
            new PropertyDefinition("Src_Table", true),
            new PropertyDefinition("Src_Column", true),
            new PropertyDefinition("Filter_Condition", false),
            new PropertyDefinition("Filter_Description", false)
    };

    // checks if the key match with propertyDefinition.captionName
    private PropertyDefinition getPropertyDefinition(String key) {
        for (int i = 0; i < propertyDefinitions.length; i++) {
            // This is a prefix match, and the first matching definition wins.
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
                // Only null counts as empty here, so a row of empty strings still resets the
                // counter.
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
                // A blank repeating cell takes the value from the last imported row only before
                // the first non-empty cell in headline order. Filter_Condition is not repeating,
                // so a blank one means the row adds no condition.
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
            // Each caption maps to exactly one column, since there are no numbered columns here.
            addColumnToHeadline(propertyDefinitions[i].captionName);
        }
    }
}
