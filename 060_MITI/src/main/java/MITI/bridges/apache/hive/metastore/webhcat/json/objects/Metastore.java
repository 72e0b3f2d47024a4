/*
 * Holds the database names the metastore lists, in answer order.
 */
package MITI.bridges.apache.hive.metastore.webhcat.json.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of ddl/database: {"databases": ["default", ...]}.
 */
public class Metastore {

    /**
     * Starts empty, so the getter returns a list even when setDatabases is never called.
     */
    private List<String> databases = new ArrayList<String>();

    public List<String> getDatabases() {
        return databases;
    }

    public void setDatabases(List<String> databases) {
        this.databases = databases;
    }
}
