/*
 * Defines the localized text of one import bridge: a description, a version option with its
 * enumerated choices, file and install-directory options, and six status or fatal messages. Each
 * message is typed by its argument count through one of three nested classes, which format, tag
 * and log it. The static block gathers every literal into one shared list in declaration order and
 * then loads localizations, and listAllTextLiterals hands that list to the base class.
 */
package MITI.messages.MIRInformaticaDesigner;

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

public class MBI_IDES extends TextLiteralsCollection
{
	/**
	 * Put, with an underscore, before the global code of every message built by the three nested
	 * message classes.
	 */
	private static final String PREFIX 				= "MBI_IDES";
	/**
	 * Must stay declared above the static block: static initializers run in textual order, so a
	 * later declaration would still be null when the block calls add.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * Static so that the static nested message classes, which have no enclosing instance, can read
	 * the prefix; getPrefix returns the same value through an instance.
	 */
	public static String prefix() { return PREFIX; }
	public String getPrefix() { return PREFIX; }

	/**
	 * Overrides the base hook with a fixed document id, which differs from PREFIX.
	 */
	protected String getDocumentId() { return "MIRInformaticaDeveloperImport"; }

	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String id, String text, TextLiteralParameter[] params) {
			super(name, id, text, params);
		}

		/** Returns this text instance without parameters as a string of text. */
		public final String toString() {
			  // An empty argument array suits literals such as the bridge description, which are
			  // built with null parameters.
			  return createParameterizedText(new String[0]);
		}
	}

	public static final TextInstance
		BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION = new TextInstance("InformaticaDeveloperImportDescription", "BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION", "This bridge imports Informatica Developer metadata objects from an XML file.\nThis bridge requires a java JVM version 1.6.\n\nFREQUENTLY ASKED QUESTIONS \n",
																		null);

	public static final TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral("Latest", "BP_VERSION_ENUM_LATEST", "Latest");
	/**
	 * Each int constant equals the position of its literal in the BP_VERSION_ENUM array, from
	 * Latest at 0 to 9.0 at 5, so reordering either side breaks the match.
	 */
	public static final int _BP_VERSION_ENUM_LATEST = 0;
	public static final TextLiteral BP_VERSION_ENUM_10_0 = new TextLiteral("10.0", "BP_VERSION_ENUM_10_0", "10.0");
	public static final int _BP_VERSION_ENUM_10_0 = 1;
	public static final TextLiteral BP_VERSION_ENUM_9_6 = new TextLiteral("9.6", "BP_VERSION_ENUM_9_6", "9.6");
	public static final int _BP_VERSION_ENUM_9_6 = 2;
	public static final TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");
	public static final int _BP_VERSION_ENUM_9_5 = 3;
	public static final TextLiteral BP_VERSION_ENUM_9_1 = new TextLiteral("9.1", "BP_VERSION_ENUM_9_1", "9.1");
	public static final int _BP_VERSION_ENUM_9_1 = 4;
	public static final TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");
	public static final int _BP_VERSION_ENUM_9_0 = 5;
	public static final BridgeOptionEnumerationLiteral
		BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "",
																new TextLiteral[]{BP_VERSION_ENUM_LATEST,
																BP_VERSION_ENUM_10_0,
																BP_VERSION_ENUM_9_6,
																BP_VERSION_ENUM_9_5,
																BP_VERSION_ENUM_9_1,
																BP_VERSION_ENUM_9_0});

	/**
	 * The default is BP_VERSION_ENUM_LATEST, index 0 of the enumeration, so an unset version means
	 * the latest choice.
	 */
	public static final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version","Version", "Enumerated", "Select here the version of the tool you want to connect to.\n\nThis software version must be installed on the computer running this bridge.\n", BP_VERSION_ENUM,BP_VERSION_ENUM_LATEST);
	/**
	 * An empty default text with no parameters.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * Passes null where BP_VERSION passes an enumeration, since a file option has no fixed
	 * choices.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge uses an XML file exported from Informatica Developer. \n\nFor example, to export one or more data models using Informatica Developer into an XML file:\n1. Start the Developer tool.\n2. From the 'File' menu, select the 'Export' menu item.\n3. From the Export wizard, select 'Informatica', then 'Object Export File'.\n4. Then, select a project, and the data model(s) to export.\n5. Finally, specify the XML file location, name and click the 'Finish' button.\n\nFor more details about exporting and importing objects, refer to the Informatica documentation.\n\nThis bridge will use the generated XML file as input.\n",null, BP_FILE_DEFAULT);
	public static final TextInstance BP_INSTALL_DIRECTORY_DEFAULT = new TextInstance("BP_INSTALL_DIRECTORY_DEFAULT", "BP_INSTALL_DIRECTORY_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_INSTALL_DIRECTORY = new BridgeOptionLiteral("BP_INSTALL_DIRECTORY", "BP_INSTALL_DIRECTORY", "Installation directory","Installation directory", "Directory", "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.\n",null, BP_INSTALL_DIRECTORY_DEFAULT);

	public static class MessageInstance_String extends MessageLiteral
	{
	  public MessageInstance_String(String code, String name, String message,  TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
		super(code, name, message, parameters, level, causes);
	  }

	  public String getGlobalCode() {
		// The left operand is a String, so '_' is appended as a character rather than as its
		// numeric code; the result is "MBI_IDES_" followed by whatever the base class returns.
		return MBI_IDES.prefix()+ '_' + super.getGlobalCode();
	  }

	  /** Returns the message text with the parameters <b>filled</b>. */
	  public final String toString(String arg0) {
		return createParameterizedText(new String[]{arg0});
	  }

	  public final LogEvent generateLogEvent(Throwable cause, String arg0) {
		// Formats the text with the same argument array that is stored below; the fourth
		// constructor argument is always null here.
		LogEvent e = new LogEvent(createParameterizedText(new String[]{arg0}), getLevel(), getGlobalCode(), null);
		// Keeps the raw argument beside the formatted text, so the event carries both.
		e.setParameters(new String[]{arg0});
		// A null cause leaves the stack trace unset, so plain status messages log without one.
		if(cause != null)
		  e.setStackTrace(cause);
		return e;
	  }

	  /**
	   * The other three log overloads all funnel into this one, filling in MIRLogger.getLogger()
	   * or a null cause where the caller gave none.
	   */
	  public final void log(MIRLogger logger, Throwable cause, String arg0) {
		logger.log(generateLogEvent(cause, arg0));
	  }

	  public final void log(String arg0) {
		log(MIRLogger.getLogger(), null, arg0);
	  }

	  public final void log(MIRLogger logger, String arg0) {
		log(logger, null, arg0);
	  }

	  public final void log(Throwable cause, String arg0) {
		log(MIRLogger.getLogger(), cause, arg0);
	  }

	  public final String getMessage(String arg0) {
		// Yields "[" + global code + "] " + formatted text, so the code always leads the message
		// in brackets.
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0});
	  }
	};

	/**
	 * Level FATAL with one String parameter whose id is "0", which matches the single argument the
	 * one-argument methods pass.
	 */
	public static final MessageInstance_String
		FILE_FORMAT_ERROR = new MessageInstance_String("1", "FILE_FORMAT_ERROR", "The file '{0}' is not a valid Informatica model",
											  new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
											  "FATAL",
											  null);

	/**
	 * Same single-argument shape as FILE_FORMAT_ERROR, but at STATUS level.
	 */
	public static final MessageInstance_String
		MSG_PARSING_FILE = new MessageInstance_String("2", "MSG_PARSING_FILE", "Parsing XML file '{0}'...",
											  new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
											  "STATUS",
											  null);

	/**
	 * Two-argument variant; every method builds its array as {arg0, arg1}, the order of parameter
	 * ids "0" and "1".
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
	  public MessageInstance_String_String(String code, String name, String message,  TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
		super(code, name, message, parameters, level, causes);
	  }

	  public String getGlobalCode() {
		return MBI_IDES.prefix()+ '_' + super.getGlobalCode();
	  }

	  /** Returns the message text with the parameters <b>filled</b>. */
	  public final String toString(String arg0, String arg1) {
		return createParameterizedText(new String[]{arg0, arg1});
	  }

	  public final LogEvent generateLogEvent(Throwable cause, String arg0, String arg1) {
		// Argument order matters: arg0 fills the file slot of ERROR_PARSING_FILE and arg1 the
		// trailing detail.
		LogEvent e = new LogEvent(createParameterizedText(new String[]{arg0, arg1}), getLevel(), getGlobalCode(), null);
		e.setParameters(new String[]{arg0, arg1});
		if(cause != null)
		  e.setStackTrace(cause);
		return e;
	  }

	  public final void log(MIRLogger logger, Throwable cause, String arg0, String arg1) {
		logger.log(generateLogEvent(cause, arg0, arg1));
	  }

	  public final void log(String arg0, String arg1) {
		log(MIRLogger.getLogger(), null, arg0, arg1);
	  }

	  public final void log(MIRLogger logger, String arg0, String arg1) {
		log(logger, null, arg0, arg1);
	  }

	  public final void log(Throwable cause, String arg0, String arg1) {
		log(MIRLogger.getLogger(), cause, arg0, arg1);
	  }

	  public final String getMessage(String arg0, String arg1) {
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{arg0, arg1});
	  }
	};

	/**
	 * The only two-argument message; arg1 is appended after the sentence about the file.
	 */
	public static final MessageInstance_String_String
		ERROR_PARSING_FILE = new MessageInstance_String_String("3", "ERROR_PARSING_FILE", "An error occured while parsing XML file '{0}'. {1}",
											  new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")},
											  "FATAL",
											  null);

	/**
	 * No-argument variant for messages built with null parameters; unlike the other two it never
	 * calls setParameters on the event.
	 */
	public static class MessageInstance extends MessageLiteral
	{
	  public MessageInstance(String code, String name, String message,  TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
		super(code, name, message, parameters, level, causes);
	  }

	  public String getGlobalCode() {
		return MBI_IDES.prefix()+ '_' + super.getGlobalCode();
	  }

	  /** Returns this message instance (without its code) as a string of text. */
	  public final String toString() {
		return createParameterizedText(new String[0]);
	  }

	  public final LogEvent generateLogEvent(Throwable cause) {
		// Formats with an empty array, since these messages take no arguments.
		LogEvent e = new LogEvent(createParameterizedText(new String[0]), getLevel(), getGlobalCode(), null);
		if(cause != null)
		  e.setStackTrace(cause);
		return e;
	  }

	  public final void log(MIRLogger logger, Throwable cause) {
		logger.log(generateLogEvent(cause));
	  }

	  public final void log() {
		log(MIRLogger.getLogger(), null);
	  }

	  public final void log(MIRLogger logger) {
		log(logger, null);
	  }

	  public final void log(Throwable cause) {
		log(MIRLogger.getLogger(), cause);
	  }

	  public final String getMessage() {
		return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
	  }
	};

	/**
	 * Null parameters pair with the no-argument methods of MessageInstance.
	 */
	public static final MessageInstance
		MSG_IMPORTING_MODEL = new MessageInstance("4", "MSG_IMPORTING_MODEL", "Importing model...",
											  null,
											  "STATUS",
											  null);

	public static final MessageInstance
		MSG_POST_PROCESSING_MODEL = new MessageInstance("5", "MSG_POST_PROCESSING_MODEL", "Post processing model...",
											  null,
											  "STATUS",
											  null);

	/**
	 * FATAL, unlike the two STATUS messages above it, yet it uses the same no-argument class.
	 */
	public static final MessageInstance
		COULD_NOT_FIND_DATA_MODEL = new MessageInstance("6", "COULD_NOT_FIND_DATA_MODEL", "Could not find the Data Model in the file.",
											  null,
											  "FATAL",
											  null);


	static {
		// Registers literals in declaration order, option values before their enumeration and
		// defaults before their options; after the last message, loadLocalizations runs on a
		// throwaway instance, so every literal is already in the list when it runs.
		ALL_LITERALS.add(MBI_IDES.BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_LATEST);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_10_0);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_9_6);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_9_5);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_9_1);
		ALL_LITERALS.add(MBI_IDES.BP_VERSION_ENUM_9_0);
		// option and message literals are not TextLiteral subtypes, hence the raw list
		((ArrayList) ALL_LITERALS).add(MBI_IDES.BP_VERSION_ENUM);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.BP_VERSION);
		ALL_LITERALS.add(MBI_IDES.BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.BP_FILE);
		ALL_LITERALS.add(MBI_IDES.BP_INSTALL_DIRECTORY_DEFAULT);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.BP_INSTALL_DIRECTORY);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.FILE_FORMAT_ERROR);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.MSG_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.ERROR_PARSING_FILE);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.MSG_IMPORTING_MODEL);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.MSG_POST_PROCESSING_MODEL);
		((ArrayList) ALL_LITERALS).add(MBI_IDES.COULD_NOT_FIND_DATA_MODEL);

		(new MBI_IDES()).loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, not a copy, so every instance of MBI_IDES sees the
	 * same entries.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
