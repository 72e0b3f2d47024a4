package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBC4_GREENPLUM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Greenplum import bridge interface implementation class
 */
public class GreenplumImportBridgeInterface extends AbstractJdbcBridgeInterface {

    //-----------------------------------------------------------------
    // PRIVATE CONSTANT
    //-----------------------------------------------------------------

    /**
     * The name of the Greenplum bridge class (runs within a separate JVM)
     */
    private final String GREENPLUM_BRIDGE_CLASS = "MITI.bridges.jdbc4.Import.database.greenplum.GreenplumImportBridge";

    //-----------------------------------------------------------------
    // PRIVATE VARIABLE
    //-----------------------------------------------------------------

    /**
     * The list of the bridge dependencies
     */
    private String[] DEPENDENCIES = new String[]{"JdbcGreenplum.jar", "JdbcGeneric.jar", "JdbcPostgreSql.jar"};

    //-----------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------

    /**
     * Constructor.
     */
    public GreenplumImportBridgeInterface() {
        // "greenplum" is the name this interface passes to the shared JDBC bridge interface.
        super("greenplum");
    }

    //-----------------------------------------------------------------
    // OVERRDDEN METHOD
    //-----------------------------------------------------------------

    /**
     * Specifies the Greenplum bridge parameters.
     */
    @Override
    public Parameters getParameters() {
        // Host, port and database are added with true as the second argument. All other parameters
        // pass false.
        Parameters params = new Parameters();

        params.addParameter(MBI_JDBC4_GREENPLUM.BP_DRIVER_LOCATION, false,	null,	Parameter.OpenMode.DEFAULT,	false);
        params.addParameter(MBI_JDBC4_GREENPLUM.BP_HOST, true,					null,	Parameter.OpenMode.DEFAULT,	false);
        params.addParameter(MBI_JDBC4_GREENPLUM.BP_PORT, true,					null, 	Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4_GREENPLUM.BP_DATABASE, true,				null,	Parameter.OpenMode.DEFAULT,	false);
        params.addParameter(MBI_JDBC4_GREENPLUM.BP_USER, false,					null, 	Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_PASSWORD, false,					null, 	Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4_GREENPLUM.BP_SCHEMA, false,  			null, 	Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_TABLES, false,					null, 	Parameter.OpenMode.DEFAULT, false);

        params.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false,				null, 	Parameter.OpenMode.DEFAULT, false);
        params.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS, false,				null, 	Parameter.OpenMode.DEFAULT, false);

        // The common parameters are added after the Greenplum ones.
        addCommonParams(params);

        return params;
    }

    /**
     * Run the Greenplum bridge import in a separated JVM.
     */
    @Override
    public boolean run(String name, File mixFile, MimbOptions pbParams, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        // This method returns true whenever it returns normally. A MIRException from the classpath
        // setup or the external import propagates instead of producing false.
        boolean success = false;

        // Configure the external JVM classpath
        ClassPath cp = configureClassPath(pbParams, env, logger, DEPENDENCIES);

        // Initialize the Java bridge for external model retrieval
        JavaBridgeExec bridge = new JavaBridgeExec(logger, GREENPLUM_BRIDGE_CLASS, cp, env);

        // The miscellaneous options are configured before javaImport so the external JVM run
        // receives them.
        bridge.configureMiscellaneousOptions(pbParams, MBI_JDBC4.BP_MISCELLANEOUS);

        // Runs the external import inside the JVM of the Java bridge.
        // The bridge specification is used to actually perform the model import.
        bridge.javaImport(MIRMixManager.getModelFile(mixFile), pbParams, getSpecification(name));

        // Reached only if javaImport did not throw.
        success = true;

        return success;
    }

    /**
     * Run the Greenplum bridge test in a separated JVM.
     */
    @Override
    public boolean test(String name, MimbOptions pbParams, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        boolean success = false;

        // Configure the external JVM classpath
        ClassPath cp = configureClassPath(pbParams, env, logger, DEPENDENCIES);

        // Initialize the Java bridge for external model retrieval
        JavaBridgeExec bridge = new JavaBridgeExec(logger, GREENPLUM_BRIDGE_CLASS, cp, env);

        // Configured before javaTest, for the same reason as in run.
        bridge.configureMiscellaneousOptions(pbParams, MBI_JDBC4.BP_MISCELLANEOUS);

        // Runs the external test inside the JVM of the Java bridge.
        bridge.javaTest(pbParams);

        // Reached only if javaTest did not throw.
        success = true;

        return success;
    }

    /**
     * Run the Greenplum bridge browse in a separated JVM.
     */
    @Override
    public boolean browse(String name, File mixFile, String objectPath, MimbOptions pbParams, BridgeEnvironment env, MIRLogger logger) throws MIRException {
        boolean success = false;

        // Configure the external JVM classpath
        ClassPath cp = configureClassPath(pbParams, env, logger, DEPENDENCIES);

        // Initialize the Java bridge for external model retrieval
        JavaBridgeExec bridge = new JavaBridgeExec(logger, GREENPLUM_BRIDGE_CLASS, cp, env);

        // Configured before javaBrowse, for the same reason as in run.
        bridge.configureMiscellaneousOptions(pbParams, MBI_JDBC4.BP_MISCELLANEOUS);

        // Runs the external browsing inside the JVM of the Java bridge.
        // The bridge specification is used to actually perform the model scan.
        bridge.javaBrowse(mixFile, pbParams, getSpecification(name),objectPath);

        // Reached only if javaBrowse did not throw.
        success = true;

        return success;
    }

    /**
     * Retrieves the bridge specification.
     */
    @Override
    public BridgeSpecification getSpecification(String targetPath) throws MIRException{
        // The specification is keyed on the Greenplum JDBC import entry and the Greenplum message
        // prefix. targetPath is passed through unchanged.
        return MIRModelBridges.buildSpecification(targetPath, false, MBLST.BRIDGE_SPEC_JDBCGREENPLUM_IMPORT,MBI_JDBC4_GREENPLUM.prefix(), getClass());
    }
}
