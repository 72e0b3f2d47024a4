/*
 * Runs the SAS BI import from the host side. Both run and test build a fresh class path with
 * configureClassPath and hand it, with the class name of MIRSasBiImport, to JavaBridgeExec, which
 * performs the import or the test. run has the model written to the model file of the work
 * directory. Browsing is not supported.
 */
package MITI.bridges.sas.bi.Import;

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
import MITI.messages.MIRSasBi.MBI_SASBI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Host side of the SAS BI import: builds the class path (the bridge's jar and the jars of the VJR
 * library path, the SAS metadata interface) and starts MIRSasBiImport through JavaBridgeExec.
 */
public class MIRSasBiImportInterface implements BridgeInterface {

	/**
	 * Fully qualified name that JavaBridgeExec is given to start; it must match the package and
	 * class name of the import bridge.
	 */
	private static final String CLASS_NAME = "MITI.bridges.sas.bi.Import.MIRSasBiImport";

	@Override
	public Parameters getParameters() {
		// The five options the import reads: server host, port, user name, password and the VJR
		// library directory, opened for reading.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_SASBI.BP_ASHOST, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_SASBI.BP_PORT, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_SASBI.BP_USERNAME, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_SASBI.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_SASBI.BP_VJR_PATH, false, null, Parameter.OpenMode.READ, true);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File workDir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		bridgeExec.javaImport(MIRMixManager.getModelFile(workDir), options, getSpecification(bridgeName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing SasBi.jar is only logged; the class path is still built and used.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "SasBi.jar", logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		String vjrPath = options.getOptionValue(MBI_SASBI.BP_VJR_PATH.getParameterId(), false);
		// An empty VJR path adds nothing; otherwise every file in that directory is appended.
		if (!vjrPath.isEmpty())
			classPath.appendFilesInDirectory(new File(vjrPath), logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		// Only the options go to the test; no model file is involved.
		bridgeExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File outputFile, String command, MimbOptions options, BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {
		// Always fails, naming the bridge and the browse operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeName, "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// The specification used by run is built from the bridge name, the SAS BI import entry and
		// this class.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_SASBI_IMPORT, MBI_SASBI.prefix(), getClass());
	}
}
