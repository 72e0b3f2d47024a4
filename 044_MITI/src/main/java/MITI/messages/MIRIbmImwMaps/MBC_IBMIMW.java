/*
 * Holds a fixed catalog of user-visible text for one bridge: a long description, an empty text
 * literal, two bridge option literals and twenty numbered message literals at STATUS, WARNING,
 * ERROR or FATAL level. There are three nested message classes, one for each count of string
 * parameters (one, two or three). Each one puts the MBC_IBMIMW prefix on the superclass code and
 * turns its arguments into formatted text, LogEvent objects or logger calls. Every literal is a
 * static constant. The static initializer runs after all of them are built, adds them to one
 * shared list and then loads localizations through a throwaway instance.
 */
package MITI.messages.MIRIbmImwMaps;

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

public class MBC_IBMIMW extends TextLiteralsCollection {
    /**
     * Shared by every instance of this class and filled once by the static block below. It is
     * declared before the constants, so it is already non-null when that block runs.
     * listAllTextLiterals returns this same list object, not a copy.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    /**
     * Read by prefix(), by getPrefix() and by all three getGlobalCode overrides. Changing it
     * changes the code of every message in this catalog.
     */
    private static final String PREFIX = "MBC_IBMIMW";

    /**
     * Static form of getPrefix, so callers can get the prefix without creating an instance. Both
     * return the same constant.
     */
    public static String prefix() {
        return PREFIX;
    }

    public String getPrefix() {
        return PREFIX;
    }

    /**
     * A separate identifier from PREFIX. It matches the last segment of this package's name.
     */
    @Override
    protected String getDocumentId() {
        return "MIRIbmImwMaps";
    }

