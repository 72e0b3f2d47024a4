package MITI.messages.MIRBoAnalytic;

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
 * A class containing all literals of the MBI_BOANLTC document <br>
 */
public class MBI_BOANLTC extends TextLiteralsCollection {
	/**
	 * A list of all literals in this document
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * A prefix used to identify all resource keys in this document
	 */
	private static final String PREFIX = "MBI_BOANLTC";

	/**
	 * @return A prefix used to identify all resource keys in all MBI_BOANLTC documents
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * @return A prefix used to identify all resource keys in this document
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * @return The document Id of this bundle
	 */
	protected String getDocumentId() {
		return "MIRBoAnalyticImport";
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		/**
		 * Constructor
		 */
		public TextInstance(String _name, String _key, String _default, TextLiteralParameter[] _parameters) {
			super(_name, _key, _default, _parameters);
		}

		/**
		 * @return The custom text with no parameter values substituted
		 */
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
	}

	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BRIDGE_SPEC_BOANALYTIC_IMPORT_DESCRIPTION = new TextInstance("BoAnalyticImportDescription", "BRIDGE_SPEC_BOANALYTIC_IMPORT_DESCRIPTION", "This bridge imports the metadata of a BusinessObjects Analytic document of a BusinessObjects Enterprise repository: its data sources (a universe or an OLAP cube), the objects its queries use, and its report layout.\n\nThe document is read through the BusinessObjects Enterprise Java SDK; the 'Java API path' names the folder of its libraries.", null);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_NAME_DEFAULT", "BP_REPOSITORY_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_NAME = new BridgeOptionLiteral("BP_REPOSITORY_NAME", "BP_REPOSITORY_NAME", "System", "System", "String", "Enter here the name of the Central Management Server of the BusinessObjects Enterprise repository. For example: localhost", null, BP_REPOSITORY_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = new TextLiteral("Enterprise", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE", "Enterprise");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = new TextLiteral("LDAP", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP", "LDAP");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP = 1;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = new TextLiteral("Windows AD", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD", "Windows AD");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD = 2;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "BP_REPOSITORY_AUTHENTICATION_MODE_ENUM", "", new TextLiteral[] { BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE = new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE", "BP_REPOSITORY_AUTHENTICATION_MODE", "Authentication mode", "Authentication mode", "Enumerated", "Select the login authentication mode to the BusinessObjects Enterprise repository.\n\n  'Enterprise' - Business Objects Enterprise login.\n  'LDAP' - Login using an LDAP server.\n  'Windows AD' - Login using a Windows Active Directory server.\n\nThe default authentication mode is 'Enterprise'.", BP_REPOSITORY_AUTHENTICATION_MODE_ENUM, BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT = new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT", "BP_REPOSITORY_USER_NAME_DEFAULT", "Administrator", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME = new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME", "BP_REPOSITORY_USER_NAME", "User name", "User name", "String", "Enter here the user name to login to the BusinessObjects Enterprise repository. For example: Administrator", null, BP_REPOSITORY_USER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT = new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT", "BP_REPOSITORY_USER_PASSWORD_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD = new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD", "BP_REPOSITORY_USER_PASSWORD", "Password", "Password", "Password", "Enter here the password of the user of the BusinessObjects Enterprise repository.", null, BP_REPOSITORY_USER_PASSWORD_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_JAVA_API_PATH_DEFAULT = new TextInstance("BP_JAVA_API_PATH_DEFAULT", "BP_JAVA_API_PATH_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_JAVA_API_PATH = new BridgeOptionLiteral("BP_JAVA_API_PATH", "BP_JAVA_API_PATH", "Java API path", "Java API path", "Directory", "Enter here the folder of the BusinessObjects Enterprise Java SDK libraries.", null, BP_JAVA_API_PATH_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_ANALYTIC_DOCUMENT_ID_DEFAULT = new TextInstance("BP_ANALYTIC_DOCUMENT_ID_DEFAULT", "BP_ANALYTIC_DOCUMENT_ID_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_ANALYTIC_DOCUMENT_ID = new BridgeOptionLiteral("BP_ANALYTIC_DOCUMENT_ID", "BP_ANALYTIC_DOCUMENT_ID", "Document ID", "Document ID", "Repository_Model", "Specify here the ID of the Analytic document to import.", null, BP_ANALYTIC_DOCUMENT_ID_DEFAULT);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_UNIVERSE_DIRECTORY = new BridgeOptionLiteral("BP_UNIVERSE_DIRECTORY", "BP_UNIVERSE_DIRECTORY", "Universe directory", "Universe directory", "Directory", "Hidden parameter", null, null);

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
			super(_code, _key, _default, _parameters, _level, _possibleCauses);
		}

		/**
		 * @return A global code for the message which is based on the code and prefix ID
		 */
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * @return The message text with the parameters substituted by the given values
		 */
		public final String toString(String _0) {
			return createParameterizedText(new String[] { _0 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0) {
			String _text = createParameterizedText(new String[] { _0 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0) {
			_logger.log(generateLogEvent(_throwable, _0));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0) {
			log(MIRLogger.getLogger(), null, _0);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0) {
			log(_logger, null, _0);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0) {
			log(MIRLogger.getLogger(), _throwable, _0);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0 });
		}
	}

	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String WRN_INVALID_DOCUMENT_DEFINITION = new MessageInstance_String("1", "WRN_INVALID_DOCUMENT_DEFINITION", "The definition of the Analytic document cannot be read: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * The static constructor
	 */
	static {
		// Add all literals to the list.................................................................
		ALL_LITERALS = new ArrayList<TextLiteral>();
		ALL_LITERALS.add(BRIDGE_SPEC_BOANALYTIC_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
		ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_NAME);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD);
		ALL_LITERALS.add(BP_JAVA_API_PATH_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_API_PATH);
		ALL_LITERALS.add(BP_ANALYTIC_DOCUMENT_ID_DEFAULT);
		ALL_LITERALS.add(BP_ANALYTIC_DOCUMENT_ID);
		ALL_LITERALS.add(BP_UNIVERSE_DIRECTORY);
		ALL_LITERALS.add(WRN_INVALID_DOCUMENT_DEFINITION);

		// Load the localizations.....................................................................
		MBI_BOANLTC collection = new MBI_BOANLTC();
		collection.loadLocalizations();
	}

	/**
	 * Returns a list of literals in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
