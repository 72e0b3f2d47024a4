/*
 * Defines the localizable text catalog for the DTSX import bridge: bridge descriptions, option
 * definitions with their enumerations and defaults, and numbered log messages. Three nested
 * message types take zero, one or two string arguments; each formats its text, builds a LogEvent
 * and sends it to a logger. Static fields are created in declaration order, so every literal
 * exists before the static block at the end adds them to ALL_LITERALS and then calls
 * loadLocalizations. The base class gets the catalog through listAllTextLiterals, the prefix and
 * the document id.
 */
package MITI.messages.MIRMicrosoftSqlServerIs;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Title:        Common Metadata Bridge for Microsoft SSIS XML
 */
public class MBC_SSISDX extends TextLiteralsCollection
{
/**
 * Shared registry filled only by the static block below; it must be declared before that block so
 * it is already non-null when the adds run. PREFIX is a compile-time constant, so reading it here
 * before its declaration is legal.
 */
private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();public static String prefix () { return PREFIX; } public String getPrefix () { return PREFIX; }
private static final String PREFIX = "MBC_SSISDX";

/**
 * Text literal with no placeholders, used for descriptions and option defaults.
 */
public static class TextInstance  extends ParameterizedTextLiteral
{
public TextInstance (String name, String constant, String text, TextLiteralParameter[] parameters)
  {
  super (name, constant, text, parameters);
  }

/**
 * Formats with an empty argument array because this text takes no parameters.
 */
public final String toString() { return createParameterizedText(new String[0]); }
}

/**
 * Fixed document id handed to the base class instead of being derived from the class name.
 */
protected String getDocumentId() { return "MIRMicrosoftSqlServerIs"; }

/**
 * Bridge description shown to users; the null last argument means it declares no placeholders.
 */
public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION = new TextInstance(
  "MicrosoftSqlServerIsImportDescription",
  "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION",
  "The bridge imports SSIS Packages from a dtsx file.\n" +
  "\n" +
  "FREQUENTLY ASKED QUESTIONS:\n" +
  "\n" +
  "SUPPORT:" +
  "\n" +
  "When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  In order to provide a " +
  "complete set of source metadata to reproduce the issue, please export and attach the Data Service(dtsx) files.  " +
  "As always, attach the MIMB Log file, as well.",
  null);


/**
 * Export counterpart of the import description, registered next to it in the static block.
 */
public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION = new TextInstance(
  "MicrosoftSqlServerIsExportDescription",
  "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION",
  "",
  null);

/**
 * Default literal for the file option; it must be declared before BP_FILE_I and BP_DIR_I, which
 * read it during their own initialization.
 */
public static final TextInstance BP_FILE_I_DEFAULT = new TextInstance(
  "BP_FILE_I_DEFAULT",
  "BP_FILE_I_DEFAULT",
  "",
  null);

/**
 * Option arguments are name, constant, two labels, an option kind, help text, an enumeration (null
 * for free-form input) and a default literal.
 */
public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral (
  "BP_FILE_I",
  "BP_FILE_I",
  "File",
  "File",
  "File",
  "Specify here the DTSX file path to import from.",
  null,
  BP_FILE_I_DEFAULT);

public static final BridgeOptionLiteral BP_DIR_I = new BridgeOptionLiteral (
  "BP_DIR_I",
  "BP_DIR_I",
  "Directory",
  "Directory",
  "Directory",
  "Path to directory containing DTSX files to import. " +
  "Leave it empty when using the 'File' parameter.",
  null,
  BP_FILE_I_DEFAULT);

/**
 * Both the enumeration and the default are null, so this option has no preset value.
 */
public static final BridgeOptionLiteral BP_CONFIG_FILE = new BridgeOptionLiteral (
  "BP_CONFIG_FILE",
  "BP_CONFIG_FILE",
  "Configuration file",
  "Configuration file",
  "File",
  "Connection information for each schema will be writting to this dtsConfig file.  " +
  "  Edit this file before adding the output dtsx file to your project.  " +
  "  Name this carefully- the output dtsx file will contain this configuration file name.\n",
  null, null);

/**
 * Default for the package password option, declared first so BP_PACKAGE_PASSWORD can reference it.
 */
public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance(
  "BP_PASSWORD_DEFAULT",
  "BP_PASSWORD_DEFAULT",
  "",
  null);

public static final BridgeOptionLiteral BP_PACKAGE_PASSWORD = new BridgeOptionLiteral (
  "BP_PACKAGE_PASSWORD",
  "BP_PACKAGE_PASSWORD",
  "Password",
  "Password",
  "Password",
  "The value of the password for the protected package.",
  null,
  BP_PASSWORD_DEFAULT);



/**
 * Default for the variable values file option, declared before the option that uses it.
 */
public static final TextInstance BP_VARIABLE_VALUES_FILE_DEFAULT = new TextInstance(
  "BP_VARIABLE_VALUES_FILE_DEFAULT",
  "BP_VARIABLE_VALUES_FILE_DEFAULT",
  "",
  null);

/**
 * The help text defines the file format: a line such as [Pkg.Task] followed by User::Var=1 sets
 * Var only for that task, and that value wins over a [Pkg] entry for the same variable.
 */
public static final BridgeOptionLiteral BP_VARIABLE_VALUES_FILE = new BridgeOptionLiteral (
  "BP_VARIABLE_VALUES_FILE",
  "BP_VARIABLE_VALUES_FILE",
  "Variable values file",
  "Variable values file",
  "File",
  "File defines values for SSIS variables. Variables are grouped by their package and task context, and prefixed with namespace:\n"+
  "[Package.Task]\n" +
  "Namespace::Variable=Value\n"+
  "\n"+  
  "Consider using the file when SSIS employs variables (without reasonable default values) in SQL statements. " +
  "It should help with understanding lineage through SQL statements.\n" +
  " \n" +
  "The file supports SSIS 2005, 2008 and 2012 variables. It does not support SSIS 2012 parameters.\n" + 
  "  \n"+
  "Use the [Package] context to define variables for all tasks in in the Package.\n"+
  "When the same variable is defined multiple times in a context, the latest definition is used. "+
  "However, when the same variable is defined in [Package] and [Package.Task] contexts the definition in the higher level context, [Package.Task] is used.\n"+
  "\n" +
  " Variable names are case sensitive. The file overrides default variable values if any defined in SSIS.\n "+
  "",
  null,
  BP_VARIABLE_VALUES_FILE_DEFAULT);

/**
 * The only enumerated option here; its allowed values and default come from the shared BLIB
 * catalog.
 */
public static final BridgeOptionLiteral BP_ENCODING = new BridgeOptionLiteral(
  "BP_ENCODING",
  "BP_ENCODING",
  "Encoding",
  "Encoding",
  "Enumerated",
  "Specifies an encoding character set of the source file for " +
  "'Execute SQL Task'  when property 'SQLSourceType' is set to 'File connection'.",
  BLIB.BP_ENCODING_ENUM,
  BLIB.BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);



/**
 * Each enumeration entry is paired with an int constant that equals its index in
 * BP_TRANSFORMATION_SCRIPT_ENUM, so the array order and these numbers must change together.
 */
public static final TextLiteral BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT = new TextLiteral("Cartesian project", "BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT", "Cartesian project");
public static final int _BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT = 0;
public static final TextLiteral BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES = new TextLiteral("External tables", "BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES", "External tables");
public static final int _BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES = 1;
/**
 * Values are listed in ordinal order: index 0 is the Cartesian entry and index 1 is the external
 * tables entry.
 */
public static final BridgeOptionEnumerationLiteral BP_TRANSFORMATION_SCRIPT_ENUM = new BridgeOptionEnumerationLiteral(
  "BP_TRANSFORMATION_SCRIPT_ENUM", 
  "BP_TRANSFORMATION_SCRIPT_ENUM",
  "",
  new TextLiteral[] {
  BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT,
  BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES });

/**
 * Boolean option that uses the shared MBCM boolean enumeration and defaults to true, the
 * all-inputs-to-all-outputs case in its help text.
 */
public static final BridgeOptionLiteral BP_TRANSFORMATION_SCRIPT = new BridgeOptionLiteral (
  "BP_TRANSFORMATION_SCRIPT",
  "BP_TRANSFORMATION_SCRIPT",
  "Hide transformation scripts",
  "Hide transformation scripts",
  "Boolean",
  "Set to True (Default) to interconnect all inputs to all outputs in Transformation Scripts.\n"+
  "Set to False to enable specifying mappings between Transformation Script inputs and outputs externally. " + 
  "In this case, the inputs go to a table in '_Script' database and outputs come from a table in the database. " +
  "One can specifying mapping relationships between inputs and outputs by defining a mapping between their tables. \n",
  MBCM.BOOLEAN_ENUM,
  MBCM.BOOLEAN_ENUM_VALUE_TRUE);  

/**
 * Free-form string option with no enumeration or default; its help text lists the accepted flags,
 * such as -m 4G.
 */
public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral (
  "BP_MISCELLANEOUS",
  "BP_MISCELLANEOUS",
  "Miscellaneous",
  "Miscellaneous",
  "String",
  "Specify miscellaneous options identified with a -letter and value.\n" +
  "\n" +
  "For example, -l -c -m 4G -j -Dname=value -Xms1G\n" +
  " \n" +
  "-s enable specifying mappings between Transformation Script inputs and outputs externally. " + 
  "In this case, the inputs go to a table in \"_Script_\" database and outputs come from a table in the database. " +
  "One can specifying mapping relationships between inputs and outputs by defining a mapping between their tables. \n" +
  "By default the bridge interconnect all inputs to all outputs in Transformation Scripts.\n" +  
  "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
  "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
  " -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n " +
  "",
  null,
  null);

/**
 * Message literal with exactly one placeholder, {0}; every method wraps its argument in a
 * one-element array.
 */
public static class MessageInstance_String extends MessageLiteral
{
public MessageInstance_String (String id, String constant, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
  {
  super (id, constant, text, parameters, level, causes);
  }

/**
 * Adds the catalog prefix to the base code, so a base code X becomes MBC_SSISDX_X in logs and in
 * getMessage.
 */
public String getGlobalCode() { return "MBC_SSISDX_" + super.getGlobalCode(); }

public final String toString (String p0)
  {
  return createParameterizedText(new String[] {p0});
  }

/**
 * Builds the formatted text, keeps the raw argument on the event, and attaches a stack trace only
 * when a throwable is given.
 */
public final LogEvent generateLogEvent (Throwable thrw, String p0)
  {
  String message = createParameterizedText(new String[] {p0});
  LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
  result.setParameters(new String[] {p0});
  if (thrw != null)
    result.setStackTrace(thrw);
  return result;
  }

/**
 * Every log overload ends up here; overloads without a logger use MIRLogger.getLogger(), and those
 * without a throwable pass null.
 */
public final void log (MIRLogger logger, Throwable thrw, String p0)
  {
  logger.log(generateLogEvent(thrw, p0));
  }

public final void log (String p0)
  {
  log(MIRLogger.getLogger(), null, p0);
  }

public final void log (MIRLogger logger, String p0)
  {
  log(logger, null, p0);
  }

public final void log (Throwable thrw, String p0)
  {
  log(MIRLogger.getLogger(), thrw, p0);
  }

/**
 * Puts the code in brackets before the text, for example "[MBC_SSISDX_X] Can not write output
 * file: out.dtsx" for ERR_CANT_WRITE_FILE.
 */
public final String getMessage (String p0)
  {
  return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {p0});
  }
}

/**
 * Two-placeholder variant of the message type above, filling {0} and {1} from p0 and p1 in that
 * order.
 */
public static class MessageInstance_String_String extends MessageLiteral
{
public MessageInstance_String_String (String id, String constant, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
  {
  super (id, constant, text, parameters, level, causes);
  }

public String getGlobalCode() { return "MBC_SSISDX_" + super.getGlobalCode(); }

public final String toString (String p0, String p1)
  {
  return createParameterizedText(new String[] {p0, p1});
  }

/**
 * Same steps as the one-argument version; both arguments are stored on the event in placeholder
 * order.
 */
public final LogEvent generateLogEvent (Throwable thrw, String p0, String p1)
  {
  String message = createParameterizedText(new String[] {p0, p1});
  LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
  result.setParameters(new String[] {p0, p1});
  if (thrw != null)
    result.setStackTrace(thrw);
  return result;
  }

public final void log (MIRLogger logger, Throwable thrw, String p0, String p1)
  {
  logger.log(generateLogEvent(thrw, p0, p1));
  }

public final void log (String p0, String p1)
  {
  log(MIRLogger.getLogger(), null, p0, p1);
  }

public final void log (MIRLogger logger, String p0, String p1)
  {
  log(logger, null, p0, p1);
  }

public final void log (Throwable thrw, String p0, String p1)
  {
  log(MIRLogger.getLogger(), thrw, p0, p1);
  }

public final String getMessage (String p0, String p1)
  {
  return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {p0, p1});
  }  
}


/**
 * Message arguments are id, constant, text with placeholders, one parameter per placeholder,
 * severity level and possible causes; the ids here are unique strings in sequence.
 */
public static final MessageInstance_String ERR_CANT_WRITE_FILE = new MessageInstance_String(
  "1",
  "ERR_CANT_WRITE_FILE",
  "Can not write output file: {0}",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "ERROR",
  null);

/**
 * Warning-level counterpart that reports the same output path as ERR_CANT_WRITE_FILE.
 */
public static final MessageInstance_String WRN_OVERWRITE_FILE = new MessageInstance_String(
  "2",
  "WRN_OVERWRITE_FILE",
  "The existing output file will be overwritten: {0}",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "WARNING",
  null);

public static final MessageInstance_String ERR_CANT_WRITE_CONFIG_FILE = new MessageInstance_String(
  "3",
  "ERR_CANT_WRITE_CONFIG_FILE",
  "Can not write configuration file: {0}",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "ERROR",
  null);

public static final MessageInstance_String WRN_OVERWRITE_CONFIG_FILE = new MessageInstance_String(
  "4",
  "WRN_OVERWRITE_CONFIG_FILE",
  "The existing configuration file will be overwritten: {0}",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "WARNING",
  null);

public static final MessageInstance_String MSG_WROTE_CONFIG_FILE = new MessageInstance_String(
  "5",
  "MSG_WROTE_CONFIG_FILE",
  "Wrote configuration file: {0}",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "STATUS",
  null);

/**
 * The single argument is the count of transformations, passed in as a string.
 */
public static final MessageInstance_String WRN_UNKNOWN_TRANSFORMATIONS_TYPE = new MessageInstance_String(
  "6",
  "WRN_UNKNOWN_TRANSFORMATIONS_TYPE",
  "{0} transformations are of unknown type- some lineage may be lost.",
  new TextLiteralParameter[]
  {
  new TextLiteralParameter("0", "String", "")
  },
  "WARNING",
  null);

