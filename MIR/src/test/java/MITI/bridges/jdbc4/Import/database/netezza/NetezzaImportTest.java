/*
 * Loads the sample schema and then the netezza.sql catalog script, and runs
 * NetezzaDatabaseImporter with the login's name as catalog and SALES as schema. Every expected
 * name is upper-case, including the single schema, the tables and view, the columns, key owners,
 * foreign key and view text.
 */
package MITI.bridges.jdbc4.Import.database.netezza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The Netezza importer reads the sample schema through the Netezza stand-in (Netezza 7.0.3 catalog views of stubs/sql/netezza.sql).
 */
public class NetezzaImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/netezza.sql");
    // The schema filter is given as SALES, matching the upper-case names this importer returns.
    JdbcImportOptions options = TestDatabase.options("org.netezza.Driver", "jdbc:netezza://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "SALES", TestDatabase.PASSWORD);
    options.setCatalogs(TestDatabase.USER);
    NetezzaDatabaseImporter db = new NetezzaDatabaseImporter(options);
    db.load();

    // This importer must report schema support before its schema list is checked.
    assertTrue(db.areSchemasSupported());
    assertEquals("NETEZZA", TestDatabase.systemType(db));
    assertEquals("[SALES]", TestDatabase.names(db.getSchemas()));
    assertEquals("[CUSTOMER, CUSTOMER_ORDERS, ORDERS]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[AMOUNT, CREATED, CUSTOMER_ID, EMAIL, ID, NAME]", TestDatabase.names(db.getFeatures()));
    assertEquals("[CUSTOMER, ORDERS]", TestDatabase.names(db.getCandidateKeyColumns()));
    assertEquals("ORDERS_CUSTOMER_FK", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("[CUSTOMER_ORDERS]", TestDatabase.names(db.getSqlTexts()));
  }
}
