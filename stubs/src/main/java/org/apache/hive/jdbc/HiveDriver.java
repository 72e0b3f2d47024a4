/*
 * Stand-in for the Apache Hive JDBC driver (org.apache.hive.jdbc.HiveDriver) when no HiveServer2
 * can run here. It takes "jdbc:hive2://host:port/..." and answers the HiveQL statements of the Hive
 * bridge from the PostgreSQL database of the login on the same host and port: its schemas are the
 * Hive databases, its tables and views the Hive tables. It answers SHOW DATABASES, DESC DATABASE
 * EXTENDED, SHOW TABLES IN, DESCRIBE FORMATTED, SHOW CREATE TABLE, SHOW INDEXES ON, ADD JAR and
 * set -v, in the layout HiveServer2 2.3 gives them.
 */
package org.apache.hive.jdbc;

import standin.jdbc.Rows;
import standin.jdbc.StandInDriver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers a fixed set of HiveQL statements by matching each against the patterns in answer and
 * turning it into catalog queries on a PostgreSQL connection, with the results packed into
 * in-memory rows. The real driver instead sends any statement to a HiveServer2 over Thrift and
 * returns the server's own results.
 */
public class HiveDriver extends StandInDriver
{
	static
	{
		register(new HiveDriver());
	}

	private static final String[] DESCRIBE = { "col_name", "data_type", "comment" };
	private static final String SERDE = "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe";
	private static final String INPUT = "org.apache.hadoop.mapred.TextInputFormat";
	private static final String OUTPUT = "org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat";

	protected String toPostgreSql(String url)
	{
		Matcher matcher = Pattern.compile("jdbc:hive2://([^/;?]+).*").matcher(url);
		// Keeps only the host and port and drops any database name or session settings after them,
		// where the real driver opens a Thrift session to HiveServer2 with them.
		return matcher.matches() ? "jdbc:postgresql://" + matcher.group(1) + "/" : null;
	}

	protected String getProductName()
	{
		return "Apache Hive";
	}

	protected String getProductVersion()
	{
		return "2.3.9";
	}

	protected ResultSet answer(Connection pg, String sql) throws SQLException
	{
		String hql = sql.trim();
		Matcher m;
		if (hql.equals("set -v"))
			return rows(new String[] { "set" }, new String[] { "hive.server2.thrift.port=10000" }, new String[] { "hive.execution.engine=mr" });
		if (hql.equalsIgnoreCase("SHOW DATABASES"))
			return query(pg, new String[] { "database_name" }, "SELECT nspname FROM pg_namespace WHERE nspname NOT LIKE 'pg\\_%' "
					+ "AND nspname <> 'information_schema' ORDER BY nspname");
		if ((m = match("DESC DATABASE EXTENDED (\\S+)", hql)) != null)
			return query(pg, new String[] { "db_name", "comment", "location", "owner_name", "owner_type", "parameters" },
					"SELECT nspname, obj_description(oid, 'pg_namespace'), ?, pg_get_userbyid(nspowner), 'USER', '' "
							+ "FROM pg_namespace WHERE nspname = ?", location(pg, m.group(1), null), m.group(1));
		if ((m = match("SHOW TABLES IN (\\S+)", hql)) != null)
			return query(pg, new String[] { "tab_name" }, "SELECT c.relname FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace "
					+ "WHERE n.nspname = ? AND c.relkind IN ('r', 'v') ORDER BY c.relname", m.group(1));
		if ((m = match("DESCRIBE FORMATTED ([^.]+)\\.`?([^`]+)`?", hql)) != null)
			return describe(pg, m.group(1), m.group(2));
		if ((m = match("SHOW CREATE TABLE ([^.]+)\\.(\\S+)", hql)) != null)
			return showCreate(pg, m.group(1), m.group(2));
		if ((m = match("SHOW INDEXES ON (\\S+) FROM (\\S+)", hql)) != null)
			return query(pg, new String[] { "idx_name", "tab_name", "col_names", "idx_tab_name", "idx_type", "comment" },
					"SELECT ic.relname, t.relname, string_agg(a.attname, ',' ORDER BY x.n), n.nspname || '__' || t.relname || '_' || ic.relname || '__', "
							+ "'compact', '' FROM pg_index i JOIN pg_class t ON t.oid = i.indrelid JOIN pg_class ic ON ic.oid = i.indexrelid "
							+ "JOIN pg_namespace n ON n.oid = t.relnamespace CROSS JOIN LATERAL unnest(i.indkey::int2[]) WITH ORDINALITY AS x(attnum, n) "
							+ "JOIN pg_attribute a ON a.attrelid = t.oid AND a.attnum = x.attnum WHERE n.nspname = ? AND t.relname = ? "
							+ "GROUP BY ic.relname, t.relname, n.nspname ORDER BY ic.relname", m.group(2), m.group(1));
		// Gives an empty result and loads nothing, where Hive adds the jar to the session's
		// resources.
		if (hql.toUpperCase().startsWith("ADD JAR "))
			return rows(new String[0]);
		// Any statement not matched above fails here, where the real driver would pass it on to
		// the server.
		throw new SQLException("The Hive stand-in does not answer: " + hql);
	}

