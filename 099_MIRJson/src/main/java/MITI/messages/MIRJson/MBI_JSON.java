/*
 * Holds the fixed texts of the JSON import bridge: a bridge description, option literals with
 * their defaults, and coded log messages. Each message class wraps a MessageLiteral for one
 * argument signature: it turns its typed arguments into a String array, renders text through
 * createParameterizedText, and prefixes its global code with "MBI_JSON". Every logging path ends
 * in generateLogEvent, which builds a LogEvent that goes to a given MIRLogger or to
 * MIRLogger.getLogger(). The static block registers every literal in ALL_LITERALS and then calls
 * loadLocalizations on a new instance, so it runs only after all literal fields exist.
 */
package MITI.messages.MIRJson;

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
 * This class is used to store static text literals
 */
public class MBI_JSON extends TextLiteralsCollection {

    /**
     * Registry that listAllTextLiterals returns. It is declared before every literal field and
     * before the static block, so it already exists when the block adds to it. A literal that is
     * not added in the static block is not in the list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    /**
     * Prefix shared by getPrefix, prefix() and every message class's getGlobalCode. Changing it
     * changes all global codes and all getMessage output at once.
     */
    private static final String PREFIX = "MBI_JSON";

    /**
     * Static access to the same prefix as getPrefix, for callers that have no MBI_JSON instance.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * Instance form of the prefix, overriding the TextLiteralsCollection hook. It returns the same
     * constant as prefix().
     */
    @Override
    public String getPrefix() {
        return PREFIX;
    }

    /**
     * Document identifier this collection reports to TextLiteralsCollection. It is a fixed string,
     * separate from PREFIX.
     */
    @Override
    protected String getDocumentId() {
        return "MIRJsonImport"; //$NON-NLS-1$
    }

