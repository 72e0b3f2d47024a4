package oracle.bi.soa.proxy;

/**
 * Stand-in for an object read from the web catalog service: its XML (see Catalog).
 */
public class CatalogObject {
	private final String catalogObject;

	CatalogObject(String catalogObject) {
		this.catalogObject = catalogObject;
	}

	public String getCatalogObject() {
		return catalogObject;
	}
}
