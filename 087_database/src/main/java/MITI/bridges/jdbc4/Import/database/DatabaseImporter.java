package MITI.bridges.jdbc4.Import.database;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Constraint;
import MITI.bridges.jdbc4.Import.database.objects.Dependency;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the catalog of a database into lists of objects (schemas, classifiers, features, keys,
 * indexes, procedures, ...) that the ModelProcessor turns into a model. The connection is opened
 * when the importer is made, so the server version is known from the start; load reads everything
 * and closes it. Each database overrides the loaders of what it can read; a loader left alone reads
 * nothing.
 */
public abstract class DatabaseImporter
{
  protected ImportOptions options;

  /**
   * Procedures of the same name are told apart by their id when the database has overloading.
   */
  protected boolean supportsOperationsOverloading = false;

  protected String vendorName = "";
  protected String productName = "";
  protected String hostName = "";
  protected String domainName = "";
  protected String dbName = "";
  protected String dbDescription = "";
  protected String dbType = "";

  /** The server version as the driver reports it, e.g. "15.4" or "Release 7.0.3". */
  protected String strVersion = "";
  protected int majorVersion = 0;
  protected int minorVersion = 0;
  protected int releaseVersion = 0;

  protected MIRDate creationDate;
  protected MIRDate modificationDate;

  private boolean storesMixedCase = false;
  private boolean storesMixedCaseQuoted = false;

  private Connection connection = null;
  private MIRDataTypeConverter typeConverter = null;

  private ArrayList<String> catalogs = new ArrayList<String>();
  private ArrayList<Schema> schemas = new ArrayList<Schema>();
  private ArrayList<Classifier> classifiers = new ArrayList<Classifier>();
  private ArrayList<Constraint> constraints = new ArrayList<Constraint>();
  private ArrayList<Feature> features = new ArrayList<Feature>();
  private ArrayList<KeyColumn> candidateKeyColumns = new ArrayList<KeyColumn>();
  private ArrayList<Association> foreignKeyColumns = new ArrayList<Association>();
  private ArrayList<IndexMember> indexMembers = new ArrayList<IndexMember>();
  private ArrayList<Procedure> procedures = new ArrayList<Procedure>();
  private ArrayList<Argument> arguments = new ArrayList<Argument>();
  private ArrayList<Trigger> triggers = new ArrayList<Trigger>();
  private ArrayList<Sequence> sequences = new ArrayList<Sequence>();
  private ArrayList<Synonym> synonyms = new ArrayList<Synonym>();
  private ArrayList<SqlText> sqlTexts = new ArrayList<SqlText>();
  private ArrayList<Dependency> dependencies = new ArrayList<Dependency>();

  /** Triggers whose source is already listed; a trigger is registered once per event. */
  private HashSet<String> triggersWithSource = new HashSet<String>();

  protected DatabaseImporter(ImportOptions options) throws MIRException
  {
    this.options = options;
    logFilter(options.getSchemaPrinter());
    logFilter(options.getTablesPrinter());
    connect();
  }

  private void logFilter(SqlFilterPrinter printer)
  {
    if (printer != null && !printer.isEmpty())
    {
      MBI_JDBC4.DBG_FILTER_PARSED.log(printer.getTargetType().toString(), printer.print("name"));
    }
  }

  /**
   * Opens the connection and reads the server version and how the database stores names.
   */
  protected void connect() throws MIRException
  {
    connection = createConnection();
    try
    {
      DatabaseMetaData meta = connection.getMetaData();
      MBI_JDBC4.MSG_DRIVER_INFO.log(meta.getDriverName(), meta.getDriverVersion(), meta.getDriverMajorVersion(), meta.getDriverMinorVersion());
      strVersion = meta.getDatabaseProductVersion();
      majorVersion = meta.getDatabaseMajorVersion();
      minorVersion = meta.getDatabaseMinorVersion();
      Matcher matcher = Pattern.compile("\\d+\\.\\d+\\.(\\d+)").matcher(strVersion == null ? "" : strVersion);
      if (matcher.find())
      {
        releaseVersion = Integer.parseInt(matcher.group(1));
      }
      storesMixedCase = meta.storesMixedCaseIdentifiers();
      storesMixedCaseQuoted = meta.storesMixedCaseQuotedIdentifiers();
    }
    catch (SQLException e)
    {
      close(connection);
      throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
    }
  }

