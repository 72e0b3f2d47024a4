/*
 * Exposes the Talend MDM export bridge to the bridge framework. It declares the parameters the
 * bridge accepts and builds a class path holding TalendMdm.jar from the environment's Java
 * directory. It then hands the actual work to the MIRTalendMdmExport class through JavaBridgeExec.
 * Both run and test rebuild the same class path through configureClassPath before launching, and
 * run also maps the incoming file to the model file to export. Browsing is not offered and always
 * fails.
 */
package MITI.bridges.TalendMdm.Export;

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
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRTalendMdm.MBE_TMDM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTalendMdmExportInterface implements BridgeInterface
   {
   @Override
   public Parameters getParameters()
      {
      Parameters p=new Parameters();
      // The file parameter is tied to the xsd extension, while the enumerations and language
      // parameters pass null for their extension list.
      p.addParameter(MBE_TMDM.BP_FILE, true, new String[]{"xsd"}, Parameter.OpenMode.DEFAULT,true);
      p.addParameter(MBE_TMDM.BP_ENUMERATIONS, true, null, MITI.bridges.javabridgeinterface.Parameter.OpenMode.DEFAULT,true);
      p.addParameter(MBE_TMDM.BP_LANGUAGE, true, null, Parameter.OpenMode.DEFAULT,true);
      return p;
      }

   @Override
   public boolean run(String bridgeID, final File infile, final MimbOptions options, final BridgeEnvironment environment, final MIRLogger logger) throws MIRException
      {
      final ClassPath classPath=configureClassPath(options,environment,logger);
      final JavaBridgeExec exec = new JavaBridgeExec(logger, "MITI.bridges.TalendMdm.Export.MIRTalendMdmExport", classPath, environment);
      // Note: the local infile may have a different extension when *.mix. Transform the filename accordingly.
      File localInput=MIRMixManager.getModelFile(infile);
      // The single-model file name is tried first, and the multi-model variant is used only when
      // that file does not exist on disk.
      if (!localInput.exists()) localInput=MIRMixManager.getMultiModelFile(infile);
      exec.javaExport(localInput, options);
      // Returns true whenever javaExport comes back without throwing.
      return true;
      }

   public ClassPath configureClassPath(final MimbOptions options, final BridgeEnvironment environment, final MIRLogger logger)	throws MIRException 
   	{
	   boolean ok=true;
      final ClassPath classPath =  new ClassPath();
      // A missing jar leads only to the warning logged below, and the class path is still returned
      // to the caller.
      ok&=classPath.appendRelativeFilePath(environment.getJavaDirectory(),"TalendMdm.jar",logger,true);
      if (!ok) BLIB.SOME_JARS_NOT_FOUND.log(logger);
      return classPath;
   	}
   
   @Override
   public boolean test(final String input, final MimbOptions options,final BridgeEnvironment environment, final MIRLogger logger) throws MIRException
      {
      final ClassPath classPath=configureClassPath(options,environment,logger);
      // Builds the class path the same way run does, so a missing TalendMdm.jar affects test and
      // run alike.
      new JavaBridgeExec(logger, "MITI.bridges.TalendMdm.Export.MIRTalendMdmExport", classPath, environment).javaTest(options);
      return true;
      }
  
   @Override
  	public boolean browse(final String bridgeID, final File infile, final String pattern,final MimbOptions options,final BridgeEnvironment environment, final MIRLogger logger) throws MIRException 
     {
     throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MIRTalendMdmExport","browse"));
     }
   
  	@Override
  	public BridgeSpecification getSpecification(final String bridgeID) throws MIRException
  	   	  {
  	   	  return MIRModelBridges.buildSpecification(bridgeID, true, MBLST.BRIDGE_SPEC_TALENDMDM_EXPORT, MBE_TMDM.prefix(),this.getClass());
  	   	  }
   
   }
