package com.brisato.blind.model.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.data.place.Category
import com.brisato.blind.model.data.place.PlaceLink

/**
 * Helper class to manage the sqlite database for the favorites places.
 *
 * The [DATABASE_NAME] and [DATABASE_VERSION] variables are used for storing the database name and version. The [INSTANCE] variable will hold the
 * instance of this helper class. As we will use only one helper class during the life-cycle of the app, we will use the [INSTANCE] to keep the instance.
 * And in the [getInstance] method, we will check whether the [INSTANCE] is null or not and if it is null,
 * then we will create one and return it. Otherwise we will just return [INSTANCE].
 *
 * In the constructor of the class, we will have two tables, [categories] for storing the categories of the favorites places
 * and [favorites], which holds the favorites places itself. Both are connected through an [id] that is saved in [categories] and references in [favorites]
 * to the category of a favorites place.
 */
class DatabaseHelper private constructor(name: String, version: Int) :
    SQLiteOpenHelper(ViaoptaNavApp.app.applicationContext, name, null, version) {

    companion object {
        const val DATABASE_NAME = "db.sqlite3"
        /**
         * Read only when getInstance() first builds the helper, so changing it later does not
         * affect the existing instance.
         */
        var DATABASE_VERSION = 1
        private var INSTANCE: DatabaseHelper? = null

        /**
         * Returns the singleton for this helper, thus ensures that only one instance of this class exists during the life-cycle of the application.
         */
        @Synchronized
        fun getInstance(): DatabaseHelper {
            if (INSTANCE == null) {
                INSTANCE = DatabaseHelper(DATABASE_NAME, DATABASE_VERSION)
            }
            return INSTANCE as DatabaseHelper
        }
    }

    /**
     * Holds the statement for creating the categories table.
     */
    private val CREATE_PLACE_CATEGORIES_TABLE: String =
        "CREATE TABLE categories(id TEXT PRIMARY KEY,title TEXT,href TEXT,type TEXT,system TEXT)"

    /**
     * Holds the statement for creating the favorites places table.
     */
    private val CREATE_FAVORITES_PLACES_TABLE: String =
        "CREATE TABLE favorites(id TEXT PRIMARY KEY,name TEXT,position TEXT,title TEXT,category INTEGER,location TEXT, icon TEXT,href TEXT)"

    /**
     * Runs only when the database file is new. No foreign key joins favorites.category to
     * categories.id; the getters match them by hand.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(CREATE_FAVORITES_PLACES_TABLE)
        db?.execSQL(CREATE_PLACE_CATEGORIES_TABLE)
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves the schema as it is; onCreate does not run again
     * for an existing file.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

        // No changes made to the db at the moment. There are no tables to be dropped
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Save a favorite place into the database. This method will save the place into the [favorites] table. The category of the place is saved into the [categories] table.
     *
     * @param place The place to be saved to the database.
     */
    fun addFavorite(place: PlaceLink) {

        val db = writableDatabase
        val favorite = ContentValues()

        // First save the basic information in the [favorites] table.
        favorite.put("id", place.id)
        favorite.put("name", place.name)
        // Stored as one text column, e.g. [47.5, 7.6] becomes "47.5,7.6". Requires at least two
        // elements; the getters split it on the comma.
        favorite.put("position", "${place.position[0]},${place.position[1]}")
        favorite.put("title", place.title)
        favorite.put("category", place.category.id)
        favorite.put("icon", place.icon)
        favorite.put("href", place.href)
        favorite.put("location", place.location)

        // After favorite is constructed, save its category, which is linked via an id.
        val category = ContentValues()

        category.put("id", place.category.id)
        category.put("title", place.category.title)
        category.put("href", place.category.href)
        category.put("type", place.category.type)
        category.put("system", place.category.system)

        // Start db transaction
        db.beginTransaction()

        // Try to save the category into the db. If this category exists, it will throw an exception. Therefore wrap it with try-catch.
        try {
            // The primary key makes a second insert of the same id throw. The exception is caught,
            // so an existing category row keeps its old title, href, type and system.
            db.insertOrThrow("categories", null, category)
        } catch (exception: Exception) {

        }

        // Insert-or-update: an insert that throws, e.g. on a duplicate id, falls back to updating
        // the row with that id to the new values.
        try {
            // Try to a favorite to the db. If it fails, update the entry only. An favorite is one per row here
            db.insertOrThrow("favorites", null, favorite)
            // Marked successful on both paths, so endTransaction commits the category and the
            // favorite together.
            db.setTransactionSuccessful()
        } catch (exception: Exception) {

            // Here we update the favorite
            db.update("favorites", favorite, "id=?", arrayOf(place.id))
            db.setTransactionSuccessful()
        }

        // End db transaction
        db.endTransaction()
    }

    /**
     * Removes a favorite from the database. To specify the exact place that should be removed, please pass the ID of the place.
     *
     * @param id The ID of the favorite place that should be deleted from the database. From the ID the place will be identified.
     */
    fun deleteFavorite(id: String) {
        val db = writableDatabase

        // transaction starts
        db.beginTransaction()
        // The category row is kept. An unknown id deletes nothing.
        db.delete("favorites", "id=?", arrayOf(id))

        // transaction is going to be end now
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /**
     * Retrieves a specific favorite place from the db.
     *
     * @param id The id that specifies the place to be retrieved.
     *
     * @return The place identified by the param [id] or **NULL** if the place could not be found.
     */
    fun getFavoritePlace(id: String): PlaceLink? {
        val db = readableDatabase
        var place: PlaceLink? = null

        // id is the primary key, so at most one row matches.
        val favorite = db.query("favorites", null, "id=?", arrayOf(id), null, null, null, null)

        // Check if some favorites are saved into the database
        if (favorite.moveToFirst()) {

            // If no categories row matches, place stays null even though the favorite exists.
            var categoryC = db.query(
                "categories",
                null,
                "id=?",
                arrayOf(favorite.getString(favorite.getColumnIndex("category"))),
                null,
                null,
                null,
                null
            )

            // Check if categories are saved into the database
            if (categoryC.moveToFirst()) {

                val category = Category(
                    categoryC.getString(categoryC.getColumnIndex("id")),
                    categoryC.getString(categoryC.getColumnIndex("title")),
                    categoryC.getString(categoryC.getColumnIndex("href")),
                    categoryC.getString(categoryC.getColumnIndex("type")),
                    categoryC.getString(categoryC.getColumnIndex("system"))
                )

                val positionStr =
                    favorite.getString(favorite.getColumnIndex("position")).split(",")

                // Reverses addFavorite, e.g. "47.5,7.6" gives [47.5, 7.6]; malformed text throws
                // NumberFormatException.
                val position = doubleArrayOf(
                    positionStr[0].toDouble(),
                    positionStr[1].toDouble()
                )

                // The second argument is not stored in the table, so places read here always get
                // -1.
                place = PlaceLink(
                    position, -1,
                    favorite.getString(favorite.getColumnIndex("title")),
                    category,
                    favorite.getString(favorite.getColumnIndex("icon")),
                    favorite.getString(favorite.getColumnIndex("href")),
                    favorite.getString(favorite.getColumnIndex("id"))
                )

                // Save name and location
                place.name = favorite.getString(favorite.getColumnIndex("name"))
                // A NULL location column becomes an empty string.
                place.location = favorite.getString(favorite.getColumnIndex("location"))
                    ?: ""
            }

            categoryC.close()
        }

        favorite.close()
        // Null when either the favorite or its category row is missing.
        return place
    }

    /**
     * Retrieves all places that are stored through this helper.
     *
     * @return The list of favorites that are stored through this helper.
     */
    fun getFavoritePlaces(): ArrayList<PlaceLink> {
        val favorites: ArrayList<PlaceLink> = arrayListOf()
        val db = readableDatabase

        // No ORDER BY, so the list follows SQLite's row order.
        var c = db.query("favorites", null, null, null, null, null, null, null)

        // Check if some favorites are saved into the database
        if (c.moveToFirst()) {

            do {

                // One category query per favorite row.
                var categoryC = db.query(
                    "categories",
                    null,
                    "id=?",
                    arrayOf(c.getString(c.getColumnIndex("category"))),
                    null,
                    null,
                    null,
                    null
                )

                // Check if categories are saved into the database
                if (categoryC.moveToFirst()) {

                    val category = Category(
                        categoryC.getString(categoryC.getColumnIndex("id")),
                        categoryC.getString(categoryC.getColumnIndex("title")),
                        categoryC.getString(categoryC.getColumnIndex("href")),
                        categoryC.getString(categoryC.getColumnIndex("type")),
                        categoryC.getString(categoryC.getColumnIndex("system"))
                    )

                    val positionStr =
                        c.getString(c.getColumnIndex("position")).split(",")

                    val position = doubleArrayOf(
                        positionStr[0].toDouble(),
                        positionStr[1].toDouble()
                    )

                    val place = PlaceLink(
                        position, -1,
                        c.getString(c.getColumnIndex("title")),
                        category,
                        c.getString(c.getColumnIndex("icon")),
                        c.getString(c.getColumnIndex("href")),
                        c.getString(c.getColumnIndex("id"))
                    )

                    // Save name and location
                    place.name = c.getString(c.getColumnIndex("name"))
                    place.location =
                        c.getString(c.getColumnIndex("location"))
                            ?: ""

                    // Only favorites whose category row exists are returned; the others are
                    // skipped.
                    favorites.add(place)
                }

                categoryC.close()
            } while (c.moveToNext())
        }

        c.close()

        return favorites
    }
}
