package com.brisato.blind.model.api

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the Injectors, with Gson for JSON bodies.
 *
 * When the system property [SERVER_PROPERTY] holds a URL (e.g. "http://127.0.0.1:8080"), every
 * call is sent to its scheme, host and port instead, keeping its own path and query, so that runs
 * and tests reach a server on this machine. Unset, calls go where they name.
 *
 * Callbacks run on the main thread, where Retrofit puts them on a phone (on another VM it would
 * run them on OkHttp's thread) and where the callers touch their views.
 */
object ApiClient {

    const val SERVER_PROPERTY = "blind.server.url"

    fun <T> create(baseUrl: String, service: Class<T>): T {
        val client = OkHttpClient.Builder()
        val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.get(it) }

        if (server != null) {
            client.addInterceptor { chain ->
                val url = chain.request().url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
