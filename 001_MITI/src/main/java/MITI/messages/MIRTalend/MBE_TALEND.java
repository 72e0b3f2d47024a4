/*
 * Defines the text resources of an export bridge: its description, its option definitions with
 * their default values and a date format choice list, and its numbered log messages. Each message
 * class covers one argument signature. Its methods turn the arguments into a String array and fill
 * the template through the inherited createParameterizedText. The result is returned as plain
 * text, returned with the global code in brackets, or wrapped in a LogEvent and passed to a
 * MIRLogger. All constants are static finals built in declaration order, and the static block at
 * the end registers them in ALL_LITERALS and then loads localizations once, so it relies on every
 * constant above it already existing.
 */
package MITI.messages.MIRTalend;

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
 * The MBE_TALEND export bridge messages collection
 */
@SuppressWarnings("javadoc")

public class MBE_TALEND extends TextLiteralsCollection {

	/**
	 * Hands the base class the shared static list, so every instance sees the same literals,
	 * including the one built inside the static block.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
	
	/**
	 * Filled only by the static block below; it must stay declared above that block, because
	 * static initializers run in textual order and the block's add calls need a non-null list.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>(); 
	
	/**
	 * Returns the codename prefix for messages this class defines
	 */
	public static String prefix(){
		// PREFIX is a compile-time constant, so this returns it even though its declaration sits
		// further down in initialization order.
		return PREFIX;
	}

	@Override
	public String getPrefix() {
		// Instance access to the same static prefix, so a caller holding a collection reference
		// gets exactly what prefix() gives.
		return prefix();
	}

	@Override
	protected String getDocumentId() {
		// Returned as its own literal and not derived from PREFIX, so the two values are
		// independent and can differ.
		return "MIRTalendExport";
	}
	
	/**
	 * Literal without placeholders: toString fills the template with an empty argument array, and
	 * being final it cannot be overridden to pass arguments.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String code, String value, String context, TextLiteralParameter[] params) {
			super(code, value, context, params);
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[] {});
		}
	}
	
	/**
	 * Multi-line description; the trailing newlines and the final space in the third argument are
	 * part of the stored text.
	 */
	public static final TextInstance BRIDGE_SPEC_TALEND_EXPORT_DESCRIPTION =
		new TextInstance("TalendExportDescription","BRIDGE_SPEC_TALEND_EXPORT_DESCRIPTION","Generates Talend project in the Project directory from the source metadata.\n"+
													"It requires a working installation of Talend Studio 5.x in order to interface with its API.\n\n"+
													"For Talend Studio 5.x, please be sure to follow these steps:\n"+
													"- specify a Talend Studio installation directory\n"+
													"- specify a project destination directory to export MIR model as Talend project\n"+
													"- provide optional parameters according to their descriptions\n"+
													"- press [Export] button\n"+
													"- open 'Talend Studio'\n"+
													"- Go to the File-> Import menu\n"+
													"- Select General-> File System and click Next\n"+
													"- Browse to the Talend project folder that the metadata was exported to\n"+
													"- Specify a folder in the open Talend repository to import into\n\n\n ", null);
    
	/**
	 * Default for the install directory option; it is built before the option that references it,
	 * and the static block registers it separately, ahead of that option.
	 */
	public static final TextInstance BP_INSTALL_DIR_DEFAULT =
    		new TextInstance("BP_INSTALL_DIR_DEFAULT","BP_INSTALL_DIR_DEFAULT","", null);
    
    /**
     * Directory-typed option; the null sits where BP_DATE_FORMAT passes its enumeration, so this
     * option has no fixed choice list, and its default is the literal declared just above, which
     * must already be initialized.
     */
    public static final BridgeOptionLiteral BP_INSTALL_DIR = 
    		new BridgeOptionLiteral("BP_INSTALL_DIR","BP_INSTALL_DIR","Talend Studio directory","Talend Studio directory","Directory","File directory where the appropriate version of the Talend Studio software is installed.\n"+
    														"The directory must have the following sub-directories and files under it:\n"+
    														"- plugins \n"+
    														"- configuration/config.ini \n"+
    														"- configuration/org.eclipse.update/platform.xml \n\n"+
    														"The directory should be available (relative) to the software accessing the Talend metadata.\n",
    														null,
    														BP_INSTALL_DIR_DEFAULT);
    														
