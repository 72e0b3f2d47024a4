/*
 * Connects the import to the bridge host. getParameters declares the single directory parameter.
 * test checks that directory before a run. run builds a class path holding the bridge jar and
 * passes the temporary model file, the options and the bridge specification to JavaBridgeExec,
 * naming the import class by its qualified name. browse is always refused with an exception.
 */
package MITI.bridges.oracle.fsaa.Import;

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
import MITI.messages.MIROracleFSAA.MBI_OFSAA;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIROracleFSAAImportInterface implements BridgeInterface {

  /**
   * Must equal the fully qualified name of the import class; renaming or moving that class without
   * changing this string breaks run.
   */
  private static final String CLASS_NAME = "MITI.bridges.oracle.fsaa.Import.MIROracleFSAAImport";
  private static final String BRIDGE_NAME = "OracleFSAAImport";
  private static final String JAR_NAME = "OracleFSAA.jar";

  @Override
  public Parameters getParameters() {
    Parameters parameters = new Parameters();
    parameters.addParameter(MBI_OFSAA.BP_DIRECTORY_PATH, true, null, Parameter.OpenMode.READ, true);
    return parameters;
  }

  @Override
  public boolean run(String bridgeName, File temporaryFile,
      MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
    ClassPath classPath = configureClassPath(options, environment, logger);
    JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, classPath, environment);
    bridgeExec.javaImport(MIRMixManager.getModelFile(temporaryFile), options, getSpecification(bridgeName));
    // Returns true whenever javaImport returns without throwing; failures reach the caller only as
    // exceptions.
    return true;
  }

  public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
      throws MIRException {
    ClassPath classPath = new ClassPath();
    // A missing jar is logged but does not stop the call: the class path is returned either way,
    // so the failure only shows once the import is executed.
    if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), JAR_NAME, logger, true)) {
      BLIB.SOME_JARS_NOT_FOUND.log(logger);
      return classPath;
    }
    return classPath;
  }

  @Override
  public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
      throws MIRException {
    String directoryPath = options.getOption(MBI_OFSAA.BP_DIRECTORY_PATH.getParameterId()).getValue();
    // An empty path is logged with empty text in the message placeholder.
    if (directoryPath.isEmpty()) {
      MBI_OFSAA.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, directoryPath);
      return false;
    }
    File directory = new File(directoryPath);
    // File.exists is also true for a plain file, so this check passes when the path names a file
    // rather than a directory.
    if (!directory.exists()) {
      MBI_OFSAA.ERR_MISSING_REQUIRED_DIRECTORY.log(logger, directoryPath);
      return false;
    }
    return true;
  }

  @Override
  public boolean browse(String bridgeName, File outputFile, String command,
      MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
    // Every browse call throws, with a message naming this bridge and the "browse" operation.
    throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(BRIDGE_NAME, "browse"));
  }

  @Override
  public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
    return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_ORACLEFSAA_IMPORT,
        MBI_OFSAA.prefix(), this.getClass());
  }
}
