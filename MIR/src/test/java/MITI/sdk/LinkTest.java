/*
 * Checks how links between model objects are kept: one-to-one-side and many-to-many links are
 * updated at both ends, an object already owned cannot be taken by another owner, names are made
 * unique by adding a separator and a number, lookup by name follows the global case setting, and
 * parent, root model, path and data package follow the links. Each test builds its objects
 * directly, with no file or server.
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkTest {

	@Test
	public void oneToManyIsKeptOnBothEnds() {
		MIRClass table = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		// The first add returns true and sets the column's classifier; adding it again returns
		// false.
		assertTrue(table.addFeature(column));
		assertSame(table, column.getClassifier());
		assertTrue(table.containsFeature(column));
		assertFalse(table.addFeature(column));
		// Removing from the column's side also empties the table's list.
		assertTrue(column.removeClassifier());
		assertEquals(0, table.getFeatureCount());
		assertNull(column.getClassifier());
	}

	@Test
	public void singleEndIsNotReplaced() {
		MIRClass first = new MIRClass();
		MIRClass second = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		first.addFeature(column);
		// The column is already owned, so the second table is refused and ownership stays with the
		// first.
		assertFalse(second.addFeature(column));
		assertSame(first, column.getClassifier());
		assertEquals(0, second.getFeatureCount());
	}

	@Test
	public void manyToManyIsKeptOnBothEnds() {
		MIRFeatureMap map = new MIRFeatureMap();
		MIRAttribute a = new MIRAttribute();
		MIRAttribute b = new MIRAttribute();
		map.addSourceFeature(a);
		map.addSourceFeature(b);
		assertEquals(2, map.getSourceFeatureCount());
		assertTrue(a.getSourceOfFeatureMaps().contains(map));
		// a is the first of the source features.
		assertSame(a, map.getSourceFeatures().first());
		map.removeSourceFeature(a);
		// Removing from the map's side also clears a's reverse link.
		assertEquals(0, a.getSourceOfFeatureMapCount());
		assertEquals(1, map.getSourceFeatureCount());
	}

	@Test
	public void uniqueNameRenamesOnClash() {
		MIRClass table = new MIRClass();
		MIRAttribute a = new MIRAttribute();
		MIRAttribute b = new MIRAttribute();
		a.setName("ID");
		b.setName("ID");
		// No clash, so the name stays and the call returns false.
		assertFalse(table.addFeatureUniqueName(a, '_'));
		assertTrue(table.addFeatureUniqueName(b, '_'));
		// The clash makes the name ID plus the separator _ plus 1, giving ID_1, and the call
		// returns true.
		assertEquals("ID_1", b.getName());
		assertSame(b, table.getFeature("ID_1"));
	}

	@Test
	public void uniqueNameKeepsTheNameWhenRefused() {
		MIRClass first = new MIRClass();
		MIRClass second = new MIRClass();
		MIRAttribute a = new MIRAttribute();
		MIRAttribute b = new MIRAttribute();
		a.setName("ID");
		b.setName("ID");
		second.addFeature(a);
		first.addFeature(b);
		// b already belongs to first, so the add is refused and no renaming happens.
		assertFalse(second.addFeatureUniqueName(b, '_'));
		assertEquals("ID", b.getName());
		assertSame(first, b.getClassifier());
	}

	@Test
	public void findByNameFollowsCaseSetting() {
		MIRClass table = new MIRClass();
		MIRAttribute a = new MIRAttribute();
		a.setName("Name");
		table.addFeature(a);
		assertNull(table.getFeature("NAME"));
		// The case setting is global, so finally restores it and later tests see the default
		// again.
		MIRObjectCollections.__setSdkCaseSensitive(false);
		try {
			assertSame(a, table.getFeature("NAME"));
		} finally {
			MIRObjectCollections.__setSdkCaseSensitive(true);
		}
	}

	@Test
	public void parentAndPath() {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("m");
		MIRDesignPackage pkg = new MIRDesignPackage();
		pkg.setName("p");
		MIRClass table = new MIRClass();
		table.setName("t");
		model.addDesignPackage(pkg);
		pkg.addNamespaceElement(table);
		assertSame(pkg, table.getParent());
		assertSame(model, table.getRootModel());
		// The path joins the names from the root down with slashes: m, p, t gives m/p/t.
		assertEquals("m/p/t", table.getPath());
	}

	@Test
	public void dataPackageIsTheSchemaThatHoldsOrImportsTheElement() {
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		MIRClass table = new MIRClass();
		schema.addNamespaceElement(table);
		assertSame(schema, table.getDataPackage());
		MIRDesignPackage pkg = new MIRDesignPackage();
		MIRClass entity = new MIRClass();
		pkg.addNamespaceElement(entity);
		// A design package does not count as a data package.
		assertNull(entity.getDataPackage());
		entity.addImportedByPackage(schema);
		// A schema that imports the element counts as its data package.
		assertSame(schema, entity.getDataPackage());
	}
}