    public static final TextInstance BP_PROJECT_FOLDER_DEFAULT =
    		new TextInstance("BP_PROJECT_FOLDER_DEFAULT","BP_PROJECT_FOLDER_DEFAULT","", null);
    
    /**
     * Same shape as BP_INSTALL_DIR: directory type, no choice list, and a default taken from the
     * preceding literal.
     */
    public static final BridgeOptionLiteral BP_PROJECT_FOLDER = 
    		new BridgeOptionLiteral("BP_PROJECT_FOLDER","BP_PROJECT_FOLDER","Project directory","Project directory","Directory",
    				"An empty file directory where the Talend project should be generated.\n \n "+
    				"You can import the project into Talend Studio using the 'Import Items' menu option.\n \n "+
    				"Warning: do NOT directly use an existing Talend workspace (e.g., $TalendHome\\workspace\\myworkspace) as the Talend project.",
    				null,
    				BP_PROJECT_FOLDER_DEFAULT);

	/**
	 * Here the pattern string is the first argument and the constant's own name the second;
	 * changing the pattern means keeping the third argument's description in step.
	 */
	public static final TextLiteral BP_DATE_FORMAT_DEFAULT =
			new TextLiteral("dd-MM-yyyy", "BP_DATE_FORMAT_DEFAULT", "dd-MM-yyyy : common format #1");
	/**
	 * Position of this literal in the BP_DATE_FORMAT_ENUM array: DEFAULT is 0, MDY is 1 and YMD is
	 * 2, so reordering that array requires renumbering these three ints.
	 */
	public static final int _BP_DATE_FORMAT_DEFAULT = 0;

	public static final TextLiteral BP_DATE_FORMAT_MDY =
			new TextLiteral("MM-dd-yyyy", "BP_DATE_FORMAT_MDY", "MM-dd-yyyy : common format #2");
	public static final int _BP_DATE_FORMAT_MDY = 1;

	public static final TextLiteral BP_DATE_FORMAT_YMD =
			new TextLiteral("yyyy-MM-dd", "BP_DATE_FORMAT_YMD", "yyyy-MM-dd : common format #3");
	public static final int _BP_DATE_FORMAT_YMD = 2;

	/**
	 * Choice list for the date option; the array order defines the positions that the
	 * _BP_DATE_FORMAT_ ints mirror.
	 */
	public static final BridgeOptionEnumerationLiteral BP_DATE_FORMAT_ENUM = new BridgeOptionEnumerationLiteral("BP_DATE_FORMAT_ENUM", "BP_DATE_FORMAT_ENUM", "",
			new TextLiteral[] { BP_DATE_FORMAT_DEFAULT, BP_DATE_FORMAT_MDY, BP_DATE_FORMAT_YMD });

	/**
	 * Enumerated option. Unlike the directory options, it passes the choice list, and its default
	 * is BP_DATE_FORMAT_DEFAULT itself, one of the three choices, rather than a separate empty
	 * literal.
	 */
	public static final BridgeOptionLiteral BP_DATE_FORMAT = new BridgeOptionLiteral("BP_DATE_FORMAT", "BP_DATE_FORMAT", "The Date format", "The Date format",
			"Enumerated", "Specify date format for your data.", BP_DATE_FORMAT_ENUM, BP_DATE_FORMAT_DEFAULT);
	
    /**
     * Default for the data files option, built before the option that refers to it.
     */
    public static final TextInstance BP_DATA_FILES_FOLDER_DEFAULT =
    		new TextInstance("BP_DATA_FILES_FOLDER_DEFAULT","BP_DATA_FILES_FOLDER_DEFAULT","", null);
    
	/**
	 * Directory option whose help text describes a fallback folder under the project directory
	 * when left empty; that fallback is not computed anywhere in this class.
	 */
	public static final BridgeOptionLiteral BP_DATA_FILES_FOLDER = 
							new BridgeOptionLiteral("BP_DATA_FILES_FOLDER","BP_DATA_FILES_FOLDER",
									"Data files directory","Data files directory",
									"Directory",
									"Specify the folder where the data files for the current model are stored.\n"+
									"\n"+
									"If this field is empty the bridge will use the '[Project directory]/data' folder for your data files.",
									null,
									BP_DATA_FILES_FOLDER_DEFAULT );

    public static final TextInstance BP_REPORT_FILES_FOLDER_DEFAULT =
    		new TextInstance("BP_REPORT_FILES_FOLDER_DEFAULT","BP_REPORT_FILES_FOLDER_DEFAULT","", null);

