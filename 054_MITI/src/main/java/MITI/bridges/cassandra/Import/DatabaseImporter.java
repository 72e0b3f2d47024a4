/*
 * Imports a Cassandra cluster's schema metadata into six lists. The constructor only parses the
 * options. load connects, walks each selected keyspace and passes every table and materialized
 * view to loadTable, which appends classifiers, features, primary key columns and index members;
 * load then closes the cluster. The getters return those lists and the version numbers load read
 * from the first host, and getTypeConverter builds its converter from those numbers. test connects
 * the same way but only checks that the driver sees a host.
 */
package MITI.bridges.cassandra.Import;

import MITI.MIRException;
import MITI.bridges.cassandra.Import.objects.Classifier;
import MITI.bridges.cassandra.Import.objects.Feature;
import MITI.bridges.cassandra.Import.objects.IndexMember;
import MITI.bridges.cassandra.Import.objects.KeyColumn;
import MITI.bridges.cassandra.Import.objects.Schema;
import MITI.bridges.cassandra.Import.objects.SqlText;
import MITI.bridges.cassandra.Import.objects.Type;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRApacheCassandra.MBI_APACHE_CASSANDRA;
import MITI.sdk.MIRDate;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.AbstractTableMetadata;
import com.datastax.driver.core.ClusteringOrder;
import com.datastax.driver.core.ColumnMetadata;
import com.datastax.driver.core.IndexMetadata;
import com.datastax.driver.core.KeyspaceMetadata;
import com.datastax.driver.core.MaterializedViewMetadata;
import com.datastax.driver.core.Metadata;
import com.datastax.driver.core.TableMetadata;
import com.datastax.driver.core.VersionNumber;
import com.datastax.driver.core.exceptions.DriverException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the keyspaces (as schemas), tables, columns, primary keys and indexes of a Cassandra
 * cluster through the DataStax Java driver's schema metadata into the lists the ModelProcessor
 * makes a model of. The clustering columns of a table are its clustered index "CLUSTERING", in
 * their clustering order.
 */
public class DatabaseImporter {
    /** The keyspaces of Cassandra itself, left out when no keyspace is named. */
    private static final List<String> SYSTEM_KEYSPACES = Arrays.asList("system", "system_auth", "system_distributed", "system_schema",
        "system_traces", "system_views", "system_virtual_schema");

    private final String host;
    private final int port;
    private final String user;
    private final String password;
    /**
     * Empty means no keyspace was named, which load reads as every keyspace except Cassandra's
     * own.
     */
    private final List<String> keyspaces = new ArrayList<String>();
    private final String table;
    private final boolean importIndexes;

    /**
     * These are set by load. Until then the name is "" and the versions 0, and the versions stay 0
     * when the host reports no version.
     */
    private String dbName = "";
    private int majorVersion = 0;
    private int minorVersion = 0;
    private int releaseVersion = 0;
    private MIRDataTypeConverter typeConverter = null;

    /**
     * Filled by load and loadTable, and handed out by the getters as the lists themselves. Each
     * call to load appends to them; nothing clears them.
     */
    private final ArrayList<Schema> schemas = new ArrayList<Schema>();
    private final ArrayList<Classifier> classifiers = new ArrayList<Classifier>();
    private final ArrayList<Feature> features = new ArrayList<Feature>();
    private final ArrayList<KeyColumn> primaryKeyColumns = new ArrayList<KeyColumn>();
    private final ArrayList<IndexMember> indexMembers = new ArrayList<IndexMember>();
    private final ArrayList<SqlText> sqlTexts = new ArrayList<SqlText>();

