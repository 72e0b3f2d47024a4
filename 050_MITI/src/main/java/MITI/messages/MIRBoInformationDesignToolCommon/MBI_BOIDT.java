/*
 * Defines, as static constants, the localizable texts for an importer: a long help description,
 * option definitions with their enumerated choices and defaults, and numbered status, warning,
 * error and fatal messages. Java builds each constant when the class loads, in declaration order.
 * The static block at the end then adds all of them to ALL_LITERALS in that same order and loads
 * localizations, so the registry is only complete once class initialization has finished.
 * TextInstance covers parameterless texts, and four nested message classes cover zero, one, two
 * and three parameters. Each message class formats its pattern, wraps the result in a LogEvent
 * tagged with a prefixed global code, and hands it to a logger.
 */
package MITI.messages.MIRBoInformationDesignToolCommon;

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
 * Holds every text of this group as a public static constant. Callers use the constants directly,
 * for example COULD_NOT_FIND_UNIVERSE.log(name), and the inherited collection machinery reaches
 * the same objects through listAllTextLiterals. Adding a text takes two steps: declare the
 * constant, then add it to ALL_LITERALS in the static block. Nothing else in this class adds it.
 */
public class MBI_BOIDT extends TextLiteralsCollection
{
    /**
     * Registry of every constant declared below, filled once by the static block at the end. It is
     * declared first so that, under Java's textual order of static initialization, it already
     * exists when that block runs. Placed after the block, it would still be null there and the
     * first add would throw a NullPointerException.
     */
    static private final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Same text as prefix() and getPrefix() return, although both methods return the literal
     * directly rather than reading this field.
     */
    static private final String PREFIX = "MBI_BOIDT";
    
    /**
     * Static form of the prefix, used by each nested message class's getGlobalCode so that codes
     * can be built without an instance of this collection.
     */
    public static String prefix(){ return "MBI_BOIDT"; }
    
    /**
     * The resource key prefix for this group of text literals.
     */
    public String getPrefix() { return "MBI_BOIDT"; }

    /**
     * Supplies the base class, through this override, with the identifier of the document this
     * collection belongs to. Its text differs from the prefix, so the two values are not
     * interchangeable.
     */
    protected String getDocumentId() { return "MIRBoInformationDesignToolImport"; }

    /**
     * Text literal without parameters.
     */
    static public class TextInstance extends ParameterizedTextLiteral
    {
        /**
         * Constructor.
         * 
         * @param MITIModuleControlsId unique id
         * @param resourceName string literal's resource name
         * @param literal string literal
         * @param parameters parameters
         */
        public TextInstance(
            String MITIModuleControlsId, 
            String resourceName, 
            String literal, 
            TextLiteralParameter[] parameters
        ) {
            // Passes everything through unchanged. Every TextInstance in this class passes null
            // for parameters, which fits toString below supplying no values.
            super(MITIModuleControlsId, resourceName, literal, parameters);
        }
        
        /**
         * Formats with an empty value array, so the literal comes back with nothing substituted. A
         * pattern holding placeholders such as {0} would get no values here, so this class suits
         * only parameterless texts. Being final, subclasses cannot change this rendering.
         */
        final public String toString() { return createParameterizedText(new String[0]); }
    }

