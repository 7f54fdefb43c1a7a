package com.brisato.blind.view

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.langselect.LanguageSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1 with no server reachable: the bundled databases are copied and the host opens on the language choice. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun launcherOpensLanguageChoiceFromBundledDatabases() {
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            Host.launch(app)
            val control = Host.follow(app, ControlActivity::class.java).get()

            assertTrue(app.getDatabasePath("taxi_services.sqlite3").exists())
            assertTrue(control.currectFragment is LanguageSelectFragment)
            control.findViewById<android.view.View>(R.id.lang_select_container).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val list = control.findViewById<RecyclerView>(R.id.language_list_recyclerview)
            assertEquals(listOf("English", "German"), Host.texts(list))
            // the failed update check leads on once: no second host screen
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ControlActivity::class.java.name })
        } finally {
            System.clearProperty("blind.server.url")
        }
    }
}
