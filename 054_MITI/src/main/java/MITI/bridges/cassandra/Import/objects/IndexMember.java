/*
 * Names one column of a table index by its schema, table, index and column names, with the
 * column's position in the index and flags for clustered, unique and ascending order. The defaults
 * are position 1, ascending, not clustered and not unique. The column name is what DbObject keeps
 * as the object name.
 */
package MITI.bridges.cassandra.Import.objects;

/**
 * A column of an index of a table, at its position in the index.
 */
public class IndexMember extends DbObject {
    private final String classifierName;
    private final String indexName;
    private short position = 1;
    private boolean clustered = false;
    private boolean unique = false;
    private boolean ascending = true;

    public IndexMember(String schemaName, String classifierName, String indexName, String columnName) {
        super(schemaName, columnName);
        this.classifierName = classifierName;
        this.indexName = indexName;
    }

    /**
     * Builds a new Feature from the names on each call, so its type, position and nullability stay
     * at their defaults.
     */
    public Feature getFeature() {
        return new Feature(getSchemaName(), classifierName, getName());
    }

    public String getIndexName() {
        return indexName;
    }

    public short getPosition() {
        return position;
    }

    public void setPosition(short position) {
        this.position = position;
    }

    public boolean isClustered() {
        return clustered;
    }

    public void setClustered(boolean clustered) {
        this.clustered = clustered;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
