package MITI.bridges.MicrosoftExcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.messages.MIRMicrosoftExcel.MBI_EXCL;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Excel export and import through the driver: the ERwin sample (two tables with keys, a
 * relationship with its foreign key, an index, a view) written into the template's workbook and
 * read back. A database model, whose schema owns its tables, keeps its foreign key through the
 * workbook. A file that does not exist fails with the catalogue's error.
 */
public class MicrosoftExcelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Exports the model of the import into a workbook and reads the workbook back. */
	private ImportRun throughWorkbook(String importBridge, Map<String, String> importOptions) throws Exception {
		File workbook = new File(tmp.getRoot(), "model.xlsx");
		Map<String, String> excel = new HashMap<String, String>();
		excel.put(MBE_EXCL.BP_FILE.getParameterId(), workbook.getPath());
		ImportRun export = ImportRun.run(importBridge, importOptions, "MicrosoftExcel", excel);
		assertTrue(export.log, export.success);

		Map<String, String> back = new HashMap<String, String>();
		back.put(MBI_EXCL.BP_FILE.getParameterId(), workbook.getPath());
		ImportRun result = ImportRun.run("MicrosoftExcel", back, tmp.newFolder());
		assertTrue(result.log, result.success);
		return result;
	}

	@Test
	public void roundTrip() throws Exception {
		ImportRun result = throughWorkbook("CaErwin9Xml", ImportRun.erwinSample());
		assertFalse(result.log, result.log.contains("ERROR"));
		assertEquals("[Customer, Rental]", result.names("Class").toString());
		assertEquals("[Customer Id, Customer Name, Rental Date, Rental Id]", result.names("Attribute").toString());
		assertEquals("[XPKCUSTOMER, XPKRENTAL]", result.names("CandidateKey").toString());
		assertEquals("[FK_RENTAL_CUSTOMER]", result.names("ForeignKey").toString());
		assertEquals("[R/1]", result.names("Association").toString());
		assertEquals("[CUSTOMER_NAMES]", result.names("SQLViewEntity").toString());
	}

	@Test
	public void databaseModelKeepsItsForeignKey() throws Exception {
		TestDatabase.setUp("src/test/resources/excel/excel.sql");
		ImportRun result = throughWorkbook("JdbcPostgreSql", TestDatabase.bridgeOptions("excel"));
		assertEquals("[part_supplier_id_fkey]", result.names("ForeignKey").toString());
	}

	@Test
	public void fileModelWithAnIndexImports() throws Exception {
		File workbook = new File(tmp.getRoot(), "model.xlsx");
		Map<String, String> excel = new HashMap<String, String>();
		excel.put(MBE_EXCL.BP_FILE.getParameterId(), workbook.getPath());
		assertTrue(ImportRun.run("CaErwin9Xml", ImportRun.erwinSample(), "MicrosoftExcel", excel).success);
		// the model (first row under the captions) made a file model: its tables, one with an index
		// on a non-key column, become files
		XSSFWorkbook book;
		try (InputStream in = new FileInputStream(workbook)) {
			book = new XSSFWorkbook(in);
		}
		book.getSheet("Models").getRow(3).getCell(1).setCellValue("FILE delimited");
		try (OutputStream out = new FileOutputStream(workbook)) {
			book.write(out);
		}
		Map<String, String> back = new HashMap<String, String>();
		back.put(MBI_EXCL.BP_FILE.getParameterId(), workbook.getPath());
		ImportRun result = ImportRun.run("MicrosoftExcel", back, tmp.newFolder());
		assertTrue(result.log, result.success);
		assertEquals("[Customer, Rental]", result.names("FlatTextFile").toString());
	}

	@Test
	public void missingFileFails() throws Exception {
		Map<String, String> back = new HashMap<String, String>();
		back.put(MBI_EXCL.BP_FILE.getParameterId(), new File(tmp.getRoot(), "none.xlsx").getPath());
		ImportRun result = ImportRun.run("MicrosoftExcel", back, tmp.getRoot());
		assertFalse(result.log, result.success);
		assertTrue(result.log, result.log.contains(MBI_EXCL.FTL_UNABLE_TO_OPEN_INPUT_FILE.getGlobalCode()));
	}
}
