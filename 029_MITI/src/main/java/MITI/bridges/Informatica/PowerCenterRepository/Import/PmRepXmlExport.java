package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.MIRException;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.util.EscapedStringTokenizer;

import java.util.HashSet;

/**
 * To compare objects in the repository and in the cache and to export Informatica PowerCenter XML
 */
public class PmRepXmlExport
{

     /**
      * To save a new version of an object. Currently nothing is saved.
      *
      * @param environment  Bridge context
      * @param label        Object label
      * @param scriptFile   Script file to execute pmrep.exe
      *
      * @return             TRUE if new version of object was saved, FALSE - otherwise.
      */
     @SuppressWarnings("unused")
     static boolean saveNewObject(
          final Environment environment,
          final Common.InfaObjectLabel label,
          final Util.FileHelper scriptFile
     )
     {
          return false;
     }

     /**
      * To generated the objects list for export
      *
      * @param environment  Bridge context
      * @param objectListFile File to save the list of objects to export
      *
      * @return        TRUE if some objects will be imported or updated; FALSE - otherwise.
      *
      * @throws MIRException In case of unexpected problem with the bridge
      */
     static boolean generateObjectListFile(
          final Environment environment,
          final Util.FileHelper objectListFile
     )
     throws MIRException
     {
          // Check that script file is writable
          if (!objectListFile.openWrite())
          {
               throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(objectListFile.getPath()));
          }

          HashSet<Common.InfaObjectLabel> repositoryObjects = new HashSet<Common.InfaObjectLabel>(); // Objects from the repository (by default)
          HashSet<Common.InfaObjectLabel> listedObjects = new HashSet<Common.InfaObjectLabel>(); // Subset of the above repositoryObjects but only with objects which had to be exported
          HashSet<Common.InfaObjectLabel> newVersionObjects = new HashSet<Common.InfaObjectLabel>(); // Objects existing in the repository and in the subset object, but with new version
          HashSet<Common.InfaObjectLabel> missingObjects = new HashSet<Common.InfaObjectLabel>(); // Objects missing in the subset
          HashSet<Common.InfaObjectLabel> removedObjects = new HashSet<Common.InfaObjectLabel>(); // Objects removed from the list (listedObjects - repositoryObjects)

          // List of objects to export from CLI
          final String objectList = environment.getObjectList();
          boolean atLeastOneObjectOnTheList = false;

          String lastWrittenLine = Util.STR_EMPTY;

