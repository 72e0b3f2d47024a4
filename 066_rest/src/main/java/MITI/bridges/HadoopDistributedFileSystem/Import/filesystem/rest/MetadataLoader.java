/*
 * Lists a directory tree over the WebHDFS REST interface and records each file it finds. loadFiles
 * opens one HTTP client, fetches the start path's LISTSTATUS JSON through getStatuses, and passes
 * the parsed list to processStatusList. processStatusList reuses that client to recurse into every
 * subdirectory before adding the current level's files. The client is closed in a finally block
 * once the walk ends. test sends a single listing request and reports only whether it could be
 * sent.
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest;

import MITI.MIRException;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.AbstractMetadataLoader;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.objects.File;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.objects.Status;
import MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.objects.StatusList;
import MITI.bridges.HadoopDistributedFileSystem.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import flexjson.JSONDeserializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

public class MetadataLoader extends AbstractMetadataLoader {

	/**
	 * a convenience class holding an HTTP client and the request to send with it.
	 */
	private class Connection {
		/**
		 * Both fields are set once by the constructor; close casts client to CloseableHttpClient,
		 * so any client stored here must be one.
		 */
		public HttpClient client;
		public HttpGet request;

		public Connection(HttpClient client, HttpGet request) {
			this.client = client;
			this.request = request;
		}
	}

	public MetadataLoader(ImportOptions options) throws MIRException {
		super(options);
	}

	/**
	 * An exception from the first listing is printed to standard error and swallowed, so a bad
	 * start path yields no files instead of failing the import.
	 */
	@Override
	protected void loadFiles(String path) {
		String baseUrl = options.getConfigDir();
		
		BLIB.DBG_DEBUG.log("directories sz "+options.getDirectories().size()+" on "+baseUrl);
		Connection connection = getConnection(baseUrl, path);
		StatusList list;
		try {
			list = getStatuses(connection.client, connection.request, path);
			processStatusList(connection.client, baseUrl, path, list);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(connection);
		}
	}

	/**
	 * closes the client of the given connection
	 */
	private static void close(Connection connection) {
		try {
			((CloseableHttpClient) connection.client).close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * creates a client and a LISTSTATUS request for the given path
	 * 
	 * @param baseUrl
	 * @param path
	 * @return the connection holding the client and the request
	 */
	private Connection getConnection(String baseUrl, String path) {
		Connection connection;
		String suffix = "?op=LISTSTATUS";
		// With base B and path "/a b" this gives "B/a%20b?op=LISTSTATUS".
		String webhdfsUrl = baseUrl+encode(path)+suffix;

		BLIB.DBG_DEBUG.log("Process request to "+webhdfsUrl);

		
		CloseableHttpClient finalClient = HttpClients.createDefault();
		HttpGet finalRequest = new HttpGet(webhdfsUrl);
		BLIB.DBG_DEBUG.log("Connected to "+baseUrl);
		connection = new Connection(finalClient, finalRequest);
		
		return connection;
	}

	/**
	 * The path as a URL path: each of its segments encoded in UTF-8, a space as %20.
	 */
	private static String encode(String path) {
		// Splitting on "/" keeps the separators unencoded, and limit -1 keeps empty segments, so
		// leading and trailing slashes survive; "/data/my dir" becomes "/data/my%20dir" because
		// URLEncoder yields "+" for the space.
		return Arrays.stream(path.split("/", -1)).map(segment -> URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"))
				.collect(Collectors.joining("/"));
	}

	private void processStatusList(HttpClient client, String baseUrl, String basePath, StatusList list)
	throws ClientProtocolException, IOException {
		//recurse through the list, adding directories as we go
		try {
			// Subdirectories are walked depth-first before this level's files are added; a failure
			// in one is logged and its siblings are still visited.
			for (String directory : list.getDirectories()) {
				String nextPath = basePath+"/"+directory;
				
				try {
					Connection connection = new Connection(client, new HttpGet(baseUrl+encode(nextPath)+"?op=LISTSTATUS"));
					StatusList fileList = getStatuses(connection.client, connection.request, nextPath);
					processStatusList(client, baseUrl, nextPath, fileList);
				} catch (Exception e) {
					BLIB.DBG_DEBUG.log("Can't read directories on '" + nextPath + "'");
				}
			}
		} catch (Exception e) {
			// A failure while selecting directories skips this level's subdirectories, but the
			// file loop below still runs.
			BLIB.DBG_DEBUG.log("Can't read directories on '" + basePath + "'");
		}

		try {
			for (Status item : list.getFiles()) {
				// Replication is narrowed to short, and the numeric permission becomes its decimal
				// text, so 755 is passed as "755".
				this.addFile(new File(basePath, item.group, item.owner, item.pathSuffix, item.accessTime,
						item.modificationTime, item.blockSize, item.length, (short) item.replication, String
						.valueOf(item.permission), true));
			}
		} catch (Exception e) {
			BLIB.DBG_DEBUG.log("Can't read files on '" + basePath + "'");
		}
	}

	private static StatusList getStatuses(HttpClient client, HttpUriRequest request, String basePath)
	throws ClientProtocolException, IOException {
		HttpResponse response;
		String jsonResp = "";
		response = client.execute(request);
		// The whole body is read before parsing, decoded as UTF-8.
		BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8));

		String line = "";
		while ((line = rd.readLine()) != null) {
			jsonResp += line + "\n";
		}

		// flexjson fills StatusList by matching JSON keys to public field names, so FileStatuses
		// and FileStatus must keep the spelling of the LISTSTATUS reply.
		JSONDeserializer<StatusList> ds = new JSONDeserializer<StatusList>();
		StatusList statusList = ds.deserialize(jsonResp, StatusList.class);
		statusList.setBasePath(basePath);
		return statusList;
	}

	@Override
	public boolean test() {
		// Uses the first configured directory; an empty set makes next() throw. Any response, even
		// an HTTP error status, returns true, since only exceptions return false.
		Connection connection = getConnection(options.getConfigDir(), (String) options.getDirectories().iterator().next());
		try {
			connection.client.execute(connection.request);
			return true;
		} catch (ClientProtocolException e) {
			return false;
		} catch (IOException e) {
			return false;
		} finally {
			close(connection);
		}
	}

}
