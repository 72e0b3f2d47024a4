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
 * Messages of the model SDK and of its model files (MITI.sdk.mix). Prefix for this collection: {@value #PREFIX}
 */
public class MIRSDK extends TextLiteralsCollection {
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	private static final String PREFIX = "MIRSDK";

	public static String prefix() {return PREFIX;}

	@Override
	public String getPrefix() {return prefix();}

	@Override
	protected String getDocumentId() {
		return "MIRSdk";
	}

	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MIRSDK_" + super.getGlobalCode();
		}

		public final String toString(String param1) {
			return createParameterizedText(new String[] {param1});
		}
		public final LogEvent generateLogEvent(Throwable t, String param1) {
			String theParameterizedText =  createParameterizedText(new String[] {param1});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {param1});
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String param1) {
			logger.log(generateLogEvent(t, param1));
		}
		public final void log(String param1) {
			log(MIRLogger.getLogger(), null, param1);
		}
		public final void log(MIRLogger logger, String param1) {
			log(logger, null, param1);
		}
		public final void log(Throwable t, String param1) {
			log(MIRLogger.getLogger(), t, param1);
		}
		public final String getMessage(String param1) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {param1});
		}
	}

	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MIRSDK_" + super.getGlobalCode();
		}

		public final String toString(String param1,String param2) {
			return createParameterizedText(new String[] {param1,param2});
		}
		public final LogEvent generateLogEvent(Throwable t, String param1,String param2) {
			String theParameterizedText =  createParameterizedText(new String[] {param1,param2});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {param1,param2});
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String param1,String param2) {
			logger.log(generateLogEvent(t, param1,param2));
		}
		public final void log(String param1,String param2) {
			log(MIRLogger.getLogger(), null, param1,param2);
		}
		public final void log(MIRLogger logger, String param1,String param2) {
			log(logger, null, param1,param2);
		}
		public final void log(Throwable t, String param1,String param2) {
			log(MIRLogger.getLogger(), t, param1,param2);
		}
		public final String getMessage(String param1,String param2) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {param1,param2});
		}
	}

	/**
	 * E0001: EXCEPTION "{0}". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String EXCEPTION;

	/**
	 * E0002: XML_PARSER_INIT "Cannot initialize the XML parser: {0}". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String XML_PARSER_INIT;

	/**
	 * E0003: ERR_MODEL_FILE_NOT_FOUND "The model file '{0}' does not exist.". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String ERR_MODEL_FILE_NOT_FOUND;

	/**
	 * E0004: ERR_READING_MODEL_FILE "Cannot read the model file '{0}': {1}". with Parameters: {0 (String)""}, {1 (String)""}
	 */
	public static final MessageInstance_String_String ERR_READING_MODEL_FILE;

	/**
	 * E0005: ERR_WRITING_MODEL_FILE "Cannot write the model file '{0}': {1}". with Parameters: {0 (String)""}, {1 (String)""}
	 */
	public static final MessageInstance_String_String ERR_WRITING_MODEL_FILE;

	/**
	 * The reasons given as {1} of ERR_READING_MODEL_FILE.
	 */
	public static final MessageInstance_String TXT_NOT_A_MODEL_FILE;
	public static final MessageInstance_String TXT_UNKNOWN_OBJECT_TYPE;
	public static final MessageInstance_String TXT_UNKNOWN_OBJECT_ID;
	public static final MessageInstance_String_String TXT_INVALID_VALUE;

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	static {
		ALL_LITERALS.add(EXCEPTION = new MessageInstance_String("1", "EXCEPTION", "{0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(XML_PARSER_INIT = new MessageInstance_String("2", "XML_PARSER_INIT", "Cannot initialize the XML parser: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(ERR_MODEL_FILE_NOT_FOUND = new MessageInstance_String("3", "ERR_MODEL_FILE_NOT_FOUND", "The model file '{0}' does not exist.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(ERR_READING_MODEL_FILE = new MessageInstance_String_String("4", "ERR_READING_MODEL_FILE", "Cannot read the model file '{0}': {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(ERR_WRITING_MODEL_FILE = new MessageInstance_String_String("5", "ERR_WRITING_MODEL_FILE", "Cannot write the model file '{0}': {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(TXT_NOT_A_MODEL_FILE = new MessageInstance_String("6", "TXT_NOT_A_MODEL_FILE", "the document element is '{0}', not a model", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(TXT_UNKNOWN_OBJECT_TYPE = new MessageInstance_String("7", "TXT_UNKNOWN_OBJECT_TYPE", "unknown object type '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(TXT_UNKNOWN_OBJECT_ID = new MessageInstance_String("8", "TXT_UNKNOWN_OBJECT_ID", "no object has the id '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(TXT_INVALID_VALUE = new MessageInstance_String_String("9", "TXT_INVALID_VALUE", "invalid value '{1}' of '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null));
		new MIRSDK().loadLocalizations();
	};
}
