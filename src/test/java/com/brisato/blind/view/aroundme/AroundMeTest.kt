/*
 * Walks the around-me flow against a stub server. It goes from the map to the main categories,
 * into one category's sub-categories, to a sub-category's places and one place's detail, then back
 * out with three back presses. Every step waits through Host.waitFor for rows that load
 * asynchronously before tapping or asserting, and the toolbar title is checked to follow the level
 * shown.
 */
package com.brisato.blind.view.aroundme

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.view.openAtMap
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import com.brisato.blind.view.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** J19: categories around the user, a main category's sub-categories, its places nearest first, a place's detail, back up. */
@RunWith(RobolectricTestRunner::class)
class AroundMeTest {

    @Test
    fun categoriesThenPlacesThenDetail() {
        val server = StubServer.start(0)
        System.setProperty("blind.server.url", server.baseUrl())
        try {
            val control = openAtMap(RuntimeEnvironment.getApplication())
            control.findViewById<android.view.View>(R.id.map_around_me).performClick()
            // waitFor yields null when its block never gives a value, so the !! fails the test if
            // the list never appears.
            val categories = Host.waitFor { control.findViewById<RecyclerView>(R.id.around_me_category_recycler_view) }!!
            val title = control.findViewById<TextView>(R.id.toolbar_title)
            Host.waitFor { Host.texts(categories).takeIf { it.isNotEmpty() } }
            // the sub-categories' look-ups answer
            Host.waitFor { (categories.adapter as PlaceCategoryAdapter).categoryItems
                .firstOrNull { it.title == "Eat & Drink" }?.subCategories?.takeIf { it.size == 3 } }
            // The wait above ensures the tapped row already carries its three sub-categories,
            // which the next assertion lists.
            tapRow(categories, "Eat & Drink")
            assertEquals("Eat & Drink", title.text.toString())
            // Both sides are sorted, so only which sub-categories appear is checked, not their
            // order.
            assertEquals(listOf("Restaurant", "Coffee/Tea", "Snacks/Fast food").sorted(), Host.texts(categories).sorted())

            tapRow(categories, "Coffee/Tea")
            val places = control.findViewById<RecyclerView>(R.id.around_me_place_recycler_view)
            val shown = Host.waitFor { Host.texts(places).takeIf { it.isNotEmpty() } }!!
            // The café must head the list (nearest first), while the roaster only has to be
            // somewhere in it; the list is printed on failure.
            assertTrue(shown.toString(), shown[0] == "Café am Markt" && "Kaffeerösterei Lindner" in shown)

            tapRow(places, "Café am Markt")
            assertTrue(Host.waitFor { control.currectFragment as? PlaceDetailFragment } != null)
            // The first back press leaves the detail for the around-me screen; the two after it
            // climb back to the main categories.
            control.onBackPressed()
            Host.waitFor { control.currectFragment as? AroundMeFragment }
            control.onBackPressed()
            control.onBackPressed()
            // The wait ends once Transport, a main category, is listed again.
            val back = Host.waitFor { Host.texts(categories).takeIf { "Transport" in it } }
            assertTrue(back.toString(), back!!.containsAll(listOf("Eat & Drink", "Shopping")))
            assertEquals("Around me", title.text.toString())
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }
}
