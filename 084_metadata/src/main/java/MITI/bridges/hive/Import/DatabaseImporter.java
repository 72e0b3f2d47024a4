/*
 * Collects Hive metadata into five lists: databases, tables, columns, index members and view
 * texts. Every base loader hook is empty, so subclasses fill the lists through the synchronized
 * add methods. load opens one connection and reads the server version. It then calls the hooks in
 * a fixed order: properties, databases, schema filter, per-database init, tables, dates. Every
 * public entry point closes its connection in a finally block, so a failing hook does not leave it
 * open.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.hive.Import.objects.Classifier;
import MITI.bridges.hive.Import.objects.Feature;
import MITI.bridges.hive.Import.objects.IndexMember;
import MITI.bridges.hive.Import.objects.Schema;
import MITI.bridges.hive.Import.objects.SqlText;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Reads a Hive server into lists of databases (schemas), tables, columns, indexes and view texts.
 * The lists take objects from several worker threads at once. Each Hive importer overrides the
 * loaders of what it reads; load runs them in order on one connection, workers open their own.
 */
public abstract class DatabaseImporter
{
    /**
     * Source of the driver class, login, connection string, fetch size and schema filter printer.
     */
    protected HiveImportOptions options;

    /**
     * Empty strings and zero stand until something sets them; load sets only majorVersion and
     * minorVersion, from the driver metadata.
     */
    protected String vendorName = "";
    protected String productName = "";
    protected String hostName = "";
    protected String domainName = "";
    protected String dbName = "";
    protected String dbDescription = "";
    protected String dbType = "";
    protected int majorVersion = 0;
    protected int minorVersion = 0;
    protected MIRDate creationDate;
    protected MIRDate modificationDate;

    /**
     * Filled through addSchema during loadSchemas, then cut down by load to the databases the
     * filter keeps.
     */
    private List<Schema> schemas = new ArrayList<Schema>();
    /**
     * Each add method locks this importer, so appends from several threads at once do not
     * interleave; the getters read without that lock.
     */
    private List<Classifier> classifiers = new ArrayList<Classifier>();
    private List<Feature> features = new ArrayList<Feature>();
    private List<IndexMember> indexMembers = new ArrayList<IndexMember>();
    private List<SqlText> sqlTexts = new ArrayList<SqlText>();

    protected DatabaseImporter(HiveImportOptions options) throws MIRException
    {
        this.options = options;
    }

    protected abstract boolean isCaseSensitive();

    /**
     * Whether the importer reads on one connection only.
     */
    protected boolean isSingleThreaded()
    {
        return true;
    }

    /**
     * The base check passes for any non-null connection; a subclass may override it to run a real
     * query.
     */
    protected boolean testConnection(Connection connection)
    {
        return connection != null;
    }

    protected void loadProperties(Connection connection) throws MIRException
    {
    }

    /**
     * Base does nothing; load reads the schemas list right after this, so an override must call
     * addSchema or the import sees no databases.
     */
    protected void loadSchemas(Connection connection) throws MIRException
    {
    }

    /**
     * Reads what the database itself has (comment, properties).
     */
    protected void initSchema(Connection connection, Schema schema)
    {
    }

    protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException
    {
    }

    protected void loadTimeProperties(Connection connection, Collection<Schema> schemas) throws MIRException
    {
    }

    /**
     * A new connection with the login of the options; a driver that cannot be loaded, a refused
     * login or an unreachable server ends the import.
     */
    protected Connection createConnection() throws MIRException
    {
        try
        {
            // Loading the class lets a driver that registers itself in a static block become
            // visible to DriverManager.
            Class.forName(options.getDriver());
        }
        catch (ClassNotFoundException e)
        {
            throw new MIRException(MBI_JDBC4.MSG_LOAD_DRIVER_FAILED.getMessage(options.getDriver()), e);
        }
        Properties login = new Properties();
        // An empty user or password is left out rather than sent as an empty property; user ""
        // with password "x" sends only the password.
        if (options.getUser() != null && !options.getUser().isEmpty())
        {
            login.setProperty("user", options.getUser());
        }
        if (options.getPassword() != null && !options.getPassword().isEmpty())
        {
            login.setProperty("password", options.getPassword());
        }
        try
        {
            return DriverManager.getConnection(options.getConnectionString(), login);
        }
        catch (SQLException e)
        {
            throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
        }
    }

    /**
     * A statement that fetches rows by the fetch size of the options.
     */
    protected Statement createStatement(Connection connection) throws SQLException
    {
        Statement statement = connection.createStatement();
        // Zero or negative keeps the driver's default fetch size; 500 makes each round trip bring
        // up to 500 rows.
        if (options.getFetchSize() > 0)
        {
            statement.setFetchSize(options.getFetchSize());
        }
        return statement;
    }

