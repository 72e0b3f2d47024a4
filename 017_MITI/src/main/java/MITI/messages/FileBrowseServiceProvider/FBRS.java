/*
 * Defines the two localized message literals used by the file-browse provider and registers them
 * when the class loads. Each literal takes one string value. MessageInstance_String holds each
 * literal and can render its template with that value, build a LogEvent from it, or log it. The
 * static block fills ALL_LITERALS and then calls loadLocalizations on a new instance.
 */
package MITI.messages.FileBrowseServiceProvider;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class FBRS extends TextLiteralsCollection {
    /**
     * Shared by every instance. listAllTextLiterals returns this same list, which the static block
     * fills once at class initialization.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private static final String PREFIX = "FBRS";

    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }

    protected String getDocumentId() {
        return "FileBrowseServiceProvider";
    }

    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    /**
     * Message literal with one String parameter. Every method wraps value_0 in a one-element
     * array, matching the single parameter "0" declared by both literals below.
     */
    public static class MessageInstance_String extends MessageLiteral {


        public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses) {

            super(code, name, text, params, level, possibleCauses);
        }

        /**
         * Prefixes the inherited code with "FBRS_", so the same code string cannot be mistaken for
         * a code from another collection.
         */
        public String getGlobalCode() {
            return "FBRS_" + super.getGlobalCode();
        }

        public final String toString(String value_0) {
            return createParameterizedText(new String[]{value_0});
        }

        /**
         * The event gets the rendered text, the literal's level and global code, and keeps the raw
         * value as its parameters. A stack trace is attached only when a throwable is given.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String value_0) {
            String message = createParameterizedText(new String[]{value_0});
            LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
            event.setParameters(new String[]{value_0});
            if (throwable != null) {
                event.setStackTrace(throwable);
            }
            return event;
        }

        /**
         * All log overloads end here. Those without a logger use MIRLogger.getLogger(), and those
         * without a throwable pass null.
         */
        public final void log(MIRLogger logger, Throwable throwable, String value_0) {
            logger.log(generateLogEvent(throwable, value_0));
        }

        public final void log(String value_0) {
            MIRLogger logger = MIRLogger.getLogger();
            log(logger, null, value_0);
        }

        public final void log(MIRLogger logger, String value_0) {
            log(logger, null, value_0);
        }

        public final void log(Throwable throwable, String value_0) {
            MIRLogger logger = MIRLogger.getLogger();
            log(logger, throwable, value_0);
        }

        /**
         * Unlike toString, this prepends the global code in brackets, giving "[<global code>] Path
         * not found: <value>" for PATH_NOT_FOUND.
         */
        public final String getMessage(String value_0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{value_0});
        }


    }
    /**
     * Code "4", level WARNING. The provider logs it for each configured browse path that is
     * missing or is not a directory.
     */
    public static final MessageInstance_String WRONG_BROWSE_PATH = new MessageInstance_String("4", "WRONG_BROWSE_PATH", "Wrong directory path in the configuration: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);



    public static final MessageInstance_String PATH_NOT_FOUND = new MessageInstance_String("5", "PATH_NOT_FOUND", "Path not found: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);



    static {
        // The two static fields above are initialized before this block because they come first in
        // textual order. The list is therefore complete before loadLocalizations is called.
        ALL_LITERALS.add(WRONG_BROWSE_PATH);

        ALL_LITERALS.add(PATH_NOT_FOUND);


        new FBRS().loadLocalizations();
    }
}
