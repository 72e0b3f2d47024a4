/*
 * Reads relational metadata through standard JDBC DatabaseMetaData calls and turns the rows into
 * model objects. These are schemas, tables and views, columns, primary and foreign keys, index
 * members, procedures and their arguments, synonyms and SQL text, each handed to the base
 * importer's add methods. loadProperties sets productName, and getSystemType and isCaseSensitive
 * read it, so it must run first. Index members and the per-table key loads iterate the classifiers
 * already added, so they depend on loadClassifiers having run. Synonyms and SQL text come from
 * query templates in the options rather than from DatabaseMetaData. A missing optional driver
 * feature is mostly logged, while other SQLExceptions are mostly wrapped in MIRException.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class JdbcDatabaseImporter extends DatabaseImporter {
    /**
     * Lookup from the product name reported by the driver to the store identifier that
     * getSystemType returns; filled once in the static block.
     */
    private static final HashMap<String, String> productsToStores = new HashMap<String, String>();
    protected static final String TABLE = "TABLE";
    protected static final String VIEW = "VIEW";
    protected static final String MATERIALIZED_VIEW = "MATERIALIZED VIEW";
    /**
     * Table types passed to getTables, so only tables and views are requested by
     * loadClassifiersSubset.
     */
    private static String[] CLASSIFIER_TYPES = new String[]{ TABLE, VIEW };
    /**
     * Connection-string prefixes that extractHost strips before searching for the host; the first
     * matching prefix wins, and a string matching none yields an empty host.
     */
    static String[] prefixes = new String[] {"jdbc:oracle:thin:@", "jdbc:teradata://", "jdbc:as400://",
        "jdbc:db2://", "jdbc:sqlserver://", "jdbc:sybase:Tds:", "jdbc:netezza://","jdbc:mysql://",
                "jdbc:postgresql://"};

    static {
        // Keys must equal getDatabaseProductName exactly, including case and spacing; several keys
        // share one store value, so the mapping cannot be reversed.
        productsToStores.put("ACCESS", "ACCESS");
        productsToStores.put("Adaptive Server Enterprise", "SYBASE AS ENTERPRISE");
        productsToStores.put("DB2/390", "DB2/390");
        productsToStores.put("DB2/6000", "DB2/6000");
        productsToStores.put("DB2/CS", "DB2/CS");
        productsToStores.put("DB2/NT", "DB2/UDB");
        productsToStores.put("DB2/NT64", "DB2/UDB");
        productsToStores.put("DB2/MVS", "DB2/MVS");
        productsToStores.put("DB2 for DB2 for z/OS VUE", "DB2/ZOS");
        productsToStores.put("DB2/LINUXX8664", "DB2/MVS");
        productsToStores.put("Microsoft SQL Server","MICROSOFT SQL SERVER");
        productsToStores.put("Netezza NPS", "NETEZZA");
        productsToStores.put("Oracle", "ORACLE");
        productsToStores.put("PostgreSQL", "POSTGRESQL");
        productsToStores.put("Greenplum", "POSTGRESQL");
        productsToStores.put("Teradata", "TERADATA");
        productsToStores.put("MySQL", "MYSQL");

    }

    protected JdbcDatabaseImporter(ImportOptions options) throws MIRException {
        super(options);
    }

    /**
     * Reports true unconditionally, independent of driver or options.
     */
    protected boolean isSingleThreaded() {
        return true;
    }

    /**
     * Decides identifier case sensitivity from the system type first, then from the case option;
     * it depends on productName, so loadProperties must already have run.
     */
    protected boolean isCaseSensitive() {
        // For this store type the answer is true whatever the option says.
        if (getSystemType().equals("NETEZZA"))
            return true;
        // In Auto mode the answer follows the driver's stored-case flags, e.g. a database storing
        // mixed-case identifiers, quoted or not, is treated as case-sensitive.
        switch (((JdbcImportOptions)options).isCaseSensitive()) {
            case Auto: return getStoresMixedCase() || getStoresMixedCaseQuoted();
            case CaseSensitive : return true;
            case CaseInsensitive : return false;
        }

        // Reached for any option value without a case above.
        return false;
    }

    /**
     * Fills the database-level properties from the connection and options; the product name drives
     * getSystemType, and a failure reading it aborts with MIRException.
     */
    protected void loadProperties(Connection conn) throws MIRException {
        vendorName = "Oracle Corporation";
        try {
            productName = conn.getMetaData().getDatabaseProductName();
        } catch (SQLException e) {
            throw new MIRException(e);
        }
        // The host is parsed from the connection string only, without asking the driver.
        hostName = extractHost(options.getConnectionString());
        domainName = options.getConnectionString();
        dbName = "";
        dbDescription = "";
        dbType = "JDBC";
        // An explicit catalog option is pushed to the connection so later metadata calls work in
        // it; failing to switch is fatal.
        String catalog = ((JdbcImportOptions)options).getCatalog();
        if (catalog!=null) {
            try {
                conn.setCatalog(catalog);
            } catch (SQLException e) {
                throw new MIRException(e);
            }
            dbName = catalog;
        } else {
            try {
                // Any failure here is ignored and dbName stays empty; a driver that returns null
                // sets dbName to null.
                dbName = conn.getCatalog();
            } catch (Exception e) {
            }
        }
    }

    // Analyze the connection string to extract the host
    private String extractHost(String connectionString) {
        // Example: after a prefix is stripped, "hostA:5000/db" has ':' before '/', giving "hostA";
        // "hostA/db" gives "hostA"; "hostA" with neither separator gives "".
        String host = "";
        String login_machine_instance = null;
        // Prefixes are tried in array order and the loop stops at the first match.
        for (String prefix : prefixes) {
           if (connectionString.startsWith(prefix)) {
                login_machine_instance = connectionString.substring(prefix.length());
                break;
           }
        }
        // With no matching prefix the host stays empty.
        if (login_machine_instance != null ) {
            int pos1 = login_machine_instance.indexOf("/");
            if (pos1 == -1) {
               int pos2 = login_machine_instance.indexOf(":");
               if (pos2 == -1) host = "";
               else
                    host = login_machine_instance.substring(0,pos2);
            } else {
                 int pos2 = login_machine_instance.indexOf(":");
                 if (pos2 == -1) host = login_machine_instance.substring(0,pos1);
                 else {
                    // Whichever separator comes first ends the host, e.g. "hostA/db:x" cuts at
                    // '/', giving "hostA".
                    if (pos2 < pos1)
                          host = login_machine_instance.substring(0,pos2);
                     else
                         host = login_machine_instance.substring(0,pos1);
                 }
            }
        }
        return host;
    }


    /**
     * Counts a connection as usable when metadata can be obtained; a null connection or an
     * SQLException gives false rather than an exception.
     */
    protected boolean testConnection(Connection conn) {
        DatabaseMetaData meta = null;
        try {
            if(conn != null)
                meta = conn.getMetaData();
        } catch (SQLException e) {
        }

        return meta != null;
    }

    /**
     * Adds every TABLE_CAT value from getCatalogs in driver order; any SQLException aborts with
     * MIRException and the result set is closed either way.
     */
    protected void loadCatalogs(Connection conn) throws MIRException {
        ResultSet rs =null;
        try {
            rs =conn.getMetaData().getCatalogs();
            while (rs.next()) {
                addCatalog(rs.getString("TABLE_CAT"));
            }

        } catch (SQLException e) {
            throw new MIRException(e);
        } finally {
            close(rs);
        }
    }

    /**
     * Collects schema names from getSchemas and then keeps those the schema filter prints. The
     * catalog of each schema from this path is null.
     */
    protected void loadSchemas(Connection conn) throws MIRException {
        List<Schema> allSchemas = new ArrayList<Schema>();
        ResultSet rs =null;
        try {
            try
            {
                rs =conn.getMetaData().getSchemas();
                // The do/while reads the first row already fetched by rs.next() before advancing.
                if (rs.next()) {
                    do {
                        String catalog = null;
                        String tableSchema = rs.getString(1);
                        allSchemas.add(new Schema(catalog, tableSchema));
                    } while (rs.next());
                } else {
                    // A driver that returns no schemas still yields one placeholder schema with an
                    // empty name, so the later per-schema loads run once.
                    allSchemas.add(new Schema(null, ""));
                }
            }
            catch (Exception ex) {
                // Any exception from getSchemas, SQLException included, switches to deriving
                // schemas from the table list.
                BLIB.DBG_DEBUG.log("The JDBC driver doesn't support 'getSchemas' method. Loading all tables schemes.");
                allSchemas = getSchemasFromTablesList(conn);
            }

        } catch (SQLException e) {
            throw new MIRException(e);
        } finally {
            close(rs);
        }

        // Only a JdbcSqlFilterPrinter can filter; its isPrinted decides per schema name.
        SqlFilterPrinter printer = options.getSchemaPrinter();
        if (printer instanceof JdbcSqlFilterPrinter) {
            JdbcSqlFilterPrinter sqlPrinter = (JdbcSqlFilterPrinter) printer;
            for (Schema schema : allSchemas) {
                if(sqlPrinter.isPrinted(schema.getName()))
                    addSchema(schema);
            }
        } else {
            // Without such a printer every schema is appended directly to the base list, bypassing
            // addSchema.
            getSchemas().addAll(allSchemas);
        }
    }

    /**
     * Builds the distinct catalog and schema pairs found in an unfiltered getTables call;
     * SQLExceptions propagate to the caller.
     */
    protected List<Schema> getSchemasFromTablesList(Connection conn) throws SQLException {
        List<Schema> allSchemas = new ArrayList<Schema>();
        ResultSet rs = null;
        try {
            rs = conn.getMetaData().getTables(null, null, null, null);
            HashSet<String> hash = new HashSet<String>();
            while (rs.next()) {
                String catalog = rs.getString(1);
                String tableSchema = rs.getString(2);
                // The pair key is built by string concatenation, so a null catalog with schema
                // "S1" becomes "null.S1"; a second table in the same pair adds nothing.
                if (hash.add(catalog + "." + tableSchema)) {
                    allSchemas.add(new Schema(catalog, tableSchema));
                }
            }
        } finally {
            if (rs != null) rs.close();
        }
        return allSchemas;
    }

    /**
     * Loads every table and view with the table filter applied.
     */
    protected void loadClassifiers(Connection conn, Collection<Schema> schemas) throws MIRException {
        loadClassifiersSubset(conn, schemas, null, getTablesPrinter());
    }
    /**
     * Loads tables and views per schema, optionally restricted by a name pattern and a filter; a
     * null printer disables filtering.
     */
    protected void loadClassifiersSubset(Connection conn, Collection<Schema> schemas, String pattern,
                                         JdbcSqlFilterPrinter printer) throws MIRException {
        for (Schema schema : schemas) {
            ResultSet rs = null;
            try  {
                // A null pattern becomes "%", which in JDBC matches every table name.
                rs = conn.getMetaData().getTables(
                        schema.getCatalogName(),
                        schema.getName(),
                        pattern == null ? "%" : pattern,
                        CLASSIFIER_TYPES);


                while (rs.next()) {
                    String TABLE_NAME = rs.getString(3);
                    String TABLE_TYPE = rs.getString(4);
                    String REMARKS = rs.getString(5);
                    // A row is skipped when isSystemTable claims it or the printer rejects its
                    // name.
                    if (!isSystemTable(TABLE_NAME) &&
                            (printer == null || printer.isPrinted(TABLE_NAME))) {
                        createClassifier(schema.getCatalogName(), schema.getName(), TABLE_NAME, TABLE_TYPE, REMARKS);
                    }
                }

            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Creates one classifier from a getTables row and registers it with the base importer.
     */
    protected void createClassifier(String TABLE_CAT, String TABLE_SCHEM, String TABLE_NAME, String TABLE_TYPE,
                                    String REMARKS) {
        Classifier clsf = new Classifier(TABLE_CAT, TABLE_SCHEM, TABLE_NAME);
        // A type string other than the three constants leaves the classifier's type unset.
        if( TABLE_TYPE.equals(TABLE) )
            clsf.setType(Classifier.ClassifierType.TABLE);
        else if( TABLE_TYPE.equals(VIEW) )
            clsf.setType(Classifier.ClassifierType.VIEW);
        else if( TABLE_TYPE.equals(MATERIALIZED_VIEW) )
            clsf.setType(Classifier.ClassifierType.MATERIALIZED_VIEW);

        clsf.setComment(REMARKS);
        addClassifier(clsf);
        if( TABLE_NAME != null )
            BLIB.DBG_DEBUG.log("Loaded synonym referenced table "+ TABLE_NAME);
    }

    /**
     * Loads every column of every table per schema, applying the table filter, and records type,
     * size, scale, nullability, position and default value.
     */
    protected void loadFeatures(Connection conn, Collection<Schema> schemas) throws MIRException {
        JdbcSqlFilterPrinter printer = getTablesPrinter();

        for (Schema schema : schemas) {
            ResultSet rs =null;
            try {
                // Column indexes follow the JDBC getColumns layout: 3 table, 4 column, 5
                // DATA_TYPE, 6 TYPE_NAME, 7 size, 9 scale, 11 nullable, 12 remarks, 13 default, 17
                // position. getInt returns 0 for SQL NULL.
                rs = conn.getMetaData().getColumns(
                        schema.getCatalogName(),
                        schema.getName(),
                        "%", //  String tableNamePattern,
                        "%"); //   String columnNamePattern)

                while ( rs.next() ) {
                    String TABLE_NAME = rs.getString(3);
                    String COLUMN_NAME = rs.getString(4);
                    int    DATA_TYPE = rs.getInt(5);
                    String TYPE_NAME = rs.getString(6);
                    // The stored type name is the java.sql.Types code as text, e.g. 12 becomes
                    // "12"; the driver's own name goes to the display name.
                    String jdbcDataType = Integer.toString(DATA_TYPE);
                    int   COLUMN_SIZE = rs.getInt(7);

                    int   DECIMAL_DIGITS = rs.getInt(9);

                    int   NULLABLE = rs.getInt(11);
                    String   REMARKS = rs.getString(12);

                    // If the driver cannot return the default column, the value stays "" and only
                    // a debug line is logged.
                    String   COLUMN_DEF = "";
                    try {
                        COLUMN_DEF = rs.getString(13);
                    } catch (Exception e) {
                        BLIB.DBG_DEBUG.log("Can't load default value for "
                                + TABLE_NAME + "." + COLUMN_NAME + " (" + TYPE_NAME
                                +"");
                    }

                    int   ORDINAL_POSITION = rs.getInt(17);

                    // The filter is checked only after all columns are read, so every row is still
                    // fetched.
                    if (printer != null && !printer.isPrinted(TABLE_NAME))
                        continue;

                    Feature feature = new Feature(schema.getCatalogName(), schema.getName(), TABLE_NAME, COLUMN_NAME);
                    feature.setComment(REMARKS);
                    feature.setTypeName(jdbcDataType);
                    feature.setTypeDisplayName(TYPE_NAME);
                    feature.setSize(COLUMN_SIZE);
                    feature.setScale(DECIMAL_DIGITS);
                    // Only columnNoNulls marks a column not nullable; columnNullableUnknown counts
                    // as nullable.
                    if( NULLABLE == DatabaseMetaData.columnNoNulls )
                        feature.setNullable(false);
                    else
                        feature.setNullable(true);
                    feature.setPosition(ORDINAL_POSITION);
                    feature.setDefaultValue(COLUMN_DEF);
                    addFeature(feature);
                }
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Returns null unless the options' table printer is a JdbcSqlFilterPrinter, and callers treat
     * null as no filtering.
     */
    private JdbcSqlFilterPrinter getTablesPrinter() {
        SqlFilterPrinter tablePrinter = options.getTablesPrinter();
        JdbcSqlFilterPrinter printer = null;
        if (tablePrinter instanceof JdbcSqlFilterPrinter) {
            printer = (JdbcSqlFilterPrinter) tablePrinter;
        }
        return printer;
    }

    /**
     * Connection strings with the prefix checked here fetch primary keys one table at a time; all
     * others fetch them per schema.
     */
    protected void loadCandidateKeyColumns(Connection conn, Collection<Schema> schemas) throws MIRException {
        if (options.getConnectionString().startsWith("jdbc:mysql://")) {
            loadCandidateKeyColumnsFromClassifiers(conn, schemas);
        } else {
            loadCandidateKeyColumnsFromSchemas(conn, schemas);
        }
    }

    /**
     * One getPrimaryKeys call per schema with no table name.
     */
    protected void loadCandidateKeyColumnsFromSchemas(Connection conn, Collection<Schema> schemas) throws MIRException {
        for (Schema schema : schemas) {
            ResultSet rs = null;
            try {
                try {
                    // A null table name is passed directly to the driver rather than as "%".
                    rs = conn.getMetaData().getPrimaryKeys(schema.getCatalogName(), schema.getName(), null);
                } catch (Exception ex) {
                    BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getPrimaryKeys method. Some metadata will not imported.");
                    // A driver that cannot answer stops the whole load here, so later schemas get
                    // no primary keys either.
                    return;
                }
                createPrimaryKeys(schema.getCatalogName(), schema.getName(), rs);

            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Iterates the classifiers already added, so loadClassifiers must have run first; the
     * unchecked double cast converts the base collection type.
     */
    protected void loadCandidateKeyColumnsFromClassifiers(Connection conn, Collection<Schema> schemas)
            throws MIRException {
        List<Classifier> classifiers = (List<Classifier>) (List) getClassifiers();
        for (Classifier classifier : classifiers) {
            ResultSet rs = null;
            try {
                try {
                    rs = conn.getMetaData().getPrimaryKeys(classifier.getCatalogName(), classifier.getSchemaName(), classifier.getName());
                } catch (Exception ex) {
                    BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getPrimaryKeys method. Some metadata will not imported.");
                    return;
                }
                createPrimaryKeys(classifier.getCatalogName(), classifier.getSchemaName(), rs);
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Turns each getPrimaryKeys row (3 table, 4 column, 5 KEY_SEQ, 6 PK_NAME) into a key column
     * marked both primary and unique.
     */
    private void createPrimaryKeys(String catalogName, String schemaName,
                                   ResultSet rs) throws SQLException {
        while ( rs.next() ) {
            String TABLE_NAME = rs.getString(3);
            String COLUMN_NAME = rs.getString(4);
            short  KEY_SEQ = rs.getShort(5);
            String PK_NAME = rs.getString(6);

            KeyColumn feature = new KeyColumn(catalogName, schemaName, TABLE_NAME, PK_NAME, COLUMN_NAME);
            // KEY_SEQ orders composite keys, e.g. a key on (A, B) gives A position 1 and B
            // position 2.
            feature.setPosition(KEY_SEQ);
            feature.setPrimary(true);
            feature.setUnique(true);
            addCandidateKeyColumn(feature);
        }
    }

    /**
     * Chooses per-table or per-schema foreign key loading by the same prefix test as the primary
     * keys.
     */
    protected void loadForeignKeyColumns(Connection conn, Collection<Schema> schemas) throws MIRException {
        if (options.getConnectionString().startsWith("jdbc:mysql://")) {
            loadForeignKeyColumnsFromClassifiers(conn, schemas);
        } else {
            loadForeignKeyColumnsFromSchemas(conn, schemas);
        }
    }

    /**
     * Loads foreign keys referencing each schema's tables via getExportedKeys.
     */
    protected void loadForeignKeyColumnsFromSchemas(Connection conn, Collection<Schema> schemas) throws MIRException {
        for (Schema schema : schemas) {
            String schemaName = schema.getName();
            // A blank schema name becomes null, which tells the driver not to narrow by schema;
            // the placeholder schema from loadSchemas lands here.
            if (schemaName.trim().length() == 0) {
                schemaName = null;
            }
            ResultSet rs = null;
            try {
                try {
                    rs = conn.getMetaData().getExportedKeys(schema.getCatalogName(), schemaName, null);
                } catch (Exception ex) {
                    BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getExportedKeys method. Some metadata will not imported.");
                    return;
                }
                // The original schema name, blank or not, is still used for the referenced side.
                createForeignKeys(schema.getCatalogName(), schema.getName(), rs);
            } catch (SQLException e) {
                // Unlike most loaders, an SQLException while reading is only logged and the loop
                // goes on to the next schema.
                BLIB.DBG_DEBUG.log("loadForeignKeyColumns: " + e.getMessage());
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Per-table variant over the already loaded classifiers; here an SQLException while reading
     * aborts with MIRException.
     */
    protected void loadForeignKeyColumnsFromClassifiers(Connection conn, Collection<Schema> schemas)
            throws MIRException {
        List<Classifier> classifiers = (List<Classifier>) (List) getClassifiers();
        for (Classifier classifier : classifiers) {
            ResultSet rs = null;
            try {
                try {
                    rs = conn.getMetaData().getExportedKeys(classifier.getCatalogName(), classifier.getSchemaName(), classifier.getName());
                } catch (Exception ex) {
                    BLIB.DBG_DEBUG.log("The JDBC driver doesn't support DatabaseMetaData.getExportedKeys method. Some metadata will not imported.");
                    return;
                }
                createForeignKeys(classifier.getCatalogName(), classifier.getSchemaName(), rs);
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Turns each getExportedKeys row into an association between a referenced key column and a
     * referencing one.
     */
    private void createForeignKeys(String catalogName, String schemaName,
                                   ResultSet rs) throws SQLException {
        while ( rs.next() ) {

            String PKTABLE_NAME = rs.getString(3);
            String PKCOLUMN_NAME = rs.getString(4);

            String FKTABLE_CAT = rs.getString(5);
            String FKTABLE_SCHEM = rs.getString(6);
            String FKTABLE_NAME = rs.getString(7);
            String FKCOLUMN_NAME = rs.getString(8);
            short   KEY_SEQ = rs.getShort(9);

            short   UPDATE_RULE = rs.getShort(10);
            short   DELETE_RULE = rs.getShort(11);

            String  FK_NAME = rs.getString(12);
            String  PK_NAME = rs.getString(13);
            short  DEFERRABILITY = rs.getShort(14);

            // The referenced side takes the catalog and schema passed in, not columns 1 and 2 of
            // the row.
            KeyColumn klmnPK = new KeyColumn(catalogName, schemaName, PKTABLE_NAME, PK_NAME, PKCOLUMN_NAME);
            // The referencing side takes its catalog, schema and table from columns 5 to 7, so it
            // can lie in another schema; only this side gets KEY_SEQ.
            KeyColumn klmnFK = new KeyColumn(FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, FK_NAME, FKCOLUMN_NAME);
            klmnFK.setPosition(KEY_SEQ);

            Association associaton = new Association(klmnPK, klmnFK);
            // Update and delete rule codes go through getRuleType; deferrability is stored as the
            // raw driver code.
            associaton.setUpdateRule(getRuleType(UPDATE_RULE));
            associaton.setDeleteRule(getRuleType(DELETE_RULE));
            associaton.setDeferrability(DEFERRABILITY);
            addForeignKeyColumn(associaton);
        }
    }

    /**
     * Loads index columns for each loaded classifier that is not a view, using getIndexInfo.
     */
    protected void loadIndexMembers(Connection conn, Collection<Schema> schemas) throws MIRException {
        List<Classifier> classifiers = (List<Classifier>) (List) getClassifiers();

        for (Classifier classifier : classifiers) {

            // Views are skipped, but classifiers of any other type, unset included, are queried.
            if (classifier.getType().equals(Classifier.ClassifierType.VIEW))
                continue;

            ResultSet rs =null;
            try {
                // A '$' in the schema or table name leaves rs null, so that table gets the
                // can't-load log line instead of a query.
                if (classifier.getSchemaName()!=null) {
                    if (classifier.getSchemaName().indexOf("$") == -1 &&
                        classifier.getName().indexOf("$") == -1) {
                        // unique=false requests all indexes, and approximate=true allows the
                        // driver to return cached values.
                        rs =conn.getMetaData().getIndexInfo(classifier.getCatalogName(), classifier.getSchemaName(),
                                classifier.getName(), false, true);
                    }
                }
                else {
                    rs =conn.getMetaData().getIndexInfo(classifier.getCatalogName(), classifier.getSchemaName(),
                            classifier.getName(), false, true);
                }
                if (rs != null)
                {
                    while ( rs.next() ) {
                        boolean NON_UNIQUE = rs.getBoolean(4); //true => index not unique; false => is unique
                        String INDEX_QUALIFIER = rs.getString(5);
                        String INDEX_NAME = rs.getString(6); //null when TYPE is tableIndexStatistic

                        short   TYPE = rs.getShort(7);

                        short   ORDINAL_POSITION = rs.getShort(8); //zero when TYPE is tableIndexStatistic

                        String  COLUMN_NAME = rs.getString(9); //null when TYPE is tableIndexStatistic

                        String ASC_OR_DESC = rs.getString(10);//'A' => ascending; 'D' => descending; may be null


                        // Statistic rows describe the table, not an index, and have no index name
                        // or column.
                        if (TYPE == DatabaseMetaData.tableIndexStatistic) continue;

                        IndexMember feature = new IndexMember(classifier.getCatalogName(), classifier.getSchemaName(),
                                classifier.getName(), INDEX_NAME, COLUMN_NAME);
                        feature.setPosition(ORDINAL_POSITION);
                        feature.setIndexQualifier(INDEX_QUALIFIER);
                        feature.setUnique(!NON_UNIQUE);
                        // Only tableIndexClustered marks the member clustered; hashed and other
                        // index types count as not clustered.
                        if (TYPE == DatabaseMetaData.tableIndexClustered) feature.setClustered(true);
                        else feature.setClustered(false);
                        // Only "D" means descending; "A", null or anything else is stored as
                        // ascending.
                        if (ASC_OR_DESC != null && ASC_OR_DESC.equals("D")) feature.setAscending(false);
                        else feature.setAscending(true);
                        addIndexMember(feature);
                    }
                }
                else
                {
                    BLIB.DBG_DEBUG.log("Can't load indexes for table '"+classifier.getSchemaName()+"."+classifier.getName()+"' due to an error at [JDBC API].getIndexInfo(...)");
                }
            } catch (SQLException e) {
                BLIB.DBG_DEBUG.log("Can't load indexes for table '"+classifier.getSchemaName()+"."+classifier.getName()+"': " + e.getMessage());
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Adds every procedure and, where the driver supports it, every function of each schema, both
     * as Procedure objects distinguished by kind.
     */
    protected void loadProcedures(Connection conn, Collection<Schema> schemas) throws MIRException {
        for (Schema schema : schemas) {
            ResultSet rs =null;
            try {
                rs = conn.getMetaData().getProcedures(
                        schema.getCatalogName(),
                        schema.getName(),
                        "%");

                while (rs.next()) {
                    // getProcedures puts REMARKS in column 7, while getFunctions puts it in column
                    // 4.
                    String PROCEDURE_NAME = rs.getString(3);
                    String REMARKS = rs.getString(7);

                    Procedure procedure = new Procedure(schema.getCatalogName(), schema.getName(), null,
                            stripName(PROCEDURE_NAME), "PROCEDURE");
                    procedure.setComment(REMARKS);
                    addProcedure(procedure);
                }
                // The procedures result set is closed before rs is reused, since the finally block
                // only closes the last one.
                close(rs);

                // Failure of getFunctions is only logged, keeping the procedures already added.
                try {
                    rs = conn.getMetaData().getFunctions(
                            schema.getCatalogName(),
                            schema.getName(),
                            "%");

                    while (rs.next()) {
                        String FUNCTION_NAME = rs.getString(3);
                        String REMARKS = rs.getString(4);

                        Procedure procedure = new Procedure(schema.getCatalogName(), schema.getName(), null,
                                stripName(FUNCTION_NAME), "FUNCTION");
                        procedure.setComment(REMARKS);
                        addProcedure(procedure);
                    }
                } catch (Exception ex) {
                    BLIB.DBG_DEBUG.log("The JDBC driver doesn't support getFunctions() method.");
                }
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Removes a ';' suffix from a name, e.g. "P1;1" becomes "P1".
     */
    private String stripName(String name) {
        String strippedName = null;
        int pos = name.indexOf(";");
        // pos must be above 0, so a name that starts with ';' is kept whole.
        if (pos > 0) {
            strippedName = name.substring(0, pos);
        } else {
            strippedName = name;
        }
        return strippedName;
    }

    /**
     * Adds every procedure and function argument of each schema with type, size, scale, position
     * and direction.
     */
    protected void loadArguments(Connection conn, Collection<Schema> schemas) throws MIRException {

        for (Schema schema : schemas) {
            ResultSet rs = null;
            try {
                rs = conn.getMetaData().getProcedureColumns(
                        schema.getCatalogName(),
                        schema.getName(),
                        "%",  //  String procedureNamePattern,
                        "%"); //   String columnNamePattern)
                int position = 1;
                // Remembers the current procedure so the fallback position counter restarts at 1
                // whenever the name changes; this relies on rows for one procedure arriving
                // together.
                String lastProcedure = null;
                while ( rs.next() ) {
                    String PROCEDURE_NAME = rs.getString(3);
                    // A null procedure name neither resets the counter nor replaces the remembered
                    // name.
                    if (PROCEDURE_NAME != null && !PROCEDURE_NAME.equals(lastProcedure)) {
                        position = 1;
                        lastProcedure = PROCEDURE_NAME;
                    }
                    String COLUMN_NAME = rs.getString(4);
                    // Indexes follow getProcedureColumns: 6 DATA_TYPE, 7 TYPE_NAME, 8 PRECISION,
                    // 10 SCALE, 13 REMARKS; the type code is stored as text as for columns.
                    int    DATA_TYPE = rs.getInt(6);
                    String TYPE_NAME = rs.getString(7);
                    String jdbcDataType = Integer.toString(DATA_TYPE);
                    int   PRECISION = rs.getInt(8);

                    int   DECIMAL_DIGITS = rs.getInt(10);

                    String   REMARKS = rs.getString(13);

                    int ORDINAL_POSITION = 0;
                    boolean hasPosition = false;
                    try {
                        ORDINAL_POSITION = rs.getInt(18);
                        hasPosition = !rs.wasNull();
                    }
                    catch(SQLException ex) {
                    };
                    // The driver's ORDINAL_POSITION (column 18) is read on every row; 0 is a
                    // valid value for a function return. A missing column or an SQL NULL falls
                    // back to a counter. For example, if column 18 is absent, the first row gets 1
                    // and later rows get 2, 3 and so on. The counter restarts for each procedure.
                    if( !hasPosition ) {
                        ORDINAL_POSITION = position++;
                        if( ORDINAL_POSITION == 1 ) {
                            BLIB.DBG_DEBUG.log("The JDBC driver doesn't support the JDBC 'ORDINAL_POSITION' property. The argument position will be autogenerated.");
                        }
                    }

                    // The direction column is read by name rather than by its index.
                    short type = rs.getShort("COLUMN_TYPE");

                    Argument arg = new Argument(schema.getCatalogName(), schema.getName(), null,
                            stripName(PROCEDURE_NAME), COLUMN_NAME);
                    arg.setComment(REMARKS);

                    arg.setTypeName(jdbcDataType);
                    arg.setTypeDisplayName(TYPE_NAME);
                    arg.setSize(PRECISION);
                    arg.setScale(DECIMAL_DIGITS);

                    arg.setPosition(ORDINAL_POSITION);

                    // procedureColumnIn, InOut and Out map directly; return values, results and
                    // unknown directions all become UNKNOWN.
                    switch (type) {
                        case DatabaseMetaData.procedureColumnIn:
                            arg.setKind(Argument.ArgumentType.IN);
                            break;
                        case DatabaseMetaData.procedureColumnInOut:
                            arg.setKind(Argument.ArgumentType.IN_OUT);
                            break;
                        case DatabaseMetaData.procedureColumnOut:
                            arg.setKind(Argument.ArgumentType.OUT);
                            break;
                        default:
                            arg.setKind(Argument.ArgumentType.UNKNOWN);
                    }

                    addArgument(arg);
                }
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
            }
        }
    }

    /**
     * Synonyms are loaded only when the options supply an extraction query.
     */
    protected void loadSynonyms(Connection conn, Collection<Schema> schemas) throws MIRException {
        JdbcImportOptions options = (JdbcImportOptions) this.options;
        String queryTemplate = options.getExtractSynonym();
        if ((queryTemplate == null) || queryTemplate.isEmpty())
            return;

        processQueryTemplate(conn, schemas, queryTemplate, new SynonymResultProcessor());
    }

    /**
     * Reads one synonym per row: optional catalog, then schema, synonym, target schema and target
     * table.
     */
    class SynonymResultProcessor implements SqlResultProcessor {

        public void process(ResultSet resultSet, boolean addSchema) throws SQLException {
            int column = 1;
            String catalog = addSchema ? resultSet.getString(column++) : null;
            String schema = resultSet.getString(column++);
            String synonym = resultSet.getString(column++);
            String targetSchema = resultSet.getString(column++);
            String targetTable = resultSet.getString(column++);
            Synonym syn = new Synonym(catalog, schema, synonym, null, targetSchema, targetTable);
            addSynonym(syn);
        }

        /**
         * A result wider than 5 columns is read with a leading catalog, e.g. 6 columns give
         * catalog in 1 and target table in 5.
         */
        public int getMaxColumnsCount() {
            return 5;
        }
    }

    /**
     * Reads view SQL per row: optional catalog, then schema, object name and text.
     */
    class SqlTextResultProcessor implements SqlResultProcessor {
        public void process(ResultSet resultSet, boolean addSchema) throws SQLException {
            int column = 1;
            String catalog = addSchema ? resultSet.getString(column++) : null;
            String schemaName = resultSet.getString(column++);
            String objectName = resultSet.getString(column++);
            String sqlText = resultSet.getString(column++);
            SqlText sql = new SqlText(catalog, schemaName, objectName);
            sql.setObjectType(SqlText.ObjectType.VIEW);
            sql.setSqlText(sqlText);
            addSqlText(sql);
        }

        /**
         * With 4 columns the first is the catalog; with 3, reading starts at the schema.
         */
        public int getMaxColumnsCount() {
            return 3;
        }
    }

    /**
     * Same layout as the view processor, but the text is recorded as procedure code.
     */
    class ProcedureTextResultProcessor implements SqlResultProcessor {
        public void process(ResultSet resultSet, boolean addSchema) throws SQLException {
            int column = 1;
            String catalog = addSchema ? resultSet.getString(column++) : null;
            String schemaName = resultSet.getString(column++);
            String objectName = resultSet.getString(column++);
            String sqlText = resultSet.getString(column++);
            SqlText sql = new SqlText(catalog, schemaName, objectName);
            sql.setObjectType(SqlText.ObjectType.PROCEDURE);
            sql.setSqlText(sqlText);
            addSqlText(sql);
        }

        public int getMaxColumnsCount() {
            return 3;
        }
    }

    /**
     * Runs the view SQL query when configured, then the procedure text query when stored procedure
     * code import is enabled.
     */
    protected void loadSqlTexts(Connection conn,Collection<Schema> schemas) throws MIRException {
        JdbcImportOptions options = (JdbcImportOptions) this.options;
        String queryTemplate = options.getExtractSql();
        if ((queryTemplate != null) && !queryTemplate.isEmpty()) {
            processQueryTemplate(conn, schemas, queryTemplate, new SqlTextResultProcessor());
        }

        if( this.options.isImportStoredProceduresCode() ) {

            queryTemplate = options.getExtractStoredProceduresText();
            // A missing procedure text query only skips that part; the view SQL may already be
            // loaded.
            if ((queryTemplate == null) || queryTemplate.isEmpty())
                return;

            processQueryTemplate(conn, schemas, queryTemplate, new ProcedureTextResultProcessor());
        }
    }

    /**
     * Runs one template query with the schema list substituted and feeds each row to the
     * processor; SQL errors abort with MIRException.
     */
    private void processQueryTemplate(Connection conn, Collection<Schema> schemas, String queryTemplate,
                                      SqlResultProcessor processor) throws MIRException {
        Statement stmt = null;
        ResultSet rs = null;
        String schmalist = getSchemaList(schemas);
        String sqlText = null;
        // With an empty schema list the template runs unchanged, with any "(?)" left in place.
        if (schmalist.isEmpty()) {
            sqlText = queryTemplate;
        } else {
            // Every literal "(?)" becomes the list in parentheses, e.g. a list L turns "IN (?)"
            // into "IN (L)".
            sqlText = queryTemplate.replace("(?)", "(" + schmalist + ")");
        }
        if (sqlText != null && sqlText.length() != 0) {
            try {
                stmt = conn.createStatement();
                // Rows are read forward only in batches of the configured fetch size; the result
                // set and statement are closed in that order.
                stmt.setFetchDirection(ResultSet.FETCH_FORWARD);
                stmt.setFetchSize(options.getFetchSize());
                rs = stmt.executeQuery(sqlText);
                // an extra leading column holds the catalog
                boolean addSchema = rs.getMetaData().getColumnCount() > processor.getMaxColumnsCount();
                while (rs.next()) {
                    processor.process(rs, addSchema);
                }
            } catch (SQLException e) {
                throw new MIRException(e);
            } finally {
                close(rs);
                close(stmt);
            }
        }

    }

    /**
     * Maps a JDBC referential rule code to the association rule type; importedKeyNoAction becomes
     * NONE and any unrecognized code becomes UNSPECIFIED.
     */
    private static Association.RuleType getRuleType(short rule) {
        if (rule == DatabaseMetaData.importedKeySetDefault )
            return Association.RuleType.SET_DEFAULT;
        else
        if (rule == DatabaseMetaData.importedKeyNoAction)
            return Association.RuleType.NONE;
        else
        if (rule == DatabaseMetaData.importedKeyCascade)
            return Association.RuleType.CASCADE;
        else
        if (rule == DatabaseMetaData.importedKeySetNull)
            return Association.RuleType.SET_NULL;
        else
        if (rule == DatabaseMetaData.importedKeyRestrict)
            return Association.RuleType.RESTRICT;
        else return Association.RuleType.UNSPECIFIED;
    }

    /**
     * Looks up the store for productName; an unlisted or null name logs a debug line on each call
     * and returns "JDBC".
     */
    public String getSystemType() {
        String store =productsToStores.get(productName);
        if (store!=null) return store;
        else {
            BLIB.DBG_DEBUG.log("Undefined product name '"+productName+"'");
            return "JDBC";
        }
    }

    /**
     * The base check treats no table as a system table, so nothing is excluded.
     */
    protected boolean isSystemTable(String tableName) {
        // should be overridden in inherited classes
        return false;
    }

    /**
     * Queries nothing; both dates take the base default.
     */
    protected void loadTimeProperties(Connection conn, Collection<Schema> schemas) throws MIRException {
        creationDate = getDefaultDate();
        modificationDate = getDefaultDate();
    }

    /**
     * Row callback for processQueryTemplate; getMaxColumnsCount is the column count without a
     * catalog, and a wider result sets addSchema.
     */
    interface SqlResultProcessor {
        void process(ResultSet rs, boolean addSchema) throws SQLException;

        int getMaxColumnsCount();
    }

}
