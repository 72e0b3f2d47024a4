/*
 * Provides the converter's fixed catalogue of log and error messages, each a public static
 * constant built from a code, a name, a template with {n} placeholders, parameter descriptions and
 * a level string. The five nested classes differ only in how many string arguments they take, and
 * each offers toString, getMessage, generateLogEvent and several log overloads. These fill the
 * placeholders through createParameterizedText and qualify the code with the MBCONV prefix. The
 * static block then registers all 23 constants in ALL_LITERALS and calls loadLocalizations on a
 * throwaway instance, while listAllTextLiterals hands that same list to the base class.
 */
package MITI.messages.MIRModelConverter;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Each constant's nested class fixes how many string arguments its template accepts, so passing
 * the wrong count is a compile error rather than a bad message; the three overrides give the base
 * class this collection's document id, prefix and literal list.
 */
public class MBCONV extends TextLiteralsCollection
{
    /**
     * Every nested class's getGlobalCode joins this to the base code with an underscore, and both
     * prefix() and getPrefix() return it, so changing it changes every global code and every
     * bracketed message this class produces.
     */
    private final static String PREFIX = "MBCONV";
    
    @Override
    protected String getDocumentId()
    {
        // Same text as the package's last segment; returned to the base class as this collection's
        // document identifier.
        return "MIRModelConverter";
    }
    
    /**
     * Static twin of getPrefix, letting callers read the prefix without an MBCONV instance.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    
    @Override
    public String getPrefix()
    {
        return PREFIX;
    }
    
    // messages used and loaded
    private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    /**
     * Message taking one string argument, used by every constant whose template holds only {0};
     * the other nested classes repeat this shape with a different argument count.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String code, String name, String message, TextLiteralParameter[] messageParameters, String defaultLevel, PossibleCause[] causes)
        {
            super(code, name, message, messageParameters, defaultLevel, causes);
        }
        
        @Override
        public String getGlobalCode()
        {
            // If the base returns CALLING_CONVERTER's code "1" unchanged, this yields "MBCONV_1",
            // which then appears both on log events and inside getMessage's brackets.
            return PREFIX + "_" + super.getGlobalCode();
        }
        
        /**
         * This is an overload, not an override of Object.toString, so a no-argument toString call
         * on these constants reaches the inherited method instead of this one.
         */
        public final String toString(String arg0)
        {
            return super.createParameterizedText(new String[] {arg0});
        }

        /**
         * Builds the event every log overload sends: the filled-in text, the level from getLevel,
         * the prefixed global code, and the raw argument stored separately through setParameters
         * so it stays available apart from the formatted text.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String arg0)
        {
            String message = super.createParameterizedText(new String[] {arg0});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {arg0});
            // A null throwable is allowed and only means no stack trace is attached; each log
            // overload without a throwable passes null here.
            if (throwable != null)
            {
                event.setStackTrace(throwable);
            }
            return event;
        }

        /**
         * Every other log overload funnels into this one, so generateLogEvent is the single place
         * where the text and code of a logged message are formed.
         */
        public final void log(MIRLogger logger, Throwable throwable, String arg0)
        {
            logger.log(this.generateLogEvent(throwable, arg0));
        }

        public final void log(String arg0)
        {
            // Uses MIRLogger.getLogger() when the caller supplies no logger, and attaches no stack
            // trace.
            this.log(MIRLogger.getLogger(), null, arg0);
        }

        public final void log(MIRLogger logger, String arg0)
        {
            this.log(logger, null, arg0);
        }

        public final void log(Throwable throwable, String arg0)
        {
            this.log(MIRLogger.getLogger(), throwable, arg0);
        }

