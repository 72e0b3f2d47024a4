/*
 * Holds the Hive bridge's text literals: the description, the parameter literals with their
 * default texts, and four messages. Each kind of message is a nested MessageLiteral subclass. Its
 * typed toString, getMessage, generateLogEvent and log overloads fill the pattern with that kind's
 * arguments and prefix the global code with PREFIX. The static block collects every literal into
 * ALL_LITERALS, which listAllTextLiterals returns, and then loads the localizations. Adding a
 * literal therefore takes both its field and a line in that block.
 */
package MITI.messages.MIRApacheHive;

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
 * Text literals of the Apache Hive import bridge.
 */
public class MBI_APACHE_HIVE extends TextLiteralsCollection
{
	/** Every literal of the collection, filled by the static block at the end. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Also the start of every message's global code: getGlobalCode returns PREFIX, an underscore
	 * and the base class's code, so a base code of 4 would give MBI_APACHE_HIVE_4.
	 */
	private static final String PREFIX = "MBI_APACHE_HIVE";

	/**
	 * Static so that callers without an instance, such as getSpecification of the launcher, can
	 * pass the prefix.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Instance form of prefix(), for code that holds the collection.
	 */
	public String getPrefix()
	{
		return PREFIX;
	}

	protected String getDocumentId()
	{
		return "MIRApacheHiveImport";
	}

