/*
 * Defines the localized text catalog for a metadata bridge: option labels and defaults, choice
 * lists, and numbered log messages, each held in a static constant. Every constant is also
 * appended, in declaration order, to one static list that listAllTextLiterals returns. Once that
 * list is full, the static block builds a throwaway instance and calls the inherited
 * loadLocalizations. The nested message classes give each message typed overloads that turn int
 * arguments into strings, build a LogEvent with level, prefixed code, parameters and an optional
 * stack trace, and pass it to a MIRLogger, by default the one from MIRLogger.getLogger().
 */
package MITI.messages.MIROracleWarehouseBuilderOmb;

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
 * Acts only as a holder of constants plus the few hooks that TextLiteralsCollection calls through
 * getDocumentId, listAllTextLiterals and getPrefix. The class keeps no instance state, so the
 * instance made in the static block carries nothing beyond what the inherited class stores.
 */
public class MBC_OWB extends TextLiteralsCollection
{

    /**
     * The import description is a TextInstance with null parameters, so its toString renders the
     * text with an empty argument array. It is registered in ALL_LITERALS like every option, so it
     * is loaded through the same localization pass as the option labels.
     */
    public static final TextInstance ORACLEWAREHOUSEBUILDEROMBIMPORT_DESCRIPTION = new TextInstance("OracleWarehouseBuilderOmbImportDescription","ORACLEWAREHOUSEBUILDEROMBIMPORT_DESCRIPTION","This bridge requires a working installation of Oracle Warehouse Builder in order to interface with its API. Please ensure that you are able to open OWB and view the metadata objects you are trying to import.\n\nFor OWB v. 11.3, please be sure to follow these steps:\n\n1.  Copy the following .JAR files from: ${MODEL_BRIDGE_HOME}\\java\\ to %OWB_HOME%\\owb\\lib\\ext\\\n jsr173_1.0_api.jar\n MIR.jar\n MIRBridgeConstants.jar\n MIREtlBridgeLib.jar\n MIRExpressionLib.jar\n MIRModelBridge.jar\n MIROracleWarehouseBuilderOmb.jar\n MIRStitchingUtil.jar\n MIRSummaryUtil.jar\n MIRUtil.jar\n stax-1.1.1-dev.jar\n   \n2.  Copy the ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\OracleWarehouseBuilderOmb\\mimbexec.bat file into the same OWB directory.\n\n\nSUPPORT \nQ: How do I provide metadata to the support team in order to reproduce an issue?\nA: In order to reproduce an issue, an export of the source metadata must be provided.  Please see http://docs.oracle.com/cd/E11882_01/owb.112/e17130/change_mgmt.htm#WBINS12000 for details.\n",null);

    /**
     * The export description repeats the import text's setup steps but ends after them, without
     * the support question-and-answer section. An edit to the shared steps has to be made in both
     * literals, since neither refers to the other.
     */
    public static final TextInstance ORACLEWAREHOUSEBUILDEROMBEXPORT_DESCRIPTION = new TextInstance("OracleWarehouseBuilderOmbExportDescription","ORACLEWAREHOUSEBUILDEROMBEXPORT_DESCRIPTION","This bridge requires a working installation of Oracle Warehouse Builder in order to interface with its API. Please ensure that you are able to open OWB and view the metadata objects you are trying to import. \nFor OWB v. 11.3, please be sure to follow these steps:\n\n1.  Copy the following .JAR files from: ${MODEL_BRIDGE_HOME}\\java\\ to %OWB_HOME%\\owb\\lib\\ext\\\n jsr173_1.0_api.jar\n MIR.jar\n MIRBridgeConstants.jar\n MIREtlBridgeLib.jar\n MIRExpressionLib.jar\n MIRModelBridge.jar\n MIROracleWarehouseBuilderOmb.jar\n MIRStitchingUtil.jar\n MIRSummaryUtil.jar\n MIRUtil.jar\n stax-1.1.1-dev.jar\n\n2.  Copy the ${MODEL_BRIDGE_HOME}\\conf\\MIRModelBridgeTemplate\\OracleWarehouseBuilderOmb\\mimbexec.bat file into the same OWB directory.\n",null);

    /**
     * Each option default is its own TextInstance, passed as the last argument of the matching
     * BridgeOptionLiteral and also added to ALL_LITERALS. The default therefore goes through the
     * same catalog as the option's label and description, not as a raw string.
     */
    public static final TextInstance BP_HOST_DEFAULT = new TextInstance("BP_HOST_DEFAULT","BP_HOST_DEFAULT","localhost",null);

    /**
     * The BridgeOptionLiteral arguments follow one pattern across this class: two identifiers, two
     * display labels, a kind word such as String, Numeric, Password, Directory, Boolean,
     * Enumerated or Repository_Model, a description, an enumeration literal or null, and a
     * default. Only Boolean and Enumerated options pass an enumeration here.
     */
    public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST","BP_HOST","Host","Host","String","Enter the host name or IP address where the Oracle Warehouse Builder repository server is running.",null,BP_HOST_DEFAULT);

    /**
     * The port default is stored as the text "1521" even though BP_PORT declares the Numeric kind.
     * The same number also appears in BP_PORT's description, so changing the default means editing
     * both literals.
     */
    public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT","BP_PORT_DEFAULT","1521",null);

    /**
     * This is the only option here declared with the Numeric kind. Its default comes from
     * BP_PORT_DEFAULT above, not from the number written in the description.
     */
    public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT","BP_PORT","Port","Port","Numeric","Enter the Oracle Warehouse Builder service port number. The defult value is 1521.",null,BP_PORT_DEFAULT);

    /**
     * Holds the service default as plain text, referenced only by BP_SERVICE below.
     */
    public static final TextInstance BP_SERVICE_DEFAULT = new TextInstance("BP_SERVICE_DEFAULT","BP_SERVICE_DEFAULT","orcl",null);

