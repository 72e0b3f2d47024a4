package MITI.bridges.apache.hive.metastore.webhcat.json.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * An index of a table, as an index table ("<database>__<table>_<index>__") describes it: the
 * parent table and the indexed columns.
 */
public class IndexParent {

    private final Table parentTable;
    private final String indexName;
    private final List<String> columns = new ArrayList<String>();

    public IndexParent(Table parentTable, String indexName) {
        this.parentTable = parentTable;
        this.indexName = indexName;
    }

    public String getSchema() {
        return parentTable.getDatabase();
    }

    public String getParentTableName() {
        return parentTable.getTable();
    }

    public String getIndexName() {
        return indexName;
    }

    public List<String> getColumns() {
        return columns;
    }

    public void addColumn(String column) {
        columns.add(column);
    }
}
