package MITI.bridges.jdbc4.Import.database.greenplum;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlDatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.messages.MIRJdbcGreenplum.MBI_JDBC4_GREENPLUM;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

/**
* The bridge's database importer implementation class for Greenplum.
*/
public class GreenplumDatabaseImporter extends PostgreSqlDatabaseImporter {

    /**
     * Constructor.
     *
     * @param options	the bridge import options
     * @throws MIRException
     */
    protected GreenplumDatabaseImporter(ImportOptions options) throws MIRException {
        // Set after the parent constructor has run, so this value is the one in force once
        // construction ends.
        super(options);

        // Greenplum supports overloaded functions
        supportsOperationsOverloading = true;
    }

    //-----------------------------------------------------------------
    // OVERRIDDEN SUPPORT METHODS
    //-----------------------------------------------------------------

    /**
     * Returns whether the database is case-sensitive.
     *
     * @return	whether the database is case-sensitive
     */
    @Override
    protected boolean isCaseSensitive() {
        // Always true: Greenplum object names are handled case-sensitively, whatever the options
        // say.
        return true;
    }

    /**
     * Loads the list of database classifiers.
     *
     * @param connection 		the database connection
     * @param schemas			the schemas to import
     * @throws MIRException
     */
    @Override
    protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException {

        // Tables and views are loaded by two separate queries, each with its own statement and
        // result set. A failure in the table query throws before any view is read.
        Statement s = null;
        ResultSet rs = null;

        // Only plain tables (relkind 'r') are listed. Any table that appears as inhrelid in
        // pg_inherits is a child in an inheritance tree and is left out. The filter fragments are
        // appended after a complete condition, so each must be empty or begin with its own
        // connector.
        String selectStmt =
                "SELECT current_database(), n.nspname, relname " +
                "FROM pg_class c " +
                "INNER JOIN pg_namespace n ON (n.oid=relnamespace) " +
                "WHERE NOT EXISTS (SELECT * FROM pg_inherits WHERE inhrelid=c.oid) AND relkind='r'"+
                buildSchemaCondition("n.nspname") +
                buildTableCondition("relname") +
                buildPostgreSystemObjectCondition("n.nspname");

        try {
            s = connection.createStatement();
            rs = s.executeQuery(selectStmt);

            // Every row becomes a TABLE classifier with no id.
            while(rs.next()) {
                createClassifier(rs.getString(1), // db
                        rs.getString(2), // schema
                        rs.getString(3), // name
                        "TABLE", // type
                        null); // id
            }
        }
        catch (SQLException exc) {
            throw prepareLoadDbObjectsException(selectStmt, exc);
        } finally {
            close(rs);
            close(s);
        }

        Statement s_views = null;
        ResultSet rs_views = null;

        // "WHERE 1=1" lets the same filter fragments be appended as in the table query, even when
        // all of them are empty.
        String selectViewsStmt =
                "SELECT current_database()," +
                " schemaname," +
                " viewname" +
                " FROM pg_views" +
                " WHERE 1=1 " +
                buildSchemaCondition("schemaname") +
                buildTableCondition("viewname") +
                buildPostgreSystemObjectCondition("schemaname");

        try {
            s_views = connection.createStatement();
            rs_views = s_views.executeQuery(selectViewsStmt);

            while(rs_views.next())
            {
                createClassifier(rs_views.getString(1), // db
                        rs_views.getString(2), // schema
                        rs_views.getString(3), // name
                        "VIEW", // type
                        null); // id
            }
        } catch (SQLException exc) {
            throw prepareLoadDbObjectsException(selectViewsStmt, exc);
        } finally {
            close(rs_views);
            close(s_views);
        }
    }

    /**
     * Loads views source code
     * <p>
     * A bulk load of all the views SQL texts is tried first. If function pg_get_viewdef() fails
     * with an error whose message contains "unrecognized node type", the views SQL texts
     * loaded so far are cleared and the SQL texts are loaded view by view.
     *
     * @param connection the database connection
     * @param schemas the schemas to import
     * @throws MIRException
     */
    @Override
    protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException {

        // The bulk query is always tried first. The per-view path runs only when it reports
        // failure.
        boolean bulk_load_ok = bulkLoadViewsSqlTexts(connection);

        if (!bulk_load_ok) {
            //----------------------------------------------------------------------
            // Bulk load attempt failed.
            // Clear any views sql text loaded in the bulk attempt and
            // try for a view-by-view sql text load.
            //----------------------------------------------------------------------

            clearViewsSqlTexts();
            // The texts are cleared first so that views added before the bulk failure are not
            // added a second time by the per-view load.
            loadSqlTextsViewByView(connection);
        }
    }

