/*
 * Defines the bridge's catalog of text literals: bridge descriptions, option definitions with
 * their default values and enumerated choices, and parameterized status, warning and error
 * messages. Static fields build each literal in declaration order, so every default or enumeration
 * is created before the option that refers to it. The static initializer then adds every literal
 * to the shared ALL_LITERALS list and only afterwards creates one instance and calls
 * loadLocalizations, so the list is full by the time that call runs. Nested message classes, one
 * per argument count, format text, build LogEvent objects and send them to a MIRLogger.
 */
package MITI.messages.MIRIbmWisCm8Xml;

import MITI.messages.MIRModelBridge.MBCM;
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
 * Every member is static, so the single instance created in the static initializer exists only to
 * run the inherited localization loading against the list returned by listAllTextLiterals.
 */
public class MBC_IBMCM extends TextLiteralsCollection
{

  ////////////////////////////////////////////////////////////////////////////////
  // Class fields                                                               //
  ////////////////////////////////////////////////////////////////////////////////

  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  /**
   * Holds the same text that prefix() and getPrefix() return as literals and that each message
   * class prepends in getGlobalCode, so changing the prefix means changing all of these places
   * together.
   */
  private static final String PREFIX                       = "MBC_IBMCM";

  ////////////////////////////////////////////////////////////////////////////////
  // Class accessors                                                            //
  ////////////////////////////////////////////////////////////////////////////////

  public static String prefix()
  {
    // Static form, so callers can read the prefix without an instance of this class.
    return "MBC_IBMCM";
  }

