/*
 * Builds the catalog of user-facing texts for an SAP BW import bridge. The catalog holds two
 * bridge descriptions, the bridge options with their two enumerations, and the typed status,
 * debug, warning and error messages. Every value is a static final literal, created while the
 * class initializes in the order it is declared. The static block at the end copies the literals
 * into one shared list and then calls loadLocalizations on a throwaway instance, and
 * listAllTextLiterals later hands back that same list. The nested message classes differ only in
 * the number and types of their arguments. Each one prefixes its global code with the collection
 * prefix and sends LogEvents to a MIRLogger.
 */
package MITI.messages.MIRSapBw;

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
 * Keeps all of its state in static fields, so every instance reports the same prefix, document id
 * and literal list. An instance is created only so the inherited instance methods, such as
 * loadLocalizations, have a receiver.
 */
public class MBI_SAPBW extends TextLiteralsCollection
{
	/**
	 * Shared registry that listAllTextLiterals returns, and the same list object for every
	 * instance. Its initializer has to stay above the static block: Java runs static initializers
	 * top to bottom, so the list already exists when the block starts adding to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * One value serves two purposes: it is the collection prefix, and it is the first part of
	 * every message global code built by the nested classes.
	 */
	private static final String PREFIX = "MBI_SAPBW";
	
	/**
	 * The nested message classes are static and have no enclosing instance, so they call this
	 * static accessor instead of getPrefix. Both methods return PREFIX. Change the constant rather
	 * than either method to keep the two in step.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	/* (non-Javadoc)
	 * @see MITI.util.text.TextLiteralsCollection#getPrefix()
	 */
	@Override
	public String getPrefix() 
	{
		// Instance-side view of the same constant that prefix() returns. Overriding it ties this
		// collection to PREFIX wherever the inherited code asks for a prefix.
		return PREFIX;
	}
	
	/* (non-Javadoc)
	 * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
	 */
	@Override
	protected String getDocumentId() 
	{
		// The document id is a separate literal, not derived from PREFIX. Renaming one leaves the
		// other unchanged.
		return "MIRSapBwImport";
	}
	
