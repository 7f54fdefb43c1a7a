/*
 * Calls the uncaught-exception handler that the app installed at start, then checks the single log
 * file it writes.
 */
package com.brisato.blind.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J24: the handler that the application installs writes each uncaught exception to its own log file. */
@RunWith(RobolectricTestRunner::class)
class CrashLogTest {

    @Test
    fun uncaughtExceptionWritesErrorLog() {
        val app = RuntimeEnvironment.getApplication()
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        // Exactly one match is expected, so the files directory must hold no earlier error log at
        // this point.
        val logs = app.filesDir.listFiles { f -> f.name.startsWith("error_log_") && f.name.endsWith(".log") }!!
        assertEquals(1, logs.size)
        val text = logs[0].readText()
        assertTrue(text, text.startsWith("IllegalStateException: boom\n"))
        // The text must name the app package and this test method, where the exception was
        // created.
        assertTrue(text, text.contains("com.brisato.blind com.brisato.blind.model.CrashLogTest.uncaughtExceptionWritesErrorLog"))
    }
}
