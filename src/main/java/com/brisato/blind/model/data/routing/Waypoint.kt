package com.brisato.blind.model.data.routing

/**
 * A part of the route like a via point, the starting point or the end point.
 */
data class Waypoint(
    var linkId: String,
    var mappedPosition: Position,
    var originalPosition: Position,
    var type:String,
    var sideOfStreet:String,
    var shapeIndex:Int
)
