/*
 * Declares the ODI bridge messages under prefix MBC_ODI, each a MessageInstance_String that fills
 * one string parameter {0} into its default text. The static block adds every literal to
 * ALL_LITERALS in declaration order and then loads localizations through a temporary instance.
 * listAllTextLiterals returns that same list to the base collection. Each message can be formatted
 * into text, into a bracketed message string, or into a LogEvent sent to the default or a given
 * logger.
 */
package MITI.messages.MIROracleDataIntegrator11;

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
	 * Filled only by the static block; a literal added to the class but left out there is missing
	 * from listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral>	ALL_LITERALS					= new ArrayList<TextLiteral>();
	private static final String		PREFIX						= "MBC_ODI";
	

	public static String prefix(){
		return PREFIX;
	}
	
	public String getPrefix(){
		return PREFIX;
	}

	protected String getDocumentId(){
		return "MIROracleDataIntegratorCommon";
	}

	/**
	 * Message type whose template takes exactly one string argument, passed as extendedInfo.
	 */
	public static class MessageInstance_String extends MessageLiteral{
		public MessageInstance_String(String internalCode,String name,String defaultValue,TextLiteralParameter[] parameters,String level,PossibleCause causes[]){
			super(internalCode,name,defaultValue,parameters,level,causes);
		}

		@Override
		public String getGlobalCode(){
			// Adds "MBC_ODI_" in front of the base class's global code.
			return "MBC_ODI_"+super.getGlobalCode();
		}
		final public String toString(String extendedInfo){
			return createParameterizedText(new String[]{extendedInfo});
		}

	/**
	 * The event carries the formatted text, the level, the global code and the raw argument as its
	 * parameters.
	 */
	final public LogEvent generateLogEvent(Throwable ex,String extendedInfo){
			String msg=createParameterizedText(new String[]{extendedInfo});
			LogEvent logEvent=new LogEvent(msg,getLevel(),getGlobalCode(),null);
			logEvent.setParameters(new String[]{extendedInfo});
			// A stack trace is attached only when a throwable is given.
			if (ex!=null) logEvent.setStackTrace(ex);
			return logEvent;
		}
		final public void log(MIRLogger logger, Throwable ex,String extendedInfo){
			logger.log(generateLogEvent(ex,extendedInfo));
		}
		/**
		 * Shortcut overloads fill in MIRLogger.getLogger() and a null throwable.
		 */
		final public void log(String extendedInfo){
			log(MIRLogger.getLogger(),(Throwable)null,extendedInfo);
		}
		final public void log(MIRLogger logger,String extendedInfo){
			log(logger,(Throwable)null,extendedInfo);
		}
		final public void log(Throwable ex,String extendedInfo){
			log(MIRLogger.getLogger(),ex,extendedInfo);
		}
		/**
		 * Puts the global code in square brackets before the formatted text.
		 */
		final public String getMessage(String extendedInfo){
			String message="["+getGlobalCode()+"] "+createParameterizedText(new String[]{extendedInfo});
			return message;
		}
	}

	/**
	 * Arguments are internal code, name, default template, one String parameter named "0", level
	 * and no possible causes.
	 */
	public static final MessageInstance_String INFO_SDK_VERSION=new MessageInstance_String("1", "INFO_SDK_VERSION", "Using ODI SDK {0}", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String DEBUG_OPTIONAL_JAR_NOT_FOUND=new MessageInstance_String("2", "DEBUG_OPTIONAL_JAR_NOT_FOUND", "Optional jar {0} is not found", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
	public static final MessageInstance_String WARN_UNSUPPORTED_TECHNOLOGY=new MessageInstance_String("3", "WARN_UNSUPPORTED_TECHNOLOGY", "Unsupported technology for system type '{0}': some objects will not imported. Please, check suppoted technologies list below", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	/**
	 * In Java source "\\t" is a backslash followed by the letter t, not a tab character.
	 */
	public static final MessageInstance_String WARN_SUPPORTED_TECHNOLOGY=new MessageInstance_String("4", "WARN_SUPPORTED_TECHNOLOGY", "\\tTechnology '{0}'", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String MSG_FOUND_MANIFEST=new MessageInstance_String("5", "MSG_FOUND_MANIFEST", "Found ODI manifest file '{0}'", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String WARN_FOUND_VERSION=new MessageInstance_String("6", "WARN_FOUND_VERSION", "Using ODI SDK version {0}", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String WARN_UNKNOWN_VERSION=new MessageInstance_String("7", "WARN_UNKNOWN_VERSION", "Unknown ODI SDK version :{0}", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String WARN_SDK_NOTFOUND=new MessageInstance_String("8", "WARN_SDK_NOTFOUND", "ODI SDK jars were not found. ODI SDK: '{0}'", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String WARN_HOME_NOTFOUND=new MessageInstance_String("9", "WARN_HOME_NOTFOUND", "The Oracle Home directory '{0}' doesn't exists or inaccessible for current user.", 
		new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

	static{
		ALL_LITERALS.add(INFO_SDK_VERSION);
		ALL_LITERALS.add(DEBUG_OPTIONAL_JAR_NOT_FOUND);
		ALL_LITERALS.add(WARN_UNSUPPORTED_TECHNOLOGY);
		ALL_LITERALS.add(WARN_SUPPORTED_TECHNOLOGY);
		ALL_LITERALS.add(MSG_FOUND_MANIFEST);
		ALL_LITERALS.add(WARN_FOUND_VERSION);
		ALL_LITERALS.add(WARN_UNKNOWN_VERSION);
		ALL_LITERALS.add(WARN_SDK_NOTFOUND);
		ALL_LITERALS.add(WARN_HOME_NOTFOUND);
		// An instance is created only because loadLocalizations is an instance method; the list it
		// works on is static.
		new MBC_ODI().loadLocalizations();
	}
	protected ArrayList<TextLiteral> listAllTextLiterals(){
		return ALL_LITERALS;
	}

}
