-- A table for the WIS CM export test (schema wiscm). Run again to start over.
DROP SCHEMA IF EXISTS wiscm CASCADE;
CREATE SCHEMA wiscm;
CREATE TABLE wiscm.part (part_no integer PRIMARY KEY, part_label varchar(60));
