package MITI.bridges.flatexcelfile.Import.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The type a column gets from its sampled values: the values' vote, a date or a number among
 * them that is more than a fluke, an empty value making it nullable.
 */
public class TypeTest {

	private static Type column(List<String> values) {
		Type type = new Type();
		type.setColumnDataType(values);
		return type;
	}

	@Test
	public void dateColumn() {
		Type type = column(Arrays.asList("12/03/1980", "01-11-1975", ""));
		assertEquals("DATE", type.getName());
		assertEquals(10, type.getSize());
		assertTrue(type.isNullable());
	}

	@Test
	public void numberColumn() {
		assertEquals("INTEGER", column(Arrays.asList("1", "22", "-3")).getName());
		Type type = column(Arrays.asList("1", "2.25", "300"));
		assertEquals("FLOAT", type.getName());
		assertEquals(3, type.getScale());
	}

	@Test
	public void aStringAboveOnePercentMakesAStringColumn() {
		List<String> values = new ArrayList<String>(Collections.nCopies(200, "7"));
		values.add("n/a");
		assertEquals("INTEGER", column(values).getName());
		values.add("none");
		values.add("unknown");
		assertEquals("STRING", column(values).getName());
	}
}
