/*
 * Reads Sybase system catalog tables over JDBC and feeds the procedures, source texts, triggers,
 * candidate keys and foreign keys it finds into the base JDBC importer through its add and
 * register methods. Each load method builds one SQL query limited to the requested schemas with
 * getSchemaList and runs it on a new Statement. It turns every result row into model objects, and
 * closes the result set and statement in finally. Any SQLException is rethrown as the MIRException
 * built by prepareLoadDbObjectsException. Foreign key loading calls getKeyName once per
 * constraint, which runs sp_helpindex on the same connection to find the referenced key's name by
 * matching its column list.
 */
package MITI.bridges.jdbc4.Import.database.sybase;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.jdbc.JdbcDatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Overrides the base importer's loaders with queries against dbo.sysobjects, dbo.sysusers,
 * dbo.syscomments, sysindexes and dbo.sysreferences.
 */
public class SybaseDatabaseImporter extends JdbcDatabaseImporter
{
    /**
     * Constructor.
     * @param options import options
     * @throws MIRException
     */
    protected SybaseDatabaseImporter(ImportOptions options) throws MIRException
    {
        // Within these files the only caller is SybaseImportBridge.getDatabaseImporter, which
        // passes its options through unchanged.
        super(options);
    }

    @Override
    protected boolean isCaseSensitive()
    {
         // Returns true unconditionally. In the same way, getKeyName compares column names
         // exactly, including case.
         return true;
    }

