/*
 * Reads database metadata from the legacy system tables of Microsoft SQL Server (sysdatabases,
 * sysusers, sysobjects, syscolumns, sysindexes, sysindexkeys, sysforeignkeys, syscomments,
 * sysproperties) and fills in the object model of the DatabaseImporter base class. Each load
 * method builds one or two SQL strings and limits rows to the requested schemas by splicing
 * getSchemaList(schemas) into an IN clause. It runs the query on a fresh Statement, turns every
 * row into a model object and hands it to the matching add method of the base class. Statements
 * and result sets are closed in finally blocks. Any SQLException is rethrown through
 * prepareLoadDbObjectsException together with the SQL text that failed. Catalog names on the
 * created objects are left null, except in loadCatalogs.
 */
package MITI.bridges.jdbc4.Import.database.sqlserver;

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
import MITI.bridges.jdbc4.Import.database.objects.SqlText;
import MITI.bridges.jdbc4.Import.options.ImportOptions;
import MITI.sdk.MIRDate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * Importer for old Microsoft SQL Server database versions
 */
public class SqlServerOldDatabaseImporter extends DatabaseImporter {

	/**
	 * Returns false on every call, so the base importer is told that names in this database are
	 * not case sensitive.
	 */
	protected boolean isCaseSensitive() {
		return false;
	}

	/**
	 * Only forwards the options to the base importer, which can throw MIRException.
	 */
	public SqlServerOldDatabaseImporter(ImportOptions options) throws MIRException {
		super(options);
	}

