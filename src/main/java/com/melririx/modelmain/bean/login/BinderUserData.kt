package com.melririx.modelmain.bean.login

/**
 * One third-party sign-in result (QQ or WeChat) handed to the server's login binding: the
 * platform's account id (openid), the avatar URL and the nickname.
 */
data class BinderUserData(
    var platform: String,//登录平台
    var account: String,//平台账号 openid
    var avatar: String,//头像
    var nickname: String,//昵称
    var mobile: String?,//手机号
    var unionid: String?,//unionid
    var deviceId: String,//设备id
)
