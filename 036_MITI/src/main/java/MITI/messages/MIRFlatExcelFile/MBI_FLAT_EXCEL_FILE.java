/*
 * Holds a fixed catalogue of text for a flat-file and Excel import: a long description, five
 * options each paired with a default text, and fifteen numbered log messages. All of them are
 * static fields built in declaration order. The static block at the end then adds each one to
 * ALL_LITERALS and calls loadLocalizations on a throwaway instance, once, when the class is
 * initialized. Two nested message classes take one or two string arguments. They turn those into
 * text, a LogEvent or a logger call, and tag the result with a code that starts with PREFIX.
 */
package MITI.messages.MIRFlatExcelFile;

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
 * Collection of text literals whose members are all public static constants, so callers reach them
 * through the class rather than through an instance.
 */
public class MBI_FLAT_EXCEL_FILE extends TextLiteralsCollection {
	/**
	 * Shared by every instance and filled only by the static block below. Its order is the order
	 * of the add calls there.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * A compile-time constant, so it already has its value when the nested classes' getGlobalCode
	 * runs during static initialization.
	 */
	private static final String PREFIX = "MBI_FLAT_EXCEL_FILE";

	/**
	 * The static and instance accessors return the same constant. One serves callers without an
	 * instance, the other callers that hold the collection object.
	 */
	public static String prefix() { return PREFIX; }
	public String getPrefix() { return PREFIX; }

	/**
	 * Returns a fixed identifier string that is distinct from PREFIX.
	 */
	protected String getDocumentId() {
		return "MIRFlatExcelFileImport";
	}

