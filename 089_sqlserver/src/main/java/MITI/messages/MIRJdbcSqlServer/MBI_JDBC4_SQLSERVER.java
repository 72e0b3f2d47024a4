/*
 * Declares the user-visible texts of the SQL Server import bridge as static literals and registers
 * them in one list. These are its description and, for each parameter, a label, type, help text
 * and default. Static fields initialize in textual order, so the list and every literal exist
 * before the static block adds them and loads localizations. listAllTextLiterals, the prefix
 * methods and the document id give the inherited collection code its view of the set.
 */
package MITI.messages.MIRJdbcSqlServer;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Text literals of the Microsoft SQL Server JDBC import bridge.
 */
public class MBI_JDBC4_SQLSERVER extends TextLiteralsCollection
{
	/** Every literal of the collection, filled by the static block at the end. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Returned by both prefix() and getPrefix(), so the static and instance forms always agree.
	 */
	private static final String PREFIX = "MBI_JDBC4_SQLSERVER";

	/**
	 * Static, so callers such as getSpecification can pass the prefix without building an
	 * instance.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	public String getPrefix()
	{
		return PREFIX;
	}

	protected String getDocumentId()
	{
		return "MIRJdbcMicrosoftSqlServerImport";
	}

	/**
	 * A literal whose text is its pattern filled with its parameters; every literal declared here
	 * passes null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String context, String name, String pattern, TextLiteralParameter[] parameters)
		{
			super(context, name, pattern, parameters);
		}

		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}

	public static final TextInstance BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION = new TextInstance("JdbcMicrosoftSqlServerImportDescription", "BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION", "IMPORTING FROM A MICROSOFT SQL SERVER DATABASE USING JDBC.\n"
			+ "The bridge reads the system tables of the database (sysobjects, syscolumns, sysindexes, ...).\n", null);
	/**
	 * Declared above BP_DRIVER_LOCATION, which names it as its default; Java rejects a simple-name
	 * forward reference to a static field in a static initializer.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory",
			"\n"
			+ "This parameter is optional.\n"
			+ "\n"
			+ "By default, all necessary JARs will be loaded from:\n"
			+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/sqlserver'\n"
			+ "\n"
			+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n",
			null, BP_DRIVER_LOCATION_DEFAULT);
	public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null);
	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String",
			"Host name or IP address where the database server is running.\n",
			null, BP_HOST_DEFAULT);
	/**
	 * The default text 1433 matches the port quoted in BP_PORT's help, so the two must change
	 * together.
	 */
	public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "1433", null);
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric",
			"Database engine service port number. Default value is 1433.\n",
			null, BP_PORT_DEFAULT);
	/**
	 * BP_DATABASE and BP_USER pass null as their default, unlike host and port.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "String",
			"Database.\n",
			null, null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String",
			"The database user name on whose behalf the connection is being made.\n",
			null, null);
	/**
	 * Typed Repository_Subset, unlike the String type of the other connection fields; its help
	 * describes the semicolon-separated LIKE patterns, with NOT for exclusions, that
	 * SqlServerImportBridge parses with SqlFilterParser.
	 */
	public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("BP_SCHEMA", "BP_SCHEMA", "Schema", "Schema", "Repository_Subset",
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
	 * ALL_LITERALS is declared above every literal, so it is already built when this block runs
	 * after them.
	 */
	static
	{
		// Runs after every literal above is built; a literal declared below this block would be
		// added as null.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_HOST_DEFAULT);
		ALL_LITERALS.add(BP_HOST);
		ALL_LITERALS.add(BP_PORT_DEFAULT);
		ALL_LITERALS.add(BP_PORT);
		ALL_LITERALS.add(BP_DATABASE);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_SCHEMA);
		// Comes after every add, so the list that listAllTextLiterals returns already holds all
		// ten literals when loadLocalizations runs.
		new MBI_JDBC4_SQLSERVER().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, so a caller that changes it changes it for every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
