/*
 * onMap is shared setup that brings a returning user to ControlActivity's map with a fresh stub
 * server. It sets the server URL before anything launches, then clears it and stops the server in
 * finally. The test built on it first shows a stored favourite in the map's panel. It then types a
 * query, waits out the typing delay on the looper's clock, and checks the result order, the
 * appended next page and a tap into detail.
 */
package com.brisato.blind.view.map

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.data.place.Category
import com.brisato.blind.model.data.place.PlaceLink
import com.brisato.blind.model.manager.DAO
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.placeadapter.PlacesAdapter
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Runs [test] on the home map as a returning user reaches it, against the servers' replacement: past onboarding,
 *  location granted, a GPS fix at Göttingen's market. */
fun onMap(whatsNewSeen: Boolean = true, test: (ControlActivity) -> Unit) {
    val server = StubServer.start(0)
    System.setProperty("blind.server.url", server.baseUrl())
    try {
        val app = RuntimeEnvironment.getApplication()
        Host.prepare(app)
        PrefManager.instance().initSteps = true
        // Passing false skips this write, leaving the version as prepare left it.
        if (whatsNewSeen) PrefManager.instance().whatsNewVersion = 272060110
        Host.grantLocation(app)
        Host.gpsFix(app, 51.5331, 9.9350)
        Host.launch(app)
        val control = Host.follow(app, ControlActivity::class.java).get()
        // Waits until the activity holds a location, so every test starts from the fix given
        // above.
        Host.waitFor { control.lastLocation }
        test(control)
    } finally {
        System.clearProperty("blind.server.url")
        server.stop()
    }
}

/** J6: typed text, after the typing delay, lists the server's places nearest first; more pages; a tap opens detail; the favourites panel. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {

    @Test
    fun typedTextListsNearestPlacesFirst() = onMap { control ->
        assertTrue(control.currectFragment is MapFragment)
        // the search field, the job's first control, has a width once laid out
        assertTrue(control.findViewById<EditText>(R.id.map_search_place_editname).width > 0)
        DAO.instance().addFavorite(PlaceLink(doubleArrayOf(51.5, 9.9), 0, "Bahnhof",
            Category("railway-station", "Station", "", "", ""), "", "places/p014", "p014").apply { name = "Station" })
        control.findViewById<View>(R.id.map_favorite_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first text, the favourite's name, is checked.
        assertEquals("Station", Host.texts(control.findViewById(R.id.map_favorites_recyclerview))[0])

        control.findViewById<EditText>(R.id.map_search_place_editname).setText("straße")
        // Moves the looper's clock past the typing delay, so the search fires without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
        val list = control.findViewById<RecyclerView>(R.id.places_search_result_recyclerview)
        Host.waitFor { Host.texts(list).takeIf { it.isNotEmpty() } }
        // The first row's texts are the distance and then the nearest place's title; adapter items
        // 1 and 2 are the next two places.
        assertEquals(listOf("1 m", "Altes Rathaus"), Host.texts(list).take(2))
        assertEquals(listOf("Bratwurststand am Markt", "Ratskeller"), (1..2).map { (list.adapter as PlacesAdapter).getItemAt(it)!!.title })

        // the next page joins the first one under it
        list.scrollToPosition(10)
        shadowOf(Looper.getMainLooper()).idle()
        // The scroll above brings the load-more control among the laid-out rows, so it can be
        // found and clicked.
        control.findViewById<View>(R.id.place_load_more).performClick()
        // More than 11 items means the second page has arrived.
        Host.waitFor { (list.adapter!!.itemCount > 11).takeIf { it } }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(21, list.adapter!!.itemCount)
        // Row 1 still reads Altes Rathaus, so the new page was added below the first and did not
        // replace it.
        assertEquals("Altes Rathaus", Host.texts(list)[1])

        // After scrolling back, child 0 is the top row, so the tap opens the nearest place's
        // detail.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.currectFragment is PlaceDetailFragment)
    }
}
