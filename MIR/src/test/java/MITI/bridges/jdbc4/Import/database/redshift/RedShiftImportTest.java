/*
 * Runs RedShiftDatabaseImporter on the sample schema with the Redshift driver name and URL form,
 * after switching off sequences and triggers and asking for procedure signatures only. It then
 * checks the tables and view, columns, key owners, first foreign key and procedure names.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import static org.junit.Assert.assertEquals;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The RedShift importer reads the sample schema through the Redshift stand-in (reads the PostgreSQL catalog).
 */
public class RedShiftImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    JdbcImportOptions options = TestDatabase.options("com.amazon.redshift.jdbc41.Driver", "jdbc:redshift://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "sales", TestDatabase.PASSWORD);
    // With sequences and triggers off and procedures read by signature only, the test asserts
    // nothing about sequences, triggers or procedure code.
    options.setIsLoadSequences(false);
    options.setIsLoadTriggers(false);
    options.setSPImportType(ImportOptions.SPImportType.SIGNATURE);
    RedShiftDatabaseImporter db = new RedShiftDatabaseImporter(options);
    db.load();

    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    assertEquals("[customer, orders]", TestDatabase.names(db.getCandidateKeyColumns()));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("[order_total, touch_order]", TestDatabase.names(db.getProcedures()));
  }
}
