/*
 * Defines the bridge's option descriptions and log messages for importing from an ODI repository
 * as static literal constants, and registers them with the inherited text-literal machinery. Each
 * option pairs a TextInstance default with a BridgeOptionLiteral, and enumerated options list
 * TextLiteral entries whose array positions are mirrored by int constants. Messages are instances
 * of nested MessageLiteral subclasses, one for each parameter signature. In each of them the log,
 * getMessage and generateLogEvent overloads render text through createParameterizedText, and
 * getGlobalCode prefixes the code with MBI_ODI_. A static block runs after all field initializers
 * above it, appends the literals to ALL_LITERALS, and then calls loadLocalizations on a fresh
 * instance; listAllTextLiterals hands that same list back.
 */
package MITI.messages.MIROracleDataIntegrator;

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
 * Subclass of TextLiteralsCollection whose instance methods expose fixed data to the base class:
 * getPrefix, getDocumentId and listAllTextLiterals each return a constant or the shared static
 * list, so every instance answers the same way.
 */
public class MBI_ODI extends TextLiteralsCollection
{
	/**
	 * Registry filled by the static block. listAllTextLiterals returns this very list rather than
	 * a copy, so any holder of the returned reference shares its contents. It is declared first so
	 * that it already exists when the static block adds to it, since static initializers run in
	 * textual order.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * Collection prefix. The message getGlobalCode overrides write "MBI_ODI_" inline instead of
	 * reading this field, so editing this value alone leaves logged codes unchanged.
	 */
	private static final String PREFIX = "MBI_ODI";

	/**
	 * Static accessor, so callers can read the prefix without creating an instance; it returns the
	 * same constant as getPrefix.
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	/**
	 * Instance form of prefix(), returning the same PREFIX value for every instance.
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * Returns a fixed identifier string, the same for every instance, to the inherited collection
	 * logic.
	 */
	protected String getDocumentId() {
		return "MIROracleDataIntegratorImport";
	}

	/**
	 * Parameterless text literal used for the bridge description and for option defaults; every
	 * instance created in this class passes null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Forwards all four values unchanged to ParameterizedTextLiteral.
		 */
		public TextInstance(String code, String key, String text, TextLiteralParameter[] parameters)
		{ super(code, key, text, parameters); }

