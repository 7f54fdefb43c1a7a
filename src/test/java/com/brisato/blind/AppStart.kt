package com.brisato.blind

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.brisato.blind.view.control.ControlActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The app's start, as its host would do it: the servers' replacement, then the launcher activity, run through its own
 * flow to the first screen of the host activity. Prints the texts of each screen it reaches and saves a picture of
 * it in target/screens. Not a test: README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(Integer.getInteger("port", 0))
        System.setProperty("blind.server.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.prepare(app)
            show("1-splash", Host.launch(app).get())
            val control = Host.follow(app, ControlActivity::class.java)
            Host.waitFor { null }
            show("2-control", control.get())
        } finally {
            System.clearProperty("blind.server.url")
            server.stop()
        }
    }

    private fun show(name: String, activity: Activity) {
        val screen = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): " + Host.texts(screen).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
