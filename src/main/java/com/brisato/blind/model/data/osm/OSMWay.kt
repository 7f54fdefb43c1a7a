/*
 * name starts empty; tags is a val, while nodesRef may be replaced as a whole.
 */
package com.brisato.blind.model.data.osm

/**
 * A way element: its tags, the nodes it references in order, and the street name from its tags.
 */
class OSMWay : OSMObject() {
    var name: String = ""
    val tags: ArrayList<OSMTag> = arrayListOf()
    var nodesRef: ArrayList<OSMNodeRef> = arrayListOf()
}
