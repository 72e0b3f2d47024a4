-- The sample of the metadata manager integrator (075): two tables with a foreign key and a view.
DROP SCHEMA IF EXISTS mm CASCADE;
CREATE SCHEMA mm;
CREATE TABLE mm.customer (
  cust_id INTEGER PRIMARY KEY,
  name VARCHAR(40) NOT NULL
);
COMMENT ON TABLE mm.customer IS 'The customers';
CREATE TABLE mm.orders (
  order_id INTEGER PRIMARY KEY,
  cust_id INTEGER REFERENCES mm.customer (cust_id),
  amount NUMERIC(12,2)
);
CREATE VIEW mm.customer_orders AS
  SELECT c.name, o.amount FROM mm.customer c JOIN mm.orders o ON c.cust_id = o.cust_id;
