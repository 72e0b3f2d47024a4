package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A logical foreign key: its logical columns, the key it references and its outer sides.
 */
public class OBILogicalForeignKey extends OBIObject {

	public List<String> columnsIds = new ArrayList<String>();
	/** The id of the referenced logical key */
	public String keyReference = "";
	public boolean leftOuter = false;
	public boolean rightOuter = false;

	public OBILogicalForeignKey(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_LOGICAL_FOREIGN_KEY;
	}
}
