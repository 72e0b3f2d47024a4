/*
 * Defines the text literals and log messages for a data source export bridge: a bridge
 * description, directory option texts, and numbered debug, status, warning, error and fatal
 * messages. Each literal is a public static constant, and the static initializer registers every
 * constant in ALL_LITERALS and then loads localizations. The two message subclasses differ only in
 * how many arguments they take: MessageInstance_String fills one {0} placeholder and
 * MessageInstance fills none. Both prefix their global code with PREFIX and send every log
 * overload through generateLogEvent. Callers use the constants directly, for example
 * ERR_INCORRECT_DIRECTORY.log(dirPath).
 */
package MITI.messages.MIRTableau;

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

public class MBE_TABLEAU extends TextLiteralsCollection
{
	/**
	 * Declared before every constant, so it already exists when the static block at the end of the
	 * class adds to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBE_TABLEAU";
	
	/**
	 * Static twin of getPrefix, so callers can read the prefix without an instance; both return
	 * the same constant.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	
	@Override
	public String getPrefix()
	{
		return PREFIX;
	}
	
	@Override
	protected String getDocumentId()
	{
		return "MIRTableauExport";
	}
	
	
	/**
	 * A parameterized literal with no arguments: toString passes an empty array, so the stored
	 * text comes back with nothing substituted.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String id, String nameValue, String textValue, TextLiteralParameter[] parameters)
		{
			super(id, nameValue, textValue, parameters);
		}
		
		@Override
		public final String toString()
		{
			return createParameterizedText(new String[] {});
		}
	}
	
	/**
	 * Null parameters, because this text has no {n} placeholders.
	 */
	public static final TextInstance BRIDGE_SPEC_TABLEAU_EXPORT_DESCRIPTION = new TextInstance("TableauExportDescription", "BRIDGE_SPEC_TABLEAU_EXPORT_DESCRIPTION", "This bridge generates .tds Data Source XML files.\n\nThis bridge converts a Data Model into multiple Tableau files.\n- if the model is using dimensional modeling notation (tables marked as Fact, Dimension or Outrigger), it will generate one Tableau Data Source file representing each star, centered on a Fact table, with its connected Dimension tables around it.\n- if the model is not using dimensional modeling notation, it will split the model and generate one file per schema, and for each island of tables connected by ForeignKeys.\n\nIf such Data Source files already exist in the target directory, the bridge can update such DataSources and add descriptions and business names from the source model.\nIn such update mode, the bridge uses the file name as identifier of the fact or dimension table to match with in the model.\n", null);
	/**
	 * Its text is the empty string.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_PATH = new BridgeOptionLiteral("BP_PATH", "BP_PATH", "Directory", "Directory", "Directory", "Specify an empty directory here, to generate new Data Source files, or a directory with existing .tds files to update.\n\nThese data source files can then be opened with the Tableau Desktop application where user can either:\n- Publish them to a Tableau Server\n- Connect a data source to the actual data, build a report and make it embedded.\n\nFor more information about published and embedded datasources please refer to: http://onlinehelp.tableau.com/current/server/en-us/datasource_about.htm).", null, null);
	
	
	public static class MessageInstance_String extends MessageLiteral
	{
		
		public MessageInstance_String(String id, String nameValue, String textValue, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] causes)
		{
			super(id, nameValue, textValue, parameters, logLevel, causes);
		}
		
		/**
		 * Prepends PREFIX and an underscore to the inherited code, so a superclass code X becomes
		 * "MBE_TABLEAU_X". This lets codes from different literal collections stay apart in logs.
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		public final String toString(String parameter0)
		{
			return createParameterizedText(new String[] {parameter0});
		}
		
		/**
		 * Builds the message from parameter0 and also stores the raw parameter on the event, so
		 * the event keeps the argument apart from the formatted text. The stack trace is attached
		 * only when t is not null.
		 */
		public final LogEvent generateLogEvent(Throwable t, String parameter0)
		{
			String message = createParameterizedText(new String[] {parameter0});
			LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), null);
			ev.setParameters(new String[] {parameter0});
			if (t != null)
			{
				ev.setStackTrace(t);
			}
			return ev;
		}
		
		/**
		 * Every log overload ends here. The shorter ones supply MIRLogger.getLogger() as the
		 * logger and null as the throwable.
		 */
		public final void log(MIRLogger logger, Throwable t, String parameter0)
		{
			logger.log(generateLogEvent(t, parameter0));
		}
		
		public final void log(String parameter0)
		{
			log(MIRLogger.getLogger(), null, parameter0);
		}
		
		public final void log(MIRLogger logger, String parameter0)
		{
			log(logger, null, parameter0);
		}
		
		public final void log(Throwable t, String parameter0)
		{
			log(MIRLogger.getLogger(), t, parameter0);
		}

		/**
		 * Gives the formatted text with the global code in brackets, for example
		 * "[MBE_TABLEAU_<code>] Process orders.tds." for STS_PROCESS_DATASOURCE.
		 */
		public final String getMessage(String parameter0)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter0});
		}
		
	}
	
	/**
	 * Ids are strings from "3" to "12". Each one-argument message declares one String parameter
	 * named "0", which matches the {0} placeholder in its text.
	 */
	public static final MessageInstance_String DBG_DS_FILENAME = new MessageInstance_String("3", "DBG_DS_FILENAME", "DataSourceFileGenerator: tableauDataSourceFileName={0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
	/**
	 * Logged at ERROR level with the missing directory path as {0}.
	 */
	public static final MessageInstance_String ERR_INCORRECT_DIRECTORY = new MessageInstance_String("4", "ERR_INCORRECT_DIRECTORY", "Directory '{0}' doesn't exist. Please, choose another one.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	
	public static class MessageInstance extends MessageLiteral
	{
		
		public MessageInstance(String id, String nameValue, String textValue, TextLiteralParameter[] parameters, String logLevel, PossibleCause[] causes)
		{
			super(id, nameValue, textValue, parameters, logLevel, causes);
		}
		
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}
		
		@Override
		public final String toString()
		{
			return createParameterizedText(new String[] {});
		}
		
		/**
		 * Same as the one-argument version, but sets no parameters on the event, since the text
		 * has no placeholders.
		 */
		public final LogEvent generateLogEvent(Throwable t)
		{
			String message = createParameterizedText(new String[] {});
			LogEvent ev = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (t != null)
			{
				ev.setStackTrace(t);
			}
			return ev;
		}
		
		public final void log(MIRLogger logger, Throwable t)
		{
			logger.log(generateLogEvent(t));
		}
		
		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		}
		
		public final void log(MIRLogger logger)
		{
			log(logger, null);
		}
		
		public final void log(Throwable t)
		{
			log(MIRLogger.getLogger(), t);
		}
		
		/**
		 * Same bracketed code format as the one-argument getMessage, with the text left
		 * unsubstituted.
		 */
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
		}
		
	}
	
	/**
	 * Status messages with no placeholder use MessageInstance and pass null parameters.
	 */
	public static final MessageInstance STS_CREATE_NEW_DATASOURCES = new MessageInstance("5", "STS_CREATE_NEW_DATASOURCES", "Create new tableau datasources (*.tds).", null, "STATUS", null);
	public static final MessageInstance STS_UPDATE_EXISTING_DATASOURCES = new MessageInstance("6", "STS_UPDATE_EXISTING_DATASOURCES", "Update existing tableau datasources (*.tds) and workbooks (*.twb).", null, "STATUS", null);
	public static final MessageInstance_String STS_PROCESS_DATASOURCE = new MessageInstance_String("7", "STS_PROCESS_DATASOURCE", "Process {0}.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String STS_UPDATE_DATASOURCE = new MessageInstance_String("8", "STS_UPDATE_DATASOURCE", "Changes are found. Updating {0}.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	public static final MessageInstance_String WRN_CANNOT_FIND_DATASOURCE = new MessageInstance_String("9", "WRN_CANNOT_FIND_DATASOURCE", "Cannot find datasource to update '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String WRN_NO_CONNECTIONS = new MessageInstance_String("10", "WRN_NO_CONNECTIONS", "There are no connection sections detected for dataSource {0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	public static final MessageInstance_String WRN_MORE_CONNECTIONS = new MessageInstance_String("11", "WRN_MORE_CONNECTIONS", "There are more than one connection sections detected for dataSource {0}.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	/**
	 * The only FATAL-level message here; {0} is the unsupported data source type.
	 */
	public static final MessageInstance_String ERR_DATACLASS_NOT_SUPPORTED = new MessageInstance_String("12", "ERR_DATACLASS_NOT_SUPPORTED", "Data source type marked as '{0}' is not supported.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "FATAL", null);
	
	
	/**
	 * Java runs static initializers in textual order, so this block runs after every constant
	 * above is assigned, and no null reaches the list. A new constant must also be added here, or
	 * listAllTextLiterals will not return it.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_PATH);
		ALL_LITERALS.add(DBG_DS_FILENAME);
		ALL_LITERALS.add(ERR_INCORRECT_DIRECTORY);
		ALL_LITERALS.add(STS_CREATE_NEW_DATASOURCES);
		ALL_LITERALS.add(STS_UPDATE_EXISTING_DATASOURCES);
		ALL_LITERALS.add(STS_PROCESS_DATASOURCE);
		ALL_LITERALS.add(STS_UPDATE_DATASOURCE);
		ALL_LITERALS.add(WRN_CANNOT_FIND_DATASOURCE);
		ALL_LITERALS.add(WRN_NO_CONNECTIONS);
		ALL_LITERALS.add(WRN_MORE_CONNECTIONS);
		ALL_LITERALS.add(ERR_DATACLASS_NOT_SUPPORTED);
		
		
		// The last step of class initialization, so it runs once per class load and only after the
		// list is complete. The instance is created only to make this call.
		new MBE_TABLEAU().loadLocalizations();
	}
	
	
	/**
	 * Returns the shared static list itself rather than a copy, so a caller that changes it
	 * changes what every later call sees.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	
}
