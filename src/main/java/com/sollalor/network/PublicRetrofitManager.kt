/*
 * Builds a PublicApiRequest on NetWork's production or staging URL, as BaseNetworkApi.mIsFormal
 * selects. Each call creates a new Retrofit.
 */
package com.sollalor.network

import com.sollalor.network.api.PublicApiRequest
import com.sollalor.network.apiresponse.PublicMGsonConverterFactory
import com.sollalor.network.base.BaseNetworkApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

//这是public 公开的接口  请求数据用类
object PublicRetrofitManager {
    fun getApiRequest(isAes: Boolean = true): PublicApiRequest {
        // Retrofit tries converters in the order they are added, so String and primitive types go
        // to the scalars converter. Every other type reaches PublicMGsonConverterFactory, which
        // receives isAes.
        return Retrofit.Builder()
            .baseUrl(BaseNetworkApi.serverUrl(if (BaseNetworkApi.mIsFormal)NetWork.getFormal()else NetWork.getTest()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(PublicMGsonConverterFactory.create(isAes))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(PublicApiRequest::class.java)
    }
}