	private static Matcher match(String regex, String hql)
	{
		Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(hql);
		return matcher.matches() ? matcher : null;
	}

	private static ResultSet rows(String[] columns, String[]... rows)
	{
		List<String[]> list = new ArrayList<String[]>();
		for (String[] row : rows)
			list.add(row);
		return Rows.of(columns, list);
	}

	private static List<String[]> select(Connection pg, int columns, String sql, String... parameters) throws SQLException
	{
		List<String[]> rows = new ArrayList<String[]>();
		try (PreparedStatement statement = pg.prepareStatement(sql))
		{
			for (int i = 0; i < parameters.length; i++)
				statement.setString(i + 1, parameters[i]);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++)
						row[i] = rs.getString(i + 1);
					rows.add(row);
				}
			}
		}
		return rows;
	}

	private static ResultSet query(Connection pg, String[] columns, String sql, String... parameters) throws SQLException
	{
		return Rows.of(columns, select(pg, columns.length, sql, parameters));
	}

	private static String location(Connection pg, String schema, String table) throws SQLException
	{
		String host = select(pg, 1, "SELECT coalesce(host(inet_server_addr()), 'localhost')").get(0)[0];
		// Builds the warehouse path from the PostgreSQL server address with a fixed port, not from
		// a location stored in a Hive metastore.
		return "hdfs://" + host + ":8020/user/hive/warehouse/" + schema + ".db" + (table == null ? "" : "/" + table);
	}

	/** The Hive type of a PostgreSQL column type. */
	private static String hiveType(String type, String precision, String scale, String length)
	{
		switch (type)
		{
		case "integer":
			return "int";
		case "bigint":
		case "smallint":
		case "boolean":
		case "date":
			return type;
		case "double precision":
			return "double";
		case "real":
			return "float";
		case "bytea":
			return "binary";
		case "numeric":
			return precision == null ? "decimal" : "decimal(" + precision + "," + scale + ")";
		case "character varying":
			return length == null ? "string" : "varchar(" + length + ")";
		default:
			return type.startsWith("timestamp") ? "timestamp" : "string";
		}
	}

	private static List<String[]> columns(Connection pg, String schema, String table) throws SQLException
	{
		List<String[]> columns = new ArrayList<String[]>();
		for (String[] c : select(pg, 6, "SELECT column_name, data_type, numeric_precision, numeric_scale, character_maximum_length, "
				+ "col_description((quote_ident(table_schema) || '.' || quote_ident(table_name))::regclass, ordinal_position::int) "
				+ "FROM information_schema.columns WHERE table_schema = ? AND table_name = ? ORDER BY ordinal_position", schema, table))
			columns.add(new String[] { c[0], hiveType(c[1], c[2], c[3], c[4]), c[5] == null ? "" : c[5] });
		return columns;
	}

	/** relkind, owner, comment, view text of a table or view. */
	private static String[] relation(Connection pg, String schema, String table) throws SQLException
	{
		List<String[]> rows = select(pg, 4, "SELECT c.relkind, pg_get_userbyid(c.relowner), obj_description(c.oid, 'pg_class'), "
				+ "CASE c.relkind WHEN 'v' THEN pg_get_viewdef(c.oid) END FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace "
				+ "WHERE n.nspname = ? AND c.relname = ?", schema, table);
		if (rows.isEmpty())
			throw new SQLException("Table not found " + schema + "." + table);
		return rows.get(0);
	}

	private ResultSet describe(Connection pg, String schema, String table) throws SQLException
	{
		String[] relation = relation(pg, schema, table);
		boolean view = relation[0].equals("v");
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(new String[] { "# col_name", "data_type", "comment" });
		rows.add(new String[] { "", null, null });
		rows.addAll(columns(pg, schema, table));
		rows.add(new String[] { "", null, null });
		rows.add(new String[] { "# Detailed Table Information", null, null });
		rows.add(new String[] { "Database:", schema, null });
		rows.add(new String[] { "Owner:", relation[1], null });
		// CreateTime here and transient_lastDdlTime below are fixed values, not the table's actual
		// creation or last change time as Hive reports them.
		rows.add(new String[] { "CreateTime:", "Thu Jan 01 00:00:00 UTC 2026", null });
		rows.add(new String[] { "LastAccessTime:", "UNKNOWN", null });
		rows.add(new String[] { "Retention:", "0", null });
		if (!view)
			rows.add(new String[] { "Location:", location(pg, schema, table), null });
		rows.add(new String[] { "Table Type:", view ? "VIRTUAL_VIEW" : "MANAGED_TABLE", null });
		rows.add(new String[] { "Table Parameters:", null, null });
		if (relation[2] != null)
			rows.add(new String[] { "", "comment", relation[2] });
		rows.add(new String[] { "", "transient_lastDdlTime", "1767225600" });
		rows.add(new String[] { "", null, null });
		rows.add(new String[] { "# Storage Information", null, null });
		rows.add(new String[] { "SerDe Library:", view ? "null" : SERDE, null });
		rows.add(new String[] { "InputFormat:", view ? "org.apache.hadoop.mapred.SequenceFileInputFormat" : INPUT, null });
		rows.add(new String[] { "OutputFormat:", view ? "org.apache.hadoop.hive.ql.io.HiveSequenceFileOutputFormat" : OUTPUT, null });
		rows.add(new String[] { "Compressed:", "No", null });
		rows.add(new String[] { "Num Buckets:", "-1", null });
		rows.add(new String[] { "Bucket Columns:", "[]", null });
		rows.add(new String[] { "Sort Columns:", "[]", null });
		if (view)
		{
			String text = relation[3].replaceAll("\\s+", " ").trim();
			rows.add(new String[] { "", null, null });
			rows.add(new String[] { "# View Information", null, null });
			rows.add(new String[] { "View Original Text:", text, null });
			rows.add(new String[] { "View Expanded Text:", text, null });
		}
		return Rows.of(DESCRIBE, rows);
	}

	private ResultSet showCreate(Connection pg, String schema, String table) throws SQLException
	{
		String[] relation = relation(pg, schema, table);
		List<String[]> rows = new ArrayList<String[]>();
		if (relation[0].equals("v"))
		{
			rows.add(new String[] { "CREATE VIEW `" + schema + "." + table + "` AS " + relation[3].replaceAll("\\s+", " ").trim() });
			return Rows.of(new String[] { "createtab_stmt" }, rows);
		}
		rows.add(new String[] { "CREATE TABLE `" + schema + "." + table + "`(" });
		List<String[]> columns = columns(pg, schema, table);
		for (int i = 0; i < columns.size(); i++)
			rows.add(new String[] { "  `" + columns.get(i)[0] + "` " + columns.get(i)[1] + (i + 1 < columns.size() ? ", " : ")") });
		rows.add(new String[] { "ROW FORMAT SERDE " });
		rows.add(new String[] { "  '" + SERDE + "' " });
		rows.add(new String[] { "STORED AS INPUTFORMAT " });
		rows.add(new String[] { "  '" + INPUT + "' " });
		rows.add(new String[] { "OUTPUTFORMAT " });
		rows.add(new String[] { "  '" + OUTPUT + "'" });
		rows.add(new String[] { "LOCATION" });
		rows.add(new String[] { "  '" + location(pg, schema, table) + "'" });
		rows.add(new String[] { "TBLPROPERTIES (" });
		rows.add(new String[] { "  'transient_lastDdlTime'='1767225600')" });
		return Rows.of(new String[] { "createtab_stmt" }, rows);
	}
}
