/*
 * Defines the localizable texts for one report-import bridge: a description, two bridge options
 * with empty defaults, and numbered log messages at levels from DEBUG to FATAL. Each message
 * constant is a typed wrapper whose toString, getMessage and log overloads take exactly as many
 * String arguments as its text has placeholders. Those arguments go to createParameterizedText,
 * and the code is prefixed with PREFIX. A static block adds each constant to ALL_LITERALS and then
 * asks a throwaway instance to load localizations, which the base class can reach through
 * listAllTextLiterals.
 */
package MITI.messages.MIROracleBIAnswers;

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

public class MBI_OBIA   extends TextLiteralsCollection{

	/**
	 * Shared by every instance and filled only by the static block. It is reached through
	 * listAllTextLiterals.
	 */
	static final private ArrayList<TextLiteral> ALL_LITERALS  = new ArrayList<TextLiteral>();
	/**
	 * Used by prefix() and by the getGlobalCode of all three nested message classes, so changing
	 * it changes every emitted code.
	 */
	private static final String PREFIX = "MBI_OBIA";
	
	/**
	 * Static so the prefix can be read without an instance. getPrefix delegates here so the two
	 * can never disagree.
	 */
	public static String prefix(){
		return PREFIX;
	}
	
	public String getPrefix(){
		return prefix();
	}
	
	/**
	 * Returns a fixed id string that does not depend on PREFIX.
	 */
	protected String getDocumentId(){
		return "MIROracleBIAnswersImport";
	}
	
	/**
	 * Text literal for messages with no placeholders. Every TextInstance constant below passes
	 * null parameters, so toString just renders the stored text.
	 */
	static public class TextInstance extends ParameterizedTextLiteral{ 
		public TextInstance(String key, String name, String inLang, TextLiteralParameter[] inParameters){ 
			super(key, name, inLang, inParameters); 
		} 
		public final String toString(){ 
			return createParameterizedText(); 
		} 
	} 
	/**
	 * The key and the name differ here, unlike the other TextInstance constants, whose key equals
	 * their name.
	 */
	public static final TextInstance BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT_DESCRIPTION = 	new TextInstance("OracleBIAnswersImportDescription","BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT_DESCRIPTION" ,"This bridge imports an Oracle Business Intelligence Anwers (formerly Siebel Analytics Web) report.",null); 
	/**
	 * Empty-text literal passed as the last argument of BP_FILE, so that option starts with no
	 * default value.
	 */
	public static final TextInstance BP_FILE_DEFAULT = 	new TextInstance("BP_FILE_DEFAULT","BP_FILE_DEFAULT" ,"",null); 
	/**
	 * The help text is a compile-time concatenation of string constants. BP_FILE_DEFAULT must be
	 * declared above this line: a simple-name reference to a static field declared later is a
	 * compile error in an initializer.
	 */
	public static final BridgeOptionLiteral BP_FILE = 	new BridgeOptionLiteral("BP_FILE","BP_FILE","File","File","File","Specify Oracle BI Answers request (v10.x) or analysis (v11.x) XML file to import.\n\nThe XML file may be obtained via OBIEE web-based user interface:\n\n" +
"OBIEE 10.x:\n"+
"1. Connect, via a web browser, to the OBIEE Answers instance (e.g. http://localhost:9704/analytics/saw.dll?Answers).\n\n" +
"2. Login when prompted (e.g. Administrator/Administrator).\n\n" +
"3. On the left side of the page, click on Catalog tab and navigate to the folder of interest.\n\n " +
"4. Select a request of interest (e.g. 'Customer Details.').\n\n" +
"5. After the request opens, on the right pane select Modify and then Advanced.\n\n " +
"6. In the 'Request XML' text field, one may see the XML contents.\n\n" +
"7. Select the XML contents, copy it to clipboard and paste into a new empty file using any text editor.\n\n" +
"8. Save the file under any name with .XML extension.\n\n" +
"9. Feed the resulting XML file as an input to the bridge.\n\n" +
"OBIEE 11.x:\n" +
"1. Connect, via a web browser, to the OBIEE Answers instance (e.g. http://localhost:9704/analytics).\n\n" +
"2. Login when prompted (e.g. weblogic/weblogic).\n\n" + 
"3. On the left side of the page, under 'Browse/Manage...' go to 'All Content' drop down list and select 'Browse Oracle BI Presentation Catalog'.\n" +
"(As an alternative, on the right side of the page, in the second horizontal menu, select 'Catalog').\n\n " +
"4. On the left side of the page, navigate to the folder of interest.\n\n " +
"5. On the right side of the page, find the analysis of interest and select 'Edit' under its name.\n\n" +
"6. After the analysis has opened, select 'Advanced' tab and go to 'Analysis XML' text field.\n\n" +
"7. Copy the entire contents of the 'Analysis XML' text field into clipboard and paste into a new empty file using any text editor.\n\n" +
"8. Save the file under any name with .XML extension.\n\n" +
"9. Feed the resulting XML file as an input to the bridge.",null,BP_FILE_DEFAULT); 
	/**
	 * Empty default for the report-name option, declared before BP_REPORT_NAME for the same
	 * ordering reason as BP_FILE_DEFAULT.
	 */
	public static final TextInstance BP_REPORT_NAME_DEFAULT = 	new TextInstance("BP_REPORT_NAME_DEFAULT","BP_REPORT_NAME_DEFAULT" ,"",null); 
	/**
	 * Same constructor shape as BP_FILE, with a shorter help text and its own empty default.
	 */
	public static final BridgeOptionLiteral BP_REPORT_NAME = 	new BridgeOptionLiteral("BP_REPORT_NAME","BP_REPORT_NAME","Report name","Report name","String","Type the name of the reporting model. Answers XML files do not contain the report name. If you do not type a name, the file name is used as the report name. For KPI reports this parameter is ignored: the report name is specified in the report itself.",null,BP_REPORT_NAME_DEFAULT); 

