/*
 * Imports Amazon Redshift metadata by reusing the PostgreSQL importer and replacing only the steps
 * that differ. For each schema passed in, columns, primary keys and foreign keys come from JDBC
 * DatabaseMetaData calls. They become Feature, KeyColumn and Association objects handed to the
 * inherited add methods. Functions come from a single catalog query over pg_proc and pg_namespace,
 * which yields a Procedure and a matching SqlText for each row. Arguments are not loaded, and
 * loadSchemas gives the inherited schema loader a fixed set of system schema names.
 */
package MITI.bridges.jdbc4.Import.database.redshift;

import MITI.MIRException;
import MITI.bridges.jdbc4.Import.database.objects.Association;
import MITI.bridges.jdbc4.Import.database.objects.Feature;
import MITI.bridges.jdbc4.Import.database.objects.KeyColumn;
import MITI.bridges.jdbc4.Import.database.objects.Procedure;
import MITI.bridges.jdbc4.Import.database.objects.Schema;
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.database.postgresql.PostgreSqlDatabaseImporter;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

public class RedShiftDatabaseImporter extends PostgreSqlDatabaseImporter {

	/**
	 * Uses a case-insensitive comparator, so a lookup for "PG_Catalog" finds the "pg_catalog"
	 * entry.
	 */
	private static final TreeSet<String> SYSTEM_SCHEMAS = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

	static {
		Collections.addAll(SYSTEM_SCHEMAS, new String[] { "pg_internal", "pg_catalog", "pg_toast", "pg_temp_1",
				"information_schema" });
	}

	/**
	 * Sets the inherited overloading flag; loadProcedures keeps a separate Procedure for each
	 * pg_proc row, with its oid as id, so functions that share a name stay apart.
	 */
	protected RedShiftDatabaseImporter(ImportOptions options) throws MIRException {
		super(options);
		this.supportsOperationsOverloading = true;
	}

	@Override
	protected boolean isCaseSensitive() {
		// Always true for this importer, whatever the connection reports.
		return true;
	}

	@Override
	protected void loadProperties(Connection connection) throws MIRException {
		super.loadProperties(connection);
		// Set after the inherited call, so this value is the one kept even if that call assigns
		// productName.
		this.productName = "Amazon RedShift";
	}

	@Override
	protected void loadSchemas(Connection connection) throws MIRException {
		super.loadSchemas(connection, SYSTEM_SCHEMAS);
	}

	@Override
	protected void loadClassifiers(Connection connection, Collection<Schema> schemas) throws MIRException {
		super.loadClassifiers(connection, schemas);
	}

	@Override
	protected void loadFeatures(Connection connection, Collection<Schema> schemas) throws MIRException {
		// Null when no table filter is set, in which case every column is kept.
		JdbcSqlFilterPrinter tablesPrinter = this.getTablesPrinter();
		for (Schema schema : schemas) {
			ResultSet rs = null;
			try {
				// Reads every column of every table in the schema; the result is read by position
				// per the JDBC getColumns layout: 3 table, 4 column, 5 SQL type code, 6 type name,
				// 7 size, 9 decimal digits, 11 nullability, 12 remarks, 13 default, 17 ordinal
				// position.
				rs = connection.getMetaData().getColumns(schema.getCatalogName(), schema.getName(), "%", "%");
				while (rs.next()) {
					String tableName = rs.getString(3);
					String columnName = rs.getString(4);
					int dataType = rs.getInt(5);
					String typeDisplayName = rs.getString(6);
					// The stored type name is the numeric java.sql.Types code as text, for example
					// 12 becomes "12"; the driver's own type name goes into the display name
					// instead.
					String typeName = Integer.toString(dataType);
					int size = rs.getInt(7);
					int scale = rs.getInt(9);
					int nullable = rs.getInt(11);
					String comment = rs.getString(12);
					String defaultValue = "";
					try {
						// A failure here is only logged at debug level and leaves the default as
						// the empty string, so one unreadable default does not stop the import.
						defaultValue = rs.getString(13);
					} catch (Exception e) {
						BLIB.DBG_DEBUG.log(
								"Can't load default value for " + tableName + "." + columnName + " (" + typeDisplayName + "");
					}
					int position = rs.getInt(17);
					// Columns of tables the filter does not print are dropped here, after their
					// values have been read.
					if ((tablesPrinter != null) && (!tablesPrinter.isPrinted(tableName))) continue;
					Feature feature = new Feature(schema.getCatalogName(), schema.getName(), tableName, columnName);
					feature.setComment(comment);
					feature.setTypeName(typeName);
					feature.setTypeDisplayName(typeDisplayName);
					feature.setSize(size);
					feature.setScale(scale);
					// JDBC nullability 0 means no nulls; 1 (nullable) and 2 (unknown) both end up
					// marked nullable.
					if (nullable == 0) feature.setNullable(false);
					else feature.setNullable(true);
					feature.setPosition(position);
					feature.setDefaultValue(defaultValue);
					this.addFeature(feature);
				}
			} catch (SQLException sQLException) {
				throw new MIRException(sQLException);
			} finally {
				// Runs for each schema, including when the loop is left through an exception.
				this.close(rs);
			}
		}
	}

