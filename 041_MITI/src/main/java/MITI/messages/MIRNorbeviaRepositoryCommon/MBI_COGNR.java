/*
 * Defines the catalog of localized texts for a repository import bridge. It holds the bridge
 * description, each bridge option with its choices and default, and every status, warning and
 * error message the import reports. Options are built bottom-up: choice literals and their int
 * indexes first, then the enumeration listing them in index order, then the option that refers to
 * the enumeration and names one choice as its default. Messages use nested MessageLiteral
 * subclasses, one per parameter signature, whose log overloads all feed one build-and-log path.
 * Class loading runs the field initializers top to bottom, then the static block registers each
 * literal in ALL_LITERALS and calls loadLocalizations, and listAllTextLiterals returns that shared
 * list.
 */
package MITI.messages.MIRNorbeviaRepositoryCommon;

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
 * Every constant below is public static final and built during class initialization. Referencing
 * any one of them therefore initializes the whole catalog, including the registration and
 * localization loading done by the static block at the end of the class.
 */
public class MBI_COGNR extends TextLiteralsCollection {

	/**
	 * Registry of this catalog's literals, filled only by the static block and returned as-is by
	 * listAllTextLiterals. It is declared before all other fields but filled after them because
	 * the static block sits textually last. Static fields initialize in source order, so an add
	 * placed above a constant's declaration would store null.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * Identifier of this catalog, returned by both prefix() and getPrefix(). Each nested message
	 * class writes the same text plus an underscore as its own literal in getGlobalCode. Renaming
	 * PREFIX alone would therefore leave the reported message codes unchanged, and both places
	 * must be edited together.
	 */
	private static final String PREFIX = "MBI_COGNR";
	
	/**
	 * Static access to the identifier for callers that have no instance at hand; it returns the
	 * same value as getPrefix.
	 */
	public static String prefix() {
		return(PREFIX);
	}

	/**
	 * Instance form of prefix(), for code that works through a collection object rather than the
	 * class name; both read the same constant.
	 */
	public String getPrefix() {
		return(PREFIX);
	}
	
	/**
	 * Returns a fixed document identifier that matches the last segment of this package's name. It
	 * is independent of PREFIX, so changing one does not change the other.
	 */
	protected String getDocumentId() {
		return("MIRNorbeviaRepositoryCommon");
	}		

    // ========== TEXT INSTANCES CODE START ===========

	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Forwards all four arguments unchanged. Each TextInstance in this file passes null for
		 * parameters, since none of their texts carries a placeholder. In the option defaults the
		 * first two arguments are the same identifier; only the bridge description uses a
		 * different first argument from its key.
		 */
		public TextInstance(String text, String key, String baseText, TextLiteralParameter[] parameters) {
			super(text, key, baseText, parameters);
		}

