/*
 * A single test method drives the whole start. A stub server starts first, and its URL goes into
 * the property that ApiClient reads, so every service built during the run sends its calls there.
 * Each step taps a view by id and lets the main looper run for a second; then show prints the
 * screen's texts and writes a PNG. The finally block clears the property and stops the server even
 * when a step fails, so later code in the same JVM reaches its own hosts again.
 */
package com.brisato.blind

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brisato.blind.view.control.ControlActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The app's start, as its host would do it: the servers' replacement, then the launcher activity, run through its own
 * flow to the host activity, and on through the onboarding as a user walks it (language, terms, tutorial) to the
 * map with a location fix. Prints the texts of each screen it reaches and saves a picture of
 * it in target/screens. Not a test: README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Integer.getInteger reads the port system property and falls back to 0 when it is absent
        // or not a number.
        val server = StubServer.start(Integer.getInteger("port", 0))
        // Set before the app starts, because ApiClient reads the property each time a service is
        // built.
        System.setProperty("blind.server.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            show("1-splash", Host.launch(app).get())
            val control = Host.follow(app, ControlActivity::class.java)
            Host.waitFor { null }
            val activity = control.get()
            show("2-control", activity)
            // the system asks for the location as the host opens, the user allows it
            Host.grantLocation(activity)
            show("2-location-allowed", activity)
            // The onboarding, as a user walks it: the language list, German chosen and accepted
            tap(activity, activity.findViewById(R.id.lang_select_container))
            show("3-languages", activity)
            val list = activity.findViewById<RecyclerView>(R.id.language_list_recyclerview)
            // Only rows currently attached to the RecyclerView are searched, and first throws
            // NoSuchElementException if none of them shows exactly "German".
            tap(activity, (0 until list.childCount).map { list.getChildAt(it) }.first { Host.texts(it) == listOf("German") })
            show("4-language-chosen", activity)
            tap(activity, activity.findViewById(R.id.language_accept_container))
            show("5-terms", activity)
            tap(activity, activity.findViewById(R.id.read_full_term_action))
            show("6-terms-full", activity)
            activity.onBackPressed()
            // Letting the looper run brings the short terms back before the next screenshot is
            // taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            show("7-terms-short", activity)
            tap(activity, activity.findViewById(R.id.terms_accept_action))
            show("8-tutorial-1", activity)
            val pager = activity.findViewById<ViewPager>(R.id.tutorial_pager)
            // Page 1 is already showing, so the loop taps next once for each remaining page. With
            // 3 pages it saves 9-tutorial-2 and 9-tutorial-3. The !! throws if the pager has no
            // adapter.
            for (page in 2..pager.adapter!!.count) {
                tap(activity, activity.findViewById(R.id.tutorial_next_name))
                show("9-tutorial-$page", activity)
            }
            // "get started": the map, waiting for the location until GPS gives a fix
            tap(activity, activity.findViewById(R.id.tutorial_next_name))
            show("10-map-waiting", activity)
            Host.gpsFix(app, 51.5333, 9.9353)
            Host.waitFor { null }
            show("11-map", activity)
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }

    private fun tap(activity: Activity, view: View) {
        // performClick runs the listener at once; idling the looper afterward runs the work posted
        // up to one second ahead.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun show(name: String, activity: Activity) {
        val screen = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): " + Host.texts(screen).joinToString(" | "))
        // Requires a laid-out window, because createBitmap throws for a width or height of zero.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // the dialogs on top, drawn in the middle of the screen
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }) {
            println("   dialog: " + Host.texts(dialog).joinToString(" | "))
            canvas.save()
            // Centers each dialog. For example, a screen 1080 wide with a dialog 880 wide gives an
            // offset of 100.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            // Restoring the canvas means each dialog starts from the unshifted canvas.
            canvas.restore()
        }
        val file = File("target/screens/$name.png")
        // mkdirs does nothing when the folder already exists.
        file.parentFile.mkdirs()
        // The quality value 100 is ignored for PNG, which is lossless; use closes the stream when
        // the write is done.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
