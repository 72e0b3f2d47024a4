/*
 * Defines the localizable text for an SQL script import: a bridge description, the import options
 * (script directory, script language, file and directory filters, miscellaneous arguments) with
 * their default literals, and nine numbered log messages. Each literal is a static constant. The
 * static block at the end registers them in one shared list, which listAllTextLiterals hands to
 * the base collection, and then loads localizations once per class load. Messages take a single
 * string argument and are rendered or logged through MessageInstance_String, which prefixes their
 * global code with PREFIX. Static fields initialize in textual order, so a new literal goes above
 * the static block and must also be added there to be listed.
 */
package MITI.messages.MIRSqlScript;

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

public class MBI_SQLSCRIPT extends TextLiteralsCollection
{
  /**
   * One list is shared by every instance. It is filled only by the static block below, and
   * listAllTextLiterals returns this same list.
   */
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  /**
   * Returned by prefix() and getPrefix(), and also prepended to each message's global code in
   * MessageInstance_String.getGlobalCode.
   */
  private final static String PREFIX = "MBI_SQLSCRIPT"; 
  static public String prefix() {return PREFIX;}
  public String getPrefix() {return PREFIX;}

  protected String getDocumentId() {return "MIRSqlScriptImport";}

  /**
   * A literal with no arguments. toString passes an empty argument array, so it suits templates
   * without placeholders; every instance in this class passes null parameters.
   */
  static public class TextInstance extends ParameterizedTextLiteral
  {
    public TextInstance(String name, String key, String template, TextLiteralParameter[] parameters) 
    {
      super(name, key, template, parameters);
    }
    public final String toString() {return this.createParameterizedText(new String[]{});}
  }

  public static final MBI_SQLSCRIPT.TextInstance
    BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION = new MBI_SQLSCRIPT.TextInstance
      (
        "SqlScriptImportDescription",
        "BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION",
        "The purpose of this SQL script import bridge is to detect and parse all its embedded SQL statements in order to generate the exact scope (data models) of the involved source and target data stores, as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n",
        null
      );

  /**
   * The empty template is the option's default value. It is declared before the option because the
   * option's constructor receives it as its last argument.
   */
  public static final MBI_SQLSCRIPT.TextInstance
    BP_SCRIPT_DIRECTORY_PATH_DEFAULT = new MBI_SQLSCRIPT.TextInstance
      (
        "BP_SCRIPT_DIRECTORY_PATH_DEFAULT",
        "BP_SCRIPT_DIRECTORY_PATH_DEFAULT",
        "",
        null
      );
  /**
   * The arguments run name, key, three display strings, help text, enumeration and default. A
   * plain directory option has no enumeration, hence null.
   */
  public static final BridgeOptionLiteral BP_SCRIPT_DIRECTORY_PATH 
    = new BridgeOptionLiteral
       (
         "BP_SCRIPT_DIRECTORY_PATH",
         "BP_SCRIPT_DIRECTORY_PATH",
         "Directory",
         "Directory",
         "Directory",
         "Select a directory with textual files that contain scripts to import",
         null,
         BP_SCRIPT_DIRECTORY_PATH_DEFAULT
       );

  public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA 
    = new TextLiteral("Teradata", "BP_LANGUAGE_ENUM_TERADATA", "Teradata");
  /**
   * This is the index of Teradata in the array given to BP_LANGUAGE_ENUM. If values are added or
   * reordered, each index constant must still match its array position.
   */
  public final static int _BP_LANGUAGE_ENUM_TERADATA = 0;
  public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM 
    = new BridgeOptionEnumerationLiteral("BP_LANGUAGE_ENUM", "BP_LANGUAGE_ENUM", "", new TextLiteral[]{
            BP_LANGUAGE_ENUM_TERADATA
        });
  /**
   * Unlike the string options, this one passes an enumeration, and its default is one of that
   * enumeration's own literals rather than a separate TextInstance.
   */
  public static final BridgeOptionLiteral BP_LANGUAGE 
    = new BridgeOptionLiteral
       (
        "BP_LANGUAGE",
        "BP_LANGUAGE",
        "Script language",
        "Script language",
        "Enumerated",
        "Select the language", 
        BP_LANGUAGE_ENUM, // enumeration values 
        BP_LANGUAGE_ENUM_TERADATA // default = first enum value
       );

  public static final TextInstance
    BP_SCRIPT_FILE_FILTER_DEFAULT = new TextInstance
      (
        "BP_SCRIPT_FILE_FILTER_DEFAULT",
        "BP_SCRIPT_FILE_FILTER_DEFAULT",
        "",
        null
      );
  /**
   * Backslashes are doubled in the Java source. For example, the source text '.*\\.sql' shows the
   * user '.*\.sql', and \"my file.sql\" shows as "my file.sql".
   */
  public static final BridgeOptionLiteral BP_SCRIPT_FILE_FILTER 
    = new BridgeOptionLiteral
       (
         "BP_SCRIPT_FILE_FILTER",
         "BP_SCRIPT_FILE_FILTER",
         "File Filter",
         "File Filter",
         "String",
         "Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.sql'). Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.sql\"). Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').",
         null,
         BP_SCRIPT_FILE_FILTER_DEFAULT
       );
    
