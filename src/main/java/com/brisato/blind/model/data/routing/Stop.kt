/*
 * Describes a stop by position, line, name, travel time and id; equality compares all five fields.
 */
package com.brisato.blind.model.data.routing

data class Stop(
    var position: Position,
    var line: String,
    var stopName: String,
    var travelTime: Int,
    var id: String
)
