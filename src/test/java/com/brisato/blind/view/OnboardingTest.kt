/*
 * Each test starts the app fresh through Host and walks part of the onboarding, idling the main
 * looper after every tap. The tests cover the language screen following the device locale and then
 * the user's choice, the short and full terms text, and the tutorial's pages ending on the map.
 * They also cover the terms opened again from settings. start sets the server property; reset
 * clears it and restores the default locale after every test.
 */
package com.brisato.blind.view

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.html2spanned
import com.brisato.blind.util.localize
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.terms.TermsFragment
import com.brisato.blind.view.tutorial.TutorialFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** J3–J5: the onboarding from the host's first screen (and the terms from Settings), with the bundled databases (no server reachable). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * This is read when the test instance is made, before any test changes the default, since the
     * locale is shared by the whole JVM.
     */
    private val locale = Locale.getDefault()

    @After
    fun reset() {
        System.clearProperty("blind.server.url")
        Locale.setDefault(locale)
    }

    private fun start(): ControlActivity {
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        val app = RuntimeEnvironment.getApplication()
        Host.prepare(app)
        Host.launch(app)
        return Host.follow(app, ControlActivity::class.java).get()
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(control: ControlActivity, id: Int) = control.findViewById<TextView>(id).text.toString()

    @Test
    fun languageFollowsDeviceThenTheChoice() {
        // Set before start, so the first launch reads a German device and picks the German text
        // table.
        Locale.setDefault(Locale.GERMANY)
        val control = start()
        assertEquals("german_texts", PrefManager.instance().languageTable)
        assertEquals(listOf("Wähle deine Sprache", "Deutsch", "Akzeptieren"), Host.texts(control.findViewById(R.id.main_container)))

        tap(control.findViewById(R.id.lang_select_container))
        val list = control.findViewById<RecyclerView>(R.id.language_list_recyclerview)
        // Picks the row whose only text is the name localize gives for lang_1_name; first throws
        // if no row matches.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { Host.texts(it) == listOf(localize("lang_1_name")) })
        assertEquals("english_texts", PrefManager.instance().languageTable)
        // Choosing a language also changes the JVM's default locale, which reset puts back.
        assertEquals("en", Locale.getDefault().language)
        assertEquals(listOf("Choose your language", "English", "Accept"), Host.texts(control.findViewById(R.id.main_container)))
    }

    @Test
    fun termsShortFullBackAndAccept() {
        val control = start()
        tap(control.findViewById(R.id.language_accept_container))
        // html2spanned and toString strip the markup, so the comparison is on the plain text that
        // the TextView holds.
        val short = localize("welcomeFlow_termsAndConditions_shortText").html2spanned().toString()
        assertEquals(short, text(control, R.id.terms_and_conditions_text_name))
        tap(control.findViewById(R.id.read_full_term_action))
        assertEquals(localize("welcomeFlow_termsAndConditions_fullText").html2spanned().toString(), text(control, R.id.terms_and_conditions_text_name))
        // Back leaves the full text for the short one without leaving the terms.
        control.onBackPressed()
        assertEquals(short, text(control, R.id.terms_and_conditions_text_name))
        tap(control.findViewById(R.id.terms_accept_action))
        assertTrue(control.currectFragment is TutorialFragment)
    }

    @Test
    fun tutorialGetStartedOpensTheMap() {
        val control = start()
        tap(control.findViewById(R.id.language_accept_container))
        tap(control.findViewById(R.id.terms_accept_action))
        val pager = control.findViewById<ViewPager>(R.id.tutorial_pager)
        // The page count depends on a ModuleUtils check: 3 when it holds, otherwise 2.
        assertEquals(if (ModuleUtils.isBeMyEyesAvailable()) 3 else 2, pager.adapter!!.count)
        // count - 1 taps reach the last page; with 3 pages that is 2 taps, after which the button
        // shows the get-started text.
        repeat(pager.adapter!!.count - 1) { tap(control.findViewById(R.id.tutorial_next_name)) }
        assertEquals(localize("welcomeFlow_tutorial_getStartedButton"), text(control, R.id.tutorial_next_name))
        // initSteps turns true only with the final tap, not on reaching the last page.
        assertFalse(PrefManager.instance().initSteps)

        tap(control.findViewById(R.id.tutorial_next_name))
        assertTrue(PrefManager.instance().initSteps)
        assertTrue(control.currectFragment is MapFragment)
        // Entering the map asks for fine location, and with no fix yet, a dialog shows only the
        // waiting-for-location text.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(control).lastRequestedPermission.requestedPermissions[0])
        assertEquals(listOf(localize("general_waiting_for_location")), Host.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun termsFromSettingsHaveNoAccept() {
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        val app = RuntimeEnvironment.getApplication()
        Host.prepare(app)
        // Set after prepare clears PrefManager's instance, so this launch goes to the map and the
        // terms are reached through settings.
        PrefManager.instance().initSteps = true
        Host.launch(app)
        val control = Host.follow(app, ControlActivity::class.java).get()
        tap(control.findViewById(R.id.toolbar_settings))
        tap(control.findViewById(R.id.settings_terms_action))
        assertTrue(control.currectFragment is TermsFragment)
        // Opened from settings, the terms hide the accept action and show the toolbar's back
        // button under the terms title.
        assertFalse(control.findViewById<View>(R.id.terms_accept_action).isShown)
        assertEquals(localize("welcomeFlow_termsAndConditions_title"), text(control, R.id.toolbar_title))
        assertTrue(control.findViewById<View>(R.id.toolbar_back).isShown)
    }
}
