/*
 * Imports a BusinessObjects universe file (.unx or .blx) by launching the import class in a
 * separate bridge JVM. That JVM gets BoInformationDesignTool.jar on its class path and a
 * connectivity-directory system property on its command line. run and test both build the JVM
 * through createExec. createExec takes its class path from classPath, which is also what
 * configureClassPath reports, so the reported class path and the launched one stay the same.
 * browse is not supported and always throws.
 */
package MITI.bridges.bo.InformationDesignTool.Import;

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
import MITI.messages.MIRBoInformationDesignToolCommon.MBI_BOIDT;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.List;

/**
 * Bridge entry point of the universe file (.unx) import: runs MIRBoInformationDesignToolImport
 * through JavaBridgeExec with BoInformationDesignTool.jar on the class path. The repository
 * options are optional; with them the bridge resolves the connection shortcuts of the universe.
 */
public class MIRBoInformationDesignToolUnxImportInterface implements BridgeInterface {

	/**
	 * Fully qualified name of the class the bridge JVM starts; run and test both pass it to
	 * createExec.
	 */
	private static final String IMPORT_CLASS = "MITI.bridges.bo.InformationDesignTool.Import.MIRBoInformationDesignToolImport";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters params = new Parameters();
		// Only the file parameter is added with true and restricted to the *.unx and *.blx
		// patterns; the four repository parameters after it are added with false.
		params.addParameter(MBI_BOIDT.BP_FILE, true, new String[] { "*.unx", "*.blx" }, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_AUTHENTICATION_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_USER_NAME, false, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOIDT.BP_REPOSITORY_USER_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	/**
	 * The JVM of a bridge class of the semantic layer SDK: BoInformationDesignTool.jar on the class path and
	 * the SDK's connectivity folder (businessobjects.connectivity.directory), the folder of the
	 * home's jars that hold the SDK.
	 */
	public static JavaBridgeExec createExec(String bridgeClass, final BridgeEnvironment env, MIRLogger logger) {
		// An anonymous subclass lets the JVM keep the usual command line and add one property; env
		// is final so the override can read its Java directory when the command line is built.
		return new JavaBridgeExec(logger, bridgeClass, classPath(env, logger), env) {
			@Override
			protected List<String> buildCommandLine(File requestFile, MimbOptions options) throws MIRException {
				List<String> commandLine = super.buildCommandLine(requestFile, options);
				// Inserting at index 0 puts the property ahead of every entry the superclass
				// built, and the property points at the same Java directory that holds
				// BoInformationDesignTool.jar.
				commandLine.add(0, "-Dbusinessobjects.connectivity.directory=" + env.getJavaDirectory().getPath());
				return commandLine;
			}
		};
	}

	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The target is turned into its model file by MIRMixManager, and the specification comes
		// from actionName; true is returned once javaImport returns.
		createExec(IMPORT_CLASS, env, logger).javaImport(MIRMixManager.getModelFile(target), options, getSpecification(actionName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Returns the same class path that createExec gives the JVM.
		return classPath(env, logger);
	}

	public static ClassPath classPath(BridgeEnvironment env, MIRLogger logger) {
		ClassPath classPath = new ClassPath();
		// A missing jar is only logged, not thrown, and the class path is returned without it.
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), "BoInformationDesignTool.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		return classPath;
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The test uses the same JVM setup as run but passes only the options: no model file and
		// no specification.
		createExec(IMPORT_CLASS, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The universe folders of a repository are browsed by the repository variant.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("BoInformationDesignToolUnxImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// The specification pairs this bridge's spec constant with the MBI_BOIDT prefix and this
		// class.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOINFORMATIONDESIGNTOOLUNX_IMPORT, MBI_BOIDT.prefix(), this.getClass());
	}
}
