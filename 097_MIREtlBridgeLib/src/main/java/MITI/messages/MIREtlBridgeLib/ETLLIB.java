/*
 * Defines the ETL bridge library's message catalogue and the typed wrappers that turn each
 * catalogue entry into text, a log event or a logged line. Four nested classes extend
 * MessageLiteral and differ only in how many String arguments they accept: none, one, two or
 * three. Each public constant pairs a number, a literal name, a template with {n} placeholders,
 * parameter descriptors and a type string. A caller picks a constant and calls toString,
 * getMessage, generateLogEvent or log with the matching number of arguments. At class
 * initialization a static block registers every constant in ALL_LITERALS and then asks the base
 * collection to load localizations.
 */
package MITI.messages.MIREtlBridgeLib;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * ETLLIB - localized message literals of the ETL bridge library.
 */
public class ETLLIB extends TextLiteralsCollection{

    /**
     * Shared by the getGlobalCode overrides of all four nested classes and by both prefix
     * accessors, so every code this catalogue emits starts with the same tag.
     */
    private static final String PREFIX = "ETLLIB";
    /**
     * Declared above the message constants, so its initializer runs first in textual order and the
     * list exists when the static block fills it. listAllTextLiterals hands back this same list
     * object, not a copy.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    /**
     * Static form of the prefix, usable without building an ETLLIB instance.
     */
    public static String prefix() { return PREFIX; }

    /**
     * Instance form returning the same constant as prefix(), for callers that hold a collection
     * object.
     */
    public String getPrefix() { return PREFIX; }

    @Override
    protected String getDocumentId() { return "MIREtlBridgeLib"; }

    /**
     * Message with exactly one String argument bound to placeholder {0}; every output method
     * builds a one-element args array before formatting.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String number, String literal, String text, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
            super(number, literal, text, params, type, possibleCauses);
        }

        /**
         * Prepends PREFIX and an underscore to the base class code, so a base code of "X" becomes
         * "ETLLIB_X". That prefixed code is what appears in log events and in getMessage brackets.
         */
        @Override
        public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

        /**
         * Returns only the formatted text with no code prefix; getMessage is the variant that adds
         * the bracketed code.
         */
        public final String toString(String param0) {
            String[] args = { param0 };
            return createParameterizedText(args); }

        /**
         * Formats the text once and passes the same args array to setParameters, so the event
         * carries both the rendered message and the raw argument values. The level comes from the
         * base class getLevel, the code is the prefixed one, and the fourth constructor argument
         * is always null here. A null throwable leaves the stack trace unset.
         */
        public final LogEvent generateLogEvent(Throwable e, String param0) {
            String[] args = { param0 };
            String msg = createParameterizedText(args);
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            evt.setParameters(args);
            if (e != null)
                evt.setStackTrace(e);
            return evt; }

        /**
         * Core logging overload; the three shorter overloads below all funnel into this one, so
         * any change to how events are sent belongs here.
         */
        public final void log(MIRLogger logger, Throwable e, String param0) { logger.log(generateLogEvent(e, param0)); }

        /**
         * Uses the default logger from MIRLogger.getLogger() and no throwable, so the event has no
         * stack trace.
         */
        public final void log(String param0) { log(MIRLogger.getLogger(), null, param0); }

        public final void log(MIRLogger logger, String param0) { log(logger, null, param0); }

        public final void log(Throwable e, String param0) { log(MIRLogger.getLogger(), e, param0); }

