/*
 * Holds one route leg's start and end points, length, travel time, shape strings and maneuvers,
 * all reassignable.
 */
package com.brisato.blind.model.data.routing

data class RouteLegType(
    var start: LegPoint,
    var end: LegPoint,
    var length: Int,
    var travelTime: Int,
    var shape: List<String>,
    var maneuver: List<Maneuver>
)
