-- Two tables with a foreign key for the Excel export test (schema excel). Run again to start over.
DROP SCHEMA IF EXISTS excel CASCADE;
CREATE SCHEMA excel;
CREATE TABLE excel.supplier (supplier_id integer PRIMARY KEY, supplier_name varchar(80));
CREATE TABLE excel.part (part_no integer PRIMARY KEY, supplier_id integer REFERENCES excel.supplier (supplier_id));
