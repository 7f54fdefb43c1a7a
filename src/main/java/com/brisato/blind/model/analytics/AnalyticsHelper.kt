/*
 * Collects the fixed strings for screen names, event names, parameter keys and parameter values
 * used in analytics, and passes logging calls on to Firebase Analytics. Each method looks up the
 * FirebaseAnalytics instance for ViaoptaNavApp.app on every call, so that application object must
 * be set before any method here runs. Callers use the constants as event names and as Bundle keys
 * and values, so the spelling in reports comes only from here.
 */
package com.brisato.blind.model.analytics

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.brisato.blind.ViaoptaNavApp

object AnalyticsHelper {

    /**
     * Screen names passed as screenName to setCurrentScreen; changing a value makes later reports
     * show a different name from earlier ones.
     */
    const val MAIN_SCREEN_NAME = "mainScreen"
    const val TUTORIAL_SCREEN_NAME = "tutorial"
    const val LOADING_SCREEN_NAME = "loadingScreen"
    const val SEARCH_SCREEN_NAME = "searchScreen"
    const val PLACE_DETAIL_SCREEN_NAME = "placeDetail"
    const val FAVOURITE_SCREEN_NAME = "favourites"
    const val ADD_FAVOURITE_SCREEN_NAME = "addFavourite"
    const val RIDESHARING_SERVICES_SCREEN_NAME = "rideSharingServices"
    const val ROUTE_SUMMARY_SCREEN_NAME = "routeSummary"
    const val ROUTE_NAVIGATOR_SCREEN_NAME = "routeNavigator"
    const val ADD_WAYPOINT_SCREEN_NAME = "addWaypoint"
    const val AROUND_ME_SCREEN_NAME = "aroundMe"
    const val SETTINGS_SCREEN_NAME = "settings"

    /**
     * Event names for firebaseCustomEvent, grouped by mode and selection, navigation lifecycle,
     * button actions and settings changes.
     */
    const val EVENT_IS_ACCESSIBILITY_MODE = "isAccessibilityMode"
    const val EVENT_SEARCH_SELECTED = "searchSelected"
    const val EVENT_AROUND_ME_CATEGORY = "aroundMeCategory"
    const val EVENT_PLACE_FROM_FAVOURITES = "placeFromFavourites"

    const val EVENT_NAVIGATION_STARTED = "navigationStarted"
    const val EVENT_NAVIGATION_FINISHED = "navigationFinished"
    const val EVENT_NAVIGATION_CANCELLED = "navigationCancelled"

    const val EVENT_HOME_BUTTON = "homeButton"
    const val EVENT_BE_MY_EYES = "beMyEyes"
    const val EVENT_RIDE_SHARING_OPTION_SELECTED = "rideSharingOptionSelected"

    const val EVENT_SET_VIBRATION = "setVibration"
    const val EVENT_SET_ALERT_FREQUENCY = "setAlertFrequency"
    const val EVENT_SET_JUNCTION_ANNOUNCEMENT = "setJunctionAnnouncement"
    const val EVENT_SET_TURN_NOTIFICATION = "setTurnNotification"
    const val EVENT_SET_LANGUAGE = "setLanguage"
    const val EVENT_SET_UNITS = "setUnits"
    const val EVENT_SET_AROUND_ME_DISTANCE = "setAroundMeDistance"
    const val EVENT_SET_AUTO_ROUTE_RECALCULATION = "setAutoRouteRecalculation"

    /**
     * Keys for the Bundle sent with an event; the string, not the constant name, is what reports
     * show.
     */
    const val PARAM_IS_ON = "isOn"
    const val PARAM_LANGUAGE = "language"
    const val PARAM_CATEGORY = "category"
    const val PARAM_NAME = "name"
    const val PARAM_TYPE = "type"
    const val PARAM_DISTANCE = "distance"
    const val PARAM_NAVIGATION_TYPE = "navigationType"
    const val PARAM_VALUE = "value"
    const val PARAM_HAS_WAYPOINT = "hasWaypoints"

    /**
     * Fixed values stored under the PARAM_ keys, so every caller records the same choice with the
     * same spelling.
     */
    const val VALUE_PLACE_FROM = "from"
    const val VALUE_PLACE_TO = "to"
    const val VALUE_PLACE_WAYPOINT = "waypoint"
    const val VALUE_NAVIGATION_PUBLIC = "public"
    const val VALUE_NAVIGATION_WALK = "walk"
    const val VALUE_METRIC = "metric"
    const val VALUE_IMPERIAL = "imperial"

    /**
     * Logs one event. params defaults to null, so an event without parameters can be sent as
     * firebaseCustomEvent(EVENT_HOME_BUTTON).
     */
    fun firebaseCustomEvent(event: String, params: Bundle? = null) {
        FirebaseAnalytics.getInstance(ViaoptaNavApp.app).logEvent(event, params)
    }

    /**
     * Records the screen shown by the given Activity. screenClassOverride has no default, so
     * callers must pass null explicitly when they have no class name to give.
     */
    fun setCurrentScreen(activity: Activity, screenName: String, screenClassOverride: String?) {
        FirebaseAnalytics.getInstance(ViaoptaNavApp.app).setCurrentScreen(activity, screenName, screenClassOverride)
    }

    /**
     * Sets how long, in milliseconds, the app may stay inactive before the analytics session ends.
     */
    fun setSessionTimeoutDuration(duration: Long) {
        FirebaseAnalytics.getInstance(ViaoptaNavApp.app).setSessionTimeoutDuration(duration)
    }
}
