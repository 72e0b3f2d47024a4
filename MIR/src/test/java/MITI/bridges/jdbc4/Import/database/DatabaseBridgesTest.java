/*
 * Runs each database import bridge against the PostgreSQL test database that TestDatabase.setUp
 * prepares, and checks the imported sample schema. The PostgreSQL bridge runs in a separate Client
 * process started by client, with arguments built by postgreSql. Its MetaIntegrationXml file is
 * then searched for quoted names, while its failure tests read the captured console text and exit
 * code. The other bridges are loaded by class name and run in this JVM by run, which parses
 * name=value options, checks the tables, view and column count they share, and returns the schema
 * package for further checks. Every test calls setUp first, so a missing server skips it.
 */
package MITI.bridges.jdbc4.Import.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.ModelImport;
import MITI.client.mimb.Client;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database bridges import the sample schema into a model: PostgreSQL from the Client (through
 * the child JVM, exported as a model file), the others in this JVM against their stand-ins.
 */
public class DatabaseBridgesTest
{
  /**
   * Gives each test its own folder for the model and zip files, and JUnit removes it after the
   * test.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Login options in the bridges' name=value form, shared by the Client arguments and the
   * in-process runs. The database is named after the login, as in the database TestDatabase.setUp
   * connects to. postgreSql swaps the Password entry, and unreachableHostFailsTheRun finds the
   * Port entry by its exact text.
   */
  private static final String[] LOGIN = { "Host=" + TestDatabase.HOST, "Port=" + TestDatabase.PORT, "Database=" + TestDatabase.USER,
      "User=" + TestDatabase.USER, "Password=" + TestDatabase.PASSWORD };

  /**
   * Holds the merged stdout and stderr of the last client run, which the assertions print as their
   * message; each client call overwrites it.
   */
  private String output;

  /**
   * Starts Client in a new JVM using this JVM's java binary, class path and mimb.home, appends
   * args and returns the child's exit code. The output is read to its end before waitFor, since a
   * child writing more than the pipe holds would otherwise stall while the parent waits.
   */
  private int client(List<String> args) throws Exception
  {
    List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-Dmimb.home=" + System.getProperty("mimb.home"), "-cp", System.getProperty("java.class.path"), Client.class.getName()));
    command.addAll(args);
    // Merging stderr into stdout lets the single read below capture the error messages as well.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return process.waitFor();
  }

  /**
   * Builds the Client arguments for a JdbcPostgreSql import into a MetaIntegrationXml file. Each
   * LOGIN entry becomes an -o import option, followed by the schema, index and procedure-code
   * options, and then the file and verbosity as -p export options. The list is mutable so a caller
   * can replace single entries.
   */
  private List<String> postgreSql(String password, File out)
  {
    List<String> args = new ArrayList<String>(Arrays.asList("-i", "JdbcPostgreSql"));
    for (String option : LOGIN)
      args.addAll(Arrays.asList("-o", option.startsWith("Password=") ? "Password=" + password : option));
    args.addAll(Arrays.asList("-o", "Schema=sales", "-o", "Import indexes=True", "-o", "Import stored procedures=Code",
        "-e", "MetaIntegrationXml", "-p", "File=" + out, "-p", "Verboseness Level=High"));
    return args;
  }

