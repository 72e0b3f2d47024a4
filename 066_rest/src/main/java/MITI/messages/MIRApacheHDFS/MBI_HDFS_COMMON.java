/*
 * Defines the literals the HDFS import bridges share: the root-folder option with its default, two
 * messages taking a string and one taking an int. Both message classes prefix their codes with
 * PREFIX and log either to a given logger or to MIRLogger.getLogger(). getMessage produces the
 * "[code] text" that the import bridge puts into MIRException.
 */
package MITI.messages.MIRApacheHDFS;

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
 * Text literals that the HDFS import bridges share: the folders to import and the messages of the
 * file system import.
 */
public class MBI_HDFS_COMMON extends TextLiteralsCollection
{
	/** Every literal of the collection, filled by the static block at the end. */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_HDFS_COMMON";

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
		return "MIRApacheHDFSCommon";
	}

	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String context, String name, String pattern, TextLiteralParameter[] parameters)
		{
			super(context, name, pattern, parameters);
		}

		@Override
		public final String toString()
		{
			return super.createParameterizedText();
		}
	}

	/**
	 * The default "/" matches the folder ImportOptions falls back to when no folder is given.
	 */
	public static final TextInstance BP_HDFS_ROOT_FOLDER_DEFAULT = new TextInstance("BP_HDFS_ROOT_FOLDER_DEFAULT", "BP_HDFS_ROOT_FOLDER_DEFAULT", "/", null);
	public static final BridgeOptionLiteral BP_HDFS_ROOT_FOLDER = new BridgeOptionLiteral("BP_HDFS_ROOT_FOLDER", "BP_HDFS_ROOT_FOLDER", "Root folders", "Root folders", "String",
			"The folders of the file system whose files are imported, with all their sub-folders, separated by semicolons (e.g. /data/sales; /data/logs).\n"
			+ "By default the whole file system ('/') is imported.\n",
			null, BP_HDFS_ROOT_FOLDER_DEFAULT);

	/**
	 * Holds messages with a single string argument. It can render, log or wrap them into an
	 * exception text.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			// Puts the collection prefix in front of the base code. For example, if the base
			// returns "1", the global code is "MBI_HDFS_COMMON_1".
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final String toString(String arg0)
		{
			return super.createParameterizedText(arg0);
		}

		public final LogEvent generateLogEvent(Throwable exception, String arg0)
		{
			// The text is rendered once, and the raw argument is also kept as the event's
			// parameter.
			String text = super.createParameterizedText(arg0);
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { arg0 });
			// A stack trace is attached only when an exception is given, so the default log call
			// carries none.
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable exception, String arg0)
		{
			logger.log(generateLogEvent(exception, arg0));
		}

		public final void log(String arg0)
		{
			// Always goes to the default logger and never attaches an exception.
			log(MIRLogger.getLogger(), null, arg0);
		}

		public final String getMessage(String arg0)
		{
			// For example, ERR_CONNECTION_FAILED with "conf" gives "[MBI_HDFS_COMMON_1] Could not
			// connect to the file system at 'conf'." when the base code is "1".
			return "[" + this.getGlobalCode() + "] " + super.createParameterizedText(arg0);
		}
	}

	/**
	 * Thrown by both run and test when the loader's test fails, with the configuration location or
	 * URL as the argument.
	 */
	public static final MessageInstance_String ERR_CONNECTION_FAILED = new MessageInstance_String("1", "ERR_CONNECTION_FAILED", "Could not connect to the file system at '{0}'.",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
	public static final MessageInstance_String MSG_LOADING_FOLDER = new MessageInstance_String("2", "MSG_LOADING_FOLDER", "Loading the files of the folder '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);

	/**
	 * Unlike the string variant, this class has neither getMessage nor toString, and it logs only
	 * to the default logger.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
		public MessageInstance_int(String code, String context, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, context, pattern, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		public final LogEvent generateLogEvent(Throwable exception, int arg0)
		{
			// The int is turned into text before rendering, so a count of 42 gives "Creating files
			// (42 items)".
			String text = super.createParameterizedText(String.valueOf(arg0));
			LogEvent logEvent = new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] { String.valueOf(arg0) });
			if (exception != null)
				logEvent.setStackTrace(exception);
			return logEvent;
		}

		public final void log(int arg0)
		{
			MIRLogger.getLogger().log(generateLogEvent(null, arg0));
		}
	}

	public static final MessageInstance_int MSG_CREATING_FILES = new MessageInstance_int("3", "MSG_CREATING_FILES", "Creating files ({0} items)",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "") }, "STATUS", null);

	static
	{
		// Runs after every literal above is built; a literal declared below this block would be
		// added as null.
		ALL_LITERALS.add(BP_HDFS_ROOT_FOLDER_DEFAULT);
		ALL_LITERALS.add(BP_HDFS_ROOT_FOLDER);
		ALL_LITERALS.add(ERR_CONNECTION_FAILED);
		ALL_LITERALS.add(MSG_LOADING_FOLDER);
		ALL_LITERALS.add(MSG_CREATING_FILES);
		// Localizations are loaded only once all five literals are in the list.
		new MBI_HDFS_COMMON().loadLocalizations();
	}

	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		// Returns the shared static list itself rather than a copy.
		return ALL_LITERALS;
	}
}
