/*
 * Catalog of text literals for the Oracle DAC bridge: its description, the repository database
 * type choices, parameter definitions and log messages. Every static literal is also appended to
 * ALL_LITERALS in the static block, which then creates an instance and calls loadLocalizations.
 * Because Java runs static initializers in textual order, that block sees all fields already
 * built. A literal missing from the block is left out of listAllTextLiterals. Two nested message
 * types wrap MessageLiteral: one fills a single {0} placeholder, the other has none; both prefix
 * global codes with "MBI_ODAC_".
 */
package MITI.messages.MIROracleDAC;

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

public class MBI_ODAC extends TextLiteralsCollection
{
  /**
   * Shared static list, filled once by the static block and returned as is by listAllTextLiterals.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
  
  private static final String PREFIX = "MBI_ODAC";
  
  /**
   * Returns the same string as PREFIX and getPrefix(); each is a separate literal, so editing one
   * leaves the others unchanged.
   */
  public static String prefix()
  {
    return "MBI_ODAC";
  }
  
  /**
   * Literal with no placeholders: toString fills the text with an empty argument array.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    public TextInstance(String id, String code, String text, TextLiteralParameter[] params)
    {
      super(id, code, text, params);
    }
    
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
  }
  

  public static final TextInstance BRIDGE_SPEC_ORACLEDAC_IMPORT_DESCRIPTION = new TextInstance("OracleDACImportDescription", "BRIDGE_SPEC_ORACLEDAC_IMPORT_DESCRIPTION", "Import Informatica PowerCenter metadata from the Oracle Data Warehouse Administration Console.", null);
  public static final TextLiteral BP_DB_TYPE_ENUM_ORACLE = new TextLiteral("Oracle", "BP_DB_TYPE_ENUM_ORACLE", "Oracle");
  /**
   * Each int constant is the index of its literal in the BP_DB_TYPE_ENUM array: Oracle 0, MSSQL 1,
   * DB2 2, so the array order must stay in step with these values.
   */
  public static final int _BP_DB_TYPE_ENUM_ORACLE = 0;
  public static final TextLiteral BP_DB_TYPE_ENUM_MSSQL = new TextLiteral("MSSQL", "BP_DB_TYPE_ENUM_MSSQL", "Microsoft SQL Server");
  public static final int _BP_DB_TYPE_ENUM_MSSQL = 1;
  public static final TextLiteral BP_DB_TYPE_ENUM_DB2 = new TextLiteral("DB2/UDB", "BP_DB_TYPE_ENUM_DB2", "IBM DB2 UDB");
  public static final int _BP_DB_TYPE_ENUM_DB2 = 2;
  
  public static final BridgeOptionEnumerationLiteral BP_DB_TYPE_ENUM = new BridgeOptionEnumerationLiteral("BP_DB_TYPE_ENUM", "BP_DB_TYPE_ENUM", "", new TextLiteral[] {BP_DB_TYPE_ENUM_ORACLE, BP_DB_TYPE_ENUM_MSSQL, BP_DB_TYPE_ENUM_DB2});
  /**
   * The last two arguments are the enumeration of allowed values and the Oracle literal, the
   * database type used as default.
   */
  public static final BridgeOptionLiteral BP_DAC_DBTYPE = new BridgeOptionLiteral("BP_DAC_DBTYPE", "BP_DAC_DBTYPE", "DAC repository database type", "DAC repository database type", "Enumerated", "Select the Data Warehouse Administration Console repository database type.", BP_DB_TYPE_ENUM, BP_DB_TYPE_ENUM_ORACLE);
  public static final BridgeOptionLiteral BP_DAC_DBSERVER = new BridgeOptionLiteral("BP_DAC_DBSERVER", "BP_DAC_DBSERVER", "DAC repository database server", "DAC repository database server", "String", "Enter the Data Warehouse Administration Console repository database server name or IP address.", null, null);
  public static final BridgeOptionLiteral BP_DAC_DBPORT = new BridgeOptionLiteral("BP_DAC_DBPORT", "BP_DAC_DBPORT", "DAC repository database port number", "DAC repository database port number", "Numeric", "Enter the Data Warehouse Administration Console repository database server port number.", null, null);
  public static final BridgeOptionLiteral BP_DAC_DBNAME = new BridgeOptionLiteral("BP_DAC_DBNAME", "BP_DAC_DBNAME", "DAC repository database name", "DAC repository database name", "String", "Enter the Data Warehouse Administration Console repository database name for MSSQL or leave it empty for other database types.", null, null);
  public static final BridgeOptionLiteral BP_DAC_DBUSER = new BridgeOptionLiteral("BP_DAC_DBUSER", "BP_DAC_DBUSER", "DAC repository database user name", "DAC repository database user name", "String", "Enter the Data Warehouse Administration Console repository database user name.", null, null);
  public static final BridgeOptionLiteral BP_DAC_DBPASSWORD = new BridgeOptionLiteral("BP_DAC_PASSWORD", "BP_DAC_DBPASSWORD", "DAC repository database user password", "DAC repository database user password", "Password", "Enter the Data Warehouse Administration Console repository database user password.", null, null);
  public static final BridgeOptionLiteral BP_DAC_APPLICATION = new BridgeOptionLiteral("BP_DAC_APPLICATION", "BP_DAC_APPLICATION", "DAC repository Excecution plans", "DAC repository Excecution plans", "Repository_Subset", "Select the Data Warehouse Administration Console Excecution plans to import.", null, null);

  public static final BridgeOptionLiteral BP_DAC_PATH_TO_THE_GENERATED_FILE = new BridgeOptionLiteral("BP_DAC_PATH_TO_THE_GENERATED__FILE", "BP_DAC_PATH_TO_THE_GENERATED_FILE", "DAC path to generated files", "DAC path to generated files", "Directory", "Enter the path to the destination for generated parameters and model files. If this parameter is specified, the bridge will exit immediately when it has finished creation them, without importing of models.", null, null);


