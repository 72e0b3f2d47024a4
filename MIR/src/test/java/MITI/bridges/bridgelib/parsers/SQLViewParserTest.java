/*
 * Builds an in-memory store model whose schema SCOTT holds the tables EMP and DEPT, then each test
 * adds one SQL view V_EMP with a given statement and runs the view parser over the model. The
 * assertions read back what the parser attached to the view: its description, its classifier map
 * and feature maps with their source columns and operation, its view associations, and the CREATE
 * statement computed from it. JUnit makes a new instance for each test, so each test starts from a
 * fresh model.
 */
package MITI.bridges.bridgelib.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.TreeMap;

import org.junit.Test;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

/**
 * Parses SQL views of a store model the way the import bridges do.
 */
public class SQLViewParserTest {

	private final MIRStoreModel model = new MIRStoreModel();
	private final MIRDatabaseSchema schema = new MIRDatabaseSchema();

	public SQLViewParserTest() {
		model.setName("M");
		schema.setName("SCOTT");
		model.addDataPackage(schema);
		table("EMP", "ID", "NAME", "SAL", "DEPTNO");
		table("DEPT", "DEPTNO", "DNAME");
	}

	/**
	 * Each table is both a namespace element and a data-package member of the schema; columns get
	 * positions 0, 1, ... in argument order, so DEPTNO is position 3 in EMP and 0 in DEPT.
	 */
	private void table(String name, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		schema.addNamespaceElement(table);
		table.addDataPackage(schema);
		for (int i = 0; i < columns.length; i++) {
			MIRAttribute column = new MIRAttribute();
			column.setName(columns[i]);
			column.setPosition(i);
			table.addFeature(column);
		}
	}

	private MIRSQLViewEntity view(String statement) throws Exception {
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName("V_EMP");
		schema.addNamespaceElement(view);
		view.addDataPackage(schema);
		view.setViewStatement(statement);
		// The parser is given the whole model rather than the view; the flags and zeros are passed
		// exactly as the bridges' call shape needs here.
		SQLViewParser.processSqlViewAssociations(MIRLogger.getLogger(), model, false, true, true, 0, 0);
		return view;
	}

	private static String names(Collection<? extends MIRElement> elements) {
		StringBuilder sb = new StringBuilder();
		for (MIRElement e : elements)
			sb.append(sb.length() > 0 ? " " : "").append(e instanceof MIRFeature ? ((MIRFeature) e).getClassifier().getName() + "." : "").append(e.getName());
		return sb.toString();
	}

	@Test
	public void mapsAViewWithJoinsAliasesAndComputedColumns() throws Exception {
		// The leading block comment becomes the view description, and the lowercase names in the
		// statement still resolve to the uppercase tables and columns, as the expected source
		// names show.
		MIRSQLViewEntity view = view("/* Employees and their departments */ CREATE VIEW scott.v_emp AS "
				+ "SELECT e.id, e.name AS emp_name, d.dname dept, e.sal * 12 AS annual "
				+ "FROM scott.emp e JOIN scott.dept d ON e.deptno = d.deptno WHERE e.sal > 100");
		assertEquals("Employees and their departments", view.getDescription());
		MIRClassifierMap map = view.getDestinationOfClassifierMap();
		assertEquals("EMP DEPT", names(map.getSourceClassifiers()));
		// The view ends with two SQL view associations, the same count as its two source tables.
		assertEquals(2, view.getDestinationOfSQLViewAssociationCount());
		TreeMap<String, MIRFeatureMap> maps = new TreeMap<String, MIRFeatureMap>();
		for (MIRFeatureMap fm : map.getFeatureMaps())
			maps.put(fm.getDestinationFeature().getName(), fm);
		assertEquals("EMP.ID", names(maps.get("id").getSourceFeatures()));
		assertEquals("EMP.NAME", names(maps.get("emp_name").getSourceFeatures()));
		assertEquals("DEPT.DNAME", names(maps.get("dept").getSourceFeatures()));
		assertEquals("EMP.SAL", names(maps.get("annual").getSourceFeatures()));
		// The computed column maps to the one column it reads, and its expression text is kept as
		// the operation.
		assertEquals("e.sal * 12", maps.get("annual").getOperation());
	}

	@Test
	public void writesTheCreateStatementOfAViewWithACondition() throws Exception {
		MIRSQLViewEntity view = view("CREATE VIEW scott.v_emp AS SELECT e.id, e.name FROM scott.emp e WHERE e.sal > 100");
		String statement = SQLViewParser.computeSqlViewCreateStatement(view);
		// The schema and view names come out in their model case, uppercase, while the column list
		// keeps the statement's lowercase.
		assertTrue(statement, statement.startsWith("CREATE VIEW SCOTT.V_EMP ( id, name ) "));
	}

	@Test
	public void leavesAnInvalidViewWithoutMap() throws Exception {
		// A statement cut off after WHERE leaves the view without a classifier map, and the parse
		// does not throw.
		assertNull(view("SELECT e.id FROM scott.emp e WHERE").getDestinationOfClassifierMap());
	}
}
