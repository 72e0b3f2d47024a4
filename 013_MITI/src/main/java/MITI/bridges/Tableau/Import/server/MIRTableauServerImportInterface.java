/*
 * Describes the Tableau server import bridge to the bridge framework and starts it. getParameters
 * lists the options the bridge accepts. run, test and browse each build a class path first and
 * return false if it is empty. Otherwise they hand BRIDGE_CLASS, the class path and the
 * environment to JavaBridgeExec for an import, a test or a browse. run and browse also load the
 * bridge specification through getSpecification.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTableauServerImportInterface implements BridgeInterface
{
   /**
    * Given as a string, so renaming or moving the bridge class is not caught by the compiler and
    * must be mirrored here.
    */
   private static final String BRIDGE_CLASS = "MITI.bridges.Tableau.Import.server.MIRTableauServerImport";

   public Parameters getParameters()
   {
      Parameters parameters = new Parameters();

      // The second argument is true for server, user name, password and group, and false for the
      // other five parameters.
      parameters.addParameter(MBI_TABLEAU.BP_SERVER, true, null,
            Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_SITE, false, null,
            Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_USERNAME, true, null,
            Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_PASSWORD, true, null,
            Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_GROUP, true, null,
            Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_SERVER_SUBSET, false, null,
            Parameter.OpenMode.DEFAULT, true);
      // These two parameters come from the shared BLIB messages rather than the Tableau ones.
      parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(BLIB.BP_WORKER_THREADS, false, null, Parameter.OpenMode.DEFAULT, true);

      parameters.addParameter(MBI_TABLEAU.BP_SERVER_MISCELLANEOUS, false, null,
            Parameter.OpenMode.DEFAULT, true);

      return parameters;
   }

   public boolean run(String specificationFileName, File libraryFile, MimbOptions mimbOptions,
         BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);

      if (!classPath.toString().isEmpty())
      {
         JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);

         // The library file goes through MIRMixManager.getMultiModelFile before the import, and
         // the specification is rebuilt from its file on each run.
         javaBridgeExec.javaImport(MIRMixManager.getMultiModelFile(libraryFile), mimbOptions,
               getSpecification(specificationFileName));

         return true;
      }

      return false;
   }

    public ClassPath configureClassPath(MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
   {
      ClassPath classPath = new ClassPath();

      File javaDir = bridgeEnvironment.getJavaDirectory();
      
      // Tableau.jar is the only jar whose absence stops the setup. After logging that some jars
      // were not found, the class path is returned at once without the two other jars.
      if (!classPath.appendRelativeFilePath(javaDir, "Tableau.jar", logger, true))
      {
         BLIB.SOME_JARS_NOT_FOUND.log(logger);
         return classPath;
      }

      // The results of these two appends are ignored, so a missing MIRStitchingUtil.jar or
      // MIRBiBridgeLib.jar does not make run, test or browse return false.
      classPath.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", logger, true);
      classPath.appendRelativeFilePath(javaDir, "MIRBiBridgeLib.jar", logger, true);

      return classPath;
   }

   public boolean test(String specificationFileName, MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment,
         MIRLogger logger) throws MIRException
   {
      ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);

      if (!classPath.toString().isEmpty())
      {
         JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);

         // Unlike run and browse, the test path passes only the options and never loads the
         // specification.
         javaBridgeExec.javaTest(mimbOptions);
         return true;
      }

      return false;
   }
   
   public boolean browse(String specificationFileName, File libraryFile, String teleScope, MimbOptions mimbOptions,
         BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException
         {
      // Like run and test, this method returns false when the class path is empty. It returns true
      // once javaBrowse returns.
      ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);

      if (classPath.toString().isEmpty())
      {
         return false;
      }

      JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger, BRIDGE_CLASS, classPath, bridgeEnvironment);

      javaBridgeExec.javaBrowse(libraryFile, mimbOptions, getSpecification(specificationFileName), teleScope);

      return true;
         }
   

   public BridgeSpecification getSpecification(String specificationFileName) throws MIRException
   {
       // Built anew on every call from the named file; nothing here caches the result.
       return MIRModelBridges.buildSpecification(specificationFileName, 
              false, MBLST.BRIDGE_SPEC_TABLEAUSERVER_IMPORT, 
              MBI_TABLEAU.prefix(), getClass());
   }
}
