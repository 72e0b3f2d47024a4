/*
 * Defines the fixed set of cache-related message literals for the collection whose prefix is
 * MBCCH. Each literal is a static final field, built once in the static initializer and appended
 * to a shared list that listAllTextLiterals hands to the base collection. Three nested
 * MessageLiteral subclasses differ only in how many String arguments they take: none, one or two.
 * Each one turns its arguments into text through the inherited createParameterizedText, wraps that
 * text in a LogEvent, or puts the bracketed global code in front of it. Every log overload funnels
 * into the variant that takes an explicit logger and Throwable, so event construction lives in one
 * place.
 */
package MITI.messages.MIRModelBridge;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Prefix for this collection: {@value}
 */
public class MBCCH extends TextLiteralsCollection {
	/**
	 * Must stay declared above the static block, because static initializers run in source order;
	 * if this list were initialized later, the block's add calls would find it null.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	private static final String PREFIX = "MBCCH";

	/**
	 * Static accessor so callers can read the prefix without an instance; getPrefix delegates
	 * here, so the two always agree.
	 */
	public static String prefix() {return PREFIX;}

	@Override
	public String getPrefix() {return prefix();}

	@Override
	protected String getDocumentId() {
		return "MIMBCache";
	}

	/**
	 * Include message class
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * Literal whose text takes one String argument; the constructor passes everything
		 * unchanged to MessageLiteral.
		 */
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// The prefix is spelled out here rather than built from PREFIX, so renaming PREFIX
			// would not change the codes these messages report.
			return "MBCCH_" + super.getGlobalCode();
		}

		public final String toString(String param1) {
			return createParameterizedText(new String[] {param1});
		}
		public final LogEvent generateLogEvent(Throwable t, String param1) {
			// The argument goes into two separate arrays: one to build the text and one for the
			// event's parameter list, so the event carries the raw argument as well as the
			// formatted text.
			String theParameterizedText =  createParameterizedText(new String[] {param1});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {param1});
			// A stack trace is attached only when a Throwable is given; the overloads without one
			// pass null and produce an event with no trace.
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		/**
		 * All other log overloads end here, so any change to how events are sent belongs in this
		 * method.
		 */
		public final void log(MIRLogger logger, Throwable t, String param1) {
			logger.log(generateLogEvent(t, param1));
		}
		/**
		 * The logger is looked up through MIRLogger.getLogger() on each call rather than stored.
		 */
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
			// Unlike toString, this puts an opening bracket, the global code, a closing bracket
			// and a space in front of the built text.
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {param1});
		}
	}


	/**
	 * E0001: ERR_CANT_CREATE_FOLDER "Cannot create folder: {0}". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String ERR_CANT_CREATE_FOLDER;

	/**
	 * E0002: ERR_CANT_WRITE_DESCRIPTION_FILE "Cannot write cache content description file: {0}". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String ERR_CANT_WRITE_DESCRIPTION_FILE;

	/**
	 * Include message class
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * Same pattern as MessageInstance_String but for literals with no arguments, so every call
		 * passes an empty array.
		 */
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MBCCH_" + super.getGlobalCode();
		}

		/**
		 * Takes no arguments and so overrides Object.toString, which means printing or
		 * concatenating one of these literals yields its message text.
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
		public final LogEvent generateLogEvent(Throwable t) {
			// Unlike the parameterized variants, no setParameters call follows, since there are no
			// arguments to record.
			String theParameterizedText =  createParameterizedText(new String[] {});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t) {
			logger.log(generateLogEvent(t));
		}
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger logger) {
			log(logger, null);
		}
		public final void log(Throwable t) {
			log(MIRLogger.getLogger(), t);
		}
		public final String getMessage() {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {});
		}
	}


	/**
	 * E0005: ERR_MIMB_HOME_NOT_SET "MIMB home directory is not known or not set by application".
	 */
	public static final MessageInstance ERR_MIMB_HOME_NOT_SET;

	/**
	 * E0008: ERR_FILE_DELETE "MIMB Cache: Failed to delete file '{0}'". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String ERR_FILE_DELETE;

	/**
	 * Include message class
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * Two-argument variant; the arguments reach createParameterizedText in call order, with
		 * param1 as element 0 and param2 as element 1.
		 */
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MBCCH_" + super.getGlobalCode();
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
	 * E0009: ERR_FILE_RENAME "MIMB Cache: Failed to rename file '{0}'. {1}". with Parameters: {0 (String)""}, {1 (String)""}
	 */
	public static final MessageInstance_String_String ERR_FILE_RENAME;

	/**
	 * E0010: ERR_GENERATE_FILE_NAME "MIMB Cache: Failed to generate file name for '{0}' inside '{1}'. The overall path may be too long.". with Parameters: {0 (String)""}, {1 (String)""}
	 */
	public static final MessageInstance_String_String ERR_GENERATE_FILE_NAME;

	/**
	 * WRN11: WRN_DELETING_INVALID_CACHE_FILE "Removing invalid cache file: '{0}'". with Parameters: {0 (String)""}
	 */
	public static final MessageInstance_String WRN_DELETING_INVALID_CACHE_FILE;

	/**
	 * M12: MSG_CLEARING_CACHE "Clearing import models file cache.".
	 */
	public static final MessageInstance MSG_CLEARING_CACHE;

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	static {
		// Each line both assigns a blank final field and appends it to ALL_LITERALS, so the list
		// order follows these lines; the first argument is the code passed to MessageLiteral, and
		// the level is given by name as a string.
		ALL_LITERALS.add(ERR_CANT_CREATE_FOLDER = new MessageInstance_String("1", "ERR_CANT_CREATE_FOLDER", "Cannot create folder: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(ERR_CANT_WRITE_DESCRIPTION_FILE = new MessageInstance_String("2", "ERR_CANT_WRITE_DESCRIPTION_FILE", "Cannot write cache content description file: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null));
		// Zero-argument literals pass null for the parameter array instead of an empty one.
		ALL_LITERALS.add(ERR_MIMB_HOME_NOT_SET = new MessageInstance("5", "ERR_MIMB_HOME_NOT_SET", "MIMB home directory is not known or not set by application", null, "ERROR", null));
		ALL_LITERALS.add(ERR_FILE_DELETE = new MessageInstance_String("8", "ERR_FILE_DELETE", "MIMB Cache: Failed to delete file '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null));
		ALL_LITERALS.add(ERR_FILE_RENAME = new MessageInstance_String_String("9", "ERR_FILE_RENAME", "MIMB Cache: Failed to rename file '{0}'. {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(ERR_GENERATE_FILE_NAME = new MessageInstance_String_String("10", "ERR_GENERATE_FILE_NAME", "MIMB Cache: Failed to generate file name for '{0}' inside '{1}'. The overall path may be too long.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null));
		ALL_LITERALS.add(WRN_DELETING_INVALID_CACHE_FILE = new MessageInstance_String("11", "WRN_DELETING_INVALID_CACHE_FILE", "Removing invalid cache file: '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null));
		// loadLocalizations is called on a throwaway instance, and only after the last add, so it
		// runs with every literal already in the list.
		ALL_LITERALS.add(MSG_CLEARING_CACHE = new MessageInstance("12", "MSG_CLEARING_CACHE", "Clearing import models file cache.", null, "STATUS", null));		new MBCCH().loadLocalizations();
	};
}
