/*
 * Defines the texts the Cassandra import bridge shows or logs: a bridge description, the bridge
 * options with their default texts, and coded messages, each held as a static literal. Each
 * message class wraps MessageLiteral for one argument signature. Its toString fills the pattern,
 * getMessage puts the bracketed global code in front, and every log overload ends in
 * generateLogEvent, which builds a LogEvent with the text, level, code and arguments as strings. A
 * global code is PREFIX, an underscore and the base code. The static block at the end adds each
 * literal to ALL_LITERALS and then calls loadLocalizations, so it must stay below every field it
 * names.
 */
package MITI.messages.MIRApacheCassandra;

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
 * MITI messages and message parameters
 */
public class MBI_APACHE_CASSANDRA extends TextLiteralsCollection
{
   /** List of all text literals in this collection. */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

   /** The unique code prefix for all message literals. */
   private static final String PREFIX = "MBI_APACHE_CASSANDRA";

   /** Get the literals prefix */
   public static String prefix()
   {
      // Returns the same constant as getPrefix and as the PREFIX used by every message class's
      // getGlobalCode, so editing PREFIX changes all of them at once without an instance being
      // needed here.
      return PREFIX;
   }

   /**
    * Get the global code prefix.
    */
   public String getPrefix()
   {
      // Instance form of prefix(); both read the single PREFIX constant, so they can never
      // disagree.
      return PREFIX;
   }

   /**
    * Returns a fixed id that is kept apart from PREFIX, so renaming one does not change the other.
    */
   protected String getDocumentId()
   {
      return "MIRApacheCassandraImport";
   }

   /**
    * Usage text - you can change the signature or text.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      /**
       * Every TextInstance in this class passes null for parameters, and none of their patterns
       * contains a placeholder.
       */
      public TextInstance(
         String context,
         String name,
         String pattern,
         TextLiteralParameter[] parameters )
      {
         super( context, name, pattern, parameters );
      }

