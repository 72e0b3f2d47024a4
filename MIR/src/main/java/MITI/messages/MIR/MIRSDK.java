package MITI.messages.MIR;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class contains all messages literal constants for module 'MIR' include in package 'MITI.messages.MIR'
 */
public class MIRSDK extends TextLiteralsCollection {

	protected String getDocumentId() {
		return "MIR";
	}

	public String getPrefix() {
		return "MIRSDK";
	}

	/**
	 * Global code prefix
	 */
	public static String prefix() {
		return "MIRSDK";
	}

/*
error	1	EXCEPTION	MIR	Exception: {0}
0:String
*/
	public static class MessageInstance_String extends MessageLiteral{
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		
		@Override
		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Get the message for this literal
		 * @param param0 a String
		 */
		public final String toString(String param0) {
			return createParameterizedText(new String[]{param0});
		}

		/**
		 * Generate a log event using this literal
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 */
		public final LogEvent generateLogEvent(Throwable ex, String param0) {
			String msg = createParameterizedText(new String[]{param0});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[]{param0});
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}

		/**
		 * Log the message for this literal to a given logger
		 * @param log the destination logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 */
		public final void log(MIRLogger log, Throwable ex, String param0) {
			log.log(generateLogEvent(ex, param0));
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param param0 a String
		 */
		public final void log(String param0) {
			log(MIRLogger.getLogger(), null, param0);
		}
		
		/**
		 * Log the message for this literal to a given logger
		 * @param log the desination logger
		 * @param param0 a String
		 */
		public final void log(MIRLogger log, String param0) {
			log(log, null, param0);
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 */
		public final void log(Throwable ex, String param0) {
			log(MIRLogger.getLogger(), ex, param0);
		}

		/**
		 * Get the log message for this literal
		 * @param param0 a String
		 */
		public final String getMessage(String param0) {
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0}));
		}

	}
	public static class MessageInstance_String_String extends MessageLiteral{
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		@Override
		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}
		public final String toString(String param0, String param1) {
			return createParameterizedText(new String[]{param0, param1});
		}
		public final LogEvent generateLogEvent(Throwable ex, String param0, String param1) {
			String msg = createParameterizedText(new String[]{param0, param1});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[]{param0, param1});
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}
		public final void log(MIRLogger log, Throwable ex, String param0, String param1) {
			log.log(generateLogEvent(ex, param0, param1));
		}
		public final void log(String param0, String param1) {
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		public final void log(MIRLogger log, String param0, String param1) {
			log(log, null, param0, param1);
		}
		public final void log(Throwable ex, String param0, String param1) {
			log(MIRLogger.getLogger(), ex, param0, param1);
		}
		public final String getMessage(String param0, String param1) {
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1}));
		}
	}
	/** ERROR message literal for the actual module */
	public static final MessageInstance_String EXCEPTION =
		new MessageInstance_String("1", "EXCEPTION", "Exception: {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

/*
error	2	XML_PARSER_INIT	MIR	Cannot initialize the XML parser: {0}
0:String
*/
	/** ERROR message literal for the actual module */
	public static final MessageInstance_String XML_PARSER_INIT =
		new MessageInstance_String("2", "XML_PARSER_INIT", "Cannot initialize the XML parser: {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

/*
error	3	ERR_MODEL_FILE_NOT_FOUND	MIR	The model file '{0}' does not exist.
error	4	ERR_READING_MODEL_FILE	MIR	Cannot read the model file '{0}': {1}
error	5	ERR_WRITING_MODEL_FILE	MIR	Cannot write the model file '{0}': {1}
error	6-9	the reasons given as {1} of ERR_READING_MODEL_FILE
*/
	public static final MessageInstance_String ERR_MODEL_FILE_NOT_FOUND =
		new MessageInstance_String("3", "ERR_MODEL_FILE_NOT_FOUND", "The model file '{0}' does not exist.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String_String ERR_READING_MODEL_FILE =
		new MessageInstance_String_String("4", "ERR_READING_MODEL_FILE", "Cannot read the model file '{0}': {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String_String ERR_WRITING_MODEL_FILE =
		new MessageInstance_String_String("5", "ERR_WRITING_MODEL_FILE", "Cannot write the model file '{0}': {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String TXT_NOT_A_MODEL_FILE =
		new MessageInstance_String("6", "TXT_NOT_A_MODEL_FILE", "the document element is '{0}', not a model",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String TXT_UNKNOWN_OBJECT_TYPE =
		new MessageInstance_String("7", "TXT_UNKNOWN_OBJECT_TYPE", "unknown object type '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String TXT_UNKNOWN_OBJECT_ID =
		new MessageInstance_String("8", "TXT_UNKNOWN_OBJECT_ID", "no object has the id '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String_String TXT_INVALID_VALUE =
		new MessageInstance_String_String("9", "TXT_INVALID_VALUE", "invalid value '{1}' of '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);
/*
error	10	ERR_MODEL_NOT_LOADED	MIR	The model of content '{0}' is not loaded.
error	11	ERR_NO_STORE_CONNECTION	MIR	The model of content '{0}' has no store connection '{1}'.
error	12	ERR_NOT_A_MULTI_MODEL_FILE	MIR	The file '{0}' holds no directory structure: it is not the root file of a multi-model.
*/
	public static final MessageInstance_String ERR_MODEL_NOT_LOADED =
		new MessageInstance_String("10", "ERR_MODEL_NOT_LOADED", "The model of content '{0}' is not loaded.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String_String ERR_NO_STORE_CONNECTION =
		new MessageInstance_String_String("11", "ERR_NO_STORE_CONNECTION", "The model of content '{0}' has no store connection '{1}'.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);
	public static final MessageInstance_String ERR_NOT_A_MULTI_MODEL_FILE =
		new MessageInstance_String("12", "ERR_NOT_A_MULTI_MODEL_FILE", "The file '{0}' holds no directory structure: it is not the root file of a multi-model.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);
	/**
	 * Return all literals from this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	// All literals of this collection
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	// Register all literals, then load the localizations
	static {
		ALL_LITERALS.add(EXCEPTION);
		ALL_LITERALS.add(XML_PARSER_INIT);
		ALL_LITERALS.add(ERR_MODEL_FILE_NOT_FOUND);
		ALL_LITERALS.add(ERR_READING_MODEL_FILE);
		ALL_LITERALS.add(ERR_WRITING_MODEL_FILE);
		ALL_LITERALS.add(TXT_NOT_A_MODEL_FILE);
		ALL_LITERALS.add(TXT_UNKNOWN_OBJECT_TYPE);
		ALL_LITERALS.add(TXT_UNKNOWN_OBJECT_ID);
		ALL_LITERALS.add(TXT_INVALID_VALUE);
		ALL_LITERALS.add(ERR_MODEL_NOT_LOADED);
		ALL_LITERALS.add(ERR_NO_STORE_CONNECTION);
		ALL_LITERALS.add(ERR_NOT_A_MULTI_MODEL_FILE);
		new MIRSDK().loadLocalizations();
	}

}
