/*
 * Holds the localizable texts of a JavaScript scripting environment: a short and a detailed help
 * entry for each scripting function, plus coded log messages for script errors, printing, export
 * and restore progress. Help entries are TextInstance constants whose third constructor argument
 * carries the English text. Messages are instances of nested MessageLiteral subclasses, one per
 * argument signature; each prefixes its global code with RHNO_ and turns its typed arguments into
 * a positional String array before formatting or logging. Java runs static initializers top to
 * bottom, so every constant declared above the closing static block exists before that block
 * appends the listed ones to the shared ALL_LITERALS list and calls loadLocalizations on a fresh
 * instance. listAllTextLiterals hands back that same list.
 */
package MITI.messages.MIRRhino;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;

import java.util.ArrayList;

/**
 * Text literals of the Rhino scripting environment: the prefix, the text-literal
 * wrapper type and the help texts of the scripting commands.
 */
public class RHNO extends TextLiteralsCollection
{
   /**
    * Static, so all RHNO instances share it; the static block at the end of the class fills it
    * once, and listAllTextLiterals returns this very list, not a copy. It must stay declared above
    * that block: static initializers run in source order, so the list has to exist before the
    * first add runs.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * Returns a fixed id equal to the last segment of this package name, MIRRhino. It is a separate
    * value from the RHNO prefix below, so changing one leaves the other as it is.
    */
   @Override protected String getDocumentId() { return "MIRRhino"; }
   /**
    * The single source of the prefix for prefix() and getPrefix(). The message classes further
    * down do not read it; they write RHNO_ as their own literal, so renaming the prefix here
    * leaves their global codes unchanged until those literals are edited too.
    */
   private static final String PREFIX = "RHNO";
   /**
    * Gives the same value as getPrefix to callers that hold no RHNO instance.
    */
   public static String prefix() { return PREFIX; }
   /**
    * Instance form required by TextLiteralsCollection; it and prefix() both return PREFIX, so they
    * cannot disagree.
    */
   @Override public String getPrefix() { return PREFIX; }

   /**
    * Wrapper for the help texts of this class. Each constant passes its own name twice, as key and
    * as literal, its English text as the tip, and null for the parameters. So no help entry has
    * placeholders to fill.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      /**
       * Forwards all four values unchanged and adds no checks, so a null key or text reaches
       * ParameterizedTextLiteral as it is.
       */
      public TextInstance(String key, String literal, String tip, TextLiteralParameter[] parameters)
      {
         super(key, literal, tip, parameters);
      }

