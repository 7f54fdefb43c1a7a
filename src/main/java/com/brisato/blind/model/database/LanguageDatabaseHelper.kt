/*
 * Reads localized texts and language lists from a prebuilt SQLite file through one shared helper.
 * Its create, upgrade and downgrade hooks do nothing, so every queried table must already exist in
 * the file. Each getter opens the readable database, runs its query and closes the database again,
 * and all three getters are synchronized on the helper. The stored preferences choose the source:
 * getString reads the saved text table, and getLanguages reads the table of the saved language id.
 */
package com.brisato.blind.model.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.data.Language
import com.brisato.blind.model.manager.PrefManager

class LanguageDatabaseHelper(name: String, version: Int) :
    SQLiteOpenHelper(ViaoptaNavApp.app.applicationContext, name, null, version) {

    companion object {
        const val DATABASE_NAME = "languageDb.sqlite3"
        /**
         * Read only when getInstance first builds the helper, so changing it later has no effect
         * on the existing instance.
         */
        var DATABASE_VERSION = 1
        private var INSTANCE: LanguageDatabaseHelper? = null

        @Synchronized
        fun getInstance(): LanguageDatabaseHelper {
            if (INSTANCE == null) {
                INSTANCE = LanguageDatabaseHelper(DATABASE_NAME, DATABASE_VERSION)
            }

            return INSTANCE as LanguageDatabaseHelper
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

    //GETTERS
    // Each lookup closes the shared database, so lookups from other threads (e.g. error texts made on
    // the IO dispatcher) take turns instead of closing it under each other.
    @Synchronized
    fun getString(textKey: String): String {
        // The key is the fallback result when no row matches or the query throws. A missing key "
        // greeting " comes back with its spaces, even though the query itself uses the trimmed
        // key.
        var text = textKey
        val db = this.readableDatabase
        try {

            // The table name is spliced in from the preferences and defaults to english_texts,
            // while the key is bound as a parameter.
            val cursor = db.rawQuery(
                "select textValue from ${PrefManager.instance().languageTable} where textId=?",
                arrayOf(textKey.trim())
            )

            if (cursor.moveToFirst()) {
                text = cursor.getString(cursor.getColumnIndex("textValue"))
            }
            cursor.close()

        } catch (e: Exception) {
            return text
        } finally {
            db.close()
        }
        return text
    }

    @Synchronized
    fun getAvailableLanguages(): ArrayList<Language> {
        val languages = arrayListOf<Language>()
        val db = this.readableDatabase

        try {

            // With the left join, every short code row yields one entry even without a matching
            // languages row, and in that case the table name read below is null.
            val cursor = db.rawQuery(
                "select * from short_language_codes left join languages on short_language_codes.languageId=languages.id",
                null
            )

            if (cursor.moveToFirst()) {
                do {
                    val language = Language(
                        cursor.getInt(cursor.getColumnIndex("languageId")),
                        "",
                        cursor.getString(cursor.getColumnIndex("shortLanguageCode")),
                        cursor.getString(cursor.getColumnIndex("tableName"))
                    )

                    languages.add(language)
                } while (cursor.moveToNext())
            }

            cursor.close()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.close()
        }

        return languages
    }

    @Synchronized
    fun getLanguages(): ArrayList<Language> {
        val db = this.readableDatabase
        val languageList = arrayListOf<Language>()

        // While the stored id is still at its default of -1, no row matches and the method returns
        // an empty list.
        val languageCursor = db.rawQuery(
            "select id, tableName from languages where id='${PrefManager.instance().languageId}'",
            null
        )

        if (languageCursor.moveToFirst()) {
            val tableName = languageCursor.getString(languageCursor.getColumnIndex("tableName"))

            val langCursor = db.rawQuery(
                "select * from $tableName where textId LIKE 'lang_%'", null
            )

            if (langCursor.moveToFirst()) {
                do {
                    // The id is cut out of the text key: lang_3_name becomes 3_name, then 3. A key
                    // in any other shape makes toInt throw, and with no try block here the
                    // exception reaches the caller.
                    val language = Language(
                        langCursor.getString(langCursor.getColumnIndex("textId"))
                            .replace("lang_", "")
                            .replace("_name", "").toInt(),
                        langCursor.getString(langCursor.getColumnIndex("textValue")),
                        "",
                        ""
                    )
                    languageList.add(language)
                } while (langCursor.moveToNext())

            }
            langCursor.close()
        }

        languageCursor.close()
        db.close()
        return languageList
    }
}
