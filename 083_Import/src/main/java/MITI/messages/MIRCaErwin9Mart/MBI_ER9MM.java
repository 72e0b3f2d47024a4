package MITI.messages.MIRCaErwin9Mart;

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
 * A class containing all literals of the MBI_ER9MM document <br>
 */
public class MBI_ER9MM extends TextLiteralsCollection {
	/**
	 * A list of all literals in this document
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS;
	/**
	 * A prefix used to identify all resource keys in this document
	 */
	private static final String PREFIX = "MBI_ER9MM";

	/**
	 * @return A prefix used to identify all resource keys in all MBI_ER9MM documents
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
		return "MIRCaErwin9MartImport";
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
	public static final TextInstance BRIDGE_SPEC_CAERWIN9MART_IMPORT_DESCRIPTION = new TextInstance("CaErwin9MartImportDescription", "BRIDGE_SPEC_CAERWIN9MART_IMPORT_DESCRIPTION", "This bridge imports models stored in a CA ERwin 9.x Mart.\n\n"
			+ "The bridge connects to the Mart server through the CA ERwin Data Modeler COM/OLE API, lists the libraries and models of the Mart, saves each selected model as an .erwin file and imports it with the CA ERwin 9.x Data Modeler (File) bridge. "
			+ "The single model bridge imports the one model named by the 'Model' parameter; the multi model bridge imports every model of the Mart, or of the libraries and models listed in the 'Repository subset' parameter, together with the connections between them.\n\n"
			+ "WARNING:\n"
			+ "The bridge requires CA ERwin 9 Data Modeler and its COM/OLE API to be installed on the machine executing this bridge, with a Windows script host (cscript.exe) of the same bitness.\n", null);

	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_SERVER_NAME_DEFAULT = new TextInstance("BP_SERVER_NAME_DEFAULT", "BP_SERVER_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_SERVER_NAME = new BridgeOptionLiteral("BP_SERVER_NAME", "BP_SERVER_NAME", "Server", "Server", "String", "Enter the name of the server machine where the Mart is located.", null, BP_SERVER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_SERVER_PORT_DEFAULT = new TextInstance("BP_SERVER_PORT_DEFAULT", "BP_SERVER_PORT_DEFAULT", "18170", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_SERVER_PORT = new BridgeOptionLiteral("BP_SERVER_PORT", "BP_SERVER_PORT", "Port", "Port", "Numeric", "Enter the port number of the Mart server application.", null, BP_SERVER_PORT_DEFAULT);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_USE_IIS = new BridgeOptionLiteral("BP_USE_IIS", "BP_USE_IIS", "Use IIS", "Use IIS", "Boolean", "Set to 'True' if the Mart server application runs under Microsoft Internet Information Services (IIS).", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_USE_SSL = new BridgeOptionLiteral("BP_USE_SSL", "BP_USE_SSL", "Use SSL", "Use SSL", "Boolean", "Set to 'True' if the Mart server application is reached through SSL (https).", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_APPLICATION_NAME_DEFAULT = new TextInstance("BP_APPLICATION_NAME_DEFAULT", "BP_APPLICATION_NAME_DEFAULT", "MartServer", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_APPLICATION_NAME = new BridgeOptionLiteral("BP_APPLICATION_NAME", "BP_APPLICATION_NAME", "Application name", "Application name", "String", "Enter the name of the Mart server application.", null, BP_APPLICATION_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_AUTHENTICATION_ENUM_SERVER = new TextLiteral("Server", "BP_AUTHENTICATION_ENUM_SERVER", "Server");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_AUTHENTICATION_ENUM_SERVER = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_AUTHENTICATION_ENUM_WINDOWS = new TextLiteral("Windows", "BP_AUTHENTICATION_ENUM_WINDOWS", "Windows");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_AUTHENTICATION_ENUM_WINDOWS = 1;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_AUTHENTICATION_ENUM = new BridgeOptionEnumerationLiteral("BP_AUTHENTICATION_ENUM", "BP_AUTHENTICATION_ENUM", "", new TextLiteral[] { BP_AUTHENTICATION_ENUM_SERVER, BP_AUTHENTICATION_ENUM_WINDOWS });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_AUTHENTICATION = new BridgeOptionLiteral("BP_AUTHENTICATION", "BP_AUTHENTICATION", "Authentication", "Authentication", "Enumerated", "Specifies how the bridge authenticates to the Mart server.\n\n" + "'Server' - with the user name and password given below. This is the default.\n\n" + "'Windows' - with the Windows account the bridge runs under.", BP_AUTHENTICATION_ENUM, BP_AUTHENTICATION_ENUM_SERVER);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_USER_NAME_DEFAULT = new TextInstance("BP_USER_NAME_DEFAULT", "BP_USER_NAME_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_USER_NAME = new BridgeOptionLiteral("BP_USER_NAME", "BP_USER_NAME", "User", "User", "String", "Enter the user name for the 'Server' authentication.", null, BP_USER_NAME_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "Enter the password of the user for the 'Server' authentication.", null, BP_PASSWORD_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_MODEL_SELECTION_DEFAULT = new TextInstance("BP_MODEL_SELECTION_DEFAULT", "BP_MODEL_SELECTION_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_MODEL_SELECTION = new BridgeOptionLiteral("BP_MODEL_SELECTION", "BP_MODEL_SELECTION", "Model", "Model", "Repository_Model", "Select the model to import from the Mart, by its locator (e.g. 'mart://Mart/Library/Model'). Use the browse button to list the models of the Mart.", null, BP_MODEL_SELECTION_DEFAULT);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_BROWSE_MODE_ENUM_LIBRARIES = new TextLiteral("Libraries", "BP_BROWSE_MODE_ENUM_LIBRARIES", "Libraries");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_BROWSE_MODE_ENUM_LIBRARIES = 0;
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextLiteral BP_BROWSE_MODE_ENUM_LIBRARIES_AND_MODELS = new TextLiteral("Libraries and models", "BP_BROWSE_MODE_ENUM_LIBRARIES_AND_MODELS", "Libraries and models");
	/**
	 * Constant for enumerator index<br>
	 */
	public static final int _BP_BROWSE_MODE_ENUM_LIBRARIES_AND_MODELS = 1;
	/**
	 * Constant instance of an enumeration literal <br>
	 */
	public static final BridgeOptionEnumerationLiteral BP_BROWSE_MODE_ENUM = new BridgeOptionEnumerationLiteral("BP_BROWSE_MODE_ENUM", "BP_BROWSE_MODE_ENUM", "", new TextLiteral[] { BP_BROWSE_MODE_ENUM_LIBRARIES, BP_BROWSE_MODE_ENUM_LIBRARIES_AND_MODELS });
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_BROWSE_MODE = new BridgeOptionLiteral("BP_BROWSE_MODE", "BP_BROWSE_MODE", "Browse mode", "Browse mode", "Enumerated", "Specifies what the browse of the 'Repository subset' parameter lists.\n\n" + "'Libraries' - the libraries of the Mart only. This is the default.\n\n" + "'Libraries and models' - the libraries and the models in them.", BP_BROWSE_MODE_ENUM, BP_BROWSE_MODE_ENUM_LIBRARIES);
	/**
	 * Constant instance of a text literal<br>
	 */
	public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance("BP_REPOSITORY_SUBSET_DEFAULT", "BP_REPOSITORY_SUBSET_DEFAULT", "", null);
	/**
	 * Constant instance of an option literal <br>
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET", "BP_REPOSITORY_SUBSET", "Repository subset", "Repository subset", "Repository_Subset", "Enter a semicolon separated list of library and model locators of the Mart (e.g. 'mart://Mart/Library;mart://Mart/Library/Model'). A library stands for every model under it, nested libraries included. Leave empty to import every model of the Mart.", null, BP_REPOSITORY_SUBSET_DEFAULT);

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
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
		public final String toString() {
			return createParameterizedText(new String[] {});
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable) {
			String _text = createParameterizedText(new String[] {});
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable) {
			_logger.log(generateLogEvent(_throwable));
		}

		/**
		 * Logs the message on the master logger
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger) {
			log(_logger, null);
		}

		/**
		 * Logs the message on the master logger
		 */
		public final void log(Throwable _throwable) {
			log(MIRLogger.getLogger(), _throwable);
		}