    /**
     * A String-kind option with no enumeration, so any text the user enters is accepted at this
     * level.
     */
    public static final BridgeOptionLiteral BP_SERVICE = new BridgeOptionLiteral("BP_SERVICE","BP_SERVICE","Service","Service","String","Enter the Oracle Warehouse Builder service name.",null,BP_SERVICE_DEFAULT);

    /**
     * The repository default is the only thing this literal carries. The fallback named in
     * BP_REPOSITORY's description is not implemented by this class.
     */
    public static final TextInstance BP_REPOSITORY_DEFAULT = new TextInstance("BP_REPOSITORY_DEFAULT","BP_REPOSITORY_DEFAULT","",null);

    /**
     * The description promises a fallback repository when the value is omitted. This class stores
     * only the wording of that promise.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY = new BridgeOptionLiteral("BP_REPOSITORY","BP_REPOSITORY","Repository","Repository","String","Enter the Oracle Warehouse Builder Repository name. If this value is omitted the default repository will be used.",null,BP_REPOSITORY_DEFAULT);

    /**
     * This default is used only by the import-side project option, BP_PROJECT_I. The export side
     * has its own pair at BP_PROJECT_E_DEFAULT and BP_PROJECT_E.
     */
    public static final TextInstance BP_PROJECT_I_DEFAULT = new TextInstance("BP_PROJECT_I_DEFAULT","BP_PROJECT_I_DEFAULT","",null);

    /**
     * Uses the Repository_Model kind rather than String, which sets it apart from the other
     * free-text options. BP_PROJECT_E uses the same kind.
     */
    public static final BridgeOptionLiteral BP_PROJECT_I = new BridgeOptionLiteral("BP_PROJECT_I","BP_PROJECT_I","Project","Project","Repository_Model","Enter the Oracle Warehouse Builder Project name you wish to import.",null,BP_PROJECT_I_DEFAULT);

    /**
     * Default for BP_USER, kept as a separate literal like the other option defaults.
     */
    public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT","BP_USER_DEFAULT","",null);

    /**
     * A String-kind option. Its description ties the user to the one whose view of the metadata
     * the bridge will see.
     */
    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER","BP_USER","User","User","String","Enter the database user name on whose behalf the connection is being made. Please ensure that you are able to open OWB and view the metadata objects you are trying to import with this user name.",null,BP_USER_DEFAULT);

    /**
     * Default for the password option, registered in ALL_LITERALS like every other default.
     */
    public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT","BP_PASSWORD_DEFAULT","",null);

    /**
     * Declared with the Password kind instead of String. That kind word is the only difference
     * from the user option's shape in this class.
     */
    public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD","BP_PASSWORD","Password","Password","Password","Enter the password associated with the database user name on whose behalf the connection is being made.",null,BP_PASSWORD_DEFAULT);

    /**
     * Default for the home directory option, referenced only by BP_OWB_HOME_PATH.
     */
    public static final TextInstance BP_OWB_HOME_PATH_DEFAULT = new TextInstance("BP_OWB_HOME_PATH_DEFAULT","BP_OWB_HOME_PATH_DEFAULT","",null);


    /**
     * Uses the Directory kind. Its description text includes embedded newlines and sample paths,
     * which stay inside this single literal.
     */
    public static final BridgeOptionLiteral BP_OWB_HOME_PATH = new BridgeOptionLiteral("BP_OWB_HOME_PATH","BP_OWB_HOME_PATH","OWB Home Path","OWB Home Path","Directory","Enter the path to the Oracle Warehouse Builde home directory. \nAttention !!! \nThe directories are different for OWB 10g and OWB 11g. \nAs usual it is:\n    For OWB 10g:  C:\\OraHome_1\n    For OWB 11g:  C:\\product\\11.1.0\\db_1\n",null,BP_OWB_HOME_PATH_DEFAULT);

    /**
     * Export-side project default, separate from BP_PROJECT_I_DEFAULT so the two options can be
     * localized or changed on their own.
     */
    public static final TextInstance BP_PROJECT_E_DEFAULT = new TextInstance("BP_PROJECT_E_DEFAULT","BP_PROJECT_E_DEFAULT","",null);

    /**
     * The export-side project option. It has the same labels and kind as BP_PROJECT_I but its own
     * identifiers and default.
     */
    public static final BridgeOptionLiteral BP_PROJECT_E = new BridgeOptionLiteral("BP_PROJECT_E","BP_PROJECT_E","Project","Project","Repository_Model", "Oracle Warehouse Builder Project name to be processing.", null,BP_PROJECT_E_DEFAULT);

    /**
     * This option has no TextInstance default of its own. It reuses the Boolean choice list and
     * false value from MBCM, so every Boolean option in this class shares one enumeration defined
     * outside it.
     */
    public static final BridgeOptionLiteral BP_OVERRIDE = new BridgeOptionLiteral("BP_OVERRIDE","BP_OVERRIDE","Override","Override","Boolean","Override the OWB project if already exists in repository",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);

