package MITI.messages.MIRRhino;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Text literals of the Rhino scripting environment: the prefix, the text-literal
 * wrapper type and the help texts of the scripting commands.
 */
public class RHNO extends TextLiteralsCollection
{
   /**
    * Declared ahead of the text constants. Static fields are set in textual order, so if this list
    * were moved below them it would still be null while they are being constructed.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * Same string as the last segment of this class's package, MIRRhino.
    */
   @Override protected String getDocumentId() { return "MIRRhino"; }
   /**
    * Same letters as the class name. Both prefix() and getPrefix() return this one constant, so
    * the static and instance views cannot disagree.
    */
   private static final String PREFIX = "RHNO";
   /**
    * Static form, so callers can read the prefix without holding an instance of the collection.
    */
   public static String prefix() { return PREFIX; }
   /**
    * Instance form required by TextLiteralsCollection. It returns the same constant as prefix().
    */
   @Override public String getPrefix() { return PREFIX; }

   /**
    * Literal type used by every constant in this collection. Printing or concatenating a constant
    * yields its text instead of the default object form.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      /**
       * Argument order is key, literal, tip, parameters. Every constant below passes its own field
       * name as both key and literal, and the readable English text as tip.
       */
      public TextInstance(String key, String literal, String tip, TextLiteralParameter[] parameters)
      {
         // Arguments go to ParameterizedTextLiteral unchanged. This class adds no state of its
         // own.
         super(key, literal, tip, parameters);
      }

