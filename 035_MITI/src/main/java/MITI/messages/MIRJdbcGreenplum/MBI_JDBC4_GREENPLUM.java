/*
 * Defines the fixed set of text literals for a Greenplum JDBC import: a bridge description,
 * connection options with their default literals, and one warning message that takes a single
 * string value. The constants are built as static fields. A static block then adds them in a fixed
 * order to one shared list and calls loadLocalizations on a new instance. listAllTextLiterals
 * returns that list to the base collection. The message type puts the collection prefix on its
 * code and can format its text, wrap it in a LogEvent, or send it to an MIRLogger.
 */
package MITI.messages.MIRJdbcGreenplum;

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
 * The class {@code MBI_JDBC4_GREENPLUM} is a collection of text literals used by the Greenplum JDBC import bridge.
 */
public class MBI_JDBC4_GREENPLUM extends TextLiteralsCollection
{
    /**
     * Shared by every instance. It is filled once, by the static block, and is not changed after
     * that.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Used by prefix(), by getPrefix and by MessageInstance_String.getGlobalCode, so all three
     * yield the same prefix.
     */
    private static final String PREFIX = "MBI_JDBC4_GREENPLUM";

    /**
     * The static block needs this public no-argument constructor to make the instance that loads
     * localizations.
     */
    public MBI_JDBC4_GREENPLUM(){}
    public static String prefix() {return PREFIX;}

    public String getPrefix() 
    {
        return prefix();
    }

    protected String getDocumentId()
    {
        return "MIRJdbcGreenplumImport";
    }

    /**
     * A literal that takes no values from callers, so toString formats it with an empty argument
     * array.
     */
    public static class TextInstance extends ParameterizedTextLiteral
    {
        public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters)
        {
            super(name, code, text, parameters);
        }

        public final String toString()
        {
            return createParameterizedText(new String[0]);
        }
    }

    public static final TextInstance BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION = new TextInstance("JdbcGreenplumImportDescription", "BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION", "IMPORTING FROM A GREENPLUM DATABASE USING JDBC.\n", null);
    /**
     * Passed as the default literal in the last constructor argument of BP_DRIVER_LOCATION below,
     * so it must be declared first.
     */
    public static final TextInstance BP_DRIVER_LOCATION_DEFAULT = new TextInstance("BP_DRIVER_LOCATION_DEFAULT", "BP_DRIVER_LOCATION_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("BP_DRIVER_LOCATION", "BP_DRIVER_LOCATION", "Driver location", "Driver location", "Directory", "\n"
            + "This parameter is optional.\n" 
            + "\n"
            + "By default, all necessary JARs will be loaded from:\n"
            + "'${MODEL_BRIDGE_HOME}/java/Jdbc/greenplum'\n"
            + "\n"
            + "However, you may use this parameter to specify a different location.  All JARs found in the specified folder will be added to the CLASSPATH.\n"
            + "", null, BP_DRIVER_LOCATION_DEFAULT);

    public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT", "BP_HOST_DEFAULT", "localhost", null);
    public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Host name or IP address where the database server is running.\n", null, BP_HOST_DEFAULT);
    /**
     * The default of 5432 matches the figure given in the BP_PORT description text.
     */
    public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "5432", null);
    public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric", "Database engine service port number. Default value is 5432.\n", null, BP_PORT_DEFAULT);
    /**
     * BP_DATABASE and BP_USER pass null as their default, unlike host and port, which name default
     * literals.
     */
    public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "String", "Database.\n", null, null);
    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "The database user name on whose behalf the connection is being made.\n", null, null);
    /**
     * The option type is Repository_Subset. The description tells users how to write
     * semicolon-separated LIKE patterns with NOT exclusions, for example "A%; NOT %SYS" becomes
     * "(name like A%) and (name not like %SYS)".
     */
    public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("BP_SCHEMA", "BP_SCHEMA", "Schema", "Schema", "Repository_Subset", " Description: you can specify a list of database schemas to import."
            + "\n When the list is empty all available schemas are imported.\n"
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
            + "\n"
            + " ", null, null);

    /**
     * A message that takes one String value, which fills the {0} placeholder in its text.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(String number, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
        {
            super(number, name, text, parameters, level, causes);
        }

        public String getGlobalCode()
        {
            // Puts the collection prefix in front of the base code: a base code of X becomes
            // "MBI_JDBC4_GREENPLUM_X".
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String value)
        {
            return createParameterizedText(new String[] { value });
        }

        public final LogEvent generateLogEvent(Throwable throwable, String value)
        {
            // The formatted text and the raw value are both kept on the event, and the value is
            // stored as a one-element parameter array.
            String text = createParameterizedText(new String[] { value });
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] { value });
            // A stack trace is attached only when a throwable is given; the overloads without one
            // pass null, so nothing is attached.
            if(throwable != null)
                logEvent.setStackTrace(throwable);
            return logEvent;
        }

        public final void log(MIRLogger logger, Throwable throwable, String value)
        {
            logger.log(generateLogEvent(throwable, value));
        }

        /**
         * Every log overload funnels into log(logger, throwable, value). Where an argument is left
         * out, it uses MIRLogger.getLogger() and a null throwable.
         */
        public final void log(String value)
        {
            log(MIRLogger.getLogger(), null, value);
        }

        public final void log(MIRLogger logger, String value)
        {
            log(logger, null, value);
        }

        public final void log(Throwable throwable, String value)
        {
            log(MIRLogger.getLogger(), throwable, value);
        }

        public final String getMessage(String value)
        {
            // Puts the global code in brackets in front of the text, for example
            // "[MBI_JDBC4_GREENPLUM_X] " followed by the formatted message.
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { value });
        }
    }

    /**
     * Number "1", level WARNING, no possible causes. Its single parameter "0" of type String fills
     * {0} with the JDBC error text.
     */
    public static final MessageInstance_String WRN_UNRECOGNIZED_NODE_TYPE = new MessageInstance_String("1", "WRN_UNRECOGNIZED_NODE_TYPE", "The following JDBC error was thrown while loading SQL statements for the view objects: '{0}'.\n" +
                                                                                                        "Each view definition will be processed separatelly. For some of the views lineage will not be available.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING",null);

    /**
     * The static block comes after every field initializer in the class, so each constant it adds
     * is already assigned. The list order follows these add calls.
     */
    static
    {
        ALL_LITERALS.add(BRIDGE_SPEC_JDBCGREENPLUM_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_DRIVER_LOCATION_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_DRIVER_LOCATION);
        ALL_LITERALS.add(BP_HOST_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_HOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PORT);
        ((ArrayList) ALL_LITERALS).add(BP_DATABASE);
        ((ArrayList) ALL_LITERALS).add(BP_USER);
        ((ArrayList) ALL_LITERALS).add(BP_SCHEMA);
        ((ArrayList) ALL_LITERALS).add(WRN_UNRECOGNIZED_NODE_TYPE);
        // Called last, once every literal has been added to ALL_LITERALS.
        new MBI_JDBC4_GREENPLUM().loadLocalizations();
    }

    /**
     * Returns the shared static list itself rather than a copy, so the base class and all
     * instances see the same entries.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() 
    {
        return ALL_LITERALS;
    }
}
