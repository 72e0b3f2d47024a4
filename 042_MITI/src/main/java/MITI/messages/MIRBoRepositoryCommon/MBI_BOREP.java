/*
 * Defines the localized text catalogue for the repository import bridges: long description texts,
 * bridge option definitions with their enumerations and defaults, and numbered log messages. Each
 * nested message class fixes an argument count and type: none, one to three strings, or a string
 * and an int. Every logging overload of those classes ends in one method that formats the text,
 * builds a LogEvent and passes it to an MIRLogger. All literals are static fields; a static block
 * then adds each one, in declaration order, to one shared list and starts localization loading,
 * and listAllTextLiterals hands that list to the inherited collection logic.
 */
package MITI.messages.MIRBoRepositoryCommon;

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
 * Literals class for localized text of the BusinessObjects repository bridges.
 */
public class MBI_BOREP extends
		 

		TextLiteralsCollection
{

	/**************************************************************************************************
	* Type definition: list of all text literals
	**************************************************************************************************/

	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**************************************************************************************************
	* Prefix definition
	**************************************************************************************************/

	private final static String PREFIX = "MBI_BOREP";

	/**
	 * Static twin of getPrefix, so callers can read the prefix without an instance. The
	 * getGlobalCode overrides in the nested message classes write the literal "MBI_BOREP_"
	 * themselves rather than reading PREFIX. Renaming PREFIX therefore changes what these two
	 * methods return but not the global codes of the messages, and the two would have to be edited
	 * together to stay in step.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Instance-level accessor required by TextLiteralsCollection. It returns the same constant as
	 * the static prefix(), so both paths always agree.
	 */
	@Override
	public String getPrefix()
	{
		return PREFIX;
	}

	/**
	 * Returns a fixed identifier that is independent of PREFIX. The prefix is "MBI_BOREP" while
	 * this value is "MIRBoRepository", so code that needs one of them cannot derive it from the
	 * other.
	 */
	@Override
	protected String getDocumentId()
	{
		return "MIRBoRepository";
	}

	/**************************************************************************************************
	* Text literal prototypes
	**************************************************************************************************/

	public static class TextInstance extends ParameterizedTextLiteral
	{

		/**
		 * Every TextInstance declared in this class passes null for parameters, because none of
		 * these texts carries placeholders and toString below never supplies argument values.
		 */
		public TextInstance(final String code, final String id, final String text, final TextLiteralParameter[] parameters)
		{
			super(code, id, text, parameters);
		}

		/**
		 * Formats with an empty argument array, so the stored text comes back without any values
		 * filled in. The method is final, so subclasses cannot change how a plain text literal
		 * renders.
		 */
		public final String toString()
		{
			return this.createParameterizedText(new String[0]);
		}
	}

	/**************************************************************************************************
	* Message prototypes
	**************************************************************************************************/

	public static class MessageInstance extends MessageLiteral
	{

		/**
		 * Used for messages that take no arguments; every instance of this type below passes null
		 * for parameters. The level string, such as "ERROR" or "STATUS", is kept by the base class
		 * and read back through getLevel when a log event is built.
		 */
		public MessageInstance(final String code, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{
			super(code, id, text, parameters, level, causes);
		}

		/**
		 * Namespaces the base code with this catalogue's prefix so messages from different
		 * catalogues cannot collide. If the base class returned 20, for example, the result would
		 * be MBI_BOREP_20. The same override is repeated in each message class in this file.
		 */
		@Override
		public String getGlobalCode()
		{
			return "MBI_BOREP_" + super.getGlobalCode();
		}

		/**
		 * Renders the message text with an empty argument array, which suits this class because
		 * its messages have no placeholders.
		 */
		public final String toString()
		{
			return this.createParameterizedText(new String[0]);
		}

		/**
		 * Builds the event from three parts: the formatted text, the level and the prefixed global
		 * code, with null for the last constructor argument. The stack trace is attached only when
		 * ex is not null, so a call with no exception yields an event without one. Unlike the
		 * classes that take arguments, this version never calls setParameters, since it has no
		 * values to record.
		 */
		public final LogEvent generateLogEvent(final Throwable ex)
		{
			final String pm = this.createParameterizedText(new String[0]);
			final LogEvent le = new LogEvent(pm, this.getLevel(), this.getGlobalCode(), null);
			if (ex != null)
			{
				le.setStackTrace(ex);
			}
			return le;
		}

		/**
		 * Every other log overload of this class delegates here. This is the single place where an
		 * event is built and handed to the logger, so a change made here applies to all of them.
		 */
		public final void log(final MIRLogger logger, final Throwable ex)
		{
			logger.log(this.generateLogEvent(ex));
		}

		/**
		 * Convenience form: uses the logger from MIRLogger.getLogger() and passes no exception, so
		 * the event carries no stack trace.
		 */
		public final void log()
		{
			this.log(MIRLogger.getLogger(), null);
		}

		/**
		 * Sends the event to a caller-chosen logger without an exception attached.
		 */
		public final void log(final MIRLogger logger)
		{
			this.log(logger, null);
		}

		/**
		 * Attaches ex to an event sent to the logger returned by MIRLogger.getLogger().
		 */
		public final void log(final Throwable ex)
		{
			this.log(MIRLogger.getLogger(), ex);
		}

		/**
		 * Prefixes the formatted text with the global code in square brackets and a space. With a
		 * base code of 20, for example, the result would start with "[MBI_BOREP_20] " and then the
		 * message text.
		 */
		public final String getMessage()
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
		}
	}

	/**
	 * Message class with a single String argument. Because each signature fixes the number of
	 * arguments, a message whose text uses only {0} cannot be called with the wrong count. The
	 * classes that follow repeat this pattern with wider signatures.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{

		/**
		 * The parameters array supplied by each instance declares one descriptor, "0" of kind
		 * "String", which matches the single argument that the methods below accept.
		 */
		public MessageInstance_String(final String code, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{
			super(code, id, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return "MBI_BOREP_" + super.getGlobalCode();
		}

		/**
		 * Wraps p0 in a one-element array, so p0 is the value for parameter 0 ({0}) in the text.
		 */
		public final String toString(final String p0)
		{
			return this.createParameterizedText(new String[] { p0 });
		}

		/**
		 * The same one-element array is built twice: once to format the text, and once to store
		 * the raw value on the event through setParameters. The event therefore carries the
		 * argument both inside the message and separately. The stack trace is again attached only
		 * when ex is not null.
		 */
		public final LogEvent generateLogEvent(final Throwable ex, final String p0)
		{
			final String pm = this.createParameterizedText(new String[] { p0 });
			final LogEvent le = new LogEvent(pm, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[]
			{ p0 });
			if (ex != null)
			{
				le.setStackTrace(ex);
			}
			return le;
		}

		/**
		 * Central log path for this class; the three overloads below fill in the default logger, a
		 * null exception, or both, before calling it.
		 */
		public final void log(final MIRLogger logger, final Throwable ex, final String p0)
		{
			logger.log(this.generateLogEvent(ex, p0));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and attaches no exception.
		 */
		public final void log(final String p0)
		{
			this.log(MIRLogger.getLogger(), null, p0);
		}

		/**
		 * Logs to the logger that is passed in, with no exception attached.
		 */
		public final void log(final MIRLogger logger, final String p0)
		{
			this.log(logger, null, p0);
		}

		/**
		 * Attaches the exception and uses the logger from MIRLogger.getLogger().
		 */
		public final void log(final Throwable ex, final String p0)
		{
			this.log(MIRLogger.getLogger(), ex, p0);
		}

		/**
		 * Same layout as MessageInstance.getMessage: the global code in brackets, a space, then
		 * the text with p0 filled in.
		 */
		public final String getMessage(final String p0)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0 });
		}
	}

	/**
	 * Two-argument String form. Argument order follows the parameter indices, with p0 for {0} and
	 * p1 for {1}, whatever order the placeholders take in the text.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{

		public MessageInstance_String_String(final String code, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{
			super(code, id, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return "MBI_BOREP_" + super.getGlobalCode();
		}

		/**
		 * Formats with {p0, p1}; both values are passed on as given.
		 */
		public final String toString(final String p0, final String p1)
		{
			return this.createParameterizedText(new String[] { p0, p1 });
		}

		/**
		 * Records both raw values with setParameters in the same order that is used for
		 * formatting, then attaches ex only when it is not null.
		 */
		public final LogEvent generateLogEvent(final Throwable ex, final String p0, final String p1)
		{
			final String pm = this.createParameterizedText(new String[] { p0, p1 });
			final LogEvent le = new LogEvent(pm, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[]
			{ p0, p1 });
			if (ex != null)
			{
				le.setStackTrace(ex);
			}
			return le;
		}

		/**
		 * Single point where the two-argument event is built and logged; the other log overloads
		 * route through here.
		 */
		public final void log(final MIRLogger logger, final Throwable ex, final String p0, final String p1)
		{
			logger.log(this.generateLogEvent(ex, p0, p1));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and attaches no exception.
		 */
		public final void log(final String p0, final String p1)
		{
			this.log(MIRLogger.getLogger(), null, p0, p1);
		}

		public final void log(final MIRLogger logger, final String p0, final String p1)
		{
			this.log(logger, null, p0, p1);
		}

		public final void log(final Throwable ex, final String p0, final String p1)
		{
			this.log(MIRLogger.getLogger(), ex, p0, p1);
		}

		/**
		 * Bracketed global code, a space, then the text with both values filled in.
		 */
		public final String getMessage(final String p0, final String p1)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0, p1 });
		}
	}

	/**
	 * Three-argument String form, used in this class only by BOREPO_I_DB_BIND_FAILED,
	 * BOREPO_I_STITCHING_FAILED and STS_LOGIN_SUCCESS.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{

		public MessageInstance_String_String_String(final String code, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{
			super(code, id, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return "MBI_BOREP_" + super.getGlobalCode();
		}

		/**
		 * Formats with {p0, p1, p2}, matching parameters 0, 1 and 2.
		 */
		public final String toString(final String p0, final String p1, final String p2)
		{
			return this.createParameterizedText(new String[] { p0, p1, p2 });
		}

		/**
		 * Same structure as the narrower variants: format the text, record the three raw values
		 * with setParameters, then attach the stack trace only when ex is not null.
		 */
		public final LogEvent generateLogEvent(final Throwable ex, final String p0, final String p1, final String p2)
		{
			final String pm = this.createParameterizedText(new String[] { p0, p1, p2 });
			final LogEvent le = new LogEvent(pm, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[]
			{ p0, p1, p2 });
			if (ex != null)
			{
				le.setStackTrace(ex);
			}
			return le;
		}

		/**
		 * Every three-argument log overload delegates to this method.
		 */
		public final void log(final MIRLogger logger, final Throwable ex, final String p0, final String p1, final String p2)
		{
			logger.log(this.generateLogEvent(ex, p0, p1, p2));
		}

		public final void log(final String p0, final String p1, final String p2)
		{
			this.log(MIRLogger.getLogger(), null, p0, p1, p2);
		}

		public final void log(final MIRLogger logger, final String p0, final String p1, final String p2)
		{
			this.log(logger, null, p0, p1, p2);
		}

		public final void log(final Throwable ex, final String p0, final String p1, final String p2)
		{
			this.log(MIRLogger.getLogger(), ex, p0, p1, p2);
		}

		/**
		 * Bracketed global code, a space, then the text with all three values filled in.
		 */
		public final String getMessage(final String p0, final String p1, final String p2)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0, p1, p2 });
		}
	}

	/**
	 * Mixed form whose second argument is a primitive int; its descriptor is declared as kind
	 * "int". It is used by QUERY_EXECUTION_TIME and MIMB_EXECUTION_TIME.
	 */
	public static class MessageInstance_String_int extends MessageLiteral
	{

		public MessageInstance_String_int(final String code, final String id, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{
			super(code, id, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return "MBI_BOREP_" + super.getGlobalCode();
		}

		/**
		 * The int is turned into text with String.valueOf before formatting. For example, 40
		 * becomes "40" and -5 becomes "-5"; no grouping or locale formatting is applied.
		 */
		public final String toString(final String p0, final int p1)
		{
			return this.createParameterizedText(new String[] { p0, String.valueOf(p1) });
		}

		/**
		 * The converted string, not the int, is what setParameters stores, so the event sees the
		 * same text that appears in the message.
		 */
		public final LogEvent generateLogEvent(final Throwable ex, final String p0, final int p1)
		{
			final String pm = this.createParameterizedText(new String[] { p0, String.valueOf(p1) });
			final LogEvent le = new LogEvent(pm, this.getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[]
			{ p0, String.valueOf(p1) });
			if (ex != null)
			{
				le.setStackTrace(ex);
			}
			return le;
		}

		/**
		 * Central log path for the String and int pair; the overloads below supply the default
		 * logger, a null exception, or both.
		 */
		public final void log(final MIRLogger logger, final Throwable ex, final String p0, final int p1)
		{
			logger.log(this.generateLogEvent(ex, p0, p1));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and attaches no exception.
		 */
		public final void log(final String p0, final int p1)
		{
			this.log(MIRLogger.getLogger(), null, p0, p1);
		}

		public final void log(final MIRLogger logger, final String p0, final int p1)
		{
			this.log(logger, null, p0, p1);
		}

		public final void log(final Throwable ex, final String p0, final int p1)
		{
			this.log(MIRLogger.getLogger(), ex, p0, p1);
		}

		/**
		 * With p0 = "12s" and p1 = 40, for example, the value for {1} is "40" and the result
		 * starts with the bracketed global code followed by a space.
		 */
		public final String getMessage(final String p0, final int p1)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[] { p0, String.valueOf(p1) });
		}
	}

	/**************************************************************************************************
	* Text literals instances
	**************************************************************************************************/

	public final static TextInstance BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION = new TextInstance("BoRepository11ImportDescription", "BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION", "The bridge relies on the Business Objects Designer OLE/COM API to import the Universe metadata.  Therefore, Business Objects Designer must be properly installed on the machine executing this bridge.\n" + "\n" + "The bridge relies on the Business Objects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, Business Objects Desktop Intelligence must be properly installed on the machine executing this bridge.\n" + "\n" + "The bridge relies on the Business Objects Web Intelligence SDK to import Report metadata.\n" + "For XI versions 4.0 SP6 and newer, the WebIntelligence import bridge uses the WebIntelligence RESTful Web Service SDK.\n" + "For XI versions 4.0 up to SP5, the WebIntelligence import bridge uses the deprecated WebIntelligence Report Engine (Rebean) SDK, which provides limited metadata.\n" + "For XI versions up to 3.x, the WebIntelligence import bridge uses the WebIntelligence Report Engine (Rebean) SDK.\n" + "\n" + "The bridge relies on the Semantic Layer java SDK to import Information Design Tool (IDT) universe metadata.\n" + "For XI versions 4.1 and newer, the Semantic Layer java SDK is supported.\n" + "For XI versions 4.0 and older, the Semantic Layer java SDK is not supported.\n" + "\n" + "If unsure whether the Semantic Layer Java SDK is installed properly, be sure to check the following:\n" + "- BusinessObjects Information Design Tool can be started on the machine which the bridge is running on.  It generally is installed as part of the BusinessObjects client tools.\n" + "- In Windows Control Panel > Programs > Programs and Features, you see 'SAP BusinessObjects BI platform 4.1 Client Tools'.\n" + "- In the BusinessObjects client tools installation directory, you see a folder 'SL SDK'. For example: C:\\Program Files (x86)\\SAP BusinessObjects\\SAP BusinessObjects Enterprise XI 4.0\\SL SDK\n" + "\n" + "The required SL SDK is not installed by default. You need to install the SL SDK as an additional component to the Client Tools.\n" + "If the 'SL SDK' folder is not present in the client installation directory:\n" + "- click the button 'Uninstall/Change' on the 'SAP BusinessObjects BI platform 4.1 Client Tools' to run the installation wizard again,\n" + "- Select the Modify option and click Next twice.\n" + "- In the 'Select Features' screen, scroll down to Developer Components and check 'SAP BusinessObjects Semantic Layer Java SDK',\n" + "- Follow the remaining steps to install the Semantic Layer SDK resources on your machine. The 'SL SDK' folder should now be available.\n" + "\n" +

	"There is a tool available from SAP BusinessObjects which can test for some connectivity issues.   Go to Start -> All Programs -> Business Objects XI -> Diagnostic Tool.   You must login with the same credentials as you use with the bridge.   Then go to the menu Tests -> Run All Tests.  You should see that all tests 'Pass'.\n" + "\n" + "In addition, one may customize the configuration file used to control what tests are performed.   It is located at C:\\Program Files (x86)\\Business Objects\\common\\4.0\\java\\lib\\TestClasses.xml in the default SAP BusinessObjects client installation.\n" + "\n" + "If any of these tests fail, please contact the local SAP BusinessObjects Administrator to resolve these issues.   Please refer to Chapter 5, 'Working with Firewalls' in the SAP BusinessObjects Administration Guide.\n" + "\n" + "At runtime, the bridge requires the following SAP BusinessObjects 'servers' to be started and enabled on the SAP BusinessObjects environment:\n" + " - for WebIntelligence Report Engine (Rebean) SDK: WebIntelligenceProcessingServer\n" + " - for WebIntelligence RESTful Web Service SDK: WebApplicationContainerServer (applicable for version XI R4.x)\n" + "\n" + "Use the Central Management Console web application to check:\n" + " - Under the 'Servers' menu: the above servers are available and running correctly\n" + " - Under the 'Applications' menu: the 'RESTful Web Service' is available, it may not be installed by default.\n" + "\n" + "FREQUENTLY ASKED QUESTIONS\n" + "\n" + "Q: What user name and password should I supply as BO login?\n" + "A: Please provide a valid BO user name and password, the same way you would login with Designer or Desktop Intelligence.\n" + " For example: Administrator\n" + "If you are not sure about which user name and password to use, you should contact your BO system administrator.\n" + "For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n" + "- 'Universe Designer Users' to be able to open universes.\n" + "- 'Administrators' to be able to access favorite folders.\n" + "\n" + "Q: The bridge fails to import some universes or reports for an unknown reasons, what can I do ?\n" + "A: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'. \n" + "The application may display an error in a popup window.\n" + "\n" + "Q: Why does the Crystal Report Application Server (RAS) fail to start?\n" + "A: Since version 12.0 (XI 3.0), one needs to configure the RAS manually, as follows:\n" + "- Using the CMS Administration web console, enable the Guest account.\n" + "   As of version XI 3.0, the Guest account is disabled by default.\n" + "- Using the CMS Administration web console, configure the RAS startup command line with a parameter -ipport to specify a port number that you know to be free.  For example, you can set the ipport switch to specify the default port 1566 with -ipport \"1566\".  For further details, see the BusinessObjects Enterprise Administrator's Guide. \n" + "For older versions 11.x, similar recommendations still apply, the Guest account must be enabled, and the RAS server must be running and enabled.  Use the Central Configuration Manager to check the status of the Report Application Server (RAS). \n" + "\n" + "Q: What report file formats does this bridge support?\n" + "A: This bridge can read the report formats supported by BusinessObjects Desktop Intelligence:\n" + "- BusinessObjects documents (*.rep)\n" + "- BusinessObjects document templates (*.ret)\n" + "- BusinessQuery Files (*.bqy)\n" + "- WebIntelligence 2.x documents (*.wqy)\n" + "- Crystal reports (*.rpt) since version 11\n" + "\n" + "Q: What report file formats are not supported?\n" + "A: BusinessObjects Desktop Intelligence and this bridge do not support:\n" + "- WebIntelligence 6.x documents (*.wid)\n" + "- Crystal reports (*.rpt) prior to version 11\n" + "- Crystal OLAP Analysis reports (*.car)\n" + "\n" + "Q: Can this bridge run from an application server as a Windows service?\n" + "A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n" + "\n" + "Q: What are the recommended firewall settings for running this bridge?\n" + "A: This bridge relies on the BusinessObjects client components to be able to communicate reliably with the BO server. \n" + "Designer, DesktopIntelligence, WebIntelligence and Crystal must be able to logon with the CMS, download and open universes and documents.  If your firewall is not properly configured, the bridge may hang indefinitely, or fail with no clear explanation.  For detailed firewall settings, please ask your system administrator and refer to the BusinessObjects documentation.  Alternatively, you can disable the firewall and check the bridge runs correctly without it.\n" + "\n" + "Q: Why some universe dependent report documents appear missing?\n" + "A: The subsetting by universe feature relies on the BO Repository metadata cache of dependency between universes and report documents,  and therefore works well on production environments where all reports are actively used.  However, in the context of BO Repositories in development and test environments,  some universes and/or report documents may have been redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  In such case, all dependent report documents of a given universe may not be detected.  The BO repository cache can be refreshed by editing such document, refreshing the queries, and saving it back into the BO server.\n" + "In order to verify that a particular document is properly linked to its universes in the BO server cache, you can:\n" + "- Start the CMC administration web console (not InfoView)\n" + "- Navigate through the public folders and find the document you are interested in\n" + "- Display the properties of the document\n" + "- The tab labeled 'Universe' (in versions 11.x) or 'Report Universes' (in versions 12.x) shows the universe dependencies\n" + "\n" + "Q: What are the BO requirements to properly use the BO bridges?\n" + "A: Ensure all the following recommendations are met:\n" + "1. The bridge should be installed on a machine with the SAP/Business Objects client installation only.  It should not be installed on a machine which has SAP/Business Objects server.\n" + "2. The bridge should be run as a desktop application, not as a Windows service.\n" + "3. Do not use remote access technologies such as Microsoft Netmeeting, SharedView or Office LiveMeeting,  as COM-based remote access technologies have been known to interfere with the SAP/Business Objects API's and thus bridge function.\n" + "4. Ensure that there are no firewall restrictions for access to the SAP/Business Objects API and server.   If the bridge is failing to connect properly, disable the firewall temporarily to ensure that it is not the cause of the failure.\n" + "5. Always use the SAP/Business Objects user 'Administrator' when using this bridge,  as many of the API calls that the bridge uses provide complete information only if one connects as the user 'Administrator'.\n" + "6. Be sure that the latest SAP/Business Objects service packs are installed, and that they are installed consistently on the server and client machines.\n" + "7. Clean up the temporary universe download directory, as some stale or locked files can prevent importing universes.  Delete all temporary files from this directory.  This directory path is configured in Designer: Tools menu -> Options -> Save -> Default Universe Folder.  This directory path may be saved in the registry in: HKEY_LOCAL_MACHINE\\SOFTWARE\\Business Objects\\Suite XXXX\\default\\Shared\\General\\Directories\\Universes\n" + "8. If there are any 'designer.exe' processes running on the system before running the bridge, terminate them using the task manager, as they could interfere with proper COM apis execution.\n" + "\n" + "Q: Why are some universes imported which are not in the folders specified for the import?\n" + "A: The bridge tries to harvest a self-contained set of BO objects.  If the bridge parameter 'Add dependent objects = True' the bridge will import all reports dependent on the specified universes and in case these reports depend on any other universes the bridge should import them as well, in order to be sure these reports are fully defined.\n" + "\n" + "SUPPORT\n" + "\n" + "Q: How do I provide metadata to the support team to reproduce an issue?\n" + "A: Provide the following files:\n" + "- For Business Objects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled.\n" + "\n" + "- For Business Objects 11.x and 12.x (XI), it is no longer possible to exchange metadata as files between different Central Management Server repositories. \n" + "To exchange universe(s) and document(s) between two CMS repositories, create a Business Intelligence Archive file (*.BIAR) using the Business Objects Import Wizard utility (ImportWiz.exe)  and include the universe(s) and document(s) of interest in it.\n" + "\n" +

	"- for Business Objects 14.x  (XI R4): using the Lifecycle Management Console, create a promotion job that has the required Infoobjects in it. Export the job as BIAR file.  Below is the outline (for more details please see \"Lifecycle management console for SAP BusinessObjects Business Intelligence platform 4.0 User Guide\"):\n" + " 1. Log into the lifecycle management console application. By default, you will be taken to the \"Promotion Jobs\" page.\n" + " 2. Select New Job.\n" + " 3. Enter the name, description, and keywords for the job in the appropriate fields.\n" + " 4. In the \"Save Job in\" field, browse and select the repository folder where you want to save the job.\n" + " 5. From the Source drop-down list, select the current system.\n" + "    If the name of the current system is not listed, select the Login to a new CMS option. A new window is launched. Enter the name of the current system along with the user name and password.\n" + " 6. In the Destination drop-down list, select \"Output to LCMBIAR File\".\n" + " 7. Click Create. A new job is created and stored in the CMS repository of the current system.\n" + " 8. Add Infoobjects to the Job (including universes of interest). You can also use the Manage Dependencies option to include the dependents of the selected Infoobjects.\n" + " 9. Once done adding Infoobjects to the job, click Promote. The \"Promote\" window appears.\n" + "10.Click Export. You can choose to save the resulting BIAR file to a File System or an FTP location.\n" + "    Send the BIAR file to the support team.\n" + "\n" + "Q: Is there a way to test that the WebIntelligence RESTful Web Service is working correctly?\n" + "A: It is possible to test the Business Objects 14.x (XI R4) WebIntelligence RESTful Web Service by connecting to the following URLs:\n" + "Login api: http://boserver:6405/biprws/logon/long\n" + "InfoStore api: http://boserver:6405/biprws/infostore/12345\n" + "\n" + "The developer documentation is available at:\n" + "http://help.sap.com/businessobject/product_guides/boexir4/en/xi4sp9_webi_restful_ws_en.pdf\n" + "The Curl command line utility allows automating such api calls as command line scripts:\n" + "http://curl.haxx.se/\n",

	null);

	public final static TextInstance BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION = new TextInstance("BoRepository5to6ImportDescription", "BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION", "The bridge relies on the Business Objects Designer OLE/COM API to import the Universe metadata.  Therefore, Business Objects Designer must be properly installed on the machine executing this bridge.\n" + "\n" + "The bridge relies on the Business Objects Desktop Intelligence COM/OLE API to import the Report metadata.  Therefore, Business Objects Desktop Intelligence must be properly installed on the machine executing this bridge.\n" + "\n" + "FREQUENTLY ASKED QUESTIONS\n" + "\n" + "Q: What user name and password should I supply as BO login?\n" + "A: Please provide a valid BO user name and password, the same way you would login with Designer or Desktop Intelligence. \n" + "For example: supervisor (version 6.x)\n" + "If you are not sure about which user name and password to use, you should contact your BO system administrator.\n" + "\n" + "Q: The bridge fails to import some universes or reports for an unknown reasons, what can I do ?\n" + "A: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.\n" + "The application may display an error in a popup window.\n" + "\n" + "Q: What report file formats does this bridge support?\n" + "A: This bridge can read the report formats supported by BusinessObjects Desktop Intelligence:\n" + "- BusinessObjects documents (*.rep)\n" + "- BusinessObjects document templates (*.ret)\n" + "- BusinessQuery Files (*.bqy)\n" + "- WebIntelligence 2.x documents (*.wqy)\n" + "\n" + "Q: What report file formats are not supported?\n" + "A: BusinessObjects Desktop Intelligence and this bridge do not support:\n" + "- WebIntelligence 6.x documents (*.wid)\n" + "- Crystal reports (*.rpt)\n" + "- Crystal OLAP Analysis reports (*.car)\n" + "\n" + "Q: Can this bridge run from an application server as a Windows service?\n" + "A: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n" + "\n" + "SUPPORT\n" + "\n" + "Q: How do I provide metadata to the support team to reproduce an issue?\n" + "A: For Business Objects 6.x, save the universe(s) as UNV file(s) and document(s) as REP file(s) with check the check-box 'Save for all users' enabled.\n",

	null);

	//*********************************************************************************
	//*** options
	//*********************************************************************************

	public final static TextLiteral BP_VERSION_ENUM_6_5_1 = new TextLiteral("6.5.1", "BP_VERSION_ENUM_6_5_1", "6.5.1");;

	/**
	 * Each int constant beside an enumeration literal equals that literal's index in its
	 * enumeration array. Here 6.5.1 is entry 0 of BP_VERSION56_ENUM, 6.1.3 is entry 1, and so on
	 * through 6.0 at entry 4. Reordering an array without renumbering these constants breaks that
	 * correspondence.
	 */
	public final static int _BP_VERSION_ENUM_6_5_1 = 0;

	public final static TextLiteral BP_VERSION_ENUM_6_1_3 = new TextLiteral("6.1.3", "BP_VERSION_ENUM_6_1_3", "6.1.3");;

	public final static int _BP_VERSION_ENUM_6_1_3 = 1;

	public final static TextLiteral BP_VERSION_ENUM_6_1B = new TextLiteral("6.1b", "BP_VERSION_ENUM_6_1B", "6.1b");;

	public final static int _BP_VERSION_ENUM_6_1B = 2;

	public final static TextLiteral BP_VERSION_ENUM_6_1 = new TextLiteral("6.1", "BP_VERSION_ENUM_6_1", "6.1");;

	public final static int _BP_VERSION_ENUM_6_1 = 3;

	public final static TextLiteral BP_VERSION_ENUM_6_0 = new TextLiteral("6.0", "BP_VERSION_ENUM_6_0", "6.0");;

	public final static int _BP_VERSION_ENUM_6_0 = 4;

	/**
	 * The order of this array sets the positions that the _BP_VERSION_ENUM_6_* constants above
	 * record: 0 through 4, in the order listed.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION56_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION56_ENUM", "BP_VERSION56_ENUM", "", new TextLiteral[]
	{ BP_VERSION_ENUM_6_5_1, BP_VERSION_ENUM_6_1_3, BP_VERSION_ENUM_6_1B, BP_VERSION_ENUM_6_1, BP_VERSION_ENUM_6_0 });

	/**
	 * Enumerated option: the label appears twice, then the type "Enumerated", the description, the
	 * enumeration and the default member. The default, BP_VERSION_ENUM_6_5_1, is entry 0 of its
	 * enumeration.
	 */
	public final static BridgeOptionLiteral BP_VERSION56 = new BridgeOptionLiteral("BP_VERSION56", "BP_VERSION56", "Version", "Version", "Enumerated", "Select here the version of Business Objects you want to connect to.\n This software version must be installed on the computer running this bridge.\n", BP_VERSION56_ENUM, BP_VERSION_ENUM_6_5_1);

	public final static TextLiteral BP_VERSION_AUTO_DETECT = new TextLiteral("Auto detect", "BP_VERSION_AUTO_DETECT", "Auto detect");;

	/**
	 * Auto detect is entry 0 of BP_VERSION11_ENUM, which is a separate list from
	 * BP_VERSION56_ENUM. An index such as 0 therefore means a different member depending on which
	 * enumeration it belongs to.
	 */
	public final static int _BP_VERSION_AUTO_DETECT = 0;

	/**
	 * For some version literals the first argument, "14.1", differs from the third, which adds a
	 * bracketed release name. Code that compares option values should not assume that the two
	 * strings are equal.
	 */
	public final static TextLiteral BP_VERSION_ENUM_14_1 = new TextLiteral("14.1", "BP_VERSION_ENUM_14_1", "14.1 (XI R4.1)");;

	public final static int _BP_VERSION_ENUM_14_1 = 1;

	public final static TextLiteral BP_VERSION_ENUM_14_0_6 = new TextLiteral("14.0.6", "BP_VERSION_ENUM_14_0_6", "14.0.6 (XI R4.0 SP6 and above)");;

	public final static int _BP_VERSION_ENUM_14_0_6 = 2;

	public final static TextLiteral BP_VERSION_ENUM_14_0 = new TextLiteral("14.0", "BP_VERSION_ENUM_14_0", "14.0 (XI R4.0 up to SP5)");;

	public final static int _BP_VERSION_ENUM_14_0 = 3;

	public final static TextLiteral BP_VERSION_ENUM_12_1 = new TextLiteral("12.1", "BP_VERSION_ENUM_12_1", "12.1 (XI R3.1)");;

	public final static int _BP_VERSION_ENUM_12_1 = 4;

	public final static TextLiteral BP_VERSION_ENUM_12_0 = new TextLiteral("12.0", "BP_VERSION_ENUM_12_0", "12.0 (XI R3)");;

	public final static int _BP_VERSION_ENUM_12_0 = 5;

	public final static TextLiteral BP_VERSION_ENUM_11_5 = new TextLiteral("11.5", "BP_VERSION_ENUM_11_5", "11.5 (XI R2)");;

	public final static int _BP_VERSION_ENUM_11_5 = 6;

	public final static TextLiteral BP_VERSION_ENUM_11_0 = new TextLiteral("11.0", "BP_VERSION_ENUM_11_0", "11.0 (XI)");;

	public final static int _BP_VERSION_ENUM_11_0 = 7;

	/**
	 * Fixes the order Auto detect (0), 14.1 (1), 14.0.6 (2), 14.0 (3), 12.1 (4), 12.0 (5), 11.5
	 * (6) and 11.0 (7). That order matches the int constants declared above.
	 */
	public final static BridgeOptionEnumerationLiteral BP_VERSION11_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION11_ENUM", "BP_VERSION11_ENUM", "", new TextLiteral[]
	{ BP_VERSION_AUTO_DETECT, BP_VERSION_ENUM_14_1, BP_VERSION_ENUM_14_0_6, BP_VERSION_ENUM_14_0, BP_VERSION_ENUM_12_1, BP_VERSION_ENUM_12_0, BP_VERSION_ENUM_11_5, BP_VERSION_ENUM_11_0 });

	/**
	 * Same shape as BP_VERSION56, but the enumeration is BP_VERSION11_ENUM and the default is
	 * BP_VERSION_AUTO_DETECT, entry 0.
	 */
	public final static BridgeOptionLiteral BP_VERSION11 = new BridgeOptionLiteral("BP_VERSION11", "BP_VERSION11", "Version", "Version", "Enumerated", "Select here the version of Business Objects you want to connect to.\n" + "This software version must be installed on the computer running this bridge.\n" + "Using 'Auto detect', the bridge will try to recognize the version of the BusinessObjects client software installed locally.\n" + "Note that applying different Business Objects Service Packs may or may not change the version number.\n" + "\n" + "For all 14.1 (XI R4.1) Service Packs, select 14.1 as version.\n" + "\n" + "For 14.0 (XI R4.0) Service Pack 6 and above, select 14.0.6 as version.\n" + "\n" + "For 14.0 (XI R4.0) up to Service Pack 5, select 14.0 as version.\n" + "\n" + "For all 12.1 (XI R3.1) Service Packs, select 12.1 as version or 'Auto detect'.\n" + "\n" + "For all 11.5 (XI R2) Service Packs, select 11.5 as version or 'Auto detect'.\n" + "\n" + "For all 11.0 (XI) Service Packs, select 11.0 as version or 'Auto detect'.", BP_VERSION11_ENUM, BP_VERSION_AUTO_DETECT);

	/**
	 * Boolean option that borrows MBCM.BOOLEAN_ENUM and its true value. Those literals belong to
	 * MBCM, so only this option itself is added to this class's list in the static block.
	 */
	public final static BridgeOptionLiteral BP_ADD_DEPENDENT_OBJECTS = new BridgeOptionLiteral("BP_ADD_DEPENDENT_OBJECTS", "BP_ADD_DEPENDENT_OBJECTS", "Add dependent objects", "Add dependent objects", "Boolean", "This parameter allows selection of documents that depend on the selected universes.\n" + "\n" + "'True' - The documents dependent on selected universes are imported. (default)\n" + "'False' - The documents dependent on selected universes are not imported.\n" + "\n" + "WARNING: This feature relies on the BO Repository metadata cache of dependency between universes and report documents,  and therefore works well on production environments where all reports are actively used.  However, in the context of BO Repositories in development and test environments,  some universes and/or report documents may have been redesigned or moved leaving inaccurate dependency information in the BO Repository cache.  In such case, all dependent report documents of a given universe may not be detected.  The BO repository cache can be refreshed by loading such modified or moved report documents and refreshing the queries. ", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

	public final static TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE = new TextLiteral("None", "BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE", "None");;

	/**
	 * Index 0 of BP_ADD_SPECIFIC_OBJECTS_ENUM, which is also the default of
	 * BP_ADD_SPECIFIC_OBJECTS.
	 */
	public final static int _BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE = 0;

	public final static TextLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS = new TextLiteral("Universe independent Documents", "BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS", "Universe independent Documents");;

	public final static int _BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS = 1;

	/**
	 * Two-member enumeration: None (0) and Universe independent Documents (1).
	 */
	public final static BridgeOptionEnumerationLiteral BP_ADD_SPECIFIC_OBJECTS_ENUM = new BridgeOptionEnumerationLiteral("BP_ADD_SPECIFIC_OBJECTS_ENUM", "BP_ADD_SPECIFIC_OBJECTS_ENUM", "", new TextLiteral[]
	{ BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE, BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS });

	/**
	 * Defaults to the None member, index 0.
	 */
	public final static BridgeOptionLiteral BP_ADD_SPECIFIC_OBJECTS = new BridgeOptionLiteral("BP_ADD_SPECIFIC_OBJECTS", "BP_ADD_SPECIFIC_OBJECTS", "Add specific objects", "Add specific objects", "Enumerated", "This parameter allows selection of additional objects.\n" + "\n" + "'Universe independent Documents' - The documents that do not depend on any universe are imported.\n", BP_ADD_SPECIFIC_OBJECTS_ENUM, BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE);

	/**
	 * Default values for String options are TextInstance objects with null parameters. This keeps
	 * them in the localized literal list rather than leaving them as bare Java strings.
	 */
	public final static TextInstance BP_REPOSITORY56_NAME_DEFAULT = new TextInstance("BP_REPOSITORY56_NAME_DEFAULT", "BP_REPOSITORY56_NAME_DEFAULT", "bomain", null);

	public final static TextInstance BP_REPOSITORY11_NAME_DEFAULT = new TextInstance("BP_REPOSITORY11_NAME_DEFAULT", "BP_REPOSITORY11_NAME_DEFAULT", "localhost", null);

	/**
	 * Options come in pairs whose names contain 56 or 11. Each pair has a separate label,
	 * description and default, here "bomain" for the 56 form and "localhost" for the 11 form.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY56_NAME = new BridgeOptionLiteral("BP_REPOSITORY56_NAME", "BP_REPOSITORY56_NAME", "Repository name", "Repository name", "String", "Enter here the name of the Business Objects repository to login to.\n\nFor Business Objects version 6.x it is the name of the repository defined by the Supervisor application.  For example: bomain", null, BP_REPOSITORY56_NAME_DEFAULT);

	/**
	 * Type "String" with null as the enumeration, so the value is free text; its default is
	 * BP_REPOSITORY11_NAME_DEFAULT.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY11_NAME = new BridgeOptionLiteral("BP_REPOSITORY11_NAME", "BP_REPOSITORY11_NAME", "System", "System", "String", "Enter here the name of the Business Objects repository to login to.\n\nFor Business Objects version 11.x and 12.x (XI), it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost  If the CMS server is configured in a Cluster environment, the cluster name can be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n", null, BP_REPOSITORY11_NAME_DEFAULT);

	public final static TextInstance BP_REPOSITORY56_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY56_USER_NAME_DEFAULT", "BP_REPOSITORY56_USER_NAME_DEFAULT", "supervisor", null);

	public final static TextInstance BP_REPOSITORY11_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY11_USER_NAME_DEFAULT", "BP_REPOSITORY11_USER_NAME_DEFAULT", "Administrator", null);

	/**
	 * User name option of the 56 family; its default is BP_REPOSITORY56_USER_NAME_DEFAULT
	 * ("supervisor").
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY56_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY56_USER_NAME", "BP_REPOSITORY56_USER_NAME", "Repository user name", "Repository user name", "String", "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.\n" + "For example: supervisor (version 6.x)\n" + "If you are not sure about which user name and password to use, you should contact your BO system administrator.\n" + "\n" + "This import bridge is warrantied to be read only and will never affect the Repository contents. It is therefore safe to attempt the initial metadata harvesting  as 'Administrator' in order to ensure that the entire Repository content is extracted without any access permission issue. Eventually, the administrator can set up a 'read only' user.\n" + "\n" + "Refer to the tool documentation on permissions and security for more details.", null, BP_REPOSITORY56_USER_NAME_DEFAULT);

	/**
	 * User name option of the 11 family; its default is BP_REPOSITORY11_USER_NAME_DEFAULT
	 * ("Administrator").
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY11_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY11_USER_NAME", "BP_REPOSITORY11_USER_NAME", "User name", "User name", "String", "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. \n" + "For example: Administrator (versions 11.x and 12.x)\n" + "If you are not sure about which user name and password to use, you should contact your company BO system administrator (supervisor).\n" + "For version 11.x and 12.x (XI), the user should be a member of BusinessObjects groups:\n" + "- 'Universe Designer Users' to be able to open universes.\n" + "- 'Administrators' to be able to access favorite folders.\n", null, BP_REPOSITORY11_USER_NAME_DEFAULT);

	/**
	 * A single default literal serves both password options below, so changing it affects both
	 * families.
	 */
	public final static TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);

	/**
	 * Declared with type "Password" rather than "String"; otherwise it has the same shape as the
	 * free-text options.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY56_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY56_USER_PASSWORD", "BP_REPOSITORY56_USER_PASSWORD", "Repository user password", "Repository user password", "Password", "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. Enter the user password here.\n", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);

	/**
	 * The 11 family's password option; it shares BP_REPOSITORY_USER_PASSWORD_DEFAULT with the 56
	 * form above.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY11_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY11_USER_PASSWORD", "BP_REPOSITORY11_USER_PASSWORD", "Password", "Password", "Password", "A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login. Enter the user password here.\n", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);

	/**
	 * The three ODBC options that follow have no 56 or 11 split, and each pairs with its own
	 * default literal declared just before it.
	 */
	public final static TextInstance BP_REPOSITORY_ODBC_DSN_DEFAULT = new TextInstance("BP_REPOSITORY_ODBC_DSN_DEFAULT", "BP_REPOSITORY_ODBC_DSN_DEFAULT", "", null);

	/**
	 * String option with null enumeration; its default is BP_REPOSITORY_ODBC_DSN_DEFAULT.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_ODBC_DSN = new BridgeOptionLiteral("BP_REPOSITORY_ODBC_DSN", "BP_REPOSITORY_ODBC_DSN", "Repository ODBC DSN", "Repository ODBC DSN", "String", "This bridge can connect to the Business Objects repository database to retrieve   the list of domains, categories and documents.\n" + "\n" + "Specify here the ODBC Data Source Name (DSN) to connect to the repository database.\n" + "\n" + "Use the ODBC Administrator to configure the DSN for the repository database.\n", null, BP_REPOSITORY_ODBC_DSN_DEFAULT);

	public final static TextInstance BP_REPOSITORY_ODBC_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_ODBC_USER_NAME_DEFAULT", "BP_REPOSITORY_ODBC_USER_NAME_DEFAULT", "", null);

	/**
	 * String option; its default is BP_REPOSITORY_ODBC_USER_NAME_DEFAULT.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_ODBC_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_ODBC_USER_NAME", "BP_REPOSITORY_ODBC_USER_NAME", "Repository ODBC user name", "Repository ODBC user name", "String", "This bridge can connect to the Business Objects repository database to retrieve the list of domains, categories and documents.\n" + "\n" + "Specify here the ODBC user to connect to the repository database.\n" + "\n" + "Use the ODBC Administrator to configure the DSN for the repository database.\n", null, BP_REPOSITORY_ODBC_USER_NAME_DEFAULT);

	public final static TextInstance BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT", "", null);

	/**
	 * Password-type option; its default is BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_ODBC_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_ODBC_USER_PASSWORD", "BP_REPOSITORY_ODBC_USER_PASSWORD", "Repository ODBC user password", "Repository ODBC user password", "Password", "This bridge can connect to the Business Objects repository database to retrieve the list of domains, categories and documents.\n" + "\n" + "Specify here the ODBC password to connect to the repository database.\n" + "\n" + "Use the ODBC Administrator to configure the DSN for the repository database.\n", null, BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT);

	/**
	 * Shared by BP_REPOSITORY_SUBSET11 and BP_REPOSITORY_SUBSET56.
	 */
	public final static TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance("BP_REPOSITORY_SUBSET_DEFAULT", "BP_REPOSITORY_SUBSET_DEFAULT", "", null);

	/**
	 * Uses its own type string, "Repository_Subset". The description says several entries are
	 * separated by semicolons.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_SUBSET11 = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET11", "BP_REPOSITORY_SUBSET11", "Repository subset", "Repository subset", "Repository_Subset", "This option is used to access objects stored in a remote BusinessObjects Repository.\n" + "\n" + "You can specify here multiple IDs of universes, reports and/or folders, to be retrieved, separated by semicolon (;) character.\n", null, BP_REPOSITORY_SUBSET_DEFAULT);

	/**
	 * Same type and default as BP_REPOSITORY_SUBSET11; only the description differs.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_SUBSET56 = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET56", "BP_REPOSITORY_SUBSET56", "Repository subset", "Repository subset", "Repository_Subset", "This option is used to access objects stored in a remote BusinessObjects Repository.\n" + "\n" + "You can specify here multiple paths of universes to be retrieved, separated by semicolon (;) characters.\n" + "\n" + "For Business Objects version 6.x, the format of universes path is: UniverseDomain/UniverseName. Example: Universe/beach; Universe/efashion\n", null, BP_REPOSITORY_SUBSET_DEFAULT);

	public final static TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES = new TextLiteral("Universes only", "BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES", "Universes only");;

	/**
	 * Index of the Universes only member in BP_REPOSITORY_BROWSING_MODE_ENUM.
	 */
	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES = 0;

	public final static TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS = new TextLiteral("Connections only", "BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS", "Connections only");;

	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS = 1;

	public final static TextLiteral BP_REPOSITORY_BROWSING_MODE_ENUM_ALL = new TextLiteral("All", "BP_REPOSITORY_BROWSING_MODE_ENUM_ALL", "All");;

	public final static int _BP_REPOSITORY_BROWSING_MODE_ENUM_ALL = 2;

	/**
	 * Three members: Universes only (0), Connections only (1) and All (2).
	 */
	public final static BridgeOptionEnumerationLiteral BP_REPOSITORY_BROWSING_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_BROWSING_MODE_ENUM", "BP_REPOSITORY_BROWSING_MODE_ENUM", "", new TextLiteral[]
	{ BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES, BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS, BP_REPOSITORY_BROWSING_MODE_ENUM_ALL });

	/**
	 * The default is the All member, index 2, not the first entry of the enumeration.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_BROWSING_MODE = new BridgeOptionLiteral("BP_REPOSITORY_BROWSING_MODE", "BP_REPOSITORY_BROWSING_MODE", "Repository browsing mode", "Repository browsing mode", "Enumerated", "Specifies what will be retrieved when browsing for available objects in the BusinessObjects repository.\n" + "'Universes only' - The tree of Universes and Folders is retrieved. No documents are retrieved.\n" + "'Connections only' - The list of Connections is retrieved.\n" + "'All' - The tree of Universes, Folders and Documents is retrieved. This mode requires more time to complete on large repositories. This is the default.\n", BP_REPOSITORY_BROWSING_MODE_ENUM, BP_REPOSITORY_BROWSING_MODE_ENUM_ALL);

	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");;

	/**
	 * Index of the Enterprise member in BP_REPOSITORY_AUTHENTICATION_MODE_ENUM.
	 */
	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;

	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");;

	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;

	public final static TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");;

	public final static int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;

	/**
	 * Three members: Enterprise (0), LDAP (1) and Windows AD (2).
	 */
	public final static BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "", new TextLiteral[]
	{ BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD });

	/**
	 * Defaults to the Enterprise member, index 0.
	 */
	public final static BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to be performed.\n" + "\n" + "'Enterprise' - Business Objects Enterprise login.\n" + "'LDAP' - Login using an LDAP server.\n" + "'Windows AD' - Login using a Windows Active Directory server.\n" + "\n" + "The default authentication mode is 'Enterprise'.\n" + "\n" + "Note: Windows AD authentication can be configured using Kerberos configuration files.\n" + "Update the file $InstallDir/conf/conf.properties to specify the java virtual machine parameters:\n" + "M_JAVA_OPTIONS=-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf -Djava.security.krb5.conf=C:\\Windows\\krb5.ini\n" + "\n" + "For details, see SAP Note 1621106:\n" + "http://service.sap.com/sap/support/notes/1621106", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);

	public final static TextInstance BP_JAVA_API_PATH_DEFAULT = new TextInstance("BP_JAVA_API_PATH_DEFAULT", "BP_JAVA_API_PATH_DEFAULT", "", null);

	/**
	 * Type "Directory", with BP_JAVA_API_PATH_DEFAULT as its default value.
	 */
	public final static BridgeOptionLiteral BP_JAVA_API_PATH = new BridgeOptionLiteral("BP_JAVA_API_PATH", "BP_JAVA_API_PATH", "Java API path", "Java API path", "Directory", "The bridge reads metadata from the BusinessObjects Enterprise Server using BusinessObjects remote access Java JAR libraries.\n" + "Specify in this parameter the directory path where the JAR libraries are located.\n" + "\n" + "This parameter is optional. If the value is left empty, the bridge will try to autodetect the location of the BusinessObjects JAR libraries.\n" + "\n" + "The client installation usually provides the libraries in the following directory:\n" + "\n" + "For BusinessObjects 12.0 and 12.1:\n" + "C:\\Program Files\\Business Objects\\common\\4.0\\java\\lib\n" + "\n" + "For BusinessObjects 11.5:\n" + "C:\\Program Files\\Business Objects\\common\\3.5\\java\\lib\n" + "\n" + "For BusinessObjects 11.0:\n" + "C:\\Program Files\\Common Files\\Business Objects\\3.0\\java\\lib\n", null, BP_JAVA_API_PATH_DEFAULT);

	/**
	 * The only option here with a null default as well as a null enumeration, so code that reads
	 * its default must allow for null. Its description text is "Hidden parameter".
	 */
	public final static BridgeOptionLiteral BP_UNIVERSE_DIRECTORY = new BridgeOptionLiteral("BP_UNIVERSE_DIRECTORY", "BP_UNIVERSE_DIRECTORY", "Universe directory", "Universe directory", "Directory", "Hidden parameter", null, null);

	//*********************************************************************************
	//*** messages
	//*********************************************************************************

	public final static MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String("1", "OBJECT_NOT_FOUND", "Could not find object '{0}'", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), },
		"ERROR", null);

	/**
	 * Messages take a numeric code string, an id, the text, parameter descriptors, a level and
	 * possible causes, and every one here passes null for causes. Codes are distinct across the
	 * class. The message class must match the placeholders: this text uses {0} and {1}, so it is a
	 * two-String message.
	 */
	public final static MessageInstance_String_String CLIENT_VERSION_CONFLICT = new MessageInstance_String_String("2", "CLIENT_VERSION_CONFLICT", "The detected BusinessObjects client version '{0}' does not match with the specified version '{1}'. Trying anyway.", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"WARNING", null);

	/**
	 * Level "WARNING"; p0 is the universe name placed into {0}.
	 */
	public final static MessageInstance_String MANY_UNIVERSES_WITH_NAME = new MessageInstance_String("3", "MANY_UNIVERSES_WITH_NAME", "Detected ambiguity, there are 2 or more universes with name '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "WARNING", null);

	public final static MessageInstance_String DETECTED_BO_JAVA_SDK = new MessageInstance_String("4", "DETECTED_BO_JAVA_SDK", "Detected BusinessObjects Java API path: {0}", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "INFO", null);

	/**
	 * Argument-free messages use MessageInstance and pass null for parameters; their text contains
	 * no placeholders.
	 */
	public final static MessageInstance COULD_NOT_DETECT_BO_JAVA_SDK = new MessageInstance("5", "COULD_NOT_DETECT_BO_JAVA_SDK", "Could not detect BusinessObjects installation. Please specify a value for the 'Java API path' parameter.", null, "ERROR", null);

	public final static MessageInstance COULD_NOT_DETECT_BO_INSTALLATION = new MessageInstance("6", "COULD_NOT_DETECT_BO_INSTALLATION", "Could not detect BusinessObjects installation. Please verify the BusinessObjects client software is correctly installed.", null, "ERROR", null);

	public final static MessageInstance BOREPO_I_POST_PROCESSING = new MessageInstance("7", "BOREPO_I_POST_PROCESSING", "Post-processing the imported metadata...", null, "STATUS", null);

	public final static MessageInstance COULD_NOT_DETECT_BO_VERSION = new MessageInstance("8", "COULD_NOT_DETECT_BO_VERSION", "Could not detect BusinessObjects client version.", null, "WARNING", null);

	public final static MessageInstance_String DETECTED_BO_VERSION = new MessageInstance_String("9", "DETECTED_BO_VERSION", "Detected BusinessObjects client version '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "INFO", null);

	/**
	 * Level "ERROR", unlike CLIENT_VERSION_CONFLICT, which is only a "WARNING".
	 */
	public final static MessageInstance_String BO_VERSION_NOT_SUPPORTED = new MessageInstance_String("10", "BO_VERSION_NOT_SUPPORTED", "BusinessObjects version '{0}' is not recognized by this bridge. Please specify the version explicitly.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	/**
	 * Level "FATAL". p0 fills {0} and p1 fills {1}, matching the order of the two descriptors.
	 */
	public final static MessageInstance_String_String SERVER_VERSION_CONFLICT = new MessageInstance_String_String("11", "SERVER_VERSION_CONFLICT", "The detected BusinessObjects server version '{0}' does not match with the expected version '{1}'", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"FATAL", null);

	/**
	 * Status and error messages come in pairs for each kind of import: codes 12 and 13 here, then
	 * 14 and 15, 16 and 17, 18 and 19, 65 and 66, 69 and 70. Each pair shares the same two
	 * arguments.
	 */
	public final static MessageInstance_String_String BOREPO_I_DESIGNER_IMPORT = new MessageInstance_String_String("12", "BOREPO_I_DESIGNER_IMPORT", "Importing universe: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String BOREPO_I_DESIGNER_IMPORT_ERROR = new MessageInstance_String_String("13", "BOREPO_I_DESIGNER_IMPORT_ERROR", "An error occurred while importing universe '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_REPORTER_IMPORT = new MessageInstance_String_String("14", "BOREPO_I_REPORTER_IMPORT", "Importing Desktop Intelligence document: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String BOREPO_I_REPORTER_IMPORT_ERROR = new MessageInstance_String_String("15", "BOREPO_I_REPORTER_IMPORT_ERROR", "An error occurred while importing Desktop Intelligence document '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_WEBI_IMPORT = new MessageInstance_String_String("16", "BOREPO_I_WEBI_IMPORT", "Importing Web Intelligence document: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String BOREPO_I_WEBI_IMPORT_ERROR = new MessageInstance_String_String("17", "BOREPO_I_WEBI_IMPORT_ERROR", "An error occurred while importing Web Intelligence document '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_CRYSTAL_IMPORT = new MessageInstance_String_String("18", "BOREPO_I_CRYSTAL_IMPORT", "Importing Crystal Reports document: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String BOREPO_I_CRYSTAL_IMPORT_ERROR = new MessageInstance_String_String("19", "BOREPO_I_CRYSTAL_IMPORT_ERROR", "An error occurred while importing Crystal Reports document '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Code 20; level "FATAL" with no arguments.
	 */
	public final static MessageInstance BOREPO_I_FAILED_INITIALIZATION = new MessageInstance("20", "BOREPO_I_FAILED_INITIALIZATION", "Failed during bridge initialization", null, "FATAL", null);

	/**
	 * The whole text is "{0}", so the logged message is exactly the string the caller passes.
	 * ERR_LOGIN_ERROR and EXCEPTION below work the same way.
	 */
	public final static MessageInstance_String BOREPO_I_DB_CONNECTION_FAILED = new MessageInstance_String("21", "BOREPO_I_DB_CONNECTION_FAILED", "{0}", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	public final static MessageInstance_String BOREPO_I_DB_CONNECTION_SUCCESS = new MessageInstance_String("22", "BOREPO_I_DB_CONNECTION_SUCCESS", "Successfully connected to the database via DSN '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "INFO", null);

	public final static MessageInstance BOREPO_I_DB_TRANSACTION_FAILED = new MessageInstance("23", "BOREPO_I_DB_TRANSACTION_FAILED", "Could not create a transaction", null, "ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_DB_STATEMENT_FAILED = new MessageInstance_String_String("24", "BOREPO_I_DB_STATEMENT_FAILED", "Failed to execute statement {0}: {1}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Three-String form: p0 and p1 fill the two parts joined by a dot, and p2 fills the text after
	 * the colon.
	 */
	public final static MessageInstance_String_String_String BOREPO_I_DB_BIND_FAILED = new MessageInstance_String_String_String("25", "BOREPO_I_DB_BIND_FAILED", "Failed to retrieve column value '{0}.{1}': {2}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), },
		"ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_DB_FETCH_FAILED = new MessageInstance_String_String("26", "BOREPO_I_DB_FETCH_FAILED", "Failed to retrieve column values of table '{0}': {1}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	public final static MessageInstance BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND = new MessageInstance("27", "BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND", "The repository does not contain any universe domain", null, "ERROR", null);

	public final static MessageInstance BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND = new MessageInstance("28", "BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND", "The repository does not contain any document domain", null, "ERROR", null);

	public final static MessageInstance_String BOREPO_I_UNIVERSE_NOT_FOUND = new MessageInstance_String("29", "BOREPO_I_UNIVERSE_NOT_FOUND", "Could not retrieve universe '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	/**
	 * Three-String form: p0 and p1 fill {0} and {1}, and p2 fills {2}.
	 */
	public final static MessageInstance_String_String_String BOREPO_I_STITCHING_FAILED = new MessageInstance_String_String_String("30", "BOREPO_I_STITCHING_FAILED", "Could not connect document '{0}' ({1}) with universe '{2}'", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), },
		"ERROR", null);

	/**
	 * Level "WARNING"; NO_UNIVERSE, code 62, has similar wording but is "FATAL".
	 */
	public final static MessageInstance_String BOREPO_I_NO_UNIVERSE = new MessageInstance_String("34", "BOREPO_I_NO_UNIVERSE", "No universes could be retrieved. Check parameter 'Repository subset'='{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "WARNING", null);

	public final static MessageInstance_String BOREPO_I_INITIALIZATION = new MessageInstance_String("35", "BOREPO_I_INITIALIZATION", "Connecting to '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "STATUS", null);

	public final static MessageInstance BOREPO_I_BROWSING = new MessageInstance("36", "BOREPO_I_BROWSING", "Importing folder structure", null, "STATUS", null);

	/**
	 * The count is passed as a String, so an int count must be converted by the caller;
	 * BOREPO_I_IMPORTING_DOCUMENTS below is declared the same way.
	 */
	public final static MessageInstance_String BOREPO_I_IMPORTING_UNIVERSES = new MessageInstance_String("37", "BOREPO_I_IMPORTING_UNIVERSES", "Importing {0} universes", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "STATUS", null);

	public final static MessageInstance_String BOREPO_I_IMPORTING_DOCUMENTS = new MessageInstance_String("38", "BOREPO_I_IMPORTING_DOCUMENTS", "Importing {0} documents", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "STATUS", null);

	public final static MessageInstance BOREPO_I_STITCHING = new MessageInstance("39", "BOREPO_I_STITCHING", "Connecting documents to universes", null, "STATUS", null);

	/**
	 * p0 fills {0} in the login failure text.
	 */
	public final static MessageInstance_String ERR_WRONG_AUTH_METHOD = new MessageInstance_String("41", "ERR_WRONG_AUTH_METHOD", "Login failed: the authentication method {0} is not supported", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	public final static MessageInstance_String ERR_LOGIN_ERROR = new MessageInstance_String("42", "ERR_LOGIN_ERROR", "{0}", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	public final static MessageInstance ERR_EXPIRED_PASSWORD = new MessageInstance("43", "ERR_EXPIRED_PASSWORD", "Login failed: password is expired", null, "ERROR", null);

	public final static MessageInstance_String_String ERR_LOGIN_FAILED = new MessageInstance_String_String("44", "ERR_LOGIN_FAILED", "Failed to login as {0} on server {1}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Level "INFO"; three String arguments fill {0}, {1} and {2} in order.
	 */
	public final static MessageInstance_String_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String_String("45", "STS_LOGIN_SUCCESS", "Successfully logged in as {0} on server {1} (version {2})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), },
		"INFO", null);

	public final static MessageInstance_String EXCEPTION = new MessageInstance_String("47", "EXCEPTION", "{0}", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	public final static MessageInstance_String SKIPPING_DESKI_DOCUMENT = new MessageInstance_String("48", "SKIPPING_DESKI_DOCUMENT", "Skipping Desktop Intelligence document '{0}'. Its folder path has special characters.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "WARNING", null);

	/**
	 * The three root-folder messages differ in level: enterprise "FATAL", favorite "WARNING",
	 * universe "FATAL". COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER further down is "ERROR".
	 */
	public final static MessageInstance COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER = new MessageInstance("51", "COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER", "Could not retrieve the root enterprise folder.", null, "FATAL", null);

	public final static MessageInstance COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER = new MessageInstance("52", "COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER", "Could not retrieve the root favorite folder.", null, "WARNING", null);

	public final static MessageInstance COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER = new MessageInstance("53", "COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER", "Could not retrieve the root universe folder.", null, "FATAL", null);

	/**
	 * Both counts are declared as String parameters, so callers pass text. For example, "10" and
	 * "2" fill {0} and {1}.
	 */
	public final static MessageInstance_String_String DOCUMENT_STATISTICS = new MessageInstance_String_String("55", "DOCUMENT_STATISTICS", "Imported {0} documents successfully, {1} failed.", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String UNIVERSE_STATISTICS = new MessageInstance_String_String("56", "UNIVERSE_STATISTICS", "Imported {0} universes successfully, {1} failed.", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String TOTAL_EXECUTION_TIME = new MessageInstance_String("57", "TOTAL_EXECUTION_TIME", "Total execution time: {0}", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "INFO", null);

	/**
	 * The only messages that use MessageInstance_String_int: the second descriptor is kind "int",
	 * to match the int argument, which fills {1} before the percent sign.
	 */
	public final static MessageInstance_String_int QUERY_EXECUTION_TIME = new MessageInstance_String_int("58", "QUERY_EXECUTION_TIME", "Queries execution time: {0} ({1}%)", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "int", ""), },
		"INFO", null);

	public final static MessageInstance_String_int MIMB_EXECUTION_TIME = new MessageInstance_String_int("59", "MIMB_EXECUTION_TIME", "MIMB execution time: {0} ({1}%)", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "int", ""), },
		"INFO", null);

	/**
	 * The text uses {1} before {0}, but arguments still follow the parameter indices. With p0 =
	 * "Sales" and p1 = "Core", "Core" fills the core-universe slot and "Sales" fills both
	 * derived-universe slots, because {0} appears twice.
	 */
	public final static MessageInstance_String_String DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE = new MessageInstance_String_String("60", "DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE", "The core universe '{1}' has been updated more recently than the derived universe '{0}'. It is recommended that the derived universe '{0}' be updated to avoid inconsistencies.", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"WARNING", null);

	public final static MessageInstance_String_String BOREPO_I_REPORTER_DOWNLOAD_ERROR = new MessageInstance_String_String("61", "BOREPO_I_REPORTER_DOWNLOAD_ERROR", "An error occurred while downloading Desktop Intelligence document '{0}': {1}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Level "FATAL"; p0 fills {0}.
	 */
	public final static MessageInstance_String NO_UNIVERSE = new MessageInstance_String("62", "NO_UNIVERSE", "No model(s) could be retrieved. Check parameter 'Repository subset'='{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "FATAL", null);

	public final static MessageInstance_String OBJECT_NOT_SUPPORTED = new MessageInstance_String("63", "OBJECT_NOT_SUPPORTED", "Object '{0}' is not supported", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_ANALYTIC_DOWNLOAD_ERROR = new MessageInstance_String_String("64", "BOREPO_I_ANALYTIC_DOWNLOAD_ERROR", "An error occurred while downloading Analytic document '{0}': {1}", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	public final static MessageInstance_String_String BOREPO_I_ANALYTIC_IMPORT = new MessageInstance_String_String("65", "BOREPO_I_ANALYTIC_IMPORT", "Importing Analytic document: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String BOREPO_I_ANALYTIC_IMPORT_ERROR = new MessageInstance_String_String("66", "BOREPO_I_ANALYTIC_IMPORT_ERROR", "An error occurred while importing Analytic document '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Level "FATAL"; p0 is the port value as text and fills {0}.
	 */
	public final static MessageInstance_String INVALID_PORT_NUMBER = new MessageInstance_String("67", "INVALID_PORT_NUMBER", "The specified port number '{0}' is not valid.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "FATAL", null);

	public final static MessageInstance RETRIEVING_FILES = new MessageInstance("68", "RETRIEVING_FILES", "Retrieving files...", null, "STATUS", null);

	public final static MessageInstance_String_String UNIVERSE_IDT_IMPORT = new MessageInstance_String_String("69", "UNIVERSE_IDT_IMPORT", "Importing information design tool universe: '{0}' ({1})...", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"STATUS", null);

	public final static MessageInstance_String_String UNIVERSE_IDT_IMPORT_ERROR = new MessageInstance_String_String("70", "UNIVERSE_IDT_IMPORT_ERROR", "An error occurred while importing information design tool universe '{0}' ({1})", new TextLiteralParameter[]
	{
		new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), },
		"ERROR", null);

	/**
	 * Level "ERROR"; no arguments.
	 */
	public final static MessageInstance COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER = new MessageInstance("71", "COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER", "Could not retrieve the root connection folder.", null, "ERROR", null);

	/**
	 * Level "WARNING"; p0 fills {0}.
	 */
	public final static MessageInstance_String WRN_CONNECTION_TYPE_UNKNOWN = new MessageInstance_String("72", "WRN_CONNECTION_TYPE_UNKNOWN", "Unknown connection type '{0}'", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), }, "WARNING", null);

	/**
	 * Static initializers run in textual order. ALL_LITERALS, declared first, already exists, and
	 * every literal field above has been assigned before this block runs. A literal declared after
	 * this block would still be null here, so new literals belong above it.
	 */
	static
	{
		// The list follows declaration order: descriptions first, then options in the order each
		// is declared beside its enumeration and default, then messages.
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY11_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_BOREPOSITORY5TO6_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_5_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1_3);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1B);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_6_0);
		ALL_LITERALS.add(BP_VERSION56_ENUM);
		ALL_LITERALS.add(BP_VERSION56);
		ALL_LITERALS.add(BP_VERSION_AUTO_DETECT);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0_6);
		ALL_LITERALS.add(BP_VERSION_ENUM_14_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_1);
		ALL_LITERALS.add(BP_VERSION_ENUM_12_0);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_5);
		ALL_LITERALS.add(BP_VERSION_ENUM_11_0);
		ALL_LITERALS.add(BP_VERSION11_ENUM);
		ALL_LITERALS.add(BP_VERSION11);
		ALL_LITERALS.add(BP_ADD_DEPENDENT_OBJECTS);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM_NONE);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM_UNIVERSE_INDEPENDENT_DOCUMENTS);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS_ENUM);
		ALL_LITERALS.add(BP_ADD_SPECIFIC_OBJECTS);
		ALL_LITERALS.add(BP_REPOSITORY56_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY11_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_NAME);
		ALL_LITERALS.add(BP_REPOSITORY11_NAME);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY56_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY11_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_DSN_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_DSN);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_ODBC_USER_PASSWORD);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET11);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET56);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_UNIVERSES);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_CONNECTIONS);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM_ALL);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_BROWSING_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_JAVA_API_PATH_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_API_PATH);
		ALL_LITERALS.add(BP_UNIVERSE_DIRECTORY);
		// messages
		ALL_LITERALS.add(OBJECT_NOT_FOUND);
		// Each message constant declared above is added here once, in declaration order. A message
		// that is declared but not added is absent from the list returned by listAllTextLiterals.
		ALL_LITERALS.add(CLIENT_VERSION_CONFLICT);
		ALL_LITERALS.add(MANY_UNIVERSES_WITH_NAME);
		ALL_LITERALS.add(DETECTED_BO_JAVA_SDK);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_JAVA_SDK);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_INSTALLATION);
		ALL_LITERALS.add(BOREPO_I_POST_PROCESSING);
		ALL_LITERALS.add(COULD_NOT_DETECT_BO_VERSION);
		ALL_LITERALS.add(DETECTED_BO_VERSION);
		ALL_LITERALS.add(BO_VERSION_NOT_SUPPORTED);
		ALL_LITERALS.add(SERVER_VERSION_CONFLICT);
		ALL_LITERALS.add(BOREPO_I_DESIGNER_IMPORT);
		ALL_LITERALS.add(BOREPO_I_DESIGNER_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_REPORTER_IMPORT);
		ALL_LITERALS.add(BOREPO_I_REPORTER_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_WEBI_IMPORT);
		ALL_LITERALS.add(BOREPO_I_WEBI_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_CRYSTAL_IMPORT);
		ALL_LITERALS.add(BOREPO_I_CRYSTAL_IMPORT_ERROR);
		ALL_LITERALS.add(BOREPO_I_FAILED_INITIALIZATION);
		ALL_LITERALS.add(BOREPO_I_DB_CONNECTION_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_CONNECTION_SUCCESS);
		ALL_LITERALS.add(BOREPO_I_DB_TRANSACTION_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_STATEMENT_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_BIND_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_FETCH_FAILED);
		ALL_LITERALS.add(BOREPO_I_DB_UNIVERSE_DOMAIN_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_DB_DOCUMENT_DOMAIN_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_UNIVERSE_NOT_FOUND);
		ALL_LITERALS.add(BOREPO_I_STITCHING_FAILED);
		ALL_LITERALS.add(BOREPO_I_NO_UNIVERSE);
		ALL_LITERALS.add(BOREPO_I_INITIALIZATION);
		ALL_LITERALS.add(BOREPO_I_BROWSING);
		ALL_LITERALS.add(BOREPO_I_IMPORTING_UNIVERSES);
		ALL_LITERALS.add(BOREPO_I_IMPORTING_DOCUMENTS);
		ALL_LITERALS.add(BOREPO_I_STITCHING);
		ALL_LITERALS.add(ERR_WRONG_AUTH_METHOD);
		ALL_LITERALS.add(ERR_LOGIN_ERROR);
		ALL_LITERALS.add(ERR_EXPIRED_PASSWORD);
		ALL_LITERALS.add(ERR_LOGIN_FAILED);
		ALL_LITERALS.add(STS_LOGIN_SUCCESS);
		ALL_LITERALS.add(EXCEPTION);
		ALL_LITERALS.add(SKIPPING_DESKI_DOCUMENT);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_ENTERPRISE_FOLDER);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_FAVORITE_FOLDER);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_UNIVERSE_FOLDER);
		ALL_LITERALS.add(DOCUMENT_STATISTICS);
		ALL_LITERALS.add(UNIVERSE_STATISTICS);
		ALL_LITERALS.add(TOTAL_EXECUTION_TIME);
		ALL_LITERALS.add(QUERY_EXECUTION_TIME);
		ALL_LITERALS.add(MIMB_EXECUTION_TIME);
		ALL_LITERALS.add(DERIVED_UNIVERSE_OLDER_THAN_CORE_UNIVERSE);
		ALL_LITERALS.add(BOREPO_I_REPORTER_DOWNLOAD_ERROR);
		ALL_LITERALS.add(NO_UNIVERSE);
		ALL_LITERALS.add(OBJECT_NOT_SUPPORTED);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_DOWNLOAD_ERROR);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_IMPORT);
		ALL_LITERALS.add(BOREPO_I_ANALYTIC_IMPORT_ERROR);
		ALL_LITERALS.add(INVALID_PORT_NUMBER);
		ALL_LITERALS.add(RETRIEVING_FILES);
		ALL_LITERALS.add(UNIVERSE_IDT_IMPORT);
		ALL_LITERALS.add(UNIVERSE_IDT_IMPORT_ERROR);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_ROOT_CONNECTION_FOLDER);
		// Last addition. The loadLocalizations call that follows relies on the list being complete
		// at that point.
		ALL_LITERALS.add(WRN_CONNECTION_TYPE_UNKNOWN);

		// Loads translations once all literals have been added.
		(new MBI_BOREP()).loadLocalizations();
	}

	/**
	 * Returns a list of all text literals in this class.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself rather than a copy, so every instance, including
		// the one created in the static block, sees the same contents.
		return ALL_LITERALS;
	}
	
}
