/*
 * Reads Hive metastore metadata from WebHCat's REST "ddl" resources and registers it as schemas,
 * classifiers, features and index members in the MetastoreImporter base. Each stage clears the
 * shared transport, queues one request path per object, runs them all, then deserializes each JSON
 * response with flexjson. loadSchemas fetches the database names. loadClassifiers then chains
 * loadDatabases, updateDatabaseProperties, loadTables, updateTablesProperties and
 * registerClassifiers, and each step fills or enriches maps from the step before. Errors clear and
 * close the transport before the base handler runs.
 */
package MITI.bridges.apache.hive.metastore.webhcat;

import MITI.MIRException;
import MITI.bridges.apache.hive.metastore.ImportOptions;
import MITI.bridges.apache.hive.metastore.MetastoreImporter;
import MITI.bridges.apache.hive.metastore.objects.Classifier;
import MITI.bridges.apache.hive.metastore.objects.Feature;
import MITI.bridges.apache.hive.metastore.objects.IndexMember;
import MITI.bridges.apache.hive.metastore.objects.Schema;
import MITI.bridges.apache.hive.metastore.webhcat.http.HttpTransport;
import MITI.bridges.apache.hive.metastore.webhcat.http.MultiThreadedHttpTransport;
import MITI.bridges.apache.hive.metastore.webhcat.json.objects.Column;
import MITI.bridges.apache.hive.metastore.webhcat.json.objects.Database;
import MITI.bridges.apache.hive.metastore.webhcat.json.objects.IndexParent;
import MITI.bridges.apache.hive.metastore.webhcat.json.objects.Metastore;
import MITI.bridges.apache.hive.metastore.webhcat.json.objects.Table;
import MITI.messages.MIRModelBridge.BLIB;

import flexjson.JSONDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

public class WebHCatMetastoreImporter extends MetastoreImporter { 
    
    /**
     * Shared by every stage. Each stage calls clear() before queuing, so stages must run one after
     * another and read their responses before the next starts.
     */
    HttpTransport http = null;
    
    private static final String indexSuffix = "__";
    
    /**
     * The transport gets the "/"-terminated base URL and the user name from the options.
     */
    public WebHCatMetastoreImporter(ImportOptions options) throws MIRException {
        super(options);
        
        http = new MultiThreadedHttpTransport(options.getConnectionString(), options.getUser());
    }
    
