/*
 * api() builds a new HERE routing service on each call, with the server override applied.
 */
package com.brisato.blind.model.api.here

import com.brisato.blind.model.api.ApiClient

/**
 * Every HERE call names its full URL, so the base URL is only the routing host.
 */
class InjectorHere {
    fun api(): InterfaceHereApi = ApiClient.create("https://route.api.here.com/", InterfaceHereApi::class.java)
}
