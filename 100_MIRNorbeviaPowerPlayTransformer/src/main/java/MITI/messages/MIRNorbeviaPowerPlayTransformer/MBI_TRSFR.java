/*
 * Declares the text literals for one import bridge: a description, two bridge options with empty
 * defaults, and a set of log messages, each a static constant holding an enum constant, a key, a
 * template with numbered placeholders, parameter descriptors and a severity level. One nested
 * message class exists per parameter count (none, one, two, three). Each fills the template
 * through createParameterizedText, puts PREFIX in front of the global code, and wraps the text in
 * a LogEvent that is handed to a MIRLogger. The static block at the end adds every constant to
 * ALL_LITERALS in declaration order and then loads localizations; listAllTextLiterals returns that
 * same list.
 */
package MITI.messages.MIRNorbeviaPowerPlayTransformer;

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
 * Literals for bridge MIRNorbeviaPowerPlayTransformerImport.
 */
public class MBI_TRSFR extends TextLiteralsCollection{
	    
	/**
	 * Static, so it is shared by every instance. listAllTextLiterals returns this list itself
	 * rather than a copy, and the static block is the only code here that adds to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	/**
	 * Serves both as the collection prefix and as the first part of every message's global code,
	 * so changing it changes every code this class logs.
	 */
	private static final String PREFIX = "MBI_TRSFR";
	
	/**
	 * Static twin of getPrefix, so the prefix can be read without creating an instance.
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	public String getPrefix() {
		return PREFIX;
	}

	@Override
	protected String getDocumentId() {		
		// Document identifier returned to the base collection; it is a fixed string and differs
		// from PREFIX.
		return "MIRNorbeviaPowerPlayTransformerImport";	
	}

	/**
	 * Text literal without parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String aEnumConstant, String aKey, String template, TextLiteralParameter[] parameters)
		{
			super(aEnumConstant, aKey, template, parameters);
		}

		@Override
		final public String toString() {
			// The parameter array is empty because these literals take no placeholders.
			return createParameterizedText(new String[]{}); 
		}
	}
	
	// TEXT INSTANCES
	public static final TextInstance COGNOSPOWERPLAYTRANSFORMERIMPORT_DESCRIPTION = 
		new TextInstance(
			"NorbeviaPowerPlayTransformerImportDescription", 
			"COGNOSPOWERPLAYTRANSFORMERIMPORT_DESCRIPTION", 
			"The bridge relies on the IBM Norbevia Transformer OLE Automation API in order to import metadata. Therefore, IBM Norbevia Transformer must be properly installed on the machine executing this bridge.\n\nFor the bridge to work properly, TransformerSDK.dll must be available on the user's system (it is included as part of the Transformer installation)\n\n\nSUPPORT\n\nQ: How do I provide IBM Norbevia Transformer metadata to the support team to reproduce an issue?\nA: You need to locate your MDL and/or PYJ file and send it to support team.\n", 
			null);

	/**
	 * Empty-template literal whose only use here is as the default value passed to BP_FILE.
	 */
	public static final TextInstance BP_FILE_DEFAULT = 
		new TextInstance(
			"BP_FILE_DEFAULT", 
			"BP_FILE_DEFAULT", 
			"", 
			null);

	/**
	 * BP_FILE_DEFAULT is declared above, so it is already built when this constructor runs; static
	 * fields initialize in textual order.
	 */
	public static final BridgeOptionLiteral BP_FILE = 
		new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The path name of the Transformer Model Definition Language (MDL, PYJ) file to import.", null, BP_FILE_DEFAULT);

	public static final TextInstance BP_CONFIG_FILE_DEFAULT = 
		new TextInstance(
			"BP_CONFIG_FILE_DEFAULT", 
			"BP_CONFIG_FILE_DEFAULT", 
			"", 
			null);

	/**
	 * Paired with BP_CONFIG_FILE_DEFAULT in the same way BP_FILE is paired with BP_FILE_DEFAULT.
	 */
	public static final BridgeOptionLiteral BP_CONFIG_FILE = 
		new BridgeOptionLiteral("BP_CONFIG_FILE", "BP_CONFIG_FILE", "__Configuration file", "__Configuration file", "File", "Path to an XML import configuration file when the bridge is used inside Norbevia Content Manager bridge.", null, BP_CONFIG_FILE_DEFAULT);

