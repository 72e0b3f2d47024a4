/*
 * Describes the SQL Server import bridge to the launcher and starts SqlServerImportBridge in a
 * bridge process. Its parameters combine SQL Server literals for the connection details with
 * shared MBI_JDBC4 literals for password, tables, indexes and stored procedures. run, test and
 * browse each build a new JavaBridgeExec with a class path from two jars, apply the miscellaneous
 * options, and call javaImport, javaTest or javaBrowse.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.jdbc4.Import.database.AbstractJdbcBridgeInterface;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.messages.MIRJdbcSqlServer.MBI_JDBC4_SQLSERVER;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Launcher side of the Microsoft SQL Server bridge; it runs SqlServerImportBridge through
 * JavaBridgeExec.
 */
public class SqlServerImportBridgeInterface extends AbstractJdbcBridgeInterface
{
	/**
	 * A string rather than a class reference, so it must be kept in step with the full name of
	 * SqlServerImportBridge.
	 */
	private final String bridgeClass = "MITI.bridges.jdbc4.Import.database.sqlserver.SqlServerImportBridge";
	/**
	 * Lists the SQL Server jar together with the generic JDBC jar; both are handed to
	 * configureClassPath on every call.
	 */
	private String[] dependencies = {"JdbcSqlServer.jar", "JdbcGeneric.jar"};

	public SqlServerImportBridgeInterface()
	{
		super("sqlserver");
	}

	public Parameters getParameters()
	{
		Parameters params = new Parameters();
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		// Host, port and database are flagged true in the second argument; host and port are what
		// createOptions joins into the connection URL.
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4_SQLSERVER.BP_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4.BP_TABLES, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
		// The no-lineage stored procedure literal, the same one
		// SqlServerImportBridge.createOptions reads.
		params.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		addCommonParams(params);
		return params;
	}

	/**
	 * Imports into the model file that MIRMixManager.getModelFile derives from modelFile, using
	 * the specification named by bridgeName, and returns true once javaImport returns without
	 * throwing.
	 */
	public boolean run(String bridgeName, File modelFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, environment, logger, dependencies), environment);
		bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		bridge.javaImport(MIRMixManager.getModelFile(modelFile), options, getSpecification(bridgeName));
		return true;
	}

	/**
	 * Same setup as run; only the options reach javaTest, so bridgeName is not used.
	 */
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, environment, logger, dependencies), environment);
		bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		bridge.javaTest(options);
		return true;
	}

	/**
	 * Same setup as run; path is passed through to javaBrowse as its search location.
	 */
	public boolean browse(String bridgeName, File modelFile, String path, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
		JavaBridgeExec bridge = new JavaBridgeExec(logger, bridgeClass, configureClassPath(options, environment, logger, dependencies), environment);
		bridge.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		bridge.javaBrowse(modelFile, options, getSpecification(bridgeName), path);
		return true;
	}

	/**
	 * Builds the specification with the SQL Server specification literal and the
	 * MBI_JDBC4_SQLSERVER prefix.
	 */
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT, MBI_JDBC4_SQLSERVER.prefix(), this.getClass());
	}
}
