/*
 * Each test points the directory option at a folder, runs the bridge through ImportRun.run into a
 * model folder, and reads back object names. The typing tests also build a map from attribute name
 * to data type, collected over the attribute element type. The maps are TreeMaps, so their strings
 * list names in sorted order and compare as plain text.
 */
package MITI.bridges.flatexcelfile.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIRFlatExcelFile.MBI_FLAT_EXCEL_FILE;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The flat file import through the driver: a folder with a CSV file and, in a subfolder, a
 * workbook of two sheets gives one flat file per file and sheet, with the fields typed from the
 * rows, a formula column from its values. An empty file is left out. A folder that does not exist
 * fails with the catalogue's error.
 */
public class FlatExcelFileImportTest {

	/**
	 * A fresh folder for each test; the tests that write files make named subfolders in it for
	 * input and output.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importsTheFolder() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY.getParameterId(), ImportRun.resource("flatfile").getPath());
		ImportRun result = ImportRun.run("FlatExcelFile", options, tmp.getRoot());
		assertTrue(result.log, result.success);
		// One flat file per sheet, Items and Orders from orders.xlsx, and one for customers.csv.
		assertEquals("[Items, Orders, customers.csv]", result.names("FlatTextFile").toString());
		// The packages are the resource folder, its subfolder sales and the workbook.
		assertEquals("[flatfile, orders.xlsx, sales]", result.names("DesignPackage").toString());
		// An attribute name found in more than one file keeps a single entry, the type put last.
		Map<String, String> types = new TreeMap<String, String>();
		// The element type is read from a new MIRAttribute, so the collector gets the attribute
		// code without writing it as a number.
		for (MIRObject attribute : new ObjectCollector<MIRObject>(new short[] { new MIRAttribute().getElementType() }).collect(result.model))
			types.put(attribute.getName(), ((MIRAttribute) attribute).getType().getDataType());
		assertEquals("{balance=SQL_FLOAT, born=SQL_DATE, customer_id=SQL_INTEGER, id=SQL_INTEGER, name=SQL_VARCHAR, order_id=SQL_INTEGER, "
				+ "ordered=SQL_DATE, paid=SQL_BOOLEAN, price=SQL_FLOAT, sku=SQL_VARCHAR}", types.toString());
	}

	@Test
	public void leavesOutAnEmptyFile() throws Exception {
		File folder = tmp.newFolder("files");
		// A header and one data row give the fields sku and price.
		Files.write(new File(folder, "items.csv").toPath(), "sku,price\nA1,2.5\n".getBytes(StandardCharsets.UTF_8));
		// A zero-byte file beside it, which must not become a flat file.
		new File(folder, "empty.csv").createNewFile();
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY.getParameterId(), folder.getPath());
		// The model goes to its own folder, apart from the input folder.
		ImportRun result = ImportRun.run("FlatExcelFile", options, tmp.newFolder("model"));
		assertTrue(result.log, result.success);
		assertEquals("[items.csv]", result.names("FlatTextFile").toString());
	}

	@Test
	public void typesAFormulaColumnFromItsValues() throws Exception {
		File folder = tmp.newFolder("book");
		// Writes a workbook with POI: a header row with qty and total, and a row with 3 and the
		// formula A2*1.5.
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(new File(folder, "lines.xlsx"))) {
			XSSFRow header = workbook.createSheet("Lines").createRow(0);
			header.createCell(0).setCellValue("qty");
			header.createCell(1).setCellValue("total");
			XSSFRow row = workbook.getSheet("Lines").createRow(1);
			row.createCell(0).setCellValue(3);
			row.createCell(1).setCellFormula("A2*1.5");
			// Evaluating the formulas stores their result, 3 × 1.5 = 4.5, in the file as the
			// cell's cached value, which is the value the column is typed from.
			XSSFFormulaEvaluator.evaluateAllFormulaCells(workbook);
			workbook.write(out);
		}
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY.getParameterId(), folder.getPath());
		ImportRun result = ImportRun.run("FlatExcelFile", options, tmp.newFolder("lines"));
		assertTrue(result.log, result.success);
		Map<String, String> types = new TreeMap<String, String>();
		for (MIRObject attribute : new ObjectCollector<MIRObject>(new short[] { new MIRAttribute().getElementType() }).collect(result.model))
			types.put(attribute.getName(), ((MIRAttribute) attribute).getType().getDataType());
		// qty holds the whole number 3 and total holds 4.5, hence integer and float.
		assertEquals("{qty=SQL_INTEGER, total=SQL_FLOAT}", types.toString());
	}

	@Test
	public void missingFolderFails() throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		// A path named none under the flatfile resource, which the test expects not to exist.
		options.put(MBI_FLAT_EXCEL_FILE.BP_DIRECTORY.getParameterId(), ImportRun.resource("flatfile/none").getPath());
		ImportRun result = ImportRun.run("FlatExcelFile", options, tmp.getRoot());
		assertFalse(result.log, result.success);
		// The catalogue code for a file I/O error must appear in the log.
		assertTrue(result.log, result.log.contains(MBI_FLAT_EXCEL_FILE.MSG_FILE_IO_ERROR.getGlobalCode()));
	}
}
