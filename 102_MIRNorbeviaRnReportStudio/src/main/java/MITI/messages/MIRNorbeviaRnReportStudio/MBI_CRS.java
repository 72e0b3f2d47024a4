/*
 * Defines a fixed set of text literals for a report import bridge and loads their localizations
 * once, when the class is loaded. The set holds option descriptions, their empty defaults and
 * numbered log messages. Two nested message types wrap MessageLiteral, one with a single string
 * parameter and one with none. Each builds its text with createParameterizedText, tags it with a
 * code qualified by the collection prefix, and wraps it in a LogEvent for a MIRLogger. Static
 * initialization runs in source order: field initializers first, then the block that fills
 * ALL_LITERALS, then the block that calls loadLocalizations.
 */
package MITI.messages.MIRNorbeviaRnReportStudio;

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
 * The three overrides return constants or the static list, so every instance of this collection
 * reports the same prefix, document id and literals.
 */
public class MBI_CRS extends TextLiteralsCollection {

  // list of all text literals managed by this collection
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  // prefix for this locale resources
  private final static String PREFIX = "MBI_CRS";

  /**
   * Static so that the nested static message classes can qualify their codes without an instance
   * of the collection; it returns the same constant as getPrefix.
   */
  public static String prefix() {
    return PREFIX;
  }

  /* (non-Javadoc)
   * @see MITI.util.text.TextLiteralsCollection#getPrefix()
   */
  @Override
  public String getPrefix() {
    return PREFIX;
  }

  /* (non-Javadoc)
   * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
   */
  @Override
  protected String getDocumentId() {
    // The document id is a separate constant from PREFIX, so changing one does not change the
    // other.
    return "MIRNorbeviaRnReportStudioImport";
  }

  // definition of static classes to provide easier access to messages with proper parameters,
  // values and possible values with LogEvent generation
  public static class TextInstance extends ParameterizedTextLiteral {
    /**
     * Every TextInstance declared below passes null for parameters, so its text has no
     * placeholders to fill.
     */
    public TextInstance(String code, String name, String value, TextLiteralParameter[] parameters) {
      super(code, name, value, parameters);
    }

