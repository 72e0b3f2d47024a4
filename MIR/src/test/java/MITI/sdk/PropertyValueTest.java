/*
 * Creates a property type through the bridge library, sets a value of that type into a feature
 * map, and checks that the map returns the very same value object when asked for the type name
 * "WhereClause".
 */
package MITI.sdk;

import static org.junit.Assert.assertSame;

import MITI.bridges.bridgelib.MIRUdpLib;

import org.junit.Test;

public class PropertyValueTest {

	@Test
	public void propertyValueIsFoundByItsTypeName() {
		MIRStoreModel model = new MIRStoreModel();
		MIRFeatureMap map = new MIRFeatureMap();
		MIRPropertyType where = MIRUdpLib.fetchPropertyType(model, (short) 78, "WhereClause", (byte) 0, "BI", "", "SQL_VARCHAR", true);
		MIRPropertyValue value = MIRUdpLib.setPropertyValue(where, "A > 1", map);
		assertSame(value, map.getPropertyValue("WhereClause"));
	}
}
