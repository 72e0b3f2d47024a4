/*
 * Defines the message catalogue for a Tableau import: static text literals, bridge option
 * descriptors and numbered messages at STATUS, INFO, DEBUG, WARNING and ERROR levels, each created
 * once as a constant. Four nested message classes differ only in how many String arguments they
 * take, from none to three. Each of them prefixes its code with this collection's prefix, formats
 * its text through the inherited parameter substitution, and can wrap that text in a LogEvent sent
 * to a given or default MIRLogger. A static block at the end of the class adds every constant to
 * one shared list in declaration order and then calls loadLocalizations on a new instance, so the
 * list is complete before that call.
 */
package MITI.messages.MIRTableau;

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
 * This class provides all information related to text literals in a form of
 * special objects.
 */

public class MBI_TABLEAU extends TextLiteralsCollection {

	/**
	 * Shared by all instances and returned as-is by listAllTextLiterals. It is declared before
	 * every other static field, so it exists when the static block at the end fills it. Its
	 * element type is TextLiteral, which is why option and message constants go in through raw
	 * casts. Nothing in this file removes entries, so the list holds exactly what the static block
	 * adds.
	 */
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * The method helps with identifying keys, which is of this collection.
	 * 
	 * @return Textual prefix of this collection.
	 */
	public static String prefix() {
		// Static, so the nested message classes, which are static and have no enclosing instance,
		// can build codes; getGlobalCode in each of them calls this. PREFIX is a compile-time
		// constant, so its value is inlined and available even while the class is still being
		// initialized.
		return PREFIX;
	};

	/**
	 * Retrieves a textual prefix of this collection.
	 * 
	 * @return Textual prefix of this collection
	 */
	public String getPrefix() {
		// Instance counterpart of prefix(). Both return the same constant, so callers holding an
		// object and callers holding only the class get the same value.
		return PREFIX;
	}

	/**
	 * A static final String with a literal initializer is a constant variable that the compiler
	 * inlines, so declaring it after prefix() and getPrefix() does not leave them reading null.
	 */
	private final static String PREFIX = "MBI_TABLEAU";

	/**
	 * Retrieves identifier of the document, which describes text literals of
	 * this collection
	 * 
	 * @return Identifier of the document.
	 */
	@Override
	protected String getDocumentId() {
		// Returned to the superclass as the identifier of the document that describes these
		// literals. It is a separate string from PREFIX, and changing one does not change the
		// other.
		return "MIRTableauImport";
	}

	/**
	 * General and static text literal.
	 */

	public static class TextInstance extends ParameterizedTextLiteral {

		/**
		 * Creates a parameterized text literal.
		 * 
		 * @param Ltn -
		 *            literal name.
		 * @param K -
		 *            literal key.
		 * @param Txt -
		 *            literal text.
		 * @param P -
		 *            literal parameters.
		 */
		public TextInstance(String Ltn, String K, String Txt,
				TextLiteralParameter[] P) {
			// Passes name, key, template text and parameter array straight to
			// ParameterizedTextLiteral. Every TextInstance constant in this file passes null for
			// the parameters.
			super(Ltn, K, Txt, P);
		}

		/**
		 * Retrieves a parameterized text of this text literal.
		 * 
		 * @return Parameterized text, which can have parameters inside.
		 */

		@Override
		public final String toString() {
			// Supplies an empty argument array because none of this file's TextInstance constants
			// declare parameters. Being final, this rendering cannot be replaced by a subclass.
			return createParameterizedText(new String[] {});
		}
	}

	/**
	 * Description text with no parameters. Like every other constant here, it reaches the
	 * collection only through its matching add call in the static block.
	 */
	public final static TextInstance BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION = new TextInstance(
			"TableauImportDescription", "BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION",
			"The bridge imports metadata from a Tableau datasource or workbook file.",
			null);

	/**
	 * Option whose type string is File. The help text lists the four accepted extensions, one per
	 * line with a leading dash. The last two arguments are null, unlike BP_SERVER, which supplies
	 * a default literal in the final slot.
	 */
	public final static BridgeOptionLiteral BP_DATA_PATH = (new BridgeOptionLiteral(
			"BP_DATA_PATH", "BP_DATA_PATH", "File", "File", "File",
			"The path to the Tableau datasource or workbook file.  " +
	"The bridge can import the following file types:\n"
			+ " - *.tds\n" + " - *.tdsx\n" + " - *.twb\n" + " - *.twbx\n", null, null));

