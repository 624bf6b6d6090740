package com.melririx.modelmain.bean.login

/**
 * The JSON of WeChat's sns/oauth2/access_token call.
 */
data class WxTokenData(
    var access_token: String,
    var openid: String,
)
