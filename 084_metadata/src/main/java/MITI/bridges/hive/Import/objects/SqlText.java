package MITI.bridges.hive.Import.objects;

/**
 * The HiveQL text of a view.
 * Hive has no catalogs; the class extends the JDBC import's, whose model processor builds the
 * model of the Hive objects.
 */
public class SqlText extends MITI.bridges.jdbc4.Import.database.objects.SqlText
{
    public SqlText(String catalogName, String schemaName, String objectName)
    {
        super(catalogName, schemaName, objectName);
    }
}
