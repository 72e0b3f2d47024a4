/*
 * Exposes the Tableau export bridge to the bridge framework. It declares one required path
 * parameter, builds a class path holding Tableau.jar, and hands export and test work to a separate
 * Java execution of MIRTableauExport. Both run and test build the class path themselves and launch
 * nothing when its text is empty, returning false instead. Browsing is rejected with an exception.
 */
package MITI.bridges.Tableau.Export;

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
import MITI.messages.MIRTableau.MBE_TABLEAU;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

public class MIRTableauExportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		// The path option is marked required, and test reads it back by the same parameter id, so
		// both methods depend on BP_PATH.
		parameters.addParameter(MBE_TABLEAU.BP_PATH, true, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File workDir, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		ClassPath classPath = configureClassPath(tmpOptions, bridgeEnv, env);
		// An empty class path string means no jar could be appended, so run launches nothing and
		// reports failure to the caller.
		if (!classPath.toString().isEmpty()) {
			JavaBridgeExec bridgeExec = new JavaBridgeExec(env, "MITI.bridges.Tableau.Export.MIRTableauExport", classPath, bridgeEnv);
			// The exporter reads the model file that MIRMixManager locates inside workDir.
			bridgeExec.javaExport(MIRMixManager.getModelFile(workDir), tmpOptions);
			return true;
		}
		return false;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		ClassPath classPathBuffer = new ClassPath();
		
		// If Tableau.jar cannot be appended, the missing-jar message is logged and the buffer is
		// returned as it stands; callers then decide by checking whether its text is empty.
		if (!classPathBuffer.appendRelativeFilePath(bridgeEnv.getJavaDirectory(), "Tableau.jar", env, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(env);
			return classPathBuffer;
		}

		return classPathBuffer;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		// Only an empty value is rejected here; the path is not looked up on disk before the test
		// run.
		String path = tmpOptions.getOption(MBE_TABLEAU.BP_PATH.getParameterId()).getValue();
		if (path.isEmpty()) {
			BLIB.ERR_MISSING_REQUIRED_FILE.log(env, path);
			return false;
		}
		ClassPath classPath = configureClassPath(tmpOptions, bridgeEnv, env);
		if (!classPath.toString().isEmpty()) {
			JavaBridgeExec bridgeExec = new JavaBridgeExec(env, "MITI.bridges.Tableau.Export.MIRTableauExport", classPath, bridgeEnv);
			bridgeExec.javaTest(tmpOptions);
			return true;
		}
		return false;
	}

	@Override
	public boolean browse(String bridgeId, File sourceModelDir, String browseName, MimbOptions tmpOptions, BridgeEnvironment bridgeEnv, MIRLogger env) throws MIRException {
		// Browsing is never supported for this bridge, so every call throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("TableauExport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		// The specification is built from the Tableau export spec constant and the MBE_TABLEAU
		// option prefix, passing this class.
		return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_TABLEAU_EXPORT, MBE_TABLEAU.prefix(), getClass());
	}

}
