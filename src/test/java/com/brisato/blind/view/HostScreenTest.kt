/*
 * Launches the app for a returning user through to the control screen and grants the location
 * request. It then checks that GPS fixes update NavigationHelper's current place, both before and
 * after a pause and resume. Finally it checks that the toolbar's settings and home buttons switch
 * fragments.
 */
package com.brisato.blind.view

import android.Manifest
import android.os.Looper
import com.brisato.blind.Host
import com.brisato.blind.R
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.model.navi.NavigationHelper
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.map.MapFragment
import com.brisato.blind.view.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2 for a returning user: the permission asked, fixes reaching the current place (also after a pause), toolbar. */
@RunWith(RobolectricTestRunner::class)
class HostScreenTest {

    @Test
    fun fixesReachCurrentPlaceAndToolbarSwapsFragments() {
        // The property is JVM-wide, so the finally block clears it even when an assertion fails.
        System.setProperty("blind.server.url", "http://127.0.0.1:9")
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            // This is set after prepare, which clears PrefManager's instance; with initSteps true,
            // the launch goes past the onboarding.
            PrefManager.instance().initSteps = true
            Host.launch(app)
            val controller = Host.follow(app, ControlActivity::class.java)
            val control = controller.get()
            // The only permission asked for is fine location.
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(control).lastRequestedPermission.requestedPermissions.toList())
            Host.grantLocation(control)

            Host.gpsFix(app, 51.5333, 9.9353)
            // position[0] is the latitude; 1e-6 degrees is about 0.1 m.
            assertEquals(51.5333, NavigationHelper.instance().currentPlace!!.position[0], 1e-6)
            // the app goes to the background and comes back: fixes still arrive
            controller.pause().resume()
            // idle runs the work that the resume posted, before the next fix arrives.
            shadowOf(Looper.getMainLooper()).idle()
            Host.gpsFix(app, 51.5340, 9.9360)
            assertEquals(51.5340, NavigationHelper.instance().currentPlace!!.position[0], 1e-6)

            control.findViewById<android.view.View>(R.id.toolbar_settings).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A click only posts the fragment change; idle makes it happen before the check.
            assertTrue(control.currectFragment is SettingsFragment)
            control.findViewById<android.view.View>(R.id.toolbar_home).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(control.currectFragment is MapFragment)
        } finally {
            System.clearProperty("blind.server.url")
        }
    }
}
