/*
 * Interface side of the Framework Manager 2 import. It declares the bridge's parameters and, for
 * run and test, hands the bridge class name, a class path built from getJarName and the
 * environment to JavaBridgeExec. run also passes the model file of its context directory and the
 * instance's specification. Browsing is refused. The jar name and the specification are looked up
 * through the instance, so a subclass changes them by overriding the methods.
 */
package MITI.bridges.norbevia.frameworkmanager.Import;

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
import MITI.messages.MIRNorbeviaRnFrameworkManager2.MBI_CFM2;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRNorbeviaRnFrameworkManager2ImportInterface implements BridgeInterface {

	/**
	 * The bridge class is given by name and is resolved through the class path that
	 * configureClassPath builds.
	 */
	private static final String CLASS_NAME = "MITI.bridges.norbevia.frameworkmanager.Import.MIRNorbeviaRnFrameworkManagerImport";

	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_CFM2.BP_FILE, true, new String[] { "xml" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_CFM2.BP_FOLDER_REPRESENTATION, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM2.BP_PACKAGE_REPRESENTATION, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM2.BP_TABLES_DESIGN_LEVEL, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM2.BP_IGNORE_USAGE_PROPERTY, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_CFM2.BP_REPOSITORY_PACKAGE_PATH, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	public boolean run(String bridgeId, File contextDirectory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// A new class path is built on every call, so an override of getJarName takes effect on
		// the next operation.
		new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment)
				.javaImport(MIRMixManager.getModelFile(contextDirectory), options, getSpecification(bridgeId));
		// It returns true whenever javaImport returns without throwing.
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A false result only logs SOME_JARS_NOT_FOUND; the class path is returned anyway and the
		// operation goes on.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), getJarName(), logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		return classPath;
	}

	/** The jar of the bridge. */
	protected String getJarName() {
		return "NorbeviaRnFrameworkManager2.jar";
	}

	public boolean test(String bridgeId, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, environment, logger), environment).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeId, File contextDirectory, String browseType, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Every browse request throws, naming the bridge id and the operation.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeId, "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeId) throws MIRException {
		// false marks the import direction, and this.getClass() records the runtime class of the
		// instance.
		return MIRModelBridges.buildSpecification(bridgeId, false, MBLST.BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT, MBI_CFM2.prefix(), this.getClass());
	}
}
