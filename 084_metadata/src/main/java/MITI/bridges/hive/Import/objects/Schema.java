package MITI.bridges.hive.Import.objects;

/**
 * A Hive database.
 * Hive has no catalogs; the class extends the JDBC import's, whose model processor builds the
 * model of the Hive objects.
 */
public class Schema extends MITI.bridges.jdbc4.Import.database.objects.Schema
{
    public Schema(String name)
    {
        super(null, name);
    }
}
