/*
 * Checks the favourites screen as the source of a route destination opened from the planner. One
 * stored favourite must be listed. Picking it, or pressing back, must each finish the activity
 * with the matching result, which the test then hands to the planner. The loop runs the flow
 * twice, picking first and backing second, and the planner's destination name must be the link's
 * title after both rounds.
 */
package com.brisato.blind.view.favorites

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.data.place.Category
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.view.map.onMap
import com.brisato.blind.view.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15: route planning's "to" favourite opens the favourites; a pick returns its id to the planner, back nothing. */
@RunWith(RobolectricTestRunner::class)
class FavoritesPickTest {

    @Test
    fun pickReturnsIdAndBackReturnsNothing() = onMap { control ->
        val place = PlaceLink(doubleArrayOf(51.53289, 9.9362), 86, "Markt-Apotheke",
            Category("pharmacy", "Pharmacy", "", "urn:nlp-types:category", "places"), "", "places/p024", "p024")
        place.name = "Pharmacy"
        place.location = "Hauptstraße 16"
        // Stored before the planner opens, so the favourites list holds exactly this entry.
        DAO.instance().addFavorite(place)
        control.findViewById<View>(R.id.map_plan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.currectFragment is SearchFragment)

        for (pick in listOf(true, false)) {
            control.findViewById<View>(R.id.place_to_favorite_action).performClick()
            // Peeks without consuming the planner's request, so its result can be delivered back
            // to it below.
            val request = shadowOf(control).peekNextStartedActivityForResult().intent
            val favorites = Host.follow(RuntimeEnvironment.getApplication(), FavoritesActivity::class.java).get()
            val list = favorites.findViewById<RecyclerView>(R.id.favorites_recyclerview)
            assertEquals(listOf("Pharmacy", "Hauptstraße 16"), Host.waitFor { Host.texts(list).takeIf { it.isNotEmpty() } })
            if (pick) list.getChildAt(0).performClick() else favorites.findViewById<View>(R.id.toolbar_back).performClick()
            val shadow = shadowOf(favorites)
            assertTrue(favorites.isFinishing)
            assertEquals(if (pick) Activity.RESULT_OK else Activity.RESULT_CANCELED, shadow.resultCode)
            // A pick returns the link id p024 under place_link_id; back returns no intent, so the
            // extra reads null.
            assertEquals(if (pick) "p024" else null, shadow.resultIntent?.getStringExtra("place_link_id"))
            // Delivers the favourites result to the planner as the answer to its request, then
            // idles so the planner can handle it.
            shadowOf(control).receiveResult(request, shadow.resultCode, shadow.resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            // After the cancelled second round the name is still the one set by the first pick.
            assertEquals("Markt-Apotheke", control.findViewById<TextView>(R.id.search_to_edit_name).text.toString())
        }
    }
}
