-- Two tables with a foreign key for the Excel export test (schema h4_excel). Run again to start over.
DROP SCHEMA IF EXISTS h4_excel CASCADE;
CREATE SCHEMA h4_excel;
CREATE TABLE h4_excel.supplier (supplier_id integer PRIMARY KEY, supplier_name varchar(80));
CREATE TABLE h4_excel.part (part_no integer PRIMARY KEY, supplier_id integer REFERENCES h4_excel.supplier (supplier_id));