  /**
   * Loads the driver class and connects with the user and password of the options. A driver
   * class that cannot be loaded, a refused login or an unreachable server ends the import.
   */
  protected Connection createConnection() throws MIRException
  {
    try
    {
      Class.forName(options.getDriver());
    }
    catch (ClassNotFoundException e)
    {
      throw new MIRException(MBI_JDBC4.MSG_LOAD_DRIVER_FAILED.getMessage(options.getDriver()), e);
    }
    Properties login = new Properties();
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
      Connection conn = DriverManager.getConnection(options.getConnectionString(), login);
      MBI_JDBC4.DBG_CONNECTED.log();
      return conn;
    }
    catch (SQLException e)
    {
      throw new MIRException(MBI_JDBC4.MSG_CONNECTION_FAILED.getMessage(options.getConnectionString(), e.getMessage()), e);
    }
  }

  /**
   * Tests the open connection, then closes it.
   */
  public boolean test() throws MIRException
  {
    MBI_JDBC4.MSG_TEST_EXECUTED.log();
    try
    {
      return testConnection(connection);
    }
    finally
    {
      close(connection);
    }
  }

  /**
   * Reads the catalog in the order the loaders depend on: properties, catalogs and schemas first,
   * then the classifiers, which the key and index loaders of some databases read back. The
   * connection is closed at the end.
   */
  public void load() throws MIRException
  {
    MBI_JDBC4.MSG_LOADING_METADATA_FROM_DBMS.log(options.getConnectionString());
    try
    {
      loadProperties(connection);
      loadCatalogs(connection);
      MBI_JDBC4.MSG_LOADING_SCHEMAS.log();
      loadSchemas(connection);
      Collection<Schema> selected = getSelectedSchemas();
      MBI_JDBC4.MSG_LOADING_CLASSIFIERS.log();
      loadClassifiers(connection, selected);
      loadFeatures(connection, selected);
      loadCandidateKeyColumns(connection, selected);
      loadForeignKeyColumns(connection, selected);
      if (options.isImportIndexes())
      {
        MBI_JDBC4.MSG_LOADING_INDEXES.log();
        loadIndexMembers(connection, selected);
      }
      MBI_JDBC4.MSG_LOADING_PROCEDURES.log();
      loadProcedures(connection, selected);
      loadArguments(connection, selected);
      if (options.getIsLoadTriggers())
      {
        loadTriggers(connection, selected);
      }
      if (options.getIsLoadSequences())
      {
        loadSequences(connection, selected);
      }
      loadSynonyms(connection, selected);
      loadSqlTexts(connection, selected);
      loadTimeProperties(connection, selected);
    }
    finally
    {
      close(connection);
    }
  }

  /**
   * Reads the schemas only, for browsing them; the connection is closed at the end.
   */
  public void loadSchemaList() throws MIRException
  {
    try
    {
      loadProperties(connection);
      loadCatalogs(connection);
      loadSchemas(connection);
    }
    finally
    {
      close(connection);
    }
  }

  /**
   * The schemas whose objects are read: all loaded ones the schema filter keeps but the system
   * schemas, unless system objects are asked for. Schema names the user listed without a pattern and that were not
   * found are reported.
   */
  private Collection<Schema> getSelectedSchemas()
  {
    ArrayList<Schema> selected = new ArrayList<Schema>();
    for (Schema schema : schemas)
    {
      if ((!schema.isSystem() || options.getIsSystemObjectsImport()) && (!(options.getSchemaPrinter() instanceof JdbcSqlFilterPrinter)
          || ((JdbcSqlFilterPrinter) options.getSchemaPrinter()).isPrinted(schema.getName())))
      {
        selected.add(schema);
      }
    }
    for (String name : options.getSchemas().split(";"))
    {
      name = name.trim();
      if (name.isEmpty() || name.indexOf('%') != -1 || name.indexOf('_') != -1 || name.indexOf('\'') != -1
          || name.toUpperCase().startsWith("NOT "))
      {
        continue;
      }
      boolean found = false;
      for (Schema schema : schemas)
      {
        found |= name.equals(schema.getName());
      }
      if (!found)
      {
        MBI_JDBC4.WRN_BAD_USER_SCHEMA_NAME.log(name);
      }
    }
    if (selected.isEmpty())
    {
      MBI_JDBC4.WRN_NO_AVAILABLE_SCHEMES.log();
    }
    return selected;
  }

  protected abstract boolean isCaseSensitive();

  /**
   * Whether the importer reads on its single connection only.
   */
  protected boolean isSingleThreaded()
  {
    return true;
  }

  /**
   * True when the connection is open.
   */
  protected boolean testConnection(Connection conn)
  {
    return conn != null;
  }

  /**
   * Whether the database has schemas of its own (rather than owners standing for them).
   */
  public boolean areSchemasSupported()
  {
    return true;
  }

  /**
   * The kind of database the model is of, e.g. "POSTGRESQL".
   */
  protected String getSystemType()
  {
    return dbType;
  }

  protected void loadProperties(Connection conn) throws MIRException
  {
  }

  protected void loadCatalogs(Connection conn) throws MIRException
  {
  }

  protected void loadSchemas(Connection conn) throws MIRException
  {
  }

  protected void loadClassifiers(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadFeatures(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadCandidateKeyColumns(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadForeignKeyColumns(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadIndexMembers(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadProcedures(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadArguments(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadTriggers(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadSequences(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadSynonyms(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadSqlTexts(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  protected void loadTimeProperties(Connection conn, Collection<Schema> schemas) throws MIRException
  {
  }

  /**
   * Registers a trigger on one event. The source is listed with the first event only, since the
   * model keeps one trigger for all its events. A trigger without a schema of its own is in its
   * owner's schema.
   */
  protected boolean registerTrigger(Trigger.TriggerOwnerType ownerType, String schemaName, String name, String comment,
      String ownerSchemaName, String ownerName, byte triggerTime, Trigger.TriggerEventType eventType, String code)
  {
    Trigger trigger = new Trigger(null, schemaName, name, ownerType, ownerSchemaName, ownerName);
    trigger.setComment(comment);
    trigger.setType(triggerTime);
    trigger.setEventType(eventType);
    triggers.add(trigger);

    if (code != null && triggersWithSource.add(trigger.getSchema().getName() + "." + ownerName + "." + name))
    {
      SqlText text = new SqlText(null, trigger.getSchema().getName(), name, ownerSchemaName, ownerName);
      text.setObjectType(SqlText.ObjectType.TRIGGER);
      text.setSqlText(code);
      sqlTexts.add(text);
    }
    return true;
  }

  /**
   * The condition of the schema filter on the given column, to append to a WHERE clause.
   */
  protected String buildSchemaCondition(String columnName)
  {
    return options.getSchemaPrinter() == null ? "" : options.getSchemaPrinter().print(columnName);
  }

  /**
   * The condition of the table filter on the given column, to append to a WHERE clause.
   */
  protected String buildTableCondition(String columnName)
  {
    return options.getTablesPrinter() == null ? "" : options.getTablesPrinter().print(columnName);
  }

  /**
   * " AND column operator value", which keeps the system objects out; empty when system objects
   * are imported.
   */
  protected String buildSystemObjectsCondition(String columnName, String operator, String value)
  {
    if (options.getIsSystemObjectsImport())
    {
      return "";
    }
    return " AND " + columnName + " " + operator.trim() + " " + value;
  }

  /**
   * The names as SQL string literals separated by commas, e.g. "'a', 'b'".
   */
  protected String getCommaSeparatedList(Collection<String> names)
  {
    StringBuilder list = new StringBuilder();
    for (String name : names)
    {
      list.append(list.length() == 0 ? "" : ", ").append(SqlFilterPrinter.literal(name));
    }
    return list.toString();
  }

  /**
   * The schema names as SQL string literals separated by commas, for an IN list.
   */
  protected String getSchemaList(Collection<Schema> schemas)
  {
    ArrayList<String> names = new ArrayList<String>();
    for (Schema schema : schemas)
    {
      names.add(schema.getName());
    }
    return getCommaSeparatedList(names);
  }

  /**
   * Reports a failed catalog query and returns the error to throw; callers that go on without
   * throwing it still get the failure reported.
   */
  protected MIRException prepareLoadDbObjectsException(String sql, SQLException e)
  {
    MBI_JDBC4.ERR_EXECUTING_QUERY_FAILED.log(sql, e.getMessage());
    return new MIRException(MBI_JDBC4.ERR_EXECUTING_QUERY_FAILED.getMessage(sql, e.getMessage()), e);
  }

  /**
   * The date given to the model when the database does not tell it: the time of the import.
   */
  protected MIRDate getDefaultDate()
  {
    return MIRDate.getCurrentDate();
  }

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

  protected void close(Connection conn)
  {
    try
    {
      if (conn != null)
        conn.close();
    }
    catch (SQLException e)
    {
    }
  }

  /**
   * Drops the view sources read so far, before they are read again another way.
   */
  protected void clearViewsSqlTexts()
  {
    for (Iterator<SqlText> it = sqlTexts.iterator(); it.hasNext();)
    {
      if (it.next().getObjectType() == SqlText.ObjectType.VIEW)
        it.remove();
    }
  }

  protected void addCatalog(String catalog)
  {
    catalogs.add(catalog);
  }

  protected void addSchema(Schema schema)
  {
    schemas.add(schema);
  }

  protected void addClassifier(Classifier classifier)
  {
    classifiers.add(classifier);
  }

  protected void addFeature(Feature feature)
  {
    features.add(feature);
  }

  protected void addCandidateKeyColumn(KeyColumn column)
  {
    candidateKeyColumns.add(column);
  }

  protected void addForeignKeyColumn(Association association)
  {
    foreignKeyColumns.add(association);
  }

  protected void addIndexMember(IndexMember member)
  {
    indexMembers.add(member);
  }

  protected void addProcedure(Procedure procedure)
  {
    procedures.add(procedure);
  }

  protected void addArgument(Argument argument)
  {
    arguments.add(argument);
  }

  protected void addSequence(Sequence sequence)
  {
    sequences.add(sequence);
  }

  protected void addSynonym(Synonym synonym)
  {
    synonyms.add(synonym);
  }

  protected void addSqlText(SqlText sqlText)
  {
    sqlTexts.add(sqlText);
  }

  public ArrayList<Schema> getSchemas()
  {
    return schemas;
  }

  public ArrayList<Classifier> getClassifiers()
  {
    return classifiers;
  }

  public ArrayList<Constraint> getConstraints()
  {
    return constraints;
  }

  public ArrayList<Feature> getFeatures()
  {
    return features;
  }

  public ArrayList<KeyColumn> getCandidateKeyColumns()
  {
    return candidateKeyColumns;
  }

  public ArrayList<Association> getForeignKeyColumns()
  {
    return foreignKeyColumns;
  }

  public ArrayList<IndexMember> getIndexMembers()
  {
    return indexMembers;
  }

  public ArrayList<Procedure> getProcedures()
  {
    return procedures;
  }

  public ArrayList<Argument> getArguments()
  {
    return arguments;
  }

  public ArrayList<Trigger> getTriggers()
  {
    return triggers;
  }

  public ArrayList<Sequence> getSequences()
  {
    return sequences;
  }

  public ArrayList<Synonym> getSynonyms()
  {
    return synonyms;
  }

  public ArrayList<SqlText> getSqlTexts()
  {
    return sqlTexts;
  }

  public ArrayList<Dependency> getDependencies()
  {
    return dependencies;
  }

  /**
   * Converts the type names of the database, of its kind and version, to the model's data types.
   */
  public MIRDataTypeConverter getTypeConverter()
  {
    if (typeConverter == null)
    {
      typeConverter = new MIRDataTypeConverter(new MIRDataStoreVersion(getSystemType(), majorVersion, minorVersion, releaseVersion), "MIRGENERIC");
    }
    return typeConverter;
  }

  public int getMajorVersion()
  {
    return majorVersion;
  }

  public int getMinorVersion()
  {
    return minorVersion;
  }

  public int getSystemReleaseVersion()
  {
    return releaseVersion;
  }

  public String getDescription()
  {
    return dbDescription;
  }

  public MIRDate getCreationDate()
  {
    return creationDate;
  }

  public MIRDate getModificationDate()
  {
    return modificationDate;
  }

  public String getDomainName()
  {
    return domainName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public String getDbName()
  {
    return dbName;
  }

  /**
   * Whether the procedure sources are parsed for the data lineage.
   */
  public boolean getIsSPLineage()
  {
    return options.getSPImportType() == ImportOptions.SPImportType.LINEAGE;
  }

  /**
   * Whether the database keeps unquoted names in mixed case.
   */
  protected boolean getStoresMixedCase()
  {
    return storesMixedCase;
  }

  /**
   * Whether the database keeps quoted names in mixed case.
   */
  protected boolean getStoresMixedCaseQuoted()
  {
    return storesMixedCaseQuoted;
  }
}
