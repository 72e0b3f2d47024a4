-- DB2 catalog views for the DB2 stand-in driver (com.ibm.db2.jcc.DB2Driver), over the PostgreSQL
-- catalog of this database: the SYSCAT views, SYSIBM.SYSDUMMY1 and the SYSPROC.ENV_GET_*_INFO
-- functions. Names are the PostgreSQL ones.
DROP SCHEMA IF EXISTS syscat CASCADE;
DROP SCHEMA IF EXISTS sysibm CASCADE;
DROP SCHEMA IF EXISTS sysproc CASCADE;
CREATE SCHEMA syscat;
CREATE SCHEMA sysibm;
CREATE SCHEMA sysproc;

CREATE VIEW sysibm.sysdummy1 AS SELECT 'Y'::char(1) AS ibmreqd;
CREATE FUNCTION sysproc.env_get_inst_info() RETURNS TABLE (inst_name text) AS 'SELECT current_user::text' LANGUAGE sql;
CREATE FUNCTION sysproc.env_get_sys_info() RETURNS TABLE (host_name text) AS
	'SELECT coalesce(host(inet_server_addr()), ''localhost'')' LANGUAGE sql;

CREATE VIEW syscat.tables AS
	SELECT n.nspname::text AS tabschema, c.relname::text AS tabname, CASE c.relkind WHEN 'r' THEN 'T' ELSE 'V' END AS type,
		obj_description(c.oid, 'pg_class') AS remarks, NULL::text AS base_tabschema, NULL::text AS base_tabname,
		current_timestamp AS alter_time
	FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE c.relkind IN ('r', 'v');

CREATE VIEW syscat.packages AS
	SELECT NULL::text AS pkgschema, NULL::text AS pkgname, NULL::text AS remarks WHERE false;

CREATE VIEW syscat.columns AS
	SELECT table_schema::text AS tabschema, table_name::text AS tabname, column_name::text AS colname,
		upper(data_type) AS typename, coalesce(character_maximum_length, numeric_precision, 0) AS length,
		coalesce(numeric_scale, 0) AS scale, CASE is_nullable WHEN 'YES' THEN 'Y' ELSE 'N' END AS nulls,
		ordinal_position - 1 AS colno, NULL::text AS remarks
	FROM information_schema.columns;

CREATE VIEW syscat.tabconst AS
	SELECT k.conname::text AS constname, n.nspname::text AS tabschema, t.relname::text AS tabname, upper(k.contype::text) AS type
	FROM pg_constraint k JOIN pg_class t ON t.oid = k.conrelid JOIN pg_namespace n ON n.oid = t.relnamespace
	WHERE k.contype IN ('p', 'u', 'f');

CREATE VIEW syscat.keycoluse AS
	SELECT n.nspname::text AS tabschema, t.relname::text AS tabname, k.conname::text AS constname,
		a.attname::text AS colname, x.n::smallint AS colseq
	FROM pg_constraint k JOIN pg_class t ON t.oid = k.conrelid JOIN pg_namespace n ON n.oid = t.relnamespace
		CROSS JOIN LATERAL unnest(k.conkey) WITH ORDINALITY AS x(attnum, n)
		JOIN pg_attribute a ON a.attrelid = t.oid AND a.attnum = x.attnum
	WHERE k.contype IN ('p', 'u');

-- The key columns of a foreign key, each padded to 20 characters.
CREATE VIEW syscat."references" AS
	SELECT rn.nspname::text AS reftabschema, rt.relname::text AS reftabname, ri.relname::text AS refkeyname,
		(SELECT string_agg(rpad(a.attname, 20), '' ORDER BY x.n) FROM unnest(k.confkey) WITH ORDINALITY AS x(attnum, n)
			JOIN pg_attribute a ON a.attrelid = k.confrelid AND a.attnum = x.attnum) AS pk_colnames,
		n.nspname::text AS tabschema, t.relname::text AS tabname, k.conname::text AS constname,
		(SELECT string_agg(rpad(a.attname, 20), '' ORDER BY x.n) FROM unnest(k.conkey) WITH ORDINALITY AS x(attnum, n)
			JOIN pg_attribute a ON a.attrelid = k.conrelid AND a.attnum = x.attnum) AS fk_colnames,
		upper(k.confdeltype::text) AS deleterule, upper(k.confupdtype::text) AS updaterule,
		array_length(k.conkey, 1)::smallint AS colcount
	FROM pg_constraint k JOIN pg_class t ON t.oid = k.conrelid JOIN pg_namespace n ON n.oid = t.relnamespace
		JOIN pg_class rt ON rt.oid = k.confrelid JOIN pg_namespace rn ON rn.oid = rt.relnamespace
		JOIN pg_class ri ON ri.oid = k.conindid
	WHERE k.contype = 'f';

