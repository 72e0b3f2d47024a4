/*
 * Exercises MIRParser and MIRExpressionAnalyzer on an expression, a CREATE VIEW statement and
 * invalid SQL, against the tables held in the schema field. The inner Analyzer resolves names from
 * that schema, creates view columns and the condition feature when asked, and records each parsing
 * error in errors so tests can compare exact messages. table fills the schema before a parse, and
 * names prints resolved elements as table.column in collection order for the assertions.
 */
package MITI.expression.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

import MITI.expression.analyzer.engine.MIRParser;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStatementNode;
import MITI.util.log.MIRLogger;

/**
 * Parses expressions and a view through the expression analyzer, resolving names against a
 * schema the way the SQL view parser does.
 */
public class ExpressionAnalyzerTest {

	/**
	 * Shared by table and Analyzer; JUnit creates a new test object for each test method, so each
	 * test starts with an empty schema and no errors.
	 */
	private final MIRDatabaseSchema schema = new MIRDatabaseSchema();
	private final List<String> errors = new ArrayList<String>();

	/** Tables by name in the schema, columns by name in the tables in scope, view columns by position. */
	private class Analyzer extends MIRExpressionAnalyzer {
		Analyzer() {
			super(MIRLogger.getLogger(), 0, 0);
		}

		/**
		 * Matches only the last name part, ignoring case: for e.sal the qualifier e is dropped and
		 * sal is matched. Destination type 75 searches the schema's namespace elements, 77
		 * searches the features of the classifiers passed in, and other types add nothing; every
		 * match found is added.
		 */
		public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements) {
			List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
			String name = parts.get(parts.size() - 1).getName();
			if (node.getDestinationElementType() == 75) {
				for (MIRNamespaceElement e : schema.getNamespaceElements())
					if (e.getName().equalsIgnoreCase(name))
						elements.add(e);
			}
			else if (node.getDestinationElementType() == 77) {
				for (MIRClassifier c : classifiers)
					for (MIRFeature f : c.getFeatures())
						if (f.getName().equalsIgnoreCase(name))
							elements.add(f);
			}
		}

		public MIRFeature getDstFeature(MIRClassifier view, ExpressionOptions options) {
			MIRSQLViewAttribute column = new MIRSQLViewAttribute();
			// A select item without a name becomes noname, and addFeatureUniqueName uses _ to keep
			// the name unique when it clashes with an existing column.
			column.setName(options.getName().isEmpty() ? "noname" : options.getName());
			column.setPosition((short) options.getPosition());
			view.addFeatureUniqueName(column, '_');
			return column;
		}

		public MIRCondition getDstCondition(MIRClassifier view) {
			MIRCondition condition = new MIRCondition();
			// Named with the analyzer's SQL_CONDITION constant, which shows up in the view test as
			// the key SQL CONDITION.
			condition.setName(SQL_CONDITION);
			view.addFeature(condition);
			return condition;
		}

