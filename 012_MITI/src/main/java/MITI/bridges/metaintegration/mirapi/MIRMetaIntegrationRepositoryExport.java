package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.messages.MIRMetaIntegrationRepository.MBC_MIRAPI;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * MIRMetaIntegrationRepositoryExport implements the export bridge for the MetaIntegrationRepository server - mirapi Bridge.
 */

public class MIRMetaIntegrationRepositoryExport extends MIRMetaIntegrationRepositoryExportBase {
	/**
	 * Browse and test are delegated to this helper; the import bridge delegates to its own
	 * instance of the same class.
	 */
	private Util util = new Util();

	/**
	 * Obtain metadata from a MIR model and set it on the server.
	 * 
	 * @param store MIR model.
	 * @param mixManager Mix Manager.
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @param repositoryContentPath Path to store the model in the metadata repository.
	 * @param addToConfiguration Add model to the specified configuration for report catalog refresh
	 * @param repositoryConfigurationPath Path of configuration where to add the model
	 * @param originalFile Path to original file
	 * @param waitForOperation Wait for operation to complete
	 * @throws MIRException
	 */
	@Override
	protected void execute(MIRModel store, MIRMixManager mixManager, String mir, String user, String password, String repositoryContentPath, boolean addToConfiguration, String repositoryConfigurationPath, String originalFile, boolean waitForOperation) throws MIRException {
		// One connection variable serves every request below, and each request disconnects it in
		// its own finally block.
		HttpURLConnection connection = null;
		// With no content path given, the path is built from the model's origin, which throws when
		// the origin or its source is missing.
		if (repositoryContentPath == null || repositoryContentPath.length() == 0)
			repositoryContentPath = calculatePathFromModel(store);
		
		// Each export creates a new version under the content path, named by the current time. The
		// attach and publish requests below reuse this versionPath, so they refer to the version
		// just loaded.
		String versionPath = repositoryContentPath + "/" + LogEvent.formatLogEventTime(System.currentTimeMillis());
		//Models are taken from the multimodel file
		File file = mixManager.getMultiModelFile();
		//Upload using REST API
		String charset = "UTF-8";
		// The first request uploads the whole multi-model file as UTF-8 text.
		List<RestUtil.Parameter> parameters = new ArrayList<>();
		parameters.add(new RestUtil.Parameter("user", user));
		parameters.add(new RestUtil.Parameter("password", password));
		parameters.add(new RestUtil.Parameter("versionPath", versionPath));
		parameters.add(new RestUtil.FileParameter("file", file, charset, "text/plain"));
		try {
			URL url = new URL(mir + "/rest/RepositoryExport/LoadModel");
			connection = (HttpURLConnection) url.openConnection();
			RestUtil.callRestApi(connection, parameters);
		} catch (IOException e) {
			throw new MIRException(e.getMessage(), e);
		} finally {
			if (connection != null)
			    connection.disconnect();
		}
		//Upload attachment and/or original file
		HashSet<String> files = new HashSet<>();
		String attachment = null;
		// A missing origin or source only means there is no attachment. The exception is swallowed
		// so an explicit original file can still be sent.
		try {
			attachment = getAttachmentFromModel(store);
		} catch (MIRException e1) {
			//The model has no source file; an original file might still be specified
		}
		if (attachment != null && attachment.length() > 0) {
			file = new File(attachment);
			// A missing source file is only logged and skipped, whereas a missing original file
			// below fails the export. A source folder (of a folder import) is attached file by file.
			if (!file.exists()) {
				MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.log(file.getAbsolutePath());
			}
			else
				collectFiles(file, files);
		}
		// originalFile may name a single file or a directory; for a directory every file beneath
		// it is attached.
		if (originalFile != null && originalFile.length() > 0) {
			file = new File(originalFile);
			if (!file.exists())
				throw new MIRException(MBC_MIRAPI.ERR_CANT_FIND_ATTACHMENT_FILE.getMessage(file.getAbsolutePath()));
			else
				collectFiles(file, files);
		}
		// The set holds absolute paths, so a file that is both the model source and under
		// originalFile is uploaded once.
		if (files.size() > 0) {
			for (String name : files) {
				file = new File(name);
				// Create parameters
				parameters.clear();
				// The list still holds the previous request's file part, so it is rebuilt for
				// every file.
				parameters.add(new RestUtil.Parameter("user", user));
				parameters.add(new RestUtil.Parameter("password", password));
				parameters.add(new RestUtil.Parameter("versionPath", versionPath));
				// null becomes "" so the attachmentPath parameter is always sent.
				if (originalFile == null)
					originalFile = "";
				parameters.add(new RestUtil.Parameter("attachmentPath", originalFile));
				// Attachments are sent as binary with a content type guessed from the file name.
				parameters.add(new RestUtil.FileParameter("file", file, "binary", URLConnection.guessContentTypeFromName(file.getName())));
				try {
					URL url = new URL(mir + "/rest/RepositoryExport/AttachFile");
					connection = (HttpURLConnection) url.openConnection();
					// Send the request and wait for response.
					RestUtil.callRestApi(connection, parameters);
				} catch (IOException e) {
					e.printStackTrace();
					throw new MIRException(e.getMessage(), e);
				} finally {
					if (connection != null)
					    connection.disconnect();
				}
			}
		}
		//Add to configuration if requested
		if (addToConfiguration) {
			// Default configuration when none is given.
			if (repositoryConfigurationPath == null || repositoryConfigurationPath.length() == 0)
				repositoryConfigurationPath = "/Published";
			parameters.clear();
			parameters.add(new RestUtil.Parameter("user", user));
			parameters.add(new RestUtil.Parameter("password", password));
			parameters.add(new RestUtil.Parameter("modelVersionPath", versionPath));
			parameters.add(new RestUtil.Parameter("configurationContentPath", repositoryConfigurationPath));
			try {
				URL url = new URL(mir + "/rest/RepositoryExport/PublishToConfiguration");
				connection = (HttpURLConnection) url.openConnection();
				// Send the request and wait for response.
				RestUtil.callRestApi(connection, parameters);
			} catch (IOException e) {
				e.printStackTrace();
				throw new MIRException(e.getMessage(), e);
			} finally {
				if (connection != null)
				    connection.disconnect();
			}
		}
	}
	