  /**
   * Instance form of prefix(), returning the same string, for code that holds a
   * TextLiteralsCollection reference.
   */
  public String getPrefix()
  {
    return "MBC_IBMCM";
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Overriden                                                                  //
  ////////////////////////////////////////////////////////////////////////////////
  
  protected String getDocumentId()
  {
    // Overrides the base class hook with a fixed identifier that differs from the prefix returned
    // above.
    return "MIRIbmWisCmXml";
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Inner classes                                                              //
  ////////////////////////////////////////////////////////////////////////////////

  /** A simple instance class corresponding to a plain text value. */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    /**
     * Passes all arguments straight to ParameterizedTextLiteral; every TextInstance in this class
     * is built with null parameters.
     */
    public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters)
    {
      super(id, name, text, parameters);
    }

    /**
     * Returns this instance's text.
     * 
     * @return This instance's text.
     */
    @Override
    final public String toString()
    {
      // Formats with an empty argument array because no TextInstance here declares parameters, so
      // there are no placeholders to fill.
      return createParameterizedText(new String[0]);
    }
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Instances                                                                  //
  ////////////////////////////////////////////////////////////////////////////////

  public static final TextInstance               BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION                             = new TextInstance(
    "IbmWisCm8XmlImportDescription",
    "BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION",
    "",
    null);

  /**
   * Like the other three bridge descriptions, its id differs from its name, while most option and
   * default literals below use the same string for both.
   */
  public static final TextInstance               BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION                             = new TextInstance(
    "IbmWisCm8XmlExportDescription",
    "BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION",
    "",
    null);

  /**
   * Same pattern as the two literals above, for the second numbered variant of the format.
   */
  public static final TextInstance               BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION                             = new TextInstance(
    "IbmWisCm9XmlImportDescription",
    "BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION",
    "",
    null);

  /**
   * Export counterpart of the variant-9 import description; all four description texts are left
   * empty here.
   */
  public static final TextInstance               BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION                             = new TextInstance(
    "IbmWisCm9XmlExportDescription",
    "BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION",
    "",
    null);

  /**
   * Declared before BP_FILE_I because that option's initializer names it; Java rejects a forward
   * reference by simple name in a static field initializer, and static fields are set in textual
   * order.
   */
  public static final TextInstance               BP_FILE_I_DEFAULT                                                       = new TextInstance(
    "BP_FILE_I_DEFAULT",
    "BP_FILE_I_DEFAULT",
    "",
    null);

  /**
   * File-typed option with no enumeration (null), whose default value is the literal just above;
   * the help text marks it as the input file.
   */
  public static final BridgeOptionLiteral        BP_FILE_I                                                               = new BridgeOptionLiteral(
    "BP_FILE_I",
    "BP_FILE_I",
    "File",
    "File",
    "File",
    "Input file name.",
    null,
    BP_FILE_I_DEFAULT);

  /**
   * Default for the installation directory option, declared first for the same ordering reason as
   * BP_FILE_I_DEFAULT.
   */
  public static final TextInstance               BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT                    = new TextInstance(
    "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
    "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT",
    "",
    null);

  /**
   * Directory-typed option; its help text accepts either the installation root or the nested
   * /ASBNode/lib/java directory holding the JAR files.
   */
  public static final BridgeOptionLiteral        BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY                             = new BridgeOptionLiteral(
    "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
    "BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY",
    "IBM InfoSphere Information Server installation directory",
    "IBM InfoSphere Information Server installation directory",
    "Directory",
    "The full path to the IBM  InfoSphere Information Server installation directory or the /ASBNode/lib/java directory where the IBM JAR files reside. If the installation directory is specified, it should contain the /ASBNode/lib/java directory with JAR files that the bridge depends on.",
    null,
    BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);

  /**
   * Default for the output file option, again declared before the option that refers to it.
   */
  public static final TextInstance               BP_FILE_E_DEFAULT                                                       = new TextInstance(
    "BP_FILE_E_DEFAULT",
    "BP_FILE_E_DEFAULT",
    "",
    null);

  /**
   * Output counterpart of BP_FILE_I, with the same "File" type and label but its own default
   * literal.
   */
  public static final BridgeOptionLiteral        BP_FILE_E                                                               = new BridgeOptionLiteral(
    "BP_FILE_E",
    "BP_FILE_E",
    "File",
    "File",
    "File",
    "Output file name.",
    null,
	    BP_FILE_E_DEFAULT);

  /**
   * Boolean option that borrows the shared true/false enumeration from MBCM and defaults to its
   * false value, matching the help text that says joins are not imported by default.
   */
  public static final BridgeOptionLiteral        BP_EXPORT_JOINS                                                         = new BridgeOptionLiteral(
    "BP_EXPORT_JOINS",
    "BP_EXPORT_JOINS",
    "Import joins",
    "Import joins",
    "Boolean",
    "Select this option to import joins from business intelligence (BI) tools. When the option is selected, joins that are defined in the BI model are imported. By default, joins are not imported.",
    MBCM.BOOLEAN_ENUM,
    MBCM.BOOLEAN_ENUM_VALUE_FALSE);

  /**
   * Same Boolean pattern as BP_EXPORT_JOINS, defaulting to false for levels and hierarchies.
   */
  public static final BridgeOptionLiteral        BP_EXPORT_LEVELS                                                        = new BridgeOptionLiteral(
    "BP_EXPORT_LEVELS",
    "BP_EXPORT_LEVELS",
    "Import levels",
    "Import levels",
    "Boolean",
    "Select this option to import levels and hierarcies from business intelligence (BI) tools. When the option is selected, levels and hiearchies that are defined in the BI model are imported. By default, theay are not imported.",
    MBCM.BOOLEAN_ENUM,
    MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  
  /**
   * First choice of the schema override enumeration; its id is the short display word while the
   * name is the full constant name.
   */
  public static final TextLiteral                BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE                                        = new TextLiteral(
    "Override",
    "BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE",
    "Use schema name to override bridge value");

  /**
   * Equals this choice's index in the array passed to BP_SCHEMA_OVERRIDE_ENUM, so reordering that
   * array means renumbering these int constants.
   */
  public static final int                        _BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE                                       = 0;

  /**
   * Second choice of the schema override enumeration, applying the user's schema name only when
   * the bridge found none.
   */
  public static final TextLiteral                BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY                                        = new TextLiteral(
    "Replace empty",
    "BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY",
    "Use schema name if bridge value is empty");

  /**
   * Index 1, matching the position of BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY in the enumeration array
   * below.
   */
  public static final int                        _BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY                                       = 1;

  /**
   * Groups the two schema choices; array order defines their indexes, Override at 0 and Replace
   * empty at 1, as the int constants above record.
   */
  public static final BridgeOptionEnumerationLiteral BP_SCHEMA_OVERRIDE_ENUM                                             = new BridgeOptionEnumerationLiteral(
    "BP_SCHEMA_OVERRIDE_ENUM",
    "BP_SCHEMA_OVERRIDE_ENUM",
    "",
    new TextLiteral[] {
      BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE, BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY });

  /**
   * Database-name counterpart of the schema Override choice, sharing the same id text but its own
   * name.
   */
  public static final TextLiteral                BP_DBNAME_OVERRIDE_ENUM_OVERRIDE                                        = new TextLiteral(
    "Override",
    "BP_DBNAME_OVERRIDE_ENUM_OVERRIDE",
    "Use database name to override bridge value");

  /**
   * Index 0 in BP_DBNAME_OVERRIDE_ENUM's array.
   */
  public static final int                        _BP_DBNAME_OVERRIDE_ENUM_OVERRIDE                                       = 0;

  /**
   * Database-name counterpart of the Replace empty choice.
   */
  public static final TextLiteral                BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY                                        = new TextLiteral(
    "Replace empty",
    "BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY",
    "Use database name if bridge value is empty");

  /**
   * Index 1 in BP_DBNAME_OVERRIDE_ENUM's array.
   */
  public static final int                        _BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY                                       = 1;

  /**
   * Enumeration used by BP_DATABASE_NAME_OVERRIDE; it must be declared before that option for the
   * ordering reason given at BP_FILE_I_DEFAULT.
   */
  public static final BridgeOptionEnumerationLiteral BP_DBNAME_OVERRIDE_ENUM                                             = new BridgeOptionEnumerationLiteral(
    "BP_DBNAME_OVERRIDE_ENUM",
    "BP_DBNAME_OVERRIDE_ENUM",
    "",
    new TextLiteral[] {
      BP_DBNAME_OVERRIDE_ENUM_OVERRIDE, BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY });

  /**
   * DBMS-name Override choice, built the same way as the schema and database ones.
   */
  public static final TextLiteral                BP_DBMS_OVERRIDE_ENUM_OVERRIDE                                          = new TextLiteral(
    "Override",
    "BP_DBMS_OVERRIDE_ENUM_OVERRIDE",
    "Use DBMS name to override bridge value");

  /**
   * Index 0 in BP_DBMS_OVERRIDE_ENUM's array.
   */
  public static final int                        _BP_DBMS_OVERRIDE_ENUM_OVERRIDE                                         = 0;

  /**
   * DBMS-name Replace empty choice.
   */
  public static final TextLiteral                BP_DBMS_OVERRIDE_ENUM_IF_EMPTY                                          = new TextLiteral(
    "Replace empty",
    "BP_DBMS_OVERRIDE_ENUM_IF_EMPTY",
    "Use DBMS name if bridge value is empty");

  /**
   * Index 1 in BP_DBMS_OVERRIDE_ENUM's array.
   */
  public static final int                        _BP_DBMS_OVERRIDE_ENUM_IF_EMPTY                                         = 1;

  /**
   * Third override enumeration, consumed by BP_DBMS_NAME_OVERRIDE further down.
   */
  public static final BridgeOptionEnumerationLiteral BP_DBMS_OVERRIDE_ENUM                                               = new BridgeOptionEnumerationLiteral(
    "BP_DBMS_OVERRIDE_ENUM",
    "BP_DBMS_OVERRIDE_ENUM",
    "",
    new TextLiteral[] {
      BP_DBMS_OVERRIDE_ENUM_OVERRIDE, BP_DBMS_OVERRIDE_ENUM_IF_EMPTY });

  /**
   * Default for the namespace option, declared ahead of it.
   */
  public static final TextInstance               BP_MODEL_NAMESPACE_DEFAULT                                              = new TextInstance(
    "BP_MODEL_NAMESPACE_DEFAULT",
    "BP_MODEL_NAMESPACE_DEFAULT",
    "",
    null);

  /**
   * String-typed option; its help text says a non-empty value overwrites the logical and/or
   * physical model namespace in the repository.
   */
  public static final BridgeOptionLiteral        BP_MODEL_NAMESPACE                                                      = new BridgeOptionLiteral(
    "BP_MODEL_NAMESPACE",
    "BP_MODEL_NAMESPACE",
    "Model namespace",
    "Model namespace",
    "String",
    "Overwrites LogicalModel and/or PhysicalModel namespace in the repository if not empty.",
    null,
    BP_MODEL_NAMESPACE_DEFAULT);

  /**
   * Unlike the empty defaults above, this default carries the text "Unknown", as do the database
   * and schema name defaults.
   */
  public static final TextInstance               BP_HOST_SYSTEM_NAME_DEFAULT                                             = new TextInstance(
    "BP_HOST_SYSTEM_NAME_DEFAULT",
    "BP_HOST_SYSTEM_NAME_DEFAULT",
    "Unknown",
    null);

  /**
   * String option whose help text says the typed name is used only when the host cannot be
   * determined from the import.
   */
  public static final BridgeOptionLiteral        BP_HOST_SYSTEM_NAME                                                     = new BridgeOptionLiteral(
    "BP_HOST_SYSTEM_NAME",
    "BP_HOST_SYSTEM_NAME",
    "Host system name",
    "Host system name",
    "String",
    "Type the name of the computer that hosts the actual database that the design is for. This value is important for reconciling the identity of the object in the repository. The name that you enter is used if it cannot be determined from the import.",
    null,
    BP_HOST_SYSTEM_NAME_DEFAULT);

  /**
   * Enumerated option bound to BP_DBNAME_OVERRIDE_ENUM, defaulting to its Override choice (index
   * 0); its help text explains how that choice falls back to replacing only empty values when the
   * import holds several databases.
   */
  public static final BridgeOptionLiteral        BP_DATABASE_NAME_OVERRIDE                                               = new BridgeOptionLiteral(
    "BP_DATABASE_NAME_OVERRIDE",
    "BP_DATABASE_NAME_OVERRIDE",
    "Replace incorrect or missing database name",
    "Replace incorrect or missing database name",
    "Enumerated",
    "If you specify a value for the 'Database name' parameter, choose one of the following options: \n- 'Use database name to override bridge value'. Replaces any value returned by the bridge with the database name that you specify. \n- 'Use database name if bridge value is empty'. Uses the database name that you specify only if the bridge has returned no value for 'Database name'.\n\nIf 'Use database name to override bridge value' is selected and the import includes more than one database, the database name that you specify is used only to replace empty values.\nIf 'Use database name to override bridge value' is selected but you specify no value for 'Database name', the bridge value is not changed.",
    BP_DBNAME_OVERRIDE_ENUM,
    BP_DBNAME_OVERRIDE_ENUM_OVERRIDE);

  /**
   * Default for the database name option, again the text "Unknown".
   */
  public static final TextInstance               BP_DATABASE_NAME_DEFAULT                                                = new TextInstance(
    "BP_DATABASE_NAME_DEFAULT",
    "BP_DATABASE_NAME_DEFAULT",
    "Unknown",
    null);

  /**
   * String option paired with BP_DATABASE_NAME_OVERRIDE above, which decides how this value is
   * applied.
   */
  public static final BridgeOptionLiteral        BP_DATABASE_NAME                                                        = new BridgeOptionLiteral(
    "BP_DATABASE_NAME",
    "BP_DATABASE_NAME",
    "Database name",
    "Database name",
    "String",
    "Type the name of the actual database that the design is for. This value is important for reconciling the identity of the object in the repository.",
    null,
    BP_DATABASE_NAME_DEFAULT);

  /**
   * Enumerated option bound to BP_SCHEMA_OVERRIDE_ENUM, defaulting to its Override choice, with
   * help text parallel to the database name override.
   */
  public static final BridgeOptionLiteral        BP_SCHEMA_NAME_OVERRIDE                                                 = new BridgeOptionLiteral(
    "BP_SCHEMA_NAME_OVERRIDE",
    "BP_SCHEMA_NAME_OVERRIDE",
    "Replace incorrect or missing schema name",
    "Replace incorrect or missing schema name",
    "Enumerated",
    "If you specify a value for the 'Schema name' parameter, choose one of the following options: \n - 'Use schema name to override bridge value'. Replaces any value returned by the bridge with the schema name that you specify. \n - 'Use schema name if bridge value is empty'. Uses the schema name that you specify only if the bridge has returned no value for 'Schema name'.\n\nIf 'Use schema name to override bridge value' is selected and the import includes more than one schema, the schema name that you specify is used only to replace empty values.\nIf 'Use schema name to override bridge value' is selected but you specify no value for 'Schema name', the bridge value is not changed.",
    BP_SCHEMA_OVERRIDE_ENUM,
    BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE);

  /**
   * Default for the schema name option, the text "Unknown".
   */
  public static final TextInstance               BP_SCHEMA_NAME_DEFAULT                                                  = new TextInstance(
    "BP_SCHEMA_NAME_DEFAULT",
    "BP_SCHEMA_NAME_DEFAULT",
    "Unknown",
    null);

  /**
   * String option paired with BP_SCHEMA_NAME_OVERRIDE.
   */
  public static final BridgeOptionLiteral        BP_SCHEMA_NAME                                                          = new BridgeOptionLiteral(
    "BP_SCHEMA_NAME",
    "BP_SCHEMA_NAME",
    "Schema name",
    "Schema name",
    "String",
    "Type the name of the actual database schema that the design is for. This value is important for reconciling the identity of the object in the repository.",
    null,
    BP_SCHEMA_NAME_DEFAULT);

  /**
   * Enumerated option bound to BP_DBMS_OVERRIDE_ENUM, defaulting to its Override choice.
   */
  public static final BridgeOptionLiteral        BP_DBMS_NAME_OVERRIDE                                                   = new BridgeOptionLiteral(
    "BP_DBMS_NAME_OVERRIDE",
    "BP_DBMS_NAME_OVERRIDE",
    "Replace incorrect or missing DBMS name",
    "Replace incorrect or missing DBMS name",
    "Enumerated",
    "If you specify a value for the 'DBMS name' parameter, choose one of the following options: \n - 'Use DBMS name to override bridge value'. Replaces any value returned by the bridge with the DBMS name that you specify. \n - 'Use DBMS name if bridge value is empty'. Uses the DBMS name that you specify only if the bridge has returned no value for 'DBMS name'.\n\nIf 'Use DBMS name to override bridge value' is selected and the import includes more than one DBMS, the DBMS name that you specify is used only to replace empty values.\nIf 'Use DBMS name to override bridge value' is selected but you specify no value for 'DBMS name', the bridge value is not changed.",
    BP_DBMS_OVERRIDE_ENUM,
    BP_DBMS_OVERRIDE_ENUM_OVERRIDE);

  /**
   * Default for the DBMS name option; unlike the database and schema defaults it is not "Unknown".
   */
  public static final TextInstance               BP_DBMS_NAME_DEFAULT                                                    = new TextInstance(
    "BP_DBMS_NAME_DEFAULT",
    "BP_DBMS_NAME_DEFAULT",
    "",
    null);

  /**
   * Typed "String" with no enumeration attached, and paired with BP_DBMS_NAME_OVERRIDE above.
   */
  public static final BridgeOptionLiteral        BP_DBMS_NAME                                                            = new BridgeOptionLiteral(
    "BP_DBMS_NAME",
    "BP_DBMS_NAME",
    "DBMS name",
    "DBMS name",
    "String",
    "Select the  name of the DBMS (database management system) that hosts the actual database that the design is for. If you select 'Other', type the name of the DBMS in the 'Other DBMS name' field.",
    null,
    BP_DBMS_NAME_DEFAULT);

  /**
   * Default for the server instance option, declared ahead of it.
   */
  public static final TextInstance               BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT                                    = new TextInstance(
    "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
    "BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT",
    "",
    null);

  /**
   * String option with no override enumeration, unlike the database, schema and DBMS name options.
   */
  public static final BridgeOptionLiteral        BP_DBMS_SERVER_INSTANCE_NAME                                            = new BridgeOptionLiteral(
    "BP_DBMS_SERVER_INSTANCE_NAME",
    "BP_DBMS_SERVER_INSTANCE_NAME",
    "DBMS server instance name",
    "DBMS server instance name",
    "String",
    "If applicable, type the name of the DBMS server instance that hosts the actual database that the design is for.",
    null,
    BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT);

  /**
   * Boolean option using MBCM's shared enumeration, defaulting to false; its help text limits
   * qualification to tables that have an owner in the source file.
   */
  public static final BridgeOptionLiteral        BP_QUALIFY_TABLE_NAMES                                                  = new BridgeOptionLiteral(
    "BP_QUALIFY_TABLE_NAMES",
    "BP_QUALIFY_TABLE_NAMES",
    "Qualify table names",
    "Qualify table names",
    "Boolean",
    "Select this option to add the owner name to the table name, in the form owner_name.table_name. The owner name is added only for those tables where an owner name has been specified in the source file.",
    MBCM.BOOLEAN_ENUM,
    MBCM.BOOLEAN_ENUM_VALUE_FALSE);

  /**
   * Message type for templates with two placeholders; every formatting path builds the argument
   * array in the order param0, param1, so param0 fills {0} and param1 fills {1}.
   */
  public static class MessageInstance_String_String extends MessageLiteral
  {
    public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      // Id, name, template, parameter descriptors, level string and causes all go to
      // MessageLiteral unchanged.
      super(id, name, text, parameters, level, causes);
    }

    @Override
    public String getGlobalCode()
    {
      // Prepends the class prefix plus an underscore to the base code, so codes from this catalog
      // carry the MBC_IBMCM_ marker; the same override appears in each message class here.
      return "MBC_IBMCM_" + super.getGlobalCode();
    }

    public final String toString(String param0, String param1)
    {
      // Returns only the formatted template, without the bracketed code that getMessage adds.
      return createParameterizedText(new String[] { param0, param1 });
    }

    public final LogEvent generateLogEvent(Throwable e, String param0, String param1)
    {
      // Formats the text first so the event carries the finished message rather than the raw
      // template.
      String message = createParameterizedText(new String[] { param0, param1 });

      // The level comes from getLevel and the code from the prefixed getGlobalCode above, so
      // logged events carry the MBC_IBMCM_ marker.
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Also stores the raw arguments on the event, separately from the already formatted message
      // text.
      event.setParameters(new String[] {
        param0, param1 });

      // A null throwable is allowed; the event is then returned without a stack trace.
      if (e != null)
      {
        event.setStackTrace(e);
      }

      return event;
    }

    /**
     * Every other log overload ends here, so event construction lives only in generateLogEvent.
     */
    public final void log(MIRLogger logger, Throwable e, String param0, String param1)
    {
      logger.log(generateLogEvent(e, param0, param1));
    }

    public final void log(String param0, String param1)
    {
      // Uses the logger returned by MIRLogger.getLogger() and no throwable.
      this.log(MIRLogger.getLogger(), null, param0, param1);
    }

    public final void log(MIRLogger logger, String param0, String param1)
    {
      // Caller-supplied logger, no throwable.
      this.log(logger, null, param0, param1);
    }

    public final void log(Throwable e, String param0, String param1)
    {
      // Default logger from MIRLogger.getLogger() with the given throwable, whose stack trace is
      // attached when it is not null.
      this.log(MIRLogger.getLogger(), e, param0, param1);
    }

    public final String getMessage(String param0, String param1)
    {
      // Produces "[" + code + "] " + text, so for ERR_FAILED_TO_WRITE_FILE the result starts with
      // "[MBC_IBMCM_" followed by the base code, a closing bracket and a space.
      return "[" + getGlobalCode() + "] " + (createParameterizedText(new String[] { param0, param1 }));
    }
  }

  /**
   * Two-argument error: {0} appears quoted as the output file name and {1} follows the colon; the
   * descriptors "0" and "1" line up with those placeholders.
   */
  public static final MessageInstance_String_String ERR_FAILED_TO_WRITE_FILE = new MessageInstance_String_String(
    "1",
    "ERR_FAILED_TO_WRITE_FILE",
    "Failed to write output file \"{0}\": {1}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "") },
    "ERROR",
    null);

  /**
   * Single-placeholder variant of the message class above, with the same formatting, event and
   * logging flow reduced to one argument.
   */
  public static class MessageInstance_String extends MessageLiteral
  {
    public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }

    @Override
    public String getGlobalCode()
    {
      // Same prefixing of the base code as in the two-argument class.
      return "MBC_IBMCM_" + super.getGlobalCode();
    }

    public final String toString(String param0)
    {
      // Formats with a one-element array, filling only {0}.
      return createParameterizedText(new String[] { param0 });
    }

    public final LogEvent generateLogEvent(Throwable e, String param0)
    {
      // Builds the message text before the event, as in the two-argument variant.
      String message = createParameterizedText(new String[] { param0 });

      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Keeps the single raw argument on the event alongside the formatted text.
      event.setParameters(new String[] {
        param0 });

      // Stack trace is attached only for a non-null throwable.
      if (e != null)
      {
        event.setStackTrace(e);
      }

      return event;
    }

    public final void log(MIRLogger logger, Throwable e, String param0)
    {
      // Funnel point for the three shorter log overloads below.
      logger.log(generateLogEvent(e, param0));
    }

    public final void log(String param0)
    {
      // Default logger, no throwable.
      this.log(MIRLogger.getLogger(), null, param0);
    }

    public final void log(MIRLogger logger, String param0)
    {
      this.log(logger, null, param0);
    }

    public final void log(Throwable e, String param0)
    {
      this.log(MIRLogger.getLogger(), e, param0);
    }

    public final String getMessage(String param0)
    {
      // Same "[code] text" shape as the two-argument getMessage.
      return "[" + getGlobalCode() + "] " + (createParameterizedText(new String[] { param0 }));
    }
  }

