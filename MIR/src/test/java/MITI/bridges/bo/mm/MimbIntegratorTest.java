/*
 * Runs integrations through the sample's integrate method, each under its own configuration id,
 * then reads the repository tables back through Table.getTable and keeps only the rows of that id.
 * The helpers build on one another: rows filters a table, row finds the first match, names maps
 * table, view, condition and column identities to technical names, and lineage joins the
 * source-target relationships with those names and any mapping row into a sorted set that a test
 * compares as one string. Two tests run the XML generators instead, one in this JVM and one in a
 * child JVM, and parse the files they write.
 */
package MITI.bridges.bo.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.bridges.ImportRun;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.samples.mimb.integrator.MimbIntegratorSample;
import MITI.sdk.profiles.MIRProfile;

import com.bobj.mm.core.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The integrator loads an imported model into the host's repository (the stand-in keeps the rows
 * in memory), as the sample does the host's part: the stock relational objects, Mir objects and
 * lineage of a database, or the lineage of the summary of an ETL multi-model; a bad bridge fails.
 * The integrator XML generator writes the display views of a profile.
 */
public class MimbIntegratorTest {

	/**
	 * Falls back to ../home when the mimb.home system property is not set; both the integrations
	 * and the child JVM of the last test receive this value.
	 */
	private static final String HOME = System.getProperty("mimb.home", "../home");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Arguments come as name/value pairs, so ("bridgeId", "NoSuchBridge", "validationLevel",
	 * "BASIC") becomes two map entries; an odd count makes arguments[i + 1] throw on the last
	 * name, and a repeated name keeps its later value.
	 */
	private void integrate(String configurationId, String... arguments) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < arguments.length; i += 2)
			map.put(arguments[i], arguments[i + 1]);
		MimbIntegratorSample.integrate(HOME, folder.getRoot().getPath(), configurationId, map);
	}

	/** The rows of the configuration in a repository table. */
	private static List<Map<String, String>> rows(String table, String configurationId) {
		// A table with no rows for the configuration gives an empty list, which is what
		// failsWithoutAKnownBridge checks for Relationship.
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : Table.getTable(table).getRows())
			if (configurationId.equals(row.get("configuration_id")))
				rows.add(row);
		return rows;
	}

	/** The first row whose column has the value, in the configuration (any, for null). */
	private static Map<String, String> row(String table, String configurationId, String column, String value) {
		// A null configuration scans every row of the table, which is how SourceTargetMap and
		// RelationshipAttribute rows are found by relationship_id alone; nothing matching gives
		// null, and value must not be null because value.equals is called on it.
		for (Map<String, String> row : configurationId == null ? Table.getTable(table).getRows() : rows(table, configurationId))
			if (value.equals(row.get(column)))
				return row;
		return null;
	}

	/** The technical name of each object of the configuration by its identity, a column's after its table's. */
	private static Map<String, String> names(String configurationId) {
		Map<String, String> names = new HashMap<String, String>();
		// Tables and views are filled in before the column loop below, because each column name is
		// built from names.get(table_id); a column whose table was not recorded would get the
		// prefix "null".
		for (String table : new String[] { "RelationalTable", "RelationalView" })
			for (Map<String, String> row : rows(table, configurationId))
				names.put(row.get("table_id"), row.get("technical_name"));
		// Conditions are keyed by bomm_mir_object_id, so a relationship whose end is a condition
		// resolves to the condition's technical name, as SQL CONDITION does in the expected
		// lineage of the first test.
		for (Map<String, String> row : rows("MirCondition", configurationId))
			names.put(row.get("bomm_mir_object_id"), row.get("technical_name"));
		for (Map<String, String> row : rows("RelationalColumn", configurationId))
			names.put(row.get("column_id"), names.get(row.get("table_id")) + "." + row.get("technical_name"));
		return names;
	}

	/** "source -> target [usage:mapping expression]" of each source-target relationship, by technical names. */
	private static TreeSet<String> lineage(String configurationId) {
		Map<String, String> names = names(configurationId);
		// The TreeSet sorts the lines so toString has a fixed order for the assertions, and two
		// relationships that print the same line count once.
		TreeSet<String> lineage = new TreeSet<String>();
		// Only relationship types starting with SRTG are kept; the bracket is added only when a
		// SourceTargetMap row has the same relationship_id, so customer.name ->
		// customer_orders.name [1:] has usage_cd 1 and an empty mapping expression.
		for (Map<String, String> r : rows("Relationship", configurationId))
			if (r.get("relationship_type").startsWith("SRTG")) {
				Map<String, String> map = row("SourceTargetMap", null, "relationship_id", r.get("relationship_id"));
				lineage.add(names.get(r.get("source_id")) + " -> " + names.get(r.get("target_id"))
						+ (map == null ? "" : " [" + map.get("usage_cd") + ":" + map.get("mapping_expression") + "]"));
			}
		return lineage;
	}

	@Test
	public void integratesTwoTablesWithAForeignKey() throws Exception {
		// Loads the schema script into the test database before the import reads it.
		TestDatabase.setUp("src/test/resources/mm/mm.sql");
		integrate("pg", "bridgeId", "JdbcPostgreSql", "validationLevel", "BASIC", "Host", TestDatabase.HOST, "Port", TestDatabase.PORT,
				"Database", TestDatabase.USER, "User", TestDatabase.USER, "Password", TestDatabase.PASSWORD, "Schema", "mm",
				"Import indexes", "True");

		assertEquals(1, rows("RelationalDatabase", "pg").size());
		Map<String, String> schema = row("RelationalSchema", "pg", "technical_name", "mm");
		Map<String, String> orders = row("RelationalTable", "pg", "technical_name", "orders");
		assertEquals(schema.get("schema_id"), orders.get("schema_id"));
		assertEquals(schema.get("schema_id"), row("RelationalTable", "pg", "technical_name", "customer").get("schema_id"));
		TreeSet<String> columns = new TreeSet<String>();
		for (Map<String, String> column : rows("RelationalColumn", "pg"))
			if (orders.get("table_id").equals(column.get("table_id")))
				columns.add(column.get("technical_name") + ":" + column.get("data_type_cd") + ":" + column.get("primary_key_seq"));
		// order_id, the only key column, has primary_key_seq 0 while the other columns have null.
		assertEquals("[amount:NUMERIC:null, cust_id:INTEGER:null, order_id:INTEGER:0]", columns.toString());
		assertEquals("POSTGRESQL", row("MirModel", "pg", "technical_name", "mir").get("systemtype"));
		assertEquals("84", rows("MirCondition", "pg").get(0).get("mir_object_type"));
		// Both cust_id columns feed the join condition with usage 2, while the columns mapped into
		// customer_orders carry usage 1.
		assertEquals("[customer.cust_id -> SQL CONDITION [2:], customer.name -> customer_orders.name [1:], "
				+ "orders.amount -> customer_orders.amount [1:], orders.cust_id -> SQL CONDITION [2:]]", lineage("pg").toString());
	}

	@Test
	public void failsWithoutAKnownBridge() throws Exception {
		try {
			integrate("bad", "bridgeId", "NoSuchBridge", "validationLevel", "BASIC");
			// fail throws an AssertionError, which is not an Exception, so it escapes the catch
			// and fails the test if integrate returns normally.
			fail();
		} catch (Exception e) {
			assertEquals("[MBCM_8] Cannot load 'NoSuchBridge' or one of the libraries it depends on.", e.getMessage());
		}
		try {
			// Without any bridgeId the run fails with the generic import message instead of a load
			// error.
			integrate("bad", "validationLevel", "BASIC");
			fail();
		} catch (Exception e) {
			assertEquals("MIMB failed to import", e.getMessage());
		}
		// Neither failed run leaves relationship rows under the configuration bad.
		assertTrue(rows("Relationship", "bad").isEmpty());
	}

	@Test
	public void integratesTheLineageOfAnEtlMapping() throws Exception {
		integrate("etl", "bridgeId", "MetaIntegrationMultiModelXml", "validationLevel", "NONE", "Directory", ImportRun.resource("mm/etl").getPath());

		// FIRST and LAST both map onto NAME with the same concatenation expression, while the
		// table-level line CUSTOMER_SRC -> CUSTOMER has no mapping row and so no bracket.
		assertEquals("[CUSTOMER_SRC -> CUSTOMER, CUSTOMER_SRC.FIRST -> CUSTOMER.NAME [1:FIRST || ' ' || LAST], CUSTOMER_SRC.ID -> CUSTOMER.ID [1:], "
				+ "CUSTOMER_SRC.LAST -> CUSTOMER.NAME [1:FIRST || ' ' || LAST]]", lineage("etl").toString());
		// Every relationship of the configuration must have a RelationshipAttribute row named
		// LoadCustomers; row returns null when it is missing, which shows up here as a
		// NullPointerException.
		for (Map<String, String> relationship : rows("Relationship", "etl"))
			assertEquals("LoadCustomers", row("RelationshipAttribute", null, "relationship_id", relationship.get("relationship_id")).get("name"));
	}

	@Test
	public void integratesTheFilesOfAnEtlMappingWithTheirDelimiterAndTypes() throws Exception {
		integrate("files", "bridgeId", "MetaIntegrationMultiModelXml", "validationLevel", "NONE", "Directory", ImportRun.resource("mm/etlfile").getPath());

		assertEquals("TAB", row("FlatFile", "files", "business_name", "CUSTOMER_SRC").get("field_delimiter_type_cd"));
		assertEquals("TIMESTAMP", row("FileElement", "files", "technical_name", "LOADED").get("data_type_cd"));
	}

	@Test
	public void generatesTheDisplayViewsOfAProfile() throws Exception {
		File xml = folder.newFile("integrator.xml");
		// The template path is relative to the working directory, so this test only finds it when
		// run from a directory beside 075_mm.
		new GenerateIntegratorXml(new MitiVersionInfo("1.0", "2024-01-31")).generateIntegratorXml("../075_mm/src/main/resources/integrator-template.xml",
				xml.getPath(), false, new MIRProfile(ImportRun.resource("mm/Display.xml")));

		Element integrator = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
		assertEquals("1.0", integrator.getAttribute("version"));
		// The source-configuration element must come out with no child nodes at all, not even
		// whitespace text.
		assertEquals(0, integrator.getElementsByTagName("source-configuration").item(0).getChildNodes().getLength());
		List<String> views = new ArrayList<String>();
		NodeList elements = integrator.getElementsByTagName("view-element");
		// Each view-element is flattened to "ref 'label':" followed by "order ref 'label'" for
		// each display attribute in document order, giving for example MirAttribute 'Attribute': 1
		// descriptionuq 'description'.
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			String view = element.getAttribute("ref") + " '" + element.getAttribute("label") + "':";
			// getElementsByTagName searches all descendants of the element, not only its direct
			// children.
			NodeList attributes = element.getElementsByTagName("display-attribute");
			for (int j = 0; j < attributes.getLength(); j++) {
				Element attribute = (Element) attributes.item(j);
				view += " " + attribute.getAttribute("order") + " " + attribute.getAttribute("ref") + " '" + attribute.getAttribute("label") + "'";
			}
			views.add(view);
		}
		assertEquals("[MirAttribute 'Attribute': 1 descriptionuq 'description' 2 name 'name' 3 positionuq 'position', "
				+ "MirDataSet 'Data Set': 1 designpackage 'design package' 2 transformtaskname 'transform task name' 3 physicalname 'physical name' 4 name 'name']",
				views.toString());
	}

	@Test
	public void generatesOneObjectdefFileForTheEntitiesOfAType() throws Exception {
		File objectdefs = folder.newFolder("objectdefs");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The generator runs in a child JVM with the same class path; stderr is merged into stdout
		// and both are discarded, so the child cannot block on a full pipe and only its exit code
		// and output files are checked.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), GenerateObjectDefXml.class.getName(), objectdefs.getPath(),
				objectdefs.getPath(), HOME, ImportRun.resource("mm").getPath(), "Tables").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, p.waitFor());

		// The generator writes one file per type into the folder; MirClass.xml must hold two
		// entity elements.
		NodeList entities = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(objectdefs, "MirClass.xml")).getElementsByTagName("entity");
		assertEquals(2, entities.getLength());
	}
}