		/**
		 * Renders the text with an empty value array, so no placeholder values are supplied. It is
		 * final, so a subclass cannot change how these literals print.
		 */
		@Override
		final public String toString()
		{ return createParameterizedText(new String[0]); }
	}

	/**
	 * Long help text for the bridge as a whole. It is created with null parameters and is rendered
	 * through TextInstance.toString with no values.
	 */
	public static final TextInstance BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION = new TextInstance("OracleDataIntegratorImportDescription","BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION","This bridge imports models and mappings from an Oracle Data Integrator work repository.\nThe bridge relies on the Oracle Data Integrator java API to import metadata.  Therefore, the Oracle Data Integrator tool must be properly installed and accessible from the machine executing this bridge.\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What are the configuration steps required for External Authentication (against an LDAP server) ?\nA: Make sure the External Authentication mode is correctly configured for the ODI tool, then copy the files jps-config.xml and cwallet.sso to folder /BridgeSuite/bin/config/. Templates of the jps-config.xml and cwallet.sso files are located in the ODI installation folder (/Oracle_ODI1/modules/oracle.jps_11.1.1/client_config).\nPlease refer to the Oracle documentation for details:\nhttp://www.oracle.com/webfolder/technetwork/tutorials/obe/fmw/odi/odi_11g/odi_external_authentication/odi_external_authentication.htm \n\nSUPPORT\n\nQ: How do I provide metadata to the support team in order to reproduce an issue?\nA: In order to reproduce an issue, a backup of both the master and work repositories must be created. Instructions are available as part of the ODI documentation:\n- Backup Master Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId10 \n- Backup Work Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId12 \n\nQ: How do I validate the ODI Home directory (Oracle Home path) ?\nA: The directory structure depends from ODI version and contains many subfolders and many files, but we can check the directory structure using few files from list below:\n\nFor ODI 11 the root folder contains at least that 23 folders and 170 files.\n[Oracle Home path]\\modules\\oracle.jps_11.1.1\\jps-api.jar\n[Oracle Home path]\\modules\\oracle.jdbc_11.1.1\\ojdbc6dms.jar\n[Oracle Home path]\\modules\\oracle.idm_11.1.1\\identitystore.jar\n[Oracle Home path]\\oracledi.sdk\\lib\\odi-core.jar\n[Oracle Home path]\\setup\\manual\\oracledi-sdk\\oracle.odi-sdk-jse_11.1.1.jar\n\nFor ODI 12.1.3 the root folder contains at least that 213 folders and 2461 files.\n[Oracle Home path]\\odi\\sdk\\lib\\oracle.odi-sdk-jse_12.1.3.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.security-api_12.1.3.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.jps_12.1.3\\jps-api.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.jdbc_12.1.0\\ojdbc6.jar\n[Oracle Home path]\\oracle_common\\modules\\oracle.ldap_12.1.3\\ldapjclnt11.jar\n\n", null);

	/**
	 * Master Repository Driver Name
	 */
	public static final TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance("BP_DRIVER_CLASS_DEFAULT","BP_DRIVER_CLASS_DEFAULT","oracle.jdbc.OracleDriver",null);
	/**
	 * Option built from a code, a key, the display name twice, the type string "String", help
	 * text, a null enumeration and BP_DRIVER_CLASS_DEFAULT. That default's text is the driver
	 * class name, and the help text lists example driver classes for several databases.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("BP_DRIVER_CLASS", "BP_DRIVER_CLASS", "Driver Name", "Driver Name", "String",
	    "Driver Name (e.g. oracle.jdbc.OracleDriver) to connect to master repository's database.  The full name (including the package name) of the class should be specified.\n\nHere are examples for some databases:\n\nOracle: oracle.jdbc.OracleDriver\nSQLServer:  sun.jdbc.odbc.JdbcOdbcDriver\nIBM DB2 8.1 Net driver:  COM.ibm.db2.jdbc.net.DB2Driver\n", null, BP_DRIVER_CLASS_DEFAULT);

	/**
	 * Default literal with empty text; most options below follow this same pattern of an
	 * empty-text TextInstance passed as the default.
	 */
	public static final TextInstance BP_DRIVER_PATH_DEFAULT = new TextInstance("BP_DRIVER_PATH_DEFAULT","BP_DRIVER_PATH_DEFAULT","",null);
	/**
	 * Typed "File". The help text says several jars or directories may be joined with semicolons
	 * in CLASSPATH form, with no spaces around the separators.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_PATH = new BridgeOptionLiteral("BP_DRIVER_PATH", "BP_DRIVER_PATH", "Driver path", "Driver path", "File",
	    "Driver Path (e.g. c:\\ojdbc6.jar) to connect to the master repository's database.\n\nWhen the driver uses multiple files and/or directories one can specify their paths using Java CLASSPATH format (semicolon-separated list).\n\nExamples for some databases:\n\nOracle:  <Drive Letter>/<Oracle Installation Directory>/app/oracle/product/11.2.0/dbhome_1/jdbc/lib/ojdbc6.jar\n\nTeradata:<driver_path>/tdgssconfig.jar;<driver_path>/tdgssjava.jar;<driver_path>/terajdbc4.jar where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nDB2:<driver_path>/db2jcc.jar;<driver_path>/db2jcc_license_cu.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\nSyBase:<driver_path>/jconn3d.jar;<driver_path>/jTDS3d.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n   ", null,BP_DRIVER_PATH_DEFAULT);

	/**
	 * Empty-text literal for the version choice, registered in ALL_LITERALS like every other
	 * literal.
	 */
	public static final TextInstance BP_VERSION_DEFAULT = new TextInstance("BP_VERSION_DEFAULT","BP_VERSION_DEFAULT","",null);
	/**
	 * Enumeration entry whose display text sits at index 0 of BP_VERSION_ENUM, matching
	 * _BP_VERSION_11.
	 */
	public static final TextLiteral BP_VERSION_11  = new TextLiteral("BP_VERSION_11","BP_VERSION_11","ODI 11.x");
	/**
	 * Int position of BP_VERSION_11 inside BP_VERSION_ENUM's array. These ints equal the array
	 * positions only while that array keeps its current order, so the two must change together.
	 */
	public static final int _BP_VERSION_11 = 0;

	public static final TextLiteral BP_VERSION_12  = new TextLiteral("BP_VERSION_12","BP_VERSION_12","ODI 12c");
	/**
	 * Index 1 in BP_VERSION_ENUM, the position of BP_VERSION_12.
	 */
	public static final int _BP_VERSION_12 = 1;
	
	public static final TextLiteral BP_VERSION_1213  = new TextLiteral("BP_VERSION_1213","BP_VERSION_1213","ODI 12.1.3");
	/**
	 * Index 2. Appending a further entry keeps the earlier indexes, while inserting one in the
	 * middle would shift every later position and invalidate these ints.
	 */
	public static final int _BP_VERSION_1213 = 2;

	/**
	 * Groups the three version entries in index order 0, 1, 2, with empty description text.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM","BP_VERSION_ENUM","", new TextLiteral[]{ BP_VERSION_11, BP_VERSION_12, BP_VERSION_1213 });

	/**
	 * Empty default for the SDK home directory option.
	 */
	public static final TextInstance BP_ODISDK_PATH_DEFAULT = new TextInstance("BP_ODISDK_PATH_DEFAULT","BP_ODISDK_PATH_DEFAULT","",null);
	/**
	 * Typed "Directory". The help text names the SDK jar expected under that directory and says it
	 * is used to detect the ODI version and load dependent libraries.
	 */
	public static final BridgeOptionLiteral BP_ODISDK_PATH = new BridgeOptionLiteral("BP_ODISDK_PATH", "BP_ODISDK_PATH", "Oracle Home path", "Oracle Home path", "Directory",
	  "The Oracle home directory where ODI Studio and SDK are installed. The SDK is used to read the ODI metadata. The directory should have 'odi' and 'oracle_common' sub-directories. The \\odi\\sdk\\lib\\oracle.odi-sdk-jse_[VERSION].jar file must be present. It is used to identify the ODI version and load dependent libraries.\n   ", null,BP_ODISDK_PATH_DEFAULT);

	/**
	 * URL of Master Repository's JDBC
	 */
	public static final TextInstance BP_URL_JDBC_DEFAULT = new TextInstance("BP_URL_JDBC_DEFAULT","BP_URL_JDBC_DEFAULT","jdbc:oracle:thin:@hostname:port:sid",null);
	/**
	 * The default text is a thin-driver URL template with hostname, port and sid placeholders to
	 * be replaced by the user; the help text lists URL forms for several databases.
	 */
	public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral("BP_URL_JDBC", "BP_URL_JDBC", "URL", "URL", "String",
	    "Driver URL to connect to the master repository's database.\nURL is driver and database dependent.\n\nExamples for some databases:\nSQLServer:  jdbc:odbc:YOUR_DSN\nIBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:6789/DATABASE_NAME\nIBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\nOracle Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:1521:ORACLE_SID\nOracle Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\nNCR Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native driver):  jdbc:odbc:<DB_Server_Name>\nMS Access:  jdbc:odbc:YOUR_DSN\n", null,BP_URL_JDBC_DEFAULT);

	/**
	 * Name of Master Repository's Database User
	 */
	public static final TextInstance BP_USER_MASTER_DEFAULT = new TextInstance("BP_USER_MASTER_DEFAULT","BP_USER_MASTER_DEFAULT","",null);
	/**
	 * Typed "String" with an empty default; this is the database account, separate from the ODI
	 * login below.
	 */
	public static final BridgeOptionLiteral BP_USER_MASTER = new BridgeOptionLiteral("BP_USER_MASTER", "BP_USER_MASTER", "Master Repository User", "Master Repository User", "String",
	    "User name used to connect to Master Repository's Database\n", null,BP_USER_MASTER_DEFAULT);

	/**
	 * Password of Master Repository's Database User
	 */
	public static final TextInstance BP_PASSWORD_MASTER_DEFAULT = new TextInstance("BP_PASSWORD_MASTER_DEFAULT","BP_PASSWORD_MASTER_DEFAULT","",null);
	/**
	 * Typed "Password" rather than "String", unlike the user-name option it pairs with.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD_MASTER = new BridgeOptionLiteral("BP_PASSWORD_MASTER", "BP_PASSWORD_MASTER", "Master Repository Password", "Master Repository Password", "Password",
	    "Password for specified Master Repository Database User", null,BP_PASSWORD_MASTER_DEFAULT);

	/**
	 * Name of ODI-specific user
	 */
	public static final TextInstance BP_SUPERVISOR_NAME_DEFAULT = new TextInstance("BP_SUPERVISOR_NAME_DEFAULT","BP_SUPERVISOR_NAME_DEFAULT","",null);
	/**
	 * ODI login name, kept separate from the database user of BP_USER_MASTER; the default is
	 * empty.
	 */
	public static final BridgeOptionLiteral BP_SUPERVISOR_NAME = new BridgeOptionLiteral("BP_SUPERVISOR_NAME", "BP_SUPERVISOR_NAME", "ODI User", "ODI User", "String",
	    "Oracle Data Integrator User name\n", null,BP_SUPERVISOR_NAME_DEFAULT);

	/**
	 * Password of ODI-specific user
	 */
	public static final TextInstance BP_SUPERVISOR_PASSWORD_DEFAULT = new TextInstance("BP_SUPERVISOR_PASSWORD_DEFAULT","BP_SUPERVISOR_PASSWORD_DEFAULT","",null);
	/**
	 * Password option paired with BP_SUPERVISOR_NAME, also typed "Password".
	 */
	public static final BridgeOptionLiteral BP_SUPERVISOR_PASSWORD = new BridgeOptionLiteral("BP_SUPERVISOR_PASSWORD", "BP_SUPERVISOR_PASSWORD", "ODI User's Password", "ODI User's Password", "Password",
	    "Password for specified Oracle Data Integrator User name", null,BP_SUPERVISOR_PASSWORD_DEFAULT);

	/**
	 * Name of a Work Repository
	 */
	public static final TextInstance BP_WORK_REPOSITORY_DEFAULT = new TextInstance("BP_WORK_REPOSITORY_DEFAULT","BP_WORK_REPOSITORY_DEFAULT","",null);
	/**
	 * Free-text work repository name with an empty default.
	 */
	public static final BridgeOptionLiteral BP_WORK_REPOSITORY = new BridgeOptionLiteral("BP_WORK_REPOSITORY", "BP_WORK_REPOSITORY", "Work repository", "Work repository", "String",
	    "Work repository name", null,BP_WORK_REPOSITORY_DEFAULT);

	/**
	 * Empty-text literal registered in ALL_LITERALS; BP_BROWSE_MODE takes BP_BROWSE_MODE_OBIA as
	 * its default instead.
	 */
	public static final TextInstance BP_BROWSE_MODE_DEFAULT = new TextInstance("BP_BROWSE_MODE_DEFAULT","BP_BROWSE_MODE_DEFAULT","", null);

	/**
	 * Display text "Load Plans and Scenarios", at index 0 of BP_BROWSE_MODE_ENUM.
	 */
	public static final TextLiteral BP_BROWSE_MODE_OBIA = new TextLiteral("BP_BROWSE_MODE_OBIA","BP_BROWSE_MODE_OBIA","Load Plans and Scenarios");
	/**
	 * Matches the array position of BP_BROWSE_MODE_OBIA.
	 */
	public static final int _BP_BROWSE_MODE_OBIA = 0;

	/**
	 * Display text "Projects", at index 1 of BP_BROWSE_MODE_ENUM.
	 */
	public static final TextLiteral BP_BROWSE_MODE_ODI = new TextLiteral("BP_BROWSE_MODE_ODI","BP_BROWSE_MODE_ODI","Projects");
	/**
	 * Matches index 1 in BP_BROWSE_MODE_ENUM. Reordering that array without updating these ints
	 * breaks the correspondence.
	 */
	public static final int _BP_BROWSE_MODE_ODI = 1;

	/**
	 * Enumeration in index order: the OBIA entry first, the ODI entry second.
	 */
	public static final BridgeOptionEnumerationLiteral BP_BROWSE_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_BROWSE_MODE_ENUM", "BP_BROWSE_MODE_ENUM", "",new TextLiteral[]{BP_BROWSE_MODE_OBIA, BP_BROWSE_MODE_ODI});
	/**
	 * Typed "Enumerated" and the only option in this class given a non-null enumeration. Its
	 * default is the OBIA entry itself rather than a TextInstance, so its default text is "Load
	 * Plans and Scenarios".
	 */
	public static final BridgeOptionLiteral BP_BROWSE_MODE = new BridgeOptionLiteral("BP_BROWSE_MODE", "BP_BROWSE_MODE", "Scope", "Scope", "Enumerated",
	  "Specify the method used to browse ODI repository content:\n" +
	      "   \n"+
		  "'Projects' - collection of Packages and Interfaces that can be selected individually or in bulk using their Folders and Projects.\nSelecting a Package selects all its dependent objects, like Interfaces.\nAll selected objects are considered to be executable using the specified Context.\n\n"+
		  "'Load Plans and Scenarios' - collection of Load Plans and Scenarios that can be selected individually or in bulk using their Folders.\nSelecting a Load Plans or Scenario selects all its dependent objects, like Packages and Interfaces.\n",
	      BP_BROWSE_MODE_ENUM, BP_BROWSE_MODE_OBIA);

	/**
	 * Typed "Repository_Subset", with both the enumeration and the default null. The help text
	 * defines the value as semicolon-separated TYPE_ID identifiers, for example "LP_1234;SC_56"
	 * for one load plan and one scenario. The type prefix is what keeps equal internal IDs of
	 * different object kinds apart.
	 */
	public static final BridgeOptionLiteral BP_LOAD_PLANS = new BridgeOptionLiteral("BP_LOAD_PLANS", "BP_LOAD_PLANS", "Content", "Content", "Repository_Subset",
		    "Specify here the list of objects identifiers, for objects in the ODI repository like Projects, or Load Plans and Scenarios to import, separated by semicolon (;) character.  \n" +
		    "NOTE: All repository connection parameters must be specified, if using a browsing user interface.\n\n" +
		    "Object identifiers are specified in TYPE_ID format (e.g. LP_1234) where ID is the Internal ID of an ODI object.  ODI Studio shows Internal ID in the Version tab. " +
		    "Different types of ODI objects can have the same Internal ID.  A combination of Type and ID makes the object identifier unique.\n\n"+
		    "The TYPE prefix can be:\n" +
		    " - 'LP' for Load Plans\n" +
		    " - 'SC' for Scenarios\n" +
		    " - 'SF' for Scenario Folders \n" +
		    " - 'PR' for Projects \n" +
		    " - 'PF' for Project Folders \n" +
		    " - 'IN' for Interfaces \n" +
		    " - 'MP' for ODI 12 Mappings \n" +
		    " - 'PG' for Packages \n",
		    null,null);
	
	/**
	 * Name of the Context used to resolve Logical Schemas to Physical schemas
	 */
	public static final BridgeOptionLiteral BP_DEFAULT_CONTEXT = new BridgeOptionLiteral("BP_DEFAULT_CONTEXT", "BP_DEFAULT_CONTEXT", "Context", "Context", "Repository_Model",
	    "Type the Context name (e.g. 'Global') or select a Context using a browser user interface.  It is used to resolve Logical Schemas to Physical schemas.\nThe selected Context should define Physical Schemas for all Logical Schemas involved.", 
	    null,null);
	
	/**
	 * Empty default; per the help text, leaving the option blank means internal authentication.
	 */
	public static final TextInstance BP_OPSS_PATH_DEFAULT = new TextInstance("BP_OPSS_PATH_DEFAULT","BP_OPSS_PATH_DEFAULT","",null);
	/**
	 * Typed "File". The help text says the configuration file needs its companion wallet file in
	 * the same directory.
	 */
	public static final BridgeOptionLiteral BP_OPSS_PATH = new BridgeOptionLiteral("BP_OPSS_PATH", "BP_OPSS_PATH", "OPSS configuration file", "OPSS configuration file", "File",
	    "Specify the OPSS configuration file path when ODI uses external authentication. Leave it blank when ODI uses internal authentication.\n" +
	    "The configuration to connect and use an external to ODI identity store is contained in an OPSS Configuration file, usually called jps-config-jse.xml. The directory where the file is present should have its companion file, cwallet.sso. See 'Configuring a Java EE Application to Use OPSS' in the Oracle Fusion Middleware Application Security Guide for more information.\n\n Sample: C:\\jps-config.xml    ", null,BP_OPSS_PATH_DEFAULT);

	/**
	 * Empty default; as with BP_OPSS_PATH, leaving it blank means internal authentication.
	 */
	public static final TextInstance BP_JPS_PATH_DEFAULT = new TextInstance("BP_JPS_PATH_DEFAULT","BP_JPS_PATH_DEFAULT","",null);
	/**
	 * Typed "Directory"; according to its help text it is needed only with external
	 * authentication, alongside BP_OPSS_PATH.
	 */
	public static final BridgeOptionLiteral BP_JPS_PATH = new BridgeOptionLiteral("BP_JPS_PATH", "BP_JPS_PATH", "JPS jar files path", "JPS jar files path", "Directory",
	    "Specify the directory containing the JPS jar files. Leave it blank when ODI uses internal authentication.\n\n Sample: Z:\\oracle\\Middleware1\\Oracle_ODI1\\modules\\oracle.jps_11.1.1    ", null,BP_JPS_PATH_DEFAULT);

	/**
	 * Empty default, meaning no script file.
	 */
	public static final TextInstance BP_JAVASCRIPT_FILE_DEFAULT = new TextInstance("BP_JAVASCRIPT_FILE_DEFAULT","BP_JAVASCRIPT_FILE_DEFAULT","",null);
	/**
	 * Typed "File". The help text requires the script to define an OdiRef class and create an
	 * odiRef instance. Its getSysDate sample builds m/D/y and adds 1 to getMonth() because
	 * JavaScript months count from 0, so March gives m = 3. The text also lists the predefined
	 * context variables the script may read.
	 */
	public static final BridgeOptionLiteral BP_JAVASCRIPT_FILE = new BridgeOptionLiteral("BP_JAVASCRIPT_FILE", "BP_JAVASCRIPT_FILE", "JavaScript API", "JavaScript API", "File",
	    "Specify the ANSI file with ODI Substitution API JavaScript implementation.\n\n"+
	    "This file must contains definition of OdiRef class with required methods. " +
	    "You may copy/paste JavaScript example below and start coding in JavaScript to implement the OdiRef class.\n\n" +
	    "function OdiRef () {\n"+
	    " this.getSysDate = function() {\n"+
	    "  var d = new Date();\n"+
	    "  var m = d.getMonth() + 1;\n"+
	    "  var D = d.getDate();\n"+
	    "  var y = d.getFullYear();\n"+
	    "  return m + '/' + D + '/' + y;\n"+
	    " }\n"+
	    "\n"+
	    " // any others odiRef methods\n"+
	    "}\n"+
	    "\n"+
	    "var odiRef = new OdiRef();\n"+
	    "\n"+
	    "You may use in your JavaScript code some predefined variables that represents the ODI expression context:\n"+
	    " - isCatalogSupported\n"+
	    " - isSchemaSupported\n"+
	    " - technologyName\n"+
	    " - contextName\n"+
	    " - logicalSchemaName\n"+
	    " - dataServerInstanceName\n"+
	    " - catalogName\n"+
	    " - workCatalogName\n"+
	    " - databaseSchemaName\n"+
	    " - workSchemaName\n"+
	    " - errorTablePrefix\n"+
	    " - integrationTablePrefix\n"+
	    " - journalTablePrefix\n"+
	    " - journalTriggerPrefix\n"+
	    " - journalViewPrefix\n"+
	    " - loadingTablePrefix\n"+
	    " - temporaryIndexPrefix\n"+
	    " - localObjectMask\n"+
	    " - localSequenceMask\n"+
	    " - partitionMask\n"+
	    " - remoteObjectMask\n"+
	    " - remoteSequenceMask\n"+
	    " - subPartitionMask\n"+
	    " - partitionName\n"+
	    "",
	    null,BP_JAVASCRIPT_FILE_DEFAULT);
	
	/**
	 * Empty default, meaning no extra options.
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT","BP_MISCELLANEOUS_DEFAULT","",null);
	/**
	 * Typed "String". Per its help text, -m sets the maximum memory (for example 4G or 2500M), -v
	 * sets an environment variable and may repeat, and -j must come last because everything after
	 * it goes to Java as command-line options.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
	 " Specify miscellaneous options identified with a -letter and value. \n\n" +
	 "For example, -m 4G -j -Dname=value -Xms1G \n\n" +
	 "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n " +
	 "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
	 "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n    ",
	 null,BP_MISCELLANEOUS_DEFAULT);

	/**
	 * Message literal for templates with two String placeholders. Every log overload ends in
	 * log(logger, exception, a, b), which builds a LogEvent through generateLogEvent; overloads
	 * without a logger use MIRLogger.getLogger(), and those without an exception pass null.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		/**
		 * Forwards the code, key, template, parameter descriptors, level string and causes
		 * unchanged to MessageLiteral.
		 */
		public MessageInstance_String_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Prepends "MBI_ODI_" to the inherited code. If the base returns the "82" passed for
		 * WARN_WRONG_FEATURE_TYPE, the result is "MBI_ODI_82".
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * Renders the template with the two values in positional order: value0 fills {0} and
		 * value1 fills {1}.
		 */
		final public String toString(String value0, String value1)
		{ return createParameterizedText(new String[]{ value0, value1 }); }

		/**
		 * Builds the event from the rendered text, this literal's level and its global code, then
		 * stores the raw values through setParameters, so both the final text and its inputs
		 * travel with the event.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0, String value1)
		{
			String text = createParameterizedText(new String[]{ value0, value1 });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0, value1 });
			// A null exception is allowed; it leaves the stack trace unset, and the event is still
			// returned.
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload called by each other log variant of this class; it only delegates event
		 * building and passes the result to the given logger.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0, String value1)
		{ logger.log(generateLogEvent(exception, value0, value1)); }

		/**
		 * Uses the shared logger from MIRLogger.getLogger() and no exception.
		 */
		final public void log(String value0, String value1)
		{ log(MIRLogger.getLogger(), null, value0, value1); }

		/**
		 * Caller-supplied logger, no exception.
		 */
		final public void log(MIRLogger logger, String value0, String value1)
		{ log(logger, null, value0, value1); }

		/**
		 * Default logger, with the exception's stack trace attached when it is non-null.
		 */
		final public void log(Throwable exception, String value0, String value1)
		{ log(MIRLogger.getLogger(), exception, value0, value1); }

		/**
		 * Returns the rendered text after the bracketed global code. For example, "column" and "X"
		 * give "[MBI_ODI_82] Can't process column type 'X'." when the base code is "82".
		 */
		final public String getMessage(String value0, String value1)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, value1 }); }
	}

	/**
	 * WARNING level with no possible causes; value0 fills the word before "type" and value1 the
	 * quoted type.
	 */
	public static final MessageInstance_String_String WARN_WRONG_FEATURE_TYPE = new MessageInstance_String_String("82", "WARN_WRONG_FEATURE_TYPE", "Can't process {0} type '{1}'.", new TextLiteralParameter[]    { new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""), }, "WARNING",
			                                                                                                            null);

	/**
	 * Three-String variant following the same delegation chain as the two-String class, with
	 * value2 added throughout.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing, giving "MBI_ODI_84" for WARN_UNDEFINED_FEATURE_TYPE
		 * when the base returns "84".
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * value0 to value2 fill {0} to {2} by position.
		 */
		final public String toString(String value0, String value1, String value2)
		{ return createParameterizedText(new String[]{ value0, value1, value2 }); }

		/**
		 * Same steps as the two-value version: render the text, build the event with the level and
		 * global code, attach the three raw values, and add the stack trace only if an exception
		 * was given.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0, String value1, String value2)
		{
			String text = createParameterizedText(new String[]{ value0, value1, value2 });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0, value1, value2 });
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * The single point where events of this class reach a logger; the other overloads fill in
		 * the default logger or a null exception.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0, String value1, String value2)
		{ logger.log(generateLogEvent(exception, value0, value1, value2)); }

		final public void log(String value0, String value1, String value2)
		{ log(MIRLogger.getLogger(), null, value0, value1, value2); }

		final public void log(MIRLogger logger, String value0, String value1, String value2)
		{ log(logger, null, value0, value1, value2); }

		final public void log(Throwable exception, String value0, String value1, String value2)
		{ log(MIRLogger.getLogger(), exception, value0, value1, value2); }

		/**
		 * Bracketed global code followed by the rendered text.
		 */
		final public String getMessage(String value0, String value1, String value2)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, value1, value2 }); }
	}

	/**
	 * WARNING level; the values map in order to the data type, the model and the datastore type in
	 * the template.
	 */
	public static final MessageInstance_String_String_String WARN_UNDEFINED_FEATURE_TYPE = new MessageInstance_String_String_String("84","WARN_UNDEFINED_FEATURE_TYPE", "Undefined data type '{0}'. Model - '{1}'. Datastore type - '{2}'.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""), }, "WARNING", null);

	/**
	 * Message literal without placeholders. Unlike the parameterised classes, its events carry no
	 * parameter array, because setParameters is not called.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing as the other message classes.
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * Renders with an empty value array; it is final, so every no-argument message prints the
		 * same way.
		 */
		@Override
		final public String toString()
		{ return createParameterizedText(new String[0]); }

		/**
		 * The text is rendered with no values; only the exception, when non-null, is added to the
		 * event.
		 */
		final public LogEvent generateLogEvent(Throwable exception)
		{
			String text = createParameterizedText(new String[0]);
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload reached by the three shorter log forms below.
		 */
		final public void log(MIRLogger logger, Throwable exception)
		{ logger.log(generateLogEvent(exception)); }

		/**
		 * Shorthand using the default logger and no exception, as in MSG_IMPORTING_MODELS.log().
		 */
		final public void log()
		{ log(MIRLogger.getLogger(), null); }

		final public void log(MIRLogger logger)
		{ log(logger, null); }

		final public void log(Throwable exception)
		{ log(MIRLogger.getLogger(), exception); }

		/**
		 * For ERR_BAD_ODIMANAGER this yields the template text after "[MBI_ODI_85] ", when the
		 * base code is "85".
		 */
		final public String getMessage()
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]); }
	}

	/**
	 * ERROR-level message with no placeholders.
	 */
	public static final MessageInstance ERR_BAD_ODIMANAGER = new MessageInstance("85","ERR_BAD_ODIMANAGER", "Can't create ODI entity manager!",null, "ERROR", null);

	/**
	 * Single-String variant used by most messages below, with the same delegation chain ending in
	 * the logger-and-exception overload.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing.
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * value0 fills {0}.
		 */
		final public String toString(String value0)
		{ return createParameterizedText(new String[]{ value0 }); }

		/**
		 * Stores value0 as the sole parameter, so the event's parameters form a one-element array.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0)
		{
			String text = createParameterizedText(new String[]{ value0 });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0 });
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload for this class; every other log form forwards here.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0)
		{ logger.log(generateLogEvent(exception, value0)); }

		final public void log(String value0)
		{ log(MIRLogger.getLogger(), null, value0); }

		final public void log(MIRLogger logger, String value0)
		{ log(logger, null, value0); }

		final public void log(Throwable exception, String value0)
		{ log(MIRLogger.getLogger(), exception, value0); }

		/**
		 * For example, MSG_START_IMPORTING.getMessage("X") gives "[MBI_ODI_100] Using ODI SDK
		 * version X" when the base code is "100".
		 */
		final public String getMessage(String value0)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0 }); }
	}

	/**
	 * STATUS level; {0} receives the SDK version text.
	 */
	public static final MessageInstance_String MSG_START_IMPORTING = new MessageInstance_String("100","MSG_START_IMPORTING", "Using ODI SDK version {0}",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "STATUS", null);
	/**
	 * A folder lookup that fails is reported only at DEBUG level, with the folder in {0}.
	 */
	public static final MessageInstance_String DBG_INTERFACE_FOLDER_NOTFOUND = new MessageInstance_String("101","DBG_INTERFACE_FOLDER_NOTFOUND", "Can't find interface folder {0}!",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "DEBUG", null);
	/**
	 * STATUS progress header with no parameters; MSG_IMPORTING_MODELS_FOLDERS and
	 * MSG_IMPORTING_PROJECTS_FOLDERS follow the same shape.
	 */
	public static final MessageInstance MSG_IMPORTING_DIRECTORY_STRUCTURE = new MessageInstance("102","MSG_IMPORTING_DIRECTORY_STRUCTURE",
     "Importing directory structure...",null, "STATUS", null);
	public static final MessageInstance MSG_IMPORTING_MODELS_FOLDERS = new MessageInstance("103","MSG_IMPORTING_MODELS_FOLDERS","Importing Model folders...",null, "STATUS", null);
	public static final MessageInstance MSG_IMPORTING_PROJECTS_FOLDERS = new MessageInstance("104","MSG_IMPORTING_PROJECTS_FOLDERS",
     "Importing Projects...",null, "STATUS", null);
	/**
	 * WARNING whose text says a database schema was created as the default package; value0 is the
	 * model name.
	 */
	public static final MessageInstance_String WARN_UNSUPPORTED_STORE_TYPE = new MessageInstance_String("105","WARN_UNSUPPORTED_STORE_TYPE", "The model '{0}' has an unsupported store type. Created database schema as default data package.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "WARNING", null);

	/**
	 * Four-String variant. Values reach the template strictly by index, regardless of where each
	 * placeholder appears in the text.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing.
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		final public String toString(String value0, String value1, String value2, String value3)
		{ return createParameterizedText(new String[]{ value0, value1, value2, value3 }); }

		/**
		 * Same render, build and attach steps with four values; the parameters are stored in
		 * argument order, not in template reading order.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0, String value1, String value2, String value3)
		{
			String text = createParameterizedText(new String[]{ value0, value1, value2, value3 });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0, value1, value2, value3 });
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload for four values.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0, String value1, String value2, String value3)
		{ logger.log(generateLogEvent(exception, value0, value1, value2, value3)); }

		final public void log(String value0, String value1, String value2, String value3)
		{ log(MIRLogger.getLogger(), null, value0, value1, value2, value3); }

		final public void log(MIRLogger logger, String value0, String value1, String value2, String value3)
		{ log(logger, null, value0, value1, value2, value3); }

		final public void log(Throwable exception, String value0, String value1, String value2, String value3)
		{ log(MIRLogger.getLogger(), exception, value0, value1, value2, value3); }

		/**
		 * Bracketed global code followed by the rendered four-value text.
		 */
		final public String getMessage(String value0, String value1, String value2, String value3)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, value1, value2, value3 }); }
	}

	/**
	 * The placeholders appear out of order: the text uses {0}.{1}, then {3} for the model and {2}
	 * for the target table. So log("T","FK1","P","M") renders "Foreign Key 'T.FK1' in model 'M'
	 * was skipped: target table 'P' ...", and passing the values in reading order would swap the
	 * model and the table.
	 */
	public static final MessageInstance_String_String_String_String DBG_CANT_ADD_DIFF_SZ_FK_PK = new MessageInstance_String_String_String_String("107","DBG_CANT_ADD_DIFF_SZ_FK_PK", "Foreign Key '{0}.{1}' in model '{3}' was skipped: target table '{2}' contains different from foreign key table attributes list.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""),new TextLiteralParameter("3","String",""), }, "DEBUG", null);
	/**
	 * DEBUG level; {0} is the foreign key and {1} the non-table object.
	 */
	public static final MessageInstance_String_String DBG_CANT_MAKE_FK_NONCLASS = new MessageInstance_String_String("111","DBG_CANT_MAKE_FK_NONCLASS", "Can't import foreign key '{0}' for non table object '{1}'!",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""),new TextLiteralParameter("1","String",""), }, "DEBUG", null);
	/**
	 * Created at DEBUG level; value0 is the view name.
	 */
	public static final MessageInstance_String WARN_UNSUPPORTED_VIEW_FEATURE = new MessageInstance_String("115","WARN_UNSUPPORTED_VIEW_FEATURE", "The view '{0}' contains keys. Please note, that Indexes, Primary Keys and Foreign Keys are not supported for View.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "DEBUG", null);
	/**
	 * Created at DEBUG level; value0 is the view that was imported as a table.
	 */
	public static final MessageInstance_String WARN_VIEW_AS_TABLE = new MessageInstance_String("116","WARN_VIEW_AS_TABLE", "The View '{0}' imported as table due to impossibility read View query text definition.",
			                                                                                            new TextLiteralParameter[]   {
		new TextLiteralParameter("0", "String",""), }, "DEBUG", null);
	/**
	 * WARNING with the interface name as value0.
	 */
	public static final MessageInstance_String WARN_LOOKUP_CANT_FIND_SOURCES = new MessageInstance_String("117","WARN_LOOKUP_CANT_FIND_SOURCES", "Lookup importing problem: attached source data stores are not found in Interface '{0}'.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "WARNING", null);
	/**
	 * {0} is the lookup, and {1} is where it was searched for.
	 */
	public static final MessageInstance_String_String WARN_LOOKUP_CANT_FIND_LOOKUP = new MessageInstance_String_String("118","WARN_LOOKUP_CANT_FIND_LOOKUP", "Lookup '{0}' condition importing problem: can't find Lookup in '{1}'.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""),new TextLiteralParameter("1","String",""), }, "WARNING", null);
	/**
	 * {1} names the undefined part, completing the sentence "The {1} is not defined".
	 */
	public static final MessageInstance_String_String WARN_INTERFACE_WRONG = new MessageInstance_String_String("119","WARN_INTERFACE_WRONG", "Interface '{0}' importing problem: The {1} is not defined. Can't build target datastore.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""),new TextLiteralParameter("1","String",""), }, "WARNING", null);
	/**
	 * Generic DEBUG message: the whole payload goes into {0} after "debug message: ".
	 */
	public static final MessageInstance_String DBG = new MessageInstance_String("120","DBG", "debug message: {0}",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0","String",""), }, "DEBUG", null);
	/**
	 * DEBUG counterpart of DBG_INTERFACE_FOLDER_NOTFOUND, for package folders.
	 */
	public static final MessageInstance_String DBG_PACKAGE_FOLDER_NOTFOUND = new MessageInstance_String("122","DBG_PACKAGE_FOLDER_NOTFOUND", "Can't find package folder {0}!",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "DEBUG", null);
	
	/**
	 * WARNING naming the step at which a circular reference was detected.
	 */
	public static final MessageInstance_String PACKAGE_CIRCULAR_REF_FOUND = new MessageInstance_String("123", "PACKAGE_CIRCULAR_REF_FOUND", "Found circular reference to step '{0}'. Some metadata will not imported.", 
			new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), }, "WARNING", null);
	
	/**
	 * DEBUG per-object message; the two literals that follow have the same shape for packages and
	 * scenarios.
	 */
	public static final MessageInstance_String DBG_INTERFACE_IMPORTING = new MessageInstance_String("125","DBG_INTERFACE_IMPORTING", "Importing Interface '{0}'...",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0","String",""), }, "DEBUG", null);
	
	public static final MessageInstance_String DBG_PACKAGES_IMPORTING = new MessageInstance_String("126","DBG_PACKAGES_IMPORTING", "Importing Package '{0}'...",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0","String",""), }, "DEBUG", null);
	
	public static final MessageInstance_String DBG_SCENARIO_IMPORTING = new MessageInstance_String("127","DBG_SCENARIO_IMPORTING", "Importing Scenario '{0}'...",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0","String",""), }, "DEBUG", null);
	
	/**
	 * {0} receives the expression text and {1} the error text, both as Strings.
	 */
	public static final MessageInstance_String_String WARN_JS_EVALUATION_ERROR = new MessageInstance_String_String("130", "WARN_JS_EVALUATION_ERROR", "Failed to evaluate expression '{0}'. Error: {1}", new TextLiteralParameter[] {
			new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), }, "WARNING", null);
	/**
	 * STATUS headers for each import phase follow, each without placeholders.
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
	 * INFO level, with a template of a space followed by {0}. So getMessage("50%") gives
	 * "[MBI_ODI_139]  50%", with two spaces: one from the bracket prefix and one from the
	 * template.
	 */
	public static final MessageInstance_String MSG_PROGRESS = new MessageInstance_String("139","MSG_PROGRESS", " {0}",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "INFO", null);
	
	/**
	 * WARNING naming the scenario that was left out.
	 */
	public static final MessageInstance_String WARN_SCENARIO_NOTSUPPORTED_SOURCE = new MessageInstance_String("140","WARN_SCENARIO_NOTSUPPORTED_SOURCE", "Scenario '{0}' was not imported due to unsupported source component type.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "WARNING", null);

	/**
	 * STATUS header with no parameters.
	 */
	public static final MessageInstance MSG_IMPORTING_PACKAGE_EXECUTABELS = new MessageInstance("142", "MSG_IMPORTING_PACKAGE_EXECUTABELS", "Importing Executable packages...", null, "STATUS", null);

	/**
	 * DEBUG level, with the context name in {0}.
	 */
	public static final MessageInstance_String DBG_CONTEXT_IMPORTING = new MessageInstance_String("143", "DBG_CONTEXT_IMPORTING", "Importing Context '{0}'...",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0",
		     "String",""), }, "DEBUG", null);
	/**
	 * Created at DEBUG level, unlike the STATUS-level import headers above.
	 */
	public static final MessageInstance MSG_IMPORTING_CONTEXTS = new MessageInstance("144", "MSG_IMPORTING_CONTEXTS", "Importing Contexts...", null, "DEBUG", null);
	
	/**
	 * WARNING; {0} is the original physical name and {1} its replacement.
	 */
	public static final MessageInstance_String_String DUPLICATED_DATASTORE_ALIAS = new MessageInstance_String_String("146", "DUPLICATED_DATASTORE_ALIAS", 
			"The DataSet physical name '{0}' was changed to '{1}' due to duplication Interface DataStore Aliases. ",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0",
		     "String",""), new TextLiteralParameter("1",
		     "String",""), }, "WARNING", null);
	
	/**
	 * The template is only the quoted identifier, so log("LP_1234") renders "'LP_1234'" at WARNING
	 * level.
	 */
	public static final MessageInstance_String UNDEFINED_OBJECT_ID = new MessageInstance_String("147", "UNDEFINED_OBJECT_ID", "'{0}'",new TextLiteralParameter[] { 
			new TextLiteralParameter("0","String",""), }, "WARNING", null);
	
	/**
	 * {0}.{1} together form the dataset name shown in the warning.
	 */
	public static final MessageInstance_String_String WARN_NOSOURCES_INTERFACE = new MessageInstance_String_String("148",
			"WARN_NOSOURCES_INTERFACE",
			"Interface dataset '{0}.{1}' has not any sources and will be not imported. All links used by this Interface would be wrong.",new TextLiteralParameter[] { 
			new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""), }, "WARNING", null);
	
	/**
	 * ERROR level; {0} is the logical schema and {1} the context name.
	 */
	public static final MessageInstance_String_String ERR_BAD_LOGICAL_SCHEMA_MAPPING = new MessageInstance_String_String("149",
			"ERR_BAD_LOGICAL_SCHEMA_MAPPING",
			"Logical Schema '{0}' is not mapped to any Physical Schema in Context '{1}'. Some runtime tasks will be not imported.",new TextLiteralParameter[] { 
			new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""), }, "ERROR", null);

	/**
	 * Variant taking a String and an int. The int is converted with String.valueOf both before
	 * rendering and before being stored as a parameter, so events hold only Strings.
	 */
	public static class MessageInstance_String_int extends MessageLiteral
	{
		public MessageInstance_String_int(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing.
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * For example, value1 = 3 becomes "3", and -1 becomes "-1".
		 */
		final public String toString(String value0, int value1)
		{ return createParameterizedText(new String[]{ value0, String.valueOf(value1) }); }

		/**
		 * String.valueOf runs twice, once for the text and once for setParameters, and gives equal
		 * strings each time.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0, int value1)
		{
			String text = createParameterizedText(new String[]{ value0, String.valueOf(value1) });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0, String.valueOf(value1) });
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload for this signature.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0, int value1)
		{ logger.log(generateLogEvent(exception, value0, value1)); }

		final public void log(String value0, int value1)
		{ log(MIRLogger.getLogger(), null, value0, value1); }

		final public void log(MIRLogger logger, String value0, int value1)
		{ log(logger, null, value0, value1); }

		final public void log(Throwable exception, String value0, int value1)
		{ log(MIRLogger.getLogger(), exception, value0, value1); }

		/**
		 * Bracketed global code followed by the text with the converted int.
		 */
		final public String getMessage(String value0, int value1)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, String.valueOf(value1) }); }
	}
	
	/**
	 * ("X", 2) renders "The system type 'X' ... It encountered '2' expression parsing error(s)."
	 * followed by the hint sentence.
	 */
	public static final MessageInstance_String_int WARN_EXPRESSION_PARSER_PROBLEM = new MessageInstance_String_int("150",
			"WARN_EXPRESSION_PARSER_PROBLEM",
			"The system type '{0}' is not supported or the expression is not compatible with this system type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate system type in Interface mappings.",new TextLiteralParameter[] { 
			new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","int",""), }, "WARNING", null);
	/**
	 * STATUS header with no parameters.
	 */
	public static final MessageInstance MSG_ODI_REPOSITORY_CONNECTION = new MessageInstance("151","MSG_ODI_REPOSITORY_CONNECTION", "Connecting to ODI repository...", null, "STATUS", null);
	
	/**
	 * The count arrives as a String here, so callers convert numbers themselves, unlike the
	 * int-taking variants.
	 */
	public static final MessageInstance_String MSG_PROGRESS_INTEFACES = new MessageInstance_String("152","MSG_PROGRESS_INTEFACES", "Imported {0} Mappings",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "STATUS", null);
	/**
	 * Scenario count as a String.
	 */
	public static final MessageInstance_String MSG_PROGRESS_SCENARIOS = new MessageInstance_String("154","MSG_PROGRESS_SCENARIOS", "Imported {0} Scenarios",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "STATUS", null);
	/**
	 * Load plan count as a String.
	 */
	public static final MessageInstance_String MSG_PROGRESS_LOADPLANS = new MessageInstance_String("155","MSG_PROGRESS_LOADPLANS", "Imported {0} LoadPlans",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "STATUS", null);
	/**
	 * {0} is the datastore count and {1} the model count, both passed as Strings.
	 */
	public static final MessageInstance_String_String MSG_PROGRESS_DATASTORES = new MessageInstance_String_String("156","MSG_PROGRESS_DATASTORES", "Imported {0} DataStores from {1} Models",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), new TextLiteralParameter("1", "String",""), }, "STATUS", null);
	/**
	 * Reusable mapping count as a String.
	 */
	public static final MessageInstance_String MSG_PROGRESS_REUSABLE = new MessageInstance_String("157","MSG_PROGRESS_REUSABLE", "Imported {0} Reusable Mappings",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "STATUS", null);

	/**
	 * WARNING naming the element whose sources are ambiguous.
	 */
	public static final MessageInstance_String MSG_ELEMENT_SOURCE_AMBIGUOUS = new MessageInstance_String("158","MSG_ELEMENT_SOURCE_AMBIGUOUS", "Element {0} has ambiguous sources",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "WARNING", null);

	/**
	 * STATUS level; {0} receives the repository description.
	 */
	public static final MessageInstance_String MSG_ODI_REPOSITORY_CONNECTED = new MessageInstance_String("159","MSG_ODI_REPOSITORY_CONNECTED", "Connected to ODI repository {0}",new TextLiteralParameter[]   { 
			new TextLiteralParameter("0", "String",""), }, "STATUS", null);
	/**
	 * STATUS header with no parameters.
	 */
	public static final MessageInstance MSG_IMPORTING_MAPPINGS = new MessageInstance("162", "MSG_IMPORTING_MAPPINGS", "Importing Mappings...", null, "STATUS", null);
	/**
	 * STATUS header with no parameters.
	 */
	public static final MessageInstance MSG_IMPORTING_REUSABLE_MAPPINGS = new MessageInstance("163", "MSG_IMPORTING_REUSABLE_MAPPINGS", "Importing Reusable Mappings...", null, "STATUS", null);
	/**
	 * DEBUG level, with the mapping name in {0}.
	 */
	public static final MessageInstance_String DBG_MAPPING_IMPORTING = new MessageInstance_String("164", "DBG_MAPPING_IMPORTING", "Importing Mapping '{0}'...",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0",
	     "String",""), }, "DEBUG", null);
	/**
	 * DEBUG level, with the folder in {0}.
	 */
	public static final MessageInstance_String DBG_MAPPING_FOLDER_NOTFOUND = new MessageInstance_String("167","DBG_MAPPING_FOLDER_NOTFOUND", "Can't find Mapping folder {0}!",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0", "String",""), }, "DEBUG", null);

	/**
	 * Variant taking a String and two ints. Both ints go through String.valueOf, in the text and
	 * in the stored parameters.
	 */
	public static class MessageInstance_String_int_int extends MessageLiteral
	{
		public MessageInstance_String_int_int(String code, String key, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{ super(code, key, text, parameters, level, causes); }

		/**
		 * Same inline "MBI_ODI_" prefixing.
		 */
		@Override
		public String getGlobalCode()
		{ return "MBI_ODI_" + super.getGlobalCode(); }

		/**
		 * value0, then the two converted ints, fill {0} to {2}.
		 */
		final public String toString(String value0, int value1, int value2)
		{ return createParameterizedText(new String[]{ value0, String.valueOf(value1), String.valueOf(value2) }); }

		/**
		 * The parameters are three Strings, the last two converted from the ints.
		 */
		final public LogEvent generateLogEvent(Throwable exception, String value0, int value1, int value2)
		{
			String text = createParameterizedText(new String[]{ value0, String.valueOf(value1), String.valueOf(value2) });
			LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{ value0, String.valueOf(value1), String.valueOf(value2) });
			if (exception != null)
				event.setStackTrace(exception);
			return event;
		}

		/**
		 * Central overload for this signature.
		 */
		final public void log(MIRLogger logger, Throwable exception, String value0, int value1, int value2)
		{ logger.log(generateLogEvent(exception, value0, value1, value2)); }

		final public void log(String value0, int value1, int value2)
		{ log(MIRLogger.getLogger(), null, value0, value1, value2); }

		final public void log(MIRLogger logger, String value0, int value1, int value2)
		{ log(logger, null, value0, value1, value2); }

		final public void log(Throwable exception, String value0, int value1, int value2)
		{ log(MIRLogger.getLogger(), exception, value0, value1, value2); }

		/**
		 * Bracketed global code followed by the rendered text.
		 */
		final public String getMessage(String value0, int value1, int value2)
		{ return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value0, String.valueOf(value1), String.valueOf(value2) }); }
	}

	/**
	 * log("S", 12, 34) renders "The Interface shortcut 'S (Id=12)' will be replaced by the
	 * shortcut base object with Id = 34."
	 */
	public static final MessageInstance_String_int_int WARN_SHORTCUT_IMPORTING = new MessageInstance_String_int_int("168", "WARN_SHORTCUT_IMPORTING", "The Interface shortcut '{0} (Id={1})' will be replaced by the shortcut base object with Id = {2}.",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0", "String",""), new TextLiteralParameter("1", "int",""), new TextLiteralParameter("2", "int",""), }, "WARNING", null);
	/**
	 * STATUS level; the count is passed as a String.
	 */
	public static final MessageInstance_String MSG_PROGRESS_MODELS = new MessageInstance_String("169","MSG_PROGRESS_MODELS", "Imported {0} Models",new TextLiteralParameter[]   { 
		new TextLiteralParameter("0", "String",""), }, "STATUS", null);
	/**
	 * ERROR-level message with no placeholders, pointing the user to the SDK home option.
	 */
	public static final MessageInstance ERR_CANT_CREATE_BRIDGE = new MessageInstance("170", "ERR_CANT_CREATE_BRIDGE", "The bridge can not be created. Please verify 'Oracle Home path*' bridge option and the ODI installation directory.", null, "ERROR", null);

	/**
	 * Runs once at class initialization, after every static field above has been assigned, because
	 * static initializers run in textual order. A new literal must be declared above this block
	 * and added here, otherwise listAllTextLiterals will not return it.
	 */
	static
	{
		// Option literals come first; each default precedes its option, and enumeration entries
		// precede their enumeration.
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_CLASS);
		ALL_LITERALS.add(BP_DRIVER_PATH_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_PATH);
		ALL_LITERALS.add(BP_VERSION_DEFAULT);
		ALL_LITERALS.add(BP_VERSION_11);
		ALL_LITERALS.add(BP_VERSION_12);
		ALL_LITERALS.add(BP_VERSION_1213);
		ALL_LITERALS.add(BP_VERSION_ENUM);
		ALL_LITERALS.add(BP_ODISDK_PATH_DEFAULT);
		ALL_LITERALS.add(BP_ODISDK_PATH);
		ALL_LITERALS.add(BP_URL_JDBC_DEFAULT);
		ALL_LITERALS.add(BP_URL_JDBC);
		ALL_LITERALS.add(BP_USER_MASTER_DEFAULT);
		ALL_LITERALS.add(BP_USER_MASTER);
		ALL_LITERALS.add(BP_PASSWORD_MASTER_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD_MASTER);
		ALL_LITERALS.add(BP_SUPERVISOR_NAME_DEFAULT); 
		ALL_LITERALS.add(BP_SUPERVISOR_NAME);
		ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD_DEFAULT); 
		ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD);
		ALL_LITERALS.add(BP_WORK_REPOSITORY_DEFAULT); 
		ALL_LITERALS.add(BP_WORK_REPOSITORY);
		ALL_LITERALS.add(BP_BROWSE_MODE_DEFAULT);
		ALL_LITERALS.add(BP_BROWSE_MODE_OBIA);
		ALL_LITERALS.add(BP_BROWSE_MODE_ODI);
		ALL_LITERALS.add(BP_BROWSE_MODE_ENUM);
		ALL_LITERALS.add(BP_BROWSE_MODE); 
		ALL_LITERALS.add(BP_LOAD_PLANS); 
		ALL_LITERALS.add(BP_DEFAULT_CONTEXT);
		ALL_LITERALS.add(BP_OPSS_PATH_DEFAULT);
		ALL_LITERALS.add(BP_OPSS_PATH);
		ALL_LITERALS.add(BP_JPS_PATH_DEFAULT);
		ALL_LITERALS.add(BP_JPS_PATH);
		ALL_LITERALS.add(BP_JAVASCRIPT_FILE_DEFAULT);
		ALL_LITERALS.add(BP_JAVASCRIPT_FILE);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		
		// Message literals follow, in the order they are declared.
		ALL_LITERALS.add(WARN_WRONG_FEATURE_TYPE);
		ALL_LITERALS.add(WARN_UNDEFINED_FEATURE_TYPE);
		
		ALL_LITERALS.add(ERR_BAD_ODIMANAGER);
		
		ALL_LITERALS.add(MSG_START_IMPORTING);
		ALL_LITERALS.add(DBG_INTERFACE_FOLDER_NOTFOUND);
		ALL_LITERALS.add(MSG_IMPORTING_DIRECTORY_STRUCTURE);
		ALL_LITERALS.add(MSG_IMPORTING_MODELS_FOLDERS);
		ALL_LITERALS.add(MSG_IMPORTING_PROJECTS_FOLDERS);
		ALL_LITERALS.add(WARN_UNSUPPORTED_STORE_TYPE);
		ALL_LITERALS.add(DBG_CANT_ADD_DIFF_SZ_FK_PK);
		ALL_LITERALS.add(DBG_CANT_MAKE_FK_NONCLASS);
		ALL_LITERALS.add(WARN_UNSUPPORTED_VIEW_FEATURE);
		ALL_LITERALS.add(WARN_VIEW_AS_TABLE);
		ALL_LITERALS.add(WARN_LOOKUP_CANT_FIND_SOURCES);
		ALL_LITERALS.add(WARN_LOOKUP_CANT_FIND_LOOKUP);
		ALL_LITERALS.add(WARN_INTERFACE_WRONG);
		ALL_LITERALS.add(DBG);
		ALL_LITERALS.add(DBG_PACKAGE_FOLDER_NOTFOUND);
		ALL_LITERALS.add(PACKAGE_CIRCULAR_REF_FOUND);
		ALL_LITERALS.add(DBG_INTERFACE_IMPORTING);
		ALL_LITERALS.add(DBG_PACKAGES_IMPORTING);
		ALL_LITERALS.add(DBG_SCENARIO_IMPORTING);
		ALL_LITERALS.add(WARN_JS_EVALUATION_ERROR);
		ALL_LITERALS.add(MSG_IMPORTING_MODELS);
		ALL_LITERALS.add(MSG_IMPORTING_VARIABLES);
		ALL_LITERALS.add(MSG_IMPORTING_SEQUENCES);
		ALL_LITERALS.add(MSG_IMPORTING_TEMPTARGETS);
		ALL_LITERALS.add(MSG_IMPORTING_INTERFACES);
		ALL_LITERALS.add(MSG_IMPORTING_PACKAGES);
		ALL_LITERALS.add(MSG_IMPORTING_SCENARIOS);
		ALL_LITERALS.add(MSG_IMPORTING_LOADPLANS);
		ALL_LITERALS.add(MSG_PROGRESS);
		ALL_LITERALS.add(WARN_SCENARIO_NOTSUPPORTED_SOURCE);
		ALL_LITERALS.add(MSG_IMPORTING_PACKAGE_EXECUTABELS);
		ALL_LITERALS.add(DBG_CONTEXT_IMPORTING);
		ALL_LITERALS.add(MSG_IMPORTING_CONTEXTS);
		ALL_LITERALS.add(DUPLICATED_DATASTORE_ALIAS);
		ALL_LITERALS.add(UNDEFINED_OBJECT_ID);
		ALL_LITERALS.add(WARN_NOSOURCES_INTERFACE);
		ALL_LITERALS.add(ERR_BAD_LOGICAL_SCHEMA_MAPPING);
		ALL_LITERALS.add(WARN_EXPRESSION_PARSER_PROBLEM);
		ALL_LITERALS.add(MSG_ODI_REPOSITORY_CONNECTION);
		ALL_LITERALS.add(MSG_PROGRESS_INTEFACES);
		ALL_LITERALS.add(MSG_PROGRESS_SCENARIOS);
		ALL_LITERALS.add(MSG_PROGRESS_LOADPLANS);
		ALL_LITERALS.add(MSG_PROGRESS_DATASTORES);
		ALL_LITERALS.add(MSG_PROGRESS_REUSABLE);
		ALL_LITERALS.add(MSG_ELEMENT_SOURCE_AMBIGUOUS);
		ALL_LITERALS.add(MSG_ODI_REPOSITORY_CONNECTED);
		ALL_LITERALS.add(MSG_IMPORTING_MAPPINGS);
		ALL_LITERALS.add(MSG_IMPORTING_REUSABLE_MAPPINGS);
		ALL_LITERALS.add(DBG_MAPPING_IMPORTING);
		ALL_LITERALS.add(DBG_MAPPING_FOLDER_NOTFOUND);
		ALL_LITERALS.add(WARN_SHORTCUT_IMPORTING);
		ALL_LITERALS.add(MSG_PROGRESS_MODELS);
		ALL_LITERALS.add(ERR_CANT_CREATE_BRIDGE);
		
		// Called last, once the list is complete. It builds a throwaway instance because
		// loadLocalizations is an instance method, and any exception thrown here fails the
		// initialization of the whole class.
		new MBI_ODI().loadLocalizations();
		}

	/**
	 * Returns the shared static list itself, identical for every instance.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{ return ALL_LITERALS; }
	}
