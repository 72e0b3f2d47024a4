/*
 * Describes the Netezza JDBC import bridge to the host framework and starts it through
 * JavaBridgeExec. getParameters declares the connection and filter parameters plus the common
 * import ones. run, test and browse each build a class path from the dependency JARs, set up a
 * JavaBridgeExec for NetezzaImportBridge with the miscellaneous option, and call its import, test
 * or browse entry. getSpecification supplies the bridge specification that run and browse pass
 * along.
 */
package MITI.bridges.jdbc4.Import.database.netezza;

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
import MITI.messages.MIRJdbcNetezza.MBI_JDBC4_NETEZZA;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge interface exposing Netezza database import functionality.
 */
public class NetezzaImportBridgeInterface extends AbstractJdbcBridgeInterface
{
	/**
	 * The bridge is named by this string rather than by a class reference, so it must stay in step
	 * with the NetezzaImportBridge package and class name.
	 */
	private final String bridgeClass = "MITI.bridges.jdbc4.Import.database.netezza.NetezzaImportBridge";
	/**
	 * These JARs go to configureClassPath for every operation; the PostgreSQL JAR is needed since
	 * NetezzaImportBridge extends the PostgreSQL bridge.
	 */
	private String[] dependencies = { "JdbcNetezza.jar", "JdbcGeneric.jar", "JdbcPostgreSql.jar" };

	public NetezzaImportBridgeInterface()
	{
		super("netezza");
	}

	public Parameters getParameters()
	{
		// Initialization
		Parameters parameters = new Parameters();

		// Database connection parameters
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_NETEZZA.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);

		// Common import parameters
		addCommonParams(parameters);

		return parameters;
	}

	/**
	 * Imports into the model file that MIRMixManager derives from modelfiles, using the
	 * specification from getSpecification. It returns true whenever javaImport returns, so
	 * failures reach the caller as exceptions rather than as a false result.
	 */
	public boolean run(String workingDirectory, File modelfiles, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Initialization
		ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		// Call the bridge
		JavaBridgeExec driver = new JavaBridgeExec(logger, bridgeClass, classpath, environment);
		driver.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		driver.javaImport(MIRMixManager.getModelFile(modelfiles), options, getSpecification(workingDirectory));

		return true;
	}
	
	/**
	 * Same set-up as run, but javaTest receives only the options, with no model file or
	 * specification.
	 */
	public boolean test(String workingDirectory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Initialization
		ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		// Call the bridge
		JavaBridgeExec driver = new JavaBridgeExec(logger, bridgeClass, classpath, environment);
		driver.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		driver.javaTest(options);

		return true;
	}

	/**
	 * Like run, but javaBrowse receives the input file and the property being browsed along with
	 * the specification.
	 */
	public boolean browse(String workingDirectory, File input, String property, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		// Initialization
		ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		// Call the bridge
		JavaBridgeExec driver = new JavaBridgeExec(logger, bridgeClass, classpath, environment);
		driver.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		driver.javaBrowse(input, options, getSpecification(workingDirectory), property);

		return true;
	}


	public BridgeSpecification getSpecification(String workingDirectory) throws MIRException
	{
		// Builds the specification from the Netezza message prefix and this class, pairing the
		// parameter texts in MBI_JDBC4_NETEZZA with the BRIDGE_SPEC_JDBCNETEZZA_IMPORT list entry.
		return MIRModelBridges.buildSpecification(workingDirectory, false, MBLST.BRIDGE_SPEC_JDBCNETEZZA_IMPORT, MBI_JDBC4_NETEZZA.prefix(), getClass());
	}

}
