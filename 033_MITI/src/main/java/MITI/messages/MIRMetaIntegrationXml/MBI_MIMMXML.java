/*
 * Holds the localizable texts for an import bridge that reads a directory of XML files: a
 * description, two bridge options each paired with a default text, and two log messages. Class
 * initialization builds each constant in declaration order. The static block then appends them all
 * to ALL_LITERALS and calls loadLocalizations on a throwaway instance. MessageInstance prefixes
 * its global code with this class's prefix and turns itself into LogEvent objects sent to an
 * MIRLogger.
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
public class MBI_MIMMXML extends TextLiteralsCollection{

	// Static so the nested MessageInstance can build global codes without an instance of the
	// collection; getPrefix exposes the same value through an instance.
	public static String prefix(){
		return "MBI_MIMMXML";
	}
	
	public String getPrefix(){
		return prefix();
	}
	
	protected String getDocumentId(){
		return "MIRMetaIntegrationMultiModelXmlImport";
	}
	
	// Text literal with no level or logging; toString renders it with an empty argument array, so
	// no caller-supplied values are substituted.
	public static class TextInstance extends ParameterizedTextLiteral{
		
		public TextInstance(final String key,final String globalCodeKey,final String text,final TextLiteralParameter[] parameters){
			super(key,globalCodeKey,text,parameters);
		}
		
		public final String toString(){
			return createParameterizedText(new String[0]);
		}
		
	}

	// Declared before every literal and filled only by the static block, so it exists and is
	// complete before loadLocalizations runs; listAllTextLiterals returns this same list, not a
	// copy.
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * ""<br/>
	 * <br/>
	 */
	public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION = new TextInstance(
		"MetaIntegrationMultiModelXmlImportDescription"
		,"BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION"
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
	public static final TextInstance BP_DIRECTORY_DEFAULT = new TextInstance(
		"BP_DIRECTORY_DEFAULT"
		,"BP_DIRECTORY_DEFAULT"
		,""
		,null
	);
	
	/**
	 * <B><U>Context:</U></B><br/>
	 * (no context is provided)<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * "Directory"<br/>
	 * <br/>
	 */
	public static final BridgeOptionLiteral BP_DIRECTORY = new BridgeOptionLiteral(
		"BP_DIRECTORY"
		,"BP_DIRECTORY"
		,"Directory"
		,"Directory"
		,"Directory"
		,"The bridge reads a directory of XML files, which are an XMI representation of a MIR model."
		,null
		,BP_DIRECTORY_DEFAULT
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
		 * Prepends the class prefix and an underscore, so an inherited code of PROCESSING becomes
		 * MBI_MIMMXML_PROCESSING, distinct from the same key in other collections.
		 */
		public String getGlobalCode(){
			return MBI_MIMMXML.prefix() + "_" + super.getGlobalCode();
		}
		
		public final String toString(){
			return createParameterizedText(new String[0]);
		}
		
		/**
		 * Uses the argument-free text, the construction-time level and the prefixed global code; a
		 * stack trace is attached only for a non-null cause.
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
		 * Every other log overload ends here; the forms without a logger use MIRLogger.getLogger()
		 * and those without a cause pass null.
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
		 * Gives the bracketed prefixed code, a space, then the text, e.g. [MBI_MIMMXML_PROCESSING]
		 * before the PROCESSING text.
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
	/**
	 * <B><U>Context:</U></B><br/>
	 * Log message<br/>
	 * <br/>
	 * <B><U>En: English text</U></B><br/>
	 * "There is no data"<br/>
	 * <br/>
	 */
	public static final MessageInstance NO_DATA = new MessageInstance(
		"2"
		,"NO_DATA"
		,"There is no data"
		,null
		,"ERROR"
		,null // Possible causes
	);

	static {
		// The order of these calls fixes the list order; a constant not added here is missing from
		// listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONMULTIMODELXML_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DIRECTORY_DEFAULT);
		ALL_LITERALS.add(BP_DIRECTORY);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(PROCESSING);
		ALL_LITERALS.add(NO_DATA);
		// Runs only after all seven literals are in the list, so it never sees a partly filled
		// collection.
		new MBI_MIMMXML().loadLocalizations();
	}
	
	protected ArrayList<TextLiteral> listAllTextLiterals(){
		return ALL_LITERALS;
	}
	
}
