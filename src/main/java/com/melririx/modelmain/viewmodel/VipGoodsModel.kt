/*
 * Fetches the VIP goods list and reports it through the BaseMvvmModel listener given at
 * construction. requestVipGoods sends a request without a token. Its callback forwards results to
 * this class's onSuccess and onError, which call notifySuccess and notifyError. An empty list is
 * reported as an error.
 */
package com.melririx.modelmain.viewmodel

import com.valrotia.base.model.BaseMvvmModel
import com.valrotia.base.model.IBaseModelListener
import com.melririx.modelmain.publicapi.PublicApiConst
import com.sollalor.network.PublicRetrofitManager
import com.sollalor.network.apiresponse.PublicRequsetCallBack
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.CoroutineScope

class VipGoodsModel(
    viewModelScope: CoroutineScope,
    iBaseModelListener: IBaseModelListener<List<PublicVipData>>
) :
    BaseMvvmModel<List<PublicVipData>>(viewModelScope, iBaseModelListener) {


    /**
     * Suspends only to enqueue the request, and the result arrives later in the callback.
     */
    override suspend fun requestVipGoods() {

        val map = PublicApiConst.getBaseHaMap()

        map["withoutToken"]=1
        map["token"]=""

        val call = PublicRetrofitManager
            .getApiRequest().getVipGoods(PublicApiConst.getRequestBody(map))

        call.enqueue(PublicRequsetCallBack<List<PublicVipData>>(
            onSuccess = {

                if (it.isNotEmpty()){
                    // Calls this class's onSuccess override, not the callback parameter with the
                    // same name.
                    onSuccess(it)
                }else{
                    onError("获取商品信息是0")
                }

            },
            onError = {
                onError(it)
            }
        ))

    }

    override fun onError(s: String?) {
            notifyError(s)
    }

    override fun onSuccess(t:List<PublicVipData>) {

        // Passes the same list as both arguments.
        notifySuccess(t, t)

    }
}
