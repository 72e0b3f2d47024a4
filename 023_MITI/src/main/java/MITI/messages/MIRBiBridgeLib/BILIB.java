/*
 * Holds the message catalogue for the MIRBiBridgeLib document: each public static field is a coded
 * literal with a level and a text pattern, built through one of two nested classes that differ
 * only in how many String arguments they take. Callers format a literal with toString or
 * getMessage, or turn it into a LogEvent and log it. The static block at the end adds the literals
 * to ALL_LITERALS, which listAllTextLiterals hands to the base collection, and then loads
 * localized texts.
 */
package MITI.messages.MIRBiBridgeLib;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class BILIB extends TextLiteralsCollection
{
	/**
	 * Declared before the literal fields so the list already exists when the static block at the
	 * end fills it, since Java runs static initializers in textual order.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	private static final String PREFIX = "BILIB";

	/**
	 * For messages whose pattern has two placeholders; param0 and param1 are passed in that order,
	 * matching {0} and {1}.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, name, pattern, parameters, level, possibleCauses);
		}
		
		/**
		 * Uses the same "BILIB" text that prefix and getPrefix return, so the three must be kept
		 * in step.
		 */
		public String getGlobalCode() 
		{
			return "BILIB_" + super.getGlobalCode();
		}
		
		public final String toString(String param0, String param1)
		{
			return createParameterizedText(new String[] { param0, param1 });
		}
		
		/**
		 * Builds the text and the event from the same two arguments, and also stores the raw
		 * values on the event as its parameters.
		 */
		public final LogEvent generateLogEvent(Throwable t, String param0, String param1)
		{
			String text = createParameterizedText(new String[] { param0, param1 });
			LogEvent le = new LogEvent(text, getLevel(), getGlobalCode(), null);
			String[] params = { param0, param1 };
			le.setParameters(params);
			// A null Throwable leaves the event without a stack trace.
			if (t != null) 
			{
				le.setStackTrace(t);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable t, String param0, String param1)
		{
			LogEvent le = generateLogEvent(t, param0, param1);
			logger.log(le);
		}
		
		/**
		 * Overloads without a logger use MIRLogger.getLogger(), and those without a Throwable pass
		 * null, so no stack trace is set.
		 */
		public final void log(String param0, String param1)
		{
			log(MIRLogger.getLogger(), null, param0, param1);
		}
		
		public final void log(MIRLogger logger, String param0, String param1)
		{
			log(logger, null, param0, param1);
		}
		
		public final void log(Throwable t, String param0, String param1)
		{
			log(MIRLogger.getLogger(), t, param0, param1);
		}
		
		/**
		 * The result is "[", the global code, "] ", then the filled pattern.
		 */
		public final String getMessage(String param0, String param1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param0, param1 });
		}
	}
	
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
	
	public static String prefix()
	{
		return "BILIB";
	}
	
	/**
	 * Its pattern has no placeholders, so it uses MessageInstance and takes no arguments.
	 */
	public static final MessageInstance STS_BI_SUMMARIZER = new MessageInstance("4", "STS_BI_SUMMARIZER", "Generating summary connection models...", null, "STATUS", null);
	
	public String getPrefix()
	{
		return "BILIB";
	}
	
	protected String getDocumentId()
	{
		return "MIRBiBridgeLib";
	}
	
	/**
	 * For messages with no placeholders; formatting always passes an empty argument array.
	 */
	public static class MessageInstance extends MessageLiteral
	{
		public MessageInstance(String code, String name, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(code, name, pattern, parameters, level, possibleCauses);
		}
		
		public String getGlobalCode() 
		{
			return "BILIB_" + super.getGlobalCode();
		}
		
		public final String toString()
		{
			return createParameterizedText(new String[0]);
		}
		
		public final LogEvent generateLogEvent(Throwable t)
		{
			String text = createParameterizedText(new String[0]);
			LogEvent le = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (t != null) 
			{
				le.setStackTrace(t);
			}
			return le;
		}
		
		public final void log(MIRLogger logger, Throwable t)
		{
			LogEvent le = generateLogEvent(t);
			logger.log(le);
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
		
		public final String getMessage()
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}
	
	/**
	 * Arguments are the local code, the name, the pattern, one String parameter descriptor per
	 * placeholder, the level and no possible causes.
	 */
	public static final MessageInstance_String_String WRN_SYSTEM_TYPE = new MessageInstance_String_String("3", "WRN_SYSTEM_TYPE", "Missing system type on connection model '{0}' will bet set to '{1}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	
	public static final MessageInstance_String_String ERR_STORE_TYPE = new MessageInstance_String_String("1", "ERR_STORE_TYPE", "Connection model '{0}' and store connection '{1}' have different store types", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
	
	public static final MessageInstance_String_String WRN_STORE_TYPE = new MessageInstance_String_String("2", "WRN_STORE_TYPE", "Changing store type of connection model '{0}' to match store connection '{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "WARNING", null);
	
	// Registers all literals once they are created, then loads their localized texts.
	static
	{
		// A literal left out of this list is not returned by listAllTextLiterals, even though its
		// field exists.
		ALL_LITERALS.add(ERR_STORE_TYPE);
		ALL_LITERALS.add(WRN_STORE_TYPE);
		ALL_LITERALS.add(WRN_SYSTEM_TYPE);
		ALL_LITERALS.add(STS_BI_SUMMARIZER);
		new BILIB().loadLocalizations();
	}
}
