/*
 * Builds the MongoDB import's text and message catalog. Static constants hold the bridge
 * description, the options shown to the user (label, value type, tooltip, optional default) and
 * numbered log messages. Each nested message class fills a pattern's {n} placeholders from a fixed
 * set of typed arguments. It also makes the global code by putting PREFIX in front of the base
 * code, and packs text, level and code into a LogEvent handed to a MIRLogger. Static fields
 * initialize in textual order, then the static block adds every constant to ALL_LITERALS and loads
 * localizations, which the base collection reads back through listAllTextLiterals.
 */
package MITI.messages.MIRMongoDB;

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
 * The instance methods only feed PREFIX, the document id and the literal list to the
 * TextLiteralsCollection base; the catalog itself is the set of static constants, so code usually
 * uses those directly without any instance.
 */
public class MBI_MONGODB extends TextLiteralsCollection{

	/**
	 * Registry shared by all instances and filled once in the static block, in the order of the
	 * add calls there. A new constant that is not also added there is left out of
	 * listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS=new ArrayList<TextLiteral>();
	/**
	 * Used both as the collection prefix and inside every message class's getGlobalCode. If the
	 * base code of ERR_EXECUTING_QUERY_FAILED is "141", its global code becomes "MBI_MONGODB_141".
	 */
	private static final String PREFIX="MBI_MONGODB";

	/**
	 * Static twin of getPrefix, so callers can read the prefix without creating a collection
	 * instance; both return the same constant.
	 */
	public static String prefix(){
		return PREFIX;
	}

	public String getPrefix(){
		return PREFIX;
	}

	/**
	 * Returns a fixed id that is not the same string as PREFIX, so the two must not be swapped
	 * when looking up this collection.
	 */
	protected String getDocumentId(){
		return "MIRMongoDbImport";
	}


	/**
	 * Parameterless text literal used for the description and for option defaults. Every instance
	 * here passes null parameter descriptors, because none of their patterns has placeholders.
	 */
	public static class TextInstance extends ParameterizedTextLiteral{

		public TextInstance(String name, String id, String defaultPattern, TextLiteralParameter[] parameters) {
			super(name, id, defaultPattern, parameters);
		}

		/**
		 * Final, so subclasses cannot change it; it always fills the pattern with an empty
		 * argument array.
		 */
		@Override
		public final String toString() {return createParameterizedText(new String[]{});}

	}

	/**
	 * The pieces are joined with no separator of their own, so the leading and trailing spaces
	 * inside each piece are what keep the sentences apart.
	 */
	public static final TextInstance BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION=new TextInstance("MongoDBImportDescription", "BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION", " IMPORTING FROM MONGODB USING NATIVE JAVA DRIVER." +
			"    This bridge establishes a connection to the MongoDB server using native Java driver in order to extract the physical metadata." +
			"   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge." +
			"   Please refer to the individual parameter's tool tips for more detailed examples. " +
			"  ", null);
	/**
	 * Declared before BP_MISCELLANEOUS because static initializers run top to bottom; each
	 * *_DEFAULT literal must exist before the option that takes it as its last argument.
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT=new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	/**
	 * Argument order shared by every option below: name, id, the label twice, a value type
	 * (String, Numeric, Directory or Password), tooltip text, null, and then a default literal or
	 * null.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS=new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\n" +
			"For example, -m 4G -j -Dname=value -Xms1G \n\n" +
			"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
			" -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
			"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
			"Specify a numeric value greater or equal to 1 to provide the actual number of threads.\n" +
			"If the value specified is invalid, a warning will be issued and 1 will be used instead.\n" +
			"If you experience out of memory conditions when harvesting metadata asynchronously, experiment with smaller numbers.\n" +
			"If your machine has a lot of available memory (e.g. 10 Gb or more), you can try larger numbers when harvesting many documents at once.\n" +
			"Note that setting the number too high can actually decrease the performance due to resource contention." +
			"  ", null, BP_MISCELLANEOUS_DEFAULT);
	/**
	 * Empty default for the library directory option, attached as that option's last argument.
	 */
	public static final TextInstance BP_JAVA_DRIVER_DIR_DEFAULT=new TextInstance("BP_JAVA_DRIVER_DIR_DEFAULT", "BP_JAVA_DRIVER_DIR_DEFAULT", "", null);
	/**
	 * A Directory-typed option; the tooltip is plain help text and is not checked against the
	 * directory's contents here.
	 */
	public static final BridgeOptionLiteral BP_JAVA_DRIVER_DIR=new BridgeOptionLiteral("BP_JAVA_DRIVER_DIR", "BP_JAVA_DRIVER_DIR", "Java library directory", "Java library directory", "Directory", "Location of MongoDB Java driver and related libraries. Bridge requires:\n" +
			" - mongodb-driver-3.2.2.jar or higher;\n" +
			" - bson-3.2.2.jar or higher;\n" +
			" - mongodb-driver-core-3.2.2.jar or higher;\n" +
			" These jars can be downloaded at http://mongodb.github.io/mongo-java-driver/?_ga=1.91573146.1222805892.1458251338", null, BP_JAVA_DRIVER_DIR_DEFAULT);