      /**
       * Final, so a subclass cannot make a constant print anything other than its parameterized
       * text.
       */
      @Override public final String toString()
      {
         // Built on every call rather than cached here, so each toString() runs
         // createParameterizedText() again.
         return createParameterizedText();
      }
   }

   /**
    * The key strings are literals, not derived from the field names. Renaming a field leaves its
    * key as it was, and the key strings must be edited separately to follow.
    */
   public static final TextInstance
      HELP_TITLE = new TextInstance("HELP_TITLE", "HELP_TITLE",
         "List of commands available for scripting:", null),

      HELP_HELP = new TextInstance("HELP_HELP", "HELP_HELP",
         "  help -- get help on a specified function or topic.", null),

      HELP_DETAILED_HELP = new TextInstance("HELP_DETAILED_HELP", "HELP_DETAILED_HELP",
         "  help(params...) -- get help on a specified function, object or topic.", null),

      STARTRECORDINGCALLSTATISTICS_HELP = new TextInstance("STARTRECORDINGCALLSTATISTICS_HELP", "STARTRECORDINGCALLSTATISTICS_HELP",
         "  startRecordingCallStatistics -- start recording internal JavaScript calls statistics.", null),

      STARTRECORDINGCALLSTATISTICS_DETAILED_HELP = new TextInstance("STARTRECORDINGCALLSTATISTICS_DETAILED_HELP", "STARTRECORDINGCALLSTATISTICS_DETAILED_HELP",
         "startRecordingCallStatistics() -- start recording internal JavaScript calls statistics.", null),

      PRINTCALLSTATISTICS_HELP = new TextInstance("PRINTCALLSTATISTICS_HELP", "PRINTCALLSTATISTICS_HELP",
         "  printCallStatistics -- print recorded internal JavaScript calls statistics.", null),

      PRINTCALLSTATISTICS_DETAILED_HELP = new TextInstance("PRINTCALLSTATISTICS_DETAILED_HELP", "PRINTCALLSTATISTICS_DETAILED_HELP",
         "printCallStatistics() -- print recorded internal JavaScript calls statistics.", null),

      GETUNCAUGHTEXCEPTIONSCOUNT_HELP = new TextInstance("GETUNCAUGHTEXCEPTIONSCOUNT_HELP", "GETUNCAUGHTEXCEPTIONSCOUNT_HELP",
         "  getUncaughtExceptionsCount -- get count of exception that were not caught by JavaScript code.", null),

      GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP = new TextInstance("GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP", "GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP",
         "getUncaughtExceptionsCount() -- get count of exception that were not caught by JavaScript code but were handled by the default environment.", null),

      GETERRORSCOUNT_HELP = new TextInstance("GETERRORSCOUNT_HELP", "GETERRORSCOUNT_HELP",
         "  getErrorsCount -- get count of errors reported by calling printError().", null),

      GETERRORSCOUNT_DETAILED_HELP = new TextInstance("GETERRORSCOUNT_DETAILED_HELP", "GETERRORSCOUNT_DETAILED_HELP",
         "getErrorsCount() -- get count of errors reported by calling printError().", null),

      GETWARNINGSCOUNT_HELP = new TextInstance("GETWARNINGSCOUNT_HELP", "GETWARNINGSCOUNT_HELP",
         "  getWarningsCount -- get count of warnings reported by calling printWarning().", null),

      GETWARNINGSCOUNT_DETAILED_HELP = new TextInstance("GETWARNINGSCOUNT_DETAILED_HELP", "GETWARNINGSCOUNT_DETAILED_HELP",
         "getWarningsCount() -- get count of errors reported by calling printWarning().", null),

      RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP = new TextInstance("RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP", "RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP",
         "  resetErrorWarningExceptionCounters -- reset exceptions, errors and warnings counters in current session to 0.", null),

      RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP = new TextInstance("RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP", "RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP",
         "resetErrorWarningExceptionCounters() -- reset exceptions, errors and warnings counters in current session to 0.", null),

      CD_HELP = new TextInstance("CD_HELP", "CD_HELP",
         "  cd -- change current working repository object.", null),

      CD_DETAILED_HELP = new TextInstance("CD_DETAILED_HELP", "CD_DETAILED_HELP",
         "cd(path) -- change current working repository object to one specified by path. Returns current repository object Id.", null),

      SETROOTTOMODEL_HELP = new TextInstance("SETROOTTOMODEL_HELP", "SETROOTTOMODEL_HELP",
         "  setRootToModel -- change context root to model.", null),

      SETROOTTOMODEL_DETAILED_HELP = new TextInstance("SETROOTTOMODEL_DETAILED_HELP", "SETROOTTOMODEL_DETAILED_HELP",
         "setRootToModel(versionOrContentId_or_path) -- change context root to model represented by a version or content. Returns current repository object Id.", null),

      SETROOTTOREPOSITORY_HELP = new TextInstance("SETROOTTOREPOSITORY_HELP", "SETROOTTOREPOSITORY_HELP",
         "  setRootToRepository -- change context root to repository.", null),

      SETROOTTOREPOSITORY_DETAILED_HELP = new TextInstance("SETROOTTOREPOSITORY_DETAILED_HELP", "SETROOTTOREPOSITORY_DETAILED_HELP",
         "setRootToRepository() -- change context root to repository. Returns current repository object Id.", null),

      RESTOREROOT_HELP = new TextInstance("RESTOREROOT_HELP", "RESTOREROOT_HELP",
         "  restoreRoot -- change context to a previous state.", null),

      RESTOREROOT_DETAILED_HELP = new TextInstance("RESTOREROOT_DETAILED_HELP", "RESTOREROOT_DETAILED_HELP",
         "restoreRoot() -- change context to a previous state.", null),

      GETSESSION_HELP = new TextInstance("GETSESSION_HELP", "GETSESSION_HELP",
         "  getSession -- get current session handle.", null),

      GETSESSION_DETAILED_HELP = new TextInstance("GETSESSION_DETAILED_HELP", "GETSESSION_DETAILED_HELP",
         "getSession() -- get current session handle.", null),

      GETSERVICES_HELP = new TextInstance("GETSERVICES_HELP", "GETSERVICES_HELP",
         "  getServices -- get direct access to MIR services.", null),

      GETSERVICES_DETAILED_HELP = new TextInstance("GETSERVICES_DETAILED_HELP", "GETSERVICES_DETAILED_HELP",
         "getServices() -- get direct access to MIR services.", null),

      PRINTERROR_HELP = new TextInstance("PRINTERROR_HELP", "PRINTERROR_HELP",
         "  printError -- print string representation of parameters to the output on ERROR level.", null),

      PRINTERROR_DETAILED_HELP = new TextInstance("PRINTERROR_DETAILED_HELP", "PRINTERROR_DETAILED_HELP",
         "printError([param0, param1, ...]) -- print string representation of parameters to the output on ERROR level.", null),

      PRINTWARNING_HELP = new TextInstance("PRINTWARNING_HELP", "PRINTWARNING_HELP",
         "  printWarning -- print string representation of parameters to the output on WARNING level.", null),

      PRINTWARNING_DETAILED_HELP = new TextInstance("PRINTWARNING_DETAILED_HELP", "PRINTWARNING_DETAILED_HELP",
         "printWarning([param0, param1, ...]) -- print string representation of parameters to the output on WARNING level.", null),

      PRINTSTATUS_HELP = new TextInstance("PRINTSTATUS_HELP", "PRINTSTATUS_HELP",
         "  printStatus -- print string representation of parameters to the output on STATUS level.", null),

      PRINTSTATUS_DETAILED_HELP = new TextInstance("PRINTSTATUS_DETAILED_HELP", "PRINTSTATUS_DETAILED_HELP",
         "printStatus([param0, param1, ...]) -- print string representation of parameters to the output on STATUS level.", null),

      PRINT_HELP = new TextInstance("PRINT_HELP", "PRINT_HELP",
         "  print -- print string representation of parameters to the output on INFO level.", null),

      PRINT_DETAILED_HELP = new TextInstance("PRINT_DETAILED_HELP", "PRINT_DETAILED_HELP",
         "print([param0, param1, ...]) -- print string representation of parameters to the output on INFO level.", null),

      GETPATH_HELP = new TextInstance("GETPATH_HELP", "GETPATH_HELP",
         "  getPath -- get repository path of an object specified by Id.", null),

      GETPATH_DETAILED_HELP = new TextInstance("GETPATH_DETAILED_HELP", "GETPATH_DETAILED_HELP",
         "getPath([id_or_path]) -- get repository path as a string of an object specified by Id or path. If id or path is not specified, current repository object Id is used.", null),

      LS_HELP = new TextInstance("LS_HELP", "LS_HELP",
         "  ls -- list content of repository object.", null),

      LS_DETAILED_HELP = new TextInstance("LS_DETAILED_HELP", "LS_DETAILED_HELP",
         "ls([id_or_path]) -- list content of repository object specified by object Id or path or current repository object if path is null or empty. Returns array repository object Ids.", null),

      HASCONTENT_HELP = new TextInstance("HASCONTENT_HELP", "HASCONTENT_HELP",
         "  hasContent -- returns true if repository object has content (model or mapping).", null),

      HASCONTENT_DETAILED_HELP = new TextInstance("HASCONTENT_DETAILED_HELP", "HASCONTENT_DETAILED_HELP",
         "hasContent([id_or_path]) -- returns true if object specified by object Id or path or current repository object if path is null or empty has content (model or mapping).", null),

      CREATEFOLDER_HELP = new TextInstance("CREATEFOLDER_HELP", "CREATEFOLDER_HELP",
         "  createFolder -- create a new folder in current repository context.", null),

      CREATEFOLDER_DETAILED_HELP = new TextInstance("CREATEFOLDER_DETAILED_HELP", "CREATEFOLDER_DETAILED_HELP",
         "createFolder(name[, id_or_path]) -- create a new folder in current repository folder. Returns created folder object Id.\n" +
         "Folder name can be a full or relative path. In such case all folders in the path will be created.", null),

      CREATEEXTERNALCONTENT_HELP = new TextInstance("CREATEEXTERNALCONTENT_HELP", "CREATEEXTERNALCONTENT_HELP",
         "  createExternalContent -- create a new external model content in current repository folder.", null),

      CREATEEXTERNALCONTENT_DETAILED_HELP = new TextInstance("CREATEEXTERNALCONTENT_DETAILED_HELP", "CREATEEXTERNALCONTENT_DETAILED_HELP",
         "createExternalContent(name[, id_or_path]) -- create a new external model content in current repository folder. Returns created repository object Id.", null),

      CREATEDOCUMENTABLECONTENT_HELP = new TextInstance("CREATEDOCUMENTABLECONTENT_HELP", "CREATEDOCUMENTABLECONTENT_HELP",
         "  createDocumentableContent -- create a new documentable model content in current repository folder.", null),

      CREATEDOCUMENTABLECONTENT_DETAILED_HELP = new TextInstance("CREATEDOCUMENTABLECONTENT_DETAILED_HELP", "CREATEDOCUMENTABLECONTENT_DETAILED_HELP",
         "createDocumentableContent(name[, id_or_path]) -- create a new documentable model content in current repository folder. Returns created repository object Id.", null),

      CREATEGLOSSARYCONTENT_HELP = new TextInstance("CREATEGLOSSARYCONTENT_HELP", "CREATEGLOSSARYCONTENT_HELP",
         "  createGlossaryContent -- create a new glossary content in current repository folder.", null),

      CREATEGLOSSARYCONTENT_DETAILED_HELP = new TextInstance("CREATEGLOSSARYCONTENT_DETAILED_HELP", "CREATEGLOSSARYCONTENT_DETAILED_HELP",
         "createGlossaryContent(name[, id_or_path]) -- create a new glossary content in current repository folder. Returns created repository object Id.", null),

      CREATEDATAMAPPINGCONTENT_HELP = new TextInstance("CREATEDATAMAPPINGCONTENT_HELP", "CREATEDATAMAPPINGCONTENT_HELP",
         "  createDataMappingContent -- Deprecated, use createLogicalDataMappingContent instead.", null),

      CREATEDATAMAPPINGCONTENT_DETAILED_HELP = new TextInstance("CREATEDATAMAPPINGCONTENT_DETAILED_HELP", "CREATEDATAMAPPINGCONTENT_DETAILED_HELP",
         "createDataMappingContent(name[, id_or_path]) -- Deprecated, use createLogicalDataMappingContent instead.", null),

      CREATELOGICALDATAMAPPINGCONTENT_HELP = new TextInstance("CREATELOGICALDATAMAPPINGCONTENT_HELP", "CREATELOGICALDATAMAPPINGCONTENT_HELP",
         "  createLogicalDataMappingContent -- create a new logical data mapping content in current repository folder.", null),

      CREATELOGICALDATAMAPPINGCONTENT_DETAILED_HELP = new TextInstance("CREATELOGICALDATAMAPPINGCONTENT_DETAILED_HELP", "CREATELOGICALDATAMAPPINGCONTENT_DETAILED_HELP",
         "createLogicalDataMappingContent id_or_path]) -- create a new logical data mapping content in current repository folder. Returns created repository object Id.", null),

      CREATEPHYSICALDATAMAPPINGCONTENT_HELP = new TextInstance("CREATEPHYSICALDATAMAPPINGCONTENT_HELP", "CREATEPHYSICALDATAMAPPINGCONTENT_HELP",
         "  createPhysicalDataMappingContent -- create a new physical data mapping content in current repository folder.", null),

      CREATEPHYSICALDATAMAPPINGCONTENT_DETAILED_HELP = new TextInstance("CREATEPHYSICALDATAMAPPINGCONTENT_DETAILED_HELP", "CREATEPHYSICALDATAMAPPINGCONTENT_DETAILED_HELP",
         "createPhysicalDataMappingContent(name, logicalMappingId[, id_or_path]) -- create a new physical data mapping content in current repository folder. Returns created repository object Id.", null),

      CREATESEMANTICMAPPINGCONTENT_HELP = new TextInstance("CREATESEMANTICMAPPINGCONTENT_HELP", "CREATESEMANTICMAPPINGCONTENT_HELP",
         "  createSemanticMappingContent -- create a new semantic mapping content in current repository folder.", null),

      CREATESEMANTICMAPPINGCONTENT_DETAILED_HELP = new TextInstance("CREATESEMANTICMAPPINGCONTENT_DETAILED_HELP", "CREATESEMANTICMAPPINGCONTENT_DETAILED_HELP",
         "createSemanticMappingContent(name[, id_or_path]) -- create a new semantic mapping content in current repository folder. Returns created repository object Id.", null),

      CREATECONFIGURATIONCONTENT_HELP = new TextInstance("CREATECONFIGURATIONCONTENT_HELP", "CREATECONFIGURATIONCONTENT_HELP",
         "  createConfigurationContent -- create a new configuration content in current repository folder.", null),

      CREATECONFIGURATIONCONTENT_DETAILED_HELP = new TextInstance("CREATECONFIGURATIONCONTENT_DETAILED_HELP", "CREATECONFIGURATIONCONTENT_DETAILED_HELP",
         "createConfigurationContent(name[, id_or_path]) -- create a new configuration content in current repository folder. Returns created repository object Id.", null),

      CREATECONFIGURATIONVERSION_HELP = new TextInstance("CREATECONFIGURATIONVERSION_HELP", "CREATECONFIGURATIONVERSION_HELP",
         "  createConfigurationVersion -- create a new configuration version.", null),

      CREATECONFIGURATIONVERSION_DETAILED_HELP = new TextInstance("CREATECONFIGURATIONVERSION_DETAILED_HELP", "CREATECONFIGURATIONVERSION_DETAILED_HELP",
         "createConfigurationVersion([versionName[, contentId_or_path]]) -- create new configuration version.", null),

      COPYCONFIGURATIONVERSION_HELP = new TextInstance("COPYCONFIGURATIONVERSION_HELP", "COPYCONFIGURATIONVERSION_HELP",
         "  copyConfigurationVersion -- create a copy of a configuration version.", null),

      COPYCONFIGURATIONVERSION_DETAILED_HELP = new TextInstance("COPYCONFIGURATIONVERSION_DETAILED_HELP", "COPYCONFIGURATIONVERSION_DETAILED_HELP",
         "copyConfigurationVersion([versionName[, versionId_or_path]]) -- create a copy of a configuration version.", null),

      ADDTOCONFIGURATION_HELP = new TextInstance("ADDTOCONFIGURATION_HELP", "ADDTOCONFIGURATION_HELP",
         "  addToConfiguration -- add or replace existing with a new model version to the configuration.", null),

      ADDTOCONFIGURATION_DETAILED_HELP = new TextInstance("ADDTOCONFIGURATION_DETAILED_HELP", "ADDTOCONFIGURATION_DETAILED_HELP",
         "addToConfiguration(modelVersionId[, configurationFolderId_or_path]) -- add or replace existing with a new model version to the configuration.", null),

      RESOLVECONNECTION_HELP = new TextInstance("RESOLVECONNECTION_HELP", "RESOLVECONNECTION_HELP",
         "  resolveConnection -- resolve model connection within configuration.", null),

      RESOLVECONNECTION_DETAILED_HELP = new TextInstance("RESOLVECONNECTION_DETAILED_HELP", "RESOLVECONNECTION_DETAILED_HELP",
         "resolveConnection(configContentId[, defaultSchemaName[, connectionId_or_path]) -- resolve model connection within configuration.", null),

      LISTCONFIGURATION_HELP = new TextInstance("LISTCONFIGURATION_HELP", "LISTCONFIGURATION_HELP",
         "  listConfiguration -- list all model and mapping versions in the configuration.", null),

      LISTCONFIGURATION_DETAILED_HELP = new TextInstance("LISTCONFIGURATION_DETAILED_HELP", "LISTCONFIGURATION_DETAILED_HELP",
         "listConfiguration([id_or_path]) -- list all model and mapping versions in the configuration. Returns array of objects.", null),

      DELETEOBJECT_HELP = new TextInstance("DELETEOBJECT_HELP", "DELETEOBJECT_HELP",
         "  deleteObject -- delete repository object.", null),

      DELETEOBJECT_DETAILED_HELP = new TextInstance("DELETEOBJECT_DETAILED_HELP", "DELETEOBJECT_DETAILED_HELP",
         "deleteObject(id_or_path) -- delete repository object specified by Id or path.", null),

      GETTYPE_HELP = new TextInstance("GETTYPE_HELP", "GETTYPE_HELP",
         "  getType -- get repository object type.", null),

      GETTYPE_DETAILED_HELP = new TextInstance("GETTYPE_DETAILED_HELP", "GETTYPE_DETAILED_HELP",
         "getType(id_or_path) -- get repository object type by its Id or path. Returns object type.", null),

      GETATTRIBUTE_HELP = new TextInstance("GETATTRIBUTE_HELP", "GETATTRIBUTE_HELP",
         "  getAttribute -- get repository object attribute value.", null),

      GETATTRIBUTE_DETAILED_HELP = new TextInstance("GETATTRIBUTE_DETAILED_HELP", "GETATTRIBUTE_DETAILED_HELP",
         "getAttribute(attrId, [id_or_path]) -- get repository object attribute value by its Id or path. If id or path is not specified, current repository object is used. Attribute ID constants are defined in MIRAttributeType class.", null),

      SETATTRIBUTE_HELP = new TextInstance("SETATTRIBUTE_HELP", "SETATTRIBUTE_HELP",
         "  setAttribute -- set repository object attribute value.", null),

      SETATTRIBUTE_DETAILED_HELP = new TextInstance("SETATTRIBUTE_DETAILED_HELP", "SETATTRIBUTE_DETAILED_HELP",
         "setAttribute(attrId, value, [id_or_path]) -- set repository object attribute value by its Id or path. If id or path is not specified, current repository object is used. Attribute ID constants are defined in MIRAttributeType class.", null),

      LINK_HELP = new TextInstance("LINK_HELP", "LINK_HELP",
         "  link -- link two repository objects.", null);
}
