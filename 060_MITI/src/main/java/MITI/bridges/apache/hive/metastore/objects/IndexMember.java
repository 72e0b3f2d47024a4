package MITI.bridges.apache.hive.metastore.objects;

/**
 * A column of an index of a Hive table: of an index table, or of the partition columns.
 */
public class IndexMember extends MITI.bridges.jdbc4.Import.database.objects.IndexMember
{
    public IndexMember(String schemaName, String classifierName, String indexName, String columnName)
    {
        super(null, schemaName, classifierName, indexName, columnName);
    }
}
