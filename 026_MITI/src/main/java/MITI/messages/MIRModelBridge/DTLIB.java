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
 * DTLIB message resource.
 */
public class DTLIB extends TextLiteralsCollection
{

/**
 * All the messages in this resource.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

/**
 * The name of this resource.
 */
private static final String PREFIX = "DTLIB";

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
 // The document id is a separate value from the "DTLIB" prefix.
 return "MIRDataTypeLib";
}

/**
 * Message with one String parameter.
 */
public static class MessageInstance_String extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  // Levels used in this class are the strings "ERROR", "WARNING", "FATAL" and "DEBUG".
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  // Prepends the resource prefix and an underscore to the base code, so a base code "10" reads
  // "DTLIB_10".
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString(String vtype)
 {
  // Arguments fill placeholders by position, so vtype becomes {0}.
  String[] parms = new String[]{vtype};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception, String vtype)
 {
  // Builds the same text as toString(vtype), so logged text and returned text agree.
  String[] parms = new String[]{vtype};
  String text = this.createParameterizedText(parms);

  // Level and global code come from this literal, so the event carries the "DTLIB_"-prefixed code.
  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  // The raw argument values are stored beside the formatted text, in the same order as parms.
  log_event.setParameters(new String[]{vtype});
  // A null exception leaves the event without a stack trace.
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception, String vtype)
 {
  // Every other log overload ends here, so event creation happens in one place.
  logger.log(generateLogEvent(exception, vtype));
 }

 /** Logs this message. */
 public final void log(String vtype)
 {
  // Uses the logger from MIRLogger.getLogger() and attaches no exception.
  log(MIRLogger.getLogger(), (Throwable)null, vtype);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger, String vtype)
 {
  log(logger, (Throwable)null, vtype);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception, String vtype)
 {
  log(MIRLogger.getLogger(), exception, vtype);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage(String vtype)
 {
  // The result is "[" + global code + "] " + text, so base code "11" gives a line starting
  // "[DTLIB_11] ".
  return "["+this.getGlobalCode()+"] "+this.toString(vtype);
 }
}

