/*
 * Defines the localized text for the COBOL copybook import bridge: its description, the default
 * values of its options, the option definitions themselves, and the status, warning and error
 * messages the bridge emits. Static fields are built in declaration order. The static block at the
 * end then registers every literal into one shared list and loads localizations against it, and
 * listAllTextLiterals hands that list back. Two message classes differ only in taking zero or one
 * String argument; both prefix their global code with MBI_CBCB_ and send every log overload
 * through a single generateLogEvent path.
 */
package MITI.messages.MIRCobolCopybook;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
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
 * Message - MIRCobolCopybook Import.
 */
public class MBI_CBCB extends TextLiteralsCollection
{
	/**
	 * Static initializers run in textual order, so this list must stay declared above the static
	 * block; otherwise register() would add to a null reference.
	 */
	private static final ArrayList< TextLiteral > ALL_LITERALS = new ArrayList< TextLiteral >();
	private static final String PREFIX = "MBI_CBCB";

	/**
	 * Static form of the prefix, callable without an instance, as the import interface does when
	 * it passes MBI_CBCB.prefix() to buildSpecification.
	 */
	public static String prefix() {
		return PREFIX;
	}

	/**
	 * Instance form returns the same constant, so the static and overridden prefixes cannot
	 * disagree.
	 */
	public String getPrefix() {
		return PREFIX;
	}

	/**
	 * Fixed identifier that differs from the prefix; it stays a separate value from PREFIX.
	 */
	protected String getDocumentId() {
		return "MIRCobolCopybookImport";
	}


	// TEXT INSTANCES

	public static class TextInstance extends ParameterizedTextLiteral {
		
		// Constructor. 
		public TextInstance(
			String name,
			String globalCode,
			String text,
			TextLiteralParameter[] parameters)
		{
			super(name, globalCode, text, parameters);
		}

		/** toString() */
		public final String toString() {
			// Renders with an empty argument array because every TextInstance here is built with
			// null parameters, so no placeholder needs filling.
			return this.createParameterizedText(new String[0]);
		}
	} // TextInstance class
	
	/**
	 * Long bridge description with no parameters; its FAQ explains the defaults 6 and 72 as
	 * zero-based columns around the 80-column layout.
	 */
	public static final TextInstance BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION =
		new TextInstance(
			"CobolCopybookImportDescription",
			"BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION",
			// (begin text) 
			" Bridge based upon the COBOL parser from http://cb2xml.sourceforge.net\n" +
			"\n" +
			"The COBOL bridge creates a very different logical and physical  model based upon the one COBOL itself uses in FD and WS sections.\n" +
			"\n" +
			"-  The logical model reflects the hierarchical 'layer' that COBOL  imposes on what is effectively a flat structure.\n" +
			"-  The physical model reflects the truly flat, byte-position defined,  record structure.\n" +
			"\n" +
			"Thus,\n" +
			"\n" +
			"- the logical model has an entity for each 'group level' (e.g., an 05  name that contains one or more 10 level names) and subtype  relationships to reflect the hierarchy.  In this way, occurs are not expanded into multiple attributes.\n" +
			"\n" +
			"- the physical model has all the physical elements required to define a flat record, which is ONE table with all the elements (including multiple columns for occurs elements when the proper bridge parameter is set).\n" +
			"\n" +
			"\n" +
			"The bridge does not currently support the COPY verb, and reports a parsing error at the line and position at which the COPY statement begins. To import Copybooks with the Copy Statement, create an expanded Copybook file with the included sections already in place (replacing the COPY verb). Most COBOL compilers have the option to output only the preprocessed Copybooks with the COPY and REPLACE statements expanded.\n" +
			"\n" +
			"FREQUENTLY ASKED QUESTIONS:\n" +
			"\n" +
			"Q:  Why is the default start column '6' (six) and the default end column '72' (seventy-two)?\n" +
			"A:  The bridge parser counts columns starting at 0 (zero), rather than 1 (one). Thus, the defaults leave the standard first six columns for line numbers, next column for comment indicators, and last 8 columns (out of 80) for additional line comment information.\n" +
			""
			// (end text)
			,
			null
		);

	
	/**
	 * Empty default for the file option, since a file path has no sensible preset.
	 */
	public static final TextInstance BP_FILE_DEFAULT =
		new TextInstance(
			"BP_FILE_DEFAULT",
			"BP_FILE_DEFAULT",
			// (begin text) 
			""
			// (end text)
			,
			null
		);

	
	/**
	 * The start column default is kept as text, "6", and is linked as the default of the start
	 * column option below.
	 */
	public static final TextInstance BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER_DEFAULT =
		new TextInstance(
			"BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER_DEFAULT",
			"BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER_DEFAULT",
			// (begin text) 
			"6"
			// (end text)
			,
			null
		);

