/*
 * Exposes the Tableau import bridge to the bridge framework. It declares one required data path
 * accepting tds, tdsx, twb and twbx files, and builds a class path of Tableau.jar and
 * MIRStitchingUtil.jar. Import and test runs are delegated to MIRTableauImport in a separate Java
 * execution. test checks that the path is present and exists before building the class path, while
 * browsing is rejected.
 */
package MITI.bridges.Tableau.Import.file;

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
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTableauImportInterface implements BridgeInterface {
	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// Only these four extensions are offered for the data path.
		parameters.addParameter(MBI_TABLEAU.BP_DATA_PATH, true, new String[] {"tds", "tdsx", "twb", "twbx" }, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File workDir, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		ClassPath classPath = configureClassPath(tmpOptions, bridgeEnv, env);
		// Unlike test, run does not check for an empty class path before launching the importer.
		JavaBridgeExec bridgeExec = new JavaBridgeExec(env, "MITI.bridges.Tableau.Import.file.MIRTableauImport", classPath, bridgeEnv);
		// The bridge specification is passed along with the options and the model file in workDir
		// that receives the imported model.
		bridgeExec.javaImport(MIRMixManager.getModelFile(workDir), tmpOptions, getSpecification(bridgeName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		ClassPath classPathBuffer = new ClassPath();
		File javaDir = bridgeEnv.getJavaDirectory();

		// The jars are appended in order; if Tableau.jar fails, MIRStitchingUtil.jar is not
		// attempted and the partial buffer is returned.
		if (!classPathBuffer.appendRelativeFilePath(javaDir, "Tableau.jar", env, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(env);
			return classPathBuffer;
		}

		// A failure here returns a buffer that already holds Tableau.jar, so its text is not
		// empty.
		if (!classPathBuffer.appendRelativeFilePath(javaDir, "MIRStitchingUtil.jar", env, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(env);
			return classPathBuffer;
		}

		return classPathBuffer;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		// The option is expected to be present, because getValue is called on the result of
		// getOption directly.
		String path = tmpOptions.getOption(MBI_TABLEAU.BP_DATA_PATH.getParameterId()).getValue();
		if (path.isEmpty()) {
			BLIB.ERR_MISSING_REQUIRED_FILE.log(env, path);
			return false;
		}
		File file = new File(path);
		// File.exists is true for directories as well, so this only confirms that something exists
		// at the path.
		if (!file.exists()) {
			BLIB.ERR_MISSING_REQUIRED_FILE.log(env, path);
			return false;
		}
		ClassPath classPath = configureClassPath(tmpOptions, bridgeEnv, env);
		if (!classPath.toString().isEmpty()) {
			JavaBridgeExec bridgeExec = new JavaBridgeExec(env, "MITI.bridges.Tableau.Import.file.MIRTableauImport", classPath, bridgeEnv);
			bridgeExec.javaTest(tmpOptions);
			return true;
		}
		return false;
	}

	@Override
	public boolean browse(String bridgeId, File sourceModelDir, String browseName, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		// Browsing is never supported for this bridge, so every call throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TableauImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_TABLEAU_IMPORT, MBI_TABLEAU.prefix(), getClass());
	}
}
