/*
 * Each subclass supplies two base URLs, an envelope handler and an interceptor. getService builds
 * a fresh Retrofit on every call, choosing the URL from mIsFormal at that moment. All services
 * from one API object share a single lazily built OkHttpClient. The companion holds the app-wide
 * formal/test switch and the property-based server override.
 */
package com.sollalor.network.base

import com.sollalor.network.apiresponse.MoshiResultTypeAdapterFactory
import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory
import com.sollalor.network.apiresponse.getMyString
import o6.NetworkConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Base of the app's API objects: services run on the formal or the test base URL (chosen by
 * mIsFormal), with the subclass's interceptor, AES-decrypted replies unwrapped from the subclass's
 * envelope, and NetworkResponse results.
 */
abstract class BaseNetworkApi {

    abstract fun getFormal(): String

    abstract fun getTest(): String

    abstract fun getEnvelopeHandler(): MoshiResultTypeAdapterFactory.Envelope?

    abstract fun getInterceptor(): Interceptor?

    private val client: OkHttpClient by lazy {
        // The client is built on the first getService call. getInterceptor is asked only then, so
        // a different interceptor returned later is never added.
        val builder = OkHttpClient.Builder()
        getInterceptor()?.let { builder.addInterceptor(it) }
        builder.build()
    }

    /**
     * mIsFormal is read each time a service is created. init must therefore run first, and
     * services created earlier keep the URL they were built with.
     */
    fun <T> getService(service: Class<T>): T {
        // Error bodies go through getMyString before ApiError receives them, so the error text is
        // decrypted when it arrives.
        return Retrofit.Builder()
            .baseUrl(serverUrl(if (mIsFormal) getFormal() else getTest()))
            .client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory { getMyString(it.string()) })
            .addConverterFactory(MoshiResultTypeAdapterFactory(getEnvelopeHandler()))
            .build()
            .create(service)
    }

    companion object {
        /**
         * The one setting that points the app's servers elsewhere: a system property holding a base
         * URL such as http://127.0.0.1:8080.
         */
        const val SERVER_PROPERTY = "network.server"

        /**
         * true: the formal (release) server; false: the test server. Set by init.
         */
        @JvmStatic
        var mIsFormal = true

        @JvmStatic
        fun init(networkConfig: NetworkConfig) {
            // A debug configuration selects the test server, and any other configuration selects
            // the formal one.
            mIsFormal = !networkConfig.isDebug
        }

        /**
         * The base URL to use for url: when the SERVER_PROPERTY setting holds a URL, url's scheme,
         * host and port are replaced by it and its path is kept; otherwise url as it is.
         */
        @JvmStatic
        fun serverUrl(url: String): String {
            // If the property is unset or not an http(s) URL, or url cannot be parsed, url is
            // returned unchanged.
            val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull() ?: return url
            val base = url.toHttpUrlOrNull() ?: return url
            // For example, a base URL with the path /v1/ keeps /v1/ but takes the scheme, host and
            // port from the property.
            return base.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
        }
    }
}