    /**
     * Help text for the import as a whole, built by concatenating lines joined with \n. As a
     * TextInstance with null parameters it is rendered through toString() with no substitution. It
     * is the first literal added to ALL_LITERALS in the static block.
     */
    final static public TextInstance BOINFORMATIONDESIGNTOOLIMPORT_DESCRIPTION = new TextInstance(
        "BoInformationDesignToolImportDescription",
        "BOINFORMATIONDESIGNTOOLIMPORT_DESCRIPTION",
        "This bridge relies on the Business Objects Semantic Layer Java SDK in order to import metadata from a UNX Universe.  Therefore, the Semantic Layer Java SDK must be properly installed on the computer executing this bridge.\n" +
        "For XI versions 4.1 and newer, the Semantic Layer java SDK is supported.\n" +
        "For XI versions 4.0 and older, the Semantic Layer java SDK is not supported.\n" +
        "\n" +
        "If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n" +
        "- BusinessObjects Information Design Tool can be started on the machine which the bridge is running on.  It generally is installed as part of the BusinessObjects client tools.\n" +
        "- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n" +
        "- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n" +
        "\n" +
        "The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n" +
        "If the 'SL SDK' folder is not present in the client installation directory:\n" +
        "- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n" +
        "- Select the Modify option and click Next twice.\n" +
        "- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n" +
        "- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n"+
        "\n"+
        "Also, at bridge runtime be sure that you have:\n" +
        "- valid login access to a BO repository server (the bridge must login to the BO platform)\n"+
        "\n\n" +
        "FREQUENTLY ASKED QUESTIONS\n" +
        "\n" +
        "Q: What user name and password should I supply as login?\n" +
        "A: Please provide a BO user name and password, the same way you would open the universe with Information Design Tool. \n" +
        "For example: Administrator\n" +
        "If you are not sure about which user name and password to use, you should contact your company BO system administrator.\n" +
        "The user should be a member of BusinessObjects groups:\n" +
        "- 'Universe Designer Users' to be able to open universes.\n" +
        "\n\n" +
        "KNOWN LIMITATIONS\n" +
        "\n" +
        "1. UNX Universes based on jdbc connections are supported. UNX Universes based on other types of connections (odbc, oledb, ...) are only supported if using a 32bit JVM.\n" +
        "2. Metadata coverage of the BusinessLayer is limited to Folders and Business Objects. Other objects (Filters, Hierarchies...) are not supported in 4.1.\n" +
        "3. Some UNX universes may not import correctly, due to additional limitations (Olap universes, Business Filters).\n" +
        "\n" +
        "\n" +
        "SUPPORT\n" +
        "\n" +
        "Q: How do I provide information to help the support team reproduce an issue?\n" +
        " A: Provide the following files:\n" +
        " - Business Objects 14.x (XI R4): using Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n" +
        " 1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n" +
        " 2. Select New Job.\n" +
        " 3. Enter the name, description, and keywords for the job in the appropriate fields.\n" +
        " 4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n" +
        " 5. From the Source drop-down list, select the current system.\n" +
        "    If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the user name and password.\n" +
        " 6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n" +
        " 7. Click Create. A new job is created and stored in the CMS repository of the current system.\n" +
        " 8. Add Infoobjects to the Job (including universes of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n" +
        " 9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n" +
        " 10. Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n" +
        "    Send the BIAR file to the support team.",
        null);
    /**
     * Default-value literal for the repository-name option. BP_REPOSITORY_NAME takes it as its
     * last argument, so it must be initialized before that field: a simple-name forward reference
     * would not compile, and a qualified one would read null.
     */
    final static public TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance(
        "BP_REPOSITORY_NAME_DEFAULT",
        "BP_REPOSITORY_NAME_DEFAULT",
        "",
        null);
    /**
     * Option definition for the repository server. The arguments are an id, a resource key, two
     * copies of the label text, the value type "String", the help text, an enumeration (null here)
     * and the default literal. Every option below uses the same order, and the enumeration
     * argument is null whenever the type is neither "Enumerated" nor "Boolean".
     */
    final static public BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral(
        "BP_REPOSITORY_NAME",
        "BP_REPOSITORY_NAME",
        "System",
        "System",
        "String",
        "Enter here the name of the Business Objects repository to login to.\n" +
        "This is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n",
        null,
        BP_REPOSITORY_NAME_DEFAULT);
    /**
     * First choice of the authentication-mode enumeration. Each choice is a plain TextLiteral
     * whose id and text are the same words. Next to each choice sits an int constant giving its
     * index in the enumeration's array.
     */
    final static public TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral(
        "Enterprise",
        "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE",
        "Enterprise");
    /**
     * Index of ENTERPRISE in the array passed to BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, position
     * 0. These ints are not derived from the array, so reordering the array or inserting a choice
     * means renumbering them by hand. For example, inserting a new choice first would move LDAP to
     * index 2 while its constant still said 1.
     */
    final static public int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
    final static public TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral(
        "LDAP",
        "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP",
        "LDAP");
    final static public int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
    final static public TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral(
        "Windows AD",
        "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD",
        "Windows AD");
    final static public int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
    /**
     * Groups the three choices in the order ENTERPRISE, LDAP, WINDOWS_AD, matching the indices 0,
     * 1 and 2 declared beside each choice. The choices are declared above because the array reads
     * their fields at this point of initialization.
     */
    final static public BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM",
        "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM",
        "",
        new TextLiteral[]{ 
            BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, 
            BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, 
            BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD
        });
    /**
     * Enumerated option. Unlike the string options, its last argument is one of the enumeration's
     * own choices, ENTERPRISE, which the help text names as the default, rather than a separate
     * _DEFAULT literal.
     */
    final static public BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral(
        "BP_REPOSITORY_AUTHENTICATION_MODE",
        "BP_REPOSITORY_AUTHENTICATION_MODE",
        "Authentication mode",
        "Authentication mode",
        "Enumerated",
        "Select the login authentication mode to be performed.\n" +
        "\n" +
        "  'Enterprise' - Business Objects Enterprise login.\n" + 
        "  'LDAP' - Login using an LDAP server.\n" +
        "  'Windows AD' - Login using a Windows Active Directory server.\n" +
        "\n" +
        "The default authentication mode is 'Enterprise'.\n" +
        "\n" +
        "Note: Windows AD authentication can be configured using Kerberos configuration files.\n" +
        "Update the file $MetaIntegration/conf/conf.properties to specify the java virtual machine parameters:\n" +
        "M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" +
        "\n" +
        "For details, see SAP Note 1621106:\n" +
        "http://service.sap.com/sap/support/notes/1621106",
        BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,
        BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
    /**
     * Default literal for the user-name option. It carries the same example account name that the
     * option's help text and the description's FAQ cite.
     */
    final static public TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance(
        "BP_REPOSITORY_USER_NAME_DEFAULT",
        "BP_REPOSITORY_USER_NAME_DEFAULT",
        "Administrator",
        null);
    /**
     * Free-text option with a null enumeration. Its help text and the FAQ in the description give
     * the same example value, so editing one usually calls for editing the other.
     */
    final static public BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral(
        "BP_REPOSITORY_USER_NAME",
        "BP_REPOSITORY_USER_NAME",
        "User name",
        "User name",
        "String",
        "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. \n" +
        "A standalone installation of BO does not require such identification.\n" +
        "For example: Administrator\n" + 
        "The user should be a member of the BusinessObjects group:\n" +
        "- 'Universe Designer Users' to be able to open universes.",
        null,
        BP_REPOSITORY_USER_NAME_DEFAULT);
    final static public TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance(
        "BP_REPOSITORY_USER_PASSWORD_DEFAULT",
        "BP_REPOSITORY_USER_PASSWORD_DEFAULT",
        "",
        null);
    /**
     * Declared exactly like the user-name option except for the value type "Password". How that
     * type is treated is up to whatever reads the option.
     */
    final static public BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral(
        "BP_REPOSITORY_USER_PASSWORD",
        "BP_REPOSITORY_USER_PASSWORD",
        "Password",
        "Password",
        "Password",
        "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login name and password.",
        null,
        BP_REPOSITORY_USER_PASSWORD_DEFAULT);
    final static public TextInstance BP_UNX_ID_DEFAULT = new TextInstance(
        "BP_UNX_ID_DEFAULT",
        "BP_UNX_ID_DEFAULT",
        "",
        null);
    /**
     * Typed "Repository_Model". Like the string options, it takes a null enumeration and its own
     * _DEFAULT literal declared just above.
     */
    final static public BridgeOptionLiteral BP_UNX_ID = new BridgeOptionLiteral(
        "BP_UNX_ID",
        "BP_UNX_ID",
        "Universe ID",
        "Universe ID",
        "Repository_Model",
        "Specify here the ID number of the UNX universe to retrieve.",
        null,
        BP_UNX_ID_DEFAULT);
    final static public TextInstance BP_FILE_DEFAULT = new TextInstance(
        "BP_FILE_DEFAULT",
        "BP_FILE_DEFAULT",
        "",
        null);
    /**
     * Typed "File". Its default is likewise a separate TextInstance declared just before it.
     */
    final static public BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
        "BP_FILE",
        "BP_FILE",
        "File",
        "File",
        "File",
        "Select here the UNX Universe file to import.\n",
        null,
        BP_FILE_DEFAULT);
    final static public TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral(
        "Physical",
        "BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL",
        "Physical");
    /**
     * Index constants for this enumeration: Physical is 0 and Logical and physical is 1, matching
     * the array order in BP_TABLE_DESIGN_LEVEL_ENUM.
     */
    final static public int _BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL = 0;
    final static public TextLiteral BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral(
        "Logical and physical",
        "BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL",
        "Logical and physical");
    final static public int _BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 1;
    /**
     * Array order here fixes which choice sits at each index. It must stay Physical then Logical
     * and physical for the int constants above to hold.
     */
    final static public BridgeOptionEnumerationLiteral BP_TABLE_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_TABLE_DESIGN_LEVEL_ENUM",
        "BP_TABLE_DESIGN_LEVEL_ENUM",
        "",
        new TextLiteral[]{ BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL, BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL });
    /**
     * Its last argument is the PHYSICAL choice, index 0, which agrees with the '(default)' marker
     * in the help text. Changing the default means changing this argument, and the help text
     * should change with it.
     */
    final static public BridgeOptionLiteral BP_TABLE_DESIGN_LEVEL = new BridgeOptionLiteral(
        "BP_TABLE_DESIGN_LEVEL",
        "BP_TABLE_DESIGN_LEVEL",
        "Table design level",
        "Table design level",
        "Enumerated",
        "This parameter controls the design level of the imported tables.\n" +
        "\n" + 
        "It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view.  Some Data Modeling tools support the concept where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n" +
        "\n" +
        "Please set the parameter to:\n" +
        "   'Logical and physical' - If you would like the tables to appear both in the logical view and in the physical view of the model.\n" +
        "   'Physical' - If you would like tables to appear only in the physical view of the model (default).\n",
        BP_TABLE_DESIGN_LEVEL_ENUM,
        BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
    /**
     * Boolean options use the shared BOOLEAN_ENUM from MBCM instead of declaring their own
     * choices, and take its FALSE value as their last argument. Those choices live in MBCM, so the
     * static block adds only this option to ALL_LITERALS, not the boolean values.
     */
    final static public BridgeOptionLiteral BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS = new BridgeOptionLiteral(
        "BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS",
        "BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS",
        "Transform Joins to Foreign Keys",
        "Transform Joins to Foreign Keys",
        "Boolean",
        "Use this parameter to transform the simple SQL joins of the model into foreign key relationships.  This parameter is especially useful if you plan to export the model to a tool that only supports structural relational metadata, such as a database design tool. By default, the bridge doesn't attempt to transform SQL joins into foreign key relationships. If a SQL join carries a complex Where clause for which it doesn't make sense to infer the definition of a foreign key, it will still be imported as a join, even if this parameter value is set to 'True'.",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);
    final static public TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = new TextLiteral(
        "As a flat structure",
        "BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE",
        "As a flat structure");
    /**
     * Indices 0, 1 and 2 follow the order flat, simplified tree, full tree. This is the order of
     * the array in BP_CLASS_REPRESENTATION_ENUM and the order the help text lists them.
     */
    final static public int _BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE = 0;
    final static public TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = new TextLiteral(
        "As a simplified tree structure",
        "BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE",
        "As a simplified tree structure");
    final static public int _BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE = 1;
    final static public TextLiteral BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = new TextLiteral(
        "As a full tree structure",
        "BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE",
        "As a full tree structure");
    final static public int _BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE = 2;
    /**
     * Array order must match the index constants above, with the flat structure first at index 0.
     */
    final static public BridgeOptionEnumerationLiteral BP_CLASS_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_CLASS_REPRESENTATION_ENUM",
        "BP_CLASS_REPRESENTATION_ENUM",
        "",
        new TextLiteral[]{ BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE, BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE, BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE });
    /**
     * Last argument is the flat-structure choice, index 0, matching the help text's '(default)'
     * marker.
     */
    final static public BridgeOptionLiteral BP_CLASS_REPRESENTATION = new BridgeOptionLiteral(
        "BP_CLASS_REPRESENTATION",
        "BP_CLASS_REPRESENTATION",
        "Class representation",
        "Class representation",
        "Enumerated",
        "This parameter controls how the tree structure of Classes and subClasses should be imported.  The bridge will import each Class containing Objects as a Dimension (as defined by the CWM OLAP standard).  In addition, Classes and subClasses can also be imported as a tree of Packages (as defined by the CWM and UML standards).\n" +
        "\n" +
        "  'As a flat structure' - No Packages are created (default).\n" +
        "  'As a simplified tree structure' - A Package is created for each Class with subClasses.\n" + 
        "  'As a full tree structure' - A Package is created for each Class.\n",
        BP_CLASS_REPRESENTATION_ENUM,
        BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
    /**
     * Second boolean option, built the same way as BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS with FALSE
     * as its last argument. The help text gives the reasons it is off by default.
     */
    final static public BridgeOptionLiteral BP_INCLUDE_LIST_OF_VALUES = new BridgeOptionLiteral(
        "BP_INCLUDE_LIST_OF_VALUES",
        "BP_INCLUDE_LIST_OF_VALUES",
        "Include List of Values",
        "Include List of Values",
        "Boolean",
        "This parameter controls how the bridge should import the List of Values associated to Objects.  Since the target tool may not be able to display such a list, this algorithm is not enabled by default.   Importing the List of Values via the Business Objects API also requires more time to perform the import.\n",
        MBCM.BOOLEAN_ENUM,
        MBCM.BOOLEAN_ENUM_VALUE_FALSE);
    final static public TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED = new TextLiteral(
        "Disabled",
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED",
        "Disabled");
    /**
     * Indices are DISABLED 0, ENABLED 1 and ENABLED__PRESERVE_NAMES_ 2, in the same order as the
     * array in BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM.
     */
    final static public int _BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED = 0;
    final static public TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED = new TextLiteral(
        "Enabled",
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED",
        "Enabled");
    final static public int _BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED = 1;
    final static public TextLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_ = new TextLiteral(
        "Enabled (preserve names)",
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_",
        "Enabled (preserve names)");
    final static public int _BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_ = 2;
    /**
     * DISABLED comes first, so it sits at index 0. Reordering this array would break the int
     * constants declared beside each choice.
     */
    final static public BridgeOptionEnumerationLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM = new BridgeOptionEnumerationLiteral(
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM",
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM",
        "",
        new TextLiteral[]{ BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED, BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED, BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_ });
    /**
     * Last argument is DISABLED, which the help text describes as no property transfer. One of the
     * two enabled choices must be selected for any transfer to be described.
     */
    final static public BridgeOptionLiteral BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION = new BridgeOptionLiteral(
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION",
        "BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION",
        "Dimensional properties transformation",
        "Dimensional properties transformation",
        "Enumerated",
        "This algorithm applies various properties of dimensional objects onto relational objects.  It is most useful when converting a BI/OLAP model to a destination tool that only supports relational metadata, as it allows one to keep the business metadata and display it on the relational objects.\n" +
        "\n" +
        "This algorithm may transfer the following properties:\n" +
        "  - the dimension name, description and role (fact or dimension) to the underlying table,\n" +
        "  - the attribute or measure name, description and datatype to the underlying column,\n" +
        "\n" +
        "These properties may be transferred if there is a direct match between the dimensional object to the relational object.  If there is no direct match, this algorithm doesn't apply (if a measure maps to a set of columns with a complex expression for example).\n" +
        "\n" +
        "- 'Disabled' : no property transfer occurs\n" +
        "\n" +
        "- 'Enabled' : property transfer occurs where there are matches, and the dimension names are migrated to the relational names\n" +
        "\n" +
        "- 'Enabled (preserve names)' : property transfer occurs where there are matches, but the names are preserved.\n",
        BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM,
        BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED);

    /**
     * Message taking two string parameters.
     */
    static public class MessageInstance_String_String extends MessageLiteral
    {
        /**
         * Takes a short code that getGlobalCode prefixes, the resource key, a pattern with {0} and
         * {1}, one parameter descriptor per placeholder, the level name and possible causes. Every
         * message in this class passes null for the causes.
         */
        public MessageInstance_String_String(String globalCode, 
                                      String resourceKey,
                                      String resourcePattern, 
                                      TextLiteralParameter[] parameters, 
                                      String defaultLevel, 
                                      PossibleCause[] causes)
        {
            super(globalCode, resourceKey, resourcePattern, parameters, defaultLevel, causes);
        }

        /**
         * Prepends the collection prefix and an underscore to the base code. If the base returns
         * the code as declared, ERR_QUERY_FAILED, declared with "1", reports as MBI_BOIDT_1. The
         * numeric codes are therefore distinct only together with this prefix, and the same
         * override appears in all four message classes.
         */
        public String getGlobalCode() { return MBI_BOIDT.prefix()+"_"+super.getGlobalCode(); }
        
        /**
         * param0 fills {0} and param1 fills {1}. This overload takes arguments, so it does not
         * override the no-argument toString().
         */
        public final String toString(String param0, String param1) { 
            return createParameterizedText(new String[]{ param0, param1 });
        }

        /**
         * Builds, but does not log, an event carrying the formatted text, the level from
         * getLevel(), the prefixed code and the raw parameter values. All the log overloads below
         * end up here.
         */
        public final LogEvent generateLogEvent(Throwable oStackTrace, String param0, String param1)
        {
            // Text and stored parameters come from the same two arguments in the same order. For
            // example, ERR_LOGIN_FAILED with "admin" and "srv" yields the text "Failed to login as
            // admin on server srv" and the parameters [admin, srv], assuming {n} is replaced by
            // the nth value.
            String message = createParameterizedText(new String[]{ param0, param1 });
            // Only the text, level and code are given at construction; the fourth argument is
            // null. Parameters and stack trace are set afterwards.
            LogEvent result = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            result.setParameters(new String[]{ param0, param1 });
            // A null throwable is allowed and leaves the event without a stack trace. This is the
            // path every log overload without a Throwable argument takes.
            if(oStackTrace != null)
                result.setStackTrace(oStackTrace);
            return result;
        }

        /**
         * Core logging path of this class. Every other log overload delegates here and differs
         * only in the logger and throwable it supplies.
         */
        public final void log(MIRLogger xLogger, Throwable oStackTrace, String param0, String param1)
        {
            xLogger.log(this.generateLogEvent(oStackTrace, param0, param1));
        }
        
        /**
         * Uses the logger returned by MIRLogger.getLogger() and attaches no stack trace.
         */
        public final void log(String param0, String param1)
        {
            this.log(MIRLogger.getLogger(), (Throwable)null, param0, param1);
        }

        /**
         * Uses a caller-supplied logger and no throwable. A caller passing a literal null as the
         * first argument must cast it, because this overload and log(Throwable, String, String)
         * would otherwise both match.
         */
        public final void log(MIRLogger xLogger, String param0, String param1)
        {
            this.log(xLogger, (Throwable)null, param0, param1);
        }
        
        /**
         * Uses the default logger with a stack trace attached.
         */
        public final void log(Throwable oStackTrace, String param0, String param1)
        {
            this.log(MIRLogger.getLogger(), oStackTrace, param0, param1);
        }
        
        /**
         * Returns the text prefixed with the global code in brackets, for example "[MBI_BOIDT_13]
         * Failed to login as admin on server srv". Unlike generateLogEvent, it logs nothing and
         * carries no level.
         */
        public final String getMessage(String param0, String param1)
        {
            return "[" + getGlobalCode() + "] "+ createParameterizedText(new String[]{ param0, param1 });
        }
    }

    /**
     * Code "1" starts the numeric codes 1 to 34 used in this class. Each message has a distinct
     * number, so a new message should take an unused one, such as 35. Its two descriptors, named
     * "0" and "1", line up with {0} and {1} in the pattern.
     */
    final static public MessageInstance_String_String ERR_QUERY_FAILED = new MessageInstance_String_String(
        "1",
        "ERR_QUERY_FAILED",
        "The query execution failed {0}: {1}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
        "ERROR",
        null);

    /**
     * Message without parameters.
     */
    static public class MessageInstance extends MessageLiteral
    {
        /**
         * Same constructor contract as the other message classes. Every instance of this class
         * passes null for parameters, because none of their patterns holds a placeholder.
         */
        public MessageInstance(String globalCode, 
                        String resourceKey,
                        String resourcePattern, 
                        TextLiteralParameter[] parameters, 
                        String defaultLevel, 
                        PossibleCause[] causes)
        {
            super(globalCode, resourceKey, resourcePattern, parameters, defaultLevel, causes);
        }

        /**
         * Same prefixing rule as in the other message classes; for example, ERR_EXPIRED_PASSWORD,
         * declared with "12", reports as MBI_BOIDT_12.
         */
        public String getGlobalCode() { return MBI_BOIDT.prefix()+"_"+super.getGlobalCode(); }
        
        /**
         * Returns the formatted text alone, so concatenating one of these messages into a string
         * yields the text without the bracketed code that getMessage() adds.
         */
        final public String toString() { return createParameterizedText(new String[0]); }

        /**
         * Unlike the parameterized variants, it makes no setParameters call, since there are no
         * values to record.
         */
        public final LogEvent generateLogEvent(Throwable oStackTrace)
        {
            String message = createParameterizedText(new String[0]);
            LogEvent result = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            if(oStackTrace != null)
                result.setStackTrace(oStackTrace);
            return result;
        }

        /**
         * Every other log() overload of this class funnels into this one.
         */
        public final void log(MIRLogger xLogger, Throwable oStackTrace)
        {
            xLogger.log(this.generateLogEvent(oStackTrace));
        }
        
        /**
         * Logs at the message's level on the default logger, without a stack trace.
         */
        public final void log()
        {
            this.log(MIRLogger.getLogger(), (Throwable)null);
        }

        /**
         * Calling log(null) with an untyped null is ambiguous between log(MIRLogger) and
         * log(Throwable), so a cast is needed to choose one.
         */
        public final void log(MIRLogger xLogger)
        {
            this.log(xLogger, (Throwable)null);
        }
        
        /**
         * Default logger with a stack trace; useful from a catch block, where the caught exception
         * is passed straight in.
         */
        public final void log(Throwable oStackTrace)
        {
            this.log(MIRLogger.getLogger(), oStackTrace);
        }
        
        /**
         * Returns the bracketed code plus the text, for example "[MBI_BOIDT_12] Login failed:
         * password is expired", provided the base code is returned as declared.
         */
        public final String getMessage()
        {
            return "[" + getGlobalCode() + "] "+ createParameterizedText(new String[0]);
        }
    }

    /**
     * FATAL is one of four level names used in this class, alongside ERROR, WARNING and STATUS. It
     * is passed as a plain string, so a misspelling is not caught at compile time.
     */
    final static public MessageInstance COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = new MessageInstance(
        "2",
        "COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER",
        "Could not retrieve the root universe folder.",
        null,
        "FATAL",
        null);
    /**
     * Uses the two-parameter class although it is declared after MessageInstance. Constants here
     * follow the order of their message codes rather than grouping by class, and the static block
     * adds them in that same code order.
     */
    final static public MessageInstance_String_String FOUND_UNIVERSE = new MessageInstance_String_String(
        "3",
        "FOUND_UNIVERSE",
        "Found the Universe '{0}' ({1}).",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
        "STATUS",
        null);

    /**
     * Message taking one string parameter.
     */
    static public class MessageInstance_String extends MessageLiteral
    {
        /**
         * Same contract as the other message constructors; the pattern is expected to hold a
         * single {0}.
         */
        public MessageInstance_String(String globalCode, 
                               String resourceKey,
                               String resourcePattern, 
                               TextLiteralParameter[] parameters, 
                               String defaultLevel, 
                               PossibleCause[] causes)
        {
            super(globalCode, resourceKey, resourcePattern, parameters, defaultLevel, causes);
        }

        /**
         * Same prefixing rule; for example, COULD_NOT_FIND_UNIVERSE, declared with "4", reports as
         * MBI_BOIDT_4.
         */
        public String getGlobalCode() { return MBI_BOIDT.prefix()+"_"+super.getGlobalCode(); }
        
        /**
         * param0 fills {0}. For example, COULD_NOT_FIND_UNIVERSE.toString("Sales") gives "Could
         * not find the Universe Sales.", assuming the base substitutes {0}.
         */
        public final String toString(String param0) { 
            return createParameterizedText(new String[]{ param0 });
        }

        /**
         * Builds the event without logging it, in the same way as the other parameterized classes.
         */
        public final LogEvent generateLogEvent(Throwable oStackTrace, String param0)
        {
            String message = createParameterizedText(new String[]{ param0 });
            LogEvent result = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Keeps the single raw value on the event, apart from the formatted text.
            result.setParameters(new String[]{ param0 });
            if(oStackTrace != null)
                result.setStackTrace(oStackTrace);
            return result;
        }

        /**
         * Core path; the three overloads below supply defaults and delegate here.
         */
        public final void log(MIRLogger xLogger, Throwable oStackTrace, String param0)
        {
            xLogger.log(this.generateLogEvent(oStackTrace, param0));
        }
        
        /**
         * Default logger, no stack trace.
         */
        public final void log(String param0)
        {
            this.log(MIRLogger.getLogger(), (Throwable)null, param0);
        }

        /**
         * A literal null first argument must be cast, because log(MIRLogger, String) and
         * log(Throwable, String) both accept it.
         */
        public final void log(MIRLogger xLogger, String param0)
        {
            this.log(xLogger, (Throwable)null, param0);
        }
        
        /**
         * Default logger with the given stack trace.
         */
        public final void log(Throwable oStackTrace, String param0)
        {
            this.log(MIRLogger.getLogger(), oStackTrace, param0);
        }
        
        /**
         * Bracketed code plus text, for example "[MBI_BOIDT_15] Retrieving universe 'Sales'..."
         * for STS_RETRIEVING_UNIVERSE.
         */
        public final String getMessage(String param0)
        {
            return "[" + getGlobalCode() + "] "+ createParameterizedText(new String[]{ param0 });
        }
    }

    /**
     * One of the two FATAL messages in this class; the other is
     * COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER.
     */
    final static public MessageInstance_String COULD_NOT_FIND_UNIVERSE = new MessageInstance_String(
        "4",
        "COULD_NOT_FIND_UNIVERSE",
        "Could not find the Universe {0}.",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "FATAL",
        null);
    /**
     * Same single-parameter class as COULD_NOT_FIND_UNIVERSE but at ERROR level. The level string,
     * not the class, sets how severe a report is.
     */
    final static public MessageInstance_String ERR_INVALID_UNX_ID = new MessageInstance_String(
        "5",
        "ERR_INVALID_UNX_ID",
        "Invalid Universe ID: {0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    final static public MessageInstance COULD_NOT_DETECT_BO_INSTALLATION = new MessageInstance(
        "6",
        "COULD_NOT_DETECT_BO_INSTALLATION",
        "Could not detect Information Design Tool installation. Please verify the software is correctly installed.",
        null,
        "ERROR",
        null);
    final static public MessageInstance COULD_NOT_DETECT_BO_VERSION = new MessageInstance(
        "7",
        "COULD_NOT_DETECT_BO_VERSION",
        "Could not detect Information Design Tool version.",
        null,
        "WARNING",
        null);
    final static public MessageInstance_String DETECTED_BO_VERSION = new MessageInstance_String(
        "8",
        "DETECTED_BO_VERSION",
        "Detected Information Design Tool version '{0}'",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "STATUS",
        null);
    /**
     * Pairs with DETECTED_BO_VERSION: both take the version text as {0}, at ERROR and STATUS level
     * respectively.
     */
    final static public MessageInstance_String UNSUPPORTED_BO_VERSION = new MessageInstance_String(
        "9",
        "UNSUPPORTED_BO_VERSION",
        "Information Design Tool version '{0}' is not supported by this bridge.",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    final static public MessageInstance_String ERR_WRONG_AUTH_METHOD = new MessageInstance_String(
        "10",
        "ERR_WRONG_AUTH_METHOD",
        "Login failed: the authentication method {0} is not supported",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    /**
     * The pattern is just {0}, so the whole text comes from the caller; the message still adds its
     * level and code. For example, getMessage("Bad credentials") yields "[MBI_BOIDT_11] Bad
     * credentials".
     */
    final static public MessageInstance_String ERR_LOGIN_ERROR = new MessageInstance_String(
        "11",
        "ERR_LOGIN_ERROR",
        "{0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    /**
     * Fixed text with no placeholders, so it is a MessageInstance.
     */
    final static public MessageInstance ERR_EXPIRED_PASSWORD = new MessageInstance(
        "12",
        "ERR_EXPIRED_PASSWORD",
        "Login failed: password is expired",
        null,
        "ERROR",
        null);
    /**
     * The placeholders expect the user first and the server second. Swapping the arguments would
     * swap them in the text and in the stored parameters alike.
     */
    final static public MessageInstance_String_String ERR_LOGIN_FAILED = new MessageInstance_String_String(
        "13",
        "ERR_LOGIN_FAILED",
        "Failed to login as {0} on server {1}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
        "ERROR",
        null);

    /**
     * Message taking three string parameters.
     */
    static public class MessageInstance_String_String_String extends MessageLiteral
    {
        /**
         * Same contract as the other message constructors; the pattern is expected to hold {0},
         * {1} and {2}.
         */
        public MessageInstance_String_String_String(String globalCode, 
                                             String resourceKey,
                                             String resourcePattern, 
                                             TextLiteralParameter[] parameters, 
                                             String defaultLevel, 
                                             PossibleCause[] causes)
        {
            super(globalCode, resourceKey, resourcePattern, parameters, defaultLevel, causes);
        }

        /**
         * Same prefixing rule as the other three message classes.
         */
        public String getGlobalCode() { return MBI_BOIDT.prefix()+"_"+super.getGlobalCode(); }
        
        /**
         * param0, param1 and param2 fill {0}, {1} and {2} in that order.
         */
        public final String toString(String param0, String param1, String param2) { 
            return createParameterizedText(new String[]{ param0, param1, param2 });
        }

        public final LogEvent generateLogEvent(Throwable oStackTrace, String param0, String param1, String param2)
        {
            String message = createParameterizedText(new String[]{ param0, param1, param2 });
            LogEvent result = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            // Records the three raw values in argument order, matching the placeholders.
            result.setParameters(new String[]{ param0, param1, param2 });
            if(oStackTrace != null)
                result.setStackTrace(oStackTrace);
            return result;
        }

        /**
         * Core path of this class; the other log overloads delegate here.
         */
        public final void log(MIRLogger xLogger, Throwable oStackTrace, String param0, String param1, String param2)
        {
            xLogger.log(this.generateLogEvent(oStackTrace, param0, param1, param2));
        }
        
        /**
         * Default logger, no stack trace.
         */
        public final void log(String param0, String param1, String param2)
        {
            this.log(MIRLogger.getLogger(), (Throwable)null, param0, param1, param2);
        }

        /**
         * A literal null first argument must be cast, because this overload and log(Throwable,
         * String, String, String) would otherwise both match.
         */
        public final void log(MIRLogger xLogger, String param0, String param1, String param2)
        {
            this.log(xLogger, (Throwable)null, param0, param1, param2);
        }
        
        public final void log(Throwable oStackTrace, String param0, String param1, String param2)
        {
            this.log(MIRLogger.getLogger(), oStackTrace, param0, param1, param2);
        }
        
        /**
         * Bracketed code plus text, for example "[MBI_BOIDT_14] Successfully logged in as admin on
         * server srv (version 4)".
         */
        public final String getMessage(String param0, String param1, String param2)
        {
            return "[" + getGlobalCode() + "] "+ createParameterizedText(new String[]{ param0, param1, param2 });
        }
    }

    /**
     * Only instance of the three-parameter class. Its placeholders expect the user, the server and
     * a version, in that order.
     */
    final static public MessageInstance_String_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String_String(
        "14",
        "STS_LOGIN_SUCCESS",
        "Successfully logged in as {0} on server {1} (version {2})",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
        "STATUS",
        null);
    /**
     * STATUS-level progress message. Several STS_ messages here sit next to an ERR_ message whose
     * {0} carries the failure detail, such as ERR_COULD_NOT_RETRIEVE_UNIVERSE right after this
     * one.
     */
    final static public MessageInstance_String STS_RETRIEVING_UNIVERSE = new MessageInstance_String(
        "15",
        "STS_RETRIEVING_UNIVERSE",
        "Retrieving universe '{0}'...",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "STATUS",
        null);
    final static public MessageInstance_String ERR_COULD_NOT_RETRIEVE_UNIVERSE = new MessageInstance_String(
        "16",
        "ERR_COULD_NOT_RETRIEVE_UNIVERSE",
        "Could not retrieve universe. {0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    /**
     * Parameterless STATUS message; the opening and importing steps for the business layer, data
     * foundation and connection each have one.
     */
    final static public MessageInstance STS_OPENING_BUSINESSLAYER = new MessageInstance(
        "17",
        "STS_OPENING_BUSINESSLAYER",
        "Opening business layer...",
        null,
        "STATUS",
        null);
    final static public MessageInstance_String ERR_COULD_NOT_OPEN_BUSINESSLAYER = new MessageInstance_String(
        "18",
        "ERR_COULD_NOT_OPEN_BUSINESSLAYER",
        "Could not open the business layer. {0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    final static public MessageInstance STS_IMPORTING_BUSINESSLAYER = new MessageInstance(
        "19",
        "STS_IMPORTING_BUSINESSLAYER",
        "Importing business layer...",
        null,
        "STATUS",
        null);
    final static public MessageInstance STS_OPENING_DATAFOUNDATION = new MessageInstance(
        "20",
        "STS_OPENING_DATAFOUNDATION",
        "Opening data foundation...",
        null,
        "STATUS",
        null);
    final static public MessageInstance_String ERR_COULD_NOT_OPEN_DATAFOUNDATION = new MessageInstance_String(
        "21",
        "ERR_COULD_NOT_OPEN_DATAFOUNDATION",
        "Could not open the data foundation. {0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    final static public MessageInstance STS_IMPORTING_DATAFOUNDATION = new MessageInstance(
        "22",
        "STS_IMPORTING_DATAFOUNDATION",
        "Importing data foundation...",
        null,
        "STATUS",
        null);
    final static public MessageInstance STS_OPENING_CONNECTION = new MessageInstance(
        "23",
        "STS_OPENING_CONNECTION",
        "Opening connection...",
        null,
        "STATUS",
        null);
    /**
     * The {0} sits at the end of the pattern, after fixed text, so it holds extra detail rather
     * than a name.
     */
    final static public MessageInstance_String ERR_COULD_NOT_OPEN_CONNECTION = new MessageInstance_String(
        "24",
        "ERR_COULD_NOT_OPEN_CONNECTION",
        "Could not open the connection. {0}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "ERROR",
        null);
    final static public MessageInstance_String STS_IMPORTING_CONNECTION = new MessageInstance_String(
        "25",
        "STS_IMPORTING_CONNECTION",
        "Importing connection '{0}'...",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "STATUS",
        null);
    final static public MessageInstance STS_PARSING_EXPRESSIONS = new MessageInstance(
        "26",
        "STS_PARSING_EXPRESSIONS",
        "Parsing expressions...",
        null,
        "STATUS",
        null);
    final static public MessageInstance_String WRN_OBJECT_NOT_FOUND = new MessageInstance_String(
        "27",
        "WRN_OBJECT_NOT_FOUND",
        "Could not find object '{0}'",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "WARNING",
        null);
    final static public MessageInstance_String WRN_CONNECTION_TYPE_UNKNOWN = new MessageInstance_String(
        "28",
        "WRN_CONNECTION_TYPE_UNKNOWN",
        "Unknown connection type '{0}'",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "WARNING",
        null);
    /**
     * Parameterless WARNING whose text holds no placeholders, so it goes through MessageInstance.
     */
    final static public MessageInstance WRN_64BIT_JVM_DETECTED = new MessageInstance(
        "29",
        "WRN_64BIT_JVM_DETECTED",
        "Detected a 64 bit JVM, which should work for universes based on JDBC connections. Universes based on ODBC connections require using a 32bit JVM.",
        null,
        "WARNING",
        null);
    /**
     * The system property name appears only inside the message text; nothing in this class reads
     * the property.
     */
    final static public MessageInstance WRN_WRONG_CONNECTIONSERVER_CONFIGURATION = new MessageInstance(
        "30",
        "WRN_WRONG_CONNECTIONSERVER_CONFIGURATION",
        "The system property 'businessobjects.connectivity.directory' is not configured correctly.",
        null,
        "WARNING",
        null);
    final static public MessageInstance_String STS_RESOLVING_CONNECTION_SHORTCUT = new MessageInstance_String(
        "31",
        "STS_RESOLVING_CONNECTION_SHORTCUT",
        "Resolving connection shortcut '{0}'...",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "STATUS",
        null);
    /**
     * Takes the shortcut name and a further detail. The NO_CMS variant below keeps only the name
     * and gives fixed advice in its text instead.
     */
    final static public MessageInstance_String_String WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT = new MessageInstance_String_String(
        "32",
        "WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT",
        "Could not resolve connection shortcut '{0}'. {1}",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
        "WARNING",
        null);
    final static public MessageInstance_String WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS = new MessageInstance_String(
        "33",
        "WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS",
        "Could not resolve connection shortcut '{0}'. Please provide a valid server login.",
        new TextLiteralParameter[]{ new TextLiteralParameter("0", "String", "") },
        "WARNING",
        null);
    /**
     * Code 34, the last message, and the last constant added in the static block.
     */
    final static public MessageInstance CANNOT_RETRIEVE_CONNECTION_TYPE = new MessageInstance(
        "34",
        "CANNOT_RETRIEVE_CONNECTION_TYPE",
        "Could not retrieve the connection type. This may prevent correct parsing of expressions.",
        null,
        "WARNING",
        null);

    /**
     * Runs once, after every static field above has been initialized, because Java runs static
     * initializers in textual order, so each add sees a constructed object rather than null.
     * Options are added after their _DEFAULT literal and enumerations after their choices,
     * mirroring declaration order. The final statement makes a throwaway instance to call
     * loadLocalizations and runs only after the last add, so the list is already complete if that
     * method reads it through listAllTextLiterals.
     */
    static
    {
        // The list's order is simply the order of these adds, beginning with the description.
        ALL_LITERALS.add(BOINFORMATIONDESIGNTOOLIMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_NAME);
        // Each choice is added as its own entry, and its enumeration is added separately two lines
        // later.
        ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
        ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
        ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE);
        // Each option's _DEFAULT literal is added just before the option itself, as here for the
        // user name.
        ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_NAME);
        ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_USER_PASSWORD);
        ALL_LITERALS.add(BP_UNX_ID_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_UNX_ID);
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE);
        ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_PHYSICAL);
        ALL_LITERALS.add(BP_TABLE_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
        ((ArrayList) ALL_LITERALS).add(BP_TABLE_DESIGN_LEVEL_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_TABLE_DESIGN_LEVEL);
        ((ArrayList) ALL_LITERALS).add(BP_TRANSFORM_JOINS_TO_FOREIGN_KEYS);
        // The three class-representation choices go in their index order, 0 to 2.
        ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_FLAT_STRUCTURE);
        ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_SIMPLIFIED_TREE_STRUCTURE);
        ALL_LITERALS.add(BP_CLASS_REPRESENTATION_ENUM_AS_A_FULL_TREE_STRUCTURE);
        ((ArrayList) ALL_LITERALS).add(BP_CLASS_REPRESENTATION_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_CLASS_REPRESENTATION);
        ((ArrayList) ALL_LITERALS).add(BP_INCLUDE_LIST_OF_VALUES);
        ALL_LITERALS.add(BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_DISABLED);
        ALL_LITERALS.add(BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED);
        ALL_LITERALS.add(BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM_ENABLED__PRESERVE_NAMES_);
        ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_PROPERTIES_TRANSFORMATION);
        ((ArrayList) ALL_LITERALS).add(ERR_QUERY_FAILED);
        ((ArrayList) ALL_LITERALS).add(COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER);
        ((ArrayList) ALL_LITERALS).add(FOUND_UNIVERSE);
        ((ArrayList) ALL_LITERALS).add(COULD_NOT_FIND_UNIVERSE);
        ((ArrayList) ALL_LITERALS).add(ERR_INVALID_UNX_ID);
        ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_BO_INSTALLATION);
        ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_BO_VERSION);
        ((ArrayList) ALL_LITERALS).add(DETECTED_BO_VERSION);
        ((ArrayList) ALL_LITERALS).add(UNSUPPORTED_BO_VERSION);
        ((ArrayList) ALL_LITERALS).add(ERR_WRONG_AUTH_METHOD);
        ((ArrayList) ALL_LITERALS).add(ERR_LOGIN_ERROR);
        ((ArrayList) ALL_LITERALS).add(ERR_EXPIRED_PASSWORD);
        ((ArrayList) ALL_LITERALS).add(ERR_LOGIN_FAILED);
        ((ArrayList) ALL_LITERALS).add(STS_LOGIN_SUCCESS);
        ((ArrayList) ALL_LITERALS).add(STS_RETRIEVING_UNIVERSE);
        ((ArrayList) ALL_LITERALS).add(ERR_COULD_NOT_RETRIEVE_UNIVERSE);
        ((ArrayList) ALL_LITERALS).add(STS_OPENING_BUSINESSLAYER);
        ((ArrayList) ALL_LITERALS).add(ERR_COULD_NOT_OPEN_BUSINESSLAYER);
        ((ArrayList) ALL_LITERALS).add(STS_IMPORTING_BUSINESSLAYER);
        ((ArrayList) ALL_LITERALS).add(STS_OPENING_DATAFOUNDATION);
        ((ArrayList) ALL_LITERALS).add(ERR_COULD_NOT_OPEN_DATAFOUNDATION);
        ((ArrayList) ALL_LITERALS).add(STS_IMPORTING_DATAFOUNDATION);
        ((ArrayList) ALL_LITERALS).add(STS_OPENING_CONNECTION);
        ((ArrayList) ALL_LITERALS).add(ERR_COULD_NOT_OPEN_CONNECTION);
        ((ArrayList) ALL_LITERALS).add(STS_IMPORTING_CONNECTION);
        ((ArrayList) ALL_LITERALS).add(STS_PARSING_EXPRESSIONS);
        ((ArrayList) ALL_LITERALS).add(WRN_OBJECT_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WRN_CONNECTION_TYPE_UNKNOWN);
        ((ArrayList) ALL_LITERALS).add(WRN_64BIT_JVM_DETECTED);
        ((ArrayList) ALL_LITERALS).add(WRN_WRONG_CONNECTIONSERVER_CONFIGURATION);
        ((ArrayList) ALL_LITERALS).add(STS_RESOLVING_CONNECTION_SHORTCUT);
        ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT);
        ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_RESOLVE_CONNECTION_SHORTCUT_NO_CMS);
        ((ArrayList) ALL_LITERALS).add(CANNOT_RETRIEVE_CONNECTION_TYPE);
        (new MBI_BOIDT()).loadLocalizations();
    }

    /**
     * Returns the static list itself, not a copy. Every instance of this class therefore sees the
     * same list, and a caller that changes it changes what all of them see.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}
