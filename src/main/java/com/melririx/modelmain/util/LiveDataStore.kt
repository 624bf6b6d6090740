/*
 * Named LiveDataBus channels for share, login and payment events. Senders and observers meet on
 * the same string key, so each key must stay unique to its channel.
 */
package com.melririx.modelmain.util

import com.valrotia.base.util.LiveDataBus
import com.melririx.modelmain.bean.login.BinderUserData

//普通数据存储
object LiveDataStore {
    //分享
    val shareData = LiveDataBus.with("shareLiveData", String::class.java)
    //登陆
    val loginWxFailData = LiveDataBus.with("loginWxFailLiveData", String::class.java)
    /**
     * Success channels carry BinderUserData, while the failure channels carry a String.
     */
    val loginWxSuccessData = LiveDataBus.with("loginWxSuccessLiveData", BinderUserData::class.java)
    val loginQqFailData = LiveDataBus.with("loginQQfailLiveData", String::class.java)
    val loginQqSuccessData = LiveDataBus.with("loginQQSuccessLiveData", BinderUserData::class.java)
    //支付
    val payAliData = LiveDataBus.with("payAliLiveData", String::class.java)
    val payWxFailData = LiveDataBus.with("payWxFailLiveData", String::class.java)
    val payWxData = LiveDataBus.with("payWxLiveData", String::class.java)
}