      @Override
      public final String toString()
      {
         // Fills the pattern with no arguments, so printing or concatenating a TextInstance yields
         // its pattern text; being final, a subclass cannot change this.
         return super.createParameterizedText();
      }
   }

   /**
    * Unlike the other TextInstances, its context string differs from its name; the pattern has no
    * placeholders, which matches the null parameters.
    */
   public final static TextInstance BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION = new TextInstance(
      "ApacheCassandraImportDescription",
      "BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION",
      " IMPORTING FROM CASSANDRA USING NATIVE JAVA DRIVER.\n"
      + "\n"
      + "This bridge establishes a connection to the Cassandra server using native Java driver in order to extract the physical metadata.   "
      + "It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.  ",
      null );

   /** Usage text - you can change the signature or text. */
   public final static TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
      "BP_MISCELLANEOUS_DEFAULT",
      "BP_MISCELLANEOUS_DEFAULT",
      "",
      null );

   /**
    * Must stay below BP_MISCELLANEOUS_DEFAULT, because it reads that field in its own initializer
    * and Java rejects a simple-name forward reference there. It passes the name twice, the label
    * twice, the "String" type tag, the help text, null where BP_CASSANDRA_IMPORT_INDEXES passes
    * MBCM.BOOLEAN_ENUM, and the default literal.
    */
   public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
      "BP_MISCELLANEOUS",
      "BP_MISCELLANEOUS",
      "Miscellaneous",
      "Miscellaneous",
      "String",
      "Specify miscellaneous options identified with a -letter and value. \n"
      +
      "\nFor example, -m 4G -t 6 -f 100 -j -Dname=value -Xms1G \n"
      +
      "\n-f the database driver fetch size  in number of rows (e.g. -f 100) \n"
      +
      "\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
      +
      "\n -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
      +
      "\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
      +
      "\n-i specify this flag to import Indexes.\n"
      +
      "\n-zip exportFolder folder to store HQL create tables statements as one zip file (e.g -zip:c:/temp/hql)\n"
      +
      "\n-t Number of worker threads to harvest metadata asynchronously.\n"
      + "Specify a numeric value greater or equal to 1 to provide the actual number of threads.\n"
      + "If the value specified is invalid, a warning will be issued and 1 will be used instead.\n"
      + "If you experience out of memory conditions when harvesting metadata asynchronously, experiment with smaller numbers.\n"
      + "If your machine has a lot of available memory (e.g. 10 Gb or more), you can try larger numbers when harvesting many documents at once.\n"
      + "Note that setting the number too high can actually decrease the performance due to resource contention.  " ,
      null, BP_MISCELLANEOUS_DEFAULT );

   /** Usage text - you can change the signature or text. */
   public final static TextInstance BP_CASSANDRA_URL_DEFAULT = new TextInstance(
      "BP_CASSANDRA_URL_DEFAULT",
      "BP_CASSANDRA_URL_DEFAULT",
      "",
      null );

   /**
    * The option named URL is labelled "Host", and its help text asks for a server address rather
    * than a full URL; its default is the literal declared just above.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_URL = new BridgeOptionLiteral(
      "BP_CASSANDRA_URL",
      "BP_CASSANDRA_URL",
      "Host",
      "Host",
      "String",
      "Enter the server address where Cassandra server is running.",
      null, BP_CASSANDRA_URL_DEFAULT );

   /** Usage text - you can change the signature or text. */
   public final static TextInstance BP_CASSANDRA_PORT_DEFAULT = new TextInstance(
      "BP_CASSANDRA_PORT_DEFAULT",
      "BP_CASSANDRA_PORT_DEFAULT",
      "",
      null );

   /**
    * Uses the same "String" type tag as Host rather than a numeric one, and takes its default from
    * the empty-pattern literal above.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_PORT = new BridgeOptionLiteral(
      "BP_CASSANDRA_PORT",
      "BP_CASSANDRA_PORT",
      "Port",
      "Port",
      "String",
      "Enter the port Cassandra server uses.",
      null, BP_CASSANDRA_PORT_DEFAULT );

   /**
    * Passes null for the default, unlike Host and Port, which each pass their own empty-pattern
    * TextInstance; no default literal is attached here.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_USER = new BridgeOptionLiteral(
      "BP_CASSANDRA_USER",
      "BP_CASSANDRA_USER",
      "User",
      "User",
      "String",
      "The Cassandra user name on whose behalf the connection is being made.\n\n",
      null, null );

   /**
    * The only option with the "Password" type tag; like the user option it has neither a value
    * list nor a default.
    */
   public final static BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral(
      "BP_PASSWORD",
      "BP_PASSWORD",
      "Password",
      "Password",
      "Password",
      "The Cassandra user's password on whose behalf the connection is being made",
      null, null );

   /** Usage text - you can change the signature or text. */
   public final static TextInstance BP_CASSANDRA_DRIVER_DIR_DEFAULT = new TextInstance(
      "BP_CASSANDRA_DRIVER_DIR_DEFAULT",
      "BP_CASSANDRA_DRIVER_DIR_DEFAULT",
      "",
      null );

   /**
    * Uses the "Directory" type tag and reads BP_CASSANDRA_DRIVER_DIR_DEFAULT, so that field must
    * keep being declared first.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_DRIVER_DIR = new BridgeOptionLiteral(
      "BP_CASSANDRA_DRIVER_DIR",
      "BP_CASSANDRA_DRIVER_DIR",
      "Cassandra Java driver path",
      "Cassandra Java driver path",
      "Directory",
      "A directory containing the JAR files necessary to access Cassandra.\n"
      + "Typically it's located in Cassandra installation directory.\n"
      + "Example: ~\\DataStax-DDC\\apache-cassandra\\lib",
      null, BP_CASSANDRA_DRIVER_DIR_DEFAULT );

   /**
    * The only option here with the "Repository_Subset" type tag; it passes null for both the value
    * list and the default.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_KEYSPACE = new BridgeOptionLiteral(
      "BP_CASSANDRA_KEYSPACE",
      "BP_CASSANDRA_KEYSPACE",
      "Keyspace",
      "Keyspace",
      "Repository_Subset",
      "Cassandra keyspace to be imported.",
      null, null );

   /**
    * Passes null for the default. Per its help text, leaving the value empty imports all tables
    * instead of just one.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_TABLE = new BridgeOptionLiteral(
      "BP_CASSANDRA_TABLE",
      "BP_CASSANDRA_TABLE",
      "Table",
      "Table",
      "String",
      "This option may be used to specify a specific Cassandra table to import.\n\n"
      +
      "Otherwise, when the table name is empty, all available tables are imported. \n",
      null, null );

   /**
    * The only "Boolean" option. Its value list and default come from MBCM rather than from a local
    * TextInstance, so this class depends on MBCM being loadable.
    */
   public final static BridgeOptionLiteral BP_CASSANDRA_IMPORT_INDEXES = new BridgeOptionLiteral(
      "BP_CASSANDRA_IMPORT_INDEXES",
      "BP_CASSANDRA_IMPORT_INDEXES",
      "Import indexes",
      "Import indexes",
      "Boolean",
      "Specifies if the Indexes should be imported or not.\n"
      + "\n"
      + "- 'False' : Indexes are not imported(default)\n"
      + "- 'True' : Indexes are imported\n",
      MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE );

   /**
    * A message whose pattern takes two string arguments. The class name lists the argument types
    * in order, and each MessageInstance class below repeats this layout for its own signature.
    */
   public static class MessageInstance_String_String extends MessageLiteral
   {
      /**
       * The literals built from this class pass one TextLiteralParameter per argument, named "0"
       * and "1" and typed "String", to match the {0} and {1} placeholders.
       */
      public MessageInstance_String_String(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         // If the base code is "141", as given to ERR_EXECUTING_QUERY_FAILED, this returns
         // "MBI_APACHE_CASSANDRA_141". Both generateLogEvent and getMessage call this, so the
         // prefix shows in log events and in message strings alike.
         return PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * An overload, not an override of Object.toString. It returns only the filled pattern,
       * without the bracketed code that getMessage adds.
       */
      public final String toString( String arg0, String arg1 )
      {
         return super.createParameterizedText( arg0, arg1 );
      }

      /**
       * For ERR_EXECUTING_QUERY_FAILED with ("SELECT 1", "timeout") the text is "Failed executing
       * query: SELECT 1; Error: timeout". The same two strings are also stored as the event's
       * parameters, so they stay available apart from the formatted text.
       */
      public final LogEvent generateLogEvent( Throwable exception, String arg0, String arg1 )
      {
         String text = super.createParameterizedText( arg0, arg1 );

         // The level and code come from this literal, so every event made from one constant has
         // the same level and the same prefixed code.
         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         tmpLogEvent.setParameters( new String[] { arg0, arg1 } );
         // The stack trace is attached only for a non-null exception, so the log overloads that
         // take no exception pass null and get an event without one.
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      /**
       * Every other log overload of this class ends here. tmpLogger is dereferenced directly, so a
       * null logger throws NullPointerException.
       */
      public final void log( MIRLogger tmpLogger, Throwable exception, String arg0, String arg1 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0, arg1 ) );
      }

      /**
       * Uses the logger from MIRLogger.getLogger() and no exception.
       */
      public final void log( String arg0, String arg1 )
      {
         log( MIRLogger.getLogger(), null, arg0, arg1 );
      }

      /**
       * Sends to a caller-given logger without a stack trace.
       */
      public final void log( MIRLogger tmpLogger, String arg0, String arg1 )
      {
         log( tmpLogger, null, arg0, arg1 );
      }

      /**
       * Keeps the exception's stack trace but sends to the logger from MIRLogger.getLogger().
       */
      public final void log( Throwable exception, String arg0, String arg1 )
      {
         log( MIRLogger.getLogger(), exception, arg0, arg1 );
      }

      public final String getMessage( String arg0, String arg1 )
      {
         // Builds "[" plus the global code plus "] " plus the text, for example
         // "[MBI_APACHE_CASSANDRA_141] Failed executing query: ..." when the base code is "141".
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( arg0, arg1 );
      }

   }

   /**
    * The message codes run from "141" to "169" in declaration order with no gaps or repeats. A new
    * message needs a code not used here, or two messages would share one global code.
    */
   public static final MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED = new MessageInstance_String_String(
      "141",
      "ERR_EXECUTING_QUERY_FAILED",
      "Failed executing query: {0}; Error: {1}",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ) }, "WARNING",
      null );

   /**
    * The one-string form of the same layout: formatting, event building and the log overload chain
    * work as in MessageInstance_String_String.
    */
   public static class MessageInstance_String extends MessageLiteral
   {
      public MessageInstance_String(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      public final String toString( String arg0 )
      {
         return super.createParameterizedText( arg0 );
      }

      public final LogEvent generateLogEvent( Throwable exception, String arg0 )
      {
         // The single argument is used both to fill {0} and, on the next lines, as the only stored
         // parameter.
         String text = super.createParameterizedText( arg0 );

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         tmpLogEvent.setParameters( new String[] { arg0 } );
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      /**
       * The end of the chain for the one-argument overloads; a null tmpLogger throws here.
       */
      public final void log( MIRLogger tmpLogger, Throwable exception, String arg0 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0 ) );
      }

      public final void log( String arg0 )
      {
         log( MIRLogger.getLogger(), null, arg0 );
      }

      public final void log( MIRLogger tmpLogger, String arg0 )
      {
         log( tmpLogger, null, arg0 );
      }

      public final void log( Throwable exception, String arg0 )
      {
         log( MIRLogger.getLogger(), exception, arg0 );
      }

      /**
       * The result has the form "[code] text", with code being the prefixed value from
       * getGlobalCode.
       */
      public final String getMessage( String arg0 )
      {
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( arg0 );
      }

   }

   /**
    * Code "142" with level "WARNING"; {0} receives the command text.
    */
   public static final MessageInstance_String ERR_REMOTE_JAR_NOT_FOUND = new MessageInstance_String(
      "142",
      "ERR_REMOTE_JAR_NOT_FOUND",
      "Command: {0} - the JAR file does not exists on the remote system. ",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "WARNING",
      null );

   /**
    * The two int arguments go through String.valueOf before formatting, so both the text and the
    * stored parameters are strings.
    */
   public static class MessageInstance_String_String_int_int extends MessageLiteral
   {
      public MessageInstance_String_String_int_int(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      public final String toString( String arg0, String arg1, int arg2, int arg3 )
      {
         // MSG_DRIVER_INFO.toString("drv", "4.0", 4, 0) gives "Loaded JDBC driver 'drv'. Version:
         // '4.0' (major:4 minor:0)"; a negative int prints with its minus sign.
         return super.createParameterizedText( arg0, arg1, String.valueOf( arg2 ), String.valueOf( arg3 ) );
      }

      public final LogEvent generateLogEvent( Throwable exception, String arg0, String arg1, int arg2, int arg3 )
      {
         String text = super.createParameterizedText( arg0, arg1, String.valueOf( arg2 ), String.valueOf( arg3 ) );

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         // Converts the ints exactly as the text does, so an event's parameters always match what
         // appears in its message.
         tmpLogEvent.setParameters( new String[] { arg0, arg1, String.valueOf( arg2 ), String.valueOf( arg3 ) } );
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      public final void log( MIRLogger tmpLogger, Throwable exception, String arg0, String arg1, int arg2, int arg3 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0, arg1, arg2, arg3 ) );
      }

      public final void log( String arg0, String arg1, int arg2, int arg3 )
      {
         log( MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3 );
      }

      public final void log( MIRLogger tmpLogger, String arg0, String arg1, int arg2, int arg3 )
      {
         log( tmpLogger, null, arg0, arg1, arg2, arg3 );
      }

      public final void log( Throwable exception, String arg0, String arg1, int arg2, int arg3 )
      {
         log( MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3 );
      }

      public final String getMessage( String arg0, String arg1, int arg2, int arg3 )
      {
         // Repeats the String.valueOf conversions rather than calling toString, with the same
         // result for the same arguments.
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( arg0, arg1, String.valueOf( arg2 ), String.valueOf( arg3 ) );
      }

   }

   /**
    * The parameter type tags "int" for {2} and {3} match the int arguments of this class; this is
    * the only literal of this type.
    */
   public static final MessageInstance_String_String_int_int MSG_DRIVER_INFO = new MessageInstance_String_String_int_int(
      "143",
      "MSG_DRIVER_INFO",
      "Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3})",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ),
         new TextLiteralParameter( "2", "int", "" ), new TextLiteralParameter( "3", "int", "" ) }, "STATUS", null );

   /**
    * Level "FATAL"; {0} takes the URL and {1} the failure text, in the same argument order as the
    * pattern.
    */
   public static final MessageInstance_String_String MSG_CONNECTION_FAILED = new MessageInstance_String_String(
      "144",
      "MSG_CONNECTION_FAILED",
      "Connection to the Cassandra (with URL {0}) failed: {1}",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ) }, "FATAL",
      null );

   /**
    * The no-argument form: there are no placeholders to fill, so generateLogEvent never calls
    * setParameters and the event carries no parameter list.
    */
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      @Override
      public final String toString()
      {
         // Unlike the overloads in the other message classes, this one overrides Object.toString,
         // since it takes no arguments.
         return super.createParameterizedText();
      }

      public final LogEvent generateLogEvent( Throwable exception )
      {
         String text = super.createParameterizedText();

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         // Attaches the stack trace only for a non-null exception, the same rule as in the other
         // message classes.
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      /**
       * The end point of every no-argument log overload; the others fill in MIRLogger.getLogger()
       * or a null exception before calling it.
       */
      public final void log( MIRLogger tmpLogger, Throwable exception )
      {
         tmpLogger.log( generateLogEvent( exception ) );
      }

      public final void log()
      {
         log( MIRLogger.getLogger(), null );
      }

      public final void log( MIRLogger tmpLogger )
      {
         log( tmpLogger, null );
      }

      public final void log( Throwable exception )
      {
         log( MIRLogger.getLogger(), exception );
      }

      /**
       * Returns "[code] text"; the text is the whole pattern, because there is nothing to
       * substitute.
       */
      public final String getMessage()
      {
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText();
      }

   }

   /**
    * Like every MessageInstance literal here, it passes null parameters, because its pattern has
    * no placeholders.
    */
   public static final MessageInstance DBG_CONNECTED = new MessageInstance(
      "145",
      "DBG_CONNECTED",
      "Connected to the Cassandra.",
      null, "DEBUG",
      null );

   /**
    * A compact form of the same six constructor arguments: code, context, pattern, null
    * parameters, level and null causes.
    */
   public static final MessageInstance MSG_LOADING_SCHEMAS = new MessageInstance( "146", "MSG_LOADING_SCHEMAS", "Loading schemas", null, "STATUS",
      null );

   public static final MessageInstance MSG_LOADING_CLASSIFIERS = new MessageInstance( "147", "MSG_LOADING_CLASSIFIERS", "Loading classifiers", null,
      "STATUS", null );

   /**
    * Level "STATUS"; {0} receives the source name, and it is the only argument this literal takes.
    */
   public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS = new MessageInstance_String(
      "148",
      "MSG_LOADING_METADATA_FROM_DBMS",
      "Loading metadata from '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "STATUS",
      null );

   /**
    * Level "DEBUG"; {0} takes the filter kind and {1} the parsed form.
    */
   public static final MessageInstance_String_String DBG_FILTER_PARSED = new MessageInstance_String_String(
      "149",
      "DBG_FILTER_PARSED",
      "The {0} filter expression was parsed to {1}.",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ) }, "DEBUG",
      null );

   /**
    * The four-string form; all four arguments pass through unchanged into both the text and the
    * stored parameters.
    */
   public static class MessageInstance_String_String_String_String extends MessageLiteral
   {
      public MessageInstance_String_String_String_String(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      public final String toString( String arg0, String arg1, String arg2, String arg3 )
      {
         return super.createParameterizedText( arg0, arg1, arg2, arg3 );
      }

      public final LogEvent generateLogEvent( Throwable exception, String arg0, String arg1, String arg2, String arg3 )
      {
         // The four arguments are passed in order 0 to 3 whatever order the pattern uses them in,
         // so each placeholder {n} still gets argument n.
         String text = super.createParameterizedText( arg0, arg1, arg2, arg3 );

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         tmpLogEvent.setParameters( new String[] { arg0, arg1, arg2, arg3 } );
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      public final void log( MIRLogger tmpLogger, Throwable exception, String arg0, String arg1, String arg2, String arg3 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0, arg1, arg2, arg3 ) );
      }

      public final void log( String arg0, String arg1, String arg2, String arg3 )
      {
         log( MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3 );
      }

      public final void log( MIRLogger tmpLogger, String arg0, String arg1, String arg2, String arg3 )
      {
         log( tmpLogger, null, arg0, arg1, arg2, arg3 );
      }

      public final void log( Throwable exception, String arg0, String arg1, String arg2, String arg3 )
      {
         log( MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3 );
      }

      public final String getMessage( String arg0, String arg1, String arg2, String arg3 )
      {
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( arg0, arg1, arg2, arg3 );
      }

   }

   /**
    * The pattern uses {2} and {3} before {0} and {1}. So toString("keyspace", "ks1", "table",
    * "users") gives "There already exists a table with the name 'users' in the parent keyspace
    * 'ks1'".
    */
   public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION = new MessageInstance_String_String_String_String(
      "150",
      "ERR_NAME_COLLISION",
      "There already exists a {2} with the name '{3}' in the parent {0} '{1}'",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ),
         new TextLiteralParameter( "2", "String", "" ), new TextLiteralParameter( "3", "String", "" ) }, "FATAL",
      null );

   /**
    * Level "STATUS", with no arguments.
    */
   public static final MessageInstance MSG_SET_MODELPROP = new MessageInstance( "151", "MSG_SET_MODELPROP", "Setting model properties", null,
      "STATUS", null );

   public static final MessageInstance MSG_CREATING_METAORIGIN = new MessageInstance( "152", "MSG_CREATING_METAORIGIN", "Creating meta origin", null,
      "STATUS", null );

   /**
    * The one-int form; the int is turned into a string with String.valueOf before it is
    * substituted or stored.
    */
   public static class MessageInstance_int extends MessageLiteral
   {
      public MessageInstance_int(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      public final String toString( int arg0 )
      {
         // For MSG_CREATING_FEATURES, toString(12) gives "Creating features (12 items)".
         return super.createParameterizedText( String.valueOf( arg0 ) );
      }

      public final LogEvent generateLogEvent( Throwable exception, int arg0 )
      {
         String text = super.createParameterizedText( String.valueOf( arg0 ) );

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         // The stored parameter is the same decimal string as the one shown in the text.
         tmpLogEvent.setParameters( new String[] { String.valueOf( arg0 ) } );
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      public final void log( MIRLogger tmpLogger, Throwable exception, int arg0 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0 ) );
      }

      public final void log( int arg0 )
      {
         log( MIRLogger.getLogger(), null, arg0 );
      }

      public final void log( MIRLogger tmpLogger, int arg0 )
      {
         log( tmpLogger, null, arg0 );
      }

      public final void log( Throwable exception, int arg0 )
      {
         log( MIRLogger.getLogger(), exception, arg0 );
      }

      public final String getMessage( int arg0 )
      {
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( String.valueOf( arg0 ) );
      }

   }

   /**
    * Level "INFO", while MSG_CREATING_FEATURES uses "STATUS"; the same class serves both, because
    * the level is data passed to the constructor, not part of the class.
    */
   public static final MessageInstance_int MSG_CREATING_CLASSFIERS = new MessageInstance_int(
      "153",
      "MSG_CREATING_CLASSFIERS",
      "Creating classifiers ({0} items)",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ) }, "INFO",
      null );

   public static final MessageInstance_int MSG_CREATING_FEATURES = new MessageInstance_int(
      "154",
      "MSG_CREATING_FEATURES",
      "Creating features ({0} items)",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ) }, "STATUS",
      null );

   /**
    * {0} counts index members rather than indexes, as the pattern shows.
    */
   public static final MessageInstance_int MSG_CREATING_INDEXES = new MessageInstance_int(
      "155",
      "MSG_CREATING_INDEXES",
      "Creating indexes ({0} index members)",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ) }, "STATUS",
      null );

   /**
    * Level "STATUS"; {0} is an item count given as an int.
    */
   public static final MessageInstance_int MSG_CREATING_STATEMENT = new MessageInstance_int(
      "156",
      "MSG_CREATING_STATEMENT",
      "Init views statement ({0} items)",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ) }, "STATUS",
      null );

   /**
    * Level "WARNING"; {0} is the name of the schema being skipped.
    */
   public static final MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String(
      "157",
      "WRN_EMPTY_DATASCHEMA",
      "The empty database schema '{0}' is ignored.",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "WARNING",
      null );

   /**
    * Level "ERROR", with no arguments; the message points to the bridge information for details.
    */
   public static final MessageInstance MSG_LOAD_DRIVER_FAILED = new MessageInstance(
      "158",
      "MSG_LOAD_DRIVER_FAILED",
      "The JDBC driver could not be loaded. Please see the bridge information.",
      null, "ERROR",
      null );

   /**
    * Level "WARNING"; {0} is the schema name that could not be matched.
    */
   public static final MessageInstance_String WRN_BAD_USER_SCHEMA_NAME = new MessageInstance_String(
      "159",
      "WRN_BAD_USER_SCHEMA_NAME",
      "The Schema '{0}' was not found in the metadata storage",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "WARNING",
      null );

   /**
    * Level "WARNING", with no arguments.
    */
   public static final MessageInstance WRN_NO_AVAILABLE_SCHEMES = new MessageInstance(
      "160",
      "WRN_NO_AVAILABLE_SCHEMES",
      "The target system does not contains any available Schemas",
      null, "WARNING",
      null );

   /**
    * Level "FATAL", with no arguments.
    */
   public static final MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED = new MessageInstance(
      "161",
      "MSG_SCHEMAS_LIST_LOAD_FAILED",
      "Could not load schema list.",
      null, "FATAL",
      null );

   /**
    * Level "STATUS"; this literal is logged before the test whose failure is reported by
    * MSG_CONNECTION_TEST_FAILED.
    */
   public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance( "162", "MSG_TEST_EXECUTED", "Testing the database connection", null,
      "STATUS", null );

   /**
    * Level "FATAL", with no arguments.
    */
   public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance(
      "163",
      "MSG_CONNECTION_TEST_FAILED",
      "Could not open the database driver connection.",
      null, "FATAL",
      null );

   public static final MessageInstance MSG_LOADING_INDEXES = new MessageInstance( "164", "MSG_LOADING_INDEXES", "Loading indexes", null, "STATUS",
      null );

   /**
    * Level "DEBUG"; {0} takes the exception text, already converted to a string by the caller.
    */
   public static final MessageInstance_String SQL_EXCEPTION = new MessageInstance_String(
      "165",
      "SQL_EXCEPTION",
      "SqlException was thrown: {0}.",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "DEBUG",
      null );

   /**
    * The int, String, int form; only the middle argument passes through unconverted.
    */
   public static class MessageInstance_int_String_int extends MessageLiteral
   {
      public MessageInstance_int_String_int(
         String code,
         String context,
         String pattern,
         TextLiteralParameter[] parameters,
         String level,
         PossibleCause[] possibleCauses )
      {
         super( code, context, pattern, parameters, level, possibleCauses );
      }

      @Override
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }

      public final String toString( int arg0, String arg1, int arg2 )
      {
         // MSG_START_PARALLEL_TASK.toString(20, "tables", 4) gives "Start to load 20 Cassandra
         // tables in 4 parallel tasks".
         return super.createParameterizedText( String.valueOf( arg0 ), arg1, String.valueOf( arg2 ) );
      }

      public final LogEvent generateLogEvent( Throwable exception, int arg0, String arg1, int arg2 )
      {
         String text = super.createParameterizedText( String.valueOf( arg0 ), arg1, String.valueOf( arg2 ) );

         LogEvent tmpLogEvent = new LogEvent( text, this.getLevel(), this.getGlobalCode(), null );

         // Both ints are converted the same way as in the text, so the three stored parameters
         // match it.
         tmpLogEvent.setParameters( new String[] { String.valueOf( arg0 ), arg1, String.valueOf( arg2 ) } );
         if ( exception != null )
            tmpLogEvent.setStackTrace( exception );

         return tmpLogEvent;
      }

      public final void log( MIRLogger tmpLogger, Throwable exception, int arg0, String arg1, int arg2 )
      {
         tmpLogger.log( generateLogEvent( exception, arg0, arg1, arg2 ) );
      }

      public final void log( int arg0, String arg1, int arg2 )
      {
         log( MIRLogger.getLogger(), null, arg0, arg1, arg2 );
      }

      public final void log( MIRLogger tmpLogger, int arg0, String arg1, int arg2 )
      {
         log( tmpLogger, null, arg0, arg1, arg2 );
      }

      public final void log( Throwable exception, int arg0, String arg1, int arg2 )
      {
         log( MIRLogger.getLogger(), exception, arg0, arg1, arg2 );
      }

      public final String getMessage( int arg0, String arg1, int arg2 )
      {
         return "[" + this.getGlobalCode() + "] " + super.createParameterizedText( String.valueOf( arg0 ), arg1, String.valueOf( arg2 ) );
      }

   }

   /**
    * {0} is an item count, {1} the kind of item and {2} the number of tasks, in the same order as
    * the arguments.
    */
   public static final MessageInstance_int_String_int MSG_START_PARALLEL_TASK = new MessageInstance_int_String_int(
      "166",
      "MSG_START_PARALLEL_TASK",
      "Start to load {0} Cassandra {1} in {2} parallel tasks",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ), new TextLiteralParameter( "1", "String", "" ),
         new TextLiteralParameter( "2", "int", "" ) }, "STATUS", null );

   /**
    * Level "WARNING"; {0} is the directory path that was found not to be empty.
    */
   public static final MessageInstance_String WRN_NON_EMPTY_EXPORT_DIRECTORY = new MessageInstance_String(
      "167",
      "WRN_NON_EMPTY_EXPORT_DIRECTORY",
      "The Directory '{0}' is not empty - option 'zip' will be ignored",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ) }, "WARNING",
      null );

   /**
    * Uses the same argument order as ERR_NAME_COLLISION (container kind, container name, item
    * kind, item name), with {2} and {3} appearing first in the pattern.
    */
   public static final MessageInstance_String_String_String_String WRN_DUPLICATE_ENTRY = new MessageInstance_String_String_String_String(
      "168",
      "WRN_DUPLICATE_ENTRY",
      "There {2} with the name '{3}' is referenced multiple times in the {0} '{1}'",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "String", "" ), new TextLiteralParameter( "1", "String", "" ),
         new TextLiteralParameter( "2", "String", "" ), new TextLiteralParameter( "3", "String", "" ) }, "WARNING",
      null );

   /**
    * Level "INFO"; {0} counts key columns, not keys.
    */
   public static final MessageInstance_int MSG_CREATING_PK = new MessageInstance_int(
      "169",
      "MSG_CREATING_PK",
      "Creating Primary Keys ({0} columns)",
      new TextLiteralParameter[] { new TextLiteralParameter( "0", "int", "" ) }, "INFO",
      null );

   /**
    * Register all
    */
   static
   {
      // This block runs after every field initializer above, because it comes last in the class. A
      // new literal must be declared above it and also added here, or listAllTextLiterals will not
      // return it.
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BRIDGE_SPEC_APACHECASSANDRA_IMPORT_DESCRIPTION );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_MISCELLANEOUS_DEFAULT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_MISCELLANEOUS );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_URL_DEFAULT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_URL );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_PORT_DEFAULT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_PORT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_USER );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_PASSWORD );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_DRIVER_DIR_DEFAULT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_DRIVER_DIR );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_KEYSPACE );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_TABLE );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.BP_CASSANDRA_IMPORT_INDEXES );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.ERR_EXECUTING_QUERY_FAILED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.ERR_REMOTE_JAR_NOT_FOUND );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_DRIVER_INFO );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CONNECTION_FAILED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.DBG_CONNECTED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_LOADING_SCHEMAS );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_LOADING_CLASSIFIERS );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_LOADING_METADATA_FROM_DBMS );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.DBG_FILTER_PARSED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.ERR_NAME_COLLISION );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_SET_MODELPROP );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_METAORIGIN );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_CLASSFIERS );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_FEATURES );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_INDEXES );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_STATEMENT );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.WRN_EMPTY_DATASCHEMA );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_LOAD_DRIVER_FAILED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.WRN_BAD_USER_SCHEMA_NAME );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.WRN_NO_AVAILABLE_SCHEMES );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_SCHEMAS_LIST_LOAD_FAILED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_TEST_EXECUTED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CONNECTION_TEST_FAILED );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_LOADING_INDEXES );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.SQL_EXCEPTION );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_START_PARALLEL_TASK );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.WRN_NON_EMPTY_EXPORT_DIRECTORY );
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.WRN_DUPLICATE_ENTRY );
      // The last registration. The instance used for loadLocalizations is created only after this
      // line, so the list is complete by the time that call runs.
      ALL_LITERALS.add( MBI_APACHE_CASSANDRA.MSG_CREATING_PK );

      (new MBI_APACHE_CASSANDRA()).loadLocalizations();
   }

   /**
    * Get all literals
    */
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      // Returns the shared static list itself, so changes made through the result affect every
      // instance and every later call.
      return ALL_LITERALS;
   }
}
