/*
 * Describes the Cassandra import bridge to the bridge framework: its options, its specification
 * and the class path of the separate JVM that runs ImportBridge. run and test each build a fresh
 * JavaBridgeExec. It gets a class path that is checked and assembled first. It is then handed the
 * import or the connection test. browse is refused.
 */
package MITI.bridges.cassandra.Import;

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
import MITI.messages.MIRApacheCassandra.MBI_APACHE_CASSANDRA;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Launches the Cassandra import bridge in a JVM whose class path holds ApacheCassandra.jar and the
 * DataStax driver of the "Cassandra Java driver path" option (by default java/Cassandra).
 */
public class CassandraImportBridgeInterface implements BridgeInterface {

    /**
     * This is a plain string, so renaming the ImportBridge class does not update it. The launched
     * JVM is given the class by this name.
     */
    private static final String BRIDGE_CLASS = "MITI.bridges.cassandra.Import.ImportBridge";

    /**
     * The URL is the only option added with true as its second argument. All the others, including
     * the driver directory read by configureClassPath, pass false.
     */
    @Override
    public Parameters getParameters() {
        Parameters parameters = new Parameters();
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_URL, true, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_USER, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_DRIVER_DIR, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_KEYSPACE, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_TABLE, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_CASSANDRA_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
        parameters.addParameter(MBI_APACHE_CASSANDRA.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);
        return parameters;
    }

    @Override
    public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
        return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_APACHECASSANDRA_IMPORT, MBI_APACHE_CASSANDRA.prefix(),
            this.getClass());
    }

    /**
     * A named driver directory is checked before anything else. A mistyped path then stops the
     * bridge with an error rather than giving a class path that lacks the driver.
     */
    @Override
    public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        ClassPath classPath = new ClassPath();
        File javaDirectory = environment.getJavaDirectory();
        String driverDirectory = options.getOptionValue(MBI_APACHE_CASSANDRA.BP_CASSANDRA_DRIVER_DIR.getParameterId(), false);
        // An empty option skips this check and is passed on unchanged to appendUserClassPath.
        if (!driverDirectory.isEmpty() && !new File(driverDirectory).exists()) {
            throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(driverDirectory, "Path does not exist"));
        }
        boolean found = classPath.appendRelativeFilePath(javaDirectory, "ApacheCassandra.jar", logger, true);
        // &= runs both appends even when the first jar is missing. Missing jars are only logged,
        // and the class path is returned either way.
        found &= BridgeInterface.appendUserClassPath(classPath, "Cassandra", driverDirectory, javaDirectory, logger);
        if (!found) {
            BLIB.SOME_JARS_NOT_FOUND.log(logger);
        }
        return classPath;
    }

    /**
     * Built anew for each run or test call. The miscellaneous option is applied to each new exec
     * object.
     */
    private JavaBridgeExec createJavaBridge(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        JavaBridgeExec javaBridge = new JavaBridgeExec(logger, BRIDGE_CLASS, configureClassPath(options, environment, logger), environment);
        javaBridge.configureMiscellaneousOptions(options, MBI_APACHE_CASSANDRA.BP_MISCELLANEOUS);
        return javaBridge;
    }

    /**
     * The result is fixed at true, so a failed import shows only as an exception. The model file
     * is resolved through MIRMixManager before it is passed on.
     */
    @Override
    public boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        createJavaBridge(options, environment, logger).javaImport(MIRMixManager.getModelFile(modelFile), options, getSpecification(bridgeName));
        return true;
    }

    @Override
    public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
        createJavaBridge(options, environment, logger).javaTest(options);
        return true;
    }

    /**
     * Throws for any input, naming the bridge class and the operation.
     */
    @Override
    public boolean browse(String bridgeName, File modelFile, String selection, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
        throws MIRException {
        throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(BRIDGE_CLASS, "browse"));
    }
}