  /**
   * The first argument is the connection name and the second is the number of parse errors, so
   * callers must pass them in that order.
   */
  public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String(
    "7",
    "MSG_PARSE_ERROR_ODBC",
    "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s).",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", ""),
    new TextLiteralParameter("1", "String", "")
    },
    "ERROR",
    null);  

  public static final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String(
    "8",
    "MSG_PARSE_ERROR",
    "Connection '{0}' encountered {1} expression parsing errors.",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", ""),
    new TextLiteralParameter("1", "String", "")
    },
    "ERROR",
    null);
    
  /**
   * Error for one object that failed to import; the argument names that object.
   */
  public static final MessageInstance_String ERR_FAIL_OBJECT = new MessageInstance_String(
    "9",
    "ERR_FAIL_OBJECT",
    "Fail object import: {0}",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", "")
    },
    "ERROR",
    null);

  public static final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String(
    "10",
    "MSG_PARSING_FILE",
    "Parsing XML file '{0}'...",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", "")
    },
    "STATUS",
    null);

/**
 * Message literal without placeholders; unlike the typed variants, its log event gets no parameter
 * array.
 */
public static class MessageInstance extends MessageLiteral
{
public MessageInstance(String id, String constant, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
  {
  super(id, constant, text, parameters, level, causes);
  }

public String getGlobalCode()
  {
  return "MBC_SSISDX_" + super.getGlobalCode();
  }

public final String toString()
  {
  return createParameterizedText(new String[0]);
  }


/**
 * Formats with no arguments, then attaches the stack trace only for a non-null throwable.
 */
public final LogEvent generateLogEvent(Throwable thrw)
  {
  String message = createParameterizedText(new String[0]);
  LogEvent result = new LogEvent(message, getLevel(), getGlobalCode(), null);
  if (thrw != null)
    result.setStackTrace(thrw);
  return result;
  }

public final void log(MIRLogger logger, Throwable thrw)
  {
  logger.log(generateLogEvent(thrw));
  }

public final void log()
  {
  log(MIRLogger.getLogger(), null);
  }

public final void log(MIRLogger logger)
  {
  log(logger, null);
  }

public final void log(Throwable thrw)
  {
  log(MIRLogger.getLogger(), thrw);
  }

public final String getMessage()
  {
  return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
  }
}