    /**
     * Loads the sql texts of views view by view.
     *
     * @param connection the database connection to use
     */
    private void loadSqlTextsViewByView(Connection connection) {
        //----------------------------------------------------------------------
        // Retrieve oids of view to load
        //----------------------------------------------------------------------

        int warningsLogged = 0;

        // The same statement and result set variables serve the oid query and every per-view
        // query. Each use is closed in its own finally before the next one reassigns them.
        Statement stmt = null;
        ResultSet rs = null;

        // Oids are kept as strings because they are concatenated straight into each per-view
        // query.
        ArrayList<String> viewsOids = new ArrayList<String>();

            //----------------------------------------
            // Get views oids of filtered views from the database
            //----------------------------------------
        String oidsQ =	"SELECT c.oid" +
                " FROM pg_class c" +
                " LEFT JOIN pg_namespace n ON n.oid=c.relnamespace" +
                " WHERE c.relkind='v' " +
                buildSchemaCondition("n.nspname") +
                buildTableCondition("c.relname") +
                buildPostgreSystemObjectCondition("n.nspname");

        try {
            stmt = connection.createStatement();
            rs = stmt.executeQuery(oidsQ);

            while(rs.next()){
                viewsOids.add(rs.getString(1));
            }
        } catch (SQLException e) {
            prepareLoadDbObjectsException(oidsQ, e);
        } finally {
            close(rs);
            close(stmt);
        }

        //----------------------------------------------------------------------
        // Retrieve the sql text of filtered views via their oids
        //----------------------------------------------------------------------

        for(String vo : viewsOids){
            // One query per view isolates failures. With 3 views where one definition cannot be
            // rendered, the other 2 still get their SQL text.
            String selectStmt = "SELECT n.nspname, c.relname, pg_get_viewdef(c.oid)" +
                    " FROM pg_class c" +
                    " LEFT JOIN pg_namespace n ON n.oid=c.relnamespace" +
                    " WHERE c.oid=" + vo;

            try {
                stmt = connection.createStatement();
                rs = stmt.executeQuery(selectStmt);

                // An oid matches at most one row. If a view was dropped after the oid query, it
                // yields no row and nothing is added.
                while(rs.next()) {
                    String schema = rs.getString(1);
                    String name = rs.getString(2);
                    String sqlText = rs.getString(3);

                    SqlText sql = new SqlText(null, schema, name);
                    sql.setObjectType(SqlText.ObjectType.VIEW);
                    sql.setSqlText(sqlText);
                    addSqlText(sql);
                }
            } catch (SQLException e) {
                // The "unrecognized node type" warning is logged only once
                if ((e.getMessage().contains("unrecognized node type")) && (0==warningsLogged)) {
                    // Only the first "unrecognized node type" failure is logged as a warning.
                    // Later ones of the same kind take the else branch.
                    MBI_JDBC4_GREENPLUM.WRN_UNRECOGNIZED_NODE_TYPE.log(e.getMessage());
                    warningsLogged = 1;
                }
                else {
                    prepareLoadDbObjectsException(oidsQ, e);
                }
            } finally {
                close(rs);
                close(stmt);
            }
        }
    }


    /**
     * Try view load in a bulk operation.
     *
     * @param connection the database connection to use
     *
     * @return           whether the bulk load operation succeeded
     */
    private boolean bulkLoadViewsSqlTexts(Connection connection) {

        // This flag becomes false only when an SQLException is caught.
        boolean bulkLoadOk = true;

        Statement s = null;
        ResultSet rs = null;

        String selectStmt = "SELECT n.nspname, c.relname, pg_get_viewdef(c.oid)" +
                " FROM pg_class c" +
                " LEFT JOIN pg_namespace n ON n.oid=c.relnamespace" +
                " WHERE c.relkind='v' " +
                buildSchemaCondition("n.nspname") +
                buildTableCondition("c.relname") +
                buildPostgreSystemObjectCondition("n.nspname");

        // Rows are added as they are read, so a failure partway through leaves earlier views
        // already added. The caller clears them before retrying.
        try {
            s = connection.createStatement();
            rs = s.executeQuery(selectStmt);

            while(rs.next()) {
                String schema = rs.getString(1);
                String name = rs.getString(2);
                String sqlText = rs.getString(3);

                SqlText sql = new SqlText(null, schema, name);
                sql.setObjectType(SqlText.ObjectType.VIEW);
                sql.setSqlText(sqlText);
                addSqlText(sql);
            }
        } catch (SQLException exc) {
            // An "unrecognized node type" error is not reported here, since the caller retries
            // view by view. Any SQLException still makes this method return false.
            if (!exc.getMessage().contains("unrecognized node type")) {
                prepareLoadDbObjectsException(selectStmt, exc);
            }

            // the bulk load failed, raise a flag
            bulkLoadOk = false;
        } finally {
            close(rs);
            close(s);
        }

        return bulkLoadOk;
    }