	/**
	 * Long help text joined with + at compile time. The \n sequences separate paragraphs and list
	 * items, and each doubled backslash in the Windows paths becomes a single backslash in the
	 * resulting string.
	 */
	public final static TextInstance BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION = new TextInstance(
			"TableauServerImportDescription",
			"BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION",
			"The bridge relies on connectivity to the Tableau Server via the internet.  "
					+ "The Tableau web functionality must be fully accessible from the machine where this bridge is running.  " +
					"This requirement may involve network proxy and firewall setup.  " +
					"In order to confirm that the bridge will have sufficient connectivity, " +
					"make sure one can reach the Tableau Server with a web browser.  " +
					"If you cannot demonstrate proper connectivity, contact your " +
					"Tableau Server administrator or Tableau support as necessary.\n" +
					"The bridge does not support login using SAML. To import, users must log in to the server using " +
					"the credentials of a user defined on the Tableau server.\n" +
					" \n"
					+ "FREQUENTLY ASKED QUESTIONS\n\n"
					+ "Q: How do I provide metadata to the support team to reproduce an issue?\n"
					+ "A: For Tableau Server you can do database backup and create .tsbak file:\n"
					+ "- Open a command prompt as an administrator;\n"
					+ "- change directory to:\n"
					+ " 'C:\\Program Files\\Tableau\\Tableau Server\\7.0\\bin' (32-bit)\n"
					+ " 'C:\\Program Files (x86)\\Tableau\\Tableau Server\\7.0\\bin' (64-bit)\n"
					+ "- type the following command:\n"
					+ " tabadmin backup tabserv --stop-server -d -t C:\\mytemp\\tableau\n"
					+ "where 'tabserv' - backup file name;\n"
					+ "  'C:\\mytemp\\tableau' - path to the directory to save backup to.\n*"
					+ " There is also an option to use '--unsafe' parameter instead of '--stop-server'"
					+ " in order to let server run while making backup. \n"
					+ "Q: What is the minimum set of permissions required for the Tableau user account?\n"
					+ "A: Bridge uses HTTP or HTTPS protocol in order to login, send requests about "
					+ "available Workbooks and Data Sources and then download items that user picked in "
					+ "'Repository Objects' parameter using browse menu.  User account must be licensed "
					+ "as 'Interactor' on the Tableau Server and have 'View' and 'Download' rights for all "
					+ "of the Workbooks, Data Sources and Projects that he/she is about to import. ", null);

	/**
	 * Built before BP_SERVER because that option references it. A static final field read before
	 * its own initializer has run is still null, so this declaration must stay above BP_SERVER.
	 */
	public final static TextInstance BP_SERVER_DEFAULT = new TextInstance("BP_SERVER_DEFAULT",
			"BP_SERVER_DEFAULT", "http://localhost:80", null);

	/**
	 * Takes BP_SERVER_DEFAULT as its final argument, so the option and its default text are linked
	 * by reference rather than by a duplicated string.
	 */
	public final static BridgeOptionLiteral BP_SERVER = (new BridgeOptionLiteral(
			"BP_SERVER", "BP_SERVER", "Server", "Server", "String",
			"The host name or IP address where the Tableau Server is running.  " +
	"You may define this parameter either with or without the internet protocol, e.g.:\n"
			+ " - http://TableauHost:PortNumber\n" + " - 192.168.0.2", null,
			BP_SERVER_DEFAULT));

	/**
	 * The help text states that the site value is case sensitive. No enumeration and no default
	 * literal are supplied.
	 */
	public final static BridgeOptionLiteral BP_SITE = (new BridgeOptionLiteral(
			"BP_SITE", "BP_SITE", "Site", "Site", "String",
			"Can be specified in case of Tableau Server has multiple sites installed. The value is case sensitive.", null, null));

	/**
	 * Plain String-typed option with no enumeration and no default; only its labels and help text
	 * differ from the arguments of BP_SITE.
	 */
	public final static BridgeOptionLiteral BP_USERNAME = (new BridgeOptionLiteral(
			"BP_USERNAME", "BP_USERNAME", "User Name", "User Name", "String",
			"The user name that the bridge will use to connect to the Tableau server.  " +
			"Be sure that this user has sufficient rights to the required metadata.  " +
			"It is recommended that you specify the full Administrator user name when first attempting to import with this bridge for a given subset of the Tableau server.  " +
			"Once successful, you may then consider specifying a user name with only the precise permissions required.", null,
			null));

	/**
	 * Uses the type string Password instead of String, which is the only difference in shape from
	 * BP_USERNAME.
	 */
	public final static BridgeOptionLiteral BP_PASSWORD = (new BridgeOptionLiteral(
			"BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password",
			"Enter the password matching the user name specified.", null, null));

	/**
	 * First of the three group literals. It sits at position 0 in the array handed to
	 * BP_GROUP_ENUM, which is the value of the integer constant below it.
	 */
	public final static TextLiteral BP_GROUP_ENUM_PROJECT = new TextLiteral(
			"PROJECT", "BP_GROUP_ENUM_PROJECT", "Project");
	/**
	 * Equals the position of BP_GROUP_ENUM_PROJECT in the array passed to BP_GROUP_ENUM: PROJECT
	 * is at 0, MY at 1 and ALL at 2. Reordering that array without changing these constants would
	 * make them point at the wrong literals.
	 */
	public final static int _BP_GROUP_ENUM_PROJECT = 0;

	public final static TextLiteral BP_GROUP_ENUM_MY = new TextLiteral("MY",
			"BP_GROUP_ENUM_MY", "My Workbooks");
	/**
	 * Matches index 1 in BP_GROUP_ENUM's array, the slot holding BP_GROUP_ENUM_MY.
	 */
	public final static int _BP_GROUP_ENUM_MY = 1;

