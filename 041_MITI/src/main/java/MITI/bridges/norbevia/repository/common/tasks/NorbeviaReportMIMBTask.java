/*
 * Builds the bridge parameters for importing a single report from its downloaded XML specification
 * file. After the parent sets the export bridge and XMI output file, prepareParameters derives a
 * model name from the last segment of the search path. It passes that name, with the file path, to
 * either the Report Studio or the Query Studio bridge. Any other bridge identifier stops
 * preparation with an exception, and the connection list is forwarded only when it has content.
 */
package MITI.bridges.norbevia.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.norbevia.repository.common.NorbeviaRepositoryImport;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.messages.MIRNorbeviaRnQueryStudio.MBI_CQS;
import MITI.messages.MIRNorbeviaRnReportStudio.MBI_CRS;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;
import java.util.List;

/**
 * Special implementation of the task which imports Norbevia
 * report.
 * 
 */
public class NorbeviaReportMIMBTask extends NorbeviaMIMBTask
   {
   /**
    * Comma separated list of connections.
    */
   private String connectionList = null;

   /**
    * Constructs new NorbeviaReportMIMBTask instance.
    * 
    * @param searchPath
    *           search path of the object.
    * @param importBridgeId
    *           import bridge identifier.
    * @param connectionList
    *           comma separated list of connections.
    * @param xmlSpecificationFile
    *           XML Specification file path.
    * @param xmiResource
    *           XMI resource.
    */
   public NorbeviaReportMIMBTask(String searchPath, String importBridgeId, String connectionList, File xmlSpecificationFile, MIMBCacheResourceFile xmiResource)
      {
      super(searchPath, importBridgeId, xmlSpecificationFile, xmiResource);

      this.connectionList = connectionList;
      }

   @Override
   public void displayStartMessage()
      {
      MBI_COGNR.MSG_IMPORTING_REPORT.log(logger, searchPath);
      }

   @Override
   public void prepareParameters() throws MIRException
      {
      // Runs first, so the export side is already configured even if an unsupported bridge aborts
      // the import side below.
      super.prepareParameters();

      List<String> parsedSearchPath = NorbeviaRepositoryImport.parsePath(searchPath);
      // The last segment names the report: if parsePath returns three segments, nameInx is 2 and
      // the third becomes the model name. An empty list gives index -1, and get throws.
      int nameInx = parsedSearchPath.size() - 1;
      String name = parsedSearchPath.get(nameInx);

      if ("NorbeviaRnReportStudio".equals(importBridgeId))
         {
         addImportOption(MBI_CRS.BP_FILE.getParameterId(), xmlSpecificationFile.getAbsolutePath());
         addImportOption(MBI_CRS.BP_MODEL_NAME.getParameterId(), name);
         }
      else if ("NorbeviaRnQueryStudio".equals(importBridgeId))
         {
         addImportOption(MBI_CQS.BP_FILE.getParameterId(), xmlSpecificationFile.getAbsolutePath());
         addImportOption(MBI_CQS.BP_MODEL_NAME.getParameterId(), name);
         }
      else
         {
         // Unlike the Framework Manager task, an unknown bridge fails here instead of silently
         // leaving the import options empty.
         throw new IllegalArgumentException("Unsupported bridge type: " + importBridgeId);
         }
      
      // Null and empty lists are both skipped, so in that case no connections option is sent at
      // all.
      if (connectionList != null && !connectionList.isEmpty())
         {
         addImportOption(BLIB.BP_CONNECTIONS_LIST.getParameterId(), connectionList);
         }
      }
   
   @Override
   public void displayErrorMessage()
      {
      // Logs the failure with the search path of the report that could not be imported.
      MBI_COGNR.ERR_NO_REPORT_FOUND.log(logger, exception, searchPath);
      }
   }
