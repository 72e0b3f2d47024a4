package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side shared by the database bridges: the common parameters and the class path of
 * the JDBC driver.
 */
public abstract class AbstractJdbcBridgeInterface implements BridgeInterface
{
  /** The folder of the database's driver jars under the home's java/Jdbc folder, e.g. "postgresql". */
  private final String driverFolder;

  protected AbstractJdbcBridgeInterface(String driverFolder)
  {
    this.driverFolder = driverFolder;
  }

  /**
   * Appends the parameters every database bridge has after its own.
   */
  protected void addCommonParams(Parameters params)
  {
    params.addParameter(MBI_JDBC4.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
  }

  public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException
  {
    return configureClassPath(options, env, logger, new String[0]);
  }

  /**
   * The jars of the driver location parameter, or without one those of the home's
   * java/Jdbc/&lt;database&gt; folder, then the bridge's own jars where the java folder has them.
   */
  protected ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger, String[] dependencies) throws MIRException
  {
    ClassPath classPath = new ClassPath();
    String driverLocation = options.getOptionValue(MBI_JDBC4.BP_DRIVER_LOCATION.getParameterId(), false);
    BridgeInterface.appendUserClassPath(classPath, "Jdbc" + File.separator + driverFolder, driverLocation, env.getJavaDirectory(), logger);
    for (String jar : dependencies)
    {
      classPath.appendRelativeFilePath(env.getJavaDirectory(), jar, logger, false);
    }
    return classPath;
  }
}