	@Override
	protected MIRDirectoryStructureModel executeBrowse(String mir, String user, String password) throws MIRException {
		// The browse tree is tagged with this bridge's metadata origin before it is returned.
		MIRDirectoryStructureModel model = util.executeBrowse(mir, user, password);
		model.addMetadataOrigin(generateMetadataOrigin());
		return model;
	}
	
	@Override
	protected boolean executeTest(String mir, String user, String password, String repositoryContentPath,
			boolean addToConfiguration, String repositoryConfigurationPath, String originalFile) throws MIRException {
		return util.executeTest(mir, user, password, repositoryContentPath, addToConfiguration, repositoryConfigurationPath, originalFile);
	}
	
	/**
	 * Depth-first walk that adds the absolute path of every non-directory entry. listFiles returns
	 * null on an I/O error, and that subtree is then skipped.
	 */
	private void collectFiles(File file, HashSet<String> files) {
		if (file.isDirectory()) {
			File[]children = file.listFiles();
			if (children != null)
				for (File fl : children)
					collectFiles(fl, files);
		}
		else
			files.add(file.getAbsolutePath());
	}

	/**
	 * Strips the import suffix from the origin's bridge name. "FooImport" becomes "Foo", and
	 * "FooImport;x" also becomes "Foo" because everything from "Import;" on is cut. Returns null
	 * when the model has no origin.
	 */
	private String getBridgeId(MIRModel store) {
		String bridgeName = null;
		MIRMetadataOrigin origin = store.getMetadataOrigin();
		if (origin != null) {
			// get bridge name without the "Import" suffix
			String bridge = origin.getBridgeName();
			int index = bridge.indexOf("Import;");
			if (index == -1 && bridge.endsWith("Import"))
				index = bridge.length() - 6;
			if (index != -1)
				bridge = bridge.substring(0, index);
			bridgeName = bridge;
		}
		return bridgeName;
	}

	/**
	 * Calculate a destination path for the model on the Metadata Repository
	 * @param store Model.
	 * @return original path
	 * @throws MIRException
	 */
 	private String calculatePathFromModel(MIRModel store) throws MIRException {
 		String src = null;
		String originalPath = "";
    	MIRMetadataOrigin origin = store.getMetadataOrigin();
    	if (origin == null)
   			throw new MIRException(MBC_MIRAPI.ERR_NO_SRC_FILE_IN_ORIGIN.getMessage());
    	src = origin.getSource();
    	if (src == null || src.length() == 0)
   			throw new MIRException(MBC_MIRAPI.ERR_NO_SRC_FILE_IN_ORIGIN.getMessage());
   		File fil = new File(src);
   		originalPath = fil.getName();
   		//Cut off extension
   		int index = originalPath.lastIndexOf('.');
   		// index > 0 keeps a leading dot, so ".project" stays whole.
   		if (index > 0)
   			originalPath = originalPath.substring(0, index);
   		//Get original bridge name and use it as a top folder 
   		String bridgeName = getBridgeId(store);
 		// Example: source "/data/sales.csv" from bridge "FooImport" gives "public/Foo/sales".
 		originalPath = "public" + '/' + bridgeName + '/' + originalPath;
    	return originalPath;
    }
    
    /**
     * Returns the origin's source path and throws when there is none. execute treats that
     * exception as "no attachment".
     */
    private String getAttachmentFromModel(MIRModel store) throws MIRException {
		MIRMetadataOrigin origin = store.getMetadataOrigin();
    	if (origin == null)
   			throw new MIRException(MBC_MIRAPI.ERR_NO_SRC_FILE_IN_ORIGIN.getMessage());
    	String src = origin.getSource();
    	if (src == null || src.length() == 0)
   			throw new MIRException(MBC_MIRAPI.ERR_NO_SRC_FILE_IN_ORIGIN.getMessage());
    	return src;
    }
}
