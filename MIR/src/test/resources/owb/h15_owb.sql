-- Two tables for the OWB export test (schema h15_owb). Run again to start over.
DROP SCHEMA IF EXISTS h15_owb CASCADE;
CREATE SCHEMA h15_owb;
CREATE TABLE h15_owb.region (id integer PRIMARY KEY, label varchar(40) NOT NULL);
CREATE TABLE h15_owb.store (id integer PRIMARY KEY, region_id integer REFERENCES h15_owb.region (id), opened date, area numeric(8,2));
