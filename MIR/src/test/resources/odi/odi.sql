-- Two tables and a view for the ODI export test (schema odi). Run again to start over.
DROP SCHEMA IF EXISTS odi CASCADE;
CREATE SCHEMA odi;
CREATE TABLE odi.product (id integer PRIMARY KEY, label varchar(40) NOT NULL);
CREATE TABLE odi.sale (id integer PRIMARY KEY, product_id integer REFERENCES odi.product (id), sold date, price numeric(8,2));
CREATE VIEW odi.sale_label AS SELECT s.id, p.label FROM odi.sale s JOIN odi.product p ON p.id = s.product_id;
