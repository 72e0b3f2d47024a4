/*
 * Defines the localizable text for one import bridge: its description, its parameter options with
 * their defaults and enumeration choices, and numbered log messages at levels from DEBUG to FATAL.
 * Messages are grouped by argument signature into nested MessageLiteral subclasses. Each subclass
 * turns typed arguments into a String array, formats it with createParameterizedText, and wraps
 * the result in a LogEvent tagged with a code prefixed by MBI_OBIEE. Every log overload in a
 * subclass ends in one method that hands that event to a MIRLogger, which is the shared one from
 * MIRLogger.getLogger() when none is passed. A static block runs after every constant is built,
 * lists each literal in ALL_LITERALS and then loads localizations; listAllTextLiterals returns
 * that same list to the base collection.
 */
package MITI.messages.MIROracleBIEE10;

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
 * All text and message constants are static fields, so callers reach them without an instance. The
 * only instance created in this class is the one the static block uses to load localizations.
 */
public
class MBI_OBIEE extends TextLiteralsCollection
{
	/**
	 * Registry of every literal, filled once by the static block at the end of the class. Static
	 * initializers run in textual order, so this list exists before that block adds to it.
	 * listAllTextLiterals returns this same object, so every instance shares one list.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
    /**
     * Shared by both prefix accessors and by every message class's getGlobalCode, so changing it
     * renames every global code. For example, a base code "2" becomes "MBI_OBIEE_2".
     */
    private static final String PREFIX = "MBI_OBIEE";
    
    /**
     * Static form of getPrefix, usable without an instance; both return the same constant.
     */
    public static String prefix()
    {
        return PREFIX;
    }

    /**
     * Instance override required by the base collection; it returns the same value as prefix().
     */
    public String getPrefix()
    {
        return PREFIX;
    }

	/**
	 * Fixed identifier handed to the base collection; this class only supplies the string and
	 * never reads it itself.
	 */
	protected String getDocumentId()
	{
		return "MIROracleBIEEImport";
	}


	/**
	 * Parameterized literal with no arguments to fill. Every TextInstance declared here passes
	 * null for its parameters, which suits the plain description and default-value texts it
	 * carries.
	 */
	public static
	class TextInstance extends ParameterizedTextLiteral
	{
		public
		TextInstance(
			String javaConstantName,
			String locKey,
			String defaultMsg,
			TextLiteralParameter[] parameters)
		{
			// All four values go straight to ParameterizedTextLiteral; this subclass adds no state
			// of its own.
			super(javaConstantName, locKey, defaultMsg, parameters);
		}


		public final String toString()
		{
			// An empty array, not null, is passed, so the formatter gets a zero-length argument
			// list. The method is final, so subclasses cannot change how the plain text is
			// produced.
			return createParameterizedText(new String[0]);
		}
	}


	//----------------
	// Bridge Specifications
	//----------------
	public static final TextInstance BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION = new TextInstance(
		"OracleBIEEImportDescription", // java constant name
		"BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION", // loc key
		"This bridge imports from Oracle Business Intelligence Enterprise Edition (formerly Siebel Analytics).\n" + 
		"This is a stitching bridge that calls Oracle Business Intelligence Answers import bridge to import Analysis(former Requests) and KPI reports,\n" +
		"and Oracle Business Intelligence Server import bridge to import OBIEE repository models.\n" +
		"\n" +
		"Note: when importing OBIEE metadata from a large OBIA application, it is critical to adjust the bridge for memory optimization:\n" +
		"- Use a 64 bit JVM with increased memory to 4G\n" +
		"Update the file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:\n" +
		"M_JAVA_HOME=..\\jre \n" +
		"M_JAVA_OPTIONS=-Xmx4G \n" +
		"The bridge Miscellaneous parameter can also be used to specify the amount of java memory to allocate.\n" +
		"- Set the \"Optimize for large models\" bridge parameter to \"True\"\n" +
		"\n" +
		"SUPPORT\n" +
		"\n" +
		"Q: How do I provide metadata to the support team to reproduce an issue?\n" +
		"A: Provide the following files:\n\n" +
		"- The Oracle BI Administration tool natively stores metadata in a Repository RPD file,  so you must supply a copy of that file. By default this file is located in \\OracleBI\\server\\Repository.   Provide this file along with the userid and password necessary to open it.\n" +
		"Alternative method: using Oracle BI Administration tool, connect to a live online repository.\n" +
		"From the File menu, select Copy As... and specify the name of the local RPD file where the repository copy will be stored.\n" +
		"Supply that file.\n\n" +
		"- For reports (in version 10.x they are called Requests, in version 11.x they are called Analyses),  the metadata is contained inside OBIEE catalog.  You may use OBIEE Catalog Manager tool as follows:\n" +
		"1.  Go to File -> Open Catalog (either online or offline)\n" +
		"2.  Offline mode, v10.x: point to OracleBIData/web/catalog/<MyCatalog> as the path. Offline mode, v11.x: point to <instance>/bifoundation/OracleBIPresentationServicesComponent/coreapplication_obips1/catalog/<MyCatalog> as the path.\nCheck Read Only box for safety.\n" +
		"3.  For online mode: type in OBI server URL that would look like http://OBIServer:9704/analytics/saw.dll (replace OBIServer with your OBI machine name).\nCheck Read Only box for safety.\n" +
		"4.  Click OK\n" +
		"5.  Select the root '/' folder in the tree\n" +
		"5.  Go To File -> Archive to create the archive file\n" +
		"\n" +
		"Provide the resulting archive file. ", // default message
		null);

	//----------------
	// Bridge Parameters Options Enumerations
	//----------------
	public static final TextLiteral BP_VERSION_AUTO_DETECT = new TextLiteral(
		"Auto Detect", // java constant name
		"BP_VERSION_AUTO_DETECT", // key
		"Auto Detect"); // default message
	/**
	 * The _BP_VERSION_* ints are the zero-based positions of the matching literals in
	 * BP_VERSION_ENUM: AUTO_DETECT is element 0, OBIEE_10 element 1 and OBIEE_11 element 2.
	 * Reordering that array without renumbering these ints breaks the match between an index and
	 * its choice.
	 */
	public static final int _BP_VERSION_AUTO_DETECT = 0;