  /**
   * Passes null parameters because its text has no placeholder.
   */
  public static final MessageInstance MSG_PROCESSING_MODEL = new MessageInstance(
    "11",
    "MSG_PROCESSING_MODEL",
    "Processing Model...",
    null,
    "STATUS",
    null);

  /**
   * The only FATAL-level message in the catalog.
   */
  public static final MessageInstance_String ERR_NOT_SSIS_FILE = new MessageInstance_String(
    "12",
    "ERR_NOT_SSIS_FILE",
    "File '{0}' is not Microsoft SSIS XML",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", "")
    },
    "FATAL",
    null);
    
  /**
   * Pass-through message whose whole text is the caller's argument, logged at DEBUG level.
   */
  public static final MessageInstance_String DEBUG_MSG = new MessageInstance_String ("13", "DEBUG_MSG", "{0}", new TextLiteralParameter[]	{new TextLiteralParameter("0", "String", "") }, "DEBUG", null);



  /**
   * Reports a missing parameter files directory; the argument is the path that was checked.
   */
  public static final MessageInstance_String ERR_VARS_DIR_NOT_FOUND = new MessageInstance_String(
    "14",
    "ERR_VARS_DIR_NOT_FOUND",
    "Parameter files directory does not exist: '{0}'",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", "")
    },
    "ERROR",
    null);

  /**
   * Same pass-through shape as DEBUG_MSG but at ERROR level.
   */
  public static final MessageInstance_String ERROR_MSG = new MessageInstance_String (
    "15", 
    "ERROR_MSG", 
    "{0}", 
    new TextLiteralParameter[]
      {
      new TextLiteralParameter("0", "String", "")
      },
    "ERROR",
    null);
    
  /**
   * Status message whose argument names the connection manager being loaded.
   */
  public static final MessageInstance_String MSG_PROCESSING_EXTERNAL_CONNECTION = new MessageInstance_String(
    "16",
    "MSG_PROCESSING_EXTERNAL_CONNECTION",
    "Loading external connection manager '{0}'...",
    new TextLiteralParameter[]
    {
    new TextLiteralParameter("0", "String", "")
    },
    "STATUS",
    null);

