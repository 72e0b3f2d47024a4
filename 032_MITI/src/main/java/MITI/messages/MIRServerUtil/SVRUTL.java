/*
 * Defines the server-utility message catalogue: each public constant is a MessageLiteral with a
 * code, a name, source text with {n} placeholders, parameter descriptions and a default level. The
 * nested classes differ only in the argument lists of their formatting and logging methods, so
 * callers such as EventQueue pass typed values (nothing, one String, two Strings, or a String and
 * an int) and the compiler checks the count. All three nested classes put PREFIX and an underscore
 * in front of their global code. A static block registers the constants in ALL_LITERALS and then
 * loads localizations, and listAllTextLiterals hands that list to the base class.
 */
package MITI.messages.MIRServerUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class SVRUTL extends TextLiteralsCollection { 
 
 	/**
 	 * Registry returned by listAllTextLiterals; it is filled only in the static block below, so
 	 * each new constant must also be added there or it is left out.
 	 */
 	private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();
	/**
	 * Shared by the static and instance prefix accessors, and put with an underscore in front of
	 * every global code the nested classes report.
	 */
	private static final String PREFIX = "SVRUTL";
	
	/**
	 * Static access to the prefix for callers without an instance; getPrefix delegates here.
	 */
	public static String prefix() {
		return PREFIX;
	}	
	
	public String getPrefix() {
		return prefix();
	}
	
	/**
	 * The document id is "MIRServerUtil", which matches the package name rather than PREFIX.
	 */
	protected String getDocumentId() {
		return "MIRServerUtil";
	}
	  
    /**
     * Message type taking one String argument; ERR_SQL_EXCEPTION and ERR_GENERAL_EVENT_PROCESSING
     * use it.
     */
    public static class MessageInstance_String extends MessageLiteral {
	
		public MessageInstance_String(String code, String name, String source, 
		 		TextLiteralParameter[] parameters, String defaultLevel,
		 		PossibleCause[] possibleCauses) {
			 super(code, name, source, parameters, defaultLevel, possibleCauses);
		}
		
		/**
		 * Prepends "SVRUTL_" to the code the base class reports, so log events and getMessage
		 * carry a code qualified by this collection's prefix.
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Fills the source text with the single argument only; unlike getMessage, no bracketed
		 * code is put in front.
		 */
		public final String toString(String param0) {
			return super.createParameterizedText(new String[] { param0 });
		}
		
		/**
		 * Builds the event from the formatted text, the level from getLevel and the prefixed
		 * global code; the raw argument is also stored through setParameters in its own array, and
		 * a stack trace is attached only when ex is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable ex, String param0) {
			String txt = super.createParameterizedText(new String[] { param0  });
			LogEvent le = new LogEvent(txt, getLevel(), getGlobalCode(), null);
			le.setParameters(new String[] { param0 });
			if (ex != null) {
				le.setStackTrace(ex);
			}
			return le;
		}
		
		/**
		 * Every other log overload routes here; those without a logger use MIRLogger.getLogger(),
		 * and those without a Throwable pass null, so no stack trace is attached.
		 */
		public final void log(MIRLogger logger, Throwable ex, String param0) {
			logger.log(generateLogEvent(ex, param0));
		}
		
		public final void log(String param0) {
			log(MIRLogger.getLogger(), null, param0);
		}
		
		public final void log(MIRLogger logger, String param0) {
			log(logger, null, param0);
		}
		
		public final void log(Throwable ex, String param0) {
			log(MIRLogger.getLogger(), ex, param0);
		}
		
		/**
		 * Example: ERR_SQL_EXCEPTION.getMessage("timeout") returns "[", the global code, "] " and
		 * then the text built from "Got a sql exception: {0}" and "timeout".
		 */
		public final String getMessage(String param0) {
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { param0 });
		}
	}
 	
 		
	/**
	 *Got a sql exception: {0}
	 */
	public static final MessageInstance_String ERR_SQL_EXCEPTION 
		= new MessageInstance_String("1", // code
										"ERR_SQL_EXCEPTION", // name
										"Got a sql exception: {0}", // source
										new TextLiteralParameter[] { 
												new TextLiteralParameter("0", "String", "") 
										}, // parameters
										"ERROR", // level
										null // causes
									);	
	
	/**
	 * Message type with no arguments, used by the three name-validation errors, whose parameters
	 * array is null; formatting passes an empty array and no parameters are set on the LogEvent.
	 */
	public static class MessageInstance  extends MessageLiteral	{ 
		
		public MessageInstance(String code, String name, String source, 
		 		TextLiteralParameter[] parameters, String defaultLevel,
		 		PossibleCause[] possibleCauses)	{
		 	super(code, name, source, parameters, defaultLevel, possibleCauses);
		}

		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
			
		/**
		 * Overrides Object.toString, so string concatenation of these constants yields the message
		 * text without the code.
		 */
		public final String toString()	{
			return super.createParameterizedText(new String[] {  });
		}
		
		/**
		 * Same steps as the argument-taking forms except that setParameters is never called.
		 */
		public final LogEvent generateLogEvent(Throwable ex) {
			final String txt = super.createParameterizedText(new String[] { });
			final LogEvent le = new LogEvent(txt, getLevel(), getGlobalCode(), null);
			if (ex != null)	{
				le.setStackTrace(ex);
			}
			return le;
		}
			
		public final void log(MIRLogger logger, Throwable ex) {
			logger.log(generateLogEvent(ex));
		}
		
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}
		
		public final void log(MIRLogger logger)	{
			log(logger, null);
		}
		
		public final void log(Throwable ex)	{
			log(MIRLogger.getLogger(), ex);
		}
		
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] {  });
		}
	}		

	/**
	 *There already exists an object by that name
	 */
	public static final MessageInstance ERR_NAME_ALREADY_EXISTS 
		= new MessageInstance("4", // code
										"ERR_NAME_ALREADY_EXISTS", // name
										"There already exists an object by that name", // source
										null, // parameters
										"ERROR", // level
										null // causes
									);		
 		
	/**
	 *Name is empty
	 */
	public static final MessageInstance ERR_NAME_IS_EMPTY 
		= new MessageInstance("5", // code
										"ERR_NAME_IS_EMPTY", // name
										"Name is empty", // source
										null, // parameters
										"ERROR", // level
										null // causes
									);		
 		
	/**
	 *Name contains a /
	 */
	public static final MessageInstance ERR_NAME_CONTAINS_SLASH 
		= new MessageInstance("6", // code
										"ERR_NAME_CONTAINS_SLASH", // name
										"Name contains a /", // source
										null, // parameters
										"ERROR", // level
										null // causes
									);		
			
    /**
     * Message type taking two Strings; EventQueue uses ERR_FAILED_TO_START_EVENT with the event
     * description first and the failure message second.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
	
		public MessageInstance_String_String(String code, String name, String source, 
		 		TextLiteralParameter[] parameters, String defaultLevel,
		 		PossibleCause[] possibleCauses) {
			 super(code, name, source, parameters, defaultLevel, possibleCauses);
		}
		
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1) {
			return super.createParameterizedText(new String[] { param0, param1 });
		}
		
		public final LogEvent generateLogEvent(Throwable ex, String param0, String param1) {
			String txt = super.createParameterizedText(new String[] { param0, param1  });
			LogEvent le = new LogEvent(txt, getLevel(), getGlobalCode(), null);
			// The stored parameters keep the same order as the {0} and {1} placeholders in the
			// source text.
			le.setParameters(new String[] { param0, param1 });
			if (ex != null) {
				le.setStackTrace(ex);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable ex, String param0, String param1) {
			logger.log(generateLogEvent(ex, param0, param1));
		}
		
		public final void log(String param0, String param1) {
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		public final void log(MIRLogger logger, String param0, String param1) {
			log(logger, null, param0, param1);
		}
		
		public final void log(Throwable ex, String param0, String param1) {
			log(MIRLogger.getLogger(), ex, param0, param1);
		}
		
		public final String getMessage(String param0, String param1) {
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { param0, param1 });
		}
	}
 		
	/**
	 *Failed to start execution for '{0}'. Reason: {1}
	 */
	public static final MessageInstance_String_String ERR_FAILED_TO_START_EVENT 
		= new MessageInstance_String_String("7", // code
										"ERR_FAILED_TO_START_EVENT", // name
										"Failed to start execution for '{0}'. Reason: {1}", // source
										new TextLiteralParameter[] { 
												new TextLiteralParameter("0", "String", ""), 
												new TextLiteralParameter("1", "String", "") 
										}, // parameters
										"ERROR", // level
										null // causes
									);	
			
    /**
     * Message type taking a String and an int; the int is turned into text with String.valueOf
     * before formatting, so both the text and the stored parameters hold strings.
     */
    public static class MessageInstance_String_int extends MessageLiteral {
	
		public MessageInstance_String_int(String code, String name, String source, 
		 		TextLiteralParameter[] parameters, String defaultLevel,
		 		PossibleCause[] possibleCauses) {
			 super(code, name, source, parameters, defaultLevel, possibleCauses);
		}
		
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		/**
		 * Example: MSG_STARTED_EVENT.toString("Harvesting of X", 42) formats "Started '{0}'.
		 * Operation ID={1}" with "Harvesting of X" and "42".
		 */
		public final String toString(String param0, int param1) {
			return super.createParameterizedText(new String[] { param0, String.valueOf(param1) });
		}
		
		public final LogEvent generateLogEvent(Throwable ex, String param0, int param1) {
			String txt = super.createParameterizedText(new String[] { param0, String.valueOf(param1)  });
			LogEvent le = new LogEvent(txt, getLevel(), getGlobalCode(), null);
			// The int is converted again here, into an array separate from the one used for the
			// text.
			le.setParameters(new String[] { param0, String.valueOf(param1) });
			if (ex != null) {
				le.setStackTrace(ex);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable ex, String param0, int param1) {
			logger.log(generateLogEvent(ex, param0, param1));
		}
		
		public final void log(String param0, int param1) {
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		public final void log(MIRLogger logger, String param0, int param1) {
			log(logger, null, param0, param1);
		}
		
		public final void log(Throwable ex, String param0, int param1) {
			log(MIRLogger.getLogger(), ex, param0, param1);
		}
		
		public final String getMessage(String param0, int param1) {
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { param0, String.valueOf(param1) });
		}
	}
 		
	/**
	 *Started '{0}'. Operation ID={1}
	 */
	public static final MessageInstance_String_int MSG_STARTED_EVENT 
		= new MessageInstance_String_int("8", // code
										"MSG_STARTED_EVENT", // name
										"Started '{0}'. Operation ID={1}", // source
										new TextLiteralParameter[] { 
												new TextLiteralParameter("0", "String", ""), 
												new TextLiteralParameter("1", "int", "") 
										}, // parameters
										"INFO", // level
										null // causes
									);	
 		
	/**
	 *General event processing error: {0}
	 */
	public static final MessageInstance_String ERR_GENERAL_EVENT_PROCESSING 
		= new MessageInstance_String("9", // code
										"ERR_GENERAL_EVENT_PROCESSING", // name
										"General event processing error: {0}", // source
										new TextLiteralParameter[] { 
												new TextLiteralParameter("0", "String", "") 
										}, // parameters
										"ERROR", // level
										null // causes
									);	
			
	static {
		// Static initializers run in textual order, so every constant declared above is already
		// built when added here; the registration order is the order listAllTextLiterals returns,
		// and loadLocalizations is called on a new instance only after the list is complete.
		ALL_LITERALS.add(ERR_SQL_EXCEPTION);
		ALL_LITERALS.add(ERR_NAME_ALREADY_EXISTS);
		ALL_LITERALS.add(ERR_NAME_IS_EMPTY);
		ALL_LITERALS.add(ERR_NAME_CONTAINS_SLASH);
		ALL_LITERALS.add(ERR_FAILED_TO_START_EVENT);
		ALL_LITERALS.add(MSG_STARTED_EVENT);
		ALL_LITERALS.add(ERR_GENERAL_EVENT_PROCESSING);

		// Run this as soon as the code is loaded.
		new SVRUTL().loadLocalizations();
	}	
	
	/**
	 * Returns the static list itself, not a copy, so every caller sees the same registry.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
