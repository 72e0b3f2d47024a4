/*
 * Builds the class path for the IMW maps export and hands the export class, that class path and
 * the multi-model file of the context directory to JavaBridgeExec. run relies on
 * configureClassPath for every jar it loads, and getParameters declares the only two options those
 * steps read. test accepts any options without checking them, and browse always fails.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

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
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * The launcher side of the IMW maps export: a multi-model into the mapping directory, no browse.
 * The jars of the information server (its ASBNode/lib/java folder, or the folder given when it is
 * that one) come on the class path after the bridge's.
 */
public class MIRIbmImwMapsExportInterface implements BridgeInterface {

	/**
	 * The export class is named as a string and found only through the class path built below, so
	 * renaming it gives no compile error.
	 */
	private static final String CLASS_NAME = "MITI.bridges.ibmiis.workbench.Export.ImwMaps.MIRIbmImwMapsExport";

	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBC_IBMIMW.BP_MAPPING_DIRECTORY, true, null, Parameter.OpenMode.WRITE, true);
		parameters.addParameter(MBC_IBMIMW.BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY, false, null, Parameter.OpenMode.READ, false);
		return parameters;
	}

	@Override
	public boolean run(String bridgeName, File contextDirectory, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = configureClassPath(options, env, logger);
		new JavaBridgeExec(logger, CLASS_NAME, classPath, env).javaExport(MIRMixManager.getMultiModelFile(contextDirectory), options);
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// With &= the second jar is appended even when the first is missing, and a single warning
		// covers either failure.
		boolean ok = classPath.appendRelativeFilePath(env.getJavaDirectory(), "MIRStitchingUtil.jar", logger, true);
		ok &= classPath.appendRelativeFilePath(env.getJavaDirectory(), "IbmImwMaps.jar", logger, true);
		if (!ok)
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		String installDirectory = options.getOptionValue(MBC_IBMIMW.BP_IBM_INFORMATION_SERVER_INSTALL_DIRECTORY.getParameterId(), false);
		// An empty option adds no server jars. For example, C:\IBM\IS adds the files of
		// C:\IBM\IS\ASBNode\lib\java when that folder exists; otherwise it adds the files directly
		// in C:\IBM\IS, which covers a user who gives the lib folder itself.
		if (!installDirectory.isEmpty()) {
			File lib = new File(installDirectory, "ASBNode/lib/java");
			classPath.appendFilesInDirectory(lib.isDirectory() ? lib : new File(installDirectory), logger);
		}
		return classPath;
	}

	@Override
	public boolean test(String bridgeName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		return true;
	}

	@Override
	public boolean browse(String bridgeName, File contextDirectory, String selection, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// This export has nothing to browse, so a request to browse is reported as an error rather
		// than ignored.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("IbmImwMapsExport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, true, MBLST.BRIDGE_SPEC_IBMIMWMAPS_EXPORT, MBC_IBMIMW.prefix(), this.getClass());
	}
}