	public final static TextLiteral BP_GROUP_ENUM_ALL = new TextLiteral("ALL",
			"BP_GROUP_ENUM_ALL", "All Workbooks");
	/**
	 * Matches index 2, the last element of BP_GROUP_ENUM's three-element array.
	 */
	public final static int _BP_GROUP_ENUM_ALL = 2;

	/**
	 * Groups the three literals in the order that matches the integer constants above, with an
	 * empty string as the third argument. It is declared after the literals it contains; an
	 * earlier placement would capture nulls.
	 */
	public final static BridgeOptionEnumerationLiteral BP_GROUP_ENUM = new BridgeOptionEnumerationLiteral(
			"BP_GROUP_ENUM", "BP_GROUP_ENUM", "", new TextLiteral[] {
					BP_GROUP_ENUM_PROJECT, BP_GROUP_ENUM_MY, BP_GROUP_ENUM_ALL });

	/**
	 * Passes BP_GROUP_ENUM and BP_GROUP_ENUM_PROJECT in its last two slots, tying the Enumerated
	 * option to its list of values and to the Project literal. Both must be declared above this
	 * line for the same initialization-order reason as BP_SERVER_DEFAULT.
	 */
	public final static BridgeOptionLiteral BP_GROUP = (new BridgeOptionLiteral(
			"BP_GROUP", "BP_GROUP", "Group By", "Group By", "Enumerated",
			"When selecting items using the Repository Objects parameter, workbooks can be grouped/filtered in accordance to one of the following options:\n"
					+ " - Project\n" + " - My Workbooks\n" + " - All Workbooks",
			BP_GROUP_ENUM, BP_GROUP_ENUM_PROJECT));

	/**
	 * Type string Repository_Subset. The help text says that datasources the selected workbooks
	 * depend on are imported too.
	 */
	public final static BridgeOptionLiteral BP_SERVER_SUBSET = (new BridgeOptionLiteral(
			"BP_SERVER_SUBSET", "BP_SERVER_SUBSET", "Repository Objects",
			"Repository Objects", "Repository_Subset",
			"The subset of repository objects (workbooks, datasources) to import. For any workbooks "
					+ "selected, any dependent datasources will also be included in the import.",
			null, null));

	/**
	 * Free-form String option. Its help text documents two semicolon-separated arguments: dp,
	 * which takes a path value, and ds, a bare flag.
	 */
	public final static BridgeOptionLiteral BP_SERVER_MISCELLANEOUS = (new BridgeOptionLiteral(
			"BP_SERVER_MISCELLANEOUS", "BP_SERVER_MISCELLANEOUS", "Miscellaneous", "Miscellaneous",
			"String", "Using Miscellaneous parameter you can specify the following arguments delimited by semisolon(;) :\n"
					+ "   - 'dp': debugging package (e.g. dp=c:\\debug.zip). This parameter defines a path and a name for the "
					+ "archive that will contain debugging information which can be used to report issues about the bridge. \n"
					+ "   - 'ds': datasources flag (e.g. ds;). By default the bridge will clean up all the datasources "
					+ "that have been identified automatically by the bridge via workbook dependencies and preserve only those "
					+ "that are specified explicitly in 'Repository Objects' parameter. "
					+ "This flag allows to keep all the implicit datasources as well.",
			null, null));

	/**
	 * Message taking one String argument, used where the template has a single {0} placeholder.
	 * Its methods mirror those of MessageInstance but forward p0 in a one-element array.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String Index, String C, String Txt,
				TextLiteralParameter[] P, String level,
				PossibleCause[] causes) {
			// Index, code, template text, parameter descriptors, level name and possible causes
			// all go to MessageLiteral unchanged. Every constant in this file passes null for
			// causes.
			super(Index, C, Txt, P, level, causes);
		}

		public String getGlobalCode() {
			// The result is PREFIX, an underscore, and then the superclass code, so every message
			// from this collection carries MBI_TABLEAU_ at the front of its code. Both getMessage
			// and generateLogEvent use this override.
			return prefix() + "_" + super.getGlobalCode();
		}

		public final String toString(String p0) {
			// Array position 0 pairs with the parameter descriptor named 0 and with the {0}
			// placeholder in the template.
			return createParameterizedText(new String[] { p0 });
		}

		public final LogEvent generateLogEvent(Throwable Err, String p0) {
			// The text is built first, and then the LogEvent is created with this message's level
			// and prefixed code; the fourth constructor argument is null.
			String message = createParameterizedText(new String[] { p0 });
			LogEvent logEvent = new LogEvent(message, getLevel(),
					getGlobalCode(), null);
			// The raw argument is stored alongside the formatted text, so a consumer of the event
			// can read p0 without parsing the message.
			logEvent.setParameters(new String[] { p0 });
			// A stack trace is attached only when a Throwable was given. The overloads without Err
			// pass null and therefore produce an event without one.
			if (Err != null)
				logEvent.setStackTrace(Err);
			return logEvent;
		}

		public final void log(MITI.util.log.MIRLogger logger, Throwable Err,
				String p0) {
			// Every other log overload ends here, so event building and dispatch happen in one
			// place for this class.
			logger.log(generateLogEvent(Err, p0));
		}

		public final void log(String p0) {
			// Fills in the logger from MIRLogger.getLogger() and uses a null Throwable.
			log(MIRLogger.getLogger(), null, p0);
		}

		public final void log(MITI.util.log.MIRLogger logger, String p0) {
			// Keeps the caller's logger but passes a null Throwable, so no stack trace is
			// attached.
			log(logger, null, p0);
		}

		public final void log(Throwable Err, String p0) {
			// Uses the default logger from MIRLogger.getLogger() while keeping the caller's
			// Throwable.
			log(MIRLogger.getLogger(), Err, p0);
		}

		public final String getMessage(String p0) {
			// For example, STS_PARSING_FILE.getMessage("a.twb") returns a left bracket, the
			// prefixed global code, a right bracket and a space, followed by the text built from
			// the template Parsing source file: {0} with a.twb as its argument.
			return "[" + getGlobalCode() + "] "
					+ createParameterizedText(new String[] { p0 });
		}
	}

	/**
	 * Index 1, level STATUS. It uses the one-argument class because its template has one
	 * placeholder. Every index value used in this file is distinct.
	 */
	public final static MessageInstance_String STS_PARSING_FILE = (new MessageInstance_String(
			"1", "STS_PARSING_FILE", "Parsing source file: {0}",
			new TextLiteralParameter[] { new TextLiteralParameter("0",
					"String", "") }, "STATUS", null));

