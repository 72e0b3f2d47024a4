/*
 * Holds this import's text literals: a description, the directory option with its default, and
 * four one-parameter messages. Each one is created in its own static block and appended to
 * ALL_LITERALS, which listAllTextLiterals returns to the base class. Static initializers run in
 * source order. The last block calls loadLocalizations after every literal is registered, so any
 * use it makes of listAllTextLiterals sees the full list.
 */
package MITI.messages.MIROracleFSAA;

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

public class MBI_OFSAA extends TextLiteralsCollection {

  /**
   * Declared before the static blocks that append to it, because those blocks run in source order
   * and would otherwise find it null.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
  private static final String PREFIX = "MBI_OFSAA";

  public static String prefix() {
    return PREFIX;
  }

  @Override
  public String getPrefix() {
    return PREFIX;
  }

  @Override
  protected String getDocumentId() {
    return "MIROracleFSAAImport";
  }

  public static class TextInstance extends ParameterizedTextLiteral {

    /**
     * Creates a new text literal.
     * @param id       Identifier of the literal, unique within a given localization scope.
     * @param name     Constant name denoting the literal in the code.
     * @param text     Text of the literal in the default (fallback) localization.
     * @param params   The format parameters (placeholders {0}, {1}, etc.) of a parameterised literal.
     */
    public TextInstance(String id, String name, String text, TextLiteralParameter[] params) {
      super(id, name, text, params);
    }

    @Override
    public final String toString() {
      // Passes an empty argument array because these literals are built with null parameters and
      // have no placeholders to fill.
      return createParameterizedText(new String[0]);
    }
  }
  public static final TextInstance BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION;
  static {
    BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION = new TextInstance("OracleFSAAImportDescription",
        "BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION", "\n", null);
    ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION);
  }

  

  /**
   * The default for the directory option, with empty text.
   */
  public static final TextInstance BP_DIRECTORY_PATH_DEFAULT;
  static {
    // Must run before the BP_DIRECTORY_PATH block, which reads this field; reversing the two
    // blocks would pass null as the default.
    BP_DIRECTORY_PATH_DEFAULT = new TextInstance("BP_DIRECTORY_PATH_DEFAULT",
        "BP_DIRECTORY_PATH_DEFAULT", "", null);
    ALL_LITERALS.add(BP_DIRECTORY_PATH_DEFAULT);
  }
  

  /**
   * Directory with xml files that contain EDD, ADI, Connector to import.
   */
  public static final BridgeOptionLiteral BP_DIRECTORY_PATH;
  static {
    BP_DIRECTORY_PATH = new BridgeOptionLiteral("BP_DIRECTORY_PATH",
        "BP_DIRECTORY_PATH", "Directory", "Directory", "Directory",
        "Select a directory with xml files that contain EDD, ADI, Connector to import", null, BP_DIRECTORY_PATH_DEFAULT);
    ALL_LITERALS.add(BP_DIRECTORY_PATH);
  }
  

  /**
   * A message with one string placeholder {0}; every overload below formats its argument into that
   * slot.
   */
  public static class MessageInstance_String extends MessageLiteral {

    public MessageInstance_String(String id, String name, String text,
        TextLiteralParameter[] params, String level, PossibleCause[] causes) {
      super(id, name, text, params, level, causes);
    }

    @Override
    public String getGlobalCode() {
      // Prefixes the base code with "MBI_OFSAA_", so codes from this collection stay apart from
      // other collections that reuse the same ids.
      return PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString(String p0) {
      return createParameterizedText(new String[]{p0});
    }

    /**
     * Formats the text from p0, then builds the event from that text, the level and the global
     * code. The raw p0 is also stored as a parameter, and a stack trace is attached only when t is
     * not null.
     */
    public final LogEvent generateLogEvent(Throwable t, String p0) {
      final String text = createParameterizedText(new String[]{p0});
      final LogEvent result = new LogEvent(text, getLevel(), getGlobalCode(), null);
      result.setParameters(new String[]{p0});
      if (t != null) {
        result.setStackTrace(t);
      }
      return result;
    }

    public final void log(MIRLogger logger, Throwable t, String p0) {
      logger.log(generateLogEvent(t, p0));
    }

    /**
     * The shorter log overloads fill in MIRLogger.getLogger() and/or a null throwable, and all of
     * them end in log(logger, t, p0).
     */
    public final void log(String p0) {
      log(MIRLogger.getLogger(), null, p0);
    }

    public final void log(MIRLogger logger, String p0) {
      log(logger, null, p0);
    }

    public final void log(Throwable t, String p0) {
      log(MIRLogger.getLogger(), t, p0);
    }

    public final String getMessage(String p0) {
      // For example, with p0 "/data", ERR_MISSING_REQUIRED_DIRECTORY gives "[" + code + "] Could
      // not find required directory: /data".
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p0});
    }
  }

  public static final MessageInstance_String ERR_MISSING_REQUIRED_DIRECTORY;
  static {
    // Id "1" at ERROR level; the interface's test logs it for both an empty path and a path that
    // does not exist.
    ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String("1", "ERR_MISSING_REQUIRED_DIRECTORY",
        "Could not find required directory: {0}", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        }, "ERROR", null);
    ALL_LITERALS.add(ERR_MISSING_REQUIRED_DIRECTORY);
  }


  public static final MessageInstance_String ERR_FAILED_LOAD_FILE;
  static {
    ERR_FAILED_LOAD_FILE = new MessageInstance_String("2", "ERR_FAILED_LOAD_FILE",
        "Failed to access/read file: '{0}'", new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        }, "ERROR", null);
    ALL_LITERALS.add(ERR_FAILED_LOAD_FILE);
  }

  public static final MessageInstance_String STS_PROCESSING_DIRECTORY;
  static {
    // STATUS level, unlike the ERROR-level messages above.
    STS_PROCESSING_DIRECTORY = new MessageInstance_String("3",
        "STS_PROCESSING_DIRECTORY", "Processing directory '{0}'...",
        new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        }, "STATUS", null);
    ALL_LITERALS.add(STS_PROCESSING_DIRECTORY);
  }

  public static final MessageInstance_String DBG_PROCESSING_FILE;
  static {
    // DEBUG level; it formats a single file path in quotes.
    DBG_PROCESSING_FILE = new MessageInstance_String("4",
        "DBG_PROCESSING_FILE", "Processing file '{0}'...",
        new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
        }, "DEBUG", null);
    ALL_LITERALS.add(DBG_PROCESSING_FILE);
  }

  static {
    // A throwaway instance exists only to call loadLocalizations, because the collection's state
    // is held entirely in static fields.
    new MBI_OFSAA().loadLocalizations();
  }

  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
