package com.melririx.modelmain.bean

/**
 * The server's account record after login, info, quit or cancel. vipExpireDate is the VIP expiry
 * as text ("9999-01-01" means permanent) and may be missing; userType is 1 mobile, 2 WeChat, 3 QQ.
 */
data class LoginData(
    var id: Long,//（整数）用户ID
    var token: String,//（字符串）令牌
    var vipExpireDate: String?,//（字符串）会员到期日
    var userType: Int,//（整数）登录类型
)
