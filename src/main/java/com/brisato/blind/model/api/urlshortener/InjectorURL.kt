/*
 * Each api() call builds a new shortener service with its own client.
 */
package com.brisato.blind.model.api.urlshortener

import com.brisato.blind.model.api.ApiClient

class InjectorURL {
    fun api(): InterfaceURLApi = ApiClient.create("https://url-shortener.example/", InterfaceURLApi::class.java)
}