	public static final TextInstance BP_MONGODB_URL_DEFAULT=new TextInstance("BP_MONGODB_URL_DEFAULT", "BP_MONGODB_URL_DEFAULT", "jdbc:hive2://hostname:portNumber/", null);
	/**
	 * Its last argument is null, so no default literal is attached, unlike BP_MONGODB_PORT. The
	 * localhost fallback in the tooltip is text only within this catalog.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_URL=new BridgeOptionLiteral("BP_MONGODB_URL", "BP_MONGODB_URL", "Host", "Host", "String", "Name or IP address of MongoDB server host. If not specified the default value of localhost (127.0.0.1) will be used.", null, null);

	/**
	 * Database, collections and user options are all String-typed with no default literal, so the
	 * catalog supplies no value when the user leaves them empty.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_DATABASE=new BridgeOptionLiteral("BP_MONGODB_DATABASE", "BP_MONGODB_DATABASE", "Database", "Database", "String", "MongoDB Database name.", null, null);
	public static final BridgeOptionLiteral BP_MONGODB_COLLECTIONS=new BridgeOptionLiteral("BP_MONGODB_COLLECTIONS", "BP_MONGODB_COLLECTIONS", "Collections", "Collections", "String", "List of MongoDB collections to be imported.", null, null);
	public static final BridgeOptionLiteral BP_MONGODB_USER=new BridgeOptionLiteral("BP_MONGODB_USER", "BP_MONGODB_USER", "User", "User", "String", "The MongoDB user name on whose behalf the connection is being made. If not specified the anonymous will be used.", null, null);
	/**
	 * The port default is stored as pattern text, not as a number; it reaches the option only
	 * through the TextInstance passed to BP_MONGODB_PORT.
	 */
	public static final TextInstance BP_MONGODB_PORT_DEFAULT=new TextInstance("BP_MONGODB_PORT_DEFAULT", "BP_MONGODB_PORT_DEFAULT", "27017", null);
	/**
	 * Numeric-typed, and the only MongoDB connection option here that carries a default literal.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_PORT=new BridgeOptionLiteral("BP_MONGODB_PORT", "BP_MONGODB_PORT", "Port", "Port", "Numeric", "MongoDB service port. If not specified the default value of 27017 will be used.", null, BP_MONGODB_PORT_DEFAULT);
	/**
	 * Its last argument is null, so the 1000 mentioned in the tooltip exists only as words in the
	 * help text.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_SAMPLE_DOCUMENTS=new BridgeOptionLiteral("BP_MONGODB_SAMPLE_DOCUMENTS", "BP_MONGODB_SAMPLE_DOCUMENTS", "Number of sample documents", "Number of sample documents", "Numeric", "Number of sample documents to be analyzed. If not specified, the default value of 1000 will be used used.", null, null);
	/**
	 * The value type string "Password" sets this option apart from the String-typed user option.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD=new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The MongoDB user's password on whose behalf the connection is being made.", null, null);

	/**
	 * Default literal for the second directory option, declared ahead of it for the same
	 * initialization-order reason as the other defaults.
	 */
	public static final TextInstance BP_MONGODB_DRIVER_DIR_DEFAULT=new TextInstance("BP_MONGODB_DRIVER_DIR_DEFAULT", "BP_MONGODB_DRIVER_DIR_DEFAULT", "???", null);
	/**
	 * A separate option from BP_JAVA_DRIVER_DIR, with its own name and id; both are
	 * Directory-typed.
	 */
	public static final BridgeOptionLiteral BP_MONGODB_DRIVER_DIR=new BridgeOptionLiteral("BP_MONGODB_DRIVER_DIR", "BP_MONGODB_DRIVER_DIR", "MongoDB driver location", "MongoDB driver location", "Directory", "A directory containing the JAR files neccessary to access MongoDB.", null, BP_MONGODB_DRIVER_DIR_DEFAULT);

