/*
 * Defines the controlled text and message catalogue for the Talend import: bridge option
 * descriptions with their empty defaults, an enumeration of job split styles, and leveled log
 * messages taking zero to five String arguments. Each argument count has its own nested
 * MessageLiteral subclass, whose methods format the pattern, prefix the global code with
 * MBI_TALEND and wrap the result in a LogEvent handed to a MIRLogger. Each literal constant is
 * created in static field order and then appended to one shared static list in the static
 * initializer, after which loadLocalizations runs on a fresh instance. listAllTextLiterals returns
 * that same list.
 */
package MITI.messages.MIRTalend;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * MIRTalendImport controlled message bundle
 */

public class MBI_TALEND extends TextLiteralsCollection {
    /**
     * Shared registry of the bundle's literals, filled once by the static initializer below. It is
     * static, so every instance sees the same list, including the one created there for
     * loadLocalizations.
     */
    private static final ArrayList <TextLiteral> ALL_LITERALS = new ArrayList <TextLiteral> ();
    /**
     * Returned by both prefix() and getPrefix(), and joined with an underscore to the global code
     * of each message in the nested message classes.
     */
    private static final String PREFIX = "MBI_TALEND";

    /**
     * Static access to the prefix for callers that have no instance. It returns the same constant
     * as getPrefix, so the two stay in step unless one of them is edited alone.
     */
    public static String prefix(){
        return PREFIX;
    }

    /**
     * Instance form of prefix(), returning the same constant.
     */
    public String getPrefix() {
        return PREFIX;
    }   

    /**
     * Returns MIRTalendImport, a value different from the MBI_TALEND prefix, so the document id
     * and the message prefix vary independently.
     */
    protected String getDocumentId() {
        return "MIRTalendImport";
    }    