	/**
	 * Same pattern as the data files option: directory type, no choice list, and a help text
	 * naming the fallback used when the value is empty.
	 */
	public static final BridgeOptionLiteral BP_REPORT_FILES_FOLDER =
							new BridgeOptionLiteral("BP_REPORT_FILES_FOLDER","BP_REPORT_FILES_FOLDER",
									"Report files directory","Report files directory",
									"Directory",
									"Specify the folder where the report files (TalendExportStatistics.csv and TalendExportErrors.csv) are to be generated.\n"+
									"\n"+
									"If this field is empty the bridge will place the report files in the '[Project directory]/process' folder.",
									null,
                                    BP_REPORT_FILES_FOLDER_DEFAULT );
    
    public static final TextInstance BP_MISCELLANEOUS_DEFAULT =
    		new TextInstance("BP_MISCELLANEOUS_DEFAULT","BP_MISCELLANEOUS_DEFAULT","", null);
    
	/**
	 * String-typed option; its help text describes semicolon-separated parameters, and nothing in
	 * this class splits or reads them.
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = 
						new BridgeOptionLiteral("BP_MISCELLANEOUS","BP_MISCELLANEOUS",
								"Miscellaneous","Miscellaneous",
								"String",
								"Additional semicolon separated parameters for debug purposes.",
								null,
								BP_MISCELLANEOUS_DEFAULT );
	
	/**
	 * Compile-time constant. The message classes repeat this text plus an underscore as a separate
	 * literal instead of reading this field.
	 */
	private static final String PREFIX = "MBE_TALEND";

