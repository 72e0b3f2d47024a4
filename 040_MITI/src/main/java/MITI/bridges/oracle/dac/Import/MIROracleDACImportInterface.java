/*
 * Declares the Oracle DAC import bridge's parameters and hands its import, test and browse
 * requests to the class named "MITI.bridges.oracle.dac.Import.MIROracleDACImport" through
 * JavaBridgeExec. Each of run, test and browse first rebuilds the jar class path with
 * configureClassPath, then builds a fresh JavaBridgeExec with that class name, class path and
 * environment. run and browse also pass the bridge specification from getSpecification, which
 * takes its texts from the MBI_ODAC catalog. No state is kept between calls.
 */
package MITI.bridges.oracle.dac.Import;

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
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleDAC.MBI_ODAC;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIROracleDACImportInterface implements BridgeInterface {
  public MIROracleDACImportInterface() {
  }
  
  /**
   * Lists the DAC repository options first, then the Informatica PowerCenter repository options
   * defined in MBI_IPCR; every entry has a null third argument and DEFAULT open mode.
   */
  public Parameters getParameters() {
    Parameters params = new Parameters();
    params.addParameter(MBI_ODAC.BP_DAC_DBTYPE, true, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_DBSERVER, true, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_DBPORT, false, null, Parameter.OpenMode.DEFAULT, true);    
    params.addParameter(MBI_ODAC.BP_DAC_DBNAME, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_DBUSER, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_DBPASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_APPLICATION, true, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_ODAC.BP_DAC_PATH_TO_THE_GENERATED_FILE, false, null, Parameter.OpenMode.DEFAULT, false);
    params.addParameter(MBI_IPCR.BP_INFORMATICA_DOMAIN, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_SECURITY_DOMAIN, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_GATEWAY_PORT_NUMBER, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_NAME, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED, false, null, Parameter.OpenMode.DEFAULT, true);
    params.addParameter(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES, true, null, Parameter.OpenMode.DEFAULT, false);
    return params;
  }
  
  /**
   * Returns true whenever the import completes; failures reach the caller as MIRException, not as
   * false.
   */
  public boolean run(String bridgeID, File outputFile, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log) throws MIRException
  {
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
    JavaBridgeExec javaExec = new JavaBridgeExec(log, "MITI.bridges.oracle.dac.Import.MIROracleDACImport", classPath, bridgeEnvironment);
    // The output file is converted with MIRMixManager.getMultiModelFile before import, whereas
    // browse passes its output file unchanged.
    javaExec.javaImport(MIRMixManager.getMultiModelFile(outputFile), options, getSpecification(bridgeID));
    return true;
  }  

  /**
   * Builds a new ClassPath on each call from jars resolved relative to the environment's Java
   * directory.
   */
  public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log)
    throws MIRException
  {
    ClassPath classPath = new ClassPath();
    File bridgeJavaDirectory = bridgeEnvironment.getJavaDirectory();
    
    // Every jar is appended; a missing one is only logged, and the class path is still returned
    // rather than thrown.
    // The empty statement is the success branch.
    if ((classPath.appendRelativeFilePath(bridgeJavaDirectory, "OracleDAC.jar", log, true)) &
        (classPath.appendRelativeFilePath(bridgeJavaDirectory, "Jdbc/oracle/ojdbc6.jar", log, true)) &
        (classPath.appendRelativeFilePath(bridgeJavaDirectory, "InformaticaPowerCenterRepository.jar", log, true)) &
        (classPath.appendRelativeFilePath(bridgeJavaDirectory, "InformaticaPowerCenter.jar", log, true)) &
        (classPath.appendRelativeFilePath(bridgeJavaDirectory, "MIRStitchingUtil.jar", log, true)) &
        (classPath.appendRelativeFilePath(bridgeJavaDirectory, "MIRStatisticsUtil.jar", log, true)));
    else {
      // Reached when at least one append returned false; one generic message is logged, without
      // naming which jar is missing.
      BLIB.SOME_JARS_NOT_FOUND.log(log);
    }
    
    return classPath;
  }
  
  /**
   * Unlike run and browse, passes only the options, with no output file or specification.
   */
  public boolean test(String bridgeID, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log)
    throws MIRException
  {
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
    JavaBridgeExec javaExec = new JavaBridgeExec(log, "MITI.bridges.oracle.dac.Import.MIROracleDACImport", classPath, bridgeEnvironment);
    javaExec.javaTest(options);
    return true;
  }
  
  /**
   * browseNodeID is forwarded as is to javaBrowse along with the specification.
   */
  public boolean browse(String bridgeID, File outputFile, String browseNodeID, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger log)
    throws MIRException
  {
    ClassPath classPath = configureClassPath(options, bridgeEnvironment, log);
    JavaBridgeExec javaExec = new JavaBridgeExec(log, "MITI.bridges.oracle.dac.Import.MIROracleDACImport", classPath, bridgeEnvironment);
    javaExec.javaBrowse(outputFile, options, getSpecification(bridgeID), browseNodeID);
    return true;
  }
  
  /**
   * Built from the MBLST spec constant and the "MBI_ODAC" prefix, with this class passed as the
   * resource anchor.
   */
  public BridgeSpecification getSpecification(String bridgeID) throws MIRException
  {
    return MIRModelBridges.buildSpecification(bridgeID, false, MBLST.BRIDGE_SPEC_ORACLEDAC_IMPORT, MBI_ODAC.prefix(), getClass());
  }
}
