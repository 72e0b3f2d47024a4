package MITI.bridges.google.bigquery;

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
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Hands test, browse and import to BqImportBridge through JavaBridgeExec, with a class path of
 * GoogleBigQuery.jar plus the user's driver files.
 */
public class BqImportBridgeInterface implements BridgeInterface {

	//-------------------------------------------------------------------------
	// Constants.
	//-------------------------------------------------------------------------
	
	/** Name of the bridge class. */
	private final String bridgeClass =	"MITI.bridges.google.bigquery.BqImportBridge";
	
	//-------------------------------------------------------------------------
	// Methods defined in the BridgeInterface.
	//-------------------------------------------------------------------------
	
	@Override
	public Parameters getParameters() {
		// Ids here must match those BqImportBridge reads. BP_BQ_DRIVER_DIR is read only in this
		// class, to build the class path.
		Parameters parameters = new Parameters();
		parameters.addParameter(MBI_GOOG_BQ.BP_BQ_DRIVER_DIR, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_KEY_FILE, true, null, Parameter.OpenMode.DEFAULT, false);
		parameters.addParameter(MBI_GOOG_BQ.BP_PROJECT_ID, true, null, Parameter.OpenMode.DEFAULT, false);
		return parameters;
	}
	
	@Override
	public boolean run(String confFolderName, File outputFile, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger)
	throws MIRException {
		
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
		
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(
				logger,bridgeClass, 
				classPath, bridgeEnvironment);

		
		javaBridgeExec.javaImport(MIRMixManager.getModelFile(outputFile), options, getSpecification(confFolderName));
		return true;
	}
	
	@Override
	public boolean test(String confFolderName, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
		// Setup class path with runtime bridge dependencies.
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
		
		// Run the test.
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger,bridgeClass, classPath, bridgeEnvironment);
		// Unlike run and browse, the test is started without the bridge specification.
		javaBridgeExec.javaTest(options);
		return true;
	}

	@Override
	public boolean browse(String confFolderName, File outputFile, String browsePath, MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {

		// Setup class path with runtime bridge dependencies.
		ClassPath classPath = configureClassPath(options, bridgeEnvironment, logger);
		
		// Run browse.
		JavaBridgeExec javaBridgeExec = new JavaBridgeExec(logger,bridgeClass, classPath, bridgeEnvironment);
		javaBridgeExec.javaBrowse(outputFile,options,getSpecification(confFolderName), browsePath);
		return true;
	}

	@Override
	public BridgeSpecification getSpecification(String confFolderName) throws MIRException {
		BridgeSpecification specification = MIRModelBridges.buildSpecification(
				confFolderName, false, MBLST.BRIDGE_SPEC_GOOGLEBIGQUERY_IMPORT, MBI_GOOG_BQ.prefix(), this.getClass());
		return specification;
	}

	/**
	 * Build a classpath with the user provided driver files and the bridge Jar.
	 */
	public ClassPath configureClassPath(MimbOptions options, BridgeEnvironment bridgeEnvironment, MIRLogger logger) throws MIRException {
		
		String mainCatalogConfFolder = "";
		String driverDirectory = options.getOptionValue(MBI_GOOG_BQ.BP_BQ_DRIVER_DIR.getParameterId(), true);
		
		ClassPath classPath = new ClassPath();

		// Access java directory.
		File javaDirectory = bridgeEnvironment.getJavaDirectory();
		
		// Non-short-circuit & so the user path is still appended when GoogleBigQuery.jar is
		// missing. An empty driver directory makes appendUserClassPath return false, so the
		// warning is logged even when the bridge jar was found.
		boolean jarsFound = classPath.appendRelativeFilePath(javaDirectory, "GoogleBigQuery.jar", logger, true) &
							appendUserClassPath(classPath, mainCatalogConfFolder, driverDirectory, javaDirectory, logger);
		if (!jarsFound) {
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		}		
		return classPath;
	}

	/**
	 * If the user has provided a file or a folder to be appended to the class path, use it.
	 * If the provided option is a directory, include all files in this directory.
	 * @return true if some jars have been found, false if no jars have been found.
	 */
	private boolean appendUserClassPath(ClassPath classPath, String mainCatalogConfFolder, String driverDirectory, File javaDirectory, MIRLogger logger) throws MIRException {
		// no file found yet
		boolean fileFound = false;

		File driverDirectoryFile = null;
		
		// An empty value means no user path; a non-empty path that does not exist stops the run
		// with an error.
		if(!driverDirectory.isEmpty())
		{
			driverDirectoryFile = new File(driverDirectory);
			if(!driverDirectoryFile.exists()) {
				throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(driverDirectory, "Path does not exist"));
			}
		}

		// A path that exists but is neither a regular file nor a directory adds nothing and
		// returns false.
		if (driverDirectoryFile != null) {
			// If the provided option is a file, add it to the class path.
			if (driverDirectoryFile.isFile()) {
				fileFound = classPath.appendFilePath(driverDirectoryFile.getPath(), logger);
			} else if (driverDirectoryFile.isDirectory()) {
				fileFound = classPath.appendFilesInDirectory(driverDirectoryFile, logger);
			}
		}
		return fileFound;
	}
	
}
