/*
 * Defines the SAS BI import bridge's texts, connection option descriptors and numbered status and
 * warning messages as static constants, and registers each one in a static list that the base
 * collection reads through listAllTextLiterals. The four message classes differ only in how many
 * string arguments they take. Each passes its arguments as a positional array to
 * createParameterizedText, prefixes the inherited global code with the collection prefix, and
 * wraps the result in a LogEvent handed to an MIRLogger. The static initializer runs after every
 * constant above it is assigned. It fills the list and then calls loadLocalizations on a fresh
 * instance, so callers only reference a constant and call log, getMessage or toString.
 */
package MITI.messages.MIRSasBi;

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
 * Text and message literals for the SAS BI import bridge.
 */

public class MBI_SASBI extends TextLiteralsCollection {
    /**
     * Filled only by the static block at the end of the class, in the order the adds are written.
     * Shared by every instance, because listAllTextLiterals returns this list itself. A constant
     * that is declared but not added here is not among the literals listAllTextLiterals reports.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Shared by getPrefix, prefix() and every message's getGlobalCode. For example, if a message's
     * inherited global code were "15", getGlobalCode would return "MBI_SASBI_15", so changing this
     * value changes every code these messages put into log events.
     */
    private static final String PREFIX = "MBI_SASBI";

    /**
     * Static twin of getPrefix, so callers can read the prefix without creating an instance of the
     * collection; both return the same constant.
     */
    public static String prefix() {
        return PREFIX;
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    protected String getDocumentId() {
        // Fixed identifier handed to the base collection on request; nothing else in this class
        // reads it.
        return "MIRSasBiImport";
    }

    /**
     * Text with no caller arguments. The two instances here pass null for their parameter list and
     * their text holds no placeholder.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(String name, String packName, String text, TextLiteralParameter[] textparams) {
            super(name, packName, text, textparams);
        }

        @Override
        public final String toString() {
            // An empty argument array, rather than null, is passed because this type never
            // receives caller values, so there is nothing to substitute.
            return createParameterizedText(new String[0]);
        }
    }

    /**
     * Zero-argument message. Every log overload funnels into log(logger, throwable), which builds
     * the event through generateLogEvent. Overloads without a logger use MIRLogger.getLogger(),
     * and overloads without a throwable pass null.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(String code, String name, String text, TextLiteralParameter[] textparams, String level, PossibleCause[] pcs) {
            super(code, name, text, textparams, level, pcs);
        }

        @Override
        public String getGlobalCode() {
            // Qualifies the inherited code with PREFIX and an underscore, so messages from
            // different collections that share a bare code such as "2" still yield distinct global
            // codes.
            return PREFIX + "_" + super.getGlobalCode();
        }

        @Override
        public final String toString() { return createParameterizedText(new String[0]); }

        public final LogEvent generateLogEvent(Throwable throwable) {
            String text = createParameterizedText(new String[0]);
            // The event gets the rendered text, this message's level and the prefixed global code.
            // Unlike the argument-taking classes, no parameters are set afterwards because there
            // are none to record.
            LogEvent result = new LogEvent(text, getLevel(), getGlobalCode(), null);
            // A stack trace is attached only when a throwable is supplied. log() and log(logger)
            // pass null, so their events carry none.
            if (throwable != null) {
                result.setStackTrace(throwable);
            }
            return result;
        }

        public final void log(MIRLogger logger, Throwable throwable) {
            logger.log(generateLogEvent(throwable));
        }

        public final void log() {
            log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger) {
            log(logger, null);
        }

        public final void log(Throwable throwable) {
            log(MIRLogger.getLogger(), throwable);
        }

        /**
         * Renders as the bracketed global code, a space, then the text. For example, STS_FINISHED
         * gives "[" + its global code + "] Import has been finished."
         */
        public final String getMessage() {
            return "["+getGlobalCode()+"] " + createParameterizedText(new String[0]);
        }
    }

    /**
     * One-argument message. It is used for the per-repository reading messages, where the argument
     * fills {0}, and for WRN_GENERAL, where it is the whole text.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String code, String name, String text, TextLiteralParameter[] textparams, String level, PossibleCause[] pcs) {
            super(code, name, text, textparams, level, pcs);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * This is an overload taking the repository name, not an override. Using the object itself
         * in string concatenation still goes through the inherited no-argument toString.
         */
        public final String toString(String repositoryName) { return createParameterizedText(new String[] { repositoryName }); }

