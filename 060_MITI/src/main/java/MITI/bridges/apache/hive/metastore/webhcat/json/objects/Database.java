package MITI.bridges.apache.hive.metastore.webhcat.json.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A Hive database: the answer of ddl/database/{db}/table ({"database": ..., "tables": [...]}),
 * into which the answer of ddl/database/{db} is read.
 */
public class Database {

    private String database;
    private List<String> tables = new ArrayList<String>();

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public List<String> getTables() {
        return tables;
    }

    public void setTables(List<String> tables) {
        this.tables = tables;
    }
}
