/*
 * Loads a schema and the sybase.sql catalog script, then runs SybaseDatabaseImporter with the
 * login's name as catalog. The first test checks the sample schema and expects only order_total as
 * a procedure and three SQL texts. The second loads wide_key.sql with schema wide and expects the
 * key columns to name only wide_key.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

import static org.junit.Assert.assertEquals;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The Sybase importer reads the sample schema through the Sybase stand-in (system tables of stubs/sql/sybase.sql), and a
 * table whose key has more columns than the key query gives.
 */
public class SybaseImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/sybase.sql");
    // The Sybase URL names no database, so the catalog is set to the login's name below.
    JdbcImportOptions options = TestDatabase.options("com.sybase.jdbc3.jdbc.SybDriver", "jdbc:sybase:Tds:" + TestDatabase.HOST + ":" + TestDatabase.PORT, "sales", TestDatabase.PASSWORD);
    options.setCatalogs(TestDatabase.USER);
    SybaseDatabaseImporter db = new SybaseDatabaseImporter(options);
    db.load();

    assertEquals("SYBASE AS ENTERPRISE", TestDatabase.systemType(db));
    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    assertEquals("[customer, orders]", TestDatabase.names(db.getCandidateKeyColumns()));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    // Only order_total is expected among procedures here, where the other importers also list
    // touch_order.
    assertEquals("[order_total]", TestDatabase.names(db.getProcedures()));
    assertEquals("[orders_touch]", TestDatabase.names(db.getTriggers()));
    // SQL texts are expected for the view, the function and the trigger.
    assertEquals("[customer_orders, order_total, orders_touch]", TestDatabase.names(db.getSqlTexts()));
  }

  @Test
  public void importsAKeyOfMoreThanSixteenColumns() throws Exception
  {
    // wide_key.sql replaces sales.sql, and the schema filter becomes wide.
    TestDatabase.setUp("src/test/resources/jdbc/wide_key.sql", "../stubs/sql/sybase.sql");
    JdbcImportOptions options = TestDatabase.options("com.sybase.jdbc3.jdbc.SybDriver", "jdbc:sybase:Tds:" + TestDatabase.HOST + ":" + TestDatabase.PORT, "wide", TestDatabase.PASSWORD);
    options.setCatalogs(TestDatabase.USER);
    SybaseDatabaseImporter db = new SybaseDatabaseImporter(options);
    db.load();

    // load must finish and the candidate key columns must report the single name wide_key.
    assertEquals("[wide_key]", TestDatabase.names(db.getCandidateKeyColumns()));
  }
}
