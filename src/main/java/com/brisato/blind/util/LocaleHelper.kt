/*
 * Sets the default locale and updates both resource configurations in one call.
 */
package com.brisato.blind.util

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/**
 * Switches the locale of the app's resources to the chosen language, e.g. "de" or "pt_BR".
 */
object LocaleHelper {

    fun setLocale(context: Context, language: String) {
        // The underscore becomes a hyphen because forLanguageTag reads BCP 47 tags, so "pt_BR"
        // becomes "pt-BR".
        val locale = Locale.forLanguageTag(language.replace("_", "-"))
        Locale.setDefault(locale)
        // Both the given context's resources and the application's resources are updated, so
        // strings read through either one follow the new language.
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
