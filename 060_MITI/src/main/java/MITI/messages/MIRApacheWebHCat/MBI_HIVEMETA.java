/*
 * Declares the localizable texts of the WebHCat Hive metastore import: a bridge description,
 * connection and filter options with their default values, and log messages. Each message class
 * wraps MessageLiteral with typed toString, getMessage, generateLogEvent and log overloads for one
 * parameter shape: none, one String, one int or four Strings. Each of them puts MBI_HIVEMETA in
 * front of its global code. The static block adds every literal to ALL_LITERALS in declaration
 * order and then loads localizations, and listAllTextLiterals returns that list.
 */
package MITI.messages.MIRApacheWebHCat;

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

public class MBI_HIVEMETA  extends TextLiteralsCollection
{
	/**
	 * Filled only by the static block below; a literal that is declared but not added there is
	 * missing from listAllTextLiterals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Put, with an underscore, in front of every message's global code, and returned by both
	 * prefix() and getPrefix().
	 */
	private static final String PREFIX="MBI_HIVEMETA";

	/**
	 * Static form of getPrefix that works without an instance.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	public String getPrefix()
	{
		return PREFIX;
	}

	protected String getDocumentId()
	{
		return "MIRApacheWebHCatImport";
	}

	/**
	 * Plain text literal whose defaultName argument holds the text itself. toString renders it
	 * with an empty parameter array, which suits literals declared with null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String localizedTextKey, String localizedNameKey, String defaultName, TextLiteralParameter[] textParameters)
		{
			super(localizedTextKey, localizedNameKey, defaultName, textParameters);
		}

		@Override
		public final String toString()
		{
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * The bridge description has no parameters, so its toString() gives the text as written.
	 */
	public final static TextInstance	BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION	= new TextInstance(
			"ApacheWebHCatImportDescription", "BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION",
			" IMPORTING FROM HIVE METASTORE\n\n"
			+ "This bridge establishes a connection to the Hive WebHCat servers to extract the physical metadata. \n"
			+ " It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge.  "
			+ " Please refer to the individual parameter's tool tips for more detailed examples.\n\n",

	null);

	/**
	 * Each option below is a pair. The TextInstance, whose defaultName is the default value, is
	 * declared first so it is set before the BridgeOptionLiteral that takes it as its last
	 * argument.
	 */
	public final static TextInstance BP_URL_DEFAULT = new 
			TextInstance("BP_URL_DEFAULT","BP_URL_DEFAULT","http://192.168.56.91:50111/templeton/v1/",null);
	
	public final static BridgeOptionLiteral BP_URL=new BridgeOptionLiteral("BP_URL","BP_URL","URL","URL","String","WebHCat server URL\n\nExample: http://192.168.56.91:50111/templeton/v1/\n",null,BP_URL_DEFAULT);

	public final static TextInstance BP_HTTP_LIB_DIR_DEFAULT = new 
			TextInstance("BP_HTTP_LIB_DIR_DEFAULT","BP_HTTP_LIB_DIR_DEFAULT","",null);
	
	/**
	 * An empty default here means the option may be left blank, as its tool tip says.
	 */
	public final static BridgeOptionLiteral BP_HTTP_LIB_DIR=new BridgeOptionLiteral("BP_HTTP_LIB_DIR","BP_HTTP_LIB_DIR","Http client location","Http client location","Directory","Enter the directory containing the Apache HTTP Client lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/webhcat' directory",null,BP_HTTP_LIB_DIR_DEFAULT);
	
	public final static TextInstance BP_JSON_LIB_DIR_DEFAULT = new 
			TextInstance("BP_JSON_LIB_DIR_DEFAULT","BP_JSON_LIB_DIR_DEFAULT","",null);
	
	public final static BridgeOptionLiteral BP_JSON_LIB_DIR=new BridgeOptionLiteral("BP_JSON_LIB_DIR","BP_JSON_LIB_DIR","JSON lib location","JSON lib location","Directory","Enter the directory containing the JSON Flex lilbraries or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/webhcat' directory",null,BP_JSON_LIB_DIR_DEFAULT);
	
	public final static TextInstance BP_HOST_DEFAULT = new 
			TextInstance("BP_HOST_DEFAULT","BP_HOST_DEFAULT","localhost",null);
	
	public final static BridgeOptionLiteral BP_HOST=new BridgeOptionLiteral("BP_HOST","BP_HOST","Host","Host","String","Host name or IP address where WebHCat is running \n",null,BP_HOST_DEFAULT);
	
	public final static TextInstance BP_PORT_DEFAULT = new 
			TextInstance("BP_PORT_DEFAULT","BP_PORT_DEFAULT","50111",null);
	
