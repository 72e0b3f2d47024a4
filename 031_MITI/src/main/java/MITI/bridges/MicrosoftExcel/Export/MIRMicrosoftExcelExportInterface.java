package MITI.bridges.MicrosoftExcel.Export;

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
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/** 
 * <BR>
 * [Module] MIRMicrosoftExcelExportInterface.java is a class that implements BridgeInterface <BR>
 * <BR>
 * The MIRMicrosoftExcelExportInterface class provides parameter information and options for the microsoft excel export bridge.
 */
public class MIRMicrosoftExcelExportInterface implements BridgeInterface 
{
  /**
   * The only parameter is the output file, offered with the xlsx extension.
   */
  public Parameters getParameters()
  {
    Parameters parameters = new Parameters();
    String[] fileExtensionsArr = new String[]{"xlsx"};
    parameters.addParameter(MBE_EXCL.BP_FILE, true, fileExtensionsArr, Parameter.OpenMode.DEFAULT, true);
    return parameters;
  }

  /**
   * Runs MIRMicrosoftExcelExport through JavaBridgeExec with the class path built by
   * configureClassPath.
   */
  public boolean run(String bridgeName, File inputFile, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException 
  {
    ClassPath classPath = configureClassPath(options, env, logger);
    JavaBridgeExec jbe = new JavaBridgeExec(logger, "MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExport", classPath, env);
      
    // get the modelfile and if it doesn't exist, get the multi format file
    File mifFile = MIRMixManager.getModelFile(inputFile);
    // Falls back to the multi-model file when no single model file exists. javaExport gets
    // whichever path results, without a second existence check.
    if(!mifFile.exists()) mifFile = MIRMixManager.getMultiModelFile(inputFile);
    
    jbe.javaExport(mifFile, options);
    return true;
  }
  
  /**
   * Declare the Apache POI 3.8 jar files necessary
   */
  private static final String[] APACHE_POI_38 = new String[] 
  { 
    "MicrosoftExcel/dom4j-1.6.1.jar",
    "MicrosoftExcel/poi-3.8-20120326.jar",
    "MicrosoftExcel/poi-ooxml-3.8-20120326.jar",
    "MicrosoftExcel/poi-ooxml-schemas-3.8-20120326.jar",
    "MicrosoftExcel/xmlbeans-2.3.0.jar"
  };

  
  /**
  * Creates a new ClassPath object and appends the .jar files necessary for the bridge.  Returns the ClassPath object.
  * @param options - bridge options
  * @param env - enviroment information
  * @param logger - the logger
  * @return ClassPath - ClassPath object
  * @throws MIRException
  */
  public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException 
  {
    ClassPath classPath = new ClassPath();
    File bin = env.getJavaDirectory();
    boolean ok = true;
    
    // Uses &= so every jar is still appended after one is missing. Missing jars only log a
    // message, and the class path is returned anyway.
    ok &= classPath.appendRelativeFilePath(bin ,"MicrosoftExcel.jar", logger, true);
    ok &= classPath.appendRelativeFilePaths(bin, APACHE_POI_38, logger);
    if(!ok) BLIB.SOME_JARS_NOT_FOUND.log(logger);
    return classPath;
  }
  
  /**
  * @return always true
  * @throws MIRException - when the bridge test fails
  */
  public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException 
  {
    ClassPath classPath =this.configureClassPath(options, env, logger);
    JavaBridgeExec jbe = new JavaBridgeExec(logger, "MITI.bridges.MicrosoftExcel.Export.MIRMicrosoftExcelExport", classPath, env);
    
    // Returns true only when javaTest does not throw.
    jbe.javaTest(options);
    
    return true;
  }
  
  /**
  * @throws MIRException - always throws an exception as the browse method is unsupported for excel bridges
  */
  public boolean browse(String bridgeName, File inputFile,String args, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException
  {
    throw  new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftExcelExport", "browse"));  
  }
 
  public BridgeSpecification getSpecification(String bridgeName) throws MIRException 
  {
    return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_MICROSOFTEXCEL_EXPORT, MBE_EXCL.prefix(), this.getClass());
  }
}
