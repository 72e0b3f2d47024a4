/*
 * Acts as the launcher-side proxy for the Redshift import bridge, declaring the parameters it
 * accepts and starting a JavaBridgeExec on the class named by bridgeClass. The run, test and
 * browse entry points each follow the same order. They build a class path from the dependency
 * jars, create the executor and apply the Miscellaneous option. Then they call the matching
 * import, test or browse action. Run and browse pass the bridge specification from
 * getSpecification, while test passes only the options.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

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
import MITI.messages.MIRJdbcRedShift.MBI_JDBC4_REDSHIFT;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The Java Bridge Interface proxy for the {@link RedShiftImportBridge}
 */
public class RedShiftImportBridgeInterface extends AbstractJdbcBridgeInterface {
	/**
	 * Kept as a name rather than a class reference, so this proxy does not link against the
	 * bridge; the executor receives it together with the class path.
	 */
	private final String bridgeClass = "MITI.bridges.jdbc4.Import.database.redshift.RedShiftImportBridge";
	/**
	 * Jars put on the class path by configureClassPath; the PostgreSQL jar is listed because the
	 * Redshift bridge classes extend the PostgreSQL ones.
	 */
	private String[] dependencies = {"JdbcRedShift.jar", "JdbcGeneric.jar", "JdbcPostgreSql.jar"};

	public RedShiftImportBridgeInterface() {
		super("redshift");
	}

	/**
	 * Get all the supported parameters normally 
	 * used by the Java Bridge.
	 * @return the bridge parameters
	 */
	public Parameters getParameters() {
		Parameters params = new Parameters();
		
		// The second argument is true for host, port and database and false for the rest; all
		// parameters use the default open mode.
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_REDSHIFT.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		
		// Parameters shared by the JDBC bridges are appended after the Redshift-specific ones.
		addCommonParams(params);

		return params;
	}	

	public boolean run(String bridgeName,
			File modelFile,
			MimbOptions options,
			BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {

		ClassPath classPath = configureClassPath(options, environment, logger, dependencies);
		
		// setup java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(
				logger,
				bridgeClass,
				classPath,
				environment);
		
		// Set Miscellaneous options
		javaBridgeExec.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);

		// The model file goes through MIRMixManager.getModelFile first, whereas browse passes
		// modelFile on unchanged.
		javaBridgeExec.javaImport(
				MIRMixManager.getModelFile(modelFile),
				options,
				getSpecification(bridgeName));
		
		// Any failure in the calls above leaves by exception, so whenever this method returns, the
		// result is true.
		return true;
	}

	public boolean test(String bridgeName,
			MimbOptions options,
			BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {

		ClassPath classPath = configureClassPath(options, environment, logger, dependencies);
		
		// setup java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(
				logger,
				bridgeClass,
				classPath,
				environment);
		
		// Set Miscellaneous options
		javaBridgeExec.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);

		// Only the options are passed; a test needs no specification or model file.
		javaBridgeExec.javaTest(options);
		
		return true;
	}

	@Override
	public boolean browse(String bridgeName,
			File modelFile,
			String path,
			MimbOptions options,
			BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {

		ClassPath classPath = configureClassPath(options, environment, logger, dependencies);
		
		// setup java bridge
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(
				logger,
				bridgeClass,
				classPath,
				environment);

		// Set Miscellaneous options
		javaBridgeExec.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);

		// The browse path is forwarded unchanged together with the specification.
		javaBridgeExec.javaBrowse(modelFile, options, getSpecification(bridgeName), path);
		return true;
	}
	
	/**
	 * Get specification.
	 * @param bridgeName
	 * @return the bridge specification
	 * @throws MIRException
	 */
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {

		// Builds the specification from the bridge name, the Redshift specification constant, the
		// Redshift message prefix and this class, with the false flag passed as given.
		return MIRModelBridges.buildSpecification(
			bridgeName, false,
			MBLST.BRIDGE_SPEC_JDBCREDSHIFT_IMPORT,
			MBI_JDBC4_REDSHIFT.prefix(),
			this.getClass());		
	}

}
