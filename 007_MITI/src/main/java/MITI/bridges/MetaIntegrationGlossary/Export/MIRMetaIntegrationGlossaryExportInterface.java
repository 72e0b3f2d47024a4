/*
 * Starts the glossary export in its own Java run. The export takes one required output file, xml
 * or xmi and opened for writing, and a class path of the single MetaIntegrationGlossary jar. Run
 * and test both build that class path, then call javaExport or javaTest; browse is refused.
 */
package MITI.bridges.MetaIntegrationGlossary.Export;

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
import MITI.messages.MIRMetaIntegrationGlossary.MBE_GLCVT;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Runs the glossary export bridge class through JavaBridgeExec on the model file of the import.
 */
public class MIRMetaIntegrationGlossaryExportInterface implements BridgeInterface {

	/**
	 * The export class that JavaBridgeExec starts for both run and test.
	 */
	private static final String JAVA_CLASS = "MITI.bridges.MetaIntegrationGlossary.Export.MIRMetaIntegrationGlossaryExport";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters parameters = new Parameters();
		// The output file is the only parameter, and it is required.
		parameters.addParameter(MBE_GLCVT.BP_FILE, true, new String[] { "xml", "xmi" }, Parameter.OpenMode.WRITE, false);
		return parameters;
	}

	@Override
	public boolean run(String bridgeAlias, File importFile, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, environment, logger);
		JavaBridgeExec javaExec = new JavaBridgeExec(logger, JAVA_CLASS, classPath, environment);
		// Unlike the import launchers, run passes no specification here; javaExport gets only the
		// model file and the options.
		javaExec.javaExport(MIRMixManager.getModelFile(importFile), options);
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing jar is logged, but the class path is returned all the same.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "MetaIntegrationGlossary.jar", logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeAlias, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, environment, logger);
		JavaBridgeExec javaExec = new JavaBridgeExec(logger, JAVA_CLASS, classPath, environment);
		// Test uses the same class path and class as run and only calls javaTest.
		javaExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeAlias, File browseFile, String hint, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Browse is not supported and always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MetaIntegrationGlossaryExport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeAlias) throws MIRException {
		// The specification is built with true as its second argument, where the import launchers
		// in this program pass false.
		return MIRModelBridges.buildSpecification(bridgeAlias, true, MBLST.BRIDGE_SPEC_METAINTEGRATIONGLOSSARY_EXPORT, MBE_GLCVT.prefix(), getClass());
	}
}
