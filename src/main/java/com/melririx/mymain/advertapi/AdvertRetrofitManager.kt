/*
 * Builds the Retrofit service for the single AppSet POST endpoint.
 */
package com.melririx.mymain.advertapi

import cn.vellavex.ttlib.http.base.BaseModel
import com.melririx.modelmain.bean.AdvertAppSet
import com.sollalor.network.base.BaseNetworkApi
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import store.AdvertStore

/**
 * Retrofit for the ad/config server at AdvertStore.baseUrl: the app's settings ("AppSet") for this
 * package, channel and version.
 */
object AdvertRetrofitManager {

    interface AdvertApiRequest {
        /**
         * The path is resolved against the base URL, and the Gson converter serializes the HashMap
         * body to JSON.
         */
        @POST("Browser/AdApi/GetAppSet")
        fun getAppSet(@Body map: HashMap<String, Any>): Call<BaseModel<AdvertAppSet>>
    }

    /**
     * Each call builds a fresh Retrofit instance and service proxy; nothing is cached here.
     */
    @JvmStatic
    fun getApiRequest(): AdvertApiRequest = Retrofit.Builder()
        .baseUrl(BaseNetworkApi.serverUrl(AdvertStore.baseUrl))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AdvertApiRequest::class.java)
}
