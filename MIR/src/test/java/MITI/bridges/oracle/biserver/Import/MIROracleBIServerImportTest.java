package MITI.bridges.oracle.biserver.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIROracleBIServer.MBI_OBI;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The BI server repository import through the driver: the XML form gives the physical tables
 * and keys, the logical columns set by the column mappings of their sources (or derived from other
 * logical columns), the subject area whose presentation columns show them, its alias, the logical
 * dimension's levels and the variable; the UDML form gives the same lineage. A file of neither form
 * fails with the catalogue's error.
 */
public class MIROracleBIServerImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String file) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OBI.BP_FILE.getParameterId(), ImportRun.resource("obiee/" + file).getPath());
		return ImportRun.run("OracleBIServer", options, tmp.getRoot());
	}

	/** The sources of a logical or presentation column (its native type), as table.column. */
	private static String sources(ImportRun run, String nativeType, String table, String column) throws Exception {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Feature") }).collect(run.model)) {
			MIRFeature f = (MIRFeature) object;
			if (f.getName().equals(column) && f.getClassifier().getName().equals(table) && f.getNativeType().equals(nativeType)) {
				Set<String> names = new TreeSet<String>();
				for (MIRFeature source : f.getDestinationOfFeatureMap().getSourceFeatures())
					names.add(source.getClassifier().getName() + "." + source.getName());
				return names.toString();
			}
		}
		return null;
	}

	@Test
	public void importsXmlRepository() throws Exception {
		ImportRun run = run("sales.xml");
		assertTrue(run.log, run.success);
		assertEquals("[CUSTOMERS, ORDERS]", run.names("Class").toString());
		assertEquals("[CUSTOMERS_PK, ORDERS_PK]", run.names("CandidateKey").toString());
		assertEquals("[Sales, Sales Old]", run.names("OlapSchema").toString());
		assertEquals("[Customers, Orders]", run.names("Dimension").toString());
		// logical column mappings: the logical columns read the physical columns of their sources
		assertEquals("[ORDERS.AMOUNT]", sources(run, "Logical Column", "Orders", "Amount"));
		assertEquals("[CUSTOMERS.REGION]", sources(run, "Logical Column", "Customers", "Region"));
		assertEquals("[Orders.Amount]", sources(run, "Logical Column", "Orders", "Amount With Tax"));
		// the presentation columns show logical columns
		assertEquals("[Orders.Amount]", sources(run, "Presentation Column", "Orders", "Amount"));
		assertEquals("[Customers.Region]", sources(run, "Presentation Column", "Orders", "Region"));
		assertEquals("[Region, Total]", run.names("Level").toString());
		assertEquals("[DEFAULT_REGION]", run.names("DataAttribute").toString());
	}

	@Test
	public void importsUdmlRepository() throws Exception {
		ImportRun run = run("sales.udml");
		assertTrue(run.log, run.success);
		assertEquals("[ORDERS.AMOUNT]", sources(run, "Logical Column", "Orders", "Amount"));
		assertEquals("[ORDERS.ORDER_ID]", sources(run, "Logical Column", "Orders", "Order Id"));
		assertEquals("[Orders.Amount]", sources(run, "Presentation Column", "Orders", "Amount"));
		assertEquals("[Sales]", run.names("OlapSchema").toString());
	}

	/** Each initialization block of the UDML form sets its own session variable. */
	@Test
	public void importsUdmlSessionVariables() throws Exception {
		ImportRun run = run("variables.udml");
		assertTrue(run.log, run.success);
		assertEquals("[ROLE_NAME, USER_NAME]", run.names("DataAttribute").toString());
	}

	@Test
	public void fileOfAnotherFormatFails() throws Exception {
		ImportRun run = run("../tableau/server/users.properties");
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_OBI.INVALID_FILE_FORMAT.getGlobalCode()));
	}
}
