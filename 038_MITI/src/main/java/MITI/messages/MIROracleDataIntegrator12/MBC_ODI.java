/*
 * Defines a fixed set of nine single-argument text literals for messages about locating and using
 * the ODI SDK, and registers them with the TextLiteralsCollection base class. Each literal is a
 * MessageInstance_String, which builds its text from one String argument and can return it as
 * plain text, as a bracket-coded message, or as a LogEvent. The log overloads all pass through
 * generateLogEvent before reaching a MIRLogger. Java runs the static initializers in source order:
 * ALL_LITERALS is created first, then the literals, then the static block that adds each literal
 * and loads localizations.
 */
package MITI.messages.MIROracleDataIntegrator12;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBC_ODI
    extends TextLiteralsCollection
{

    /**
     * Declared before the literal constants so the list already exists when the static block fills
     * it; shared by every instance of this class.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    private static final String PREFIX = "MBC_ODI";

    public static String prefix()
    {
        return PREFIX;
    }

    @Override
    public String getPrefix()
    {
        return prefix();
    }

    /**
     * Names the localization document that loadLocalizations draws on, which is separate from the
     * MBC_ODI code prefix.
     */
    @Override
    protected String getDocumentId()
    {
        return "MIROracleDataIntegratorCommon";
    }

    /**
     * A message literal that takes exactly one String argument, given as index 0 of the parameter
     * array handed to createParameterizedText.
     */
    public static class MessageInstance_String
        extends MessageLiteral
    {

        public MessageInstance_String(String localId, String identifier, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
        {
            super(localId, identifier, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Namespaces the base class code with this collection's prefix, so a base code C becomes
         * MBC_ODI_C in log events and in getMessage.
         */
        @Override
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        public final String toString(String param0_String)
        {
            return createParameterizedText(new String[]{param0_String});
        }

        /**
         * Keeps the raw argument on the event next to the formatted text, so the value is
         * available without parsing the message. A null cause yields an event with no stack trace
         * set.
         */
        public final LogEvent generateLogEvent(Throwable cause, String param0_String)
        {
            String messageText = createParameterizedText(new String[]{param0_String});
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[]
            {
                param0_String
            }
            );
            if (cause != null)
            {
                logEvent.setStackTrace(cause);
            }
            return logEvent;
        }

        /**
         * Every other log overload ends here, supplying MIRLogger.getLogger() when no logger is
         * given and null when no cause is given.
         */
        public final void log(MIRLogger logger, Throwable cause, String param0_String)
        {
            logger.log(generateLogEvent(cause, param0_String));
        }

        public final void log(String param0_String)
        {
            log(MIRLogger.getLogger(), null, param0_String);
        }

        public final void log(MIRLogger logger, String param0_String)
        {
            log(logger, null, param0_String);
        }

        public final void log(Throwable cause, String param0_String)
        {
            log(MIRLogger.getLogger(), cause, param0_String);
        }

        /**
         * Prefixes the formatted text with the global code in brackets, giving "[MBC_ODI_C] text"
         * for a base code C.
         */
        public final String getMessage(String param0_String)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0_String});
        }
    }

    /**
     * Each constant passes a local id, identifier, default text with a {0} placeholder, one String
     * parameter descriptor, a level name and no possible causes.
     */
    public static final MessageInstance_String INFO_SDK_VERSION = new MessageInstance_String("1", "INFO_SDK_VERSION", "Using ODI SDK {0}", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null)
    ; public static final MessageInstance_String DEBUG_OPTIONAL_JAR_NOT_FOUND = new MessageInstance_String("2", "DEBUG_OPTIONAL_JAR_NOT_FOUND", "Optional jar {0} is not found", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "DEBUG", null)
    ; public static final MessageInstance_String WARN_UNSUPPORTED_TECHNOLOGY = new MessageInstance_String("3", "WARN_UNSUPPORTED_TECHNOLOGY", "Unsupported technology for system type '{0}': some objects will not imported. Please, check suppoted technologies list below", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null)
    ; public static final MessageInstance_String WARN_SUPPORTED_TECHNOLOGY = new MessageInstance_String("4", "WARN_SUPPORTED_TECHNOLOGY", "\\tTechnology '{0}'", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null)
    ; public static final MessageInstance_String MSG_FOUND_MANIFEST = new MessageInstance_String("5", "MSG_FOUND_MANIFEST", "Found ODI manifest file '{0}'", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null)
    ; public static final MessageInstance_String WARN_FOUND_VERSION = new MessageInstance_String("6", "WARN_FOUND_VERSION", "Using ODI SDK version {0}", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null)
    ; public static final MessageInstance_String WARN_UNKNOWN_VERSION = new MessageInstance_String("7", "WARN_UNKNOWN_VERSION", "Unknown ODI SDK version :{0}", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null)
    ; public static final MessageInstance_String WARN_SDK_NOTFOUND = new MessageInstance_String("8", "WARN_SDK_NOTFOUND", "ODI SDK jars were not found. ODI SDK: '{0}'", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null)
    ; public static final MessageInstance_String WARN_HOME_NOTFOUND = new MessageInstance_String("9", "WARN_HOME_NOTFOUND", "The Oracle Home directory '{0}' doesn't exists or inaccessible for current user.", new TextLiteralParameter[]
    {
        new TextLiteralParameter("0", "String", "")
    }, "WARNING", null)
    ;

    /**
     * Runs after every constant above is assigned, so no null is added. loadLocalizations is
     * called only once the list is full, so listAllTextLiterals on the new instance returns all
     * nine literals.
     */
    static
    {
        ALL_LITERALS.add(INFO_SDK_VERSION);
        ALL_LITERALS.add(DEBUG_OPTIONAL_JAR_NOT_FOUND);
        ALL_LITERALS.add(WARN_UNSUPPORTED_TECHNOLOGY);
        ALL_LITERALS.add(WARN_SUPPORTED_TECHNOLOGY);
        ALL_LITERALS.add(MSG_FOUND_MANIFEST);
        ALL_LITERALS.add(WARN_FOUND_VERSION);
        ALL_LITERALS.add(WARN_UNKNOWN_VERSION);
        ALL_LITERALS.add(WARN_SDK_NOTFOUND);
        ALL_LITERALS.add(WARN_HOME_NOTFOUND);
        new MBC_ODI().loadLocalizations();
    }

    /**
     * Returns the shared static list itself rather than a copy, so every instance sees the same
     * nine entries.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}
