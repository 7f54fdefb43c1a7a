/*
 * Exposes app settings as typed properties over the default SharedPreferences, reached through one
 * lazily created instance. Each getter reads a fixed key and returns a fixed default when that key
 * was never written. Each setter stores the value through one shared editor and calls apply, so
 * later reads see the new value at once while the disk write happens in the background. Some
 * values steer other code: the language table and the language id decide what the language
 * database reads.
 */
package com.brisato.blind.model.manager

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.brisato.blind.ViaoptaNavApp

class PrefManager {

    companion object {
        private var INSTANCE: PrefManager? = null

        @Synchronized
        fun instance(): PrefManager {
            if (INSTANCE == null) {
                INSTANCE = PrefManager()
            }

            return INSTANCE as PrefManager
        }
    }

    private val mSharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(ViaoptaNavApp.app)
    /**
     * Created once and reused by every setter, so each apply also commits anything else put on
     * this editor since the previous apply.
     */
    private val mEditor: SharedPreferences.Editor = mSharedPreferences.edit()


    var dbVersion: Int
        get() {
            // -1 means no version has been stored yet, and the taxi database version below uses
            // the same default.
            return mSharedPreferences.getInt("lang_database_version", -1)
        }
        set(version) {
            mEditor.putInt("lang_database_version", version).apply()
        }

    var taxiDbVersion: Int
        get() {
            return mSharedPreferences.getInt("taxi_database_version", -1)
        }
        set(version) {
            mEditor.putInt("taxi_database_version", version).apply()
        }

    var countryCode: String?
        get() {
            // Null until a country code is stored. The taxi helper turns this code into a table
            // name.
            return mSharedPreferences.getString("current_country_code", null)
        }
        set(countryCode) {
            mEditor.putString("current_country_code", countryCode).apply()
        }

    var firstRun: Boolean
        get() {
            // True until it is explicitly set to false, so preferences with no stored value read
            // as a first run.
            return mSharedPreferences.getBoolean("first_run", true)
        }
        set(isFirstRun) {
            mEditor.putBoolean("first_run", isFirstRun).apply()
        }

    var languageTable: String
        get() {
            // getString is declared nullable even when given a default, so the elvis operator
            // keeps the result non-null. The value is used directly as a table name in SQL.
            return mSharedPreferences.getString("selected_language_table", "english_texts") ?: "english_texts"
        }
        set(language) {
            mEditor.putString("selected_language_table", language).apply()
        }

    var language: String
        get() {
            return mSharedPreferences.getString("selected_language", "") ?: ""
        }
        set(language) {
            mEditor.putString("selected_language", language).apply()
        }

    var languageId: Int
        get() {
            // -1 when unset, which matches no row in the languages table.
            return mSharedPreferences.getInt("selected_language_id", -1)
        }
        set(languageId) {
            mEditor.putInt("selected_language_id", languageId).apply()
        }

    var units: Int
        get() {
            return mSharedPreferences.getInt("units", 0)
        }
        set(units) {
            mEditor.putInt("units", units).apply()
        }

    var notificationOnDirection: Boolean
        get() {
            return mSharedPreferences.getBoolean("notification_on_direction", true)
        }
        set(enabled) {
            mEditor.putBoolean("notification_on_direction", enabled).apply()
        }

    var ongoingNavigation: Boolean
        get() {
            return mSharedPreferences.getBoolean("ongoing_navigation", false)
        }
        set(enabled) {
            mEditor.putBoolean("ongoing_navigation", enabled).apply()
        }

    var vibrationOnNavigation: Boolean
        get() {
            return mSharedPreferences.getBoolean("vibration_on_navigation", true)
        }
        set(enabled) {
            mEditor.putBoolean("vibration_on_navigation", enabled).apply()
        }

    var alertFrequency: Long
        get() {
            return mSharedPreferences.getLong("alert_frequency", 60000)
        }
        set(alertFrequency) {
            mEditor.putLong("alert_frequency", alertFrequency).apply()
        }

    var initSteps: Boolean
        get() {
            return mSharedPreferences.getBoolean("init_steps", false)
        }
        set(initSteps) {
            mEditor.putBoolean("init_steps", initSteps).apply()
        }

    var whatsNewVersion: Int
        get() {
            return mSharedPreferences.getInt("whats_new_version", -1)
        }
        set(newVersion) {
            mEditor.putInt("whats_new_version", newVersion).apply()
        }


    var aroundMeDistance: Int
        get() {
            return mSharedPreferences.getInt("around_me_distance", 5)
        }
        set(distance) {
            mEditor.putInt("around_me_distance", distance).apply()
        }

    var junctionAnnouncement: Boolean
        get() {
            return mSharedPreferences.getBoolean("junction_announcement", true)
        }
        set(shouldAnnounce) {
            mEditor.putBoolean("junction_announcement", shouldAnnounce).apply()
        }

    var automaticRouteRecalculation: Boolean
        get() {
            // The stored key, route_recalculation, differs from the property name. Renaming the
            // property must keep this key, or saved values fall back to the default of true.
            return mSharedPreferences.getBoolean("route_recalculation", true)
        }
        set(shouldRecalculate) {
            mEditor.putBoolean("route_recalculation", shouldRecalculate).apply()
        }
}
