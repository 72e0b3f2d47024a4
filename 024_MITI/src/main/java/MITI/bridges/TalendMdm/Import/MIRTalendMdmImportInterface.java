/*
 * Exposes the Talend MDM import bridge to the bridge framework. It declares the accepted
 * parameters and builds a class path from TalendMdm.jar plus a fixed list of Eclipse and Talend
 * plugins located through the installation directory option. It then launches the
 * MIRTalendMdmImport class through JavaBridgeExec. run and test both call configureClassPath
 * first, so both read the installation directory from the options they are given. run also passes
 * this bridge's specification into the import, and browsing always fails.
 */
package MITI.bridges.TalendMdm.Import;

import MITI.MIRException;
import MITI.bridges.eclipselib.EclipseLib;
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
import MITI.messages.MIRTalendMdm.MBI_TMDM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Arrays;

public class MIRTalendMdmImportInterface implements BridgeInterface
   {
  
   @Override
   public Parameters getParameters()
      {
      Parameters p=new Parameters();
      // The file parameter is opened in READ mode and limited to xsd, and the installation
      // directory is the only parameter here passing false as its last argument.
      p.addParameter(MBI_TMDM.BP_FILE, true, new String[]{"xsd"}, Parameter.OpenMode.READ,true);
      p.addParameter(MBI_TMDM.BP_LANGUAGE, true, null, Parameter.OpenMode.DEFAULT,true);
      p.addParameter(MBI_TMDM.BP_INSTALLATION_DIRECTORY, true, null, Parameter.OpenMode.READ, false);
      return p;
      }

   @Override
   public boolean run(String bridgeID, final File inputFile, final MimbOptions options, final BridgeEnvironment environment, final MIRLogger logger) throws MIRException
      {
      final ClassPath classPath=configureClassPath(options, environment, logger);
      final JavaBridgeExec exec = new JavaBridgeExec(logger, "MITI.bridges.TalendMdm.Import.MIRTalendMdmImport", classPath, environment);
      // Note: the local infile may have a different extension when *.mix. Transform the filename accordingly.
      final File localInput=MIRMixManager.getModelFile(inputFile);
      exec.javaImport(localInput, options, getSpecification(bridgeID));
      return true;
      }
   

   
   /**
    * Plugin names handed together with the installation directory to EclipseLib, which computes
    * the class path entries for them.
    */
   private static final String[] PLUGINS6x={"org.apache.commons.lang","org.apache.log4j","org.apache.xerces",
                                            "org.eclipse.emf.common","org.eclipse.emf.ecore","org.eclipse.emf","org.eclipse.xsd",
                                            "org.talend.datatools.xml","org.talend.mdm.commmon","org.talend.repository.mdm"};
   
   public ClassPath configureClassPath(final MimbOptions options, final BridgeEnvironment environment, final MIRLogger logger)	throws MIRException 
   	{
	   // The installation directory option supplies the plugin directory used when computing the
	   // entries for PLUGINS6x.
	   final String pluginDir = options.getOptionValue(MBI_TMDM.BP_INSTALLATION_DIRECTORY.getParameterId(), true);
      final File mimJavaLibsDir = environment.getJavaDirectory();
      final ClassPath cpath =  new ClassPath();
      boolean ok=true;
      ok&=cpath.appendRelativeFilePath(mimJavaLibsDir,"TalendMdm.jar",logger,true);
      // Because &= does not short-circuit, the plugin lookup still runs when TalendMdm.jar was not
      // found, and a failure in either step leaves ok false.
      ok&=new EclipseLib().computeEclipseClasspathFromPlugins(pluginDir,Arrays.asList(PLUGINS6x),cpath);
      // A missing jar only produces a warning, and the class path built so far is still returned.
      if (!ok) BLIB.SOME_JARS_NOT_FOUND.log(logger);
      return cpath;
   	}
   
   @Override
   public boolean test(final String inputFile, final MimbOptions options,final BridgeEnvironment environment, final MIRLogger logger) throws MIRException
      {
      final ClassPath classPath=configureClassPath(options,environment,logger);
      new JavaBridgeExec(logger, "MITI.bridges.TalendMdm.Import.MIRTalendMdmImport", classPath, environment).javaTest(options);
      return true;
      }
  
   @Override
  	public boolean browse(final String bridgeID, final File infile, final String pattern,final MimbOptions options,final BridgeEnvironment environment, final MIRLogger logger) throws MIRException 
     {
     throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TalendMdmImport","browse"));
     }
   
  	@Override
  	public BridgeSpecification getSpecification(final String bridgeID) throws MIRException
  	   	  {
  	   	  return MIRModelBridges.buildSpecification(bridgeID, false, MBLST.BRIDGE_SPEC_TALENDMDM_IMPORT, MBI_TMDM.prefix(),this.getClass());
  	   	  }
 
   }
