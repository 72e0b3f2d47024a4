package MITI.bridges.apache.hive.metastore.objects;

/**
 * A column (or a partition column) of a Hive table.
 */
public class Feature extends MITI.bridges.jdbc4.Import.database.objects.Feature
{
    public Feature(String schemaName, String classifierName, String name)
    {
        super(null, schemaName, classifierName, name);
    }
}
