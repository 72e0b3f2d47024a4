-- Two tables and a view for the ODI export test (schema h15b_odi). Run again to start over.
DROP SCHEMA IF EXISTS h15b_odi CASCADE;
CREATE SCHEMA h15b_odi;
CREATE TABLE h15b_odi.product (id integer PRIMARY KEY, label varchar(40) NOT NULL);
CREATE TABLE h15b_odi.sale (id integer PRIMARY KEY, product_id integer REFERENCES h15b_odi.product (id), sold date, price numeric(8,2));
CREATE VIEW h15b_odi.sale_label AS SELECT s.id, p.label FROM h15b_odi.sale s JOIN h15b_odi.product p ON p.id = s.product_id;
