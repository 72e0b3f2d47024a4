/*
 * Imports metadata from Google BigQuery into MIR models, reaching the service through a client
 * built by createBQDriver from a service account id and a P12 key file. test only builds that
 * client. browse pages through the visible projects and adds each one as a folder. run reads the
 * project id and hands it to execute. execute first calls createModel, which fills typesCache with
 * one derived type per BigQuery type name. It then pages through datasets, tables and table
 * fields, turning them into schemas, classes and attributes, so createModel must run before any
 * field is typed.
 */
package MITI.bridges.google.bigquery;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.Browse;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRGoogleBigQuery.MBI_GOOG_BQ;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson.JacksonFactory;
import com.google.api.services.bigquery.Bigquery;
import com.google.api.services.bigquery.model.DatasetList;
import com.google.api.services.bigquery.model.ProjectList;
import com.google.api.services.bigquery.model.Table;
import com.google.api.services.bigquery.model.TableFieldSchema;
import com.google.api.services.bigquery.model.TableList;
import com.google.api.services.bigquery.model.TableSchema;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Bridge to read the metadata from Google Big Query.
 * 
 * Java runtime bridge.
 * 
 */

public class BqImportBridge extends JavaBridge implements ModelImport, Browse, ModelTest {

	/**
	 * Each name here gets one base type and one derived type in createModel and becomes a key of
	 * typesCache; a field whose type string is not listed finds no cache entry, so the lookup
	 * returns null.
	 */
	private String[] BQ_DATA_TYPES = new String[]{"STRING", "BYTES", "INTEGER", "FLOAT", "NUMERIC", "BOOLEAN", "TIMESTAMP", "DATE", "TIME",
			"DATETIME", "GEOGRAPHY", "RECORD"};
	private static final String SCOPE = "https://www.googleapis.com/auth/bigquery";
	/**
	 * Static and shared by every instance, so the credential and each client built by
	 * createBQDriver use one transport and one JSON factory.
	 */
	private static final HttpTransport TRANSPORT = new NetHttpTransport();
	private static final JsonFactory JSON_FACTORY = new JacksonFactory();
	/**
	 * Written by createModel and read by execute's field loop; a later createModel call replaces
	 * entries under the same type name.
	 */
	private HashMap<String, MIRDerivedType> typesCache = new HashMap<String, MIRDerivedType>();

