/*
 * Reads schema metadata from a PostgreSQL-family server over JDBC and hands each object to the
 * DatabaseImporter base class through its add methods. Most load overrides run one or two catalog
 * queries against pg_catalog or information_schema, or a DatabaseMetaData call, turn every row
 * into a model object, and close their result set and statement in a finally block. Query text is
 * built by appending the fragments from buildSchemaCondition, buildTableCondition and
 * buildPostgreSystemObjectCondition, and the last of these reads the static _systemSchemas set at
 * the moment the string is built. loadIndexMembers walks the classifiers already collected, so it
 * needs loadClassifiers to have run first, while function arguments are added during
 * loadProcedures and loadArguments does nothing. Most SQL failures are wrapped in MIRException;
 * index reading drops them for the table concerned.
 */
package MITI.bridges.jdbc4.Import.database.postgresql;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.DatabaseImporter;
import MITI.bridges.jdbc4.Import.database.objects.Argument;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Classifier;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.IndexMember;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.Sequence;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.objects.Synonym;
import MITI.bridges.jdbc4.Import.database.objects.Trigger;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Host extraction recognises the netezza, postgresql, greenplum and redshift URL schemes, and the
 * product name reported by the driver picks the store type in getSystemType; both lookup tables
 * are static.
 */
public class PostgreSqlDatabaseImporter extends DatabaseImporter {

    
    /**
     * Static, so one set is shared by every instance: each constructor call resets it to
     * SYSTEM_SCHEMAS and the two-argument loadSchemas replaces it, and the latest assignment
     * decides both the NOT IN filter built by buildPostgreSystemObjectCondition and which schemas
     * are flagged as system.
     */
    protected static TreeSet<String> _systemSchemas;

    
    /**
     * Turning on supportsOperationsOverloading fits loadProcedures, which gives each function its
     * pg_proc oid as id, so same-named functions with different argument lists stay distinct by
     * id.
     */
    protected PostgreSqlDatabaseImporter(ImportOptions options) throws MIRException {
    	
        super(options);
        this.supportsOperationsOverloading = true;
        _systemSchemas = SYSTEM_SCHEMAS;
    }

    
    

    /**
     * Returns true in every case; names read from the catalogs are stored with their letter case
     * unchanged.
     */
    @Override
    protected boolean isCaseSensitive() {
    	
    	
        return true;
    }

    /**
     * Fills the server-level fields before any object is loaded. productName comes from the driver
     * and later picks the store type in getSystemType; hostName is parsed out of the connection
     * string while domainName keeps the whole string. dbName is the catalog from the options when
     * one is given, after making it the connection's catalog, and otherwise whatever catalog the
     * connection reports.
     */
    @Override
    protected void loadProperties(Connection connection) throws MIRException {
    	
    	
        /*
         * vendor name is the same for all PostgreSQL products
         */
    	
        this.vendorName = "Oracle Corporation";
        
		try {
			// The product name must match a productsToStores key letter for letter, for example
			// "PostgreSQL", or getSystemType falls back to "JDBC".
			this.productName = connection.getMetaData().getDatabaseProductName();
	
		} catch (SQLException e) {
			
			throw new MIRException(e);
		}

        // extractHost calls startsWith on this string, so the connection string must not be null
        // here.
        this.hostName = extractHost(options.getConnectionString());
        this.domainName = options.getConnectionString();
        this.dbName = "";
        this.dbDescription = "";
        this.dbType = "POSTGRESQL";
        // The cast requires the options object to be a JdbcImportOptions; any other ImportOptions
        // type throws ClassCastException at this point.
        String catalog = ((JdbcImportOptions)options).getCatalog();
        if (catalog != null) {
        	
			try {
				// A failure to switch catalogs aborts the import with MIRException before dbName
				// is changed.
				connection.setCatalog(catalog);
				
			} catch (SQLException e) {
				
				throw new MIRException(e);
			}
        	
        	this.dbName = catalog;
        } else {
        	try {
				// Any exception from getCatalog is swallowed and dbName keeps the empty value
				// assigned above.
				this.dbName = connection.getCatalog();
				
			} catch (Exception e) {

			} 
        }
    }
    
    private String extractHost(String connString) {
    	
    	String host = null;
    	String tmp = null;
    	for (String prefix : prefixes) {
    		if (connString.startsWith(prefix)) {
    			tmp = connString.substring(prefix.length());
    			break;
    		}
    	}
    	if (tmp != null) {
        	// rIndex is the first '/' and portIndex the first ':'; only a colon before the slash
        	// marks a port, so a remainder "db1/x:y" is still cut at the slash and yields "db1".
        	int portIndex, rIndex = tmp.indexOf("/");
        	if (rIndex == -1) {
        		portIndex = tmp.indexOf(":");
        		if (portIndex == -1) {
        			host = "";
        		} else {
        			host = tmp.substring(0, portIndex);
        		}
        	} else {
            	portIndex = tmp.indexOf(":");
            	if (portIndex == -1) {
            		host = tmp.substring(0, rIndex);
            	} else if (portIndex < rIndex) {
            		host = tmp.substring(0, portIndex);
            	} else {
            		host = tmp.substring(0, rIndex);
            	}
        	}
    	} else {
    		host = "";
    	}
		return host;
	}
    
    /**
     * Matching is case-sensitive and each prefix ends with "//", so what remains after stripping
     * starts at the host name.
     */
    static String[] prefixes = new String[] {"jdbc:netezza://", "jdbc:postgresql://", "jdbc:pivotal:greenplum://", "jdbc:redshift://"};

    /**
     * Adds every catalog the driver lists, without applying the schema or table filters from the
     * options.
     */
    @Override
    protected void loadCatalogs(Connection connection) throws MIRException {
        ResultSet rs = null;
		try {
			rs = connection.getMetaData().getCatalogs();
	        while (rs.next()) {
	           	addCatalog(rs.getString("TABLE_CAT"));
	        }
			
		} catch (SQLException e) {
			
			throw new MIRException(e);
			
		} finally {
			
        	close(rs);
		}
    }

    /**
     * Uses whatever set _systemSchemas currently holds, which the constructor set to
     * SYSTEM_SCHEMAS.
     */
    @Override
    protected void loadSchemas(Connection connection) throws MIRException {

        loadSchemas(connection, _systemSchemas);
    }
    
