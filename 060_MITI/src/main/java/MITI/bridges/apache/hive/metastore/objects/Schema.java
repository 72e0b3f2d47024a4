package MITI.bridges.apache.hive.metastore.objects;

/**
 * A Hive database. Hive has no catalogs.
 */
public class Schema extends MITI.bridges.jdbc4.Import.database.objects.Schema
{
    public Schema(String name)
    {
        super(null, name);
    }
}
