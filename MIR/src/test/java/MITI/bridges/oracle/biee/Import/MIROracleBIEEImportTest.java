/*
 * Runs the catalog bridge with a file: URL that points at a server folder from the resources, a
 * fixed user and a repository file, exporting every model into a folder. The tests read main.xml
 * from that folder back through MIRMixManager. The first test lists each store content by native
 * type and name, and each connection by the content that supplies it. The second copies the server
 * folder, adds a shortcut file to the catalog and checks the root folder's referenced contents,
 * and the third changes only the password.
 */
package MITI.bridges.oracle.biee.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIROracleBIEE.MBI_OBIEE;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OBIEE import through the driver, on the stand-in of the presentation server's web services
 * (a catalog folder): the catalog's report, imported by the Answers sub-bridge, is stitched to
 * the repository imported by the BI server sub-bridge, whose database becomes a connection; a
 * shortcut in the catalog root is kept there. A wrong password fails the login.
 */
public class MIROracleBIEEImportTest {

	private static final File OBIEE = ImportRun.resource("obiee");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Uses the server folder from the resources unchanged; the other overload takes any folder,
	 * such as a modified copy.
	 */
	private ImportRun run(String password, File models) throws Exception {
		return run(new File(OBIEE, "server"), password, models);
	}

	private ImportRun run(File server, String password, File models) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		// toURI makes a file: URL, so the bridge reads the folder in place of a network address.
		options.put(MBI_OBIEE.BP_SERVER_URL.getParameterId(), server.toURI().toString());
		options.put(MBI_OBIEE.BP_LOGIN_USER.getParameterId(), "weblogic");
		options.put(MBI_OBIEE.BP_LOGIN_PASSWORD.getParameterId(), password);
		options.put(MBI_OBIEE.BP_VERSION.getParameterId(), MBI_OBIEE.BP_VERSION_ENUM_OBIEE_11.getId());
		options.put(MBI_OBI.BP_FILE.getParameterId(), new File(OBIEE, "sales.xml").getPath());
		options.put(BLIB.BP_INCREMENTAL_IMPORT.getParameterId(), "False");
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", models.getPath());
		return ImportRun.run("OracleBIEE", options, "MetaIntegrationMultiModelXml", export);
	}

	@Test
	public void importsCatalogAndRepository() throws Exception {
		File models = tmp.newFolder("models");
		ImportRun run = run("secret", models);
		assertTrue(run.log, run.success);
		Set<String> contents = new TreeSet<String>();
		Set<String> stitching = new TreeSet<String>();
		for (MIRElement element : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("StoreContent") })
				.collect(new MIRMixManager(null, new File(models, "main.xml")).loadDirectoryStructure())) {
			MIRStoreContent content = (MIRStoreContent) element;
			contents.add(content.getNativeType() + " " + content.getName());
			// Only the supplier side is recorded, as "connection: supplier", so "Orcl: Orcl" means
			// the connection Orcl is supplied by the content Orcl.
			for (MIRConnection connection : content.getSupplierOfConnections())
				stitching.add(connection.getName() + ": " + content.getName());
		}
		assertEquals("[Answers Report Sales Report, Connection Orcl, RPD BI Repository]", contents.toString());
		// the report's presentation layer comes from the repository, the repository's database from the connection
		assertEquals("[Orcl: Orcl, Presentation Layer: BI Repository]", stitching.toString());
	}

	@Test
	public void keepsAShortcutInTheCatalogRoot() throws Exception {
		// Copying keeps the shortcut out of the shared resource folder that the other tests read.
		Path given = new File(OBIEE, "server").toPath(), server = tmp.getRoot().toPath().resolve("server");
		try (Stream<Path> files = Files.walk(given)) {
			// Files.walk yields each directory before its contents, and copying a directory
			// creates an empty one, so every target folder exists before files land in it.
			for (Path file : (Iterable<Path>) files::iterator)
				Files.copy(file, server.resolve(given.relativize(file).toString()));
		}
		// The shortcut's text is the catalog path of the report it points to.
		Files.write(server.resolve("catalog/Sales Link.lnk"), "/shared/Sales/Sales Report".getBytes("UTF-8"));
		File models = tmp.newFolder("models");
		ImportRun run = run(server.toFile(), "secret", models);
		assertTrue(run.log, run.success);
		MIRFolder root = (MIRFolder) new MIRMixManager(null, new File(models, "main.xml")).loadDirectoryStructure().getFolderContent("Reports");
		// The shortcut is kept as one referenced content of the root, pointing at the report, not
		// as another copy of it.
		assertEquals(1, root.getReferencedFolderContentCount());
		assertEquals("Sales Report", root.getReferencedFolderContentIterator().next().getName());
	}

	@Test
	public void wrongPasswordFails() throws Exception {
		ImportRun run = run("wrong", tmp.newFolder("models"));
		assertFalse(run.log, run.success);
		// The expected code is taken from a different message class than the imported MBI_OBIEE,
		// since the login failure is logged under that class's code.
		assertTrue(run.log, run.log.contains(MITI.messages.MIROracleBIEE10.MBI_OBIEE.ERR_LOGIN_FAILED.getGlobalCode()));
	}
}
