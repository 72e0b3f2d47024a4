package MITI.messages.MIRRhino;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/*
 * Holds static text literal constants, each a help entry for a scripted repository
 * operation or user-management command, plus the nested TextInstance type used to create them.
 */
public class RHNO extends TextLiteralsCollection
{
  /**
   * Entries come in pairs, one pair per command. The _HELP text starts with two spaces and gives
   * only the command name and a one-line summary. The _DETAILED_HELP text starts at column zero
   * with the full call signature. In every entry the name and key arguments are the same string as
   * the field name, so renaming a field means changing both strings to keep that pattern.
   */
  public static final RHNO.TextInstance STARTMODELEXPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELEXPORTXMIOPERATION_HELP", "STARTMODELEXPORTXMIOPERATION_HELP",
        "  startModelExportXmiOperation -- start model version export as XMI file operation.", null);
  /**
   * In signatures, square brackets mark optional arguments. Nested brackets mean an inner argument
   * can be given only when every argument before it is given too. Here, omitting id_or_path makes
   * the current repository object the target.
   */
  public static final RHNO.TextInstance STARTMODELEXPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELEXPORTXMIOPERATION_DETAILED_HELP", "STARTMODELEXPORTXMIOPERATION_DETAILED_HELP",
        "startModelExportXmiOperation(xmiFilePath[, id_or_path]) -- start model version export as XMI file operation. If id or path is not specified, current repository object Id is used.", null);
  public static final RHNO.TextInstance STARTMODELIMPORTOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTOPERATION_HELP", "STARTMODELIMPORTOPERATION_HELP",
        "  startModelImportOperation -- start import new model version operation on a specified model content object.", null);
  public static final RHNO.TextInstance STARTMODELIMPORTOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTOPERATION_DETAILED_HELP", "STARTMODELIMPORTOPERATION_DETAILED_HELP",
        "startModelImportOperation([versionDescription[, modelId_or_path]]) -- start import new model version operation on a specified model content object. If model id or path is not specified, current repository object Id is used.", null);
  public static final RHNO.TextInstance STARTMODELIMPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTXMIOPERATION_HELP", "STARTMODELIMPORTXMIOPERATION_HELP",
        "  startModelImportXmiOperation -- start import new model version operation from a specified XMI file.", null);
  /**
   * Because of the nesting, setDefault can be passed only together with versionDescription, and
   * modelId_or_path only with both. For example, startModelImportXmiOperation("a.xmi", "v2") sets
   * a description, leaves setDefault unset and targets the current repository object.
   */
  public static final RHNO.TextInstance STARTMODELIMPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTMODELIMPORTXMIOPERATION_DETAILED_HELP", "STARTMODELIMPORTXMIOPERATION_DETAILED_HELP",
        "startModelImportXmiOperation(xmiFilePath[, versionDescription[, setDefault[, modelId_or_path]]]) -- start import new model version operation from a specified XMI file. If model id or path is not specified, current repository object Id is used.", null);
  public static final RHNO.TextInstance STARTRESTOREMODELOPERATION_HELP =
    new RHNO.TextInstance("STARTRESTOREMODELOPERATION_HELP", "STARTRESTOREMODELOPERATION_HELP",
        "  startRestoreModelOperation -- start restore a model version operation from a specified XMI file.", null);
  public static final RHNO.TextInstance STARTRESTOREMODELOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTRESTOREMODELOPERATION_DETAILED_HELP", "STARTRESTOREMODELOPERATION_DETAILED_HELP",
        "startRestoreModelOperation(xmiFilePath[, versionDescription[, setDefault[, modelId_or_path [, glossaryId]]]]) -- start restore a model version operation from a specified XMI file. If model id or path is not specified, current repository object Id is used.", null);
  public static final RHNO.TextInstance STARTCONFIGURATIONIMPORTXMIOPERATION_HELP =
    new RHNO.TextInstance("STARTCONFIGURATIONIMPORTXMIOPERATION_HELP", "STARTCONFIGURATIONIMPORTXMIOPERATION_HELP",
        "  startConfigurationImportXmiOperation -- start import new model version operation from a specified XMI file.", null);
  /**
   * No brackets appear here, so all five arguments are listed as required, unlike the model import
   * entries above.
   */
  public static final RHNO.TextInstance STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP", "STARTCONFIGURATIONIMPORTXMIOPERATION_DETAILED_HELP",
        "startConfigurationImportXmiOperation(xmiFilePath, versionDescription, setDefault, modelId_or_path, references) -- start import new configuration version operation from a specified XMI file.", null);
  public static final RHNO.TextInstance STARTEXPORTMAPPINGASEXCEL_HELP =
    new RHNO.TextInstance("STARTEXPORTMAPPINGASEXCEL_HELP", "STARTEXPORTMAPPINGASEXCEL_HELP",
        "  startExportMappingAsExcel -- start exporting existing mapping model version as Microsoft Excel document.", null);
  public static final RHNO.TextInstance STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP =
    new RHNO.TextInstance("STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP", "STARTEXPORTMAPPINGASEXCEL_DETAILED_HELP",
        "startExportMappingAsExcel(mappingId_or_Path, excelFilePath[, mimbServerUrl]) -- start exporting existing mapping model version as Microsoft Excel document. If MIMB server URL is not specified, default local to MIR server will be used.", null);
  public static final RHNO.TextInstance STARTIMPORTMAPPINGFROMEXCEL_HELP =
    new RHNO.TextInstance("STARTIMPORTMAPPINGFROMEXCEL_HELP", "STARTIMPORTMAPPINGFROMEXCEL_HELP",
        "  startImportMappingFromExcel -- start importing existing Microsoft Excel document as mapping model.", null);
  public static final RHNO.TextInstance STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP =
    new RHNO.TextInstance("STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP", "STARTIMPORTMAPPINGFROMEXCEL_DETAILED_HELP",
        "startImportMappingFromExcel(mappingId_or_Path, excelFilePath[, mimbServerUrl]) -- start importing existing Microsoft Excel document as mapping model. If MIMB server URL is not specified, default local to MIR server will be used.", null);
  public static final RHNO.TextInstance STARTUSERDEFINEDSERVERSCRIPT_HELP =
    new RHNO.TextInstance("STARTUSERDEFINEDSERVERSCRIPT_HELP", "STARTUSERDEFINEDSERVERSCRIPT_HELP",
        "  startUserDefinedServerScript -- start user-defined server side script.", null);
  public static final RHNO.TextInstance STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP =
    new RHNO.TextInstance("STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP", "STARTUSERDEFINEDSERVERSCRIPT_DETAILED_HELP",
        "startUserDefinedServerScript(scriptName[, id_or_path]) -- start user-defined server side script.", null);
  public static final RHNO.TextInstance STARTIMPORTLDAPUSERSOPERATION_HELP =
    new RHNO.TextInstance("STARTIMPORTLDAPUSERSOPERATION_HELP", "STARTIMPORTLDAPUSERSOPERATION_HELP",
        "  startImportLDAPUsersOperation -- start importing LDAP users into repository.", null);
  /**
   * Empty parentheses show that the command takes no arguments. The same form is used for
   * isAbortRequested, listUserGroups, listUsers and isAdmin.
   */
  public static final RHNO.TextInstance STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP =
    new RHNO.TextInstance("STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP", "STARTIMPORTLDAPUSERSOPERATION_DETAILED_HELP",
        "startImportLDAPUsersOperation() -- start importing LDAP users into repository.", null);
  public static final RHNO.TextInstance STARTDATABASEMAINTENANCE_HELP =
    new RHNO.TextInstance("STARTDATABASEMAINTENANCE_HELP", "STARTDATABASEMAINTENANCE_HELP",
        "  startDatabaseMaintenance -- start database meintenance operation on the server.", null);
  public static final RHNO.TextInstance STARTDATABASEMAINTENANCE_DETAILED_HELP =
    new RHNO.TextInstance("STARTDATABASEMAINTENANCE_DETAILED_HELP", "STARTDATABASEMAINTENANCE_DETAILED_HELP",
        "startDatabaseMaintenance(buildOnlyIndices[, waitForImports]) -- start database meintenance operation on the server.", null);
  public static final RHNO.TextInstance STARTREPOSITORYIMPORT_HELP =
    new RHNO.TextInstance("STARTREPOSITORYIMPORT_HELP", "STARTREPOSITORYIMPORT_HELP",
        "  startRepositoryImport -- start importing repository objects from a backup file directory.", null);
  public static final RHNO.TextInstance STARTREPOSITORYIMPORT_DETAILED_HELP =
    new RHNO.TextInstance("STARTREPOSITORYIMPORT_DETAILED_HELP", "STARTREPOSITORYIMPORT_DETAILED_HELP",
        "startRepositoryImport(dirPath[, folderId_or_path]) -- start importing repository objects from a backup file directory.", null);
  public static final RHNO.TextInstance STARTREPOSITORYEXPORT_HELP =
    new RHNO.TextInstance("STARTREPOSITORYEXPORT_HELP", "STARTREPOSITORYEXPORT_HELP",
        "  startRepositoryExport -- start exporting repository objects to a backup file directory.", null);
  /**
   * exportSystemObjects, exportAllVersions and folderId_or_path are nested, so a folder can be
   * named only after both flags are given.
   */
  public static final RHNO.TextInstance STARTREPOSITORYEXPORT_DETAILED_HELP =
    new RHNO.TextInstance("STARTREPOSITORYEXPORT_DETAILED_HELP", "STARTREPOSITORYEXPORT_DETAILED_HELP",
        "startRepositoryExport(dirPath[, exportSystemObjects[, exportAllVersions[, folderId_or_path]]]) -- start exporting repository objects to a backup file directory.", null);
  public static final RHNO.TextInstance STARTDATALINEAGESPECSEXPORT_HELP =
      new RHNO.TextInstance("STARTDATALINEAGESPECSEXPORT_HELP", "STARTDATALINEAGESPECSEXPORT_HELP",
          "  startDataLineageSpecsExport -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
    /**
     * All five arguments are required. The comparison variant below adds a destination root as its
     * second argument.
     */
    public static final RHNO.TextInstance STARTDATALINEAGESPECSEXPORT_DETAILED_HELP =
        new RHNO.TextInstance("STARTDATALINEAGESPECSEXPORT_DETAILED_HELP", "STARTDATALINEAGESPECSEXPORT_DETAILED_HELP",
            "startDataLineageSpecsExport(rootId_or_path, startingIds, isForImpact, columnRootIds, csvFilePath) -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
  public static final RHNO.TextInstance STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP =
      new RHNO.TextInstance("STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP", "STARTDATALINEAGESPECSCOMPARISONEXPORT_HELP",
          "  startDataLineageSpecsComparisonExport -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
      public static final RHNO.TextInstance STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP =
          new RHNO.TextInstance("STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP", "STARTDATALINEAGESPECSCOMPARISONEXPORT_DETAILED_HELP",
              "startDataLineageSpecsComparisonExport(srcRootId_or_path, dstRootId_or_path, srcStartingIds, isForImpact, srcColumnRootIds, csvFilePath) -- start exporting data lineage specification for a specific root model or configuration into a CSV file.", null);
  public static final RHNO.TextInstance STARTREPORTSTITCHINGSPECSEXPORT_HELP =
      new RHNO.TextInstance("STARTREPORTSTITCHINGSPECSEXPORT_HELP", "STARTREPORTSTITCHINGSPECSEXPORT_HELP",
          "  startReportStitchingSpecsExport -- start report stitching specs for a specific root model into a CSV file.", null);
      public static final RHNO.TextInstance STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP =
          new RHNO.TextInstance("STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP", "STARTREPORTSTITCHINGSPECSEXPORT_DETAILED_HELP",
              "startReportStitchingSpecsExport(srcRootId_or_path, csvFilePath) -- start exporting report stitching specification for a specific root model into a CSV file.", null);
  /**
   * Unlike the start entries, this pair describes a yes/no query about the current operation
   * rather than a command that starts work.
   */
  public static final RHNO.TextInstance ISABORTREQUESTED_HELP =
    new RHNO.TextInstance("ISABORTREQUESTED_HELP", "ISABORTREQUESTED_HELP", "  isAbortRequested -- is this operation requested to terminate?", null);
  public static final RHNO.TextInstance ISABORTREQUESTED_DETAILED_HELP =
    new RHNO.TextInstance("ISABORTREQUESTED_DETAILED_HELP", "ISABORTREQUESTED_DETAILED_HELP", "isAbortRequested() -- is this operation requested to terminate?", null);
  public static final RHNO.TextInstance LISTUSERDEFINEDSERVERSCRIPTS_HELP =
    new RHNO.TextInstance("LISTUSERDEFINEDSERVERSCRIPTS_HELP", "LISTUSERDEFINEDSERVERSCRIPTS_HELP",
        "  listUserDefinedServerScripts -- list registered user defined server side scripts.", null);
  /**
   * objectType and eventType sit inside one bracket, so they are given together or not at all.
   */
  public static final RHNO.TextInstance LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP =
    new RHNO.TextInstance("LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP", "LISTUSERDEFINEDSERVERSCRIPTS_DETAILED_HELP",
        "listUserDefinedServerScripts([objectType, eventType]) -- list registered user defined server side scripts.", null);
  public static final RHNO.TextInstance WAITOPERATIONCOMPLETION_HELP =
    new RHNO.TextInstance("WAITOPERATIONCOMPLETION_HELP", "WAITOPERATIONCOMPLETION_HELP", "  waitOperationCompletion -- wait for operation to complete.", null);
  /**
   * This detailed text states a return value, true on success, which the short text above leaves
   * out.
   */
  public static final RHNO.TextInstance WAITOPERATIONCOMPLETION_DETAILED_HELP =
    new RHNO.TextInstance("WAITOPERATIONCOMPLETION_DETAILED_HELP", "WAITOPERATIONCOMPLETION_DETAILED_HELP",
        "waitOperationCompletion(opId) -- wait for operation to complete and returns true if it is was successful.", null);
  public static final RHNO.TextInstance EXPORTMAPPINGASMODEL_HELP =
    new RHNO.TextInstance("EXPORTMAPPINGASMODEL_HELP", "EXPORTMAPPINGASMODEL_HELP",
        "  exportMappingAsModel -- export existing mapping model as a model.", null);
  public static final RHNO.TextInstance EXPORTMAPPINGASMODEL_DETAILED_HELP =
    new RHNO.TextInstance("EXPORTMAPPINGASMODEL_DETAILED_HELP", "EXPORTMAPPINGASMODEL_DETAILED_HELP",
        "exportMappingAsModel(id_or_path, exportOnlyMapped, filePath) -- export existing mapping model as a model. If id or path is not specified, current repository object is used.", null);
  public static final RHNO.TextInstance IMPORTMODELASMAPPING_HELP =
    new RHNO.TextInstance("IMPORTMODELASMAPPING_HELP", "IMPORTMODELASMAPPING_HELP",
        "  importModelAsMapping -- import existing model as a mapping.", null);
  /**
   * This value is a text block, so it keeps its line breaks as newline characters and loses the
   * indentation shared by its three lines. Each \s escape is one space, so the signature is
   * followed by four spaces before the separator. The closing delimiter sits on the last text
   * line, so the value ends without a trailing newline.
   */
  public static final RHNO.TextInstance IMPORTMODELASMAPPING_DETAILED_HELP =
    new RHNO.TextInstance("IMPORTMODELASMAPPING_DETAILED_HELP", "IMPORTMODELASMAPPING_DETAILED_HELP","""
      importModelAsMapping(mappingContentId_or_path, xmiFilePath, failIfNoMatch[, description[, srcModelVerionId[], dstModelVersionId]])\s\s\s\s-- import existing model as a mapping.
      It tries to match model's source and destination data packages to ones in provided model version and than recreates maps between source and destination features as a sum of all transformations in the source model.
      modelVersionId can be either direct repository object Id or path or array or list of them.""",
        null);
  /**
   * From here on the entries cover user and user-group management. The create entries state that
   * they return the new ID, and the update and delete entries take the ID as their first argument.
   */
  public static final RHNO.TextInstance LISTUSERGROUPS_HELP =
      new RHNO.TextInstance("LISTUSERGROUPS_HELP", "LISTUSERGROUPS_HELP", "  listUserGroups -- list defined user groups for authorization.", null);
  public static final RHNO.TextInstance LISTUSERGROUPS_DETAILED_HELP =
      new RHNO.TextInstance("LISTUSERGROUPS_DETAILED_HELP", "LISTUSERGROUPS_DETAILED_HELP",
          "listUserGroups() -- list defined user groups for authorization. Returns array of user group definitions.", null);
  public static final RHNO.TextInstance LISTUSERS_HELP =
    new RHNO.TextInstance("LISTUSERS_HELP", "LISTUSERS_HELP", "  listUsers -- list registered users in the repository.", null);
  public static final RHNO.TextInstance LISTUSERS_DETAILED_HELP =
    new RHNO.TextInstance("LISTUSERS_DETAILED_HELP", "LISTUSERS_DETAILED_HELP", "listUsers() -- list registered users in the repository.", null);
  public static final RHNO.TextInstance GETUSERGROUP_HELP =
      new RHNO.TextInstance("GETUSERGROUP_HELP", "GETUSERGROUP_HELP",
          "  getUserGroup -- get defined authorization user group by name.", null);
  public static final RHNO.TextInstance GETUSERGROUP_DETAILED_HELP =
      new RHNO.TextInstance("GETUSERGROUP_DETAILED_HELP", "GETUSERGROUP_DETAILED_HELP",
          "getUserGroup(name) -- get defined authorization user group by name.", null);
  public static final RHNO.TextInstance GETUSER_HELP =
      new RHNO.TextInstance("GETUSER_HELP", "GETUSER_HELP", "  getUser -- get registered user by name.", null);
    public static final RHNO.TextInstance GETUSER_DETAILED_HELP =
        new RHNO.TextInstance("GETUSER_DETAILED_HELP", "GETUSER_DETAILED_HELP",
            "getUser(name) -- get registered user by name.", null);
    public static final RHNO.TextInstance CREATEUSERGROUP_HELP =
        new RHNO.TextInstance("CREATEUSERGROUP_HELP", "CREATEUSERGROUP_HELP", "  createUserGroup -- create a new user group.", null);
      /**
       * isBusinessUser can be passed only after description.
       */
      public static final RHNO.TextInstance CREATEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("CREATEUSERGROUP_DETAILED_HELP", "CREATEUSERGROUP_DETAILED_HELP",
              "createUserGroup(name [, description[, isBusinessUser]]) -- create a new user group. Returns a new user group ID.", null);
    public static final RHNO.TextInstance CREATEUSER_HELP =
        new RHNO.TextInstance("CREATEUSER_HELP", "CREATEUSER_HELP", "  createUser -- create a new user.", null);
    /**
     * name and password are required. The optional fields follow in nested order, so
     * distinguishedName needs fullName, email and description before it.
     */
    public static final RHNO.TextInstance CREATEUSER_DETAILED_HELP =
        new RHNO.TextInstance("CREATEUSER_DETAILED_HELP", "CREATEUSER_DETAILED_HELP",
            "createUser(name, password, [fullName[, email[, description[, distinguishedName]]]]) -- create a new user. Returns a new user ID.", null);
    public static final RHNO.TextInstance UPDATEUSERGROUP_HELP =
        new RHNO.TextInstance("UPDATEUSERGROUP_HELP", "UPDATEUSERGROUP_HELP", "  updateUserGroup -- update user group properties.", null);
      public static final RHNO.TextInstance UPDATEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("UPDATEUSERGROUP_DETAILED_HELP", "UPDATEUSERGROUP_DETAILED_HELP",
              "updateUserGroup(id[, name[, description[, isBusinessUser]]]) -- update user group properties.", null);
    public static final RHNO.TextInstance ASSIGNUSERGROUP_HELP =
        new RHNO.TextInstance("ASSIGNUSERGROUP_HELP", "ASSIGNUSERGROUP_HELP", "  assignUserGroup -- assign user group to existing user.", null);
      public static final RHNO.TextInstance ASSIGNUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("ASSIGNUSERGROUP_DETAILED_HELP", "ASSIGNUSERGROUP_DETAILED_HELP",
              "assignUserGroup(userId, userGroupId) -- assign user group to existing user", null);
    public static final RHNO.TextInstance REMOVEUSERGROUP_HELP =
        new RHNO.TextInstance("REMOVEUSERGROUP_HELP", "REMOVEUSERGROUP_HELP", "  removeUserGroup -- remove user group to existing user.", null);
      public static final RHNO.TextInstance REMOVEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("REMOVEUSERGROUP_DETAILED_HELP", "REMOVEUSERGROUP_DETAILED_HELP",
              "removeUserGroup(userId, userGroupIdId) -- remove user group to existing user", null);
      public static final RHNO.TextInstance UPDATEUSER_HELP =
          new RHNO.TextInstance("UPDATEUSER_HELP", "UPDATEUSER_HELP", "  updateUser -- update existing user.", null);
    /**
     * userId is the only required argument. Because of the nesting, the password can be changed
     * only if name is passed too.
     */
    public static final RHNO.TextInstance UPDATEUSER_DETAILED_HELP =
        new RHNO.TextInstance("UPDATEUSER_DETAILED_HELP", "UPDATEUSER_DETAILED_HELP",
            "updateUser(userId[, name[, password[, fullName[, email[, description]]]]]) -- update existing user attributes.", null);
    public static final RHNO.TextInstance SETUSERGROUPDEFAULTCONFIGURATION_HELP =
        new RHNO.TextInstance("SETUSERGROUPDEFAULTCONFIGURATION_HELP", "SETUSERGROUPDEFAULTCONFIGURATION_HELP",
            "  setUserGroupDefaultConfiguration -- set default configuration content ID for a user group.", null);
            public static final RHNO.TextInstance SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP =
                new RHNO.TextInstance("SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP", "SETUSERGROUPDEFAULTCONFIGURATION_DETAILED_HELP",
                    "setUserGroupDefaultConfiguration(id[, configId) -- set default configuration content ID for a user group.", null);
    public static final RHNO.TextInstance DELETEUSERGROUP_HELP =
        new RHNO.TextInstance("DELETEUSERGROUP_HELP", "DELETEUSERGROUP_HELP", "  deleteUserGroup -- delete existing user group.", null);
      public static final RHNO.TextInstance DELETEUSERGROUP_DETAILED_HELP =
          new RHNO.TextInstance("DELETEUSERGROUP_DETAILED_HELP", "DELETEUSERGROUP_DETAILED_HELP",
              "deleteUserGroup(id) -- delete existing user group.", null);
    public static final RHNO.TextInstance DELETEUSER_HELP =
        new RHNO.TextInstance("DELETEUSER_HELP", "DELETEUSER_HELP", "  deleteUser -- delete existing user.", null);
      public static final RHNO.TextInstance DELETEUSER_DETAILED_HELP =
          new RHNO.TextInstance("DELETEUSER_DETAILED_HELP", "DELETEUSER_DETAILED_HELP",
              "deleteUser(id) -- delete existing user.", null);
    public static final RHNO.TextInstance ISADMIN_HELP =
        new RHNO.TextInstance("ISADMIN_HELP", "ISADMIN_HELP", "  isAdmin -- is currently logged in user an administrator user group?", null);
      public static final RHNO.TextInstance ISADMIN_DETAILED_HELP =
          new RHNO.TextInstance("ISADMIN_DETAILED_HELP", "ISADMIN_DETAILED_HELP",
              "isAdmin() -- is currently logged in user an administrator user group?", null);
  public static final RHNO.TextInstance CANVIEWOBJECT_HELP =
      new RHNO.TextInstance("CANVIEWOBJECT_HELP", "CANVIEWOBJECT_HELP",
          "  canViewObject -- does currently logged in user have rights to view the specified object?", null);

  /**
   * Represents a parameterized text literal of this collection.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    /**
     * Initializes new instance of TextInstance class.
     * @param name name of this text literal.
     * @param key key of this text literal.
     * @param defaultText default string value of this text literal.
     * @param parameters parameters descriptions collection.
     */
    public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] parameters)
    {
      // Every constant in this class passes null for parameters, so when this constructor is
      // reached through RHNO the base constructor receives null rather than an empty array.
      super(name, key, defaultText, parameters);
    }

    /**
     * Gets string value of this parameterized text literal, with no parameter values.
     * @return string value of this parameterized text literal.
     */
    @Override
    public final String toString() { return createParameterizedText(new String[0]); }
  }  

}
