/*
 * Runs QQ and WeChat sign-in for an activity and publishes the results through LiveDataStore.
 * login creates the Tencent instance and registers this helper as its listener. When login
 * completes, the helper parses the token data, stores it on that instance and asks for the user's
 * profile. QqUserInfoListener turns that profile into a BinderUserData for loginQqSuccessData.
 * Cancel, error and warning callbacks at either stage post a text to loginQqFailData, and
 * loginWithWeChat only sends an auth request.
 */
package com.melririx.modelmain.util

import android.app.Activity
import android.os.Build
import com.google.gson.Gson
import com.valrotia.base.util.CommonUtils
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.bean.login.QQUserData
import com.melririx.modelmain.bean.login.QqLoginUserData

class QqLoginHelper(val activity: Activity) : IUiListener {

    var tencent:Tencent? = null

    // The helper itself receives the QQ login callbacks
    val listener:IUiListener
        get() = this

    fun login(){
        Tencent.setIsPermissionGranted(true,Build.MODEL)
        // tencent must be set before login completes, because onComplete ignores the callback
        // while it is null.
        tencent = Tencent.createInstance("",CommonUtils.getAppContext())
        tencent?.login(activity,"all", listener,true)
    }

    fun loginWithWeChat(){
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val api = WXAPIFactory.createWXAPI(activity,"YOUR_WECHAT_APP_ID",false)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        val reqnum = SendAuth.Req()
        reqnum.scope = "snsapi_userinfo"
        reqnum.state = "diandi_wx_login"
        api.sendReq(reqnum)
    }

    /**
     * Keeps the first-stage login data so its openid can be paired with the profile that is
     * fetched later.
     */
    private class QqUserInfoListener(private val loginData:QqLoginUserData?) :IUiListener{
        override fun onCancel() {
            LiveDataStore.loginQqFailData.value = "取消登录"
        }

        override fun onComplete(p0: Any) {
            val userInfo = Gson().fromJson(p0.toString(), QQUserData::class.java)
            // A missing openid, avatar or nickname becomes an empty string rather than null.
            val data = BinderUserData("qq", loginData?.openid?:"", userInfo?.figureurl_qq_2
                    ?:"", userInfo?.nickname?:"",null,null,"")
            LiveDataStore.loginQqSuccessData.value = data
        }

        override fun onError(p0: UiError) {
            LiveDataStore.loginQqFailData.value = p0.errorMessage
        }

        override fun onWarning(p0: Int) {
            LiveDataStore.loginQqFailData.value = "警告：$p0"
        }

    }

    override fun onCancel() {
        LiveDataStore.loginQqFailData.value = "取消登录"
    }

    override fun onComplete(p0: Any) {
        // Does nothing if login has not created the Tencent instance.
        tencent?:return
        val data = Gson().fromJson(p0.toString(), QqLoginUserData::class.java)
        tencent!!.openId = data?.openid
        // The openId and token are set first because qqToken is read next and passed to UserInfo
        // for the profile request.
        tencent!!.setAccessToken(data?.access_token, data?.expires_time.toString())
        val qqToken = tencent!!.qqToken
        val info = UserInfo(activity, qqToken)
        info.getUserInfo(QqUserInfoListener(data))
    }

    override fun onError(p0: UiError) {
        LiveDataStore.loginQqFailData.value = p0.errorMessage
    }

    override fun onWarning(p0: Int) {
        LiveDataStore.loginQqFailData.value = "警告==$p0"
    }

}
