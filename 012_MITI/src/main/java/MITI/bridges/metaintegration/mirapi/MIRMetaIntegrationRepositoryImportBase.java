package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;

/**
 * MIRMetaIntegrationRepositoryImportBase - base class of import bridges intended to be imported to MIR using mirapi. 
 *
 */
public abstract class MIRMetaIntegrationRepositoryImportBase extends JavaBridge implements ModelTest, Browse, ModelImport {
	
	/**
	 * Run the Java metadata bridge against a URL.
	 * @param options Bridge options
	 * @return MIRStoreModel
	 * @throws MIRException
	 */
	@Override
	public MIRStoreModel run(BridgeOptions options) throws MIRException {
		// URL, user and password are required options; content path and original file are
		// optional. BP_ORIGINAL_FILE serves here as the attachment name, so the attachment is
		// downloaded to that local path. When the option is null or empty, execute skips the
		// attachment download and returns only the model.
		return execute(options.getValue(MBC_MIRAPI.BP_MIR_URL, true),
						options.getValue(MBC_MIRAPI.BP_MIR_USER, true),
						options.getValue(MBC_MIRAPI.BP_MIR_PASSWORD, true),
						options.getValue(MBC_MIRAPI.BP_REPOSITORY_CONTENT_PATH, false),
						options.getValue(MBC_MIRAPI.BP_ORIGINAL_FILE, false));
	}
	
	/**
	 * Import a MetaIntegration Repository model from MIR using MIRAPI
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @param repositoryContentPath Path of the model version in the metadata repository.
	 * @param attachmentName Path to store attachment
	 * @return MIRStoreModel
	 * @throws MIRException on failure.
	 */
	protected abstract MIRStoreModel execute(String mir, String user, String password, String repositoryContentPath, String attachmentName) throws MIRException;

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
		// Export-only options such as the configuration flag and configuration path are read too.
		// That way the import and export bridges pass identical arguments to the shared
		// executeTest, and one test routine serves both.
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
