-- A table for the WIS CM export test (schema h4_wiscm). Run again to start over.
DROP SCHEMA IF EXISTS h4_wiscm CASCADE;
CREATE SCHEMA h4_wiscm;
CREATE TABLE h4_wiscm.part (part_no integer PRIMARY KEY, part_label varchar(60));
