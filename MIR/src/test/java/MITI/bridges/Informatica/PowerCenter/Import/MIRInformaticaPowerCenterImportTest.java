package MITI.bridges.Informatica.PowerCenter.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.sdk.MIRModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PowerCenter XML import through the driver: workflow wf_load_customer runs session
 * s_m_load_customer of mapping m_load_customer, which reads CUSTOMER through a source qualifier
 * (its filter uses $$REGION, WEST in the parameter file), builds FULL_NAME in an expression and
 * writes DIM_CUSTOMER; the session reads from connection CRM_ORA and writes to DWH_ORA.
 */
public class MIRInformaticaPowerCenterImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private EtlRun run(String file) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_IPC.BP_FILE.getParameterId(), ImportRun.resource(file).getPath());
		options.put(MBI_IPC.BP_VARIABLE_VALUES_DIR.getParameterId(), ImportRun.resource("informatica/params").getPath());
		return EtlRun.run("InformaticaPowerCenter", options, tmp.getRoot());
	}

	/** A run of file with the parameter files of params, into the folder "out". */
	private EtlRun run(File file, File params) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_IPC.BP_FILE.getParameterId(), file.getPath());
		options.put(MBI_IPC.BP_VARIABLE_VALUES_DIR.getParameterId(), params.getPath());
		return EtlRun.run("InformaticaPowerCenter", options, tmp.newFolder("out"));
	}

	/** wf_customer.xml with its text changed by the pairs given, as a new file. */
	private File customer(String... replace) throws Exception {
		String xml = new String(Files.readAllBytes(ImportRun.resource("informatica/repository/REP_DEV/wf_customer.xml").toPath()), StandardCharsets.UTF_8);
		for (int i = 0; i < replace.length; i += 2)
			xml = xml.replace(replace[i], replace[i + 1]);
		File file = new File(tmp.newFolder("REP_DEV"), "wf_customer.xml");
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void importsTheWorkflowWithItsLineage() throws Exception {
		EtlRun result = run("informatica/repository/REP_DEV/wf_customer.xml");
		assertTrue(result.run.log, result.run.success);
		// the stores of the source and target definitions, and of the session's connections
		assertEquals("[REP_DEV/CRM_ORA, REP_DEV/DWH_ORA, REP_DEV/SALES/Sources/Design:Oracle-CRM, REP_DEV/SALES/Targets/Design:Oracle]",
				result.models((short) 2).keySet().toString());
		MIRModel runtime = result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_1");
		assertTrue(result.models((short) 258).keySet().toString(), runtime != null);
		// the parameter file's value in the reader's query; an undefined parameter stays as written
		String query = EtlRun.queries(runtime).get("SQ_CUSTOMER");
		assertTrue(query, query.endsWith("FROM \"CUSTOMER\" T1 WHERE CUSTOMER.REGION = 'WEST'"));
		assertEquals("$$SOURCE_SYSTEM", EtlRun.operations(runtime).get("OUTPUT.SOURCE_SYSTEM"));
		assertTrue(result.run.log, result.run.log.contains("$$SOURCE_SYSTEM="));

		Map<String, String> lineage = result.lineage(tmp.getRoot());
		assertEquals("CUSTOMER.FIRST_NAME CUSTOMER.LAST_NAME FIRST_NAME || ' ' || LAST_NAME", lineage.get("DIM_CUSTOMER.FULL_NAME"));
		assertEquals("CUSTOMER.CUST_ID CUST_ID", lineage.get("DIM_CUSTOMER.CUSTOMER_KEY"));
	}

	/** A lookup's output port takes its column of the lookup table (CUSTOMER), read through its connection. */
	@Test
	public void lookupColumnsHaveTheirLineage() throws Exception {
		EtlRun result = run("informatica/lookup.xml");
		assertTrue(result.run.log, result.run.success);
		assertEquals("CUSTOMER.CUST_NAME ", result.lineage(tmp.getRoot()).get("FACT_ORDERS.CUST_NAME"));
	}

	/** A reusable source qualifier (defined in the folder) reads the sources of its mapping. */
	@Test
	public void reusableSourceQualifierReadsItsSources() throws Exception {
		String xml = new String(Files.readAllBytes(ImportRun.resource("informatica/repository/REP_DEV/wf_customer.xml").toPath()), StandardCharsets.UTF_8);
		int from = xml.indexOf("        <TRANSFORMATION DESCRIPTION=\"\" NAME=\"SQ_CUSTOMER\"");
		int to = xml.indexOf("</TRANSFORMATION>\n", from) + "</TRANSFORMATION>\n".length();
		EtlRun result = run(customer(xml.substring(from, to), "", "    <MAPPING ", xml.substring(from, to) + "    <MAPPING ",
				"REUSABLE=\"NO\" TYPE=\"Source Qualifier\"", "REUSABLE=\"YES\" TYPE=\"Source Qualifier\"", "NAME=\"SQ_CUSTOMER\" REUSABLE=\"NO\"",
				"NAME=\"SQ_CUSTOMER\" REUSABLE=\"YES\""), ImportRun.resource("informatica/params"));
		assertTrue(result.run.log, result.run.success);
		String query = EtlRun.queries(result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_1")).get("SQ_CUSTOMER");
		assertTrue(query, query.endsWith("FROM \"CUSTOMER\" T1 WHERE CUSTOMER.REGION = 'WEST'"));
	}

	/** A parameter value in double quotes with a non-ASCII letter loses its quotes. */
	@Test
	public void quotedParameterValueWithAccent() throws Exception {
		File params = tmp.newFolder("params");
		Files.write(new File(params, "parameters.prm").toPath(), "[Global]\n$$REGION=\"\u00c9ST\"\n".getBytes(StandardCharsets.UTF_8));
		EtlRun result = run(ImportRun.resource("informatica/repository/REP_DEV/wf_customer.xml"), params);
		assertTrue(result.run.log, result.run.success);
		String query = EtlRun.queries(result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_1")).get("SQ_CUSTOMER");
		assertTrue(query, query.endsWith("WHERE CUSTOMER.REGION = '\u00c9ST'"));
	}

	/** The workflow's parameter file named through a global parameter ($PMDir/wf.prm) is read from that folder. */
	@Test
	public void parameterFilePathWithGlobalParameter() throws Exception {
		File params = tmp.newFolder("params");
		File dir = tmp.newFolder("wf");
		Files.write(new File(params, "parameters.prm").toPath(), ("[Global]\n$PMDir=" + dir.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "wf.prm").toPath(), "[Global]\n$$REGION=EAST\n".getBytes(StandardCharsets.UTF_8));
		EtlRun result = run(customer("<ATTRIBUTE NAME=\"Parameter Filename\" VALUE=\"\"/>\n    </WORKFLOW>",
				"<ATTRIBUTE NAME=\"Parameter Filename\" VALUE=\"$PMDir/wf.prm\"/>\n    </WORKFLOW>"), params);
		assertTrue(result.run.log, result.run.success);
		String query = EtlRun.queries(result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_1")).get("SQ_CUSTOMER");
		assertTrue(query, query.endsWith("WHERE CUSTOMER.REGION = 'EAST'"));
	}

	/** A file with a control character is read again without it; its accented letters stay. */
	@Test
	public void invalidCharacterKeepsAccentedNames() throws Exception {
		EtlRun result = run(customer("\"FULL_NAME\"", "\"NOM_COMPLET_\u00c9\"", "Customer dimension", "Customer\u0001dimension"), ImportRun.resource("informatica/params"));
		assertTrue(result.run.log, result.run.success);
		assertEquals("[CUSTOMER_KEY, NOM_COMPLET_\u00c9, REGION]",
				ImportRun.names(result.models((short) 2).get("REP_DEV/SALES/Targets/Design:Oracle"), "Attribute").toString());
	}

	/** The same, with the bridge's default charset not UTF-8: the cleaned copy is still UTF-8. */
	@Test
	public void invalidCharacterKeepsAccentedNamesInAnotherCharset() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_IPC.BP_FILE.getParameterId(), customer("\"FULL_NAME\"", "\"NOM_COMPLET_\u00c9\"", "Customer dimension", "Customer\u0001dimension").getPath());
		options.put(MBI_IPC.BP_MISCELLANEOUS.getParameterId(), "-j -Dfile.encoding=ISO-8859-1");
		EtlRun result = EtlRun.run("InformaticaPowerCenter", options, tmp.newFolder("out"));
		assertTrue(result.run.log, result.run.success);
		assertEquals("[CUSTOMER_KEY, NOM_COMPLET_\u00c9, REGION]",
				ImportRun.names(result.models((short) 2).get("REP_DEV/SALES/Targets/Design:Oracle"), "Attribute").toString());
	}

	@Test
	public void otherXmlFails() throws Exception {
		EtlRun result = run("informatica/not_powercenter.xml");
		assertFalse(result.run.log, result.run.success);
		assertTrue(result.run.log, result.run.log.contains(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getGlobalCode()));
	}
}
