/*
 * Declares the Retrofit requests for HERE routing and places, each returning a Call that the
 * caller must execute or enqueue. Every annotated path is an absolute URL, so the Retrofit base
 * URL plays no part in them. The @Url overloads instead take a complete URL from the caller.
 * Credentials and options have Kotlin default values, so callers usually pass only the location,
 * query or category arguments.
 */
package com.brisato.blind.model.api.here

import com.brisato.blind.model.api.here.response.BrowseEntrypointResponse
import com.brisato.blind.model.api.here.response.BrowseEntrypointResult
import com.brisato.blind.model.api.here.response.CalculateRouteResponse
import com.brisato.blind.model.api.here.response.DiscoverResult
import com.brisato.blind.model.api.here.response.PlaceCategoriesResult
import com.brisato.blind.model.data.place.DiscoverResultSet
import com.brisato.blind.model.data.place.Place

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface InterfaceHereApi {

    /**
     * Requests a turn-by-turn route. The entries in parameters are sent as extra query pairs next
     * to the named ones, so a key repeated there is sent twice. maneuverattributes decides which
     * fields the maneuvers in CalculateRouteResponse can carry.
     */
    @GET("https://route.api.here.com/routing/7.2/calculateroute.json")
    fun getRoute(
        @QueryMap parameters: HashMap<String, String>,
        @Query("language") language: String = "hu",
        @Query("mode") mode: String = "shortest;publicTransport",
        @Query("metricSystem") metricSystem: String = "metric",
        @Query("routeattributes") routeAttributes: String = "shape",
        @Query("maneuverattributes") maneuverAttributes: String = "direction,action,shape,startAngle,publicTransportLine",
        @Query("representation") representation: String = "turnByTurn",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE",
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID"
    ): Call<CalculateRouteResponse>

    /**
     * Declares the same request and defaults as getRoute and likewise returns a Call. A change to
     * one of the two route calls must be copied to the other to keep them alike.
     */
    @GET("https://route.api.here.com/routing/7.2/calculateroute.json")
    fun getRouteSuspend(
        @QueryMap parameters: HashMap<String, String>,
        @Query("language") language: String = "hu",
        @Query("mode") mode: String = "shortest;publicTransport",
        @Query("metricSystem") metricSystem: String = "metric",
        @Query("routeattributes") routeAttributes: String = "shape",
        @Query("maneuverattributes") maneuverAttributes: String = "direction,action,shape,startAngle,publicTransportLine",
        @Query("representation") representation: String = "turnByTurn",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE",
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID"
    ): Call<CalculateRouteResponse>

    /**
     * Lists place categories near the point given in at, which has no default and must always be
     * supplied. The language is sent in the Accept-Language header, not as a query parameter.
     */
    @GET("https://places.cit.api.here.com/places/v1/categories/places")
    fun getPlaceCategories(
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE",
        @Query("at") at: String,
        @Query("pretty") pretty: String = "",
        @Header("Accept-Language") acceptLanguage: String = "hu"
    ): Call<PlaceCategoriesResult>

    /**
     * Retrofit uses the given URL as it stands, and no default credentials are added, so the
     * caller must put every query value into it.
     */
    @GET
    fun browseEntrypoint(
        @Url url: String
    ): Call<BrowseEntrypointResult>

    @GET("https://places.cit.api.here.com/places/v1/browse")
    fun browseEntrypoint(
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE",
        @Query("in") in_: String,
        @Query("cat") cat: String,
        @Query("pretty") pretty: String = "",
        @Header("Accept-Language") acceptLanguage: String = "hu"
    ): Call<BrowseEntrypointResponse>

    /**
     * Fetches from a complete URL and parses the body as DiscoverResultSet, not as the
     * DiscoverResult of the search overload below.
     */
    @GET
    fun getPlaces(
        @Url url: String
    ): Call<DiscoverResultSet>

    /**
     * Free-text search for what within in_. Unlike the places calls above, it sends the language
     * as a query parameter, not as a header.
     */
    @GET("https://places.cit.api.here.com/places/v1/discover/search")
    fun getPlaces(
        @Query("q") what: String,
        @Query("in") in_: String,
        @Query("language") language: String = "hu",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE",
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID"
    ): Call<DiscoverResult>

    /**
     * Loads one Place from a complete URL, and no credentials are appended to it.
     */
    @GET
    fun getPlaceDetail(
        @Url url: String
    ): Call<Place>

    /**
     * Puts path into {path}. Retrofit URL-encodes that value, so any slashes in it are encoded and
     * are not kept as path separators.
     */
    @GET("https://places.cit.api.here.com/places/v1/places/{path}")
    fun getPlaceDetailWithHref(
        @Path("path") path: String,
        @Query("app_id") appId: String = "YOUR_HERE_APP_ID",
        @Query("app_code") appCode: String = "YOUR_HERE_APP_CODE"
    ): Call<Place>
}
