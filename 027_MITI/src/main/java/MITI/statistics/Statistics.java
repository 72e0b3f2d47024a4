/*
 * Collects import statistics in three sorted maps keyed by colon-joined strings: one entry per
 * model (path and name) with six fixed counters, one entry per transformation column (tool key and
 * system type), and one counter per model and column pair. The maps are filled either one event at
 * a time through incCounter, incModelCounter and setSupportValue, or all at once by the
 * constructor that parses text produced by printCsv. printCsv writes three info lines, five header
 * lines, one row per model and a closing total row, and parseValue reads that layout back field by
 * field, so both sides must keep the same column counts. Written values have quotes and commas
 * replaced by spaces so each stays in one cell.
 */
package MITI.statistics;

import MITI.messages.MIRStatisticsUtil.STATISTICS;
import MITI.sdk.MIRElementType;
import MITI.util.EscapedStringTokenizer;

import java.util.ArrayList;
import java.util.TreeMap;

public class Statistics {

    /**
     * Rows are separated by this JVM's line separator when writing and when parsing, so text to be
     * parsed must use the same separator.
     */
    private static final String EOL = System.getProperty("line.separator");
    private static final String COMMA = ",";

    /**
     * Per-model row: identity (path and name), tool type, system type and ECI_COUNTS fixed
     * counters addressed by the ECI_ constants 0 to 5. ECI_COUNTS is the array size, not a slot.
     */
    public static class sModelEntry {
        public static final short ECI_ERRORS = 0;
        public static final short ECI_WARNINGS = 1;
        public static final short ECI_LINKS = 2;
        public static final short ECI_SQL = 3;
        public static final short ECI_COLUMNS = 4;
        public static final short ECI_TABLES = 5;
        public static final short ECI_COUNTS = 6;

        String modelPath;
        String modelName;
        String toolType;
        short mirType;
        int[] imvCounters = new int[ECI_COUNTS];

        public sModelEntry(String modelPath, String modelName, String toolType, short mirType) {
            this.modelPath = modelPath;
            this.modelName = modelName;
            this.toolType = toolType;
            this.mirType = mirType;
            for (int i = 0; i < ECI_COUNTS; i++)
                imvCounters[i] = 0;
        }

        /**
         * Out-of-range slots read as 0, and all three accessors ignore writes to them, so a bad
         * counter id never throws.
         */
        public int getCounter(short pos) {
            return pos >= 0 && pos < ECI_COUNTS ? imvCounters[pos] : 0;
        }

        public void setCounter(short pos, int value) {
            if (pos >= 0 && pos < ECI_COUNTS)
                imvCounters[pos] = value;
        }

        public void incCounter(short pos, int value) {
            if (pos >= 0 && pos < ECI_COUNTS)
                imvCounters[pos] += value;
        }

        @SuppressWarnings({"ConstantConditions", "IfCanBeSwitch"})
        public static String getCaption(short position) {
            if (position == ECI_ERRORS)
                return STATISTICS.ETL_BI_STAT_ERRORS.toString();
            else if (position == ECI_WARNINGS)
                return STATISTICS.ETL_BI_STAT_WARNINGS.toString();
            else if (position == ECI_LINKS)
                return STATISTICS.ETL_BI_STAT_LINKS.toString();
            else if (position == ECI_SQL)
                return STATISTICS.ETL_BI_STAT_SQL.toString();
            else if (position == ECI_COLUMNS)
                return STATISTICS.ETL_BI_STAT_COLUMNS.toString();
            else if (position == ECI_TABLES)
                return STATISTICS.ETL_BI_STAT_TABLES.toString();
            else
                return "";
        }

    }

    /**
     * One transformation column. toolKey and mirKey form its identity in trnsfEntries; toolName,
     * groupName and imvSupport are only printed in the header rows. imvSupport starts empty.
     */
    private static class sTrnsfEntry {
        String toolKey;
        short mirKey;
        String toolName;
        String groupName;
        String imvSupport;

        public sTrnsfEntry(String toolKey, short mirKey, String toolName, String groupName) {
            this.toolKey = toolKey;
            this.mirKey = mirKey;
            this.toolName = toolName;
            this.groupName = groupName;
            this.imvSupport = "";
        }
    }

