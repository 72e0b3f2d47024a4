/*
 * Holds the fixed text of a metadata import bridge as static literals: the bridge description,
 * each bridge option with its label, value type, help text and default, the items of two
 * enumerated options, and numbered status, info, warning, error and debug messages. Field
 * initializers build every literal when the class initializes. The static block at the end then
 * appends them to ALL_LITERALS, which listAllTextLiterals hands to the TextLiteralsCollection
 * base, and last calls loadLocalizations on a throwaway instance. Each nested message class fixes
 * one argument signature, so formatting, building a LogEvent and logging take exactly the values
 * its text declares, and each reports its code with PREFIX and an underscore in front.
 */
package MITI.messages.MIROracleDataIntegrator12;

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
 * <code>MBI_ODI</code> is a class to manage all localization strings in the
 * bridge <b>MIROracleDataIntegrator12</b> in the form of various TextLiterals.
 */
public class MBI_ODI extends TextLiteralsCollection {

  /**
   * One list shared by every instance because it is static. It starts empty and only the static
   * block at the bottom of the class fills it, after every field initializer above that block has
   * run. Its declared element type is TextLiteral, but many entries are added through a raw
   * ArrayList view, which skips the compile-time element check; at run time ArrayList stores them
   * the same way.
   */
  private static final java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();

  /**
   * Return message prefix used by the bridge.
   *
   * @return message prefix.
   */

  public String getPrefix() {
    // Instance form of the same value that prefix() returns. Both read the PREFIX constant, so
    // they cannot disagree, and changing PREFIX changes the code reported by every message class
    // below.
    return PREFIX;
  }

  /**
   * Return message prefix indirectly, without instantiation of
   * <code>MBI_ODI</code> class. This method can be needed in the case where a
   * <code>TextLiteral</code> should be accessed only by name.
   *
   * @return message prefix.
   * @see MBI_ODI#PREFIX
   */
  public static String prefix() {
    // Works without an instance and before any literal has been built. PREFIX is a static final
    // String set from a literal, which makes it a compile-time constant, so reading it here never
    // depends on how far static initialization has progressed.
    return PREFIX;
  }

  /**
   * Returns a fixed document identifier that is kept apart from PREFIX: renaming one leaves the
   * other unchanged, so both have to be edited if they should move together.
   */
  protected String getDocumentId() {
    return "MIROracleDataIntegratorImport";
  }

  /**
   * Hands back the live static list itself, not a copy, so any add or remove by a caller changes
   * what every instance sees. By the time the final call in the static block runs, every
   * registration has already happened, so that call works with the full list.
   */
  protected java.util.ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

  /**
   * Declared after ALL_LITERALS and after the methods that read it. Textual position does not
   * matter here because a static final String initialized from a literal is inlined at each use,
   * so it is available even while the class is still initializing.
   */
  private static final String PREFIX = "MBI_ODI";

  /**
   * This class defines a parameterized <code>TextLiteral</code> for text content
   * only.
   */
  public static class TextInstance extends ParameterizedTextLiteral {

    /**
     * Passes all four arguments unchanged to ParameterizedTextLiteral and adds no state. Every
     * TextInstance field in this class passes null for the parameter array, and none of their
     * texts contain {n} placeholders.
     */
    public TextInstance(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters) {
      super(theName, theGlobalCode, theText, theParameters);
    }

    /**
     * Final, so no subclass can change it. It formats with an empty argument array, which matches
     * the null parameter lists of all TextInstance fields here; it also overrides Object.toString,
     * so string concatenation with a TextInstance yields its formatted text.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }

  }

  /**
   * Text describing the bridge type.
   */
  public static final TextInstance BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION = new TextInstance("OracleDataIntegratorImportDescription", "BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION", "This bridge imports models and mappings from an Oracle Data Integrator work repository.\nThe bridge relies on the Oracle Data Integrator java API to import metadata.  Therefore, the Oracle Data Integrator tool must be properly installed and accessible from the machine executing this bridge.\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What are the configuration steps required for External Authentication (against an LDAP server) ?\nA: Make sure the External Authentication mode is correctly configured for the ODI tool, then copy the files jps-config.xml and cwallet.sso to folder /MetaIntegration/bin/config/. Templates of the jps-config.xml and cwallet.sso files are located in the ODI installation folder (/Oracle_ODI1/modules/oracle.jps_11.1.1/client_config).\nPlease refer to the Oracle documentation for details:\nhttp://www.oracle.com/webfolder/technetwork/tutorials/obe/fmw/odi/odi_11g/odi_external_authentication/odi_external_authentication.htm \n\nSUPPORT\n\nQ: How do I provide metadata to the support team in order to reproduce an issue?\nA: In order to reproduce an issue, a backup of both the master and work repositories must be created. Instructions are available as part of the ODI documentation:\n- Backup Master Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId10 \n- Backup Work Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId12 \n\nQ: How do I validate the ODI Home directory (Oracle Home path) ?\nA: The directory structure depends from ODI version and contains many subfolders and many files, but we can check the directory structure using few files from list below:\n\nFor ODI 11 the root folder contains at least that 23 folders and 170 files.\n[Oracle Home path]\\modules\\oracle.jps_11.1.1\\jps-api.jar\n[Oracle Home path]\\modules\\oracle.jdbc_11.1.1\\ojdbc6dms.jar\n[Oracle Home path]\\modules\\oracle.idm_11.1.1\\identitystore.jar\n[Oracle Home path]\\oracledi.sdk\\lib\\odi-core.jar\n[Oracle Home path]\\setup\\manual\\oracledi-sdk\\oracle.odi-sdk-jse_11.1.1.jar\n\nFor ODI 12.1.3 the root folder contains at least that 213 folders and 2461 files.\n[Oracle Home path]\\odi\\sdk\\lib\\oracle.odi-sdk-jse_12.1.3.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.security-api_12.1.3.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.jps_12.1.3\\jps-api.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.jdbc_12.1.0\\ojdbc6.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.ldap_12.1.3\\ldapjclnt11.jar\n\n", null);
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance("BP_DRIVER_CLASS_DEFAULT", "BP_DRIVER_CLASS_DEFAULT", "oracle.jdbc.OracleDriver", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("BP_DRIVER_CLASS", "BP_DRIVER_CLASS", "Driver Name", "Driver Name", "String", "Driver Name (e.g. oracle.jdbc.OracleDriver) to connect to master repository's database.  The full name (including the package name) of the class should be specified.\n\nHere are examples for some databases:\n\nOracle: oracle.jdbc.OracleDriver\nSQLServer:  sun.jdbc.odbc.JdbcOdbcDriver\nIBM DB2 8.1 Net driver:  COM.ibm.db2.jdbc.net.DB2Driver\n", null, BP_DRIVER_CLASS_DEFAULT);

  // BP_DRIVER_PATH: Driver path
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_DRIVER_PATH_DEFAULT = new TextInstance("BP_DRIVER_PATH_DEFAULT", "BP_DRIVER_PATH_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_DRIVER_PATH = new BridgeOptionLiteral("BP_DRIVER_PATH", "BP_DRIVER_PATH", "Driver path", "Driver path", "File", "Driver Path (e.g. c:\\ojdbc6.jar) to connect to the master repository's database.\n\nWhen the driver uses multiple files and/or directories one can specify their paths using Java CLASSPATH format (semicolon-separated list).\n\nExamples for some databases:\n\nOracle:  <Drive Letter>/<Oracle Installation Directory>/app/oracle/product/11.2.0/dbhome_1/jdbc/lib/ojdbc6.jar\n\nTeradata:<driver_path>/tdgssconfig.jar;<driver_path>/tdgssjava.jar;<driver_path>/terajdbc4.jar where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nDB2:<driver_path>/db2jcc.jar;<driver_path>/db2jcc_license_cu.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nSyBase:<driver_path>/jconn3d.jar;<driver_path>/jTDS3d.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n   ", null, BP_DRIVER_PATH_DEFAULT);

  // BP_VERSION
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_VERSION_DEFAULT = new TextInstance("BP_VERSION_DEFAULT", "BP_VERSION_DEFAULT", "", null);
  /**
   * Items of the version enumeration. Each int constant beside a literal equals that literal's
   * zero-based position in the array given to BP_VERSION_ENUM: BP_VERSION_11 sits at 0,
   * BP_VERSION_12 at 1 and BP_VERSION_1213 at 2. Reordering that array, or inserting an item
   * without renumbering, would leave these ints pointing at the wrong item.
   */
  public static final TextLiteral BP_VERSION_11 = new TextLiteral("BP_VERSION_11", "BP_VERSION_11", "ODI 11.x");
  /**
   * Position of BP_VERSION_11 in BP_VERSION_ENUM; keep equal to its index there.
   */
  public static final int _BP_VERSION_11 = 0;
  public static final TextLiteral BP_VERSION_12 = new TextLiteral("BP_VERSION_12", "BP_VERSION_12", "ODI 12c");
  /**
   * Position of BP_VERSION_12 in BP_VERSION_ENUM, one after BP_VERSION_11.
   */
  public static final int _BP_VERSION_12 = 1;
  public static final TextLiteral BP_VERSION_1213 = new TextLiteral("BP_VERSION_1213", "BP_VERSION_1213", "ODI 12.1.3");
  /**
   * Position of BP_VERSION_1213 in BP_VERSION_ENUM, the last of its three items.
   */
  public static final int _BP_VERSION_1213 = 2;
  /**
   * Bridge allowed values specification.
   */
  public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] {BP_VERSION_11, BP_VERSION_12, BP_VERSION_1213});

