/*
 * Groups a route's waypoints, shape, bounding box, legs, notes and transit lines; only waypoints
 * use mutable ArrayList, so callers can edit them in place.
 */
package com.brisato.blind.model.data.routing

import java.util.ArrayList

data class RouteType(
    var waypoint: ArrayList<Waypoint>,
    var shape: List<String>,
    var boundingBox: GeoBoundingBox,
    var leg: List<RouteLegType>,
    var note: List<String>,
    var publicTransportLine: List<PublicTransportLine>
)
