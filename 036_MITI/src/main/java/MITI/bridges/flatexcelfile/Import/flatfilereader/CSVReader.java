package MITI.bridges.flatexcelfile.Import.flatfilereader;

import MITI.bridges.flatexcelfile.Import.objects.Type;
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reads a delimited text file, detecting the delimiter and the header from its content. Each
 * detection pass reopens the file, so one read() reads the file several times.
 */
public class CSVReader extends Reader {
    
    /** Column Names */
    ArrayList<String> columnNames = null; 
    /** Columns Data Types */
    Map<String,Type> types = null;
    
    /**
     * This reader chain is rebuilt by init() on every skipToStart(). The format's encoding must be
     * set before construction, because the constructor opens the file at once.
     */
    LineNumberReader fileReader;
    InputStreamReader inputStreamReader;
    FileInputStream fileInputStream;
       
    /*
     * The default name of the field. If there is no header the reader renames the fields.
     * The name of the field is Field followed by the field number.
     */
    private static String FIELD_NAME = "Field";

    //Constructor
    public CSVReader (String path, CSVFormat format) {
        super(path, format);
        init();
    }
    
    
    private void init() {
        try {
            fileInputStream = new FileInputStream(this.absoluteFilePath);            
            inputStreamReader = new InputStreamReader(fileInputStream, this.format.getEncoding());
            this.fileReader = new LineNumberReader(inputStreamReader);
        } catch (IOException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(this.absoluteFilePath, ex.toString());
            ex.printStackTrace();
        }
    }
    
    

    @Override
    public void close() {
        try {
            if (fileReader != null)
                fileReader.close();
            if (inputStreamReader != null)
                inputStreamReader.close();
            if (fileInputStream != null)
                fileInputStream.close();
        } catch (IOException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(this.absoluteFilePath, ex.toString());
            ex.printStackTrace();
        }
    }

    
    /**
     * Reads the format, header and data fields from the document.
     * @return <b>true</b> if the document was read successfully.
     *         <b>false</b> otherwise
     */
    @Override
    public boolean read() { 
        
        MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_LOADING_STARTED.log(this.absoluteFilePath);
        //Process document format        
        if (!format.isDelimiterSpecified()) {
            String delimiter = getColumnSeparator();
            format.setDelimiter(delimiter);
        }
        if (hasHeaders()) //Document has headers
        {
            int headerRowCount = getHeaderRowCount();
            format.setHeaderRowCount(headerRowCount);
        }
        else { //Document does NOT have headers
            format.setHeaderRowCount(0);
        }
        //Process document header
        if (!readColumnNames()) {
            MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_HEADER_IS_INVALID.log(this.absoluteFilePath); 
            return false;
        } else {
            // Widens the header when data records have more fields than the header has names. The
            // log marks that names were generated.
            if (addColumnNames()) {
                 MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_MISSING_HEADER_NAMES.log(this.absoluteFilePath);
            }
        }
        //Process document record
        try { //TODO: change to something more generic then NULL pointer exception
            if (!readColumnDataTypes()) {
                MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_RECORD_IS_INVALID.log(this.absoluteFilePath);
                return false;
            }
        } 
        catch (java.lang.NullPointerException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_RECORD_IS_INVALID.log(this.absoluteFilePath);
            ex.printStackTrace();
        }
        
        MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_LOADING_FINISHED.log(this.absoluteFilePath);
        return true;
    }
    
    //Getter, Setter, Gets    
    @Override
    public Map<String,Type> getColumnDataTypes() {
        return types;
    }
    
    //Constants
    private static String FLAT_FILE_REGULAR_EXPRESSION =
            "(?=([^\"]*\"[^\"]*\")*(?![^\"]*\"))";
    
    /**
     * Returns the header row count for the document
     * @return int header row count
     */
    private int getHeaderRowCount() {
        skipToStart();
        skipStartLines();
        
        String record = getRawRecord();
        int count =  record.length() - record.replace("\n", "").length();
        count = count+1;
        return count;
    }
    
