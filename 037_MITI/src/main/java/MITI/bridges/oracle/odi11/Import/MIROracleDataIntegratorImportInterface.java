/*
 * Declares the parameters of the ODI import and picks which bridge class to launch from the Oracle
 * Home. It also builds the class path and starts the bridge through a JavaBridgeExec to run, test
 * or browse. Each of those three entry points calls getExec, which works out the bridge class and
 * the class path again from the options. When an OPSS configuration path is given, the launched
 * command starts with it as a system property. Miscellaneous options are handed to the launcher as
 * they are.
 */
package MITI.bridges.oracle.odi11.Import;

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
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.List;

/**
 * Launcher side of the ODI import. The Oracle Home path decides the bridge: an ODI 12c home (its
 * SDK in odi/sdk/lib) runs the ODI 12c import, an ODI 11g home (oracledi.sdk/lib) the ODI 11g one;
 * the SDK jars and the repository's JDBC driver go on the class path.
 */
public class MIROracleDataIntegratorImportInterface implements BridgeInterface {
	/**
	 * Both SDK folders are relative to the Oracle Home given as BP_ODISDK_PATH.
	 */
	static final String ODI11_SDK = "oracledi.sdk/lib";
	static final String ODI12_SDK = "odi/sdk/lib";

	@Override
	public Parameters getParameters() throws MIRException {
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_ODI.BP_ODISDK_PATH, true, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_ODI.BP_DRIVER_CLASS, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_DRIVER_PATH, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_ODI.BP_URL_JDBC, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_USER_MASTER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_PASSWORD_MASTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_SUPERVISOR_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_SUPERVISOR_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_WORK_REPOSITORY, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_BROWSE_MODE, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_ODI.BP_DEFAULT_CONTEXT, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ODI.BP_LOAD_PLANS, true, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ODI.BP_OPSS_PATH, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_ODI.BP_JPS_PATH, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBI_ODI.BP_JAVASCRIPT_FILE, false, null, Parameter.OpenMode.READ, true);
		parameters.addParameter(BLIB.BP_INCREMENTAL_IMPORT, false, null, Parameter.OpenMode.DEFAULT, true);
		parameters.addParameter(MBI_ODI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, true);
		return parameters;
	}

	/** The import bridge of the Oracle Home's ODI version; ERR_CANT_CREATE_BRIDGE when it holds no ODI SDK. */
	private String getBridgeClass(MimbOptions options) throws MIRException {
		String home = options.getOptionValue(MBI_ODI.BP_ODISDK_PATH.getParameterId(), true);
		// The 12c folder is checked first, so a home that holds both SDK folders runs the 12c
		// bridge.
		if (new File(home, ODI12_SDK).isDirectory()) {
			return "MITI.bridges.oracle.odi12.Import.MIROracleDataIntegratorImport";
		}
		if (new File(home, ODI11_SDK).isDirectory()) {
			return "MITI.bridges.oracle.odi11.Import.MIROracleDataIntegratorImport";
		}
		// A home with neither SDK folder stops the launch here with an exception.
		throw new MIRException(MBI_ODI.ERR_CANT_CREATE_BRIDGE.getMessage());
	}

	/** The bridge jar, the jars of the ODI SDK, of the OPSS/JPS folder and of the JDBC driver, and the OPSS configuration. */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		// A missing bridge jar is only logged, and the class path is still built.
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "OracleDataIntegrator.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		String home = options.getOptionValue(MBI_ODI.BP_ODISDK_PATH.getParameterId(), true);
		File sdk = new File(home, ODI12_SDK);
		// The choice of SDK follows getBridgeClass, 12c first; a home with neither folder falls
		// back to the 11g path here rather than failing.
		classPath.appendFilesInDirectory(sdk.isDirectory() ? sdk : new File(home, ODI11_SDK), logger);
		String jps = options.getOptionValue(MBI_ODI.BP_JPS_PATH.getParameterId(), false);
		// The JPS folder is optional; an empty option adds nothing.
		if (!jps.isEmpty()) {
			classPath.appendFilesInDirectory(new File(jps), logger);
		}
		String driver = options.getOptionValue(MBI_ODI.BP_DRIVER_PATH.getParameterId(), false);
		// The driver option can list several files separated by ';', e.g. "a.jar; b.jar" gives two
		// trimmed entries, and blank entries such as one from a trailing ';' are skipped.
		for (String path : driver.split(";")) {
			if (!path.trim().isEmpty()) {
				classPath.appendFilePath(path.trim(), logger);
			}
		}
		return classPath;
	}

	/** The launcher of the bridge; an OPSS configuration file is given to it as oracle.security.jps.config. */
	private JavaBridgeExec getExec(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// The value is final so that the anonymous launcher subclass below can read it when it
		// builds the command.
		final String opss = options.getOptionValue(MBI_ODI.BP_OPSS_PATH.getParameterId(), false);
		JavaBridgeExec exec = new JavaBridgeExec(logger, getBridgeClass(options), configureClassPath(options, environment, logger), environment) {
			@Override
			protected List<String> buildCommandLine(File requestFile, MimbOptions mimbOptions) throws MIRException {
				List<String> commandLine = super.buildCommandLine(requestFile, mimbOptions);
				if (!opss.isEmpty()) {
					// The property is put at index 0, at the front of the command list the
					// superclass built.
					commandLine.add(0, "-Doracle.security.jps.config=" + opss);
				}
				return commandLine;
			}
		};
		// The miscellaneous options are applied to this launcher before it is returned to run,
		// test or browse.
		exec.configureMiscellaneousOptions(options, MBI_ODI.BP_MISCELLANEOUS);
		return exec;
	}

	@Override
	public boolean run(String specificationName, File directory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		// The import writes into the multi-model file of the given directory; true is returned
		// whenever the launch throws nothing.
		getExec(options, environment, logger).javaImport(MIRMixManager.getMultiModelFile(directory), options, getSpecification(specificationName));
		return true;
	}

	@Override
	public boolean test(String specificationName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		// Test only launches the bridge's test with the options; any failure comes back as an
		// exception, never as false.
		getExec(options, environment, logger).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String specificationName, File directory, String selectedFolder, MimbOptions options, BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {
		// Browse passes the folder selected by the user along with the output directory.
		getExec(options, environment, logger).javaBrowse(directory, options, getSpecification(specificationName), selectedFolder);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String specificationName) throws MIRException {
		// The specification is built under the ODI message prefix, with this class given as the
		// interface.
		return MIRModelBridges.buildSpecification(specificationName, false, MBLST.BRIDGE_SPEC_ORACLEDATAINTEGRATOR_IMPORT, MBI_ODI.prefix(), getClass());
	}
}