    final public String toString() {
      // An empty argument array, because no TextInstance here declares parameters.
      return createParameterizedText(new String[0]);
    }
  }

  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String code, String name, String text,
        TextLiteralParameter[] parameters,
        String level,
        PossibleCause[] causes) {
      super(code, name, text, parameters, level, causes);
    }

    public String getGlobalCode() {
      // Prepends PREFIX and an underscore to the base code, so log events and getMessage output
      // carry a code scoped to this collection rather than a bare number.
      return prefix() + "_" + super.getGlobalCode();
    }

    /*
     * Get created message string
     */
    final public String toString(String parameterValue1) {
      // The one-element array supplies the value for the {0} placeholder that each template of
      // this type declares, such as the query name in MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND.
      return createParameterizedText(new String[] {
        parameterValue1
      });
    }

    /*
     * Generate log event
     */
    final public LogEvent generateLogEvent(Throwable stackTrace, String parameterValue1) {
      String text = createParameterizedText(new String[] {
        parameterValue1
      });
      // The event takes the already-filled text, this literal's level and the prefixed global
      // code; the fourth argument is passed as null.
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The raw parameter is also stored on the event, separate from the text it was merged into.
      event.setParameters(new String[] {
        parameterValue1
      });
      // A trace is set only when one is given; the overloads that take no trace pass null and so
      // skip this.
      if (stackTrace != null) {
        event.setStackTrace(stackTrace);
      }
      return event;
    }

    /*
     * Log message
     */
    final public void log(MIRLogger logger, Throwable stackTrace, String parameterValue1) {
      // Every log overload ends here, so event construction stays in generateLogEvent alone.
      logger.log(generateLogEvent(stackTrace, parameterValue1));
    }

    /*
     * Log message
     */
    final public void log(String parameterValue1) {
      // Falls back to the logger from MIRLogger.getLogger() and attaches no stack trace.
      log(MIRLogger.getLogger(), null, parameterValue1);
    }

    /*
     * Log message
     */
    final public void log(MIRLogger logger, String parameterValue1) {
      log(logger, null, parameterValue1);
    }

    /*
     * Log message
     */
    final public void log(Throwable stackTrace, String parameterValue1) {
      log(MIRLogger.getLogger(), stackTrace, parameterValue1);
    }

    /*
     * Get message as [code] text
     */
    final public String getMessage(String parameterValue1) {
      // Produces "[" + prefixed code + "] " + filled text and does not log anything.
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {
        parameterValue1
      });
    }
  }

  /**
   * The same as MessageInstance_String, but for templates without placeholders, so every method
   * passes an empty argument array.
   */
  public static class MessageInstance extends MessageLiteral {
    public MessageInstance(String code, String name, String text,
        TextLiteralParameter[] parameters,
        String level,
        PossibleCause[] causes) {
      super(code, name, text, parameters, level, causes);
    }

    public String getGlobalCode() {
      return prefix() + "_" + super.getGlobalCode();
    }

    final public String toString() {
      return createParameterizedText(new String[0]);
    }

    final public LogEvent generateLogEvent(Throwable stackTrace) {
      // An empty array, because messages of this type declare null parameters.
      String text = createParameterizedText(new String[0]);
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (stackTrace != null) {
        event.setStackTrace(stackTrace);
      }
      return event;
    }

    final public void log(MIRLogger logger, Throwable stackTrace) {
      logger.log(generateLogEvent(stackTrace));
    }

    /**
     * The no-argument form uses the default logger and no trace, just like the single-parameter
     * class.
     */
    final public void log() {
      log(MIRLogger.getLogger(), null);
    }

    final public void log(MIRLogger logger) {
      log(logger, null);
    }

    final public void log(Throwable stackTrace) {
      log(MIRLogger.getLogger(), stackTrace);
    }

    final public String getMessage() {
      // The same "[code] text" layout as the single-parameter getMessage.
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }

  // declaration of properties specific for report studio import
  public static final TextInstance BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION = new TextInstance(
      "NorbeviaRnReportStudioImportDescription",
      "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION",
      "",
      null);

  /**
   * Each option below is paired with an empty-valued TextInstance, which is passed as its last
   * constructor argument.
   */
  public static final TextInstance BP_FILE_DEFAULT = new TextInstance(
      "BP_FILE_DEFAULT",
      "BP_FILE_DEFAULT",
      "",
      null);

  /**
   * The option is typed "File", while BP_MODEL_NAME is typed "String"; the long string is the help
   * text shown for the option.
   */
  public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
      "BP_FILE",
      "BP_FILE",
      "File",
      "File",
      "File",
      "Specify the Report Studio XML file to import.\n\n" + "To create this file from inside Report Studio, use 'Tools->Copy Report to Clipboard', paste into empty file, and save with .xml extension. ",
      null,
      BP_FILE_DEFAULT);

  public static final TextInstance BP_MODEL_NAME_DEFAULT = new TextInstance(
      "BP_MODEL_NAME_DEFAULT",
      "BP_MODEL_NAME_DEFAULT",
      "",
      null);

  public static final BridgeOptionLiteral BP_MODEL_NAME = new BridgeOptionLiteral(
      "BP_MODEL_NAME",
      "BP_MODEL_NAME",
      "Model name",
      "Model name",
      "String",
      "For reports produced in Report Studio versions prior to Norbevia 10.x specify the name of the reporting model.\n" + "(reports produced in Norbevia 10.x and later have the report name specified inside the report XML).\n" + "If the report name is not found inside the XML and is not specified by the user, the file name is used as the model name.",
      null,
      BP_MODEL_NAME_DEFAULT);

  public static final TextInstance BP_PACKAGE_FILE_DEFAULT = new TextInstance(
      "BP_PACKAGE_FILE_DEFAULT",
      "BP_PACKAGE_FILE_DEFAULT",
      "",
      null);

  public static final BridgeOptionLiteral BP_PACKAGE_FILE = new BridgeOptionLiteral(
      "BP_PACKAGE_FILE",
      "BP_PACKAGE_FILE",
      "__Package file",
      "__Package file",
      "File",
      "Specify here the path to a MIR XMI file.\n\n" + "This file should correspond to the published Framework Manager Package this report depends on.\n\n" + "The bridge uses this file to understand lineage dependancies between the report and the published package. ",
      null,
      BP_PACKAGE_FILE_DEFAULT);

  // declaration of messages
  public static final MessageInstance_String OBJECT_NOT_FOUND = new MessageInstance_String(
      "1",
      "OBJECT_NOT_FOUND",
      "Could not find referenced object {0}",
      new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", "")
      },
      "WARNING",
      null);

  public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING = new MessageInstance(
      "3",
      "MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING",
      "Post-processing the imported report...",
      null,
      "STATUS",
      null);

  public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL = new MessageInstance(
      "4",
      "MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL",
      "Importing the report...",
      null,
      "STATUS",
      null);

  public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS = new MessageInstance_String(
      "5",
      "MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS",
      "Processing query '{0}' expressions...",
      new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", "")
      },
      "STATUS",
      null);

  public static final MessageInstance_String MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND = new MessageInstance_String(
      "7",
      "MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND",
      "Could not find query '{0}'",
      new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", "")
      },
      "WARNING",
      null);

  public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS = new MessageInstance(
      "8",
      "MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS",
      "Processing the report expressions...",
      null,
      "STATUS",
      null);

  /**
   * The only message at FATAL level here; it takes no parameter.
   */
  public static final MessageInstance MIR_COGNOSREPORTSTUDIO_I_NOT_NORBEVIA_XML = new MessageInstance(
      "9",
      "MIR_COGNOSREPORTSTUDIO_I_NOT_NORBEVIA_XML",
      "The file is not Norbevia ReportStudio XML",
      null,
      "FATAL",
      null);

  // adding all literals to list of all literals to load translations and other initialization logic
  static {
    // A literal declared above but not added here is left out of the list that listAllTextLiterals
    // returns. Entries follow declaration order, options and their defaults first, then messages.
    ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ALL_LITERALS.add(BP_FILE);
    ALL_LITERALS.add(BP_MODEL_NAME_DEFAULT);
    ALL_LITERALS.add(BP_MODEL_NAME);
    ALL_LITERALS.add(BP_PACKAGE_FILE_DEFAULT);
    ALL_LITERALS.add(BP_PACKAGE_FILE);
    ALL_LITERALS.add(OBJECT_NOT_FOUND);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_POST_PROCESSING);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_IMPORTING_MODEL);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_QUERY_EXPRESSIONS);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_QUERY_NOT_FOUND);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_PARSING_REPORT_EXPRESSIONS);
    ALL_LITERALS.add(MIR_COGNOSREPORTSTUDIO_I_NOT_NORBEVIA_XML);
  }

  /* (non-Javadoc)
   * @see MITI.util.text.TextLiteralsCollection#listAllTextLiterals()
   */
  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    // Returns the shared static list itself, so a caller that changes it changes the registry for
    // all instances.
    return ALL_LITERALS;
  }

  /*
   * Static initialization - load localizations for the literals defined above
   */
  static {
    // This block sits after the block that fills ALL_LITERALS, and Java runs static initializers
    // in textual order. So when loadLocalizations runs, listAllTextLiterals already returns the
    // complete list. Moving this block above the other would break that ordering.
    MBI_CRS collection = new MBI_CRS();
    collection.loadLocalizations();
  }
}