/** Message 10: Unable to find matching datastore version for ''{0}''. */
public static final MessageInstance_String
NO_DATASTORE_VERSION = new MessageInstance_String("10", "NO_DATASTORE_VERSION", "Unable to find matching datastore version for '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
/**
 * Message 11: Unable to read XML file: ''{0}''.<br>
 * Log Level: <i>WARNING</i>
 */
public static final MessageInstance_String
ERROR_READ_XML = new MessageInstance_String("11", "ERROR_READ_XML", "Unable to read XML file: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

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
 public final String toString(String dbType, String vtype)
 {
  // Order is positional, not by name. In ERROR_CREATE_DT_CONVERTER the value passed as dbType
  // fills {0} and vtype fills {1}.
  String[] parms = new String[]{dbType, vtype};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception, String dbType, String vtype)
 {
  String[] parms = new String[]{dbType, vtype};
  String text = this.createParameterizedText(parms);

  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  // Keep this array in the same order as parms so stored values match the placeholders.
  log_event.setParameters(new String[]{dbType, vtype});
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception, String dbType, String vtype)
 {
  logger.log(generateLogEvent(exception, dbType, vtype));
 }

 /** Logs this message. */
 public final void log(String dbType, String vtype)
 {
  log(MIRLogger.getLogger(), (Throwable)null, dbType, vtype);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger, String dbType, String vtype)
 {
  log(logger, (Throwable)null, dbType, vtype);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception, String dbType, String vtype)
 {
  log(MIRLogger.getLogger(), exception, dbType, vtype);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage(String dbType, String vtype)
 {
  return "["+this.getGlobalCode()+"] "+this.toString(dbType, vtype);
 }
}

/** Message 12: Unable to create export datatype mapping in {0} for ''{1}''. */
public static final MessageInstance_String_String
ERROR_EXPORT_MAPPING = new MessageInstance_String_String("12", "ERROR_EXPORT_MAPPING", "Unable to create export datatype mapping in {0} for '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);
/**
 * Message 13: Failed to create datatype converter for ''{0}'', data store ''{1}''. (Check if the mappings are present in the XML file).<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String_String
ERROR_CREATE_DT_CONVERTER = new MessageInstance_String_String("13", "ERROR_CREATE_DT_CONVERTER", "Failed to create datatype converter for '{0}', data store '{1}'. (Check if the mappings are present in the XML file).", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

/**
 * Message 14: Using datatype mappings for ''{0}''.<br>
 * Log Level: <i>DEBUG</i>
 */
public static final MessageInstance_String
USING_DATATYPE_MAPPINGS = new MessageInstance_String("14", "USING_DATATYPE_MAPPINGS", "Using datatype mappings for '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);

/**
 * Message without parameters.
 */
public static class MessageInstance extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  // Constants of this class pass null for the parameter array because their text has no
  // placeholders.
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString()
 {
  // This no-argument toString overrides Object.toString, so printing or concatenating the constant
  // yields the message text.
  String[] parms = new String[]{};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception)
 {
  String[] parms = new String[]{};
  String text = this.createParameterizedText(parms);

  // Unlike the parameterized variants, no parameters are set on this event.
  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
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
  // Example: base code "15" gives "[DTLIB_15] " followed by the message text.
  return "["+this.getGlobalCode()+"] "+this.toString();
 }
}

/** Message 15: Datastore for data type mappings could not be detected!. */
public static final MessageInstance
ERROR_NO_DATASTORE = new MessageInstance("15", "ERROR_NO_DATASTORE", "Datastore for data type mappings could not be detected!", null, "ERROR", null);
/**
 * Message 16: No database info in the model. Setting target database to ''{0}''.<br>
 * Log Level: <i>WARNING</i>
 */
public static final MessageInstance_String
NO_DATABASE_IN_MODEL = new MessageInstance_String("16", "NO_DATABASE_IN_MODEL", "No database info in the model. Setting target database to '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Message 17: Validating datastores in ''{0}''...<br>
 * Log Level: <i>DEBUG</i>
 */
public static final MessageInstance_String
MSG_VALIDATING_DATASTORES = new MessageInstance_String("17", "MSG_VALIDATING_DATASTORES", "Validating datastores in '{0}'...", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);

/**
 * Message 18: Import: type ''{0}'' is not a valid MIR type in ''{1}''.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String_String
E_IMPORT_INVALID_MIR_TYPE = new MessageInstance_String_String("18", "E_IMPORT_INVALID_MIR_TYPE", "Import: type '{0}' is not a valid MIR type in '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

/**
 * Message 19: Export: type ''{0}'' is not a valid MIR type in ''{1}''.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String_String
E_EXPORT_INVALID_MIR_TYPE = new MessageInstance_String_String("19", "E_EXPORT_INVALID_MIR_TYPE", "Export: type '{0}' is not a valid MIR type in '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

/**
 * Message 20: Datastore ''{0}'' does not supply export mappings for all available MIR data types!<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String
E_DATASTORE_MISSING_EXPORT_MIR_TYPES = new MessageInstance_String("20", "E_DATASTORE_MISSING_EXPORT_MIR_TYPES", "Datastore '{0}' does not supply export mappings for all available MIR data types!", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * Message 21: mimb.home system property is not set.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance
E_MIMB_HOME_NOT_SET = new MessageInstance("21", "E_MIMB_HOME_NOT_SET", "mimb.home system property is not set", null, "FATAL", null);
/**
 * Message 22: Missing export mapping for MIR type ''{0}'' in ''{1}''.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String_String
E_MISSING_EXPORT_MAPPING = new MessageInstance_String_String("22", "E_MISSING_EXPORT_MAPPING", "Missing export mapping for MIR type '{0}' in '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

/**
 * Message 23: ''{0}'' is not a folder.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String
E_NOT_A_FOLDER = new MessageInstance_String("23", "E_NOT_A_FOLDER", "'{0}' is not a folder", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * Message 24: Directory ''{0}'' does not have XML files.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String
E_NO_XML_FILES = new MessageInstance_String("24", "E_NO_XML_FILES", "Directory '{0}' does not have XML files", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * Message 25: No datatype mappings were found in ''{0}''.<br>
 * Log Level: <i>FATAL</i>
 */
public static final MessageInstance_String
E_NO_DATATYPES_IN_FOLDER = new MessageInstance_String("25", "E_NO_DATATYPES_IN_FOLDER", "No datatype mappings were found in '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);

/**
 * Message 26: Reading ''{0}...''.<br>
 * Log Level: <i>DEBUG</i>
 */
public static final MessageInstance_String
MSG_READING_FILE = new MessageInstance_String("26", "MSG_READING_FILE", "Reading '{0}...'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);

/**
 * Message 27: No datatype mappings in ''{0}''.<br>
 * Log Level: <i>WARNING</i>
 */
public static final MessageInstance_String
MSG_NO_DATATYPES_IN_FILE = new MessageInstance_String("27", "MSG_NO_DATATYPES_IN_FILE", "No datatype mappings in '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Message with three String parameters.
 */
public static class MessageInstance_String_String_String extends MessageLiteral
{
 /** Constructs this Text Message. */
 public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
 {
  super(code, name, text, parameters, level, causes);
 }

 @Override
 public String getGlobalCode()
 {
  return PREFIX+"_"+super.getGlobalCode();
 }

 /** Subtitutes message template variables with values and returns result. */
 public final String toString(String dataStore, String modelImport, String srcDataType)
 {
  // Names are positional only. For MSG_FAIL_ADD_DATASTORE the value passed as dataStore fills the
  // leading "{0}:", modelImport the datastore name and srcDataType its type.
  String[] parms = new String[]{dataStore, modelImport, srcDataType};
  return this.createParameterizedText(parms);
 }

 /** Subtitutes message template variables with values and creates log event. */
 public final LogEvent generateLogEvent(Throwable exception, String dataStore, String modelImport, String srcDataType)
 {
  String[] parms = new String[]{dataStore, modelImport, srcDataType};
  String text = this.createParameterizedText(parms);

  LogEvent log_event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
  // Same three values in the same order as parms.
  log_event.setParameters(new String[]{dataStore, modelImport, srcDataType});
  if (exception != null)
   log_event.setStackTrace(exception);

  return log_event;
 }

 /** Logs this message with specified Exception. */
 public final void log(MIRLogger logger, Throwable exception, String dataStore, String modelImport, String srcDataType)
 {
  logger.log(generateLogEvent(exception, dataStore, modelImport, srcDataType));
 }

 /** Logs this message. */
 public final void log(String dataStore, String modelImport, String srcDataType)
 {
  log(MIRLogger.getLogger(), (Throwable)null, dataStore, modelImport, srcDataType);
 }

 /** Logs this message. */
 public final void log(MIRLogger logger, String dataStore, String modelImport, String srcDataType)
 {
  log(logger, (Throwable)null, dataStore, modelImport, srcDataType);
 }

 /** Logs this message with specified Exception. */
 public final void log(Throwable exception, String dataStore, String modelImport, String srcDataType)
 {
  log(MIRLogger.getLogger(), exception, dataStore, modelImport, srcDataType);
 }

 /** Gets subtitutes message template variables with values, adds global_code as prefix, and returns result. */
 public final String getMessage(String dataStore, String modelImport, String srcDataType)
 {
  return "["+this.getGlobalCode()+"] "+this.toString(dataStore, modelImport, srcDataType);
 }
}

/** Message 28: Data store ''{0}'': failed to add {1} data type mapping {2}. */
public static final MessageInstance_String_String_String
MSG_FAIL_ADD_MAPPING = new MessageInstance_String_String_String("28", "MSG_FAIL_ADD_MAPPING", "Data store '{0}': failed to add {1} data type mapping {2}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "DEBUG", null);
/**
 * Message 29: Failed to add data type option: ''{0}''.<br>
 * Log Level: <i>DEBUG</i>
 */
public static final MessageInstance_String
MSG_FAIL_ADD_OPTION = new MessageInstance_String("29", "MSG_FAIL_ADD_OPTION", "Failed to add data type option: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);

/**
 * Message 30: Failed to add datastore version: ''{0}''.<br>
 * Log Level: <i>WARNING</i>
 */
public static final MessageInstance_String
MSG_FAIL_ADD_DATASTORE_VERSION = new MessageInstance_String("30", "MSG_FAIL_ADD_DATASTORE_VERSION", "Failed to add datastore version: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

/**
 * Message 31: {0}: Failed to add datastore ''{1}'' of type ''{2}''.<br>
 * Log Level: <i>WARNING</i>
 */
public static final MessageInstance_String_String_String
MSG_FAIL_ADD_DATASTORE = new MessageInstance_String_String_String("31", "MSG_FAIL_ADD_DATASTORE", "{0}: Failed to add datastore '{1}' of type '{2}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "WARNING", null);

/**
 * Static initializers run in textual order, so this block must stay below every constant it adds,
 * or it would add null entries. ALL_LITERALS is declared first, so it already exists here.
 */
static
{
 // A new message constant must also be added to this list, or it is left out of
 // listAllTextLiterals.
 ALL_LITERALS.add(NO_DATASTORE_VERSION);
 ALL_LITERALS.add(ERROR_READ_XML);
 ALL_LITERALS.add(ERROR_EXPORT_MAPPING);
 ALL_LITERALS.add(ERROR_CREATE_DT_CONVERTER);
 ALL_LITERALS.add(USING_DATATYPE_MAPPINGS);
 ALL_LITERALS.add(ERROR_NO_DATASTORE);
 ALL_LITERALS.add(NO_DATABASE_IN_MODEL);
 ALL_LITERALS.add(MSG_VALIDATING_DATASTORES);
 ALL_LITERALS.add(E_IMPORT_INVALID_MIR_TYPE);
 ALL_LITERALS.add(E_EXPORT_INVALID_MIR_TYPE);
 ALL_LITERALS.add(E_DATASTORE_MISSING_EXPORT_MIR_TYPES);
 ALL_LITERALS.add(E_MIMB_HOME_NOT_SET);
 ALL_LITERALS.add(E_MISSING_EXPORT_MAPPING);
 ALL_LITERALS.add(E_NOT_A_FOLDER);
 ALL_LITERALS.add(E_NO_XML_FILES);
 ALL_LITERALS.add(E_NO_DATATYPES_IN_FOLDER);
 ALL_LITERALS.add(MSG_READING_FILE);
 ALL_LITERALS.add(MSG_NO_DATATYPES_IN_FILE);
 ALL_LITERALS.add(MSG_FAIL_ADD_MAPPING);
 ALL_LITERALS.add(MSG_FAIL_ADD_OPTION);
 ALL_LITERALS.add(MSG_FAIL_ADD_DATASTORE_VERSION);
 ALL_LITERALS.add(MSG_FAIL_ADD_DATASTORE);
 // Called last, after all twenty-two messages are in the list, so anything listAllTextLiterals
 // returns during loading is complete.
 new DTLIB().loadLocalizations();
}

@Override
protected ArrayList<TextLiteral> listAllTextLiterals()
{
 // Returns the static list itself, not a copy, so changes by a caller affect this class's list.
 return ALL_LITERALS;
}
}