    /**
     * Text literal with no arguments, used for the bridge description and the empty option
     * defaults. None of those patterns contains a placeholder, and toString supplies an empty
     * argument array.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
       	public TextInstance(String code, String globalCode, String pattern, TextLiteralParameter[] parameters) {
            super(code, globalCode, pattern, parameters);
        }

        public final String toString() {
          	return createParameterizedText(new String[] {} );
        }
    }

    /**
     * Bridge description text. Like the other TextInstance constants it passes null parameters,
     * because its pattern has no placeholders.
     */
    public static final TextInstance BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION = new TextInstance("TalendImportDescription", "BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION", "Reads Talend Jobs and/or Connections from Project directory using Talend Java API.\n", null);
    /**
     * Empty-pattern default for the Studio directory option. Each *_DEFAULT literal is declared
     * just above its option because a static final field cannot be read by simple name in an
     * initializer before its own declaration, so moving it below would fail to compile.
     */
    public static final TextInstance BP_INSTALL_DIR_DEFAULT = new TextInstance("BP_INSTALL_DIR_DEFAULT", "BP_INSTALL_DIR_DEFAULT", "", null);
    /**
     * Studio install directory option. Its help text lists the plugins folder and the two
     * configuration files the directory must contain, and the last argument ties the option to its
     * empty default above.
     */
    public static final BridgeOptionLiteral BP_INSTALL_DIR = new BridgeOptionLiteral("BP_INSTALL_DIR", "BP_INSTALL_DIR", "Talend Studio directory", "Talend Studio directory", "Directory", "File directory where the appropriate version of the Talend Studio software is installed.\nThe directory must have the following sub-directories and files under it:\n- plugins \n- configuration/config.ini \n- configuration/org.eclipse.update/platform.xml \n\nThe directory should be available (relative) to the software accessing the Talend metadata.\n", null, BP_INSTALL_DIR_DEFAULT);
    public static final TextInstance BP_PROJECT_FOLDER_DEFAULT = new TextInstance("BP_PROJECT_FOLDER_DEFAULT", "BP_PROJECT_FOLDER_DEFAULT", "", null);
    /**
     * Project directory option. Its help text names process, metadata and joblet, while
     * WRONG_TALEND_PROJECT_FOLDER further down also lists process_mr and process_storm, so a
     * change to the accepted folders should update both texts.
     */
    public static final BridgeOptionLiteral BP_PROJECT_FOLDER = new BridgeOptionLiteral("BP_PROJECT_FOLDER", "BP_PROJECT_FOLDER", "Project directory", "Project directory", "Directory", "File directory where the Talend project is located.\nIt should have process, metadata or joblet directory.", null, BP_PROJECT_FOLDER_DEFAULT);
    public static final TextInstance BP_PROJECT_EXPORT_FOLDER_DEFAULT = new TextInstance("BP_PROJECT_EXPORT_FOLDER_DEFAULT", "BP_PROJECT_EXPORT_FOLDER_DEFAULT", "", null);
    /**
     * Export variant of the project directory option. It shares the display label Project
     * directory with BP_PROJECT_FOLDER but has its own codes, help text and default, so the two
     * are told apart only by their codes.
     */
    public static final BridgeOptionLiteral BP_PROJECT_EXPORT_FOLDER = new BridgeOptionLiteral("BP_PROJECT_EXPORT_FOLDER", "BP_PROJECT_EXPORT_FOLDER", "Project directory", "Project directory", "Directory", "Select the Talend project folder to export.\n", null, BP_PROJECT_EXPORT_FOLDER_DEFAULT);
    public static final TextInstance BP_JOBS_TO_IMPORT_DEFAULT = new TextInstance("BP_JOBS_TO_IMPORT_DEFAULT", "BP_JOBS_TO_IMPORT_DEFAULT", "", null);
    /**
     * Item list option of type Repository_Subset. Its help text describes semicolon-separated
     * repository paths rooted at process, metadata/connections, metadata/fileDelimited or
     * metadata/filePositional, folder paths ending in a slash, and the rule that connections are
     * ignored when jobs are given.
     */
    public static final BridgeOptionLiteral BP_JOBS_TO_IMPORT = new BridgeOptionLiteral("BP_JOBS_TO_IMPORT", "BP_JOBS_TO_IMPORT", "Project items", "Project items", "Repository_Subset", "Names of items, like Jobs or Connections separated with semicolon.  An item is identified with its path in the Talend repository (file system). For example, a job jobName in a folder folderName should is identified as process/folderName/jobName.\n"
        +"\n"
        +"The following types of items and their root path are supported:\n"
        +"Job Designs    -    process\n"
        +"Db Connections - metadata/connections\n"
        +"File delimited -    metadata/fileDelimited\n"
        +"File delimited -    metadata/filePositional\n"
        +"\n"       
        +"Specify a list of top level executable jobs when you would like to analyze their data lineage. \n"
        +"A job can execute other job. The list should not mention jobs that are executed from other jobs only. It can cause the resulting lineage to have false and duplicate information.\n"
        +" \n"
        +"If a folder has only necessary jobs its path can be mentioned in the list. It could be helpful when you have a lot of executable jobs and would rather reference them all with folders where they reside.\n"
        +" \n"
        +"Sample list of jobs and folder names: 'process/jobName1; process/folder/jobName2; process/parentFolder/childFolder/'\n"
        +"\n"
        +"When you have a well-documented Connection that has comments/business names for tables/columns you can forward engineer the metadata to other tools (e.g. data modeling).\n"
        +" \n"
        +"When you would like to design mappings in Microsoft Excel you can prepopulate the design with source and target connections already available in Talend. Specify source and target connections of type Database, File, etc.\n"
        +"\n"
        +"Sample list of connections: 'metadata/connections/dbConnection1; metadata/connections/folder/dbConnection1; metadata/filePositional/file1'\n"
        +"\n"
        +"Connections are ignored when Jobs are specified.\n", null, BP_JOBS_TO_IMPORT_DEFAULT);
    /**
     * The context default is empty. The help text says an empty value selects the Default context,
     * which matches the wording of INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT below.
     */
    public static final TextInstance BP_JOB_CONTEXT_DEFAULT = new TextInstance("BP_JOB_CONTEXT_DEFAULT", "BP_JOB_CONTEXT_DEFAULT", "", null);
    /**
     * The context option is a plain String, unlike the Directory-typed path options above. Its
     * help text describes choosing among parameter sets such as DEV or QA.
     */
    public static final BridgeOptionLiteral BP_JOB_CONTEXT = new BridgeOptionLiteral("BP_JOB_CONTEXT", "BP_JOB_CONTEXT", "Job Context", "Job Context", "String", "Specify the Talend Job Context. If this parameter is empty the 'Default' context will be used. \n"
        +"Sometimes Job may have several Contexts for example DEV/QA parameter sets. You may specify which parameter set to use while import.", null, BP_JOB_CONTEXT_DEFAULT);
    public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
    /**
     * Free-form debug option whose help text documents a -zip:[path] switch. The doubled backslash
     * in the Java literal is a single character at run time, so the example path reads C:\temp.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Additional semicolon separated parameters for debug purposes.\n"
        +"   -zip:[path] - compress project into a zip file. Removes sensitive data with type 'password' or field name 'password'. Compress only supported items\n"
        +"   [path] - path where zip file will be created. Example : -zip:C:\\temp", null, BP_MISCELLANEOUS_DEFAULT);
    /**
     * Split style choices. Each TextLiteral has a first code such as Solid, a global code and a
     * display label. The int constant after it is its position in STYLE_VALUES, from 0 for
     * STYLE_NO_SPLIT through 3 for STYLE_SPLIT_BY_ACTIVITY.
     */
    public static final TextLiteral STYLE_NO_SPLIT = new TextLiteral("Solid", "STYLE_NO_SPLIT", "Do not split Job");
    /**
     * Index of STYLE_NO_SPLIT in STYLE_VALUES. These ints are plain constants and are not added to
     * ALL_LITERALS.
     */
    public static final int _STYLE_NO_SPLIT = 0;
    public static final TextLiteral STYLE_NO_SPLIT_EX = new TextLiteral("Solidex", "STYLE_NO_SPLIT_EX", "Do not split Job (Embedding)");
    public static final int _STYLE_NO_SPLIT_EX = 1;
    public static final TextLiteral STYLE_SPLIT_BY_TRUNJOB = new TextLiteral("SplitByTRunJob", "STYLE_SPLIT_BY_TRUNJOB", "Split only by tRunJob");
    public static final int _STYLE_SPLIT_BY_TRUNJOB = 2;
    public static final TextLiteral STYLE_SPLIT_BY_ACTIVITY = new TextLiteral("SplitAllActivity", "STYLE_SPLIT_BY_ACTIVITY", "Split Job by all activity links");
    public static final int _STYLE_SPLIT_BY_ACTIVITY = 3;
    /**
     * Enumeration of the four split styles. The array order must stay in step with the _STYLE_*
     * ints: an index such as _STYLE_SPLIT_BY_TRUNJOB = 2 refers to the third element here, and
     * reordering either side silently remaps the style.
     */
    public static final BridgeOptionEnumerationLiteral STYLE_VALUES = new BridgeOptionEnumerationLiteral("STYLE_VALUES", "STYLE_VALUES", "", new TextLiteral[]{STYLE_NO_SPLIT, STYLE_NO_SPLIT_EX, STYLE_SPLIT_BY_TRUNJOB, STYLE_SPLIT_BY_ACTIVITY});

