/*
 * Declares the MSETLIB message collection: five message literals, each a static final field
 * created in the static initializer and added to the list returned by listAllTextLiterals,
 * followed by one loadLocalizations call. Five nested MessageLiteral subclasses match the argument
 * shapes these messages need, from none up to four Strings, plus one that takes a String, an int
 * and a String. In each, toString builds text from the arguments, and generateLogEvent wraps that
 * text, with the level and global code, in a LogEvent. The log overloads fill in a default logger
 * or a null Throwable before reaching the full overload, and getMessage puts the bracketed code in
 * front of the text.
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
public class MSETLIB extends TextLiteralsCollection {
	/**
	 * Initialized before the static block runs because it is declared above it; the block appends
	 * to it, and the base class receives it through listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	private static final String PREFIX = "MSETLIB";

	/**
	 * Static accessor so the prefix can be read without an instance; getPrefix returns the same
	 * value.
	 */
	public static String prefix() {return PREFIX;}

	@Override
	public String getPrefix() {return prefix();}

	@Override
	protected String getDocumentId() {
		return "MIRModelSet";
	}

	/**
	 * Include message class
	 */
	public static class MessageInstance_String_int_String extends MessageLiteral {
		/**
		 * The only literal type here with a non-String argument; the int is turned into text with
		 * String.valueOf before any other code sees it.
		 */
		public MessageInstance_String_int_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// The prefix is written as the literal "MSETLIB_", which matches PREFIX plus an
			// underscore but is not derived from it.
			return "MSETLIB_" + super.getGlobalCode();
		}

		public final String toString(String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			// Example: the arguments ("Model", 7, "dir") become the array {"Model", "7", "dir"}
			// handed to createParameterizedText.
			return createParameterizedText(new String[] {pCONTENT_TYPE_NAME, String.valueOf(pNumberOfElemInDir), pDIRECTORY_NAME});
		}
		public final LogEvent generateLogEvent(Throwable t, String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			// The int is converted here and again for setParameters, so the text and the stored
			// parameters each get their own array holding the same three Strings.
			String theParameterizedText =  createParameterizedText(new String[] {pCONTENT_TYPE_NAME, String.valueOf(pNumberOfElemInDir), pDIRECTORY_NAME});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {pCONTENT_TYPE_NAME, String.valueOf(pNumberOfElemInDir), pDIRECTORY_NAME});
			// The trace is added only for a non-null Throwable; the overloads without one pass
			// null.
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		/**
		 * Central overload: the three other log methods all call this, and it only hands the built
		 * event to the given logger.
		 */
		public final void log(MIRLogger logger, Throwable t, String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			logger.log(generateLogEvent(t, pCONTENT_TYPE_NAME, pNumberOfElemInDir, pDIRECTORY_NAME));
		}
		/**
		 * Uses whatever MIRLogger.getLogger() returns at the moment of the call, with no
		 * Throwable.
		 */
		public final void log(String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			log(MIRLogger.getLogger(), null, pCONTENT_TYPE_NAME, pNumberOfElemInDir, pDIRECTORY_NAME);
		}
		public final void log(MIRLogger logger, String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			log(logger, null, pCONTENT_TYPE_NAME, pNumberOfElemInDir, pDIRECTORY_NAME);
		}
		public final void log(Throwable t, String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			log(MIRLogger.getLogger(), t, pCONTENT_TYPE_NAME, pNumberOfElemInDir, pDIRECTORY_NAME);
		}
		public final String getMessage(String pCONTENT_TYPE_NAME, int pNumberOfElemInDir, String pDIRECTORY_NAME) {
			// Same text as toString, but preceded by an opening bracket, the global code, a
			// closing bracket and a space.
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {pCONTENT_TYPE_NAME, String.valueOf(pNumberOfElemInDir), pDIRECTORY_NAME});
		}
	}


	/**
	 * D0011: DBG_MM_GOT_DIRCONTENT "Reading {0} #{1}: {2}". with Parameters: {0 (String)""}, {1 (int)""}, {2 (String)""}
	 */
	public static final MessageInstance_String_int_String DBG_MM_GOT_DIRCONTENT;

	/**
	 * Include message class
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral {
		/**
		 * Four-argument variant; the arguments keep their call order in the array, so
		 * pCONTENT_TYPE is element 0, imm_url element 1, trg_url element 2 and pCONNECTION_TYPE
		 * element 3.
		 */
		public MessageInstance_String_String_String_String(String code, String name, String text,
				TextLiteralParameter[] parameters, String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MSETLIB_" + super.getGlobalCode();
		}

		public final String toString(String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			return createParameterizedText(new String[] {pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE});
		}
		public final LogEvent generateLogEvent(Throwable t, String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			String theParameterizedText =  createParameterizedText(new String[] {pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			// Stores the raw argument strings on the event alongside the formatted text.
			logEvent.setParameters(new String[] {pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE});
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			logger.log(generateLogEvent(t, pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE));
		}
		public final void log(String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			log(MIRLogger.getLogger(), null, pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE);
		}
		public final void log(MIRLogger logger, String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			log(logger, null, pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE);
		}
		public final void log(Throwable t, String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			log(MIRLogger.getLogger(), t, pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE);
		}
		public final String getMessage(String pCONTENT_TYPE, String imm_url, String trg_url, String pCONNECTION_TYPE) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {pCONTENT_TYPE, imm_url, trg_url, pCONNECTION_TYPE});
		}
	}


	/**
	 * D0012: DBG_MM_GOT_STITCHING "Mapping {0}: Store '{1}' maps to Connection '{2}' for schema '{3}'". with Parameters: {0 (String)""}, {1 (String)""}, {2 (String)""}, {3 (String)""}
	 */
	public static final MessageInstance_String_String_String_String DBG_MM_GOT_STITCHING;

	/**
	 * Include message class
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {
		/**
		 * Three-String variant whose parameters are named p1 to p3 and forwarded in that order as
		 * elements 0 to 2.
		 */
		public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MSETLIB_" + super.getGlobalCode();
		}

		public final String toString(String p1, String p2, String p3) {
			return createParameterizedText(new String[] {p1, p2, p3});
		}
		public final LogEvent generateLogEvent(Throwable t, String p1, String p2, String p3) {
			String theParameterizedText =  createParameterizedText(new String[] {p1, p2, p3});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {p1, p2, p3});
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String p1, String p2, String p3) {
			logger.log(generateLogEvent(t, p1, p2, p3));
		}
		public final void log(String p1, String p2, String p3) {
			log(MIRLogger.getLogger(), null, p1, p2, p3);
		}
		public final void log(MIRLogger logger, String p1, String p2, String p3) {
			log(logger, null, p1, p2, p3);
		}
		public final void log(Throwable t, String p1, String p2, String p3) {
			log(MIRLogger.getLogger(), t, p1, p2, p3);
		}
		public final String getMessage(String p1, String p2, String p3) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {p1, p2, p3});
		}
	}


	/**
	 * E0013: ERR_MM_STCH_MOD_TO_MAP "Model error: stitching '{0}' goes from {1} -> {2} instead of MODEL to MAPPING_MODEL.'". with Parameters: {0 (String)""}, {1 (String)""}, {2 (String)""}
	 */
	public static final MessageInstance_String_String_String ERR_MM_STCH_MOD_TO_MAP;

	/**
	 * Include message class
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * Two-String variant; pFILES and pCONTENT_TYPE are forwarded as array elements 0 and 1.
		 */
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MSETLIB_" + super.getGlobalCode();
		}

		public final String toString(String pFILES, String pCONTENT_TYPE) {
			return createParameterizedText(new String[] {pFILES, pCONTENT_TYPE});
		}
		public final LogEvent generateLogEvent(Throwable t, String pFILES, String pCONTENT_TYPE) {
			String theParameterizedText =  createParameterizedText(new String[] {pFILES, pCONTENT_TYPE});
			LogEvent logEvent = new LogEvent(theParameterizedText, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {pFILES, pCONTENT_TYPE});
			if (t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String pFILES, String pCONTENT_TYPE) {
			logger.log(generateLogEvent(t, pFILES, pCONTENT_TYPE));
		}
		public final void log(String pFILES, String pCONTENT_TYPE) {
			log(MIRLogger.getLogger(), null, pFILES, pCONTENT_TYPE);
		}
		public final void log(MIRLogger logger, String pFILES, String pCONTENT_TYPE) {
			log(logger, null, pFILES, pCONTENT_TYPE);
		}
		public final void log(Throwable t, String pFILES, String pCONTENT_TYPE) {
			log(MIRLogger.getLogger(), t, pFILES, pCONTENT_TYPE);
		}
		public final String getMessage(String pFILES, String pCONTENT_TYPE) {
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] {pFILES, pCONTENT_TYPE});
		}
	}


	/**
	 * M30: MSG_MMDL_NUM_PARTS "Model contains {0} stores and {1} mappings.". with Parameters: {0 (String)""}, {1 (String)""}
	 */
	public static final MessageInstance_String_String MSG_MMDL_NUM_PARTS;

	/**
	 * Include message class
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * Variant with no arguments; MBCCH has a class of the same name, but each is a separate
		 * nested class with its own code prefix.
		 */
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters,
				String levelName, PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, levelName, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MSETLIB_" + super.getGlobalCode();
		}

		/**
		 * Takes no arguments and so overrides Object.toString, making string concatenation of
		 * these literals yield the message text.
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
		public final LogEvent generateLogEvent(Throwable t) {
			// No setParameters call follows here, since there are no arguments to record.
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
	 * E0033: ERR_PROG_ERR "Programming error in MIRModelSet".
	 */
	public static final MessageInstance ERR_PROG_ERR;

	/**
	 * Returns the shared static list itself, so every instance of this collection sees the same
	 * list.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	static {
		// This is the only use of the String, int, String shape; the declared parameter types
		// "String", "int" and "String" match that class's Java signature.
		ALL_LITERALS.add(DBG_MM_GOT_DIRCONTENT = new MessageInstance_String_int_String("11", "DBG_MM_GOT_DIRCONTENT", "Reading {0} #{1}: {2}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "int", ""),new TextLiteralParameter("2", "String", "")}, "DEBUG", null));
		ALL_LITERALS.add(DBG_MM_GOT_STITCHING = new MessageInstance_String_String_String_String("12", "DBG_MM_GOT_STITCHING", "Mapping {0}: Store '{1}' maps to Connection '{2}' for schema '{3}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "")}, "DEBUG", null));
		ALL_LITERALS.add(ERR_MM_STCH_MOD_TO_MAP = new MessageInstance_String_String_String("13", "ERR_MM_STCH_MOD_TO_MAP", "Model error: stitching '{0}' goes from {1} -> {2} instead of MODEL to MAPPING_MODEL.'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "")}, "ERROR", null));
		// This literal takes its two counts as Strings, so callers convert numbers themselves,
		// unlike DBG_MM_GOT_DIRCONTENT, which takes an int.
		ALL_LITERALS.add(MSG_MMDL_NUM_PARTS = new MessageInstance_String_String("30", "MSG_MMDL_NUM_PARTS", "Model contains {0} stores and {1} mappings.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "INFO", null));
		// ERR_PROG_ERR has no parameters and passes null for them; loadLocalizations is called
		// once, on a new instance, after all five literals are in the list.
		ALL_LITERALS.add(ERR_PROG_ERR = new MessageInstance("33", "ERR_PROG_ERR", "Programming error in MIRModelSet", null, "ERROR", null));		new MSETLIB().loadLocalizations();
	};
}
