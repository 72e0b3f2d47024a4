/*
 * Bean that a JSON reader fills with one table's description and then, into the same object, its
 * property answer. The column list, the partition-column list and the properties object all start
 * out non-null, so getters return objects even for parts an answer lacks; setters replace them
 * whole. Properties carries only a comment field.
 */
package MITI.bridges.apache.hive.metastore.webhcat.json.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A Hive table: the answer of ddl/database/{db}/table/{table}?format=extended (columns, partition
 * columns, location, storage formats, ...), into which the answer of .../property
 * ({"properties": {...}}) is read.
 */
public class Table {

    /** The table properties; the comment is the one the importer reads. */
    public static class Properties {

        /**
         * The table's comment as the property answer gives it; null until set.
         */
        private String comment;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    private String database;
    private String table;
    private String location;
    private String inputFormat;
    private String outputFormat;
    /**
     * Regular columns only; partition columns are kept apart in their own list.
     */
    private List<Column> columns = new ArrayList<Column>();
    private List<Column> partitionColumns = new ArrayList<Column>();
    /**
     * Starts as an empty Properties, so getProperties().getComment() yields null rather than
     * failing when no property answer was read.
     */
    private Properties properties = new Properties();

    /** The table's name in its database, e.g. "sales.orders". */
    public String getId() {
        // Joins database and table with a dot: database sales and table orders give sales.orders.
        return database + "." + table;
    }

    public String getDatabase() {
        return database;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public List<Column> getPartitionColumns() {
        return partitionColumns;
    }

    public void setPartitionColumns(List<Column> partitionColumns) {
        this.partitionColumns = partitionColumns;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
