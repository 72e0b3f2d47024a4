/*
 * Launcher-side wrapper for the OWB export bridge. It declares the export's parameters and, for
 * run, test and browse, starts the MIROracleWarehouseBuilderOmbExport class in a separate JVM
 * through OwbJavaBridgeExec. Each entry point first detects the OWB version and builds a class
 * path from the OWB home, then hands both to the executor. On OWB 11 under Windows, the executor
 * launches the child through a batch file. Run also picks the model file to export from the bridge
 * directory.
 */
package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIROracleWarehouseBuilderOmbExportInterface
   extends MIROracleWarehouseBuilderOmbInterface
{

   public MIROracleWarehouseBuilderOmbExportInterface()
   {
      super();
   }

   /**
    * Differs from the import list: it uses the export project parameter and adds override,
    * dimensional-modeling detection and verbosity, and the OWB home path is opened in READ mode
    * here rather than DEFAULT.
    */
   public Parameters getParameters()
      throws MIRException
   {
      Parameters iomParameters = new Parameters();

      iomParameters.addParameter(MBC_OWB.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_SERVICE, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_REPOSITORY, false, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_PROJECT_E, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_USER, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_PASSWORD, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_OWB_VERSION_MODE, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_OWB_HOME_PATH, true, null, Parameter.OpenMode.READ, false);
      iomParameters.addParameter(MBC_OWB.BP_OVERRIDE, true, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_DIMENSIONAL_MODELING_DETECTION, false, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES, false, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES, false, null, Parameter.OpenMode.DEFAULT, true);
      iomParameters.addParameter(MBC_OWB.BP_VERBOSITY, false, null, Parameter.OpenMode.DEFAULT, true);

      return iomParameters;
   }

   @Override
   public boolean run(String iomSpecificationFileId, File iomBridgeDir, MimbOptions iomMimbOptions, BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger)
      throws MIRException
   {
      // The detected version goes to the executor, where it decides whether the child is launched
      // through cmd and mimbexec.bat on Windows.
      boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

      ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

      // This string names the bridge class handed to the executor; the compiler does not check it,
      // so it must be kept in step with the export class name.
      OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger, "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbExport", iomClassPath,
         iomBridgeEnvironment, isOwb11);

      // The single-model file is preferred; when it does not exist, the multi-model file in the
      // same bridge directory is exported instead, without a further existence check.
      File ms = MIRMixManager.getModelFile(iomBridgeDir);

      if (!ms.exists()) {

         ms = MIRMixManager.getMultiModelFile(iomBridgeDir);
      }

      iomJavaBridgeExec.javaExport(ms, iomMimbOptions);

      return true;
   }

   /**
    * Same setup as run, but the child only tests the connection; no model file is involved.
    */
   public boolean test(String iomSpecificationFileId, MimbOptions iomMimbOptions, BridgeEnvironment iomBridgeEnvironment, MIRLogger iomLogger)
      throws MIRException
   {
      boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

      ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

      OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger, "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbExport", iomClassPath,
         iomBridgeEnvironment, isOwb11);

      iomJavaBridgeExec.javaTest(iomMimbOptions);

      return true;
   }

   /**
    * Hands the bridge directory, the export specification and the requested object id to the child
    * process for browsing.
    */
   public boolean browse(String iomSpecificationFileId, File iomBridgeDir, String iomBrowseObjectId, MimbOptions iomMimbOptions, BridgeEnvironment iomBridgeEnvironment,
      MIRLogger iomLogger)
      throws MIRException
   {
      boolean isOwb11 = Util.detectOwbVersion(iomMimbOptions, iomLogger);

      ClassPath iomClassPath = configureClassPath(iomMimbOptions, iomBridgeEnvironment, iomLogger);

      OwbJavaBridgeExec iomJavaBridgeExec = new OwbJavaBridgeExec(iomLogger, "MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbExport", iomClassPath,
         iomBridgeEnvironment, isOwb11);

      iomJavaBridgeExec.javaBrowse(iomBridgeDir, iomMimbOptions, getSpecification(iomSpecificationFileId), iomBrowseObjectId);

      return true;
   }

   /**
    * Builds the export specification from the export spec constant and the OWB message prefix; the
    * second argument is true here and false in the import interface.
    */
   public BridgeSpecification getSpecification(String iomSpecificationFileId)
      throws MIRException
   {
      return MIRModelBridges.buildSpecification(iomSpecificationFileId, true, MBLST.BRIDGE_SPEC_ORACLEWAREHOUSEBUILDEROMB_EXPORT, MBC_OWB.prefix(), this.getClass());
   }

}
