/*
 * Declares the catalog import's text literals: the bridge description, option labels with their
 * port and database defaults, and log messages. Messages come in two shapes:
 * MessageInstance_String for one argument and MessageInstance for none. Each message class
 * prefixes its global code with MBC_SSRISDB_ and can build a LogEvent, log it, or format it as a
 * bracketed message string. The static block registers every literal in ALL_LITERALS, which
 * listAllTextLiterals hands to the collection, and then loads localizations.
 */
package MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb;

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
 * Text literals for the SSIS catalog (SSISDB) import bridge: option labels and log messages. A
 * literal belongs to the collection only once it is also added to ALL_LITERALS in the static
 * block.
 */
public class MBC_SSRISDB extends TextLiteralsCollection
{
  /**
   * Filled only by the static block; listAllTextLiterals returns this same list instance, so the
   * collection sees exactly what was added here.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();

  /**
   * Static counterpart of getPrefix with the same string, for callers such as getSpecification
   * that have no instance.
   */
  public static String prefix()
  {
    return "MBC_SSRISDB";
  }

  /**
   * Literal with no arguments; toString formats it with an empty argument array.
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

  public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION = new TextInstance("MicrosoftSqlServerRepositoryIsDbImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION", "Imports the packages of the projects deployed to an SSIS catalog (SSISDB) of a SQL Server, through the SSIS package import.", null);
  /**
   * Declared before BP_PORT and BP_DATABASE because static fields initialize in textual order;
   * declared after them, these would still be null when passed as those options' last argument.
   */
  public static final TextInstance BP_PORT_DEFAULT = new TextInstance("BP_PORT_DEFAULT", "BP_PORT_DEFAULT", "1433", null);
  public static final TextInstance BP_DATABASE_DEFAULT = new TextInstance("BP_DATABASE_DEFAULT", "BP_DATABASE_DEFAULT", "SSISDB", null);
  /**
   * Only BP_PORT and BP_DATABASE pass a default literal as the last argument; the other options
   * pass null.
   */
  public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("BP_HOST", "BP_HOST", "Host", "Host", "String", "Enter the name or address of the SQL Server holding the SSIS catalog.", null, null);
  public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("BP_PORT", "BP_PORT", "Port", "Port", "Numeric", "Enter the port of the SQL Server.", null, BP_PORT_DEFAULT);
  public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("BP_DATABASE", "BP_DATABASE", "Database", "Database", "String", "Enter the database of the SSIS catalog.", null, BP_DATABASE_DEFAULT);
  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER", "User", "User", "String", "Enter the login of the SQL Server.", null, null);
  public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "Enter the password of the login.", null, null);
  /**
   * run splits this value into trimmed tokens and matches each one against a folder,
   * folder/project or folder/project/package path.
   */
  public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET", "BP_REPOSITORY_SUBSET", "Repository subset", "Repository subset", "Repository_Subset", "Enter a semicolon separated list of the folders, projects (folder/project) and packages (folder/project/package) of the catalog to import; empty for all.", null, null);
  public static final BridgeOptionLiteral BP_VARIABLE_VALUES_FILE = new BridgeOptionLiteral("BP_VARIABLE_VALUES_FILE", "BP_VARIABLE_VALUES_FILE", "Variable values file", "Variable values file", "File", "File defining the values of the variables and parameters of the packages, as the SSIS package import reads it.", null, null);
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Miscellaneous options of the SSIS package import.", null, null);

  /**
   * Message taking one string argument, the shape of MSG_CONNECTING, MSG_GETPROJECT,
   * MSG_IMPORT_PACKAGE and ERR_CONNECTION_FAILED.
   */
  public static class MessageInstance_String
    extends MessageLiteral
  {
    public MessageInstance_String(String id, String code, String text, TextLiteralParameter[] params, String logLevel, PossibleCause[] causes)
    {
      super(id, code, text, params, logLevel, causes);
    }
    

    /**
     * Prepends "MBC_SSRISDB_" to the base code; both the log event and getMessage use this prefixed
     * code.
     */
    public String getGlobalCode()
    {
      return "MBC_SSRISDB_" + super.getGlobalCode();
    }
    
    /**
     * Formats the text alone, without the bracketed code that getMessage adds.
     */
    public final String toString(String _0) {
      return createParameterizedText(new String[] { _0 });
    }
    
    /**
     * A null stack gives an event without a stack trace. The argument is also stored on the event
     * as its parameter list.
     */
    public final LogEvent generateLogEvent(Throwable stack, String _0) {
      // The event gets the already formatted text, with null as the last constructor argument.
      String text = createParameterizedText(new String[] { _0 });
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { _0 });
      if (stack != null)
        logEvent.setStackTrace(stack);
      return logEvent;
    }
    
    /**
     * Overloads without a logger use MIRLogger.getLogger(), and those without a stack pass null.
     */
    public final void log(MIRLogger log, Throwable stack, String _0) {
      log.log(generateLogEvent(stack, _0));
    }
    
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
     * The result has the form "[<global code>] <text>", with the argument placed in position 0 to
     * match the {0} placeholder.
     */
    public final String getMessage(String _0) {
      // For example, ERR_CONNECTION_FAILED.getMessage("timeout") gives the bracketed prefixed code
      // followed by "Failed to connect to the SSIS catalog: timeout", the text connect and open
      // put into MIRException.
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { _0 });
    }
  }
  /**
   * Ids 1 to 6 are spread over both message classes; 2 and 6 belong to the argument-less messages
   * declared further down.
   */
  public static final MessageInstance_String MSG_CONNECTING = new MessageInstance_String("1", "MSG_CONNECTING", "Connecting to: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_GETPROJECT = new MessageInstance_String("3", "MSG_GETPROJECT", "Reading the project '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_IMPORT_PACKAGE = new MessageInstance_String("4", "MSG_IMPORT_PACKAGE", "Importing the package '{0}'...", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * Used by connect for a missing driver class and by open for an SQLException, each time with the
   * exception's message as argument.
   */
  public static final MessageInstance_String ERR_CONNECTION_FAILED = new MessageInstance_String("5", "ERR_CONNECTION_FAILED", "Failed to connect to the SSIS catalog: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);

  /**
   * Message with no arguments; it has the same code prefixing and logging as
   * MessageInstance_String, minus the argument and the parameter array.
   */
  public static class MessageInstance extends MessageLiteral
  {
    public MessageInstance(String id, String code, String text, TextLiteralParameter[] params, String logLevel, PossibleCause[] causes) {
      super(id, code, text, params, logLevel, causes);
    }
    

    public String getGlobalCode()
    {
      return "MBC_SSRISDB_" + super.getGlobalCode();
    }
    
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
    
    /**
     * Unlike MessageInstance_String, no parameters are set on the event, since this message takes
     * no arguments.
     */
    public final LogEvent generateLogEvent(Throwable stack) {
      String text = createParameterizedText(new String[0]);
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (stack != null)
        logEvent.setStackTrace(stack);
      return logEvent;
    }
    
    /**
     * Every other log overload of this class ends here, with the logger defaulting to
     * MIRLogger.getLogger() and the stack to null.
     */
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
    
    /**
     * run throws ERR_IMPORT_FAILED with this text when the package import task returns false.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  public static final MessageInstance MSG_GETREPOSITORY = new MessageInstance("2", "MSG_GETREPOSITORY", "Reading the folders, projects and packages of the catalog...", null, "STATUS", null);
  public static final MessageInstance ERR_IMPORT_FAILED = new MessageInstance("6", "ERR_IMPORT_FAILED", "The import of the packages failed.", null, "ERROR", null);

  /**
   * Needed by the static block, which creates one instance only to call loadLocalizations.
   */
  public MBC_SSRISDB() {}

  public String getPrefix() { return "MBC_SSRISDB"; }

  protected String getDocumentId()
  {
    return "MIRMicrosoftSqlServerRepositoryIsDb";
  }

  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

  /**
   * Runs after every field initializer above it, so no null is added, and loadLocalizations comes
   * last, when the list is complete.
   */
  static
  {
    // Each literal declared above is added exactly once; a literal left out here would not be
    // listed by listAllTextLiterals.
    ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_PORT_DEFAULT);
    ALL_LITERALS.add(BP_DATABASE_DEFAULT);
    ALL_LITERALS.add(BP_HOST);
    ALL_LITERALS.add(BP_PORT);
    ALL_LITERALS.add(BP_DATABASE);
    ALL_LITERALS.add(BP_USER);
    ALL_LITERALS.add(BP_PASSWORD);
    ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
    ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE);
    ALL_LITERALS.add(BP_MISCELLANEOUS);
    ALL_LITERALS.add(MSG_CONNECTING);
    ALL_LITERALS.add(MSG_GETREPOSITORY);
    ALL_LITERALS.add(MSG_GETPROJECT);
    ALL_LITERALS.add(MSG_IMPORT_PACKAGE);
    ALL_LITERALS.add(ERR_CONNECTION_FAILED);
    ALL_LITERALS.add(ERR_IMPORT_FAILED);
    new MBC_SSRISDB().loadLocalizations();
  }
}
