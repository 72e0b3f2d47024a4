/*
 * Holds the message and text catalogue for the SAP ECC import bridge: a bridge description, two
 * bridge option literals, and numbered messages at STATUS, WARNING, DEBUG and ERROR levels. Each
 * message is a static constant of a nested class that matches its placeholder count: none, one,
 * two, three or four strings. Every such class formats its text with createParameterizedText, puts
 * PREFIX in front of the base global code, and wraps the result in a LogEvent for a MIRLogger. The
 * closing static block adds every constant to ALL_LITERALS, which listAllTextLiterals hands to the
 * base collection, and then calls loadLocalizations once that list is complete.
 */
package MITI.messages.MIRSapR3;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Concrete TextLiteralsCollection for this bridge; it supplies the base class with a prefix, a
 * document id and the full list of literals, and exposes the literals themselves as public static
 * constants.
 */
public class MBI_SAPR3 extends TextLiteralsCollection {

	/**
	 * Shared by every instance and filled only by the static block at the end of the class. It is
	 * declared first because Java runs static initializers in textual order, so the list exists
	 * before any add call. A constant left out of the static block is missing from
	 * listAllTextLiterals and from the localization load.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 * Compile-time constant used by prefix() and by the getGlobalCode override of every message
	 * class, so all global codes in this catalogue share it.
	 */
	private static final String PREFIX = "MBI_SAPR3";

	/** Returns the prefix for message and text globalcodes */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Instance view of the static prefix, so the base class gets the same value through
	 * polymorphism that static callers get from prefix().
	 */
	public String getPrefix() {
		return prefix();
	}

	/**
	 * Fixed identifier handed to the base collection; it is the same for every instance of this
	 * class.
	 */
	protected String getDocumentId() {
		return "MIRSapR3Import";
	}

