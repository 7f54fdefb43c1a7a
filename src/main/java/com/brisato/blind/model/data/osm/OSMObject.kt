/*
 * Open, so that OSMNode and OSMWay inherit the identifier and timestamp fields.
 */
package com.brisato.blind.model.data.osm

import java.util.Date

/**
 * Common part of the OSM node and way elements: their id and timestamp attributes.
 */
open class OSMObject {
    var identifier: String? = null
    var timestamp: Date? = null
}
