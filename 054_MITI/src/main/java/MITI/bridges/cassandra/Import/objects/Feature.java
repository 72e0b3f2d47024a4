package MITI.bridges.cassandra.Import.objects;

/**
 * A column of a table.
 */
public class Feature extends DbObject {
    private final String classifierName;
    private Type type;
    private int position = 0;
    private boolean nullable = true;
    private String defaultValue = null;

    public Feature(String schemaName, String classifierName, String name) {
        super(schemaName, name);
        this.classifierName = classifierName;
    }

    /** The table the column is in. */
    public Classifier getClassifier() {
        return new Classifier(getSchemaName(), classifierName);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /** Whether the column may stand twice in its table, the second one being dropped. */
    public boolean isDuplicate() {
        return false;
    }
}
