/*
 * Declares the options of an import bridge and runs it. run and test each build a class path
 * holding one jar from the Java directory. They hand that path, with the bridge class named in
 * CLASS_NAME, to JavaBridgeExec, which either imports into the model file of the context directory
 * or tests the options. The import also receives the specification from getSpecification for the
 * given bridge id. Browsing is refused with an error.
 */
package MITI.bridges.norbevia.transformer.Import;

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
import MITI.messages.MIRNorbeviaPowerPlayTransformer.MBI_TRSFR;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRNorbeviaPowerPlayTransformerImportInterface implements BridgeInterface {

	/**
	 * Given as a name rather than a class reference, since the class is looked up on the class
	 * path that configureClassPath builds from JAR_NAME; the two must name the same jar.
	 */
	private static final String CLASS_NAME = "MITI.bridges.norbevia.transformer.Import.MIRNorbeviaPowerPlayTransformerImport";
	private static final String JAR_NAME = "NorbeviaPowerPlayTransformer.jar";

	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The model file accepts the extensions mdl and pyj and the configuration file xml; both
		// are opened for reading.
		parameters.addParameter(MBI_TRSFR.BP_FILE, true, new String[] { "mdl", "pyj" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_TRSFR.BP_CONFIG_FILE, false, new String[] { "xml" }, Parameter.OpenMode.READ, false);
		return parameters;
	}

	public boolean run(String bridgeId, File contextDirectory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The class path is rebuilt on each call; true is returned whenever javaImport returns
		// without throwing.
		new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment)
				.javaImport(MIRMixManager.getModelFile(contextDirectory), options, getSpecification(bridgeId));
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A jar that cannot be appended is only logged; the class path is still returned, so no
		// exception is raised here.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), JAR_NAME, logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		return classPath;
	}

	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeId, File contextDirectory, String browseType, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_COGNOSPOWERPLAYTRANSFORMER_IMPORT, MBI_TRSFR.prefix(), this.getClass());
	}
}
