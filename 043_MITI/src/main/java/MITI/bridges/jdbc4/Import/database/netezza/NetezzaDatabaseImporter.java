/*
 * Reads Netezza metadata from system views into the model of the inherited PostgreSQL importer.
 * Each non-empty load method appends filter fragments from buildSchemaCondition,
 * buildTableCondition and buildPostgreSystemObjectCondition to a fixed SELECT and runs it on a
 * fresh Statement. Each row is handed as a Schema, classifier, Feature, KeyColumn, Association,
 * SqlText or Synonym to the matching add method, and the result set and statement are closed in
 * finally. SQL failures are rethrown through prepareLoadDbObjectsException together with the
 * query. View definitions are captured while loading classifiers, and schema support depends on
 * the version parsed from strVersion.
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
import java.util.Collections;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Netezza database importer.
 */
public class NetezzaDatabaseImporter extends PostgreSqlDatabaseImporter
{

   /**
    * Constructs the importer.
    * 
    * @param options import options.
    * @throws MIRException throws the MIR exception.
    */
   protected NetezzaDatabaseImporter(final ImportOptions options) throws MIRException
   {
      super(options);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected boolean isCaseSensitive()
   {
      // Case sensitivity is reported as true unconditionally, whatever the server version.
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
    * Returns Netezza version sub version number.
    * 
    * @return Netezza version sub version number, or -1 if not found.
    */
   private int getSubVersion()
   {
      // Stays -1 when strVersion holds no digit.digit.digit group, which makes the sub-version
      // test in areSchemasSupported fail.
      int subVersion = -1;
      // Each part must be a single digit. The first such group anywhere in strVersion is used, and
      // the pattern is compiled again on every call.
      final Pattern versionPattern = Pattern.compile("\\d\\.\\d\\.\\d");
      final Matcher matcher = versionPattern.matcher(strVersion);

      if (matcher.find())
      {
         // Index 4 is the third digit of the five-character match: for "7.0.3" the substring is
         // "3".
         final String strSubVersion = matcher.group().substring(4, 5);
         // Parsing cannot fail here because the pattern guarantees the character is a digit.
         subVersion = Integer.parseInt(strSubVersion);
      }

      return subVersion;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean areSchemasSupported()
   {
      boolean schemasSupported = false;

      // Schemas are supported only on 7.0 with a sub version of 3 or more. For example, 7.0.3
      // gives true, while 7.0.2, an unparsed sub version (-1), 7.1.x and 8.x all give false.
      if ((getMajorVersion() == 7) && (getMinorVersion() == 0) && (getSubVersion() >= 3))
      {
         schemasSupported = true;
      }

      return schemasSupported;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void loadSchemas(final Connection connection) throws MIRException
   {
      Statement statement = null;
      ResultSet resultSet = null;

      // Schemas are joined to their database by DATABASEID = OBJID, so every row carries the
      // catalog name the Schema is built with. WHERE 1=1 gives the appended fragments an existing
      // WHERE clause to extend.
      final String query =
            "SELECT d.DATABASE, " + "s.SCHEMA "
                  + "FROM _V_SCHEMA s INNER JOIN _V_DATABASE d ON s.DATABASEID=d.OBJID " + "WHERE 1=1 "
                  + buildSchemaCondition("s.SCHEMA") + buildPostgreSystemObjectCondition("s.SCHEMA");

      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String catalog = resultSet.getString(1);
            final String schema = resultSet.getString(2);
            final Schema databaseSchema = new Schema(catalog, schema);

            // system schemas are recognized by their name
            if (SYSTEM_SCHEMAS.contains(schema))
            {
               // The set compares case-insensitively, so a schema named information_schema is
               // flagged as well.
               databaseSchema.setSystem(true);
            }

            // System schemas are added too; the flag is the only difference from other schemas.
            addSchema(databaseSchema);
         }
      }
      catch (final SQLException sqlException)
      {
         // prepareLoadDbObjectsException receives both the query and the SQL error, and its result
         // is thrown, ending this load.
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         // Runs on success and on failure; the result set is closed before the statement that
         // produced it.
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
      query =
            "SELECT DATABASE, " + "SCHEMA, " + "TABLENAME, "
                  + "DESCRIPTION FROM _V_TABLE WHERE 1=1 "
                  + buildSchemaCondition("SCHEMA") + buildTableCondition("TABLENAME")
                  + buildPostgreSystemObjectCondition("SCHEMA");

      // Every row of _V_TABLE that passes the schema, table and system-object filters becomes a
      // classifier of kind TABLE, with DESCRIPTION as its description.
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String catalog = resultSet.getString(1);
            final String schema = resultSet.getString(2);
            final String table = resultSet.getString(3);

            createClassifier(catalog, schema, table, "TABLE", resultSet.getString(4));
         }
      }
      catch (final SQLException sqlException)
      {
         throw prepareLoadDbObjectsException(query, sqlException);
      }
      finally
      {
         close(resultSet);
         // The statement is closed here because the same variables are reused for the views query
         // below.
         close(statement);
      }

      // views
      query =
            "SELECT DATABASE, " + "SCHEMA, " + "VIEWNAME, " + "OBJTYPE, "
                  + "DESCRIPTION, " + "DEFINITION FROM _V_VIEW WHERE 1=1 " + buildSchemaCondition("SCHEMA")
                  + buildTableCondition("VIEWNAME") + buildPostgreSystemObjectCondition("SCHEMA");

      // Views pass OBJTYPE through as the classifier kind instead of a fixed TABLE, and DEFINITION
      // is read in the same pass.
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String catalog = resultSet.getString(1);
            final String schema = resultSet.getString(2);
            final String view = resultSet.getString(3);

            createClassifier(catalog, schema, view, resultSet.getString(4), resultSet.getString(5));

            final String text = resultSet.getString(6);
            // The SqlText uses the same catalog, schema and view name as the classifier, which
            // ties the definition to that view.
            final SqlText sqlText = new SqlText(catalog, schema, view);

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

      String query =
            "SELECT TABLE_CATALOG, " + "TABLE_SCHEMA, " + "TABLE_NAME, "
                  + "COLUMN_NAME, " + "COLUMN_DEFAULT, " + "DATA_TYPE, "
                  + "CHARACTER_MAXIMUM_LENGTH, " + "NUMERIC_SCALE, " + "IS_NULLABLE, " + "ORDINAL_POSITION "
                  + "FROM COLUMNS WHERE 1=1 " + buildSchemaCondition("TABLE_SCHEMA")
                  + buildTableCondition("TABLE_NAME") + buildPostgreSystemObjectCondition("TABLE_SCHEMA");

      // Columns come from the COLUMNS view, filtered on TABLE_SCHEMA and TABLE_NAME with the same
      // fragment builders the classifier queries use.
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            String owner = resultSet.getString(1);
            String namespace = resultSet.getString(2);
            String relation = resultSet.getString(3);
            String name = resultSet.getString(4);
            String defaultValue = resultSet.getString(5);
            String type = resultSet.getString(6);
            // getInt returns 0 for SQL NULL, so a column without a character length or numeric
            // scale gets size 0 or scale 0.
            int size = resultSet.getInt(7);
            int scale = resultSet.getInt(8);
            String isNullable = resultSet.getString(9);
            int position = resultSet.getInt(10);

            Feature feature =
                  new Feature(owner, namespace, relation, name);
            feature.setTypeName(type);
            // The raw DATA_TYPE string serves as both type name and display name, without length
            // or scale appended.
            feature.setTypeDisplayName(type);

            feature.setSize(size);
            feature.setScale(scale);
            // Only YES, in any letter case, marks the column nullable; every other value, such as
            // NO, makes it not nullable.
            feature.setNullable(isNullable.equalsIgnoreCase("YES"));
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

      final String query =
            "SELECT DATABASE, " + "SCHEMA, " + "RELATION, " + "CONSTRAINTNAME, "
                  + "ATTNAME, " + "CONSEQ FROM _V_RELATION_KEYDATA WHERE CONTYPE='p' "
                  + buildSchemaCondition("SCHEMA") + buildTableCondition("RELATION")
                  + buildPostgreSystemObjectCondition("SCHEMA");

      // Only CONTYPE 'p' rows are read, so the candidate keys here are primary keys alone. Each
      // returned row is one column of one primary key constraint.
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String owner = resultSet.getString(1);
            final String namespace = resultSet.getString(2);
            final String relation = resultSet.getString(3);
            final String constraint = resultSet.getString(4);
            final String name = resultSet.getString(5);
            // CONSEQ is stored as the column's position within its key.
            final short position = resultSet.getShort(6);

            final KeyColumn keyColumn = new KeyColumn(owner, namespace, relation, constraint, name);

            keyColumn.setPosition(position);
            // A primary key is always recorded as unique as well.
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

      final String query =
            "SELECT DATABASE, " + "SCHEMA, " + "RELATION, " + "CONSTRAINTNAME, "
                  + "ATTNAME, " + "PKDATABASE, " + "PKSCHEMA, " + "PKRELATION, "
                  + "REFCONSTRNAME, " + "PKATTNAME, " + "CONSEQ, " + "UPDT_TYPE, "
                  + "DEL_TYPE, " + "DEFERRABLE, " + "DEFERRED FROM _V_RELATION_KEYDATA k WHERE CONTYPE='f' "
                  + buildSchemaCondition("SCHEMA") + buildTableCondition("RELATION")
                  + buildPostgreSystemObjectCondition("SCHEMA");

      // Each CONTYPE 'f' row pairs one foreign key column with the primary key column it
      // references. The row also carries the referenced constraint name, the update and delete
      // rules, and the deferral settings.
      try
      {
         statement = connection.createStatement();
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String ownerFrom = resultSet.getString(1);
            final String fkNamespace = resultSet.getString(2);
            final String fkRelation = resultSet.getString(3);
            final String fkConstraint = resultSet.getString(4);
            final String fkName = resultSet.getString(5);
            final String ownerTo = resultSet.getString(6);
            final String pkNamespace = resultSet.getString(7);
            final String pkRelation = resultSet.getString(8);
            final String pkConstraint = resultSet.getString(9);
            final String pkName = resultSet.getString(10);
            final short position = resultSet.getShort(11);
            final String updateRule = resultSet.getString(12);
            final String deleteRule = resultSet.getString(13);
            final String deferrable = resultSet.getString(14);
            final String initiallyDeferred = resultSet.getString(15);

            // Any text other than NOT DEFERRABLE counts as deferrable; for example, DEFERRABLE
            // gives true.
            final boolean isDeferrable = !deferrable.equalsIgnoreCase("NOT DEFERRABLE");
            // Only INITIALLY IMMEDIATE gives true, and INITIALLY DEFERRED gives false.
            // getDeferrability then combines the two flags.
            final boolean initiallyImmediate = initiallyDeferred.equalsIgnoreCase("INITIALLY IMMEDIATE");

            final KeyColumn fkColumn = new KeyColumn(ownerFrom, fkNamespace, fkRelation, fkConstraint, fkName);
            final KeyColumn pkColumn = new KeyColumn(ownerTo, pkNamespace, pkRelation, pkConstraint, pkName);

            // Only the foreign key side gets the CONSEQ position; the referenced column is
            // identified by name alone.
            fkColumn.setPosition(position);

            // The referenced primary key column comes first and the foreign key column second.
            final Association foreignKeyColumn = new Association(pkColumn, fkColumn);

            // The textual rules are mapped through the inherited getRuleType.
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
      String query =
            "SELECT OBJID, " + "OWNER, " + "SYNONYM_NAME, " + "REFDATABASE, "
                  + "REFSCHEMA, " + "REFOBJNAME, " + "CREATEDATE, " + "OBJTYPE, " + "OBJCLASS, "
                  + "DESCRIPTION, " + "OBJDELIM FROM _V_SYNONYM WHERE OBJTYPE='SYNONYM' "
                  + buildSchemaCondition("SCHEMA") + buildPostgreSystemObjectCondition("SCHEMA");
      Statement statement = null;
      ResultSet resultSet = null;
      // When getSchemaList yields a non-empty list, each literal (?) in the query is replaced by
      // that list in parentheses. An empty list leaves the query as built.
      final String namespaceList = getSchemaList(schemas);
      query = namespaceList.isEmpty() ? query : query.replace("(?)", "(" + namespaceList + ")");

      if (query == null || query.length() == 0)
      {
         return;
      }

      try
      {
         statement = connection.createStatement();
         // Rows are read forward only, with a hint to the driver to fetch 1000 rows at a time.
         statement.setFetchDirection(ResultSet.FETCH_FORWARD);
         final int fetchSize = 1000;
         statement.setFetchSize(fetchSize);
         resultSet = statement.executeQuery(query);

         while (resultSet.next())
         {
            final String owner = resultSet.getString(2);
            final String synonymName = resultSet.getString(3);
            final String referencedCatalog = resultSet.getString(4);
            final String referencedNamespace = resultSet.getString(5);
            final String referencedProcedure = resultSet.getString(6);
            // The synonym is built with null as its first argument and OWNER second, followed by
            // the referenced database, schema and object name taken from columns 4 to 6.
            final Synonym synonym =
                  new Synonym(null, owner, synonymName, referencedCatalog, referencedNamespace,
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

   /**
    * Holds the names of schemas that loadSchemas flags as system. The TreeSet is ordered by
    * String.CASE_INSENSITIVE_ORDER, so lookups ignore letter case, and the static block fills it
    * once when the class is initialised.
    */
   private static final TreeSet<String> SYSTEM_SCHEMAS;
   static
   {
      SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
      Collections.addAll(SYSTEM_SCHEMAS, "DEFINITION_SCHEMA", "INFORMATION_SCHEMA");
   }
}
