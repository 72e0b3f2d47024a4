-- Two tables for the OWB export test (schema owb). Run again to start over.
DROP SCHEMA IF EXISTS owb CASCADE;
CREATE SCHEMA owb;
CREATE TABLE owb.region (id integer PRIMARY KEY, label varchar(40) NOT NULL);
CREATE TABLE owb.store (id integer PRIMARY KEY, region_id integer REFERENCES owb.region (id), opened date, area numeric(8,2));
