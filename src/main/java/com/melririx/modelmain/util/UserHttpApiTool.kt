/*
 * Calls the account endpoints of PublicApiRequest and copies each outcome into UserSettings. Each
 * suspend call builds a parameter map from PublicApiConst.baseHaMap, adds its own keys, sends it
 * as a request body and reports success or failure through the Boolean callback. Successful binder
 * and info responses go through saveLoginData, while cancel and quit end in resetLoginState. The
 * token and user id sent by later calls are read from that stored state, so after a reset they are
 * "0".
 */
package com.melririx.modelmain.util

import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.UserSettings
import com.melririx.modelmain.bean.LoginData
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse

object UserHttpApiTool {
    suspend fun binder(
        binderUserData: BinderUserData,
        isWeiXinLogin: Boolean,
        tfInterface: (Boolean) -> Unit,
    ) {
        // Name and avatar are stored before the request is sent, so they stay in UserSettings even
        // when the login fails.
        UserSettings.userName = binderUserData.nickname
        UserSettings.userImgUrl = binderUserData.avatar

        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["userId"] = 0
        // userType 2 is sent for a WeiXin login and 3 otherwise; saveLoginData maps the same codes
        // back to labels.
        map["userType"] = if (isWeiXinLogin) 2 else 3
        map["openid"] = binderUserData.account
        map["mobile"] = ""
        map["avatar"] = binderUserData.avatar
        map["nickname"] = binderUserData.nickname

        val response: NetworkResponse<LoginData> =
            NetWork.getService<PublicApiRequest>(PublicApiRequest::class.java)
                .login(PublicApiConst.getRequestBody(map))
        // Each failure branch logs the field its response type carries and then reports false; the
        // final else covers any other response subtype.
        if (response is NetworkResponse.Success) {
            saveLoginData(response.body)
            tfInterface.invoke(true)
        } else if (response is NetworkResponse.ApiError) {
            CommonUtils.logError("error:" + response.body)
            tfInterface.invoke(false)
        } else if (response is NetworkResponse.NetworkError) {
            CommonUtils.logError("error:" + response.message)
            tfInterface.invoke(false)
        } else if (response is NetworkResponse.UnknownError) {
            CommonUtils.logError("error:" + response.error)
            tfInterface.invoke(false)
        } else {
            tfInterface.invoke(false)
        }
    }

    suspend fun cancel(tfInterface: (Boolean) -> Unit) {
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = UserSettings.token
        // ids is sent as a one-element list holding the current user id.
        map["ids"] = listOf(UserSettings.newUserid)
        val response: NetworkResponse<LoginData> =
            NetWork.getService<PublicApiRequest>(PublicApiRequest::class.java)
                .cancel(PublicApiConst.getRequestBody(map))
        if (response is NetworkResponse.Success) {
            resetLoginState(response.body)
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    suspend fun info(tfInterface: (Boolean) -> Unit) {
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = UserSettings.token
        map["userId"] = UserSettings.newUserid
        val response: NetworkResponse<LoginData> =
            NetWork.getService<PublicApiRequest>(PublicApiRequest::class.java)
                .info(PublicApiConst.getRequestBody(map))
        if (response is NetworkResponse.Success) {
            saveLoginData(response.body)
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    suspend fun isSwitch(tfInterface: (Boolean) -> Unit) {
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        // The request always asks for code 300, and the Boolean in the response body is the switch
        // state.
        map["code"] = 300
        val response: NetworkResponse<Boolean> =
            NetWork.getService<PublicApiRequest>(PublicApiRequest::class.java)
                .getSwitch(PublicApiConst.getRequestBody(map))
        if (response is NetworkResponse.Success) {
            // If storing the flag throws, the setting falls back to false, but the callback still
            // receives the server value.
            runCatching {
                UserSettings.switchEnabled = response.body
            }.onFailure {
                UserSettings.switchEnabled = false
            }
            tfInterface.invoke(response.body)
        } else {
            UserSettings.switchEnabled = false
            tfInterface.invoke(false)
        }
    }

    suspend fun quit(tfInterface: (Boolean) -> Unit) {
        val map: HashMap<String, Any> = PublicApiConst.baseHaMap
        map["token"] = UserSettings.token
        val response: NetworkResponse<LoginData> =
            NetWork.getService<PublicApiRequest>(PublicApiRequest::class.java)
                .quit(PublicApiConst.getRequestBody(map))
        if (response is NetworkResponse.Success) {
            resetLoginState(response.body)
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    /**
     * These are the logged-out defaults: token and user id become "0", userType becomes "-1", and
     * name and avatar are emptied.
     */
    fun clearLoginState() {
        UserSettings.login = false
        UserSettings.vip = false
        UserSettings.token = "0"
        UserSettings.newUserid = "0"
        UserSettings.userType = "-1"
        UserSettings.userName = ""
        UserSettings.userImgUrl = ""
    }

    fun resetLoginState(loginData: LoginData) {
        UserSettings.login = false
        UserSettings.vip = false
        UserSettings.token = "0"
        UserSettings.newUserid = "0"
        UserSettings.userType = "-1"
        UserSettings.userName = ""
        UserSettings.userImgUrl = ""
    }

    fun saveLoginData(loginData: LoginData) {
        // A missing expiry date is stored as an empty string, and vip is then computed from that
        // stored string by CommonUtils.isVipValid.
        UserSettings.outTimeVip = loginData.vipExpireDate ?: ""
        UserSettings.login = true
        UserSettings.vip = CommonUtils.isVipValid(UserSettings.outTimeVip)
        UserSettings.token = loginData.token
        // The numeric id is stored as text, so id 42 becomes "42", which info later sends as
        // userId.
        UserSettings.newUserid = "${loginData.id}"
        // Codes 1 to 3 become fixed labels, and any other code, including 0, gets the fallback
        // label.
        UserSettings.userType = when (loginData.userType) {
            1 -> "mobile"
            2 -> "微信登录"
            3 -> "qq登录"
            else -> "未知"
        }

    }
}
