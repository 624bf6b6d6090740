package com.melririx.modelmain.bean.login

/**
 * The JSON that QQ's login step returns: the openid, the access token and its expiry.
 */
data class QqLoginUserData(
    var openid: String?,
    var access_token: String?,
    var expires_time: Long?,
)
