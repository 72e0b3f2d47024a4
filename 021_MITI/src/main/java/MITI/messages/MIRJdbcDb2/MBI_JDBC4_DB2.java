/*
 * Holds the DB2 bridge's user-facing text literals: the bridge description plus, for each
 * parameter, a BridgeOptionLiteral with its label and help text and a TextInstance holding its
 * default value. Each option is built with a reference to its default. The static block then
 * registers every literal in ALL_LITERALS, which listAllTextLiterals returns to the base
 * collection, and afterwards loads localizations through a new instance. PREFIX and the document
 * id identify this collection to its callers.
 */
package MITI.messages.MIRJdbcDb2;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This collection contains all text literals used by the collection's bridges.
 */

public class MBI_JDBC4_DB2 extends TextLiteralsCollection
{
	/**
	 * Text literal whose string form is the parameterized text. toString is final, so subclasses
	 * cannot change how it prints.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Arguments go to the parameterized base in order: name, code, text, and a parameter array
		 * that every literal here passes as null.
		 */
		public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters)
		{
			super(name, code, text, parameters);
		}

		@Override
		public final String toString()
		{
			return this.createParameterizedText();
		}

	}

	/**
	 * A static list, so every instance of the collection returns the same list, filled once by the
	 * static block.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_JDBC4_DB2";

	/**
	 * A static accessor, so getSpecification in the bridge interface can get the prefix without
	 * creating an instance; it returns the same value as getPrefix.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * No-argument constructor; the static block uses it to create the instance that loads
	 * localizations.
	 */
	public MBI_JDBC4_DB2()
	{
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	@Override
	protected String getDocumentId()
	{
		return "MIRJdbcDb2Import";
	}

	/**
	 * The description is a single literal whose text is built by concatenating lines joined with
	 * newline characters.
	 */
	public static final TextInstance BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT_DESCRIPTION = new TextInstance(
		 "JdbcIbmDb2UdbImportDescription", "BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT_DESCRIPTION",
		 " IMPORTING FROM A DB2 UNIVERSAL DATABASE USING JDBC.\n"
		 + "\n"
		 + "This bridge establishes a JDBC connection with a physical DB2 database in order to extract the physical metadata.   It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.   Please refer to the individual parameter's tool tips for more detailed examples.\n"
		 + "\n"
		 + "Note about permissions:\n"
		 + "The username specified must have the CONNECT permission. \n"
		 + "\n"
		 + "Driver details:\n"
		 + "- driver name: DB2 JDBC 4.0 Driver (com.ibm.db2.jcc.DB2Driver)\n"
		 + "- driver version / build: 10.1 / 4.13.127\n"
		 + "- file: db2jcc4.jar (3,714,904 bytes)\n"
		 + "- file location: ${MODEL_BRIDGE_HOME}/java/Jdbc/db2\n"
		 , null);
	/**
	 * Empty default, paired with the driver location option below.
	 */
	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT",
		"", null);
	/**
	 * The last argument is the default literal declared just above it. Static fields initialize in
	 * textual order, so each default must stay above its option or the option would receive null.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION",
		"Driver location", "Driver location", "Directory",
		"\n"
		+ "This parameter is optional.\n"
		+ "\n"
		+ "By default, all necessary JARs will be loaded from:\n"
		+ "'${MODEL_BRIDGE_HOME}/java/Jdbc/db2'\n"
		+ "\n"
		+ "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
		+ ""
		, null, BP_DRIVER_LOCATION_DEFAULT);
	/**
	 * Default host value used for the host option below.
	 */
	public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT",
		"localhost", null);
	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST",
		"Host", "Host", "String",
		"Host name or IP address where DB2 UDB server is running.\n"
		, null, BP_HOST_DEFAULT);
	/**
	 * The port default is stored as text; createOptions reads the port as a string and adds it to
	 * the URL unchanged.
	 */
	public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT",
		"446", null);
	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT",
		"Port", "Port", "Numeric",
		"DB2 UDB server port number. Defult value is 446.\n"
		, null, BP_PORT_DEFAULT);
	/**
	 * Empty default for the database name; createOptions adds this value to the URL and also uses
	 * it as the catalog.
	 */
	public static final TextInstance BP_DATABASE_NAME_DEFAULT = new TextInstance("BP_DATABASE_NAME_DEFAULT", "BP_DATABASE_NAME_DEFAULT",
		"", null);
	public static final BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral("BP_DATABASE_NAME", "BP_DATABASE_NAME",
		"Database", "Database", "String",
		"Database instance name.\n"
		, null, BP_DATABASE_NAME_DEFAULT);
	/**
	 * Empty default, so no user is set unless one is given.
	 */
	public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT",
		"", null);
	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER",
		"User", "User", "String",
		"The database user name on whose behalf the connection is being made.\n"
		+ "\n"
		+ "Important note about permissions:\n"
		+ "This bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the user name entered here.\n"
		+ "\n"
		+ "We do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of user name that is used to create and maintain the DB.   Once the bridge is working properly against a give DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n"
		+ "\n"
		+ "Note, this parameter is not required.  In the case of Oracle and SQL Server one can specify user credentials in the cHost bridge parameter.  In addtion, many Microsoft Access databases allow one to connect without specifying user credentials. \n"
		+ "Also, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  In this case, the bridge will attempt to connect with this type of signature:\n"
		+ "\n"
		+ "     jdbc:sqlserver://; integratedSecurity=true \n"
		+ "  instead of\n"
		+ "\n"
		+ "  jdbc:sqlserver://; user=userid;password=userpassword\n"
		+ "\n"
		+ "However, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n"
		+ "\n"
		+ ""
		, null, BP_USER_DEFAULT);
	/**
	 * Default for the schema option below, which is named BP_DB2_SCHEMA while its default is named
	 * BP_SCHEMA_DEFAULT.
	 */
	public static final TextInstance BP_SCHEMA_DEFAULT = new TextInstance("BP_SCHEMA_DEFAULT", "BP_SCHEMA_DEFAULT",
		"", null);
	/**
	 * Db2ImportBridge.isSchemaParameter matches this option's id, and createOptions parses its
	 * value into a schema filter with the schema target type.
	 */
	public static final BridgeOptionLiteral BP_DB2_SCHEMA = new BridgeOptionLiteral("BP_DB2_SCHEMA", "BP_DB2_SCHEMA",
		"Schema", "Schema", "Repository_Subset",
		" Description: you can specify a list of database schemas to import.\n"
		+ " When the list is empty all available schemas are imported.\n"
		+ "The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n"
		+ "You can specify schema name patterns using DB2 SQL LIKE expressions syntax.\n"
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
		+ "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n"
		+ "\n"
		+ "System schemas (that start with SYS) and all objects they have are ignored by default. To import them specify '-s' option in Miscellaneous parameter.\n"
		, null, BP_SCHEMA_DEFAULT);

	/**
	 * Runs after all the field initializers above it, so every literal exists when it is added. A
	 * new literal that is not added here will not be returned by listAllTextLiterals.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_HOST_DEFAULT);
		ALL_LITERALS.add(BP_HOST);
		ALL_LITERALS.add(BP_PORT_DEFAULT);
		ALL_LITERALS.add(BP_PORT);
		ALL_LITERALS.add(BP_DATABASE_NAME_DEFAULT);
		ALL_LITERALS.add(BP_DATABASE_NAME);
		ALL_LITERALS.add(BP_USER_DEFAULT);
		ALL_LITERALS.add(BP_USER);
		ALL_LITERALS.add(BP_SCHEMA_DEFAULT);
		ALL_LITERALS.add(BP_DB2_SCHEMA);
		// Called only after the list is complete; the new instance's listAllTextLiterals returns
		// this same static list.
		new MBI_JDBC4_DB2().loadLocalizations();
	}
}
