/*
 * Holds the LiveData a screen observes for the VIP goods list and for WeChat and Alipay payment
 * results, each paired with an error LiveData. load fetches the goods through a callback-based
 * request. payByType builds one request map from UserSettings and routes it to payAli or payWx,
 * which await suspend calls in viewModelScope and sort each NetworkResponse variant into the info
 * or error LiveData. Every result is set with postValue, so it can come from a background thread.
 */
package com.melririx.modelmain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrotia.base.model.IBaseModelListener
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.valrotia.base.viewmodel.BaseMvvmViewModel
import com.melririx.modelmain.bean.alipay.AliPay
import com.melririx.modelmain.bean.alipay.WxPayInfo
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.PublicRetrofitManager
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.apiresponse.PublicRequsetCallBack
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class InfoViewModel : BaseMvvmViewModel<VipGoodsModel, PublicVipData>() {

    var wxPayInfo = MutableLiveData<WxPayInfo>()
    /**
     * Nullable because the UnknownError branch posts error?.message, which can be null.
     */
    var wxPayError = MutableLiveData<String?>()

    var aliPayInfo = MutableLiveData<AliPay>()
    var aliPayError = MutableLiveData<String?>()



    /**
     * Receives both request failures and the empty-list case from load.
     */
    var goodsError = MutableLiveData<String>()


    var vipGoods = MutableLiveData<List<PublicVipData>>()

     override fun createModel(): VipGoodsModel {
     // Registers this view model as the listener that VipGoodsModel reports goods results to.
     return VipGoodsModel(viewModelScope, this as IBaseModelListener<List<PublicVipData>>)
     }

    /**
     * Sends the same goods request as VipGoodsModel.requestVipGoods, but posts straight to
     * vipGoods and goodsError instead of going through the model listener.
     */
    fun load() {

        val map = PublicApiConst.getBaseHaMap()

        // This goods request carries no user token, unlike the payment requests, which send
        // UserSettings.token.
        map["withoutToken"]=1
        map["token"]=""


        viewModelScope.launch {
            val call = PublicRetrofitManager
                .getApiRequest().getVipGoods(PublicApiConst.getRequestBody(map))

            // enqueue returns at once, so the launched coroutine ends before either callback runs.
            call.enqueue(PublicRequsetCallBack<List<PublicVipData>>(
                onSuccess = {

                    if (it.isNotEmpty()){
                        vipGoods.postValue(it)
                    }else{
                        goodsError.postValue("获取商品信息是0")
                    }

                },
                onError = {
                    goodsError.postValue(it)
                }
            ))
        }

    }

    fun payAli(requestBody: RequestBody){
        viewModelScope.launch {

            val apiRequest = NetWork.getService(PublicApiRequest::class.java)

            // Each NetworkResponse subtype maps to one LiveData post, and the else branch covers
            // any other subtype with a fixed "fail".
            when (val rb = apiRequest.payAli(requestBody)){
                is NetworkResponse.Success -> {
                    // The success body is taken as the payment link string and wrapped in an
                    // AliPay.
                    aliPayInfo.postValue(AliPay().apply { link = rb.body as String })
                }
                is NetworkResponse.ApiError -> {
                    aliPayError.postValue(rb.body.toString())
                }
                is NetworkResponse.NetworkError -> {
                    aliPayError.postValue(rb.message.toString())
                }
                is NetworkResponse.UnknownError -> {
                    aliPayError.postValue(rb.error?.message)
                }
                else -> aliPayError.postValue("fail")
            }
        }
    }

    //1是微信， 2是阿里
    fun payByType(type:Int,goodsId:Long) {
        // Token, user id and name are read from UserSettings when the call is made, so they
        // reflect the current login.
        val map = PublicApiConst.getBaseHaMap()

        map["token"]= UserSettings.token
        map["userId"]=UserSettings.newUserid
        map["goodsId"]=goodsId
        map["payType"]=type
        map["name"]=UserSettings.userName


        // Only 2 selects Alipay; every other value goes to WeChat, so type 1 calls payWx and so
        // would type 3.
        if (type == 2){
            payAli(requestBody = PublicApiConst.getRequestBody(map))
        }else{
            payWx(requestBody = PublicApiConst.getRequestBody(map))
        }



    }

    fun payWx(requestBody: RequestBody){
        viewModelScope.launch {


            // A suspend call that returns a NetworkResponse directly instead of taking a callback.
            val rb = NetWork.getService(PublicApiRequest::class.java).payWx(requestBody)
            when (rb) {
                is NetworkResponse.Success -> {

                    wxPayInfo.postValue(rb.body)

                }
                is NetworkResponse.ApiError -> {
                    // Unlike payAli, each failure branch here also logs the full response before
                    // posting the error.
                    CommonUtils.log(rb.toString())
                    wxPayError.postValue(rb.body.toString())
                }
                is NetworkResponse.NetworkError -> {
                    CommonUtils.log(rb.toString())
                    wxPayError.postValue(rb.message.toString())
                }
                is NetworkResponse.UnknownError -> {
                    CommonUtils.log(rb.toString())
                    wxPayError.postValue(rb.error?.message)
                }
                else -> wxPayError.postValue("fail")
            }

        }
    }

}