	/**
	 * Wrapper for messages whose text has exactly one placeholder, {0}. Each overload takes a
	 * single String p0.
	 */
	public static class MessageInstance_String extends MessageLiteral{ 
		public MessageInstance_String(String id,String idCanonic, String inText, TextLiteralParameter[] inParameters, String inLevel, PossibleCause[] causes) { 
			super(id,idCanonic, inText, inParameters, inLevel, causes); 
		} 
		/**
		 * Puts PREFIX and an underscore in front of the base code. A base code of 1 would give
		 * MBI_OBIA_1.
		 */
		public String getGlobalCode(){
			return PREFIX+"_"+super.getGlobalCode();
		}
		public final String toString( String p0 ){ 
			return createParameterizedText( p0 ); 
		} 
		/**
		 * Formats the text once, then builds the event from that text, the level and the global
		 * code. The raw p0 is also kept as the event's parameter array, so the event carries both
		 * the filled text and the original value. A stack trace is attached only when throwable is
		 * non-null.
		 */
		public final LogEvent generateLogEvent( Throwable throwable,String p0 ){ 
			String s = createParameterizedText( p0 ); 
			LogEvent e =new LogEvent(s,getLevel(),getGlobalCode(),null); 
			e.setParameters(new String[]{p0});
			if(throwable != null) e.setStackTrace(throwable); 
			return e;
		} 
		/**
		 * Every other log overload ends here. The overloads without a logger argument use
		 * MIRLogger.getLogger().
		 */
		public final void log( MIRLogger logger, Throwable throwable,String p0 ){ 
			logger.log( generateLogEvent (throwable, p0) ); 
		} 
		/**
		 * Passes a null throwable, so the logged event carries no stack trace.
		 */
		public final void log( String p0 ){ 
			log(MIRLogger.getLogger(), null, p0); 
		} 
		public final void log( MIRLogger logger, String p0 ){ 
			log(logger, null, p0); 
		} 
		public final void log( Throwable throwable,String p0 ){ 
			log(MIRLogger.getLogger(), throwable, p0); 
		} 
		/**
		 * Returns the global code in square brackets, a space, then the filled text. Unlike log,
		 * it returns the message without recording it.
		 */
		public final String getMessage( String p0 ){ 
			return "["+getGlobalCode()+"] " + createParameterizedText( p0 ); 
		} 
	} 
	/**
	 * Wrapper for messages with no placeholders. It mirrors MessageInstance_String but without
	 * arguments.
	 */
	public static class MessageInstance extends MessageLiteral{ 
		public MessageInstance(String id,String idRef, String inText, TextLiteralParameter[] inParameters, String inLevel, PossibleCause[] causes) { 
			super(id,idRef, inText, inParameters, inLevel, causes); 
		} 
		public String getGlobalCode(){
			return PREFIX+"_"+super.getGlobalCode();
		}
		public final String toString(){ 
			return createParameterizedText(); 
		} 
		/**
		 * Skips setParameters because there are no argument values to record.
		 */
		public final LogEvent generateLogEvent( Throwable throwable){ 
			String s = createParameterizedText( ); 
			LogEvent e =new LogEvent(s,getLevel(),getGlobalCode(),null); 
			if(throwable != null) e.setStackTrace(throwable); 
			return e;
		} 
		public final void log( MIRLogger logger, Throwable throwable){ 
			logger.log( generateLogEvent (throwable) ); 
		} 
		/**
		 * Uses the shared logger and no throwable. This is the plainest way to emit a status or
		 * info line such as PARSING_FILE.
		 */
		public final void log( ){ 
			log(MIRLogger.getLogger(), null); 
		} 
		public final void log( MIRLogger logger ){ 
			log(logger, null); 
		} 
		public final void log( Throwable throwable ){ 
			log(MIRLogger.getLogger(), throwable); 
		} 
		/**
		 * Same bracketed format as the one-argument getMessage, without any substitution.
		 */
		public final String getMessage( ){ 
			return "["+getGlobalCode()+"] " + createParameterizedText( ); 
		} 
	} 

