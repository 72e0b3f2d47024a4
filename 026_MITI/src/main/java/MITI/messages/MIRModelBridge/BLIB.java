/*
 * Holds the bridge library's localizable texts as static constants: enumeration values for a
 * boolean choice and for character encodings, descriptors for bridge options such as worker
 * threads and Java options, and coded log messages whose placeholders are filled from typed
 * arguments. Static fields are built in textual order, so every value and default must be declared
 * above the literal that names it. The static initializer appends each constant to the shared
 * ALL_LITERALS list, which listAllTextLiterals returns, and only then calls loadLocalizations on a
 * throwaway instance. Each nested message class fixes the number and types of its placeholders and
 * turns ints into decimal strings. It then turns a call into a LogEvent carrying the filled text,
 * the level, a BLIB_-prefixed code and an optional stack trace, and passes it to a MIRLogger.
 */
package MITI.messages.MIRModelBridge;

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
 * Overrides TextLiteralsCollection's hooks with this library's literal list and a fixed document
 * identifier. Every constant is static, so instances hold no state of their own; the one instance
 * built in the static initializer exists only to call loadLocalizations.
 */
public class BLIB extends TextLiteralsCollection {

	/**
	 * Shared registry of every constant in this class, filled once by the static initializer. It
	 * must stay declared above the static block: static initializers run top to bottom, and if
	 * this field were set after the block, the add calls would run against null and class loading
	 * would fail.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	/**
	 * Static access to the prefix for callers that have no instance; it returns the same constant
	 * as getPrefix. PREFIX is a compile-time constant, so it is usable here even though it is
	 * declared further down.
	 */
	public static String prefix(){
		return PREFIX;
	}
	/**
	 * Instance form of prefix(). The message classes below build their global codes from a
	 * written-out "BLIB" rather than from PREFIX, so changing PREFIX alone does not change the
	 * codes carried by log events.
	 */
	public String getPrefix(){
		return PREFIX;
	}
	/**
	 * Fixed identifier handed to the superclass. It is a different string from PREFIX, so code
	 * that expects one must not be given the other.
	 */
	@Override
	protected String getDocumentId(){
		return "MIRBridgeLib";
	}
	/**
	 * Compile-time constant, inlined wherever it is read, which is why prefix() and getPrefix()
	 * can return it although they appear above it.
	 */
	private static final String PREFIX = "BLIB";

	//An enumeration for true or False Values
	public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = new TextLiteral("False", "BOOLEAN_ENUM_VALUE_FALSE" , "False");
	/**
	 * Each int constant is the zero-based position of its literal in the array handed to the
	 * enumeration below: False is 0 and True is 1, matching the order {FALSE, TRUE}. Reordering
	 * that array without renumbering would make these indexes name the other value.
	 */
	public static final int _BOOLEAN_ENUM_VALUE_FALSE = 0;
	public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = new TextLiteral("True", "BOOLEAN_ENUM_VALUE_TRUE" , "True");
	public static final int _BOOLEAN_ENUM_VALUE_TRUE = 1;
	/**
	 * Boolean enumeration built from the two values above, which must be declared first because a
	 * static initializer cannot name a field declared after it. Its third argument is left empty,
	 * as for the encoding enumeration.
	 */
	public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM=new BridgeOptionEnumerationLiteral(
			"BOOLEAN_ENUM", "BOOLEAN_ENUM",
			"",
			new TextLiteral[]{BOOLEAN_ENUM_VALUE_FALSE,BOOLEAN_ENUM_VALUE_TRUE});


	// character encodings offered by the bridge encoding parameter
	public static final TextLiteral BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_ = new TextLiteral("iso-8859-2", "BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_", "Central and Eastern European (iso-8859-2)");
	/**
	 * Index 0 in BP_ENCODING_ENUM. Each encoding literal is paired with an int giving its position
	 * in the array passed to that enumeration, counting from 0 in declaration order up to 24 for
	 * the no-conversion entry. Inserting an encoding anywhere but the end means renumbering every
	 * constant after it and keeping the array in the same order.
	 */
	public static final int _BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_ = 0;
	/**
	 * The first argument of each encoding literal is the charset label, here windows-1250, the
	 * second repeats the constant name, and the third is the descriptive text, which ends with the
	 * label in parentheses.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_ = new TextLiteral("windows-1250", "BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_", "Central and Eastern European (windows-1250)");
	public static final int _BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_ = 1;
	public static final TextLiteral BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_ = new TextLiteral("big5", "BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_", "Chinese Traditional (big5)");
	public static final int _BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_ = 2;
	/**
	 * GB18030 and GB2312 both read Chinese Simplified in their text and differ only in the label
	 * carried in the first argument and in their indexes, 3 and 4.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_ = new TextLiteral("GB18030", "BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_", "Chinese Simplified (GB18030)");
	public static final int _BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_ = 3;
	public static final TextLiteral BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_ = new TextLiteral("GB2312", "BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_", "Chinese Simplified (GB2312)");
	public static final int _BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_ = 4;
	public static final TextLiteral BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_ = new TextLiteral("iso-8859-5", "BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_", "Cyrillic (iso-8859-5)");
	public static final int _BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_ = 5;
	public static final TextLiteral BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_ = new TextLiteral("windows-1251", "BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_", "Cyrillic (windows-1251)");
	public static final int _BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_ = 6;
	/**
	 * Unlike most neighbours, the constant name carries no charset label; the label ibm-850
	 * appears only in the value and text. The Japanese and Korean entries below follow the same
	 * pattern.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_DOS = new TextLiteral("ibm-850", "BP_ENCODING_ENUM_DOS", "DOS (ibm-850)");
	public static final int _BP_ENCODING_ENUM_DOS = 7;
	public static final TextLiteral BP_ENCODING_ENUM_GREEK__ISO_8859_7_ = new TextLiteral("iso-8859-7", "BP_ENCODING_ENUM_GREEK__ISO_8859_7_", "Greek (iso-8859-7)");
	public static final int _BP_ENCODING_ENUM_GREEK__ISO_8859_7_ = 8;
	public static final TextLiteral BP_ENCODING_ENUM_GREEK__WINDOWS_1253_ = new TextLiteral("windows-1253", "BP_ENCODING_ENUM_GREEK__WINDOWS_1253_", "Greek (windows-1253)");
	public static final int _BP_ENCODING_ENUM_GREEK__WINDOWS_1253_ = 9;
	public static final TextLiteral BP_ENCODING_ENUM_HEBREW__ISO_8859_8_ = new TextLiteral("iso-8859-8", "BP_ENCODING_ENUM_HEBREW__ISO_8859_8_", "Hebrew (iso-8859-8)");
	public static final int _BP_ENCODING_ENUM_HEBREW__ISO_8859_8_ = 10;
	public static final TextLiteral BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_ = new TextLiteral("windows-1255", "BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_", "Hebrew (windows-1255)");
	public static final int _BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_ = 11;
	public static final TextLiteral BP_ENCODING_ENUM_JAPANESE = new TextLiteral("shift_jis", "BP_ENCODING_ENUM_JAPANESE", "Japanese (shift_jis)");
	public static final int _BP_ENCODING_ENUM_JAPANESE = 12;
	public static final TextLiteral BP_ENCODING_ENUM_KOREAN = new TextLiteral("ks_c_5601-1987", "BP_ENCODING_ENUM_KOREAN", "Korean (ks_c_5601-1987)");
	public static final int _BP_ENCODING_ENUM_KOREAN = 13;
	public static final TextLiteral BP_ENCODING_ENUM_THAI__TIS_620_ = new TextLiteral("TIS620", "BP_ENCODING_ENUM_THAI__TIS_620_", "Thai (TIS620)");
	public static final int _BP_ENCODING_ENUM_THAI__TIS_620_ = 14;
	public static final TextLiteral BP_ENCODING_ENUM_THAI__WINDOWS_874_ = new TextLiteral("windows-874", "BP_ENCODING_ENUM_THAI__WINDOWS_874_", "Thai (windows-874)");
	public static final int _BP_ENCODING_ENUM_THAI__WINDOWS_874_ = 15;
	public static final TextLiteral BP_ENCODING_ENUM_TURKISH__ISO_8859_9_ = new TextLiteral("iso-8859-9", "BP_ENCODING_ENUM_TURKISH__ISO_8859_9_", "Turkish (iso-8859-9)");
	public static final int _BP_ENCODING_ENUM_TURKISH__ISO_8859_9_ = 16;
	public static final TextLiteral BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_ = new TextLiteral("windows-1254", "BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_", "Turkish (windows-1254)");
	public static final int _BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_ = 17;
	/**
	 * Index 18, with UTF-16 at 19; element 18 of the BP_ENCODING_ENUM array is this literal, so
	 * the int constant and the array position stay in step only while the order is kept.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_UTF_8 = new TextLiteral("utf-8", "BP_ENCODING_ENUM_UTF_8", "UTF 8 (utf-8)");
	public static final int _BP_ENCODING_ENUM_UTF_8 = 18;
	public static final TextLiteral BP_ENCODING_ENUM_UTF_16 = new TextLiteral("utf-16", "BP_ENCODING_ENUM_UTF_16", "UTF 16 (utf-16)");
	public static final int _BP_ENCODING_ENUM_UTF_16 = 19;
	public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_ = new TextLiteral("iso-8859-1", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_", "Western European (iso-8859-1)");
	public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_ = 20;
	public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_ = new TextLiteral("iso-8859-15", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_", "Western European (iso-8859-15)");
	public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_ = 21;
	public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ = new TextLiteral("windows-1252", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_", "Western European (windows-1252)");
	public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ = 22;
	/**
	 * Unlike the entries above, its first argument is an empty string rather than a charset label,
	 * and its text names no charset.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_LOCALE_ENCODING = new TextLiteral("", "BP_ENCODING_ENUM_LOCALE_ENCODING", "Locale encoding");
	public static final int _BP_ENCODING_ENUM_LOCALE_ENCODING = 23;
	/**
	 * Its value is the word unknown rather than a charset label. As the last entry, index 24, it
	 * brings the array below to 25 literals.
	 */
	public static final TextLiteral BP_ENCODING_ENUM_NO_ENCODING_CONVERSION = new TextLiteral("unknown", "BP_ENCODING_ENUM_NO_ENCODING_CONVERSION", "No encoding conversion");
	public static final int _BP_ENCODING_ENUM_NO_ENCODING_CONVERSION = 24;
	/**
	 * Enumeration of the 25 encoding literals in the same order as their int constants, so element
	 * i is the literal whose paired constant equals i; all elements must be declared above this
	 * field.
	 */
	public static final BridgeOptionEnumerationLiteral BP_ENCODING_ENUM=new BridgeOptionEnumerationLiteral(
			"BP_ENCODING_ENUM", "BP_ENCODING_ENUM",
			"",
			new TextLiteral[]{BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_
		,     BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_
		,     BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_
		,     BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_
		,     BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_
		,     BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_
		,     BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_
		,     BP_ENCODING_ENUM_DOS
		,     BP_ENCODING_ENUM_GREEK__ISO_8859_7_
		,     BP_ENCODING_ENUM_GREEK__WINDOWS_1253_
		,     BP_ENCODING_ENUM_HEBREW__ISO_8859_8_
		,     BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_
		,     BP_ENCODING_ENUM_JAPANESE
		,     BP_ENCODING_ENUM_KOREAN
		,     BP_ENCODING_ENUM_THAI__TIS_620_
		,     BP_ENCODING_ENUM_THAI__WINDOWS_874_
		,     BP_ENCODING_ENUM_TURKISH__ISO_8859_9_
		,     BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_
		,     BP_ENCODING_ENUM_UTF_8
		,     BP_ENCODING_ENUM_UTF_16
		,     BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_
		,     BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_
		,     BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_
		,     BP_ENCODING_ENUM_LOCALE_ENCODING
		,     BP_ENCODING_ENUM_NO_ENCODING_CONVERSION});




