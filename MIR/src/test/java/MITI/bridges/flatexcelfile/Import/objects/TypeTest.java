package MITI.bridges.flatexcelfile.Import.objects;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The type a column gets from its sampled values: a string among them that is more than a
 * fluke (above one percent) makes a string column.
 */
public class TypeTest {

	private static Type column(List<String> values) {
		Type type = new Type();
		type.setColumnDataType(values);
		return type;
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
