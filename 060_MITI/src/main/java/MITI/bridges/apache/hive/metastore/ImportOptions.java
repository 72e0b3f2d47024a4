package MITI.bridges.apache.hive.metastore;

/**
 * The options of a Hive metastore import: the JDBC import's (user, password, the databases to
 * import as its schemas), the metastore server's URL and the pattern of the table names to list.
 */
public class ImportOptions extends MITI.bridges.jdbc4.Import.options.ImportOptions
{
    private String connectionString;
    private String tableFilter = "*";

    public ImportOptions()
    {
        super(null, null);
    }

    public void setConnectionString(String connectionString)
    {
        this.connectionString = connectionString;
    }

    @Override
    public String getConnectionString()
    {
        return connectionString;
    }

    public void setTableFilter(String tableFilter)
    {
        this.tableFilter = tableFilter;
    }

    public String getTableFilter()
    {
        return tableFilter;
    }
}
