/*
 * Each extension forwards its receiver to the static of the same name and adds no logic of its
 * own.
 */
package com.brisato.blind.model.navi

import android.location.Location
import com.brisato.blind.model.data.place.PlaceLink

// Kotlin forms of the NavigationHelperKt statics, called as extensions.

fun PlaceLink.toLocation(): Location = NavigationHelperKt.toLocation(this)

fun Location.toPlace(): PlaceLink = NavigationHelperKt.toPlace(this)