  /**
   * Status message whose single argument appears quoted in the text as the model being processed.
   */
  public static final MessageInstance_String MSG_START_PROCESSING_MODEL = new MessageInstance_String(
    "3",
    "MSG_START_PROCESSING_MODEL",
    "Started processing \"{0}\" model.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "STATUS",
    null);

  /**
   * Status message whose argument is the quoted output destination written after processing.
   */
  public static final MessageInstance_String MSG_MODEL_PROCESSED       = new MessageInstance_String(
    "4",
    "MSG_MODEL_PROCESSED",
    "Model processed. Writing output to \"{0}\"",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "STATUS",
    null);

  /**
   * Message type for templates without placeholders; unlike the parameterized classes it overrides
   * the no-argument toString and never calls setParameters on its events.
   */
  public static class MessageInstance extends MessageLiteral
  {
    public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }

    @Override
    public String getGlobalCode()
    {
      // Same prefixing of the base code as the other message classes.
      return "MBC_IBMCM_" + super.getGlobalCode();
    }

    @Override
    final public String toString()
    {
      // Formats with an empty array since these templates have no placeholders.
      return createParameterizedText(new String[0]);
    }

    public final LogEvent generateLogEvent(Throwable e)
    {
      // Fixed text formatted through the same path as the parameterized messages.
      String message = createParameterizedText(new String[0]);

      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // With no arguments there is nothing to store as parameters; only a non-null throwable adds
      // to the event.
      if (e != null)
      {
        event.setStackTrace(e);
      }

      return event;
    }