          // Parse list of object pack in the form "\'folder*\'/table/sh*.csv"
          EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(objectList);
          String token;
          while((token = tokenizer.getNextToken()) != null)
          {
               if (token.isEmpty()) continue;

               StringBuilder folder= new StringBuilder();
               StringBuilder objectType = new StringBuilder();
               StringBuilder objectName = new StringBuilder();

               // In case of wrong folder pack
               if (!PmRepScript.parsePath(token,folder,objectType,objectName))
               {
                    MBI_IPCR.WRN_CORRUPTED_PATH.log(environment.getLog(),token);
                    continue;
               }
               // On the first run
               if (repositoryObjects.size() == 0)
               {
                    // Export all repository entries into a flat list
                    PmRepImport.getRepositoryObjectList(environment,repositoryObjects);

                    // Get the difference between two lists
                    if (listedObjects.size() > 0)
                    {
                         // In case of imported object is not exist anymore in the repository
                         for(Common.InfaObjectLabel labelInExport : listedObjects)
                         {
                              // Was found in the repository ?
                              boolean isObjectFound = false;

                              // Check that object really exists
                              for(Common.InfaObjectLabel label : repositoryObjects)
                              {
                                   if (    label.folder.equalsIgnoreCase(labelInExport.folder)
                                        && label.objectType == labelInExport.objectType
                                        && label.objectName.equalsIgnoreCase(labelInExport.objectName)
                                   )
                                   {
                                        isObjectFound = true;
                                        break;
                                   }
                              }
                              if (!isObjectFound)
                              {
                                   removedObjects.add((Common.InfaObjectLabel)labelInExport.clone());
                              }
                         }

                         // In case of obkect was added (mapping, workflow, source, target)
                         objectLoop: for(Common.InfaObjectLabel label : repositoryObjects)
                         {
                              for(Common.InfaObjectLabel labelInExport : listedObjects)
                              {
                                   if (    label.folder.equalsIgnoreCase(labelInExport.folder)
                                        && label.objectType == labelInExport.objectType
                                        && label.objectName.equalsIgnoreCase(labelInExport.objectName)
                                   )
                                   {
                                        if (!label.version.equals(labelInExport.version))
                                        {
                                             newVersionObjects.add((Common.InfaObjectLabel)label.clone());
                                        }
                                        continue objectLoop;
                                   }
                              }

                              // objectType
                              switch(label.objectType)
                              {
                                   case OBJECT_TYPE_MAPPING:
                                   case OBJECT_TYPE_WORKFLOW:
                                   case OBJECT_TYPE_SOURCE:
                                   case OBJECT_TYPE_TARGET:
                                        missingObjects.add((Common.InfaObjectLabel)label.clone());
                                        break;
                              }
                         }
                    }
               }

               // Objects to match against the path
               HashSet<Common.InfaObjectLabel> collection = (listedObjects.size() > 0) ? missingObjects : repositoryObjects;

               for (Common.InfaObjectLabel label : collection)
               {
                    final String objectTypeName = Util.getObjectTypeName(label.objectType);
                    boolean isValid = false;

                    // Check for all object types
                    if (folder.toString().equals("*"))
                    {
                         isValid = true;
                    }
                    // Exact folder name ?
                    else if (folder.toString().equalsIgnoreCase(label.folder))
                    {
                         // Check for all objects type
                         if (objectType.toString().equals("*"))
                         {
                              isValid = true;
                         }
                         // Objects has to match
                         else if (objectType.toString().equalsIgnoreCase(objectTypeName))
                         {
                              // Match all names ?
                              if (objectName.charAt(0) == '*')
                              {
                                   isValid = true;
                              }
                              else
                              {
                                   // Wildcard at the end only
                                   if (objectName.charAt(objectName.length() - 1) == '*')
                                   {
                                        if (    objectName.length() <= label.objectName.length()
                                             && objectName.substring(0,objectName.length() - 1).compareToIgnoreCase(label.objectName.substring(0,objectName.length() - 1)) == 0
                                        )
                                        {
                                             isValid = true;
                                        }
                                   }
                                   else
                                   {
                                        // The same object name ?
                                        // Name cannot include wildcards
                                        if (objectName.toString().equalsIgnoreCase(label.objectName))
                                        {
                                             isValid = true;
                                        }
                                   }
                              }
                         }
                    }
                    // Export this object into the list
                    if (isValid)
                    {
                         objectListFile.write("none," + label.folder + "," + label.objectName + "," + objectTypeName + ",none," + label.version + "\n");

                         atLeastOneObjectOnTheList = true;

                         // Report that this record will be exported
                         if (listedObjects.size() > 0)
                         {
                              MBI_IPCR.HARVESTING_CHANGES.log(environment.getLog(),label.toString());
                         }
                    }
               }
          }

          if (newVersionObjects.size() > 0)
          {
               for (Common.InfaObjectLabel label : newVersionObjects)
               {
                    final String objectType = Util.getObjectTypeName(label.objectType);
                    final String line = "none," + label.folder + "," + label.objectName + "," + objectType + ",none," + label.version + "\n";

                    MBI_IPCR.HARVESTING_CHANGES.log(environment.getLog(),line);
                    if (saveNewObject(environment,label,objectListFile))
                    {
                         atLeastOneObjectOnTheList = true;
                    }
               }
          }
          objectListFile.close();