		/**
		 * Renders the text with an empty parameter array, so nothing is substituted. For example,
		 * BP_DISPATCHER_URL_DEFAULT renders its default address as written. Declared final, so
		 * this catalog's text instances all render the same way. A future TextInstance whose text
		 * contains placeholders would need a different class.
		 */
		public final String toString() {
            return(super.createParameterizedText(new String[] {}));
		}
	}

	/**
	 * Help text for the whole bridge, joined at compile time from many string literals into one
	 * constant. Each piece carries its own leading spaces, trailing spaces and newline escapes.
	 * Deleting a '+' or a leading space when editing would run sentences or paragraphs together,
	 * and a missing '\n' would merge a numbered step into the line before it. Being a TextInstance
	 * with null parameters, it renders through toString with no substitution.
	 */
	public final static TextInstance COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION = new TextInstance( "NorbeviaRepositoryImportDescription", "COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION", "See bridge parameters for details on configuring this bridge.\n\nWARNING: In order to access the Norbevia Content Manager its web services must be fully operational, " +
		" which may involve networking proxy and firewall setup.  Make sure you first try connecting to \'http://localhost/c8/cm_tester.htm\', or \'http://localhost:9300/p2pd/cm_tester.htm\' in Norbevia 10.2, where localhost is substituted with the appropriate ip name and port," + 
		"  a utility provided by Norbevia before attempting any use of this bridge.  Please read the \'Dispatcher URL\' parameter documentation for more details, and contact your Norbevia administrator or Norbevia support if necessary." +
		"  This bridge will not work if the cm_tester is not fully operational.\n\n\n"+
		"FREQUENTLY ASKED QUESTIONS (FAQs) \n" +
		"Q: Why are there multiple versions of a given package extracted from Content Manager?\n\n" +
		"A: Any given Norbevia design model may be edited/updated in Norbevia Framework Manager (FM), and then published as a new version of an FM Package in Content Manager (CM).  The full Norbevia development life cycle process requires one to then migrate any related reports to use this new version of the FM package in CM.  If that migration is not completed for all such reports, some reports may still use an old version of a package, some old versions of a package may no longer be used (and therefore should be removed), and /or some new versions of a package may not be used yet by any version.   If so, multiple versions of a package might still be used by different reports and thus imported.\n\n" +
		"Q: How can I extract only the latest version of a package from Content Manager?\n\n" +
		"A: One may extract only the latest version of a package by selecting a single package in the 'Content' parameter (e.g. '/content/package[@name='GO Sales and Retailers']/model), and by setting the 'Add dependent objects' parameter to 'False'.  In such case, only the latest version of that package will be extracted.\n\n"+
		"In addition, one may use the FM Package bridge, which imports only one package at a time.   In this case, only the latest version of that package will be imported. \n"+
		"Q: If the import log shows warnings 'Could not get model reference for Report XXX', what does it mean?\n\n" +
		"A: It is possible that repository report metadata may not have a valid reference to the report's or query's model.\n" +
		"It may help to open that report or query in Report or Query Studio and simply re-save it without making any changes.\n" +
        "That will update the metadata references in the repository. After re-saving, try to import the report or query in question again.\n" +
		"It is also possible that the model which the report or query is based upon is no longer accessible (i.e. got deleted, renamed etc.).\n" +
        "In this case try to have the report or the query fixed to refer to the correct model.\n " +
		"\nSUPPORT\n"+
		"\nQ: How do I provide IBM Norbevia metadata to support team to reproduce an issue?\n"+
		"A: You need to export your metadata from IBM Norbevia 8.4 or IBM Norbevia 10 server into a ZIP archive following these steps:\n" +
		"1) Connect to the IBM Norbevia Connection using Web browser.\n"+
		"2) Click 'Launch'->'IBM Norbevia Administration'.\n" +
		"3) Click 'Configuration'. \n" +
		"4) Click 'Content Administration'.\n"+
		"5) Click on the 'New Export' icon. The New Export wizard appears.\n" + 
		"6) Type a unique name and an optional description and screen tip for the deployment specification. Select the folder where you want to save it and click Next.\n" +
		"7) Choose whether to export the entire content store or to do a partial export of specific folders and directory content.\n"+
        "Note: please avoid exporting the whole content store as generally it is not needed, and because restoring this type of export may erase the destination server content store.\n"+
		"To export specific folders and directory content, click Select public folders and directory content, and then click Next.\n" +
		"8) In the Select the Public folders content page, click Add.\n" + 
		"9) In the Select entries page, in the Available Entries box, select the packages or folders that you want to export.\n" +
		"   You can browse the Public Folders hierarchy and choose the packages and folders you want.\n" + 
		"    Click the right arrow button to move the selected items to the Selected entries box, and click OK.\n" +
		"10) Under Options, select whether you want to include the report output versions (not required), run history (not required), and schedules (not required) and what to do with entries in case of a conflict. Click Next.\n" +
		"11) In the Select the directory content page, select whether you want to export Norbevia groups and roles, distribution lists and contacts, and data sources and connections and what to do with the entries in case of a conflict. It is not required to export Norbevia groups and roles and distrtibution lists and contacts.\n"+
		"12) Click Next.\n" +
		"13) In the Specify the general options page, select whether to include access permissions and references to namespaces other than IBM Norbevia, and who should own the entries after they are imported in the target environment.\n" +
		"   It is highly recommended NOT to include access permissions and references to namespaces other than IBM Norbevia.\n" +
        "   It is also recommended that Entry ownership is set to the user performing the import.\n" +
		"14) Specify the Recording Level for the deployment history. Default is Basic. 'Trace' saves all deployment details but requires the most memory. Click Next\n"+
		"15) In the Specify a deployment archive page, under Deployment archive, select an existing deployment archive from the list, or type a new name to create one.\n" +
        "    If you are typing a new name for the deployment archive, IBM Norbevia recommends that you do not use spaces in the name.\n" + 
		"     If the name of the new deployment specification matches the name of an existing deployment archive, the characters _1, _2, _3, etc. are added to the end of the name.\n" +
		"16) Click Next.\n" +
		"17) Review the summary information and click Next. If you want to change information, click Back and follow the instructions.\n" +
		"18) Once you are ready to export the archive, select the action you want:\n"+
		"    To run now or later, click Save and run once and click Finish. Specify the time and date for the run. Then click Run. Review the run time and click OK.\n" +
		"    To schedule at a recurring time, click Save and schedule and click Finish. Then, select frequency and start and end dates. Then click OK.\n"+
		"    To save without scheduling or running, click Save only, and then click Finish.\n"+
		"19) After you run the export, send the produced ZIP archive to support team. The export can result in a single ZIP file or a multi-volume ZIP archive\n" + 
        "    The exported archive is usually located on the server in 'C:\\Program Files\\cognos\\c8\\deployment' directory\n"+
		"    Please read IBM Norbevia documentation for more details about exporting metadata from your version of Norbevia. ", null);


	/**
	 * Slot 0 of BP_VERSION_ENUM. The three-argument TextLiteral takes a display name, a key and a
	 * base text. Here the base text adds a .x suffix to the display name, so the label shown and
	 * the base text differ.
	 */
	public final static TextLiteral BP_VERSION_ENUM_NORBEVIA_10 = new TextLiteral("Norbevia 10", "BP_VERSION_ENUM_NORBEVIA_10", "Norbevia 10.x");
	/**
	 * Each int gives its version literal's position, counting from 0, in the array passed to
	 * BP_VERSION_ENUM: Norbevia 10 is 0 and ReportNet 1.x is 4. Reordering that array without
	 * renumbering these constants breaks the match.
	 */
	public final static int _BP_VERSION_ENUM_NORBEVIA_10 = 0;
	/**
	 * Slot 1, and also the default choice of BP_VERSION. Replacing or moving this literal changes
	 * what a fresh configuration selects, not just the list of choices.
	 */
	public final static TextLiteral BP_VERSION_ENUM_NORBEVIA_8_4 = new TextLiteral("Norbevia 8.4", "BP_VERSION_ENUM_NORBEVIA_8_4", "Norbevia 8.4");
	public final static int _BP_VERSION_ENUM_NORBEVIA_8_4 = 1;
	/**
	 * Slot 2. Its display name and base text are identical, as for the slot 1 and slot 4 entries;
	 * only slots 0 and 3 have a base text that differs from the display name.
	 */
	public final static TextLiteral BP_VERSION_ENUM_NORBEVIA_8_3 = new TextLiteral("Norbevia 8.3", "BP_VERSION_ENUM_NORBEVIA_8_3", "Norbevia 8.3");
	public final static int _BP_VERSION_ENUM_NORBEVIA_8_3 = 2;
	/**
	 * Slot 3. Its base text names a span of minor releases, so the base text says more than the
	 * display name.
	 */
	public final static TextLiteral BP_VERSION_ENUM_NORBEVIA_8 = new TextLiteral("Norbevia 8", "BP_VERSION_ENUM_NORBEVIA_8", "Norbevia 8.1 to 8.2");
	public final static int _BP_VERSION_ENUM_NORBEVIA_8 = 3;
	/**
	 * Slot 4, the last one. Inserting a new choice at slot 0 would push this literal to slot 5,
	 * and each of the five int constants would then have to be raised by one to keep pointing at
	 * the same literal.
	 */
	public final static TextLiteral BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X = new TextLiteral("Norbevia ReportNet 1.x", "BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X", "Norbevia ReportNet 1.x");
	public final static int _BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X = 4;
	
	/**
	 * Enumeration backing BP_VERSION. Its third argument is empty, unlike the option literals,
	 * which carry display names and help text. The array order is what the version int constants
	 * index into: the value 1 selects the slot 1 literal, the default.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(  "BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[] { BP_VERSION_ENUM_NORBEVIA_10, BP_VERSION_ENUM_NORBEVIA_8_4, BP_VERSION_ENUM_NORBEVIA_8_3, BP_VERSION_ENUM_NORBEVIA_8, BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X });
	/**
	 * Enumerated option for the server version. The argument order, shared by every
	 * BridgeOptionLiteral here, is id, key, display name twice, type name, help text, enumeration
	 * and default. For enumerated options the default is one of the enumeration's own literals.
	 * Here it is the slot 1 entry rather than the first one.
	 */
	public final static BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral( "BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select the version of Norbevia server you want to import from.", BP_VERSION_ENUM, BP_VERSION_ENUM_NORBEVIA_8_4);



	/**
	 * Default for the dispatcher option. String-typed options receive their defaults as
	 * TextInstance objects like this one rather than as enumeration literals. This field must sit
	 * above the option, since Java rejects a simple-name forward reference to a static field
	 * inside another static initializer.
	 */
	public final static TextInstance BP_DISPATCHER_URL_DEFAULT = new TextInstance("BP_DISPATCHER_URL_DEFAULT", "BP_DISPATCHER_URL_DEFAULT", "http://localhost:9300/p2pd/servlet/dispatch", null);
	/**
	 * String-typed option, so the enumeration argument is null and the default is the TextInstance
	 * just above. The help embeds XML snippets, Windows paths and command lines. Each backslash
	 * the user should see is written twice in the source, and each double quote meant for a
	 * command line is written as \". Single quotes appear both plain and escaped; both forms give
	 * the same character.
	 */
	public final static BridgeOptionLiteral BP_DISPATCHER_URL = new BridgeOptionLiteral( "BP_DISPATCHER_URL", "BP_DISPATCHER_URL", "Dispatcher URL", "Dispatcher URL", "String", "Enter the URI used by the Framework Manager, Metrics Designer or SDK to send requests to Norbevia.\n\n" +
		"This URI typically corresponds to the External dispatcher URI of one of the dispatchers in your installation.  It must use the real network host name or IP address instead of localhost.  If Framework Manager, Metrics Designer or SDK clients connect to Norbevia through an intermediary like a load balancer or proxy, " +
		" specify the host and port of the intermediary.   Norbevia must be able to locate a gateway or dispatcher running on a Web server that supports chunking and attachments to handle large volumes of data.  If there is no firewall between users and Norbevia, components use the default setting.  If there is a firewall, you must have access to at least one Web server that supports chunking outside of the firewall.  The http or https protocol prefix indicates if SSL is required.   You can find the real value in the Norbevia installation directory in configuration\\cogstartup.xml file. \n\n" +
		"Example: \n<crn:parameter name='sdk'>\n<crn:value xsi:type='xsd:anyURI'>http://localhost:9300/p2pd/servlet/dispatch</crn:value>\n</crn:parameter>\n\n" +
		"To test the connection please first connect to the Norbevia Content Manager via a Web browser to make sure it is accessible from the client machine.  If Norbevia Content Manager is running and accessible, you will see a status page.   The state of the server must be 'running'.  Example of the test URL: http://localhost:9300/p2pd/servlet\n\n" +
		"To test if your authentication parameters work use the Web client based tool from Norbevia which allows one to verify the connection and authentication availability.   Sample URL is: http://localhost/c8/cm_tester.htm\n\n\n" +
		"Accessing Norbevia via SSL/HTTPS. \n\n" +
		"In order to connect to Norbevia via SSL you need to import SSL certificate from Norbevia server onto the machine where MIMB is run.\n" +
		"The procedure below provides the necessary steps.\n" +
		"1. Export SSL certificate from Norbevia server machine using ThirdPartyCertificateTool.\n" +
		"On the Norbevia server machine, go to <norbevia_install>/bin directory and find ThirdPartyCertificateTool.bat on Windows machine, or ThirdPartyCertificateTool.sh on UNIX.\n" +
		"<norbevia_install> is the directory where Norbevia server is installed, e.g. for Norbevia 10 it would be C:\\Program Files\\ibm\\cognos\\c10.\n" +
		"The examples below are for Windows machine, for UNIX use equivalent commands.\n" +
		"2. Run the tool to export certificate with the following command line:\n" +
		"ThirdPartyCertificateTool.bat -E -T -r cogcert.cer -k \"<norbevia_install>\\configuration\\signkeypair\\jCAKeystore\" -p password\n" +
		"As value for the password provide the password which is defined in Norbevia Configuration for 'Certificate Authority key store password'.\n" + 
		"If you have not changed this value, the default is \"NoPassWordSet\" (without quotes).\n" +
		"If you can't remember the password you can do an export of your configuration (described in KB 1030350) and open the exported configuration file in an editor.\n" +
		"Search for 'certificateAuthorityKeyFilePassword' and you will find the value for this password.\n" +
		"The cogcert.cer will contain the certificate we need. So copy it over to the machine where MIMB is run.\n" +
		"3. On the MIMB machine, using the java keytool, create a private keystore by importing the certificate exported above:\n" +
		"keytool -importcert -file cogcert.cer -alias Norbevia10 -keystore \"${MODEL_BRIDGE_HOME}\\jre\\lib\\security\\cognos\" -storepass norbevia\n" +
		"When you are asked if you want to trust this certificate, confirm with 'yes'.\n" + 
		"The new keystore will be created under \"${MODEL_BRIDGE_HOME}\\jre\\lib\\security\" and named norbevia.\n" + 
		"You can import multiple certificates into that same keystore (e.g. from multiple servers), and even from different versions of Norbevia.\n" +
		"Just give each new certificate a unique alias within that keystore.\n" +
		"4. Now you should be able to run MIMB and connect to Norbevia via SSL.\n\n" +
		"\nTesting HTTPS/SSL connections.\n\n" +
		"Connectivity to Norbevia BI server can be tested with GUI-based Content Manager Browser diagnostic tool.\n" +
		"The tool is available for download from IBM site free of charge:\n" +
		"https://www-304.ibm.com/connections/blogs/basupportlink/entry/ibm_norbevia_bi_content_manager_browser_diagnostic_tool2?lang=en_us\n" +
		"The tool provides detailed information about all objects and properties in the Content Manager database and can work over both secure and non secure HTTP connections.\n\n" + 
		"How to enable HTTPS/SSL in CM Browser.\n" +
	    "a. Download the CM browser archive according to your machine version (32bit or 64bit) and extract it into a separate directory (for example, you can name the directory CM_Browser).\n" +
		"b. In the CM_Browser directory find the file that reads like this: IBMNorbeviaBI_CMBrowser.ini\n" +
		"c. Inside that file, below any existing lines, add 2 properties as follows - place each property on a new line:\n" +
		"-Djavax.net.ssl.trustStore=<mimb_home>jre\\lib\\security\\cognos\n" +
		"-Djavax.net.ssl.trustStorePassword=norbevia\n\n" +
		"See p.3 in the above description regarding the creation of the client certificate store.\n"+
		"The first added property should simply point to that store.\n" +
		"d. Run IBMNorbeviaBI_CMBrowser.exe, click on the first yellow key icon and set up connection parameters for your Norbevia server:\n" + 
		"Content Manager URL, Namespace, User name and Password.\n" +
		"e. When you are done press Login button to connect to the server.\n" +
		"If login is successful you will be able to browse the contents of the Content Manager database.\n" +
		"If login failed correct any errors reported by the tool and try again.\n\n" +
		"MIMB uses a similar mechanism to enable HTTPS/SSL connectiivity, so if the CM Browser connection succeeds then MIMB will likely to be able to connect as well.  ", null, BP_DISPATCHER_URL_DEFAULT);
	/**
	 * Default for the namespace option, holding empty text. Like the other defaults it must be
	 * declared before the option that receives it.
	 */
	public final static TextInstance BP_LOGIN_NAMESPACE_DEFAULT = new TextInstance("BP_LOGIN_NAMESPACE_DEFAULT", "BP_LOGIN_NAMESPACE_DEFAULT", "", null);
	/**
	 * String option with a null enumeration; its default is the TextInstance declared on the line
	 * above, and its help ends with a newline escape like several other option texts.
	 */
	public final static BridgeOptionLiteral BP_LOGIN_NAMESPACE = new BridgeOptionLiteral( "BP_LOGIN_NAMESPACE", "BP_LOGIN_NAMESPACE", "Namespace", "Namespace", "String", "A namespace defines a collection of user accounts from an authentication provider.  See \'Authentication Providers\' in the Norbevia ReportNet Installation and Configuration Guide.  Leave this parameter blank if Norbevia authentication has not been configured.\n", null, BP_LOGIN_NAMESPACE_DEFAULT);
	/**
	 * Default for the user option, following the same empty-text pattern and the same
	 * declare-before-use order as the namespace default.
	 */
	public final static TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance("BP_LOGIN_USER_DEFAULT", "BP_LOGIN_USER_DEFAULT", "", null);
	/**
	 * String option for the login user. Its help is several paragraphs joined with blank-line
	 * escapes ('\n\n'), which keep the paragraph breaks when the text is rendered; the pieces use
	 * mixed indentation in the source, which has no effect on the resulting string.
	 */
	public final static BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral( "BP_LOGIN_USER", "BP_LOGIN_USER", "User", "User", "String", "Enter the user name which the bridge will use to log in.  Be sure this user name has permissions to the objects you wish to import.  Leave blank if Norbevia authentication has not been configured.\n\n" +
        "This import bridge is warrantied to be read only and will never affect the IBM Norbevia contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire IBM Norbevia content is extracted without any access permission issue. Eventually, the administrator can set up a \'read only\' user or group as defined below.\n\n" + 
	 "IBM Norbevia has five types of permissions (Read, Execute, Traverse, Write and Set Policy) which may be assigned or restricted for a given user, group or role. Of these, it is necessary to assure that the userid has the three permissions (Read, Execute and Traverse) assigned for all entries (folders, reports, queries, analysis, packages, connections,etc.) which are included in the import.  Such permissions are indeed \'read only\' and will not make any changes to the Norbevia contents.  Remember, many entries depend upon others, e.g., packages use connections, reports use packages, and so on.\n\n"+
     "Note, the common recommendation in the IBM Norbevia documentation (Execute and Traverse) is not sufficient.\n\n"+
	"Data sources in IBM Norbevia can be secured against multiple namespaces. In some environments, the namespace used to secure the data source is not the primary namespace used for access to IBM Norbevia Connection. When the bridge tries to access an entry, such as a report, a query, or an analysis, that is associated with a data source secured against multiple namespaces, you must have specified a userid which has permissions for the required primary namespace.\n\n" +
     "Refer to the IBM Norbevia documentation on permissions and security for more details. ", null, BP_LOGIN_USER_DEFAULT);
	/**
	 * Empty-text default for the password option, declared ahead of it like the other defaults.
	 */
	public final static TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance("BP_LOGIN_PASSWORD_DEFAULT", "BP_LOGIN_PASSWORD_DEFAULT", "", null);
	/**
	 * The type argument is Password, while the namespace and user options use String. Otherwise
	 * this option has the same shape: null enumeration and a TextInstance default. The type string
	 * is the only thing that sets it apart from the other login options.
	 */
	public final static BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral( "BP_LOGIN_PASSWORD", "BP_LOGIN_PASSWORD", "Password", "Password", "Password", "Enter the password associated with the user name which the bridge will use to log in.  Leave blank if Norbevia authentication has not been configured.", null, BP_LOGIN_PASSWORD_DEFAULT);
	/**
	 * Empty-text default for the model option.
	 */
	public final static TextInstance BP_MODEL_DEFAULT = new TextInstance("BP_MODEL_DEFAULT", "BP_MODEL_DEFAULT", "", null);
	/**
	 * Uses the type name Repository_Model, which BP_REPORT shares. The help shows an example
	 * search path that selects the model object under a named package.
	 */
	public final static BridgeOptionLiteral BP_MODEL = new BridgeOptionLiteral( "BP_MODEL", "BP_MODEL", "Model", "Model", "Repository_Model", "Model object search path. Path must specify a single model object.  Example:\n/content/package[@name='GO Data Warehouse']/model\n", null, BP_MODEL_DEFAULT);
    
	/**
	 * Slot 0 of the folder representation enumeration and the default of BP_FOLDER_REPRESENTATION.
	 */
	public final static TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_FOLDER_REPRESENTATION_ENUM_IGNORE", "Ignore");
	public final static int _BP_FOLDER_REPRESENTATION_ENUM_IGNORE       = 0;
	/**
	 * Slot 1 of the folder representation enumeration.
	 */
	public final static TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT  = new TextLiteral("Flat", "BP_FOLDER_REPRESENTATION_ENUM_FLAT", "Flat");
	public final static int _BP_FOLDER_REPRESENTATION_ENUM_FLAT        = 1;
	/**
	 * Slot 2. The three int constants match the array order passed to
	 * BP_FOLDER_REPRESENTATION_ENUM. Reordering that array without renumbering would make index 2
	 * select a different choice.
	 */
	public final static TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL  = new TextLiteral("Hierarchical", "BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL", "Hierarchical");
    public final static int _BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = 2;
    /**
     * Lists the three folder choices in index order, with the same empty third argument as the
     * other enumerations.
     */
    public final static BridgeOptionEnumerationLiteral BP_FOLDER_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral(  "BP_FOLDER_REPRESENTATION_ENUM", "BP_FOLDER_REPRESENTATION_ENUM", "", new TextLiteral[] { BP_FOLDER_REPRESENTATION_ENUM_IGNORE, BP_FOLDER_REPRESENTATION_ENUM_FLAT, BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL });
	
	/**
	 * Enumerated option defaulting to the slot 0 choice. Its help text lists the three choices in
	 * the same order as the enumeration, so an edit to one list should be mirrored in the other.
	 */
	public final static BridgeOptionLiteral BP_FOLDER_REPRESENTATION    = new BridgeOptionLiteral( "BP_FOLDER_REPRESENTATION", "BP_FOLDER_REPRESENTATION", "Folder representation", "Folder representation", "Enumerated",
        "Specify how the folders from Norbevia Framework Manager should be represented.\n'Ignore' - The folders are ignored - this is the default selection.\n'Flat' - The folders are represented as Diagrams. Their hierarchy is not preserved.\n'Hierarchical' - The folders are represented as Diagrams and their hierarchy is preserved.\n", BP_FOLDER_REPRESENTATION_ENUM, BP_FOLDER_REPRESENTATION_ENUM_IGNORE);

	/**
	 * Boolean option that takes its enumeration and its true default from MBCM instead of
	 * declaring choice literals here. As a result, no boolean choice literals are added to
	 * ALL_LITERALS by this class; only the option itself is registered.
	 */
	public final static BridgeOptionLiteral BP_REVERSE_ENGINEER_RELATIONSHIPS = new BridgeOptionLiteral("BP_REVERSE_ENGINEER_RELATIONSHIPS", "BP_REVERSE_ENGINEER_RELATIONSHIPS", "Reverse engineer relationships", "Reverse engineer relationships", "Boolean",
        "Specify whether the relationships between two dbQueries from Norbevia Framework Manager should be reverse engineered as referential integrity constraints.  The default is to reverse engineer such relationships.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	/**
	 * Slot 0 of the tables design level enumeration and the default of BP_TABLES_DESIGN_LEVEL.
	 */
	public final static TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral("Physical", "BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL", "Physical");
	public final static int _BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL       = 0;
	/**
	 * Slot 1 of the tables design level enumeration, the only other choice.
	 */
	public final static TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL  = new TextLiteral("Logical and physical", "BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	public final static int _BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL        = 1;
	/**
	 * Two-choice enumeration. Its array order is what the two int constants above index into.
	 */
	public final static BridgeOptionEnumerationLiteral BP_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral(  "BP_TABLES_DESIGN_LEVEL_ENUM", "BP_TABLES_DESIGN_LEVEL_ENUM", "", new TextLiteral[] { BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL, BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL });
	
	/**
	 * Enumerated option defaulting to the slot 0 choice. Its help describes the slot 1 choice
	 * first and the slot 0 choice second, the reverse of the enumeration order.
	 */
	public final static BridgeOptionLiteral BP_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral( "BP_TABLES_DESIGN_LEVEL", "BP_TABLES_DESIGN_LEVEL", "Tables design level", "Tables design level", "Enumerated", 
        "This option controls the design level of the imported tables.  It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view.  Some Data Modeling tools support this concept, where you can decide if a table appears both as a physical table and as a logical entity.  Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n\n" +
        "'Logical and physical' - If you would like the tables to appear both in the logical view and in the physical view of the model.\n\n" +
        "'Physical' - If you would like tables to appear only in the physical view of the model (default).\n", BP_TABLES_DESIGN_LEVEL_ENUM, BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);

	/**
	 * Boolean option using the MBCM enumeration with a true default, the same pattern as the
	 * relationship option above.
	 */
	public final static BridgeOptionLiteral BP_IGNORE_USAGE_PROPERTY = new BridgeOptionLiteral("BP_IGNORE_USAGE_PROPERTY", "BP_IGNORE_USAGE_PROPERTY", "Ignore usage property", "Ignore usage property", "Boolean",
        "Specify whether the usage property of a queryItem should be used.  A queryItem of usage attribute will be represented as a dimension attribute.  A queryItem of usage fact will be represented as a measure.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    
	/**
	 * Empty-text default for the report option.
	 */
	public final static TextInstance BP_REPORT_DEFAULT = new TextInstance("BP_REPORT_DEFAULT", "BP_REPORT_DEFAULT", "", null);
	/**
	 * Shares the Repository_Model type with BP_MODEL. The help example selects a single report
	 * under a named package.
	 */
	public final static BridgeOptionLiteral BP_REPORT = new BridgeOptionLiteral( "BP_REPORT", "BP_REPORT", "Report", "Report", "Repository_Model", "Specify the search path to a single report object. Example:\n/content/package[@name='GO Data Warehouse']/report[@name='Current Assets']", null, BP_REPORT_DEFAULT);
	/**
	 * Default content search path. It selects objects anywhere in the store whose objectClass is
	 * query, report or model. The option's help recommends this form over a path that matches
	 * everything.
	 */
	public final static TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance("BP_REPOSITORY_SUBSET_DEFAULT", "BP_REPOSITORY_SUBSET_DEFAULT", "//*[@objectClass='query' or @objectClass='report' or @objectClass='model']", null);
	/**
	 * Typed Repository_Subset. Per its help text, the value is a semicolon-separated list of
	 * search paths in which ';' and '\' inside a path are escaped as '\;' and '\\'. A path
	 * containing a;b is stored as a\;b, so splitting only on unescaped semicolons gives the path
	 * back whole.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral( "BP_REPOSITORY_SUBSET", "BP_REPOSITORY_SUBSET", "Content", "Content", "Repository_Subset",
        "Allows to reduce import scope to a set of objects smaller then the whole server content. The scope can be controlled by object type (e.g. Report) and location (e.g. Folder). The following object types are supported: Package, Folder, Model, Report, Query, Shortcut. The content string is a semicolon-separated list of individual Norbevia search paths used to retrieve objects from Norbevia.  See the Norbevia Documentation for full search path syntax. \n" +
        "Note that search paths that are trying to retrieve everything under a certain folder or even content root, are inefficient and may run for long time or even cause errors on Norbevia server. It is recommended to use more specific search paths, like \"//*[@objectClass='query' or @objectClass='report' or @objectClass='model']\" instead of \"//*\".   \n" +
        "Note that all path items in the list have all ';' and '\\' characters replaced with '\\;' and '\\\\' respectively to make sure that these special characters will not interfere with the list parsing.\n" +
        "\nModels may be retrieved using their package name.  In case of multiple published versions the latest will be imported (e.g. '/content/package[@name='GO Sales and Retailers']/model').\n" +
        "\nReports may be retrieved using their complete search path. A report path can be found using the 'View the search path' link on the report properties page.  \n" +
        "Useful multi-query examples:\n" +
        "'//report'  all reports\n" +
        "\'/content/package[@name='GO Sales and Retailers']//report' all reports in package ", null, BP_REPOSITORY_SUBSET_DEFAULT);
    
	/**
	 * Slot 0 of the content browsing mode enumeration.
	 */
	public final static TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES = new TextLiteral("Packages only", "BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES", "Packages only");
	/**
	 * The int constants are padded with spaces before the equals sign; that spacing does not
	 * matter to the compiler.
	 */
	public final static int _BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES       = 0;
	/**
	 * Slot 1 of the content browsing mode enumeration.
	 */
	public final static TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS    = new TextLiteral("Connections only", "BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS", "Connections only");
	public final static int _BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS        = 1;
	/**
	 * Slot 2, the last choice and the default of BP_CONTENT_BROWSING_MODE.
	 */
	public final static TextLiteral BP_CONTENT_BROWSING_MODE_ENUM_ALL  = new TextLiteral("All", "BP_CONTENT_BROWSING_MODE_ENUM_ALL", "All");
	public final static int _BP_CONTENT_BROWSING_MODE_ENUM_ALL        = 2;
	/**
	 * The array order sets the meaning of the three int constants above: index 2 selects the
	 * choice used as default.
	 */
	public final static BridgeOptionEnumerationLiteral BP_CONTENT_BROWSING_MODE_ENUM = new BridgeOptionEnumerationLiteral(  "BP_CONTENT_BROWSING_MODE_ENUM", "BP_CONTENT_BROWSING_MODE_ENUM", "", new TextLiteral[] { BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES, BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS, BP_CONTENT_BROWSING_MODE_ENUM_ALL });
	/**
	 * Enumerated option whose default is the last choice rather than the first. Its help lists the
	 * choices in enumeration order and names that default.
	 */
	public final static BridgeOptionLiteral BP_CONTENT_BROWSING_MODE = new BridgeOptionLiteral( "BP_CONTENT_BROWSING_MODE", "BP_CONTENT_BROWSING_MODE", "Content browsing mode", "Content browsing mode", "Enumerated",
        "Specifies what will be retrieved when browsing for available content in the Norbevia repository.\n'Packages only' - The tree of Packages and Folders is retrieved. No reports are retrieved.\n'Connections only' - The list of Connections is retrieved.\n'All' - The tree of Packages, Folders, Queries and Reports is retrieved. This mode requires more time to complete on large repositories. This is the default.\n", BP_CONTENT_BROWSING_MODE_ENUM, BP_CONTENT_BROWSING_MODE_ENUM_ALL);

    
	/**
	 * Slot 0 of the dependent objects enumeration.
	 */
	public final static TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE = new TextLiteral("None", "BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE", "None");
	public final static int _BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE       = 0;
	/**
	 * Slot 1 and the default of BP_ADD_DEPENDENT_OBJECTS. Its display name and base text are a
	 * whole phrase rather than one word.
	 */
	public final static TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES    = new TextLiteral("Packages referenced by selected reports", "BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES", "Packages referenced by selected reports");
	public final static int _BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES        = 1;
	/**
	 * Slot 2 of the dependent objects enumeration.
	 */
	public final static TextLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL  = new TextLiteral("All", "BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL", "All");
	public final static int _BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL        = 2;
	/**
	 * The array order fixes the three int constants: 0, 1 and 2 select the none, packages and all
	 * choices in that order.
	 */
	public final static BridgeOptionEnumerationLiteral BP_ADD_DEPENDENT_OBJECTS_ENUM = new BridgeOptionEnumerationLiteral(  "BP_ADD_DEPENDENT_OBJECTS_ENUM", "BP_ADD_DEPENDENT_OBJECTS_ENUM", "", new TextLiteral[] { BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE, BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES, BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL });
	
	/**
	 * Enumerated option whose default is the slot 1 choice. Its help text lists the three choices
	 * in the same order as the enumeration.
	 */
	public final static BridgeOptionLiteral BP_ADD_DEPENDENT_OBJECTS = new BridgeOptionLiteral( "BP_ADD_DEPENDENT_OBJECTS", "BP_ADD_DEPENDENT_OBJECTS", "Add dependent objects", "Add dependent objects", "Enumerated",
        "Add dependent objects to the initial selection of Norbevia objects defined in Content.\n'None' - Only the selected Norbevia objects are imported.\n" +
        "'Packages referenced by selected reports' - When a report is selected, its source package is imported.\n" +
        "'All' - When a report is selected, its source package is imported; and when a package is selected, its dependent reports are imported.  Note that this requires a complete scan of reports dependencies on the Norbevia server.\n", BP_ADD_DEPENDENT_OBJECTS_ENUM, BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES);

	/**
	 * Empty-text default for the configuration file option below.
	 */
	public final static TextInstance BP_TRANSFORMER_CONFIG_DEFAULT = new TextInstance("BP_TRANSFORMER_CONFIG_DEFAULT", "BP_TRANSFORMER_CONFIG_DEFAULT", "", null);
	/**
	 * Typed File. The help embeds a sample XML configuration as plain text, with attribute quotes
	 * written as \" so they reach the user literally. Like the other help strings, it is shown as
	 * written and not parsed.
	 */
	public final static BridgeOptionLiteral BP_TRANSFORMER_CONFIG_FILE = new BridgeOptionLiteral( "BP_TRANSFORMER_CONFIG_FILE", "BP_TRANSFORMER_CONFIG_FILE", "Transformer import configuration", "Transformer import configuration", "File",
        "XML file that describes mappings between Norbevia Content Manager data sources and PowerPlay Transformer models.\n" +
		"Multiple Content Manager data sources may refer to the same PowerCube which is generated from a signle Transformer model.\n" +
        "The bridge assumes 1:1 mapping between a PowerCube and the Transformer model.\n" +
        "Each <Model> element corresponds to a single Transformer model (.mdl or pyj) file and lists all Content Manager data sources that refer to that model's PowerCube.\n" +
        "Optionally it may list Impromptu Query Definition data sources (<iqd> child elements) that require specific database type other than the default.\n" +
        "The configuration file may have multiple <Model> elements.\n" +
		"\nXML format example:\n\n" +
        "<ImportConfiguration database=\"Teradata\" dbVersion=\"1.0.0\">\n" +
		"  <!-- database: specifies default database for Impromptu Query Definition (IQD) SQL statements-->\n" +
		"  <!-- dbVersion format: major version.minor version.release-->\n\n"+
        "   <Model path=\"some directory\\some model.mdl\">\n" +
        "  <!--Transformer model (.mdl or .pyj) -->\n" +
        " <cmDataSource name=\"some Norbevia datasource name\" />\n" +
        "  <!-- List IQD data sources for databases other than default -->\n" +
        "  <iqd name=\"Customers\" database=\"Oracle\" dbVersion=\"11.1.0\"/>\n" +
        "  <iqd name=\"Products\" database=\"MS SQL Server\" dbVersion=\"8.0.0\"/>\n" +
        "  </Model>\n\n" +
        "</ImportConfiguration> ", null, BP_TRANSFORMER_CONFIG_DEFAULT);

	/**
	 * Boolean option with the MBCM enumeration and a true default. It is the last option declared
	 * and the last one registered in the static block before the messages.
	 */
	public final static BridgeOptionLiteral BP_PERSONAL_FOLDERS       = new BridgeOptionLiteral( "BP_PERSONAL_FOLDERS", "BP_PERSONAL_FOLDERS", "Personal folders", "Personal folders", "Boolean",
        "Specify whether the personal folders, and the models and reports located in them should be browsed and imported. \n" +
        "Retrieving metadata from personal folders may be slower on some servers.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);


    // ========== TEXT INSTANCES CODE END ===========

	// ==============================================
	// ===== MESSAGES CODE START ====================
	// ==============================================

	public static class MessageInstance extends MessageLiteral {
		/**
		 * Forwards local code, key, base text, parameters, level and possible causes. Every
		 * message in this file passes null for possibleCauses. All messages built with this
		 * no-argument class also pass null parameters, matching texts that contain no
		 * placeholders.
		 */
		public MessageInstance(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Prepends MBI_COGNR_ to the code computed by MessageLiteral, so each message is reported
		 * under this catalog's prefix followed by whatever the superclass returns. Each nested
		 * message class repeats this same method.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Renders with an empty parameter array. This is a true override of toString, so string
         * concatenation of one of these constants goes through it.
         */
        public final String toString() {
            return(super.createParameterizedText(new String[] {  }));
        }
        
        /**
         * Builds the event that every log overload sends: rendered text, level, global code, and
         * null for the last LogEvent argument. Unlike the parameterized variants it never calls
         * setParameters, since there are no values. The stack trace is attached only when
         * exception is non-null, so events from log() and log(logger) carry none.
         */
        public final LogEvent generateLogEvent(Throwable exception) {
        	String message = super.createParameterizedText(new String[] {  });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * The only overload that touches a logger. The other three log methods reduce to it by
         * defaulting the logger to MIRLogger.getLogger() and the exception to null.
         */
        public final void log(MIRLogger logger, Throwable exception) {
        	logger.log(generateLogEvent(exception));
        }
        
        /**
         * Default logger, no exception: the most common call for status messages such as
         * MSG_CONNECTING.
         */
        public final void log() {
        	log(MIRLogger.getLogger(), null);
        }
        
        /**
         * Explicit logger, no exception, so the resulting event has no stack trace.
         */
        public final void log(MIRLogger logger) {
        	log(logger, null);
        }
        
        /**
         * Default logger with an exception, whose stack trace is attached to the event when
         * non-null.
         */
        public final void log(Throwable exception) {
        	log(MIRLogger.getLogger(), exception);
        }
		
        /**
         * Returns the global code in square brackets, then a space, then the text. For
         * ERR_MALFORMED_URL this gives the bracketed MBI_COGNR_ code followed by its sentence
         * about a malformed dispatcher URL. toString gives the text without the code.
         */
        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] {  });
        }
	}
	
	/**
	 * Local codes in this file are numeric strings, each distinct and rising in order, but with
	 * gaps: 4, 12, 14 and others are absent. A new message needs a number not already listed. The
	 * level strings used are STATUS, INFO, DEBUG, WARNING, ERROR and FATAL.
	 */
	public final static MessageInstance MSG_CONNECTING = new MessageInstance( "1", "MSG_CONNECTING", "Initializing Norbevia web services to access dispatcher URL...", null, "STATUS", null );
	/**
	 * FATAL level with no parameters; its local code 2 directly follows MSG_CONNECTING.
	 */
	public final static MessageInstance ERR_MALFORMED_URL = new MessageInstance( "2", "ERR_MALFORMED_URL", "Specified dispatcher URL is malformed.", null, "FATAL", null );
        
	/**
	 * Variant for messages with one String value. It follows the MessageInstance pattern, but each
	 * method takes value0 and passes it as a one-element parameter array. That pairs it with the
	 * single TextLiteralParameter named "0" that each of these messages declares.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged. Each message of this type supplies a one-element
		 * parameter array whose entry is named "0" with type String.
		 */
		public MessageInstance_String(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * An overload, not an override: it takes value0. Calling plain toString() on one of these
         * constants reaches whatever MessageLiteral or Object provides, not this method, so the
         * value is not substituted that way.
         */
        public final String toString(String value0) {
            return(super.createParameterizedText(new String[] { value0 }));
        }
        
        /**
         * Records value0 with setParameters as well as in the rendered message, so the event keeps
         * the raw value alongside the text. A null value0 goes into both arrays unchanged. The
         * stack trace is attached only for a non-null exception.
         */
        public final LogEvent generateLogEvent(Throwable exception, String value0) {
        	String message = super.createParameterizedText(new String[] { value0 });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { value0 });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other three log overloads of this class; the event is built by
         * generateLogEvent and handed to the given logger.
         */
        public final void log(MIRLogger logger, Throwable exception, String value0) {
        	logger.log(generateLogEvent(exception, value0));
        }
        
        /**
         * Default logger and no exception, for example MSG_IMPORTING_REPORT.log(name) for one
         * report.
         */
        public final void log(String value0) {
        	log(MIRLogger.getLogger(), null, value0);
        }
        
        /**
         * Explicit logger, no exception, so the event has no stack trace.
         */
        public final void log(MIRLogger logger, String value0) {
        	log(logger, null, value0);
        }
        
        /**
         * Default logger with an exception; the value still goes into both the text and the event
         * parameters.
         */
        public final void log(Throwable exception, String value0) {
        	log(MIRLogger.getLogger(), exception, value0);
        }
		
        /**
         * Adds the bracketed global code ahead of the rendered text.
         * MSG_FETCHING_COMPLETED.getMessage("3 s") gives the bracketed MBI_COGNR_ code, a space,
         * then "Retrieving completed in 3 s."
         */
        public final String getMessage(String value0) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { value0 });
        }
	}
	
	/**
	 * Each single-value message declares one TextLiteralParameter named "0" with type String. This
	 * matches the {0} in its text and the value0 argument of its methods. FATAL level.
	 */
	public final static MessageInstance_String ERR_SERVICE_EXCEPTION = new MessageInstance_String( "3", "ERR_SERVICE_EXCEPTION", "General Norbevia web service exception: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "FATAL", null );
    /**
     * STATUS level. Local code 5 follows 3; 4 does not appear among this file's messages.
     */
    public final static MessageInstance_String MSG_LOGGING_IN = new MessageInstance_String( "5", "MSG_LOGGING_IN", "Connecting to Norbevia as \'{0}\' user ...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "STATUS", null );
	/**
	 * The text is joined from four pieces. The {0} value lands on its own line after a label line,
	 * so a multi-line value still starts at the left margin.
	 */
	public final static MessageInstance_String ERR_CONNECT_FAILED = new MessageInstance_String( "6", "ERR_CONNECT_FAILED", "Could not connect to Norbevia.\n" +
        "Please verify the specified version, dispatcher URL, namespace, user and password are correct.\n" +
        "Norbevia message:\n" +
        "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "FATAL", null );
	/**
	 * Built with the no-argument class because its text has no placeholder; INFO level.
	 */
	public final static MessageInstance MSG_LOGON_SUCCESSFUL = new MessageInstance( "7", "MSG_LOGON_SUCCESSFUL", "Logon is successful.", null, "INFO", null );
	/**
	 * STATUS message taking a report name as value0.
	 */
	public final static MessageInstance_String MSG_IMPORTING_REPORT = new MessageInstance_String( "8", "MSG_IMPORTING_REPORT", "Importing report {0}...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "STATUS", null );
	/**
	 * INFO message; value0 is the search path being queried, shown inside quotes in the text.
	 */
	public final static MessageInstance_String MSG_FETCHING_MODELS = new MessageInstance_String( "9", "MSG_FETCHING_MODELS", "Retrieving objects using search path \'{0}\'...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );
	/**
	 * value0 is a duration already formatted as text by the caller; this class does no number
	 * formatting.
	 */
	public final static MessageInstance_String MSG_FETCHING_COMPLETED = new MessageInstance_String( "10", "MSG_FETCHING_COMPLETED", "Retrieving completed in {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );
	/**
	 * STATUS message taking a model name as value0.
	 */
	public final static MessageInstance_String MSG_IMPORTING_MODEL = new MessageInstance_String( "11", "MSG_IMPORTING_MODEL", "Importing model {0}...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "STATUS", null );
	/**
	 * value0 names the other bridge being used, shown inside quotes.
	 */
	public final static MessageInstance_String MSG_IMPORTING_USING_OTHER_BRIDGE = new MessageInstance_String( "13", "MSG_IMPORTING_USING_OTHER_BRIDGE", "Importing objects using \'{0}\' bridge...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );
	/**
	 * INFO message, no parameters, local code 17 after gaps from 14 to 16.
	 */
	public final static MessageInstance MSG_IMPORT_COMPLETED = new MessageInstance( "17", "MSG_IMPORT_COMPLETED", "Import is completed.", null, "INFO", null );
	/**
	 * ERROR level with the search path as value0. ERR_NO_OBJECTS_FOUND below has the same theme
	 * but is FATAL and takes no value.
	 */
	public final static MessageInstance_String ERR_NO_OBJECTS_IN_SEARCH_PATH = new MessageInstance_String( "18", "ERR_NO_OBJECTS_IN_SEARCH_PATH", "Could not find objects by the search path \'{0}\'. Please verify the path exists and the user has privileges to access it.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );
	/**
	 * FATAL, no parameters; it covers the case where none of the content search paths yields an
	 * object.
	 */
	public final static MessageInstance ERR_NO_OBJECTS_FOUND = new MessageInstance( "19", "ERR_NO_OBJECTS_FOUND", "Could not find any objects at the specified Content search path(s).", null, "FATAL", null );
	/**
	 * FATAL catch-all whose value0 carries the underlying error text.
	 */
	public final static MessageInstance_String ERR_GENERAL_EXCEPTION = new MessageInstance_String( "20", "ERR_GENERAL_EXCEPTION", "General error: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "FATAL", null );
	/**
	 * STATUS, no parameters; the text itself names the anonymous case.
	 */
	public final static MessageInstance  MSG_CONNECTING_AS_ANONYMOUS = new MessageInstance( "22", "MSG_CONNECTING_AS_ANONYMOUS", "Connecting to Norbevia as \'anonymous\' because the user name is not specified ...", null, "STATUS", null );
	/**
	 * ERROR level, no parameters.
	 */
	public final static MessageInstance ERR_QUERY_FAILED = new MessageInstance( "23", "ERR_QUERY_FAILED", "The query to Norbevia failed. Please verify content path syntax and access rights to objects.", null, "ERROR", null );

	/**
	 * Variant for one int value. Each method converts with String.valueOf, so 12 renders as "12"
	 * and -1 as "-1". The event parameters are these decimal strings, not ints.
	 */
	public static class MessageInstance_int extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; the messages of this type declare their single
		 * parameter with type int.
		 */
		public MessageInstance_int(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload taking the int; a plain toString() call does not reach it.
         */
        public final String toString(int value0) {
            return(super.createParameterizedText(new String[] { String.valueOf(value0) }));
        }
        
        /**
         * Converts value0 once for the text and again for setParameters, so both hold the same
         * decimal string.
         */
        public final LogEvent generateLogEvent(Throwable exception, int value0) {
        	String message = super.createParameterizedText(new String[] { String.valueOf(value0) });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { String.valueOf(value0) });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other int overloads; only this one touches a logger.
         */
        public final void log(MIRLogger logger, Throwable exception, int value0) {
        	logger.log(generateLogEvent(exception, value0));
        }
        
        /**
         * Default logger and no exception, for example MSG_IMPORTING_MODELS.log(count).
         */
        public final void log(int value0) {
        	log(MIRLogger.getLogger(), null, value0);
        }
        
        /**
         * Explicit logger, no exception.
         */
        public final void log(MIRLogger logger, int value0) {
        	log(logger, null, value0);
        }
        
        /**
         * Default logger with an exception, whose stack trace is attached when non-null.
         */
        public final void log(Throwable exception, int value0) {
        	log(MIRLogger.getLogger(), exception, value0);
        }
		
        /**
         * Bracketed global code followed by the rendered text. For MSG_IMPORTING_REPORTS with 3,
         * the text ends with "Importing 3 report(s)...".
         */
        public final String getMessage(int value0) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(value0) });
        }
	}
	
	/**
	 * STATUS; value0 is the number of models about to be imported.
	 */
	public final static MessageInstance_int MSG_IMPORTING_MODELS = new MessageInstance_int( "24", "MSG_IMPORTING_MODELS", "Importing {0} model(s)...", new TextLiteralParameter[] { new TextLiteralParameter("0","int","")}, "STATUS", null );
	/**
	 * STATUS; value0 is the number of reports about to be imported.
	 */
	public final static MessageInstance_int MSG_IMPORTING_REPORTS = new MessageInstance_int( "25", "MSG_IMPORTING_REPORTS", "Importing {0} report(s)...", new TextLiteralParameter[] { new TextLiteralParameter("0","int","")}, "STATUS", null );

	/**
	 * Variant for two String values. value0 and value1 go into the parameter array in that order,
	 * so value0 fills the placeholder named "0" and value1 the one named "1", wherever they appear
	 * in the text.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; each message of this type declares two parameters
		 * named "0" and "1".
		 */
		public MessageInstance_String_String(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload with both values; argument order decides which placeholder each value fills.
         */
        public final String toString(String value0, String value1) {
            return(super.createParameterizedText(new String[] { value0, value1 }));
        }
        
        /**
         * Stores both raw values with setParameters in the same order as the rendered text uses
         * them.
         */
        public final LogEvent generateLogEvent(Throwable exception, String value0, String value1) {
        	String message = super.createParameterizedText(new String[] { value0, value1 });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { value0, value1 });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other two-String overloads.
         */
        public final void log(MIRLogger logger, Throwable exception, String value0, String value1) {
        	logger.log(generateLogEvent(exception, value0, value1));
        }
        
        /**
         * Default logger and no exception.
         */
        public final void log(String value0, String value1) {
        	log(MIRLogger.getLogger(), null, value0, value1);
        }
        
        /**
         * Explicit logger, no exception.
         */
        public final void log(MIRLogger logger, String value0, String value1) {
        	log(logger, null, value0, value1);
        }
        
        /**
         * Default logger with an exception.
         */
        public final void log(Throwable exception, String value0, String value1) {
        	log(MIRLogger.getLogger(), exception, value0, value1);
        }
		
        /**
         * Adds the bracketed global code ahead of the two-value text.
         */
        public final String getMessage(String value0, String value1) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { value0, value1 });
        }
	}
	
	/**
	 * DEBUG; value0 is the object type and value1 its name.
	 */
	public final static MessageInstance_String_String MSG_OBJECT_IGNORED = new MessageInstance_String_String( "26", "MSG_OBJECT_IGNORED", "Skipping \'{0}\' object \'{1}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "DEBUG", null );
	/**
	 * DEBUG; value0 is the object name and value1 the search path it was found under.
	 */
	public final static MessageInstance_String_String MSG_FOUND_OBJECT = new MessageInstance_String_String( "31", "MSG_FOUND_OBJECT", "Found object \'{0}\' with search path \'{1}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "DEBUG", null );
	/**
	 * INFO level, while the folder, shortcut and connection variants below are DEBUG.
	 */
	public final static MessageInstance_String MSG_FOUND_PACKAGE = new MessageInstance_String( "32", "MSG_FOUND_PACKAGE", "Found package with search path \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );
	public final static MessageInstance_String MSG_FOUND_FOLDER = new MessageInstance_String( "33", "MSG_FOUND_FOLDER", "Found folder with search path \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "DEBUG", null );
	/**
	 * STATUS, no parameters.
	 */
	public final static MessageInstance MSG_FETCHING_REPOSITORY_STRUCTURE = new MessageInstance( "34", "MSG_FETCHING_REPOSITORY_STRUCTURE", "Retrieving directory structure...", null, "STATUS", null );
	public final static MessageInstance MSG_FETCHING_DEPENDENT_OBJECTS = new MessageInstance( "35", "MSG_FETCHING_DEPENDENT_OBJECTS", "Retrieving dependent objects...", null, "STATUS", null );
	public final static MessageInstance MSG_IMPORTING_MODELS_ONLY = new MessageInstance( "36", "MSG_IMPORTING_MODELS_ONLY", "Importing only models.", null, "INFO", null );
	public final static MessageInstance MSG_IMPORTING_REPORTS_ONLY = new MessageInstance( "37", "MSG_IMPORTING_REPORTS_ONLY", "Importing only reports.", null, "INFO", null );
	/**
	 * WARNING with the report name as value0; local code 38 continues the run from 31.
	 */
	public final static MessageInstance_String WRN_REPORT_DOESNT_HAVE_MODEL_REF = new MessageInstance_String( "38", "WRN_REPORT_DOESNT_HAVE_MODEL_REF", "Could not get model reference for Report \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );
	
	public final static MessageInstance STS_FETCHING_DISPATCHER_INFO = new MessageInstance( "39", "STS_FETCHING_DISPATCHER_INFO", "Retrieving dispatcher details...", null, "INFO", null );
	/**
	 * The text places {1} before {0}. Calling log("host:9300", "10.2") therefore renders the
	 * version 10.2 first and the location host:9300 after it. Callers must still pass the location
	 * first.
	 */
	public final static MessageInstance_String_String STS_FOUND_DISPATCHER_VERSION = new MessageInstance_String_String( "40", "STS_FOUND_DISPATCHER_VERSION", "Norbevia version \'{1}\' dispatcher is at \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "INFO", null );
	/**
	 * WARNING, no parameters; code 41 ends the run from 39.
	 */
	public final static MessageInstance WRN_COULD_NOT_FIND_DISPATCHER_INFO = new MessageInstance( "41", "WRN_COULD_NOT_FIND_DISPATCHER_INFO", "Could not retrieve Norbevia dispatcher information. Please verify the specified URL and Norbevia server is accessible.", null, "WARNING", null );
	
	/**
	 * ERROR level with the object's search path as value0; local code 45 follows a gap from 42 to
	 * 44.
	 */
	public final static MessageInstance_String ERR_CANNOT_GET_SPECIFICATION = new MessageInstance_String( "45", "ERR_CANNOT_GET_SPECIFICATION", "Cannot get Norbevia object specification for \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );

	/**
	 * Variant for two int values. Each value is converted with String.valueOf, value0 first and
	 * value1 second, for the text and for the event parameters alike.
	 */
	public static class MessageInstance_int_int extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; the messages of this type declare both parameters with
		 * type int.
		 */
		public MessageInstance_int_int(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload taking both ints.
         */
        public final String toString(int value0, int value1) {
            return(super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1) }));
        }
        
        /**
         * Converts each value separately for the text and again for setParameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, int value0, int value1) {
        	String message = super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1) });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { String.valueOf(value0), String.valueOf(value1) });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other two-int overloads.
         */
        public final void log(MIRLogger logger, Throwable exception, int value0, int value1) {
        	logger.log(generateLogEvent(exception, value0, value1));
        }
        
        public final void log(int value0, int value1) {
        	log(MIRLogger.getLogger(), null, value0, value1);
        }
        
        public final void log(MIRLogger logger, int value0, int value1) {
        	log(logger, null, value0, value1);
        }
        
        public final void log(Throwable exception, int value0, int value1) {
        	log(MIRLogger.getLogger(), exception, value0, value1);
        }
		
        public final String getMessage(int value0, int value1) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1) });
        }
	}
	
	/**
	 * value0 is the model count and value1 the report count. Logging 4 and 12 yields a text
	 * reporting 4 models and 12 reports.
	 */
	public final static MessageInstance_int_int MSG_REPOSITORY_STRUCTURE_STATISTICS = new MessageInstance_int_int( "46", "MSG_REPOSITORY_STRUCTURE_STATISTICS", "Norbevia content manager has {0} models and {1} reports.", new TextLiteralParameter[] { new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","int","") }, "INFO", null );
	
	public final static MessageInstance_String MSG_FOUND_SHORTCUT = new MessageInstance_String( "47", "MSG_FOUND_SHORTCUT", "Found shortcut with search path \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "DEBUG", null );

	public final static MessageInstance_String MSG_FOUND_CONNECTION = new MessageInstance_String( "51", "MSG_FOUND_CONNECTION", "Found connection with search path \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "DEBUG", null );
	
	/**
	 * WARNING; value0 is the configured version and value1 the version reported by the dispatcher.
	 * Swapping them would invert the sentence.
	 */
	public final static MessageInstance_String_String VERSION_MISMATCH = new MessageInstance_String_String( "54", "VERSION_MISMATCH", "Specified Norbevia version \'{0}\' may not work with the Norbevia dispatcher version \'{1}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "WARNING", null );

    /**
     * FATAL, no parameters.
     */
    public final static MessageInstance ERR_GENERAL_COMMUNICATION_EXCEPTION = new MessageInstance( "56", "ERR_GENERAL_COMMUNICATION_EXCEPTION", "General error while calling Norbevia. Please verify that Norbevia dispatcher is available at the specified URL using Norbevia' cm_tester.htm tool.", null, "FATAL", null );
    
	/**
	 * WARNING with the object's name as value0.
	 */
	public final static MessageInstance_String WRN_FETCHING_ALL_LEVELS_FAILED = new MessageInstance_String( "57", "WRN_FETCHING_ALL_LEVELS_FAILED", "Could not get all children of \'{0}\' object. Trying to children incrementally.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );
	/**
	 * WARNING-level counterpart of ERR_NO_OBJECTS_IN_SEARCH_PATH, with a shorter text and the same
	 * single value.
	 */
	public final static MessageInstance_String MSG_NO_OBJECTS_IN_SEARCH_PATH = new MessageInstance_String( "58", "MSG_NO_OBJECTS_IN_SEARCH_PATH", "Could not find objects by search path \'{0}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );

    /**
     * INFO; value0 is the report and value1 the model reference used in its place.
     */
    public final static MessageInstance_String_String MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF = new MessageInstance_String_String( "59", "MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF", "Report \'{0}\' refers to non existing model. Substituting with reference to the latest model from the same package: \'{1}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "INFO", null );

	/**
	 * FATAL, no parameters.
	 */
	public final static MessageInstance ERR_LOGIN_DATA_INCOMPLETE = new MessageInstance( "61", "ERR_LOGIN_DATA_INCOMPLETE", "Norbevia login information is not complete. Please make sure Namespace, User and Password parameters are specified.", null, "FATAL", null );
	/**
	 * ERROR; value0 is the search path of the object being skipped.
	 */
	public final static MessageInstance_String ERR_CONTENT_NOT_FOUND = new MessageInstance_String( "62", "ERR_CONTENT_NOT_FOUND", "Could not find content object for search path {0}. Skipping current object.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );

	/**
	 * INFO; value0 is a duration already formatted by the caller.
	 */
	public final static MessageInstance_String TOTAL_EXECUTION_TIME = new MessageInstance_String( "63", "TOTAL_EXECUTION_TIME", "Total execution time: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );
	
	/**
	 * Variant mixing a String and an int. Only value1 goes through String.valueOf; value0 passes
	 * through as given, so a null value0 stays null in both arrays.
	 */
	public static class MessageInstance_String_int extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; each message of this type declares parameter "0" as
		 * String and "1" as int.
		 */
		public MessageInstance_String_int(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload with the String first and the int second.
         */
        public final String toString(String value0, int value1) {
            return(super.createParameterizedText(new String[] { value0, String.valueOf(value1) }));
        }
        
        /**
         * Converts only the int for both the text and the event parameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, String value0, int value1) {
        	String message = super.createParameterizedText(new String[] { value0, String.valueOf(value1) });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { value0, String.valueOf(value1) });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other String-and-int overloads.
         */
        public final void log(MIRLogger logger, Throwable exception, String value0, int value1) {
        	logger.log(generateLogEvent(exception, value0, value1));
        }
        
        public final void log(String value0, int value1) {
        	log(MIRLogger.getLogger(), null, value0, value1);
        }
        
        public final void log(MIRLogger logger, String value0, int value1) {
        	log(logger, null, value0, value1);
        }
        
        public final void log(Throwable exception, String value0, int value1) {
        	log(MIRLogger.getLogger(), exception, value0, value1);
        }
		
        public final String getMessage(String value0, int value1) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { value0, String.valueOf(value1) });
        }
	}
	
	/**
	 * The text places a literal % after {1}, so callers pass the share as a plain whole number.
	 * log("12 s", 40) renders "12 s (40%)".
	 */
	public final static MessageInstance_String_int MIMB_EXECUTION_TIME = new MessageInstance_String_int( "65", "MIMB_EXECUTION_TIME", "MIMB execution time: {0} ({1}%)", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","int","") }, "INFO", null );

    /**
     * ERROR level with the connection name as value0.
     */
    public final static MessageInstance_String ERR_CONNECTION_NOT_FOUND = new MessageInstance_String( "67", "ERR_CONNECTION_NOT_FOUND", "The data source connection \'{0}\' could not be found. Creating missing object.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );

	
	/**
	 * Variant for three int values. Each is converted with String.valueOf in argument order for
	 * the text and the event parameters.
	 */
	public static class MessageInstance_int_int_int extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; each message of this type declares three int
		 * parameters named "0", "1" and "2".
		 */
		public MessageInstance_int_int_int(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload with three ints; argument order decides which placeholder each value fills.
         */
        public final String toString(int value0, int value1, int value2) {
            return(super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2) }));
        }
        
        /**
         * Builds the three decimal strings for the text, then builds them again for setParameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, int value0, int value1, int value2) {
        	String message = super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2) });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2) });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other three-int overloads.
         */
        public final void log(MIRLogger logger, Throwable exception, int value0, int value1, int value2) {
        	logger.log(generateLogEvent(exception, value0, value1, value2));
        }
        
        public final void log(int value0, int value1, int value2) {
        	log(MIRLogger.getLogger(), null, value0, value1, value2);
        }
        
        public final void log(MIRLogger logger, int value0, int value1, int value2) {
        	log(logger, null, value0, value1, value2);
        }
        
        public final void log(Throwable exception, int value0, int value1, int value2) {
        	log(MIRLogger.getLogger(), exception, value0, value1, value2);
        }
		
        public final String getMessage(int value0, int value1, int value2) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2) });
        }
	}
	
    /**
     * Values are ints, so any amount passed must fit in an int, at most 2147483647. Arguments are
     * total, max and free in that order. DEBUG level.
     */
    public final static MessageInstance_int_int_int DBG_MEMORY_STATUS = new MessageInstance_int_int_int( "68", "DBG_MEMORY_STATUS", "Memory status: total={0} max={1} free={2}.", new TextLiteralParameter[] { new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","int",""), new TextLiteralParameter("2","int","") }, "DEBUG", null );
    /**
     * ERROR; value0 is the model's location, shown inside quotes.
     */
    public final static MessageInstance_String ERR_NO_MODEL_FOUND = new MessageInstance_String( "69", "ERR_NO_MODEL_FOUND", "Could not import model at \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );
	/**
	 * ERROR; value0 is the report's location, the report counterpart of the message above.
	 */
	public final static MessageInstance_String ERR_NO_REPORT_FOUND = new MessageInstance_String( "70", "ERR_NO_REPORT_FOUND", "Could not import report at \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );
    /**
     * WARNING; value0 is the data source text that was not recognized.
     */
    public final static MessageInstance_String WRN_UNRECOGNIZED_DYN_SOURCE = new MessageInstance_String( "71", "WRN_UNRECOGNIZED_DYN_SOURCE", "Dynamic data source is not recognized: \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );

    /**
     * ERROR; value0 is the configuration file path.
     */
    public final static MessageInstance_String ERR_INVALID_TRANSFORMER_CONFIG = new MessageInstance_String( "72", "ERR_INVALID_TRANSFORMER_CONFIG", "Invalid PowerPlay Transformer import configuration file: \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "ERROR", null );
    /**
     * ERROR with no parameters, for when no configuration file is given at all.
     */
    public final static MessageInstance ERR_MISSING_TRANSFORMER_CONFIG = new MessageInstance( "73", "ERR_MISSING_TRANSFORMER_CONFIG", "PowerPlay Transformer import configuration file is not specified.", null, "ERROR", null );
    /**
     * WARNING; value0 is the model file path that could not be read.
     */
    public final static MessageInstance_String WRN_INVALID_TRANSFORMER_MODEL = new MessageInstance_String( "74", "WRN_INVALID_TRANSFORMER_MODEL", "Cannot read PowerPlay Transformer model file: \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );

    /**
     * STATUS; value0 is the model file being imported.
     */
    public final static MessageInstance_String MSG_IMPORTING_TRANSFORMER_MODEL = new MessageInstance_String( "75", "MSG_IMPORTING_TRANSFORMER_MODEL", "Importing PowerPlay Transformer model \'{0}\'...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "STATUS", null );
    /**
     * ERROR; value0 is the file path and value1 the missing element or attribute.
     */
    public final static MessageInstance_String_String ERR_INVALID_TRANSFORMER_CONFIG_XML = new MessageInstance_String_String( "77", "ERR_INVALID_TRANSFORMER_CONFIG_XML", "PowerPlay Transformer import configuration file \'{0}\' is not valid. Missing: \'{1}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "ERROR", null );

	/**
	 * WARNING; value0 is the data source that has no matching model.
	 */
	public final static MessageInstance_String WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE = new MessageInstance_String( "79", "WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE", "Datasource \'{0}\': No corresponding PowerPlay Transformer model is found.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );

	/**
	 * STATUS; value0 counts models and value1 reports, the combined form of codes 24 and 25.
	 */
	public final static MessageInstance_int_int MSG_IMPORTING_MODELS_AND_REPORTS = new MessageInstance_int_int( "81", "MSG_IMPORTING_MODELS_AND_REPORTS", "Importing {0} model(s) and {1} report(s)...", new TextLiteralParameter[] { new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","int","") }, "STATUS", null );

	/**
	 * Variant for four int values, each converted with String.valueOf in argument order. It has
	 * the same shape as the three-int class with one more parameter.
	 */
	public static class MessageInstance_int_int_int_int extends MessageLiteral {
		/**
		 * Forwards its arguments unchanged; MSG_IMPORT_STATISTICS is the only message of this
		 * type.
		 */
		public MessageInstance_int_int_int_int(String localCode, String key, String baseText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, key, baseText, parameters, level, possibleCauses);
		}	
		
		/**
		 * Same MBI_COGNR_ prefix as the other message classes.
		 */
		public String getGlobalCode() {
			return "MBI_COGNR_" + super.getGlobalCode();
		}		
		
        /**
         * Overload with four ints; argument order decides which placeholder each value fills.
         */
        public final String toString(int value0, int value1, int value2, int value3) {
            return(super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2), String.valueOf(value3) }));
        }
        
        /**
         * Converts each value once for the text and once for setParameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, int value0, int value1, int value2, int value3) {
        	String message = super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2), String.valueOf(value3) });
        	LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
        	event.setParameters(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2), String.valueOf(value3) });        	
        	if (exception!=null) {
        		event.setStackTrace(exception);
        	}        	
            return(event);
        }
        
        /**
         * Funnel for the other four-int overloads.
         */
        public final void log(MIRLogger logger, Throwable exception, int value0, int value1, int value2, int value3) {
        	logger.log(generateLogEvent(exception, value0, value1, value2, value3));
        }
        
        public final void log(int value0, int value1, int value2, int value3) {
        	log(MIRLogger.getLogger(), null, value0, value1, value2, value3);
        }
        
        public final void log(MIRLogger logger, int value0, int value1, int value2, int value3) {
        	log(logger, null, value0, value1, value2, value3);
        }
        
        public final void log(Throwable exception, int value0, int value1, int value2, int value3) {
        	log(MIRLogger.getLogger(), exception, value0, value1, value2, value3);
        }
		
        public final String getMessage(int value0, int value1, int value2, int value3) {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] { String.valueOf(value0), String.valueOf(value1), String.valueOf(value2), String.valueOf(value3) });
        }
	}
	
	/**
	 * Arguments in order: models imported, reports imported, duplicate requests skipped, objects
	 * that failed. log(2, 5, 1, 0) reports 2 models, 5 reports, 1 skipped and 0 failed.
	 */
	public final static MessageInstance_int_int_int_int MSG_IMPORT_STATISTICS = new MessageInstance_int_int_int_int( "82", "MSG_IMPORT_STATISTICS", "Imported {0} model(s) and {1} report(s) successfully, skipped {2} duplicated request(s), {3} object(s) failed to import.", new TextLiteralParameter[] { new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","int",""), new TextLiteralParameter("2","int",""), new TextLiteralParameter("3","int","") }, "STATUS", null );
	/**
	 * INFO; value0 is the thread count.
	 */
	public final static MessageInstance_int MSG_WORKER_THREADS = new MessageInstance_int( "83", "MSG_WORKER_THREADS", "Numer of worker threads: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0","int","")}, "INFO", null );
	/**
	 * Same String-and-percent shape as the execution-time message. log("4 s", 25) renders "4 s
	 * (25%)".
	 */
	public final static MessageInstance_String_int XML_DOWNLOAD_TIME = new MessageInstance_String_int( "84", "XML_DOWNLOAD_TIME", "XML specification download time: {0} ({1}%)", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","int","") }, "INFO", null );
    /**
     * INFO; value0 is the source the specification is downloaded from.
     */
    public final static MessageInstance_String MSG_DOWNLOADING_XML_SPECIFICATION = new MessageInstance_String( "85", "MSG_DOWNLOADING_XML_SPECIFICATION", "Downloading object XML specification from {0}...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "INFO", null );

    /**
     * WARNING; value0 names the model lacking properties.
     */
    public final static MessageInstance_String WRN_NO_MODEL_PROPERTIES = new MessageInstance_String( "86", "WRN_NO_MODEL_PROPERTIES", "No model properties for {0}. The model may fail to stich.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );
	/**
	 * INFO, no parameters.
	 */
	public final static MessageInstance MSG_CREATING_STITCHINGS = new MessageInstance( "87", "MSG_CREATING_STITCHINGS", "Creating stitchings...", null, "INFO", null );
	/**
	 * The text quotes value0 with escaped double quotes, unlike most messages here, which use
	 * single quotes.
	 */
	public final static MessageInstance_String MSG_DELETING_SHELL_MODEL = new MessageInstance_String( "88", "MSG_DELETING_SHELL_MODEL", "Model at \"{0}\" has unresolved dynamic content. Deleting it...", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );
	/**
	 * WARNING; value0 is the path where the certificate store was expected.
	 */
	public final static MessageInstance_String WRN_NO_SSL_STORE = new MessageInstance_String( "89", "WRN_NO_SSL_STORE", "Norbevia SSL certificate store is not available at \'{0}\'", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );

    /**
     * WARNING; value0 is an object type and value1 its location.
     */
    public final static MessageInstance_String_String WRN_NO_XML_SPECIFICATION = new MessageInstance_String_String( "90", "WRN_NO_XML_SPECIFICATION", "{0} at \'{1}\': XML specification is missing or invalid", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "WARNING", null );

    /**
     * WARNING; value0 is the model whose package could not be determined.
     */
    public final static MessageInstance_String WRN_NO_PACKAGE_FOR_MODEL = new MessageInstance_String( "91", "WRN_NO_PACKAGE_FOR_MODEL", "Cannot determine the package name for model \'{0}. The model will use default name.", new TextLiteralParameter[] { new TextLiteralParameter("0","String","")}, "WARNING", null );
    
    /**
     * DEBUG; value0 is the old folder name and value1 the new one.
     */
    public final static MessageInstance_String_String DBG_RENAMING_ACCOUNT_FOLDER = new MessageInstance_String_String( "92", "DBG_RENAMING_ACCOUNT_FOLDER", "Renaming account folder \'{0}\' to \'{1}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") }, "DEBUG", null );

	// ===== MESSAGES CODE END ======================
	// ==============================================

    static {
    	// Runs after every field initializer because it comes after them in the source, so each
    	// add receives a constructed literal. Every literal constant above is added once, in
    	// declaration order. The int index constants and the MBCM boolean literals are not added.
    	// A literal declared above but left out of this block would not appear in
    	// listAllTextLiterals.
    	ALL_LITERALS.add(COGNOSRNMODELREPOSITORYIMPORT_DESCRIPTION);
    	ALL_LITERALS.add(BP_VERSION_ENUM_NORBEVIA_10);
    	ALL_LITERALS.add(BP_VERSION_ENUM_NORBEVIA_8_4);
    	ALL_LITERALS.add(BP_VERSION_ENUM_NORBEVIA_8_3);
    	ALL_LITERALS.add(BP_VERSION_ENUM_NORBEVIA_8);
    	ALL_LITERALS.add(BP_VERSION_ENUM_NORBEVIA_REPORTNET_1_X);
    	ALL_LITERALS.add(BP_VERSION_ENUM);
    	ALL_LITERALS.add(BP_VERSION);
    	ALL_LITERALS.add(BP_DISPATCHER_URL_DEFAULT);
    	ALL_LITERALS.add(BP_DISPATCHER_URL);
    	ALL_LITERALS.add(BP_LOGIN_NAMESPACE_DEFAULT);
    	ALL_LITERALS.add(BP_LOGIN_NAMESPACE);
    	ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
    	ALL_LITERALS.add(BP_LOGIN_USER);
    	ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
    	ALL_LITERALS.add(BP_LOGIN_PASSWORD);
    	ALL_LITERALS.add(BP_MODEL_DEFAULT);
    	ALL_LITERALS.add(BP_MODEL);
    	ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_IGNORE);
    	ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_FLAT);
    	ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL);
    	ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM);
    	ALL_LITERALS.add(BP_FOLDER_REPRESENTATION);
    	ALL_LITERALS.add(BP_REVERSE_ENGINEER_RELATIONSHIPS);
    	ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
    	ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
    	ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM);
    	ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL);
    	ALL_LITERALS.add(BP_IGNORE_USAGE_PROPERTY);
    	ALL_LITERALS.add(BP_REPORT_DEFAULT);
    	ALL_LITERALS.add(BP_REPORT);
    	ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
    	ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
    	ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_PACKAGES);
    	ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_CONNECTIONS);
    	ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM_ALL);
    	ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE_ENUM);
    	ALL_LITERALS.add(BP_CONTENT_BROWSING_MODE);
    	ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_NONE);
    	ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_PACKAGES);
    	ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM_ALL);
    	ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS_ENUM);
    	ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS);
    	ALL_LITERALS.add(BP_TRANSFORMER_CONFIG_DEFAULT);
    	ALL_LITERALS.add(BP_TRANSFORMER_CONFIG_FILE);
    	ALL_LITERALS.add(BP_PERSONAL_FOLDERS);
    	ALL_LITERALS.add(MSG_CONNECTING);
    	ALL_LITERALS.add(ERR_MALFORMED_URL);
    	ALL_LITERALS.add(ERR_SERVICE_EXCEPTION);
    	ALL_LITERALS.add(MSG_LOGGING_IN);
    	ALL_LITERALS.add(ERR_CONNECT_FAILED);
    	ALL_LITERALS.add(MSG_LOGON_SUCCESSFUL);
    	ALL_LITERALS.add(MSG_IMPORTING_REPORT);
    	ALL_LITERALS.add(MSG_FETCHING_MODELS);
    	ALL_LITERALS.add(MSG_FETCHING_COMPLETED);
    	ALL_LITERALS.add(MSG_IMPORTING_MODEL);
    	ALL_LITERALS.add(MSG_IMPORTING_USING_OTHER_BRIDGE);
    	ALL_LITERALS.add(MSG_IMPORT_COMPLETED);
    	ALL_LITERALS.add(ERR_NO_OBJECTS_IN_SEARCH_PATH);
    	ALL_LITERALS.add(ERR_NO_OBJECTS_FOUND);
    	ALL_LITERALS.add(ERR_GENERAL_EXCEPTION);
    	ALL_LITERALS.add(MSG_CONNECTING_AS_ANONYMOUS);
    	ALL_LITERALS.add(ERR_QUERY_FAILED);
    	ALL_LITERALS.add(MSG_IMPORTING_MODELS);
    	ALL_LITERALS.add(MSG_IMPORTING_REPORTS);
    	ALL_LITERALS.add(MSG_OBJECT_IGNORED);
    	ALL_LITERALS.add(MSG_FOUND_OBJECT);
    	ALL_LITERALS.add(MSG_FOUND_PACKAGE);
    	ALL_LITERALS.add(MSG_FOUND_FOLDER);
    	ALL_LITERALS.add(MSG_FETCHING_REPOSITORY_STRUCTURE);
    	ALL_LITERALS.add(MSG_FETCHING_DEPENDENT_OBJECTS);
    	ALL_LITERALS.add(MSG_IMPORTING_MODELS_ONLY);
    	ALL_LITERALS.add(MSG_IMPORTING_REPORTS_ONLY);
    	ALL_LITERALS.add(WRN_REPORT_DOESNT_HAVE_MODEL_REF);
    	ALL_LITERALS.add(STS_FETCHING_DISPATCHER_INFO);
    	ALL_LITERALS.add(STS_FOUND_DISPATCHER_VERSION);
    	ALL_LITERALS.add(WRN_COULD_NOT_FIND_DISPATCHER_INFO);
    	ALL_LITERALS.add(ERR_CANNOT_GET_SPECIFICATION);
    	ALL_LITERALS.add(MSG_REPOSITORY_STRUCTURE_STATISTICS);
    	ALL_LITERALS.add(MSG_FOUND_SHORTCUT);
    	ALL_LITERALS.add(MSG_FOUND_CONNECTION);
    	ALL_LITERALS.add(VERSION_MISMATCH);
    	ALL_LITERALS.add(ERR_GENERAL_COMMUNICATION_EXCEPTION);
    	ALL_LITERALS.add(WRN_FETCHING_ALL_LEVELS_FAILED);
    	ALL_LITERALS.add(MSG_NO_OBJECTS_IN_SEARCH_PATH);
    	ALL_LITERALS.add(MSG_REPORT_DOESNT_HAS_OLD_MODEL_REF);
    	ALL_LITERALS.add(ERR_LOGIN_DATA_INCOMPLETE);
    	ALL_LITERALS.add(ERR_CONTENT_NOT_FOUND);
    	ALL_LITERALS.add(TOTAL_EXECUTION_TIME);
    	ALL_LITERALS.add(MIMB_EXECUTION_TIME);
    	ALL_LITERALS.add(ERR_CONNECTION_NOT_FOUND);
    	ALL_LITERALS.add(DBG_MEMORY_STATUS);
    	ALL_LITERALS.add(ERR_NO_MODEL_FOUND);
    	ALL_LITERALS.add(ERR_NO_REPORT_FOUND);
        ALL_LITERALS.add(WRN_UNRECOGNIZED_DYN_SOURCE);
        ALL_LITERALS.add(ERR_INVALID_TRANSFORMER_CONFIG);
        ALL_LITERALS.add(ERR_MISSING_TRANSFORMER_CONFIG);
        ALL_LITERALS.add(WRN_INVALID_TRANSFORMER_MODEL);
        ALL_LITERALS.add(MSG_IMPORTING_TRANSFORMER_MODEL);
        ALL_LITERALS.add(ERR_INVALID_TRANSFORMER_CONFIG_XML);
    	ALL_LITERALS.add(WRN_NO_TRANSFORMER_MODEL_FOR_SOURCE);
    	ALL_LITERALS.add(MSG_IMPORTING_MODELS_AND_REPORTS);
    	ALL_LITERALS.add(MSG_IMPORT_STATISTICS);
    	ALL_LITERALS.add(MSG_WORKER_THREADS);
    	ALL_LITERALS.add(XML_DOWNLOAD_TIME);
       	ALL_LITERALS.add(MSG_DOWNLOADING_XML_SPECIFICATION);
    	ALL_LITERALS.add(WRN_NO_MODEL_PROPERTIES);
		ALL_LITERALS.add(MSG_CREATING_STITCHINGS);
		ALL_LITERALS.add(MSG_DELETING_SHELL_MODEL);
      	ALL_LITERALS.add(WRN_NO_SSL_STORE);
       	ALL_LITERALS.add(WRN_NO_XML_SPECIFICATION);
        ALL_LITERALS.add(WRN_NO_PACKAGE_FOR_MODEL);
        ALL_LITERALS.add(DBG_RENAMING_ACCOUNT_FOLDER);
	    // Called last, so the list is complete when it runs. An unchecked exception thrown here
	    // surfaces as ExceptionInInitializerError on first use of the class, and later uses of it
	    // then fail with NoClassDefFoundError.
	    new MBI_COGNR().loadLocalizations();
    }
    
    /**
     * Returns the shared static list itself, not a copy. Every instance, including the one created
     * in the static block, sees the same contents, and a caller that modifies the list changes it
     * for all users.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
    	return(ALL_LITERALS);
    }    

}
