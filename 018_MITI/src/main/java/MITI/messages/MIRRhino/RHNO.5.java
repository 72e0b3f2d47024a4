package MITI.messages.MIRRhino;

import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

/*
 * Help text constants for repository scripting functions, such as access control,
 * harvesting schedules, glossary operations, synonyms, mapping connections and
 * diagram backup.
 */
public class RHNO extends TextLiteralsCollection {

    /**
     * Literal type shared by every constant in this collection. Each constant passes its own field
     * name as both name and key, and passes null for args, so none declares parameters. The short
     * *_HELP texts start with two spaces. Most *_DETAILED_HELP texts start with the call
     * signature, in which square brackets mark optional arguments. When adding a constant, keep
     * the name and key strings equal to the field name, as the existing ones do.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        /**
         * All four values go to the superclass unchanged; this constructor adds no checks of its
         * own. defaultValue holds the English help text written inline at each constant. Some
         * texts are built by concatenating several lines that end in "\n". Others, such as the
         * create* detailed texts, end with a trailing "\n". Keep that in mind if output spacing
         * changes.
         */
        public TextInstance(String name, String key, String defaultValue, TextLiteralParameter[] args) {
            // args is forwarded as given, including the null that every constant here uses.
            // Anything that depends on how a null parameter list is handled lives in
            // ParameterizedTextLiteral, not in this class.
            super(name, key, defaultValue, args);
        }

        /**
         * Returns parameterless text.
         * This method is final so that subclasses cannot override it.
         */
        @Override
        public final String toString() {
            // A zero-length array is passed rather than null, so createParameterizedText always
            // gets a real array with no values to substitute. Because Java string concatenation
            // and String.valueOf call toString, appending one of these constants to other text
            // produces this parameterless form. For example, "" + GETACLS_HELP yields the help
            // line itself, not an object description.
            return createParameterizedText(new String[0]);
        }
    }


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
}