	/**
	 * Enumeration choice whose java constant name, key suffix and default message all carry the
	 * same display text.
	 */
	public static final TextLiteral BP_VERSION_ENUM_OBIEE_10 = new TextLiteral(
		"OBIEE 10.x", // java constant name
		"BP_VERSION_ENUM_OBIEE_10", // key
		"OBIEE 10.x"); // default message
	/**
	 * Position 1 in the BP_VERSION_ENUM array.
	 */
	public static final int _BP_VERSION_ENUM_OBIEE_10 = 1;

	/**
	 * Last choice in the enumeration, following the same three-value pattern as the 10.x entry.
	 */
	public static final TextLiteral BP_VERSION_ENUM_OBIEE_11 = new TextLiteral(
		"OBIEE 11.x", // java constant name
		"BP_VERSION_ENUM_OBIEE_11", // key
		"OBIEE 11.x"); // default message
	/**
	 * Position 2 in the BP_VERSION_ENUM array.
	 */
	public static final int _BP_VERSION_ENUM_OBIEE_11 = 2;

	/**
	 * Ordered list of choices for BP_VERSION. Its default message is empty, and the order of the
	 * array fixes the indexes held by the _BP_VERSION_* ints. BP_VERSION then names
	 * BP_VERSION_AUTO_DETECT, element 0, as its default.
	 */
	public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
		"BP_VERSION_ENUM", // java constant name
		"BP_VERSION_ENUM", // key
		"", // default message
		new TextLiteral[]{
			BP_VERSION_AUTO_DETECT,
			BP_VERSION_ENUM_OBIEE_10,
			BP_VERSION_ENUM_OBIEE_11 });

	//----------------
	// Bridge Parameters
	//----------------
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
		"BP_VERSION", // java constant name
		"BP_VERSION", // key
		"Version", // name
		"Version", // doc name
		"Enumerated", // doc type
		"Select the version of OBIEE server you want to import from.\n\n" +
		"In Auto Detect mode, the bridge will attempt to read the version using the following URLs:\n" +
		"For version 10.x: http://hostname:port/analytics/res/version.xml \n" +
		"For version 11.x: http://hostname:port/analytics/saw.dll?aboutPage \n",
		BP_VERSION_ENUM,
		BP_VERSION_AUTO_DETECT);

	/**
	 * Default value for BP_SERVER_URL, kept as its own localizable literal. The static block
	 * registers it before the option that refers to it, the same as the other defaults.
	 */
	public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance(
		"BP_SERVER_URL_DEFAULT", // java const name
		"BP_SERVER_URL_DEFAULT", // loc key
		"http://localhost:9704/analytics/saw.dll", // default message
		null);

	/**
	 * Free-text option: its enumeration argument is null, its doc type is String and its default
	 * comes from BP_SERVER_URL_DEFAULT. The long description is help text for setting up
	 * certificate trust; nothing in this class acts on it.
	 */
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral(
		"BP_SERVER_URL", // java const name
		"BP_SERVER_URL", // key
		"Server URL", //name
		"Server URL", //doc name
		"String", //doc type
		"Enter the Presentation Server URL here\n\n" +
		"Accessing OBIEE via SSL/HTTPS. \n" +
		"\n" +
		"In order to connect to OBIEE presentation server over SSL link, the bridge needs to trust the server certificate.\n" +
		"The best way to achieve this is to extract the root certificate used by the Oracle Weblogic Managed Servers (that are hosting the web services) into the local keystore of the the machine that runs MIMB.\n" +
		"The procedure below outlines the necessary steps.\n" +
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
		"3. Now the bridge should be able to connect to OBIEE server via SSL.",
		null,
		BP_SERVER_URL_DEFAULT);

	/**
	 * Default for the login user option, paired with BP_LOGIN_USER in the same way as the other
	 * default literals.
	 */
	public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance(
		"BP_LOGIN_USER_DEFAULT", // java const name
		"BP_LOGIN_USER_DEFAULT", // loc key
		"Administrator", // default message
		null);

	/**
	 * String option with no enumeration; its help text asks for a user with permission to read the
	 * objects to import.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral(
		"BP_LOGIN_USER", // java const name
		"BP_LOGIN_USER", // key
		"Login User", //name
		"Login User", //doc name
		"String", //doc type
		"Enter the user name which the bridge will use to log in. Be sure this user name has necessary permissions to access the objects you wish to import.",
		null,
		BP_LOGIN_USER_DEFAULT);

	/**
	 * Default literal for BP_LOGIN_PASSWORD, registered ahead of it like the other defaults.
	 */
	public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance(
		"BP_LOGIN_PASSWORD_DEFAULT", // java const name
		"BP_LOGIN_PASSWORD_DEFAULT", // loc key
		"", // default message
		null);

	/**
	 * Doc type Password, instead of String, is what sets this option apart from the other
	 * free-text options here.
	 */
	public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral(
		"BP_LOGIN_PASSWORD", // java const name
		"BP_LOGIN_PASSWORD", // key
		"Login Password", //name
		"Login Password", //doc name
		"Password", //doc type
		"Enter the password associated with the user name which the bridge will use to log in.",
		null,
		BP_LOGIN_PASSWORD_DEFAULT);

	/**
	 * Default subset "/", which the option's own help text names as the root folder path.
	 */
	public static final TextInstance BP_REPOSITORY_SUBSET_DEFAULT = new TextInstance(
		"BP_REPOSITORY_SUBSET_DEFAULT", // java const name
		"BP_REPOSITORY_SUBSET_DEFAULT", // loc key
		"/", // default message
		null);

	/**
	 * Doc type Repository_Subset. Its help text asks for a semicolon-separated list of folder or
	 * report paths, such as "/shared;/users/administrator".
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral(
		"BP_REPOSITORY_SUBSET", // java const name
		"BP_REPOSITORY_SUBSET", // key
		"Repository subset", //name
		"Repository subset", //doc name
		"Repository_Subset", //doc type
		"This option is used to subset the amount of reports retrieved from the OBI Presentation Server.\n" +
		"Specify here a semicolon separated list of objects path, the bridge will import the selected folders and reports.\n" +
		"- the root folder path is: /\n" +
		"- the shared folder path is: /shared\n" +
		"- the administrator user folder is: /users/administrator\n",
		null,
		BP_REPOSITORY_SUBSET_DEFAULT);


	/**
	 * Message with one String argument. Like the other message classes here, it packs its
	 * arguments into a String array in parameter order. That order must match the {0}, {1}
	 * placeholders of its format and the names "0", "1" in its TextLiteralParameter list.
	 */
	public static
	class MessageInstance_String extends MessageLiteral
	{
		public
		MessageInstance_String(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			// Every value goes straight to MessageLiteral. The code is the bare number; the prefix
			// is added only when getGlobalCode is called.
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Concatenates on every call, so a base global code "1" comes back as "MBI_OBIEE_1".
			// Both the LogEvent and getMessage read it through this override.
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * Formats without logging and without the bracketed code that getMessage adds.
		 */
		public final String toString(String arg0)
		{
			return createParameterizedText(new String[]{
				arg0
			});
		}

		/**
		 * Builds the event that every log overload here ends in. It holds the formatted text, this
		 * literal's level, the prefixed code, and null as the fourth constructor argument.
		 */
		public final LogEvent generateLogEvent(Throwable t, String arg0)
		{
			String[] args = new String[]{
				arg0
			};
			// The same array is formatted here and stored on the event below, so the event carries
			// the raw argument as well as the finished text.
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			// Parameters are set after construction because the LogEvent constructor call here
			// takes no argument list.
			e.setParameters(args);
			// A stack trace is attached only for a non-null Throwable. The overloads that take no
			// Throwable pass null and so produce events without one.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		/**
		 * Central logging path. The three overloads below supply MIRLogger.getLogger(), a null
		 * Throwable, or both, and then delegate here.
		 */
		public final void log(MIRLogger logger, Throwable t, String arg0)
		{
			logger.log(generateLogEvent(t, arg0));
		}

		public final void log(String arg0)
		{
			// No logger and no Throwable given: uses the shared logger and logs without a stack
			// trace.
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final void log(MIRLogger logger, String arg0)
		{
			// Caller-chosen logger, no stack trace.
			log(logger, null, arg0);
		}

		public final void log(Throwable t, String arg0)
		{
			// Shared logger, with the Throwable's stack trace attached when it is non-null.
			log(MIRLogger.getLogger(), t, arg0);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(String arg0)
		{
			// For example, ERR_GENERIC_ERROR.getMessage("boom") returns "[", then its prefixed
			// global code, then "] ", then the text formatted from "{0}" with "boom".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				arg0
			});
		}
	}


	/**
	 * Pass-through error: the format is just {0}, so the caller's string is the whole message
	 * text.
	 */
	public static final MessageInstance_String ERR_GENERIC_ERROR = new MessageInstance_String(
		"1",
		"ERR_GENERIC_ERROR",
		"{0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);


	/**
	 * Same structure as MessageInstance_String, but with two String arguments kept in the order
	 * arg0, arg1.
	 */
	public static
	class MessageInstance_String_String extends MessageLiteral
	{
		public
		MessageInstance_String_String(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Same prefixing as the one-argument class: a base code "2" is reported as
			// "MBI_OBIEE_2".
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0, String arg1)
		{
			// Builds the argument array in order, so arg0 fills {0} and arg1 fills {1}.
			return createParameterizedText(new String[]{
				arg0, arg1
			});
		}

		public final LogEvent generateLogEvent(Throwable t, String arg0, String arg1)
		{
			// One array serves both the formatted text and the parameters stored on the event.
			String[] args = new String[]{
				arg0, arg1
			};
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			e.setParameters(args);
			// The stack trace is attached only when a Throwable is given.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t, String arg0, String arg1)
		{
			// All two-argument log overloads converge here.
			logger.log(generateLogEvent(t, arg0, arg1));
		}

		public final void log(String arg0, String arg1)
		{
			// Shared logger, no stack trace.
			log(MIRLogger.getLogger(), null, arg0, arg1);
		}

		public final void log(MIRLogger logger, String arg0, String arg1)
		{
			// Given logger, no stack trace.
			log(logger, null, arg0, arg1);
		}

		public final void log(Throwable t, String arg0, String arg1)
		{
			// Shared logger with the Throwable.
			log(MIRLogger.getLogger(), t, arg0, arg1);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(String arg0, String arg1)
		{
			// Adds the bracketed global code in front of the formatted text and logs nothing.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				arg0, arg1
			});
		}
	}


	/**
	 * arg0 is the user and arg1 the server, matching {0} and {1}. With the default format,
	 * log("admin", "srv") gives "Failed to login as 'admin' on server 'srv'".
	 */
	public static final MessageInstance_String_String ERR_LOGIN_FAILED = new MessageInstance_String_String(
		"2",
		"ERR_LOGIN_FAILED",
		"Failed to login as '{0}' on server '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Keeps the same user-then-server argument order as ERR_LOGIN_FAILED, at INFO level.
	 */
	public static final MessageInstance_String_String STS_LOGIN_SUCCESS = new MessageInstance_String_String(
		"3",
		"STS_LOGIN_SUCCESS",
		"Successfully logged in as '{0}' on server '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"INFO",
		null);

	/**
	 * Third login message with the same argument order, at STATUS level.
	 */
	public static final MessageInstance_String_String STS_LOGIN_IN_PROGRESS = new MessageInstance_String_String(
		"4",
		"STS_LOGIN_IN_PROGRESS",
		"Logging in as '{0}' on server '{1}'...",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"STATUS",
		null);


	/**
	 * Message with no arguments. Unlike the other message classes, its generateLogEvent never
	 * calls setParameters, because there is nothing to store.
	 */
	public static
	class MessageInstance extends MessageLiteral
	{
		public
		MessageInstance(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Prefixes the base global code with MBI_OBIEE and an underscore, the same as in the
			// classes with arguments.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString()
		{
			// Formats with an empty array, so only the fixed default text is produced.
			return createParameterizedText(new String[0]);
		}

		public final LogEvent generateLogEvent(Throwable t)
		{
			// Zero-length argument array, matching the null parameter lists of every
			// MessageInstance declared here.
			String text = createParameterizedText(new String[0]);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			// The stack trace is attached only for a non-null Throwable.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t)
		{
			// Every no-argument log overload ends here.
			logger.log(generateLogEvent(t));
		}

		public final void log()
		{
			// Shared logger from MIRLogger.getLogger() and no stack trace.
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger)
		{
			// Caller's logger, no stack trace.
			log(logger, null);
		}

		public final void log(Throwable t)
		{
			// Shared logger, with the Throwable passed on.
			log(MIRLogger.getLogger(), t);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage()
		{
			// Returns "[" plus the global code plus "] " plus the fixed text; nothing is logged.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}


	/**
	 * Status line with no arguments, logged through the no-argument MessageInstance.
	 */
	public static final MessageInstance STS_IMPORTING_FOLDER_STRUCTURE = new MessageInstance(
		"5",
		"STS_IMPORTING_FOLDER_STRUCTURE",
		"Importing Presentation Server folder structure...",
		null,
		"STATUS",
		null);


	/**
	 * Message with one int argument. The int is turned into text with String.valueOf before
	 * formatting, so the formatter receives a string: 1500 is passed as "1500".
	 */
	public static
	class MessageInstance_int extends MessageLiteral
	{
		public
		MessageInstance_int(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Same MBI_OBIEE_ prefixing as the other message classes.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(int arg0)
		{
			// The int is converted here, so toString and generateLogEvent produce the same text
			// for the same value.
			return createParameterizedText(new String[]{
				String.valueOf(arg0)
			});
		}

		public final LogEvent generateLogEvent(Throwable t, int arg0)
		{
			// The stored parameters are strings, not numbers, because they come from this
			// converted array.
			String[] args = new String[]{
				String.valueOf(arg0)
			};
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			e.setParameters(args);
			// The stack trace is attached only for a non-null Throwable.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t, int arg0)
		{
			// Every int log overload converges here.
			logger.log(generateLogEvent(t, arg0));
		}

		public final void log(int arg0)
		{
			// Shared logger, no stack trace.
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final void log(MIRLogger logger, int arg0)
		{
			// Given logger, no stack trace.
			log(logger, null, arg0);
		}

		public final void log(Throwable t, int arg0)
		{
			// Shared logger with the Throwable.
			log(MIRLogger.getLogger(), t, arg0);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(int arg0)
		{
			// The converted int appears after the bracketed code; for example, 3 is shown as "3".
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				String.valueOf(arg0)
			});
		}
	}


	/**
	 * Declares its parameter as type "int", which matches the int-taking class it is built with.
	 */
	public static final MessageInstance_int STS_IMPORTING_REPORTS = new MessageInstance_int(
		"6",
		"STS_IMPORTING_REPORTS",
		"Importing {0} reports...",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
		},
		"STATUS",
		null);

	/**
	 * Takes the report name as free text in {0}.
	 */
	public static final MessageInstance_String STS_IMPORTING_REPORT = new MessageInstance_String(
		"7",
		"STS_IMPORTING_REPORT",
		"Importing report: {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"STATUS",
		null);

	/**
	 * {1} follows the first sentence as free text, so callers usually pass a cause or detail
	 * there.
	 */
	public static final MessageInstance_String_String ERR_ERROR_RETRIEVING_REPORT = new MessageInstance_String_String(
		"8",
		"ERR_ERROR_RETRIEVING_REPORT",
		"Could not retrieve report {0}. {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Same two-part layout as ERR_ERROR_RETRIEVING_REPORT: the report in {0}, then a free-text
	 * detail in {1}.
	 */
	public static final MessageInstance_String_String ERR_ERROR_IMPORTING_REPORT = new MessageInstance_String_String(
		"9",
		"ERR_ERROR_IMPORTING_REPORT",
		"An error occurred while importing report {0}. {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);


	/**
	 * Message with two int arguments, each converted with String.valueOf in the order arg0, arg1.
	 */
	public static
	class MessageInstance_int_int extends MessageLiteral
	{
		public
		MessageInstance_int_int(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Same MBI_OBIEE_ prefixing as the other message classes.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(int arg0, int arg1)
		{
			// Both ints are converted in argument order, so arg0 fills {0} and arg1 fills {1}.
			return createParameterizedText(new String[]{
				String.valueOf(arg0), String.valueOf(arg1)
			});
		}

		public final LogEvent generateLogEvent(Throwable t, int arg0, int arg1)
		{
			// This one array supplies both the formatted text and the parameters stored on the
			// event.
			String[] args = new String[]{
				String.valueOf(arg0), String.valueOf(arg1)
			};
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			e.setParameters(args);
			// The stack trace is attached only for a non-null Throwable.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t, int arg0, int arg1)
		{
			// All two-int log overloads converge here.
			logger.log(generateLogEvent(t, arg0, arg1));
		}

		public final void log(int arg0, int arg1)
		{
			// Shared logger, no stack trace.
			log(MIRLogger.getLogger(), null, arg0, arg1);
		}

		public final void log(MIRLogger logger, int arg0, int arg1)
		{
			// Given logger, no stack trace.
			log(logger, null, arg0, arg1);
		}

		public final void log(Throwable t, int arg0, int arg1)
		{
			// Shared logger with the Throwable.
			log(MIRLogger.getLogger(), t, arg0, arg1);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(int arg0, int arg1)
		{
			// Prefixed text built without logging.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				String.valueOf(arg0), String.valueOf(arg1)
			});
		}
	}


	/**
	 * arg0 counts successes and arg1 failures. With the default format, log(8, 2) gives "Imported
	 * 8 report(s) successfully. Failed: 2 report(s)".
	 */
	public static final MessageInstance_int_int INFO_IMPORTED_REPORTS = new MessageInstance_int_int(
		"10",
		"INFO_IMPORTED_REPORTS",
		"Imported {0} report(s) successfully. Failed: {1} report(s)",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
			new TextLiteralParameter("1", "int", ""),
		},
		"STATUS",
		null);

	/**
	 * Names the failing service in {0}.
	 */
	public static final MessageInstance_String ERR_FAILED_SERVICE_INITIALIZATION = new MessageInstance_String(
		"11",
		"ERR_FAILED_SERVICE_INITIALIZATION",
		"Failed to initialize service {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Status message naming the model being imported.
	 */
	public static final MessageInstance_String STS_IMPORTING_MODEL = new MessageInstance_String(
		"12",
		"STS_IMPORTING_MODEL",
		"Importing BI model {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"STATUS",
		null);

	/**
	 * The model goes in {0} and a free-text detail in {1}.
	 */
	public static final MessageInstance_String_String ERR_ERROR_IMPORTING_MODEL = new MessageInstance_String_String(
		"13",
		"ERR_ERROR_IMPORTING_MODEL",
		"An error occurred while importing model {0}. {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * One of two FATAL messages here. It takes no arguments.
	 */
	public static final MessageInstance ERR_NO_OBISERVER_IMPORTED = new MessageInstance(
		"16",
		"ERR_NO_OBISERVER_IMPORTED",
		"No Oracle BI Server model could be imported",
		null,
		"FATAL",
		null);

	/**
	 * Paired with the next warning: this one covers a subject area present only on the server, and
	 * the next covers one present only in the RPD file.
	 */
	public static final MessageInstance_String WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD = new MessageInstance_String(
		"17",
		"WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD",
		"Subject Area '{0}' available on the Presentation Server is not defined in the RPD file",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"WARNING",
		null);

	/**
	 * Mirror of WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD, with the direction of the mismatch reversed.
	 */
	public static final MessageInstance_String WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER = new MessageInstance_String(
		"18",
		"WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER",
		"Subject Area '{0}' defined in the RPD file is not available on the Presentation Server",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"WARNING",
		null);

	/**
	 * The other FATAL message. It takes no arguments.
	 */
	public static final MessageInstance ERR_RPD_MISMATCH = new MessageInstance(
		"19",
		"ERR_RPD_MISMATCH",
		"The supplied RPD file does not correspond to the actual repository used by the Presentation Server",
		null,
		"FATAL",
		null);

	/**
	 * WARNING, not ERROR: the text says the latest version is assumed instead of stopping.
	 */
	public static final MessageInstance COULD_NOT_DETECT_SERVER_VERSION = new MessageInstance(
		"20",
		"COULD_NOT_DETECT_SERVER_VERSION",
		"Could not detect OBI server version. Assuming the latest version...",
		null,
		"WARNING",
		null);

	/**
	 * Reports a version that was detected; SPECIFIED_SERVER_VERSION covers one that was given.
	 */
	public static final MessageInstance_String DETECTED_SERVER_VERSION = new MessageInstance_String(
		"21",
		"DETECTED_SERVER_VERSION",
		"Detected OBI server version '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"STATUS",
		null);

	/**
	 * The object path or name goes in {0}.
	 */
	public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String(
		"22",
		"OBJECT_NOT_FOUND",
		"Could not find object '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Takes the folder path in {0}.
	 */
	public static final MessageInstance_String ERROR_FETCHING_FOLDER_ITEMS = new MessageInstance_String(
		"23",
		"ERROR_FETCHING_FOLDER_ITEMS",
		"An error occurred while retrieving child items of folder '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * No-argument error, so it carries no detail about which subject area failed.
	 */
	public static final MessageInstance ERROR_FETCHING_SUBJECT_AREA = new MessageInstance(
		"24",
		"ERROR_FETCHING_SUBJECT_AREA",
		"An error occurred while retrieving subject area metadata.",
		null,
		"ERROR",
		null);

	/**
	 * The item goes in {0} and its source in {1}.
	 */
	public static final MessageInstance_String_String ERROR_GETTING_ITEM_XML = new MessageInstance_String_String(
		"25",
		"ERROR_GETTING_ITEM_XML",
		"An error occurred while retrieving item '{0}' XML from '{1}'.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Logged at WARNING, not ERROR, even though the text says only one object was expected.
	 */
	public static final MessageInstance_String_String MULTIPLE_OBJECTS_RETURNED = new MessageInstance_String_String(
		"26",
		"MULTIPLE_OBJECTS_RETURNED",
		"Received multiple objects for item '{0}' XML from '{1}'. Expected one!",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"WARNING",
		null);

	/**
	 * Advisory text that points the user to the 'File' parameter; it takes no arguments.
	 */
	public static final MessageInstance WARN_XML_RPD = new MessageInstance(
		"28",
		"WARN_XML_RPD",
		"XML representation of the RPD may not work correctly for Oracle BI 10.x. In this case please convert the RPD to UDML, see 'File' parameter details.",
		null,
		"WARNING",
		null);

	/**
	 * Counterpart of WARN_XML_RPD for the other RPD representation.
	 */
	public static final MessageInstance WARN_NON_XML_RPD = new MessageInstance(
		"29",
		"WARN_NON_XML_RPD",
		"Non-XML representation of RPD is not supported for Oracle BI 11.x. See 'File' parameter for details.",
		null,
		"WARNING",
		null);

	/**
	 * DEBUG level; the whole server response is placed in {0}.
	 */
	public static final MessageInstance_String DBG_SERVER_RESPONSE = new MessageInstance_String(
		"30",
		"DBG_SERVER_RESPONSE",
		"Server returned the following response: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"DEBUG",
		null);

	/**
	 * ERROR level; the URL or page content goes in {0}.
	 */
	public static final MessageInstance_String ERR_GENERIC_ERROR_BAD_PAGE = new MessageInstance_String(
		"31",
		"ERR_GENERIC_ERROR_BAD_PAGE",
		"The following error may be caused by a firewall, a single-sign-on page, or other HTML page in front of the specified URL: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * Takes the cache key or path in {0} as free text.
	 */
	public static final MessageInstance_String ERR_RETRIEVING_RPD = new MessageInstance_String(
		"32",
		"ERR_RETRIEVING_RPD",
		"Could not retrieve repository model from cache: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * The repository error detail goes in {0}.
	 */
	public static final MessageInstance_String ERR_IMPORTING_RPD = new MessageInstance_String(
		"33",
		"ERR_IMPORTING_RPD",
		"An error occurred while importing OBIEE repository: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * DEBUG pair with MSG_NON_CACHED_RPD, telling whether the cached RPD was used.
	 */
	public static final MessageInstance_String MSG_USING_CACHED_RPD = new MessageInstance_String(
		"34",
		"MSG_USING_CACHED_RPD",
		"Using cached version of the OBIEE RPD '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"DEBUG",
		null);

	/**
	 * The other half of the cached or non-cached pair.
	 */
	public static final MessageInstance_String MSG_NON_CACHED_RPD = new MessageInstance_String(
		"35",
		"MSG_NON_CACHED_RPD",
		"Importing non-cached OBIEE RPD: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"DEBUG",
		null);

	/**
	 * The thread count is an int, converted with String.valueOf.
	 */
	public static final MessageInstance_int MSG_NUM_WORKER_THREADS = new MessageInstance_int(
		"36",
		"MSG_NUM_WORKER_THREADS",
		"Worker threads: {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
		},
		"INFO",
		null);

	/**
	 * Takes the elapsed time as a String, so the caller chooses its format.
	 */
	public static final MessageInstance_String MSG_IMPORT_ELAPSED_TIME = new MessageInstance_String(
		"37",
		"MSG_IMPORT_ELAPSED_TIME",
		"Total import elapsed time: {0}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"INFO",
		null);


	/**
	 * Message with a String then an int argument. Only arg1 is converted with String.valueOf; arg0
	 * goes into the array as given.
	 */
	public static
	class MessageInstance_String_int extends MessageLiteral
	{
		public
		MessageInstance_String_int(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Same MBI_OBIEE_ prefixing as the other message classes.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0, int arg1)
		{
			// Mixed array: the string first, then the converted int, matching {0} and {1}.
			return createParameterizedText(new String[]{
				arg0, String.valueOf(arg1)
			});
		}

		public final LogEvent generateLogEvent(Throwable t, String arg0, int arg1)
		{
			// The same mixed array is formatted and stored on the event.
			String[] args = new String[]{
				arg0, String.valueOf(arg1)
			};
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			e.setParameters(args);
			// The stack trace is attached only for a non-null Throwable.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t, String arg0, int arg1)
		{
			// All String-int log overloads converge here.
			logger.log(generateLogEvent(t, arg0, arg1));
		}

		public final void log(String arg0, int arg1)
		{
			// Shared logger, no stack trace.
			log(MIRLogger.getLogger(), null, arg0, arg1);
		}

		public final void log(MIRLogger logger, String arg0, int arg1)
		{
			// Given logger, no stack trace.
			log(logger, null, arg0, arg1);
		}

		public final void log(Throwable t, String arg0, int arg1)
		{
			// Shared logger with the Throwable.
			log(MIRLogger.getLogger(), t, arg0, arg1);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(String arg0, int arg1)
		{
			// Prefixed text built without logging.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				arg0, String.valueOf(arg1)
			});
		}
	}


	/**
	 * arg0 is a preformatted duration and arg1 an int percentage. With the default format,
	 * log("00:01:30", 25) gives "Repository browse time: 00:01:30 (25%)".
	 */
	public static final MessageInstance_String_int MSG_BROWSE_TIME = new MessageInstance_String_int(
		"38",
		"MSG_BROWSE_TIME",
		"Repository browse time: {0} ({1}%)",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "int", ""),
		},
		"INFO",
		null);

	/**
	 * Same duration-and-percent layout as MSG_BROWSE_TIME.
	 */
	public static final MessageInstance_String_int MSG_DOWNLOAD_TIME = new MessageInstance_String_int(
		"39",
		"MSG_DOWNLOAD_TIME",
		"Report XML download time: {0} ({1}%)",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "int", ""),
		},
		"INFO",
		null);

	/**
	 * Third timing message with the same layout; the caller computes the percentage.
	 */
	public static final MessageInstance_String_int MSG_MIMB_TIME = new MessageInstance_String_int(
		"40",
		"MSG_MIMB_TIME",
		"MIMB execution time: {0} ({1}%)",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "int", ""),
		},
		"INFO",
		null);

	/**
	 * DEBUG level; the page name goes in {0}.
	 */
	public static final MessageInstance_String MSG_NO_DASHBOARD_PAGE_XML = new MessageInstance_String(
		"41",
		"MSG_NO_DASHBOARD_PAGE_XML",
		"Dashboard page XML is not available: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"DEBUG",
		null);

	/**
	 * The dashboard page goes in {0} and the missing reference in {1}.
	 */
	public static final MessageInstance_String_String MSG_NO_DASHBOARD_PAGE_REF_CONTENT = new MessageInstance_String_String(
		"42",
		"MSG_NO_DASHBOARD_PAGE_REF_CONTENT",
		"Dashboard page '{0}': referenced content cannot be located: '{1}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"DEBUG",
		null);

	/**
	 * Registered in the static block's dashboard group, but it counts reports.
	 */
	public static final MessageInstance_int STS_DOWNLOADING_REPORTS = new MessageInstance_int(
		"43",
		"STS_DOWNLOADING_REPORTS",
		"Downloading {0} reports...",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
		},
		"STATUS",
		null);

	/**
	 * Same two-part layout as the report retrieval error: the page, then a free-text detail.
	 */
	public static final MessageInstance_String_String ERROR_RETRIEVING_DASHBOARD_PAGE = new MessageInstance_String_String(
		"44",
		"ERROR_RETRIEVING_DASHBOARD_PAGE",
		"Could not retrieve dashboard page {0}. {1}",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
			new TextLiteralParameter("1", "String", ""),
		},
		"ERROR",
		null);

	/**
	 * WARNING, not ERROR, for a page that failed to parse.
	 */
	public static final MessageInstance_String WARN_PARSING_DASHBOARD_PAGE = new MessageInstance_String(
		"45",
		"WARN_PARSING_DASHBOARD_PAGE",
		"Failed to parse dashboard page '{0}'.",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"WARNING",
		null);

	/**
	 * The page count is an int, converted with String.valueOf.
	 */
	public static final MessageInstance_int STS_DOWNLOADING_DASHBOARDS = new MessageInstance_int(
		"46",
		"STS_DOWNLOADING_DASHBOARDS",
		"Downloading {0} dashboard pages...",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
		},
		"STATUS",
		null);

	/**
	 * Per-page status message with the page name in {0}.
	 */
	public static final MessageInstance_String STS_IMPORTING_DASHBOARD_PAGE = new MessageInstance_String(
		"47",
		"STS_IMPORTING_DASHBOARD_PAGE",
		"Importing dashboard page: '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"STATUS",
		null);

	/**
	 * Total page count for the import phase, as an int.
	 */
	public static final MessageInstance_int STS_IMPORTING_DASHBOARDS = new MessageInstance_int(
		"48",
		"STS_IMPORTING_DASHBOARDS",
		"Importing {0} dashboard page(s)...",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
		},
		"STATUS",
		null);


	/**
	 * Message with three int arguments, converted in the order arg0, arg1, arg2.
	 */
	public static
	class MessageInstance_int_int_int extends MessageLiteral
	{
		public
		MessageInstance_int_int_int(
			String code,
			String javaConstantName,
			String defaultMessageFormat,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] causes)
		{
			super(
				code,
				javaConstantName,
				defaultMessageFormat,
				parameters,
				level,
				causes);
		}


		/** Override to prepend message code prefix. */
		public String getGlobalCode()
		{
			// Same MBI_OBIEE_ prefixing as the other message classes.
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(int arg0, int arg1, int arg2)
		{
			// All three ints are converted in argument order to fill {0}, {1} and {2}.
			return createParameterizedText(new String[]{
				String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
			});
		}

		public final LogEvent generateLogEvent(Throwable t, int arg0, int arg1, int arg2)
		{
			// One array for both the text and the stored parameters.
			String[] args = new String[]{
				String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
			};
			String text = createParameterizedText(args);

			LogEvent e = new LogEvent(
				text,
				getLevel(),
				getGlobalCode(),
				null);

			e.setParameters(args);
			// The stack trace is attached only for a non-null Throwable.
			if (t != null)
			{
				e.setStackTrace(t);
			}
			return e;
		}

		public final void log(MIRLogger logger, Throwable t, int arg0, int arg1, int arg2)
		{
			// All three-int log overloads converge here.
			logger.log(generateLogEvent(t, arg0, arg1, arg2));
		}

		public final void log(int arg0, int arg1, int arg2)
		{
			// Shared logger, no stack trace.
			log(MIRLogger.getLogger(), null, arg0, arg1, arg2);
		}

		public final void log(MIRLogger logger, int arg0, int arg1, int arg2)
		{
			// Given logger, no stack trace.
			log(logger, null, arg0, arg1, arg2);
		}

		public final void log(Throwable t, int arg0, int arg1, int arg2)
		{
			// Shared logger with the Throwable.
			log(MIRLogger.getLogger(), t, arg0, arg1, arg2);
		}

		/** Create and return the formated text (prefixed with code) without logging the message. */
		public final String getMessage(int arg0, int arg1, int arg2)
		{
			// Prefixed text built without logging.
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
				String.valueOf(arg0), String.valueOf(arg1), String.valueOf(arg2)
			});
		}
	}


	/**
	 * arg0 counts successes, arg1 failures and arg2 skipped duplicates. With the default format,
	 * log(5, 1, 2) gives "Imported 5 dashboard page(s) successfully. Failed: 1 page(s), skipped 2
	 * duplicate page references".
	 */
	public static final MessageInstance_int_int_int INFO_IMPORTED_DASHBOARDS = new MessageInstance_int_int_int(
		"49",
		"INFO_IMPORTED_DASHBOARDS",
		"Imported {0} dashboard page(s) successfully. Failed: {1} page(s), skipped {2} duplicate page references",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "int", ""),
			new TextLiteralParameter("1", "int", ""),
			new TextLiteralParameter("2", "int", ""),
		},
		"STATUS",
		null);

	/**
	 * STATUS message with no arguments.
	 */
	public static final MessageInstance INFO_DASHBOARD_DEPENDENCIES = new MessageInstance(
		"50",
		"INFO_DASHBOARD_DEPENDENCIES",
		"Discovering dashboard dependencies...",
		null,
		"STATUS",
		null);

	/**
	 * Counterpart of DETECTED_SERVER_VERSION for a version the user gave.
	 */
	public static final MessageInstance_String SPECIFIED_SERVER_VERSION = new MessageInstance_String(
		"51",
		"SPECIFIED_SERVER_VERSION",
		"Using OBI server version '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"STATUS",
		null);

	/**
	 * WARNING level; the store path goes in {0}.
	 */
	public static final MessageInstance_String WRN_NO_SSL_STORE = new MessageInstance_String(
		"52",
		"WRN_NO_SSL_STORE",
		"OBIEE SSL certificate store is not available at '{0}'",
		new TextLiteralParameter[]{
			new TextLiteralParameter("0", "String", ""),
		},
		"WARNING",
		null);


	/**
	 * Static initializers run in textual order, so this block runs after every constant above it
	 * is set. It adds every literal constant declared in this class once, with each default
	 * literal placed before the option that uses it. A constant added later must also be added
	 * here, or it stays out of ALL_LITERALS. loadLocalizations is called last, on a fresh
	 * instance, once the list is complete.
	 */
	static
	{
		// The bridge description comes first, ahead of the parameter literals.
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIEE_IMPORT_DESCRIPTION);

		// The enumeration choices come before BP_VERSION_ENUM and BP_VERSION, which refer to them.
		ALL_LITERALS.add(BP_VERSION_AUTO_DETECT);
		ALL_LITERALS.add(BP_VERSION_ENUM_OBIEE_10);
		ALL_LITERALS.add(BP_VERSION_ENUM_OBIEE_11);
		((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_VERSION);

		// Default first, then the option that names it; the three options below follow the same
		// pairing.
		ALL_LITERALS.add(BP_SERVER_URL_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SERVER_URL);

		// Login user default, then its option.
		ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LOGIN_USER);

		// Password default, then its option.
		ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LOGIN_PASSWORD);

		// Subset default, then its option; the message literals follow.
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_SUBSET);

		((ArrayList) ALL_LITERALS).add(ERR_GENERIC_ERROR);

		((ArrayList) ALL_LITERALS).add(ERR_LOGIN_FAILED);
		((ArrayList) ALL_LITERALS).add(STS_LOGIN_SUCCESS);
		((ArrayList) ALL_LITERALS).add(STS_LOGIN_IN_PROGRESS);

		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_FOLDER_STRUCTURE);

		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_REPORTS);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_REPORT);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_RETRIEVING_REPORT);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_REPORT);
		((ArrayList) ALL_LITERALS).add(INFO_IMPORTED_REPORTS);

		((ArrayList) ALL_LITERALS).add(ERR_FAILED_SERVICE_INITIALIZATION);

		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_MODEL);
		((ArrayList) ALL_LITERALS).add(ERR_ERROR_IMPORTING_MODEL);

		((ArrayList) ALL_LITERALS).add(ERR_NO_OBISERVER_IMPORTED);

		((ArrayList) ALL_LITERALS).add(WRN_SUBJECT_AREA_NOT_FOUND_IN_RPD);
		((ArrayList) ALL_LITERALS).add(WRN_SUBJECT_AREA_NOT_FOUND_ON_SERVER);
		((ArrayList) ALL_LITERALS).add(ERR_RPD_MISMATCH);
		((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_SERVER_VERSION);
		((ArrayList) ALL_LITERALS).add(DETECTED_SERVER_VERSION);

		((ArrayList) ALL_LITERALS).add(OBJECT_NOT_FOUND);
		((ArrayList) ALL_LITERALS).add(ERROR_FETCHING_FOLDER_ITEMS);
		((ArrayList) ALL_LITERALS).add(ERROR_FETCHING_SUBJECT_AREA);
		((ArrayList) ALL_LITERALS).add(ERROR_GETTING_ITEM_XML);
		((ArrayList) ALL_LITERALS).add(MULTIPLE_OBJECTS_RETURNED);

		((ArrayList) ALL_LITERALS).add(WARN_XML_RPD);
		((ArrayList) ALL_LITERALS).add(WARN_NON_XML_RPD);

		((ArrayList) ALL_LITERALS).add(DBG_SERVER_RESPONSE);
		((ArrayList) ALL_LITERALS).add(ERR_GENERIC_ERROR_BAD_PAGE);

		// rpd related stuff
		((ArrayList) ALL_LITERALS).add(ERR_RETRIEVING_RPD);
		((ArrayList) ALL_LITERALS).add(ERR_IMPORTING_RPD);
		((ArrayList) ALL_LITERALS).add(MSG_USING_CACHED_RPD);
		((ArrayList) ALL_LITERALS).add(MSG_NON_CACHED_RPD);

		((ArrayList) ALL_LITERALS).add(MSG_NUM_WORKER_THREADS);
		((ArrayList) ALL_LITERALS).add(MSG_IMPORT_ELAPSED_TIME);
		((ArrayList) ALL_LITERALS).add(MSG_BROWSE_TIME);
		((ArrayList) ALL_LITERALS).add(MSG_DOWNLOAD_TIME);
		((ArrayList) ALL_LITERALS).add(MSG_MIMB_TIME);

		// dashboard related stuff
		((ArrayList) ALL_LITERALS).add(MSG_NO_DASHBOARD_PAGE_XML);
		((ArrayList) ALL_LITERALS).add(MSG_NO_DASHBOARD_PAGE_REF_CONTENT);

		((ArrayList) ALL_LITERALS).add(STS_DOWNLOADING_REPORTS);
		((ArrayList) ALL_LITERALS).add(ERROR_RETRIEVING_DASHBOARD_PAGE);
		((ArrayList) ALL_LITERALS).add(WARN_PARSING_DASHBOARD_PAGE);
		((ArrayList) ALL_LITERALS).add(STS_DOWNLOADING_DASHBOARDS);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_DASHBOARD_PAGE);
		((ArrayList) ALL_LITERALS).add(STS_IMPORTING_DASHBOARDS);
		((ArrayList) ALL_LITERALS).add(INFO_IMPORTED_DASHBOARDS);
		((ArrayList) ALL_LITERALS).add(INFO_DASHBOARD_DEPENDENCIES);

		((ArrayList) ALL_LITERALS).add(SPECIFIED_SERVER_VERSION);

		((ArrayList) ALL_LITERALS).add(WRN_NO_SSL_STORE);

		(new MBI_OBIEE()).loadLocalizations();
	}


	/**
	 * Returns the static list itself, not a copy, so a caller that changes it changes it for every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