    /**
     * Literal with no arguments. toString passes an empty argument array, so it fits only texts
     * with no placeholders, like the two declared with null parameters below.
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        public TextInstance(String message_id, String message_name,
                String default_text, TextLiteralParameter[] parameters) {
            super(message_id, message_name, default_text, parameters);
        }

        /**
         * Declared final, so subclasses cannot change how this literal is rendered.
         */
        public final String toString() {
            return createParameterizedText(new String[0]);
        }
    }

    /**
     * Description with no parameters (null). Paragraphs are separated by "\n\n" pieces. The
     * embedded sample XML uses escaped quotes and four-space indentation for each nesting level,
     * so edits must keep each quote escaped.
     */
    public static final TextInstance BRIDGE_SPEC_IBMIMWMAPS_EXPORT_DESCRIPTION = new TextInstance(
            "IbmImwMapsExportDescription",
            "BRIDGE_SPEC_IBMIMWMAPS_EXPORT_DESCRIPTION",
            "This bridge allows to generate mapping summaries from various complex Data Integration (ETL/ELT) jobs or SQL scripts into the IBM InfoSphere Information Server (IIS)."
            + "\n\n"
            + "Prior to importing a mapping into IIS, the involved source and target data stores must already exist.  In order to achieve that goal, the bridge generates a MappingDataStoreDefinitions.xml file that specifies all the source and target data stores involved in this mapping.  This file must be customized (see instructions below) to fully specify new data stores to be created, or reconnect to existing data stores already in the IIS Repository.  Subsequent execution of the bridge will detect the existence of a customized MappingDataStoreDefinitions.xml and regenerate a new MetadataWorkBench-MappingExtensions.csv with proper references to the specified data stores, as well as a new MetadataAssetManager-InformationServerCommonModel-DataStores.xml for the new data stores to be created or updated."
            + "\n\n" + "After the above customization process, the mapping can be imported into IIS using the following steps:" + "\n\n"
            + "1- Use IBM InfoSphere Metadata Asset Manager to import the generated MetadataAssetManager-InformationServerCommonModel-DataStores.xml file into IIS in order to create the new data stores in IIS that are needed either as source or target of the mapping." + "\n\n"
            + "2- Use IBM InfoSphere Metadata Workbench to import the generated MetadataWorkBench-MappingExtensions-VendorNameToolName.csv file into IIS in order to create the new mapping in IIS with proper connections to the existing data stores." + "\n\n" + "\n"
            + "CUSTOMIZING MappingDataStoreDefinitions.xml" + "\n\n"
            + "In order to better understand/recognize what each data store is, a \"usage\" flag indicates if that data store is involved as source or target of that mapping." + "\n\n"
            + "Both \"usage\" and \"id\" are system generated, and must not be changed/customized." + "\n\n"
            + "Each data store is generated within its own host by default, the first customization step is to fully define the actual hosts, and group (cut & paste) the data stores within each host." + "\n\n"
            + "If a data store is already fully defined in the IIS repository, then its \"generate\" flag should be set to False in order to remove that data store from the MetadataAssetManager-InformationServerCommonModel-DataStores.xml file, and therefore prevent any update/change to that data store when importing that file with the Asset Manager."
            + "\n\n" + "\n" + "Here is an example of the format:" + "\n\n" + "<MappingHosts>"
            + "\n" + "    <Host name=\"Unknown Host for SourceDir\">"
            + "\n" + "        <DataStore id=\"DataStore1\" name=\"SourceDir\" storeType=\"File\" usage=\"Source\" generate=\"True\"/>"
            + "\n" + "    </Host>" + "\n" + "    <Host name=\"Unknown Host for Data Warehouse\">"
            + "\n" + "        <DataStore id=\"DataStore2\" name=\"Data Warehouse\" schema=\"dbo\" storeType=\"Relational\" usage=\"Target\" generate=\"True\"/>"
            + "\n" + "    </Host>" + "\n" + "    <Host name=\"Unknown Host for TargetDir\">"
            + "\n" + "    <DataStore id=\"DataStore3\" name=\"TargetDir\" storeType=\"File\" usage=\"Source\" generate=\"True\"/>"
            + "\n" + "    </Host>" + "\n" + "    <Host name=\"Unknown Host for Stage DB\">"
            + "\n" + "        <DataStore id=\"DataStore4\" name=\"Stage DB\" schema=\"admin\" storeType=\"Relational\" usage=\"Source, Target\" generate=\"True\"/>"
            + "\n" + "    </Host>" + "\n" + "</MappingHosts>" + "\n",
            null);
    /**
     * Must stay declared above the two option literals that take it as their last argument. Static
     * fields initialize in text order, so a later declaration would hand them null.
     */
    public static final TextInstance BP_EMPTY_STRING = new TextInstance(
            "BP_EMPTY_STRING",
			"BP_EMPTY_STRING",
            "", null);

    /**
     * Option literal whose last argument refers to BP_EMPTY_STRING. This is why that constant has
     * to be initialized first.
     */
    public static final BridgeOptionLiteral BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY = new BridgeOptionLiteral("BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY", "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY", "IIS Installation Directory", "IIS Installation Directory", "Directory", "The full path to the IBM  InfoSphere Information Server (IIS) installation directory or the /ASBNode/lib/java directory where the IBM JAR files reside. If the installation directory is specified, it should contain the /ASBNode/lib/java directory with JAR files that the bridge depends on.", null, BP_EMPTY_STRING);
    /**
     * The text names three output files, each on its own line after "\n - ". It uses the same
     * BP_EMPTY_STRING argument as the option above.
     */
    public static final BridgeOptionLiteral BP_MAPPING_DIRECTORY = new BridgeOptionLiteral("BP_MAPPING_DIRECTORY", "BP_MAPPING_DIRECTORY", "Mapping Directory", "Mapping Directory", "Directory", "The location of a directory where the bridge produces 3 files:\n - MappingDataStoreDefinitions.xml\n - MetadataAssetManager-InformationServerCommonModel-DataStores.xml\n - MetadataWorkBench-MappingExtensions-VendorNameToolName.csv (e.g. MetadataWorkBench-MappingExtensions-InformaticaPowerCenter.csv)", null, BP_EMPTY_STRING);

    /**
     * Message with two string arguments. Every log overload ends in log(logger, ex, p0, p1), which
     * builds the event through generateLogEvent and passes it to logger.log. Overloads without a
     * logger use MIRLogger.getLogger(), and overloads without a Throwable pass null.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(String message_id, String message_name,
                String default_text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] causes) {
            super(message_id, message_name, default_text, parameters, level, causes);
        }

        /**
         * Puts PREFIX and an underscore before the superclass code. For example, a base code of 1
         * would become MBC_IBMIMW_1. getMessage and generateLogEvent both read this override.
         */
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Same text as getMessage, but without the bracketed code prefix.
         */
        public final String toString(String Parameter_0, String Parameter_1) {
            return createParameterizedText(new String[]{Parameter_0, Parameter_1});
        }

        /**
         * The event carries both the formatted text and the raw argument array, so the original
         * values stay available beside the rendered message. The fourth constructor argument is
         * always null here.
         */
        public final LogEvent generateLogEvent(final Throwable ex, String Parameter_0, String Parameter_1) {
            final String message = createParameterizedText(new String[]{Parameter_0, Parameter_1});
            final LogEvent evt = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            evt.setParameters(new String[]{Parameter_0, Parameter_1});
            // A stack trace is attached only when a Throwable is given. The overloads that take no
            // exception pass null and so produce events without one.
            if (ex != null) evt.setStackTrace(ex);
            return evt;
        }

        /**
         * Creates the event first and only then logs it. Any failure while formatting happens
         * before the logger is called.
         */
        public final void log(final MIRLogger logger, final Throwable ex, String Parameter_0, String Parameter_1) {
            final LogEvent evt = generateLogEvent(ex, Parameter_0, Parameter_1);
            logger.log(evt);
        }

        /**
         * Looks up the logger on each call instead of keeping a reference to it.
         */
        public final void log(final String Parameter_0, String Parameter_1) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, null, Parameter_0, Parameter_1);
        }

        /**
         * For callers that have their own logger but no exception.
         */
        public final void log(final MIRLogger logger, final String Parameter_0, String Parameter_1) {
            log(logger, null, Parameter_0, Parameter_1);
        }

        /**
         * Looks up the logger on each call and keeps the exception, so the event gets a stack
         * trace when ex is non-null.
         */
        public final void log(final Throwable ex, final String Parameter_0, String Parameter_1) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, ex, Parameter_0, Parameter_1);
        }

        /**
         * Formats as "[" + code + "] " + text. With code C and formatted text T, the result is
         * "[C] T".
         */
        public final String getMessage(String Parameter_0, String Parameter_1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{Parameter_0, Parameter_1});
        }

    }
    /**
     * Message id "1", with parameters "0" and "1" matching the {0} and {1} placeholders. Level
     * ERROR, no possible causes.
     */
    public static final MessageInstance_String_String ERR_FAILED_TO_WRITE_FILE = new MessageInstance_String_String(
            "1",
            "ERR_FAILED_TO_WRITE_FILE",
            "Failed to write output file '{0}': {1}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "ERROR", null);

    /**
     * Message with one string argument. Its methods have the same structure as the two-argument
     * class, but each builds a one-element argument array.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(String message_id, String message_name,
                String default_text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] causes) {
            super(message_id, message_name, default_text, parameters, level, causes);
        }

        /**
         * Uses the same prefix rule as the other message classes, so codes keep the same format
         * across all three classes.
         */
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String Parameter_0) {
            return createParameterizedText(new String[]{Parameter_0});
        }

        /**
         * Stores the single raw argument beside the formatted text and attaches a stack trace only
         * for a non-null ex.
         */
        public final LogEvent generateLogEvent(final Throwable ex, String Parameter_0) {
            final String message = createParameterizedText(new String[]{Parameter_0});
            final LogEvent evt = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            evt.setParameters(new String[]{Parameter_0});
            if (ex != null) evt.setStackTrace(ex);
            return evt;
        }

        public final void log(final MIRLogger logger, final Throwable ex, String Parameter_0) {
            final LogEvent evt = generateLogEvent(ex, Parameter_0);
            logger.log(evt);
        }

        /**
         * Fetches the logger and passes a null exception, so the event has no stack trace.
         */
        public final void log(final String Parameter_0) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, null, Parameter_0);
        }

        public final void log(final MIRLogger logger, final String Parameter_0) {
            log(logger, null, Parameter_0);
        }

        public final void log(final Throwable ex, final String Parameter_0) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, ex, Parameter_0);
        }

        /**
         * Returns the code in brackets followed by the text, for example "[C] T" for code C and
         * text T.
         */
        public final String getMessage(String Parameter_0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{Parameter_0});
        }

    }
    /**
     * Message ids run as strings from "1" to "20" in declaration order across the three classes.
     * Each constant also appears in the static block.
     */
    public static final MessageInstance_String ERR_FAILED_TO_STITCH = new MessageInstance_String(
            "2",
            "ERR_FAILED_TO_STITCH",
            "Failed to match packages in connected models: {0}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);
    /**
     * The first of several STATUS messages that report progress, each with a single quoted name.
     */
    public static final MessageInstance_String MSG_STARTED_PROCESSING_MODEL = new MessageInstance_String(
            "3",
            "MSG_STARTED_PROCESSING_MODEL",
            "Started processing model '{0}'...",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    public static final MessageInstance_String MSG_PROCESSING_FILE_DIRECTORY = new MessageInstance_String(
            "4",
            "MSG_PROCESSING_FILE_DIRECTORY",
            "Processing file directory '{0}'...",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    public static final MessageInstance_String MSG_PROCESSING_DATABASE_SCHEMA = new MessageInstance_String(
            "5",
            "MSG_PROCESSING_DATABASE_SCHEMA",
            "Processing database schema '{0}'...",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    /**
     * Its whole text is the single argument, so any warning text can be sent through this code at
     * WARNING level.
     */
    public static final MessageInstance_String WRN_WARNING = new MessageInstance_String(
            "6",
            "WRN_WARNING",
            "{0}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
    /**
     * ERROR-level counterpart of WRN_WARNING. Its text is also just the one argument.
     */
    public static final MessageInstance_String ERR_ERROR = new MessageInstance_String(
            "7",
            "ERR_ERROR",
            "{0}",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);
    /**
     * WARNING level, even though the name has no WRN_ prefix.
     */
    public static final MessageInstance_String NO_LINEAGE_SUMMARY = new MessageInstance_String(
            "8",
            "NO_LINEAGE_SUMMARY",
            "Model '{0}' does not contain lineage summary.",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
    /**
     * Uses the two-argument class. The two arguments are joined by a dot inside the quotes.
     */
    public static final MessageInstance_String_String WRN_NO_STITCHED_OBJECT = new MessageInstance_String_String(
            "9",
            "WRN_NO_STITCHED_OBJECT",
            "Failed to find stitched object for '{0}.{1}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "WARNING", null);
    public static final MessageInstance_String MSG_WRITING_CUSTOMIZATIONS = new MessageInstance_String(
            "10",
            "MSG_WRITING_CUSTOMIZATIONS",
            "Writing customizations '{0}'...",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    /**
     * ERROR level. The single argument is the directory name shown in quotes.
     */
    public static final MessageInstance_String ERR_MAPPING_DIRECTORY = new MessageInstance_String(
            "11",
            "ERR_MAPPING_DIRECTORY",
            "Failed to create mapping directory '{0}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);
    public static final MessageInstance_String MSG_DATASTORE_FILE = new MessageInstance_String(
            "12",
            "MSG_DATASTORE_FILE",
            "IIS data store model file: '{0}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    public static final MessageInstance_String MSG_MAPPING_FILE = new MessageInstance_String(
            "13",
            "MSG_MAPPING_FILE",
            "IIS extension mappings file: '{0}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    /**
     * One of the WARNING messages, each with a single quoted argument.
     */
    public static final MessageInstance_String WRN_HOST_NO_STORES = new MessageInstance_String(
            "14",
            "WRN_HOST_NO_STORES",
            "Host '{0}' does not define any data stores",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
    public static final MessageInstance_String WRN_FILE_NO_HOSTS = new MessageInstance_String(
            "15",
            "WRN_FILE_NO_HOSTS",
            "File '{0}' does not contain any host details",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
    public static final MessageInstance_String WRN_STORE_TYPE = new MessageInstance_String(
            "16",
            "WRN_STORE_TYPE",
            "Unsupported store type: '{0}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);
    /**
     * Same shape as the other one-argument messages. The argument array is just written on one
     * line.
     */
    public static final MessageInstance_String ERR_CONNECTION_DETAILS = new MessageInstance_String(
            "17",
            "ERR_CONNECTION_DETAILS",
            "Failed to find connection details for key '{0}'",
            new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")},
            "ERROR",
            null);

    /**
     * Message with three string arguments. Of the constants here, only ERR_DUPLICATE_KEY uses it.
     * Its methods follow the one- and two-argument classes, with three-element arrays.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        public MessageInstance_String_String_String(String message_id, String message_name,
                String default_text,
                TextLiteralParameter[] parameters, String level,
                PossibleCause[] causes) {
            super(message_id, message_name, default_text, parameters, level, causes);
        }

        /**
         * Uses the same prefix rule as the other two message classes.
         */
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String Parameter_0, String Parameter_1, String Parameter_2) {
            return createParameterizedText(new String[]{Parameter_0, Parameter_1, Parameter_2});
        }

        /**
         * The three raw arguments are stored on the event in the same order as placeholders {0},
         * {1} and {2}.
         */
        public final LogEvent generateLogEvent(final Throwable ex, String Parameter_0, String Parameter_1, String Parameter_2) {
            final String message = createParameterizedText(new String[]{Parameter_0, Parameter_1, Parameter_2});
            final LogEvent evt = new LogEvent(message, this.getLevel(), this.getGlobalCode(), null);
            evt.setParameters(new String[]{Parameter_0, Parameter_1, Parameter_2});
            if (ex != null) evt.setStackTrace(ex);
            return evt;
        }

        /**
         * Every log overload in this class ends here.
         */
        public final void log(final MIRLogger logger, final Throwable ex, String Parameter_0, String Parameter_1, String Parameter_2) {
            final LogEvent evt = generateLogEvent(ex, Parameter_0, Parameter_1, Parameter_2);
            logger.log(evt);
        }

        public final void log(final String Parameter_0, String Parameter_1, String Parameter_2) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, null, Parameter_0, Parameter_1, Parameter_2);
        }

        public final void log(final MIRLogger logger, final String Parameter_0, String Parameter_1, String Parameter_2) {
            log(logger, null, Parameter_0, Parameter_1, Parameter_2);
        }

        public final void log(final Throwable ex, final String Parameter_0, String Parameter_1, String Parameter_2) {
            final MIRLogger logger = MIRLogger.getLogger();
            log(logger, ex, Parameter_0, Parameter_1, Parameter_2);
        }

        /**
         * Puts the bracketed code before the three-argument text, in the same format as the other
         * classes.
         */
        public final String getMessage(String Parameter_0, String Parameter_1, String Parameter_2) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{Parameter_0, Parameter_1, Parameter_2});
        }

    }
    /**
     * The only FATAL-level literal in this catalog. Arguments 0 and 1 are the two hosts and
     * argument 2 is the repeated key.
     */
    public static final MessageInstance_String_String_String ERR_DUPLICATE_KEY = new MessageInstance_String_String_String(
            "18",
            "ERR_DUPLICATE_KEY",
            "Hosts '{0}' and '{1}' contain duplicate key: '{2}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", ""),
                new TextLiteralParameter("2", "String", "")
            }, "FATAL", null);
    /**
     * STATUS message with the skipped store's name as its only argument.
     */
    public static final MessageInstance_String MSG_SKIPPING_DATASTORE = new MessageInstance_String(
            "19",
            "MSG_SKIPPING_DATASTORE",
            "Skipping data store '{0}'",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "STATUS", null);
    /**
     * Last message id, "20". A new message would follow it and also need an add call below.
     */
    public static final MessageInstance_String WRN_HOST_EXISTS = new MessageInstance_String(
            "20",
            "WRN_HOST_EXISTS",
            "Host '{0}' is already defined",
            new TextLiteralParameter[]{
                new TextLiteralParameter("0", "String", "")
            }, "WARNING", null);

    static {
        // These two TextInstance constants go in through the typed list, which shows that
        // TextInstance is assignable to TextLiteral. The raw cast below skips the compiler's
        // element-type check.
        ALL_LITERALS.add(BRIDGE_SPEC_IBMIMWMAPS_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_EMPTY_STRING);
        // Option and message literals are added through the raw list type
        ((ArrayList) ALL_LITERALS).add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add(BP_MAPPING_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_WRITE_FILE);
        ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_STITCH);
        ((ArrayList) ALL_LITERALS).add(MSG_STARTED_PROCESSING_MODEL);
        ((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_FILE_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add(MSG_PROCESSING_DATABASE_SCHEMA);
        ((ArrayList) ALL_LITERALS).add(WRN_WARNING);
        ((ArrayList) ALL_LITERALS).add(ERR_ERROR);
        ((ArrayList) ALL_LITERALS).add(NO_LINEAGE_SUMMARY);
        ((ArrayList) ALL_LITERALS).add(WRN_NO_STITCHED_OBJECT);
        ((ArrayList) ALL_LITERALS).add(MSG_WRITING_CUSTOMIZATIONS);
        ((ArrayList) ALL_LITERALS).add(ERR_MAPPING_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add(MSG_DATASTORE_FILE);
        ((ArrayList) ALL_LITERALS).add(MSG_MAPPING_FILE);
        ((ArrayList) ALL_LITERALS).add(WRN_HOST_NO_STORES);
        ((ArrayList) ALL_LITERALS).add(WRN_FILE_NO_HOSTS);
        ((ArrayList) ALL_LITERALS).add(WRN_STORE_TYPE);
        ((ArrayList) ALL_LITERALS).add(ERR_CONNECTION_DETAILS);
        ((ArrayList) ALL_LITERALS).add(ERR_DUPLICATE_KEY);
        ((ArrayList) ALL_LITERALS).add(MSG_SKIPPING_DATASTORE);
        ((ArrayList) ALL_LITERALS).add(WRN_HOST_EXISTS);
        // Runs last, so by then all 24 literals are in ALL_LITERALS, the list that this instance's
        // listAllTextLiterals returns.
        new MBC_IBMIMW().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance sees the same contents.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

}
