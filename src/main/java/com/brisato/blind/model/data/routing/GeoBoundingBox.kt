/*
 * Describes a box by two positions, its top-left and bottom-right corners; every field is a
 * mutable var.
 */
package com.brisato.blind.model.data.routing

data class GeoBoundingBox(var topLeft: Position, var bottomRight: Position)
