package MITI.bridges.oracle.dac.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.EtlRun;
import MITI.bridges.ImportRun;
import MITI.bridges.Informatica.PowerCenterRepository.Import.InformaticaPowerCenterRepositoryImportTest;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.messages.MIROracleDAC.MBI_ODAC;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The DAC import through the driver, on the DAC repository of src/test/resources/dac/dac.sql in
 * the PostgreSQL test database (as an Oracle repository, given by its JDBC URL): execution plan
 * PLAN_1 runs workflows wf_load_customer and wf_load_customer_full with $$REGION=EAST, imported
 * through the PowerCenter repository import from repository REP_DEV of the pmrep stand-in.
 */
public class MIROracleDACImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void createRepository() throws Exception {
		TestDatabase.setUp("src/test/resources/dac/dac.sql");
	}

	private Map<String, String> options() throws Exception {
		Map<String, String> options = InformaticaPowerCenterRepositoryImportTest.repository(tmp.newFolder("infa"), "REP_DEV");
		options.put(MBI_ODAC.BP_DAC_DBSERVER.getParameterId(),
				"jdbc:postgresql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER + "?currentSchema=dac");
		options.put(MBI_ODAC.BP_DAC_DBUSER.getParameterId(), TestDatabase.USER);
		options.put(MBI_ODAC.BP_DAC_DBPASSWORD.getParameterId(), TestDatabase.PASSWORD);
		options.put(MBI_ODAC.BP_DAC_APPLICATION.getParameterId(), "PLAN_1");
		return options;
	}

	@Test
	public void importsThePlansWorkflows() throws Exception {
		EtlRun result = EtlRun.run("OracleDAC", options(), tmp.newFolder("out"));
		assertTrue(result.run.log, result.run.success);
		Map<String, String> queries = EtlRun.queries(result.models((short) 258).get("REP_DEV/SALES/Workflows/wf_load_customer_full_1"));
		assertTrue(queries.toString(), queries.get("SQ_CUSTOMER").endsWith("WHERE CUSTOMER.REGION = 'EAST'"));
		assertTrue(result.models((short) 258).containsKey("REP_DEV/SALES/Workflows/wf_load_customer_1"));
	}

	/** Browsing lists the active execution plans, their row ids as native ids. */
	@Test
	public void browsesThePlans() throws Exception {
		Set<String> plans = new TreeSet<String>();
		for (MIRElement plan : new ObjectCollector<MIRElement>(new short[] { MIRElementType.getByName("StoreContent") })
				.collect(ImportRun.browse("OracleDAC", options(), MBI_ODAC.BP_DAC_APPLICATION.getParameterId(), new File(tmp.getRoot(), "browse.xml"))))
			plans.add(plan.getName() + "=" + plan.getNativeId());
		assertEquals("[Customer daily=PLAN_1]", plans.toString());
	}
}
