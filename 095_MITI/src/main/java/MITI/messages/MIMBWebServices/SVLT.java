/*
 * Defines the SVLT message catalog: eleven static message literals, each an instance of a nested
 * MessageLiteral subclass whose typed methods match the parameters its text needs (one String,
 * none, two Strings, or a String and an int). Every nested class turns its arguments into a String
 * array for createParameterizedText, and all its log overloads funnel into one method that builds
 * a LogEvent and hands it to an MIRLogger. Static initialization runs top to bottom, so the
 * literal fields are built first and the closing static block then registers them in ALL_LITERALS
 * and loads localizations.
 */
package MITI.messages.MIMBWebServices;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/*******************************************************************************************************
*  This is a Message Literals Collection class.                                   Prefix="SVLT"
*******************************************************************************************************/


public class SVLT extends TextLiteralsCollection
{
/**
 * Must stay declared above the closing static block, because static initializers run in textual
 * order and the list has to exist before that block adds the eleven literals; listAllTextLiterals
 * returns this same list.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>(); // Defined here to use in listAllTextLiterals() implementation (see below).


/**
 * Shared by getPrefix, prefix and every nested class's getGlobalCode, so changing it changes the
 * code carried by every message and log event of this catalog.
 */
private static final String PREFIX = "SVLT";

/**
 * Static form of getPrefix, usable without an SVLT instance.
 */
public static String prefix() {return PREFIX;}

@Override
public String getPrefix() {return PREFIX;}

@Override
protected String getDocumentId() {return "ServletServicesFramework";}

/**
 * Returns the static list itself, so every SVLT instance, including the one built to load
 * localizations, reports the same literals once the closing static block has run.
 */
@Override
protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}


/****************************************************************************************************************
*   'INITIALIZING' message class
*****************************************************************************************************************/
public static class MessageInstance_String extends MessageLiteral
	{
	/**
	 * Passes every argument unchanged to MessageLiteral; INITIALIZING, INITIALIZED, REQUEST,
	 * XML_DOCUMENT and REQUEST_PARAMETER_MISSING are all built with it, each with one String
	 * parameter keyed "0".
	 */
	public MessageInstance_String(String id, String name, String messageText, TextLiteralParameter[] parameterKeys, String level, PossibleCause[] causes)
		{
		super(id, name, messageText, parameterKeys, level, causes);
		} // End of constructor
	
	    /**
	     * Puts the catalog prefix and an underscore in front of the base code, so every message of
	     * this class reports a code beginning with "SVLT_".
	     */
	    @Override
		public String getGlobalCode() {return PREFIX+"_"+super.getGlobalCode();}

		/**
		 * Overloads rather than overrides Object.toString: value1 becomes the only entry of the
		 * parameter array and fills placeholder {0} of the message text.
		 */
		public final String toString( String value1)
			{
			return createParameterizedText(new String[] {value1});
			}


		/**
		 * Builds the formatted text, then a LogEvent carrying the message level and prefixed
		 * global code; the raw value is also attached as parameters, so the event keeps it apart
		 * from the text. A stack trace is attached only for a non-null error, so callers may pass
		 * null when nothing was thrown.
		 */
		public final LogEvent generateLogEvent(Throwable error, String value1)
			{
			String message = createParameterizedText(new String[] {value1});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value1 });
			if (error != null) event.setStackTrace(error);
			return event;
			}

		/**
		 * Every other log overload ends here; they supply MIRLogger.getLogger() for a missing
		 * logger and null for a missing error.
		 */
		public final void log(MIRLogger logger, Throwable error, String value1)
			{
			logger.log(generateLogEvent(error, value1));
			}

		
		public final void log(String value1)
			{
			log(MIRLogger.getLogger(), null, value1);
			}

		public final void log(MIRLogger logger, String value1)
			{
			log(logger, null, value1);
			}

		public final void log(Throwable error, String value1)
			{
			log(MIRLogger.getLogger(), error, value1);
			}

		/**
		 * Same text as toString(String), led by the global code in brackets and a space; for
		 * example, INITIALIZING with "Log" gives the bracketed code, a space, then the text with
		 * "Log" in place of {0}.
		 */
		public final String getMessage( String value1)
			{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {value1});
			}

		} // End of INITIALIZING MessageInstance class
	
	public static final SVLT.MessageInstance_String INITIALIZING = 
		new SVLT.MessageInstance_String(
			"1", "INITIALIZING", "Initializing '{0}' services provider.",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", "") }, 
				"INFO", null);
	
	