/**
 * Runs after every field above is assigned, so no null literal is added; each literal that should
 * be listed must be added here.
 */
static
{
ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION);
ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION);
// Default literals are listed along with the options that use them.
ALL_LITERALS.add(BP_FILE_I_DEFAULT);
((ArrayList) ALL_LITERALS).add(BP_FILE_I);
((ArrayList) ALL_LITERALS).add(BP_DIR_I);
((ArrayList) ALL_LITERALS).add(BP_CONFIG_FILE);
ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
((ArrayList) ALL_LITERALS).add(BP_PACKAGE_PASSWORD);
ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE_DEFAULT);  
((ArrayList) ALL_LITERALS).add(BP_VARIABLE_VALUES_FILE);  
((ArrayList) ALL_LITERALS).add(BP_ENCODING);
// The enumeration entries are listed one by one as well as through the enumeration itself.
ALL_LITERALS.add(BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT);  
ALL_LITERALS.add(BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES);  
((ArrayList) ALL_LITERALS).add(BP_TRANSFORMATION_SCRIPT_ENUM);  
((ArrayList) ALL_LITERALS).add(BP_TRANSFORMATION_SCRIPT);  
((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
((ArrayList) ALL_LITERALS).add(ERR_CANT_WRITE_FILE);
((ArrayList) ALL_LITERALS).add(WRN_OVERWRITE_FILE);
((ArrayList) ALL_LITERALS).add(ERR_CANT_WRITE_CONFIG_FILE);
((ArrayList) ALL_LITERALS).add(WRN_OVERWRITE_CONFIG_FILE);
((ArrayList) ALL_LITERALS).add(MSG_WROTE_CONFIG_FILE);
((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_TRANSFORMATIONS_TYPE);
((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR_ODBC);  
((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR);  
((ArrayList) ALL_LITERALS).add(ERR_FAIL_OBJECT);  
((ArrayList) ALL_LITERALS).add(MSG_PARSING_FILE);
((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_MODEL);  
((ArrayList) ALL_LITERALS).add(ERR_NOT_SSIS_FILE);
((ArrayList) ALL_LITERALS).add(DEBUG_MSG); 
((ArrayList) ALL_LITERALS).add(ERR_VARS_DIR_NOT_FOUND);  
((ArrayList) ALL_LITERALS).add(ERROR_MSG);  
((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_EXTERNAL_CONNECTION);
// Called only after the list is complete, so the base class sees every literal when it loads
// localizations.
new MBC_SSISDX().loadLocalizations();
}

/**
 * Returns the shared static list itself rather than a copy, so any change made by a caller affects
 * every instance.
 */
protected ArrayList<TextLiteral> listAllTextLiterals()
{
return ALL_LITERALS;
}
}
