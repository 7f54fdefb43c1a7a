/*
 * The relative path resolves against InjectorOSM's base URL, and the XML reply comes back as a raw
 * body for the caller to parse.
 */
package com.brisato.blind.model.api.osm

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface InterfaceOSMApi {

    /**
     * Nodes and ways inside bbox ("minLon,minLat,maxLon,maxLat") as OSM XML.
     */
    @GET("api/0.6/map")
    fun getOSMMapBox(@Query("bbox") bbox: String): Call<ResponseBody>
}