    /**
     * @param keyspaces the keyspaces to import, separated by semicolons; all but Cassandra's own when empty
     * @param table the one table to import; all when empty
     */
    public DatabaseImporter(String host, int port, String user, String password, String keyspaces, String table, boolean importIndexes) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        // keyspaces and table must not be null. Blank pieces are dropped, so " app ; ;Logs" gives
        // [app, Logs].
        for (String keyspace : keyspaces.split(";")) {
            if (!keyspace.trim().isEmpty()) {
                this.keyspaces.add(keyspace.trim());
            }
        }
        this.table = table.trim();
        this.importIndexes = importIndexes;
    }

    /**
     * A cluster the driver has connected to; a server that does not answer, or refuses the login,
     * ends the import.
     */
    private Cluster connect() throws MIRException {
        Cluster cluster = null;
        try {
            // JMX reporting is turned off. Credentials are set only for a nonempty user, so an
            // empty user connects without a login.
            Cluster.Builder builder = Cluster.builder().addContactPoint(host).withPort(port).withoutJMXReporting();
            if (!user.isEmpty()) {
                builder.withCredentials(user, password);
            }
            cluster = builder.build();
            // init makes the driver contact the host now, so an unreachable server or a refused
            // login surfaces here as a DriverException.
            cluster.init();
            MBI_APACHE_CASSANDRA.DBG_CONNECTED.log();
            return cluster;
        } catch (DriverException | IllegalArgumentException e) {
            // build may have succeeded before init failed, so the cluster is closed before the
            // error is rethrown.
            if (cluster != null) {
                cluster.close();
            }
            throw new MIRException(MBI_APACHE_CASSANDRA.MSG_CONNECTION_FAILED.getMessage(host + ":" + port, e.getMessage()), e);
        }
    }

    public boolean test() throws MIRException {
        MBI_APACHE_CASSANDRA.MSG_TEST_EXECUTED.log();
        // try-with-resources closes the cluster on return or error. The result is true when the
        // metadata lists at least one host.
        try (Cluster cluster = connect()) {
            return !cluster.getMetadata().getAllHosts().isEmpty();
        }
    }

    public void load() throws MIRException {
        MBI_APACHE_CASSANDRA.MSG_LOADING_METADATA_FROM_DBMS.log(host + ":" + port);
        try (Cluster cluster = connect()) {
            Metadata metadata = cluster.getMetadata();
            dbName = metadata.getClusterName();
            VersionNumber version = metadata.getAllHosts().iterator().next().getCassandraVersion();
            if (version != null) {
                majorVersion = version.getMajor();
                minorVersion = version.getMinor();
                releaseVersion = version.getPatch();
            }

            MBI_APACHE_CASSANDRA.MSG_LOADING_SCHEMAS.log();
            for (String name : keyspaces) {
                // quoteIfNecessary makes a mixed-case name be looked up exactly as written. A
                // named keyspace that does not exist only draws a warning, not an error.
                if (metadata.getKeyspace(Metadata.quoteIfNecessary(name)) == null) {
                    MBI_APACHE_CASSANDRA.WRN_BAD_USER_SCHEMA_NAME.log(name);
                }
            }
            MBI_APACHE_CASSANDRA.MSG_LOADING_CLASSIFIERS.log();
            for (KeyspaceMetadata keyspace : metadata.getKeyspaces()) {
                // With no names, Cassandra's own keyspaces are skipped; with names, only an exact
                // match is kept. For example, keyspaces [] skips "system_auth", and keyspaces
                // [app] keeps app alone.
                if (keyspaces.isEmpty() ? SYSTEM_KEYSPACES.contains(keyspace.getName()) : !keyspaces.contains(keyspace.getName())) {
                    continue;
                }
                Schema schema = new Schema(keyspace.getName());
                // The replication map is stored as its Java map text, in the form {key=value,
                // ...}.
                schema.addUDP("replication", String.valueOf(keyspace.getReplication()));
                schemas.add(schema);
                for (TableMetadata tableMetadata : keyspace.getTables()) {
                    // The table filter applies in every selected keyspace, so a name present in
                    // two keyspaces is loaded twice.
                    if (table.isEmpty() || table.equals(tableMetadata.getName())) {
                        loadTable(keyspace.getName(), tableMetadata, Classifier.ClassifierType.TABLE);
                    }
                }
                for (MaterializedViewMetadata view : keyspace.getMaterializedViews()) {
                    if (table.isEmpty() || table.equals(view.getName())) {
                        loadTable(keyspace.getName(), view, Classifier.ClassifierType.MATERIALIZED_VIEW);
                        sqlTexts.add(new SqlText(keyspace.getName(), view.getName(), SqlText.ObjectType.VIEW, view.asCQLQuery()));
                    }
                }
            }
            // Reached when no keyspace passed the filter. The import goes on with empty lists.
            if (schemas.isEmpty()) {
                MBI_APACHE_CASSANDRA.WRN_NO_AVAILABLE_SCHEMES.log();
            }
        } catch (DriverException e) {
            throw new MIRException(MBI_APACHE_CASSANDRA.MSG_CONNECTION_FAILED.getMessage(host + ":" + port, e.getMessage()), e);
        }
    }

    /**
     * A table or materialized view: its columns in the table's order (partition key, clustering
     * columns, then the others), its primary key, and its indexes when they are imported.
     */
    private void loadTable(String keyspace, AbstractTableMetadata tableMetadata, Classifier.ClassifierType type) {
        String name = tableMetadata.getName();
        Classifier classifier = new Classifier(keyspace, name);
        classifier.setType(type);
        classifier.setComment(tableMetadata.getOptions().getComment());
        classifiers.add(classifier);

        // Positions count from 1, in the order getColumns gives.
        int position = 0;
        for (ColumnMetadata column : tableMetadata.getColumns()) {
            Feature feature = new Feature(keyspace, name, column.getName());
            String typeName = column.getType().toString();
            feature.setType(new Type(typeName, typeName));
            feature.setPosition(++position);
            // For example, with PRIMARY KEY ((a, b), c), a static column s and a column v: a, b
            // and c are not nullable and get the kinds partition_key, partition_key and
            // clustering. s is static and v is regular, and both are nullable.
            feature.setNullable(!tableMetadata.getPrimaryKey().contains(column));
            feature.addUDP("kind", tableMetadata.getPartitionKey().contains(column) ? "partition_key"
                : tableMetadata.getClusteringColumns().contains(column) ? "clustering" : column.isStatic() ? "static" : "regular");
            features.add(feature);
        }
        for (ColumnMetadata column : tableMetadata.getPrimaryKey()) {
            // The key is named after the table plus "_pk", such as users_pk, with one member per
            // key column in key order.
            primaryKeyColumns.add(new KeyColumn(keyspace, name, name + "_pk", column.getName()));
        }

        // Without the import-indexes option no index members are made, not even the clustering
        // ones. With it, each secondary index target loses one wrapping call, so keys(m) becomes m
        // while a plain v stays v.
        if (importIndexes) {
            MBI_APACHE_CASSANDRA.MSG_LOADING_INDEXES.log();
            // order is the 1-based member position and, minus 1, the index into
            // getClusteringOrder, which lines up with getClusteringColumns. For example,
            // CLUSTERING ORDER BY (c DESC) gives member c at position 1, not ascending.
            short order = 1;
            for (ColumnMetadata column : tableMetadata.getClusteringColumns()) {
                IndexMember member = new IndexMember(keyspace, name, "CLUSTERING", column.getName());
                member.setPosition(order);
                member.setClustered(true);
                member.setAscending(tableMetadata.getClusteringOrder().get(order - 1) == ClusteringOrder.ASC);
                indexMembers.add(member);
                order++;
            }
            // a materialized view has no secondary index
            for (IndexMetadata index : tableMetadata instanceof TableMetadata ? ((TableMetadata) tableMetadata).getIndexes() : new ArrayList<IndexMetadata>()) {
                // The target is the column, or keys(column), values(column), entries(column) or
                // full(column) for a collection.
                indexMembers.add(new IndexMember(keyspace, name, index.getName(), index.getTarget().replaceAll("^\\w+\\((.*)\\)$", "$1")));
            }
        }
    }

    /** Cassandra's names are stored as they were written quoted, in any case. */
    boolean isCaseSensitive() {
        return true;
    }

    public MIRDataTypeConverter getTypeConverter() {
        // Built on the first call and cached, so calling it before load fixes the converter at
        // version 0.0.0.
        if (typeConverter == null) {
            typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion("CASSANDRA", majorVersion, minorVersion, releaseVersion));
        }
        return typeConverter;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getSystemReleaseVersion() {
        return releaseVersion;
    }

    /**
     * These return fixed values; load never sets a description, dates or a domain.
     */
    public String getDescription() {
        return "";
    }

    public MIRDate getCreationDate() {
        return null;
    }

    public MIRDate getModificationDate() {
        return null;
    }

    public String getDomainName() {
        return "";
    }

    /**
     * This is the host as given in the options. The cluster name read by load is in getDbName.
     */
    public String getHostName() {
        return host;
    }

    public String getDbName() {
        return dbName;
    }

    /**
     * Returns the list itself, so changes the caller makes show in this importer.
     */
    public ArrayList<Schema> getSchemas() {
        return schemas;
    }

    public ArrayList<Classifier> getClassifiers() {
        return classifiers;
    }

    public ArrayList<Feature> getFeatures() {
        return features;
    }

    public ArrayList<KeyColumn> getPrimaryKeyColumns() {
        return primaryKeyColumns;
    }

    public ArrayList<IndexMember> getIndexMembers() {
        return indexMembers;
    }

    public ArrayList<SqlText> getSqlTexts() {
        return sqlTexts;
    }
}
