/*
 * Defines one localizable error message of the tools, whose global code is prefixed MIMB; the
 * static block registers it in ALL_LITERALS and then calls loadLocalizations on a throwaway
 * instance.
 */
package MITI.messages.Mimb;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Messages of the MIMB tools, with prefix "MIMB" and document id "Mimb".
 */
public class MIMB extends TextLiteralsCollection {
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MIMB";
	public static String prefix(){return PREFIX;}
	public String getPrefix(){return PREFIX;}
	protected String getDocumentId(){return "Mimb";}

	/**
	 * Message with one String parameter, which fills the {0} placeholder.
	 */
	public static class MessageInstance_String extends MessageLiteral{
		public MessageInstance_String(String code, String name, String defaultText, TextLiteralParameter[] parameters, String defaultLevel, PossibleCause[] possibleCauses) {
			super(code, name, defaultText, parameters, defaultLevel, possibleCauses);
		}
		@Override
		public String getGlobalCode(){return PREFIX + "_" + super.getGlobalCode();}
		public final String toString(String param0) {return createParameterizedText(new String[]{param0});}
		public final LogEvent generateLogEvent(Throwable trx,String param0){
			String message = createParameterizedText(new String[]{param0});
			LogEvent logEvent = new LogEvent(message, this.getLevel(), this.getGlobalCode(),null);
			logEvent.setParameters(new String[]{param0});
			// A null trx adds no stack trace; setParameters above keeps param0 apart from the
			// filled text.
			if (trx!=null) logEvent.setStackTrace(trx);
				return logEvent;
		}
		public final void log(MIRLogger logger, Throwable trx, String param0){logger.log(generateLogEvent(trx, param0));}
		/**
		 * The four log overloads all end in the three-argument one, with MIRLogger.getLogger() as
		 * the default logger and null as the default exception.
		 */
		public final void log(String param0){log(MIRLogger.getLogger(), null, param0);}
		public final void log(MIRLogger logger, String param0){log(logger, null, param0);}
		public final void log(Throwable trx, String param0){log(MIRLogger.getLogger(), trx, param0);}
		/**
		 * With param0 File and a base code of 1, this gives "[MIMB_1] The mandatory option 'File'
		 * has no valid value."
		 */
		public final String getMessage(String param0){return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{param0});}
	}
	/**
	 * ERROR level, with a single String parameter named 0 that fills {0}.
	 */
	public static final MessageInstance_String TOOL_INVALID_MANDATORY_OPTION =
	new MessageInstance_String("1","TOOL_INVALID_MANDATORY_OPTION","The mandatory option '{0}' has no valid value.",
	new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR",null);

	static{
		ALL_LITERALS.add(TOOL_INVALID_MANDATORY_OPTION);
		// Runs after the add, so the list is complete when loadLocalizations is called on this
		// throwaway instance.
		new MIMB().loadLocalizations();}
	protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
