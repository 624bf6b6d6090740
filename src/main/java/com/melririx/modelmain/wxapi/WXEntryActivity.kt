/*
 * Receives WeChat's callback for login authorization and sharing and publishes the outcome on
 * shared LiveData holders. The launch intent goes to the WeChat API, which calls onResp. A
 * successful login code goes to requestWxToken, and its token goes to loadWxUserInfo, which
 * publishes the profile as loginWxSuccessData. Failures go to loginWxFailData or shareData.
 */
package com.melririx.modelmain.wxapi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.bean.login.WXUserInfo
import com.melririx.modelmain.bean.login.WxTokenData
import com.melririx.modelmain.util.LiveDataStore
import com.sollalor.network.CallbackCall
import com.sollalor.network.LoginManager

// BaseResp.type：登录授权回调
private const val RETURN_MSG_TYPE_LOGIN = 1

// BaseResp.type：分享回调
private const val RETURN_MSG_TYPE_SHARE = 2

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    lateinit var wxApi: IWXAPI;


    /**
     * Publishes a login failure, with a null message turned into empty text so observers never
     * receive null, then closes the activity.
     */
    private fun setResultAndFinish(message: String?) {
        LiveDataStore.loginWxFailData.value = message ?: ""
        finish()
    }

    /**
     * Second login step: fetches the WeChat profile for the token and openid, and publishes it as
     * a BinderUserData only when the JSON parses to a non-null object.
     */
    private fun loadWxUserInfo(token: String, openID: String) {
        LoginManager.getApiRequest("https://api.weixin.qq.com/sns/").getWxUserData(token, openID).enqueue(
            CallbackCall(
                onSuccess = { result: String ->
                    val userInfo: WXUserInfo? = Gson().fromJson<WXUserInfo?>(result, WXUserInfo::class.java)
                    if (userInfo != null) {
                        // Only the openid, avatar URL and nickname come from the profile; the
                        // device id comes from stored user settings.
                        val binderUserData: BinderUserData = BinderUserData("", userInfo.openid, userInfo.headimgurl, userInfo.nickname, null, null, UserSettings.userDeviceId)
                        CommonUtils.recordEvent("weixindenglucg")
                        LiveDataStore.loginWxSuccessData.value = binderUserData
                    }
                    finish()
                },
                onFailure = { message: String ->
                    setResultAndFinish(message)
                }
            )
        )
    }

    /**
     * First step after authorization: exchanges the one-time code for an access token with the
     * authorization_code grant, then chains into loadWxUserInfo with the token and openid from the
     * same response.
     */
    private fun requestWxToken(code: String) {
        LoginManager.getApiRequest("https://api.weixin.qq.com/sns/oauth2/").getWxToken("", "", code, "authorization_code").enqueue(
            CallbackCall(
                onSuccess = { result: String ->
                    val wxTokenData: WxTokenData? = Gson().fromJson<WxTokenData?>(result, WxTokenData::class.java)
                    wxTokenData?.let { loadWxUserInfo(it.access_token, wxTokenData.openid) }
                },
                onFailure = { message: String ->
                    setResultAndFinish(message)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "", true)
        wxApi.registerApp("")
        wxApi.handleIntent(intent, this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Replacing the stored intent and handling the new one lets a reused instance process a
        // later callback.
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    /**
     * A successful share finishes at once, and a successful login stays open while the token
     * request runs. Every non-OK code sets tipStr and is routed by the check below.
     */
    override fun onResp(baseResp: BaseResp) {
        var tipStr = ""

        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                //获取微信传回的code
                when (baseResp.type) {
                    RETURN_MSG_TYPE_LOGIN -> {
                        //拿到了微信返回的code,立马再去请求access_token
                        val code = (baseResp as SendAuth.Resp).code
                        requestWxToken(code)
                    }

                    RETURN_MSG_TYPE_SHARE -> {
                        LiveDataStore.shareData.value = ""
                        finish()
                    }

                    else -> {}
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                tipStr = ""
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                tipStr = "用户拒绝授权"
            }

            else -> {
                // Unlisted codes report the numeric code itself, e.g. -5 becomes the text "-5".
                tipStr += baseResp.errCode
            }
        }

        // Each failure goes to the channel matching its request type, and the activity closes even
        // when the type matches neither.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            if (baseResp.type == RETURN_MSG_TYPE_SHARE) {
                LiveDataStore.shareData.setValue(tipStr)
            }

            if (baseResp.type == RETURN_MSG_TYPE_LOGIN) {
                LiveDataStore.loginWxFailData.setValue(tipStr)
            }
            finish()
        }
    }
}
