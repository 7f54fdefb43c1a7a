/*
 * Holds one point of a leg, with an original and a mapped position plus link, street-side, label,
 * shape index and source details.
 */
package com.brisato.blind.model.data.routing

data class LegPoint(var linkId: String,
                    var mappedPosition: Position,
                    var originalPosition: Position,
                    var type: String,
                    var spot: Double,
                    var sideOfStreet: String,
                    var mappedRoadName: String,
                    var label: String,
                    var shapeIndex: Int,
                    var source: String)
