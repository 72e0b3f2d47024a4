/*
 * Declares the bridge's options and passes import and test requests to JavaBridgeExec, which runs
 * the class named by MAIN_CLASS. Run and test first call configureClassPath to build the class
 * path from three jars in the environment's Java directory. Browse is not offered.
 */
package MITI.bridges.pentaho.di;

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
import MITI.messages.MIRPentahoDataIntegration.MBI_PENTAHO;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Entry point for the Pentaho Data Integration import: runs MIRPentahoDataIntegrationImport
 * through JavaBridgeExec into a multi-model.
 */
public class MIRPentahoDataIntegrationImportInterface implements BridgeInterface
{
	/**
	 * Passed as a plain string, so renaming the import class would not update it.
	 */
	private static final String MAIN_CLASS = "MITI.bridges.pentaho.di.MIRPentahoDataIntegrationImport";

	public Parameters getParameters()
	{
		Parameters parameters = new Parameters();
		// The lineage folder is required. The selection option is optional, and when it is empty
		// the import reads every GraphML file under the folder.
		parameters.addParameter(MBI_PENTAHO.BP_LINEAGE_DIR, true, null, Parameter.OpenMode.READ, true);
		parameters.addParameter(MBI_PENTAHO.BP_SELECTED_GRAPHML, false, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// The model is written to the multi-model file derived from the given file. The result is
		// true whenever javaImport returns without throwing.
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(bridgeName));
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		// The non-short-circuit & below makes all three jars get appended and checked, even after
		// an earlier one is missing.
		File javaDir = env.getJavaDirectory();
		// A missing jar is only logged; the class path is returned either way.
		if (!(classPath.appendRelativeFilePath(javaDir, "PentahoDataIntegration.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIREtlBridgeLib.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true)))
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return classPath;
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// The result is true whenever javaTest returns without throwing.
		new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File file, String target, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Every call throws, whatever the arguments.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("PentahoDataIntegrationImport", "browse"));
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_PENTAHODATAINTEGRATION_IMPORT, MBI_PENTAHO.prefix(), getClass());
	}
}
