/*
 * Holds one step of a route: its start position, spoken instruction, travel time, length, action,
 * start angle, transit line or stop, shape points, and the id of the following step.
 */
package com.brisato.blind.model.data.routing

/**
 * All fields are vars in the primary constructor, so equals, hashCode and copy cover every one.
 * The secondary constructor appends "_1" to the id, sets action to "continue", and reuses the old
 * position and shape objects rather than new ones.
 */
data class Maneuver (var id :String,
                     var position: Position,
                     var instruction: String,
                     var travelTime : Int,
                     var length :Int,
                     var nextManeuver :String ?,
                     var direction :String?,
                     var action :String,
                     var startAngle: Int,
                     var stopName :String?,
                     var shape :List<String>,
                     var line :String?,
                     var _type :String,
                     var firstPoint : Int,
                     var lastPoint: Int){

    // Derives a "continue" step from an existing maneuver with a new instruction.
    constructor(oldManeuver: Maneuver, instruction: String) : this (
        oldManeuver.id + "_1",
        oldManeuver.position,
        instruction,
        oldManeuver.travelTime,
        oldManeuver.length,
        oldManeuver.nextManeuver,
        oldManeuver.direction,
        "continue",
        oldManeuver.startAngle,
        oldManeuver.stopName,
        oldManeuver.shape,
        oldManeuver.line,
        oldManeuver._type,
        oldManeuver.firstPoint,
        oldManeuver.lastPoint)
    /**
     * Prints only id, instruction, action, _type and line, so position, timing and shape never
     * appear in logs.
     */
    override fun toString(): String {
        return "$id, $instruction, $action, $_type, $line"
    }
}