	@Override
	protected void loadCandidateKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException {
		for (Schema schema : schemas) {
			ResultSet rs = null;
			try {
				try {
					// A null table name asks the driver for the primary keys of every table in the
					// schema.
					rs = connection.getMetaData().getPrimaryKeys(schema.getCatalogName(), schema.getName(), null);
				} catch (Exception ex) {
					BLIB.DBG_DEBUG.log(
							"The JDBC driver doesn't support DatabaseMetaData.getPrimaryKeys method. Some metadata will not imported.");
					// Returning here ends the whole method, so later schemas get no primary keys
					// either; the finally block still closes rs.
					return;
				}
				this.createPrimaryKeys(schema.getCatalogName(), schema.getName(), rs);
			} catch (SQLException sQLException) {
				throw new MIRException(sQLException);
			} finally {
				this.close(rs);
			}
		}
	}

	@Override
	protected void loadForeignKeyColumns(Connection connection, Collection<Schema> schemas) throws MIRException {
		for (Schema schema : schemas) {
			// A blank schema name is passed to the driver as null
			String schemaName = schema.getName();
			if (schemaName.trim().length() == 0) schemaName = null;
			ResultSet rs = null;
			try {
				try {
					// A null table name returns the keys exported by any table in the schema.
					rs = connection.getMetaData().getExportedKeys(schema.getCatalogName(), schemaName, null);
				} catch (Exception ex) {
					BLIB.DBG_DEBUG.log(
							"The JDBC driver doesn't support DatabaseMetaData.getExportedKeys method. Some metadata will not imported.");
					// As with primary keys, this return skips all remaining schemas.
					return;
				}
				// Key rows are filed under the original schema name, even when null was sent to
				// the driver.
				this.createForeignKeys(schema.getCatalogName(), schema.getName(), rs);
			} catch (SQLException sQLException) {
				// Unlike primary keys, a SQL error while reading foreign keys is only logged, and
				// the loop moves on to the next schema.
				BLIB.DBG_DEBUG.log("loadForeignKeyColumns: " + sQLException.getMessage());
			} finally {
				this.close(rs);
			}
		}
	}

	@Override
	protected void loadProcedures(Connection connection, Collection<Schema> schemas) throws MIRException {
		Statement statement = null;
		ResultSet resultSet = null;
		// One statement covers all schemas, and the schemas argument is not used. The schema and
		// system-object conditions from the inherited helpers are appended after WHERE 1=1, which
		// keeps the query valid when a condition is empty.
		final String query = "SELECT p.oid, current_database(), n.nspname, p.proname, prosrc FROM pg_proc p INNER JOIN pg_namespace n ON (n.oid=p.pronamespace) WHERE 1=1 "
				+ this.buildSchemaCondition("n.nspname") + this.buildPostgreSystemObjectCondition("n.nspname");
		try {
			statement = connection.createStatement();
			resultSet = statement.executeQuery(query);
			while (resultSet.next()) {
				String objectId = resultSet.getString(1);
				String databaseName = resultSet.getString(2);
				String schemaName = resultSet.getString(3);
				String procName = resultSet.getString(4);
				String source = resultSet.getString(5);
				// Each pg_proc row is recorded as a FUNCTION whose catalog is the value of
				// current_database().
				Procedure procedure = new Procedure(databaseName, schemaName, null, procName, "FUNCTION");
				procedure.setId(objectId);
				this.addProcedure(procedure);
				SqlText sqlText = new SqlText(databaseName, schemaName, procName);
				sqlText.setObjectType(SqlText.ObjectType.PROCEDURE);
				sqlText.setSqlText(source);
				// The oid links this SqlText to the Procedure created just above.
				sqlText.setProcedureId(objectId);
				this.addSqlText(sqlText);
			}
		} catch (SQLException e) {
			throw this.prepareLoadDbObjectsException(query, e);
		} finally {
			this.close(resultSet);
			this.close(statement);
		}
	}