    private enum FieldType {
        ESCAPED,
        NONESCAPED
    }
    
    /**
     * Picks the split mode from the escape count in the first record. Zero or an odd count stays
     * NONESCAPED; an even count gives ESCAPED. E.g. a;"b";c has 2 quotes, so separators inside
     * quotes are ignored.
     */
    private String getColumnSeparator() {
        skipToStart();
        skipStartLines();
        
        String record = getRawRecord();
        if (record == null)
            return format.getDelimiter();
        
        //Count escape chars in the first record
        int escapeCount = record.length() - record.replace(this.format.getEscapeChar(), "").length();
        FieldType fieldType = FieldType.NONESCAPED;
        if (escapeCount==0) {
            fieldType = FieldType.NONESCAPED;
        }
        else {
            if ((escapeCount & 1) == 0) { //Even escape char count
                fieldType = FieldType.ESCAPED;
            }
        }
        return getColumnSeparatorByOccurrence(record, fieldType);
    }
    
    //Candidate Column Separators
    private static ArrayList<String> COLUMN_SEPARATOR_ARRAY = new ArrayList<String>();
    static {
        //Special delimiters need to be passed ( ^ , $ , | etc.) with a \\ (double backslash), Tab = \\t
        Collections.addAll(COLUMN_SEPARATOR_ARRAY, new String[]{",", ";", "\\t", "/", "\\|"});
    }
    
    private enum SortOrder {
        ASC,
        DESC
    }

    /**
     * Picks the candidate that produces the most splits. For a;b;c, ";" gives 3 parts (2 splits)
     * while "," gives 0. On a tie the winner follows HashMap iteration order, not list order. If
     * no candidate occurs, all score 0.
     */
    private String getColumnSeparatorByOccurrence(String record, FieldType fieldType) {
        //Calculate Split Occurrence for every COLUMN_SEPARATOR_ARRAY
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (int i=0; i<COLUMN_SEPARATOR_ARRAY.size(); i++) {
            String colSeparator = COLUMN_SEPARATOR_ARRAY.get(i);
            // In NONESCAPED mode trailing empty fields are dropped, so trailing delimiters are not
            // counted.
            String[] strArray = getSplitString(record, colSeparator, fieldType);
            int splitItems = strArray.length-1;
            map.put(colSeparator, splitItems);
        }
        
        //Find Max Occurrence
        Map<String, Integer> orderedMap = sortByComparator(map, SortOrder.DESC);
        String delimiter = orderedMap.entrySet().iterator().next().getKey();
        return delimiter;
    }
    
