/*
 * Reads Netezza metadata into the inherited PostgreSQL importer model, treating each database
 * owner as a schema. The catalog from the import options is quote-escaped and spliced into queries
 * as a string literal. It serves both as the DATABASE column of tables, views and columns and as a
 * filter. When system-object import is enabled, an ADMIN owner is added and rows of _V_SYS_TABLE
 * and _V_SYS_VIEW are brought in by UNION. Columns and keys come from _V_RELATION_COLUMN and
 * _V_RELATION_KEYDATA. Each non-empty load runs on a new Statement, closes it in finally, and
 * rethrows SQL errors through prepareLoadDbObjectsException.
 */
package MITI.bridges.jdbc4.Import.database.netezza;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlDatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * Netezza database importer.
 */
public class NetezzaDatabaseImporter702 extends PostgreSqlDatabaseImporter
{

   /**
    * Constructs the importer.
    * 
    * @param options import options.
    * @throws MIRException throws the MIR exception.
    */
   protected NetezzaDatabaseImporter702(final ImportOptions options) throws MIRException
   {
      super(options);
   }

   /**
    * Escapes single quotes so the value can be embedded in a SQL string literal.
    * 
    * @param value the value to escape, may be null.
    * @return the escaped value, or null.
    */
   private static String escapeLiteral(final String value)
   {
      // Doubling each single quote keeps the value inside its literal: O'Neil becomes O''Neil. A
      // null stays null, and string concatenation then writes the four letters null into the
      // query.
      return value == null ? null : value.replace("'", "''");
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected boolean isCaseSensitive()
   {
      // Case sensitivity is reported as true unconditionally.
      return true;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void loadCatalogs(final Connection connection) throws MIRException
   {
      // not needed
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void loadSchemas(final Connection connection) throws MIRException
   {
      Statement statement = null;
      ResultSet resultSet = null;

      // Escaped because it is pasted between single quotes in the UNION branch below.
      final String catalog = escapeLiteral(options.getCatalog());
      // Each database row becomes a schema named after its OWNER, so buildSchemaCondition filters
      // on owners here.
      String query =
            "SELECT d.DATABASE, " + "d.OWNER "
                  + "FROM _V_DATABASE d " + "WHERE 1=1 " + buildSchemaCondition("d.OWNER");
      // The extra row is appended after the schema condition, so that condition does not filter
      // it. UNION also drops the row when the same database and ADMIN pair is already returned.
      if (options.getIsSystemObjectsImport())
      {
         // the current catalog is added with 'ADMIN' as owner
         query += " UNION SELECT '" + catalog + "' AS DATABASE, 'ADMIN' AS OWNER ";
      }

      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String database = resultSet.getString(1);
            final String owner = resultSet.getString(2);

            // No schema is flagged as system here.
            addSchema(new Schema(database, owner));
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings("boxing")
   protected void loadClassifiers(final Connection connection, final Collection<Schema> schemas) throws MIRException
   {
      String query;
      Statement statement = null;
      ResultSet resultSet = null;

      // tables
      final String catalog = escapeLiteral(options.getCatalog());
      // The DATABASE column is the configured catalog literal rather than a view column, so every
      // table, user or system, is attributed to that catalog. OBJTYPE = 'TABLE' keeps other object
      // types out.
      query =
            "SELECT '" + catalog + "' AS DATABASE, " + "OWNER, "
                  + "TABLENAME, " + "DESCRIPTION FROM _V_TABLE WHERE OBJTYPE = 'TABLE' "
                  + buildSchemaCondition("OWNER") + buildTableCondition("TABLENAME");
      // The system branch has no schema or table condition, so all of _V_SYS_TABLE is included,
      // with an empty description. Its four columns must stay aligned with the first SELECT.
      if (options.getIsSystemObjectsImport())
      {
         // add the system tables from _V_SYS_TABLE
         query += "UNION SELECT '" + catalog + "' AS DATABASE, "
               + "OWNER, " + "SYSTABLENAME AS TABLENAME, " + "'' AS DESCRIPTION FROM _V_SYS_TABLE";
      }
      try
      {
         statement = connection.createStatement();

         resultSet = statement.executeQuery(query);
         while (resultSet.next())
         {
            final String database = resultSet.getString(1);
            final String owner = resultSet.getString(2);
            final String table = resultSet.getString(3);

            // The kind is fixed to TABLE for rows from both branches.
            createClassifier(database, owner, table, "TABLE", resultSet.getString(4));
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }

      // views
      query =
            "SELECT '" + catalog + "' AS DATABASE, " + "OWNER, "
                  + "VIEWNAME, " + "OBJTYPE, " + "DESCRIPTION, " + "DEFINITION FROM _V_VIEW WHERE OBJTYPE = 'VIEW' "
                  + buildSchemaCondition("OWNER") + buildTableCondition("VIEWNAME");
      // Views follow the same pattern: the _V_SYS_VIEW branch is unfiltered and supplies an empty
      // description and definition. Its six columns must line up with the first SELECT.
      if (options.getIsSystemObjectsImport())
      {
         // add the system views from _V_SYS_VIEW
         query += " UNION SELECT '" + catalog + "' AS DATABASE, "
               + " OWNER, " + "SYSVIEWNAME AS TABLENAME, " + "OBJTYPE, "
               + "'' AS DESCRIPTION, " + "'' AS DEFINITION FROM _V_SYS_VIEW";
      }

      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String database = resultSet.getString(1);
            final String owner = resultSet.getString(2);
            final String table = resultSet.getString(3);

            // The kind is fixed to VIEW whatever OBJTYPE says; column 5 is the description.
            createClassifier(database, owner, table, "VIEW", resultSet.getString(5));

            // For system views this is the empty string from the UNION branch, so their SqlText
            // has no definition body.
            final String text = resultSet.getString(6);
            final SqlText sqlText = new SqlText(database, owner, table);

            sqlText.setObjectType(SqlText.ObjectType.VIEW);
            sqlText.setSqlText(text);
            addSqlText(sqlText);
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings("boxing")
   protected void loadFeatures(final Connection connection, final Collection<Schema> selectedSchemas)
         throws MIRException
   {
      Statement statement = null;
      ResultSet resultSet = null;

      final String catalog = escapeLiteral(options.getCatalog());
      // Rows from both the configured catalog and the SYSTEM database are read. Because the
      // DATABASE column is the catalog literal, system columns attach to the same catalog that
      // loadClassifiers gives system tables and views. Scale is always 0, and the type comes from
      // FORMAT_TYPE.
      final String query =
            "SELECT '" + catalog + "' AS DATABASE, " + "OWNER, "
                  + "NAME, " + "ATTNAME, " + "COLDEFAULT, " + "FORMAT_TYPE, " + "ATTCOLLENG, "
                  + "0 AS NUMERIC_SCALE, " + "ATTNOTNULL, " + "ATTNUM FROM _V_RELATION_COLUMN WHERE DATABASE IN ('"
                  + catalog + "', 'SYSTEM')" + buildSchemaCondition("OWNER")
                  + buildTableCondition("NAME");
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String database = resultSet.getString(1);
            final String owner = resultSet.getString(2);
            final String relation = resultSet.getString(3);
            final String name = resultSet.getString(4);
            final String defaultValue = resultSet.getString(5);
            final String type = resultSet.getString(6);
            // ATTCOLLENG is taken as the column size.
            final int size = resultSet.getInt(7);
            final int scale = resultSet.getInt(8);
            // ATTNOTNULL is inverted, since true means not nullable. getBoolean returns false for
            // SQL NULL, so a missing flag reads as nullable.
            final boolean isNullable = !resultSet.getBoolean(9);
            final int position = resultSet.getInt(10);

            final Feature feature =
                  new Feature(database, owner, relation, name);
            feature.setTypeName(type);
            feature.setTypeDisplayName(type);

            feature.setSize(size);
            feature.setScale(scale);
            feature.setNullable(isNullable);
            feature.setPosition(position);

            feature.setDefaultValue(defaultValue);

            addFeature(feature);
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings({ "boxing" })
   protected void loadCandidateKeyColumns(final Connection connection, final Collection<Schema> schemas)
         throws MIRException
   {
      Statement statement = null;
      ResultSet resultSet = null;

      final String catalog = escapeLiteral(options.getCatalog());
      // Only primary key rows of the configured catalog are read. Unlike the classifiers, the
      // DATABASE value comes from the view itself.
      final String query =
            "SELECT DATABASE, " + "OWNER, " + "RELATION, " + "CONSTRAINTNAME, "
                  + "ATTNAME, " + "CONSEQ FROM _V_RELATION_KEYDATA WHERE DATABASE = '" + catalog
                  + "'AND CONTYPE='p' " + buildSchemaCondition("OWNER") + buildTableCondition("RELATION");

      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            // Column 1 is the database and column 2 the owner, passed to KeyColumn in the same
            // catalog, schema order used for classifiers.
            final String owner = resultSet.getString(1);
            final String schema = resultSet.getString(2);
            final String relation = resultSet.getString(3);
            final String constraint = resultSet.getString(4);
            final String name = resultSet.getString(5);
            final short position = resultSet.getShort(6);

            final KeyColumn keyColumn = new KeyColumn(owner, schema, relation, constraint, name);

            // CONSEQ becomes the position, and primary keys are marked unique as well.
            keyColumn.setPosition(position);
            keyColumn.setPrimary(true);
            keyColumn.setUnique(true);
            addCandidateKeyColumn(keyColumn);
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @SuppressWarnings({ "boxing" })
   protected void loadForeignKeyColumns(final Connection connection, final Collection<Schema> schemas)
         throws MIRException
   {
      Statement statement = null;
      ResultSet resultSet = null;

      final String catalog = escapeLiteral(options.getCatalog());
      // DEFERRABLE and DEFERRED are double-quoted so they are read as column names, not SQL
      // keywords. The referenced constraint name comes from the joined row p.
      final String selectFrom =
            "SELECT f.DATABASE, " + "f.OWNER, " + "f.RELATION, "
                  + "f.CONSTRAINTNAME, " + "f.ATTNAME, " + "f.PKDATABASE, " + "f.PKOWNER, " + "f.PKRELATION, "
                  + "p.CONSTRAINTNAME AS REFCONSTRNAME, " + "f.PKATTNAME, " + "f.CONSEQ, " + "f.UPDT_TYPE, "
                  + "f.DEL_TYPE, " + "f.\"DEFERRABLE\", " + "f.\"DEFERRED\" FROM _V_RELATION_KEYDATA f";
      // The self-join finds the row of the referenced column to take its constraint name as
      // REFCONSTRNAME. Because p is limited to primary key rows, other key rows of the referenced
      // column add no result rows.
      final String innerJoin =
            "INNER JOIN _V_RELATION_KEYDATA p ON (p.DATABASE=f.PKDATABASE"
                  + " AND p.OWNER=f.PKOWNER AND p.RELATION=f.PKRELATION AND " + "p.ATTNAME=f.PKATTNAME"
                  + " AND p.CONTYPE='p') WHERE "
                  + "f.DATABASE = '" + catalog + "' AND f.CONTYPE='f' " + buildSchemaCondition("f.OWNER")
                  + buildTableCondition("f.RELATION");
      // Because the join is inner, a foreign key column whose referenced column has no primary key
      // row in the view produces no row and no Association.
      final String query = selectFrom + " " + innerJoin;

      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String ownerFrom = resultSet.getString(1);
            final String fkSchema = resultSet.getString(2);
            final String fkRelation = resultSet.getString(3);
            final String fkConstraint = resultSet.getString(4);
            final String fkName = resultSet.getString(5);
            final String ownerTo = resultSet.getString(6);
            final String pkSchema = resultSet.getString(7);
            final String pkRelation = resultSet.getString(8);
            final String pkConstraint = resultSet.getString(9);
            final String pkName = resultSet.getString(10);
            final short position = resultSet.getShort(11);
            final String updateRule = resultSet.getString(12);
            final String deleteRule = resultSet.getString(13);
            final String deferrable = resultSet.getString(14);
            final String initiallyDeferred = resultSet.getString(15);

            // Anything but NOT DEFERRABLE counts as deferrable. Only INITIALLY IMMEDIATE counts as
            // immediate, so INITIALLY DEFERRED gives false.
            final boolean isDeferrable = !deferrable.equalsIgnoreCase("NOT DEFERRABLE");
            final boolean initiallyImmediate = initiallyDeferred.equalsIgnoreCase("INITIALLY IMMEDIATE");

            final KeyColumn fkColumn = new KeyColumn(ownerFrom, fkSchema, fkRelation, fkConstraint, fkName);
            final KeyColumn pkColumn = new KeyColumn(ownerTo, pkSchema, pkRelation, pkConstraint, pkName);

            // Only the foreign key side carries the CONSEQ position.
            fkColumn.setPosition(position);

            // The primary key column comes first and the foreign key column second; rules are
            // mapped by the inherited getRuleType.
            final Association foreignKeyColumn = new Association(pkColumn, fkColumn);
            foreignKeyColumn.setUpdateRule(getRuleType(updateRule));
            foreignKeyColumn.setDeleteRule(getRuleType(deleteRule));
            foreignKeyColumn.setDeferrability(getDeferrability(isDeferrable, initiallyImmediate));
            addForeignKeyColumn(foreignKeyColumn);
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void loadSqlTexts(final Connection connection, final Collection<Schema> schemas) throws MIRException
   {
      // view definitions are loaded together with the classifiers
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void loadSynonyms(final Connection connection, final Collection<Schema> schemas) throws MIRException
   {
      // Synonyms are filtered by OWNER only, matching the owners used as schema names in
      // loadSchemas.
      String query =
            "SELECT OBJID, " + "OWNER, " + "SYNONYM_NAME, " + "REFDATABASE, "
                  + "REFSCHEMA, " + "REFOBJNAME, " + "CREATEDATE, " + "OBJTYPE, " + "OBJCLASS, "
                  + "DESCRIPTION, " + "OBJDELIM FROM _V_SYNONYM WHERE OBJTYPE='SYNONYM' " + buildSchemaCondition("OWNER");
      Statement statement = null;
      ResultSet resultSet = null;
      final String namespaceList = getSchemaList(schemas);
      // A non-empty list from getSchemaList replaces each literal (?) in the query; otherwise the
      // query stays as built.
      query = namespaceList.isEmpty() ? query : query.replace("(?)", "(" + namespaceList + ")");

      if (query == null || query.length() == 0)
      {
         return;
      }

      try
      {
         statement = connection.createStatement();
         // Rows are read forward only, with a fetch size hint of 1000 rows.
         statement.setFetchDirection(ResultSet.FETCH_FORWARD);
         final int fetchSize = 1000;
         statement.setFetchSize(fetchSize);
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String owner = resultSet.getString(2);
            final String synonymName = resultSet.getString(3);
            final String referencedDatabase = resultSet.getString(4);
            final String referencedSchema = resultSet.getString(5);
            final String referencedProcedure = resultSet.getString(6);
            // The synonym gets null as its first argument and OWNER second, followed by the
            // referenced database, schema and object name from columns 4 to 6.
            final Synonym synonym =
                  new Synonym(null, owner, synonymName, referencedDatabase, referencedSchema,
                        referencedProcedure);
            addSynonym(synonym);
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         close(statement);
      }
   }
}
