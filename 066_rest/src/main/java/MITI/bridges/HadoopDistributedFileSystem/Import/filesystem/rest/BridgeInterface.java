package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest;

import MITI.MIRException;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.AbstractBridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRApacheHDFS.MBI_HDFSWEB;
import MITI.messages.MIRApacheHDFS.MBI_HDFS_COMMON;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Registers the WebHDFS import bridge. It declares the bridge parameters, adds the user-supplied
 * HTTP and JSON library folders to the classpath, and runs ImportBridge through JavaBridgeExec.
 */
public class BridgeInterface extends AbstractBridgeInterface {

	/**
	 * JavaBridgeExec uses this name to load ImportBridge from the configured classpath. The
	 * unsupported-browse message also reports it.
	 */
	final static String bridgeClass = ImportBridge.class.getCanonicalName();

	@Override
	public Parameters getParameters() {
		Parameters params = new Parameters();

		params.addParameter(MBI_HDFSWEB.BP_HTTP_LIB_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_HDFSWEB.BP_JSON_LIB_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		params.addParameter(MBI_HDFSWEB.BP_WEBHDFS_URL, true, null, Parameter.OpenMode.DEFAULT, false);
		// The root folder is the only parameter registered with false here.
		// ImportBridge.createOptions also reads it with false, while it reads the URL with true.
		params.addParameter(MBI_HDFS_COMMON.BP_HDFS_ROOT_FOLDER, false, null, Parameter.OpenMode.DEFAULT, false);
		
		return params;
	}

	@Override
	public boolean run(String name, File baseDir, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// run() and test() build the same classpath, so both load ImportBridge against the same
		// HTTP and JSON jars.
		ClassPath cpath = configureClassPath(options, bridgeEnv, logger);

		// Load JAR files into JavaBridge
		JavaBridgeExec exec = new JavaBridgeExec(logger, bridgeClass, cpath, bridgeEnv);

		// Exec Java bridge
		exec.javaImport(MIRMixManager.getModelFile(baseDir), options, getSpecification(name));

		// Returns true whenever javaImport returns. Failures reach the caller only as
		// MIRException.
		return true;
	}

	@Override
	public boolean test(String name, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// Add the jars of the bridge to the classpath
		ClassPath cpath = configureClassPath(options, bridgeEnv, logger);

		// Load JAR files into JavaBridge
		JavaBridgeExec exec = new JavaBridgeExec(logger, bridgeClass, cpath, bridgeEnv);
		exec.javaTest(options);

		return true;
	}

	@Override
	public boolean browse(String name, File baseDir, String objectId, MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// Browsing is not offered by this bridge; this method always throws.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(bridgeClass, "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String name) throws MIRException {
		return MIRModelBridges.buildSpecification(name, false, MBLST.BRIDGE_SPEC_APACHEHDFSWEB_IMPORT, MBI_HDFSWEB.prefix(), getClass());
	}

	/**
	 * Configure a ClassPath from the Mimb Options. For the HTTP bridge we add
	 * the HTTP and JSON library JAR files to the base classpath for bridges. 
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnv, MIRLogger logger) throws MIRException {
		// Start with the base classpath for bridges
		ClassPath cpath = super.configureClassPath(options, bridgeEnv, logger);

		// Additional classpaths for the bridge based on its options
		boolean httpLibsFound = false;
		// Each flag records whether its append call returned true.
		boolean jsonLibsFound = false;

		// Add from the user paths
		File javaDir = bridgeEnv.getJavaDirectory();
		httpLibsFound |= appendUserClassPath(cpath, options.getOptionValue(MBI_HDFSWEB.BP_HTTP_LIB_DIR.getParameterId(), false), javaDir, logger);
		jsonLibsFound |= appendUserClassPath(cpath, options.getOptionValue(MBI_HDFSWEB.BP_JSON_LIB_DIR.getParameterId(), false), javaDir, logger);

		// Show some warnings if there was issues locating the HTTP and JSON JAR files
		if (!(httpLibsFound & jsonLibsFound))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);

		return cpath;
	}
}
