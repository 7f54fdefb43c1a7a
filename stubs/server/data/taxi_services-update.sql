-- Run on the served ride-sharing database after src/main/sql/taxi_services.sql: FREE NOW is now offered in
-- Switzerland too.
INSERT INTO _CH VALUES (2);
