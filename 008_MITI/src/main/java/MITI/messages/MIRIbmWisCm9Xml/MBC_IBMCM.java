package MITI.messages.MIRIbmWisCm9Xml;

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
 * Contains all messages of the MITI SDK bridge for IBMCM9XML
 *
 */
public class MBC_IBMCM
        extends TextLiteralsCollection {

    //
    // Fields
    //

    /**
     * List of all literals in the class
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    /**
     * MBC prefix
     */
    private static final String PREFIX = "MBC_IBMCM";


    //
    // Methods
    //

    /**
     * Returns the prefix
     *
     * @return String
     */
    public static String prefix() {
        // Returns the same constant as getPrefix, and the nested message classes read PREFIX
        // directly. Changing PREFIX therefore changes this value, getPrefix and every global code
        // built in getGlobalCode together.
        return PREFIX;
    }


    /**
     * Retrieves the string which is a common prefix for all localizable strings (messages, bridge specs,
     * contextual entries, etc.) contained in this class.
     *
     * @return MBC prefix
     */
    public String getPrefix() {
        // Instance form of prefix(). Both return PREFIX, so the prefix of the localizable strings
        // and the prefix in message global codes cannot drift apart.
        return PREFIX;
    }


    //
    // Localizations
    //

    /**
     * Returns the document id
     *
     * @return String
     */
    protected String getDocumentId() {
        // The document id is a fixed string separate from PREFIX and from the package name.
        // Renaming either of those leaves this value unchanged.
        return "MIRIbmWisCmXml";
    }




    /**
     * Text literal with parameters
     */
    public static class TextInstance
            extends ParameterizedTextLiteral {
        /**
         * Creates the object
         *
         * @param code       code
         * @param name       name
         * @param dflt       default
         * @param parameters parameters
         */
        public TextInstance(String code,
                            String name,
                            String dflt,
                            TextLiteralParameter[] parameters) {
            // Every TextInstance in this class passes null for parameters, so none of them carries
            // placeholders.
            super(code, name, dflt, parameters);
        }

        /**
         * Returns the string representation of the object.
         *
         * @return String
         */
        public final String toString() {
            // Formats with an empty argument array, which fits only texts without placeholders.
            // That covers the bridge descriptions and option defaults here, whose default texts
            // are empty or "Unknown".
            return createParameterizedText(new String[0]);
        }
    }

    /**
     * IBM WIS CM 8 XML import bridge description
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION = new TextInstance(
            "IbmWisCm8XmlImportDescription",
            "BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION",
            "",
            null);
    /**
     * IBM WIS CM 8 XML export bridge description
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION = new TextInstance(
            "IbmWisCm8XmlExportDescription",
            "BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION",
            "",
            null);
    /**
     * IBM WIS CM 9 XML import bridge description
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION = new TextInstance(
            "IbmWisCm9XmlImportDescription",
            "BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION",
            "",
            null);
    /**
     * IBM WIS CM 9 XML export bridge description
     */
    public static final TextInstance BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION = new TextInstance(
            "IbmWisCm9XmlExportDescription",
            "BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION",
            "",
            null);
    /**
     * 11.3
     */
    public static final TextLiteral BP_IIS_VERSION_ENUM_113 = new TextLiteral(
            "113",
            "BP_IIS_VERSION_ENUM_113",
            "11.3");
    /**
     * 11.3
     */
    public static final int _BP_IIS_VERSION_ENUM_113 = 0;
    /**
     * 11.5
     */
    public static final TextLiteral BP_IIS_VERSION_ENUM_115 = new TextLiteral(
            "115",
            "BP_IIS_VERSION_ENUM_115",
            "11.5");
    /**
     * 11.5
     */
    public static final int _BP_IIS_VERSION_ENUM_115 = 1;
    /**
     * Information Server version values
     */
    public static final BridgeOptionEnumerationLiteral BP_IIS_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
            "BP_IIS_VERSION_ENUM",
            "BP_IIS_VERSION_ENUM",
            "",
            new TextLiteral[]{BP_IIS_VERSION_ENUM_113,
                              BP_IIS_VERSION_ENUM_115});
    /**
     * IBM  InfoSphere Information Server version
     */
    public static final BridgeOptionLiteral BP_IIS_VERSION = new BridgeOptionLiteral(
               "BP_IIS_VERSION",
               "BP_IIS_VERSION",
               "IBM  InfoSphere Information Server version",
               "IBM  InfoSphere Information Server version",
               "Enumerated",
               "Specify version of IBM  InfoSphere Information Server",
               BP_IIS_VERSION_ENUM,
               BP_IIS_VERSION_ENUM_113
        );
    /**
     * Default file name
     */
    public static final TextInstance BP_FILE_I_DEFAULT = new TextInstance(
            "BP_FILE_I_DEFAULT",
            "BP_FILE_I_DEFAULT",
            "",
            null);
    /**
     * File
     */
    public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral(
               "BP_FILE_I",
               "BP_FILE_I",
               "File",
               "File",
               "File",
               "Input file name.",
               null,
               BP_FILE_I_DEFAULT
        );
    /**
     * Default IBM Information Server installation directory
     */
    public static final TextInstance BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT = new TextInstance(
            "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
            "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
            "",
            null);
    /**
     * IBM InfoSphere Information Server installation directory
     */
    public static final BridgeOptionLiteral BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY = new BridgeOptionLiteral(
               "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
               "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
               "IBM InfoSphere Information Server installation directory",
               "IBM InfoSphere Information Server installation directory",
               "Directory",
               "The full path to the IBM  InfoSphere Information Server installation directory or the /ASBNode/lib/java directory where the IBM JAR files reside. If the installation directory is specified, it should contain the /ASBNode/lib/java directory with JAR files that the bridge depends on.",
               null,
               BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT
        );
    /**
     * Default file name
     */
    public static final TextInstance BP_FILE_E_DEFAULT = new TextInstance(
            "BP_FILE_E_DEFAULT",
            "BP_FILE_E_DEFAULT",
            "",
            null);
    /**
     * File
     */
    public static final BridgeOptionLiteral BP_FILE_E = new BridgeOptionLiteral(
               "BP_FILE_E",
               "BP_FILE_E",
               "File",
               "File",
               "File",
               "Output file name.",
               null,
               BP_FILE_E_DEFAULT
        );
    /**
     * Import joins
     */
    public static final BridgeOptionLiteral BP_EXPORT_JOINS = new BridgeOptionLiteral(
               "BP_EXPORT_JOINS",
               "BP_EXPORT_JOINS",
               "Import joins",
               "Import joins",
               "Boolean",
               "Select this option to import joins from business intelligence (BI) tools. When the option is selected, joins that are defined in the BI model are imported. By default, joins are not imported.",
               MBCM.BOOLEAN_ENUM,
               MBCM.BOOLEAN_ENUM_VALUE_FALSE
        );
    /**
     * Import levels
     */
    public static final BridgeOptionLiteral BP_EXPORT_LEVELS = new BridgeOptionLiteral(
               "BP_EXPORT_LEVELS",
               "BP_EXPORT_LEVELS",
               "Import levels",
               "Import levels",
               "Boolean",
               "Select this option to import levels and hierarcies from business intelligence (BI) tools. When the option is selected, levels and hiearchies that are defined in the BI model are imported. By default, theay are not imported.",
               MBCM.BOOLEAN_ENUM,
               MBCM.BOOLEAN_ENUM_VALUE_FALSE
        );
    /**
     * Use schema name to override bridge value
     */
    public static final TextLiteral BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
            "Override",
            "BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE",
            "Use schema name to override bridge value");
    /**
     * Use schema name to override bridge value
     */
    public static final int _BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE = 0;
    /**
     * Use schema name if bridge value is empty
     */
    public static final TextLiteral BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
            "Replace empty",
            "BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY",
            "Use schema name if bridge value is empty");
    /**
     * Use schema name if bridge value is empty
     */
    public static final int _BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY = 1;
    /**
     * Schema name override
     */
    public static final BridgeOptionEnumerationLiteral BP_SCHEMA_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
            "BP_SCHEMA_OVERRIDE_ENUM",
            "BP_SCHEMA_OVERRIDE_ENUM",
            "",
            new TextLiteral[]{BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE,
                              BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY});
    /**
     * Use database name to override bridge value
     */
    public static final TextLiteral BP_DBNAME_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
            "Override",
            "BP_DBNAME_OVERRIDE_ENUM_OVERRIDE",
            "Use database name to override bridge value");
    /**
     * Use database name to override bridge value
     */
    public static final int _BP_DBNAME_OVERRIDE_ENUM_OVERRIDE = 0;
    /**
     * Use database name if bridge value is empty
     */
    public static final TextLiteral BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
            "Replace empty",
            "BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY",
            "Use database name if bridge value is empty");
    /**
     * Use database name if bridge value is empty
     */
    public static final int _BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY = 1;
    /**
     * Database name override
     */
    public static final BridgeOptionEnumerationLiteral BP_DBNAME_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
            "BP_DBNAME_OVERRIDE_ENUM",
            "BP_DBNAME_OVERRIDE_ENUM",
            "",
            new TextLiteral[]{BP_DBNAME_OVERRIDE_ENUM_OVERRIDE,
                              BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY});
    /**
     * Use DBMS name to override bridge value
     */
    public static final TextLiteral BP_DBMS_OVERRIDE_ENUM_OVERRIDE = new TextLiteral(
            "Override",
            "BP_DBMS_OVERRIDE_ENUM_OVERRIDE",
            "Use DBMS name to override bridge value");
    /**
     * Use DBMS name to override bridge value
     */
    public static final int _BP_DBMS_OVERRIDE_ENUM_OVERRIDE = 0;
    /**
     * Use DBMS name if bridge value is empty
     */
    public static final TextLiteral BP_DBMS_OVERRIDE_ENUM_IF_EMPTY = new TextLiteral(
            "Replace empty",
            "BP_DBMS_OVERRIDE_ENUM_IF_EMPTY",
            "Use DBMS name if bridge value is empty");
    /**
     * Use DBMS name if bridge value is empty
     */
    public static final int _BP_DBMS_OVERRIDE_ENUM_IF_EMPTY = 1;
    /**
     * DBMS name override
     */
    public static final BridgeOptionEnumerationLiteral BP_DBMS_OVERRIDE_ENUM = new BridgeOptionEnumerationLiteral(
            "BP_DBMS_OVERRIDE_ENUM",
            "BP_DBMS_OVERRIDE_ENUM",
            "",
            new TextLiteral[]{BP_DBMS_OVERRIDE_ENUM_OVERRIDE,
                              BP_DBMS_OVERRIDE_ENUM_IF_EMPTY});
    /**
     * Default model namespace
     */
    public static final TextInstance BP_MODEL_NAMESPACE_DEFAULT = new TextInstance(
            "BP_MODEL_NAMESPACE_DEFAULT",
            "BP_MODEL_NAMESPACE_DEFAULT",
            "",
            null);
    /**
     * Model namespace
     */
    public static final BridgeOptionLiteral BP_MODEL_NAMESPACE = new BridgeOptionLiteral(
               "BP_MODEL_NAMESPACE",
               "BP_MODEL_NAMESPACE",
               "Model namespace",
               "Model namespace",
               "String",
               "Overwrites LogicalModel and/or PhysicalModel namespace in the repository if not empty.",
               null,
               BP_MODEL_NAMESPACE_DEFAULT
        );
    /**
     * Unknown
     */
    public static final TextInstance BP_HOST_SYSTEM_NAME_DEFAULT = new TextInstance(
            "BP_HOST_SYSTEM_NAME_DEFAULT",
            "BP_HOST_SYSTEM_NAME_DEFAULT",
            "Unknown",
            null);
    /**
     * Host system name
     */
    public static final BridgeOptionLiteral BP_HOST_SYSTEM_NAME = new BridgeOptionLiteral(
               "BP_HOST_SYSTEM_NAME",
               "BP_HOST_SYSTEM_NAME",
               "Host system name",
               "Host system name",
               "String",
               "Type the name of the computer that hosts the actual database that the design is for. This value is important for reconciling the identity of the object in the repository. The name that you enter is used if it cannot be determined from the import.",
               null,
               BP_HOST_SYSTEM_NAME_DEFAULT
        );
    /**
     * Replace incorrect or missing database name
     */
    public static final BridgeOptionLiteral BP_DATABASE_NAME_OVERRIDE = new BridgeOptionLiteral(
               "BP_DATABASE_NAME_OVERRIDE",
               "BP_DATABASE_NAME_OVERRIDE",
               "Replace incorrect or missing database name",
               "Replace incorrect or missing database name",
               "Enumerated",
               "If you specify a value for the 'Database name' parameter, choose one of the following options: \n- 'Use database name to override bridge value'. Replaces any value returned by the bridge with the database name that you specify. \n- 'Use database name if bridge value is empty'. Uses the database name that you specify only if the bridge has returned no value for 'Database name'.\n\nIf 'Use database name to override bridge value' is selected and the import includes more than one database, the database name that you specify is used only to replace empty values.\nIf 'Use database name to override bridge value' is selected but you specify no value for 'Database name', the bridge value is not changed.",
               BP_DBNAME_OVERRIDE_ENUM,
               BP_DBNAME_OVERRIDE_ENUM_OVERRIDE
        );
    /**
     * Unknown
     */
    public static final TextInstance BP_DATABASE_NAME_DEFAULT = new TextInstance(
            "BP_DATABASE_NAME_DEFAULT",
            "BP_DATABASE_NAME_DEFAULT",
            "Unknown",
            null);
    /**
     * Database name
     */
    public static final BridgeOptionLiteral BP_DATABASE_NAME = new BridgeOptionLiteral(
               "BP_DATABASE_NAME",
               "BP_DATABASE_NAME",
               "Database name",
               "Database name",
               "String",
               "Type the name of the actual database that the design is for. This value is important for reconciling the identity of the object in the repository.",
               null,
               BP_DATABASE_NAME_DEFAULT
        );
    /**
     * Replace incorrect or missing schema name
     */
    public static final BridgeOptionLiteral BP_SCHEMA_NAME_OVERRIDE = new BridgeOptionLiteral(
               "BP_SCHEMA_NAME_OVERRIDE",
               "BP_SCHEMA_NAME_OVERRIDE",
               "Replace incorrect or missing schema name",
               "Replace incorrect or missing schema name",
               "Enumerated",
               "If you specify a value for the 'Schema name' parameter, choose one of the following options: \n - 'Use schema name to override bridge value'. Replaces any value returned by the bridge with the schema name that you specify. \n - 'Use schema name if bridge value is empty'. Uses the schema name that you specify only if the bridge has returned no value for 'Schema name'.\n\nIf 'Use schema name to override bridge value' is selected and the import includes more than one schema, the schema name that you specify is used only to replace empty values.\nIf 'Use schema name to override bridge value' is selected but you specify no value for 'Schema name', the bridge value is not changed.",
               BP_SCHEMA_OVERRIDE_ENUM,
               BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE
        );
    /**
     * Unknown
     */
    public static final TextInstance BP_SCHEMA_NAME_DEFAULT = new TextInstance(
            "BP_SCHEMA_NAME_DEFAULT",
            "BP_SCHEMA_NAME_DEFAULT",
            "Unknown",
            null);
    /**
     * Schema name
     */
    public static final BridgeOptionLiteral BP_SCHEMA_NAME = new BridgeOptionLiteral(
               "BP_SCHEMA_NAME",
               "BP_SCHEMA_NAME",
               "Schema name",
               "Schema name",
               "String",
               "Type the name of the actual database schema that the design is for. This value is important for reconciling the identity of the object in the repository.",
               null,
               BP_SCHEMA_NAME_DEFAULT
        );
    /**
     * Replace incorrect or missing DBMS name
     */
    public static final BridgeOptionLiteral BP_DBMS_NAME_OVERRIDE = new BridgeOptionLiteral(
               "BP_DBMS_NAME_OVERRIDE",
               "BP_DBMS_NAME_OVERRIDE",
               "Replace incorrect or missing DBMS name",
               "Replace incorrect or missing DBMS name",
               "Enumerated",
               "If you specify a value for the 'DBMS name' parameter, choose one of the following options: \n - 'Use DBMS name to override bridge value'. Replaces any value returned by the bridge with the DBMS name that you specify. \n - 'Use DBMS name if bridge value is empty'. Uses the DBMS name that you specify only if the bridge has returned no value for 'DBMS name'.\n\nIf 'Use DBMS name to override bridge value' is selected and the import includes more than one DBMS, the DBMS name that you specify is used only to replace empty values.\nIf 'Use DBMS name to override bridge value' is selected but you specify no value for 'DBMS name', the bridge value is not changed.",
               BP_DBMS_OVERRIDE_ENUM,
               BP_DBMS_OVERRIDE_ENUM_OVERRIDE
        );
    /**
     * Default DBMS name
     */
    public static final TextInstance BP_DBMS_NAME_DEFAULT = new TextInstance(
            "BP_DBMS_NAME_DEFAULT",
            "BP_DBMS_NAME_DEFAULT",
            "",
            null);
    /**
     * DBMS name
     */
    public static final BridgeOptionLiteral BP_DBMS_NAME = new BridgeOptionLiteral(
               "BP_DBMS_NAME",
               "BP_DBMS_NAME",
               "DBMS name",
               "DBMS name",
               "String",
               "Select the  name of the DBMS (database management system) that hosts the actual database that the design is for. If you select 'Other', type the name of the DBMS in the 'Other DBMS name' field.",
               null,
               BP_DBMS_NAME_DEFAULT
        );
    /**
     * Default server instance name
     */
    public static final TextInstance BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT = new TextInstance(
            "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
            "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
            "",
            null);
    /**
     * DBMS server instance name
     */
    public static final BridgeOptionLiteral BP_DBMS_SERVER_INSTANCE_NAME = new BridgeOptionLiteral(
               "BP_DBMS_SERVER_INSTANCE_NAME",
               "BP_DBMS_SERVER_INSTANCE_NAME",
               "DBMS server instance name",
               "DBMS server instance name",
               "String",
               "If applicable, type the name of the DBMS server instance that hosts the actual database that the design is for.",
               null,
               BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT
        );
    /**
     * Qualify table names
     */
    public static final BridgeOptionLiteral BP_QUALIFY_TABLE_NAMES = new BridgeOptionLiteral(
               "BP_QUALIFY_TABLE_NAMES",
               "BP_QUALIFY_TABLE_NAMES",
               "Qualify table names",
               "Qualify table names",
               "Boolean",
               "Select this option to add the owner name to the table name, in the form owner_name.table_name. The owner name is added only for those tables where an owner name has been specified in the source file.",
               MBCM.BOOLEAN_ENUM,
               MBCM.BOOLEAN_ENUM_VALUE_FALSE
        );
    /**
     * Failed to write output file.
     */
    public static final MessageInstance_String_String ERR_FAILED_TO_WRITE_FILE = new MessageInstance_String_String(
               "1",
               "ERR_FAILED_TO_WRITE_FILE",
               "Failed to write output file \"{0}\": {1}",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", "")},
               "ERROR",
               null
        );

    /**
     * Message with two string parameters
     */
    public static class MessageInstance_String_String
            extends MessageLiteral {
        /**
         * Instantiates this object
         *
         * @param code       Code
         * @param name       Name
         * @param dflt       Default
         * @param parameters Parameters
         * @param level      Level
         * @param causes     Array of extended causes
         */
        public MessageInstance_String_String(String code,
                String name,
                String dflt,
                TextLiteralParameter[] parameters,
                String level,
                PossibleCause[] causes) {
            // Every message in this class passes null causes and one of the level strings "ERROR",
            // "WARNING" or "STATUS". The parameter list should declare indexes "0" and "1" to
            // match the two values this class always supplies.
            super(code, name, dflt, parameters, level, causes);
        }

        /**
         * Returns the global code of this message, prefixed with the collection prefix.
         *
         * @return Global code
         */
        public String getGlobalCode() {
            // Qualifies the inherited code with the collection prefix. If the inherited code is
            // "1", as for ERR_FAILED_TO_WRITE_FILE, the result is "MBC_IBMCM_1".
            return PREFIX + "_" + (super.getGlobalCode());
        }

        /**
         * Returns the parameterized text of this localizable message.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         *
         * @return Parameterized text
         */
        public final String toString(String param0,
                                     String param1) {
            // Always passes exactly two values, in placeholder order. With the default text of
            // ERR_FAILED_TO_WRITE_FILE, toString("out.xml", "disk full") would give: Failed to
            // write output file "out.xml": disk full.
            return createParameterizedText(new String[]{param0,
                                           param1});
        }

        /**
         * Generates a log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         *
         * @return Log event
         */
        public final LogEvent generateLogEvent(Throwable ex,
                                               String param0,
                                               String param1) {
            // The text is formatted first so the event carries the finished message. The raw
            // values are attached separately below.
            String msg = createParameterizedText(new String[]{param0,
                                                      param1});
            // Level and global code come from this literal, so the event is tagged with the
            // prefixed code, such as "MBC_IBMCM_1", rather than the bare one.
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // A fresh array is built here instead of reusing the one given to
            // createParameterizedText. Receivers get the unformatted values in the same 0, 1
            // order.
            evt.setParameters(new String[]{param0,
                              param1});
            // A null exception is allowed. The event is then returned without a stack trace, which
            // is what every log overload without a Throwable relies on.
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         */
        public final void log(MIRLogger logger,
                              Throwable ex,
                              String param0,
                              String param1) {
            // All other log overloads of this class end here. The logger is dereferenced without a
            // check, so a null logger throws NullPointerException.
            logger.log(generateLogEvent(ex,
                                        param0,
                                        param1));
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         */
        public final void log(String param0,
                              String param1) {
            // Falls back to the default MIRLogger and no exception, so no stack trace is attached.
            log(MIRLogger.getLogger(),
                null,
                param0,
                param1);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         */
        public final void log(MIRLogger logger,
                              String param0,
                              String param1) {
            // Same as the full overload with a null exception. The event carries only the text,
            // level, code and the two values.
            log(logger,
                null,
                param0,
                param1);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         */
        public final void log(Throwable ex,
                              String param0,
                              String param1) {
            // Routes to the default logger while keeping the exception, so the stack trace is
            // still attached.
            log(MIRLogger.getLogger(),
                ex,
                param0,
                param1);
        }

        /**
         * Generates the message decorated with the global code.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         *
         * @return Generated message
         */
        public final String getMessage(String param0,
                                       String param1) {
            // Decorates the text with the bracketed global code. With an inherited code of "1" and
            // values "out.xml" and "disk full", the result would be: [MBC_IBMCM_1] Failed to write
            // output file "out.xml": disk full.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1}));
        }
    }


    /**
     * Started processing a model.
     */
    public static final MessageInstance_String MSG_START_PROCESSING_MODEL = new MessageInstance_String(
               "3",
               "MSG_START_PROCESSING_MODEL",
               "Started processing \"{0}\" model.",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "STATUS",
               null
        );

    /**
     * Message with one string parameter
     */
    public static class MessageInstance_String
            extends MessageLiteral {
        /**
         * Instantiates this object
         *
         * @param code       Code
         * @param name       Name
         * @param dflt       Default
         * @param parameters Parameters
         * @param level      Level
         * @param causes     Array of extended causes
         */
        public MessageInstance_String(String code,
                String name,
                String dflt,
                TextLiteralParameter[] parameters,
                String level,
                PossibleCause[] causes) {
            // Used by messages that declare exactly one parameter with index "0", such as
            // MSG_START_PROCESSING_MODEL and ERR_FAILED_TO_LOAD_FILE.
            super(code, name, dflt, parameters, level, causes);
        }

        /**
         * Returns the global code of this message, prefixed with the collection prefix.
         *
         * @return Global code
         */
        public String getGlobalCode() {
            // With the inherited code "3" of MSG_START_PROCESSING_MODEL, this yields
            // "MBC_IBMCM_3".
            return PREFIX + "_" + (super.getGlobalCode());
        }

        /**
         * Returns the parameterized text of this localizable message.
         *
         * @param param0 Parameter 0
         *
         * @return Parameterized text
         */
        public final String toString(String param0) {
            // The single value fills {0}. MSG_START_PROCESSING_MODEL.toString("Sales") would give:
            // Started processing "Sales" model.
            return createParameterizedText(new String[]{param0});
        }

        /**
         * Generates a log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         *
         * @return Log event
         */
        public final LogEvent generateLogEvent(Throwable ex,
                                               String param0) {
            // The event text is built from the same one-element array shape that toString uses, so
            // logged text and toString output agree.
            String msg = createParameterizedText(new String[]{param0});
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The raw value travels with the event even when it is null. Formatting and parameters
            // both receive it unchanged here.
            evt.setParameters(new String[]{param0});
            // Without an exception, the event carries no stack trace.
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param ex     Exception
         * @param param0 Parameter 0
         */
        public final void log(MIRLogger logger,
                              Throwable ex,
                              String param0) {
            // Single sink for the one-parameter overloads. The logger must be non-null.
            logger.log(generateLogEvent(ex,
                                        param0));
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param param0 Parameter 0
         */
        public final void log(String param0) {
            // Default logger, no exception. This is the shortest form callers use for status
            // messages like MSG_MODEL_PROCESSED.
            log(MIRLogger.getLogger(),
                null,
                param0);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param param0 Parameter 0
         */
        public final void log(MIRLogger logger,
                              String param0) {
            // Explicit logger without an exception. The event is the same as from
            // generateLogEvent(null, param0).
            log(logger,
                null,
                param0);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         */
        public final void log(Throwable ex,
                              String param0) {
            // Keeps the stack trace but uses the default logger.
            log(MIRLogger.getLogger(),
                ex,
                param0);
        }

        /**
         * Generates the message decorated with the global code.
         *
         * @param param0 Parameter 0
         *
         * @return Generated message
         */
        public final String getMessage(String param0) {
            // For ERR_FAILED_TO_LOAD_FILE with code "10", getMessage("x.xml") would give:
            // [MBC_IBMCM_10] Failed to load import file: x.xml.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0}));
        }
    }


    /**
     * Model processed, writing output.
     */
    public static final MessageInstance_String MSG_MODEL_PROCESSED = new MessageInstance_String(
               "4",
               "MSG_MODEL_PROCESSED",
               "Model processed. Writing output to \"{0}\"",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "STATUS",
               null
        );

    /**
     * Message without parameters
     */
    public static class MessageInstance
            extends MessageLiteral {
        /**
         * Instantiates this object
         *
         * @param code       Code
         * @param name       Name
         * @param dflt       Default
         * @param parameters Parameters
         * @param level      Level
         * @param causes     Array of extended causes
         */
        public MessageInstance(String code,
                String name,
                String dflt,
                TextLiteralParameter[] parameters,
                String level,
                PossibleCause[] causes) {
            // Used by messages declared with null parameters, such as MSG_EXPORT_COMPLETED and
            // ERR_IBM_DIRECTORY_IS_NOT_VALID. Their texts contain no placeholders.
            super(code, name, dflt, parameters, level, causes);
        }

        /**
         * Returns the global code of this message, prefixed with the collection prefix.
         *
         * @return Global code
         */
        public String getGlobalCode() {
            // MSG_EXPORT_COMPLETED, with code "5", would report "MBC_IBMCM_5".
            return PREFIX + "_" + (super.getGlobalCode());
        }

        /**
         * Returns the parameterized text of this localizable message.
         *
         * @return Parameterized text
         */
        public final String toString() {
            // An empty argument array matches the null parameter list these messages declare.
            return createParameterizedText(new String[0]);
        }

        /**
         * Generates a log event for this message.
         *
         * @param ex Exception
         *
         * @return Log event
         */
        public final LogEvent generateLogEvent(Throwable ex) {
            // Unlike the parameterized classes, no setParameters call follows, because there are
            // no values to attach.
            String msg = createParameterizedText(new String[0]);
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The exception is optional. A null value leaves the event without a stack trace.
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }

        /**
         * Logs a new log event for this message.
         *
         * @param logger Logger object
         * @param ex     Exception
         */
        public final void log(MIRLogger logger,
                              Throwable ex) {
            // Every overload of this class ends here. A null logger throws NullPointerException.
            logger.log(generateLogEvent(ex));
        }

        /**
         * Logs a new log event for this message.
         *
         */
        public final void log() {
            // Default logger, no exception. This is the usual form for completion messages.
            log(MIRLogger.getLogger(),
                null);
        }

        /**
         * Logs a new log event for this message.
         *
         * @param logger Logger object
         */
        public final void log(MIRLogger logger) {
            // Caller-supplied logger with no stack trace.
            log(logger,
                null);
        }


        /**
         * Logs a new log event for this message.
         *
         * @param ex     Exception
         */
        public final void log(Throwable ex) {
            // Default logger with the exception's stack trace attached.
            log(MIRLogger.getLogger(),
                ex);
        }

        /**
         * Generates the message decorated with the global code.
         *
         *
         * @return Generated message
         */
        public final String getMessage() {
            // MSG_IMPORT_COMPLETED, with code "11", would give "[MBC_IBMCM_11] Import completed."
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[0]));
        }
    }


    /**
     * Export completed.
     */
    public static final MessageInstance MSG_EXPORT_COMPLETED = new MessageInstance(
               "5",
               "MSG_EXPORT_COMPLETED",
               "Export completed.",
                null,
               "STATUS",
               null
        );

    /**
     * Message with three string parameters
     */
    public static class MessageInstance_String_String_String
            extends MessageLiteral {
        /**
         * Instantiates this object
         *
         * @param code       Code
         * @param name       Name
         * @param dflt       Default
         * @param parameters Parameters
         * @param level      Level
         * @param causes     Array of extended causes
         */
        public MessageInstance_String_String_String(String code,
                String name,
                String dflt,
                TextLiteralParameter[] parameters,
                String level,
                PossibleCause[] causes) {
            // Used by messages with three parameters, indexes "0" to "2". Both link warnings,
            // codes "6" and "7", share one default text and are told apart only by code and name.
            super(code, name, dflt, parameters, level, causes);
        }

        /**
         * Returns the global code of this message, prefixed with the collection prefix.
         *
         * @return Global code
         */
        public String getGlobalCode() {
            // The two link warnings share a text but get different global codes, "MBC_IBMCM_6" and
            // "MBC_IBMCM_7".
            return PREFIX + "_" + (super.getGlobalCode());
        }

        /**
         * Returns the parameterized text of this localizable message.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         *
         * @return Parameterized text
         */
        public final String toString(String param0,
                                     String param1,
                                     String param2) {
            // Values fill {0}, {1}, {2} in order. WRN_CANNOT_EXPORT_CLASSIFIER_MAP.toString("A",
            // "B", "Table") would give: Cannot export link from object 'A' to 'B'(Table).
            return createParameterizedText(new String[]{param0,
                                           param1,
                                           param2});
        }

        /**
         * Generates a log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         *
         * @return Log event
         */
        public final LogEvent generateLogEvent(Throwable ex,
                                               String param0,
                                               String param1,
                                               String param2) {
            // Formatted text and the attached parameter array below hold the same three values, in
            // the same order.
            String msg = createParameterizedText(new String[]{param0,
                                                      param1,
                                                      param2});
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // A separate array, so the raw values reach the event independently of formatting.
            evt.setParameters(new String[]{param0,
                              param1,
                              param2});
            // A stack trace is attached only when an exception is given.
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         */
        public final void log(MIRLogger logger,
                              Throwable ex,
                              String param0,
                              String param1,
                              String param2) {
            // All three-parameter log overloads end here. The logger must be non-null.
            logger.log(generateLogEvent(ex,
                                        param0,
                                        param1,
                                        param2));
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         */
        public final void log(String param0,
                              String param1,
                              String param2) {
            // Default logger, no exception.
            log(MIRLogger.getLogger(),
                null,
                param0,
                param1,
                param2);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         */
        public final void log(MIRLogger logger,
                              String param0,
                              String param1,
                              String param2) {
            // Explicit logger, no exception, so no stack trace.
            log(logger,
                null,
                param0,
                param1,
                param2);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         */
        public final void log(Throwable ex,
                              String param0,
                              String param1,
                              String param2) {
            // Default logger, stack trace kept.
            log(MIRLogger.getLogger(),
                ex,
                param0,
                param1,
                param2);
        }

        /**
         * Generates the message decorated with the global code.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         *
         * @return Generated message
         */
        public final String getMessage(String param0,
                                       String param1,
                                       String param2) {
            // Same format as the other classes: bracketed global code, a space, then the formatted
            // text.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2}));
        }
    }


    /**
     * Cannot export classifier link.
     */
    public static final MessageInstance_String_String_String WRN_CANNOT_EXPORT_CLASSIFIER_MAP = new MessageInstance_String_String_String(
               "6",
               "WRN_CANNOT_EXPORT_CLASSIFIER_MAP",
               "Cannot export link from object '{0}' to '{1}'({2}).",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", ""),
                   new TextLiteralParameter("2", "String", "")},
               "WARNING",
               null
        );
    /**
     * Cannot export feature link.
     */
    public static final MessageInstance_String_String_String WRN_CANNOT_EXPORT_FEATURE_MAP = new MessageInstance_String_String_String(
               "7",
               "WRN_CANNOT_EXPORT_FEATURE_MAP",
               "Cannot export link from object '{0}' to '{1}'({2}).",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", ""),
                   new TextLiteralParameter("2", "String", "")},
               "WARNING",
               null
        );

    /**
     * Started importing a file.
     */
    public static final MessageInstance_String MSG_START_PROCESSING_FILE = new MessageInstance_String(
               "9",
               "MSG_START_PROCESSING_FILE",
               "Started importing file: \"{0}\"",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "STATUS",
               null
        );
    /**
     * Failed to load import file.
     */
    public static final MessageInstance_String ERR_FAILED_TO_LOAD_FILE = new MessageInstance_String(
               "10",
               "ERR_FAILED_TO_LOAD_FILE",
               "Failed to load import file: {0}",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "ERROR",
               null
        );

    /**
     * Import completed.
     */
    public static final MessageInstance MSG_IMPORT_COMPLETED = new MessageInstance(
               "11",
               "MSG_IMPORT_COMPLETED",
               "Import completed.",
                null,
               "STATUS",
               null
        );
    /**
     * Import file is loaded.
     */
    public static final MessageInstance MSG_MDS_FILE_LOADED = new MessageInstance(
               "12",
               "MSG_MDS_FILE_LOADED",
               "Import file is loaded.",
                null,
               "STATUS",
               null
        );
 /**
     * Unknown key type
     */
    public static final MessageInstance_String WRN_UNKNOWN_KEY_TYPE = new MessageInstance_String(
               "13",
               "WRN_UNKNOWN_KEY_TYPE",
               "Found unknown key type {0}. Skipping it.",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "WARNING",
               null
        );
 /**
     * Message with four string parameters
     */
    public static class MessageInstance_String_String_String_String
            extends MessageLiteral {
        /**
         * Instantiates this object
         *
         * @param code       Code
         * @param name       Name
         * @param dflt       Default
         * @param parameters Parameters
         * @param level      Level
         * @param causes     Array of extended causes
         */
        public MessageInstance_String_String_String_String(String code,
                String name,
                String dflt,
                TextLiteralParameter[] parameters,
                String level,
                PossibleCause[] causes) {
            // Only WRN_UNSUPPORTED_LINK uses this four-parameter form, with indexes "0" to "3".
            super(code, name, dflt, parameters, level, causes);
        }

        /**
         * Returns the global code of this message, prefixed with the collection prefix.
         *
         * @return Global code
         */
        public String getGlobalCode() {
            // WRN_UNSUPPORTED_LINK, with code "16", would report "MBC_IBMCM_16".
            return PREFIX + "_" + (super.getGlobalCode());
        }

        /**
         * Returns the parameterized text of this localizable message.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         *
         * @return Parameterized text
         */
        public final String toString(String param0,
                                     String param1,
                                     String param2,
                                     String param3) {
            // Order matters: source name, source type, target name, target type. toString("A",
            // "Table", "B", "Column") on WRN_UNSUPPORTED_LINK would give: Found link from
            // 'A'[Table] to 'B'[Column]. This link cannot be exported because target tool does not
            // support it.
            return createParameterizedText(new String[]{param0,
                                           param1,
                                           param2,
                                           param3});
        }

        /**
         * Generates a log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         *
         * @return Log event
         */
        public final LogEvent generateLogEvent(Throwable ex,
                                               String param0,
                                               String param1,
                                               String param2,
                                               String param3) {
            // Built before the event so the message text is final when the event is created.
            String msg = createParameterizedText(new String[]{param0,
                                                      param1,
                                                      param2,
                                                      param3});
            LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            // The four raw values are attached in placeholder order.
            evt.setParameters(new String[]{param0,
                              param1,
                              param2,
                              param3});
            // Null exceptions are tolerated, and the event then has no stack trace.
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         */
        public final void log(MIRLogger logger,
                              Throwable ex,
                              String param0,
                              String param1,
                              String param2,
                              String param3) {
            // Every four-parameter log overload ends here. The logger is dereferenced without a
            // null check.
            logger.log(generateLogEvent(ex,
                                        param0,
                                        param1,
                                        param2,
                                        param3));
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         */
        public final void log(String param0,
                              String param1,
                              String param2,
                              String param3) {
            // Default logger, no exception.
            log(MIRLogger.getLogger(),
                null,
                param0,
                param1,
                param2,
                param3);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param logger Logger object
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         */
        public final void log(MIRLogger logger,
                              String param0,
                              String param1,
                              String param2,
                              String param3) {
            // Explicit logger, no exception.
            log(logger,
                null,
                param0,
                param1,
                param2,
                param3);
        }

        /**
         * Logs a new log event for this message and the passed parameters.
         *
         * @param ex     Exception
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         */
        public final void log(Throwable ex,
                              String param0,
                              String param1,
                              String param2,
                              String param3) {
            // Default logger, with stack trace.
            log(MIRLogger.getLogger(),
                ex,
                param0,
                param1,
                param2,
                param3);
        }

        /**
         * Generates the message decorated with the global code.
         *
         * @param param0 Parameter 0
         * @param param1 Parameter 1
         * @param param2 Parameter 2
         * @param param3 Parameter 3
         *
         * @return Generated message
         */
        public final String getMessage(String param0,
                                       String param1,
                                       String param2,
                                       String param3) {
            // Bracketed global code followed by the four-value text.
            return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2, param3}));
        }
    }
    /**
     * Unsupported link
     */
    public static final MessageInstance_String_String_String_String WRN_UNSUPPORTED_LINK = new MessageInstance_String_String_String_String(
               "16",
               "WRN_UNSUPPORTED_LINK",
               "Found link from \'{0}\'[{1}] to \'{2}\'[{3}]. This link cannot be exported because target tool does not support it.",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", ""),
                   new TextLiteralParameter("2", "String", ""),
                   new TextLiteralParameter("3", "String", "")},
               "WARNING",
               null
        );

    /**
     * Failed to match packages in connected models.
     */
    public static final MessageInstance_String ERR_FAILED_TO_STITCH = new MessageInstance_String(
               "20",
               "ERR_FAILED_TO_STITCH",
               "Failed to match packages in connected models: {0}",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "ERROR",
               null
        );
    /**
     * Unsupported association between a logical entity and a physical collection.
     */
    public static final MessageInstance_String_String WRN_ASSOCIATION_TO_PHYSICAL_CLASS = new MessageInstance_String_String(
               "21",
               "WRN_ASSOCIATION_TO_PHYSICAL_CLASS",
               "Found unsupported association between logical Entity '{0}' and physical collection '{1}'. Skipping it.",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", "")},
               "WARNING",
               null
        );
    /**
     * Association with an unexpected number of roles.
     */
    public static final MessageInstance_String_String WRN_ASSOCIATION_WRONG_ROLES = new MessageInstance_String_String(
               "22",
               "WRN_ASSOCIATION_WRONG_ROLES",
               "Association '{0}' has {1} role(s), expected 2. Skipping it.",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", ""),
                   new TextLiteralParameter("1", "String", "")},
               "WARNING",
               null
        );
    /**
     * Unknown model source
     */
    public static final MessageInstance_String WRN_NO_MODEL_SOURCE = new MessageInstance_String(
            "23",
            "WRN_NO_MODEL_SOURCE",
            "Model '{0}' has unknown source model, traceability links to it will not be established.",
            new TextLiteralParameter[]{
                    new TextLiteralParameter("0", "String", "")},
            "WARNING",
            null
    );
    /**
     * Wrong Output File Name
     */
    public static final MessageInstance_String ERR_WRONG_OUTPUT_FILE = new MessageInstance_String(
               "24",
               "ERR_WRONG_OUTPUT_FILE",
               "Filename '{0}' is not valid",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "ERROR",
               null
        );
    /**
     * File does not exist
     */
    public static final MessageInstance_String FILE_IS_NOT_EXIST = new MessageInstance_String(
               "25",
               "FILE_IS_NOT_EXIST",
               "File '{0}' does not exist",
               new TextLiteralParameter[]{
                   new TextLiteralParameter("0", "String", "")},
               "ERROR",
               null
        );
    /**
     * IBM directory is not valid
     */
    public static final MessageInstance ERR_IBM_DIRECTORY_IS_NOT_VALID = new MessageInstance(
            "26",
            "ERR_IBM_DIRECTORY_IS_NOT_VALID",
            "IBM directory is not valid",
            null,
            "ERROR",
            null
    );


    /**
     * Populates the list of all literals and loads the localizations.
     * Option, enumeration and message literals are added through the raw list type.
     */
    static {
        // This block runs after every constant above because static initializers run in textual
        // order. Moving it higher would add nulls to the list. ALL_LITERALS is declared first for
        // the same reason, so it already exists here. ArrayList accepts duplicates, so each
        // literal must be added exactly once. The two link warnings share a text but are separate
        // objects and are both listed.
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION);
        // Only literal objects are listed, not the int index constants. Those constants mirror
        // array positions in BP_IIS_VERSION_ENUM: _BP_IIS_VERSION_ENUM_113 is 0 and
        // _BP_IIS_VERSION_ENUM_115 is 1. Reordering that array would break that correspondence.
        ALL_LITERALS.add(BP_IIS_VERSION_ENUM_113);
        // Members are listed before the enumeration that holds them, and the enumeration before
        // the option that uses it. The same order holds for the rest of the list.
        ALL_LITERALS.add(BP_IIS_VERSION_ENUM_115);
        ((ArrayList) ALL_LITERALS).add(BP_IIS_VERSION_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_IIS_VERSION);
        // Each option's default literal is listed just ahead of the option that takes it as its
        // default.
        ALL_LITERALS.add(BP_FILE_I_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE_I);
        // The installation directory default is an empty text, like the file defaults.
        ALL_LITERALS.add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY);
        // The export file option mirrors the import file option, with its own empty default.
        ALL_LITERALS.add(BP_FILE_E_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE_E);
        ((ArrayList) ALL_LITERALS).add(BP_EXPORT_JOINS);
        ((ArrayList) ALL_LITERALS).add(BP_EXPORT_LEVELS);
        // The three override enumerations reuse the codes "Override" and "Replace empty". Their
        // names and default texts differ, and each keeps index 0 for override and 1 for replace
        // empty.
        ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY);
        ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_OVERRIDE_ENUM);
        // Database name enumeration. BP_DATABASE_NAME_OVERRIDE, listed later, uses its override
        // member as its default.
        ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY);
        ((ArrayList) ALL_LITERALS).add(BP_DBNAME_OVERRIDE_ENUM);
        // DBMS enumeration, used as the value list of BP_DBMS_NAME_OVERRIDE.
        ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_OVERRIDE);
        ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_IF_EMPTY);
        ((ArrayList) ALL_LITERALS).add(BP_DBMS_OVERRIDE_ENUM);
        // Empty default, so the namespace option leaves the repository namespace unchanged unless
        // a value is given, per the option's own help text.
        ALL_LITERALS.add(BP_MODEL_NAMESPACE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_MODEL_NAMESPACE);
        // Unlike most defaults here, this one has the text "Unknown" rather than an empty string.
        ALL_LITERALS.add(BP_HOST_SYSTEM_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_HOST_SYSTEM_NAME);
        ((ArrayList) ALL_LITERALS).add(BP_DATABASE_NAME_OVERRIDE);
        // Also defaults to "Unknown", as does the schema name default below.
        ALL_LITERALS.add(BP_DATABASE_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_DATABASE_NAME);
        ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_NAME_OVERRIDE);
        // Listed just before BP_SCHEMA_NAME, which takes it as its default.
        ALL_LITERALS.add(BP_SCHEMA_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_NAME);
        ((ArrayList) ALL_LITERALS).add(BP_DBMS_NAME_OVERRIDE);
        // The DBMS name default is empty, unlike the database and schema name defaults.
        ALL_LITERALS.add(BP_DBMS_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_DBMS_NAME);
        // Empty default for the server instance name. The option's help text marks the value as
        // applicable only where relevant.
        ALL_LITERALS.add(BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_DBMS_SERVER_INSTANCE_NAME);
        ((ArrayList) ALL_LITERALS).add(BP_QUALIFY_TABLE_NAMES);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_WRITE_FILE);
        ((ArrayList) ALL_LITERALS).add(MSG_START_PROCESSING_MODEL);
        ((ArrayList) ALL_LITERALS).add(MSG_MODEL_PROCESSED);
        ((ArrayList) ALL_LITERALS).add(MSG_EXPORT_COMPLETED);
        ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_EXPORT_CLASSIFIER_MAP);
        ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_EXPORT_FEATURE_MAP);
        ((ArrayList) ALL_LITERALS).add(MSG_START_PROCESSING_FILE);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_LOAD_FILE);
        ((ArrayList) ALL_LITERALS).add(MSG_IMPORT_COMPLETED);
        ((ArrayList) ALL_LITERALS).add(MSG_MDS_FILE_LOADED);
        ((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_KEY_TYPE);
        ((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_LINK);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_STITCH);
        ((ArrayList) ALL_LITERALS).add(WRN_ASSOCIATION_TO_PHYSICAL_CLASS);
        ((ArrayList) ALL_LITERALS).add(WRN_ASSOCIATION_WRONG_ROLES);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_MODEL_SOURCE);
        ((ArrayList) ALL_LITERALS).add(ERR_WRONG_OUTPUT_FILE);
        ((ArrayList) ALL_LITERALS).add(FILE_IS_NOT_EXIST);
        ((ArrayList) ALL_LITERALS).add(ERR_IBM_DIRECTORY_IS_NOT_VALID);

        // The instance is created only after the list is complete, so anything reached through
        // loadLocalizations that calls listAllTextLiterals sees every literal. This runs once,
        // when the class is initialized.
        MBC_IBMCM bundle = new MBC_IBMCM();
        bundle.loadLocalizations();
    }

    /**
     * Lists all literals in a given resource class.
     *
     * @return List of literals
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the shared static list itself, not a copy. Every instance sees the same
        // contents, and any change a caller makes to it affects all of them.
        return ALL_LITERALS;
    }
}