    /**
     * Loads the list of database sequences.
     *
     * @param connection	the database connection
     * @param schemas		the schemas to import
     * @throws MIRException
     */
    @Override
    protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException {

        Statement s = null;
        ResultSet rs = null;

        // Apart from the names, every column is a literal. Type is 'bigint', column 5 is 64,
        // column 6 is 2 and column 7 is 0, and columns 8 to 11 are NULL. pg_is_other_temp_schema
        // keeps other sessions' temporary schemas out.
        String selectStmt =
                "SELECT " +
                        "	current_database(), " +
                        "	nc.nspname, " +
                        "	c.relname, " +
                        "	'bigint', " +
                        "	64, " +
                        "	2, " +
                        "	0, " +
                        "	NULL, " +
                        "	NULL, " +
                        "	NULL, " +
                        "	NULL " +
                        "FROM " +
                        "	pg_namespace nc, " +
                        "pg_class c " +
                        "WHERE " +
                        "	c.relnamespace = nc.oid AND " +
                        "	c.relkind = 'S' AND NOT " +
                        "	pg_is_other_temp_schema(nc.oid) "+
                        buildSchemaCondition("nc.nspname") +
                        buildTableCondition("c.relname") +
                        buildPostgreSystemObjectCondition("nc.nspname");

        try {
            s = connection.createStatement();
            rs = s.executeQuery(selectStmt);

            while(rs.next()) {
                String db 					= rs.getString(1);
                String schema 				= rs.getString(2);
                String name 				= rs.getString(3);

			    // The SQL type of the sequence is not retrieved.
                String sqlType 				= null;
                // Columns 8 to 11 are NULL literals in the query, so comment, min, max and cycle
                // option are always null here. A null cycle option maps to false below.
                String comment				= rs.getString(10);
                String minValue 			= rs.getString(9);
                String maxValue 			= rs.getString(8);
                String cycleOption 			= rs.getString(11);
                // Get the sequence size
                int size 					= rs.getInt(5);
                // Get the sequence scale
                int scale 					= rs.getInt(7);
                // Get sequence data_type, also used as data_type_displayname
                String typeName 			= rs.getString(4);

                // Create a sequence object
                Sequence sequence = new Sequence(db, schema, name, sqlType, comment);
                // Set comment as ""
                sequence.setComment("");
                // Set minimum value of sequence
                sequence.setMinValue(minValue);
                // Set maximum value of sequence
                sequence.setMaxValue(maxValue);
                // Set cycle option of sequence
                sequence.setCycleOption(cycleOption==null ? false : cycleOption.equalsIgnoreCase("YES"));
                // Set sequence size
                sequence.setSize(size);
                // Set scale of sequence
                sequence.setScale(scale);
                // Set data_type
                sequence.setTypeName(typeName);
                // Set data_type_displayname
                sequence.setTypeDisplayName(typeName);
                // Indicate parent of sequence is schema
                sequence.setParentIsSchema(true);

                // Add sequence to the repository
                addSequence(sequence);
            }
        } catch (SQLException exc) {
            throw prepareLoadDbObjectsException(selectStmt, exc);
        } finally {
            close(rs);
            close(s);
        }
    }

