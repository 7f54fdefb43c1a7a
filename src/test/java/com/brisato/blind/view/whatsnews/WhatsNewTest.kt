/*
 * Opens the map with whatsNewSeen false, waits until WhatsNewsFragment is current, and checks its
 * title, text and button. The version number is already stored while the notice is showing, before
 * continue is tapped. Tapping continue and letting two seconds of looper time pass must leave
 * MapFragment current.
 */
package com.brisato.blind.view.whatsnews

import android.os.Looper
import android.view.View
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.map.onMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J7: the map shows this version's notice once; continue closes it back to the map, the version stored. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    @Test
    fun noticeShownOnceAndContinueReturnsToMap() = onMap(whatsNewSeen = false) { control ->
        Host.waitFor { control.currectFragment as? WhatsNewsFragment }
        val texts = Host.texts(control.findViewById(R.id.main_container))
        assertEquals("What is new", texts[0])
        assertTrue(texts[1].startsWith("What is new: junctions near you"))
        assertEquals("Continue", texts[2])
        assertEquals(272060110, PrefManager.instance().whatsNewVersion)

        control.findViewById<View>(R.id.whats_new_continue_action).performClick()
        // Runs work posted with a delay of up to two seconds before the fragment is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(control.currectFragment is MapFragment)
    }
}
