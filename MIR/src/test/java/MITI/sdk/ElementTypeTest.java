/*
 * Checks the element type table: the codes of some classes, conversions between code and name,
 * isInstanceOf, and the agreement of the factory and meta classes with the table for every code.
 * The last test walks every meta class link and requires that its opposite's opposite is the same
 * link object.
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ElementTypeTest {

	@Test
	public void codesOfClasses() {
		assertEquals(13, new MIRClass().getElementType());
		assertEquals(14, new MIRAttribute().getElementType());
		assertEquals(2, new MIRStoreModel().getElementType());
		assertEquals(258, new MIRDiModel().getElementType());
		assertEquals("StoreModel", MIRElementType.getName((short) 2));
		assertEquals(2, MIRElementType.getByName("StoreModel"));
		assertEquals("STORE_MODEL", MIRElementType.toCppString((short) 2));
	}

	@Test
	public void instanceOfFollowsHierarchy() {
		MIRClass table = new MIRClass();
		assertTrue(table.isInstanceOf((short) 13));
		// isInstanceOf also holds for codes other than the class's own.
		assertTrue(table.isInstanceOf((short) 75));
		assertTrue(table.isInstanceOf((short) 59));
		assertTrue(table.isInstanceOf((short) 0));
		assertFalse(table.isInstanceOf((short) 77));
		// The static form is not symmetric: swapping the two codes flips the result.
		assertTrue(MIR_Object.isInstanceOf((short) 295, (short) 159));
		assertFalse(MIR_Object.isInstanceOf((short) 159, (short) 295));
	}

	@Test
	public void factoryAndMetaClassesAgreeWithTable() {
		assertTrue(MIRAllClasses.createMIRObject((short) 13) instanceof MIRClass);
		// The factory returns null for some codes, so the loop below only calls it for meta
		// classes that are not abstract.
		assertNull(MIRAllClasses.createMIRObject((short) 75));
		for (short t = 0; t < MIRElementType.SIZE; t++) {
			Class<?> c = MIRElementType.getJavaClass(t);
			// Codes with no Java class are skipped.
			if (c == null) {
				continue;
			}
			MIRMetaClass mc = MIRMetaClass.getByElementType(t);
			assertSame(c, mc.getJavaClass());
			// The Java name without its first three letters is the type name: MIRStoreModel gives
			// StoreModel, the name of code 2.
			assertEquals(MIRElementType.getName(t), c.getSimpleName().substring(3));
			MIRMetaClass parent = MIRMetaClass.of(c.getSuperclass());
			assertSame(mc.getParent(), parent);
			// A parent with a negative element type has no code to test isSubClassOf against.
			if (parent.getElementType() >= 0) {
				assertTrue(mc.isSubClassOf(parent.getElementType()));
			}
			if (!mc.isAbstract()) {
				assertEquals(t, MIRAllClasses.createMIRObject(t).getElementType());
			}
		}
	}

	@Test
	public void everyLinkHasItsOpposite() {
		for (short t = 0; t < MIRElementType.SIZE; t++) {
			MIRMetaClass mc = MIRMetaClass.getByElementType(t);
			// A code with no meta class is skipped by the null check in the loop condition.
			for (int i = 0; mc != null && i < mc.getLinkCount(); i++) {
				MIRMetaLink l = mc.getLink(i);
				assertSame(l, l.getOpposite().getOpposite());
			}
		}
	}
}
