package MITI.messages.MIRJdbcNetezza;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class defines a set of configurable {@link TextLiteral} elements, including the
 * raw text, text IDs, and optional documentation strings. <br>
 * All elements of this class can be used as constants and are statically initialized.
 * Language localizations are loaded when the class is initialized.
 */
public class MBI_JDBC4_NETEZZA extends TextLiteralsCollection
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDocumentId()
	{
		return "MIRJdbcNetezzaImport";
	}

	/* =======================================================================
	 *
	 * Static definitions and initialization.
	 *
	 * ======================================================================= */

	//  All available tokens of this class.
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	//  ID prefix for all constants defined in this class.
	private static final String PREFIX = "MBI_JDBC4_NETEZZA";

	/**
	 * @return id prefix for all tokens in the class
	 */
	public static String prefix()
	{
		// Static form of getPrefix, usable without an instance, which is how the bridge
		// specification calls it.
		return PREFIX;
	}

	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	/* =======================================================================
	 *
	 * Message initialization. <br>
	 *
	 * ======================================================================= */

	/**
	 * Returns all text literal elements defined in this class.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself. The static block below fills it once, in
		// registration order.
		return ALL_LITERALS;
	}

	/**
	 * Base class for localizable constants that can have parameterizable messages.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Creates and identifies a parameterized message.
		 * @param docAnchor anchor of the documentation string
		 * @param id id of the message
		 * @param text pattern for formatting message parameters
		 * @param formatters custom formatters for message parameters
		 */
		public TextInstance(String docAnchor, String id, String text, TextLiteralParameter[] formatters)
		{
			super(docAnchor, id, text, formatters);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public final String toString()
		{
			// Formats with an empty argument array, so the text comes out with no parameters
			// substituted.
			return createParameterizedText(new String[0]);
		}
	}

	/* =======================================================================
	 *
	 * Static field definitions.
	 *
	 * ======================================================================= */

	public static final TextInstance BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION = new TextInstance(
		"JdbcNetezzaImportDescription",
		"BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION",
		"IMPORTING FROM A NETEZZA DATABASE USING JDBC.\n",
		null
	);

	public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance(
		"BP_DRIVER_LOCATION_DEFAULT",
		"BP_DRIVER_LOCATION_DEFAULT",
		"",
		null
	);

	/**
	 * Each default is declared before the option that uses it. Static fields initialize in textual
	 * order, so a default placed after its option would still be null when passed here.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
		"BP_DRIVER_LOCATION",
		"BP_DRIVER_LOCATION",
		"Driver location",
		"Driver location",
		"Directory",
		"\n" +
		"This parameter is optional.\n" +
		"\n" +
		"By default, all necessary JARs will be loaded from:\n" +
		"'${MODEL_BRIDGE_HOME}/java/Jdbc/netezza'\n" +
		"\n" +
		"However, you may use this parameter to specify a different location.  " +
		"All JARs found in the specified folder will be added to the CLASSPATH.\n",
		null,
		BP_DRIVER_LOCATION_DEFAULT
	);

	public static final TextInstance BP_HOST_DEFAULT = new TextInstance(
		"BP_HOST_DEFAULT",
		"BP_HOST_DEFAULT",
		"localhost",
		null
	);

	public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral(
		"BP_HOST",
		"BP_HOST",
		"Host",
		"Host",
		"String",
		"",
		null,
		BP_HOST_DEFAULT
	);

	/**
	 * Keep this in step with the BP_PORT description text, which repeats 5480 as the default.
	 */
	public static final TextInstance BP_PORT_DEFAULT = new TextInstance(
		"BP_PORT_DEFAULT",
		"BP_PORT_DEFAULT",
		"5480",
		null
	);

	public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral(
		"BP_PORT",
		"BP_PORT",
		"Port",
		"Port",
		"Numeric",
		"Netezza database engine service port number. Default value is 5480.\n",
		null,
		BP_PORT_DEFAULT
	);

	/**
	 * There is no default: the database must be supplied, and the bridge also uses it as the
	 * catalog name.
	 */
	public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral(
		"BP_DATABASE",
		"BP_DATABASE",
		"Database",
		"Database",
		"String",
		"Database." +"\n",
		null,
		null
	);

	public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
		"BP_USER",
		"BP_USER",
		"User",
		"User",
		"String",
		"The database user name on whose behalf the connection is being made.\n",
		null,
		null
	);

	/**
	 * The bridge upper-cases this list before parsing it into schema filters, so patterns match
	 * upper-case names whatever case the user types.
	 */
	public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral(
		"BP_SCHEMA",
		"BP_SCHEMA",
		"Schema",
		"Schema",
		"String",
		" Description: you can specify a list of database schemas to import.\n" +
		" When the list is empty all available schemas are imported.\n" +
		"The list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\n" +
		"You can specify schema name patterns using SQL LIKE expressions syntax.\n" +
		"Patterns support inclusions and exclusions.\n" +
		"Here is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n" +
		"- start with A or\n" +
		"- end with B or\n" +
		"- contain C or\n" +
		"- equal D\n" +
		"\n" +
		"Note: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n" +
		"\n" +
		"To exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\n" +
		"that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n" +
		"\n ",
		null,
		null
	);

	// Register all the tokens and load their localizations.
	static
	{
		// This block must follow every field declaration so that each literal already exists when
		// it is added. A new literal needs its own add line here.
		ALL_LITERALS.add(BRIDGE_SPEC_JDBCNETEZZA_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);
		ALL_LITERALS.add(BP_HOST_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_HOST);
		ALL_LITERALS.add(BP_PORT_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PORT);
		((ArrayList) ALL_LITERALS).add(BP_DATABASE);
		((ArrayList) ALL_LITERALS).add(BP_USER);
		((ArrayList) ALL_LITERALS).add(BP_SCHEMA);
		// Runs after all registrations so that localization loading sees the complete list.
		new MBI_JDBC4_NETEZZA().loadLocalizations();
	}
}