    /**
     * One-argument message type. The nested message classes differ only in arity. Each overrides
     * getGlobalCode to add the prefix, packs its String arguments into an array in parameter order
     * for formatting, and routes all its log overloads through the one that takes a logger and a
     * Throwable.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        /**
         * Prefixes the base global code with MBI_TALEND and an underscore. Assuming the base
         * returns the global code given to the constructor, DBG yields MBI_TALEND_DBG.
         * generateLogEvent and getMessage both call this override, so their events and strings
         * carry the prefixed code.
         */
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Formats the pattern with p1 as the only element of the argument array. The result has no
         * bracketed code, unlike getMessage.
         */
        public final String toString(String p1) {
          	return createParameterizedText(new String[] { p1 });
        }

        /**
         * Builds the event in three steps: format the text, create the LogEvent with this
         * message's level and prefixed global code, then attach the raw argument as parameters, so
         * the event holds both the rendered text and the original value. The stack trace is set
         * only when t is non-null.
         */
        public final LogEvent generateLogEvent(Throwable t,String p1) {
          	String text = createParameterizedText(new String[] { p1 });
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {p1});        
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        /**
         * Central overload. Every other log method of this class delegates here, so a change to
         * how events are built or sent belongs in generateLogEvent or in this call.
         */
        public final void log(MIRLogger logger, Throwable t, String p1) {
          	logger.log(this.generateLogEvent(t,p1));
        }

        /**
         * Uses MIRLogger.getLogger() and no throwable. The two overloads below fill in the other
         * missing piece in the same way.
         */
        public final void log(String p1) {
          	log(MIRLogger.getLogger(), null, p1);
        }

        public final void log(MIRLogger logger, String p1) {
          	log(logger, null, p1);
        }

        public final void log(Throwable t, String p1) {
          	log(MIRLogger.getLogger(),t, p1);
        }

