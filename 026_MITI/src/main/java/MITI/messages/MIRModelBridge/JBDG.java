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
 * JBDG message resource.
 */
public class JBDG extends TextLiteralsCollection
{

/**
 * All the messages in this resource.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

/**
 * The name of this resource.
 */
private static final String PREFIX = "JBDG";

/**
 * The name of this resource.
 *
 * @return    java.lang.String
 */
public static String prefix()
{
	// Gives the same value as getPrefix without needing an instance.
	return PREFIX;
}

@Override
public String getPrefix()
{
 return PREFIX;
}

@Override
protected String getDocumentId()
{
 // The document id is a separate value from the "JBDG" prefix.
 return "MIRJavaBridges";
}

/**
 * Message without parameters.
 */
public static class MessageInstance extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  // Prepends "JBDG_" to the base code, so base code "3" reads "JBDG_3".
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString()
 {
  // This no-argument toString overrides Object.toString, so printing the constant yields the
  // message text.
  String[] parms = new String[]{};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception)
 {
  String[] parms = new String[]{};
  String text = this.createParameterizedText(parms);

  // No parameters are set on events from messages without placeholders.
  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  // A null exception leaves the event without a stack trace.
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception)
 {
  logger.log(generateLogEvent(exception));
 }

 /** Logs this message. */
 public final void log()
 {
  // Uses the logger from MIRLogger.getLogger() and attaches no exception.
  log(MIRLogger.getLogger(), (Throwable)null);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger)
 {
  log(logger, (Throwable)null);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception)
 {
  log(MIRLogger.getLogger(), exception);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage()
 {
  // Example: base code "6" gives "[JBDG_6] " followed by the message text.
  return "["+this.getGlobalCode()+"] "+this.toString();
 }
}

/** Message 1: Starting JVM in separate process. */
public static final MessageInstance
JB_STARTING_JVM_PROCESS = new MessageInstance("1", "JB_STARTING_JVM_PROCESS", "Starting JVM in separate process.", null, "DEBUG", null);
/**
 * Message 3: Cannot start the Java Virtual Machine. Check your CLASSPATH.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance
JB_UNABLE_TO_START_JVM = new MessageInstance("3", "JB_UNABLE_TO_START_JVM", "Cannot start the Java Virtual Machine. Check your CLASSPATH", null, "FATAL", null);

/**
 * Message 6: The java process did not complete successfully.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance
JB_IMPORT_BRIDGE_FAILED = new MessageInstance("6", "JB_IMPORT_BRIDGE_FAILED", "The java process did not complete successfully", null, "FATAL", null);

/**
 * Message with two String parameters.
 */
public static class MessageInstance_String_String extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString(String ClassName, String message)
 {
  // Arguments fill placeholders by position: ClassName fills {0} and message fills {1} in
  // JB_PLATFORM_ERROR.
  String[] parms = new String[]{ClassName, message};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception, String ClassName, String message)
 {
  String[] parms = new String[]{ClassName, message};
  String text = this.createParameterizedText(parms);

  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  // Keep this array in the same order as parms so stored values match the placeholders.
  log_event.setParameters(new String[]{ClassName, message});
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception, String ClassName, String message)
 {
  logger.log(generateLogEvent(exception, ClassName, message));
 }

 /** Logs this message. */
 public final void log(String ClassName, String message)
 {
  log(MIRLogger.getLogger(), (Throwable)null, ClassName, message);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger, String ClassName, String message)
 {
  log(logger, (Throwable)null, ClassName, message);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception, String ClassName, String message)
 {
  log(MIRLogger.getLogger(), exception, ClassName, message);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage(String ClassName, String message)
 {
  return "["+this.getGlobalCode()+"] "+this.toString(ClassName, message);
 }
}

/** Message 7: Platform error {0}: {1}. */
public static final MessageInstance_String_String
JB_PLATFORM_ERROR = new MessageInstance_String_String("7", "JB_PLATFORM_ERROR", "Platform error {0}: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);

/**
 * Message with one String parameter.
 */
public static class MessageInstance_String extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString(String filePath)
 {
  // filePath fills {0}, as in WRN_FILE_NOT_FOUND.
  String[] parms = new String[]{filePath};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception, String filePath)
 {
  String[] parms = new String[]{filePath};
  String text = this.createParameterizedText(parms);

  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  log_event.setParameters(new String[]{filePath});
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception, String filePath)
 {
  logger.log(generateLogEvent(exception, filePath));
 }

 /** Logs this message. */
 public final void log(String filePath)
 {
  log(MIRLogger.getLogger(), (Throwable)null, filePath);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger, String filePath)
 {
  log(logger, (Throwable)null, filePath);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception, String filePath)
 {
  log(MIRLogger.getLogger(), exception, filePath);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage(String filePath)
 {
  return "["+this.getGlobalCode()+"] "+this.toString(filePath);
 }
}

/** Message 8: File ''{0}'' not found. */
public static final MessageInstance_String
WRN_FILE_NOT_FOUND = new MessageInstance_String("8", "WRN_FILE_NOT_FOUND", "File '{0}' not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Must stay below the five message constants, since static initializers run in textual order and
 * an earlier block would add nulls.
 */
static
{
 ALL_LITERALS.add(JB_STARTING_JVM_PROCESS);
 ALL_LITERALS.add(JB_UNABLE_TO_START_JVM);
 ALL_LITERALS.add(JB_IMPORT_BRIDGE_FAILED);
 ALL_LITERALS.add(JB_PLATFORM_ERROR);
 ALL_LITERALS.add(WRN_FILE_NOT_FOUND);
 // Runs after the list is filled, so localization loading sees all five messages.
 new JBDG().loadLocalizations();
}

@Override
protected ArrayList<TextLiteral> listAllTextLiterals()
{
 // Returns the static list itself, not a copy.
 return ALL_LITERALS;
}
}
