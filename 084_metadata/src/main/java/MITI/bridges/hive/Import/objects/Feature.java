package MITI.bridges.hive.Import.objects;

/**
 * A column of a Hive table, partition columns included.
 * Hive has no catalogs; the class extends the JDBC import's, whose model processor builds the
 * model of the Hive objects.
 */
public class Feature extends MITI.bridges.jdbc4.Import.database.objects.Feature
{
    public Feature(String schemaName, String classifierName, String name)
    {
        super(null, schemaName, classifierName, name);
    }
}