	/**
	 * The arguments are the id that feeds getGlobalCode, the canonical name, the text with {0}, a
	 * single String parameter descriptor, the level and null causes.
	 */
	public static final MessageInstance_String UNABLE_TO_OPEN_INPUT_FILE = 	new MessageInstance_String("1","UNABLE_TO_OPEN_INPUT_FILE","Unable to open Input file : '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null); 
	public static final MessageInstance_String INVALID_FILE_FORMAT = 	new MessageInstance_String("2","INVALID_FILE_FORMAT","The format of the input file '{0}' is not supported",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL",null); 
	public static final MessageInstance PARSING_FILE = 	new MessageInstance("3","PARSING_FILE","Parsing the file...",null,"STATUS",null); 
	public static final MessageInstance_String REPORT_VIEW_NOT_SUPPORTED = 	new MessageInstance_String("7","REPORT_VIEW_NOT_SUPPORTED","Report View type '{0}' not supported yet",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null); 
	/**
	 * Wrapper for texts with two placeholders, {0} and {1}. Its overloads take p0 and p1 in that
	 * order.
	 */
	public static class MessageInstance_String_String extends MessageLiteral{ 
		public MessageInstance_String_String(String id,String idCanonic, String inText, TextLiteralParameter[] inParameters, String inLevel, PossibleCause[] causes) { 
			super(id,idCanonic, inText, inParameters, inLevel, causes); 
		} 
		public String getGlobalCode(){
			return PREFIX+"_"+super.getGlobalCode();
		}
		public final String toString( String p0,String p1 ){ 
			return createParameterizedText( p0,p1 ); 
		} 
		public final LogEvent generateLogEvent( Throwable throwable,String p0,String p1 ){ 
			String s = createParameterizedText( p0,p1 ); 
			LogEvent e =new LogEvent(s,getLevel(),getGlobalCode(),null); 
			// The parameter array keeps argument order, so index 0 fills {0} and index 1 fills
			// {1}.
			e.setParameters(new String[]{p0,p1});
			if(throwable != null) e.setStackTrace(throwable); 
			return e;
		} 
		public final void log( MIRLogger logger, Throwable throwable,String p0,String p1 ){ 
			logger.log( generateLogEvent (throwable, p0,p1) ); 
		} 
		public final void log( String p0,String p1 ){ 
			log(MIRLogger.getLogger(), null, p0,p1); 
		} 
		public final void log( MIRLogger logger, String p0,String p1 ){ 
			log(logger, null, p0,p1); 
		} 
		public final void log( Throwable throwable,String p0,String p1 ){ 
			log(MIRLogger.getLogger(), throwable, p0,p1); 
		} 
		/**
		 * Same bracketed format as the other getMessage methods, filled with both arguments.
		 */
		public final String getMessage( String p0,String p1 ){ 
			return "["+getGlobalCode()+"] " + createParameterizedText( p0,p1 ); 
		} 
	} 
	/**
	 * Called with the node first and its type second, which matches the order of {0} and {1} in
	 * the text.
	 */
	public static final MessageInstance_String_String EXPRESSION_NODE_NOT_SUPPORTED = 	new MessageInstance_String_String("8","EXPRESSION_NODE_NOT_SUPPORTED","Expression node '{0}' of type '{1}' not supported yet",new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"DEBUG",null); 
	public static final MessageInstance_String EXPRESSION_NOT_SUPPORTED = 	new MessageInstance_String("9","EXPRESSION_NOT_SUPPORTED","Expression '{0}' not supported yet",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING",null); 
	public static final MessageInstance_String COLUMN_NOT_FOUND = 	new MessageInstance_String("10","COLUMN_NOT_FOUND","Could not find column '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"INFO",null); 
	public static final MessageInstance_String EMPTY_COLUMN_FORMULA = 	new MessageInstance_String("11","EMPTY_COLUMN_FORMULA","Empty column formula: column '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null); 
	public static final MessageInstance_String DETECTED_REPORT_VERSION = 	new MessageInstance_String("12","DETECTED_REPORT_VERSION","Detected Answers report for OBI version '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null); 
	public static final MessageInstance_String CRITERIA_NO_SUBJECT_AREA = 	new MessageInstance_String("13","CRITERIA_NO_SUBJECT_AREA","'{0}': Report criteria does not refer to a subject area!",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING",null); 
	public static final MessageInstance_String DUPLICATE_VIEW = 	new MessageInstance_String("14","DUPLICATE_VIEW","There are multiple views with the same id: '{0}'",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING",null); 
	public static final MessageInstance_String DELETING_EMPTY_CONNECTION = 	new MessageInstance_String("15","DELETING_EMPTY_CONNECTION","Connection '{0}' appears to be empty. Deleting it..",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"DEBUG",null); 
	/**
	 * A MessageInstance, so it is logged with no arguments; PHYSICAL_SQL_REPORT works the same
	 * way.
	 */
	public static final MessageInstance LOGICAL_SQL_REPORT = 	new MessageInstance("17","LOGICAL_SQL_REPORT","Report is based on logical SQL",null,"INFO",null); 
	public static final MessageInstance PHYSICAL_SQL_REPORT = 	new MessageInstance("18","PHYSICAL_SQL_REPORT","Report is based on physical SQL (direct DB access). This is currently not supported.",null,"INFO",null); 
	public static final MessageInstance UNSUPPORTED_MULTIPLE_TARGET_SETS = 	new MessageInstance("19","UNSUPPORTED_MULTIPLE_TARGET_SETS","Multiple target sets are not supported.",null,"WARNING",null); 
	/**
	 * The text is just {0}, so the message is whatever string the caller passes, reported at ERROR
	 * level under this constant's code.
	 */
	public static final MessageInstance_String ERR_GENERIC_ERROR = 	new MessageInstance_String("20","ERR_GENERIC_ERROR","{0}",new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null); 

	static{
		// The adds follow declaration order and cover each public constant once. A constant
		// declared after this static block would still be null when the block runs.
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEBIANSWERS_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_REPORT_NAME_DEFAULT);
		ALL_LITERALS.add(BP_REPORT_NAME);
		ALL_LITERALS.add(UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(INVALID_FILE_FORMAT);
		ALL_LITERALS.add(PARSING_FILE);
		ALL_LITERALS.add(REPORT_VIEW_NOT_SUPPORTED);
		ALL_LITERALS.add(EXPRESSION_NODE_NOT_SUPPORTED);
		ALL_LITERALS.add(EXPRESSION_NOT_SUPPORTED);
		ALL_LITERALS.add(COLUMN_NOT_FOUND);
		ALL_LITERALS.add(EMPTY_COLUMN_FORMULA);
		ALL_LITERALS.add(DETECTED_REPORT_VERSION);
		ALL_LITERALS.add(CRITERIA_NO_SUBJECT_AREA);
		ALL_LITERALS.add(DUPLICATE_VIEW);
		ALL_LITERALS.add(DELETING_EMPTY_CONNECTION);
		ALL_LITERALS.add(LOGICAL_SQL_REPORT);
		ALL_LITERALS.add(PHYSICAL_SQL_REPORT);
		ALL_LITERALS.add(UNSUPPORTED_MULTIPLE_TARGET_SETS);
		// This must stay the last add. The localization load that follows runs once, at class
		// initialization, so only literals registered before it get translated texts.
		ALL_LITERALS.add(ERR_GENERIC_ERROR);
		// load translated texts for all literals registered above
		MBI_OBIA dummy = new MBI_OBIA(); dummy.loadLocalizations();
	} 
	/**
	 * Returns the shared static list itself rather than a copy, so any change made through it
	 * affects every instance.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
