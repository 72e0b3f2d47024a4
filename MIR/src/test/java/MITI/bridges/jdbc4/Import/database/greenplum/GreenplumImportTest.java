/*
 * Runs GreenplumDatabaseImporter on the sample schema alone, using the Greenplum driver name and
 * URL form. After load it checks the system type, tables and view, columns, first foreign key,
 * procedures and sequence, and that the last SQL text belongs to the view.
 */
package MITI.bridges.jdbc4.Import.database.greenplum;

import static org.junit.Assert.assertEquals;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The Greenplum importer reads the sample schema through the Greenplum stand-in (reads the PostgreSQL catalog).
 */
public class GreenplumImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    // Only sales.sql runs; no extra catalog script is loaded for this importer.
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    JdbcImportOptions options = TestDatabase.options("com.pivotal.jdbc.GreenplumDriver", "jdbc:pivotal:greenplum://" + TestDatabase.HOST + ":" + TestDatabase.PORT + ";DatabaseName=" + TestDatabase.USER, "sales", TestDatabase.PASSWORD);
    GreenplumDatabaseImporter db = new GreenplumDatabaseImporter(options);
    db.load();

    // The reported system type must be POSTGRESQL.
    assertEquals("POSTGRESQL", TestDatabase.systemType(db));
    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("[order_total, touch_order]", TestDatabase.names(db.getProcedures()));
    assertEquals("[order_seq]", TestDatabase.names(db.getSequences()));
    // subList(size - 1, size) keeps only the last SQL text, whose name must be customer_orders;
    // with an empty list, subList(-1, 0) throws.
    assertEquals("[customer_orders]", TestDatabase.names(db.getSqlTexts().subList(db.getSqlTexts().size() - 1, db.getSqlTexts().size())));
  }
}
