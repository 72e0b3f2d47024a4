/*
 * Defines the message and text literals for the summary utility as static instances of nested
 * literal classes, each built from a count, a name, a default text with {n} placeholders,
 * parameter descriptors and, for messages, a level. The three MessageLiteral subclasses differ
 * only in how many String arguments they take (none, one or two). Each turns its arguments into
 * text through createParameterizedText, prefixes its global code with "SUMMY_", and builds a
 * LogEvent that its log overloads pass to a given or default MIRLogger. The static block registers
 * every literal in ALL_LITERALS, which listAllTextLiterals hands to the base collection, and then
 * calls loadLocalizations on a new instance.
 */
package MITI.messages.MIRSummaryUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class SUMMY extends TextLiteralsCollection {

	/**
	 * Shared registry filled once by the static block below. It is declared before the literal
	 * fields, so it is already non-null when the block adds to it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * The nested classes repeat the literal "SUMMY" in getGlobalCode rather than reading this
     * field, so a change here must be mirrored there.
     */
    private static final String PREFIX = "SUMMY";

    /**
     * Static form of getPrefix, for callers that have no instance.
     */
    public static String prefix() {
		return PREFIX;
	}
	public String getPrefix() {
		return PREFIX;
	}

    @Override
    protected String getDocumentId() {
        return "MIRSummaryUtil";
    }


    /**
     * Message literal whose default text has a single {0} placeholder.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(final String pCount, final String pName, final String pDefaultText,
                                             final TextLiteralParameter[] pParameters, final String pLevel, final PossibleCause[] pPossibleCauses) {
            super(pCount, pName, pDefaultText, pParameters, pLevel, pPossibleCauses);
        }
        @Override
        public String getGlobalCode() {
            // Wraps whatever code the base class builds, so every code from this collection starts
            // with "SUMMY_".
            return "SUMMY" + "_" + super.getGlobalCode();
        }

        /**
         * Overloads Object.toString rather than overriding it, so string concatenation does not
         * fill the placeholder. With the default text,
         * ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY.toString("X") yields "Missed feature 'X'
         * while calculating summary map."
         */
        public final String toString(String p0) {
            return createParameterizedText(
            new String[] {p0});
        }

        /**
         * The event carries the filled text, this literal's level and prefixed code, plus the raw
         * argument so the placeholder value stays available apart from the text.
         */
        public final LogEvent generateLogEvent(Throwable pException, String p0) {
            String message = createParameterizedText( new String[] {p0});
            LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(new String[] {p0});
            // The log overloads that take no exception pass null here, and then no stack trace is
            // attached.
            if (pException != null) {
                logEvent.setStackTrace(pException);
            }
            return logEvent;
        }

        /**
         * Every other log overload ends here, so this is the only place an event reaches a logger.
         */
        public final void log(MIRLogger pMIRLogger, Throwable pException, String p0) {
            pMIRLogger.log(generateLogEvent(pException, p0));
        }

        /**
         * Uses the logger returned by MIRLogger.getLogger().
         */
        public final void log(String p0) {
            this.log(MIRLogger.getLogger(), null, p0);
        }

        public final void log(MIRLogger pMIRLogger, String p0) {
            this.log(pMIRLogger, null, p0);
        }

        public final void log(Throwable pException, String p0) {
            this.log(MIRLogger.getLogger(), pException, p0);
        }

        /**
         * Same text as toString, led by the bracketed code, e.g. "[<code>] Missed feature 'X'
         * while calculating summary map."
         */
        public final String getMessage(String p0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] {p0});
        }

    }
    // ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY (p0 - String): /Missed feature '{0}' while calculating summary map./
    public static final MessageInstance_String ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY = new MessageInstance_String          ("20", "ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY", "Missed feature '{0}' while calculating summary map."		,
          new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          }
          , "FATAL"
          , null
          );


    /**
     * Two-placeholder variant. The arguments fill {0} and {1} in the order given.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(final String pCount, final String pName, final String pDefaultText,
                                             final TextLiteralParameter[] pParameters, final String pLevel, final PossibleCause[] pPossibleCauses) {
            super(pCount, pName, pDefaultText, pParameters, pLevel, pPossibleCauses);
        }
        @Override
        public String getGlobalCode() {
            return "SUMMY" + "_" + super.getGlobalCode();
        }

        /**
         * For ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE with the default text,
         * toString("A", "B") gives "Model connection 'A' contains or refers to unsupported object:
         * 'B'".
         */
        public final String toString(String p0 , String p1) {
            return createParameterizedText(
            new String[] {p0, p1});
        }

        public final LogEvent generateLogEvent(Throwable pException, String p0 , String p1) {
            String message = createParameterizedText( new String[] {p0, p1});
            LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
            // The parameter array keeps the same order as the placeholders.
            logEvent.setParameters(new String[] {p0, p1});
            if (pException != null) {
                logEvent.setStackTrace(pException);
            }
            return logEvent;
        }

        public final void log(MIRLogger pMIRLogger, Throwable pException, String p0 , String p1) {
            pMIRLogger.log(generateLogEvent(pException, p0, p1));
        }

        public final void log(String p0 , String p1) {
            this.log(MIRLogger.getLogger(), null, p0, p1);
        }

        public final void log(MIRLogger pMIRLogger, String p0 , String p1) {
            this.log(pMIRLogger, null, p0, p1);
        }

        public final void log(Throwable pException, String p0 , String p1) {
            this.log(MIRLogger.getLogger(), pException, p0, p1);
        }

        public final String getMessage(String p0 , String p1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] {p0, p1});
        }

    }
    // ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE (p0 - String, p1 - String): /Model connection '{0}' contains or refers to unsupported object: '{1}'/
    public static final MessageInstance_String_String ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE = new MessageInstance_String_String          ("30", "ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE", "Model connection '{0}' contains or refers to unsupported object: '{1}'"		,
          new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""),
          }
          , "ERROR"
          , null
          );

    // WRN_SUMMARY_EXPRESSION_ISSUE (p0 - String): /Failed to build complete summary expression for {0}. Please contact Vendorco technical support./
    public static final MessageInstance_String WRN_SUMMARY_EXPRESSION_ISSUE = new MessageInstance_String          ("40", "WRN_SUMMARY_EXPRESSION_ISSUE", "Failed to build complete summary expression for {0}. Please contact Vendorco technical support."		,
          new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          }
          , "WARNING"
          , null
          );


    /**
     * Variant for messages with no placeholders, such as CSV_EXPORTER_FINISHED.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(final String pCount, final String pName, final String pDefaultText,
                                             final TextLiteralParameter[] pParameters, final String pLevel, final PossibleCause[] pPossibleCauses) {
            super(pCount, pName, pDefaultText, pParameters, pLevel, pPossibleCauses);
        }
        @Override
        public String getGlobalCode() {
            return "SUMMY" + "_" + super.getGlobalCode();
        }

        /**
         * Unlike the overloads in the other variants, this one overrides Object.toString, so
         * concatenating the literal yields its text.
         */
        @Override
        public final String toString() {
            return createParameterizedText(new String[] {});
        }

        /**
         * No parameters exist here, so setParameters is not called.
         */
        public final LogEvent generateLogEvent(Throwable pException) {
            String message = createParameterizedText( new String[] {});
            LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
            if (pException != null) {
                logEvent.setStackTrace(pException);
            }
            return logEvent;
        }

        public final void log(MIRLogger pMIRLogger, Throwable pException) {
            pMIRLogger.log(generateLogEvent(pException));
        }

        /**
         * Logs to the default logger without a stack trace.
         */
        public final void log() {
            this.log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger pMIRLogger) {
            this.log(pMIRLogger, null);
        }

        public final void log(Throwable pException) {
            this.log(MIRLogger.getLogger(), pException);
        }

        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] {});
        }

    }
    // MIR_EXCEPTION_IN_CSV_EXPORTER (p0 - String): /{0}/
    public static final MessageInstance_String MIR_EXCEPTION_IN_CSV_EXPORTER = new MessageInstance_String          ("60", "MIR_EXCEPTION_IN_CSV_EXPORTER", "{0}"		,
          new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          }
          , "FATAL"
          , null
          );

    // CSV_EXPORTER_FINISHED: /CSV exporter finished./
    public static final MessageInstance CSV_EXPORTER_FINISHED = new MessageInstance          ("70", "CSV_EXPORTER_FINISHED", "CSV exporter finished."		, null, "INFO", null);

    /**
     * Plain text literal with no level or logging, used for the parameter descriptions below. Each
     * is built with the same string as both count and name.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(final String pCount, final String pName, final String pDefaultText, final TextLiteralParameter[] pParameters) {
            super(pCount, pName, pDefaultText, pParameters);
        }

        @Override
        public final String toString() {
            // Passes an empty argument array, so any placeholder in the text is left unfilled.
            return createParameterizedText(new String[] {});
        }
    }

    // PARAM_DESCR_MULTIMODELDIR: /Full path to source directory./
    public static final TextInstance PARAM_DESCR_MULTIMODELDIR = new TextInstance                ("PARAM_DESCR_MULTIMODELDIR", "PARAM_DESCR_MULTIMODELDIR"	, "Full path to source directory.", null);

    // PARAM_DESCR_CSVFILENAME: /Full path to exported CSV file./
    public static final TextInstance PARAM_DESCR_CSVFILENAME = new TextInstance                ("PARAM_DESCR_CSVFILENAME", "PARAM_DESCR_CSVFILENAME"	, "Full path to exported CSV file.", null);

    // PARAM_DESCR_ON_CONTROL: /Switch ON control links./
    public static final TextInstance PARAM_DESCR_ON_CONTROL = new TextInstance                ("PARAM_DESCR_ON_CONTROL", "PARAM_DESCR_ON_CONTROL"	, "Switch ON control links.", null);


    // Implementation of standard methods

    static {
        // The literal fields are declared above this block, and static initializers run in text
        // order, so none of the values added here is null. Moving the block above them would
        // register nulls.
        ALL_LITERALS.add(ERR_MISSED_FEATURE_WHILE_CALCULATING_SUMMARY);
        ALL_LITERALS.add(ERR_MODEL_CONNECTION_REFERS_TO_WRONG_OBJECT_TYPE);
        ALL_LITERALS.add(WRN_SUMMARY_EXPRESSION_ISSUE);
        ALL_LITERALS.add(MIR_EXCEPTION_IN_CSV_EXPORTER);
        ALL_LITERALS.add(CSV_EXPORTER_FINISHED);
        ALL_LITERALS.add(PARAM_DESCR_MULTIMODELDIR);
        ALL_LITERALS.add(PARAM_DESCR_CSVFILENAME);
        ALL_LITERALS.add(PARAM_DESCR_ON_CONTROL);

        // Localizations are loaded once, when the class is first initialized.
        SUMMY instance = new SUMMY();
        instance.loadLocalizations();
    }

    /**
     * Returns the shared list itself, so changes made by a caller affect the registry.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

}
