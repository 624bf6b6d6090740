package com.melririx.modelmain.bean.login

/**
 * The JSON of QQ's get_user_info call: the nickname and the avatar URL.
 */
data class QQUserData(
    var nickname: String?,
    var figureurl_qq_2: String?,
)
