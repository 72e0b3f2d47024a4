/*
 * Declares the catalog import's options and runs the class named by MAIN_CLASS through a new
 * JavaBridgeExec for import, test and browse. Each of these builds the same three-jar class path
 * with configureClassPath. getSpecification ties the bridge name to its MBLST specification and
 * the MBC_SSRISDB literals.
 */
package MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import;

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
import MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb.MBC_SSRISDB;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Entry point for the SSIS catalog import: runs, tests and browses
 * MicrosoftSqlServerRepositoryIsDbImport through JavaBridgeExec.
 */
public class MicrosoftSqlServerRepositoryIsDbImportInterface implements BridgeInterface
{
	/**
	 * Passed as a string to JavaBridgeExec together with the class path that holds it.
	 */
	private static final String MAIN_CLASS = "MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import.MicrosoftSqlServerRepositoryIsDbImport";

	/**
	 * BP_HOST is the only option given true as the second argument. BP_VARIABLE_VALUES_FILE is the
	 * only one with file extensions and OpenMode.READ, and BP_REPOSITORY_SUBSET is the only one
	 * with false as the last argument.
	 */
	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_SSRISDB.BP_HOST, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_SSRISDB.BP_PORT, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_SSRISDB.BP_DATABASE, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_SSRISDB.BP_USER, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_SSRISDB.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBC_SSRISDB.BP_REPOSITORY_SUBSET, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBC_SSRISDB.BP_VARIABLE_VALUES_FILE, false, new String[] {"txt", "ini", "var", "properties"}, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBC_SSRISDB.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	/**
	 * Imports into the multi-model file derived from the given file; true is the only value
	 * returned, so a failure can be reported only by throwing.
	 */
	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(bridgeName));
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		// The three appends are joined with the non-short-circuit &, so every jar is tried and
		// added even after one is missing, where && would stop at the first missing one.
		File javaDir = env.getJavaDirectory();
		// A missing jar is only logged; the class path is returned either way.
		if (!(classPath.appendRelativeFilePath(javaDir, "MicrosoftSqlServerRepositoryIsDb.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MicrosoftSqlServerIs.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true)))
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return classPath;
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Test passes only the options to the exec, without a specification or target file.
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File file, String target, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaBrowse(file, options, getSpecification(bridgeName), target);
		return true;
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// Passes false as the second argument, while the Information Design Tool export interface
		// passes true.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_MICROSOFTSQLSERVERREPOSITORYISDB_IMPORT, MBC_SSRISDB.prefix(), getClass());
	}
}