    /**
     * Mutable holder, so a counter found in the map can be raised in place without being put back.
     */
    private static class sCounter {
        int countValue = 0;
    }

    protected String toolInfo;
    protected String bridgeInfo;
    protected String modelInfo;

    /**
     * Cursor for parseValue. pos is the next character to read and becomes -1 once the input is
     * used up. isEol tells whether the last field read ended its line, which the constructor's
     * line loops test.
     */
    private static class sParseState{
        public int pos = 0;
        public boolean isEol = false;
    }

    /**
     * TreeMaps iterate in key-string order, which sets the row order and the transformation column
     * order in printCsv.
     */
    protected TreeMap<String, sModelEntry> modelEntries = new TreeMap<>();
    protected TreeMap<String, sTrnsfEntry> trnsfEntries = new TreeMap<>();
    protected TreeMap<String, sCounter> counters = new TreeMap<>();

    private String makeCompKey(String first, String second) {
        return first + ':' + second;
    }

    /**
     * A short argument autoboxes into this overload. setSupportValue instead passes
     * Short.toString(mirKey) to the two-string overload, which yields the same text, for example
     * "T:12", so both reach the same entry.
     */
    private String makeCompKey(String toolKey, Short mirKey) {
        return toolKey + ':' + Short.toString(mirKey);
    }

    private String makeCompKey(String modelPath, String modelName, String toolKey, Short mirKey) {
        return modelPath + ':' + modelName + ':' + toolKey + ':' + Short.toString(mirKey);
    }

    public Statistics(String toolInfo, String bridgeInfo, String modelInfo) {
        this.toolInfo = toolInfo;
        this.bridgeInfo = bridgeInfo;
        this.modelInfo = modelInfo;
    }

    @SuppressWarnings("ConstantConditions")
    public Statistics(String stat) {
        sParseState parseState = new sParseState();
        ArrayList<sTrnsfEntry>trnsfKeys = new ArrayList<>();
        // Reads the caption and value of the import tool line; the next two pairs read the bridge
        // and model lines the same way, and only the values are kept.
        parseValue(stat, parseState);
        this.toolInfo = parseValue(stat, parseState);
        parseValue(stat, parseState);
        this.bridgeInfo = parseValue(stat, parseState);
        parseValue(stat, parseState);
        this.modelInfo = parseValue(stat, parseState);

        // The 11 fixed cells are name, path, tool type, system type, six counter captions and
        // components. Each cell after them is a transformation name, and each one creates a
        // placeholder sTrnsfEntry.
        skipParseFields(stat, parseState, 11);// skip 9 predefined fields + 2 fields model, physical path
        while(!parseState.isEol) {// load $tool type names list
            String value = parseValue(stat, parseState);
            trnsfKeys.add(new sTrnsfEntry("", (short)-1 , value, ""));
        }

        // Each later header line has its caption plus ten empty cells and is matched to the names
        // by position. A line with more cells than the names line makes trnsfKeys.get throw
        // IndexOutOfBoundsException.
        skipParseFields(stat, parseState, 11);// skip 9 predefined fields + 2 fields model, physical path
        int idx = 0;
        while(!parseState.isEol) { //load $tool type keys
            String value = parseValue(stat, parseState);
            trnsfKeys.get(idx).toolKey = value;
            idx++;
        }

        skipParseFields(stat, parseState, 11);// skip 9 predefined fields + 2 fields model, physical path
        idx = 0;
        while(!parseState.isEol) { // load $tool type group
            String value = parseValue(stat, parseState);
            trnsfKeys.get(idx).groupName = value;
            idx++;
        }

        skipParseFields(stat, parseState, 11);// skip 9 predefined fields + 2 fields model, physical path
        idx = 0;
        while(!parseState.isEol) { // load $system type
            String value = parseValue(stat, parseState);
            // Converts the printed system type name back to its short code, the reverse of
            // printCsv's getName call.
            short mirKey = MIRElementType.getByName(value);
            trnsfKeys.get(idx).mirKey = mirKey;
            idx++;
        }

        skipParseFields(stat, parseState, 11);// skip 9 predefined fields + 2 fields model, physical path
        idx = 0;
        while(!parseState.isEol) { // load $target tool/system type
            String value = parseValue(stat, parseState);
            trnsfKeys.get(idx).imvSupport = value;
            idx++;
        }

        // Reads one model row per line until the input is used up or the total row is reached:
        // name, path, tool type, system type, six counters, model total, then one cell per
        // transformation.
        while(parseState.pos != -1 && parseState.pos < stat.length()) { // load model rows
            String modelName = parseValue(stat, parseState);
            String modelPhysicalPath = parseValue(stat, parseState);
            String toolType = parseValue(stat, parseState);
            String mirType = parseValue(stat, parseState);
            // printCsv starts the total row with a space before the total caption. The
            // case-insensitive match stops here after the row's first four cells have been read.
            if (modelName.equalsIgnoreCase(" " + STATISTICS.ETL_BI_STAT_TOTAL))
                break;

            sModelEntry model = new sModelEntry(modelPhysicalPath, modelName, toolType, MIRElementType.getByName(mirType));
            modelEntries.put(makeCompKey(modelPhysicalPath, modelName), model);

            for (short counterIdx = 0; counterIdx < sModelEntry.ECI_COUNTS; counterIdx++) {
                String counterValue = parseValue(stat, parseState);
                // Empty cells mean zero, since printCsv writes zeros as empty cells; a non-numeric
                // cell throws NumberFormatException.
                if (!counterValue.isEmpty())
                    model.setCounter(counterIdx, Integer.parseInt(counterValue));
            }
            parseValue(stat, parseState); // skip model total

            int trnsfIdx = 0;
            // Every cell creates a counter, even an empty one, and takes its key from the column
            // at the same position in trnsfKeys.
            while(!parseState.isEol) {
                sTrnsfEntry trnsfKey = trnsfKeys.get(trnsfIdx);
                sCounter counter = new sCounter();
                counters.put(makeCompKey(model.modelPath, model.modelName, trnsfKey.toolKey, trnsfKey.mirKey), counter);
                String counterValue = parseValue(stat, parseState);
                if(!counterValue.isEmpty())
                    counter.countValue = Integer.parseInt(counterValue);
                trnsfIdx++;
            }

        }
        // trnsfEntries is filled only after all rows. Two columns with the same tool key and
        // system type collapse into one entry, and the later one is kept.
        for(sTrnsfEntry entry : trnsfKeys)
            trnsfEntries.put(makeCompKey(entry.toolKey, entry.mirKey), entry);
    }

