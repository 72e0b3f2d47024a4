/*
 * Holds the parsing settings that CSVReader consults on every pass over the file: delimiter,
 * escape string, encoding and row counts. CSVReader.read stores a detected delimiter when none was
 * specified, then sets the header row count. It may also raise the column count when records hold
 * more fields than the header names. The int fields start at zero.
 */
package MITI.bridges.flatexcelfile.Import.flatfilereader;

public abstract class Format {
       
    //Character separating fields
    protected String delimiterChar = ",";
    
    //Escaped fields are surrounded only by double quotes
    protected String escapeChar = "\"";
   
    /**
     * Lines CSVReader skips at the file start before the header or the first record.
     */
    private int headerStartRowNumber;
    
    private int columnCount;
    
    /**
     * Zero means no header row; otherwise CSVReader skips this many lines to reach the data.
     */
    private int headerRowCount;

    //True if a delimiter was specified; otherwise it is detected during parsing
    protected boolean delimiterSpecified;

    /**
     * Caps the records taken by each read loop; at zero, CSVReader's loops collect nothing.
     */
    private int recordCount;

    protected String encoding;

    //Constructor
    protected Format() {

    }

    public int getRecordCount() {
        return this.recordCount;
    }
    
    public void setRecordCount(int value) {
        this.recordCount = value;
    }
    
    public String getEncoding() {
        return this.encoding;
    }
    
    public void setEncoding(String value) {
        this.encoding = value;
    }
    
    public boolean isDelimiterSpecified() {
        return this.delimiterSpecified;
    }
    
    public void setDelimiterSpecified(boolean value) {
        this.delimiterSpecified = value;
    }
    
    
    public String getDelimiter() {
        return this.delimiterChar;
    }
    
    public void setDelimiter(String value) {
        this.delimiterChar = value;
    }
    
    public String getEscapeChar() {
        return this.escapeChar;
    }
    
    public void setEscapeChar(String value) {
        this.escapeChar = value;
    }
    
    public int getHeaderStartRowNumber() {
        return this.headerStartRowNumber;
    }
    
    public void setHeaderStartRowNumber(int value) {
        this.headerStartRowNumber = value;
    }
    
    public int getColumnCount() {
        return this.columnCount;
    }
    
    public void setColumnCount(int value) {
        this.columnCount = value;
    }
    
    public int getHeaderRowCount() {
        return this.headerRowCount;
    }
    
    public void setHeaderRowCount(int value) {
        this.headerRowCount = value;
    }
    
}