    /**
     * Loads the list of database features (fields).
     *
     * @param connection	the database connection
     * @param schemas		the schemas to import
     * @throws MIRException
     */
    @Override
    protected void loadFeatures(Connection connection, Collection<Schema> schemas) throws MIRException {

        Statement s = null;
        ResultSet rs = null;

        // Columns of both tables and views (relkind 'r' or 'v') are read. System columns (attnum
        // <= 0) and dropped columns are skipped. A domain is reported by its base type. Arrays
        // come out as 'ARRAY', and types outside pg_catalog come out as 'USER-DEFINED'. A column
        // is not nullable when either the column or its domain is NOT NULL. Column 10 (octet
        // length) is selected but never read.
        String selectStmt =
                "SELECT current_database(), " +
                        "		  nc.nspname, " +
                        "		  c.relname, " +
                        "		  a.attname, " +
                        "		  a.attnum, " +
                        "		  pg_get_expr(ad.adbin, ad.adrelid) AS column_default, " +
                        "		  CASE " +
                        "			WHEN a.attnotnull OR (t.typtype = 'd' AND t.typnotnull) THEN 'NO' " +
                        "			ELSE 'YES' " +
                        "		  END AS is_nullable, " +
                        "		  CASE " +
                        "			WHEN t.typtype = 'd' THEN " +
                        "				CASE " +
                        "					WHEN bt.typelem <> 0 AND bt.typlen = (-1) THEN 'ARRAY' " +
                        "					WHEN nbt.nspname = 'pg_catalog' THEN format_type(t.typbasetype, NULL) " +
                        "					ELSE 'USER-DEFINED' " +
                        "				END " +
                        "			ELSE " +
                        "				CASE" +
                        "						WHEN t.typelem <> 0 AND t.typlen = (-1) THEN 'ARRAY' " +
                        "					WHEN nt.nspname = 'pg_catalog' THEN format_type(a.atttypid, NULL) " +
                        "					ELSE 'USER-DEFINED' " +
                        "				END " +
                        "		  END AS data_type, " +
                        "		  information_schema._pg_char_max_length(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS character_maximum_length, " +
                        "		  information_schema._pg_char_octet_length(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS character_octet_length, " +
                        "		  information_schema._pg_numeric_scale(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS numeric_scale " +
                        "FROM " +
                        "	  pg_attribute a LEFT JOIN " +
                        " pg_attrdef ad ON a.attrelid = ad.adrelid AND a.attnum = ad.adnum, " +
                        "			  pg_class c, " +
                        "			  pg_namespace nc, " +
                        "			  pg_type t JOIN pg_namespace nt ON t.typnamespace = nt.oid LEFT JOIN (pg_type bt JOIN pg_namespace nbt ON bt.typnamespace = nbt.oid) ON t.typtype = 'd' AND t.typbasetype = bt.oid " +
                        "WHERE a.attrelid = c.oid AND " +
                        "		 a.atttypid = t.oid AND " +
                        "		 nc.oid = c.relnamespace AND NOT " +
                        "		 pg_is_other_temp_schema(nc.oid) AND " +
                        "		 a.attnum > 0 AND NOT " +
                        "		 a.attisdropped AND " +
                        "		(c.relkind = ANY (ARRAY['r', 'v'])) "+
                        buildSchemaCondition("nc.nspname") +
                        buildTableCondition("c.relname") +
                        buildPostgreSystemObjectCondition("nc.nspname");

        try {
            s = connection.createStatement();
            rs = s.executeQuery(selectStmt);

            while(rs.next()) {
                String db	= rs.getString(1);
                String schema = rs.getString(2);
                String table = rs.getString(3);
                String name = rs.getString(4);
                String defaultVal = rs.getString(6);
                String dataType = rs.getString(8);
                // getInt returns 0 for SQL NULL, so a column with no character length gets size 0,
                // and a column with no numeric scale gets scale 0.
                int size = rs.getInt(9);
                int scale = rs.getInt(11);
                // is_nullable comes from a CASE that yields only 'YES' or 'NO', so it is never
                // null.
                String nullNO = rs.getString(7);
                int number = rs.getInt(5);

                Feature feature = new Feature(db, schema, table, name);
                feature.setTypeName(dataType);
                feature.setTypeDisplayName(dataType);
                feature.setSize(size);
                feature.setScale(scale);
                feature.setNullable(nullNO.equalsIgnoreCase("YES"));
                feature.setPosition(number);
                feature.setDefaultValue(defaultVal);
                addFeature(feature);
            }
        } catch (SQLException exc) {
            throw prepareLoadDbObjectsException(selectStmt, exc);
        } finally {
            close(rs);
            close(s);
        }
    }
}