    @SuppressWarnings({"SameParameterValue", "ConstantConditions"})
    public void incCounter(String modelPath, String modelName, String toolType, short mirType, String toolKey, short mirKey, String toolName, String groupName, int summand) {
        // Drops the modelInfo prefix, then up to two trailing "/"+modelName parts. Example: with
        // modelInfo "C:/in", path "C:/in/dir/m/m" and name "m", the path becomes "/dir/m/m", then
        // "/dir/m", then "/dir".
        if(modelPath.startsWith(this.modelInfo))
            modelPath = modelPath.substring(this.modelInfo.length(), modelPath.length());
        if(modelPath.endsWith("/" + modelName))
            modelPath = modelPath.substring(0, modelPath.length() - modelName.length() - 1);
        if(modelPath.endsWith("/" + modelName))
            modelPath = modelPath.substring(0, modelPath.length() - modelName.length() - 1);
        String modKey = makeCompKey(modelPath, modelName);
        String trKey = makeCompKey(toolKey, mirKey);
        String countKey = makeCompKey(modelPath, modelName, toolKey, mirKey);


        sModelEntry model = findModelEntry(modelPath, modelName);
        if (model == null) {
            model = new sModelEntry(modelPath, modelName, toolType, mirType);
            modelEntries.put(modKey, model);
        }

        sTrnsfEntry trnsfKey = findTrnsfEntry(toolKey, mirKey);
        if (trnsfKey == null) {
            trnsfKey = new sTrnsfEntry(toolKey, mirKey, toolName, groupName);
            trnsfEntries.put(trKey, trnsfKey);
        }

        sCounter counter = findCounter(modelPath, modelName, toolKey, mirKey);
        if (counter == null) {
            counter = new sCounter();
            counters.put(countKey, counter);
        }
        counter.countValue += summand;
    }

