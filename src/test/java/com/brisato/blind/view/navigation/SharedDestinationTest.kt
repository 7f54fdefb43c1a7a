package com.brisato.blind.view.navigation

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.brisato.blind.Host
import com.brisato.blind.model.manager.PrefManager
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.routesummary.RouteSummaryFragment
import com.brisato.blind.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J22: a shared destination's link opens the app on the route summary to that place. */
@RunWith(RobolectricTestRunner::class)
class SharedDestinationTest {

    @Test
    fun linkOpensRouteSummaryToSharedPlace() {
        val server = StubServer.start(0)
        System.setProperty("blind.server.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            PrefManager.instance().initSteps = true
            PrefManager.instance().whatsNewVersion = 272060110
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("viaoptanav://destination?href=p004"))
            // the system finds the app for the link
            assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
            Robolectric.buildActivity(SplashActivity::class.java, link.setClass(app, SplashActivity::class.java)).setup()
            val control = Host.follow(app, ControlActivity::class.java).get()
            Host.fix(app, 51.5331, 9.9338)

            val summary = Host.waitFor { (control.currectFragment as? RouteSummaryFragment)?.takeIf { Host.texts(it.view!!).any { t -> t.startsWith("Arrive") } } }
            assertEquals(listOf("112 m", "Ratskeller", "1 minute on foot", "Head east. Go for 112 m."), Host.texts(summary!!.view!!).take(4))
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }
}
