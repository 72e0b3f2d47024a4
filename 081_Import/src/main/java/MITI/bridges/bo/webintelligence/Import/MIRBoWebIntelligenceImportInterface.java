/*
 * Declares the parameters of the Web Intelligence document import and hands run and test to a new
 * JavaBridgeExec built on each call. The exec is given this bridge's class path, so the import
 * class loads with BoWebIntelligence.jar. Run and test return true once the exec returns; any
 * failure reaches the caller as a MIRException. Browsing is always refused.
 */
package MITI.bridges.bo.webintelligence.Import;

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
import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point of the import of a Web Intelligence document of a repository: runs
 * MIRBoWebIntelligenceImport through JavaBridgeExec with BoWebIntelligence.jar on the class path.
 */
public class MIRBoWebIntelligenceImportInterface implements BridgeInterface {

	private static final String IMPORT_CLASS = "MITI.bridges.bo.webintelligence.Import.MIRBoWebIntelligenceImport";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters params = new Parameters();
		params.addParameter(MBI_BOWEB.BP_VERSION, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_REPOSITORY_AUTHENTICATION_MODE, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_REPOSITORY_USER_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_WEBINTELLIGENCE_DOCUMENT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOWEB.BP_WEBINTELLIGENCE_LOCALE, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	/**
	 * A new exec is made on each call, and its class path is rebuilt each time from the current
	 * environment and options.
	 */
	private JavaBridgeExec createExec(MimbOptions options, BridgeEnvironment env, MIRLogger logger) {
		return new JavaBridgeExec(logger, IMPORT_CLASS, configureClassPath(options, env, logger), env);
	}

	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The target is resolved to its single model file through MIRMixManager, then passed with
		// the options and the specification of the requested action.
		createExec(options, env, logger).javaImport(MIRMixManager.getModelFile(target), options, getSpecification(actionName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) {
		ClassPath classPath = new ClassPath();
		// A missing jar is only logged as a warning, and the class path is still returned, so the
		// run goes on without it.
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), "BoWebIntelligence.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		return classPath;
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		createExec(options, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Browsing is not offered: every call fails with the unsupported-operation message, which
		// names this bridge and the browse operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("BoWebIntelligenceImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// The specification is built under the given name from this bridge's spec constant and the
		// BOWEB message prefix.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOWEBINTELLIGENCE_IMPORT, MBI_BOWEB.prefix(), this.getClass());
	}
}