	/**
	 * Runs two queries one after the other, each on its own Statement that is closed before the
	 * next one opens. With a while loop, the last row wins when several rows come back. When there
	 * are no rows, the fields keep whatever values they had before.
	 */
	protected void loadProperties(Connection connection) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// @@SERVERNAME and DB_NAME() are built-in SQL Server functions that return the server name
		// and the current database name, which go into hostName and dbName.
		String sql = "SELECT @@SERVERNAME, DB_NAME()";
		try {
			vendorName = "Microsoft Corporation";
			productName = connection.getMetaData().getDatabaseProductName();
			domainName = "unknown.domain";
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				hostName = rs.getString(1);
				dbName = rs.getString(2);
			}
		} catch (SQLException ex) {
			// The exception carries the failing SQL text, so the caller can see which metadata
			// query broke.
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
		// Reusing sql means an error in this second query reports this text and not the first one;
		// if no property row matches, dbDescription is left as it was.
		sql = "SELECT CAST(value AS NVARCHAR(4000)) FROM dbo.sysproperties WHERE name='MS_Description' AND id=0 AND smallid=0 AND type=0";
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				dbDescription = rs.getString(1);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
		// Set only after both queries succeed, because an exception from either one leaves this
		// method before this line.
		dbType = "MICROSOFT SQL SERVER";
	}

	/**
	 * Adds one catalog for each database name in master.dbo.sysdatabases, except the rows excluded
	 * by the sid filter, in the order the server returns them.
	 */
	protected void loadCatalogs(Connection connection) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		String sql = "SELECT name FROM master.dbo.sysdatabases WHERE sid <> 0x01";

		String catalogName = null;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				catalogName = rs.getString(1);
				addCatalog(catalogName);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Turns each row of the current database's dbo.sysusers with a non-null sid and a sid other
	 * than 0x00 into a Schema.
	 */
	protected void loadSchemas(Connection connection) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		String sql = "SELECT s.name FROM dbo.sysusers s WHERE s.sid IS NOT NULL AND s.sid <> 0x00";

		// Never assigned, so every Schema is created without a catalog.
		String catalogName = null;
		String schemaName = null;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				addSchema(new Schema(catalogName, schemaName));
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads tables and views of the selected schemas, each with its description; the text returned
	 * by getSchemaList must already be a valid SQL list, because it is pasted directly into the
	 * query.
	 */
	protected void loadClassifiers(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// The correlated subquery returns NULL when an object has no MS_Description property, and
		// the classifier comment then becomes null.
		String sql = "SELECT s.name, o.name, o.type, "
				+ "\t(SELECT CAST(p.value AS NVARCHAR(4000)) FROM dbo.sysproperties p WHERE p.name='MS_Description' AND p.id=o.id and p.smallid=0 AND type=3)"
				+ " FROM dbo.sysobjects o INNER JOIN dbo.sysusers s ON (o.uid=s.uid)"
				+ " WHERE o.type IN ('U', 'V')" + " AND o.status > 0"
				+ " AND s.name IN (" + getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String name = null;
		String type = null;
		String description = null;

		Classifier classifier;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				name = rs.getString(2);
				type = rs.getString(3);
				description = rs.getString(4);

				classifier = new Classifier(catalogName, schemaName, name);
				// Maps type code 'U' to TABLE and 'V' to VIEW, the two codes the WHERE clause asks
				// for.
				if (type.equals("U")) {
					classifier.setType(Classifier.ClassifierType.TABLE);
				} else if (type.equals("V")) {
					classifier.setType(Classifier.ClassifierType.VIEW);
				}
				classifier.setComment(description);
				addClassifier(classifier);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads one Feature per column of each table or view in the selected schemas, with type, size,
	 * scale, nullability, position, default text and description.
	 */
	protected void loadFeatures(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// Size is xprec when it is nonzero and length otherwise. For example, a decimal(10,2)
		// column has xprec 10 and gets size 10 and scale 2, while a varchar(50) column has xprec 0
		// and gets size 50.
		String sql = "SELECT s.name, o.name, c.name, t.name, CASE when c.xprec = 0 THEN c.length ELSE c.xprec END, c.xscale, c.isnullable, c.colid, CAST(c.autoval AS VARCHAR(4000)), "
				+ "\t(SELECT CAST(p.value AS NVARCHAR(4000)) FROM dbo.sysproperties p WHERE p.name='MS_Description' AND p.id=c.id and p.smallid=c.colid AND type=4)"
				+ " FROM dbo.syscolumns c INNER JOIN dbo.sysobjects o ON (c.id=o.id) "
				+ "  INNER JOIN dbo.sysusers s ON (o.uid=s.uid) "
				+ "  INNER JOIN dbo.systypes t ON (c.xusertype=t.xusertype)"
				+ " WHERE o.type IN ('U', 'V')" + " AND s.name IN ("
				+ getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String tableName = null;
		String columnName = null;
		String type = null;
		int length = 0;
		int scale = 0;
		boolean nullable = false;
		int position = 0;
		String defaultValue = null;
		String description = null;

		Feature feature;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				tableName = rs.getString(2);
				columnName = rs.getString(3);
				type = rs.getString(4);
				// ResultSet.getInt returns 0 for SQL NULL, so a missing size or scale is stored as
				// 0.
				length = rs.getInt(5);
				scale = rs.getInt(6);
				// Only the value 1 counts as nullable; 0 and NULL (read as 0) both give false.
				nullable = rs.getInt(7) == 1;
				// colid is the column's ordinal within its object and becomes the Feature
				// position.
				position = rs.getInt(8);
				defaultValue = rs.getString(9);
				description = rs.getString(10);

				feature = new Feature(catalogName, schemaName, tableName,
						columnName);
				feature.setComment(description);
				feature.setTypeName(type);
				// The system type name serves as both the type name and the display name, with no
				// size added.
				feature.setTypeDisplayName(type);
				feature.setSize(length);
				feature.setScale(scale);
				feature.setNullable(nullable);
				feature.setPosition(position);
				feature.setDefaultValue(defaultValue);
				addFeature(feature);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads columns of primary key and unique constraints by matching each index to the constraint
	 * object on the same table with the same name.
	 */
	protected void loadCandidateKeyColumns(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// The join on k.parent_obj=i.id AND k.name=i.name keeps only indexes that back a
		// constraint, and the xtype filter keeps only 'PK' and 'UQ' constraints. Each row is one
		// column of one such key.
		String sql = "SELECT s.name, o.name, i.name, c.name, m.keyno, k.xtype"
				+ " FROM dbo.sysindexkeys m INNER JOIN dbo.sysindexes i ON (m.id=i.id AND m.indid=i.indid) "
				+ "  INNER JOIN dbo.sysobjects o ON (i.id=o.id) "
				+ "  INNER JOIN dbo.sysobjects k ON (k.parent_obj=i.id AND k.name=i.name) "
				+ "  INNER JOIN dbo.syscolumns c ON (o.id=c.id AND m.colid=c.colid) "
				+ "  INNER JOIN dbo.sysusers s ON (o.uid=s.uid)"
				+ " WHERE k.xtype IN ('PK','UQ') AND s.name IN ("
				+ getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String tableName = null;
		String keyName = null;
		String columnName = null;
		short position = 0;
		String xtype = null;

		KeyColumn column;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				tableName = rs.getString(2);
				keyName = rs.getString(3);
				columnName = rs.getString(4);
				// keyno is the column's place within the index key and becomes the KeyColumn
				// position.
				position = rs.getShort(5);
				xtype = rs.getString(6);

				column = new KeyColumn(catalogName, schemaName, tableName,
						keyName, columnName);
				column.setPosition(position);
				// A 'PK' row is marked both primary and unique, while a 'UQ' row is unique but not
				// primary.
				column.setPrimary(xtype.equals("PK"));
				column.setUnique(xtype.equals("PK") || xtype.equals("UQ"));
				addCandidateKeyColumn(column);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads foreign keys one column pair at a time and wraps each pair in an Association with its
	 * delete and update rules.
	 */
	protected void loadForeignKeyColumns(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// The p-aliases describe the referenced table: pk is that table's primary key constraint,
		// found through parent_obj and xtype 'PK'. The f-aliases describe the referencing table
		// and the 'F' constraint itself. Only the referencing schema is filtered, so referenced
		// tables in other schemas still appear.
		String sql = "SELECT ps.name, po.name, pk.name, pc.name,  "
				+ " fs.name, fo.name, fk.name, fc.name,  "
				+ " m.keyno, ObjectProperty(m.constid, 'CnstIsDeleteCascade'), ObjectProperty(m.constid, 'CnstIsUpdateCascade')"
				+ " FROM dbo.sysforeignkeys m INNER JOIN dbo.sysobjects fk ON (fk.id=m.constid) "
				+ "  INNER JOIN dbo.sysobjects fo ON (fo.id=m.fkeyid) "
				+ "  INNER JOIN dbo.sysusers fs ON (fs.uid=fo.uid) "
				+ "  INNER JOIN dbo.syscolumns fc ON (fc.id=m.fkeyid AND fc.colid=m.fkey) "
				+ "  INNER JOIN dbo.sysobjects pk ON (pk.parent_obj=m.rkeyid AND pk.xtype='PK') "
				+ "  INNER JOIN dbo.sysobjects po ON (po.id=m.rkeyid) "
				+ "  INNER JOIN dbo.sysusers ps ON (ps.uid=po.uid) "
				+ "  INNER JOIN dbo.syscolumns pc ON (pc.id=m.rkeyid AND pc.colid=m.rkey)"
				+ " WHERE fk.xtype = 'F' AND fs.name IN (" + getSchemaList(schemas) + ")";

		// Both catalog names stay null; the key names come from the referenced primary key and the
		// foreign key constraint.
		String catalog1Name = null;
		String schema1Name = null;
		String table1Name = null;
		String key1Name = null;
		String column1Name = null;
		String catalog2Name = null;
		String schema2Name = null;
		String table2Name = null;
		String key2Name = null;
		String column2Name = null;
		short position = 0;
		int deleteCascade = 0;
		int updateCascade = 0;

		KeyColumn column1;
		KeyColumn column2;
		Association association;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schema1Name = rs.getString(1);
				table1Name = rs.getString(2);
				key1Name = rs.getString(3);
				column1Name = rs.getString(4);
				schema2Name = rs.getString(5);
				table2Name = rs.getString(6);
				key2Name = rs.getString(7);
				column2Name = rs.getString(8);
				position = rs.getShort(9);
				deleteCascade = rs.getInt(10);
				updateCascade = rs.getInt(11);

				// column1 is the referenced primary key column and column2 is the referencing
				// foreign key column; Association receives them in that order.
				column1 = new KeyColumn(catalog1Name, schema1Name, table1Name,
						key1Name, column1Name);
				column2 = new KeyColumn(catalog2Name, schema2Name, table2Name,
						key2Name, column2Name);
				// Only the referencing side gets the keyno position, which keeps composite foreign
				// keys ordered column by column.
				column2.setPosition(position);
				association = new Association(column1, column2);
				// ObjectProperty returns 1 when the constraint cascades. Any other value,
				// including NULL read as 0, gives NONE.
				if (deleteCascade == 1) {
					association.setDeleteRule(Association.RuleType.CASCADE);
				} else {
					association.setDeleteRule(Association.RuleType.NONE);
				}
				if (updateCascade == 1) {
					association.setUpdateRule(Association.RuleType.CASCADE);
				} else {
					association.setUpdateRule(Association.RuleType.NONE);
				}
				addForeignKeyColumn(association);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads every index key column in the selected schemas with clustered, unique and sort-order
	 * flags. There is no constraint filter, so indexes behind primary and unique keys appear here
	 * as well as in loadCandidateKeyColumns.
	 */
	protected void loadIndexMembers(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		String sql = "SELECT s.name, o.name, i.name, c.name, m.keyno, IndexProperty(i.id, i.name, 'IsClustered'), IndexProperty(i.id, i.name, 'IsUnique'), IndexKey_Property(m.id, m.indid, m.keyno, 'IsDescending')"
				+ " FROM dbo.sysindexkeys m INNER JOIN dbo.sysindexes i ON (m.id=i.id AND m.indid=i.indid) "
				+ "  INNER JOIN dbo.sysobjects o ON (i.id=o.id) "
				+ "  INNER JOIN dbo.syscolumns c ON (o.id=c.id AND m.colid=c.colid) "
				+ "  INNER JOIN dbo.sysusers s ON (o.uid=s.uid)"
				+ " WHERE s.name IN (" + getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String tableName = null;
		String indexName = null;
		String columnName = null;
		short position = 0;
		boolean isClustered = false;
		boolean isUnique = false;
		boolean ascending = false;

		IndexMember member;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				tableName = rs.getString(2);
				indexName = rs.getString(3);
				columnName = rs.getString(4);
				position = rs.getShort(5);
				// IndexProperty returns 1 for a true flag; any other value, including NULL read as
				// 0, is taken as false.
				isClustered = rs.getInt(6) == 1;
				isUnique = rs.getInt(7) == 1;
				// IsDescending 1 gives a descending member, while 0 (or NULL read as 0) gives
				// ascending.
				ascending = rs.getInt(8) == 0;

				member = new IndexMember(catalogName, schemaName, tableName,
						indexName, columnName);
				member.setPosition(position);
				member.setUnique(isUnique);
				member.setClustered(isClustered);
				member.setAscending(ascending);
				addIndexMember(member);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads stored procedures ('P') and functions ('FN') with their descriptions. Every one is
	 * created with the kind "PROCEDURE", functions included, and with a null package name.
	 */
	protected void loadProcedures(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;

		String sql = "SELECT s.name, o.name, "
				+ "\t(SELECT CAST(p.value AS NVARCHAR(4000)) FROM dbo.sysproperties p WHERE p.name='MS_Description' AND p.id=o.id and p.smallid=0 AND type=3)"
				+ " FROM dbo.sysobjects o INNER JOIN dbo.sysusers s ON (o.uid=s.uid)"
				+ " WHERE o.type IN ('P', 'FN')" + " AND s.name IN ("
				+ getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String packageName = null;
		String procedureName = null;
		String description = null;

		Procedure procedure;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				procedureName = rs.getString(2);
				description = rs.getString(3);

				procedure = new Procedure(catalogName, schemaName, packageName,
						procedureName, "PROCEDURE");
				procedure.setComment(description);
				addProcedure(procedure);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Loads procedure and function parameters, which this catalog stores in syscolumns against the
	 * owning object.
	 */
	protected void loadArguments(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// Size follows the same rule as in loadFeatures: xprec when nonzero, otherwise length.
		String sql = "SELECT s.name, o.name, p.name, t.name, CASE when p.xprec = 0 THEN p.length ELSE p.xprec END, p.xscale, p.isnullable, p.colid, CAST(p.autoval AS VARCHAR(4000)), p.isoutparam"
				+ " FROM dbo.syscolumns p INNER JOIN dbo.sysobjects o ON (p.id=o.id) "
				+ "  INNER JOIN dbo.sysusers s ON (o.uid=s.uid) "
				+ "  INNER JOIN dbo.systypes t ON (p.xusertype=t.xusertype)"
				+ " WHERE o.type IN ('P', 'FN')" + " AND s.name IN ("
				+ getSchemaList(schemas) + ")";

		String catalogName = null;
		String schemaName = null;
		String packageName = null;
		String procedureName = null;
		String argumentName = null;
		String type = null;
		int length = 0;
		int scale = 0;
		int position = 0;
		String defaultValue = null;

		Argument argument;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				procedureName = rs.getString(2);
				argumentName = rs.getString(3);
				type = rs.getString(4);
				length = rs.getInt(5);
				scale = rs.getInt(6);
				// colid gives the parameter's ordinal within its procedure and becomes the
				// Argument position.
				position = rs.getInt(8);
				defaultValue = rs.getString(9);

				argument = new Argument(catalogName, schemaName, packageName,
						procedureName, argumentName);
				argument.setTypeName(type);
				argument.setTypeDisplayName(type);
				argument.setSize(length);
				argument.setScale(scale);
				argument.setPosition(position);
				argument.setDefaultValue(defaultValue);
				addArgument(argument);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Leaves the synonym list untouched; nothing is queried or added.
	 */
	protected void loadSynonyms(Connection connection,
			Collection<Schema> schemas) throws MIRException {
	}

	/**
	 * Loads the definition text of views, procedures and functions from syscomments.
	 */
	protected void loadSqlTexts(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		Statement localStmt = null;
		ResultSet rs = null;
		// syscomments can hold one object's definition across several rows numbered by colid.
		// Ordering by id and then colid returns each object's pieces one after another and in
		// sequence, so addSqlText receives them in that order, one SqlText per row.
		String sql = "SELECT s.name, o.name, o.type, t.text"
				+ " FROM dbo.syscomments t INNER JOIN dbo.sysobjects o ON (t.id=o.id) "
				+ "  INNER JOIN dbo.sysusers s ON (o.uid=s.uid)"
				+ " WHERE o.type IN ('V', 'P', 'FN') AND s.name IN ("
				+ getSchemaList(schemas) + ") ORDER BY t.id, t.colid";

		String catalogName = null;
		String schemaName = null;
		String objName = null;
		String objType = null;
		String sqlText = null;

		SqlText text;
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				schemaName = rs.getString(1);
				objName = rs.getString(2);
				objType = rs.getString(3);
				sqlText = rs.getString(4);

				text = new SqlText(catalogName, schemaName, objName);
				// 'P' and 'FN' both become PROCEDURE, and every other type reaching this point
				// (only 'V' passes the WHERE clause) becomes VIEW.
				if (objType.equals("P") || objType.equals("FN")) {
					text.setObjectType(SqlText.ObjectType.PROCEDURE);
				} else {
					text.setObjectType(SqlText.ObjectType.VIEW);
				}
				text.setSqlText(sqlText);
				addSqlText(text);
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}

	/**
	 * Sets creationDate from the current database's creation date and modificationDate from the
	 * newest object creation date in the selected schemas.
	 */
	protected void loadTimeProperties(Connection connection,
			Collection<Schema> schemas) throws MIRException {
		// Both dates start at the default, so each keeps it when its query returns no rows.
		creationDate = getDefaultDate();
		modificationDate = getDefaultDate();
		Statement localStmt = null;
		ResultSet rs = null;

		// Starts empty so that an exception from getCatalog, thrown before the query is built, is
		// still reported with a non-null SQL string.
		String sql = "";

		try {
			// The connection's current catalog selects which sysdatabases row supplies the
			// creation date.
			String catalog = connection.getCatalog();
			// quotes in the catalog name are doubled so it stays inside the literal
			sql = "SELECT crdate FROM master.dbo.sysdatabases WHERE name='"
					+ (catalog == null ? null : catalog.replace("'", "''")) + "'";
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				creationDate = new MIRDate(rs.getDate(1));
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
		// MAX over all objects in the selected schemas yields exactly one row, so the latest
		// object creation becomes the modification date.
		sql = "SELECT MAX(o.crdate) FROM dbo.sysobjects o INNER JOIN dbo.sysusers s ON (o.uid=s.uid) WHERE s.name IN ("
				+ getSchemaList(schemas) + ")";
		// A new Statement is needed here because the one from the first query was closed in the
		// finally block above.
		try {
			localStmt = connection.createStatement();
			rs = localStmt.executeQuery(sql);
			while (rs.next()) {
				modificationDate = new MIRDate(rs.getDate(1));
			}
		} catch (SQLException ex) {
			throw prepareLoadDbObjectsException(sql, ex);
		} finally {
			close(rs);
			close(localStmt);
		}
	}
}