	//Message literals

	public static class MessageInstance_String_String extends MessageLiteral{

		/**
		 * Pass-through constructor taking code, id, pattern, parameter descriptors, level string
		 * and possible causes; every message class here uses this same signature.
		 */
		public MessageInstance_String_String(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		/**
		 * Adds PREFIX and an underscore to the base code; getMessage and generateLogEvent both go
		 * through this override.
		 */
		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		/**
		 * Fills {0} and {1} in order. For ERR_EXECUTING_QUERY_FAILED, ("q1", "timeout") gives
		 * "Failed executing query: q1; Error: timeout".
		 */
		public final String toString(String value0, String value1) {
			return createParameterizedText(new String[]{value0, value1});
		}

		/**
		 * The raw arguments are also stored on the event through setParameters, next to the
		 * filled-in text. The stack trace is attached only when e is non-null, so passing null
		 * gives a plain event.
		 */
		public final LogEvent generateLogEvent(Throwable e, String value0, String value1) {
			String message=createParameterizedText(new String[]{value0, value1});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{value0, value1});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		/**
		 * Every other log overload in this class ends here, so this is the one place where an
		 * event is built and sent.
		 */
		public final void log(MIRLogger logger, Throwable e, String value0, String value1) {
			logger.log(generateLogEvent(e, value0, value1));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and no throwable.
		 */
		public final void log(String value0, String value1) {
			log(MIRLogger.getLogger(), null, value0, value1);
		}

		public final void  log(MIRLogger logger, String value0, String value1) {
			log(logger, null, value0, value1);
		}

		public final void log(Throwable e, String value0, String value1) {
			log(MIRLogger.getLogger(), e, value0, value1);
		}

		/**
		 * Same text as toString, with the global code in square brackets in front, e.g.
		 * "[MBI_MONGODB_144] Connection to the MongoDB (with URL u) failed: e" if the base code is
		 * "144".
		 */
		public final String getMessage(String value0, String value1) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{value0, value1});
		}
	}


	/**
	 * Single-string variant; it repeats the two-string class's structure with a one-element
	 * argument array.
	 */
	public static class MessageInstance_String extends MessageLiteral{

		public MessageInstance_String(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		public final String toString(String value0) {
			return createParameterizedText(new String[]{value0});
		}

		/**
		 * The event's parameter array has one entry, matching {0} in the pattern.
		 */
		public final LogEvent generateLogEvent(Throwable e, String value0) {
			String message=createParameterizedText(new String[]{value0});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{value0});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e, String value0) {
			logger.log(generateLogEvent(e, value0));
		}

		public final void log(String value0) {
			log(MIRLogger.getLogger(), null, value0);
		}

		public final void  log(MIRLogger logger, String value0) {
			log(logger, null, value0);
		}

		public final void log(Throwable e, String value0) {
			log(MIRLogger.getLogger(), e, value0);
		}