    /**
     * SQL fragment of sysobjects type codes spliced verbatim into the IN lists of loadProcedures
     * and loadSqlTexts. parseProcedureType and getSqlTextType map these same codes, so a code
     * added here needs a matching case there, or parseProcedureType yields an empty type for it.
     */
    private final String supportedProceduresTypes = "'SF', 'P'";
    /**
     * Loads all procedures.
     */
    @Override
    protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException
    {
        Statement stmt = null;
        ResultSet rs = null;
        // One row per object of a supported type whose owner, found by joining sysobjects.uid to
        // sysusers, is in the requested schema list; the columns are owner name, object name and
        // type code.
        String query = "SELECT s.name, o.name, o.type "
                     + " FROM dbo.sysobjects o INNER JOIN dbo.sysusers s ON s.uid=o.uid"
                     + " WHERE o.type IN (" + supportedProceduresTypes + ") AND s.[name] IN (" + getSchemaList(schemas) + ")";

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            while (rs.next())
            {
                String ownerSchemaName = rs.getString(1);
                String procName = rs.getString(2);
                String type = rs.getString(3);

                // The catalog and the third Procedure argument are null; only the owner, the name
                // and the mapped type string come from the row.
                addProcedure(new Procedure(null,  ownerSchemaName, null, procName, parseProcedureType(type)));
            }
        }
        catch (SQLException e)
        {
            // The query text travels with the wrapped error, and the finally block still closes
            // both resources.
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }
    }

    /**
     * Maps a sysobjects type code to the string given to Procedure, for example 'SF' to FUNCTION
     * and 'P' to PROCEDURE. The code is trimmed first, so a value padded with trailing spaces,
     * such as 'P ', still matches. Any other code is logged at debug level and yields an empty
     * string rather than an exception. A null code throws NullPointerException at trim.
     */
    private String parseProcedureType(String type)
    {
        String procType = "";
        switch (type.trim())
        {
            case "SF": procType = "FUNCTION"; break;
            case "P": procType = "PROCEDURE"; break;
            default: BLIB.DBG_DEBUG.log("The procedure type '" + type + "' doens't supported (parseProcedureType)"); break;
        }
        return procType;
    }
    /**
     * Loads all SQL texts.
     */
    @Override
    protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException
    {
        Statement stmt = null;
        ResultSet rs = null;

        // Fetches the source text of views and triggers, plus procedures and functions when stored
        // procedure code import is enabled. syscomments can split one object's text over several
        // rows numbered by colid, so ordering by o.id then c.colid delivers each object's pieces
        // consecutively and in order. The four outer joins look up a trigger's table through its
        // deltrig, instrig, updtrig or seltrig id, and coalesce takes the first one found. When
        // none match, both parent columns are null.
        String query =
                "SELECT o.id, c.colid, u.[name], o.[name], o.[type], c.[text], \t" +
                "coalesce(user_name(rdo.uid), user_name(rio.uid), user_name(ruo.uid), user_name(rso.uid)) AS ParentSchemaName, \t" +
                "coalesce(rdo.[name], rio.[name], ruo.[name], rso.[name]) AS ParentTableName " +
                "FROM dbo.sysobjects o \t" +
                "INNER JOIN dbo.sysusers u ON u.uid=o.uid \t" +
                "INNER JOIN dbo.syscomments c ON c.id = o.id \t" +
                "LEFT OUTER JOIN dbo.sysobjects rdo ON rdo.id = o.deltrig \t" +
                "LEFT OUTER JOIN dbo.sysobjects rio ON rio.id = o.instrig \t" +
                "LEFT OUTER JOIN dbo.sysobjects ruo ON ruo.id = o.updtrig \t" +
                "LEFT OUTER JOIN dbo.sysobjects rso ON rso.id = o.seltrig " +
                "WHERE o.[type] IN ('V', 'TR'" + (options.isImportStoredProceduresCode() ? ", " + supportedProceduresTypes : "") + ") AND u.[name] IN(" + getSchemaList(schemas) + ") " +
                "ORDER BY o.id, c.colid";

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            while (rs.next() )
            {
                // Result columns 1 and 2 (o.id, c.colid) only drive the ORDER BY and are not read
                // here.
                String ownerSchemaName = rs.getString(3);
                String name = rs.getString(4);
                String type = rs.getString(5);
                String definition = rs.getString(6);
                String ownerTabSchName = rs.getString(7);
                String ownerTabName = rs.getString(8);

                // Each result row, that is each syscomments piece, becomes its own SqlText and is
                // passed to addSqlText in the query's order.
                SqlText sql = new SqlText(null, ownerSchemaName, name, ownerTabSchName, ownerTabName);
                sql.setObjectType(getSqlTextType(type));
                sql.setSqlText(definition);

                addSqlText(sql);
            }

        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }
    }

    /**
     * Classifies by prefix instead of equality, so codes padded with trailing spaces, such as 'V
     * ', still match. P and SF are tested first, then V, then TR, and anything else maps to
     * UNKNOWN.
     */
    private SqlText.ObjectType getSqlTextType(String type)
    {
        if (type.startsWith("P") || type.startsWith("SF"))
        {
            return SqlText.ObjectType.PROCEDURE;
        }

        if (type.startsWith("V"))
        {
            return SqlText.ObjectType.VIEW;
        }

        if (type.startsWith("TR"))
        {
            return SqlText.ObjectType.TRIGGER;
        }

        return SqlText.ObjectType.UNKNOWN;
    }

    /**
     * Loads all triggers.
     */
    @Override
    protected void loadTriggers(Connection connection, Collection<Schema> schemas) throws MIRException
    {
        Statement stmt = null;
        ResultSet rs = null;

        // Returns one row per syscomments row of each trigger owned by a requested schema. Columns
        // 6 to 9 hold the name of the table found through deltrig, instrig, updtrig and seltrig
        // respectively, and a non-null value there selects that event below. Columns 3 and 4
        // coalesce the same four lookups into the owning table. Column 5, the text, is not read in
        // this method.
        String query = "SELECT u.[name], o.[name], \tcoalesce(user_name(rdo.uid), user_name(rio.uid), user_name(ruo.uid), user_name(rso.uid)) AS ParentSchemaName, \tcoalesce(rdo.[name], rio.[name], ruo.[name], rso.[name]) AS ParentTableName, \tc.text, \trdo.[name] as delName, rio.[name] as insName, ruo.[name] as updName, rso.[name] as selName " +
                       "FROM dbo.sysobjects o \t" +
                       "INNER JOIN dbo.sysusers u ON u.uid=o.uid \t" +
                       "INNER JOIN dbo.syscomments c ON c.id = o.id \t" +
                       "LEFT OUTER JOIN dbo.sysobjects rdo ON rdo.id = o.deltrig \t" +
                       "LEFT OUTER JOIN dbo.sysobjects rio ON rio.id = o.instrig \t" +
                       "LEFT OUTER JOIN dbo.sysobjects ruo ON ruo.id = o.updtrig \t" +
                       "LEFT OUTER JOIN dbo.sysobjects rso ON rso.id = o.seltrig " +
                       "WHERE o.[type] IN ('TR') AND u.[name] IN("
                       + getSchemaList(schemas) + ") ";

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            while (rs.next()) // for every trigger
            {
                String ownerSchemaName = rs.getString(1);
                String name = rs.getString(2);
                String ownerTabSchName = rs.getString(3);
                String ownerTabName = rs.getString(4);


                // None of these are read from the row: every registration uses a null condition,
                // an empty description, order 1 and owner type TABLE.
                String condition = null;
                String delName = rs.getString(6);
                String insName = rs.getString(7);
                String updName = rs.getString(8);
                String selName = rs.getString(9);

                String systemDescription = "";
                byte executionOrder = 1;
                Trigger.TriggerOwnerType ownerType = Trigger.TriggerOwnerType.TABLE;
                boolean isOk = false;

                // a trigger is registered once per event it is attached to
                if (insName != null) isOk = registerTrigger(ownerType, ownerSchemaName, name, systemDescription, ownerTabSchName, ownerTabName, executionOrder, Trigger.TriggerEventType.INSERT, condition);
                if (updName != null) isOk = registerTrigger(ownerType, ownerSchemaName, name, systemDescription, ownerTabSchName, ownerTabName, executionOrder, Trigger.TriggerEventType.UPDATE, condition);
                if (delName != null) isOk = registerTrigger(ownerType, ownerSchemaName, name, systemDescription, ownerTabSchName, ownerTabName, executionOrder, Trigger.TriggerEventType.DELETE, condition);
                if (selName != null) isOk = registerTrigger(ownerType, ownerSchemaName, name, systemDescription, ownerTabSchName, ownerTabName, executionOrder, Trigger.TriggerEventType.UNDEFINED, condition);

                // isOk keeps only the result of the last registerTrigger call made above. When no
                // event column was non-null, or that last call returned false, the trigger is
                // registered once more with an UNDEFINED event, so every row leads to at least one
                // call. Example: with only instrig set, the trigger is registered for INSERT and,
                // if that returns true, nothing else.
                if (!isOk)
                {
                    registerTrigger(ownerType, ownerSchemaName, name, systemDescription, ownerTabSchName, ownerTabName, executionOrder, Trigger.TriggerEventType.UNDEFINED, condition);
                }
            }

        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }
    }


    /**
     * Loads candidate key columns.
     */
    @Override
    protected void loadCandidateKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException
    {
        Statement stmt = null;
        ResultSet rs = null;

        // Lists the key indexes of tables in the requested schemas, keeping sysindexes rows with
        // indid above 0 whose status2 has bit 2 set. The CASE labels an index PK when bit 2048 of
        // status is set and UK otherwise. index_col gives the name of the n-th key column, and
        // IdxCol2 to IdxCol16 are null once n exceeds keycnt.
        String query =
                "SELECT " +
                "s.name, o.name, i.name, (CASE status & 2048 WHEN 2048 THEN 'PK' ELSE 'UK' END) as KeyType, keycnt," + ' ' +
                "index_col(o.name, i.indid, 1) IdxCol1, " +
                "case when i.keycnt > 1 then index_col(o.name, i.indid, 2) else null end IdxCol2, " +
                "case when i.keycnt > 2 then index_col(o.name, i.indid, 3) else null end IdxCol3, " +
                "case when i.keycnt > 3 then index_col(o.name, i.indid, 4) else null end IdxCol4, " +
                "case when i.keycnt > 4 then index_col(o.name, i.indid, 5) else null end IdxCol5, " +
                "case when i.keycnt > 5 then index_col(o.name, i.indid, 6) else null end IdxCol6, " +
                "case when i.keycnt > 6 then index_col(o.name, i.indid, 7) else null end IdxCol7, " +
                "case when i.keycnt > 7 then index_col(o.name, i.indid, 8) else null end IdxCol8, " +
                "case when i.keycnt > 8 then index_col(o.name, i.indid, 9) else null end IdxCol9, " +
                "case when i.keycnt > 9 then index_col(o.name, i.indid, 10) else null end IdxCol10, " +
                "case when i.keycnt > 10 then index_col(o.name, i.indid, 11) else null end IdxCol11, " +
                "case when i.keycnt > 11 then index_col(o.name, i.indid, 12) else null end IdxCol12, " +
                "case when i.keycnt > 12 then index_col(o.name, i.indid, 13) else null end IdxCol13, " +
                "case when i.keycnt > 13 then index_col(o.name, i.indid, 14) else null end IdxCol14, " +
                "case when i.keycnt > 14 then index_col(o.name, i.indid, 15) else null end IdxCol15, " +
                "case when i.keycnt > 15 then index_col(o.name, i.indid, 16) else null end IdxCol16 " +
                "FROM sysindexes i " +
                "INNER JOIN dbo.sysobjects o ON o.id = i.id " +
                "INNER JOIN dbo.sysusers s ON s.uid=o.uid " +
                "WHERE indid > 0 AND status2 & 2 = 2 AND s.name IN(" + getSchemaList(schemas) + ")";

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            while (rs.next())
            {
                String ownerSchemaName = rs.getString(1);
                String ownerTabName = rs.getString(2);
                String name = rs.getString(3);
                String type = rs.getString(4);
                // Columns 6 to 21 hold the key columns, so at most 16 of them are read. For
                // example, keyCount 3 reads columns 6, 7 and 8 and assigns positions 1, 2 and 3.
                int keyCount = Math.min(rs.getInt(5), 16);

                for (int i = 0; i < keyCount; i++)
                {
                    String columnName = rs.getString(6 + i);

                    // Each key column becomes a separate KeyColumn tied to its owner, table and
                    // index name, with a null catalog.
                    KeyColumn keyCol = new KeyColumn(null, ownerSchemaName, ownerTabName, name, columnName);
                    keyCol.setPosition((short) (i+1));
                    // KeyType can only be 'PK' or 'UK', so every column read here is marked
                    // unique, and primary only for PK.
                    keyCol.setPrimary(type.equals("PK"));
                    keyCol.setUnique(type.equals("PK") || type.equals("UK"));

                    addCandidateKeyColumn(keyCol);
                }
            }
        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }
    }

    /**
     * Finds the name of an index on tableName whose column list equals columns exactly, in the
     * same order and case. It runs sp_helpindex, takes the index name from result column 1 and a
     * comma-separated column list from column 2, trims each entry and compares with
     * ArrayList.equals. Example: a row 'pk_ord' with 'id, line' becomes [id, line], which matches
     * [id, line] but not [line, id]. The first match is returned; with no match the result is
     * null.
     */
    private String getKeyName(Connection connection, String tableName, ArrayList<String> columns) throws MIRException
    {
        String keyName = null;

        Statement stmt = null;
        ResultSet rs = null;

        String query = "sp_helpindex " + tableName;

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);

            String[] cols;
            while (rs.next())
            {
                keyName = rs.getString(1);
                cols = rs.getString(2).split(",");
                for(int i = 0; i < cols.length; i++)
                {
                    cols[i] = cols[i].trim();
                }

                ArrayList<String> idxCols = new ArrayList<String>(Arrays.asList(cols));
                if (idxCols.equals(columns)) break;
                // Reset after each non-match so that, when the loop ends without a break, the last
                // index name read is not returned.
                keyName = null;
            }
        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }

        return keyName;
    }

    /**
     * Loads foreign key columns.
     */
    @Override
    protected void loadForeignKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException
    {
        Statement stmt = null;
        ResultSet rs = null;

        // Reads each referential constraint from dbo.sysreferences with its foreign key table,
        // constraint name, referenced table, their owners and up to sixteen column pairs resolved
        // by col_name. Counting i from 0, pair i sits in result columns 7 + 2i (foreign side) and
        // 8 + 2i (referenced side). The schema list restricts rows by the constraint owner's name.
        String query = "select s.name as schema_of_fk, " + // schema name of foreign key table.
                        "object_name(r.tableid) as table_of_fk, " + // foreign key table name.
                        "o.name as constr_name, " + // foreign key constraint name.
                        "sr.name as ref_schema, " + // primary key schema name.
                        "object_name(r.reftabid) as ref_table, " + // primary key table name.
                        "r.keycnt, " + // number of columns in the referential constraint.
                        "col_name(r.tableid,r.fokey1) as fk1, col_name(r.reftabid,r.refkey1) as pk1, " + // foreign and referenced column pairs
                        "col_name(r.tableid,r.fokey2) as fk2, col_name(r.reftabid,r.refkey2) as pk2, " +
                        "col_name(r.tableid,r.fokey3) as fk3, col_name(r.reftabid,r.refkey3) as pk3, " +
                        "col_name(r.tableid,r.fokey4) as fk4, col_name(r.reftabid,r.refkey4) as pk4, " +
                        "col_name(r.tableid,r.fokey5) as fk5, col_name(r.reftabid,r.refkey5) as pk5, " +
                        "col_name(r.tableid,r.fokey6) as fk6, col_name(r.reftabid,r.refkey6) as pk6, " +
                        "col_name(r.tableid,r.fokey7) as fk7, col_name(r.reftabid,r.refkey7) as pk7, " +
                        "col_name(r.tableid,r.fokey8) as fk8, col_name(r.reftabid,r.refkey8) as pk8, " +
                        "col_name(r.tableid,r.fokey9) as fk9, col_name(r.reftabid,r.refkey9) as pk9, " +
                        "col_name(r.tableid,r.fokey10) as fk10, col_name(r.reftabid,r.refkey10) as pk10, " +
                        "col_name(r.tableid,r.fokey11) as fk11, col_name(r.reftabid,r.refkey11) as pk11, " +
                        "col_name(r.tableid,r.fokey12) as fk12, col_name(r.reftabid,r.refkey12) as pk12, " +
                        "col_name(r.tableid,r.fokey13) as fk13, col_name(r.reftabid,r.refkey13) as pk13, " +
                        "col_name(r.tableid,r.fokey14) as fk14, col_name(r.reftabid,r.refkey14) as pk14, " +
                        "col_name(r.tableid,r.fokey15) as fk15, col_name(r.reftabid,r.refkey15) as pk15, " +
                        "col_name(r.tableid,r.fokey16) as fk16, col_name(r.reftabid,r.refkey16) as pk16 " +
                        "from dbo.sysreferences r " +
                        "inner join dbo.sysobjects o on o.id = r.constrid " +
                        "inner join dbo.sysusers s on s.uid=o.uid " +
                        "inner join dbo.sysobjects oref on oref.id = r.reftabid " +
                        "inner join dbo.sysusers sr on sr.uid=oref.uid " +
                        "AND s.name IN (" + getSchemaList(schemas) + ")";

        try
        {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(query);
            while (rs.next())
            {
                String fkSchemaName = rs.getString(1); // schema name of foreign key table
                String fkTableName = rs.getString(2); // foreign key table name
                String fkName = rs.getString(3); // foreign key constraint name
                String colSchemaName = rs.getString(4); // primary key schema name
                String colTableName = rs.getString(5); // primary key table name 
                int keyCount = rs.getInt(6); // amount of columns in a constraint

                // The first pass collects only the referenced column names, in constraint order,
                // because getKeyName matches on them; keyCount 2 reads columns 8 and 10.
                ArrayList<String> refColNames = new ArrayList<String>();
                for (int i = 0; i < keyCount; i++)
                {
                    String colName = rs.getString(8 + i*2);
                    refColNames.add(colName);
                }
                // Find the name of the referenced key by its column list.
                String ownerKeyName = getKeyName(connection, colTableName, refColNames);
                // getKeyName runs a further query on the same connection while rs is still open. A
                // constraint whose referenced columns match no index of colTableName contributes
                // no associations.
                if(ownerKeyName == null)
                {
                    continue; // the referenced key wasn't found
                }

                // The second pass pairs each foreign column with its referenced column: for
                // keyCount 2 it reads columns 7 and 8, then 9 and 10, and records positions 1 and
                // 2 on the foreign side only.
                for (int i = 0; i < keyCount; i++)
                {
                    String fkField = rs.getString(7+ i*2);
                    String pkField = rs.getString(8 + i*2);

                    // The referenced side is tied to the key name found by getKeyName and the
                    // foreign side to the constraint name; the Association links the two for
                    // addForeignKeyColumn.
                    KeyColumn pkFieldOfFK = new KeyColumn(null, colSchemaName, colTableName, ownerKeyName, pkField);
                    KeyColumn fkFieldOfPK = new KeyColumn(null, fkSchemaName, fkTableName, fkName, fkField);
                    fkFieldOfPK.setPosition((short) (i+1));

                    addForeignKeyColumn(new Association(pkFieldOfFK, fkFieldOfPK));
                }
            }
        }
        catch (SQLException e)
        {
            throw prepareLoadDbObjectsException(query, e);
        }
        finally
        {
            close(rs);
            close(stmt);
        }
    }
}
