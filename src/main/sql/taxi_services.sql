-- Builds src/main/assets/taxi_services.sqlite3 (see README). android_id is the app's package name;
-- ids 1, 2 and 25 are the default services; each _<country code> table lists the ids offered there.
BEGIN;
CREATE TABLE services (id INTEGER PRIMARY KEY, name TEXT NOT NULL, android_id TEXT NOT NULL);
CREATE TABLE _DE (id INTEGER NOT NULL REFERENCES services (id));
CREATE TABLE _CH (id INTEGER NOT NULL REFERENCES services (id));

INSERT INTO services VALUES
(1, 'Uber', 'com.ubercab'),
(2, 'FREE NOW', 'taxi.android.client'),
(4, 'BlaBlaCar', 'com.comuto'),
(25, 'Bolt', 'ee.mtakso.client');
INSERT INTO _DE VALUES (2), (1), (25), (4);
INSERT INTO _CH VALUES (1), (25);
COMMIT;
