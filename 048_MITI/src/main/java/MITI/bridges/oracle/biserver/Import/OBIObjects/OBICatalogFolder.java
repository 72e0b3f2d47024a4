package MITI.bridges.oracle.biserver.Import.OBIObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * A presentation catalog (a subject area of the presentation layer): its presentation tables.
 */
public class OBICatalogFolder extends OBIPresentationObject {

	public List<String> entityFolderIds = new ArrayList<String>();

	public OBICatalogFolder(String id, String name) {
		super(id, name);
		this.objectType = OBI_OBJECT_TYPE.OBI_CATALOG_FOLDER;
	}
}