    /**
     * Reads schemas from pg_namespace, filtered by the schema option and the system-schema
     * exclusion, and gives each the current database as its catalog.
     */
    protected void loadSchemas(Connection connection, TreeSet<String> systemSchemas) throws MIRException {
    	
        // This assignment has to come before the query text is built, because
        // buildPostgreSystemObjectCondition reads _systemSchemas while the string is concatenated;
        // the same set then decides the system flag below.
        _systemSchemas = systemSchemas;

        Statement st = null;
        ResultSet rs = null;
        
        String sql =  	"SELECT current_database(), nspname " +
        				"FROM pg_namespace " +
        				"WHERE 1=1 "
        				+ buildSchemaCondition("nspname")
        				+ buildPostgreSystemObjectCondition("nspname");
        
        String schemaName = null;
        String catalogName = null;
        
        try {
        	
        	st = connection.createStatement();
        	rs = st.executeQuery(sql);

            while (rs.next()) {
            	
                catalogName = rs.getString(1);
                // The trimmed name is used both for the Schema object and for the system-set
                // lookup.
                schemaName = rs.getString(2).trim();
            	
            	Schema schema =	new Schema(catalogName, schemaName);
                
				// SYSTEM_SCHEMAS is ordered with String.CASE_INSENSITIVE_ORDER, so "PG_CATALOG"
				// matches as well as "pg_catalog"; a set passed in by a caller uses its own
				// ordering.
				if (_systemSchemas.contains(schemaName)) {
				    schema.setSystem(true);
				}

                addSchema(schema);
            }
            
        } catch (SQLException e) {
            
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
    }

    /**
     * Runs two queries, tables first and then views, and turns every row into a Classifier through
     * createClassifier; both take the catalog from current_database() and apply the schema,
     * table-name and system-schema conditions.
     */
    @Override
    protected void loadClassifiers(Connection connection, Collection<Schema> schemas)
    															throws MIRException {
    	
        Statement st = null;
        ResultSet rs = null;
        
        //tables are the relations of kind 'r' that do not inherit from another table;
        //views are read from pg_views.
        String sql = "SELECT current_database(), n.nspname, relname " +
                     "FROM pg_class c INNER JOIN pg_namespace n ON (n.oid=relnamespace) " +
                     	  "WHERE NOT EXISTS (SELECT * " +
                     						"FROM pg_inherits " +
                     						"WHERE inhrelid=c.oid) " +
                     			"AND relkind='r'" 
                     			+ buildSchemaCondition("n.nspname") 
                     			+ buildTableCondition("relname")
                     			+ buildPostgreSystemObjectCondition("n.nspname");
        // Only relkind 'r' rows count as tables in the first query, so sequences, indexes and
        // other relation kinds never become classifiers from it.
        try {
        	
        	st = connection.createStatement();
            rs = st.executeQuery(sql);

            while (rs.next()) {
            	// The comment argument is null for every table and view, so classifiers from this
            	// method carry no comment.
            	createClassifier(rs.getString(1), rs.getString(2), 
            					 rs.getString(3), "TABLE", null);
            }
        } catch (SQLException e) {
        	
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
        
        // pg_views exposes schemaname and viewname directly, so no join to pg_namespace is needed;
        // the same table-name condition is applied to view names.
        sql = "SELECT current_database(), schemaname, viewname " +
           	  "FROM pg_views " +
           	  "WHERE 1=1 " 
           	  + buildSchemaCondition("schemaname") 
           	  + buildTableCondition("viewname")
           	  + buildPostgreSystemObjectCondition("schemaname");
        try {
        	
        	st = connection.createStatement();
        	rs = st.executeQuery(sql);

        	while (rs.next()) {
            	createClassifier(rs.getString(1), rs.getString(2),
            					 rs.getString(3), "VIEW", null);
        	}
        } catch (SQLException e) {
        
        	throw prepareLoadDbObjectsException(sql, e);
        
        } finally {
        	
        	close(rs);
        	close(st);
        }
        
    }

    /**
     * Maps the type text onto Classifier.ClassifierType; only "TABLE", "VIEW" and "MATERIALIZED
     * VIEW" are recognised, and any other text leaves the type unset. The comment may be null, as
     * it is from both calls in loadClassifiers.
     */
    protected void createClassifier(String catalog, String schema, String name, String type, 
    								String comment) {
    	
        Classifier classifier = new Classifier(catalog, schema, name);
		if (type.equals("TABLE")) {
		    classifier.setType(Classifier.ClassifierType.TABLE);
		} else if (type.equals("VIEW")) {
		    classifier.setType(Classifier.ClassifierType.VIEW);
		} else if (type.equals("MATERIALIZED VIEW")) {
			classifier.setType(Classifier.ClassifierType.MATERIALIZED_VIEW);
		}

		classifier.setComment(comment);
		addClassifier(classifier);
    }

    /**
     * Loads columns of tables and views (relkind 'r' or 'v') straight from pg_attribute. attnum >
     * 0 leaves out system columns such as ctid, and pg_is_other_temp_schema leaves out temporary
     * tables of other sessions. A domain column is described by its base type, an array column by
     * "ARRAY", a type outside pg_catalog by "USER-DEFINED", and any other by format_type, for
     * example "character varying".
     */
    @Override
    protected void loadFeatures(Connection connection, Collection<Schema> schemas) 
    															throws MIRException {
    	
        Statement st = null;
        ResultSet rs = null;
        
        // ignore columns hidden by drop column 
        String sql = "SELECT current_database(), " +
        			 "\t\t  nc.nspname, " +
        			 "\t\t  c.relname, " +
        			 "\t\t  a.attname, " +
        			 "\t\t  a.attnum, " +
        			 "\t\t  pg_get_expr(ad.adbin, ad.adrelid) AS column_default, " +
        			 "\t\t  CASE " +
        			 "\t\t\tWHEN a.attnotnull OR (t.typtype = 'd' AND t.typnotnull) THEN 'NO' " +
        			 "\t\t\tELSE 'YES' " +
        			 "\t\t  END AS is_nullable, " +
        			 "\t\t  CASE " +
        			 "\t\t\tWHEN t.typtype = 'd' THEN " +
        			 "\t\t\t\tCASE " +
        			 "\t\t\t\t\tWHEN bt.typelem <> 0 AND bt.typlen = (-1) THEN 'ARRAY' " +
        			 "\t\t\t\t\tWHEN nbt.nspname = 'pg_catalog' THEN format_type(t.typbasetype, NULL) " +
        			 "\t\t\t\t\tELSE 'USER-DEFINED' " +
        			 "\t\t\t\tEND " +
        			 "\t\t\tELSE " +
        			 "\t\t\t\tCASE" +
        			 "\t\t\t\t\t\tWHEN t.typelem <> 0 AND t.typlen = (-1) THEN 'ARRAY' " +
        			 "\t\t\t\t\tWHEN nt.nspname = 'pg_catalog' THEN format_type(a.atttypid, NULL) " +
        			 "\t\t\t\t\tELSE 'USER-DEFINED' " +
        			 "\t\t\t\tEND " +
        			 "\t\t  END AS data_type, " +
        			 "\t\t  information_schema._pg_char_max_length(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS character_maximum_length, " +
        			 "\t\t  information_schema._pg_char_octet_length(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS character_octet_length, " +
        			 "\t\t  information_schema._pg_numeric_scale(information_schema._pg_truetypid(a.*, t.*), information_schema._pg_truetypmod(a.*, t.*)) AS numeric_scale " +
        			 "FROM " +
        			 "\t  pg_attribute a LEFT JOIN  pg_attrdef ad ON a.attrelid = ad.adrelid AND a.attnum = ad.adnum, " +
        			 "\t\t\t  pg_class c, " +
        			 "\t\t\t  pg_namespace nc, " +
        			 "\t\t\t  pg_type t JOIN pg_namespace nt ON t.typnamespace = nt.oid LEFT JOIN (pg_type bt JOIN pg_namespace nbt ON bt.typnamespace = nbt.oid) ON t.typtype = 'd' AND t.typbasetype = bt.oid " +
        			 "WHERE a.attrelid = c.oid AND " +
        			 "\t\t a.atttypid = t.oid AND " +
        			 "\t\t nc.oid = c.relnamespace AND NOT " +
        			 "\t\t pg_is_other_temp_schema(nc.oid) AND " +
        			 "\t\t a.attnum > 0 AND NOT " +
        			 "\t\t a.attisdropped AND " +
        			 "\t\t(c.relkind = ANY (ARRAY['r', 'v'])) "
        			 + buildSchemaCondition("nc.nspname") 
        			 + buildTableCondition("c.relname") 
        			 + buildPostgreSystemObjectCondition("nc.nspname");

        String catalogName = null;
        String schemaName = null;
        String tableName = null;
        String columnName = null;
        String typeName = null;
        String defValue = null;
        int position = -1;
        int size = -1;
        int scale = -1;
        String isNullable = null;
        
        try {
        	
        	st = connection.createStatement();
            // The result columns by index are: 1 catalog, 2 schema, 3 table, 4 column, 5 attnum, 6
            // default expression, 7 is_nullable, 8 data type, 9 character maximum length, 10 octet
            // length, 11 numeric scale.
            rs = st.executeQuery(sql);

            while (rs.next()) {
            	
            	catalogName = rs.getString(1);  
                schemaName = rs.getString(2);   
                tableName = rs.getString(3);    
                columnName = rs.getString(4);
                defValue = rs.getString(6);
                typeName = rs.getString(8);
                // getInt turns SQL NULL into 0, so a varchar(40) column gets size 40 while an
                // integer or date column, which has no character length, gets size 0; scale
                // behaves the same way with numeric_scale.
                size = rs.getInt(9);
                scale = rs.getInt(11);
                isNullable = rs.getString(7);
                // Position is attnum, which counts from 1 and keeps the gaps left by dropped
                // columns: dropping the second of three columns leaves positions 1 and 3.
                position = rs.getInt(5);
                
                Feature column = new Feature(catalogName, schemaName, tableName, columnName);
                column.setTypeName(typeName);
                column.setTypeDisplayName(typeName);
                column.setSize(size);	//"column size"
                column.setScale(scale);
                // The CASE in the query always yields 'YES' or 'NO', so isNullable is never null
                // here; a NOT NULL column, or one whose domain is NOT NULL, becomes non-nullable.
                column.setNullable(isNullable.equalsIgnoreCase("YES"));
                column.setPosition(position);
                column.setDefaultValue(defValue);

                addFeature(column);
            }
        } catch (SQLException e) {
        	
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
    }
    

    /**
     * Loads only primary keys (contype 'p') on ordinary tables, one row per key column.
     * _pg_expandarray turns the conkey array into rows where x is the column's attnum and n its
     * 1-based place in the key, and the join on a.attnum = x resolves the name. For PRIMARY KEY
     * (b, a) with a as attnum 1 and b as attnum 2, conkey is {2,1}, so b gets position 1 and a
     * position 2.
     */
    @Override
    protected void loadCandidateKeyColumns(Connection connection, Collection<Schema> schemas) 
    																	throws MIRException {
    	
        Statement st = null;
        ResultSet rs = null;
        
        // Column 1, used as the owner, is the constraint's namespace and the catalog comes last as
        // column 6; the filters are applied to the alias columns of the inner query ss.
        String sql = "SELECT ss.nc_nspname AS constraint_schema, ss.table_name AS table_name, ss.constraint_name AS constraint_name, "
        		+ "a.attname AS column_name, (ss.x).n AS ordinal_position, current_database() AS constraint_catalog FROM pg_attribute a, " +
                "\t( SELECT r.oid AS roid, " +
                "\t\t  \t r.relname as table_name, " +
                "\t\t\t c.confrelid, " +
                "\t\t\t c.contype, " +
                "\t\t\t nc.nspname AS nc_nspname, " +
                "\t\t\t c.conname as constraint_name, " +
                "\t\t\t information_schema._pg_expandarray(c.conkey) AS x " +
                "\t  FROM pg_namespace nr, " +
                "\t\t   pg_class r, " +
                "\t\t   pg_namespace nc, " +
                "\t\t   pg_constraint c " +
                "\t  WHERE nr.oid = r.relnamespace AND " +
                "\t\t\tr.oid = c.conrelid AND " +
                "\t\t\tnc.oid = c.connamespace AND " +
                "\t\t\tc.contype = 'p' AND r.relkind = 'r') ss WHERE ss.roid = a.attrelid AND " +
                "\t   a.attnum = (ss.x).x AND NOT " +
                "\t   a.attisdropped " 
                + buildSchemaCondition("ss.nc_nspname") 
                + buildTableCondition("ss.table_name")
                + buildPostgreSystemObjectCondition("ss.nc_nspname");
        
        String ownerName = null;
        String tableName = null;
        String columnName = null;
        String candidateKeyName = null;
        String catalogName = null;
        short position = -1;
        
        try {
        	
        	st = connection.createStatement();
            rs = st.executeQuery(sql);

            while (rs.next()) {
            	
            	ownerName = rs.getString(1);
                tableName = rs.getString(2);
                candidateKeyName = rs.getString(3);
                columnName = rs.getString(4);
                catalogName = rs.getString(6);
                position = rs.getShort(5);

                KeyColumn candidateKey = new KeyColumn(catalogName, ownerName, tableName, 
                												candidateKeyName, columnName);
                candidateKey.setPosition(position);                      
                // Every row here belongs to a primary key, so each column is marked both primary
                // and unique; unique constraints that are not primary keys are not read by this
                // query.
                candidateKey.setPrimary(true);                      
                candidateKey.setUnique(true);                           
                
                addCandidateKeyColumn(candidateKey);
            }
        } catch (SQLException e) {
        	
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
    }

    /**
     * Loads foreign key columns through information_schema: each referential constraint is joined
     * to its own table and key columns and to the referenced constraint's table and key columns,
     * and the two column lists are paired by equal ordinal_position. For FOREIGN KEY (x, y)
     * REFERENCES p(a, b) this gives two rows, x with a and y with b. The information_schema views
     * only list constraints the connected role has privileges on, so this can return fewer keys
     * than the pg_catalog queries elsewhere.
     */
    @Override
    protected void loadForeignKeyColumns(Connection connection, Collection<Schema> schemas) 
    																		throws MIRException {
        Statement st = null;
        ResultSet rs = null;
        
        String sql =   "SELECT rc.constraint_catalog, rc.constraint_name, rc.constraint_schema, tc_fk.table_name, kcu_fk.column_name, "
        				+ "rc.unique_constraint_catalog, rc.unique_constraint_name, rc.unique_constraint_schema, tc_pk.table_name, kcu_pk.column_name, "
        				+ "rc.update_rule, rc.delete_rule, kcu_fk.position_in_unique_constraint, tc_fk.is_deferrable, tc_fk.initially_deferred "
        				+ "FROM information_schema.referential_constraints rc "
        				+ "INNER JOIN information_schema.table_constraints tc_fk ON (tc_fk.constraint_catalog=rc.constraint_catalog "
        				+ "AND tc_fk.constraint_schema=rc.constraint_schema AND tc_fk.constraint_name=rc.constraint_name) "
        				+ "INNER JOIN information_schema.key_column_usage kcu_fk ON (kcu_fk.constraint_catalog=rc.constraint_catalog "
        				+ "AND kcu_fk.constraint_schema=rc.constraint_schema AND kcu_fk.constraint_name=rc.constraint_name) "
        				+ "INNER JOIN information_schema.table_constraints tc_pk ON (tc_pk.constraint_catalog=rc.unique_constraint_catalog "
        				+ "AND tc_pk.constraint_schema=rc.unique_constraint_schema AND tc_pk.constraint_name=rc.unique_constraint_name) "
        				+ "INNER JOIN information_schema.key_column_usage kcu_pk ON (kcu_pk.constraint_catalog=rc.unique_constraint_catalog "
        				+ "AND kcu_pk.constraint_schema=rc.unique_constraint_schema AND kcu_pk.constraint_name=rc.unique_constraint_name) "
        				+ "WHERE 1=1 AND kcu_fk.ordinal_position = kcu_pk.ordinal_position AND tc_fk.constraint_type = 'FOREIGN KEY' " 
        				+ buildSchemaCondition("rc.constraint_schema") 
        				+ buildTableCondition("tc_fk.table_name")
        				+ buildPostgreSystemObjectCondition("rc.constraint_schema");

        	
        	
      String dest_table = null, dest_column = null,
   		   fkName = null, keyName = null, sourceTableName = null, columnName = null ,
   		   fkSchemaName = null, keySchemaName = null, fkCatalogName = null, 
   		   keyCatalogName = null, updateRule = null, deleteRule = null, isDeferrable = null, isDeferred = null;
        
      short position = -1;

      try {
    	  
    	  st = connection.createStatement();
    	  rs = st.executeQuery(sql);

    	  while (rs.next()) {
    		  
    		  fkCatalogName = rs.getString(1);
    		  fkName = rs.getString(2);
    		  fkSchemaName = rs.getString(3);
    		  sourceTableName = rs.getString(4);
    		  columnName = rs.getString(5);
    		  keyCatalogName = rs.getString(6);         
    		  keyName = rs.getString(7);
    		  keySchemaName = rs.getString(8);
    		  dest_table = rs.getString(9);
    		  dest_column = rs.getString(10);

    		  // position_in_unique_constraint is the referenced column's 1-based place in the
    		  // referenced key.
    		  position = rs.getShort(13);

    		  updateRule = rs.getString(11);
    		  deleteRule = rs.getString(12);
    		  isDeferrable = rs.getString(14);
    		  isDeferred = rs.getString(15);

    		  // information_schema reports both flags as the text 'YES' or 'NO'.
    		  boolean itemIsDeferrable = isDeferrable.equalsIgnoreCase("YES") ? true : false;
    		  boolean itemIsDeferred = isDeferred.equalsIgnoreCase("YES") ? true : false;

    		  //foreignKey
    		  KeyColumn fk = new KeyColumn(fkCatalogName, fkSchemaName, sourceTableName, fkName, columnName);
    		  // ck is the referenced side, the key column of dest_table, and fk the referencing
    		  // column; Association takes the referenced column first.
    		  KeyColumn ck = new KeyColumn(keyCatalogName, keySchemaName, dest_table, keyName, dest_column);
    		  fk.setPosition(position);
    		  Association fcRel = new Association(ck, fk);
    		  // Rules such as "NO ACTION" or "CASCADE" come back as text and getRuleType maps them
    		  // onto Association.RuleType.
    		  fcRel.setUpdateRule(getRuleType(updateRule));
    		  fcRel.setDeleteRule(getRuleType(deleteRule));
    		  // For a key declared DEFERRABLE INITIALLY IMMEDIATE the flags are true and false,
    		  // giving 2.
    		  fcRel.setDeferrability(getDeferrability(itemIsDeferrable, itemIsDeferred));
    		  addForeignKeyColumn(fcRel);
    	  }
      } catch (SQLException e) {
    	  
    	  throw prepareLoadDbObjectsException(sql, e);
    	  
      } finally {
    	  
    	  close(rs);
    	  close(st);
      }
    }

    /**
     * Reads indexes through DatabaseMetaData.getIndexInfo, one call per classifier already
     * collected, so it must run after loadClassifiers. unique=false asks for all indexes rather
     * than only unique ones, and approximate=true allows cached statistics values.
     */
    @Override
    protected void loadIndexMembers(Connection connection, Collection<Schema> schemas) 
																throws MIRException {

        
        // The cast goes through a raw List, so the elements are only checked as Classifier when
        // the loop reads them.
        List<Classifier> tableObjects = (List<Classifier>) (List) getClassifiers();
        for (Classifier tableObject: tableObjects) {

            // Only VIEW classifiers are skipped; every other type, tables included, is queried.
            if (tableObject.getType().equals(Classifier.ClassifierType.VIEW)) {
            	
				continue;
			}
            
            ResultSet rsIndexes = null;
            try {

            	if (tableObject.getSchemaName() != null) {
            		
            		// When the schema or table name contains '$' no call is made, rsIndexes stays
            		// null and the debug message below is logged; a classifier with no schema name
            		// is queried whatever its name.
            		if (tableObject.getSchemaName().indexOf("$") == -1 
            				&& tableObject.getName().indexOf("$") == -1) {
            			
            			rsIndexes = connection.getMetaData().getIndexInfo(tableObject.getCatalogName(), tableObject.getSchemaName(),
            																tableObject.getName(), false, true);	
            		}
            	} else {
            		
                	rsIndexes = connection.getMetaData().getIndexInfo(tableObject.getCatalogName(), tableObject.getSchemaName(),
																		tableObject.getName(), false, true);
            	}
            	
            	if (rsIndexes == null) {
					
		            BLIB.DBG_DEBUG.log("Can't load indexes for table '" + tableObject.getSchemaName() + "." +
		            							tableObject.getName() + "' due to an error at " +
		            							"[JDBC API].getIndexInfo(...)");
				} else {
					
	                while (rsIndexes.next()) {
	                	
	                	// Column 4 is NON_UNIQUE, hence the negation; columns 5 to 10 are
	                	// INDEX_QUALIFIER, INDEX_NAME, TYPE, ORDINAL_POSITION, COLUMN_NAME and
	                	// ASC_OR_DESC.
	                	boolean isUnique = !rsIndexes.getBoolean(4);
	                	String qualifier =  rsIndexes.getString(5);
	                	String indexName = rsIndexes.getString(6);
	                	short indexType = rsIndexes.getShort(7);
	                	short ordinal = rsIndexes.getShort(8);
	                	String columnName = rsIndexes.getString(9);
	                	
	                    String sort = rsIndexes.getString(10);
	                    // tableIndexStatistic rows describe the table as a whole and carry no
	                    // index column, so they are dropped before an IndexMember is made.
	                    if (indexType == DatabaseMetaData.tableIndexStatistic) {
							
							continue;	//we don't care about statistic info
						}
	    
	                    IndexMember idxMember = new IndexMember(tableObject.getCatalogName(), tableObject.getSchemaName(), tableObject.getName(),
	                    											indexName, columnName);
	                    idxMember.setPosition(ordinal);
	                    idxMember.setIndexQualifier(qualifier);
	                    idxMember.setUnique(isUnique);
	                    
	                    // Clustered only when the driver reports tableIndexClustered; hashed and
	                    // other index types are recorded as not clustered.
	                    if (indexType == DatabaseMetaData.tableIndexClustered) {
	                    	
	                    	idxMember.setClustered(true);
	                    } else {
	                    	
	                    	idxMember.setClustered(false);
	                    }
	                    // "D" means descending; "A", and null from a driver that does not report
	                    // sort order, are both taken as ascending.
	                    if (sort != null && sort.equals("D")) {
	                    	
							idxMember.setAscending(false);
						} else {
							
		                    idxMember.setAscending(true);
						}
	                    addIndexMember(idxMember);
	                }
				}
            } catch (SQLException e) {
                // errors while reading indexes are ignored; the table is skipped
           }
           finally {
				// Closed per table in finally, so an error on one table neither leaves its result
				// set open nor stops the loop over the remaining tables.
				close(rsIndexes);
			}
        }
    }

    /**
     * Builds one Procedure per pg_proc row, keyed by oid, and derives its arguments from the text
     * forms of the argument arrays. With proallargtypes, proargnames and proargmodes all present,
     * the first path walks proallargtypes and takes names and modes by index; otherwise the second
     * path walks proargtypes and marks every argument IN. PostgreSQL leaves proallargtypes and
     * proargmodes null when all arguments are IN, so those functions, and ones with unnamed OUT
     * arguments, take the second path. With the code option on, plpgsql and sql functions also get
     * rebuilt CREATE FUNCTION text.
     */
    @Override
    protected void loadProcedures(Connection connection, Collection<Schema> schemas) 
    																	throws MIRException {
    	
        Statement st = null;
        ResultSet rs = null;
	    	
        // Each row describes one function, grouped by oid. Columns read below: 1 oid, 2 database,
        // 3 body, 4 name, 5 proallargtypes, 6 proargnames, 7 schema, 8 names of the types in
        // proallargtypes, 9 return type name, 10 proargmodes, 11 names of the types in
        // proargtypes, 12 proargtypes, 13 language. The type names are looked up by position in
        // the oid arrays, one per argument in order; GROUP BY collapses the rows of the type
        // joins.
        String sql = "SELECT  p.oid, current_database(), p.prosrc, proname, proallargtypes, proargnames, n.nspname, " +
        	"(CASE " +
                "WHEN proallargtypes IS NOT NULL THEN ARRAY(SELECT (SELECT ta.typname FROM pg_type ta WHERE ta.oid=p.proallargtypes[s.i]) FROM generate_series(array_lower(p.proallargtypes, 1), array_upper(p.proallargtypes, 1)) AS s(i) ORDER BY s.i)" +
             "end), " +
             "t3.typname, " +
             "proargmodes, " +
             "(CASE " +
               "WHEN proargtypes IS NOT NULL THEN ARRAY(SELECT (SELECT tb.typname FROM pg_type tb WHERE tb.oid=p.proargtypes[s.i]) FROM generate_series(0, GREATEST(array_upper(p.proargtypes, 1), 0)) AS s(i) ORDER BY s.i)" +
             "end), " +
             "proargtypes, l.lanname " +
               "FROM pg_proc p LEFT JOIN pg_type t1 ON t1.oid=ANY(p.proallargtypes) " +
               "LEFT JOIN pg_type t2 ON t2.oid=ANY(p.proargtypes) " +
               "INNER JOIN pg_namespace n ON (n.oid=pronamespace " +
                buildSchemaCondition("n.nspname") +  buildPostgreSystemObjectCondition("n.nspname") + ") " +
                "INNER JOIN pg_type t3 ON (p.prorettype=t3.oid) " +
                "INNER JOIN pg_language l ON (p.prolang = l.oid) " + 
                "GROUP BY pronamespace, proname, proallargtypes, proargnames, p.oid, p.prosrc, n.nspname, t3.typname, proargmodes, proargtypes, l.lanname ";
        
		String procedureId = null, 
			   procedureName = null, 
			   argTypeName = "", 
			   schema = null, 
			   catalog = null, 
			   argName = "",
			   returnType = null;

		Argument.ArgumentType inoutTypeId = null;
        
       try {
    	   
			st = connection.createStatement();
			// The schema and system-schema conditions are placed inside the join to pg_namespace,
			// and no table-name condition applies to functions.
			rs = st.executeQuery(sql);
	
			while (rs.next()) {
				
				argTypeName = "";
				inoutTypeId = Argument.ArgumentType.UNKNOWN;
				
				// The oid is read as text and becomes the procedure id, later copied onto every
				// argument and onto the SqlText so they can be tied back to this exact overload.
				procedureId = rs.getString(1);
				catalog = rs.getString(2);
				schema = rs.getString(7);
				procedureName = rs.getString(4);
				returnType = rs.getString(9);
				
				ArrayList<ArgumentInfo> argumentsInfos = new ArrayList<>();
				
				// The procedure is added before its arguments, with a null package.
				Procedure proc = new Procedure(catalog, schema, null, procedureName, "FUNCTION");
				proc.setId(procedureId);
				addProcedure(proc);
				
				// getString returns the server's text form of each array: oid[] and name[] come as
				// "{23,25}" or "{a,b}", while the oidvector proargtypes comes as "23 25" with
				// spaces and no braces.
				String inoutArgModes = rs.getString(10);
				String allOldArgTypesOids = rs.getString(5);
				String inoutOidArgNames = rs.getString(6);
				String allOldArgTypesNames = rs.getString(8);
				String allArgTypesOids = rs.getString(12);
				String allArgTypesNames = rs.getString(11);
				
				// Hence proargtypes is split on spaces and the rest on commas; splitting "{a,b}"
				// on commas gives "{a" and "b}", whose braces cleanUpName removes later.
				String[] oidAllOldArgTypes = (allOldArgTypesOids != null) ? allOldArgTypesOids.split(",", 0) : null;
				String[] oidAllArgTypes = (allArgTypesOids != null) ? allArgTypesOids.split(" ", 0) : null;
				String[] localAllArgTypeNames = (allOldArgTypesNames != null) ? allOldArgTypesNames.split(",", 0) : null;
		    	String[] localAllArgTypeNames2 = (allArgTypesNames !=null) ? allArgTypesNames.split(",", 0) : null;
				String[] oidInoutArgTypes = (inoutOidArgNames != null) ? inoutOidArgNames.split(",", 0) : null;
				String[] argModes = (inoutArgModes != null) ? inoutArgModes.split(",", 0) : null;

				String arg = null;
				// Argument names, type names and modes are matched to proallargtypes entries
				// purely by index.
				if (oidAllOldArgTypes != null && oidAllOldArgTypes.length > 0 
						&& localAllArgTypeNames != null && oidInoutArgTypes != null && argModes != null) {
					
	                // retrieve arguments from the server
					for (int i = 0; i < oidAllOldArgTypes.length; i++) {
						
						if (i < localAllArgTypeNames.length){
							
							argTypeName = cleanUpName(localAllArgTypeNames[i]);
						} 
						
						// retrieve argument name
						if (i < oidInoutArgTypes.length) {
							
							// Arguments past the end of proargnames get a positional name, "$"
							// plus the index, for example "$2" for the third one.
							argName = cleanUpName(oidInoutArgTypes[i]);
						} else {
							
							arg = "$" + i;
							argName = arg;
						}
						
						// retrieve the type of argument (in/out/inout)
						if (i < argModes.length) {
							
							// proargmodes codes go through getArgumentType, so "{i,o}" gives IN
							// for index 0 and OUT for index 1.
							inoutTypeId = getArgumentType(cleanUpName(argModes[i]));
						}
						
						// when a procedure is defined like this:
						// create function dlg_delete_instance(integer, text, text, count_ integer)
						// postgresql stores NULL as a type of the first argument, and real type for the last argument:
						// "{count_}"."{NULL,NULL,NULL,integer}"
						// Here, we filter argument with NULL type
						if (!(argName.startsWith("$") && argTypeName.equalsIgnoreCase("NULL"))) {
							
							// position is the array index i, counted from 0 and including any
							// entries dropped by the filter above, so positions can have gaps.
							addArgumentInMemory(catalog, schema, procedureName, argName, argTypeName, inoutTypeId, procedureId, i);
							ArgumentInfo ai = new ArgumentInfo();
							ai.name = argName;
							ai.type = argTypeName;
							ai.mode = inoutTypeId;
							argumentsInfos.add(ai);
						}
					}
					
				} else {
					
					// proargtypes lists only input arguments, and every one is added here with
					// mode IN.
					if (oidAllArgTypes != null && localAllArgTypeNames2 != null) {
						
						Argument.ArgumentType inArgType = Argument.ArgumentType.IN;
						HashMap<String, String> map = new HashMap<>();
						// The map is filled only when there are more oids than names and the
						// number of distinct oids equals the number of names; otherwise it stays
						// empty.
						if (oidAllArgTypes.length > localAllArgTypeNames2.length) {
							
							Set<String> tempSet = new HashSet<String>(Arrays.asList(oidAllArgTypes));
						    String[] uniqueValues = tempSet.toArray(new String[0]);
						    
						    
						    if (uniqueValues.length == localAllArgTypeNames2.length) {
								
								for (int i = 0; i < uniqueValues.length; i++) {
									
									map.put(uniqueValues[i], localAllArgTypeNames2[i]);
								}
							}
						}

						// retrieve arguments from the server
						for (int i = 0; i < oidAllArgTypes.length; i++) {
							
							// A single type name for several oids is applied to every argument.
							// A function with no arguments yields
							// one "$0" argument whose type text is NULL, which the check at 793
							// drops.
							if (!(oidAllArgTypes.length == localAllArgTypeNames2.length) && localAllArgTypeNames2.length == 1) {
								
								argTypeName = cleanUpName(localAllArgTypeNames2[0]);
							} else if (oidAllArgTypes.length == localAllArgTypeNames2.length){
								
								// Equal counts pair by index: proargtypes "23 25" with type names
								// "{int4,text}" gives int4 for index 0 and text for index 1.
								argTypeName = cleanUpName(localAllArgTypeNames2[i]);
							} else if (oidAllArgTypes.length > localAllArgTypeNames2.length){
								
								// When the map stayed empty, map.get returns null and cleanUpName
								// passes that null on as the type name.
								argTypeName = cleanUpName(map.get(oidAllArgTypes[i]));
							}
							
							// retrieve argument name
							if (oidInoutArgTypes == null || oidInoutArgTypes.length <= i || oidInoutArgTypes[i] == null) {
								
								// With no names array, a shorter one or a null entry, the argument
								// is named "$" plus its index, and amendFunctionCode prints only
								// its type.
								arg = "$" + i;
								argName = arg;
							} else {
								
								argName = cleanUpName(oidInoutArgTypes[i]);
							}
							if (!(argName.startsWith("$") && argTypeName.equalsIgnoreCase("NULL"))) {
								
								addArgumentInMemory(catalog, schema, procedureName, argName, argTypeName, inArgType, procedureId, i);
								ArgumentInfo ai = new ArgumentInfo();
								ai.name = argName;
								ai.type = argTypeName;
								ai.mode = inArgType;
								argumentsInfos.add(ai);
							}
						}
					}
				}

		    	
		        // Only plpgsql and sql functions, compared case-insensitively, get code; functions
		        // in other languages such as C or internal get none even with the option on.
		        if (options.isImportStoredProceduresCode()){
		        	
		        	String code = rs.getString(3);
		        	String lang = (rs.getString(13));
			        if (lang.equalsIgnoreCase("plpgsql") || lang.equalsIgnoreCase("sql")) {
		        		// argumentsInfos holds the kept arguments in index order, the same ones
		        		// just added to the model, so the rebuilt header lists them as the model
		        		// does.
		        		String ddl = amendFunctionCode(code, procedureName, schema, argumentsInfos, returnType , lang);
			        	SqlText text = new SqlText(catalog, schema, procedureName);
			        	text.setObjectType(SqlText.ObjectType.PROCEDURE);
			        	text.setSqlText(ddl);
			        	text.setProcedureId(procedureId);
			        	addSqlText(text);
		        	}
		        }
			}
        } catch (SQLException e) {
        	
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
    }
    
    
    /**
     * Arguments are added while loadProcedures reads each function, so there is nothing left to
     * load here.
     */
    @Override
    protected void loadArguments(Connection connection, Collection<Schema> schemas) 
    												throws MIRException {
    	//already loaded by procedure metadata
    }
    

    /**
     * The extract-synonym option carries a SQL template rather than a flag; when it is null or
     * empty no synonyms are read, otherwise processQueryTemplate runs it.
     */
    @Override
    protected void loadSynonyms(Connection connection, Collection<Schema> schemas) 
    																		throws MIRException {
        String synonymList = ((JdbcImportOptions)options).getExtractSynonym();

        if (synonymList == null || synonymList.isEmpty()) {
        	
			return;
        	
		} else {
            processQueryTemplate(connection, schemas, synonymList, new SynonymResultProcessor());
        }
    }

    /**
     * Substitutes the selected schema list into the template and feeds each row to the processor.
     * String.replace swaps every literal "(?)", so "... IN (?)" becomes "... IN (" plus the list
     * plus ")"; when the list is empty the template runs unchanged. A result wider than the
     * processor's column count is read as having a leading catalog column. Errors are wrapped in
     * MIRException without the SQL text, unlike the other loaders.
     */
    private void processQueryTemplate(Connection connection, Collection<Schema> schemas, String sqlTemplate, 
    										SynonymResultProcessor processor) throws MIRException {
    	
        String sql;
        Statement st = null;
        ResultSet rs = null;

        // prepare schemas list condition for inserting it into query
        String schemaList = getSchemaList(schemas); 	

       	sql = null;

        if (schemaList.isEmpty()) {
        	
			sql = sqlTemplate;
		} else {
            sql = sqlTemplate.replace("(?)", "(" + schemaList + ")");
		}
        	
        if (sql == null || sql.length() == 0) {
        	
			return;
		}
        
        try {
        	
            st = connection.createStatement();
            // Asks the driver to read rows forward only, in batches of the configured fetch size.
            st.setFetchDirection(ResultSet.FETCH_FORWARD);
            st.setFetchSize(options.getFetchSize());
            rs = st.executeQuery(sql);
            
            // With five or fewer columns the first column is the schema; with six or more the
            // first is read as the catalog and the rest shift by one.
            boolean isFullyQualified = rs.getMetaData().getColumnCount() > processor.getMaxColumnsCount();

            while (rs.next()) {
                
                processor.process(rs, isFullyQualified);
            }
        } catch (SQLException e) {
            
        	throw new MIRException(e);            
        } finally {
            close(rs);
            close(st);
        }
    }

    
    /**
     * Inner, non-static class, so process can call the importer's addSynonym directly. The
     * expected column order is an optional catalog, then schema, synonym name, target table name
     * and target table schema, with the target name before its schema.
     */
    class SynonymResultProcessor {

        public void process(ResultSet rs, boolean isFullyQualified) throws SQLException {
        	
            int col = 1;
            String catalog = (isFullyQualified) ? rs.getString(col++) : null;
            String schema = rs.getString(col++);
            String name = rs.getString(col++);
            String tableCatalog = null;
            String tableName = rs.getString(col++);
            String tableSchema = rs.getString(col++);
             
            // The target catalog is always null, since no column of the template is read for it.
            Synonym synonym = new Synonym(catalog, schema, name, tableCatalog, tableName, tableSchema);
                 
            addSynonym(synonym);
        }
        
        /**
         * Five is the column count without a catalog column; processQueryTemplate compares the
         * result's width against it.
         */
        public int getMaxColumnsCount() {
        	
        	return 5;
        }
    }
    
    
    /**
     * Takes view definitions from pg_views and stores each as VIEW SqlText with no catalog. Only
     * the schema and system-schema conditions apply, so views left out of the classifiers by the
     * table filter still get their text here.
     */
    @Override
    protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) 
    														throws MIRException {

        Statement st = null;
        ResultSet rs = null;
        
        String sql =    "SELECT schemaname, viewname, definition FROM pg_views " +
        				"WHERE 1=1 "
        				+ buildSchemaCondition("schemaname") 
        				+ buildPostgreSystemObjectCondition("schemaname");
        
        try {
        	
        	st = connection.createStatement();
        	rs = st.executeQuery(sql);
        	
            while (rs.next()) {
            	
            	String schema = rs.getString(1);
            	String name = rs.getString(2);   
		        String source = rs.getString(3);

		        SqlText sqlText = new SqlText(null, schema, name);
		        sqlText.setObjectType(SqlText.ObjectType.VIEW);
		        sqlText.setSqlText(source);
		        
		        addSqlText(sqlText);
            }   
        } catch (SQLException e) {
        	
        	throw prepareLoadDbObjectsException(sql, e);
            
        } finally {
        	
            close(rs);
            close(st);
        }
    }

    
    /**
     * No creation or modification time is read from the server; both fields get the base class
     * default date.
     */
    @Override
    protected void loadTimeProperties(Connection connection, Collection<Schema> schemas) 
    																	throws MIRException {
    	
        this.creationDate = getDefaultDate();
        this.modificationDate = getDefaultDate();
    }


    /**
     * Reads triggers with their comment from pg_description and their code from the trigger
     * function's source, so the code is the function body rather than a CREATE TRIGGER statement.
     * Servers with a major version below 9 get no triggers. Each event bit set in tgtype registers
     * the trigger once for that event.
     */
    @Override
    protected void loadTriggers(Connection connection, Collection<Schema> schemas) 
    																	throws MIRException {
        Statement st = null;
        ResultSet rs = null;
        
        if (majorVersion < 9) {
			return;
		}
                
        String sql = "SELECT t.tgname, t.tgtype, c.relkind, n.nspname, c.relname, d.description, s.prosrc " +
                "FROM pg_trigger t " +
                	"\tINNER JOIN pg_class c ON (t.tgrelid=c.oid) " +
                	"\tINNER JOIN pg_namespace n ON (c.relnamespace=n.oid) " +
                	"\tLEFT OUTER JOIN pg_description d ON (t.oid=d.objoid) " +
                	"\tINNER JOIN pg_proc s ON (t.tgfoid=s.oid) WHERE 1=1 " 
                	+ buildSchemaCondition("n.nspname")
                	+ buildTableCondition("c.relname")
                	+ buildPostgreSystemObjectCondition("n.nspname");
        
        String name, schemaName, relType, targetName, comment, code, catalogName;
        
        /*
            tgtype bits:

            TRIGGER_TYPE_ROW        (1 << 0)     // 1 - row or statement
            TRIGGER_TYPE_BEFORE     (1 << 1)     // 2 - before or after
            TRIGGER_TYPE_INSERT     (1 << 2)     // 4 - insert
            TRIGGER_TYPE_DELETE     (1 << 3)     // 8 - delete
            TRIGGER_TYPE_UPDATE     (1 << 4)     // 16 - update
            TRIGGER_TYPE_INSTEAD	(1 << 6)	// instead of
        */
        final int MASK_BEFORE   = (1 << 1);
        // Only these masks and MASK_BEFORE are tested; the row-level bit and the TRUNCATE bit (1
        // << 5) are not read, so a TRUNCATE-only trigger ends in the UNDEFINED fallback.
        final int MASK_INSERT   = (1 << 2);
        final int MASK_DELETE   = (1 << 3);
        final int MASK_UPDATE   = (1 << 4);
        final int MASK_INSTEAD	= (1 << 6);

        try {
        	
        	st = connection.createStatement();
        	rs = st.executeQuery(sql);

            while (rs.next()) {
            	
            	catalogName = null;
                name = rs.getString(1);
                int tgType   = rs.getInt(2);
                relType = rs.getString(3);
                schemaName = rs.getString(4);
                targetName = rs.getString(5);
                comment = rs.getString(6);
                code = rs.getString(7);
                
                boolean isBefore, isInsert, isDelete, isUpdate, isInstead;

                // Example: tgtype 7 is 1+2+4, a row-level BEFORE INSERT trigger, giving time 0;
                // tgtype 17 is 1+16, AFTER UPDATE, giving time 1; tgtype 69 is 1+4+64, INSTEAD OF
                // INSERT, giving time 2, since INSTEAD OF is checked before BEFORE.
                isBefore    = ((tgType & MASK_BEFORE    ) == MASK_BEFORE    );
                isInsert    = ((tgType & MASK_INSERT    ) == MASK_INSERT    );
                isDelete    = ((tgType & MASK_DELETE    ) == MASK_DELETE    );
                isUpdate    = ((tgType & MASK_UPDATE    ) == MASK_UPDATE    );
                isInstead	= ((tgType & MASK_INSTEAD	) == MASK_INSTEAD	);

                // trigger time: 2 - instead of, 0 - before, 1 - after
                byte triggerTime = (byte) (isInstead 	? 2	:
                					isBefore	? 0	:
               										  1	);
                Trigger.TriggerOwnerType ownerType = Trigger.TriggerOwnerType.UNDEFINED;
                // relkind 'r', ignoring case and blanks, gives TABLE; every other relkind, null
                // included, gives VIEW.
                if ((relType == null ? "" : relType.trim()).equalsIgnoreCase("r")) {
                    ownerType = Trigger.TriggerOwnerType.TABLE;
                } else {
                    ownerType = Trigger.TriggerOwnerType.VIEW;
                }

                // Each registerTrigger call overwrites this flag, so the UNDEFINED fallback below
                // follows the result of the last event registered for the row.
                boolean atLeastOnTriggerRegistered = false;

                if (isInsert) {
                	
                	atLeastOnTriggerRegistered = registerTrigger(ownerType, catalogName, name, 
                															comment, schemaName, targetName, 
                															triggerTime, Trigger.TriggerEventType.INSERT, code);
				}
	                        
                if (isUpdate) {
                	
                	atLeastOnTriggerRegistered = registerTrigger(ownerType, catalogName, name, 
                															comment, schemaName, targetName, 
                															triggerTime, Trigger.TriggerEventType.UPDATE, code);
				}
	                    
                if (isDelete) {

                	atLeastOnTriggerRegistered = registerTrigger(ownerType, catalogName, name, 
                															comment, schemaName, targetName,
                															triggerTime, Trigger.TriggerEventType.DELETE, code);	
				}

                if (!atLeastOnTriggerRegistered) {
                	
                	// When trigger could not be registered as modeled trigger (trigger
                	// for DELETE, INSERT and UPDATE for example) - it anyway gets
                	// registered as trigger with UNDEFINED type - this way code will 
                	// be added to the model
                	registerTrigger(ownerType, catalogName, name, comment, schemaName, targetName,
                							triggerTime, Trigger.TriggerEventType.UNDEFINED, code);
                }                    
            }
        } catch (SQLException e) {
    	
        	throw prepareLoadDbObjectsException(sql, e);
        	
        } finally {
        	
        	close(rs);
        	close(st);
        }
    }
    
    /**
     * Loads sequences from information_schema.sequences, on 8.4 and later only; older servers get
     * none. Each becomes a Sequence with an empty comment and its schema as parent, with size,
     * scale and data type from the numeric columns.
     */
    @Override
    protected void loadSequences(Connection connection, Collection<Schema> schemas) throws MIRException {
        
    	//sequences supported for PostgreSQL 8.x >= 8.4
        
        if (((getMajorVersion() == 8) && (getMinorVersion() >= 4)) || (getMajorVersion() >= 9)) {

            Statement st = null;
            ResultSet rs = null;
            
            // Servers after 9.0 read start_value as column 4; 9.0 and 8.x read minimum_value
            // there, so their start value equals the minimum.
            String sql =   "SELECT s.sequence_catalog, s.sequence_schema, s.sequence_name, "
            			+ ((getMajorVersion() > 9 || (getMajorVersion() == 9 && getMinorVersion() > 0)) ? "s.start_value" : "s.minimum_value")
            			+ ", s.increment, s.minimum_value, s.maximum_value, s.cycle_option, s.numeric_precision, s.numeric_scale, s.data_type "
            			+ " FROM information_schema.sequences s "
            			+ "WHERE 1=1 " 
            			+ buildSchemaCondition("sequence_schema") 
            			+ buildPostgreSystemObjectCondition("s.sequence_schema");

            String catalogName = null, sequenceSchema = null;
            String sequenceName = null;
            String startValue = null, increment = null, minValue = null, maxValue = null, cycleOption = null;
    	    int intScale = 0, intSize = 0;
    	    String dataType = null;
            try {
                st = connection.createStatement();
                rs = st.executeQuery(sql);

                while (rs.next()) {
                    catalogName = rs.getString(1);
                    sequenceSchema = rs.getString(2);
                    sequenceName = rs.getString(3);
                    startValue = rs.getString(4);
                    increment = rs.getString(5);
                    minValue = rs.getString(6);
                    maxValue = rs.getString(7);
                    cycleOption = rs.getString(8);
                    intSize = rs.getInt(9);
                    intScale = rs.getInt(10);
                    dataType = rs.getString(11);

                	// On 8.x and 9.0 any null bound, increment, cycle option or start value
                	// becomes an empty string before the Sequence is built.
                	if (((getMajorVersion() == 8)) || 
                			(getMajorVersion() == 9 && getMinorVersion() == 0)) {

                		// replace missing values with empty strings
                		if (minValue == null) {
                			
							minValue = "";
						}
                		
                        if (maxValue == null) {
                        	
							maxValue = "";
						}
                        
                        if (increment == null) {
                        	
							increment = "";
						}
                        
                        if (cycleOption == null) {
                        	
							cycleOption = "";
						}
                        
                        if (startValue == null) {
                        	
							startValue = "";
						}
                	}
                    Sequence sequence = new Sequence(catalogName, sequenceSchema, sequenceName, 
                    											String.valueOf(startValue), String.valueOf(increment));
                    sequence.setComment("");
                    sequence.setMinValue(minValue);
                    sequence.setMaxValue(maxValue);
 
                    // cycle_option is compared exactly with "YES"; on older servers a null has
                    // already become "" and so gives false.
                    if (cycleOption != null)
                    {
                        sequence.setCycleOption(cycleOption.equals("YES") ? true : false);
                    }

                    // getInt gives 0 for a null precision or scale.
                    sequence.setSize(intSize);
                    sequence.setScale(intScale);;
                    sequence.setTypeName(dataType);
                    sequence.setTypeDisplayName(dataType);
                    sequence.setParentIsSchema(true);
                    addSequence(sequence);
                }
			}
            catch (SQLException e) {
            	
            	throw prepareLoadDbObjectsException(sql, e);
            	
			} finally {
	        	
	        	close(rs);
	        	close(st);
			}
        }
    }

    /**
     * Returns null whenever the options' printer is not a JdbcSqlFilterPrinter, including when
     * there is none, so callers must check the result.
     */
    protected JdbcSqlFilterPrinter getTablesPrinter() {
    	
    	SqlFilterPrinter tablesPrinterTmp = options.getTablesPrinter();
    	JdbcSqlFilterPrinter tablesPrinter = null;
    	if (tablesPrinterTmp instanceof JdbcSqlFilterPrinter) {
    		
			tablesPrinter = (JdbcSqlFilterPrinter)tablesPrinterTmp;
		}
    	return tablesPrinter;
    }
    
    /**
     * Maps the driver's product name to a store type by exact lookup: "PostgreSQL", "Greenplum"
     * and "Redshift" give "POSTGRESQL", "Netezza NPS" gives "NETEZZA", and any other name is
     * logged and gives "JDBC".
     */
    protected String getSystemType() {
    	
    	String systemName = productsToStores.get(productName);
    	
    	if (systemName != null) {
    		
			return systemName;
		}

    	BLIB.DBG_DEBUG.log("Undefined product name '" + productName + "'");
    	    	
    	return "JDBC";
    }
    
    
    /**
     * Ordered by String.CASE_INSENSITIVE_ORDER, so membership tests ignore letter case and names
     * differing only in case count once.
     */
    private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
    
    static {
    	
        /*** PostgreSQL ***/
    	Collections.addAll(SYSTEM_SCHEMAS, "information_schema", "pgagent", "pg_catalog", "pg_catalog","gp_toolkit");
    }
	
    /**
     * Keys are matched by case-sensitive HashMap lookup against the driver's product name.
     */
    private final static HashMap<String, String> productsToStores = new HashMap<String, String>();
    
    static {
    	
    	productsToStores.put("Netezza NPS", "NETEZZA");
    	productsToStores.put("PostgreSQL", "POSTGRESQL");
    	productsToStores.put("Greenplum", "POSTGRESQL");
    	productsToStores.put("Redshift", "POSTGRESQL");
    }	

	/**
	 * Excludes the schemas in _systemSchemas as read at call time, so the filter follows the last
	 * set assigned by the constructor or loadSchemas.
	 */
	protected String buildPostgreSystemObjectCondition(String columnName) {
        
    	String commaSeparatedSysSchemas = getCommaSeparatedList(_systemSchemas);
	    return buildSystemObjectsCondition(columnName, " NOT IN ", "(" + commaSeparatedSysSchemas + ")");
	}

    
    /**
     * Compares the rule text case-insensitively: "NO ACTION" maps to NONE, the other four standard
     * rules map to their namesakes, and unrecognised text gives UNSPECIFIED.
     */
    protected static Association.RuleType getRuleType(String st) {
    
    	if (st.equalsIgnoreCase("NO ACTION")) {
    	    
    		return Association.RuleType.NONE;
    	} else if (st.equalsIgnoreCase("CASCADE")) {
    	    
    		return Association.RuleType.CASCADE;
    	} else if (st.equalsIgnoreCase("SET NULL")) {
    	    
    		return Association.RuleType.SET_NULL;
    	} else if (st.equalsIgnoreCase("SET DEFAULT")) {
    	    
    		return Association.RuleType.SET_DEFAULT;
    	} else if (st.equalsIgnoreCase("RESTRICT")) {
    	    
    		return Association.RuleType.RESTRICT;
    	} else {
    	    
    		return Association.RuleType.UNSPECIFIED;
    	}
    }

    /**
     * Returns the deferrability code for the given flags:
     * 1 - deferrable and initially deferred, 2 - deferrable and initially immediate,
     * 3 - not deferrable.
     * @param isDeferrable
     * @param isDeferred
     */
    protected static short getDeferrability(boolean isDeferrable, boolean isDeferred) {

    	// isDeferred matters only when isDeferrable is true; a non-deferrable key gives 3 whatever
    	// isDeferred says.
    	if (isDeferrable) {
    	    
    		if (isDeferred) {
    	    
    			return 1;
    		} else {
    	    
    			return 2;
    		}
    	} else {
    	    
    		return 3;
    	}
     }
    

	/**
	 * We add function arguments and the function return type to the function
	 * header.
	 * 
	 * @return function code with the header (create function "schemaName"."functionName"(arg1
	 *         text, arg2 text) returns text)
	 */
	private String amendFunctionCode(String functionBody, String functionName, String schemaName, ArrayList<ArgumentInfo> arguments, String returnType, String language) {
    	
		// Returns an empty string when the body is null or empty. Otherwise, for function f in
		// schema s with arguments a text and OUT b int4, returning record in plpgsql, it builds
		// "CREATE FUNCTION s.f(a text, OUT b int4) ", a line "RETURNS record AS", the body between
		// two "--$BODY$" lines, and "--LANGUAGE plpgsql;". Only OUT gets a mode keyword, so IN and
		// IN_OUT arguments print as name and type alone; an argument named with "$" prints only
		// its type.
		StringBuilder code = new StringBuilder();
	    //we need arguments' type in code
	    if ((functionBody != null) && !functionBody.isEmpty()) {
	    	
	    	code.append("CREATE FUNCTION " + schemaName + "." + functionName + "(");
	    	
	    	for (Iterator<ArgumentInfo> i = arguments.iterator(); i.hasNext();) {
				ArgumentInfo ai = i.next();
				
				if (!ai.name.startsWith("$")) {
					code.append((ai.mode == Argument.ArgumentType.OUT) ? "OUT " + ai.name : ai.name).append(" ").append(ai.type);
				} else { //argument without name
					code.append((ai.mode == Argument.ArgumentType.OUT) ? "OUT " + ai.type : ai.type);
				}
				if (i.hasNext()) {
					code.append(", ");
				}
			}
           
			code.append(") ").append(System.lineSeparator()).append("RETURNS ")
					.append(returnType).append(" AS")
					.append(System.lineSeparator());
			code.append("--$BODY$" + System.lineSeparator() + functionBody
					+ System.lineSeparator() + "--$BODY$"
					+ System.lineSeparator());
           
			code.append("--LANGUAGE " + language + ";");
	    }
       
       return code.toString();
    }

    /**
     * Add a procedure's or function's argument to the model in-memory
     * 
     * @param catalog          catalog name
     * @param schema           schema name
     * @param functionName     procedure or function name
     * @param paramName        argument's name
     * @param paramType        argument's type
     * @param inoutType        argument's type (in/out/inout)
     * @param procedureId      procedure or function unique Id
     * @param position         position of argument as defined in function header
     *                         code
     */
	private void addArgumentInMemory(
			String catalog, String schema, String functionName, String paramName,
			String paramType, Argument.ArgumentType inoutType, String procedureId,
			int position) {
        
		// add the argument to the model in memory
		Argument argument = new Argument(catalog, schema, null, functionName, paramName);
		// Type name and display name both take the catalog type name; size and scale are set to 0,
		// since no length or precision is read for arguments.
		argument.setTypeName(paramType);
		argument.setTypeDisplayName(paramType);
		argument.setKind(inoutType);
		argument.setProcedureId(procedureId);
		argument.setScale(0);
		argument.setSize(0);
		// The position is the 0-based index from the argument arrays.
		argument.setPosition(position); //position in the function header
		addArgument(argument);
	}
    
    
    /**
     * Return argument type value.
     * 
     * @param lang Input argument type.
     * @return input/output/input output.
     */
    private Argument.ArgumentType getArgumentType(String lang) {
    	
        // Maps proargmodes codes: "i" to IN, "o" to OUT, "b" to IN_OUT, and "t", a RETURNS TABLE
        // column, also to OUT, so amendFunctionCode prints it with OUT; "v" for VARIADIC, any
        // other code and null give UNKNOWN.
        if (lang != null) {
            switch(lang) {
				case "i":
					return Argument.ArgumentType.IN;
				case "o":
					return Argument.ArgumentType.OUT;
				case "b":
					return Argument.ArgumentType.IN_OUT;
				case "t":
					return Argument.ArgumentType.OUT;
            }
        }

        return Argument.ArgumentType.UNKNOWN;
    }
    

	/**
	 * Strips at most one leading '{' and one trailing '}', so "{a" gives "a", "b}" gives "b" and
	 * "{x}" gives "x"; inner text, including any quotes the array output added, is kept, and null
	 * comes back as null.
	 */
	private String cleanUpName(String name) {
    	
    	String cleanName = null;
    	
		if (name != null) {
			cleanName = name;
			
			if (cleanName.startsWith("{")) {
				cleanName = cleanName.substring(1);
			}

			if (cleanName.endsWith("}")) {
				cleanName = cleanName.substring(0, cleanName.length() - 1);
			}
		}
    	
    	return cleanName;
    }   
    
    /**
     * Name, type and mode of one kept argument, collected in index order for amendFunctionCode
     * alongside the Argument added to the model.
     */
    class ArgumentInfo{
    	String name;
    	String type;
    	Argument.ArgumentType mode;
    }
}