	/**
	 * A parameterized literal whose printed form is its text rendered with no arguments. The
	 * descriptions and the directory default below are built from it, and each of them passes null
	 * for parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(final String id, final String name, final String text, final  TextLiteralParameter[] parameters)
		{
			super(id, name, text, parameters);
		}
		
		/**
		 * Declared final so no subclass can change the rendering. Concatenating a TextInstance or
		 * passing it to String.valueOf therefore gives the rendered text, not Object's identity
		 * string.
		 */
		@Override
		public final String toString()
		{
			return this.createParameterizedText();
		}
	};
	
	/**
	 * Description for the file-based variant of the bridge. It goes with BP_DIRECTORY, the option
	 * that names where the exported XML files are read from.
	 */
	public static final TextInstance BRIDGE_SPEC_SAPBWXML_IMPORT_DESCRIPTION = new TextInstance("SapBwXmlImportDescription", "BRIDGE_SPEC_SAPBWXML_IMPORT_DESCRIPTION", "This bridge imports SAP NetWeaver Business Warehouse (BW) XML files.", null);
	/**
	 * Description for the connected variant. The "NN" in the port list is plain text, not a {n}
	 * placeholder, and the parameter array is null. The whole multi-line description, with its
	 * embedded "\n" breaks and "*" bullets, is one literal.
	 */
	public static final TextInstance BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION = new TextInstance("SapBwImportDescription", "BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION", "This bridge imports SAP NetWeaver Business Warehouse (BW) metadata.\n\nThe bridge relies on the SAP Java Connector (JCo) api libraries to connect and retrieve metadata.  Therefore, the JCo libraries must be available on the machine executing this bridge.\n\nThe api communicates with the SAP server over the local network, and the following server ports may be used:\n* Dispatcher port: 32NN used by SAP GUI for Windows and Java\n* Gateway port: 33NN used for CPIC and RFC communications\n* SNC secured Gateway port: 48NN used for CPIC and RFC encrypted communications\n(where NN is your SAP Instance number from 00 to 99).\nMake sure that your firewall settings allow communications on these ports.\n", null);
	
	/**
	 * Has to be declared before BP_DIRECTORY because it is passed to that option's constructor. In
	 * Java, naming a later static field by its simple name inside an initializer is an illegal
	 * forward reference and a compile error.
	 */
	public static final TextInstance BP_DIRECTORY_DEFAULT = new TextInstance("BP_DIRECTORY_DEFAULT", "BP_DIRECTORY_DEFAULT", "", null);
	/**
	 * Across this file the arguments follow the same order: id, name, two display labels, a type
	 * name, the help text, an enumeration and a default literal. Options that are not enumerated
	 * pass null as the seventh argument, and options without a default pass null as the eighth.
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral("BP_DIRECTORY", "BP_DIRECTORY", "Directory", "Directory", "Directory", "Directory containing XML files exported by SAP Business Warehouse.", null, BP_DIRECTORY_DEFAULT);
	
	/**
	 * The connection options that start here (application server, router, system number, client,
	 * user name and password) carry no enumeration and no default. Their type names "String",
	 * "Numeric" and "Password" are only stored by this class.
	 */
	public static final BridgeOptionLiteral BP_ASHOST = new BridgeOptionLiteral("BP_ASHOST", "BP_ASHOST", "Application server", "Application server", "String", "Enter here the name or IP address of the SAP Application Server Host to connect to.", null, null);
	public static final BridgeOptionLiteral BP_ROUTER = new BridgeOptionLiteral("BP_ROUTER", "BP_ROUTER", "Router string", "Router string", "String", "Enter here the SAP router string to use for a system protected by a firewall.", null, null);
	/**
	 * The 00 to 99 range appears only in the help text. This class stores the option and does not
	 * check any value entered for it.
	 */
	public static final BridgeOptionLiteral BP_SYSTEM_NUMBER = new BridgeOptionLiteral("BP_SYSTEM_NUMBER", "BP_SYSTEM_NUMBER", "System number", "System number", "Numeric", "Enter here the SAP system number (instance ID of the ABAP instance).  This is a two digit integer between 00 and 99.", null, null);
	/**
	 * Like the system number, the 000 to 999 client range is documented only in the text. The type
	 * name "Numeric" is the one hint this literal carries about the value.
	 */
	public static final BridgeOptionLiteral BP_CLIENT = new BridgeOptionLiteral("BP_CLIENT", "BP_CLIENT", "Client", "Client", "Numeric", "Enter here the SAP system client id.  The client is identified with three digit numeric number from 000 to 999.", null, null);
	public static final BridgeOptionLiteral BP_USERNAME = new BridgeOptionLiteral("BP_USERNAME", "BP_USERNAME", "User name", "User name", "String", "Enter here your logon user name, it must be a valid user name on the SAP system.", null, null);
	/**
	 * Its type name is "Password" rather than "String". The literal itself holds only the label
	 * and help text, never a password value.
	 */
	public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "Enter here your logon user password.", null, null);

	
	/**
	 * Each language entry pairs a TextLiteral, whose id is a two-letter code, with an int
	 * constant. That constant equals the entry's index in the BP_LANGUAGE_ENUM array, so ZH,
	 * listed first, is 0.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_ZH = new TextLiteral("ZH", "BP_LANGUAGE_ENUM_ZH", "Chinese (Simplified)");
	/**
	 * Index of ZH in the array. The value is correct only while ZH stays at position 0 in the
	 * BP_LANGUAGE_ENUM initializer.
	 */
	public static final int _BP_LANGUAGE_ENUM_ZH = 0;
	public static final TextLiteral BP_LANGUAGE_ENUM_ZF = new TextLiteral("ZF", "BP_LANGUAGE_ENUM_ZF", "Chinese (Traditional)");
	public static final int _BP_LANGUAGE_ENUM_ZF = 1;
	public static final TextLiteral BP_LANGUAGE_ENUM_CS = new TextLiteral("CS", "BP_LANGUAGE_ENUM_CS", "Czech");
	public static final int _BP_LANGUAGE_ENUM_CS = 2;
	public static final TextLiteral BP_LANGUAGE_ENUM_DA = new TextLiteral("DA", "BP_LANGUAGE_ENUM_DA", "Danish");
	public static final int _BP_LANGUAGE_ENUM_DA = 3;
	public static final TextLiteral BP_LANGUAGE_ENUM_NL = new TextLiteral("NL", "BP_LANGUAGE_ENUM_NL", "Dutch");
	public static final int _BP_LANGUAGE_ENUM_NL = 4;
	/**
	 * English sits at position 5 in the enumeration array, counted from ZH at 0 through ZF, CS, DA
	 * and NL, so its constant is 5.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_EN = new TextLiteral("EN", "BP_LANGUAGE_ENUM_EN", "English");
	public static final int _BP_LANGUAGE_ENUM_EN = 5;
	public static final TextLiteral BP_LANGUAGE_ENUM_FI = new TextLiteral("FI", "BP_LANGUAGE_ENUM_FI", "Finnish");
	public static final int _BP_LANGUAGE_ENUM_FI = 6;
	public static final TextLiteral BP_LANGUAGE_ENUM_FR = new TextLiteral("FR", "BP_LANGUAGE_ENUM_FR", "French");
	public static final int _BP_LANGUAGE_ENUM_FR = 7;
	/**
	 * German sits at index 8 in the enumeration array and is also the default literal for
	 * BP_LANGUAGE.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_DE = new TextLiteral("DE", "BP_LANGUAGE_ENUM_DE", "German");
	/**
	 * Matches position 8 in BP_LANGUAGE_ENUM: ZH 0, ZF 1, CS 2, DA 3, NL 4, EN 5, FI 6, FR 7, DE
	 * 8.
	 */
	public static final int _BP_LANGUAGE_ENUM_DE = 8;
	public static final TextLiteral BP_LANGUAGE_ENUM_HU = new TextLiteral("HU", "BP_LANGUAGE_ENUM_HU", "Hungarian");
	public static final int _BP_LANGUAGE_ENUM_HU = 9;
	public static final TextLiteral BP_LANGUAGE_ENUM_IT = new TextLiteral("IT", "BP_LANGUAGE_ENUM_IT", "Italian");
	public static final int _BP_LANGUAGE_ENUM_IT = 10;
	public static final TextLiteral BP_LANGUAGE_ENUM_JA = new TextLiteral("JA", "BP_LANGUAGE_ENUM_JA", "Japanese");
	public static final int _BP_LANGUAGE_ENUM_JA = 11;
	public static final TextLiteral BP_LANGUAGE_ENUM_KO = new TextLiteral("KO", "BP_LANGUAGE_ENUM_KO", "Korean");
	public static final int _BP_LANGUAGE_ENUM_KO = 12;
	public static final TextLiteral BP_LANGUAGE_ENUM_NO = new TextLiteral("NO", "BP_LANGUAGE_ENUM_NO", "Norwegian");
	public static final int _BP_LANGUAGE_ENUM_NO = 13;
	public static final TextLiteral BP_LANGUAGE_ENUM_PL = new TextLiteral("PL", "BP_LANGUAGE_ENUM_PL", "Polish");
	public static final int _BP_LANGUAGE_ENUM_PL = 14;
	public static final TextLiteral BP_LANGUAGE_ENUM_PT = new TextLiteral("PT", "BP_LANGUAGE_ENUM_PT", "Portuguese");
	public static final int _BP_LANGUAGE_ENUM_PT = 15;
	public static final TextLiteral BP_LANGUAGE_ENUM_RU = new TextLiteral("RU", "BP_LANGUAGE_ENUM_RU", "Russian");
	public static final int _BP_LANGUAGE_ENUM_RU = 16;
	public static final TextLiteral BP_LANGUAGE_ENUM_ES = new TextLiteral("ES", "BP_LANGUAGE_ENUM_ES", "Spanish");
	public static final int _BP_LANGUAGE_ENUM_ES = 17;
	public static final TextLiteral BP_LANGUAGE_ENUM_SK = new TextLiteral("SK", "BP_LANGUAGE_ENUM_SK", "Slovak");
	public static final int _BP_LANGUAGE_ENUM_SK = 18;
	public static final TextLiteral BP_LANGUAGE_ENUM_SV = new TextLiteral("SV", "BP_LANGUAGE_ENUM_SV", "Swedish");
	public static final int _BP_LANGUAGE_ENUM_SV = 19;
	/**
	 * Turkish is the last entry, so its constant 20 means the enumeration holds 21 languages.
	 */
	public static final TextLiteral BP_LANGUAGE_ENUM_TR = new TextLiteral("TR", "BP_LANGUAGE_ENUM_TR", "Turkish");
	public static final int _BP_LANGUAGE_ENUM_TR = 20;
	
	/**
	 * The array order defines the indices that the _BP_LANGUAGE_ENUM_* constants repeat.
	 * Inserting, removing or reordering an entry shifts every later index out of step with its
	 * constant unless the constants are renumbered too. Every entry has to be declared above this
	 * line.
	 */
	public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral("BP_LANGUAGE_ENUM", "BP_LANGUAGE_ENUM", "", new TextLiteral[] { BP_LANGUAGE_ENUM_ZH, BP_LANGUAGE_ENUM_ZF, BP_LANGUAGE_ENUM_CS, BP_LANGUAGE_ENUM_DA, BP_LANGUAGE_ENUM_NL, BP_LANGUAGE_ENUM_EN, BP_LANGUAGE_ENUM_FI, BP_LANGUAGE_ENUM_FR, BP_LANGUAGE_ENUM_DE, BP_LANGUAGE_ENUM_HU, BP_LANGUAGE_ENUM_IT, BP_LANGUAGE_ENUM_JA, BP_LANGUAGE_ENUM_KO, BP_LANGUAGE_ENUM_NO, BP_LANGUAGE_ENUM_PL, BP_LANGUAGE_ENUM_PT, BP_LANGUAGE_ENUM_RU, BP_LANGUAGE_ENUM_ES, BP_LANGUAGE_ENUM_SK, BP_LANGUAGE_ENUM_SV, BP_LANGUAGE_ENUM_TR } );
	/**
	 * The default is given as the German TextLiteral object, not as its int index. Changing the
	 * default means passing a different entry literal here.
	 */
	public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral("BP_LANGUAGE", "BP_LANGUAGE", "Default Language", "Default Language", "Enumerated","Specify the language you would like to use.", BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_DE);

	/**
	 * The semicolon-separated list and the trailing-asterisk pattern exist only as documentation
	 * in the help text. This literal stores the option and parses nothing.
	 */
	public static final BridgeOptionLiteral BP_SELECTION = new BridgeOptionLiteral("BP_SELECTION", "BP_SELECTION", "Selection", "Selection", "String", "You can specify here a semicolon separated list of InfoProviders names or pattern matching criterias.\nFor example: 0D_DECU;0D_C* will retrieve the InfoProvider with technical name 0D_DECU and all other InfoProviders which technical name start with 0D_C ", null, null);
	/**
	 * A "Directory" option with no default. The help text is a single literal with embedded line
	 * breaks.
	 */
	public static final BridgeOptionLiteral BP_JCO_API_PATH = new BridgeOptionLiteral("BP_JCO_API_PATH", "BP_JCO_API_PATH", "JCo library path", "JCo library path", "Directory", "The bridge reads metadata from SAP using the Java Connector (JCo) 3.0 api.\nSpecify in this parameter the directory path where the JCo libraries are located.\n\nDifferent versions of the JCo libraries are available from SAP, for various operating systems and processor architectures.  Make sure that you are using the correct JCo distribution for your environment.\nFor example, if you use a 32bits Java JVM on a 32 bits Windows platform, you should use the 32bits JCo libraries for Intel x86 processor.\n\nFor download, licensing and other information, please refer to http://service.sap.com/connectors\n", null, null);
	/**
	 * The XML sample in the help text is plain text with escaped quotes. Its bracketed names, such
	 * as [TransformationId], are not {n} placeholders, and the parameter array is null.
	 */
	public static final BridgeOptionLiteral BP_MAPPING_CONFIGURATION = new BridgeOptionLiteral("BP_MAPPING_CONFIGURATION", "BP_MAPPING_CONFIGURATION", "Mapping configuration file", "Mapping configuration file", "File", "Some Transformations in BW are represented with ABAP code.  It is necessary to document these transformations in a mapping configuration file.  Specify here the path to the configuration file in the following format:\n<Functions>\n  <Function id=\"[TransformationId]\" objType=\"TRFN\">\n    <Target id=\"RESULT_FIELDS-[dstFieldName]\" description=\"RESULT_FIELDS-[dstFieldName] = SOURCE_FIELDS-[srcFieldName] * [externalObjectId]-[externalField].\">\n     <Source id=\"SOURCE_FIELDS-[srcFieldName]\"/>\n     <Source id=\"[externalObjectId]-[externalField]\"/>\n    </Target>\n  </Function>\n</Functions>", null, null);
	
	
	/**
	 * Naming-convention entries follow the same pattern as the languages. Each TextLiteral, whose
	 * id is a short code, is paired with an int equal to its index in BP_TECH_NAME_ENUM.
	 */
	public static final TextLiteral BP_TECH_NAME_ENUM_KEY_TEXT = new TextLiteral("KTX", "BP_TECH_NAME_ENUM_KEY_TEXT", "[TechnicalName]Description");
	/**
	 * Index 0 in BP_TECH_NAME_ENUM. It also marks the entry used as BP_TECH_NAME's default.
	 */
	public static final int _BP_TECH_NAME_ENUM_KEY_TEXT = 0;
	public static final TextLiteral BP_TECH_NAME_ENUM_TEXT_KEY = new TextLiteral("TXK", "BP_TECH_NAME_ENUM_TEXT_KEY", "Description[TechnicalName]");
	public static final int _BP_TECH_NAME_ENUM_TEXT_KEY = 1;
	public static final TextLiteral BP_TECH_NAME_ENUM_TEXT_UND_KEY = new TextLiteral("T_XK", "BP_TECH_NAME_ENUM_TEXT_UND_KEY", "Description_TechnicalName");
	public static final int _BP_TECH_NAME_ENUM_TEXT_UND_KEY = 2;
	/**
	 * The last of the four entries, so its constant is 3 and the enumeration has four choices.
	 */
	public static final TextLiteral BP_TECH_NAME_ENUM_KEY = new TextLiteral("K", "BP_TECH_NAME_ENUM_KEY", "[TechnicalName]");
	public static final int _BP_TECH_NAME_ENUM_KEY = 3;
	
	/**
	 * The array order has to match the constants: KEY_TEXT 0, TEXT_KEY 1, TEXT_UND_KEY 2, KEY 3.
	 * Reordering the array without renumbering them makes index-based lookups pick the wrong
	 * convention.
	 */
	public static final BridgeOptionEnumerationLiteral BP_TECH_NAME_ENUM = new BridgeOptionEnumerationLiteral("BP_TECH_NAME_ENUM", "BP_TECH_NAME_ENUM", "", new TextLiteral[] { BP_TECH_NAME_ENUM_KEY_TEXT, BP_TECH_NAME_ENUM_TEXT_KEY, BP_TECH_NAME_ENUM_TEXT_UND_KEY, BP_TECH_NAME_ENUM_KEY } );
	/**
	 * The default passed here, KEY_TEXT, is the same choice the help text names as the default. If
	 * one of them changes, update the other.
	 */
	public static final BridgeOptionLiteral BP_TECH_NAME = new BridgeOptionLiteral("BP_TECH_NAME", "BP_TECH_NAME", "Naming convention", "Naming convention", "Enumerated", "Specify the naming rule you want to use.\nSAP BW metadata objects have a technical name, and optionally a description, and the description may vary depending on the user language.  SAP BW tools offer various naming conventions to customize how names are displayed.\n\nThis parameter allows one to reproduce such conventions, the possible choices are:\n - [TechnicalName]Description\n - Description[TechnicalName]\n - Description_TechnicalName\n - [TechnicalName]\n\nThe default value is [TechnicalName]Description", BP_TECH_NAME_ENUM, BP_TECH_NAME_ENUM_KEY_TEXT);
	
	/**
	 * A "Directory" option with no default. The help text says that when a path is given, the
	 * connection options are ignored. That behavior belongs to the code reading the option, not to
	 * this literal.
	 */
	public static final BridgeOptionLiteral BP_DUMP_PATH = new BridgeOptionLiteral("BP_DUMP_PATH", "BP_DUMP_PATH", "Path to offline metadata", "Path to offline metadata", "Directory", "In order to facilitate testing and reproducing BW metadata environment, when that environment is not installed locally,  a separate utility can produce a directory of files containing the BW metadata from the BW environment.  No connection to the SAP server is needed in this case, the usual connection parameters are ignored.\n\nIf you enter a directory path in this parameter, the bridge will use the content of this directory as an alternate source of metadata.\n", null, null);
	
	
	/**
	 * Message that takes one String argument. Its members follow the shape shared by every nested
	 * message class here: toString renders the text, generateLogEvent builds the event, the log
	 * overloads all funnel into the three-argument log, and getMessage adds the bracketed code.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		/**
		 * Adds PREFIX and an underscore in front of the inherited code, so an inherited code C
		 * becomes "MBI_SAPBW_C". The method is called again on every use rather than cached.
		 */
		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		/**
		 * An overload taking one argument, not an override of Object.toString. The no-argument
		 * toString stays as inherited.
		 */
		public final String toString(final String parameter0)
		{
			return this.createParameterizedText(parameter0);
		}
		
		
		/**
		 * Renders the text once, creates the event with this message's level and prefixed code,
		 * and records the argument. The throwable may be null.
		 */
		public final LogEvent generateLogEvent(final Throwable throwable, final String parameter0)
		{
			final String message = this.createParameterizedText(parameter0);
			// The prefixed code from getGlobalCode goes into the event. The fourth constructor
			// argument is always null here.
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// Keeps the argument as given, in its own array, apart from the rendered message.
			logEvent.setParameters(new String[] { parameter0 });
			// A stack trace is attached only when a throwable is supplied. The overloads without a
			// throwable pass null and so produce events with no trace.
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		/**
		 * Every other log overload of this class ends here. The logger must not be null, because
		 * calling log on a null reference throws NullPointerException.
		 */
		public final void log(final MIRLogger logger, final Throwable throwable, final String parameter0)
		{
			logger.log(this.generateLogEvent(throwable, parameter0));
		}
		/**
		 * Looks up MIRLogger.getLogger() on each call and passes no throwable.
		 */
		public final void log(final String parameter0)
		{
			this.log(MIRLogger.getLogger(), null, parameter0);
		}		
		public final void log(final MIRLogger logger, final String parameter0)
		{
			this.log(logger, null, parameter0);
		}		
		/**
		 * Uses the default logger from MIRLogger.getLogger() and attaches the throwable's stack
		 * trace.
		 */
		public final void log(final Throwable throwable, final String parameter0)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0);
		}		
		/**
		 * Produces "[" + code + "] " + text. With an inherited code C the result begins
		 * "[MBI_SAPBW_C] ", with one space before the text. It goes through getGlobalCode, so the
		 * prefix is always present.
		 */
		public final String getMessage(final String parameter0)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(parameter0);
		}
	}
	
	/**
	 * The first message literal, with level "STATUS". Its single {0} receives the file being
	 * parsed.
	 */
	public static final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String("1", "MSG_PARSING_FILE", "Parsing source file: {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	
	/**
	 * Two-String variant. The parameter array in its events keeps the argument order, first
	 * argument first.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(final String parameter0, final String parameter1)
		{
			return this.createParameterizedText(parameter0, parameter1);
		}
		
		
		public final LogEvent generateLogEvent(final Throwable throwable, final String parameter0, final String parameter1)
		{
			final String message = this.createParameterizedText(parameter0, parameter1);
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { parameter0, parameter1 });
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable, final String parameter0, final String parameter1)
		{
			logger.log(this.generateLogEvent(throwable, parameter0, parameter1));
		}
		public final void log(final String parameter0, final String parameter1)
		{
			this.log(MIRLogger.getLogger(), null, parameter0, parameter1);
		}		
		public final void log(final MIRLogger logger, final String parameter0, final String parameter1)
		{
			this.log(logger, null, parameter0, parameter1);
		}		
		public final void log(final Throwable throwable, final String parameter0, final String parameter1)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0, parameter1);
		}		
		public final String getMessage(final String parameter0, final String parameter1)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(parameter0, parameter1);
		}
	}
	
	/**
	 * {0} receives the file and {1} the error detail, so callers must pass them in that order.
	 */
	public static final MessageInstance_String_String ERR_PARSING_ERROR = new MessageInstance_String_String("3", "ERR_PARSING_ERROR", "An error occurred while parsing file {0}: {1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	
	
	/**
	 * Variant without arguments. Unlike the others, generateLogEvent here never calls
	 * setParameters, so its events carry no parameter array from this class.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		/**
		 * Overrides Object.toString and is final. Concatenating one of these messages gives its
		 * rendered text.
		 */
		public final String toString()
		{
			return this.createParameterizedText();
		}
		
		
		/**
		 * Builds the event from the rendered text, level and prefixed code. As in the other
		 * variants, a stack trace is added only when the throwable is not null.
		 */
		public final LogEvent generateLogEvent(final Throwable throwable)
		{
			final String message = this.createParameterizedText();
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable)
		{
			logger.log(this.generateLogEvent(throwable));
		}
		/**
		 * Shortest form: default logger from MIRLogger.getLogger() and no throwable.
		 */
		public final void log()
		{
			this.log(MIRLogger.getLogger(), null);
		}		
		public final void log(final MIRLogger logger)
		{
			this.log(logger, null);
		}		
		public final void log(final Throwable throwable)
		{
			this.log(MIRLogger.getLogger(), throwable);
		}		
		/**
		 * Same bracketed "[code] text" form as the other variants, built from the text with no
		 * arguments.
		 */
		public final String getMessage()
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText();
		}
	}
	
	/**
	 * Connection and repository messages begin here. Their error counterparts carry level "FATAL",
	 * while the progress lines use "STATUS" or "DEBUG".
	 */
	public static final MessageInstance STS_CONNECTING = new MessageInstance("6", "STS_CONNECTING", "Connecting to SAP...", null, "STATUS", null);
	/**
	 * The template puts {0} after "Could not connect to SAP. ", so the caller supplies only the
	 * failure detail.
	 */
	public static final MessageInstance_String ERR_CONNECTION_ERROR = new MessageInstance_String("7", "ERR_CONNECTION_ERROR", "Could not connect to SAP. {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance DBG_RETRIEVING_REPOSITORY = new MessageInstance("8", "DBG_RETRIEVING_REPOSITORY", "Retrieving SAP repository...", null, "DEBUG", null);
	public static final MessageInstance_String ERR_ERROR_RETRIEVING_REPOSITORY = new MessageInstance_String("9", "ERR_ERROR_RETRIEVING_REPOSITORY", "Could not retrieve SAP repository. {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance_String DBG_RETRIEVING_FUNCTIONTEMPLATE = new MessageInstance_String("10", "DBG_RETRIEVING_FUNCTIONTEMPLATE", "Retrieving function '{0}'...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	/**
	 * {0} receives the function name and {1} the detail text. The level is "FATAL".
	 */
	public static final MessageInstance_String_String ERR_FUNCTIONTEMPLATE_NOT_FOUND = new MessageInstance_String_String("11", "ERR_FUNCTIONTEMPLATE_NOT_FOUND", "Could not retrieve function '{0}'. {1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "FATAL", null);
	public static final MessageInstance_String_String ERR_EXECUTE_FUNCTION_ERROR = new MessageInstance_String_String("12", "ERR_EXECUTE_FUNCTION_ERROR", "Could not execute function '{0}'. {1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "FATAL", null);
	public static final MessageInstance_String DBG_RETRIEVING_STRUCTURE = new MessageInstance_String("13", "DBG_RETRIEVING_STRUCTURE", "Retrieving structure '{0}'...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String_String ERR_ERROR_RETRIEVING_STRUCTURE = new MessageInstance_String_String("14", "ERR_ERROR_RETRIEVING_STRUCTURE", "Could not retrieve structure '{0}'. {1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "FATAL", null);
	
	public static final MessageInstance_String STS_CONNECTION_SUCCESSFUL = new MessageInstance_String("15", "STS_CONNECTION_SUCCESSFUL", "Successfully connected to System ID '{0}'.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * Although its name begins with DBG, its level is "INFO". {0} and {1} form a name=value pair.
	 */
	public static final MessageInstance_String_String DBG_SYSTEM_DETAIL = new MessageInstance_String_String("16", "DBG_SYSTEM_DETAIL", "System details: {0}={1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "INFO", null);
	public static final MessageInstance_String DBG_HELLO_MESSAGE = new MessageInstance_String("17", "DBG_HELLO_MESSAGE", "Hello message: {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	/**
	 * The execution time arrives already formatted as a String. The class does not do the
	 * formatting.
	 */
	public static final MessageInstance_String TOTAL_EXECUTION_TIME = new MessageInstance_String("18", "TOTAL_EXECUTION_TIME", "Total execution time: {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
	
	/**
	 * Variant taking one String and two ints. Each int is converted with String.valueOf before
	 * rendering and before being stored in the event, so 42 becomes "42" and -1 becomes "-1".
	 */
	public static class MessageInstance_String_int_int extends MessageLiteral
	{
		public MessageInstance_String_int_int(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(final String parameter0, final int parameter1, final int parameter2)
		{
			// The ints are converted here because createParameterizedText is passed Strings in
			// every variant of this file.
			return this.createParameterizedText(parameter0, String.valueOf(parameter1), String.valueOf(parameter2));
		}
		
		
		public final LogEvent generateLogEvent(final Throwable throwable, final String parameter0, final int parameter1, final int parameter2)
		{
			final String message = this.createParameterizedText(parameter0, String.valueOf(parameter1), String.valueOf(parameter2));
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			// The parameter array holds the String forms of the ints, not the ints themselves.
			logEvent.setParameters(new String[] { parameter0, String.valueOf(parameter1), String.valueOf(parameter2) });
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable, final String parameter0, final int parameter1, final int parameter2)
		{
			logger.log(this.generateLogEvent(throwable, parameter0, parameter1, parameter2));
		}
		public final void log(final String parameter0, final int parameter1, final int parameter2)
		{
			this.log(MIRLogger.getLogger(), null, parameter0, parameter1, parameter2);
		}		
		public final void log(final MIRLogger logger, final String parameter0, final int parameter1, final int parameter2)
		{
			this.log(logger, null, parameter0, parameter1, parameter2);
		}		
		public final void log(final Throwable throwable, final String parameter0, final int parameter1, final int parameter2)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0, parameter1, parameter2);
		}		
		public final String getMessage(final String parameter0, final int parameter1, final int parameter2)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(parameter0, String.valueOf(parameter1), String.valueOf(parameter2));
		}
	}
	
	/**
	 * The template already contains the "%" after {1}, so the caller passes the percentage as a
	 * bare int, and {2} takes an int average.
	 */
	public static final MessageInstance_String_int_int RFC_EXECUTION_TIME = new MessageInstance_String_int_int("19", "RFC_EXECUTION_TIME", "Rfc execution time: {0} ({1}%), average per rfc: {2}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "int", ""),new TextLiteralParameter("2", "int", "") }, "INFO", null);
	/**
	 * Level "ERROR" rather than "FATAL". {0} receives the object queried and {1} the detail.
	 */
	public static final MessageInstance_String_String ERR_QUERY_FAILED = new MessageInstance_String_String("23", "ERR_QUERY_FAILED", "An error occurred when querying information about object '{0}'. {1}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	
	/**
	 * Variant with one int. The int is converted with String.valueOf for the text, for the
	 * parameter array and in getMessage alike.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(final int parameter0)
		{
			return this.createParameterizedText(String.valueOf(parameter0));
		}
		
		
		public final LogEvent generateLogEvent(final Throwable throwable, final int parameter0)
		{
			final String message = this.createParameterizedText(String.valueOf(parameter0));
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(parameter0) });
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable, final int parameter0)
		{
			logger.log(this.generateLogEvent(throwable, parameter0));
		}
		public final void log(final int parameter0)
		{
			this.log(MIRLogger.getLogger(), null, parameter0);
		}		
		public final void log(final MIRLogger logger, final int parameter0)
		{
			this.log(logger, null, parameter0);
		}		
		public final void log(final Throwable throwable, final int parameter0)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0);
		}		
		public final String getMessage(final int parameter0)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(String.valueOf(parameter0));
		}
	}
	
	/**
	 * {0} receives the number of queries run in parallel, passed as an int.
	 */
	public static final MessageInstance_int DBG_QUERYING_N_OBJECTS = new MessageInstance_int("24", "DBG_QUERYING_N_OBJECTS", "Performing {0} query(ies) in parallel...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "DEBUG", null);
	public static final MessageInstance_String DBG_QUERY_TIME = new MessageInstance_String("25", "DBG_QUERY_TIME", "Query completed in {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	/**
	 * {0} receives the table and {1} the column name that was not found.
	 */
	public static final MessageInstance_String_String ERR_TABLE_MISSING_COLUMN = new MessageInstance_String_String("26", "ERR_TABLE_MISSING_COLUMN", "The SAP Table '{0}' does not have any column named '{1}'.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	
	/**
	 * Progress messages without arguments, one per object type, all at level "STATUS".
	 */
	public static final MessageInstance STS_IMPORTING_INFOAREAS = new MessageInstance("28", "STS_IMPORTING_INFOAREAS", "Importing InfoAreas...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_APPLICATIONS = new MessageInstance("29", "STS_IMPORTING_APPLICATIONS", "Importing Applications...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_SOURCESYSTEMS = new MessageInstance("30", "STS_IMPORTING_SOURCESYSTEMS", "Importing SourceSystems...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOOBJECTS = new MessageInstance("31", "STS_IMPORTING_INFOOBJECTS", "Importing InfoObjects...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSOURCES = new MessageInstance("32", "STS_IMPORTING_INFOSOURCES", "Importing InfoSources...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_TRANSFERRULES = new MessageInstance("34", "STS_IMPORTING_TRANSFERRULES", "Importing TransferRules...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_UPDATERULES = new MessageInstance("35", "STS_IMPORTING_UPDATERULES", "Importing UpdateRules...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_QUERIES = new MessageInstance("36", "STS_IMPORTING_QUERIES", "Importing Queries...", null, "STATUS", null);

	/**
	 * Level "FATAL". {0} receives the whole where clause text.
	 */
	public static final MessageInstance_String ERR_WHERECLAUSE_TOO_LONG = new MessageInstance_String("37", "ERR_WHERECLAUSE_TOO_LONG", "Where clause '{0}' is too long...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance_String ERR_CANNOT_CREATE_CONNECTION_FILE = new MessageInstance_String("38", "ERR_CANNOT_CREATE_CONNECTION_FILE", "Could not create connection file '{0}'.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance_String DBG_UNEXPECTED_QUERY_ITEM = new MessageInstance_String("41", "DBG_UNEXPECTED_QUERY_ITEM", "unexpected reference on the query item with id: {0}!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	public static final MessageInstance STS_IMPORTING_QUERYVIEWS = new MessageInstance("43", "STS_IMPORTING_QUERYVIEWS", "Importing Query Views...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_TRANSFORMATIONS = new MessageInstance("44", "STS_IMPORTING_TRANSFORMATIONS", "Importing Transformations...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_WORKBOOKS = new MessageInstance("45", "STS_IMPORTING_WORKBOOKS", "Importing Excel Workbooks...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_ENTERPRISEREPORTS = new MessageInstance("46", "STS_IMPORTING_ENTERPRISEREPORTS", "Importing Enterprise Reports...", null, "STATUS", null);
	/**
	 * The DataSource goes in {0} and its Source System in {1}.
	 */
	public static final MessageInstance_String_String WRN_DATASOURCE_NO_FIELDS = new MessageInstance_String_String("47", "WRN_DATASOURCE_NO_FIELDS", "The DataSource '{0}' of Source System '{1}' does not define any fields", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance STS_IMPORTING_CRYSTALREPORTS = new MessageInstance("48", "STS_IMPORTING_CRYSTALREPORTS", "Importing Crystal Reports...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_BEXWEBTEMPLATES = new MessageInstance("49", "STS_IMPORTING_BEXWEBTEMPLATES", "Importing Bex Web Templates...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_WEBTEMPLATES = new MessageInstance("50", "STS_IMPORTING_WEBTEMPLATES", "Importing Web Templates...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_DATASOURCES = new MessageInstance("54", "STS_IMPORTING_DATASOURCES", "Importing DataSources...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_ROLES = new MessageInstance("55", "STS_IMPORTING_ROLES", "Importing Roles...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSETS = new MessageInstance("56", "STS_IMPORTING_INFOSETS", "Importing InfoSets...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSETS_CLASSIC = new MessageInstance("57", "STS_IMPORTING_INFOSETS_CLASSIC", "Importing Classic InfoSets...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSET_QUERIES = new MessageInstance("58", "STS_IMPORTING_INFOSET_QUERIES", "Importing InfoSet Queries...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_OPENHUBS = new MessageInstance("61", "STS_IMPORTING_OPENHUBS", "Importing Open Hub Destinations...", null, "STATUS", null);
	public static final MessageInstance STS_INIT_DSAPPLICATIONS = new MessageInstance("65", "STS_INIT_DSAPPLICATIONS", "Importing DataSource applications...", null, "STATUS", null);
	
	/**
	 * Three-String variant, built the same way as the one- and two-argument variants.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(final String parameter0, final String parameter1, final String parameter2)
		{
			return this.createParameterizedText(parameter0, parameter1, parameter2);
		}
		
		
		public final LogEvent generateLogEvent(final Throwable throwable, final String parameter0, final String parameter1, final String parameter2)
		{
			final String message = this.createParameterizedText(parameter0, parameter1, parameter2);
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { parameter0, parameter1, parameter2 });
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable, final String parameter0, final String parameter1, final String parameter2)
		{
			logger.log(this.generateLogEvent(throwable, parameter0, parameter1, parameter2));
		}
		public final void log(final String parameter0, final String parameter1, final String parameter2)
		{
			this.log(MIRLogger.getLogger(), null, parameter0, parameter1, parameter2);
		}		
		public final void log(final MIRLogger logger, final String parameter0, final String parameter1, final String parameter2)
		{
			this.log(logger, null, parameter0, parameter1, parameter2);
		}		
		public final void log(final Throwable throwable, final String parameter0, final String parameter1, final String parameter2)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0, parameter1, parameter2);
		}		
		public final String getMessage(final String parameter0, final String parameter1, final String parameter2)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(parameter0, parameter1, parameter2);
		}
	}
	
	/**
	 * The template uses its placeholders out of order: {0} is the application, {2} the dataSource
	 * and {1} the Source System. Callers must pass the arguments in index order, not in the order
	 * they appear in the sentence.
	 */
	public static final MessageInstance_String_String_String WRN_DATASOURCE_DATASOURCEAPPLICATION_WASNOT_FOUND = new MessageInstance_String_String_String("68", "WRN_DATASOURCE_DATASOURCEAPPLICATION_WASNOT_FOUND", "DataSourceApplication '{0}' for dataSource '{2}' of Source System '{1}' was not found!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	/**
	 * Same argument order as the previous message: {0} application, {1} Source System, {2}
	 * dataSource.
	 */
	public static final MessageInstance_String_String_String WRN_DATASOURCE_APPLICATION_WASNOT_FOUND = new MessageInstance_String_String_String("69", "WRN_DATASOURCE_APPLICATION_WASNOT_FOUND", "Application '{0}' for dataSource '{2}' of Source System '{1}' was not found!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "") }, "WARNING", null);
	/**
	 * Level "FATAL". WRN_SOURCESYSTEM_UNKNOWN_TYPE below covers a similar case at "WARNING", so
	 * the calling code decides which of the two applies.
	 */
	public static final MessageInstance_String ERR_UNKNOWN_SOURCE_SYSTEM_TYPE = new MessageInstance_String("71", "ERR_UNKNOWN_SOURCE_SYSTEM_TYPE", "unknown SourceSystem type: {0}", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance STS_IMPORTING_INFOCUBES = new MessageInstance("72", "STS_IMPORTING_INFOCUBES", "Importing InfoCubes...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_ODSOS = new MessageInstance("73", "STS_IMPORTING_ODSOS", "Importing DataStoreObjects...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_MULTIPROVIDERS = new MessageInstance("74", "STS_IMPORTING_MULTIPROVIDERS", "Importing MultiProviders...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSOURCES3X = new MessageInstance("75", "STS_IMPORTING_INFOSOURCES3X", "Importing InfoSources3x...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_DATASOURCES3x = new MessageInstance("76", "STS_IMPORTING_DATASOURCES3x", "Importing DataSources3x...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOOBJECTCATALOGS = new MessageInstance("77", "STS_IMPORTING_INFOOBJECTCATALOGS", "Importing InfoObjectCatalogs...", null, "STATUS", null);
	
	
	/**
	 * Four-String variant, for messages that name two objects, each together with its type.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String(final String id, final String name, final String text, final  TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
		{
			super(id, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBI_SAPBW.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			return this.createParameterizedText(parameter0, parameter1, parameter2, parameter3);
		}
		
		
		public final LogEvent generateLogEvent(final Throwable throwable, final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			final String message = this.createParameterizedText(parameter0, parameter1, parameter2, parameter3);
			final LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { parameter0, parameter1, parameter2, parameter3 });
			if (throwable != null)
			{
				logEvent.setStackTrace(throwable);
			}
			return logEvent;
		}
		public final void log(final MIRLogger logger, final Throwable throwable, final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			logger.log(this.generateLogEvent(throwable, parameter0, parameter1, parameter2, parameter3));
		}
		public final void log(final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			this.log(MIRLogger.getLogger(), null, parameter0, parameter1, parameter2, parameter3);
		}		
		public final void log(final MIRLogger logger, final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			this.log(logger, null, parameter0, parameter1, parameter2, parameter3);
		}		
		public final void log(final Throwable throwable, final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			this.log(MIRLogger.getLogger(), throwable, parameter0, parameter1, parameter2, parameter3);
		}		
		public final String getMessage(final String parameter0, final String parameter1, final String parameter2, final String parameter3)
		{
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(parameter0, parameter1, parameter2, parameter3);
		}
	}
	
	/**
	 * The arguments form two pairs: {0} and {1} are the missing source and its qualifier, {2} and
	 * {3} the object that uses it.
	 */
	public static final MessageInstance_String_String_String_String WRN_CONNECTION_NO_SOURCE = new MessageInstance_String_String_String_String("79", "WRN_CONNECTION_NO_SOURCE", "Could not find source '{0}' ({1}) used by '{2}' ({3}).", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String_String_String WRN_CONNECTION_NO_DESTINATION = new MessageInstance_String_String_String_String("80", "WRN_CONNECTION_NO_DESTINATION", "Could not find destination '{0}' ({1}) used by '{2}' ({3}).", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "") }, "WARNING", null);
	public static final MessageInstance_String_String ERR_COULD_NOT_LOAD_CONTENT_FROM_CACHE = new MessageInstance_String_String("81", "ERR_COULD_NOT_LOAD_CONTENT_FROM_CACHE", "Could not find content '{0}' of type '{1}' in the cache.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "ERROR", null);
	/**
	 * Same paired layout, {0} and {1} for the entity, {2} and {3} for the entity it refers to. The
	 * text only reports that the reference is ignored. The skipping itself happens in whatever
	 * code logs this message.
	 */
	public static final MessageInstance_String_String_String_String WRN_SELFREFERENCED_ENTITY = new MessageInstance_String_String_String_String("85", "WRN_SELFREFERENCED_ENTITY", "Entity '{0}'({1}) is child and at the same time parent reference for '{2}'({3}). Such a reference will be ignored to prevent infinite loop!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "") }, "WARNING", null);
	
	public static final MessageInstance STS_IMPORTING_INFOSPOKES = new MessageInstance("86", "STS_IMPORTING_INFOSPOKES", "Importing InfoSpokes...", null, "STATUS", null);
	
	/**
	 * Status lines for the detail phase of each object type, all without arguments.
	 */
	public static final MessageInstance STS_IMPORTING_INFOOBJECTS_DETAILS = new MessageInstance("87", "STS_IMPORTING_INFOOBJECTS_DETAILS", "Importing details for InfoObjects...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOCUBES_DETAILS = new MessageInstance("88", "STS_IMPORTING_INFOCUBES_DETAILS", "Importing details for InfoCubes...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_ODSOS_DETAILS = new MessageInstance("89", "STS_IMPORTING_ODSOS_DETAILS", "Importing details for DataStoreObjects...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSETS_DETAILS = new MessageInstance("90", "STS_IMPORTING_INFOSETS_DETAILS", "Importing details for InfoSets...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_MULTIPROVIDERS_DETAILS = new MessageInstance("91", "STS_IMPORTING_MULTIPROVIDERS_DETAILS", "Importing details for MultiProviders...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSPOKES_DETAILS = new MessageInstance("92", "STS_IMPORTING_INFOSPOKES_DETAILS", "Importing details for InfoSpokes...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_OPENHUBS_DETAILS = new MessageInstance("93", "STS_IMPORTING_OPENHUBS_DETAILS", "Importing details for Open Hub Destinations...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSOURCES3X_DETAILS = new MessageInstance("94", "STS_IMPORTING_INFOSOURCES3X_DETAILS", "Importing details for InfoSources3x...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_INFOSOURCES_DETAILS = new MessageInstance("95", "STS_IMPORTING_INFOSOURCES_DETAILS", "Importing details for InfoSources...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_DATASOURCES_DETAILS = new MessageInstance("96", "STS_IMPORTING_DATASOURCES_DETAILS", "Importing details for DataSources...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_DATASOURCES3x_DETAILS = new MessageInstance("97", "STS_IMPORTING_DATASOURCES3x_DETAILS", "Importing details for DataSources3x...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_TRANSFORMATIONS_DETAILS = new MessageInstance("98", "STS_IMPORTING_TRANSFORMATIONS_DETAILS", "Importing details for Transformations...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_UPDATERULES_DETAILS = new MessageInstance("99", "STS_IMPORTING_UPDATERULES_DETAILS", "Importing details for UpdateRules...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_TRANSFERRULES_DETAILS = new MessageInstance("100", "STS_IMPORTING_TRANSFERRULES_DETAILS", "Importing details for TransferRules...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_QUERIES_DETAILS = new MessageInstance("101", "STS_IMPORTING_QUERIES_DETAILS", "Importing details for Queries...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_QUERYVIEWS_DETAILS = new MessageInstance("102", "STS_IMPORTING_QUERYVIEWS_DETAILS", "Importing details for Query Views...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_WORKBOOKS_DETAILS = new MessageInstance("103", "STS_IMPORTING_WORKBOOKS_DETAILS", "Importing details for Excel Workbooks...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_CRYSTALREPORTS_DETAILS = new MessageInstance("104", "STS_IMPORTING_CRYSTALREPORTS_DETAILS", "Importing details for Crystal Reports...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_ENTERPRISEREPORTS_DETAILS = new MessageInstance("105", "STS_IMPORTING_ENTERPRISEREPORTS_DETAILS", "Importing details for Enterprise Reports...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_BEXWEBTEMPLATES_DETAILS = new MessageInstance("106", "STS_IMPORTING_BEXWEBTEMPLATES_DETAILS", "Importing details for Bex Web Templates...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_WEBTEMPLATES_DETAILS = new MessageInstance("107", "STS_IMPORTING_WEBTEMPLATES_DETAILS", "Importing details for Web Templates...", null, "STATUS", null);
	/**
	 * Status message without arguments, logged when disconnecting from SAP.
	 */
	public static final MessageInstance STS_DISCONNECTING = new MessageInstance("108", "STS_DISCONNECTING", "Disconnecting from SAP...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_AGGREGATES = new MessageInstance("109", "STS_IMPORTING_AGGREGATES", "Importing Aggregates...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_AGGREGATES_DETAILS = new MessageInstance("110", "STS_IMPORTING_AGGREGATES_DETAILS", "Importing details for Aggregates...", null, "STATUS", null);
	
	/**
	 * Status message without arguments, logged before validation.
	 */
	public static final MessageInstance STS_VALIDATING = new MessageInstance("111", "STS_VALIDATING", "Preparing to validate models...", null, "STATUS", null);
	public static final MessageInstance_String_String WRN_FIELD_IS_DUPLICATED = new MessageInstance_String_String("112", "WRN_FIELD_IS_DUPLICATED", "Attribute with name '{0}' already exists in the entity '{1}'!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WRN_SOURCESYSTEM_UNKNOWN_TYPE = new MessageInstance_String("113", "WRN_SOURCESYSTEM_UNKNOWN_TYPE", "The SourceSystem type '{0}' isn't yet supported.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	public static final MessageInstance_String WRN_TRANSFORMATION_WITHOUT_RULE_GROUP = new MessageInstance_String("114", "WRN_TRANSFORMATION_WITHOUT_RULE_GROUP", "The transformation '{0}' cannot be imported without rule's Group!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * The elapsed milliseconds arrive in {1} as a String, not an int, so callers convert the value
	 * themselves.
	 */
	public static final MessageInstance_String_String DBG_PERFORMANCE_COUNTER = new MessageInstance_String_String("115", "DBG_PERFORMANCE_COUNTER", "The operation '{0}' took {1} ms to complete.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	/**
	 * The record count arrives in {0} as a String and the table name in {1}.
	 */
	public static final MessageInstance_String_String DBG_READ_RECORDS_COUNTER = new MessageInstance_String_String("116", "DBG_READ_RECORDS_COUNTER", "Read '{0}' records from table '{1}'.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String_String DBG_IMPORT_ITEMS_COUNTER = new MessageInstance_String_String("117", "DBG_IMPORT_ITEMS_COUNTER", "There are '{0}' {1} to import.", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String DBG_READING_TABLE = new MessageInstance_String("118", "DBG_READING_TABLE", "Reading table '{0}'...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String_String DBG_QUERYITEM_NO_AREASELECTIONS = new MessageInstance_String_String("120", "DBG_QUERYITEM_NO_AREASELECTIONS", "No area selections were found for Item '{0}' in query '{1}' !", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	public static final MessageInstance_String_String_String DBG_QUERYITEM_INCORRECT_REFERENCE = new MessageInstance_String_String_String("121", "DBG_QUERYITEM_INCORRECT_REFERENCE", "Incorrect reference on source query item '{0}' in query '{1}' for attribute '{2}' !", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "") }, "DEBUG", null);
	public static final MessageInstance STS_IMPORTING_AGGREGATIONLEVELS = new MessageInstance("122", "STS_IMPORTING_AGGREGATIONLEVELS", "Importing Aggregation Levels...", null, "STATUS", null);
	public static final MessageInstance STS_IMPORTING_AGGREGATIONLEVELS_DETAILS = new MessageInstance("123", "STS_IMPORTING_AGGREGATIONLEVELS_DETAILS", "Importing details for Aggregation Levels...", null, "STATUS", null);
	/**
	 * {0} receives the table and {1} the read parameters.
	 */
	public static final MessageInstance_String_String DBG_TABLE_DOUBLEFETCH = new MessageInstance_String_String("124", "DBG_TABLE_DOUBLEFETCH", "The table {0} was already read with the same parameters {1}!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
	/**
	 * The text starts with " - ", including the leading space, so it reads as an indented sub-step
	 * under a status line.
	 */
	public static final MessageInstance_String STS_READING_TABLE = new MessageInstance_String("125", "STS_READING_TABLE", " - Reading system table {0}...", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
	/**
	 * {0} receives the dataSource3x whose table name could not be worked out. The level is
	 * "WARNING".
	 */
	public static final MessageInstance_String WRN_DATASOURCE3X_EMPTY_TABLENAME = new MessageInstance_String("126", "WRN_DATASOURCE3X_EMPTY_TABLENAME", "Cannot deduct the name of the DB table for dataSource3x {0}!", new  TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
	
	/**
	 * Runs after every static field initializer above. It appends the literals in declaration
	 * order and finally calls loadLocalizations on a new instance, so whatever that call reads
	 * through listAllTextLiterals is already complete. A new literal needs both its field and a
	 * matching add here, or it is missing from the list.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_SAPBWXML_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_DIRECTORY);
		ALL_LITERALS.add(BP_ASHOST);
		ALL_LITERALS.add(BP_ROUTER);
		ALL_LITERALS.add(BP_SYSTEM_NUMBER);
		ALL_LITERALS.add(BP_CLIENT);
		ALL_LITERALS.add(BP_USERNAME);
		ALL_LITERALS.add(BP_PASSWORD);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_ZH);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_ZF);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_CS);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_DA);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_NL);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_EN);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_FI);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_FR);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_DE);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_HU);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_IT);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_JA);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_KO);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_NO);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_PL);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_PT);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_RU);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_ES);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_SK);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_SV);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM_TR);
		// Each enumeration is added after its entries and before the option that uses it,
		// following the order of the declarations.
		ALL_LITERALS.add(BP_LANGUAGE_ENUM);
		ALL_LITERALS.add(BP_LANGUAGE);
		ALL_LITERALS.add(BP_SELECTION);
		ALL_LITERALS.add(BP_JCO_API_PATH);
		ALL_LITERALS.add(BP_MAPPING_CONFIGURATION);
		ALL_LITERALS.add(BP_TECH_NAME_ENUM_KEY_TEXT);
		ALL_LITERALS.add(BP_TECH_NAME_ENUM_TEXT_KEY);
		ALL_LITERALS.add(BP_TECH_NAME_ENUM_TEXT_UND_KEY);
		ALL_LITERALS.add(BP_TECH_NAME_ENUM_KEY);
		ALL_LITERALS.add(BP_TECH_NAME_ENUM);
		ALL_LITERALS.add(BP_TECH_NAME);
		ALL_LITERALS.add(BP_DUMP_PATH);
		// The message literals begin here, registered in the same order as they are declared.
		ALL_LITERALS.add(MSG_PARSING_FILE);
		ALL_LITERALS.add(ERR_PARSING_ERROR);
		ALL_LITERALS.add(STS_CONNECTING);
		ALL_LITERALS.add(ERR_CONNECTION_ERROR);
		ALL_LITERALS.add(DBG_RETRIEVING_REPOSITORY);
		ALL_LITERALS.add(ERR_ERROR_RETRIEVING_REPOSITORY);
		ALL_LITERALS.add(DBG_RETRIEVING_FUNCTIONTEMPLATE);
		ALL_LITERALS.add(ERR_FUNCTIONTEMPLATE_NOT_FOUND);
		ALL_LITERALS.add(ERR_EXECUTE_FUNCTION_ERROR);
		ALL_LITERALS.add(DBG_RETRIEVING_STRUCTURE);
		ALL_LITERALS.add(ERR_ERROR_RETRIEVING_STRUCTURE);
		ALL_LITERALS.add(STS_CONNECTION_SUCCESSFUL);
		ALL_LITERALS.add(DBG_SYSTEM_DETAIL);
		ALL_LITERALS.add(DBG_HELLO_MESSAGE);
		ALL_LITERALS.add(TOTAL_EXECUTION_TIME);
		ALL_LITERALS.add(RFC_EXECUTION_TIME);
		ALL_LITERALS.add(ERR_QUERY_FAILED);
		ALL_LITERALS.add(DBG_QUERYING_N_OBJECTS);
		ALL_LITERALS.add(DBG_QUERY_TIME);
		ALL_LITERALS.add(ERR_TABLE_MISSING_COLUMN);
		ALL_LITERALS.add(STS_IMPORTING_INFOAREAS);
		ALL_LITERALS.add(STS_IMPORTING_APPLICATIONS);
		ALL_LITERALS.add(STS_IMPORTING_SOURCESYSTEMS);
		ALL_LITERALS.add(STS_IMPORTING_INFOOBJECTS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSOURCES);
		ALL_LITERALS.add(STS_IMPORTING_TRANSFERRULES);
		ALL_LITERALS.add(STS_IMPORTING_UPDATERULES);
		ALL_LITERALS.add(STS_IMPORTING_QUERIES);
		ALL_LITERALS.add(ERR_WHERECLAUSE_TOO_LONG);
		ALL_LITERALS.add(ERR_CANNOT_CREATE_CONNECTION_FILE);
		ALL_LITERALS.add(DBG_UNEXPECTED_QUERY_ITEM);
		ALL_LITERALS.add(STS_IMPORTING_QUERYVIEWS);
		ALL_LITERALS.add(STS_IMPORTING_TRANSFORMATIONS);
		ALL_LITERALS.add(STS_IMPORTING_WORKBOOKS);
		ALL_LITERALS.add(STS_IMPORTING_ENTERPRISEREPORTS);
		ALL_LITERALS.add(WRN_DATASOURCE_NO_FIELDS);
		ALL_LITERALS.add(STS_IMPORTING_CRYSTALREPORTS);
		ALL_LITERALS.add(STS_IMPORTING_BEXWEBTEMPLATES);
		ALL_LITERALS.add(STS_IMPORTING_WEBTEMPLATES);
		ALL_LITERALS.add(STS_IMPORTING_DATASOURCES);
		ALL_LITERALS.add(STS_IMPORTING_ROLES);
		ALL_LITERALS.add(STS_IMPORTING_INFOSETS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSETS_CLASSIC);
		ALL_LITERALS.add(STS_IMPORTING_INFOSET_QUERIES);
		ALL_LITERALS.add(STS_IMPORTING_OPENHUBS);
		ALL_LITERALS.add(STS_INIT_DSAPPLICATIONS);
		ALL_LITERALS.add(WRN_DATASOURCE_DATASOURCEAPPLICATION_WASNOT_FOUND);
		ALL_LITERALS.add(WRN_DATASOURCE_APPLICATION_WASNOT_FOUND);
		ALL_LITERALS.add(ERR_UNKNOWN_SOURCE_SYSTEM_TYPE);
		ALL_LITERALS.add(STS_IMPORTING_INFOCUBES);
		ALL_LITERALS.add(STS_IMPORTING_ODSOS);
		ALL_LITERALS.add(STS_IMPORTING_MULTIPROVIDERS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSOURCES3X);
		ALL_LITERALS.add(STS_IMPORTING_DATASOURCES3x);
		ALL_LITERALS.add(STS_IMPORTING_INFOOBJECTCATALOGS);
		ALL_LITERALS.add(WRN_CONNECTION_NO_SOURCE);
		ALL_LITERALS.add(WRN_CONNECTION_NO_DESTINATION);
		ALL_LITERALS.add(ERR_COULD_NOT_LOAD_CONTENT_FROM_CACHE);
		ALL_LITERALS.add(WRN_SELFREFERENCED_ENTITY);
		ALL_LITERALS.add(STS_IMPORTING_INFOSPOKES);
		ALL_LITERALS.add(STS_IMPORTING_INFOOBJECTS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_INFOCUBES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_ODSOS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSETS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_MULTIPROVIDERS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSPOKES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_OPENHUBS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSOURCES3X_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_INFOSOURCES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_DATASOURCES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_DATASOURCES3x_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_TRANSFORMATIONS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_UPDATERULES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_TRANSFERRULES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_QUERIES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_QUERYVIEWS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_WORKBOOKS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_CRYSTALREPORTS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_ENTERPRISEREPORTS_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_BEXWEBTEMPLATES_DETAILS);
		ALL_LITERALS.add(STS_IMPORTING_WEBTEMPLATES_DETAILS);
		ALL_LITERALS.add(STS_DISCONNECTING);
		ALL_LITERALS.add(STS_IMPORTING_AGGREGATES);
		ALL_LITERALS.add(STS_IMPORTING_AGGREGATES_DETAILS);
		ALL_LITERALS.add(STS_VALIDATING);
		ALL_LITERALS.add(WRN_FIELD_IS_DUPLICATED);
		ALL_LITERALS.add(WRN_SOURCESYSTEM_UNKNOWN_TYPE);
		ALL_LITERALS.add(WRN_TRANSFORMATION_WITHOUT_RULE_GROUP);
		ALL_LITERALS.add(DBG_PERFORMANCE_COUNTER);
		ALL_LITERALS.add(DBG_READ_RECORDS_COUNTER);
		ALL_LITERALS.add(DBG_IMPORT_ITEMS_COUNTER);
		ALL_LITERALS.add(DBG_READING_TABLE);
		ALL_LITERALS.add(DBG_QUERYITEM_NO_AREASELECTIONS);
		ALL_LITERALS.add(DBG_QUERYITEM_INCORRECT_REFERENCE);
		ALL_LITERALS.add(STS_IMPORTING_AGGREGATIONLEVELS);
		ALL_LITERALS.add(STS_IMPORTING_AGGREGATIONLEVELS_DETAILS);
		ALL_LITERALS.add(DBG_TABLE_DOUBLEFETCH);
		ALL_LITERALS.add(STS_READING_TABLE);
		ALL_LITERALS.add(WRN_DATASOURCE3X_EMPTY_TABLENAME);
        (new MBI_SAPBW()).loadLocalizations();
    }
	
    /**
     * Returns the shared static list itself, not a copy, so every instance exposes the one list
     * filled by the static block.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
    
    
}
