package MITI.bridges.cassandra.Import.objects;

/**
 * A table (or another classifier) of a keyspace.
 */
public class Classifier extends DbObject {
    public enum ClassifierType {
        TABLE, EXTERNAL_TABLE, VIEW, MATERIALIZED_VIEW, TYPE, PACKAGE, UNKNOWN
    }

    private ClassifierType type = ClassifierType.TABLE;
    /** The file and folder of an external table. */
    private String externalName = null;
    private String externalOwnerPath = null;

    public Classifier(String schemaName, String name) {
        super(schemaName, name);
    }

    public ClassifierType getType() {
        return type;
    }

    public void setType(ClassifierType type) {
        this.type = type;
    }

    public String getExternalName() {
        return externalName;
    }

    public String getExternalOwnerPath() {
        return externalOwnerPath;
    }
}