	/**
	 * Text literal that renders itself through createParameterizedText with no arguments. toString
	 * is final, so subclasses cannot change how it renders. Every instance in this class is built
	 * with a null parameter array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] parameters) {
			super(name, key, defaultText, parameters);
		}
		@Override public final String toString() { return createParameterizedText(); }
	}

	/**
	 * Description literal; its multi-line text is built with explicit newline escapes, and it
	 * takes no parameters.
	 */
	public static final TextInstance BRIDGE_SPEC_FLATEXCELFILE_IMPORT_DESCRIPTION = new TextInstance("FlatExcelFileImportDescription", "BRIDGE_SPEC_FLATEXCELFILE_IMPORT_DESCRIPTION", " Discovers file format details from data files directly. The details include fields’ names, positions, optionality and data types.\nCan import a directory with subdirectories of files and allows you to filter files using wildcards.\n\nSupports ​delimiter-separated ​flat files and Microsoft Excel files.\nTries to discover the field delimiter automatically and allows you to specify it manually.\nLooks for field names in the header at the first line and allows you to specify the header line number.\n Tries to identify data types of fields by reading the first 1000 rows of the file and allows you to specify the number of rows to sample.\nHandles files with XLSX extension as Excel files. An Excel file can have multiple sheets. Each sheet is imported as a file with the sheet’s name.\nUses the machine local to read files and allows you to specify the character set encoding files use.\nDoes not support fixed-width files. You can use the Metadata Excel Format bridge to (define and) import formats of fixed-width files.\n", null);
	/**
	 * Each option below is preceded by its default TextInstance. The default must be declared
	 * above the option, because the option's initializer refers to it by simple name, and a
	 * forward reference there would not compile.
	 */
	public static final TextInstance BP_DIRECTORY_DEFAULT = new TextInstance("BP_DIRECTORY_DEFAULT", "BP_DIRECTORY_DEFAULT", "", null);
	/**
	 * The only option whose type argument is "Directory"; every other option here passes "String".
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral("BP_DIRECTORY", "BP_DIRECTORY", "Directory", "Directory", "Directory", "\nThe path to the file directory under which only files to be discovered reside. ", null, BP_DIRECTORY_DEFAULT );
	public static final TextInstance BP_FILE_FILTER_DEFAULT = new TextInstance("BP_FILE_FILTER_DEFAULT", "BP_FILE_FILTER_DEFAULT", "*.*", null);
	public static final BridgeOptionLiteral BP_FILE_FILTER = new BridgeOptionLiteral("BP_FILE_FILTER", "BP_FILE_FILTER", "File name filter", "File name filter", "String", "\nWildcard filename filter, like:\n*.csv\n*.csv, *.txt\nemploye?.xlsx, temp.txt\n\n* -  substitute for zero or more characters, ? - substitute for a single character \n\nMultiple filters shoudl be separated by commas.\nWhen empty all files are used (*.*)\n", null, BP_FILE_FILTER_DEFAULT );
	public static final TextInstance BP_HEADER_LINE_NUMBER_DEFAULT = new TextInstance("BP_HEADER_LINE_NUMBER_DEFAULT", "BP_HEADER_LINE_NUMBER_DEFAULT", "1", null);
	/**
	 * The default "1" is stored as text even though it names a row number, so whoever reads the
	 * option converts it.
	 */
	public static final BridgeOptionLiteral BP_HEADER_LINE_NUMBER = new BridgeOptionLiteral("BP_HEADER_LINE_NUMBER", "BP_HEADER_LINE_NUMBER", "Header row number", "Header row number", "String", "\nThe row number that contains the file header describing its field names.\nWhen empty the header is assumed to be in the first row.\n", null, BP_HEADER_LINE_NUMBER_DEFAULT );
	public static final TextInstance BP_COLUMN_SEPARATOR_DEFAULT = new TextInstance("BP_COLUMN_SEPARATOR_DEFAULT", "BP_COLUMN_SEPARATOR_DEFAULT", ",", null);
	public static final BridgeOptionLiteral BP_COLUMN_SEPARATOR = new BridgeOptionLiteral("BP_COLUMN_SEPARATOR", "BP_COLUMN_SEPARATOR", "Feild separator", "Feild separator", "String", "\nThe character that is used to separate the field values in file(s).\nPossible values are (,), (;), (\\t).\n When empty the bridge determines field separator by its occurrence.", null, BP_COLUMN_SEPARATOR_DEFAULT );
	public static final TextInstance BP_NUMBER_OF_ROWS_DEFAULT = new TextInstance("BP_NUMBER_OF_ROWS_DEFAULT", "BP_NUMBER_OF_ROWS_DEFAULT", "1000", null);
	/**
	 * The default "1000" agrees with the sampling size stated in the description literal above.
	 */
	public static final BridgeOptionLiteral BP_NUMBER_OF_ROWS = new BridgeOptionLiteral("BP_NUMBER_OF_ROWS", "BP_NUMBER_OF_ROWS", "Number of rows to read", "Number of rows to read", "String", "\nThe maximum number of rows to sample from files.  The rows are used to identify file format details, like feild data types.\nWhen empty the number of rows is assumed to be 1000.", null, BP_NUMBER_OF_ROWS_DEFAULT );
	public static final TextInstance BP_ENCODING_DEFAULT = new TextInstance("BP_ENCODING_DEFAULT", "BP_ENCODING_DEFAULT", "windows-1252", null);
	public static final BridgeOptionLiteral BP_ENCODING = new BridgeOptionLiteral("BP_ENCODING", "BP_ENCODING", "Encoding", "Encoding", "String", "\nThe character set encoding files use.\nFYI: The default on Windows is 'Western European (Windows 1252)' and 'Western European (ISO 8859-1)' on other platforms.\nWhen empty the local of the machine reading the file is used. ", null, BP_ENCODING_DEFAULT );

