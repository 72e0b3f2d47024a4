package MITI.bridges.metaintegration.mirapi;

import MITI.MIRException;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.log.MIRLogger;
import MITI.util.rest.RestUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * MIRMetaIntegrationRepositoryImport imports models using mirapi.  
 */
public class MIRMetaIntegrationRepositoryImport extends MIRMetaIntegrationRepositoryImportBase {
	private Util util = new Util();
	
	/**
	 * Load metadata from a MetaIntegration Repository to MIR.
	 * @param mir URL of the server to connect.
	 * @param user Username of the metadata repository.
	 * @param password Password of the metadata repository.
	 * @param repositoryContentPath Path of the model version in the metadata repository.
	 * @param attachmentName Path to store attachment
	 * @return MIRStoreModel
	 * @throws MIRException on failure.
	 */
	@Override
 	protected MIRStoreModel execute(String mir, String user, String password, String repositoryContentPath, String attachmentName) throws MIRException {
		MIRStoreModel storeModel = null;
		HttpURLConnection connection = null;
		//Create parameters
		List<RestUtil.Parameter> parameters = new ArrayList<>();
		parameters.add(new RestUtil.Parameter("user", user));
		parameters.add(new RestUtil.Parameter("password", password));
		parameters.add(new RestUtil.Parameter("versionPath", repositoryContentPath));
		// Call REST API
		try {
			//Download model file
			URL url = new URL(mir + "/rest/RepositoryImport/downloadModelXMI");
		    connection = (HttpURLConnection) url.openConnection();
		    InputStream modelFileStream = RestUtil.callRestApi(connection, parameters);
		    //Download file to local folder
		    String fileName = "";
		    String disposition = connection.getHeaderField("Content-Disposition");
		    if (disposition != null) {
		    	// Expects a quoted name. For 'attachment; filename="model.xml"' the +9 skips
		    	// "filename=", the +1 skips the opening quote and length - 1 drops the closing
		    	// one, giving model.xml.
		    	int index = disposition.indexOf("filename=");
		    	if (index > 0) 
		    		fileName = disposition.substring(index + 9 + 1, disposition.length() - 1);
		    	// Only the last path component is kept, so the file is written to the current
		    	// working directory whatever directory the header names.
		    	File file = new File(new File(fileName).getName());
		    	RestUtil.downloadFile(modelFileStream, file);
		    	//Convert to MIRStoreModel
		    	storeModel = (MIRStoreModel) MIRMIXImport.load(file, MIRLogger.getLogger());
		    } else {
		    	throw new MIRException("Server response has no Content-Disposition header.");
		    }
		} catch (IOException e) {
			e.printStackTrace();
			throw new MIRException(e.getMessage());
		}
		finally {
			if (connection != null)
			    connection.disconnect();
		}
		//Download attachment
		File attachment = null;
		// The attachment is fetched only when a name is given. The same name is sent to the server
		// and used as the local target path.
		if (attachmentName != null && attachmentName.length() > 0) {
			attachment = new File(attachmentName);
			// Call REST API
			try {
				// The list is reused: it is cleared and refilled with the same credentials and
				// version, plus the attachment name.
				parameters.clear();
				parameters.add(new RestUtil.Parameter("user", user));
				parameters.add(new RestUtil.Parameter("password", password));
				parameters.add(new RestUtil.Parameter("versionPath", repositoryContentPath));
				parameters.add(new RestUtil.Parameter("attachmentName", attachmentName));
				URL url = new URL(mir + "/rest/RepositoryImport/downloadModelAttachment");
				connection = (HttpURLConnection) url.openConnection();
				//Download file to local dir
				InputStream inputStream = RestUtil.callRestApi(connection, parameters);
				RestUtil.downloadFile(inputStream, attachment);
			} catch (IOException e) {
				e.printStackTrace();
				throw new MIRException(e.getMessage());
			}
			finally {
				if (connection != null)
				    connection.disconnect();
			}
		}
		return storeModel;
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
	
}
