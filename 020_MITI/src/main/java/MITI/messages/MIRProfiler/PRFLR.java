package MITI.messages.MIRProfiler;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class contains all messages literal constants for module 'MIRProfiler' include in package 'MITI.messages.MIRProfiler'
 */
public class PRFLR extends TextLiteralsCollection {

	protected String getDocumentId() {
		// This is the document id for this collection, which is different from the "PRFLR" code
		// prefix.
		return "MIRProfiler";
	}

	public String getPrefix() {
		// This must match prefix(), which is what the message types actually put in front of their
		// codes.
		return "PRFLR";
	}

	/**
	 * Global code prefix
	 */
	public static String prefix() {
		// This must return the same value as getPrefix. Every message type builds its global code
		// from this static method, not from the instance one.
		return "PRFLR";
	}

/*
error	3	ERR_INVALID_PATH_ON_ATTRIBUTE	MIRProfiler	Cannot parse the mpath for attribute '{0}' on entity '{1}'
0:String
1:String
*/
	
	public static class MessageInstance_String_String extends MessageLiteral{
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		
		@Override
		public String getGlobalCode() {
			// This adds the module prefix to the base global code. Nested static classes cannot
			// reach the instance getPrefix, so they use the static prefix(). If the base returns
			// "3", the result is "PRFLR_3".
			return prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Get the message for this literal
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final String toString(String param0, String param1) {
			// Arguments follow the parameter order, not the placement in the text.
			// ERR_MISSING_ATTR shows only {1}, but param0 must still be supplied.
			// ENTITY_NO_NAME_ATTRIBUTE shows {1} before {0}.
			// WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION uses {0} twice.
			return createParameterizedText(new String[]{param0, param1});
		}

		/**
		 * Generate a log event using this literal
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final LogEvent generateLogEvent(Throwable ex, String param0, String param1) {
			// The text is formatted once for the event message. The raw arguments are then stored
			// on the event separately, so the event carries both the rendered text and the
			// original values.
			String msg = createParameterizedText(new String[]{param0, param1});
			// The level and the prefixed global code come from this literal. For ERR_IN_PROFILE,
			// that is the "ERROR" level given at construction.
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			// This is a new array with the same two values used to format the text, so the stored
			// parameters match the message.
			evt.setParameters(new String[]{param0, param1});
			// A stack trace is attached only when an exception is given. A null exception yields
			// an event without one.
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}

		/**
		 * Log the message for this literal to a given logger
		 * @param log the destination logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final void log(MIRLogger log, Throwable ex, String param0, String param1) {
			// The logger must not be null, or this call throws NullPointerException. The overloads
			// without a logger use MIRLogger.getLogger() in its place.
			log.log(generateLogEvent(ex, param0, param1));
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final void log(String param0, String param1) {
			// This uses the root logger and no exception, so the event gets no stack trace.
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		/**
		 * Log the message for this literal to a given logger
		 * @param log the desination logger
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final void log(MIRLogger log, String param0, String param1) {
			// There is no exception here, so the event gets no stack trace.
			log(log, null, param0, param1);
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final void log(Throwable ex, String param0, String param1) {
			// This uses the root logger and keeps the exception, so its stack trace is attached
			// whenever it is not null.
			log(MIRLogger.getLogger(), ex, param0, param1);
		}

		/**
		 * Get the log message for this literal
		 * @param param0 a String
		 * @param param1 a String
		 */
		public final String getMessage(String param0, String param1) {
			// The result is the bracketed global code, a space, and then the formatted text. If
			// the base code is "12", the text starts with "[PRFLR_12] ". toString returns the text
			// without this prefix.
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1}));
		}

	}

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_INVALID_PATH_ON_ATTRIBUTE =
		new MessageInstance_String_String("3", "ERR_INVALID_PATH_ON_ATTRIBUTE", "Cannot parse the mpath for attribute '{0}' on entity '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	4	ERR_INVALID_LINK	MIRProfiler	Cannot parse the link '{0}' on entity '{1}'
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_INVALID_LINK =
		new MessageInstance_String_String("4", "ERR_INVALID_LINK", "Cannot parse the link '{0}' on entity '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	5	ERR_INVALID_ATTRIBUTE_ON_ENTITY	MIRProfiler	Invalid attribute '{0}' on entity '{1}'
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_INVALID_ATTRIBUTE_ON_ENTITY =
		new MessageInstance_String_String("5", "ERR_INVALID_ATTRIBUTE_ON_ENTITY", "Invalid attribute '{0}' on entity '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	6	ERR_IN_PROFILE	MIRProfiler	Error in profile '{0}': {1}
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_IN_PROFILE =
		new MessageInstance_String_String("6", "ERR_IN_PROFILE", "Error in profile '{0}': {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	9	ERR_DUPLICATE_ATTR	MIRProfiler	Duplicate attribute '{0}' on entity '{1}'
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_DUPLICATE_ATTR =
		new MessageInstance_String_String("9", "ERR_DUPLICATE_ATTR", "Duplicate attribute '{0}' on entity '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

	/**
	 * Literal type for messages with exactly one String argument. Its overloads mirror the
	 * two-argument type: a missing logger means MIRLogger.getLogger(), and a missing exception
	 * means null.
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
			// The single argument is wrapped in a one-element array, both for formatting and for
			// the event parameters.
			String msg = createParameterizedText(new String[]{param0});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[]{param0});
			// As in the other types, a null exception means no stack trace.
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
			// The logger must not be null, or this call throws NullPointerException.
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
			// The output is the global code in brackets, a space, and the formatted text. For
			// MSG_ENV_INFO, whose text is just {0}, only that prefix is added.
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0}));
		}

	}

/*
debug	10	MSG_ITERATORS_ORDER	MIRProfiler	Iterators are processed in this order: {0}.
0:String
*/
	

	/** DEBUG message literal for the actual module */
	public static final MessageInstance_String MSG_ITERATORS_ORDER =
		new MessageInstance_String("10", "MSG_ITERATORS_ORDER", "Iterators are processed in this order: {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"DEBUG", null);

/*
error	11	ERR_DUPLICATE_LINK	MIRProfiler	Duplicate link '{0}' on entity '{1}'
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_DUPLICATE_LINK =
		new MessageInstance_String_String("11", "ERR_DUPLICATE_LINK", "Duplicate link '{0}' on entity '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

	/**
	 * Literal type for messages whose first two arguments are ints and whose third is a String, as
	 * used by ERR_SAX_PARSER. The ints are turned into text with String.valueOf before any
	 * formatting, so a line of 4 and a column of 17 arrive as "4" and "17".
	 */
	public static class MessageInstance_int_int_String extends MessageLiteral{
		public MessageInstance_int_int_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		
		@Override
		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Get the message for this literal
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final String toString(int param0, int param1, String param2) {
			return createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2});
		}

		/**
		 * Generate a log event using this literal
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final LogEvent generateLogEvent(Throwable ex, int param0, int param1, String param2) {
			// String.valueOf turns the ints into decimal text. For example, -1 becomes "-1", and
			// no range check is applied.
			String msg = createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			// The event stores the same converted strings, not the int values.
			evt.setParameters(new String[]{String.valueOf(param0), String.valueOf(param1), param2});
			// The stack trace is attached only for a non-null exception.
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}

		/**
		 * Log the message for this literal to a given logger
		 * @param log the destination logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final void log(MIRLogger log, Throwable ex, int param0, int param1, String param2) {
			// The logger must not be null, or this call throws NullPointerException.
			log.log(generateLogEvent(ex, param0, param1, param2));
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final void log(int param0, int param1, String param2) {
			log(MIRLogger.getLogger(), null, param0, param1, param2);
		}
		
		/**
		 * Log the message for this literal to a given logger
		 * @param log the desination logger
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final void log(MIRLogger log, int param0, int param1, String param2) {
			log(log, null, param0, param1, param2);
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final void log(Throwable ex, int param0, int param1, String param2) {
			log(MIRLogger.getLogger(), ex, param0, param1, param2);
		}

		/**
		 * Get the log message for this literal
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 */
		public final String getMessage(int param0, int param1, String param2) {
			// For ERR_SAX_PARSER, the output is the bracketed global code and a space, followed by
			// the text filled with (line, column, detail).
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2}));
		}

	}

/*
error	12	ERR_SAX_PARSER	MIRProfiler	XML parsing error at [{0}:{1}]: {2}
0:int
1:int
2:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_int_int_String ERR_SAX_PARSER =
		new MessageInstance_int_int_String("12", "ERR_SAX_PARSER", "XML parsing error at [{0}:{1}]: {2}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
			new TextLiteralParameter("1", "int", ""),
			new TextLiteralParameter("2", "String", "")
		},
		"ERROR", null);

	/**
	 * Literal type for messages taking (int, int, String, String), as used by ERR_SAX_PARSER_FILE.
	 * It behaves like the three-argument int variant with one more String at the end.
	 */
	public static class MessageInstance_int_int_String_String extends MessageLiteral{
		public MessageInstance_int_int_String_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		
		@Override
		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Get the message for this literal
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final String toString(int param0, int param1, String param2, String param3) {
			// Arguments bind by their position in the parameter list, not by where a placeholder
			// appears in the text. ERR_SAX_PARSER_FILE shows {3} first, yet the file name is still
			// the last argument: (line, column, detail, file).
			return createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2, param3});
		}

		/**
		 * Generate a log event using this literal
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final LogEvent generateLogEvent(Throwable ex, int param0, int param1, String param2, String param3) {
			// The ints are converted exactly as in the three-argument int type. The file name is
			// the fourth element even though the text shows it first.
			String msg = createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2, param3});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			// The stored parameters keep the argument order (line, column, detail, file), not the
			// order the placeholders appear in the text.
			evt.setParameters(new String[]{String.valueOf(param0), String.valueOf(param1), param2, param3});
			// The stack trace is attached only for a non-null exception.
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}

		/**
		 * Log the message for this literal to a given logger
		 * @param log the destination logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final void log(MIRLogger log, Throwable ex, int param0, int param1, String param2, String param3) {
			// The logger must not be null, or this call throws NullPointerException.
			log.log(generateLogEvent(ex, param0, param1, param2, param3));
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final void log(int param0, int param1, String param2, String param3) {
			log(MIRLogger.getLogger(), null, param0, param1, param2, param3);
		}
		
		/**
		 * Log the message for this literal to a given logger
		 * @param log the desination logger
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final void log(MIRLogger log, int param0, int param1, String param2, String param3) {
			log(log, null, param0, param1, param2, param3);
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final void log(Throwable ex, int param0, int param1, String param2, String param3) {
			log(MIRLogger.getLogger(), ex, param0, param1, param2, param3);
		}

		/**
		 * Get the log message for this literal
		 * @param param0 a int
		 * @param param1 a int
		 * @param param2 a String
		 * @param param3 a String
		 */
		public final String getMessage(int param0, int param1, String param2, String param3) {
			// The output is the bracketed global code, a space, and the text filled in argument
			// order.
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(param0), String.valueOf(param1), param2, param3}));
		}

	}

