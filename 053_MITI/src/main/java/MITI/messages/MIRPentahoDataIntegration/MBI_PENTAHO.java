/*
 * Declares the localizable texts for a Pentaho lineage import: a description, two bridge options
 * with empty defaults, and two error messages that each take one string argument. Each text is a
 * static constant, and the static block gathers them into one shared list in declaration order
 * before loading localizations through a throwaway instance. listAllTextLiterals returns that list
 * to the base collection. Message instances build their display text, global code and log events
 * from the same single argument.
 */
package MITI.messages.MIRPentahoDataIntegration;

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


public class MBI_PENTAHO extends TextLiteralsCollection
{
	/**
	 * Shared by all instances; it is filled only in the static block and returned as-is, not
	 * copied.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_PENTAHO";
	
	
	public static String prefix() {return PREFIX;}
	public String getPrefix() {return PREFIX;}
	
	/** The Documentation ID, used as main topic to be showed in the documentation */
	protected String getDocumentId() {return "MIRPentahoDataIntegrationImport";}
	
	/**
	 * toString renders through createParameterizedText with no arguments, so printing a constant
	 * yields its text.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String key, String name, String defaultText, TextLiteralParameter[] params)
		{
			super(key, name, defaultText, params);
		}
		
		public final @Override String toString()
		{
			return createParameterizedText();
		}
	}
	
	public static final TextInstance BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT_DESCRIPTION = new TextInstance("PentahoDataIntegrationImportDescription", "BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT_DESCRIPTION", " IMPORTING FROM PENTAHO graphml directory\n\nThis bridge reads Pentaho graphml directory and import latest graphmls. \n ",null);
	
	
	/**
	 * Empty default text, so the lineage directory option starts blank.
	 */
	public static final TextInstance BP_LINEAGE_DIR_DEFAULT = new TextInstance("BP_LINEAGE_DIR_DEFAULT", "BP_LINEAGE_DIR_DEFAULT", "",null);
	public static final BridgeOptionLiteral BP_LINEAGE_DIR = new BridgeOptionLiteral("BP_LINEAGE_DIR", "BP_LINEAGE_DIR", "Lineage directory", "Lineage directory", "Directory", "Path to root directory of lineage files.\n   \n", null, BP_LINEAGE_DIR_DEFAULT);
	public static final TextInstance BP_SELECTED_GRAPHML_DEFAULT = new TextInstance("BP_SELECTED_GRAPHML_DEFAULT", "BP_SELECTED_GRAPHML_DEFAULT", "",null);
	/**
	 * Its default is also empty, which its help text says means import all latest lineage files.
	 */
	public static final BridgeOptionLiteral BP_SELECTED_GRAPHML = new BridgeOptionLiteral("BP_SELECTED_GRAPHML", "BP_SELECTED_GRAPHML", "Content", "Content", "Repository_Subset", "Selected lineage files/folders to import. Leave empty to import all latest lineage files.\n   \n   \n", null, BP_SELECTED_GRAPHML_DEFAULT);
	
	
	
	
	
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String id, String name, String defaultText, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)
		{
			super(id, name, defaultText, params, level, possibleCauses);
		}
		
		/**
		 * getMessage and generateLogEvent both call this, so the "MBI_PENTAHO_" prefix appears in
		 * displayed messages and in log events alike.
		 */
		public @Override String getGlobalCode() 
		{
			return "MBI_PENTAHO_" + super.getGlobalCode();
		}
		
		public final String toString(String arg0)
		{
			return createParameterizedText(arg0);
		}
		
		public final LogEvent generateLogEvent(Throwable exception, String arg0)
		{
			// The event keeps the rendered text, level, prefixed code and the raw argument; a
			// stack trace is attached only when an exception is given, so null is accepted.
			String msg = createParameterizedText(arg0);
			LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[] { arg0 });
			if (exception != null)
				evt.setStackTrace(exception);
			return evt;
		}
		
		public final void log(MIRLogger logger, Throwable exception, String arg0)
		{
			logger.log(generateLogEvent(exception, arg0));
		}
		
		/**
		 * Overloads without a logger use MIRLogger.getLogger(), and those without an exception
		 * pass null, so every path ends in generateLogEvent.
		 */
		public final void log(String arg0)
		{
			log(MIRLogger.getLogger(), (Throwable)null, arg0);
		}
		
		public final void log(MIRLogger logger, String arg0)
		{
			log(logger, (Throwable)null, arg0);
		}
		
		public final void log(Throwable exception, String arg0)
		{
			log(MIRLogger.getLogger(), exception, arg0);
		}
		
		public final String getMessage(String arg0)
		{
			// For ERR_SOURCE_NODE_IS_NOT_SUPPORTED with "e1", the result is the bracketed prefixed
			// code, a space, then the default text rendered with "e1" as its one argument.
			return "["+getGlobalCode()+"] " + createParameterizedText(arg0);
		}
	}
	
	/**
	 * Ids "1" and "2" go to the base class with level "ERROR"; each declares one String parameter
	 * named "0", matching {0} in the text.
	 */
	public static final MessageInstance_String ERR_TARGET_NODE_IS_NOT_SUPPORTED = new MessageInstance_String("1", "ERR_TARGET_NODE_IS_NOT_SUPPORTED", "Target node type is not supported. Edge {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	public static final MessageInstance_String ERR_SOURCE_NODE_IS_NOT_SUPPORTED = new MessageInstance_String("2", "ERR_SOURCE_NODE_IS_NOT_SUPPORTED", "Source node type is not supported. Edge {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	
	static {
		ALL_LITERALS.add(BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_LINEAGE_DIR_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_LINEAGE_DIR);
		ALL_LITERALS.add(BP_SELECTED_GRAPHML_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_SELECTED_GRAPHML);
		((ArrayList) ALL_LITERALS).add(ERR_TARGET_NODE_IS_NOT_SUPPORTED);
		((ArrayList) ALL_LITERALS).add(ERR_SOURCE_NODE_IS_NOT_SUPPORTED);
		
		// Runs after every add, so localizations load against the complete list.
		new MBI_PENTAHO().loadLocalizations();
	}

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
