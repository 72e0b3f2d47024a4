package MITI.bridges.flatexcelfile.Import.flatfilereader;

import MITI.bridges.flatexcelfile.Import.excel.ExcelColumn;
import MITI.bridges.flatexcelfile.Import.excel.ExcelSheet;
import MITI.bridges.flatexcelfile.Import.objects.Type;
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Reads every sheet of an .xlsx workbook into ExcelSheet objects, with one typed ExcelColumn per
 * column. The record-based Reader methods return null.
 */
public class ExcelReader extends Reader{
    
    /**
     * Each ExcelReader instance keeps its own path, limits and stream; close() closes only this
     * instance's stream.
     */
    private InputStream inputStream;
    private String docFilePath;
    private int rowsToRead, headerLineNum;
    
    
    private Workbook workbook;
    private List<ExcelSheet> excelSheets = new ArrayList<ExcelSheet>();
    
    Map<String,Type> types = null;    

    
    /**
     * Returns the excel sheets in the excel document.
     * @return the excel sheets in an excel document
     */
    public List<ExcelSheet> getExcelSheets() {
        return excelSheets;
    }
    
    
    public ExcelReader(String path, Format format, int rowsToRead, int headerLineNumberPosition) {
        super(path, format);        
	init(path, rowsToRead, headerLineNumberPosition);
    }
    
    
    private void init(String path, int rowsToRead, int headerLineNumberPosition) {
        this.docFilePath = path;
        this.rowsToRead = rowsToRead;
        this.headerLineNum = headerLineNumberPosition;
        
        try { //Open the document
            inputStream = new FileInputStream(path);
            //Create a workbook instance
            this.workbook = new XSSFWorkbook(inputStream);
        }        
        catch(Exception e) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(path, e.getMessage());
        }
    }
    
    
    /**
     * Reads workbook and converts it to ExcelSheet objects.
     * @return true if all sheets were processed
     */
    @Override
    public boolean read() {
        if(this.workbook == null) {
            return false;
        }
        //Load sheets data      
        loadSheets();
        
        // False only when the workbook could not be opened.
        return true;
    }
    
    
   
    
    /**
     * Loads the workbook sheets into the excel sheets list.
     */
    private void loadSheets() {
        int numberOfSheets = this.workbook.getNumberOfSheets();
        
        MBI_FLAT_EXCEL_FILE.MSG_EXCEL_SHEETS_COUNT.log(Integer.toString(numberOfSheets));
        //Load sheet data
        for(int i = 0; i < numberOfSheets; i++) {
            ExcelSheet excelSheet = new ExcelSheet();
            Sheet sheet = this.workbook.getSheetAt(i);
            String sheetName = sheet.getSheetName();
                
            excelSheet.setDocFilePath(this.docFilePath);
            excelSheet.setName(sheetName);
            
            MBI_FLAT_EXCEL_FILE.MSG_EXCEL_LOADING_SHEET_STARTED.log(sheetName);
            //Load sheet columns
            loadSheetColumns(sheet, excelSheet);
            excelSheets.add(excelSheet);
            MBI_FLAT_EXCEL_FILE.MSG_EXCEL_LOADING_SHEET_FINISHED.log(sheetName);
        }
    }
    
    
    /**
    * Loads excel columns.
    * @param sheet the corresponding sheet
    * @param excelSheet the excel sheet object
    */
    private void loadSheetColumns(Sheet sheet, ExcelSheet excelSheet) {
        // The header row sits just above the first data row. With the sheet's first row at 0 and
        // headerLineNum 1, the header is row 0 and data starts at row 1.
        int firstRowNum = sheet.getFirstRowNum() + this.headerLineNum;
        int headerStartNum = firstRowNum - 1;
        int lastRowNum = sheet.getLastRowNum();
        // The cap compares the sheet's last row with the last requested data row. When it applies,
        // the inclusive bounds read rows firstRowNum to firstRowNum+rowsToRead-1. First row 1 and
        // rowsToRead 100 on a 500-row sheet reads rows 1 to 100.
        if(lastRowNum > firstRowNum + this.rowsToRead - 1) {
            lastRowNum = firstRowNum + this.rowsToRead - 1;
        }
        //Get total number of columns
        int numberOfColumns = getColumnsCount(sheet, firstRowNum, lastRowNum);
        
        MBI_FLAT_EXCEL_FILE.MSG_EXCEL_COLUMNS_COUNT.log(Integer.toString(numberOfColumns));
        //Get header names
        List<String> headers = extractHeadersNames(sheet, numberOfColumns, headerStartNum);

        //Create excel columns
        for(int j = 0; j < numberOfColumns; j++) {
            ExcelColumn excelColumn = new ExcelColumn();
            excelColumn.setPosition(j);
            String headerName = "Column " + j;
            // Header names are used only when every column has a non-empty header cell. Otherwise
            // all columns get "Column " plus a 0-based index, e.g. Column 0.
            if(headersDetected(numberOfColumns, headers.size())) {
                headerName = headers.get(j);
            }
            excelColumn.setName(headerName);
            Type columnDataType = determineColumnType(sheet, firstRowNum, lastRowNum, j);
            excelColumn.setDataType(columnDataType);
            excelSheet.addColumn(excelColumn);            
            MBI_FLAT_EXCEL_FILE.MSG_EXCEL_LOADED_COLUMN.log(excelColumn.getName(), excelColumn.getDataType().getName());
        }
    }
    
    
    /**
    * Gets the value within the cell.
    * Determines the column type.
    * @param sheet the corresponding excel sheet.
    * @param startRowNum the start row number.
    * @param endRowNum the end row number.
    * @param cellPosition the cell position.
    * @return the type of the column
    */
    private Type determineColumnType(Sheet sheet, int startRowNum, int endRowNum, int cellPosition) {
        Type type = new Type();
        
        List<String> columnData = new ArrayList<String>();
        
        for(int i = startRowNum; i <= endRowNum; i++) {
            Row r = sheet.getRow(i);
            if(r != null) {
                Cell c = r.getCell(cellPosition);
                if(c != null) {
                    String cellValue = getCellValuesAsString(c);
                    columnData.add(cellValue);
                }
            }
        }
        
        type.setColumnDataType(columnData);
        return type;        
    }
    
    
    /**
     * Gets the value within the cell.
     * @param cell the given cell object.
     * @return the value within the cell.
     */
    private String getCellValuesAsString(Cell cell) {
        String result = "";
        int cellType = cell.getCellType();
        if(cellType == Cell.CELL_TYPE_NUMERIC) {
           double numericValue = cell.getNumericCellValue();
           result = String.valueOf(numericValue);
        } else if(cellType == Cell.CELL_TYPE_STRING) {
            result = cell.getStringCellValue();
        } else if(cellType == Cell.CELL_TYPE_FORMULA) {
            int resultType = cell.getCachedFormulaResultType();
            if(resultType == Cell.CELL_TYPE_NUMERIC) {
                result = String.valueOf(cell.getNumericCellValue());
            } else if(resultType == Cell.CELL_TYPE_STRING) {
                result = cell.getStringCellValue();
            } else if(resultType == Cell.CELL_TYPE_BOOLEAN) {
                result = String.valueOf(cell.getBooleanCellValue());
            } else {
                result = cell.getCellFormula();
            }
        } else if(cellType == Cell.CELL_TYPE_BLANK) {
            //Blank cell stays empty
        } else if(cellType == Cell.CELL_TYPE_BOOLEAN) {
            boolean booleanValue = cell.getBooleanCellValue();
            result = String.valueOf(booleanValue);
        } else if(cellType == Cell.CELL_TYPE_ERROR) {
            byte errorValue = cell.getErrorCellValue();
            result = String.valueOf(errorValue);
        }
        return result;
    }
    
    
    /**
     * Gets the number of columns in the given sheet.
     * @param sheet the given excel sheet.
     * @param startRowNum the start row number.
     * @param endRowNum the end row number.
     * @return the count of columns.
     */
    private int getColumnsCount(Sheet sheet, int startRowNum, int endRowNum) {
        short numberOfColumns = 0;
        for(int i = startRowNum; i <= endRowNum; i++) {
            Row r = sheet.getRow(i);
            if(r != null) {
                short lastCellNum = r.getLastCellNum();
                if(lastCellNum > numberOfColumns) {
                    numberOfColumns = lastCellNum;
                }
            }
        }
        return numberOfColumns;
    }
    
    
    /**
    * Gets the non-empty header names of the given sheet.
    * @param sheet the given excel sheet.
    * @param columnsCount number of columns.
    * @param headerStartNum the line number of the header row
    * @return the list of headers in the given sheet.
    */
    private List<String> extractHeadersNames(Sheet sheet, int columnsCount, int headerStartNum) {
        List<String> headers = new ArrayList<String>(columnsCount);
        Row r = sheet.getRow(headerStartNum);
        if(r != null) {
            for(int i = 0; i < columnsCount; i++) {
                Cell c = r.getCell(i);
                if(c != null) {
                    String cellValue = getCellValuesAsString(c);
                    if(cellValue != null && !cellValue.isEmpty()) {
                        //Rename duplicate names
                        if(headers.contains(cellValue)) {
                            cellValue = cellValue + " " + i;
                        }
                        headers.add(cellValue);
                    }
                }
            }
        }
        return headers;
    }
    
    
    /**
     * Compares the header names with the columns' count.
     * @param columnsCount number of columns in the given excel sheet
     * @param headersCount number of headers in the given excel sheet
     */
    private boolean headersDetected(int columnsCount, int headersCount) {
        return columnsCount == headersCount;
    }
    
    
    /**
     * Record-level access is not provided for workbooks; these overrides return null.
     */
    @Override
    protected String getRawRecord() {
        return null;
    }    
    @Override
    protected List<String> getFields(String s) {
        return null;
    }    
    @Override
    protected List<String> getRecord() {
        return null;
    }    
    @Override
    protected List<List<String>> getRecords() {
        return null;
    }    
    @Override
    protected List<String> getRawRecords() {
        return null;
    }
    
    @Override
    protected String getHeader(int columnPosition) {
        return null;
    }
    
    @Override
    public List<String> getHeaders() {
        return null;
    }
    
    @Override
    public Map<String,Type> getColumnDataTypes() {
        return null;
    }

    @Override
    protected List<String> getColumn(int columnPosition) {
        return null;
    }


    @Override
    protected List<List<String>> getColumns() {
        return null;
    }
    
    
    
    @Override
    public void close() {
        if(workbook != null) {
            // Only drops the reference; the stream is closed below.
            workbook = null;
        }
        close(inputStream);
    }
        
    
    /**
     * Skips null. Close failures are logged with an empty path.
     */
    private static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {  
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log("", e.getMessage());
        }
    }


}
