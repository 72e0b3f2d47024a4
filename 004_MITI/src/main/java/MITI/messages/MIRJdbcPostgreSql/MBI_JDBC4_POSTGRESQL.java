/*
 * Holds the user-facing texts of the PostgreSQL JDBC import. These are the bridge description and
 * the option literals for driver location, host, port, database, user and schema, several of them
 * with a default literal. Each literal is a static constant, and the static block registers them
 * in ALL_LITERALS and then loads localizations. listAllTextLiterals, getPrefix and getDocumentId
 * expose the list, the prefix and the document id to TextLiteralsCollection. Because static
 * initializers run in textual order, every literal must be declared above the static block, or it
 * would still be null when added.
 */
package MITI.messages.MIRJdbcPostgreSql;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Text literals of the PostgreSQL JDBC import bridge.
 */
public class MBI_JDBC4_POSTGRESQL extends TextLiteralsCollection
{
    /**
     * Filled once by the static block and returned directly by listAllTextLiterals; a literal that
     * is declared but never added here is not in that list.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    
    /**
     * Shared by the static prefix() and the instance getPrefix(), so both always agree.
     */
    private static final String PREFIX = "MBI_JDBC4_POSTGRESQL";
    
    /**
     * Static so that callers such as the bridge interface's getSpecification can get the prefix
     * without an instance.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    
    /**
     * Returns the same constant as prefix(), letting TextLiteralsCollection ask an instance for
     * it.
     */
    @Override
    public String getPrefix()
    {
        return PREFIX;
    }
    
    /**
     * ParameterizedTextInstance of TextLiteral class
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Instantiates a new Text Literal instance.
         *
         * @param id the id
         * @param key the key
         * @param text the text
         * @param parameters the parameters
         */
        public TextInstance(String id, String key, String text, TextLiteralParameter[] parameters)
        {
            // All arguments go unchanged to ParameterizedTextLiteral; every literal built in this
            // class passes null for parameters.
            super(id, key, text, parameters);
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @SuppressWarnings("synthetic-access")
        @Override
        public final String toString()
        {
            // Printing or concatenating an instance therefore yields the text built by
            // createParameterizedText rather than the default object string.
            return createParameterizedText();
        }
    }
    
    /** BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION */
    static public final TextInstance BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION = new TextInstance(
        "JdbcPostgreSqlImportDescription",
        "BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION",
        "IMPORTING FROM A POSTGRESQL DATABASE USING JDBC.\n"
            + "Minimal supported database version is 8.4. "
,
        null);
    
    /** BP_DRIVER_LOCATION_DEFAULT */
    static public final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance(
        "BP_DRIVER_LOCATION_DEFAULT",
        "BP_DRIVER_LOCATION_DEFAULT",
        "",
        null);
    
    /** BP_DRIVER_LOCATION*/
    static public final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral(
        "BP_DRIVER_LOCATION",
        "BP_DRIVER_LOCATION",
        "Driver location",
        "Driver location",
        "Directory",
        "\n"
            + "This parameter is optional.\n"
            + "\n"
            + "By default, all necessary JARs will be loaded from:\n"
            + "'${MODEL_BRIDGE_HOME}/java/Jdbc/postgresql'\n"
            + "\n"
            + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
,
        null,
        BP_DRIVER_LOCATION_DEFAULT);
    
    /** BP_HOST_DEFAULT */
    static public final TextInstance BP_HOST_DEFAULT = new TextInstance(
        "BP_HOST_DEFAULT",
        "BP_HOST_DEFAULT",
        "localhost",
        null);
    
    /** BP_HOST */
    static public final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral(
        "BP_HOST",
        "BP_HOST",
        "Host",
        "Host",
        "String",
        "Host name or IP address where the database server is running.\n"
            + "OR\n"
            + "Full qualified JDBC connection string for PostgreSQL JDBC driver."
,
        null,
        BP_HOST_DEFAULT);
    

    /** BP_PORT_DEFAULT */
    static public final TextInstance BP_PORT_DEFAULT = new TextInstance(
        "BP_PORT_DEFAULT",
        "BP_PORT_DEFAULT",
        "5432",
        null);
        
    /** BP_PORT*/
    static public final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral(
        "BP_PORT",
        "BP_PORT",
        "Port",
        "Port",
        "Numeric",
        "Database engine service port number. Default value is 5432.\n"
,
        null,
        BP_PORT_DEFAULT);
    
    /** BP_DATABASE */
    static public final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral(
        "BP_DATABASE",
        "BP_DATABASE",
        "Database",
        "Database",
        "String",
        "Database.\n"
,
        null,
        null);
    
    /** BP_USER */    
    static public final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral(
        "BP_USER",
        "BP_USER",
        "User",
        "User",
        "String",
        "The database user name on whose behalf the connection is being made.\n"
,
        null,
        null);

    /** BP_SCHEMA */
    static public final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral(
        "BP_SCHEMA",
        "BP_SCHEMA",
        "Schema",
        "Schema",
        "Repository_Subset",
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
            + "that contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n"
            + "\n " 
,
        null,
        null);
    
    
    
    static {
    	// The description comes first, followed by the option literals in the order they are
    	// declared.
    	ALL_LITERALS.add(BRIDGE_SPEC_JDBCPOSTGRESQL_IMPORT_DESCRIPTION);
    	ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
    	((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);
    	// The host default, localhost, is registered ahead of BP_HOST, which names it as its
    	// default.
    	ALL_LITERALS.add(BP_HOST_DEFAULT);
    	((ArrayList) ALL_LITERALS).add(BP_HOST);
    	// The port default, 5432, is registered ahead of BP_PORT, which names it. Database, user
    	// and schema have no default literal and are added alone.
    	ALL_LITERALS.add(BP_PORT_DEFAULT);
    	((ArrayList) ALL_LITERALS).add(BP_PORT);
    	((ArrayList) ALL_LITERALS).add(BP_DATABASE);
    	((ArrayList) ALL_LITERALS).add(BP_USER);
    	((ArrayList) ALL_LITERALS).add(BP_SCHEMA);
    	
        // A throwaway instance runs loadLocalizations once, during class initialization and after
        // every add above, so the list is complete when it runs.
        new MBI_JDBC4_POSTGRESQL().loadLocalizations();
    }
    
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the static list itself, so each instance sees the same registered literals.
        return ALL_LITERALS;
    }
    
    @Override
    protected String getDocumentId() {
        // The document id differs from PREFIX; both are returned as fixed constants.
        return "MIRJdbcPostgreSqlImport";
    }
    
}
