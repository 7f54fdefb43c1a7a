/*
 * Helpers shared by the view tests. openAtMap sets PrefManager after prepare, which clears its
 * instance, and grants location and gives a fix before launch, so the map opens at that place.
 * tapRow waits until some row shows the text, since the list may still be filling, then taps it
 * and idles.
 */
package com.brisato.blind.view

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.view.control.ControlActivity
import org.robolectric.Shadows.shadowOf

/** A returning user (English chosen, terms accepted, notice seen, location granted) opens the app at the map, in Göttingen's centre. */
fun openAtMap(app: Application): ControlActivity {
    Host.prepare(app)
    PrefManager.instance().apply { initSteps = true; whatsNewVersion = 272060110; languageId = 1; language = "en" }
    Host.grantLocation(app)
    Host.gpsFix(app, 51.5332, 9.9355)
    Host.launch(app)
    val control = Host.follow(app, ControlActivity::class.java).get()
    return control
}

/** Taps the row of [list] that shows [text]. */
fun tapRow(list: RecyclerView, text: String) {
    Host.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in Host.texts(it) } }!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
