/*
 * Loads the sample schema and then the db2.sql catalog script, and points Db2DatabaseImporter at
 * them with the DB2 driver name and URL and the login's name as catalog. After load it checks the
 * system type and the sorted distinct names of what was collected, plus the name of the first
 * foreign key.
 */
package MITI.bridges.jdbc4.Import.database.db2;

import static org.junit.Assert.assertEquals;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The Db2 importer reads the sample schema through the DB2 stand-in (SYSCAT views of stubs/sql/db2.sql).
 */
public class Db2ImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql", "../stubs/sql/db2.sql");
    JdbcImportOptions options = TestDatabase.options("com.ibm.db2.jcc.DB2Driver", "jdbc:db2://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "sales", TestDatabase.PASSWORD);
    // The catalog is the login name, which is also the name of the database that TestDatabase
    // connects to.
    options.setCatalogs(TestDatabase.USER);
    Db2DatabaseImporter db = new Db2DatabaseImporter(options);
    db.load();

    assertEquals("DB2/UDB", TestDatabase.systemType(db));
    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    // names() sorts and drops repeats, so each list shows which distinct names were found, not how
    // many rows load collected.
    assertEquals("[customer, orders]", TestDatabase.names(db.getCandidateKeyColumns()));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("[customer, orders]", TestDatabase.names(db.getIndexMembers()));
    assertEquals("[order_total, touch_order]", TestDatabase.names(db.getProcedures()));
    assertEquals("[orders_touch]", TestDatabase.names(db.getTriggers()));
    assertEquals("[order_seq]", TestDatabase.names(db.getSequences()));
  }
}
