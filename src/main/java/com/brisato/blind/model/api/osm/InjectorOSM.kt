/*
 * Each api() call returns a new map service with its own client.
 */
package com.brisato.blind.model.api.osm

import com.brisato.blind.model.api.ApiClient

class InjectorOSM {
    fun api(): InterfaceOSMApi = ApiClient.create("https://osm.example/", InterfaceOSMApi::class.java)
}
