package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * The aggregation of a measure logical column: its rules.
 */
public class OBIMeasure extends OBIObject {

	public List<String> ruleIds = new ArrayList<String>();

	public OBIMeasure(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_MEASURE;
	}
}
