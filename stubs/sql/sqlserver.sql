-- SQL Server system tables, sys views and functions for the SQL Server stand-in driver
-- (com.microsoft.sqlserver.jdbc.SQLServerDriver), over the PostgreSQL catalog of this database:
-- the tables in the schema "dbo" (first on the stand-in's search path); an old server (8.00) has no
-- "sys" views. Object ids are the PostgreSQL oids; the comments of tables and columns are their
-- MS_Description.
DROP SCHEMA IF EXISTS dbo CASCADE;
DROP SCHEMA IF EXISTS sys CASCADE;
CREATE SCHEMA dbo;

CREATE FUNCTION dbo.servername() RETURNS text AS 'SELECT coalesce(host(inet_server_addr()), ''localhost'')' LANGUAGE sql;
CREATE FUNCTION dbo.db_name() RETURNS text AS 'SELECT current_database()::text' LANGUAGE sql;

CREATE VIEW dbo.sysdatabases AS
	SELECT datname::text AS name, '\x02'::bytea AS sid, pg_postmaster_start_time() AS crdate FROM pg_database WHERE datallowconn;

CREATE VIEW dbo.sysusers AS
	SELECT n.oid::int AS uid, n.nspname::text AS name, '\x02'::bytea AS sid
	FROM pg_namespace n WHERE n.nspname NOT LIKE 'pg\_%' AND n.nspname NOT IN ('information_schema', 'dbo', 'sys');

CREATE VIEW dbo.sysobjects AS
	SELECT c.oid::int AS id, c.relname::text AS name, CASE c.relkind WHEN 'r' THEN 'U' ELSE 'V' END AS type,
		CASE c.relkind WHEN 'r' THEN 'U' ELSE 'V' END AS xtype, c.relnamespace::int AS uid, 1 AS status, 0 AS parent_obj,
		current_timestamp AS crdate
	FROM pg_class c WHERE c.relkind IN ('r', 'v')
	UNION ALL
	SELECT p.oid::int, p.proname::text, CASE p.prokind WHEN 'p' THEN 'P' ELSE 'FN' END, CASE p.prokind WHEN 'p' THEN 'P' ELSE 'FN' END,
		p.pronamespace::int, 1, 0, current_timestamp
	FROM pg_proc p WHERE p.prokind IN ('f', 'p')
	UNION ALL
	SELECT k.oid::int, k.conname::text, CASE k.contype WHEN 'f' THEN 'F' ELSE 'K' END,
		CASE k.contype WHEN 'p' THEN 'PK' WHEN 'u' THEN 'UQ' ELSE 'F' END, k.connamespace::int, 1, k.conrelid::int, current_timestamp
	FROM pg_constraint k WHERE k.contype IN ('p', 'u', 'f');

CREATE VIEW dbo.systypes AS
	SELECT t.oid::int AS xusertype, format_type(t.oid, NULL) AS name FROM pg_type t;

-- The columns of tables and views, and the parameters of procedures.
CREATE VIEW dbo.syscolumns AS
	SELECT a.attrelid::int AS id, a.attnum::int AS colid, a.attname::text AS name, a.atttypid::int AS xusertype,
		coalesce(information_schema._pg_char_max_length(a.atttypid, a.atttypmod), a.attlen)::int AS length,
		coalesce(information_schema._pg_numeric_precision(a.atttypid, a.atttypmod), 0)::int AS xprec,
		coalesce(information_schema._pg_numeric_scale(a.atttypid, a.atttypmod), 0)::int AS xscale,
		CASE WHEN a.attnotnull THEN 0 ELSE 1 END AS isnullable, pg_get_expr(d.adbin, d.adrelid) AS autoval, 0 AS isoutparam
	FROM pg_attribute a JOIN pg_class c ON c.oid = a.attrelid LEFT JOIN pg_attrdef d ON d.adrelid = a.attrelid AND d.adnum = a.attnum
	WHERE c.relkind IN ('r', 'v') AND a.attnum > 0 AND NOT a.attisdropped
	UNION ALL
	SELECT p.oid::int, x.n::int, '@' || coalesce(p.proargnames[x.n], 'arg' || x.n), x.typ::int, 0, 0, 0, 1, NULL,
		CASE WHEN coalesce(p.proargmodes[x.n], 'i') IN ('o', 'b', 't') THEN 1 ELSE 0 END
	FROM pg_proc p CROSS JOIN LATERAL unnest(coalesce(p.proallargtypes, p.proargtypes::oid[])) WITH ORDINALITY AS x(typ, n)
	WHERE p.prokind IN ('f', 'p');

CREATE VIEW dbo.sysproperties AS
	SELECT d.objoid::int AS id, d.objsubid AS smallid, CASE WHEN d.objsubid = 0 THEN 3 ELSE 4 END AS type,
		'MS_Description'::text AS name, d.description AS value
	FROM pg_description d WHERE d.classoid = 'pg_class'::regclass;

CREATE VIEW dbo.sysindexes AS
	SELECT i.indrelid::int AS id, i.indexrelid::int AS indid, ic.relname::text AS name
	FROM pg_index i JOIN pg_class ic ON ic.oid = i.indexrelid;

CREATE VIEW dbo.sysindexkeys AS
	SELECT i.indrelid::int AS id, i.indexrelid::int AS indid, x.attnum::int AS colid, x.n::int AS keyno
	FROM pg_index i CROSS JOIN LATERAL unnest(i.indkey::int2[]) WITH ORDINALITY AS x(attnum, n);

CREATE VIEW dbo.sysforeignkeys AS
	SELECT k.oid::int AS constid, k.conrelid::int AS fkeyid, x.attnum::int AS fkey, k.confrelid::int AS rkeyid,
		k.confkey[x.n]::int AS rkey, x.n::int AS keyno
	FROM pg_constraint k CROSS JOIN LATERAL unnest(k.conkey) WITH ORDINALITY AS x(attnum, n) WHERE k.contype = 'f';

CREATE VIEW dbo.syscomments AS
	SELECT c.oid::int AS id, 1 AS colid, pg_get_viewdef(c.oid) AS text FROM pg_class c WHERE c.relkind = 'v'
	UNION ALL
	SELECT p.oid::int, 1, p.prosrc FROM pg_proc p WHERE p.prokind IN ('f', 'p');

CREATE FUNCTION dbo.objectproperty(id int, property text) RETURNS int AS
	'SELECT CASE property WHEN ''CnstIsDeleteCascade'' THEN (confdeltype = ''c'')::int
		WHEN ''CnstIsUpdateCascade'' THEN (confupdtype = ''c'')::int END FROM pg_constraint WHERE oid = id::oid' LANGUAGE sql;
CREATE FUNCTION dbo.indexproperty(id int, indexname text, property text) RETURNS int AS
	'SELECT CASE property WHEN ''IsClustered'' THEN i.indisclustered::int WHEN ''IsUnique'' THEN i.indisunique::int END
	 FROM pg_index i JOIN pg_class ic ON ic.oid = i.indexrelid WHERE i.indrelid = id::oid AND ic.relname = indexname' LANGUAGE sql;
CREATE FUNCTION dbo.indexkey_property(id int, indid int, keyno int, property text) RETURNS int AS
	'SELECT CASE property WHEN ''IsDescending'' THEN (indoption[keyno - 1] & 1) END FROM pg_index WHERE indexrelid = indid::oid' LANGUAGE sql;