        public final LogEvent generateLogEvent(Throwable throwable, String repositoryName) {
            // The same single-element array is built twice: once here to render the text and once
            // below to store the raw value on the event, so the event carries both the formatted
            // message and the unformatted argument.
            String text = createParameterizedText(new String[] { repositoryName });
            LogEvent result = new LogEvent(text, getLevel(), getGlobalCode(), null);
            // Parameters are set before the optional stack trace, and they are set whether or not
            // a throwable was given.
            result.setParameters(new String[] { repositoryName });
            if (throwable != null) {
                result.setStackTrace(throwable);
            }
            return result;
        }


        public final void log(MIRLogger logger, Throwable throwable, String repositoryName) {
            logger.log(generateLogEvent(throwable, repositoryName));
        }

        public final void log(String repositoryName) {
            log(MIRLogger.getLogger(), null, repositoryName);
        }

        public final void log(MIRLogger logger, String repositoryName) {
            log(logger, null, repositoryName);
        }

        public final void log(Throwable throwable, String repositoryName) {
            log(MIRLogger.getLogger(), throwable, repositoryName);
        }

        public final String getMessage(String repositoryName) {
            return "["+getGlobalCode()+"] " + createParameterizedText(new String[] { repositoryName });
        }
    }

    /**
     * Four-argument message used by WRN_NOLEVEL_IN_DIMENSION. Arguments are positional: levelName
     * fills {0}, dimensionName {1}, hierarchyName {2} and cubeName {3}. Swapping two arguments at
     * a call site swaps them both in the rendered text and in the event's stored parameters.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String_String(String code, String name, String text, TextLiteralParameter[] textparams, String level, PossibleCause[] pcs) {
            super(code, name, text, textparams, level, pcs);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String levelName, String dimensionName, String hierarchyName, String cubeName) { return createParameterizedText(new String[] { levelName, dimensionName, hierarchyName, cubeName }); }

        public final LogEvent generateLogEvent(Throwable throwable, String levelName, String dimensionName, String hierarchyName, String cubeName) {
            // Rendering and the stored parameters use identical arrays in identical order, so
            // position n in the event parameters always matches placeholder {n} in the template.
            String text = createParameterizedText(new String[] { levelName, dimensionName, hierarchyName, cubeName });
            LogEvent result = new LogEvent(text, getLevel(), getGlobalCode(), null);
            result.setParameters(new String[] { levelName, dimensionName, hierarchyName, cubeName });
            if (throwable != null) {
                result.setStackTrace(throwable);
            }
            return result;
        }


        /**
         * Every other log overload of this class ends here. Changing how events reach the logger
         * only needs this method and generateLogEvent.
         */
        public final void log(MIRLogger logger, Throwable throwable, String levelName, String dimensionName, String hierarchyName, String cubeName) {
            logger.log(generateLogEvent(throwable, levelName, dimensionName, hierarchyName, cubeName));
        }

        public final void log(String levelName, String dimensionName, String hierarchyName, String cubeName) {
            log(MIRLogger.getLogger(), null, levelName, dimensionName, hierarchyName, cubeName);
        }

        public final void log(MIRLogger logger, String levelName, String dimensionName, String hierarchyName, String cubeName) {
            log(logger, null, levelName, dimensionName, hierarchyName, cubeName);
        }

        public final void log(Throwable throwable, String levelName, String dimensionName, String hierarchyName, String cubeName) {
            log(MIRLogger.getLogger(), throwable, levelName, dimensionName, hierarchyName, cubeName);
        }

        public final String getMessage(String levelName, String dimensionName, String hierarchyName, String cubeName) {
            return "["+getGlobalCode()+"] " + createParameterizedText(new String[] { levelName, dimensionName, hierarchyName, cubeName });
        }
    }

    /**
     * Two-argument message used by WRN_NOPARENTFOLDER. customName fills {0} and type fills {1}, so
     * that template renders the pair as name(type).
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] textparams, String level, PossibleCause[] pcs) {
            super(code, name, text, textparams, level, pcs);
        }

        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String customName, String type) { return createParameterizedText(new String[] { customName, type }); }

        public final LogEvent generateLogEvent(Throwable throwable, String customName, String type) {
            // The text and the stored parameters receive customName first and type second. Call
            // sites must keep that order for the warning to read correctly.
            String text = createParameterizedText(new String[] { customName, type });
            LogEvent result = new LogEvent(text, getLevel(), getGlobalCode(), null);
            result.setParameters(new String[] { customName, type });
            if (throwable != null) {
                result.setStackTrace(throwable);
            }
            return result;
        }


        public final void log(MIRLogger logger, Throwable throwable, String customName, String type) {
            logger.log(generateLogEvent(throwable, customName, type));
        }

        public final void log(String customName, String type) {
            log(MIRLogger.getLogger(), null, customName, type);
        }

        public final void log(MIRLogger logger, String customName, String type) {
            log(logger, null, customName, type);
        }

        public final void log(Throwable throwable, String customName, String type) {
            log(MIRLogger.getLogger(), throwable, customName, type);
        }

        public final String getMessage(String customName, String type) {
            return "["+getGlobalCode()+"] " + createParameterizedText(new String[] { customName, type });
        }
    }

    //region Bridge specific
    public static final TextInstance BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION = new TextInstance("SasBiImportDescription", "BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION", "This bridge imports metadata from SAS BI repositories.", null);

    /**
     * Host option descriptor. Unlike BP_PORT, its last constructor argument is null rather than a
     * text literal.
     */
    public static final BridgeOptionLiteral BP_ASHOST =
            new BridgeOptionLiteral("BP_ASHOST", "BP_ASHOST", "Application server", "Application server", "String",
                    "Enter here the name or IP address of the SAS Metadata Server Host to connect to.", null, null);

    /**
     * Must stay above BP_PORT. Static fields initialize in textual order, so moving it below would
     * hand BP_PORT a null in place of this literal. It is also registered in the list as a literal
     * of its own.
     */
    public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "8561", null);
    /**
     * Receives BP_PORT_DEFAULT as its last argument, the only option in this file that passes a
     * text literal there.
     */
    public static final BridgeOptionLiteral BP_PORT =
            new BridgeOptionLiteral("BP_PORT", "BP_PORT", "port", "port", "String",
                    "Enter here the port of the SAS Metadata Server to connect to.", null, BP_PORT_DEFAULT);

    public static final BridgeOptionLiteral BP_USERNAME =
            new BridgeOptionLiteral("BP_USERNAME", "BP_USERNAME", "User name", "User name", "String",
                    "Enter here your logon user name, it must be a valid user name on the SAS system.", null, null);

    /**
     * Declared with the type string "Password" rather than "String", which sets it apart from the
     * user name and host options.
     */
    public static final BridgeOptionLiteral BP_PASSWORD =
            new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password",
                    "Enter here your logon user password.", null, null);

    /**
     * Declared with the type string "Directory". The help text is built by concatenating string
     * literals, with explicit newlines separating its paragraphs.
     */
    public static final BridgeOptionLiteral BP_VJR_PATH =
            new BridgeOptionLiteral("BP_VJR_PATH", "BP_VJR_PATH", "VJR library path", "VJR library path", "Directory",
                    "The bridge reads metadata from SAS Metadata Server using SAS Open Metadata Interface " +
                            "server interfaces  and SAS Java Metadata Interface which are " +
                            "contained in the SAS 9.3 VJR.  The VJR is installed when the SAS 9.3 " +
                            "Intelligence Platform Object Framework or SAS Management Console is installed.  For " +
                            "more information about the VJR, see the SAS AppDev Studio 3.4 User's Guide at " +
                            "support.sas.com/rnd/appdev.\n" +
                            "Specify in this parameter the root directory path where the VJR libraries are located.\n" +
                            "",
                    null, null);
    //endregion

    public static final MessageInstance_String_String_String_String WRN_NOLEVEL_IN_DIMENSION = new MessageInstance_String_String_String_String("1", "WRN_NOLEVEL_IN_DIMENSION",
            "Cannot find level {0} in dimension {1} to add into hierarchy{2} in cube {3}!",
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String",""),
                    new TextLiteralParameter("1", "String",""),
                    new TextLiteralParameter("2", "String",""),
                    new TextLiteralParameter("3", "String","")},
            "WARNING", null
            );

    /**
     * Message codes in this file are the strings "1" to "33", each used once. A new message should
     * take an unused code, because the global code built from it appears in getMessage output and
     * in log events.
     */
    public static final MessageInstance STS_READ_REPOSITORIES = new MessageInstance("2", "STS_READ_REPOSITORIES",
            "Reading repositories...", null,
            "STATUS", null
    );
    /**
     * Repository-scoped reading messages take the repository name as their single argument, which
     * fills the quoted {0}.
     */
    public static final MessageInstance_String STS_READ_FOLDERS = new MessageInstance_String("3", "STS_READ_FOLDERS",
            "Reading Folders in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_TABLES = new MessageInstance_String("4", "STS_READ_TABLES",
            "Reading Tables in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_CUBES = new MessageInstance_String("5", "STS_READ_CUBES",
            "Reading Cubes in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_INFORMATIONMAPS = new MessageInstance_String("6", "STS_READ_INFORMATIONMAPS",
            "Reading InformationMaps in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_REPORTS = new MessageInstance_String("7", "STS_READ_REPORTS",
            "Reading Reports in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    /**
     * The printing messages take no argument. They use MessageInstance, so log() alone is enough
     * to emit them.
     */
    public static final MessageInstance STS_PRINT_REPOSITORIES = new MessageInstance("8", "STS_PRINT_REPOSITORIES",
            "Printing repositories...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_FOLDERS = new MessageInstance("9", "STS_PRINT_FOLDERS",
            "Printing Folders...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_TABLES = new MessageInstance("10", "STS_PRINT_TABLES",
            "Printing Tables...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_CUBES = new MessageInstance("11", "STS_PRINT_CUBES",
            "Printing Cubes...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_INFORMATIONMAPS = new MessageInstance("12", "STS_PRINT_INFORMATIONMAPS",
            "Printing InformationMaps...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_REPORTS = new MessageInstance("13", "STS_PRINT_REPORTS",
            "Printing Reports...", null,
            "STATUS", null
    );
    /**
     * Zero-argument status message with code "14", logged at STATUS level like the reading and
     * printing messages.
     */
    public static final MessageInstance STS_CONNECT_SERVER = new MessageInstance("14", "STS_CONNECT_SERVER",
            "Connecting to the SAS server...", null,
            "STATUS", null
    );
    /**
     * Zero-argument status message with code "15", the last in the consecutive run of fixed status
     * codes before the warning with code "16".
     */
    public static final MessageInstance STS_FINISHED = new MessageInstance("15", "STS_FINISHED",
            "Import has been finished.", null,
            "STATUS", null
    );
    /**
     * Logged at WARNING level. Callers supply the object's name and its type, in that order.
     */
    public static final MessageInstance_String_String WRN_NOPARENTFOLDER = new MessageInstance_String_String("16", "WRN_NOPARENTFOLDER",
            "No parent folders were defined for {0}({1})!",
            new TextLiteralParameter[] {new TextLiteralParameter("0", "String",""),
                    new TextLiteralParameter("1", "String","")},
            "WARNING", null
    );
    /**
     * From code "17" onward, each new reading message taking a repository name is generally paired
     * with a zero-argument printing message. The exceptions are classifier maps and feature maps,
     * which have no printing counterpart.
     */
    public static final MessageInstance_String STS_READ_LIBRARIES = new MessageInstance_String("17", "STS_READ_LIBRARIES",
            "Reading Libraries in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_OLAPSCHEMAS = new MessageInstance_String("18", "STS_READ_OLAPSCHEMAS",
            "Reading Olap Schemas in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_CLASSIFIERMAPS = new MessageInstance_String("19", "STS_READ_CLASSIFIERMAPS",
            "Reading Classifier Maps in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_FEATUREMAPS = new MessageInstance_String("20", "STS_READ_FEATUREMAPS",
            "Reading Feature Maps in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_LIBRARIES = new MessageInstance("21", "STS_PRINT_LIBRARIES",
            "Printing Libraries...", null,
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_OLAPSCHEMAS = new MessageInstance("22", "STS_PRINT_OLAPSCHEMAS",
            "Printing Olap Schemas...", null,
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_STOREDPROCESSES = new MessageInstance_String("23", "STS_READ_STOREDPROCESSES",
            "Reading StoredProcesses in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_STOREDPROCESSES = new MessageInstance("24", "STS_PRINT_STOREDPROCESSES",
            "Printing StoredProcesses...", null,
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_STOREDPROCESSREPORTS = new MessageInstance_String("25", "STS_READ_STOREDPROCESSREPORTS",
            "Reading StoredProcessReports in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_STOREDPROCESSREPORTS = new MessageInstance("26", "STS_PRINT_STOREDPROCESSREPORTS",
            "Printing StoredProcessReports...", null,
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_INDICATORDATA = new MessageInstance_String("27", "STS_READ_INDICATORDATA",
            "Reading IndicatorData objects in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_INDICATORDATA = new MessageInstance("28", "STS_PRINT_INDICATORDATA",
            "Printing IndicatorData objects...", null,
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_INDICATORS = new MessageInstance_String("29", "STS_READ_INDICATORS",
            "Reading Indicators in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_INDICATORS = new MessageInstance("30", "STS_PRINT_INDICATORS",
            "Printing Indicators...", null,
            "STATUS", null
    );
    public static final MessageInstance_String STS_READ_DASHBOARDS = new MessageInstance_String("31", "STS_READ_DASHBOARDS",
            "Reading Dashboards in repository '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "STATUS", null
    );
    public static final MessageInstance STS_PRINT_DASHBOARDS = new MessageInstance("32", "STS_PRINT_DASHBOARDS",
            "Printing Dashboards...", null,
            "STATUS", null
    );
    /**
     * The template is only {0}, so the entire text comes from the caller. The argument is also
     * stored as the event's single parameter, at WARNING level.
     */
    public static final MessageInstance_String WRN_GENERAL = new MessageInstance_String("33", "WRN_GENERAL",
            "{0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String","")},
            "WARNING", null
    );

    static {
        // Runs after every static field above because of textual order. Moving this block above
        // the declarations would add nulls to the list.
        ALL_LITERALS.add(BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION);
        ((ArrayList) ALL_LITERALS).add(BP_ASHOST);
        ALL_LITERALS.add(BP_PORT_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PORT);
        ((ArrayList) ALL_LITERALS).add(BP_USERNAME);
        ((ArrayList) ALL_LITERALS).add(BP_PASSWORD);
        ((ArrayList) ALL_LITERALS).add(BP_VJR_PATH);
        ((ArrayList) ALL_LITERALS).add(WRN_NOLEVEL_IN_DIMENSION);
        ((ArrayList) ALL_LITERALS).add(STS_READ_REPOSITORIES);
        ((ArrayList) ALL_LITERALS).add(STS_READ_FOLDERS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_TABLES);
        ((ArrayList) ALL_LITERALS).add(STS_READ_CUBES);
        ((ArrayList) ALL_LITERALS).add(STS_READ_INFORMATIONMAPS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_REPORTS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_REPOSITORIES);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_FOLDERS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_TABLES);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_CUBES);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_INFORMATIONMAPS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_REPORTS);
        ((ArrayList) ALL_LITERALS).add(STS_CONNECT_SERVER);
        ((ArrayList) ALL_LITERALS).add(STS_FINISHED);
        ((ArrayList) ALL_LITERALS).add(WRN_NOPARENTFOLDER);
        ((ArrayList) ALL_LITERALS).add(STS_READ_LIBRARIES);
        ((ArrayList) ALL_LITERALS).add(STS_READ_OLAPSCHEMAS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_CLASSIFIERMAPS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_FEATUREMAPS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_LIBRARIES);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_OLAPSCHEMAS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_STOREDPROCESSES);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_STOREDPROCESSES);
        ((ArrayList) ALL_LITERALS).add(STS_READ_STOREDPROCESSREPORTS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_STOREDPROCESSREPORTS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_INDICATORDATA);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_INDICATORDATA);
        ((ArrayList) ALL_LITERALS).add(STS_READ_INDICATORS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_INDICATORS);
        ((ArrayList) ALL_LITERALS).add(STS_READ_DASHBOARDS);
        ((ArrayList) ALL_LITERALS).add(STS_PRINT_DASHBOARDS);
        ((ArrayList) ALL_LITERALS).add(WRN_GENERAL);
        // Called only after the list is complete, so anything it reads through listAllTextLiterals
        // on this instance already includes every constant above. Because it sits in the static
        // initializer, it runs once per class initialization.
        new MBI_SASBI().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance sees the same contents, and any
     * change a caller makes to it is visible to all of them.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}
