package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;

/**
 * MIRMetaIntegrationRepositoryExportBase bridge exports models to the MetaIntegration Repository.
 * This bridge is not intended to be invoked by Java clients. 
 */

public abstract class MIRMetaIntegrationRepositoryExportBase extends JavaBridge implements ModelTest, Browse, ModelExport, MultiModelExport {
	
	/**
	 * Export a store model
	 * @param model : Store model
	 * @param options : Bridge options
	 * @param mixManager : Mix Manager
	 * @throws MIRException
	 */
	@Override
	public void run(MIRStoreModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		// Store models and directory-structure models are exported the same way.
		runExport(model, options, mixManager);
	}
	
	/** 
	 * Export a directory structure model
	 * @param model : Directory structure model
	 * @param options : Bridge options
	 * @param mixManager : Mix Manager
	 * @throws MIRException
	 */
	@Override
	public void run(MIRDirectoryStructureModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException {
		// Same path as the store-model overload; the model type makes no difference to execute.
		runExport(model, options, mixManager);
	}
  
	/**
	 * Run the MetaIntegration Repository export bridge - basic version
	 * @param model Model
	 * @param options Bridge options
	 * @param mixManager Mix Manager.
	 * @throws MIRException on failure.
	 */
	private void runExport(MIRModel model, BridgeOptions options, MIRMixManager mixManager) throws MIRException { 
		// URL, user and password are read as required options and the rest as optional. execute
		// treats a null or empty content path, configuration path or original file as not given.
		// The required flags here must stay in step with those declared in
		// MIRMetaIntegrationRepositoryExportInterface.getParameters.
		execute(model, mixManager, 
				options.getValue(MBC_MIRAPI.BP_MIR_URL, true),
				options.getValue(MBC_MIRAPI.BP_MIR_USER, true),
				options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, true),
				options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false),
				options.getBooleanValue(MBC_MIRAPI.BP_ADD_TO_CONFIGURATION),
				options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONFIGURATION_PATH, false),
				options.getValue(MBC_MIRAPI.BP_ORIGINAL_FILE, false),
				options.getBooleanValue(MBC_MIRAPI.BP_WAIT_FOR_OPERATION));
	}

	/**
	 * Local implementation of the MIRMetaIntegration Repository export bridge.
	 * @param model Model
	 * @param mixManager Mix Manager.
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @param repositoryContentPath Path to store the model in the metadata repository.
	 * @param addToConfiguration Add model to the specified configuration for report catalog refresh
	 * @param repositoryConfigurationPath Path of configuration where to add the model
	 * @param originalFile Path to original file
	 * @param waitForOperation Wait for operation to complete
	 * @throws MIRException on failure.
	 */
	protected abstract void execute(MIRModel model, MIRMixManager mixManager,
									String mir, String user, String password,
									String repositoryContentPath, boolean addToConfiguration, 
									String repositoryConfigurationPath,
									String originalFile, boolean waitForOperation) throws MIRException;
	
	/**
	 * Browse MetaIntegration Repository
	 * @param bridgeName Bridge name
	 * @param options Bridge options
	 * @throws MIRException on failure.
	 */
	@Override
	public MIRDirectoryStructureModel browse(String bridgeName, BridgeOptions options) throws MIRException {
		// bridgeName is not used; only the connection options matter for browsing.
		return executeBrowse(options.getValue(MBC_MIRAPI.BP_MIR_URL, true),
							options.getValue(MBC_MIRAPI.BP_MIR_USER, true),
							options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, true));
	}
	
	/**
	 * Browse MetaIntegration Repository
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @throws MIRException on failure.
	 */
	protected abstract MIRDirectoryStructureModel executeBrowse(String mir, String user, String password) throws MIRException;
	
	/**
	 * Test connection to MetaIntegration Repository
	 * @param options Bridge options
	 * @throws MIRException on failure.
	 */
	@Override
	public boolean test(BridgeOptions options) throws MIRException {
		// The test reads the same options as the export, so a test run sees what execute would
		// receive, minus the wait flag. This matches the argument list of the import bridge's
		// test, so both share one executeTest signature.
		return executeTest(options.getValue(MBC_MIRAPI.BP_MIR_URL, true),
						   options.getValue(MBC_MIRAPI.BP_MIR_USER, true),
						   options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, true),
						   options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false),
						   options.getBooleanValue(MBC_MIRAPI.BP_ADD_TO_CONFIGURATION),
						   options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONFIGURATION_PATH, false),
						   options.getValue(MBC_MIRAPI.BP_ORIGINAL_FILE, false));
	}

	/**
	 * Local test connection to MetaIntegration Repository
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @param repositoryContentPath Path to store the model in the metadata repository.
	 * @param addToConfiguration Add model to the specified configuration for report catalog refresh
	 * @param repositoryConfigurationPath Path of configuration where to add the model
	 * @param originalFile Path to original file
	 * @throws MIRException on failure.
	 */
	protected abstract boolean executeTest(String mir, String user, String password,
											String repositoryContentPath, boolean addToConfiguration,
											String repositoryConfigurationPath, String originalFile)
														throws MIRException;
}
