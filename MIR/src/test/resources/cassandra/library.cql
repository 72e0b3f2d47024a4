-- The keyspace of the Cassandra import tests: two tables, a composite key, a secondary index,
-- collection and user-defined types, a materialized view.
CREATE KEYSPACE library WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1};

CREATE TYPE library.address (street text, city text);

CREATE TABLE library.books (
  isbn text PRIMARY KEY,
  title text,
  pages int,
  price decimal,
  tags set<text>
) WITH comment = 'Books of the library';

CREATE TABLE library.loans (
  reader_id uuid,
  loaned_at timestamp,
  isbn text,
  returned boolean,
  reader_address frozen<address>,
  PRIMARY KEY ((reader_id), loaned_at)
) WITH CLUSTERING ORDER BY (loaned_at DESC);

CREATE INDEX loans_isbn ON library.loans (isbn);

CREATE MATERIALIZED VIEW library.books_by_title AS
  SELECT title, isbn, pages FROM library.books WHERE title IS NOT NULL AND isbn IS NOT NULL
  PRIMARY KEY (title, isbn);
