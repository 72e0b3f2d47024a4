package MITI.bridges.cassandra.Import.objects;

/**
 * A keyspace.
 */
public class Schema extends DbObject {
    /**
     * Passes the keyspace name as both schema and object name.
     */
    public Schema(String name) {
        super(name, name);
    }
}