	public final static BridgeOptionLiteral BP_PORT=new BridgeOptionLiteral("BP_PORT","BP_PORT","Port","Port","String","PORT which WebHCat is using \n",null,BP_PORT_DEFAULT);
		
	public final static TextInstance BP_HIVE_DATABASE_DEFAULT = new 
			TextInstance("BP_HIVE_DATABASE_DEFAULT","BP_HIVE_DATABASE_DEFAULT","default",null);
	
	/**
	 * Unlike the String options, this one is declared as Repository_Subset and takes a
	 * semicolon-separated list of database names. Its default value is the single name default.
	 */
	public final static BridgeOptionLiteral BP_HIVE_DATABASE=new BridgeOptionLiteral("BP_HIVE_DATABASE","BP_HIVE_DATABASE","Database","Database","Repository_Subset",
	" Description: you can specify a list of databases to import.\n When the list is empty all available databases are imported.\nThe list can have one or more database names separated by semicolons (e.g. database1; database2).\n",null,BP_HIVE_DATABASE_DEFAULT);
	
	public final static TextInstance BP_TABLES_DEFAULT = new 
			TextInstance("BP_TABLES_DEFAULT","BP_TABLES_DEFAULT","*",null);
	
	public final static BridgeOptionLiteral BP_TABLES=new BridgeOptionLiteral("BP_TABLES","BP_TABLES","like","like","String","Hive tables like option\n",null,BP_TABLES_DEFAULT);
		
	public final static TextInstance BP_USER_DEFAULT = new 
			TextInstance("BP_USER_DEFAULT","BP_USER_DEFAULT","hive",null);
	
	public final static BridgeOptionLiteral BP_USER=new BridgeOptionLiteral("BP_USER","BP_USER","User","User","String","User name\n",null,BP_USER_DEFAULT);
	
	public final static TextInstance BP_PASSWORD_DEFAULT = new 
			TextInstance("BP_PASSWORD_DEFAULT","BP_PASSWORD_DEFAULT","",null);
	
	/**
	 * Uses Password as its fifth argument instead of String, and its default value is empty.
	 */
	public final static BridgeOptionLiteral BP_PASSWORD=new BridgeOptionLiteral("BP_PASSWORD","BP_PASSWORD","Password","Password","Password","The user's password",null,BP_PASSWORD_DEFAULT);
		