/****************************************************************************************************************
*   'DEBUG_IS_ON' message class
*****************************************************************************************************************/
public static class MessageInstance extends MessageLiteral
	{
	/**
	 * Variant for messages without placeholders; only DEBUG_IS_ON uses it.
	 */
	public MessageInstance(String id, String name, String messageText, TextLiteralParameter[] parameterKeys, String level, PossibleCause[] causes)
		{
		super(id, name, messageText, parameterKeys, level, causes);
		} // End of constructor
	
	    @Override
		public String getGlobalCode() {return PREFIX+"_"+super.getGlobalCode();}

		/**
		 * Unlike the other nested classes, this no-argument version overrides Object.toString, and
		 * being final it cannot be overridden further, so string concatenation of DEBUG_IS_ON
		 * yields the text createParameterizedText builds from an empty array.
		 */
		public final String toString()
			{
			return createParameterizedText(new String[] {});
			}


		/**
		 * No setParameters call here, since there are no values to record.
		 */
		public final LogEvent generateLogEvent(Throwable error)
			{
			String message = createParameterizedText(new String[] {});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (error != null) event.setStackTrace(error);
			return event;
			}

		public final void log(MIRLogger logger, Throwable error)
			{
			logger.log(generateLogEvent(error));
			}

		
		public final void log()
			{
			log(MIRLogger.getLogger(), null);
			}

		public final void log(MIRLogger logger)
			{
			log(logger, null);
			}

		public final void log(Throwable error)
			{
			log(MIRLogger.getLogger(), error);
			}

		public final String getMessage()
			{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {});
			}

		} // End of DEBUG_IS_ON MessageInstance class
	
	/**
	 * Passes null for the parameter keys, where the parameterized literals pass one
	 * TextLiteralParameter per placeholder.
	 */
	public static final SVLT.MessageInstance DEBUG_IS_ON = 
		new SVLT.MessageInstance(
			"2", "DEBUG_IS_ON", "Debug mode is on.",
		    null, 
				"INFO", null);
	
	

/****************************************************************************************************************
*   'FAILED_TO_INIT' message class
*****************************************************************************************************************/
public static class MessageInstance_String_String extends MessageLiteral
	{
	/**
	 * Two-parameter variant used by FAILED_TO_INIT, RETURNED_FAILURE, FAILED and
	 * REQUEST_PARAMETER; value1 fills {0} and value2 fills {1}, in that array order.
	 */
	public MessageInstance_String_String(String id, String name, String messageText, TextLiteralParameter[] parameterKeys, String level, PossibleCause[] causes)
		{
		super(id, name, messageText, parameterKeys, level, causes);
		} // End of constructor
	
	    @Override
		public String getGlobalCode() {return PREFIX+"_"+super.getGlobalCode();}

		public final String toString( String value1, String value2)
			{
			return createParameterizedText(new String[] {value1, value2});
			}


		/**
		 * Same steps as the one-parameter version, with both values kept in order as the event
		 * parameters.
		 */
		public final LogEvent generateLogEvent(Throwable error, String value1, String value2)
			{
			String message = createParameterizedText(new String[] {value1, value2});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value1, value2 });
			if (error != null) event.setStackTrace(error);
			return event;
			}

		public final void log(MIRLogger logger, Throwable error, String value1, String value2)
			{
			logger.log(generateLogEvent(error, value1, value2));
			}

		
		public final void log(String value1, String value2)
			{
			log(MIRLogger.getLogger(), null, value1, value2);
			}

		public final void log(MIRLogger logger, String value1, String value2)
			{
			log(logger, null, value1, value2);
			}

		public final void log(Throwable error, String value1, String value2)
			{
			log(MIRLogger.getLogger(), error, value1, value2);
			}

		public final String getMessage( String value1, String value2)
			{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {value1, value2});
			}

		} // End of FAILED_TO_INIT MessageInstance class
	
	/**
	 * Its level is FATAL, while FAILED uses ERROR and RETURNED_FAILURE uses DEBUG with the same
	 * class; getLevel hands that string to each LogEvent built from the literal.
	 */
	public static final SVLT.MessageInstance_String_String FAILED_TO_INIT = 
		new SVLT.MessageInstance_String_String(
			"3", "FAILED_TO_INIT", "Service provider '{0}' failed to initialize: {1}",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "") }, 
				"FATAL", null);
	
	

