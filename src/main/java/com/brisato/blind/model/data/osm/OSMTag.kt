/*
 * Both fields default to an empty string and can never be null.
 */
package com.brisato.blind.model.data.osm

/**
 * A tag element: its k and v attributes.
 */
class OSMTag {
    var key: String = ""
    var value: String = ""
}
