package MITI.messages.MIRRhino;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/*******************************************************************************
 *   FileName       : RHNO.java
 *******************************************************************************
 *
 *   Description    : Properties for localization of string literals.
 *
 ******************************************************************************/

public class RHNO extends TextLiteralsCollection {

    /**
     * TextInstance object
     *
     *
     *
     */
    public static class TextInstance extends ParameterizedTextLiteral {

        /**
         * Default TextInstance Constructor
         *
         * @param newName name of The PropertyValue.
         * @param newTextID literal string ID for the property.
         * @param newTextValue literal english string value text for the property.
         * @param newParameters TextLiteralParameter object array declared for the PropertyValue.
         */
        public TextInstance(String newName, String newTextID, String newTextValue, TextLiteralParameter newParameters[]) {
            // Passes all four arguments to the ParameterizedTextLiteral constructor as given, so
            // the array reference handed in is the one the superclass receives. Every constant in
            // this class uses its own field name as both the name and the text ID, for example
            // "LOGIN_HELP" for LOGIN_HELP. Every constant also passes null for the parameter
            // array, so none of these texts declares a parameter.
            super(newName, newTextID, newTextValue, newParameters);
        }

        /**
         * Returns the text with no parameter values supplied.
         */
        @Override
        public final String toString() {
            // Supplies an empty array rather than null, so createParameterizedText always gets
            // zero parameter values. That matches the constants here, which all declare null
            // parameters. Java calls toString for string concatenation and String.valueOf, so
            // those uses also go through this path. The method is final, so a subclass of
            // TextInstance cannot change what these texts print.
            return (super.createParameterizedText(new String[0]));
        }
    }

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

}