        /**
         * Returns the prefixed code in brackets, a space, then the formatted text; nothing is
         * logged. For example, WARN_JOB_NOT_FOUND with {0} filled by jobA gives
         * [MBI_TALEND_WARN_JOB_NOT_FOUND] Job jobA not found.
         */
        public final String getMessage(String p1){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1 });
        }
    }

    /**
     * Generic one-argument debug message at level DEBUG, whose pattern is a dot and a space before
     * {0}. Codes are strings numbered from 1 but are not contiguous: 5, 21, 26 and 27 do not
     * appear in this bundle.
     */
    public static final MessageInstance_String DBG = new MessageInstance_String("1", "DBG", ". {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);

    /**
     * Three-argument message type, with the same structure as MessageInstance_String. p1, p2 and
     * p3 are placed in that order both in the formatting array and in the event parameters.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String p1, String p2, String p3) {
          	return createParameterizedText(new String[] { p1, p2, p3 });
        }

        /**
         * The text and the parameter array are built from the same argument order. A consumer
         * reading parameters therefore finds p1 at index 0, even when a pattern prints its
         * placeholders in another order.
         */
        public final LogEvent generateLogEvent(Throwable t,String p1, String p2, String p3) {
          	String text = createParameterizedText(new String[] { p1, p2, p3 });
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {p1, p2, p3});        
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        public final void log(MIRLogger logger, Throwable t, String p1, String p2, String p3) {
          	logger.log(this.generateLogEvent(t,p1, p2, p3));
        }

        /**
         * Three-argument log with the default logger and no throwable. As in the other arities,
         * all four log overloads end in the logger-and-throwable form.
         */
        public final void log(String p1, String p2, String p3) {
          	log(MIRLogger.getLogger(), null, p1, p2, p3);
        }

        public final void log(MIRLogger logger, String p1, String p2, String p3) {
          	log(logger, null, p1, p2, p3);
        }

        public final void log(Throwable t, String p1, String p2, String p3) {
          	log(MIRLogger.getLogger(),t, p1, p2, p3);
        }

        public final String getMessage(String p1, String p2, String p3){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1, p2, p3 });
        }
    }

    /**
     * Three-argument warning in which {0} is the type and '{1}.{2}' has a literal dot between the
     * second and third values.
     */
    public static final MessageInstance_String_String_String WARN_CANT_ADD_FEATURE_TYPE = new MessageInstance_String_String_String("2", "WARN_CANT_ADD_FEATURE_TYPE", "Can't add type '{0}' of '{1}.{2}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "")}, "WARNING", null);
    public static final MessageInstance_String WARN_UNDEFINED_FEATURE_TYPE = new MessageInstance_String("3", "WARN_UNDEFINED_FEATURE_TYPE", "Undefined data type '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);

    /**
     * Two-argument message type, the arity most constants in this bundle use.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String p1, String p2) {
          	return createParameterizedText(new String[] { p1, p2 });
        }

        public final LogEvent generateLogEvent(Throwable t,String p1, String p2) {
          	String text = createParameterizedText(new String[] { p1, p2 });
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {p1, p2});        
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        public final void log(MIRLogger logger, Throwable t, String p1, String p2) {
          	logger.log(this.generateLogEvent(t,p1, p2));
        }

        public final void log(String p1, String p2) {
          	log(MIRLogger.getLogger(), null, p1, p2);
        }

        public final void log(MIRLogger logger, String p1, String p2) {
          	log(logger, null, p1, p2);
        }

        public final void log(Throwable t, String p1, String p2) {
          	log(MIRLogger.getLogger(),t, p1, p2);
        }

        public final String getMessage(String p1, String p2){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1, p2 });
        }
    }

    /**
     * Uses wording of the same kind as codes 2 and 3 but takes two arguments. Each constant fixes
     * its arity through its class, so changing the number of placeholders means switching to the
     * matching nested class and updating the callers.
     */
    public static final MessageInstance_String_String WARN_WRONG_FEATURE_TYPE = new MessageInstance_String_String("4", "WARN_WRONG_FEATURE_TYPE", "Can't process {0} type '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    /**
     * Four-argument message type, used only by WARN_JS_EVALUATION_ERROR.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String p1, String p2, String p3, String p4) {
          	return createParameterizedText(new String[] { p1, p2, p3, p4 });
        }

        public final LogEvent generateLogEvent(Throwable t,String p1, String p2, String p3, String p4) {
          	String text = createParameterizedText(new String[] { p1, p2, p3, p4 });
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {p1, p2, p3, p4});        
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        public final void log(MIRLogger logger, Throwable t, String p1, String p2, String p3, String p4) {
          	logger.log(this.generateLogEvent(t,p1, p2, p3, p4));
        }

        public final void log(String p1, String p2, String p3, String p4) {
          	log(MIRLogger.getLogger(), null, p1, p2, p3, p4);
        }

        public final void log(MIRLogger logger, String p1, String p2, String p3, String p4) {
          	log(logger, null, p1, p2, p3, p4);
        }

        public final void log(Throwable t, String p1, String p2, String p3, String p4) {
          	log(MIRLogger.getLogger(),t, p1, p2, p3, p4);
        }

        public final String getMessage(String p1, String p2, String p3, String p4){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1, p2, p3, p4 });
        }
    }

    /**
     * The text uses the placeholders in the order {0}, {2}, {3}, {1}, while the array is built p1
     * to p4. By index, p1 is the expression, p2 the error, p3 the location and p4 the job, so
     * callers pass the error second even though it is printed last.
     */
    public static final MessageInstance_String_String_String_String WARN_JS_EVALUATION_ERROR = new MessageInstance_String_String_String_String("6", "WARN_JS_EVALUATION_ERROR", "Failed to evaluate expression '{0}' in '{2}' from job '{3}'. Error: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_NODETYPE_PARAMETER_NOT_FOUND = new MessageInstance_String_String("7", "WARN_NODETYPE_PARAMETER_NOT_FOUND", "Parameter '{0}' of node '{1}' not found", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_NODETYPE_PARAMETER_TYPE_MISMATCH = new MessageInstance_String_String("8", "WARN_NODETYPE_PARAMETER_TYPE_MISMATCH", "Parameter '{0}' type mismatch  of node '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    /**
     * Debug line per component: the value printed before the word component comes first and the
     * component name second.
     */
    public static final MessageInstance_String_String DBG_IMPORTING_COMPONENT = new MessageInstance_String_String("9", "DBG_IMPORTING_COMPONENT", "Importing '{0}' component '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
    public static final MessageInstance_String WARN_AGGREGATE_EMPTY_GROUP_BY = new MessageInstance_String("10", "WARN_AGGREGATE_EMPTY_GROUP_BY", "No 'group by' columns in '{0}' specified", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_AGGREGATE_OPERATION_ON_GROUP_BY = new MessageInstance_String_String("11", "WARN_AGGREGATE_OPERATION_ON_GROUP_BY", "Operation over 'group by' column '{0}' in '{1}' specified. Operation will be ignored.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_CONNECTION_POINT_NOT_FOUND = new MessageInstance_String_String("12", "WARN_CONNECTION_POINT_NOT_FOUND", "Source/Target '{0}' of connection '{1}' not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_DATASET_ALREADY_CONNECTED = new MessageInstance_String_String("13", "WARN_DATASET_ALREADY_CONNECTED", "Dataset '{0}' of component '{1}' is already connected.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    /**
     * Zero-argument message type. Formatting uses an empty array and generateLogEvent sets no
     * parameters, unlike the other arities, so these events carry only the text, level, code and
     * an optional stack trace.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString() {
          	return createParameterizedText(new String[] {} );
        }

        public final LogEvent generateLogEvent(Throwable t) {
          	String text = createParameterizedText(new String[] {});
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        public final void log(MIRLogger logger, Throwable t) {
          	logger.log(this.generateLogEvent(t));
        }

        /**
         * Default-logger, no-throwable overload. Calling log() with no arguments emits one of the
         * fixed messages, such as WARN_MISSING_TALEND_JARS.
         */
        public final void log() {
          	log(MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger) {
          	log(logger, null);
        }

        public final void log(Throwable t) {
          	log(MIRLogger.getLogger(),t);
        }

        public final String getMessage(){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {});
        }
    }

    /**
     * Fixed-text warning. The MessageInstance constants pass null parameters because their
     * patterns have no placeholders.
     */
    public static final MessageInstance WARN_CANNOT_GET_TALEND_VERSION = new MessageInstance("14", "WARN_CANNOT_GET_TALEND_VERSION", "Unable to get Talend version.", null, "WARNING", null);
    /**
     * Uses level STATUS, distinct from INFO. The level string is passed as given to each LogEvent
     * this message builds.
     */
    public static final MessageInstance_String STATUS_TALEND_VERSION = new MessageInstance_String("15", "STATUS_TALEND_VERSION", "Talend version {0}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
    public static final MessageInstance_String_String ERROR_READING_FILE_CONTENTS = new MessageInstance_String_String("16", "ERROR_READING_FILE_CONTENTS", "An error has occured while reading file {0}. {1}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    public static final MessageInstance_String WARN_JOB_NOT_FOUND = new MessageInstance_String("17", "WARN_JOB_NOT_FOUND", "Job {0} not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    /**
     * ERROR-level message taking a connection name and an error count. Both are Strings, so the
     * caller converts the count before passing it.
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String("18", "MSG_PARSE_ERROR_ODBC", "Connection '{0}' uses ambiguously 'ODBC' database type. It encountered {1} expression parsing errors. Try to resolve them by using database specific component.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    public static final MessageInstance_String NO_VERSION_JAR = new MessageInstance_String("19", "NO_VERSION_JAR", "Unable to load classpath for version {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    public static final MessageInstance_String WARN_FOLDER_NOT_FOUND = new MessageInstance_String("20", "WARN_FOLDER_NOT_FOUND", "Folder {0} is not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    /**
     * Code 22 follows code 20 here; code 21 is not used in this bundle.
     */
    public static final MessageInstance_String WARN_EMPTY_JOB = new MessageInstance_String("22", "WARN_EMPTY_JOB", "Job {0} is empty. Skip it.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public static final MessageInstance WARN_NO_METADATA_FOR_CONNECTION = new MessageInstance("23", "WARN_NO_METADATA_FOR_CONNECTION", "Connection metadata is not found. Concatenation of connection properties will be used.", null, "WARNING", null);
    public static final MessageInstance_String_String WARN_PATTER_CONTAINS_NON_INT_VALUE = new MessageInstance_String_String("24", "WARN_PATTER_CONTAINS_NON_INT_VALUE", "Patter contains non integer value {0} in component {1}.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    /**
     * The component is printed as {0}({1}), so the second value appears in parentheses after the
     * first. WARN_UNSUPPORTED_METADATA_ITEM uses the same layout.
     */
    public static final MessageInstance_String_String WARN_FILE_NAME_IS_EMPTY = new MessageInstance_String_String("25", "WARN_FILE_NAME_IS_EMPTY", "File name is empty for component {0}({1}).", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_UNSUPPORTED_METADATA_ITEM = new MessageInstance_String_String("28", "WARN_UNSUPPORTED_METADATA_ITEM", "Unsupported metadata item {0}({1}).", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String WARN_METADATA_NOT_FOUND = new MessageInstance_String("29", "WARN_METADATA_NOT_FOUND", "Metadata {0} is not found.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    /**
     * Lists five accepted folder names, more than the BP_PROJECT_FOLDER help text names.
     */
    public static final MessageInstance WRONG_TALEND_PROJECT_FOLDER = new MessageInstance("30", "WRONG_TALEND_PROJECT_FOLDER", "Talend project directory has to contain process, process_mr, process_storm, metadata or joblet directory.", null, "ERROR", null);
    public static final MessageInstance WARN_MISSING_TALEND_JARS = new MessageInstance("31", "WARN_MISSING_TALEND_JARS", "Some Talend jar files could not be located. Please ensure the Talend is correctly installed.", null, "WARNING", null);
    public static final MessageInstance_String WARN_COULD_NOT_FIND_INPUT_METADATA = new MessageInstance_String("32", "WARN_COULD_NOT_FIND_INPUT_METADATA", "Could not find input metadata for '{0}' component", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String WARN_COULD_NOT_FIND_OUTPUT_METADATA = new MessageInstance_String_String("33", "WARN_COULD_NOT_FIND_OUTPUT_METADATA", "Could not find output metadata for '{0}' component in '{1}' job.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    /**
     * INFO line for each job. INFO_TOTAL_IMPORTED gives the summary, while INFO_SKIPPED_AS_DELETED
     * and WARN_EMPTY_JOB report jobs that are skipped.
     */
    public static final MessageInstance_String INFO_IMPORTING_JOB = new MessageInstance_String("34", "INFO_IMPORTING_JOB", "Import job '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);

    /**
     * Five-argument message type, used only by INFO_TOTAL_IMPORTED.
     */
    public static class MessageInstance_String_String_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String_String_String(String code, String globalCode, String pattern, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super(code, globalCode, pattern, parameters, level, possibleCauses);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String p1, String p2, String p3, String p4, String p5) {
          	return createParameterizedText(new String[] { p1, p2, p3, p4, p5 });
        }

        public final LogEvent generateLogEvent(Throwable t,String p1, String p2, String p3, String p4, String p5) {
          	String text = createParameterizedText(new String[] { p1, p2, p3, p4, p5 });
          	LogEvent event =  new LogEvent(text, this.getLevel(), this.getGlobalCode(), null);
            event.setParameters(new String[] {p1, p2, p3, p4, p5});        
          	if (t!=null) event.setStackTrace(t);
          	return event;
        }

        public final void log(MIRLogger logger, Throwable t, String p1, String p2, String p3, String p4, String p5) {
          	logger.log(this.generateLogEvent(t,p1, p2, p3, p4, p5));
        }

        public final void log(String p1, String p2, String p3, String p4, String p5) {
          	log(MIRLogger.getLogger(), null, p1, p2, p3, p4, p5);
        }

        public final void log(MIRLogger logger, String p1, String p2, String p3, String p4, String p5) {
          	log(logger, null, p1, p2, p3, p4, p5);
        }

        public final void log(Throwable t, String p1, String p2, String p3, String p4, String p5) {
          	log(MIRLogger.getLogger(),t, p1, p2, p3, p4, p5);
        }

        public final String getMessage(String p1, String p2, String p3, String p4, String p5){
          	return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1, p2, p3, p4, p5 });
        }
    }

    /**
     * Summary counts are passed as Strings in this order, matching {0} to {4}: design task models,
     * jobs, joblets, design activity models and parameter models.
     */
    public static final MessageInstance_String_String_String_String_String INFO_TOTAL_IMPORTED = new MessageInstance_String_String_String_String_String("35", "INFO_TOTAL_IMPORTED", "Import produced {0} design task model ({1} jobs, {2} joblets), {3} design activity models, {4} parameter models", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", ""),new TextLiteralParameter("3", "String", ""),new TextLiteralParameter("4", "String", "")}, "INFO", null);
    /**
     * The pattern prints {1} before {0}. By index the context is p1 and the job is p2, the same
     * order as in INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT.
     */
    public static final MessageInstance_String_String INFO_USER_CONTEXT_SELECTED = new MessageInstance_String_String("36", "INFO_USER_CONTEXT_SELECTED", "Trying to import job '{1}' using '{0}' context.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "INFO", null);
    /**
     * Three arguments: the selected context, the default context and the job. The job ({2}) is
     * printed before the default ({1}).
     */
    public static final MessageInstance_String_String_String WARN_USER_CONTEXT_NOT_FOUND = new MessageInstance_String_String_String("37", "WARN_USER_CONTEXT_NOT_FOUND", "User selected context '{0}' is not found for Job '{2}'. Importing using default context '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", ""),new TextLiteralParameter("2", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT = new MessageInstance_String_String("38", "INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT", "User context is not specified. Importing Job '{1}' using default context '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "INFO", null);
    /**
     * The warning and error variants share their wording, apart from the trailing note about a
     * workaround, and differ in code (39 versus 40) and level.
     */
    public static final MessageInstance_String_String WARN_UNABLE_TO_FIND_CONNECTION_NODE = new MessageInstance_String_String("39", "WARN_UNABLE_TO_FIND_CONNECTION_NODE", "Can not find connection component '{0}'  for component '{1}'. Trying workaround. ", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);
    public static final MessageInstance_String_String ERROR_UNABLE_TO_FIND_CONNECTION_NODE = new MessageInstance_String_String("40", "ERROR_UNABLE_TO_FIND_CONNECTION_NODE", "Can not find connection component '{0}'  for component '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    public static final MessageInstance_String INFO_SKIPPED_AS_DELETED = new MessageInstance_String("41", "INFO_SKIPPED_AS_DELETED", "Job '{0}' skipped as it has been deleted", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "INFO", null);
    /**
     * FATAL level, the only one in this bundle. It takes a single String, so an exception's text
     * must be passed as p1 or supplied through the Throwable overloads.
     */
    public static final MessageInstance_String FATAL_BRIDGE_ERROR = new MessageInstance_String("42", "FATAL_BRIDGE_ERROR", "Fatal bridge error '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "FATAL", null);


    static {
        // The list is filled only after every static field above has been initialized, because
        // Java runs static initializers in textual order and this block comes last, so no entry is
        // null. The raw ArrayList casts on some lines drop the generic element check, so those
        // adds compile whatever the declared types of the option, enumeration and message classes.
        ALL_LITERALS.add(BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_INSTALL_DIR_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_INSTALL_DIR);
        ALL_LITERALS.add(BP_PROJECT_FOLDER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PROJECT_FOLDER);
        ALL_LITERALS.add(BP_PROJECT_EXPORT_FOLDER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_PROJECT_EXPORT_FOLDER);
        ALL_LITERALS.add(BP_JOBS_TO_IMPORT_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_JOBS_TO_IMPORT);
        ALL_LITERALS.add(BP_JOB_CONTEXT_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_JOB_CONTEXT);
        ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
        // After the four style literals are added, STYLE_VALUES is added as well, so each choice
        // appears both on its own and inside the enumeration.
        ALL_LITERALS.add(STYLE_NO_SPLIT);
        ALL_LITERALS.add(STYLE_NO_SPLIT_EX);
        ALL_LITERALS.add(STYLE_SPLIT_BY_TRUNJOB);
        ALL_LITERALS.add(STYLE_SPLIT_BY_ACTIVITY);
        ((ArrayList) ALL_LITERALS).add(STYLE_VALUES);
        ((ArrayList) ALL_LITERALS).add(DBG);
        ((ArrayList) ALL_LITERALS).add(WARN_CANT_ADD_FEATURE_TYPE);
        ((ArrayList) ALL_LITERALS).add(WARN_UNDEFINED_FEATURE_TYPE);
        ((ArrayList) ALL_LITERALS).add(WARN_WRONG_FEATURE_TYPE);
        ((ArrayList) ALL_LITERALS).add(WARN_JS_EVALUATION_ERROR);
        ((ArrayList) ALL_LITERALS).add(WARN_NODETYPE_PARAMETER_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WARN_NODETYPE_PARAMETER_TYPE_MISMATCH);
        ((ArrayList) ALL_LITERALS).add(DBG_IMPORTING_COMPONENT);
        ((ArrayList) ALL_LITERALS).add(WARN_AGGREGATE_EMPTY_GROUP_BY);
        ((ArrayList) ALL_LITERALS).add(WARN_AGGREGATE_OPERATION_ON_GROUP_BY);
        ((ArrayList) ALL_LITERALS).add(WARN_CONNECTION_POINT_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WARN_DATASET_ALREADY_CONNECTED);
        ((ArrayList) ALL_LITERALS).add(WARN_CANNOT_GET_TALEND_VERSION);
        ((ArrayList) ALL_LITERALS).add(STATUS_TALEND_VERSION);
        ((ArrayList) ALL_LITERALS).add(ERROR_READING_FILE_CONTENTS);
        ((ArrayList) ALL_LITERALS).add(WARN_JOB_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR_ODBC);
        ((ArrayList) ALL_LITERALS).add(NO_VERSION_JAR);
        ((ArrayList) ALL_LITERALS).add(WARN_FOLDER_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WARN_EMPTY_JOB);
        ((ArrayList) ALL_LITERALS).add(WARN_NO_METADATA_FOR_CONNECTION);
        ((ArrayList) ALL_LITERALS).add(WARN_PATTER_CONTAINS_NON_INT_VALUE);
        ((ArrayList) ALL_LITERALS).add(WARN_FILE_NAME_IS_EMPTY);
        ((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_METADATA_ITEM);
        ((ArrayList) ALL_LITERALS).add(WARN_METADATA_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(WRONG_TALEND_PROJECT_FOLDER);
        ((ArrayList) ALL_LITERALS).add(WARN_MISSING_TALEND_JARS);
        ((ArrayList) ALL_LITERALS).add(WARN_COULD_NOT_FIND_INPUT_METADATA);
        ((ArrayList) ALL_LITERALS).add(WARN_COULD_NOT_FIND_OUTPUT_METADATA);
        ((ArrayList) ALL_LITERALS).add(INFO_IMPORTING_JOB);
        ((ArrayList) ALL_LITERALS).add(INFO_TOTAL_IMPORTED);
        ((ArrayList) ALL_LITERALS).add(INFO_USER_CONTEXT_SELECTED);
        ((ArrayList) ALL_LITERALS).add(WARN_USER_CONTEXT_NOT_FOUND);
        ((ArrayList) ALL_LITERALS).add(INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT);
        ((ArrayList) ALL_LITERALS).add(WARN_UNABLE_TO_FIND_CONNECTION_NODE);
        ((ArrayList) ALL_LITERALS).add(ERROR_UNABLE_TO_FIND_CONNECTION_NODE);
        ((ArrayList) ALL_LITERALS).add(INFO_SKIPPED_AS_DELETED);
        ((ArrayList) ALL_LITERALS).add(FATAL_BRIDGE_ERROR);    
        
        // Called last, so that ALL_LITERALS already holds every constant when the localizations
        // load. Any new literal needs its add placed before this line.
        new MBI_TALEND().loadLocalizations();
    }

    /**
     * Returns the shared static list itself rather than a copy, so changes made through the
     * returned reference affect every instance of the bundle.
     */
    protected ArrayList <TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}