  public static final TextInstance
    BP_SCRIPT_DIRECTORY_FILTER_DEFAULT = new TextInstance
      (
        "BP_SCRIPT_DIRECTORY_FILTER_DEFAULT",
        "BP_SCRIPT_DIRECTORY_FILTER_DEFAULT",
        "",
        null
      );
  /**
   * The help text is split into concatenated pieces. They join into one string with no line
   * breaks, so each piece keeps its trailing space.
   */
  public static final BridgeOptionLiteral BP_SCRIPT_DIRECTORY_FILTER 
    = new BridgeOptionLiteral
       (
         "BP_SCRIPT_DIRECTORY_FILTER",
         "BP_SCRIPT_DIRECTORY_FILTER",
         "Directory Filter",
         "Directory Filter",
         "String",
         "Specify a search filter for the sub directories. Use regular expressions in java format if needed " + 
         "(e.g. '.*_script'). Multiple conditions can be defined by using a space as a separator " +
         "(e.g. 'directory1 directory2'). The condition must be escaped with double quotes if it contains any " +
         "spaces inside (e.g. \"my directory\"). Negation can be defined with the preceeding dash " +
         "character (e.g. '-ddl').",
         null,
         BP_SCRIPT_DIRECTORY_FILTER_DEFAULT
       );


  /**
   * Its name differs from its key, unlike the other options. It has neither an enumeration nor a
   * default literal, since both final arguments are null. The help text uses "\n" to lay out the
   * list of arguments.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS 
    = new BridgeOptionLiteral
       (
          "BP_SERVER_MISCELLANEOUS",
          "BP_MISCELLANEOUS",
          "Miscellaneous",
          "Miscellaneous",
          "String", 
          "Using Miscellaneous parameter you can specify the following arguments delimited by semisolon(;) :\n" +
          "   - 's': path to a file that resolves Shell parameters (e.g. s=c:\\values.txt). This parameter can be used to define a path to the key/value pair file that will be used to preprocess the script files and replace Shell parameters with the actual values. The file must have the following format:\n" +
          "    'key1:value1 \n" + 
          "    key2:value2' \n"+ 
          "   - 'e': encoding. This value will be used to load text from the specified script files. By default UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII\n",
          null,
          null
       );


  /**
   * A message literal with exactly one string argument. Each rendering and logging method wraps
   * that argument in a one-element array for createParameterizedText.
   */
  public static class MessageInstance_String extends MessageLiteral
  {
    public MessageInstance_String(String msgId, String key, String text, TextLiteralParameter[] parameters, 
       String level, PossibleCause[] cause)
    {
      super(msgId, key, text, parameters, level, cause);
    }

    /**
     * Prefixing the base code with "MBI_SQLSCRIPT_" keeps these codes apart from messages in other
     * collections that may reuse the same numeric ids.
     */
    @Override
    public String getGlobalCode()
    {
      return PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString(String param1)
    { 
      return this.createParameterizedText
             (
               new String[]
               {
                 param1
               }
             );
    }

    /**
     * Builds the event text from the template, level and prefixed global code. The raw argument is
     * also stored on the event as its parameters, and a stack trace is attached only when ex is
     * non-null.
     */
    public final LogEvent generateLogEvent(Throwable ex, String param1)
    {
      final String text = this.createParameterizedText(new String[] {param1});
      final LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
      event.setParameters(new String[] {param1});
      if (ex != null) event.setStackTrace(ex);
      return event;
    }

    /**
     * Every log overload ends here. Overloads without a logger use MIRLogger.getLogger(), and
     * overloads without a throwable pass null, so no stack trace is recorded.
     */
    public final void log(MIRLogger logger, Throwable ex, String param1)
      {logger.log(this.generateLogEvent(ex, param1));}

    public final void log(String param1)
      {log(MIRLogger.getLogger(), null, param1);}
  
    public final void log(MIRLogger logger, String param1)
      {log(logger, null, param1);}
    
    public final void log(Throwable ex, String param1)
      {log(MIRLogger.getLogger(), ex, param1);}

    /**
     * Puts the global code in brackets before the rendered text. For example,
     * ERR_FAILED_LOAD_FILE.getMessage("a.sql") gives "[" + code + "] Failed to access/read file:
     * 'a.sql'".
     */
    public final String getMessage(String param1)
    { 
      return "[" + getGlobalCode() + "] " 
       + this.createParameterizedText
             (
               new String[]
               {
                 param1
               }
             );
    }
  }
  /**
   * Message ids run "1" to "9" in declaration order. Each declares one "String" parameter named
   * "0", which fills the {0} placeholder, and passes a level string and a null cause array.
   */
  public static final MessageInstance_String 
   ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String
           (
            "1",
            "ERR_MISSING_REQUIRED_DIRECTORY",
            "Could not find required directory: {0}",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "ERROR",
            null
           );

