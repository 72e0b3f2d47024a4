/*
 * Imports Hive metastore metadata over JDBC by running HiveQL commands and turning their text
 * output into schemas, classifiers, features, index members and view SQL text. Of the overridden
 * steps, loadProperties parses the connection string, loadSchemas lists databases from SHOW
 * DATABASES, and initSchema fills each one from DESC DATABASE EXTENDED. loadClassifiers first
 * collects table names into the shared tables list, then describes each table, either on the
 * calling connection or through worker tasks that each open their own connection and drain the
 * list. describeTable parses DESCRIBE FORMATTED rows into named sections, which initClassifier,
 * processColumns and initViewSqlText then read. When an export folder is set, HiveQLUnloader
 * appends SHOW CREATE TABLE output to per-schema files, and finish packs them into a zip with a
 * replay script.
 */
package MITI.bridges.hive.Import.metadata;

import MITI.MIRException;
import MITI.bridges.hive.Import.DatabaseImporter;
import MITI.bridges.hive.Import.HiveImportOptions;
import MITI.bridges.hive.Import.ImportBridge;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.messages.MIRApacheHive.MBI_APACHE_HIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;

public class HiveDatabaseImporter extends DatabaseImporter {
    /**
     * Reported as the database name by loadProperties, whatever database the connection string
     * names.
     */
    private static final String DEAFULT_MODEL_NAME = "Hive Metastore";

    /**
     * Row labels matched against the first column of DESCRIBE FORMATTED rows. searchProperty
     * compares with startsWith, so the original-text label without a colon also matches a row
     * label that carries one.
     */
    private static final String VIEW_ORIGINALTEXT_PROPERTY = "View Original Text";
    private static final String VIEW_EXPANDEDTEXT_PROPERTY = "View Expanded Text:";
    private static final String TABLE_TYPE_PROPERTY = "Table Type:";
    private static final String TABLE_OWNER_PROPERTY = "Owner:";
    private static final String TABLE_CREATE_TIME_PROPERTY = "CreateTime:";

    private static final String TABLE_SERDELIB_PROPERTY = "SerDe Library:";
    private static final String TABLE_INPUTFORMAT_PROPERTY = "InputFormat:";
    private static final String TABLE_OUTPUTFORMAT_PROPERTY = "OutputFormat:";
    private static final String TABLE_LOCATION_PROPERTY = "Location:";

    /**
     * Rows with these labels open key/value groups. The group's entries have an empty first column
     * and are stored inside the current '#' section rather than opening a section of their own.
     */
    private static final String TABLE_PARAMETERS_GROUP = "Table Parameters:";
    private static final String STORAGE_DESC_PARAMS_GROUP = "Storage Desc Params:";

    /**
     * Section headers. Any trimmed first-column value starting with '#' opens a section, and these
     * exact strings are the map keys that getFormattedBuckets stores the sections under.
     */
    private static final String TABLE_DETAILED_PROPERTY = "# Detailed Table Information";
    private static final String TABLE_STORAGE_PROPERTY = "# Storage Information";
    private static final String VIEW_INFORMATION_PROPERTY = "# View Information";
    private static final String TABLE_COLUMNS_GROUP = "# col_name";
    private static final String TABLE_PARTITION_GROUP = "# Partition Information";

    /**
     * Values of the Table Type row that initClassifier maps to classifier types. Any other value
     * makes the table UNKNOWN, and describeTable then skips it.
     */
    private static final String MANAGED_TABLE = "MANAGED_TABLE";
    private static final String EXTERNAL_TABLE = "EXTERNAL_TABLE";
    private static final String VIRTUAL_VIEW = "VIRTUAL_VIEW";

    /**
     * Set from the one-table filter option on each schema pass of loadClassifiers; it is true
     * whenever that filter string is non-empty.
     */
    private boolean useTableFilter = false;

    /**
     * Shared by every worker thread. Its schema set is synchronized, and its per-schema file
     * writes lock on the unloader itself.
     */
    HiveQLUnloader ddlExporter = new HiveQLUnloader();

    @Override
    protected boolean isSingleThreaded() {
        return true;
    }

    @Override
    protected boolean isCaseSensitive() {
        return false;
    }

    HiveDatabaseImporter(HiveImportOptions options) throws MIRException {
        super(options);
    }

    @Override
    protected void loadProperties(Connection connection) throws MIRException {
        vendorName = "Apache";
        try {
            productName = connection.getMetaData().getDatabaseProductName();
        } catch (SQLException e) {
            throw new MIRException(e);
        }

        // get hostName
        String connectionString = this.options.getConnectionString();
        int pos = connectionString.indexOf("://");
        if (pos != -1) {
            pos += 3;
            // Each end marker falls back to the string length when absent, so the nested Math.min
            // picks the nearest delimiter. Without a port, '/' or '?' ends the host instead.
            int endPort = connectionString.indexOf(':', pos);
            if (endPort == -1) {
                endPort = connectionString.length();
            }
            int endHost = connectionString.indexOf('/', pos);
            if (endHost == -1) {
                endHost = connectionString.length();
            }
            int endDb = connectionString.indexOf('?', pos);
            if (endDb == -1) {
                endDb = connectionString.length();
            }
            hostName = connectionString.substring(pos, Math.min(endPort, Math.min(endHost, endDb)));
        }

        domainName = this.options.getConnectionString();
        dbName = DEAFULT_MODEL_NAME;
        dbDescription = "";
        dbType = "HIVE";
    }

    /**
     * Runs "set -v" as a probe and logs every configuration variable it returns. It reports
     * success only when driver metadata is available afterwards. A null connection yields false.
     * An SQLException is logged and also yields false rather than being thrown.
     */
    @Override
    protected boolean testConnection(Connection connection) {
        try {
            if (connection != null) {
                BLIB.DBG_DEBUG.log("Test HIVE bridge environment");

                String value = "";

                try (Statement statement = createStatement(connection)) {

                    BLIB.DBG_DEBUG.log("configuration variables:");
                    String sql = "set -v";

                    BLIB.DBG_DEBUG.log(sql);
                    ResultSet resultSet = statement.executeQuery(sql);

                    while (resultSet.next()) {
                        String variable = resultSet.getString(1);
                        BLIB.DBG_DEBUG.log("variable - " + variable);
                    }
                }

                return connection.getMetaData() != null;
            }
        } catch (SQLException e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log("getMetaData", e.getMessage());
        }

        return false;
    }