	@Override
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		// Get parameters
		String serviceClientId = bridgeOptions.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
		// Both values are read as required, and an I/O or key error from createBQDriver is
		// rethrown as MIRException, so true is returned only when the client could be built.
		String keyFileName = bridgeOptions.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);

		try {
			// Building the client is enough to validate the credentials
			createBQDriver(serviceClientId, keyFileName);

			return true;
		} catch (GeneralSecurityException gse) {
			throw new MIRException(gse.getMessage(), gse);
		} catch (IOException ioe) {
			throw new MIRException(ioe.getMessage(), ioe);
		}
	}

	@Override
	public MIRDirectoryStructureModel browse(String inputFile, BridgeOptions bridgeOptions) throws MIRException {
		try {
			// Get parameters
			String serviceClientId = bridgeOptions.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
			String keyFileName = bridgeOptions.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
			
			// Only the credentials are needed here; no project id is read, since browsing lists
			// every project the account can see.
			Bigquery bigQuery = createBQDriver(serviceClientId, keyFileName);

			MIRDirectoryStructureModel model = new MIRDirectoryStructureModel();
			model.setName("Google Big Query");
			model.setImportDate(MIRDate.getCurrentDate());
			// Regenerate metadata origin
			model.addMetadataOrigin(generateMetadataOrigin());
			model.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__BROWSING);
			
			Bigquery.Projects.List listProjects = bigQuery.projects().list();
			ProjectList projectList = listProjects.execute();
			// The loop stops when a page holds no projects or carries no next-page token; for
			// example, a first page with a token and a second without one costs two requests and
			// adds both pages' projects.
			while (projectList.getProjects() != null) {
				for (ProjectList.Projects project : projectList.getProjects()) {
					MIRStoreContent folder = new MIRStoreContent();
					// The friendly name is what the user sees, while the native id keeps the
					// project id itself.
					folder.setName(project.getFriendlyName());
					folder.setNativeId(project.getId());
					model.addFolderContent(folder);
				}
				if (projectList.getNextPageToken() == null) {
					break;
				}
				// setPageToken changes the same request object, so each later page reuses the
				// first request's settings.
				projectList = listProjects.setPageToken(projectList.getNextPageToken()).execute();
			}

			return model;
		} catch (GeneralSecurityException error) {
			throw new MIRException(error.getMessage(), error);
		} catch (IOException ioException) {
			throw new MIRException(ioException.getMessage(), ioException);
		}
	}

	@Override
	public MIRStoreModel run(BridgeOptions bridgeOptions) throws MIRException {
		// Get parameters
		String serviceClientId = bridgeOptions.getValue(MBI_GOOG_BQ.BP_BQ_SERVICE_CLIENT_ID, true);
		String keyFileName = bridgeOptions.getValue(MBI_GOOG_BQ.BP_KEY_FILE, true);
		String projectId = bridgeOptions.getValue(MBI_GOOG_BQ.BP_PROJECT_ID, true);

		// All three parameters are required; the project id selects which project's datasets
		// become the model.
		return execute(projectId, serviceClientId, keyFileName);
	}

	private MIRStoreModel execute(String projectId, String serviceClientId, String keyFileName) throws MIRException {
		try {
			Bigquery bigQuery = createBQDriver(serviceClientId, keyFileName);

			// Must precede the dataset loop because it fills typesCache, which the attribute loop
			// below reads.
			MIRStoreModel model = createModel(projectId);
			
			Bigquery.Datasets.List listDatasets = bigQuery.datasets().list(projectId);
		    DatasetList datasets = listDatasets.execute();
		    
		    while (datasets.getDatasets() != null) {
		    	List<DatasetList.Datasets> datasetList = datasets.getDatasets();
		      
		    	for (DatasetList.Datasets dataset : datasetList) {
			        String datasetId = dataset.getDatasetReference().getDatasetId();
			        MIRDatabaseSchema mirdbb = new MIRDatabaseSchema();
			        mirdbb.setName(datasetId);
			        // The dataset id alone names the schema, while the native id is the fuller id
			        // string the list entry returns.
			        mirdbb.setNativeId(dataset.getId());
			        model.addDataPackage(mirdbb);

			        Bigquery.Tables.List listTables = bigQuery.tables().list(projectId, datasetId);
			        TableList tableList = listTables.execute();
				      	// Table pages follow the same pattern as dataset pages, with a fresh list
				      	// request for each dataset.
				      	while (tableList.getTables() != null) {
				      		List<TableList.Tables> tables = tableList.getTables();
					          for (TableList.Tables table : tables) {
					          String tableId = table.getTableReference().getTableId();
					          MIRClass mirc = new MIRClass();
					          mirc.setName(tableId);
					          mirc.setNativeId(table.getId());
					          mirdbb.addNamespaceElement(mirc);
					          mirc.setCppClassType((byte) 0);
					          mirc.setCppPersistent(true);

					          // One extra request per table fetches the full table, because the
					          // schema is read from it rather than from the list entry; only
					          // top-level fields are walked, so subfields inside RECORD fields add
					          // no attributes.
					          Table tabledata = bigQuery.tables().get(projectId, datasetId, tableId).execute();
					          TableSchema schemadata = tabledata.getSchema();
					          List<TableFieldSchema> fields = schemadata.getFields();
					          for (TableFieldSchema field : fields) {
					        	  MIRAttribute mira = new MIRAttribute();
					        	  mira.setName(field.getName());
					        	  // The lookup uses the field's type string exactly as the service
					        	  // returns it, matched against the names cached from
					        	  // BQ_DATA_TYPES.
					        	  mira.addType(this.typesCache.get(field.getType()));
					        	  mirc.addFeature(mira);
					          }
					        }
				        	if (tableList.getNextPageToken() == null) {
				        		break;
				        	}
				          
				          // Reassigning tableList feeds the next page back into the while
				          // condition above.
				          tableList = listTables.setPageToken(tableList.getNextPageToken()).execute();
					    }
				   }

				   if (datasets.getNextPageToken() == null) {
					   break;
				   }

				   // After the last dataset page the loop ends and the filled model is returned.
				   datasets = listDatasets.setPageToken(datasets.getNextPageToken()).execute();
				 }

				 return model;
				} catch(GeneralSecurityException gse) {
					 throw new MIRException(gse.getMessage(), gse);
				} catch(IOException ioe) {
					throw new MIRException(ioe.getMessage(), ioe);
				}
	}

	/**
	 * keyFileName must name a P12 private key file for the service account given by
	 * serviceClientId. The credential is also the request initializer, so every request is
	 * authorized with the bigquery scope. The setting MIR_GOOGLE_API_URL (an environment variable),
	 * when set, is the root URL of the service and of its token server, e.g. a server on this
	 * machine.
	 */
	private Bigquery createBQDriver(String serviceClientId, String keyFileName) throws GeneralSecurityException, IOException {
	    // Read on every call, so a change to the environment applies to the next client built.
	    String rootUrl = System.getenv("MIR_GOOGLE_API_URL");
	    GoogleCredential.Builder credentialBuilder = new GoogleCredential.Builder()
	            .setTransport(TRANSPORT)
	            .setJsonFactory(JSON_FACTORY)
	            .setServiceAccountId(serviceClientId)
	            .setServiceAccountScopes(Collections.singleton(SCOPE))
	            .setServiceAccountPrivateKeyFromP12File(new File(keyFileName));
	    // When the setting is missing or empty, the credential keeps its default token server.
	    if (rootUrl != null && !rootUrl.isEmpty()) {
	        // Plain string joining: a root ending in a slash yields root plus "token", while one
	        // without the slash runs the two together.
	        credentialBuilder.setTokenServerEncodedUrl(rootUrl + "token");
	    }
	    GoogleCredential credential = credentialBuilder.build();

	        Bigquery.Builder builder =
	            new com.google.api.services.bigquery.Bigquery.Builder(
	                TRANSPORT, JSON_FACTORY, credential)
	                .setApplicationName("BigQuery-Service-Accounts/0.1")
	                .setHttpRequestInitializer(credential);
	        // The same setting redirects API calls, keeping token and data requests aimed at one
	        // server.
	        if (rootUrl != null && !rootUrl.isEmpty()) {
	            builder.setRootUrl(rootUrl);
	        }
	        Bigquery bigQuery = builder.build();
	        
	     return bigQuery;
	}

	private MIRStoreModel createModel(String projectName) throws MIRException {
		MIRStoreModel model = new MIRStoreModel();
		// The system version 2.0.0 set here matches the data store version handed to the type
		// converter below.
		model.setSystemMajorVersion(2);
		model.setSystemMinorVersion(0);
		model.setSystemReleaseVersion(0);
		model.setSystemType("GOOGLE BIGQUERY");
		model.setName(projectName);
		model.addMetadataOrigin(generateMetadataOrigin());
		model.getMetadataOrigin().setProfileId(ProfileIds.GOOGLE_BIGQUERY__PROJECT);
		
		MIRDataTypeConverter dataTypeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("GOOGLE BIGQUERY", 2, 0, 0));

		for (String dataType : BQ_DATA_TYPES) {
			// The BigQuery name is turned into an import type name and then into a logical name,
			// which names the base type; its data type name is derived from that logical name.
			String homo = MIRBaseTypeList.getLogicalName(dataTypeConverter.getImportTypeName(dataType));
			String dataTypeFullName = MIRBaseTypeList.getDataTypeName(homo);

			MIRBaseType baseType = new MIRBaseType();
			baseType.setName(homo);
			baseType.setDataType(dataTypeFullName);
			
			model.addType(baseType);

			// The derived type keeps the BigQuery name, is linked to its base type, and is cached
			// under that same name for the attribute lookups in execute.
			MIRDerivedType derivedType = dataTypeConverter.getImportType(dataType, 0, 0, dataType);
			model.addType(derivedType);
			derivedType.addDerivedFromConcreteType(baseType);
			typesCache.put(dataType, derivedType);
		}

		return model;
	}

}
