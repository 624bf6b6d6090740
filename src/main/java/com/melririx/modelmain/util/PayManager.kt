/*
 * Starts Alipay and WeChat payments for one activity and reports the outcome through
 * LiveDataStore. Alipay's blocking payV2 call runs on a new thread, and its raw result comes back
 * as a Message to handler. The handler maps the status code to a text and posts it to payAliData.
 * Both WeChat methods build a PayReq from the given WxPayInfo and hand it to the installed WeChat
 * app, or post an error text to payWxFailData when WeChat is missing.
 */
package com.melririx.modelmain.util

import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melririx.modelmain.bean.alipay.AliPay
import com.melririx.modelmain.bean.alipay.AliPayResult
import com.melririx.modelmain.bean.alipay.WxPayInfo

class PayManager(val activity: AppCompatActivity) {

    /**
     * Built with the Looper of the thread that creates this PayManager, so the status mapping runs
     * there and not on the payment thread. Returning false lets the Handler's own handleMessage
     * run after this callback.
     */
    val handler:Handler = Handler(Handler.Callback {
        //支付宝支付处理：
        val payResult = AliPayResult(it.obj)
        val resultStatus = payResult.resultStatus
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus == 9000) {
             LiveDataStore.payAliData.postValue("支付成功")
        } else {
            var msg = ""
            // For example, 6001 posts the cancel text, and any code not listed here posts the
            // generic failure text.
            when (resultStatus) {
                5000 -> msg = "重复请求"
                6001 -> msg = "支付取消"
                6002 -> msg = "网络连接出错"
                else -> msg = "支付失败"
            }

            LiveDataStore.payAliData.postValue(msg)
        }
        false
    })

    private fun runAlipayTask(manager:PayManager, aliPay: AliPay){
        val pay = PayTask(manager.activity)
        // 调用支付接口，获取支付结果
        val result = pay.payV2(aliPay.link, true)
        val msg = Message()
        msg.obj = result
        // Sends the result to handler's thread, where its status is mapped and posted.
        manager.handler.sendMessage(msg)
    }

    fun payWithAlipay(alipay:AliPay) {
        val payRunnable = Runnable {
            runAlipayTask(this,alipay)
        }
        // 在新线程中发起支付
        val payThread = Thread(payRunnable)
        // Returns at once; the outcome arrives later on payAliData.
        payThread.start()
    }

    fun payWithWxPay(wxPayInfo: WxPayInfo) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(activity,"YOUR_WECHAT_APP_ID",true)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        //调用api接口，发送数据到微信
        if (api.isWXAppInstalled) {
            // Every field is copied unchanged from wxPayInfo, so the sign value must already match
            // these exact values.
            val req = PayReq()
            req.appId = wxPayInfo.appId
            req.nonceStr = wxPayInfo.nonceStr
            req.partnerId = wxPayInfo.partnerId
            req.prepayId = wxPayInfo.prepayId
            req.packageValue = wxPayInfo.packageValue
            req.timeStamp = wxPayInfo.timeStamp
            req.sign = wxPayInfo.sign
            // sendReq only hands the request to WeChat; no payment result is returned here.
            api.sendReq(req)
        } else {
            LiveDataStore.payWxFailData.postValue("您没有安装微信哦！")
        }

    }

    /**
     * Same steps as payWithWxPay.
     */
    fun payWithPublicWxPay(wxPayInfo: WxPayInfo){
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(activity,"YOUR_WECHAT_APP_ID",true)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        //调用api接口，发送数据到微信
        if (api.isWXAppInstalled) {
            val req = PayReq()
            req.appId = wxPayInfo.appId
            req.nonceStr = wxPayInfo.nonceStr
            req.partnerId = wxPayInfo.partnerId
            req.prepayId = wxPayInfo.prepayId
            req.packageValue = wxPayInfo.packageValue
            req.timeStamp = wxPayInfo.timeStamp
            req.sign = wxPayInfo.sign
            api.sendReq(req)
        } else {
            LiveDataStore.payWxFailData.postValue("您没有安装微信哦！")
        }
    }

}
