package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRApacheHDFS.MBI_HDFSWEB;
import MITI.messages.MIRApacheHDFS.MBI_HDFS_COMMON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.webhdfs.WebHdfsServer;

/**
 * The WebHDFS import through the driver, against the stand-in name node serving a folder tree:
 * each folder a package, each file a flat text file with its status; a port where no name node
 * answers fails with the catalogue's error.
 */
public class WebHdfsImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(int port) {
		String libraries = new File(System.getProperty("mimb.home"), "java/webhcat").getPath();
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_HDFSWEB.BP_WEBHDFS_URL.getParameterId(), "http://127.0.0.1:" + port + "/webhdfs/v1");
		options.put(MBI_HDFSWEB.BP_HTTP_LIB_DIR.getParameterId(), libraries);
		options.put(MBI_HDFSWEB.BP_JSON_LIB_DIR.getParameterId(), libraries);
		return options;
	}

	/** The import of the root folders from the stand-in name node serving the test's folder tree. */
	private ImportRun importFolders(String rootFolders) throws Exception {
		WebHdfsServer server = (WebHdfsServer) new WebHdfsServer(18231, ImportRun.resource("webhdfs")).start();
		try {
			Map<String, String> options = options(18231);
			options.put(MBI_HDFS_COMMON.BP_HDFS_ROOT_FOLDER.getParameterId(), rootFolders);
			ImportRun result = ImportRun.run("ApacheHDFSWeb", options, tmp.getRoot());
			assertTrue(result.log, result.success);
			return result;
		} finally {
			server.stop();
		}
	}

	@Test
	public void importsTheFolderTree() throws Exception {
		ImportRun result = importFolders("/data");
		assertEquals("[/, data, logs, sales]", result.names("DesignPackage").toString());
		assertEquals("[2024.csv, 2025.csv, app.log]", result.names("FlatTextFile").toString());
	}

	/** Folders whose names a URL path must encode (a space, '+' and '#'), and the folder after them. */
	@Test
	public void importsFoldersWhoseNamesTheUrlEncodes() throws Exception {
		ImportRun result = importFolders("/names");
		assertEquals("[/, a b, a+b#c, names, z]", result.names("DesignPackage").toString());
		assertEquals("[last.csv, x.csv, y.csv]", result.names("FlatTextFile").toString());
	}

	@Test
	public void noNameNodeFails() throws Exception {
		ImportRun result = ImportRun.run("ApacheHDFSWeb", options(18239), tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_HDFS_COMMON.ERR_CONNECTION_FAILED.getGlobalCode()));
	}
}
