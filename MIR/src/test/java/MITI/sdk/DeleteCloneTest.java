/*
 * Checks that delete removes an object's links at both ends, that deleting an owner also removes
 * what it owns, and that clone and the copy constructor copy attribute values but not links.
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DeleteCloneTest {

	@Test
	public void deleteUnlinksBothEnds() {
		MIRClass table = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		MIRFeatureMap map = new MIRFeatureMap();
		table.addFeature(column);
		map.addSourceFeature(column);
		// Deleting the column clears the table's feature list, the map's source list and the
		// column's own classifier.
		column.delete();
		assertEquals(0, table.getFeatureCount());
		assertEquals(0, map.getSourceFeatureCount());
		assertNull(column.getClassifier());
	}

	@Test
	public void deleteCascadesToOwnedObjects() {
		MIRClassifierMap map = new MIRClassifierMap();
		MIRFeatureMap featureMap = new MIRFeatureMap();
		MIRAttribute column = new MIRAttribute();
		map.addFeatureMap(featureMap);
		featureMap.addDestinationFeature(column);
		// Deleting the classifier map takes its feature map with it, so the column is left with no
		// destination link.
		map.delete();
		assertEquals(0, column.getDestinationOfFeatureMapCount());
	}

	@Test
	public void recursiveDeleteCascadesToOwnedObjects() {
		MIRDesignPackage pkg = new MIRDesignPackage();
		MIRClass table = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		MIRFeatureMap map = new MIRFeatureMap();
		pkg.addNamespaceElement(table);
		table.addFeature(column);
		map.addSourceFeature(column);
		// recursiveDelete on the table also takes its column, whose map link is cleared as well.
		table.recursiveDelete();
		assertEquals(0, pkg.getNamespaceElementCount());
		assertEquals(0, map.getSourceFeatureCount());
		assertNull(column.getClassifier());
	}

	@Test
	public void cloneCopiesAttributesNotLinks() {
		MIRClass table = new MIRClass();
		MIRAttribute column = new MIRAttribute();
		column.setName("C");
		column.setPosition((short) 3);
		column.setOptional(true);
		table.addFeature(column);
		// The clone gets name, position and optional flag but no classifier; the original keeps
		// its table.
		MIRAttribute copy = (MIRAttribute) column.clone();
		assertNotSame(column, copy);
		assertEquals("C", copy.getName());
		assertEquals(3, copy.getPosition());
		assertEquals(true, copy.getOptional());
		assertNull(copy.getClassifier());
		assertSame(table, column.getClassifier());
		// Renaming the copy leaves the original's name alone, so the two do not share state.
		copy.setName("D");
		assertEquals("C", column.getName());
	}

	@Test
	public void copyConstructorCopiesAttributes() {
		MIRDerivedType type = new MIRDerivedType();
		type.setName("T");
		type.setLength(10);
		// The copy constructor carries over name and length.
		MIRDerivedType copy = new MIRDerivedType(type);
		assertEquals("T", copy.getName());
		assertEquals(10, copy.getLength());
	}
}
