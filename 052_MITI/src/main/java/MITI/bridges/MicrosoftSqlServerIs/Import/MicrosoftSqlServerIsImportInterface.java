/*
 * Registers the SQL Server Integration Services import bridge. It declares the bridge parameters,
 * builds a class path from five jars in the environment's Java directory, and runs the
 * MicrosoftSqlServerIsImport class in a JavaBridgeExec. run calls configureClassPath, then applies
 * the miscellaneous option, then imports the multi-model file with the specification from
 * getSpecification. test always succeeds and browse always throws.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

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
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MicrosoftSqlServerIsImportInterface implements BridgeInterface
{
   public Parameters getParameters()
   {
      Parameters parameters = new Parameters();
      String[] ssisFileExtensions = new String[] {"xml", "dtsx"};
      String[] variableFileExtensions = new String[] {"txt", "ini", "var", "properties"};
      // Six parameters are declared in this order: the package file (xml or dtsx), a directory, a
      // variable values file (txt, ini, var or properties), the encoding, the package password and
      // the miscellaneous options; the last three pass no extension list.
      parameters.addParameter(MBC_SSISDX.BP_FILE_I, false, ssisFileExtensions, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBC_SSISDX.BP_DIR_I, false, null, Parameter.OpenMode.DEFAULT, true);
	  parameters.addParameter(MBC_SSISDX.BP_VARIABLE_VALUES_FILE, false, variableFileExtensions, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBC_SSISDX.BP_ENCODING, false, null, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBC_SSISDX.BP_PACKAGE_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
      parameters.addParameter(MBC_SSISDX.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
      return parameters;
   }

   public boolean run(String specName, File paramFile, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
   {
      // The class path has to exist before the exec object is built, since the constructor takes
      // it; a missing jar only logs a warning and does not stop the import.
      ClassPath classPath = configureClassPath(options, env, log);
      JavaBridgeExec jReconcileExec = new JavaBridgeExec(log, "MITI.bridges.MicrosoftSqlServerIs.Import.MicrosoftSqlServerIsImport", classPath, env);
      jReconcileExec.configureMiscellaneousOptions(options, MBC_SSISDX.BP_MISCELLANEOUS);
      // The parameter file is turned into its multi-model file first; run returns true whenever no
      // MIRException is thrown.
      jReconcileExec.javaImport(MIRMixManager.getMultiModelFile(paramFile), options, getSpecification(specName));
      return true;
   }


   /**
    * Every jar is appended; when one is not found, one warning is logged, and the class path is
    * still returned.
    */
   public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
   {
      ClassPath javaClassPath = new ClassPath();
      File javaDir = env.getJavaDirectory();

     // The single & operator, unlike &&, evaluates all five appends even after one returns false;
     // the empty if branch means full success needs no action.
     if  (javaClassPath.appendRelativeFilePath(javaDir, "MicrosoftSqlServerIs.jar", log, true)
         &   javaClassPath.appendRelativeFilePath(javaDir, "MIREtlBridgeLib.jar", log, true)
         &   javaClassPath.appendRelativeFilePath(javaDir, "MIRSummaryUtil.jar", log, true)
         &   javaClassPath.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", log, true)
         &   javaClassPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true))
         ;
      else
      {
         BLIB.SOME_JARS_NOT_FOUND.log(log);
      }
         return javaClassPath;
   }

   public boolean test(String specname, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
   {
      return true;
   }

   public boolean browse(String specName, File paramFile, String target, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
   {
      // Browsing is unsupported, so callers always get a MIRException naming this bridge and the
      // operation.
      throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftSqlServerIsImport", "browse"));
   }

   public BridgeSpecification getSpecification(String specName) throws MIRException
   {
	      
	   // run passes its spec name through here, so the import uses the same specification this
	   // method builds.
	   return MIRModelBridges.buildSpecification(specName, false, 
		        MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT,
   		        MBC_SSISDX.prefix(), this.getClass());  
   }
}
