/*
 * Starts a StubServer before each test and puts its base URL in the blind.server.url system
 * property before opening the map, then opens settings from the toolbar. After each test the
 * property is cleared and the server stopped, in that order. One test flips two switches and moves
 * the distance seekbar, leaves settings and reads PrefManager to see what was kept. The other
 * picks rows in the units, alert frequency and language lists and checks each stored value
 * straight away.
 */
package com.brisato.blind.view.settings

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.openAtMap
import com.brisato.blind.view.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J20 and J21 from the toolbar's settings button on the map. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StubServer
    private lateinit var control: ControlActivity

    @Before
    fun openSettings() {
        server = StubServer.start(0)
        // Set before openAtMap, so anything that reads the property while the map opens gets this
        // server's URL.
        System.setProperty("blind.server.url", server.baseUrl())
        control = openAtMap(RuntimeEnvironment.getApplication())
        tap(R.id.toolbar_settings)
    }

    @After
    fun stop() {
        // Cleared so the property does not carry over into later tests in the same JVM.
        System.clearProperty("blind.server.url")
        server.stop()
    }

    private fun tap(id: Int) {
        // Waits until the view exists and is shown, since the screen may still be changing; the !!
        // fails the test if waitFor ends with null.
        Host.waitFor { control.findViewById<View>(id)?.takeIf { it.isShown } }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchesAndDistanceSavedOnExit() {
        val texts = Host.texts(control.findViewById(R.id.main_container))
        // The assertion message is the full text list, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.containsAll(listOf("Vibrate at turns", "Announce junctions", "Within 6 km", "English")))
        tap(R.id.settings_vibration_on_direction_action)
        tap(R.id.settings_junction_announcement_action)
        // Progress is set from code; step 2 shows Within 3 km, against Within 6 km at the start.
        control.findViewById<SeekBar>(R.id.settings_around_me_distance_filter).progress = 2
        assertEquals("Within 3 km", control.findViewById<TextView>(R.id.settings_around_me_distance_filter_selected_name).text.toString())
        control.onBackPressed()
        // The preferences are read only after waitFor sees MapFragment current again, that is
        // after leaving settings.
        Host.waitFor { control.currectFragment as? MapFragment }!!
        val prefs = PrefManager.instance()
        // The two tapped switches now read false, while the two left alone read true.
        assertFalse(prefs.vibrationOnNavigation || prefs.junctionAnnouncement)
        assertTrue(prefs.notificationOnDirection && prefs.automaticRouteRecalculation)
        // The stored value is the seekbar step, 2, not the kilometres.
        assertEquals(2, prefs.aroundMeDistance)
    }

    @Test
    fun listsStoreTheChoice() {
        // A lambda, so each use looks the list up afresh after the screen changes.
        val list = { control.findViewById<RecyclerView>(R.id.settings_list_recyclerview) }
        tap(R.id.settings_units_action)
        tapRow(list(), "Imperial (miles, yards)")
        assertEquals(1, PrefManager.instance().units)
        control.onBackPressed()
        tap(R.id.settings_alert_frequency_action)
        tapRow(list(), "30 s")
        // The 30 s row is stored in milliseconds: 30000.
        assertEquals(30000L, PrefManager.instance().alertFrequency)
        control.onBackPressed()
        tap(R.id.settings_language_action)
        tapRow(list(), "German")
        assertEquals("german_texts", PrefManager.instance().languageTable)
        // Choosing German changes texts at once: the toolbar title and the list's own rows now
        // read German.
        assertEquals("Sprache", control.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(listOf("Englisch", "Deutsch"), Host.texts(list()))
    }
}