	/**
	 * End column default "72", linked to the end column option the same way.
	 */
	public static final TextInstance BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER_DEFAULT =
		new TextInstance(
			"BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER_DEFAULT",
			"BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER_DEFAULT",
			// (begin text) 
			"72"
			// (end text)
			,
			null
		);

	
	// BRIDGE OPTIONS

	public static final BridgeOptionLiteral BP_FILE =
		new BridgeOptionLiteral(
			"BP_FILE",
			"BP_FILE",
			"File",
			"File",
			"File",
			// (begin text) 
			"Bridge reads metadata from the COBOL copybook file.\n" +
			""
			// (end text)
			,null,
			BP_FILE_DEFAULT
		);


	/**
	 * Typed "Numeric" with no enumeration; getParameters in the import interface registers it as
	 * required.
	 */
	public static final BridgeOptionLiteral BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER =
		new BridgeOptionLiteral(
			"BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER",
			"BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER",
			"COBOL copybook parser start column number",
			"COBOL copybook parser start column number",
			"Numeric",
			// (begin text) 
			"Specify start column index in the COBOL copybook file for the parser.\n" +
			""
			// (end text)
			,null,
			BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER_DEFAULT
		);


	public static final BridgeOptionLiteral BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER =
		new BridgeOptionLiteral(
			"BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER",
			"BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER",
			"COBOL copybook parser end column number",
			"COBOL copybook parser end column number",
			"Numeric",
			// (begin text) 
			"Specify end column index in the COBOL copybook file for the parser.\n" +
			""
			// (end text)
			,null,
			BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER_DEFAULT
		);
	
	/**
	 * Boolean option that draws its allowed values from MBCM.BOOLEAN_ENUM and defaults to false.
	 */
	public static final BridgeOptionLiteral BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE =
		new BridgeOptionLiteral(
			"BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE",
			"BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE",
			"Run COBOL copybook parser in verbose mode",
			"Run COBOL copybook parser in verbose mode",
			"Boolean",
			// (begin text) 
			"Run COBOL copybook parser in verbose mode if there are parsing problems arrise.  This setting will help to identify causes of the warnings and errors reported by the bridge.\n" +
			""
			// (end text)
			,MBCM.BOOLEAN_ENUM,
			MBCM.BOOLEAN_ENUM_VALUE_FALSE
		);

	/**
	 * Worked case from the text: outer OCCURS 3 with inner OCCURS 2 gives 3 × 2 = 6 attributes,
	 * indexed outer first, (1,1) through (3,2).
	 */
	public static final BridgeOptionLiteral BP_EXPAND_MULTIPLY_OCCURING_RECORDS =
		new BridgeOptionLiteral(
			"BP_EXPAND_MULTIPLY_OCCURING_RECORDS",
			"BP_EXPAND_MULTIPLY_OCCURING_RECORDS",
			"Expand multiply occuring records",
			"Expand multiply occuring records",
			"Boolean",
			// (begin text) 
			"Expand multiply occuring records into multiple attributes.\n" +
			"\n" +
			"For example record:\n" +
			"   30 OCCURS-TEST PIC X OCCURS 3 TIMES.\n" +
			"\n" +
			"will be represented as list of attributes with names like:\n" +
			"   OCCURS-TEST(1)\n" +
			"   OCCURS-TEST(2)\n" +
			"   OCCURS-TEST(3)\n" +
			"\n" +
			"Occurence within occurence:\n" +
			"   30 OCCURS-GROUP PIC X OCCURS 3 TIMES.\n" +
			"      40 OCCURS-TEST PIC X OCCURS 2 TIMES.\n" +
			"\n" +
			"is represented as:\n" +
			"   OCCURS-TEST(1,1)\n" +
			"   OCCURS-TEST(1,2)\n" +
			"   OCCURS-TEST(2,1)\n" +
			"   OCCURS-TEST(2,2)\n" +
			"   OCCURS-TEST(3,1)\n" +
			"   OCCURS-TEST(3,2)\n" +
			""
			// (end text)
			,MBCM.BOOLEAN_ENUM,
			MBCM.BOOLEAN_ENUM_VALUE_FALSE
		);

