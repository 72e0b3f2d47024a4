package MITI.bridges.norbevia.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.norbevia.repository.common.NorbeviaDriver;
import MITI.bridges.norbevia.repository.common.NorbeviaDriverPool;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.server.services.common.LogEvent;

import java.io.File;

/**
 * MIMB task to be used for downloading XML Specification files from Norbevia Server
 * using Norbevia SDK.
 * 
 */
public class NorbeviaDownloadTask extends DownloadTask
   {
   /**
    * Norbevia object to be downloaded.
    */
   private Object norbeviaObject = null;

   /**
    * Pool of driver instances.
    */
   private NorbeviaDriverPool driverPool = null;

   /**
    * Search path of the object to be downloaded.
    */
   private String searchPath = null;

   /**
    * Download driver to be used.
    */
   private NorbeviaDriver driver = null;

   /**
    * Constructs new download task.
    * 
    * @param norbeviaObject
    *           Norbevia object to be downloaded.
    * @param resource
    *           resource to be downloaded to.
    * @param driverPool
    *           pool of driver instances.
    */
   public NorbeviaDownloadTask(Object norbeviaObject, MIMBCacheResourceFile resource, NorbeviaDriverPool driverPool)
      {
      super(resource);
      this.norbeviaObject = norbeviaObject;
      this.driverPool = driverPool;
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public void prepareParameters() throws MIRException
      {
      // The driver comes from the pool here and is kept in a field until download() clears it. The
      // search path is read through that driver, so this line must come after the one above.
      driver = driverPool.getDriver();
      searchPath = driver.getObjectSearchPath(norbeviaObject);
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public void displayStartMessage()
      {
      MBI_COGNR.MSG_DOWNLOADING_XML_SPECIFICATION.log(logger, searchPath);
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean download() throws Exception
      {
      File file = nativeResource.getFile();

      try
         {
         // With no target file the query is skipped, and success keeps whatever value it already
         // had.
         if (file != null)
            {
            // The download counts as successful only if the query reports success and it leaves a
            // non-empty file. The file checks run only after the query returns true.
            success = driver.queryObjectSpecification(searchPath, file, driver.isModel(norbeviaObject))
               && file.exists() && file.length() > 0;
            }
         }
      catch (Exception e)
         {
         // This runs before driver is cleared below, because printNorbeviaError uses the driver to
         // pull out the SDK's own error text.
         printNorbeviaError(MBI_COGNR.ERR_QUERY_FAILED, e);

         exception = e;
         success = false;
         }

      // These references are dropped after every download, whether it succeeded or failed.
      // searchPath is kept because displayErrorMessage() still logs it.
      driverPool = null;
      driver = null;
      norbeviaObject = null;

      return success;
      }
   
   /**
    * Prepare exception message for the exception thrown by Norbevia SDK.
    * The error message, which comes from Norbevia SDK, usually provides a good explanation of the encountered
    * problem.
    * This method looks up for this error message and appends it to the exception message.
    * 
    * @param instance message to be logged
    * @param e exception thrown by Norbevia SDK
    */
   private void printNorbeviaError(MBI_COGNR.MessageInstance instance, Exception e)
      {
      // If no driver was obtained, the plain exception text is used instead of the SDK message.
      String err = driver == null ? e.toString() : driver.getExceptionMessage(e);
      LogEvent logEvent = instance.generateLogEvent(e);
      // The SDK message goes in front of the existing stack trace so it is the first thing shown
      // in the log event.
      logEvent.setStackTrace(err + "\n" + logEvent.getStackTrace());
      logger.log(logEvent);
      }

   /**
    * {@inheritDoc}
    */
   @Override
   public void displayErrorMessage()
      {
      MBI_COGNR.ERR_CANNOT_GET_SPECIFICATION.log(logger, exception, searchPath);
      }
   }
