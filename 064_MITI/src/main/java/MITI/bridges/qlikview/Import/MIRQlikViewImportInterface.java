/*
 * Declares the parameters the host collects for the QlikView import and hands both run and test to
 * JavaBridgeExec. Each call builds the class path through configureClassPath and passes the bridge
 * class by name. run also passes the model file of the work folder and the specification from
 * getSpecification. Browsing is not offered: that operation always throws.
 */
package MITI.bridges.qlikview.Import;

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
import MITI.messages.MIRQlikView.MBI_QV;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Host side of the QlikView import of one file: builds the class path and starts
 * MIRQlikViewImport through JavaBridgeExec.
 */
public class MIRQlikViewImportInterface implements BridgeInterface {

	/**
	 * The bridge class is passed as a string rather than referenced, so moving or renaming that
	 * class means changing this value too.
	 */
	private static final String CLASS_NAME = "MITI.bridges.qlikview.Import.MIRQlikViewImport";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The main file accepts the qvw and qvd extensions and the parameters file accepts txt.
		// The last two options give no extension list and open in default mode.
		parameters.addParameter(MBI_QV.BP_FILE, true, new String[] { "qvw", "qvd" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_QV.BP_PARAMETERS_FILE, false, new String[] { "txt" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_QV.BP_CUSTOMIZATION, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_QV.BP_CLOSE_AFTER_EXECUTION, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File workDir, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		// A new executor and a freshly built class path are made on every run, so nothing carries
		// over between runs.
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		// The model file is derived from the work folder, so the imported model lands where the
		// host expects to read it back.
		bridgeExec.javaImport(MIRMixManager.getModelFile(workDir), options, getSpecification(bridgeName));
		// Failures reach the caller only as MIRException; once javaImport returns, the result is
		// always true.
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing QlikView.jar is only logged and the class path is still returned, so the
		// failure shows up later when the bridge class is started.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "QlikView.jar", logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		JavaBridgeExec bridgeExec = new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment);
		bridgeExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File outputFile, String command, MimbOptions options, BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {
		// Always throws, naming the bridge and the operation "browse" in the message.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeName, "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// The specification combines the QlikView spec literal with the MBI_QV prefix and this
		// class.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_QLIKVIEW_IMPORT, MBI_QV.prefix(), getClass());
	}
}
