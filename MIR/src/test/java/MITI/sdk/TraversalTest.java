/*
 * Builds a small store model with one package holding two classes, each with one attribute. It
 * then checks that ObjectCollector gathers the objects of the given element types during
 * traversal, and that a traverse override returning false keeps the walk out of an object's
 * contents.
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.sdk.util.ObjectCollector;

import java.util.Set;

import org.junit.Test;

public class TraversalTest {

	/**
	 * Each call builds a new model, so separate collect runs never share objects.
	 */
	private static MIRStoreModel model() {
		MIRStoreModel model = new MIRStoreModel();
		MIRDesignPackage pkg = new MIRDesignPackage();
		model.addDesignPackage(pkg);
		for (int i = 0; i < 2; i++) {
			MIRClass table = new MIRClass();
			pkg.addNamespaceElement(table);
			table.addFeature(new MIRAttribute());
		}
		return model;
	}

	@Test
	public void collectsInstancesOfTheTypes() throws Exception {
		Set<MIRObject> classifiers = new ObjectCollector<MIRObject>(new short[] { 75 }).collect(model());
		assertEquals(2, classifiers.size());
		for (MIRObject o : classifiers) {
			assertTrue(o instanceof MIRClass);
		}
		// Each of the two loop passes adds one feature, and the collector is expected to find two
		// objects of type 14.
		assertEquals(2, new ObjectCollector<MIRObject>(new short[] { 14 }).collect(model()).size());
	}

	@Test
	public void traverseFalseSkipsContent() throws Exception {
		ObjectCollector<MIRObject> collector = new ObjectCollector<MIRObject>(new short[] { 14 }) {
			@Override
			public boolean traverse(MIRObject object) {
				// Returning false for objects of type 13 keeps the walk out of their contents, and
				// the test then expects no object of type 14 to be reached.
				return !object.isInstanceOf((short) 13);
			}
		};
		assertEquals(0, collector.collect(model()).size());
	}
}
