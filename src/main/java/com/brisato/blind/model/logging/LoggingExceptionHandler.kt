/*
 * Writes a crash report file for any uncaught exception and then passes the exception on.
 * Constructing the handler registers it as the process default and keeps the previous default, so
 * installing it chains onto the existing crash handling instead of replacing it. Each report holds
 * the exception class, its message and one line per stack frame. After the file is written, all of
 * the app's notifications are cancelled before the previous handler runs.
 */
package com.brisato.blind.model.logging

import android.app.NotificationManager
import android.content.Context
import com.brisato.blind.ViaoptaNavApp
import java.io.File
import java.io.FileOutputStream

class LoggingExceptionHandler(val context: Context) : Thread.UncaughtExceptionHandler {
    private val rootHandler : Thread.UncaughtExceptionHandler?

    init {
        rootHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread?, exception: Throwable?) {
        // A null exception returns at once, which skips the notification cleanup and the previous
        // handler.
        if (exception == null) return
        try {
            val builder = StringBuilder("")
            builder.append(exception.javaClass.simpleName + ": " + exception.localizedMessage + "\n")
            for (el in exception.stackTrace) {
                builder.append(context.packageName + " " + el.className + "." + el.methodName + " " + el.fileName + ":" + el.lineNumber + "\n")
            }

            val file = File(context.filesDir, "error_log_" + System.currentTimeMillis() + ".log")
            if (!file.exists()) {
                file.createNewFile()
            }
            val stacktraceOut = FileOutputStream(file)
            stacktraceOut.write(builder.toString().toByteArray())
            stacktraceOut.flush()
            stacktraceOut.close()
        }
        catch (ex: java.lang.Exception) {
            // Cannot really handle that an exception occured
            ex.printStackTrace()
        }
        (ViaoptaNavApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Reached even when writing the file failed. The handler is null when no default handler
        // existed before this one.
        rootHandler?.uncaughtException(thread, exception)
    }
}
