/*
 * Defines the SVCC message catalog, which holds one error literal whose template takes a single
 * string argument. The literal is built as a static MessageInstance_String and added to
 * ALL_LITERALS by a static block, and then a throwaway SVCC instance calls loadLocalizations.
 * Static initializers run in textual order, so the list already holds the literal by then.
 */
package MITI.messages.MIRServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class SVCC extends TextLiteralsCollection {

    private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    private static final String PREFIX = "SVCC";
    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }

    protected String getDocumentId() {
        return "MIRServices";
    }

	// MessageInstance_String:
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String code, String name, String message, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, message, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			// Qualifies the inherited code with the prefix, so a base code of 1 becomes SVCC_1.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String p1) {
			return createParameterizedText(new String[]{p1});
		}

		public final LogEvent generateLogEvent(Throwable t, String p1) {
			String messageText = createParameterizedText(new String[]{p1});

			// The stored text is already built from the template, while the raw argument is kept
			// separately as the event parameters; a stack trace is attached only for a non-null
			// throwable.
			LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
			String[] logParameters = {p1};
			logEvent.setParameters(logParameters);
			if (t != null) {
				logEvent.setStackTrace(t);
			}

			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable t, String p1) {
			logger.log(generateLogEvent(t, p1));
		}

		/**
		 * Overloads without a logger use MIRLogger.getLogger() and those without a throwable pass
		 * null; all of them end in generateLogEvent.
		 */
		public final void log(String p1) {
			log(MIRLogger.getLogger(), null, p1);
		}

		public final void log(MIRLogger logger, String p1) {
			log(logger, null, p1);
		}

		public final void log(Throwable t, String p1) {
			log(MIRLogger.getLogger(), t, p1);
		}

		public final String getMessage(String p1) {
			// Puts the bracketed global code first, as in [SVCC_1], followed by the text built
			// from the template and the argument.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p1});
		}
	}

	public static final MessageInstance_String ERR_SPECIFIED_PATH_DOES_NOT_EXIST = new MessageInstance_String(
			"1",
		    "ERR_SPECIFIED_PATH_DOES_NOT_EXIST",
			"Specified repository object does not exist: '{0}'",
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", "")
			},
			"ERROR",
		    null);

    static {
        ALL_LITERALS.add(ERR_SPECIFIED_PATH_DOES_NOT_EXIST);
    }

	static {
        new SVCC().loadLocalizations();
    }
}
