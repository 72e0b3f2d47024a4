/*
 * Declares the RSA import's parameters, builds its class path and starts the import class through
 * JavaBridgeExec for run and test. Run imports into the single-model file of the context
 * directory, not into a multi-model, and passes the bridge specification along. Browse always
 * throws.
 */
package MITI.bridges.ibm.models.Import;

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
import MITI.messages.MIRIbmRationalSoftwareArchitect.MBI_RSA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side of the RSA import: one model from a .emx or .uml2 file, no browse. The jars
 * of the installation's eclipse plugins directory, when the installation directory is given, come
 * on the class path after the bridge's.
 */
public class MIRIbmRationalSoftwareArchitectImportInterface implements BridgeInterface {

	/**
	 * The import class started by both run and test.
	 */
	private static final String CLASS_NAME = "MITI.bridges.ibm.models.Import.MIRIbmRationalSoftwareArchitectImport";
	private static final String JAR_NAME = "IbmRationalSoftwareArchitect.jar";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The model file is required and may end in emx or uml2; the installation directory below
		// is optional.
		parameters.addParameter(MBI_RSA.BP_FILE, true, new String[] { "emx", "uml2" }, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY, false, null, Parameter.OpenMode.READ, false);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File contextDirectory, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, env, logger);
		// The class path is built first, then javaImport gets the model file, the options and the
		// specification.
		new JavaBridgeExec(logger, CLASS_NAME, classPath, env).javaImport(MIRMixManager.getModelFile(contextDirectory), options, getSpecification(bridgeName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing bridge jar is only logged; the class path still goes on to the plugins step.
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), JAR_NAME, logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		String installDirectory = options.getOptionValue(MBI_RSA.BP_RATIONAL_SOFTWARE_ARCHITECT_INSTALL_DIRECTORY.getParameterId(), false);
		// The plugins directory is radrsm_shared/eclipse/plugins under the installation directory.
		File plugins = new File(installDirectory, "radrsm_shared/eclipse/plugins");
		// The empty check matters because new File with an empty parent resolves the child against
		// a system default directory, on Unix /radrsm_shared/eclipse/plugins. Without the check,
		// jars from outside any installation would be added. The directory must also exist before
		// its files are appended.
		if (!installDirectory.isEmpty() && plugins.isDirectory())
			classPath.appendFilesInDirectory(plugins, logger);
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Test rebuilds the same class path, plugins included, and only calls javaTest.
		new JavaBridgeExec(logger, CLASS_NAME, configureClassPath(options, env, logger), env).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File contextDirectory, String selection, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Browse is not supported and always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("IbmRationalSoftwareArchitectImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// This is the specification that run passes to javaImport.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT, MBI_RSA.prefix(), this.getClass());
	}
}
