/*
 * Writes a place as a favourite, reads it back by id, saves it again under a new name and deletes
 * it, all through DatabaseHelper's singleton.
 */
package com.brisato.blind.model.database

import com.brisato.blind.model.data.place.Category
import com.brisato.blind.model.data.place.PlaceLink
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9's storage: a favourite kept in db.sqlite3, saved again under its id, then deleted. */
@RunWith(RobolectricTestRunner::class)
class FavoritesStorageTest {

    @Test
    fun favouriteIsAddedRenamedAndDeleted() {
        val db = DatabaseHelper.getInstance()
        val place = PlaceLink(doubleArrayOf(47.5, 7.6), 120, "Town Hall",
            Category("c1", "Government", "", "urn:nlp-types:category", "places"), "", "href/1", "p1")
        // The stored name is the one set here, not the constructor's title.
        place.name = "Office"
        db.addFavorite(place)

        val read = db.getFavoritePlace("p1")!!
        assertEquals("Office", read.name)
        assertEquals("Government", read.category.title)
        // A delta of 0.0 means the coordinates must come back exactly.
        assertArrayEquals(doubleArrayOf(47.5, 7.6), read.position, 0.0)

        place.name = "Work"
        // A second add with the same id p1 replaces the row, leaving one favourite named Work.
        db.addFavorite(place)
        assertEquals(listOf("Work"), db.getFavoritePlaces().map { it.name })

        db.deleteFavorite("p1")
        assertNull(db.getFavoritePlace("p1"))
        assertEquals(0, db.getFavoritePlaces().size)
    }
}
