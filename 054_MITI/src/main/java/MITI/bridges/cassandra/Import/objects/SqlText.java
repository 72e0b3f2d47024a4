/*
 * Holds the text of a view's defining statement, tied to its keyspace and classifier. The
 * classifier name also serves as the DbObject name, and getClassifier builds a new Classifier from
 * these names on each call.
 */
package MITI.bridges.cassandra.Import.objects;

/**
 * A piece of the statement that defines an object (a view).
 */
public class SqlText extends DbObject {
    public enum ObjectType {
        VIEW
    }

    private final String classifierName;
    private final ObjectType objectType;
    private final String sqlText;

    public SqlText(String schemaName, String classifierName, ObjectType objectType, String sqlText) {
        super(schemaName, classifierName);
        this.classifierName = classifierName;
        this.objectType = objectType;
        this.sqlText = sqlText;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public Classifier getClassifier() {
        return new Classifier(getSchemaName(), classifierName);
    }

    public String getSqlText() {
        return sqlText;
    }
}
