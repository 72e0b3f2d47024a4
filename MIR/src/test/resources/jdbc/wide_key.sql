-- A table whose primary key has 17 columns, for the Sybase importer's candidate keys.
DROP SCHEMA IF EXISTS wide CASCADE;
CREATE SCHEMA wide;

CREATE TABLE wide.wide_key (
	c1 integer, c2 integer, c3 integer, c4 integer, c5 integer, c6 integer, c7 integer, c8 integer, c9 integer,
	c10 integer, c11 integer, c12 integer, c13 integer, c14 integer, c15 integer, c16 integer, c17 integer,
	PRIMARY KEY (c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17)
);
