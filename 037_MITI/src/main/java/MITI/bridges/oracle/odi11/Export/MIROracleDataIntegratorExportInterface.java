/*
 * Launches the ODI export as a separate Java process and prepares its input. getParameters lists
 * the repository connection and login options, and configureClassPath puts the bridge jar, the SDK
 * jars and the JDBC driver jars on the class path. run first makes sure a multi-model file exists
 * in the working directory, wrapping a lone model file when needed, then passes that file to the
 * export class. test runs the same class with options only, and browse is refused.
 */
package MITI.bridges.oracle.odi11.Export;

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
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Launcher side of the ODI export, which writes a multi-model into the work repository; a single
 * model is first made the one store content of a multi-model.
 */
public class MIROracleDataIntegratorExportInterface implements BridgeInterface {

	@Override
	public Parameters getParameters() throws MIRException {
		// Driver class, JDBC URL, master user, supervisor name and work repository are the five
		// passed true. The passwords, SDK path and driver path are not, and the two paths are
		// opened for READ.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBE_ODI.BP_ODISDK_PATH, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBE_ODI.BP_DRIVER_CLASS, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_DRIVER_PATH, false, null, Parameter.OpenMode.READ, false);
		parameters.addParameter(MBE_ODI.BP_URL_JDBC, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_USER_MASTER, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_PASSWORD_MASTER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_SUPERVISOR_NAME, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_SUPERVISOR_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBE_ODI.BP_WORK_REPOSITORY, true, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}

	/** The bridge jar, the jars of the ODI SDK of the Oracle Home (when given) and of the JDBC driver. */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		if (!classPath.appendRelativeFilePath(environment.getJavaDirectory(), "OracleDataIntegrator.jar", logger, true)) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}
		String home = options.getOptionValue(MBE_ODI.BP_ODISDK_PATH.getParameterId(), false);
		// An empty SDK path adds no SDK jars; otherwise the files of oracledi.sdk/lib under that
		// path are appended.
		if (!home.isEmpty()) {
			classPath.appendFilesInDirectory(new File(home, "oracledi.sdk/lib"), logger);
		}
		// The driver path may hold several entries separated by semicolons, each one trimmed;
		// "a.jar; ;b.jar" adds a.jar and b.jar and skips the blank entry.
		for (String path : options.getOptionValue(MBE_ODI.BP_DRIVER_PATH.getParameterId(), false).split(";")) {
			if (!path.trim().isEmpty()) {
				classPath.appendFilePath(path.trim(), logger);
			}
		}
		return classPath;
	}

	@Override
	public boolean run(String specificationName, File directory, MimbOptions options, BridgeEnvironment environment, MIRLogger logger)
			throws MIRException {
		File multiModel = MIRMixManager.getMultiModelFile(directory);
		File model = MIRMixManager.getModelFile(directory);
		// Only when no multi-model exists but a single model does, the model becomes the one
		// content of a new directory structure, both named after it, and both are saved to the
		// multi-model file. When neither file exists nothing is written, and the export still gets
		// the multi-model path.
		if (!multiModel.exists() && model.exists()) {
			MIRModel storeModel = (MIRModel) MIRMIXImport.load(model, logger);
			MIRDirectoryStructureModel structure = new MIRDirectoryStructureModel();
			structure.setName(storeModel.getName());
			MIRStoreContent content = new MIRStoreContent();
			content.setName(storeModel.getName());
			structure.addFolderContent(content);
			content.addModel(storeModel);
			MIRMixManager mixManager = new MIRMixManager(logger, multiModel);
			mixManager.saveModel(content);
			mixManager.saveDirectoryStructure(structure);
		}
		// The export class name is repeated in test, so both strings must change together.
		new JavaBridgeExec(logger, "MITI.bridges.oracle.odi11.Export.MIROracleDataIntegratorExport", configureClassPath(options, environment, logger),
				environment).javaExport(multiModel, options);
		return true;
	}

	@Override
	public boolean test(String specificationName, MimbOptions options, BridgeEnvironment environment, MIRLogger logger) throws MIRException {
		new JavaBridgeExec(logger, "MITI.bridges.oracle.odi11.Export.MIROracleDataIntegratorExport", configureClassPath(options, environment, logger),
				environment).javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String specificationName, File directory, String selectedFolder, MimbOptions options, BridgeEnvironment environment,
			MIRLogger logger) throws MIRException {
		// Always throws, whatever the arguments.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MIROracleDataIntegratorExport", "browse"));
	}

	@Override
	public BridgeSpecification getSpecification(String specificationName) throws MIRException {
		return MIRModelBridges.buildSpecification(specificationName, true, MBLST.BRIDGE_SPEC_ORACLEDATAINTEGRATOR_EXPORT, MBE_ODI.prefix(), getClass());
	}
}