CREATE VIEW syscat.indexes AS
	SELECT n.nspname::text AS indschema, ic.relname::text AS indname,
		CASE WHEN i.indisclustered THEN 'CLUS' ELSE 'REG' END AS indextype,
		CASE WHEN i.indisunique THEN i.indnkeyatts ELSE -1 END::smallint AS unique_colcount,
		tn.nspname::text AS tabschema, t.relname::text AS tabname
	FROM pg_index i JOIN pg_class ic ON ic.oid = i.indexrelid JOIN pg_namespace n ON n.oid = ic.relnamespace
		JOIN pg_class t ON t.oid = i.indrelid JOIN pg_namespace tn ON tn.oid = t.relnamespace;

CREATE VIEW syscat.indexcoluse AS
	SELECT n.nspname::text AS indschema, ic.relname::text AS indname, a.attname::text AS colname, x.n::smallint AS colseq,
		CASE WHEN i.indoption[x.n - 1] & 1 = 1 THEN 'D' ELSE 'A' END AS colorder
	FROM pg_index i JOIN pg_class ic ON ic.oid = i.indexrelid JOIN pg_namespace n ON n.oid = ic.relnamespace
		CROSS JOIN LATERAL unnest(i.indkey::int2[]) WITH ORDINALITY AS x(attnum, n)
		JOIN pg_attribute a ON a.attrelid = i.indrelid AND a.attnum = x.attnum;

CREATE VIEW syscat.routines AS
	SELECT n.nspname::text AS routineschema, p.proname::text AS routinename, p.proname::text || '_' || p.oid AS specificname,
		p.prosrc AS text, CASE p.prokind WHEN 'p' THEN 'P' ELSE 'F' END AS routinetype,
		obj_description(p.oid, 'pg_proc') AS remarks
	FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace WHERE p.prokind IN ('f', 'p');

CREATE VIEW syscat.routineparms AS
	SELECT n.nspname::text AS routineschema, p.proname::text AS routinename, p.proname::text || '_' || p.oid AS specificname,
		coalesce(p.proargnames[x.n], '') AS parmname, x.n::smallint AS ordinal, upper(format_type(x.typ, NULL)) AS typename,
		0 AS length, 0::smallint AS scale,
		CASE coalesce(p.proargmodes[x.n], 'i') WHEN 'o' THEN 'O' WHEN 'b' THEN 'B' WHEN 't' THEN 'O' ELSE 'P' END AS rowtype
	FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace
		CROSS JOIN LATERAL unnest(coalesce(p.proallargtypes, p.proargtypes::oid[])) WITH ORDINALITY AS x(typ, n)
	WHERE p.prokind IN ('f', 'p');

CREATE VIEW syscat.routinedep AS
	SELECT NULL::text AS specificname, NULL::text AS routinename, NULL::text AS bname, NULL::text AS bschema, NULL::char(1) AS btype
	WHERE false;

CREATE VIEW syscat.views AS
	SELECT schemaname::text AS viewschema, viewname::text AS viewname, definition AS text, schemaname::text AS qualifier
	FROM pg_views;

CREATE VIEW syscat.tablespaces AS
	SELECT 'SYSIBM'::text AS owner, pg_postmaster_start_time() AS create_time;

CREATE VIEW syscat.triggers AS
	SELECT n.nspname::text AS trigschema, t.tgname::text AS trigname,
		CASE WHEN t.tgtype & 64 <> 0 THEN 'I' WHEN t.tgtype & 2 <> 0 THEN 'B' ELSE 'A' END AS trigtime,
		n.nspname::text AS tabschema, c.relname::text AS tabname, obj_description(t.oid, 'pg_trigger') AS remarks,
		pg_get_triggerdef(t.oid) AS text,
		CASE WHEN t.tgtype & 16 <> 0 THEN 'Y' ELSE 'N' END AS eventupdate,
		CASE WHEN t.tgtype & 8 <> 0 THEN 'Y' ELSE 'N' END AS eventdelete,
		CASE WHEN t.tgtype & 4 <> 0 THEN 'Y' ELSE 'N' END AS eventinsert
	FROM pg_trigger t JOIN pg_class c ON c.oid = t.tgrelid JOIN pg_namespace n ON n.oid = c.relnamespace
	WHERE NOT t.tgisinternal;

CREATE VIEW syscat.datatypes AS
	SELECT t.oid::int AS typeid, upper(format_type(t.oid, NULL)) AS typename, t.typlen::int AS "LENGTH", 0 AS "SCALE", 0 AS "PRECISION"
	FROM pg_type t;

CREATE VIEW syscat.sequences AS
	SELECT s.schemaname::text AS seqschema, s.sequencename::text AS seqname, s.start_value AS "START", s.increment_by AS "INCREMENT",
		s.min_value AS "MINVALUE", s.max_value AS "MAXVALUE", CASE WHEN s.cycle THEN 'Y' ELSE 'N' END AS "CYCLE",
		s.cache_size AS "CACHE", 'N' AS "ORDER", s.data_type::oid::int AS datatypeid, 'S' AS seqtype, NULL::text AS remarks
	FROM pg_sequences s;
