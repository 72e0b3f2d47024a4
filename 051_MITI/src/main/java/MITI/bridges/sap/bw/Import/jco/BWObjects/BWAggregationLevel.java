package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.List;

/**
 * An aggregation level (RSPLS_ALVL) on an InfoProvider, and its fields.
 */
public class BWAggregationLevel extends BWObject {

	private final List<BWField> _fields = new ArrayList<BWField>();

	public BWAggregationLevel(String name) {
		super(name, BWObjectType2.AGGREGATIONLEVEL);
	}

	public void addField(BWField field) {
		_fields.add(field);
	}
}
