/*
 * Holds the shortened link that Gson reads from a JSON response's result_url key into url.
 */
package com.brisato.blind.model.data.urlshortener

import com.google.gson.annotations.SerializedName

data class ShortUrl(@SerializedName("result_url") val url: String)
