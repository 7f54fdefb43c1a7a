package com.brisato.blind.view.savelocation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.database.DatabaseHelper
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.map.openMap
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** J9: from a search result's detail a favourite is saved (an empty name refused), renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTest {

    private fun saveAs(control: ControlActivity, action: Int, name: String?): String {
        control.findViewById<View>(action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.currectFragment is SaveLocationFragment)
        name?.let { control.findViewById<EditText>(R.id.favorite_place_editname).setText(it) }
        control.findViewById<View>(if (name == null) R.id.favorite_place_delete_action else R.id.favorite_place_save_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.dismiss()
        return dialog.findViewById<TextView>(R.id.share_dialog_title).text.toString()
    }

    private fun names() = DatabaseHelper.getInstance().getFavoritePlaces().map { it.name }

    @Test
    fun favouriteSavedRenamedDeleted() {
        val server = StubServer.start(0)
        try {
            val control = openMap(server)
            control.findViewById<EditText>(R.id.map_search_place_editname).setText("Apotheke")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
            val list = control.findViewById<RecyclerView>(R.id.places_search_result_recyclerview)
            Host.waitFor { Host.texts(list).takeIf { "Markt-Apotheke" in it } }
            list.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(control.currectFragment is PlaceDetailFragment)

            control.findViewById<View>(R.id.favorite_place_action).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            control.findViewById<EditText>(R.id.favorite_place_editname).setText("")
            control.findViewById<View>(R.id.favorite_place_save_action).performClick()
            assertTrue(control.currectFragment is SaveLocationFragment)
            assertEquals(emptyList<String>(), names())
            control.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals("Pharmacy was saved to your favourites.", saveAs(control, R.id.favorite_place_action, "Pharmacy"))
            assertTrue(control.currectFragment is PlaceDetailFragment)
            assertEquals(listOf("Pharmacy"), names())
            assertEquals("Home pharmacy was saved to your favourites.", saveAs(control, R.id.favorite_edit_place_action, "Home pharmacy"))
            assertEquals(listOf("Home pharmacy"), names())
            assertEquals("Home pharmacy was removed from your favourites.", saveAs(control, R.id.favorite_edit_place_action, null))
            assertEquals(emptyList<String>(), names())
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }
}