	/**
	 * Plain text literal: toString returns createParameterizedText() with no arguments, and every
	 * instance here passes null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String context, String name, String pattern, TextLiteralParameter[] parameters)
		{
			super(context, name, pattern, parameters);
		}

		/**
		 * Final, so subclasses cannot change how the text is produced.
		 */
		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}

	/**
	 * Bridge description; the pattern has no placeholders and the parameters are null.
	 */
	public static final TextInstance BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION = new TextInstance("ApacheHiveImportDescription", "BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION", "IMPORTING FROM AN APACHE HADOOP HIVE SERVER USING JDBC.\n"
			+ "The bridge reads the Hive databases, tables, views, columns, partitions and indexes through HiveQL statements (SHOW DATABASES, DESCRIBE FORMATTED, ...).\n", null);
	/**
	 * Empty default text of the miscellaneous parameter.
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	/**
	 * The last argument links the default literal; only the miscellaneous, URL and driver location
	 * options have one, and the other options pass null. The fifth argument is a type name, here
	 * String.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
			"Specify miscellaneous options identified with a -letter and value. \n"
			+ "\n"
			+ "For example, -m 4G -t 6 -f 100 -j -Dname=value -Xms1G \n"
			+ "\n"
			+ "-f the database driver fetch size  in number of rows (e.g. -f 100) \n"
			+ "\n"
			+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
			+ "\n"
			+ " -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
			+ "\n"
			+ "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
			+ "\n"
			+ "-i specify this flag to import Indexes.\n"
			+ "\n"
			+ "-zip exportFolder folder to store HQL create tables statements as one zip file (e.g -zip:c:/temp/hql)\n"
			+ "\n"
			+ "-t Number of worker threads to harvest metadata asynchronously.\n"
			+ "Specify a numeric value greater or equal to 1 to provide the actual number of threads.\n"
			+ "If the value specified is invalid, a warning will be issued and 1 will be used instead.\n",
			null, BP_MISCELLANEOUS_DEFAULT);
	public static final TextInstance BP_HIVE_URL_DEFAULT = new TextInstance("BP_HIVE_URL_DEFAULT", "BP_HIVE_URL_DEFAULT", "jdbc:hive2://hostname:portNumber/", null);
	/**
	 * createOptions of HiveImportBridge reads this value as required; its default is the
	 * hostname:portNumber template in BP_HIVE_URL_DEFAULT.
	 */
	public static final BridgeOptionLiteral BP_HIVE_URL = new BridgeOptionLiteral("BP_HIVE_URL", "BP_HIVE_URL", "URL", "URL", "String",
			"The JDBC connection string of the Hive server (e.g. jdbc:hive2://hostname:10000/default).\n",
			null, BP_HIVE_URL_DEFAULT);
	public static final BridgeOptionLiteral BP_HIVE_USER = new BridgeOptionLiteral("BP_HIVE_USER", "BP_HIVE_USER", "User", "User", "String",
			"The Hive user name on whose behalf the connection is being made.\n",
			null, null);
	/**
	 * Typed Password rather than String, unlike the user parameter.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password",
			"The Hive user's password on whose behalf the connection is being made.\n",
			null, null);
	public static final TextInstance BP_HIVE_DRIVER_DIR_DEFAULT = new TextInstance("BP_HIVE_DRIVER_DIR_DEFAULT", "BP_HIVE_DRIVER_DIR_DEFAULT", "", null);
	/**
	 * Typed Directory; configureClassPath of the launcher reads it and falls back to the Jdbc/hive
	 * folder of the java directory when none is given.
	 */
	public static final BridgeOptionLiteral BP_HIVE_DRIVER_DIR = new BridgeOptionLiteral("BP_HIVE_DRIVER_DIR", "BP_HIVE_DRIVER_DIR", "Driver location", "Driver location", "Directory",
			"\n"
			+ "This parameter is optional.\n"
			+ "\n"
			+ "By default, all necessary JARs will be loaded from:\n"
			+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/hive'\n"
			+ "\n"
			+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n",
			null, BP_HIVE_DRIVER_DIR_DEFAULT);
	/**
	 * Typed Repository_Subset; createOptions keeps the value as the schema list and parses it into
	 * the schema filter, and isSchemaParameter matches only this parameter's id.
	 */
	public static final BridgeOptionLiteral BP_HIVE_SCHEMA = new BridgeOptionLiteral("BP_HIVE_SCHEMA", "BP_HIVE_SCHEMA", "Schema", "Schema", "Repository_Subset",
			" Description: you can specify a list of Hive databases to import.\n"
			+ " When the list is empty all available schemas are imported.\n"
			+ "The list can have one or more database names separated by semicolons (e.g. schema1; schema2).\n"
			+ "You can specify schema name patterns using SQL LIKE expressions syntax.\n"
			+ "Patterns support inclusions and exclusions.\n"
			+ "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get database names that:\n"
			+ "- start with A or\n"
			+ "- end with B or\n"
			+ "- contain C or\n"
			+ "- equal D\n"
			+ "\n"
			+ "Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n"
			+ "\n"
			+ "To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n"
			+ "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n",
			null, null);
	/**
	 * The value goes to setOneTableFilter, which trims it and turns null into empty.
	 */
	public static final BridgeOptionLiteral BP_HIVE_TABLES = new BridgeOptionLiteral("BP_HIVE_TABLES", "BP_HIVE_TABLES", "Tables", "Tables", "String",
			"A regular expression the names of the tables to import match, e.g. \"sales_.*\". When empty all tables are imported.\n",
			null, null);
	/**
	 * setSerDeJars splits the value on semicolons and trims each entry, e.g. "a.jar; b.jar"
	 * becomes a.jar and b.jar.
	 */
	public static final BridgeOptionLiteral BP_HIVE_SERDE_JARS = new BridgeOptionLiteral("BP_HIVE_SERDE_JARS", "BP_HIVE_SERDE_JARS", "SerDe JARs", "SerDe JARs", "String",
			"The JAR files of the SerDe libraries the tables use, on the Hive server, separated by semicolons. They are added to the session before the tables are read.\n",
			null, null);
	/**
	 * Typed File, matching the OpenMode.READ the launcher gives it; setKeytabFile turns null into
	 * empty.
	 */
	public static final BridgeOptionLiteral BP_KERBEROS_KEYTAB = new BridgeOptionLiteral("BP_KERBEROS_KEYTAB", "BP_KERBEROS_KEYTAB", "Kerberos keytab file", "Kerberos keytab file", "File",
			"The keytab file of the Kerberos login. When empty the connection does not log in with Kerberos.\n",
			null, null);
	public static final BridgeOptionLiteral BP_KERBEROS_USER = new BridgeOptionLiteral("BP_KERBEROS_USER", "BP_KERBEROS_USER", "Kerberos user", "Kerberos user", "String",
			"The Kerberos principal of the keytab.\n",
			null, null);
	public static final BridgeOptionLiteral BP_KERBEROS_PROXY_USER = new BridgeOptionLiteral("BP_KERBEROS_PROXY_USER", "BP_KERBEROS_PROXY_USER", "Kerberos proxy user", "Kerberos proxy user", "String",
			"The user the Kerberos principal connects on behalf of. When empty the principal connects as itself.\n",
			null, null);

	/**
	 * Message literal for two String arguments; the one-argument and int-String-int classes below
	 * repeat its members with their own argument lists.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			// Prefixes the base class's code with PREFIX and an underscore, which every log event
			// and getMessage text then carries.
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Formatting only; nothing is logged.
		 */
		public final String toString(String arg0, String arg1)
		{
			return super.createParameterizedText(arg0, arg1);
		}

		/**
		 * Formats the pattern, wraps it with this message's level and global code, keeps the raw
		 * arguments as event parameters, and adds the stack trace only for a non-null exception.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1)
		{
			String text = super.createParameterizedText(arg0, arg1);
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { arg0, arg1 });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		/**
		 * Each log overload ends here; those without a logger use MIRLogger.getLogger(), and those
		 * without an exception pass null, so no stack trace is set.
		 */
		public final void log(MIRLogger logger, Throwable exception, String arg0, String arg1)
		{
			logger.log(generateLogEvent(exception, arg0, arg1));
		}

		public final void log(String arg0, String arg1)
		{
			log(MIRLogger.getLogger(), null, arg0, arg1);
		}

		public final void log(MIRLogger logger, String arg0, String arg1)
		{
			log(logger, null, arg0, arg1);
		}

		public final void log(Throwable exception, String arg0, String arg1)
		{
			log(MIRLogger.getLogger(), exception, arg0, arg1);
		}

		/**
		 * Formatted text behind the bracketed global code, e.g. query q and error e give the
		 * ERR_EXECUTING_QUERY_FAILED text "Failed executing query: q; Error: e" after the code.
		 */
		public final String getMessage(String arg0, String arg1)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0, arg1);
		}
	}

	/**
	 * Parameters 0 and 1 fill {0} and {1} of the pattern; level WARNING.
	 */
	public static final MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED = new MessageInstance_String_String("1", "ERR_EXECUTING_QUERY_FAILED", "Failed executing query: {0}; Error: {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);

	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0)
		{
			return super.createParameterizedText(arg0);
		}

		/**
		 * Same steps as the two-argument form, with a one-element parameter array.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String arg0)
		{
			String text = super.createParameterizedText(arg0);
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { arg0 });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, String arg0)
		{
			logger.log(generateLogEvent(exception, arg0));
		}

		/**
		 * Logs to the default logger with no exception.
		 */
		public final void log(String arg0)
		{
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final void log(MIRLogger logger, String arg0)
		{
			log(logger, null, arg0);
		}

		public final void log(Throwable exception, String arg0)
		{
			log(MIRLogger.getLogger(), exception, arg0);
		}

		public final String getMessage(String arg0)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0);
		}
	}

	/**
	 * Level WARNING; its one argument is placed as the command in the text.
	 */
	public static final MessageInstance_String ERR_REMOTE_JAR_NOT_FOUND = new MessageInstance_String("2", "ERR_REMOTE_JAR_NOT_FOUND", "Command: {0} - the JAR file does not exists on the remote system. ",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * Message for an int, a String and an int.
	 */
	public static class MessageInstance_int_String_int extends MessageLiteral
	{
		public MessageInstance_int_String_int(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(int arg0, String arg1, int arg2)
		{
			// The ints are turned into text with String.valueOf before formatting, here and in
			// generateLogEvent and getMessage, so e.g. 12, tables, 4 would read "Start to load 12
			// hive tables in 4 parallel tasks".
			return super.createParameterizedText(String.valueOf(arg0), arg1, String.valueOf(arg2));
		}

		public final LogEvent generateLogEvent(Throwable exception, int arg0, String arg1, int arg2)
		{
			String text = super.createParameterizedText(String.valueOf(arg0), arg1, String.valueOf(arg2));
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(arg0), arg1, String.valueOf(arg2) });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, int arg0, String arg1, int arg2)
		{
			logger.log(generateLogEvent(exception, arg0, arg1, arg2));
		}

		public final void log(int arg0, String arg1, int arg2)
		{
			log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
		}

		public final void log(MIRLogger logger, int arg0, String arg1, int arg2)
		{
			log(logger, null, arg0, arg1, arg2);
		}

		public final void log(Throwable exception, int arg0, String arg1, int arg2)
		{
			log(MIRLogger.getLogger(), exception, arg0, arg1, arg2);
		}

		public final String getMessage(int arg0, String arg1, int arg2)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(String.valueOf(arg0), arg1, String.valueOf(arg2));
		}
	}

	/**
	 * Level STATUS, unlike the WARNING level of the other three messages.
	 */
	public static final MessageInstance_int_String_int MSG_START_PARALLEL_TASK = new MessageInstance_int_String_int("3", "MSG_START_PARALLEL_TASK", "Start to load {0} hive {1} in {2} parallel tasks",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "int", "") }, "STATUS", null);
	/**
	 * Logged by ImportBridge.setMiscellaneous when the -zip folder already holds files; the export
	 * folder is then left unset.
	 */
	public static final MessageInstance_String WRN_NON_EMPTY_EXPORT_DIRECTORY = new MessageInstance_String("4", "WRN_NON_EMPTY_EXPORT_DIRECTORY", "The Directory '{0}' is not empty - option 'zip' will be ignored",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	static
	{
		// Runs after every literal above is built; a literal declared below this block would be
		// added as null.
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(BP_HIVE_URL_DEFAULT);
		ALL_LITERALS.add(BP_HIVE_URL);
		ALL_LITERALS.add(BP_HIVE_USER);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_HIVE_DRIVER_DIR_DEFAULT);
		ALL_LITERALS.add(BP_HIVE_DRIVER_DIR);
		ALL_LITERALS.add(BP_HIVE_SCHEMA);
		ALL_LITERALS.add(BP_HIVE_TABLES);
		ALL_LITERALS.add(BP_HIVE_SERDE_JARS);
		ALL_LITERALS.add(BP_KERBEROS_KEYTAB);
		ALL_LITERALS.add(BP_KERBEROS_USER);
		ALL_LITERALS.add(BP_KERBEROS_PROXY_USER);
		// The messages come after the option literals; a literal left out of this list is missing
		// from listAllTextLiterals.
		ALL_LITERALS.add(ERR_EXECUTING_QUERY_FAILED);
		ALL_LITERALS.add(ERR_REMOTE_JAR_NOT_FOUND);
		ALL_LITERALS.add(MSG_START_PARALLEL_TASK);
		ALL_LITERALS.add(WRN_NON_EMPTY_EXPORT_DIRECTORY);
		// A throwaway instance is made only to call loadLocalizations, after the list is complete.
		new MBI_APACHE_HIVE().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, which is the same for every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