    /**
     * Collections.sort is stable, so equal counts keep the map's iteration order. The
     * LinkedHashMap keeps the sorted order for the caller.
     */
    private static Map<String, Integer> sortByComparator(Map<String, Integer> unsortMap, final SortOrder order) {
        List<Map.Entry<String, Integer>> list = new LinkedList<Map.Entry<String, Integer>>(unsortMap.entrySet()); 
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1,
                    Map.Entry<String, Integer> o2) {
                if (order == SortOrder.ASC) {
                    return o1.getValue().compareTo(o2.getValue());
                } else {
                    return o2.getValue().compareTo(o1.getValue());
                }
            }
        });
        Map<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
        for (Map.Entry<String, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }
    
    
    /**
     * Widest record among the first getRecordCount() data records, read after the start and header
     * lines. Returns 0 when there are no data records or the record count is 0.
     */
    private int getColumnCountFromRecords() {
        skipToStart();
        skipStartLines();
        skipHeaderLines();
        
        int columnCount = 0;
        int i = 0;
        List<String> record = null;
        while((record = getRecord()) != null && i < this.format.getRecordCount()) {
            int count = record.size();
            if (record != null && count > columnCount)
                columnCount = count;
            i++;
        }
        
        return columnCount;
    }
    
    //Add column names to header for those columns which don't have names
    private boolean addColumnNames() {
        int columnCountFromRecords = getColumnCountFromRecords(); 
        if (this.columnCount < columnCountFromRecords) {
            
            for (int i = this.columnCount; i < columnCountFromRecords; i ++) {
                String columnName = FIELD_NAME + Integer.toString(i + 1);
                columnNames.add(columnName);
            }
            this.columnCount = columnCountFromRecords;
            this.format.setColumnCount(this.columnCount);
            return true;
        }
        
        return false;
    }
    
    
    
    /**
     * Read the header row of the document.
     * @return true if the header is valid, false if the header was not valid
     */
    private boolean readColumnNames() {
        // Column names from records
        if(this.format.getHeaderRowCount() == 0) { //No Header Row          
            return readColumnNamesFromRecords();
        }
        
        // Column names from header
        return readColumnNamesFromHeader();
    }
    
    /**
     * Read the header row of the document.
     */
    private boolean readColumnNamesFromHeader() {
        // Only the first raw record is taken as the header, even when it spans several lines.
        columnNames = new ArrayList<String>();
        skipToStart();
        skipStartLines();
        
        String record = getRawRecord();
        if (record == null)
            return false;
        
        List<String> columns = getFields(record);
        
        if (columns == null)
            return false;

        //Rename duplicate column names
        if (containsDuplicate(columns))
        {
            MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_HEADER_DUBLICATE_NAMES.log(this.absoluteFilePath);
            // One pass can create a new duplicate, so passes repeat until none remain. [a5, b, c,
            // a, a] becomes [a5, b, c, a, a5], then [a5, b, c, a, a55].
            while (containsDuplicate(columns))
            {
                //Rename columns
                columns = getNonDublicateColumnNames(columns);
            }
        }
        columnNames.addAll(columns);
        this.columnCount = columns.size();
        return true;
    }
    
    /**
     * Keeps first occurrences and renames later ones by appending their 1-based position: [id,
     * name, id] gives [id, name, id3]. Only the original name is checked, so the new name may
     * itself collide.
     */
    private List<String> getNonDublicateColumnNames(List<String> columnNames) {
        List<String> result = new LinkedList<String>();
        
        int index = 0;
        for (String column : columnNames) {
            if (!result.contains(column)) {
                result.add(column);
            }
            else {
                String newColName = column+Integer.toString(index+1); 
                result.add(newColName);
            }
            index++;
        }
        return result;
    }
    
    private boolean containsDuplicate(List<String> columnNames)
    {
        HashSet<String> set = new HashSet<String>();
        for (String s : columnNames)
        {
            if (!set.contains(s))
            {
                set.add(s);
            }
            else 
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Read the first row and extract the column names.
     * 
     */
    private boolean readColumnNamesFromRecords() {       
        skipToStart();
        skipStartLines();
        
        List<String> firstRecord = getRecord();
        if (firstRecord == null)
            return false;
        
        columnCount = firstRecord.size();
        generateColumnNames(columnCount);
        
        return true;
    }
    
    /**
     * Generates column names (use generated names aka Field 1..n (n=Number of the columns)
     */
    private void generateColumnNames(int columnCount) {
        columnNames = new ArrayList<String>();
        for (int i = 0; i < columnCount; i++) {
            String fieldName = FIELD_NAME + Integer.toString(i + 1);
            columnNames.add(fieldName);
        }
    }
    
    
    
    /**
     * Read the document and determine column types from the data rows.
     * @return true if the record is valid, false if the record is not valid 
     * @throws NullPointerException 
     */
    private boolean readColumnDataTypes() throws NullPointerException {
        types = new HashMap<String,Type>();        
        
        List<List<String>> columns = getColumns(); 
        // Null when the file has no data records, or when some record's field count differs from
        // the header's.
        if (columns == null)
            return false;
        
        MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_COLUMNS_COUNT.log(Integer.toString(columnCount));
        for(int i = 0; i < columnCount; i ++) {
            String name = columnNames.get(i);
            List<String> columnData = columns.get(i);
            Type columnDataType = new Type();
            columnDataType.setColumnDataType(columnData);
            types.put(name, columnDataType);  
            MBI_FLAT_EXCEL_FILE.MSG_CSV_TXT_LOADED_COLUMN.log(name, columnDataType.getName());
            
        }      
        return true;
    }
    
    public List<Type.DataType> getRecordDataTypes(List<String> record) {
        List<Type.DataType> result = new LinkedList<Type.DataType>();
        
        for (String field : record) {
          Type.DataType type = new Type().getDataType(field);
          result.add(type);
        }
        
        return result;
    }

    /**
     * id,,name and id,"",name both count as data, so the header row count becomes 0. getFields()
     * strips quotes before the empty check.
     */
    private boolean hasHeaders() {
        skipToStart();
        skipStartLines();
        
        //A first row with at least one empty field is not a header row
        List<String> firstRecord = getRecord();
        if (firstRecord == null)
            return false;
        boolean isFirstRowEmpty = isAtLeastOneFieldEmpty(firstRecord);
        return !isFirstRowEmpty;
    }
    
    private boolean isAtLeastOneFieldEmpty(List<String> record) {
        
        for (String s : record) {
            if (s.isEmpty())
                return true;
        }
        
        return false;
    }
    
    @Override
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Skip to start of the file
     */
    private void skipToStart() {
        //Reset the file reader. No support for Mark and reset
        this.close();
        // Every caller rereads from byte 0, so start and header lines must be skipped again
        // afterwards.
        this.init();
    }   
    
    /**
     * Skip start lines
     */
    private void skipStartLines() {
        try {
            // Counts physical lines, not records; a quoted field spanning lines uses up one step
            // per line.
            for (int i = 0; i < this.format.getHeaderStartRowNumber(); ++i) {
                fileReader.readLine();       
            }
        } catch (IOException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(this.absoluteFilePath, ex.toString());
            ex.printStackTrace();
        }
    }
    
    /**
     * Skip header lines, after this method call raw line is first data line.
     */
    private void skipHeaderLines() {
        try {
            // Skips physical lines, matching getHeaderRowCount(), which counts the lines the
            // header record spans.
            for (int i = 0; i < this.format.getHeaderRowCount(); ++i) {
                fileReader.readLine();
            }
        } catch (IOException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(this.absoluteFilePath, ex.toString());
            ex.printStackTrace();
        }
    }
    
    @Override
    public String getHeader(int position) {
        return columnNames.get(position);
    }
    
    @Override
    public List<String> getHeaders() {
        return columnNames;
    }
        
    /**
     * Gets the record from the document
     * @return List of strings representing the record
     */
    @Override
    public List<String> getRecord() {
        String record = getRawRecord();
        if (record == null)
            return null;
        List<String> result = null;
        result = getFields(record);        
        return result;
    }
    
    /**
     * Split string based on separator
     * @return array of strings
     */
    private String[] getSplitString(String str, String delimiter, FieldType splitMode) {
        String[] arr;
        if (splitMode == FieldType.ESCAPED)
            arr = str.split(delimiter + FLAT_FILE_REGULAR_EXPRESSION, -1);
        else
            arr = str.split(delimiter);
        return arr;
    }
    
    /**
     * Split string based on separator
     * Use escaped separator
     * @return array of strings
     */
    private String[] getSplitString(String str, String delimiter) {
        String[] arr =  getSplitString(str, delimiter, FieldType.ESCAPED);
        return arr;
    }
    
    /**
     * Delete quotes
     * @return the string without surrounding quotes
     */
    private String deleteQuotes(String str) {
        String result = str;
        String escapeString = this.format.getEscapeChar();
        
        if (result.length() > 2 * escapeString.length() && result.startsWith(escapeString + escapeString) && (result.endsWith(escapeString + escapeString))) {
            result = result.replace(escapeString + escapeString, escapeString); //""keyword"" --> "keyword"
        }
        else {
            if ((result.startsWith(escapeString) && result.endsWith(escapeString))) { //"keyword" --> keyword
                result = result.substring(1, result.length()-1);
                result = result.replace(escapeString + escapeString, escapeString); //doubled escape chars --> single
            }
        }
        return result;
    }
    
    /**
     * Always splits in ESCAPED mode, so delimiters inside quotes stay in the field. Each field is
     * trimmed before quotes are removed. The result is never null.
     */
    @Override
    public List<String> getFields(String row) {
        List<String> result = new LinkedList<String>();
        
        //First the record is broken into tokens.
        String splitStr = this.format.getDelimiter();
        String[] values = getSplitString(row, splitStr);

        for (int i = 0; i < values.length; i++) {
          String s = values[i].trim();
          s = deleteQuotes(s);
          result.add(s);
        }
        return result;
    }
    
    /**
     * Gets the raw string from the document
     * @return the raw record, or null at end of file
     */
    @Override
    public String getRawRecord() {        
        String result = "";
        try {
            String line = "";
            int i = 0;
            while((line = fileReader.readLine()) != null) {
                if (i != 0)
                    line = '\n' + line;
                i++;
                result = result + line;
                
                //Check if part of this record spans to the next line, if so continue
                int escapeCount = result.length() - result.replace(this.format.getEscapeChar(), "").length();
                if (escapeCount == 0) //No escape chars, end of record
                {
                    break;
                }
                else {
                    if ((escapeCount & 1) == 0) {
                        break; //an even number of escape chars, end of record
                    }
                }
            }
            //Check for end of file
            if (line == null)
                return null;  
        } catch (IOException ex) {
            MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.log(this.absoluteFilePath, ex.toString());
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads from the current position without resetting. The bound is checked after each read, so
     * one record beyond the limit is consumed.
     */
    @Override
    public List<List<String>> getRecords() {
        List<List<String>> records = new LinkedList<List<String>>();
        int i = 0;
        List<String> record = null;
        while((record = getRecord()) != null && i < this.format.getRecordCount()) {
            records.add(record);
            ++i;
        }
        return records;
    }
    
    /**
     * Gets column n from the document
     * @return List of Strings representing the column
     */
    @Override
    public List<String> getColumn(int columnPosition) {
        //Reset the file reader. No support for Mark and reset
        skipToStart();
        skipStartLines();
        skipHeaderLines();
        List<String> column = new LinkedList<String>();
        int i = 0;
        
        String line = null;        
        while((line = getRawRecord()) != null && i < this.format.getRecordCount()) {
            List<String> values = getFields(line);
            // Inconsistent number of columns in the document
            if(values.size() != columnNames.size())
                return null;

            String value = values.get(columnPosition);
            column.add(value);
            i++;
        }
        
        return column;        
    }    
    
    
    @Override
    public List<String> getRawRecords() {
        List<String> records = new LinkedList<String>();
        int i = 0;
        String record = "";
        while((record = getRawRecord()) != null && i < this.format.getRecordCount()) {
            records.add(record);
            ++i;
        }
        return records;
    }
    
  
    
    
    /**
     * Column-major copy of up to getRecordCount() data records. The column lists are created from
     * the first record.
     */
    @Override
    public List<List<String>> getColumns() {
        //Reset the file reader. No support for Mark and reset
        skipToStart();
        skipStartLines();
        skipHeaderLines();
        
        List<List<String>> columns = new LinkedList<List<String>>();
        
        int i = 0;
        String line = null;
        while((line = getRawRecord()) != null && i < this.format.getRecordCount()) {
            List<String> values = getFields(line);
            // Invalid records were found in the document
            if(values == null) {
                return null;
            }
            // Inconsistent number of columns in the document
            if(values.size() != columnNames.size()) {
                return null;  
            }
            
            //Initialize columns
            if (i == 0) {
                for (int j = 0; j < values.size(); j++) {
                    List<String> column = new LinkedList<String>();
                    columns.add(column);
                }
            }
            
            for(int j = 0; j < values.size(); j++) {
                List<String> column = columns.get(j);
                String value = values.get(j);
                column.add(value);
            }
            
            i++;
        }
        
        // No records found in the document
        if(columns.isEmpty()) {
            return null;
        }
        
        return columns;
    }

	
}
