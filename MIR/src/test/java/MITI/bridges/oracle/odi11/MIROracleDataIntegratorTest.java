package MITI.bridges.oracle.odi11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;
import MITI.messages.MIROracleDataIntegrator11.MBI_ODI;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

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
 * The ODI bridges through the driver, on repository description files of the SDK stand-in:
 * the import of a project and a scenario folder gives the store models it uses and the DI models of
 * its interface, package, scenarios and load plan, the interface's expressions, join and filter as
 * feature maps (at runtime with the project variable's value and their source columns); the content
 * selects one project's objects only; a schema exported into the repository reads back with the
 * same tables and columns; a wrong password or Oracle Home fails with the catalogue's error. With
 * an ODI 12c Oracle Home the import reads a mapping's components: its data stores, expression
 * and target as query tables, the join, filter and attributes' expressions as feature maps.
 */
public class MIROracleDataIntegratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, String> options(File repository, String context, String content, String password) {
		return options("home11", repository, context, content, password);
	}

	/** The options of an import with the stand-in Oracle Home home11 (ODI 11g) or home12 (ODI 12c). */
	private static Map<String, String> options(String home, File repository, String context, String content, String password) {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_ODI.BP_ODISDK_PATH.getParameterId(), new File("../stubs/odi/" + home).getAbsolutePath());
		options.put(MBI_ODI.BP_URL_JDBC.getParameterId(), "jdbc:odi:" + repository.getAbsolutePath());
		options.put(MBI_ODI.BP_USER_MASTER.getParameterId(), "MASTER");
		options.put(MBI_ODI.BP_PASSWORD_MASTER.getParameterId(), password);
		options.put(MBI_ODI.BP_SUPERVISOR_NAME.getParameterId(), "SUPERVISOR");
		options.put(MBI_ODI.BP_SUPERVISOR_PASSWORD.getParameterId(), "sunopsis");
		options.put(MBI_ODI.BP_WORK_REPOSITORY.getParameterId(), "WORKREP");
		options.put(MBI_ODI.BP_DEFAULT_CONTEXT.getParameterId(), context);
		options.put(MBI_ODI.BP_LOAD_PLANS.getParameterId(), content);
		options.put(BLIB.BP_INCREMENTAL_IMPORT.getParameterId(), "False");
		return options;
	}

	/** The objects of the types (feature maps by their operation, others by name) over all the files of the import. */
	private Map<String, MIRObject> importContent(Map<String, String> options, String... types) throws Exception {
		File folder = tmp.newFolder();
		Map<String, String> export = new HashMap<String, String>();
		export.put("Directory", folder.getPath());
		ImportRun run = ImportRun.run("OracleDataIntegrator", options, "MetaIntegrationMultiModelXml", export);
		assertTrue(run.log, run.success);
		short[] elementTypes = new short[types.length];
		for (int i = 0; i < types.length; i++)
			elementTypes[i] = MIRElementType.getByName(types[i]);
		Map<String, MIRObject> objects = new HashMap<String, MIRObject>();
		for (File file : folder.listFiles((dir, name) -> name.matches("(\\d+|main)\\.xml")))
			for (MIRObject object : new ObjectCollector<MIRObject>(elementTypes).collect(MIRMIXImport.load(file, MIRLogger.getLogger())))
				objects.put(object instanceof MIRFeatureMap ? ((MIRFeatureMap) object).getOperation() : object.getName(), object);
		return objects;
	}

	private static Set<String> names(Map<String, MIRObject> objects) {
		return new TreeSet<String>(objects.keySet());
	}

	@Test
	public void importsProjectAndScenarios() throws Exception {
		Map<String, String> options = options(ImportRun.resource("odi/odi11-repository.xml"), "Global", "PR_1;SF_1", "master");
		// the reference between two data stores of one model is a foreign key
		assertEquals("[CUSTOMER, FK_ORDERS_CUSTOMER, ORDERS, SALES_FACT]", names(importContent(options, "Class", "ForeignKey")).toString());
		assertEquals("[LOAD_SALES_FACT, LOAD_SALES_FACT Version 001, LP_DAILY, PKG_LOAD_SALES, PKG_LOAD_SALES Version 001, Parameters, Sales source, Sales warehouse]",
				names(importContent(options, "StoreContent", "DiDesignContent")).toString());
		assertEquals("[LOAD_SALES_FACT, Load sales fact, PKG_LOAD_SALES, Run package]", names(importContent(options, "DiEmbedding")).toString());
		Map<String, MIRObject> maps = importContent(options, "FeatureMap");
		for (String operation : new String[] { "UPPER(CUS.NAME)", "CUS.ID = ORD.CUST_ID", "ORD.AMOUNT > 0", "ORD.AMOUNT * #SALES_DW.RATE" })
			assertTrue(names(maps).toString(), maps.containsKey(operation));
		Set<String> sources = new TreeSet<String>();
		for (MIRFeature source : ((MIRFeatureMap) maps.get("ORD.AMOUNT * 1.2")).getSourceFeatures())
			sources.add(source.getClassifier().getName() + "." + source.getName());
		assertEquals("[ORD.AMOUNT]", sources.toString());
	}

	/** A primary key makes its own columns mandatory, not the table's other columns. */
	@Test
	public void onlyKeyColumnsBecomeMandatory() throws Exception {
		Map<String, MIRObject> attributes = importContent(options(ImportRun.resource("odi/odi11-repository.xml"), "Global", "PR_1", "master"), "Attribute");
		assertTrue(((MIRAttribute) attributes.get("NAME")).getOptional());
	}

	/** A variable followed by "," or ")" is resolved at runtime. */
	@Test
	public void variableBeforeCommaOrBracketIsResolved() throws Exception {
		File repository = tmp.newFile("repository.xml");
		Files.writeString(repository.toPath(), Files.readString(ImportRun.resource("odi/odi11-repository.xml").toPath())
				.replace("ORD.AMOUNT * #SALES_DW.RATE", "ROUND(ORD.AMOUNT * #SALES_DW.RATE, 2) * (1 + #SALES_DW.RATE)"));
		Map<String, MIRObject> maps = importContent(options(repository, "Global", "PR_1", "master"), "FeatureMap");
		assertTrue(names(maps).toString(), maps.containsKey("ROUND(ORD.AMOUNT * 1.2, 2) * (1 + 1.2)"));
	}

	/** Two data sets joined by MINUS give a union of the MINUS type (2). */
	@Test
	public void secondDataSetMinusIsUnionType() throws Exception {
		File repository = tmp.newFile("repository.xml");
		Files.writeString(repository.toPath(), Files.readString(ImportRun.resource("odi/odi11-repository.xml").toPath()).replace(
				"<TargetMapping column=\"AMOUNT\" sql=\"O.AMOUNT\"/>\n        </DataSet>",
				"<TargetMapping column=\"AMOUNT\" sql=\"O.AMOUNT\"/>\n        </DataSet>\n        <DataSet name=\"OLD\" order=\"1\" operator=\"MINUS\">"
						+ "<SourceDataStore alias=\"O\" dataStore=\"2\"/><TargetMapping column=\"ORDER_ID\" sql=\"O.ID\"/></DataSet>"));
		Map<String, MIRObject> unions = importContent(options(repository, "Global", "PR_2", "master"), "QueryUnion");
		assertEquals("[UnionType=2]", unions.values().stream().map(u -> "UnionType=" + u._getAttribute(u.getMetaClass().getAttribute("UnionType"))).toList().toString());
	}

	@Test
	public void importsOdi12Mapping() throws Exception {
		Map<String, String> options = options("home12", ImportRun.resource("odi/odi12-repository.xml"), "Global", "PR_1;SF_1", "master");
		assertEquals("[CALC, CUSTOMER, ORDERS, SALES_FACT]", names(importContent(options, "QueryTable")).toString());
		assertEquals("[LP_DAILY, MAP_SALES_FACT, MAP_SALES_FACT Version 001, PKG_LOAD_SALES, PKG_LOAD_SALES Version 001, Parameters, Sales source, Sales warehouse]",
				names(importContent(options, "StoreContent", "DiDesignContent")).toString());
		Map<String, MIRObject> maps = importContent(options, "FeatureMap");
		for (String operation : new String[] { "CUSTOMER.ID = ORDERS.CUST_ID", "ORDERS.AMOUNT > 0", "UPPER(CUSTOMER.NAME)", "CALC.NET_AMOUNT", "ORDERS.AMOUNT * 1.2" })
			assertTrue(names(maps).toString(), maps.containsKey(operation));
		// a target expression may name any upstream component: CUSTOMER through the expression CALC
		Set<String> sources = new TreeSet<String>();
		for (String operation : new String[] { "CUSTOMER.ID", "CALC.NET_AMOUNT" })
			for (MIRFeature source : ((MIRFeatureMap) maps.get(operation)).getSourceFeatures())
				sources.add(source.getClassifier().getName() + "." + source.getName());
		assertEquals("[CALC.NET_AMOUNT, CUSTOMER.ID]", sources.toString());
	}

	@Test
	public void contentSelectsOneProject() throws Exception {
		Map<String, MIRObject> objects = importContent(options(ImportRun.resource("odi/odi11-repository.xml"), "Global", "PR_2", "master"),
				"StoreContent", "DiDesignContent", "Class");
		assertEquals("[ARCHIVE_ORDERS, Archive, ORDERS, ORDERS_HIST, Parameters, Sales source]", names(objects).toString());
	}

	/** Exports the schema odi of the test database into the ODI repository file. */
	private static ImportRun exportInto(File repository) throws Exception {
		TestDatabase.setUp("src/test/resources/odi/odi.sql");
		Map<String, String> export = new HashMap<String, String>();
		export.put(MBE_ODI.BP_URL_JDBC.getParameterId(), "jdbc:odi:" + repository.getAbsolutePath());
		export.put(MBE_ODI.BP_USER_MASTER.getParameterId(), "MASTER");
		export.put(MBE_ODI.BP_PASSWORD_MASTER.getParameterId(), "master");
		export.put(MBE_ODI.BP_SUPERVISOR_NAME.getParameterId(), "SUPERVISOR");
		export.put(MBE_ODI.BP_SUPERVISOR_PASSWORD.getParameterId(), "sunopsis");
		export.put(MBE_ODI.BP_WORK_REPOSITORY.getParameterId(), "WORKREP");
		return ImportRun.run("JdbcPostgreSql", TestDatabase.bridgeOptions("odi"), "OracleDataIntegrator", export);
	}

	@Test
	public void exportedSchemaReadsBack() throws Exception {
		File repository = tmp.newFile("repository.xml");
		Files.copy(ImportRun.resource("odi/odi11-repository.xml").toPath(), repository.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		ImportRun run = exportInto(repository);
		assertTrue(run.log, run.success);
		// the exported model is the fourth of the repository, on the logical schema mapped in the export's context
		Map<String, String> options = options(repository, "MITI_GLOBAL", "MD_4", "master");
		assertEquals("[product, sale, sale_label]", names(importContent(options, "Class")).toString());
		// the view's condition is no column
		assertEquals("[id, label, price, product_id, sold]", names(importContent(options, "Attribute")).toString());
	}

	/** A schema whose technology the repository lacks fails the export and leaves the repository as it was. */
	@Test
	public void exportWithoutTechnologyFails() throws Exception {
		File repository = tmp.newFile("repository.xml");
		String text = Files.readString(ImportRun.resource("odi/odi11-repository.xml").toPath()).replace("<OdiTechnology id=\"2\" name=\"PostgreSQL\" internalName=\"POSTGRESSQL\"/>", "");
		Files.writeString(repository.toPath(), text);
		ImportRun run = exportInto(repository);
		assertFalse(run.log, run.success);
		assertEquals(text, Files.readString(repository.toPath()));
	}

	@Test
	public void wrongPasswordOrHomeFails() throws Exception {
		Map<String, String> options = options(ImportRun.resource("odi/odi11-repository.xml"), "Global", "PR_1", "wrong");
		ImportRun run = ImportRun.run("OracleDataIntegrator", options, tmp.newFolder());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBCM.BRIDGE_UNEXPECTED_ERROR.getGlobalCode()) && run.log.contains("invalid user name or password"));
		options.put(MBI_ODI.BP_ODISDK_PATH.getParameterId(), tmp.getRoot().getPath());
		run = ImportRun.run("OracleDataIntegrator", options, tmp.newFolder());
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_ODI.ERR_CANT_CREATE_BRIDGE.getGlobalCode()));
	}
}
