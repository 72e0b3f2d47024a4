package MITI.bridges.oracle.fsaa.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIROracleFSAA.MBI_OFSAA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FSAA import through the driver: a folder of FSAA files gives a store model named after the
 * folder; a folder that does not exist fails the test of the options with the catalogue's error.
 */
public class MIROracleFSAAImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importsTheFolder() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OFSAA.BP_DIRECTORY_PATH.getParameterId(), ImportRun.resource("fsaa").getPath());
		ImportRun result = ImportRun.run("OracleFSAA", options, tmp.getRoot());
		assertTrue(result.log, result.success);
		assertEquals("[" + ImportRun.resource("fsaa").getPath() + "]", result.names("StoreModel").toString());
	}

	@Test
	public void missingFolderFails() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OFSAA.BP_DIRECTORY_PATH.getParameterId(), ImportRun.resource("fsaa/none").getPath());
		ImportRun result = ImportRun.test("OracleFSAA", options);
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_OFSAA.ERR_MISSING_REQUIRED_DIRECTORY.getGlobalCode()));
	}
}
