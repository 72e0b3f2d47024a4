/*
 * Holds the user-facing texts of a repository import bridge: a description, option literals with
 * their empty defaults, and numbered log messages. Each literal is a static final field. A static
 * block placed after all of them adds them to the shared list ALL_LITERALS, then builds one
 * instance and calls loadLocalizations. listAllTextLiterals hands that same list to the base
 * collection. Four nested message classes differ only in how many String arguments they take (zero
 * to three): each formats its text, prefixes its global code with MBI_OBI and an underscore, and
 * turns the result into a LogEvent that its log overloads send to a MIRLogger.
 */
package MITI.messages.MIROracleBIServer;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Collection subclass whose instances all share the static literal list; an instance only supplies
 * the prefix, the document id and that list to the base class.
 */
public class MBI_OBI
   extends TextLiteralsCollection
{

   /**
    * Static form of getPrefix, so the nested message classes can build global codes without an
    * instance of this class.
    */
   public static String prefix()
   {
      // PREFIX is declared further down, but it is a final String set from a literal, so Java
      // treats it as a compile-time constant and this returns "MBI_OBI" even if called while the
      // class is still initializing.
      return PREFIX;
   }

   // internal collection of all bridge literals
   private final static java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();

   /**
    * Leading part of every global code the message classes return; changing it renames every code
    * those classes report, both in log events and in getMessage output.
    */
   private final static String PREFIX = "MBI_OBI"; 
   

//============================================================================================================
// Bridge Specification Texts 

   @Override
   public String getPrefix()
   {
      // Returns the same constant as prefix(), so the base class and the nested messages see one
      // value.
      return PREFIX;
   }

   @Override
   protected String getDocumentId()
   { 
      // Fixed identifier handed to the base collection; it does not depend on any instance state.
      return "MIROracleBIServerImport"; 
   }   
   
   // internal subclass used by static texts
   public static class TextInstance 
      extends ParameterizedTextLiteral
   {
      /**
       * Passes all four values to the base unchanged; every TextInstance in this file passes null
       * parameters, since none of its texts has a placeholder.
       */
      public TextInstance(String shortCode, String globalCode, String immutableValue, TextLiteralParameter [] parameters)
            { super(shortCode, globalCode, immutableValue, parameters); }

      // support of shorthand method "to string"
      @Override
      public final String toString()
      {
         // Formats with an empty argument array, so this suits only texts without placeholders,
         // such as the description and the empty option defaults.
         return createParameterizedText(new String[0]);
      }
   }

   /**
    * The backslashes in this text are Java escapes, so the rendered path shows single backslashes;
    * the trailing empty string adds nothing to the value.
    */
   public final static TextInstance BRIDGE_SPEC_ORACLEBISERVER_IMPORT_DESCRIPTION = new TextInstance(
            "OracleBIServerImportDescription",
            "BRIDGE_SPEC_ORACLEBISERVER_IMPORT_DESCRIPTION",
            "This bridge imports an Oracle Business Intelligence Server (formerly Siebel Analytics) model.\n\n" +
               "SUPPORT\n\nQ: How do I provide metadata to the support team to reproduce an issue?\nA: Provide " +
               "the following files:\n\n" +
               "- The Oracle BI Administration tool natively stores metadata in a Repository RPD file, so you must supply " +
               "a copy of that file.  By default this file is located in \\OracleBI\\server\\Repository.  Provide this file " + 
               "along with the userid and password necessary to open it.\n" +
               "Alternative method: using Oracle BI Administration tool, connect to a live online repository.\n" +
               "From the File menu, select Copy As... and specify the name of the local RPD file where the repository " +
               "copy will be stored.\n" +
               "Supply that file.\n\n" + 
              "",
            null);

   //
   // options bridge 
   //
   public static final  TextInstance BP_FILE_DEFAULT = new TextInstance (
         "BP_FILE_DEFAULT", 
         "BP_FILE_DEFAULT", 
         "",
         null);      
    
   /**
    * Built from the short and global codes, the label "File" twice, the kind "File", the help
    * text, null where the Boolean option passes a value list, and the default literal.
    * BP_FILE_DEFAULT is declared above it because static fields initialize in textual order;
    * declared below, it would still be null when this constructor runs.
    */
   public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral ("BP_FILE", "BP_FILE", "File",
         "File",
         "File",
         "The Oracle BI Administration tool natively stores metadata in a Repository RPD file.\n\nFor version 11.x, " +
         "convert the RPD file to XML format by performing the following steps:\n\n" +
         "1. run the bi-init.cmd (or bi-init.sh on UNIX) script to launch a command prompt (or shell) window that is initialized to your Oracle instance: \nORACLE_INSTANCE\\bifoundation\\OracleBIApplication\\coreapplication\\setup\\bi-init\n\n" +
         "2. use the biserverxmlgen command line utility to generate XML:\nbiserverxmlgen -R paint.rpd -P Admin123 -O paint.xml -N -Q -8" +
         "\n\nThe bridge uses the generated XML file as input.\n\n" +
         "Note: for version 11.x, the UDML file format is not supported by the bridge.\n\n\n" +
         "For version 10.x, convert the RPD file to UDML format by performing the following:\n\n" +
         "use the nQUDMLGen command line utility to generate a UDML file: \n" +
         "$OracleBIHome$\\server\\Bin\\nQUDMLGen.exe -U Administrator -P Administrator -R paint.rpd -O paint.udml -N -Q -8" +
         "\n\nThe bridge uses the generated UDML file as input.",
         null, BP_FILE_DEFAULT);
  
   /**
    * Empty default for the variable values option; like BP_FILE_DEFAULT it stays above the option
    * that refers to it, so that option does not receive null during class initialization.
    */
   public final static TextInstance BP_VARIABLE_VALUES_FILE_DEFAULT  = new TextInstance (
         "BP_VARIABLE_VALUES_FILE_DEFAULT", 
         "BP_VARIABLE_VALUES_FILE_DEFAULT", 
         "",
         null);  

   /**
    * The help text describes a name=value file whose names are matched case-insensitively after
    * trimming; this file only carries that text and contains no code that reads such a file.
    */
   public static final BridgeOptionLiteral BP_VARIABLE_VALUES_FILE = new BridgeOptionLiteral ("BP_VARIABLE_VALUES_FILE", 
         "BP_VARIABLE_VALUES_FILE", 
         "Variable values file", 
         "Variable values file", 
         "File",
         "File defining list of RPD variable values in format:\n" +
         "variable1_name=variable1_value\n" +
         "variable3_name=variable2_value\n" +
         "...\n" +
         "variableN_name=variableN_value\n" +
         "\n" +
         "RPD models may use variables to parameterize SQL statements.  In many cases, the values which must be assigned to these " +
         "variables are defined at runtime.  In such cases, the bridge will report warning in the log that it could not determine the " +
         "value of a variable and will simply leave that variable name without any substitution in the resulting model.  In order to " + 
         "determine the correct substitution values for these variables, the bridge reads a variable value file with the variable " +
         "names and the correct value to substitute.\n\n" +
         "Place the pathname of a variable value file in this parameter.\n\n" +
         "Variable names are case insensitive and trimmed of all leading and trailing spaces.\n",
         null, BP_VARIABLE_VALUES_FILE_DEFAULT);
  
   /**
    * The only Boolean option here: it passes MBCM.BOOLEAN_ENUM as its value list and
    * MBCM.BOOLEAN_ENUM_VALUE_TRUE as its default, which agrees with the help text calling 'True'
    * the default, so the text and the default need changing together.
    */
   public static final BridgeOptionLiteral BP_OPTIMIZE_FOR_LARGE_MODELS = new BridgeOptionLiteral (
         "BP_OPTIMIZE_FOR_LARGE_MODELS", 
         "BP_OPTIMIZE_FOR_LARGE_MODELS", 
         "Optimize for large models", 
         "Optimize for large models", 
         "Boolean",
         "Specify whether or not to optimize the import for large OBI repository models.\n\n" +
         "'True' - ignore foreign keys, joins, relationships, logical foreign keys during import. Also, do not store expression " +
            "tree objects along with lineage links. " +
            "Ignoring such objects will result in a smaller model, and require less memory at runtime. " +
            "This mode is recommended for large UDML or XML input files. " +
            "This is the default value.\n\n" +
         "'False' - the entire repository model will be imported. " +
            "In this mode, more memory is required at runtime. " +
            "This mode is recommended for small to medium UDML or XML input files.\n",
         MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

   /**
    * Empty default for the miscellaneous option, declared before that option for the same
    * initialization-order reason as the other defaults.
    */
   public static final  TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance (
         "BP_MISCELLANEOUS_DEFAULT", 
         "BP_MISCELLANEOUS_DEFAULT", 
         "",
         null); 
   
   /**
    * Free-form String option with no value list; its help text documents the -v, -m and -j flags,
    * with -j described as the last option because what follows it is passed on as Java command
    * line options.
    */
   public final static BridgeOptionLiteral BP_MISCELLANEOUS  = new BridgeOptionLiteral(
         "BP_MISCELLANEOUS", 
         "BP_MISCELLANEOUS", 
         "Miscellaneous", 
         "Miscellaneous", 
         "String",
         "Specify miscellaneous options identified with a -letter and value. \n\n"
     	+ "For example, -m 4G \n\n"
     	+ "-v set environment variable(s) "
    	+ "(e.g. -v var1=value -v var2=\"value with spaces\").\n"
     	+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
     	+ " -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n "
     	,
         null, BP_MISCELLANEOUS_DEFAULT);     
   
//============================================================================================================
// Message Texts 

   // internal subclass used by static messages for 1 parameter
   public static class MessageInstance_String
      extends MessageLiteral 
   {
      /**
       * Forwards every argument to MessageLiteral; across this file severity is one of "FATAL",
       * "STATUS", "WARNING" or "DEBUG", and possibleCauses is null for every message.
       */
      public MessageInstance_String(
         String   shortCode, 
            String   globalCode, 
            String   immutableValue,
            TextLiteralParameter[] parameters,
            String   severity, 
            PossibleCause[] possibleCauses) 
      { 
         // No argument is checked or changed here; the parameters array declared by each message
         // decides which placeholder the single argument fills.
         super(shortCode, globalCode, immutableValue, parameters, severity, possibleCauses); 
      }

      // ensure code includes parent prefixes 
      @Override
      public String getGlobalCode()
      {
         // Prepends the class prefix and an underscore to the base code, so the bare names passed
         // to the constructors, such as DETECTED_VERSION, come back namespaced in every event and
         // message string.
         return prefix() + "_" + super.getGlobalCode();
      }
      
      // support of shorthand methods "to string, log, generate log event" 
      public final String toString(String arg0)
      {
         // Wraps the single argument in a one-element array matching parameter "0"; a null
         // argument is passed through into that array as is.
         return createParameterizedText(new String[] {arg0});
      }

      public final LogEvent generateLogEvent(Throwable throwable, String arg0)
      {
         // Formats once here and reuses the result as the event text; getMessage formats
         // separately, so the two can be called independently.
         String formattedRef = createParameterizedText(new String[] {arg0});
         // The level comes from the inherited getLevel and the code from the prefixed
         // getGlobalCode above; the fourth constructor argument is always null in this file.
         LogEvent event = new LogEvent(formattedRef, getLevel(), getGlobalCode(), null);
         // Stores the raw argument next to the rendered text, so a consumer of the event keeps the
         // value that produced the message as well as the formatted line.
         event.setParameters(new String[] {arg0});
         // A stack trace is attached only when a throwable is given; the log overloads without one
         // pass null, and this check keeps those calls from setting a trace.
         if (throwable != null)
         {
            event.setStackTrace(throwable);
         }
         // The event is returned, not logged, so callers can inspect or adjust it before handing
         // it to a logger.
         return event;
      }

      /**
       * Core log path of this class: each other log overload ends here, so changing how the event
       * is built needs only generateLogEvent.
       */
      public final void log(MIRLogger logger, Throwable throwable, String arg0)
      {
         logger.log(generateLogEvent(throwable, arg0));
      }

      public final void log(String arg0)
      {
         // Uses the logger returned by MIRLogger.getLogger() and passes no throwable.
         log(MIRLogger.getLogger(),null, arg0);
      }
      
      public final void log(MIRLogger logger, String arg0)
      {
         // Keeps the caller's logger but passes null, so no stack trace is attached.
         log(logger,null, arg0);
      }
      
      public final void log(Throwable throwable, String arg0)
      {
         // Default logger plus a throwable whose trace is copied onto the event.
         log(MIRLogger.getLogger(), throwable, arg0);
      }

      public final String getMessage(String arg0)
      {
         // Builds "[" + global code + "] " + formatted text without logging anything; for
         // DETECTED_VERSION the bracketed part holds the prefixed code, then a space, then the
         // formatted text.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0});
      }
   }

   // internal subclass used by static messages with 0 parameters
   public static class MessageInstance
      extends MessageLiteral 
   {
      public MessageInstance(
            String   shortCode, 
               String   globalCode, 
               String   immutableValue,
               TextLiteralParameter[] parameters,
               String   severity, 
               PossibleCause[] possibleCauses) 
      { 
         // Same forwarding as the one-argument class; every zero-argument message here passes null
         // parameters.
         super(shortCode, globalCode, immutableValue, parameters, severity, possibleCauses); 
      }

      // ensure code includes parent prefixes 
      @Override
      public String getGlobalCode()
      {
         // Same prefixing as in the other three message classes; keeping the four copies alike
         // gives every message one code scheme.
         return prefix() + "_" + super.getGlobalCode();
      }

      // support of shorthand methods "to string, log, generate log event" 
      @Override
      public final String toString()
      {
         // Overrides Object.toString, so concatenating a zero-argument message into a string
         // yields its text formatted with no arguments.
         return createParameterizedText(new String[0]);
      }

      public final LogEvent generateLogEvent(Throwable throwable)
      {
         // Formats with an empty array, since messages of this class declare no parameters.
         String formattedRef = createParameterizedText(new String[0]);
         // Unlike the argument-taking classes, no setParameters call follows, as there are no
         // values to keep.
         LogEvent event = new LogEvent(formattedRef, getLevel(), getGlobalCode(), null);
         if (throwable != null)
         {
            event.setStackTrace(throwable);
         }
         // Returned without logging; the log overloads below pass it on to a logger.
         return event;
      }

      public final void log(MIRLogger logger, Throwable throwable)
      {
         // Every other log overload of this class reaches this one, which sends the event built by
         // generateLogEvent.
         logger.log(generateLogEvent(throwable));
      }

      public final void log()
      {
         // Default logger from MIRLogger.getLogger(), no throwable.
         log(MIRLogger.getLogger(),null);
      }
      
      public final void log(MIRLogger logger)
      {
         // Caller's logger with a null throwable, so no trace is attached.
         log(logger,null);
      }
      
      public final void log(Throwable throwable)
      {
         // Default logger with the given throwable.
         log(MIRLogger.getLogger(), throwable);
      }

      public final String getMessage()
      {
         // Bracketed prefixed code, a space, then the text; nothing is logged.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
      }

   }

   // internal subclass used by static messages for 2 parameters
   public static class MessageInstance_String_String
      extends MessageLiteral 
   {
      /**
       * Two-argument form: each message of this class declares parameters "0" and "1", and the
       * methods below always fill them in that order.
       */
      public MessageInstance_String_String(
         String   shortCode, 
            String   globalCode, 
            String   immutableValue,
            TextLiteralParameter[] parameters,
            String   severity, 
            PossibleCause[] possibleCauses) 
      { 
         super(shortCode, globalCode, immutableValue, parameters, severity, possibleCauses); 
      }

      // ensure code includes parent prefixes 
      @Override
      public String getGlobalCode()
      {
         // Identical prefixing to the other message classes.
         return prefix() + "_" + super.getGlobalCode();
      }
      
      // support of shorthand methods "to string, log, generate log event" 
      public final String toString(String arg0, String arg1)
      {
         // arg0 goes first in the array and arg1 second; swapping them at a call site swaps the
         // values in the text, since both are plain Strings and the compiler cannot tell them
         // apart.
         return createParameterizedText(new String[] {arg0, arg1});
      }

      public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1)
      {
         // Formats once and reuses the text for the event body.
         String formattedRef = createParameterizedText(new String[] {arg0, arg1});
         LogEvent event = new LogEvent(formattedRef, getLevel(), getGlobalCode(), null);
         // Keeps both raw values, in the same order as the formatted text uses them.
         event.setParameters(new String[] {arg0, arg1});
         // A trace is attached only for a non-null throwable; the overloads without one pass null.
         if (throwable != null)
         {
            event.setStackTrace(throwable);
         }
         return event;
      }

      public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1)
      {
         // Each two-argument log overload ends here.
         logger.log(generateLogEvent(throwable, arg0, arg1));
      }

      public final void log(String arg0, String arg1)
      {
         // Default logger, no throwable.
         log(MIRLogger.getLogger(),null, arg0, arg1);
      }
      
      public final void log(MIRLogger logger, String arg0, String arg1)
      {
         // Caller's logger, null throwable.
         log(logger,null, arg0, arg1);
      }
      
      public final void log(Throwable throwable, String arg0, String arg1)
      {
         // Default logger with the given throwable.
         log(MIRLogger.getLogger(), throwable, arg0, arg1);
      }

      public final String getMessage(String arg0, String arg1)
      {
         // Same "[code] text" form as the other getMessage methods, formatted with both arguments.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1});
      }
   }


