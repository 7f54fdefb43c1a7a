/*
 * Calls to the database host: databaseVersion parses the JSON reply into Database through Gson,
 * and fileDownload leaves the body unparsed.
 */
package com.brisato.blind.model.api.db

import com.brisato.blind.model.data.Database

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Both calls take the complete URL of the file.
 */
interface InterfaceDbApi {

    @GET
    fun databaseVersion(@Url url: String): Call<Database>

    @GET
    fun fileDownload(@Url url: String): Call<ResponseBody>
}
