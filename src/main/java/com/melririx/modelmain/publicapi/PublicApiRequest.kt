package com.melririx.modelmain.publicapi

import com.melririx.modelmain.bean.LoginData
import com.melririx.modelmain.bean.OpinionData
import com.melririx.modelmain.bean.alipay.WxPayInfo
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.beans.PublicVipData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every endpoint is a POST that takes an already built body. All calls suspend, so they must be
 * made from a coroutine.
 */
interface PublicApiRequest {
    //APP登录
    @POST("commonpay/personal/login")
    suspend fun login(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    //用户反馈
    @POST("commonconfig/common/addLeavingMessage")
    suspend fun postOpinion(@Body requestBody: RequestBody): NetworkResponse<OpinionData>

    //订单获取
    @POST("commonpay/pay/createOrder")
    suspend fun payAli(@Body requestBody: RequestBody): NetworkResponse<String>

    /**
     * Same path as payAli. The two differ only in how the response data is parsed: a String for
     * payAli, a WxPayInfo here. The caller must pick the one that matches the response it
     * expects.
     */
    @POST("commonpay/pay/createOrder")
    suspend fun payWx(@Body requestBody: RequestBody): NetworkResponse<WxPayInfo>

    //用户信息获取
    @POST("commonconfig/personal/info")
    suspend fun info(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    //退出登录
    @POST("commonconfig/personal/quit")
    suspend fun quit(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    //注销
    @POST("commonconfig/personal/cancel")
    suspend fun cancel(@Body requestBody: RequestBody): NetworkResponse<LoginData>

    //获取vip列表
    @POST("commonpay/goods/getVipGoods")
    suspend fun getVipGoods(@Body requestBody: RequestBody): NetworkResponse<List<PublicVipData>>

    //包管理
    @POST("commonconfig/common/packageStatus")
    suspend fun getSwitch(@Body requestBody: RequestBody): NetworkResponse<Boolean>
}
