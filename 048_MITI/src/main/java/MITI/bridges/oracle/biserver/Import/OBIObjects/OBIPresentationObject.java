package MITI.bridges.oracle.biserver.Import.OBIObjects;

/**
 * An object of the presentation layer: it may have other names (aliases) under which reports
 * still know it.
 */
public class OBIPresentationObject extends OBIObject {

	public OBIPresentationAliases aliases = new OBIPresentationAliases();

	public OBIPresentationObject(String id, String name) {
		super(id, name);
	}
}
