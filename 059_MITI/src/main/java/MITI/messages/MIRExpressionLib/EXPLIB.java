/*
 * Defines the catalogue of expression-library messages as seventeen static MessageLiteral
 * constants. Each constant is built from a short code, a name, a template text, its declared
 * parameters, a level and null causes. Nested classes, one per argument count (one, two, three,
 * four and six strings), add typed methods that fill the template, put EXPLIB in front of the
 * global code, and build or send a LogEvent. In each class every log overload ends in the one
 * taking a logger and an exception, which calls generateLogEvent. The static block gathers the
 * constants into ALL_LITERALS in declaration order and then loads localizations, and
 * listAllTextLiterals returns that list.
 */
package MITI.messages.MIRExpressionLib;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class EXPLIB extends TextLiteralsCollection {

    /**
     * Filled by the static block below. It is declared before every constant and before that
     * block, so it already exists when the adds run.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Shared by prefix, getPrefix and the getGlobalCode of every nested class, so changing it
     * changes every global code in this catalogue.
     */
    private static final String PREFIX = "EXPLIB";

    /**
     * Static form for callers without an instance. It returns the same value as getPrefix.
     */
    public static String prefix() {
        return PREFIX;
    }

    /**
     * Instance override of the base collection's prefix, returning the same constant as the static
     * prefix method.
     */
    public String getPrefix() {
        return PREFIX;
    }

    /**
     * Fixed document id for this collection. It is separate from the EXPLIB prefix used in global
     * codes.
     */
    protected String getDocumentId() {
        return "MIRExpressionLib";
    }

    /**
     * Typed wrapper for templates with the single placeholder {0}, used by eight of the seventeen
     * constants. Each method wraps arg0 in a one-element array, so a caller cannot pass the wrong
     * number of values.
     */
    public static class MessageInstance_String extends MessageLiteral {

        /**
         * Passes all six values unchanged to MessageLiteral. Every constant in this catalogue
         * passes null for causes.
         */
        public MessageInstance_String(final String shortCode, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(shortCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            // Qualifies the base code with the prefix and an underscore, so a base code X becomes
            // EXPLIB_X. getMessage and generateLogEvent both go through this override.
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Returns only the filled-in text, with no code in front of it; getMessage adds the code.
         */
        public final String toString(final String arg0) {
            return createParameterizedText(new String[] { arg0 });
        }

        /**
         * Builds the event without sending it. The log overloads call this method and then pass
         * the result to a logger.
         */
        public final LogEvent generateLogEvent(final Throwable exception, final String arg0) {
            String msg = createParameterizedText(new String[] { arg0 });
            // The event carries the formatted text, this literal's level and the prefixed global
            // code.
            LogEvent event = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The raw argument is stored apart from the formatted message, in its own new array.
            event.setParameters(new String[] { arg0 });
            // A null exception leaves the event without a stack trace, and the log overloads
            // without a Throwable pass exactly that null.
            if (exception != null) {
                event.setStackTrace(exception);
            }

            return event;
        }

        /**
         * Every other log overload of this class ends here, so events are built in one place:
         * generateLogEvent, then logger.log.
         */
        public final void log(final MIRLogger logger, final Throwable exception, final String arg0) {
            logger.log(generateLogEvent(exception, arg0));
        }

        public final void log(final String arg0) {
            // Uses the logger from MIRLogger.getLogger() and no exception.
            this.log(MIRLogger.getLogger(), null, arg0);
        }

        /**
         * Caller-chosen logger, no exception, so no stack trace.
         */
        public final void log(final MIRLogger logger, final String arg0) {
            this.log(logger, null, arg0);
        }

        /**
         * Default logger, with the exception's stack trace attached when it is not null.
         */
        public final void log(final Throwable exception, final String arg0) {
            this.log(MIRLogger.getLogger(), exception, arg0);
        }

        public final String getMessage(final String arg0) {
            // Returns the code in brackets, a space, then the filled text. For a base code X the
            // result begins with [EXPLIB_X].
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 }));
        }
    }

    /**
     * Six-placeholder form, {0} to {5}, used only by DBG_EXPRESSION_PARSING_ERROR_DETAILED. Its
     * methods match the one-argument form, with arg0 to arg5 at array indexes 0 to 5, matching the
     * parameters named 0 to 5.
     */
    public static class MessageInstance_String_String_String_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String_String_String_String(final String shortCode, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(shortCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            // Same EXPLIB_ qualification as the one-argument form. Each nested class repeats it
            // because each one extends MessageLiteral directly.
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            // Argument order must follow the template of DBG_EXPRESSION_PARSING_ERROR_DETAILED:
            // arg0 fills the Message slot, arg1 Context, arg2 Location, arg3 tool type, arg4
            // database type and arg5 the expression text.
            return createParameterizedText(new String[] { arg0, arg1, arg2, arg3, arg4, arg5 });
        }

        /**
         * The formatted text and the stored parameters are built from two separate arrays with the
         * same six values in the same order.
         */
        public final LogEvent generateLogEvent(final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            String msg = createParameterizedText(new String[] { arg0, arg1, arg2, arg3, arg4, arg5 });
            LogEvent event = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] { arg0, arg1, arg2, arg3, arg4, arg5 });
            if (exception != null) {
                event.setStackTrace(exception);
            }

            return event;
        }

        /**
         * Central overload for this argument count. The three shorter log methods below supply the
         * default logger, a null exception, or both.
         */
        public final void log(final MIRLogger logger, final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            logger.log(generateLogEvent(exception, arg0, arg1, arg2, arg3, arg4, arg5));
        }

        /**
         * Default logger and null exception, so the event has no stack trace.
         */
        public final void log(final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3, arg4, arg5);
        }

        /**
         * Given logger and no exception.
         */
        public final void log(final MIRLogger logger, final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            this.log(logger, null, arg0, arg1, arg2, arg3, arg4, arg5);
        }

        /**
         * Default logger from MIRLogger.getLogger() with the given exception.
         */
        public final void log(final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            this.log(MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3, arg4, arg5);
        }

        /**
         * The bracketed global code, a space, then the six-value text.
         */
        public final String getMessage(final String arg0, final String arg1, final String arg2, final String arg3, final String arg4, final String arg5) {
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1, arg2, arg3, arg4, arg5 }));
        }
    }

    /**
     * Expression syntax not recognized (or not supported) for '{0}'. Some
     * lineage metadata will not be available.
     */
    public static final MessageInstance_String WRN_EXPRESSION_PARSING_ERROR = new MessageInstance_String("1", "WRN_EXPRESSION_PARSING_ERROR", "Expression syntax not recognized (or not supported) for '{0}'. Some lineage metadata will not be available.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

    /**
     * Message: '{0}'\nContext: '{1}'\nLocation: '{2}'\nExpression tool type:
     * '{3}'\nExpression database type: '{4}'\nExpression text: '{5}'
     */
    public static final MessageInstance_String_String_String_String_String_String DBG_EXPRESSION_PARSING_ERROR_DETAILED = new MessageInstance_String_String_String_String_String_String("2", "DBG_EXPRESSION_PARSING_ERROR_DETAILED", "Message: '{0}'\nContext: '{1}'\nLocation: '{2}'\nExpression tool type: '{3}'\nExpression database type: '{4}'\nExpression text: '{5}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""), new TextLiteralParameter("5", "String", "") }, "DEBUG", null);

    /**
     * The map '{0}' has already been parsed.
     */
    public static final MessageInstance_String ERR_INVALID_MAP = new MessageInstance_String("3", "ERR_INVALID_MAP", "The map '{0}' has already been parsed.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * Could not load the function mapping file from '{0}'. Function mapping
     * will not be available.
     */
    public static final MessageInstance_String FILE_NOT_FOUND = new MessageInstance_String("4", "FILE_NOT_FOUND", "Could not load the function mapping file from '{0}'. Function mapping will not be available.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

    /**
     * Four-placeholder form used by IMPL_NOT_FOUND, FUNC_NOT_FOUND and
     * CANNOT_BUILD_IMPLEMENTATION. arg0 to arg3 fill array positions 0 to 3, matching the
     * parameters named 0 to 3.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String_String(final String shortCode, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(shortCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(final String arg0, final String arg1, final String arg2, final String arg3) {
            // For IMPL_NOT_FOUND and FUNC_NOT_FOUND, arg0 and arg1 make up the '{0}({1})' call in
            // the text, and arg2 and arg3 fill the tool and database slots.
            return createParameterizedText(new String[] { arg0, arg1, arg2, arg3 });
        }

        /**
         * Same event shape as the other forms: the formatted text, the level, the prefixed code,
         * and the four raw values as parameters.
         */
        public final LogEvent generateLogEvent(final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3) {
            String msg = createParameterizedText(new String[] { arg0, arg1, arg2, arg3 });
            LogEvent event = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[] { arg0, arg1, arg2, arg3 });
            // As in the other forms, a stack trace is added only for a non-null exception.
            if (exception != null) {
                event.setStackTrace(exception);
            }

            return event;
        }

        /**
         * All three shorter log methods of this class delegate here.
         */
        public final void log(final MIRLogger logger, final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3) {
            logger.log(generateLogEvent(exception, arg0, arg1, arg2, arg3));
        }

        /**
         * Default logger, no exception.
         */
        public final void log(final String arg0, final String arg1, final String arg2, final String arg3) {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3);
        }

        public final void log(final MIRLogger logger, final String arg0, final String arg1, final String arg2, final String arg3) {
            this.log(logger, null, arg0, arg1, arg2, arg3);
        }

        public final void log(final Throwable exception, final String arg0, final String arg1, final String arg2, final String arg3) {
            this.log(MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3);
        }

        /**
         * For a base code X, this returns [EXPLIB_X] followed by a space and the four-value text.
         */
        public final String getMessage(final String arg0, final String arg1, final String arg2, final String arg3) {
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1, arg2, arg3 }));
        }
    }

    /**
     * Could not find neutral function for implementation '{0}({1})' in Tool
     * '{2}' or Database '{3}'
     */
    public static final MessageInstance_String_String_String_String IMPL_NOT_FOUND = new MessageInstance_String_String_String_String("5", "IMPL_NOT_FOUND", "Could not find neutral function for implementation '{0}({1})' in Tool '{2}' or Database '{3}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "DEBUG", null);

    /**
     * Could not find implementation for neutral function '{0}({1})' in Tool
     * '{2}' or Database '{3}'
     */
    public static final MessageInstance_String_String_String_String FUNC_NOT_FOUND = new MessageInstance_String_String_String_String("6", "FUNC_NOT_FOUND", "Could not find implementation for neutral function '{0}({1})' in Tool '{2}' or Database '{3}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "DEBUG", null);

    /**
     * Two-placeholder form used by INVALID_TARGET and TARGET_IGNORED.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(final String shortCode, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(shortCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(final String arg0, final String arg1) {
            // arg0 goes in position 0 and arg1 in position 1. For INVALID_TARGET that is the
            // function slot, then the target slot.
            return createParameterizedText(new String[] { arg0, arg1 });
        }

        public final LogEvent generateLogEvent(final Throwable exception, final String arg0, final String arg1) {
            String msg = createParameterizedText(new String[] { arg0, arg1 });
            LogEvent event = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // Keeps the two raw values alongside the formatted text.
            event.setParameters(new String[] { arg0, arg1 });
            if (exception != null) {
                event.setStackTrace(exception);
            }

            return event;
        }

        /**
         * Builds the event through generateLogEvent and passes it to the given logger.
         */
        public final void log(final MIRLogger logger, final Throwable exception, final String arg0, final String arg1) {
            logger.log(generateLogEvent(exception, arg0, arg1));
        }

        public final void log(final String arg0, final String arg1) {
            this.log(MIRLogger.getLogger(), null, arg0, arg1);
        }

        public final void log(final MIRLogger logger, final String arg0, final String arg1) {
            this.log(logger, null, arg0, arg1);
        }

        /**
         * Default logger with the given exception, so the stack trace is attached when the
         * exception is present.
         */
        public final void log(final Throwable exception, final String arg0, final String arg1) {
            this.log(MIRLogger.getLogger(), exception, arg0, arg1);
        }

        /**
         * Bracketed global code, then the filled text, for example [EXPLIB_X] for a base code X.
         */
        public final String getMessage(final String arg0, final String arg1) {
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1 }));
        }
    }

    /**
     * The function '{0}' contains an invalid target '{1}'
     */
    public static final MessageInstance_String_String INVALID_TARGET = new MessageInstance_String_String("7", "INVALID_TARGET", "The function '{0}' contains an invalid target '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);

    /**
     * Cannot build the implementation of function '{0}' in '{1}' for
     * '{2}({3})'
     */
    public static final MessageInstance_String_String_String_String CANNOT_BUILD_IMPLEMENTATION = new MessageInstance_String_String_String_String("8", "CANNOT_BUILD_IMPLEMENTATION", "Cannot build the implementation of function '{0}' in '{1}' for '{2}({3})'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") },
            "DEBUG", null);

    /**
     * Three-placeholder form used by CANNOT_BUILD_FORMAT, RES_IGNORED and ARG_IGNORED.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String(final String shortCode, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes) {
            super(shortCode, name, text, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(final String arg0, final String arg1, final String arg2) {
            // arg0, arg1 and arg2 fill the three quoted slots of the template in that order.
            return createParameterizedText(new String[] { arg0, arg1, arg2 });
        }

        public final LogEvent generateLogEvent(final Throwable exception, final String arg0, final String arg1, final String arg2) {
            String msg = createParameterizedText(new String[] { arg0, arg1, arg2 });
            LogEvent event = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The three raw values are recorded in the same order as they are passed for
            // formatting.
            event.setParameters(new String[] { arg0, arg1, arg2 });
            if (exception != null) {
                event.setStackTrace(exception);
            }

            return event;
        }

        /**
         * The shorter log methods of this class all end here.
         */
        public final void log(final MIRLogger logger, final Throwable exception, final String arg0, final String arg1, final String arg2) {
            logger.log(generateLogEvent(exception, arg0, arg1, arg2));
        }

        /**
         * Default logger and null exception.
         */
        public final void log(final String arg0, final String arg1, final String arg2) {
            this.log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
        }

        public final void log(final MIRLogger logger, final String arg0, final String arg1, final String arg2) {
            this.log(logger, null, arg0, arg1, arg2);
        }

        /**
         * Default logger, keeping the given exception's stack trace.
         */
        public final void log(final Throwable exception, final String arg0, final String arg1, final String arg2) {
            this.log(MIRLogger.getLogger(), exception, arg0, arg1, arg2);
        }

        /**
         * Bracketed global code, a space, then the three-value text.
         */
        public final String getMessage(final String arg0, final String arg1, final String arg2) {
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1, arg2 }));
        }
    }

    /**
     * Cannot build the format of function '{0}' in '{1}' for '{2}'
     */
    public static final MessageInstance_String_String_String CANNOT_BUILD_FORMAT = new MessageInstance_String_String_String("9", "CANNOT_BUILD_FORMAT", "Cannot build the format of function '{0}' in '{1}' for '{2}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "DEBUG", null);

    /**
     * The function '{0}' has no implementation
     */
    public static final MessageInstance_String NO_IMPLEMENTATION = new MessageInstance_String("10", "NO_IMPLEMENTATION", "The function '{0}' has no implementation", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    /**
     * The function '{0}' in '{1}' has no implementation and no format
     */
    public static final MessageInstance_String_String TARGET_IGNORED = new MessageInstance_String_String("11", "TARGET_IGNORED", "The function '{0}' in '{1}' has no implementation and no format", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);

    /**
     * The result is ignored for function '{0}' in '{1}' for '{2}': no
     * implementation
     */
    public static final MessageInstance_String_String_String RES_IGNORED = new MessageInstance_String_String_String("12", "RES_IGNORED", "The result is ignored for function '{0}' in '{1}' for '{2}': no implementation", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "DEBUG", null);

    /**
     * The argument is ignored for function '{0}' in '{1}' for '{2}': no
     * implementation
     */
    public static final MessageInstance_String_String_String ARG_IGNORED = new MessageInstance_String_String_String("13", "ARG_IGNORED", "The argument is ignored for function '{0}' in '{1}' for '{2}': no implementation", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "DEBUG", null);

    /**
     * The implementation for function '{0}' is missing the argc definition
     */
    public static final MessageInstance_String MISSING_ARGC = new MessageInstance_String("14", "MISSING_ARGC", "The implementation for function '{0}' is missing the argc definition", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    /**
     * There exists a previous implementation in '{0}'
     */
    public static final MessageInstance_String PREVIOUS_IMPLEMENTATION = new MessageInstance_String("15", "PREVIOUS_IMPLEMENTATION", "There exists a previous implementation in '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    /**
     * There exists a previous format in '{0}'
     */
    public static final MessageInstance_String PREVIOUS_FORMAT = new MessageInstance_String("16", "PREVIOUS_FORMAT", "There exists a previous format in '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    /**
     * Cannot find source classifier '{0}'.
     */
    public static final MessageInstance_String WRN_CANNOT_FIND_SRC_CLASSIFIER = new MessageInstance_String("17", "WRN_CANNOT_FIND_SRC_CLASSIFIER", "Cannot find source classifier '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

    static {
        // The adds run in declaration order, so ALL_LITERALS holds short codes 1 to 17 in
        // sequence. Static initializers run from top to bottom, so every constant declared above
        // is already non-null here. A new constant must also be added here, or it is left out of
        // the list.
        ALL_LITERALS.add(WRN_EXPRESSION_PARSING_ERROR);
        ALL_LITERALS.add(DBG_EXPRESSION_PARSING_ERROR_DETAILED);
        ALL_LITERALS.add(ERR_INVALID_MAP);
        ALL_LITERALS.add(FILE_NOT_FOUND);
        ALL_LITERALS.add(IMPL_NOT_FOUND);
        ALL_LITERALS.add(FUNC_NOT_FOUND);
        ALL_LITERALS.add(INVALID_TARGET);
        ALL_LITERALS.add(CANNOT_BUILD_IMPLEMENTATION);
        ALL_LITERALS.add(CANNOT_BUILD_FORMAT);
        ALL_LITERALS.add(NO_IMPLEMENTATION);
        ALL_LITERALS.add(TARGET_IGNORED);
        ALL_LITERALS.add(RES_IGNORED);
        ALL_LITERALS.add(ARG_IGNORED);
        ALL_LITERALS.add(MISSING_ARGC);
        ALL_LITERALS.add(PREVIOUS_IMPLEMENTATION);
        ALL_LITERALS.add(PREVIOUS_FORMAT);
        ALL_LITERALS.add(WRN_CANNOT_FIND_SRC_CLASSIFIER);
        // Runs once, last, when the class is initialized, after the list is complete. The instance
        // exists only to call loadLocalizations.
        new EXPLIB().loadLocalizations();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * MITI.util.text.TextLiteralsCollection#listAllTextLiterals()
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the static list itself rather than a copy, so a caller that changes it changes
        // it for every EXPLIB instance.
        return ALL_LITERALS;
    };
}
