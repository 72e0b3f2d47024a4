/*
 * Runs JdbcDatabaseImporter through the PostgreSQL driver on the sample schema and checks what
 * load collected: system type, tables and view, columns, key and index owners, first foreign key,
 * procedures and a procedure argument. It also checks how the type converter names the email
 * column's type.
 */
package MITI.bridges.jdbc4.Import.database.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

import org.junit.Test;

/**
 * The Jdbc importer reads the sample schema through the PostgreSQL JDBC driver and the standard JDBC metadata calls.
 */
public class JdbcImportTest
{
  @Test
  public void importsTheSchema() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
    JdbcImportOptions options = TestDatabase.options("org.postgresql.Driver", "jdbc:postgresql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER, "sales", TestDatabase.PASSWORD);
    JdbcDatabaseImporter db = new JdbcDatabaseImporter(options);
    db.load();

    assertEquals("POSTGRESQL", TestDatabase.systemType(db));
    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    assertEquals("[customer, orders]", TestDatabase.names(db.getCandidateKeyColumns()));
    assertEquals("orders_customer_fk", db.getForeignKeyColumns().get(0).getFkColumn().getKeyName());
    assertEquals("[customer, orders]", TestDatabase.names(db.getIndexMembers()));
    assertEquals("[order_total, touch_order]", TestDatabase.names(db.getProcedures()));
    // contains on the joined string only requires cust to appear among the argument names.
    assertTrue(TestDatabase.names(db.getArguments()).contains("cust"));
    // Looks for the email column and requires its database type name to convert to SQL_VARCHAR; if
    // no column is named email, nothing is asserted here.
    for (Feature feature : db.getFeatures())
      if (feature.getName().equals("email"))
        assertEquals("SQL_VARCHAR", db.getTypeConverter().getImportTypeName(feature.getTypeName()));
  }
}
