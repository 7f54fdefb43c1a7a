/*
 * Holds just one nullable id, which starts out unset.
 */
package com.brisato.blind.model.data.osm

/**
 * An nd element of a way: the id of the node it references.
 */
class OSMNodeRef {
    var idRef: String? = null
}
