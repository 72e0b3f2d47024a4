/*
 * Defines the localizable text for a single-file XML export and registers each item in one static
 * list when the class loads. The items are eleven bridge description literals, five bridge options
 * (output file, a three-choice verboseness level, schema assignment, textual-information removal
 * and a miscellaneous string) and three messages. Static fields initialize top to bottom. The
 * static block then adds each one to ALL_LITERALS and runs loadLocalizations once on a throwaway
 * instance. The nested MessageInstance type renders message text, tags it with a global code
 * starting "MBE_MIXML_", and sends it to a MIRLogger as a LogEvent.
 */
package MITI.messages.MIRMetaIntegrationXml;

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

public class MBE_MIXML
  extends TextLiteralsCollection
{
  /**
   * Shared by every instance and populated only in the static block. It must be declared before
   * that block so it is non-null when the adds run.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
  private static final String PREFIX = "MBE_MIXML";
  
  /**
   * Returns the same literal as getPrefix, so callers without an instance get the identical value.
   * MessageInstance.getGlobalCode hard-codes it again with an underscore, so all three must change
   * together.
   */
  public static String prefix()
  {
    return "MBE_MIXML";
  }
  
  public String getPrefix()
  {
    return "MBE_MIXML";
  }
  
  protected String getDocumentId()
  {
    return "MIRMetaIntegrationXmlExport";
  }
  
  /**
   * Text literal whose rendering never receives arguments in this class; every instance below
   * passes a null parameter array.
   */
  public static class TextInstance
    extends ParameterizedTextLiteral
  {
    public TextInstance(String name, String key, String defaultTextValue, TextLiteralParameter[] parameters)
    {
      super(name, key, defaultTextValue, parameters);
    }
    
    /**
     * Renders through createParameterizedText with an empty argument array, since no literal here
     * is given parameters.
     */
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Eleven description literals, each with an empty default text and no parameters. Each one must
   * also be added in the static block to appear in the list returned by listAllTextLiterals.
   */
  public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationXmlAdaptiveRepositoryFoundationExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONDATAMODELXML_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationDataModelXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONDATAMODELXML_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_BOMM_EXPORT_DESCRIPTION = new TextInstance("BoMmDescription", "BRIDGE_SPEC_BOMM_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_INFORMATICAMETADATAMANAGER_EXPORT_DESCRIPTION = new TextInstance("InformaticaMetadataManagerDescription", "BRIDGE_SPEC_INFORMATICAMETADATAMANAGER_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_METAMATRIXMETABASEMODELER_EXPORT_DESCRIPTION = new TextInstance("MetaMatrixMetaBaseModelerDescription", "BRIDGE_SPEC_METAMATRIXMETABASEMODELER_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_SASDATAINTEGRATIONSTUDIO_EXPORT_DESCRIPTION = new TextInstance("SasDataIntegrationStudioDescription", "BRIDGE_SPEC_SASDATAINTEGRATIONSTUDIO_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_SASINFORMATIONMAPSTUDIO_EXPORT_DESCRIPTION = new TextInstance("SasInformationMapStudioDescription", "BRIDGE_SPEC_SASINFORMATIONMAPSTUDIO_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_SASMANAGEMENTCONSOLE_EXPORT_DESCRIPTION = new TextInstance("SasManagementConsoleDescription", "BRIDGE_SPEC_SASMANAGEMENTCONSOLE_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_SCHEMALOGICSCHEMASERVER_EXPORT_DESCRIPTION = new TextInstance("SchemaLogicSchemaServerDescription", "BRIDGE_SPEC_SCHEMALOGICSCHEMASERVER_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BRIDGE_SPEC_UNISYSCLEARPATH_EXPORT_DESCRIPTION = new TextInstance("UnisysClearPathDescription", "BRIDGE_SPEC_UNISYSCLEARPATH_EXPORT_DESCRIPTION", "", null);
  public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
  /**
   * File option with no enumeration. Its default is BP_FILE_DEFAULT, declared just above so it
   * already exists when this field is built.
   */
  public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge generates an XML file, which is an XMI representation of the imported model in MIR. \n", null, BP_FILE_DEFAULT);
  public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_LOW = new TextLiteral("Low", "BP_VERBOSENESS_LEVEL_ENUM_LOW", "Low");
  /**
   * The ints track array positions in BP_VERBOSENESS_LEVEL_ENUM: Low is 0, High is 1 and Custom is
   * 2. Changing the array order without these values desynchronizes them.
   */
  public static final int _BP_VERBOSENESS_LEVEL_ENUM_LOW = 0;
  public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_HIGH = new TextLiteral("High", "BP_VERBOSENESS_LEVEL_ENUM_HIGH", "High");
  public static final int _BP_VERBOSENESS_LEVEL_ENUM_HIGH = 1;
  public static final TextLiteral BP_VERBOSENESS_LEVEL_ENUM_CUSTOM = new TextLiteral("Custom", "BP_VERBOSENESS_LEVEL_ENUM_CUSTOM", "Custom");
  public static final int _BP_VERBOSENESS_LEVEL_ENUM_CUSTOM = 2;
  public static final BridgeOptionEnumerationLiteral BP_VERBOSENESS_LEVEL_ENUM = new BridgeOptionEnumerationLiteral("BP_VERBOSENESS_LEVEL_ENUM", "BP_VERBOSENESS_LEVEL_ENUM", "", new TextLiteral[] { BP_VERBOSENESS_LEVEL_ENUM_LOW, BP_VERBOSENESS_LEVEL_ENUM_HIGH, BP_VERBOSENESS_LEVEL_ENUM_CUSTOM });
  /**
   * Enumerated option drawing its choices from BP_VERBOSENESS_LEVEL_ENUM and defaulting to Low,
   * index 0.
   */
  public static final BridgeOptionLiteral BP_VERBOSENESS_LEVEL = new BridgeOptionLiteral("BP_VERBOSENESS_LEVEL", "BP_VERBOSENESS_LEVEL", "Verboseness Level", "Verboseness Level", "Enumerated", "Verboseness level:\n\nSpecify 'Low' for maximum optimization. In this case, the default values are not printed, reverse links are not printed, IDrefs are grouped and IDs are printed instead of tag, element and attribute names.\n\nSpecify 'High' for minimum optimization, all possible information is printed.\n\nSpecify 'Custom' for customized optimization. In this case, only default values and reverse links are not printed. ", BP_VERBOSENESS_LEVEL_ENUM, BP_VERBOSENESS_LEVEL_ENUM_LOW);
  /**
   * Boolean option backed by the shared MBCM boolean enumeration, defaulting to its false value;
   * the next option uses the same pair.
   */
  public static final BridgeOptionLiteral BP_ASSIGN_SCHEMA = new BridgeOptionLiteral("BP_ASSIGN_SCHEMA", "BP_ASSIGN_SCHEMA", "Assign Schema", "Assign Schema", "Boolean", "Assign a default schema:\n\nSpecify True if you would like to assign a default schema to the generated XML.\n\nSpecify False otherwise.\n\nYou can assign XML schema (XSD) to XML file to enable XML validation.\n\nPlease place the MIR_XMI_51.xsd file in the same directory where the XML file is. ", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  public static final BridgeOptionLiteral BP_REMOVE_TEXTUAL_INFORMATION = new BridgeOptionLiteral("BP_REMOVE_TEXTUAL_INFORMATION", "BP_REMOVE_TEXTUAL_INFORMATION", "Remove textual information", "Remove textual information", "Boolean", "Remove Testual Information:\n\nSpecify True if you would like to remove textual information like object names and descriptions in the XML file. It can be used when one needs to remove proprietary or confidential metadata information from a model.\n\nSpecify False otherwise.\n", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
  /**
   * String option with no enumeration; its default is the empty text in BP_MISCELLANEOUS_DEFAULT.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G \n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n ", null, BP_MISCELLANEOUS_DEFAULT);
  
  /**
   * Message literal with logging helpers. Every path to a log entry goes through generateLogEvent,
   * so its code and level are applied the same way for each overload.
   */
  public static class MessageInstance
    extends MessageLiteral
  {
    public MessageInstance(String code, String name, String defaultTextValue, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
    {
      super(code, name, defaultTextValue, parameters, level, possibleCauses);
    }
    
    /**
     * Prefixes the base class's code with "MBE_MIXML_"; for example, base code Y yields
     * "MBE_MIXML_Y".
     */
    public String getGlobalCode()
    {
      return "MBE_MIXML_" + super.getGlobalCode();
    }
    
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
    
    /**
     * Combines the rendered text, getLevel() and the prefixed code into a LogEvent whose fourth
     * constructor argument is null.
     */
    public final LogEvent generateLogEvent(Throwable t)
    {
      String message = createParameterizedText(new String[0]);
      LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null);
      // The throwable may be null, in which case the event carries no stack trace.
      if (t != null) {
        le.setStackTrace(t);
      }
      return le;
    }
    
    /**
     * Builds a fresh LogEvent on each call and passes it straight to the given logger.
     */
    public final void log(MIRLogger logger, Throwable t)
    {
      logger.log(generateLogEvent(t));
    }
    
    /**
     * Overloads without a logger use MIRLogger.getLogger(). Overloads without a throwable pass
     * null, which generateLogEvent treats as "no stack trace".
     */
    public final void log()
    {
      log(MIRLogger.getLogger(), null);
    }
    
    public final void log(MIRLogger logger)
    {
      log(logger, null);
    }
    
    public final void log(Throwable t)
    {
      log(MIRLogger.getLogger(), t);
    }
    
    /**
     * Returns "[" plus the prefixed code plus "] " plus the rendered text; for base code Y it
     * begins "[MBE_MIXML_Y] ".
     */
    public final String getMessage()
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Status-level message with code "1", no parameters and no possible causes.
   */
  public static final MessageInstance PROCESSING = new MessageInstance("1", "PROCESSING", "Processing...", null, "STATUS", null);
  /**
   * FATAL message, code "2", whose default text says a multi model cannot be processed.
   */
  public static final MessageInstance ERROR_MULTI_MODEL = new MessageInstance("2", "ERROR_MULTI_MODEL", "Cannot process a multi model", null, "FATAL", null);
  /**
   * FATAL message, code "3", whose default text reports that there is no model to process.
   */
  public static final MessageInstance ERROR_NO_MODEL = new MessageInstance("3", "ERROR_NO_MODEL", "No model to process", null, "FATAL", null);
  
  /**
   * Placed after every static field so each add receives a constructed object. Placing it earlier
   * would add nulls, since static initialization follows source order.
   */
  static
  {
    // Items declared as TextLiteral are added directly. The options, the enumeration and the
    // messages go through a raw ArrayList cast that bypasses the compile-time element check.
    ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXMLADAPTIVEREPOSITORYFOUNDATION_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONXML_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATAMODELXML_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_BOMM_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_INFORMATICAMETADATAMANAGER_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_METAMATRIXMETABASEMODELER_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_SASDATAINTEGRATIONSTUDIO_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_SASINFORMATIONMAPSTUDIO_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_SASMANAGEMENTCONSOLE_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_SCHEMALOGICSCHEMASERVER_EXPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_UNISYSCLEARPATH_EXPORT_DESCRIPTION);
    // Each default literal is added just before the option that uses it, so the list order follows
    // the declaration order above.
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_FILE);
    ALL_LITERALS.add(BP_VERBOSENESS_LEVEL_ENUM_LOW);
    ALL_LITERALS.add(BP_VERBOSENESS_LEVEL_ENUM_HIGH);
    ALL_LITERALS.add(BP_VERBOSENESS_LEVEL_ENUM_CUSTOM);
    ((ArrayList) ALL_LITERALS).add(BP_VERBOSENESS_LEVEL_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_VERBOSENESS_LEVEL);
    ((ArrayList) ALL_LITERALS).add(BP_ASSIGN_SCHEMA);
    ((ArrayList) ALL_LITERALS).add(BP_REMOVE_TEXTUAL_INFORMATION);
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(PROCESSING);
    ((ArrayList) ALL_LITERALS).add(ERROR_MULTI_MODEL);
    ((ArrayList) ALL_LITERALS).add(ERROR_NO_MODEL);
    // Runs after the final add, so any read of listAllTextLiterals it makes sees every registered
    // item. The created instance is not kept.
    new MBE_MIXML().loadLocalizations();
  }
  
  /**
   * Hands back the shared static list directly, not a copy; modifying the result changes it for
   * all instances.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
