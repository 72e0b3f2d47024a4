/*
 * Defines the fixed set of captions used by the statistics report as TextInstance constants, each
 * built from a message id, a symbol name and a default text, with no parameters. A static block
 * registers every constant in ALL_LITERALS, which listAllTextLiterals hands to the
 * TextLiteralsCollection base. Once that list is full, the block calls loadLocalizations on a
 * throwaway instance. Callers turn a constant into text through toString, as the Statistics report
 * does for its headers and row labels.
 */
package MITI.messages.MIRStatisticsUtil;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class STATISTICS extends TextLiteralsCollection {
    /**
     * Shared by every instance. The static block below fills it once and listAllTextLiterals
     * returns it as it is, so a constant that is not added there is absent from that list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    private static final String PREFIX = "STATISTICS";
    /**
     * Static twin of getPrefix for use without an instance; both return the same constant.
     */
    public static String prefix() {
        return PREFIX;
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    protected String getDocumentId() {
        return "MIRStatistics";
    }

    /**
     * Literal subclass whose toString renders the text with an empty argument array; every
     * constant below passes null parameters, so no placeholder values are supplied.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(String messageId, String symbol, String defaultText, TextLiteralParameter[] parameters) {
            super(messageId, symbol, defaultText, parameters);
        }

        @Override
        final public String toString() {
            return createParameterizedText(new String[0]);
        }

    }

    /**
     * Each constant takes a message id, a symbol equal to its field name, a default text and null
     * parameters. Statistics.isStatisticsOn matches option tokens against ETL_BI_STATISTICS, and
     * the parsing constructor of Statistics stops at the ETL_BI_STAT_TOTAL row, so changing those
     * two texts changes what those methods accept.
     */
    public static final TextInstance ETL_BI_STATISTICS = new TextInstance("30", "ETL_BI_STATISTICS", "Statistics", null);
    public static final TextInstance ETL_BI_STAT_IMPORT_TOOL = new TextInstance("32", "ETL_BI_STAT_IMPORT_TOOL", "Import tool", null);
    public static final TextInstance ETL_BI_STAT_IMPORT_BRIDGE = new TextInstance("33", "ETL_BI_STAT_IMPORT_BRIDGE", "Import bridge", null);
    public static final TextInstance ETL_BI_STAT_IMPORT_MODEL = new TextInstance("34", "ETL_BI_STAT_IMPORT_MODEL", "Import Model", null);
    public static final TextInstance ETL_BI_STAT_UNKNOWN = new TextInstance("35", "ETL_BI_STAT_UNKNOWN", "unknown", null);
    public static final TextInstance ETL_BI_STAT_NAME = new TextInstance("40", "ETL_BI_STAT_NAME", "$ tool name", null);
    public static final TextInstance ETL_BI_STAT_PATH = new TextInstance("41", "ETL_BI_STAT_PATH", "Path", null);
    public static final TextInstance ETL_BI_STAT_TOOL_TYPE = new TextInstance("42", "ETL_BI_STAT_TOOL_TYPE", "Tool type", null);
    public static final TextInstance ETL_BI_STAT_SYSTEM_TYPE = new TextInstance("43", "ETL_BI_STAT_SYSTEM_TYPE", "System type", null);
    public static final TextInstance ETL_BI_STAT_ERRORS = new TextInstance("44", "ETL_BI_STAT_ERRORS", "Errors", null);
    public static final TextInstance ETL_BI_STAT_WARNINGS = new TextInstance("45", "ETL_BI_STAT_WARNINGS", "Warnings", null);
    public static final TextInstance ETL_BI_STAT_LINKS = new TextInstance("46", "ETL_BI_STAT_LINKS", "Links", null);
    public static final TextInstance ETL_BI_STAT_SQL = new TextInstance("47", "ETL_BI_STAT_SQL", "SQL", null);
    public static final TextInstance ETL_BI_STAT_COLUMNS = new TextInstance("48", "ETL_BI_STAT_COLUMNS", "Columns", null);
    public static final TextInstance ETL_BI_STAT_TABLES = new TextInstance("49", "ETL_BI_STAT_TABLES", "Tables", null);
    public static final TextInstance ETL_BI_STAT_COMPONENTS = new TextInstance("50", "ETL_BI_STAT_COMPONENTS", "Components", null);
    public static final TextInstance ETL_BI_STAT_$_TOOL_TYPE = new TextInstance("51", "ETL_BI_STAT_$_TOOL_TYPE", "$ tool type", null);
    public static final TextInstance ETL_BI_STAT_$_TOOL_TYPE_GROUP = new TextInstance("52", "ETL_BI_STAT_$_TOOL_TYPE_GROUP", "$ tool type group", null);
    public static final TextInstance ETL_BI_STAT_$_SYSTEM_TYPE = new TextInstance("53", "ETL_BI_STAT_$_SYSTEM_TYPE", "$ system type", null);
    public static final TextInstance ETL_BI_STAT_$_TARGET_TOOL_TYPE = new TextInstance("54", "ETL_BI_STAT_$_TARGET_TOOL_TYPE", "$ target tool type", null);
    public static final TextInstance ETL_BI_STAT_TOTAL = new TextInstance("55", "ETL_BI_STAT_TOTAL", "Total", null);

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    static {
        // Static initializers run in textual order, so ALL_LITERALS and every constant above are
        // already assigned here and none of these adds sees null. The list follows the order of
        // this block, not the message ids.
        ALL_LITERALS.add(ETL_BI_STATISTICS);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_TOOL);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_BRIDGE);
        ALL_LITERALS.add(ETL_BI_STAT_IMPORT_MODEL);
        ALL_LITERALS.add(ETL_BI_STAT_UNKNOWN);
        ALL_LITERALS.add(ETL_BI_STAT_NAME);
        ALL_LITERALS.add(ETL_BI_STAT_PATH);
        ALL_LITERALS.add(ETL_BI_STAT_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_SYSTEM_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_ERRORS);
        ALL_LITERALS.add(ETL_BI_STAT_WARNINGS);
        ALL_LITERALS.add(ETL_BI_STAT_LINKS);
        ALL_LITERALS.add(ETL_BI_STAT_SQL);
        ALL_LITERALS.add(ETL_BI_STAT_COLUMNS);
        ALL_LITERALS.add(ETL_BI_STAT_TABLES);
        ALL_LITERALS.add(ETL_BI_STAT_COMPONENTS);
        ALL_LITERALS.add(ETL_BI_STAT_$_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_$_TOOL_TYPE_GROUP);
        ALL_LITERALS.add(ETL_BI_STAT_$_SYSTEM_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_$_TARGET_TOOL_TYPE);
        ALL_LITERALS.add(ETL_BI_STAT_TOTAL);

        // Comes last so that listAllTextLiterals already returns every constant when
        // loadLocalizations is called; it runs once, when the class is initialized.
        new STATISTICS().loadLocalizations();
    }
}