		/**
		 * Prefixes the bracketed global code in the same way as the other message classes.
		 */
		public final String getMessage(String value0) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{value0});
		}

	}


	/**
	 * Each TextLiteralParameter gives a placeholder index, its type name and an empty third value;
	 * the level string "WARNING" is passed straight through to LogEvent via getLevel.
	 */
	public static final MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED=new MessageInstance_String_String("141", "ERR_EXECUTING_QUERY_FAILED", "Failed executing query: {0}; Error: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * Uses the one-string class because the pattern has only {0}.
	 */
	public static final MessageInstance_String ERR_REMOTE_JAR_NOT_FOUND=new MessageInstance_String("142", "ERR_REMOTE_JAR_NOT_FOUND", "Command: {0} - the JAR file does not exists on the remote system. ", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Mixed-type variant. The two int arguments are turned into strings with String.valueOf before
	 * substitution, so the LogEvent parameters are strings too.
	 */
	public static class MessageInstance_String_String_int_int extends MessageLiteral{

		public MessageInstance_String_String_int_int(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		/**
		 * For MSG_DRIVER_INFO, ("d", "v", 1, 0) gives "Loaded driver 'd'. Version: 'v' (major:1
		 * minor:0)".
		 */
		public final String toString(String value0, String value1, int value2, int value3) {
			return createParameterizedText(new String[]{value0, value1, String.valueOf(value2), String.valueOf(value3)});
		}

		public final LogEvent generateLogEvent(Throwable e, String value0, String value1, int value2, int value3) {
			String message=createParameterizedText(new String[]{value0, value1, String.valueOf(value2), String.valueOf(value3)});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The ints are converted a third time here; the message text and the stored parameters
			// are built from separate String.valueOf calls with the same values.
			event.setParameters(new String[]{value0, value1, String.valueOf(value2), String.valueOf(value3)});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e, String value0, String value1, int value2, int value3) {
			logger.log(generateLogEvent(e, value0, value1, value2, value3));
		}

		public final void log(String value0, String value1, int value2, int value3) {
			log(MIRLogger.getLogger(), null, value0, value1, value2, value3);
		}

		public final void  log(MIRLogger logger, String value0, String value1, int value2, int value3) {
			log(logger, null, value0, value1, value2, value3);
		}

		public final void log(Throwable e, String value0, String value1, int value2, int value3) {
			log(MIRLogger.getLogger(), e, value0, value1, value2, value3);
		}

		public final String getMessage(String value0, String value1, int value2, int value3) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{value0, value1, String.valueOf(value2), String.valueOf(value3)});
		}

	}
	/**
	 * Its descriptors mark placeholders 2 and 3 as int, matching the class's int parameters.
	 */
	public static final MessageInstance_String_String_int_int MSG_DRIVER_INFO=new MessageInstance_String_String_int_int("143", "MSG_DRIVER_INFO", "Loaded driver '{0}'. Version: '{1}' (major:{2} minor:{3})", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","int",""),new TextLiteralParameter("3","int","")}, "STATUS", null);
	/**
	 * FATAL level; {0} receives the connection string and {1} the failure text.
	 */
	public static final MessageInstance_String_String MSG_CONNECTION_FAILED=new MessageInstance_String_String("144", "MSG_CONNECTION_FAILED", "Connection to the MongoDB (with URL {0}) failed: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "FATAL", null);
	/**
	 * Despite the DBG name, its level string is "STATUS".
	 */
	public static final MessageInstance_String DBG_CONNECTED=new MessageInstance_String("145", "DBG_CONNECTED", "Connected to the MongoDB server '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);

	/**
	 * No-argument variant. Unlike the others, its generateLogEvent never calls setParameters, so
	 * its events carry no parameter array.
	 */
	public static class MessageInstance extends MessageLiteral{

		public MessageInstance(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		/**
		 * Final override, so toString on these constants always gives the filled pattern and never
		 * the default Object text.
		 */
		@Override
		public final String toString() { return createParameterizedText(new String[]{}); }

		/**
		 * Always fills the pattern with an empty array; only the optional stack trace differs
		 * between calls.
		 */
		public final LogEvent generateLogEvent(Throwable e) {
			String message=createParameterizedText(new String[]{});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e) {
			logger.log(generateLogEvent(e));
		}

		/**
		 * Shortcut for the default logger with no throwable.
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void  log(MIRLogger logger) {
			log(logger, null);
		}

		public final void  log(Throwable e) {
			log(MIRLogger.getLogger(), e);
		}

		public final String getMessage() {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{});
		}

	}

	/**
	 * Passes null descriptors because "Loading classifiers" has no placeholders.
	 */
	public static final MessageInstance MSG_LOADING_CLASSIFIERS=new MessageInstance("147", "MSG_LOADING_CLASSIFIERS", "Loading classifiers", null, "STATUS", null);
	public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS=new MessageInstance_String("148", "MSG_LOADING_METADATA_FROM_DBMS", "Loading metadata from '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * DEBUG level. For ("schema", "S*"), the text reads "The schema filter expression was parsed
	 * to S*."
	 */
	public static final MessageInstance_String_String DBG_FILTER_PARSED=new MessageInstance_String_String("149", "DBG_FILTER_PARSED", "The {0} filter expression was parsed to {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "DEBUG", null);
	/**
	 * Four-string variant; arguments map to {0} through {3} by position, whatever order the
	 * pattern uses them in.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral{

		public MessageInstance_String_String_String_String(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		public final String toString(String value0, String value1, String value2, String value3) {
			return createParameterizedText(new String[]{value0, value1, value2, value3});
		}

		public final LogEvent generateLogEvent(Throwable e, String value0, String value1, String value2, String value3) {
			String message=createParameterizedText(new String[]{value0, value1, value2, value3});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{value0, value1, value2, value3});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e, String value0, String value1, String value2, String value3) {
			logger.log(generateLogEvent(e, value0, value1, value2, value3));
		}

		public final void log(String value0, String value1, String value2, String value3) {
			log(MIRLogger.getLogger(), null, value0, value1, value2, value3);
		}

		public final void  log(MIRLogger logger, String value0, String value1, String value2, String value3) {
			log(logger, null, value0, value1, value2, value3);
		}

		public final void log(Throwable e, String value0, String value1, String value2, String value3) {
			log(MIRLogger.getLogger(), e, value0, value1, value2, value3);
		}

		public final String getMessage(String value0, String value1, String value2, String value3) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{value0, value1, value2, value3});
		}

	}

	/**
	 * The pattern uses the placeholders out of order. ("schema", "S1", "collection", "C1") gives
	 * "There already exists a collection with the name 'C1' in the parent schema 'S1'", so the
	 * parent pair goes first in the argument list.
	 */
	public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION=new MessageInstance_String_String_String_String("150", "ERR_NAME_COLLISION", "There already exists a {2} with the name '{3}' in the parent {0} '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""),new TextLiteralParameter("3","String","")}, "FATAL", null);
	public static final MessageInstance MSG_SET_MODELPROP=new MessageInstance("151", "MSG_SET_MODELPROP", "Setting model properties", null, "STATUS", null);
	public static final MessageInstance MSG_CREATING_METAORIGIN=new MessageInstance("152", "MSG_CREATING_METAORIGIN", "Creating meta origin", null, "STATUS", null);
	/**
	 * Single-int variant; the int is turned into a string with String.valueOf before substitution
	 * and before being stored as an event parameter.
	 */
	public static class MessageInstance_int extends MessageLiteral{

		public MessageInstance_int(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		/**
		 * For MSG_CREATING_FEATURES, 12 gives "Creating features (12 items)".
		 */
		public final String toString(int value0) {
			return createParameterizedText(new String[]{String.valueOf(value0)});
		}

		public final LogEvent generateLogEvent(Throwable e, int value0) {
			String message=createParameterizedText(new String[]{String.valueOf(value0)});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{String.valueOf(value0)});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e, int value0) {
			logger.log(generateLogEvent(e, value0));
		}

		public final void log(int value0) {
			log(MIRLogger.getLogger(), null, value0);
		}

		public final void  log(MIRLogger logger, int value0) {
			log(logger, null, value0);
		}

		public final void log(Throwable e, int value0) {
			log(MIRLogger.getLogger(), e, value0);
		}

		public final String getMessage(int value0) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{String.valueOf(value0)});
		}

	}

	/**
	 * The three counters that follow share this class and the STATUS level; only their code and
	 * pattern differ.
	 */
	public static final MessageInstance_int MSG_CREATING_CLASSFIERS=new MessageInstance_int("153", "MSG_CREATING_CLASSFIERS", "Creating classifiers ({0} items)", new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_FEATURES=new MessageInstance_int("154", "MSG_CREATING_FEATURES", "Creating features ({0} items)", new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_STATEMENT=new MessageInstance_int("156", "MSG_CREATING_STATEMENT", "Init views statement ({0} items)", new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "STATUS", null);
	/**
	 * WARNING-level notice whose {0} receives the name of the ignored schema.
	 */
	public static final MessageInstance_String WRN_EMPTY_DATASCHEMA=new MessageInstance_String("157", "WRN_EMPTY_DATASCHEMA", "The empty database schema '{0}' is ignored.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String WRN_BAD_USER_SCHEMA_NAME=new MessageInstance_String("159", "WRN_BAD_USER_SCHEMA_NAME", "The Schema '{0}' was not found in the metadata storage", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * No-argument WARNING and FATAL messages; their patterns have no placeholders, so they use
	 * MessageInstance with null descriptors.
	 */
	public static final MessageInstance WRN_NO_AVAILABLE_SCHEMES=new MessageInstance("160", "WRN_NO_AVAILABLE_SCHEMES", "The target system does not contains any available Schemas", null, "WARNING", null);
	public static final MessageInstance MSG_SCHEMAS_LIST_LOAD_FAILED=new MessageInstance("161", "MSG_SCHEMAS_LIST_LOAD_FAILED", "Could not load schema list.", null, "FATAL", null);
	public static final MessageInstance MSG_TEST_EXECUTED=new MessageInstance("162", "MSG_TEST_EXECUTED", "Testing the database connection", null, "STATUS", null);
	public static final MessageInstance MSG_CONNECTION_TEST_FAILED=new MessageInstance("163", "MSG_CONNECTION_TEST_FAILED", "Could not open the database driver connection.", null, "FATAL", null);
	public static final MessageInstance MSG_LOADING_INDEXES=new MessageInstance("164", "MSG_LOADING_INDEXES", "Loading indexes", null, "STATUS", null);
	/**
	 * DEBUG level, so it carries the exception text in {0} rather than a stack trace unless a
	 * throwable is passed to log.
	 */
	public static final MessageInstance_String SQL_EXCEPTION=new MessageInstance_String("165", "SQL_EXCEPTION", "SqlException was thrown: {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	/**
	 * int-String-int variant; the two ints are turned into strings, and the middle String goes in
	 * unchanged.
	 */
	public static class MessageInstance_int_String_int extends MessageLiteral{

		public MessageInstance_int_String_int(String code, String id, String defaultPattern, TextLiteralParameter[] parameters, String level,PossibleCause[] causes) {
			super(code, id, defaultPattern, parameters, level,causes);
		}

		@Override
		public String getGlobalCode() { return PREFIX+ "_" +  super.getGlobalCode(); }

		/**
		 * For MSG_START_PARALLEL_TASK, (5, "tables", 4) gives "Start to load 5 hive tables in 4
		 * parallel tasks".
		 */
		public final String toString(int value0, String value1, int value2) {
			return createParameterizedText(new String[]{String.valueOf(value0), value1, String.valueOf(value2)});
		}

		public final LogEvent generateLogEvent(Throwable e, int value0, String value1, int value2) {
			String message=createParameterizedText(new String[]{String.valueOf(value0), value1, String.valueOf(value2)});
			LogEvent event=new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{String.valueOf(value0), value1, String.valueOf(value2)});
			if(e!=null) event.setStackTrace(e);
			return event;
		}

		public final void log(MIRLogger logger, Throwable e, int value0, String value1, int value2) {
			logger.log(generateLogEvent(e, value0, value1, value2));
		}

		public final void log(int value0, String value1, int value2) {
			log(MIRLogger.getLogger(), null, value0, value1, value2);
		}

		public final void  log(MIRLogger logger, int value0, String value1, int value2) {
			log(logger, null, value0, value1, value2);
		}

		public final void log(Throwable e, int value0, String value1, int value2) {
			log(MIRLogger.getLogger(), e, value0, value1, value2);
		}

		public final String getMessage(int value0, String value1, int value2) {
			return "["+this.getGlobalCode()+"] "+createParameterizedText(new String[]{String.valueOf(value0), value1, String.valueOf(value2)});
		}

	}

	/**
	 * Its descriptors list {0} and {2} as int and {1} as String, matching the class's argument
	 * types.
	 */
	public static final MessageInstance_int_String_int MSG_START_PARALLEL_TASK=new MessageInstance_int_String_int("166", "MSG_START_PARALLEL_TASK", "Start to load {0} hive {1} in {2} parallel tasks", new TextLiteralParameter[]{new TextLiteralParameter("0","int",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","int","")}, "STATUS", null);
	/**
	 * WARNING whose {0} receives the directory path.
	 */
	public static final MessageInstance_String WRN_NON_EMPTY_EXPORT_DIRECTORY=new MessageInstance_String("167", "WRN_NON_EMPTY_EXPORT_DIRECTORY", "The Directory '{0}' is not empty - option 'zip' will be ignored", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_int MSG_CREATING_SCHEMAS=new MessageInstance_int("168", "MSG_CREATING_SCHEMAS", "Creating schemas ({0} items)", new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "STATUS", null);
	public static final MessageInstance MSG_PROCESSING_RELATIONS=new MessageInstance("169", "MSG_PROCESSING_RELATIONS", "Processing relations", null, "STATUS", null);

	static{
		//Texts
		ALL_LITERALS.add(BRIDGE_SPEC_MONGODB_IMPORT_DESCRIPTION);
		// The default literals are added right next to their options, so both kinds sit in the
		// same list that listAllTextLiterals returns.
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_DRIVER_DIR);
		ALL_LITERALS.add(BP_MONGODB_URL_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_URL);
		ALL_LITERALS.add(BP_MONGODB_DATABASE);
		ALL_LITERALS.add(BP_MONGODB_COLLECTIONS);
		ALL_LITERALS.add(BP_MONGODB_USER);
		ALL_LITERALS.add(BP_MONGODB_PORT_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_PORT);
		ALL_LITERALS.add(BP_MONGODB_SAMPLE_DOCUMENTS);
		ALL_LITERALS.add(BP_PASSWORD);

		ALL_LITERALS.add(BP_MONGODB_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_MONGODB_DRIVER_DIR);

		//Messages
		ALL_LITERALS.add(ERR_EXECUTING_QUERY_FAILED);
		// Message constants are added after the texts; each one must appear here to be part of the
		// returned list.
		ALL_LITERALS.add(ERR_REMOTE_JAR_NOT_FOUND);
		ALL_LITERALS.add(MSG_DRIVER_INFO);
		ALL_LITERALS.add(MSG_CONNECTION_FAILED);
		ALL_LITERALS.add(DBG_CONNECTED);
		ALL_LITERALS.add(MSG_LOADING_CLASSIFIERS);
		ALL_LITERALS.add(MSG_LOADING_METADATA_FROM_DBMS);
		ALL_LITERALS.add(DBG_FILTER_PARSED);
		ALL_LITERALS.add(ERR_NAME_COLLISION);
		ALL_LITERALS.add(MSG_SET_MODELPROP);
		ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
		ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
		ALL_LITERALS.add(MSG_CREATING_FEATURES);
		ALL_LITERALS.add(MSG_CREATING_STATEMENT);
		ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
		ALL_LITERALS.add(WRN_BAD_USER_SCHEMA_NAME);
		ALL_LITERALS.add(WRN_NO_AVAILABLE_SCHEMES);
		ALL_LITERALS.add(MSG_SCHEMAS_LIST_LOAD_FAILED);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(MSG_LOADING_INDEXES);
		ALL_LITERALS.add(SQL_EXCEPTION);
		ALL_LITERALS.add(MSG_START_PARALLEL_TASK);
		ALL_LITERALS.add(WRN_NON_EMPTY_EXPORT_DIRECTORY);
		ALL_LITERALS.add(MSG_CREATING_SCHEMAS);
		// Last add before the localizations are loaded, so every constant must be added by this
		// point to be in the list when loadLocalizations runs.
		ALL_LITERALS.add(MSG_PROCESSING_RELATIONS);

		//Load the localizations
		(new MBI_MONGODB()).loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, not a copy, so a change made through the result
	 * affects every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