    @SuppressWarnings({"SameParameterValue", "ConstantConditions"})
    public void incModelCounter(String modelPath, String modelName, short counterId, int summand) {
        if(modelPath.startsWith(this.modelInfo))
            modelPath = modelPath.substring(this.modelInfo.length(), modelPath.length());
        if(modelPath.endsWith("/" + modelName))
            modelPath = modelPath.substring(0, modelPath.length() - modelName.length() - 1);
        if(modelPath.endsWith("/" + modelName))
            modelPath = modelPath.substring(0, modelPath.length() - modelName.length() - 1);

        sModelEntry model = findModelEntry(modelPath, modelName);
        if (model == null) {
            model = new sModelEntry(modelPath, modelName, "", (short) -1);
            modelEntries.put(makeCompKey(modelPath, modelName), model);
        }
        model.incCounter(counterId, summand);
    }

    @SuppressWarnings({"SameParameterValue", "ConstantConditions"})
    public void setSupportValue(String toolKey, short mirKey, String supportValue) {
        sTrnsfEntry trnsfKey = findTrnsfEntry(toolKey, mirKey);
        if (trnsfKey == null) {
            trnsfKey = new sTrnsfEntry(toolKey, mirKey, "", "");
            trnsfEntries.put(makeCompKey(toolKey, Short.toString(mirKey)), trnsfKey);
        }
        trnsfKey.imvSupport = supportValue;
    }

    @SuppressWarnings("ConstantConditions")
    public String printCsv() {
        StringBuffer output = new StringBuffer(65535);

        // table headers
        output.append(STATISTICS.ETL_BI_STAT_IMPORT_TOOL + "," + this.toolInfo).append(EOL);
        output.append(STATISTICS.ETL_BI_STAT_IMPORT_BRIDGE + "," + this.bridgeInfo).append(EOL);
        output.append(STATISTICS.ETL_BI_STAT_IMPORT_MODEL + "," + this.modelInfo).append(EOL);

        // Four identity captions, six counter captions and the components caption make up the 11
        // fixed columns.
        output.append(STATISTICS.ETL_BI_STAT_NAME + COMMA + STATISTICS.ETL_BI_STAT_PATH + COMMA +
                STATISTICS.ETL_BI_STAT_TOOL_TYPE + COMMA + STATISTICS.ETL_BI_STAT_SYSTEM_TYPE);
        for (short i = 0; i < sModelEntry.ECI_COUNTS; i++) {
            output.append(COMMA + sModelEntry.getCaption(i));
        }
        output.append(COMMA + STATISTICS.ETL_BI_STAT_COMPONENTS);
        for (sTrnsfEntry trnsfKey : this.trnsfEntries.values()) {
            output.append(COMMA + trnsfKey.toolName.replace("\"", " ").replace(COMMA, " "));
        }
        output.append(EOL);
        // table header support/tool type
        output.append(STATISTICS.ETL_BI_STAT_$_TOOL_TYPE + skipPrintFields(10));
        for (sTrnsfEntry trnsfKey : this.trnsfEntries.values()) {
            output.append(COMMA + trnsfKey.toolKey.replace("\"", " ").replace(COMMA, " "));
        }
        output.append(EOL);
        // table header support/tool type group
        output.append(STATISTICS.ETL_BI_STAT_$_TOOL_TYPE_GROUP + skipPrintFields(10));
        for (sTrnsfEntry trnsfKey : this.trnsfEntries.values()) {
            output.append(COMMA + trnsfKey.groupName.replace("\"", " ").replace(COMMA, " "));
        }
        output.append(EOL);
        // table header support/system type
        output.append(STATISTICS.ETL_BI_STAT_$_SYSTEM_TYPE + skipPrintFields(10));
        for (sTrnsfEntry trnsfKey : this.trnsfEntries.values()) {
            // A column whose system type has no name prints an empty cell.
            String mirName = MIRElementType.getName(trnsfKey.mirKey);
            if (mirName == null)
                mirName = "";
            output.append(COMMA + mirName.replace("\"", " ").replace(COMMA, " "));
        }
        output.append(EOL);
        // table header support value
        output.append(STATISTICS.ETL_BI_STAT_$_TARGET_TOOL_TYPE + skipPrintFields(10));
        for (sTrnsfEntry trnsfKey : this.trnsfEntries.values()) {
            output.append(COMMA + trnsfKey.imvSupport.replace("\"", " ").replace(COMMA, " "));
        }
        output.append(EOL);

        // table content
        int summ = 0;
        for (sModelEntry model : this.modelEntries.values()) {
            String mirName = MIRElementType.getName(model.mirType);
            output.append(model.modelName.replace("\"", " ").replace(COMMA, " ") + COMMA + model.modelPath.replace("\"", " ").replace(COMMA, " ") + COMMA + model.toolType.replace("\"", " ").replace(COMMA, " ") + COMMA + (mirName != null ? mirName : STATISTICS.ETL_BI_STAT_UNKNOWN));
            for (short i = 0; i < sModelEntry.ECI_COUNTS; i++) {
                // Fixed counters print only when above zero, so zero and negative values both give
                // empty cells.
                output.append(COMMA + (model.getCounter(i) > 0 ? Integer.toString(model.getCounter(i)) : ""));
            }

            // The components cell is the sum of this model's transformation counters; summ adds
            // these up for the total row.
            int modelSumm = calcTotalByModel(model);
            output.append(COMMA + (modelSumm != 0 ? Integer.toString(modelSumm) : ""));
            summ += modelSumm;

            for (sTrnsfEntry trnsfType : this.trnsfEntries.values()) {
                String strVal = new String();
                // A missing counter and a zero counter both print as an empty cell.
                sCounter counter = findCounter(model.modelPath, model.modelName, trnsfType.toolKey, trnsfType.mirKey);
                if (counter != null) {
                    strVal = counter.countValue != 0 ? Integer.toString(counter.countValue) : "";
                }
                output.append(COMMA + strVal);
            }
            output.append(EOL);
        }
        // The parsing constructor matches this leading space. The three commas pad the label to
        // the four identity columns.
        output.append(" " + STATISTICS.ETL_BI_STAT_TOTAL + skipPrintFields(3));
        for (short i = 0; i < sModelEntry.ECI_COUNTS; i++) {
            // Columns and tables are not summed and always print empty in the total row; the other
            // counters are summed over all models.
            int cntSumm = (i != sModelEntry.ECI_COLUMNS && i != sModelEntry.ECI_TABLES ?
                    calcTotalByCounter(i) :
                    0);
            output.append(COMMA + (cntSumm != 0 ? Integer.toString(cntSumm) : ""));
        }
        output.append(COMMA + (summ != 0 ? Integer.toString(summ) : ""));
        for (sTrnsfEntry trnsfType : this.trnsfEntries.values()) {
            int tCnt = calcTotalByTransf(trnsfType);
            output.append(COMMA + (tCnt != 0 ? Integer.toString(tCnt) : ""));
        }
        output.append(EOL);
        return output.toString();
    }

