/*
 * Declares the localizable texts of a QlikView import bridge: its description, four option
 * literals each with a default, and 21 numbered log messages with FATAL, STATUS or WARNING
 * severity. Each message is a static constant of one of three nested classes, chosen by how many
 * String arguments its template takes (none, one or two). Each of those classes prefixes its
 * global code with MBI_QV and offers toString, getMessage, generateLogEvent and a family of log
 * overloads that all end in one logger call. The static block runs after every constant is built,
 * puts each into ALL_LITERALS and then has a new instance load localizations; listAllTextLiterals
 * hands that list to the base class.
 */
package MITI.messages.MIRQlikView;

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
 * All state is static: the literal constants and ALL_LITERALS exist once per loaded class, and an
 * instance carries no fields of its own, so any instance reports the same prefix, document id and
 * literal list.
 */
public class MBI_QV extends TextLiteralsCollection
{   
   // helper constants and a static prefix method
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * Returns the same text as PREFIX; the nested message classes call this static method in
    * getGlobalCode because, as static nested classes, they have no enclosing instance whose
    * getPrefix() they could call.
    */
   public  static String prefix() { return "MBI_QV"; }
   /**
    * Must stay equal to prefix(): getPrefix() returns this constant while every message code is
    * built from prefix(), so changing only one would split the collection's prefix from the prefix
    * in its message codes.
    */
   private static final String PREFIX = "MBI_QV";
   
   // implementation of the TextLiteralsCollection methods
   @Override
   public String getPrefix()
   {
      return PREFIX;
   }
   
   @Override
   protected String getDocumentId()
   {
      // A fixed literal that does not follow PREFIX; renaming the prefix leaves this id unchanged.
      return "MIRQlikViewImport";
   }

   // support classes for specific String instances
   public static class TextInstance extends ParameterizedTextLiteral
   {
      /**
       * Used for the bridge description and the option defaults, all of which pass null parameters
       * and, for the defaults, an empty default text.
       */
      public TextInstance(String id, String key, String defaultText, TextLiteralParameter[] parameters) 
      {
         super(id, key, defaultText, parameters);
      }
      @Override
      public final String toString()
      {
         // Always formats with an empty argument array, never null, so a TextInstance supplies no
         // arguments however its text is written.
         return this.createParameterizedText(new String[0]);
      }
   }
   // String instance definitions.
   public final static TextInstance BRIDGE_SPEC_QLIKVIEW_IMPORT_DESCRIPTION = new TextInstance("QlikViewImportDescription", "BRIDGE_SPEC_QLIKVIEW_IMPORT_DESCRIPTION", "This bridge imports reporting metadata from QlikView documents.\nThe bridge requires the QlikView software and its COM/OLE API to be installed on the machine executing this bridge.\n\nPlease ensure that the needed file is available, and consult the Miscellaneous parameter documentation for additional information.\n\nAs connectivity to the API is through COM based automation, please be sure to close all QlikView instances and check the Task Manager to confirm there are no QlikView processes running, as these may interfere with the startup of a new process.\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What do I do if the bridge appears to stop processing for a long time with no log messages after 'Connected to QlikView version xx.xx.xxxxx.x'? A: Pop-up dialog issue: As connectivity to the API is through COM based automation, the import may be blocked because a dialog message may  have been issued by QlikView and it is awaiting a response.  In order to address this issue, you must look for windows in the background that  would be the dialog requiring user attention.  In some case, e.g., if the bridge is executed as a service rather than directly as an application,  in order to ensure that you see this message, you will need to re-run the bridge as a full application rather than a service. ", null);

   /**
    * Default Description
    */
   public final static TextInstance BP_FILE_DEFAULT = new TextInstance(
   /* id */ "BP_FILE_DEFAULT",
   /* key */ "BP_FILE_DEFAULT",
   /* Default Description */ "", 
   /* null == no params, otherwise a param array */  null);

