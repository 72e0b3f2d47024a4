/*
 * Runs PostgreSqlDatabaseImporter on the sample schema and checks each kind of object it collects.
 * That includes both ends of the foreign key, the unique flag of an index, the trigger's table and
 * the view's source text. It also checks the sequence start value, and that a wrong password or a
 * closed port makes load throw a MIRException tagged with the connection-failed code.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.TestDatabase;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.messages.MIRJdbcCommon.MBI_JDBC4;

import org.junit.Before;
import org.junit.Test;

/**
 * The PostgreSQL importer reads the sample schema: tables, a foreign key, a unique index, a view,
 * functions, a sequence and a trigger. A wrong password or an unreachable server ends the import
 * with the catalogue's connection error.
 */
public class PostgreSqlImportTest
{
  /**
   * Connects to the database named after the login on the configured host and port.
   */
  private static final String URL = "jdbc:postgresql://" + TestDatabase.HOST + ":" + TestDatabase.PORT + "/" + TestDatabase.USER;

  /**
   * Loads sales.sql before every test, including the failure tests, so all of them are skipped
   * when no server answers.
   */
  @Before
  public void setUp() throws Exception
  {
    TestDatabase.setUp("src/test/resources/jdbc/sales.sql");
  }

  @Test
  public void importsTheSchema() throws Exception
  {
    PostgreSqlDatabaseImporter db = new PostgreSqlDatabaseImporter(TestDatabase.options("org.postgresql.Driver", URL, "sales", TestDatabase.PASSWORD));
    db.load();

    assertEquals("POSTGRESQL", TestDatabase.systemType(db));
    assertEquals("[sales]", TestDatabase.names(db.getSchemas()));
    assertEquals("[customer, customer_orders, orders]", TestDatabase.names(db.getClassifiers()));
    assertEquals("[amount, created, customer_id, email, id, name]", TestDatabase.names(db.getFeatures()));
    assertEquals("[customer, orders]", TestDatabase.names(db.getCandidateKeyColumns()));
    // The first foreign key must join orders_customer_fk on the referencing side to customer_pkey
    // on the referenced side.
    Association fk = db.getForeignKeyColumns().get(0);
    assertEquals("orders_customer_fk", fk.getFkColumn().getKeyName());
    assertEquals("customer_pkey", fk.getPkColumn().getKeyName());
    boolean unique = false;
    // Ors over all index members, so the flag turns true as soon as any member of
    // customer_email_ux is marked unique.
    for (IndexMember member : db.getIndexMembers())
      unique |= member.getIndexName().equals("customer_email_ux") && member.isUnique();
    assertTrue("unique index customer_email_ux", unique);
    assertEquals("[order_total, touch_order]", TestDatabase.names(db.getProcedures()));
    assertEquals("[order_seq]", TestDatabase.names(db.getSequences()));
    boolean trigger = false;
    // Passes only if some trigger is named orders_touch and belongs to the orders classifier.
    for (Trigger t : db.getTriggers())
      trigger |= t.getName().equals("orders_touch") && t.getClassifier().getName().equals("orders");
    assertTrue("trigger orders_touch", trigger);
    boolean view = false;
    for (SqlText text : db.getSqlTexts())
      view |= text.getObjectType() == SqlText.ObjectType.VIEW && text.getSqlText().contains("JOIN sales.orders");
    assertTrue("view source", view);
  }

  @Test
  public void importsTheSequenceStartValue() throws Exception
  {
    PostgreSqlDatabaseImporter db = new PostgreSqlDatabaseImporter(TestDatabase.options("org.postgresql.Driver", URL, "sales", TestDatabase.PASSWORD));
    db.load();

    // The first sequence must have its start value returned as the string "1000".
    assertEquals("1000", db.getSequences().get(0).getStartValue());
  }

  @Test
  public void wrongPasswordFails() throws Exception
  {
    assertConnectionFails(URL, "wrong");
  }

  @Test
  public void unreachableHostFails() throws Exception
  {
    // Port 1 on the local host is used so the connection itself fails while the password is right.
    assertConnectionFails("jdbc:postgresql://127.0.0.1:1/" + TestDatabase.USER, TestDatabase.PASSWORD);
  }

  /**
   * load must throw a MIRException whose message starts with the bracketed global
   * connection-failed code. If load returns, fail raises an AssertionError, which this catch does
   * not take, so the test fails.
   */
  private static void assertConnectionFails(String url, String password) throws Exception
  {
    try
    {
      new PostgreSqlDatabaseImporter(TestDatabase.options("org.postgresql.Driver", url, "sales", password)).load();
      fail("connected");
    }
    catch (MIRException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("[" + MBI_JDBC4.MSG_CONNECTION_FAILED.getGlobalCode() + "]"));
    }
  }
}