	/**
	 * Variant with no arguments. Its toString, generateLogEvent and getMessage pass an empty
	 * array, and generateLogEvent sets no parameters on the event, unlike the classes that take
	 * arguments.
	 */
	public static class MessageInstance extends MessageLiteral {

		public MessageInstance(String Index, String C, String Txt,
				TextLiteralParameter[] P, String level,
				PossibleCause[] causes) {
			super(Index, C, Txt, P, level, causes);
		}

		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		public final String toString() {
			// Overrides the no-argument toString, so string concatenation with one of these
			// constants renders its message text rather than the default object form.
			return createParameterizedText(new String[] {});
		}

		/**
		 * Same steps as the argument-taking versions, minus setParameters, since there is nothing
		 * to record.
		 */
		public final LogEvent generateLogEvent(Throwable Err) {
			String message = createParameterizedText(new String[] {});
			LogEvent logEvent = new LogEvent(message, getLevel(),
					getGlobalCode(), null);
			if (Err != null)
				logEvent.setStackTrace(Err);
			return logEvent;
		}

		public final void log(MITI.util.log.MIRLogger logger, Throwable Err) {
			// Every other no-argument log overload ends here.
			logger.log(generateLogEvent(Err));
		}

		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MITI.util.log.MIRLogger logger) {
			log(logger, null);
		}

		public final void log(Throwable Err) {
			log(MIRLogger.getLogger(), Err);
		}