    /**
     * Each choice of the dimensional modeling list is a TextLiteral paired with an int constant
     * named with a leading underscore. In this list the first and third constructor arguments are
     * the same display text.
     */
    public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = new TextLiteral("As defined by source model", "BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL", "As defined by source model");
    /**
     * The int equals the choice's position in the array given to
     * BP_DIMENSIONAL_MODELING_DETECTION_ENUM. This choice is element 0.
     */
    public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL = 0;
    public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = new TextLiteral("Autodetect from relational schema", "BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA", "Autodetect from relational schema");
    /**
     * The autodetect choice is the second array element, so its index is 1.
     */
    public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA = 1;
    public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = new TextLiteral("Manually specified Facts and Dimensions", "BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS", "Manually specified Facts and Dimensions");
    /**
     * The manual facts-and-dimensions choice is the third element, index 2. It is the choice that
     * the fact-table and dimension-table options below describe.
     */
    public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS = 2;
    public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED = new TextLiteral("Disabled", "BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED", "Disabled");
    /**
     * The disabled choice is the last element, index 3. It is also the default of
     * BP_DIMENSIONAL_MODELING_DETECTION.
     */
    public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED = 3;
    /**
     * The array order here is what makes the underscore ints line up with the choices. Inserting
     * or reordering an element shifts every later position away from its int constant, so both
     * must be changed together.
     */
    public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM = new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODELING_DETECTION_ENUM", "BP_DIMENSIONAL_MODELING_DETECTION_ENUM", "", new TextLiteral[] { BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL, BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA, BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS, BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED });
    /**
     * An Enumerated option whose seventh argument is the list above and whose default is the
     * DISABLED literal itself, not a TextInstance. With no user input, the selected choice sits at
     * position 3.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION = new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION", "BP_DIMENSIONAL_MODELING_DETECTION", "Dimensional modeling detection", "Dimensional modeling detection", "Enumerated", "Select method the bridge will use to infer how tables are to be converted into BI facts and dimensions.\n\nThis bridge can use the dimensional role that has been specified for each table (fact, dimension, outrigger) to infer how those tables are converted into BI facts and dimensions when forward-engineering a data model created in a data modeling or ETL tool and forward-engineer to an OLAP/BI model. This parameter controls how the table's dimensional role (fact, dimension, outrigger) is to be determined.  The bridge may makes such a determination, even if the source model did not specify tables dimensional role.\n\n\'As defined by source model\' - Determine dimensional role only as defined in the source model.\n\n\'Autodetect from relational schema\' - Determine dimensional role of fact and dimension tables based on foreign keys.  This algorithm determines a table to be a:\nfact table - if the table has only incoming foreign keys\ndemension table - if the table has with no foreign key relationships to any other tables\ndimension table or outrigger table - if the table has outgoing foreign keys and depending on the minimum distance (number of foreign key relationships) to a fact table\n\n\'Manually specified Facts and Dimensions\' - Manually specify the fact and dimension tables.\n\n\'Disabled\' - No forward engineering to OLAP occurs.\n", BP_DIMENSIONAL_MODELING_DETECTION_ENUM, BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED);
    /**
     * Default for the fact-table list, referenced only by
     * BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES.
     */
    public static final TextInstance BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT = new TextInstance("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT", "BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT", "", null);
    /**
     * A String-kind option whose value, per its description, is a semicolon-separated list of
     * table names. This class stores the text only and does not split it.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES = new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES", "BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES", "Dimensional modeling detection Fact tables", "Dimensional modeling detection Fact tables", "String", "Enter a semi-colon separated list of tables to be represented as fact tables.\n\nThis bridge can use the dimensional role that has been specified for each table (fact, dimension) to infer how those tables are converted into BI facts and dimensions when forward-engineering a data model created in a data modeling or ETL tool and forward-engineer to an OLAP/BI model. This parameter manually controls how the tables are assigned the fact dimensional role.   For example:  dbo.Fact1; Fact2\n", null, BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
    /**
     * A Boolean option that reuses the MBCM choice list with true as its default. Its description
     * says it can be combined with the fact-table option, so tables not listed as facts can be
     * treated as dimensions.
     */
    public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES = new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES", "BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES", "Dimensional modeling detection Dimension tables", "Dimensional modeling detection Dimension tables", "Boolean", "Specify whether the bridge should assume that all tables are dimensions.  \'True\' - Assume that all tables are dimensions\n\'False\' - Use the dimensional role specified on each table, if any.\n\nThe behavior of this option can be combined with the \'Dimensional modeling detection Fact tables\' option, so that some tables are handled as facts and the others as dimensions.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    /**
     * Another Boolean option defaulting to MBCM's true value, shared with the dimension-table
     * option above.
     */
    public static final BridgeOptionLiteral BP_VERBOSITY = new BridgeOptionLiteral("BP_VERBOSITY", "BP_VERBOSITY", "Verbosity", "Verbosity", "Boolean", "Specify whether the bridge should use high level verbosity during the dimensional modeling forward engineering process.\n\'False\' - Use normal verbosity.\n\'True\' - Additionalff information is printed in the log.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    /**
     * Message id "1" at DEBUG level. Its whole text is the placeholder {0}, so the single String
     * argument becomes the entire message body.
     */
    public static final MessageInstance_String DEBUG_MSG = new MessageInstance_String("1","DEBUG_MSG","{0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"DEBUG",null);

    /**
     * PREFIX is a compile-time constant, so calls to prefix() return it even while the static
     * fields declared before it are still being built. Every message class's getGlobalCode puts
     * this value in front of the inherited code.
     */
    private static final String PREFIX = "MBC_OWB";
    /// Wrong OMB bool string value: "{0}"

    public static final MessageInstance_String MSG_ID_WRONG_OMB_BOOL_VALUE = new MessageInstance_String("5","MSG_ID_WRONG_OMB_BOOL_VALUE","Wrong OMB bool string value: \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
    /// Wrong OMB int string value: "{0}"

    public static final MessageInstance_String MSG_ID_WRONG_OMB_INT_VALUE = new MessageInstance_String("6","MSG_ID_WRONG_OMB_INT_VALUE","Wrong OMB int string value: \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
    /// Connect to OWB repository

    public static final MessageInstance MSG_ID_CONNECTION = new MessageInstance("7","MSG_ID_CONNECTION","Connect to OWB repository",null,"STATUS",null);
    /// OWB repository connected

    public static final MessageInstance MSG_ID_ENGINE_CONNECTED = new MessageInstance("8","MSG_ID_ENGINE_CONNECTED","OWB repository connected",null,"STATUS",null);
    /// OWB repository disconnected

    public static final MessageInstance MSG_ID_ENGINE_DISCONNECTED = new MessageInstance("9","MSG_ID_ENGINE_DISCONNECTED","OWB repository disconnected",null,"STATUS",null);
    /// Can not excute OMB command "{0}"

    public static final MessageInstance_String MSG_ID_CANNOT_EXEC_OMB_COMMAND = new MessageInstance_String("11","MSG_ID_CANNOT_EXEC_OMB_COMMAND","Can not excute OMB command \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
    /// Project "{0}" not found. There are "{1}"

    public static final MessageInstance_String_String MSG_ID_PROJECT_NOT_FOUND = new MessageInstance_String_String("12","MSG_ID_PROJECT_NOT_FOUND","Project \"{0}\" not found. There are \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL",null);
    /// Connection string: "{0}"

    public static final MessageInstance_String MSG_ID_ENGINE_CONNECT_FAIL = new MessageInstance_String("13","MSG_ID_ENGINE_CONNECT_FAIL","Connection string: \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
    /// Undefined parameter "{0}"

    public static final MessageInstance_String MSG_ID_UNDEF_PARAM = new MessageInstance_String("15","MSG_ID_UNDEF_PARAM","Undefined parameter \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
    /// Wrong parameter "{0}" value "{1}"

    public static final MessageInstance_String_String MSG_ID_WRONG_PARAM = new MessageInstance_String_String("16","MSG_ID_WRONG_PARAM","Wrong parameter \"{0}\" value \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL",null);
    /// The {0} name is empty. Default name will be used  "{1}"

    public static final MessageInstance_String_String MSG_ID_NAME_EMPTY = new MessageInstance_String_String("17","MSG_ID_NAME_EMPTY","The {0} name is empty. Default name will be used  \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// The name: "{0}" contains illegal characters. The name has been adjusted to be "{1}". Further messages are suppressed.

    public static final MessageInstance_String_String MSG_ID_NAME_ILLEGAL_CHAR = new MessageInstance_String_String("18","MSG_ID_NAME_ILLEGAL_CHAR","The name: \"{0}\" contains illegal characters. The name has been adjusted to be \"{1}\". Further messages are suppressed.",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// The name "{0}" is OWB reserved word. The suffix "{1}" will be added. Further messages are suppressed.

    public static final MessageInstance_String_String MSG_ID_NAME_RESERVED_WORD = new MessageInstance_String_String("19","MSG_ID_NAME_RESERVED_WORD","The name \"{0}\" is OWB reserved word. The suffix \"{1}\" will be added. Further messages are suppressed.",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// Name too long "{0}". Max name length "{1}". The name will be truncated. Further messages are suppressed.

    public static final MessageInstance_String_int MSG_ID_NAME_TOO_LONG = new MessageInstance_String_int("20","MSG_ID_NAME_TOO_LONG","Name too long \"{0}\". Max name length \"{1}\". The name will be truncated. Further messages are suppressed.",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","int","")},"WARNING",null);
    /// Can not adjust name "{0}". Further messages are suppressed.

    public static final MessageInstance_String MSG_ID_NAME_CANNOT_ADJUST = new MessageInstance_String("21","MSG_ID_NAME_CANNOT_ADJUST","Can not adjust name \"{0}\". Further messages are suppressed.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);
    /// The name "{0}" is not unique. Substituent name "{1}"

    public static final MessageInstance_String_String MSG_ID_NAME_NOT_UNIQUE = new MessageInstance_String_String("22","MSG_ID_NAME_NOT_UNIQUE","The name \"{0}\" is not unique. Substituent name \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// The description "{0}" contains illegal characters. Illegal characters have been replaced "{1}"

    public static final MessageInstance_String_String MSG_ID_DESC_ILLEGAL_CHAR = new MessageInstance_String_String("24","MSG_ID_DESC_ILLEGAL_CHAR","The description \"{0}\" contains illegal characters. Illegal characters have been replaced \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// Description "{0}" too long. Max description length "{1}". The description will be truncated

    public static final MessageInstance_String_int MSG_ID_DESC_TOO_LONG = new MessageInstance_String_int("25","MSG_ID_DESC_TOO_LONG","Description \"{0}\" too long. Max description length \"{1}\". The description will be truncated",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","int","")},"WARNING",null);
    /// The {0} is skipped. {1}

    public static final MessageInstance_String_String MSG_ID_OBJECT_IS_SKIPPED = new MessageInstance_String_String("26","MSG_ID_OBJECT_IS_SKIPPED","The {0} is skipped. {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// The {0} is processed with message: {1}

    public static final MessageInstance_String_String MSG_ID_OBJECT_HAS_WARNING = new MessageInstance_String_String("27","MSG_ID_OBJECT_HAS_WARNING","The {0} is processed with message: {1}",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// Retrieving started

    public static final MessageInstance MSG_ID_START_RETRIEVING = new MessageInstance("28","MSG_ID_START_RETRIEVING","Retrieving started",null,"STATUS",null);
    /// Processing completed

    public static final MessageInstance MSG_ID_FINISH_PROCESSING = new MessageInstance("35","MSG_ID_FINISH_PROCESSING","Processing completed",null,"STATUS",null);
    /// Can not retrive {0} "{1}"

    public static final MessageInstance_String_String MSG_ID_CANNOT_RETRIVE = new MessageInstance_String_String("38","MSG_ID_CANNOT_RETRIVE","Can not retrive {0} \"{1}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING",null);
    /// Pass {0} completed. Processed: {1} node(s)

    public static final MessageInstance_int_int MSG_ID_PROCESS_STAGE = new MessageInstance_int_int("40","MSG_ID_PROCESS_STAGE","Pass {0} completed. Processed: {1} node(s) ",new TextLiteralParameter[] {new TextLiteralParameter("0","int",""),new TextLiteralParameter("1","int","")},"INFO",null);
    /// Commit project "{0}"

    public static final MessageInstance_String MSG_ID_PROCESS_COMMIT = new MessageInstance_String("41","MSG_ID_PROCESS_COMMIT","Commit project \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"INFO",null);
    /// Can not process object "{0}"

    public static final MessageInstance_String MSG_ID_CANNOT_PROCESS_OBJECT = new MessageInstance_String("42","MSG_ID_CANNOT_PROCESS_OBJECT","Can not process object \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
    /// There is a list of classes which has processing messages.

    public static final MessageInstance MSG_ID_PROCESSED_WITH_MSG = new MessageInstance("44","MSG_ID_PROCESSED_WITH_MSG","There is a list of classes which has processing messages.",null,"WARNING",null);
    /// There is cyclic references list

    public static final MessageInstance MSG_ID_CYCLIC_REF_LIST = new MessageInstance("46","MSG_ID_CYCLIC_REF_LIST","There is cyclic references list",null,"WARNING",null);
    /// {0}

    public static final MessageInstance_String GENERAL_ERROR = new MessageInstance_String("47","GENERAL_ERROR","{0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"FATAL",null);
    /// {0}

    public static final MessageInstance_String GENERAL_MESSAGE = new MessageInstance_String("48","GENERAL_MESSAGE","{0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"INFO",null);
    /// Can not set working dir to: {0}

    public static final MessageInstance_String CANT_SET_WORKING_DIR_TO = new MessageInstance_String("49","CANT_SET_WORKING_DIR_TO","Can not set working dir to: {0}",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"ERROR",null);
    /// Can not get current working dir.

    public static final MessageInstance CANT_SET_WORKING_DIR = new MessageInstance("50","CANT_SET_WORKING_DIR","Can not get current working dir.",null,"ERROR",null);
    /// The "{0}" is not exportable. Skipped.

    public static final MessageInstance_String MSG_ID_SKIP_LOGICAL = new MessageInstance_String("51","MSG_ID_SKIP_LOGICAL","The \"{0}\" is not exportable. Skipped.",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"WARNING",null);

    /**
     * The version choices pass identifiers such as OWB_AUTO as the first argument, while the
     * dimensional modeling choices pass their display text there. The display text is the third
     * argument in both sets.
     */
    public static final TextLiteral BP_OWB_VERSION_ENUM_AUTO = new TextLiteral("OWB_AUTO","BP_OWB_VERSION_ENUM_AUTO","Auto detect");

    /**
     * Position 0 in BP_OWB_VERSION_ENUM, matching the AUTO literal.
     */
    public static final int _BP_OWB_VERSION_ENUM_AUTO = 0;

    /**
     * The middle version choice, whose display text covers a range of releases.
     */
    public static final TextLiteral BP_OWB_VERSION_ENUM_11_1 = new TextLiteral("OWB_11_1","BP_OWB_VERSION_ENUM_11_1","10g* up to 11gR1");

    /**
     * Position 1 in BP_OWB_VERSION_ENUM.
     */
    public static final int _BP_OWB_VERSION_ENUM_11_1 = 1;

    /**
     * The last version choice.
     */
    public static final TextLiteral BP_OWB_VERSION_ENUM_11_2 = new TextLiteral("OWB_11_2","BP_OWB_VERSION_ENUM_11_2","11gR2");

    /**
     * Position 2 in BP_OWB_VERSION_ENUM. Adding a version choice means extending both this
     * numbering and the array below in the same order.
     */
    public static final int _BP_OWB_VERSION_ENUM_11_2 = 2;

    /**
     * The array order defines the positions that the underscore ints above repeat: AUTO is 0, 11_1
     * is 1, 11_2 is 2.
     */
    public static final BridgeOptionEnumerationLiteral BP_OWB_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_OWB_VERSION_ENUM","BP_OWB_VERSION_ENUM","",new TextLiteral[] {BP_OWB_VERSION_ENUM_AUTO,BP_OWB_VERSION_ENUM_11_1,BP_OWB_VERSION_ENUM_11_2});

    /**
     * The first argument is "BP_OWB_VERSION", while the field and the second argument are
     * BP_OWB_VERSION_MODE. Anything that looks up this option by identifier has to use whichever
     * of the two it reads. The default is the AUTO choice.
     */
    public static final BridgeOptionLiteral BP_OWB_VERSION_MODE = new BridgeOptionLiteral("BP_OWB_VERSION","BP_OWB_VERSION_MODE","OWB Version","OWB Version","Enumerated","Specifies the version of OWB.",BP_OWB_VERSION_ENUM,BP_OWB_VERSION_ENUM_AUTO);
    /// OWB version "{0}"

    public static final MessageInstance_String MSG_OWB_VERSION = new MessageInstance_String("61","MSG_OWB_VERSION","OWB version \"{0}\"",new TextLiteralParameter[] {new TextLiteralParameter("0","String","")},"INFO",null);
    /// Cant not detect OWB version. Specify version explicitly

    public static final MessageInstance MSG_CAN_NOT_DETECT_OWB_VERSION = new MessageInstance("71","MSG_CAN_NOT_DETECT_OWB_VERSION","Cant not detect OWB version. Specify version explicitly",null,"FATAL",null);

    /**
     * The list is declared after every constant. Java runs static initializers in source order, so
     * each field above is already assigned when the block adds it. Moving this list or the block
     * above a constant would add null for that constant.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    static {
        // The adds repeat the declaration order one by one. A new literal that is not added here
        // is missing from listAllTextLiterals, even though it exists as a field.
        ALL_LITERALS.add(ORACLEWAREHOUSEBUILDEROMBIMPORT_DESCRIPTION);
        ALL_LITERALS.add(ORACLEWAREHOUSEBUILDEROMBEXPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_HOST_DEFAULT);
        ALL_LITERALS.add(BP_HOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ALL_LITERALS.add(BP_PORT);
        ALL_LITERALS.add(BP_SERVICE_DEFAULT);
        ALL_LITERALS.add(BP_SERVICE);
        ALL_LITERALS.add(BP_REPOSITORY_DEFAULT);
        ALL_LITERALS.add(BP_REPOSITORY);
        ALL_LITERALS.add(BP_PROJECT_I_DEFAULT);
        ALL_LITERALS.add(BP_PROJECT_I);
        ALL_LITERALS.add(BP_USER_DEFAULT);
        ALL_LITERALS.add(BP_USER);
        ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
        ALL_LITERALS.add(BP_PASSWORD);
        // Option defaults are added just before their option, mirroring the declarations, for
        // example BP_OWB_HOME_PATH_DEFAULT before BP_OWB_HOME_PATH.
        ALL_LITERALS.add(BP_OWB_HOME_PATH_DEFAULT);
        ALL_LITERALS.add(BP_OWB_HOME_PATH);
        ALL_LITERALS.add(BP_PROJECT_E_DEFAULT);
        ALL_LITERALS.add(BP_PROJECT_E);
        ALL_LITERALS.add(BP_OVERRIDE);
        // The four dimensional choices are added before their enumeration and the option that uses
        // it, so the list holds each choice separately as well as inside the array.
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_DISABLED);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES);
        ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES);
        ALL_LITERALS.add(BP_VERBOSITY);
        // DEBUG_MSG comes first among the messages. The numbered messages that follow are added in
        // declaration order, not in order of their id strings.
        ALL_LITERALS.add(DEBUG_MSG);
        ALL_LITERALS.add(MSG_ID_WRONG_OMB_BOOL_VALUE);
        ALL_LITERALS.add(MSG_ID_WRONG_OMB_INT_VALUE);
        ALL_LITERALS.add(MSG_ID_CONNECTION);
        ALL_LITERALS.add(MSG_ID_ENGINE_CONNECTED);
        ALL_LITERALS.add(MSG_ID_ENGINE_DISCONNECTED);
        ALL_LITERALS.add(MSG_ID_CANNOT_EXEC_OMB_COMMAND);
        ALL_LITERALS.add(MSG_ID_PROJECT_NOT_FOUND);
        ALL_LITERALS.add(MSG_ID_ENGINE_CONNECT_FAIL);
        ALL_LITERALS.add(MSG_ID_UNDEF_PARAM);
        ALL_LITERALS.add(MSG_ID_WRONG_PARAM);
        ALL_LITERALS.add(MSG_ID_NAME_EMPTY);
        ALL_LITERALS.add(MSG_ID_NAME_ILLEGAL_CHAR);
        ALL_LITERALS.add(MSG_ID_NAME_RESERVED_WORD);
        ALL_LITERALS.add(MSG_ID_NAME_TOO_LONG);
        ALL_LITERALS.add(MSG_ID_NAME_CANNOT_ADJUST);
        ALL_LITERALS.add(MSG_ID_NAME_NOT_UNIQUE);
        ALL_LITERALS.add(MSG_ID_DESC_ILLEGAL_CHAR);
        ALL_LITERALS.add(MSG_ID_DESC_TOO_LONG);
        ALL_LITERALS.add(MSG_ID_OBJECT_IS_SKIPPED);
        ALL_LITERALS.add(MSG_ID_OBJECT_HAS_WARNING);
        ALL_LITERALS.add(MSG_ID_START_RETRIEVING);
        ALL_LITERALS.add(MSG_ID_FINISH_PROCESSING);
        ALL_LITERALS.add(MSG_ID_CANNOT_RETRIVE);
        ALL_LITERALS.add(MSG_ID_PROCESS_STAGE);
        ALL_LITERALS.add(MSG_ID_PROCESS_COMMIT);
        ALL_LITERALS.add(MSG_ID_CANNOT_PROCESS_OBJECT);
        ALL_LITERALS.add(MSG_ID_PROCESSED_WITH_MSG);
        ALL_LITERALS.add(MSG_ID_CYCLIC_REF_LIST);
        ALL_LITERALS.add(GENERAL_ERROR);
        ALL_LITERALS.add(GENERAL_MESSAGE);
        ALL_LITERALS.add(CANT_SET_WORKING_DIR_TO);
        ALL_LITERALS.add(CANT_SET_WORKING_DIR);
        ALL_LITERALS.add(MSG_ID_SKIP_LOGICAL);
        // The version choices and their enumeration are added here, after the messages, because
        // they are declared after the messages in the class body.
        ALL_LITERALS.add(BP_OWB_VERSION_ENUM_AUTO);
        ALL_LITERALS.add(BP_OWB_VERSION_ENUM_11_1);
        ALL_LITERALS.add(BP_OWB_VERSION_ENUM_11_2);
        ALL_LITERALS.add(BP_OWB_VERSION_ENUM);
        ALL_LITERALS.add(BP_OWB_VERSION_MODE);
        ALL_LITERALS.add(MSG_OWB_VERSION);
        ALL_LITERALS.add(MSG_CAN_NOT_DETECT_OWB_VERSION);
        // Runs after the last add, so listAllTextLiterals already returns the complete list when
        // the inherited loadLocalizations runs. The instance is used only for this call and is not
        // kept.
        new MBC_OWB().loadLocalizations();
    }

    /**
     * Gives the inherited collection a fixed identifier string that differs from PREFIX. Changing
     * it affects how the collection is identified, not the message codes.
     */
    protected String getDocumentId()
    {
        return "MIROracleWarehouseBuilderOmb";
    }

    /**
     * Returns the static list itself, not a copy. A caller that changes the returned list changes
     * it for every instance and for every later call.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }

    /**
     * The static form exists because the nested message classes are static and have no enclosing
     * instance to call getPrefix on.
     */
    public static String prefix()
    {
        return PREFIX;
    }
    /**
     * The instance form of the same constant, used by callers that hold a collection object rather
     * than this class.
     */
    public String getPrefix()
    {
        return PREFIX;
    }

    /**
     * The message class for the two-String-argument form. Both arguments go, in order, into the
     * parameter array used for the text and stored on the log event.
     */
    public static class MessageInstance_String_String
        extends MessageLiteral
    {
        /**
         * All six arguments are passed unchanged to MessageLiteral. The level strings used in this
         * class are DEBUG, INFO, STATUS, WARNING, ERROR and FATAL.
         */
        public MessageInstance_String_String(String id,String name,String text, TextLiteralParameter[] params, String level,PossibleCause[] causes)
        {
            super(id,name,text,params,level,causes);
        }

        /**
         * Qualifies the inherited code with the class prefix. An inherited code C becomes
         * "MBC_OWB_" + C, so codes from different collections can share id strings without
         * clashing.
         */
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        /**
         * Builds only the substituted text, with neither the bracketed code nor a level.
         * getMessage below is the variant that includes the code.
         */
        public final String toString(String param1,String param2)
        {
            return createParameterizedText(new String[] {param1,param2});
        }

        /**
         * The same two-element array is built twice, once for the text and once for setParameters,
         * so the event carries both the rendered message and the raw arguments. The fourth
         * LogEvent argument is null. A stack trace is attached only when a throwable is given.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String param1,String param2)
        {
            String msg = createParameterizedText(new String[] {param1,param2});
            LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            le.setParameters(new String[] {param1,param2});
            if (throwable !=null)
            {
                le.setStackTrace(throwable);
            }
            return le;
        }

        /**
         * The full form that every other log overload of this class funnels into. It needs a
         * non-null logger, because it calls logger.log directly.
         */
        public final void log(MIRLogger logger, Throwable throwable, String param1,String param2)
        {
            logger.log(generateLogEvent(throwable, param1,param2));
        }

        /**
         * Uses MIRLogger.getLogger() and no throwable. For example,
         * MSG_ID_WRONG_PARAM.log("BP_PORT", "x") sends a FATAL event with both strings as
         * parameters.
         */
        public final void log(String param1,String param2)
        {
            log(MIRLogger.getLogger(), null, param1,param2);
        }

        /**
         * Lets a caller choose the logger while still attaching no stack trace.
         */
        public final void log(MIRLogger logger, String param1,String param2)
        {
            log(logger, null, param1,param2);
        }

        /**
         * Uses the default logger but keeps the throwable, so its stack trace is set on the event.
         */
        public final void log(Throwable throwable, String param1,String param2)
        {
            log(MIRLogger.getLogger(), throwable, param1,param2);
        }

        /**
         * The result is "[" + getGlobalCode() + "] " followed by the substituted text. A message
         * whose inherited code is C renders as "[MBC_OWB_C] " plus the filled-in sentence.
         */
        public final String getMessage(String param1,String param2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1,param2});
        }
    }

    /**
     * The form with one String and one int, used by the name-too-long and description-too-long
     * messages. The int is turned into text with String.valueOf before substitution.
     */
    public static class MessageInstance_String_int
        extends MessageLiteral
    {
        /**
         * Passes everything through to MessageLiteral. The constants declare parameter 1 with type
         * "int" to match.
         */
        public MessageInstance_String_int(String id,String name,String text, TextLiteralParameter[] params, String level,PossibleCause[] causes)
        {
            super(id,name,text,params,level,causes);
        }

        /**
         * Same prefixing as the other message classes: "MBC_OWB_" plus the inherited code.
         */
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        /**
         * An int of 30 becomes the text "30", so MSG_ID_NAME_TOO_LONG.toString(name, 30) fills {1}
         * with "30".
         */
        public final String toString(String param1,int param2)
        {
            return createParameterizedText(new String[] {param1,String.valueOf(param2)});
        }

        /**
         * String.valueOf runs separately for the message text and for the stored parameters. Both
         * give the same string, so the event's parameters match what the text shows.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String param1,int param2)
        {
            String msg = createParameterizedText(new String[] {param1,String.valueOf(param2)});
            LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            le.setParameters(new String[] {param1,String.valueOf(param2)});
            if (throwable !=null)
            {
                le.setStackTrace(throwable);
            }
            return le;
        }

        /**
         * The single path to the logger for this class. The other three log overloads fill in the
         * default logger or a null throwable and then call it.
         */
        public final void log(MIRLogger logger, Throwable throwable, String param1,int param2)
        {
            logger.log(generateLogEvent(throwable, param1,param2));
        }

        /**
         * Default logger, no stack trace.
         */
        public final void log(String param1,int param2)
        {
            log(MIRLogger.getLogger(), null, param1,param2);
        }

        /**
         * Caller's logger, no stack trace.
         */
        public final void log(MIRLogger logger, String param1,int param2)
        {
            log(logger, null, param1,param2);
        }

        /**
         * Default logger, with the given throwable's stack trace attached.
         */
        public final void log(Throwable throwable, String param1,int param2)
        {
            log(MIRLogger.getLogger(), throwable, param1,param2);
        }

        /**
         * Like toString but prefixed with the bracketed global code and a space.
         */
        public final String getMessage(String param1,int param2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1,String.valueOf(param2)});
        }
    }

    /**
     * The two-int form, used by MSG_ID_PROCESS_STAGE. Both numbers are turned into text before
     * substitution and before being stored as event parameters.
     */
    public static class MessageInstance_int_int
        extends MessageLiteral
    {
        /**
         * The parameter descriptors passed in by MSG_ID_PROCESS_STAGE declare both as "int".
         */
        public MessageInstance_int_int(String id,String name,String text, TextLiteralParameter[] params, String level,PossibleCause[] causes)
        {
            super(id,name,text,params,level,causes);
        }

        /**
         * Same "MBC_OWB_" prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        /**
         * For example, toString(2, 15) on MSG_ID_PROCESS_STAGE supplies "2" and "15" for {0} and
         * {1}, giving a pass-completed line for pass 2 with 15 nodes.
         */
        public final String toString(int param1,int param2)
        {
            return createParameterizedText(new String[] {String.valueOf(param1),String.valueOf(param2)});
        }

        /**
         * Builds the text and the stored parameters from the same two String.valueOf results,
         * attaching the stack trace only for a non-null throwable.
         */
        public final LogEvent generateLogEvent(Throwable throwable, int param1,int param2)
        {
            String msg = createParameterizedText(new String[] {String.valueOf(param1),String.valueOf(param2)});
            LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            le.setParameters(new String[] {String.valueOf(param1),String.valueOf(param2)});
            if (throwable !=null)
            {
                le.setStackTrace(throwable);
            }
            return le;
        }

        /**
         * The single path to the logger for this class. Every other log overload ends here.
         */
        public final void log(MIRLogger logger, Throwable throwable, int param1,int param2)
        {
            logger.log(generateLogEvent(throwable, param1,param2));
        }

        /**
         * Default logger and no throwable, the common call for progress lines.
         */
        public final void log(int param1,int param2)
        {
            log(MIRLogger.getLogger(), null, param1,param2);
        }

        /**
         * Caller-supplied logger, no stack trace.
         */
        public final void log(MIRLogger logger, int param1,int param2)
        {
            log(logger, null, param1,param2);
        }

        /**
         * Default logger, with stack trace from the given throwable.
         */
        public final void log(Throwable throwable, int param1,int param2)
        {
            log(MIRLogger.getLogger(), throwable, param1,param2);
        }

        /**
         * Prefixes the rendered text with "[" + global code + "] ".
         */
        public final String getMessage(int param1,int param2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {String.valueOf(param1),String.valueOf(param2)});
        }
    }

    /**
     * The one-String form, used by most messages in this class, including GENERAL_ERROR and
     * GENERAL_MESSAGE whose whole text is the placeholder {0}.
     */
    public static class MessageInstance_String
        extends MessageLiteral
    {
        /**
         * Passes all arguments unchanged to MessageLiteral.
         */
        public MessageInstance_String(String id,String name,String text, TextLiteralParameter[] params, String level,PossibleCause[] causes)
        {
            super(id,name,text,params,level,causes);
        }

        /**
         * Adds the class prefix, so a message whose inherited code is C reports "MBC_OWB_C".
         */
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        /**
         * Renders the text with the single argument. For the "{0}" messages, the result is that
         * argument through the same substitution.
         */
        public final String toString(String param1)
        {
            return createParameterizedText(new String[] {param1});
        }

        /**
         * Stores the one argument as the event's parameter array and sets a stack trace only when
         * a throwable is given. The fourth LogEvent argument is null, as in every message class
         * here.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String param1)
        {
            String msg = createParameterizedText(new String[] {param1});
            LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            le.setParameters(new String[] {param1});
            if (throwable !=null)
            {
                le.setStackTrace(throwable);
            }
            return le;
        }

        /**
         * The single path to the logger for this class. The other overloads supply the default
         * logger or a null throwable and then call it.
         */
        public final void log(MIRLogger logger, Throwable throwable, String param1)
        {
            logger.log(generateLogEvent(throwable, param1));
        }

        /**
         * Default logger, no stack trace. For example, MSG_ID_UNDEF_PARAM.log(name) sends a FATAL
         * event naming the parameter.
         */
        public final void log(String param1)
        {
            log(MIRLogger.getLogger(), null, param1);
        }

        /**
         * Caller-supplied logger, no stack trace.
         */
        public final void log(MIRLogger logger, String param1)
        {
            log(logger, null, param1);
        }

        /**
         * Default logger, with the throwable's stack trace attached to the event.
         */
        public final void log(Throwable throwable, String param1)
        {
            log(MIRLogger.getLogger(), throwable, param1);
        }

        /**
         * Bracketed global code, a space, then the substituted text.
         */
        public final String getMessage(String param1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param1});
        }
    }

    /**
     * The form for messages with no arguments, such as the connection and progress status lines.
     * Those constants pass null for their parameter descriptors.
     */
    public static class MessageInstance
        extends MessageLiteral
    {
        /**
         * Passes all arguments unchanged to MessageLiteral. The constants in this class pass null
         * for params when they use this form.
         */
        public MessageInstance(String id,String name,String text, TextLiteralParameter[] params, String level,PossibleCause[] causes)
        {
            super(id,name,text,params,level,causes);
        }

        /**
         * Same "MBC_OWB_" prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return prefix() + "_" + super.getGlobalCode();
        }

        /**
         * Overrides Object.toString as final. String concatenation or printing of such a message
         * therefore yields its rendered text, built from an empty argument array.
         */
        public final String toString()
        {
            return createParameterizedText(new String[] {});
        }

        /**
         * Unlike the other message classes, this one never calls setParameters, since it has no
         * arguments to record. The stack trace is still set only for a non-null throwable.
         */
        public final LogEvent generateLogEvent(Throwable throwable)
        {
            String msg = createParameterizedText(new String[] {});
            LogEvent le = new LogEvent(msg, getLevel(), getGlobalCode(), null);
            if (throwable !=null)
            {
                le.setStackTrace(throwable);
            }
            return le;
        }

        /**
         * The single path to the logger for this class. The other three log overloads end here.
         */
        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(generateLogEvent(throwable));
        }

        /**
         * Default logger and no throwable. For example, MSG_ID_CONNECTION.log() emits a STATUS
         * event.
         */
        public final void log()
        {
            log(MIRLogger.getLogger(), null);
        }

        /**
         * Caller-supplied logger, no stack trace.
         */
        public final void log(MIRLogger logger)
        {
            log(logger, null);
        }

        /**
         * Default logger, with the throwable's stack trace attached.
         */
        public final void log(Throwable throwable)
        {
            log(MIRLogger.getLogger(), throwable);
        }

        /**
         * Bracketed global code, a space, then the message text rendered with no arguments.
         */
        public final String getMessage()
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
        }
    }

    /**
     * A plain text literal used for the descriptions and option defaults. It does not override
     * getGlobalCode, so it gets no MBC_OWB prefix, and it offers no logging.
     */
    public static class TextInstance
        extends ParameterizedTextLiteral
    {
        /**
         * Every TextInstance in this class is built with null parameters.
         */
        public TextInstance(String id,String name,String text, TextLiteralParameter[] params)
        {
            super(id,name,text,params);
        }

        /**
         * Final override of Object.toString that renders the text with an empty argument array.
         * Code that concatenates a default or description therefore gets its text, not an object
         * identity string.
         */
        public final String toString()
        {
            return createParameterizedText(new String[] {});
        }
    }

}