   /**
    * File
    */
   public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File",
         "File", "Specify here the file path of the QVW document or QVD file to import.", null,
         MBI_QV.BP_FILE_DEFAULT);

   /**
    * Default Description
    */
   public final static TextInstance BP_PARAMETERS_FILE_DEFAULT = new TextInstance(
   /* id */ "BP_PARAMETERS_FILE_DEFAULT",
   /* key */ "BP_PARAMETERS_FILE_DEFAULT",
   /* Default Description */ "", 
   /* null == no params, otherwise a param array */  null);

   /**
    * Parameters file 
    */
   public static final BridgeOptionLiteral BP_PARAMETERS_FILE = new BridgeOptionLiteral("BP_PARAMETERS_FILE",
         "BP_PARAMETERS_FILE", "Parameters file", "Parameters file", "File",
         "This text file allows specifying parameters such as the type of ODBC DSN database connections used in QlikView documents:\n ODBC_DSN1=ORACLE\nODBC_DSN2=DB2\n",
         null, MBI_QV.BP_PARAMETERS_FILE_DEFAULT);

   /**
    * Default Description
    */
   public final static TextInstance BP_CUSTOMIZATION_DEFAULT = new TextInstance(
   /* id */ "BP_CUSTOMIZATION_DEFAULT",
   /* key */ "BP_CUSTOMIZATION_DEFAULT",
   /* Default Description */ "", 
   /* null == no params, otherwise a param array */  null);

   /**
    * Miscellaneous
    */
   public static final BridgeOptionLiteral BP_CUSTOMIZATION = new BridgeOptionLiteral("BP_CUSTOMIZATION",
         "BP_CUSTOMIZATION", "Miscellaneous", "Miscellaneous", "String",
         "Specify the following miscellaneous options using a comma separated string:\n - ODBC connection database type\n - Replace DIRECTORY statement\n - Require QVW execution log\n\n\nODBC connection database type\nWhen QlikView connects to a database using ODBC the database type is unknown. It is necessary to understand lineage through database specific SQL syntax.\nSpecify default database type using DatabaseType string (e.g. 'DatabaseType=Oracle'). When the QlikView application connects to different database types, you may specify each type using the  associated connection name (e.g. for 'ODBC CONNECT TO ConnectionName' use 'DatabaseType:ConnectionName=Oracle'). It is possible to mix the default database type with connection database types (e.g. 'DatabaseType=Oracle, DatabaseType:ConnectionName= TERADATA').\n\nHere is a list of major supported database type:\nORACLE\nSQL SERVER\nDB2\nTERADATA\nSYBASE\nGREENPLUM\nNETEZZA\nPOSTGRESQL\nMYSQL\nHIVE\nACCESS\n\n\nDIRECTORY statement\nA QlikView DIRECTORY statement is used to set the Directory path for subsequent LOAD statements. When this directory is inaccessible use a DIRECTORY statement to redirect it to another directory. \nTo do so, copy the DIRECTORY statement from a QVW file log, add '=' and specify the path to another directory.\nExample:\nDIRECTORY [c:\\folder1]=[d:\\folder2]\nIn this case, folder 'c:\\folder' is redirected to 'd:\\folder2' folder.\n\nWhen  the path after the DIRECTORY statement is empty, all DIRECTORY statements are  redirected to the specified directory.\nExample:\nDIRECTORY []=[d:\\folder2]\n\n\nQVW execution log\nThe QVW script execution logs are employed to understand what tables QVW files use and to determine the lineage to their sources (e.g. QVD or database). When the log is not available an error message is logged.   If the QVW script execution log is not required, one may specify 'RequireLog=no'. \nNote: when a log file is missing, its original script is used. In this case, some or all metadata details could be lost as scripts are dynamic  because of loops, subroutines, variable definitions. \n\nFor example, the following will set the default database type to Oracle, asks to not require logs and redirects all DIRECTORY statements:\n'DatabaseType=Oracle, RequireLog=no, DIRECTORY []=[d:\\folder2]' \n",
         null, MBI_QV.BP_CUSTOMIZATION_DEFAULT);

   /**
    * Close after execution
    */
   public static final BridgeOptionLiteral BP_CLOSE_AFTER_EXECUTION = new BridgeOptionLiteral("BP_CLOSE_AFTER_EXECUTION",
         "BP_CLOSE_AFTER_EXECUTION", "Close after execution", "Close after execution", "Boolean",
         "Close the QlikView application after importing the document. By default the tool will be closed.\n\n   'False' - The application is left open on the desktop after the bridge has run.\n   'True' - The application is closed after the bridge has run.\n\nNote that the application is started on the same machine where this bridge is running.\n\nIf running this bridge remotely on a distant server, this parameter should be set to 'True', otherwise the application will be left running on the server.",
         MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

   // message class with two String parameters
   public static class MessageInstance_String_String extends MessageLiteral
   {
      /**
       * Takes the short numeric code (e.g. "1"), the identifier, the template holding {0} and {1},
       * parameter descriptors, a severity name and possible causes, and hands them to
       * MessageLiteral unchanged.
       */
      public MessageInstance_String_String(String code, String id, String defaultText, TextLiteralParameter[] parameters,
         String severity, PossibleCause[] possibleCauses) 
      {
         super(code, id, defaultText, parameters, severity, possibleCauses);
      }

      @Override
      public String getGlobalCode()
      {
         // Prepends "MBI_QV_" to whatever MessageLiteral returns; for CANNOT_START_QLIKVIEW, built
         // with code "1", the result is "MBI_QV_" followed by the base code for "1".
         return prefix() + "_" + super.getGlobalCode();
      }

      public final String toString(String par0, String par1)
      {
         // par0 and par1 go into the array in that order, so par0 lines up with {0} and par1 with
         // {1}; for CANNOT_START_QLIKVIEW, toString("42", "denied") pairs "42" with "Error
         // code={0}" and "denied" with "Message: {1}".
         return super.createParameterizedText(new String[] {par0, par1});
      }

      /**
       * Builds the event that every log overload of this class sends, so the text, level, prefixed
       * code and arguments are assembled in one place.
       */
      public final LogEvent generateLogEvent(Throwable t, String par0, String par1)
      {
         String message = createParameterizedText(new String[] {par0, par1});
         // The fourth constructor argument is always null here; the level comes from the severity
         // string given at construction, e.g. "FATAL" for CANNOT_START_QLIKVIEW.
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // The raw arguments are stored in the same order as in the formatted text, so the event
         // keeps them apart from the message string.
         le.setParameters(new String[] {par0, par1});
         // A null throwable is allowed and only leaves the stack trace unset; it is how every
         // overload without a Throwable reaches this method.
         if (t != null) le.setStackTrace(t);
         return le;
      }

      /**
       * Every other log overload of this class delegates here, so a change to how events reach the
       * logger needs to be made only in this method.
       */
      public final void log(MIRLogger logger, Throwable t, String par0, String par1)
      {
         logger.log(generateLogEvent(t, par0, par1));
      }

      public final void log(String par0, String par1)
      {
         // Falls back to the logger from MIRLogger.getLogger() and passes no throwable.
         log(MIRLogger.getLogger(), null, par0, par1);
      }

      public final void log(MIRLogger logger, String par0, String par1)
      {
         // Keeps the caller's logger but passes no throwable, so the event carries no stack trace.
         log(logger, null, par0, par1);
      }

      public final void log(Throwable t, String par0, String par1)
      {
         // Uses the logger from MIRLogger.getLogger() but keeps the throwable, so its stack trace
         // goes into the event.
         log(MIRLogger.getLogger(), t, par0, par1);
      }

      public final String getMessage(String par0, String par1)
      {
         // Returns the text without logging it, in the form "[" + global code + "] " + formatted
         // text, e.g. "[MBI_QV_...] Could not initialize QlikView API. Error code=42. Message:
         // denied".
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {par0, par1}); 
      }
   }

   /**
    * Could not initialize QlikView API. Error code={0}. Message: {1} (severity = FATAL)
    */
   public static final MessageInstance_String_String CANNOT_START_QLIKVIEW = new MessageInstance_String_String("1", "CANNOT_START_QLIKVIEW", "Could not initialize QlikView API. Error code={0}. Message: {1}", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, 
         "FATAL", 
               null
         );

   // message class without parameters
   public static class MessageInstance extends MessageLiteral
   {
      /**
       * Used for messages whose templates have no placeholders, such as STARTED_QLIKVIEW and
       * IMPORTING_SCRIPT, which pass null as their parameter descriptors.
       */
      public MessageInstance(String code, String id, String defaultText, TextLiteralParameter[] parameters,
         String severity, PossibleCause[] possibleCauses) 
      {
         super(code, id, defaultText, parameters, severity, possibleCauses);
      }

      @Override
      public String getGlobalCode()
      {
         // Same prefixing as the two-argument class: "MBI_QV_" plus the base code.
         return prefix() + "_" + super.getGlobalCode();
      }

      @Override
      public final String toString()
      {
         // Because this overrides Object.toString(), concatenating one of these constants into a
         // string yields its formatted message text.
         return super.createParameterizedText(new String[0]);
      }

      public final LogEvent generateLogEvent(Throwable t)
      {
         // Formats with an empty array, since these templates take no arguments.
         String message = createParameterizedText(new String[0]);
         // Unlike the parameterized classes, no setParameters call follows, so the event carries
         // no argument list.
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // A stack trace is attached only when a throwable is given; log() and log(MIRLogger) pass
         // null.
         if (t != null) le.setStackTrace(t);
         return le;
      }

      public final void log(MIRLogger logger, Throwable t)
      {
         // Every other log overload of this class ends here.
         logger.log(generateLogEvent(t));
      }

      public final void log()
      {
         // The cast names log(MIRLogger, Throwable) as the target; the default logger and no
         // throwable are used.
         log(MIRLogger.getLogger(), (Throwable) null);
      }

      public final void log(MIRLogger logger)
      {
         // Keeps the caller's logger and attaches no stack trace.
         log(logger, (Throwable) null);
      }

      public final void log(Throwable t)
      {
         // Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         log(MIRLogger.getLogger(), t);
      }

      public final String getMessage()
      {
         // Gives "[" + global code + "] " + text, e.g. "[MBI_QV_...] Started QlikView API",
         // without logging it.
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[0]); 
      }
   }

   /**
    * Started QlikView API (severity = STATUS)
    */
   public static final MessageInstance STARTED_QLIKVIEW = new MessageInstance("2", "STARTED_QLIKVIEW", "Started QlikView API", 
               null, 
         "STATUS", 
               null
         );

   // message class with one String parameter
   public static class MessageInstance_String extends MessageLiteral
   {
      /**
       * Backs the one-placeholder messages such as CONNECTED_VERSION and OPENING_DOCUMENT, whose
       * descriptor arrays hold a single entry named "0".
       */
      public MessageInstance_String(String code, String id, String defaultText, TextLiteralParameter[] parameters,
         String severity, PossibleCause[] possibleCauses) 
      {
         super(code, id, defaultText, parameters, severity, possibleCauses);
      }

      @Override
      public String getGlobalCode()
      {
         // Same prefixing as the other message classes, so every message in this collection has a
         // code starting "MBI_QV_".
         return prefix() + "_" + super.getGlobalCode();
      }

      public final String toString(String par0)
      {
         // The single argument fills {0}; for OPENING_DOCUMENT, toString("a.qvw") targets "Opening
         // document '{0}'".
         return super.createParameterizedText(new String[] {par0});
      }

      public final LogEvent generateLogEvent(Throwable t, String par0)
      {
         // The text is formatted once here and then stored in the event with the raw argument
         // beside it.
         String message = createParameterizedText(new String[] {par0});
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
         // Stores the raw argument as a one-element array, matching the single descriptor this
         // class's constants declare.
         le.setParameters(new String[] {par0});
         // A null throwable leaves the stack trace unset, as it is for log(String) and
         // log(MIRLogger, String).
         if (t != null) le.setStackTrace(t);
         return le;
      }

      public final void log(MIRLogger logger, Throwable t, String par0)
      {
         // Every other log overload of this class delegates here.
         logger.log(generateLogEvent(t, par0));
      }

      public final void log(String par0)
      {
         // Uses the logger from MIRLogger.getLogger() and no throwable.
         log(MIRLogger.getLogger(), null, par0);
      }

      public final void log(MIRLogger logger, String par0)
      {
         // Keeps the caller's logger and passes no throwable.
         log(logger, null, par0);
      }

      public final void log(Throwable t, String par0)
      {
         // Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         log(MIRLogger.getLogger(), t, par0);
      }

      public final String getMessage(String par0)
      {
         // Gives "[" + global code + "] " + text, e.g. "[MBI_QV_...] Unable to open Input file:
         // 'a.qvw'".
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(new String[] {par0}); 
      }
   }

   /**
    * Connected to QlikView version {0} (severity = STATUS)
    */
   public static final MessageInstance_String CONNECTED_VERSION = new MessageInstance_String("3", "CONNECTED_VERSION", "Connected to QlikView version {0}", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "STATUS", 
               null
         );

   /**
    * Unable to open Input file: '{0}' (severity = FATAL)
    */
   public static final MessageInstance_String UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String("4", "UNABLE_TO_OPEN_INPUT_FILE", "Unable to open Input file: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "FATAL", 
               null
         );

   /**
    * Opening document '{0}' (severity = STATUS)
    */
   public static final MessageInstance_String OPENING_DOCUMENT = new MessageInstance_String("5", "OPENING_DOCUMENT", "Opening document '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "STATUS", 
               null
         );

   /**
    * QlikView could not open the document '{0}' (severity = FATAL)
    */
   public static final MessageInstance_String UNABLE_TO_OPEN_DOCUMENT = new MessageInstance_String("6", "UNABLE_TO_OPEN_DOCUMENT", "QlikView could not open the document '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "FATAL", 
               null
         );

   /**
    * Importing script... (severity = STATUS)
    */
   public static final MessageInstance IMPORTING_SCRIPT = new MessageInstance("7", "IMPORTING_SCRIPT", "Importing script...", 
               null, 
         "STATUS", 
               null
         );

   /**
    * Importing tables... (severity = STATUS)
    */
   public static final MessageInstance IMPORTING_TABLES = new MessageInstance("8", "IMPORTING_TABLES", "Importing tables...", 
               null, 
         "STATUS", 
               null
         );

   /**
    * Importing sheet '{0}'... (severity = STATUS)
    */
   public static final MessageInstance_String IMPORTING_SHEET = new MessageInstance_String("9", "IMPORTING_SHEET", "Importing sheet '{0}'...", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "STATUS", 
               null
         );

   /**
    * Parsing script statements... (severity = STATUS)
    */
   public static final MessageInstance PARSING_SCRIPT_STATEMENTS = new MessageInstance("10", "PARSING_SCRIPT_STATEMENTS", "Parsing script statements...", 
               null, 
         "STATUS", 
               null
         );

   /**
    * Parsing expressions... (severity = STATUS)
    */
   public static final MessageInstance PARSING_EXPRESSIONS = new MessageInstance("11", "PARSING_EXPRESSIONS", "Parsing expressions...", 
               null, 
         "STATUS", 
               null
         );

   /**
    * Importing variables... (severity = STATUS)
    */
   public static final MessageInstance IMPORTING_VARIABLES = new MessageInstance("12", "IMPORTING_VARIABLES", "Importing variables...", 
               null, 
         "STATUS", 
               null
         );

   /**
    * The file '{0}' may not be a valid QlikView file. (severity = FATAL)
    */
   public static final MessageInstance_String UNEXPECTED_FILE_FORMAT = new MessageInstance_String("13", "UNEXPECTED_FILE_FORMAT", "The file '{0}' may not be a valid QlikView file.", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "FATAL", 
               null
         );

   /**
    * Unable to open Include file: '{0}' (severity = WARNING)
    */
   public static final MessageInstance_String UNABLE_TO_OPEN_INCLUDE_FILE = new MessageInstance_String("14", "UNABLE_TO_OPEN_INCLUDE_FILE", "Unable to open Include file: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "WARNING", 
               null
         );

   /**
    * Unable to find variable: '{0}' (severity = WARNING)
    */
   public static final MessageInstance_String UNABLE_TO_FIND_VARIABLE = new MessageInstance_String("15", "UNABLE_TO_FIND_VARIABLE", "Unable to find variable: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "WARNING", 
               null
         );

   /**
    * Please specify the database type for ODBC DSN '{0}' in the parameters file (severity = WARNING)
    */
   public static final MessageInstance_String MISSING_ODBC_DSN_TYPE = new MessageInstance_String("16", "MISSING_ODBC_DSN_TYPE", "Please specify the database type for ODBC DSN '{0}' in the parameters file", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "WARNING", 
               null
         );

   /**
    * Inlining the content of Include file: '{0}' (severity = STATUS)
    */
   public static final MessageInstance_String INLINING_INCLUDE_FILE = new MessageInstance_String("17", "INLINING_INCLUDE_FILE", "Inlining the content of Include file: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "STATUS", 
               null
         );

   /**
    * Unable to open Log file: '{0}' (severity = WARNING)
    */
   public static final MessageInstance_String UNABLE_TO_OPEN_LOG_FILE = new MessageInstance_String("18", "UNABLE_TO_OPEN_LOG_FILE", "Unable to open Log file: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "WARNING", 
               null
         );

   /**
    * Processing the content of Log file: '{0}' (severity = STATUS)
    */
   public static final MessageInstance_String PROCESSING_LOG_FILE = new MessageInstance_String("19", "PROCESSING_LOG_FILE", "Processing the content of Log file: '{0}'", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "STATUS", 
               null
         );

   /**
    * The required log file for document '{0}' is missing. The document will not be imported. (severity = FATAL)
    */
   public static final MessageInstance_String LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES = new MessageInstance_String("20", "LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES", "The required log file for document '{0}' is missing. The document will not be imported.", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "FATAL", 
               null
         );

   /**
    * The log file for document '{0}' is missing. Using the document script instead. (severity = WARNING)
    */
   public static final MessageInstance_String LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO = new MessageInstance_String("21", "LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO", "The log file for document '{0}' is missing. Using the document script instead.", 
         new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, 
         "WARNING", 
               null
         );

   // collects all text literals and loads their localizations
   static
   {
      // Static initializers run in textual order, so ALL_LITERALS, declared first, is already a
      // list here, and every constant above is already constructed; moving this block above the
      // constants would add nulls.
      ALL_LITERALS.add(BRIDGE_SPEC_QLIKVIEW_IMPORT_DESCRIPTION);
      
      // Each option literal is registered right after its default TextInstance, which it also
      // received in its constructor.
      ALL_LITERALS.add(BP_FILE_DEFAULT);
      ALL_LITERALS.add(BP_FILE);
      
      ALL_LITERALS.add(BP_PARAMETERS_FILE_DEFAULT);
      ALL_LITERALS.add(BP_PARAMETERS_FILE);
      
      ALL_LITERALS.add(BP_CUSTOMIZATION_DEFAULT);
      ALL_LITERALS.add(BP_CUSTOMIZATION);
      
      // This option is the only one that passes MBCM's boolean enum and its true value, where the
      // other three pass null and a TextInstance default, so it has no default entry of its own to
      // register.
      ALL_LITERALS.add(BP_CLOSE_AFTER_EXECUTION);

      // Messages are added in the order of their codes, 1 through 21; a new constant must also be
      // added here, or listAllTextLiterals will not return it.
      ALL_LITERALS.add(CANNOT_START_QLIKVIEW);
      ALL_LITERALS.add(STARTED_QLIKVIEW);
      ALL_LITERALS.add(CONNECTED_VERSION);
      ALL_LITERALS.add(UNABLE_TO_OPEN_INPUT_FILE);
      ALL_LITERALS.add(OPENING_DOCUMENT);
      ALL_LITERALS.add(UNABLE_TO_OPEN_DOCUMENT);
      ALL_LITERALS.add(IMPORTING_SCRIPT);
      ALL_LITERALS.add(IMPORTING_TABLES);
      ALL_LITERALS.add(IMPORTING_SHEET);
      ALL_LITERALS.add(PARSING_SCRIPT_STATEMENTS);
      ALL_LITERALS.add(PARSING_EXPRESSIONS);
      ALL_LITERALS.add(IMPORTING_VARIABLES);
      ALL_LITERALS.add(UNEXPECTED_FILE_FORMAT);
      ALL_LITERALS.add(UNABLE_TO_OPEN_INCLUDE_FILE);
      ALL_LITERALS.add(UNABLE_TO_FIND_VARIABLE);
      ALL_LITERALS.add(MISSING_ODBC_DSN_TYPE);
      ALL_LITERALS.add(INLINING_INCLUDE_FILE);
      ALL_LITERALS.add(UNABLE_TO_OPEN_LOG_FILE);
      ALL_LITERALS.add(PROCESSING_LOG_FILE);
      ALL_LITERALS.add(LOG_FILE_IS_UNAVAILABLE_REQUIRE_YES);
      ALL_LITERALS.add(LOG_FILE_IS_UNAVAILABLE_REQUIRE_NO);

      // The instance exists only to call loadLocalizations(), an instance method of the base
      // class.
      MBI_QV instance = new MBI_QV(); 

      // Runs after all adds, so listAllTextLiterals already returns all 29 literals when loading
      // happens.
      instance.loadLocalizations();
   }

   /**
    * Returns the shared static list itself rather than a copy, so a caller that changes the
    * returned list changes it for every user of this class.
    */
   @Override
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      // return full collection of text literals for this class
      return ALL_LITERALS;
   }
} // class MBI_QV
