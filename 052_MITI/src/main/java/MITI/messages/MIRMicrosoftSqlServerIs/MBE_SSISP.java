/*
 * Defines the localizable texts for a Microsoft SSIS project export: a bridge description, a
 * directory option with an empty default, and one error message for an unwritable directory. Each
 * text is a static constant. The static block adds them all to one shared list and then loads
 * localizations through a temporary instance, and listAllTextLiterals returns that same list.
 * MessageInstance_String fills its single parameter into plain text, a code-prefixed message or a
 * LogEvent, and its log overloads pass that event to a logger.
 */
package MITI.messages.MIRMicrosoftSqlServerIs;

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

public class MBE_SSISP extends TextLiteralsCollection
{
  /**
   * Shared by all instances; it is filled once by the static block and returned as is by
   * listAllTextLiterals.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
  
  private static final String PREFIX = "MBE_SSISP";
  
  /**
   * The static prefix() and the instance getPrefix() return the same literal as PREFIX, so all
   * three must be changed together.
   */
  public static String prefix() { return "MBE_SSISP"; }
  


  public String getPrefix()
  {
    return "MBE_SSISP";
  }
  
  protected String getDocumentId()
  {
    return "MIRMicrosoftSqlServerIsProjectExport";
  }
  
  public static class TextInstance extends ParameterizedTextLiteral
  {
    public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] params)
    {
      super(name, key, defaultText, params);
    }
    







    public final String toString()
    {
      // An empty argument array is passed because these literals take no parameters.
      return super.createParameterizedText(new String[0]);
    }
  }
  

  public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERISPROJECT_EXPORT_DESCRIPTION = new TextInstance("MicrosoftSqlServerIsProjectExportDescription", 
    
    "BRIDGE_SPEC_MICROSOFTSQLSERVERISPROJECT_EXPORT_DESCRIPTION", " This bridge exports data catalogs and mappings to a Microsoft SSIS project directory.\n\nTo work well, SSIS requires working database connections to databases containing source and target tables.  Before opening the project, edit the <ModelName>.dtsConfig file, replacing LOCALHOST and other connection parameters as needed.\n\nTo use the data source views, if not using LOCALHOST data sources, replace each data source with one of the exact same name connected to the right server.", null);
  





  /**
   * The empty default is registered as a literal of its own and is also passed as BP_DIR's default
   * value.
   */
  public static final TextInstance BP_DIR_DEFAULT = new TextInstance("BP_DIR_DEFAULT", "BP_DIR_DEFAULT", "", null);
  
  public static final BridgeOptionLiteral BP_DIR = new BridgeOptionLiteral("BP_DIR", "BP_DIR", "Directory", "Directory", "Directory", "Directory to contain the project (.dtproj), configuration (.dtsConfig) and output files (.ds, .dsv, .dtsx).", null, BP_DIR_DEFAULT);
  




  public static class MessageInstance_String
    extends MessageLiteral
  {
    public MessageInstance_String(String uniqueInNamespace, String key, String defaultText, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)
    {
      super(uniqueInNamespace, key, defaultText, params, level, possibleCauses);
    }
    







    /**
     * Adds this collection's prefix and an underscore, so a superclass code X becomes MBE_SSISP_X.
     */
    public String getGlobalCode() { return "MBE_SSISP" + "_" + super.getGlobalCode(); }
    
    public final String toString(String parameter0) {
      return super.createParameterizedText(new String[] { parameter0 });
    }
    


    public final LogEvent generateLogEvent(Throwable t, String parameter0)
    {
      // The parameter is formatted into the text and also kept separately on the event, together
      // with the level and global code.
      String _message = createParameterizedText(new String[] { parameter0 });
      LogEvent _event = new LogEvent(_message, getLevel(), getGlobalCode(), null);
      _event.setParameters(new String[] { parameter0 });
      
      // A stack trace is attached only when a throwable is given, so a null t gives an event
      // without one.
      if (t != null) { _event.setStackTrace(t);
      }
      return _event;
    }
    
    public final void log(MIRLogger logger, Throwable t, String parameter0)
    {
      logger.log(generateLogEvent(t, parameter0));
    }
    
    /**
     * Every overload leads to log(logger, t, parameter0); a missing logger means
     * MIRLogger.getLogger(), and a missing throwable means null.
     */
    public final void log(String parameter0)
    {
      log(MIRLogger.getLogger(), null, parameter0);
    }
    
    public final void log(MIRLogger logger, String parameter0)
    {
      log(logger, null, parameter0);
    }
    
    public final void log(Throwable t, String parameter0)
    {
      log(MIRLogger.getLogger(), t, parameter0);
    }
    


    public final String getMessage(String parameter0)
    {
      // The global code goes in brackets before the text, so ERR_CANT_WRITE_A_FILE with "out"
      // gives its code in brackets followed by the text with {0} filled from "out".
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { parameter0 });
    }
  }
  





  /**
   * "3" is the id that must be unique in this namespace; the one declared parameter, "0", is a
   * String that fills {0}.
   */
  public static final MessageInstance_String ERR_CANT_WRITE_A_FILE = new MessageInstance_String("3", "ERR_CANT_WRITE_A_FILE", "Directory is write protected: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  




  static
  {
    ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERISPROJECT_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_DIR_DEFAULT);
    
    ((ArrayList) ALL_LITERALS).add(BP_DIR);
    
    ((ArrayList) ALL_LITERALS).add(ERR_CANT_WRITE_A_FILE);
    







    // This runs after every add, so the list is already complete when localizations are loaded.
    new MBE_SSISP().loadLocalizations();
  }
  

  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