	/**
	 * Message with one String parameter. Each overload builds the same array {param0}, so
	 * toString, getMessage and the LogEvent detail all render one filled template.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String localizedTextKey, String localizedNameKey, String defaultName,
		TextLiteralParameter[] textParameters, String level, PossibleCause[] causes)
		{
			super(localizedTextKey, localizedNameKey, defaultName, textParameters, level, causes);
		}
		/**
		 * Puts MBI_HIVEMETA_ in front of whatever code MessageLiteral returns, so codes from this
		 * collection carry its prefix in logs.
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		/**
		 * Renders the text only; unlike getMessage, it adds no code.
		 */
		public final String toString(String param0)
		{
			return createParameterizedText(new String[]{param0});
		}
		/**
		 * Builds the event from the rendered text, the literal's level and its prefixed code. The
		 * raw parameter is also stored on the event, and a stack trace is attached only when
		 * source is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable source, String param0)
		{
			String detail = createParameterizedText(new String[]{param0});
			LogEvent ret = new LogEvent(detail, getLevel(), getGlobalCode(), null);
			ret.setParameters(new String[]
			{param0});
			if (source != null)
				ret.setStackTrace(source);
			return ret;
		}
		/**
		 * Each other log overload ends here, using MIRLogger.getLogger() when no logger is given
		 * and null when no throwable is given.
		 */
		public final void log(MIRLogger toLogger, Throwable source, String param0)
		{
			toLogger.log(generateLogEvent(source, param0));
		}
		public final void log(String param0)
		{
			log(MIRLogger.getLogger(), null, param0);
		}
		public final void log(MIRLogger toLogger, String param0)
		{
			log(toLogger, null, param0);
		}
		public final void log(Throwable source, String param0)
		{
			log(MIRLogger.getLogger(), source, param0);
		}
		/**
		 * Returns "[code] text"; for ERR_EXCEPTION with "timeout", that is "[", the prefixed code,
		 * then "] Import failed: timeout".
		 */
		public final String getMessage(String param0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0});
		}
	}
	
	/**
	 * Fatal message with key 1 and template "Import failed: {0}". Its one declared parameter, slot
	 * 0 of type String, matches the single argument of MessageInstance_String.
	 */
	public final static MessageInstance_String ERR_EXCEPTION=new MessageInstance_String("1","ERR_EXCEPTION","Import failed: {0}",new TextLiteralParameter[]
	{
		new TextLiteralParameter("0","String","")
	},"FATAL",
	null);
	
	/**
	 * Message without parameters. Each call renders the template with an empty array, and unlike
	 * the parameterized classes, generateLogEvent sets no parameters on the event.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String localizedTextKey, String localizedNameKey, String defaultName,
		TextLiteralParameter[] textParameters, String level, PossibleCause[] causes)
		{
			super(localizedTextKey, localizedNameKey, defaultName, textParameters, level, causes);
		}
		@Override
		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString()
		{
			return createParameterizedText(new String[0]);
		}
		
		public final LogEvent generateLogEvent(Throwable source)
		{
			String detail = createParameterizedText(new String[0]);
			LogEvent ret = new LogEvent(detail, getLevel(), getGlobalCode(), null);
			if (source != null)
				ret.setStackTrace(source);
			return ret;
		}
		public final void log(MIRLogger toLogger, Throwable source)
		{
			toLogger.log(generateLogEvent(source));
		}
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		public final void log(MIRLogger toLogger)
		{
			log(toLogger, null);
		}
		public final void log(Throwable source)
		{
			log(MIRLogger.getLogger(), source);
		}
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}
	
	/**
	 * Parameterless messages pass null for textParameters, which matches MessageInstance's empty
	 * rendering; the levels used here are INFO and STATUS.
	 */
	public final static MessageInstance INFO_CONNECTED=new MessageInstance("2","INFO_CONNECTED","Hive metastore importer initialized",null,"INFO",
	null);
	
	public final static MessageInstance MSG_SET_MODELPROP=new MessageInstance("3","MSG_SET_MODELPROP","Setting model properties",null,"STATUS",
	null);
	/**
	 * Message with one int parameter. Each method converts it with String.valueOf before
	 * rendering, so 12 fills MSG_CREATING_CLASSFIERS as "Creating classifiers (12 items)".
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(String localizedTextKey, String localizedNameKey, String defaultName,
		TextLiteralParameter[] textParameters, String level, PossibleCause[] causes)
		{
			super(localizedTextKey, localizedNameKey, defaultName, textParameters, level, causes);
		}
		@Override
		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(int param0)
		{
			return createParameterizedText(new String[]{String.valueOf(param0)});
		}
		public final LogEvent generateLogEvent(Throwable source, int param0)
		{
			String detail = createParameterizedText(new String[]{String.valueOf(param0)});
			LogEvent ret = new LogEvent(detail, getLevel(), getGlobalCode(), null);
			ret.setParameters(new String[]
			{String.valueOf(param0)});
			if (source != null)
				ret.setStackTrace(source);
			return ret;
		}
		public final void log(MIRLogger toLogger, Throwable source, int param0)
		{
			toLogger.log(generateLogEvent(source, param0));
		}
		public final void log(int param0)
		{
			log(MIRLogger.getLogger(), null, param0);
		}
		public final void log(MIRLogger toLogger, int param0)
		{
			log(toLogger, null, param0);
		}
		public final void log(Throwable source, int param0)
		{
			log(MIRLogger.getLogger(), source, param0);
		}
		public final String getMessage(int param0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{String.valueOf(param0)});
		}
	}
	

	public final static MessageInstance_int MSG_CREATING_CLASSFIERS=new MessageInstance_int("4","MSG_CREATING_CLASSFIERS","Creating classifiers ({0} items)",new TextLiteralParameter[]
	{
		new TextLiteralParameter("0","int","")
	},"INFO",
	null);

	/**
	 * Warning-level message with one String slot for the database name; "sales" gives "The empty
	 * database 'sales' is ignored."
	 */
	public final static MessageInstance_String WRN_EMPTY_DATASCHEMA=new MessageInstance_String("5","WRN_EMPTY_DATASCHEMA","The empty database '{0}' is ignored.",new TextLiteralParameter[]
	{
		new TextLiteralParameter("0","String","")
	},"WARNING",
	null);
	
	public final static MessageInstance MSG_CREATING_METAORIGIN=new MessageInstance("6","MSG_CREATING_METAORIGIN","Creating meta origin",null,"INFO",
	null);

	/**
	 * Four-String message. The parameters are passed in order from param0 to param3 and stored
	 * that way on the event, while the template decides where each one appears.
	 */
	public static class MessageInstance_String_String_String_String extends MessageLiteral
	{
		public MessageInstance_String_String_String_String(String localizedTextKey, String localizedNameKey,
		String defaultName, TextLiteralParameter[] textParameters, String level, PossibleCause[] causes)
		{
			super(localizedTextKey, localizedNameKey, defaultName, textParameters, level, causes);
		}
		@Override
		public String getGlobalCode()
		{
			return PREFIX+"_"+super.getGlobalCode();
		}

		public final String toString(String param0, String param1, String param2, String param3)
		{
			return createParameterizedText(new String[]{param0, param1, param2, param3});
		}
		public final LogEvent generateLogEvent(Throwable source, String param0, String param1, String param2,
		String param3)
		{
			String detail = createParameterizedText(new String[]{param0, param1, param2, param3});
			LogEvent ret = new LogEvent(detail, getLevel(), getGlobalCode(), null);
			ret.setParameters(new String[]
			{param0, param1, param2, param3});
			if (source != null)
				ret.setStackTrace(source);
			return ret;
		}
		public final void log(MIRLogger toLogger, Throwable source, String param0, String param1, String param2,
		String param3)
		{
			toLogger.log(generateLogEvent(source, param0, param1, param2, param3));
		}
		public final void log(String param0, String param1, String param2, String param3)
		{
			log(MIRLogger.getLogger(), null, param0, param1, param2, param3);
		}
		public final void log(MIRLogger toLogger, String param0, String param1, String param2, String param3)
		{
			log(toLogger, null, param0, param1, param2, param3);
		}
		public final void log(Throwable source, String param0, String param1, String param2, String param3)
		{
			log(MIRLogger.getLogger(), source, param0, param1, param2, param3);
		}
		public final String getMessage(String param0, String param1, String param2, String param3)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0, param1, param2, param3});
		}
	}
	
	/**
	 * The template uses its slots out of order, so the arguments ("database", "sales", "table",
	 * "orders") render as "There already exists a table with the name 'orders' in the parent
	 * database 'sales'".
	 */
	public final static MessageInstance_String_String_String_String ERR_NAME_COLLISION=new MessageInstance_String_String_String_String("7","ERR_NAME_COLLISION","There already exists a {2} with the name '{3}' in the parent {0} '{1}'",new TextLiteralParameter[]
	{
		new TextLiteralParameter("0","String",""), new TextLiteralParameter("1","String",""), new TextLiteralParameter("2","String",""), new TextLiteralParameter("3","String","")
	},"FATAL",
	null);

	public final static MessageInstance MSG_TEST_EXECUTED=new MessageInstance("8","MSG_TEST_EXECUTED","Testing the hive connection",null,"STATUS",
	null);
		
	public final static MessageInstance MSG_CONNECTION_TEST_FAILED=new MessageInstance("9","MSG_CONNECTION_TEST_FAILED","Could not open the hive connection.",null,"FATAL",
	null);
		
	/**
	 * Static initializers run in textual order, so every field above is set before this block
	 * runs. Each default is listed before its option. A throwaway instance calls loadLocalizations
	 * only once the list is complete, so any literal it reaches through listAllTextLiterals is
	 * already there. A new literal must also be added here.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_APACHEHIVEMETASTORE_IMPORT_DESCRIPTION);
		
		ALL_LITERALS.add(BP_URL_DEFAULT);
		ALL_LITERALS.add(BP_URL);
		
		ALL_LITERALS.add(BP_HTTP_LIB_DIR_DEFAULT);
		ALL_LITERALS.add(BP_HTTP_LIB_DIR);
		
		ALL_LITERALS.add(BP_JSON_LIB_DIR_DEFAULT);
		ALL_LITERALS.add(BP_JSON_LIB_DIR);
				
		ALL_LITERALS.add(BP_HOST_DEFAULT);
		ALL_LITERALS.add(BP_HOST);
		
		ALL_LITERALS.add(BP_PORT_DEFAULT);
		ALL_LITERALS.add(BP_PORT);
		
		ALL_LITERALS.add(BP_HIVE_DATABASE_DEFAULT);
		ALL_LITERALS.add(BP_HIVE_DATABASE);
		
		ALL_LITERALS.add(BP_TABLES_DEFAULT);
		ALL_LITERALS.add(BP_TABLES);
		
		ALL_LITERALS.add(BP_USER_DEFAULT);
		ALL_LITERALS.add(BP_USER);
		
		ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD);
		
		ALL_LITERALS.add(ERR_EXCEPTION);
		
		ALL_LITERALS.add(INFO_CONNECTED);
		ALL_LITERALS.add(MSG_SET_MODELPROP);
		ALL_LITERALS.add(MSG_CREATING_CLASSFIERS);
		ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);
		ALL_LITERALS.add(MSG_CREATING_METAORIGIN);
		ALL_LITERALS.add(ERR_NAME_COLLISION);
		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		
		(new MBI_HIVEMETA()).loadLocalizations();
		
		
	}

	/**
	 * Returns the static list itself rather than a copy, so all instances share it.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