/*
error	13	ERR_SAX_PARSER_FILE	MIRProfiler	XML file '{3}' parsing error at [{0}:{1}]: {2}
0:int
1:int
2:String
3:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_int_int_String_String ERR_SAX_PARSER_FILE =
		new MessageInstance_int_int_String_String("13", "ERR_SAX_PARSER_FILE", "XML file '{3}' parsing error at [{0}:{1}]: {2}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
			new TextLiteralParameter("1", "int", ""),
			new TextLiteralParameter("2", "String", ""),
			new TextLiteralParameter("3", "String", "")
		},
		"ERROR", null);

/*
warning	14	WARN_IN_PROFILE	MIRProfiler	Warning in profile '{0}': {1}
0:String
1:String
*/
	

	/** WARNING message literal for the actual module */
	public static final MessageInstance_String_String WARN_IN_PROFILE =
		new MessageInstance_String_String("14", "WARN_IN_PROFILE", "Warning in profile '{0}': {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"WARNING", null);

/*
error	15	ERR_MISSING_ATTR	MIRProfiler	Entity '{1}' does not have any attribute defintion
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_MISSING_ATTR =
		new MessageInstance_String_String("15", "ERR_MISSING_ATTR", "Entity '{1}' does not have any attribute defintion",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	16	ERR_INVALID_ATTRIBUTE_ON_ENTITY_DUPLICATE	MIRProfiler	An Entity with the same name already exists. Invalid attribute '{0}' on entity '{1}'.
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_INVALID_ATTRIBUTE_ON_ENTITY_DUPLICATE =
		new MessageInstance_String_String("16", "ERR_INVALID_ATTRIBUTE_ON_ENTITY_DUPLICATE", "An Entity with the same name already exists. Invalid attribute '{0}' on entity '{1}'.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
info	17	MSG_LOADING_ROOT_MODEL	MIRProfiler	Loaded root model in memory: {0}.
0:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String MSG_LOADING_ROOT_MODEL =
		new MessageInstance_String("17", "MSG_LOADING_ROOT_MODEL", "Loaded root model in memory: {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"INFO", null);

/*
debug	18	MSG_START_ITERATING_MODEL	MIRProfiler	Start iterating model: {0}.
0:String
*/
	

	/** DEBUG message literal for the actual module */
	public static final MessageInstance_String MSG_START_ITERATING_MODEL =
		new MessageInstance_String("18", "MSG_START_ITERATING_MODEL", "Start iterating model: {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"DEBUG", null);

/*
debug	19	MSG_DONE_ITERATING_MODEL	MIRProfiler	Done iterating model: {0}.
0:String
*/
	

	/** DEBUG message literal for the actual module */
	public static final MessageInstance_String MSG_DONE_ITERATING_MODEL =
		new MessageInstance_String("19", "MSG_DONE_ITERATING_MODEL", "Done iterating model: {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"DEBUG", null);

/*
error	20	ERR_STORE_CONTENT_NOT_IN_PROFILE	MIRProfiler	Store content: [{0}] is not part of the profile.
0:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String ERR_STORE_CONTENT_NOT_IN_PROFILE =
		new MessageInstance_String("20", "ERR_STORE_CONTENT_NOT_IN_PROFILE", "Store content: [{0}] is not part of the profile.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

/*
error	21	ERR_MODEL_NOT_IN_PROFILE	MIRProfiler	Model: [{0}] is not part of the profile.
0:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String ERR_MODEL_NOT_IN_PROFILE =
		new MessageInstance_String("21", "ERR_MODEL_NOT_IN_PROFILE", "Model: [{0}] is not part of the profile.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

/*
error	24	ERR_STITCHING_ERROR	MIRProfiler	A Stitching error occured while processing model [{0}]: {1}.
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_STITCHING_ERROR =
		new MessageInstance_String_String("24", "ERR_STITCHING_ERROR", "A Stitching error occured while processing model [{0}]: {1}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
error	25	ERR_PROFILE_BASE_ID_NOT_DEFINED	MIRProfiler	The base id is not defined for profile {0} in DefaultProfiles.xml.
0:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String ERR_PROFILE_BASE_ID_NOT_DEFINED =
		new MessageInstance_String("25", "ERR_PROFILE_BASE_ID_NOT_DEFINED", "The base id is not defined for profile {0} in DefaultProfiles.xml.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

	/**
	 * Literal type for messages with three String arguments, as used by
	 * ERR_MULTIPLE_LINKS_POSSIBLE and USING_UNIQUE_LINK.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral{
		public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes) {
			super(code, name, text, params, level, causes);
		}
		
		@Override
		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Get the message for this literal
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final String toString(String param0, String param1, String param2) {
			return createParameterizedText(new String[]{param0, param1, param2});
		}

		/**
		 * Generate a log event using this literal
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final LogEvent generateLogEvent(Throwable ex, String param0, String param1, String param2) {
			// All three arguments are formatted in order. The same values are then stored on the
			// event.
			String msg = createParameterizedText(new String[]{param0, param1, param2});
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[]{param0, param1, param2});
			// The stack trace is attached only for a non-null exception.
			if (ex != null) evt.setStackTrace(ex);
			return evt;
		}

		/**
		 * Log the message for this literal to a given logger
		 * @param log the destination logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final void log(MIRLogger log, Throwable ex, String param0, String param1, String param2) {
			// The logger must not be null, or this call throws NullPointerException.
			log.log(generateLogEvent(ex, param0, param1, param2));
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final void log(String param0, String param1, String param2) {
			log(MIRLogger.getLogger(), null, param0, param1, param2);
		}
		
		/**
		 * Log the message for this literal to a given logger
		 * @param log the desination logger
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final void log(MIRLogger log, String param0, String param1, String param2) {
			log(log, null, param0, param1, param2);
		}

		/**
		 * Log the message for this literal to the instance root logger
		 * @param ex Optional exception causing this logging. Caution: can be null!
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final void log(Throwable ex, String param0, String param1, String param2) {
			log(MIRLogger.getLogger(), ex, param0, param1, param2);
		}

		/**
		 * Get the log message for this literal
		 * @param param0 a String
		 * @param param1 a String
		 * @param param2 a String
		 */
		public final String getMessage(String param0, String param1, String param2) {
			// The output is the bracketed global code, a space, and the text with all three
			// arguments filled in.
			return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2}));
		}

	}

