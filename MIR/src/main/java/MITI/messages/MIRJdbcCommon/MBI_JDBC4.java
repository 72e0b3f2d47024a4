/*
 * Declares the option texts, option choices and log messages of the JDBC import as static literal
 * objects, adds each to one shared list, and then loads localizations for the collection. Option
 * literals take a kind string such as "String", "Boolean", "Enumerated" or "Directory", a help
 * text and, for some, an enumeration and a default, so each enumeration and default is built
 * before the option that uses it. Messages are built from nested classes, one per argument
 * signature; each class formats its pattern through the inherited substitution, puts the prefix in
 * front of the code, and builds or sends a LogEvent. Static fields are set in textual order, so
 * the static block near the end sees every literal already built. Reading MBCM's boolean
 * enumeration for one option also makes the MBCM class initialize, if it has not already.
 */
package MITI.messages.MIRJdbcCommon;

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
 * Text literals shared by the database import bridges that read a database through JDBC: the
 * common options, the options of the generic JDBC bridge and the messages of the import.
 */
public class MBI_JDBC4 extends TextLiteralsCollection
{
	/** Every literal of the collection, filled by the static block at the end. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Single prefix of the collection. prefix() and getPrefix() return it, and every nested
	 * message class puts it in front of its code with an underscore, so a change here renames all
	 * global codes at once.
	 */
	private static final String PREFIX = "MBI_JDBC4";

	/**
	 * Static form of the prefix for callers that have no instance; it returns the same constant as
	 * getPrefix().
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	public String getPrefix()
	{
		return PREFIX;
	}

	/**
	 * Document id "MIRJdbcImport", a separate string from the "MBI_JDBC4" prefix; the two are not
	 * derived from each other.
	 */
	protected String getDocumentId()
	{
		return "MIRJdbcImport";
	}

