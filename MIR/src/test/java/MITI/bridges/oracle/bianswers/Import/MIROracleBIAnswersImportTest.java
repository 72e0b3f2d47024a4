/*
 * Runs the report bridge on resource files, each run writing into a temporary folder, and checks
 * which columns the report's formulas read. sources() finds a feature by its name, here the
 * formula text, and lists the columns its feature map reads as "subject area.table.column",
 * sorted. One test copies the report to a file with no extension to show the bridge still reads
 * it, and another gives an XML file that is not a report.
 */
package MITI.bridges.oracle.bianswers.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MITI.bridges.ImportRun;
import MITI.messages.MIROracleBIAnswers.MBI_OBIA;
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
 * The Answers report import through the driver: the formulas of the criteria columns and of the
 * filter read the presentation columns of the subject area they name, and the pivot table shows the
 * columns. A file that is not a report fails with the catalogue's error.
 */
public class MIROracleBIAnswersImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ImportRun run(String file) throws Exception {
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OBIA.BP_FILE.getParameterId(), ImportRun.resource(file).getPath());
		return ImportRun.run("OracleBIAnswers", options, tmp.getRoot());
	}

	/**
	 * The first feature with the name wins; with none it returns null, which fails an assertEquals
	 * against a string.
	 */
	private static String sources(ImportRun run, String name) throws Exception {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { MIRElementType.getByName("Feature") }).collect(run.model)) {
			if (object.getName().equals(name)) {
				Set<String> names = new TreeSet<String>();
				for (MIRFeature source : ((MIRFeature) object).getDestinationOfFeatureMap().getSourceFeatures())
					names.add(source.getClassifier().getNamespace().getName() + "." + source.getClassifier().getName() + "." + source.getName());
				return names.toString();
			}
		}
		return null;
	}

	@Test
	public void importsReport() throws Exception {
		ImportRun run = run("obiee/server/catalog/shared/Sales/Sales Report.xml");
		assertTrue(run.log, run.success);
		// The feature is named by its formula, and its only source is the Amount column of the
		// Orders table in subject area Sales.
		assertEquals("[Sales.Orders.Amount]", sources(run, "\"Orders\".\"Amount\" * 1.1"));
		// The filter is one feature named "Filter", whose source is the column that it tests.
		assertEquals("[Sales.Orders.Region]", sources(run, "Filter"));
		assertEquals("[\"Orders\".\"Amount\" * 1.1, \"Orders\".\"Region\"]", run.names("ReportField").toString());
	}

	@Test
	public void importsReportFileWithoutExtension() throws Exception {
		// An unnamed newFolder keeps the copy apart from the output folder created below.
		java.io.File file = new java.io.File(tmp.newFolder(), "Sales Report");
		java.nio.file.Files.copy(ImportRun.resource("obiee/server/catalog/shared/Sales/Sales Report.xml").toPath(), file.toPath());
		Map<String, String> options = new HashMap<String, String>();
		options.put(MBI_OBIA.BP_FILE.getParameterId(), file.getPath());
		ImportRun run = ImportRun.run("OracleBIAnswers", options, tmp.newFolder());
		assertTrue(run.log, run.success);
		assertEquals("[Sales.Orders.Amount]", sources(run, "\"Orders\".\"Amount\" * 1.1"));
	}

	@Test
	public void fileThatIsNoReportFails() throws Exception {
		ImportRun run = run("obiee/sales.xml");
		assertFalse(run.log, run.success);
		assertTrue(run.log, run.log.contains(MBI_OBIA.INVALID_FILE_FORMAT.getGlobalCode()));
	}
}
