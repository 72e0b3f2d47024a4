/*
 * Declares the DB2 import bridge's parameters and starts the Db2ImportBridge class through
 * JavaBridgeExec. getParameters lists the DB2-specific and common JDBC parameters, then appends
 * the shared ones. run, test and browse follow the same steps in the same order: build a classpath
 * from the options, environment and the JdbcDb2.jar dependency; create a JavaBridgeExec for the
 * bridge class; apply the Miscellaneous option; then import, test or browse. getSpecification
 * builds the bridge specification from the DB2 literal collection's prefix.
 */
package MITI.bridges.jdbc4.Import.database.db2;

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
import MITI.messages.MIRJdbcDb2.MBI_JDBC4_DB2;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The DB2 import bridge interface class.
 */
public class Db2ImportBridgeInterface extends AbstractJdbcBridgeInterface
{
	/**
	 * This name is only a string passed to JavaBridgeExec, so it must be kept in step with the
	 * package and name of Db2ImportBridge by hand.
	 */
	private String bridgeClass = "MITI.bridges.jdbc4.Import.database.db2.Db2ImportBridge";
	/**
	 * Jar names handed to configureClassPath in each of the three operations.
	 */
	private String[] dependencies = new String[] {"JdbcDb2.jar"};

	public Db2ImportBridgeInterface ()
	{
		super("db2");
	}

	@Override
	public Parameters getParameters ()
	{
		Parameters parameters = new Parameters();
		// The second argument is true only for host and database name; every other parameter here
		// passes false.
		parameters.addParameter(MBI_JDBC4_DB2.BP_DRIVER_LOCATION, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_DB2.BP_HOST, true, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_DB2.BP_PORT, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_DB2.BP_DATABASE_NAME, true, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_DB2.BP_USER, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_DB2.BP_DB2_SCHEMA, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_TABLES, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, false, null,
						Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null,
						Parameter.OpenMode.DEFAULT, false);

		// The shared parameters are added after the DB2-specific ones.
		addCommonParams(parameters);
		return parameters;
	}

	@Override
	public boolean run (String clName, File modelFile, MimbOptions options, BridgeEnvironment env, MIRLogger logger)
					throws MIRException
	{
		// The classpath is rebuilt on each call rather than cached, so option or environment
		// changes between calls take effect.
		ClassPath classPath = this.configureClassPath(options, env, logger, dependencies);
		JavaBridgeExec java = new JavaBridgeExec(logger, bridgeClass, classPath, env);
		java.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		java.javaImport(MIRMixManager.getModelFile(modelFile), options, getSpecification(clName));
		// Returns true on every path that finishes; failures reach the caller only as exceptions
		// thrown by the calls above.
		return true;
	}

	public boolean test (String clName, MimbOptions options, BridgeEnvironment env, MIRLogger logger)
					throws MIRException
	{
		ClassPath classPath = this.configureClassPath(options, env, logger, dependencies);
		JavaBridgeExec java = new JavaBridgeExec(logger, bridgeClass, classPath, env);
		java.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		// Unlike run and browse, the test path passes only the options and no bridge
		// specification.
		java.javaTest(options);
		return true;
	}

	@Override
	public boolean browse (String clName, File targetLRC, String uid, MimbOptions options, BridgeEnvironment env, MIRLogger logger)
					throws MIRException
	{
		ClassPath classPath = this.configureClassPath(options, env, logger, dependencies);
		JavaBridgeExec java = new JavaBridgeExec(logger, bridgeClass, classPath, env);
		java.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		// The target file and uid are passed through unchanged; this class does not check them.
		java.javaBrowse(targetLRC, options, getSpecification(clName), uid);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification (String clName)
					throws MIRException
	{
		// Using the DB2 collection's prefix ties the specification to the literals declared in
		// MBI_JDBC4_DB2.
		return MIRModelBridges.buildSpecification(clName, false,
						MBLST.BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT, MBI_JDBC4_DB2.prefix(), this.getClass());
	}
}
