/*
 * Holds the fixed user-facing text for a JDBC metadata import bridge: one description literal plus
 * an option literal for each connection setting, each option paired with a literal holding its
 * default value. All of them are static constants built as the class loads. A static block then
 * gathers them, in declaration order, into one list that `listAllTextLiterals` hands to the
 * superclass. Finally it calls `loadLocalizations` on a throwaway instance. `getPrefix` and
 * `getDocumentId` give the superclass the keys that identify this collection.
 */
package MITI.messages.MIRJdbcSybase;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Callers read the text through the public static constants. An instance is only needed so the
 * superclass hooks below can be called.
 */
public class MBI_JDBC4_SYBASE extends TextLiteralsCollection {
	/**
	 * Declared before every literal and before the static block, so the list already exists when
	 * the block fills it. It is the same list object returned on every `listAllTextLiterals` call.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_JDBC4_SYBASE";

	/**
	 * Static twin of `getPrefix`, so the prefix can be read without an instance. Both return the
	 * same literal and must be kept in step when it changes.
	 */
	public static String prefix() {
		return "MBI_JDBC4_SYBASE";
	}

	@Override
	public String getPrefix() {
		return "MBI_JDBC4_SYBASE";
	}

	/**
	 * The document id differs from the prefix, so the two are not interchangeable when wiring this
	 * collection into the superclass.
	 */
	@Override
	protected String getDocumentId() {
		return "MIRJdbcSybaseImport";
	}

