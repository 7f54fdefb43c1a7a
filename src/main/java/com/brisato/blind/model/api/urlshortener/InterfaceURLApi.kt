/*
 * The path is relative, so the request goes to api/v1/shorten under InjectorURL's base URL, and
 * Gson reads the reply into ShortUrl.
 */
package com.brisato.blind.model.api.urlshortener

import com.brisato.blind.model.data.urlshortener.ShortUrl

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InterfaceURLApi {

    /**
     * Sends the long url as a form field; the answer holds the short one.
     */
    @FormUrlEncoded
    @POST("api/v1/shorten")
    fun urlShortener(@Field("url") url: String): Call<ShortUrl>
}