  @Test
  public void postgreSqlFromTheClient() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    File out = new File(tmp.getRoot(), "sales.xml");
    int exit = client(postgreSql(TestDatabase.PASSWORD, out));
    // Passing the Client output as the message shows what the bridge printed when the exit code is
    // not 0.
    assertEquals(output, 0, exit);
    // Checks the exported model as text. Each name, including the two varchar type strings, must
    // appear inside double quotes, so a match on part of a longer name does not count.
    String model = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    for (String name : new String[] { "customer", "orders", "orders_customer_fk", "customer_email_ux", "customer_orders", "order_total",
        "order_seq", "orders_touch", "character varying(80)", "character varying(120)" })
      assertTrue(name, model.contains("\"" + name + "\""));
  }

  @Test
  public void wrongPasswordFailsTheRun() throws Exception
  {
    // With no scripts, setUp only checks that the server answers, because a failed login needs no
    // schema.
    TestDatabase.setUp();
    int exit = client(postgreSql("wrong", new File(tmp.getRoot(), "x.xml")));
    // A failed connection must end the Client with exit code 255 and print the connection-failed
    // global code.
    assertEquals(output, 255, exit);
    assertTrue(output, output.contains(MBI_JDBC4.MSG_CONNECTION_FAILED.getGlobalCode()));
    // The first and last positions are equal only when the tag occurs at most once (both are -1
    // when it is absent), so the error must not be printed twice.
    assertEquals("printed once: " + output, output.indexOf("[MBI_JDBC4_4]"), output.lastIndexOf("[MBI_JDBC4_4]"));
  }

  @Test
  public void unreachableHostFailsTheRun() throws Exception
  {
    TestDatabase.setUp();
    List<String> args = postgreSql(TestDatabase.PASSWORD, new File(tmp.getRoot(), "x.xml"));
    // Replaces the exact Port= entry built from LOGIN with Port=1, so the login is right but the
    // connection cannot be made. If the entry text differed, indexOf would give -1 and set would
    // throw.
    args.set(args.indexOf("Port=" + TestDatabase.PORT), "Port=1");
    int exit = client(args);
    assertEquals(output, 255, exit);
    assertTrue(output, output.contains(MBI_JDBC4.MSG_CONNECTION_FAILED.getGlobalCode()));
  }

  /** Runs a bridge in this JVM and checks the sample schema in its model. */
  private static MIRDataPackage run(String bridgeClass, String schema, String... options) throws Exception
  {
    BridgeOptions bridgeOptions = new BridgeOptions();
    // Splits each option at its first '=', so a value that holds further '=' signs or spaces, such
    // as the URL or "Miscellaneous=-i -zip ...", stays whole. An option with no '=' makes indexOf
    // -1, and substring throws.
    for (String option : options)
      bridgeOptions.addOption(option.substring(0, option.indexOf('=')), option.substring(option.indexOf('=') + 1));
    // Loads the bridge by class name and builds it with its no-argument constructor. The class
    // must implement ModelImport, or the cast fails.
    MIRStoreModel model = ((ModelImport) Class.forName(bridgeClass).getDeclaredConstructor().newInstance()).run(bridgeOptions);
    MIRDataPackage sales = model.getDataPackage(schema);
    assertNotNull(schema, sales);
    // Schema "SALES" means the bridge returns upper-case names, as the Netezza test expects. Any
    // other schema expects lower-case names.
    boolean upper = schema.equals("SALES");
    MIRNamespaceElement orders = sales.getNamespaceElement(upper ? "ORDERS" : "orders");
    assertTrue(orders instanceof MIRClass);
    assertTrue(sales.getNamespaceElement(upper ? "CUSTOMER" : "customer") instanceof MIRClass);
    assertTrue(sales.getNamespaceElement(upper ? "CUSTOMER_ORDERS" : "customer_orders") instanceof MIRSQLViewEntity);
    // Every bridge must give the orders table exactly 4 features.
    assertEquals(4, ((MIRClass) orders).getFeatureCount());
    return sales;
  }

  /**
   * Puts bridge-specific options after the login, so with("Schema=sales") gives the five LOGIN
   * entries followed by Schema=sales.
   */
  private static String[] with(String... options)
  {
    List<String> all = new ArrayList<String>(Arrays.asList(LOGIN));
    all.addAll(Arrays.asList(options));
    return all.toArray(new String[0]);
  }

  /**
   * The table must hold a key of that name, and it must be a MIRForeignKey; a missing key fails
   * the instanceof check.
   */
  private static void assertForeignKey(MIRDataPackage sales, String table, String key)
  {
    assertTrue(((MIRClass) sales.getNamespaceElement(table)).getKey(key) instanceof MIRForeignKey);
  }

  @Test
  public void redshift() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    assertForeignKey(run("MITI.bridges.jdbc4.Import.database.redshift.RedShiftImportBridge", "sales", with("Schema=sales")), "orders", "orders_customer_fk");
  }

  @Test
  public void greenplum() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    MIRDataPackage sales = run("MITI.bridges.jdbc4.Import.database.greenplum.GreenplumImportBridge", "sales", with("Schema=sales", "Import indexes=True"));
    assertNotNull(sales.getNamespaceElement("order_seq"));
  }

  @Test
  public void netezza() throws Exception
  {
    // The netezza.sql catalog script runs after sales.sql. The option still says sales, but the
    // package is looked up as SALES, so the names come back upper-case.
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/netezza.sql");
    assertForeignKey(run("MITI.bridges.jdbc4.Import.database.netezza.NetezzaImportBridge", "SALES", with("Schema=sales")), "ORDERS", "ORDERS_CUSTOMER_FK");
  }

  @Test
  public void sybase() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/sybase.sql");
    // Indexes are imported here, and the orders class must also carry an operation named
    // orders_touch.
    MIRDataPackage sales = run("MITI.bridges.jdbc4.Import.database.sybase.SybaseImportBridge", "sales", with("Schema=sales", "Import indexes=True"));
    assertForeignKey(sales, "orders", "orders_customer_fk");
    assertNotNull(((MIRClass) sales.getNamespaceElement("orders")).getOperation("orders_touch"));
  }

  @Test
  public void db2() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/db2.sql");
    MIRDataPackage sales = run("MITI.bridges.jdbc4.Import.database.db2.Db2ImportBridge", "sales", with("Schema=sales", "Import indexes=True"));
    assertForeignKey(sales, "orders", "orders_customer_fk");
    // The unique flag of customer_email_ux must survive the import.
    assertTrue(((MIRClass) sales.getNamespaceElement("customer")).getIndex("customer_email_ux").getUnique());
  }

  @Test
  public void sqlServer() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/sqlserver.sql");
    MIRDataPackage sales = run("MITI.bridges.jdbc4.Import.database.sqlserver.SqlServerImportBridge", "sales", with("Schema=sales", "Import indexes=True"));
    assertNotNull(((MIRClass) sales.getNamespaceElement("customer")).getIndex("customer_email_ux"));
  }

  @Test
  public void genericJdbc() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    // The generic bridge takes no LOGIN list: the driver class and URL name the PostgreSQL driver
    // directly, and the database is again named after the login.
    assertForeignKey(run("MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge", "sales", "Driver class=org.postgresql.Driver",
        "URL=jdbc:postgresql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "User=" + TestDatabase.USER,
        "Password=" + TestDatabase.PASSWORD, "Schema=sales"), "orders", "orders_customer_fk");
  }

  /** A function's arguments keep the driver's positions, the return value's 0 as well. */
  @Test
  public void genericJdbcArgumentPositions() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    MIRDataPackage sales = run("MITI.bridges.jdbc4.Import.database.jdbc.JdbcImportBridge", "sales", "Driver class=org.postgresql.Driver",
        "URL=jdbc:postgresql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "User=" + TestDatabase.USER,
        "Password=" + TestDatabase.PASSWORD, "Schema=sales");
    List<String> arguments = new ArrayList<String>();
    for (MIRArgument argument : ((MIRStoredProcedure) sales.getNamespaceElement("order_total")).getArguments())
      arguments.add(argument.getName() + " " + argument.getPosition());
    // The argument cust comes first with position 1, and the return value follows with position 0,
    // so positions keep the driver's numbers rather than the list order.
    assertEquals("[cust 1, returnValue 0]", arguments.toString());
  }

  /** The Hive stand-in answers from PostgreSQL; -zip writes the CREATE statements into a zip. */
  @Test
  public void hive() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    // newFolder creates hql under the test folder, and the bridge writes hive_ddl.zip into the
    // folder named after -zip.
    File hql = tmp.newFolder("hql");
    // Miscellaneous carries command-line style flags, and run passes everything after its first
    // '=' on to the bridge.
    run("MITI.bridges.hive.Import.metadata.HiveImportBridge", "sales", "URL=jdbc:hive2://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/default",
        "User=" + TestDatabase.USER, "Password=" + TestDatabase.PASSWORD, "Schema=sales", "Miscellaneous=-i -zip " + hql);
    assertTrue(new File(hql, "hive_ddl.zip").isFile());
  }

  /** The script of the zip creates the databases before their tables and views. */
  @Test
  public void hiveScriptCreatesTheDatabasesFirst() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    File hql = tmp.newFolder("hql");
    run("MITI.bridges.hive.Import.metadata.HiveImportBridge", "sales", "URL=jdbc:hive2://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/default",
        "User=" + TestDatabase.USER, "Password=" + TestDatabase.PASSWORD, "Schema=sales", "Miscellaneous=-zip " + hql);
    try (ZipFile zip = new ZipFile(new File(hql, "hive_ddl.zip")))
    {
      String script = new String(zip.getInputStream(zip.getEntry("imp.sh")).readAllBytes(), StandardCharsets.UTF_8);
      // The script's first line must run all_schemes.ddl and end with a Unix newline.
      assertTrue(script, script.startsWith("hive -f all_schemes.ddl\n"));
    }
  }
}
