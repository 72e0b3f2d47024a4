/*
 * Holds the text for a JDBC import from a Redshift database: a bridge description plus bridge
 * options for driver folder, host, port, database, user and schema filter. The driver folder, host
 * and port options each take a separate default-value literal. Each literal is a static constant.
 * The static block gathers them into one shared list in declaration order, then calls
 * loadLocalizations on a fresh instance, and listAllTextLiterals hands that same list to the base
 * collection.
 */
package MITI.messages.MIRJdbcRedShift;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_JDBC4_REDSHIFT extends TextLiteralsCollection {

    /**
     * Static fields initialize in textual order, so this list exists before the constants below
     * are built and before the static block adds them.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();



    /**
     * Lets callers read the prefix without an instance; gives the same value as getPrefix.
     */
    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }

    protected String getDocumentId() {
        return "MIRJdbcRedShiftImport";
    }


    /**
     * Literal type used for the description and the default values; every constant here passes
     * null parameters. The final toString yields the parameterized text, so string concatenation
     * shows the text, not an object identity.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(String i_itemType, String i_suffix, String i_text, TextLiteralParameter[] i_params) {
            super(i_itemType, i_suffix, i_text, i_params);
        }

        public final String toString() {
            return createParameterizedText();
        }

    }



    public MBI_JDBC4_REDSHIFT() {
    }

    /**
     * Declared below its users, yet a static final String set from a literal is a compile-time
     * constant, so prefix() and getPrefix() never see it unset.
     */
    static private final String PREFIX = "MBI_JDBC4_REDSHIFT";

    
    public static final TextInstance BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION = new TextInstance("JdbcRedShiftImportDescription", "BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION", "IMPORTING FROM A REDSHIFT DATABASE USING JDBC.\n", null);


    /**
     * Empty default, so no folder is preset; the option text says the bundled JARs are then used.
     */
    public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "\nThis parameter is optional.\n\nBy default, all necessary JARs will be loaded from:\n'${MODEL_BRIDGE_HOME}/java/Jdbc/redshift'\n\nHowever, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n", null, BP_DRIVER_LOCATION_DEFAULT);


    public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null);
    public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name or IP address where the database server is running.\nFor example: databasename.cuca6efcvrxs.us-west-2.redshift.amazonaws.com", null, BP_HOST_DEFAULT);

    public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5439", null);
    public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric", "Database engine service port number. Default value is 5439.\n", null, BP_PORT_DEFAULT);
    /**
     * Database and user pass null as their default literal, unlike host and port.
     */
    public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "String", "Database.\n", null, null);
    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "The database user name on whose behalf the connection is being made.\n", null, null);
    /**
     * The help text describes semicolon-separated LIKE patterns, where inclusions are ORed and
     * NOT-prefixed exclusions are ANDed. For example, "A%; NOT %SYS" keeps names starting with A
     * and drops those ending in SYS.
     */
    public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("BP_SCHEMA", "BP_SCHEMA", "Schema", "Schema", "Repository_Subset", " Description: you can specify a list of database schemas to import.\n When the list is empty all available schemas are imported.\nThe list can have one or more schema names separated by semicolons (e.g. schema1; schema2).\nYou can specify schema name patterns using SQL LIKE expressions syntax.\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get schema names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nNote: when a pattern has special characters, like spaces enclose it in single quote marks (e.g. \"'two wo%'; onewo%;\").\n\nTo exclude a pattern prefix it with NOT. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n\n ", null, null);


    static {
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCREDSHIFT_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
        ALL_LITERALS.add(BP_DRIVER_LOCATION);
        ALL_LITERALS.add(BP_HOST_DEFAULT);
        ALL_LITERALS.add(BP_HOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ALL_LITERALS.add(BP_PORT);
        ALL_LITERALS.add(BP_DATABASE);
        ALL_LITERALS.add(BP_USER);
        ALL_LITERALS.add(BP_SCHEMA);
        // Called only after all ten adds, so the list is complete by then; the instance exists
        // just for this call.
        new MBI_JDBC4_REDSHIFT().loadLocalizations();
    }



	/**
	 * Returns the shared static list itself, not a copy, so every instance reports the same
	 * literals.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

}