	/**
	 * Enumerated from BLIB's shared encoding list with UTF-8 as the default; the import interface
	 * registers it as optional.
	 */
	public static final BridgeOptionLiteral BP_ENCODING =
		new BridgeOptionLiteral(
			"BP_ENCODING",
			"BP_ENCODING",
			"Encoding",
			"Encoding",
			"Enumerated",
			// (begin text) 
			"Specify the encoding of the text in the COBOL file."
			// (end text)
			,BLIB.BP_ENCODING_ENUM,
			BLIB.BP_ENCODING_ENUM_UTF_8
		);

	/**
	 * Defaults to false, so filler field names are left out unless the user turns the option on.
	 */
	public static final BridgeOptionLiteral BP_IMPORT_FILLERS =
		new BridgeOptionLiteral(
			"BP_IMPORT_FILLERS",
			"BP_IMPORT_FILLERS",
			"Import fillers",
			"Import fillers",
			"Boolean",
			// (begin text) 
			"Specifies whether filler field names should be imported.\n" +
			"\n" +
			"'True' - Filler field names are imported.\n" +
			"\n" +
			"'False' - Filler field names are ignored. This is the default value."
			// (end text)
			,MBCM.BOOLEAN_ENUM,
			MBCM.BOOLEAN_ENUM_VALUE_FALSE
		);

	
	// MESSAGE INSTANCES

	public static class MessageInstance extends MessageLiteral
	{
		
		// Constructor. 
		public MessageInstance(
			String code,
			String globalCode,
			String text,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] possibleCauses)
		{
			super(code, globalCode, text, parameters, level, possibleCauses);
		}

		public String getGlobalCode() {
			// Prepends "MBI_CBCB_" to whatever code the base returns, so a message's code reads
			// like MBI_CBCB_MSG_PROCESSING_MODEL.
			return "MBI_CBCB" + "_" + super.getGlobalCode();
		}

		/** toString() */
		public final String toString() {
			// No-argument rendering; these messages are built with null parameters.
			return this.createParameterizedText(new String[0]);
		}

		/** generateLogEvent()
                    Generate log event using message data and cause. */
		public final LogEvent generateLogEvent(Throwable cause) {
			// Text is rendered first and then wrapped with this message's level and prefixed code;
			// the last constructor argument is passed as null.
			String text = createParameterizedText(new String[0]);
			LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			// A stack trace is attached only when a cause is given, so the overloads without a
			// cause produce plain events.
			if (cause != null)
				event.setStackTrace(cause);
			return event;
		}

