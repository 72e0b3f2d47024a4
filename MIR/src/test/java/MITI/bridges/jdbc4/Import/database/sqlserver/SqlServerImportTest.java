/*
 * Runs SqlServerOldDatabaseImporter with the SQL Server driver name and URL form against the
 * sample schema and the sqlserver.sql catalog script. The first test checks mostly with contains,
 * because the lists may hold more than the sample objects, and requires every classifier to sit in
 * schema sales. The second test lists the candidate keys with their primary flags.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import java.util.TreeSet;

import org.junit.Test;

/**
 * The SqlServer importer reads the sample schema through the SQL Server stand-in (system tables of stubs/sql/sqlserver.sql).
 */
public class SqlServerImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    // This test also loads db2.sql before sqlserver.sql, while importsThePrimaryKeys loads
    // sqlserver.sql alone.
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/db2.sql", "../stubs/sql/sqlserver.sql");
    JdbcImportOptions options = TestDatabase.options("com.microsoft.sqlserver.jdbc.SQLServerDriver", "jdbc:sqlserver://" + TestDatabase.HOST + ":" + TestDatabase.PORT + ";databaseName=" + TestDatabase.USER, "sales", TestDatabase.PASSWORD);
    SqlServerOldDatabaseImporter db = new SqlServerOldDatabaseImporter(options);
    db.load();

    assertEquals("MICROSOFT SQL SERVER", TestDatabase.systemType(db));
    assertTrue(TestDatabase.names(db.getSchemas()).contains("sales"));
    String classifiers = TestDatabase.names(db.getClassifiers());
    // Checks substrings of the sorted name list, so other classifiers may appear around the
    // expected ones.
    assertTrue(classifiers, classifiers.contains("customer, customer_orders") && classifiers.contains("orders"));
    // Each classifier, whatever its name, must belong to schema sales.
    for (Classifier classifier : db.getClassifiers())
      assertEquals(classifier.getName(), "sales", classifier.getSchema().getName());
    assertTrue(TestDatabase.names(db.getFeatures()).contains("customer_id"));
    assertTrue(TestDatabase.names(db.getIndexMembers()).contains("customer"));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("customer_pkey", db.getForeignKeyColumns().get(0).getPkColumn().getKeyName());
    assertTrue(TestDatabase.names(db.getProcedures()).contains("order_total"));
  }

  /** The primary keys are the keys of the tables' PK constraints. */
  @Test
  public void importsThePrimaryKeys() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/sqlserver.sql");
    SqlServerOldDatabaseImporter db = new SqlServerOldDatabaseImporter(TestDatabase.options("com.microsoft.sqlserver.jdbc.SQLServerDriver",
        "jdbc:sqlserver://" + TestDatabase.HOST + ":" + TestDatabase.PORT + ";databaseName=" + TestDatabase.USER, "sales", TestDatabase.PASSWORD));
    db.load();

    // Each key column adds its key name, with " PK" when it is primary, and the TreeSet merges the
    // column entries of one key, so one primary key shows as "customer_pkey PK".
    TreeSet<String> keys = new TreeSet<String>();
    for (KeyColumn key : db.getCandidateKeyColumns())
      keys.add(key.getKeyName() + (key.getPrimary() ? " PK" : ""));
    assertEquals("[customer_pkey PK, orders_pkey PK]", keys.toString());
  }
}
