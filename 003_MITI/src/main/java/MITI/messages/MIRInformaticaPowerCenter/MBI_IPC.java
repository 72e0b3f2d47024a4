/*
 * Holds the text catalog for the Informatica PowerCenter XML import bridge: the bridge
 * description, its option help texts and the status, warning, error and fatal messages it reports.
 * Each nested MessageLiteral subclass serves one argument count (none to four strings). Each one
 * builds the text through createParameterizedText, tags it with a global code carrying the
 * "MBI_IPC_" prefix, and can wrap it in a LogEvent for a MIRLogger. Every literal is a static
 * final field. The static block then adds them all to ALL_LITERALS in declaration order and calls
 * loadLocalizations on a fresh instance, which exposes that list through listAllTextLiterals.
 */
package MITI.messages.MIRInformaticaPowerCenter;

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
 * The catalog for the PowerCenter import bridge. It supplies the prefix, a document id and the
 * literal list that the inherited TextLiteralsCollection machinery works from. Instances carry no
 * state of their own; everything lives in static fields.
 */
public class MBI_IPC extends TextLiteralsCollection{

  /**
   * One list shared by all instances, filled only by the static block below. Its order is the
   * order of the add calls, not of the ids. It is declared before every literal field, so it
   * already exists when the static block runs.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();

   /**
    * The same text appears literally in prefix(), getPrefix() and, with a trailing underscore, in
    * each getGlobalCode() below. Renaming the prefix means changing every one of those places.
    */
   private static final String PREFIX = "MBI_IPC";

  /**
   * Static form of the prefix, for callers that have no catalog instance; it returns the same
   * value as getPrefix().
   */
  public static String prefix() {
    return "MBI_IPC";
  }

  /**
   * Instance override of the inherited prefix accessor; it must stay equal to prefix().
   */
  public String getPrefix() {
    return "MBI_IPC";
  }

  /**
   * A fixed identifier that is separate from the prefix. It is returned as a constant, so every
   * instance reports the same document id.
   */
  protected String getDocumentId() {
    return "MIRInformaticaPowerCenterImport";
  }

  /**
   * A plain text literal with no runtime arguments. It serves the bridge description, option
   * defaults and the format name.
   */
  public static class TextInstance extends ParameterizedTextLiteral{

    /**
     * The arguments are passed unchanged to ParameterizedTextLiteral. Every instance in this file
     * passes null for parameters, which matches toString supplying no values.
     */
    public TextInstance(String id, String code, String text, TextLiteralParameter[] parameters){
      super(id, code, text, parameters);
    }

    /**
     * Renders the text with an empty argument array. Callers get the stored text through the
     * normal toString path, and final stops subclasses from changing that.
     */
    public final String toString(){
      return createParameterizedText(new String[]{
        });
    }
  }

  /**
   * The long help text shown for the bridge. Its id differs from its code here, while most other
   * literals reuse the code as the id. The null parameter list matches the zero-argument toString
   * of TextInstance.
   */
  public final static TextInstance BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION = new TextInstance("InformaticaPowerCenterImportDescription", "BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION", "This bridge imports Informatica PowerCenter metadata objects from an XML file exported from Informatica.\n\n\nNote about completeness of the Metadata Import for Lineage Presenation.\n\nWhen one asks for a lineage of a data warehouse column one expects to get an answer reflecting the run-time reality of the whole ETL process (execution plan). The process can involve multiple source systems, multiple phases and multiple increments.\n\nIn the case of Informatica, an ETL process executes workflows. A workflow can be executed many time with different parameters. Not all types of parameters affect lineage. Connectivity or SQL overwrite parameters that change sources or targets affect lineage. Date parameters that control incremental loading do not affect lineage.\n\nThe Informatica repository stores workflows in folders. The Informatica folder structure can be aligned with execution process structure but does not have to.\n\nIt is recommended that one should import Informatica metadata according to the ETL execution process.  In order to do so, please consult with the data warehouse/ETL architect/administrator to find out a list of all workflow and corresponding parameters that make up the whole ETL process.\n\nIncluded in this analysis may be:\n\n- multiple source systems - a single-source execution plan extracts data from a single instance of a single source system. A multi-source execution plan extracts data from multiple instances of the same source system (Homogeneous) or multiple instances of dissimilar source systems (Heterogeneous). For example, a business might have an instance of ERP in one location and time zone and another instance of the same ERP in another location and time zone (Homogeneous) OR a business might have an instance of CRM in one location, an instance of ERP in another location, and a second instance of the ERP in yet a third location (Heterogeneous).\n\n- multiple phases - extraction, loading, post-proccesing\n\n- multiple increments - full, incremental and micro loads\n\n\nSUPPORT\nQ: How do I provide metadata to the support team to reproduce an issue?\n\nCreate a backup of the Informatica PowerCenter metadata you are trying to import by using the pmrep command on the command line on a machine that has a full client installation of Informatica PowerCenter and is able to connect to the repository.\n\n- Open a command line window on the app server and go to the directory where pmrep.exe is (same as for the 'Path to the Informatica binary files' parameter for the bridge)\n\n- Enter the following commands:\n  - pmrep.exe\n  - connect -r Repo_name -n user_name -x password -h host -o port \n      where these variables match the entries in the bridge for the PowerCenter Repository connection \n  - backup -o c:\\temp\\InfaBackup.dat \n\nThe backup file is written to the Informatica PoserCenter Server and may be retrieved there. \n\n"
    , null);

