package MITI.bridges.hive.Import.objects;

/**
 * A column of a Hive index, or of the partition or bucket columns taken as one.
 * Hive has no catalogs; the class extends the JDBC import's, whose model processor builds the
 * model of the Hive objects.
 */
public class IndexMember extends MITI.bridges.jdbc4.Import.database.objects.IndexMember
{
    public IndexMember(String schemaName, String classifierName, String indexName, String columnName)
    {
        super(null, schemaName, classifierName, indexName, columnName);
    }
}
