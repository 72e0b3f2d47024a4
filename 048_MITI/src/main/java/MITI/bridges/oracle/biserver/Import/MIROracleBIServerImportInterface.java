/*
 * Each of run and test builds a fresh class path and JavaBridgeExec, then applies the
 * Miscellaneous option before launching, so nothing is shared between calls. test validates only
 * the input file path; other options pass through to the launched class. run asks getSpecification
 * for the bridge specification and hands it to the import together with the model file for the
 * work directory.
 */
package MITI.bridges.oracle.biserver.Import;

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
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Host side of the BI server repository import: checks the options, builds the class path and
 * starts MIROracleBIServerImport through JavaBridgeExec, with the JVM settings of the
 * Miscellaneous option.
 */
public class MIROracleBIServerImportInterface implements BridgeInterface {

	/**
	 * Passed to every JavaBridgeExec as the class to launch, so it must match the importer's
	 * package and class name exactly.
	 */
	private static final String CLASS_NAME = "MITI.bridges.oracle.biserver.Import.MIROracleBIServerImport";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The input file accepts the xml and udml extensions and is opened for reading; the
		// variable values file takes txt or properties.
		parameters.addParameter(MBI_OBI.BP_FILE, true, new String[] { "xml", "udml" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_OBI.BP_VARIABLE_VALUES_FILE, false, new String[] { "txt", "properties" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_OBI.BP_OPTIMIZE_FOR_LARGE_MODELS, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_OBI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File workDir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		// Applied before javaImport so that the JVM settings from the Miscellaneous option are in
		// place when the import starts.
		bridgeExec.configureMiscellaneousOptions(options, MBI_OBI.BP_MISCELLANEOUS);
		// The model file is derived from workDir, and run reports true whenever javaImport returns
		// without throwing.
		bridgeExec.javaImport(MIRMixManager.getModelFile(workDir), options, getSpecification(bridgeName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing jar is only logged; the class path is still returned and the caller goes on
		// with it as built.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "OracleBIServer.jar", logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		String path = options.getOptionValue(MBI_OBI.BP_FILE.getParameterId(), false);
		// An empty path, or one naming a directory or a nonexistent file, logs the open error and
		// returns false before any JavaBridgeExec is created.
		if (path.isEmpty() || !new File(path).isFile()) {
			MBI_OBI.UNABLE_TO_OPEN_INPUT_FILE.log(logger, path);
			return false;
		}
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		bridgeExec.configureMiscellaneousOptions(options, MBI_OBI.BP_MISCELLANEOUS);
		bridgeExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File outputFile, String command, MimbOptions options, BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {
		// Every call fails with an MIRException whose message names the bridge and the browse
		// operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeName, "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_ORACLEBISERVER_IMPORT, MBI_OBI.prefix(), getClass());
	}
}
