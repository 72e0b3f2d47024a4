package MITI.bridges.cassandra.Import.objects;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An object of the database: its name, the schema (keyspace) it is in, its comment and its
 * properties (UDPs), in the order they were added.
 */
public class DbObject {
    private final String schemaName;
    private final String name;
    private String comment = "";
    private final Map<String, String> udps = new LinkedHashMap<String, String>();

    public DbObject(String schemaName, String name) {
        this.schemaName = schemaName;
        this.name = name;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    /** A null comment is empty. */
    public void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    public void addUDP(String name, String value) {
        udps.put(name, value);
    }

    public Set<Map.Entry<String, String>> getUDPs() {
        return udps.entrySet();
    }

    /** The schema the object is in. */
    public Schema getSchema() {
        return new Schema(schemaName);
    }
}
