-- The sample of the metadata manager integrator (075): two tables with a foreign key and a view.
DROP SCHEMA IF EXISTS h20_mm CASCADE;
CREATE SCHEMA h20_mm;
CREATE TABLE h20_mm.customer (
  cust_id INTEGER PRIMARY KEY,
  name VARCHAR(40) NOT NULL
);
COMMENT ON TABLE h20_mm.customer IS 'The customers';
CREATE TABLE h20_mm.orders (
  order_id INTEGER PRIMARY KEY,
  cust_id INTEGER REFERENCES h20_mm.customer (cust_id),
  amount NUMERIC(12,2)
);
CREATE VIEW h20_mm.customer_orders AS
  SELECT c.name, o.amount FROM h20_mm.customer c JOIN h20_mm.orders o ON c.cust_id = o.cust_id;