	/**
	 * MessageInstance with one String parameter.
	 */
	public static class MessageInstance_String extends MessageLiteral 
	{
		public MessageInstance_String(String aEnumConstant, String aKey, String template, TextLiteralParameter[] parameters, String aLevel, PossibleCause[] possibleCauses)
		{
			super(aEnumConstant, aKey, template, parameters, aLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// Puts the collection prefix and an underscore in front of whatever code the base
			// class returns; a base code X becomes MBI_TRSFR_X. All four message classes repeat
			// this override.
			return MBI_TRSFR.PREFIX + "_" + super.getGlobalCode();
		}	
	
		public final String toString(String value)
		{
			// The single value is passed as the only array entry, so it fills placeholder {0} of
			// the template.
			return createParameterizedText(new String[]{value}); 
		}

		/**
		 * Builds the formatted text and the event in one step. The raw value is also stored on the
		 * event through setParameters, next to the formatted text. A null throwable is allowed:
		 * the stack trace is attached only when e is non-null.
		 */
		public final LogEvent generateLogEvent(Throwable e, String value)
		{
			String finalMessage = createParameterizedText(new String[]{value});
			final LogEvent logEvent = new LogEvent(finalMessage, this.getLevel(), this.getGlobalCode(), null);
			logEvent.setParameters(new String[]{value});
			if (e != null)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}

		/**
		 * Every other log overload of this class ends up here, so generateLogEvent is the only
		 * place the event is built.
		 */
		public final void log(final MIRLogger logger, Throwable e, String value)
		{
			logger.log(generateLogEvent(e, value)); 
		}

		public final void log(String value)
		{
			// Uses the logger from MIRLogger.getLogger(). The cast makes it explicit that the
			// overload taking a Throwable is the one called.
			log(MIRLogger.getLogger(), (Throwable)null, value);
		}

		public final void log(final MIRLogger logger, String value)
		{
			log(logger, (Throwable)null, value);
		}

		public final void log(Throwable e, String value)
		{
			log(MIRLogger.getLogger(), e, value);
		}

		/**
		 * Returns the code in brackets, a space, then the filled template. For example, with the
		 * value a.mdl the text after the bracket reads Cannot open model file 'a.mdl'.
		 */
		public final String getMessage(String value) {
			final StringBuilder sb = new StringBuilder();
			sb.append("[").append(getGlobalCode()).append("] ");
			sb.append(createParameterizedText(new String[]{value}));
			return sb.toString();
		}
}

	/**
	 * FATAL level with one placeholder holding the model file path.
	 */
	public static final MessageInstance_String E_UNABLE_TO_OPEN_INPUT_FILE = 
		new MessageInstance_String(
			"2", 
			"E_UNABLE_TO_OPEN_INPUT_FILE", 
			"Cannot open model file '{0}'", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", "")}, 
			"FATAL", null);

	/**
	 * MessageInstance with two String parameters.
	 */
	public static class MessageInstance_String_String extends MessageLiteral 
	{
		public MessageInstance_String_String(String aEnumConstant, String aKey, String template, TextLiteralParameter[] parameters, String aLevel, PossibleCause[] possibleCauses)
		{
			super(aEnumConstant, aKey, template, parameters, aLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MBI_TRSFR.PREFIX + "_" + super.getGlobalCode();
		}	
	
		public final String toString(String value, String value1)
		{
			// Argument order matters: value fills {0} and value1 fills {1}.
			return createParameterizedText(new String[]{value, value1}); 
		}

		public final LogEvent generateLogEvent(Throwable e, String value, String value1)
		{
			String finalMessage = createParameterizedText(new String[]{value, value1});
			final LogEvent logEvent = new LogEvent(finalMessage, this.getLevel(), this.getGlobalCode(), null);
			// Both raw values are stored in placeholder order alongside the formatted message.
			logEvent.setParameters(new String[]{value, value1});
			if (e != null)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}

		public final void log(final MIRLogger logger, Throwable e, String value, String value1)
		{
			// Sink for the other three log overloads of the two-parameter class.
			logger.log(generateLogEvent(e, value, value1)); 
		}

		public final void log(String value, String value1)
		{
			log(MIRLogger.getLogger(), (Throwable)null, value, value1);
		}

		public final void log(final MIRLogger logger, String value, String value1)
		{
			log(logger, (Throwable)null, value, value1);
		}

		public final void log(Throwable e, String value, String value1)
		{
			log(MIRLogger.getLogger(), e, value, value1);
		}

		public final String getMessage(String value, String value1) {
			final StringBuilder sb = new StringBuilder();
			sb.append("[").append(getGlobalCode()).append("] ");
			sb.append(createParameterizedText(new String[]{value, value1}));
			return sb.toString();
		}
}

