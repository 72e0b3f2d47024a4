/*
 * Checks the mapping between logical type names and data type names in both directions, and the
 * numeric, string and undefined categories. An unknown name maps to a logical name that turns back
 * into "undefined".
 */
package MITI.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseTypeListTest {

	@Test
	public void namesAndCategories() {
		assertEquals("VARCHAR", MIRBaseTypeList.getLogicalName("SQL_VARCHAR"));
		assertEquals("SQL_VARCHAR", MIRBaseTypeList.getDataTypeName("VARCHAR"));
		assertEquals("undefined", MIRBaseTypeList.getLogicalName("undefined"));
		assertEquals("undefined", MIRBaseTypeList.getDataTypeName(MIRBaseTypeList.getLogicalName("no such type")));
		assertTrue(MIRBaseTypeList.isMIRNumeric("SQL_DECIMAL"));
		assertTrue(MIRBaseTypeList.isMIRString("SQL_NVARCHAR"));
		assertFalse(MIRBaseTypeList.isMIRString("SQL_DATE"));
		assertTrue(MIRBaseTypeList.isMIRUndefined("undefined"));
	}
}
