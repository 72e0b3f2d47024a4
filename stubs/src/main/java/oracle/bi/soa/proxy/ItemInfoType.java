package oracle.bi.soa.proxy;

/**
 * Stand-in for the web catalog service's kinds of items (see Catalog).
 */
public enum ItemInfoType {
	Folder, Link, Missing, NoAccess, Object
}