	/**
	 * value is the error code for {0} and value1 is the message text for {1}; swapping them swaps
	 * the two positions in the output.
	 */
	public static final MessageInstance_String_String E_CANNOT_START_COGNOSTRANSFORMER = 
		new MessageInstance_String_String(
			"4", 
			"E_CANNOT_START_COGNOSTRANSFORMER", 
			"Could not initialize Norbevia Transformer API. Error code={0}. Message: {1}", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "")}, 
			"FATAL", null);

	/**
	 * STATUS level; the single value is the version string placed in {0}.
	 */
	public static final MessageInstance_String I_STARTED_COGNOSTRANSFORMER = 
		new MessageInstance_String(
			"5", 
			"I_STARTED_COGNOSTRANSFORMER", 
			"Started Norbevia Transformer version {0}", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", "")}, 
			"STATUS", null);

	/**
	 * Message with no parameters.
	 */	
	public static class MessageInstance extends MessageLiteral 
	{
		public MessageInstance(String aEnumConstant, String aKey, String template, TextLiteralParameter[] parameters, String aLevel, PossibleCause[] possibleCauses)
		{
			super(aEnumConstant, aKey, template, parameters, aLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MBI_TRSFR.PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		final public String toString() {
			// No placeholders, so the template is filled with an empty array and comes back with
			// nothing substituted.
			return createParameterizedText(new String[]{});
		}

		final public LogEvent generateLogEvent(Throwable e)
		{
			String finalMessage = createParameterizedText(new String[]{});
			// Unlike the classes that take parameters, this one never calls setParameters because
			// it has no values to record.
			final LogEvent logEvent = new LogEvent(finalMessage, this.getLevel(), this.getGlobalCode(), null);
			if (e != null)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}

		final public void log(final MIRLogger logger, Throwable e)
		{
			// All no-argument log variants go through here.
			logger.log(generateLogEvent(e)); 
		}

		final public void log()
		{
			log(MIRLogger.getLogger(), (Throwable)null);
		}

		final public void log(final MIRLogger logger)
		{
			log(logger, (Throwable)null);
		}

		final public void log(Throwable e)
		{
			log(MIRLogger.getLogger(), e);
		}

		final public String getMessage() {
			final StringBuilder sb = new StringBuilder();
			sb.append("[").append(getGlobalCode()).append("] ");
			sb.append(createParameterizedText(new String[]{}));
			return sb.toString();
		}
	}

	/**
	 * The three no-parameter STATUS messages below pass null for the parameter array because their
	 * templates have no placeholders.
	 */
	public static final MessageInstance I_IMPORTING_DATASOURCES = 
		new MessageInstance(
			"6", 
			"I_IMPORTING_DATASOURCES", 
			"Importing Data Sources...", 
			null,
			"STATUS", null);

	public static final MessageInstance I_IMPORTING_DIMENSIONS = 
		new MessageInstance(
			"7", 
			"I_IMPORTING_DIMENSIONS", 
			"Importing Dimensions, Levels and Hierarchies...", 
			null,
			"STATUS", null);

	public static final MessageInstance I_IMPORTING_MEASURES = 
		new MessageInstance(
			"8", 
			"I_IMPORTING_MEASURES", 
			"Importing Measures...", 
			null,
			"STATUS", null);

	/**
	 * WARNING level: {0} is the data source name and {1} is its type.
	 */
	public static final MessageInstance_String_String W_UNKNOWN_DATASOURCE_TYPE = 
		new MessageInstance_String_String(
			"9", 
			"W_UNKNOWN_DATASOURCE_TYPE", 
			"Unrecognized data source '{0}' of type '{1}': skipped.", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", "")}, 
			"WARNING", null);

	/**
	 * MessageInstance with three String parameters.
	 */
	public static class MessageInstance_String_String_String extends MessageLiteral 
	{
		public MessageInstance_String_String_String(String aEnumConstant, String aKey, String template, TextLiteralParameter[] parameters, String aLevel, PossibleCause[] possibleCauses)
		{
			super(aEnumConstant, aKey, template, parameters, aLevel, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MBI_TRSFR.PREFIX + "_" + super.getGlobalCode();
		}	
	
		public final String toString(String value, String value1, String value2)
		{
			// Three values map in order to {0}, {1} and {2}.
			return createParameterizedText(new String[]{value, value1, value2}); 
		}

		public final LogEvent generateLogEvent(Throwable e, String value, String value1, String value2)
		{
			String finalMessage = createParameterizedText(new String[]{value, value1, value2});
			final LogEvent logEvent = new LogEvent(finalMessage, this.getLevel(), this.getGlobalCode(), null);
			// Raw values are kept in the same order as the placeholders.
			logEvent.setParameters(new String[]{value, value1, value2});
			if (e != null)
			{
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}

		public final void log(final MIRLogger logger, Throwable e, String value, String value1, String value2)
		{
			// Sink for the other log overloads of the three-parameter class.
			logger.log(generateLogEvent(e, value, value1, value2)); 
		}

		public final void log(String value, String value1, String value2)
		{
			log(MIRLogger.getLogger(), (Throwable)null, value, value1, value2);
		}

		public final void log(final MIRLogger logger, String value, String value1, String value2)
		{
			log(logger, (Throwable)null, value, value1, value2);
		}

		public final void log(Throwable e, String value, String value1, String value2)
		{
			log(MIRLogger.getLogger(), e, value, value1, value2);
		}

		public final String getMessage(String value, String value1, String value2) {
			final StringBuilder sb = new StringBuilder();
			sb.append("[").append(getGlobalCode()).append("] ");
			sb.append(createParameterizedText(new String[]{value, value1, value2}));
			return sb.toString();
		}
}

	/**
	 * DEBUG level: {0} is the name, {1} the type, and {2} the source type.
	 */
	public static final MessageInstance_String_String_String D_IMPORTING_DATASOURCE = 
		new MessageInstance_String_String_String(
			"10", 
			"D_IMPORTING_DATASOURCE", 
			"Importing data source '{0}' of type '{1}', source type: '{2}'...", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", ""), 
				new TextLiteralParameter("1", "String", ""), 
				new TextLiteralParameter("2", "String", "")}, 
			"DEBUG", null);

	/**
	 * DEBUG level, with the dimension name in {0}.
	 */
	public static final MessageInstance_String D_IMPORTING_DIMENSION = 
		new MessageInstance_String(
			"11", 
			"D_IMPORTING_DIMENSION", 
			"Importing dimension '{0}'...", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", "")}, 
			"DEBUG", null);

	/**
	 * INFO-level literal with no parameters. Its toString gives the bare template, and getMessage
	 * adds the bracketed code in front.
	 */
	public static final MessageInstance MODEL_NATIVE_TYPE = 
		new MessageInstance(
			"12", 
			"MODEL_NATIVE_TYPE", 
			"IBM Norbevia Transformer Model", 
			null,
			"INFO", null);

	/**
	 * WARNING level: {0} holds the text of the configuration read failure.
	 */
	public static final MessageInstance_String WRN_EXCEPTION_DURING_CONFIG = 
		new MessageInstance_String(
			"13", 
			"WRN_EXCEPTION_DURING_CONFIG", 
			"Failed to read Transformer import configuration: '{0}'", 
			new TextLiteralParameter[]{
				new TextLiteralParameter("0", "String", "")}, 
			"WARNING", null);


	/*
	 *  Initialize the list of all TextLiterals for the purpose of localization.
	 */
	static
	{
		// This block runs after every static constant above has been initialized, so none of the
		// added entries are null. The order of additions is the order of the list.
		ALL_LITERALS.add(COGNOSPOWERPLAYTRANSFORMERIMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		// Option defaults go into the list next to their options, so defaults are localized too.
		ALL_LITERALS.add(BP_CONFIG_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_CONFIG_FILE);
		((ArrayList) ALL_LITERALS).add(E_UNABLE_TO_OPEN_INPUT_FILE);
		((ArrayList) ALL_LITERALS).add(E_CANNOT_START_COGNOSTRANSFORMER);
		((ArrayList) ALL_LITERALS).add(I_STARTED_COGNOSTRANSFORMER);
		((ArrayList) ALL_LITERALS).add(I_IMPORTING_DATASOURCES);
		((ArrayList) ALL_LITERALS).add(I_IMPORTING_DIMENSIONS);
		((ArrayList) ALL_LITERALS).add(I_IMPORTING_MEASURES);
		((ArrayList) ALL_LITERALS).add(W_UNKNOWN_DATASOURCE_TYPE);
		((ArrayList) ALL_LITERALS).add(D_IMPORTING_DATASOURCE);
		((ArrayList) ALL_LITERALS).add(D_IMPORTING_DIMENSION);
		((ArrayList) ALL_LITERALS).add(MODEL_NATIVE_TYPE);
		((ArrayList) ALL_LITERALS).add(WRN_EXCEPTION_DURING_CONFIG);	
		
		// Load the localized resources for the current locale
		(new MBI_TRSFR()).loadLocalizations();
	}

	/**
	 * Returns the static list the static block filled, so it holds every literal added there,
	 * including the option literals added through the raw ArrayList casts.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		// Return the list of all TextLiterals for the purpose of localization.
		return ALL_LITERALS;
	}
}