//////////////////////////////////////////////////////////////////////////////////
// Messages

   //
   // 1-10
   // 

   public final static MessageInstance_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String(
            "1", 
            "UNABLE_TO_OPEN_INPUT_FILE", 
            "Unable to open Input file : '{0}'",
            new TextLiteralParameter[] { 
                  new TextLiteralParameter ("0","String","")
                  },
            "FATAL",
            null);
   
   /**
    * FATAL like code 1; both take the input file name as their only argument.
    */
   public final static MessageInstance_String INVALID_FILE_FORMAT = new MessageInstance_String(
            "2", 
            "INVALID_FILE_FORMAT", 
            "The format of the input file '{0}' is not supported",
            new TextLiteralParameter[] { 
                  new TextLiteralParameter ("0","String","")
                  },
            "FATAL",
            null);                  

   /**
    * Argument-free STATUS message, hence MessageInstance with null parameters.
    */
   public final static MessageInstance PARSING_FILE = new MessageInstance(
            "3", 
            "PARSING_FILE", 
            "Parsing the file...",
            null,
            "STATUS",
            null);

   /**
    * STATUS message carrying one value, the detected file version.
    */
   public final static MessageInstance_String DETECTED_VERSION = new MessageInstance_String(
            "4", 
            "DETECTED_VERSION", 
            "Detected file version '{0}'",
            new TextLiteralParameter[] { 
                  new TextLiteralParameter ("0","String","")
                  },
            "STATUS",
            null);

   /**
    * Two parameters, the alias column first and its source column second.
    */
   public final static MessageInstance_String_String ALIAS_COLUMN_SOURCE_COLUMN_NOT_FOUND = new MessageInstance_String_String(
            "5", 
            "ALIAS_COLUMN_SOURCE_COLUMN_NOT_FOUND", 
            "The Alias column {0} has unknown source column {1}.",
            new TextLiteralParameter[] { 
                  new TextLiteralParameter ("0","String",""),
                  new TextLiteralParameter ("1","String","")
                  },
            "WARNING",
            null);
   
   /**
    * WARNING with the unrecognized datatype as its one argument.
    */
   public final static MessageInstance_String UNKNOWN_DATATYPE = new MessageInstance_String(
            "6", 
            "UNKNOWN_DATATYPE", 
            "Unknown datatype '{0}'",
            new TextLiteralParameter[] { 
                  new TextLiteralParameter ("0","String","")
                  },
            "WARNING",
            null);  
   
   /**
    * Short code 8 follows 6; the short codes in this file skip 7, 22, 23 and 42, so a new message
    * should take a code not already used here.
    */
   public final static MessageInstance_String_String OBJECT_NOT_FOUND = new MessageInstance_String_String(
         "8", 
         "OBJECT_NOT_FOUND", 
            "Could not find OBI object {0}.  Context: {1}",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String",""),
                  new TextLiteralParameter("1","String","")},
            "DEBUG",
            null);

   /**
    * One of the argument-free STATUS messages that announce a processing phase; each uses
    * MessageInstance with null parameters.
    */
   public final static MessageInstance IMPORTING_DATABASES = new MessageInstance(
            "9", 
            "IMPORTING_DATABASES", 
            "Processing Databases...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_CATALOGS = new MessageInstance(
            "10", 
            "IMPORTING_CATALOGS", 
            "Processing Catalogs...",
            null,
            "STATUS",
            null);

   //
   // 11-20
   //

   public final static MessageInstance IMPORTING_SCHEMAS = new MessageInstance(
            "11", 
            "IMPORTING_SCHEMAS", 
            "Processing Schemas...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_TABLES = new MessageInstance(
            "12", 
            "IMPORTING_TABLES", 
            "Processing Tables...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_TABLES_KEYS = new MessageInstance(
            "13", 
            "IMPORTING_TABLES_KEYS", 
            "Processing Table Keys...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_FOREIGN_KEYS = new MessageInstance(
            "14", 
            "IMPORTING_FOREIGN_KEYS", 
            "Processing Foreign Keys...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_JOINS = new MessageInstance(
            "15", 
            "IMPORTING_JOINS", 
            "Processing Joins...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_BUSINESS_MODELS = new MessageInstance(
            "16", 
            "IMPORTING_BUSINESS_MODELS", 
            "Processing Business Models...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_LOGICAL_TABLES = new MessageInstance(
            "17", 
            "IMPORTING_LOGICAL_TABLES", 
            "Processing Logical Tables...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_LOGICAL_KEYS  = new MessageInstance(
            "18", 
            "IMPORTING_LOGICAL_KEYS", 
            "Processing Logical Keys...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_LOGICAL_FOREIGN_KEYS = new MessageInstance(
            "19", 
            "IMPORTING_LOGICAL_FOREIGN_KEYS", 
            "Processing Logical Foreign Keys...",
            null,
            "STATUS",
            null);

   public final static MessageInstance IMPORTING_PRESENTATION_CATALOGS = new MessageInstance(
            "20", 
            "IMPORTING_PRESENTATION_CATALOGS", 
            "Processing Presentation Catalogs...",
            null,
            "STATUS",
            null);

   //
   // 21-30
   //

   public final static MessageInstance IMPORTING_PRESENTATION_TABLES = new MessageInstance(
            "21", 
            "IMPORTING_PRESENTATION_TABLES", 
            "Processing Presentation Tables...",
            null,
            "STATUS",
            null);

   /**
    * Short code 24 directly follows 21; codes 22 and 23 do not appear in this file.
    */
   public final static MessageInstance IMPORTING_VARIABLES = new MessageInstance(
            "24", 
            "IMPORTING_VARIABLES", 
            "Processing Variables...",
            null,
            "STATUS",
            null);

   /**
    * DEBUG message with one argument naming the object being processed.
    */
   public final static MessageInstance_String IMPORTING_OBJECT = new MessageInstance_String(
            "25", 
            "IMPORTING_OBJECT", 
            "Processing object {0} ...",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "DEBUG",
            null);

   public final static MessageInstance IMPORTING_DIMENSIONS = new MessageInstance(
            "26", 
            "IMPORTING_DIMENSIONS", 
            "Processing Dimensions...",
            null,
            "STATUS",
            null);

   /**
    * WARNING with one argument, the level key that has no attributes.
    */
   public final static MessageInstance_String EMPTY_LEVEL_KEY = new MessageInstance_String(
            "27", 
            "EMPTY_LEVEL_KEY", 
            "Level key {0} is inconsistent, it has no attributes. Deleting it...",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "WARNING",
            null);

   /**
    * Both values are Strings, so an object count has to be turned into text before it is passed
    * in.
    */
   public final static MessageInstance_String_String CLEANUP_CONTAINER = new MessageInstance_String_String(
            "28", 
            "CLEANUP_CONTAINER", 
            "Cleaning up container {0} with {1} objects",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String",""),
                  new TextLiteralParameter("1","String","")},
            "DEBUG", null);

   public final static MessageInstance IMPORTING_DISPLAY_FOLDERS = new MessageInstance(
            "29", 
            "IMPORTING_DISPLAY_FOLDERS", 
            "Processing Physical Display Folders...",
            null,
            "STATUS",
            null);

   public final static MessageInstance PARSING_EXPRESSIONS = new MessageInstance(
            "30", 
            "PARSING_EXPRESSIONS", 
            "Parsing expressions...",
            null,
            "STATUS",
            null);

   //
   // 31-40
   //

   public final static MessageInstance_String DUPLICATE_COLUMN = new MessageInstance_String(
            "31", 
            "DUPLICATE_COLUMN", 
            "There are multiple columns named {0}. Deleting duplicates...",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "WARNING",
            null);

   public final static MessageInstance_String DUPLICATE_PRESENTATION_COLUMN = new MessageInstance_String(
            "32", 
            "DUPLICATE_PRESENTATION_COLUMN", 
            "There are multiple presentation columns named {0}. Deleting duplicates...",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "WARNING",
            null);

   public final static MessageInstance_String TAG_HANDLER_NO_OBJECT = new MessageInstance_String(
            "33", 
            "TAG_HANDLER_NO_OBJECT", 
            "Handler for XML tag '{0}': no object to process",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "DEBUG",
            null);

   /**
    * FATAL with no arguments; its text sends the user to the File option help, which describes
    * generating XML for version 11.x.
    */
   public final static MessageInstance UDML_NOT_SUPPORTED = new MessageInstance(
            "34", 
            "UDML_NOT_SUPPORTED", 
            "UDML format is not supported for OBIEE v11.x. Please generate XML from repository RPD, see 'File' parameter for details.",
            null,
            "FATAL",
            null);                  

   /**
    * The single argument is placed at the start of the sentence, so it names the kind of object.
    */
   public final static MessageInstance_String OBJECT_NOT_SUPPORTED = new MessageInstance_String(
            "35", 
            "OBJECT_NOT_SUPPORTED", 
            "{0} objects are not supported.",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "WARNING",
            null);                 

   public final static MessageInstance IMPORTING_PRESENTATION_HIERARCHIES  = new MessageInstance(
            "36", 
            "IMPORTING_PRESENTATION_HIERARCHIES", 
            "Processing Presentation Hierarchies...",
            null,
            "STATUS",
            null);   

   public final static MessageInstance PROCESSING_SELECT_TABLES  = new MessageInstance(
            "37", 
            "PROCESSING_SELECT_TABLES", 
            "Processing Select and Procedure Tables...",
            null,
            "STATUS",
            null);   
   
   public final static MessageInstance PROCESSING_ALIAS_TABLES  = new MessageInstance(
            "38", 
            "PROCESSING_ALIAS_TABLES", 
            "Processing Alias Tables...",
            null,
            "STATUS",
            null);   
   
   /**
    * DEBUG message whose one argument names the table whose SQL is parsed.
    */
   public final static MessageInstance_String PARSING_TABLE_SQL  = new MessageInstance_String(
            "39", 
            "PARSING_TABLE_SQL", 
            "Parsing SQL for table: {0}",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "DEBUG",
            null);
   
   /**
    * WARNING with the variable name first and the context second; its text refers the user to the
    * variable values file option declared above.
    */
   public final static MessageInstance_String_String VARIABLE_NEED_VALUE  = new MessageInstance_String_String(
            "40", 
            "VARIABLE_NEED_VALUE", 
            "Variable {0} is used in a Select statement, please specify a replacement value in variable file. Context: {1}",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String",""),
                  new TextLiteralParameter("1","String","")},
            "WARNING",
            null);

   //
   // 41-50
   //

   public final static MessageInstance_String DELETING_EMPTY_CONNECTION  = new MessageInstance_String(
            "41", 
            "DELETING_EMPTY_CONNECTION", 
            "Connection '{0}' appears to be empty. Deleting it..",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "DEBUG",
            null);                  

   /**
    * Short code 43 follows 41; 42 does not appear in this file.
    */
   public final static MessageInstance_String EMPTY_XML_ELEMENT  = new MessageInstance_String(
            "43", 
            "EMPTY_XML_ELEMENT", 
            "XML element for '{0}' appears to be is empty. Ignoring..",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "DEBUG",
            null);       
         
   /**
    * The source logical level comes first and the presentation level second.
    */
   public final static MessageInstance_String_String LOGICAL_LEVEL_NOT_FOUND  = new MessageInstance_String_String(
            "44", 
            "LOGICAL_LEVEL_NOT_FOUND", 
            "Unable to find source logical level '{0}' for presentation level '{1}'. Some lineage may be lost",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String",""),
                  new TextLiteralParameter("1","String","")},
            "WARNING",
            null);    
   
   /**
    * WARNING whose one argument is the database type that was not recognized.
    */
   public final static MessageInstance_String UNKNOWN_DATABASE_TYPE  = new MessageInstance_String(
            "45", 
            "UNKNOWN_DATABASE_TYPE", 
            "Unknown database type '{0}'. Using default (ODBC)",
            new TextLiteralParameter[]
                  {new TextLiteralParameter("0","String","")},
            "WARNING",
            null);

   /**
    * Last of the argument-free phase messages; the three-argument class is declared next because
    * only code 47 needs it.
    */
   public final static MessageInstance IMPORTING_LOGICAL_DISP_FOLDERS = new MessageInstance(
            "46", 
            "IMPORTING_LOGICAL_DISP_FOLDERS", 
            "Processing Logical Display Folders...",
            null,
            "STATUS",
            null);

 //
 // 47
 //
   
   // internal subclass used by static messages for 3 parameters
   public static class MessageInstance_String_String_String
   extends MessageLiteral 
{
   /**
    * Static nested class declared among the fields; it has no static state of its own, so where it
    * sits has no effect on the order in which the message fields are created.
    */
   public MessageInstance_String_String_String(
      String   shortCode, 
         String   globalCode, 
         String   immutableValue,
         TextLiteralParameter[] parameters,
         String   severity, 
         PossibleCause[] possibleCauses) 
   { 
      // Forwards unchanged to MessageLiteral, like the other message constructors.
      super(shortCode, globalCode, immutableValue, parameters, severity, possibleCauses); 
   }

   // ensure code includes parent prefixes 
   @Override
   public String getGlobalCode()
   {
      // Qualified call to the outer class's prefix(); gives the same result as the unqualified
      // calls in the other message classes.
      return MBI_OBI.prefix() + "_" + super.getGlobalCode();
   }
   
   // support of shorthand methods "to string, log, generate log event" 
   public final String toString(String arg0, String arg1, String arg2)
   {
      // Arguments fill the array in order arg0, arg1, arg2, matching parameters "0", "1" and "2".
      return createParameterizedText(new String[] {arg0, arg1, arg2});
   }

   public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1, String arg2)
   {
      // Formats once and reuses the text for the event body.
      String formattedRef = createParameterizedText(new String[] {arg0, arg1, arg2});
      LogEvent event = new LogEvent(formattedRef, getLevel(), getGlobalCode(), null);
      // Keeps all three raw values in the same order as the formatted text.
      event.setParameters(new String[] {arg0, arg1, arg2});
      // A trace is attached only for a non-null throwable.
      if (throwable != null)
      {
         event.setStackTrace(throwable);
      }
      return event;
   }

   public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1, String arg2)
   {
      // Each three-argument log overload ends here.
      logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
   }

   public final void log(String arg0, String arg1, String arg2)
   {
      // Default logger, no throwable.
      log(MIRLogger.getLogger(),null, arg0, arg1, arg2);
   }
   
   public final void log(MIRLogger logger, String arg0, String arg1, String arg2)
   {
      // Caller's logger, null throwable.
      log(logger,null, arg0, arg1, arg2);
   }
   
   public final void log(Throwable throwable, String arg0, String arg1, String arg2)
   {
      // Default logger with the given throwable.
      log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
   }

   public final String getMessage(String arg0, String arg1, String arg2)
   {
      // Same "[code] text" form as the other getMessage methods.
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {arg0, arg1, arg2});
   }
}
   
   /**
    * The only three-argument message: parent id first, then the physical table name, then the
    * table id.
    */
   public final static MessageInstance_String_String_String NO_DATABASE_FOR_TABLE = new MessageInstance_String_String_String(
         "47", 
         "NO_DATABASE_FOR_TABLE", 
            "Parent with id='{0}' is not found for physical table '{1}' (id: '{2}')",
            new TextLiteralParameter[]
                              {new TextLiteralParameter("0","String",""),
                  new TextLiteralParameter("1","String",""),
                  new TextLiteralParameter("2","String","")},
                  "WARNING",
            null);  

   // option and message literals are not TextLiteral subtypes, so they are added through the raw list
   static
   {
      // The block comes after every literal field, so each field it reads is already initialized;
      // placed earlier in the class, it would add null entries.
      ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBISERVER_IMPORT_DESCRIPTION);
      
      // List order follows the declarations: the description, each default just before its option,
      // then the messages in ascending short-code order.
      ALL_LITERALS.add(BP_FILE_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(BP_FILE);
      // Defaults go in through the typed add, while the options beside them go in through the raw
      // list.
      ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(BP_VARIABLE_VALUES_FILE);
      ((ArrayList) ALL_LITERALS).add(BP_OPTIMIZE_FOR_LARGE_MODELS);
      // The MBI_OBI. qualifier here names the same static fields as the unqualified references
      // around it.
      ALL_LITERALS.add(MBI_OBI.BP_MISCELLANEOUS_DEFAULT);
	  ((ArrayList) ALL_LITERALS).add(MBI_OBI.BP_MISCELLANEOUS );

      ((ArrayList) ALL_LITERALS).add(UNABLE_TO_OPEN_INPUT_FILE);
      ((ArrayList) ALL_LITERALS).add(INVALID_FILE_FORMAT);
      ((ArrayList) ALL_LITERALS).add(PARSING_FILE);
      ((ArrayList) ALL_LITERALS).add(DETECTED_VERSION);
      ((ArrayList) ALL_LITERALS).add(ALIAS_COLUMN_SOURCE_COLUMN_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add(UNKNOWN_DATATYPE);

      ((ArrayList) ALL_LITERALS).add(OBJECT_NOT_FOUND);

      ((ArrayList) ALL_LITERALS).add(IMPORTING_DATABASES);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_CATALOGS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_SCHEMAS);

      ((ArrayList) ALL_LITERALS).add(IMPORTING_TABLES);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_TABLES_KEYS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_FOREIGN_KEYS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_JOINS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_BUSINESS_MODELS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_LOGICAL_TABLES);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_LOGICAL_KEYS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_LOGICAL_FOREIGN_KEYS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_PRESENTATION_CATALOGS);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_PRESENTATION_TABLES);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_VARIABLES);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_OBJECT);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_DIMENSIONS);
      ((ArrayList) ALL_LITERALS).add(EMPTY_LEVEL_KEY);
      ((ArrayList) ALL_LITERALS).add(CLEANUP_CONTAINER);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_DISPLAY_FOLDERS);
      ((ArrayList) ALL_LITERALS).add(PARSING_EXPRESSIONS);

      ((ArrayList) ALL_LITERALS).add(DUPLICATE_COLUMN);
      ((ArrayList) ALL_LITERALS).add(DUPLICATE_PRESENTATION_COLUMN);
      ((ArrayList) ALL_LITERALS).add(TAG_HANDLER_NO_OBJECT);
      ((ArrayList) ALL_LITERALS).add(UDML_NOT_SUPPORTED);
      ((ArrayList) ALL_LITERALS).add(OBJECT_NOT_SUPPORTED);
      ((ArrayList) ALL_LITERALS).add(IMPORTING_PRESENTATION_HIERARCHIES);
      ((ArrayList) ALL_LITERALS).add(PROCESSING_SELECT_TABLES);
      ((ArrayList) ALL_LITERALS).add(PROCESSING_ALIAS_TABLES);
      ((ArrayList) ALL_LITERALS).add(PARSING_TABLE_SQL);
      ((ArrayList) ALL_LITERALS).add(VARIABLE_NEED_VALUE);
      ((ArrayList) ALL_LITERALS).add(DELETING_EMPTY_CONNECTION);
      ((ArrayList) ALL_LITERALS).add(EMPTY_XML_ELEMENT);
      ((ArrayList) ALL_LITERALS).add(LOGICAL_LEVEL_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add(UNKNOWN_DATABASE_TYPE); 

      ((ArrayList) ALL_LITERALS).add(IMPORTING_LOGICAL_DISP_FOLDERS);
      ((ArrayList) ALL_LITERALS).add(NO_DATABASE_FOR_TABLE);
      								
      // A throwaway instance is built only to call loadLocalizations; this is the last step of the
      // block, so the shared list already holds every literal added above.
      MBI_OBI texts = new MBI_OBI();
      // Runs once, during class initialization; instances created later reuse the same static list
      // and do not repeat this call themselves.
      texts.loadLocalizations();     

   }

   // internal collection of all bridge literals
   @Override
   protected java.util.ArrayList<TextLiteral> listAllTextLiterals()
   {
      // Returns the shared static list itself, not a copy, so every instance hands out the same
      // list and a change made through it would be seen everywhere.
      return ALL_LITERALS;
   }

}
