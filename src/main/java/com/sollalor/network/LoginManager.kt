/*
 * Builds an ApiRequest for an address the caller chooses, run through BaseNetworkApi.serverUrl and
 * parsed with Gson. Each call builds a new Retrofit, and nothing is cached.
 */
package com.sollalor.network

import com.sollalor.network.base.BaseNetworkApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object LoginManager {

    fun getApiRequest(url:String): ApiRequest {
        return Retrofit.Builder()
            .baseUrl(BaseNetworkApi.serverUrl(url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiRequest::class.java)
    }
}
