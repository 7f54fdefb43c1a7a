/*
 * Carries response metadata as read-only values: a timestamp, several version strings, and a list
 * of available map versions.
 */
package com.brisato.blind.model.data.routing

data class RouteResponseMetaInfoType(
    val timestamp: String,
    val mapVersion: String,
    val moduleVersion: String,
    val interfaceVersion: String,
    val availableMapVersion: List<String>
)