	/**
	 * Message class for templates with two placeholders. Every log overload funnels into
	 * log(MIRLogger, Throwable, ...), which delegates to generateLogEvent. So formatting, level,
	 * code and parameters are set in one place.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String id, String code, String description, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(id, code, description, parameters, level, possibleCauses);
		}
		/**
		 * Builds the global code as PREFIX, an underscore character, then the base class's code.
		 * For example, a base code X yields "MBI_FLAT_EXCEL_FILE_X". The char '_' is concatenated
		 * as text because the left side is already a String.
		 */
		@Override public String getGlobalCode() { return MBI_FLAT_EXCEL_FILE.PREFIX + '_' + super.getGlobalCode(); }
		public final String toString(String param0, String param1) { return createParameterizedText(param0,param1); }
		public final LogEvent generateLogEvent(Throwable t, String param0, String param1) {
			final String comment = this.createParameterizedText(param0,param1);
			// The event carries the formatted text, this literal's level and the prefixed global
			// code.
			final LogEvent logEvent = new LogEvent(comment, this.getLevel(), this.getGlobalCode(), null);
			// The raw arguments are kept alongside the formatted text, in placeholder order {0},
			// {1}.
			logEvent.setParameters(new String[] {param0,param1} );
			// A stack trace is attached only when a Throwable was given. The overloads without one
			// pass null, so their events have no trace.
			if(t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String param0, String param1) {
			logger.log(generateLogEvent(t, param0,param1));
		}
		/**
		 * Overloads without a logger use MIRLogger.getLogger(), and overloads without a Throwable
		 * pass null.
		 */
		public final void log(String param0, String param1) {
			log( MIRLogger.getLogger(), null, param0,param1);
		}
		public final void log(MIRLogger logger, String param0, String param1) {
			log( logger, null, param0,param1);
		}
		public final void log(Throwable t, String param0, String param1) {
			log( MIRLogger.getLogger(), t, param0,param1);
		}
		/**
		 * Returns the global code in square brackets, a space, then the formatted text. It does
		 * not log anything.
		 */
		public final String getMessage(String param0, String param1) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0,param1);
		}
	}

	/**
	 * Id "1", level FATAL; takes the file name and the exception text.
	 */
	public static final MessageInstance_String_String MSG_FILE_IO_ERROR = new MessageInstance_String_String("1", "MSG_FILE_IO_ERROR", "File input/output error. File: '{0}'. Exception: '{1}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "FATAL", null);

	/**
	 * Single-placeholder twin of the class above, with the same code prefixing, event building and
	 * overload funnelling.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String id, String code, String description, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(id, code, description, parameters, level, possibleCauses);
		}
		@Override public String getGlobalCode() { return MBI_FLAT_EXCEL_FILE.PREFIX + '_' + super.getGlobalCode(); }
		public final String toString(String param0) { return createParameterizedText(param0); }
		public final LogEvent generateLogEvent(Throwable t, String param0) {
			final String comment = this.createParameterizedText(param0);
			final LogEvent logEvent = new LogEvent(comment, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {param0} );
			if(t != null) {
				logEvent.setStackTrace(t);
			}
			return logEvent;
		}
		public final void log(MIRLogger logger, Throwable t, String param0) {
			logger.log(generateLogEvent(t, param0));
		}
		public final void log(String param0) {
			log( MIRLogger.getLogger(), null, param0);
		}
		public final void log(MIRLogger logger, String param0) {
			log( logger, null, param0);
		}
		public final void log(Throwable t, String param0) {
			log( MIRLogger.getLogger(), t, param0);
		}
		public final String getMessage(String param0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(param0);
		}
	}

	/**
	 * Message ids continue in sequence from "2" to "15". Levels used are FATAL for failures,
	 * STATUS and INFO for progress.
	 */
	public static final MessageInstance_String MSG_CSV_TXT_HEADER_IS_INVALID = new MessageInstance_String("2", "MSG_CSV_TXT_HEADER_IS_INVALID", "csv/txt file header is invalid. File: '{0}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "FATAL", null);
	public static final MessageInstance_String MSG_COMMON_LOADING = new MessageInstance_String("3", "MSG_COMMON_LOADING", "Loading metadata from file: '{0}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * The count placeholder is typed String, so callers pass the number already converted to text.
	 */
	public static final MessageInstance_String MSG_EXCEL_SHEETS_COUNT = new MessageInstance_String("4", "MSG_EXCEL_SHEETS_COUNT", "Found '{0}' sheets.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_EXCEL_LOADING_SHEET_STARTED = new MessageInstance_String("5", "MSG_EXCEL_LOADING_SHEET_STARTED", "Loading sheet '{0}' started.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_EXCEL_COLUMNS_COUNT = new MessageInstance_String("6", "MSG_EXCEL_COLUMNS_COUNT", "Found '{0}' columns.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Declared among the single-argument messages but uses the two-argument class: column name,
	 * then type.
	 */
	public static final MessageInstance_String_String MSG_EXCEL_LOADED_COLUMN = new MessageInstance_String_String("7", "MSG_EXCEL_LOADED_COLUMN", "Loaded column '{0}' with type '{1}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_EXCEL_LOADING_SHEET_FINISHED = new MessageInstance_String("8", "MSG_EXCEL_LOADING_SHEET_FINISHED", "Loading sheet '{0}' finished.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_CSV_TXT_LOADING_STARTED = new MessageInstance_String("9", "MSG_CSV_TXT_LOADING_STARTED", "Loading csv/txt '{0}' started.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_CSV_TXT_COLUMNS_COUNT = new MessageInstance_String("10", "MSG_CSV_TXT_COLUMNS_COUNT", "Found '{0}' columns.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Same two-argument shape as the Excel column message, for delimited files.
	 */
	public static final MessageInstance_String_String MSG_CSV_TXT_LOADED_COLUMN = new MessageInstance_String_String("11", "MSG_CSV_TXT_LOADED_COLUMN", "Loaded column '{0}' with type '{1}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_CSV_TXT_LOADING_FINISHED = new MessageInstance_String("12", "MSG_CSV_TXT_LOADING_FINISHED", "Loading csv/txt '{0}' finished.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Marked FATAL, as are the I/O error and the invalid header message, while the duplicate-name
	 * and missing-header messages below are only STATUS.
	 */
	public static final MessageInstance_String MSG_CSV_TXT_RECORD_IS_INVALID = new MessageInstance_String("13", "MSG_CSV_TXT_RECORD_IS_INVALID", "A record of csv/txt file is invalid. File '{0}' can not be imported.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "FATAL", null);
	public static final MessageInstance_String MSG_CSV_TXT_HEADER_DUBLICATE_NAMES = new MessageInstance_String("14", "MSG_CSV_TXT_HEADER_DUBLICATE_NAMES", "csv/txt file header contains dublicate names. They were changed. File: '{0}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "STATUS", null);
	public static final MessageInstance_String MSG_CSV_TXT_MISSING_HEADER_NAMES = new MessageInstance_String("15", "MSG_CSV_TXT_MISSING_HEADER_NAMES", "Number of headers of csv/txt file is less then number of fields in records. Headers were added. File: '{0}'.", new TextLiteralParameter[]{ new TextLiteralParameter("0","String","")}, "STATUS", null);

	/**
	 * Returns the shared static list itself, not a copy, so any caller sees and can alter the same
	 * list for all instances.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	static {
		// This block sits after every field declaration, so the add calls see constructed objects.
		// Moved above a field, it would hit an illegal forward reference and fail to compile. Each
		// of the thirteen option and description literals is added exactly once.
		ALL_LITERALS.add(BRIDGE_SPEC_FLATEXCELFILE_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_DIRECTORY);
		ALL_LITERALS.add(BP_FILE_FILTER_DEFAULT);
		ALL_LITERALS.add(BP_FILE_FILTER);
		ALL_LITERALS.add(BP_HEADER_LINE_NUMBER_DEFAULT);
		ALL_LITERALS.add(BP_HEADER_LINE_NUMBER);
		ALL_LITERALS.add(BP_COLUMN_SEPARATOR_DEFAULT);
		ALL_LITERALS.add(BP_COLUMN_SEPARATOR);
		ALL_LITERALS.add(BP_NUMBER_OF_ROWS_DEFAULT);
		ALL_LITERALS.add(BP_NUMBER_OF_ROWS);
		ALL_LITERALS.add(BP_ENCODING_DEFAULT);
		ALL_LITERALS.add(BP_ENCODING);

		// The fifteen messages are added in id order, "1" through "15".
		ALL_LITERALS.add(MSG_FILE_IO_ERROR);
		ALL_LITERALS.add(MSG_CSV_TXT_HEADER_IS_INVALID);
		ALL_LITERALS.add(MSG_COMMON_LOADING);
		ALL_LITERALS.add(MSG_EXCEL_SHEETS_COUNT);
		ALL_LITERALS.add(MSG_EXCEL_LOADING_SHEET_STARTED);
		ALL_LITERALS.add(MSG_EXCEL_COLUMNS_COUNT);
		ALL_LITERALS.add(MSG_EXCEL_LOADED_COLUMN);
		ALL_LITERALS.add(MSG_EXCEL_LOADING_SHEET_FINISHED);
		ALL_LITERALS.add(MSG_CSV_TXT_LOADING_STARTED);
		ALL_LITERALS.add(MSG_CSV_TXT_COLUMNS_COUNT);
		ALL_LITERALS.add(MSG_CSV_TXT_LOADED_COLUMN);
		ALL_LITERALS.add(MSG_CSV_TXT_LOADING_FINISHED);
		ALL_LITERALS.add(MSG_CSV_TXT_RECORD_IS_INVALID);
		ALL_LITERALS.add(MSG_CSV_TXT_HEADER_DUBLICATE_NAMES);
		ALL_LITERALS.add(MSG_CSV_TXT_MISSING_HEADER_NAMES);
		// Runs last, after all twenty-eight adds, so anything it reads through listAllTextLiterals
		// sees the full list. The instance exists only for this call.
		new MBI_FLAT_EXCEL_FILE().loadLocalizations();
	}
}