		/**
		 * The error is recorded first and the base handling still runs afterwards; e.g.
		 * (1,10,1,11) syntax error, unexpected ','.
		 */
		protected void setParsingError(String location, String message, String context) {
			errors.add(location + " " + message);
			super.setParsingError(location, message, context);
		}
	}

	private void table(String name, String... columns) {
		MIRClass table = new MIRClass();
		table.setName(name);
		schema.addNamespaceElement(table);
		for (String column : columns) {
			MIRAttribute attribute = new MIRAttribute();
			attribute.setName(column);
			table.addFeature(attribute);
		}
	}

	private static String names(Collection<? extends MIRElement> elements) {
		StringBuilder sb = new StringBuilder();
		// Features print as classifier.name and other elements by name alone, separated by single
		// spaces: EMP's SAL gives EMP.SAL, the table EMP gives EMP.
		for (MIRElement e : elements)
			sb.append(sb.length() > 0 ? " " : "").append(e instanceof MIRFeature ? ((MIRFeature) e).getClassifier().getName() + "." : "").append(e.getName());
		return sb.toString();
	}

	@Test
	public void parsesAnExpressionIntoNodes() {
		// The schema is still empty here, so the test checks only the shape of the node tree.
		MIRExpression expression = new MIRParser(new Analyzer()).parse("a.b + SUM(c) * 2");
		MIRStatementNode statement = expression.getStatementNodeByPosition().get(0);
		assertEquals(0, statement.getStatementType());
		// The tree follows precedence: + is the root, with a.b on its left and SUM(c) * 2 on its
		// right, so * binds tighter than +.
		MIROperatorNode plus = (MIROperatorNode) statement.getExpressionNodeByPosition().get(0);
		assertEquals("+", plus.getName());
		MIRElementNode column = (MIRElementNode) plus.getLeftExpressionNode();
		assertEquals(77, column.getDestinationElementType());
		// a.b is a single element node with two name parts, a and b, and the first part's source
		// type is 75.
		assertEquals(75, column.getElementNamePartByPosition().get(0).getSourceElementType());
		assertEquals("b", column.getElementNamePartByPosition().get(1).getName());
		MIROperatorNode times = (MIROperatorNode) plus.getRightExpressionNode();
		assertEquals("*", times.getName());
		assertEquals("SUM", times.getLeftExpressionNode().getName());
		assertEquals(114, times.getLeftExpressionNode().getElementType());
	}

	@Test
	public void mapsAViewWithJoinsAliasesAndComputedColumns() throws Exception {
		table("EMP", "ID", "NAME", "SAL", "DEPTNO");
		table("DEPT", "DEPTNO", "DNAME");
		MIRSQLViewEntity view = new MIRSQLViewEntity();
		view.setName("V");
		schema.addNamespaceElement(view);
		MIRClassifierMap map = new MIRClassifierMap();
		map.addDestinationClassifier(view);
		// scott.emp resolves to EMP through its last part, ignoring case, so the scott qualifier
		// needs no schema of its own.
		map.setOperation("CREATE VIEW v AS SELECT e.id, e.name AS emp_name, d.dname dept, e.sal * 12 AS annual "
				+ "FROM scott.emp e JOIN dept d ON e.deptno = d.deptno WHERE e.sal > 100");

		assertTrue(new Analyzer().parse(map));
		assertEquals("EMP DEPT", names(map.getSourceClassifiers()));
		TreeMap<String, MIRFeatureMap> maps = new TreeMap<String, MIRFeatureMap>();
		for (MIRFeatureMap fm : map.getFeatureMaps())
			maps.put(fm.getDestinationFeature().getName(), fm);
		// Uppercase sorts before lowercase, so SQL CONDITION comes first; the columns of the ON
		// clause and the WHERE clause all feed that one condition feature.
		assertEquals("[SQL CONDITION, annual, dept, emp_name, id]", maps.keySet().toString());
		assertEquals("EMP.ID", names(maps.get("id").getSourceFeatures()));
		// A plain column reference keeps an empty operation, while a computed column such as
		// annual keeps its text, e.sal * 12.
		assertEquals("", maps.get("id").getOperation());
		assertEquals("EMP.NAME", names(maps.get("emp_name").getSourceFeatures()));
		assertEquals("DEPT.DNAME", names(maps.get("dept").getSourceFeatures()));
		assertEquals("EMP.SAL", names(maps.get("annual").getSourceFeatures()));
		assertEquals("e.sal * 12", maps.get("annual").getOperation());
		assertEquals("EMP.SAL EMP.DEPTNO DEPT.DEPTNO", names(maps.get("SQL CONDITION").getSourceFeatures()));
	}

	@Test
	public void readsOverAnInvalidStatementBetweenValidOnes() {
		// The middle statement is invalid; the parser skips it and keeps the two valid SELECTs.
		MIRExpression expression = new MIRParser(new Analyzer()).parse("SELECT a FROM t; SELECT FROM WHERE ,; SELECT b FROM u");
		assertEquals(2, expression.getStatementNodeCount());
	}

	@Test
	public void reportsAnInvalidStatementAsAParsingError() throws Exception {
		MIRClassifierMap map = new MIRClassifierMap();
		map.setOperation("SELECT a,, b FROM emp");
		assertFalse(new Analyzer().parse(map));
		// On failure parse returns false and leaves no expression on the map; the location
		// (1,10,1,11) covers the second comma, the 10th character of the line.
		assertNull(map.getExpression());
		assertEquals("[(1,10,1,11) syntax error, unexpected ',']", errors.toString());
	}
}
