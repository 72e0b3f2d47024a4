/*
 * Message catalog for the MIMB command-line client, in which each public constant pairs a code and
 * a name with default English text. TextInstance constants are parameterless labels, such as the
 * usage titles and option descriptions, rendered through toString. MessageInstance_String and
 * MessageInstance constants produce log events and code-prefixed messages, the first filling one
 * {0} parameter and the second taking none. The static initializer registers every constant in
 * ALL_LITERALS, which listAllTextLiterals returns, and then calls loadLocalizations on a fresh
 * instance.
 */
package MITI.messages.MimbClient;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBCL extends TextLiteralsCollection {
	/**
	 * Holds every constant declared below; a constant left out of the static block is not returned
	 * by listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Prepended with an underscore to the code from MessageLiteral in getGlobalCode, giving
	 * "MBCL_" followed by that code.
	 */
	private static final String PREFIX = "MBCL";
	public static String prefix(){return PREFIX;}
	public String getPrefix(){return PREFIX;}
	protected String getDocumentId(){return "MimbClient";}
	/**
	 * Label text without parameters: toString renders with an empty argument array, and Client
	 * uses it for titles and option descriptions. Every instance here passes null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral{
		public TextInstance(String code, String name, String defaultText, TextLiteralParameter[] parameters) {
			super(code, name, defaultText, parameters);
		}
		@Override
		public final String toString() {return createParameterizedText(new String[0]);}
	}
	
	public static final TextInstance TITLE1 =
	new TextInstance("1","TITLE1","MIMB execution tool.",null);
	public static final TextInstance TITLE2 =
	new TextInstance("2","TITLE2","Use with options:",null);
	public static final TextInstance PARAM_DESCR_IU =
	new TextInstance("4","PARAM_DESCR_IU","Set remote MIMB server URL for import operation.",null);
	public static final TextInstance PARAM_DESCR_HP =
	new TextInstance("5","PARAM_DESCR_HP","Set MIMB installation path.",null);
	public static final TextInstance PARAM_DESCR_I =
	new TextInstance("6","PARAM_DESCR_I","Import bridge ID.",null);
	public static final TextInstance PARAM_DESCR_EU =
	new TextInstance("7","PARAM_DESCR_EU","Set remote MIMB server URL for export operation.",null);
	public static final TextInstance PARAM_DESCR_E =
	new TextInstance("8","PARAM_DESCR_E","Export bridge ID.",null);
	public static final TextInstance PARAM_DESCR_ILF =
	new TextInstance("9","PARAM_DESCR_ILF","Interpret import file paths in bridge options as local files and upload them to the import server.",null);
	public static final TextInstance PARAM_DESCR_L =
	new TextInstance("11","PARAM_DESCR_L","Log file. By default uses STDOUT.",null);
	public static final TextInstance PARAM_DESCR_W =
	new TextInstance("12","PARAM_DESCR_W","Max wait for MIMB process to complete in seconds. No limit by default.",null);
	public static final TextInstance PARAM_DESCR_O =
	new TextInstance("13","PARAM_DESCR_O","Import bridge parameters.",null);
	public static final TextInstance PARAM_DESCR_P =
	new TextInstance("14","PARAM_DESCR_P","Export bridge parameters.",null);
	
	/**
	 * Message with a single String parameter; every public method renders the text with param0 as
	 * the argument for {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral{
		public MessageInstance_String(String code, String name, String defaultText, TextLiteralParameter[] parameters, String defaultLevel, PossibleCause[] possibleCauses) {
			super(code, name, defaultText, parameters, defaultLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode(){return PREFIX + "_" + super.getGlobalCode();}
		public final String toString(String param0) {return createParameterizedText(new String[]{param0});}
		/**
		 * Builds the event from the rendered text, the level from getLevel and the prefixed global
		 * code, and also stores the raw param0 as the event's parameters. A stack trace is
		 * attached only when trx is not null, e.g. EXECUTION_FAILED with "E42" gives text "MIMB
		 * execution failed with error code: E42" and no trace.
		 */
		public final LogEvent generateLogEvent(Throwable trx,String param0){
			String message = createParameterizedText(new String[]{param0});
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(),null);
			logEvent.setParameters(new String[]{param0});
			if (trx!=null) logEvent.setStackTrace(trx);
				return logEvent;
		}
		/**
		 * The other three log overloads all end here, filling in MIRLogger.getLogger() and a null
		 * throwable where omitted.
		 */
		public final void log(MIRLogger logger, Throwable trx, String param0){logger.log(generateLogEvent(trx, param0));}
		public final void log(String param0){log(MIRLogger.getLogger(), null, param0);}
		public final void log(MIRLogger logger, String param0){log(logger, null, param0);}
		public final void log(Throwable trx, String param0){log(MIRLogger.getLogger(), trx, param0);}
		/**
		 * Used by Client for exception texts: the bracketed global code, a space, then the text,
		 * e.g. CANT_CREATE_LOG.getMessage("denied") ends with "] Cannot initialize log file:
		 * denied".
		 */
		public final String getMessage(String param0){return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0});}	
	}
	public static final MessageInstance_String EXECUTION_FAILED =
	new MessageInstance_String("50","EXECUTION_FAILED","MIMB execution failed with error code: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
	public static final MessageInstance_String SERVICE_FAILED =
	new MessageInstance_String("51","SERVICE_FAILED","MIMB service failed with error: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
	/**
	 * The default text contains a newline, so this message prints on two lines with an indented
	 * hint.
	 */
	public static final MessageInstance_String CANT_CONNECT =
	new MessageInstance_String("52","CANT_CONNECT","Cannot connect to the remote MIMB server: {0}\n    Check if remote server is running and is accessible from this machine over the network.",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
	public static final MessageInstance_String COMMUNICATION_ERROR =
	new MessageInstance_String("53","COMMUNICATION_ERROR","Communication error: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
	public static final MessageInstance_String GENERAL_FAILURE =
	new MessageInstance_String("55","GENERAL_FAILURE","General failure: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null);
	/**
	 * This and ERR_XML_PARSING_FAILED are the only messages with level ERROR; the other message
	 * constants use FATAL.
	 */
	public static final MessageInstance_String CANT_CREATE_LOG =
	new MessageInstance_String("58","CANT_CREATE_LOG","Cannot initialize log file: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final TextInstance PARAM_DESCR_ELF =
	new TextInstance("61","PARAM_DESCR_ELF","Interpret export file paths in bridge options as local files and download them from the export server.",null);
	/**
	 * Parameterless message with the same prefixed global code; toString, getMessage and
	 * generateLogEvent all render with an empty argument array, and no event parameters are set.
	 */
	public static class MessageInstance extends MessageLiteral{
		public MessageInstance(String code, String name, String defaultText, TextLiteralParameter[] parameters, String defaultLevel, PossibleCause[] possibleCauses) {
			super(code, name, defaultText, parameters, defaultLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode(){return PREFIX + "_" + super.getGlobalCode();}
		@Override
		public final String toString() {return createParameterizedText(new String[0]);}
		public final LogEvent generateLogEvent(Throwable trx){
			String message = createParameterizedText(new String[0]);
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(),null);
			if (trx!=null) logEvent.setStackTrace(trx);
				return logEvent;
		}
		public final void log(MIRLogger logger, Throwable trx){logger.log(generateLogEvent(trx));}
		public final void log(){log(MIRLogger.getLogger(), null);}
		public final void log(MIRLogger logger){log(logger, null);}
		public final void log(Throwable trx){log(MIRLogger.getLogger(), trx);}
		public final String getMessage(){return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);}	
	}
	/**
	 * Client throws this message's getMessage text when no import URL is given and neither -hp nor
	 * mimb.home supplies a path.
	 */
	public static final MessageInstance MIMB_HOME_PATH_NOT_SET =
	new MessageInstance("68","MIMB_HOME_PATH_NOT_SET","MIMB installation path is not set.",null,"FATAL",null);
	public static final MessageInstance_String ERR_XML_PARSING_FAILED =
	new MessageInstance_String("72","ERR_XML_PARSING_FAILED","Failed to parse XML: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	
	static{ 
		// Static initializers run in textual order, so ALL_LITERALS and every constant above
		// already exist when these adds run.
		ALL_LITERALS.add(TITLE1);
		ALL_LITERALS.add(TITLE2);
		ALL_LITERALS.add(PARAM_DESCR_IU);
		ALL_LITERALS.add(PARAM_DESCR_HP);
		ALL_LITERALS.add(PARAM_DESCR_I);
		ALL_LITERALS.add(PARAM_DESCR_EU);
		ALL_LITERALS.add(PARAM_DESCR_E);
		ALL_LITERALS.add(PARAM_DESCR_ILF);
		ALL_LITERALS.add(PARAM_DESCR_L);
		ALL_LITERALS.add(PARAM_DESCR_W);
		ALL_LITERALS.add(PARAM_DESCR_O);
		ALL_LITERALS.add(PARAM_DESCR_P);
		ALL_LITERALS.add(EXECUTION_FAILED);
		ALL_LITERALS.add(SERVICE_FAILED);
		ALL_LITERALS.add(CANT_CONNECT);
		ALL_LITERALS.add(COMMUNICATION_ERROR);
		ALL_LITERALS.add(GENERAL_FAILURE);
		ALL_LITERALS.add(CANT_CREATE_LOG);
		ALL_LITERALS.add(PARAM_DESCR_ELF);
		ALL_LITERALS.add(MIMB_HOME_PATH_NOT_SET);
		ALL_LITERALS.add(ERR_XML_PARSING_FAILED);
		// Runs after every add, so the list reachable through listAllTextLiterals is complete by
		// the time loadLocalizations is called.
		new MBCL().loadLocalizations();}
	/**
	 * Returns the shared static list itself rather than a copy.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
