package MITI.bridges.jdbc4.Import.database;

import MITI.bridges.jdbc4.Import.database.objects.DbObject;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Assume;

/**
 * The PostgreSQL server of the database bridge tests (.ci/databases.sh starts it): host, port,
 * login and password come from the MIR_PG_* settings (system property or environment); the
 * database has the login's name. A test is skipped when no server answers.
 */
public class TestDatabase
{
  public static final String HOST = setting("MIR_PG_HOST", "127.0.0.1");
  public static final String PORT = setting("MIR_PG_PORT", "55432");
  public static final String USER = setting("MIR_PG_USER", "mir");
  public static final String PASSWORD = setting("MIR_PG_PASSWORD", "mir");

  private static String setting(String name, String defaultValue)
  {
    String value = System.getProperty(name, System.getenv(name));
    return value == null || value.isEmpty() ? defaultValue : value;
  }

  /**
   * Runs the SQL files (relative to the MIR folder) against the test database: the sample schema
   * "sales" (src/test/resources/jdbc/sales.sql) and a stand-in's catalog (../stubs/sql/*.sql).
   */
  public static void setUp(String... scripts) throws Exception
  {
    Connection connection;
    try
    {
      connection = DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + PORT + "/" + USER, USER, PASSWORD);
    }
    catch (Exception e)
    {
      Assume.assumeNoException("No PostgreSQL server for the database bridge tests (.ci/databases.sh starts one)", e);
      return;
    }
    try (Statement statement = connection.createStatement())
    {
      for (String script : scripts)
      {
        statement.execute(new String(Files.readAllBytes(Paths.get(script)), StandardCharsets.UTF_8));
      }
    }
    finally
    {
      connection.close();
    }
  }

  /**
   * Options as the database bridges make them: login, schema and table filters, indexes and the
   * procedure source.
   */
  public static JdbcImportOptions options(String driver, String url, String schemas, String password)
  {
    JdbcImportOptions options = new JdbcImportOptions(driver, url);
    options.setUser(USER);
    options.setPassword(password);
    options.setSchemas(schemas);
    options.setSchemasFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(schemas), SqlFilterPrinter.TargetType.Schema));
    options.setTableFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(""), SqlFilterPrinter.TargetType.Table));
    options.setImportIndexes(true);
    options.setSPImportType(ImportOptions.SPImportType.CODE);
    return options;
  }

  /** The options of the PostgreSQL bridge (JdbcPostgreSql) that import a schema of the test database. */
  public static Map<String, String> bridgeOptions(String schema)
  {
    Map<String, String> options = new HashMap<String, String>();
    options.put("Host", HOST);
    options.put("Port", PORT);
    options.put("Database", USER);
    options.put("User", USER);
    options.put("Password", PASSWORD);
    options.put("Schema", schema);
    return options;
  }

  /** The kind of database the importer found. */
  public static String systemType(DatabaseImporter db)
  {
    return db.getSystemType();
  }

  /** The names of the objects, sorted, without repeats. */
  public static String names(Collection<? extends DbObject> objects)
  {
    TreeSet<String> names = new TreeSet<String>();
    for (DbObject object : objects)
    {
      names.add(object.getName());
    }
    return names.toString();
  }
}
