/*
 * Both lists hold ids as strings, in the order they were added and with duplicates kept;
 * objectType marks it a subject area.
 */
package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A business model: its logical tables and dimensions.
 */
public class OBISubjectArea extends OBIObject {

	public List<String> logicalTableIds = new ArrayList<String>();
	public List<String> dimensionIds = new ArrayList<String>();

	public OBISubjectArea(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_SUBJECT_AREA;
	}
}