	/**
	 * Option with no enumeration and no default, both passed as null. Every option here follows
	 * the same argument order: name twice, display label twice, a value type such as String,
	 * Boolean or Numeric, the description, the enumeration and the default. The description gives
	 * the value as a semicolon-delimited list of connection names and data types.
	 */
	public static final BridgeOptionLiteral BP_CONNECTIONS_LIST =
			new BridgeOptionLiteral("BP_CONNECTIONS_LIST", "BP_CONNECTIONS_LIST",
					"__Connection list",
					"__Connection list",
					"String",
					"Internal semicolon delimited list of connection names and their data types.",
					null, 
					null);

	/**
	 * Boolean option whose enumeration and default are taken from MBCM rather than from this
	 * class's BOOLEAN_ENUM, so editing BOOLEAN_ENUM here does not affect it. The default is the
	 * True value; the description says a missing or damaged cache makes the bridge act as if the
	 * option were False.
	 */
	public static final BridgeOptionLiteral BP_INCREMENTAL_IMPORT =
			new BridgeOptionLiteral("BP_INCREMENTAL_IMPORT", "BP_INCREMENTAL_IMPORT",
					"Incremental import",
					"Incremental import",
					"Boolean",
					  "Specifies whether to import only the changes made in the source" +
					  " or to re-import everything (as specified in other parameters).\n" +
					  "\n" +
					  "True - import only the changes made in the source.\n" +
					  "False - import everything (as specified in other parameters).\n" +
					  "\n" +
					  "An internal cache is maintained for each metadata source, which " +
					  "contains previously imported models.  If this is the first import " +
					  "or if the internal cache has been deleted or corrupted, the bridge " +
					  "will behave as if this parameter is set to 'False'.",
							MBCM.BOOLEAN_ENUM,
							MBCM.BOOLEAN_ENUM_VALUE_TRUE	);

	/**
	 * Default for BP_WORKER_THREADS, with empty text and null parameters. It must be declared
	 * above the option that names it, and it is registered as a literal of its own in the static
	 * block.
	 */
	public static final TextInstance BP_WORKER_THREADS_DEFAULT =
			new TextInstance("BP_WORKER_THREADS_DEFAULT", "BP_WORKER_THREADS_DEFAULT",
			"", null);

	/**
	 * Numeric option with no enumeration and the default above. Its description promises a
	 * computed value between 1 and 6 when left blank and a fallback to 1 for an invalid value;
	 * INVALID_WORKER_THREADS, NUM_WORKER_THREADS and AUTO_WORKER_THREADS carry the matching log
	 * texts, so these four texts describe one behaviour and are best kept in agreement.
	 */
	public static final BridgeOptionLiteral BP_WORKER_THREADS = new BridgeOptionLiteral("BP_WORKER_THREADS", "BP_WORKER_THREADS",
			"Worker Threads",
			"Worker Threads",
			"Numeric",
			"Number of worker threads to harvest metadata asynchronously.\n" +
			"Leave the parameter blank to have the bridge compute the value, between " +
			"1 and 6, based on JVM architecture and number of available CPU cores.\n" +
			"Specify a numeric value greater or equal to 1 to provide the actual number " +
			"of threads.\n" +
			"If the value specified is invalid, a warning will be issued and 1 will be " +
			"used instead.\n" +
			"If you experience out of memory conditions when harvesting metadata " +
			"asynchronously, experiment with smaller numbers.\n" +
			"If your machine has a lot of available memory (e.g. 10 Gb or more), you can try " +
			"larger numbers when harvesting many documents at once.\n" +
			"Note that setting the number too high can actually decrease the performance " + 
			"due to resource contention.",
			null, BP_WORKER_THREADS_DEFAULT);

	/**
	 * Default for BP_JAVA_OPTIONS, built like the worker-thread default with empty text and null
	 * parameters, and declared first for the same ordering reason.
	 */
	public static final TextInstance BP_JAVA_OPTIONS_DEFAULT =
			new TextInstance("BP_JAVA_OPTIONS_DEFAULT", "BP_JAVA_OPTIONS_DEFAULT",
					"", null);

