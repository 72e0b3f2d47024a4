/*
 * Runs the SSIS summary step: applies the options, loads the directory structure from the cached
 * multi-model file, executes the design tree processor and then logs its parse errors.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.MIRException;
import MITI.processor.Processor;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

public class SummaryProcessor extends Processor
{
   protected void run() throws MIRException
   {
      // Only the exact string false turns case sensitivity off. This runs before the processor is
      // built, so its case checks see the new setting.
      if ("false".equals((String)this.options.get("sdkCaseSensitive")))
      {
         MIRObjectCollections.__setSdkCaseSensitive(false);
      }
      
      String miscellaneous = (String) this.options.get("Miscellaneous");
      if (miscellaneous == null)
         miscellaneous = "";

      MIRMixManager mMgr = new MIRMixManager(MIRLogger.getLogger(), this.cache.getMultiModelFile());

      MIRDirectoryStructureModel dsModel = mMgr.loadDirectoryStructure();
      SsisDesignTreeProcessor stp = new SsisDesignTreeProcessor(MIRLogger.getLogger(), mMgr, dsModel, miscellaneous);
      stp.execute();
      stp.logParseErrorEntriesSSIS();
    }
}
