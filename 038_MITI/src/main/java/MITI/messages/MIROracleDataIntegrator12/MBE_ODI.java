package MITI.messages.MIROracleDataIntegrator12;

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

public class MBE_ODI extends TextLiteralsCollection
{
	/**
	 * Must stay declared above both static blocks. Java runs static initializers in textual order,
	 * so the list has to exist before the first add. It collects options, their defaults and
	 * messages in registration order.
	 */
	private final static java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();

	/**
	 * Every global message code in this file is built from this value, so changing it changes each
	 * code. For example, "MBE_ODI_101" would follow it.
	 */
	private static final String PREFIX = "MBE_ODI";
	/**
	 * Static, so the nested static classes can reach the prefix without an instance of this
	 * collection.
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
		return "MIROracleDataIntegratorExport";
	}

	/**
	 * Literal text with no placeholder values supplied. Here it holds the bridge description and
	 * the option defaults.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String name, String keyComment, String text, TextLiteralParameter[] params)
		{
			super(name, keyComment, text, params);
		}

		/**
		 * Final, so printing an instance or concatenating it always yields the parameterized text.
		 */
		@Override
		public final String toString()
		{
			return this.createParameterizedText();
		}
	}

	/**
	 * Message with no placeholders. Unlike the typed variants below, its log event is given no
	 * parameter array.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes)
		{
			super(code, keyComment, text, params, log4jLevel, causes);
		}

		/**
		 * Example: with an inherited code of "100" this returns "MBE_ODI_100". Every message
		 * declared below passes a different number, so the prefixed codes are distinct within this
		 * file.
		 */
		@Override
		public String getGlobalCode()
		{
			return MBE_ODI.prefix() + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString()
		{
			return this.createParameterizedText();
		}

		/**
		 * Generate log entry and return.
		 * @return LogEvent with formatted log entry.
		 */
		public final LogEvent generateLogEvent(Throwable e)
		{
			// The text is built once, and the event carries it already formatted.
			String fullMesage = this.createParameterizedText();
			// The last constructor argument is null here and in every variant below.
			LogEvent logEvent = new LogEvent(fullMesage, getLevel(), this.getGlobalCode(), null);
			// A null throwable is allowed and leaves the event without a stack trace.
			if (e != null)
				logEvent.setStackTrace(e);
			return logEvent;
		}

		/**
		 * Generate log entry and log on MIRLogger.
		 */
		public final void log(MIRLogger logger, Throwable e)
		{
			// The logger must not be null, because the call is made on it directly. The same holds
			// for every log overload that takes a logger.
			logger.log(this.generateLogEvent(e));
		}

		/**
		 * Generate log entry and log on DefaultMIRLogger.
		 */
		public final void log()
		{
			// Looks up the default logger on every call rather than holding one.
			this.log(MIRLogger.getLogger(), null);
		}

		/**
		 * Generate log entry and log on MIRLogger.
		 */
		public final void log(MIRLogger logger)
		{
			this.log(logger, null);
		}

		/**
		 * Generate log entry and log on DefaultMIRLogger.
		 */
		public final void log(Throwable t)
		{
			this.log(MIRLogger.getLogger(), t);
		}

		/**
		 * Return message code and message. Code is in the format of {@link #getGlobalCode()}
		 * @return String with a formatted message.
		 */
		public final String getMessage()
		{
			// Example for MSG_EXPORTING_FK: "[MBE_ODI_108] Exporting foreign keys."
			return "[" + this.getGlobalCode() + "] "	+ this.createParameterizedText();
		}
	}

	/**
	 * One String argument, which fills placeholder {0}.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
	  public MessageInstance_String( String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes )
	  {
	  	super(code, keyComment, text, params, log4jLevel, causes);
	  }

	  public String getGlobalCode()
	  {
	    return MBE_ODI.prefix() + "_" + super.getGlobalCode();
	  }

	  /**
	   * @return formatted message.
	   */
	  public final String toString(String param0)
	  {
	    // This is an overload, not an override. toString() with no arguments is not redefined in
	    // this class, so printing the instance does not fill {0}.
	    return this.createParameterizedText(param0);
	  }

	  /**
	   * Generate log entry with all parameters and set it to returned log object.
	   * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
	   */
	  public final LogEvent generateLogEvent(Throwable e, String param0)
	  {
	    String fullMesage = this.createParameterizedText(param0);
	    LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
	    // Parameters are stored in the same order as the placeholders they fill, so index i in
	    // this array matches {i} in the text. A null param0 goes into both the text call and the
	    // array unchanged.
	    logEvent.setParameters(new String[] {param0});
	    if (e != null)
	      logEvent.setStackTrace(e);
	    return logEvent;
	  }

	  /**
	   * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
	   */
	  public final void log(MIRLogger miLogger, Throwable e, String param0)
	  {
	    miLogger.log(this.generateLogEvent(e, param0));
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file.
	   */
	  public final void log(String param0)
	  {
	    this.log(MIRLogger.getLogger(), null, param0);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the specific log file.
	   */
	  public final void log(MIRLogger miLogger, String param0)
	  {
	    this.log(miLogger, null, param0);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file including throwable data.
	   */
	  public final void log(Throwable e, String param0)
	  {
	    this.log(MIRLogger.getLogger(), e, param0);
	  }

	  /**
	   * Example for ERR_EXPORT_FAILED with "timeout": "[MBE_ODI_101] Oracle Data Integrator Export
	   * failed. Error description 'timeout' ", where the trailing space comes from the message
	   * text.
	   */
	  public final String getMessage(String param0)
	  {
	    return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0);
	  }
	}

	/**
	 * The int comes first and fills {0}. The String fills {1}.
	 */
	public static class MessageInstance_int_String extends MessageLiteral
	{
	  public MessageInstance_int_String( String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes )
	  {
	  	super(code, keyComment, text, params, log4jLevel, causes);
	  }

	  public String getGlobalCode()
	  {
	    return MBE_ODI.prefix() + "_" + super.getGlobalCode();
	  }

	  /**
	   * @return formatted message.
	   */
	  public final String toString(int param0, String param1)
	  {
	    // The int is turned into decimal text, so 7 becomes "7" and -3 becomes "-3". An int cannot
	    // be null, so {0} always receives a value.
	    return this.createParameterizedText(Integer.toString(param0), param1);
	  }

	  /**
	   * Generate log entry with all parameters and set it to returned log object.
	   * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
	   */
	  public final LogEvent generateLogEvent(Throwable e, int param0, String param1)
	  {
	    String fullMesage = this.createParameterizedText(Integer.toString(param0), param1);
	    LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
	    // The int is converted again with the same method, so the stored parameter equals the text
	    // used in the message.
	    logEvent.setParameters(new String[] {Integer.toString(param0), param1});
	    if (e != null)
	      logEvent.setStackTrace(e);
	    return logEvent;
	  }

	  /**
	   * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
	   */
	  public final void log(MIRLogger miLogger, Throwable e, int param0, String param1)
	  {
	    miLogger.log(this.generateLogEvent(e, param0, param1));
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file.
	   */
	  public final void log(int param0, String param1)
	  {
	    this.log(MIRLogger.getLogger(), null, param0, param1);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the specific log file.
	   */
	  public final void log(MIRLogger miLogger, int param0, String param1)
	  {
	    this.log(miLogger, null, param0, param1);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file including throwable data.
	   */
	  public final void log(Throwable e, int param0, String param1)
	  {
	    this.log(MIRLogger.getLogger(), e, param0, param1);
	  }

	  public final String getMessage(int param0, String param1)
	  {
	    // Example for WARN_UNKNOWN_DATASTORE_TYPE with 12 and "EMP": "[MBE_ODI_102] ODI does not
	    // accept datastore type '12' - skipping: EMP".
	    return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(Integer.toString(param0), param1);
	  }
	}

	public static class MessageInstance_String_String extends MessageLiteral
	{
	  public MessageInstance_String_String( String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes )
	  {
	  	super(code, keyComment, text, params, log4jLevel, causes);
	  }

	  public String getGlobalCode()
	  {
	    return MBE_ODI.prefix() + "_" + super.getGlobalCode();
	  }

	  /**
	   * @return formatted message.
	   */
	  public final String toString(String param0, String param1)
	  {
	    return this.createParameterizedText(param0, param1);
	  }

	  /**
	   * Generate log entry with all parameters and set it to returned log object.
	   * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
	   */
	  public final LogEvent generateLogEvent(Throwable e, String param0, String param1)
	  {
	    String fullMesage = this.createParameterizedText(param0, param1);
	    LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
	    logEvent.setParameters(new String[] {param0, param1});
	    if (e != null)
	      logEvent.setStackTrace(e);
	    return logEvent;
	  }

	  /**
	   * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
	   */
	  public final void log(MIRLogger miLogger, Throwable e, String param0, String param1)
	  {
	    miLogger.log(this.generateLogEvent(e, param0, param1));
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file.
	   */
	  public final void log(String param0, String param1)
	  {
	    this.log(MIRLogger.getLogger(), null, param0, param1);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the specific log file.
	   */
	  public final void log(MIRLogger miLogger, String param0, String param1)
	  {
	    this.log(miLogger, null, param0, param1);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file including throwable data.
	   */
	  public final void log(Throwable e, String param0, String param1)
	  {
	    this.log(MIRLogger.getLogger(), e, param0, param1);
	  }

	  public final String getMessage(String param0, String param1)
	  {
	    // Example for WARN_CANT_ADD_FK_NONPK with "ORDERS" and "FK1": "[MBE_ODI_103] Foreign Key
	    // 'ORDERS.FK1' was skipped: target table doesn't contain Primary Key."
	    return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0, param1);
	  }
	}

	/**
	 * Arguments bind by index, not by where a placeholder appears in the text. DBG_CANT_FK_PARENT
	 * shows {2} before {1}, so its param2 is the table and param1 the attribute.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral
	{
	  public MessageInstance_String_String_String( String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes )
	  {
	  	super(code, keyComment, text, params, log4jLevel, causes);
	  }

	  public String getGlobalCode()
	  {
	    return MBE_ODI.prefix() + "_" + super.getGlobalCode();
	  }

	  /**
	   * @return formatted message.
	   */
	  public final String toString(String param0, String param1, String param2)
	  {
	    return this.createParameterizedText(param0, param1, param2);
	  }

	  /**
	   * Generate log entry with all parameters and set it to returned log object.
	   * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
	   */
	  public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2)
	  {
	    String fullMesage = this.createParameterizedText(param0, param1, param2);
	    LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
	    logEvent.setParameters(new String[] {param0, param1, param2});
	    if (e != null)
	      logEvent.setStackTrace(e);
	    return logEvent;
	  }

	  /**
	   * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
	   */
	  public final void log(MIRLogger miLogger, Throwable e, String param0, String param1, String param2)
	  {
	    miLogger.log(this.generateLogEvent(e, param0, param1, param2));
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file.
	   */
	  public final void log(String param0, String param1, String param2)
	  {
	    this.log(MIRLogger.getLogger(), null, param0, param1, param2);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the specific log file.
	   */
	  public final void log(MIRLogger miLogger, String param0, String param1, String param2)
	  {
	    this.log(miLogger, null, param0, param1, param2);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file including throwable data.
	   */
	  public final void log(Throwable e, String param0, String param1, String param2)
	  {
	    this.log(MIRLogger.getLogger(), e, param0, param1, param2);
	  }

	  public final String getMessage(String param0, String param1, String param2)
	  {
	    return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0, param1, param2);
	  }
	}

	/**
	 * A single int argument, which fills {0}.
	 */
	public static class MessageInstance_int extends MessageLiteral
	{
	  public MessageInstance_int( String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes )
	  {
	  	super(code, keyComment, text, params, log4jLevel, causes);
	  }

	  public String getGlobalCode()
	  {
	    return MBE_ODI.prefix() + "_" + super.getGlobalCode();
	  }

	  /**
	   * @return formatted message.
	   */
	  public final String toString(int param0)
	  {
	    // Example for MSG_EXPORTING_DBTABLES with 0: "Exporting datastores, primary keys and
	    // indexes for 0 database tables."
	    return this.createParameterizedText(Integer.toString(param0));
	  }

	  /**
	   * Generate log entry with all parameters and set it to returned log object.
	   * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
	   */
	  public final LogEvent generateLogEvent(Throwable e, int param0)
	  {
	    String fullMesage = this.createParameterizedText(Integer.toString(param0));
	    LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
	    logEvent.setParameters(new String[] {Integer.toString(param0)});
	    if (e != null)
	      logEvent.setStackTrace(e);
	    return logEvent;
	  }

	  /**
	   * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
	   */
	  public final void log(MIRLogger miLogger, Throwable e, int param0)
	  {
	    miLogger.log(this.generateLogEvent(e, param0));
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file.
	   */
	  public final void log(int param0)
	  {
	    this.log(MIRLogger.getLogger(), null, param0);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the specific log file.
	   */
	  public final void log(MIRLogger miLogger, int param0)
	  {
	    this.log(miLogger, null, param0);
	  }

	  /**
	   * Generate log entry with provided parameters and log it to the default log file including throwable data.
	   */
	  public final void log(Throwable e, int param0)
	  {
	    this.log(MIRLogger.getLogger(), e, param0);
	  }

	  public final String getMessage(int param0)
	  {
	    return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(Integer.toString(param0));
	  }
	}

	/**
	 * Four Strings followed by an int. The int is the fifth argument and fills {4}.
	 */
	public static class MessageInstance_String_String_String_String_int extends MessageLiteral
	{
		public MessageInstance_String_String_String_String_int(String code, String keyComment, String text, TextLiteralParameter[] params, String log4jLevel, PossibleCause[] causes)
		{
			super(code, keyComment, text, params, log4jLevel, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return MBE_ODI.prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * @return formatted message.
		 */
		public final String toString(String param0, String param1, String param2, String param3, int param4)
		{
			// Each argument is passed once even when the text uses a placeholder twice, as
			// WARN_TEXT_CONSTANT_CHANGED does with {0} and {1}.
			return this.createParameterizedText(param0, param1, param2, param3, Integer.toString(param4));
		}

		/**
		 * Generate log entry with all parameters and set it to returned log object.
		 * @param e optional Throwable data, can be null. If not null, the stack tracer is attached to the log object.
		 * @return log object with formatted result. If throwable is not null, throwable's stack tracer is set into log object.
		 */
		public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2, String param3, int param4)
		{
			String fullMesage = this.createParameterizedText(param0, param1, param2, param3, Integer.toString(param4));
			LogEvent logEvent = new LogEvent(fullMesage, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[] {param0, param1, param2, param3, Integer.toString(param4)});
			if (e != null)
				logEvent.setStackTrace(e);
			return logEvent;
		}

		/**
		 * Generate log entry and log on MIRLogger.
		 * @param e Throwable data, can be null. If not null, the stack tracer is attached to the log object.
		 */
		public final void log(MIRLogger miLogger, Throwable e, String param0, String param1, String param2, String param3, int param4)
		{
			miLogger.log(this.generateLogEvent(e, param0, param1, param2, param3, param4));
		}

		/**
		 * Generate log entry with provided parameters and log it to the default log file.
		 */
		public final void log(String param0, String param1, String param2, String param3, int param4)
		{
			this.log(MIRLogger.getLogger(), null, param0, param1, param2, param3, param4);
		}

		/**
		 * Generate log entry with provided parameters and log it to the specific log file.
		 */
		public final void log(MIRLogger miLogger, String param0, String param1, String param2, String param3, int param4)
		{
			this.log(miLogger, null, param0, param1, param2, param3, param4);
		}

		/**
		 * Generate log entry with provided parameters and log it to the default log file including throwable data.
		 */
		public final void log(Throwable e, String param0, String param1, String param2, String param3, int param4)
		{
			this.log(MIRLogger.getLogger(), e, param0, param1, param2, param3, param4);
		}

		public final String getMessage(String param0, String param1, String param2, String param3, int param4)
		{
			// Example for WARN_TEXT_CONSTANT_CHANGED with "column", "name", "A", "B", 35:
			// "[MBE_ODI_117] The column name was changed from 'A' to 'B' accordingly of ODI rules
			// (Maximum column name length must be less than 35 symbols)."
			return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(param0, param1, param2, param3, Integer.toString(param4));
		}
	}

	/*
	  BRIDGE SPECIFICATION
	*/

	public static final TextInstance BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION = new TextInstance("OracleDataIntegratorExportDescription",
			"BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION",
			"Exports metadata models and mappings (interfaces) to a directory of ODI XML files.\n\n"
			+ "Import the directory into ODI as a 'Work Repository' in an existing ODI topology. "
			+ "  All technology schemas, listed in this bridge's log messages, must already exist in the ODI topology before importing, and "
			+ "they are assumed to be connected to data servers through the context 'GLOBAL'. \n\n"
			+ "After importing, for each model for which the 'GLOBAL' context is not appropriate, "
			+ " open the model in ODI and correct its reverse-context value."
			+ " If you import interfaces, you must visit each interface to set the context for each source and target table referenced.   "
			+ "This can take a lot of effort, so if you are transferring mappings it's best to use the context 'GLOBAL' in your topology. \n\n"
			+ "Mappings become Projects in ODI, and will need Load and/or Integration knowledge modules (LKMs and IKMs). To add these, "
			+ "first look into the mappings to see what technologies it uses. "
			+ "  Then right-click on the ODI project and choose Import > Knowledge Modules.   "
			+ "Many are provided in the OraHome\\\\oracledi\\\\impexp directory in the ODI installation."
			+ "  See also the ODI Users Guide. "
			+ "\n\n"
			+ "ODI requires many names be 35 characters or less.  Long names are shortened first by removing vowels from the end, "
			+ "then if still too long, keeping the last 35 characters. Other fields have length limits as well.\n\n"
			+ "SUPPORT\n\n"
			+ "Q: How do I provide metadata to the support team in order to reproduce an issue?\n"
			+ "A: In order to reproduce an issue, a backup of both the master and work repositories must be created. "
			+ "Instructions are available as part of the ODI documentation:\n"
			+ "- Backup Master Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId10 \n"
			+ "- Backup Work Repository: http://docs.oracle.com/cd/E21764_01/integrate.1111/e12643/export_import.htm#autoId12 "
			+ "\n\n",
			null);

	/**
	 * Each default is declared before the option that uses it. Naming it from an earlier field
	 * initializer would be an illegal forward reference and would not compile.
	 */
	public static final TextInstance BP_DRIVER_CLASS_DEFAULT = new TextInstance("BP_DRIVER_CLASS_DEFAULT", "BP_DRIVER_CLASS_DEFAULT", "oracle.jdbc.OracleDriver", null);
	/**
	 * The last argument links the default declared just above, and "String" is the option's value
	 * type.
	 */
	public static final BridgeOptionLiteral BP_DRIVER_CLASS = new BridgeOptionLiteral("BP_DRIVER_CLASS", "BP_DRIVER_CLASS",
			"Driver Name", "Driver Name", "String",
			"\n"
			+ "The name of the java class that implements the JDBC Driver interface.\n\n"
			+ "The full name (including the package name) of the class must be specified.\n\n"
			+ "You may copy and paste the following examples:\n\n"
			+ "SQLServer:  sun.jdbc.odbc.JdbcOdbcDriver\n"
			+ "IBM DB2 8.1 Net driver:  COM.ibm.db2.jdbc.net.DB2Driver\n"
			+ "IBM DB2 8.1 App driver:  COM.ibm.db2.jdbc.app.DB2Driver\n"
			+ "Oracle 11: oracle.jdbc.OracleDriver\n"
			+ "NCR Teradata:  sun.jdbc.odbc.JdbcOdbcDriver, or com.ncr.teradata.TeraDriver if you are intending to import views\n",
			null, BP_DRIVER_CLASS_DEFAULT);

	public static final TextInstance BP_DRIVER_PATH_DEFAULT = new TextInstance("BP_DRIVER_PATH_DEFAULT", "BP_DRIVER_PATH_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_DRIVER_PATH = new BridgeOptionLiteral("BP_DRIVER_PATH", "BP_DRIVER_PATH",
		"Driver path", "Driver path", "File",
		"Specify the Java CLASSPATH for the Jdbc driver used to connect to the DB.\n\n"
		+ "Its format is a semicolon-separated list of directories, JAR archives, or ZIP archives which must contain the class specified in the 'Driver class' parameter.\n\n"
		+ "If the bridge bridge returns a LOAD_DRIVER_FAILED error, you must fill this value.\n\n"
		+ "This option is specially useful when executing the bridge on a remote server where the user cannot change the CLASSPATH environment variable.  "
		+ "This option value is appended to the application CLASSPATH.\n\n"
		+ "You may copy and paste the following examples:\n\n"
		+ "Oracle 9 Thin:  C:\\Oracle\\ora9\\jdbc\\lib\\classes12.zip\n\n"
		+ "NCR Teradata:<driver_path>/tdgssconfig.jar;<driver_path>/tdgssjava.jar;<driver_path>/terajdbc4.jar where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\n"
		+"DB2:<driver_path>/db2jcc.jar;<driver_path>/db2jcc_license_cu.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n\n"
		+"SyBase:<driver_path>/jconn3d.jar;<driver_path>/jTDS3d.jar; where driver_path is the path to these jar files and there NO SPACES around the semi-colons.\n   ",
		null, BP_DRIVER_PATH_DEFAULT);

  public static final TextInstance BP_ODISDK_PATH_DEFAULT = new TextInstance("BP_ODISDK_PATH_DEFAULT", "BP_ODISDK_PATH_DEFAULT", "", null);
  public static final BridgeOptionLiteral BP_ODISDK_PATH = new BridgeOptionLiteral("BP_ODISDK_PATH", "BP_ODISDK_PATH",
    "ODI SDK path", "ODI SDK path", "Directory",
    "Specify ODI SDK folder where ODI jars are installed that implement ODI API.\n   ",
    null, BP_ODISDK_PATH_DEFAULT);

	public static final TextInstance BP_URL_JDBC_DEFAULT = new TextInstance("BP_URL_JDBC_DEFAULT", "BP_URL_JDBC_DEFAULT", "jdbc:oracle:thin:@hostname:port:sid", null);
	public static final BridgeOptionLiteral BP_URL_JDBC = new BridgeOptionLiteral("BP_URL_JDBC", "BP_URL_JDBC",
			"URL", "URL", "String",
			"A JDBC database connection URL has the following syntax:\n\n"
					+ "jdbc:URLSubProtocol:URLSubName\n\n"
					+ "This value is driver dependent and database dependent.\n\n"
					+ "Examples:\n\n"
					+ "SQLServer:      jdbc:odbc:YOUR_DSN\n"
					+ "IBM DB2 8.1 Net:  jdbc:db2://COMPUTER_NAME_OR_IP:6789/DATABASE_NAME\n"
					+ "IBM DB2 8.1 App:  jdbc:db2:DATABASE_NAME\n"
					+ "Oracle Thin:  jdbc:oracle:thin:@COMPUTER_NAME_OR_IP:1521:ORACLE_SID\n"
					+ "Oracle Thin:  jdbc:oracle:thin:@(description=(address=(host=DATABASE_HOST)(protocol=tcp)(port=1521))(connect_data=(sid=SID)))\n"
					+ "NCR Teradata:  jdbc:odbc:YOUR_DSN, or when using the TeraDriver (native driver):"
					+ "  jdbc:odbc:<DB_Server_Name>\n"
					+ "MS Access:  jdbc:odbc:YOUR_DSN\n",
					null, BP_URL_JDBC_DEFAULT);

	public static final TextInstance BP_USER_MASTER_DEFAULT = new TextInstance("BP_USER_MASTER_DEFAULT", "BP_USER_MASTER_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_USER_MASTER = new BridgeOptionLiteral("BP_USER_MASTER", "BP_USER_MASTER",
			"Master Repository User", "Master Repository User", "String",
			"The master repository user name.\n", null, BP_USER_MASTER_DEFAULT);

	public static final TextInstance BP_PASSWORD_MASTER_DEFAULT = new TextInstance("BP_PASSWORD_MASTER_DEFAULT", "BP_PASSWORD_MASTER_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_PASSWORD_MASTER = new BridgeOptionLiteral("BP_PASSWORD_MASTER", "BP_PASSWORD_MASTER",
			"Master Repository Password", "Master Repository Password", "Password",
			"The master repository user's password", null, BP_PASSWORD_MASTER_DEFAULT);

	public static final TextInstance BP_WORK_REPOSITORY_DEFAULT = new TextInstance("BP_WORK_REPOSITORY_DEFAULT", "BP_WORK_REPOSITORY_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_WORK_REPOSITORY = new BridgeOptionLiteral("BP_WORK_REPOSITORY", "BP_WORK_REPOSITORY",
			"Work repository", "Work repository", "String",
			"Work repository name", null, BP_WORK_REPOSITORY_DEFAULT);

	public static final TextInstance BP_SUPERVISOR_NAME_DEFAULT = new TextInstance("BP_SUPERVISOR_NAME_DEFAULT", "BP_SUPERVISOR_NAME_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_SUPERVISOR_NAME = new BridgeOptionLiteral("BP_SUPERVISOR_NAME", "BP_SUPERVISOR_NAME",
			"Supervisor", "Supervisor", "String",
			"The supervisor user name.\n", null, BP_SUPERVISOR_NAME_DEFAULT);

	public static final TextInstance BP_SUPERVISOR_PASSWORD_DEFAULT = new TextInstance("BP_SUPERVISOR_PASSWORD_DEFAULT", "BP_SUPERVISOR_PASSWORD_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_SUPERVISOR_PASSWORD = new BridgeOptionLiteral("BP_SUPERVISOR_PASSWORD", "BP_SUPERVISOR_PASSWORD",
			"Supervisor Password", "Supervisor Password", "Password",
			"The Supervisor user's password", null, BP_SUPERVISOR_PASSWORD_DEFAULT);

	/**
	 * Registers only the options and their defaults. The messages are declared further down and
	 * are added by the later block, because reading them here by simple name before their
	 * declaration would not compile.
	 */
	static
	{
		// Each default is added just before its option, and this is the order the list keeps.
		ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DRIVER_CLASS_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_CLASS);
		ALL_LITERALS.add(BP_DRIVER_PATH_DEFAULT);
		ALL_LITERALS.add(BP_DRIVER_PATH);
		ALL_LITERALS.add(BP_ODISDK_PATH_DEFAULT);
		ALL_LITERALS.add(BP_ODISDK_PATH);
		ALL_LITERALS.add(BP_URL_JDBC_DEFAULT);
		ALL_LITERALS.add(BP_URL_JDBC);
		ALL_LITERALS.add(BP_USER_MASTER_DEFAULT);
		ALL_LITERALS.add(BP_USER_MASTER);
		ALL_LITERALS.add(BP_PASSWORD_MASTER_DEFAULT);
		ALL_LITERALS.add(BP_PASSWORD_MASTER);
		ALL_LITERALS.add(BP_WORK_REPOSITORY_DEFAULT);
		ALL_LITERALS.add(BP_WORK_REPOSITORY);
		ALL_LITERALS.add(BP_SUPERVISOR_NAME_DEFAULT);
		ALL_LITERALS.add(BP_SUPERVISOR_NAME);
		ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD_DEFAULT);
		ALL_LITERALS.add(BP_SUPERVISOR_PASSWORD);
	}

  /**
   * Returns the field itself, not a copy, so changes made through the returned list alter this
   * collection's registry.
   */
  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

	/*
	  MESSAGE LITERALS
	*/

  public static final MessageInstance
  	MSG_START_EXPORTING = new MessageInstance("100", "MSG_START_EXPORTING", "Start exporting metadata via ODI JAVA API. Bridge version is 2.3.0", null, "STATUS", null);

  /**
   * Message codes here run from 100 to 122 with gaps. The number is what getGlobalCode prefixes,
   * so reusing a number would give two messages the same global code.
   */
  public static final MessageInstance_String
		ERR_EXPORT_FAILED = new MessageInstance_String("101", "ERR_EXPORT_FAILED", "Oracle Data Integrator Export failed. Error description \'{0}\' ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * The declared parameter types "int" then "String" follow the argument order of
   * MessageInstance_int_String.
   */
  public static final MessageInstance_int_String
    WARN_UNKNOWN_DATASTORE_TYPE = new MessageInstance_int_String("102", "WARN_UNKNOWN_DATASTORE_TYPE", "ODI does not accept datastore type \'{0}\' - skipping: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  public static final MessageInstance_String_String
  WARN_CANT_ADD_FK_NONPK = new MessageInstance_String_String("103", "WARN_CANT_ADD_FK_NONPK", "Foreign Key \'{0}.{1}\' was skipped: target table doesn\'t contain Primary Key.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  public static final MessageInstance_String_String_String
  WARN_CANT_ADD_DIFF_SZ_FK_PK = new MessageInstance_String_String_String("104", "WARN_CANT_ADD_DIFF_SZ_FK_PK", "Foreign Key \'{0}.{1}\' was skipped: target table \'{2}\' contains different from foreign key table attributes list.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "WARNING", null);

  public static final MessageInstance_String_String_String
  DBG_CANT_GET_COLUMNS = new MessageInstance_String_String_String("105", "DBG_CANT_GET_COLUMNS", "Exporting foreign key \'{0}\' error: undefined column \'{1}\' within datastore \'{2}\'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "DEBUG", null);

  public static final MessageInstance_String_String_String
  DBG_CANT_FK_PARENT = new MessageInstance_String_String_String("106", "DBG_CANT_FK_PARENT", "Exporting foreign key \'{0}\' in table \'{2}\' error: FK attribute \'{1}\' refers to unknown parent PK attribute.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "DEBUG", null);

  public static final MessageInstance_int
  MSG_EXPORTING_DBTABLES = new MessageInstance_int("107", "MSG_EXPORTING_DBTABLES", "Exporting datastores, primary keys and indexes for {0} database tables.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "")}, "INFO", null);

  public static final MessageInstance
  MSG_EXPORTING_FK = new MessageInstance("108", "MSG_EXPORTING_FK", "Exporting foreign keys.", null, "INFO", null);

  public static final MessageInstance_int
  MSG_EXPORTING_FILES = new MessageInstance_int("109", "MSG_EXPORTING_FILES", "Exporting datastores for {0} flat files.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "")}, "INFO", null);

  public static final MessageInstance_int
  MSG_EXPORTING_DBVIEWS = new MessageInstance_int("112", "MSG_EXPORTING_DBVIEWS", "Exporting datastores for {0} database views.", new TextLiteralParameter[] { new TextLiteralParameter("0", "int", "")}, "INFO", null);

  public static final MessageInstance_String_String
  WARN_UNSUPPORTED_SYSTEM_TYPE = new MessageInstance_String_String("113", "WARN_UNSUPPORTED_SYSTEM_TYPE", "Datastore \'{0}\' was skipped: the datastore system type \'{1}\' is not supported by ODI.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

	public static final MessageInstance_String_String_String
	DBG_WRONG_DATATYPE_CODE = new MessageInstance_String_String_String("115", "DBG_WRONG_DATATYPE_CODE", "Column \'{0}.{1}\' has a unsupported data type code \'{2}\'. ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "DEBUG", null);

	public static final MessageInstance_String_String_String
	DBG_DATATYPE_CHANGED = new MessageInstance_String_String_String("116", "DBG_DATATYPE_CHANGED", "Column \'{0}.{1}\' exporting: data type code \'{2}\' was changed to \'CHAR\'. ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "DEBUG", null);

	/**
	 * {0} and {1} each occur twice in this text, and each is filled from a single argument.
	 */
	public static final MessageInstance_String_String_String_String_int
	WARN_TEXT_CONSTANT_CHANGED = new MessageInstance_String_String_String_String_int("117", "WARN_TEXT_CONSTANT_CHANGED", "The {0} {1} was changed from \'{2}\' to \'{3}\' accordingly of ODI rules (Maximum {0} {1} length must be less than {4} symbols).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "int", "")}, "WARNING", null);

	public static final MessageInstance_String_String
	DBG_UNDEFINED_PK_DATASTORE = new MessageInstance_String_String("118", "DBG_UNDEFINED_PK_DATASTORE", "Exporting foreign key \'{0}\' error: FK refers to unknown PK datastore {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);

  /**
   * General debug message: {0} is free text, and {1} is shown quoted after "SOURCE:".
   */
  public static final MessageInstance_String_String
	DBG = new MessageInstance_String_String("121", "DBG", "{0}. SOURCE: \'{1}\'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);

  public static final MessageInstance_String_String
  WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE = new MessageInstance_String_String("122", "WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE", "Datastore \'{0}\' was skipped: the datastore system type \'{1}\' is not supported by bridge.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  // Runs after all literals above are initialized, so localizations cover the messages too
  static {
    ALL_LITERALS.add(MSG_START_EXPORTING);
    ALL_LITERALS.add(ERR_EXPORT_FAILED);
    ALL_LITERALS.add(WARN_UNKNOWN_DATASTORE_TYPE);
    ALL_LITERALS.add(WARN_CANT_ADD_FK_NONPK);
    ALL_LITERALS.add(WARN_CANT_ADD_DIFF_SZ_FK_PK);
    ALL_LITERALS.add(DBG_CANT_GET_COLUMNS);
    ALL_LITERALS.add(DBG_CANT_FK_PARENT);
    ALL_LITERALS.add(MSG_EXPORTING_DBTABLES);
    ALL_LITERALS.add(MSG_EXPORTING_FK);
    ALL_LITERALS.add(MSG_EXPORTING_FILES);
    ALL_LITERALS.add(MSG_EXPORTING_DBVIEWS);
    ALL_LITERALS.add(WARN_UNSUPPORTED_SYSTEM_TYPE);
    ALL_LITERALS.add(DBG_WRONG_DATATYPE_CODE);
    ALL_LITERALS.add(DBG_DATATYPE_CHANGED);
    ALL_LITERALS.add(WARN_TEXT_CONSTANT_CHANGED);
    ALL_LITERALS.add(DBG_UNDEFINED_PK_DATASTORE);
    ALL_LITERALS.add(DBG);
    ALL_LITERALS.add(WARN_BRIDGE_UNSUPPORTED_SYSTEM_TYPE);
    // Must stay the last statement, so that every add above runs before this call and the call
    // works on the complete list. The instance is created only to make this call.
    new MBE_ODI().loadLocalizations();
  }

}