/*
error	26	ERR_MULTIPLE_LINKS_POSSIBLE	MIRProfiler	The link path is not specified and there are multiple paths possible from entity {0} to entities {1} using: [{2}].
0:String
1:String
2:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String_String ERR_MULTIPLE_LINKS_POSSIBLE =
		new MessageInstance_String_String_String("26", "ERR_MULTIPLE_LINKS_POSSIBLE", "The link path is not specified and there are multiple paths possible from entity {0} to entities {1} using: [{2}].",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
			new TextLiteralParameter("2", "String", "")
		},
		"ERROR", null);

/*
info	27	USING_UNIQUE_LINK	MIRProfiler	The link path is not specified from entity {0} to entities {1}. Using the unique link found: [{2}].
0:String
1:String
2:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String_String_String USING_UNIQUE_LINK =
		new MessageInstance_String_String_String("27", "USING_UNIQUE_LINK", "The link path is not specified from entity {0} to entities {1}. Using the unique link found: [{2}].",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
			new TextLiteralParameter("2", "String", "")
		},
		"INFO", null);

/*
error	28	ERR_INVALID_GROUP	MIRProfiler	A group with the name [{0}] exists for entity '[{1}]'
0:String
1:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String_String ERR_INVALID_GROUP =
		new MessageInstance_String_String("28", "ERR_INVALID_GROUP", "A group with the name [{0}] exists for entity '[{1}]'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"ERROR", null);

/*
info	29	MSG_ENV_INFO	MIRProfiler	{0}
0:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String MSG_ENV_INFO =
		new MessageInstance_String("29", "MSG_ENV_INFO", "{0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"INFO", null);

/*
warning	30	WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION	MIRProfiler	Entities [{0}] and [{1}] have the same condition. Skipping {0}.
0:String
1:String
*/
	

	/** WARNING message literal for the actual module */
	public static final MessageInstance_String_String WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION =
		new MessageInstance_String_String("30", "WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION", "Entities [{0}] and [{1}] have the same condition. Skipping {0}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"WARNING", null);

/*
info	31	LOADING_PROFILE	MIRProfiler	Loading profile [{0}].
0:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String LOADING_PROFILE =
		new MessageInstance_String("31", "LOADING_PROFILE", "Loading profile [{0}].",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"INFO", null);

/*
info	32	USING_PROFILE	MIRProfiler	Using profile [{0}] for model [{1}].
0:String
1:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String_String USING_PROFILE =
		new MessageInstance_String_String("32", "USING_PROFILE", "Using profile [{0}] for model [{1}].",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"INFO", null);

/*
info	34	ENTITY_NO_NAME_ATTRIBUTE	MIRProfiler	Entity [{1}] does not have a [{0}] property defined.
0:String
1:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String_String ENTITY_NO_NAME_ATTRIBUTE =
		new MessageInstance_String_String("34", "ENTITY_NO_NAME_ATTRIBUTE", "Entity [{1}] does not have a [{0}] property defined.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"INFO", null);

/*
info	35	ROOT_ENTITY_DOES_NOT_EXIST	MIRProfiler	Root entity [{0}] does not exist in the profile.
0:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String ROOT_ENTITY_DOES_NOT_EXIST =
		new MessageInstance_String("35", "ROOT_ENTITY_DOES_NOT_EXIST", "Root entity [{0}] does not exist in the profile.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"INFO", null);

/*
info	36	MORE_THAN_ONE_ENTITY_MATCHES	MIRProfiler	More than one entities match in the profile for object [{0}]: {1}.
0:String
1:String
*/
	

	/** INFO message literal for the actual module */
	public static final MessageInstance_String_String MORE_THAN_ONE_ENTITY_MATCHES =
		new MessageInstance_String_String("36", "MORE_THAN_ONE_ENTITY_MATCHES", "More than one entities match in the profile for object [{0}]: {1}.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", "")
		},
		"INFO", null);

