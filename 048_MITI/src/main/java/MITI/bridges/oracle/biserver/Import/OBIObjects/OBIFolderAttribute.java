package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * A presentation column: the logical column it shows.
 */
public class OBIFolderAttribute extends OBIPresentationObject {

	public String logicalColumnId = "";

	public OBIFolderAttribute(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_FOLDER_ATTRIBUTE;
	}
}
