package MITI.bridges.hive.Import.objects;

/**
 * A Hive table or view of a database.
 * Hive has no catalogs; the class extends the JDBC import's, whose model processor builds the
 * model of the Hive objects.
 */
public class Classifier extends MITI.bridges.jdbc4.Import.database.objects.Classifier
{
    public Classifier(String schemaName, String name)
    {
        super(null, schemaName, name);
    }
}
