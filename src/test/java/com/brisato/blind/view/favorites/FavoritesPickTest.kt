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
import com.brisato.blind.view.map.openMap
import com.brisato.blind.view.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J15: route planning's "to" favourite opens the favourites; a pick returns its id to the planner, back nothing. */
@RunWith(RobolectricTestRunner::class)
class FavoritesPickTest {

    @Test
    fun pickReturnsIdAndBackReturnsNothing() {
        val server = StubServer.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val control = openMap(server)
            val place = PlaceLink(doubleArrayOf(51.53289, 9.9362), 86, "Markt-Apotheke",
                Category("pharmacy", "Pharmacy", "", "urn:nlp-types:category", "places"), "", "places/p024", "p024")
            place.name = "Pharmacy"
            place.location = "Hauptstraße 16"
            DAO.instance().addFavorite(place)
            control.findViewById<View>(R.id.map_plan).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(control.currectFragment is SearchFragment)

            for (pick in listOf(true, false)) {
                control.findViewById<View>(R.id.place_to_favorite_action).performClick()
                val request = shadowOf(control).peekNextStartedActivityForResult().intent
                val favorites = Host.follow(app, FavoritesActivity::class.java).get()
                val list = favorites.findViewById<RecyclerView>(R.id.favorites_recyclerview)
                assertEquals(listOf("Pharmacy", "Hauptstraße 16"), Host.waitFor { Host.texts(list).takeIf { it.isNotEmpty() } })
                if (pick) list.getChildAt(0).performClick() else favorites.findViewById<View>(R.id.toolbar_back).performClick()
                val shadow = shadowOf(favorites)
                assertTrue(favorites.isFinishing)
                if (pick) {
                    assertEquals(Activity.RESULT_OK, shadow.resultCode)
                    assertEquals("p024", shadow.resultIntent.getStringExtra("place_link_id"))
                } else {
                    assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
                    assertNull(shadow.resultIntent)
                }
                shadowOf(control).receiveResult(request, shadow.resultCode, shadow.resultIntent)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("Markt-Apotheke", control.findViewById<TextView>(R.id.search_to_edit_name).text.toString())
            }
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }
}
