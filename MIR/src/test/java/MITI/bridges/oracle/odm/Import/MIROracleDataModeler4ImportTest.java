/*
 * Runs the Data Modeler import on design files under the odm test resources and checks the names
 * it gives back or the error it logs. Both run overloads build the same three options and write
 * into the temporary folder; the one-argument form points the installation at the bundled
 * odm/install folder, while the two-argument form lets a test supply another installation layout,
 * such as an sqldeveloper folder built on the fly.
 */
package MITI.bridges.oracle.odm.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIROracleDataModeler.MBI_ODM;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Data Modeler import through the driver: the relational model of a design gives its tables
 * with their columns and native types, the primary keys, the foreign key and the view. A design
 * file without the design header fails the run with the catalogue's error.
 */
public class MIROracleDataModeler4ImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String design) throws Exception {
		return run(design, ImportRun.resource("odm/install"));
	}

	private ImportRun run(String design, File installation) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_ODM.BP_FILE.getParameterId(), ImportRun.resource("odm/" + design).getPath());
		// The model selection is fixed to the relational model for every run in this class,
		// whatever the design file holds.
		options.put(MBI_ODM.BP_MODEL_SELECTION.getParameterId(), MBI_ODM.BP_MODEL_SELECTION_ENUM_RELATIONAL_MODEL.getId());
		options.put(MBI_ODM.BP_INSTALLATION_DIRECTORY.getParameterId(), installation.getPath());
		return ImportRun.run("OracleDataModeler4", options, tmp.getRoot());
	}

	@Test
	public void importsTheRelationalModel() throws Exception {
		ImportRun result = run("sales.dmd");
		assertTrue(result.log, result.success);
		assertEquals("[SALES]", result.names("StoreModel").toString());
		assertEquals("[CUSTOMER, ORDERS]", result.names("Class").toString());
		// containsAll rather than equality: only these four column names are required, so any
		// further attributes in the result still pass.
		assertTrue(result.names("Attribute").toString(), result.names("Attribute").containsAll(Arrays.asList("CUST_ID", "NAME", "ORDER_ID", "AMOUNT")));
		assertEquals("[CUSTOMER_PK, ORDERS_PK]", result.names("CandidateKey").toString());
		assertEquals("[ORDERS_CUSTOMER_FK]", result.names("ForeignKey").toString());
		assertEquals("[CUSTOMER_ORDERS]", result.names("SQLViewEntity").toString());
	}

	/** An sqldeveloper folder holds the types under extensions/oracle.datamodeler. */
	@Test
	public void findsTheTypesOfAnSqlDeveloperFolder() throws Exception {
		File sqlDeveloper = tmp.newFolder("sqldeveloper");
		// The bundled install keeps types.xml under datamodeler/types; here the same file is
		// placed under extensions/oracle.datamodeler/types instead, so this run exercises that
		// second layout.
		File types = new File(sqlDeveloper, "extensions/oracle.datamodeler/types");
		// mkdirs builds the nested folders first, because Files.copy does not create missing
		// parent directories.
		types.mkdirs();
		Files.copy(ImportRun.resource("odm/install/datamodeler/types/types.xml").toPath(), new File(types, "types.xml").toPath());
		ImportRun result = run("sales.dmd", sqlDeveloper);
		assertTrue(result.log, result.success);
		assertEquals("[CUSTOMER, ORDERS]", result.names("Class").toString());
	}

	@Test
	public void fileWithoutDesignHeaderFails() throws Exception {
		ImportRun result = run("broken.dmd");
		assertFalse(result.log, result.success);
		// The log must hold the catalogue's global code of the bad header error, not just any
		// failure.
		assertTrue(result.log, result.log.contains(MBI_ODM.FTL_BAD_ODM_HEADER_ERROR.getGlobalCode()));
	}
}