	/**
	 * Left empty, so no argument metadata is loaded for Redshift functions.
	 */
	@Override
	protected void loadArguments(Connection connection, Collection<Schema> schemas) throws MIRException {}

	@Override
	protected void loadSqlTexts(Connection connection, Collection<Schema> schemas) throws MIRException {
		super.loadSqlTexts(connection, schemas);
	}

	/**
	 * Reads getPrimaryKeys rows by position: 3 table, 4 column, 5 key sequence, 6 key name. Each
	 * column becomes a primary, unique KeyColumn, so a two-column key yields two KeyColumns with
	 * positions 1 and 2 under the same key name.
	 */
	private void createPrimaryKeys(String catalogName, String schemaName, ResultSet rs) throws SQLException {
		while (rs.next()) {
			String tableName = rs.getString(3);
			String columnName = rs.getString(4);
			short position = rs.getShort(5);
			String pkName = rs.getString(6);
			KeyColumn keyColumn = new KeyColumn(catalogName, schemaName, tableName, pkName, columnName);
			keyColumn.setPosition(position);
			keyColumn.setPrimary(true);
			keyColumn.setUnique(true);
			this.addCandidateKeyColumn(keyColumn);
		}
	}

	/**
	 * Reads getExportedKeys rows by position: 3–4 are the referenced table and column, and 5–8 the
	 * referencing catalog, schema, table and column. 9 is the key sequence, 10–11 the update and
	 * delete rule codes, 12–13 the foreign and primary key names, and 14 the deferrability code.
	 * The referenced side takes the schema passed in; the referencing side takes the names from
	 * the row.
	 */
	private void createForeignKeys(String catalogName, String schemaName, ResultSet rs) throws SQLException {
		while (rs.next()) {
			String pkTableName = rs.getString(3);
			String pkColumnName = rs.getString(4);
			String fkCatalogName = rs.getString(5);
			String fkSchemaName = rs.getString(6);
			String fkTableName = rs.getString(7);
			String fkColumnName = rs.getString(8);
			short keySeq = rs.getShort(9);
			short updateRule = rs.getShort(10);
			short deleteRule = rs.getShort(11);
			String fkName = rs.getString(12);
			String pkName = rs.getString(13);
			short deferrability = rs.getShort(14);
			KeyColumn pkKeyColumn = new KeyColumn(catalogName, schemaName, pkTableName, pkName, pkColumnName);
			KeyColumn fkKeyColumn = new KeyColumn(fkCatalogName, fkSchemaName, fkTableName, fkName, fkColumnName);
			fkKeyColumn.setPosition(keySeq);
			Association foreignKeyColumn = new Association(pkKeyColumn, fkKeyColumn);
			foreignKeyColumn.setUpdateRule(RedShiftDatabaseImporter.getRuleType(updateRule));
			foreignKeyColumn.setDeleteRule(RedShiftDatabaseImporter.getRuleType(deleteRule));
			// Deferrability is stored as the raw JDBC code, whereas the two rules are mapped to
			// RuleType values.
			foreignKeyColumn.setDeferrability(deferrability);
			this.addForeignKeyColumn(foreignKeyColumn);
		}
	}

	/**
	 * Maps JDBC DatabaseMetaData rule codes: 0 cascade, 1 restrict, 2 set null, 3 no action
	 * (stored as NONE), 4 set default; any other value, for example 7, gives UNSPECIFIED.
	 */
	private static Association.RuleType getRuleType(short ruleCode) {
		if (ruleCode == 3) {
			return Association.RuleType.NONE;
		}
		if (ruleCode == 0) {
			return Association.RuleType.CASCADE;
		}
		if (ruleCode == 2) {
			return Association.RuleType.SET_NULL;
		}
		if (ruleCode == 4) {
			return Association.RuleType.SET_DEFAULT;
		}
		if (ruleCode == 1) {
			return Association.RuleType.RESTRICT;
		}
		return Association.RuleType.UNSPECIFIED;
	}

}
