/*
 * Describes the Sybase import bridge to the host framework: its parameter list, its specification
 * and how to launch it. run, test and browse follow one pattern. Each builds a class path from the
 * options and environment plus the two dependency jars, creates a JavaBridgeExec for the class
 * named in bridgeClass, applies the miscellaneous options, then calls the import, test or browse
 * entry point. Each returns true once that call returns, and failures come back as MIRException.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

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
import MITI.messages.MIRJdbcSybase.MBI_JDBC4_SYBASE;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class SybaseImportBridgeInterface extends AbstractJdbcBridgeInterface
{
	/**
	 * Full name of SybaseImportBridge, passed as a string to JavaBridgeExec; it has to change if
	 * that class is renamed or moved.
	 */
	private final String bridgeClass = "MITI.bridges.jdbc4.Import.database.sybase.SybaseImportBridge";

    /**
     * Jar names added to the class path by each of run, test and browse.
     */
    private String[] dependencies = { "JdbcSybase.jar", "JdbcGeneric.jar" };
	
	public SybaseImportBridgeInterface() {
		// Passes the identifier "sybase" to the common JDBC bridge base.
		super("sybase");
	}

	@Override
	public Parameters getParameters() {
		// Host, port and database are added with true as the second argument and the rest with
		// false. The common parameters from addCommonParams follow the Sybase-specific ones.
		Parameters parameters = new Parameters();	
		
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_DRIVER_LOCATION, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_HOST_SYBASE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_PORT_SYBASE, true , null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_SYBASE_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4_SYBASE.BP_SYBASE_SCHEMA, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_STORED_PROCEDURE_DETAILS_NOLINEAGE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_JDBC4.BP_IMPORT_INDEXES, false, null, Parameter.OpenMode.DEFAULT, false);
		
		addCommonParams(parameters);
		
		return parameters;
	}

	@Override
	public boolean run(String miu, File mimb, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
        ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		JavaBridgeExec jbe = new JavaBridgeExec(logger, bridgeClass, classpath, environment);	
		// Miscellaneous options are applied before the import starts, in the same way as in test
		// and browse.
		jbe.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		// The model file derived from mimb is the import target, and the specification is rebuilt
		// for miu on each call.
		jbe.javaImport(MIRMixManager.getModelFile(mimb), options, getSpecification(miu));		
		return true;
	}

	@Override
	public boolean test(String miu, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
        ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		JavaBridgeExec jbe = new JavaBridgeExec(logger,bridgeClass, classpath, environment);
		jbe.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		// Testing needs only the options; no model file or specification is passed.
		jbe.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String miu, File mimb, String objectId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException
	{
        ClassPath classpath = configureClassPath(options, environment, logger, dependencies);

		JavaBridgeExec jbe = new JavaBridgeExec(logger,bridgeClass, classpath, environment);
		jbe.configureMiscellaneousOptions(options, MBI_JDBC4.BP_MISCELLANEOUS);
		// Unlike run, browse passes mimb itself together with the object id.
		jbe.javaBrowse(mimb, options, getSpecification(miu), objectId);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String miu) throws MIRException {
		// Builds the specification from the Sybase import spec constant, the Sybase message prefix
		// and this class.
		return MIRModelBridges.buildSpecification(miu, false, MBLST.BRIDGE_SPEC_JDBCSYBASE_IMPORT, MBI_JDBC4_SYBASE.prefix(), this.getClass());
	}
	
}
