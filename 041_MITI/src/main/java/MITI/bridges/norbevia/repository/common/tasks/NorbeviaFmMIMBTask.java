/*
 * Builds the bridge parameters for importing a Framework Manager model from a downloaded XML
 * specification file into an XMI resource. The parent constructor records the import bridge,
 * search path and file. The parent prepareParameters sets the export side, and this class then
 * fills in the import side. Which import options are added depends on importBridgeId: two
 * identifiers are recognised, and any other identifier adds no import options.
 */
package MITI.bridges.norbevia.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRNorbeviaRnFrameworkManager1.MBI_CFM1;
import MITI.messages.MIRNorbeviaRnFrameworkManager2.MBI_CFM2;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;

/**
 * Special implementation of the task which imports Norbevia
 * Framework Manager model.
 * 
 */
public class NorbeviaFmMIMBTask extends NorbeviaMIMBTask
   {
   /**
    * Options of the import bridge.
    */
   private BridgeOptions options = null;

   /**
    * Folder representation configuration value.
    */
   private String folderRepresentation = null;

   /**
    * Constructs new NorbeviaFmMIMBTask instance.
    * 
    * @param searchPath
    *           search path of the object.
    * @param importBridgeId
    *           import bridge identifier.
    * @param folderRepresentation
    *           folder representation configuration option.
    * @param options
    *           import bridge options.
    * @param xmlSpecificationFile
    *           XML Specification file path.
    * @param xmiResource
    *           XMI resource.
    */
   public NorbeviaFmMIMBTask(String searchPath, String importBridgeId, String folderRepresentation, BridgeOptions options,
      File xmlSpecificationFile, MIMBCacheResourceFile xmiResource)
      {
      // The parent registers importBridgeId as the import bridge and keeps searchPath and
      // xmlSpecificationFile, which prepareParameters and the log messages below read.
      super(searchPath, importBridgeId, xmlSpecificationFile, xmiResource);

      this.options = options;
      this.folderRepresentation = folderRepresentation;
      }

   @Override
   public void displayStartMessage()
      {
      MBI_COGNR.MSG_IMPORTING_MODEL.log(logger, searchPath);
      }

   @Override
   public void prepareParameters() throws MIRException
      {
      // Called first so the export bridge and its output file are set before any import options
      // are added.
      super.prepareParameters();
      
      String tablesDesignLevel = options.getValue(MBI_COGNR.BP_TABLES_DESIGN_LEVEL, false);
      // An empty value means no design level was configured, so the physical level of the matching
      // bridge is used instead. For an unrecognised bridge id the value stays empty and is never
      // used, because neither branch below runs.
      if (tablesDesignLevel.isEmpty())
         {
         if ("CognosRnFrameworkManager1".equals(importBridgeId))
            {
            tablesDesignLevel = MBI_CFM1.BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId();
            }
         else if ("CognosRnFrameworkManager2".equals(importBridgeId))
            {
            tablesDesignLevel = MBI_CFM2.BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL.getId();
            }
         }
      
      String ignoreUsed = options.getValue(MBI_COGNR.BP_IGNORE_USAGE_PROPERTY, false);
      // When no value is configured, usage properties are ignored by default.
      if (ignoreUsed.isEmpty())
         {
         ignoreUsed = BLIB.BOOLEAN_ENUM_VALUE_TRUE.getId();
         }
      
      // Both bridges receive the same file, folder, design level and usage options. They differ
      // only in package representation and in the extra repository package path.
      if ("CognosRnFrameworkManager1".equals(importBridgeId))
         {
         addImportOption(MBI_CFM1.BP_FILE.getParameterId(), xmlSpecificationFile.getAbsolutePath());
         addImportOption(MBI_CFM1.BP_FOLDER_REPRESENTATION.getParameterId(), folderRepresentation);
         // This bridge ignores packages, whereas the second bridge represents them as models.
         addImportOption(MBI_CFM1.BP_PACKAGE_REPRESENTATION.getParameterId(), MBI_CFM1.BP_PACKAGE_REPRESENTATION_ENUM_IGNORE.getId());
         addImportOption(MBI_CFM1.BP_TABLES_DESIGN_LEVEL.getParameterId(), tablesDesignLevel);
         addImportOption(MBI_CFM1.BP_IGNORE_USAGE_PROPERTY.getParameterId(), ignoreUsed);
         }
      else if ("CognosRnFrameworkManager2".equals(importBridgeId))
         {
         addImportOption(MBI_CFM2.BP_FILE.getParameterId(), xmlSpecificationFile.getAbsolutePath());
         addImportOption(MBI_CFM2.BP_FOLDER_REPRESENTATION.getParameterId(), folderRepresentation);
         addImportOption(MBI_CFM2.BP_PACKAGE_REPRESENTATION.getParameterId(), MBI_CFM2.BP_PACKAGE_REPRESENTATION_ENUM_MODEL.getId());
         addImportOption(MBI_CFM2.BP_TABLES_DESIGN_LEVEL.getParameterId(), tablesDesignLevel);
         addImportOption(MBI_CFM2.BP_IGNORE_USAGE_PROPERTY.getParameterId(), ignoreUsed);
         // Only the second bridge is given the model's location in the repository, taken from the
         // object's search path.
         addImportOption(MBI_CFM2.BP_REPOSITORY_PACKAGE_PATH.getParameterId(), searchPath);
         }
      }

   @Override
   public void displayErrorMessage()
      {
      // Logs the captured exception together with the search path, so the model that failed can be
      // identified.
      MBI_COGNR.ERR_NO_MODEL_FOUND.log(logger, exception, searchPath);
      }
   }
