package MITI.bridges.norbevia.repository.common.tasks;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.concurrent.MIMBTask;

import java.io.File;

/**
 * Common functionality of MIMB Tasks used by Norbevia bridges.
 */
public class NorbeviaMIMBTask extends MIMBTask
   {
   /**
    * Search path of the object.
    */
   protected String searchPath = null;

   /**
    * XML Specification file.
    */
   protected File xmlSpecificationFile = null;

   /**
    * Constructs new NorbeviaMIMBTask instance.
    * 
    * @param searchPath
    *           search path of the object.
    * @param importBridgeId
    *           import bridge identifier.
    * @param xmlSpecificationFile
    *           XML Specification file.
    * @param xmiResource
    *           XMI resource.
    */
   NorbeviaMIMBTask(String searchPath, String importBridgeId, File xmlSpecificationFile, MIMBCacheResourceFile xmiResource)
      {
      super(xmiResource);

      setImportBridge(importBridgeId);
      this.searchPath = searchPath;
      this.xmlSpecificationFile = xmlSpecificationFile;
      }

   @Override
   public void prepareParameters() throws MIRException
      {
      // Every subclass exports to MetaIntegrationXml, written to the file of the XMI cache
      // resource. Subclasses call this first and then add their import options.
      setExportBridge("MetaIntegrationXml");
      addExportOption("File", xmiResource.getFile().getAbsolutePath());
      }

   /**
    * Override call method to measure time used by the MIMB to process
    * the object.
    * 
    * @see java.util.concurrent.Callable#call()
    */
   @Override
   public Boolean call()
      {
      // The elapsed time is stored only when the run succeeds. After a failed run, mimbTime keeps
      // its earlier value.
      long startTime = System.currentTimeMillis();
      Boolean success = super.call();

      if (success)
         {
         mimbTime = System.currentTimeMillis() - startTime;
         }

      return success;
      }
   }