        /**
         * Produces "[code] text", for example "[ETLLIB_X] Loading parameters from file: 'a.txt'"
         * if the base code is "X" and the argument "a.txt" is substituted for {0}.
         */
        public final String getMessage(String param0) {
            String[] args = { param0 };
            String msg = "[" + getGlobalCode() + "] " + createParameterizedText(args);
            return msg;
        }
    }

    /**
     * Two-argument variant; param0 fills {0} and param1 fills {1}, because args is built in that
     * order for every method in this class.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(String number, String literal, String text, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
            super(number, literal, text, params, type, possibleCauses);
        }

        @Override
        public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

        public final String toString(String param0, String param1) {
            String[] args = { param0, param1 };
            return createParameterizedText(args); }

        /**
         * Same flow as the one-argument version: text built once, the two-element args array
         * attached as event parameters, stack trace set only for a non-null throwable.
         */
        public final LogEvent generateLogEvent(Throwable e, String param0, String param1) {
            String[] args = { param0, param1 };
            String msg = createParameterizedText(args);
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            evt.setParameters(args);
            if (e != null)
                evt.setStackTrace(e);
            return evt; }

        /**
         * Central sender for this class; the other log overloads supply the default logger and/or
         * a null throwable and delegate here.
         */
        public final void log(MIRLogger logger, Throwable e, String param0, String param1) { logger.log(generateLogEvent(e, param0, param1)); }

        public final void log(String param0, String param1) { log(MIRLogger.getLogger(), null, param0, param1); }

        public final void log(MIRLogger logger, String param0, String param1) { log(logger, null, param0, param1); }

        public final void log(Throwable e, String param0, String param1) { log(MIRLogger.getLogger(), e, param0, param1); }

        /**
         * Prefixes the formatted text with the bracketed global code, which already includes the
         * ETLLIB_ tag from getGlobalCode.
         */
        public final String getMessage(String param0, String param1) {
            String[] args = { param0, param1 };
            String msg = "[" + getGlobalCode() + "] " + createParameterizedText(args);
            return msg;
        }
    }

    /**
     * Three-argument variant used by the design-expression parse message; argument order maps to
     * {0}, {1}, {2}.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String(String number, String literal, String text, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
            super(number, literal, text, params, type, possibleCauses);
        }

        @Override
        public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

        public final String toString(String param0, String param1, String param2) {
            String[] args = { param0, param1, param2 };
            return createParameterizedText(args); }

        /**
         * Builds a three-element args array shared by the message text and setParameters; a null
         * throwable leaves the stack trace unset.
         */
        public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2) {
            String[] args = { param0, param1, param2 };
            String msg = createParameterizedText(args);
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            evt.setParameters(args);
            if (e != null)
                evt.setStackTrace(e);
            return evt; }

        /**
         * Every other log overload in this class ends here after filling in defaults.
         */
        public final void log(MIRLogger logger, Throwable e, String param0, String param1, String param2) { logger.log(generateLogEvent(e, param0, param1, param2)); }

        public final void log(String param0, String param1, String param2) { log(MIRLogger.getLogger(), null, param0, param1, param2); }

        public final void log(MIRLogger logger, String param0, String param1, String param2) { log(logger, null, param0, param1, param2); }

        public final void log(Throwable e, String param0, String param1, String param2) { log(MIRLogger.getLogger(), e, param0, param1, param2); }

        public final String getMessage(String param0, String param1, String param2) {
            String[] args = { param0, param1, param2 };
            String msg = "[" + getGlobalCode() + "] " + createParameterizedText(args);
            return msg;
        }
    }

    /**
     * Parameterless variant for fixed status and warning texts; it formats with an empty args
     * array.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String number, String literal, String text, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
            super(number, literal, text, params, type, possibleCauses);
        }

        @Override
        public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }

        /**
         * Final override of Object.toString, so string concatenation or printing of one of these
         * constants yields its formatted text rather than an object identity string.
         */
        public final String toString() {
            String[] args = {  };
            return createParameterizedText(args); }

        /**
         * Unlike the parameterized variants, this never calls setParameters, since there are no
         * argument values to attach; only the text, level, code and optional stack trace are set.
         */
        public final LogEvent generateLogEvent(Throwable e) {
            String[] args = {  };
            String msg = createParameterizedText(args);
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            if (e != null)
                evt.setStackTrace(e);
            return evt; }

        /**
         * Central sender; log(), log(logger) and log(e) supply the default logger or a null
         * throwable and delegate here.
         */
        public final void log(MIRLogger logger, Throwable e) { logger.log(generateLogEvent(e)); }

        public final void log() { log(MIRLogger.getLogger(), null); }

        public final void log(MIRLogger logger) { log(logger, null); }

        public final void log(Throwable e) { log(MIRLogger.getLogger(), e); }

        /**
         * Returns "[code] text" with the ETLLIB_-prefixed code, e.g. "[ETLLIB_X] Started ETL
         * postprocessor." for a base code of "X".
         */
        public final String getMessage() {
            String[] args = {  };
            String msg = "[" + getGlobalCode() + "] " + createParameterizedText(args);
            return msg;
        }
    }

    /**
     * Constructor arguments, in order: number, literal name, template text, one descriptor per
     * placeholder, type string, possible causes. This header ends with a colon and the next
     * entry's text is an indented "{0}=" line, so the two read as a heading followed by one line
     * per variable.
     */
    public static final MessageInstance_String MSG_UNDEFINED_VARIABLES = new MessageInstance_String("1", "MSG_UNDEFINED_VARIABLES", "Found undefined variables during processing [{0}]:", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "INFO", null);

    public static final MessageInstance_String MSG_UNDEFINED_VARIABLE = new MessageInstance_String("2", "MSG_UNDEFINED_VARIABLE", "    {0}=", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "INFO", null);

    /**
     * Two descriptors, indexed "0" and "1", matching the {0} and {1} placeholders; the constant's
     * class must match that count, here MessageInstance_String_String.
     */
    public static final MessageInstance_String_String ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE = new MessageInstance_String_String("6", "ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE", "Model connection '{0}' contains or refers to unsupported object: '{1}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String ERR_UNSUPPORTED_ETL_OBJECT = new MessageInstance_String("7", "ERR_UNSUPPORTED_ETL_OBJECT", "Found unsupported object: '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String ERR_UNSUPPORTED_MODEL_TYPE = new MessageInstance_String("8", "ERR_UNSUPPORTED_MODEL_TYPE", "Found unsupported store model type in content: '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION = new MessageInstance_String("9", "ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION", "Found unsupported operation in transformation: '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String ERR_UNSUPPORTED_STORE_CONNECTION_TYPE = new MessageInstance_String("10", "ERR_UNSUPPORTED_STORE_CONNECTION_TYPE", "Found store connection with unsupported type: '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    /**
     * Type "FATAL" is passed to the base class like the other type strings; this class itself
     * never inspects it, and getLevel in the base class supplies the level used in log events.
     */
    public static final MessageInstance_String ERR_CANT_OPEN_PARAMETERS_FILE = new MessageInstance_String("11", "ERR_CANT_OPEN_PARAMETERS_FILE", "Cannot open parameters file '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    public static final MessageInstance_String MSG_LOADING_VARS = new MessageInstance_String("12", "MSG_LOADING_VARS", "Loading parameters from file: '{0}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "INFO", null);

    public static final MessageInstance_String ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY = new MessageInstance_String("13", "ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY", "Missed feature '{0}' while calculating summary map.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    public static final MessageInstance_String ERR_UNSUPPORTED_EMBEDDING = new MessageInstance_String("14", "ERR_UNSUPPORTED_EMBEDDING", "Unsupported embedding '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    /**
     * Two-argument form: the activity name fills {0} and the missing step name fills {1}.
     */
    public static final MessageInstance_String_String ERR_MISSING_ACTIVITY_STEP = new MessageInstance_String_String("15", "ERR_MISSING_ACTIVITY_STEP", "Activity '{0}' is missing step with name '{1}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "FATAL", null);

    public static final MessageInstance_String ERR_MISSING_TYPE = new MessageInstance_String("16", "ERR_MISSING_TYPE", "Transformation attribute is missing data type: '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    public static final MessageInstance_String ERR_CANT_READ_FEATURE = new MessageInstance_String("17", "ERR_CANT_READ_FEATURE", "Data mapping cannot read from attribute: '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    public static final MessageInstance_String ERR_CANT_WRITE_FEATURE = new MessageInstance_String("18", "ERR_CANT_WRITE_FEATURE", "Data mapping cannot write to attribute: '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "FATAL", null);

    /**
     * The expression text goes in {1} after the rule name in {0}; swapping the arguments would put
     * them in the wrong places in the message.
     */
    public static final MessageInstance_String_String ERR_RULE_LACKS_EXPR = new MessageInstance_String_String("19", "ERR_RULE_LACKS_EXPR", "For rule='{0}', the mapping is missing the expression: {1}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    /**
     * No-argument literals pass null instead of a descriptor array, since their templates contain
     * no placeholders.
     */
    public static final MessageInstance MSG_STARTED_POST_PROCESSOR = new MessageInstance("22", "MSG_STARTED_POST_PROCESSOR", "Started ETL postprocessor.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_GENERATE_RT_TREE = new MessageInstance("23", "MSG_GENERATE_RT_TREE", "Generating runtime tree structure.", 
        null, 
        "STATUS", null);

    public static final MessageInstance LOADING_CONNECTION_MODELS = new MessageInstance("24", "LOADING_CONNECTION_MODELS", "Loading connection models.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_BUILD_PARAMETER_MODEL = new MessageInstance("25", "MSG_BUILD_PARAMETER_MODEL", "Calculating design parameter values.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_PROCESS_TRANSFORMATION_TASKS = new MessageInstance("26", "MSG_PROCESS_TRANSFORMATION_TASKS", "Processing transformation tasks.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_SUMMARIZE_ACTIVITIES = new MessageInstance("27", "MSG_SUMMARIZE_ACTIVITIES", "Summarizing transformation activities.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_SAVE_CONNECTION_MODELS = new MessageInstance("28", "MSG_SAVE_CONNECTION_MODELS", "Saving connection models.", 
        null, 
        "STATUS", null);

    public static final MessageInstance MSG_SAVE_DIRECTORY_STRUCTURE = new MessageInstance("29", "MSG_SAVE_DIRECTORY_STRUCTURE", "Saving directory structure.", 
        null, 
        "STATUS", null);

    /**
     * The design task identifier fills {0}; the text carries no quotes around it, unlike the
     * runtime task message below.
     */
    public static final MessageInstance_String MSG_PROCESS_DESIGN_TASK = new MessageInstance_String("30", "MSG_PROCESS_DESIGN_TASK", "Processing design transformation task: {0}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "INFO", null);

    /**
     * {0} is the runtime task and {1} is the location of the design task it is based on.
     */
    public static final MessageInstance_String_String MSG_PROCESS_RT_TASK = new MessageInstance_String_String("31", "MSG_PROCESS_RT_TASK", "Processing runtime transformation task: '{0}' based on design task at '{1}'", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "INFO", null);

    /**
     * The only three-argument literal; its template spans several lines through embedded \n, and
     * the type is "DEBUG". Arguments are the location, the parser message and the expression text,
     * in that order.
     */
    public static final MessageInstance_String_String_String MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION = new MessageInstance_String_String_String("32", "MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION", "Cannot parse a design level expression in '{0}'.\nParser message: {1}\nExpression text: {2}\nThis is a design level error and has no impact on lineage. While design metadata often contains incomplete expressions, they will often be parsed successfully in the run-time environment where database type and all parameters are resolved.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", ""), 
            new TextLiteralParameter("2", "String", "") }, 
        "DEBUG", null);

    /**
     * {0} is the source attribute name and {1} is where the operation is defined.
     */
    public static final MessageInstance_String_String WRN_UNSUPPORTED_SOURCE_COLUMN = new MessageInstance_String_String("33", "WRN_UNSUPPORTED_SOURCE_COLUMN", "Unsupported source attribute '{0}' in operation defined in {1}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "WARNING", null);

    public static final MessageInstance_String MSG_ORIGINAL_EXPRESSION_TEXT = new MessageInstance_String("34", "MSG_ORIGINAL_EXPRESSION_TEXT", "Original expression text is: {0}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "INFO", null);

    public static final MessageInstance_String WRN_SUMMARY_EXPRESSION_ISSUE = new MessageInstance_String("36", "WRN_SUMMARY_EXPRESSION_ISSUE", "Failed to build complete summary expression for {0}. Please contact Examplesoft technical support.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    public static final MessageInstance_String WRN_CANT_PARSE_EMPTY_PARAM = new MessageInstance_String("37", "WRN_CANT_PARSE_EMPTY_PARAM", "Possible reason for failure to parse the expression above is empty parameter value for '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    /**
     * Both mapping-attribute warnings take the attribute name in {0} and the expression owner in
     * {1}.
     */
    public static final MessageInstance_String_String WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME = new MessageInstance_String_String("40", "WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME", "Mapping attribute name '{0}' is ambiguous in expression for {1}.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "WARNING", null);

    public static final MessageInstance_String_String WRN_MISSING_MAPING_ATTRIBUTE = new MessageInstance_String_String("41", "WRN_MISSING_MAPING_ATTRIBUTE", "Cannot resolve mapping attribute with name '{0}' in expression for {1}.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "WARNING", null);

    public static final MessageInstance_String ERR_CORRUPTED_MAPPING_LOOKUP = new MessageInstance_String("42", "ERR_CORRUPTED_MAPPING_LOOKUP", "Corrupted mapping lookup: '{0}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String_String ERR_INCONSISTENT_ACTIVITY_MODEL = new MessageInstance_String_String("44", "ERR_INCONSISTENT_ACTIVITY_MODEL", "Missing activity step '{0}' in '{1}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String_String ERR_MISSING_EMBEDDING = new MessageInstance_String_String("45", "ERR_MISSING_EMBEDDING", "Missing embedding link for business rule '{0}' in data mapping '{1}'.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String WRN_DUPLICATE_DESIGN_CONNECTION = new MessageInstance_String("46", "WRN_DUPLICATE_DESIGN_CONNECTION", "Design store '{0}' cannot be converted into connection because connection with same name already exists.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    /**
     * Parameterless warning: callers use log() or getMessage() with no arguments.
     */
    public static final MessageInstance WRN_EMPTY_TABLE_NAME_IN_QUERY = new MessageInstance("48", "WRN_EMPTY_TABLE_NAME_IN_QUERY", "Query produced an empty table name.", 
        null, 
        "WARNING", null);

    public static final MessageInstance MSG_EMBED_ACTIVITIES = new MessageInstance("49", "MSG_EMBED_ACTIVITIES", "Embedding transformation activities.", 
        null, 
        "STATUS", null);

    /**
     * {1} is a count of parsing errors, but since this class accepts only Strings, callers pass it
     * already converted to text.
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String("50", "MSG_PARSE_ERROR", "Connection '{0}' encountered {1} expression parsing errors.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    /**
     * Same two arguments as MSG_PARSE_ERROR, connection name and error count, with a longer text
     * for connections whose database type is ODBC.
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String("51", "MSG_PARSE_ERROR_ODBC", "Connection '{0}' uses ambiguously 'ODBC' database type. It encountered {1} expression parsing errors. Try to resolve them by specifying appropriate database type in the variable values file.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", ""), 
            new TextLiteralParameter("1", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String HARVESTING_APPLY_CACHE = new MessageInstance_String("52", "HARVESTING_APPLY_CACHE", "Harvesting cahe used: {0}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "STATUS", null);

    /**
     * Typed as "WARNING" although its literal name starts with MSG_; the type string, not the name
     * prefix, is what reaches the base class.
     */
    public static final MessageInstance_String MSG_EMPTY_VARIABLE_VALUE = new MessageInstance_String("53", "MSG_EMPTY_VARIABLE_VALUE", "Parameter [{0}] has been found but with empty value, this may affect the parsing of expressions where this variable is used.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    /**
     * {0} receives a description of the exception; to also record its stack trace, callers use the
     * overloads that take a Throwable.
     */
    public static final MessageInstance_String ERR_ENCOUNTERED_EXCEPTION = new MessageInstance_String("54", "ERR_ENCOUNTERED_EXCEPTION", "Can not complete operation. Encountered exception: {0}", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "ERROR", null);

    public static final MessageInstance_String WRN_UNEXPECTED_PARSED_NODE = new MessageInstance_String("55", "WRN_UNEXPECTED_PARSED_NODE", "Expression was parsed successfully but unexpected node was found: {0}. Some lineage could be broken.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    public static final MessageInstance MSG_PROCESS_BULK = new MessageInstance("56", "MSG_PROCESS_BULK", "Processing bulk operations.", 
        null, 
        "STATUS", null);

    /**
     * The unsupported database type name fills {0}.
     */
    public static final MessageInstance_String WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY = new MessageInstance_String("57", "WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY", "Unsupported database connection type '{0}' was ignored. Default was applied instead.", 
        new TextLiteralParameter[] { 
            new TextLiteralParameter("0", "String", "") }, 
        "WARNING", null);

    static {
        // Runs after every constant above has been initialized, because static initializers
        // execute in textual order. Each of the 47 constants is added exactly once, in declaration
        // order.
        ALL_LITERALS.add(MSG_UNDEFINED_VARIABLES);
        ALL_LITERALS.add(MSG_UNDEFINED_VARIABLE);
        ALL_LITERALS.add(ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_ETL_OBJECT);
        ALL_LITERALS.add(ERR_UNSUPPORTED_MODEL_TYPE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_OPERATION_IN_TRANSFORMATION);
        ALL_LITERALS.add(ERR_UNSUPPORTED_STORE_CONNECTION_TYPE);
        ALL_LITERALS.add(ERR_CANT_OPEN_PARAMETERS_FILE);
        ALL_LITERALS.add(MSG_LOADING_VARS);
        ALL_LITERALS.add(ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY);
        ALL_LITERALS.add(ERR_UNSUPPORTED_EMBEDDING);
        ALL_LITERALS.add(ERR_MISSING_ACTIVITY_STEP);
        ALL_LITERALS.add(ERR_MISSING_TYPE);
        ALL_LITERALS.add(ERR_CANT_READ_FEATURE);
        ALL_LITERALS.add(ERR_CANT_WRITE_FEATURE);
        ALL_LITERALS.add(ERR_RULE_LACKS_EXPR);
        ALL_LITERALS.add(MSG_STARTED_POST_PROCESSOR);
        ALL_LITERALS.add(MSG_GENERATE_RT_TREE);
        ALL_LITERALS.add(LOADING_CONNECTION_MODELS);
        ALL_LITERALS.add(MSG_BUILD_PARAMETER_MODEL);
        ALL_LITERALS.add(MSG_PROCESS_TRANSFORMATION_TASKS);
        ALL_LITERALS.add(MSG_SUMMARIZE_ACTIVITIES);
        ALL_LITERALS.add(MSG_SAVE_CONNECTION_MODELS);
        ALL_LITERALS.add(MSG_SAVE_DIRECTORY_STRUCTURE);
        ALL_LITERALS.add(MSG_PROCESS_DESIGN_TASK);
        ALL_LITERALS.add(MSG_PROCESS_RT_TASK);
        ALL_LITERALS.add(MSG_FAILED_TO_PARSE_DESIGN_EXPRESSION);
        ALL_LITERALS.add(WRN_UNSUPPORTED_SOURCE_COLUMN);
        ALL_LITERALS.add(MSG_ORIGINAL_EXPRESSION_TEXT);
        ALL_LITERALS.add(WRN_SUMMARY_EXPRESSION_ISSUE);
        ALL_LITERALS.add(WRN_CANT_PARSE_EMPTY_PARAM);
        ALL_LITERALS.add(WRN_AMBIGOUS_MAPING_ATTRIBUTE_NAME);
        ALL_LITERALS.add(WRN_MISSING_MAPING_ATTRIBUTE);
        ALL_LITERALS.add(ERR_CORRUPTED_MAPPING_LOOKUP);
        ALL_LITERALS.add(ERR_INCONSISTENT_ACTIVITY_MODEL);
        ALL_LITERALS.add(ERR_MISSING_EMBEDDING);
        ALL_LITERALS.add(WRN_DUPLICATE_DESIGN_CONNECTION);
        ALL_LITERALS.add(WRN_EMPTY_TABLE_NAME_IN_QUERY);
        ALL_LITERALS.add(MSG_EMBED_ACTIVITIES);
        ALL_LITERALS.add(MSG_PARSE_ERROR);
        ALL_LITERALS.add(MSG_PARSE_ERROR_ODBC);
        ALL_LITERALS.add(HARVESTING_APPLY_CACHE);
        ALL_LITERALS.add(MSG_EMPTY_VARIABLE_VALUE);
        ALL_LITERALS.add(ERR_ENCOUNTERED_EXCEPTION);
        ALL_LITERALS.add(WRN_UNEXPECTED_PARSED_NODE);
        ALL_LITERALS.add(MSG_PROCESS_BULK);
        ALL_LITERALS.add(WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY);

        // Called only after the list is complete. A throwaway ETLLIB instance is created solely to
        // invoke the inherited instance method.
        new ETLLIB().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so any change a caller makes to it also changes what
     * this collection reports.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}