	/**
	 * String option with no enumeration. The description uses doubled backslashes, so the
	 * resulting text holds single backslashes in the Windows paths, and newline escapes split it
	 * into lines with a blank line after the first sentence.
	 */
	public static final BridgeOptionLiteral BP_JAVA_OPTIONS = new BridgeOptionLiteral("BP_JAVA_OPTIONS", "BP_JAVA_OPTIONS",
			"Java options",
			"Java options",
			"String",
			"Specify here the java options that should be used to run the Java Virtual Machine.\n\n" +
			"Memory options:\n" +
			"-Xmx1G \n" +
			"-Xms256m \n\n" +
			"Windows ActiveDirectory login and Kerberos options: \n" +
			"-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf \n" +
			"-Djava.security.krb5.conf=C:\\Windows\\krb5.ini \n",
			null, BP_JAVA_OPTIONS_DEFAULT);
	
	/**
	 * Message literals start here. Each takes its local code as a string, the name, the text with
	 * numbered placeholders, one TextLiteralParameter per placeholder giving position and type,
	 * the level, and null for possible causes. The class chosen must match that parameter list:
	 * here two String placeholders, schema then view, so callers write
	 * MSG_NEW_SCHEMA_CREATED_FROM_SQL.log(schema, view).
	 */
	public static final MessageInstance_String_String MSG_NEW_SCHEMA_CREATED_FROM_SQL = new MessageInstance_String_String("3", "MSG_NEW_SCHEMA_CREATED_FROM_SQL",
			"Creating a new schema '{0}' based on SQL statement in the view '{1}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	/**
	 * No placeholders, so it uses MessageInstance and passes null instead of a parameter array;
	 * its level is ERROR.
	 */
	public static final MessageInstance COM_API_NOT_REGISTERED = new MessageInstance("4", "COM_API_NOT_REGISTERED",
			"Could not start the tool's COM API. Please make sure the selected version is correctly installed.",
			null, "ERROR", null);
	/**
	 * The schema name fills the first placeholder and the view name the second, the reverse of how
	 * a reader might expect a view-first message; the argument order follows the placeholder
	 * numbers.
	 */
	public static final MessageInstance_String_String WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW = new MessageInstance_String_String("5", "WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW",
			"Could not find database schema '{0}' referenced by view '{1}'. View lineage dependencies will not be built.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	public static final MessageInstance_String_String MSG_NEW_CLASSIFIER_CREATED_FROM_SQL = new MessageInstance_String_String("6", "MSG_NEW_CLASSIFIER_CREATED_FROM_SQL",
			"Creating a new classifier '{0}' based on SQL statement in the view '{1}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	/**
	 * The original classifier name goes first and the new name second, matching their
	 * placeholders.
	 */
	public static final MessageInstance_String_String WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED = new MessageInstance_String_String("7", "WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED",
			"Newly created classifier '{0}' was renamed to '{1}' to avoid name collision in the design package.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * Codes are not contiguous, as 7 is followed by 9 here and later jumps such as 50 to 82 occur,
	 * so a code cannot be derived from a literal's position in the file.
	 */
	public static final MessageInstance_String WRN_VIEW_WITH_ASSOCIATION_AND_SQL = new MessageInstance_String("9", "WRN_VIEW_WITH_ASSOCIATION_AND_SQL",
			"Found view '{0}' that is defined by SQL query and associations at the same time. Skipping it.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL = new MessageInstance_String("10", "WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL",
			"Found view '{0}' without defining SQL query. Skipping it.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * The two arguments fill the two sides of the dotted field name, so ("V", "C") renders V.C
	 * inside the quotes.
	 */
	public static final MessageInstance_String_String WRN_EXPRESSION_BASED_VIEW_ASSOCIATION = new MessageInstance_String_String("11", "WRN_EXPRESSION_BASED_VIEW_ASSOCIATION",
			"Skipping expression based dependency for view field '{0}.{1}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * Example: if the superclass reports 12 as this literal's code, getMessage("a.txt") returns
	 * the bracketed BLIB_12 followed by File 'a.txt' not found.
	 */
	public static final MessageInstance_String WRN_FILE_NOT_FOUND = new MessageInstance_String("12", "WRN_FILE_NOT_FOUND",
			"File '{0}' not found.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String WRN_FILE_NOT_OPENED = new MessageInstance_String("13", "WRN_FILE_NOT_OPENED",
			"Fail to open file '{0}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Start and finish texts form a pair; both are STATUS level with no placeholders and use the
	 * no-argument MessageInstance.
	 */
	public static final MessageInstance MSG_START_ROLAP_FORWARD_ENGINEERING = new MessageInstance("14", "MSG_START_ROLAP_FORWARD_ENGINEERING",
			"Forward engineering data model into business intelligence model.",
			null, "STATUS", null);
	public static final MessageInstance MSG_FINISH_ROLAP_FORWARD_ENGINEERING = new MessageInstance("15", "MSG_FINISH_ROLAP_FORWARD_ENGINEERING",
			"Finished forward engineering data model into business intelligence model.",
			null, "STATUS", null);
	public static final MessageInstance_String MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT = new MessageInstance_String("16", "MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT",
			"Assuming table {0} is a dimension table based on user input.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_ASSUMING_TABLE_FACT_USER_INPUT = new MessageInstance_String("17", "MSG_ASSUMING_TABLE_FACT_USER_INPUT",
			"Assuming table {0} is a fact table based on user input.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Table name first, role second; the table name is not quoted in the text while the role is.
	 */
	public static final MessageInstance_String_String MSG_TABLE_HAS_DIMENSIONAL_ROLE = new MessageInstance_String_String("18", "MSG_TABLE_HAS_DIMENSIONAL_ROLE",
			"Using table {0} dimensional role '{1}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_ASSUMING_COLUMN_MEASURE = new MessageInstance_String("19", "MSG_ASSUMING_COLUMN_MEASURE",
			"Assuming column {0} is a measure (non-key column of a fact table with numeric datatype)",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String_String MSG_CREATING_FACT_DIMENSION = new MessageInstance_String_String("20", "MSG_CREATING_FACT_DIMENSION",
			"Creating fact dimension '{0}' for fact table {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String_String MSG_CREATING_DIMENSION = new MessageInstance_String_String("21", "MSG_CREATING_DIMENSION",
			"Creating dimension '{0}' for dimension table {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String_String MSG_CREATING_JOIN = new MessageInstance_String_String("22", "MSG_CREATING_JOIN",
			"Creating join between {0} and {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_CREATING_CUBE = new MessageInstance_String("23", "MSG_CREATING_CUBE",
			"Creating cube '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_AUTODETECT_FACT_TABLE = new MessageInstance_String("24", "MSG_AUTODETECT_FACT_TABLE",
			"Assuming table {0} is a fact table based on foreign key relationships",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	/**
	 * Level is STATUS here, while the fact-table counterpart with code 24 is INFO; the level comes
	 * only from the fifth argument, never from the name or its prefix.
	 */
	public static final MessageInstance_String MSG_AUTODETECT_DIMENSION_TABLE = new MessageInstance_String("25", "MSG_AUTODETECT_DIMENSION_TABLE",
			"Assuming table {0} is a dimension table based on foreign key relationships",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	public static final MessageInstance_String MSG_AUTODETECT_OUTRIGGER_TABLE = new MessageInstance_String("26", "MSG_AUTODETECT_OUTRIGGER_TABLE",
			"Assuming table {0} is an outrigger table based on foreign key relationships",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	public static final MessageInstance_String_String MSG_MIGRATING_OUTRIGGER_TO_DIMENSION = new MessageInstance_String_String("27", "MSG_MIGRATING_OUTRIGGER_TO_DIMENSION",
			"Migrating columns of outrigger table {0} to dimension {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String MSG_FACT_TABLE_NOT_FOUND = new MessageInstance_String("28", "MSG_FACT_TABLE_NOT_FOUND",
			"Fact table '{0}' not found",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Pass-through debug message whose whole text is the single placeholder, so getMessage(s)
	 * returns the bracketed global code followed by s.
	 */
	public static final MessageInstance_String DBG_DEBUG = new MessageInstance_String("29", "DBG_DEBUG",
			"{0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	public static final MessageInstance_String_String ERR_CANNOT_CREATE_TEMP_DIR = new MessageInstance_String_String("30", "ERR_CANNOT_CREATE_TEMP_DIR",
			"Could not create temporary directory in '{0}': {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "ERROR", null);
	/**
	 * Only user of MessageInstance_String_int_String: the column position is an int placeholder,
	 * so a call with ("ID", 3, "V_SALES") fills the text with position 3 of view 'V_SALES'.
	 */
	public static final MessageInstance_String_int_String WRN_RENAMED_VIEW_ATTRIBUTE = new MessageInstance_String_int_String("31", "WRN_RENAMED_VIEW_ATTRIBUTE",
			"The column '{0}' at position {1} of view '{2}' was renamed to avoid a name conflict.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","int",""),new TextLiteralParameter("2","String","")}, "WARNING", null);
	public static final MessageInstance_String MSG_PLUGIN_NOT_FOUND = new MessageInstance_String("41", "MSG_PLUGIN_NOT_FOUND",
			"Could not find eclipse plugin '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String MSG_PLUGIN_FOUND = new MessageInstance_String("42", "MSG_PLUGIN_FOUND",
			"Found eclipse plugin '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	/**
	 * FATAL level; the error code travels as a String placeholder, so a numeric code must be
	 * converted by the caller before logging.
	 */
	public static final MessageInstance_String CANNOT_INITIALIZE_OLE = new MessageInstance_String("43", "CANNOT_INITIALIZE_OLE",
			"Could not initialize Windows COM/OLE API. Error code={0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "FATAL", null);
	public static final MessageInstance SOME_PLUGINS_NOT_FOUND = new MessageInstance("44", "SOME_PLUGINS_NOT_FOUND",
			"Some eclipse plugins could not be located. Please ensure the selected " +
			"version of the tool is correctly installed.",
			null, "WARNING", null);
	public static final MessageInstance SOME_JARS_NOT_FOUND = new MessageInstance("45", "SOME_JARS_NOT_FOUND",
			"Some jar files could not be located. Please ensure the selected " +
			"version of the tool is correctly installed.",
			null, "WARNING", null);
	public static final MessageInstance_String DBG_EXTRA_PLUGIN_MAYBE_NEEDED = new MessageInstance_String("46", "DBG_EXTRA_PLUGIN_MAYBE_NEEDED",
			"Additional eclipse plugin '{0}' may be needed.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	public static final MessageInstance_String DBG_EXTRA_PLUGIN_NOT_FOUND = new MessageInstance_String("47", "DBG_EXTRA_PLUGIN_NOT_FOUND",
			"Additional eclipse plugin '{0}' may be needed but could not be found.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	/**
	 * In this and the next message the manifest fills the first placeholder and the plugin the
	 * second, in the same order as their TextLiteralParameter entries; both are DEBUG level.
	 */
	public static final MessageInstance_String_String NO_MANIFEST = new MessageInstance_String_String("48", "NO_MANIFEST",
			"Could not find '{0}' of plugin '{1}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "DEBUG", null);
	public static final MessageInstance_String_String ERROR_PARSING_MANIFEST = new MessageInstance_String_String("49", "ERROR_PARSING_MANIFEST",
			"Error parsing manifest '{0}' of plugin '{1}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "DEBUG", null);
	/**
	 * Three String placeholders, in text order: manifest, plugin, missing property.
	 */
	public static final MessageInstance_String_String_String MANIFEST_IS_MISSING_PROPERTY = new MessageInstance_String_String_String("50", "MANIFEST_IS_MISSING_PROPERTY",
			"The manifest '{0}' of plugin '{1}' is missing property '{2}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")}, "DEBUG", null);
	public static final MessageInstance_String ERR_MISSING_REQUIRED_FILE = new MessageInstance_String("82", "ERR_MISSING_REQUIRED_FILE",
			"Could not find required file: {0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
	public static final MessageInstance_String WRN_EXPRESSION_PARSING_ERROR = new MessageInstance_String("86", "WRN_EXPRESSION_PARSING_ERROR",
			"Failed to parse expression for '{0}'. Some lineage metadata will not be available.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * Only user of MessageInstance_String_String_String_String; arguments go in text order:
	 * element, error message, location, expression text.
	 */
	public static final MessageInstance_String_String_String_String WRN_EXPRESSION_PARSING_ERROR_DETAILED = new MessageInstance_String_String_String_String("87", "WRN_EXPRESSION_PARSING_ERROR_DETAILED",
			"Failed to parse expression for '{0}'. Error message: '{1}'. Location: '{2}'. Expression text: '{3}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String",""),new TextLiteralParameter("3","String","")}, "WARNING", null);
	public static final MessageInstance_String_String ERR_CANNOT_OPEN_URL = new MessageInstance_String_String("90", "ERR_CANNOT_OPEN_URL",
			"Could not open URL '{0}'. Error message: '{1}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "ERROR", null);
	/**
	 * int placeholder: MessageInstance_int turns the number into a decimal string, so 5 is filled
	 * as 5.
	 */
	public static final MessageInstance_int ERR_FAILED_TO_CREATE_SEMAPHORE = new MessageInstance_int("91", "ERR_FAILED_TO_CREATE_SEMAPHORE",
			"Failed to create semaphore ({0}).",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "ERROR", null);
	public static final MessageInstance ERR_PROCESS_WAS_ABORTED = new MessageInstance("92", "ERR_PROCESS_WAS_ABORTED",
			"Process was aborted",
			null, "ERROR", null);
	public static final MessageInstance_int ERR_FAILED_TO_LIST_PROCESSES = new MessageInstance_int("93", "ERR_FAILED_TO_LIST_PROCESSES",
			"Failed to list processes ({0}).",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "ERROR", null);
	/**
	 * Both PID and error code are int placeholders; for PID 4120 and code 5 the filled text reads
	 * Failed to open process (PID=4120). Error code: 5
	 */
	public static final MessageInstance_int_int ERR_FAILED_TO_OPEN_PROCESS = new MessageInstance_int_int("94", "ERR_FAILED_TO_OPEN_PROCESS",
			"Failed to open process (PID={0}). Error code: {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int",""),new TextLiteralParameter("1","int","")}, "ERROR", null);
	public static final MessageInstance_int_int ERR_FAILED_TO_TERMINATE_PROCESS = new MessageInstance_int_int("95", "ERR_FAILED_TO_TERMINATE_PROCESS",
			"Failed to terminate process (PID={0}). Error code: {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int",""),new TextLiteralParameter("1","int","")}, "ERROR", null);
	public static final MessageInstance_int MSG_KILLING_PROCESS_TREE = new MessageInstance_int("96", "MSG_KILLING_PROCESS_TREE",
			"Killing MIMB process tree starting with PID={0}.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance_int MSG_KILLING_PROCESS = new MessageInstance_int("97", "MSG_KILLING_PROCESS",
			"Killing process with PID={0}.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance_int MSG_SENDING_STOP_PROCESS_MESSAGE = new MessageInstance_int("98", "MSG_SENDING_STOP_PROCESS_MESSAGE",
			"Process with PID={0} should not be terminated forcefully. " +
			"Asking the process to terminate.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance_int MSG_DO_NOT_KILL_ME = new MessageInstance_int("99", "MSG_DO_NOT_KILL_ME",
			"This process (PID={0}) should not be terminated forcefully.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance STS_PARSING_VIEWS = new MessageInstance("100", "STS_PARSING_VIEWS",
			"Determining lineage for views...",
			null, "STATUS", null);
	/**
	 * FATAL level with three String placeholders: the export target first, then the two values
	 * that describe where the metadata was imported from.
	 */
	public static final MessageInstance_String_String_String ERR_INCOMPATIBLE_METADATA = new MessageInstance_String_String_String("101", "ERR_INCOMPATIBLE_METADATA",
			"The current export bridge to '{0}' is not compatible with metadata imported from {1} {2}.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")}, "FATAL", null);
	public static final MessageInstance_String ERR_FILE_NOT_WRITABLE = new MessageInstance_String("107", "ERR_FILE_NOT_WRITABLE",
			"The file '{0}' is not writable.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
	public static final MessageInstance STS_PARSING_PROCEDURES = new MessageInstance("108", "STS_PARSING_PROCEDURES",
			"Parsing stored procedures arguments...",
			null, "STATUS", null);
	public static final MessageInstance_String_String_String WRN_VIEW_CANNOT_FIND_SOURCE = new MessageInstance_String_String_String("109", "WRN_VIEW_CANNOT_FIND_SOURCE",
			"Could not find source classifier '{0}' in database schema '{1}' referenced by view '{2}'. View lineage dependencies will not be built.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")}, "WARNING", null);
	public static final MessageInstance_String_String DBG_ERROR_COPYING_FILE = new MessageInstance_String_String("110", "DBG_ERROR_COPYING_FILE",
			"An error occurred while copying file '{0}' to '{1}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "DEBUG", null);
	/**
	 * FATAL level; the file name comes first and the error text second.
	 */
	public static final MessageInstance_String_String ERR_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String("115", "ERR_UNABLE_TO_OPEN_INPUT_FILE",
			"Unable to open '{0}'. The error is: '{1}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "FATAL", null);
	public static final MessageInstance WRN_INVALID_CHARACTER = new MessageInstance("116", "WRN_INVALID_CHARACTER",
			"This file contains unsupported binary characters. Replacing them with spaces",
			null, "WARNING", null);
	public static final MessageInstance_String MITI_COMPONENT_EMPTY_BUILD_VERSION = new MessageInstance_String("117", "MITI_COMPONENT_EMPTY_BUILD_VERSION",
			"MITI component(s) without build version: {0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	public static final MessageInstance_String_String MITI_COMPONENT_BUILD_VERSION = new MessageInstance_String_String("118", "MITI_COMPONENT_BUILD_VERSION",
			"MITI component(s) with build version '{0}': {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "INFO", null);
	public static final MessageInstance_String_String WRN_DUPLICATE_COLUMN_NAME = new MessageInstance_String_String("119", "WRN_DUPLICATE_COLUMN_NAME",
			"Entity '{0}' contains multiple attributes with identical physical name '{1}'. Deleting duplicates",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	public static final MessageInstance WRN_RUNNING_LOCAL_SERVICE = new MessageInstance("120", "WRN_RUNNING_LOCAL_SERVICE",
			"Bridge service is running under a local system account rather than " +
			"a named account. This bridge may fail as a result. Please edit the " +
			"service to run under a named account and restart it.",
			null, "WARNING", null);
	public static final MessageInstance_String_String WRN_INVALID_ENUMERATION_VALUE = new MessageInstance_String_String("121", "WRN_INVALID_ENUMERATION_VALUE",
			"The enumeration value '{0}' of '{1}' is not unique. Deleting it.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	/**
	 * Progress counts travel as String placeholders, not ints, so a caller passes ("3", "10") to
	 * get Completed 3/10 tasks.
	 */
	public static final MessageInstance_String_String STS_TASKS_PROGRESS_INDICATOR = new MessageInstance_String_String("122", "STS_TASKS_PROGRESS_INDICATOR",
			"Completed {0}/{1} tasks.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "STATUS", null);
	public static final MessageInstance_String DBG_PROCESSING_REPORT_FIELDS = new MessageInstance_String("123", "DBG_PROCESSING_REPORT_FIELDS",
			"Optimizing report fields in '{0}'...",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	/**
	 * The rejected input is passed as a String, so a value that is not a number can still be
	 * shown; the text states the same fallback to 1 as the BP_WORKER_THREADS description.
	 */
	public static final MessageInstance_String INVALID_WORKER_THREADS = new MessageInstance_String("124", "INVALID_WORKER_THREADS",
			"Invalid number of worker threads specified: '{0}', assuming 1. See the " +
			"parameter description in the bridge for more details on the value.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	/**
	 * The explicit count and, below, the computed default are both int placeholders handled by
	 * MessageInstance_int.
	 */
	public static final MessageInstance_int NUM_WORKER_THREADS = new MessageInstance_int("125", "NUM_WORKER_THREADS",
			"Number of worker threads: {0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance_int AUTO_WORKER_THREADS = new MessageInstance_int("126", "AUTO_WORKER_THREADS",
			"Allocated {0} worker thread(s) by default",
			new TextLiteralParameter[]{new TextLiteralParameter("0","int","")}, "INFO", null);
	public static final MessageInstance_String DBG_ERROR_FILE_IS_DIR = new MessageInstance_String("134", "DBG_ERROR_FILE_IS_DIR",
			"File '{0}' exists but is a directory",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	public static final MessageInstance STS_PARSING_DIMENSIONS = new MessageInstance("135", "STS_PARSING_DIMENSIONS",
			"Determining lineage for dimensions...",
			null, "STATUS", null);
	public static final MessageInstance_String WRN_DIMENSION_WITHOUT_SQL = new MessageInstance_String("136", "WRN_DIMENSION_WITHOUT_SQL",
			"Found dimension '{0}' without defining SQL query. Skipping it.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String WRN_REMOVING_INVALID_OBJECT = new MessageInstance_String("137", "WRN_REMOVING_INVALID_OBJECT",
			"Removing invalid object {0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "WARNING", null);
	public static final MessageInstance_String_String WRN_RENAMING_DUPLICATE_COLUMN_NAME = new MessageInstance_String_String("138", "WRN_RENAMING_DUPLICATE_COLUMN_NAME",
			"'{0}' contains multiple attributes with identical physical name '{1}'. Renaming duplicates",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "WARNING", null);
	public static final MessageInstance_String STS_LOADING_JARS = new MessageInstance_String("139", "STS_LOADING_JARS",
			"Loading jar files from '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "STATUS", null);
	/**
	 * FATAL level with the parameters file name as its only placeholder.
	 */
	public static final MessageInstance_String ERR_CANT_OPEN_PARAMETERS_FILE = new MessageInstance_String("140", "ERR_CANT_OPEN_PARAMETERS_FILE",
			"Cannot open parameters file '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "FATAL", null);
	public static final MessageInstance_String MSG_LOADING_VARS = new MessageInstance_String("141", "MSG_LOADING_VARS",
			"Loading parameters from file: '{0}'",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "INFO", null);
	public static final MessageInstance_String DBG_PARSING_PROCEDURE = new MessageInstance_String("142", "DBG_PARSING_PROCEDURE",
			"Parsing stored procedure '{0}'...",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	public static final MessageInstance_String ERR_CANNOT_PARSE_EXPRESSION = new MessageInstance_String("143", "ERR_CANNOT_PARSE_EXPRESSION",
			"The following error has been thrown while parsing an expression: '{0}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
	public static final MessageInstance_String_String_String ERR_FAILED_TO_SPAWN_PROCESS = new MessageInstance_String_String_String("144", "ERR_FAILED_TO_SPAWN_PROCESS",
			"Failed to spawn process '{0}'. Error code={1}. Message: {2}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")}, "ERROR", null);
	/**
	 * Only user of MessageInstance_String_int; ("tool.exe", 2) fills the text as The process
	 * 'tool.exe' failed with return code 2.
	 */
	public static final MessageInstance_String_int ERR_PROCESS_FAILED = new MessageInstance_String_int("145", "ERR_PROCESS_FAILED",
			"The process '{0}' failed with return code {1}.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","int","")}, "ERROR", null);
	/**
	 * Level is ERROR despite the MSG_ prefix, as for the stderr counterpart; the text puts a line
	 * break before the captured output.
	 */
	public static final MessageInstance_String MSG_PROCESS_STDOUT = new MessageInstance_String("146", "MSG_PROCESS_STDOUT",
			"Process stdout log: \n{0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
	public static final MessageInstance_String MSG_PROCESS_STDERR = new MessageInstance_String("147", "MSG_PROCESS_STDERR",
			"Process stderr log: \n{0}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "ERROR", null);
	public static final MessageInstance_String_String DBG_ERROR_DOWNLOADING_FROM_URL = new MessageInstance_String_String("148", "DBG_ERROR_DOWNLOADING_FROM_URL",
			"Error downloading data from URL '{0}' : {1}",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")}, "DEBUG", null);
	public static final MessageInstance_String DBG_OPTIONAL_JAR_NOT_FOUND = new MessageInstance_String("149", "DBG_OPTIONAL_JAR_NOT_FOUND",
			"Optional jar {0} is not found",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String","")}, "DEBUG", null);
	/**
	 * Last message; its position argument is a String placeholder, unlike the int column position
	 * in code 31.
	 */
	public static final MessageInstance_String_String_String WRN_CANNOT_FIND_FEATURE_BY_POSITION = new MessageInstance_String_String_String("150", "WRN_CANNOT_FIND_FEATURE_BY_POSITION",
			"Could not find feature with position '{0}' in table '{1}' referenced by routine '{2}'.",
			new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String",""),new TextLiteralParameter("2","String","")}, "WARNING", null);

	static {
		// Registers every constant in declaration order: the boolean values and enumeration, the
		// 25 encodings and their enumeration, the six option literals and defaults, then the 86
		// messages, 121 adds in all. A constant declared above but not added here is absent from
		// listAllTextLiterals.
		ALL_LITERALS.add(BOOLEAN_ENUM_VALUE_FALSE);
		ALL_LITERALS.add(BOOLEAN_ENUM_VALUE_TRUE);
		ALL_LITERALS.add(BOOLEAN_ENUM);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_DOS);
		ALL_LITERALS.add(BP_ENCODING_ENUM_GREEK__ISO_8859_7_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_GREEK__WINDOWS_1253_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_HEBREW__ISO_8859_8_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_JAPANESE);
		ALL_LITERALS.add(BP_ENCODING_ENUM_KOREAN);
		ALL_LITERALS.add(BP_ENCODING_ENUM_THAI__TIS_620_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_THAI__WINDOWS_874_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_TURKISH__ISO_8859_9_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_UTF_8);
		ALL_LITERALS.add(BP_ENCODING_ENUM_UTF_16);
		ALL_LITERALS.add(BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);
		ALL_LITERALS.add(BP_ENCODING_ENUM_LOCALE_ENCODING);
		ALL_LITERALS.add(BP_ENCODING_ENUM_NO_ENCODING_CONVERSION);
		// The enumeration follows its 25 values, as in the declarations.
		ALL_LITERALS.add(BP_ENCODING_ENUM);
		ALL_LITERALS.add(BP_CONNECTIONS_LIST);
		ALL_LITERALS.add(BP_INCREMENTAL_IMPORT);
		// Defaults are registered as literals of their own, each just before the option that names
		// it.
		ALL_LITERALS.add(BP_WORKER_THREADS_DEFAULT);
		ALL_LITERALS.add(BP_WORKER_THREADS);
		ALL_LITERALS.add(BP_JAVA_OPTIONS_DEFAULT);
		ALL_LITERALS.add(BP_JAVA_OPTIONS);
		ALL_LITERALS.add(MSG_NEW_SCHEMA_CREATED_FROM_SQL);
		ALL_LITERALS.add(COM_API_NOT_REGISTERED);
		ALL_LITERALS.add(WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW);
		ALL_LITERALS.add(MSG_NEW_CLASSIFIER_CREATED_FROM_SQL);
		ALL_LITERALS.add(WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED);
		ALL_LITERALS.add(WRN_VIEW_WITH_ASSOCIATION_AND_SQL);
		ALL_LITERALS.add(WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL);
		ALL_LITERALS.add(WRN_EXPRESSION_BASED_VIEW_ASSOCIATION);
		ALL_LITERALS.add(WRN_FILE_NOT_FOUND);
		ALL_LITERALS.add(WRN_FILE_NOT_OPENED);
		ALL_LITERALS.add(MSG_START_ROLAP_FORWARD_ENGINEERING);
		ALL_LITERALS.add(MSG_FINISH_ROLAP_FORWARD_ENGINEERING);
		ALL_LITERALS.add(MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT);
		ALL_LITERALS.add(MSG_ASSUMING_TABLE_FACT_USER_INPUT);
		ALL_LITERALS.add(MSG_TABLE_HAS_DIMENSIONAL_ROLE);
		ALL_LITERALS.add(MSG_ASSUMING_COLUMN_MEASURE);
		ALL_LITERALS.add(MSG_CREATING_FACT_DIMENSION);
		ALL_LITERALS.add(MSG_CREATING_DIMENSION);
		ALL_LITERALS.add(MSG_CREATING_JOIN);
		ALL_LITERALS.add(MSG_CREATING_CUBE);
		ALL_LITERALS.add(MSG_AUTODETECT_FACT_TABLE);
		ALL_LITERALS.add(MSG_AUTODETECT_DIMENSION_TABLE);
		ALL_LITERALS.add(MSG_AUTODETECT_OUTRIGGER_TABLE);
		ALL_LITERALS.add(MSG_MIGRATING_OUTRIGGER_TO_DIMENSION);
		ALL_LITERALS.add(MSG_FACT_TABLE_NOT_FOUND);
		ALL_LITERALS.add(DBG_DEBUG);
		ALL_LITERALS.add(ERR_CANNOT_CREATE_TEMP_DIR);
		ALL_LITERALS.add(WRN_RENAMED_VIEW_ATTRIBUTE);
		ALL_LITERALS.add(MSG_PLUGIN_NOT_FOUND);
		ALL_LITERALS.add(MSG_PLUGIN_FOUND);
		ALL_LITERALS.add(CANNOT_INITIALIZE_OLE);
		ALL_LITERALS.add(SOME_PLUGINS_NOT_FOUND);
		ALL_LITERALS.add(SOME_JARS_NOT_FOUND);
		ALL_LITERALS.add(DBG_EXTRA_PLUGIN_MAYBE_NEEDED);
		ALL_LITERALS.add(DBG_EXTRA_PLUGIN_NOT_FOUND);
		ALL_LITERALS.add(NO_MANIFEST);
		ALL_LITERALS.add(ERROR_PARSING_MANIFEST);
		ALL_LITERALS.add(MANIFEST_IS_MISSING_PROPERTY);
		ALL_LITERALS.add(ERR_MISSING_REQUIRED_FILE);
		ALL_LITERALS.add(WRN_EXPRESSION_PARSING_ERROR);
		ALL_LITERALS.add(WRN_EXPRESSION_PARSING_ERROR_DETAILED);
		ALL_LITERALS.add(ERR_CANNOT_OPEN_URL);
		ALL_LITERALS.add(ERR_FAILED_TO_CREATE_SEMAPHORE);
		ALL_LITERALS.add(ERR_PROCESS_WAS_ABORTED);
		ALL_LITERALS.add(ERR_FAILED_TO_LIST_PROCESSES);
		ALL_LITERALS.add(ERR_FAILED_TO_OPEN_PROCESS);
		ALL_LITERALS.add(ERR_FAILED_TO_TERMINATE_PROCESS);
		ALL_LITERALS.add(MSG_KILLING_PROCESS_TREE);
		ALL_LITERALS.add(MSG_KILLING_PROCESS);
		ALL_LITERALS.add(MSG_SENDING_STOP_PROCESS_MESSAGE);
		ALL_LITERALS.add(MSG_DO_NOT_KILL_ME);
		ALL_LITERALS.add(STS_PARSING_VIEWS);
		ALL_LITERALS.add(ERR_INCOMPATIBLE_METADATA);
		ALL_LITERALS.add(ERR_FILE_NOT_WRITABLE);
		ALL_LITERALS.add(STS_PARSING_PROCEDURES);
		ALL_LITERALS.add(WRN_VIEW_CANNOT_FIND_SOURCE);
		ALL_LITERALS.add(DBG_ERROR_COPYING_FILE);
		ALL_LITERALS.add(ERR_UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(WRN_INVALID_CHARACTER);
		ALL_LITERALS.add(MITI_COMPONENT_EMPTY_BUILD_VERSION);
		ALL_LITERALS.add(MITI_COMPONENT_BUILD_VERSION);
		ALL_LITERALS.add(WRN_DUPLICATE_COLUMN_NAME);
		ALL_LITERALS.add(WRN_RUNNING_LOCAL_SERVICE);
		ALL_LITERALS.add(WRN_INVALID_ENUMERATION_VALUE);
		ALL_LITERALS.add(STS_TASKS_PROGRESS_INDICATOR);
		ALL_LITERALS.add(DBG_PROCESSING_REPORT_FIELDS);
		ALL_LITERALS.add(INVALID_WORKER_THREADS);
		ALL_LITERALS.add(NUM_WORKER_THREADS);
		ALL_LITERALS.add(AUTO_WORKER_THREADS);
		ALL_LITERALS.add(DBG_ERROR_FILE_IS_DIR);
		ALL_LITERALS.add(STS_PARSING_DIMENSIONS);
		ALL_LITERALS.add(WRN_DIMENSION_WITHOUT_SQL);
		ALL_LITERALS.add(WRN_REMOVING_INVALID_OBJECT);
		ALL_LITERALS.add(WRN_RENAMING_DUPLICATE_COLUMN_NAME);
		ALL_LITERALS.add(STS_LOADING_JARS);
		ALL_LITERALS.add(ERR_CANT_OPEN_PARAMETERS_FILE);
		ALL_LITERALS.add(MSG_LOADING_VARS);
		ALL_LITERALS.add(DBG_PARSING_PROCEDURE);
		ALL_LITERALS.add(ERR_CANNOT_PARSE_EXPRESSION);
		ALL_LITERALS.add(ERR_FAILED_TO_SPAWN_PROCESS);
		ALL_LITERALS.add(ERR_PROCESS_FAILED);
		ALL_LITERALS.add(MSG_PROCESS_STDOUT);
		ALL_LITERALS.add(MSG_PROCESS_STDERR);
		ALL_LITERALS.add(DBG_ERROR_DOWNLOADING_FROM_URL);
		ALL_LITERALS.add(DBG_OPTIONAL_JAR_NOT_FOUND);
		ALL_LITERALS.add(WRN_CANNOT_FIND_FEATURE_BY_POSITION);
		// Runs after every add, so the list is complete when loadLocalizations is called; the
		// instance is not kept.
		new BLIB().loadLocalizations();
	}
	/**
	 * Returns the shared static list itself rather than a copy, so every instance sees the same
	 * 121 entries and any change made through the result is visible to all callers.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	/**
	 * Parameterized literal used for the two option defaults; it adds only a toString that fills
	 * the text with no arguments.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {

		/**
		 * Passes value, name, text and parameters straight to ParameterizedTextLiteral; both
		 * instances in this class pass null for the parameters.
		 */
		public TextInstance(String value, String name, String text,
			TextLiteralParameter[] parameters) {
			super(value, name, text, parameters);
		}
		/**
		 * Final, so it cannot be overridden; it passes an empty argument array, which suits texts
		 * without placeholders such as the two defaults here.
		 */
		public final String toString() {
			return createParameterizedText(new String[]{});
			}

	}

	/**
	 * Message with no placeholders. Every message class below has the same shape, a BLIB_-prefixed
	 * global code, an event builder and log overloads that fall back to MIRLogger.getLogger() and
	 * a null throwable; they differ only in argument count and in whether each argument is a
	 * String or an int.
	 */
	public static class MessageInstance extends MessageLiteral {

		/**
		 * Constructor arguments go unchanged to MessageLiteral: local code, name, text, parameter
		 * descriptors, level and possible causes.
		 */
		public MessageInstance(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		/**
		 * Global code is the written-out BLIB, an underscore and the superclass code; if the
		 * superclass reports 92, ERR_PROCESS_WAS_ABORTED yields BLIB_92.
		 */
		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * No-argument fill; getMessage prefixes its result with the bracketed global code.
		 */
		public final String toString() {
			return createParameterizedText(new String[]{});//NO_PMD
			}
		/**
		 * Builds the event from the filled text, the level and the global code, with null as the
		 * fourth LogEvent argument. Unlike the classes with placeholders, no parameter array is
		 * set on the event.
		 */
		public final LogEvent generateLogEvent(Throwable e) {
			String m = createParameterizedText(new String[]{});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			
			// The stack trace is attached only for a non-null throwable, which is what lets the
			// plain log() overloads pass null.
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		/**
		 * Default logger from MIRLogger.getLogger(), with the given throwable.
		 */
		public final void log(Throwable e) {
			log(MIRLogger.getLogger(), e);
			}
		/**
		 * Neither logger nor throwable given: default logger and no stack trace.
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
			}
		/**
		 * Explicit logger, no throwable.
		 */
		public final void log(MIRLogger logger) {
			log(logger, null);
			}
		/**
		 * Every overload ends here; a fresh event is built on each call and handed to the logger,
		 * and a null logger throws NullPointerException on the call.
		 */
		public final void log(MIRLogger logger, Throwable e) {  logger.log(generateLogEvent(e));  }
		/**
		 * Bracketed global code, a space, then the text; if the superclass reports 4 for
		 * COM_API_NOT_REGISTERED, the result starts with the bracketed BLIB_4.
		 */
		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + toString();
			}
	}

	/**
	 * Message with one String placeholder; every method takes the argument p0 that fills the first
	 * placeholder.
	 */
	public static class MessageInstance_String extends MessageLiteral {

		public MessageInstance_String(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * Overloads toString with an argument rather than overriding the no-argument form, so
		 * calling toString() without an argument does not reach this method.
		 */
		public final String toString(String p0) {
			return createParameterizedText(new String[]{p0});//NO_PMD
			}
		/**
		 * Fills the text and also records the raw argument on the event through setParameters, so
		 * the event carries p0 both inside the message and separately.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0) {
			String m = createParameterizedText(new String[]{p0});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		/**
		 * Default logger, no throwable.
		 */
		public final void log(String p0) {
			log(MIRLogger.getLogger(), null, p0);
			}
		/**
		 * Explicit logger, no throwable.
		 */
		public final void log(MIRLogger logger, String p0) {
			log(logger, null, p0);
			}
		/**
		 * Default logger with a throwable; a bare null first argument matches both this and the
		 * MIRLogger overload, so cast it to pick one.
		 */
		public final void log(Throwable e, String p0) {
			log(MIRLogger.getLogger(), e, p0);
			}
		/**
		 * All overloads end here; the event is built per call.
		 */
		public final void log(MIRLogger logger, Throwable e, String p0) {  logger.log(generateLogEvent(e, p0));  }
		/**
		 * Example: for WRN_FILE_NOT_FOUND with a superclass code of 12, getMessage("a.txt")
		 * returns the bracketed BLIB_12, a space, then File 'a.txt' not found.
		 */
		public final String getMessage(String p0) {
			return "[" + getGlobalCode() + "] " + toString(p0);
			}
	}

	/**
	 * Two String placeholders: p0 fills the first and p1 the second, so swapping arguments swaps
	 * their places in the text.
	 */
	public static class MessageInstance_String_String extends MessageLiteral {

		public MessageInstance_String_String(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1) {
			return createParameterizedText(new String[]{p0,p1});//NO_PMD
			}
		/**
		 * Builds the filled text and a separate parameter array in the same order, p0 then p1; the
		 * stack trace is attached only for a non-null throwable.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0, String p1) {
			String m = createParameterizedText(new String[]{p0,p1});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0,
			p1}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(String p0, String p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
			}
		public final void log(MIRLogger logger, String p0, String p1) {
			log(logger, null, p0, p1);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, String p0, String p1) {
			log(MIRLogger.getLogger(), e, p0, p1);
			}
		public final void log(MIRLogger logger, Throwable e, String p0, String p1) {  logger.log(generateLogEvent(e, p0, p1));  }
		/**
		 * For MSG_CREATING_JOIN with ("A", "B") the text part reads Creating join between A and B,
		 * after the bracketed global code.
		 */
		public final String getMessage(String p0, String p1) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1);
			}
	}

	/**
	 * Three String placeholders; its users are the messages with codes 50, 101, 109, 144 and 150.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral {

		public MessageInstance_String_String_String(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1, String p2) {
			return createParameterizedText(new String[]{p0,p1,p2});//NO_PMD
			}
		/**
		 * Text and parameter array both take p0, p1, p2 in that order, matching placeholder
		 * numbers.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0, String p1, String p2) {
			String m = createParameterizedText(new String[]{p0,p1,p2});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0,
			p1,
			p2}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(String p0, String p1, String p2) {
			log(MIRLogger.getLogger(), null, p0, p1, p2);
			}
		public final void log(MIRLogger logger, String p0, String p1, String p2) {
			log(logger, null, p0, p1, p2);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, String p0, String p1, String p2) {
			log(MIRLogger.getLogger(), e, p0, p1, p2);
			}
		public final void log(MIRLogger logger, Throwable e, String p0, String p1, String p2) {  logger.log(generateLogEvent(e, p0, p1, p2));  }
		public final String getMessage(String p0, String p1, String p2) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1, p2);
			}
	}

	/**
	 * Four String placeholders; only WRN_EXPRESSION_PARSING_ERROR_DETAILED uses it.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral {

		public MessageInstance_String_String_String_String(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		public final String toString(String p0, String p1, String p2, String p3) {
			return createParameterizedText(new String[]{p0,p1,p2,p3});//NO_PMD
			}
		/**
		 * Four arguments go into both the text and the parameter array, in order p0 to p3.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0, String p1, String p2, String p3) {
			String m = createParameterizedText(new String[]{p0,p1,p2,p3});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0,
			p1,
			p2,
			p3}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(String p0, String p1, String p2, String p3) {
			log(MIRLogger.getLogger(), null, p0, p1, p2, p3);
			}
		public final void log(MIRLogger logger, String p0, String p1, String p2, String p3) {
			log(logger, null, p0, p1, p2, p3);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, String p0, String p1, String p2, String p3) {
			log(MIRLogger.getLogger(), e, p0, p1, p2, p3);
			}
		public final void log(MIRLogger logger, Throwable e, String p0, String p1, String p2, String p3) {  logger.log(generateLogEvent(e, p0, p1, p2, p3));  }
		public final String getMessage(String p0, String p1, String p2, String p3) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1, p2, p3);
			}
	}

	/**
	 * A String then an int placeholder; only ERR_PROCESS_FAILED uses it.
	 */
	public static class MessageInstance_String_int extends MessageLiteral {

		public MessageInstance_String_int(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * The int becomes its decimal string by concatenation with an empty string, so 2 becomes 2
		 * and -1 becomes -1, with no grouping separators.
		 */
		public final String toString(String p0, int p1) {
			return createParameterizedText(new String[]{p0,(p1+"")});//NO_PMD
			}
		/**
		 * The converted string, not the int, is stored in the parameter array, so the event sees
		 * the return code as text.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0, int p1) {
			String m = createParameterizedText(new String[]{p0,(p1+"")});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0,
			(p1 + "")}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(String p0, int p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
			}
		public final void log(MIRLogger logger, String p0, int p1) {
			log(logger, null, p0, p1);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, String p0, int p1) {
			log(MIRLogger.getLogger(), e, p0, p1);
			}
		public final void log(MIRLogger logger, Throwable e, String p0, int p1) {  logger.log(generateLogEvent(e, p0, p1));  }
		public final String getMessage(String p0, int p1) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1);
			}
	}

	/**
	 * String, int, String placeholders; only WRN_RENAMED_VIEW_ATTRIBUTE uses it.
	 */
	public static class MessageInstance_String_int_String extends MessageLiteral {

		public MessageInstance_String_int_String(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * p1 is converted to a decimal string and placed second, matching the middle placeholder;
		 * ("NAME", 2, "V1") fills position 2 of view 'V1'.
		 */
		public final String toString(String p0, int p1, String p2) {
			return createParameterizedText(new String[]{p0,(p1+""),p2});//NO_PMD
			}
		/**
		 * The parameter array mirrors the text arguments, with the int already turned into a
		 * string.
		 */
		public final LogEvent generateLogEvent(Throwable e, String p0, int p1, String p2) {
			String m = createParameterizedText(new String[]{p0,(p1+""),p2});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			p0,
			(p1 + ""),
			p2}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(String p0, int p1, String p2) {
			log(MIRLogger.getLogger(), null, p0, p1, p2);
			}
		public final void log(MIRLogger logger, String p0, int p1, String p2) {
			log(logger, null, p0, p1, p2);
			}
		public final void log(Throwable e, String p0, int p1, String p2) {
			log(MIRLogger.getLogger(), e, p0, p1, p2);
			}
		public final void log(MIRLogger logger, Throwable e, String p0, int p1, String p2) {  logger.log(generateLogEvent(e, p0, p1, p2));  }
		public final String getMessage(String p0, int p1, String p2) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1, p2);
			}
	}

	/**
	 * Single int placeholder; its users are the messages with codes 91, 93, 96, 97, 98, 99, 125
	 * and 126.
	 */
	public static class MessageInstance_int extends MessageLiteral {

		public MessageInstance_int(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * The int is converted by concatenation, so PID 4120 is filled as 4120.
		 */
		public final String toString(int p0) {
			return createParameterizedText(new String[]{(p0+"")});//NO_PMD
			}
		/**
		 * The converted string is both filled into the text and stored as the event's only
		 * parameter.
		 */
		public final LogEvent generateLogEvent(Throwable e, int p0) {
			String m = createParameterizedText(new String[]{(p0+"")});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			(p0 + "")}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(int p0) {
			log(MIRLogger.getLogger(), null, p0);
			}
		public final void log(MIRLogger logger, int p0) {
			log(logger, null, p0);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, int p0) {
			log(MIRLogger.getLogger(), e, p0);
			}
		public final void log(MIRLogger logger, Throwable e, int p0) {  logger.log(generateLogEvent(e, p0));  }
		public final String getMessage(int p0) {
			return "[" + getGlobalCode() + "] " + toString(p0);
			}
	}

	/**
	 * Two int placeholders; the process open and terminate errors, codes 94 and 95, use it.
	 */
	public static class MessageInstance_int_int extends MessageLiteral {

		public MessageInstance_int_int(String code, String name, String text,
			TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
			super(code, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "BLIB" + "_" + super.getGlobalCode();
		}
		/**
		 * Both ints are converted in order, so PID 4120 and error code 5 fill the two placeholders
		 * as 4120 and 5.
		 */
		public final String toString(int p0, int p1) {
			return createParameterizedText(new String[]{(p0+""),(p1+"")});//NO_PMD
			}
		/**
		 * The parameter array holds the two converted strings in the same order as the text.
		 */
		public final LogEvent generateLogEvent(Throwable e, int p0, int p1) {
			String m = createParameterizedText(new String[]{(p0+""),(p1+"")});
			LogEvent le = new LogEvent(m, getLevel() , getGlobalCode(), null);
			le.setParameters(new String[] {
			(p0 + ""),
			(p1 + "")}
			);
			if(e!=null){
				le.setStackTrace(e);
			}
			return le;
			}
		public final void log(int p0, int p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
			}
		public final void log(MIRLogger logger, int p0, int p1) {
			log(logger, null, p0, p1);
			}
		/**
		 * A bare null first argument matches both this and the MIRLogger overload, so cast it to
		 * choose.
		 */
		public final void log(Throwable e, int p0, int p1) {
			log(MIRLogger.getLogger(), e, p0, p1);
			}
		public final void log(MIRLogger logger, Throwable e, int p0, int p1) {  logger.log(generateLogEvent(e, p0, p1));  }
		/**
		 * Bracketed global code, a space, then the filled text with both numbers in decimal.
		 */
		public final String getMessage(int p0, int p1) {
			return "[" + getGlobalCode() + "] " + toString(p0, p1);
			}
	}

}
