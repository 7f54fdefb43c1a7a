/*
 * Reads taxi services from a prebuilt SQLite file and turns each row into a TaxiService built from
 * its id, name and android_id columns. One shared helper comes from getInstance, and its schema
 * hooks do nothing, so the tables must ship with the file. getDefaultServices returns the services
 * with ids 1, 2 and 25, and getServicesByCountryCode returns those listed in a per-country table.
 * A failed query is caught, and the method returns whatever it had collected, usually an empty
 * list. Neither method closes the database.
 */
package com.brisato.blind.model.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.data.TaxiService

class TaxiDatabaseHelper(name: String, version: Int) :
    SQLiteOpenHelper(ViaoptaNavApp.app.applicationContext, name, null, version) {

    companion object {
        const val DATABASE_NAME = "taxi_services.sqlite3"
        var DATABASE_VERSION = 1
        private var INSTANCE: TaxiDatabaseHelper? = null

        @Synchronized
        fun getInstance(): TaxiDatabaseHelper {
            if (INSTANCE == null) {
                INSTANCE = TaxiDatabaseHelper(DATABASE_NAME, DATABASE_VERSION)
            }

            return INSTANCE as TaxiDatabaseHelper
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        return
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        return
    }

    fun getDefaultServices(): ArrayList<TaxiService> {
        val services = arrayListOf<TaxiService>()

        // Declared outside the try so that the catch block can close a cursor left open by a
        // failure in the middle of the loop.
        var cursor: Cursor? = null

        try {
            // Opened inside the try, so a failure to open the database also ends in an empty list.
            // In getServicesByCountryCode the database is opened before the try, so that failure
            // is not caught.
            val db = this.readableDatabase
            cursor =
                db.rawQuery("SELECT services.id, name, android_id FROM services WHERE id='1' OR id='2' OR id='25'",
                    null
                )

            if (cursor.moveToFirst()) {
                do {
                    val service = TaxiService(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("android_id"))
                    )

                    services.add(service)
                } while (cursor.moveToNext())
            }
            cursor.close()

        } catch (e: Exception) {
            cursor?.close()
        }

        return services
    }

    fun getServicesByCountryCode(countryCode: String?): ArrayList<TaxiService> {
        val services = arrayListOf<TaxiService>()
        val db = this.readableDatabase

        var cursor: Cursor? = null
        try {
            // The table name is the code with an underscore in front, so de reads _de. A null code
            // gives _null, and a table that does not exist throws into the catch, which returns an
            // empty list.
            cursor = db.rawQuery(
                "SELECT services.id, name, android_id FROM _$countryCode" + " LEFT JOIN services ON _$countryCode.id=services.id",
                null
            )

            if (cursor.moveToFirst()) {
                do {
                    val service = TaxiService(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("android_id"))
                    )

                    services.add(service)
                } while (cursor.moveToNext())
            }
            cursor.close()

        } catch (e: Exception) {
            cursor?.close()
        }

        return services
    }
}
