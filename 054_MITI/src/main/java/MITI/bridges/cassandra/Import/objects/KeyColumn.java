/*
 * Names one column of a table's primary key by its schema, table, key and column names. getFeature
 * builds a new Feature that holds only those names.
 */
package MITI.bridges.cassandra.Import.objects;

/**
 * A column of the primary key of a table.
 */
public class KeyColumn extends DbObject {
    private final String classifierName;
    private final String keyName;

    public KeyColumn(String schemaName, String classifierName, String keyName, String columnName) {
        super(schemaName, columnName);
        this.classifierName = classifierName;
        this.keyName = keyName;
    }

    public Feature getFeature() {
        return new Feature(getSchemaName(), classifierName, getName());
    }

    public String getKeyName() {
        return keyName;
    }
}
