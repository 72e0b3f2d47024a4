/*
 * Drives the InformaticaPowerCenterRepository bridge through EtlRun against a per-test folder
 * holding symbolic links to a pmrep.exe and to the REP_DEV resource. repository(...) builds that
 * folder and the base options. The tests then import a workflow subset through the gateway host
 * and port, or through a domain once those are removed. They also browse the subset parameter, and
 * expect a run against PROD to fail.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRInformaticaPowerCenterRepository.MBI_IPCR;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PowerCenter repository import through the driver, with the pmrep stand-in (home/bin) serving
 * repository REP_DEV (informatica/repository): the repository subset names a workflow, which pmrep
 * exports with the session, mapping, source and target it uses, and the file import (003) reads.
 */
public class InformaticaPowerCenterRepositoryImportTest {

	/**
	 * A new temporary root is made for each test, so each test can call newFolder("infa") and
	 * newFolder("out") once without clashing.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The options of a repository; the pmrep named serves the repositories of its folder. */
	public static Map<String, String> repository(File folder, String name) throws Exception {
		// Resolves mimb.home (default ../home) to an absolute path before linking, because a
		// relative link target would be resolved against the link's own folder. The call throws if
		// the link already exists, so each folder can be passed only once.
		Files.createSymbolicLink(new File(folder, "pmrep.exe").toPath(), new File(System.getProperty("mimb.home", "../home"), "bin/pmrep.exe").getAbsoluteFile().toPath());
		// Only REP_DEV is linked beside pmrep, so any other repository name finds no folder;
		// missingRepositoryFails relies on this.
		Files.createSymbolicLink(new File(folder, "REP_DEV").toPath(), ImportRun.resource("informatica/repository/REP_DEV").toPath());
		Map<String, String> options = new HashMap<String, String>();
		// The bridge is pointed at the link inside the folder, not at the pmrep.exe under home.
		options.put(MBI_IPCR.BP_PATH_TO_THE_INFORMATICA_BINARY_FILES.getParameterId(), new File(folder, "pmrep.exe").getPath());
		options.put(MBI_IPCR.BP_REPOSITORY_NAME.getParameterId(), name);
		// Gateway host and port are the default connection; importsThroughTheDomain removes both
		// and names a domain instead.
		options.put(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS.getParameterId(), "localhost");
		options.put(MBI_IPCR.BP_GATEWAY_PORT_NUMBER.getParameterId(), "6005");
		return options;
	}

	@Test
	public void importsTheWorkflowOfTheSubset() throws Exception {
		Map<String, String> options = repository(tmp.newFolder("infa"), "REP_DEV");
		options.put(MBI_IPCR.BP_REPOSITORY_SUBSET.getParameterId(), "'SALES'/workflow/wf_load_customer");
		// The parameter folder gives $$REGION the value WEST, which the query's WHERE clause is
		// checked for below.
		options.put(MBI_IPC.BP_VARIABLE_VALUES_DIR.getParameterId(), ImportRun.resource("informatica/params").getPath());
		EtlRun result = EtlRun.run("InformaticaPowerCenterRepository", options, tmp.newFolder("out"));
		assertTrue(result.run.log, result.run.success);
		assertEquals("[REP_DEV/CRM_ORA, REP_DEV/DWH_ORA, REP_DEV/SALES/Sources/Design:Oracle-CRM, REP_DEV/SALES/Targets/Design:Oracle]",
				result.models((short) 2).keySet().toString());
		String query = EtlRun.queries(result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_1")).get("SQ_CUSTOMER");
		assertTrue(query, query.endsWith("WHERE CUSTOMER.REGION = 'WEST'"));
	}

	/** Without a gateway host, pmrep connects through the Informatica domain. */
	@Test
	public void importsThroughTheDomain() throws Exception {
		Map<String, String> options = repository(tmp.newFolder("infa"), "REP_DEV");
		options.remove(MBI_IPCR.BP_GATEWAY_HOST_NAME_OR_ADDRESS.getParameterId());
		options.remove(MBI_IPCR.BP_GATEWAY_PORT_NUMBER.getParameterId());
		options.put(MBI_IPCR.BP_INFORMATICA_DOMAIN.getParameterId(), "Domain_X");
		options.put(MBI_IPCR.BP_REPOSITORY_SUBSET.getParameterId(), "'SALES'/workflow/wf_load_customer");
		// No parameter folder is given here, so only the workflow's runtime model key is checked.
		EtlRun result = EtlRun.run("InformaticaPowerCenterRepository", options, tmp.newFolder("out"));
		assertTrue(result.run.log, result.run.success);
		assertTrue(result.models((short) 258).toString(), result.models((short) 258).containsKey("REP_DEV/SALES/Workflows/wf_load_customer_1"));
	}

	/** Browsing the subset lists the objects of the folders, each with its path for the subset. */
	@Test
	public void browsesTheObjects() throws Exception {
		// The TreeSet sorts the paths and drops duplicates, so the expected string does not depend
		// on the order in which browsing returns contents.
		Set<String> paths = new TreeSet<String>();
		// The browse result is written to browse.xml under the temporary root. The collector keeps
		// only Content elements, whose native ids are the subset paths.
		for (MIRElement content : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("Content") }).collect(ImportRun.browse(
				"InformaticaPowerCenterRepository", repository(tmp.newFolder("infa"), "REP_DEV"), MBI_IPCR.BP_REPOSITORY_SUBSET.getParameterId(),
				new File(tmp.getRoot(), "browse.xml"))))
			paths.add(content.getNativeId());
		assertEquals("['SALES'/mapping/m_load_customer, 'SALES'/source/CUSTOMER, 'SALES'/target/DIM_CUSTOMER, 'SALES'/workflow/wf_load_customer, 'SALES'/workflow/wf_load_customer_full]",
				paths.toString());
	}

	@Test
	public void missingRepositoryFails() throws Exception {
		// PROD has no linked folder beside pmrep, so the import must fail.
		Map<String, String> options = repository(tmp.newFolder("infa"), "PROD");
		options.put(MBI_IPCR.BP_REPOSITORY_SUBSET.getParameterId(), "'SALES'/workflow/wf_load_customer");
		EtlRun result = EtlRun.run("InformaticaPowerCenterRepository", options, tmp.newFolder("out"));
		assertFalse(result.run.log, result.run.success);
		// The log must carry the code of the pmrep execution error, not just any failure.
		assertTrue(result.run.log, result.run.log.contains(MBI_IPCR.EX_FAILED_TO_EXECUTE_PMREP.getGlobalCode()));
	}
}