  // BP_ODISDK_PATH: Oracle Home path
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_ODISDK_PATH_DEFAULT = new TextInstance("BP_ODISDK_PATH_DEFAULT", "BP_ODISDK_PATH_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_ODISDK_PATH = new BridgeOptionLiteral("BP_ODISDK_PATH", "BP_ODISDK_PATH", "Oracle Home path", "Oracle Home path", "Directory", "The Oracle home directory where ODI Studio and SDK are installed. The SDK is used to read the ODI metadata. The directory should have 'odi' and 'oracle_common' sub-directories. The \\odi\\sdk\\lib\\oracle.odi-sdk-jse_[VERSION].jar file must be present. It is used to identify the ODI version and load dependent libraries.\n   ", null, BP_ODISDK_PATH_DEFAULT);

  // BP_URL_JDBC: URL
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_URL_JDBC_DEFAULT = new TextInstance("BP_URL_JDBC_DEFAULT", "BP_URL_JDBC_DEFAULT", "jdbc:oracle:thin:@hostname:port:sid", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral("BP_URL_JDBC", "BP_URL_JDBC", "URL", "URL", "String", "Driver URL to connect to the master repository's database.\nURL is driver and database dependent.\n\nExamples for some databases:\nSQLServer:  jdbc:odbc:YOUR_DSN\nIBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:6789/DATABASE_NAME\nIBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\nOracle Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:1521:ORACLE_SID\nOracle Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\nNCR Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native driver):  jdbc:odbc:<DB_Server_Name>\nMS Access:  jdbc:odbc:YOUR_DSN\n", null, BP_URL_JDBC_DEFAULT);

  // BP_USER_MASTER: Master Repository User
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_USER_MASTER_DEFAULT = new TextInstance("BP_USER_MASTER_DEFAULT", "BP_USER_MASTER_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_USER_MASTER = new BridgeOptionLiteral("BP_USER_MASTER", "BP_USER_MASTER", "Master Repository User", "Master Repository User", "String", "User name used to connect to Master Repository's Database\n", null, BP_USER_MASTER_DEFAULT);

  // BP_PASSWORD_MASTER: Master Repository Password
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_PASSWORD_MASTER_DEFAULT = new TextInstance("BP_PASSWORD_MASTER_DEFAULT", "BP_PASSWORD_MASTER_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_PASSWORD_MASTER = new BridgeOptionLiteral("BP_PASSWORD_MASTER", "BP_PASSWORD_MASTER", "Master Repository Password", "Master Repository Password", "Password", "Password for specified Master Repository Database User", null, BP_PASSWORD_MASTER_DEFAULT);

  // BP_SUPERVISOR_NAME: ODI User
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_SUPERVISOR_NAME_DEFAULT = new TextInstance("BP_SUPERVISOR_NAME_DEFAULT", "BP_SUPERVISOR_NAME_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_SUPERVISOR_NAME = new BridgeOptionLiteral("BP_SUPERVISOR_NAME", "BP_SUPERVISOR_NAME", "ODI User", "ODI User", "String", "Oracle Data Integrator User name\n", null, BP_SUPERVISOR_NAME_DEFAULT);

  // BP_SUPERVISOR_PASSWORD: ODI User's Password
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_SUPERVISOR_PASSWORD_DEFAULT = new TextInstance("BP_SUPERVISOR_PASSWORD_DEFAULT", "BP_SUPERVISOR_PASSWORD_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_SUPERVISOR_PASSWORD = new BridgeOptionLiteral("BP_SUPERVISOR_PASSWORD", "BP_SUPERVISOR_PASSWORD", "ODI User's Password", "ODI User's Password", "Password", "Password for specified Oracle Data Integrator User name", null, BP_SUPERVISOR_PASSWORD_DEFAULT);

  // BP_WORK_REPOSITORY: Work repository
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_WORK_REPOSITORY_DEFAULT = new TextInstance("BP_WORK_REPOSITORY_DEFAULT", "BP_WORK_REPOSITORY_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_WORK_REPOSITORY = new BridgeOptionLiteral("BP_WORK_REPOSITORY", "BP_WORK_REPOSITORY", "Work repository", "Work repository", "String", "Work repository name", null, BP_WORK_REPOSITORY_DEFAULT);

  // BP_BROWSE_MODE: Scope
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_BROWSE_MODE_DEFAULT = new TextInstance("BP_BROWSE_MODE_DEFAULT", "BP_BROWSE_MODE_DEFAULT", "", null);
  /**
   * Items of the browse-mode enumeration, positioned in BP_BROWSE_MODE_ENUM as their int constants
   * say: BP_BROWSE_MODE_OBIA at 0, BP_BROWSE_MODE_ODI at 1. BP_BROWSE_MODE passes
   * BP_BROWSE_MODE_OBIA itself as its default, and its help text quotes both display strings,
   * 'Projects' and 'Load Plans and Scenarios', so renaming either display string also calls for
   * editing that help text.
   */
  public static final TextLiteral BP_BROWSE_MODE_OBIA = new TextLiteral("BP_BROWSE_MODE_OBIA", "BP_BROWSE_MODE_OBIA", "Load Plans and Scenarios");
  /**
   * Position of BP_BROWSE_MODE_OBIA in BP_BROWSE_MODE_ENUM; this item is also the option's
   * default.
   */
  public static final int _BP_BROWSE_MODE_OBIA = 0;
  public static final TextLiteral BP_BROWSE_MODE_ODI = new TextLiteral("BP_BROWSE_MODE_ODI", "BP_BROWSE_MODE_ODI", "Projects");
  /**
   * Position of BP_BROWSE_MODE_ODI in BP_BROWSE_MODE_ENUM.
   */
  public static final int _BP_BROWSE_MODE_ODI = 1;
  /**
   * Bridge allowed values specification.
   */
  public static final BridgeOptionEnumerationLiteral BP_BROWSE_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_BROWSE_MODE_ENUM", "BP_BROWSE_MODE_ENUM", "", new TextLiteral[] {BP_BROWSE_MODE_OBIA, BP_BROWSE_MODE_ODI});
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_BROWSE_MODE = new BridgeOptionLiteral("BP_BROWSE_MODE", "BP_BROWSE_MODE", "Scope", "Scope", "Enumerated", "Specify the method used to browse ODI repository content:\n   \n'Projects' - collection of Packages and Interfaces that can be selected individually or in bulk using their Folders and Projects.\nSelecting a Package selects all its dependent objects, like Interfaces.\nAll selected objects are considered to be executable using the specified Context.\n\n'Load Plans and Scenarios' - collection of Load Plans and Scenarios that can be selected individually or in bulk using their Folders.\nSelecting a Load Plans or Scenario selects all its dependent objects, like Packages and Interfaces.\n", BP_BROWSE_MODE_ENUM, BP_BROWSE_MODE_OBIA);

  // BP_LOAD_PLANS: Content
  public static final BridgeOptionLiteral BP_LOAD_PLANS = new BridgeOptionLiteral("BP_LOAD_PLANS", "BP_LOAD_PLANS", "Content", "Content", "Repository_Subset", "Specify here the list of objects identifiers, for objects in the ODI repository like Projects, or Load Plans and Scenarios to import, separated by semicolon (;) character.  \nNOTE: All repository connection parameters must be specified, if using a browsing user interface.\n\nObject identifiers are specified in TYPE_ID format (e.g. LP_1234) where ID is the Internal ID of an ODI object.  ODI Studio shows Internal ID in the Version tab. Different types of ODI objects can have the same Internal ID.  A combination of Type and ID makes the object identifier unique.\n\nThe TYPE prefix can be:\n - 'LP' for Load Plans\n - 'SC' for Scenarios\n - 'SF' for Scenario Folders \n - 'PR' for Projects \n - 'PF' for Project Folders \n - 'IN' for Interfaces \n - 'MP' for ODI 12 Mappings \n - 'PG' for Packages \n", null, null);

  // BP_DEFAULT_CONTEXT: Context
  public static final BridgeOptionLiteral BP_DEFAULT_CONTEXT = new BridgeOptionLiteral("BP_DEFAULT_CONTEXT", "BP_DEFAULT_CONTEXT", "Context", "Context", "Repository_Model", "Type the Context name (e.g. 'Global') or select a Context using a browser user interface.  It is used to resolve Logical Schemas to Physical schemas.\nThe selected Context should define Physical Schemas for all Logical Schemas involved.", null, null);

  // BP_OPSS_PATH: OPSS configuration file
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_OPSS_PATH_DEFAULT = new TextInstance("BP_OPSS_PATH_DEFAULT", "BP_OPSS_PATH_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_OPSS_PATH = new BridgeOptionLiteral("BP_OPSS_PATH", "BP_OPSS_PATH", "OPSS configuration file", "OPSS configuration file", "File", "Specify the OPSS configuration file path when ODI uses external authentication. Leave it blank when ODI uses internal authentication.\nThe configuration to connect and use an external to ODI identity store is contained in an OPSS Configuration file, usually called jps-config-jse.xml. The directory where the file is present should have its companion file, cwallet.sso. See 'Configuring a Java EE Application to Use OPSS' in the Oracle Fusion Middleware Application Security Guide for more information.\n\n Sample: C:\\jps-config.xml    ", null, BP_OPSS_PATH_DEFAULT);

  // BP_JPS_PATH: JPS jar files path
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_JPS_PATH_DEFAULT = new TextInstance("BP_JPS_PATH_DEFAULT", "BP_JPS_PATH_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_JPS_PATH = new BridgeOptionLiteral("BP_JPS_PATH", "BP_JPS_PATH", "JPS jar files path", "JPS jar files path", "Directory", "Specify the directory containing the JPS jar files. Leave it blank when ODI uses internal authentication.\n\n Sample: Z:\\oracle\\Middleware1\\Oracle_ODI1\\modules\\oracle.jps_11.1.1    ", null, BP_JPS_PATH_DEFAULT);

  // BP_JAVASCRIPT_FILE: JavaScript API
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_JAVASCRIPT_FILE_DEFAULT = new TextInstance("BP_JAVASCRIPT_FILE_DEFAULT", "BP_JAVASCRIPT_FILE_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_JAVASCRIPT_FILE = new BridgeOptionLiteral("BP_JAVASCRIPT_FILE", "BP_JAVASCRIPT_FILE", "JavaScript API", "JavaScript API", "File", "Specify the ANSI file with ODI Substitution API JavaScript implementation.\n\nThis file must contains definition of OdiRef class with required methods. You may copy/paste JavaScript example below and start coding in JavaScript to implement the OdiRef class.\n\nfunction OdiRef () {\n this.getSysDate = function() {\n  var d = new Date();\n  var m = d.getMonth() + 1;\n  var D = d.getDate();\n  var y = d.getFullYear();\n  return m + '/' + D + '/' + y;\n }\n\n // any others odiRef methods\n}\n\nvar odiRef = new OdiRef();\n\nYou may use in your JavaScript code some predefined variables that represents the ODI expression context:\n - isCatalogSupported\n - isSchemaSupported\n - technologyName\n - contextName\n - logicalSchemaName\n - dataServerInstanceName\n - catalogName\n - workCatalogName\n - databaseSchemaName\n - workSchemaName\n - errorTablePrefix\n - integrationTablePrefix\n - journalTablePrefix\n - journalTriggerPrefix\n - journalViewPrefix\n - loadingTablePrefix\n - temporaryIndexPrefix\n - localObjectMask\n - localSequenceMask\n - partitionMask\n - remoteObjectMask\n - remoteSequenceMask\n - subPartitionMask\n - partitionName\n", null, BP_JAVASCRIPT_FILE_DEFAULT);

  // BP_MISCELLANEOUS: Miscellaneous
  /**
   * Default bridge option setting.
   */
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
  /**
   * Bridge option definition.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", " Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -j -Dname=value -Xms1G \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n    ", null, BP_MISCELLANEOUS_DEFAULT);

  /**
   * Message arguments in order: a numeric name such as "82", the code that getGlobalCode later
   * prefixes, the text with {n} placeholders, one TextLiteralParameter per placeholder named by
   * its index and typed like the nested class's arguments, a level string, and null possible
   * causes. The nested class chosen must match the placeholders: this text uses {0} and {1}, so
   * the two-String class is used and callers pass two Strings.
   */
  public static final MessageInstance_String_String WARN_WRONG_FEATURE_TYPE = new MessageInstance_String_String("82", "WARN_WRONG_FEATURE_TYPE", "Can't process {0} type '{1}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * Three placeholders, so the three-String class: {0} takes the data type, {1} the model and {2}
   * the datastore type, each supplied as a String.
   */
  public static final MessageInstance_String_String_String WARN_UNDEFINED_FEATURE_TYPE = new MessageInstance_String_String_String("84", "WARN_UNDEFINED_FEATURE_TYPE", "Undefined data type '{0}'. Model - '{1}'. Datastore type - '{2}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "WARNING", null);
  /**
   * Zero-argument messages pass null instead of an empty parameter array. The MessageInstance
   * methods never take arguments and always format with an empty array, so this text must not
   * contain placeholders.
   */
  public static final MessageInstance ERR_BAD_ODIMANAGER = new MessageInstance("85", "ERR_BAD_ODIMANAGER", "Can't create ODI entity manager!", null, "ERROR", null);
  /**
   * STATUS level with one String placeholder. The numeric names in this block are not contiguous
   * (82, 84, 85, then 100 onward), and all of those shown are distinct from one another.
   */
  public static final MessageInstance_String MSG_START_IMPORTING = new MessageInstance_String("100", "MSG_START_IMPORTING", "Using ODI SDK version {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * DEBUG level; the single String argument fills the folder name in the sentence.
   */
  public static final MessageInstance_String DBG_INTERFACE_FOLDER_NOTFOUND = new MessageInstance_String("101", "DBG_INTERFACE_FOLDER_NOTFOUND", "Can't find interface folder {0}!", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance MSG_IMPORTING_DIRECTORY_STRUCTURE = new MessageInstance("102", "MSG_IMPORTING_DIRECTORY_STRUCTURE", "Importing directory structure...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_MODELS_FOLDERS = new MessageInstance("103", "MSG_IMPORTING_MODELS_FOLDERS", "Importing Model folders...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_PROJECTS_FOLDERS = new MessageInstance("104", "MSG_IMPORTING_PROJECTS_FOLDERS", "Importing Projects...", null, "STATUS", null);
  /**
   * WARNING level; {0} is the model name.
   */
  public static final MessageInstance_String WARN_UNSUPPORTED_STORE_TYPE = new MessageInstance_String("105", "WARN_UNSUPPORTED_STORE_TYPE", "The model '{0}' has an unsupported store type. Created database schema as default data package.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  /**
   * Only field of the four-String class. Its text uses {3} before {2}, so the third argument fills
   * the target-table slot and the fourth the model slot, whatever their position in the sentence;
   * callers must pass them by index, not by reading order.
   */
  public static final MessageInstance_String_String_String_String DBG_CANT_ADD_DIFF_SZ_FK_PK = new MessageInstance_String_String_String_String("107", "DBG_CANT_ADD_DIFF_SZ_FK_PK", "Foreign Key '{0}.{1}' in model '{3}' was skipped: target table '{2}' contains different from foreign key table attributes list.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "")}, "DEBUG", null);
  /**
   * Two String arguments: {0} is the foreign key and {1} the object it belongs to; DEBUG level.
   */
  public static final MessageInstance_String_String DBG_CANT_MAKE_FK_NONCLASS = new MessageInstance_String_String("111", "DBG_CANT_MAKE_FK_NONCLASS", "Can't import foreign key '{0}' for non table object '{1}'!", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String WARN_UNSUPPORTED_VIEW_FEATURE = new MessageInstance_String("115", "WARN_UNSUPPORTED_VIEW_FEATURE", "The view '{0}' contains keys. Please note, that Indexes, Primary Keys and Foreign Keys are not supported for View.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String WARN_VIEW_AS_TABLE = new MessageInstance_String("116", "WARN_VIEW_AS_TABLE", "The View '{0}' imported as table due to impossibility read View query text definition.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  /**
   * WARNING level with one argument, the interface name.
   */
  public static final MessageInstance_String WARN_LOOKUP_CANT_FIND_SOURCES = new MessageInstance_String("117", "WARN_LOOKUP_CANT_FIND_SOURCES", "Lookup importing problem: attached source data stores are not found in Interface '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  /**
   * Two arguments: {0} is the lookup and {1} the place it was searched.
   */
  public static final MessageInstance_String_String WARN_LOOKUP_CANT_FIND_LOOKUP = new MessageInstance_String_String("118", "WARN_LOOKUP_CANT_FIND_LOOKUP", "Lookup '{0}' condition importing problem: can't find Lookup in '{1}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * Two arguments: {0} names the interface and {1} names what is missing, inserted mid-sentence
   * after "The".
   */
  public static final MessageInstance_String_String WARN_INTERFACE_WRONG = new MessageInstance_String_String("119", "WARN_INTERFACE_WRONG", "Interface '{0}' importing problem: The {1} is not defined. Can't build target datastore.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * Catch-all DEBUG message whose whole variable part is one String, so the caller decides the
   * wording after the fixed "debug message: " lead.
   */
  public static final MessageInstance_String DBG = new MessageInstance_String("120", "DBG", "debug message: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String DBG_PACKAGE_FOLDER_NOTFOUND = new MessageInstance_String("122", "DBG_PACKAGE_FOLDER_NOTFOUND", "Can't find package folder {0}!", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  /**
   * WARNING level despite having no level prefix in its field name; {0} is the step name.
   */
  public static final MessageInstance_String PACKAGE_CIRCULAR_REF_FOUND = new MessageInstance_String("123", "PACKAGE_CIRCULAR_REF_FOUND", "Found circular reference to step '{0}'. Some metadata will not imported.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  /**
   * DEBUG-level per-object messages in this group each take the object's name as their one String
   * argument.
   */
  public static final MessageInstance_String DBG_INTERFACE_IMPORTING = new MessageInstance_String("125", "DBG_INTERFACE_IMPORTING", "Importing Interface '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String DBG_PACKAGES_IMPORTING = new MessageInstance_String("126", "DBG_PACKAGES_IMPORTING", "Importing Package '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String DBG_SCENARIO_IMPORTING = new MessageInstance_String("127", "DBG_SCENARIO_IMPORTING", "Importing Scenario '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  /**
   * Two arguments: {0} is the expression text and {1} the error description, both Strings.
   */
  public static final MessageInstance_String_String WARN_JS_EVALUATION_ERROR = new MessageInstance_String_String("130", "WARN_JS_EVALUATION_ERROR", "Failed to evaluate expression '{0}'. Error: {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * Progress lines in this group take no arguments and are all STATUS level; they use the
   * zero-argument class, so they are logged with log() or log(stackTrace).
   */
  public static final MessageInstance MSG_IMPORTING_MODELS = new MessageInstance("131", "MSG_IMPORTING_MODELS", "Importing Models...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_VARIABLES = new MessageInstance("132", "MSG_IMPORTING_VARIABLES", "Importing Variables...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_SEQUENCES = new MessageInstance("133", "MSG_IMPORTING_SEQUENCES", "Importing Sequences...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_TEMPTARGETS = new MessageInstance("134", "MSG_IMPORTING_TEMPTARGETS", "Importing Interface temporary targets...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_INTERFACES = new MessageInstance("135", "MSG_IMPORTING_INTERFACES", "Importing Interfaces...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_PACKAGES = new MessageInstance("136", "MSG_IMPORTING_PACKAGES", "Importing Packages...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_SCENARIOS = new MessageInstance("137", "MSG_IMPORTING_SCENARIOS", "Importing Scenarios...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_LOADPLANS = new MessageInstance("138", "MSG_IMPORTING_LOADPLANS", "Importing LoadPlans...", null, "STATUS", null);
  /**
   * The only INFO-level message in this class. Its text is a single space followed by {0}, so the
   * visible content comes entirely from the caller's String.
   */
  public static final MessageInstance_String MSG_PROGRESS = new MessageInstance_String("139", "MSG_PROGRESS", " {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  /**
   * WARNING level; {0} is the scenario name.
   */
  public static final MessageInstance_String WARN_SCENARIO_NOTSUPPORTED_SOURCE = new MessageInstance_String("140", "WARN_SCENARIO_NOTSUPPORTED_SOURCE", "Scenario '{0}' was not imported due to unsupported source component type.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  public static final MessageInstance MSG_IMPORTING_PACKAGE_EXECUTABELS = new MessageInstance("142", "MSG_IMPORTING_PACKAGE_EXECUTABELS", "Importing Executable packages...", null, "STATUS", null);
  public static final MessageInstance_String DBG_CONTEXT_IMPORTING = new MessageInstance_String("143", "DBG_CONTEXT_IMPORTING", "Importing Context '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance MSG_IMPORTING_CONTEXTS = new MessageInstance("144", "MSG_IMPORTING_CONTEXTS", "Importing Contexts...", null, "DEBUG", null);
  /**
   * Two arguments: {0} is the physical name before the change and {1} the name it was changed to.
   */
  public static final MessageInstance_String_String DUPLICATED_DATASTORE_ALIAS = new MessageInstance_String_String("146", "DUPLICATED_DATASTORE_ALIAS", "The DataSet physical name '{0}' was changed to '{1}' due to duplication Interface DataStore Aliases. ", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * WARNING level whose text is only the quoted argument, so the caller's String carries the whole
   * meaning.
   */
  public static final MessageInstance_String UNDEFINED_OBJECT_ID = new MessageInstance_String("147", "UNDEFINED_OBJECT_ID", "'{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  public static final MessageInstance_String_String WARN_NOSOURCES_INTERFACE = new MessageInstance_String_String("148", "WARN_NOSOURCES_INTERFACE", "Interface dataset '{0}.{1}' has not any sources and will be not imported. All links used by this Interface would be wrong.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
  /**
   * ERROR level with two arguments: {0} the logical schema, {1} the context in which no physical
   * schema was found.
   */
  public static final MessageInstance_String_String ERR_BAD_LOGICAL_SCHEMA_MAPPING = new MessageInstance_String_String("149", "ERR_BAD_LOGICAL_SCHEMA_MAPPING", "Logical Schema '{0}' is not mapped to any Physical Schema in Context '{1}'. Some runtime tasks will be not imported.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
  /**
   * Uses the String plus int class: {0} is the system type and {1} a count of parsing errors,
   * declared with type "int" so callers pass a Java int and the class converts it to text.
   */
  public static final MessageInstance_String_int WARN_EXPRESSION_PARSER_PROBLEM = new MessageInstance_String_int("150", "WARN_EXPRESSION_PARSER_PROBLEM", "The system type '{0}' is not supported or the expression is not compatible with this system type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate system type in Interface mappings.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "int", "")}, "WARNING", null);
  /**
   * STATUS line with no arguments; the later connected message carries the repository name.
   */
  public static final MessageInstance MSG_ODI_REPOSITORY_CONNECTION = new MessageInstance("151", "MSG_ODI_REPOSITORY_CONNECTION", "Connecting to ODI repository...", null, "STATUS", null);
  /**
   * The count placeholder here is declared as String, so callers convert the number to text
   * themselves before passing it; the same holds for the other progress counts below.
   */
  public static final MessageInstance_String MSG_PROGRESS_INTEFACES = new MessageInstance_String("152", "MSG_PROGRESS_INTEFACES", "Imported {0} Mappings", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_PROGRESS_SCENARIOS = new MessageInstance_String("154", "MSG_PROGRESS_SCENARIOS", "Imported {0} Scenarios", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_PROGRESS_LOADPLANS = new MessageInstance_String("155", "MSG_PROGRESS_LOADPLANS", "Imported {0} LoadPlans", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * Two String counts: {0} datastores and {1} models, in that order.
   */
  public static final MessageInstance_String_String MSG_PROGRESS_DATASTORES = new MessageInstance_String_String("156", "MSG_PROGRESS_DATASTORES", "Imported {0} DataStores from {1} Models", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_PROGRESS_REUSABLE = new MessageInstance_String("157", "MSG_PROGRESS_REUSABLE", "Imported {0} Reusable Mappings", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * WARNING level; {0} is the element whose sources are ambiguous.
   */
  public static final MessageInstance_String MSG_ELEMENT_SOURCE_AMBIGUOUS = new MessageInstance_String("158", "MSG_ELEMENT_SOURCE_AMBIGUOUS", "Element {0} has ambiguous sources", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  /**
   * STATUS level; {0} is the repository name reported after connecting.
   */
  public static final MessageInstance_String MSG_ODI_REPOSITORY_CONNECTED = new MessageInstance_String("159", "MSG_ODI_REPOSITORY_CONNECTED", "Connected to ODI repository {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_MAPPINGS = new MessageInstance("162", "MSG_IMPORTING_MAPPINGS", "Importing Mappings...", null, "STATUS", null);
  public static final MessageInstance MSG_IMPORTING_REUSABLE_MAPPINGS = new MessageInstance("163", "MSG_IMPORTING_REUSABLE_MAPPINGS", "Importing Reusable Mappings...", null, "STATUS", null);
  /**
   * DEBUG level; {0} is the mapping name.
   */
  public static final MessageInstance_String DBG_MAPPING_IMPORTING = new MessageInstance_String("164", "DBG_MAPPING_IMPORTING", "Importing Mapping '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  public static final MessageInstance_String DBG_MAPPING_FOLDER_NOTFOUND = new MessageInstance_String("167", "DBG_MAPPING_FOLDER_NOTFOUND", "Can't find Mapping folder {0}!", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  /**
   * The only field of the String plus two ints class: {0} is the shortcut name, {1} its id and {2}
   * the id of the base object replacing it; both ids are ints converted to decimal text.
   */
  public static final MessageInstance_String_int_int WARN_SHORTCUT_IMPORTING = new MessageInstance_String_int_int("168", "WARN_SHORTCUT_IMPORTING", "The Interface shortcut '{0} (Id={1})' will be replaced by the shortcut base object with Id = {2}.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "int", ""), new TextLiteralParameter("2", "int", "")}, "WARNING", null);
  /**
   * Last message field before ERR_CANT_CREATE_BRIDGE; {0} is the model count as a String.
   */
  public static final MessageInstance_String MSG_PROGRESS_MODELS = new MessageInstance_String("169", "MSG_PROGRESS_MODELS", "Imported {0} Models", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * The message instance definition.
   */
  public static final MessageInstance ERR_CANT_CREATE_BRIDGE = new MessageInstance("170", "ERR_CANT_CREATE_BRIDGE", "The bridge can not be created. Please verify 'Oracle Home path*' bridge option and the ODI installation directory.", null, "ERROR", null);

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>2</b> parameters.
   */
  public static class MessageInstance_String_String extends MessageLiteral {

    /**
     * Forwards every argument to MessageLiteral unchanged and keeps no state of its own; its only
     * effect is to fix the argument list of the formatting and logging methods at two Strings.
     */
    public MessageInstance_String_String(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Puts PREFIX and an underscore in front of the code the base class holds: a base code of
     * WARN_WRONG_FEATURE_TYPE comes out as MBI_ODI_WARN_WRONG_FEATURE_TYPE. A new string is built
     * on each call, and this is the code used by both generateLogEvent and getMessage.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Formats without logging. The two Strings go into the array as given, nulls included; how a
     * null is rendered is left to createParameterizedText.
     */
    public final String toString(final String param0, final String param1) {
      return createParameterizedText(new String[] {param0, param1});
    }

    /**
     * Builds the event in three steps: formats the sentence once, creates the LogEvent with this
     * literal's level and prefixed code, then attaches the raw arguments, so the event carries
     * both the finished sentence and the values that filled it.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0, final String param1) {
      String mess = createParameterizedText(new String[] {param0, param1});
      // The fourth LogEvent argument is null in every message class in this file.
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      // A second array is built here rather than reusing the one given to createParameterizedText,
      // so the formatter and the event never hold the same array instance.
      evnt.setParameters(new String[] {param0, param1});
      // A null Throwable means no stack trace: the setter is skipped instead of being called with
      // null.
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Every other log overload of this class ends here. theLog must not be null, otherwise the
     * theLog.log call throws NullPointerException.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0, final String param1) {
      theLog.log(generateLogEvent(stackTrace, param0, param1));
    }

    /**
     * Fetches MIRLogger.getLogger() on each call rather than caching it, and logs with no stack
     * trace.
     */
    public final void log(final String param0, final String param1) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0, param1);
    }

    /**
     * For callers that already hold a logger; the same as passing null as the Throwable.
     */
    public final void log(final MIRLogger theLog, final String param0, final String param1) {
      log(theLog, null, param0, param1);
    }

    /**
     * Uses the logger from MIRLogger.getLogger() and attaches the given Throwable to the event.
     */
    public final void log(final Throwable stackTrace, final String param0, final String param1) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0, param1);
    }

    /**
     * Returns the user-facing text with its code in brackets and does not log; for
     * WARN_WRONG_FEATURE_TYPE the result starts with "[MBI_ODI_WARN_WRONG_FEATURE_TYPE] " followed
     * by the formatted sentence.
     */
    public final String getMessage(final String param0, final String param1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0, param1});
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>3</b> parameters.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral {

    /**
     * Same shape as the two-String class with three String slots; WARN_UNDEFINED_FEATURE_TYPE is
     * the only field of this type.
     */
    public MessageInstance_String_String_String(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Same prefixing as the other message classes. It is not final, unlike the methods below,
     * which call it and so would pick up any subclass override.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Arguments map by position to {0}, {1} and {2}.
     */
    public final String toString(final String param0, final String param1, final String param2) {
      return createParameterizedText(new String[] {param0, param1, param2});
    }

    /**
     * Three-argument counterpart of the event builder: one formatting pass, then an event whose
     * parameter array has exactly three entries in placeholder order.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0, final String param1, final String param2) {
      String mess = createParameterizedText(new String[] {param0, param1, param2});
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      evnt.setParameters(new String[] {param0, param1, param2});
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Single point where events of this class reach a logger; a null theLog throws
     * NullPointerException.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0, final String param1, final String param2) {
      theLog.log(generateLogEvent(stackTrace, param0, param1, param2));
    }

    /**
     * Default logger from MIRLogger.getLogger(), no stack trace.
     */
    public final void log(final String param0, final String param1, final String param2) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0, param1, param2);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog, final String param0, final String param1, final String param2) {
      log(theLog, null, param0, param1, param2);
    }

    /**
     * Default logger with the given Throwable.
     */
    public final void log(final Throwable stackTrace, final String param0, final String param1, final String param2) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0, param1, param2);
    }

    /**
     * Bracketed code plus formatted text, e.g. "[MBI_ODI_WARN_UNDEFINED_FEATURE_TYPE] " and the
     * sentence; nothing is logged.
     */
    public final String getMessage(final String param0, final String param1, final String param2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0, param1, param2});
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>0</b> parameters.
   */
  public static class MessageInstance extends MessageLiteral {

    /**
     * Zero-argument variant. Every field of this type passes null for the parameter array, and
     * none of its methods accept arguments to fill placeholders.
     */
    public MessageInstance(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Prefixes the base code just like the parameterized classes, so codes of all message kinds
     * share one format.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Formats with an empty array. Because this overrides Object.toString, concatenating one of
     * these messages into a string yields its plain sentence without the code.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }

    /**
     * Unlike the parameterized classes, nothing is passed to setParameters here, since there are
     * no argument values to attach.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace) {
      String mess = createParameterizedText(new String[0]);
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * All other log overloads of this class lead here; a null theLog throws NullPointerException.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace) {
      theLog.log(generateLogEvent(stackTrace));
    }

    /**
     * Shortest way to report a progress line: MSG_IMPORTING_MODELS.log() sends its sentence at
     * STATUS level to MIRLogger.getLogger() with no stack trace.
     */
    public final void log() {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog) {
      log(theLog, null);
    }

    /**
     * Default logger with the given Throwable; used for the ERROR messages of this type when an
     * exception is at hand.
     */
    public final void log(final Throwable stackTrace) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace);
    }

    /**
     * Bracketed prefixed code followed by the fixed sentence; does not log.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>1</b> parameter.
   */
  public static class MessageInstance_String extends MessageLiteral {

    /**
     * One String slot; the most common message shape in this class, shared by debug, status,
     * warning and progress messages.
     */
    public MessageInstance_String(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Same prefixing as the other message classes, e.g. a base code DBG becomes MBI_ODI_DBG.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * The single argument fills {0}.
     */
    public final String toString(final String param0) {
      return createParameterizedText(new String[] {param0});
    }

    /**
     * One formatting pass, then an event whose parameter array holds just the one argument.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0) {
      String mess = createParameterizedText(new String[] {param0});
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      // Fresh one-element array, separate from the one given to the formatter.
      evnt.setParameters(new String[] {param0});
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Every other log overload of this class ends here; theLog must not be null.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0) {
      theLog.log(generateLogEvent(stackTrace, param0));
    }

    /**
     * Most frequent call form: default logger from MIRLogger.getLogger(), no stack trace, e.g.
     * DBG_MAPPING_IMPORTING.log(name).
     */
    public final void log(final String param0) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog, final String param0) {
      log(theLog, null, param0);
    }

    /**
     * Default logger with the given Throwable attached.
     */
    public final void log(final Throwable stackTrace, final String param0) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0);
    }

    /**
     * For DBG with argument "x" the result starts with "[MBI_ODI_DBG] " followed by the formatted
     * sentence; nothing is logged.
     */
    public final String getMessage(final String param0) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0});
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>4</b> parameters.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral {

    /**
     * Four String slots; DBG_CANT_ADD_DIFF_SZ_FK_PK is the only field of this type, and its text
     * places {3} before {2}.
     */
    public MessageInstance_String_String_String_String(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Same prefixing as the other message classes.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Arguments fill {0} to {3} by index, not by where the placeholders occur in the sentence.
     */
    public final String toString(final String param0, final String param1, final String param2, final String param3) {
      return createParameterizedText(new String[] {param0, param1, param2, param3});
    }

    /**
     * Builds one event whose parameter array has four entries in index order, matching the four
     * TextLiteralParameters declared on the field.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0, final String param1, final String param2, final String param3) {
      String mess = createParameterizedText(new String[] {param0, param1, param2, param3});
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      evnt.setParameters(new String[] {param0, param1, param2, param3});
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Every other log overload of this class ends here; theLog must not be null.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0, final String param1, final String param2, final String param3) {
      theLog.log(generateLogEvent(stackTrace, param0, param1, param2, param3));
    }

    /**
     * Default logger, no stack trace.
     */
    public final void log(final String param0, final String param1, final String param2, final String param3) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0, param1, param2, param3);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog, final String param0, final String param1, final String param2, final String param3) {
      log(theLog, null, param0, param1, param2, param3);
    }

    /**
     * Default logger with the given Throwable.
     */
    public final void log(final Throwable stackTrace, final String param0, final String param1, final String param2, final String param3) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0, param1, param2, param3);
    }

    /**
     * Bracketed prefixed code plus the four-argument sentence, without logging.
     */
    public final String getMessage(final String param0, final String param1, final String param2, final String param3) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0, param1, param2, param3});
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>2</b> parameters.
   */
  public static class MessageInstance_String_int extends MessageLiteral {

    /**
     * A String and an int slot; WARN_EXPRESSION_PARSER_PROBLEM is the only field of this type, its
     * int being an error count.
     */
    public MessageInstance_String_int(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Same prefixing as the other message classes.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * The int is turned into text by concatenation with an empty string, giving its decimal form:
     * 3 becomes "3" and -1 becomes "-1", never null.
     */
    public final String toString(final String param0, final int param1) {
      return createParameterizedText(new String[] {param0, "" + param1});
    }

    /**
     * The int is converted once for the formatter and again for the event's parameter array; both
     * give the same decimal string, so the sentence and the stored parameters agree.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0, final int param1) {
      String mess = createParameterizedText(new String[] {param0, "" + param1});
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      evnt.setParameters(new String[] {param0, "" + param1});
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Every other log overload of this class ends here; theLog must not be null.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0, final int param1) {
      theLog.log(generateLogEvent(stackTrace, param0, param1));
    }

    /**
     * Default logger, no stack trace.
     */
    public final void log(final String param0, final int param1) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0, param1);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog, final String param0, final int param1) {
      log(theLog, null, param0, param1);
    }

    /**
     * Default logger with the given Throwable.
     */
    public final void log(final Throwable stackTrace, final String param0, final int param1) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0, param1);
    }

    /**
     * toString-style formatting with the bracketed code in front; "" + param1 gives the count as
     * decimal text.
     */
    public final String getMessage(final String param0, final int param1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0, "" + param1});
    }

  }

  /**
   * This class defines a parameterized <code>MessageLiteral</code> for some text
   * with <b>3</b> parameters.
   */
  public static class MessageInstance_String_int_int extends MessageLiteral {

    /**
     * A String and two int slots; WARN_SHORTCUT_IMPORTING is the only field of this type, its ints
     * being two object ids.
     */
    public MessageInstance_String_int_int(final String theName, final String theGlobalCode, final String theText, final TextLiteralParameter[] theParameters, final String theLevel, final PossibleCause[] theCauses) {
      super(theName, theGlobalCode, theText, theParameters, theLevel, theCauses);
    }

    /**
     * Same prefixing as the other message classes.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Both ints become decimal strings: toString("S", 12, 34) passes ["S", "12", "34"] to the
     * formatter.
     */
    public final String toString(final String param0, final int param1, final int param2) {
      return createParameterizedText(new String[] {param0, "" + param1, "" + param2});
    }

    /**
     * The event's parameter array repeats the same three strings given to the formatter, so stored
     * ids match the ones shown in the sentence.
     */
    public final LogEvent generateLogEvent(final Throwable stackTrace, final String param0, final int param1, final int param2) {
      String mess = createParameterizedText(new String[] {param0, "" + param1, "" + param2});
      LogEvent evnt = new LogEvent(mess, getLevel(), getGlobalCode(), null);
      evnt.setParameters(new String[] {param0, "" + param1, "" + param2});
      if (stackTrace != null) {
        evnt.setStackTrace(stackTrace);
      }
      return evnt;
    }

    /**
     * Every other log overload of this class ends here; theLog must not be null.
     */
    public final void log(final MIRLogger theLog, final Throwable stackTrace, final String param0, final int param1, final int param2) {
      theLog.log(generateLogEvent(stackTrace, param0, param1, param2));
    }

    /**
     * Default logger, no stack trace.
     */
    public final void log(final String param0, final int param1, final int param2) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, null, param0, param1, param2);
    }

    /**
     * Caller's logger, no stack trace.
     */
    public final void log(final MIRLogger theLog, final String param0, final int param1, final int param2) {
      log(theLog, null, param0, param1, param2);
    }

    /**
     * Default logger with the given Throwable.
     */
    public final void log(final Throwable stackTrace, final String param0, final int param1, final int param2) {
      MIRLogger theLog = MIRLogger.getLogger();
      log(theLog, stackTrace, param0, param1, param2);
    }

    /**
     * Bracketed prefixed code plus the sentence with both ids as decimal text; does not log.
     */
    public final String getMessage(final String param0, final int param1, final int param2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {param0, "" + param1, "" + param2});
    }

  }

  // Option and message literals are not TextLiteral subtypes, so they are added through the raw list type.
  static {
    // Runs after every field initializer above, so no field added here is still null. Entries
    // follow declaration order, with each option's default before the option and enumeration items
    // before their enumeration; this is the order listAllTextLiterals exposes.
    ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION);
    // Literal fields are added directly; the option, enumeration and message objects interleaved
    // below go through a raw ArrayList cast, which only silences the compile-time element check.
    ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DRIVER_CLASS);
    ALL_LITERALS.add(BP_DRIVER_PATH_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DRIVER_PATH);
    // BP_VERSION contributes a default, three items and an enumeration; the items must be added
    // before BP_VERSION_ENUM to keep the items-then-enumeration order used for every enumerated
    // option.
    ALL_LITERALS.add(BP_VERSION_DEFAULT);
    ALL_LITERALS.add(BP_VERSION_11);
    ALL_LITERALS.add(BP_VERSION_12);
    ALL_LITERALS.add(BP_VERSION_1213);
    ((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
    ALL_LITERALS.add(BP_ODISDK_PATH_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_ODISDK_PATH);
    ALL_LITERALS.add(BP_URL_JDBC_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_URL_JDBC);
    ALL_LITERALS.add(BP_USER_MASTER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_USER_MASTER);
    ALL_LITERALS.add(BP_PASSWORD_MASTER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_PASSWORD_MASTER);
    ALL_LITERALS.add(BP_SUPERVISOR_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_SUPERVISOR_NAME);
    ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_SUPERVISOR_PASSWORD);
    ALL_LITERALS.add(BP_WORK_REPOSITORY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_WORK_REPOSITORY);
    // Browse-mode group: its default, both items, the enumeration, then the option, followed by
    // the two options that have no default text of their own.
    ALL_LITERALS.add(BP_BROWSE_MODE_DEFAULT);
    ALL_LITERALS.add(BP_BROWSE_MODE_OBIA);
    ALL_LITERALS.add(BP_BROWSE_MODE_ODI);
    ((ArrayList) ALL_LITERALS).add(BP_BROWSE_MODE_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_BROWSE_MODE);
    ((ArrayList) ALL_LITERALS).add(BP_LOAD_PLANS);
    ((ArrayList) ALL_LITERALS).add(BP_DEFAULT_CONTEXT);
    // Remaining options keep the default-then-option pairing; message registration begins after
    // BP_MISCELLANEOUS.
    ALL_LITERALS.add(BP_OPSS_PATH_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_OPSS_PATH);
    ALL_LITERALS.add(BP_JPS_PATH_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_JPS_PATH);
    ALL_LITERALS.add(BP_JAVASCRIPT_FILE_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_JAVASCRIPT_FILE);
    // Last option pair; every message from WARN_WRONG_FEATURE_TYPE through ERR_CANT_CREATE_BRIDGE
    // follows in field order.
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(WARN_WRONG_FEATURE_TYPE);
    ((ArrayList) ALL_LITERALS).add(WARN_UNDEFINED_FEATURE_TYPE);
    ((ArrayList) ALL_LITERALS).add(ERR_BAD_ODIMANAGER);
    ((ArrayList) ALL_LITERALS).add(MSG_START_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(DBG_INTERFACE_FOLDER_NOTFOUND);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_DIRECTORY_STRUCTURE);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODELS_FOLDERS);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_PROJECTS_FOLDERS);
    ((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_STORE_TYPE);
    ((ArrayList) ALL_LITERALS).add(DBG_CANT_ADD_DIFF_SZ_FK_PK);
    ((ArrayList) ALL_LITERALS).add(DBG_CANT_MAKE_FK_NONCLASS);
    ((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_VIEW_FEATURE);
    ((ArrayList) ALL_LITERALS).add(WARN_VIEW_AS_TABLE);
    ((ArrayList) ALL_LITERALS).add(WARN_LOOKUP_CANT_FIND_SOURCES);
    ((ArrayList) ALL_LITERALS).add(WARN_LOOKUP_CANT_FIND_LOOKUP);
    ((ArrayList) ALL_LITERALS).add(WARN_INTERFACE_WRONG);
    ((ArrayList) ALL_LITERALS).add(DBG);
    ((ArrayList) ALL_LITERALS).add(DBG_PACKAGE_FOLDER_NOTFOUND);
    ((ArrayList) ALL_LITERALS).add(PACKAGE_CIRCULAR_REF_FOUND);
    ((ArrayList) ALL_LITERALS).add(DBG_INTERFACE_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(DBG_PACKAGES_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(DBG_SCENARIO_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(WARN_JS_EVALUATION_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MODELS);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_VARIABLES);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_SEQUENCES);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_TEMPTARGETS);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_INTERFACES);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_PACKAGES);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_SCENARIOS);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_LOADPLANS);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS);
    ((ArrayList) ALL_LITERALS).add(WARN_SCENARIO_NOTSUPPORTED_SOURCE);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_PACKAGE_EXECUTABELS);
    ((ArrayList) ALL_LITERALS).add(DBG_CONTEXT_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_CONTEXTS);
    ((ArrayList) ALL_LITERALS).add(DUPLICATED_DATASTORE_ALIAS);
    ((ArrayList) ALL_LITERALS).add(UNDEFINED_OBJECT_ID);
    ((ArrayList) ALL_LITERALS).add(WARN_NOSOURCES_INTERFACE);
    ((ArrayList) ALL_LITERALS).add(ERR_BAD_LOGICAL_SCHEMA_MAPPING);
    ((ArrayList) ALL_LITERALS).add(WARN_EXPRESSION_PARSER_PROBLEM);
    ((ArrayList) ALL_LITERALS).add(MSG_ODI_REPOSITORY_CONNECTION);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_INTEFACES);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_SCENARIOS);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_LOADPLANS);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_DATASTORES);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_REUSABLE);
    ((ArrayList) ALL_LITERALS).add(MSG_ELEMENT_SOURCE_AMBIGUOUS);
    ((ArrayList) ALL_LITERALS).add(MSG_ODI_REPOSITORY_CONNECTED);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_MAPPINGS);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORTING_REUSABLE_MAPPINGS);
    ((ArrayList) ALL_LITERALS).add(DBG_MAPPING_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(DBG_MAPPING_FOLDER_NOTFOUND);
    ((ArrayList) ALL_LITERALS).add(WARN_SHORTCUT_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(MSG_PROGRESS_MODELS);
    ((ArrayList) ALL_LITERALS).add(ERR_CANT_CREATE_BRIDGE);

    // Runs last, once the list holds every literal: a throwaway instance is created only to call
    // the inherited loadLocalizations, and that instance answers listAllTextLiterals with the
    // filled list and getDocumentId with its fixed name. Moving this call above any add would run
    // it against a partly filled list. An unchecked exception thrown here surfaces as
    // ExceptionInInitializerError, and later uses of the class then fail with
    // NoClassDefFoundError.
    new MBI_ODI().loadLocalizations();

  }

}
