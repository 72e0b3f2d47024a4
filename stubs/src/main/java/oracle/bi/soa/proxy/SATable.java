package oracle.bi.soa.proxy;

/**
 * Stand-in for a table of a subject area of the metadata service (see Catalog).
 */
public class SATable {
}
