/*
 * Drives start-up under three server conditions: unreachable, a stub server with newer data, and
 * none at all for a direct database check. startToHost runs Host's prepare, launch and follow in
 * that order and returns the host activity, which has read whatever server URL was set beforehand.
 * The After hook removes that property after every test, so no URL leaks into the next.
 */
package com.brisato.blind.view

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.database.DatabaseChecker
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.md5
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.langselect.LanguageSelectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J1: the launcher refreshes the databases, from the server or the bundled copies, and opens the language choice. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearServer() {
        System.clearProperty("blind.server.url")
    }

    private fun startToHost(): ControlActivity {
        Host.prepare(app)
        Host.launch(app)
        return Host.follow(app, ControlActivity::class.java).get()
    }

    @Test
    fun launcherOpensLanguageChoiceFromBundledDatabases() {
        // A server the update check cannot reach, so the launcher must fall back to the bundled
        // databases.
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        val control = startToHost()

        // The bundled taxi database must have been copied into the database directory even without
        // a server.
        assertTrue(app.getDatabasePath("taxi_services.sqlite3").exists())
        assertTrue(control.currectFragment is LanguageSelectFragment)
        control.findViewById<android.view.View>(R.id.lang_select_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = control.findViewById<RecyclerView>(R.id.language_list_recyclerview)
        // The bundled language database offers exactly these two languages, in this order.
        assertEquals(listOf("English", "German"), Host.texts(list))
        // the failed update check leads on once: no second host screen
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ControlActivity::class.java.name })
    }

    @Test
    fun downloadedLanguageDatabaseIsCheckedBeforeUse() {
        Host.prepare(app)
        // Puts a copy of the bundled language asset where the checker looks for its file; mkdirs
        // is needed because a fresh test app may have no database directory yet.
        val download = app.getDatabasePath(DatabaseChecker.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        app.assets.open("languageDb.sqlite3").use { input -> download.outputStream().use { input.copyTo(it) } }
        // The untouched copy passes, since every languages entry has its table.
        assertTrue(DatabaseChecker.instance().checkLanguageTables())
        // a languages entry whose table the file lacks
        SQLiteDatabase.openDatabase(download.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Row (3, french_texts) names a table the file lacks, so the same check must now fail.
            it.execSQL("INSERT INTO languages VALUES (?, ?)", arrayOf<Any>(3, "french_texts"))
        }
        assertFalse(DatabaseChecker.instance().checkLanguageTables())
        // the hash that tells a download from the database in use: MD5 of "abc"
        download.writeText("abc")
        // md5 hashes the file's bytes, here the three written just above, and gives upper-case
        // hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", download.md5())
    }

    @Test
    fun newerLanguageDatabaseIsDownloadedAndShown() {
        // The stub is started with 3 and 3, and both database versions stored after start-up must
        // then be 3.
        val server = StubServer.start(0, 3, 3)
        try {
            System.setProperty("blind.server.url", server.baseUrl())
            val control = startToHost()

            assertEquals(3, PrefManager.instance().dbVersion)
            assertEquals(3, PrefManager.instance().taxiDbVersion)
            // The title carries the downloaded texts' version, so it shows the new database
            // replaced the bundled one.
            assertEquals("Choose your language (texts version 3)",
                control.findViewById<TextView>(R.id.select_language_name).text.toString())
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop()
        }
    }
}
