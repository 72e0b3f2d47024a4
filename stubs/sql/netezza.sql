-- Netezza catalog views for the Netezza stand-in driver (org.netezza.Driver), over the PostgreSQL
-- catalog of this database, in the schema "netezza" (first on the stand-in's search path). Names
-- come in upper case, as Netezza keeps them.
DROP SCHEMA IF EXISTS netezza CASCADE;
CREATE SCHEMA netezza;

CREATE VIEW netezza._v_database AS
	SELECT d.oid::bigint AS objid, upper(d.datname) AS database
	FROM pg_database d WHERE d.datname = current_database();

CREATE VIEW netezza._v_schema AS
	SELECT n.oid::bigint AS objid, upper(n.nspname) AS schema,
		(SELECT oid::bigint FROM pg_database WHERE datname = current_database()) AS databaseid
	FROM pg_namespace n WHERE n.nspname NOT LIKE 'pg\_%' AND n.nspname <> 'netezza';

CREATE VIEW netezza._v_table AS
	SELECT upper(current_database()) AS database, upper(n.nspname) AS schema, upper(c.relname) AS tablename,
		obj_description(c.oid, 'pg_class') AS description, upper(pg_get_userbyid(c.relowner)) AS owner, 'TABLE'::text AS objtype
	FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE c.relkind = 'r';

CREATE VIEW netezza._v_view AS
	SELECT upper(current_database()) AS database, upper(n.nspname) AS schema, upper(c.relname) AS viewname,
		CASE c.relkind WHEN 'm' THEN 'MATERIALIZED VIEW' ELSE 'VIEW' END AS objtype,
		obj_description(c.oid, 'pg_class') AS description, pg_get_viewdef(c.oid) AS definition
	FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE c.relkind IN ('v', 'm');

CREATE VIEW netezza.columns AS
	SELECT upper(table_catalog) AS table_catalog, upper(table_schema) AS table_schema, upper(table_name) AS table_name,
		upper(column_name) AS column_name, column_default, upper(data_type) AS data_type,
		coalesce(character_maximum_length, numeric_precision) AS character_maximum_length, numeric_scale,
		is_nullable, ordinal_position
	FROM information_schema.columns;

CREATE VIEW netezza._v_relation_keydata AS
	SELECT upper(current_database()) AS database, upper(n.nspname) AS schema, upper(t.relname) AS relation,
		upper(k.conname) AS constraintname, upper(a.attname) AS attname, x.n::integer AS conseq,
		k.contype::text AS contype,
		upper(current_database()) AS pkdatabase, upper(rn.nspname) AS pkschema, upper(rt.relname) AS pkrelation,
		upper(ri.relname) AS refconstrname, upper(ra.attname) AS pkattname,
		CASE k.confupdtype WHEN 'c' THEN 'CASCADE' WHEN 'n' THEN 'SET NULL' WHEN 'd' THEN 'SET DEFAULT' WHEN 'r' THEN 'RESTRICT' ELSE 'NO ACTION' END AS updt_type,
		CASE k.confdeltype WHEN 'c' THEN 'CASCADE' WHEN 'n' THEN 'SET NULL' WHEN 'd' THEN 'SET DEFAULT' WHEN 'r' THEN 'RESTRICT' ELSE 'NO ACTION' END AS del_type,
		CASE WHEN k.condeferrable THEN 'DEFERRABLE' ELSE 'NOT DEFERRABLE' END AS deferrable,
		CASE WHEN k.condeferred THEN 'INITIALLY DEFERRED' ELSE 'INITIALLY IMMEDIATE' END AS deferred
	FROM pg_constraint k
		JOIN pg_class t ON t.oid = k.conrelid
		JOIN pg_namespace n ON n.oid = t.relnamespace
		CROSS JOIN LATERAL unnest(k.conkey) WITH ORDINALITY AS x(attnum, n)
		JOIN pg_attribute a ON a.attrelid = t.oid AND a.attnum = x.attnum
		LEFT JOIN pg_class rt ON rt.oid = k.confrelid
		LEFT JOIN pg_namespace rn ON rn.oid = rt.relnamespace
		LEFT JOIN pg_class ri ON ri.oid = k.conindid AND k.contype = 'f'
		LEFT JOIN pg_attribute ra ON ra.attrelid = k.confrelid AND ra.attnum = k.confkey[x.n]
	WHERE k.contype IN ('p', 'u', 'f');

CREATE VIEW netezza._v_synonym AS
	SELECT NULL::bigint AS objid, NULL::text AS owner, NULL::text AS synonym_name, NULL::text AS refdatabase,
		NULL::text AS refschema, NULL::text AS refobjname, NULL::timestamp AS createdate, 'SYNONYM'::text AS objtype,
		NULL::text AS objclass, NULL::text AS description, NULL::boolean AS objdelim, NULL::text AS schema
	WHERE false;
