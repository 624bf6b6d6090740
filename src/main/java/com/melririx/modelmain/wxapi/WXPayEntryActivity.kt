/*
 * Receives WeChat's payment result and reports it through LiveData: an OK code posts to payWxData
 * and any other code to payWxFailData. The activity finishes after every callback, whatever its
 * type.
 */
package com.melririx.modelmain.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melririx.modelmain.util.LiveDataStore

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    var wxApi: IWXAPI? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "")
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent);
        // Assumes onCreate already assigned wxApi; the assertion throws otherwise.
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // postValue lets the update come from any thread; observers receive it on the main
                // thread.
                LiveDataStore.payWxData.postValue("")
            } else {
                LiveDataStore.payWxFailData.postValue("")
            }
        }

        finish()
    }
}
