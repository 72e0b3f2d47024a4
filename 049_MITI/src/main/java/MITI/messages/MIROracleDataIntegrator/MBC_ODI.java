/*
 * Defines the catalog of "MBC_ODI" messages for the ODI bridge: status, warning and debug texts,
 * each with a single string parameter {0}. Each constant is a MessageInstance_String that fills
 * {0} with its argument and then formats the text, logs it, or turns it into a LogEvent. Java
 * initializes the static fields in the order they appear, before the static block runs. The static
 * block therefore adds fully built literals to ALL_LITERALS, and only then loads localizations.
 * listAllTextLiterals exposes that list to the base collection.
 */
package MITI.messages.MIROracleDataIntegrator;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBC_ODI extends TextLiteralsCollection {
	/**
	 * Filled once by the static block; a new message constant is only included in the list and in
	 * localization if it is added there too.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	public static String prefix() {
		return PREFIX;
	}
	
	public String getPrefix() {
		return PREFIX;
	}
	
	private static final String PREFIX = "MBC_ODI";
		
	protected String getDocumentId() {
		return "MIROracleDataIntegratorCommon";
	}
	
	/**
	 * A message literal that takes exactly one string argument, passed as a one-element array to
	 * createParameterizedText to fill {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral{

		public MessageInstance_String(String paramString1, String paramString2, String paramString3, TextLiteralParameter[] paramArrayOfTextLiteralParameter, String paramString4, PossibleCause[] paramArrayOfPossibleCause) {
			super(paramString1, paramString2, paramString3, paramArrayOfTextLiteralParameter, paramString4, paramArrayOfPossibleCause);
		}
		public String getGlobalCode(){
			// Adds "MBC_ODI_" in front of the base code, so codes from this catalog are easy to
			// tell apart from other catalogs.
			return "MBC_ODI_"+ super.getGlobalCode();
		}
		
		public final String toString(String s){
			 return createParameterizedText(new String[] { s });
		}
		/**
		 * The LogEvent gets the formatted text, the literal's level and its global code, and also
		 * keeps the raw argument as its parameters. A stack trace is attached only when a
		 * Throwable is given.
		 */
		public final LogEvent generateLogEvent(Throwable t, String s){
			String m = createParameterizedText(new String[] { s });
			LogEvent le = new LogEvent(m, getLevel(), getGlobalCode(), null);
			le.setParameters(new String[] { s });
			if (t != null){ 
			      le.setStackTrace(t);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable cause, String s) {
		    logger.log(generateLogEvent(cause, s));
		}
		
		/**
		 * The shorter overloads fill in the default MIRLogger and/or a null cause, and then go
		 * through the three-argument log.
		 */
		public final void log(String s) {
			log(MIRLogger.getLogger(), null, s);
		}
		
		public final void log(MIRLogger logger, String s) {
			log(logger, null, s);
		}
		
		public final void log(Throwable cause, String s) {
		    log(MIRLogger.getLogger(), cause, s);
		}
		
		public final String getMessage(String s) {
		    // Produces "[<global code>] " followed by the formatted text, for use as exception or
		    // display text rather than as a log event.
		    return '[' + this.getGlobalCode() + "] " + createParameterizedText(new String[] { s });
		}
	}
		
	/**
	 * The arguments are the code, the name, the text pattern, a single String parameter "0", the
	 * level name, and no possible causes.
	 */
	public static final MessageInstance_String INFO_SDK_VERSION = new MessageInstance_String("1", "INFO_SDK_VERSION", "Using ODI SDK {0}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	
	public static final MessageInstance_String DEBUG_OPTIONAL_JAR_NOT_FOUND = new MessageInstance_String("2", "DEBUG_OPTIONAL_JAR_NOT_FOUND", "Optional jar {0} is not found",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
				
	public static final MessageInstance_String WARN_UNSUPPORTED_TECHNOLOGY = new MessageInstance_String("3", "WARN_UNSUPPORTED_TECHNOLOGY", "Unsupported technology for system type '{0}': some objects will not imported. Please, check suppoted technologies list below",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
				
	public static final MessageInstance_String WARN_SUPPORTED_TECHNOLOGY = new MessageInstance_String("4", "WARN_SUPPORTED_TECHNOLOGY", "\\tTechnology '{0}'",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
		
	public static final MessageInstance_String MSG_FOUND_MANIFEST = new MessageInstance_String("5", "MSG_FOUND_MANIFEST", "Found ODI manifest file '{0}'",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	
	public static final MessageInstance_String WARN_FOUND_VERSION = new MessageInstance_String("6", "WARN_FOUND_VERSION", "Using ODI SDK version {0}",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	
	public static final MessageInstance_String WARN_UNKNOWN_VERSION = new MessageInstance_String("7", "WARN_UNKNOWN_VERSION", "Unknown ODI SDK version :{0}",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	
	public static final MessageInstance_String WARN_SDK_NOTFOUND = new MessageInstance_String("8", "WARN_SDK_NOTFOUND", "ODI SDK jars were not found. ODI SDK: '{0}'",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	
	public static final MessageInstance_String WARN_HOME_NOTFOUND = new MessageInstance_String("9", "WARN_HOME_NOTFOUND", "The Oracle Home directory '{0}' doesn't exists or inaccessible for current user.",
				new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	static
	{
		ALL_LITERALS.add(INFO_SDK_VERSION);
		ALL_LITERALS.add(DEBUG_OPTIONAL_JAR_NOT_FOUND);
		ALL_LITERALS.add(WARN_UNSUPPORTED_TECHNOLOGY);
		ALL_LITERALS.add(WARN_SUPPORTED_TECHNOLOGY);
		
		ALL_LITERALS.add(MSG_FOUND_MANIFEST);
		ALL_LITERALS.add(WARN_FOUND_VERSION);
		ALL_LITERALS.add(WARN_UNKNOWN_VERSION);
		ALL_LITERALS.add(WARN_SDK_NOTFOUND);
		ALL_LITERALS.add(WARN_HOME_NOTFOUND);
		(new MBC_ODI()).loadLocalizations();
	}
	
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