	/**
	 * Plain text literal with no severity level; unlike the message classes it has no global-code
	 * override and no logging methods.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {

		public TextInstance(String code, String name, String text, TextLiteralParameter[] parameters) {
			super(code, name, text, parameters);
		}

		/** Returns this message */
		@Override
		public final String toString() {
			// Takes no arguments, so the text is formatted without caller-supplied values.
			return createParameterizedText();
		}
	}

	/**
	 * Bridge description text; its parameter array is null because the text has no placeholders.
	 */
	public static final TextInstance BRIDGE_SPEC_SAPR3_IMPORT_DESCRIPTION = new TextInstance(
			"SapR3ImportDescription",
			"BRIDGE_SPEC_SAPR3_IMPORT_DESCRIPTION",
			"This bridge imports metadata from the SAP ECC ABAP dictionary.",
			null);

	/**
	 * Option for the input directory. The long description tells the user that the files come from
	 * an ABAP program run on the SAP server, so this path must point at that program's output.
	 */
	public static final BridgeOptionLiteral BP_DATA_PATH = new BridgeOptionLiteral(
			"BP_DATA_PATH",
			"BP_DATA_PATH",
			"Directory",
			"Directory",
			"Directory",
			"This bridge imports SAP ECC metadata from files extracted from the SAP server using an ABAP program.  " +
			"The ABAP program needs to be deployed and executed on the SAP server before running the bridge. \n" +
			"Specify in this parameter the directory path where the generated files are located.\n",
			null,
			null
	);

	/**
	 * Option that narrows the import scope; ERR_CONTENT_ISCORRUPTED below refers to this parameter
	 * as 'Content'.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral(
			"BP_REPOSITORY_SUBSET",
			"BP_REPOSITORY_SUBSET",
			"Content",
			"Content",
			"Repository_Subset",
			"Allows to reduce import scope to a set of objects smaller then the whole server content.",
			null,
			null
	);

	/**
	 * Message type for texts without placeholders; the related classes below differ only in how
	 * many strings they take.
	 */
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			// Prepends the catalogue prefix and an underscore to the base code. For example, if
			// the base class returns "3" for STS_IMPORT_TABLES, the result is "MBI_SAPR3_3".
			return PREFIX + "_" + super.getGlobalCode();
		}

		/** Returns this message */
		@Override
		public final String toString() {
			return createParameterizedText();
		}

		/** Generates a log event for the original message */
		public final LogEvent generateLogEvent(Throwable th) {
			String description = createParameterizedText();
			// The event carries the formatted text, the message level and the prefixed global
			// code. No parameters are set, because this message type has no placeholders.
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// A stack trace is attached only when a throwable is given, so the overloads that pass
			// null produce a plain event.
			if (th != null)	{
				event.setStackTrace(th);
			}
			return event;
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, Throwable th) {
			// Every other log overload ends up here. A null logger throws NullPointerException at
			// this call, so callers without a logger should use the overloads that fetch
			// MIRLogger.getLogger().
			logger.log(generateLogEvent(th));
		}

		/** Sends to MIR message log. */
		public final void log() {
			// Uses the default logger and no throwable, the usual way to emit a status line such
			// as STS_IMPORT_TABLES.
			log(MIRLogger.getLogger(), null);
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger) {
			log(logger, null);
		}

		/** Sends to MIR message log. */
		public final void log(Throwable th) {
			log(MIRLogger.getLogger(), th);
		}

		/** Returns formatted message */
		public final String getMessage() {
			// Wraps the prefixed code in brackets before the text; with a base code of "7",
			// STS_COMPLETED would read "[MBI_SAPR3_7] the import has been completed...".
			return "[" + getGlobalCode() + "] " + createParameterizedText();
		}
	}

	public static final MessageInstance STS_IMPORT_APPCOMPONENTS = new MessageInstance(
			"1",
			"STS_IMPORT_APPCOMPONENTS",
			"importing Application Components...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_PACKAGES = new MessageInstance(
			"2",
			"STS_IMPORT_PACKAGES",
			"importing Packages...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_TABLES = new MessageInstance(
			"3",
			"STS_IMPORT_TABLES",
			"importing Tables...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_DOMAINS = new MessageInstance(
			"4",
			"STS_IMPORT_DOMAINS",
			"importing Domains...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_DATAELEMENTS = new MessageInstance(
			"5",
			"STS_IMPORT_DATAELEMENTS",
			"importing DataElements...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_CLEANUP_MODELS = new MessageInstance(
			"6",
			"STS_CLEANUP_MODELS",
			"cleaning models...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_COMPLETED = new MessageInstance(
			"7",
			"STS_COMPLETED",
			"the import has been completed...",
			null,
			"STATUS",
			null);

	public static final MessageInstance WRN_APPLICATIONCOMPONENT_NOROOT = new MessageInstance(
			"8",
			"WRN_APPLICATIONCOMPONENT_NOROOT",
			"Cannot detect a root node for the application component tree",
			null,
			"WARNING",
			null);

	/**
	 * Message type with one string placeholder; m1 fills {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			// Same prefixing rule as MessageInstance, so codes stay unique across the four message
			// classes as long as the numeric codes differ.
			return PREFIX + "_" + super.getGlobalCode();
		}

		/** Returns this message */
		public final String toString(String m1) {
			return createParameterizedText(m1);
		}

		/** Generates a log event for the original message */
		public final LogEvent generateLogEvent(Throwable th, String m1) {
			String description = createParameterizedText(m1);
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// Stores the raw argument next to the formatted description, so the logger receives
			// both the final text and the value that was substituted.
			event.setParameters(new String[]{m1});
			// The stack trace is optional here as well; the overloads without a Throwable pass
			// null.
			if (th != null) {
				event.setStackTrace(th);
			}
			return event;
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, Throwable th, String m1) {
			logger.log(generateLogEvent(th, m1));
		}

		/** Sends to MIR message log. */
		public final void log(String m1) {
			// Shortest form for one-argument messages: default logger, no throwable.
			log(MIRLogger.getLogger(), null, m1);
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, String m1) {
			log(logger, null, m1);
		}

		/** Sends to MIR message log. */
		public final void log(Throwable th, String m1) {
			log(MIRLogger.getLogger(), th, m1);
		}

		/** Returns formatted message */
		public final String getMessage(String m1) {
			// Same bracketed format as MessageInstance.getMessage, with m1 substituted into the
			// text.
			return "[" + getGlobalCode() + "] " + createParameterizedText(m1);
		}
	}

	/**
	 * The text is only the placeholder {0}, so the whole status line is whatever string the caller
	 * passes as m1; it serves progress lines that have no fixed wording.
	 */
	public static final MessageInstance_String STS_IMPORT_GENERAL = new MessageInstance_String(
			"9",
			"STS_IMPORT_GENERAL",
			"{0}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")},
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_VIEWS = new MessageInstance(
			"10",
			"STS_IMPORT_VIEWS",
			"importing Views...",
			null,
			"STATUS",
			null);

	/**
	 * Message type with two string placeholders; m1 fills {0} and m2 fills {1}.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/** Returns this message */
		public final String toString(String m1, String m2) {
			return createParameterizedText(m1, m2);
		}

		/** Generates a log event for the original message */
		public final LogEvent generateLogEvent(Throwable th, String m1, String m2) {
			String description = createParameterizedText(m1, m2);
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// The array order must match the placeholder order, m1 then m2, so the stored
			// parameters line up with {0} and {1}.
			event.setParameters(new String[]{m1, m2});
			if (th != null) {
				event.setStackTrace(th);
			}
			return event;
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, Throwable th, String m1, String m2) {
			logger.log(generateLogEvent(th, m1, m2));
		}

		/** Sends to MIR message log. */
		public final void log(String m1, String m2) {
			// Two-argument call with the default logger and no stack trace.
			log(MIRLogger.getLogger(), null, m1, m2);
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, String m1, String m2) {
			log(logger, null, m1, m2);
		}

		/** Sends to MIR message log. */
		public final void log(Throwable th, String m1, String m2) {
			log(MIRLogger.getLogger(), th, m1, m2);
		}

		/** Returns formatted message */
		public final String getMessage(String m1, String m2) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(m1, m2);
		}
	}

	/**
	 * m1 is the view name and m2 the field found on the right-hand side of the condition.
	 */
	public static final MessageInstance_String_String WRN_NO_LEFTCONDITION = new MessageInstance_String_String(
			"11",
			"WRN_NO_LEFTCONDITION",
			"Cannot find the left part of the condition for view called {0} (right part includes field {1}).",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")},
			"WARNING",
			null);

	/**
	 * Message type with four string placeholders, in order {0} to {3}.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/** Returns this message */
		public final String toString(String m1, String m2, String m3, String m4) {
			return createParameterizedText(m1, m2, m3, m4);
		}

		/** Generates a log event for the original message */
		public final LogEvent generateLogEvent(Throwable th, String m1, String m2, String m3, String m4) {
			String description = createParameterizedText(m1, m2, m3, m4);
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// All four arguments are stored in placeholder order, in the same way as in the
			// smaller message classes.
			event.setParameters(new String[]{m1, m2, m3, m4});
			if (th != null) {
				event.setStackTrace(th);
			}
			return event;
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, Throwable th, String m1, String m2, String m3, String m4) {
			logger.log(generateLogEvent(th, m1, m2, m3, m4));
		}

		/** Sends to MIR message log. */
		public final void log(String m1, String m2, String m3, String m4) {
			log(MIRLogger.getLogger(), null, m1, m2, m3, m4);
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, String m1, String m2, String m3, String m4) {
			log(logger, null, m1, m2, m3, m4);
		}

		/** Sends to MIR message log. */
		public final void log(Throwable th, String m1, String m2, String m3, String m4) {
			log(MIRLogger.getLogger(), th, m1, m2, m3, m4);
		}

		/** Returns formatted message */
		public final String getMessage(String m1, String m2, String m3, String m4) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(m1, m2, m3, m4);
		}
	}

	/**
	 * Argument order follows the text: m1 is the missing field, m2 the table searched, m3 and m4
	 * the two ends named in the reference.
	 */
	public static final MessageInstance_String_String_String_String WRN_NO_FK_FIELD = new MessageInstance_String_String_String_String(
			"12",
			"WRN_NO_FK_FIELD",
			"Cannot find foreign key field {0} in table {1} to build a reference with {2} from {3}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", ""),
					new TextLiteralParameter("3", "String", "")},
			"WARNING",
			null);

	/**
	 * Message type with three string placeholders, in order {0} to {2}.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {
		public MessageInstance_String_String_String(String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(code, name, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode() {
			return PREFIX + "_" + super.getGlobalCode();
		}

		/** Returns this message */
		public final String toString(String m1, String m2, String m3) {
			return createParameterizedText(m1, m2, m3);
		}

		/** Generates a log event for the original message */
		public final LogEvent generateLogEvent(Throwable th, String m1, String m2, String m3) {
			String description = createParameterizedText(m1, m2, m3);
			LogEvent event = new LogEvent(description, getLevel(), getGlobalCode(), null);
			// Parameters are stored as m1, m2, m3 to match {0}, {1}, {2}.
			event.setParameters(new String[]{m1, m2, m3});
			if (th != null) {
				event.setStackTrace(th);
			}
			return event;
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, Throwable th, String m1, String m2, String m3) {
			logger.log(generateLogEvent(th, m1, m2, m3));
		}

		/** Sends to MIR message log. */
		public final void log(String m1, String m2, String m3) {
			log(MIRLogger.getLogger(), null, m1, m2, m3);
		}

		/** Sends to MIR message log. */
		public final void log(MIRLogger logger, String m1, String m2, String m3) {
			log(logger, null, m1, m2, m3);
		}

		/** Sends to MIR message log. */
		public final void log(Throwable th, String m1, String m2, String m3) {
			log(MIRLogger.getLogger(), th, m1, m2, m3);
		}

		/** Returns formatted message */
		public final String getMessage(String m1, String m2, String m3) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(m1, m2, m3);
		}
	}

	/**
	 * m1 names the foreign key, m2 the field that could not be added, m3 its target.
	 */
	public static final MessageInstance_String_String_String WRN_FK_FIELD_DUPLICATION = new MessageInstance_String_String_String(
			"13",
			"WRN_FK_FIELD_DUPLICATION",
			"Foreign key {0}: cannot add field {1} which points out to {2}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", "")},
			"WARNING",
			null);

	/**
	 * DEBUG level; m1 is the foreign key and m2 its source table.
	 */
	public static final MessageInstance_String_String DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED = new MessageInstance_String_String(
			"14",
			"DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED",
			"Foreign key {0} (source table: {1}) is multi-structured and isn't supported.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")},
			"DEBUG",
			null);

	/**
	 * Same argument order as the previous message: the key first, then the source table.
	 */
	public static final MessageInstance_String_String DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED = new MessageInstance_String_String(
			"15",
			"DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED",
			"Foreign key {0} (source table: {1}) using generic parameter which isn't supported.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")},
			"DEBUG",
			null);

	/**
	 * The last two arguments form a qualified name in the output: passing "T", "F" yields "T.F".
	 */
	public static final MessageInstance_String_String_String DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF = new MessageInstance_String_String_String(
			"16",
			"DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF",
			"Cannot build reference {0} with the same source and destination attribute {1}.{2}.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", ""),
					new TextLiteralParameter("2", "String", "")},
			"DEBUG",
			null);

	/**
	 * m1 is the source feature and m2 the feature map that already holds it.
	 */
	public static final MessageInstance_String_String DBG_CANNOT_ADD_TWICE = new MessageInstance_String_String(
			"17",
			"DBG_CANNOT_ADD_TWICE",
			"Cannot add the same SourceFeature {0} to FeatureMap {1}",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")},
			"DEBUG",
			null);

	/**
	 * The placeholder comes first and the explanation follows in parentheses, so m1 should be the
	 * file name or path that could not be read.
	 */
	public static final MessageInstance_String ERR_SOURCEFILE_ISUNAVAILABLE = new MessageInstance_String(
			"18",
			"ERR_SOURCEFILE_ISUNAVAILABLE",
			"{0} (Metadata file is not available for reading or doesn't exist).",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")},
			"ERROR",
			null);

	/**
	 * ERROR raised for an entity id that cannot be found; the text points the user to the Content
	 * option defined as BP_REPOSITORY_SUBSET.
	 */
	public static final MessageInstance_String ERR_CONTENT_ISCORRUPTED = new MessageInstance_String(
			"19",
			"ERR_CONTENT_ISCORRUPTED",
			"Entity with id {0} doesn't exist. Please be sure that values in 'Content' parameter are valid.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", "")},
			"ERROR",
			null);

	/**
	 * Note the order: m1 is the table and m2 the index, the reverse of how the text reads.
	 */
	public static final MessageInstance_String_String WRN_INDEX_NO_TABLE = new MessageInstance_String_String(
			"20",
			"WRN_INDEX_NO_TABLE",
			"Cannot find source table '{0}' for index '{1}'.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")},
			"WARNING",
			null);

	/**
	 * Numeric codes "1" to "24" are each used once in this class. A new message needs an unused
	 * code such as "25", otherwise two messages would share a prefixed global code.
	 */
	public static final MessageInstance STS_IMPORT_FUNCTIONGROUPS = new MessageInstance(
			"21",
			"STS_IMPORT_FUNCTIONGROUPS",
			"importing Function Groups...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_PROGRAMS = new MessageInstance(
			"22",
			"STS_IMPORT_PROGRAMS",
			"importing Programs...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_TRANSACTIONS = new MessageInstance(
			"23",
			"STS_IMPORT_TRANSACTIONS",
			"importing Transactions...",
			null,
			"STATUS",
			null);

	public static final MessageInstance STS_IMPORT_CLASSES = new MessageInstance(
			"24",
			"STS_IMPORT_CLASSES",
			"importing Classes...",
			null,
			"STATUS",
			null);

	/**
	 * Returns the shared static list itself, so every instance and the base class see the same
	 * contents in insertion order.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	static {
		// Constants are added in declaration order, which is the order listAllTextLiterals
		// reports. Each new constant needs its own add line here.
		ALL_LITERALS.add(BRIDGE_SPEC_SAPR3_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DATA_PATH);
		ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
		ALL_LITERALS.add(STS_IMPORT_APPCOMPONENTS);
		ALL_LITERALS.add(STS_IMPORT_PACKAGES);
		ALL_LITERALS.add(STS_IMPORT_TABLES);
		ALL_LITERALS.add(STS_IMPORT_DOMAINS);
		ALL_LITERALS.add(STS_IMPORT_DATAELEMENTS);
		ALL_LITERALS.add(STS_CLEANUP_MODELS);
		ALL_LITERALS.add(STS_COMPLETED);
		ALL_LITERALS.add(WRN_APPLICATIONCOMPONENT_NOROOT);
		ALL_LITERALS.add(STS_IMPORT_GENERAL);
		ALL_LITERALS.add(STS_IMPORT_VIEWS);
		ALL_LITERALS.add(WRN_NO_LEFTCONDITION);
		ALL_LITERALS.add(WRN_NO_FK_FIELD);
		ALL_LITERALS.add(WRN_FK_FIELD_DUPLICATION);
		ALL_LITERALS.add(DBG_MULTISTRUCTURED_FK_ISNOT_SUPPORTED);
		ALL_LITERALS.add(DBG_FK_WITH_GENERICVALUE_ISNOT_SUPPORTED);
		ALL_LITERALS.add(DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF);
		ALL_LITERALS.add(DBG_CANNOT_ADD_TWICE);
		ALL_LITERALS.add(ERR_SOURCEFILE_ISUNAVAILABLE);
		ALL_LITERALS.add(ERR_CONTENT_ISCORRUPTED);
		ALL_LITERALS.add(WRN_INDEX_NO_TABLE);
		ALL_LITERALS.add(STS_IMPORT_FUNCTIONGROUPS);
		ALL_LITERALS.add(STS_IMPORT_PROGRAMS);
		ALL_LITERALS.add(STS_IMPORT_TRANSACTIONS);
		ALL_LITERALS.add(STS_IMPORT_CLASSES);
		
	    // Call utility method to load all language messages
		new MBI_SAPR3().loadLocalizations();
	}
}