          return atLeastOneObjectOnTheList;
     }

     /**
      * To generate PmRep.exe script file.
      *
      * @param environment  Bridge context
      * @param script  PmRep.exe script file name
      * @param objectListFile List of objects to export
      * @param exportFile Location of the export
      *
      * @throws MIRException  In case of any problem
      */
     static void generatePmRepExportScript(
          final Environment environment,
          final Util.FileHelper script,
          final Util.FileHelper objectListFile,
          final Util.FileHelper exportFile
     )
     throws MIRException
     {
           // Create list of the repository objects to export
          if (!PmRepXmlExport.generateObjectListFile(environment, objectListFile))
          {
               if (environment.getCache() != null)
               {
                    throw new MIRException(MBI_IPCR.EX_NO_CHANGES_FOUND.getMessage());
               }
               // No objects found to import
               MBI_IPCR.WRN_OBJECT_LIST_IS_EMPTY.log();
          }

          // Check that script file is writable
          if (!script.openWrite())
          {
               throw new MIRException(MBI_IPCR.EX_CANNOT_CREATE_PMREP_SCRIPT.getMessage(script.getPath()));
          }

          PmRepScript.generatePmRepConnectScriptCommand(environment,script);

          script.write("objectexport -i \"" + objectListFile.getPath() + "\" -u \"" + exportFile.getPath() + "\"\n");
          script.write("exit\n");
          script.close();
     }

     static boolean importInformaticaPowerCenterXml(
          final Environment environment,
          final Util.FileHelper target,
          final String snapshotName
     )
     throws MIRException
     {
          // To export repository objects into XML format
          Util.FileHelper objectListFile = Util.FileHelper.makeTempFile(Util.STR_EMPTY);

          // To hold PowerCenter script file
          Util.FileHelper scriptFile = Util.FileHelper.makeTempFile(Util.STR_EMPTY);

          // To hold PowerCenter XML export
          Util.FileHelper exportFile = Util.FileHelper.makeTempFileWitheEtension(Util.STR_EMPTY,".xml");

          // To hold PowerCenter log from pmrep.exe
          // The special case to be able to use it in try{} and finally(){}
          Util.FileHelper pmrepOutputFile = null;

          // Counter of how many time the same attempt hast to be repeated
          int repeatCounter = 0;

          boolean result = false;

          try
          {
               // Generate script file
               PmRepXmlExport.generatePmRepExportScript(environment,scriptFile,objectListFile,exportFile);
               repeatCounter = 3;

               boolean retry;
               do
               {
                    // To hold PowerCenter out/err from pmrep.exe
                    pmrepOutputFile = Util.FileHelper.makeTempFile(Util.STR_EMPTY);

                    // Execute PowerCenter script file
                    int returnCode = PmRepScript.executePmRep(environment,scriptFile,pmrepOutputFile);
                    retry = --repeatCounter > 0 && returnCode != 0;

                    // If there was a problem with the pmrep.exe script
                    if (returnCode != 0)
                    {
                         // Print PowerCenter output to the log
                         (new PmRepScript.LogPrinter(environment,MBI_IPCR.MSG_PMREP_OUTPUT)).run(pmrepOutputFile,environment.getLog());

                         // Not to continue in case of a failed code
                         if (!retry)
                         {
                              throw new MIRException(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getMessage());
                         }
                    }

                    // Check XML file
                    if (!exportFile.isFile() || exportFile.length() == 0)
                    {
                         // Print PowerCenter output to the log
                         (new PmRepScript.LogPrinter(environment,MBI_IPCR.MSG_PMREP_OUTPUT)).run(pmrepOutputFile,environment.getLog());

                         retry = repeatCounter > 0;

                         // Not to continue in case of a failed code
                         if (!retry)
                         {
                              throw new MIRException(MBI_IPCR.EX_NO_EXPORT_FOUND.getMessage());
                         }
                    }

                    // In order to restart one more time
                    pmrepOutputFile.delete();
                    pmrepOutputFile = null;

                    if (retry)
                    {
                         MBI_IPCR.WRN_PMREP_OUTPUT_ATTEMPT.log(repeatCounter);
                    }
               }
               while(retry);

               // Special case, to update cache from XML
               // copy XML to a bridge node
               if (!snapshotName.isEmpty())
               {
                    result = Util.fileCopy(exportFile,new Util.FileHelper(snapshotName));
               }
               else
               {
                    // Or import an XML file to an MIR
                    InformaticaFileBridgeMIMBTask mimbTask = new InformaticaFileBridgeMIMBTask(exportFile.getPath(),target.getAbsolutePath(),environment);
                    mimbTask.useBufferedLog(false);

                    result = mimbTask.call();
               }
          }
          // Cleanup
          finally
          {
               // Delete temporary files
               objectListFile.delete();
               scriptFile.delete();
               exportFile.delete();

               // Clean up this file
               if (pmrepOutputFile != null)
               pmrepOutputFile.delete();
          }

          return result;
     }
}
