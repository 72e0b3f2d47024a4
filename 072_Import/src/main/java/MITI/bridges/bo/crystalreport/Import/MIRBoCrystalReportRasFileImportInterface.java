/*
 * Imports a Crystal report file (.rpt) by starting MIRBoCrystalReportImport in a bridge JVM. That
 * JVM's class path is BoCrystalReport.jar plus every file in the directory given by the Java API
 * path option. classPath builds that class path from the options on each call, and createExec
 * wraps it in a JavaBridgeExec; run, test and configureClassPath all go through them. Both helpers
 * are package-private statics, which lets the repository variant in this package reuse them.
 * browse always throws.
 */
package MITI.bridges.bo.crystalreport.Import;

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
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Bridge entry point of the import of a Crystal report file through a report application server:
 * runs MIRBoCrystalReportImport through JavaBridgeExec with BoCrystalReport.jar and the jars of the
 * Java API path (the Crystal Reports SDK) on the class path.
 */
public class MIRBoCrystalReportRasFileImportInterface implements BridgeInterface {

	/**
	 * Also launched by the repository variant, which reaches it only through createExec.
	 */
	private static final String IMPORT_CLASS = "MITI.bridges.bo.crystalreport.Import.MIRBoCrystalReportImport";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters params = new Parameters();
		// The repository name, file and Java API path are added with true; the CORBA port is added
		// with false.
		params.addParameter(MBI_BOCRST.BP_REPOSITORY_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_FILE, true, new String[] { "*.rpt" }, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_JAVA_API_PATH, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_BOCRST.BP_CRYSTAL_CORBA_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		return params;
	}

	/** The bridge JVM: the bridge's jar and the jars of the Java API path. */
	static JavaBridgeExec createExec(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Unlike the universe bridge, the command line is left as JavaBridgeExec builds it; only
		// the class path differs.
		return new JavaBridgeExec(logger, IMPORT_CLASS, classPath(options, env, logger), env);
	}

	/**
	 * The result depends on the options, so it is rebuilt on every call instead of being cached.
	 */
	static ClassPath classPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), "BoCrystalReport.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		String javaApiPath = options.getOptionValue(MBI_BOCRST.BP_JAVA_API_PATH.getParameterId(), false);
		// An empty Java API path adds nothing beyond the bridge jar; a directory such as
		// /opt/crystal/lib adds each file inside it.
		if (!javaApiPath.isEmpty()) {
			classPath.appendFilesInDirectory(new File(javaApiPath), logger);
		}
		return classPath;
	}

	@Override
	public boolean run(String actionName, File target, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The same options drive both the class path and the import.
		createExec(options, env, logger).javaImport(MIRMixManager.getModelFile(target), options, getSpecification(actionName));
		return true;
	}

	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Same class path as createExec, built from the same options.
		return classPath(options, env, logger);
	}

	@Override
	public boolean test(String actionName, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// The test uses the options-dependent class path, so the Java API path must already be set
		// when testing.
		createExec(options, env, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String actionName, File source, String node, MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		// Browsing is not offered; every call fails with the unsupported-operation message.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("BoCrystalReportRasFileImport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specName) throws MIRException {
		// The spec constant here is the file variant's, which sets this bridge apart from the
		// repository one that runs the same class.
		return MIRModelBridges.buildSpecification(specName, false, MBLST.BRIDGE_SPEC_BOCRYSTALREPORTRASFILE_IMPORT, MBI_BOCRST.prefix(), this.getClass());
	}
}
