/*
 * Defines the message catalogue for a Query Studio report import bridge as shared static text
 * literals. These are three empty default texts, three bridge option definitions and seven log
 * messages. Every literal is registered in one static list, which the static initializer fills
 * before calling loadLocalizations. The two nested message classes turn a template into log events
 * or formatted strings, and every log overload funnels into a single method that builds the event.
 */
package MITI.messages.MIRNorbeviaRnQueryStudio;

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

public class MBI_CQS extends TextLiteralsCollection {
	/**
	 * Filled once by the static block below. listAllTextLiterals returns this same list instead of
	 * a copy.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	private static final String PREFIX = "MBI_CQS";

	/**
	 * Static twin of getPrefix, so callers can read the prefix without creating an instance.
	 */
	public static String prefix() {
		return PREFIX;
	}

	public String getPrefix() {
		return PREFIX;
	}

	protected String getDocumentId() {
		return "MIRNorbeviaRnQueryStudioImport";
	}

	/**
	 * Literal that takes no arguments. toString renders it with an empty argument array.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(final String key, final String name, final String text, final TextLiteralParameter[] parameters) {
			super(key, name, text, parameters);
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}
	}

	/**
	 * The empty text and null parameters here, as in the three *_DEFAULT literals, give a literal
	 * that has no placeholders.
	 */
	public static final TextInstance BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION = new TextInstance("NorbeviaRnQueryStudioImportDescription", "BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION", "", null);

	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * The last argument links each option to its matching *_DEFAULT literal. Each default is
	 * declared just above its option so it exists before the option is built.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify the Query Studio XML file to import.\n\nTo create this file from inside Query Studio, use 'Tools->Copy Report to Clipboard', paste into empty file, and save with .xml extension. ", null, BP_FILE_DEFAULT);

	public static final TextInstance BP_MODEL_NAME_DEFAULT = new TextInstance("BP_MODEL_NAME_DEFAULT", "BP_MODEL_NAME_DEFAULT", "", null);

	public static final BridgeOptionLiteral BP_MODEL_NAME = new BridgeOptionLiteral("BP_MODEL_NAME", "BP_MODEL_NAME", "Model name", "Model name", "String", "Type the name of the reporting model. Report Studio XML files do not contain the model name. If you do not type a name, the file name is used as the model name.", null, BP_MODEL_NAME_DEFAULT);

	public static final TextInstance BP_PACKAGE_FILE_DEFAULT = new TextInstance("BP_PACKAGE_FILE_DEFAULT", "BP_PACKAGE_FILE_DEFAULT", "", null);

	public static final BridgeOptionLiteral BP_PACKAGE_FILE = new BridgeOptionLiteral("BP_PACKAGE_FILE", "BP_PACKAGE_FILE", "__Package file", "__Package file", "File", "Specify here the path to a MIR XMI file.\n\nThis file should correspond to the published Framework Manager Package this report depends on.\n\nThe bridge uses this file to understand lineage dependancies between the report and the published package. ", null, BP_PACKAGE_FILE_DEFAULT);