		/** log() */
		public final void log( MIRLogger out, Throwable cause) {
			// Every other log overload ends here, so changing how events reach the logger needs
			// only this method.
			out.log(generateLogEvent(cause));
		}
		/** log() */
		public final void log() {
			// Falls back to the default logger from MIRLogger.getLogger() when none is supplied.
			log( MIRLogger.getLogger(), null );
		}
		/** log() */
		public final void log(MIRLogger out) {
			log( out, null );
		}
		/** log() */
		public final void log(Throwable cause) {
			log(MIRLogger.getLogger(), cause);
		}
		/** getMessage() */
		public final String getMessage() {
			// For example, MSG_PROCESSING_MODEL.getMessage() yields
			// "[MBI_CBCB_MSG_PROCESSING_MODEL] Processing the model...".
			return "[" + this.getGlobalCode() + "] " + toString();
		}
	} // MessageInstance class
	
	/**
	 * Code "2" at STATUS level with no arguments.
	 */
	public static final MessageInstance MSG_PROCESSING_MODEL =
		new MessageInstance(
			"2",
			"MSG_PROCESSING_MODEL",
			// (begin text)  
			"Processing the model..."
			// (end text)
			
            ,null
            ,"STATUS"
			,null
		);

	
	/**
	 * One-argument counterpart of MessageInstance; each method adds a trailing String p0 that
	 * fills placeholder {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		
		// Constructor. 
		public MessageInstance_String(
			String code,
			String globalCode,
			String text,
			TextLiteralParameter[] parameters,
			String level,
			PossibleCause[] possibleCauses)
		{
			super(code, globalCode, text, parameters, level, possibleCauses);
		}

		public String getGlobalCode() {
			return "MBI_CBCB" + "_" + super.getGlobalCode();
		}
		/** toString() */
		public final String toString(String p0) {
			return createParameterizedText( new String [] { p0} );
		}

		/** generateLogEvent()
                    Generate log event using message data and cause. */
		public final LogEvent generateLogEvent(Throwable cause, String p0) {
			String text = createParameterizedText( new String [] { p0} );
			LogEvent event = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
 			// Unlike the no-argument class, the raw argument is also stored on the event apart
 			// from the rendered text.
 			event.setParameters(new String[] { p0 } );
			if (cause != null)
				event.setStackTrace(cause);
			return event;
		}

		/** log() */
		public final void log( MIRLogger out, Throwable cause, String p0) {
			out.log(generateLogEvent(cause, p0));
		}
		/** log() */
		public final void log( String p0) {
			log( MIRLogger.getLogger(), null, p0 );
		}
		/** log() */
		public final void log( MIRLogger out, String p0) {
			log( out, null, p0 );
		}
		/** log() */
		public final void log(Throwable cause, String p0) {
			log(MIRLogger.getLogger(), cause, p0);
		}
		/** getMessage() */
		public final String getMessage(String p0) {
			// For example, MSG_PROCESSING_MODEL_COMPLETED.getMessage("M") gives the prefixed code
			// in brackets followed by the completion text with M in place of {0}.
			return "[" + this.getGlobalCode() + "] " + toString(p0);
		}
	} // MessageInstance_String class
	
	/**
	 * Declares one String parameter named "0", matching the single {0} in its text.
	 */
	public static final MessageInstance_String MSG_PROCESSING_MODEL_COMPLETED =
		new MessageInstance_String(
			"3",
			"MSG_PROCESSING_MODEL_COMPLETED",
			// (begin text)  
			"Completed processing model '{0}'."
			// (end text)
			,new TextLiteralParameter[] { new TextLiteralParameter("0","String","") }
            ,"STATUS"
			,null
		);

	
	/**
	 * FATAL level; the text states that model processing stops.
	 */
	public static final MessageInstance EX_CORRUPTED_PARSER_OUTPUT =
		new MessageInstance(
			"5",
			"EX_CORRUPTED_PARSER_OUTPUT",
			// (begin text)  
			"COBOL copybook parser output is corrupted. Model processing cannot continue."
			// (end text)
			
            ,null
            ,"FATAL"
			,null
		);

	
	/**
	 * WARNING rather than ERROR, with the clashing name passed as the single argument.
	 */
	public static final MessageInstance_String WRN_DUPLICATE_ATTRIBUTE_NAME =
		new MessageInstance_String(
			"6",
			"WRN_DUPLICATE_ATTRIBUTE_NAME",
			// (begin text)  
			"Duplicate attribute name '{0}'"
			// (end text)
			,new TextLiteralParameter[] { new TextLiteralParameter("0","String","") }
            ,"WARNING"
			,null
		);

	
	/**
	 * The text is only {0}, so the caller's whole line passes through unchanged at ERROR level.
	 */
	public static final MessageInstance_String MSG_LOG_LINE =
		new MessageInstance_String(
			"7",
			"MSG_LOG_LINE",
			// (begin text)  
			"{0}"
			// (end text)
			,new TextLiteralParameter[] { new TextLiteralParameter("0","String","") }
            ,"ERROR"
			,null
		);

	
	/**
	 * Header line at ERROR level with no arguments.
	 */
	public static final MessageInstance MSG_COBOL_PARSER_LOG =
		new MessageInstance(
			"8",
			"MSG_COBOL_PARSER_LOG",
			// (begin text)  
			"COBOL copybook parser log:"
			// (end text)
			
            ,null
            ,"ERROR"
			,null
		);

	
	/**
	 * Error-level parse failure that takes no arguments.
	 */
	public static final MessageInstance ERR_FAILED_TO_PARSE_COPYBOOK =
		new MessageInstance(
			"10",
			"ERR_FAILED_TO_PARSE_COPYBOOK",
			// (begin text)  
			"Failed to parse COBOL copybook file."
			// (end text)
			
            ,null
            ,"ERROR"
			,null
		);

	
	/**
	 * FATAL, with the properties file name as its argument.
	 */
	public static final MessageInstance_String EX_CANNOT_CREATE_PROPERTIES_FOR_PARSER =
		new MessageInstance_String(
			"13",
			"EX_CANNOT_CREATE_PROPERTIES_FOR_PARSER",
			// (begin text)  
			"Cannot create properties file '{0}' for the COBOL copybook parser."
			// (end text)
			,new TextLiteralParameter[] { new TextLiteralParameter("0","String","") }
            ,"FATAL"
			,null
		);

	
	/**
	 * Takes the selected encoding name as its argument, at ERROR level.
	 */
	public static final MessageInstance_String EX_CANNOT_DECODE_PARSER_MESSAGE =
		new MessageInstance_String(
			"14",
			"EX_CANNOT_DECODE_PARSER_MESSAGE",
			// (begin text)  
			"Could not decode parser output messages in selected encoding '{0}'."
			// (end text)
			,new TextLiteralParameter[] { new TextLiteralParameter("0","String","") }
            ,"ERROR"
			,null
		);

	
	// Bridge options and messages are added through the raw list type.
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void register()
	{
        // Each literal is added once, in declaration order. Option and message literals go in
        // through the raw ArrayList cast, while TextInstance entries are added directly.
        ALL_LITERALS.add(BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE);
        ALL_LITERALS.add(BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_COBOL_COPYBOOK_PARSER_START_COLUMN_NUMBER);
        ALL_LITERALS.add(BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_COBOL_COPYBOOK_PARSER_END_COLUMN_NUMBER);
        ((ArrayList) ALL_LITERALS).add(BP_RUN_COBOL_COPYBOOK_PARSER_IN_VERBOSE_MODE);
        ((ArrayList) ALL_LITERALS).add(BP_EXPAND_MULTIPLY_OCCURING_RECORDS);
        ((ArrayList) ALL_LITERALS).add(BP_ENCODING);
        ((ArrayList) ALL_LITERALS).add(BP_IMPORT_FILLERS);
        ((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_MODEL);
        ((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_MODEL_COMPLETED);
        ((ArrayList) ALL_LITERALS).add(EX_CORRUPTED_PARSER_OUTPUT);
        ((ArrayList) ALL_LITERALS).add(WRN_DUPLICATE_ATTRIBUTE_NAME);
        ((ArrayList) ALL_LITERALS).add(MSG_LOG_LINE);
        ((ArrayList) ALL_LITERALS).add(MSG_COBOL_PARSER_LOG);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_PARSE_COPYBOOK);
        ((ArrayList) ALL_LITERALS).add(EX_CANNOT_CREATE_PROPERTIES_FOR_PARSER);
        ((ArrayList) ALL_LITERALS).add(EX_CANNOT_DECODE_PARSER_MESSAGE);
	}

	/**
	 * Runs once when the class loads, after every static field above has been built, so none of
	 * the registered references is null.
	 */
	static 
	{
        // Registration must come before loading localizations so the list is filled when the
        // instance reads it.
        register();
		 
        // A throwaway instance exists only to call loadLocalizations; the data it works on is the
        // static list.
        new MBI_CBCB().loadLocalizations();
	}
	
	/**
	 * Returns the shared static list itself, so any change a caller makes to it is seen by every
	 * instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