    /**
     * Plain text literal with no arguments, used for the bridge description and for option default
     * values.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(String finalName, String key, String text, TextLiteralParameter[] parameters) {
            super(finalName, key, text, parameters);
        }

        /**
         * Renders the text with an empty argument array, because these literals are built with
         * null parameters and have no placeholders to fill. It is final, so subclasses cannot
         * change how the text prints.
         */
        public final String toString() {
            return this.createParameterizedText(new String[0]);
        }
    }

    /**
     * Bridge description, built from several concatenated sentences. The parameters are null, so
     * it is rendered only through the no-argument toString.
     */
    public static final TextInstance BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION
            = new TextInstance(
            "JsonImportDescription", //$NON-NLS-1$
            "BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION", //$NON-NLS-1$
            " IMPORTING FROM JSON USING NATIVE JAVA DRIVER.   " //$NON-NLS-1$
                    + " This bridge establishes a connection to the Json server using native Java driver in order to extract the physical metadata.   " //$NON-NLS-1$
                    + "It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.   " //$NON-NLS-1$
                    + "Please refer to the individual parameter's tool tips for more detailed examples.   ", //$NON-NLS-1$
            null);
    /**
     * Message literal for texts with two String placeholders, {0} and {1}. Every render and log
     * path here passes s0 and s1 in that order, matching the parameter names "0" and "1" that the
     * literal is built with.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
 
        public MessageInstance_String_String(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        /**
         * Every message class here has this same override, so getMessage and generateLogEvent use
         * the prefixed code. For example, if the base class returns code C, this returns
         * "MBI_JSON_C".
         */
        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Renders the text with s0 and s1 in placeholder order. Unlike getMessage, it adds no code
         * prefix.
         */
        public final String toString(String s0, String s1) {
            return this.createParameterizedText(new String[]{s0, s1});
        }

        /**
         * Builds the log record. The text is rendered once, the level comes from the literal, and
         * the global code carries the MBI_JSON prefix. The raw arguments are also stored on the
         * event through setParameters, so the event keeps them apart from the rendered text.
         */
        public final LogEvent generateLogEvent(Throwable cause, String s0, String s1) {
            String text = this.createParameterizedText(new String[]{s0, s1});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{s0, s1});
            // The cause is optional. Overloads without a Throwable pass null, and then no stack
            // trace is attached.
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class forwards here, so any change to how an event is
         * sent needs to be made only in this method.
         */
        public final void log(MIRLogger logger, Throwable cause, String s0, String s1) {
            logger.log(this.generateLogEvent(cause, s0, s1));
        }

        /**
         * Convenience overloads: a missing logger is replaced by MIRLogger.getLogger() and a
         * missing cause by null, before forwarding to the full log method.
         */
        public final void log(String s0, String s1) {
            this.log(MIRLogger.getLogger(), null, s0, s1);
        }

        public final void log(MIRLogger logger, String s0, String s1) {
            this.log(logger, null, s0, s1);
        }

        public final void log(Throwable cause, String s0, String s1) {
            this.log(MIRLogger.getLogger(), cause, s0, s1);
        }

        /**
         * User-facing form "[code] text". The leading '[' is a char, but the next operand is a
         * String, so Java joins them as text instead of adding numeric char values.
         */
        public final String getMessage(String s0, String s1) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{s0, s1});
        }
    }

    /**
     * Two-argument warning: {0} receives the query and {1} the error text, in the order of
     * toString(s0, s1) and log(s0, s1).
     */
    public static final MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED
            = new MessageInstance_String_String(
            "141", //$NON-NLS-1$
            "ERR_EXECUTING_QUERY_FAILED", //$NON-NLS-1$
            "Failed executing query: {0}; Error: {1}", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "WARNING", null);

    /**
     * Same pattern as the two-String class, reduced to one String placeholder {0}.
     */
    public static class MessageInstance_String extends MessageLiteral {
 
        public MessageInstance_String(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String s0) {
            return this.createParameterizedText(new String[]{s0});
        }

        /**
         * Wraps s0 in a one-element array, both for rendering and for the stored parameters, so
         * the event and the text use the same value.
         */
        public final LogEvent generateLogEvent(Throwable cause, String s0) {
            String text = this.createParameterizedText(new String[]{s0});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{s0});
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause, String s0) {
            logger.log(this.generateLogEvent(cause, s0));
        }

        public final void log(String s0) {
            this.log(MIRLogger.getLogger(), null, s0);
        }

        public final void log(MIRLogger logger, String s0) {
            this.log(logger, null, s0);
        }

        public final void log(Throwable cause, String s0) {
            this.log(MIRLogger.getLogger(), cause, s0);
        }

        /**
         * Returns "[MBI_JSON_...] " followed by the rendered text with s0 in {0}.
         */
        public final String getMessage(String s0) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{s0});
        }
    }

    /**
     * Warning with a single argument, the command, placed in {0}.
     */
    public static final MessageInstance_String ERR_REMOTE_JAR_NOT_FOUND
            = new MessageInstance_String(
            "142", //$NON-NLS-1$
            "ERR_REMOTE_JAR_NOT_FOUND", //$NON-NLS-1$
            "Command: {0} - the JAR file does not exists on the remote system. ", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);

    /**
     * Message class for two Strings followed by two ints. The ints are turned into text with
     * String.valueOf before they reach createParameterizedText, because it accepts only a String
     * array.
     */
    public static class MessageInstance_String_String_int_int extends MessageLiteral {
 
        public MessageInstance_String_String_int_int(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Converts the ints the same way as generateLogEvent and getMessage, so all three outputs
         * agree. For example, i2=3 and i3=11 become "3" and "11".
         */
        public final String toString(String s0, String s1, int i2, int i3) {
            return this.createParameterizedText(new String[]{s0, s1, String.valueOf(i2), String.valueOf(i3)});
        }

        /**
         * The argument array is built twice, once for the text and once for setParameters. The
         * four values stay in the same order in both.
         */
        public final LogEvent generateLogEvent(Throwable cause, String s0, String s1, int i2, int i3) {
            String text = this.createParameterizedText(new String[]{s0, s1, String.valueOf(i2), String.valueOf(i3)});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{s0, s1, String.valueOf(i2), String.valueOf(i3)});
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause, String s0, String s1, int i2, int i3) {
            logger.log(this.generateLogEvent(cause, s0, s1, i2, i3));
        }

        public final void log(String s0, String s1, int i2, int i3) {
            this.log(MIRLogger.getLogger(), null, s0, s1, i2, i3);
        }

        public final void log(MIRLogger logger, String s0, String s1, int i2, int i3) {
            this.log(logger, null, s0, s1, i2, i3);
        }

        public final void log(Throwable cause, String s0, String s1, int i2, int i3) {
            this.log(MIRLogger.getLogger(), cause, s0, s1, i2, i3);
        }

        /**
         * Same conversion as toString, with the bracketed global code in front.
         */
        public final String getMessage(String s0, String s1, int i2, int i3) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{s0, s1, String.valueOf(i2), String.valueOf(i3)});
        }
    }

    /**
     * Driver status line. For example, MSG_DRIVER_INFO.toString(name, ver, 3, 4) passes {name,
     * ver, "3", "4"} into placeholders {0} to {3}, so the text ends with "(major:3 minor:4)".
     */
    public static final MessageInstance_String_String_int_int MSG_DRIVER_INFO
            = new MessageInstance_String_String_int_int(
            "143", //$NON-NLS-1$
            "MSG_DRIVER_INFO", //$NON-NLS-1$
            "Loaded driver '{0}'. Version: '{1}' (major:{2} minor:{3})", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", ""),
                new TextLiteralParameter("2", "int", ""),
                new TextLiteralParameter("3", "int", "")
            }, "STATUS", null);

    /**
     * Connection failure at FATAL level. {0} takes the URL and {1} the failure text, both as
     * Strings.
     */
    public static final MessageInstance_String_String MSG_CONNECTION_FAILED
            = new MessageInstance_String_String(
            "144", //$NON-NLS-1$
            "MSG_CONNECTION_FAILED", //$NON-NLS-1$
            "Connection to the Json (with URL {0}) failed: {1}", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "FATAL", null);

    /**
     * Status message with the server name in {0}.
     */
    public static final MessageInstance_String DBG_CONNECTED
            = new MessageInstance_String(
            "145", //$NON-NLS-1$
            "DBG_CONNECTED", //$NON-NLS-1$
            "Connected to the Json server '{0}'.", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);

    /**
     * Message class for texts without placeholders. Every method passes an empty argument array.
     */
    public static class MessageInstance extends MessageLiteral {
 
        public MessageInstance(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString() {
            return this.createParameterizedText(new String[0]);
        }

        /**
         * Unlike the argument-taking classes, this never calls setParameters, because it has no
         * arguments to record. The event holds only the text, the level and the prefixed code.
         */
        public final LogEvent generateLogEvent(Throwable cause) {
            String text = this.createParameterizedText(new String[0]);
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause) {
            logger.log(this.generateLogEvent(cause));
        }

        /**
         * Logs with the default logger and no cause. The other overloads fill in only what the
         * caller leaves out.
         */
        public final void log() {
            this.log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger) {
            this.log(logger, null);
        }

        public final void log(Throwable cause) {
            this.log(MIRLogger.getLogger(), cause);
        }

        /**
         * Produces "[MBI_JSON_...] " followed by the fixed text.
         */
        public final String getMessage() {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
        }
    }

    /**
     * Parameterless status messages like this pass null for the parameter array and are used
     * through the MessageInstance methods that take no arguments.
     */
    public static final MessageInstance MSG_LOADING_CLASSIFIERS
            = new MessageInstance(
            "147", //$NON-NLS-1$
            "MSG_LOADING_CLASSIFIERS", //$NON-NLS-1$
            "Loading classifiers", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Status message whose source name is passed as s0.
     */
    public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS
            = new MessageInstance_String(
            "148", //$NON-NLS-1$
            "MSG_LOADING_METADATA_FROM_DBMS", //$NON-NLS-1$
            "Loading metadata from '{0}'.", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);

    /**
     * Debug-level message with two arguments: the filter's name in {0} and its parsed form in {1}.
     */
    public static final MessageInstance_String_String DBG_FILTER_PARSED
            = new MessageInstance_String_String(
            "149", //$NON-NLS-1$
            "DBG_FILTER_PARSED", //$NON-NLS-1$
            "The {0} filter expression was parsed to {1}.", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "DEBUG", null);

    /**
     * Message class with four String placeholders, {0} to {3}, passed in argument order to every
     * render and log path.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {
 
        public MessageInstance_String_String_String_String(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String s0, String s1, String s2, String s3) {
            return this.createParameterizedText(new String[]{s0, s1, s2, s3});
        }

        public final LogEvent generateLogEvent(Throwable cause, String s0, String s1, String s2, String s3) {
            String text = this.createParameterizedText(new String[]{s0, s1, s2, s3});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{s0, s1, s2, s3});
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause, String s0, String s1, String s2, String s3) {
            logger.log(this.generateLogEvent(cause, s0, s1, s2, s3));
        }

        public final void log(String s0, String s1, String s2, String s3) {
            this.log(MIRLogger.getLogger(), null, s0, s1, s2, s3);
        }

        public final void log(MIRLogger logger, String s0, String s1, String s2, String s3) {
            this.log(logger, null, s0, s1, s2, s3);
        }

        public final void log(Throwable cause, String s0, String s1, String s2, String s3) {
            this.log(MIRLogger.getLogger(), cause, s0, s1, s2, s3);
        }

        public final String getMessage(String s0, String s1, String s2, String s3) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{s0, s1, s2, s3});
        }
    }

    /**
     * The text uses {2} and {3} before {0} and {1}, but callers still pass s0 to s3 in index
     * order. s0 and s1 describe the parent, and s2 and s3 the colliding item.
     */
    public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION
            = new MessageInstance_String_String_String_String(
            "150", //$NON-NLS-1$
            "ERR_NAME_COLLISION", //$NON-NLS-1$
            "There already exists a {2} with the name '{3}' in the parent {0} '{1}'", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", ""),
                new TextLiteralParameter("2", "String", ""),
                new TextLiteralParameter("3", "String", "")
            }, "FATAL", null);

    /**
     * Status messages with no arguments, logged at STATUS level.
     */
    public static final MessageInstance MSG_SET_MODELPROP
            = new MessageInstance(
            "151", //$NON-NLS-1$
            "MSG_SET_MODELPROP", //$NON-NLS-1$
            "Setting model properties", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Fixed status text. Log it with log() or render it with getMessage().
     */
    public static final MessageInstance MSG_CREATING_METAORIGIN
            = new MessageInstance(
            "152", //$NON-NLS-1$
            "MSG_CREATING_METAORIGIN", //$NON-NLS-1$
            "Creating meta origin", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Message class with one int placeholder. The int is converted with String.valueOf everywhere
     * it is used.
     */
    public static class MessageInstance_int extends MessageLiteral {
 
        public MessageInstance_int(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * For example, toString(12) renders with {"12"}, so the text "Creating classifiers ({0}
         * items)" becomes "Creating classifiers (12 items)".
         */
        public final String toString(int i0) {
            return this.createParameterizedText(new String[]{String.valueOf(i0)});
        }

        public final LogEvent generateLogEvent(Throwable cause, int i0) {
            String text = this.createParameterizedText(new String[]{String.valueOf(i0)});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{String.valueOf(i0)});
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause, int i0) {
            logger.log(this.generateLogEvent(cause, i0));
        }

        public final void log(int i0) {
            this.log(MIRLogger.getLogger(), null, i0);
        }

        public final void log(MIRLogger logger, int i0) {
            this.log(logger, null, i0);
        }

        public final void log(Throwable cause, int i0) {
            this.log(MIRLogger.getLogger(), cause, i0);
        }

        public final String getMessage(int i0) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{String.valueOf(i0)});
        }
    }

    /**
     * Item-count status messages. Callers pass the count as an int, not a preformatted String.
     */
    public static final MessageInstance_int MSG_CREATING_CLASSFIERS
            = new MessageInstance_int(
            "153", //$NON-NLS-1$
            "MSG_CREATING_CLASSFIERS", //$NON-NLS-1$
            "Creating classifiers ({0} items)", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "int", "")
            }, "STATUS", null);

    public static final MessageInstance_int MSG_CREATING_FEATURES
            = new MessageInstance_int(
            "154", //$NON-NLS-1$
            "MSG_CREATING_FEATURES", //$NON-NLS-1$
            "Creating features ({0} items)", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "int", "")
            }, "STATUS", null);

    /**
     * Same int-count pattern as the other creating messages, with its own text.
     */
    public static final MessageInstance_int MSG_CREATING_STATEMENT
            = new MessageInstance_int(
            "156", //$NON-NLS-1$
            "MSG_CREATING_STATEMENT", //$NON-NLS-1$
            "Init views statement ({0} items)", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "int", "")
            }, "STATUS", null);

    /**
     * Warning that names the ignored schema in {0}.
     */
    public static final MessageInstance_String WRN_EMPTY_DATASCHEMA
            = new MessageInstance_String(
            "157", //$NON-NLS-1$
            "WRN_EMPTY_DATASCHEMA", //$NON-NLS-1$
            "The empty database schema '{0}' is ignored.", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);

    /**
     * Warning with the requested schema name in {0}.
     */
    public static final MessageInstance_String WRN_BAD_USER_SCHEMA_NAME
            = new MessageInstance_String(
            "159", //$NON-NLS-1$
            "WRN_BAD_USER_SCHEMA_NAME", //$NON-NLS-1$
            "The Schema '{0}' was not found in the metadata storage", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);

    /**
     * Warning with no arguments, logged at WARNING level.
     */
    public static final MessageInstance WRN_NO_AVAILABLE_SCHEMES
            = new MessageInstance(
            "160", //$NON-NLS-1$
            "WRN_NO_AVAILABLE_SCHEMES", //$NON-NLS-1$
            "The target system does not contains any available Schemas", //$NON-NLS-1$
            null, "WARNING", null);

    /**
     * FATAL-level messages without arguments. A Throwable can still be attached through log(cause)
     * or generateLogEvent(cause).
     */
    public static final MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED
            = new MessageInstance(
            "161", //$NON-NLS-1$
            "MSG_SCHEMAS_LIST_LOAD_FAILED", //$NON-NLS-1$
            "Could not load schema list.", //$NON-NLS-1$
            null, "FATAL", null);

    /**
     * Status message with no arguments.
     */
    public static final MessageInstance MSG_TEST_EXECUTED
            = new MessageInstance(
            "162", //$NON-NLS-1$
            "MSG_TEST_EXECUTED", //$NON-NLS-1$
            "Testing the database connection", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * FATAL message with no arguments. Pass the underlying exception to log(Throwable) so that its
     * stack trace goes on the event.
     */
    public static final MessageInstance MSG_CONNECTION_TEST_FAILED
            = new MessageInstance(
            "163", //$NON-NLS-1$
            "MSG_CONNECTION_TEST_FAILED", //$NON-NLS-1$
            "Could not open the database driver connection.", //$NON-NLS-1$
            null, "FATAL", null);

    /**
     * Status message with no arguments.
     */
    public static final MessageInstance MSG_LOADING_INDEXES
            = new MessageInstance(
            "164", //$NON-NLS-1$
            "MSG_LOADING_INDEXES", //$NON-NLS-1$
            "Loading indexes", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Logged at DEBUG level. The exception text goes in {0}, and a Throwable passed to log adds
     * its stack trace.
     */
    public static final MessageInstance_String SQL_EXCEPTION
            = new MessageInstance_String(
            "165", //$NON-NLS-1$
            "SQL_EXCEPTION", //$NON-NLS-1$
            "SqlException was thrown: {0}.", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "DEBUG", null);

    /**
     * Message class whose argument types alternate: int, String, int. Only the ints go through
     * String.valueOf, and the String is passed as given.
     */
    public static class MessageInstance_int_String_int extends MessageLiteral {
 
        public MessageInstance_int_String_int(String specificCode, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(specificCode, key, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() { //Add "MBI_JSON_" to the message prefix
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * For example, toString(5, "tables", 2) passes {"5", "tables", "2"} into {0}, {1} and {2}.
         */
        public final String toString(int i0, String s1, int i2) {
            return this.createParameterizedText(new String[]{String.valueOf(i0), s1, String.valueOf(i2)});
        }

        public final LogEvent generateLogEvent(Throwable cause, int i0, String s1, int i2) {
            String text = this.createParameterizedText(new String[]{String.valueOf(i0), s1, String.valueOf(i2)});
            LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            logEvent.setParameters(new String[]{String.valueOf(i0), s1, String.valueOf(i2)});
            if (cause != null) {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable cause, int i0, String s1, int i2) {
            logger.log(this.generateLogEvent(cause, i0, s1, i2));
        }

        public final void log(int i0, String s1, int i2) {
            this.log(MIRLogger.getLogger(), null, i0, s1, i2);
        }

        public final void log(MIRLogger logger, int i0, String s1, int i2) {
            this.log(logger, null, i0, s1, i2);
        }

        public final void log(Throwable cause, int i0, String s1, int i2) {
            this.log(MIRLogger.getLogger(), cause, i0, s1, i2);
        }

        public final String getMessage(int i0, String s1, int i2) {
            return '[' + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]{String.valueOf(i0), s1, String.valueOf(i2)});
        }
    }

    /**
     * Status message for parallel loading. {0} takes the item count, {1} the kind of item, and {2}
     * the number of tasks.
     */
    public static final MessageInstance_int_String_int MSG_START_PARALLEL_TASK
            = new MessageInstance_int_String_int(
            "166", //$NON-NLS-1$
            "MSG_START_PARALLEL_TASK", //$NON-NLS-1$
            "Start to load {0} hive {1} in {2} parallel tasks", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "int", ""),
                new TextLiteralParameter("1", "String", ""),
                new TextLiteralParameter("2", "int", "")
            }, "STATUS", null);

    /**
     * Warning with the directory path in {0}.
     */
    public static final MessageInstance_String WRN_NON_EMPTY_EXPORT_DIRECTORY
            = new MessageInstance_String(
            "167", //$NON-NLS-1$
            "WRN_NON_EMPTY_EXPORT_DIRECTORY", //$NON-NLS-1$
            "The Directory '{0}' is not empty - option 'zip' will be ignored", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);

    /**
     * Count of schemas passed as an int into {0}.
     */
    public static final MessageInstance_int MSG_CREATING_SCHEMAS
            = new MessageInstance_int(
            "168", //$NON-NLS-1$
            "MSG_CREATING_SCHEMAS", //$NON-NLS-1$
            "Creating schemas ({0} items)", //$NON-NLS-1$
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "int", "")
            }, "STATUS", null);

    /**
     * Status messages with no arguments.
     */
    public static final MessageInstance MSG_PROCESSING_RELATIONS
            = new MessageInstance(
            "169", //$NON-NLS-1$
            "MSG_PROCESSING_RELATIONS", //$NON-NLS-1$
            "Processing relations", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Status message with no arguments.
     */
    public static final MessageInstance MSG_DETERMINIG_DATA_MODEL
            = new MessageInstance(
            "170", //$NON-NLS-1$
            "MSG_DETERMINIG_DATA_MODEL", //$NON-NLS-1$
            "Determining data model", //$NON-NLS-1$
            null, "STATUS", null);

    /**
     * Default-value literal passed as the last constructor argument of BP_MISCELLANEOUS. It is
     * registered just before that option in the static block.
     */
    public final static TextInstance BP_MISCELLANEOUS_DEFAULT
            = new TextInstance(
            "BP_MISCELLANEOUS_DEFAULT", //$NON-NLS-1$
            "BP_MISCELLANEOUS_DEFAULT", //$NON-NLS-1$
            "", //$NON-NLS-1$
            null);

    /**
     * Option literal of type "String". Its long description lists the flags the bridge's
     * miscellaneous option accepts, and its default comes from BP_MISCELLANEOUS_DEFAULT.
     */
    public final static BridgeOptionLiteral BP_MISCELLANEOUS
            = new BridgeOptionLiteral(
            "BP_MISCELLANEOUS", //$NON-NLS-1$
            "BP_MISCELLANEOUS", //$NON-NLS-1$
            "Miscellaneous", //$NON-NLS-1$
            "Miscellaneous", //$NON-NLS-1$
            "String",
            "Specify miscellaneous options identified with a -letter and value. \n\n" //$NON-NLS-1$
                    + "For example, -m 4G -t 6 -f 100 -j -Dname=value -Xms1G \n\n" //$NON-NLS-1$
                    + "-f the database driver fetch size  in number of rows (e.g. -f 100) \n\n" //$NON-NLS-1$
                    + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" //$NON-NLS-1$
                    + " -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" //$NON-NLS-1$
                    + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" //$NON-NLS-1$
                    + "-i specify this flag to import Indexes.\n" //$NON-NLS-1$
                    + "-zip:exportFolder folder to store HQL create tables statements as one zip file (e.g -zip:c:/temp/hql) " //$NON-NLS-1$
                    + "-t Number of worker threads to harvest metadata asynchronously.\n" //$NON-NLS-1$
                    + "Specify a numeric value greater or equal to 1 to provide the actual number of threads.\n" //$NON-NLS-1$
                    + "If the value specified is invalid, a warning will be issued and 1 will be used instead.\n" //$NON-NLS-1$
                    + "If you experience out of memory conditions when harvesting metadata asynchronously, experiment with smaller numbers.\n" //$NON-NLS-1$
                    + "If your machine has a lot of available memory (e.g. 10 Gb or more), you can try larger numbers when harvesting many documents at once.\n" //$NON-NLS-1$
                    + "Note that setting the number too high can actually decrease the performance due to resource contention.  ", //$NON-NLS-1$
            null,
            BP_MISCELLANEOUS_DEFAULT
    );

    /**
     * Default literal referenced by BP_JAVA_DRIVER_DIR.
     */
    public final static TextInstance BP_JAVA_DRIVER_DIR_DEFAULT
            = new TextInstance(
            "BP_JAVA_DRIVER_DIR_DEFAULT", //$NON-NLS-1$
            "BP_JAVA_DRIVER_DIR_DEFAULT", //$NON-NLS-1$
            "", //$NON-NLS-1$
            null);

    /**
     * Option literal of type "Directory", with BP_JAVA_DRIVER_DIR_DEFAULT as its default. The
     * description lists the driver libraries the directory must hold.
     */
    public final static BridgeOptionLiteral BP_JAVA_DRIVER_DIR
            = new BridgeOptionLiteral(
            "BP_JAVA_DRIVER_DIR", //$NON-NLS-1$
            "BP_JAVA_DRIVER_DIR", //$NON-NLS-1$
            "Java library directory", //$NON-NLS-1$
            "Java library directory", //$NON-NLS-1$
            "Directory",
            "Location of Json Java driver and related libraries. Bridge requires:\n" //$NON-NLS-1$
                    + " - mongodb-driver-3.2.2.jar or higher;\n" //$NON-NLS-1$
                    + " - bson-3.2.2.jar or higher;\n" //$NON-NLS-1$
                    + " - mongodb-driver-core-3.2.2.jar or higher;\n" //$NON-NLS-1$
                    + " These jars can be downloaded at http://mongodb.github.io/mongo-java-driver/?_ga=1.91573146.1222805892.1458251338", //$NON-NLS-1$
            null,
            BP_JAVA_DRIVER_DIR_DEFAULT
    );

    /**
     * Default text literal, registered in ALL_LITERALS right before BP_JSON_URL.
     */
    public final static TextInstance BP_JSON_URL_DEFAULT
            = new TextInstance(
            "BP_JSON_URL_DEFAULT", //$NON-NLS-1$
            "BP_JSON_URL_DEFAULT", //$NON-NLS-1$
            "jdbc:hive2://hostname:portNumber/", //$NON-NLS-1$
            null);

    /**
     * Option literal of type "Directory" for choosing the JSON files' folder. Both trailing
     * constructor arguments are null, so it has no default literal.
     */
    public final static BridgeOptionLiteral BP_JSON_DIRECTORY= new BridgeOptionLiteral(
            "BP_JSON_DIRECTORY", //$NON-NLS-1$
            "BP_JSON_DIRECTORY", //$NON-NLS-1$
            "Directory", //$NON-NLS-1$
            "Directory", //$NON-NLS-1$
            "Directory",
            "Select a directory that contains JSON files to import", //$NON-NLS-1$
            null,
            null);

    /**
     * Host option of type "String". Its description states the fallback host. No default literal
     * is passed.
     */
    public final static BridgeOptionLiteral BP_JSON_URL
            = new BridgeOptionLiteral(
            "BP_JSON_URL", //$NON-NLS-1$
            "BP_JSON_URL", //$NON-NLS-1$
            "Host", //$NON-NLS-1$
            "Host", //$NON-NLS-1$
            "String",
            "Name or IP address of Json server host. If not specified the default value of localhost (127.0.0.1) will be used.", //$NON-NLS-1$
            null,
            null
    );
    /**
     * Database-name option of type "String", with no default literal.
     */
    public final static BridgeOptionLiteral BP_JSON_DATABASE
            = new BridgeOptionLiteral(
            "BP_JSON_DATABASE", //$NON-NLS-1$
            "BP_JSON_DATABASE", //$NON-NLS-1$
            "Database", //$NON-NLS-1$
            "Database", //$NON-NLS-1$
            "String",
            "Json Database name.", //$NON-NLS-1$
            null,
            null
    );

    /**
     * Option of type "String" for the collections to import, with no default literal.
     */
    public final static BridgeOptionLiteral BP_JSON_COLLECTIONS
            = new BridgeOptionLiteral(
            "BP_JSON_COLLECTIONS", //$NON-NLS-1$
            "BP_JSON_COLLECTIONS", //$NON-NLS-1$
            "Collections", //$NON-NLS-1$
            "Collections", //$NON-NLS-1$
            "String",
            "List of Json collections to be imported.", //$NON-NLS-1$
            null,
            null
    );

    /**
     * User-name option of type "String". The description says what happens when it is left empty,
     * and no default literal is passed.
     */
    public final static BridgeOptionLiteral BP_JSON_USER
            = new BridgeOptionLiteral(
            "BP_JSON_USER", //$NON-NLS-1$
            "BP_JSON_USER", //$NON-NLS-1$
            "User", //$NON-NLS-1$
            "User", //$NON-NLS-1$
            "String",
            "The Json user name on whose behalf the connection is being made. If not specified the anonymous will be used.", //$NON-NLS-1$
            null,
            null
    );

    /**
     * Default literal for BP_JSON_PORT. It holds the same port number that the option's
     * description gives.
     */
    public final static TextInstance BP_JSON_PORT_DEFAULT
            = new TextInstance(
            "BP_JSON_PORT_DEFAULT", //$NON-NLS-1$
            "BP_JSON_PORT_DEFAULT", //$NON-NLS-1$
            "27017", //$NON-NLS-1$
            null);

    /**
     * Port option of type "Numeric", whose default comes from BP_JSON_PORT_DEFAULT.
     */
    public final static BridgeOptionLiteral BP_JSON_PORT
            = new BridgeOptionLiteral(
            "BP_JSON_PORT", //$NON-NLS-1$
            "BP_JSON_PORT", //$NON-NLS-1$
            "Port", //$NON-NLS-1$
            "Port", //$NON-NLS-1$
            "Numeric",
            "Json service port. If not specified the default value of 27017 will be used.", //$NON-NLS-1$
            null,
            BP_JSON_PORT_DEFAULT
    );

    /**
     * Option of type "Numeric" for the sample size, built with null for both trailing arguments.
     */
    public final static BridgeOptionLiteral BP_JSON_SAMPLE_DOCUMENTS
            = new BridgeOptionLiteral(
            "BP_JSON_SAMPLE_DOCUMENTS", //$NON-NLS-1$
            "BP_JSON_SAMPLE_DOCUMENTS", //$NON-NLS-1$
            "Number of sample documents", //$NON-NLS-1$
            "Number of sample documents", //$NON-NLS-1$
            "Numeric",
            "Number of sample documents to be analyzed. If not specified, the default value of 100 will be used used.", //$NON-NLS-1$
            null,
            null
    );

    /**
     * Uses the option type "Password", unlike the plain "String" user option, and has no default
     * literal.
     */
    public final static BridgeOptionLiteral BP_PASSWORD
            = new BridgeOptionLiteral(
            "BP_PASSWORD", //$NON-NLS-1$
            "BP_PASSWORD", //$NON-NLS-1$
            "Password", //$NON-NLS-1$
            "Password", //$NON-NLS-1$
            "Password",
            "The Json user's password on whose behalf the connection is being made.", //$NON-NLS-1$
            null,
            null
    );

    /**
     * Default literal referenced by BP_JSON_DRIVER_DIR.
     */
    public final static TextInstance BP_JSON_DRIVER_DIR_DEFAULT
            = new TextInstance(
            "BP_JSON_DRIVER_DIR_DEFAULT", //$NON-NLS-1$
            "BP_JSON_DRIVER_DIR_DEFAULT", //$NON-NLS-1$
            "???", //$NON-NLS-1$
            null);

       /**
        * Option of type "Directory" for the driver JAR location, with BP_JSON_DRIVER_DIR_DEFAULT
        * as its default.
        */
       public final static BridgeOptionLiteral BP_JSON_DRIVER_DIR = new BridgeOptionLiteral(
            "BP_JSON_DRIVER_DIR", //$NON-NLS-1$
            "BP_JSON_DRIVER_DIR", //$NON-NLS-1$
            "Json driver location", //$NON-NLS-1$
            "Json driver location", //$NON-NLS-1$
            "Directory",
            "A directory containing the JAR files neccessary to access Json.", //$NON-NLS-1$
            null,
            BP_JSON_DRIVER_DIR_DEFAULT
    );

    static {

        // Runs after all the static fields above, because static initializers and blocks run in
        // the order they appear. That makes every literal non-null here. Registration is manual: a
        // newly declared literal must also be added here.
        ALL_LITERALS.add(BRIDGE_SPEC_JSON_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_JSON_DIRECTORY);

        // Each option's default literal is added directly before the option that references it.
        ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
        ALL_LITERALS.add(BP_MISCELLANEOUS);

        ALL_LITERALS.add(BP_JAVA_DRIVER_DIR_DEFAULT);
        ALL_LITERALS.add(BP_JAVA_DRIVER_DIR);

        ALL_LITERALS.add(BP_JSON_URL_DEFAULT);
        ALL_LITERALS.add(BP_JSON_URL);

        ALL_LITERALS.add(BP_JSON_DATABASE);

        ALL_LITERALS.add(BP_JSON_COLLECTIONS);

        ALL_LITERALS.add(BP_JSON_USER);

        ALL_LITERALS.add(BP_JSON_PORT_DEFAULT);
        ALL_LITERALS.add(BP_JSON_PORT);
        ALL_LITERALS.add(BP_JSON_SAMPLE_DOCUMENTS);
        ALL_LITERALS.add(BP_PASSWORD);
        ALL_LITERALS.add(BP_JSON_DRIVER_DIR_DEFAULT);
        ALL_LITERALS.add(BP_JSON_DRIVER_DIR);

        // Coded messages follow the options. Each one added here is returned by
        // listAllTextLiterals.
        ALL_LITERALS.add(ERR_EXECUTING_QUERY_FAILED);
        ALL_LITERALS.add(ERR_REMOTE_JAR_NOT_FOUND);
        ALL_LITERALS.add(MSG_DRIVER_INFO);
        ALL_LITERALS.add(MSG_CONNECTION_FAILED);
        ALL_LITERALS.add(DBG_CONNECTED);
        ALL_LITERALS.add(MSG_LOADING_CLASSIFIERS);
        ALL_LITERALS.add(MSG_LOADING_METADATA_FROM_DBMS);
        ALL_LITERALS.add(DBG_FILTER_PARSED);
        ALL_LITERALS.add(ERR_NAME_COLLISION);
        ALL_LITERALS.add(MSG_SET_MODELPROP);
        ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
        ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
        ALL_LITERALS.add(MSG_CREATING_FEATURES);
        ALL_LITERALS.add(MSG_CREATING_STATEMENT);
        ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
        ALL_LITERALS.add(WRN_BAD_USER_SCHEMA_NAME);
        ALL_LITERALS.add(WRN_NO_AVAILABLE_SCHEMES);
        ALL_LITERALS.add(MSG_SCHEMAS_LIST_LOAD_FAILED);
        ALL_LITERALS.add(MSG_TEST_EXECUTED);
        ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
        ALL_LITERALS.add(MSG_LOADING_INDEXES);
        ALL_LITERALS.add(SQL_EXCEPTION);
        ALL_LITERALS.add(MSG_START_PARALLEL_TASK);
        ALL_LITERALS.add(WRN_NON_EMPTY_EXPORT_DIRECTORY);
        ALL_LITERALS.add(MSG_CREATING_SCHEMAS);
        ALL_LITERALS.add(MSG_PROCESSING_RELATIONS);
        // This is the last registration. loadLocalizations is then called on a fresh instance,
        // once ALL_LITERALS is complete.
        ALL_LITERALS.add(MSG_DETERMINIG_DATA_MODEL);

        (new MBI_JSON()).loadLocalizations();

    }

    /**
     * Returns the ALL_LITERALS field itself, not a copy, so every call gets the same list that the
     * static block filled.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}
