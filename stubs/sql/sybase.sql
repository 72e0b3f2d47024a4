-- Sybase system tables, functions and sp_helpindex for the Sybase stand-in driver
-- (com.sybase.jdbc3.jdbc.SybDriver), over the PostgreSQL catalog of this database, in the schema
-- "dbo" (first on the stand-in's search path). Object ids are the PostgreSQL oids; a trigger's
-- deltrig, instrig and updtrig hold its table's id for the events it fires on.
DROP SCHEMA IF EXISTS dbo CASCADE;
CREATE SCHEMA dbo;

CREATE VIEW dbo.sysusers AS
	SELECT n.oid::int AS uid, n.nspname::text AS name FROM pg_namespace n;

CREATE VIEW dbo.sysobjects AS
	SELECT c.oid::int AS id, c.relname::text AS name, CASE c.relkind WHEN 'r' THEN 'U' ELSE 'V' END AS type,
		c.relnamespace::int AS uid, 0 AS deltrig, 0 AS instrig, 0 AS updtrig, 0 AS seltrig
	FROM pg_class c WHERE c.relkind IN ('r', 'v')
	UNION ALL
	SELECT p.oid::int, p.proname::text, CASE p.prokind WHEN 'p' THEN 'P' ELSE 'SF' END, p.pronamespace::int, 0, 0, 0, 0
	FROM pg_proc p WHERE p.prokind IN ('f', 'p') AND p.prorettype <> 'trigger'::regtype
	UNION ALL
	SELECT t.oid::int, t.tgname::text, 'TR', c.relnamespace::int,
		CASE WHEN t.tgtype & 8 <> 0 THEN c.oid::int ELSE 0 END,
		CASE WHEN t.tgtype & 4 <> 0 THEN c.oid::int ELSE 0 END,
		CASE WHEN t.tgtype & 16 <> 0 THEN c.oid::int ELSE 0 END, 0
	FROM pg_trigger t JOIN pg_class c ON c.oid = t.tgrelid WHERE NOT t.tgisinternal
	UNION ALL
	SELECT k.oid::int, k.conname::text, 'RI', k.connamespace::int, 0, 0, 0, 0
	FROM pg_constraint k WHERE k.contype = 'f';

CREATE VIEW dbo.syscomments AS
	SELECT c.oid::int AS id, 1 AS colid, pg_get_viewdef(c.oid) AS text FROM pg_class c WHERE c.relkind = 'v'
	UNION ALL
	SELECT p.oid::int, 1, p.prosrc FROM pg_proc p WHERE p.prokind IN ('f', 'p')
	UNION ALL
	SELECT t.oid::int, 1, pg_get_triggerdef(t.oid) FROM pg_trigger t WHERE NOT t.tgisinternal;

-- Status 2048 marks a primary key, status2 2 a declared key constraint.
CREATE VIEW dbo.sysindexes AS
	SELECT i.indrelid::int AS id, i.indexrelid::int AS indid, ic.relname::text AS name,
		CASE WHEN k.contype = 'p' THEN 2048 ELSE 0 END AS status,
		CASE WHEN k.oid IS NULL THEN 0 ELSE 2 END AS status2, i.indnkeyatts::int AS keycnt
	FROM pg_index i JOIN pg_class ic ON ic.oid = i.indexrelid
		LEFT JOIN pg_constraint k ON k.conindid = i.indexrelid AND k.contype IN ('p', 'u');

CREATE VIEW dbo.sysreferences AS
	SELECT k.oid::int AS constrid, k.conrelid::int AS tableid, k.confrelid::int AS reftabid,
		array_length(k.conkey, 1) AS keycnt,
		coalesce(k.conkey[1], 0)::int AS fokey1, coalesce(k.confkey[1], 0)::int AS refkey1,
		coalesce(k.conkey[2], 0)::int AS fokey2, coalesce(k.confkey[2], 0)::int AS refkey2,
		coalesce(k.conkey[3], 0)::int AS fokey3, coalesce(k.confkey[3], 0)::int AS refkey3,
		coalesce(k.conkey[4], 0)::int AS fokey4, coalesce(k.confkey[4], 0)::int AS refkey4,
		coalesce(k.conkey[5], 0)::int AS fokey5, coalesce(k.confkey[5], 0)::int AS refkey5,
		coalesce(k.conkey[6], 0)::int AS fokey6, coalesce(k.confkey[6], 0)::int AS refkey6,
		coalesce(k.conkey[7], 0)::int AS fokey7, coalesce(k.confkey[7], 0)::int AS refkey7,
		coalesce(k.conkey[8], 0)::int AS fokey8, coalesce(k.confkey[8], 0)::int AS refkey8,
		coalesce(k.conkey[9], 0)::int AS fokey9, coalesce(k.confkey[9], 0)::int AS refkey9,
		coalesce(k.conkey[10], 0)::int AS fokey10, coalesce(k.confkey[10], 0)::int AS refkey10,
		coalesce(k.conkey[11], 0)::int AS fokey11, coalesce(k.confkey[11], 0)::int AS refkey11,
		coalesce(k.conkey[12], 0)::int AS fokey12, coalesce(k.confkey[12], 0)::int AS refkey12,
		coalesce(k.conkey[13], 0)::int AS fokey13, coalesce(k.confkey[13], 0)::int AS refkey13,
		coalesce(k.conkey[14], 0)::int AS fokey14, coalesce(k.confkey[14], 0)::int AS refkey14,
		coalesce(k.conkey[15], 0)::int AS fokey15, coalesce(k.confkey[15], 0)::int AS refkey15,
		coalesce(k.conkey[16], 0)::int AS fokey16, coalesce(k.confkey[16], 0)::int AS refkey16
	FROM pg_constraint k WHERE k.contype = 'f';

CREATE FUNCTION dbo.user_name(uid int) RETURNS text AS
	'SELECT nspname::text FROM pg_namespace WHERE oid = uid::oid' LANGUAGE sql;
CREATE FUNCTION dbo.object_name(id int) RETURNS text AS
	'SELECT relname::text FROM pg_class WHERE oid = id::oid' LANGUAGE sql;
CREATE FUNCTION dbo.col_name(tableid int, colid int) RETURNS text AS
	'SELECT attname::text FROM pg_attribute WHERE attrelid = tableid::oid AND attnum = colid' LANGUAGE sql;
CREATE FUNCTION dbo.index_col(tablename text, indid int, n int) RETURNS text AS
	'SELECT a.attname::text FROM pg_index i JOIN pg_attribute a ON a.attrelid = i.indrelid AND a.attnum = i.indkey[n - 1]
	 WHERE i.indexrelid = indid::oid' LANGUAGE sql;

-- The indexes of the tables of that name: name, key columns separated by ", ", description.
CREATE FUNCTION dbo.sp_helpindex(tablename text) RETURNS TABLE (index_name text, index_keys text, index_description text) AS
	'SELECT ic.relname::text, string_agg(a.attname::text, '', '' ORDER BY x.n),
		CASE WHEN i.indisunique THEN ''unique'' ELSE ''nonclustered'' END
	 FROM pg_index i JOIN pg_class t ON t.oid = i.indrelid JOIN pg_class ic ON ic.oid = i.indexrelid
		CROSS JOIN LATERAL unnest(i.indkey::int2[]) WITH ORDINALITY AS x(attnum, n)
		JOIN pg_attribute a ON a.attrelid = t.oid AND a.attnum = x.attnum
	 WHERE t.relname = tablename GROUP BY i.indexrelid, ic.relname, i.indisunique' LANGUAGE sql;