  /**
   * An empty default value for the file option. It is registered as a literal of its own and also
   * handed to BP_FILE as its last constructor argument.
   */
  public final static TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", ""
    , null);

  /**
   * The file option. It passes the label twice, the type string "File", the help text, null and
   * the BP_FILE_DEFAULT literal as its default. It is one of the four BridgeOptionLiteral fields
   * in this class.
   */
  public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File"
    , "File"
    , "The bridge uses an XML file generated using Informatica PowerCenter object export. \n\nFor example, to export one or more objects using PowerCenter Designer or Repository Manager into an XML file:\n        1. Start the PowerCenter tool.\n        2. Browse the repository and select the objects to be exported\n        3. Choose 'Export Objects...' from the 'Repository' menu.\n        4. Export the selected objects into an XML file.\n\nFor more details about exporting and importing objects, see 'Exporting and Importing Objects' in the Informatica Repository Guide.\n\nThis bridge will use the generated XML file as input.\n\n"
    , null, BP_FILE_DEFAULT);

  /**
   * Default for the parameter files directory option; like BP_FILE_DEFAULT it holds an empty
   * string and is wired in as the last argument of the option below.
   */
  public final static TextInstance BP_VARIABLE_VALUES_DIR_DEFAULT = new TextInstance("BP_VARIABLE_VALUES_DIR_DEFAULT", "BP_VARIABLE_VALUES_DIR_DEFAULT", ""
    , null);

  /**
   * The parameter files directory option, of type "Directory". Its help text describes the lookup
   * order for substitution values, group headers, and the DBTYPE and ALIAS connection entries.
   * BP_VARIABLE_VALUES_DIR_DEFAULT is passed as the default in its final argument.
   */
  public final static BridgeOptionLiteral BP_VARIABLE_VALUES_DIR = new BridgeOptionLiteral("BP_VARIABLE_VALUES_DIR", "BP_VARIABLE_VALUES_DIR", "Parameter files directory", "Parameter files directory"
    , "Directory"
    , "Directory containing Informatica PowerCenter parameters file(s). For detailed information about parameters files, please see the product documentation.\n\n\nInformatica uses substitution parameters that are substituted with values at ETL execution (runtime).  Just like Informatica itself, the bridge looks for these values in parameter files available to the bridge.  This bridge parameter should be given a directory name which is the root directory for all of these parameters files.\n\nIf the bridge cannot find a name=value pair for a given substitution parameter, the bridge will generally fail to parse the metadata correctly and report warnings and errors accordingly.  It will also report the name of the undefined substitution parameter. \nThere are several ways in which to define substitution parameters and place the parameter files in the directory referred to here:\n- If you are importing one workflow that uses a parameter file please name it 'parameters.prm' and place the file in the directory.\n\n- If you are importing multiple workflows that re-use the same parameter file please name it 'parameters.prm' and place it in the directory.\n\n- If you are importing multiple workflows that use different parameter files please place these files under the directory in sub-directories. Each parameter file has a name of the workflow that uses it (with extension '.prm') and is placed in a sub-directory that has a name of the workflow's repository folder.\n\n\nPath Prefix:\nYou can use a special substitution parameter (look at the variable definition section below) '$Static_Directory_Prefix@@' to prefix any relative paths for your parameter files. For example, if your session refers to a parameter file 'folder/subfolder/param.txt', then when this variable is defined, MIMB will prefix the value to the relative path and try to find the parameter file. You can also use this special substitution parameter to resolve any files, if your Informatica server is running on Unix and the parameter files are based on Unix absolute paths. For example, if your parameter files are being referred to as '/opt/params/param.txt', then you can create this directory structure on the windows machine and specify the top directory as the value for the special substitution parameter '$Static_Directory_Prefix@@'.\n\n\nExamples of directory structure:\n/ (Parameter files directory path) - all parameter files here apply to all imported objects.\n/Folder/WF.prm - apply to all imported objects from the workflow 'WF' in directory 'Folder'\n\nGroups:  One may place group headers in the parameters.prm file in order to specify context for a name=value pair. Examples of groups:\n[Global] - applies to all objects in the import.\n[folder name.WF:workflow name.ST:session name] - applies to a specified session task in the specified workflow.\n[folder name.WF:workflow name.WT:worklet name.ST:session name] - applies to a specified session tasks from a specified worklet in a specified workflow. If session path has more than one worklet, use additional '.WT:worklet' constructs.\n[folder name.session name] - applies to all sessions in the specified folder.\n[folder name.workflow name] - applies to all workflows in the specified folder.\n[session name] - applies to all sessions with specified name.\n\nExamples of global vs. local group context:\n- Defines source connection 'src1' name as 'customer_source_DB' for all imported objects:\n[Global]\n$DBConnection_src1=customer_source_DB\n\n- Defines variable 'MyVar' value for session task 'session1' in the worklet 'task1' of the workflow 'WF1' in the folder 'Folder1':\n[Folder1.WF:WF1.WT:task1.ST:session1]\n$$MyVar=TEST\n\n\nThe bridge looks for substitution parameter values in the following order:\n1.) If a session in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n2.) Otherwise, if a workflow in Informatica actually has defined a specific substitution parameter pathname, then the bridge first looks for that file and if found looks for that substitution parameter name and value\n3.) Otherwise, if there is a pathname in the directory specified here that matches the name of the workflow, the bridge then  looks for that substitution parameter name and value.  It works its way 'up' the directory stucture (to a more general context) until it finds that substitution parameter name and value.  One may specify a group in this file to apply name=value pairs to specific sessions.\n4.) Otherwise, if there is still not value assigned, the bridge looks in the parameters.prm file in the directory specified here for the substitution parameter name and value.\n\n\nWhen the bridge reports that a particular substitution parameter value is not found, this situation may occur when either:\n- You have not collected all of the proper parameter files used by Informatica when executing ETL\n- There are additional substitution parameter assignments made globally through environment variables and the like to Information when executing ETL.\n\nObviously, if it is the first case, you should obtain the correct set of parameter files and not try to reproduce these assignments by hand. However, in the second case, here is the process one should follow to address this situation:\n1.) Add the substitution parameter name=value pair to the parameters.prm file in the directory specified here.  This value will then apply globally  but be overridden if that same substitution parameter is defined in a narrower context.  Hence, it will address the missing substitution parameter issue but not disturb already defined values.\n2.) If you need to provide different values depending upon the context (say different workflows have different substitution values),   add the substitution parameter name=value pair in a group (see above).  This value will then apply only to the context defined in the group header, but again will be overridden if that same substitution parameter is defined in a narrower context.  Hence, it will address the missing substitution parameter  issue but not disturb already defined values.\n3.) If you need to provide different values depending upon the context (say different workflows have different substitution values), you may also add the substitution parameter name=value pair in a file in the sub-directory structure for that context.  Again, this value will then apply only to the  context where you placed this name=value pair, however it is given precedence over any name=value pairs defined in a group in the root  parameters.prm file. Hence, it will address the missing substitution parameter issue and be the value substituted unless the session in Informatica was defined with a specific pathname for the substitution parameters.\n4.) There should be no need to update the files at pathnames defined within Informatica for specific sessions, as these should be collected properly and made available to the bridge.\n\n\nConnection types:\nYou can define target DB types for the a connection (that is apparently not properly defined in Informatic) with a substitution parameter name like:\n  Connection.[name].DBTYPE\n\nFor example if a connection with the name 'ODBC_Connections' is assigned the Oracle database type at runtime, you can use the 'DBTYPE' name=value pair (in this case the bridge will know that 'ODBC_Connection' is of type Oracle and will use the proper handler to parse its metadata):\n  Connection.ODBC_Connection.DBTYPE=ORACLE\n\n\nAliases:\nWhen you know that two connections with different names target the same data in a database, one may use an 'ALIAS' to tell the bridge to treat them as the same data source in the lineage like this:\n  Connection.ODBC_Connection.ALIAS=oracleDB\n  Connection.Oracle_Connection.ALIAS=oracleDB\nwith these definitions, the names of the specified connections will be replaced with 'oracleDB' on runtime and linages will be computed accordingly. "
    , null, BP_VARIABLE_VALUES_DIR_DEFAULT);

  /**
   * Unlike the file and directory options, this option passes null instead of a default literal.
   * No separate default is registered for it.
   */
  public final static BridgeOptionLiteral BP_CACHE_ID = new BridgeOptionLiteral("BP_CACHE_ID", "BP_CACHE_ID", "CacheId", "CacheId"
    , "String"
    , "Cache Id using by repository and file bridges"
    , null, null);

  /**
   * The free-form option string, of type "String". Like BP_CACHE_ID it passes null for its default
   * literal.
   */
  public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous"
    , "String"
    , "Specify miscellaneous options identified with a -letter and value.\n\nFor example, -l -c -m 4G -j -Dname=value -Xms1G\n \n-e allow any parameter file extensions. By default .TXT and .PRM file extensions for \"Parameter files directory\" are supported.\n -c disable XML element caching (that speeds up file bridge execution) to save memory.\n \n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n "
    , null, null);

  /**
   * Message type for texts with two string placeholders. Every method takes exactly two values, so
   * the argument array always has two entries, in the order of the TextLiteralParameter
   * definitions "0" and "1".
   */
  public static class MessageInstance_String_String extends MessageLiteral{

    /**
     * A plain pass-through to MessageLiteral. The level string such as "WARNING" or "ERROR" and
     * the possible causes, always null in this file, are stored by the base class.
     */
    public MessageInstance_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
      super(id, code, text, parameters, level, causes);
    }

    /**
     * Prepends "MBI_IPC_" to whatever code the base class yields. That makes getMessage brackets
     * and LogEvent codes unique to this bridge; if the base returns X, the result is "MBI_IPC_X".
     */
    public String getGlobalCode(){
      return "MBI_IPC_" + super.getGlobalCode();
    }

    /**
     * An overload of toString, not an override of Object.toString, because it takes arguments. It
     * renders the text without the bracketed global code that getMessage adds.
     */
    public final String toString(final String parameter0, final String parameter1){
      return createParameterizedText(new String[]{
        parameter0, parameter1});
    }

    /**
     * Builds the event in three steps: render the text, create the LogEvent with this message's
     * level and prefixed global code, then attach the raw argument values. Keeping the values
     * apart lets consumers see them without parsing the text. A stack trace is attached only when
     * t is non-null, so passing null gives an event without one.
     */
    public final LogEvent generateLogEvent(Throwable t, final String parameter0, final String parameter1){
      String message = createParameterizedText(new String[]{
        parameter0, parameter1});
      LogEvent e = new LogEvent(message, getLevel(), getGlobalCode(), null);
      e.setParameters(new String[]{
        parameter0, parameter1});
      if (t != null) {
        e.setStackTrace(t);
      }
      return e;
    }

    /**
     * The one overload that actually logs; the other three fill in the default logger and/or a
     * null throwable and route here.
     */
    public final void log(MIRLogger logger, Throwable t, final String parameter0, final String parameter1){
      logger.log(generateLogEvent(t, parameter0, parameter1));
    }

    /**
     * Uses the logger returned by MIRLogger.getLogger() and no throwable.
     */
    public final void log(final String parameter0, final String parameter1){
      log(MIRLogger.getLogger(), null, parameter0, parameter1);
    }

    /**
     * Logs to a caller-chosen logger without a stack trace.
     */
    public final void log(MIRLogger logger, final String parameter0, final String parameter1){
      log(logger, null, parameter0, parameter1);
    }

    /**
     * Uses the default logger but keeps the throwable, so the event carries its stack trace.
     */
    public final void log(Throwable t, final String parameter0, final String parameter1){
      log(MIRLogger.getLogger(), t, parameter0, parameter1);
    }

    /**
     * Returns "[" + global code + "] " followed by the rendered text. It creates no LogEvent and
     * writes nothing to a logger.
     */
    public final String getMessage(final String parameter0, final String parameter1){
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
        parameter0, parameter1});
    }
  }

  /**
   * First entry in the catalog, with id "1". The ids are numeric strings with gaps (1 to 6, then
   * 20 to 60), and each stays tied to its code. The two parameter definitions match the {0} and
   * {1} markers in the text.
   */
  public final static MessageInstance_String_String WRN_UNKNOWN_PROPERTY_VALUE = new MessageInstance_String_String("1", "WRN_UNKNOWN_PROPERTY_VALUE", "The property '{0}' has an unknown value '{1}'. Ignoring it.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * Message type for texts with one string placeholder. It follows the same pattern as the
   * two-argument class, but every array it builds has a single element.
   */
  public static class MessageInstance_String extends MessageLiteral{

    /**
     * Same pass-through to MessageLiteral as the other message types; the level and causes stay
     * with the base class.
     */
    public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
      super(id, code, text, parameters, level, causes);
    }

    /**
     * Same "MBI_IPC_" prefixing as the other message types, so codes from all argument counts
     * share one namespace.
     */
    public String getGlobalCode(){
      return "MBI_IPC_" + super.getGlobalCode();
    }

    /**
     * Renders with one value and no global code, for use where only the message text is wanted.
     */
    public final String toString(final String parameter0){
      return createParameterizedText(new String[]{
        parameter0});
    }

    /**
     * Same three steps as the two-argument version. The single value is stored on the event
     * through setParameters, and a stack trace is added only for a non-null t.
     */
    public final LogEvent generateLogEvent(Throwable t, final String parameter0){
      String message = createParameterizedText(new String[]{
        parameter0});
      LogEvent e = new LogEvent(message, getLevel(), getGlobalCode(), null);
      e.setParameters(new String[]{
        parameter0});
      if (t != null) {
        e.setStackTrace(t);
      }
      return e;
    }

    /**
     * The only one-argument overload that writes to a logger; the others delegate here.
     */
    public final void log(MIRLogger logger, Throwable t, final String parameter0){
      logger.log(generateLogEvent(t, parameter0));
    }

    /**
     * Default logger, no throwable.
     */
    public final void log(final String parameter0){
      log(MIRLogger.getLogger(), null, parameter0);
    }

    /**
     * Explicit logger, no throwable.
     */
    public final void log(MIRLogger logger, final String parameter0){
      log(logger, null, parameter0);
    }

    /**
     * Default logger, with the throwable's stack trace.
     */
    public final void log(Throwable t, final String parameter0){
      log(MIRLogger.getLogger(), t, parameter0);
    }

    /**
     * For example, MSG_PARSING_FILE.getMessage(path) builds "[" + MSG_PARSING_FILE.getGlobalCode()
     * + "] " in front of the text rendered with the one-element array {path}.
     */
    public final String getMessage(final String parameter0){
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
        parameter0});
    }
  }

  /**
   * Logged at STATUS level. Its single parameter "0" matches the one-argument message type.
   */
  public final static MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String("2", "MSG_PARSING_FILE", "Parsing XML file '{0}'...", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "STATUS", null);

  /**
   * Message type for texts with no placeholders. Unlike the typed variants, generateLogEvent here
   * never calls setParameters, because there are no values to attach.
   */
  public static class MessageInstance extends MessageLiteral{

    /**
     * Same pass-through to MessageLiteral as the typed variants. Instances in this file pass null
     * parameters.
     */
    public MessageInstance(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
      super(id, code, text, parameters, level, causes);
    }

    /**
     * The same "MBI_IPC_" prefix as the other message types.
     */
    public String getGlobalCode(){
      return "MBI_IPC_" + super.getGlobalCode();
    }

    /**
     * This is a real override of Object.toString, since it takes no arguments. Printing one of
     * these messages directly therefore yields the rendered text.
     */
    public final String toString(){
      return createParameterizedText(new String[]{
        });
    }

    /**
     * Builds the event from the rendered text, the level and the prefixed code. It adds a stack
     * trace only when t is non-null and attaches no parameter array.
     */
    public final LogEvent generateLogEvent(Throwable t){
      String message = createParameterizedText(new String[]{
        });
      LogEvent e = new LogEvent(message, getLevel(), getGlobalCode(), null);
      if (t != null) {
        e.setStackTrace(t);
      }
      return e;
    }

    /**
     * The zero-argument overload that actually writes; the three shorter overloads route here.
     */
    public final void log(MIRLogger logger, Throwable t){
      logger.log(generateLogEvent(t));
    }

    /**
     * Default logger, no throwable.
     */
    public final void log(){
      log(MIRLogger.getLogger(), null);
    }

    /**
     * Explicit logger, no throwable.
     */
    public final void log(MIRLogger logger){
      log(logger, null);
    }

    /**
     * Default logger, with the throwable's stack trace.
     */
    public final void log(Throwable t){
      log(MIRLogger.getLogger(), t);
    }

    /**
     * The bracketed global code followed by the fixed text; nothing varies between calls.
     */
    public final String getMessage(){
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
        });
    }
  }

  /**
   * Its null parameter list matches the zero-argument message type.
   */
  public final static MessageInstance MSG_PROCESSING_MODEL = new MessageInstance("3", "MSG_PROCESSING_MODEL", "Processing Model...", null, "STATUS", null);

  /**
   * One of the two FATAL entries, the other being ERR_UNSUPPORTED_POWERCENTER_FILE. The file path
   * is its only argument.
   */
  public final static MessageInstance_String ERR_NOT_POWERCENTER_FILE = new MessageInstance_String("4", "ERR_NOT_POWERCENTER_FILE", "File '{0}' is not Informatica PowerCenter XML", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "FATAL", null);

  /**
   * Same text and level as MSG_PROCESSING_MODEL, but with id "5" and its own code. Readers can
   * tell the two apart only through the global code in the log, not through the text.
   */
  public final static MessageInstance MSG_JAVAPROCESSING_MODEL = new MessageInstance("5", "MSG_JAVAPROCESSING_MODEL", "Processing Model...", null, "STATUS", null);

  /**
   * Logged at DEBUG level, so it may be filtered out wherever the logger drops debug output. The
   * first argument fills the object type and the second fills the name.
   */
  public final static MessageInstance_String_String MSG_PROCESSING_OBJECT = new MessageInstance_String_String("6", "MSG_PROCESSING_OBJECT", "Processing {0} '{1}'...", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "DEBUG", null);

  /**
   * The first argument is the table and the second is the primary key. Swapping them changes only
   * the wording of the warning, not its code.
   */
  public final static MessageInstance_String_String WRN_CANNOT_ACCEPT_FK = new MessageInstance_String_String("20", "WRN_CANNOT_ACCEPT_FK", "Foreign key in table '{0}' is not matching primary key '{1}'. Foreign key is not imported.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * Message type for texts with three string placeholders. It follows the same shape as the one-
   * and two-argument versions, with arrays of length three.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral{

    /**
     * Same pass-through to MessageLiteral as the other message types.
     */
    public MessageInstance_String_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
      super(id, code, text, parameters, level, causes);
    }

    /**
     * The same "MBI_IPC_" prefixing as the other message types.
     */
    public String getGlobalCode(){
      return "MBI_IPC_" + super.getGlobalCode();
    }

    /**
     * Renders the three values in order, without the global code.
     */
    public final String toString(final String parameter0, final String parameter1, final String parameter2){
      return createParameterizedText(new String[]{
        parameter0, parameter1, parameter2});
    }

    /**
     * Stores all three raw values on the event in the same order as they appear in the text. It
     * adds a stack trace only when t is non-null.
     */
    public final LogEvent generateLogEvent(Throwable t, final String parameter0, final String parameter1, final String parameter2){
      String message = createParameterizedText(new String[]{
        parameter0, parameter1, parameter2});
      LogEvent e = new LogEvent(message, getLevel(), getGlobalCode(), null);
      e.setParameters(new String[]{
        parameter0, parameter1, parameter2});
      if (t != null) {
        e.setStackTrace(t);
      }
      return e;
    }

    /**
     * The single writing overload for three arguments; the others delegate here.
     */
    public final void log(MIRLogger logger, Throwable t, final String parameter0, final String parameter1, final String parameter2){
      logger.log(generateLogEvent(t, parameter0, parameter1, parameter2));
    }

    /**
     * Default logger, no throwable.
     */
    public final void log(final String parameter0, final String parameter1, final String parameter2){
      log(MIRLogger.getLogger(), null, parameter0, parameter1, parameter2);
    }

    /**
     * Explicit logger, no throwable.
     */
    public final void log(MIRLogger logger, final String parameter0, final String parameter1, final String parameter2){
      log(logger, null, parameter0, parameter1, parameter2);
    }

    /**
     * Default logger, with the throwable's stack trace.
     */
    public final void log(Throwable t, final String parameter0, final String parameter1, final String parameter2){
      log(MIRLogger.getLogger(), t, parameter0, parameter1, parameter2);
    }

    /**
     * The bracketed global code followed by the text rendered with three values.
     */
    public final String getMessage(final String parameter0, final String parameter1, final String parameter2){
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
        parameter0, parameter1, parameter2});
    }
  }

  /**
   * The first two arguments form the index name as "{0}.{1}", and the third names the field that
   * was not found.
   */
  public final static MessageInstance_String_String_String WRN_INCONSISTENT_INDEX_FIELD = new MessageInstance_String_String_String("21", "WRN_INCONSISTENT_INDEX_FIELD", "Inconsistent index '{0}.{1}' definition. Index field '{2}' is not found.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", ""),     new TextLiteralParameter("2", "String", "")}, "WARNING", null);

  /**
   * A TextInstance with the numeric id "22", unlike the other TextInstance fields, which reuse
   * their code as the id. It is listed in ALL_LITERALS between the message entries.
   */
  public final static TextInstance BRIDGE_FORMAT_NAME = new TextInstance("22", "BRIDGE_FORMAT_NAME", "Informatica Export XML"
    , null);

  /**
   * A warning only; the text states that the import carries on with an 'undefined' type.
   */
  public final static MessageInstance_String WRN_UNSUPPORTED_TRANSFORMATION_TYPE = new MessageInstance_String("23", "WRN_UNSUPPORTED_TRANSFORMATION_TYPE", "Unsupported transformation type '{0}'. Using 'undefined' type instead.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "WARNING", null);

  /**
   * Logged at ERROR level rather than FATAL, with the directory path as its only argument.
   */
  public final static MessageInstance_String ERR_VARS_DIR_NOT_FOUND = new MessageInstance_String("26", "ERR_VARS_DIR_NOT_FOUND", "Parameter files directory does not exist: '{0}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * A STATUS message with one argument, the folder name.
   */
  public final static MessageInstance_String MSG_PROCESSING_FOLDER = new MessageInstance_String("27", "MSG_PROCESSING_FOLDER", "Processing folder '{0}'...", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "STATUS", null);

  /**
   * A FATAL zero-argument message; the text has no placeholder for the file name.
   */
  public final static MessageInstance ERR_UNSUPPORTED_POWERCENTER_FILE = new MessageInstance("30", "ERR_UNSUPPORTED_POWERCENTER_FILE", "Unsupported repository structure in the source file.", null, "FATAL", null);

  /**
   * The first of three shortcut lookup errors. They cover the repository, the folder and the
   * object, with one, one and three arguments.
   */
  public final static MessageInstance_String ERR_CANNOT_FIND_SHORTCUT_REPOSITORY = new MessageInstance_String("32", "ERR_CANNOT_FIND_SHORTCUT_REPOSITORY", "Cannot find repository '{0}' referred in a shortcut. Source metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Takes the folder name as its only argument; it follows the same pattern as the repository
   * lookup error above.
   */
  public final static MessageInstance_String ERR_CANNOT_FIND_SHORTCUT_FOLDER = new MessageInstance_String("33", "ERR_CANNOT_FIND_SHORTCUT_FOLDER", "Cannot find folder '{0}' referred in a shortcut. Source metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * In Java source "\\" is one backslash, so the rendered text joins the three arguments as
   * '{0}\{1}\{2}'. Adding a backslash to the source would double it in the output.
   */
  public final static MessageInstance_String_String_String ERR_CANNOT_FIND_SHORTCUT_OBJECT = new MessageInstance_String_String_String("34", "ERR_CANNOT_FIND_SHORTCUT_OBJECT", "Cannot find object '{0}\\{1}\\{2}' referred in a shortcut. Source metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", ""),     new TextLiteralParameter("2", "String", "")}, "ERROR", null);

  /**
   * Same single-backslash join as above, here with two arguments.
   */
  public final static MessageInstance_String_String ERR_CANNOT_PROCESS_CONNECTOR = new MessageInstance_String_String("36", "ERR_CANNOT_PROCESS_CONNECTOR", "Cannot find connector reference to '{0}\\{1}'. Import metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "ERROR", null);

  /**
   * Takes one argument, the task instance name.
   */
  public final static MessageInstance_String ERR_CANNOT_FIND_SESSION = new MessageInstance_String("37", "ERR_CANNOT_FIND_SESSION", "Cannot find session for task instance '{0}'. Import metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Message type for texts with four string placeholders. It is the widest variant in this file,
   * and every array it builds has four entries.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral{

    /**
     * Same pass-through to MessageLiteral as the other message types.
     */
    public MessageInstance_String_String_String_String(String id, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes){
      super(id, code, text, parameters, level, causes);
    }

    /**
     * Same prefixing as the other message types.
     */
    public String getGlobalCode(){
      return "MBI_IPC_" + super.getGlobalCode();
    }

    /**
     * Renders the four values in order, without the global code.
     */
    public final String toString(final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      return createParameterizedText(new String[]{
        parameter0, parameter1, parameter2, parameter3});
    }

    /**
     * Stores all four raw values on the event, and a stack trace only for a non-null t.
     */
    public final LogEvent generateLogEvent(Throwable t, final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      String message = createParameterizedText(new String[]{
        parameter0, parameter1, parameter2, parameter3});
      LogEvent e = new LogEvent(message, getLevel(), getGlobalCode(), null);
      e.setParameters(new String[]{
        parameter0, parameter1, parameter2, parameter3});
      if (t != null) {
        e.setStackTrace(t);
      }
      return e;
    }

    /**
     * The single writing overload for four arguments; the other overloads delegate here.
     */
    public final void log(MIRLogger logger, Throwable t, final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      logger.log(generateLogEvent(t, parameter0, parameter1, parameter2, parameter3));
    }

    /**
     * Default logger, no throwable.
     */
    public final void log(final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      log(MIRLogger.getLogger(), null, parameter0, parameter1, parameter2, parameter3);
    }

    /**
     * Explicit logger, no throwable.
     */
    public final void log(MIRLogger logger, final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      log(logger, null, parameter0, parameter1, parameter2, parameter3);
    }

    /**
     * Default logger, with the throwable's stack trace.
     */
    public final void log(Throwable t, final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      log(MIRLogger.getLogger(), t, parameter0, parameter1, parameter2, parameter3);
    }

    /**
     * The bracketed global code followed by the text rendered with four values.
     */
    public final String getMessage(final String parameter0, final String parameter1, final String parameter2, final String parameter3){
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{
        parameter0, parameter1, parameter2, parameter3});
    }
  }

  /**
   * The only four-argument message. The arguments pair up as primary key table.field and foreign
   * key table.field, in that order.
   */
  public final static MessageInstance_String_String_String_String WRN_PK_FIELD_IS_MISSING = new MessageInstance_String_String_String_String("43", "WRN_PK_FIELD_IS_MISSING", "Primary key field '{0}.{1}' for foreign key field '{2}.{3}' is missing. Import metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", ""),     new TextLiteralParameter("2", "String", ""),     new TextLiteralParameter("3", "String", "")}, "WARNING", null);

  /**
   * Takes one argument, the instance name; logged at ERROR level.
   */
  public final static MessageInstance_String ERR_MISSING_TRANSFORMATION_ELEMENT = new MessageInstance_String("44", "ERR_MISSING_TRANSFORMATION_ELEMENT", "Missing transformation element for instance '{0}'. Import metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Takes the mapplet name as its only argument.
   */
  public final static MessageInstance_String ERR_CORRUPTED_MAPPLET = new MessageInstance_String("45", "ERR_CORRUPTED_MAPPLET", "Corrupted mapplet '{0}' definition.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Takes one argument, a description of the missing object.
   */
  public final static MessageInstance_String ERR_CANT_FIND_REFERENCED_OBJECT = new MessageInstance_String("46", "ERR_CANT_FIND_REFERENCED_OBJECT", "Cannot find referenced object: '{0}'. Import metadata is not consistent.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Takes the transformation name as its only argument; logged at ERROR level.
   */
  public final static MessageInstance_String ERR_CORRUPTED_UNION_TRANSFORMATION = new MessageInstance_String("47", "ERR_CORRUPTED_UNION_TRANSFORMATION", "Union transformation '{0}' metadata is corrupted in the Informatica object import/export XML file. Please contact Informatica tech support to resolve the issue.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * The first argument is the parameter name and the second is the database type value that was
   * found.
   */
  public final static MessageInstance_String_String WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS = new MessageInstance_String_String("48", "WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS", "Found unsupported database connection type in parameter '{0}': '{1}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * Logged at INFO level, with the path being searched as its argument.
   */
  public final static MessageInstance_String MSG_LOCATING_PARAMETER_FILE = new MessageInstance_String("49", "MSG_LOCATING_PARAMETER_FILE", "Trying to find a parameter file: '{0}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "INFO", null);

  /**
   * Logged at INFO level, with the path where the file was found.
   */
  public final static MessageInstance_String MSG_FOUND_PARAMETER_FILE = new MessageInstance_String("50", "MSG_FOUND_PARAMETER_FILE", "Found parameter file at: '{0}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", "")}, "INFO", null);

  /**
   * A warning with the rejected type first and the connection name second, the reverse of the
   * order in the text of WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS.
   */
  public final static MessageInstance_String_String WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY = new MessageInstance_String_String("51", "WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY", "Unsupported database connection type '{0}' for connection '{1}' was ignored. Default was applied instead.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * Despite the MSG_ prefix this entry is logged at WARNING level. It takes the path and the
   * object name.
   */
  public final static MessageInstance_String_String MSG_NOTFOUND_PARAMETER_FILE = new MessageInstance_String_String("52", "MSG_NOTFOUND_PARAMETER_FILE", "Cannot find parameter file at: '{0}'.  object: '{1}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * Logged at INFO level, with the original path and the resolved path in that order.
   */
  public final static MessageInstance_String_String MSG_RESOLVED_PARAMETER_FILE = new MessageInstance_String_String("53", "MSG_RESOLVED_PARAMETER_FILE", "Parameter file at: '{0}' resolved to '{1}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "INFO", null);

  /**
   * The text uses {0} twice, once in the sentence and once inside the suggested CONNECTION entry.
   * Only two parameter definitions exist, so the same connection name fills both spots.
   */
  public final static MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String("54", "MSG_PARSE_ERROR_ODBC", "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "ERROR", null);

  /**
   * Takes the connection name and the error count, both passed as strings, and is logged at ERROR
   * level.
   */
  public final static MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String("55", "MSG_PARSE_ERROR", "Connection '{0}' encountered {1} expression parsing errors.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "ERROR", null);

  /**
   * An INFO entry whose code has no MSG_, WRN_ or ERR_ prefix. It takes a description, then the
   * old and new versions.
   */
  public final static MessageInstance_String_String_String HARVESTING_USE_NEW = new MessageInstance_String_String_String("57", "HARVESTING_USE_NEW", "Harvesting new content applied: {0}. Versions old - {1}, new - {2}.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", ""),     new TextLiteralParameter("2", "String", "")}, "INFO", null);

  /**
   * A warning with three arguments: the object name, its type and its location.
   */
  public final static MessageInstance_String_String_String WRN_DUPLICATE_OBJECT = new MessageInstance_String_String_String("58", "WRN_DUPLICATE_OBJECT", "Duplicate object '{0}' of type '{1}' found in {2}. Ignoring...", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", ""),     new TextLiteralParameter("2", "String", "")}, "WARNING", null);

  /**
   * The text only quotes its two arguments, and the entry is logged at WARNING level despite its
   * name.
   */
  public final static MessageInstance_String_String DEBUG_LINE = new MessageInstance_String_String("59", "DEBUG_LINE", "'{0}' '{1}'", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "WARNING", null);

  /**
   * The last catalog entry, id "60", and the last item added in the static block.
   */
  public final static MessageInstance_String_String ERROR_IMPORT_OBJECT = new MessageInstance_String_String("60", "ERROR_IMPORT_OBJECT", "Failed to import '{0}': '{1}'.", new TextLiteralParameter[]{
    new TextLiteralParameter("0", "String", ""),     new TextLiteralParameter("1", "String", "")}, "ERROR", null);


  static {
    // Java runs static initializers in textual order. Every field above is therefore already
    // assigned when these adds run; moving this block above the fields would put nulls in the
    // list. Each literal is added exactly once, in declaration order. After the last add, the
    // block builds a throwaway instance from inside the class's own static initialization, which
    // the JVM allows on the same thread, so the list is already complete when loadLocalizations
    // runs.
    ALL_LITERALS.add(BRIDGE_INFORMATICAPOWERCENTER_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ALL_LITERALS.add(BP_FILE);
    ALL_LITERALS.add(BP_VARIABLE_VALUES_DIR_DEFAULT);
    ALL_LITERALS.add(BP_VARIABLE_VALUES_DIR);
    ALL_LITERALS.add(BP_CACHE_ID);
    ALL_LITERALS.add(BP_MISCELLANEOUS);
    ALL_LITERALS.add(WRN_UNKNOWN_PROPERTY_VALUE);
    ALL_LITERALS.add(MSG_PARSING_FILE);
    ALL_LITERALS.add(MSG_PROCESSING_MODEL);
    ALL_LITERALS.add(ERR_NOT_POWERCENTER_FILE);
    ALL_LITERALS.add(MSG_JAVAPROCESSING_MODEL);
    ALL_LITERALS.add(MSG_PROCESSING_OBJECT);
    ALL_LITERALS.add(WRN_CANNOT_ACCEPT_FK);
    ALL_LITERALS.add(WRN_INCONSISTENT_INDEX_FIELD);
    ALL_LITERALS.add(BRIDGE_FORMAT_NAME);
    ALL_LITERALS.add(WRN_UNSUPPORTED_TRANSFORMATION_TYPE);
    ALL_LITERALS.add(ERR_VARS_DIR_NOT_FOUND);
    ALL_LITERALS.add(MSG_PROCESSING_FOLDER);
    ALL_LITERALS.add(ERR_UNSUPPORTED_POWERCENTER_FILE);
    ALL_LITERALS.add(ERR_CANNOT_FIND_SHORTCUT_REPOSITORY);
    ALL_LITERALS.add(ERR_CANNOT_FIND_SHORTCUT_FOLDER);
    ALL_LITERALS.add(ERR_CANNOT_FIND_SHORTCUT_OBJECT);
    ALL_LITERALS.add(ERR_CANNOT_PROCESS_CONNECTOR);
    ALL_LITERALS.add(ERR_CANNOT_FIND_SESSION);
    ALL_LITERALS.add(WRN_PK_FIELD_IS_MISSING);
    ALL_LITERALS.add(ERR_MISSING_TRANSFORMATION_ELEMENT);
    ALL_LITERALS.add(ERR_CORRUPTED_MAPPLET);
    ALL_LITERALS.add(ERR_CANT_FIND_REFERENCED_OBJECT);
    ALL_LITERALS.add(ERR_CORRUPTED_UNION_TRANSFORMATION);
    ALL_LITERALS.add(WRN_UNSUPPORTED_DB_TYPE_IN_PARAMETERS);
    ALL_LITERALS.add(MSG_LOCATING_PARAMETER_FILE);
    ALL_LITERALS.add(MSG_FOUND_PARAMETER_FILE);
    ALL_LITERALS.add(WRN_UNSUPPORTED_DB_TYPE_DEFAULT_APPLY);
    ALL_LITERALS.add(MSG_NOTFOUND_PARAMETER_FILE);
    ALL_LITERALS.add(MSG_RESOLVED_PARAMETER_FILE);
    ALL_LITERALS.add(MSG_PARSE_ERROR_ODBC);
    ALL_LITERALS.add(MSG_PARSE_ERROR);
    ALL_LITERALS.add(HARVESTING_USE_NEW);
    ALL_LITERALS.add(WRN_DUPLICATE_OBJECT);
    ALL_LITERALS.add(DEBUG_LINE);
    // This is the final add. Any new literal must be declared above the block and added here,
    // otherwise listAllTextLiterals will not report it.
    ALL_LITERALS.add(ERROR_IMPORT_OBJECT);

    // load localized messages for this class
    (new MBI_IPC()).loadLocalizations();
  }

  /**
   * Returns the shared static list itself rather than a copy, so a change made through the
   * returned reference is seen by every instance.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