    /** {@inheritDoc} */
    @Override
    protected boolean isCaseSensitive() {
        // Reported as not case sensitive to the base importer, and getIndexParentTable likewise
        // matches database names ignoring case.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    protected void loadSchemas() throws MIRException {
        try {
            
            http.clear();
            http.addTask("ddl/database");
            http.run();
            
            ArrayList<String> resp = http.getResponsesText();
            
            // Only the first response is read. An empty response list adds no schemas, and every
            // listed database name becomes a Schema without filtering.
            if (resp.size()>0) {
                String r = resp.get(0);
                JSONDeserializer<Metastore> deserializer = new JSONDeserializer<Metastore>();
                Metastore meta = deserializer.deserialize(r, Metastore.class);
                for (String dbName : meta.getDatabases()) {
                    addSchema(new Schema(dbName));
                }
            }
            
        } catch (Exception e) {
            handleSqlException(e, "load schemas");
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void loadClassifiers(ArrayList<Schema> addedSchemas) throws MIRException {
        // Holds the stage last entered, so handleSqlException reports where the failure happened.
        String currentPhase = "";
        try {
            currentPhase = "load databases";
            HashMap<String,Database> databases = loadDatabases(addedSchemas);

            currentPhase = "update databases properties";
            updateDatabaseProperties(databases);
            
            currentPhase = "load tables";
            HashMap<String,Table> tables = loadTables(databases);
            
            currentPhase = "update tables properties";
            updateTablesProperties(tables);
            
            registerClassifiers(databases,tables);
            
        } catch (Exception e) {
            handleSqlException(e, currentPhase);
        } finally {
            // Runs even when handleSqlException throws.
            http.release();
        }
    }
    
    private void registerClassifiers(HashMap<String, Database> databases, HashMap<String, Table> tables) {
        // Index tables become index members of their parent table, not classifiers. Every other
        // table becomes a TABLE classifier with one feature per column and per partition column,
        // numbered in that order.
        for (Table tbl : tables.values()) {
            
            // A non-null result means tbl is an index table. Its columns then become members of an
            // index on the parent table, and tbl itself is not registered.
            IndexParent indexParentTable = getIndexParentTable(databases,tables,tbl);
            
            if (indexParentTable != null) {
                for (String columnName : indexParentTable.getColumns()) {
                    IndexMember idxMember = new IndexMember(indexParentTable.getSchema(),indexParentTable.getParentTableName(),
                            indexParentTable.getIndexName(),columnName);
                    
                    addIndexMember(idxMember);
                }
            } else {
                Classifier c = new Classifier(tbl.getDatabase(),tbl.getTable());
                c.setType(Classifier.ClassifierType.TABLE);
                c.setComment(tbl.getProperties().getComment());
                c.setExternalName(tbl.getLocation());
                c.setInputFormat(tbl.getInputFormat());
                c.setOutputFormat(tbl.getOutputFormat());
                
                addClassifier(c);
                
                // Example: columns a and b with partition column dt give features a=1, b=2 and
                // dt=3. dt also becomes member 1 of a "PARTITION" index qualified by the table
                // name.
                int featurePosition = 1;
                for (Column column : tbl.getColumns()) {
                    Feature f = createFeature(tbl, column);
                    f.setPosition(featurePosition++);
                    addFeature(f);
                }
                
                // Partition index positions restart at 1, independent of feature positions.
                short position = 1;
                for (Column column : tbl.getPartitionColumns()) {
                    Feature f = createFeature(tbl, column);
                    f.setPosition(featurePosition++);
                    addFeature(f);
                    
                    IndexMember indexMember = new IndexMember(tbl.getDatabase(),tbl.getTable(),"PARTITION",column.getName());
                    indexMember.setPosition(position);
                    indexMember.setIndexQualifier(tbl.getTable());
                    addIndexMember(indexMember);
                    
                    position++;
                }
                
            }
        }
    }

    private Feature createFeature(Table tbl, Column column) {
        Feature f = new Feature(tbl.getDatabase(), tbl.getTable(), column.getName());
        // The column type serves as both type name and display name.
        f.setTypeName(column.getType());
        f.setComment(column.getComment());
        f.setTypeDisplayName(column.getType());
        f.setDefaultValue(f.getDefaultValue());
        return f;
    }
    
    /**
     * Index tables are named "<database>__<table>_<index>__"; returns the index description
     * for such a table, or null if the table is not an index table.
     */
    private IndexParent getIndexParentTable(HashMap<String, Database> databases, HashMap<String, Table> tables,Table tbl) {
        String tableName = tbl.getTable();

        if (!tableName.endsWith(indexSuffix)) {
            return null;
        }
        
        String schemaName = null;
        // The first database whose name plus "__" prefixes the table name is taken. If more than
        // one matches, HashMap iteration order decides which.
        for (String s : databases.keySet()) {
            if (tableName.startsWith(s + indexSuffix)) {
                schemaName = s;
                break;
            }
        }

        if (schemaName != null) {
            // Here objName is "orders_byday__", and the parent is the table in that database with
            // the longest name that, followed by "_", starts it and leaves an index name.
            String objName = tableName.substring(schemaName.length() + indexSuffix.length());
            Table parentTable = null;
            for (Table table : tables.values()) {
                // The length test requires objName to exceed the parent name by more than "_" plus
                // the two-character suffix, i.e. a non-empty index name.
                if (objName.startsWith(table.getTable() + "_") && objName.length() > table.getTable().length() + 3) {
                    // The database is compared ignoring case. A longer match wins, so
                    // "orders_daily" beats "orders" for "orders_daily_byday__".
                    if (schemaName.equalsIgnoreCase(table.getDatabase())
                            && (parentTable == null || table.getTable().length() > parentTable.getTable().length())) {
                        parentTable = table;
                    }
                }
            }
            if (parentTable != null) {
                // With objName "orders_byday__" and parent "orders", this gives "byday__", and
                // dropping the last two characters leaves the index name "byday".
                String indexName = objName.substring(parentTable.getTable().length() + 1);

                indexName = indexName.substring(0,indexName.length() - 2);

                if (indexName != null) {
                    IndexParent idxParent = new IndexParent(parentTable, indexName);

                    for (Column column : tbl.getColumns()) {
                        // Columns named _bucketname or _offsets are skipped, and all other columns
                        // of the index table become indexed columns.
                        if (column.getName().equalsIgnoreCase("_bucketname") || column.getName().equalsIgnoreCase("_offsets") ) 
                            continue;
                        idxParent.addColumn(column.getName());
                    }

                    return idxParent;
                }
            }
        } else {
            // This case and a missing parent both return null, so the table is then registered as
            // an ordinary classifier.
            BLIB.DBG_DEBUG.log("Found table index '" + tableName + "' without parent table.");
        }
        return null;
    }

    private void updateTablesProperties(HashMap<String, Table> tables) throws ClientProtocolException, IOException {
        String vars;
        http.clear();

        for (Table tab : tables.values()) {
            vars = "ddl/database/" + tab.getDatabase() + "/table/" + tab.getTable() + "/property"; 
            http.addTask(vars);
        }
        http.run();
            
        // Responses are matched by id, not by order. Each is parsed once to read its id, and a
        // known id is parsed again into the mapped Table so properties merge into that object.
        // Unknown ids are ignored.
        for (String r : http.getResponsesText()) {
            JSONDeserializer<Table> deserializer = new JSONDeserializer<Table>();
            Table meta = deserializer.deserialize(r, Table.class);
            Table tab = tables.get(meta.getId());
            if (tab != null) {
                meta = deserializer.deserializeInto(r, tab);
            }
        }
    }

    private HashMap<String, Table> loadTables(HashMap<String, Database> databases) throws ClientProtocolException, IOException {
        http.clear();
        
        http.registerVar("format=extended"); // extended info for tables
        
        for (Database db : databases.values()) {
            for (String tableName : db.getTables()) {

                String vars = "ddl/database/" + db.getDatabase() + "/table/" + tableName; 
                http.addTask(vars);
            }
        }
        
        // Responses fewer than tasks are counted as failures and only logged. The missing tables
        // are simply absent from the map.
        int startedTasks = http.getTasksCount();
        BLIB.DBG_DEBUG.log("Started " + startedTasks + " tasks to import tables");
        
        http.run();
            
        HashMap<String, Table> tables = new HashMap<String, Table>();
        ArrayList<String> respText = http.getResponsesText();
        BLIB.DBG_DEBUG.log("Completed " + respText.size() + " tasks");
        
        int failedTasks = startedTasks - respText.size();
        if (failedTasks > 0) {
            BLIB.DBG_DEBUG.log("Failed " + failedTasks + " tasks");
        }
        for (String r : respText) {
            JSONDeserializer<Table> deserializer = new JSONDeserializer<Table>();
            Table meta = deserializer.deserialize(r, Table.class);
            // Keyed by getId(), the same key updateTablesProperties looks up. A repeated id
            // replaces the earlier entry.
            tables.put(meta.getId(),meta);
        }
        return tables;
    }

    private void updateDatabaseProperties(HashMap<String, Database> databases) throws ClientProtocolException, IOException {
        http.clear();
        
        for (Database db : databases.values()) {
            http.addTask("ddl/database/" + db.getDatabase());
        }
        http.run();
            
        // Parsed twice, as in updateTablesProperties. The lookup uses the database name that
        // loadDatabases used as its key.
        for (String r : http.getResponsesText()) {
            JSONDeserializer<Database> deserializer = new JSONDeserializer<Database>();
            Database meta = deserializer.deserialize(r, Database.class);
            
            Database db = databases.get(meta.getDatabase());
            if (db != null) {

                meta = deserializer.deserializeInto(r, db);
            }
        }
        
    }

    private HashMap<String, Database> loadDatabases(ArrayList<Schema> schemas) throws ClientProtocolException, IOException {
        http.clear();
        
        // Sends the table filter from createOptions, "*" when blank, as the like= variable for
        // every database's table list.
        http.registerVar("like=" + options.getTableFilter());
        
        HashMap<String, Database> databases = new HashMap<String, Database>();
        
        // Sends one table-list request per schema. A database whose request fails has no entry, so
        // none of its tables are loaded later.
        for (Schema sch : schemas) {
            http.addTask("ddl/database/" + sch.getName() + "/table");
        }
        http.run();
            
        for (String r : http.getResponsesText()) {
            JSONDeserializer<Database> deserializer = new JSONDeserializer<Database>();
            Database meta = deserializer.deserialize(r, Database.class);
            databases.put(meta.getDatabase(),meta);
        }
        
        return databases;
    }
    /** {@inheritDoc} */
    @Override
    protected void handleSqlException(Exception e, String curStage) throws MIRException {
        // Pending tasks are dropped and the transport closed before the base handler, which may
        // rethrow as MIRException.
        http.clear();
        http.close();
        super.handleSqlException(e, curStage);
    }

}
