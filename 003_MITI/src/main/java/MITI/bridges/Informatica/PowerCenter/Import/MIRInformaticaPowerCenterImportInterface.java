/*
 * Launches the PowerCenter XML import in the bridge's own Java run. The launcher declares the
 * bridge's four parameters, puts three jars of the Java directory on the class path, and lets
 * JavaBridgeExec start MAIN_CLASS for both run and test. Run imports into the multi-model file for
 * the given file and passes the bridge specification along; browse is refused.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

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
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Entry point for the PowerCenter XML file import: runs MIRInformaticaPowerCenterImport through
 * JavaBridgeExec into a multi-model.
 */
public class MIRInformaticaPowerCenterImportInterface implements BridgeInterface
{
	/**
	 * The class that JavaBridgeExec starts for both run and test; it must name the import class
	 * exactly.
	 */
	private static final String MAIN_CLASS = "MITI.bridges.Informatica.PowerCenter.Import.MIRInformaticaPowerCenterImport";

	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// Only the XML file is required; the variable-values directory, the cache id and the
		// miscellaneous options are optional.
		parameters.addParameter(MBI_IPC.BP_FILE, true, new String[] {"xml"}, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_IPC.BP_VARIABLE_VALUES_DIR, false, null, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_IPC.BP_CACHE_ID, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_IPC.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Run and test each build their class path anew through configureClassPath.
		JavaBridgeExec exec = new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env);
		// -m, -j and -v of the miscellaneous options go to the bridge's JVM.
		exec.configureMiscellaneousOptions(options, MBI_IPC.BP_MISCELLANEOUS);
		exec.javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(bridgeName));
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		// The three appends are joined with a single &, which does not short-circuit. Every jar is
		// tried even after one is missing, and one warning covers them all.
		File javaDir = env.getJavaDirectory();
		// A missing jar is only logged; the class path is returned either way.
		if (!(classPath.appendRelativeFilePath(javaDir, "InformaticaPowerCenter.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIREtlBridgeLib.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true)))
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return classPath;
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Test uses the same class path and main class as run, but only calls javaTest with the
		// options.
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File file, String target, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Browse is not supported and always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("InformaticaPowerCenterImport", "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		// This is the specification that run hands to javaImport.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT, MBI_IPC.prefix(), getClass());
	}
}
