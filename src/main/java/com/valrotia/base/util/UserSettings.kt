/*
 * Holds app settings and account state as properties of a singleton, each backed by
 * SharedPreferencesDelegate. Reads go to the preferences file, and writes reach it at once in
 * memory. A property returns its declared default until its key has been written. Properties that
 * share a key read one stored value, and every such group declares the same default.
 */
package com.valrotia.base.util

import java.util.UUID

/**
 * Every property passes an explicit key, so renaming a property keeps its stored value, while
 * editing a key string makes the property start again from its default.
 */
object UserSettings {

    // 第一次启动
    var isFirst: Boolean by SharedPreferencesDelegate(false, "isFirst")

    /**
     * The key "isSwitch" is shared with switchEnabled below.
     */
    var isSwitch: Boolean by SharedPreferencesDelegate(false, "isSwitch")

    /**
     * These four flags each have their own key and default to true, so they read as on until false
     * is stored.
     */
    var isWordVipFreeOpen : Boolean by SharedPreferencesDelegate(true, "isWordVipFreeOpen")

    var isWordVipFreeFloat : Boolean by SharedPreferencesDelegate(true, "isWordVipFreeFloat")

    var isWordVipFreeCamera : Boolean by SharedPreferencesDelegate(true, "isWordVipFreeCamera")

    var isWordVipFreeSave : Boolean by SharedPreferencesDelegate(true, "isWordVipFreeSave")

    // 指南针皮肤
    var compassSkin : Int by SharedPreferencesDelegate(0, "isCompassSkin")


    // 是否会员专属
    var isVipFreeOpen: Boolean by SharedPreferencesDelegate(true, "isVipFreeOpen")

    // 以下几项与 isVipFreeEmpty 共用同一个存储键
    var isVipFreeEmpty: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否单入
    var isVipFreeDanRu: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否混音
    var isVipFreeMix: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否变速
    var isVipFreeSpeed: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否剪切
    var isVipFreeClip: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否提取
    var isVipFreeTiqu: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否拼接
    var isVipFreePinJie: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")
    // 是否转文字
    var isVipFreeToText: Boolean by SharedPreferencesDelegate(true, "isVipFreeEmpty")


    // 支付方式
    var isPayType: String by SharedPreferencesDelegate("", "isPayType")

    //用户名称
    var userName: String by SharedPreferencesDelegate("", "userName")

    // 用户头像
    var userImgUrl: String by SharedPreferencesDelegate("", "userImgUrl")

    // 用户登录状态
    var isLogin: Boolean by SharedPreferencesDelegate(false, "isLogin")

    // 是否VIP
    var isVip: Boolean by SharedPreferencesDelegate(false, "isVip")

    //令牌
    var token: String by SharedPreferencesDelegate("", "token")

    //用户ID
    var userid: String by SharedPreferencesDelegate("", "userid")

    //登录类型
    var userType: String by SharedPreferencesDelegate("", "userType")

    //设备id
    var userDeviceId: String by SharedPreferencesDelegate(UUID.randomUUID().toString(), "userDeviceId")

    /**
     * Unset string settings read as "", never null.
     */
    var outTimeVip: String by SharedPreferencesDelegate("", "outTimeVip")

    var heightUser: String by SharedPreferencesDelegate("", "heightUser")

    var newUserid: String by SharedPreferencesDelegate("", "newUserid")

    var dataAdvertAppSet: String by SharedPreferencesDelegate("", "dataAdvertAppSet")

    // 其他调用处使用的名称，与上面的名称读写同一个存储键
    var isFirstLaunch: Boolean by SharedPreferencesDelegate(false, "isFirst")
    var switchEnabled: Boolean by SharedPreferencesDelegate(false, "isSwitch")
    /**
     * On the JVM this setter would be named setPayType and clash with the one generated for
     * isPayType, so JvmName renames it. The login and vip setters are renamed for the same reason,
     * against isLogin and isVip.
     */
    @set:JvmName("setPayTypeValue") var payType: String by SharedPreferencesDelegate("", "isPayType")
    @set:JvmName("setLoginValue") var login: Boolean by SharedPreferencesDelegate(false, "isLogin")
    /**
     * isLogin, login and isLogin2 all use the key "isLogin", so a write through any one of them is
     * seen by the others.
     */
    var isLogin2: Boolean by SharedPreferencesDelegate(false, "isLogin")
    @set:JvmName("setVipValue") var vip: Boolean by SharedPreferencesDelegate(false, "isVip")
    var isVip2: Boolean by SharedPreferencesDelegate(false, "isVip")
    var outTimeVip2: String by SharedPreferencesDelegate("", "outTimeVip")



}