	/**
	 * A literal whose printed form is its expanded parameterized text rather than the default
	 * object form. Every instance in this class passes null parameters, so the expansion has no
	 * arguments to fill in.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String shortName, String name, String text, TextLiteralParameter[] params) {
			super(shortName, name, text, params);
		}

		/**
		 * Final, so a subclass cannot make string concatenation or logging print anything other
		 * than the parameterized text.
		 */
		@Override
		public final String toString() {
			return createParameterizedText();
		}
	}

	/**
	 * Unlike the option defaults below, the short name here differs from the full name, so lookups
	 * by either key must use the matching one.
	 */
	public static final  TextInstance BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION = new TextInstance("JdbcSybaseImportDescription", "BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION", "IMPORTING FROM A SYBASE SERVER DATABASE USING JDBC.\n\nThis bridge establishes a JDBC connection with a physical database in order to extract the physical metadata.   It is critical that the parameters are filled correctly for the local connection requirements on the client workstation that is running the bridge.   \nNote, that you must specify the driver path (jconn3d.jar and jTDS3d.jar) to use this bridge.\n\nPlease refer to the individual parameter tools tips for more detailed examples by database type.\n\nDriver details:\n- driver name: jConnect (TM) for JDBC (TM) (com.sybase.jdbc3.jdbc.SybDriver)\n- driver version: jConnect (TM) for JDBC(TM)/6.05(Build 26023)/P/EBF14466/DEBUG/JDK14/Thu Mar 15 1:01:34 2007 \n- files: jconn3d.jar (578,426 bytes), jTDS3d.jar (195,012 bytes) \n- files location: ${MODEL_BRIDGE_HOME}/java/Jdbc/sybase\n", null);

	/**
	 * Each default literal is declared just above the option that takes it. Static fields
	 * initialize in textual order, so moving a default below its option would pass null into the
	 * option's constructor.
	 */
	public static final  TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
	/**
	 * Arguments run: id, name, two display labels, value kind, tooltip text, an unused null slot
	 * and the default literal. The other options follow the same pattern.
	 */
	public static final  BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/sybase'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n", null, BP_DRIVER_LOCATION_DEFAULT);

	public static final  TextInstance BP_HOST_SYBASE_DEFAULT = new TextInstance("BP_HOST_SYBASE_DEFAULT", "BP_HOST_SYBASE_DEFAULT", "localhost", null);
	public static final  BridgeOptionLiteral BP_HOST_SYBASE = new BridgeOptionLiteral("BP_HOST_SYBASE", "BP_HOST_SYBASE", "Host", "Host", "String", "Host name or IP address where the database server is running.\n", null, BP_HOST_SYBASE_DEFAULT);

	/**
	 * The default is the text "5000" even though the option's kind is "Numeric". Any conversion to
	 * a number happens outside this class.
	 */
	public static final  TextInstance BP_PORT_SYBASE_DEFAULT = new TextInstance("BP_PORT_SYBASE_DEFAULT", "BP_PORT_SYBASE_DEFAULT", "5000", null);
	public static final  BridgeOptionLiteral BP_PORT_SYBASE = new BridgeOptionLiteral("BP_PORT_SYBASE", "BP_PORT_SYBASE", "Port", "Port", "Numeric", "Database engine service port number. Default value is 5000.\n", null, BP_PORT_SYBASE_DEFAULT);

	public static final  TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT", "", null);
	public static final  BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "The database user name on whose behalf the connection is being made.\n\nImportant note about permissions:\nThis bridge reads the metadata for a database, rather than the data.   Hence, permission assignments need to be quite different than for a standard database user.   The bridge requires access to the system tables, not the actual data tables, thus it is highly recommended that one engages their DB Admin staff to ensure proper permissions for the user name entered here.\n\nWe do not have any specific instructions as to what are the minimal set of permissions required as it varies from database type to database type, as well as from version to version.   In order to ensure that the bridge is working properly, one must first import using the bridge with a FULL Sys Admin type user name (all permissions), i.e., the same type of user name that is used to create and maintain the DB.   Once the bridge is working properly against a give DB, then the DB Admin staff may create a user with lesser privileges that still produce a successful result.\n\nNote, this parameter is not required.  In the case of Oracle and Microsoft SQL Server one can specify user credentials in the cHost bridge parameter.  In addtion, many Microsoft Access databases allow one to connect without specifying user credentials. \nAlso, for the Microsoft SQL Server specific bridge, if this parameter is empty, then it is assumed that integrated security is being used (see http://msdn.microsoft.com/en-us/library/ms378428.aspx#Connectingintegrated).  In this case, the bridge will attempt to connect with this type of signature:\n\n     jdbc:sqlserver://; integratedSecurity=true \n  instead of\n\n  jdbc:sqlserver://; user=userid;password=userpassword\n\nHowever, in order for this to work, the user must the sqljdbc_auth.dll available on the PATH environment variable.  Also the version of the library must match the version of the sqljdbc4.jar that they are using.\n\n", null, BP_USER_DEFAULT);

	/**
	 * This default's name refers to a catalog, while the option that uses it is the database
	 * filter. Keep the pairing when renaming either one.
	 */
	public static final  TextInstance BP_CATALOG_JDBC_DEFAULT = new TextInstance("BP_CATALOG_JDBC_DEFAULT", "BP_CATALOG_JDBC_DEFAULT", "", null);
	public static final  BridgeOptionLiteral BP_SYBASE_DATABASE = new BridgeOptionLiteral("BP_SYBASE_DATABASE", "BP_SYBASE_DATABASE", "Database", "Database", "Repository_Model", "    This option can be used as a constraint to import a specific database by its name.\n\nThe possible values are one database name: only the schemas and tables that belong to this database will be imported.\n\nExample:\nAdventureWorksDW - import tables from the 'AdventureWorksDW' database.\n", null, BP_CATALOG_JDBC_DEFAULT);

	/**
	 * The schema option is typed "Repository_Subset" where the database option is
	 * "Repository_Model". Its tooltip describes a semicolon-separated list of LIKE patterns with
	 * NOT exclusions, so the value it holds is filter syntax, not a single name.
	 */
	public static final  TextInstance BP_SCHEMA_JDBC_DEFAULT = new TextInstance("BP_SCHEMA_JDBC_DEFAULT", "BP_SCHEMA_JDBC_DEFAULT", "", null);
	public static final  BridgeOptionLiteral BP_SYBASE_SCHEMA = new BridgeOptionLiteral("BP_SYBASE_SCHEMA", "BP_SYBASE_SCHEMA", "Schema", "Schema", "Repository_Subset", " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, BP_SCHEMA_JDBC_DEFAULT);

	static {
		// This block runs after every field initializer above it, so each added constant is
		// already non-null. Each default is added immediately before its option, so list order
		// mirrors declaration order.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCSYBASE_IMPORT_DESCRIPTION);

		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);

		ALL_LITERALS.add(BP_HOST_SYBASE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HOST_SYBASE);

		ALL_LITERALS.add(BP_PORT_SYBASE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PORT_SYBASE);

		ALL_LITERALS.add(BP_USER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_USER);

		ALL_LITERALS.add(BP_CATALOG_JDBC_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SYBASE_DATABASE);

		ALL_LITERALS.add(BP_SCHEMA_JDBC_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SYBASE_SCHEMA);

		// Called last, after all literals are registered. Anything reached through
		// `listAllTextLiterals` during this call therefore sees the complete list.
		new MBI_JDBC4_SYBASE().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, not a copy, so every instance exposes the same
	 * literals.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