/****************************************************************************************************************
*   'INITIALIZED' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String INITIALIZED = 
		new SVLT.MessageInstance_String(
			"4", "INITIALIZED", "Service provider '{0}' is initialized.",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", "") }, 
				"INFO", null);
	
	

/****************************************************************************************************************
*   'REQUEST' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String REQUEST = 
		new SVLT.MessageInstance_String(
			"5", "REQUEST", "Service provider '{0}' received request:",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", "") }, 
				"DEBUG", null);
	
	

/****************************************************************************************************************
*   'RETURNED_FAILURE' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String_String RETURNED_FAILURE = 
		new SVLT.MessageInstance_String_String(
			"6", "RETURNED_FAILURE", "Service provider '{0}' returned failure: {1}",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "") }, 
				"DEBUG", null);
	
	

/****************************************************************************************************************
*   'FAILED' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String_String FAILED = 
		new SVLT.MessageInstance_String_String(
			"7", "FAILED", "Service provider '{0}' failed: {1}",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "") }, 
				"ERROR", null);
	
	

/****************************************************************************************************************
*   'RESPONSE' message class
*****************************************************************************************************************/
public static class MessageInstance_String_int extends MessageLiteral
	{
	/**
	 * Only RESPONSE uses this variant; its second parameter is an int.
	 */
	public MessageInstance_String_int(String id, String name, String messageText, TextLiteralParameter[] parameterKeys, String level, PossibleCause[] causes)
		{
		super(id, name, messageText, parameterKeys, level, causes);
		} // End of constructor
	
	    @Override
		public String getGlobalCode() {return PREFIX+"_"+super.getGlobalCode();}

		/**
		 * The int is turned into its decimal string by String.valueOf before substitution, so 250
		 * fills {1} as "250".
		 */
		public final String toString( String value1, int value2)
			{
			return createParameterizedText(new String[] {value1, String.valueOf(value2)});
			}


		/**
		 * The converted string, not the int, is what the event records as its second parameter.
		 */
		public final LogEvent generateLogEvent(Throwable error, String value1, int value2)
			{
			String message = createParameterizedText(new String[] {value1, String.valueOf(value2)});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value1, String.valueOf(value2) });
			if (error != null) event.setStackTrace(error);
			return event;
			}

		public final void log(MIRLogger logger, Throwable error, String value1, int value2)
			{
			logger.log(generateLogEvent(error, value1, value2));
			}

		
		public final void log(String value1, int value2)
			{
			log(MIRLogger.getLogger(), null, value1, value2);
			}

		public final void log(MIRLogger logger, String value1, int value2)
			{
			log(logger, null, value1, value2);
			}

		public final void log(Throwable error, String value1, int value2)
			{
			log(MIRLogger.getLogger(), error, value1, value2);
			}

		public final String getMessage( String value1, int value2)
			{
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {value1, String.valueOf(value2)});
			}

		} // End of RESPONSE MessageInstance class
	
	/**
	 * Parameter 1 is declared with type name "int", matching the int argument of
	 * MessageInstance_String_int.
	 */
	public static final SVLT.MessageInstance_String_int RESPONSE = 
		new SVLT.MessageInstance_String_int(
			"8", "RESPONSE", "Service provider '{0}' responded in {1}ms:",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "int", "") }, 
				"DEBUG", null);
	
	

/****************************************************************************************************************
*   'XML_DOCUMENT' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String XML_DOCUMENT = 
		new SVLT.MessageInstance_String(
			"13", "XML_DOCUMENT", "Document:\n{0}",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", "") }, 
				"DEBUG", null);
	
	

/****************************************************************************************************************
*   'REQUEST_PARAMETER' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String_String REQUEST_PARAMETER = 
		new SVLT.MessageInstance_String_String(
			"14", "REQUEST_PARAMETER", "Request parameter '{0}'='{1}'",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "") }, 
				"DEBUG", null);
	
	

/****************************************************************************************************************
*   'REQUEST_PARAMETER_MISSING' message
*****************************************************************************************************************/
	public static final SVLT.MessageInstance_String REQUEST_PARAMETER_MISSING = 
		new SVLT.MessageInstance_String(
			"15", "REQUEST_PARAMETER_MISSING", "Request parameter '{0}' is missing",
		    new TextLiteralParameter[]{ 
				new TextLiteralParameter("0", "String", "") }, 
				"DEBUG", null);
	
	

static{ // Registers all literals and loads their localizations.
	// These adds run after every literal field above has been initialized, so none is null; the
	// list follows declaration order, and the ids jump from 8 to 13.
	ALL_LITERALS.add(INITIALIZING);
	ALL_LITERALS.add(DEBUG_IS_ON);
	ALL_LITERALS.add(FAILED_TO_INIT);
	ALL_LITERALS.add(INITIALIZED);
	ALL_LITERALS.add(REQUEST);
	ALL_LITERALS.add(RETURNED_FAILURE);
	ALL_LITERALS.add(FAILED);
	ALL_LITERALS.add(RESPONSE);
	ALL_LITERALS.add(XML_DOCUMENT);
	ALL_LITERALS.add(REQUEST_PARAMETER);
	ALL_LITERALS.add(REQUEST_PARAMETER_MISSING);
	// Localizations are loaded through an unstored instance only after ALL_LITERALS holds all
	// eleven literals.
	new SVLT().loadLocalizations();
	}

}
