/*
 * Declares one POST endpoint that sends a RequestBody built by the caller and returns a
 * NewBaseBean that wraps a PublicVipData list.
 */
package com.sollalor.network.api

import com.sollalor.network.beans.NewBaseBean
import com.sollalor.network.beans.PublicVipData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PublicApiRequest {
    @POST("commonpay/goods/getVipGoods")
    fun getVipGoods(@Body requestBody: RequestBody): Call<NewBaseBean<List<PublicVipData>>?>
}
