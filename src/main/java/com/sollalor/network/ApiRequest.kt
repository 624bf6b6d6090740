/*
 * Declares two Retrofit GET endpoints, relative to the base URL of whichever Retrofit builds it:
 * access_token takes appid, secret, code and grant_type, and userinfo takes access_token and
 * openid.
 */
package com.sollalor.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiRequest {

    @GET("access_token")
    fun getWxToken(
        @Query("appid")
        appid: String,
        @Query("secret")
        secret: String,
        @Query("code")
        code: String,
        @Query("grant_type")
        grant_type: String
    ): Call<ResponseBody>

    /**
     * Like getWxToken, this returns the unparsed body, which suits CallbackCall's Callback on
     * ResponseBody.
     */
    @GET("userinfo")
    fun getWxUserData(
        @Query("access_token")
        access_token: String,
        @Query("openid")
        openid: String
    ): Call<ResponseBody>
}