    public static boolean isStatisticsOn(String options, StringBuilder excludeGroupsStr) {
        // Splits options on ';' and returns true if any token starts, ignoring case, with the
        // ETL_BI_STATISTICS caption. Each match clears excludeGroupsStr, so only the last matching
        // token's value survives. Example with the default caption: Statistics = "g1,g2" leaves
        // g1,g2 in the builder, and Statistics alone leaves it empty.
        String key = STATISTICS.ETL_BI_STATISTICS.toString();
        boolean isFound = false;

        EscapedStringTokenizer parser = new EscapedStringTokenizer(options, ';', (char) 0);
        for (String modProp = parser.getNextToken(); modProp != null; modProp = parser.getNextToken()) {
            if (modProp.toUpperCase().startsWith(key.toUpperCase())) {
                isFound = true;
                if (excludeGroupsStr != null)
                    excludeGroupsStr.setLength(0);
                // Only text after an '=' is kept, with one pair of surrounding quotes removed. A
                // token such as StatisticsX still counts as found but appends nothing.
                String inString = modProp.substring(key.length(), modProp.length()).trim();
                if (inString.startsWith("=")) {
                    inString = inString.substring(1, inString.length()).trim();
                    if (inString.startsWith("\"") && inString.endsWith("\""))
                        inString = inString.substring(1, inString.length() - 1).trim();

                    if (excludeGroupsStr != null)
                        excludeGroupsStr.append(inString);
                }
            }
        }

        return isFound;
    }


