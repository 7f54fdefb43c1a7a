/*
 * Both lists start empty, so an answer with no elements leaves them empty.
 */
package com.brisato.blind.model.data.osm

/**
 * The ways and nodes of one OSM map answer.
 */
class OSMResponse {
    var ways: ArrayList<OSMWay> = arrayListOf()
    var nodes: ArrayList<OSMNode> = arrayListOf()
}