    /**
     * Each row of SHOW DATABASES becomes one Schema named by its first column. A failure is logged
     * rather than thrown, so schemas read before the error are kept and the import continues with
     * them.
     */
    @Override
    protected void loadSchemas(Connection connection) throws MIRException {
        Statement statement = null;
        ResultSet resultSet = null;
        String sql = "SHOW DATABASES";
        try {
            statement = createStatement(connection);

            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                Schema schema = new Schema(resultSet.getString(1));
                addSchema(schema);
            }

        } catch (Exception e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
        } finally {
            close(resultSet);
            close(statement);
        }
    }

    /**
     * DESC DATABASE EXTENDED is read in one of two column layouts. When the bridge name contains
     * the marker text, column 4 holds the parameters. Otherwise column 4 is the owner name and
     * column 6 the parameters. Errors are logged, and the schema keeps whatever was already set.
     */
    @Override
    protected void initSchema(Connection connection, Schema schema) {
        Statement statement = null;
        ResultSet resultSet = null;
        String sql = "DESC DATABASE EXTENDED " + schema.getName();
        try {
            statement = createStatement(connection);

            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                if (ImportBridge.bridgeName.indexOf("Hortonsworks") != -1) {
                    schema.setComment(resultSet.getString(2));    //String comment
                    schema.addUDP("location", resultSet.getString(3));    //String location
                    schema.addUDP("parameters", resultSet.getString(4));    //String params
                } else {
                    schema.setComment(resultSet.getString(2));    //String comment
                    schema.addUDP("location", resultSet.getString(3));    //String location
                    schema.addUDP("owner_name", resultSet.getString(4));    //String owner_name
                    schema.addUDP("parameters", resultSet.getString(6));    //String params
                }
            }
        } catch (Exception e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());

        } finally {
            close(resultSet);
            close(statement);
        }
    }

    /**
     * Registers each non-empty SerDe jar location with the current session through ADD JAR. Every
     * jar is tried even when an earlier one fails. Error code 1 is reported as a missing remote
     * jar; other errors are only printed, so callers never see a failure from here.
     */
    private void addJarsSerDe(Statement statement, List<String> jars) {
        for (String location : jars) {
            if (!location.isEmpty()) {
                String command = "ADD JAR " + location;
                try {
                    BLIB.DBG_DEBUG.log("Execute " + command);
                    statement.execute(command);
                } catch (SQLException e) {
                    if (e.getErrorCode() == 1) {
                        MBI_APACHE_HIVE.ERR_REMOTE_JAR_NOT_FOUND.log(command);
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Queue of tables to describe. loadClassifiers clears and fills it, and in the parallel path
     * getFirstTableName drains it from the front.
     */
    private List<HiveTable> tables = new ArrayList<>();


    /**
     * Pairs a database name with a table name for one queued description.
     */
    class HiveTable {
        public String schema;
        public String table;

        public HiveTable(String schema, String table) {
            this.schema = schema;
            this.table = table;
        }
    }

    /**
     * Runs in two phases. First, for each schema a fresh statement adds the SerDe jars and runs
     * SHOW TABLES, queuing only names that fully match the filter regex; with sales_.* it keeps
     * sales_2020 but not old_sales_2020, because String.matches needs the whole name to match. A
     * failing schema is logged and the remaining schemas still load. Second, the queued tables are
     * described in parallel or in a loop on this connection, and the DDL unloader is finished once
     * all tables are done.
     */
    @Override
    protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException {

        // Prepare the list of tables
        tables.clear();

        for (Schema schemaObj : schemas) {

            String schema = schemaObj.getName();

            Statement statement = null;
            ResultSet resultSet = null;
            String sql = "";
            try {
                statement = createStatement(connection);

                // load JARs for SerDe
                addJarsSerDe(statement, options.getSerDeJars());

                // use filter if presented
                String filter = options.getOneTableFilter();
                // Reassigned on every schema pass, but it depends only on the options, so it has
                // the same value each time.
                useTableFilter = !filter.isEmpty();

                sql = "SHOW TABLES IN " + schema;
                resultSet = statement.executeQuery(sql);

                while (resultSet.next()) {
                    String table = resultSet.getString(1);
                    BLIB.DBG_DEBUG.log("Found table '" + table + "'");

                    if (useTableFilter) {
                        if (table.matches(filter)) {
                            tables.add(new HiveTable(schema, table));
                        } else {
                            BLIB.DBG_DEBUG.log("Filtered table '" + table + "'");
                        }
                    } else {
                        tables.add(new HiveTable(schema, table));
                    }
                }

                // Closing the result set here and nulling it keeps the finally block from closing
                // it a second time.
                close(resultSet);
                resultSet = null;
            } catch (Exception e) {
                MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
            } finally {
                close(resultSet);
                close(statement);
            }

        }

        BLIB.DBG_DEBUG.log("Loaded " + tables.size() + " tables list from " + schemas.size() + " databases");

        // select thread count
        try {
            int maxThreads = calculateMaxThreads();

            // A count of 0 or 1 takes the loop below, which does nothing when the queue is empty.
            // That loop reads the list without removing entries, unlike the worker path.
            if (maxThreads > 1) {
                runHiveCommandParallel(new DescribeTableProcessor(), maxThreads);
            } else {
                BLIB.DBG_DEBUG.log("Selected single thread environment");
                for (HiveTable table : tables) {
                    describeTable(connection, table.schema, table.table);

                    if (options.isImportIndexes()) {
                        showIndexes(connection, table.schema, table.table);
                    }
                }
            }
            // finish runs after every table has been handled, so all schemas that produced DDL are
            // known when the CREATE DATABASE file is written. An SQLException or IOException from
            // this block is logged under the DESCRIBE label instead of being thrown.
            this.ddlExporter.finish();
        } catch (SQLException | IOException e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log("DESCRIBE TABLE FORMATTED", e.getMessage());
        }
    }

    /**
     * Uses about one worker per ten tables, capped by the configured maximum. With a maximum of 4:
     * 0 tables gives 0, and 25 tables is within 40, so 25/10 gives 2 threads. 5 tables gives 0,
     * which is raised to 1. 100 tables exceeds 40, so the count stays at 4.
     */
    private int calculateMaxThreads() {
        int maxWorkerThreads = options.getMaxWorkerThreads();

        int tablesSize = tables.size();
        if (tablesSize == 0) {
            return 0;
        } else if (tablesSize <= maxWorkerThreads * 10) {
            maxWorkerThreads = tablesSize / 10;
            if (maxWorkerThreads == 0) {
                maxWorkerThreads = 1;
            }
        }
        return maxWorkerThreads;
    }

    /**
     * Writes the HiveQL text of described tables into the export folder, and in finish bundles
     * those files. usedSchemas records every database that produced DDL, so that finish can emit a
     * CREATE DATABASE line for each.
     */
    class HiveQLUnloader {
        final String fileNameExtension = "ddl";
        final String lineSeparator = System.getProperty("line.separator");
        private Set<String> usedSchemas = Collections.synchronizedSet(new HashSet<String>());
        /**
         * Appends the first column of every row returned by sql to schema.table.ddl, after a
         * header line naming the query. The file is opened in append mode, so repeated calls for
         * the same table accumulate. The schema is recorded even when no export folder is set.
         * Write errors are printed, not thrown.
         */
        public void saveHiveQLTextByTable(Statement statement, String sql, String schema, String table) throws SQLException {
            ResultSet resultSet = statement.executeQuery(sql);
            usedSchemas.add(schema);
            StringBuilder script = new StringBuilder(this.lineSeparator + "----------- " + sql + this.lineSeparator);
            while (resultSet.next()) {
                String aux_var = resultSet.getString(1);
                script.append(aux_var + this.lineSeparator);
            }
            String exportFolder = HiveDatabaseImporter.this.options.getHqlExportFolder();
            if (exportFolder != null) {
                File out = new File(exportFolder, schema + "." + table + "." + fileNameExtension);
                if (!out.exists()) {
                }
                try (BufferedWriter writer = new BufferedWriter(new FileWriter(out, true))) {
                    writer.write(script.toString());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Writes all_schemes.ddl with one CREATE DATABASE line per recorded schema, in hash-set
         * order. It then lists every file in the export folder, writes imp.sh with one "hive -f"
         * line per file in sorted order, and stores the files followed by imp.sh in hive_ddl.zip.
         * The listed files and imp.sh are then deleted, leaving the zip. Nothing happens when no
         * export folder is set.
         */
        public void finish() throws FileNotFoundException, IOException {
            String exportFolder = HiveDatabaseImporter.this.options.getHqlExportFolder();
            if (exportFolder != null) {
                StringBuilder script = new StringBuilder();
                for(String schemeName: this.usedSchemas) {
                    script.append("CREATE DATABASE " + schemeName + ";" + this.lineSeparator);
                }
                try {
                    Files.write(
                        Paths.get(exportFolder + "/all_schemes."+ fileNameExtension),
                        script.toString().getBytes(), StandardOpenOption.CREATE);
                } catch(IOException ex) {
                    ex.printStackTrace();
                }
                File sourcedir = new File(HiveDatabaseImporter.this.options.getHqlExportFolder());
                // The folder is listed before the zip stream is opened, so a hive_ddl.zip created
                // by this call is not among the files.
                File [] filesToZip = sourcedir.listFiles();
                // The database-creation file is placed first so that it is replayed before any DDL.
                Arrays.sort(filesToZip, (a, b) -> Boolean.compare(!a.getName().startsWith("all_schemes."), !b.getName().startsWith("all_schemes.")));

                if (filesToZip.length > 0) {
                    File out = new File(sourcedir, "imp.sh");
                    String zipDir = sourcedir.getAbsolutePath()+"/hive_ddl.zip";
                    try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipDir))) {
                        // The script writer is closed before imp.sh is copied into the zip, so the
                        // archived script has every line flushed.
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(out, false))) {
                            for(File fileToZip : filesToZip) {
                                writer.write("hive -f " + fileToZip.getName() +"\n");
                                zos.putNextEntry(new ZipEntry(fileToZip.getName()));
                                Files.copy(fileToZip.toPath(), zos);
                            }
                        }
                        zos.putNextEntry(new ZipEntry(out.getName()));
                        Files.copy(out.toPath(), zos);
                        // Deletion happens inside the zip try block, so the source files stay on
                        // disk if adding any entry throws.
                        for(File fileToZip : filesToZip) {
                            fileToZip.delete();
                        }
                        out.delete();
                    }
                }
            }
        }

        /**
         * Matches any line mentioning a partitioning, clustering, sorting, skew, directory or
         * row-format clause. DOTALL lets .* run across the line separator that is appended to each
         * line before testing.
         */
        Pattern ignorePattern = Pattern.compile(".*(PARTITIONED BY|CLUSTERED BY|SORTED BY|SKEWED BY|STORED AS DIRECTORIES|ROW FORMAT).*", Pattern.DOTALL);

        /**
         * Appends one table's SHOW CREATE TABLE output to schema.ddl, or to views_schema.ddl for
         * views, headed by schema.table and ended by ';'. From the first line matching
         * ignorePattern onward, every line is prefixed with '-- '. For example, a statement with
         * PARTITIONED BY keeps its column list live, while that clause and every line after it
         * become comments. The write is synchronized on the unloader because workers append to the
         * same schema file concurrently.
         */
        public void saveHiveQLTextBySchema(Statement statement, String sql, String schema, String table, Classifier.ClassifierType type) throws SQLException {
            ResultSet resultSet = statement.executeQuery(sql);
            usedSchemas.add(schema);
            String lineSeparator = System.getProperty("line.separator");
            StringBuilder script = new StringBuilder(lineSeparator + "----------- " + schema + "." + table + " -----------" + lineSeparator);
            boolean ignoreNextLine = false;
            while (resultSet.next()) {
                String aux_var = resultSet.getString(1) + lineSeparator;
                // The flag is never reset within a call, so a single match comments out the
                // remainder of that table's text.
                if (ignoreNextLine) {
                    script.append("-- " + aux_var);
                } else {
                    if (testLine(aux_var)) {
                        ignoreNextLine = true;
                        script.append("-- " + aux_var);
                    } else {
                        script.append(aux_var);
                    }
                }
            }
            String hqlText = script.toString() + ";" + lineSeparator;
            String exportFolder = HiveDatabaseImporter.this.options.getHqlExportFolder();
            if (exportFolder != null) {
                String prefix = "";
                if(type == Classifier.ClassifierType.VIEW) {
                    prefix="views_";
                }
                File out = new File(exportFolder, prefix+schema + "." + fileNameExtension);
                try {
                    synchronized (this) {
                        Files.write(
                            Paths.get(out.getPath()),
                            hqlText.getBytes(),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    }
                } catch(IOException ex) {
                    ex.printStackTrace();
                }


            }
        }

        /**
         * Requires the whole line, separator included, to match ignorePattern.
         */
        private boolean testLine(String src) {
            Matcher matcher = ignorePattern.matcher(src);
            return matcher.matches();
        }
    }

    /**
     * Describes one table end to end. The DESCRIBE FORMATTED rows are fully parsed first, because
     * JDBC closes a statement's open result set when the SHOW CREATE TABLE query reuses that
     * statement. UNKNOWN tables are dropped only after their DDL has been exported, and views also
     * get SQL text. Regular columns take positions 1..n and partition columns continue from n+1.
     * When indexes are imported, partition and bucket columns become PARTITION and CLUSTERED index
     * members. SQL errors are logged.
     */
    private void describeTable(Connection connection, String schema, String table) {

        // The table name is wrapped in backticks and the schema is not; the later SHOW CREATE
        // TABLE quotes neither.
        String sql = "DESCRIBE FORMATTED " + schema + ".`" + table + "`";
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            statement = createStatement(connection);

            resultSet = statement.executeQuery(sql);
            HashMap<String, List<AbstractBucket>> buckets = getFormattedBuckets(resultSet);

            Classifier classifier = new Classifier(schema, table);
            initClassifier(buckets, classifier);
            if(this.options.getHqlExportFolder() != null) {
                sql = "SHOW CREATE TABLE " + schema + "." + table;
                this.ddlExporter.saveHiveQLTextBySchema(statement, sql, schema, table, classifier.getType());
            }

            if (classifier.getType() == Classifier.ClassifierType.UNKNOWN) {
                BLIB.DBG_DEBUG.log("Ignore unknown table " + table);
                return;
            }
            addClassifier(classifier);

            if (classifier.getType() == Classifier.ClassifierType.VIEW) {
                SqlText sqlText = new SqlText(null, schema, table);
                initViewSqlText(buckets, sqlText);
                addSqlText(sqlText);
            }

            int index = 1;
            List<AbstractBucket> list = buckets.get(TABLE_COLUMNS_GROUP);
            if (list != null) {
                // processColumns returns the next free position; for example, three columns return
                // 4, which the partition columns then continue from.
                index = processColumns(null, classifier.getSchemaName(), classifier.getName(), list);
            } else {
                BLIB.DBG_DEBUG.log("Can't get '" + TABLE_COLUMNS_GROUP + "' for '" + classifier.getName());
            }

            // Add partition fields to the features list
            List<AbstractBucket> partitionList = buckets.get(TABLE_PARTITION_GROUP);
            // PARTITION index positions start at 0 and advance only for plain column entries.
            short idxSeq = 0;
            if (partitionList != null) {
                for (Iterator<AbstractBucket> iterator = partitionList.iterator(); iterator.hasNext(); ) {
                    AbstractBucket bucket = iterator.next();
                    if (bucket instanceof Bucket) {
                        Bucket b = (Bucket) bucket;
                        if (options.isImportIndexes()) {
                            IndexMember indexMember = new IndexMember(schema, table, "PARTITION", ((Bucket) bucket).name);
                            indexMember.setPosition(idxSeq++);
                            indexMember.setUnique(true);
                            indexMember.setClustered(false);
                            indexMember.setAscending(false);
                            addIndexMember(indexMember);
                        }
                        addFeature(createFeature(null, schema, table, index++, b));
                    }
                }
            }

            // Load Clustered by indexes
            List<AbstractBucket> storageList = buckets.get(TABLE_STORAGE_PROPERTY);
            if (storageList != null) {
                for (Iterator<AbstractBucket> iterator = storageList.iterator(); iterator.hasNext(); ) {
                    AbstractBucket bucket = iterator.next();
                    if (bucket instanceof Bucket) {
                        Bucket b = (Bucket) bucket;
                        if (b.name.equals("Bucket Columns:")) {
                            // The first and last characters of the value are dropped and the rest
                            // is split on commas. [id, region] gives "id" and " region", which are
                            // then trimmed. [] leaves one empty string, which isEmpty skips. The
                            // position counter restarts at 0 for the CLUSTERED index.
                            String[] cols = b.type.substring(1, b.type.length() - 1).split(",");
                            if (cols != null) {
                                idxSeq = 0;
                                for (String col : cols) {
                                    col = col.trim();
                                    if (!isEmpty(col) && options.isImportIndexes()) {
                                        IndexMember indexMember = new IndexMember(schema, table, "CLUSTERED", col);
                                        indexMember.setPosition(idxSeq++);
                                        indexMember.setUnique(true);
                                        indexMember.setClustered(true);
                                        indexMember.setAscending(false);
                                        addIndexMember(indexMember);
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (SQLException e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
        } finally {
            close(resultSet);
            resultSet = null;
            close(statement);
        }
    }

    /**
     * Synchronized so that concurrent workers each take a distinct table from the front of the
     * shared list. A null result means the queue is exhausted and the worker should stop.
     */
    synchronized HiveTable getFirstTableName() {
        HiveTable result = null;
        if (tables.size() > 0) {
            result = tables.remove(0);
        }
        return result;
    }

    /**
     * Base for worker tasks. The constructor runs on the thread that creates the task and opens a
     * dedicated connection, so no two tasks share one. A failure to connect or to load the jars is
     * wrapped in MIRException and aborts task creation.
     */
    public abstract class HiveAsyncTask implements Callable<Integer> {

        protected Connection db;

        public HiveAsyncTask() throws MIRException {
            this.db = HiveDatabaseImporter.this.createConnection();
            // SerDe jars belong to the session, so each worker connection loads them as well.
            try (Statement statement = createStatement(this.db)) {
                addJarsSerDe(statement, options.getSerDeJars());
            } catch (Exception e) {
                throw new MIRException(e);
            }
        }

        @Override
        public abstract Integer call() throws Exception;
    }

    public class DescribeTablesTask extends HiveAsyncTask {
        public DescribeTablesTask() throws MIRException {
        }

        @Override
        public Integer call() throws Exception {
            int counter = 0;
            HiveTable table = null;
            do {
                table = getFirstTableName();
                if (table != null) {
                    describeTable(this.db, table.schema, table.table);

                    if (options.isImportIndexes()) {
                        showIndexes(this.db, table.schema, table.table);
                    }
                    ++counter;
                }
            } while (table != null);
            BLIB.DBG_DEBUG.log("Finished " + getThreadName() + " - processed " + counter + " requests.");
            return counter;
        }
    }

    /**
     * Shortens pool thread names for logs: pool-1-thread-3 becomes thread-3. The greedy ^.*thread
     * match consumes up to the last occurrence of "thread" and replaces it with "thread".
     */
    private String getThreadName() {
        return Thread.currentThread().getName().replaceFirst("^.*thread", "thread");
    }

    /**
     * Runs the same draining loop as DescribeTablesTask, but hands each table to processCommand.
     * The finally block closes the task's connection even when processCommand throws, and the
     * exception then surfaces through the Future.
     */
    public abstract class HiveCommandTask extends HiveAsyncTask {
        public HiveCommandTask() throws MIRException {
        }

        @Override
        public Integer call() throws Exception {
            int counter = 0;
            HiveTable table = null;
            try {
                do {
                    table = getFirstTableName();
                    if (table != null) {
                        processCommand(this.db, table);
                        ++counter;
                    }
                } while (table != null);
            } finally {
                this.db.close();
            }
            BLIB.DBG_DEBUG.log("Finished " + getThreadName() + " - processed " + counter + " requests.");
            return counter;
        }

        protected abstract void processCommand(Connection connection, HiveTable table) throws SQLException;
    }

    /**
     * Per-table command used by the parallel path: describe the table, then list its indexes when
     * index import is on.
     */
    class DescribeTableCommand extends HiveCommandTask {
        public DescribeTableCommand() throws MIRException {
        }

        @Override
        protected void processCommand(Connection connection, HiveTable table) throws SQLException {
            describeTable(connection, table.schema, table.table);

            if (options.isImportIndexes()) {
                showIndexes(connection, table.schema, table.table);
            }
        }
    }

    /**
     * Factory that pairs a task type with the entity label used in progress messages.
     * runHiveCommandParallel calls createTask once per thread.
     */
    abstract class HiveCommandProcessor {
        String entityName;

        public HiveCommandProcessor(String entityName) {
            this.entityName = entityName;
        }

        public abstract Callable<Integer> createTask() throws MIRException;

        public String getEntityName() {
            return entityName;
        }
    }

    class DescribeTableProcessor extends HiveCommandProcessor {
        public DescribeTableProcessor() {
            super("tables");
        }

        @Override
        public Callable<Integer> createTask() throws MIRException {
            return new DescribeTableCommand();
        }
    }

    /**
     * Creates maxThreads tasks up front, each opening its own connection, and submits them to a
     * fixed pool of the same size. Every task drains the shared queue, so faster workers simply
     * take more tables. shutdown lets running tasks finish; after 24 hours the pool is stopped and
     * a timeout is raised. Calling get on each future afterwards rethrows the first worker
     * failure, wrapped as MIRException.
     */
    private void runHiveCommandParallel(HiveCommandProcessor tasksProcessor, int maxThreads) throws SQLException, MIRException {

        if (maxThreads > 1) {
            MBI_APACHE_HIVE.MSG_START_PARALLEL_TASK.log(tables.size(), tasksProcessor.getEntityName(), maxThreads);
        } else {
            BLIB.DBG_DEBUG.log("Start to load " + tables.size() + " hive  " + tasksProcessor.getEntityName());
        }

        ExecutorService executor = Executors.newFixedThreadPool(maxThreads);
        List<Future<Integer>> handlers = new ArrayList<>();

        for(int i = 0; i < maxThreads; ++i) {
            handlers.add(executor.submit(tasksProcessor.createTask()));
        }

        try {
            executor.shutdown();
            if (!executor.awaitTermination(24, TimeUnit.HOURS)) {
                executor.shutdownNow();
                throw new MIRException(new TimeoutException());
            }
            for (Future<Integer> handler : handlers) {
                handler.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            throw new MIRException(e);
        }

        // The final count reads all classifiers collected so far, not only those handled by this
        // run.
        BLIB.DBG_DEBUG.log("Loaded " + getClassifiers().size() + " hive " + tasksProcessor.getEntityName());
    }

    /**
     * Logs every section and its entries. Property groups are expanded as name|key|value lines,
     * where the name is null because group entries keep their key in type.
     */
    private void debugBuckets(String title, HashMap<String, List<AbstractBucket>> buckets) {
        BLIB.DBG_DEBUG.log("-------------------=< " + title + " >=-------------------");
        for (Entry<String, List<AbstractBucket>> entry : buckets.entrySet()) {
            BLIB.DBG_DEBUG.log("\tBucket:" + entry.getKey() + " " + entry.getValue());

            List<AbstractBucket> value = entry.getValue();
            for (Iterator<AbstractBucket> iterator = value.iterator(); iterator.hasNext(); ) {
                AbstractBucket bucket = iterator.next();
                if (bucket instanceof Bucket) {
                    Bucket b = (Bucket) bucket;
                    BLIB.DBG_DEBUG.log("\t\t" + b.name + "|" + b.type + "|" + b.comment);
                } else if (bucket instanceof PropertiesBucket) {
                    PropertiesBucket pb = (PropertiesBucket) bucket;
                    BLIB.DBG_DEBUG.log("\t\tGROUP " + pb.getName());
                    List<Bucket> pl = pb.propertiesList;
                    for (Iterator<Bucket> pitr = pl.iterator(); pitr.hasNext(); ) {
                        Bucket prop = pitr.next();
                        BLIB.DBG_DEBUG.log("\t\t\t" + prop.name + "|" + prop.type + "|" + prop.comment);
                    }
                }
            }
        }
    }

    /**
     * Logs each row as numbered, trimmed cells. It advances the cursor to the end, so the same
     * result set cannot be parsed afterwards.
     */
    private void debugTable(String table, ResultSet resultSet) throws SQLException {
        BLIB.DBG_DEBUG.log("-------------------= " + table + " =-------------------");
        ResultSetMetaData metaData = resultSet.getMetaData();
        int count = metaData.getColumnCount();
        int index = 1;
        while (resultSet.next()) {
            String line = "" + (index++) + ".";
            for (int i = 1; i <= count; i++) {
                String value = resultSet.getString(i);
                if (value != null) {
                    value = value.trim();
                }
                line += " " + i + ": [" + value + "]";
            }
            BLIB.DBG_DEBUG.log(">" + line);
        }
    }

    /**
     * Marks the feature non-nullable only for attributeNoNulls. Its one caller in this class
     * passes columnNullable, so imported columns come out nullable.
     */
    private Feature createFeature(String catalogName, String schemaName, String tableName, String name, String comment, String typeName, String typeDisplayName, int size, int scale, int isNullable, int position, String defaultValue) {
        Feature feature = new Feature(schemaName, tableName, name);
        feature.setComment(comment);
        feature.setTypeName(typeName);
        feature.setTypeDisplayName(typeDisplayName);
        feature.setSize(size);
        feature.setScale(scale);
        if (isNullable == DatabaseMetaData.attributeNoNulls) {
            feature.setNullable(false);
        } else {
            feature.setNullable(true);
        }
        feature.setPosition(position);
        feature.setDefaultValue(defaultValue);
        return feature;
    }

    /**
     * Reduces a Hive type to the base name used for the size lookup. array<string> and
     * map<string,int> both give "array", and struct<...> gives "struct". Anything else,
     * decimal(10,2) included, is returned unchanged.
     */
    private String getTypeName(String type) {
        if (type.startsWith("array")) {
            return "array";
        }
        if (type.startsWith("map")) {
            return "array";
        }
        if (type.startsWith("struct")) {
            return "struct";
        }
        return type;
    }

    /**
     * Reads SHOW INDEXES: column 1 is the index name, column 3 a comma-separated column list, and
     * column 4 is stored as the qualifier. Each listed column becomes a non-unique, non-clustered
     * member at positions 0, 1 and so on; for example, "a, b" places a at 0 and b at 1. Any error,
     * including a null column list, is caught and logged.
     */
    private void showIndexes(Connection connection, String schema, String table) throws SQLException {
        String sql = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            statement = createStatement(connection);
            sql = "SHOW INDEXES ON " + table + " FROM " + schema;
            resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                String indexName = resultSet.getString(1).trim();
                String columnNames = resultSet.getString(3);
                String indexQualifier = resultSet.getString(4);

                short idxSeq = 0;
                for (String columnName : columnNames.split(",")) {
                    IndexMember indexMember = new IndexMember(schema, table, indexName, columnName.trim());
                    indexMember.setPosition(idxSeq++);
                    indexMember.setIndexQualifier(indexQualifier);
                    indexMember.setUnique(false);
                    indexMember.setClustered(false);
                    addIndexMember(indexMember);
                }
            }
        } catch (Exception e) {
            MBI_APACHE_HIVE.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
        } finally {
            close(resultSet);
            resultSet = null;
            close(statement);
        }
    }

    /**
     * One DESCRIBE FORMATTED row: name from column 1, type from column 2 and comment from column
     * 3, each trimmed when not null. In property groups the name is null, and type and comment
     * carry the key and the value.
     */
    class Bucket extends AbstractBucket {
        String type;
        String comment;

        public Bucket(String name, String type, String comment) {
            super(name == null ? name : name.trim());
            this.type = type == null ? type : type.trim();
            this.comment = comment == null ? comment : comment.trim();
        }

        @Override
        public String toString() {
            return name + ":" + type + ":" + comment;
        }
    }

    /**
     * Base for section entries. Its name is what searchProperty matches by prefix.
     */
    class AbstractBucket {
        protected String name;

        AbstractBucket(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Key/value group such as Table Parameters. Each entry keeps the key in type and the value in
     * comment.
     */
    class PropertiesBucket extends AbstractBucket {

        private List<Bucket> propertiesList = new ArrayList<>();

        public PropertiesBucket(String name) {
            super(name);
        }

        public void addBucket(String name, String comment) {
            Bucket b = new Bucket(null, name, comment);
            propertiesList.add(b);
        }

        List<Bucket> getPropertiesBucketsList() {
            return propertiesList;
        }

        /**
         * Case-insensitive key lookup that returns the value of the first matching entry, or null
         * when no key matches.
         */
        public String getPropertyValue(String name) {
            String propertyValue = null;
            for (Iterator<Bucket> iterator = propertiesList.iterator(); iterator.hasNext(); ) {
                Bucket bucket = iterator.next();
                if (bucket.type.equalsIgnoreCase(name)) {
                    propertyValue = bucket.comment;
                    break;
                }
            }
            return propertyValue;
        }

        /** This method returns all properties of the current PropertiesBucket except those whose name
         * is contained in the given list
         * @param avoidedPropertiesNames
         * @return
         */
        public ArrayList<Bucket> getAllPropertyValues(ArrayList<String> avoidedPropertiesNames) {
            ArrayList<Bucket> propertyValueList = new ArrayList<>();

            // Excluded keys are compared case-sensitively through List.contains, unlike the
            // case-insensitive lookup in getPropertyValue.
            for (Iterator<Bucket> iterator = propertiesList.iterator(); iterator.hasNext(); ) {
                Bucket bucket = iterator.next();
                if (!avoidedPropertiesNames.contains(bucket.type)) {
                    propertyValueList.add(bucket);
                }
            }
            return propertyValueList;
        }
    }

    boolean isNewBucket(String name) {
        if (name.startsWith("#")) {
            return true;
        }
        return false;
    }

    /**
     * Case-insensitive match against the two group labels; both callers pass a first-column value.
     */
    private boolean isNewPropertiesGroup(String name) {
        if (name.equalsIgnoreCase(TABLE_PARAMETERS_GROUP) || name.equalsIgnoreCase(STORAGE_DESC_PARAMS_GROUP)) {
            return true;
        }
        return false;
    }

    /**
     * Splits DESCRIBE FORMATTED output into a map from '#' header text to that section's entries.
     * The loaders read ahead: each stops at the next header or group label and returns that row as
     * a Bucket. The next pass of the loop uses it as its title without advancing the cursor, and
     * null means the rows ran out. Group rows attach to the section opened most recently. A
     * repeated header replaces the earlier list stored under the same key.
     */
    private HashMap<String, List<AbstractBucket>> getFormattedBuckets(ResultSet resultSet) throws SQLException {
        HashMap<String, List<AbstractBucket>> buckets = new HashMap<>();
        List<AbstractBucket> bucket = null;
        Bucket pb = null;
        // A pending row returned by a loader is handled first, so next() is called only when
        // nothing is pending.
        while (pb != null || resultSet.next()) {
            String title = null;
            if (pb != null) {
                title = pb.name;
            } else {
                title = resultSet.getString(1);
            }
            pb = null;
            if (title != null) {
                title = title.trim();
                if (isNewBucket(title)) {
                    bucket = new ArrayList<>();

                    if (title.startsWith(TABLE_PARTITION_GROUP)) {
                        // The row right after the partition header is skipped before items are
                        // read. If that row is itself a '#' row, such as a column header, it would
                        // otherwise open a new section and replace the list already stored under
                        // that key.
                        resultSet.next();
                    }

                    pb = loadBucketItems(bucket, resultSet);
                    buckets.put(title, bucket);
                } else if (isNewPropertiesGroup(title)) {
                    // Attaches the group to the section most recently opened, so a header must
                    // have come earlier for bucket to be set.
                    pb = loadParametersGroupItems(bucket, resultSet, title);
                }
            }
        }
        return buckets;
    }

    /**
     * Adds rows to one section until a header or group label appears, then returns that row for
     * the caller. Rows empty in all three columns are dropped. Returns null when the result set
     * ends.
     */
    private Bucket loadBucketItems(List<AbstractBucket> bucket, ResultSet resultSet) throws SQLException {
        while (resultSet.next()) {
            String name = resultSet.getString(1);
            String type = resultSet.getString(2);
            String comment = resultSet.getString(3);
            if (isNewBucket(name) || isNewPropertiesGroup(name)) {
                return new Bucket(name, type, comment);
            }
            // Skip the empty rows in the table
            if (isEmptyRow(name, type, comment)) {
                continue;
            }

            bucket.add((new Bucket(name, type, comment)));
        }
        return null;
    }

    private boolean isEmptyRow(String name, String type, String comment) {
        return isEmpty(name) && isEmpty(type) && isEmpty(comment);
    }

    /**
     * Adds the group entry to the section, then collects rows whose first column is null or empty
     * as key (column 2) and value (column 3). For example, the row ("", "comment", "sales data")
     * adds the key comment. The first row with a name ends the group and is returned to the
     * caller.
     */
    private Bucket loadParametersGroupItems(List<AbstractBucket> bucket, ResultSet resultSet, String groupName) throws SQLException {
        PropertiesBucket pb = new PropertiesBucket(groupName);
        bucket.add(pb);
        while (resultSet.next()) {
            String name = resultSet.getString(1);
            String type = resultSet.getString(2);
            String comment = resultSet.getString(3);
            if (name == null || name.isEmpty()) {
                if (isEmptyRow(null, type, comment)) {
                    continue;
                }

                pb.addBucket(type, comment);
            } else {
                return new Bucket(name, type, comment);
            }
        }
        return null;
    }

    /**
     * Reads the Detailed Table Information section. Table Type picks the classifier type, and
     * Owner and CreateTime become UDPs. The Table Parameters group supplies the comment, two date
     * properties and every other parameter as UDPs. Location becomes a UDP, and external tables
     * also use it as the external owner path, with the external name "datafile". Only tables and
     * views read the storage section for SerDe and format UDPs. Missing sections are logged and
     * leave the defaults.
     */
    private void initClassifier(HashMap<String, List<AbstractBucket>> buckets, Classifier classifier) throws SQLException {
        String tableName = classifier.getName();

        List<AbstractBucket> bucket = buckets.get(TABLE_DETAILED_PROPERTY);
        if (bucket != null) {
            String type = extractBucketValue(tableName, bucket, TABLE_TYPE_PROPERTY);
            if (type.equals(EXTERNAL_TABLE)) {
                classifier.setType(Classifier.ClassifierType.EXTERNAL_TABLE);
            } else if (type.equals(MANAGED_TABLE)) {
                classifier.setType(Classifier.ClassifierType.TABLE);
            } else if (type.equals(VIRTUAL_VIEW)) {
                classifier.setType(Classifier.ClassifierType.VIEW);
            } else {
                BLIB.DBG_DEBUG.log("Found unsupported table type '" + type + "'");
                classifier.setType(Classifier.ClassifierType.UNKNOWN);
            }

            classifier.addUDP(TABLE_OWNER_PROPERTY, extractBucketValue(tableName, bucket, TABLE_OWNER_PROPERTY));
            classifier.addUDP(TABLE_CREATE_TIME_PROPERTY, extractBucketValue(tableName, bucket, TABLE_CREATE_TIME_PROPERTY));
            AbstractBucket ab = searchProperty(bucket, TABLE_PARAMETERS_GROUP);
            if (ab != null && ab instanceof PropertiesBucket) {
                PropertiesBucket pb = (PropertiesBucket) ab;
                String aux = pb.getPropertyValue("comment");
                if (aux != null) {
                    classifier.setComment(aux);
                }

                initDateProperty(classifier, pb, "last_modified_time");
                initDateProperty(classifier, pb, "transient_lastDdlTime");

                /* All propertyValues except "comment","last_modified_time","transient_lastDdlTime" */
                ArrayList<Bucket> otherProperties = pb.getAllPropertyValues(new ArrayList<>(Arrays.asList("comment",
                    "last_modified_time",
                    "transient_lastDdlTime")));
                // Each remaining parameter is added as a UDP named by its key.
                for (Bucket prop : otherProperties) {
                    classifier.addUDP(prop.type, prop.comment);
                }
            } else {
                BLIB.DBG_DEBUG.log("Can't get '" + TABLE_PARAMETERS_GROUP + "' for '" + classifier.getName() + "'");
            }

            AbstractBucket pb = searchProperty(bucket, TABLE_LOCATION_PROPERTY);
            if (pb != null && pb instanceof Bucket) {
                classifier.addUDP(TABLE_LOCATION_PROPERTY, ((Bucket) pb).type);
            } else {
                BLIB.DBG_DEBUG.log("Can't get '" + TABLE_TYPE_PROPERTY + "' for '" + classifier.getName() + "'");
            }
            if (type.equals(EXTERNAL_TABLE)) {
                classifier.setExternalOwnerPath(classifier.getPropertyValue(TABLE_LOCATION_PROPERTY));
                classifier.setExternalName("datafile");
            }
        } else {
            BLIB.DBG_DEBUG.log("Can't get '" + TABLE_DETAILED_PROPERTY + "' for '" + classifier.getName() + "'");
        }

        if (classifier.getType() == Classifier.ClassifierType.TABLE || classifier.getType() == Classifier.ClassifierType.VIEW) {
            bucket = buckets.get(TABLE_STORAGE_PROPERTY);
            if (bucket != null) {
                classifier.addUDP(TABLE_SERDELIB_PROPERTY, extractBucketValue(tableName, bucket, TABLE_SERDELIB_PROPERTY));
                classifier.addUDP(TABLE_INPUTFORMAT_PROPERTY, extractBucketValue(tableName, bucket, TABLE_INPUTFORMAT_PROPERTY));
                classifier.addUDP(TABLE_OUTPUTFORMAT_PROPERTY, extractBucketValue(tableName, bucket, TABLE_OUTPUTFORMAT_PROPERTY));
            } else {
                BLIB.DBG_DEBUG.log("Can't get '" + TABLE_STORAGE_PROPERTY + "' for '" + classifier.getName() + "'");
            }
        }
    }

    /**
     * Default sizes keyed by the base names from getTypeName. Parameterized names such as
     * decimal(10,2) or varchar(20) are not found and fall back to -1.
     */
    private static Map<String, Integer> defaultLength;
    static {
        defaultLength = new HashMap<>();        // by default is -1
        defaultLength.put("tinyint", 3);
        defaultLength.put("smallint", 5);
        defaultLength.put("int", 10);
        defaultLength.put("bigint", 19);
        defaultLength.put("boolean", 1);
        defaultLength.put("float", 7);
        defaultLength.put("double", 15);
        defaultLength.put("string", -1);
        defaultLength.put("binary", -1);
        defaultLength.put("timestamp", 30);
        defaultLength.put("decimal", 11);
    }

    /**
     * Adds one feature per plain entry, with positions starting at 1; group entries are skipped
     * without using a position. Returns the next position: three columns give 4, an empty list
     * gives 1.
     */
    private int processColumns(String catalog, String schema, String table, List<AbstractBucket> list) {
        int index = 1;
        for (Iterator<AbstractBucket> iterator = list.iterator(); iterator.hasNext(); ) {
            AbstractBucket bucket = iterator.next();
            if (bucket instanceof Bucket) {
                addFeature(createFeature(catalog, schema, table, index++, (Bucket) bucket));
            }
        }
        return index;
    }

    /**
     * Maps one column row to a Feature. For int the size is 10; for array<int> the base name array
     * has no entry, so the size is -1. The scale is always 0, the default value is empty, and the
     * row comment becomes the feature comment.
     */
    private Feature createFeature(String catalogName, String schemaName, String tableName, int index, Bucket bucket) {
        String name = bucket.name;
        String typeDisplayName = bucket.type;
        String typeName = getTypeName(typeDisplayName);
        Integer size = defaultLength.get(typeName);
        if (size == null || size.intValue() == Integer.MAX_VALUE) {
            size = -1;
        }
        int scale = 0;
        int nullable = DatabaseMetaData.columnNullable;
        String defaultValue = "";
        Feature feature = createFeature(catalogName, schemaName, tableName, name, bucket.comment, typeName, typeDisplayName, size.intValue(),
                scale, nullable, index, defaultValue);
        return feature;
    }

    /**
     * Converts an integer parameter value into MIRDate text and stores it as a UDP. An absent key
     * adds nothing. A value that does not parse as an int, such as "abc" or a number beyond int
     * range, is stored unchanged and logged.
     */
    private void initDateProperty(Classifier classifier, PropertiesBucket pb, String propertyName) {
        String propertyValue = "";
        try {
            propertyValue = pb.getPropertyValue(propertyName);
            if (propertyValue != null) {
                classifier.addUDP(propertyName, new MIRDate(Integer.parseInt(propertyValue)).toString());
            }
        } catch (NumberFormatException e) {
            classifier.addUDP(propertyName, propertyValue);
            BLIB.DBG_DEBUG.log("The '" + propertyValue + "' could not be converted to MIRDate");
        }
    }

    /**
     * Returns the type column of the first entry whose label starts with name, trimmed. Returns
     * null when the label is missing or the match is a property group.
     */
    private String extractBucketValue(String tableName, List<AbstractBucket> bucket, String name) {
        AbstractBucket pb = searchProperty(bucket, name);
        if (pb != null && pb instanceof Bucket) {
            String result = ((Bucket) pb).type;
            return result == null ? result : result.trim();
        } else {
            BLIB.DBG_DEBUG.log("Can't get '" + name + "' for '" + tableName + "'");
        }
        return null;
    }

    /**
     * Prefix match where the first entry wins, so the order of entries within a section decides
     * ties.
     */
    private AbstractBucket searchProperty(List<AbstractBucket> bucket, String name) {
        for (Iterator<AbstractBucket> iterator = bucket.iterator(); iterator.hasNext();) {
            AbstractBucket pb = iterator.next();
            if (pb.getName().startsWith(name)) {
                return pb;
            }
        }
        return null;
    }

    /**
     * The view's label row supplies the start of the text in its second column. The names of the
     * following entries are appended one space apart until the View Expanded Text row. For
     * example, rows "View Original Text: | select a", "from t" and "View Expanded Text:" give
     * "select a from t". Without the section, the text and the object type stay unset.
     */
    private void initViewSqlText(HashMap<String, List<AbstractBucket>> buckets, SqlText sqlText) {
        String value = null;
        List<AbstractBucket> bucket = buckets.get(VIEW_INFORMATION_PROPERTY);
        if (bucket != null) {
            value = extractBucketValue(sqlText.getObjectName(), bucket, VIEW_ORIGINALTEXT_PROPERTY);
            if (value != null) {
                AbstractBucket pb = searchProperty(bucket, VIEW_ORIGINALTEXT_PROPERTY);
                for (int nextId = bucket.indexOf(pb) + 1; nextId < bucket.size(); ++nextId) {
                    pb = bucket.get(nextId);

                    if (pb != null) {

                        // Stop parsing text and quit the loop
                        if(pb.getName().equalsIgnoreCase(VIEW_EXPANDEDTEXT_PROPERTY)){
                            break;
                        }

                        value += ' ' + pb.getName();
                    }
                }
            }
            if (value != null) {
                sqlText.setSqlText(value);
            }
            sqlText.setObjectType(SqlText.ObjectType.VIEW);
        } else {
            BLIB.DBG_DEBUG.log("Can't get '" + VIEW_INFORMATION_PROPERTY + "' for '" + sqlText.getObjectName() + "'");
        }
    }

    private boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * No time query is run; both dates get the default date.
     */
    @Override
    protected void loadTimeProperties(Connection connection, Collection<Schema> schemas) throws MIRException {
        this.creationDate = getDefaultDate();
        this.modificationDate = getDefaultDate();
    }

    /**
     * Debug-only Kerberos probe. It loads the Hive JDBC driver, logs in from the keytab, and opens
     * and immediately closes one connection as that user, printing progress and any failure to
     * standard error. Login or connection errors are caught here; a missing driver class goes back
     * to createConnection, which only prints it.
     */
    private void mitiConnection(final String userName, String keyTab, final String connectString) throws ClassNotFoundException {
        System.err.println("loading driver");
        Class.forName("org.apache.hive.jdbc.HiveDriver");

        Configuration conf = new Configuration();
        // UserGroupInformation.setConfiguration is process-wide, so Kerberos authentication then
        // applies to every later login in this process.
        SecurityUtil.setAuthenticationMethod(UserGroupInformation.AuthenticationMethod.KERBEROS, conf);
        UserGroupInformation.setConfiguration(conf);

        try {
            System.err.println("keytab login userName=" + userName+ "; keytab="+keyTab+ ";");
            UserGroupInformation.loginUserFromKeytabAndReturnUGI(userName, keyTab).doAs(new PrivilegedExceptionAction<Connection>() {

                @Override public Connection run() throws Exception {

                    Connection connection = DriverManager.getConnection(connectString);
                    System.err.println("got connection");

                    return connection;
                }
            }).close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty keytab this falls back to the superclass connection. Otherwise it enables
     * Kerberos and logs in from the keytab on every call, so each worker task performs its own
     * login. With a proxy user, the connection is opened through createProxyUser so the session
     * runs as that user. Otherwise it is opened as the keytab user. IOException and
     * InterruptedException are wrapped in MIRException.
     */
    @Override
    protected Connection createConnection() throws MIRException {
        String connectString = this.options.getConnectionString();
        String keyTab = this.options.getKeytabFile();
        String userName = this.options.getKerberosUser();
        String proxyUserName = this.options.getKerberosProxyUser();

        if(this.options.debugIsON) {
            try {
                mitiConnection(userName, keyTab, connectString);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        BLIB.DBG_DEBUG.log("Connecting to '" + connectString + "'");
        // Only an empty keytab path skips the Kerberos branch.
        if (!keyTab.isEmpty()) {
            BLIB.DBG_DEBUG.log("Loading keytab file '" + keyTab + "'");
            Configuration conf = new Configuration();
            SecurityUtil.setAuthenticationMethod(UserGroupInformation.AuthenticationMethod.KERBEROS, conf);
            UserGroupInformation.setConfiguration(conf);

            try {
                BLIB.DBG_DEBUG.log("Login from keytab file '" + keyTab + "' with user '" + userName + "'");
                if(proxyUserName != null && !proxyUserName.isEmpty()) {
                    BLIB.DBG_DEBUG.log("Use proxy user '" + proxyUserName + "'");
                    UserGroupInformation superUser = UserGroupInformation.loginUserFromKeytabAndReturnUGI(userName, keyTab);

                    if(!proxyUserName.isEmpty()) {
                        UserGroupInformation ugi = UserGroupInformation.createProxyUser(proxyUserName, superUser);

                        Connection connection = ugi.doAs(new PrivilegedExceptionAction<Connection>() {
                            public Connection run() throws Exception {
                                BLIB.DBG_DEBUG.log("Kerberos: Getting new proxy connection");
                                return DriverManager.getConnection(connectString);
                            }
                        }
                        );
                        return connection;
                    }
                    return null;
                } else {
                    {
                        BLIB.DBG_DEBUG.log("Login from keytab file '" + keyTab + "' with user '" + userName + "'");
                        return UserGroupInformation.loginUserFromKeytabAndReturnUGI(userName, keyTab).doAs(new PrivilegedExceptionAction<Connection>() {
                            public Connection run() throws Exception {
                                BLIB.DBG_DEBUG.log("Kerberos: Getting new connection");
                                return DriverManager.getConnection(connectString);
                            }
                        }
                        );
                    }
                }
            } catch (IOException | InterruptedException e) {
                throw new MIRException(e.getMessage(), e);
            }
        }
        return super.createConnection();
    }
}
