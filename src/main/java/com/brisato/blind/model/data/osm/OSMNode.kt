/*
 * Holds one parsed node; the tags list is a val, so it is filled in place rather than replaced.
 */
package com.brisato.blind.model.data.osm

/**
 * A node element; the coordinates are kept as the attribute strings.
 */
class OSMNode : OSMObject() {
    var latitude: String? = null
    var longitude: String? = null
    val tags: ArrayList<OSMTag> = arrayListOf()
}