    public boolean test() throws MIRException
    {
        MBI_JDBC4.MSG_TEST_EXECUTED.log();
        Connection connection = createConnection();
        try
        {
            // The finally block still closes the connection if testConnection throws.
            return testConnection(connection);
        }
        finally
        {
            close(connection);
        }
    }

    /**
     * Reads the databases only, for browsing them.
     */
    public void loadSchemaList() throws MIRException
    {
        Connection connection = createConnection();
        try
        {
            loadSchemas(connection);
        }
        finally
        {
            close(connection);
        }
    }

    /**
     * Reads the server: properties, the databases the schema filter keeps, their tables, and the
     * dates.
     */
    public void load() throws MIRException
    {
        MBI_JDBC4.MSG_LOADING_METADATA_FROM_DBMS.log(options.getConnectionString());
        Connection connection = createConnection();
        try
        {
            // A driver that cannot give version numbers is reported as a connection failure with
            // the driver's message.
            try
            {
                DatabaseMetaData meta = connection.getMetaData();
                majorVersion = meta.getDatabaseMajorVersion();
                minorVersion = meta.getDatabaseMinorVersion();
            }
            catch (SQLException e)
            {
                throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
            }
            loadProperties(connection);
            MBI_JDBC4.MSG_LOADING_SCHEMAS.log();
            loadSchemas(connection);
            ArrayList<Schema> selected = new ArrayList<Schema>();
            for (Schema schema : schemas)
            {
                // No filter printer, or a null one, keeps every database because instanceof is
                // false. Example: databases a, b, c and a filter printing only b give selected
                // [b].
                if (!(options.getSchemaPrinter() instanceof JdbcSqlFilterPrinter)
                        || ((JdbcSqlFilterPrinter) options.getSchemaPrinter()).isPrinted(schema.getName()))
                {
                    selected.add(schema);
                }
            }
            // retainAll compares with equals and changes the list getSchemas returns, so after
            // load it holds only the kept databases.
            schemas.retainAll(selected);
            // An empty selection only warns; the table and date loaders still run with an empty
            // collection.
            if (selected.isEmpty())
            {
                MBI_JDBC4.WRN_NO_AVAILABLE_SCHEMES.log();
            }
            // Each kept database is initialized before any table is loaded, so table loaders can
            // rely on its comment and properties.
            for (Schema schema : selected)
            {
                initSchema(connection, schema);
            }
            MBI_JDBC4.MSG_LOADING_CLASSIFIERS.log();
            loadClassifiers(connection, selected);
            loadTimeProperties(connection, selected);
        }
        finally
        {
            close(connection);
        }
    }

    /**
     * A new current date on every call, used where the server reports no date.
     */
    protected MIRDate getDefaultDate()
    {
        return MIRDate.getCurrentDate();
    }

    /**
     * The close helpers ignore null and swallow SQLException, so cleanup in a finally block never
     * replaces the error that is already propagating.
     */
    protected void close(ResultSet rs)
    {
        try
        {
            if (rs != null)
                rs.close();
        }
        catch (SQLException e)
        {
        }
    }

    protected void close(Statement st)
    {
        try
        {
            if (st != null)
                st.close();
        }
        catch (SQLException e)
        {
        }
    }

    protected void close(Connection connection)
    {
        try
        {
            if (connection != null)
                connection.close();
        }
        catch (SQLException e)
        {
        }
    }

    protected synchronized void addSchema(Schema schema)
    {
        schemas.add(schema);
    }

    protected synchronized void addClassifier(Classifier classifier)
    {
        classifiers.add(classifier);
    }

    protected synchronized void addFeature(Feature feature)
    {
        features.add(feature);
    }

    protected synchronized void addIndexMember(IndexMember indexMember)
    {
        indexMembers.add(indexMember);
    }

    protected synchronized void addSqlText(SqlText sqlText)
    {
        sqlTexts.add(sqlText);
    }

    /**
     * Returns the list itself, not a copy, so changes by a caller alter this importer's results.
     */
    public List<Schema> getSchemas()
    {
        return schemas;
    }

    public List<Classifier> getClassifiers()
    {
        return classifiers;
    }

    public List<Feature> getFeatures()
    {
        return features;
    }

    public List<IndexMember> getIndexMembers()
    {
        return indexMembers;
    }

    public List<SqlText> getSqlTexts()
    {
        return sqlTexts;
    }
}