  public static final MessageInstance_String 
   ERR_FAILED_LOAD_FILE = new MessageInstance_String
           (
            "2",
            "ERR_FAILED_LOAD_FILE",
            "Failed to access/read file: '{0}'",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "ERROR",
            null
           );

  public static final MessageInstance_String 
   STS_PROCESSING_DIRECTORY = new MessageInstance_String
           (
            "3",
            "STS_PROCESSING_DIRECTORY",
            "Processing directory '{0}'...",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "STATUS",
            null
           );

  public static final MessageInstance_String 
   DBG_PROCESSING_FILE = new MessageInstance_String
           (
            "4",
            "DBG_PROCESSING_FILE",
            "Processing file '{0}'...",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "DEBUG",
            null
           );

  public static final MessageInstance_String 
   DBG_SUBSTITUTIONS = new MessageInstance_String
           (
            "5",
            "DBG_SUBSTITUTIONS",
            "The following substitutions took place: '{0}'",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "DEBUG",
            null
           );

  /**
   * The file count arrives as a string because the parameter type is "String", so callers convert
   * the number first.
   */
  public static final MessageInstance_String 
   STS_PARSING_OPERATIONS = new MessageInstance_String
           (
            "6",
            "STS_PARSING_OPERATIONS",
            "Loaded {0} script files. Parsing operations...",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "STATUS",
            null
           );

  public static final MessageInstance_String 
   DBG_PARSING_OPERATION = new MessageInstance_String
           (
            "7",
            "DBG_PARSING_OPERATION",
            "Parsing operation '{0}'",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "DEBUG",
            null
           );

  /**
   * The text states the UTF-8 fallback, the same default that the miscellaneous 'e' argument's
   * help text describes.
   */
  public static final MessageInstance_String 
   WRN_UNSUPPORTED_ENCODING = new MessageInstance_String
           (
            "8",
            "WRN_UNSUPPORTED_ENCODING",
            "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "WARNING",
            null
           );

  public static final MessageInstance_String 
   ERR_FILE_CORRUPTED = new MessageInstance_String
           (
            "9",
            "ERR_FILE_CORRUPTED",
            "File '{0}' is either corrupted or not supported.",
            new TextLiteralParameter[]
            {
              new TextLiteralParameter
              (
                  "0",
                  "String",
                  ""
              )
             },
            "ERROR",
            null
           );

  
  /**
   * Returns the shared static list itself, so the base collection sees exactly the literals
   * registered in the static block.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
     return ALL_LITERALS;
  }

  /**
   * This runs after every static field above has been initialized, so none of the added references
   * are null. Options are registered first, then messages. Finally a temporary instance calls
   * loadLocalizations, which is given the completed list through listAllTextLiterals.
   */
  static 
  {
    ALL_LITERALS.add(BRIDGE_SPEC_SQLSCRIPT_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_SCRIPT_DIRECTORY_PATH_DEFAULT);
    ALL_LITERALS.add(BP_SCRIPT_DIRECTORY_PATH);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM_TERADATA);
    ALL_LITERALS.add(BP_LANGUAGE_ENUM);
    ALL_LITERALS.add(BP_LANGUAGE);
    ALL_LITERALS.add(BP_SCRIPT_FILE_FILTER_DEFAULT);
    ALL_LITERALS.add(BP_SCRIPT_FILE_FILTER);
    ALL_LITERALS.add(BP_SCRIPT_DIRECTORY_FILTER_DEFAULT);
    ALL_LITERALS.add(BP_SCRIPT_DIRECTORY_FILTER);
    ALL_LITERALS.add(BP_MISCELLANEOUS);

    // Messages are registered after the options. A message declared above but left out here is
    // missing from the list that loadLocalizations is given.
    ALL_LITERALS.add(ERR_MISSING_REQUIRED_DIRECTORY);
    ALL_LITERALS.add(ERR_FAILED_LOAD_FILE);
    ALL_LITERALS.add(STS_PROCESSING_DIRECTORY);
    ALL_LITERALS.add(DBG_PROCESSING_FILE);
    ALL_LITERALS.add(DBG_SUBSTITUTIONS);
    ALL_LITERALS.add(STS_PARSING_OPERATIONS);
    ALL_LITERALS.add(DBG_PARSING_OPERATION);
    ALL_LITERALS.add(WRN_UNSUPPORTED_ENCODING);
    ALL_LITERALS.add(ERR_FILE_CORRUPTED);
    (new MBI_SQLSCRIPT()).loadLocalizations();
  }
  
}
