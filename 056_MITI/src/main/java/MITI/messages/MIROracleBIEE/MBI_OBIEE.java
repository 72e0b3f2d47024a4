/*
 * Registers the localizable texts of one import bridge: a long description, option captions with
 * help text and defaults, and numbered log messages, each held in a static final field. Nested
 * typed message classes take a template and Java arguments and return one of three things: bare
 * text, text prefixed by a bracketed global code, or a LogEvent handed to a MIRLogger. The global
 * code of every message is PREFIX, an underscore, then the code inherited from MessageLiteral. A
 * static block at the end runs after all field initializers above it. It adds every TextLiteral
 * field to the shared ALL_LITERALS list, which listAllTextLiterals returns, and then calls
 * loadLocalizations on a new instance.
 */
package MITI.messages.MIROracleBIEE;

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
 * Bridge texts 
 */
@SuppressWarnings({"all"})
public class MBI_OBIEE extends TextLiteralsCollection {
	
	// Returns the single static list itself, not a copy, so every instance returns the same object
	// and any change made through it is seen by all callers; the list is filled only by the static
	// block at the end of the class.
	protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
	// Java runs static initializers top to bottom, and this declaration comes before every literal
	// field and before the static block, so the list already exists when the block calls add on
	// it.
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	// Text literal with no placeholders to fill: toString hands createParameterizedText an empty
	// argument array, so a template stored in one of these should not rely on any {n} marker being
	// replaced. This class uses it for the bridge description and for the option defaults.
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * The four arguments pass unchanged to ParameterizedTextLiteral; every instance created in
		 * this class passes null as the parameters array, matching the empty argument array used
		 * in toString.
		 */
		public TextInstance(String name, String key, String theText, TextLiteralParameter[] parameters) {
			super(name, key, theText, parameters);
		}
		/**
		 * Declared final, so a subclass cannot change how the text renders; string concatenation
		 * and printing of these fields go through this method.
		 */
		public final String toString() {
			return createParameterizedText(new String[]{});
		}
	}

    // A compile-time String constant, so the nested static message classes can read it from
    // getGlobalCode no matter which field initializer runs first.
    private static final String PREFIX = "MBI_OBIEE";
    // Static form, for callers that have no instance; it returns the same value as getPrefix.
    public static String prefix() { return PREFIX; }
    // Instance form of prefix(); both forms always yield PREFIX, so the prefix cannot differ
    // between instances.
    public String getPrefix() { return prefix(); }
    
    // A fixed identifier that is the same for every instance; nothing in this class reads it, it
    // only supplies it to the inherited collection code.
    protected String getDocumentId() {
        return "MIROracleBIEEImport";
    }
    

	
	// Bridge description shown as a whole; because its parameters are null and it is a
	// TextInstance, its toString yields the text with no substitution, and the static block
	// registers it first in ALL_LITERALS.
	public static final TextInstance BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION = new TextInstance("OracleBIEEImportDescription", "BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION", 
	                "This bridge imports from Oracle Business Intelligence Enterprise Edition (formerly Siebel Analytics).\n" +
	                "This is a stitching bridge that calls Oracle Business Intelligence Answers import bridge to import Analysis(former Requests) and KPI reports,\n" +
	                "and Oracle Business Intelligence Server import bridge to import OBIEE repository models.\n\n" +
	                "Note: when importing OBIEE metadata from a large OBIA application, it is critical to adjust the bridge for memory optimization:\n" +
	                "- Use a 64 bit JVM with increased memory to 4G\n" +
	                "Update the file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:\n"+
	                "M_JAVA_HOME=..\\jre \n" +
	                "M_JAVA_OPTIONS=-Xmx4G \n" +
	                "The bridge Miscellaneous parameter can also be used to specify the amount of java memory to allocate.\n" +
	                "- Set the \"Optimize for large models\" bridge parameter to \"True\"\n\n" +
	                "SUPPORT\n\n" +
	                "Q: How do I provide metadata to the support team to reproduce an issue?\n" +
	                "A: Provide the following files:\n\n" +
	                "- The Oracle BI Administration tool natively stores metadata in a Repository RPD file,  so you must supply a copy of that file. By default this file is located in \\OracleBI\\server\\Repository.   Provide this file along with the userid and password necessary to open it.\n" +
	                "Alternative method: using Oracle BI Administration tool, connect to a live online repository.\n" +
	                "From the File menu, select Copy As... and specify the name of the local RPD file where the repository copy will be stored.\n" +
	                "Supply that file.\n\n" +
	                "- For reports (in version 10.x they are called Requests, in version 11.x they are called Analyses),  the metadata is contained inside OBIEE catalog.  You may use OBIEE Catalog Manager tool as follows:\n" +
	                "1.  Go to File -> Open Catalog (either online or offline)\n" +
	                "2.  Offline mode, v10.x: point to OracleBIData/web/catalog/<MyCatalog> as the path. Offline mode, v11.x: point to <instance>/bifoundation/OracleBIPresentationServicesComponent/coreapplication_obips1/catalog/<MyCatalog> as the path.\n" +
	                "Check Read Only box for safety.\n" +
	                "3.  For online mode: type in OBI server URL that would look like http://OBIServer:9704/analytics/saw.dll (replace OBIServer with your OBI machine name).\n" +
	                "Check Read Only box for safety.\n" +
	                "4.  Click OK\n" +
	                "5.  Select the root '/' folder in the tree\n" +
	                "5.  Go To File -> Archive to create the archive file\n\n" +
	                "Provide the resulting archive file. ", null);
	
	/** Caption: Auto Detect */
	public static final TextLiteral BP_VERSION_AUTO_DETECT = new TextLiteral("Auto Detect", "BP_VERSION_AUTO_DETECT", "Auto Detect");
	// The int constants are positions in the BP_VERSION_ENUM array below: AUTO_DETECT is element
	// 0, OBIEE_10 element 1 and OBIEE_11 element 2. Reordering that array without renumbering
	// these would make the numbers name the wrong choice.
	public final static int _BP_VERSION_AUTO_DETECT = 0;

	/** Caption: OBIEE 10.x */
	public static final TextLiteral BP_VERSION_ENUM_OBIEE_10 = new TextLiteral("OBIEE 10.x", "BP_VERSION_ENUM_OBIEE_10", "OBIEE 10");
	// Matches index 1 of BP_VERSION_ENUM; keep it in step with the array order.
	public final static int _BP_VERSION_ENUM_OBIEE_10 = 1;

	/** Caption: OBIEE 11.x */
	public static final TextLiteral BP_VERSION_ENUM_OBIEE_11 = new TextLiteral("OBIEE 11.x", "BP_VERSION_ENUM_OBIEE_11", "OBIEE 11-12");
	// Matches index 2 of BP_VERSION_ENUM; the last choice in the array.
	public final static int _BP_VERSION_ENUM_OBIEE_11 = 2;

	// The array fixes the order of the choices, and the trailing comma after the last element adds
	// no extra entry. The three literals are reached through the MBI_OBIEE qualifier, which Java
	// accepts even before their declarations. This initializer must therefore stay below them:
	// moved above, it would store three nulls.
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = 
		new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "",
			new TextLiteral[] {
				MBI_OBIEE.BP_VERSION_AUTO_DETECT,
				MBI_OBIEE.BP_VERSION_ENUM_OBIEE_10,
				MBI_OBIEE.BP_VERSION_ENUM_OBIEE_11,
			});
	
	/** Caption: Version */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select the version of OBIEE server you want to import from.\n\nIn Auto Detect mode, the bridge will attempt to read the version using the following URLs:\nFor version 10.x: http://hostname:port/analytics/res/version.xml \nFor version 11.x: http://hostname:port/analytics/saw.dll?aboutPage \n", BP_VERSION_ENUM, MBI_OBIEE.BP_VERSION_AUTO_DETECT);
	
	// Default for the server URL option, passed as the last argument of BP_SERVER_URL. It must
	// stay declared above that option, because a qualified reference to a field not yet
	// initialized reads null.
	public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance("BP_SERVER_URL_DEFAULT", "BP_SERVER_URL_DEFAULT", "http://localhost:9704/analytics/saw.dll", null);
	/** Caption: Server URL */
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("BP_SERVER_URL", "BP_SERVER_URL", "Server URL", "Server URL", "String", "Enter the Presentation Server URL here\n\nAccessing OBIEE via SSL/HTTPS. \n\nIn order to connect to OBIEE presentation server over SSL link, the bridge needs to trust the server certificate.\nThe best way to achieve this is to extract the root certificate used by the Oracle Weblogic Managed Servers (that are hosting the web services) into the local keystore of the the machine that runs MIMB.\nThe procedure below outlines the necessary steps.\n" +
		"1. Confirm the location of the root certificate for OBIEE server.\n" +
		"- Open the Weblogic console in a browser. By default, the location of the Weblogic console is: http://host:7001/console \n" +
		"- From the Oracle WebLogic Server Administration Console, select SSL tab and go to the Identity area.\n" +
		"By default, the Certificate location is from the Demo Identity Keystore. If this is the case, navigate to the Keystores tab and review the location of the Demo Identity Keystore.\n" +
		"Note that the Demo Identity Keystore's default location is: <middleware_home>/wlserver_10.3_server/lib/DemoIdentity.jks\n" +
		"Use Oracle Java keytool utility on the server to view and export the root certificate.\n" +
		"2. On the MIMB machine, using Java keytool, create a private keystore by importing the root certificate exported above.\n" +
		"Let's say the certificate file name is CertGenCA.der, so the command would look like this:\n" +
		"keytool -importcert -file CertGenCA.der -alias obiee11_certificate -keystore \"${MODEL_BRIDGE_HOME}\\jre\\lib\\security\\obiee\" -storepass \"obieeobiee\"\n" +
		"When asked if you want to trust this certificate, confirm with 'yes'.\n" +
		"A new keystore will be created under \"${MODEL_BRIDGE_HOME}\\jre\\lib\\security\" and named obiee if it does not exist.\n" +
		"You can import multiple certificates from different OBIEE servers into the same signle keystore, just give each new certificate a unique alias.\n" +
		"3. Now the bridge should be able to connect to OBIEE server via SSL.", null, MBI_OBIEE.BP_SERVER_URL_DEFAULT);
	
	// Default for the login user option, declared just before BP_LOGIN_USER for the same
	// initialization-order reason as the server URL default.
	public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance("BP_LOGIN_USER_DEFAULT", "BP_LOGIN_USER_DEFAULT", "Administrator", null);
	/** Caption: Login User */
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral("BP_LOGIN_USER", "BP_LOGIN_USER", "Login User", "Login User", "String", "Enter the user name which the bridge will use to log in. Be sure this user name has necessary permissions to access the objects you wish to import.", null, MBI_OBIEE.BP_LOGIN_USER_DEFAULT);
	
	// Default for the password option, declared before BP_LOGIN_PASSWORD so that the option
	// receives an initialized object.
	public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance("BP_LOGIN_PASSWORD_DEFAULT", "BP_LOGIN_PASSWORD_DEFAULT", "", null);
	/** Caption: Login Password */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral("BP_LOGIN_PASSWORD", "BP_LOGIN_PASSWORD", "Login Password", "Login Password", "Password", "Enter the password associated with the user name which the bridge will use to log in.", null, MBI_OBIEE.BP_LOGIN_PASSWORD_DEFAULT);
	
	// The default is "/", which the subset option's own help text names as the root folder path;
	// the same help text says several paths may be given separated by semicolons.
	public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance("BP_REPOSITORY_SUBSET_DEFAULT", "BP_REPOSITORY_SUBSET_DEFAULT", "/", null);
	/** Caption: Repository subset */
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET", "BP_REPOSITORY_SUBSET", "Repository subset", "Repository subset", "Repository_Subset", "This option is used to subset the amount of reports retrieved from the OBI Presentation Server.\nSpecify here a semicolon separated list of objects path, the bridge will import the selected folders and reports.\n- the root folder path is: /\n- the shared folder path is: /shared\n- the administrator user folder is: /users/administrator\n", null, MBI_OBIEE.BP_REPOSITORY_SUBSET_DEFAULT);

	// Message with one String placeholder {0}. getMessage gives "[code] text" for display,
	// toString gives the bare text, and generateLogEvent builds a LogEvent. The log overloads all
	// end in the three-argument log, which hands that event to a logger. The other nested message
	// classes repeat this shape, differing only in how many arguments they take and whether each
	// is String or int.
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * All six arguments go straight to MessageLiteral. Every instance in this class passes
		 * null possibleCauses, and one of these iconId strings: ERROR, STATUS, INFO, WARNING,
		 * FATAL or DEBUG.
		 */
		public MessageInstance_String(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		/**
		 * Joins PREFIX and the inherited code with an underscore; for example, if the inherited
		 * code is "1", the result is "MBI_OBIEE_1". Every other method here that reports a code
		 * calls this override, so they all carry the prefix.
		 */
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Bare rendered text with no code; p0 fills slot 0, so a null p0 is handed on to
		 * createParameterizedText as is.
		 */
		public final String toString(String p0) { return createParameterizedText(new String[]{p0}); }
		/**
		 * Builds the event in a fixed order: rendered text, then level and global code, then the
		 * raw argument array. The event thus carries both the finished sentence and the value that
		 * went into it. A stack trace is attached only when t is not null; with a null t the event
		 * has none.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0) {
			String message = createParameterizedText(new String[]{p0});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{p0});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * The one overload that does the work; each other log overload below supplies a default
		 * logger, a null throwable, or both, and then calls this one.
		 */
		public final void log(MIRLogger logger, Throwable t, String p0) {
			logger.log(generateLogEvent(t, p0));
		}
		/**
		 * Uses whatever MIRLogger.getLogger() returns at the moment of the call and attaches no
		 * stack trace.
		 */
		public final void log(String p0) {
			log(MIRLogger.getLogger(), null, p0);
		}
		/**
		 * For a caller that holds its own logger but has no exception to report.
		 */
		public final void log(MIRLogger logger, String p0) {
			log(logger, null, p0);
		}
		/**
		 * Reports an exception through the default logger; t goes on to generateLogEvent, which
		 * attaches its stack trace.
		 */
		public final void log(Throwable t, String p0) {
			log(MIRLogger.getLogger(), t, p0);
		}
		/**
		 * Prefixes the text with the bracketed global code and one space. For OBJECT_NOT_FOUND
		 * called with "Sales", and an inherited code of "22", this gives "[MBI_OBIEE_22] Could not
		 * find object 'Sales'" once createParameterizedText puts p0 in place of {0}.
		 */
		public final String getMessage(String p0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p0});
		}
	}
	/** Error: {0} */
	public static final MessageInstance_String ERR_GENERIC_ERROR = 
		new MessageInstance_String("1", "ERR_GENERIC_ERROR", "{0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);

	// Two String placeholders. p0 fills {0} and p1 fills {1}, so argument order must match the
	// template; for ERR_LOGIN_FAILED that is user first, then server.
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		/**
		 * Same prefixing rule as in the one-argument class: PREFIX, an underscore, then the
		 * inherited code.
		 */
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		public final String toString(String p0, String p1) { return createParameterizedText(new String[]{p0, p1}); }
		/**
		 * The same two-element array, in the same order, is used for the text and for
		 * setParameters, so the event's stored parameters always line up with the slots in its
		 * message.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0, String p1) {
			String message = createParameterizedText(new String[]{p0, p1});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{p0, p1});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload; the three shorter log overloads below fill in the default logger or a
		 * null throwable and end here.
		 */
		public final void log(MIRLogger logger, Throwable t, String p0, String p1) {
			logger.log(generateLogEvent(t, p0, p1));
		}
		public final void log(String p0, String p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
		}
		public final void log(MIRLogger logger, String p0, String p1) {
			log(logger, null, p0, p1);
		}
		public final void log(Throwable t, String p0, String p1) {
			log(MIRLogger.getLogger(), t, p0, p1);
		}
		/**
		 * For example, ERR_LOGIN_FAILED with "admin" and "host1" renders as "Failed to login as
		 * 'admin' on server 'host1'", preceded by the bracketed global code and a space.
		 */
		public final String getMessage(String p0, String p1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p0, p1});
		}
	}
	/** Failed to login as '{0}' on server '{1}' */
	public static final MessageInstance_String_String ERR_LOGIN_FAILED = 
		new MessageInstance_String_String("2", "ERR_LOGIN_FAILED", "Failed to login as '{0}' on server '{1}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);
	/** Successfully logged in as '{0}' on server '{1}' */
	public static final MessageInstance_String_String STS_LOGIN_SUCCESS = 
		new MessageInstance_String_String("3", "STS_LOGIN_SUCCESS", "Successfully logged in as '{0}' on server '{1}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "INFO", null);
	/** Logging in as '{0}' on server '{1}'... */
	public static final MessageInstance_String_String STS_LOGIN_IN_PROGRESS = 
		new MessageInstance_String_String("4", "STS_LOGIN_IN_PROGRESS", "Logging in as '{0}' on server '{1}'...", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "STATUS", null);

	// Message with no placeholders. Unlike the typed variants, its generateLogEvent never calls
	// setParameters, so its events carry only text, level, code and an optional stack trace.
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		/**
		 * Same prefixing as every other message class, so codes from all variants share the PREFIX
		 * namespace.
		 */
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Renders the template with an empty argument array; used by status lines such as the
		 * folder-structure message, which have nothing to fill.
		 */
		public final String toString() {
			return createParameterizedText(new String[]{});
		}
		/**
		 * Builds the event from text, level and global code alone; it attaches the stack trace
		 * only for a non-null t.
		 */
		public final LogEvent generateLogEvent(Throwable t) {
			String message = createParameterizedText(new String[]{});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload; log(), log(logger) and log(t) all reach this one.
		 */
		public final void log(MIRLogger logger, Throwable t) {
			logger.log(generateLogEvent(t));
		}
		/**
		 * Uses the default logger and no throwable; the simplest call for a status line.
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger logger) {
			log(logger, null);
		}
		public final void log(Throwable t) {
			log(MIRLogger.getLogger(), t);
		}
		/**
		 * Bracketed global code, a space, then the fixed text.
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{});
		}
	}
	/** Importing Presentation Server folder structure... */
	public static final MessageInstance STS_IMPORTING_FOLDER_STRUCTURE = 
		new MessageInstance("5", "STS_IMPORTING_FOLDER_STRUCTURE", "Importing Presentation Server folder structure...", 
			null, "STATUS", null);

	// Message with one int placeholder. Each call converts the number with String.valueOf, so 7
	// becomes "7" and -1 becomes "-1". The same string goes into both the rendered text and the
	// event parameters.
	public static class MessageInstance_int extends MessageLiteral {
		public MessageInstance_int(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Bare text; for STS_IMPORTING_REPORTS, toString(12) renders as "Importing 12 reports...".
		 */
		public final String toString(int p0) { return createParameterizedText(new String[]{String.valueOf(p0)}); }
		/**
		 * The conversion is done twice, once for the text and once for setParameters; both use
		 * String.valueOf on the same int, so they always agree.
		 */
		public final LogEvent generateLogEvent(Throwable t, int p0) {
			String message = createParameterizedText(new String[]{String.valueOf(p0)});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{String.valueOf(p0)});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload; the other int log overloads fill in defaults and call this one.
		 */
		public final void log(MIRLogger logger, Throwable t, int p0) {
			logger.log(generateLogEvent(t, p0));
		}
		public final void log(int p0) {
			log(MIRLogger.getLogger(), null, p0);
		}
		public final void log(MIRLogger logger, int p0) {
			log(logger, null, p0);
		}
		public final void log(Throwable t, int p0) {
			log(MIRLogger.getLogger(), t, p0);
		}
		/**
		 * Bracketed code, then the text with the decimal form of p0.
		 */
		public final String getMessage(int p0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(p0)});
		}
	}
	/** Importing {0} reports... */
	public static final MessageInstance_int STS_IMPORTING_REPORTS = 
		new MessageInstance_int("6", "STS_IMPORTING_REPORTS", "Importing {0} reports...", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
			}, "STATUS", null);
	/** Importing report: {0} */
	public static final MessageInstance_String STS_IMPORTING_REPORT = 
		new MessageInstance_String("7", "STS_IMPORTING_REPORT", "Importing report: {0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "STATUS", null);
	/** Could not retrieve report {0}. {1} */
	public static final MessageInstance_String_String ERR_ERROR_RETRIEVING_REPORT = 
		new MessageInstance_String_String("8", "ERR_ERROR_RETRIEVING_REPORT", "Could not retrieve report {0}. {1}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);
	/** An error occurred while importing report {0}. {1} */
	public static final MessageInstance_String_String ERR_ERROR_IMPORTING_REPORT = 
		new MessageInstance_String_String("9", "ERR_ERROR_IMPORTING_REPORT", "An error occurred while importing report {0}. {1}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);

	// Two int placeholders, p0 to {0} and p1 to {1}. For INFO_IMPORTED_REPORTS, log(12, 3) logs
	// "Imported 12 report(s) successfully. Failed: 3 report(s)" with parameters "12" and "3".
	public static class MessageInstance_int_int extends MessageLiteral {
		public MessageInstance_int_int(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * The caller supplies both counts; nothing here checks that they are non-negative or
		 * relate to each other.
		 */
		public final String toString(int p0, int p1) { return createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1)}); }
		/**
		 * Builds the text and the parameter array from the same two String.valueOf results, in
		 * slot order.
		 */
		public final LogEvent generateLogEvent(Throwable t, int p0, int p1) {
			String message = createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1)});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{String.valueOf(p0), String.valueOf(p1)});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload for the two-int form; the shorter overloads delegate here.
		 */
		public final void log(MIRLogger logger, Throwable t, int p0, int p1) {
			logger.log(generateLogEvent(t, p0, p1));
		}
		public final void log(int p0, int p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
		}
		public final void log(MIRLogger logger, int p0, int p1) {
			log(logger, null, p0, p1);
		}
		public final void log(Throwable t, int p0, int p1) {
			log(MIRLogger.getLogger(), t, p0, p1);
		}
		/**
		 * Same layout as the other getMessage methods: bracketed global code, a space, then the
		 * rendered text.
		 */
		public final String getMessage(int p0, int p1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1)});
		}
	}
	/** Imported {0} report(s) successfully. Failed: {1} report(s) */
	public static final MessageInstance_int_int INFO_IMPORTED_REPORTS = 
		new MessageInstance_int_int("10", "INFO_IMPORTED_REPORTS", "Imported {0} report(s) successfully. Failed: {1} report(s)", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
				new TextLiteralParameter("1", "int", ""),
			}, "STATUS", null);
	/** Failed to initialize service {0} */
	public static final MessageInstance_String ERR_FAILED_SERVICE_INITIALIZATION = 
		new MessageInstance_String("11", "ERR_FAILED_SERVICE_INITIALIZATION", "Failed to initialize service {0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** Importing BI model {0} */
	public static final MessageInstance_String STS_IMPORTING_MODEL = 
		new MessageInstance_String("12", "STS_IMPORTING_MODEL", "Importing BI model {0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "STATUS", null);
	/** An error occurred while importing model {0}. {1} */
	public static final MessageInstance_String_String ERR_ERROR_IMPORTING_MODEL = 
		new MessageInstance_String_String("13", "ERR_ERROR_IMPORTING_MODEL", "An error occurred while importing model {0}. {1}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);
	/** No Oracle BI Server model could be imported */
	public static final MessageInstance ERR_NO_OBISERVER_IMPORTED = 
		new MessageInstance("16", "ERR_NO_OBISERVER_IMPORTED", "No Oracle BI Server model could be imported", 
			null, "FATAL", null);
	/** Subject Area '{0}' available on the Presentation Server is not defined in the RPD file */
	public static final MessageInstance_String WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD = 
		new MessageInstance_String("17", "WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD", "Subject Area '{0}' available on the Presentation Server is not defined in the RPD file", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "WARNING", null);
	/** Subject Area '{0}' defined in the RPD file is not available on the Presentation Server */
	public static final MessageInstance_String WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER = 
		new MessageInstance_String("18", "WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER", "Subject Area '{0}' defined in the RPD file is not available on the Presentation Server", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "WARNING", null);
	/** The supplied RPD file does not correspond to the actual repository used by the Presentation Server */
	public static final MessageInstance ERR_RPD_MISMATCH = 
		new MessageInstance("19", "ERR_RPD_MISMATCH", "The supplied RPD file does not correspond to the actual repository used by the Presentation Server", 
			null, "FATAL", null);
	/** Could not detect OBI server version. Assuming the latest version... */
	public static final MessageInstance COULD_NOT_DETECT_SERVER_VERSION = 
		new MessageInstance("20", "COULD_NOT_DETECT_SERVER_VERSION", "Could not detect OBI server version. Assuming the latest version...", 
			null, "WARNING", null);
	/** Detected OBI server version '{0}' */
	public static final MessageInstance_String DETECTED_SERVER_VERSION = 
		new MessageInstance_String("21", "DETECTED_SERVER_VERSION", "Detected OBI server version '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "STATUS", null);
	/** Could not find object '{0}' */
	public static final MessageInstance_String OBJECT_NOT_FOUND = 
		new MessageInstance_String("22", "OBJECT_NOT_FOUND", "Could not find object '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** An error occurred while retrieving child items of folder '{0}' */
	public static final MessageInstance_String ERROR_FETCHING_FOLDER_ITEMS = 
		new MessageInstance_String("23", "ERROR_FETCHING_FOLDER_ITEMS", "An error occurred while retrieving child items of folder '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** An error occurred while retrieving subject area metadata. */
	public static final MessageInstance ERROR_FETCHING_SUBJECT_AREA = 
		new MessageInstance("24", "ERROR_FETCHING_SUBJECT_AREA", "An error occurred while retrieving subject area metadata.", 
			null, "ERROR", null);
	/** An error occurred while retrieving item '{0}' XML from '{1}'. */
	public static final MessageInstance_String_String ERROR_GETTING_ITEM_XML = 
		new MessageInstance_String_String("25", "ERROR_GETTING_ITEM_XML", "An error occurred while retrieving item '{0}' XML from '{1}'.", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);
	/** Received multiple objects for item '{0}' XML from '{1}'. Expected one! */
	public static final MessageInstance_String_String MULTIPLE_OBJECTS_RETURNED = 
		new MessageInstance_String_String("26", "MULTIPLE_OBJECTS_RETURNED", "Received multiple objects for item '{0}' XML from '{1}'. Expected one!", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "WARNING", null);
	/** XML representation of the RPD may not work correctly for Oracle BI 10.x. In this case please convert the RPD to UDML, see 'File' parameter details. */
	public static final MessageInstance WARN_XML_RPD = 
		new MessageInstance("28", "WARN_XML_RPD", "XML representation of the RPD may not work correctly for Oracle BI 10.x. In this case please convert the RPD to UDML, see 'File' parameter details.", 
			null, "WARNING", null);
	/** Non-XML representation of RPD is not supported for Oracle BI 11.x. See 'File' parameter for details. */
	public static final MessageInstance WARN_NON_XML_RPD = 
		new MessageInstance("29", "WARN_NON_XML_RPD", "Non-XML representation of RPD is not supported for Oracle BI 11.x. See 'File' parameter for details.", 
			null, "WARNING", null);
	/** Server returned the following response: '{0}' */
	public static final MessageInstance_String DBG_SERVER_RESPONSE = 
		new MessageInstance_String("30", "DBG_SERVER_RESPONSE", "Server returned the following response: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "DEBUG", null);
	/** The following error may be caused by a firewall, a single-sign-on page, or other HTML page in front of the specified URL: '{0}' */
	public static final MessageInstance_String ERR_GENERIC_ERROR_BAD_PAGE = 
		new MessageInstance_String("31", "ERR_GENERIC_ERROR_BAD_PAGE", "The following error may be caused by a firewall, a single-sign-on page, or other HTML page in front of the specified URL: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** Could not retrieve repository model from cache: '{0}' */
	public static final MessageInstance_String ERR_RETRIEVING_RPD = 
		new MessageInstance_String("32", "ERR_RETRIEVING_RPD", "Could not retrieve repository model from cache: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** An error occurred while importing OBIEE repository: '{0}' */
	public static final MessageInstance_String ERR_IMPORTING_RPD = 
		new MessageInstance_String("33", "ERR_IMPORTING_RPD", "An error occurred while importing OBIEE repository: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "ERROR", null);
	/** Using cached version of the OBIEE RPD '{0}' */
	public static final MessageInstance_String MSG_USING_CACHED_RPD = 
		new MessageInstance_String("34", "MSG_USING_CACHED_RPD", "Using cached version of the OBIEE RPD '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "DEBUG", null);
	/** Importing non-cached OBIEE RPD: '{0}' */
	public static final MessageInstance_String MSG_NON_CACHED_RPD = 
		new MessageInstance_String("35", "MSG_NON_CACHED_RPD", "Importing non-cached OBIEE RPD: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "DEBUG", null);
	/** Worker threads: {0} */
	public static final MessageInstance_int MSG_NUM_WORKER_THREADS = 
		new MessageInstance_int("36", "MSG_NUM_WORKER_THREADS", "Worker threads: {0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
			}, "INFO", null);
	/** Total import elapsed time: {0} */
	public static final MessageInstance_String MSG_IMPORT_ELAPSED_TIME = 
		new MessageInstance_String("37", "MSG_IMPORT_ELAPSED_TIME", "Total import elapsed time: {0}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "INFO", null);

	// A String in slot 0, then an int in slot 1. For MSG_BROWSE_TIME, toString("00:01:05", 40)
	// renders "Repository browse time: 00:01:05 (40%)". The percent sign is part of the template,
	// and the caller must compute the percentage itself.
	public static class MessageInstance_String_int extends MessageLiteral {
		public MessageInstance_String_int(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * p0 is passed as given and p1 is converted with String.valueOf, so only the second
		 * argument is formatted here.
		 */
		public final String toString(String p0, int p1) { return createParameterizedText(new String[]{p0, String.valueOf(p1)}); }
		/**
		 * Parameters are stored as p0 and the decimal string of p1, in the same order as the slots
		 * in the template.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0, int p1) {
			String message = createParameterizedText(new String[]{p0, String.valueOf(p1)});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{p0, String.valueOf(p1)});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload; the other three String-and-int log overloads fill in defaults and call
		 * it.
		 */
		public final void log(MIRLogger logger, Throwable t, String p0, int p1) {
			logger.log(generateLogEvent(t, p0, p1));
		}
		public final void log(String p0, int p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
		}
		public final void log(MIRLogger logger, String p0, int p1) {
			log(logger, null, p0, p1);
		}
		public final void log(Throwable t, String p0, int p1) {
			log(MIRLogger.getLogger(), t, p0, p1);
		}
		/**
		 * Bracketed global code followed by the text with both values filled in.
		 */
		public final String getMessage(String p0, int p1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p0, String.valueOf(p1)});
		}
	}
	/** Repository browse time: {0} ({1}%) */
	public static final MessageInstance_String_int MSG_BROWSE_TIME = 
		new MessageInstance_String_int("38", "MSG_BROWSE_TIME", "Repository browse time: {0} ({1}%)", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "int", ""),
			}, "INFO", null);
	/** Report XML download time: {0} ({1}%) */
	public static final MessageInstance_String_int MSG_DOWNLOAD_TIME = 
		new MessageInstance_String_int("39", "MSG_DOWNLOAD_TIME", "Report XML download time: {0} ({1}%)", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "int", ""),
			}, "INFO", null);
	/** MIMB execution time: {0} ({1}%) */
	public static final MessageInstance_String_int MSG_MIMB_TIME = 
		new MessageInstance_String_int("40", "MSG_MIMB_TIME", "MIMB execution time: {0} ({1}%)", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "int", ""),
			}, "INFO", null);
	/** Dashboard page XML is not available: '{0}' */
	public static final MessageInstance_String MSG_NO_DASHBOARD_PAGE_XML = 
		new MessageInstance_String("41", "MSG_NO_DASHBOARD_PAGE_XML", "Dashboard page XML is not available: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "DEBUG", null);
	/** Dashboard page '{0}': referenced content cannot be located: '{1}' */
	public static final MessageInstance_String_String MSG_NO_DASHBOARD_PAGE_REF_CONTENT = 
		new MessageInstance_String_String("42", "MSG_NO_DASHBOARD_PAGE_REF_CONTENT", "Dashboard page '{0}': referenced content cannot be located: '{1}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "DEBUG", null);
	/** Downloading {0} reports... */
	public static final MessageInstance_int STS_DOWNLOADING_REPORTS = 
		new MessageInstance_int("43", "STS_DOWNLOADING_REPORTS", "Downloading {0} reports...", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
			}, "STATUS", null);
	/** Could not retrieve dashboard page {0}. {1} */
	public static final MessageInstance_String_String ERROR_RETRIEVING_DASHBOARD_PAGE = 
		new MessageInstance_String_String("44", "ERROR_RETRIEVING_DASHBOARD_PAGE", "Could not retrieve dashboard page {0}. {1}", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
				new TextLiteralParameter("1", "String", ""),
			}, "ERROR", null);
	/** Failed to parse dashboard page '{0}'. */
	public static final MessageInstance_String WARN_PARSING_DASHBOARD_PAGE = 
		new MessageInstance_String("45", "WARN_PARSING_DASHBOARD_PAGE", "Failed to parse dashboard page '{0}'.", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "WARNING", null);
	/** Downloading {0} dashboard pages... */
	public static final MessageInstance_int STS_DOWNLOADING_DASHBOARDS = 
		new MessageInstance_int("46", "STS_DOWNLOADING_DASHBOARDS", "Downloading {0} dashboard pages...", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
			}, "STATUS", null);
	/** Importing dashboard page: '{0}' */
	public static final MessageInstance_String STS_IMPORTING_DASHBOARD_PAGE = 
		new MessageInstance_String("47", "STS_IMPORTING_DASHBOARD_PAGE", "Importing dashboard page: '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "STATUS", null);
	/** Importing {0} dashboard page(s)... */
	public static final MessageInstance_int STS_IMPORTING_DASHBOARDS = 
		new MessageInstance_int("48", "STS_IMPORTING_DASHBOARDS", "Importing {0} dashboard page(s)...", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
			}, "STATUS", null);

	// Three int placeholders. For INFO_IMPORTED_DASHBOARDS, log(5, 1, 2) logs "Imported 5
	// dashboard page(s) successfully. Failed: 1 page(s), skipped 2 duplicate page references". The
	// event parameters are "5", "1" and "2".
	public static class MessageInstance_int_int_int extends MessageLiteral {
		public MessageInstance_int_int_int(String code, String textId, String theValue, TextLiteralParameter[] parameters, String iconId, PossibleCause[] possibleCauses) {
			super(code, textId, theValue, parameters, iconId, possibleCauses);
		}
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		/**
		 * Each int is converted on its own with String.valueOf; argument order decides which count
		 * lands in which sentence part.
		 */
		public final String toString(int p0, int p1, int p2) { return createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1), String.valueOf(p2)}); }
		/**
		 * The same three converted strings, in order, are used for the text and for the event
		 * parameters.
		 */
		public final LogEvent generateLogEvent(Throwable t, int p0, int p1, int p2) {
			String message = createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1), String.valueOf(p2)});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters(new String[]{String.valueOf(p0), String.valueOf(p1), String.valueOf(p2)});
			if (t != null)
				event.setStackTrace(t);
			return event;
		}
		/**
		 * Core overload for three counts; the shorter overloads supply the default logger or a
		 * null throwable.
		 */
		public final void log(MIRLogger logger, Throwable t, int p0, int p1, int p2) {
			logger.log(generateLogEvent(t, p0, p1, p2));
		}
		public final void log(int p0, int p1, int p2) {
			log(MIRLogger.getLogger(), null, p0, p1, p2);
		}
		public final void log(MIRLogger logger, int p0, int p1, int p2) {
			log(logger, null, p0, p1, p2);
		}
		public final void log(Throwable t, int p0, int p1, int p2) {
			log(MIRLogger.getLogger(), t, p0, p1, p2);
		}
		/**
		 * Bracketed global code, a space, then the rendered three-count text.
		 */
		public final String getMessage(int p0, int p1, int p2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(p0), String.valueOf(p1), String.valueOf(p2)});
		}
	}
	/** Imported {0} dashboard page(s) successfully. Failed: {1} page(s), skipped {2} duplicate page references */
	public static final MessageInstance_int_int_int INFO_IMPORTED_DASHBOARDS = 
		new MessageInstance_int_int_int("49", "INFO_IMPORTED_DASHBOARDS", "Imported {0} dashboard page(s) successfully. Failed: {1} page(s), skipped {2} duplicate page references", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "int", ""),
				new TextLiteralParameter("1", "int", ""),
				new TextLiteralParameter("2", "int", ""),
			}, "STATUS", null);
	/** Discovering dashboard dependencies... */
	public static final MessageInstance INFO_DASHBOARD_DEPENDENCIES = 
		new MessageInstance("50", "INFO_DASHBOARD_DEPENDENCIES", "Discovering dashboard dependencies...", 
			null, "STATUS", null);
	/** Using OBI server version '{0}' */
	public static final MessageInstance_String SPECIFIED_SERVER_VERSION = 
		new MessageInstance_String("51", "SPECIFIED_SERVER_VERSION", "Using OBI server version '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "STATUS", null);
	/** OBIEE SSL certificate store is not available at '{0}' */
	public static final MessageInstance_String WRN_NO_SSL_STORE = 
		new MessageInstance_String("52", "WRN_NO_SSL_STORE", "OBIEE SSL certificate store is not available at '{0}'", 
			new TextLiteralParameter[] {
				new TextLiteralParameter("0", "String", ""),
			}, "WARNING", null);
	
	/**
	 * Load all localizations for this bridge.
	 */
	static {
		
        // Registers the literals in declaration order, and that is the order callers of
        // listAllTextLiterals see. A literal field added to the class reaches that list only if it
        // is also added here; the int index constants are not literals and are not listed.
        ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION); 
		ALL_LITERALS.add(BP_VERSION_AUTO_DETECT); 
		ALL_LITERALS.add(BP_VERSION_ENUM_OBIEE_10); 
		ALL_LITERALS.add(BP_VERSION_ENUM_OBIEE_11); 
		ALL_LITERALS.add(BP_VERSION_ENUM);
		ALL_LITERALS.add(BP_VERSION); 
		ALL_LITERALS.add(BP_SERVER_URL_DEFAULT); 
		ALL_LITERALS.add(BP_SERVER_URL); 
		ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT); 
		ALL_LITERALS.add(BP_LOGIN_USER); 
		ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT); 
		ALL_LITERALS.add(BP_LOGIN_PASSWORD); 
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT); 
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET); 
		ALL_LITERALS.add(ERR_GENERIC_ERROR); 
		ALL_LITERALS.add(ERR_LOGIN_FAILED); 
		ALL_LITERALS.add(STS_LOGIN_SUCCESS); 
		ALL_LITERALS.add(STS_LOGIN_IN_PROGRESS); 
		ALL_LITERALS.add(STS_IMPORTING_FOLDER_STRUCTURE); 
		ALL_LITERALS.add(STS_IMPORTING_REPORTS); 
		ALL_LITERALS.add(STS_IMPORTING_REPORT); 
		ALL_LITERALS.add(ERR_ERROR_RETRIEVING_REPORT); 
		ALL_LITERALS.add(ERR_ERROR_IMPORTING_REPORT); 
		ALL_LITERALS.add(INFO_IMPORTED_REPORTS); 
		ALL_LITERALS.add(ERR_FAILED_SERVICE_INITIALIZATION); 
		ALL_LITERALS.add(STS_IMPORTING_MODEL); 
		ALL_LITERALS.add(ERR_ERROR_IMPORTING_MODEL); 
		ALL_LITERALS.add(ERR_NO_OBISERVER_IMPORTED); 
		ALL_LITERALS.add(WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD); 
		ALL_LITERALS.add(WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER); 
		ALL_LITERALS.add(ERR_RPD_MISMATCH); 
		ALL_LITERALS.add(COULD_NOT_DETECT_SERVER_VERSION); 
		ALL_LITERALS.add(DETECTED_SERVER_VERSION); 
		ALL_LITERALS.add(OBJECT_NOT_FOUND); 
		ALL_LITERALS.add(ERROR_FETCHING_FOLDER_ITEMS); 
		ALL_LITERALS.add(ERROR_FETCHING_SUBJECT_AREA); 
		ALL_LITERALS.add(ERROR_GETTING_ITEM_XML); 
		ALL_LITERALS.add(MULTIPLE_OBJECTS_RETURNED); 
		ALL_LITERALS.add(WARN_XML_RPD); 
		ALL_LITERALS.add(WARN_NON_XML_RPD); 
		ALL_LITERALS.add(DBG_SERVER_RESPONSE); 
		ALL_LITERALS.add(ERR_GENERIC_ERROR_BAD_PAGE); 
		ALL_LITERALS.add(ERR_RETRIEVING_RPD); 
		ALL_LITERALS.add(ERR_IMPORTING_RPD); 
		ALL_LITERALS.add(MSG_USING_CACHED_RPD); 
		ALL_LITERALS.add(MSG_NON_CACHED_RPD); 
		ALL_LITERALS.add(MSG_NUM_WORKER_THREADS); 
		ALL_LITERALS.add(MSG_IMPORT_ELAPSED_TIME); 
		ALL_LITERALS.add(MSG_BROWSE_TIME); 
		ALL_LITERALS.add(MSG_DOWNLOAD_TIME); 
		ALL_LITERALS.add(MSG_MIMB_TIME); 
		ALL_LITERALS.add(MSG_NO_DASHBOARD_PAGE_XML); 
		ALL_LITERALS.add(MSG_NO_DASHBOARD_PAGE_REF_CONTENT); 
		ALL_LITERALS.add(STS_DOWNLOADING_REPORTS); 
		ALL_LITERALS.add(ERROR_RETRIEVING_DASHBOARD_PAGE); 
		ALL_LITERALS.add(WARN_PARSING_DASHBOARD_PAGE); 
		ALL_LITERALS.add(STS_DOWNLOADING_DASHBOARDS); 
		ALL_LITERALS.add(STS_IMPORTING_DASHBOARD_PAGE); 
		ALL_LITERALS.add(STS_IMPORTING_DASHBOARDS); 
		ALL_LITERALS.add(INFO_IMPORTED_DASHBOARDS); 
		ALL_LITERALS.add(INFO_DASHBOARD_DEPENDENCIES); 
		ALL_LITERALS.add(SPECIFIED_SERVER_VERSION); 
		// Last registration; it must stay ahead of the loadLocalizations call below.
		ALL_LITERALS.add(WRN_NO_SSL_STORE); 
		
		// A new instance is created only to reach the instance method loadLocalizations. Because
		// listAllTextLiterals returns the static list, this instance sees everything registered
		// above.
		MBI_OBIEE texts = new MBI_OBIEE();
		// Called only after every add, so the list that listAllTextLiterals returns is complete
		// when this runs; moving it above the adds would hand the inherited code a partial list.
		texts.loadLocalizations();
	}
}