    public final void log(MIRLogger logger, Throwable e)
    {
      // Funnel point for the three shorter overloads below.
      logger.log(generateLogEvent(e));
    }

    public final void log()
    {
      // Default logger from MIRLogger.getLogger(), no throwable.
      this.log(MIRLogger.getLogger(), null);
    }

    public final void log(MIRLogger logger)
    {
      this.log(logger, null);
    }

    public final void log(Throwable e)
    {
      this.log(MIRLogger.getLogger(), e);
    }

    public final String getMessage()
    {
      // Same "[code] text" shape as the parameterized getMessage methods.
      return "[" + getGlobalCode() + "] " + (createParameterizedText(new String[0]));
    }
  }

  /**
   * Fixed status text with null parameters, matching MessageInstance's empty argument array.
   */
  public static final MessageInstance MSG_EXPORT_COMPLETED = new MessageInstance(
    "5",
    "MSG_EXPORT_COMPLETED",
    "Export completed.",
    null,
    "STATUS",
    null);

  /**
   * Three-placeholder variant; param0 to param2 are passed in order in every method.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral
  {
    public MessageInstance_String_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }

    @Override
    public String getGlobalCode()
    {
      // Same prefixing of the base code as the other message classes.
      return "MBC_IBMCM_" + super.getGlobalCode();
    }

    public final String toString(String param0, String param1, String param2)
    {
      // Fills {0}, {1} and {2} from the three arguments in order.
      return createParameterizedText(new String[] { param0, param1, param2 });
    }

    public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2)
    {
      // Builds the message text before the event, as in the other variants.
      String message = createParameterizedText(new String[] { param0, param1, param2 });

      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Keeps all three raw arguments on the event next to the formatted text.
      event.setParameters(new String[] {
        param0, param1, param2 });

      // Stack trace is attached only for a non-null throwable.
      if (e != null)
      {
        event.setStackTrace(e);
      }

      return event;
    }

    public final void log(MIRLogger logger, Throwable e, String param0, String param1, String param2)
    {
      // All three shorter log overloads below end here.
      logger.log(generateLogEvent(e, param0, param1, param2));
    }

    public final void log(String param0, String param1, String param2)
    {
      this.log(MIRLogger.getLogger(), null, param0, param1, param2);
    }

    public final void log(MIRLogger logger, String param0, String param1, String param2)
    {
      this.log(logger, null, param0, param1, param2);
    }

    public final void log(Throwable e, String param0, String param1, String param2)
    {
      this.log(MIRLogger.getLogger(), e, param0, param1, param2);
    }

    public final String getMessage(String param0, String param1, String param2)
    {
      // Same "[code] text" shape as the other getMessage methods.
      return "[" + getGlobalCode() + "] " + (createParameterizedText(new String[] { param0, param1, param2 }));
    }
  }

  /**
   * Takes the source object, the target object and a third value shown in parentheses after the
   * target.
   */
  public static final MessageInstance_String_String_String WRN_CANNOT_EXPORT_CLASSIFIER_MAP = new MessageInstance_String_String_String(
    "6",
    "WRN_CANNOT_EXPORT_CLASSIFIER_MAP",
    "Cannot export link from object '{0}' to '{1}'({2}).",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", "") },
    "WARNING",
    null);

  /**
   * Same template text as WRN_CANNOT_EXPORT_CLASSIFIER_MAP; only the id and name tell the two
   * warnings apart.
   */
  public static final MessageInstance_String_String_String WRN_CANNOT_EXPORT_FEATURE_MAP    = new MessageInstance_String_String_String(
    "7",
    "WRN_CANNOT_EXPORT_FEATURE_MAP",
    "Cannot export link from object '{0}' to '{1}'({2}).",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", "") },
    "WARNING",
    null);

  /**
   * Status message announcing the quoted input file.
   */
  public static final MessageInstance_String MSG_START_PROCESSING_FILE        = new MessageInstance_String(
    "9",
    "MSG_START_PROCESSING_FILE",
    "Started importing file: \"{0}\"",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "STATUS",
    null);

  /**
   * Error whose single argument follows the colon unquoted.
   */
  public static final MessageInstance_String ERR_FAILED_TO_LOAD_FILE          = new MessageInstance_String(
    "10",
    "ERR_FAILED_TO_LOAD_FILE",
    "Failed to load import file: {0}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "ERROR",
    null);

  /**
   * Parameterless status messages are built on one line but otherwise follow the
   * MSG_EXPORT_COMPLETED pattern.
   */
  public static final MessageInstance MSG_IMPORT_COMPLETED = new MessageInstance("11", "MSG_IMPORT_COMPLETED", "Import completed.", null, "STATUS", null);
  public static final MessageInstance MSG_MDS_FILE_LOADED  = new MessageInstance("12", "MSG_MDS_FILE_LOADED", "Import file is loaded.", null, "STATUS", null);

  /**
   * Warning whose argument names the key type and whose text says the key is skipped.
   */
  public static final MessageInstance_String WRN_UNKNOWN_KEY_TYPE = new MessageInstance_String(
    "13",
    "WRN_UNKNOWN_KEY_TYPE",
    "Found unknown key type {0}. Skipping it.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "WARNING",
    null);

  /**
   * Four-placeholder variant, the widest message class here; arguments always travel in order
   * param0 to param3.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral
  {
    public MessageInstance_String_String_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }

    @Override
    public String getGlobalCode()
    {
      // Same prefixing of the base code as the other message classes.
      return "MBC_IBMCM_" + super.getGlobalCode();
    }

    public final String toString(String param0, String param1, String param2, String param3)
    {
      // Fills {0} through {3} from the four arguments in order.
      return createParameterizedText(new String[] { param0, param1, param2, param3 });
    }

    public final LogEvent generateLogEvent(Throwable e, String param0, String param1, String param2, String param3)
    {
      // Builds the message text before the event, as in the other variants.
      String message = createParameterizedText(new String[] { param0, param1, param2, param3 });

      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);

      // Keeps all four raw arguments on the event next to the formatted text.
      event.setParameters(new String[] {
        param0, param1, param2, param3 });

      // Stack trace is attached only for a non-null throwable.
      if (e != null)
      {
        event.setStackTrace(e);
      }

      return event;
    }

    public final void log(MIRLogger logger, Throwable e, String param0, String param1, String param2, String param3)
    {
      // All three shorter log overloads below end here.
      logger.log(generateLogEvent(e, param0, param1, param2, param3));
    }

    public final void log(String param0, String param1, String param2, String param3)
    {
      this.log(MIRLogger.getLogger(), null, param0, param1, param2, param3);
    }

    public final void log(MIRLogger logger, String param0, String param1, String param2, String param3)
    {
      this.log(logger, null, param0, param1, param2, param3);
    }

    public final void log(Throwable e, String param0, String param1, String param2, String param3)
    {
      this.log(MIRLogger.getLogger(), e, param0, param1, param2, param3);
    }

    public final String getMessage(String param0, String param1, String param2, String param3)
    {
      // Same "[code] text" shape as the other getMessage methods.
      return "[" + getGlobalCode() + "] " + (createParameterizedText(new String[] { param0, param1, param2, param3 }));
    }
  }

  /**
   * Arguments alternate object and bracketed detail: {0}[{1}] for the source, {2}[{3}] for the
   * target.
   */
  public static final MessageInstance_String_String_String_String WRN_UNSUPPORTED_LINK = new MessageInstance_String_String_String_String(
    "16",
    "WRN_UNSUPPORTED_LINK",
    "Found link from '{0}'[{1}] to '{2}'[{3}]. This link cannot be exported because target tool does not support it.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", ""),  new TextLiteralParameter("2", "String", ""),  new TextLiteralParameter("3", "String", "") },
    "WARNING",
    null);

  /**
   * Error whose single argument follows the colon, after the text about matching packages.
   */
  public static final MessageInstance_String ERR_FAILED_TO_STITCH = new MessageInstance_String(
    "20",
    "ERR_FAILED_TO_STITCH",
    "Failed to match packages in connected models: {0}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "ERROR",
    null);

  /**
   * Two-argument warning: {0} is the logical entity and {1} the physical collection; the text says
   * the association is skipped.
   */
  public static final MessageInstance_String_String WRN_ASSOCIATION_TO_PHYSICAL_CLASS = new MessageInstance_String_String(
    "21",
    "WRN_ASSOCIATION_TO_PHYSICAL_CLASS",
    "Found unsupported association between logical Entity '{0}' and physical collection '{1}'. Skipping it.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "") },
    "WARNING",
    null);

  /**
   * {1} is the role count shown against the expected 2, passed as a String like every argument
   * here.
   */
  public static final MessageInstance_String_String WRN_ASSOCIATION_WRONG_ROLES = new MessageInstance_String_String(
    "22",
    "WRN_ASSOCIATION_WRONG_ROLES",
    "Association '{0}' has {1} role(s), expected 2. Skipping it.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),  new TextLiteralParameter("1", "String", "") },
    "WARNING",
    null);

  /**
   * Warning naming the model whose source is unknown.
   */
  public static final MessageInstance_String WRN_NO_MODEL_SOURCE = new MessageInstance_String(
    "23",
    "WRN_NO_MODEL_SOURCE",
    "Model '{0}' has unknown source model, traceability links to it will not be established.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "WARNING",
    null);

  /**
   * Error whose argument is the rejected file name in single quotes.
   */
  public static final MessageInstance_String ERR_WRONG_OUTPUT_FILE = new MessageInstance_String(
    "24",
    "ERR_WRONG_OUTPUT_FILE",
    "Filename '{0}' is not valid",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "ERROR",
    null);

  /**
   * Error whose argument is the missing file's name in single quotes.
   */
  public static final MessageInstance_String FILE_IS_NOT_EXIST = new MessageInstance_String(
    "25",
    "FILE_IS_NOT_EXIST",
    "File '{0}' does not exist",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "") },
    "ERROR",
    null);

  /**
   * Parameterless error, so it uses MessageInstance and passes null parameters.
   */
  public static final MessageInstance ERR_IBM_DIRECTORY_IS_NOT_VALID = new MessageInstance(
    "26",
    "ERR_IBM_DIRECTORY_IS_NOT_VALID",
    "IBM directory is not valid",
    null,
    "ERROR",
    null);

  ////////////////////////////////////////////////////////////////////////////////
  // Class initializer                                                          //
  ////////////////////////////////////////////////////////////////////////////////

  static
  {
    // Registration follows declaration order; a literal declared above but not added here is
    // absent from the list that listAllTextLiterals returns.
    ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM8XML_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_IBMWISCM9XML_EXPORT_DESCRIPTION);
    // Defaults are registered as literals of their own, immediately before the option that uses
    // them.
    ALL_LITERALS.add(BP_FILE_I_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_FILE_I);
    ALL_LITERALS.add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY);
    ALL_LITERALS.add(BP_FILE_E_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_FILE_E);

    ((ArrayList) ALL_LITERALS).add(BP_EXPORT_JOINS);
    ((ArrayList) ALL_LITERALS).add(BP_EXPORT_LEVELS);
    // Enumeration choices are added ahead of the enumeration that groups them, as for each of the
    // three override enumerations.
    ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_OVERRIDE);
    ALL_LITERALS.add(BP_SCHEMA_OVERRIDE_ENUM_IF_EMPTY);
    ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_OVERRIDE_ENUM);
    ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_OVERRIDE);
    ALL_LITERALS.add(BP_DBNAME_OVERRIDE_ENUM_IF_EMPTY);
    ((ArrayList) ALL_LITERALS).add(BP_DBNAME_OVERRIDE_ENUM);
    ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_OVERRIDE);
    ALL_LITERALS.add(BP_DBMS_OVERRIDE_ENUM_IF_EMPTY);
    ((ArrayList) ALL_LITERALS).add(BP_DBMS_OVERRIDE_ENUM);
    ALL_LITERALS.add(BP_MODEL_NAMESPACE_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MODEL_NAMESPACE);
    ALL_LITERALS.add(BP_HOST_SYSTEM_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_HOST_SYSTEM_NAME);
    ((ArrayList) ALL_LITERALS).add(BP_DATABASE_NAME_OVERRIDE);
    ALL_LITERALS.add(BP_DATABASE_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DATABASE_NAME);
    ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_NAME_OVERRIDE);
    ALL_LITERALS.add(BP_SCHEMA_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_SCHEMA_NAME);
    ((ArrayList) ALL_LITERALS).add(BP_DBMS_NAME_OVERRIDE);
    ALL_LITERALS.add(BP_DBMS_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DBMS_NAME);
    ALL_LITERALS.add(BP_DBMS_SERVER_INSTANCE_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DBMS_SERVER_INSTANCE_NAME);
    ((ArrayList) ALL_LITERALS).add(BP_QUALIFY_TABLE_NAMES);

    ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_WRITE_FILE);
    ((ArrayList) ALL_LITERALS).add(MSG_START_PROCESSING_MODEL);
    ((ArrayList) ALL_LITERALS).add(MSG_MODEL_PROCESSED);
    ((ArrayList) ALL_LITERALS).add(MSG_EXPORT_COMPLETED);
    ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_EXPORT_CLASSIFIER_MAP);
    ((ArrayList) ALL_LITERALS).add(WRN_CANNOT_EXPORT_FEATURE_MAP);
    ((ArrayList) ALL_LITERALS).add(MSG_START_PROCESSING_FILE);
    ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_LOAD_FILE);
    ((ArrayList) ALL_LITERALS).add(MSG_IMPORT_COMPLETED);
    ((ArrayList) ALL_LITERALS).add(MSG_MDS_FILE_LOADED);
    ((ArrayList) ALL_LITERALS).add(WRN_UNKNOWN_KEY_TYPE);
    ((ArrayList) ALL_LITERALS).add(WRN_UNSUPPORTED_LINK);
    ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_STITCH);
    ((ArrayList) ALL_LITERALS).add(WRN_ASSOCIATION_TO_PHYSICAL_CLASS);
    ((ArrayList) ALL_LITERALS).add(WRN_ASSOCIATION_WRONG_ROLES);
    ((ArrayList) ALL_LITERALS).add(WRN_NO_MODEL_SOURCE);
    ((ArrayList) ALL_LITERALS).add(ERR_WRONG_OUTPUT_FILE);
    ((ArrayList) ALL_LITERALS).add(FILE_IS_NOT_EXIST);
    ((ArrayList) ALL_LITERALS).add(ERR_IBM_DIRECTORY_IS_NOT_VALID);

    // Runs last in the static initializer, after every literal above is in ALL_LITERALS.
    MBC_IBMCM instance = new MBC_IBMCM();
    // Because this call comes after all registrations, any use of listAllTextLiterals during
    // localization loading sees the full list.
    instance.loadLocalizations();
  }

  ////////////////////////////////////////////////////////////////////////////////
  // Overriden                                                                  //
  ////////////////////////////////////////////////////////////////////////////////

  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    // Returns the shared static list itself, so any change a caller makes to it changes the
    // registry for every instance.
    return ALL_LITERALS;
  }
}
