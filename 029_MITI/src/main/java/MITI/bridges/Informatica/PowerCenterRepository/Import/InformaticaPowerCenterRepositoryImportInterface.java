/*
 * Launches the PowerCenter repository import in a separate Java process for its run, test and
 * browse operations. Each operation goes through exec, which builds a class path of three jars,
 * creates a JavaBridgeExec for MAIN_CLASS and applies the miscellaneous option, so all three
 * launches share the same setup. Run imports into a multi-model file derived from the given file.
 * Browse hands on the file and target, and test passes only the options.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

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
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Entry point for the PowerCenter repository import: runs, tests and browses
 * InformaticaPowerCenterRepositoryImport through JavaBridgeExec, with the miscellaneous -m, -j and
 * -v options applied to its JVM (pmrep inherits its environment).
 */
public class InformaticaPowerCenterRepositoryImportInterface implements BridgeInterface
{
	private static final String MAIN_CLASS = "MITI.bridges.Informatica.PowerCenterRepository.Import.InformaticaPowerCenterRepositoryImport";

	public Parameters getParameters()
	{
		Parameters params = new Parameters();
		params.addParameter(MBI_IPCR.BP_INFORMATICA_DOMAIN, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_SECURITY_DOMAIN, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_GATEWAY_PORT_NUMBER, false, null, Parameter.OpenMode.DEFAULT, true);
		// The repository name and the path to the binaries are the only options here flagged true
		// in the second argument.
		params.addParameter(MBI_IPCR.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_NAME, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_IPCR.BP_REPOSITORY_USER_PASSWORD_IS_ENCRYPTED, false, null, Parameter.OpenMode.DEFAULT, true);
		// The binaries path and the variable values directory are the only options opened for
		// reading.
		params.addParameter(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES, true, null, Parameter.OpenMode.READ, true);
		// This option's key comes from the PowerCenter file bridge's messages (MBI_IPC), not from
		// the repository bridge's own messages (MBI_IPCR).
		params.addParameter(MBI_IPC.BP_VARIABLE_VALUES_DIR, false, null, Parameter.OpenMode.READ, true);
		// The folder filter, object types and repository subset take false as their last flag,
		// unlike every other option.
		params.addParameter(MBI_IPCR.BP_FOLDER_NAME_FILTER, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_IPCR.BP_OBJECT_TYPES, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_IPCR.BP_REPOSITORY_SUBSET, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_IPCR.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return params;
	}

	/**
	 * Shared by run, test and browse, so every launch gets the same class path and the value of
	 * the miscellaneous option applied to the launcher.
	 */
	private JavaBridgeExec exec(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		JavaBridgeExec exec = new JavaBridgeExec(log, MAIN_CLASS, configureClassPath(options, env, log), env);
		exec.configureMiscellaneousOptions(options, MBI_IPCR.BP_MISCELLANEOUS);
		return exec;
	}

	public boolean run(String bridgeName, File file, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// Unlike the single-file report import, this one writes a multi-model file derived from
		// the given file.
		exec(options, env, log).javaImport(MIRMixManager.getMultiModelFile(file), options, getSpecification(bridgeName));
		return true;
	}

	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		ClassPath classPath = new ClassPath();
		// The check below joins the three appends with & rather than &&, so every append runs even
		// after one fails, and each jar that is found still goes on the class path.
		File javaDir = env.getJavaDirectory();
		// A missing jar is only logged; the class path is returned either way.
		if (!(classPath.appendRelativeFilePath(javaDir, "InformaticaPowerCenterRepository.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "InformaticaPowerCenter.jar", log, true)
			& classPath.appendRelativeFilePath(javaDir, "MIRStatisticsUtil.jar", log, true)))
			BLIB.SOME_JARS_NOT_FOUND.log(log);
		return classPath;
	}

	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// A test launches the same setup but passes only the options.
		exec(options, env, log).javaTest(options);
		return true;
	}

	public boolean browse(String bridgeName, File file, String target, MimbOptions options, BridgeEnvironment env, MIRLogger log) throws MIRException
	{
		// The file and the target text are handed on unchanged, along with the bridge
		// specification.
		exec(options, env, log).javaBrowse(file, options, getSpecification(bridgeName), target);
		return true;
	}

	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	{
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT, MBI_IPCR.prefix(), getClass());
	}
}
