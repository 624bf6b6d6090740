/*
 * Retrofit callback for the AppSet request that routes each outcome to exactly one of two stored
 * lambdas.
 */
package com.melririx.mymain.advertapi

import cn.vellavex.ttlib.http.base.BaseModel
import com.melririx.modelmain.bean.AdvertAppSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the AppSet answer to onData; a failed request, an error envelope or an empty answer goes to
 * onEmpty instead.
 */
class AdvRequsetCallBack : Callback<BaseModel<AdvertAppSet>> {
    private var onData: ((AdvertAppSet) -> Unit)? = null
    private var onEmpty: (() -> Unit)? = null

    /**
     * Returns this so the callback can be set up inline. Until it is called, both lambdas are null
     * and every outcome is dropped.
     */
    fun setCall(onData: (AdvertAppSet) -> Unit, onEmpty: () -> Unit): AdvRequsetCallBack {
        this.onData = onData
        this.onEmpty = onEmpty
        return this
    }

    override fun onResponse(call: Call<BaseModel<AdvertAppSet>>, response: Response<BaseModel<AdvertAppSet>>) {
        // A null body, as Retrofit gives for a non-2xx reply, also ends in onEmpty.
        val data = response.body()?.takeIf { it.isSuccess }?.data
        if (data != null) onData?.invoke(data) else onEmpty?.invoke()
    }

    override fun onFailure(call: Call<BaseModel<AdvertAppSet>>, t: Throwable) {
        onEmpty?.invoke()
    }
}