    /**
     * Returns the text from pos up to the nearer of the next comma and the next line separator,
     * moves pos past that delimiter and sets isEol if the separator came first. With separator
     * "\n", the text "a,b\nc" yields "a" (pos 2), "b" (pos 4, isEol), "c" (pos 5, isEol), then ""
     * with pos -1.
     */
    private String parseValue(String csvFile, sParseState parseState){
        int startPos = 0;
        int endPos = 0;
        if (parseState.pos != -1 && parseState.pos < csvFile.length()) {
            startPos = endPos = parseState.pos;

            int commaBoundPos = csvFile.indexOf(COMMA, parseState.pos);
            int eolBoundPos = csvFile.indexOf(EOL, parseState.pos);
            boolean eolFound = false;
            int nextParsePos = 0;
            // A comma on a later line is ignored when the separator comes first.
            if(eolBoundPos != -1 && commaBoundPos != -1){
                if(commaBoundPos < eolBoundPos) {
                    nextParsePos = commaBoundPos;
                    endPos = commaBoundPos;
                    nextParsePos++;
                }
                else {
                    endPos = nextParsePos = eolBoundPos;
                    eolFound = true;
                    nextParsePos += EOL.length();
                }
            }
            else if(eolBoundPos == -1 && commaBoundPos != -1){
                nextParsePos = commaBoundPos;
                endPos = commaBoundPos;
                nextParsePos++;
            }
            else if(eolBoundPos != -1 && commaBoundPos == -1){
                endPos = nextParsePos = eolBoundPos;
                eolFound = true;
                nextParsePos += EOL.length();
            }else{
                // last value of the text also ends its line
                eolFound = true;
                endPos = nextParsePos = csvFile.length();
            }
            parseState.pos = nextParsePos;
            parseState.isEol =  eolFound;
        }else{
            // no more data: end the current line so line loops terminate
            parseState.isEol = true;
            parseState.pos = -1;
            return "";
        }

        return csvFile.substring(startPos, endPos);
    }

    private sModelEntry findModelEntry(String modelPath, String modelName) {
        return this.modelEntries.get(makeCompKey(modelPath, modelName));
    }

    private sTrnsfEntry findTrnsfEntry(String toolKey, short mirKey) {
        return this.trnsfEntries.get(makeCompKey(toolKey, mirKey));
    }

    private sCounter findCounter(String modelPath, String modelName, String toolKey, short mirKey) {
        return this.counters.get(makeCompKey(modelPath, modelName, toolKey, mirKey));
    }

    /**
     * Sums the counters of this model across every known transformation column; this gives the
     * row's components cell.
     */
    private int calcTotalByModel(sModelEntry model) {
        int result = 0;
        for (sTrnsfEntry trnsfType : this.trnsfEntries.values()) {
            sCounter counter = this.counters.get(makeCompKey(model.modelPath, model.modelName, trnsfType.toolKey, trnsfType.mirKey));
            if (counter != null) {
                result += counter.countValue;
            }
        }
        return result;
    }

    /**
     * Sums one column's counter over every model, for the total row.
     */
    private int calcTotalByTransf(sTrnsfEntry trnsfType) {
        int result = 0;
        for (sModelEntry model : this.modelEntries.values()) {
            sCounter counter = this.counters.get(makeCompKey(model.modelPath, model.modelName, trnsfType.toolKey, trnsfType.mirKey));
            if (counter != null) {
                result += counter.countValue;
            }
        }
        return result;
    }

    /**
     * Sums one fixed counter over all models; an out-of-range index adds 0 for each model.
     */
    private int calcTotalByCounter(short cntIdx) {
        int countersSumm = 0;
        for (sModelEntry modelCnt : this.modelEntries.values()) {
            countersSumm += modelCnt.getCounter(cntIdx);
        }
        return countersSumm;
    }

    /**
     * Returns qty commas, that is, qty empty cells after the value before them.
     */
    private String skipPrintFields(int qty){
        String result = new String();
        for(int i = 0; i < qty; i++){
            result += COMMA;
        }
        return result;
    }

    /**
     * Discards qty fields. Fields can run past a line end, so each line skipped this way must have
     * at least qty fields.
     */
    private void skipParseFields(String str, sParseState parseState, int qty){
        for(int i = 0; i < qty; i++){
            parseValue(str,parseState);
        }
    }


}