		public final String getMessage() {
			return "[" + getGlobalCode() + "] "
					+ createParameterizedText(new String[] {});
		}
	}

	/**
	 * The template has no placeholder, so the no-argument class is used and callers invoke log()
	 * with nothing to fill in.
	 */
	public final static MessageInstance STS_SERVER_LOGIN = (new MessageInstance(
			"2", "STS_SERVER_LOGIN", "Logging on the Tableau server...", null,
			"STATUS", null));

	public final static MessageInstance STS_SERVER_READWORKBOOKS = (new MessageInstance(
			"3", "STS_SERVER_READWORKBOOKS", "Reading the list of workbooks...",
			null, "STATUS", null));

	/**
	 * The count is passed as a String because the parameter descriptor's type is String and the
	 * method signatures take String.
	 */
	public final static MessageInstance_String STS_SERVER_WORKBOOKS_DETECTED = (new MessageInstance_String(
			"4", "STS_SERVER_WORKBOOKS_DETECTED",
			"Detected {0} workbook(s).", new TextLiteralParameter[] { new TextLiteralParameter(
					"0", "String", "") }, "STATUS", null));

	/**
	 * Two-argument variant. p0 and p1 go into array positions 0 and 1, matching {0} and {1} in the
	 * templates.
	 */
	public static class MessageInstance_String_String extends
		MessageLiteral {

		public MessageInstance_String_String(String Index, String C,
				String Txt, TextLiteralParameter[] P, String level,
				PossibleCause[] causes) {
			super(Index, C, Txt, P, level, causes);
		}

		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		public final String toString(String p0, String p1) {
			return createParameterizedText(new String[] { p0, p1 });
		}

		public final LogEvent generateLogEvent(Throwable Err, String p0,
				String p1) {
			String message = createParameterizedText(new String[] { p0, p1 });
			LogEvent logEvent = new LogEvent(message, getLevel(),
					getGlobalCode(), null);
			// Both raw arguments are stored on the event, in the same order as they appear in the
			// array used for the text.
			logEvent.setParameters(new String[] { p0, p1 });
			if (Err != null)
				logEvent.setStackTrace(Err);
			return logEvent;
		}

		public final void log(MITI.util.log.MIRLogger logger, Throwable Err,
				String p0, String p1) {
			// Every other two-argument log overload ends here.
			logger.log(generateLogEvent(Err, p0, p1));
		}

		public final void log(String p0, String p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
		}

		public final void log(MITI.util.log.MIRLogger logger, String p0,
				String p1) {
			log(logger, null, p0, p1);
		}

		public final void log(Throwable Err, String p0, String p1) {
			log(MIRLogger.getLogger(), Err, p0, p1);
		}

		public final String getMessage(String p0, String p1) {
			return "[" + getGlobalCode() + "] "
					+ createParameterizedText(new String[] { p0, p1 });
		}
	}

	/**
	 * For example, log("Sales", "42") would build its text from Downloading workbook '{0}'
	 * ({1})... with Sales as the first argument and 42 as the second, under the prefixed code at
	 * STATUS level.
	 */
	public final static MessageInstance_String_String STS_SERVER_DOWNLOAD_WORKBOOK = (new MessageInstance_String_String(
			"5", "STS_SERVER_DOWNLOAD_WORKBOOK",
			"Downloading workbook '{0}' ({1})...",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "") },
					"STATUS", null));

	/**
	 * The only message in this collection at INFO level.
	 */
	public final static MessageInstance_String STS_SERVER_DOWNLOAD_PACKAGE_DETAILS = (new MessageInstance_String(
			"6", "STS_SERVER_DOWNLOAD_PACKAGE_DETAILS",
			"The local package name is '{0}'", new TextLiteralParameter[] { new TextLiteralParameter(
					"0", "String", "") }, "INFO", null));

	public final static MessageInstance_String STS_SERVER_IMPORT_MODEL = (new MessageInstance_String(
			"8", "STS_SERVER_IMPORT_MODEL", "Importing model '{0}'...",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
			"") }, "STATUS", null));

	public final static MessageInstance STS_SERVER_READDATASOURCES = (new MessageInstance(
			"9", "STS_SERVER_READDATASOURCES",
			"Reading the list of datasources...", null, "STATUS", null));

	public final static MessageInstance_String STS_SERVER_DATASOURCES_DETECTED = (new MessageInstance_String(
			"10", "STS_SERVER_DATASOURCES_DETECTED",
			"Detected {0} datasource(s).", new TextLiteralParameter[] { new TextLiteralParameter(
					"0", "String", "") }, "STATUS", null));

	public final static MessageInstance_String_String STS_SERVER_DOWNLOAD_DATASOURCE = (new MessageInstance_String_String(
			"11", "STS_SERVER_DOWNLOAD_DATASOURCE",
			"Downloading datasource '{0}' ({1})...",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "") },
					"STATUS", null));

	/**
	 * Three-argument variant, used for the two retry messages and two debug messages. Argument
	 * order must match {0}, {1} and {2} in the templates.
	 */
	public static class MessageInstance_String_String_String extends
		MessageLiteral {

		public MessageInstance_String_String_String(String Index, String C,
				String Txt, TextLiteralParameter[] P, String level,
				PossibleCause[] causes) {
			super(Index, C, Txt, P, level, causes);
		}

		public String getGlobalCode() {
			return prefix() + "_" + super.getGlobalCode();
		}

		public final String toString(String p0, String p1, String p2) {
			return createParameterizedText(new String[] { p0, p1, p2 });
		}

		public final LogEvent generateLogEvent(Throwable Err, String p0,
				String p1, String p2) {
			String message = createParameterizedText(new String[] { p0, p1, p2 });
			LogEvent logEvent = new LogEvent(message, getLevel(),
					getGlobalCode(), null);
			logEvent.setParameters(new String[] { p0, p1, p2 });
			if (Err != null)
				logEvent.setStackTrace(Err);
			return logEvent;
		}

		public final void log(MITI.util.log.MIRLogger logger, Throwable Err,
				String p0, String p1, String p2) {
			// Every other three-argument log overload ends here.
			logger.log(generateLogEvent(Err, p0, p1, p2));
		}

		public final void log(String p0, String p1, String p2) {
			log(MIRLogger.getLogger(), null, p0, p1, p2);
		}

		public final void log(MITI.util.log.MIRLogger logger, String p0,
				String p1, String p2) {
			log(logger, null, p0, p1, p2);
		}

		public final void log(Throwable Err, String p0, String p1, String p2) {
			log(MIRLogger.getLogger(), Err, p0, p1, p2);
		}

		public final String getMessage(String p0, String p1, String p2) {
			return "[" + getGlobalCode() + "] "
					+ createParameterizedText(new String[] { p0, p1, p2 });
		}
	}

	/**
	 * The attempt number for {2} is passed as a String, like every other argument in this file.
	 */
	public final static MessageInstance_String_String_String STS_SERVER_REDOWNLOAD_WORKBOOK = (new MessageInstance_String_String_String(
			"15", "STS_SERVER_REDOWNLOAD_WORKBOOK",
			"Trying to download workbook '{0}' ({1}) again. attempt: {2}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", "") },
					"STATUS", null));

	public final static MessageInstance_String_String_String STS_SERVER_REDOWNLOAD_DATASOURCE = (new MessageInstance_String_String_String(
			"16", "STS_SERVER_REDOWNLOAD_DATASOURCE",
			"Trying to download datasource '{0}' ({1}) again. attempt: {2}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", "") },
					"STATUS", null));

	public final static MessageInstance STS_SERVER_READDATACONNECTIONS = (new MessageInstance(
			"17", "STS_SERVER_READDATACONNECTIONS",
			"Reading the list of data connections...", null, "STATUS", null));

	/**
	 * No-argument STATUS message, chosen because the text has no placeholder.
	 */
	public final static MessageInstance STS_IMPORT_FROM_CACHE = (new MessageInstance(
			"18", "STS_IMPORT_FROM_CACHE",
			"Detected non empty cache folder. Will import from the cache without accessing Tableau Server.",
			null, "STATUS", null));

	/**
	 * Its single argument is the cached Repository Objects value, which the template shows in
	 * single quotes.
	 */
	public final static MessageInstance_String STS_OVERRIDE_REPO_OBJECTS = (new MessageInstance_String(
			"20", "STS_OVERRIDE_REPO_OBJECTS",
			"Parameter 'Repository Objects' will be overriden with the following value from the cache: '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
			"STATUS", null));

	/**
	 * First DEBUG entry. DEBUG messages here use indexes in the range 101 to 120, plus 204.
	 */
	public final static MessageInstance_String_String DBG_CANNOT_ADD_TWICE = (new MessageInstance_String_String(
			"101", "DBG_CANNOT_ADD_TWICE",
			"Cannot add the same SourceFeature {0} to FeatureMap {1}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "") },
					"DEBUG", null));

	public final static MessageInstance_String_String_String DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF = (new MessageInstance_String_String_String(
			"102", "DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF",
			"Cannot build reference {0} with the same source and destination attribute {1}.{2}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", "") },
					"DEBUG", null));

	public final static MessageInstance_String DBG_SERVER_WORKBOOKS_READ = (new MessageInstance_String(
			"104", "DBG_SERVER_WORKBOOKS_READ", "Read {0} workbooks.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
			"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_SERVER_DATASOURCES_READ = (new MessageInstance_String(
			"105", "DBG_SERVER_DATASOURCES_READ", "Read {0} datasources.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
			"") }, "DEBUG", null));

	public final static MessageInstance_String_String DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE = (new MessageInstance_String_String(
			"106", "DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE",
			"Cannot read last update date value '{0}' for workbook {1}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "") },
					"DEBUG", null));

	public final static MessageInstance_String_String DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE = (new MessageInstance_String_String(
			"107", "DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE",
			"Cannot read last update date value '{0}' for datasource {1}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "") },
					"DEBUG", null));

	public final static MessageInstance_String DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE = (new MessageInstance_String(
			"108", "DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE",
			"Package size {0} bytes.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_SERVER_DATACONNECTIONS_READ = (new MessageInstance_String(
			"109", "DBG_SERVER_DATACONNECTIONS_READ", "Read {0} data connections.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_CONNECTION_WRITE_BEGIN = (new MessageInstance_String(
			"110", "DBG_CONNECTION_WRITE_BEGIN", "Start writing connections into file '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	/**
	 * The template is only {0}, so the logged text is the argument itself. ERR_GENERIC_ERROR
	 * follows the same pattern.
	 */
	public final static MessageInstance_String DBG_CONNECTION_FILE_LINE = (new MessageInstance_String(
			"111", "DBG_CONNECTION_FILE_LINE", "{0}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_CONNECTION_READ_BEGIN = (new MessageInstance_String(
			"112", "DBG_CONNECTION_READ_BEGIN", "Start reading connections from file '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_CONNECTION_CANNOT_READ = (new MessageInstance_String(
			"113", "DBG_CONNECTION_CANNOT_READ", "File '{0}' with tableau connections is not available to be read.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_CONNECTION_CANNOT_WRITE = (new MessageInstance_String(
			"114", "DBG_CONNECTION_CANNOT_WRITE", "File '{0}' with tableau connections is not available to be written.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_WORKBOOK_RECONNECT = (new MessageInstance_String(
			"115", "DBG_WORKBOOK_RECONNECT", "Process connections for workbook '{0}' because" +
			" some of its dependencies have been changed.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_WORKBOOK_CONNECT = (new MessageInstance_String(
			"116", "DBG_WORKBOOK_CONNECT", "Process connection for workbook '{0}' because there is no connection data available.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String_String DBG_EXPIRE = (new MessageInstance_String_String(
			"117", "DBG_EXPIRE", "Expire '{0}'({1}) because of one of its dependencies.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "") }, "DEBUG", null));

	public final static MessageInstance_String_String_String DBG_DUPLICATE_REPORTITEM = (new MessageInstance_String_String_String(
			"118", "DBG_DUPLICATE_REPORTITEM", "Workbook '{0}' containts a worksheet '{1}' with multiple report items named '{2}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "DEBUG", null));

	public final static MessageInstance_String DBG_PROCESSING_FILE = (new MessageInstance_String(
			"119", "DBG_PROCESSING_FILE", "Processing source file: {0}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	public final static MessageInstance_String DBG_PARSING_DIMENSIONS = (new MessageInstance_String(
			"120", "DBG_PARSING_DIMENSIONS", "Parsing dimensions for the following model: '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "DEBUG", null));

	/**
	 * WARNING messages use indexes 201 to 214, except 204, which is a DEBUG message.
	 */
	public final static MessageInstance_String WRN_UNKNOWN_JOIN_TYPE = (new MessageInstance_String(
			"201", "WRN_UNKNOWN_JOIN_TYPE", "Cannot identify join type. Mind the following expression: {0}.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "WARNING", null));

	public final static MessageInstance_String WRN_INCOMPLETE_COLUMN_NAME = (new MessageInstance_String(
			"202", "WRN_INCOMPLETE_COLUMN_NAME", "Cannot detect a table from the column name '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "WARNING", null));

	public final static MessageInstance_String_String WRN_CANNOT_FIND_TABLE_FOR_COLUMN = (new MessageInstance_String_String(
			"203", "WRN_CANNOT_FIND_TABLE_FOR_COLUMN", "Cannot find table '{0}' for column '{1}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "WARNING", null));

	public final static MessageInstance_String_String DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN = (new MessageInstance_String_String(
			"204", "DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN", "Cannot determine a container table for column '{0}' datasource '{1}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "DEBUG", null));

	public final static MessageInstance_String_String WRN_SERVER_EMPTY_REPOSITORYURL = (new MessageInstance_String_String(
			"207", "WRN_SERVER_EMPTY_REPOSITORYURL", "Cannot retrieve 'repository url'"
					+ " property for workbook with id {0} ({1}). The workbook won't be processed.",
					new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
							new TextLiteralParameter("1", "String", "")}, "WARNING", null));

	public final static MessageInstance_String_String WRN_NOT_SUPPORTED_DATASOURCE = (new MessageInstance_String_String(
			"211", "WRN_NOT_SUPPORTED_DATASOURCE", "Datasource {0} with type {1} is not supported.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "WARNING", null));

	public final static MessageInstance_String_String WRN_CANNOT_FIND_DATASOURCE = (new MessageInstance_String_String(
			"212", "WRN_CANNOT_FIND_DATASOURCE", "Cannot find datasource '{0}' used in workbook '{1}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "WARNING", null));

	public final static MessageInstance_String WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS = (new MessageInstance_String(
			"213", "WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS", "Cannot process data connections for workbook '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "WARNING", null));

	public final static MessageInstance_String WRN_CANNOT_FIND_WORKBOOK = (new MessageInstance_String(
			"214", "WRN_CANNOT_FIND_WORKBOOK", "Cannot find a workbook with id '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "WARNING", null));

	/**
	 * ERROR messages use indexes 301 to 311. ERR_CACHE_CORRUPTED is the only one that takes no
	 * argument.
	 */
	public final static MessageInstance_String ERR_UNSUPPORTED_FILE_TYPE = (new MessageInstance_String(
			"301", "ERR_UNSUPPORTED_FILE_TYPE", "File '{0}' is unsupported.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "ERROR", null));

	/**
	 * The whole text is the argument, so callers can log any error text under one fixed code.
	 */
	public final static MessageInstance_String ERR_GENERIC_ERROR = (new MessageInstance_String(
			"302", "ERR_GENERIC_ERROR", "{0}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String",
					"") }, "ERROR", null));

	/**
	 * {1} follows a period and a space, so the second argument reads as a follow-on sentence after
	 * the model name.
	 */
	public final static MessageInstance_String_String ERR_ERROR_IMPORTING_MODEL = (new MessageInstance_String_String(
			"303", "ERR_ERROR_IMPORTING_MODEL", "An error occurred while importing model {0}. {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "ERROR", null));

	public final static MessageInstance_String_String ERR_ERROR_IMPORTING_WORKBOOK = (new MessageInstance_String_String(
			"304", "ERR_ERROR_IMPORTING_WORKBOOK", "An error occurred while importing workbook {0}. {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "ERROR", null));

	public final static MessageInstance_String_String ERR_ERROR_IMPORTING_DATASOURCE = (new MessageInstance_String_String(
			"305", "ERR_ERROR_IMPORTING_DATASOURCE", "An error occurred while importing data source {0}. {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "ERROR", null));

	public final static MessageInstance_String_String ERR_ERROR_DOWNLOADING_WORKBOOK = (new MessageInstance_String_String(
			"306", "ERR_ERROR_DOWNLOADING_WORKBOOK", "An error occurred while downloading workbook {0}. {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "ERROR", null));

	public final static MessageInstance_String_String ERR_ERROR_DOWNLOADING_DATASOURCE = (new MessageInstance_String_String(
			"307", "ERR_ERROR_DOWNLOADING_DATASOURCE", "An error occurred while downloading data source {0}. {1}",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), 
					new TextLiteralParameter("1", "String", "")}, "ERROR", null));

	public final static MessageInstance_String ERR_SITE = (new MessageInstance_String(
			"309", "ERR_SITE", "Tableau Server reports about an error in a site name. The following sites are available: {0}.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "ERROR", null));
	
	public final static MessageInstance ERR_CACHE_CORRUPTED = (new MessageInstance(
			"310", "ERR_CACHE_CORRUPTED", "Tableau cache directory is corrupted.",
			null, "ERROR", null));
	
	public final static MessageInstance_String ERR_PARSE_WORKBOOK = (new MessageInstance_String(
			"311", "ERR_PARSE_WORKBOOK", "An error occurred while parsing workbook '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "ERROR", null));

	/**
	 * Returns the shared static list itself rather than a copy, so every instance sees the same
	 * entries, and a caller that changes the returned list changes it for all instances.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	// Option and message literals are not declared as TextLiteral, so they are added through the raw list
	static {		
		// Static initializers run in textual order, so this block must stay below every constant
		// it adds; placed earlier, it would add nulls.
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION);
		((ArrayList) ALL_LITERALS).add(BP_DATA_PATH);
		// The order of the add calls is the order the list holds, so this description follows the
		// file option.
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION);
		// Added before BP_SERVER, which refers to it. Both end up in the list as separate entries.
		ALL_LITERALS.add(BP_SERVER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SERVER);
		((ArrayList) ALL_LITERALS).add(BP_SITE);
		((ArrayList) ALL_LITERALS).add(BP_USERNAME);
		((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
		// The three group literals are already TextLiteral, so they need no cast.
		ALL_LITERALS.add(BP_GROUP_ENUM_PROJECT);
		ALL_LITERALS.add(BP_GROUP_ENUM_MY);
		ALL_LITERALS.add(BP_GROUP_ENUM_ALL);
		((ArrayList) ALL_LITERALS).add(BP_GROUP_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_GROUP);
		((ArrayList) ALL_LITERALS).add(BP_SERVER_SUBSET);
		((ArrayList) ALL_LITERALS).add(BP_SERVER_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(STS_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_LOGIN);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_READWORKBOOKS);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_WORKBOOKS_DETECTED);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_DOWNLOAD_WORKBOOK);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_DOWNLOAD_PACKAGE_DETAILS);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_IMPORT_MODEL);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_READDATASOURCES);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_DATASOURCES_DETECTED);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_DOWNLOAD_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_REDOWNLOAD_WORKBOOK);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_REDOWNLOAD_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(STS_SERVER_READDATACONNECTIONS);			
		((ArrayList) ALL_LITERALS).add(STS_IMPORT_FROM_CACHE);	
        ((ArrayList) ALL_LITERALS).add(STS_OVERRIDE_REPO_OBJECTS);
		((ArrayList) ALL_LITERALS).add(DBG_CANNOT_ADD_TWICE);
		((ArrayList) ALL_LITERALS).add(DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_WORKBOOKS_READ);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_DATASOURCES_READ);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE);
		((ArrayList) ALL_LITERALS).add(DBG_SERVER_DATACONNECTIONS_READ);
		((ArrayList) ALL_LITERALS).add(DBG_CONNECTION_WRITE_BEGIN);
		((ArrayList) ALL_LITERALS).add(DBG_CONNECTION_FILE_LINE);
		((ArrayList) ALL_LITERALS).add(DBG_CONNECTION_READ_BEGIN);
		((ArrayList) ALL_LITERALS).add(DBG_CONNECTION_CANNOT_READ);
		((ArrayList) ALL_LITERALS).add(DBG_CONNECTION_CANNOT_WRITE);
		((ArrayList) ALL_LITERALS).add(DBG_WORKBOOK_RECONNECT);
		((ArrayList) ALL_LITERALS).add(DBG_WORKBOOK_CONNECT);
		((ArrayList) ALL_LITERALS).add(DBG_EXPIRE);
		((ArrayList) ALL_LITERALS).add(DBG_DUPLICATE_REPORTITEM);
		((ArrayList) ALL_LITERALS).add(DBG_PROCESSING_FILE);
		((ArrayList) ALL_LITERALS).add(DBG_PARSING_DIMENSIONS);
		((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_JOIN_TYPE);
		((ArrayList) ALL_LITERALS).add(WRN_INCOMPLETE_COLUMN_NAME);
		((ArrayList) ALL_LITERALS).add(WRN_CANNOT_FIND_TABLE_FOR_COLUMN);
		((ArrayList) ALL_LITERALS).add(DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN);
		((ArrayList) ALL_LITERALS).add(WRN_SERVER_EMPTY_REPOSITORYURL);
		((ArrayList) ALL_LITERALS).add(WRN_NOT_SUPPORTED_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(WRN_CANNOT_FIND_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS);
		((ArrayList) ALL_LITERALS).add(WRN_CANNOT_FIND_WORKBOOK);
		((ArrayList) ALL_LITERALS).add(ERR_UNSUPPORTED_FILE_TYPE);
		((ArrayList) ALL_LITERALS).add(ERR_GENERIC_ERROR);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_MODEL);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_WORKBOOK);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_DOWNLOADING_WORKBOOK);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_DOWNLOADING_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(ERR_SITE);
		((ArrayList) ALL_LITERALS).add(ERR_CACHE_CORRUPTED);
		((ArrayList) ALL_LITERALS).add(ERR_PARSE_WORKBOOK);

		// Runs last, once the list is filled, on a new instance whose listAllTextLiterals returns
		// that same static list. As part of the static block, it runs once, when the class is
		// first initialized.
		new MBI_TABLEAU().loadLocalizations();
	}

}
