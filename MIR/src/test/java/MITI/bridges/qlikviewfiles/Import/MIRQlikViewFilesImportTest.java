package MITI.bridges.qlikviewfiles.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRQlikView.MBI_QV;
import MITI.messages.MIRQlikView.MBI_QVF;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The QlikView files import through the driver, on a folder of two QVD files and a QVW document
 * (read through the stand-in of the QlikView program), each imported by the QlikView bridge: each
 * file is connected to the file or database it was loaded from. The QlikView bridge refuses a
 * file that is no QlikView file.
 */
public class MIRQlikViewFilesImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importsQvdFilesWithTheirSources() throws Exception {
		File models = tmp.newFolder("models");
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_QVF.BP_DIRECTORY.getParameterId(), ImportRun.resource("qlikview/files").getPath());
		options.put(MBI_QV.BP_CUSTOMIZATION.getParameterId(), "DatabaseType=Oracle");
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", models.getPath());
		ImportRun run = ImportRun.run("QlikViewFiles", options, "MetaIntegrationMultiModelXml", export);
		assertTrue(run.log, run.success);
		Set<String> contents = new TreeSet<String>();
		Set<String> sources = new TreeSet<String>();
		for (MIRElement element : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("StoreContent") })
				.collect(new MIRMixManager(null, new File(models, "main.xml")).loadDirectoryStructure())) {
			MIRStoreContent content = (MIRStoreContent) element;
			contents.add(content.getNativeType() + " " + content.getName());
			for (MIRConnection connection : content.getClientOfConnections())
				sources.add(content.getName() + " <- " + connection.getSupplierStoreContent().getName());
		}
		assertEquals("[Connection SalesDB, QVD orders.qvd, QVD orders_by_customer.qvd, QVW Dashboard.qvw]", contents.toString());
		assertEquals("[Dashboard.qvw <- orders_by_customer.qvd, orders.qvd <- SalesDB, orders_by_customer.qvd <- orders.qvd]",
				sources.toString());
	}

	@Test
	public void otherFileFails() throws Exception {
		File other = tmp.newFile("notes.qvd");
		Files.write(other.toPath(), "Region;Amount\n".getBytes(StandardCharsets.US_ASCII));
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_QV.BP_FILE.getParameterId(), other.getPath());
		ImportRun run = ImportRun.run("QlikView", options, tmp.getRoot());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_QV.UNEXPECTED_FILE_FORMAT.getGlobalCode()));
	}
}
