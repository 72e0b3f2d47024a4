/*
 * Defines the localizable error messages of a service layer, all at ERROR level, with global codes
 * prefixed SFCM. One message class takes a String argument and the other takes none. The static
 * block adds all seven messages to ALL_LITERALS in declaration order, then calls loadLocalizations
 * on a new instance, while listAllTextLiterals returns that same list. Each message class builds
 * its filled text, wraps it in a LogEvent with level and code, and routes every log overload to a
 * single method that passes the event to a logger.
 */
package MITI.messages.SfCommon;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages of the service providers of the web-service agent, with prefix "SFCM" and document id
 * "SfCommon".
 */
public class SFCM extends TextLiteralsCollection {
	/**
	 * Static and shared by every instance; it holds seven messages once the class has loaded.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "SFCM";
	public static String prefix(){return PREFIX;}
	public String getPrefix(){return PREFIX;}
	protected String getDocumentId(){return "SfCommon";}

	/**
	 * Message with one String parameter, which fills the {0} placeholder.
	 */
	public static class MessageInstance_String extends MessageLiteral{
		public MessageInstance_String(String code, String name, String defaultText, TextLiteralParameter[] parameters, String defaultLevel, PossibleCause[] possibleCauses) {
			super(code, name, defaultText, parameters, defaultLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode(){return PREFIX + "_" + super.getGlobalCode();}
		public final String toString(String param0) {return createParameterizedText(new String[]{param0});}
		/**
		 * setParameters keeps param0 beside the filled text, and a null trx leaves the stack trace
		 * unset.
		 */
		public final LogEvent generateLogEvent(Throwable trx,String param0){
			String message = createParameterizedText(new String[]{param0});
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(),null);
			logEvent.setParameters(new String[]{param0});
			if (trx!=null) logEvent.setStackTrace(trx);
				return logEvent;
		}
		public final void log(MIRLogger logger, Throwable trx, String param0){logger.log(generateLogEvent(trx, param0));}
		/**
		 * Each overload ends in log(MIRLogger, Throwable, String), with MIRLogger.getLogger() and
		 * null as defaults.
		 */
		public final void log(String param0){log(MIRLogger.getLogger(), null, param0);}
		public final void log(MIRLogger logger, String param0){log(logger, null, param0);}
		public final void log(Throwable trx, String param0){log(MIRLogger.getLogger(), trx, param0);}
		/**
		 * For example, FILE_NOT_FOUND.getMessage("a.txt") gives "[SFCM_5] File not found: a.txt"
		 * when the base code is 5.
		 */
		public final String getMessage(String param0){return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0});}
	}
	/**
	 * Message with no parameters, otherwise like MessageInstance_String.
	 */
	public static class MessageInstance extends MessageLiteral{
		public MessageInstance(String code, String name, String defaultText, TextLiteralParameter[] parameters, String defaultLevel, PossibleCause[] possibleCauses) {
			super(code, name, defaultText, parameters, defaultLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode(){return PREFIX + "_" + super.getGlobalCode();}
		@Override
		public final String toString() {return createParameterizedText(new String[0]);}
		/**
		 * Unlike the one-parameter variant, it sets no parameters on the event.
		 */
		public final LogEvent generateLogEvent(Throwable trx){
			String message = createParameterizedText(new String[0]);
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(),null);
			if (trx!=null) logEvent.setStackTrace(trx);
				return logEvent;
		}
		public final void log(MIRLogger logger, Throwable trx){logger.log(generateLogEvent(trx));}
		/**
		 * Each overload ends in log(MIRLogger, Throwable), with MIRLogger.getLogger() and null as
		 * defaults.
		 */
		public final void log(){log(MIRLogger.getLogger(), null);}
		public final void log(MIRLogger logger){log(logger, null);}
		public final void log(Throwable trx){log(MIRLogger.getLogger(), trx);}
		/**
		 * OEM_TOKEN_REFUSED gives "[SFCM_2] The OEM partner license token is refused." when its
		 * base code is 2.
		 */
		public final String getMessage(){return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);}
	}

	public static final MessageInstance_String UNKNOWN_SERVICE =
	new MessageInstance_String("1","UNKNOWN_SERVICE","Unknown service request: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * The only message here without parameters, so it passes null for them and uses
	 * MessageInstance.
	 */
	public static final MessageInstance OEM_TOKEN_REFUSED =
	new MessageInstance("2","OEM_TOKEN_REFUSED","The OEM partner license token is refused.",null,"ERROR",null);
	public static final MessageInstance_String REQUEST_PART_MISSING =
	new MessageInstance_String("3","REQUEST_PART_MISSING","The request has no part named {0}.",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	/**
	 * Its {0} is filled with the path string given to log or getMessage.
	 */
	public static final MessageInstance_String PATH_NOT_ALLOWED =
	new MessageInstance_String("4","PATH_NOT_ALLOWED","The path is outside the folder of the file access service: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final MessageInstance_String FILE_NOT_FOUND =
	new MessageInstance_String("5","FILE_NOT_FOUND","File not found: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final MessageInstance_String INVALID_LOG_LEVEL =
	new MessageInstance_String("6","INVALID_LOG_LEVEL","Invalid log level: {0}",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);
	public static final MessageInstance_String OPERATION_FAILED =
	new MessageInstance_String("7","OPERATION_FAILED","The MIMB operation {0} failed.",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);

	static{
		ALL_LITERALS.add(UNKNOWN_SERVICE);
		ALL_LITERALS.add(OEM_TOKEN_REFUSED);
		ALL_LITERALS.add(REQUEST_PART_MISSING);
		ALL_LITERALS.add(PATH_NOT_ALLOWED);
		ALL_LITERALS.add(FILE_NOT_FOUND);
		ALL_LITERALS.add(INVALID_LOG_LEVEL);
		ALL_LITERALS.add(OPERATION_FAILED);
		// Runs after all seven adds, so the list is complete when loadLocalizations is called on
		// this throwaway instance.
		new SFCM().loadLocalizations();}
	/**
	 * Returns the shared static list itself, not a copy.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
