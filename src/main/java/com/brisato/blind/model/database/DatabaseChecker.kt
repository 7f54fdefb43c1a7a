package com.brisato.blind.model.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.brisato.blind.ViaoptaNavApp

/**
 * Helper class to check the tables of the temporary language database.
 *
 * The [DATABASE_NAME] and [DATABASE_VERSION] variables are used for storing the database name and version. The [INSTANCE] variable will hold the
 * instance of this helper class. As we will use only one helper class during the life-cycle of the app, we will use the [INSTANCE] to keep the instance.
 * And in the [instance] method, we will check whether the [INSTANCE] is null or not and if it is null,
 * then we will create one and return it. Otherwise we will just return [INSTANCE].
 */
class DatabaseChecker(name: String, version: Int) : SQLiteOpenHelper(ViaoptaNavApp.app.applicationContext, name, null, version) {

    companion object {
        const val DATABASE_NAME = "lang_db_temp.sqlite3"
        /**
         * Read only when instance() first builds the helper, so changing it later does not affect
         * the existing instance.
         */
        var DATABASE_VERSION = 1
        private var INSTANCE: DatabaseChecker? = null

        /**
         * Returns the singleton for this helper, thus ensures that only one instance of this class exists during the life-cycle of the application.
         */
        @Synchronized
        fun instance(): DatabaseChecker {
            if (INSTANCE == null) {
                INSTANCE = DatabaseChecker(DATABASE_NAME, DATABASE_VERSION)
            }
            return INSTANCE as DatabaseChecker
        }
    }

    /**
     * Creates nothing: this helper only reads tables that already exist in the database file.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Retrieves all table names saved in the languages table.
     *
     * @return List of strings with table names.
     */
    private fun getLanguageTables(): ArrayList<String> {
        val tables: ArrayList<String> = arrayListOf()
        val db = readableDatabase

        // Any exception ends the read early and returns the names collected so far, possibly none.
        try {
            val c = db.rawQuery("SELECT * FROM languages", null)
            val succeeded = c.moveToFirst()

            if (succeeded) {
                do {
                    val name = c.getString(c.getColumnIndex("tableName"))

                    tables.add(name)
                } while (c.moveToNext())
            }

            c.close()
        } catch (exception: Exception) {

        } finally {
            db.close()
        }

        return tables
    }

    /**
     * Checks if all language tables are available in database.
     *
     * @return True if all tables are saved inside database, false if table names are missing.
     */
    fun checkLanguageTables(): Boolean {
        var allTablesAvailable = true
        val languageTables = getLanguageTables()
        var c: Cursor? = null

        // An empty or unreadable languages table counts as missing tables.
        if (languageTables.isEmpty())
            return false

        // getLanguageTables closed the database, so readableDatabase opens it again here.
        val db = readableDatabase

        try {
            // sqlite_master also lists indexes and triggers; DISTINCT tbl_name reduces them to one
            // entry per table.
            c = db.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master", null)
            val succeeded = c.moveToFirst()
            val tables = arrayListOf<String>()

            if (succeeded) {
                do {
                    val name = c.getString(0)
                    tables.add(name)

                    // A _texts table with no languages entry gives false, and so does a listed
                    // name without a table (below).
                    if (allTablesAvailable && !languageTables.contains(name) && name.contains("_texts")) {
                        allTablesAvailable = false
                    }
                } while (c.moveToNext())
            }
            allTablesAvailable = allTablesAvailable && tables.containsAll(languageTables)

            c.close()
        } catch (exception: Exception) {

        } finally {
            db.close()
        }

        return allTablesAvailable
    }

    /**
     * Reports the tables for taxi stations as available.
     *
     * @return Always true.
     */
    fun checkTaxiTables(): Boolean {
        return true
    }
}
