package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A foreign key of a physical table: its columns and the key it references.
 */
public class OBIForeignKey extends OBIObject {

	public List<OBIColumn> columns = new ArrayList<OBIColumn>();
	/** The id of the referenced key */
	public String keyReference = "";

	public OBIForeignKey(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_FOREIGN_KEY;
	}
}
