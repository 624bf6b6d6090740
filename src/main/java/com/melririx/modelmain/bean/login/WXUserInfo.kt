package com.melririx.modelmain.bean.login

/**
 * The JSON of WeChat's sns/userinfo call: the openid, the nickname and the avatar URL.
 */
data class WXUserInfo(
    var openid: String,
    var nickname: String,
    var headimgurl: String,
)
