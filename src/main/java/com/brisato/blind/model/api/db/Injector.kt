/*
 * Each api() call builds a new database service with its own client.
 */
package com.brisato.blind.model.api.db

import com.brisato.blind.model.api.ApiClient

class Injector {
    fun api(): InterfaceDbApi = ApiClient.create("https://downloads.example/", InterfaceDbApi::class.java)
}
