/*
 * Presets the double-quote escape; the delimiter constructor also marks it specified, so
 * CSVReader.read skips delimiter detection.
 */
package MITI.bridges.flatexcelfile.Import.flatfilereader;

public class CSVFormat extends Format {

    public CSVFormat() {
       escapeChar = "\"";
       
       delimiterSpecified = false;
    }    
    
    public CSVFormat(String delimiter) {
        delimiterChar = delimiter;
        escapeChar = "\"";
        
        delimiterSpecified = true;
    }

}