	/**
	 * Message taking one String argument. Each message class below follows this same pattern and
	 * varies only in its argument list.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			// Prepends the same text as PREFIX plus an underscore; this literal is separate from
			// PREFIX, so renaming one means changing both.
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		public final String toString(String param0) {
			return createParameterizedText(new String[] { param0 } );
		}
		
		/**
		 * Builds the event in three steps: the formatted text with level and global code, then the
		 * raw arguments as parameters, then the throwable's stack trace, attached only when error
		 * is not null.
		 */
		public final LogEvent generateLogEvent( Throwable error, String param0 ) {
			String message = createParameterizedText(new String[] { param0 } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(),null);	
			logEvent.setParameters(new String[] { param0 });
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		/**
		 * Every other log overload ends here, and generateLogEvent does the formatting, so text,
		 * level and code stay consistent across overloads.
		 */
		public final void log( MIRLogger logger, Throwable error, String param0) {
			logger.log(generateLogEvent(error, param0));
		}

		/**
		 * Uses the logger from MIRLogger.getLogger() and no throwable, so no stack trace is
		 * attached.
		 */
		public final void log( String param0) {
			log(MIRLogger.getLogger(),  null, param0);
		}

		public final void log( MIRLogger logger, String param0) {
			log(logger, null, param0);
		}

		public final void log( Throwable error, String param0) {
			log(MIRLogger.getLogger(), error, param0);
		}
		
		/**
		 * Returns "[" + global code + "] " followed by the filled template; toString gives the
		 * same text without the bracketed code.
		 */
		public final String getMessage(String param0) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { param0 } );
		}

	}
	
	/**
	 * Debug message whose template places the single argument after a leading period and space.
	 */
	public static final MessageInstance_String DBG =
			new MessageInstance_String( "1","DBG",". {0}",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"DEBUG", null );

	/**
	 * Variant whose first argument is an int and whose second is a String.
	 */
	public static class MessageInstance_int_String extends MessageLiteral
	{
		public MessageInstance_int_String( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		public final String toString(int param0, String param1) {
			// The int is turned into text with String.valueOf before filling, so 3 becomes "3" and
			// every slot in the array holds a String.
			return createParameterizedText(new String[] { String.valueOf(param0),param1 } );
		}
		
		public final LogEvent generateLogEvent( Throwable error, int param0, String param1 ) {
			String message = createParameterizedText(new String[] { String.valueOf(param0),param1 } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(),null);	
			// The parameters are the same converted strings used for the message, so the int
			// reaches the event as text as well.
			logEvent.setParameters(new String[] { String.valueOf(param0),param1 });
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		public final void log( MIRLogger logger, Throwable error, int param0, String param1) {
			logger.log(generateLogEvent(error, param0,param1));
		}

		public final void log( int param0, String param1) {
			log(MIRLogger.getLogger(),  null, param0,param1);
		}

		public final void log( MIRLogger logger, int param0, String param1) {
			log(logger, null, param0,param1);
		}

		public final void log( Throwable error, int param0, String param1) {
			log(MIRLogger.getLogger(), error, param0,param1);
		}
		
		public final String getMessage(int param0, String param1) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { String.valueOf(param0),param1 } );
		}

	}
	
	/**
	 * Its first slot is the int: log(7, "orders") builds the array {"7", "orders"}, matching the
	 * parameters declared as int then String.
	 */
	public static final MessageInstance_int_String WARN_UNKNOWN_DATASTORE_TYPE =
			new MessageInstance_int_String( "4","WARN_UNKNOWN_DATASTORE_TYPE","Talend does not accept datastore type '{0}' - skipping: {1}",
										new TextLiteralParameter[] { new TextLiteralParameter("0","int",""), new TextLiteralParameter("1","String","") },
										"WARNING", null );

	/**
	 * Two-String variant, shared by the system-type warning and the target-folder warning.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1) {
			return createParameterizedText(new String[] { param0,param1 } );
		}
		
		public final LogEvent generateLogEvent( Throwable error, String param0, String param1 ) {
			String message = createParameterizedText(new String[] { param0,param1 } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(),null);	
			logEvent.setParameters(new String[] { param0,param1 });
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		public final void log( MIRLogger logger, Throwable error, String param0, String param1) {
			logger.log(generateLogEvent(error, param0,param1));
		}

		public final void log( String param0, String param1) {
			log(MIRLogger.getLogger(),  null, param0,param1);
		}

		public final void log( MIRLogger logger, String param0, String param1) {
			log(logger, null, param0,param1);
		}

		public final void log( Throwable error, String param0, String param1) {
			log(MIRLogger.getLogger(), error, param0,param1);
		}
		
		public final String getMessage(String param0, String param1) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { param0,param1 } );
		}

	}
	
	public static final MessageInstance_String_String WARN_UNSUPPORTED_SYSTEM_TYPE =
			new MessageInstance_String_String( "5","WARN_UNSUPPORTED_SYSTEM_TYPE","Datastore '{0}' was skipped: the datastore system type '{1}' is not supported by Talend.",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") },
										"WARNING", null );

	/**
	 * Arguments go in slot order: the project name first, then the folder, as the template's
	 * placeholders read.
	 */
	public static final MessageInstance_String_String WARN_TARGET_FOLDER_CHANGED =
			new MessageInstance_String_String( "6","WARN_TARGET_FOLDER_CHANGED","The target folder was changed. Project '{0}' will exported into '{1}' folder.",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String","") },
										"WARNING", null );

	/**
	 * Three-String variant, used only by the datatype debug message below.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1, String param2) {
			return createParameterizedText(new String[] { param0,param1,param2 } );
		}
		
		public final LogEvent generateLogEvent( Throwable error, String param0, String param1, String param2 ) {
			String message = createParameterizedText(new String[] { param0,param1,param2 } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(),null);	
			logEvent.setParameters(new String[] { param0,param1,param2 });
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		public final void log( MIRLogger logger, Throwable error, String param0, String param1, String param2) {
			logger.log(generateLogEvent(error, param0,param1,param2));
		}

		public final void log( String param0, String param1, String param2) {
			log(MIRLogger.getLogger(),  null, param0,param1,param2);
		}

		public final void log( MIRLogger logger, String param0, String param1, String param2) {
			log(logger, null, param0,param1,param2);
		}

		public final void log( Throwable error, String param0, String param1, String param2) {
			log(MIRLogger.getLogger(), error, param0,param1,param2);
		}
		
		public final String getMessage(String param0, String param1, String param2) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { param0,param1,param2 } );
		}

	}
	
	/**
	 * Arguments in order: the two parts of the column name, which the template joins with a
	 * period, then the type code.
	 */
	public static final MessageInstance_String_String_String DBG_WRONG_DATATYPE_CODE =
			new MessageInstance_String_String_String( "7","DBG_WRONG_DATATYPE_CODE","Column '{0}.{1}' has a unsupported data type code '{2}'. ",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""), new TextLiteralParameter("2","String","") },
										"DEBUG", null );

	/**
	 * One-String warning that reuses MessageInstance_String, so it has all the same log overloads
	 * as DBG.
	 */
	public static final MessageInstance_String WARN_CREATED_DATAFILE_LINK =
			new MessageInstance_String( "8","WARN_CREATED_DATAFILE_LINK","Created link to data file '{0}'. Please copy your data file to this folder.",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"WARNING", null );

	/**
	 * Variant with four Strings followed by one int.
	 */
	public static class MessageInstance_String_String_String_String_int extends MessageLiteral
	{
		public MessageInstance_String_String_String_String_int( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1, String param2, String param3, int param4) {
			// Only the last slot is converted: param4 = 30 puts "30" at index 4, after the four
			// Strings at indexes 0 to 3.
			return createParameterizedText(new String[] { param0,param1,param2,param3,String.valueOf(param4) } );
		}
		
		public final LogEvent generateLogEvent( Throwable error, String param0, String param1, String param2, String param3, int param4 ) {
			String message = createParameterizedText(new String[] { param0,param1,param2,param3,String.valueOf(param4) } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(),null);	
			logEvent.setParameters(new String[] { param0,param1,param2,param3,String.valueOf(param4) });
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		public final void log( MIRLogger logger, Throwable error, String param0, String param1, String param2, String param3, int param4) {
			logger.log(generateLogEvent(error, param0,param1,param2,param3,param4));
		}

		public final void log( String param0, String param1, String param2, String param3, int param4) {
			log(MIRLogger.getLogger(),  null, param0,param1,param2,param3,param4);
		}

		public final void log( MIRLogger logger, String param0, String param1, String param2, String param3, int param4) {
			log(logger, null, param0,param1,param2,param3,param4);
		}

		public final void log( Throwable error, String param0, String param1, String param2, String param3, int param4) {
			log(MIRLogger.getLogger(), error, param0,param1,param2,param3,param4);
		}
		
		public final String getMessage(String param0, String param1, String param2, String param3, int param4) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { param0,param1,param2,param3,String.valueOf(param4) } );
		}

	}
	
	/**
	 * The template reads {0} and {1} twice, so the same two arguments appear in both sentences;
	 * the five declared parameters match the five array slots that the class builds.
	 */
	public static final MessageInstance_String_String_String_String_int WARN_TEXT_CONSTANT_CHANGED =
			new MessageInstance_String_String_String_String_int( "9","WARN_TEXT_CONSTANT_CHANGED","The {0} {1} was changed from '{2}' to '{3}' accordingly of Talend rules "+
																"(Maximum {0} {1} length must be less than {4} symbols).",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""),
																	new TextLiteralParameter("2","String",""), new TextLiteralParameter("3","String",""),
																	new TextLiteralParameter("4","int","") },
										"WARNING", null );

	/**
	 * Generic error with one String argument; its kind string is ERROR, unlike the WARNING and
	 * DEBUG kinds above.
	 */
	public static final MessageInstance_String ERR =
			new MessageInstance_String( "10","ERR","Generic error {0}",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"ERROR", null );

	public static final MessageInstance_String ERR_UNSUPPORTED_COMP_TYPE =
			new MessageInstance_String( "11","ERR_UNSUPPORTED_COMP_TYPE","Unsupported component type {0}",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"ERROR", null );

	public static final MessageInstance_String WARN_CANNOT_FIND_CONNECTION =
			new MessageInstance_String( "12","WARN_CANNOT_FIND_CONNECTION","Cannot find connection for {0} transformation.",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"WARNING", null );

	/**
	 * Message with no arguments: every method passes an empty array, and generateLogEvent sets no
	 * parameters on the event, unlike the other variants.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance( String code, String value, String context, TextLiteralParameter[] params, String kind, PossibleCause[] causes ) {
			super( code, value, context, params, kind, causes );
		}

		@Override
		public String getGlobalCode(){
			return "MBE_TALEND_"+super.getGlobalCode();
		}
		
		@Override
		public final String toString() {
			return createParameterizedText(new String[] { } );
		}
		
		public final LogEvent generateLogEvent( Throwable error ) {
			String message = createParameterizedText(new String[] { } );
			LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);	
			if (error != null) {
				logEvent.setStackTrace( error );
			}
			return logEvent;
		}

		public final void log( MIRLogger logger, Throwable error) {
			logger.log(generateLogEvent(error));
		}

		public final void log( ) {
			log(MIRLogger.getLogger(), null );
		}

		public final void log( MIRLogger logger ) {
			log(logger, null );
		}

		public final void log( Throwable error) {
			log(MIRLogger.getLogger(), error);
		}
		
		public final String getMessage( ) {
			return "["+ getGlobalCode() + "] " +
					createParameterizedText( new String[] { } );
		}

	}
	
	/**
	 * Fatal message without placeholders, so its parameter array is null and it uses the
	 * argument-free MessageInstance.
	 */
	public static final MessageInstance FATAL_NO_MODELS_TO_EXPORT =
			new MessageInstance( "13","FATAL_NO_MODELS_TO_EXPORT","There are no Jobs or Metadata to save in the requested Talend "+
													"project. Please make sure the source metadata contains "+
													"either physical data models or mappings",
										null,
										"FATAL", null );

	/**
	 * One-String error; its code 17 follows 13 because codes are written out explicitly rather
	 * than counted.
	 */
	public static final MessageInstance_String ERR_CAN_NOT_EXPORT =
			new MessageInstance_String( "17","ERR_CAN_NOT_EXPORT","Can not export {0}",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"ERROR", null );

	/**
	 * One-String warning that takes the bridge name as its only argument.
	 */
	public static final MessageInstance_String WARN_UNSUPPORTED_IMPORT_BRIDGE =
			new MessageInstance_String( "18","WARN_UNSUPPORTED_IMPORT_BRIDGE","Bridge '{0}' is unsupported. Context parameters can not be exported from expressions.",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"WARNING", null );

	/**
	 * One-String error that takes the model name as its only argument.
	 */
	public static final MessageInstance_String ERR_FAILED_TO_PREPROCESS_MODEL =
			new MessageInstance_String( "19","ERR_FAILED_TO_PREPROCESS_MODEL","Failed to preprocess model '{0}'",
										new TextLiteralParameter[] { new TextLiteralParameter("0","String","") },
										"ERROR", null );
	
	// options and messages are not TextLiteral subtypes, so they go in through the raw list
	static {
		// Registration follows declaration order, with each default added before the option that
		// uses it; this list is what listAllTextLiterals returns.
		ALL_LITERALS.add(BRIDGE_SPEC_TALEND_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_INSTALL_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_INSTALL_DIR);
		ALL_LITERALS.add(BP_PROJECT_FOLDER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_PROJECT_FOLDER);
        ALL_LITERALS.add(BP_DATE_FORMAT_DEFAULT);
        ALL_LITERALS.add(BP_DATE_FORMAT_MDY);
        ALL_LITERALS.add(BP_DATE_FORMAT_YMD);
        ((ArrayList) ALL_LITERALS).add(BP_DATE_FORMAT_ENUM);
        ((ArrayList) ALL_LITERALS).add(BP_DATE_FORMAT);
		ALL_LITERALS.add(BP_DATA_FILES_FOLDER_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_DATA_FILES_FOLDER);
        ALL_LITERALS.add(BP_REPORT_FILES_FOLDER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPORT_FILES_FOLDER);
		// Last of the option defaults. After the options and messages, the block ends by creating
		// an instance and calling loadLocalizations, which therefore runs only once the list is
		// complete.
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
		((ArrayList) ALL_LITERALS).add(DBG);
		((ArrayList) ALL_LITERALS).add(WARN_UNKNOWN_DATASTORE_TYPE);
		((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_SYSTEM_TYPE);
		((ArrayList) ALL_LITERALS).add(WARN_TARGET_FOLDER_CHANGED);
		((ArrayList) ALL_LITERALS).add(DBG_WRONG_DATATYPE_CODE);
		((ArrayList) ALL_LITERALS).add(WARN_CREATED_DATAFILE_LINK);
		((ArrayList) ALL_LITERALS).add(WARN_TEXT_CONSTANT_CHANGED);
		((ArrayList) ALL_LITERALS).add(ERR);
		((ArrayList) ALL_LITERALS).add(ERR_UNSUPPORTED_COMP_TYPE);
		((ArrayList) ALL_LITERALS).add(WARN_CANNOT_FIND_CONNECTION);
		((ArrayList) ALL_LITERALS).add(FATAL_NO_MODELS_TO_EXPORT);
		((ArrayList) ALL_LITERALS).add(ERR_CAN_NOT_EXPORT);
		((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_IMPORT_BRIDGE);
		((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_PREPROCESS_MODEL);
		(new MBE_TALEND()).loadLocalizations();
	}

}