	/**
	 * Message template with exactly one string argument, slot 0. Every helper wraps the single
	 * argument in a one-element array.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(final String key, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
			super(key, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// Adds the catalogue prefix to the inherited code. Both getMessage and generated log
			// events use this prefixed form.
			return "MBI_CQS_" + super.getGlobalCode();
		}

		public final String toString(final String param_0) {
			return createParameterizedText(new String[] { param_0 });
		}

		/**
		 * The exception is optional. A null exception yields an event without a stack trace rather
		 * than failing.
		 */
		public final LogEvent generateLogEvent(final Throwable exception, final String param_0) {
			final String text = createParameterizedText(new String[] { param_0 });

			final LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// Stores the raw argument next to the rendered text, so the event carries both.
			event.setParameters(new String[] { param_0 });
			if (exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}

		/**
		 * Every other log overload delegates here. Changing how events are emitted only needs this
		 * one method.
		 */
		public final void log(final MIRLogger logger, final Throwable exception, final String param_0) {
			logger.log(generateLogEvent(exception, param_0));
		}

		/**
		 * Without an explicit logger, the logger from MIRLogger.getLogger() is used.
		 */
		public final void log(final String param_0) {
			log(MIRLogger.getLogger(), null, param_0);
		}

		public final void log(final MIRLogger logger, final String param_0) {
			log(logger, null, param_0);
		}

		public final void log(final Throwable exception, final String param_0) {
			log(MIRLogger.getLogger(), exception, param_0);
		}

		/**
		 * Builds "[" + prefixed global code + "] " + rendered text. For example,
		 * REPORT_NO_COLUMNS.getMessage("Sales") gives the bracketed code followed by the template
		 * rendered with "Sales" as parameter 0.
		 */
		public final String getMessage(final String param_0) {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { param_0 });
		}
	}

	/**
	 * The key "1" becomes part of the global code through getGlobalCode. The TextLiteralParameter
	 * declares slot 0 as a String.
	 */
	public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String("1", "OBJECT_NOT_FOUND", "Could not find referenced object {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	/**
	 * Same structure as MessageInstance_String but without arguments. Every rendering passes an
	 * empty array, and no parameters are set on the event.
	 */
	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(final String key, final String name, final String text, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
			super(key, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return "MBI_CQS_" + super.getGlobalCode();
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[0]);
		}

		/**
		 * Unlike the one-argument variant, no setParameters call is made, because there is nothing
		 * to store.
		 */
		public final LogEvent generateLogEvent(final Throwable exception) {
			final String text = createParameterizedText(new String[0]);

			final LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (exception != null) {
				event.setStackTrace(exception);
			}
			return event;
		}

		public final void log(final MIRLogger logger, final Throwable exception) {
			logger.log(generateLogEvent(exception));
		}

		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void log(final MIRLogger logger) {
			log(logger, null);
		}

		public final void log(final Throwable exception) {
			log(MIRLogger.getLogger(), exception);
		}

		public final String getMessage() {
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
		}
	}

	/**
	 * Status-level progress messages. POST_PROCESSING, IMPORTING_MODEL and
	 * PARSING_REPORT_EXPRESSIONS have null parameters, since their text has no placeholders.
	 */
	public static final MessageInstance POST_PROCESSING = new MessageInstance("3", "POST_PROCESSING", "Post-processing the imported report...", null, "STATUS", null);

	public static final MessageInstance IMPORTING_MODEL = new MessageInstance("4", "IMPORTING_MODEL", "Importing the report...", null, "STATUS", null);

	public static final MessageInstance PARSING_REPORT_EXPRESSIONS = new MessageInstance("8", "PARSING_REPORT_EXPRESSIONS", "Processing the report expressions...", null, "STATUS", null);

	/**
	 * The only FATAL level message in this catalogue.
	 */
	public static final MessageInstance NOT_NORBEVIA_XML = new MessageInstance("9", "NOT_NORBEVIA_XML", "The file is not a Norbevia QueryStudio XML", null, "FATAL", null);

	/**
	 * Shares key numbering with OBJECT_NOT_FOUND but uses key "13". Parameter 0 is the report name
	 * placed inside the quotes.
	 */
	public static final MessageInstance_String REPORT_NO_COLUMNS = new MessageInstance_String("13", "REPORT_NO_COLUMNS", "Report '{0}' does not have columns. It will not have external links", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

	static {
		// Registration order follows declaration order. A new literal must be added here as well
		// as declared, or it is left out of the list returned by listAllTextLiterals.
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNQUERYSTUDIO_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_MODEL_NAME_DEFAULT);
		ALL_LITERALS.add(BP_MODEL_NAME);
		ALL_LITERALS.add(BP_PACKAGE_FILE_DEFAULT);
		ALL_LITERALS.add(BP_PACKAGE_FILE);
		ALL_LITERALS.add(OBJECT_NOT_FOUND);
		ALL_LITERALS.add(POST_PROCESSING);
		ALL_LITERALS.add(IMPORTING_MODEL);
		ALL_LITERALS.add(PARSING_REPORT_EXPRESSIONS);
		ALL_LITERALS.add(NOT_NORBEVIA_XML);
		ALL_LITERALS.add(REPORT_NO_COLUMNS);

		// Runs on a throwaway instance after all thirteen literals are registered, so the full
		// list is present when loadLocalizations runs.
		new MBI_CQS().loadLocalizations();
	}

	/**
	 * Returns the shared static list, so every instance exposes the same thirteen literals.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
