/*
 * Holds the message catalog for the Excel metadata import as static fields, one per text, each
 * built from a code, a key, a default English template with numbered {n} placeholders, declared
 * parameter types and, for messages, a severity string. Each nested message class fixes one
 * argument list, spelled in order by its class name, and routes it through matching toString,
 * getMessage, generateLogEvent and log methods, so a caller cannot pass too few or too many
 * values. All message classes share PREFIX, which they put in front of each code. Class
 * initialization adds every literal to ALL_LITERALS in declaration order and then loads
 * localizations. listAllTextLiterals hands that same list to the inherited collection logic.
 */
package MITI.messages.MIRMicrosoftExcel;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Every field is static, so an instance carries no state of its own. The static block creates one
 * instance only to run loadLocalizations on it, and the overridden accessors below give the
 * inherited TextLiteralsCollection code this catalog's prefix, document id and literal list.
 */
public class MBI_EXCL extends TextLiteralsCollection
{

    /**
     * Must stay declared above both the literal fields and the static block, because Java runs
     * static initializers in textual order. The list is filled exactly once, by the static block,
     * and listAllTextLiterals returns this same object without copying it, so any change a caller
     * makes to the returned list changes it for every later caller.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Each message class builds its global code from this value as PREFIX + "_" + the inherited
     * code. Changing it therefore changes every code that appears in log events and in getMessage
     * output, for all the messages at once.
     */
    private static final String PREFIX = "MBI_EXCL";

    /**
     * Static so that callers without an instance can read the prefix. It returns the same constant
     * as getPrefix, so the two accessors cannot disagree.
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Instance form of the prefix for the inherited collection code. It returns PREFIX rather than
     * a separate literal, so it stays aligned with the codes the message classes build.
     */
    public String getPrefix()
    {
        return PREFIX;
    }

    /**
     * Returns a fixed identifier that is kept separately from PREFIX. Editing one of the two does
     * not update the other.
     */
    protected String getDocumentId()
    {
        return "MIRMicrosoftExcelImport";
    }