      /**
       * Final, so no subclass can change what printing or concatenating a help entry yields. It
       * returns the inherited parameterized text instead of Object's default class-and-hash form.
       */
      @Override public final String toString()
      {
         // Called without arguments, which matches the null parameter arrays the help constants
         // are built with.
         return createParameterizedText();
      }
   }

   /**
    * One declaration statement, with entries separated by commas, defines every constant from here
    * through LINK_HELP and ends with the semicolon after LINK_HELP. An entry inserted inside needs
    * a trailing comma; one added at the end needs the semicolon moved. This detailed entry comes
    * long before its short form, which is declared near the end of the class. Declaration order
    * does not decide list order: the static block adds the short form first.
    */
   public static final TextInstance
      GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP = new TextInstance("GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP", "GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP",
         "getUncaughtExceptionsCount() -- get count of exception that were not caught by JavaScript code but were handled by the default environment.", null),

      RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP = new TextInstance("RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP", "RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP",
         "  resetErrorWarningExceptionCounters -- reset exceptions, errors and warnings counters in current session to 0.", null),

      RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP = new TextInstance("RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP", "RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP",
         "resetErrorWarningExceptionCounters() -- reset exceptions, errors and warnings counters in current session to 0.", null),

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

	
	/**
	 * Declared as its own statement right after the comma-separated block closes. The static block
	 * still adds it straight after LINK_HELP, so the pair stays adjacent in ALL_LITERALS. All
	 * three arguments are written without brackets, so none is optional, and the link type comes
	 * from MIRAssociationType constants.
	 */
	public static final TextInstance LINK_DETAILED_HELP = new TextInstance("LINK_DETAILED_HELP", "LINK_DETAILED_HELP", "link(srcId_or_path, dstId_or_path, linkId) -- associate two repository objects using link type defined by linkId parameter. Link type constants are defined in the MIRAssociationType class.", null);
	/**
	 * Short entries such as this one start with two spaces and give only the function name and a
	 * phrase. The matching detailed entry starts at the signature.
	 */
	public static final TextInstance UNLINK_HELP  = new TextInstance("UNLINK_HELP",  "UNLINK_HELP",  "  unlink -- remove link between two repository objects.", null);
	/**
	 * Takes the same three required arguments, in the same order, as link above. Only the verb in
	 * the text differs between the two detailed entries.
	 */
	public static final TextInstance UNLINK_DETAILED_HELP = new TextInstance("UNLINK_DETAILED_HELP", "UNLINK_DETAILED_HELP", "unlink(srcId_or_path, dstId_or_path, linkId) -- remove association between two repository objects by link type defined by linkId parameter. Link type constants are defined in the MIRAssociationType class.", null);
	/**
	 * The short entry says only which objects are listed; how they are selected is left to the
	 * detailed form.
	 */
	public static final TextInstance LISTOBJECTS_HELP  = new TextInstance("LISTOBJECTS_HELP",  "LISTOBJECTS_HELP",  "  listObjects -- list objects linked to the specified object.", null);
	/**
	 * The trailing [] on links marks an array argument rather than an optional one, the same
	 * notation compareObjects and compareModels use further down. Both arguments are required.
	 */
	public static final TextInstance LISTOBJECTS_DETAILED_HELP = new TextInstance("LISTOBJECTS_DETAILED_HELP", "LISTOBJECTS_DETAILED_HELP", "listObjects(objId_or_path, links[]) -- list objects linked to the specified object usin provided link identifiers.", null);
	/**
	 * The short form names user defined properties both in words and by the UDP abbreviation used
	 * across the next several entries.
	 */
	public static final TextInstance CREATEUDP_HELP  = new TextInstance("CREATEUDP_HELP",  "CREATEUDP_HELP",  "  createUdp -- create user defined property (UDP).", null);
	/**
	 * The nested brackets form a chain: defaultValue may follow only after dataType, and
	 * enumeratedValues only after defaultValue. The braces mean the second argument is either a
	 * MIRElementType constant or an object Id or path. For example, createUdp(name, id, type,
	 * dflt, a, b) supplies two enumerated values, while createUdp(name, id) stops after the scope.
	 */
	public static final TextInstance CREATEUDP_DETAILED_HELP = new TextInstance("CREATEUDP_DETAILED_HELP", "CREATEUDP_DETAILED_HELP", "createUdp(name, {MIRElementType | id_or_path}[, dataType[, defaultValue[, enumeratedValues...]]]) -- create user defined property with specified name with scope specified by MIRElementType constant or for type of current or provided repository object. Returns created UDP Id.", null);
	/**
	 * Short entry for deleteUdp; the detailed form below takes a single required argument.
	 */
	public static final TextInstance DELETEUDP_HELP  = new TextInstance("DELETEUDP_HELP",  "DELETEUDP_HELP",  "  deleteUdp -- delete udp.", null);
	/**
	 * The only argument is the UDP Id, the kind of value createUdp and getUdpId return.
	 */
	public static final TextInstance DELETEUDP_DETAILED_HELP = new TextInstance("DELETEUDP_DETAILED_HELP", "DELETEUDP_DETAILED_HELP", "deleteUdp(id) -- delete udp specified by Id.", null);
	/**
	 * Short form for getUdpId, which resolves a UDP name to the Id that deleteUdp expects.
	 */
	public static final TextInstance GETUDPID_HELP  = new TextInstance("GETUDPID_HELP",  "GETUDPID_HELP",  "  getUdpId -- get user defined property (UDP) repository id.", null);
	/**
	 * Unlike createUdp, the scope sits inside brackets here, so getUdpId(name) alone fits the
	 * signature. The text says the type of the current object is then used.
	 */
	public static final TextInstance GETUDPID_DETAILED_HELP = new TextInstance("GETUDPID_DETAILED_HELP", "GETUDPID_DETAILED_HELP", "getUdpId(name[, MIRElementType | id_or_path]) -- get repository Id for user defined property (UDP) with specified name and scope specified by MIRElementType constant or for type of current or provided repository object. Returns UDP Id.", null);
	/**
	 * getUdp reads a value by UDP name; setUdp, two entries down, writes one with the same
	 * argument layout plus a value.
	 */
	public static final TextInstance GETUDP_HELP  = new TextInstance("GETUDP_HELP",  "GETUDP_HELP",  "  getUdp -- get user defined property (UDP) value by name.", null);
	/**
	 * name is required and the object is optional. Leaving the object out uses the current
	 * repository object, as for most *_or_path arguments in this class.
	 */
	public static final TextInstance GETUDP_DETAILED_HELP = new TextInstance("GETUDP_DETAILED_HELP", "GETUDP_DETAILED_HELP", "getUdp(name[, id_or_path]) -- get user defined property (UDP) value by name for object specified by id or path. If id or path is not specified, current repository object is used. Returns UDP values.", null);
	/**
	 * Short form of the setter that matches getUdp.
	 */
	public static final TextInstance SETUDP_HELP  = new TextInstance("SETUDP_HELP",  "SETUDP_HELP",  "  setUdp -- set user defined property (UDP) value by name.", null);
	/**
	 * value sits between name and the optional object, so setUdp(name, value) addresses the
	 * current object.
	 */
	public static final TextInstance SETUDP_DETAILED_HELP = new TextInstance("SETUDP_DETAILED_HELP", "SETUDP_DETAILED_HELP", "setUdp(name, value[, id_or_path]) -- set user defined property (UDP) value by name for object specified by id or path. If id or path is not specified, current repository object is used. Returns UDP values.", null);
	/**
	 * First of four name and description accessors that share one pattern: the getter takes an
	 * optional object, the setter takes a required value and then an optional object.
	 */
	public static final TextInstance GETNAME_HELP  = new TextInstance("GETNAME_HELP",  "GETNAME_HELP",  "  getName -- get repository object name.", null);
	/**
	 * With no argument, getName reports the current repository object's name.
	 */
	public static final TextInstance GETNAME_DETAILED_HELP = new TextInstance("GETNAME_DETAILED_HELP", "GETNAME_DETAILED_HELP", "getName([id_or_path]) -- get repository object name by its Id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for setName.
	 */
	public static final TextInstance SETNAME_HELP  = new TextInstance("SETNAME_HELP",  "SETNAME_HELP",  "  setName -- set repository object name.", null);
	/**
	 * The new name comes first because it is required; the optional object goes last so it can be
	 * dropped.
	 */
	public static final TextInstance SETNAME_DETAILED_HELP = new TextInstance("SETNAME_DETAILED_HELP", "SETNAME_DETAILED_HELP", "setName(name[, id_or_path]) -- set repository object name by its id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for getDescription.
	 */
	public static final TextInstance GETDESCRIPTION_HELP  = new TextInstance("GETDESCRIPTION_HELP",  "GETDESCRIPTION_HELP",  "  getDescription -- get repository object description.", null);
	/**
	 * Same layout as getName, but reads the description attribute.
	 */
	public static final TextInstance GETDESCRIPTION_DETAILED_HELP = new TextInstance("GETDESCRIPTION_DETAILED_HELP", "GETDESCRIPTION_DETAILED_HELP", "getDescription([id_or_path]) -- get repository object description by its Id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for setDescription.
	 */
	public static final TextInstance SETDESCRIPTION_HELP  = new TextInstance("SETDESCRIPTION_HELP",  "SETDESCRIPTION_HELP",  "  setDescription -- set repository object description.", null);
	/**
	 * Mirrors setName with description text in place of the name.
	 */
	public static final TextInstance SETDESCRIPTION_DETAILED_HELP = new TextInstance("SETDESCRIPTION_DETAILED_HELP", "SETDESCRIPTION_DETAILED_HELP", "setDescription(description[, id_or_path]) -- set repository object description by its Id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * First of a native Id and native type pair that takes one optional object.
	 */
	public static final TextInstance GETNATIVEID_HELP  = new TextInstance("GETNATIVEID_HELP",  "GETNATIVEID_HELP",  "  getNativeId -- get object's native ID.", null);
	/**
	 * With no argument, the current repository object is used.
	 */
	public static final TextInstance GETNATIVEID_DETAILED_HELP = new TextInstance("GETNATIVEID_DETAILED_HELP", "GETNATIVEID_DETAILED_HELP", "getNativeId([id_or_path]) -- get object's native ID by its id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for getNativeType.
	 */
	public static final TextInstance GETNATIVETYPE_HELP  = new TextInstance("GETNATIVETYPE_HELP",  "GETNATIVETYPE_HELP",  "  getNativeType -- get object's native type.", null);
	/**
	 * Same optional argument and default as getNativeId.
	 */
	public static final TextInstance GETNATIVETYPE_DETAILED_HELP = new TextInstance("GETNATIVETYPE_DETAILED_HELP", "GETNATIVETYPE_DETAILED_HELP", "getNativeType([id_or_path]) -- get object's native type by its id or path. If id or path is not specified, current repository object is used.", null);
	/**
	 * Published version entries act on content objects; the getter and setter share an identical
	 * signature.
	 */
	public static final TextInstance GETPUBLISHEDVERSION_HELP = new TextInstance("GETPUBLISHEDVERSION_HELP", "GETPUBLISHEDVERSION_HELP", "  getPublishedVersion -- get published version of a content.", null);
	/**
	 * The single optional argument falls back to the current repository object.
	 */
	public static final TextInstance GETPUBLISHEDVERSION_DETAILED_HELP = new TextInstance("GETPUBLISHEDVERSION_DETAILED_HELP", "GETPUBLISHEDVERSION_DETAILED_HELP", "getPublishedVersion([id_or_path]) -- get published version of a content. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for setPublishedVersion.
	 */
	public static final TextInstance SETPUBLISHEDVERSION_HELP = new TextInstance("SETPUBLISHEDVERSION_HELP", "SETPUBLISHEDVERSION_HELP", "  setPublishedVersion -- set published version of a content.", null);
	/**
	 * Like the getter, this takes only an optional object; the signature gives no separate
	 * argument naming which version to publish.
	 */
	public static final TextInstance SETPUBLISHEDVERSION_DETAILED_HELP = new TextInstance("SETPUBLISHEDVERSION_DETAILED_HELP", "SETPUBLISHEDVERSION_DETAILED_HELP", "setPublishedVersion([id_or_path]) -- set published version of a content. If id or path is not specified, current repository object is used.", null);
	/**
	 * Short entry for loadProperties.
	 */
	public static final TextInstance LOADPROPERTIES_HELP  = new TextInstance("LOADPROPERTIES_HELP",  "LOADPROPERTIES_HELP",  "  loadProperties -- load properties from external file.", null);
	/**
	 * file is a file system path, not a repository path. The result is a java.util.Properties
	 * object, so script code can call getProperty on it.
	 */
	public static final TextInstance LOADPROPERTIES_DETAILED_HELP = new TextInstance("LOADPROPERTIES_DETAILED_HELP", "LOADPROPERTIES_DETAILED_HELP", "loadProperties(file) -- load properties from external file specified by the file path. Returns java.util.Properties object", null);
	/**
	 * Short entry for exec.
	 */
	public static final TextInstance EXEC_HELP  = new TextInstance("EXEC_HELP",  "EXEC_HELP",  "  exec -- execute OS command.", null);
	/**
	 * stdErrAsOut is optional. The result is the process exit code, not its output. On Windows,
	 * built-in shell commands need the cmd /c wrapper the text names.
	 */
	public static final TextInstance EXEC_DETAILED_HELP = new TextInstance("EXEC_DETAILED_HELP", "EXEC_DETAILED_HELP", "exec(cmd[,stdErrAsOut]) -- execute OS command. For Windows shell commands run use 'cmd /c <command>'. Returns process exit code.", null);
	/**
	 * getId converts a repository path to an Id, the reverse of getPath near the top.
	 */
	public static final TextInstance GETID_HELP  = new TextInstance("GETID_HELP",  "GETID_HELP",  "  getId -- get repository object Id.", null);
	/**
	 * The path is required because getId has no current-object default.
	 */
	public static final TextInstance GETID_DETAILED_HELP = new TextInstance("GETID_DETAILED_HELP", "GETID_DETAILED_HELP", "getId(path) -- get repository object Id by its repository path.", null);
	/**
	 * Short entry for getMimbHomeDir.
	 */
	public static final TextInstance GETMIMBHOMEDIR_HELP  = new TextInstance("GETMIMBHOMEDIR_HELP", "GETMIMBHOMEDIR_HELP",  "  getMimbHomeDir -- get MIMB installation directory path.", null);
	/**
	 * Returns null rather than failing when no MIMB installation is found, so callers should test
	 * the result before using it.
	 */
	public static final TextInstance GETMIMBHOMEDIR_DETAILED_HELP = new TextInstance("GETMIMBHOMEDIR_DETAILED_HELP", "GETMIMBHOMEDIR_DETAILED_HELP", "getMimbHomeDir() -- get MIMB installation directory path. Returns null if MIMB installation is not found.", null);
	/**
	 * Short entry for setMimbHomeDir.
	 */
	public static final TextInstance SETMIMBHOMEDIR_HELP  = new TextInstance("SETMIMBHOMEDIR_HELP",  "SETMIMBHOMEDIR_HELP",  "  setMimbHomeDir -- set MIMB installation directory path.", null);
	/**
	 * The one argument is a directory path; it pairs with getMimbHomeDir above.
	 */
	public static final TextInstance SETMIMBHOMEDIR_DETAILED_HELP = new TextInstance("SETMIMBHOMEDIR_DETAILED_HELP", "SETMIMBHOMEDIR_DETAILED_HELP", "setMimbHomeDir(dir) -- set MIMB installation directory path.", null);
	/**
	 * runLocalMimb is the synchronous local variant; runRemoteMimb and startRemoteMimb below run
	 * on remote servers.
	 */
	public static final TextInstance RUNLOCALMIMB_HELP  = new TextInstance("RUNLOCALMIMB_HELP", "RUNLOCALMIMB_HELP",  "  runLocalMimb -- run local MIMB import/export process.", null);
    /**
     * Joined from four pieces, each of the first three ending in a newline, so it prints as four
     * lines with no newline after the last. The last line covers a missing logFile: the MIMB
     * process log then goes to the JavaScript console.
     */
    public static final TextInstance RUNLOCALMIMB_DETAILED_HELP = new TextInstance("RUNLOCALMIMB_DETAILED_HELP", "RUNLOCALMIMB_DETAILED_HELP", "runLocalMimb(importBridge, exportBridge, logFile) -- run local MIMB import/export process.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "If log file path is not specified, MIMB process log is printed to JavaScript console.", null);
	/**
	 * Short entry for runRemoteMimb; its detailed form below lists seven arguments.
	 */
	public static final TextInstance RUNREMOTEMIMB_HELP  = new TextInstance("RUNREMOTEMIMB_HELP", "RUNREMOTEMIMB_HELP",  "  runRemoteMimb -- run import/export process on a remote MIMB server.", null);
    /**
     * Six newline-separated lines. The seven arguments pair up as URL, bridge and local-files flag
     * for import, the same three for export, then the log file. A null or empty URL on either side
     * runs that side on local MIMB. A flag of true means files are uploaded or downloaded; false
     * means the remote server can already reach them.
     */
    public static final TextInstance RUNREMOTEMIMB_DETAILED_HELP = new TextInstance("RUNREMOTEMIMB_DETAILED_HELP", "RUNREMOTEMIMB_DETAILED_HELP", "runRemoteMimb(importMimbServerUrl, importBridge, areImportFilesLocal, exportMimbServerUrl, exportBridge, areExportFilesLocal, logFile) -- run MIMB import/export process on remote MIMB server(s).\n" +
            "If importMimbServerUrl and/or exportMimbServerUrl are null or empty, local MIMB is executed.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "Boolean parameters areImportFilesLocal and areExportFilesLocal define if import and export files must be uploaded/downloaded to the remote MIMB servers (value=true) or files are already accessible from there (value=false).\n" +
            "If log file path is not specified, MIMB process log is printed to JavaScript console.", null);
	/**
	 * Short entry for the asynchronous start. Unlike runRemoteMimb, it returns before the process
	 * finishes.
	 */
	public static final TextInstance STARTREMOTEMIMB_HELP  = new TextInstance("STARTREMOTEMIMB_HELP", "STARTREMOTEMIMB_HELP",  "  startRemoteMimb -- start asynchronous import/export process on a remote MIMB server.", null);
    /**
     * Four lines. The returned session Id is the mimbSessionId argument that
     * getMimbExecutionStatus and stopMimbExecution below expect, so a script keeps it until the
     * process is done.
     */
    public static final TextInstance STARTREMOTEMIMB_DETAILED_HELP = new TextInstance("STARTREMOTEMIMB_DETAILED_HELP", "STARTREMOTEMIMB_DETAILED_HELP", "startRemoteMimb(mimbServerUrl, importParameters, exportParameters) -- start asynchronous import/export process on a remote MIMB server.\n" +
            "Import bridge parameters are defined in the importBridge parameter object.\n" +
            "Export bridge parameters are defined in the exportBridge parameter object.\n" +
            "Returns remote MIMB process session Id that can be used to retrieve MIMB process logs and status.", null);
	/**
	 * Short entry for polling a remote MIMB process started with startRemoteMimb.
	 */
	public static final TextInstance GETMIMBEXECUTIONSTATUS_HELP  = new TextInstance("GETMIMBEXECUTIONSTATUS_HELP", "GETMIMBEXECUTIONSTATUS_HELP",  "  getMimbExecutionStatus -- get remote MIMB process execution status.", null);
    /**
     * The call blocks until maxWaitTime seconds pass or the MIMB process completes, whichever
     * comes first. For example, maxWaitTime 30 on a process that ends after 10 seconds returns
     * after about 10 seconds; maxEventsCount caps how many log events one call returns.
     */
    public static final TextInstance GETMIMBEXECUTIONSTATUS_DETAILED_HELP = new TextInstance("GETMIMBEXECUTIONSTATUS_DETAILED_HELP", "GETMIMBEXECUTIONSTATUS_DETAILED_HELP", "getMimbExecutionStatus(mimbServerUrl, mimbSessionId, maxEventsCount, maxWaitTime) -- get remote MIMB process execution status.\n" +
            "Returns MIMB process status containing log events. Starting log event and max count of log events are controlled by parameters.\n" +
            "This call will not return till the 'maxWaitTime' parameter expires (in seconds) or MIMB process completes.", null);
	/**
	 * Short entry for stopMimbExecution.
	 */
	public static final TextInstance STOPMIMBEXECUTION_HELP  = new TextInstance("STOPMIMBEXECUTION_HELP", "STOPMIMBEXECUTION_HELP",  "  stopMimbExecution -- stop remote MIMB process execution.", null);
    /**
     * Takes the same server URL and session Id pair as getMimbExecutionStatus.
     */
    public static final TextInstance STOPMIMBEXECUTION_DETAILED_HELP = new TextInstance("STOPMIMBEXECUTION_DETAILED_HELP", "STOPMIMBEXECUTION_DETAILED_HELP", "stopMimbExecution(mimbServerUrl, mimbSessionId) -- stop remote MIMB process execution.", null);
	/**
	 * Short entry for reading stored log events; purgeLogEvents below removes them.
	 */
	public static final TextInstance GETLOGEVENTS_HELP  = new TextInstance("GETLOGEVENTS_HELP", "GETLOGEVENTS_HELP",  "  getLogEvents -- get recorded log events from the log service.", null);
    /**
     * Every argument is optional and nested: level needs operationId, startEvent needs level, and
     * maxEvents needs startEvent. With the stated defaults, getLogEvents() returns up to 100
     * events of the current session starting at event 0. getLogEvents(id, level, 200) returns
     * events from 200 up to 299 at most.
     */
    public static final TextInstance GETLOGEVENTS_DETAILED_HELP = new TextInstance("GETLOGEVENTS_DETAILED_HELP", "GETLOGEVENTS_DETAILED_HELP", "getLogEvents([operationId[, level[, startEvent[, maxEvents]]]]) -- get recorded log events from the log service.\n" +
            "If operation Id is not specified, log events for current session will be returned. The first event to get ('startEvent') is 0 by default. The max count of events to return ('maxEvents') is 100 by default.", null);
	/**
	 * Short entry for purgeLogEvents; it acts on the repository database, not on the console
	 * output.
	 */
	public static final TextInstance PURGELOGEVENTS_HELP  = new TextInstance("PURGELOGEVENTS_HELP", "PURGELOGEVENTS_HELP",  "  purgeLogEvents -- purge recorded log events from the repository database.", null);
    /**
     * Two lines. Without an operation Id, the current session's events are purged, the same
     * default getLogEvents uses for reading.
     */
    public static final TextInstance PURGELOGEVENTS_DETAILED_HELP = new TextInstance("PURGELOGEVENTS_DETAILED_HELP", "PURGELOGEVENTS_DETAILED_HELP", "purgeLogEvents([operationId]) -- purge recorded log events from the repository database.\n" +
            "If operation Id is not specified, log events for current session will be purged.", null);
	/**
	 * Short entry for retrieve.
	 */
	public static final TextInstance RETRIEVE_HELP  = new TextInstance("RETRIEVE_HELP", "RETRIEVE_HELP",  "  retrieve -- retrieve MIR model from the repository.", null);
    /**
     * filePath is required and comes first; the version Id or path is optional. The model is
     * written to that file as XML.
     */
    public static final TextInstance RETRIEVE_DETAILED_HELP = new TextInstance("RETRIEVE_DETAILED_HELP", "RETRIEVE_DETAILED_HELP", "retrieve(filePath[, id_or_path]) -- retrieve MIR model from the repository. Model is retrieved from model version specified by the Id or path and stored into specified XML file.", null);
	/**
	 * Short entry for move.
	 */
	public static final TextInstance MOVE_HELP  = new TextInstance("MOVE_HELP", "MOVE_HELP",  "  move -- move repository object to a new location.", null);
    /**
     * Both arguments are required: the first names the object to move, the second its new
     * location.
     */
    public static final TextInstance MOVE_DETAILED_HELP = new TextInstance("MOVE_DETAILED_HELP", "MOVE_DETAILED_HELP", "move(old_id_or_path, new_id_or_path) -- move repository object to a new location.", null);
	/**
	 * Short entry for search.
	 */
	public static final TextInstance SEARCH_HELP  = new TextInstance("SEARCH_HELP", "SEARCH_HELP",  "  search -- search for objects in the repository.", null);
    /**
     * text is either a plain string or a SearchText instance for advanced searching. At least one
     * id is required, and more ids may follow.
     */
    public static final TextInstance SEARCH_DETAILED_HELP = new TextInstance("SEARCH_DETAILED_HELP", "SEARCH_DETAILED_HELP", "search(text, id1[, id2, ...]) -- search for objects in the repository. Text parameter can be a simple text to search or a SearchText class for advanced searching.", null);
	/**
	 * Short entry for email.
	 */
	public static final TextInstance EMAIL_HELP  = new TextInstance("EMAIL_HELP", "EMAIL_HELP",  "  email -- send email message.", null);
    /**
     * Built from one line per parameter, each ending in a newline, so the help prints as a list of
     * eleven parameters. Nine are required, type is optional, and debug may follow only after
     * type. text/plain applies when type is omitted, and to takes either one address or an array
     * of strings.
     */
    public static final TextInstance EMAIL_DETAILED_HELP = new TextInstance("EMAIL_DETAILED_HELP", "EMAIL_DETAILED_HELP",
	    "email(smptServer, smtpPort, useSSL, smtpUser, smtpPassword, from, to, subject, text[, type[, debug]]) -- send email message using SMTP. Where parameters are:\n"
            + "smtpServer - SMTP server address.\n"
            + "smtpPort - SMTP server port.\n"
            + "useSSL - set it to true if SMTP server requires SSL connection.\n"
            + "smtpUser - SMTP account user name.\n"
            + "smtpPassword - SMTP account password.\n"
            + "from - replay email address.\n"
            + "to - destination email address. Use array of strings if you need to send to more than one recipient.\n"
            + "subject - email message subject.\n"
            + "text - email message text.\n"
            + "type - optional content type. 'text/plain' is used by default.\n"
            + "debug - set it to true if you want to see debug messages from SMTP client.\n"
	    , null);
	/**
	 * Short entry for call, which runs another script file.
	 */
	public static final TextInstance CALL_HELP  = new TextInstance("CALL_HELP", "CALL_HELP",  "  call -- execute script file by path.", null);
    /**
     * The one argument is a file path. getScriptFilePath below reports the path of the script
     * currently running.
     */
    public static final TextInstance CALL_DETAILED_HELP = new TextInstance("CALL_DETAILED_HELP", "CALL_DETAILED_HELP", "call(file) -- execute script file by path.", null);
	/**
	 * First of two entries about the running script's location.
	 */
	public static final TextInstance GETSCRIPTFILEPATH_HELP  = new TextInstance("GETSCRIPTFILEPATH_HELP", "GETSCRIPTFILEPATH_HELP",  "  getScriptFilePath -- get current executing script file path.", null);
    /**
     * Takes no arguments; getScriptFileDirectory gives the parent directory of the same path.
     */
    public static final TextInstance GETSCRIPTFILEPATH_DETAILED_HELP = new TextInstance("GETSCRIPTFILEPATH_DETAILED_HELP", "GETSCRIPTFILEPATH_DETAILED_HELP", "getScriptFilePath() -- get current executing script file path.", null);
	/**
	 * Short entry for getScriptFileDirectory.
	 */
	public static final TextInstance GETSCRIPTFILEDIRECTORY_HELP  = new TextInstance("GETSCRIPTFILEDIRECTORY_HELP", "GETSCRIPTFILEDIRECTORY_HELP",  "  getScriptFileDirectory -- get current executing script file parent directory path.", null);
    /**
     * Returns only the directory part of what getScriptFilePath returns.
     */
    public static final TextInstance GETSCRIPTFILEDIRECTORY_DETAILED_HELP = new TextInstance("GETSCRIPTFILEDIRECTORY_DETAILED_HELP", "GETSCRIPTFILEDIRECTORY_DETAILED_HELP", "getScriptFileDirectory() -- get current executing script file parent directory path.", null);
    /**
     * Short entry for useInfoForStatus.
     */
    public static final TextInstance USEINFOFORSTATUS_HELP  = new TextInstance("USEINFOFORSTATUS_HELP",  "USEINFOFORSTATUS_HELP",  "  useInfoForStatus -- Set a special log overwrite mode in which all status messages are automatically treated as info level.", null);
    /**
     * use is the only argument. STATUS is the level several messages in this class are declared
     * with, such as MSG_PRINT_STATUS and the restore progress messages.
     */
    public static final TextInstance USEINFOFORSTATUS_DETAILED_HELP = new TextInstance("USEINFOFORSTATUS_DETAILED_HELP", "USEINFOFORSTATUS_DETAILED_HELP", "useInfoForStatus(use) -- Set a special log overwrite mode in which all status messages are automatically treated as info level.", null);
    /**
     * Short entry for copyMapping.
     */
    public static final TextInstance COPYMAPPING_HELP  = new TextInstance("COPYMAPPING_HELP",  "COPYMAPPING_HELP",  "  copyMapping -- copy mapping version to a new location.", null);
    /**
     * Both optional arguments are nested, so a description can be given only together with a
     * destination. The destination must be mapping content.
     */
    public static final TextInstance COPYMAPPING_DETAILED_HELP = new TextInstance("COPYMAPPING_DETAILED_HELP", "COPYMAPPING_DETAILED_HELP", "copyMapping(mappingVersionId_or_path[, destinationContentId_or_path[, description]]) -- copy mapping version to a new location. Destination object must be mapping content.", null);
    /**
     * Short entry for getRepresentedVersion.
     */
    public static final TextInstance GETREPRESENTEDVERSION_HELP  = new TextInstance("GETREPRESENTEDVERSION_HELP",  "GETREPRESENTEDVERSION_HELP",  "  getRepresentedVersion -- returns the identifier of the version that this content represents.", null);
    /**
     * contentId is required; ERR_REPRESENTED_VERSION_NOT_FOUND further down has text for content
     * without a published version.
     */
    public static final TextInstance GETREPRESENTEDVERSION_DETAILED_HELP = new TextInstance("GETREPRESENTEDVERSION_DETAILED_HELP", "GETREPRESENTEDVERSION_DETAILED_HELP", "getRepresentedVersion(contentId) -- returns the identifier of the version that this content represents.", null);
    /**
     * Short entry for getModelObjectVersion.
     */
    public static final TextInstance GETMODELOBJECTVERSION_HELP  = new TextInstance("GETMODELOBJECTVERSION_HELP",  "GETMODELOBJECTVERSION_HELP",  "  getModelObjectVersion -- find another version of the same model object in a specified model version.", null);
    /**
     * Both arguments are required: the object to look up and the model version to find its
     * counterpart in.
     */
    public static final TextInstance GETMODELOBJECTVERSION_DETAILED_HELP = new TextInstance("GETMODELOBJECTVERSION_DETAILED_HELP", "GETMODELOBJECTVERSION_DETAILED_HELP", "getModelObjectVersion(modelObjectId, modelVersionId) -- find another version of the same model object in a specified model version.", null);


	/**
	 * First of a compare pair; compareObjects works on single objects, compareModels on whole
	 * model versions.
	 */
	public static final TextInstance  COMPAREOBJECTS_HELP = new TextInstance("COMPAREOBJECTS_HELP", "COMPAREOBJECTS_HELP", "  compareObjects -- compare two objects.", null);
	/**
	 * All three arguments are required, and attributes[] marks an array. compareModels below makes
	 * its attribute array optional instead.
	 */
	public static final TextInstance  COMPAREOBJECTS_DETAILED_HELP = new TextInstance("COMPAREOBJECTS_DETAILED_HELP", "COMPAREOBJECTS_DETAILED_HELP", "compareObjects(srcObjectId, dstObjectId, attributes[]) -- compare two objects.", null);
	/**
	 * Short entry for compareModels.
	 */
	public static final TextInstance  COMPAREMODELS_HELP = new TextInstance("COMPAREMODELS_HELP", "COMPAREMODELS_HELP", "  compareModels -- compare two model versions.", null);
	/**
	 * Compares every data package in the two model versions and returns a tree of results. The
	 * attribute array is optional here.
	 */
	public static final TextInstance  COMPAREMODELS_DETAILED_HELP = new TextInstance("COMPAREMODELS_DETAILED_HELP", "COMPAREMODELS_DETAILED_HELP", "compareModels(srcModelVersionId, dstModelVersionId[, attributes[]]) -- compare all data packages in specified two model versions. Returns tree of comparison results.", null);
	/**
	 * Short entry for addAttachment.
	 */
	public static final TextInstance  ADDATTACHMENT_HELP = new TextInstance("ADDATTACHMENT_HELP", "ADDATTACHMENT_HELP", "  addAttachment -- add a new attachment file to a version.", null);
	/**
	 * name may be given only after filePath, and versionId only after name, so addAttachment(path)
	 * alone fits the signature.
	 */
	public static final TextInstance  ADDATTACHMENT_DETAILED_HELP = new TextInstance("ADDATTACHMENT_DETAILED_HELP", "ADDATTACHMENT_DETAILED_HELP", "addAttachment(filePath[, name[, versionId]]) -- add a new attachment file to a version.", null);
	/**
	 * Short entry for getAttachment.
	 */
	public static final TextInstance  GETATTACHMENT_HELP = new TextInstance("GETATTACHMENT_HELP", "GETATTACHMENT_HELP", "  getAttachment -- get existing attachment file from a version.", null);
	/**
	 * filePath comes first here too, followed by the attachment Id instead of a version; neither
	 * is optional.
	 */
	public static final TextInstance  GETATTACHMENT_DETAILED_HELP = new TextInstance("GETATTACHMENT_DETAILED_HELP", "GETATTACHMENT_DETAILED_HELP", "getAttachment(filePath, attachmentId) -- get existing attachment file from a version.", null);
	/**
	 * First of the comment entries; edit, status, importance and delete below all take a comment
	 * object.
	 */
	public static final TextInstance  ADDCOMMENT_HELP = new TextInstance("ADDCOMMENT_HELP", "ADDCOMMENT_HELP", "  addComment -- add a comment to a model object.", null);
	/**
	 * text is required. The object and the user Id are nested optional arguments, so a user Id can
	 * be passed only after an object.
	 */
	public static final TextInstance  ADDCOMMENT_DETAILED_HELP = new TextInstance("ADDCOMMENT_DETAILED_HELP", "ADDCOMMENT_DETAILED_HELP", "addComment(text[, objectId_or_path[, userId]]) -- add a new comment to a specified model object.", null);
	/**
	 * Short entry for editComment.
	 */
	public static final TextInstance  EDITCOMMENT_HELP = new TextInstance("EDITCOMMENT_HELP", "EDITCOMMENT_HELP", "  editComment -- edit an existing comment on a model object.", null);
	/**
	 * Takes the comment itself rather than an Id or path, as do setCommentStatus,
	 * setCommentImportance and deleteComment.
	 */
	public static final TextInstance  EDITCOMMENT_DETAILED_HELP = new TextInstance("EDITCOMMENT_DETAILED_HELP", "EDITCOMMENT_DETAILED_HELP", "editComment(comment, text) -- edit an existing comment on a model object.", null);
	/**
	 * Short entry for setCommentStatus.
	 */
	public static final TextInstance  SETCOMMENTSTATUS_HELP = new TextInstance("SETCOMMENTSTATUS_HELP", "SETCOMMENTSTATUS_HELP", "  setCommentStatus -- set status on an existing comment.", null);
	/**
	 * Both arguments are required; the accepted status values are not listed in this text.
	 */
	public static final TextInstance  SETCOMMENTSTATUS_DETAILED_HELP = new TextInstance("SETCOMMENTSTATUS_DETAILED_HELP", "SETCOMMENTSTATUS_DETAILED_HELP", "setCommentStatus(comment, status) -- set status on an existing comment.", null);
	/**
	 * Short entry for setCommentImportance.
	 */
	public static final TextInstance  SETCOMMENTIMPORTANCE_HELP = new TextInstance("SETCOMMENTIMPORTANCE_HELP", "SETCOMMENTIMPORTANCE_HELP", "  setCommentImportance -- set importance level of an existing comment.", null);
	/**
	 * Same two-argument layout as setCommentStatus, with an importance level in place of the
	 * status.
	 */
	public static final TextInstance  SETCOMMENTIMPORTANCE_DETAILED_HELP = new TextInstance("SETCOMMENTIMPORTANCE_DETAILED_HELP", "SETCOMMENTIMPORTANCE_DETAILED_HELP", "setCommentImportance(comment, importance) -- set importance level of an existing comment.", null);
	/**
	 * Short entry for listComments.
	 */
	public static final TextInstance  LISTCOMMENTS_HELP = new TextInstance("LISTCOMMENTS_HELP", "LISTCOMMENTS_HELP", "  listComments -- list comments on model or model object.", null);
	/**
	 * The object is optional, so listComments() uses the current context.
	 */
	public static final TextInstance  LISTCOMMENTS_DETAILED_HELP = new TextInstance("LISTCOMMENTS_DETAILED_HELP", "LISTCOMMENTS_DETAILED_HELP", "listComments([objectId_or_path]) -- list comments on model or model object.", null);
	/**
	 * Short entry for deleteComment.
	 */
	public static final TextInstance  DELETECOMMENT_HELP = new TextInstance("DELETECOMMENT_HELP", "DELETECOMMENT_HELP", "  deleteComment -- delete a comment from a model object.", null);
	/**
	 * The single required argument is the comment to remove.
	 */
	public static final TextInstance  DELETECOMMENT_DETAILED_HELP = new TextInstance("DELETECOMMENT_DETAILED_HELP", "DELETECOMMENT_DETAILED_HELP", "deleteComment(comment) -- delete a comment from a model object.", null);
	/**
	 * First of the label entries; labels are identified by their text rather than by an Id.
	 */
	public static final TextInstance  ADDLABEL_HELP = new TextInstance("ADDLABEL_HELP", "ADDLABEL_HELP", "  addLabel -- add a label to a model object.", null);
	/**
	 * text is required and the object is optional, the same layout removeLabel uses.
	 */
	public static final TextInstance  ADDLABEL_DETAILED_HELP = new TextInstance("ADDLABEL_DETAILED_HELP", "ADDLABEL_DETAILED_HELP", "addLabel(text[, objectId_or_path]) -- add a label to a model object.", null);
	/**
	 * Short entry for listLabels.
	 */
	public static final TextInstance  LISTLABELS_HELP = new TextInstance("LISTLABELS_HELP", "LISTLABELS_HELP", "  listLabels -- list labels on model or model object.", null);
	/**
	 * Takes one optional object, like listComments.
	 */
	public static final TextInstance  LISTLABELS_DETAILED_HELP = new TextInstance("LISTLABELS_DETAILED_HELP", "LISTLABELS_DETAILED_HELP", "listLabels([objectId_or_path]) -- list labels on model or model object.", null);
	/**
	 * Short entry for listLabeledObjects.
	 */
	public static final TextInstance  LISTLABELEDOBJECTS_HELP = new TextInstance("LISTLABELEDOBJECTS_HELP", "LISTLABELEDOBJECTS_HELP", "  listLabeledObjects -- list labeled objects in a specific context.", null);
	/**
	 * Goes the other way from listLabels: given a label text, it lists the objects carrying it,
	 * optionally within one context.
	 */
	public static final TextInstance  LISTLABELEDOBJECTS_DETAILED_HELP = new TextInstance("LISTLABELEDOBJECTS_DETAILED_HELP", "LISTLABELEDOBJECTS_DETAILED_HELP", "listLabeledObjects(text[, contextId_or_path]) -- list labeled objects in a specific context.", null);
	/**
	 * Short entry for removeLabel.
	 */
	public static final TextInstance  REMOVELABEL_HELP = new TextInstance("REMOVELABEL_HELP", "REMOVELABEL_HELP", "  removeLabel -- remove label from a model object.", null);
	/**
	 * Same arguments as addLabel, so a label added with one call can be removed with the same
	 * values.
	 */
	public static final TextInstance  REMOVELABEL_DETAILED_HELP = new TextInstance("REMOVELABEL_DETAILED_HELP", "REMOVELABEL_DETAILED_HELP", "removeLabel(text[, objectId_or_path]) -- remove label from a model object.", null);
	/**
	 * Short entry for archiveVersion.
	 */
	public static final TextInstance  ARCHIVEVERSION_HELP = new TextInstance("ARCHIVEVERSION_HELP", "ARCHIVEVERSION_HELP", "  archiveVersion -- archive an existing version.", null);
	/**
	 * The version is optional.
	 */
	public static final TextInstance  ARCHIVEVERSION_DETAILED_HELP = new TextInstance("ARCHIVEVERSION_DETAILED_HELP", "ARCHIVEVERSION_DETAILED_HELP", "archiveVersion([versionId_or_path]) -- archive an existing version.", null);
	/**
	 * Short entry for listConfigurationVersions.
	 */
	public static final TextInstance  LISTCONFIGURATIONVERSIONS_HELP = new TextInstance("LISTCONFIGURATIONVERSIONS_HELP", "LISTCONFIGURATIONVERSIONS_HELP", "  listConfigurationVersions -- list all configuration versions that refer to the specified version.", null);
	/**
	 * versionId is required; the result is the configuration versions that refer to it.
	 */
	public static final TextInstance  LISTCONFIGURATIONVERSIONS_DETAILED_HELP = new TextInstance("LISTCONFIGURATIONVERSIONS_DETAILED_HELP", "LISTCONFIGURATIONVERSIONS_DETAILED_HELP", "listConfigurationVersions(versionId) -- list all configuration versions that refer to the specified version.", null);
	/**
	 * Short entry for setLogLevel.
	 */
	public static final TextInstance  SETLOGLEVEL_HELP = new TextInstance("SETLOGLEVEL_HELP", "SETLOGLEVEL_HELP", "  setLogLevel -- set default level for logging events.", null);
	/**
	 * The range stated in the text is 1 through 6, with 1 for fatal errors and 6 for debug
	 * messages.
	 */
	public static final TextInstance  SETLOGLEVEL_DETAILED_HELP = new TextInstance("SETLOGLEVEL_DETAILED_HELP", "SETLOGLEVEL_DETAILED_HELP", "setLogLevel(level) -- set level for logging events. Allowed values are from 1 (Fatal erors) to 6 (Debug messages)", null);
	/**
	 * Short entry for updateOperationStatus.
	 */
	public static final TextInstance  UPDATEOPERATIONSTATUS_HELP = new TextInstance("UPDATEOPERATIONSTATUS_HELP", "UPDATEOPERATIONSTATUS_HELP", "  updateOperationStatus -- update operation execution status.", null);
	/**
	 * The embedded newlines and four-space indents lay the help out as a signature line, a line
	 * explaining id, and an indented list of four ExecutionStatus constants; the text ends with a
	 * newline. getOperationStatus repeats the same list, so a new status has to be added to both
	 * texts.
	 */
	public static final TextInstance  UPDATEOPERATIONSTATUS_DETAILED_HELP = new TextInstance("UPDATEOPERATIONSTATUS_DETAILED_HELP", "UPDATEOPERATIONSTATUS_DETAILED_HELP", "updateOperationStatus(id, status) -- update operation execution status.\nid - operation session id.\nUse predefined constants to translate status:\n    ExecutionStatus.STATUS_UNDEFINED;\n    ExecutionStatus.STATUS_RUNNING;\n    ExecutionStatus.STATUS_FAILED;\n    ExecutionStatus.STATUS_SUCCEEDED;\n", null);
	/**
	 * Short entry for abortOperation.
	 */
	public static final TextInstance  ABORTOPERATION_HELP = new TextInstance("ABORTOPERATION_HELP", "ABORTOPERATION_HELP", "  abortOperation -- abort execution of the operation on MIR server.", null);
	/**
	 * operationId is required.
	 */
	public static final TextInstance  ABORTOPERATION_DETAILED_HELP = new TextInstance("ABORTOPERATION_DETAILED_HELP", "ABORTOPERATION_DETAILED_HELP", "abortOperation(operationId) -- abort execution of the operation on MIR server.", null);
	/**
	 * Short entry for purgeOperation.
	 */
	public static final TextInstance  PURGEOPERATION_HELP = new TextInstance("PURGEOPERATION_HELP", "PURGEOPERATION_HELP", "  purgeOperation -- purge operation data in repository.", null);
	/**
	 * Takes the same single operationId argument as abortOperation.
	 */
	public static final TextInstance  PURGEOPERATION_DETAILED_HELP = new TextInstance("PURGEOPERATION_DETAILED_HELP", "PURGEOPERATION_DETAILED_HELP", "purgeOperation(operationId) -- purge operation data in repository.", null);
	/**
	 * Short entry for listOperations.
	 */
	public static final TextInstance  LISTOPERATIONS_HELP = new TextInstance("LISTOPERATIONS_HELP", "LISTOPERATIONS_HELP", "  listOperations -- list operation sessions performed on MIR object.", null);
	/**
	 * Both arguments are optional and nested, so type can be given only after an object.
	 */
	public static final TextInstance  LISTOPERATIONS_DETAILED_HELP = new TextInstance("LISTOPERATIONS_DETAILED_HELP", "LISTOPERATIONS_DETAILED_HELP", "listOperations([id_or_path[, type]]) -- list operation sessions performed on MIR object.", null);
	/**
	 * The three event kinds in parentheses are the same in the short and the detailed text.
	 */
	public static final TextInstance  LISTOBJECTEVENTOPERATIONS_HELP = new TextInstance("LISTOBJECTEVENTOPERATIONS_HELP", "LISTOBJECTEVENTOPERATIONS_HELP", "  listObjectEventOperations -- list object event (OnCreateChild, OnUpdate, OnDelete) operation sessions performed on MIR object.", null);
	/**
	 * The object is optional.
	 */
	public static final TextInstance  LISTOBJECTEVENTOPERATIONS_DETAILED_HELP = new TextInstance("LISTOBJECTEVENTOPERATIONS_DETAILED_HELP", "LISTOBJECTEVENTOPERATIONS_DETAILED_HELP", "listObjectEventOperations([id_or_path]) -- list object event (OnCreateChild, OnUpdate, OnDelete) operation sessions performed on MIR object.", null);
	/**
	 * Short entry for listScheduledOperations.
	 */
	public static final TextInstance  LISTSCHEDULEDOPERATIONS_HELP = new TextInstance("LISTSCHEDULEDOPERATIONS_HELP", "LISTSCHEDULEDOPERATIONS_HELP", "  listScheduledOperations -- list scheduled user-defined script operation sessions performed on MIR object.", null);
	/**
	 * eventId is required and comes first; the object is optional and last.
	 */
	public static final TextInstance  LISTSCHEDULEDOPERATIONS_DETAILED_HELP = new TextInstance("LISTSCHEDULEDOPERATIONS_DETAILED_HELP", "LISTSCHEDULEDOPERATIONS_DETAILED_HELP", "listScheduledOperations(eventId[, id_or_path]) -- list scheduled user-defined script operation sessions performed on MIR object.", null);
	/**
	 * First of the local file helpers; none of these four touches the repository.
	 */
	public static final TextInstance  CREATETEMPFILE_HELP = new TextInstance("CREATETEMPFILE_HELP", "CREATETEMPFILE_HELP", "  createTempFile -- create local temporary file.", null);
	/**
	 * name is optional, and the result is the path of the created file.
	 */
	public static final TextInstance  CREATETEMPFILE_DETAILED_HELP = new TextInstance("CREATETEMPFILE_DETAILED_HELP", "CREATETEMPFILE_DETAILED_HELP", "createTempFile([name]) -- create local temporary file. Return file path.", null);
	/**
	 * Short entry for createTempDir.
	 */
	public static final TextInstance  CREATETEMPDIR_HELP = new TextInstance("CREATETEMPDIR_HELP", "CREATETEMPDIR_HELP", "  createTempDir -- create local temporary directory.", null);
	/**
	 * Same optional name and path result as createTempFile; ERR_FAILED_TO_CREATE_TEMP_DIR further
	 * down has text for a directory that cannot be created.
	 */
	public static final TextInstance  CREATETEMPDIR_DETAILED_HELP = new TextInstance("CREATETEMPDIR_DETAILED_HELP", "CREATETEMPDIR_DETAILED_HELP", "createTempDir([name]) -- create local temporary directory. Return file path.", null);
	/**
	 * Short entry for deleteFile.
	 */
	public static final TextInstance  DELETEFILE_HELP = new TextInstance("DELETEFILE_HELP", "DELETEFILE_HELP", "  deleteFile -- delete local file.", null);
	/**
	 * Returns a boolean, true only when the file was deleted.
	 */
	public static final TextInstance  DELETEFILE_DETAILED_HELP = new TextInstance("DELETEFILE_DETAILED_HELP", "DELETEFILE_DETAILED_HELP", "deleteFile(name) -- delete local file. Returns true if file was deleted successfully.", null);
	/**
	 * Short entry for deleteDir.
	 */
	public static final TextInstance  DELETEDIR_HELP = new TextInstance("DELETEDIR_HELP", "DELETEDIR_HELP", "  deleteDir -- delete local directory with its content files.", null);
	/**
	 * Removes the directory together with its files and reports success as a boolean, like
	 * deleteFile.
	 */
	public static final TextInstance  DELETEDIR_DETAILED_HELP = new TextInstance("DELETEDIR_DETAILED_HELP", "DELETEDIR_DETAILED_HELP", "deleteDir(name) -- delete local directory with its content files. Returns true if directory was deleted successfully.", null);
	/**
	 * First of the integration server entries: list, create, update, delete, default and
	 * assignment.
	 */
	public static final TextInstance  LISTINTEGRATIONSERVERS_HELP = new TextInstance("LISTINTEGRATIONSERVERS_HELP", "LISTINTEGRATIONSERVERS_HELP", "  listIntegrationServers -- list integration server records in repository.", null);
	/**
	 * Takes no arguments.
	 */
	public static final TextInstance  LISTINTEGRATIONSERVERS_DETAILED_HELP = new TextInstance("LISTINTEGRATIONSERVERS_DETAILED_HELP", "LISTINTEGRATIONSERVERS_DETAILED_HELP", "listIntegrationServers() -- list integration server records in repository.", null);
	/**
	 * Short entry for createIntegrationServer.
	 */
	public static final TextInstance  CREATEINTEGRATIONSERVER_HELP = new TextInstance("CREATEINTEGRATIONSERVER_HELP", "CREATEINTEGRATIONSERVER_HELP", "  createIntegrationServer -- create a new integration server.", null);
	/**
	 * name and url are required; the description is optional.
	 */
	public static final TextInstance  CREATEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("CREATEINTEGRATIONSERVER_DETAILED_HELP", "CREATEINTEGRATIONSERVER_DETAILED_HELP", "createIntegrationServer(name, url[, description]) -- create a new integration server.", null);
	/**
	 * Short entry for updateIntegrationServer.
	 */
	public static final TextInstance  UPDATEINTEGRATIONSERVER_HELP = new TextInstance("UPDATEINTEGRATIONSERVER_HELP", "UPDATEINTEGRATIONSERVER_HELP", "  updateIntegrationServer -- update existing integration server.", null);
	/**
	 * Same arguments as createIntegrationServer, preceded by the Id of the server to change.
	 */
	public static final TextInstance  UPDATEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("UPDATEINTEGRATIONSERVER_DETAILED_HELP", "UPDATEINTEGRATIONSERVER_DETAILED_HELP", "updateIntegrationServer(id, name, url[, description]) -- update existing integration server.", null);
	/**
	 * Short entry for deleteIntegrationServer.
	 */
	public static final TextInstance  DELETEINTEGRATIONSERVER_HELP = new TextInstance("DELETEINTEGRATIONSERVER_HELP", "DELETEINTEGRATIONSERVER_HELP", "  deleteIntegrationServer -- delete existing integration server record from repository.", null);
	/**
	 * The only argument is the server Id.
	 */
	public static final TextInstance  DELETEINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("DELETEINTEGRATIONSERVER_DETAILED_HELP", "DELETEINTEGRATIONSERVER_DETAILED_HELP", "deleteIntegrationServer(id) -- delete existing integration server record from repository.", null);
	/**
	 * Short entry for setDefaultIntegrationServer.
	 */
	public static final TextInstance  SETDEFAULTINTEGRATIONSERVER_HELP = new TextInstance("SETDEFAULTINTEGRATIONSERVER_HELP", "SETDEFAULTINTEGRATIONSERVER_HELP", "  setDefaultIntegrationServer -- make specified integration server default in the repository.", null);
	/**
	 * Takes one required Id; getDefaultIntegrationServer below reads the result back.
	 */
	public static final TextInstance  SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "setDefaultIntegrationServer(id) -- make specified integration server default in the repository.", null);
	/**
	 * Short entry for getDefaultIntegrationServer.
	 */
	public static final TextInstance  GETDEFAULTINTEGRATIONSERVER_HELP = new TextInstance("GETDEFAULTINTEGRATIONSERVER_HELP", "GETDEFAULTINTEGRATIONSERVER_HELP", "  getDefaultIntegrationServer -- returns default integration server.", null);
	/**
	 * Takes no arguments.
	 */
	public static final TextInstance  GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP", "getDefaultIntegrationServer() -- returns default integration server.", null);
	/**
	 * Short entry for assignIntegrationServer.
	 */
	public static final TextInstance  ASSIGNINTEGRATIONSERVER_HELP = new TextInstance("ASSIGNINTEGRATIONSERVER_HELP", "ASSIGNINTEGRATIONSERVER_HELP", "  assignIntegrationServer -- assign integration server to a content.", null);
	/**
	 * serverId is required and contentId is optional.
	 */
	public static final TextInstance  ASSIGNINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("ASSIGNINTEGRATIONSERVER_DETAILED_HELP", "ASSIGNINTEGRATIONSERVER_DETAILED_HELP", "assignIntegrationServer(serverId[, contentId]) -- assign integration server to a content.", null);
	/**
	 * Short entry for getAssignedIntegrationServer.
	 */
	public static final TextInstance  GETASSIGNEDINTEGRATIONSERVER_HELP = new TextInstance("GETASSIGNEDINTEGRATIONSERVER_HELP", "GETASSIGNEDINTEGRATIONSERVER_HELP", "  getAssignedIntegrationServer -- get integration server ID assigned to a content.", null);
	/**
	 * Unlike assignIntegrationServer, contentId is required here.
	 */
	public static final TextInstance  GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP = new TextInstance("GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP", "GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP", "getAssignedIntegrationServer(contentId) -- get integration server ID assigned to a content.", null);
	/**
	 * Short entry for getOperationStatus.
	 */
	public static final TextInstance  GETOPERATIONSTATUS_HELP = new TextInstance("GETOPERATIONSTATUS_HELP", "GETOPERATIONSTATUS_HELP", "  getOperationStatus -- get execution status of the operation.", null);
	/**
	 * Lists the same four ExecutionStatus constants, with the same newlines and indents, as
	 * updateOperationStatus, so a value read here can be compared against them.
	 */
	public static final TextInstance  GETOPERATIONSTATUS_DETAILED_HELP = new TextInstance("GETOPERATIONSTATUS_DETAILED_HELP", "GETOPERATIONSTATUS_DETAILED_HELP", "getOperationStatus(operationId) -- get execution status of the operation.\nUse predefined constants to translate status:\n    ExecutionStatus.STATUS_UNDEFINED;\n    ExecutionStatus.STATUS_RUNNING;\n    ExecutionStatus.STATUS_FAILED;\n    ExecutionStatus.STATUS_SUCCEEDED;\n", null);
	/**
	 * Short entry for getOperationObject.
	 */
	public static final TextInstance  GETOPERATIONOBJECT_HELP = new TextInstance("GETOPERATIONOBJECT_HELP", "GETOPERATIONOBJECT_HELP", "  getOperationObject -- get operation main object ID.", null);
	/**
	 * operationId is required; the result is the Id of the operation's main object.
	 */
	public static final TextInstance  GETOPERATIONOBJECT_DETAILED_HELP = new TextInstance("GETOPERATIONOBJECT_DETAILED_HELP", "GETOPERATIONOBJECT_DETAILED_HELP", "getOperationObject(operationId) -- get operation main object ID.", null);
	/**
	 * Short entry for saveModelImportOperationParameters.
	 */
	public static final TextInstance  SAVEMODELIMPORTOPERATIONPARAMETERS_HELP = new TextInstance("SAVEMODELIMPORTOPERATIONPARAMETERS_HELP", "SAVEMODELIMPORTOPERATIONPARAMETERS_HELP", "  saveModelImportOperationParameters -- save model import operation parameters to a specified property of MIR object.", null);
	/**
	 * Three required arguments precede the optional object. Without it, the current repository
	 * object Id is used.
	 */
	public static final TextInstance  SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP = new TextInstance("SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP", "SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP", "saveModelImportOperationParameters(mimbServerId, setDefault, parameters[, id_or_path]) -- save model import operation parameters to a specified property of MIR object. If id or path is not specified, current repository object Id is used.", null);
	/**
	 * Short entry for startModelExportOperation.
	 */
	public static final TextInstance  STARTMODELEXPORTOPERATION_HELP = new TextInstance("STARTMODELEXPORTOPERATION_HELP", "STARTMODELEXPORTOPERATION_HELP", "  startModelExportOperation -- start model version export operation on a specified model version object.", null);
	/**
	 * serverId and parameters are required; the version is optional and defaults to the current
	 * repository object.
	 */
	public static final TextInstance  STARTMODELEXPORTOPERATION_DETAILED_HELP = new TextInstance("STARTMODELEXPORTOPERATION_DETAILED_HELP", "STARTMODELEXPORTOPERATION_DETAILED_HELP", "startModelExportOperation(serverId, parameters[, id_or_path]) -- start model version export operation on a specified model version object. If id or path is not specified, current repository object Id is used.", null);

/*
 * Holds static text literal constants, each a help entry for a scripted repository
 * operation or user-management command, plus the nested TextInstance type used to create them.
 */
  public static final RHNO.TextInstance STARTMODELEXPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELEXPORTXMIOPERATION_HELP", "STARTMODELEXPORTXMIOPERATION_HELP",
        "  startModelExportXmiOperation -- start model version export as XMI file operation.", null);
  /**
   * RHNO.TextInstance names the same nested class as the unqualified TextInstance used above; the
   * qualification changes nothing. xmiFilePath is required, and the version is optional.
   */
  public static final RHNO.TextInstance STARTMODELEXPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELEXPORTXMIOPERATION_DETAILED_HELP", "STARTMODELEXPORTXMIOPERATION_DETAILED_HELP",
        "startModelExportXmiOperation(xmiFilePath[, id_or_path]) -- start model version export as XMI file operation. If id or path is not specified, current repository object Id is used.", null);
  /**
   * Short entry for starting a model import on a content object.
   */
  public static final RHNO.TextInstance STARTMODELIMPORTOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTOPERATION_HELP", "STARTMODELIMPORTOPERATION_HELP",
        "  startModelImportOperation -- start import new model version operation on a specified model content object.", null);
  /**
   * Both arguments are optional and nested, so a model can be named only after a description.
   * startModelImportOperation() imports into the current repository object.
   */
  public static final RHNO.TextInstance STARTMODELIMPORTOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTOPERATION_DETAILED_HELP", "STARTMODELIMPORTOPERATION_DETAILED_HELP",
        "startModelImportOperation([versionDescription[, modelId_or_path]]) -- start import new model version operation on a specified model content object. If model id or path is not specified, current repository object Id is used.", null);
  /**
   * Short entry for the XMI file variant of model import.
   */
  public static final RHNO.TextInstance STARTMODELIMPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTXMIOPERATION_HELP", "STARTMODELIMPORTXMIOPERATION_HELP",
        "  startModelImportXmiOperation -- start import new model version operation from a specified XMI file.", null);
  /**
   * The file is required; description, setDefault and the model follow as a chain. For example,
   * (file, "desc", true) sets the default flag but still imports into the current object.
   */
  public static final RHNO.TextInstance STARTMODELIMPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTXMIOPERATION_DETAILED_HELP", "STARTMODELIMPORTXMIOPERATION_DETAILED_HELP",
        "startModelImportXmiOperation(xmiFilePath[, versionDescription[, setDefault[, modelId_or_path]]]) -- start import new model version operation from a specified XMI file. If model id or path is not specified, current repository object Id is used.", null);
  /**
   * Short entry for startRestoreModelOperation.
   */
  public static final RHNO.TextInstance STARTRESTOREMODELOPERATION_HELP =
    new RHNO.TextInstance("STARTRESTOREMODELOPERATION_HELP", "STARTRESTOREMODELOPERATION_HELP",
        "  startRestoreModelOperation -- start restore a model version operation from a specified XMI file.", null);
  /**
   * Four nested optional arguments after the file: glossaryId can be passed only once a model is
   * named. The argument list is otherwise the same as startModelImportXmiOperation.
   */
  public static final RHNO.TextInstance STARTRESTOREMODELOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTRESTOREMODELOPERATION_DETAILED_HELP", "STARTRESTOREMODELOPERATION_DETAILED_HELP",
        "startRestoreModelOperation(xmiFilePath[, versionDescription[, setDefault[, modelId_or_path [, glossaryId]]]]) -- start restore a model version operation from a specified XMI file. If model id or path is not specified, current repository object Id is used.", null);
  /**
   * Short entry for the configuration XMI import; its detailed form has no optional arguments.
   */
  public static final RHNO.TextInstance STARTCONFIGURATIONIMPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTCONFIGURATIONIMPORTXMIOPERATION_HELP", "STARTCONFIGURATIONIMPORTXMIOPERATION_HELP",
        "  startConfigurationImportXmiOperation -- start import new model version operation from a specified XMI file.", null);
  /**
   * All five arguments are written without brackets, so none is optional, and references is the
   * last of them.
   */
  public static final RHNO.TextInstance STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP", "STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP",
        "startConfigurationImportXmiOperation(xmiFilePath, versionDescription, setDefault, modelId_or_path, references) -- start import new configuration version operation from a specified XMI file.", null);
  /**
   * Short entry for exporting a mapping as a Microsoft Excel document.
   */
  public static final RHNO.TextInstance STARTEXPORTMAPPINGASEXCEL_HELP =
    new RHNO.TextInstance("STARTEXPORTMAPPINGASEXCEL_HELP", "STARTEXPORTMAPPINGASEXCEL_HELP",
        "  startExportMappingAsExcel -- start exporting existing mapping model version as Microsoft Excel document.", null);
  /**
   * The mapping and the file path are required. Without a MIMB server URL, the MIMB local to the
   * MIR server is used.
   */
  public static final RHNO.TextInstance STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP =
    new RHNO.TextInstance("STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP", "STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP",
        "startExportMappingAsExcel(mappingId_or_Path, excelFilePath[, mimbServerUrl]) -- start exporting existing mapping model version as Microsoft Excel document. If MIMB server URL is not specified, default local to MIR server will be used.", null);
  /**
   * Short entry for the Excel import, the reverse of startExportMappingAsExcel.
   */
  public static final RHNO.TextInstance STARTIMPORTMAPPINGFROMEXCEL_HELP =
    new RHNO.TextInstance("STARTIMPORTMAPPINGFROMEXCEL_HELP", "STARTIMPORTMAPPINGFROMEXCEL_HELP",
        "  startImportMappingFromExcel -- start importing existing Microsoft Excel document as mapping model.", null);
  /**
   * Same three arguments, and the same default server, as the Excel export.
   */
  public static final RHNO.TextInstance STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP =
    new RHNO.TextInstance("STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP", "STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP",
        "startImportMappingFromExcel(mappingId_or_Path, excelFilePath[, mimbServerUrl]) -- start importing existing Microsoft Excel document as mapping model. If MIMB server URL is not specified, default local to MIR server will be used.", null);
  /**
   * Short entry for starting a user-defined server script.
   */
  public static final RHNO.TextInstance STARTUSERDEFINEDSERVERSCRIPT_HELP =
    new RHNO.TextInstance("STARTUSERDEFINEDSERVERSCRIPT_HELP", "STARTUSERDEFINEDSERVERSCRIPT_HELP",
        "  startUserDefinedServerScript -- start user-defined server side script.", null);
  /**
   * scriptName is required and the object is optional; listUserDefinedServerScripts below lists
   * the registered names.
   */
  public static final RHNO.TextInstance STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP =
    new RHNO.TextInstance("STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP", "STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP",
        "startUserDefinedServerScript(scriptName[, id_or_path]) -- start user-defined server side script.", null);
  /**
   * Short entry for the LDAP user import.
   */
  public static final RHNO.TextInstance STARTIMPORTLDAPUSERSOPERATION_HELP =
    new RHNO.TextInstance("STARTIMPORTLDAPUSERSOPERATION_HELP", "STARTIMPORTLDAPUSERSOPERATION_HELP",
        "  startImportLDAPUsersOperation -- start importing LDAP users into repository.", null);
  /**
   * Takes no arguments.
   */
  public static final RHNO.TextInstance STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP", "STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP",
        "startImportLDAPUsersOperation() -- start importing LDAP users into repository.", null);
  /**
   * Short entry for startDatabaseMaintenance.
   */
  public static final RHNO.TextInstance STARTDATABASEMAINTENANCE_HELP =
    new RHNO.TextInstance("STARTDATABASEMAINTENANCE_HELP", "STARTDATABASEMAINTENANCE_HELP",
        "  startDatabaseMaintenance -- start database meintenance operation on the server.", null);
  /**
   * buildOnlyIndices is required and waitForImports is optional.
   */
  public static final RHNO.TextInstance STARTDATABASEMAINTENANCE_DETAILED_HELP =
    new RHNO.TextInstance("STARTDATABASEMAINTENANCE_DETAILED_HELP", "STARTDATABASEMAINTENANCE_DETAILED_HELP",
        "startDatabaseMaintenance(buildOnlyIndices[, waitForImports]) -- start database meintenance operation on the server.", null);
  /**
   * Short entry for restoring repository objects from a backup directory.
   */
  public static final RHNO.TextInstance STARTREPOSITORYIMPORT_HELP =
    new RHNO.TextInstance("STARTREPOSITORYIMPORT_HELP", "STARTREPOSITORYIMPORT_HELP",
        "  startRepositoryImport -- start importing repository objects from a backup file directory.", null);
  /**
   * dirPath is required; the target folder is optional.
   */
  public static final RHNO.TextInstance STARTREPOSITORYIMPORT_DETAILED_HELP =
    new RHNO.TextInstance("STARTREPOSITORYIMPORT_DETAILED_HELP", "STARTREPOSITORYIMPORT_DETAILED_HELP",
        "startRepositoryImport(dirPath[, folderId_or_path]) -- start importing repository objects from a backup file directory.", null);
  /**
   * Short entry for the backup export that startRepositoryImport reads back.
   */
  public static final RHNO.TextInstance STARTREPOSITORYEXPORT_HELP =
    new RHNO.TextInstance("STARTREPOSITORYEXPORT_HELP", "STARTREPOSITORYEXPORT_HELP",
        "  startRepositoryExport -- start exporting repository objects to a backup file directory.", null);
  /**
   * Three nested optional arguments follow dirPath, so a folder can be named only after both flags
   * are given.
   */
  public static final RHNO.TextInstance STARTREPOSITORYEXPORT_DETAILED_HELP =
    new RHNO.TextInstance("STARTREPOSITORYEXPORT_DETAILED_HELP", "STARTREPOSITORYEXPORT_DETAILED_HELP",
        "startRepositoryExport(dirPath[, exportSystemObjects[, exportAllVersions[, folderId_or_path]]]) -- start exporting repository objects to a backup file directory.", null);
  /**
   * Short entry for the data lineage CSV export.
   */
  public static final RHNO.TextInstance STARTDATALINEAGESPECSEXPORT_HELP =
      new RHNO.TextInstance("STARTDATALINEAGESPECSEXPORT_HELP", "STARTDATALINEAGESPECSEXPORT_HELP",
          "  startDataLineageSpecsExport -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
    /**
     * All five arguments are required; startingIds and columnRootIds are plural, meaning
     * collections of Ids.
     */
    public static final RHNO.TextInstance STARTDATALINEAGESPECSEXPORT_DETAILED_HELP =
        new RHNO.TextInstance("STARTDATALINEAGESPECSEXPORT_DETAILED_HELP", "STARTDATALINEAGESPECSEXPORT_DETAILED_HELP",
            "startDataLineageSpecsExport(rootId_or_path, startingIds, isForImpact, columnRootIds, csvFilePath) -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
  /**
   * Short entry for the comparison variant; its short text is the same as that of
   * startDataLineageSpecsExport.
   */
  public static final RHNO.TextInstance STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP =
      new RHNO.TextInstance("STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP", "STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP",
          "  startDataLineageSpecsComparisonExport -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
      /**
       * Adds a second root, the comparison target, and prefixes the other root and Id arguments
       * with src; all six are required.
       */
      public static final RHNO.TextInstance STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP =
          new RHNO.TextInstance("STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP", "STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP",
              "startDataLineageSpecsComparisonExport(srcRootId_or_path, dstRootId_or_path, srcStartingIds, isForImpact, srcColumnRootIds, csvFilePath) -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
  /**
   * Short entry for the report stitching specs export.
   */
  public static final RHNO.TextInstance STARTREPORTSTITCHINGSPECSEXPORT_HELP =
      new RHNO.TextInstance("STARTREPORTSTITCHINGSPECSEXPORT_HELP", "STARTREPORTSTITCHINGSPECSEXPORT_HELP",
          "  startReportStitchingSpecsExport -- start report stitching specs for a specific root model into a CSV file.", null);
      /**
       * Two required arguments: the source root and the CSV path.
       */
      public static final RHNO.TextInstance STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP =
          new RHNO.TextInstance("STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP", "STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP",
              "startReportStitchingSpecsExport(srcRootId_or_path, csvFilePath) -- start exporting report stitching specification for a specific root model into a CSV file.", null);
  /**
   * Phrased as a question because the function answers yes or no.
   */
  public static final RHNO.TextInstance ISABORTREQUESTED_HELP =
    new RHNO.TextInstance("ISABORTREQUESTED_HELP", "ISABORTREQUESTED_HELP", "  isAbortRequested -- is this operation requested to terminate?", null);
  /**
   * Takes no arguments and refers to the operation the script itself runs in.
   */
  public static final RHNO.TextInstance ISABORTREQUESTED_DETAILED_HELP =
    new RHNO.TextInstance("ISABORTREQUESTED_DETAILED_HELP", "ISABORTREQUESTED_DETAILED_HELP", "isAbortRequested() -- is this operation requested to terminate?", null);
  /**
   * Short entry for listUserDefinedServerScripts.
   */
  public static final RHNO.TextInstance LISTUSERDEFINEDSERVERSCRIPTS_HELP =
    new RHNO.TextInstance("LISTUSERDEFINEDSERVERSCRIPTS_HELP", "LISTUSERDEFINEDSERVERSCRIPTS_HELP",
        "  listUserDefinedServerScripts -- list registered user defined server side scripts.", null);
  /**
   * Both filters sit in one bracket, so they are given together or not at all.
   */
  public static final RHNO.TextInstance LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP =
    new RHNO.TextInstance("LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP", "LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP",
        "listUserDefinedServerScripts([objectType, eventType]) -- list registered user defined server side scripts.", null);
  /**
   * Short entry for waitOperationCompletion.
   */
  public static final RHNO.TextInstance WAITOPERATIONCOMPLETION_HELP =
    new RHNO.TextInstance("WAITOPERATIONCOMPLETION_HELP", "WAITOPERATIONCOMPLETION_HELP", "  waitOperationCompletion -- wait for operation to complete.", null);
  /**
   * opId is required, and the result is true only if the operation succeeded, so a script can
   * branch on it directly.
   */
  public static final RHNO.TextInstance WAITOPERATIONCOMPLETION_DETAILED_HELP =
    new RHNO.TextInstance("WAITOPERATIONCOMPLETION_DETAILED_HELP", "WAITOPERATIONCOMPLETION_DETAILED_HELP",
        "waitOperationCompletion(opId) -- wait for operation to complete and returns true if it is was successful.", null);
  /**
   * Short entry for exportMappingAsModel.
   */
  public static final RHNO.TextInstance EXPORTMAPPINGASMODEL_HELP =
    new RHNO.TextInstance("EXPORTMAPPINGASMODEL_HELP", "EXPORTMAPPINGASMODEL_HELP",
        "  exportMappingAsModel -- export existing mapping model as a model.", null);
  /**
   * Takes three positional arguments, ending with the output file path.
   */
  public static final RHNO.TextInstance EXPORTMAPPINGASMODEL_DETAILED_HELP =
    new RHNO.TextInstance("EXPORTMAPPINGASMODEL_DETAILED_HELP", "EXPORTMAPPINGASMODEL_DETAILED_HELP",
        "exportMappingAsModel(id_or_path, exportOnlyMapped, filePath) -- export existing mapping model as a model. If id or path is not specified, current repository object is used.", null);
  /**
   * Short entry for importModelAsMapping.
   */
  public static final RHNO.TextInstance IMPORTMODELASMAPPING_HELP =
    new RHNO.TextInstance("IMPORTMODELASMAPPING_HELP", "IMPORTMODELASMAPPING_HELP",
        "  importModelAsMapping -- import existing model as a mapping.", null);
  /**
   * A Java text block: the common six-space indent is stripped, each \s keeps one space, and the
   * closing quotes sit on the last line, so the text is three lines with no trailing newline. The
   * model version argument takes a single Id or path, or an array or list of them.
   */
  public static final RHNO.TextInstance IMPORTMODELASMAPPING_DETAILED_HELP =
    new RHNO.TextInstance("IMPORTMODELASMAPPING_DETAILED_HELP", "IMPORTMODELASMAPPING_DETAILED_HELP","""
      importModelAsMapping(mappingContentId_or_path, xmiFilePath, failIfNoMatch[, description[, srcModelVerionId[], dstModelVersionId]])\s\s\s\s-- import existing model as a mapping.
      It tries to match model's source and destination data packages to ones in provided model version and than recreates maps between source and destination features as a sum of all transformations in the source model.
      modelVersionId can be either direct repository object Id or path or array or list of them.""",
        null);
  /**
   * Short entry for listUserGroups.
   */
  public static final RHNO.TextInstance LISTUSERGROUPS_HELP =
      new RHNO.TextInstance("LISTUSERGROUPS_HELP", "LISTUSERGROUPS_HELP", "  listUserGroups -- list defined user groups for authorization.", null);
  /**
   * Takes no arguments and returns an array of group definitions.
   */
  public static final RHNO.TextInstance LISTUSERGROUPS_DETAILED_HELP =
      new RHNO.TextInstance("LISTUSERGROUPS_DETAILED_HELP", "LISTUSERGROUPS_DETAILED_HELP",
          "listUserGroups() -- list defined user groups for authorization. Returns array of user group definitions.", null);
  /**
   * Short entry for listUsers.
   */
  public static final RHNO.TextInstance LISTUSERS_HELP =
    new RHNO.TextInstance("LISTUSERS_HELP", "LISTUSERS_HELP", "  listUsers -- list registered users in the repository.", null);
  /**
   * Takes no arguments.
   */
  public static final RHNO.TextInstance LISTUSERS_DETAILED_HELP =
    new RHNO.TextInstance("LISTUSERS_DETAILED_HELP", "LISTUSERS_DETAILED_HELP", "listUsers() -- list registered users in the repository.", null);
  /**
   * Short entry for getUserGroup.
   */
  public static final RHNO.TextInstance GETUSERGROUP_HELP =
      new RHNO.TextInstance("GETUSERGROUP_HELP", "GETUSERGROUP_HELP",
          "  getUserGroup -- get defined authorization user group by name.", null);
  /**
   * The lookup key is the group name, not an Id.
   */
  public static final RHNO.TextInstance GETUSERGROUP_DETAILED_HELP =
      new RHNO.TextInstance("GETUSERGROUP_DETAILED_HELP", "GETUSERGROUP_DETAILED_HELP",
          "getUserGroup(name) -- get defined authorization user group by name.", null);
  /**
   * Short entry for getUser.
   */
  public static final RHNO.TextInstance GETUSER_HELP =
      new RHNO.TextInstance("GETUSER_HELP", "GETUSER_HELP", "  getUser -- get registered user by name.", null);
    /**
     * The lookup key is the user name, as in getUserGroup.
     */
    public static final RHNO.TextInstance GETUSER_DETAILED_HELP =
        new RHNO.TextInstance("GETUSER_DETAILED_HELP", "GETUSER_DETAILED_HELP",
            "getUser(name) -- get registered user by name.", null);
    /**
     * Short entry for createUserGroup.
     */
    public static final RHNO.TextInstance CREATEUSERGROUP_HELP =
        new RHNO.TextInstance("CREATEUSERGROUP_HELP", "CREATEUSERGROUP_HELP", "  createUserGroup -- create a new user group.", null);
      /**
       * description may follow only after name, and isBusinessUser only after description. The
       * result is the new group Id, which the assign and update entries below expect.
       */
      public static final RHNO.TextInstance CREATEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("CREATEUSERGROUP_DETAILED_HELP", "CREATEUSERGROUP_DETAILED_HELP",
              "createUserGroup(name [, description[, isBusinessUser]]) -- create a new user group. Returns a new user group ID.", null);
    /**
     * Short entry for createUser.
     */
    public static final RHNO.TextInstance CREATEUSER_HELP =
        new RHNO.TextInstance("CREATEUSER_HELP", "CREATEUSER_HELP", "  createUser -- create a new user.", null);
    /**
     * name and password are required; four optional arguments follow as a chain, ending with
     * distinguishedName. The result is the new user Id.
     */
    public static final RHNO.TextInstance CREATEUSER_DETAILED_HELP =
        new RHNO.TextInstance("CREATEUSER_DETAILED_HELP", "CREATEUSER_DETAILED_HELP",
            "createUser(name, password, [fullName[, email[, description[, distinguishedName]]]]) -- create a new user. Returns a new user ID.", null);
    /**
     * Short entry for updateUserGroup.
     */
    public static final RHNO.TextInstance UPDATEUSERGROUP_HELP =
        new RHNO.TextInstance("UPDATEUSERGROUP_HELP", "UPDATEUSERGROUP_HELP", "  updateUserGroup -- update user group properties.", null);
      /**
       * Only id is required; the remaining arguments follow createUserGroup's order.
       */
      public static final RHNO.TextInstance UPDATEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("UPDATEUSERGROUP_DETAILED_HELP", "UPDATEUSERGROUP_DETAILED_HELP",
              "updateUserGroup(id[, name[, description[, isBusinessUser]]]) -- update user group properties.", null);
    /**
     * Short entry for assignUserGroup.
     */
    public static final RHNO.TextInstance ASSIGNUSERGROUP_HELP =
        new RHNO.TextInstance("ASSIGNUSERGROUP_HELP", "ASSIGNUSERGROUP_HELP", "  assignUserGroup -- assign user group to existing user.", null);
      /**
       * Both Ids are required, the user first and the group second.
       */
      public static final RHNO.TextInstance ASSIGNUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("ASSIGNUSERGROUP_DETAILED_HELP", "ASSIGNUSERGROUP_DETAILED_HELP",
              "assignUserGroup(userId, userGroupId) -- assign user group to existing user", null);
    /**
     * Short entry for removeUserGroup.
     */
    public static final RHNO.TextInstance REMOVEUSERGROUP_HELP =
        new RHNO.TextInstance("REMOVEUSERGROUP_HELP", "REMOVEUSERGROUP_HELP", "  removeUserGroup -- remove user group to existing user.", null);
      /**
       * Takes the same user-then-group order as assignUserGroup.
       */
      public static final RHNO.TextInstance REMOVEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("REMOVEUSERGROUP_DETAILED_HELP", "REMOVEUSERGROUP_DETAILED_HELP",
              "removeUserGroup(userId, userGroupIdId) -- remove user group to existing user", null);
      /**
       * Short entry for updateUser.
       */
      public static final RHNO.TextInstance UPDATEUSER_HELP =
          new RHNO.TextInstance("UPDATEUSER_HELP", "UPDATEUSER_HELP", "  updateUser -- update existing user.", null);
    /**
     * userId is required, followed by up to five optional values in createUser's order, without
     * distinguishedName.
     */
    public static final RHNO.TextInstance UPDATEUSER_DETAILED_HELP =
        new RHNO.TextInstance("UPDATEUSER_DETAILED_HELP", "UPDATEUSER_DETAILED_HELP",
            "updateUser(userId[, name[, password[, fullName[, email[, description]]]]]) -- update existing user attributes.", null);
    /**
     * Short entry for setUserGroupDefaultConfiguration.
     */
    public static final RHNO.TextInstance SETUSERGROUPDEFAULTCONFIGURATION_HELP =
        new RHNO.TextInstance("SETUSERGROUPDEFAULTCONFIGURATION_HELP", "SETUSERGROUPDEFAULTCONFIGURATION_HELP",
            "  setUserGroupDefaultConfiguration -- set default configuration content ID for a user group.", null);
            /**
             * id is required and configId is optional.
             */
            public static final RHNO.TextInstance SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP =
                new RHNO.TextInstance("SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP", "SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP",
                    "setUserGroupDefaultConfiguration(id[, configId) -- set default configuration content ID for a user group.", null);
    /**
     * Short entry for deleteUserGroup.
     */
    public static final RHNO.TextInstance DELETEUSERGROUP_HELP =
        new RHNO.TextInstance("DELETEUSERGROUP_HELP", "DELETEUSERGROUP_HELP", "  deleteUserGroup -- delete existing user group.", null);
      /**
       * The one argument is the group Id.
       */
      public static final RHNO.TextInstance DELETEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("DELETEUSERGROUP_DETAILED_HELP", "DELETEUSERGROUP_DETAILED_HELP",
              "deleteUserGroup(id) -- delete existing user group.", null);
    /**
     * Short entry for deleteUser.
     */
    public static final RHNO.TextInstance DELETEUSER_HELP =
        new RHNO.TextInstance("DELETEUSER_HELP", "DELETEUSER_HELP", "  deleteUser -- delete existing user.", null);
      /**
       * The one argument is the user Id.
       */
      public static final RHNO.TextInstance DELETEUSER_DETAILED_HELP =
          new RHNO.TextInstance("DELETEUSER_DETAILED_HELP", "DELETEUSER_DETAILED_HELP",
              "deleteUser(id) -- delete existing user.", null);
    /**
     * Short entry for isAdmin.
     */
    public static final RHNO.TextInstance ISADMIN_HELP =
        new RHNO.TextInstance("ISADMIN_HELP", "ISADMIN_HELP", "  isAdmin -- is currently logged in user an administrator user group?", null);
      /**
       * Takes no arguments and asks about the currently logged in user.
       */
      public static final RHNO.TextInstance ISADMIN_DETAILED_HELP =
          new RHNO.TextInstance("ISADMIN_DETAILED_HELP", "ISADMIN_DETAILED_HELP",
              "isAdmin() -- is currently logged in user an administrator user group?", null);
  /**
   * Short form of the first of three access checks, view, update and admin, that each take one
   * optional object.
   */
  public static final RHNO.TextInstance CANVIEWOBJECT_HELP =
      new RHNO.TextInstance("CANVIEWOBJECT_HELP", "CANVIEWOBJECT_HELP",
          "  canViewObject -- does currently logged in user have rights to view the specified object?", null);

/*
 * Help text constants for repository scripting functions, such as access control,
 * harvesting schedules, glossary operations, synonyms, mapping connections and
 * diagram backup.
 */


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CANVIEWOBJECT_DETAILED_HELP = new TextInstance(
            "CANVIEWOBJECT_DETAILED_HELP",
            "CANVIEWOBJECT_DETAILED_HELP",
            "canViewObject([id_or_path]) -- does currently logged in user have rights to view the specified object?",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CANUPDATEOBJECT_HELP = new TextInstance(
            "CANUPDATEOBJECT_HELP",
            "CANUPDATEOBJECT_HELP",
            "  canUpdateObject -- does currently logged in user have rights to update the specified object?",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CANUPDATEOBJECT_DETAILED_HELP = new TextInstance(
            "CANUPDATEOBJECT_DETAILED_HELP",
            "CANUPDATEOBJECT_DETAILED_HELP",
            "canUpdateObject([id_or_path]) -- does currently logged in user have rights to update the specified object?",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CANADMINOBJECT_HELP = new TextInstance(
            "CANADMINOBJECT_HELP",
            "CANADMINOBJECT_HELP",
            "  canAdminObject -- does currently logged in user have administrative access to a specified object?",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CANADMINOBJECT_DETAILED_HELP = new TextInstance(
            "CANADMINOBJECT_DETAILED_HELP",
            "CANADMINOBJECT_DETAILED_HELP",
            "canAdminObject([id_or_path]) -- does currently logged in user have administrative access to a specified object?",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETPERMISSION_HELP = new TextInstance(
            "GETPERMISSION_HELP",
            "GETPERMISSION_HELP",
            "  getPermission -- get permissions for logged in user to a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETPERMISSION_DETAILED_HELP = new TextInstance(
            "GETPERMISSION_DETAILED_HELP",
            "GETPERMISSION_DETAILED_HELP",
            "getPermission([id_or_path]) -- get permissions for logged in user to a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETACLS_HELP = new TextInstance(
            "GETACLS_HELP",
            "GETACLS_HELP",
            "  getAcls -- get access control lists for a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETACLS_DETAILED_HELP = new TextInstance(
            "GETACLS_DETAILED_HELP",
            "GETACLS_DETAILED_HELP",
            "getAcls([id_or_path]) -- get access control lists for a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETACLS_HELP = new TextInstance(
            "SETACLS_HELP",
            "SETACLS_HELP",
            "  setAcls -- set access control lists for a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETACLS_DETAILED_HELP = new TextInstance(
            "SETACLS_DETAILED_HELP",
            "SETACLS_DETAILED_HELP",
            "setAcls(id_or_path, ACL[, ACL[, ...]]) -- set access control lists for a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETPERMISSION_HELP = new TextInstance(
            "SETPERMISSION_HELP",
            "SETPERMISSION_HELP",
            "  setPermission -- set permission to access object by a specific user group.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETPERMISSION_DETAILED_HELP = new TextInstance(
            "SETPERMISSION_DETAILED_HELP",
            "SETPERMISSION_DETAILED_HELP",
            "setPermission(userGroupId, [canView[, canUpdate[, canAdmin], id_or_path]]) -- set access control lists for a specified object.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance EXPORTASSCRIPT_HELP = new TextInstance(
            "EXPORTASSCRIPT_HELP",
            "EXPORTASSCRIPT_HELP",
            "  exportAsScript -- export selected object root as a script.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance EXPORTASSCRIPT_DETAILED_HELP = new TextInstance(
            "EXPORTASSCRIPT_DETAILED_HELP",
            "EXPORTASSCRIPT_DETAILED_HELP",
            "exportAsScript(dir, system, useXmi, rootId_or_path...) -- generate script for importing repository structure with contents as specified repository branch.\n" + 
            "Where: dir - specifies output directory for script generation;\n" + 
            "system - set to true if you want to export system specific objects like Role;\n" + 
            "useXmi - set to true if you want to export all model versions into XMI format vs. re-harvesting from the original source;\n" + 
            "rootId_or_path - collection of repository root objects to export (children and dependent objects are included automatically).  ",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SCHEDULEHARVESTING_HELP = new TextInstance(
            "SCHEDULEHARVESTING_HELP",
            "SCHEDULEHARVESTING_HELP",
            "  scheduleHarvesting -- schedule model or multi-model content harvesting.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SCHEDULEHARVESTING_DETAILED_HELP = new TextInstance(
            "SCHEDULEHARVESTING_DETAILED_HELP",
            "SCHEDULEHARVESTING_DETAILED_HELP",
            "scheduleHarvesting(cron[, id_or_path]) -- schedule model or multi-model content harvesting.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETHARVESTINGSCHEDULE_HELP = new TextInstance(
            "GETHARVESTINGSCHEDULE_HELP",
            "GETHARVESTINGSCHEDULE_HELP",
            "  getHarvestingSchedule -- get model or multi-model content harvesting schedule cron string.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETHARVESTINGSCHEDULE_DETAILED_HELP = new TextInstance(
            "GETHARVESTINGSCHEDULE_DETAILED_HELP",
            "GETHARVESTINGSCHEDULE_DETAILED_HELP",
            "getHarvestingSchedule([id_or_path]) -- get model or multi-model content harvesting schedule cron string.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTHARVESTINGSCHEDULES_HELP = new TextInstance(
            "LISTHARVESTINGSCHEDULES_HELP",
            "LISTHARVESTINGSCHEDULES_HELP",
            "  listHarvestingSchedules -- list all harvesting schedules in the system.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTHARVESTINGSCHEDULES_DETAILED_HELP = new TextInstance(
            "LISTHARVESTINGSCHEDULES_DETAILED_HELP",
            "LISTHARVESTINGSCHEDULES_DETAILED_HELP",
            "listHarvestingSchedules() -- list all harvesting schedules in the system.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SCHEDULESCRIPT_HELP = new TextInstance(
            "SCHEDULESCRIPT_HELP",
            "SCHEDULESCRIPT_HELP",
            "  scheduleScript -- schedule user defined script to run on server side.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SCHEDULESCRIPT_DETAILED_HELP = new TextInstance(
            "SCHEDULESCRIPT_DETAILED_HELP",
            "SCHEDULESCRIPT_DETAILED_HELP",
            "scheduleScript(scheduleName, scriptName, cron[, objectId]) -- schedule user defined script to run on server side.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance UPDATESCHEDULEDSCRIPT_HELP = new TextInstance(
            "UPDATESCHEDULEDSCRIPT_HELP",
            "UPDATESCHEDULEDSCRIPT_HELP",
            "  updateScheduledScript -- update existing scheduled user defined script to run on server side.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance UPDATESCHEDULEDSCRIPT_DETAILED_HELP = new TextInstance(
            "UPDATESCHEDULEDSCRIPT_DETAILED_HELP",
            "UPDATESCHEDULEDSCRIPT_DETAILED_HELP",
            "updateScheduledScript(eventId, scheduleName, scriptName, cron[, objectId]) -- update existing scheduled user defined script to run on server side.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance DELETESCHEDULEDSCRIPT_HELP = new TextInstance(
            "DELETESCHEDULEDSCRIPT_HELP",
            "DELETESCHEDULEDSCRIPT_HELP",
            "  deleteScheduledScript -- delete existing scheduled user defined script.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance DELETESCHEDULEDSCRIPT_DETAILED_HELP = new TextInstance(
            "DELETESCHEDULEDSCRIPT_DETAILED_HELP",
            "DELETESCHEDULEDSCRIPT_DETAILED_HELP",
            "deleteScheduledScript(eventId) -- delete existing scheduled user defined script.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTSCHEDULEDEVENTS_HELP = new TextInstance(
            "LISTSCHEDULEDEVENTS_HELP",
            "LISTSCHEDULEDEVENTS_HELP",
            "  listScheduledEvents -- list all scheduled user-defined server scripts in the system.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTSCHEDULEDEVENTS_DETAILED_HELP = new TextInstance(
            "LISTSCHEDULEDEVENTS_DETAILED_HELP",
            "LISTSCHEDULEDEVENTS_DETAILED_HELP",
            "listScheduledEvents() -- list all scheduled user-defined server scripts in the system.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETAUDITEVENTS_HELP = new TextInstance(
            "GETAUDITEVENTS_HELP",
            "GETAUDITEVENTS_HELP",
            "  getAuditEvents -- Retrieve the audit events based on the filters.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance GETAUDITEVENTS_DETAILED_HELP = new TextInstance(
            "GETAUDITEVENTS_DETAILED_HELP",
            "GETAUDITEVENTS_DETAILED_HELP",
            "  getAuditEvents -- Retrieve the audit events based on the filters.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATECATEGORY_HELP = new TextInstance(
            "CREATECATEGORY_HELP",
            "CREATECATEGORY_HELP",
            "  createCategory -- create a new glossary category in the current context.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATECATEGORY_DETAILED_HELP = new TextInstance(
            "CREATECATEGORY_DETAILED_HELP",
            "CREATECATEGORY_DETAILED_HELP",
            "createCategory(name[, id_or_path]) -- create a new glossary category in the current context. Returns created object Id.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATETERM_HELP = new TextInstance(
            "CREATETERM_HELP",
            "CREATETERM_HELP",
            "  createTerm -- create a new glossary term in the current context.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATETERM_DETAILED_HELP = new TextInstance(
            "CREATETERM_DETAILED_HELP",
            "CREATETERM_DETAILED_HELP",
            "createTerm(name[, id_or_path]) -- create a new glossary term in the current context. Returns created object Id.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATEDOMAIN_HELP = new TextInstance(
            "CREATEDOMAIN_HELP",
            "CREATEDOMAIN_HELP",
            "  createDomain -- create a new glossary domain in the current context.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATEDOMAIN_DETAILED_HELP = new TextInstance(
            "CREATEDOMAIN_DETAILED_HELP",
            "CREATEDOMAIN_DETAILED_HELP",
            "createDomain(name[, id_or_path]) -- create a new glossary domain in the current context. Returns created object Id.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTTERMRELATIONSHIP_HELP = new TextInstance(
            "LISTTERMRELATIONSHIP_HELP",
            "LISTTERMRELATIONSHIP_HELP",
            "  listTermRelationship -- lists the related terms for a given term of a given type.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTTERMRELATIONSHIP_DETAILED_HELP = new TextInstance(
            "LISTTERMRELATIONSHIP_DETAILED_HELP",
            "LISTTERMRELATIONSHIP_DETAILED_HELP",
            "listTermRelationship(id_or_path_of_srcTerm, relationshipType) -- returns the list of terms which are related to the given term by a given type. Type should be of MIRTermRelationshipType.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance ADDSYNONYM_HELP = new TextInstance(
            "ADDSYNONYM_HELP",
            "ADDSYNONYM_HELP",
            "  addSynonym -- marks the given terms as synonyms.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance ADDSYNONYM_DETAILED_HELP = new TextInstance(
            "ADDSYNONYM_DETAILED_HELP",
            "ADDSYNONYM_DETAILED_HELP",
            "addSynonym(id_or_path_of_srcTerm, id_or_path_of_dstTerm) -- create a new synonym relationship between the given terms.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance REMOVESYNONYM_HELP = new TextInstance(
            "REMOVESYNONYM_HELP",
            "REMOVESYNONYM_HELP",
            "  removeSynonym -- removes the destination term as a synonym for the given term.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance REMOVESYNONYM_DETAILED_HELP = new TextInstance(
            "REMOVESYNONYM_DETAILED_HELP",
            "REMOVESYNONYM_DETAILED_HELP",
            "removeSynonym(id_or_path_of_srcTerm, id_or_path_of_removed) -- removes the destination terms as a synonym for the current synonym group.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTSYNONYMS_HELP = new TextInstance(
            "LISTSYNONYMS_HELP",
            "LISTSYNONYMS_HELP",
            "  listSynonyms -- lists the synonyms for the given term.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTSYNONYMS_DETAILED_HELP = new TextInstance(
            "LISTSYNONYMS_DETAILED_HELP",
            "LISTSYNONYMS_DETAILED_HELP",
            "listSynonyms(id_or_path) -- returns the list of terms which are synonyms for the given term.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETPREFERREDSYNONYM_HELP = new TextInstance(
            "SETPREFERREDSYNONYM_HELP",
            "SETPREFERREDSYNONYM_HELP",
            "  setPreferredSynonym -- Sets the given terms as a preferred synonym among the current group of synonyms.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance SETPREFERREDSYNONYM_DETAILED_HELP = new TextInstance(
            "SETPREFERREDSYNONYM_DETAILED_HELP",
            "SETPREFERREDSYNONYM_DETAILED_HELP",
            "setPreferredSynonym(id_or_path) -- Sets the given terms as a preferred synonym among the current group of synonyms.\n",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESOLVEMAPPINGCONNECTION_HELP = new TextInstance(
            "RESOLVEMAPPINGCONNECTION_HELP",
            "RESOLVEMAPPINGCONNECTION_HELP",
            "  resolveMappingConnection -- resolve mapping connection to a model version.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESOLVEMAPPINGCONNECTION_DETAILED_HELP = new TextInstance(
            "RESOLVEMAPPINGCONNECTION_DETAILED_HELP",
            "RESOLVEMAPPINGCONNECTION_DETAILED_HELP",
            "resolveMappingConnection(modelVersionId, connectionName[, mappingVersionId_or_path]) -- resolve mapping connection to a model version.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTMAPPINGCONNECTIONS_HELP = new TextInstance(
            "LISTMAPPINGCONNECTIONS_HELP",
            "LISTMAPPINGCONNECTIONS_HELP",
            "  listMappingConnections -- list resolved mapping connectionsres.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance LISTMAPPINGCONNECTIONS_DETAILED_HELP = new TextInstance(
            "LISTMAPPINGCONNECTIONS_DETAILED_HELP",
            "LISTMAPPINGCONNECTIONS_DETAILED_HELP",
            "listMappingConnections([mappingVersionId_or_path]) -- list resolved mapping connectionsres.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTGLOSSARYIMPORTOPERATION_HELP = new TextInstance(
            "STARTGLOSSARYIMPORTOPERATION_HELP",
            "STARTGLOSSARYIMPORTOPERATION_HELP",
            "  startGlossaryImportOperation -- start importing model as a glossary.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTGLOSSARYIMPORTOPERATION_DETAILED_HELP = new TextInstance(
            "STARTGLOSSARYIMPORTOPERATION_DETAILED_HELP",
            "STARTGLOSSARYIMPORTOPERATION_DETAILED_HELP",
            "startGlossaryImportOperation(mimbServerId, importBridgePrameters[, glossaryVersionId_or_path]) -- start importing model as a glossary.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTGLOSSARYIMPORTFROMMODELOPERATION_HELP = new TextInstance(
            "STARTGLOSSARYIMPORTFROMMODELOPERATION_HELP",
            "STARTGLOSSARYIMPORTFROMMODELOPERATION_HELP",
            "  startGlossaryImportFromModelOperation -- start importing model as a glossary.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTGLOSSARYIMPORTFROMMODELOPERATION_DETAILED_HELP = new TextInstance(
            "STARTGLOSSARYIMPORTFROMMODELOPERATION_DETAILED_HELP",
            "STARTGLOSSARYIMPORTFROMMODELOPERATION_DETAILED_HELP",
            "startGlossaryImportFromModelOperation(sourceModelVersion, glossaryObjectId, [mappingContent, mappingVersionName]) -- start importing model as a glossary.",
            null
    );

    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATEGLOSSARYVERSION_HELP = new TextInstance(
            "CREATEGLOSSARYVERSION_HELP",
            "CREATEGLOSSARYVERSION_HELP",
            "  createGlossaryVersion -- create a new glossary version.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance CREATEGLOSSARYVERSION_DETAILED_HELP = new TextInstance(
            "CREATEGLOSSARYVERSION_DETAILED_HELP",
            "CREATEGLOSSARYVERSION_DETAILED_HELP",
            "createGlossaryVersion(name[, glossaryContentId_or_path]) -- create a new glossary version.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance EXPORTGLOSSARYOBJECTSCSV_HELP = new TextInstance(
            "EXPORTGLOSSARYOBJECTSCSV_HELP",
            "EXPORTGLOSSARYOBJECTSCSV_HELP",
            "  exportGlossaryObjectsCSV -- export glossary objects as CSV file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance EXPORTGLOSSARYOBJECTSCSV_DETAILED_HELP = new TextInstance(
            "EXPORTGLOSSARYOBJECTSCSV_DETAILED_HELP",
            "EXPORTGLOSSARYOBJECTSCSV_DETAILED_HELP",
            "exportGlossaryObjectsCSV(fileName, id_or_path[, ...]) -- export glossary objects as CSV file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance IMPORTGLOSSARYOBJECTSCSV_HELP = new TextInstance(
            "IMPORTGLOSSARYOBJECTSCSV_HELP",
            "IMPORTGLOSSARYOBJECTSCSV_HELP",
            "  importGlossaryObjectsCSV -- import glossary objects from CSV file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance IMPORTGLOSSARYOBJECTSCSV_DETAILED_HELP = new TextInstance(
            "IMPORTGLOSSARYOBJECTSCSV_DETAILED_HELP",
            "IMPORTGLOSSARYOBJECTSCSV_DETAILED_HELP",
            "importGlossaryObjectsCSV(fileName[, id_or_path, tolerance]) -- import glossary objects from CSV file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTCONFIGURATIONVALIDATIONOPERATION_HELP = new TextInstance(
            "STARTCONFIGURATIONVALIDATIONOPERATION_HELP",
            "STARTCONFIGURATIONVALIDATIONOPERATION_HELP",
            "  startConfigurationValidationOperation -- validates a configuration and builds internal cache.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTCONFIGURATIONVALIDATIONOPERATION_DETAILED_HELP = new TextInstance(
            "STARTCONFIGURATIONVALIDATIONOPERATION_DETAILED_HELP",
            "STARTCONFIGURATIONVALIDATIONOPERATION_DETAILED_HELP",
            "  startConfigurationValidationOperation([versionId_or_path]) -- validates a configuration and builds internal cache.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTCONFIGURATIONUPDATEOPERATION_HELP = new TextInstance(
            "STARTCONFIGURATIONUPDATEOPERATION_HELP",
            "STARTCONFIGURATIONUPDATEOPERATION_HELP",
            "  startConfigurationUpdateOperation -- Updates all the non-immutable configurations in the repository which have autoupdate flag set.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTCONFIGURATIONUPDATEOPERATION_DETAILED_HELP = new TextInstance(
            "STARTCONFIGURATIONUPDATEOPERATION_DETAILED_HELP",
            "STARTCONFIGURATIONUPDATEOPERATION_DETAILED_HELP",
            "  startConfigurationUpdateOperation([versionId_or_path]) -- Updates all the non-immutable configurations in the repository which have autoupdate flag set.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance BACKUPDIAGRAM_HELP = new TextInstance(
            "BACKUPDIAGRAM_HELP",
            "BACKUPDIAGRAM_HELP",
            "  backupDiagram -- backup an editable diagram into an external file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance BACKUPDIAGRAM_DETAILED_HELP = new TextInstance(
            "BACKUPDIAGRAM_DETAILED_HELP",
            "BACKUPDIAGRAM_DETAILED_HELP",
            "  backupDiagram(diagramId, filePath) -- backup an editable diagram into an external file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESTOREDIAGRAM_HELP = new TextInstance(
            "RESTOREDIAGRAM_HELP",
            "RESTOREDIAGRAM_HELP",
            "  restoreDiagram -- restore an editable diagram from an external file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESTOREDIAGRAM_DETAILED_HELP = new TextInstance(
            "RESTOREDIAGRAM_DETAILED_HELP",
            "RESTOREDIAGRAM_DETAILED_HELP",
            "  restoreDiagram(diagramId, filePath) -- restore an editable diagram from an external file.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESOLVEMAPPINGCONNECTIONS_HELP = new TextInstance(
            "RESOLVEMAPPINGCONNECTIONS_HELP",
            "RESOLVEMAPPINGCONNECTIONS_HELP",
            "  resolveMappingConnections -- resolve mapping connections.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance RESOLVEMAPPINGCONNECTIONS_DETAILED_HELP = new TextInstance(
            "RESOLVEMAPPINGCONNECTIONS_DETAILED_HELP",
            "RESOLVEMAPPINGCONNECTIONS_DETAILED_HELP",
            "  resolveMappingConnections(mappingVersionId, connectionNames, modelVersions) -- resolve the mapping connections of the given names by the given models.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////
    public static final TextInstance STARTCOPYDOCUMENTATION_HELP = new TextInstance(
            "STARTCOPYDOCUMENTATION_HELP",
            "STARTCOPYDOCUMENTATION_HELP",
            "  startCopyDocumentation -- start copy documentation between models.",
            null
    );


    ////////////////////////////////////////////////////////////////////////////

/*******************************************************************************
 *   FileName       : RHNO.java
 *******************************************************************************
 *
 *   Description    : Properties for localization of string literals.
 *
 ******************************************************************************/

    /*** Provide detailed help for the startCopyDocumentation model operation */
    public static final TextInstance STARTCOPYDOCUMENTATION_DETAILED_HELP = new TextInstance("STARTCOPYDOCUMENTATION_DETAILED_HELP", "STARTCOPYDOCUMENTATION_DETAILED_HELP", "  startCopyDocumentation(srcVersionId, dstVersionId, versionName) -- make a copy of dstVersionId with versionName, and start copy documentation from srcVersionId to the new copy of dstVersionId.", null);

    /*** provide help for deleteEditableObject documentable model MITI operation  */
    public static final TextInstance DELETEEDITABLEOBJECT_HELP = new TextInstance("DELETEEDITABLEOBJECT_HELP", "DELETEEDITABLEOBJECT_HELP", "  deleteEditableObject -- delete an editable object in a documentable model.", null);
    
    /*** Provide detailed help for the deleteEditableObject model operation */
    public static final TextInstance DELETEEDITABLEOBJECT_DETAILED_HELP = new TextInstance("DELETEEDITABLEOBJECT_DETAILED_HELP", "DELETEEDITABLEOBJECT_DETAILED_HELP", "  deleteEditableObject(objId) -- delete an editable object in a documentable model.", null);
    
    /*** provide help for createCandidateTable documentable model MITI operation  */
    public static final TextInstance CREATECANDIDATETABLE_HELP = new TextInstance("CREATECANDIDATETABLE_HELP", "CREATECANDIDATETABLE_HELP", "  createCandidateTable -- creates a new candidate table in a documentable model.", null);
    
    /*** Provide detailed help for the createCandidateTable model operation */
    public static final TextInstance CREATECANDIDATETABLE_DETAILED_HELP = new TextInstance("CREATECANDIDATETABLE_DETAILED_HELP", "CREATECANDIDATETABLE_DETAILED_HELP", "  createCandidateTable(schemaId, physicalName) -- creates a new candidate table  with the specified physical name in the parent schema", null);
    
    /*** provide help for createCandidateColumn documentable model MITI operation  */
    public static final TextInstance CREATECANDIDATECOLUMN_HELP = new TextInstance("CREATECANDIDATECOLUMN_HELP", "CREATECANDIDATECOLUMN_HELP", "  createCandidateColumn -- creates a new candidate column in a documentable model.", null);
    
    /*** Provide detailed help for the createCandidateColumn model operation */
    public static final TextInstance CREATECANDIDATECOLUMN_DETAILED_HELP = new TextInstance("CREATECANDIDATECOLUMN_DETAILED_HELP", "CREATECANDIDATECOLUMN_DETAILED_HELP", "  createCandidateColumn(tableId, physicalName, typeName) -- creates a new candidate column  with the specified physical name and type in the parent table.", null);
    
    /*** provide help for setPhysicalName documentable model MITI operation  */
    public static final TextInstance SETPHYSICALNAME_HELP = new TextInstance("SETPHYSICALNAME_HELP", "SETPHYSICALNAME_HELP", "  setPhysicalName -- sets the physical name of a candidate table or column.", null);
    
    /*** Provide detailed help for the setPhysicalName model operation */
    public static final TextInstance SETPHYSICALNAME_DETAILED_HELP = new TextInstance("SETPHYSICALNAME_DETAILED_HELP", "SETPHYSICALNAME_DETAILED_HELP", "  setPhysicalName(objId, physicalName) -- sets the physical name of a candidate table or column. The physical name must be unique in the parent.", null);
    
    /*** provide help for setType documentable model MITI operation  */
    public static final TextInstance SETTYPE_HELP = new TextInstance("SETTYPE_HELP", "SETTYPE_HELP", "  setType -- sets the datatype of a candidate column.", null);
    
    /*** Provide detailed help for the setType model operation */
    public static final TextInstance SETTYPE_DETAILED_HELP = new TextInstance("SETTYPE_DETAILED_HELP", "SETTYPE_DETAILED_HELP", "  setType(columnId, typeName) -- sets the datatype of the candidate column to the one specified.", null);
    
    /*** provide help for setGlossary documentable model MITI operation  */
    public static final TextInstance SETGLOSSARY_HELP = new TextInstance("SETGLOSSARY_HELP", "SETGLOSSARY_HELP", "  setGlossary -- set a glossary for this documentable model.", null);
    
    /*** Provide detailed help for the setGlossary model operation */
    public static final TextInstance SETGLOSSARY_DETAILED_HELP = new TextInstance("SETGLOSSARY_DETAILED_HELP", "SETGLOSSARY_DETAILED_HELP", "  setGlossary(contentId, glossaryId) -- set a glossary for this documentable model.", null);
    
    /*** provide help for getGlossary documentable model MITI operation  */
    public static final TextInstance GETGLOSSARY_HELP = new TextInstance("GETGLOSSARY_HELP", "GETGLOSSARY_HELP", "  getGlossary -- get the glossary for this documenatble model.", null);
    
    /*** Provide detailed help for the getGlossary model operation */
    public static final TextInstance GETGLOSSARY_DETAILED_HELP = new TextInstance("GETGLOSSARY_DETAILED_HELP", "GETGLOSSARY_DETAILED_HELP", "  getGlossary(contentId) -- get the glossary for this documenatble model.", null);
    
    /*** provide help for removeGlossary documentable model MITI operation  */
    public static final TextInstance REMOVEGLOSSARY_HELP = new TextInstance("REMOVEGLOSSARY_HELP", "REMOVEGLOSSARY_HELP", "  removeGlossary -- remove the glossary from this documentable model.", null);
    
    /*** Provide detailed help for the removeGlossary model operation */
    public static final TextInstance REMOVEGLOSSARY_DETAILED_HELP = new TextInstance("REMOVEGLOSSARY_DETAILED_HELP", "REMOVEGLOSSARY_DETAILED_HELP", "  removeGlossary(contentId) -- remove the glossary from this documentable model.", null);
    
    /*** provide help for setTerm documentable model MITI operation  */
    public static final TextInstance SETTERM_HELP = new TextInstance("SETTERM_HELP", "SETTERM_HELP", "  setTerm -- set a term for this documentable model object.", null);
    
    /*** Provide detailed help for the setTerm model operation */
    public static final TextInstance SETTERM_DETAILED_HELP = new TextInstance("SETTERM_DETAILED_HELP", "SETTERM_DETAILED_HELP", "  setTerm(objectId, termId) -- set a term for this documentable model object.", null);
    
    /*** provide help for getTerm documentable model MITI operation  */
    public static final TextInstance GETTERM_HELP = new TextInstance("GETTERM_HELP", "GETTERM_HELP", "  getTerm -- get a term for this documentable model object.", null);
    
    /*** Provide detailed help for the getTerm model operation */
    public static final TextInstance GETTERM_DETAILED_HELP = new TextInstance("GETTERM_DETAILED_HELP", "GETTERM_DETAILED_HELP", "  getTerm(objectId) -- get a term for this documentable model object.", null);
    
    /*** provide help for removeTerm documentable model MITI operation  */
    public static final TextInstance REMOVETERM_HELP = new TextInstance("REMOVETERM_HELP", "REMOVETERM_HELP", "  removeTerm -- remove a term for this documentable object.", null);
    
    /*** Provide detailed help for the removeTerm model operation */
    public static final TextInstance REMOVETERM_DETAILED_HELP = new TextInstance("REMOVETERM_DETAILED_HELP", "REMOVETERM_DETAILED_HELP", "  removeTerm(objectId, termId) -- remove a term for this documentable object.", null);
    
    /*** provide help for setDomain documentable model MITI operation  */
    public static final TextInstance SETDOMAIN_HELP = new TextInstance("SETDOMAIN_HELP", "SETDOMAIN_HELP", "  setDomain -- set a domain for this documentable model feature", null);
    
    /*** Provide detailed help for the setDomain model operation */
    public static final TextInstance SETDOMAIN_DETAILED_HELP = new TextInstance("SETDOMAIN_DETAILED_HELP", "SETDOMAIN_DETAILED_HELP", "  setDomain(featureId, domainId) -- set a domain for this documentable model feature.", null);
    
    /*** provide help for getDomain documentable model MITI operation  */
    public static final TextInstance GETDOMAIN_HELP = new TextInstance("GETDOMAIN_HELP", "GETDOMAIN_HELP", "  getDomain -- get a domain for this documentable model feature.", null);
    
    /*** Provide detailed help for the getDomain model operation */
    public static final TextInstance GETDOMAIN_DETAILED_HELP = new TextInstance("GETDOMAIN_DETAILED_HELP", "GETDOMAIN_DETAILED_HELP", "  getDomain(featureId) -- get a domain for this documentable model feature.", null);
    
    /*** provide help for removeDomain documentable model MITI operation  */
    public static final TextInstance REMOVEDOMAIN_HELP = new TextInstance("REMOVEDOMAIN_HELP", "REMOVEDOMAIN_HELP", "  removeDomain -- remove a domain for this documentable model feature.", null);
    
    /*** Provide detailed help for the removeDomain model operation */
    public static final TextInstance REMOVEDOMAIN_DETAILED_HELP = new TextInstance("REMOVEDOMAIN_DETAILED_HELP", "REMOVEDOMAIN_DETAILED_HELP", "  removeDomain(featureId, domainId) -- remove a domain for this documentable model feature.", null);
    
    /*** provide help for startApplyNamingStandards documentable model MITI operation  */
    public static final TextInstance STARTAPPLYNAMINGSTANDARDS_HELP = new TextInstance("STARTAPPLYNAMINGSTANDARDS_HELP", "STARTAPPLYNAMINGSTANDARDS_HELP", "  startApplyNamingStandards -- start applying a naming standards to the version.", null);
    
    /*** Provide detailed help for the startApplyNamingStandards model operation */
    public static final TextInstance STARTAPPLYNAMINGSTANDARDS_DETAILED_HELP = new TextInstance("STARTAPPLYNAMINGSTANDARDS_DETAILED_HELP", "STARTAPPLYNAMINGSTANDARDS_DETAILED_HELP", "  startApplyNamingStandards(versionId[, override]) -- start applying a naming standards to the version, optionally overriding existing names.", null);
    
    /*** provide help for startGenerateNamingStandards documentable model MITI operation  */
    public static final TextInstance STARTGENERATENAMINGSTANDARDS_HELP = new TextInstance("STARTGENERATENAMINGSTANDARDS_HELP", "STARTGENERATENAMINGSTANDARDS_HELP", "  startGenerateNamingStandards -- start generating or extending a naming standards from a version.", null);
    
    /*** Provide detailed help for the startGenerateNamingStandards model operation */
    public static final TextInstance STARTGENERATENAMINGSTANDARDS_DETAILED_HELP = new TextInstance("STARTGENERATENAMINGSTANDARDS_DETAILED_HELP", "STARTGENERATENAMINGSTANDARDS_DETAILED_HELP", "  startGenerateNamingStandards(versionId, categoryId[, prefix[, suffix]]]) -- start generating or extending a naming standards from a version, optionally ignoring given prefix and suffix.", null);
    
    /*** provide help for setNamingStandards documentable model MITI operation  */
    public static final TextInstance SETNAMINGSTANDARDS_HELP = new TextInstance("SETNAMINGSTANDARDS_HELP", "SETNAMINGSTANDARDS_HELP", "  setNamingStandards -- adds or sets a naming standards on a content.", null);
    
    /*** Provide detailed help for the setNamingStandards model operation */
    public static final TextInstance SETNAMINGSTANDARDS_DETAILED_HELP = new TextInstance("SETNAMINGSTANDARDS_DETAILED_HELP", "SETNAMINGSTANDARDS_DETAILED_HELP", "  setNamingStandards(contentId, categoryId, capitalized, prefixes, suffixes, commonPrefix, supervisedLearning) -- adds or sets a naming standards on a content.", null);
    
    /*** provide help for hasNamingStandards documentable model MITI operation  */
    public static final TextInstance HASNAMINGSTANDARDS_HELP = new TextInstance("HASNAMINGSTANDARDS_HELP", "HASNAMINGSTANDARDS_HELP", "  hasNamingStandards -- checks if the content has a naming standards.", null);
    
    /*** Provide detailed help for the hasNamingStandards model operation */
    public static final TextInstance HASNAMINGSTANDARDS_DETAILED_HELP = new TextInstance("HASNAMINGSTANDARDS_DETAILED_HELP", "HASNAMINGSTANDARDS_DETAILED_HELP", "  hasNamingStandards(contentId) -- checks if the content has a naming standards.", null);
    
    /*** provide help for deleteNamingStandards documentable model MITI operation  */
    public static final TextInstance DELETENAMINGSTANDARDS_HELP = new TextInstance("DELETENAMINGSTANDARDS_HELP", "DELETENAMINGSTANDARDS_HELP", "  deleteNamingStandards -- deletes the naming standards from the content.", null);
    
    /*** Provide detailed help for the deleteNamingStandards model operation */
    public static final TextInstance DELETENAMINGSTANDARDS_DETAILED_HELP = new TextInstance("DELETENAMINGSTANDARDS_DETAILED_HELP", "DELETENAMINGSTANDARDS_DETAILED_HELP", "  deleteNamingStandards(contentId) -- deletes the naming standards from the content.", null);
    
    /*** provide help for getBusinessArea documentable model MITI operation  */
    public static final TextInstance GETBUSINESSAREA_HELP = new TextInstance("GETBUSINESSAREA_HELP", "GETBUSINESSAREA_HELP", "  getBusinessArea -- get the business area that has been configured.", null);
    
    /*** Provide detailed help for the getBusinessArea model operation */
    public static final TextInstance GETBUSINESSAREA_DETAILED_HELP = new TextInstance("GETBUSINESSAREA_DETAILED_HELP", "GETBUSINESSAREA_DETAILED_HELP", "  getBusinessArea(configId) -- get the business area that has been configured.", null);
    
    /*** provide help for listBusinessEntities documentable model MITI operation  */
    public static final TextInstance LISTBUSINESSENTITIES_HELP = new TextInstance("LISTBUSINESSENTITIES_HELP", "LISTBUSINESSENTITIES_HELP", "  listBusinessEntities -- get the list of all business entities of a specific sub category.", null);
    
    /*** Provide detailed help for the listBusinessEntities model operation */
    public static final TextInstance LISTBUSINESSENTITIES_DETAILED_HELP = new TextInstance("LISTBUSINESSENTITIES_DETAILED_HELP", "LISTBUSINESSENTITIES_DETAILED_HELP", "  listBusinessEntities(configId, subCategoryName, pageNumber, pageSize) -- get the list of all business entities of a specific sub category.", null);
    
    /*** provide help for counting business entities of a sub category  */
    public static final TextInstance LISTBUSINESSENTITIESCOUNT_HELP = new TextInstance("LISTBUSINESSENTITIESCOUNT_HELP", "LISTBUSINESSENTITIESCOUNT_HELP", "  listBusinessEntities -- get the total number of business entities of a specific sub category.", null);
    
    /*** Provide detailed help for counting business entities of a sub category */
    public static final TextInstance LISTBUSINESSENTITIESCOUNT_DETAILED_HELP = new TextInstance("LISTBUSINESSENTITIESCOUNT_DETAILED_HELP", "LISTBUSINESSENTITIESCOUNT_DETAILED_HELP", "  listBusinessEntities(configId, subCategoryName) -- get the total number of business entities of a specific sub category.", null);
    
    /*** provide help for listBusinessEntityChildren documentable model MITI operation  */
    public static final TextInstance LISTBUSINESSENTITYCHILDREN_HELP = new TextInstance("LISTBUSINESSENTITYCHILDREN_HELP", "LISTBUSINESSENTITYCHILDREN_HELP", "  listBusinessEntityChildren -- get the list of children of the provided entity identifier in the tree for a given category.", null);
    
    /*** Provide detailed help for the listBusinessEntityChildren model operation */
    public static final TextInstance LISTBUSINESSENTITYCHILDREN_DETAILED_HELP = new TextInstance("LISTBUSINESSENTITYCHILDREN_DETAILED_HELP", "LISTBUSINESSENTITYCHILDREN_DETAILED_HELP", "  listBusinessEntityChildren(configId, categoryName, entityId) -- get the list of children of the provided entity identifier in the tree for a given category. If entityId is null, the root of the tree will be returned.", null);
    
    /*** provide help for testDataSource documentable model MITI operation  */
    public static final TextInstance TESTDATASOURCE_HELP = new TextInstance("TESTDATASOURCE_HELP", "TESTDATASOURCE_HELP", "  testDataSource -- tests the configured Data preview datasource for the given content if DataPreview has been configured for this content.", null);
    
    /*** Provide detailed help for the testDataSource model operation */
    public static final TextInstance TESTDATASOURCE_DETAILED_HELP = new TextInstance("TESTDATASOURCE_DETAILED_HELP", "TESTDATASOURCE_DETAILED_HELP", "  testDataSource(contentId) -- tests the configured Data preview datasource for the given content if DataPreview has been configured for this content. Method will return null if test is successful, an error message otherwise", null);
    
    /*** provide help for isDataPreviewEnabled documentable model MITI operation  */
    public static final TextInstance ISDATAPREVIEWENABLED_HELP = new TextInstance("ISDATAPREVIEWENABLED_HELP", "ISDATAPREVIEWENABLED_HELP", "  isDataPreviewEnabled -- indicates if Data Preview has been enabled for the given content.", null);
    
    /*** Provide detailed help for the isDataPreviewEnabled model operation */
    public static final TextInstance ISDATAPREVIEWENABLED_DETAILED_HELP = new TextInstance("ISDATAPREVIEWENABLED_DETAILED_HELP", "ISDATAPREVIEWENABLED_DETAILED_HELP", "  isDataPreviewEnabled(contentId) -- indicates if Data Preview has been enabled for the given content.", null);
    
    /*** provide help for canViewData documentable model MITI operation  */
    public static final TextInstance CANVIEWDATA_HELP = new TextInstance("CANVIEWDATA_HELP", "CANVIEWDATA_HELP", "  canViewData -- indicates if the current user can preview the data of the specified table or column.", null);
    
    /*** Provide detailed help for the canViewData model operation */
    public static final TextInstance CANVIEWDATA_DETAILED_HELP = new TextInstance("CANVIEWDATA_DETAILED_HELP", "CANVIEWDATA_DETAILED_HELP", "  canViewData(tableOrColumnId) -- indicates if the current user can preview the data of the specified table or column.", null);
    
    /*** provide help for getDataPreviewSettings documentable model MITI operation  */
    public static final TextInstance GETDATAPREVIEWSETTINGS_HELP = new TextInstance("GETDATAPREVIEWSETTINGS_HELP", "GETDATAPREVIEWSETTINGS_HELP", "  getDataPreviewSettings -- returns the Data Preview settings of the specified content.", null);
    
    /*** Provide detailed help for the getDataPreviewSettings model operation */
    public static final TextInstance GETDATAPREVIEWSETTINGS_DETAILED_HELP = new TextInstance("GETDATAPREVIEWSETTINGS_DETAILED_HELP", "GETDATAPREVIEWSETTINGS_DETAILED_HELP", "  getDataPreviewSettings(contentId) -- returns the Data Preview settings of the specified content.", null);
    
    /*** provide help for updateDataPreviewSettings documentable model MITI operation  */
    public static final TextInstance UPDATEDATAPREVIEWSETTINGS_HELP = new TextInstance("UPDATEDATAPREVIEWSETTINGS_HELP", "UPDATEDATAPREVIEWSETTINGS_HELP", "  updateDataPreviewSettings -- updates the DataPreview settings of the specified content.", null);
    
    /*** Provide detailed help for the updateDataPreviewSettings model operation */
    public static final TextInstance UPDATEDATAPREVIEWSETTINGS_DETAILED_HELP = new TextInstance("UPDATEDATAPREVIEWSETTINGS_DETAILED_HELP", "UPDATEDATAPREVIEWSETTINGS_DETAILED_HELP", "  updateDataPreviewSettings(contentId, dataPreviewSettings) -- updates the DataPreview settings of the specified content. if dataPreviewSettings is null, It will disable Data Preview for this content.", null);
    
    /*** provide help for viewData documentable model MITI operation  */
    public static final TextInstance VIEWDATA_HELP = new TextInstance("VIEWDATA_HELP", "VIEWDATA_HELP", "  viewData -- returns a DataPreviewResult object containing the rows of the table specified.", null);
    
    /*** Provide detailed help for the viewData model operation */
    public static final TextInstance VIEWDATA_DETAILED_HELP = new TextInstance("VIEWDATA_DETAILED_HELP", "VIEWDATA_DETAILED_HELP", "  viewData(tableId, maxRows) -- returns a DataPreviewResult object containing the rows of the table specified.", null);
    
    /*** provide help for viewDataAsCSV documentable model MITI operation  */
    public static final TextInstance VIEWDATAASCSV_HELP = new TextInstance("VIEWDATAASCSV_HELP", "VIEWDATAASCSV_HELP", "  viewDataAsCSV -- returns a String containg the rows of the table specified in CSV format.", null);
    
    /*** Provide detailed help for the viewDataAsCSV model operation */
    public static final TextInstance VIEWDATAASCSV_DETAILED_HELP = new TextInstance("VIEWDATAASCSV_DETAILED_HELP", "VIEWDATAASCSV_DETAILED_HELP", "  viewDataAsCSV(tableId, maxRows) -- returns a String containg the rows of the table specified in CSV format.", null);
    /**
     * provide help for getDataPackagingHierarchy data packaging table MITI operation
     */
    public static final TextInstance GETDATAPACKAGINGHIERARCHY_HELP = new TextInstance("GETDATAPACKAGINGHIERARCHY_HELP", "GETDATAPACKAGINGHIERARCHY_HELP", "  getDataPackagingHierarchy -- Returns a string that contains all the descendants from the data packaging table under the given parent object identifier.", null);

    /**
     * provide detailed help for getDataPackagingHierarchy data packaging table MITI operation
     */
    public static final TextInstance GETDATAPACKAGINGHIERARCHY_DETAILED_HELP = new TextInstance("GETDATAPACKAGINGHIERARCHY_DETAILED_HELP", "GETDATAPACKAGINGHIERARCHY_DETAILED_HELP", "  getDataPackagingHierarchy(parentObjectId) -- Returns a string that contains all the descendants from the data packaging table under the given parent object identifier.", null);
    
    /*** provide help for testStitching documentable model MITI operation  */
    public static final TextInstance TESTSTITCHING_HELP = new TextInstance("TESTSTITCHING_HELP", "TESTSTITCHING_HELP", "  testStitching -- Returns stitching results of two objects given their identifiers.", null);
    
    /*** Provide detailed help for the testStitching model operation */
    public static final TextInstance TESTSTITCHING_DETAILED_HELP = new TextInstance("TESTSTITCHING_DETAILED_HELP", "TESTSTITCHING_DETAILED_HELP", "  testStitching(clientId, clientName, suplierId, suplierName, matchingRule) -- Returns stitching results of two objects given their identifiers.", null);
    
    /*** provide help for setbackupversion operation  */
    public static final TextInstance SETBACKUPVERSION_HELP = new TextInstance("SETBACKUPVERSION_HELP", "SETBACKUPVERSION_HELP", "  setbackupversion -- Upgrades from a previous version.", null);
    
    /*** Provide detailed help for the setbackupversion operation */
    public static final TextInstance SETBACKUPVERSION_DETAILED_HELP = new TextInstance("SETBACKUPVERSION_DETAILED_HELP", "SETBACKUPVERSION_DETAILED_HELP", "  setbackupversion(version) -- Upgrades from a previous version.", null);
    
    /*** provide help for logout operation  */
    public static final TextInstance LOGOUT_HELP = new TextInstance("LOGOUT_HELP", "LOGOUT_HELP", "  logout -- logout from the current session.", null);
    
    /*** Provide detailed help for the logout operation */
    public static final TextInstance LOGOUT_DETAILED_HELP = new TextInstance("LOGOUT_DETAILED_HELP", "LOGOUT_DETAILED_HELP", "logout() -- Logout from the current session.", null);
    
    /*** provide help for login operation  */
    public static final TextInstance LOGIN_HELP = new TextInstance("LOGIN_HELP", "LOGIN_HELP", "  login -- Login with a user name and password.", null);
    
    /*** Provide detailed help for the login operation */
    public static final TextInstance LOGIN_DETAILED_HELP = new TextInstance("LOGIN_DETAILED_HELP", "LOGIN_DETAILED_HELP", "login(user, password) -- Login with a user name and password.", null);
    
    /*** provide help for getTechnicalEntityByPath operation  */
    public static final TextInstance GETTECHNICALENTITYBYPATH_HELP = new TextInstance("GETTECHNICALENTITYBYPATH_HELP", "GETTECHNICALENTITYBYPATH_HELP", "  getTechnicalEntityByPath -- get a technical entity by its path.", null);
    
    /*** Provide detailed help for the getTechnicalEntityByPath operation */
    public static final TextInstance GETTECHNICALENTITYBYPATH_DETAILED_HELP = new TextInstance("GETTECHNICALENTITYBYPATH_DETAILED_HELP", "GETTECHNICALENTITYBYPATH_DETAILED_HELP", "getTechnicalEntityByPath(rootId, entities) -- get a technical entity by a path specified by a root and the entites along the path from the root.", null);
    
    /*** provide help for grantSecurityRole documentable model MITI operation  */
    public static final TextInstance GRANTSECURITYROLE_HELP = new TextInstance("GRANTSECURITYROLE_HELP", "GRANTSECURITYROLE_HELP", "  grantSecurityRole -- Grant a security role to a user group on an object.", null);
    
    /*** Provide detailed help for the grantSecurityRole model operation */
    public static final TextInstance GRANTSECURITYROLE_DETAILED_HELP = new TextInstance("GRANTSECURITYROLE_DETAILED_HELP", "GRANTSECURITYROLE_DETAILED_HELP", "grantSecurityRole(objId, roleId, userGroupId, override) -- Grant a security role to a user group on an object.", null);
    
    /*** provide help for revokeSecurityRole documentable model MITI operation  */
    public static final TextInstance REVOKESECURITYROLE_HELP = new TextInstance("REVOKESECURITYROLE_HELP", "REVOKESECURITYROLE_HELP", "  revokeSecurityRole -- Revoke a security role from a user group on an object.", null);
    
    /*** Provide detailed help for the revokeSecurityRole model operation */
    public static final TextInstance REVOKESECURITYROLE_DETAILED_HELP = new TextInstance("REVOKESECURITYROLE_DETAILED_HELP", "REVOKESECURITYROLE_DETAILED_HELP", "revokeSecurityRole roleId, userGroupId) -- Revoke a security role from a user group on an object .", null);

    /**
     * Message type for templates with two int placeholders followed by two String placeholders.
     * The typed overloads fix the argument count and order when the code compiles, so a message
     * built from this class cannot be formatted with a missing value. All public methods build the
     * array the same way: elements 0 and 1 from the ints through String.valueOf, then the two
     * strings unchanged.
     */
    public static class MessageInstance_int_int_String_String extends MessageLiteral
    {
        /**
         * All six values pass through unchanged. The two constants of this type give null for
         * possibleCauses.
         */
        public MessageInstance_int_int_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Prepends the literal RHNO_ to the inherited global code, so an inherited code X becomes
         * RHNO_X. This literal does not read PREFIX.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * An overload, not an override: Object.toString() is still inherited unchanged. For
         * example, toString(3, 14, "boom", "f()") passes {"3", "14", "boom", "f()"}, element i
         * standing for placeholder {i}.
         */
        public final String toString(int arg0, int arg1, String arg2, String arg3)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
        }

        /**
         * Builds the event text, then a LogEvent carrying that text, this message's level and its
         * RHNO_ global code, then attaches the raw argument strings. A null String argument passes
         * through as a null element in both arrays.
         */
        public final LogEvent generateLogEvent(Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            // Built separately from the parameter array below, so the text and the stored
            // parameters come from distinct arrays with equal contents.
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            // Keeps the unformatted values on the event next to the text.
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 }
                );
            // The stack trace is set only when a throwable is given; the log overloads without one
            // pass null, so their events carry none.
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here. logger is used directly, so a null
         * logger throws NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2, arg3));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log(int arg0, int arg1, String arg2, String arg3)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2, arg3);
        }

        /**
         * For a caller-supplied logger when no exception is involved.
         */
        public final void log(MIRLogger logger, int arg0, int arg1, String arg2, String arg3)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2, arg3);
        }

        /**
         * Routes an exception to the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, int arg0, int arg1, String arg2, String arg3)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2, arg3);
        }

        /**
         * The same text as toString, preceded by the global code in square brackets and a space.
         * For example, a global code G gives "[G] " followed by the formatted text.
         */
        public final String getMessage(int arg0, int arg1, String arg2, String arg3)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2, arg3 });
        }


    }

    /**
     * Code 1 at ERROR level. The parameter types, int, int, String and String, follow the method
     * signatures of this class, and the \' escapes are plain single quotes in the resulting text.
     */
    public static final MessageInstance_int_int_String_String ERR_JSCRIPT_ERROR = new MessageInstance_int_int_String_String(
        "1",                                                   // Code
        "ERR_JSCRIPT_ERROR",                                   // Name
        "JavaScript error at {0}:{1}: \'{2}\'. Script text: \'{3}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Shares the template layout and parameter list of ERR_JSCRIPT_ERROR; only the code, the name,
     * the word warning and the WARNING level differ.
     */
    public static final MessageInstance_int_int_String_String WRN_JSCRIPT_WARNING = new MessageInstance_int_int_String_String(
        "2",                                                   // Code
        "WRN_JSCRIPT_WARNING",                                   // Name
        "JavaScript warning at {0}:{1}: \'{2}\'. Script text: \'{3}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", ""),
            new TextLiteralParameter("3", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for templates with one String placeholder. It serves MSG_PRINT and its ERROR,
     * WARNING and STATUS variants, as well as the single-value errors.
     */
    public static class MessageInstance_String extends MessageLiteral
    {
        public MessageInstance_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the six values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * Wraps the argument in a one-element array. A null argument becomes a null element rather
         * than an empty array.
         */
        public final String toString(String arg0)
        {
            return createParameterizedText(new String[] { arg0 });
        }

        /**
         * Same steps as the multi-argument versions, with a one-element array for both the text
         * and the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String arg0)
        {
            String messageText = createParameterizedText(new String[] { arg0 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, String arg0)
        {
            logger.log(generateLogEvent(throwable, arg0));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(String arg0)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, String arg0)
        {
            log(logger, (Throwable) null, arg0);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, String arg0)
        {
            log(MIRLogger.getLogger(), throwable, arg0);
        }

        /**
         * Puts the bracketed global code in front of the single formatted value.
         */
        public final String getMessage(String arg0)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 });
        }


    }

    /**
     * The template is only {0}, so the whole message is the argument text. It is logged at INFO
     * level, the level PRINT_DETAILED_HELP names for print. MSG_PRINT_ERROR, MSG_PRINT_WARNING and
     * MSG_PRINT_STATUS differ from it only in code, name and level.
     */
    public static final MessageInstance_String MSG_PRINT = new MessageInstance_String(
        "3",                                                   // Code
        "MSG_PRINT",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for a String, an int and a String, in that order. Only the middle value passes
     * through String.valueOf; the two strings are stored as given.
     */
    public static class MessageInstance_String_int_String extends MessageLiteral
    {
        public MessageInstance_String_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * For example, toString("ls", 2, "id_or_path") passes {"ls", "2", "id_or_path"}.
         */
        public final String toString(String arg0, int arg1, String arg2)
        {
            return createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
        }

        /**
         * Converts the int once for the text array and again for the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String arg0, int arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0, String.valueOf(arg1), arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, String arg0, int arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(String arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, String arg0, int arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, String arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        /**
         * Puts the bracketed global code in front of the formatted text.
         */
        public final String getMessage(String arg0, int arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, String.valueOf(arg1), arg2 });
        }


    }

    /**
     * Code 4 at ERROR level. {1} is the argument number, shown after a # sign, so passing 2 yields
     * #2 in the text.
     */
    public static final MessageInstance_String_int_String ERR_MISSING_ARGUMENT = new MessageInstance_String_int_String(
        "4",                                                   // Code
        "ERR_MISSING_ARGUMENT",                                   // Name
        "Function call to \'{0}\' is missing required argument #{1}: {2}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Code 7, built from MessageInstance_String, which is declared further up. Nested classes can
     * be used anywhere in the class, so this order does not matter.
     */
    public static final MessageInstance_String ERR_PATH_DOESNT_EXIST = new MessageInstance_String(
        "7",                                                   // Code
        "ERR_PATH_DOESNT_EXIST",                                   // Name
        "Specified repository path does not exist: \'{0}\'", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for texts without placeholders. Unlike the other message classes, its toString
     * has no parameters and therefore overrides the inherited one, and its log events carry no
     * parameter array.
     */
    public static class MessageInstance extends MessageLiteral
    {
        public MessageInstance(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Its constants pass null parameters, since the texts have nothing to fill.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * Final, so subclasses cannot change it. An empty array is passed rather than null, so
         * createParameterizedText always receives an array.
         */
        public final String toString()
        {
            return createParameterizedText(new String[0]);
        }

        /**
         * No setParameters call, because there are no values to record; otherwise it matches the
         * typed variants.
         */
        public final LogEvent generateLogEvent(Throwable throwable)
        {
            String messageText = createParameterizedText(new String[0]);
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable)
        {
            logger.log(generateLogEvent(throwable));
        }

        /**
         * Logs with the logger from MIRLogger.getLogger() and no throwable.
         */
        public final void log()
        {
            log(MIRLogger.getLogger(), (Throwable) null);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger)
        {
            log(logger, (Throwable) null);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable)
        {
            log(MIRLogger.getLogger(), throwable);
        }

        /**
         * The fixed text preceded by the bracketed global code.
         */
        public final String getMessage()
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
        }


    }

 

    /**
     * Code 12 at ERROR level, with null parameters, since the text has no placeholders.
     */
    public static final MessageInstance ERR_NOT_LOGGED_IN = new MessageInstance(
        "12",                                                   // Code
        "ERR_NOT_LOGGED_IN",                                   // Name
        "User is not logged in.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

   
    /**
     * Code 14; {0} is the topic that was asked for, shown in single quotes.
     */
    public static final MessageInstance_String ERR_NO_HELP = new MessageInstance_String(
        "14",                                                   // Code
        "ERR_NO_HELP",                                   // Name
        "No help available for the specified topic: \'{0}\'", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Code 15; the rejected folder name is shown in quotes.
     */
    public static final MessageInstance_String ERR_INVALID_FOLDER_NAME = new MessageInstance_String(
        "15",                                                   // Code
        "ERR_INVALID_FOLDER_NAME",                                   // Name
        "Folder name \'{0}\' is not valid.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

   
    /**
     * Code 16, without parameters. Its wording pairs with the startRecordingCallStatistics and
     * printCallStatistics help entries near the end of the class.
     */
    public static final MessageInstance ERR_CALL_STATISTICS_WAS_NOT_RECORDED = new MessageInstance(
        "16",                                                   // Code
        "ERR_CALL_STATISTICS_WAS_NOT_RECORDED",                                   // Name
        "JavaScrip calls execution statistics was not recorded.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Code 17, without parameters; it pairs with the createTempDir help entry.
     */
    public static final MessageInstance ERR_FAILED_TO_CREATE_TEMP_DIR = new MessageInstance(
        "17",                                                   // Code
        "ERR_FAILED_TO_CREATE_TEMP_DIR",                                   // Name
        "Cannot create temporary directory.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for an int and two Strings; only the first value is converted.
     */
    public static class MessageInstance_int_String_String extends MessageLiteral
    {
        public MessageInstance_int_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * For example, toString(2, "String", "Number") passes {"2", "String", "Number"}.
         */
        public final String toString(int arg0, String arg1, String arg2)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
        }

        /**
         * The int is converted separately for the text and for the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable throwable, int arg0, String arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), arg1, arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, int arg0, String arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(int arg0, String arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, int arg0, String arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, int arg0, String arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        /**
         * The formatted text preceded by the bracketed global code.
         */
        public final String getMessage(int arg0, String arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), arg1, arg2 });
        }


    }

    /**
     * Code 18. {0} is the parameter number after a # sign, {1} the type received and {2} the type
     * expected, each quoted in the text.
     */
    public static final MessageInstance_int_String_String ERR_UNSUPPORTED_PARAM_TYPE = new MessageInstance_int_String_String(
        "18",                                                   // Code
        "ERR_UNSUPPORTED_PARAM_TYPE",                                   // Name
        "Parameter #{0} type \'{1}\' is not supported. Expected type is \'{2}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for two Strings, passed through without conversion.
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {
        public MessageInstance_String_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * For example, toString("42", "Folder") passes {"42", "Folder"}; a null in either position
         * stays null.
         */
        public final String toString(String arg0, String arg1)
        {
            return createParameterizedText(new String[] { arg0, arg1 });
        }

        /**
         * Both strings go into the text array and the parameter array as given.
         */
        public final LogEvent generateLogEvent(Throwable throwable, String arg0, String arg1)
        {
            String messageText = createParameterizedText(new String[] { arg0, arg1 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { arg0, arg1 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, String arg0, String arg1)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, String arg0, String arg1)
        {
            log(logger, (Throwable) null, arg0, arg1);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, String arg0, String arg1)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1);
        }

        /**
         * The formatted text preceded by the bracketed global code.
         */
        public final String getMessage(String arg0, String arg1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1 });
        }


    }

    /**
     * Code 19; the object Id and the type name are both plain strings.
     */
    public static final MessageInstance_String_String ERR_UNSUPPORTED_OBJECT_TYPE = new MessageInstance_String_String(
        "19",                                                   // Code
        "ERR_UNSUPPORTED_OBJECT_TYPE",                                   // Name
        "Object with ID=\'{0}\' is of unsupported type \'{1}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 20 at STATUS level, without parameters. Together with codes 21 and 23, it names the
     * steps of the exportAsScript export.
     */
    public static final MessageInstance MSG_COLLECTING_OBJECTS_FOR_EXPORT = new MessageInstance(
        "20",                                                   // Code
        "MSG_COLLECTING_OBJECTS_FOR_EXPORT",                                   // Name
        "Collecting repository objects list for exporting...", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 21, at STATUS level like code 20.
     */
    public static final MessageInstance MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT = new MessageInstance(
        "21",                                                   // Code
        "MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT",                                   // Name
        "Collecting dependent repository objects to the list for exporting...", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

  
    /**
     * Code 23, at STATUS level; {0} names the object the script is generated for.
     */
    public static final MessageInstance_String MSG_GENERATING_SCRIPT_FOR_OBJECT = new MessageInstance_String(
        "23",                                                   // Code
        "MSG_GENERATING_SCRIPT_FOR_OBJECT",                                   // Name
        "Generating script for: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 25 at ERROR level; {0} carries the error text.
     */
    public static final MessageInstance_String ERR_SCRIPT_ERROR = new MessageInstance_String(
        "25",                                                   // Code
        "ERR_SCRIPT_ERROR",                                   // Name
        "Script execution error: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for two ints followed by a String; the ints pass through String.valueOf.
     */
    public static class MessageInstance_int_int_String extends MessageLiteral
    {
        public MessageInstance_int_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * For example, toString(40, 2, "5") passes {"40", "2", "5"}.
         */
        public final String toString(int arg0, int arg1, String arg2)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
        }

        /**
         * Both ints are converted once for the text and once more for the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable throwable, int arg0, int arg1, String arg2)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, int arg0, int arg1, String arg2)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1, arg2));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(int arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, int arg0, int arg1, String arg2)
        {
            log(logger, (Throwable) null, arg0, arg1, arg2);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, int arg0, int arg1, String arg2)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1, arg2);
        }

        /**
         * The formatted text preceded by the bracketed global code.
         */
        public final String getMessage(int arg0, int arg1, String arg2)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), String.valueOf(arg1), arg2 });
        }


    }

    /**
     * Code 29 at STATUS level. The third parameter is typed String, so the caller converts the
     * reused count itself: toString(40, 2, "5") fills imported 40, failed 2, reused 5.
     */
    public static final MessageInstance_int_int_String MSG_RESTORE__FINAL_STATISTICS = new MessageInstance_int_int_String(
        "29",                                                   // Code
        "MSG_RESTORE__FINAL_STATISTICS",                                   // Name
        "Imported {0} objects; failed to import {1} models or configurations; reused {2} objects.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Code 30 at STATUS level, without parameters.
     */
    public static final MessageInstance MSG_RESTORE__SUCCESS = new MessageInstance(
        "30",                                                   // Code
        "MSG_RESTORE__SUCCESS",                                   // Name
        "Successfully restored all objects.", // Message text
        null,                            // Message text parameters
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Message type for an int and a String.
     */
    public static class MessageInstance_int_String extends MessageLiteral
    {
        public MessageInstance_int_String(
             String code, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses
            )
        {
            // Passes the values to MessageLiteral unchanged.
            super(code, name, text, parameters, level, possibleCauses);
        }

        /**
         * Same RHNO_ prefixing as the other message classes.
         */
        public String getGlobalCode()
        {
            return "RHNO_" + super.getGlobalCode();
        }

        /**
         * For example, toString(3, "1") passes {"3", "1"}.
         */
        public final String toString(int arg0, String arg1)
        {
            return createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
        }

        /**
         * The int is converted separately for the text and for the stored parameters.
         */
        public final LogEvent generateLogEvent(Throwable throwable, int arg0, String arg1)
        {
            String messageText = createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
            LogEvent logEvent = new LogEvent(messageText, getLevel(), getGlobalCode(), null);
            logEvent.setParameters(
                new String[] { String.valueOf(arg0), arg1 }
                );
            if (throwable != null)
            {
                logEvent.setStackTrace(throwable);
            }
            return logEvent;
        }

        /**
         * Every other log overload of this class ends here; a null logger throws
         * NullPointerException.
         */
        public final void log(MIRLogger logger, Throwable throwable, int arg0, String arg1)
        {
            logger.log(generateLogEvent(throwable, arg0, arg1));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with no throwable.
         */
        public final void log(int arg0, String arg1)
        {
            log(MIRLogger.getLogger(), (Throwable) null, arg0, arg1);
        }

        /**
         * For an explicit logger without an exception.
         */
        public final void log(MIRLogger logger, int arg0, String arg1)
        {
            log(logger, (Throwable) null, arg0, arg1);
        }

        /**
         * For an exception with the logger from MIRLogger.getLogger().
         */
        public final void log(Throwable throwable, int arg0, String arg1)
        {
            log(MIRLogger.getLogger(), throwable, arg0, arg1);
        }

        /**
         * The formatted text preceded by the bracketed global code.
         */
        public final String getMessage(int arg0, String arg1)
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { String.valueOf(arg0), arg1 });
        }


    }

    /**
     * Code 31 at ERROR level. The exception count is an int and the import failure count a String,
     * so the caller formats the second count.
     */
    public static final MessageInstance_int_String ERR_RESTORE__FAILURE = new MessageInstance_int_String(
        "31",                                                   // Code
        "ERR_RESTORE__FAILURE",                                   // Name
        "Restoring object had failed. {0} exceptions detected; {1} import failures detected.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 32 at STATUS level. For example, toString(3, 10, "path") fills object 3 of 10 with
     * "path" as the original object.
     */
    public static final MessageInstance_int_int_String MSG_RESTORE__RESTORING_OBJECT = new MessageInstance_int_int_String(
        "32",                                                   // Code
        "MSG_RESTORE__RESTORING_OBJECT",                                   // Name
        "Restoring object {0} of {1}. Original object: {2}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "int", ""),
            new TextLiteralParameter("1", "int", ""),
            new TextLiteralParameter("2", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

   
    /**
     * Code 33, logged at INFO rather than STATUS, unlike code 32.
     */
    public static final MessageInstance_String MSG_RESTORE__RESTORED_OBJECT = new MessageInstance_String(
        "33",                                                   // Code
        "MSG_RESTORE__RESTORED_OBJECT",                                   // Name
        "Restored object: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );
   
    /**
     * Code 34, also at INFO; it takes the same single string as code 33.
     */
    public static final MessageInstance_String MSG_RESTORE__REUSED_OBJECT = new MessageInstance_String(
        "34",                                                   // Code
        "MSG_RESTORE__REUSED_OBJECT",                                   // Name
        "Reused object: {0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "INFO",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 35 at ERROR level, without parameters.
     */
    public static final MessageInstance MSG_RESTORE__FAILED_TO_RESTORE_OBJECT = new MessageInstance(
        "35",                                                   // Code
        "MSG_RESTORE__FAILED_TO_RESTORE_OBJECT",                                   // Name
        "Failed to restore object.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
  
    /**
     * Code 36 at ERROR level, without parameters.
     */
    public static final MessageInstance ERR_FAILED_TO_RETRIEVE_VERSION = new MessageInstance(
        "36",                                                   // Code
        "ERR_FAILED_TO_RETRIEVE_VERSION",                                   // Name
        "Failed to retrieve model data.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
    /**
     * Code 37; the {0} template at ERROR level gives printError output its severity.
     */
    public static final MessageInstance_String MSG_PRINT_ERROR = new MessageInstance_String(
        "37",                                                   // Code
        "MSG_PRINT_ERROR",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

    /**
     * Code 38; the same template at WARNING level.
     */
    public static final MessageInstance_String MSG_PRINT_WARNING = new MessageInstance_String(
        "38",                                                   // Code
        "MSG_PRINT_WARNING",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );

     /**
      * Code 39; the same template at STATUS level.
      */
     public static final MessageInstance_String MSG_PRINT_STATUS = new MessageInstance_String(
        "39",                                                   // Code
        "MSG_PRINT_STATUS",                                   // Name
        "{0}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "STATUS",                                               // Log event level
        null                                                   // Possible causes
        );

    
    /**
     * Code 56 at ERROR level, without parameters.
     */
    public static final MessageInstance ERR_NOT_A_VERSION = new MessageInstance(
        "56",                                                   // Code
        "ERR_NOT_A_VERSION",                                   // Name
        "Object is not a version.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
 
 

    /**
     * Code 58 at ERROR level, without parameters.
     */
    public static final MessageInstance ERR_UNSUPPORTED_COMMAND = new MessageInstance(
        "58",                                                   // Code
        "ERR_UNSUPPORTED_COMMAND",                                   // Name
        "This command is not supported in current context.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );

  
    /**
     * Code 59 at WARNING level. The object and the failure reason are two strings.
     */
    public static final MessageInstance_String_String MSG_RESTORE__FAILED_ACL = new MessageInstance_String_String(
        "59",                                                   // Code
        "MSG_RESTORE__FAILED_ACL",                                   // Name
        "Failed to restore access rights for an object {0}. Reason: {1}", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "") },
        "WARNING",                                               // Log event level
        null                                                   // Possible causes
        );
 

    /**
     * Code 60; the Id is quoted in the text.
     */
    public static final MessageInstance_String ERR_INVALID_STORE_MODEL = new MessageInstance_String(
        "60",                                                   // Code
        "ERR_INVALID_STORE_MODEL",                                   // Name
        "Invalid store model with ID=\'{0}\'.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
 
    /**
     * Code 61; the schema name is quoted in the text.
     */
    public static final MessageInstance_String ERR_SCHEMA_NOT_FOUND = new MessageInstance_String(
        "61",                                                   // Code
        "ERR_SCHEMA_NOT_FOUND",                                   // Name
        "Cannot find schema with name \'{0}\' in the store model.", // Message text
        new TextLiteralParameter[]{                            // Message text parameters
            new TextLiteralParameter("0", "String", "") },
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );
  

    /**
     * Code 62, without parameters. The codes in this class are all distinct.
     */
    public static final MessageInstance ERR_REPRESENTED_VERSION_NOT_FOUND = new MessageInstance(
        "62",                                                   // Code
        "ERR_REPRESENTED_VERSION_NOT_FOUND",                                   // Name
        "Content does not have a published version.", // Message text
        null,                            // Message text parameters
        "ERROR",                                               // Log event level
        null                                                   // Possible causes
        );


    /**
     * Unlike the short entries, it has no leading spaces. The static block adds it first.
     */
    public static final TextInstance HELP_TITLE = new TextInstance("HELP_TITLE", "HELP_TITLE",
        "List of commands available for scripting:",
        null);
    /**
     * Short entry for help itself, added right after the title.
     */
    public static final TextInstance HELP_HELP = new TextInstance("HELP_HELP", "HELP_HELP",
        "  help -- get help on a specified function or topic.",
        null);
    /**
     * params... marks a variable number of arguments: a function, object or topic name.
     * ERR_NO_HELP has text for a topic without help.
     */
    public static final TextInstance HELP_DETAILED_HELP = new TextInstance("HELP_DETAILED_HELP", "HELP_DETAILED_HELP",
        "  help(params...) -- get help on a specified function, object or topic.",
        null);
    /**
     * Short entry for starting call statistics; printCallStatistics below reports them.
     */
    public static final TextInstance STARTRECORDINGCALLSTATISTICS_HELP = new TextInstance("STARTRECORDINGCALLSTATISTICS_HELP", "STARTRECORDINGCALLSTATISTICS_HELP",
        "  startRecordingCallStatistics -- start recording internal JavaScript calls statistics.",
        null);
    /**
     * Takes no arguments.
     */
    public static final TextInstance STARTRECORDINGCALLSTATISTICS_DETAILED_HELP = new TextInstance("STARTRECORDINGCALLSTATISTICS_DETAILED_HELP", "STARTRECORDINGCALLSTATISTICS_DETAILED_HELP",
        "startRecordingCallStatistics() -- start recording internal JavaScript calls statistics.",
        null);
    /**
     * Short entry for printCallStatistics.
     */
    public static final TextInstance PRINTCALLSTATISTICS_HELP = new TextInstance("PRINTCALLSTATISTICS_HELP", "PRINTCALLSTATISTICS_HELP",
        "  printCallStatistics -- print recorded internal JavaScript calls statistics.",
        null);
    /**
     * Takes no arguments. ERR_CALL_STATISTICS_WAS_NOT_RECORDED has text for printing without
     * having recorded.
     */
    public static final TextInstance PRINTCALLSTATISTICS_DETAILED_HELP = new TextInstance("PRINTCALLSTATISTICS_DETAILED_HELP", "PRINTCALLSTATISTICS_DETAILED_HELP",
        "printCallStatistics() -- print recorded internal JavaScript calls statistics.",
        null);
    /**
     * Short form whose detailed partner opens the long comma-separated declaration near the top;
     * the static block still adds the two together.
     */
    public static final TextInstance GETUNCAUGHTEXCEPTIONSCOUNT_HELP = new TextInstance("GETUNCAUGHTEXCEPTIONSCOUNT_HELP", "GETUNCAUGHTEXCEPTIONSCOUNT_HELP",
        "  getUncaughtExceptionsCount -- get count of exception that were not caught by JavaScript code.",
        null);
    /**
     * One of three counters, for exceptions, errors and warnings;
     * resetErrorWarningExceptionCounters sets all of them to 0.
     */
    public static final TextInstance GETERRORSCOUNT_HELP = new TextInstance("GETERRORSCOUNT_HELP", "GETERRORSCOUNT_HELP",
        "  getErrorsCount -- get count of errors reported by calling printError().",
        null);
    /**
     * Takes no arguments.
     */
    public static final TextInstance GETERRORSCOUNT_DETAILED_HELP = new TextInstance("GETERRORSCOUNT_DETAILED_HELP", "GETERRORSCOUNT_DETAILED_HELP",
        "getErrorsCount() -- get count of errors reported by calling printError().",
        null);
    /**
     * Short entry for the warning counter, which counts printWarning calls.
     */
    public static final TextInstance GETWARNINGSCOUNT_HELP = new TextInstance("GETWARNINGSCOUNT_HELP", "GETWARNINGSCOUNT_HELP",
        "  getWarningsCount -- get count of warnings reported by calling printWarning().",
        null);
    /**
     * Takes no arguments.
     */
    public static final TextInstance GETWARNINGSCOUNT_DETAILED_HELP = new TextInstance("GETWARNINGSCOUNT_DETAILED_HELP", "GETWARNINGSCOUNT_DETAILED_HELP",
        "getWarningsCount() -- get count of warnings reported by calling printWarning().",
        null);
    /**
     * Short entry for cd, which changes the current repository object that the optional *_or_path
     * arguments throughout this class default to.
     */
    public static final TextInstance CD_HELP = new TextInstance("CD_HELP", "CD_HELP",
        "  cd -- change current working repository object.",
        null);
    /**
     * path is required, and the result is the Id of the new current repository object.
     */
    public static final TextInstance CD_DETAILED_HELP = new TextInstance("CD_DETAILED_HELP", "CD_DETAILED_HELP",
        "cd(path) -- change current working repository object to one specified by path. Returns current repository object Id.",
        null);
    /**
     * Short entry for setRootToModel.
     */
    public static final TextInstance SETROOTTOMODEL_HELP = new TextInstance("SETROOTTOMODEL_HELP", "SETROOTTOMODEL_HELP",
        "  setRootToModel -- change context root to model.",
        null);
    /**
     * Accepts either a version or a content and returns the current repository object Id.
     */
    public static final TextInstance SETROOTTOMODEL_DETAILED_HELP = new TextInstance("SETROOTTOMODEL_DETAILED_HELP", "SETROOTTOMODEL_DETAILED_HELP",
        "setRootToModel(versionOrContentId_or_path) -- change context root to model represented by a version or content. Returns current repository object Id.",
        null);
    /**
     * Short entry for setRootToRepository; restoreRoot near the top changes the context back to a
     * previous state.
     */
    public static final TextInstance SETROOTTOREPOSITORY_HELP = new TextInstance("SETROOTTOREPOSITORY_HELP", "SETROOTTOREPOSITORY_HELP",
        "  setRootToRepository -- change context root to repository.",
        null);
    /**
     * Takes no arguments and returns the current object Id, like setRootToModel.
     */
    public static final TextInstance SETROOTTOREPOSITORY_DETAILED_HELP = new TextInstance("SETROOTTOREPOSITORY_DETAILED_HELP", "SETROOTTOREPOSITORY_DETAILED_HELP",
        "setRootToRepository() -- change context root to repository. Returns current repository object Id.",
        null);

    /**
     * Returns the static list itself, so a change made by a caller is seen by every RHNO instance.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    static {
        // The order of the adds, not the order of the declarations, decides the order of
        // ALL_LITERALS: title and help first, then short and detailed entries in pairs.
        ALL_LITERALS.add(HELP_TITLE);
        ALL_LITERALS.add(HELP_HELP);
        ALL_LITERALS.add(HELP_DETAILED_HELP);
        ALL_LITERALS.add(STARTRECORDINGCALLSTATISTICS_HELP);
        ALL_LITERALS.add(STARTRECORDINGCALLSTATISTICS_DETAILED_HELP);
        ALL_LITERALS.add(PRINTCALLSTATISTICS_HELP);
        ALL_LITERALS.add(PRINTCALLSTATISTICS_DETAILED_HELP);
        ALL_LITERALS.add(GETUNCAUGHTEXCEPTIONSCOUNT_HELP);
        ALL_LITERALS.add(GETUNCAUGHTEXCEPTIONSCOUNT_DETAILED_HELP);
        ALL_LITERALS.add(GETERRORSCOUNT_HELP);
        ALL_LITERALS.add(GETERRORSCOUNT_DETAILED_HELP);
        ALL_LITERALS.add(GETWARNINGSCOUNT_HELP);
        ALL_LITERALS.add(GETWARNINGSCOUNT_DETAILED_HELP);
        // The reset entries are declared in the top block but added here, next to the counter
        // entries they clear.
        ALL_LITERALS.add(RESETERRORWARNINGEXCEPTIONCOUNTERS_HELP);
        ALL_LITERALS.add(RESETERRORWARNINGEXCEPTIONCOUNTERS_DETAILED_HELP);
        // cd and the root-changing entries follow, the context commands grouped together.
        ALL_LITERALS.add(CD_HELP);
        ALL_LITERALS.add(CD_DETAILED_HELP);
        ALL_LITERALS.add(SETROOTTOMODEL_HELP);
        ALL_LITERALS.add(SETROOTTOMODEL_DETAILED_HELP);
        ALL_LITERALS.add(SETROOTTOREPOSITORY_HELP);
        ALL_LITERALS.add(SETROOTTOREPOSITORY_DETAILED_HELP);
        ALL_LITERALS.add(RESTOREROOT_HELP);
        ALL_LITERALS.add(RESTOREROOT_DETAILED_HELP);
        ALL_LITERALS.add(GETSESSION_HELP);
        ALL_LITERALS.add(GETSESSION_DETAILED_HELP);
        ALL_LITERALS.add(GETSERVICES_HELP);
        ALL_LITERALS.add(GETSERVICES_DETAILED_HELP);
        ALL_LITERALS.add(PRINTERROR_HELP);
        ALL_LITERALS.add(PRINTERROR_DETAILED_HELP);
        ALL_LITERALS.add(PRINTWARNING_HELP);
        ALL_LITERALS.add(PRINTWARNING_DETAILED_HELP);
        ALL_LITERALS.add(PRINTSTATUS_HELP);
        ALL_LITERALS.add(PRINTSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(PRINT_HELP);
        ALL_LITERALS.add(PRINT_DETAILED_HELP);
        ALL_LITERALS.add(GETPATH_HELP);
        ALL_LITERALS.add(GETPATH_DETAILED_HELP);
        ALL_LITERALS.add(LS_HELP);
        ALL_LITERALS.add(LS_DETAILED_HELP);
        ALL_LITERALS.add(HASCONTENT_HELP);
        ALL_LITERALS.add(HASCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATEFOLDER_HELP);
        ALL_LITERALS.add(CREATEFOLDER_DETAILED_HELP);
        ALL_LITERALS.add(CREATEEXTERNALCONTENT_HELP);
        ALL_LITERALS.add(CREATEEXTERNALCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATEDOCUMENTABLECONTENT_HELP);
        ALL_LITERALS.add(CREATEDOCUMENTABLECONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATEGLOSSARYCONTENT_HELP);
        ALL_LITERALS.add(CREATEGLOSSARYCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATEDATAMAPPINGCONTENT_HELP);
        ALL_LITERALS.add(CREATEDATAMAPPINGCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATELOGICALDATAMAPPINGCONTENT_HELP);
        ALL_LITERALS.add(CREATELOGICALDATAMAPPINGCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATEPHYSICALDATAMAPPINGCONTENT_HELP);
        ALL_LITERALS.add(CREATEPHYSICALDATAMAPPINGCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATESEMANTICMAPPINGCONTENT_HELP);
        ALL_LITERALS.add(CREATESEMANTICMAPPINGCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATECONFIGURATIONCONTENT_HELP);
        ALL_LITERALS.add(CREATECONFIGURATIONCONTENT_DETAILED_HELP);
        ALL_LITERALS.add(CREATECONFIGURATIONVERSION_HELP);
        ALL_LITERALS.add(CREATECONFIGURATIONVERSION_DETAILED_HELP);
        ALL_LITERALS.add(COPYCONFIGURATIONVERSION_HELP);
        ALL_LITERALS.add(COPYCONFIGURATIONVERSION_DETAILED_HELP);
        ALL_LITERALS.add(ADDTOCONFIGURATION_HELP);
        ALL_LITERALS.add(ADDTOCONFIGURATION_DETAILED_HELP);
        ALL_LITERALS.add(RESOLVECONNECTION_HELP);
        ALL_LITERALS.add(RESOLVECONNECTION_DETAILED_HELP);
        ALL_LITERALS.add(LISTCONFIGURATION_HELP);
        ALL_LITERALS.add(LISTCONFIGURATION_DETAILED_HELP);
        ALL_LITERALS.add(DELETEOBJECT_HELP);
        ALL_LITERALS.add(DELETEOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(GETTYPE_HELP);
        ALL_LITERALS.add(GETTYPE_DETAILED_HELP);
        ALL_LITERALS.add(GETATTRIBUTE_HELP);
        ALL_LITERALS.add(GETATTRIBUTE_DETAILED_HELP);
        ALL_LITERALS.add(SETATTRIBUTE_HELP);
        ALL_LITERALS.add(SETATTRIBUTE_DETAILED_HELP);
        // LINK_HELP closes the comma-separated declaration while LINK_DETAILED_HELP stands alone;
        // adding them together keeps the pair adjacent.
        ALL_LITERALS.add(LINK_HELP);
        ALL_LITERALS.add(LINK_DETAILED_HELP);
        ALL_LITERALS.add(UNLINK_HELP);
        ALL_LITERALS.add(UNLINK_DETAILED_HELP);
        ALL_LITERALS.add(LISTOBJECTS_HELP);
        ALL_LITERALS.add(LISTOBJECTS_DETAILED_HELP);
        ALL_LITERALS.add(CREATEUDP_HELP);
        ALL_LITERALS.add(CREATEUDP_DETAILED_HELP);
        ALL_LITERALS.add(DELETEUDP_HELP);
        ALL_LITERALS.add(DELETEUDP_DETAILED_HELP);
        ALL_LITERALS.add(GETUDPID_HELP);
        ALL_LITERALS.add(GETUDPID_DETAILED_HELP);
        ALL_LITERALS.add(GETUDP_HELP);
        ALL_LITERALS.add(GETUDP_DETAILED_HELP);
        ALL_LITERALS.add(SETUDP_HELP);
        ALL_LITERALS.add(SETUDP_DETAILED_HELP);
        ALL_LITERALS.add(GETNAME_HELP);
        ALL_LITERALS.add(GETNAME_DETAILED_HELP);
        ALL_LITERALS.add(SETNAME_HELP);
        ALL_LITERALS.add(SETNAME_DETAILED_HELP);
        ALL_LITERALS.add(GETDESCRIPTION_HELP);
        ALL_LITERALS.add(GETDESCRIPTION_DETAILED_HELP);
        ALL_LITERALS.add(SETDESCRIPTION_HELP);
        ALL_LITERALS.add(SETDESCRIPTION_DETAILED_HELP);
        ALL_LITERALS.add(GETNATIVEID_HELP);
        ALL_LITERALS.add(GETNATIVEID_DETAILED_HELP);
        ALL_LITERALS.add(GETNATIVETYPE_HELP);
        ALL_LITERALS.add(GETNATIVETYPE_DETAILED_HELP);
        ALL_LITERALS.add(GETPUBLISHEDVERSION_HELP);
        ALL_LITERALS.add(GETPUBLISHEDVERSION_DETAILED_HELP);
        ALL_LITERALS.add(SETPUBLISHEDVERSION_HELP);
        ALL_LITERALS.add(SETPUBLISHEDVERSION_DETAILED_HELP);
        ALL_LITERALS.add(LOADPROPERTIES_HELP);
        ALL_LITERALS.add(LOADPROPERTIES_DETAILED_HELP);
        ALL_LITERALS.add(EXEC_HELP);
        ALL_LITERALS.add(EXEC_DETAILED_HELP);
        ALL_LITERALS.add(GETID_HELP);
        ALL_LITERALS.add(GETID_DETAILED_HELP);
        ALL_LITERALS.add(GETMIMBHOMEDIR_HELP);
        ALL_LITERALS.add(GETMIMBHOMEDIR_DETAILED_HELP);
        ALL_LITERALS.add(SETMIMBHOMEDIR_HELP);
        ALL_LITERALS.add(SETMIMBHOMEDIR_DETAILED_HELP);
        ALL_LITERALS.add(RUNLOCALMIMB_HELP);
        ALL_LITERALS.add(RUNLOCALMIMB_DETAILED_HELP);
        ALL_LITERALS.add(RUNREMOTEMIMB_HELP);
        ALL_LITERALS.add(RUNREMOTEMIMB_DETAILED_HELP);
        ALL_LITERALS.add(STARTREMOTEMIMB_HELP);
        ALL_LITERALS.add(STARTREMOTEMIMB_DETAILED_HELP);
        ALL_LITERALS.add(GETMIMBEXECUTIONSTATUS_HELP);
        ALL_LITERALS.add(GETMIMBEXECUTIONSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(STOPMIMBEXECUTION_HELP);
        ALL_LITERALS.add(STOPMIMBEXECUTION_DETAILED_HELP);
        ALL_LITERALS.add(GETLOGEVENTS_HELP);
        ALL_LITERALS.add(GETLOGEVENTS_DETAILED_HELP);
        ALL_LITERALS.add(PURGELOGEVENTS_HELP);
        ALL_LITERALS.add(PURGELOGEVENTS_DETAILED_HELP);
        ALL_LITERALS.add(RETRIEVE_HELP);
        ALL_LITERALS.add(RETRIEVE_DETAILED_HELP);
        ALL_LITERALS.add(MOVE_HELP);
        ALL_LITERALS.add(MOVE_DETAILED_HELP);
        ALL_LITERALS.add(SEARCH_HELP);
        ALL_LITERALS.add(SEARCH_DETAILED_HELP);
        ALL_LITERALS.add(EMAIL_HELP);
        ALL_LITERALS.add(EMAIL_DETAILED_HELP);
        ALL_LITERALS.add(CALL_HELP);
        ALL_LITERALS.add(CALL_DETAILED_HELP);
        ALL_LITERALS.add(GETSCRIPTFILEPATH_HELP);
        ALL_LITERALS.add(GETSCRIPTFILEPATH_DETAILED_HELP);
        ALL_LITERALS.add(GETSCRIPTFILEDIRECTORY_HELP);
        ALL_LITERALS.add(GETSCRIPTFILEDIRECTORY_DETAILED_HELP);
        ALL_LITERALS.add(USEINFOFORSTATUS_HELP);
        ALL_LITERALS.add(USEINFOFORSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(COPYMAPPING_HELP);
        ALL_LITERALS.add(COPYMAPPING_DETAILED_HELP);
        ALL_LITERALS.add(GETREPRESENTEDVERSION_HELP);
        ALL_LITERALS.add(GETREPRESENTEDVERSION_DETAILED_HELP);
        ALL_LITERALS.add(GETMODELOBJECTVERSION_HELP);
        ALL_LITERALS.add(GETMODELOBJECTVERSION_DETAILED_HELP);
        ALL_LITERALS.add(COMPAREOBJECTS_HELP);
        ALL_LITERALS.add(COMPAREOBJECTS_DETAILED_HELP);
        ALL_LITERALS.add(COMPAREMODELS_HELP);
        ALL_LITERALS.add(COMPAREMODELS_DETAILED_HELP);
        ALL_LITERALS.add(ADDATTACHMENT_HELP);
        ALL_LITERALS.add(ADDATTACHMENT_DETAILED_HELP);
        ALL_LITERALS.add(GETATTACHMENT_HELP);
        ALL_LITERALS.add(GETATTACHMENT_DETAILED_HELP);
        ALL_LITERALS.add(ADDCOMMENT_HELP);
        ALL_LITERALS.add(ADDCOMMENT_DETAILED_HELP);
        ALL_LITERALS.add(EDITCOMMENT_HELP);
        ALL_LITERALS.add(EDITCOMMENT_DETAILED_HELP);
        ALL_LITERALS.add(SETCOMMENTSTATUS_HELP);
        ALL_LITERALS.add(SETCOMMENTSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(SETCOMMENTIMPORTANCE_HELP);
        ALL_LITERALS.add(SETCOMMENTIMPORTANCE_DETAILED_HELP);
        ALL_LITERALS.add(LISTCOMMENTS_HELP);
        ALL_LITERALS.add(LISTCOMMENTS_DETAILED_HELP);
        ALL_LITERALS.add(DELETECOMMENT_HELP);
        ALL_LITERALS.add(DELETECOMMENT_DETAILED_HELP);
        ALL_LITERALS.add(ADDLABEL_HELP);
        ALL_LITERALS.add(ADDLABEL_DETAILED_HELP);
        ALL_LITERALS.add(LISTLABELS_HELP);
        ALL_LITERALS.add(LISTLABELS_DETAILED_HELP);
        ALL_LITERALS.add(LISTLABELEDOBJECTS_HELP);
        ALL_LITERALS.add(LISTLABELEDOBJECTS_DETAILED_HELP);
        ALL_LITERALS.add(REMOVELABEL_HELP);
        ALL_LITERALS.add(REMOVELABEL_DETAILED_HELP);
        ALL_LITERALS.add(ARCHIVEVERSION_HELP);
        ALL_LITERALS.add(ARCHIVEVERSION_DETAILED_HELP);
        ALL_LITERALS.add(LISTCONFIGURATIONVERSIONS_HELP);
        ALL_LITERALS.add(LISTCONFIGURATIONVERSIONS_DETAILED_HELP);
        ALL_LITERALS.add(SETLOGLEVEL_HELP);
        ALL_LITERALS.add(SETLOGLEVEL_DETAILED_HELP);
        ALL_LITERALS.add(UPDATEOPERATIONSTATUS_HELP);
        ALL_LITERALS.add(UPDATEOPERATIONSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(ABORTOPERATION_HELP);
        ALL_LITERALS.add(ABORTOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(PURGEOPERATION_HELP);
        ALL_LITERALS.add(PURGEOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(LISTOPERATIONS_HELP);
        ALL_LITERALS.add(LISTOPERATIONS_DETAILED_HELP);
        ALL_LITERALS.add(LISTOBJECTEVENTOPERATIONS_HELP);
        ALL_LITERALS.add(LISTOBJECTEVENTOPERATIONS_DETAILED_HELP);
        ALL_LITERALS.add(LISTSCHEDULEDOPERATIONS_HELP);
        ALL_LITERALS.add(LISTSCHEDULEDOPERATIONS_DETAILED_HELP);
        ALL_LITERALS.add(CREATETEMPFILE_HELP);
        ALL_LITERALS.add(CREATETEMPFILE_DETAILED_HELP);
        ALL_LITERALS.add(CREATETEMPDIR_HELP);
        ALL_LITERALS.add(CREATETEMPDIR_DETAILED_HELP);
        ALL_LITERALS.add(DELETEFILE_HELP);
        ALL_LITERALS.add(DELETEFILE_DETAILED_HELP);
        ALL_LITERALS.add(DELETEDIR_HELP);
        ALL_LITERALS.add(DELETEDIR_DETAILED_HELP);
        ALL_LITERALS.add(LISTINTEGRATIONSERVERS_HELP);
        ALL_LITERALS.add(LISTINTEGRATIONSERVERS_DETAILED_HELP);
        ALL_LITERALS.add(CREATEINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(CREATEINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(UPDATEINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(UPDATEINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(DELETEINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(DELETEINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(SETDEFAULTINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(SETDEFAULTINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(GETDEFAULTINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(GETDEFAULTINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(ASSIGNINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(ASSIGNINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(GETASSIGNEDINTEGRATIONSERVER_HELP);
        ALL_LITERALS.add(GETASSIGNEDINTEGRATIONSERVER_DETAILED_HELP);
        ALL_LITERALS.add(GETOPERATIONSTATUS_HELP);
        ALL_LITERALS.add(GETOPERATIONSTATUS_DETAILED_HELP);
        ALL_LITERALS.add(GETOPERATIONOBJECT_HELP);
        ALL_LITERALS.add(GETOPERATIONOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(SAVEMODELIMPORTOPERATIONPARAMETERS_HELP);
        ALL_LITERALS.add(SAVEMODELIMPORTOPERATIONPARAMETERS_DETAILED_HELP);
        ALL_LITERALS.add(STARTMODELEXPORTOPERATION_HELP);
        ALL_LITERALS.add(STARTMODELEXPORTOPERATION_DETAILED_HELP);
        // The RHNO.TextInstance constants are added like the unqualified ones, since both are the
        // same type.
        ALL_LITERALS.add(STARTMODELEXPORTXMIOPERATION_HELP);
        ALL_LITERALS.add(STARTMODELEXPORTXMIOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTMODELIMPORTOPERATION_HELP);
        ALL_LITERALS.add(STARTMODELIMPORTOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTMODELIMPORTXMIOPERATION_HELP);
        ALL_LITERALS.add(STARTMODELIMPORTXMIOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTRESTOREMODELOPERATION_HELP);
        ALL_LITERALS.add(STARTRESTOREMODELOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONIMPORTXMIOPERATION_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTEXPORTMAPPINGASEXCEL_HELP);
        ALL_LITERALS.add(STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP);
        ALL_LITERALS.add(STARTIMPORTMAPPINGFROMEXCEL_HELP);
        ALL_LITERALS.add(STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP);
        ALL_LITERALS.add(STARTUSERDEFINEDSERVERSCRIPT_HELP);
        ALL_LITERALS.add(STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP);
        ALL_LITERALS.add(STARTIMPORTLDAPUSERSOPERATION_HELP);
        ALL_LITERALS.add(STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTDATABASEMAINTENANCE_HELP);
        ALL_LITERALS.add(STARTDATABASEMAINTENANCE_DETAILED_HELP);
        ALL_LITERALS.add(STARTREPOSITORYIMPORT_HELP);
        ALL_LITERALS.add(STARTREPOSITORYIMPORT_DETAILED_HELP);
        ALL_LITERALS.add(STARTREPOSITORYEXPORT_HELP);
        ALL_LITERALS.add(STARTREPOSITORYEXPORT_DETAILED_HELP);
        ALL_LITERALS.add(STARTDATALINEAGESPECSEXPORT_HELP);
        ALL_LITERALS.add(STARTDATALINEAGESPECSEXPORT_DETAILED_HELP);
        ALL_LITERALS.add(STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP);
        ALL_LITERALS.add(STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP);
        ALL_LITERALS.add(STARTREPORTSTITCHINGSPECSEXPORT_HELP);
        ALL_LITERALS.add(STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP);
        ALL_LITERALS.add(ISABORTREQUESTED_HELP);
        ALL_LITERALS.add(ISABORTREQUESTED_DETAILED_HELP);
        ALL_LITERALS.add(LISTUSERDEFINEDSERVERSCRIPTS_HELP);
        ALL_LITERALS.add(LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP);
        ALL_LITERALS.add(WAITOPERATIONCOMPLETION_HELP);
        ALL_LITERALS.add(WAITOPERATIONCOMPLETION_DETAILED_HELP);
        ALL_LITERALS.add(EXPORTMAPPINGASMODEL_HELP);
        ALL_LITERALS.add(EXPORTMAPPINGASMODEL_DETAILED_HELP);
        ALL_LITERALS.add(IMPORTMODELASMAPPING_HELP);
        ALL_LITERALS.add(IMPORTMODELASMAPPING_DETAILED_HELP);
        ALL_LITERALS.add(LISTUSERGROUPS_HELP);
        ALL_LITERALS.add(LISTUSERGROUPS_DETAILED_HELP);
        ALL_LITERALS.add(LISTUSERS_HELP);
        ALL_LITERALS.add(LISTUSERS_DETAILED_HELP);
        ALL_LITERALS.add(GETUSERGROUP_HELP);
        ALL_LITERALS.add(GETUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(GETUSER_HELP);
        ALL_LITERALS.add(GETUSER_DETAILED_HELP);
        ALL_LITERALS.add(CREATEUSERGROUP_HELP);
        ALL_LITERALS.add(CREATEUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(CREATEUSER_HELP);
        ALL_LITERALS.add(CREATEUSER_DETAILED_HELP);
        ALL_LITERALS.add(UPDATEUSERGROUP_HELP);
        ALL_LITERALS.add(UPDATEUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(ASSIGNUSERGROUP_HELP);
        ALL_LITERALS.add(ASSIGNUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(REMOVEUSERGROUP_HELP);
        ALL_LITERALS.add(REMOVEUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(UPDATEUSER_HELP);
        ALL_LITERALS.add(UPDATEUSER_DETAILED_HELP);
        ALL_LITERALS.add(SETUSERGROUPDEFAULTCONFIGURATION_HELP);
        ALL_LITERALS.add(SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP);
        ALL_LITERALS.add(DELETEUSERGROUP_HELP);
        ALL_LITERALS.add(DELETEUSERGROUP_DETAILED_HELP);
        ALL_LITERALS.add(DELETEUSER_HELP);
        ALL_LITERALS.add(DELETEUSER_DETAILED_HELP);
        ALL_LITERALS.add(ISADMIN_HELP);
        ALL_LITERALS.add(ISADMIN_DETAILED_HELP);
        // The access checks, declared in their own block lower down, are added right after the
        // user management entries.
        ALL_LITERALS.add(CANVIEWOBJECT_HELP);
        ALL_LITERALS.add(CANVIEWOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(CANUPDATEOBJECT_HELP);
        ALL_LITERALS.add(CANUPDATEOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(CANADMINOBJECT_HELP);
        ALL_LITERALS.add(CANADMINOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(GETPERMISSION_HELP);
        ALL_LITERALS.add(GETPERMISSION_DETAILED_HELP);
        ALL_LITERALS.add(GETACLS_HELP);
        ALL_LITERALS.add(GETACLS_DETAILED_HELP);
        ALL_LITERALS.add(SETACLS_HELP);
        ALL_LITERALS.add(SETACLS_DETAILED_HELP);
        ALL_LITERALS.add(SETPERMISSION_HELP);
        ALL_LITERALS.add(SETPERMISSION_DETAILED_HELP);
        ALL_LITERALS.add(EXPORTASSCRIPT_HELP);
        ALL_LITERALS.add(EXPORTASSCRIPT_DETAILED_HELP);
        ALL_LITERALS.add(SCHEDULEHARVESTING_HELP);
        ALL_LITERALS.add(SCHEDULEHARVESTING_DETAILED_HELP);
        ALL_LITERALS.add(GETHARVESTINGSCHEDULE_HELP);
        ALL_LITERALS.add(GETHARVESTINGSCHEDULE_DETAILED_HELP);
        ALL_LITERALS.add(LISTHARVESTINGSCHEDULES_HELP);
        ALL_LITERALS.add(LISTHARVESTINGSCHEDULES_DETAILED_HELP);
        ALL_LITERALS.add(SCHEDULESCRIPT_HELP);
        ALL_LITERALS.add(SCHEDULESCRIPT_DETAILED_HELP);
        ALL_LITERALS.add(UPDATESCHEDULEDSCRIPT_HELP);
        ALL_LITERALS.add(UPDATESCHEDULEDSCRIPT_DETAILED_HELP);
        ALL_LITERALS.add(DELETESCHEDULEDSCRIPT_HELP);
        ALL_LITERALS.add(DELETESCHEDULEDSCRIPT_DETAILED_HELP);
        ALL_LITERALS.add(LISTSCHEDULEDEVENTS_HELP);
        ALL_LITERALS.add(LISTSCHEDULEDEVENTS_DETAILED_HELP);
        ALL_LITERALS.add(GETAUDITEVENTS_HELP);
        ALL_LITERALS.add(GETAUDITEVENTS_DETAILED_HELP);
        ALL_LITERALS.add(CREATECATEGORY_HELP);
        ALL_LITERALS.add(CREATECATEGORY_DETAILED_HELP);
        ALL_LITERALS.add(CREATETERM_HELP);
        ALL_LITERALS.add(CREATETERM_DETAILED_HELP);
        ALL_LITERALS.add(CREATEDOMAIN_HELP);
        ALL_LITERALS.add(CREATEDOMAIN_DETAILED_HELP);
        ALL_LITERALS.add(LISTTERMRELATIONSHIP_HELP);
        ALL_LITERALS.add(LISTTERMRELATIONSHIP_DETAILED_HELP);
        ALL_LITERALS.add(ADDSYNONYM_HELP);
        ALL_LITERALS.add(ADDSYNONYM_DETAILED_HELP);
        ALL_LITERALS.add(REMOVESYNONYM_HELP);
        ALL_LITERALS.add(REMOVESYNONYM_DETAILED_HELP);
        ALL_LITERALS.add(LISTSYNONYMS_HELP);
        ALL_LITERALS.add(LISTSYNONYMS_DETAILED_HELP);
        ALL_LITERALS.add(SETPREFERREDSYNONYM_HELP);
        ALL_LITERALS.add(SETPREFERREDSYNONYM_DETAILED_HELP);
        ALL_LITERALS.add(RESOLVEMAPPINGCONNECTION_HELP);
        ALL_LITERALS.add(RESOLVEMAPPINGCONNECTION_DETAILED_HELP);
        ALL_LITERALS.add(LISTMAPPINGCONNECTIONS_HELP);
        ALL_LITERALS.add(LISTMAPPINGCONNECTIONS_DETAILED_HELP);
        ALL_LITERALS.add(STARTGLOSSARYIMPORTOPERATION_HELP);
        ALL_LITERALS.add(STARTGLOSSARYIMPORTOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTGLOSSARYIMPORTFROMMODELOPERATION_HELP);
        ALL_LITERALS.add(STARTGLOSSARYIMPORTFROMMODELOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(CREATEGLOSSARYVERSION_HELP);
        ALL_LITERALS.add(CREATEGLOSSARYVERSION_DETAILED_HELP);
        ALL_LITERALS.add(EXPORTGLOSSARYOBJECTSCSV_HELP);
        ALL_LITERALS.add(EXPORTGLOSSARYOBJECTSCSV_DETAILED_HELP);
        ALL_LITERALS.add(IMPORTGLOSSARYOBJECTSCSV_HELP);
        ALL_LITERALS.add(IMPORTGLOSSARYOBJECTSCSV_DETAILED_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONVALIDATIONOPERATION_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONVALIDATIONOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONUPDATEOPERATION_HELP);
        ALL_LITERALS.add(STARTCONFIGURATIONUPDATEOPERATION_DETAILED_HELP);
        ALL_LITERALS.add(BACKUPDIAGRAM_HELP);
        ALL_LITERALS.add(BACKUPDIAGRAM_DETAILED_HELP);
        ALL_LITERALS.add(RESTOREDIAGRAM_HELP);
        ALL_LITERALS.add(RESTOREDIAGRAM_DETAILED_HELP);
        ALL_LITERALS.add(RESOLVEMAPPINGCONNECTIONS_HELP);
        ALL_LITERALS.add(RESOLVEMAPPINGCONNECTIONS_DETAILED_HELP);
        // The later entries are added in declaration order through
        // REVOKESECURITYROLE_DETAILED_HELP.
        ALL_LITERALS.add(STARTCOPYDOCUMENTATION_HELP);
        ALL_LITERALS.add(STARTCOPYDOCUMENTATION_DETAILED_HELP);
        ALL_LITERALS.add(DELETEEDITABLEOBJECT_HELP);
        ALL_LITERALS.add(DELETEEDITABLEOBJECT_DETAILED_HELP);
        ALL_LITERALS.add(CREATECANDIDATETABLE_HELP);
        ALL_LITERALS.add(CREATECANDIDATETABLE_DETAILED_HELP);
        ALL_LITERALS.add(CREATECANDIDATECOLUMN_HELP);
        ALL_LITERALS.add(CREATECANDIDATECOLUMN_DETAILED_HELP);
        ALL_LITERALS.add(SETPHYSICALNAME_HELP);
        ALL_LITERALS.add(SETPHYSICALNAME_DETAILED_HELP);
        ALL_LITERALS.add(SETTYPE_HELP);
        ALL_LITERALS.add(SETTYPE_DETAILED_HELP);
        ALL_LITERALS.add(SETGLOSSARY_HELP);
        ALL_LITERALS.add(SETGLOSSARY_DETAILED_HELP);
        ALL_LITERALS.add(GETGLOSSARY_HELP);
        ALL_LITERALS.add(GETGLOSSARY_DETAILED_HELP);
        ALL_LITERALS.add(REMOVEGLOSSARY_HELP);
        ALL_LITERALS.add(REMOVEGLOSSARY_DETAILED_HELP);
        ALL_LITERALS.add(SETTERM_HELP);
        ALL_LITERALS.add(SETTERM_DETAILED_HELP);
        ALL_LITERALS.add(GETTERM_HELP);
        ALL_LITERALS.add(GETTERM_DETAILED_HELP);
        ALL_LITERALS.add(REMOVETERM_HELP);
        ALL_LITERALS.add(REMOVETERM_DETAILED_HELP);
        ALL_LITERALS.add(SETDOMAIN_HELP);
        ALL_LITERALS.add(SETDOMAIN_DETAILED_HELP);
        ALL_LITERALS.add(GETDOMAIN_HELP);
        ALL_LITERALS.add(GETDOMAIN_DETAILED_HELP);
        ALL_LITERALS.add(REMOVEDOMAIN_HELP);
        ALL_LITERALS.add(REMOVEDOMAIN_DETAILED_HELP);
        ALL_LITERALS.add(STARTAPPLYNAMINGSTANDARDS_HELP);
        ALL_LITERALS.add(STARTAPPLYNAMINGSTANDARDS_DETAILED_HELP);
        ALL_LITERALS.add(STARTGENERATENAMINGSTANDARDS_HELP);
        ALL_LITERALS.add(STARTGENERATENAMINGSTANDARDS_DETAILED_HELP);
        ALL_LITERALS.add(SETNAMINGSTANDARDS_HELP);
        ALL_LITERALS.add(SETNAMINGSTANDARDS_DETAILED_HELP);
        ALL_LITERALS.add(HASNAMINGSTANDARDS_HELP);
        ALL_LITERALS.add(HASNAMINGSTANDARDS_DETAILED_HELP);
        ALL_LITERALS.add(DELETENAMINGSTANDARDS_HELP);
        ALL_LITERALS.add(DELETENAMINGSTANDARDS_DETAILED_HELP);
        ALL_LITERALS.add(GETBUSINESSAREA_HELP);
        ALL_LITERALS.add(GETBUSINESSAREA_DETAILED_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITIES_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITIES_DETAILED_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITIESCOUNT_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITIESCOUNT_DETAILED_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITYCHILDREN_HELP);
        ALL_LITERALS.add(LISTBUSINESSENTITYCHILDREN_DETAILED_HELP);
        ALL_LITERALS.add(TESTDATASOURCE_HELP);
        ALL_LITERALS.add(TESTDATASOURCE_DETAILED_HELP);
        ALL_LITERALS.add(ISDATAPREVIEWENABLED_HELP);
        ALL_LITERALS.add(ISDATAPREVIEWENABLED_DETAILED_HELP);
        ALL_LITERALS.add(CANVIEWDATA_HELP);
        ALL_LITERALS.add(CANVIEWDATA_DETAILED_HELP);
        ALL_LITERALS.add(GETDATAPREVIEWSETTINGS_HELP);
        ALL_LITERALS.add(GETDATAPREVIEWSETTINGS_DETAILED_HELP);
        ALL_LITERALS.add(UPDATEDATAPREVIEWSETTINGS_HELP);
        ALL_LITERALS.add(UPDATEDATAPREVIEWSETTINGS_DETAILED_HELP);
        ALL_LITERALS.add(VIEWDATA_HELP);
        ALL_LITERALS.add(VIEWDATA_DETAILED_HELP);
        ALL_LITERALS.add(VIEWDATAASCSV_HELP);
        ALL_LITERALS.add(VIEWDATAASCSV_DETAILED_HELP);
        ALL_LITERALS.add(GETDATAPACKAGINGHIERARCHY_HELP);
        ALL_LITERALS.add(GETDATAPACKAGINGHIERARCHY_DETAILED_HELP);
        ALL_LITERALS.add(TESTSTITCHING_HELP);
        ALL_LITERALS.add(TESTSTITCHING_DETAILED_HELP);
        ALL_LITERALS.add(SETBACKUPVERSION_HELP);
        ALL_LITERALS.add(SETBACKUPVERSION_DETAILED_HELP);
        ALL_LITERALS.add(LOGOUT_HELP);
        ALL_LITERALS.add(LOGOUT_DETAILED_HELP);
        ALL_LITERALS.add(LOGIN_HELP);
        ALL_LITERALS.add(LOGIN_DETAILED_HELP);
        ALL_LITERALS.add(GETTECHNICALENTITYBYPATH_HELP);
        ALL_LITERALS.add(GETTECHNICALENTITYBYPATH_DETAILED_HELP);
        ALL_LITERALS.add(GRANTSECURITYROLE_HELP);
        ALL_LITERALS.add(GRANTSECURITYROLE_DETAILED_HELP);
        ALL_LITERALS.add(REVOKESECURITYROLE_HELP);
        ALL_LITERALS.add(REVOKESECURITYROLE_DETAILED_HELP);

        // Messages come after all help texts. MessageLiteral subclasses fit into this TextLiteral
        // list, as the compiler checks for each add.
        ALL_LITERALS.add(ERR_JSCRIPT_ERROR);
        ALL_LITERALS.add(WRN_JSCRIPT_WARNING);
        ALL_LITERALS.add(MSG_PRINT);
        ALL_LITERALS.add(ERR_MISSING_ARGUMENT);
        ALL_LITERALS.add(ERR_PATH_DOESNT_EXIST);
        ALL_LITERALS.add(ERR_NOT_LOGGED_IN);
        ALL_LITERALS.add(ERR_NO_HELP);
        ALL_LITERALS.add(ERR_INVALID_FOLDER_NAME);
        ALL_LITERALS.add(ERR_CALL_STATISTICS_WAS_NOT_RECORDED);
        ALL_LITERALS.add(ERR_FAILED_TO_CREATE_TEMP_DIR);
        ALL_LITERALS.add(ERR_UNSUPPORTED_PARAM_TYPE);
        ALL_LITERALS.add(ERR_UNSUPPORTED_OBJECT_TYPE);
        ALL_LITERALS.add(MSG_COLLECTING_OBJECTS_FOR_EXPORT);
        ALL_LITERALS.add(MSG_ADDING_DEPENDENT_OBJECTS_FOR_EXPORT);
        ALL_LITERALS.add(MSG_GENERATING_SCRIPT_FOR_OBJECT);
        ALL_LITERALS.add(ERR_SCRIPT_ERROR);
        // The restore messages are added in code order, 29 through 35.
        ALL_LITERALS.add(MSG_RESTORE__FINAL_STATISTICS);
        ALL_LITERALS.add(MSG_RESTORE__SUCCESS);
        ALL_LITERALS.add(ERR_RESTORE__FAILURE);
        ALL_LITERALS.add(MSG_RESTORE__RESTORING_OBJECT);
        ALL_LITERALS.add(MSG_RESTORE__RESTORED_OBJECT);
        ALL_LITERALS.add(MSG_RESTORE__REUSED_OBJECT);
        ALL_LITERALS.add(MSG_RESTORE__FAILED_TO_RESTORE_OBJECT);
        ALL_LITERALS.add(ERR_FAILED_TO_RETRIEVE_VERSION);
        ALL_LITERALS.add(MSG_PRINT_ERROR);
        ALL_LITERALS.add(MSG_PRINT_WARNING);
        ALL_LITERALS.add(MSG_PRINT_STATUS);
        ALL_LITERALS.add(ERR_NOT_A_VERSION);
        ALL_LITERALS.add(ERR_UNSUPPORTED_COMMAND);
        ALL_LITERALS.add(MSG_RESTORE__FAILED_ACL);
        ALL_LITERALS.add(ERR_INVALID_STORE_MODEL);
        ALL_LITERALS.add(ERR_SCHEMA_NOT_FOUND);
        ALL_LITERALS.add(ERR_REPRESENTED_VERSION_NOT_FOUND);

        // Runs after every add above, so the list listAllTextLiterals returns is complete by the
        // time loadLocalizations runs on this fresh instance.
        new RHNO().loadLocalizations();
    }
}