  /**
   * Message with exactly one string argument, substituted for {0} in its text.
   */
  public static class MessageInstance_String
    extends MessageLiteral
  {
    public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] params, String logLevel, PossibleCause[] causes)
    {
      super(id, code, text, params, logLevel, causes);
    }
    

    /**
     * Puts "MBI_ODAC_" in front of the base class's code, so the catalog prefix appears in every
     * logged code.
     */
    public String getGlobalCode()
    {
      return "MBI_ODAC_" + super.getGlobalCode();
    }
    
    public final String toString(String _0) {
      return createParameterizedText(new String[] { _0 });
    }
    
    /**
     * Unlike the no-argument MessageInstance, records the argument on the event as a parameter as
     * well as in the text; the stack trace is attached only when non-null.
     */
    public final LogEvent generateLogEvent(Throwable stack, String _0) {
      String text = createParameterizedText(new String[] { _0 });
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { _0 });
      if (stack != null)
        logEvent.setStackTrace(stack);
      return logEvent;
    }
    
    public final void log(MIRLogger log, Throwable stack, String _0) {
      log.log(generateLogEvent(stack, _0));
    }
    
    /**
     * Overloads without a logger use MIRLogger.getLogger(); all of them end in log(MIRLogger,
     * Throwable, String).
     */
    public final void log(String _0) {
      log(MIRLogger.getLogger(), null, _0);
    }
    
    public final void log(MIRLogger log, String _0) {
      log(log, null, _0);
    }
    
    public final void log(Throwable stack, String _0) {
      log(MIRLogger.getLogger(), stack, _0);
    }
    
    /**
     * For MSG_CONNECTING with "db1", yields "[" + global code + "] Connecting to: db1".
     */
    public final String getMessage(String _0) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0 });
    }
  }
  
  /**
   * INFO-level message whose one String parameter fills {0}.
   */
  public static final MessageInstance_String MSG_CONNECTING = new MessageInstance_String("1", "MSG_CONNECTING", "Connecting to: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  
  /**
   * Message without placeholders; its log event carries only text, level and global code.
   */
  public static class MessageInstance extends MessageLiteral
  {
    public MessageInstance(String id, String code, String text, TextLiteralParameter[] params, String logLevel, PossibleCause[] causes) {
      super(id, code, text, params, logLevel, causes);
    }
    

    public String getGlobalCode()
    {
      return "MBI_ODAC_" + super.getGlobalCode();
    }
    
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
    
    /**
     * Passes an empty array, since the text has no placeholders to fill.
     */
    public final LogEvent generateLogEvent(Throwable stack) {
      String text = createParameterizedText(new String[0]);
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (stack != null)
        logEvent.setStackTrace(stack);
      return logEvent;
    }
    
    public final void log(MIRLogger log, Throwable stack) {
      log.log(generateLogEvent(stack));
    }
    
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }
    
    public final void log(MIRLogger log) {
      log(log, null);
    }
    
    public final void log(Throwable stack) {
      log(MIRLogger.getLogger(), stack);
    }
    
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Logged at STATUS level with no parameters.
   */
  public static final MessageInstance MSG_CONNECTED = new MessageInstance("2", "MSG_CONNECTED", "Connected to the DAC repository.", null, "STATUS", null);
  /**
   * The {0} placeholder carries the failure detail as a String.
   */
  public static final MessageInstance_String ERR_CONNECTION_FAILED = new MessageInstance_String("3", "ERR_CONNECTION_FAILED", "Failed to connect to the DAC repository: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
  /**
   * Also instantiated by the static block to reach loadLocalizations.
   */
  public MBI_ODAC() {}
  
  public String getPrefix() { return "MBI_ODAC"; }
  
  /**
   * Document id "MIROracleDAC" differs from the "MBI_ODAC" prefix; each is reported separately to
   * the base class.
   */
  protected String getDocumentId()
  {
    return "MIROracleDAC";
  }
  
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
  
  /**
   * Must stay after all literal fields; placed earlier, it would add nulls because those fields
   * would not yet be initialized.
   */
  static
  {
    ALL_LITERALS.add(BRIDGE_SPEC_ORACLEDAC_IMPORT_DESCRIPTION);    
    ALL_LITERALS.add(BP_DB_TYPE_ENUM_ORACLE);
    ALL_LITERALS.add(BP_DB_TYPE_ENUM_MSSQL);
    ALL_LITERALS.add(BP_DB_TYPE_ENUM_DB2);    
    ALL_LITERALS.add(BP_DB_TYPE_ENUM);
    ALL_LITERALS.add(BP_DAC_DBTYPE);
    ALL_LITERALS.add(BP_DAC_DBSERVER);
    ALL_LITERALS.add(BP_DAC_DBPORT);
    ALL_LITERALS.add(BP_DAC_DBNAME);
    ALL_LITERALS.add(BP_DAC_DBUSER);
    ALL_LITERALS.add(BP_DAC_DBPASSWORD);
    ALL_LITERALS.add(BP_DAC_APPLICATION);
    ALL_LITERALS.add(BP_DAC_PATH_TO_THE_GENERATED_FILE);
    ALL_LITERALS.add(MSG_CONNECTING);
    ALL_LITERALS.add(MSG_CONNECTED);
    ALL_LITERALS.add(ERR_CONNECTION_FAILED);
    // loadLocalizations is an instance method, so a throwaway instance invokes it once every
    // literal is in the list.
    new MBI_ODAC().loadLocalizations();
  }
}
