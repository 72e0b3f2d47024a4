/*
 * Holds the localizable texts for an import bridge that reads a single XML file: seven description
 * texts, one for the bridge and the rest for variants named after other tools, plus a file option
 * and a miscellaneous option, each with a default text, and one STATUS log message. Class
 * initialization creates the constants in declaration order, and the static block then appends all
 * twelve to ALL_LITERALS before calling loadLocalizations on a throwaway instance. MessageInstance
 * adds this class's prefix to its global code and builds LogEvent objects for an MIRLogger, so log
 * output from this collection is told apart from collections sharing the same message keys.
 */
package MITI.messages.MIRMetaIntegrationXml;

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

@SuppressWarnings({"unused","hiding","synthetic-access"})
public class MBI_MIXML extends TextLiteralsCollection{

	// Static so MessageInstance.getGlobalCode can reach it without an instance; getPrefix returns
	// the same value through an instance.
	public static String prefix(){
		return "MBI_MIXML";
	}
	
	public String getPrefix(){
		return prefix();
	}
	
	// Document identifier for the inherited collection, kept as a separate string from the prefix
	// used in global codes.
	protected String getDocumentId(){
		return "MIRMetaIntegrationXmlImport";
	}
	
	// Text literal without a level or logging; toString renders it with an empty argument array,
	// so no caller-supplied values are substituted.
	public static class TextInstance extends ParameterizedTextLiteral{
		
		public TextInstance(final String key,final String globalCodeKey,final String text,final TextLiteralParameter[] parameters){
			super(key,globalCodeKey,text,parameters);
		}
		
		public final String toString(){
			return createParameterizedText(new String[0]);
		}
		
	}

	// Must be declared before the literals and the static block, because static initializers run
	// top to bottom and the block adds to this list; listAllTextLiterals returns it directly.
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	// The description texts that follow have no Javadoc but are built like the documented ones: a
	// lookup key, a global code key and no parameters.
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_IMPORT_DESCRIPTION = new TextInstance(
		"MetaIntegrationXmlAdaptiveRepositoryFoundationImportDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_IMPORT_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION = new TextInstance(
		"MetaIntegrationXmlImportDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASDATAINTEGRATIONSTUDIO_DESCRIPTION = new TextInstance(
		"SasDataIntegrationStudioDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASDATAINTEGRATIONSTUDIO_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASINFORMATIONMAPSTUDIO_DESCRIPTION = new TextInstance(
		"SasInformationMapStudioDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASINFORMATIONMAPSTUDIO_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMANAGEMENTCONSOLE_DESCRIPTION = new TextInstance(
		"SasManagementConsoleDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMANAGEMENTCONSOLE_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATASERVER_DESCRIPTION = new TextInstance(
		"SasMetadataServerDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATASERVER_DESCRIPTION"
		,""
		,null
	);
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATAMANAGER_DESCRIPTION = new TextInstance(
		"SasMetadataManagerDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATAMANAGER_DESCRIPTION"
		,""
		,null
	);
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * ""<br/>
	 * <br/>
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance(
		"BP_FILE_DEFAULT"
		,"BP_FILE_DEFAULT"
		,""
		,null
	);
	
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * "File"<br/>
	 * <br/>
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
		"BP_FILE"
		,"BP_FILE"
		,"File"
		,"File"
		,"File"
		,"The bridge reads an XML file, which is an XMI representation of an MIR model."
		,null
		,BP_FILE_DEFAULT
	);
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * ""<br/>
	 * <br/>
	 */
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
		"BP_MISCELLANEOUS_DEFAULT"
		,"BP_MISCELLANEOUS_DEFAULT"
		,""
		,null
	);
	
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * "Miscellaneous"<br/>
	 * <br/>
	 */
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
		"BP_MISCELLANEOUS"
		,"BP_MISCELLANEOUS"
		,"Miscellaneous"
		,"Miscellaneous"
		,"String"
		,"Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G \n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n "
		,null
		,BP_MISCELLANEOUS_DEFAULT
	);
	public static class MessageInstance extends MessageLiteral{
		
		public MessageInstance(final String id,final String globalCodeKey,final String text,final TextLiteralParameter[] parameters,final String level,final PossibleCause[] possibleCauses){
			super(id,globalCodeKey,text,parameters,level,possibleCauses);
		}
		
		/**
		 * Joins the class prefix and an underscore to the inherited code, so PROCESSING here
		 * yields MBI_MIXML_PROCESSING rather than the MBI_MIMMXML form used by the sibling
		 * collection.
		 */
		public String getGlobalCode(){
			return MBI_MIXML.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(){
			return createParameterizedText(new String[0]);
		}
		
		/**
		 * The event carries the argument-free text, the level from construction and the prefixed
		 * code; the stack trace is set only when the cause is non-null.
		 */
		public final LogEvent generateLogEvent(final Throwable cause){
			final String message = this.createParameterizedText(new String[0]);
			final LogEvent evt = new LogEvent(
				message
				,getLevel()
				,getGlobalCode()
				,null
			);
			if(cause != null){
				evt.setStackTrace(cause);
			}
			return evt;
		}
		
		/**
		 * All three shorter log overloads delegate here, using MIRLogger.getLogger() when no
		 * logger is given and null when no cause is given.
		 */
		public final void log(final MIRLogger logger,final Throwable cause){
			logger.log(generateLogEvent(cause));
		}
		
		public final void log(){
			log(MIRLogger.getLogger(),null);
		}
		
		public final void log(final MIRLogger logger){
			log(logger,null);
		}
		
		public final void log(final Throwable cause){
			log(MIRLogger.getLogger(),cause);
		}
		
		/**
		 * Produces the bracketed prefixed code, a space, then the rendered text, e.g.
		 * [MBI_MIXML_PROCESSING] followed by the PROCESSING text.
		 */
		public final String getMessage(){
			return "[" + getGlobalCode() + "] " + this.createParameterizedText(new String[0]);
		}
		
	}

	/**
	 * <B><U>Context:</U></B><br/>
	 * Log message<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * "Processing..."<br/>
	 * <br/>
	 */
	public static final MessageInstance PROCESSING = new MessageInstance(
		"1"
		,"PROCESSING"
		,"Processing..."
		,null
		,"STATUS"
		,null // Possible causes
	);

	static {
		// Insertion order defines list order, and any constant left out of this block is absent
		// from listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASDATAINTEGRATIONSTUDIO_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASINFORMATIONMAPSTUDIO_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMANAGEMENTCONSOLE_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATASERVER_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT_SASMETADATAMANAGER_DESCRIPTION);
		// Each option's default text is added just before its option, mirroring the declaration
		// order.
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(PROCESSING);
		// Called only after all twelve literals have been added, so it always works on the
		// complete list.
		new MBI_MIXML().loadLocalizations();
	}
	
	// Returns the shared static list itself, so changes a caller makes to it affect every later
	// caller.
	protected ArrayList<TextLiteral> listAllTextLiterals(){
		return ALL_LITERALS;
	}
	
}