    /**
     * Plain, non-logging text with no severity. It is used by the bridge description and by
     * FORMAT_NAME, and both pass null as their parameter array. Only a no-argument toString is
     * offered, so a template here has no way to receive placeholder values.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Passes every argument unchanged to ParameterizedTextLiteral. This class adds no fields,
         * only the rendering method below.
         */
        public TextInstance(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters);
        }
        /**
         * Declared final so that no subclass can change how this text is rendered. It supplies an
         * empty value array, which suits the two texts of this type, since neither declares
         * parameters.
         */
        public final String toString()
        {
            return this.createParameterizedText(new String[] {});
        }
    }
    
    /**
     * This bridge allows to import metadata expre...
     */
    public static final TextInstance BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION = new TextInstance("MicrosoftExcelImportDescription", "BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION" , "This bridge allows to import metadata expressed in Microsoft Office Excel spreadsheets, which may contain anything from simple data models to complex mappings (where various Excel sheets are used to define the source data models, target data model, and the mapping between them).  The imported spreadsheet must be provided in XLSX format.  The 'File' parameter should contain the name of this spreadsheet, referred to as the 'metadata source spreadsheet.'\n\nThe spreadsheets must be Office 2007 XLSX.  To write this file type from Office 2003 or Office XP, download and install the 'Compatibility Pack' from Microsoft.\n\nThe metadata source spreadsheet must be provided in a specific format referred to as the 'Standard' format.  As an example of this format and how to populate it, there is a Standard-Blank.xlsx file with a complete set of the possible worksheets and column headers with definitions describing the expected contents and their meaning.  By default, this file is in the directory at ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\.  \n\nAlso provided is an Excel 'Add-In' based 'ribbon' or menu to help navigate and manage spreadsheets which are designed using the standard format.  These functions include:\n\n- Inserting new worksheets in the 'Standard' format\n- Show and hide functions to control which columns are displayed\n- Annotation, formatting and validation of entries on a worksheet\nMany errors can be avoided by using the Add-In's Validation operation. \nIn order to activate these options in Microsoft Office Excel, one must install the add-in provided with the software.  Such add-ins are provided for Microsoft Office Excel 2007 and 2003.  Instructions for installation are provided in the exported spreadsheet in the comment for the 'how to use' cell on all worksheets of type 'Models'.\n\n\nASSUMPTIONS AND LIMITATIONS\nProductivity tools, such as spreadsheet editing tools, are commonly used to capture, document or publish physical, logical and business metadata throughout the industry.  A tool like Microsoft Office Excel is an especially common choice as it is nearly always available.  It is understood by and familiar to business users, offers simple copy and paste compatibility with other Office applications, and conveniences such as spelling correction.  Microsoft Excel import and export capabilities are provided to leverage these advantages.\n\n1. All metadata source spreadsheets must be defined in the Standard format, as this is the only format directly supported.  To accommodate a legacy migration activity involving a very large number of existing spreadsheets, the format expected by the bridge is not hard coded but rather defined by 'Blank' spreadsheets specifying how each spreadsheet cell relates to a neutral repository metamodel.  This flexibility is available only as a specific customized bridge which may be provided through consulting services.\n\n2. While both import (reading from spreadsheet) and export (writing to spreadsheet) capabilities are offered, they are not designed to support round-trip re-engineering.  For example, one may forward engineer the mapping requirements into a DI/ETL tool for design, but the purpose of exporting from that DI/ETL tool back to Excel is to provide a mapping lineage summary independent of all internal multiple complex transformations and not to re-engineer the design and re-import.\n\n3. Data Design and Architecture tool models may support round-trip type editing within Excel, to take advantage of the spell-checking, column and row based copy and paste, and other conveniences inherent to a spreadsheet environment.  In this case, one should export to a spreadsheet, make the edits and then re-import into the original design tool, leveraging the compare and merge facilities provided with the receiving tool.\n\n4. New source or target data stores may be exported to an existing spreadsheet.  However, no merge or update features are offered at this time.  Also, when importing an Excel spreadsheet into a DI/ETL tool, the receiving tool is responsible for integrating/merging the models and mappings within its existing versions.\n\n5. Specific assumptions and limitations are provided for each pre-defined format in the appropriate ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\*-Blank.xlsx file\n\n6.Using a spreadsheet to manage metadata may have limitations in some cases. There are no actual limits for any information represented as rows in the spreadsheet, for example there are no  limits in the number of entities/tables per model, or the number of attributes/columns per entity/table. However, there are some limitations for any information represented as columns for  usability reasons.  For example, the nesting of packages within a model, the number of PK/FK/AK keys a given attribute/column can be involved in, or more importantly the number of custom UDP  allocated to an entity/table, attribute/column, or data type. \n\nFREQUENTLY ASKED QUESTIONS\n\nQ: How does the bridge handle 'implicit joins'?\n\nA: When a transformation is defined that requires the joining of two or more tables, a join should be specified on a 'Joins' type worksheet.  If there are no entries on any 'Joins' type worksheet or if there are no worksheets of that type, then the bridge will attempt to generate the corresponding join specifications required.  In many cases, the bridge will not have sufficient information to create the correct join and will instead generate a proposed join that must be corrected in the export tool.\n\nOn the other hand, if there are any entries (join specifications) on any 'Joins' type worksheets, the bridge assumes that all joins are fully specified.\n\nQ: Why do I see errors such as Table not found, Schema not found, or Model not found.\n\nA: These and other errors can be avoided by using the Add-In's Validation operation.  This catches most errors and positions the cursor to the first error cell.  The cell is turned red and a specific error message is added as a cell comment.\n\nQ: How do I create an XLSX file with an Excel version earlier than 2007?\n\nA: From the Microsoft Download center, install the 'Microsoft Office Compatibility Pack for Word, Excel, and PowerPoint File Formats'.  It supports Office XP and 2003.\n\nQ: How do I resolve an 'Out of Memory' error message in the log?\n\nA: By default the bridge allocates 512 MB of memory.  For large models, you can increase this amount, as well as switch to a 64 bit Java Virtual Machine if you require more than 2GB.  Update the configuration file $VendorHome/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:\nM_JAVA_HOME=..\\jre \nM_JAVA_OPTIONS=-Xmx2G \n\n", null );
    /**
     * File
     */
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE",  "BP_FILE", "File",  "File",  "File",  "This bridge reads an Excel spreadsheet in XLSX format and creates a model from its textual information.  The \"File\" parameter should contain the name of this first spreadsheet, generally referred to as the \"metadata import spreadsheet.\"\n\nThis metadata import spreadsheet MUST be formatted to match the blank spreadsheet.\nPlease find samples of these metadata import spreadsheets in ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\MIRMicrosoftExcel\\BlankFiles\\.  Using these files as guides, you may simply create a metadata import spreadsheet with your own model information that matches these examples.\n", null, null );
    /**
     * From add-in
     */
    public static final BridgeOptionLiteral BP_ADD_IN = new BridgeOptionLiteral("BP_ADD_IN",  "BP_ADD_IN", "From add-in",  "From add-in",  "File",  "", null, null );
    
    /**
     * Message without placeholders, used by STS_PROCESSING_MODEL, MSG_PROCESSING_SOURCE_PACKAGES,
     * MSG_PROCESSING_MAPPING_PACKAGES and ERR_WRONG_FORMAT. Unlike the parameterized classes, its
     * log event never gets a parameter array, because there are no values to record.
     */
    public static class MessageInstance extends MessageLiteral
    {
        /**
         * Forwards the code, key, template, the null parameter array, the level string (STATUS or
         * ERROR among its users) and the causes to MessageLiteral unchanged.
         */
        public MessageInstance(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Qualifies the inherited code with the catalog prefix. If the inherited code for
         * STS_PROCESSING_MODEL is 3, the result is "MBI_EXCL_3", which keeps these codes apart
         * from the same numbers used by other catalogs. Unlike the rendering methods, this method
         * is not final.
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * Renders the template with an empty value array. All four messages of this type have no
         * placeholders, so nothing needs to be supplied.
         */
        public final String toString()
        {
            return this.createParameterizedText(new String[] {});
        }
        /**
         * Builds the event that every log overload of this class sends. The text comes from the
         * template, while the level and the prefixed code come from getLevel and getGlobalCode. A
         * throwable is attached only when one is given.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable)
        {
            // The event carries text that is already rendered, so whoever receives it does not
            // need this literal to rebuild the message.
            String message = this.createParameterizedText(new String[] {});
            // Passes getGlobalCode rather than the bare code, so the logged code carries the
            // MBI_EXCL_ prefix. The fourth constructor argument is always null here.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // With a null throwable, setStackTrace is skipped, so a plain status line such as
            // "Processing mapping packages..." is logged without a trace.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All other log overloads of this class end here. A null p_logger makes the call on it
         * throw NullPointerException, after the event has already been built.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable)
        {
            p_logger.log(this.generateLogEvent(p_throwable));
        }
        /**
         * Uses the logger returned by MIRLogger.getLogger() and attaches no throwable. It is the
         * shortest way to emit a status message such as STS_PROCESSING_MODEL.
         */
        public final void log()
        {
            log(MIRLogger.getLogger(), null);
        }
        /**
         * Sends the message to a caller-chosen logger, with no stack trace.
         */
        public final void log(MIRLogger p_logger)
        {
            log(p_logger, null);
        }
        /**
         * Sends the message to the default logger, with the given throwable's stack trace attached
         * when the throwable is not null.
         */
        public final void log(Throwable p_throwable)
        {
            log(MIRLogger.getLogger(), p_throwable);
        }
        /**
         * Prefixes the rendered text with the global code in square brackets and a space. For
         * ERR_WRONG_FORMAT, with inherited code 56, the result starts "[MBI_EXCL_56] " and is
         * followed by the template text.
         */
        public final String getMessage()
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {});
        }
    }
 
    /**
     * Beginning processing...
     */
    public static final MessageInstance STS_PROCESSING_MODEL = new MessageInstance("3",  "STS_PROCESSING_MODEL", "Beginning processing...",  null , "STATUS", null );
    /**
     * Excel Workbook
     */
    public static final TextInstance FORMAT_NAME = new TextInstance("4",  "FORMAT_NAME", "Excel Workbook",  null );

    /**
     * Binds ERR_UNK_SYSTEMTYPE, its only user, to the arguments (int, String, String). Array
     * position n is paired with placeholder {n}. Because that template places {2} before {1}, the
     * third argument appears earlier in the sentence than the second.
     */
    public static class MessageInstance_int_String_String extends MessageLiteral
    {
        /**
         * Passes everything through to MessageLiteral. ERR_UNK_SYSTEMTYPE supplies three parameter
         * declarations named "0", "1" and "2", with types int, String and String, matching this
         * class's argument order.
         */
        public MessageInstance_int_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Same prefixing rule as every message class here. With inherited code 5,
         * ERR_UNK_SYSTEMTYPE gets the global code "MBI_EXCL_5".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * Converts the int with String.valueOf before rendering. For example, (7, "Sales", "XYZ")
         * becomes {"7", "Sales", "XYZ"}, so "[Row {0}]" is paired with "7", the data store {1}
         * with "Sales", and the system type {2} with "XYZ".
         */
        public final String toString(int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            return this.createParameterizedText(new String[] {String.valueOf(p_intParameter0), p_stringParameter1, p_stringParameter2});
        }
        /**
         * Builds the event for all the log overloads of this class. Unlike the no-argument class,
         * it also records the raw argument values on the event alongside the rendered text.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            // Renders the text from a value array built here. The array is rebuilt just below for
            // setParameters, so the two arrays are separate objects holding equal values.
            String message = this.createParameterizedText(new String[] {String.valueOf(p_intParameter0), p_stringParameter1, p_stringParameter2});
            // Uses the prefixed global code and the literal's level. ERR_UNK_SYSTEMTYPE declares
            // the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Stores the values in placeholder order, with the int already turned into text, so
            // the event holds both the finished sentence and its individual parts.
            logEvent.setParameters(new String[] {String.valueOf(p_intParameter0), p_stringParameter1, p_stringParameter2});
            // The stack trace is attached only for a non-null throwable. When it is null, the
            // event carries just the text, level, code and parameters.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * Central log overload of this class. The three shorter overloads fill in the default
         * logger, a null throwable, or both, and then call this one.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_intParameter0, p_stringParameter1, p_stringParameter2));
        }
        /**
         * Default logger, no throwable: the usual way to report an unrecognized system type, for
         * example log(12, "DW", "Foo").
         */
        public final void log(int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), null, p_intParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Same as the default form, but sends the event to the supplied logger instead of
         * MIRLogger.getLogger().
         */
        public final void log(MIRLogger p_logger, int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(p_logger, null, p_intParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Default logger, with a stack trace attached when p_throwable is not null.
         */
        public final void log(Throwable p_throwable, int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_intParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Returns "[" + global code + "] " followed by the rendered text. With code 5 and the
         * values (7, "Sales", "XYZ"), the result begins "[MBI_EXCL_5] ".
         */
        public final String getMessage(int p_intParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    String.valueOf(p_intParameter0), p_stringParameter1, p_stringParameter2,});
        }
    }
 
    /**
     * [Row {0}] System type '{2}' is unrecognized for data store: {1}
     */
    public static final MessageInstance_int_String_String ERR_UNK_SYSTEMTYPE = new MessageInstance_int_String_String("5",  "ERR_UNK_SYSTEMTYPE", "[Row {0}] System type '{2}' is unrecognized for data store: {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "int", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );

    /**
     * Two-String message class, the most widely used shape here. Its users are
     * WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA, ERR_REL_SRC_CARD_T_BAD, ERR_REL_TGT_CARD_S_BAD,
     * WRN_REL_SRC_CARD_BAD, WRN_REL_TGT_CARD_BAD, ERR_UDP_BAD_TOKEN, ERR_UNRECOGNIZED_JOIN_TYPE,
     * ERR_JOINS_NOSELF, ERR_NO_MODEL_PAGE, ERR_LOOKUP_ISAJOIN, ERR_SEVERAL_TARGET_TABLE and
     * FTL_UNABLE_TO_OPEN_INPUT_FILE. Their levels range from WARNING to FATAL.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. The level string comes from each literal's declaration, so the
         * same class carries warnings, errors and the single FATAL message.
         */
        public MessageInstance_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Prefixes the inherited code. For FTL_UNABLE_TO_OPEN_INPUT_FILE, with inherited code 57,
         * the result is "MBI_EXCL_57".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * The first argument is paired with {0} and the second with {1}. For
         * ERR_UNRECOGNIZED_JOIN_TYPE, ("Cross", "Inner") pairs the unrecognized type with {0} and
         * the assumed type with {1}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1});
        }
        /**
         * Builds the event shared by this class's log overloads. It carries the rendered text, the
         * level, the prefixed code and both raw strings.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1)
        {
            // Null strings are placed into the array as they are. This class does no null or empty
            // check, so how they render depends on the inherited createParameterizedText.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1});
            // Carries the literal's own level. For example, the event for
            // FTL_UNABLE_TO_OPEN_INPUT_FILE is created with the level FATAL, and the one for
            // WRN_REL_SRC_CARD_BAD with WARNING.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records both values in the same order as the placeholders, independently of the
            // array used for rendering.
            logEvent.setParameters(new String[] {p_stringParameter0, p_stringParameter1});
            // Lets a caller attach the exception behind a failure, such as an unopenable input
            // file, while leaving warnings without a trace.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * Every shorter log overload of this class ends here. If p_logger is null, the call on it
         * throws NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1);
        }
        /**
         * Default logger, with a stack trace attached when the throwable is not null. This suits
         * FTL_UNABLE_TO_OPEN_INPUT_FILE, whose second placeholder holds the error text while the
         * throwable itself travels on the event.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1);
        }
        /**
         * The trailing comma in the array initializer is legal Java and adds no element, so the
         * array still has exactly two entries. With code 31, ERR_JOINS_NOSELF yields text that
         * begins "[MBI_EXCL_31] ".
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1,});
        }
    }
 
    /**
     * Could not add '{0}' to owner schema '{1}' because it already con...
     */
    public static final MessageInstance_String_String WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA = new MessageInstance_String_String("6",  "WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA", "Could not add '{0}' to owner schema '{1}' because it already contains an object with the same name.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "WARNING", null );

    /**
     * Single-String message class. Its users are STS_PROCESSING_MODEL_COMPLETED,
     * WRN_FILE_CANT_KEY, EXCEPTION, WRN_REL_NO_CARD_FOR_GEN, ERR_UDP_NO_NAME,
     * WRN_CANT_JOIN_ONE_COLUMN and ERR_OLD_METADATA_VERSION. EXCEPTION's template is just "{0}",
     * so for that message the whole text is the argument.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. Each user declares exactly one String parameter, named "0".
         */
        public MessageInstance_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the catalog prefix. For STS_PROCESSING_MODEL_COMPLETED, with inherited code 7, the
         * result is "MBI_EXCL_7".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * Puts the one value at position 0 for {0}. STS_PROCESSING_MODEL_COMPLETED with "Orders"
         * pairs "Orders" with the quoted model name in "Completed processing model '{0}'.".
         */
        public final String toString(String p_stringParameter0)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0});
        }
        /**
         * Builds the event used by this class's log overloads. It holds the text, the level, the
         * prefixed code and a one-element parameter array.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0)
        {
            // For EXCEPTION, the rendered message is whatever string the caller passed, since the
            // template has nothing around {0}.
            String message = this.createParameterizedText(new String[] {p_stringParameter0});
            // Level and code come from the literal. STS_PROCESSING_MODEL_COMPLETED is STATUS, and
            // the warnings and errors of this class carry their declared levels.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Keeps the raw value next to the rendered text, as a separate one-element array.
            logEvent.setParameters(new String[] {p_stringParameter0});
            // A throwable is optional. EXCEPTION is the user most likely to carry one, and the
            // trace is attached only when one is given.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. A null logger fails with
         * NullPointerException when log is called on it.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0));
        }
        /**
         * Default logger, no throwable. For example, WRN_FILE_CANT_KEY.log("Row 4") reports keys
         * placed on a file or a view.
         */
        public final void log(String p_stringParameter0)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0)
        {
            this.log(p_logger, null, p_stringParameter0);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable. This pairs naturally with
         * EXCEPTION, which logs a message string next to its cause.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0);
        }
        /**
         * Returns the bracketed global code, a space and the rendered text. With inherited code
         * 16, EXCEPTION.getMessage("boom") starts with "[MBI_EXCL_16] ", followed by the passed
         * text.
         */
        public final String getMessage(String p_stringParameter0)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0,});
        }
    }
 
    /**
     * Completed processing model '{0}'.
     */
    public static final MessageInstance_String STS_PROCESSING_MODEL_COMPLETED = new MessageInstance_String("7",  "STS_PROCESSING_MODEL_COMPLETED", "Completed processing model '{0}'.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "STATUS", null );
    /**
     * {0}: Keys and Indexes are only allowed on Tables, not on Files ...
     */
    public static final MessageInstance_String WRN_FILE_CANT_KEY = new MessageInstance_String("8",  "WRN_FILE_CANT_KEY", "{0}: Keys and Indexes are only allowed on Tables, not on Files or Views",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "WARNING", null );

    /**
     * Three-String message class. Its users are WRN_CNSTRNT_DEFINED, WRN_RULE_ENUM_VAL_SAMENAME,
     * ERR_INDEX_NUMASC_BAD, ERR_UNKNOWN_METADATA_VERSION, ERR_RULE_BAD_SRC_PACKAGE,
     * ERR_RULE_BAD_TGT_PACKAGE and WRN_RENAME_OBJECT. In each of them, argument n is paired with
     * {n} in the same order.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. Every user declares three String parameters, named "0", "1"
         * and "2".
         */
        public MessageInstance_String_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 58, WRN_RENAME_OBJECT has the global code
         * "MBI_EXCL_58".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For WRN_RENAME_OBJECT, ("table", "CUSTOMER", "view") pairs "table" with {0}, "CUSTOMER"
         * with {1} and "view" with {2}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2});
        }
        /**
         * Builds the event that all the log overloads of this class send. It holds the text,
         * level, prefixed code and three raw values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            // The rendered text is computed once per event. The parameter array set below is a
            // second array holding the same three references.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2});
            // WRN_CNSTRNT_DEFINED is declared with the level ERROR, so its event carries ERROR
            // even though its key begins with WRN. The level follows the declaration, not the key.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Stores the three values in placeholder order.
            logEvent.setParameters(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2});
            // The stack trace is attached only when a throwable is supplied.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * Central log overload of this class. p_logger must not be null, because the call on it
         * would throw NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2));
        }
        /**
         * Default logger, no throwable. For example, ERR_RULE_BAD_SRC_PACKAGE.log("Row 9", "R1",
         * "SRC") reports a rule discarded because its source data store is undefined.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2);
        }
        /**
         * Bracketed prefixed code, then the text. The trailing comma in the initializer adds no
         * element.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2,});
        }
    }
 
    /**
     * {0}: The constraint {1} is already defined, at: {2}
     */
    public static final MessageInstance_String_String_String WRN_CNSTRNT_DEFINED = new MessageInstance_String_String_String("9",  "WRN_CNSTRNT_DEFINED", "{0}: The constraint {1} is already defined, at: {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );

    /**
     * Message class for (String, int, String). Its users are ERR_CNSTRNT_NOTONE,
     * ERR_CNSTRNT_N_NOTFOUND, ERR_REL_DSCRIM_ATTR_MISSING, ERR_RULE_RESULT_BAD_BOOLEAN and
     * ERR_RULE_RESULT_NO_END_PARENTHESIS. The middle int fills {1}, such as a count, a constraint
     * number or a result index.
     */
    public static class MessageInstance_String_int_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. Users declare the parameters "0" as String, "1" as int and "2"
         * as String, in that order.
         */
        public MessageInstance_String_int_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the catalog prefix. With inherited code 10, ERR_CNSTRNT_NOTONE has the global code
         * "MBI_EXCL_10".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * The int becomes decimal text through String.valueOf. ERR_CNSTRNT_NOTONE with ("Row 3",
         * 2, "C1") pairs "2" with {1}, giving the count of values defined. A negative count such
         * as -1 would become "-1", because there is no range check.
         */
        public final String toString(String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, String.valueOf(p_intParameter1), p_stringParameter2});
        }
        /**
         * Builds the event sent by this class's log overloads. It holds the text, the level, the
         * prefixed code and the three values as strings.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            // The int is converted separately for the text array and for the parameter array
            // below. Both conversions yield the same string.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, String.valueOf(p_intParameter1), p_stringParameter2});
            // Every current user of this class is declared with the level ERROR, and that level is
            // what the event carries.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // The recorded parameters hold the int as text, not as a number, because the array
            // type is String[].
            logEvent.setParameters(new String[] {p_stringParameter0, String.valueOf(p_intParameter1), p_stringParameter2});
            // Attaches the trace only when the throwable is not null.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. If p_logger is null, the call on
         * it throws NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_intParameter1, p_stringParameter2));
        }
        /**
         * Default logger, no throwable. For example, ERR_RULE_RESULT_BAD_BOOLEAN.log("Row 5", 2,
         * "maybe") reports result 2 holding a non-boolean value.
         */
        public final void log(String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_intParameter1, p_stringParameter2);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            this.log(p_logger, null, p_stringParameter0, p_intParameter1, p_stringParameter2);
        }
        /**
         * Default logger, plus the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_intParameter1, p_stringParameter2);
        }
        /**
         * Returns "[" + global code + "] " followed by the rendered text, with the int converted
         * exactly as in toString.
         */
        public final String getMessage(String p_stringParameter0, int p_intParameter1, String p_stringParameter2)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, String.valueOf(p_intParameter1), p_stringParameter2,});
        }
    }
 
    /**
     * {0}: {1} values were defined of constraint {2}.  Set exactly one...
     */
    public static final MessageInstance_String_int_String ERR_CNSTRNT_NOTONE = new MessageInstance_String_int_String("10",  "ERR_CNSTRNT_NOTONE", "{0}: {1} values were defined of constraint {2}.  Set exactly one of (default, min+max, enum, logical formula, physical formula).",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );

    /**
     * Four-String message class. Its users are ERR_ENUM_CON_NOTFOUND, ERR_RULE_ENUM_VAL_CONFLICT
     * and ERR_BAD_DIMENSIONAL_ROLE_TYPE. In ERR_ENUM_CON_NOTFOUND, {2} and {3} print as a
     * name/value pair separated by a slash.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. Each user declares four String parameters, named "0" to "3".
         */
        public MessageInstance_String_String_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 13, ERR_RULE_ENUM_VAL_CONFLICT has the global code
         * "MBI_EXCL_13".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For ERR_RULE_ENUM_VAL_CONFLICT, ("Row 2", "Red", "1", "2") pairs the name "Red" and the
         * new value "1" with {1} and {2}, and the value already present, "2", with {3}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3});
        }
        /**
         * Builds the event used by this class's log overloads: the text, the level, the prefixed
         * code and four raw values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            // Each of the four arguments goes to the array position with the same number as its
            // placeholder.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3});
            // All three users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records the four values in placeholder order.
            logEvent.setParameters(new String[] {p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3});
            // The trace is added only when a throwable is given.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class end here. A null logger throws
         * NullPointerException when log is called on it.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3);
        }
        /**
         * Bracketed prefixed code followed by the rendered four-value text. The trailing comma
         * adds no fifth element.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3,});
        }
    }
 
    /**
     * {0}: The constraint '{1}' is not defined, skipping the enumerate...
     */
    public static final MessageInstance_String_String_String_String ERR_ENUM_CON_NOTFOUND = new MessageInstance_String_String_String_String("11",  "ERR_ENUM_CON_NOTFOUND", "{0}: The constraint '{1}' is not defined, skipping the enumerated type: {2}/{3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Enumerated type name/value pair '{1}/{2}' duplicates a prev...
     */
    public static final MessageInstance_String_String_String WRN_RULE_ENUM_VAL_SAMENAME = new MessageInstance_String_String_String("12",  "WRN_RULE_ENUM_VAL_SAMENAME", "{0}: Enumerated type name/value pair '{1}/{2}' duplicates a previous pair and will be ignored.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "WARNING", null );
    /**
     * {0}: Enumerated type name/value pair '{1}/{2}' can't be added b...
     */
    public static final MessageInstance_String_String_String_String ERR_RULE_ENUM_VAL_CONFLICT = new MessageInstance_String_String_String_String("13",  "ERR_RULE_ENUM_VAL_CONFLICT", "{0}: Enumerated type name/value pair '{1}/{2}' can't be added because one with that name already exists with value: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );

    /**
     * Binds ERR_INDEX_CANT_ADD_MEM, its only user, to the arguments (int, int, String, String,
     * int). Positions 0, 1 and 4 are numbers, converted with String.valueOf, and 2 and 3 are
     * names.
     */
    public static class MessageInstance_int_int_String_String_int extends MessageLiteral
    {
        /**
         * Pass-through constructor. The user declares the parameter types int, int, String, String
         * and int, under the names "0" to "4".
         */
        public MessageInstance_int_int_String_String_int(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 14, the result is "MBI_EXCL_14".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, (5, 2, "IX_A", "COL_B", 3) becomes {"5", "2", "IX_A", "COL_B", "3"}. That
         * pairs 5 with the {0} prefix, 2 with the index number, "IX_A" with the quoted index name,
         * "COL_B" with the member being added and 3 with the member position.
         */
        public final String toString(int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            return this.createParameterizedText(new String[] {
                    String.valueOf(p_intParameter0), String.valueOf(p_intParameter1), p_stringParameter2, p_stringParameter3,
                    String.valueOf(p_intParameter4),});
        }
        /**
         * Builds the event sent by this class's log overloads. All three int values reach the
         * event as decimal text.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            // String.valueOf cannot fail on an int, so the only conversion cost is building the
            // strings. Even Integer.MIN_VALUE becomes "-2147483648".
            String message = this.createParameterizedText(new String[] {
                    String.valueOf(p_intParameter0), String.valueOf(p_intParameter1), p_stringParameter2, p_stringParameter3,
                    String.valueOf(p_intParameter4),});
            // Uses the level ERROR, as declared for ERR_INDEX_CANT_ADD_MEM, and the prefixed code.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // A second five-element array with the same converted values, stored on the event.
            logEvent.setParameters(new String[] {
                    String.valueOf(p_intParameter0), String.valueOf(p_intParameter1), p_stringParameter2, p_stringParameter3,
                    String.valueOf(p_intParameter4),});
            // Attaches a trace only for a non-null throwable.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. p_logger must be non-null.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_intParameter0, p_intParameter1, p_stringParameter2, p_stringParameter3, p_intParameter4));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            this.log(MIRLogger.getLogger(), null, p_intParameter0, p_intParameter1, p_stringParameter2, p_stringParameter3, p_intParameter4);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            this.log(p_logger, null, p_intParameter0, p_intParameter1, p_stringParameter2, p_stringParameter3, p_intParameter4);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_intParameter0, p_intParameter1, p_stringParameter2, p_stringParameter3, p_intParameter4);
        }
        /**
         * Returns the bracketed code, a space and the rendered text, with the same conversion of
         * the three ints as in toString.
         */
        public final String getMessage(int p_intParameter0, int p_intParameter1, String p_stringParameter2, String p_stringParameter3, int p_intParameter4)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    String.valueOf(p_intParameter0), String.valueOf(p_intParameter1), p_stringParameter2, p_stringParameter3,
                    String.valueOf(p_intParameter4),});
        }
    }
 
    /**
     * {0}: For index {1}, '{2}', can not add {3} as member {4}- perha...
     */
    public static final MessageInstance_int_int_String_String_int ERR_INDEX_CANT_ADD_MEM = new MessageInstance_int_int_String_String_int("14",  "ERR_INDEX_CANT_ADD_MEM", "{0}: For index {1}, '{2}', can not add {3} as member {4}- perhaps it has already been added?",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "int", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "String", ""), new TextLiteralParameter("4",  "int", ""),} , "ERROR", null );
    /**
     * {0}: For {1}, expect a name, number and optional Asc or Desc, n...
     */
    public static final MessageInstance_String_String_String ERR_INDEX_NUMASC_BAD = new MessageInstance_String_String_String("15",  "ERR_INDEX_NUMASC_BAD", "{0}: For {1}, expect a name, number and optional Asc or Desc, not: {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0}
     */
    public static final MessageInstance_String EXCEPTION = new MessageInstance_String("16",  "EXCEPTION", "{0}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Cardinality should be blank for generalization roles.
     */
    public static final MessageInstance_String WRN_REL_NO_CARD_FOR_GEN = new MessageInstance_String("17",  "WRN_REL_NO_CARD_FOR_GEN", "{0}: Cardinality should be blank for generalization roles.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "WARNING", null );
    /**
     * {0}: Only '(T)' is allowed after a source role cardinality, to d...
     */
    public static final MessageInstance_String_String ERR_REL_SRC_CARD_T_BAD = new MessageInstance_String_String("18",  "ERR_REL_SRC_CARD_T_BAD", "{0}: Only '(T)' is allowed after a source role cardinality, to designate both roles are targets: {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Only '(S)' is allowed after a target role cardinality, to d...
     */
    public static final MessageInstance_String_String ERR_REL_TGT_CARD_S_BAD = new MessageInstance_String_String("19",  "ERR_REL_TGT_CARD_S_BAD", "{0}: Only '(S)' is allowed after a target role cardinality, to designate both roles are sources: {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * {0}: The source role cardinality has incorrect syntax, use a nu...
     */
    public static final MessageInstance_String_String WRN_REL_SRC_CARD_BAD = new MessageInstance_String_String("20",  "WRN_REL_SRC_CARD_BAD", "{0}: The source role cardinality has incorrect syntax, use a number #, #..#, #..*, or *, optionally followed by (T) : {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "WARNING", null );
    /**
     * {0}: The target role cardinality has incorrect syntax, use a nu...
     */
    public static final MessageInstance_String_String WRN_REL_TGT_CARD_BAD = new MessageInstance_String_String("21",  "WRN_REL_TGT_CARD_BAD", "{0}: The target role cardinality has incorrect syntax, use a number #, #..#, #..*, or *, optionally followed by (S) : {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "WARNING", null );
    /**
     * {0}: Referenced Constraint {1} wasn't defined on a Constraints s...
     */
    public static final MessageInstance_String_int_String ERR_CNSTRNT_N_NOTFOUND = new MessageInstance_String_int_String("22",  "ERR_CNSTRNT_N_NOTFOUND", "{0}: Referenced Constraint {1} wasn't defined on a Constraints sheet: {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0}: For discriminator #{1}, in the class, the attribute was not...
     */
    public static final MessageInstance_String_int_String ERR_REL_DSCRIM_ATTR_MISSING = new MessageInstance_String_int_String("23",  "ERR_REL_DSCRIM_ATTR_MISSING", "{0}: For discriminator #{1}, in the class, the attribute was not found: {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0} For class: {1}, Bad dimensional role type {2}, not one of: ...
     */
    public static final MessageInstance_String_String_String_String ERR_BAD_DIMENSIONAL_ROLE_TYPE = new MessageInstance_String_String_String_String("24",  "ERR_BAD_DIMENSIONAL_ROLE_TYPE", "{0} For class: {1}, Bad dimensional role type {2}, not one of: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );

    /**
     * Binds ERR_BAD_DIMENSIONAL_TYPE, its only user, to five Strings. Argument 3 fills the list of
     * accepted types and argument 4 the type that will be used instead.
     */
    public static class MessageInstance_String_String_String_String_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. The user declares five String parameters, named "0" to "4".
         */
        public MessageInstance_String_String_String_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 25, the result is "MBI_EXCL_25".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Row 6", "Sales", "Cube", "Fact, Dimension", "Fact") pairs "Cube" with the
         * rejected type {2}, the list with {3} and "Fact" with the fallback {4}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            return this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4,});
        }
        /**
         * Builds the event used by this class's log overloads, with five recorded values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            // Text rendered from a fresh five-element array in placeholder order.
            String message = this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4,});
            // Level ERROR, as declared for ERR_BAD_DIMENSIONAL_TYPE, and the prefixed code.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records the same five values on the event.
            logEvent.setParameters(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4,});
            // Adds the trace only when a throwable is supplied.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * Central log overload of this class. A null logger throws NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Bracketed prefixed code, then the rendered five-value text.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, p_stringParameter3, p_stringParameter4,});
        }
    }
 
    /**
     * {0} For class: {1}, Bad dimensional type {2}, not one of: {3}; ...
     */
    public static final MessageInstance_String_String_String_String_String ERR_BAD_DIMENSIONAL_TYPE = new MessageInstance_String_String_String_String_String("25",  "ERR_BAD_DIMENSIONAL_TYPE", "{0} For class: {1}, Bad dimensional type {2}, not one of: {3}; will use: {4}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "String", ""), new TextLiteralParameter("4",  "String", ""),} , "ERROR", null );
    /**
     * UDP header lacks a name before the parentheses: {0}
     */
    public static final MessageInstance_String ERR_UDP_NO_NAME = new MessageInstance_String("26",  "ERR_UDP_NO_NAME", "UDP header lacks a name before the parentheses: {0}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "ERROR", null );
    /**
     * Bad text '{0}' found in attributes of UDP '{1}'. Logical, Text i...
     */
    public static final MessageInstance_String_String ERR_UDP_BAD_TOKEN = new MessageInstance_String_String("27",  "ERR_UDP_BAD_TOKEN", "Bad text '{0}' found in attributes of UDP '{1}'. Logical, Text is default, use (P|LP Enum|Num|Date|Bool)",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * Unrecognized join type: '{0}'. Assuming '{1}'.
     */
    public static final MessageInstance_String_String ERR_UNRECOGNIZED_JOIN_TYPE = new MessageInstance_String_String("28",  "ERR_UNRECOGNIZED_JOIN_TYPE", "Unrecognized join type: '{0}'. Assuming '{1}'.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * Processing source data packages...
     */
    public static final MessageInstance MSG_PROCESSING_SOURCE_PACKAGES = new MessageInstance("29",  "MSG_PROCESSING_SOURCE_PACKAGES", "Processing source data packages...",  null , "STATUS", null );
    /**
     * Processing mapping packages...
     */
    public static final MessageInstance MSG_PROCESSING_MAPPING_PACKAGES = new MessageInstance("30",  "MSG_PROCESSING_MAPPING_PACKAGES", "Processing mapping packages...",  null , "STATUS", null );
    /**
     * {0}: Self joins are not allowed (table: {1})
     */
    public static final MessageInstance_String_String ERR_JOINS_NOSELF = new MessageInstance_String_String("31",  "ERR_JOINS_NOSELF", "{0}: Self joins are not allowed (table: {1})",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );

    /**
     * Single-int message class. Its users are ERR_JOIN_SKIPPED, ERR_LOOKUP_SKIPPED and
     * ERR_FILTER_SKIPPED, where the int fills the quoted line number in {0}.
     */
    public static class MessageInstance_int extends MessageLiteral
    {
        /**
         * Pass-through constructor. Each user declares one int parameter, named "0".
         */
        public MessageInstance_int(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 32, ERR_JOIN_SKIPPED has the global code
         * "MBI_EXCL_32".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * Converts the line number with String.valueOf. For example, 12 becomes "12", so
         * ERR_JOIN_SKIPPED names line '12', and 0 or a negative value is rendered as it is,
         * because there is no check.
         */
        public final String toString(int p_intParameter0)
        {
            return this.createParameterizedText(new String[] {String.valueOf(p_intParameter0)});
        }
        /**
         * Builds the event shared by this class's log overloads: the text, the level, the prefixed
         * code and the number as a one-element text array.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, int p_intParameter0)
        {
            // The int is converted here for the text and again below for the parameters.
            String message = this.createParameterizedText(new String[] {String.valueOf(p_intParameter0)});
            // All three users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // The line number is stored as a string, not as an int.
            logEvent.setParameters(new String[] {String.valueOf(p_intParameter0)});
            // The trace is attached only for a non-null throwable.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. p_logger must be non-null.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, int p_intParameter0)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_intParameter0));
        }
        public final void log(int p_intParameter0)
        {
            this.log(MIRLogger.getLogger(), null, p_intParameter0);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, int p_intParameter0)
        {
            this.log(p_logger, null, p_intParameter0);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, int p_intParameter0)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_intParameter0);
        }
        /**
         * Returns "[" + global code + "] " followed by the text with the converted line number.
         */
        public final String getMessage(int p_intParameter0)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    String.valueOf(p_intParameter0),});
        }
    }
 
    /**
     * Join definition on line '{0}' is being discarded due to abov...
     */
    public static final MessageInstance_int ERR_JOIN_SKIPPED = new MessageInstance_int("32",  "ERR_JOIN_SKIPPED", "Join definition on line '{0}' is being discarded due to above attribute/column not being found.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "int", ""),} , "ERROR", null );
    /**
     * {0}: In the join, one column was not specified. The other column...
     */
    public static final MessageInstance_String WRN_CANT_JOIN_ONE_COLUMN = new MessageInstance_String("33",  "WRN_CANT_JOIN_ONE_COLUMN", "{0}: In the join, one column was not specified. The other column will be ignored.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "WARNING", null );
    /**
     * The workbook is an old version '{0}'. This version is not supported.
     */
    public static final MessageInstance_String ERR_OLD_METADATA_VERSION = new MessageInstance_String("34",  "ERR_OLD_METADATA_VERSION", "The workbook is an old version '{0}'. This version is not supported.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""),} , "ERROR", null );
    /**
     * The workbook is an unknown version '{0}'. Create a new (version ...
     */
    public static final MessageInstance_String_String_String ERR_UNKNOWN_METADATA_VERSION = new MessageInstance_String_String_String("35",  "ERR_UNKNOWN_METADATA_VERSION", "The workbook is an unknown version '{0}'. Create a new (version {1}) workbook with Excel and the metadata add-in: {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * No Models page exists in the workbook. Create a {0} page or a n...
     */
    public static final MessageInstance_String_String ERR_NO_MODEL_PAGE = new MessageInstance_String_String("36",  "ERR_NO_MODEL_PAGE", "No Models page exists in the workbook. Create a {0} page or a new workbook with Excel and the metadata add-in: {1}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Discarding rule {1}. The source data store '{2}' was not d...
     */
    public static final MessageInstance_String_String_String ERR_RULE_BAD_SRC_PACKAGE = new MessageInstance_String_String_String("37",  "ERR_RULE_BAD_SRC_PACKAGE", "{0}: Discarding rule {1}. The source data store '{2}' was not defined.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Discarding rule {1}. The target data store '{2}' was not d...
     */
    public static final MessageInstance_String_String_String ERR_RULE_BAD_TGT_PACKAGE = new MessageInstance_String_String_String("38",  "ERR_RULE_BAD_TGT_PACKAGE", "{0}: Discarding rule {1}. The target data store '{2}' was not defined.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Boolean result {1} value should be True or False: {2}.
     */
    public static final MessageInstance_String_int_String ERR_RULE_RESULT_BAD_BOOLEAN = new MessageInstance_String_int_String("39",  "ERR_RULE_RESULT_BAD_BOOLEAN", "{0}: Boolean result {1} value should be True or False: {2}.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );
    /**
     * {0}: Result {1} value- the custom expression lacks a closing par...
     */
    public static final MessageInstance_String_int_String ERR_RULE_RESULT_NO_END_PARENTHESIS = new MessageInstance_String_int_String("40",  "ERR_RULE_RESULT_NO_END_PARENTHESIS", "{0}: Result {1} value- the custom expression lacks a closing parenthesis ')': {2}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""), new TextLiteralParameter("2",  "String", ""),} , "ERROR", null );

    /**
     * Binds ERR_RULE_IN_BAD_BOOLEAN, its only user, to the arguments (String, int). The int is the
     * number of the input parameter, which fills {1}.
     */
    public static class MessageInstance_String_int extends MessageLiteral
    {
        /**
         * Pass-through constructor. The user declares "0" as String and "1" as int.
         */
        public MessageInstance_String_int(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 41, the result is "MBI_EXCL_41".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Row 8", 3) becomes {"Row 8", "3"}, pairing the location with {0} and
         * parameter number 3 with {1}.
         */
        public final String toString(String p_stringParameter0, int p_intParameter1)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, String.valueOf(p_intParameter1)});
        }
        /**
         * Builds the event for this class's log overloads, with two recorded values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, int p_intParameter1)
        {
            // The int is converted to text before rendering.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, String.valueOf(p_intParameter1)});
            // Level ERROR, as declared for ERR_RULE_IN_BAD_BOOLEAN, and the prefixed code.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Stores both values, with the number already converted to text.
            logEvent.setParameters(new String[] {p_stringParameter0, String.valueOf(p_intParameter1)});
            // Adds the trace only when a throwable is given.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class end here. A null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, int p_intParameter1)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_intParameter1));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, int p_intParameter1)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_intParameter1);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, int p_intParameter1)
        {
            this.log(p_logger, null, p_stringParameter0, p_intParameter1);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, int p_intParameter1)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_intParameter1);
        }
        /**
         * Bracketed code, a space, then the rendered two-value text.
         */
        public final String getMessage(String p_stringParameter0, int p_intParameter1)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, String.valueOf(p_intParameter1),});
        }
    }
 
    /**
     * {0}: Input parameter {1}: a boolean condition must be true, fal...
     */
    public static final MessageInstance_String_int ERR_RULE_IN_BAD_BOOLEAN = new MessageInstance_String_int("41",  "ERR_RULE_IN_BAD_BOOLEAN", "{0}: Input parameter {1}: a boolean condition must be true, false or an expression.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "int", ""),} , "ERROR", null );

    /**
     * Message class for (String, String, int). Its users are ERR_RULE_PARAMETER_NO_TYPE and
     * ERR_RULE_RESULT_NO_TYPE, where {1} is the rule and the int in {2} is the parameter or result
     * number.
     */
    public static class MessageInstance_String_String_int extends MessageLiteral
    {
        /**
         * Pass-through constructor. Both users declare the types String, String and int, under the
         * names "0" to "2".
         */
        public MessageInstance_String_String_int(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 42, ERR_RULE_PARAMETER_NO_TYPE has the global code
         * "MBI_EXCL_42".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Sheet1", "R7", 2) becomes {"Sheet1", "R7", "2"}, so "R7" is paired with
         * the rule and "2" with the parameter or result number.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            return this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2)});
        }
        /**
         * Builds the event sent by this class's log overloads: the text, the level, the prefixed
         * code and three values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            // The int, in the last position, is converted before rendering.
            String message = this.createParameterizedText(new String[] {p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2)});
            // Both users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records the values in placeholder order, with the number as text.
            logEvent.setParameters(new String[] {p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2)});
            // Adds the trace only for a non-null throwable.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. p_logger must be non-null.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_intParameter2);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_intParameter2);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2);
        }
        /**
         * Bracketed prefixed code, then the rendered text. The trailing comma adds no element.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, int p_intParameter2)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2),});
        }
    }
 
    /**
     * {0}, Rule {1}: No data type specified for parameter {2}.
     */
    public static final MessageInstance_String_String_int ERR_RULE_PARAMETER_NO_TYPE = new MessageInstance_String_String_int("42",  "ERR_RULE_PARAMETER_NO_TYPE", "{0}, Rule {1}: No data type specified for parameter {2}.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""),} , "ERROR", null );

    /**
     * Message class for (String, String, String, int). Its users are
     * ERR_RULE_PARAMETER_UNKNOWN_DATATYPE and ERR_RULE_RESULT_UNKNOWN_DATATYPE, where {2} is the
     * unrecognized data type and {3} the parameter or result number.
     */
    public static class MessageInstance_String_String_String_int extends MessageLiteral
    {
        /**
         * Pass-through constructor. Both users declare three Strings followed by one int, under
         * the names "0" to "3".
         */
        public MessageInstance_String_String_String_int(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 45, ERR_RULE_RESULT_UNKNOWN_DATATYPE has the global
         * code "MBI_EXCL_45".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Sheet1", "R7", "Blob", 1) becomes {"Sheet1", "R7", "Blob", "1"}, pairing
         * the quoted type with "Blob" and the number with "1".
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            return this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, String.valueOf(p_intParameter3),});
        }
        /**
         * Builds the event used by this class's log overloads, with four recorded values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            // The int, in the last position, becomes decimal text before rendering.
            String message = this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, String.valueOf(p_intParameter3),});
            // Both users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Stores the four values, with the number as text.
            logEvent.setParameters(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, String.valueOf(p_intParameter3),});
            // The trace is attached only when a throwable is supplied.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class end here. A null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_intParameter3));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_intParameter3);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_intParameter3);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_stringParameter2, p_intParameter3);
        }
        /**
         * Returns the bracketed code, a space and the rendered four-value text.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, String p_stringParameter2, int p_intParameter3)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, p_stringParameter2, String.valueOf(p_intParameter3),});
        }
    }
 
    /**
     * {0}, Rule {1}: DataType '{2}' for parameter {3} is not understo...
     */
    public static final MessageInstance_String_String_String_int ERR_RULE_PARAMETER_UNKNOWN_DATATYPE = new MessageInstance_String_String_String_int("43",  "ERR_RULE_PARAMETER_UNKNOWN_DATATYPE", "{0}, Rule {1}: DataType '{2}' for parameter {3} is not understood.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "int", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: no data type specified for result {2}.
     */
    public static final MessageInstance_String_String_int ERR_RULE_RESULT_NO_TYPE = new MessageInstance_String_String_int("44",  "ERR_RULE_RESULT_NO_TYPE", "{0}, Rule {1}: no data type specified for result {2}.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: DataType '{2}' for result {3} is not understood.
     */
    public static final MessageInstance_String_String_String_int ERR_RULE_RESULT_UNKNOWN_DATATYPE = new MessageInstance_String_String_String_int("45",  "ERR_RULE_RESULT_UNKNOWN_DATATYPE", "{0}, Rule {1}: DataType '{2}' for result {3} is not understood.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""), new TextLiteralParameter("3",  "int", ""),} , "ERROR", null );

    /**
     * Message class for (String, String, int, String, String). Its users are
     * ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE_AND_VALUE and
     * ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE_AND_VALUE, which report an unnamed entry that still
     * has both a data type {3} and a value {4}.
     */
    public static class MessageInstance_String_String_int_String_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. Both users declare the types String, String, int, String and
         * String, under the names "0" to "4".
         */
        public MessageInstance_String_String_int_String_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 46, the parameter variant has the global code
         * "MBI_EXCL_46".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Sheet1", "R7", 2, "Integer", "10") becomes {"Sheet1", "R7", "2",
         * "Integer", "10"}, pairing the number with {2}, the type with {3} and the value with {4}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            return this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,
                    p_stringParameter4,});
        }
        /**
         * Builds the event sent by this class's log overloads, with five recorded values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            // Only the third argument needs conversion. The other four are placed as they are.
            String message = this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,
                    p_stringParameter4,});
            // Both users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records all five values in placeholder order.
            logEvent.setParameters(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,
                    p_stringParameter4,});
            // Adds the trace only for a non-null throwable.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class delegate here. p_logger must be non-null.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3, p_stringParameter4));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3, p_stringParameter4);
        }
        /**
         * Bracketed prefixed code, then the rendered five-value text.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3, String p_stringParameter4)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,
                    p_stringParameter4,});
        }
    }
 
    /**
     * {0}, Rule {1}: Parameter {2} has no name, but has a data type '...
     */
    public static final MessageInstance_String_String_int_String_String ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE_AND_VALUE = new MessageInstance_String_String_int_String_String("46",  "ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE_AND_VALUE", "{0}, Rule {1}: Parameter {2} has no name, but has a data type '{3}' and a value '{4}'",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""), new TextLiteralParameter("4",  "String", ""),} , "ERROR", null );

    /**
     * Message class for (String, String, int, String). Its users are
     * ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE, ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE,
     * ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE and ERR_RULE_RESULT_NO_NAME_HAS_VALUE. The last
     * argument carries whichever single thing the unnamed entry has, its data type or its value.
     */
    public static class MessageInstance_String_String_int_String extends MessageLiteral
    {
        /**
         * Pass-through constructor. All four users declare the types String, String, int and
         * String, under the names "0" to "3".
         */
        public MessageInstance_String_String_int_String(String p_sCode, String p_sKey, String p_sDefaultText, TextLiteralParameter[] p_parameters, String p_sLevel, PossibleCause[] p_causes)
        {
            super(p_sCode, p_sKey, p_sDefaultText, p_parameters, p_sLevel, p_causes);
        }
        /**
         * Adds the prefix. With inherited code 48, ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE has the
         * global code "MBI_EXCL_48".
         */
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        /**
         * For example, ("Sheet1", "R7", 4, "abc") becomes {"Sheet1", "R7", "4", "abc"}, pairing
         * entry number 4 with {2} and "abc" with {3}.
         */
        public final String toString(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            return this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,});
        }
        /**
         * Builds the event for this class's log overloads, with four recorded values.
         */
        public final LogEvent generateLogEvent(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            // The int, in the third position, is converted before rendering.
            String message = this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,});
            // All four users declare the level ERROR.
            LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Stores the four values, with the number as text.
            logEvent.setParameters(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,});
            // The trace is attached only when a throwable is given.
            if (p_throwable != null)
            {
                logEvent.setStackTrace(p_throwable);
            }
            return logEvent;
        }
        /**
         * All shorter log overloads of this class end here. A null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger p_logger, Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            p_logger.log(this.generateLogEvent(p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3));
        }
        /**
         * Default logger, no throwable.
         */
        public final void log(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            this.log(MIRLogger.getLogger(), null, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3);
        }
        /**
         * Caller-chosen logger, no throwable.
         */
        public final void log(MIRLogger p_logger, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            this.log(p_logger, null, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3);
        }
        /**
         * Default logger, with the stack trace of a non-null throwable.
         */
        public final void log(Throwable p_throwable, String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            this.log(MIRLogger.getLogger(), p_throwable, p_stringParameter0, p_stringParameter1, p_intParameter2, p_stringParameter3);
        }
        /**
         * Returns the bracketed code, a space and the rendered four-value text.
         */
        public final String getMessage(String p_stringParameter0, String p_stringParameter1, int p_intParameter2, String p_stringParameter3)
        {
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] {
                    p_stringParameter0, p_stringParameter1, String.valueOf(p_intParameter2), p_stringParameter3,});
        }
    }
 
    /**
     * {0}, Rule {1}: Parameter {2} has no name, but has a data type: ...
     */
    public static final MessageInstance_String_String_int_String ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE = new MessageInstance_String_String_int_String("47",  "ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE", "{0}, Rule {1}: Parameter {2} has no name, but has a data type: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: Parameter {2} has no name, but has a value: {3}
     */
    public static final MessageInstance_String_String_int_String ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE = new MessageInstance_String_String_int_String("48",  "ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE", "{0}, Rule {1}: Parameter {2} has no name, but has a value: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: Result {2} has no name, but has a data type '{3}...
     */
    public static final MessageInstance_String_String_int_String_String ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE_AND_VALUE = new MessageInstance_String_String_int_String_String("49",  "ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE_AND_VALUE", "{0}, Rule {1}: Result {2} has no name, but has a data type '{3}' and a value '{4}'",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""), new TextLiteralParameter("4",  "String", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: Result {2} has no name, but has a data type: {3}
     */
    public static final MessageInstance_String_String_int_String ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE = new MessageInstance_String_String_int_String("50",  "ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE", "{0}, Rule {1}: Result {2} has no name, but has a data type: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );
    /**
     * {0}, Rule {1}: Result {2} has no name, but has a value: {3}
     */
    public static final MessageInstance_String_String_int_String ERR_RULE_RESULT_NO_NAME_HAS_VALUE = new MessageInstance_String_String_int_String("51",  "ERR_RULE_RESULT_NO_NAME_HAS_VALUE", "{0}, Rule {1}: Result {2} has no name, but has a value: {3}",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "int", ""), new TextLiteralParameter("3",  "String", ""),} , "ERROR", null );
    /**
     * Lookup definition on line '{0}' is being discarded due to table...
     */
    public static final MessageInstance_int ERR_LOOKUP_SKIPPED = new MessageInstance_int("52",  "ERR_LOOKUP_SKIPPED", "Lookup definition on line '{0}' is being discarded due to table not being found.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "int", ""),} , "ERROR", null );
    /**
     * Row {0}: Lookup from '{1}' is not allowed- a join on this table...
     */
    public static final MessageInstance_String_String ERR_LOOKUP_ISAJOIN = new MessageInstance_String_String("53",  "ERR_LOOKUP_ISAJOIN", "Row {0}: Lookup from '{1}' is not allowed- a join on this table already exists.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * Filter definition on line '{0}' is being discarded due to table...
     */
    public static final MessageInstance_int ERR_FILTER_SKIPPED = new MessageInstance_int("54",  "ERR_FILTER_SKIPPED", "Filter definition on line '{0}' is being discarded due to table not being found.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "int", ""),} , "ERROR", null );
    /**
     * {0}: The physical mapping model '{1}' can not have more than one...
     */
    public static final MessageInstance_String_String ERR_SEVERAL_TARGET_TABLE = new MessageInstance_String_String("55",  "ERR_SEVERAL_TARGET_TABLE", "{0}: The physical mapping model '{1}' can not have more than one the target table.",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "ERROR", null );
    /**
     * The format of this version is wrong.
     */
    public static final MessageInstance ERR_WRONG_FORMAT = new MessageInstance("56",  "ERR_WRONG_FORMAT", "The format of this version is wrong.",  null , "ERROR", null );
    /**
     * Unable to open '{0}'. The error is: '{1}'
     */
    public static final MessageInstance_String_String FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String("57",  "FTL_UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""),} , "FATAL", null );
    /**
     * The {0} '{1}' is renamed: a {2} with the same name already exist...
     */
    public static final MessageInstance_String_String_String WRN_RENAME_OBJECT = new MessageInstance_String_String_String("58",  "WRN_RENAME_OBJECT", "The {0} '{1}' is renamed: a {2} with the same name already exists",  new TextLiteralParameter[]{ new TextLiteralParameter("0",  "String", ""), new TextLiteralParameter("1",  "String", ""), new TextLiteralParameter("2",  "String", ""),} , "WARNING", null );
    
    /**
     * Runs after every literal field above has been initialized, because Java executes static
     * initializers in textual order. A literal declared below this block would still be null when
     * added here, so new literals belong above it, each with a matching add call.
     */
    static
    {
        // Adds the literals in the same order they are declared: the 3 texts and options first,
        // then 56 messages whose codes run from 3 to 58 with each code used once, for 59 entries
        // in all.
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION);
        // The two bridge options go into the same list as the messages, so the collection handles
        // options and messages alike.
        ALL_LITERALS.add(BP_FILE);
        ALL_LITERALS.add(BP_ADD_IN);
        ALL_LITERALS.add(STS_PROCESSING_MODEL);
        ALL_LITERALS.add(FORMAT_NAME);
        ALL_LITERALS.add(ERR_UNK_SYSTEMTYPE);
        ALL_LITERALS.add(WRN_COULD_NOT_ADD_OBJECT_TO_SCHEMA);
        ALL_LITERALS.add(STS_PROCESSING_MODEL_COMPLETED);
        ALL_LITERALS.add(WRN_FILE_CANT_KEY);
        ALL_LITERALS.add(WRN_CNSTRNT_DEFINED);
        ALL_LITERALS.add(ERR_CNSTRNT_NOTONE);
        ALL_LITERALS.add(ERR_ENUM_CON_NOTFOUND);
        ALL_LITERALS.add(WRN_RULE_ENUM_VAL_SAMENAME);
        ALL_LITERALS.add(ERR_RULE_ENUM_VAL_CONFLICT);
        ALL_LITERALS.add(ERR_INDEX_CANT_ADD_MEM);
        ALL_LITERALS.add(ERR_INDEX_NUMASC_BAD);
        // EXCEPTION sits in the list like any other message, even though its template holds
        // nothing but its placeholder.
        ALL_LITERALS.add(EXCEPTION);
        ALL_LITERALS.add(WRN_REL_NO_CARD_FOR_GEN);
        ALL_LITERALS.add(ERR_REL_SRC_CARD_T_BAD);
        ALL_LITERALS.add(ERR_REL_TGT_CARD_S_BAD);
        ALL_LITERALS.add(WRN_REL_SRC_CARD_BAD);
        ALL_LITERALS.add(WRN_REL_TGT_CARD_BAD);
        ALL_LITERALS.add(ERR_CNSTRNT_N_NOTFOUND);
        ALL_LITERALS.add(ERR_REL_DSCRIM_ATTR_MISSING);
        ALL_LITERALS.add(ERR_BAD_DIMENSIONAL_ROLE_TYPE);
        ALL_LITERALS.add(ERR_BAD_DIMENSIONAL_TYPE);
        ALL_LITERALS.add(ERR_UDP_NO_NAME);
        ALL_LITERALS.add(ERR_UDP_BAD_TOKEN);
        ALL_LITERALS.add(ERR_UNRECOGNIZED_JOIN_TYPE);
        ALL_LITERALS.add(MSG_PROCESSING_SOURCE_PACKAGES);
        ALL_LITERALS.add(MSG_PROCESSING_MAPPING_PACKAGES);
        ALL_LITERALS.add(ERR_JOINS_NOSELF);
        ALL_LITERALS.add(ERR_JOIN_SKIPPED);
        ALL_LITERALS.add(WRN_CANT_JOIN_ONE_COLUMN);
        ALL_LITERALS.add(ERR_OLD_METADATA_VERSION);
        ALL_LITERALS.add(ERR_UNKNOWN_METADATA_VERSION);
        ALL_LITERALS.add(ERR_NO_MODEL_PAGE);
        ALL_LITERALS.add(ERR_RULE_BAD_SRC_PACKAGE);
        ALL_LITERALS.add(ERR_RULE_BAD_TGT_PACKAGE);
        ALL_LITERALS.add(ERR_RULE_RESULT_BAD_BOOLEAN);
        ALL_LITERALS.add(ERR_RULE_RESULT_NO_END_PARENTHESIS);
        ALL_LITERALS.add(ERR_RULE_IN_BAD_BOOLEAN);
        ALL_LITERALS.add(ERR_RULE_PARAMETER_NO_TYPE);
        ALL_LITERALS.add(ERR_RULE_PARAMETER_UNKNOWN_DATATYPE);
        ALL_LITERALS.add(ERR_RULE_RESULT_NO_TYPE);
        ALL_LITERALS.add(ERR_RULE_RESULT_UNKNOWN_DATATYPE);
        ALL_LITERALS.add(ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE_AND_VALUE);
        ALL_LITERALS.add(ERR_RULE_PARAMETER_NO_NAME_HAS_DATA_TYPE);
        ALL_LITERALS.add(ERR_RULE_PARAMETER_NO_NAME_HAS_VALUE);
        ALL_LITERALS.add(ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE_AND_VALUE);
        ALL_LITERALS.add(ERR_RULE_RESULT_NO_NAME_HAS_DATA_TYPE);
        ALL_LITERALS.add(ERR_RULE_RESULT_NO_NAME_HAS_VALUE);
        ALL_LITERALS.add(ERR_LOOKUP_SKIPPED);
        ALL_LITERALS.add(ERR_LOOKUP_ISAJOIN);
        ALL_LITERALS.add(ERR_FILTER_SKIPPED);
        ALL_LITERALS.add(ERR_SEVERAL_TARGET_TABLE);
        ALL_LITERALS.add(ERR_WRONG_FORMAT);
        ALL_LITERALS.add(FTL_UNABLE_TO_OPEN_INPUT_FILE);
        // The last add must stay before the localization call below. An entry added after that
        // call would not be in the list while localizations load.
        ALL_LITERALS.add(WRN_RENAME_OBJECT);
        // Runs once, when the class initializes, on a throwaway instance, and only after the list
        // is complete, so anything loadLocalizations reads through listAllTextLiterals sees all 59
        // entries.
        new MBI_EXCL().loadLocalizations();
    }
 
    /**
     * This method returns an ArrayList of the
     * all TextLiterals object defined inside the class.
     * @return array list of text literals defined in this class.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // Returns the shared static list itself, not a copy, so every instance and every caller
        // sees the same 59 entries in declaration order.
        return ALL_LITERALS;
    }
}