	/**
	 * Text literal with a parameterized pattern. Each instance in this collection is built with
	 * null parameters, and its text is read through the no-argument toString().
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String context, String name, String pattern, TextLiteralParameter[] parameters)
		{
			super(context, name, pattern, parameters);
		}

		/**
		 * final, so no subclass can change how the text is produced; it hands off to the inherited
		 * no-argument substitution.
		 */
		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}

	/**
	 * Bridge description kept as a TextInstance; its context string "JdbcImportDescription"
	 * differs from its name, while most TextInstance literals here pass the same string for both.
	 */
	public static final TextInstance BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION = new TextInstance("JdbcImportDescription", "BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION", "IMPORTING FROM A DATABASE USING ITS JDBC DRIVER.\n"
			+ "The bridge reads the tables, views, columns, keys, indexes, procedures and their arguments through the standard JDBC metadata calls of the driver.\n", null);
	/**
	 * Empty default for the driver location. It must come before BP_DRIVER_LOCATION, which
	 * receives it as its default, because static fields are set in textual order and a later
	 * declaration would still be unset here.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
	/**
	 * Kind "Directory"; the last two arguments are no enumeration (null) and the empty default
	 * declared just above.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory",
			"\n"
			+ "This parameter is optional.\n"
			+ "\n"
			+ "By default, all necessary JARs will be loaded from:\n"
			+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/<database>'\n"
			+ "\n"
			+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n",
			null, BP_DRIVER_LOCATION_DEFAULT);
	/**
	 * The driver, URL, user and password options all pass null for both the enumeration and the
	 * default; only the password option uses the kind "Password" instead of "String".
	 */
	public static final BridgeOptionLiteral BP_DRIVER = new BridgeOptionLiteral("BP_DRIVER", "BP_DRIVER", "Driver class", "Driver class", "String",
			"The Java class name of the JDBC driver (e.g. org.postgresql.Driver).\n",
			null, null);
	public static final BridgeOptionLiteral BP_URL = new BridgeOptionLiteral("BP_URL", "BP_URL", "URL", "URL", "String",
			"The JDBC connection string (e.g. jdbc:postgresql://localhost:5432/sales).\n",
			null, null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String",
			"The database user name on whose behalf the connection is being made.\n",
			null, null);
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password",
			"The database user's password on whose behalf the connection is being made.\n",
			null, null);
	/**
	 * Plain string option with no default literal; per its help, an empty value means the catalog
	 * of the connection.
	 */
	public static final BridgeOptionLiteral BP_CATALOG = new BridgeOptionLiteral("BP_CATALOG", "BP_CATALOG", "Catalog", "Catalog", "String",
			"The database catalog to import. When empty, the catalog of the connection is imported.\n",
			null, null);
	/**
	 * Kind "Repository_Subset". The help describes the same syntax that SqlFilterParser splits:
	 * LIKE patterns separated by semicolons, single quotes around patterns that hold blanks, and a
	 * NOT prefix for exclusions.
	 */
	public static final BridgeOptionLiteral BP_SCHEMA_GENERIC = new BridgeOptionLiteral("BP_SCHEMA_GENERIC", "BP_SCHEMA_GENERIC", "Schema", "Schema", "Repository_Subset",
			" Description: you can specify a list of database schemas to import.\n"
			+ " When the list is empty all available schemas are imported.\n"
			+ "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
			+ "You can specify schema name patterns using SQL LIKE expressions syntax.\n"
			+ "Patterns support inclusions and exclusions.\n"
			+ "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n"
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
	 * Same help text as BP_SCHEMA_GENERIC, with "schema" replaced by "table", but of kind
	 * "String". The two texts are separate strings, so a change to the filter syntax has to be
	 * written into both.
	 */
	public static final BridgeOptionLiteral BP_TABLES = new BridgeOptionLiteral("BP_TABLES", "BP_TABLES", "Tables", "Tables", "String",
			" Description: you can specify a list of tables to import.\n"
			+ " When the list is empty all available tables are imported.\n"
			+ "The list can have one or more table names separated by semicolons (e.g. table1; table2).\n"
			+ "You can specify table name patterns using SQL LIKE expressions syntax.\n"
			+ "Patterns support inclusions and exclusions.\n"
			+ "Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get table names that:\n"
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
	 * Boolean option built on the boolean enumeration of the MBCM collection, with its false value
	 * as the default; reading these two fields triggers MBCM's class initialization first.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_INDEXES = new BridgeOptionLiteral("BP_IMPORT_INDEXES", "BP_IMPORT_INDEXES", "Import indexes", "Import indexes", "Boolean",
			"Specifies if the Indexes should be imported or not.\n"
			+ "\n"
			+ "- 'False' : Indexes are not imported(default)\n"
			+ "- 'True' : Indexes are imported\n",
			MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * The three choices for procedure detail. The same literal objects are placed in both
	 * enumerations below, so a change to one of them shows in both.
	 */
	public static final TextLiteral SP_DETAILS_SIGNATURE = new TextLiteral("Signature", "SP_DETAILS_SIGNATURE", "Signature");
	public static final TextLiteral SP_DETAILS_CODE = new TextLiteral("Code", "SP_DETAILS_CODE", "Code");
	public static final TextLiteral SP_DETAILS_LINEAGE = new TextLiteral("Code, with lineage", "SP_DETAILS_LINEAGE", "Code, with lineage");
	/**
	 * Full list of choices; the NOLINEAGE list that follows leaves out only SP_DETAILS_LINEAGE and
	 * keeps the same order.
	 */
	public static final BridgeOptionEnumerationLiteral SP_DETAILS_ENUM = new BridgeOptionEnumerationLiteral("SP_DETAILS_ENUM", "SP_DETAILS_ENUM", "", new TextLiteral[] { SP_DETAILS_SIGNATURE, SP_DETAILS_CODE, SP_DETAILS_LINEAGE });
	public static final BridgeOptionEnumerationLiteral SP_DETAILS_NOLINEAGE_ENUM = new BridgeOptionEnumerationLiteral("SP_DETAILS_NOLINEAGE_ENUM", "SP_DETAILS_NOLINEAGE_ENUM", "", new TextLiteral[] { SP_DETAILS_SIGNATURE, SP_DETAILS_CODE });
	/**
	 * The two stored-procedure options share their label and their default, SP_DETAILS_SIGNATURE.
	 * They differ only in the enumeration offered and in the help line for the lineage choice.
	 */
	public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS = new BridgeOptionLiteral("BP_STORED_PROCEDURE_DETAILS", "BP_STORED_PROCEDURE_DETAILS", "Import stored procedures", "Import stored procedures", "Enumerated",
			"Specifies how much of the stored procedures is imported.\n"
			+ "\n"
			+ "- 'Signature' : names and arguments (default)\n"
			+ "- 'Code' : also the source code\n"
			+ "- 'Code, with lineage' : also the source code, parsed for the data lineage\n",
			SP_DETAILS_ENUM, SP_DETAILS_SIGNATURE);
	public static final BridgeOptionLiteral BP_STORED_PROCEDURE_DETAILS_NOLINEAGE = new BridgeOptionLiteral("BP_STORED_PROCEDURE_DETAILS_NOLINEAGE", "BP_STORED_PROCEDURE_DETAILS_NOLINEAGE", "Import stored procedures", "Import stored procedures", "Enumerated",
			"Specifies how much of the stored procedures is imported.\n"
			+ "\n"
			+ "- 'Signature' : names and arguments (default)\n"
			+ "- 'Code' : also the source code\n",
			SP_DETAILS_NOLINEAGE_ENUM, SP_DETAILS_SIGNATURE);
	/**
	 * Choices for how names compare; CASE_AUTO is the default that BP_CASE_SENSITIVE passes last.
	 */
	public static final TextLiteral CASE_AUTO = new TextLiteral("Auto", "CASE_AUTO", "Auto");
	public static final TextLiteral CASE_SENSITIVE = new TextLiteral("Case sensitive", "CASE_SENSITIVE", "Case sensitive");
	public static final TextLiteral CASE_INSENSITIVE = new TextLiteral("Case insensitive", "CASE_INSENSITIVE", "Case insensitive");
	public static final BridgeOptionEnumerationLiteral CASE_ENUM = new BridgeOptionEnumerationLiteral("CASE_ENUM", "CASE_ENUM", "", new TextLiteral[] { CASE_AUTO, CASE_SENSITIVE, CASE_INSENSITIVE });
	public static final BridgeOptionLiteral BP_CASE_SENSITIVE = new BridgeOptionLiteral("BP_CASE_SENSITIVE", "BP_CASE_SENSITIVE", "Case sensitive", "Case sensitive", "Enumerated",
			"How the database compares names.\n"
			+ "\n"
			+ "- 'Auto' : as the driver reports it (default)\n"
			+ "- 'Case sensitive'\n"
			+ "- 'Case insensitive'\n",
			CASE_ENUM, CASE_AUTO);
	/**
	 * The three query options take free SQL text with no enumeration and no default. Per their
	 * help, "(?)" inside a query stands for the list of imported schemas, and the result columns
	 * may start with a catalog.
	 */
	public static final BridgeOptionLiteral BP_EXTRACT_SYNONYMS = new BridgeOptionLiteral("BP_EXTRACT_SYNONYMS", "BP_EXTRACT_SYNONYMS", "Synonyms query", "Synonyms query", "String",
			"A query listing the synonyms: [catalog,] schema, synonym, target schema, target name.\n"
			+ "\"(?)\" in the query stands for the list of imported schemas.\n",
			null, null);
	public static final BridgeOptionLiteral BP_EXTRACT_VIEWS_SQL = new BridgeOptionLiteral("BP_EXTRACT_VIEWS_SQL", "BP_EXTRACT_VIEWS_SQL", "Views SQL query", "Views SQL query", "String",
			"A query listing the view source: [catalog,] schema, view, SQL text.\n"
			+ "\"(?)\" in the query stands for the list of imported schemas.\n",
			null, null);
	public static final BridgeOptionLiteral BP_EXTRACT_SP_TEXT = new BridgeOptionLiteral("BP_EXTRACT_SP_TEXT", "BP_EXTRACT_SP_TEXT", "Stored procedures SQL query", "Stored procedures SQL query", "String",
			"A query listing the stored procedure source: [catalog,] schema, procedure, SQL text.\n"
			+ "\"(?)\" in the query stands for the list of imported schemas.\n",
			null, null);
	/**
	 * Empty default for BP_MISCELLANEOUS, declared first for the same ordering reason as
	 * BP_DRIVER_LOCATION_DEFAULT.
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	/**
	 * Help text for the dash-letter options; the flags listed here are only help text and are not
	 * parsed in this file.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
			"Specify miscellaneous options identified with a -letter and value. \n"
			+ "\n"
			+ "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n"
			+ "\n"
			+ "-f the database driver fetch size in number of rows (e.g. -f 100) \n"
			+ "\n"
			+ "-s import the objects of the system schemas too.\n"
			+ "\n"
			+ "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
			+ "\n"
			+ "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
			+ "\n"
			+ "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n",
			null, BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Two-string message. Each method fills {0} with arg0 and {1} with arg1, and every logging
	 * path builds its event through generateLogEvent.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		/**
		 * Puts PREFIX and an underscore in front of the code the superclass derives, so code "1"
		 * here stays distinct from code "1" in MIRSDK, which puts "MIRSDK" in front instead.
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0, String arg1)
		{
			return super.createParameterizedText(arg0, arg1);
		}

		/**
		 * Builds the event from the formatted text, the level string given at construction and the
		 * prefixed code. The raw arguments are also stored as parameters, apart from the text, and
		 * a stack trace is attached only when exception is not null.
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
		 * Core logging path: every other log overload of this class ends here and hands the built
		 * event to the given logger.
		 */
		public final void log(MIRLogger logger, Throwable exception, String arg0, String arg1)
		{
			logger.log(generateLogEvent(exception, arg0, arg1));
		}

		/**
		 * With no logger and no exception given, this uses MIRLogger.getLogger() and passes null,
		 * so the event gets no stack trace.
		 */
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
		 * Same text as toString, preceded by the bracketed global code. For
		 * ERR_EXECUTING_QUERY_FAILED with arguments q and e it joins "[", the code, "] " and the
		 * text formatted from q and e.
		 */
		public final String getMessage(String arg0, String arg1)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0, arg1);
		}
	}

	/**
	 * Code "1", logged at WARNING level. The query goes in {0} and the error text in {1}, so
	 * callers pass them in that order.
	 */
	public static final MessageInstance_String_String ERR_EXECUTING_QUERY_FAILED = new MessageInstance_String_String("1", "ERR_EXECUTING_QUERY_FAILED", "Failed executing query: {0}; Error: {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);

	/**
	 * One-string message with the same shape as the two-string class; its event holds a
	 * one-element parameter array.
	 */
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
		 * The single argument is both substituted into the text and stored as the only event
		 * parameter, so a listener can read it without parsing the text.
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

		/**
		 * Bracketed code followed by the formatted text, built by calling the substitution again
		 * instead of calling toString(arg0).
		 */
		public final String getMessage(String arg0)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0);
		}
	}

	/**
	 * FATAL level; the one argument fills the quoted driver name in {0}.
	 */
	public static final MessageInstance_String MSG_LOAD_DRIVER_FAILED = new MessageInstance_String("2", "MSG_LOAD_DRIVER_FAILED", "The JDBC driver '{0}' could not be loaded. Please check the driver location.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);

	/**
	 * Two strings and two ints. The ints go through String.valueOf before substitution and before
	 * being stored, so the event carries only strings.
	 */
	public static class MessageInstance_String_String_int_int extends MessageLiteral
	{
		public MessageInstance_String_String_int_int(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Worked case: toString("d", "1.0", 4, 2) passes "d", "1.0", "4" and "2" for {0} to {3},
		 * the last two being the major and minor slots of MSG_DRIVER_INFO.
		 */
		public final String toString(String arg0, String arg1, int arg2, int arg3)
		{
			return super.createParameterizedText(arg0, arg1, String.valueOf(arg2), String.valueOf(arg3));
		}

		public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1, int arg2, int arg3)
		{
			String text = super.createParameterizedText(arg0, arg1, String.valueOf(arg2), String.valueOf(arg3));
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			// The parameter array repeats the String.valueOf conversions, so the stored parameters
			// match the strings used for the text.
			logEvent.setParameters(new String[] { arg0, arg1, String.valueOf(arg2), String.valueOf(arg3) });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, String arg0, String arg1, int arg2, int arg3)
		{
			logger.log(generateLogEvent(exception, arg0, arg1, arg2, arg3));
		}

		public final void log(String arg0, String arg1, int arg2, int arg3)
		{
			log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3);
		}

		public final void log(MIRLogger logger, String arg0, String arg1, int arg2, int arg3)
		{
			log(logger, null, arg0, arg1, arg2, arg3);
		}

		public final void log(Throwable exception, String arg0, String arg1, int arg2, int arg3)
		{
			log(MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3);
		}

		public final String getMessage(String arg0, String arg1, int arg2, int arg3)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0, arg1, String.valueOf(arg2), String.valueOf(arg3));
		}
	}

	/**
	 * STATUS level; its parameter types list "int" for {2} and {3}, which match the int arguments
	 * of this class.
	 */
	public static final MessageInstance_String_String_int_int MSG_DRIVER_INFO = new MessageInstance_String_String_int_int("3", "MSG_DRIVER_INFO", "Loaded JDBC driver '{0}'. Version: '{1}' (major:{2} minor:{3})",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "int", ""), new TextLiteralParameter("3", "int", "") }, "STATUS", null);
	/**
	 * FATAL level; the URL goes in {0} and the failure text in {1}.
	 */
	public static final MessageInstance_String_String MSG_CONNECTION_FAILED = new MessageInstance_String_String("4", "MSG_CONNECTION_FAILED", "Connection to the database (with URL {0}) failed: {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "FATAL", null);

	/**
	 * Message with no arguments. Unlike the other classes, its generateLogEvent sets no parameters
	 * on the event, and toString() replaces Object's toString with the formatted text.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}

		/**
		 * With nothing to substitute, only the level, the code and an optional stack trace tell
		 * events of the same literal apart.
		 */
		public final LogEvent generateLogEvent(Throwable exception)
		{
			String text = super.createParameterizedText();
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception)
		{
			logger.log(generateLogEvent(exception));
		}

		/**
		 * Shortest path: root logger, no exception.
		 */
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}

		public final void log(Throwable exception)
		{
			log(MIRLogger.getLogger(), exception);
		}

		public final String getMessage()
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText();
		}
	}

	/**
	 * DEBUG level with a null parameter array, matching the no-argument class.
	 */
	public static final MessageInstance DBG_CONNECTED = new MessageInstance("5", "DBG_CONNECTED", "Connected to the database.",
			null, "DEBUG", null);
	public static final MessageInstance_String MSG_LOADING_METADATA_FROM_DBMS = new MessageInstance_String("6", "MSG_LOADING_METADATA_FROM_DBMS", "Loading metadata from '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * DEBUG level; {0} receives which filter and {1} its parsed form, both as strings.
	 */
	public static final MessageInstance_String_String DBG_FILTER_PARSED = new MessageInstance_String_String("7", "DBG_FILTER_PARSED", "The {0} filter expression was parsed to {1}.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	public static final MessageInstance MSG_LOADING_SCHEMAS = new MessageInstance("8", "MSG_LOADING_SCHEMAS", "Loading schemas",
			null, "STATUS", null);
	public static final MessageInstance MSG_LOADING_CLASSIFIERS = new MessageInstance("9", "MSG_LOADING_CLASSIFIERS", "Loading classifiers",
			null, "STATUS", null);
	public static final MessageInstance MSG_LOADING_INDEXES = new MessageInstance("10", "MSG_LOADING_INDEXES", "Loading indexes",
			null, "STATUS", null);
	public static final MessageInstance MSG_LOADING_PROCEDURES = new MessageInstance("11", "MSG_LOADING_PROCEDURES", "Loading procedures",
			null, "STATUS", null);
	/**
	 * WARNING level; {0} receives the schema name given by the user.
	 */
	public static final MessageInstance_String WRN_BAD_USER_SCHEMA_NAME = new MessageInstance_String("12", "WRN_BAD_USER_SCHEMA_NAME", "The Schema '{0}' was not found in the metadata storage",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance WRN_NO_AVAILABLE_SCHEMES = new MessageInstance("13", "WRN_NO_AVAILABLE_SCHEMES", "The target system does not contains any available Schemas",
			null, "WARNING", null);
	public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("14", "MSG_TEST_EXECUTED", "Testing the database connection",
			null, "STATUS", null);
	/**
	 * FATAL level with no arguments, so the message carries no detail of the cause beyond an
	 * optional exception passed to log.
	 */
	public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance("15", "MSG_CONNECTION_TEST_FAILED", "Could not open the database driver connection.",
			null, "FATAL", null);
	/**
	 * WARNING level; {0} receives the option text that was not accepted.
	 */
	public static final MessageInstance_String WRN_BAD_MISCELLANEOUS_OPTION = new MessageInstance_String("16", "WRN_BAD_MISCELLANEOUS_OPTION", "The miscellaneous option '{0}' is not valid and is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance MSG_SET_MODELPROP = new MessageInstance("17", "MSG_SET_MODELPROP", "Setting model properties",
			null, "STATUS", null);
	public static final MessageInstance MSG_CREATING_METAORIGIN = new MessageInstance("18", "MSG_CREATING_METAORIGIN", "Creating meta origin",
			null, "STATUS", null);

	/**
	 * One int argument converted with String.valueOf, so log(7) stores the parameter "7" and fills
	 * {0} with it.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * The int is turned into text before substitution, so a negative count such as -1 shows as
		 * "-1".
		 */
		public final String toString(int arg0)
		{
			return super.createParameterizedText(String.valueOf(arg0));
		}

		public final LogEvent generateLogEvent(Throwable exception, int arg0)
		{
			String text = super.createParameterizedText(String.valueOf(arg0));
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(arg0) });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, int arg0)
		{
			logger.log(generateLogEvent(exception, arg0));
		}

		public final void log(int arg0)
		{
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final void log(MIRLogger logger, int arg0)
		{
			log(logger, null, arg0);
		}

		public final void log(Throwable exception, int arg0)
		{
			log(MIRLogger.getLogger(), exception, arg0);
		}

		public final String getMessage(int arg0)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(String.valueOf(arg0));
		}
	}

	/**
	 * Codes "19" to "29" all use the int class; each fills {0} with a count of items, columns or
	 * index members, as each pattern states.
	 */
	public static final MessageInstance_int MSG_CREATING_CLASSFIERS = new MessageInstance_int("19", "MSG_CREATING_CLASSFIERS", "Creating classifiers ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_FEATURES = new MessageInstance_int("20", "MSG_CREATING_FEATURES", "Creating features ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_PK = new MessageInstance_int("21", "MSG_CREATING_PK", "Creating Primary Keys ({0} columns)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_FK = new MessageInstance_int("22", "MSG_CREATING_FK", "Creating Foreign Keys ({0} columns)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_INDEXES = new MessageInstance_int("23", "MSG_CREATING_INDEXES", "Creating indexes ({0} index members)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_PROCEDURES = new MessageInstance_int("24", "MSG_CREATING_PROCEDURES", "Creating procedures ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_TRIGGERS = new MessageInstance_int("25", "MSG_CREATING_TRIGGERS", "Creating triggers ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_ARGUMENTS = new MessageInstance_int("26", "MSG_CREATING_ARGUMENTS", "Creating arguments ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_SEQUENCES = new MessageInstance_int("27", "MSG_CREATING_SEQUENCES", "Creating sequences ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_SYNONYMS = new MessageInstance_int("28", "MSG_CREATING_SYNONYMS", "Creating synonyms ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);
	public static final MessageInstance_int MSG_CREATING_STATEMENT = new MessageInstance_int("29", "MSG_CREATING_STATEMENT", "Init views statement ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);

	/**
	 * Four-string message; the arguments map to {0} through {3} in order, whatever order the
	 * placeholders take in the pattern.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0, String arg1, String arg2, String arg3)
		{
			return super.createParameterizedText(arg0, arg1, arg2, arg3);
		}

		public final LogEvent generateLogEvent(Throwable exception, String arg0, String arg1, String arg2, String arg3)
		{
			String text = super.createParameterizedText(arg0, arg1, arg2, arg3);
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { arg0, arg1, arg2, arg3 });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, String arg0, String arg1, String arg2, String arg3)
		{
			logger.log(generateLogEvent(exception, arg0, arg1, arg2, arg3));
		}

		public final void log(String arg0, String arg1, String arg2, String arg3)
		{
			log(MIRLogger.getLogger(), null, arg0, arg1, arg2, arg3);
		}

		public final void log(MIRLogger logger, String arg0, String arg1, String arg2, String arg3)
		{
			log(logger, null, arg0, arg1, arg2, arg3);
		}

		public final void log(Throwable exception, String arg0, String arg1, String arg2, String arg3)
		{
			log(MIRLogger.getLogger(), exception, arg0, arg1, arg2, arg3);
		}

		public final String getMessage(String arg0, String arg1, String arg2, String arg3)
		{
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0, arg1, arg2, arg3);
		}
	}

	/**
	 * FATAL level. The arguments are parent kind, parent name, child kind and child name, while
	 * the sentence names the child first, so {2} and {3} appear before {0} and {1}.
	 */
	public static final MessageInstance_String_String_String_String ERR_NAME_COLLISION = new MessageInstance_String_String_String_String("30", "ERR_NAME_COLLISION", "There already exists a {2} with the name '{3}' in the parent {0} '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "FATAL", null);
	/**
	 * WARNING level, with the same argument order as ERR_NAME_COLLISION: container first, then the
	 * repeated entry.
	 */
	public static final MessageInstance_String_String_String_String WRN_DUPLICATE_ENTRY = new MessageInstance_String_String_String_String("31", "WRN_DUPLICATE_ENTRY", "The {2} with the name '{3}' is referenced multiple times in the {0} '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WRN_EMPTY_DATASCHEMA = new MessageInstance_String("32", "WRN_EMPTY_DATASCHEMA", "The empty database schema '{0}' is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * WARNING level despite the MSG_ name; {0} receives the procedure name shared by several
	 * procedures.
	 */
	public static final MessageInstance_String MSG_DUPLICATE_PROC_NAMES = new MessageInstance_String("33", "MSG_DUPLICATE_PROC_NAMES", "There are several procedures named '{0}'; they are imported with unique names.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WRN_PROC_SCHEMA_NF = new MessageInstance_String("34", "WRN_PROC_SCHEMA_NF", "The schema '{0}' of a procedure was not found; the procedure is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String WRN_PROC_CLASSIFIER_NF = new MessageInstance_String_String("35", "WRN_PROC_CLASSIFIER_NF", "The package '{0}' of schema '{1}' holding a procedure was not found; the procedure is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	/**
	 * {1} comes before {0} in the text: arg0 is the argument name and arg1 the procedure name, so
	 * callers must pass them in that order.
	 */
	public static final MessageInstance_String_String WRN_ARG_PROC_NF = new MessageInstance_String_String("36", "WRN_ARG_PROC_NF", "The procedure '{1}' of the argument '{0}' was not found; the argument is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WRN_ARG_NONAME = new MessageInstance_String("37", "WRN_ARG_NONAME", "An argument of the procedure '{0}' has no name; it is named after its position.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String WRN_ALIAS_SCHEMA_NF = new MessageInstance_String_String("38", "WRN_ALIAS_SCHEMA_NF", "The schema '{0}' of the synonym '{1}' was not found; the synonym is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String WRN_PUBLIC_SYNONYM_NAME_IS_DUPLICATE = new MessageInstance_String_String("39", "WRN_PUBLIC_SYNONYM_NAME_IS_DUPLICATE", "The synonym '{0}' has the name of another object of the schema '{1}'; the synonym is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String SYNONYM_NOREF = new MessageInstance_String("40", "SYNONYM_NOREF", "The object the synonym '{0}' refers to was not found; the synonym is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * ERROR level, while the other synonym messages here are WARNING; {0} is the synonym and {1}
	 * the object it refers to.
	 */
	public static final MessageInstance_String_String ERR_SYNONYM_LOOP = new MessageInstance_String_String("41", "ERR_SYNONYM_LOOP", "The synonym '{0}' refers to '{1}', which leads back to the synonym itself; the synonym is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	public static final MessageInstance_String WRN_TRIGG_SCHEMA_NF = new MessageInstance_String("42", "WRN_TRIGG_SCHEMA_NF", "The schema '{0}' of a trigger was not found; the trigger is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	/**
	 * Last literal, code "43". The message codes run from "1" to "43" in declaration order, and a
	 * new literal must also be added to the static block below.
	 */
	public static final MessageInstance_String_String WRN_TRIGG_CLASSIFIER_NF = new MessageInstance_String_String("43", "WRN_TRIGG_CLASSIFIER_NF", "The table or view '{0}' of schema '{1}' holding a trigger was not found; the trigger is ignored.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);

	static
	{
		// Runs after every literal above is built; a literal declared below this block would be
		// added as null.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBC_IMPORT_DESCRIPTION);
		// The adds follow the declaration order, and ALL_LITERALS is an ArrayList, so this is the
		// order in which listAllTextLiterals returns them.
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_DRIVER);
		ALL_LITERALS.add(BP_URL);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_CATALOG);
		ALL_LITERALS.add(BP_SCHEMA_GENERIC);
		ALL_LITERALS.add(BP_TABLES);
		ALL_LITERALS.add(BP_IMPORT_INDEXES);
		ALL_LITERALS.add(SP_DETAILS_SIGNATURE);
		ALL_LITERALS.add(SP_DETAILS_CODE);
		ALL_LITERALS.add(SP_DETAILS_LINEAGE);
		ALL_LITERALS.add(SP_DETAILS_ENUM);
		ALL_LITERALS.add(SP_DETAILS_NOLINEAGE_ENUM);
		ALL_LITERALS.add(BP_STORED_PROCEDURE_DETAILS);
		ALL_LITERALS.add(BP_STORED_PROCEDURE_DETAILS_NOLINEAGE);
		ALL_LITERALS.add(CASE_AUTO);
		ALL_LITERALS.add(CASE_SENSITIVE);
		ALL_LITERALS.add(CASE_INSENSITIVE);
		ALL_LITERALS.add(CASE_ENUM);
		ALL_LITERALS.add(BP_CASE_SENSITIVE);
		ALL_LITERALS.add(BP_EXTRACT_SYNONYMS);
		ALL_LITERALS.add(BP_EXTRACT_VIEWS_SQL);
		ALL_LITERALS.add(BP_EXTRACT_SP_TEXT);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		// Messages start here, after all option, enumeration and default literals.
		ALL_LITERALS.add(ERR_EXECUTING_QUERY_FAILED);
		ALL_LITERALS.add(MSG_LOAD_DRIVER_FAILED);
		ALL_LITERALS.add(MSG_DRIVER_INFO);
		ALL_LITERALS.add(MSG_CONNECTION_FAILED);
		ALL_LITERALS.add(DBG_CONNECTED);
		ALL_LITERALS.add(MSG_LOADING_METADATA_FROM_DBMS);
		ALL_LITERALS.add(DBG_FILTER_PARSED);
		ALL_LITERALS.add(MSG_LOADING_SCHEMAS);
		ALL_LITERALS.add(MSG_LOADING_CLASSIFIERS);
		ALL_LITERALS.add(MSG_LOADING_INDEXES);
		ALL_LITERALS.add(MSG_LOADING_PROCEDURES);
		ALL_LITERALS.add(WRN_BAD_USER_SCHEMA_NAME);
		ALL_LITERALS.add(WRN_NO_AVAILABLE_SCHEMES);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(WRN_BAD_MISCELLANEOUS_OPTION);
		ALL_LITERALS.add(MSG_SET_MODELPROP);
		ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
		// The int-count messages follow in code order, "19" first.
		ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
		ALL_LITERALS.add(MSG_CREATING_FEATURES);
		ALL_LITERALS.add(MSG_CREATING_PK);
		ALL_LITERALS.add(MSG_CREATING_FK);
		ALL_LITERALS.add(MSG_CREATING_INDEXES);
		ALL_LITERALS.add(MSG_CREATING_PROCEDURES);
		ALL_LITERALS.add(MSG_CREATING_TRIGGERS);
		ALL_LITERALS.add(MSG_CREATING_ARGUMENTS);
		ALL_LITERALS.add(MSG_CREATING_SEQUENCES);
		ALL_LITERALS.add(MSG_CREATING_SYNONYMS);
		ALL_LITERALS.add(MSG_CREATING_STATEMENT);
		ALL_LITERALS.add(ERR_NAME_COLLISION);
		ALL_LITERALS.add(WRN_DUPLICATE_ENTRY);
		ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
		ALL_LITERALS.add(MSG_DUPLICATE_PROC_NAMES);
		ALL_LITERALS.add(WRN_PROC_SCHEMA_NF);
		ALL_LITERALS.add(WRN_PROC_CLASSIFIER_NF);
		ALL_LITERALS.add(WRN_ARG_PROC_NF);
		ALL_LITERALS.add(WRN_ARG_NONAME);
		ALL_LITERALS.add(WRN_ALIAS_SCHEMA_NF);
		ALL_LITERALS.add(WRN_PUBLIC_SYNONYM_NAME_IS_DUPLICATE);
		ALL_LITERALS.add(SYNONYM_NOREF);
		ALL_LITERALS.add(ERR_SYNONYM_LOOP);
		ALL_LITERALS.add(WRN_TRIGG_SCHEMA_NF);
		ALL_LITERALS.add(WRN_TRIGG_CLASSIFIER_NF);
		// A new instance is made only to call loadLocalizations once ALL_LITERALS is full; the
		// instance is not kept.
		new MBI_JDBC4().loadLocalizations();
	}

	/**
	 * Returns the static list itself, not a copy, so a change made through the returned list
	 * changes the registry seen by every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
