/*
 * Describes the MongoDB import bridge to the bridge framework. It declares the bridge's
 * parameters, builds a class path of MongoDB and JSON jars plus an optional user-given driver
 * path, and launches MongoDbImportBridge through JavaBridgeExec for import, connection test and
 * browse. Each of run, test and browse calls createJavaBridge, so the class path and miscellaneous
 * options are resolved again on each call. The parameters declared here are the ones
 * MongoDbImportBridge.createOptions reads back.
 */
package MITI.bridges.mongodb.Import.metadata;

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
import MITI.messages.MIRMongoDB.MBI_MONGODB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * 
 * MongoDB bridge configuration.
 *
 */
public class MongoDbImportBridgeInterface implements BridgeInterface {

	/**
	 * The class JavaBridgeExec is told to run; it must match the package and name of
	 * MongoDbImportBridge.
	 */
	private final String mongoBridgeClass = "MITI.bridges.mongodb.Import.metadata.MongoDbImportBridge";

	/**
	 * 
	 * Returns Bridge specific set of parameters.
	 * 
	 */
	@Override
	public Parameters getParameters() {
		Parameters parameters = new Parameters();

		// The driver directory and the database are the only parameters given true as the second
		// argument. configureClassPath reads this driver directory value.
		parameters.addParameter(MBI_MONGODB.BP_JAVA_DRIVER_DIR, true, null, Parameter.OpenMode.DEFAULT,
				false);
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_URL, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_PORT, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_USER, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_MONGODB.BP_PASSWORD, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_DATABASE, true, null, Parameter.OpenMode.DEFAULT, false);
		/** Optional. */
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_COLLECTIONS, false, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_MONGODB.BP_MONGODB_SAMPLE_DOCUMENTS, false, null, Parameter.OpenMode.DEFAULT, false);
		// Besides being a declared parameter, this is the option createJavaBridge hands to
		// configureMiscellaneousOptions.
		parameters.addParameter(MBI_MONGODB.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

		return parameters;
	}

	/**
	 * 
	 * Creates {@link JavaBridgeExec} for the given bridge module.
	 * 
	 */
	private JavaBridgeExec createJavaBridge(MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment,
			MIRLogger logger, String bridgeModule) throws MIRException {
		// The class path is built first because the JavaBridgeExec constructor takes it.
		ClassPath classPath = configureClassPath(mimbOptions, bridgeEnvironment, logger);
		JavaBridgeExec javaBridge = new JavaBridgeExec(logger, bridgeModule, classPath, bridgeEnvironment);
		javaBridge.configureMiscellaneousOptions(mimbOptions, MBI_MONGODB.BP_MISCELLANEOUS);
		return javaBridge;
	}

	/**
	 * 
	 * Executes {@link JavaBridgeExec} to import metadata.
	 * 
	 */
	@Override
	public boolean run(String bridgeName, File outputFile, MimbOptions mimbOptions,
			BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
		JavaBridgeExec javaBridge = createJavaBridge(mimbOptions, bridgeEnvironment, logger, mongoBridgeClass);
		// The model file passed to the import is derived from outputFile by
		// MIRMixManager.getModelFile, not written to outputFile directly.
		javaBridge.javaImport(MIRMixManager.getModelFile(outputFile), mimbOptions,
				getSpecification(bridgeName));
		// True is returned whenever javaImport returns without throwing; test and browse follow
		// the same pattern.
		return true;
	}

	/**
	 * 
	 * Executes {@link JavaBridgeExec} to test connection.
	 * 
	 */
	@Override
	public boolean test(String bridgeName, MimbOptions mimbOptions, BridgeEnvironment bridgeEnvironment,
			MIRLogger logger) throws MIRException {
		JavaBridgeExec javaBridge = createJavaBridge(mimbOptions, bridgeEnvironment, logger, mongoBridgeClass);
		javaBridge.javaTest(mimbOptions);
		return true;
	}

	/**
	 * 
	 * Executes {@link JavaBridgeExec} to browse metadata objects.
	 * 
	 */
	@Override
	public boolean browse(String bridgeName, File outputFile, String sourcePath, MimbOptions mimbOptions,
			BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
		JavaBridgeExec javaBridge = createJavaBridge(mimbOptions, bridgeEnvironment, logger, mongoBridgeClass);
		javaBridge.javaBrowse(outputFile, mimbOptions, getSpecification(bridgeName), sourcePath);
		return true;
	}

	/**
	 * 
	 * Creates bridge specification object.
	 * 
	 */
	@Override
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException {
		return MIRModelBridges.buildSpecification(bridgeName, false,
				MBLST.BRIDGE_SPEC_MONGODB_IMPORT, MBI_MONGODB.prefix(), this.getClass());
	}

	/**
	 * 
	 * Appends User specified class path option.
	 * 
	 */
	public boolean appendUserClassPath(ClassPath classPath, String jdbc, String classPathOption,
			File javaDir, MIRLogger logger) throws MIRException {
		File path = null;
		// classPathOption must be non-null, since isEmpty is called on it directly; an empty
		// string means no user path was given.
		if (!classPathOption.isEmpty()) {
			path = new File(classPathOption);
			// A user-given path that does not exist is fatal, whereas the default path below only
			// logs when missing.
			if (!path.exists()) {
				throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(classPathOption, "Path does not exist"));
			}
		} else if (jdbc != null) {
			// The fallback path is javaDir/MongoDB/<jdbc>. configureClassPath passes null for
			// jdbc, so this branch is not reached from there.
			File jdbcDir = new File(javaDir, "MongoDB");
			path = new File(jdbcDir, jdbc);
			if (!path.exists()) {
				BLIB.DBG_DEBUG.log("Default MongoDB jars path does not exist");
			}
		}
		// A file is appended by itself and a directory contributes its files. A missing path is
		// neither a file nor a directory, so appended stays false.
		boolean appended = false;
		if (path != null) {
			if (path.isFile()) {
				appended = classPath.appendFilePath(path.getPath(), logger);
			} else if (path.isDirectory()) {
				appended = classPath.appendFilesInDirectory(path, logger);
			}
		}
		return appended;
	}

	/**
	 * 
	 * Creates {@link ClassPath} object which contains MongoDB jars
	 * 
	 */
	@Override
	public ClassPath configureClassPath(MimbOptions mimbOptions,
			BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {

		String mongoClassPathOption = mimbOptions.getOptionValue(MBI_MONGODB.BP_JAVA_DRIVER_DIR.getParameterId(), false);

		ClassPath classPath = new ClassPath();

		File javaDir = bridgeEnvironment.getJavaDirectory();
		// The &= operator does not short-circuit, so all four appends still run after one fails,
		// and a single false result leaves allFound false.
		boolean allFound = true;

		// get all the JARS
		allFound &= classPath.appendRelativeFilePath(javaDir, "MongoDB.jar", logger, true);
		allFound &= classPath.appendRelativeFilePath(javaDir, "Json.jar", logger, true);
		allFound &= classPath.appendRelativeFilePath(javaDir, "Json/json-simple-1.1.1.jar", logger, true);

		// With an empty driver option and null jdbc, path stays null and this returns false. That
		// makes allFound false, and the warning is logged even when all three jars were found.
		allFound &= appendUserClassPath(classPath, null, mongoClassPathOption, javaDir, logger);

		// Missing jars are only logged; the partial class path is still returned.
		if (!allFound) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}

		return classPath;
	}
}
