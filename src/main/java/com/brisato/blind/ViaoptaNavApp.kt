/*
 * Startup hook: onCreate stores the running instance first, then installs the crash logger.
 */
package com.brisato.blind

import android.app.Application
import com.brisato.blind.model.logging.LoggingExceptionHandler

/**
 * The application: holds the running instance for the code that has no context of its own, and
 * installs the crash logger.
 */
class ViaoptaNavApp : Application() {

    companion object {
        /**
         * Reading this before onCreate has run throws, because a lateinit property has no value
         * yet.
         */
        lateinit var app: ViaoptaNavApp
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        LoggingExceptionHandler(this)
    }
}
