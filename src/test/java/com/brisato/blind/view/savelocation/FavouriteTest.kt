/*
 * Searches the map for a pharmacy, opens the first result's detail, and drives the favourite
 * screen through saveAs, checking the dialog message and the stored names after each step. Both
 * helpers click a view and then idle the main looper, so queued fragment changes and dialogs have
 * run before anything is asserted. The steps build on each other: an empty name is refused with
 * nothing stored, and back is pressed before trying again. Saving as Pharmacy returns to the
 * detail, the edit action renames it, and passing null deletes it.
 */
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
import com.brisato.blind.view.map.onMap
import com.brisato.blind.view.placedetail.PlaceDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J9: from a search result's detail a favourite is saved (an empty name refused), renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTest {

    /**
     * Idling runs everything queued on the main looper, so the click's effects can be seen by the
     * next assertion.
     */
    private fun tap(control: ControlActivity, id: Int) {
        control.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the save screen by [action], types [name] and saves (deletes if null); the message shown. */
    private fun saveAs(control: ControlActivity, action: Int, name: String?): String? {
        tap(control, action)
        assertTrue(control.currectFragment is SaveLocationFragment)
        // An empty string is still typed, which is how the refused save is tried; only null skips
        // typing.
        name?.let { control.findViewById<EditText>(R.id.favorite_place_editname).setText(it) }
        // A null name chooses the delete action instead of save, so one helper covers saving,
        // renaming and deleting.
        tap(control, if (name == null) R.id.favorite_place_delete_action else R.id.favorite_place_save_action)
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog can be one an earlier call dismissed, so the isShowing check gives
        // null there rather than an old message; a missing dialog or title view also gives null.
        val message = dialog?.findViewById<TextView>(R.id.share_dialog_title)?.takeIf { dialog.isShowing } ?: return null
        dialog.dismiss()
        return message.text.toString()
    }

    /**
     * Whole lists are compared, so a rename that left the old entry behind would fail.
     */
    private fun names() = DatabaseHelper.getInstance().getFavoritePlaces().map { it.name }

    @Test
    fun favouriteSavedRenamedDeleted() = onMap { control ->
        control.findViewById<EditText>(R.id.map_search_place_editname).setText("Apotheke")
        // Moves the looper clock on by 750 ms, so work the text change posted with a delay up to
        // that long gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750))
        val list = control.findViewById<RecyclerView>(R.id.places_search_result_recyclerview)
        // Results can arrive after the looper is idle, so this waits for Markt-Apotheke; the click
        // then goes to the first row, whichever result that is.
        Host.waitFor { Host.texts(list).takeIf { "Markt-Apotheke" in it } }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The refused empty name shows no message and stores nothing.
        assertNull(saveAs(control, R.id.favorite_place_action, ""))
        assertEquals(emptyList<String>(), names())
        control.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pharmacy was saved to your favourites.", saveAs(control, R.id.favorite_place_action, "Pharmacy"))
        assertTrue(control.currectFragment is PlaceDetailFragment)
        assertEquals(listOf("Pharmacy"), names())
        // Renaming through the edit action leaves one favourite, under the new name.
        assertEquals("Home pharmacy was saved to your favourites.", saveAs(control, R.id.favorite_edit_place_action, "Home pharmacy"))
        assertEquals(listOf("Home pharmacy"), names())
        assertEquals("Home pharmacy was removed from your favourites.", saveAs(control, R.id.favorite_edit_place_action, null))
        assertEquals(emptyList<String>(), names())
    }
}
