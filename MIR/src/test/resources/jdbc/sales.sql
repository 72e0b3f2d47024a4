-- Sample schema for the database bridges: tables, a foreign key with cascade, a unique index, a
-- view, functions, a sequence and a trigger. Run again to start over.
DROP SCHEMA IF EXISTS sales CASCADE;
CREATE SCHEMA sales;

CREATE TABLE sales.customer (
	id integer PRIMARY KEY,
	name varchar(80) NOT NULL,
	email varchar(120)
);
COMMENT ON TABLE sales.customer IS 'Customers';
CREATE UNIQUE INDEX customer_email_ux ON sales.customer (email);

CREATE SEQUENCE sales.order_seq START 1000 INCREMENT 10;

CREATE TABLE sales.orders (
	id integer PRIMARY KEY DEFAULT nextval('sales.order_seq'),
	customer_id integer NOT NULL,
	amount numeric(10,2),
	created timestamp,
	CONSTRAINT orders_customer_fk FOREIGN KEY (customer_id) REFERENCES sales.customer (id) ON DELETE CASCADE
);

CREATE VIEW sales.customer_orders AS
	SELECT c.name, o.amount FROM sales.customer c JOIN sales.orders o ON o.customer_id = c.id;

CREATE FUNCTION sales.order_total(cust integer) RETURNS numeric AS
	'SELECT sum(amount) FROM sales.orders WHERE customer_id = cust' LANGUAGE sql;

CREATE FUNCTION sales.touch_order() RETURNS trigger AS
	'BEGIN NEW.created := now(); RETURN NEW; END' LANGUAGE plpgsql;

CREATE TRIGGER orders_touch BEFORE INSERT OR UPDATE ON sales.orders
	FOR EACH ROW EXECUTE FUNCTION sales.touch_order();