/*
error	37	INPUT_FILE_NOT_FOUND	MIRProfiler	The input file '{0}' does not exist.
0:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String INPUT_FILE_NOT_FOUND =
		new MessageInstance_String("37", "INPUT_FILE_NOT_FOUND", "The input file '{0}' does not exist.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

/*
error	38	PROFILE_DIRECTORY_NOT_FOUND	MIRProfiler	The profile file '{0}' does not exist.
0:String
*/
	

	/** ERROR message literal for the actual module */
	public static final MessageInstance_String PROFILE_DIRECTORY_NOT_FOUND =
		new MessageInstance_String("38", "PROFILE_DIRECTORY_NOT_FOUND", "The profile file '{0}' does not exist.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", "")
		},
		"ERROR", null);

	/**
	 * Return all literals from this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// This returns the shared static list itself, not a copy. A caller that changes it changes
		// the registry for every PRFLR instance.
		return ALL_LITERALS;
	}

	// All literals of this collection
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	private static final String PREFIX = "PRFLR";

	// Register all literals, then load the localizations
	static {
		// Registration has to follow both the constant declarations and ALL_LITERALS, because
		// static fields are initialized in textual order. If this block moved above the constants,
		// it would add nulls; if it moved above ALL_LITERALS, the add calls would throw. A
		// constant that is not added here is missing from listAllTextLiterals.
		ALL_LITERALS.add(ERR_INVALID_PATH_ON_ATTRIBUTE);
		ALL_LITERALS.add(ERR_INVALID_LINK);
		ALL_LITERALS.add(ERR_INVALID_ATTRIBUTE_ON_ENTITY);
		ALL_LITERALS.add(ERR_IN_PROFILE);
		ALL_LITERALS.add(ERR_DUPLICATE_ATTR);
		ALL_LITERALS.add(MSG_ITERATORS_ORDER);
		ALL_LITERALS.add(ERR_DUPLICATE_LINK);
		ALL_LITERALS.add(ERR_SAX_PARSER);
		// ERR_SAX_PARSER_FILE shows its fourth argument first in its text. Callers still pass the
		// file name last.
		ALL_LITERALS.add(ERR_SAX_PARSER_FILE);
		ALL_LITERALS.add(WARN_IN_PROFILE);
		// ERR_MISSING_ATTR declares two arguments but its text uses only {1}. The first argument
		// is still required and is stored on the event.
		ALL_LITERALS.add(ERR_MISSING_ATTR);
		ALL_LITERALS.add(ERR_INVALID_ATTRIBUTE_ON_ENTITY_DUPLICATE);
		ALL_LITERALS.add(MSG_LOADING_ROOT_MODEL);
		ALL_LITERALS.add(MSG_START_ITERATING_MODEL);
		ALL_LITERALS.add(MSG_DONE_ITERATING_MODEL);
		ALL_LITERALS.add(ERR_STORE_CONTENT_NOT_IN_PROFILE);
		ALL_LITERALS.add(ERR_MODEL_NOT_IN_PROFILE);
		ALL_LITERALS.add(ERR_STITCHING_ERROR);
		ALL_LITERALS.add(ERR_PROFILE_BASE_ID_NOT_DEFINED);
		ALL_LITERALS.add(ERR_MULTIPLE_LINKS_POSSIBLE);
		ALL_LITERALS.add(USING_UNIQUE_LINK);
		ALL_LITERALS.add(ERR_INVALID_GROUP);
		ALL_LITERALS.add(MSG_ENV_INFO);
		// WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION uses {0} twice in its text, so the skipped
		// entity's name appears twice.
		ALL_LITERALS.add(WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION);
		ALL_LITERALS.add(LOADING_PROFILE);
		ALL_LITERALS.add(USING_PROFILE);
		// ENTITY_NO_NAME_ATTRIBUTE shows {1} before {0}. The first argument is the property and
		// the second is the entity.
		ALL_LITERALS.add(ENTITY_NO_NAME_ATTRIBUTE);
		ALL_LITERALS.add(ROOT_ENTITY_DOES_NOT_EXIST);
		ALL_LITERALS.add(MORE_THAN_ONE_ENTITY_MATCHES);
		ALL_LITERALS.add(INPUT_FILE_NOT_FOUND);
		ALL_LITERALS.add(PROFILE_DIRECTORY_NOT_FOUND);
		// This runs during this class's own static initialization, on the same thread, so creating
		// an instance here is allowed. It stays last so that every literal is already in
		// ALL_LITERALS when the localizations are loaded.
		new PRFLR().loadLocalizations();
	}

}