        /**
         * Prepends the bracketed global code to the text; for CALLING_CONVERTER with "X" and a
         * base code of "1", this gives "[MBCONV_1] Calling X converter".
         */
        public final String getMessage(String arg0)
        {
            return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {arg0});
        }
    }

    /**
     * Message with no arguments; its templates contain no placeholders, so every method passes an
     * empty array to createParameterizedText.
     */
    public static class MessageInstance extends MessageLiteral
    {
        public MessageInstance(String code, String name, String message, TextLiteralParameter[] messageParameters, String defaultLevel, PossibleCause[] causes)
        {
            super(code, name, message, messageParameters, defaultLevel, causes);
        }
        
        @Override
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        
        @Override
        public final String toString()
        {
            return super.createParameterizedText(new String[0]);
        }

        /**
         * Matches the one-argument version except that setParameters is never called, as there are
         * no argument values to keep.
         */
        public final LogEvent generateLogEvent(Throwable throwable)
        {
            String message = super.createParameterizedText(new String[0]);
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            if (throwable != null)
            {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(this.generateLogEvent(throwable));
        }

        public final void log()
        {
            this.log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger)
        {
            this.log(logger, null);
        }

        public final void log(Throwable throwable)
        {
            this.log(MIRLogger.getLogger(), throwable);
        }

        public final String getMessage()
        {
            return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[0]);
        }
    }
    
    //**************************************************************************
    // Messages
    //**************************************************************************
    public final static MessageInstance_String CALLING_CONVERTER = new MessageInstance_String("1", "CALLING_CONVERTER", "Calling {0} converter", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
    /**
     * Templates without placeholders pass null for the parameter descriptions; every message in
     * this class also passes null for its causes.
     */
    public final static MessageInstance CONVERTING_TO_SINGLE_MODEL = new MessageInstance("2", "CONVERTING_TO_SINGLE_MODEL", "Converting multi model to single model", null, "DEBUG", null);
    public final static MessageInstance CONVERTING_TO_MULTI_MODEL = new MessageInstance("3", "CONVERTING_TO_MULTI_MODEL", "Converting single model to multi model", null, "DEBUG", null);
    public final static MessageInstance ERR_NO_MODELS_FOR_ETL = new MessageInstance("4", "ERR_NO_MODELS_FOR_ETL", "There are not suitable ETL models to export.", null, "ERROR", null);
    /**
     * Codes are distinct but not consecutive; a new message needs a code no other constant here
     * uses, since the prefixed code becomes the global code on each LogEvent it produces.
     */
    public final static MessageInstance_String ERR_EXPRESSION_COPY_FATAL_ERROR = new MessageInstance_String("7", "ERR_EXPRESSION_COPY_FATAL_ERROR", "Error copying expression: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String WARN_EXPRESSION_CLONE = new MessageInstance_String("8", "WARN_EXPRESSION_CLONE", "Could not clone {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public final static MessageInstance_String WARN_EXPRESSION_CLONE_NODE_NOT_SUPPORTED = new MessageInstance_String("9", "WARN_EXPRESSION_CLONE_NODE_NOT_SUPPORTED", "Cannot clone expression node of type {0}. Node type is not supported.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public final static MessageInstance ERR_NO_SQLQUERY = new MessageInstance("11", "ERR_NO_SQLQUERY", "Query mapping model does not have SqlQuery", null, "ERROR", null);
    /**
     * Pairs with CALLING_CONVERTER: both take the converter's name as {0}, one logged at the start
     * and one at completion, both at INFO level.
     */
    public final static MessageInstance_String CONVERT_COMPLETE = new MessageInstance_String("13", "CONVERT_COMPLETE", "{0} converter complete", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
    
    /**
     * Five-argument variant; CAN_NOT_FIND_SOURCE_FEATURE is its only user here.
     */
    public static class MessageInstance_String_String_String_String_String extends MessageLiteral
    {
        public MessageInstance_String_String_String_String_String(String code, String name, String message, TextLiteralParameter[] messageParameters, String defaultLevel, PossibleCause[] causes)
        {
            super(code, name, message, messageParameters, defaultLevel, causes);
        }
        
        @Override
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        
        public final String toString(String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            return super.createParameterizedText(new String[] {arg0, arg1, arg2, arg3, arg4});
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            String message = super.createParameterizedText(new String[] {arg0, arg1, arg2, arg3, arg4});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // The five arguments go into the event in placeholder order, so index 0 of the
            // parameters matches {0} in the template.
            event.setParameters(new String[] {arg0, arg1, arg2, arg3, arg4});
            if (throwable != null)
            {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            logger.log(this.generateLogEvent(throwable, arg0, arg1, arg2, arg3, arg4));
        }

        public final void log(String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3, arg4);
        }

        public final void log(MIRLogger logger, String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            this.log(logger, null, arg0, arg1, arg2, arg3, arg4);
        }

        public final void log(Throwable throwable, String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            this.log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2, arg3, arg4);
        }

        public final String getMessage(String arg0, String arg1, String arg2, String arg3, String arg4)
        {
            return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {arg0, arg1, arg2, arg3, arg4});
        }
    }
    
    /**
     * Five placeholders, five parameter descriptions and the five-argument class must agree; for
     * example log("c","s","d","t","m") reads "Can not find source feature for 'c' of 's.d' dataset
     * in 't.m'".
     */
    public final static MessageInstance_String_String_String_String_String CAN_NOT_FIND_SOURCE_FEATURE = new MessageInstance_String_String_String_String_String("15", "CAN_NOT_FIND_SOURCE_FEATURE", "Can not find source feature for '{0}' of '{1}.{2}' dataset in '{3}.{4}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", ""),
        new TextLiteralParameter("2", "String", ""),
        new TextLiteralParameter("3", "String", ""),
        new TextLiteralParameter("4", "String", "")
    }, "ERROR", null);
    /**
     * The single argument names the source dataset; the missing destination itself is not part of
     * the text.
     */
    public final static MessageInstance_String CAN_NOT_CONNECT_DATASETS = new MessageInstance_String("16", "CAN_NOT_CONNECT_DATASETS", "Can not find connect source dataset '{0}'. Destination not found.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String TABLEBLOCK_NO_OUTPUT = new MessageInstance_String("17", "TABLEBLOCK_NO_OUTPUT", "Table block '{0}' does not have output dataset", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String NO_OUTPUT_TABLEBLOCK = new MessageInstance_String("18", "NO_OUTPUT_TABLEBLOCK", "Output Table block is not set for '{0}' Query Block", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);

    /**
     * Three-argument variant; CAN_NOT_STITCH_FEATURE is its only user here.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {
        public MessageInstance_String_String_String(String code, String name, String message, TextLiteralParameter[] messageParameters, String defaultLevel, PossibleCause[] causes)
        {
            super(code, name, message, messageParameters, defaultLevel, causes);
        }
        
        @Override
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        
        public final String toString(String arg0, String arg1, String arg2)
        {
            return super.createParameterizedText(new String[] {arg0, arg1, arg2});
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1, String arg2)
        {
            String message = super.createParameterizedText(new String[] {arg0, arg1, arg2});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {arg0, arg1, arg2});
            if (throwable != null)
            {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1, String arg2)
        {
            logger.log(this.generateLogEvent(throwable, arg0, arg1, arg2));
        }

        public final void log(String arg0, String arg1, String arg2)
        {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
        }

        public final void log(MIRLogger logger, String arg0, String arg1, String arg2)
        {
            this.log(logger, null, arg0, arg1, arg2);
        }

        public final void log(Throwable throwable, String arg0, String arg1, String arg2)
        {
            this.log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        public final String getMessage(String arg0, String arg1, String arg2)
        {
            return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {arg0, arg1, arg2});
        }
    }
    
    /**
     * The three arguments form one dotted path '{0}.{1}.{2}', and the template's trailing space is
     * kept in the produced text.
     */
    public final static MessageInstance_String_String_String CAN_NOT_STITCH_FEATURE = new MessageInstance_String_String_String("19", "CAN_NOT_STITCH_FEATURE", "Can not stitch feature '{0}.{1}.{2}'. No source feature found. ", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", ""),
        new TextLiteralParameter("2", "String", "")
    }, "ERROR", null);

    /**
     * Two-argument variant, used by the three messages that name two model elements at once.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        public MessageInstance_String_String(String code, String name, String message, TextLiteralParameter[] messageParameters, String defaultLevel, PossibleCause[] causes)
        {
            super(code, name, message, messageParameters, defaultLevel, causes);
        }
        
        @Override
        public String getGlobalCode()
        {
            return PREFIX + "_" + super.getGlobalCode();
        }
        
        public final String toString(String arg0, String arg1)
        {
            return super.createParameterizedText(new String[] {arg0, arg1});
        }

        public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1)
        {
            String message = super.createParameterizedText(new String[] {arg0, arg1});
            LogEvent event = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {arg0, arg1});
            if (throwable != null)
            {
                event.setStackTrace(throwable);
            }
            return event;
        }

        public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1)
        {
            logger.log(this.generateLogEvent(throwable, arg0, arg1));
        }

        public final void log(String arg0, String arg1)
        {
            this.log(MIRLogger.getLogger(), null, arg0, arg1);
        }

        public final void log(MIRLogger logger, String arg0, String arg1)
        {
            this.log(logger, null, arg0, arg1);
        }

        public final void log(Throwable throwable, String arg0, String arg1)
        {
            this.log(MIRLogger.getLogger(), throwable, arg0, arg1);
        }

        public final String getMessage(String arg0, String arg1)
        {
            return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {arg0, arg1});
        }
    }
    
    public final static MessageInstance_String_String NO_TABLEBLOCK_INPUT_FOR_QUERYTABLE = new MessageInstance_String_String("20", "NO_TABLEBLOCK_INPUT_FOR_QUERYTABLE", "There is no input in table block '{0}' for query table '{1}'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", "")
    }, "ERROR", null);
    /**
     * Argument order differs between these messages: here {0} is the table and {1} the join, while
     * JOIN_NO_DESTINATION_OF_FEATURE_MAP takes the join first and the table second.
     */
    public final static MessageInstance_String_String LEFT_RIGHT_JOINS_ARE_NULL = new MessageInstance_String_String("21", "LEFT_RIGHT_JOINS_ARE_NULL", "Table '{0}' has join '{1}' with left/right tables null", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", "")
    }, "ERROR", null);
    public final static MessageInstance_String_String JOIN_NO_DESTINATION_OF_FEATURE_MAP = new MessageInstance_String_String("22", "JOIN_NO_DESTINATION_OF_FEATURE_MAP", "Join '{0}' of table '{1}' has no 'destinationOfFeatureMap'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", "")
    }, "ERROR", null);
    /**
     * Only the table is named, so this uses the one-argument class even though it describes the
     * same missing map as the join message above it.
     */
    public final static MessageInstance_String HAVING_NO_DESTINATION_OF_FEATURE_MAP = new MessageInstance_String("23", "HAVING_NO_DESTINATION_OF_FEATURE_MAP", "Having filter of table '{0}' has no 'destinationOfFeatureMap'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String COPY_FEATURE_NO_DERIVED_TYPE = new MessageInstance_String("24", "COPY_FEATURE_NO_DERIVED_TYPE", "Feature '{0}' does not have 'derived' type set. Default type will be used.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String AGGREGATION_NO_CONDITION = new MessageInstance_String("25", "AGGREGATION_NO_CONDITION", "Aggregation '{0}' does not have BRIDGE_CONDITION_GROUPBY", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public final static MessageInstance_String FEATURE_DOES_NOT_HAVE_A_TYPE = new MessageInstance_String("26", "FEATURE_DOES_NOT_HAVE_A_TYPE", "Feature '{0}' does not have a type", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public final static MessageInstance_String CAN_NOT_SET_TYPE_FOR_INTERMEDIATE_COLUMN = new MessageInstance_String("27", "CAN_NOT_SET_TYPE_FOR_INTERMEDIATE_COLUMN", "Can not set type for intermediate '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    /**
     * WARNING level, so when logged it is recorded at a lower severity than the ERROR messages
     * above.
     */
    public final static MessageInstance_String CAN_NOT_GET_REFERENCED_ELEMENT = new MessageInstance_String("28", "CAN_NOT_GET_REFERENCED_ELEMENT", "Can not get referenced element '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);

    //**************************************************************************

    static
    {
        // Each constant must be added here by hand; one left out can still be logged but is
        // missing from the list that listAllTextLiterals returns.
        ALL_LITERALS.add(CALLING_CONVERTER);
        ALL_LITERALS.add(CONVERTING_TO_SINGLE_MODEL);
        ALL_LITERALS.add(CONVERTING_TO_MULTI_MODEL);
        ALL_LITERALS.add(ERR_NO_MODELS_FOR_ETL);
        ALL_LITERALS.add(ERR_EXPRESSION_COPY_FATAL_ERROR);
        ALL_LITERALS.add(WARN_EXPRESSION_CLONE);
        ALL_LITERALS.add(WARN_EXPRESSION_CLONE_NODE_NOT_SUPPORTED);
        ALL_LITERALS.add(ERR_NO_SQLQUERY);
        ALL_LITERALS.add(CONVERT_COMPLETE);
        ALL_LITERALS.add(CAN_NOT_FIND_SOURCE_FEATURE);
        ALL_LITERALS.add(CAN_NOT_CONNECT_DATASETS);
        ALL_LITERALS.add(TABLEBLOCK_NO_OUTPUT);
        ALL_LITERALS.add(NO_OUTPUT_TABLEBLOCK);
        ALL_LITERALS.add(CAN_NOT_STITCH_FEATURE);
        ALL_LITERALS.add(NO_TABLEBLOCK_INPUT_FOR_QUERYTABLE);
        ALL_LITERALS.add(LEFT_RIGHT_JOINS_ARE_NULL);
        ALL_LITERALS.add(JOIN_NO_DESTINATION_OF_FEATURE_MAP);
        ALL_LITERALS.add(HAVING_NO_DESTINATION_OF_FEATURE_MAP);
        ALL_LITERALS.add(COPY_FEATURE_NO_DERIVED_TYPE);
        ALL_LITERALS.add(AGGREGATION_NO_CONDITION);
        ALL_LITERALS.add(FEATURE_DOES_NOT_HAVE_A_TYPE);
        ALL_LITERALS.add(CAN_NOT_SET_TYPE_FOR_INTERMEDIATE_COLUMN);
        ALL_LITERALS.add(CAN_NOT_GET_REFERENCED_ELEMENT);
        
        // Static initializers run in source order, so by this point every constant exists and
        // ALL_LITERALS holds all 23 entries; the temporary instance is needed only because
        // loadLocalizations is an instance method, and it runs once, when the class is first
        // initialized.
        MBCONV temp = new MBCONV();
        temp.loadLocalizations();
    }
    
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        // Returns the shared static list itself rather than a copy, so every instance reports the
        // same 23 literals, and a caller that changes the list changes it for all of them.
        return ALL_LITERALS;
    }
}
