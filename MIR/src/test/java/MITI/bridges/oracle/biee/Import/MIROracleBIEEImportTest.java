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
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The OBIEE import through the driver, on the stand-in of the presentation server's web services
 * (a catalog folder): the catalog's report, imported by the Answers sub-bridge, is stitched to
 * the repository imported by the BI server sub-bridge, whose database becomes a connection. A
 * wrong password fails the login.
 */
public class MIROracleBIEEImportTest {

	private static final File OBIEE = ImportRun.resource("obiee");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String password, File models) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OBIEE.BP_SERVER_URL.getParameterId(), new File(OBIEE, "server").toURI().toString());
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
			for (MIRConnection connection : content.getSupplierOfConnections())
				stitching.add(connection.getName() + ": " + content.getName());
		}
		assertEquals("[Answers Report Sales Report, Connection Orcl, RPD BI Repository]", contents.toString());
		// the report's presentation layer comes from the repository, the repository's database from the connection
		assertEquals("[Orcl: Orcl, Presentation Layer: BI Repository]", stitching.toString());
	}

	@Test
	public void wrongPasswordFails() throws Exception {
		ImportRun run = run("wrong", tmp.newFolder("models"));
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MITI.messages.MIROracleBIEE10.MBI_OBIEE.ERR_LOGIN_FAILED.getGlobalCode()));
	}
}