		/**
		 * @return The log entry
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
		}
	}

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
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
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
		public final String toString(String _0, String _1) {
			return createParameterizedText(new String[] { _0, _1 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0, String _1) {
			String _text = createParameterizedText(new String[] { _0, _1 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0, _1 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0, String _1) {
			_logger.log(generateLogEvent(_throwable, _0, _1));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0, String _1) {
			log(MIRLogger.getLogger(), null, _0, _1);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0, String _1) {
			log(_logger, null, _0, _1);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0, String _1) {
			log(MIRLogger.getLogger(), _throwable, _0, _1);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0, String _1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0, _1 });
		}
	}

	/**
	 * A text literal with parameters and builtin toString methods
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {
		/**
		 * The constructor
		 */
		public MessageInstance_String_String_String(String _code, String _key, String _default, TextLiteralParameter[] _parameters, String _level, PossibleCause[] _possibleCauses) {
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
		public final String toString(String _0, String _1, String _2) {
			return createParameterizedText(new String[] { _0, _1, _2 });
		}

		/**
		 * @return A LogEvent with the message text with the parameters substituted by the given values
		 */
		public final LogEvent generateLogEvent(Throwable _throwable, String _0, String _1, String _2) {
			String _text = createParameterizedText(new String[] { _0, _1, _2 });
			LogEvent _event = new LogEvent(_text, getLevel(), getGlobalCode(), null);
			_event.setParameters(new String[] { _0, _1, _2 });
			if (_throwable != null) {
				_event.setStackTrace(_throwable);
			}
			return _event;
		}

		/**
		 * Logs the message on a specified logger
		 */
		public final void log(MIRLogger _logger, Throwable _throwable, String _0, String _1, String _2) {
			_logger.log(generateLogEvent(_throwable, _0, _1, _2));
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(String _0, String _1, String _2) {
			log(MIRLogger.getLogger(), null, _0, _1, _2);
		}

		/**
		 * Logs the message on a specified logger with parameter substitution
		 */
		public final void log(MIRLogger _logger, String _0, String _1, String _2) {
			log(_logger, null, _0, _1, _2);
		}

		/**
		 * Logs the message on the master logger with parameter substitution
		 */
		public final void log(Throwable _throwable, String _0, String _1, String _2) {
			log(MIRLogger.getLogger(), _throwable, _0, _1, _2);
		}

		/**
		 * @return The log entry with parameter substitution
		 */
		public final String getMessage(String _0, String _1, String _2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0, _1, _2 });
		}
	}

	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String CANNOT_CONNECT_TO_MODELMART = new MessageInstance_String("1", "CANNOT_CONNECT_TO_MODELMART", "Cannot connect to the Mart. {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String MODELMART_ERROR = new MessageInstance_String("2", "MODELMART_ERROR", "An error occurred while reading the Mart: '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String_String DETECTED_MODEL = new MessageInstance_String_String_String("3", "DETECTED_MODEL", "Detected model '{0}' (created {1}, last modified {2}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""),
			new TextLiteralParameter("2", "String", "") }, "INFO", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String RETRIEVING_MODEL = new MessageInstance_String("4", "RETRIEVING_MODEL", "Retrieving model '{0}' from the Mart...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String COULD_NOT_RETRIEVE_MODEL = new MessageInstance_String_String("5", "COULD_NOT_RETRIEVE_MODEL", "Could not retrieve model '{0}' from the Mart. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String IMPORTING_MODEL = new MessageInstance_String("6", "IMPORTING_MODEL", "Importing model '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String COULD_NOT_IMPORT_MODEL = new MessageInstance_String_String("7", "COULD_NOT_IMPORT_MODEL", "Could not import model '{0}'. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance NO_MODEL = new MessageInstance("8", "NO_MODEL", "No model was imported from the Mart.", null, "ERROR", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance PROCESSING_MODEL_SOURCES = new MessageInstance("9", "PROCESSING_MODEL_SOURCES", "Processing the connections between the models...", null, "STATUS", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String_String PROCESSING_MODEL_SOURCE = new MessageInstance_String_String("10", "PROCESSING_MODEL_SOURCE", "Model '{0}' uses model '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
	/**
	 * Constant instance of a message literal<br>
	 */
	public static final MessageInstance_String MODEL_SOURCE_MISSING = new MessageInstance_String("11", "MODEL_SOURCE_MISSING", "The source model '{0}' was not imported; its connection is not created.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * The static constructor
	 */
	static {
		// Add all literals to the list.................................................................
		ALL_LITERALS = new ArrayList<TextLiteral>();
		ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9MART_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_SERVER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_SERVER_NAME);
		ALL_LITERALS.add(BP_SERVER_PORT_DEFAULT);
		ALL_LITERALS.add(BP_SERVER_PORT);
		ALL_LITERALS.add(BP_USE_IIS);
		ALL_LITERALS.add(BP_USE_SSL);
		ALL_LITERALS.add(BP_APPLICATION_NAME_DEFAULT);
		ALL_LITERALS.add(BP_APPLICATION_NAME);
		ALL_LITERALS.add(BP_AUTHENTICATION_ENUM_SERVER);
		ALL_LITERALS.add(BP_AUTHENTICATION_ENUM_WINDOWS);
		ALL_LITERALS.add(BP_AUTHENTICATION_ENUM);
		ALL_LITERALS.add(BP_AUTHENTICATION);
		ALL_LITERALS.add(BP_USER_NAME_DEFAULT);
		ALL_LITERALS.add(BP_USER_NAME);
		ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_MODEL_SELECTION_DEFAULT);
		ALL_LITERALS.add(BP_MODEL_SELECTION);
		ALL_LITERALS.add(BP_BROWSE_MODE_ENUM_LIBRARIES);
		ALL_LITERALS.add(BP_BROWSE_MODE_ENUM_LIBRARIES_AND_MODELS);
		ALL_LITERALS.add(BP_BROWSE_MODE_ENUM);
		ALL_LITERALS.add(BP_BROWSE_MODE);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
		ALL_LITERALS.add(CANNOT_CONNECT_TO_MODELMART);
		ALL_LITERALS.add(MODELMART_ERROR);
		ALL_LITERALS.add(DETECTED_MODEL);
		ALL_LITERALS.add(RETRIEVING_MODEL);
		ALL_LITERALS.add(COULD_NOT_RETRIEVE_MODEL);
		ALL_LITERALS.add(IMPORTING_MODEL);
		ALL_LITERALS.add(COULD_NOT_IMPORT_MODEL);
		ALL_LITERALS.add(NO_MODEL);
		ALL_LITERALS.add(PROCESSING_MODEL_SOURCES);
		ALL_LITERALS.add(PROCESSING_MODEL_SOURCE);
		ALL_LITERALS.add(MODEL_SOURCE_MISSING);

		// Load the localizations.....................................................................
		MBI_ER9MM collection = new MBI_ER9MM();
		collection.loadLocalizations();
	}

	/**
	 * Returns a list of literals in this collection
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
